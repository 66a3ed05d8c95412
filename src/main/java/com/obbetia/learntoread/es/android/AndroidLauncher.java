/*
 * Runs the libGDX game inside an Android activity and gives it platform services: banner and
 * interstitial ads, remote configuration, analytics, version info, toasts and outside links.
 * onCreate builds the premium checker, Firebase services with remote-config defaults, the
 * GameCore, and a RelativeLayout that holds the game view with a banner AdView on top. The game
 * calls back through the bridge methods. Ad work is posted to the UI thread, and results such as a
 * reward, a closed interstitial or a pending action flow back into the game. Remote-config values
 * are fetched by fetchRemoteConfig, then copied into fields and pushed into the game by
 * loadRemoteConfigData. interstitialAd doubles as the "loaded" flag, and pendingRewardAction holds
 * what runs once an interstitial closes or when none is ready.
 */
package com.obbetia.learntoread.es.android;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import remoteconfig.FirebaseRemoteConfigSettings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.utils.b_2;
import com.badlogic.gdx.utils.d_2;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import core.AdsBridge;
import core.EventTracker;
import core.GameCore;
import core.PlatformBridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tasks.OnCompleteListener;
import tasks.Task;

import ads.AdRequest;
import ads.AdSize;
import ads.AdView;
import ads.FullScreenContentCallback;
import ads.LoadAdError;
import ads.OnUserEarnedRewardListener;
import ads.RequestConfiguration;
import ads.AdError;
import ads.AdListener;

import billing.PremiumChecker;
import interstitial.InterstitialAd;
import interstitial.InterstitialAdLoadCallback;
import rewarded.RewardItem;
import rewarded.RewardedAd;

/**
 * onCreate passes this one object to GameCore as both of its first two arguments, so the game
 * reaches ads and platform services through the same activity.
 */
public class AndroidLauncher extends AndroidApplication implements PlatformBridge, AdsBridge {
    /**
     * Log tag shared by most log calls in this class.
     */
    private static final String IAB = "IAB";

    private GameCore game;
    AdView bannerAd;
    InterstitialAd interstitialAd;
    private RewardedAd rewardedAd;
    private String deviceId;

    private Bundle analyticsBundle;
    private static FirebaseAnalytics analytics;
    private FirebaseCrashlytics crashlytics;
    private FirebaseRemoteConfig remoteConfig;

    private int openAdsDelayCount = 0;
    private int lockThresholdValue = 0;
    private boolean configLoaded = false;

    // Remote Config
    private String games = "";
    private String newVersionCode = "";
    private String bannerAdsOff = "";
    private String whatsappNumber = "";
    private String lastObsoleteValue = "";
    private int promoCount = 0;
    private int premiumDelayCount = 0;
    /**
     * A single instance reused by getPurchaseList, which clears and refills it on each call.
     */
    private b_2 purchaseList = new b_2();
    private String defaultKeyA = "TSTR";
    private String defaultKeyB = "TSTR";
    private String[] allDataEntries; // Get Datas
    private String[] lastDataEntry;

    /**
     * Holds key/value pairs parsed from "all_datas"; the default
     * "obsolete=false#...#interstitialAdDelay=25#" yields entries such as interstitialAdDelay
     * mapped to "25".
     */
    private final HashMap remoteConfigData = new HashMap(); // Datas
    private RelativeLayout adLayout;
    private RelativeLayout.LayoutParams adLayoutParams;

    private EventTracker eventTracker;
    private PremiumChecker premiumChecker;
    private PackageInfo packageInfo;

    /**
     * Starts true so the banner stays blocked until remote config delivers a value for
     * blockBannerAd.
     */
    private boolean blockBannerAd = true;
    /**
     * Set only by the banner's load callback; showBannerAd2 keeps the banner hidden while it is
     * false.
     */
    private boolean bannerAdLoaded = false;

    public List publicKeyParts = new ArrayList();

    /**
     * Posts the stored action to the libGDX thread with Gdx.app.postRunnable, so game code runs
     * there rather than on the UI thread. The field is not cleared here; it is replaced by
     * showInterstitialAd or reset by loadInterstitialAd.
     */
    public void runPendingAction() {
        if (pendingRewardAction != null) {
            Gdx.app.postRunnable(pendingRewardAction);
        }
    }

    /**
     * Action to run after an interstitial is dismissed, or at once when no interstitial is ready;
     * set by showInterstitialAd and reset to null before each new interstitial load.
     */
    private Runnable pendingRewardAction;

    /**
     * Called from both the success and the failure branch of fetchRemoteConfig, so it applies
     * whatever values the config object holds at that moment, then pushes them into fields and the
     * game.
     */
    private void loadRemoteConfigData(String flag) {
        // Load all Data
        if (!remoteConfig.o("all_datas").equalsIgnoreCase("") && remoteConfig.o("all_datas") != null) {
            allDataEntries = remoteConfig.o("all_datas").split("#");
            // Cleared first so keys missing from the new "all_datas" value do not linger from an
            // earlier load.
            remoteConfigData.clear();
            for (int i = 0; i < allDataEntries.length; i++) {
                // Each "#"-separated entry is split on "="; "interstitialAdDelay=25" gives key
                // interstitialAdDelay and value "25".
                lastDataEntry = allDataEntries[i].split("=");
                remoteConfigData.put(lastDataEntry[0], lastDataEntry[1]);
            }
        }

        // Get all updated values from Remote Config
        if (!remoteConfig.o("new_version_code").equalsIgnoreCase("") && remoteConfig.o("new_version_code") != null)
            newVersionCode = remoteConfig.o("new_version_code");
        // As with new_version_code above, a key that holds an empty string leaves the field at its
        // earlier value rather than blanking it.
        if (!remoteConfig.o("games").equalsIgnoreCase("") && remoteConfig.o("games") != null)
            games = remoteConfig.o("games");
        if (!remoteConfig.o("whatsapp_no").equalsIgnoreCase("") && remoteConfig.o("whatsapp_no") != null)
            whatsappNumber = remoteConfig.o("whatsapp_no");
        if (!remoteConfig.o("banner_ads_off").equalsIgnoreCase("") && remoteConfig.o("banner_ads_off") != null)
            bannerAdsOff = remoteConfig.o("banner_ads_off");
        if (!remoteConfig.o("banner_ads_off").equalsIgnoreCase("") && remoteConfig.o("banner_ads_off") != null)
            bannerAdsOff = remoteConfig.o("banner_ads_off");

        // Pass the values to the game
        if (!remoteConfig.o("promoPremium").equalsIgnoreCase("") && remoteConfig.o("promoPremium") != null)
            game.setPromoPremium(remoteConfig.o("promoPremium"));
        // Integer.parseInt is not guarded here, so a non-numeric mainLessonsDelay throws out of
        // the completion listener before the later settings are applied.
        if (!remoteConfig.o("mainLessonsDelay").equalsIgnoreCase("") && remoteConfig.o("mainLessonsDelay") != null)
            game.setMainLessonsDelay(Integer.parseInt(remoteConfig.o("mainLessonsDelay")));

        game.setShowMidInterstitialAdTwo(remoteConfig.j("showMidInterstitialAdTwo"));
        // Banner blocking follows this remote value, read on every load of the config;
        // loadBannerAd2 and showBannerAd2 both check it.
        blockBannerAd = remoteConfig.j("blockBannerAd");

        game.setDelayBetweenInterstitial(remoteConfig.m("delayBetweenInterstitial"));

        // Mark the app obsolete if its version code is listed
        String[] lastObsolete = remoteConfig.o("obsolete").split("%");
        // The "obsolete" value is a "%"-separated list of version codes; with "41%42" and an
        // installed versionCode of 42, the second entry matches, the game is marked obsolete and
        // the loop stops.
        for (int i = 0; i < lastObsolete.length; i++) {
            try {
                if (Integer.parseInt(lastObsolete[i]) == getVersionCode()) {
                    game.setObsolete(true);
                    break;
                }
            } catch (Exception e) {
                // Entries that are not integers, such as an empty one, are logged and skipped so
                // the rest of the list is still checked.
                Log.e(IAB, "ProcessData > Integer.parseInt(obsoleteVersion[i]");
            }
        }

        // Lock threshold from remote config
        int lockThreshold = (int) remoteConfig.m("lockThreshold");
        // A negative value leaves the game's current lock threshold unchanged; zero and above are
        // passed on.
        if (lockThreshold >= 0) {
            game.setLockThreshold(lockThreshold);
        }

        // Set Whatsapp Number
        if (!remoteConfig.o("whatsapp_no").isEmpty()) {
            // Only a non-empty number is handed to the game; the field copy was already updated
            // above.
            game.setWhatsappNumber(remoteConfig.o("whatsapp_no"));
        }
    }

    /**
     * Appends eight encoded strings in a fixed order to publicKeyParts, which onCreate then hands
     * to PremiumChecker; a second call would append them all again.
     */
    @SuppressWarnings("unchecked")
    private void addPublicKeyParts() {
        // Encoded key parts handed to the premium checker
        publicKeyParts.add("TUlJQklqQU5CZ2txaGtpRzl3MEJBUUVGQUFPQ0FROEFNSUlCQ2dLQ0FRRUEzVm1UMmJUcXBtQTdRd2NIZm1GVXpCY1Y5SDAvanBFR1VZMnBkYi90RnB3dXVBOVNRVjhvcEVVb1NLaXdXekhvanVYZmJNNFAr");
        publicKeyParts.add("b09oQ1RPVnp1SS81aUhxc01LMTNkZnlQYlhPT1N1QnV6MjR5a1FUWFlHdC9FNnI3TXBIRjRXTys=");
        publicKeyParts.add("SmtvUUt6eE5oZkN6NXo0RjUr");
        publicKeyParts.add("dzBKSTUr");
        publicKeyParts.add("L2w4TTRpTnUya095WXBoZUR2SjhTWnhJQ0p6dkxUNTdkNHdqWWx2amxRNERHb3hKcEliNGZaMlQzd2hGdHUySSs=");
        publicKeyParts.add("cEYybzE0R241MjFMS2pBeGxlSXRDMko0Y3IxMTRDUGJITXp4T004bW43Q1JwYS95QW1NVWt3TVlaMEJyWHlrRHVxa0RkSCs=");
        publicKeyParts.add("RUVHR2Q4Q1NjaU4vdVFsUkJrUndWejVFNmhFNUg0Q09DckhxeHdteEZwTWhCKw==");
        publicKeyParts.add("NkJCSWxaUUlEQVFBQg==");
    }

    /**
     * Both ad unit ids in this class go through this helper before they are used.
     */
    private String decodeString(String stringB64) {
        return d_2.c(stringB64);
    }

    /**
     * Must run after onCreate has built adLayout and adLayoutParams, since it adds the banner to
     * that layout and makes the layout the content view. The banner starts invisible and is only
     * revealed by showBannerAd2 after a load.
     */
    public void setupBannerAd() {
        MobileAds.initialize(this, initializationStatus -> {
        });
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .b(1)
                .a());

        bannerAd = new AdView(this);
        // Kept hidden until a load succeeds and the premium and remote-config checks pass.
        bannerAd.setVisibility(View.INVISIBLE);
        bannerAd.setBackgroundColor(Color.BLACK);
        bannerAd.setAdUnitId(decodeString("Y2EtYXBwLXB1Yi03Nzk1OTU1NjY0NDI4NzkyLzgwNzIzOTE5NDc="));
        adLayout.addView(bannerAd, adLayoutParams);
        // Sets the layout holding both the game view and the banner as the activity's content.
        setContentView(adLayout);

        // Advanced Banner Ad
        AdSize adSize = new AdSize(300, 50);
        // Banner size must be set before loadBannerAd2 calls loadAd.
        bannerAd.setAdSize(adSize);
    }

    @Override
    public boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // False when there is no active network, as well as when one exists but is not connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void showRewardedVideo(String menuName) {
        // Shown on the UI thread. A reward sends REWARD_EARNED_EVENT to whichever screen is
        // current when the reward arrives.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rewardedAd != null) {
                    rewardedAd.show(AndroidLauncher.this, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            // Handle the reward.
                            rewardItem.a();
                            Log.e(IAB, "menuName or className: " + menuName);
                            Log.e(IAB, "mygdxgame.getScreenManager().getCurrentScreen(): " + game.getScreenManager().getCurrentScreen().getClass().getSimpleName());
                            Gdx.app.error(IAB, "onUserEarnedReward");
                            game.getScreenManager().getCurrentScreen().handleEvent(GameCore.REWARD_EARNED_EVENT);
                        }
                    });
                } else {
                    Log.i(IAB, "showRewardedVideoAds() > mRewardedAd == null");
                    // With no ad available, the toast tells offline users that the Internet is
                    // unavailable and everyone else that ads are unavailable.
                    if (!isNetworkConnected()) {
                        showToast("La conexión a Internet no está disponible");
                    } else {
                        showToast("Los anuncios no están disponibles");
                    }
                }
            }
        });
    }

    @Override
    public PremiumChecker getPremiumChecker() {
        return premiumChecker;
    }

    @Override
    public void loadBannerAd2() {
        Log.e(IAB, "loadBannerAd() > blockBannerAd_RC: " + blockBannerAd);

        // Premium users and a remote-config block both stop the load before anything is posted to
        // the UI thread.
        if (premiumChecker.isPremium(game.getPremiumInfo())) {
            Log.e(IAB, "Cancelling Loading BANNER Ad because it's PREMIUM Version");
            return;
        }

        if (blockBannerAd) {
            Log.d(IAB, "Cancel loadBannerAd (1st Check): reason; blockBannerAd_RC: " + blockBannerAd);
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked again on the UI thread because a config fetch finishing between posting
                // and running can change blockBannerAd.
                if (!blockBannerAd) {
                    AdRequest adRequest = new AdRequest.Builder().g();
                    Log.e(IAB, "loadBannerAd: in progress : blockBannerAd_RC: " + blockBannerAd);
                    bannerAd.loadAd(adRequest); // bannerAdView
                    bannerAd.setAdListener(new AdListener() {
                        @Override
                        public void d() {
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.e(IAB, "loadBannerAd() > onAdFailedToLoad: " + loadAdError.d());
                            Log.e(IAB, "loadBannerAd() > getResponseId: " + loadAdError.g().c());
                            Log.e(IAB, "loadBannerAd() > getCause().getCode(): " + loadAdError.a().b());
                        }

                        @Override
                        public void h() {
                            // The flag is set before showBannerAd2 runs because that method keeps
                            // the banner hidden while it is false; showBannerAd2 also repeats the
                            // premium and block checks.
                            bannerAdLoaded = true;
                            showBannerAd2();
                            Log.e(IAB, "loadBannerAd() > onAdLoaded");
                        }

                        @Override
                        public void o() {
                        }

                        @Override
                        public void I0() {
                        }
                    });
                } else {
                    Log.d(IAB, "Cancel loadBannerAd (2nd Check): reason; blockBannerAd_RC: " + blockBannerAd);
                }
            }
        });
    }

    @Override
    public String getVersionName() {
        // Reads versionName from the package info of this app's own package.
        PackageInfo info = null;
        try {
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }

        return info.versionName;
    }

    @Override
    public void showBannerAd2() {
        Log.e(IAB, "showBannerAd() -----------> blockBannerAd_RC: " + blockBannerAd);
        // Checks run in order: premium, remote-config block, not yet loaded; each hides the banner
        // and returns, and only when all three pass is it made visible. Every visibility change is
        // posted to the UI thread so game-thread callers can use this method.
        if (premiumChecker.isPremium(game.getPremiumInfo())) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e(IAB, "showBannerAd() > BLOCK by because premium");
                    bannerAd.setVisibility(View.INVISIBLE);
                }
            });
            return;
        }

        if (blockBannerAd) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e(IAB, "showBannerAd() > BLOCK by Remote Config parameter: blockBannerAd_RC: " + blockBannerAd);
                    bannerAd.setVisibility(View.INVISIBLE);
                }
            });
            return;
        }

        if (!bannerAdLoaded) {
            Log.e(IAB, "!bannerAdLoaded (false) ");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e(IAB, "showBannerAd() > BLOCK by Remote Config parameter: blockBannerAd");
                    bannerAd.setVisibility(View.INVISIBLE);
                }
            });
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e(IAB, "showBannerAd() > VISIBLE");
                bannerAd.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void hideBannerAd() {
        // Visibility is read on the caller's thread; when the banner is already invisible, nothing
        // is posted.
        if (bannerAd.getVisibility() == View.INVISIBLE) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerAd.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void loadInterstitialAd() {
        Log.e(IAB, "loadInterstitialAd");
        // Guards in order: premium, app opened fewer than 3 times, interstitial delay not yet
        // passed, ad already loaded. An opened count of "2" returns here and "3" goes on; a
        // non-numeric count makes parseInt throw.
        if (premiumChecker.isPremium(game.getPremiumInfo())) {
            Log.e(IAB, "Cancelling Loading Interstitial Ad because it's PREMIUM Version");
            return;
        }

        if (Integer.parseInt(game.getSettings().getAppOpened()) < 3) {
            Log.e(IAB, "loadInterstitialAd > cancel > mygdxgame.getSettings().getAPPOPENED()) < 3: " + game.getSettings().getAppOpened());
            return;
        }

        // check if delay has passed
        if (!game.isInterstitialDelayPassed()) {
            Log.e(IAB, "loadInterstitialAd .isInterstitialDelayPassed? NOT YET.. return");
            return;
        }
        if (interstitialAd != null) {
            Log.e(IAB, "AndroidLauncher.this.interstitialAd != null RETURN");
            return;
        }
        // Reset before each load, so a dismissal only runs an action supplied by a later
        // showInterstitialAd call.
        pendingRewardAction = null;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdRequest adRequest = new AdRequest.Builder().g();
                Log.e(IAB, "<<----InterstitialAd trying to load ---->>");
                InterstitialAd.load(AndroidLauncher.this, decodeString("Y2EtYXBwLXB1Yi03Nzk1OTU1NjY0NDI4NzkyLzQyMTMwMzc5ODk="), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e(IAB, loadAdError.d());
                        // Left null on failure so the next loadInterstitialAd or
                        // preCacheInterstitialAd call can try again.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd mInterstitialAd) {
                        interstitialAd = mInterstitialAd;
                        Log.e(IAB, "<<----InterstitialAd onAdLoaded---->> YES LOADED!");
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void b() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                interstitialAd = null;

                                // The reference is cleared first so isInterstitialLoaded reports
                                // false. Then the pending action is posted to the game thread, the
                                // game is told the ad closed, and gameplay resumes.
                                runPendingAction();
                                game.onInterstitialClosed();
                                game.resumeGameplay();
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                interstitialAd = null;
                                // Only the reference is cleared on a failed show; the pending
                                // action and the game callbacks are not run from here.
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void e() {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public void showInterstitialAd(final Runnable callback) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null callback keeps whatever action was stored before.
                if (callback != null) pendingRewardAction = callback;
                if (interstitialAd != null) {
                    interstitialAd.show(AndroidLauncher.this);
                } else {
                    runPendingAction();
                }
            }
        });
    }

    @Override
    public b_2 getPurchaseList() {
        // Callers share this instance, so a list returned earlier changes with each call.
        purchaseList.clear();

        // The pieces from splitting lastObsoleteValue on "%" are handed to the list.
        if (lastObsoleteValue != null)
            purchaseList.m(lastObsoleteValue.split("%"));
        return purchaseList;
    }

    @Override
    public void showPendingInterstitial() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Leaves pendingRewardAction as it is, so the last stored action runs on
                // dismissal; nothing happens when no ad is loaded.
                if (interstitialAd != null) interstitialAd.show(AndroidLauncher.this);
            }
        });
    }

    @Override
    public String getNewVersionCode() {
        // Callers get "" instead of null.
        if (newVersionCode == null) newVersionCode = "";
        return newVersionCode;
    }

    @Override
    public void fetchRemoteConfig() {
        if (remoteConfig == null) return;
        // Nothing is fetched before onCreate has set remoteConfig, or once the game reports config
        // as loaded.
        if (game.isConfigLoaded()) return;
        remoteConfig.i().addOnCompleteListener(this, new OnCompleteListener() {
            @Override
            public void onComplete(Task configTask) {
                // Only success marks config as loaded, so after a failure a later call fetches
                // again; both branches still apply values.
                if (configTask.o()) {
                    boolean updated = (Boolean) configTask.l();
                    loadRemoteConfigData("SUCCESS");
                    game.setConfigLoaded(true);
                } else {
                    loadRemoteConfigData("FAILED");
                }
            }
        });
    }

    @Override
    public String getWhatsappNumber() {
        // Callers get "" instead of null.
        if (whatsappNumber == null) whatsappNumber = "";
        return whatsappNumber;
    }

    @Override
    public void showToast(final String message) {
        // Posted through the handler so callers on the game thread can raise a toast.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AndroidLauncher.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();

        // Must run before the PremiumChecker is built, because the checker receives this list.
        addPublicKeyParts();
        premiumChecker = new PremiumChecker(publicKeyParts, "USD");
        analytics = FirebaseAnalytics.getInstance(this);
        analytics.setAnalyticsCollectionEnabled(true);

        analyticsBundle = new Bundle();
        crashlytics = FirebaseCrashlytics.a();
        // Defaults for every key loadRemoteConfigData reads by string, each set to an empty string
        // except all_datas.
        HashMap<String, Object> remoteConfigDefaults = new HashMap<>();
        remoteConfigDefaults.put("new_version_code", "");
        remoteConfigDefaults.put("games", "");
        remoteConfigDefaults.put("whatsapp_no", "");
        remoteConfigDefaults.put("banner_ads_off", "");
        remoteConfigDefaults.put("obsolete", "");
        // The trailing "#" adds no empty entry, because String.split drops trailing empty strings,
        // so loadRemoteConfigData sees six key=value pairs.
        remoteConfigDefaults.put("all_datas", "obsolete=false#getTurnOnAdDelay=10-14-16-18-20#promo=false#bannerAdOnMenus=false#bannerAdOnLessons=false#interstitialAdDelay=25#");

        remoteConfig = FirebaseRemoteConfig.k();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .d(3600L)
                .c();

        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.y(remoteConfigDefaults);
        // The game must exist before initializeForView and before any bridge method that reads
        // game settings.
        game = new GameCore(this, this, 1);
        View gameView = initializeForView(game, config);
        // deviceId keeps this fixed string unless the game asks to use the device's ANDROID_ID.
        deviceId = "123456789";

        if (game.useAndroidId())
            deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        adLayout = new RelativeLayout(this);
        // A size of -1 is MATCH_PARENT, so the game view fills the layout; it is added first, so
        // the banner added later draws above it.
        adLayout.addView(gameView, -1, -1);

        // The banner wraps its content and is pinned to the top, centered in the layout.
        adLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        adLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Runs only after adLayout and adLayoutParams exist, and sets the content view itself.
        setupBannerAd();
        // Created last because it needs both premiumChecker and game; sendEvent, setAdsEnabled and
        // onDestroy all depend on it.
        eventTracker = new EventTracker(this, premiumChecker, game);
    }


    @Override
    public void onDestroy() {
        // Released before the superclass tears down the activity.
        eventTracker.release();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public String getGamesList() {
        // Callers get "" instead of null.
        if (games == null) games = "";
        return games;
    }

    @Override
    public void sendEvent(String eventName) {
        eventTracker.track(eventName);
    }

    @Override
    public int getVersionCode() {
        // Each call queries the package manager again and stores the result in the packageInfo
        // field.
        packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }

        return packageInfo.versionCode;
    }

    @Override
    public void openFacebook(String facebookUrl, String facebookProfileUrl) {
        // Logs a "facebook" analytics event first. If the Facebook app's package is installed,
        // facebookUrl is opened; otherwise facebookProfileUrl is opened with ACTION_VIEW.
        logEvent("facebook");
        Intent facebookIntent;
        try {
            getPackageManager().getPackageInfo("com.facebook.katana", 0);
            facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl));
        } catch (PackageManager.NameNotFoundException e) {
            facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookProfileUrl));
        }
        startActivity(facebookIntent);
    }

    @Override
    public void setAdsEnabled(boolean isBanner, boolean isInterstitial) {
        // Each flag is forwarded with false as the first argument.
        eventTracker.setBannerEnabled(false, isBanner);
        eventTracker.setInterstitialEnabled(false, isInterstitial);
    }

    @Override
    public void logEvent(String name) {
        // One bundle is reused: it is cleared on every call and carries VALUE=1 for each logged
        // event.
        analyticsBundle.clear();
        analyticsBundle.putInt(FirebaseAnalytics.Param.VALUE, 1);
        analytics.logEvent(name, analyticsBundle);
    }

    @Override
    public boolean isInterstitialLoaded() {
        // Non-null means an interstitial is loaded and has not yet been dismissed or failed to
        // show.
        return interstitialAd != null;
    }


    @Override
    public void preCacheInterstitialAd() {
        Log.v(IAB, "----->> preCacheInterstitialAd <<-----");
        // Hops to the UI thread and only starts loadInterstitialAd when none is held; that method
        // still applies its premium, open-count and delay guards and posts its own UI-thread work.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (interstitialAd == null) {
                    Log.v(IAB, "trying preCacheInterstitialAd YES");
                    loadInterstitialAd();
                } else {
                    Log.v(IAB, "preCacheInterstitialAd cancelled beacuse interstitial not null (loaded)");
                }
                // FYI: Delay is handling inside the loadInterstitialAd() itself
            }
        });
    }
}
