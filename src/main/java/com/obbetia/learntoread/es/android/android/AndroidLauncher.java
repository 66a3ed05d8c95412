/*
 * Hosts the libGDX game as the Android activity and connects it to Firebase analytics, Remote
 * Config, mobile ads and Play billing. onCreate must run first, because it creates skuConfig,
 * settings, remoteConfig, bannerAdView and billingManager, which every other method reads. The
 * game calls back through the AdsController and BillingInterface methods. fetchRemoteConfig
 * fetches and activates config, and processRemoteData then copies the values into settings and
 * launcher fields that the ad methods check. Interstitial state is shared through interstitialAd
 * and pendingAction: preload fills the ad, showInterstitial shows it or falls through to
 * interstitialAdClosed, and that method either posts the pending action to the game thread or
 * loads another ad.
 */
package com.obbetia.learntoread.es.android.android;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdDelegate;
import unnamed.AdInitListener;
import unnamed.AdListener;
import unnamed.AdLoadError;
import unnamed.AdLoadListener;
import unnamed.AdSize;
import unnamed.AlignHelper;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.Gdx;
import unnamed.ActivateListener;
import unnamed.AdsController;
import unnamed.BannerAdView;
import unnamed.BillingInterface;
import unnamed.BillingManager;
import unnamed.Checks;
import unnamed.Codec;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.surfaceview.FillResolutionStrategy;
import unnamed.ConsentSettings;
import unnamed.Crashlytics;
import unnamed.DirectExecutor;
import unnamed.FetchCallable;
import unnamed.FirebaseApp;
import unnamed.ImmutableLists;
import unnamed.InterstitialAdBase;
import unnamed.InterstitialAdImpl;
import unnamed.InterstitialAdLoadCallback;
import unnamed.LauncherTask;
import unnamed.LogEventTask;
import unnamed.Logger;
import unnamed.MainScreen;
import unnamed.MemoryBlockTypeAdapter;
import com.badlogic.gdx.utils.Array;
import unnamed.OnCompleteListener;
import unnamed.ProductCatalog;
import unnamed.ProductParams;
import unnamed.ProductParamsList;
import unnamed.RemoteConfig;
import unnamed.RemoteConfigProvider;
import unnamed.RemoteConfigSettings;
import unnamed.ResponseInfoStub;
import unnamed.SetConsentTask;
import unnamed.SetSettingsCallable;
import unnamed.SyncHolder;
import unnamed.Task;
import unnamed.TaskExecutor;
import unnamed.TaskHelper;
import unnamed.TaskRunner4;

public class AndroidLauncher extends AndroidApplication implements AdsController, BillingInterface {

    /**
     * Filled from the "new_version_code" remote parameter in processRemoteData and returned by
     * getSavedVersion, which turns null into an empty string.
     */
    public String newVersionCode = "";

    /**
     * Copied from the "whatsapp_no" remote parameter and returned by getMessage; openWhatsapp
     * reads settings.whatsappNumber instead of this field.
     */
    public String whatsappNo = "";

    /**
     * Created hidden in onCreate; it becomes visible only through showBanner, after a load
     * succeeds and neither the premium check nor blockBannerAd stops it.
     */
    public BannerAdView bannerAdView;
    /**
     * Set by the load callback in preload and cleared when a load fails; a non-null value makes
     * preload return early and is what isInterstitialLoaded reports.
     */
    public InterstitialAdImpl interstitialAd;
    /**
     * Root layout: the game view fills it first, and the banner is added after so it draws on top.
     */
    public RelativeLayout adContainer;
    public RelativeLayout.LayoutParams adLayoutParams;
    /**
     * Static so every instance shares one analytics handle; logEvent and logBillingResponse both
     * enqueue work on its executor.
     */
    public static FirebaseAnalytics analytics;
    /**
     * Percent-separated list that getObsoleteVersions splits; split on an empty string gives one
     * empty element.
     */
    public final String obsoleteVersionsRaw = "";
    /**
     * Reused array, cleared and refilled on each getObsoleteVersions call, so callers get the same
     * object back each time.
     */
    public final Array<String> obsoleteVersions = new Array<>();
    public RemoteConfig remoteConfig;
    /**
     * Key/value pairs parsed from the "all_datas" parameter; rebuilt from scratch whenever that
     * parameter is non-empty.
     */
    public final HashMap<String, String> configMap = new HashMap<>();
    /**
     * Raw "#"-separated segments of "all_datas" from the last parse, kept alongside configMap.
     */
    public String[] configParts;

    /**
     * Created last in onCreate with the same catalog and settings objects; onDestroy closes its
     * client.
     */
    public BillingManager billingManager;
    /**
     * Ownership flags and price titles; isPremium on this object gates every banner and
     * interstitial load or show.
     */
    public ProductCatalog skuConfig;

    /**
     * Written from the "blockBannerAd" boolean parameter; loadBannerAd and showBanner check it
     * before touching the banner.
     */
    public boolean blockBannerAd = false;
    /**
     * Set to true only by the banner's onAdLoaded; showBanner keeps the banner hidden until then.
     */
    public boolean bannerAdLoaded = false;
    /**
     * The libGDX application listener passed to initializeForView; processRemoteData writes its
     * delay, promo, threshold and contact fields.
     */
    public MainScreen settings;
    public PackageInfo packageInfo;
    /**
     * Untyped list filled in onCreate with eight encoded strings and handed to the catalog as its
     * items.
     */
    public final ArrayList encodedParts = new ArrayList();
    /**
     * Callback to run once an interstitial closes or cannot be shown; set by showInterstitial and
     * cleared when preload starts a new load.
     */
    public Runnable pendingAction;
    /**
     * Defaults to true and is overwritten from remote config. When true, interstitialAdClosed
     * reloads through preload and preCacheInterstitialAd does nothing.
     */
    public boolean loadInterstitialAfterClosed = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The libGDX base class has to finish its own setup before initializeForView is called
        // further down.
        super.onCreate(savedInstanceState);

        AndroidApplicationConfiguration configHolder = new AndroidApplicationConfiguration();
        // The fill strategy sizes the surface to the whole view rather than keeping a fixed
        // aspect.
        configHolder.resolutionStrategy = new FillResolutionStrategy();
        configHolder.nativeLoader = GdxNativesLoader::load;

        // Eight encoded strings are appended in order and passed unchanged, as one list, to
        // catalog.items below.
        encodedParts.add("TUlJQklqQU5CZ2txaGtpRzl3MEJBUUVGQUFPQ0FROEFNSUlCQ2dLQ0FRRUEzVm1UMmJUcXBtQTdRd2NIZm1GVXpCY1Y5SDAvanBFR1VZMnBkYi90RnB3dXVBOVNRVjhvcEVVb1NLaXdXekhvanVYZmJNNFAr");

        encodedParts.add("b09oQ1RPVnp1SS81aUhxc01LMTNkZnlQYlhPT1N1QnV6MjR5a1FUWFlHdC9FNnI3TXBIRjRXTys=");

        encodedParts.add("SmtvUUt6eE5oZkN6NXo0RjUr");

        encodedParts.add("dzBKSTUr");

        encodedParts.add("L2w4TTRpTnUya095WXBoZUR2SjhTWnhJQ0p6dkxUNTdkNHdqWWx2amxRNERHb3hKcEliNGZaMlQzd2hGdHUySSs=");

        encodedParts.add("cEYybzE0R241MjFMS2pBeGxlSXRDMko0Y3IxMTRDUGJITXp4T004bW43Q1JwYS95QW1NVWt3TVlaMEJyWHlrRHVxa0RkSCs=");

        encodedParts.add("RUVHR2Q4Q1NjaU4vdVFsUkJrUndWejVFNmhFNUg0Q09DckhxeHdteEZwTWhCKw==");

        encodedParts.add("NkJCSWxaUUlEQVFBQg==");


        // Every ownership flag starts false, so isPremium calls made before billing updates this
        // catalog see a non-premium user; BillingManager gets this same object.
        ProductCatalog catalog = new ProductCatalog();
        catalog.animalsOwned = false;
        catalog.animalsTitle = "0";
        catalog.cerdasOwned = false;
        catalog.cerdasTitle = "0";
        catalog.premiumOwned = false;
        catalog.premiumTitle = "3.99";
        catalog.yearlySubOwned = false;
        catalog.yearlySubTitle = "1.49";
        catalog.monthlySubOwned = false;
        catalog.monthlySubTitle = "1.49";
        catalog.animalIdOwned = false;
        catalog.animalIdTitle = "0";
        catalog.cerdasIdOwned = false;
        catalog.cerdasIdTitle = "0";
        catalog.proVersionOwned = false;
        catalog.proVersionTitle = "0";
        catalog.yearlyIdOwned = false;
        catalog.yearlyIdTitle = "0";
        catalog.monthlyIdOwned = false;
        catalog.monthlyIdTitle = "0";
        catalog.items = encodedParts;
        skuConfig = catalog;

        // Stored in the static field so the later logging methods can reach the analytics
        // executor.
        analytics = FirebaseAnalytics.getInstance(this);

        TaskExecutor executor = analytics.a;
        // Queued with TRUE before any event is logged, so it runs ahead of later LogEventTask
        // entries on the same executor.
        executor.enqueue(new SetConsentTask(executor, Boolean.TRUE));

        // Created once here and reused by every logEvent call.
        eventParams = new Bundle();

        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.checkNotDeleted();

        // Without the Crashlytics component, onCreate returns here, leaving the game view, ads and
        // billing manager uncreated.
        if (firebaseApp.componentRuntime.get(Crashlytics.class) == null) {
            Checks.fail("FirebaseCrashlytics component is not present.");
            return;
        }

        Map<String, Object> defaults = new HashMap<>();
        // Default values of the remote config parameters
        defaults.put("new_version_code", "");
        defaults.put("games", "");
        defaults.put("whatsapp_no", "");
        defaults.put("banner_ads_off", "");
        defaults.put("obsolete", "");
        // The "#"-separated key=value format that processRemoteData parses. This default gives six
        // pairs, for example "interstitialAdDelay=25" becomes the entry interstitialAdDelay→"25";
        // the trailing "#" adds no empty segment because String.split drops trailing empty
        // strings.
        defaults.put("all_datas", "obsolete=false#" + "getTurnOnAdDelay=10-14-16-18-20#" + "promo=false#" + "bannerAdOnMenus=false#" +
                "bannerAdOnLessons=false#" + "interstitialAdDelay=25#");

        FirebaseApp configApp = FirebaseApp.getInstance();
        configApp.checkNotDeleted();
        // The default Remote Config instance; all later getString, getBoolean and getLong reads go
        // through it.
        remoteConfig = ((RemoteConfigProvider) configApp.componentRuntime.get(RemoteConfigProvider.class)).getDefault();

        RemoteConfigSettings.Builder settingsBuilder = new RemoteConfigSettings.Builder();
        // Asks for a minimum interval of one hour (3600 s) between fetches.
        settingsBuilder.minimumFetchIntervalInSeconds = 3600L;
        RemoteConfigSettings remoteConfigSettings = new RemoteConfigSettings(settingsBuilder);

        Executor configExecutor = remoteConfig.executor;
        // Applied asynchronously on the config executor, so this line does not wait for the
        // settings to be stored.
        TaskHelper.call(new SetSettingsCallable(remoteConfig, remoteConfigSettings), configExecutor);

        // Remote config defaults are stored as strings; byte arrays are decoded first
        HashMap<String, String> stringDefaults = new HashMap<>();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                // Byte-array defaults become strings using the platform's default charset; every
                // other value uses toString.
                stringDefaults.put(entry.getKey(), new String((byte[]) value));
                continue;
            }
            stringDefaults.put(entry.getKey(), value.toString());
        }

        ConfigContainer defaultsContainer;
        try {
            ConfigContainer.Builder containerBuilder = ConfigContainer.newBuilder();
            // The string map becomes a JSONObject, which the builder turns into a defaults
            // container.
            containerBuilder.a = new JSONObject(stringDefaults);
            defaultsContainer = containerBuilder.build();
        } catch (JSONException exception) {
            // On a JSON error the defaults are logged and skipped, and defaultsContainer stays
            // null so no write is attempted below.
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", exception);
            TaskHelper.forResult(null);
            defaultsContainer = null;
        }

        if (defaultsContainer != null) {
            // Writes the defaults into the defaults cache; getString falls back to these values
            // before any fetch has been activated.
            remoteConfig.defaultsCache.e(defaultsContainer).onSuccessTask(DirectExecutor.INSTANCE, new MemoryBlockTypeAdapter());
        }

        // Default game settings; processRemoteData later overwrites several of them with values
        // from remote config.
        settings = new MainScreen(10);
        settings.oggFiles = new Array<>();
        settings.reportBuilder = new StringBuilder();
        settings.elapsed = 0.0F;
        settings.bannerHeight = 50;
        settings.properties = new HashMap<>();
        settings.remoteFetched = false;
        settings.paused = false;
        settings.ready = false;
        settings.soundFiles = new Array<>();
        settings.accentedSoundFiles = new Array<>();
        settings.initialized = false;
        System.nanoTime();
        settings.platformType = 0;
        settings.productItems = new Array<>();
        settings.retryCount = 3;
        settings.debugBuilder = new StringBuilder();
        settings.beginTime = 0L;
        // One second in nanoseconds; processRemoteData multiplies the remote delay in seconds by
        // this unit.
        settings.adTimeUnit = 1000000000L;
        // Thirty seconds in nanoseconds (30 × 1,000,000,000) until remote config replaces it.
        settings.adMasterDelay = 30000000000L;
        settings.adShownCount = 0;
        settings.disposables = new Array<>();
        // Placeholder promo text, replaced when "promoPremium" is non-empty.
        settings.promoText = "---";
        settings.soundEnabled = true;
        // Replaced by the parsed "mainLessonsDelay" parameter when that parameter is non-empty.
        settings.lessonDelay = 300;
        settings.showMidInterstitial = false;
        settings.blockFlag = false;
        settings.selectedLevel = "0";
        settings.obsoleteVersion = false;
        settings.reviewShown = false;
        // Replaced by the remote "lockThreshold" value only when that value is zero or more.
        settings.lockThreshold = 8;
        settings.reviewRequested = false;
        // Used by openWhatsapp until a non-empty "whatsapp_no" parameter overwrites it.
        settings.whatsappNumber = "6280000000000";
        settings.launcher = this;
        // Overrides the 0 set above; this value is what every isPremium call receives.
        settings.platformType = 1;
        // Gives game code a route back to this activity for ads, billing and config calls.
        settings.ads = this;

        // Must come after settings is filled, because the game listener starts with whatever
        // values it holds at this point.
        View gameView = initializeForView(settings, configHolder);

        adContainer = new RelativeLayout(this);
        // -1 is MATCH_PARENT, so the game view fills the container in both directions.
        adContainer.addView(gameView, -1, -1);

        // The banner wraps its content and sits at the top, centred horizontally.
        adLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        adLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        ArrayList<String> testDeviceIds = new ArrayList<>();

        // Built with an empty list of test device ids.
        ConsentSettings consentSettings = new ConsentSettings(2, "G", testDeviceIds);

        SyncHolder requestManagerInstance = SyncHolder.getInstance();

        // The new consent settings replace the previous ones under the holder's lock, so the swap
        // is atomic for other users of the lock.
        synchronized (requestManagerInstance.lock) {
            ConsentSettings previousConsentSettings = requestManagerInstance.configuration;
            requestManagerInstance.configuration = consentSettings;
            if (requestManagerInstance.client != null) {
                previousConsentSettings.getClass();
            }
        }

        // Starts the mobile ads SDK; the listener receives the initialisation result.
        MobileAds.initialize(this, new AdInitListener(this));

        bannerAdView = new BannerAdView(this);
        // Starts invisible with a black background so nothing shows until showBanner decides.
        bannerAdView.setVisibility(View.INVISIBLE);
        bannerAdView.setBackgroundColor(Color.BLACK);
        // The ad unit id is stored encoded and decoded at runtime.
        bannerAdView.setAdUnitId(Codec.decode("Y2EtYXBwLXB1Yi03Nzk1OTU1NjY0NDI4NzkyLzgwNzIzOTE5NDc="));
        adContainer.addView(bannerAdView, adLayoutParams);

        // The container, holding the game view with the banner on top, becomes the activity's
        // content.
        setContentView(adContainer);

        // A fixed size of 300×50, set on the banner before any load is requested.
        AdSize adSize = new AdSize(300, 50);
        bannerAdView.setAdSize(adSize);

        // Created last, once settings and the catalog are complete.
        billingManager = new BillingManager(this, skuConfig, settings);

    }

    @Override
    public final void onDestroy() {

        // The client is closed by calling b() only when it exists and G() returns true; the
        // reference is then dropped so a later check sees null.
        BillingManager billingManager = this.billingManager;
        com.android.billingclient.api.b billingClient = billingManager.billingClient;
        if (billingClient != null && billingClient.G()) {
            billingManager.billingClient.b();
            billingManager.billingClient = null;
        }
        super.onDestroy();

    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void logBillingResponse(int billingSetupResponseCode, String debugMessage) {

        // A fresh bundle for each call, so this method does not share state with logEvent's reused
        // bundle.
        Bundle bundle = new Bundle();
        bundle.putInt("response_code", billingSetupResponseCode);
        bundle.putString("debug_message", debugMessage);

        TaskExecutor billingExecutor = analytics.a;
        // Logged under the fixed event name "BillingResponseCodeNOTOK" with the response code and
        // debug message.
        billingExecutor.enqueue(new LogEventTask(billingExecutor, null, "BillingResponseCodeNOTOK", bundle, false));
    }

    public final void purchase(String skuName) {
        BillingManager billingManager = this.billingManager;
        Log.e("IAB", "-- purchase -- " + skuName);
        // A purchase needs the cached product details. If premium, cerdas or animals details are
        // missing, the in-app query runs instead and nothing is bought; the caller has to call
        // purchase again later.
        if (billingManager.premiumDetails != null && billingManager.cerdasDetails != null && billingManager.animalsDetails != null) {
            // With the one-time details present but monthly details missing, the subscription
            // query runs and the method returns without buying.
            if (billingManager.monthlyDetails != null) {
                Log.e("IAB", "-- purchase -34234cc3- " + skuName);
                ProductParamsList productParams = null;
                // The skuName values are distinct strings compared ignoring case, so at most one
                // of these blocks fills productParams.
                if (skuName.equalsIgnoreCase("premium")) {
                    ProductDetails premiumSkuDetail = billingManager.premiumDetails;
                    BillingFlowParams.ProductDetailsParams.Builder builder = new BillingFlowParams.ProductDetailsParams.Builder();
                    builder.setProductDetails(premiumSkuDetail);
                    productParams = ProductParams.listOf(builder.build());
                }
                if (skuName.equalsIgnoreCase("sku_animals")) {
                    ProductDetails animalsSkuDetail = billingManager.animalsDetails;
                    BillingFlowParams.ProductDetailsParams.Builder builder = new BillingFlowParams.ProductDetailsParams.Builder();
                    builder.setProductDetails(animalsSkuDetail);
                    productParams = ProductParams.listOf(builder.build());
                }
                if (skuName.equalsIgnoreCase("sku_cerdas")) {
                    ProductDetails cerdasSkuDetail = billingManager.cerdasDetails;
                    BillingFlowParams.ProductDetailsParams.Builder builder = new BillingFlowParams.ProductDetailsParams.Builder();
                    builder.setProductDetails(cerdasSkuDetail);
                    productParams = ProductParams.listOf(builder.build());
                }

                if (skuName.equalsIgnoreCase("premium_subs_autorenewal_monthly")) {
                    ProductDetails premiumMonthlySkuDetail = billingManager.monthlyDetails;
                    BillingFlowParams.ProductDetailsParams.Builder builder = new BillingFlowParams.ProductDetailsParams.Builder();
                    builder.setProductDetails(premiumMonthlySkuDetail);
                    // The offer token comes from the first subscription offer; an empty token
                    // stops the purchase before any flow starts.
                    String premiumMonthlyOfferToken = ((ProductDetails.SubscriptionOfferDetails) premiumMonthlySkuDetail.j.get(0)).a;

                    if (TextUtils.isEmpty(premiumMonthlyOfferToken)) {
                        AlignHelper.warn("offerToken can not be empty");
                        return;
                    }

                    builder.b = premiumMonthlyOfferToken;

                    productParams = ProductParams.listOf(builder.build());
                }

                if (skuName.equalsIgnoreCase("premium_subs_autorenewal_yearly")) {

                    ProductDetails premiumYearlySkuDetail = billingManager.yearlyDetails;
                    BillingFlowParams.ProductDetailsParams.Builder builder = new BillingFlowParams.ProductDetailsParams.Builder();
                    builder.setProductDetails(premiumYearlySkuDetail);
                    String premiumYearlyOfferToken = ((ProductDetails.SubscriptionOfferDetails) premiumYearlySkuDetail.j.get(0)).a;

                    if (TextUtils.isEmpty(premiumYearlyOfferToken)) {
                        AlignHelper.warn("offerToken can not be empty");
                        return;
                    }

                    builder.b = premiumYearlyOfferToken;
                    productParams = ProductParams.listOf(builder.build());
                }

                // Copies the chosen params into a mutable list for the null check and for the
                // immutable copy below.
                ArrayList productDetailsParamsList = new ArrayList(productParams);
                if (!productDetailsParamsList.isEmpty()) {
                    Iterator iterator = productDetailsParamsList.iterator();
                    while (iterator.hasNext()) {
                        BillingFlowParams.ProductDetailsParams detailsParams = (BillingFlowParams.ProductDetailsParams) iterator.next();
                        // A single null entry cancels the whole purchase after a warning.
                        if (detailsParams == null) {
                            AlignHelper.warn("ProductDetailsParams cannot be null.");
                            return;
                        }
                    }
                    BillingFlowParams flowParams = new BillingFlowParams();
                    // Flag a records whether the first product's JSON carries a non-empty
                    // "packageName".
                    flowParams.a = !((BillingFlowParams.ProductDetailsParams) productDetailsParamsList.get(0)).a.b.optString("packageName").isEmpty();

                    // No old purchase token/id and no external transaction id are ever supplied here
                    boolean hasOldSkuInfo = true;
                    if (TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) {
                        hasOldSkuInfo = false;
                    }

                    boolean noExternalTransactionId = TextUtils.isEmpty(null);

                    // With both values null, hasOldSkuInfo is false, so this check never returns
                    // here.
                    if (hasOldSkuInfo && !noExternalTransactionId) {
                        AlignHelper.warn("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                        return;
                    }

                    flowParams.b = new BillingFlowParams.SubscriptionUpdateParams();
                    flowParams.d = new ArrayList();
                    // The flow gets empty subscription-update params, an empty list and an
                    // immutable copy of the product params.
                    flowParams.c = ImmutableLists.copyOf(productDetailsParamsList);

                    TaskRunner4 launchBillingFlowRunnable = new TaskRunner4(billingManager, flowParams, 2, false);

                    // The billing manager runs this task once its client is connected, so purchase
                    // does not open the flow itself.
                    billingManager.runWhenConnected(launchBillingFlowRunnable);
                    return;
                }

                // Reached only when the copied list is empty.
                AlignHelper.warn("Details of the products must be provided.");

                return;
            } else {
                Log.e("IAB", "-- purchase -querySkuDetailsAsyncSubs- " + skuName);
                billingManager.querySubscriptionDetails();
                return;
            }

        } else {
            billingManager.querySkuDetails();
            Log.e("IAB", "-- purchase -querySkuDetailsAsync- " + skuName);
            return;
        }
    }

    @Override
    public final void loadBannerAd() {
        Log.e("IAB", "loadBannerAd() > blockBannerAd_RC: " + this.blockBannerAd);
        // A premium user never loads a banner; the check uses the same platformType that
        // showBanner uses.
        if (this.skuConfig.isPremium(this.settings.platformType)) {
            Log.e("IAB", "Cancelling Loading BANNER Ad because it's PREMIUM Version");
            return;

        } else {

            if (this.blockBannerAd) {
                Log.d("IAB", "Cancel loadBannerAd (1st Check): reason; blockBannerAd_RC: " + this.blockBannerAd);
                return;
            }

            // The load happens on the UI thread, and blockBannerAd is checked again there because
            // processRemoteData can change it after the runnable is posted.
            runOnUiThread(() -> {

                if (!blockBannerAd) {

                    AdLoadListener.Builder requestBuilder = new AdLoadListener.Builder();
                    AdLoadListener request = new AdLoadListener(requestBuilder);
                    Log.e("IAB", "loadBannerAd: in progress : blockBannerAd_RC: " + blockBannerAd);

                    // The request is sent before the listener is attached below.
                    bannerAdView.loadAd(request);

                    bannerAdView.setAdListener(new AdListener() {

                        @Override
                        public void a() {

                        }

                        @Override
                        public void onAdFailedToLoad(AdLoadError loadAdError) {
                            // Failure only logs the message, response id and cause code;
                            // bannerAdLoaded stays false, so showBanner keeps the banner hidden.
                            Log.e("IAB", "loadBannerAd() > onAdFailedToLoad: " + loadAdError.message);
                            AdDelegate adDelegate = loadAdError.responseInfo;
                            String responseId = null;
                            try {
                                ResponseInfoStub responseInfo = adDelegate.stub;
                                if (responseInfo != null) {
                                    responseId = responseInfo.getResponseId();
                                }
                            } catch (RemoteException e) {
                                // If the response id cannot be forwarded, it is logged as null
                                // instead of the exception spreading.
                                Logger.error("Could not forward getResponseId to ResponseInfo.", e);
                                responseId = null;
                            }

                            Log.e("IAB", "loadBannerAd() > getResponseId: " + responseId);
                            Log.e("IAB", "loadBannerAd() > getCause().getCode(): " + loadAdError.cause.code);
                        }

                        @Override
                        public void onAdLoaded() {
                            // The flag is set before showBanner runs, so that call reaches the
                            // branch that makes the banner visible.
                            bannerAdLoaded = true;
                            showBanner();
                            Log.e("IAB", "loadBannerAd() > onAdLoaded");
                        }

                        @Override
                        public void e0() {

                        }

                        @Override
                        public void g() {

                        }
                    });

                } else {
                    Log.d("IAB", "Cancel loadBannerAd (2nd Check): reason; blockBannerAd_RC: " + blockBannerAd);

                }

            });
        }
    }

    @Override
    public final void showBanner() {
        Log.e("IAB", "showBannerAd() -----------> blockBannerAd_RC: " + blockBannerAd);
        // Checks run in order: premium first, then blockBannerAd, then whether a banner has
        // loaded; only when all three pass does the banner become visible.
        if (skuConfig.isPremium(this.settings.platformType)) {

            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    Log.e("IAB", "showBannerAd() > BLOCK by because premium");
                    bannerAdView.setVisibility(View.INVISIBLE);
                }
            });

        } else {

            if (blockBannerAd) {

                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Log.e("IAB", "showBannerAd() > BLOCK by Remote Config parameter: blockBannerAd_RC: " + blockBannerAd);
                        bannerAdView.setVisibility(View.INVISIBLE);
                    }
                });

            } else {
                if (!bannerAdLoaded) {
                    Log.e("IAB", "!bannerAdLoaded (false) ");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("IAB", "showBannerAd() > BLOCK by Remote Config parameter: blockBannerAd");
                            bannerAdView.setVisibility(View.INVISIBLE);
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            Log.e("IAB", "showBannerAd() > VISIBLE");
                            bannerAdView.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        }
    }

    @Override
    public final void hideBanner() {

        // Visibility is read on the calling thread, and a hide is posted only when the banner is
        // not already INVISIBLE.
        if (this.bannerAdView.getVisibility() != View.INVISIBLE) {
            this.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    bannerAdView.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    @Override
    public final void preload() {
        Log.e("IAB", "loadInterstitialAd");

        // A premium user never loads an interstitial.
        if (this.skuConfig.isPremium(this.settings.platformType)) {
            Log.e("IAB", "Cancelling Loading Interstitial Ad because it's PREMIUM Version");
            return;
        } else {

            // appOpened is parsed as an integer: "0" or "1" stops the load, and a non-numeric
            // value throws NumberFormatException out of this method.
            if (Integer.parseInt(this.settings.settings.appOpened) < 2) {
                Log.e("IAB", "loadInterstitialAd > cancel > mygdxgame.getSettings().getAPPOPENED()) < 2: " + this.settings.settings.appOpened);
                return;

            } else {

                // A loaded ad, or one already assigned, blocks a second load.
                if (this.interstitialAd != null) {
                    Log.e("IAB", "AndroidLauncher.this.interstitialAd != null RETURN");
                    return;

                } else {

                    // Any action queued by an earlier showInterstitial call is dropped when a new
                    // load starts.
                    this.pendingAction = null;

                    // The load is posted to the UI thread; the AdLoadTask subclass holds this
                    // launcher so the callback below can reach it.
                    this.runOnUiThread(new AdLoadTask(this) {

                        @Override
                        public void run() {

                            AdLoadListener.Builder requestBuilder = new AdLoadListener.Builder();
                            AdLoadListener request = new AdLoadListener(requestBuilder);

                            Log.e("IAB", "<<----InterstitialAd trying to load ---->>");
                            String adUnitId = Codec.decode("Y2EtYXBwLXB1Yi03Nzk1OTU1NjY0NDI4NzkyLzQyMTMwMzc5ODk=");

                            {

                                // The callback is an Owner linked to this task. On success it
                                // stores the ad, sends activity code 8023 to the game and attaches
                                // the full-screen callback built from this Owner.
                                InterstitialAdLoadCallback interstitialAdLoadCallback = new AdLoadTask.Owner(this) {

                                    @Override
                                    public void onAdLoaded(Object interstitialAd) {
                                        InterstitialAdBase interstitialAdbase = (InterstitialAdBase) interstitialAd;
                                        AndroidLauncher.this.interstitialAd = (InterstitialAdImpl) interstitialAdbase;

                                        settings.sendActivityCode(8023);

                                        Log.e("IAB", "<<----InterstitialAd onAdLoaded---->> YES LOADED!");

                                        AndroidLauncher.this.interstitialAd.setFullScreenContentCallback(new InterstitialAdCallback(this));
                                    }

                                    @Override
                                    public void onAdFailedToLoad(AdLoadError loadAdError) {

                                        Log.e("IAB", loadAdError.message);

                                        // Clearing the field on failure lets the next preload call
                                        // try again.
                                        AndroidLauncher.this.interstitialAd = null;

                                    }
                                };

                                InterstitialAdBase.load(AndroidLauncher.this, adUnitId, request, interstitialAdLoadCallback);
                            }

                        }
                    });
                }
            }
        }

    }

    @Override
    public final void showInterstitial(Runnable runnable) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null runnable keeps whatever action was already pending, while a non-null one
                // replaces it.
                if (runnable != null) {
                    pendingAction = runnable;
                }

                if (interstitialAd != null) {
                    interstitialAd.show(AndroidLauncher.this);

                } else {
                    // With no ad loaded, the close path runs at once, so the pending action still
                    // happens without an ad.
                    interstitialAdClosed();

                }
            }
        });
    }

    public final void interstitialAdClosed() {

        if (this.pendingAction != null) {
            // The pending action runs through a LauncherTask posted to the libGDX render thread,
            // not on the UI thread.
            Gdx.app.postRunnable(new LauncherTask(0, this));

        } else {

            try {

                // Only when no action is pending does this reload; an exception from preload, such
                // as a non-numeric appOpened, is logged and not rethrown.
                if (loadInterstitialAfterClosed) {
                    preload();
                }

            } catch (Exception exception) {

                Gdx.app.error("IAB", "then = null -- Exception occurred in interstitialAdNotLoadedOrClosed Runnable", exception);

            }

        }

        Log.v("IAB", "interstitialAdNotLoadedOrClosed");

    }

    @Override
    public final void preCacheInterstitialAd() {

        // Does something only when no ad is loaded and reloading after close is disabled, so
        // loading happens on demand through this call instead.
        if (this.interstitialAd != null || this.loadInterstitialAfterClosed) {
            return;

        } else {

            Log.i("IAB", "preCacheInterstitialAd");
            this.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    Log.v("IAB", "trying preCacheInterstitialAd YES");
                    preload();

                }
            });
        }
    }

    @Override
    public final Array<String> getObsoleteVersions() {
        this.obsoleteVersions.clear();

        if (this.obsoleteVersionsRaw != null) {
            // Splits on "%": for example "41%42" gives ["41", "42"].
            this.obsoleteVersions.addAll(this.obsoleteVersionsRaw.split("%"));
        }
        return this.obsoleteVersions;
    }

    @Override
    public final String getSavedVersion() {
        // Null turns into an empty string so callers never get null.
        if (this.newVersionCode == null) {
            this.newVersionCode = "";

        }
        return this.newVersionCode;
    }

    public final ProductCatalog getSkuConfig() {
        return this.skuConfig;
    }

    public final int getVersionCode() {

        this.packageInfo = null;
        try {
            // Reads this package's own info; a NameNotFoundException is swallowed and packageInfo
            // stays null.
            this.packageInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);

        } catch (PackageManager.NameNotFoundException nameNotFoundException) {

        }

        return this.packageInfo.versionCode;
    }

    public final void processRemoteData() {

        // Each "#" segment must hold "key=value", or indexing [1] throws; a repeated key keeps its
        // last value. For example "promo=false#interstitialAdDelay=25#" gives {promo→"false",
        // interstitialAdDelay→"25"}.
        if (!this.remoteConfig.getString("all_datas").equalsIgnoreCase("")) {

            String allDatas = this.remoteConfig.getString("all_datas");
            this.configParts = this.remoteConfig.getString("all_datas").split("#");
            this.configMap.clear();
            for (int x = 0; x < this.configParts.length; x++) {
                String[] pairAmountA = configParts[x].split("=");
                this.configMap.put(pairAmountA[0], pairAmountA[1]);

            }
        }

        // Copied only when non-empty, so an empty remote value keeps the previous version code.
        if (!this.remoteConfig.getString("new_version_code").equalsIgnoreCase("")) {
            String new_version_code = this.remoteConfig.getString("new_version_code");
            this.newVersionCode = this.remoteConfig.getString("new_version_code");

        }

        if (!this.remoteConfig.getString("games").equalsIgnoreCase("")) {
            String games = this.remoteConfig.getString("games");
            this.remoteConfig.getString("games");

        }

        if (!this.remoteConfig.getString("whatsapp_no").equalsIgnoreCase("")) {
            String whatsapp_no = this.remoteConfig.getString("whatsapp_no");
            this.whatsappNo = this.remoteConfig.getString("whatsapp_no");
        }

        if (!this.remoteConfig.getString("banner_ads_off").equalsIgnoreCase("")) {
            String banner_ads_off = this.remoteConfig.getString("banner_ads_off");
            this.remoteConfig.getString("banner_ads_off");
        }

        if (!this.remoteConfig.getString("banner_ads_off").equalsIgnoreCase("")) {
            String banner_ads_off = this.remoteConfig.getString("banner_ads_off");
            this.remoteConfig.getString("banner_ads_off");
        }

        // The promo text changes only when the parameter is non-empty; otherwise it keeps "---" or
        // its earlier value.
        if (!this.remoteConfig.getString("promoPremium").equalsIgnoreCase("")) {
            String promotionDiscount = this.remoteConfig.getString("promoPremium");
            this.settings.promoText = this.remoteConfig.getString("promoPremium");
        }

        if (!this.remoteConfig.getString("mainLessonsDelay").equalsIgnoreCase("")) {

            String mainLessonsDelay = this.remoteConfig.getString("mainLessonsDelay");
            // Parsed as an integer, so a non-numeric value throws NumberFormatException out of
            // processRemoteData.
            this.settings.lessonDelay = Integer.parseInt(this.remoteConfig.getString("mainLessonsDelay"));
        }

        this.settings.showMidInterstitial = this.remoteConfig.getBoolean("showMidInterstitialAdTwo");

        // Read on every call; loadBannerAd and showBanner use the new value the next time they
        // run.
        this.blockBannerAd = this.remoteConfig.getBoolean("blockBannerAd");

        MainScreen settings = this.settings;
        long value = this.remoteConfig.getLong("delayBetweenInterstitial");
        // The remote value is in seconds and becomes nanoseconds: for example 25 × 1,000,000,000 =
        // 25,000,000,000.
        long delayValue = value * settings.adTimeUnit;

        try {
            settings.adMasterDelay = delayValue;
        } catch (Exception e) {
            settings.adMasterDelay = settings.adTimeUnit * 180L;
        }

        String obsoleteVersionKey = "obsolete";
        String obsoleteRaw = this.remoteConfig.getString(obsoleteVersionKey);
        String delimiter = "%";
        String[] obsoleteVersions = obsoleteRaw.split(delimiter);

        // The app counts as obsolete when any "%"-separated entry equals the installed version
        // code. For example "41%42" on version 42 sets the flag on the second entry and stops; an
        // entry that cannot be parsed is logged and skipped.
        for (int i = 0; i < obsoleteVersions.length; i++) {

            try {
                if (Integer.parseInt(obsoleteVersions[i]) == this.getVersionCode()) {
                    this.settings.obsoleteVersion = true;
                    break;
                }
            } catch (Exception e) {
                Log.e("IAB", "ProcessData > Integer.parseInt(obsoleteVersion[i]");
            }
        }

        String lockThresholdKey = "lockThreshold";
        // The long value is cast to int, and a negative result leaves the current threshold
        // unchanged.
        int lockThresholdInt = (int) this.remoteConfig.getLong(lockThresholdKey);

        if (lockThresholdInt >= 0)
            this.settings.lockThreshold = lockThresholdInt;


        // Only a non-empty number replaces the number that openWhatsapp uses.
        if (!this.remoteConfig.getString("whatsapp_no").isEmpty()) {
            this.settings.whatsappNumber = this.remoteConfig.getString("whatsapp_no");
        }

        if (this.remoteConfig.getBoolean("loadInterstitialAfterClosed")) {
            this.loadInterstitialAfterClosed = true;

        } else {
            this.loadInterstitialAfterClosed = false;

        }
        Log.e("IAB", "loadInterstitialAfterClosed: " + loadInterstitialAfterClosed);


    }

    @Override
    public final void fetchRemoteConfig() {

        RemoteConfig remoteConfig = this.remoteConfig;
        // Does nothing without a config instance or after a successful fetch, so at most one
        // successful fetch happens per settings object.
        if (remoteConfig == null || this.settings.remoteFetched) {
            return;
        }

        ConfigFetchHandler configFetchHandler = remoteConfig.fetchHandler;

        // The stored minimum fetch interval is read, falling back to 43200 seconds (12 hours) when
        // none is stored.
        long minimumFetchInterval = configFetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds", 43200L);

        // The handler's custom headers are copied before the fetch-type header is added, so the
        // handler's own map stays unchanged.
        HashMap<String, String> customHeaders = new HashMap<>(configFetchHandler.h);
        customHeaders.put("X-Firebase-RC-Fetch-Type", "BASE/1");

        // The fetch runs on the handler's executor after the preceding task; the success step and
        // activation follow, with activation on the config executor.
        Task fetchTask = configFetchHandler.e_2.b().continueWithTask(configFetchHandler.c, new FetchCallable(configFetchHandler, minimumFetchInterval, customHeaders));

        Task result = fetchTask.onSuccessTask(DirectExecutor.INSTANCE, new MemoryBlockTypeAdapter());

        Task myActivateTask = result.onSuccessTask(remoteConfig.executor, new ActivateListener(remoteConfig));

        // The listener is tied to this activity, so onComplete runs on the main thread.
        myActivateTask.addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public final void onComplete(Task<Boolean> task) {

                if (task.l()) {//If fetch and activate success run this else run the code in else block

                    Boolean activate = task.i();

                    processRemoteData();

                    // Only a successful fetch and activation marks the config as fetched. A
                    // failure still applies the defaults or the last activated values but leaves
                    // the flag false, so a later call tries again.
                    settings.remoteFetched = true;

                } else {

                    processRemoteData();

                }
            }
        });
    }

    @Override
    public final void logEvent(String eventName) {

        // The shared bundle is cleared and given value=1 before each event, so no keys carry over
        // from the previous call.
        eventParams.clear();
        eventParams.putInt("value", 1);

        TaskExecutor executor = analytics.a;
        executor.enqueue(new LogEventTask(executor, null, eventName, eventParams, false));

    }

    @Override
    public final boolean isInterstitialLoaded() {
        boolean loaded = this.interstitialAd != null;
        return loaded;
    }

    @Override
    public final String getMessage() {
        // Null turns into an empty string so callers never get null.
        if (this.whatsappNo == null) {
            whatsappNo = "";

        }

        String whatsappNumber = whatsappNo;
        return whatsappNumber;
    }

    @Override
    public final void openWhatsapp() {
        // Starts a VIEW intent for the web address built from settings.whatsappNumber, on the UI
        // thread.
        runOnUiThread(() -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + settings.whatsappNumber))));
    }

    @Override
    public final boolean isOnline() {
        // Returns false when the service, the active network or its capabilities are missing;
        // otherwise true only when the network has internet capability and has also been
        // validated.
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return false;
        } else {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork == null) {
                return false;
            } else {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                if (networkCapabilities == null) {
                    return false;
                } else {
                    return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
                }
            }
        }
    }

    /**
     * Created in onCreate and reused by every logEvent call.
     */
    public Bundle eventParams;



    /**
     * The runnable that loads an interstitial on the UI thread, and (Owner) its load callback: the
     * dismiss callback reaches the launcher through owner.task.launcher.
     */
    public abstract static class AdLoadTask implements Runnable {
        /**
         * The launcher that the Owner callback reaches through task.launcher.
         */
        public final AndroidLauncher launcher;

        public AdLoadTask(AndroidLauncher launcher) {
            this.launcher = launcher;
        }

        public abstract static class Owner extends InterstitialAdLoadCallback {
            public final AdLoadTask task;

            public Owner(AdLoadTask task) {
                super(4);
                this.task = task;
            }
        }
    }
}
