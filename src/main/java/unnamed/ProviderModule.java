/*
 * Hands token work to the injected executor. getBuffer submits a TokenCallable bound to this
 * module and returns its pending result, and getSize reports a fixed 27.
 */
package unnamed;

import android.content.Context;

public final class ProviderModule implements BufferHolder {
   public static String sharedValue;
   public final TaskExecutor executor;

   public ProviderModule(Context context, TaskExecutor executor) {
      this.executor = executor;
   }

   @Override
   public final PendingResult getBuffer() {
      TokenCallable callable = new TokenCallable(this);
      PendingResult result = this.executor.submit(callable);
      return result;
   }

   @Override
   public final int getSize() {
      return 27;
   }
}
