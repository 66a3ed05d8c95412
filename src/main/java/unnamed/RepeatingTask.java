/*
 * Runs a periodic job, then reschedules itself delay minutes later, so runs never overlap. If the
 * job throws, rescheduling is skipped and the chain stops.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class RepeatingTask implements Runnable {
    public final PeriodicJob task;
    public final TaskScheduler scheduler;
    public final long delay;

    public RepeatingTask(JobOwner owner, PeriodicJob task, TaskScheduler scheduler, long delay) {
        this.task = task;
        this.scheduler = scheduler;
        this.delay = delay;
    }

    @Override
    public void run() {
        this.task.run();
        ScheduledFutureTask nextRun = this.scheduler.schedule(this, this.delay, TimeUnit.MINUTES);
        nextRun.addListener(new SwitchingRunnable(22, nextRun), DirectExecutor.INSTANCE);
    }
}
