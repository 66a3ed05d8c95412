/*
 * Singleton xl named "Dispatchers.IO" by toString. Q hands each block to ds.t.s.i with true. S
 * returns this same instance when parallelism is at least di1.d; otherwise it defers to the
 * superclass, after passing the value to StreamCloser.b.
 */
package unnamed;

public final class IoDispatcher extends xl {
   public static final IoDispatcher INSTANCE;

   static {
      IoDispatcher ioDispatcher = new IoDispatcher();
      INSTANCE = ioDispatcher;
   }

   @Override
   public final void Q(rl context, Runnable block) {
      ds.t.s.i(block, true);
   }

   @Override
   public final xl S(int parallelism) {
      StreamCloser.b(parallelism);
      return parallelism >= di1.d ? this : super.S(parallelism);
   }

   @Override
   public final String toString() {
      return "Dispatchers.IO";
   }
}
