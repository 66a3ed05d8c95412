/*
 * Comparator that orders Comparable values from largest to smallest.
 */
package unnamed;

import java.io.Serializable;

public final class ReverseNaturalOrdering extends Ordering implements Serializable {
   public static final ReverseNaturalOrdering INSTANCE = new ReverseNaturalOrdering();

   @Override
   public final int compare(Object first, Object second) {
      Comparable left = (Comparable)first;
      Comparable right = (Comparable)second;
      // Throws NullPointerException when the first argument is null, before the identity shortcut.
      left.getClass();
      if (left == right) {
         return 0;
      }

      // Swapping the operands reverses the order: compare(1, 2) calls 2.compareTo(1) and returns a
      // positive value.
      return right.compareTo(left);
   }

   @Override
   public final String toString() {
      return "Ordering.natural().reverse()";
   }
}
