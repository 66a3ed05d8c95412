/*
 * Runs the abstract run work on the main looper after a delay, through one handler shared by every
 * instance. Each instance owns a DelayedRunnable built over itself and its ServiceHost. schedule
 * always cancels before posting again, so at most one post of that runnable is pending per
 * instance.
 */
package unnamed;

import android.os.Handler;

public abstract class DelayedPoster {
    public static volatile LooperHandler sHandler;
    public volatile long scheduledAt;
    public final ServiceHost owner;
    public final DelayedRunnable poster;

    public abstract void run();

    public DelayedPoster(ServiceHost serviceHost) {
        Preconditions.checkNotNull(serviceHost);
        this.owner = serviceHost;
        this.poster = new DelayedRunnable(this, serviceHost, 1, false);
    }

    public final void schedule(long j) {
        cancel();
        // A negative delay only cancels, leaving scheduledAt at 0.
        if (j >= 0) {
            this.scheduledAt = this.owner.getClock().now();
            // postDelayed returns false when the looper is exiting; the failure is logged with the
            // delay, and scheduledAt keeps the time already set.
            if (!getHandler().postDelayed(this.poster, j)) {
                this.owner.getLog().error.log(j, "Failed to schedule delayed post. time");
            }
        }
    }

    public final void cancel() {
        this.scheduledAt = 0;
        getHandler().removeCallbacks(this.poster);
    }

    // Lazily creates the handler shared by all instances, bound to the main looper.
    public final Handler getHandler() {
        LooperHandler looperHandler;
        // Double-checked locking: the volatile field lets callers skip the lock once the handler
        // exists.
        if (sHandler != null) {
            return sHandler;
        }
        synchronized (DelayedPoster.class) {
            if (sHandler == null) {
                sHandler = new LooperHandler(this.owner.getContext().getMainLooper());
            }
            looperHandler = sHandler;
        }
        return looperHandler;
    }
}
