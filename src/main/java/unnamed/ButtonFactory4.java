/*
 * Produces its buffer asynchronously: getBuffer wraps this factory in a ContextTask with code 0,
 * submits it to the scheduler and returns the resulting future, while getSize always reports 57.
 */
package unnamed;

import android.content.Context;

public final class ButtonFactory4 implements BufferHolder {
    public final Context context;
    public final TaskScheduler scheduler;

    public ButtonFactory4(Context context, TaskScheduler scheduler) {
        this.scheduler = scheduler;
        this.context = context;
    }

    @Override
    public final ListenableFuture getBuffer() {
        ContextTask contextTask = new ContextTask(0, this);
        return scheduler.submit(contextTask);
    }

    @Override
    public final int getSize() {
        return 57;
    }
}
