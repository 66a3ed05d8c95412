/*
 * Starts or stops playback on a WebViewHost depending on whether the "start" and "stop" keys are
 * present.
 */
package unnamed;

import java.util.Map;

public final class PlaybackToggleApplier implements MessageHandler {

   @Override
   public final void handle(Object target, Map params) {
      WebViewHost host = (WebViewHost)target;
      if(params.containsKey("start")) {
         host.setPlaying(true);
      }
      // Checked after start, so a map with both keys ends stopped.
      if(params.containsKey("stop")) {
         host.setPlaying(false);
      }
   }

}
