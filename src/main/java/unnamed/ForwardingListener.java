/*
 * Relays selected ad events to an optional listener. For hide and finish it also acts on the
 * hosting page, and the remaining callbacks do nothing.
 */
package unnamed;

import java.util.HashMap;

public final class ForwardingListener implements AdEventListener {

    public final PageHost host;

    public final AdEventListener listener;

    public ForwardingListener(PageHost page, AdEventListener adEventListener) {
        this.host = page;
        this.listener = adEventListener;
    }

    @Override
    public final void onBack() {
        // A null listener turns each forwarding call into a no-op.
        if (this.listener != null) {
            this.listener.onBack();
        }
    }

    @Override
    public final void onDrag() {
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void onTouch() {
    }

    /**
     * The wrapped listener is told first. Then the page's billing features are reset for its web
     * view and page id, and an onhide event carrying the config version is dispatched to the page.
     */
    @Override
    public final void onHideEvent(int i) {
        if (this.listener != null) {
            this.listener.onHideEvent(i);
        }
        PageController page = this.host.controller;
        BillingFeatures.reset((WebViewRef) page.bridgeHolder.webView, page.pageId, new String[]{""});
        HashMap hashMap = new HashMap(1);
        hashMap.put("version", page.config.version);
        page.dispatchEvent("onhide", hashMap);
    }

    @Override
    public final void onStart() {
        if (this.listener != null) {
            this.listener.onStart();
        }
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onClose() {
    }

    @Override
    public final void onFinish() {
        if (this.listener != null) {
            this.listener.onFinish();
        }
        // Closes the page even when no listener is attached.
        this.host.closePage();
    }

    @Override
    public final void onStop() {
    }
}
