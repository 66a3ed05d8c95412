/*
 * Holds a count, an index and a weight; only the int constructor builds one, and it ignores its
 * argument.
 */
package unnamed;

public final class Tally {
   public int count;
   public int index;
   public float weight;

   // Not usable; always throws.
   public Tally() {
      throw new NullPointerException();
   }

   public Tally(int ignored) {
   }
}
