/*
 * Blocks until the request payload and JSON futures complete. It then queues a PendingResponse
 * built from them, the config id and the listener, and returns the request body as a UTF-8 byte
 * stream.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

public final class ResponseStreamCallable implements Callable {
    public final SyncQueue queue;
    public final ResultHolder requestRef;
    public final ResultHolder jsonRef;
    public final RequestConfig config;
    public final ResultListener listener;

    public ResponseStreamCallable(SyncQueue convert, ResultHolder convertHolder, ResultHolder originalRequestHolder, RequestConfig requestConfig, ResultListener responseReceiver) {
        this.queue = convert;
        this.requestRef = convertHolder;
        this.jsonRef = originalRequestHolder;
        this.config = requestConfig;
        this.listener = responseReceiver;
    }

    public final Object call() throws InterruptedException, ExecutionException {
        String body = ((RequestPayload) requestRef.future.get()).body;
        JSONObject json = (JSONObject) jsonRef.future.get();
        String id = config.id;
        // requestRef.future.get() is called a second time; the future has already completed, so
        // this yields the payload read above.
        PendingResponse response = new PendingResponse((RequestPayload) requestRef.future.get(), json, id, listener);
        // prepareEnqueue and addLast run under the queue's lock, so other code locking the queue
        // sees them as one step.
        synchronized (queue) {
            queue.prepareEnqueue();
            queue.pending.addLast(response);
        }
        return new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8));
    }
}
