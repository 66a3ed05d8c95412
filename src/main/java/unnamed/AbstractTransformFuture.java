/*
 * Chains a transformation onto an input future. When the input completes, run() reads its value,
 * applies transform with the stored function and passes the output to setResult. Failures and
 * cancellation of the input are carried over to this future. Both inputFuture and function are
 * cleared once used, so a second run() finds them null and returns at once. onDone() calls
 * propagateCancellationTo on the input and then drops both references. Subclasses supply transform
 * and setResult.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;

public abstract class AbstractTransformFuture extends TrustedTaskFuture implements Runnable {
    public static final int ZERO = 0;
    /**
     * Set to null at the start of run(), so it also marks the transformation as already started.
     */
    public TaskFuture inputFuture;
    public Object function;

    public AbstractTransformFuture(TaskFuture future, Object function) {
        this.inputFuture = Objects.requireNonNull(future);
        this.function = function;
    }

    @Override
    public final void onDone() {
        // Must run before the field is nulled, because it needs the input future.
        propagateCancellationTo(this.inputFuture);
        this.inputFuture = null;
        this.function = null;
    }

    @Override
    public final String pendingToString() {
        StringBuilder builder = new StringBuilder();
        TaskFuture inputFuture = this.inputFuture;
        Object function = this.function;
        String existing = super.pendingToString();

        if (inputFuture != null) {
            String futureStr = inputFuture.toString();
            builder.append("inputFuture=[");
            builder.append(futureStr);
            builder.append("], ");
        }

        // When a function is present the text ends with it and the superclass string is left out,
        // e.g. "inputFuture=[F], function=[G]".
        if (function != null) {
            String funcStr = function.toString();
            builder.append("function=[");
            builder.append(funcStr);
            builder.append("]");
            return builder.toString();
        }

        if (existing != null) {
            builder.append(existing);
            return builder.toString();
        }

        // Null when there is neither a function nor a superclass string, even if inputFuture text
        // was already built.
        return null;
    }

    @Override
    public final void run() {
        TaskFuture future = this.inputFuture;
        Object func = this.function;

        // The non-short-circuit | evaluates all three tests; it returns when the state is a
        // FlagState or when the input or function has already been consumed.
        if (this.state instanceof FlagState
                | future == null
                | func == null) {
            return;
        }

        // Cleared before the value is read, so a repeated or re-entrant run() sees null and
        // returns.
        this.inputFuture = null;

        if (!future.isCancelled()) {
            Object inputValue;
            try {
                inputValue = Tasks.getDoneValue(future);
            } catch (CancellationException ce) {
                cancel(false);
                return;
            } catch (ExecutionException ee) {
                setFailure(ee.getCause());
                return;
            } catch (Exception e) {
                setFailure(e);
                return;
            } catch (Error err) {
                setFailure(err);
                return;
            }

            Object result;
            try {
                result = transform(func, inputValue);
            } catch (Throwable t) {
                try {
                    // Catching InterruptedException clears the thread's interrupt flag, so it is
                    // set again here.
                    if (t instanceof InterruptedException) {
                        Thread.currentThread().interrupt();
                    }
                    setFailure(t);
                } finally {
                    this.function = null;
                }
                return;
            }

            // Dropped before setResult so the function is not kept after completion.
            this.function = null;
            setResult(result);
            return;
        }

        // Reached only when the input was cancelled; setFrom copies that outcome into this future.
        setFrom(future);
    }

    public abstract void setResult(Object result);

    public abstract Object transform(Object function, Object input) 
        throws IOException, JSONException, FetchException, ResponseException, LoadException, ErrorCodeException2;
}
