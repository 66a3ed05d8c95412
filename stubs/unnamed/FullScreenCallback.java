package unnamed;

/**
 * Stand-in for Google Mobile Ads' FullScreenContentCallback
 * (com.google.android.gms.ads.FullScreenContentCallback), not rebuilt. The int the code passes to
 * the constructor is its merged-class kind number; it is not used.
 */
public abstract class FullScreenCallback {
    public FullScreenCallback(int kind) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    /**
     * Unlike the SDK's, takes no AdError.
     */
    public void onAdFailedToShowFullScreenContent() {
    }
}
