/*
 * Produces its result by submitting a TaskRunnable with code 2 and this provider to the scheduler,
 * then returning that future. The response and executor fields reach the task through the
 * provider, and getSize reports 9.
 */
package unnamed;

public final class SourceProvider implements BufferHolder {
    public final TaskScheduler scheduler;
    public final AdResponse response;
    public final BackgroundExecutor executor;

    public SourceProvider(TaskScheduler scheduler, AdResponse response, BackgroundExecutor executor) {
        this.scheduler = scheduler;
        this.response = response;
        this.executor = executor;
    }

    @Override
    public final ListenableFuture produce() {
        TaskRunnable task = new TaskRunnable(2, this);
        return this.scheduler.submit(task);
    }

    @Override
    public final int getSize() {
        return 9;
    }
}
