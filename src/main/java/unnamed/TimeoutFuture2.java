/*
 * A cancellable future that holds an input future and a scheduled timeout task. cleanUp passes
 * cancellation on to the input, stops the timer and drops both references. pendingToString
 * describes the input and the time still left on the timer.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TimeoutFuture2 extends CancellableFutureBase {
    public ListenableFuture inputFuture;
    public ScheduledFuture timeoutFuture;

    @Override
    public final void cleanUp() {
        propagateCancellation(inputFuture);
        ScheduledFuture future = timeoutFuture;
        if (future != null)
            future.cancel(false);
        // Clearing both fields releases them, and a later pendingToString then returns null.
        inputFuture = null;
        timeoutFuture = null;
    }

    @Override
    public final String pendingToString() {
        ListenableFuture future = inputFuture;
        ScheduledFuture scheduledFuture = timeoutFuture;
        if (future != null) {
            String info = "inputFuture=[" + future + "]";
            if (scheduledFuture != null) {
                long delay = scheduledFuture.getDelay(TimeUnit.MILLISECONDS);
                // The delay is shown only while positive, for example "inputFuture=[...],
                // remaining delay=[1500 ms]".
                if (delay > 0) {
                    // The extra 43 characters size the builder for the appended text.
                    return new StringBuilder(info.length() + 43)
                            .append(info)
                            .append(", remaining delay=[")
                            .append(delay)
                            .append(" ms]")
                            .toString();
                }
            }
            return info;
        } else {
            // Returns null when there is no input future, leaving nothing pending to describe.
            return null;
        }
    }
}
