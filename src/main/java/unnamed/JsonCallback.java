/*
 * Receives a result either as a raw string or as a parsed JSONObject.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonCallback {
	public abstract void onStringResult(String str);

	public abstract void onJsonResult(JSONObject json);
}
