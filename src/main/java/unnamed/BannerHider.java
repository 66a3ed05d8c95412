package unnamed;

/**
 * Ends PremiumBanner.showWithColor: once the label has slid back out, the banner is hidden
 * (scale 0, as it starts).
 */
public final class BannerHider implements Runnable {
    public final PremiumBanner banner;

    public BannerHider(PremiumBanner banner) {
        this.banner = banner;
    }

    @Override
    public final void run() {
        // Scale 0 leaves the banner on the stage but draws it at no size.
        banner.setScale(0);
    }
}
