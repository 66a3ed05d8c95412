/*
 * Takes the resolved JsEngine, stores it in signals[0], builds a JSON object of asset view, ad
 * view, scroll view and lock screen signals from the native ad view holder, and calls signalName
 * on the engine with it, returning the engine's future.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignalJsonProvider implements AsyncFunction {
    public final NativeAdViewHolder context;
    /**
     * Shared array whose slot 0 is filled on each call, so code outside this step can reach the
     * engine afterwards.
     */
    public final JsEngine[] signals;
    public final String signalName;

    public SignalJsonProvider(NativeAdViewHolder viewHolder, JsEngine[] engines, String str) {
        this.context = viewHolder;
        this.signals = engines;
        this.signalName = str;
    }

    @Override // unnamed.AsyncFunction
    public final ListenableFuture buildSignals(Object obj) throws JSONException {
        this.signals[0] = (JsEngine) obj;
        Context appContext = this.context.appContext;
        Map assetViews = this.context.viewRefs.assetViews;
        // The same asset view map is passed for both map arguments.
        JSONObject assetViewSignal = SignalBuilder.buildAssetViewSignal(appContext, assetViews, assetViews, this.context.viewRefs.containerView, null);
        JSONObject adViewSignal = SignalBuilder.buildAdViewSignal(this.context.appContext, this.context.viewRefs.containerView);
        JSONObject scrollViewSignal = SignalBuilder.buildScrollViewSignal(this.context.viewRefs.containerView);
        JSONObject lockScreenSignal = SignalBuilder.buildLockScreenSignal(this.context.appContext, this.context.viewRefs.containerView);
        JSONObject json = new JSONObject();
        json.put("asset_view_signal", assetViewSignal);
        json.put("ad_view_signal", adViewSignal);
        json.put("scroll_view_signal", scrollViewSignal);
        json.put("lock_screen_signal", lockScreenSignal);

        // Only the custom rendered click signal call also gets a click_signal entry, built from
        // the holder's click source and touch point.
        if ("google.afma.nativeAds.getPublisherCustomRenderedClickSignals".equals(this.signalName)) {
            json.put("click_signal", SignalBuilder.buildClickSignal(null, this.context.appContext, this.context.clickSource, this.context.touchPoint));
        }
        return ((JsEngine) obj).invoke(this.signalName, json);
    }
}
