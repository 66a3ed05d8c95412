/*
 * Turns each event into an onAdVisibilityChanged call on the host, with isVisible "1" when event.j
 * is true and "0" otherwise.
 */
package unnamed;

import java.util.HashMap;

public final class VisibilityListener implements n03 {
    public final WebViewHost host;

    public VisibilityListener(WebViewHost webViewHost) {
        this.host = webViewHost;
    }

    @Override // unnamed.n03
    public final void Y(Event event) {
        HashMap map = new HashMap();
        map.put("isVisible", true != event.j ? "0" : "1");
        this.host.Q("onAdVisibilityChanged", map);
    }
}
