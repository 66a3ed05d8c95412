package unnamed;

/**
 * Stand-in for Google Mobile Ads' AdListener (com.google.android.gms.ads.AdListener), not rebuilt:
 * the callbacks the code overrides, each doing nothing unless overridden (a(), e0() and g() are
 * the library's other ad events under their short names).
 */
public abstract class AdListener {
    public void a() {
    }

    public void onAdFailedToLoad(AdLoadError loadAdError) {
    }

    public void onAdLoaded() {
    }

    public void e0() {
    }

    public void g() {
    }
}
