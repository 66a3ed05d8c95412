/*
 * Holds collaborators taken from a qk4 builder and routes every request through the pending x66
 * future in pendingConfig. Each public method is synchronized on this object and reads that field.
 * When it is null, fetchWithParams returns a86.r and the send methods return without doing
 * anything. Otherwise the work is wrapped in a task object and attached to the future, to run on
 * the shared executor.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class ConfigFetcher {
    public final JsonSource clock;
    public final Context context;
    public final ConfigSource eventSender;
    public final Executor executor;
    public final lk4 lock;
    public final eu4 networkInfo;
    /**
     * Read by every method under this object's lock; while it is null, requests are dropped.
     */
    public x66 pendingConfig;
    public final HttpNetwork platformInfo;
    public final ec5 timer;
    public final t94 analytics;
    public final Tracker2 logger;
    public final ou4 storage;
    public final AppContextHolder settings;
    public final lw2 appStore;

    public ConfigFetcher(qk4 builder) {
        this.context = builder.b;
        this.executor = builder.e;
        this.appStore = builder.f;
        this.settings = builder.g;
        this.platformInfo = builder.a;
        this.lock = new lk4();
        this.clock = new JsonSource();
        this.networkInfo = builder.d;
        this.logger = builder.h;
        this.eventSender = builder.c;
        this.storage = builder.i;
        this.timer = builder.j;
        this.analytics = builder.k;
    }

    /**
     * Passes the future, a JsCallTask holding the name and JSON arguments, and the executor to
     * u76.t, and returns what it gives back.
     */
    public final synchronized tl0 fetchWithParams(String s, JSONObject jSONObject) {
        x66 future;
        future = this.pendingConfig;
        if (future == null) {
            return a86.r;
        }
        return u76.t(future, new JsCallTask(this, s, jSONObject), this.executor);
    }

    /**
     * Registers a TaskRunner4 wrapping an fc6 with the map on the future, to run on the executor.
     */
    public final synchronized void sendBatch(Map map) {
        n66 future = this.pendingConfig;
        if (future == null) {
            return;
        }
        future.l(new TaskRunner4(future, 0, new fc6(this, map)), this.executor);
    }

    /**
     * Follows the same pattern as sendBatch, but the wrapped task is a TaskContext carrying the
     * name and the handler.
     */
    public final synchronized void sendEvent(String str, MessageHandler handler) {
        n66 future = this.pendingConfig;
        if (future == null) {
            return;
        }
        future.l(new TaskRunner4(future, 0, new TaskContext(this, str, handler)), this.executor);
    }

    public final synchronized void sendRequest(String str, MessageHandler handler) {
        n66 future = this.pendingConfig;
        if (future == null) {
            return;
        }
        // Builds a y02 carrying the name and the handler, then registers it on the future like the
        // other send methods.
        y02 request = new y02();
        request.name = str;
        request.handler = handler;
        future.l(new TaskRunner4(future, 0, request), this.executor);
    }
}
