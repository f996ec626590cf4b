/*
 * Declares indexed reads from a structure described by a ValueDescriptor. Each typed read takes
 * the descriptor and an element index, and object reads also take a deserializer and the previous
 * value. readCursor hands back a ValueCursor for one element, and nextIndex gives which element to
 * read next.
 */
package store;

import codec.ValueDeserializer;

import modules.SerializerRegistry;

import schema.ValueDescriptor;

public interface ValueReader {
   byte readByte(ValueDescriptor descriptor, int index);

   int readInt(ValueDescriptor descriptor, int index);

   double readDouble(ValueDescriptor descriptor, int index);

   String readString(ValueDescriptor descriptor, int index);

   long readLong(ValueDescriptor descriptor, int index);

   <T> T readObject2(ValueDescriptor descriptor, int index, ValueDeserializer<T> deserializer, T previousValue);

   void clear(ValueDescriptor descriptor);

   boolean readBoolean(ValueDescriptor descriptor, int index);

   float readFloat(ValueDescriptor descriptor, int index);

   ValueCursor readCursor(ValueDescriptor descriptor, int index);

   char readChar(ValueDescriptor descriptor, int index);

   short readShort(ValueDescriptor descriptor, int index);

   SerializerRegistry getStore();

   // Index of the next element to read from the described structure.
   int nextIndex(ValueDescriptor descriptor);

   <T> T readObject(ValueDescriptor descriptor, int index, ValueDeserializer<T> deserializer, T previousValue);
}
