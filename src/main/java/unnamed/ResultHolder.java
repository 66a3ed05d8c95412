/*
 * Fixed holder that always returns the token it was given at construction and always reports
 * itself as not ready.
 */
package unnamed;

public final class ResultHolder implements ValueHolder3 {
   public ResultHolder(SelfReturningToken result) {
      this.value = result;
   }

   @Override
   public final boolean isReady() {
      return false;
   }

   @Override
   public final SelfReturningToken getValue() {
      return this.value;
   }
   public final SelfReturningToken value;
}
