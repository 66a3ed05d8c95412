/*
 * Read-only ListIterator over an IndexedList, starting between elements at the given position. The
 * list size is captured once at construction and bounds all movement, and add and set are refused.
 */
package unnamed;

import java.util.ListIterator;

public final class ListElementIterator extends SingleIterator implements ListIterator {
   public int cursor;
   public final int size;
   public final IndexedList list;

   public ListElementIterator(IndexedList list, int index) {
      super(2);
      int size = list.size();
      // Position indexes run from 0 to size inclusive, so starting at size is valid: with size 3
      // and index 3, hasNext is false and previous returns element 2, leaving cursor at 2.
      IndexChecks.checkPositionIndex(index, size);
      this.size = size;
      this.cursor = index;
      this.list = list; }

   @Override
   @Deprecated
   public final void add(Object element) { throw new UnsupportedOperationException(); }

   public final Object elementAt(int index) { return this.list.get(index); }

   @Override
   public final boolean hasNext() { return this.cursor < this.size; }

   @Override
   public final boolean hasPrevious() { return this.cursor > 0; }

   @Override
   public final Object next() {
      if (this.hasNext()) { return this.elementAt(this.cursor++); }
      Errors.noSuchElement();
      return null; }

   @Override
   public final int nextIndex() { return this.cursor; }

   @Override
   public final Object previous() {
      if (this.hasPrevious()) { return this.elementAt(--this.cursor); }
      Errors.noSuchElement();
      return null; }

   @Override
   public final int previousIndex() { return this.cursor - 1; }

   @Override
   @Deprecated
   public final void set(Object element) { throw new UnsupportedOperationException(); }
}
