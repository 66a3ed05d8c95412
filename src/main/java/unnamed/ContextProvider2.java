/*
 * Supplies a buffer by handing a ContextTask built from this object to the task scheduler and
 * returning the resulting future; the size it reports is the fixed value 37.
 */
package unnamed;

import android.content.Context;

public final class ContextProvider2 implements BufferHolder {
    public final Context dependency;
    public final TaskScheduler context;

    public ContextProvider2(Context  dependency, TaskScheduler context) {
        this.context = context;
        this.dependency = dependency;
    }

    @Override
    public ListenableFuture getBuffer() {
        ContextTask callable = new ContextTask(this);
        return context.submit(callable);
    }

    @Override
    public int getSize() {
        return 37;
    }
}
