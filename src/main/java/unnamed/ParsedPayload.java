/*
 * Immutable carrier that groups a Response, its JSON payload, a string key and a ResultListener,
 * all set once in the constructor.
 */
package unnamed;

import org.json.JSONObject;

public final class ParsedPayload {
    public final Response request;
    public final JSONObject payload;
    public final String key;
    public final ResultListener callback;

    public ParsedPayload(Response request, JSONObject payload, String key, ResultListener callback) {
        this.request = request;
        this.payload = payload;
        this.key = key;
        this.callback = callback;
    }
}
