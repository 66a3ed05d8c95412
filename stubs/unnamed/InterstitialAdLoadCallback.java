package unnamed;

/**
 * Stand-in for Google Mobile Ads' InterstitialAdLoadCallback
 * (com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback), not rebuilt. The int the
 * code passes to the constructor is its merged-class kind number; it is not used.
 */
public abstract class InterstitialAdLoadCallback {
    /**
     * The int is ignored; the SDK constructor takes none.
     */
    public InterstitialAdLoadCallback(int kind) {
    }

    public void onAdLoaded(Object interstitialAd) {
    }

    public void onAdFailedToLoad(AdLoadError loadAdError) {
    }
}
