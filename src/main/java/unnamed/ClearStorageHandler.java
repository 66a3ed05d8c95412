/*
 * Handles a message whose "args" parameter is a JSON array of key names and removes each key from
 * the host's default SharedPreferences through a single editor batch.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public final class ClearStorageHandler implements MessageListener {
   @Override
   public final void handle(Object target, Map params) {
      WebViewHost host = (WebViewHost) target;
      String args = (String) params.get("args");

      try {
         JSONArray keys = new JSONArray(args);
         Context context = host.getContext();
         SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
         SharedPreferences.Editor editor = prefs.edit();
         int i = 0;

         while (true) {
            int count = keys.length();
            if (i >= count) {
               // Commits all the queued removals together once every key has been processed; apply
               // writes them asynchronously.
               editor.apply();
               return;
            }

            String key = keys.getString(i);
            editor.remove(key);
            ++i;
         }
      } catch (JSONException e) {
         // If the JSON is malformed, the error is reported and nothing is committed, because apply
         // is never reached.
         AppGlobals.instance.errorReporter.report("GMSG clear local storage keys handler", e);
      }
   }
}
