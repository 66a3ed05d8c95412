/*
 * Sets custom close on the WebViewHost passed as obj to true only when the map's "custom_close"
 * value equals "1". An absent key or any other value gives false.
 */
package unnamed;

import java.util.Map;

public final class CustomCloseHandler implements MessageHandler {
    @Override
    public final void handle(Object obj, Map map) {
        ((WebViewHost)obj).setCustomClose("1".equals(map.get("custom_close")));
    }
}
