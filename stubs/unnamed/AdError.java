package unnamed;

/**
 * Stand-in for Google Mobile Ads' AdError (com.google.android.gms.ads.AdError), not rebuilt: code,
 * message and the cause.
 */
public class AdError {
    public final int code;
    public final String message;
    public final AdError cause;

    /**
     * No domain field, unlike the library.
     */
    public AdError(int code, String message, AdError cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }
}
