package com.obbetia.learntoread.es.android.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.ViewGroup;

import com.badlogic.gdx.utils.Base64Coder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowLog;

import unnamed.AudiobookScreen;
import unnamed.BuyPremiumScreen;
import unnamed.ExtraStuffScreen;
import unnamed.GameSettings2;
import unnamed.LevelButton;
import unnamed.LevelSelectScreen;
import unnamed.MainMenuState;
import unnamed.PremiumDialog;
import unnamed.ProductItem;
import unnamed.RestoreDialog;
import unnamed.StoryScreen;

/**
 * The launcher's jobs through the program's own start: the activity and its views, remote config
 * defaults reaching the game, a purchase attempt that ends unpaid while premium content stays
 * locked, an interstitial after which the game goes on, and the premium/store dialogs the menu
 * opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /** The game's save file (SaveManager, local files = the run's working directory). */
    private static final File SAVE = new File("ltrwb.sav");

    @Test
    public void theActivityBuildsItsViewsAndTheRemoteDefaultsReachTheGame() {
        GameHost host = GameHost.start(false);
        try {
            // Every wait allows sixty seconds, because the game starts and loads its assets first.
            host.waitForScreen(MainMenuState.class, 60_000);
            AndroidLauncher launcher = host.launcher;

            // The content view is the ad container: the game view under the banner.
            ViewGroup content = launcher.findViewById(android.R.id.content);
            assertSame(launcher.adContainer, content.getChildAt(0));
            assertEquals(2, launcher.adContainer.getChildCount());
            // Index 1 is drawn after index 0, so the banner lies over the game view.
            assertSame(launcher.bannerAdView, launcher.adContainer.getChildAt(1));
            assertEquals(android.view.View.INVISIBLE, launcher.bannerAdView.getVisibility());

            // The menu fetched remote config: nothing new, so processRemoteData applied the defaults.
            waitUntil(host, () -> host.game.remoteFetched, "remote config fetched");
            assertEquals("25", launcher.configMap.get("interstitialAdDelay"));
            assertEquals("10-14-16-18-20", launcher.configMap.get("getTurnOnAdDelay"));
            assertEquals("false", launcher.configMap.get("obsolete"));
            // There is no new_version_code among the defaults, so the saved version stays empty.
            assertEquals("", launcher.getSavedVersion());
            assertEquals("6280000000000", host.game.whatsappNumber);
            assertFalse(host.game.obsoleteVersion);
        } finally {
            host.stop();
        }
    }

    @Test
    public void aPurchaseAttemptEndsUnpaidAndTheStoriesStayLocked() {
        GameHost host = GameHost.start(false);
        try {
            MainMenuState menu = host.waitForScreen(MainMenuState.class, 60_000);
            waitUntil(host, () -> menu.allowAction, "menu ready");
            host.tap(menu.storyButton);
            StoryScreen stories = host.waitForScreen(StoryScreen.class, 60_000);
            waitUntil(host, () -> stories.inputEnabled, "stories ready");

            LevelButton locked = host.call(() -> {
                for (LevelButton item : stories.storyItems) {
                    // This returns the first story other than the free one. If every story were
                    // free, locked would be null and the next line would fail.
                    if (!item.getName().equalsIgnoreCase("hareAndTurtle")) {
                        return item;
                    }
                }
                return null;
            });
            assertTrue("a story other than the free one is locked while unpaid", locked.locked);

            // A locked story opens the store instead of the story.
            host.tap(locked);
            GameSettings2 store = stories.overlay;
            assertTrue(store.opened);
            // The store opens on the page it records in page, which here is a product.
            ProductItem product = (ProductItem) store.pages.get(store.page);

            ShadowLog.clear();
            host.tap(product.continueButton);
            // The purchase is asynchronous, so the test waits for the billing result, response 1
            // (USER_CANCELED).
            waitUntil(host, () -> ShadowLog.getLogsForTag("IAB").stream()
                    .anyMatch(log -> log.msg.startsWith("onPurchasesUpdated: 1 ")), "the purchase flow ended");

            // Unpaid: nothing is recorded, the story stays locked and still opens the store.
            assertFalse(host.launcher.skuConfig.isPremium(host.game.platformType));
            host.run(() -> stories.fromMainActivity(8001));
            assertTrue(locked.locked);
            // The backdrop closes the store, so the next tap has to reopen it.
            host.tap(store.backdrop);
            host.tap(locked);
            assertTrue(store.opened);
            assertTrue(stories.inputEnabled);
            // Through all of this the stories screen never gave way to the story.
            assertSame(stories, host.screen());
        } finally {
            host.stop();
        }
    }

    @Test
    public void anInterstitialLetsTheGameGoOn() throws Exception {
        // The player's real save file is replaced here and put back in finally, even when the test
        // fails.
        byte[] saved = openedTwice();
        // Offline, no ad is ever shown (status 3), so the test needs a validated network.
        online();
        GameHost host = GameHost.start(false);
        try {
            MainMenuState menu = host.waitForScreen(MainMenuState.class, 60_000);
            waitUntil(host, () -> menu.allowAction, "menu ready");
            host.tap(menu.readingButton);
            LevelSelectScreen levels = host.waitForScreen(LevelSelectScreen.class, 60_000);
            waitUntil(host, () -> levels.touchEnabled && !levels.scrollPane.isPanning(), "levels ready");
            host.tap(levels.fruitNameButton);
            ExtraStuffScreen lesson = host.waitForScreen(ExtraStuffScreen.class, 60_000);
            waitUntil(host, () -> lesson.canTouch, "lesson ready");
            assertEquals(0, host.game.adShownCount);
            assertFalse(host.launcher.isInterstitialLoaded());

            // Leaving the lesson loads an interstitial; once the stage has faded out an ad is due,
            // it is shown (and dismissed at once), and the screen switch handed to it runs.
            ShadowLog.clear();
            // Only the screens shown after the tap are checked. Earlier entries are skipped by
            // this offset.
            int shown = host.screensShown.size();
            host.tap(lesson.speakButton);
            waitUntil(host, () -> host.screen() instanceof LevelSelectScreen && host.screen() != levels, "back in the reading menu");
            assertTrue(ShadowLog.getLogsForTag("IAB").stream().anyMatch(log -> log.msg.contains("InterstitialAd onAdLoaded")));
            assertEquals(1, host.game.adShownCount);
            assertFalse(host.launcher.isInterstitialLoaded());
            // The screen switch handed to the ad went through a LoadingScreen.
            assertTrue(host.screensShown.subList(shown, host.screensShown.size()).contains("LoadingScreen"));
        } finally {
            host.stop();
            restore(saved);
        }
    }

    @Test
    public void thePremiumNoticeStoreAndRestoreDialogsOpenFromTheMenu() throws Exception {
        // APPOPENED=2 in the save is what makes the price notice appear.
        byte[] saved = openedTwice();
        GameHost host = GameHost.start(false);
        try {
            MainMenuState menu = host.waitForScreen(MainMenuState.class, 60_000);

            // From the second start on, an unpaid player gets the price notice.
            waitUntil(host, () -> host.game.splashOverlay != null && host.game.splashOverlay.getScaleX() == 1f, "price notice shown");
            PremiumDialog notice = host.game.splashOverlay;
            assertSame(menu.stage, notice.getStage());
            assertTrue(notice.offlineAdLabel.getText().toString().contains(host.launcher.skuConfig.premiumTitle));

            // Its store button opens the store panel (code 8011) on the product page.
            host.tap(notice.storeButton);
            // The menu's backHandler is the store panel, which the store button opens.
            GameSettings2 store = menu.backHandler;
            waitUntil(host, () -> store.opened, "store opened");
            assertTrue(store.isVisible());
            assertTrue(store.pages.get(store.page) instanceof ProductItem);

            // Closing the feedback dialog gives the menu its taps back and restores nothing.
            host.tap(store.backdrop);
            waitUntil(host, () -> menu.allowAction, "menu ready");
            host.tap(menu.noticeButton);
            waitUntil(host, () -> menu.feedbackDialog.getStage() != null, "feedback dialog open");
            host.waitFrames(60);
            host.tap(menu.feedbackDialog.closeButton);
            waitUntil(host, () -> menu.allowAction && menu.dialogLayer.getChildren().isEmpty(), "feedback dialog closed");
            host.waitFrames(60);
            // Closing the feedback dialog must not create the restore dialog, so promoDialogSkin
            // stays null.
            assertNull(host.game.promoDialogSkin);

            // The restore dialog, shown on the menu as the menu shows it, asks the store from its
            // restore button; the answer (code 8017) reaches the dialog.
            RestoreDialog restore = host.call(() -> {
                // The dialog is added to the menu's stage, as the menu itself does, before
                // showDialog, so its button can be tapped.
                menu.stage.addActor(host.game.getPromoSkin());
                host.game.getPromoSkin().showDialog("restoreMessage", 1);
                return host.game.promoDialogSkin;
            });
            host.waitFrames(60);
            host.tap(restore.restoreButton);
            String restored = host.game.strings.translate(3, "purchaseRestored");
            // Only the first line of the message is compared, because the answer may add more
            // lines below it.
            waitUntil(host, () -> restore.messageLabel.getText().toString().split("\n")[0].equals(restored), "restore answered");
            assertFalse(host.launcher.skuConfig.isPremium(host.game.platformType));
        } finally {
            host.stop();
            restore(saved);
        }
    }

    @Test
    public void theEndOfAFreeStoryOffersPremium() {
        GameHost host = GameHost.start(false);
        try {
            MainMenuState menu = host.waitForScreen(MainMenuState.class, 60_000);
            waitUntil(host, () -> menu.allowAction, "menu ready");
            host.tap(menu.storyButton);
            StoryScreen stories = host.waitForScreen(StoryScreen.class, 60_000);
            waitUntil(host, () -> stories.inputEnabled, "stories ready");
            // The first story item is used as the free story, which can be opened while unpaid.
            host.tap(stories.storyItems.get(0));
            AudiobookScreen book = host.waitForScreen(AudiobookScreen.class, 60_000);
            waitUntil(host, () -> book.canTap, "story ready");
            BuyPremiumScreen offer = book.messageDialog;
            assertFalse(offer.isVisible());

            // Read the last line to the end: with no interstitial loaded an unpaid player
            // gets the premium offer, which cannot be closed before its countdown runs out.
            host.tap(book.lines.peek());
            host.waitFrames(10);
            host.tap(book.playPauseButton);
            waitUntil(host, () -> offer.isVisible(), "premium offer shown");
            assertTrue(offer.countdownActive);
            assertTrue(Arrays.stream(book.messageKeys).map(key -> host.game.strings.translate(3, key))
                    .anyMatch(text -> text.contentEquals(offer.buyButton.getText())));
            host.tap(offer.closeButton);
            // Tapping close during the countdown leaves the offer open.
            assertTrue(offer.isVisible());
            waitUntil(host, () -> offer.countdown <= 0 && offer.closeButton.isVisible(), "countdown over");
            // Only once the countdown is over and the close button is visible does a tap close the
            // offer.
            host.tap(offer.closeButton);
            waitUntil(host, () -> !offer.isVisible(), "offer closed");
            assertFalse(host.launcher.skuConfig.isPremium(host.game.platformType));
        } finally {
            host.stop();
        }
    }

    /** The device's active network has validated internet access. */
    static void online() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Both INTERNET and VALIDATED are needed. With INTERNET alone, the game still counts the
        // device as offline.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Applies to the active network, which is the one the game checks.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /** Writes a save file of a player who has opened the app twice; returns the old one. */
    private static byte[] openedTwice() throws Exception {
        // null means no save existed, so restore deletes the file instead of writing it back.
        byte[] old = SAVE.exists() ? Files.readAllBytes(SAVE.toPath()) : null;
        // The pairs are separated by '#'. APPOPENED=2 marks a player on at least the second start.
        String data = "VERSIONCODE=0#MUSIC=0#ZOONAME=JOSE#ZOOBACKSOUND=1#APPOPENED=2#LANG=1#UILANGUAGE=0#RATE=0";
        // The file holds the Base64 of the UTF-8 text, written as UTF-8 bytes.
        Files.write(SAVE.toPath(), new String(Base64Coder.encode(data.getBytes(StandardCharsets.UTF_8))).getBytes(StandardCharsets.UTF_8));
        return old;
    }

    private static void restore(byte[] old) throws Exception {
        if (old == null) {
            Files.deleteIfExists(SAVE.toPath());
        } else {
            Files.write(SAVE.toPath(), old);
        }
    }

    private static void waitUntil(GameHost host, Callable<Boolean> condition, String what) {
        // The timeout is measured in wall-clock time, not frames, so a slow frame rate cannot
        // stretch it.
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            // The condition is read through host.call, like all other game state in these tests.
            if (host.call(condition)) {
                return;
            }
            // One frame passes between checks, so the game can advance.
            host.waitFrames(1);
        }
        // The screens shown so far are included to show where the game got stuck.
        throw new AssertionError("timed out waiting for: " + what + "; screens: " + host.screensShown);
    }
}
