/*
 * Declares indexed writes mirroring ValueReader's reads. Each write takes a ValueDescriptor, an
 * element index and a value, and object writes also take a ValueSerializer. edit returns a
 * ValueOutput for one element, and contains asks whether an index is present.
 */
package store;

import codec.ValueSerializer;

import schema.ValueDescriptor;

public interface ValueWriter {
   void writeChar(ValueDescriptor descriptor, int index, char value);

   /**
    * Unlike the other writes, this takes the index first and the descriptor last.
    */
   void writeAt(int index, int value, ValueDescriptor descriptor);

   void writeShort(ValueDescriptor descriptor, int index, short value);

   boolean contains(ValueDescriptor descriptor, int index);

   ValueOutput edit(ValueDescriptor descriptor, int index);

   void writeByte(ValueDescriptor descriptor, int index, byte value);

   void writeFloat(ValueDescriptor descriptor, int index, float value);

   void writeDouble(ValueDescriptor descriptor, int index, double value);

   <T> void writeObject(ValueDescriptor descriptor, int index, ValueSerializer<? super T> serializer, T value);

   void writeLong(ValueDescriptor descriptor, int index, long value);

   void writeString(ValueDescriptor descriptor, int index, String value);

   void writeBoolean(ValueDescriptor descriptor, int index, boolean value);

   void clear(ValueDescriptor descriptor);

   <T> void writeObject2(ValueDescriptor descriptor, int index, ValueSerializer<? super T> serializer, T value);
}
