/*
 * A task factory that builds a real result future only when two ad feature flags are both on.
 * Otherwise it returns an immediate result carrying -1. The enabled path transforms an immediate
 * null value on the IO executor and, if the timeout setting allows, bounds it on the scheduler. It
 * then routes any Exception to a DispatchFunction bound to this factory.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TimedResultProvider implements TaskFactory {
    public final TaskScheduler ioExecutor;
    public final ScheduledExecutorService scheduler;
    public final ConfigBundle config;

    public TimedResultProvider(ConfigBundle config, ScheduledExecutorService scheduler, TaskScheduler executor) {
        this.config = config;
        this.scheduler = scheduler;
        this.ioExecutor = executor;
    }

    @Override
    public final int getSize() {
        return 43;
    }

    @Override
    public final TaskFuture getBuffer() {
        AdFlagKey flag = Flags.primaryFeatureFlag;
        // Both flags are read fresh on every call, and the second is read only when the first is
        // true.
        if (((Boolean) Ads.instance.flags.get(flag)).booleanValue() && ((Boolean) Ads.instance.flags.get(Flags.secondaryFeatureFlag)).booleanValue()) {
            TaskFuture info = ResultFactory.immediate(null);
            ResultTransform transform = ResultTransform.INSTANCE;
            TaskScheduler executor = this.ioExecutor;
            TaskFuture future = Tasks.transform(SubjectFactory.toSingle(info), transform, executor);
            if (((Boolean) TimeoutSettings.enabled.get()).booleanValue()) {
                // The timeout is applied only when the setting is enabled. Its length is read in
                // milliseconds at each call.
                future = Tasks.withTimeout(future, ((Long) TimeoutSettings.timeoutMillis.get()).longValue(), TimeUnit.MILLISECONDS, this.scheduler);
            }
            // Catching is applied last, so it wraps the timed future whenever a timeout was added.
            // The handler runs on the IO executor.
            return Tasks.catching(future, Exception.class, new DispatchFunction(0, this), executor);
        }
        return Tasks.immediate(new SignalResult(null, -1));
    }
}
