package unnamed;

import android.app.Activity;

/**
 * Stand-in for the loaded Google Mobile Ads interstitial (the InterstitialAd the load hands
 * over), not rebuilt: a blank ad. show() shows nothing; the full-screen callback hears that the
 * ad was shown and, at once, that it was dismissed, so the game goes on.
 */
public final class InterstitialAdImpl extends InterstitialAdBase {
    private FullScreenCallback fullScreenCallback;

    InterstitialAdImpl(String adUnitId) {
        super(adUnitId);
    }

    public final void setFullScreenContentCallback(FullScreenCallback callback) {
        this.fullScreenCallback = callback;
    }

    /**
     * Shows no ad, unlike the SDK; reports shown, then dismissed, at once.
     */
    public final void show(Activity activity) {
        FullScreenCallback callback = fullScreenCallback;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
