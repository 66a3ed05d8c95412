/*
 * Forwards each callback result to the ResultSink: a JSONObject passes through unchanged, while a
 * string is first wrapped in a new TextMessage.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonMessageForwarder implements JsonCallback {
   public final ResultSink sink;

   public JsonMessageForwarder(JsonSource source, ResultSink sink) {
      this.sink = sink;
   }

   @Override
   public final void onJsonResult(JSONObject object) {
     this.sink.acceptJson(object);
   }

   @Override
   public final void onStringResult(String text) {
     TextMessage message = new TextMessage(text);
     this.sink.acceptMessage(message);
   }
}
