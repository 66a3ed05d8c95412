/*
 * Callback for one pending request: ad, callback and adUnitId are set from outside, then one of
 * the two overrides acts on them. Each override acts only when ad and callback are both non-null,
 * then clears all three fields. A repeat or late notification after either one is therefore
 * ignored.
 */
package unnamed;

public final class InterstitialLoadCallback extends AdLoadCallbackStub {
    public LoadedInterstitial ad;
    public TaskContext callback;
    public String adUnitId;

    @Override
    public final void onLoadFailed(ParcelableValue info) {
        TaskContext cb = callback;
        if (ad != null && cb != null) {
            String errorStr = info.getError().toString();
            String unitId = adUnitId;
            int capacity = errorStr.length();
            int capacity2 = String.valueOf(unitId).length();
            // 57 is the length of the two literal pieces (43 plus 14); a null adUnitId appends as
            // "null", matching the four characters String.valueOf counts.
            StringBuilder sb = new StringBuilder(capacity + 57 + capacity2);
            sb.append("Failed to load interstitial ad with error: ");
            sb.append(errorStr);
            sb.append(" for ad unit: ");
            sb.append(unitId);
            String message = sb.toString();
            AdsLog.warn(message);
            TimingReporter reporter = (TimingReporter) cb.failureListener;
            reporter.report(info);
            ad = null;
            callback = null;
            adUnitId = null;
        }
    }

    @Override
    public final void onLoaded() {
        TaskContext cb = callback;
        LoadedInterstitial item = ad;
        if (item != null && cb != null) {
            ((AdLoadListener) cb.loadListener).show(item);
            ad = null;
            callback = null;
            adUnitId = null;
        }
    }
}
