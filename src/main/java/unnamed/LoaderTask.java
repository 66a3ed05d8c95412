/*
 * Hands out buffers as futures from the host scheduler and reports a fixed size of 23.
 */
package unnamed;

public final class LoaderTask implements BufferHolder {
   public final TaskScheduler host;
   public final PriorityHolder executor;

   public LoaderTask(TaskScheduler host, PriorityHolder executor) {
      this.host = host;
      this.executor = executor;
   }

   @Override
   public final ListenableFuture getBuffer() {
      // Kind 3 task wrapping this object.
      TaskRunnable runnable = new TaskRunnable(3, this);
      return this.host.submit(runnable);
   }

   @Override
   public final int getSize() {
      return 23;
   }
}
