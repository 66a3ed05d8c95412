/*
 * Holds the state the whole reading game shares and builds its dialogs and store screens on first
 * request. Static fields (text helper, shared assets, the atlas skin and a 1024 by 768 design
 * size) are reachable from any screen. Instance fields carry store prices, ad timing, the platform
 * type and the cached dialogs. Each getter creates its dialog or style holder once and returns the
 * cached object afterwards; two of them also reset the cached dialog's scale to 0. Audio helpers
 * pick mp3 or ogg names from platformType, and the ad checks combine premium status, connectivity
 * and an elapsed-time delay.
 */
package unnamed;

import android.util.Log;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;

import java.text.DecimalFormat;
import java.util.HashMap;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Array;
import java.util.Iterator;

/**
 * Every dialog, screen and product item built below receives this object in its constructor, so
 * they share its public fields rather than copies of them.
 */
public final class MainScreen extends BaseApplication {
    public static TextHelper fontFactory;
    public static SharedAssets sharedAssets;
    /**
     * The skin that createVoice and the store, promo, subscription and tutorial builders look up
     * fonts, drawables, regions and patches in; it must be set before any of them runs, since none
     * checks it for null.
     */
    public static Skin atlas;
    /**
     * Design resolution the layout is written against: 1024.0F * 1.0F casts to 1024 and
     * designHeight to 768, so createVoice centres on 1024 / 2 = 512.
     */
    public static int designWidth = (int) (1024.0F * 1.0F);
    public static int designHeight = (int) (1.0F * 768.0F);
    /** Activity codes the game and the launcher exchange are 8000 and up (8002 store closed, ...). */
    public static final int activityCodeBase = 8000;
    /** Shared random source of the games (nextInt(low, high): low inclusive, high exclusive). */
    public static final java.util.Random random = new java.util.Random();
    public float scaleX;
    public boolean firstLaunch;
    public float scaleY;
    public PremiumDialog splashOverlay;
    public FileHandle storage;
    public String monthlyPrice;
    /**
     * Replaced on every buildAssetReport call by the asset manager's full name list, so between
     * calls it holds every loaded asset name and not only audio.
     */
    public Array<String> oggFiles;
    public OverlayScreen overlayScreen;
    /**
     * Running byte total and file count for buildAssetReport; both are reset before each of its
     * two sections, so after a call they hold the PNG figures.
     */
    public long totalBytes;
    public boolean storeOpen;
    /**
     * Reused output buffer of buildAssetReport; its length is set back to 0 at the start of each
     * call, so reports never accumulate.
     */
    public StringBuilder reportBuilder;
    public BuyPremiumScreen dialogSkin;
    public int fileCount;
    public boolean purchaseRestored;
    public BitmapFont consoleFont;
    public int retryCount;
    public Label.LabelStyle consoleStyle;
    public boolean initialized;
    public Label debugLabel;
    public String yearlyPrice;
    public DecimalFormat decimalFormat;
    public ContentScreen contentScreen;
    public BitmapFont labelFont;
    public MainSkinHolder mainSkin;
    public float elapsed;
    public int pendingCount;
    public ActivityBridge activityBridge;
    public HashMap<String, String> properties;
    public int selectedIndex;
    public boolean restoring;
    public LoadingScreen load;
    public GameSettings gameSettings;
    public FableCatalog fableCatalog;
    public boolean ready;
    public QueueHolder queue;
    public Skin skin;
    public boolean adsEnabled;
    public boolean bannerShown;
    public Array<String> soundFiles;
    public Array<String> accentedSoundFiles;
    public boolean mainSkinCreated;
    public GameSettings2 smallSkin;
    public ProductIdMap productIdMap;
    public Array<String> skuItems;
    /**
     * Chooses audio format and store SKUs: 2 selects mp3 files under sndmp3 and the two-item
     * subscription list, any other value selects ogg under sndogg, and only 0 and 1 get the
     * three-item list.
     */
    public int platformType;
    public Array<ItemGroup> productItems;
    /**
     * Handed unchanged to ProductItem, PremiumUpsellScreen and GameSettings2 when the subscription
     * skin is built.
     */
    public int skuOffset;
    public StringBuilder debugBuilder;
    /**
     * A System.nanoTime stamp; shouldShowAd and getAdStatus measure the elapsed time from it
     * against the ad delay.
     */
    public long beginTime;
    /**
     * Divisor that turns nanosecond values into the units the ad logs print; it must be non-zero,
     * because both ad checks divide by it while building their log text.
     */
    public long adTimeUnit;
    /**
     * Nanoseconds that must pass after beginTime once at least one ad has been counted; before
     * that the required delay is 0.
     */
    public long adMasterDelay;
    public int adShownCount;
    public StoreSkinHolder storeSkinHolder;
    public PromoSkinHolder promoSkinHolder;
    public FruitMatchDialog fruitMatchDialog;
    public RestoreDialog promoDialogSkin;
    public OfflineAdDialog2 tutorialSkin;
    public ImageButton.ImageButtonStyle btInfoStyle;
    public SaveManager settings;
    public ImageButton.ImageButtonStyle tutorialStyle;
    public PageCursor currentPage;
    /**
     * Fonts that disposeAll releases; buildAssetReport prints its size.
     */
    public Array<BitmapFont> disposables;
    /**
     * Owns the asset manager that the click sound, the asset report and resetAudio use.
     */
    public SpanishAudioLoader assets;
    public String currentLanguage;
    public AdsController ads;
    public boolean dialogShown;
    /**
     * Supplies the premium state (skuConfig) and connectivity (isOnline) that both ad checks
     * consult; it must be set before either is called.
     */
    public AndroidLauncher launcher;
    public int adRequested;
    public int pageIndex;
    public boolean paused;
    // The goal of the lesson counters (AlphabetScreen, AlphabetGameScreen, SyllableLessonScreen).
    public int progressTarget = 50;
    // The instrument screens' own assets (XylophoneScreen).
    public final InstrumentEngine engine = new InstrumentEngine(this);
    // The main menu's one-time notices (price, restore, label error) and its cached update dialog.
    public PurchaseSettings purchaseSettings;
    public UpdateDialog updateDialog;
    public boolean notificationShown;
    public boolean restoreChecked;
    /** One character per store option (monthly, yearly, lifetime): "x" shows its selection mark. */
    public String subscriptionFlags = "---";
    /** Platform 2 shows the lifetime icon on the upsell screen. */
    public boolean showLifetimeIcon;
    public boolean labelProgressLogged;
    public boolean labelErrorLogged;
    // Set when the premium dialog closes (PremiumDialog, TaskRunnable case 6).
    public boolean modeSpecial;
    // The visual memory game's skin, built once by MatchingGameScreen.
    public SkinFactory skinFactory;
    // Remote settings: the platform types on which the quiz keeps the banner off.
    public final Config config = new Config();

    /** Remote settings read by the screens. */
    public static final class Config {
        public final com.badlogic.gdx.utils.IntArray disabledPlatforms = new com.badlogic.gdx.utils.IntArray();
    }

    // Visits of the reading menu in this session (LevelSelectScreen scrolls on the first one).
    public final Counter menuVisits = new Counter();

    /** A plain session counter. */
    public static final class Counter {
        public int count;
    }

    /**
     * Builds a two-line size summary of the loaded assets: the first line totals audio files of
     * the platform's extension, the second PNG files, each as bytes / 1000 in KB with a count.
     * Example: three ogg files of 4000, 5500 and 700 bytes sum to 10200, and 10200 / 1000 = 10 by
     * integer division, giving "OGG: 10 KB (3 Files)".
     */
    public final String buildAssetReport() {
        // Empties the list kept from the previous call before the field is pointed at the
        // manager's current names.
        oggFiles.clear();
        Array<String> files;
        // Holds the asset manager's monitor while copying its names, so the read does not
        // interleave with other code synchronized on the same manager.
        synchronized (assets.assetManager) {
            files = assets.assetManager.getAssetNames();
        }
        oggFiles = files;

        // Starts the audio section from zero; the result of the previous report must not leak into
        // this one.
        totalBytes = 0;
        fileCount = 0;
        reportBuilder.setLength(0);

        System.out.println("---------OGG-------->>");

        for (int i = 0; i < oggFiles.size; i++) {
            // A substring test, picking ".mp3" on platform 2 and ".ogg" otherwise, the same rule
            // as getAudioExtension; a name containing the extension anywhere matches.
            if (oggFiles.get(i).contains(platformType == 2 ? ".mp3" : ".ogg")) {
                storage = null;
                FileHandle file = Gdx.files.internal(oggFiles.get(i));
                storage = file;
                // Only files that exist as internal files add to the audio totals, so names the
                // manager holds that are not internal files are left out of the count.
                if (file.exists()) {
                    totalBytes += storage.length();
                    fileCount++;
                }
            }
        }

        // Console trace of the audio count and the number of fonts waiting in disposables.
        System.out.println("<<----------OGG------------: " + fileCount +
                "--- FontBank: " + disposables.size);

        // Division by 1000 truncates, so any audio total under 1000 bytes reports as 0 KB.
        reportBuilder.append((platformType == 2 ? "MP3: " : "OGG: ")
                + totalBytes / 1000L + " KB (" + fileCount + " Files)");

        reportBuilder.append("\n");

        // Resets the totals so the PNG line counts only PNG names; this loop adds each file's
        // length without the exists() check the audio loop makes.
        totalBytes = 0;
        fileCount = 0;
        for (int i = 0; i < oggFiles.size; i++) {
            if (oggFiles.get(i).contains(".png")) {
                FileHandle file = Gdx.files.internal(oggFiles.get(i));
                storage = file;
                totalBytes += file.length();
                fileCount++;
            }
        }
        // Second line of the report, e.g. 2 PNG files of 120000 and 35000 bytes give "Png: 155 KB
        // (2 Files)".
        reportBuilder.append("Png: " + totalBytes / 1000L + " KB (" + fileCount + " Files)");
        return reportBuilder.toString();
    }

    /**
     * Disposes every font collected in disposables and then empties the list, so a second call
     * finds nothing and never disposes the same font twice.
     */
    public final void disposeAll() {
        Array<BitmapFont> disposableCache = this.disposables;
        Array.ArrayIterator<BitmapFont> iterator = disposableCache.iterator();
        while (iterator.hasNext()) {
            iterator.next().dispose();
        }
        disposableCache.clear();
    }

    /**
     * Keeps the word as given when accentedSoundFiles holds its lower-cased form plus the audio
     * extension; e.g. "Camión" on ogg checks "camión.ogg". Otherwise it replaces the five
     * lower-case acute vowels, so "camión" becomes "camion". The lookup lower-cases but the
     * replacement works on the original text, so an upper-case accented letter such as "Á" is left
     * in place.
     */
    public final String fixAccents(String state) {
        String fixed = state.toLowerCase();
        // The false argument makes the lookup compare with equals, not identity, so any string
        // with the same characters matches.
        if (accentedSoundFiles.contains(fixed + getAudioExtension(), false)) {
            return state;
        }
        return state.replaceAll("á", "a").replaceAll("í", "i")
                .replaceAll("ú", "u").replaceAll("é", "e")
                .replaceAll("ó", "o");
    }

    /**
     * True when soundFiles holds the lower-cased token plus the platform's audio extension,
     * compared with equals; e.g. "Sol" on platform 2 looks for "sol.mp3" and on any other platform
     * for "sol.ogg".
     */
    public final boolean hasCompressedAsset(String token) {
        String key = token.toLowerCase();
        if (soundFiles.contains(key + getAudioExtension(), false)) {
            return true;
        }
        return false;
    }

    /**
     * Parses settings.uiLanguage as a decimal int; a null or non-numeric value makes
     * Integer.parseInt throw NumberFormatException, which this method does not catch.
     */
    public final int getIntSetting() {
        return Integer.parseInt(settings.uiLanguage);
    }

    /**
     * Platform 2 uses mp3 and every other platform ogg; buildAssetReport, fixAccents and
     * hasCompressedAsset all follow this same rule.
     */
    public final String getAudioExtension() {
        return platformType == 2 ? ".mp3" : ".ogg";
    }

    /**
     * Directory prefix for sound keys, paired with getAudioExtension: platform 2 gives "sndmp3"
     * and any other "sndogg", so playClickSound looks up "sndogg/clickCluck" on ogg platforms.
     */
    public final String getSoundDirectory() {
        return platformType == 2 ? "sndmp3" : "sndogg";
    }

    /**
     * The larger of the left and right safe insets (a notch on either side): what callers keep
     * clear of the screen edges.
     */
    public static int getMaxScreenDimension() {
        // Example: a left inset of 0 and a right inset of 88 returns 88; when both are equal the
        // left value is returned, which is the same number.
        return (Gdx.graphics.getSafeInsetRight() > Gdx.graphics.getSafeInsetLeft()) ? Gdx.graphics.getSafeInsetRight()
                : Gdx.graphics.getSafeInsetLeft();
    }

    /**
     * A spoken-style message actor: the translated text on the premium plank (as the offline
     * screen shows when no interstitial is ready).
     */
    public final TextButton createVoice(int language, String key) {
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
        style.font = atlas.getFont("roboto-semibold-22");
        style.fontColor = Color.WHITE;
        style.up = atlas.getDrawable("buyPremiumPlank");
        // The button is built from the translated text first, so its size follows the text before
        // the position is computed from it.
        TextButton voice = new TextButton(strings.translate(language, key), style);
        // Centres on the design width using the button's own width: a 300-wide button gives x =
        // 1024 / 2 - 300 / 2 = 362, and y stays 40 above the bottom.
        voice.setPosition(designWidth / 2f - voice.getWidth() / 2f, 40);
        return voice;
    }

    /**
     * The right safe-area inset of the display (a notch or rounded corner), in pixels.
     */
    public static float rightInset() {
        return Gdx.graphics.getSafeInsetRight();
    }

    /** The current time in milliseconds (round start times of the games). */
    public final long now() {
        return System.currentTimeMillis();
    }

    /**
     * Stops every sound loaded in the asset manager.
     */
    public final void resetAudio() {
        assets.stopSounds();
    }

    /**
     * Returns a new opaque Color on each call, so a caller can change the returned object without
     * affecting anyone else's copy.
     */
    public static Color getBackgroundColor() {
        return new Color(0.93333334F, 0.7647059F, 0.4117647F, 1.0F);
    }

    /**
     * Plays the click at full volume only after its sound has finished loading, so calls made
     * during loading are silent instead of failing inside AssetManager.get.
     */
    public final void playClickSound() {
        if (assets.assetManager.isLoaded(getSoundDirectory() + "/clickCluck", Sound.class)) {
            // The false argument asks for the asset without requiring it, so a missing entry
            // yields null and the click is skipped.
            if (assets.assetManager.get(getSoundDirectory() + "/clickCluck", false) != null) {
                Sound clickCluck = assets.assetManager
                        .get(getSoundDirectory() + "/clickCluck", Sound.class);
                clickCluck.play(1.0F);
            }
        }
    }

    /**
     * Null until getLinkDialog first runs; isLinkDialogOpen treats null as closed.
     */
    public LinkDialog linkDialog;

    /** The link dialog of the lessons' video buttons, built once. */
    public final LinkDialog getLinkDialog() {
        if (linkDialog == null) {
            linkDialog = new LinkDialog(this);
        }
        return linkDialog;
    }

    /**
     * Reports the dialog's showing flag without creating the dialog, so a check before first use
     * returns false and loads nothing.
     */
    public final boolean isLinkDialogOpen() {
        return linkDialog != null && linkDialog.showing;
    }

    /**
     * Creates the main skin holder on first use and returns the same instance from then on.
     */
    public final MainSkinHolder getMainSkin() {
        if (mainSkin == null) {
            mainSkin = new MainSkinHolder(this);
        }
        return mainSkin;
    }

    /**
     * The first call returns the newly built dialog as constructed; later calls return the cached
     * dialog with its scale set to 0.
     */
    public final PremiumDialog getSplashOverlay() {
        if (splashOverlay == null) {
            return splashOverlay = new PremiumDialog(this);
        }
        splashOverlay.setScale(0.0F);
        return splashOverlay;
    }

    /**
     * On first use loads fonts, filters textures and builds the offline-ad styles, then creates
     * OfflineAdDialog2 and caches it in tutorialSkin. Later calls skip all loading and return the
     * cached dialog with its scale reset to 0, as getSplashOverlay does.
     */
    public final OfflineAdDialog2 getTutorialSkin() {
        if (tutorialSkin == null) {
            // Roboto at size 18 from TextHelper with Linear filtering, so its glyphs are smoothed
            // when the texture is scaled.
            BitmapFont robotoFont = TextHelper.createFont(18, "ttf/Roboto-Regular.ttf");
            robotoFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            TextButton.TextButtonStyle closeButtonStyleMain = new TextButton.TextButtonStyle();
            closeButtonStyleMain.font = robotoFont;
            closeButtonStyleMain.up = atlas.getDrawable("tutupBlackUp");
            closeButtonStyleMain.down = atlas.getDrawable("tutupBlackDown");
            closeButtonStyleMain.disabled = atlas.getDrawable("tutupBlackUp");

            TextButton.TextButtonStyle offlineAdTextButtonStyleRB = new TextButton.TextButtonStyle();
            offlineAdTextButtonStyleRB.font = robotoFont;
            offlineAdTextButtonStyleRB.up = atlas.getDrawable("tutupWhiteUp");
            offlineAdTextButtonStyleRB.down = atlas.getDrawable("tutupWhiteUp");
            offlineAdTextButtonStyleRB.disabled = atlas.getDrawable("tutupWhiteUp");

            TextButton.TextButtonStyle offlineAdTextButtonStyle = new TextButton.TextButtonStyle();
            offlineAdTextButtonStyle.font = robotoFont;
            offlineAdTextButtonStyle.up = atlas.getDrawable("tutupWhiteNoBorderUp");
            offlineAdTextButtonStyle.down = atlas.getDrawable("tutupWhiteNoBorderUp");
            offlineAdTextButtonStyle.disabled = atlas.getDrawable("tutupWhiteNoBorderUp");

            ImageTextButton.ImageTextButtonStyle createVideoStoreButton = new ImageTextButton.ImageTextButtonStyle();
            createVideoStoreButton.imageUp = atlas.getDrawable("bag");
            // newDrawable returns a tinted copy of the drawable, so the atlas's own
            // "tutupWhiteNoBorderUp" keeps its colour for the other styles above.
            createVideoStoreButton.up = atlas.newDrawable("tutupWhiteNoBorderUp", Color.valueOf("f48901"));
            createVideoStoreButton.down = atlas.newDrawable("tutupWhiteNoBorderUp", Color.valueOf("f48901"));
            createVideoStoreButton.checked = atlas.newDrawable("tutupWhiteNoBorderUp", Color.valueOf("f48901"));
            createVideoStoreButton.fontColor = Color.WHITE;
            createVideoStoreButton.font = robotoFont;

            // The bitmap .fnt fonts use Nearest filtering, which keeps pixel edges sharp, unlike
            // the Linear-filtered Roboto font above.
            BitmapFont a27 = new BitmapFont(Gdx.files.getFileHandle(
                    "skin/fonts/cloudy22white.fnt", FileType.Internal), false);
            a27.getRegion().getTexture().setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
            new BitmapFont(Gdx.files.getFileHandle(
                    "skin/fonts/robot18Whirte.fnt", FileType.Internal), false).getRegion().getTexture().setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
            new BitmapFont(Gdx.files.getFileHandle(
                    "skin/fonts/robot14Whirte.fnt", FileType.Internal), false).getRegion().getTexture().setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
            new BitmapFont(Gdx.files.getFileHandle(
                    "skin/fonts/roboto30w.fnt", FileType.Internal), false).getRegion().getTexture().setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
            BitmapFont a20w = new BitmapFont(Gdx.files.getFileHandle(
                    "skin/fonts/roboto20w.fnt", FileType.Internal), false);
            a20w.getRegion().getTexture().setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
            new BitmapFont(Gdx.files.getFileHandle(
                    "skin/fonts/robot14Whirte.fnt", FileType.Internal), false).getRegion().getTexture().setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
            new Label.LabelStyle().font = a20w;
            Label.LabelStyle closeAdStyle = new Label.LabelStyle();
            closeAdStyle.font = a27;
            closeAdStyle.fontColor = null;

            atlas.getRegion("OfflineAdIcon");
            // The filter is set on the whole texture page behind "timerS", so every atlas region
            // on that page is sampled with Nearest from here on.
            atlas.getRegion("timerS").getTexture().setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
            skin.getPatch("boxWhite");
            atlas.getPatch("midTimer2");
            atlas.getPatch("midTimerBG2");
            atlas.getDrawable("OfflineAdBG");
            skin.getDrawable("boxWhite");

            ImageButton.ButtonStyle watchAdForDollarOfflineButton = new ImageButton.ButtonStyle();
            watchAdForDollarOfflineButton.up = atlas.getDrawable("watchAdUp");
            watchAdForDollarOfflineButton.down = atlas.getDrawable("watchAdUp");
            watchAdForDollarOfflineButton.disabled = atlas.getDrawable("watchAdDisabled");
            ImageButton.ButtonStyle watchAdForDollarOfflineLiteButton = new ImageButton.ButtonStyle();
            watchAdForDollarOfflineLiteButton.up = atlas.getDrawable("watchAdUpEN");
            watchAdForDollarOfflineLiteButton.down = atlas.getDrawable("watchAdUpEN");
            watchAdForDollarOfflineLiteButton.disabled = atlas.getDrawable("watchAdDisabledEN");
            ImageButton.ButtonStyle freeAdWatchButton = new ImageButton.ButtonStyle();
            freeAdWatchButton.up = atlas.getDrawable("storeIconUp");
            freeAdWatchButton.down = atlas.getDrawable("storeIconUp");
            freeAdWatchButton.disabled = atlas.getDrawable("storeIconDisabled");
            ImageButton.ButtonStyle closeAdStoreButton = new ImageButton.ButtonStyle();
            closeAdStoreButton.up = atlas.getDrawable("storeIconUpEN");
            closeAdStoreButton.down = atlas.getDrawable("storeIconUpEN");
            closeAdStoreButton.disabled = atlas.getDrawable("storeIconDisabledEN");
            ImageButton.ButtonStyle closeAdExchangeButton = new ImageButton.ButtonStyle();
            closeAdExchangeButton.up = atlas.getDrawable("backToMenu");
            closeAdExchangeButton.down = atlas.getDrawable("backToMenu");
            closeAdExchangeButton.disabled = atlas.getDrawable("backToMenu");
            ImageButton.ButtonStyle backToMenuButtonEN = new ImageButton.ButtonStyle();
            backToMenuButtonEN.up = atlas.getDrawable("backToMenuEN");
            backToMenuButtonEN.down = atlas.getDrawable("backToMenuEN");
            backToMenuButtonEN.disabled = atlas.getDrawable("backToMenuEN");
            // Assigns the cache and returns in one step, so only this first call builds the
            // dialog.
            return tutorialSkin = new OfflineAdDialog2(this);
        }
        tutorialSkin.setScale(0.0F);
        return tutorialSkin;
    }

    /**
     * Builds StoreSkinHolder once (55-size regular and bold fonts and a 14-size font, all
     * Linear-filtered, plus icons, passcode fruit regions, backgrounds and button styles) and then
     * creates FruitMatchDialog. Unlike the tutorial and splash getters, the cached dialog is
     * returned without any scale reset.
     */
    public final FruitMatchDialog getStoreSkin() {
        if (fruitMatchDialog == null) {
            StoreSkinHolder holder = new StoreSkinHolder();
            (holder.regularFont = new BitmapFont(Gdx.files.getFileHandle(
                    "skin/fonts/roboto55.fnt", FileType.Internal), false)).getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            (holder.boldFont = new BitmapFont(Gdx.files.getFileHandle(
                    "skin/fonts/robotoBold55.fnt", FileType.Internal), false)).getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            (holder.smallFont = new BitmapFont(Gdx.files.getFileHandle(
                    "skin/fonts/robot14Whirte.fnt", FileType.Internal), false)).getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            new Label.LabelStyle().font = holder.smallFont;
            (holder.headerLabelStyle = new Label.LabelStyle()).font = holder.regularFont;
            new Label.LabelStyle().font = holder.boldFont;
            Color labelColor = Color.DARK_GRAY;
            Label.LabelStyle smallLabel1 = new Label.LabelStyle();
            smallLabel1.font = holder.smallFont;
            smallLabel1.fontColor = labelColor;
            Label.LabelStyle smallLabel2 = new Label.LabelStyle();
            smallLabel2.font = holder.smallFont;
            smallLabel2.fontColor = labelColor;
            Label.LabelStyle smallLabel3 = new Label.LabelStyle();
            smallLabel3.font = holder.smallFont;
            smallLabel3.fontColor = labelColor;
            Label.LabelStyle smallLabel4 = new Label.LabelStyle();
            smallLabel4.font = holder.smallFont;
            smallLabel4.fontColor = labelColor;
            Label.LabelStyle noteLabel = new Label.LabelStyle();
            noteLabel.font = holder.smallFont;
            noteLabel.fontColor = Color.GRAY;
            // Each selected icon points at the same drawable as its normal one, so selection
            // changes nothing visible in these icons.
            holder.crownIcon = atlas.getDrawable("crown");
            holder.crownIconSelected = atlas.getDrawable("crown");
            holder.booksIcon = atlas.getDrawable("extraBooks");
            holder.booksIconSelected = atlas.getDrawable("extraBooks");
            holder.animalsIcon = atlas.getDrawable("extraAnimalsIcon");
            holder.animalsIconSelected = atlas.getDrawable("extraAnimalsIcon");
            holder.loadingRainbow = atlas.getRegion("loadingRainbow");
            holder.applePasscode = atlas.getRegion("applePasscode");
            holder.bananaPasscode = atlas.getRegion("bananaPasscode");
            holder.pineapplePasscode = atlas.getRegion("pineapplePasscode");
            holder.watermelonPasscode = atlas.getRegion("watermelonPasscode");
            atlas.getRegion("crown");
            atlas.getRegion("check");
            // A nine-patch lets the panel stretch to any size while its corners keep their shape.
            holder.panelBackground = new NinePatchDrawable(atlas.getPatch("default-rect"));
            atlas.getRegion("separator");
            holder.yellowBackground = atlas.getDrawable("default-rectyello");
            holder.blueBackground = atlas.getDrawable("default-rectb");
            holder.storeBackground = atlas.getDrawable("bgStore");
            holder.passcodeDialog = atlas.getPatch("dialogPasscode");
            (holder.planButtonStyle = new ImageButton.ButtonStyle()).up = atlas.getDrawable("buttonMonthly");
            holder.planButtonStyle.checked = atlas.getDrawable("buttonYearly");
            (holder.planButtonStyleEn = new ImageButton.ButtonStyle()).up = atlas.getDrawable("buttonMonthlyEN");
            holder.planButtonStyleEn.checked = atlas.getDrawable("buttonYearlyEN");
            (holder.buyButtonStyle = new ImageButton.ButtonStyle()).up = atlas.getDrawable("buyUp");
            holder.buyButtonStyle.down = atlas.getDrawable("buyDown");
            (holder.buyButtonStyleEn = new ImageButton.ButtonStyle()).up = atlas.getDrawable("buyUpEN");
            holder.buyButtonStyleEn.down = atlas.getDrawable("buyDownEN");
            (holder.storeTitleStyle = new ImageButton.ButtonStyle()).up = atlas.getDrawable("storeTitle");
            // The title button's disabled state carries storeTitleEN, so the same style offers
            // both title images.
            holder.storeTitleStyle.disabled = atlas.getDrawable("storeTitleEN");
            (holder.continueButtonStyle = new ImageButton.ButtonStyle()).up = atlas.getDrawable("continueUp");
            holder.continueButtonStyle.down = atlas.getDrawable("continueDown");
            holder.continueButtonStyle.disabled = atlas.getDrawable("continueDisabled");
            (holder.continueButtonStyleEn = new ImageButton.ButtonStyle()).up = atlas.getDrawable("continueUpEN");
            holder.continueButtonStyleEn.down = atlas.getDrawable("continueDownEN");
            holder.continueButtonStyleEn.disabled = atlas.getDrawable("continueDisabledEN");
            (holder.answerBoxStyle = new ImageButton.ButtonStyle()).up = atlas.getDrawable("answeringBox");
            holder.answerBoxStyle.down = atlas.getDrawable("answeringBox");
            (holder.closePasscodeButtonStyle = new ImageButton.ButtonStyle()).up = atlas.getDrawable("closeAnsweringPasscodeUp");
            holder.closePasscodeButtonStyle.down = atlas.getDrawable("closeAnsweringPasscodeDown");
            (holder.planButtonStyle = new ImageButton.ButtonStyle()).up = atlas.getDrawable("buttonMonthly");
            holder.planButtonStyle.checked = atlas.getDrawable("buttonYearly");
            (holder.planButtonStyleEn = new ImageButton.ButtonStyle()).up = atlas.getDrawable("buttonMonthlyEN");
            holder.planButtonStyleEn.checked = atlas.getDrawable("buttonYearlyEN");
            ScrollPane.ScrollPaneStyle scrollPanelBackground = new ScrollPane.ScrollPaneStyle();
            scrollPanelBackground.background = atlas.getDrawable("blank");
            scrollPanelBackground.corner = atlas.getDrawable("blank");
            scrollPanelBackground.vScroll = skin.getDrawable("boxWhite");
            scrollPanelBackground.vScroll = atlas.getDrawable("blank");
            scrollPanelBackground.vScrollKnob = skin.getDrawable("boxWhite");
            TextButton.TextButtonStyle restoreButton = new TextButton.TextButtonStyle();
            restoreButton.font = holder.smallFont;
            restoreButton.up = new NinePatchDrawable(atlas.getPatch("restoreStoreButtonNinePatch"));
            restoreButton.disabled = new NinePatchDrawable(atlas.getPatch("restoreStoreButtonNinePatch"));
            // The holder is published before the dialog is constructed, so a constructor that
            // reads storeSkinHolder finds it already filled.
            storeSkinHolder = holder;
            fruitMatchDialog = new FruitMatchDialog(this);
        }
        return fruitMatchDialog;
    }

    /**
     * Builds PromoSkinHolder once with the same three Linear-filtered fonts as the store skin, its
     * backgrounds, two close-button styles and a scroll style, then creates RestoreDialog; the
     * cached dialog is returned unchanged on later calls.
     */
    public final RestoreDialog getPromoSkin() {
        if (promoDialogSkin == null) {
            PromoSkinHolder holder = new PromoSkinHolder();
            (holder.regularFont = new BitmapFont(Gdx.files.getFileHandle(
                    "skin/fonts/roboto55.fnt", FileType.Internal), false)).getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            (holder.boldFont = new BitmapFont(Gdx.files.getFileHandle(
                    "skin/fonts/robotoBold55.fnt", FileType.Internal), false)).getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            (holder.smallFont = new BitmapFont(Gdx.files.getFileHandle(
                    "skin/fonts/robot14Whirte.fnt", FileType.Internal), false)).getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            new Label.LabelStyle().font = holder.smallFont;
            new Label.LabelStyle().font = holder.regularFont;
            new Label.LabelStyle().font = holder.boldFont;
            Label.LabelStyle noteLabel = new Label.LabelStyle();
            noteLabel.font = holder.smallFont;
            noteLabel.fontColor = Color.GRAY;
            // boxWhite comes from skin rather than atlas, so both skins must be loaded before this
            // builder runs.
            holder.whiteBox = new NinePatchDrawable(skin.getPatch("boxWhite"));
            atlas.getPatch("dialogPasscode");
            holder.blueBackground = atlas.getDrawable("default-rectb");
            holder.yellowBackground = atlas.getDrawable("default-rectyello");
            (holder.closeButtonStyle = new ImageButton.ButtonStyle()).up = atlas.getDrawable("closeAnsweringPasscodeUp");
            holder.closeButtonStyle.down = atlas.getDrawable("closeAnsweringPasscodeDown");
            (holder.closeButtonStyleDark = new ImageButton.ButtonStyle()).up = atlas.getDrawable("closeAnsweringPasscodeUp_darkmode");
            holder.closeButtonStyleDark.down = atlas.getDrawable("closeAnsweringPasscodeDown_darkmode");
            ScrollPane.ScrollPaneStyle scrollPanelBackground = new ScrollPane.ScrollPaneStyle();
            // The holder keeps a reference to the style object, so the fields set on it below are
            // visible through the holder.
            holder.scrollStyle = scrollPanelBackground;
            scrollPanelBackground.background = atlas.getDrawable("blank");
            scrollPanelBackground.corner = atlas.getDrawable("blank");
            scrollPanelBackground.vScroll = skin.getDrawable("boxWhite");
            scrollPanelBackground.vScroll = atlas.getDrawable("blank");
            scrollPanelBackground.vScrollKnob = skin.getDrawable("boxWhite");
            // Published before RestoreDialog is constructed, so the dialog can find the filled
            // holder while it is being built.
            promoSkinHolder = holder;
            promoDialogSkin = new RestoreDialog(this);
        }
        return promoDialogSkin;
    }

    /**
     * Creates the premium-purchase screen on first use and returns the same instance afterwards,
     * without resetting its scale.
     */
    public final BuyPremiumScreen getDialogSkin() {
        if (dialogSkin == null) {
            dialogSkin = new BuyPremiumScreen(this);
        }
        return dialogSkin;
    }

    /**
     * Builds the ProductIdMap styles once, then the platform's SKU list, and wraps productItems in
     * GameSettings2. productItems is never created here, so it must be set before the first call
     * or the add fails. A platformType other than 0, 1 or 2 adds no entry, and GameSettings2
     * receives productItems as it already was.
     */
    public final GameSettings2 getSubscriptionSkin() {
        if (smallSkin == null) {
            ProductIdMap styles = new ProductIdMap();
            atlas.getFont("roboto-semibold-18");
            atlas.getFont("roboto-semibold-20");
            new Label.LabelStyle().font = atlas.getFont("roboto-14");
            (styles.premiumSkuHolderAlt = new Label.LabelStyle()).font = atlas.getFont("roboto-18");
            (styles.premiumSkuHolderC = new Label.LabelStyle()).font = atlas.getFont("roboto-18");
            (styles.premiumSkuHolder = new Label.LabelStyle()).font = atlas.getFont("roboto-14");
            Color labelColor = Color.DARK_GRAY;
            styles.premiumSkuHolder.fontColor = labelColor;
            (styles.premiumSkuHolderB = new Label.LabelStyle()).font = atlas.getFont("roboto-semibold-22");
            styles.premiumSkuHolderB.fontColor = labelColor;
            (styles.premiumSkuTen = new Label.LabelStyle()).font = atlas.getFont("roboto-semibold-18");
            styles.premiumSkuTen.fontColor = labelColor;
            (styles.premiumSkuHolderD = new Label.LabelStyle()).font = atlas.getFont("roboto-14");
            styles.premiumSkuHolderD.fontColor = labelColor;
            (styles.premiumSkuHolderE = new Label.LabelStyle()).font = atlas.getFont("roboto-14");
            styles.premiumSkuHolderE.fontColor = Color.GRAY;
            styles.premiumProduct = atlas.getRegion("crown");
            styles.premiumProductAlt = atlas.getRegion("crown");
            styles.promoBanner = atlas.getDrawable("promohorizontal");
            styles.cerdasProduct = atlas.getRegion("extraBooks");
            styles.cerdasProductAlt = atlas.getRegion("extraBooks");
            styles.animalProduct = atlas.getRegion("extraAnimalsIcon");
            styles.animalProductAlt = atlas.getRegion("extraAnimalsIcon");
            styles.cerdasTierH = atlas.getRegion("loadingRainbow");
            styles.cerdasSkuM = atlas.getRegion("applePasscode");
            styles.cerdasSkuN = atlas.getRegion("bananaPasscode");
            styles.cerdasSkuP = atlas.getRegion("pineapplePasscode");
            styles.cerdasSkuO = atlas.getRegion("watermelonPasscode");
            styles.cerdasTierG = atlas.getRegion("crown");
            styles.productLookup = atlas.getRegion("check");
            styles.skuStore = new NinePatchDrawable(atlas.getPatch("recNoCorner"));
            styles.cerdasSkuL = atlas.getRegion("separator");
            styles.animalTierJ = atlas.getDrawable("default-rectyello");
            styles.animalTierK = atlas.getDrawable("default-rectb");
            styles.animalTierI = atlas.getDrawable("bgStore");
            styles.premiumSettings = atlas.getPatch("dialogPasscode");
            (styles.premiumMonthlyAdapter = new ImageButton.ImageButtonStyle()).imageUp = atlas.getDrawable("buttonMonthly");
            (styles.premiumSkuOne = new ImageButton.ImageButtonStyle()).imageUp = atlas.getDrawable("buttonYearly");
            (styles.premiumSkuTwo = new ImageButton.ImageButtonStyle()).imageUp = atlas.getDrawable("buttonLifetime");
            (styles.premiumSkuThree = new ImageButton.ImageButtonStyle()).imageUp = atlas.getDrawable("buttonMonthlyEN");
            (styles.premiumSkuFour = new ImageButton.ImageButtonStyle()).imageUp = atlas.getDrawable("buttonYearlyEN");
            (styles.premiumSkuFive = new ImageButton.ImageButtonStyle()).imageUp = atlas.getDrawable("buttonLifetimeEN");
            (styles.primaryAdapterB = new ImageButton.ImageButtonStyle()).up = atlas.getDrawable("activated");
            // Up shows "activated" and checked shows "activatedEN", so the checked state switches
            // the image.
            styles.primaryAdapterB.checked = atlas.getDrawable("activatedEN");
            (styles.premiumSkuSix = new ImageButton.ImageButtonStyle()).up = atlas.getDrawable("buttonMonthly");
            styles.premiumSkuSix.checked = atlas.getDrawable("buttonYearly");
            (styles.premiumSkuSeven = new ImageButton.ImageButtonStyle()).up = atlas.getDrawable("buttonMonthlyEN");
            styles.premiumSkuSeven.checked = atlas.getDrawable("buttonYearlyEN");
            (styles.premiumSkuEight = new ImageButton.ImageButtonStyle()).up = atlas.getDrawable("subscribeButtonUp");
            styles.premiumSkuEight.down = atlas.getDrawable("subscribeButtonDown");
            (styles.premiumSkuNine = new ImageButton.ImageButtonStyle()).up = atlas.getDrawable("subscribeButtonUpEN");
            styles.premiumSkuNine.down = atlas.getDrawable("subscribeButtonDownEN");
            (styles.primaryAdapterE = new ImageButton.ImageButtonStyle()).up = atlas.getDrawable("buyUp");
            styles.primaryAdapterE.down = atlas.getDrawable("buyDown");
            (styles.primaryAdapterF = new ImageButton.ImageButtonStyle()).up = atlas.getDrawable("buyUpEN");
            styles.primaryAdapterF.down = atlas.getDrawable("buyDownEN");
            (styles.animalSkuD = new ImageButton.ImageButtonStyle()).up = atlas.getDrawable("nextPageUp");
            styles.animalSkuD.down = atlas.getDrawable("nextPageDown");
            (styles.animalSkuT = new ImageButton.ImageButtonStyle()).up = atlas.getDrawable("controlbuttons01");
            styles.animalSkuT.down = atlas.getDrawable("controlbuttons01d");
            (styles.animalSkuU = new ImageButton.ImageButtonStyle()).up = atlas.getDrawable("controlbuttons01");
            styles.animalSkuU.down = atlas.getDrawable("controlbuttons01");
            (styles.animalSkuV = new ImageButton.ImageButtonStyle()).up = atlas.getDrawable("resetButton");
            styles.animalSkuV.down = atlas.getDrawable("resetButton");
            styles.animalSkuV.disabled = atlas.getDrawable("resetButtond");
            (styles.animalSkuW = new ImageButton.ImageButtonStyle()).up = atlas.getDrawable("resetButton");
            styles.animalSkuW.down = atlas.getDrawable("resetButton");
            styles.animalSkuW.disabled = atlas.getDrawable("resetButtond");
            (styles.animalSkuX = new ImageButton.ImageButtonStyle()).up = atlas.getDrawable("buttonHelpUp");
            styles.animalSkuX.down = atlas.getDrawable("buttonHelpDown");
            styles.animalSkuX.disabled = atlas.getDrawable("buttonHelpDisable");
            (styles.premiumYearlyAdapter = new ImageButton.ImageButtonStyle()).up = atlas.getDrawable("storeTitle");
            styles.premiumYearlyAdapter.disabled = atlas.getDrawable("storeTitleEN");
            (styles.animalSkuQ = new ImageButton.ImageButtonStyle()).up = atlas.getDrawable("continueUp");
            styles.animalSkuQ.down = atlas.getDrawable("continueDown");
            styles.animalSkuQ.disabled = atlas.getDrawable("continueDisabled");
            (styles.animalSkuR = new ImageButton.ImageButtonStyle()).up = atlas.getDrawable("continueUpEN");
            styles.animalSkuR.down = atlas.getDrawable("continueDownEN");
            styles.animalSkuR.disabled = atlas.getDrawable("continueDisabledEN");
            (styles.animalSkuS = new ImageButton.ImageButtonStyle()).up = atlas.getDrawable("answeringBox");
            styles.animalSkuS.down = atlas.getDrawable("answeringBox");
            (styles.animalSkuY = new ImageButton.ImageButtonStyle()).up = atlas.getDrawable("closeAnsweringPasscodeUp");
            styles.animalSkuY.down = atlas.getDrawable("closeAnsweringPasscodeDown");
            (styles.premiumSkuEight = new ImageButton.ImageButtonStyle()).up = atlas.getDrawable("subscribeButtonUp");
            styles.premiumSkuEight.down = atlas.getDrawable("subscribeButtonDown");
            (styles.premiumSkuNine = new ImageButton.ImageButtonStyle()).up = atlas.getDrawable("subscribeButtonUpEN");
            styles.premiumSkuNine.down = atlas.getDrawable("subscribeButtonDownEN");
            (styles.primaryAdapterB = new ImageButton.ImageButtonStyle()).up = atlas.getDrawable("activated");
            styles.primaryAdapterB.checked = atlas.getDrawable("activatedEN");
            (styles.premiumSkuSix = new ImageButton.ImageButtonStyle()).up = atlas.getDrawable("buttonMonthly");
            styles.premiumSkuSix.checked = atlas.getDrawable("buttonYearly");
            (styles.premiumSkuSeven = new ImageButton.ImageButtonStyle()).up = atlas.getDrawable("buttonMonthlyEN");
            styles.premiumSkuSeven.checked = atlas.getDrawable("buttonYearlyEN");
            ScrollPane.ScrollPaneStyle scrollPanelBackground = new ScrollPane.ScrollPaneStyle();
            // The holder keeps a reference to the scroll style, so the drawables assigned below
            // reach it.
            styles.billingListener = scrollPanelBackground;
            scrollPanelBackground.background = atlas.getDrawable("blank");
            scrollPanelBackground.corner = atlas.getDrawable("blank");
            scrollPanelBackground.vScroll = atlas.getDrawable("default-rect");
            scrollPanelBackground.vScroll = atlas.getDrawable("blank");
            scrollPanelBackground.vScrollKnob = atlas.getDrawable("default-rect");
            TextButton.TextButtonStyle buildRecord = new TextButton.TextButtonStyle();
            buildRecord.font = null;
            buildRecord.up = new NinePatchDrawable(atlas.getPatch("restoreStoreButtonNinePatch"));
            buildRecord.disabled = new NinePatchDrawable(atlas.getPatch("restoreStoreButtonNinePatch"));
            // The style map is published before the product items are created, so constructors
            // that receive this can read productIdMap.
            productIdMap = styles;

            // A new list on each build; ProductItem receives this same list object for platforms 0
            // and 1.
            skuItems = new Array<String>();
            if (platformType == 0) {
                // Platforms 0 and 1 list the same three SKUs in the same order: monthly
                // subscription, yearly subscription, then the one-off "premium" item.
                skuItems.add("premium_subs_autorenewal_monthly");
                skuItems.add("premium_subs_autorenewal_yearly");
                skuItems.add("premium");
                productItems.add(new ProductItem(this, skuItems, skuOffset));
            } else if (platformType == 1) {
                skuItems.add("premium_subs_autorenewal_monthly");
                skuItems.add("premium_subs_autorenewal_yearly");
                skuItems.add("premium");
                productItems.add(new ProductItem(this, skuItems, skuOffset));
            } else if (platformType == 2) {
                // Platform 2 lists only the two subscription IDs and uses PremiumUpsellScreen
                // instead of ProductItem; the SKU list itself is not passed to it.
                skuItems.add("premiumSubscriptionAutoRenewalMonthlyID");
                skuItems.add("premiumSubscriptionAutoRenewalYearlyID");
                productItems.add(new PremiumUpsellScreen(this, skuOffset));
            }

            smallSkin = new GameSettings2(this, productItems, skuOffset);
        }
        return smallSkin;
    }

    /**
     * Reports whether the promo dialog exists without building it, so a caller can check without
     * triggering the font loads in getPromoSkin.
     */
    public final boolean isPromoSkinCreated() {
        return promoDialogSkin != null;
    }

    /**
     * Reports whether the store dialog exists without building it, so no fonts are loaded by the
     * check.
     */
    public final boolean isStoreSkinCreated() {
        return fruitMatchDialog != null;
    }

    /**
     * Sends 8002 (activityCodeBase + 2) to the activity without the console trace sendActivityCode
     * prints; nothing is sent while the bridge has no listener.
     */
    public final void sendDefaultActivityCode() {
        ActivityListener listener = activityBridge.listener;
        if (listener != null) {
            listener.fromMainActivity(8002);
        }
    }

    /**
     * Logs the code to the console and forwards it to the activity listener; when the bridge has
     * no listener the code is dropped after the log line.
     */
    public final void sendActivityCode(int code) {
        System.out.println("MyGDX | toActivity: code: " + code);
        ActivityListener listener = activityBridge.listener;
        if (listener != null) {
            listener.fromMainActivity(code);
        }
    }

    /**
     * Logs under the IAB tag and stores the value as given, so a null replaces the empty string
     * set by the constructor.
     */
    public final void setMonthlyPrice(String s) {
        Gdx.app.log("IAB", "setNewMonthlyPrice: " + s);
        monthlyPrice = s;
    }

    /**
     * Runs the callback on the render thread through postRunnable, at the start of a later frame,
     * but only once mainSkinCreated is true; before that the callback is dropped, not queued, and
     * only a log line records it.
     */
    public final void updateStore(Runnable callback) {
        if (mainSkinCreated) {
            Gdx.app.postRunnable(() -> callback.run());
        } else {
            Gdx.app.log("IAB", "updateStore > mainSkinCreated = " + mainSkinCreated);
        }
    }

    /**
     * True only for a user who is not premium on this platform, is online, and whose time since
     * beginTime exceeds the delay. The delay is 0 while adShownCount is 0 or less, so any elapsed
     * time passes. Example: adMasterDelay 60e9 ns with adShownCount 1 gives false after 45e9 ns
     * and true after 61e9 ns. Unlike getAdStatus, it does not ask whether an interstitial is
     * loaded.
     */
    public final boolean shouldShowAd() {
        long nowAdDelay = adTimeUnit;
        AndroidLauncher handler = launcher;
        if (!handler.skuConfig.isPremium(platformType)) {
            if (handler.isOnline()) {
                // A strict comparison: elapsed time exactly equal to the delay still counts as too
                // soon.
                if (System.nanoTime() - beginTime > (adShownCount <= 0 ? 0L : adMasterDelay)) {
                    Gdx.app.log("IAB", (adMasterDelay /
                            nowAdDelay) + " | adMasterDelay} | ads have been show " +
                            "for: " + adShownCount + " | ads adDelay: " + (adMasterDelay /
                            nowAdDelay) + " | beginTime: " + beginTime + " | adMasterDelay: " +
                            adMasterDelay + " | ads adDelay: " + (adMasterDelay / nowAdDelay));
                    return true;
                }
            }
        }
        return false;
    }

    // 0: no ad, 1: ad ready to show, 3: no connection
    public final int getAdStatus() {
        // Checks run in order: premium returns 0, offline returns 3, too soon returns 0, and only
        // then does a loaded interstitial give 1.
        long adTimeUnit = this.adTimeUnit;
        AndroidLauncher handler = launcher;
        if (handler.skuConfig.isPremium(platformType)) {
            return 0;
        }
        if (!handler.isOnline()) {
            return 3;
        }
        // The same timing rule as shouldShowAd, negated: elapsed time at or below the required
        // delay means no ad yet.
        if (System.nanoTime() - beginTime <= (adShownCount <= 0 ? 0L : adMasterDelay)) {
            Application log = Gdx.app;
            String message = (System.nanoTime() - beginTime) / adTimeUnit +
                    " seconds passed, NO_AD | ads" +
                    " adDelay: " +
                    (adMasterDelay / adTimeUnit);
            // Level 3 is libGDX's debug level; the message goes straight to Android's Log.d only
            // when the application logs at that level or higher.
            if (log.getLogLevel() >= 3) {
                Log.d("IAB", message);
            }
            return 0;
        }
        Gdx.app.log("IAB", (adMasterDelay /
                adTimeUnit) + " | adMasterDelay} | ads have been show " +
                "for: " + adShownCount + " | ads adDelay: " + (adMasterDelay /
                adTimeUnit) + " | beginTime: " + beginTime + " | adMasterDelay: " +
                adMasterDelay + " | ads adDelay: " + (adMasterDelay / adTimeUnit));
        // Only this last step depends on the ad controller, so an online, non-premium user past
        // the delay still gets 0 when no interstitial has loaded.
        if (ads.isInterstitialLoaded()) {
            return 1;
        }
        return 0;
    }

    /**
     * Passes i straight to BaseApplication; every field without an initializer keeps its Java
     * default (null, 0 or false) until other code sets it.
     */
    public MainScreen(int i) {
        super(i);
        // No price is known until the store reports one (setMonthlyPrice); LoadingScreen reads it.
        monthlyPrice = "";
    }
}
