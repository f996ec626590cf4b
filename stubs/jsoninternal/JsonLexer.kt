// Stand-in for kotlinx-serialization-json's internal lexer (Kotlin `internal`): only its failure
// report, which stops reading with the message and an optional hint.
package jsoninternal

open class JsonLexer {
    fun fail(message: String, hint: String = ""): Nothing =
        throw JsonDecodingException(if (hint.isEmpty()) message else "$message\n$hint")
}
