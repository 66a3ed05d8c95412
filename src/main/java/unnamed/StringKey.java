/*
 * Identifier wrapping one string. Its equality, hash code and text all come from that string, so
 * as a map key it behaves as the string would.
 */
package unnamed;

public final class StringKey implements Identifier {

   public final String value;

   public StringKey(String value) {
      super();
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if(other instanceof StringKey) {
         StringKey that = (StringKey)other;
         result = this.value.equals(that.value);
      }
      else {
         result = false;
      }
      return result;
   }

   @Override
   public final int hashCode() {
      return value.hashCode();
   }

   @Override
   public final String toString() {
      return this.value;
   }
}
