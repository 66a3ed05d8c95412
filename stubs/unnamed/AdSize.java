package unnamed;

/**
 * Stand-in for Google Mobile Ads' AdSize (com.google.android.gms.ads.AdSize), not rebuilt: width
 * and height in dp.
 */
public final class AdSize {
    public final int width;
    public final int height;

    /**
     * No width check, unlike the library.
     */
    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
