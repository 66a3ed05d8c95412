/*
 * Keeps one process-wide RequestQueue, created on the first construction under a static lock and
 * reused by every later instance. A feature flag decides whether the queue comes from QueueFactory
 * or is built here from an HttpNetwork and started. enqueueRequest wraps a call in a
 * StringVolleyRequest tied to a ResponseFuture and adds it to the shared queue. When JsonUtil
 * logging is on, it first logs the request's headers and body.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class SharedRequestQueue {
    public static RequestQueue requestQueue;
    /**
     * Guards the check-and-create of requestQueue so concurrent constructors build at most one
     * queue.
     */
    public static final Object lock = new Object();

    public SharedRequestQueue(Context context) {
        Context context2;
        // Uses the application context when there is one, so the static queue holds the
        // longer-lived context.
        if (context.getApplicationContext() != null)
            context2 = context.getApplicationContext();
        else
            context2 = context;

        synchronized (lock) {
            if (requestQueue == null) {
                RequestQueue queue;
                // FeatureFlags is initialized before queueFlag is read through ConfigHolder5.
                FeatureFlags.initialize(context2);
                BooleanFlag loadFile = FeatureFlags.queueFlag;
                if ((Boolean) ConfigHolder5.instance.flags.get(loadFile)) {
                    queue = QueueFactory.create(context2);
                } else {
                    HttpNetwork network = new HttpNetwork(new ByteArrayPool(23));
                    Context applicationContext = context2.getApplicationContext();
                    ScreenManager manager = new ScreenManager();
                    manager.appContext = applicationContext;
                    manager.parent = null;
                    ManagerConfig manager2 = new ManagerConfig(manager);
                    queue = new RequestQueue(manager2, network);
                    // Only the locally built queue is started here; the factory's queue is used as
                    // returned.
                    queue.start();
                }
                requestQueue = queue;
            }
        }
    }

    public final ResponseFuture enqueueRequest(int method, String str, HashMap<String, String> map, byte[] bArr) {
        ResponseFuture future = new ResponseFuture();
        RequestCallback callback = new RequestCallback(this, str, future);
        JsonUtil ms = new JsonUtil(0);

        StringVolleyRequest request = new StringVolleyRequest(this, method, str, future, callback, bArr, map, ms);
        // With logging off, the request goes straight onto the queue and the caller waits on the
        // returned future.
        if (!JsonUtil.isEnabled()) {

            RequestQueue requestQueue = SharedRequestQueue.requestQueue;
            requestQueue.add(request);
            return future;
        }

        try {
            if (false) {
                throw null;
            }

            // logging headers
            Map<String, String> headers;
            // getHeaders can throw RequestException; that failure is only logged as a warning, and
            // the request is still queued below.
            headers = request.getHeaders();

            byte[] logBody = bArr;
            if (bArr == null)
                logBody = null;
            if (JsonUtil.isEnabled()) {
                DecodeSource decodeSource = new DecodeSource(str, "GET", headers, logBody);
                ms.log("onNetworkRequest", decodeSource);
            }

        } catch (RequestException e) {
            int maxChunk = Logger2.MAX_CHUNK;
            String message = e.getMessage();
            AdsLog.warn(message);
        }
        requestQueue.add(request);
        return future;
    }
}
