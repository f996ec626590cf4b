/*
 * Converts the read-only JSON map to and from the wire. It first checks that the encoder or
 * decoder is a JSON one, then hands the work to a map serializer for JSON element values, and
 * wraps the decoded map on the way back. Its descriptor mirrors that map serializer's element
 * layout but reports its own serial name, a map kind, no annotations and no optional elements.
 */
package json

import builtins.MapDescriptor
import jsoncheck.verifyJsonDecoder
import jsoncheck.verifyJsonEncoder
import kinds.Kind
import kinds.SerialDescriptor
import kinds.ValueKind
import serial.ValueSerializer
import serializers.mapSerializer
import store.Encoder
import store.ValueCursor

object ReadOnlyJsonMapSerializer : ValueSerializer<ReadOnlyJsonMap> {
    override val descriptor: SerialDescriptor = ReadOnlyJsonMapDescriptor.INSTANCE
    override fun serialize(encoder: Encoder, value: ReadOnlyJsonMap) {
        verifyJsonEncoder(encoder)
        mapSerializer(JsonElementSerializer).serialize(encoder, value)
    }

    override fun deserialize(decoder: ValueCursor): ReadOnlyJsonMap {
        verifyJsonDecoder(decoder)
        val map = mapSerializer(JsonElementSerializer).deserialize(decoder)
        return ReadOnlyJsonMap(map)
    }

    // Describes the map of string keys to JSON elements under its own serial name.
    class ReadOnlyJsonMapDescriptor : SerialDescriptor {
        companion object {
            val INSTANCE = ReadOnlyJsonMapDescriptor()
            val SERIAL_NAME: String = "kotlinx.serialization.json.JsonObject"
        }

        /**
         * Built from a map serializer when the descriptor is created; element counts, indices and
         * element descriptors all come from it.
         */
        val delegate: MapDescriptor = mapSerializer(JsonElementSerializer).descriptor

        override val isNullable: Boolean
            get() = false

        override fun getElementIndex(name: String): Int = delegate.getElementIndex(name)

        override val elementsCount: Int
            get() = delegate.elementsCount

        /**
         * Element names are just the index in decimal, so index 3 is named "3", rather than the
         * delegate's names.
         */
        override fun getElementName(index: Int): String = index.toString()

        override fun getElementAnnotations(index: Int): List<Annotation> {
            // The delegate still receives the index, but its result is dropped.
            delegate.getElementAnnotations(index)
            return emptyList()
        }

        override fun getElementDescriptor(index: Int): SerialDescriptor = delegate.getElementDescriptor(index)

        override val annotations: List<Annotation>
            get() = emptyList()

        override val kind: Kind
            get() = ValueKind.MapKind

        override val serialName: String
            get() = SERIAL_NAME

        override fun isElementOptional(index: Int): Boolean {
            delegate.isElementOptional(index)
            return false
        }

        override val isInline: Boolean
            get() = false
    }
}
