/*
 * Holds one fixed boolean and, when applied to a handle, casts that handle to ImageTarget and
 * passes the boolean to applyFlag.
 */
package unnamed;

public final class BooleanApplier implements TargetAction {
   public BooleanApplier(boolean value) {
      this.value = value;
   }

   @Override
   public final void apply(Object handle) {
      ((ImageTarget) handle).applyFlag(this.value);
   }

   public final boolean value;
}
