/*
 * Casts both arguments to RankedItems.Group.Entry and compares them by the difference of their
 * ranks after mapping -1 to Integer.MAX_VALUE.
 */
package unnamed;

import java.util.Comparator;

// Orders entries by rank, with unranked (-1) entries last.
public final class RankComparator implements Comparator {
   @Override
   public final int compare(Object lhs, Object rhs) {
      RankedItems.Group.Entry first = (RankedItems.Group.Entry) lhs;
      RankedItems.Group.Entry second = (RankedItems.Group.Entry) rhs;
      int firstRank = first.rank;
      int firstValue;
      if(firstRank != -1) {
         firstValue = firstRank;
      } else {
         firstValue = Integer.MAX_VALUE;
      }

      int secondRank = second.rank;
      int secondValue = Integer.MAX_VALUE;
      if(secondRank != -1) {
         secondValue = secondRank;
      }

      // Ranks 3 and -1 give 3 - MAX_VALUE, which is negative, so 3 comes first; two unranked
      // entries compare equal.
      return firstValue - secondValue;
   }
}
