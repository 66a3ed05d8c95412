/*
 * Stores the key-value pairs of a JSON object, passed as the "args" string, in the default
 * SharedPreferences of the host's context. A malformed string is reported, and nothing is written.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocalStorageHandler implements MessageHandler {

   @Override
   public final void storeKeyValues(Object target, Map params) {
      WebViewHost host = (WebViewHost)target;
      String args = (String)params.get("args");

      try {
         JSONObject json = new JSONObject(args);
         Iterator<String> keys = json.keys();
         SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(host.getContext()).edit();

         // Double values are narrowed to float. Nested objects, arrays and JSON null match no
         // branch and are skipped.
         while(keys.hasNext()) {
            String key = keys.next();
            Object value = json.get(key);
            if(value instanceof Integer) {
               editor.putInt(key, (Integer)value);
            } else if(value instanceof Long) {
               editor.putLong(key, (Long)value);
            } else if(value instanceof Double) {
               editor.putFloat(key, ((Double)value).floatValue());
            } else if(value instanceof Float) {
               editor.putFloat(key, (Float)value);
            } else if(value instanceof Boolean) {
               editor.putBoolean(key, (Boolean)value);
            } else if(value instanceof String) {
               editor.putString(key, (String)value);
            }
         }

         // One apply commits every queued put together and writes to disk asynchronously.
         editor.apply();
      } catch (JSONException e) {
         AdRuntime.instance.exceptionReporter.report("GMSG write local storage KV pairs handler", e);
      }

   }
}
