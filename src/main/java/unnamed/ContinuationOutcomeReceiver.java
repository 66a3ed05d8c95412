/*
 * Adapts an OutcomeReceiver callback to a continuation, so that only the first outcome is
 * forwarded. The inherited AtomicBoolean starts false, and the first onResult or onError flips it
 * with compareAndSet. Any later call sees true and does nothing. An error is passed through e41.a
 * before it reaches the continuation.
 */
package unnamed;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a continuation as an {@link OutcomeReceiver}.
 */
public final class ContinuationOutcomeReceiver<R, E extends Throwable> extends AtomicBoolean implements OutcomeReceiver<R, E> {
    public final ff continuation;

    public ContinuationOutcomeReceiver(final ff continuation) {
        super(false);
        this.continuation = continuation;
    }

    @Override
    public void onError(final E error) {
        if (this.compareAndSet(false, true)) {
            this.continuation.d(e41.a(error));
        }

    }

    @Override
    public void onResult(final R result) {
        if (this.compareAndSet(false, true)) {
            this.continuation.d(result);
        }

    }

    @Override
    public String toString() {
        return "ContinuationOutcomeReceiver(outcomeReceived = " + this.get() + ")";
    }
}
