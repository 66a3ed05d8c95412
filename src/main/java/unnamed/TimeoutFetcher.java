/*
 * Wraps another TaskFactory. fetch() starts the delegate's task and bounds it with the timeout
 * when that is positive. A flag chooses microseconds or milliseconds as the unit. Any Throwable
 * goes to ResultTransformer case 1 on the callback executor. getId returns the delegate's id.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TimeoutFetcher implements TaskFactory {
    public final TaskFactory delegate;
    public final long timeout;
    public final ScheduledExecutorService executor;

    public TimeoutFetcher(TaskFactory delegate, long timeout, ScheduledExecutorService executor) {
        this.delegate = delegate;
        this.timeout = timeout;
        this.executor = executor;
    }

    @Override
    public final TaskFuture fetch() {
        TaskFuture base = delegate.fetch();
        boolean useMicros = ((Boolean) Ads.instance.settings.get(Flags.timeoutInMicros)).booleanValue();
        TimeUnit unit = useMicros ? TimeUnit.MICROSECONDS : TimeUnit.MILLISECONDS;
        // A timeout of zero or less means no limit. A timeout of 500 is 500 µs with the flag on
        // and 500 ms with it off.
        TaskFuture timed = timeout > 0 ? Tasks.withTimeout(base, timeout, unit, executor) : base;
        return Tasks.withFallback(timed, Throwable.class, new ResultTransformer(1, this), ExecutorHolder.callbackExecutor);
    }

    @Override
    public final int getId() {
        return delegate.getId();
    }
}
