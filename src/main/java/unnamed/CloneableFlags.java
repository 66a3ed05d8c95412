/*
 * Pair of boolean flags copied by a shallow field-by-field clone; CloneNotSupportedException
 * cannot occur because the class implements Cloneable.
 */
package unnamed;

public final class CloneableFlags implements Cloneable {
   public boolean enabled;
   public boolean pending;

   @Override
   public final CloneableFlags clone() {
      try {
         CloneableFlags copy = (CloneableFlags) super.clone();
         return copy;
      } catch (CloneNotSupportedException e) {
         throw new AssertionError();
      }
   }
}
