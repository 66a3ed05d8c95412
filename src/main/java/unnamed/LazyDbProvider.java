/*
 * Singleton provider whose holder wraps a DbFactoryA; get reads the holder's value field and casts
 * it to DbHandleA.
 */
package unnamed;

public final class LazyDbProvider implements LazyProvider {
   static {
      instance = new LazyDbProvider();
   }

   public LazyDbProvider() {
      this.holder = new LazyHolder2.Holder(new DbFactoryA());
   }

   @Override
   public final DbHandleA get() {
      return (DbHandleA) this.holder.value;
   }
   public final LazyHolder2.Holder holder;
   public static final LazyDbProvider instance;
}
