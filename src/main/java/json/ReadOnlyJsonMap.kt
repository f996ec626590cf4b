/*
 * Wraps a string-keyed map of JSON elements so it is both a JSON element and a read-only Map,
 * forwarding every Map query, equality check and hash to the wrapped content. Its text form joins
 * the entries inside braces, with each pair built by one shared formatter.
 */
package json

import jsonformat.printQuoted
import serial.SerializedWith

@SerializedWith(with = ReadOnlyJsonMapSerializer::class)
class ReadOnlyJsonMap(val content: Map<String, JsonElement>) : JsonElement(), Map<String, JsonElement> {
    override val size: Int get() = content.size
    override fun isEmpty(): Boolean = content.isEmpty()
    override fun containsValue(value: JsonElement): Boolean = content.containsValue(value)
    override fun containsKey(key: String): Boolean = content.containsKey(key)
    override operator fun get(key: String): JsonElement? = content[key]
    override val entries: Set<Map.Entry<String, JsonElement>> get() = content.entries
    override val keys: Set<String> get() = content.keys
    override val values: Collection<JsonElement> get() = content.values
    /**
     * Compares the wrapped map with other directly, so this equals any Map holding the same
     * entries.
     */
    override fun equals(other: Any?): Boolean = content == other
    override fun hashCode(): Int = content.hashCode()
    /**
     * Entries keep the wrapped map's iteration order and are joined by commas with no spaces.
     */
    override fun toString(): String = content.entries.joinToString(prefix = "{", postfix = "}", separator = ",", transform = EntryFormatter.FORMATTER)
    private class EntryFormatter : (Map.Entry<String, JsonElement>) -> CharSequence {
        override fun invoke(entry: Map.Entry<String, JsonElement>): CharSequence {
            val (k, v) = entry
            val sb = StringBuilder()
            // The key is written by printQuoted; then a colon and the value's own toString follow.
            printQuoted(sb, k)
            return sb.append(':').append(v).toString()
        }

        companion object {
            val FORMATTER = EntryFormatter()
        }
    }
}
