/*
 * Singleton provider whose holder wraps an InstanceIdDisableFlag; get reads the holder's value
 * field and casts it to Enabled.
 */
package unnamed;

public final class LazyDdProvider implements LazyProvider {
   static {
      instance = new LazyDdProvider();
   }

   public LazyDdProvider() {
      this.holder = new LazyHolder2.Holder(new InstanceIdDisableFlag());
   }

   @Override
   public final Object get() {
      return (Enabled) this.holder.value;
   }
   public final LazyHolder2.Holder holder;
   public static final LazyDdProvider instance;
}
