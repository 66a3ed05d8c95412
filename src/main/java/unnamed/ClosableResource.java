/*
 * Abstract AutoCloseable base that keeps an owner config and a per-instance lock object; close
 * only delegates to onClose, which does nothing unless a subclass overrides it.
 */
package unnamed;

public abstract class ClosableResource implements AutoCloseable {
   public ClosableResource(ConfigConstants audioThreshold, long miniChunkDuration) {
      this.owner = audioThreshold;
      this.lock = new Object();
      new CallbackHolder(6).target = this;
      new StateMarker();
   }

   @Override
   public final void close() {
      this.onClose();
   }

   public void onClose() {
   }

   public volatile AuxHandle auxHandle;
   public final ConfigConstants owner;
   public volatile CallbackTask primaryHandle;
   public final Object lock;
}
