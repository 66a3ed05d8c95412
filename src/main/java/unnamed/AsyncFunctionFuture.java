/*
 * Future whose transform step runs an AsyncTransform on the input and yields the future it
 * returns. setResult then hands that future to setFuture, so this future completes along with it.
 */
package unnamed;

import java.io.IOException;

import org.json.JSONException;

public final class AsyncFunctionFuture extends TransformFuture {
    @Override
    public final void setResult(Object value) {
        setFuture((ResultFuture) value);
    }

    @Override
    public final Object transform(Object function, Object input) throws IOException, JSONException, RequestFailedException, InvalidResponseException, ConfigParseException, ServiceFailureException {
        AsyncTransform asyncTransform = (AsyncTransform) function;
        ResultFuture future = asyncTransform.apply(input);
        // A null return is passed to ParameterChecks.fail with a message that names the transform
        // and suggests returning immediateFuture(null) instead.
        if (future == null) {
            ParameterChecks.fail(FormatUtils.format("AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", asyncTransform));
        }
        return future;
    }

    public AsyncFunctionFuture(ResultFuture future, Object function) {
        super(future, function);
    }
}
