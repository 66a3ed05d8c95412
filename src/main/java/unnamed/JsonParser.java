/*
 * Converts a JSON object into a result object of the implementer's choosing.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonParser {

  Object parse(JSONObject json);
}
