package unnamed;

import com.badlogic.gdx.utils.Array;

/**
 * What the platform offers the game: ads, remote config values, analytics and a few links.
 * Every screen receives it; AndroidLauncher implements it.
 */
public interface AdsController {
    void loadBannerAd();

    void showBannerAd();

    void hideBannerAd();

    void loadInterstitialAd();

    void showInterstitialAd(Runnable then);

    void preCacheInterstitialAd();

    boolean isInterstitialLoaded();

    Array<String> getObsoleteVersions();

    String getNewVersionCode();

    void fetchRemoteConfig();

    void logEvent(String eventName);

    String getWhatsappNumber();

    void openWhatsapp();

    boolean isNetworkAvailable();
}
