package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Mobile Ads' interstitial ad (com.google.android.gms.ads.interstitial
 * .InterstitialAd), not rebuilt: no ad is fetched. A load gives a blank ad: the callback hears
 * onAdLoaded on the main thread.
 */
public abstract class InterstitialAdBase {
    public final String adUnitId;

    InterstitialAdBase(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdLoadListener request, InterstitialAdLoadCallback callback) {
        // Always succeeds; the SDK may report onAdFailedToLoad.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAdImpl(adUnitId)));
    }
}
