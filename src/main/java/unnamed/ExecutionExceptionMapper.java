package unnamed;

import java.util.concurrent.ExecutionException;

/**
 * Turns an ExecutionException into a failed future carrying the underlying cause.
 */
public final class ExecutionExceptionMapper implements AsyncFunction {
    public static final ExecutionExceptionMapper instance = new ExecutionExceptionMapper();

    @Override
    public final ListenableFuture apply(Object obj) {
        // The input must be an ExecutionException; any other type throws ClassCastException.
        ExecutionException executionException = (ExecutionException) obj;
        // Fail with the wrapped cause, or with the exception itself when it has none
        Throwable cause = executionException.getCause();
        if (cause == null) {
            cause = executionException;
        }
        return FutureHelper.immediateFailedFuture(cause);
    }
}
