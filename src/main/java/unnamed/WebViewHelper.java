/*
 * Static wrappers for WebView's looper lookup on an instance and for the class loader lookup on
 * the WebView class.
 */
package unnamed;

import android.os.Looper;
import android.webkit.WebView;

public final class WebViewHelper {
    public static Looper getLooper(WebView webView) {
        return webView.getWebViewLooper();
    }

    public static ClassLoader getClassLoader() {
        return WebView.getWebViewClassLoader();
    }
}
