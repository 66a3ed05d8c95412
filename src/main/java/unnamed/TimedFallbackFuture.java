/*
 * Produces a signal future that finishes empty unless flags allow it. The skip flag set together
 * with enabled, or an id missing from the comma-separated list, gives an immediate SignalResult
 * with null. Otherwise a transform runs on the executor under a timeout, and any Exception from it
 * is routed to FallbackHandler.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TimedFallbackFuture implements BufferHolder {
    public final FallbackCallable fallbackCallable;
    public final boolean enabled;
    public final TaskScheduler executor;
    public final ScheduledExecutorService scheduledExecutorService;
    public final int id;

    public TimedFallbackFuture(FallbackCallable fallbackCallable, boolean enabled, TaskScheduler executor,
                               ScheduledExecutorService scheduledExecutorService, int id) {
        this.fallbackCallable = fallbackCallable;
        this.enabled = enabled;
        this.executor = executor;
        this.scheduledExecutorService = scheduledExecutorService;
        this.id = id;
    }

    @Override
    public final int getSize() {
        // The size is a constant 50, independent of the instance's fields.
        return 50;
    }

    @Override
    public final FutureResult getBuffer() {
        BooleanFlag skipFlag = FeatureFlags.skipSignalWhenFlagged;
        ConfigHolder5 configHolder5 = ConfigHolder5.instance;
        if ((Boolean) configHolder5.flagStore.read(skipFlag) && enabled) {
            return FutureUtil.immediateFuture(new SignalResult(null));
        }
        ConfigKey idsKey = FeatureFlags.signalEnabledIds;
        // Each comma-separated entry must equal the id exactly, so the list "3,12" does not admit
        // id 1, and an entry with surrounding spaces never matches.
        if (!Arrays.asList(((String) configHolder5.flagStore.read(idsKey)).split(",")).contains(String.valueOf(id))) {
            return FutureUtil.immediateFuture(new SignalResult(null));
        }

        VoidFuture source = VoidFuture.INSTANCE;
        SignalTransform transform = SignalTransform.INSTANCE;
        TaskScheduler executor = this.executor;
        ChainedFuture chained = FutureUtil.transform(source, transform, executor);
        // The timeout is read on every call rather than at construction.
        long timeoutMs = (Long) SignalTimeouts.timeoutMs.getValue();
        return FutureUtil.catching(
                FutureUtil.withTimeout(chained, timeoutMs, TimeUnit.MILLISECONDS, scheduledExecutorService),
                Exception.class,
                new FallbackHandler(0, this),
                executor);
    }
}
