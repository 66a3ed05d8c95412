/*
 * Turns an ExecutionException into a failed future carrying its cause, or carrying the exception
 * itself when the cause is null.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public final class ExecutionFailureMapper implements FutureTransform {
    public static final ExecutionFailureMapper INSTANCE = new ExecutionFailureMapper();

    @Override
    public final PendingFuture apply(Object obj) {
        Throwable th = (ExecutionException) obj;
        return FutureValues.immediateFailedFuture(th.getCause() != null ? th.getCause() : th);
    }
}
