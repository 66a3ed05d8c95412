/*
 * Converts an object to a JSONObject and lets a JSONException reach the caller.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonConverter2 {
    JSONObject toJson(Object obj) throws JSONException;
}
