// Stand-in for kotlinx-serialization-json's internal string-printing constants (Kotlin
// `internal`): the escape written for each character below 0x5D that JSON strings must escape.
package jsoninternal

object JsonConstants {
    @JvmField
    val ESCAPE_STRINGS: Array<String?> = arrayOfNulls<String>(93).also { table ->
        for (c in 0..0x1f) table[c] = "\\u" + Integer.toHexString(c).padStart(4, '0')
        table['"'.code] = "\\\""
        table['\\'.code] = "\\\\"
        table['\t'.code] = "\\t"
        table['\b'.code] = "\\b"
        table['\n'.code] = "\\n"
        table['\r'.code] = "\\r"
        table[0x0c] = "\\f"
    }
}
