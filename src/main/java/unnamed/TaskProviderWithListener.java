/*
 * BufferHolder that on every getBuffer() call submits a new TaskRunnable built from 3 and this
 * provider, giving that task this provider's listener field, and reports a fixed size of 62.
 */
package unnamed;

public final class TaskProviderWithListener implements BufferHolder {

    public final TaskScheduler client;
    public final TaskListener listener;

    public TaskProviderWithListener(TaskScheduler client, TaskListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public final ListenableFuture getBuffer() {
        return this.client.submit(new TaskRunnable(3, this));
    }

    @Override
    public final int getSize() {
        return 62;
    }
}
