/*
 * Logs a warning for a StoreCorruptionException, naming the store's kind and the current process
 * ID, then returns RecoveryValue(1, true) as the replacement result.
 */
package unnamed;

import android.util.Log;

public final class CorruptionHandler implements Transform {

   public final LocalStore store;


   public CorruptionHandler(LocalStore store) {
      super();
      this.store = store;
   }

   @Override
   public final Object apply(Object value) {
      StoreCorruptionException exception = (StoreCorruptionException)value;
      Log.w(ClassRefs.classRef(LocalStore.class).simpleName(),
            "CorruptionException in " + this.store.kind + " DataStore running in process " + android.os.Process.myPid(), exception);
      return new RecoveryValue(1, true);
   }
}
