package unnamed;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * The game's libGDX life cycle. create() sets up the stores, loaders and the screen switcher and
 * shows the intro screen, which leads to the main menu; every other call goes to the current
 * screen of the switcher (update then render, once per frame).
 */
public abstract class BaseApplication implements ApplicationListener, ActivityListener {
    public final int kind;
    public ScreenManager activityHolder;
    public TranslationMap strings;
    public int versionCode;
    public boolean isTablet;
    public int sizeClass;
    public float aspectRatio;
    // The TranslationMap index of the Spanish texts, used while the UI language is Spanish.
    public int languageIndex = 3;
    // Set by the launcher before create(); remote config may change them later.
    public int bannerHeight;
    public boolean remoteFetched;
    public String promoText;
    public boolean soundEnabled;
    public int lessonDelay;
    public boolean showMidInterstitial;
    public boolean blockFlag;
    public String selectedLevel;
    public boolean obsoleteVersion;
    public boolean reviewShown;
    public boolean reviewRequested;
    public int lockThreshold;
    public String whatsappNumber;

    public BaseApplication(int kind) {
        this.kind = kind;
    }

    /**
     * Builds what the screens read from the game and shows the intro screen; the intro screen
     * switches to the main menu once the skin packs queued here have loaded.
     */
    @Override
    public void create() {
        // Only a MainScreen can be created here; any other subclass fails this cast.
        MainScreen game = (MainScreen) this;
        // Without a launcher, versionCode keeps its default of 0.
        if (game.launcher != null) {
            versionCode = game.launcher.getVersionCode();
        }
        game.activityBridge = new ActivityBridge();
        game.activityBridge.listener = this;
        // The font helper is static, so the last create() sets it for every screen.
        MainScreen.fontFactory = new TextHelper(game.platformType);

        // The width to height ratio of the display: about 1.33 on 4:3 tablets, 1.78 on 16:9 and
        // above 2 on tall phones. sizeClass counts up from 1 (squarest) to 5 (widest).
        float width = Math.max(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        // At least 1, so a zero-sized surface gives no infinite ratio.
        float height = Math.max(1, Math.min(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()));
        aspectRatio = width / height;
        isTablet = aspectRatio < 1.5F;
        // For example, 1920 by 1080 gives 1.78, sizeClass 3 and no tablet, while 2048 by 1536
        // gives 1.33, sizeClass 1 and a tablet.
        sizeClass = aspectRatio < 1.4F ? 1 : aspectRatio < 1.6F ? 2 : aspectRatio < 1.8F ? 3 : aspectRatio < 2.0F ? 4 : 5;

        game.settings = new SaveManager(game);
        // Counts the launches (APPOPENED in the save file): the first one is 1; hints show and
        // no interstitial is loaded or shown while the count is low.
        game.settings.appOpened = String.valueOf(Integer.parseInt(game.settings.appOpened) + 1);
        // The count is saved at once, before any screen is shown.
        game.settings.save();
        game.gameSettings = new GameSettings();
        game.purchaseSettings = new PurchaseSettings();
        strings = new TranslationMap(game);
        // The fables the story menu lists and the audiobook reads (titles and pages).
        game.fableCatalog = new FableCatalog();
        game.assets = new SpanishAudioLoader(game);
        game.assets.assetManager = new AssetManager();
        // These calls only queue the packs; nothing is read until the AssetManager is updated.
        game.assets.assetManager.load("skin/skin.pack", TextureAtlas.class);
        game.assets.assetManager.load("skin/skinGradation.pack", TextureAtlas.class);

        activityHolder = new ScreenManager();
        // This comes last because the screens made here are handed the game with every field above
        // already set.
        activityHolder.switchScreen(new MainMenuState(game, game.ads, game.launcher), new IntroScreen(game));
    }

    @Override
    public void render() {
        // Clears to white each frame before the screen draws over it.
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        BaseScreen screen = activityHolder.currentScreen;
        if (screen != null) {
            screen.update();
        }
        // update() may have switched screens; the one current now is drawn.
        screen = activityHolder.currentScreen;
        if (screen != null) {
            screen.render();
        }
    }

    @Override
    public void resize(int width, int height) {
        // Life-cycle calls may come before create() has made the switcher or while no screen is
        // shown, so both are checked.
        if (activityHolder != null && activityHolder.currentScreen != null) {
            activityHolder.currentScreen.resize(width, height);
        }
    }

    @Override
    public void pause() {
        if (activityHolder != null && activityHolder.currentScreen != null) {
            activityHolder.currentScreen.pause();
        }
    }

    @Override
    public void resume() {
        if (activityHolder != null && activityHolder.currentScreen != null) {
            activityHolder.currentScreen.resume();
        }
    }

    @Override
    public void dispose() {
        if (activityHolder != null && activityHolder.currentScreen != null) {
            activityHolder.currentScreen.dispose();
            // Cleared so that later calls skip the disposed screen.
            activityHolder.currentScreen = null;
        }
    }

    /**
     * A result code from the Android side (sendActivityCode) for the screen now shown.
     */
    @Override
    public void fromMainActivity(int code) {
        // Codes that arrive while no screen is shown are dropped.
        if (activityHolder != null && activityHolder.currentScreen != null) {
            activityHolder.currentScreen.fromMainActivity(code);
        }
    }
}
