/*
 * Integer progression iterator. hasNext reads the active flag, and next returns the current value,
 * advancing by step until current equals end.
 */
package unnamed;

import java.util.Iterator;

public final class RangeIterator implements Iterator {

   // Emits elements sequentially by incrementing or decrementing the current value by the step amount until the end value is reached
   public RangeIterator(int start, int end, int step) {
      super();
      this.step = step;
      this.end = end;
      boolean hasElements;
      if (step > 0) {
         if (start <= end) {
            hasElements = true;
         } else {
            hasElements = false;
         }
      } else if (start >= end) {
         hasElements = true;
      } else {
         hasElements = false;
      }

      this.active = hasElements;
      // An empty range parks current on end with active false, so the first next call reaches
      // throwNoSuchElement; for example, start 5, end 0 and step 1.
      if (!hasElements) {
         start = end;
      }

      this.current = start;
   }

   public int current;
   public final int end;
   public boolean active;
   public final int step;

   @Override
   public final boolean hasNext() {
      return this.active;

   }

   @Override
   public final Object next() {
      int value = this.current;
      // Stopping relies on current landing exactly on end. For example, start 0, end 6 and step 2
      // yield 0, 2, 4, 6, and then active becomes false.
      if (value == this.end) {
         if (this.active) {
            this.active = false;
         } else {
            Errors.throwNoSuchElement();
            value = 0;
         }
      } else {
         this.current = value + this.step;
      }
      return value;
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
