/*
 * Handles a video message given as a parameter map. For the action "src", it completes the
 * delegate's future with a Bundle that holds the src value under "mediaUrl".
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;

public final class VideoSrcGmsgHandler implements MessageHandler {
    public final AssetLoaderContext delegate;

    public VideoSrcGmsgHandler(AssetLoaderContext assetLoaderContext) {
        this.delegate = assetLoaderContext;
    }

    public final void handleMessage(Object obj, Map map) {
        String str = (String) map.get("action");
        // A missing action or a missing src only logs a warning and leaves the future unset; any
        // action other than "src" is ignored.
        if (str == null) {
            int i = Logger2.MAX_CHUNK;
            AdsLog.warn("Action missing from video GMSG.");
        } else if (str.equals("src")) {
            String str2 = (String) map.get("src");
            if (str2 == null) {
                int i = Logger2.MAX_CHUNK;
                AdsLog.warn("src missing from video GMSG.");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("mediaUrl", str2);
            ((SettableListenableFuture) this.delegate.future).set(bundle);
        }
    }
}
