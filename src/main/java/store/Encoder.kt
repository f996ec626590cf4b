/*
 * Declares the writing side of a serialization format. It has one method per primitive type, plus
 * methods for enums, nulls and not-null marks, entry points for structures, inline values and
 * nested serializers, and the serializers module used for lookups.
 */
package store

import descriptors.SerialDescriptor
import app.holder.SerializersModule
import serializers.SerializationStrategy

interface Encoder {
    fun beginStructure(descriptor: SerialDescriptor, size: Int): ValueWriter

    fun encodeInt(value: Int)

    fun encodeString(value: String)

    fun beginInlineElement(descriptor: SerialDescriptor): ValueWriter

    val serializersModule: SerializersModule

    fun encodeDouble(value: Double)

    fun encodeByte(value: Byte)

    fun <T> encodeSerializableValue(serializer: SerializationStrategy<in T>, value: T)

    fun encodeInline(descriptor: SerialDescriptor): Encoder

    fun encodeLong(value: Long)

    fun encodeEnumElement(descriptor: SerialDescriptor, index: Int)

    fun encodeNull()

    fun encodeShort(value: Short)

    fun encodeBoolean(value: Boolean)

    fun encodeFloat(value: Float)

    fun encodeChar(value: Char)

    fun encodeNotNullMark()

    object EncoderUtils {
        @JvmStatic
        fun <T> encodeNullableSerializableValue(encoder: Encoder, serializer: SerializationStrategy<in T>, value: T): Unit {
            // A nullable descriptor means the serializer handles null itself, so the value is
            // passed on with no mark.
            if (serializer.descriptor.isNullable) {
                encoder.encodeSerializableValue(serializer, value)
                return
            }
            // Otherwise a null is written by encodeNull, and a present value is written after
            // encodeNotNullMark, so a reader can tell the two cases apart before decoding.
            if (value == null) {
                encoder.encodeNull()
            } else {
                encoder.encodeNotNullMark()
                encoder.encodeSerializableValue(serializer, value)
            }
        }
    }
}
