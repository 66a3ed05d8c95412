package unnamed;

import com.badlogic.gdx.utils.Array;

/**
 * What the platform offers the game: ads, remote config values, analytics and a few links.
 * Every screen receives it; AndroidLauncher implements it.
 */
public interface AdsController {
    void loadBannerAd();

    void showBanner();

    void hideBanner();

    void preload();

    /**
     * Callers pass what comes next as then instead of continuing after the call.
     */
    void showInterstitial(Runnable then);

    void preCacheInterstitialAd();

    boolean isInterstitialLoaded();

    Array<String> getObsoleteVersions();

    String getSavedVersion();

    void fetchRemoteConfig();

    void logEvent(String eventName);

    String getMessage();

    void openWhatsapp();

    boolean isOnline();
}
