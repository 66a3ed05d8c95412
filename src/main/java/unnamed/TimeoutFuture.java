/*
 * Future that tracks an input future together with a scheduled timeout task. pendingToString
 * describes the input and any positive remaining delay. afterDone propagates cancellation to the
 * input, cancels the timeout, and clears both references.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TimeoutFuture extends AbstractFutureBase {
    public PendingFuture inputFuture;
    public ScheduledFuture timeoutFuture;

    @Override
    public final String pendingToString() {
        // Stays null when no input future is set, giving no pending description.
        String result = null;
        PendingFuture explicitlySubmittedFuture = this.inputFuture;
        Delayed timeout = this.timeoutFuture;
        if (explicitlySubmittedFuture != null) {
            String text = "inputFuture=[" + explicitlySubmittedFuture.toString() + "]";
            if (timeout != null) {
                long timetaken = timeout.getDelay(TimeUnit.MILLISECONDS);
                // The delay is shown only while it is still positive.
                if (timetaken > 0) {
                    StringBuilder str = new StringBuilder(text);
                    str.append(", remaining delay=[")
                            .append(timetaken)
                            .append("")
                    ;
                    return str.toString();
                }
            }
            result = text;
        }
        return result;
    }

    @Override
    public final void afterDone() {
        Future inputFuture = this.inputFuture;
        // The input is cancelled only when this future ended through cancellation and an input is
        // still present.
        boolean canInterruptIfRunning = (this.value instanceof CancellationState);
        if (canInterruptIfRunning & inputFuture != null) {
            canInterruptIfRunning = false;
            Object value = this.value;
            // Interruption is passed on only if the recorded cancellation asked for it.
            if (((value instanceof CancellationState)) && (((CancellationState) value).wasInterrupted)) {
                canInterruptIfRunning = true;
            }
            inputFuture.cancel(canInterruptIfRunning);
        }

        Future timeoutFuture = this.timeoutFuture;
        if (timeoutFuture != null) {
            // The timeout task is cancelled without interruption, whatever way this future
            // finished.
            timeoutFuture.cancel(false);
        }
        // Clearing both fields stops the finished future from keeping the input and the timer
        // reachable.
        this.inputFuture = null;
        this.timeoutFuture = null;
    }
}
