/*
 * Walks a descriptor's element strings at indices 0 through size-1 in order, without modifying it.
 */
package kinds;

import java.util.Iterator;

public final class ReadOnlyStringIterator implements Iterator<String> {
   /**
    * Counts down from the size; iteration ends when it reaches zero.
    */
   public int remaining;
   public final SerialDescriptor descriptor;

   public ReadOnlyStringIterator(SerialDescriptor descriptor) {
      super();
      this.descriptor = descriptor;
      this.remaining = descriptor.getSize();
   }

   @Override
   public final boolean hasNext() {
      return this.remaining > 0;
   }

   @Override
   public final String next() {
      // The index is the size minus remaining before the decrement: with size 3 it yields indices
      // 0, 1 and 2.
      String element = this.descriptor.getString(this.descriptor.getSize() - this.remaining--);
      return element;
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
