package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ScheduledCancellable {

    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public volatile ScheduledFuture future;

    public final CallbackOwner owner;
    public final DelayedCallback callback;

    /**
     * Creates a ScheduledCancellable that tracks a delayed callback.
     *
     * @param owner    the owner to notify on cancellation
     * @param scheduler the scheduler for delayed tasks
     * @param delayMs  the delay in milliseconds; nothing is scheduled unless it is positive
     * @param callback the callback handed to the owner
     */
    public ScheduledCancellable(CallbackOwner owner, ScheduledExecutorService scheduler, long delayMs, DelayedCallback callback) {
        this.callback = callback;
        this.owner = owner;
        // A zero or negative delay schedules nothing and leaves future null. cancel() tolerates
        // that.
        if (delayMs > 0) {
            future = scheduler.schedule(new TaggedRunnable(1, this, owner, callback), delayMs, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Cancels the delayed task and notifies the owner.
     * Safe to call multiple times - only the first call takes effect.
     */
    public final void cancel() {
        // compareAndSet lets only the first caller cancel and release the callback. Later calls do
        // nothing.
        if (cancelled.compareAndSet(false, true)) {
            if (future != null) {
                // Passing false means a callback already running is not interrupted.
                future.cancel(false);
            }
            owner.release(callback, false);
        }
    }
}
