/*
 * Hands a successful PendingResult to an executor as a HandlerTask built from this dispatcher, the
 * value 5 and the task, until cancel() clears the callback. Failed results are ignored.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ClearableDispatcher implements CompletionListener {
    public final Object lock = new Object();
    public final Executor executor;
    /**
     * Set to null by cancel(). onComplete reads it under the lock and submits no task while it is
     * null.
     */
    public SuccessListener callback;

    public ClearableDispatcher(final Executor executor, final SuccessListener callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final void onComplete(PendingResult task) {
        if (task.isSuccessful()) {
            synchronized (this.lock) {
                if (this.callback == null) {
                    return;
                }
            }

            this.executor.execute(new HandlerTask(this, 5, task));
        }
    }

    @Override
    public final void cancel() {
        synchronized (this.lock) {
            this.callback = null;
        }
    }
}
