package unnamed;

/**
 * Stand-in for Google Mobile Ads' LoadAdError (com.google.android.gms.ads.LoadAdError), not
 * rebuilt: an AdError with the response info of the failed load.
 */
public final class AdLoadError extends AdError {
    public final AdDelegate responseInfo;

    public AdLoadError(int code, String message, AdError cause, AdDelegate responseInfo) {
        super(code, message, cause);
        this.responseInfo = responseInfo;
    }
}
