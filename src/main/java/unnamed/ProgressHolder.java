package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.FitViewport;

/**
 * The zoo (main menu's special mode, behind LoadingScreen 11): no file of the first commit holds
 * this screen, only its skin (ZooSkinAssets, skin/zoo.pack) and the runnables that drive it. This
 * holds what those name: the walking keeper (progressState), two markers, the banner and panel,
 * finished/dismissed and refresh(); the back button returns to the main menu.
 */
public final class ProgressHolder extends BaseScreen {
    public final MainScreen game;
    public final AdsController ads;
    public final BillingInterface billing;
    public Stage stage;
    public TextureAtlas zooPack;
    public Skin zooSkin;
    public ProgressState progressState;
    public Marker firstMarker;
    public Marker secondMarker;
    public Image banner;
    public Image panel;
    public ImageButton backButton;
    public boolean finished;
    public boolean dismissed;

    /** A marker on the zoo path; refresh() shows the active ones. */
    public static final class Marker {
        public boolean active;
        public final Image image;

        public Marker(Image image) {
            this.image = image;
        }
    }

    public ProgressHolder(MainScreen game, AdsController ads, BillingInterface billing) {
        this.game = game;
        this.ads = ads;
        this.billing = billing;
    }

    @Override
    public void create() {
        if (!game.assets.assetManager.isLoaded("skin/zoo.pack", TextureAtlas.class)) {
            game.assets.assetManager.load("skin/zoo.pack", TextureAtlas.class);
        }
        game.assets.assetManager.finishLoading();
        zooPack = game.assets.assetManager.get("skin/zoo.pack", TextureAtlas.class);
        zooSkin = new Skin();
        zooSkin.addRegions(zooPack);
        stage = new Stage(new FitViewport(MainScreen.designWidth, MainScreen.designHeight));
        float width = stage.getViewport().getWorldWidth();
        float height = stage.getViewport().getWorldHeight();

        panel = new Image(zooSkin.getDrawable("background1"));
        panel.setSize(width, height);
        stage.addActor(panel);
        banner = new Image(zooSkin.getDrawable(game.settings.uiLanguage.equalsIgnoreCase("0") ? "plankZoo" : "plankZooEN"));
        banner.setPosition(width / 2 - banner.getWidth() / 2, height - banner.getHeight() - 20);
        stage.addActor(banner);
        firstMarker = new Marker(new Image(zooSkin.getDrawable("flower")));
        firstMarker.image.setPosition(width * 0.3f, 60);
        secondMarker = new Marker(new Image(zooSkin.getDrawable("flower")));
        secondMarker.image.setPosition(width * 0.7f, 60);
        stage.addActor(firstMarker.image);
        stage.addActor(secondMarker.image);
        progressState = new ProgressState(zooSkin);
        progressState.setPosition(40, 40);
        stage.addActor(progressState);

        ImageButton.ImageButtonStyle backStyle = new ImageButton.ImageButtonStyle();
        backStyle.imageUp = MainScreen.atlas.getDrawable("backButton");
        backButton = new ImageButton(backStyle);
        backButton.setPosition(20, height - backButton.getHeight() - 20);
        backButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (finished) {
                    return;
                }
                finished = true;
                game.playClickSound();
                game.activityHolder.switchScreen(new MainMenuState(game, ads, billing), new LoadingScreen(-1, ads, billing, game));
            }
        });
        stage.addActor(backButton);
        refresh();

        InputMultiplexer input = new InputMultiplexer();
        input.addProcessor(stage);
        input.addProcessor(new KeyBlocker());
        Gdx.input.setInputProcessor(input);
        Gdx.input.setCatchKey(4, true);
        stage.addAction(Actions.sequence(Actions.alpha(0), Actions.fadeIn(0.3f)));
    }

    /** Shows the markers that are active. */
    public final void refresh() {
        firstMarker.image.setVisible(firstMarker.active);
        secondMarker.image.setVisible(secondMarker.active);
        firstMarker.image.setColor(Color.WHITE);
        secondMarker.image.setColor(Color.WHITE);
    }

    @Override
    public void render() {
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height);
    }

    @Override
    public void update() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
        game.assets.assetManager.update();
        game.assets.assetManager.finishLoading();
    }

    @Override
    public void fromMainActivity(int requestCode) {
    }

    @Override
    public void dispose() {
        dismissed = true;
        zooSkin.dispose();
        stage.dispose();
        if (game.assets.assetManager.isLoaded("skin/zoo.pack", TextureAtlas.class)) {
            game.assets.assetManager.unload("skin/zoo.pack");
        }
    }
}
