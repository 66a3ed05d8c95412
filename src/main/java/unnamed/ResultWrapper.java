/*
 * Each getDescriptor call submits the shared ResultTask.INSTANCE to the executor again, and the
 * reported size is always 24.
 */
package unnamed;

public final class ResultWrapper implements BufferHolder {
   public final TaskExecutor executor;

   public ResultWrapper(TaskExecutor executor) {
      this.executor = executor;
   }

   @Override
   public final PendingResult getDescriptor() {
      return this.executor.submit(ResultTask.INSTANCE);
   }

   @Override
   public final int getSize() {
      return 24;
   }
}
