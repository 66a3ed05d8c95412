/*
 * Runs one ScheduledAction after a delay and stops the clock while the app is in the background.
 * schedule stores an absolute deadline and submits the task. Going to the background cancels the
 * pending future and keeps the time left, and returning to the foreground resubmits the action for
 * that remainder. The executor constructor registers with the lifecycle monitor. The other
 * constructor leaves executor null, so schedule and resume work only on instances built by the
 * former.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedTask implements ForegroundListener
{
    public final ScheduledExecutorService executor;
    /**
     * deadline is in SystemClock.elapsedRealtime milliseconds. remainingDelay is -1 when nothing
     * was pending at pause time.
     */
    public long deadline = -1L;
    public long remainingDelay = -1L;
    public ScheduledAction task = null;
    public boolean paused = false;
    public ScheduledFuture future;
    
    // The scheduler's entry form (DelayedTaskScheduler.schedule, TaskRunnable6 case 17).
    public DelayedTaskScheduler scheduler;
    public Runnable runnable;
    public long scheduledAt;

    public DelayedTask(final DelayedTaskScheduler scheduler, final Runnable runnable, final long scheduledAt) {
        this.executor = null;
        this.scheduler = scheduler;
        this.runnable = runnable;
        this.scheduledAt = scheduledAt;
    }

    public DelayedTask(final ScheduledExecutorService executor) {
        this.executor = executor;
        AppGlobals.instance.lifecycleMonitor.addListener(this);
    }
    
    public final synchronized void schedule(final int n, final ScheduledAction task) {
        this.task = task;
        this.deadline = SystemClock.elapsedRealtime() + n;
        this.future = this.executor.schedule(task, n, TimeUnit.MILLISECONDS);
    }
    
    public final synchronized void pause() {
        if (!this.paused) {
            final ScheduledFuture future = this.future;
            if (future == null || future.isDone()) {
                this.remainingDelay = -1L;
            }
            else {
                this.future.cancel(true);
                // Example: scheduling 5000 ms at time 1000 gives deadline 6000, and pausing at
                // 3500 leaves 2500 ms to run on resume.
                this.remainingDelay = this.deadline - SystemClock.elapsedRealtime();
            }
            this.paused = true;
        }
    }
    
    @Override
    public final void onForegroundChanged(final boolean b) {
        if (b) {
            synchronized (this) {
                if (!this.paused) {
                    return;
                }
                // A remainder of zero or less is not rescheduled, but paused is still cleared.
                if (this.remainingDelay > 0L) {
                    final ScheduledFuture future = this.future;
                    if (future != null && future.isCancelled()) {
                        this.future = this.executor.schedule(this.task, this.remainingDelay, TimeUnit.MILLISECONDS);
                    }
                }
                this.paused = false;
            }
        }
        else {
            this.pause();
        }
    }
}
