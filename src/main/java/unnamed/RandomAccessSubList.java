/*
 * Adds only the RandomAccess marker to WrappedListView and passes all arguments on unchanged.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessSubList extends WrappedListView implements RandomAccess {
   public RandomAccessSubList(MultimapBase owner, Object key, List delegate, WrappedListView ancestor) {
      super(owner, key, delegate, ancestor);
   }
}
