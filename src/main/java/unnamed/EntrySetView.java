/*
 * Presents a HybridMap's entries as a Set. Every operation forwards to the map, so the view holds
 * no state of its own and changes through either side are seen by both.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class EntrySetView extends AbstractSet {
   public final HybridMap backingMap;

   public EntrySetView(HybridMap backingMap) {
      this.backingMap = backingMap;
   }

   @Override
   public final boolean add(Object object) {
      Map.Entry entry = (Map.Entry) object;
      if (!this.contains(entry)) {
         // Keys must be Comparable, or this cast throws ClassCastException; a non-Entry argument
         // fails one step earlier.
         Comparable key = (Comparable) entry.getKey();
         Object value = entry.getValue();
         this.backingMap.putEntry(key, value);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void clear() {
      this.backingMap.clear();
   }

   @Override
   public final boolean contains(Object object) {
      Map.Entry entry = (Map.Entry) object;
      Object key = entry.getKey();
      Object found = this.backingMap.get(key);
      boolean matches = true;
      Object value = entry.getValue();
      // Values are compared by identity first, then by equals. If get yields null, an entry with a
      // null value counts as contained, so add returns false for it and remove forwards the key.
      if (found != value) {
         matches = found != null && found.equals(value);
      }

      return matches;
   }

   @Override
   public final Iterator iterator() {
      return new HybridMapIterator(this.backingMap);
   }

   @Override
   public final boolean remove(Object object) {
      Map.Entry entry = (Map.Entry) object;
      if (this.contains(entry)) {
         this.backingMap.remove(entry.getKey());
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final int size() {
      return this.backingMap.size();
   }
}
