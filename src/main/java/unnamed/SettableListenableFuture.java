/*
 * Future whose result is set from outside. Each future operation is forwarded to a FutureState
 * delegate. When the delegate refuses a set or setException, an IllegalStateException is reported
 * to the app's error reporter instead of being thrown to the caller.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class SettableListenableFuture implements ObservableFuture {
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public final Object get(long timeOut, TimeUnit timeUnit) {
        return delegate.get(timeOut, timeUnit);
    }

    @Override
    public final boolean isCancelled() {
        // Cancellation is read from the type of the delegate's stored value, not from a separate
        // flag.
        return delegate.value instanceof CancelledState;
    }

    @Override
    public final boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    public final boolean set(Object value) {
        boolean isDelegated = delegate.set(value);
        if (!isDelegated) {
            AppServices.instance.errorReporter.report("SettableFuture", new IllegalStateException("Provided SettableFuture with multiple values."));
        }
        // False when the delegate did not accept the value, after the report above.
        return isDelegated;
    }

    public final void setException(Throwable e) {
        if (!delegate.setException(e)) {
            AppServices.instance.errorReporter.report("SettableFuture", new IllegalStateException("Provided SettableFuture with multiple values."));
        }
    }

    /**
     * Created with this future and final, so every call works on the same state.
     */
    public final FutureState delegate = new FutureState();

    /** The same state under the name MobileAdsInitializer's SDK case reads. */
    public final FutureState inner = delegate;
}
