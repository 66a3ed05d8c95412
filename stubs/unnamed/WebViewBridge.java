package unnamed;

import android.webkit.WebView;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: VolumeUpdateRunnable), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class WebViewBridge {
    public static INSTANCE INSTANCE;
    public static class INSTANCE {
        public void callMethod(WebView a0, String a1, Object[] a2) {
            throw new UnsupportedOperationException();
        }
    }
}
