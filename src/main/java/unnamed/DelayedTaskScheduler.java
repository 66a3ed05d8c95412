/*
 * Schedules runnables on a scheduled executor after a delay in milliseconds and keeps each pending
 * task keyed by its future. On the first schedule call it subscribes itself to the app's
 * foreground monitor. When the app returns to the foreground, it hands a callback to the callback
 * executor.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedTaskScheduler implements ForegroundListener {
    public final HashMap scheduledTasks;
    public final ScheduledExecutorService executor;
    public final Executor2 callbackExecutor;
    public boolean registered;

    public DelayedTaskScheduler(ScheduledExecutorService executor, Executor2 callbackExecutor) {
        this.scheduledTasks = new HashMap();
        this.registered = false;
        this.executor = executor;
        this.callbackExecutor = callbackExecutor;
    }

    public final synchronized void schedule(Runnable runnable, long delayMs) {
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // registered makes the subscription happen only once, however many tasks are scheduled.
        if (!this.registered) {
            AppGlobals.instance.foregroundMonitor.addListener(this);
            this.registered = true;
        }
        AppGlobals.instance.getClass();
        // Records the wall-clock due time, for example now plus 5000 for a 5000 ms delay, next to
        // the relative delay the executor uses.
        long scheduledAtMillis = System.currentTimeMillis() + delayMs;
        DelayedTask task = new DelayedTask(this, runnable, scheduledAtMillis);
        ScheduledFuture<?> future = this.executor.schedule(new TaskRunnable6(17, task), delayMs, unit);
        task.future = future;
        this.scheduledTasks.put(future, task);
    }

    @Override
    public final void onForegroundChanged(boolean isForeground) {
        if (isForeground) {
            ExecuteRunnable execute = new ExecuteRunnable(16, this);
            this.callbackExecutor.execute(execute);
        }
    }
}
