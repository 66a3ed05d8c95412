/*
 * Contract for a native ad's asset set. It looks up and registers asset views by string key,
 * exposes the ad's JSON data and flags, overlay, media view and video controller, and receives
 * clicks and touches through the inherited listener interfaces.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import java.util.Map;

import org.json.JSONObject;

public interface NativeAdAssets extends View.OnClickListener, View.OnTouchListener {
    View findAssetView(String str);

    AdChoicesInfo getAdChoices();

    JSONObject getAdData();

    JSONObject getAdFlags();

    String getAdvertiserName();

    Map getAssetViews();

    Map getAssetViewsMap();

    Map getClickableAssetViews();

    FrameLayout getOverlay();

    View getMediaView();

    IObjectWrapper getVideoController();

    void registerAssetView(String str, View view);
}
