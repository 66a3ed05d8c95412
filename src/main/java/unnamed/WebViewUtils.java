/*
 * Static pass-throughs to WebView's lookup of its current provider package and to its client
 * getter; the client getter needs a non-null view.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebViewUtils
{
    public static PackageInfo getCurrentWebViewPackage() {
        return WebView.getCurrentWebViewPackage();
    }

    public static WebViewClient getWebViewClient(final WebView webView) {
        return webView.getWebViewClient();
    }
}
