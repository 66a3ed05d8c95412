/*
 * Runs one of three deferred actions picked by kind, casting first and second to the two inputs
 * that action expects. Kind 0 marks initialization done and passes on a signal snapshot, then
 * returns null. Kind 1 fetches a request and blocks for its result under a configured timeout.
 * Every other kind builds a new script object that exposes a getValue method.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class DeferredTask implements Callable {
   public final int kind;
   public final Object first;
   public final Object second;

   public DeferredTask(Object first, int kind, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object call() throws Exception {
      int kind = this.kind;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
         case 0:
            MobileAdsInitializer initializer = (MobileAdsInitializer) first;
            SignalHolder signal = (SignalHolder) second;
            initializer.initSubject.set(Boolean.TRUE);
            signal.setReady(true);
            // The snapshot is taken after setReady(true), so the ready change comes before the
            // update; case 0 then breaks to the final return null.
            initializer.timeProvider.update(signal.snapshot());
            break;
         case 1:
            ProviderHolder provider = (ProviderHolder) first;
            Request request = (Request) second;
            FetchTask task = provider.fetcher.fetch(request);
            FlagKey timeoutKey = FeatureFlags.timeoutFlag;
            // The timeout is read from the config store as an Integer number of seconds; if the
            // store returns null for the key, unboxing it to long throws NullPointerException.
            long timeout = (long) (Integer) ConfigHolder5.holder.store.get(timeoutKey);
            TimeUnit unit = TimeUnit.SECONDS;
            // Blocks the calling thread for at most timeout seconds waiting on the task's
            // delegate, and any exception from that wait propagates out of call.
            return ((SettableListenableFuture) task).delegate.get(timeout, unit);
         default:
            String objectName = "internal.remoteConfig";
            ScriptBridge bridge = (ScriptBridge) first;
            String key = (String) second;
            RemoteConfigGetter animator = new RemoteConfigGetter(bridge, key);
            // A fresh object named internal.remoteConfig is built on every call, with getValue
            // backed by a getter bound to this bridge and key.
            ScriptObject remoteConfig = new ScriptObject(objectName);
            ScriptFunction getValue = new ScriptFunction(remoteConfig, animator);
            remoteConfig.methods.put("getValue", getValue);
            return remoteConfig;
      }

      return null;
   }

   /**
    * The SDK task other merged runnables run under this decompiled name (LevelAction case 8,
    * TaskRunnable10 case 11); that SDK path is never started.
    */
   public final void execute() {
      throw new UnsupportedOperationException();
   }
}
