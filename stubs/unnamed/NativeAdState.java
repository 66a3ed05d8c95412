package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: TaskRunnable10 case 13 (the native ad state an AdCleanupTask tears down)), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class NativeAdState {
    public WebViewHost mainWebView;
    public WebViewHost videoWebView;
    public WebViewHost overlayWebView;
    public java.util.concurrent.Future loadFuture;
    public SettableListenableFuture resultFuture;
    public Object currentAd;
    public final java.util.List<Object> images = new java.util.ArrayList<>();
    public final java.util.Map<String, Object> customAssets = new java.util.HashMap<>();
    public String headline;
    public String body;
    public String callToAction;
    public String advertiser;
    public Object icon;
    public String store;
    public String price;
    public Double starRating;
    public Object mediaContent;
    public android.os.Bundle extras;
    public Object adChoicesContent;
}
