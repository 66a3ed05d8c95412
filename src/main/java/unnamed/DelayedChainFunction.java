/*
 * Records a fetch result when one is given, then returns the stored future bounded by a timeout.
 * The timeout is read from RequestFlags.chainDelayMs and scheduled on the holder's executor.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class DelayedChainFunction implements FutureTransform {
    public final SchedulerHolder scheduler;
    public final ResultRecorder recorder;
    public final TaskFuture future;

    public DelayedChainFunction(SchedulerHolder scheduler, ResultRecorder recorder, TaskFuture future) {
        this.scheduler = scheduler;
        this.recorder = recorder;
        this.future = future;
    }

    @Override
    public final TaskFuture apply(Object result) {
        FetchResult fetchResult = (FetchResult) result;
        // A null input skips recording but still returns the timed future.
        if (fetchResult != null) {
            this.recorder.record(fetchResult);
        }

        // Read on each call, so a changed flag value applies to later calls.
        long delay = ((Long) RequestFlags.chainDelayMs.get()).longValue();
        return Tasks.withTimeout(this.future, delay, TimeUnit.MILLISECONDS, scheduler.scheduledExecutor);
    }
}
