/*
 * Abstract JSON task holding a set of identifiers, a JSON payload and a timestamp, all set once in
 * the constructor.
 */
package unnamed;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class CachedJsonRequest extends JsonTask {

    public final HashSet identifiers;
    public final JSONObject payload;
    public final long timestamp;

    public CachedJsonRequest(TaskContext taskContext, HashSet hashSet, JSONObject jSONObject, long j) {
        super(taskContext);
        // Copies the set so later changes to the caller's set do not reach this request.
        this.identifiers = new HashSet(hashSet);
        this.payload = jSONObject;
        this.timestamp = j;
    }
}
