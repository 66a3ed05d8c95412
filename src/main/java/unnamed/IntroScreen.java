/*
 * Shows a loading screen while the shared asset manager loads, then builds the game's shared
 * skins, fonts and console styles and hands control to the next screen. create lays out a
 * background, a centred logo, a progress bar over its cover and a percentage label on a stage
 * scaled by a FitViewport. render and resize only drive that stage. update waits two seconds, then
 * polls the asset manager on each call, relabelling the percentage from its progress. Once
 * progress reaches 1 it fills MainScreen.atlas and game.skin, registers the generated fonts by
 * name and switches game.activityHolder to nextScreen a single time.
 */
package unnamed;

import java.text.DecimalFormat;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * Resources handed to game and MainScreen in update outlive this screen; dispose releases only the
 * intro's logo, bar textures, label font and stage.
 */
public final class IntroScreen extends BaseScreen {
    /**
     * Shared game object: this screen reads platformType, assets and activityHolder from it and
     * writes ready, skin, the console font and style, the debug label and the button styles back
     * into it.
     */
    public final MainScreen game;

    /**
     * Holds every intro actor; it is created in create and released in dispose, so render and
     * resize must not run outside that span.
     */
    public Stage stage;
    public Texture logoTexture;
    public Image logoImage;
    public Texture loadingBarTexture;
    public Texture loadingBarCoverTexture;
    public Image loadingBarImage;
    public Image loadingBarCoverImage;
    public Label loadingLabel;
    public BitmapFont font;
    /**
     * Seconds summed from frame deltas by update; asset polling and the hand-off start only once
     * it reaches 2.
     */
    public float elapsedTime = 0;
    public Label.LabelStyle labelStyle;
    /**
     * Set the first time progress reaches 1, so the skin and font building in update runs once
     * even though update keeps being called every frame.
     */
    public boolean skinsLoaded = false;
    /**
     * Guards the hand-off so nextScreen.create is not called a second time.
     */
    public boolean screenSwitched = false;
    /**
     * True only when the label font and loadingLabel were both built in create; update checks it
     * before touching loadingLabel, which stays null if font loading threw.
     */
    public boolean fontsLoaded = false;
    public DecimalFormat percentFormat;
    public Texture backgroundTexture;
    public Image backgroundImage;

    public IntroScreen(MainScreen game) {
        this.game = game;
    }

    @Override
    public void create() {
        // FitViewport keeps the design aspect ratio, scales the design-sized world to the window
        // and letterboxes the rest, so every position below is in design units.
        Viewport viewport = new FitViewport(MainScreen.designWidth, MainScreen.designHeight);
        stage = new Stage(viewport);

        // The pattern has no decimal places, so a progress of 0.456 becomes 45.6 and prints as 46.
        percentFormat = new DecimalFormat("#");

        logoTexture = new Texture(Gdx.files.getFileHandle("img/logo.png", FileType.Internal));
        // Linear filtering keeps the texture smooth when the viewport scales it away from its
        // native size.
        logoTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);


        loadingBarTexture = new Texture(Gdx.files.getFileHandle("img/loadingBar.png", FileType.Internal));
        loadingBarTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

        loadingBarCoverTexture = new Texture(Gdx.files.getFileHandle("img/loadingBarCover.png", FileType.Internal));
        loadingBarCoverTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

        backgroundTexture = new Texture(Gdx.files.getFileHandle("img/bg.png", FileType.Internal));
        backgroundTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        backgroundImage = new Image(backgroundTexture);
        // A white tint leaves the background texture's colours as they are; the next line
        // stretches it over the whole world area.
        backgroundImage.setColor(Color.valueOf("ffffff"));
        backgroundImage.setSize(stage.getViewport().getWorldWidth(), stage.getViewport().getWorldHeight());

        logoImage = new Image(logoTexture);
        logoImage.setOrigin(Align.center);
        // Centres the logo: x = worldWidth / 2 − width / 2, and the same for y with the heights.
        logoImage.setPosition(stage.getViewport().getWorldWidth() / 2f - logoImage.getWidth() / 2f, stage.getViewport().getWorldHeight() / 2f - logoImage.getHeight() / 2f);

        loadingBarCoverImage = new Image(loadingBarCoverTexture);
        loadingBarCoverImage.setOrigin(Align.center);
        // Horizontally centred and 60 units above the bottom of the world.
        loadingBarCoverImage.setPosition(stage.getViewport().getWorldWidth() / 2f - loadingBarCoverImage.getWidth() / 2f, 60);
        // On any platformType other than 2 the cover is tinted gray; on 2 it keeps its texture
        // colours.
        if (game.platformType != 2) {
            loadingBarCoverImage.setColor(Color.GRAY);
        }

        loadingBarImage = new Image(loadingBarTexture);
        loadingBarImage.setOrigin(Align.center);
        // Starts at 1 × 2; update later overwrites only the width with worldWidth × progress, so
        // the height stays 2.
        loadingBarImage.setSize(1f, 2f);
        loadingBarImage.setColor(Color.ORANGE);

        // Actors draw in the order they are added, so the background sits behind everything and
        // the bar is drawn over its cover.
        stage.addActor(backgroundImage);
        stage.addActor(logoImage);
        stage.addActor(loadingBarCoverImage);
        stage.addActor(loadingBarImage);

        // Font loading is wrapped so that a missing or unreadable font file leaves the intro
        // running without a label instead of ending create with an exception.
        try {
            font = new BitmapFont(Gdx.files.getFileHandle("skin/fonts/cloudy22white.fnt", FileType.Internal), false);
            font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

            // Dark gray text on the white background; the same style is used for every update of
            // the percentage text.
            labelStyle = new Label.LabelStyle(font, Color.DARK_GRAY);

            loadingLabel = new Label("Cargando.. 0%", labelStyle);
            loadingLabel.setFontScale(0.8f, 0.8f);
            loadingLabel.setAlignment(Align.center, Align.center);
            // The label sits 30 units below the cover, at y = 60 − 30 = 30, and x is centred from
            // the width of its first text.
            loadingLabel.setPosition(stage.getViewport().getWorldWidth() / 2f - loadingLabel.getWidth() / 2f, loadingBarCoverImage.getY() - 30);
            stage.addActor(loadingLabel);

            fontsLoaded = true;
            // game.ready is true only when the label font and label were built without an
            // exception.
            game.ready = true;
        } catch (Exception e) {
            // fontsLoaded is set only after every step above succeeds, so on this path it is still
            // false and ready becomes false.
            game.ready = fontsLoaded;
        }
    }

    @Override
    public void dispose() {
        // Releases the intro's textures, the label font and the stage; the fonts, skins and styles
        // built in update are stored in game and MainScreen and are not released here.
        logoTexture.dispose();
        loadingBarTexture.dispose();
        loadingBarCoverTexture.dispose();
        font.dispose();
        stage.dispose();
        System.out.println("Intro Disposed");
    }

    @Override
    public void pause() {

    }

    @Override
    public void render() {
        // act advances the stage's actors by the frame delta before draw renders them, so any
        // actions run before the frame is drawn.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // The true argument recentres the camera on the world, keeping the design area centred
        // after the window changes size.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void resume() {
        // Each resource is recreated only when it is null, so a resume after a normal create keeps
        // the existing objects.
        if (font == null) {
            font = new BitmapFont(Gdx.files.getFileHandle("skin3/fonts/tondu20white.fnt", FileType.Internal), false);
        }

        if (logoTexture == null) {
            logoTexture = new Texture(Gdx.files.getFileHandle("img/logo.png", FileType.Internal));
        }

        if (loadingBarTexture == null) {
            loadingBarTexture = new Texture(Gdx.files.getFileHandle("img/loadingBar.png", FileType.Internal));
        }

        if (loadingBarCoverTexture == null) {
            loadingBarCoverTexture = new Texture(Gdx.files.getFileHandle("img/loadingBarCover.png", FileType.Internal));
        }

        // update runs one loading step, then finishLoading blocks until every queued asset is
        // loaded, so the next update that polls sees a progress of 1.
        game.assets.assetManager.update();
        game.assets.assetManager.finishLoading();
    }

    @Override
    public void update() {
        // Time is summed before the check, so the two-second wait counts from the first update
        // call.
        elapsedTime += Gdx.graphics.getDeltaTime();
        // For the first two seconds only the timer and the bar width change here; skins are built
        // and the next screen is entered only after this wait, so the intro stays up at least that
        // long.
        if (elapsedTime >= 2f) {
            // Each call loads a further slice of the queued assets; getProgress then reports a
            // value from 0 to 1.
            game.assets.assetManager.update();

            // Skipped when the font failed in create, since loadingLabel is then null.
            if (fontsLoaded)
                loadingLabel.setText("Cargando " + percentFormat.format(game.assets.assetManager.getProgress() * 100f) + "%");

            // Progress at 1 means every queued asset is available to get; skinsLoaded keeps this
            // block from running on later calls.
            if (game.assets.assetManager.getProgress() >= 1f && !skinsLoaded) {
                skinsLoaded = true;

                // MainScreen.atlas is rebuilt from skin/skin.pack; AssetManager.get throws if that
                // pack was not queued and fully loaded, so the asset list must include it.
                MainScreen.atlas = new Skin();
                // The loaded pack is also kept in game.assets.skinPack so other code can reach the
                // same atlas object.
                game.assets.skinPack = game.assets.assetManager.get("skin/skin.pack", TextureAtlas.class);
                MainScreen.atlas.addRegions(game.assets.skinPack);

                // game.skin is a separate Skin holding only the regions of
                // skin/skinGradation.pack, which must also be queued and loaded.
                game.skin = new Skin();
                TextureAtlas pack = game.assets.assetManager.get("skin/skinGradation.pack", TextureAtlas.class);
                game.skin.addRegions(pack);

                // Each font is generated by the factory at a pixel size from a TTF file and given
                // linear filtering so scaled text stays smooth; none is reachable by name until it
                // is registered in MainScreen.atlas below.
                BitmapFont robotoRegular14 = MainScreen.fontFactory.createFont(14, "ttf/Roboto-Regular.ttf");
                robotoRegular14.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                BitmapFont robotoRegular18 = MainScreen.fontFactory.createFont(18, "ttf/Roboto-Regular.ttf");
                robotoRegular18.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                BitmapFont robotoRegular20 = MainScreen.fontFactory.createFont(20, "ttf/Roboto-Regular.ttf");
                robotoRegular20.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                BitmapFont robotoRegular22 = MainScreen.fontFactory.createFont(22, "ttf/Roboto-Regular.ttf");
                robotoRegular22.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                BitmapFont robotoSemibold14 = MainScreen.fontFactory.createFont(14, "ttf/Roboto-Regular.ttf");
                robotoSemibold14.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                BitmapFont robotoSemibold18 = MainScreen.fontFactory.createFont(18, "ttf/Roboto-Regular.ttf");
                robotoSemibold18.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                BitmapFont robotoSemibold20 = MainScreen.fontFactory.createFont(20, "ttf/Roboto-Regular.ttf");
                robotoSemibold20.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                BitmapFont robotoSemibold22 = MainScreen.fontFactory.createFont(22, "ttf/Roboto-Regular.ttf");
                robotoSemibold22.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                BitmapFont fredokaRegular12 = MainScreen.fontFactory.createFont(12, "ttf/Fredoka-Regular.ttf");
                fredokaRegular12.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                BitmapFont fredokaRegular14 = MainScreen.fontFactory.createFont(14, "ttf/Fredoka-Regular.ttf");
                fredokaRegular14.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                BitmapFont fredokaRegular16 = MainScreen.fontFactory.createFont(16, "ttf/Fredoka-Regular.ttf");
                fredokaRegular16.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                BitmapFont fredokaRegular18 = MainScreen.fontFactory.createFont(18, "ttf/Fredoka-Regular.ttf");
                fredokaRegular18.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                BitmapFont fredokaRegular20 = MainScreen.fontFactory.createFont(20, "ttf/Fredoka-Regular.ttf");
                fredokaRegular20.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                BitmapFont fredokaRegular22 = MainScreen.fontFactory.createFont(22, "ttf/Fredoka-Regular.ttf");
                fredokaRegular22.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                BitmapFont fredokaRegular24 = MainScreen.fontFactory.createFont(24, "ttf/Fredoka-Regular.ttf");
                fredokaRegular24.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                BitmapFont fredokaRegular26 = MainScreen.fontFactory.createFont(26, "ttf/Fredoka-Regular.ttf");
                fredokaRegular26.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                BitmapFont fredokaRegular30 = MainScreen.fontFactory.createFont(30, "ttf/Fredoka-Regular.ttf");
                fredokaRegular30.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                BitmapFont fredokaMedium12 = MainScreen.fontFactory.createFont(12, "ttf/Fredoka-Medium.ttf");
                fredokaMedium12.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                BitmapFont fredokaMedium14 = MainScreen.fontFactory.createFont(14, "ttf/Fredoka-Medium.ttf");
                fredokaMedium14.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                BitmapFont fredokaMedium16 = MainScreen.fontFactory.createFont(16, "ttf/Fredoka-Medium.ttf");
                fredokaMedium16.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                BitmapFont fredokaMedium18 = MainScreen.fontFactory.createFont(18, "ttf/Fredoka-Medium.ttf");
                fredokaMedium18.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                BitmapFont fredokaMedium20 = MainScreen.fontFactory.createFont(20, "ttf/Fredoka-Medium.ttf");
                fredokaMedium20.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                BitmapFont fredokaMedium22 = MainScreen.fontFactory.createFont(22, "ttf/Fredoka-Medium.ttf");
                fredokaMedium22.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                BitmapFont fredokaSemibold18 = MainScreen.fontFactory.createFont(18, "ttf/Fredoka-SemiBold.ttf");
                fredokaSemibold18.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                BitmapFont fredokaSemibold20 = MainScreen.fontFactory.createFont(20, "ttf/Fredoka-SemiBold.ttf");
                fredokaSemibold20.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                BitmapFont fredokaSemibold22 = MainScreen.fontFactory.createFont(22, "ttf/Fredoka-SemiBold.ttf");
                fredokaSemibold22.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                BitmapFont fredokaSemibold24 = MainScreen.fontFactory.createFont(24, "ttf/Fredoka-SemiBold.ttf");
                fredokaSemibold24.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                BitmapFont fredokaSemibold26 = MainScreen.fontFactory.createFont(26, "ttf/Fredoka-SemiBold.ttf");
                fredokaSemibold26.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                BitmapFont milkyNice16 = MainScreen.fontFactory.createFont(16, "ttf/MilkyNice.ttf");
                milkyNice16.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                BitmapFont milkyNice17 = MainScreen.fontFactory.createFont(17, "ttf/MilkyNice.ttf");
                milkyNice17.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                BitmapFont milkyNice18 = MainScreen.fontFactory.createFont(18, "ttf/MilkyNice.ttf");
                milkyNice18.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                BitmapFont milkyNice20 = MainScreen.fontFactory.createFont(20, "ttf/MilkyNice.ttf");
                milkyNice20.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                BitmapFont milkyNice22 = MainScreen.fontFactory.createFont(22, "ttf/MilkyNice.ttf");
                milkyNice22.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                BitmapFont nunitoItalic20 = MainScreen.fontFactory.createFont(20, "ttf/Nunito-Italic.ttf");
                nunitoItalic20.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                BitmapFont nunitoItalic22 = MainScreen.fontFactory.createFont(22, "ttf/Nunito-Italic.ttf");
                nunitoItalic22.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                // Registers each generated font in MainScreen.atlas under a family, weight and
                // size string, so the fonts can be fetched from that skin by those names; adding a
                // second BitmapFont under a name already used replaces the first.
                MainScreen.atlas.add("roboto-14", robotoRegular14, BitmapFont.class);
                MainScreen.atlas.add("roboto-18", robotoRegular18, BitmapFont.class);
                MainScreen.atlas.add("roboto-20", robotoRegular20, BitmapFont.class);
                MainScreen.atlas.add("roboto-22", robotoRegular22, BitmapFont.class);
                MainScreen.atlas.add("roboto-semibold-14", robotoSemibold14, BitmapFont.class);
                MainScreen.atlas.add("roboto-semibold-18", robotoSemibold18, BitmapFont.class);
                MainScreen.atlas.add("roboto-semibold-20", robotoSemibold20, BitmapFont.class);
                MainScreen.atlas.add("roboto-semibold-22", robotoSemibold22, BitmapFont.class);
                MainScreen.atlas.add("fredoka-regular-12", fredokaRegular12, BitmapFont.class);
                MainScreen.atlas.add("fredoka-regular-14", fredokaRegular14, BitmapFont.class);
                MainScreen.atlas.add("fredoka-regular-16", fredokaRegular16, BitmapFont.class);
                MainScreen.atlas.add("fredoka-regular-18", fredokaRegular18, BitmapFont.class);
                MainScreen.atlas.add("fredoka-regular-20", fredokaRegular20, BitmapFont.class);
                MainScreen.atlas.add("fredoka-regular-22", fredokaRegular22, BitmapFont.class);
                MainScreen.atlas.add("fredoka-regular-24", fredokaRegular24, BitmapFont.class);
                MainScreen.atlas.add("fredoka-regular-26", fredokaRegular26, BitmapFont.class);
                MainScreen.atlas.add("fredoka-regular-30", fredokaRegular30, BitmapFont.class);
                MainScreen.atlas.add("fredoka-medium-12", fredokaMedium12, BitmapFont.class);
                MainScreen.atlas.add("fredoka-medium-14", fredokaMedium14, BitmapFont.class);
                MainScreen.atlas.add("fredoka-medium-16", fredokaMedium16, BitmapFont.class);
                MainScreen.atlas.add("fredoka-medium-18", fredokaMedium18, BitmapFont.class);
                MainScreen.atlas.add("fredoka-medium-20", fredokaMedium20, BitmapFont.class);
                MainScreen.atlas.add("fredoka-medium-22", fredokaMedium22, BitmapFont.class);
                MainScreen.atlas.add("fredoka-semibold-18", fredokaSemibold18, BitmapFont.class);
                MainScreen.atlas.add("fredoka-semibold-20", fredokaSemibold20, BitmapFont.class);
                MainScreen.atlas.add("fredoka-semibold-22", fredokaSemibold22, BitmapFont.class);
                MainScreen.atlas.add("fredoka-semibold-24", fredokaSemibold24, BitmapFont.class);
                MainScreen.atlas.add("fredoka-semibold-26", fredokaSemibold26, BitmapFont.class);
                MainScreen.atlas.add("milky-nice-16", milkyNice16, BitmapFont.class);
                MainScreen.atlas.add("milky-nice-17", milkyNice17, BitmapFont.class);
                MainScreen.atlas.add("milky-nice-18", milkyNice18, BitmapFont.class);
                MainScreen.atlas.add("milky-nice-20", milkyNice20, BitmapFont.class);
                MainScreen.atlas.add("milky-nice-22", milkyNice22, BitmapFont.class);
                MainScreen.atlas.add("nunito-italic-20", nunitoItalic20, BitmapFont.class);
                MainScreen.atlas.add("nunito-italic-22", nunitoItalic22, BitmapFont.class);

                // The console font is a prebuilt bitmap font, loaded directly rather than through
                // the asset manager or the factory.
                game.consoleFont = new BitmapFont(Gdx.files.getFileHandle("skin/fonts/robot14Whirte.fnt", FileType.Internal), false);

                // The console style takes its background from the console region of skin.pack, so
                // that region must exist or getDrawable throws.
                game.consoleStyle = ButtonStyleFactory.createStyle(game.consoleFont.getRegion().getTexture(), 2, 2);
                game.consoleStyle.background = MainScreen.atlas.getDrawable("console");
                game.consoleStyle.font = game.consoleFont;

                game.debugLabel = new Label("", game.consoleStyle);
                game.debugLabel.setSize(170, 115);
                // y = designHeight − 115 × 2 + 20 = designHeight − 210, which puts the label's top
                // edge 95 units below the top of the design area.
                game.debugLabel.setPosition(10, MainScreen.designHeight - game.debugLabel.getHeight() * 2 + 20);
                game.debugLabel.setAlignment(Align.topLeft, Align.topLeft);

                // Up and down use the same drawable, so these buttons show no change when pressed;
                // both regions must exist in skin.pack.
                game.btInfoStyle = new ImageButton.ImageButtonStyle();
                game.btInfoStyle.up = MainScreen.atlas.getDrawable("btInfo");
                game.btInfoStyle.down = MainScreen.atlas.getDrawable("btInfo");

                game.tutorialStyle = new ImageButton.ImageButtonStyle();
                game.tutorialStyle.up = MainScreen.atlas.getDrawable("tutorialOnYoutube");
                game.tutorialStyle.down = MainScreen.atlas.getDrawable("tutorialOnYoutube");

                // Set only after every shared skin, font and style above exists.
                game.mainSkinCreated = true;

                // nextScreen is created before the current screen is disposed, so its setup runs
                // while the intro's resources are still alive; afterwards currentScreen refers to
                // nextScreen.
                if (!screenSwitched) {
                    screenSwitched = true;
                    game.activityHolder.nextScreen.create();
                    // Libera la pantalla actual y activa la siguiente
                    BaseScreen current = game.activityHolder.currentScreen;
                    if (current != null) {
                        current.dispose();
                        game.activityHolder.currentScreen = null;
                    }
                    game.activityHolder.currentScreen = game.activityHolder.nextScreen;
                }
            }
        }
        // Runs on every call, before and after the two-second wait: with a world width of 480 and
        // a progress of 0.25 the bar is 120 units wide.
        loadingBarImage.setWidth(stage.getViewport().getWorldWidth() * game.assets.assetManager.getProgress());
    }

    @Override
    public void fromMainActivity(int type) {
    }
}
