/*
 * Declares single-value reads of each primitive type and String, plus methods that take a
 * ValueDescriptor and return a size, a nested ValueCursor or a ValueReader.
 */
package store;

import codec.ValueDeserializer;

import schema.ValueDescriptor;

public interface ValueCursor {
   char getChar();

   boolean isNull();

   byte readByte();

   int size(ValueDescriptor descriptor);

   String getString();

   boolean isEmpty();

   ValueCursor getCursor(ValueDescriptor descriptor);

   double getDouble();

   float getFloat();

   ValueReader getReader(ValueDescriptor descriptor);

   short getShort();

   int getInt();

   <T> T read(ValueDeserializer<T> deserializer);

   long getLong();
}
