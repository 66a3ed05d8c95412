package com.obbetia.learntoread.es.android.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.b;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import unnamed.MainScreen;

/**
 * The launcher's rules without the render loop: Robolectric builds the activity (its whole
 * onCreate), then the test drives the remote config, billing and ad-delay logic directly.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherRulesTest {
    private AndroidLauncher launcher;
    private MainScreen game;

    @Before
    public void build() {
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        game = launcher.settings;
        // Runs the tasks onCreate queued on the main looper, so every test starts after them.
        idle();
    }

    /**
     * The remote config (like the Firebase app) is one per process and outlives the activity:
     * the server values a test handed out are dropped, as are its purchases.
     */
    @After
    public void forgetServerValuesAndPurchases() {
        launcher.remoteConfig.fetchHandler.e_2.e(null);
        launcher.remoteConfig.activatedCache.e(null);
        // Without this, a premium purchase added in one test would make later tests see a premium
        // player.
        b.clearTestPurchases();
    }

    /** Values the server hands out: a fetch brought them; the launcher's fetch activates them. */
    private void serverValues(Map<String, String> values) throws Exception {
        ConfigContainer.Builder fetched = ConfigContainer.newBuilder();
        fetched.a = new JSONObject(values);
        // The fetched container has to be in place before fetchRemoteConfig, so the launcher's own
        // fetch picks it up and activates it.
        launcher.remoteConfig.fetchHandler.e_2.e(fetched.build());
        launcher.fetchRemoteConfig();
        // The fetch completes through tasks on the main looper; until they run, nothing reaches
        // the game.
        idle();
        // This fails if the fetch never completed. Callers reset remoteFetched before a second
        // call, so each call proves its own fetch.
        assertTrue(game.remoteFetched);
    }

    @Test
    public void processRemoteDataReadsTheHashSeparatedDataAndTheSingleKeys() throws Exception {
        serverValues(Map.of(
                "all_datas", "promo=true#bannerAdOnMenus=false#note=a=b#",
                "whatsapp_no", "5215512345678",
                "new_version_code", "57",
                "mainLessonsDelay", "120",
                "delayBetweenInterstitial", "45",
                "lockThreshold", "-1",
                "blockBannerAd", "true"));

        // '#' separates the pairs, the value is the text between the first and second '=', and
        // the pairs of the defaults are gone.
        assertEquals(Map.of("promo", "true", "bannerAdOnMenus", "false", "note", "a"), launcher.configMap);
        // The WhatsApp number reaches the game and the launcher's getMessage.
        assertEquals("5215512345678", game.whatsappNumber);
        assertEquals("5215512345678", launcher.getMessage());
        assertEquals("57", launcher.getSavedVersion());
        assertEquals(120, game.lessonDelay);
        // 45 from the server becomes 45 × 1,000,000,000 = 45_000_000_000. The delay is checked
        // against System.nanoTime readings stored in beginTime.
        assertEquals(45_000_000_000L, game.adMasterDelay);
        // A negative lock threshold leaves the game's own.
        assertEquals(8, game.lockThreshold);
        assertTrue(launcher.blockBannerAd);
    }

    @Test
    public void anObsoleteVersionIsFlaggedOnlyWhenTheInstalledCodeIsListed() throws Exception {
        int installed = launcher.getVersionCode();
        // The codes are separated by '%'. Neither listed code is the installed one, and the
        // non-numeric "x" flags nothing.
        serverValues(Map.of("obsolete", (installed + 1) + "%x%" + (installed + 2)));
        assertFalse(game.obsoleteVersion);

        // Reset so that the second serverValues call can show that its own fetch arrived.
        game.remoteFetched = false;
        // The installed code is last in the list, after a non-numeric entry and a non-matching
        // code, and still counts.
        serverValues(Map.of("obsolete", "x%" + (installed + 1) + "%" + installed));
        assertTrue(game.obsoleteVersion);
        // Without a number from the server the game keeps its own.
        assertEquals("6280000000000", game.whatsappNumber);
    }

    @Test
    public void adsWaitForTheDelayAndStayOffForPremiumAndOffline() {
        // Offline (the device has no validated network yet): no ad, status 3.
        assertFalse(game.shouldShowAd());
        assertEquals(3, game.getAdStatus());

        LauncherTest.online();
        // Before the first ad no delay applies; status 1 needs a loaded interstitial.
        game.adShownCount = 0;
        game.beginTime = 0L;
        assertTrue(game.shouldShowAd());
        // Online with no interstitial loaded, the status is 0, not 1 and not 3.
        assertEquals(0, game.getAdStatus());

        // After an ad, the next one waits adMasterDelay.
        game.adShownCount = 1;
        // 30 units of delay.
        game.adMasterDelay = 30 * game.adTimeUnit;
        game.beginTime = System.nanoTime();
        // No time has passed since the last ad, and 0 is less than 30, so no ad.
        assertFalse(game.shouldShowAd());
        assertEquals(0, game.getAdStatus());
        // 31 units have passed, which is more than the 30-unit delay, so the ad is due.
        game.beginTime = System.nanoTime() - 31 * game.adTimeUnit;
        assertTrue(game.shouldShowAd());

        // A premium player gets no ads, online or not (the test's own purchase).
        b.addTestPurchase("premium", b.INAPP);
        launcher.billingManager.restorePurchases(false);
        idle();
        assertFalse(game.shouldShowAd());
        // Premium gives status 0 although the device is online and the delay has passed.
        assertEquals(0, game.getAdStatus());
    }

    @Test
    public void aPurchaseEndsUnpaidAndOnlyARecordedPremiumProductCounts() {
        // The connection brought the product details the purchase needs.
        assertNotNull(launcher.billingManager.premiumDetails);
        assertNotNull(launcher.billingManager.monthlyDetails);

        // Clears the log so only this test's purchase results are counted.
        ShadowLog.clear();
        launcher.purchase("premium");
        launcher.purchase("premium_subs_autorenewal_yearly");
        idle();
        // Each purchase call logs one result. Response code 1 is the billing library's
        // USER_CANCELED, so neither purchase is paid.
        assertEquals(2, ShadowLog.getLogsForTag("IAB").stream()
                .filter(log -> log.msg.startsWith("onPurchasesUpdated: 1 ")).count());
        assertFalse(launcher.skuConfig.isPremium(game.platformType));
        assertFalse(launcher.skuConfig.premiumOwned || launcher.skuConfig.yearlySubOwned);

        // A restore records what the store holds: extra books alone are not premium...
        b.addTestPurchase("sku_cerdas", b.INAPP);
        launcher.billingManager.restorePurchases(true);
        launcher.billingManager.refreshPurchases(true);
        idle();
        assertTrue(launcher.skuConfig.cerdasOwned);
        assertFalse(launcher.skuConfig.isPremium(game.platformType));
        // ...a held subscription is.
        b.addTestPurchase("premium_subs_autorenewal_yearly", b.SUBS);
        launcher.billingManager.restorePurchases(true);
        launcher.billingManager.refreshPurchases(true);
        idle();
        assertTrue(launcher.skuConfig.isPremium(game.platformType));
    }

    @Test
    public void theBannerShowsOnlyOnceLoadedAndNeitherBlockedNorPremium() {
        launcher.showBanner();
        idle();
        // showBanner before any banner has loaded leaves the view invisible.
        assertEquals(View.INVISIBLE, launcher.bannerAdView.getVisibility());

        // Blocked by remote config: no banner is loaded.
        launcher.blockBannerAd = true;
        launcher.loadBannerAd();
        idle();
        assertFalse(launcher.bannerAdLoaded);

        launcher.blockBannerAd = false;
        launcher.loadBannerAd();
        idle();
        assertTrue(launcher.bannerAdLoaded);
        assertEquals(View.VISIBLE, launcher.bannerAdView.getVisibility());
        launcher.hideBanner();
        idle();
        assertEquals(View.INVISIBLE, launcher.bannerAdView.getVisibility());

        // A premium player (the test's own purchase) never sees it.
        b.addTestPurchase("premium", b.INAPP);
        launcher.billingManager.restorePurchases(false);
        idle();
        launcher.showBanner();
        idle();
        assertEquals(View.INVISIBLE, launcher.bannerAdView.getVisibility());
    }

    private static void idle() {
        // Runs every task queued on the main looper, including those that those tasks queue.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
