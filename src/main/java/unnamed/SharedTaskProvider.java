/*
 * BufferHolder that submits TaskBodies.DEFAULT_BODY to its TaskScheduler on every getBuffer()
 * call, so each call returns a new future, and reports a fixed size of 20.
 */
package unnamed;

public final class SharedTaskProvider implements BufferHolder {

    public final TaskScheduler client;

    public SharedTaskProvider(TaskScheduler client) {
        this.client = client;
    }

    @Override
    public final ListenableFuture getBuffer() {
        return this.client.submit(TaskBodies.DEFAULT_BODY);
    }

    @Override
    public final int getSize() {
        return 20;
    }
}
