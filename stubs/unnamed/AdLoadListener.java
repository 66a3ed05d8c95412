package unnamed;

/**
 * Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads.AdRequest, with its
 * Builder), not rebuilt: a plain request with no targeting.
 */
public final class AdLoadListener {
    /**
     * Builder ignored; the library reads its targeting.
     */
    public AdLoadListener(Builder builder) {
    }

    public static final class Builder {
    }
}
