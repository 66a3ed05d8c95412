package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.FitViewport;

/**
 * STAND-IN for the games-menu screen #2 (the chick and syllables game, "Juego de palabras",
 * created by ScreenSwitchTask with LoadingScreen(2, ..)): its rules are not in the first commit.
 * It shows the game's title, the chick and a back button to the games menu, and holds, as real
 * objects, the members the merged runnables that name this screen touch (DispatchRunnable 3,
 * DispatchRunnable2 3, DispatchRunnable4, DispatchTask2 4, ExecuteRunnable, LevelAction 4,
 * TaskDispatcher2 3, TaskRunnable5 4, TaskRunnable6, TaskRunnable7 1, TaskRunnable9, TaskRunnable10 2,
 * TaskRunner 2, TaskRunner5 4).
 */
public final class GameTwoScreen extends BaseScreen {
    public final MainScreen game;
    public final AdsController ads;
    public final BillingInterface billing;
    public Stage stage;
    public InputMultiplexer multiplexer;
    public boolean paused;
    public boolean useMusic;
    public boolean busy;
    public boolean cardRotating;
    public boolean disposed;
    public int score;
    public final int maxChicks = 5;
    public float maxY;
    /** The syllables of a round and where each one rests in syllableRow. */
    public TextButton[] syllableButtons = new TextButton[0];
    public float[] buttonX = new float[0];
    public Group syllableGroup;
    public Group syllableRow;
    public ProgressBar bonusBar;
    public Sound wrongSound;
    public Sound tickSound;
    public Sound rewardSound;
    public ChickSprite chickActor;
    public Skin chickSkin;
    public ImageButton playButton;
    public ImageButton backButton;
    public Label titleLabel;
    public BitmapFont titleFont;
    public Actor trailActor1;
    public Sparkle sparkleActor1;
    public FoodEffect foodEffectActor;

    /** A particle effect that can be started again from its beginning. */
    public static final class RestartableEffect extends ParticleEffect {
        public final void restart() {
            reset();
        }
    }

    /** The chick food effect as an actor. */
    public static final class FoodEffect extends Actor {
        public final RestartableEffect effect = new RestartableEffect();

        public FoodEffect(String path) {
            effect.load(Gdx.files.internal(path), Gdx.files.internal(""));
        }

        @Override
        public void act(float delta) {
            super.act(delta);
            effect.setPosition(getX(), getY());
            effect.update(delta);
        }

        @Override
        public void draw(Batch batch, float parentAlpha) {
            effect.draw(batch);
        }
    }

    public GameTwoScreen(MainScreen game, AdsController ads, BillingInterface billing) {
        this.game = game;
        this.ads = ads;
        this.billing = billing;
    }

    @Override
    public final void create() {
        MainScreen app = game;
        AssetManager manager = app.assets.assetManager;
        app.assets.loadChickSkin();
        app.assets.loadGameAssets();
        String[] clips = {"/wrong", "/click", "/yay"};
        for (String clip : clips) {
            String path = app.getSoundDirectory() + clip + app.getAudioExtension();
            if (!manager.isLoaded(path, Sound.class)) {
                manager.load(path, Sound.class);
            }
        }
        manager.finishLoading();
        wrongSound = manager.get(app.getSoundDirectory() + "/wrong" + app.getAudioExtension(), Sound.class);
        tickSound = manager.get(app.getSoundDirectory() + "/click" + app.getAudioExtension(), Sound.class);
        rewardSound = manager.get(app.getSoundDirectory() + "/yay" + app.getAudioExtension(), Sound.class);

        stage = new Stage(new FitViewport(MainScreen.designWidth, MainScreen.designHeight));
        float width = stage.getWidth();
        float height = stage.getHeight();
        maxY = height / 2.0F;

        titleFont = TextHelper.createFont(32, "ttf/MilkyNice.ttf");
        int language = app.settings.uiLanguage.equalsIgnoreCase("0") ? app.languageIndex : 0;
        titleLabel = new Label(app.strings.translate(language, "titleGameTwoScores"), new Label.LabelStyle(titleFont, Color.WHITE));
        titleLabel.setPosition(width / 2.0F - titleLabel.getWidth() / 2.0F, height - titleLabel.getHeight() - 30.0F);

        chickSkin = new Skin();
        chickSkin.addRegions(manager.get("skin/chick.pack", TextureAtlas.class));
        chickActor = new ChickSprite(chickSkin);
        chickActor.setPosition(width / 2.0F - chickActor.getWidth() / 2.0F, 60.0F);

        syllableGroup = new Group();
        syllableRow = new Group();
        bonusBar = new ProgressBar(0.0F, maxChicks, 1.0F, false,
                new ProgressBar.ProgressBarStyle(app.skin.getDrawable("boxWhite"), app.skin.getDrawable("boxWhite")));
        bonusBar.setBounds(width - 230.0F, height - 60.0F, 200.0F, 20.0F);

        TextureAtlas gamePack = manager.get("skin/game.pack", TextureAtlas.class);
        sparkleActor1 = new Sparkle(gamePack.findRegion("sparkle"));
        trailActor1 = new ParticleEffectActor("particleffects/starTail.p");
        trailActor1.setVisible(false);
        foodEffectActor = new FoodEffect("fishFood.pe");
        foodEffectActor.setPosition(width / 2.0F, 120.0F);

        ImageButton.ImageButtonStyle playStyle = new ImageButton.ImageButtonStyle();
        playStyle.imageUp = MainScreen.atlas.getDrawable("controlbuttons01");
        playStyle.imageDisabled = MainScreen.atlas.getDrawable("controlbuttons01d");
        playButton = new ImageButton(playStyle);
        playButton.setPosition(width - playButton.getWidth() - 30.0F, 20.0F);

        ImageButton.ImageButtonStyle backStyle = new ImageButton.ImageButtonStyle();
        backStyle.imageUp = MainScreen.atlas.getDrawable("backButton");
        backButton = new ImageButton(backStyle);
        backButton.setPosition(20.0F, 20.0F);
        backButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!busy) {
                    busy = true;
                    game.playClickSound();
                    leaveScreen();
                }
            }
        });

        stage.addActor(titleLabel);
        stage.addActor(syllableGroup);
        stage.addActor(syllableRow);
        stage.addActor(bonusBar);
        stage.addActor(chickActor);
        stage.addActor(foodEffectActor);
        stage.addActor(trailActor1);
        stage.addActor(sparkleActor1);
        stage.addActor(playButton);
        stage.addActor(backButton);

        multiplexer = new InputMultiplexer();
        multiplexer.addProcessor(stage);
        Gdx.input.setInputProcessor(multiplexer);
        Gdx.input.setCatchKey(4, true);
        if (((com.obbetia.learntoread.es.android.android.AndroidLauncher) billing).skuConfig.isPremium(app.platformType)) {
            ads.hideBanner();
        } else {
            ads.showBanner();
        }
    }

    /** Slides each syllable to its place in the row (TaskRunnable10 case 2 does the moving). */
    public final void moveSyllablesIntoPlace() {
        new TaskRunnable10(2, this).run();
    }

    /** Puts the round's syllables back into the row, in order. */
    public final void rebuildSyllableButtons() {
        syllableRow.clearChildren();
        for (TextButton button : syllableButtons) {
            syllableRow.addActor(button);
        }
    }

    /** Back to the games menu, as GameOneScreen leaves: through the offline screen or an ad by the ad status. */
    public final void leaveScreen() {
        final MainScreen app = game;
        ads.preload();
        if (app.getAdStatus() == 3) {
            app.activityHolder.switchScreen(new ScubaBubbleScreen(3, ads, billing, app), new LoadingScreen(-1, ads, billing, app));
        } else if (app.getAdStatus() == 1) {
            ads.showInterstitial(new Runnable() {
                @Override
                public void run() {
                    app.activityHolder.switchScreen(new CricketMenuScreen(app, ads, billing), new LoadingScreen(-1, ads, billing, app));
                }
            });
        } else {
            app.activityHolder.switchScreen(new CricketMenuScreen(app, ads, billing), new LoadingScreen(-1, ads, billing, app));
        }
    }

    @Override
    public final void render() {
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    @Override
    public final void update() {
    }

    @Override
    public final void resize(int width, int height) {
        stage.getViewport().update(width, height);
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void resume() {
        game.assets.assetManager.finishLoading();
    }

    @Override
    public final void fromMainActivity(int code) {
        if (code == 8002) {
            busy = false;
        }
        if (code == 8010) {
            leaveScreen();
        }
    }

    @Override
    public final void dispose() {
        disposed = true;
        stage.dispose();
        titleFont.dispose();
        chickSkin.dispose();
        foodEffectActor.effect.dispose();
        ((ParticleEffectActor) trailActor1).dispose();
        AssetManager manager = game.assets.assetManager;
        if (manager.isLoaded("skin/chick.pack", TextureAtlas.class)) {
            manager.unload("skin/chick.pack");
        }
    }
}
