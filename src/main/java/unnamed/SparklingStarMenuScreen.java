/*
 * Level-selection menu screen drawn with one scene2d Stage. create() loads its sounds and a
 * particle effect, stacks scenery, the start button, a scroll pane holding a grid of level buttons
 * and message and curtain overlays, routes input through a multiplexer and applies ad and lock
 * state. render() acts and draws the stage, while update() steers a star along a Bezier curve on a
 * timer. The start button and every level button share the touchEnabled flag, so only the first
 * accepted tap starts a transition; updateButtonLocks() needs the buttons created and runs again
 * from fromMainActivity once the player is premium.
 */
package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.FitViewport;

public final class SparklingStarMenuScreen
extends BaseScreen {
    /**
     * Platform launcher seen through its billing interface; create, updateButtonLocks and
     * fromMainActivity cast it to AndroidLauncher to read skuConfig.
     */
    public final BillingInterface launcher;
    public final AdsController adsController;
    public Stage stage;
    public Label sceneMessage;
    /**
     * True unless settings.showConsole is "0"; it adds the debug label to the stage and makes
     * update rewrite that label every frame.
     */
    public boolean showMessage;
    public TextureSet skinAssets;
    public Image desertBackground;
    public Image mountainBackground;
    public Image flashSprite;
    public Image ufoImage;
    public Image ufoTrail;
    public Image rocketImage;
    public Image planetImage;
    public Image closeButton;
    public Image orbitingStar;
    public Image leftCurtain;
    public Image rightCurtain;
    public Image gradientBackground;
    public ImageButton startButton;
    public ImageButton rocketButton;
    public ScrollPane scrollPane;
    /**
     * Report from game.buildAssetReport(), taken once in create and written into the debug label
     * by update.
     */
    public String sessionKey;
    public Group particleGroup;
    public ParticleEffectActor starTail;
    public InputMultiplexer inputProcessor;
    public KeyBlockingInput inputAdapter;
    public GameSettings2 sessionState;
    public Table messagePanel;
    public Label messageLabel;
    public Sound clickCluckSound;
    public Sound introSound;
    public Sound beamSound;
    public Sound clickSound;
    /**
     * Bezier parameter gained per second of frame time: at 0.05 one full pass from t = 0 to t = 1
     * lasts about 20 seconds.
     */
    public final float rotationSpeed = 0.05f;
    /**
     * Current Bezier parameter t of the star; update subtracts 1 once it reaches 1, keeping the
     * leftover fraction.
     */
    public float orbitAngle;
    /**
     * Starts with no points; create replaces it with the three-point curve that update samples.
     */
    public Bezier<Vector2> pathSpline = new Bezier<>();
    /**
     * Scratch vectors that valueAt and derivativeAt overwrite each frame, so update allocates
     * nothing for the path.
     */
    public final Vector2 currentPoint = new Vector2();
    public final Vector2 tangentPoint = new Vector2();
    /**
     * nanoTime when the current wait started; set in create and again after every finished pass.
     */
    public long lastTime = 0L;
    /**
     * Wait before the star moves: 5 s before the first pass, then set to 60 s for every later
     * pass.
     */
    public long spinDelayNanos = 5000000000L;
    /**
     * One LevelButton per entry of the first eight ParameterChecks.levelIds, in that order; a
     * button's index here is the index its PlanetButtonListener reads.
     */
    public final Array<LevelButton> planetButtons = new Array<>();
    public float screenHeight;
    public float screenWidth;
    /**
     * Gate shared by the start button and the level buttons; the first accepted tap clears it and
     * nothing in this class sets it back.
     */
    public boolean touchEnabled = true;
    public ParticleActor starEffect;
    /**
     * Particle effect loaded from sparklingstar.pe and shown through starEffect; dispose frees it.
     */
    public ParticleEffect skinAtlas;
    public boolean disposed = false;
    public Table planetTable;
    public final MainScreen game;
    // The same objects under the names the menu's merged runnables read them by.
    public Sound backgroundEffect;
    public AdsController musicController;
    public boolean leaving = false;

    /**
     * Stores collaborators only; the stage, actors and sounds stay null until create runs.
     */
    public SparklingStarMenuScreen(MainScreen game, AdsController adsController, BillingInterface launcher) {
        this.game = game;
        this.launcher = launcher;
        this.adsController = adsController;
        this.musicController = adsController;
    }

    /**
     * Builds the whole screen in one pass: assets load synchronously, actors are created and
     * positioned, then added to the stage back to front, input is wired and the entry animations
     * are queued.
     */
    @Override
    public final void create() {
        MainScreen g = this.game;
        SpanishAudioLoader audio = g.assets;
        int platformType = g.platformType;
        // Both asset groups are queued and finishLoading blocks until they are in memory, so the
        // get calls below find them loaded.
        audio.loadSelectorAssets();
        g.assets.loadLaserAssets();
        g.assets.assetManager.finishLoading();
        this.introSound = g.assets.assetManager.get(SpanishAudioLoader.laserPath, Sound.class);
        this.backgroundEffect = this.introSound;
        // The key is the game's sound directory, then /beam, then the audio extension; it has to
        // match the path the loader queued.
        this.beamSound = g.assets.assetManager.get(new StringBuilder(g.getSoundDirectory()).append("/beam").append(g.getAudioExtension()).toString(), Sound.class);
        this.clickCluckSound = g.assets.assetManager.get(new StringBuilder(g.getSoundDirectory()).append("/clickCluck").append(g.getAudioExtension()).toString(), Sound.class);
        this.skinAssets = new TextureSet(g);
        // A FitViewport keeps the world at the design size whatever the window, so every size and
        // position below is in design units.
        this.stage = new Stage(new FitViewport(MainScreen.designWidth, MainScreen.designHeight));
        this.screenHeight = this.stage.getViewport().getWorldHeight();
        this.screenWidth = this.stage.getViewport().getWorldWidth();
        // Any value except "0", compared ignoring case, turns the debug label on.
        this.showMessage = g.settings.showConsole.equalsIgnoreCase("0") ? false : true;
        Integer.parseInt(g.settings.appOpened);
        // Non-premium players get an interstitial only if one is already loaded; premium players
        // get the banner hidden instead.
        if (!((AndroidLauncher)this.launcher).skuConfig.isPremium(platformType)) {
            if (this.adsController.isInterstitialLoaded()) {
                this.adsController.showInterstitial(null);
            }
        } else {
            this.adsController.hideBanner();
        }
        this.skinAtlas = new ParticleEffect();
        this.skinAtlas.load(Gdx.files.getFileHandle("sparklingstar.pe", FileType.Internal), Gdx.files.getFileHandle("", FileType.Internal));
        // The sparkle actor starts at the horizontal centre of the bottom edge; origin 1 is
        // Align.center.
        this.starEffect = new ParticleActor(this.skinAtlas, (int)(this.screenWidth / 2.0f), 0);
        this.starEffect.setOrigin(1);
        this.clickSound = g.assets.assetManager.get(SpanishAudioLoader.click2Path, Sound.class);
        this.gradientBackground = new Image(g.skin.getRegion("gradationWhiteBlue"));
        // The gradient is 40 units larger and shifted by -20, so it overhangs every edge by 20
        // units.
        this.gradientBackground.setSize(this.stage.getViewport().getWorldWidth() + 40.0f, this.stage.getViewport().getWorldHeight() + 40.0f);
        this.gradientBackground.setPosition(-20.0f, -20.0f);
        this.desertBackground = new Image(MainScreen.atlas.getRegion("desert"));
        this.desertBackground.setWidth(this.screenWidth);
        this.desertBackground.setPosition(0.0f, 0.0f);
        this.mountainBackground = new Image(MainScreen.atlas.getRegion("mountainAndCloud"));
        // Sits on top of the desert strip, overlapping it by 36 units so no gap shows between the
        // two.
        this.mountainBackground.setPosition(this.desertBackground.getX(), this.desertBackground.getY() + this.desertBackground.getHeight() - 36.0f);
        // Stretched only when narrower than the screen; a wider image keeps its size and overhangs
        // the right edge.
        if (this.screenWidth > this.mountainBackground.getWidth()) {
            this.mountainBackground.setWidth(this.screenWidth);
        }
        if (this.skinAssets == null) {
            Gdx.app.log("IAB", "mySkin == NULLL:34323 " + SparklingStarMenuScreen.class.getSimpleName());
            System.out.println("mySkin == NULLL:34323 " + SparklingStarMenuScreen.class.getSimpleName());
        }
        this.rocketImage = new Image(MainScreen.atlas.getRegion("nasarocket"));
        this.rocketImage.setPosition(this.screenWidth - this.rocketImage.getWidth() - 50.0f, 30.0f);
        // An even random value shows uranus, an odd one saturn.
        if (MainScreen.fontFactory.randomInt(1, 10) % 2 == 0) {
            this.planetImage = new Image(MainScreen.atlas.getSprite("uranus"));
        } else {
            this.planetImage = new Image(MainScreen.atlas.getSprite("saturn"));
        }
        this.planetImage.setPosition(ActorAlignY.computeAlignedX(this.planetImage, this.screenWidth, 40.0f), this.screenHeight - this.planetImage.getHeight() - 50.0f);
        this.planetImage.addListener(new PlanetClickListener());
        this.ufoImage = new Image(MainScreen.atlas.getSprite("ufo"));
        // Starts just off the left edge, resting on the top of the rocket.
        this.ufoImage.setPosition(- this.ufoImage.getWidth(), this.rocketImage.getY() + this.rocketImage.getHeight());
        this.ufoImage.setScale(0.6f);
        this.ufoTrail = new Image(MainScreen.atlas.getSprite("ufoGradation"));
        // Zero height keeps the trail invisible for now; origin 2 is Align.top.
        this.ufoTrail.setSize(20.0f, 0.0f);
        this.ufoTrail.setOrigin(2);
        this.ufoTrail.setColor(Color.valueOf("87edff"));
        // The UFO visit plays only when randomInt returns 5.
        if (MainScreen.fontFactory.randomInt(1, 10) == 5) {
            System.out.println("showUFO");
            this.ufoImage.clearActions();
            // Every move target is computed now from current positions, so the sequence ignores
            // later moves of the rocket. Steps: wait 5 s, swing in beside the rocket, run
            // ExecuteRunnable with 7, leave past the right edge, jump 30 units up at full scale,
            // return over the rocket, run UfoRunnable after 1.5 s, then exit left 5 s later.
            this.ufoImage.addAction(Actions.sequence(Actions.delay(5.0f), Actions.moveTo(this.rocketImage.getX() + 80.0f, this.ufoImage.getY(), 1.0f, Interpolation.swingOut), Actions.run(new ExecuteRunnable(7, this)), Actions.delay(2.0f), Actions.moveTo(this.screenWidth + 100.0f, this.ufoImage.getY(), 1.0f, Interpolation.swingOut), Actions.delay(0.8f), Actions.moveTo(this.screenWidth + 100.0f, this.ufoImage.getY() + 30.0f, 0.0f, Interpolation.smooth), Actions.scaleTo(1.0f, 1.0f), Actions.moveTo(this.rocketImage.getX() - 15.0f, this.ufoImage.getY() + 30.0f, 0.4f, Interpolation.smooth), Actions.delay(0.2f), Actions.moveTo(ActorAlignX.computeOffset(this.ufoImage, 2.0f, RolloutParameterAdapter.widthRatioPlus(this.rocketImage, 2.0f, this.rocketImage.getX())), this.ufoImage.getY() + 30.0f, 0.3f, Interpolation.smooth), Actions.delay(1.5f), Actions.run(new UfoRunnable(this)), Actions.delay(5.0f), Actions.moveTo(- 80.0f, this.ufoImage.getY() + 30.0f, 0.6f, Interpolation.swingIn)));
        }
        // Star image that update moves along pathSpline; it waits at the bottom-left corner until
        // the first pass starts.
        this.orbitingStar = new Image(this.skinAssets.starRegion);
        this.orbitingStar.setOrigin(1);
        this.orbitingStar.setPosition(0.0f, 0.0f);
        // Three points make a quadratic Bezier: it starts at (0, 100), bends toward 60% width and
        // 80% height, and ends on the right edge at 70% height.
        this.pathSpline = new Bezier<Vector2>(new Vector2[]{new Vector2(0.0f, 100.0f), new Vector2(this.screenWidth * 0.6f, this.screenHeight * 0.8f), new Vector2(this.screenWidth, this.screenHeight * 0.7f)});
        // Starts the 5 s wait that update checks before the first pass.
        this.lastTime = System.nanoTime();
        this.inputAdapter = new KeyBlockingInput();
        this.inputProcessor = new InputMultiplexer();
        this.startButton = new ImageButton(this.skinAssets.startButtonStyle);
        this.startButton.setOrigin(1);
        // Transform must be on for the scale actions on this group-based button to show when
        // drawn.
        this.startButton.setTransform(true);
        this.startButton.addListener(new ClickListener(){

            @Override
            public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // While a transition is already running, the tap only gets ClickListener's default
                // handling.
                if (!SparklingStarMenuScreen.this.touchEnabled) return super.touchDown(event, x, y, pointer, button);
                SparklingStarMenuScreen.this.touchEnabled = false;
                SparklingStarMenuScreen.this.clickSound.play();
                // Press feedback: snap to 95%, bounce back over 0.7 s, and only then leave the
                // menu.
                SparklingStarMenuScreen.this.startButton.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleTo(1.0f, 1.0f, 0.7f, Interpolation.bounceOut), Actions.run(new Runnable(){

                    @Override
                    public final void run() {
                        // Hides the banner and unloads the cricket sounds before the stage fades
                        // out over 0.5 s and TaskRunnable6 runs with 8.
                        SparklingStarMenuScreen.this.adsController.hideBanner();
                        SparklingStarMenuScreen.this.game.assets.unloadCricketSounds();
                        SparklingStarMenuScreen.this.stage.addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.run(new TaskRunnable6(8, SparklingStarMenuScreen.this))));
                    }
                })));
                return super.touchDown(event, x, y, pointer, button);
            }

        });
        this.startButton.setPosition(20.0f, 20.0f);
        this.planetTable = new Table();
        final int[] levelIds = new int[8];
        // Copies only the first eight level ids; the loop position i doubles as each button's
        // index in planetButtons.
        System.arraycopy(ParameterChecks.levelIds, 0, levelIds, 0, 8);
        for (int i = 0; i < levelIds.length; ++i) {
            this.planetButtons.add(new LevelButton(g, ParameterChecks.nameOf(levelIds[i])));
            this.planetButtons.peek().setName(ParameterChecks.nameOf(levelIds[i]));
            this.planetButtons.peek().setOrigin(1);
            // Names containing Addition, Subtraction, Multiplication, Division or SolarSystem get
            // setNewFeature(false); other buttons keep LevelButton's default.
            if (this.planetButtons.peek().getName().contains("Addition")) {
                this.planetButtons.peek().setNewFeature(false);
            }
            if (this.planetButtons.peek().getName().contains("Subtraction")) {
                this.planetButtons.peek().setNewFeature(false);
            }
            if (this.planetButtons.peek().getName().contains("Multiplication")) {
                this.planetButtons.peek().setNewFeature(false);
            }
            if (this.planetButtons.peek().getName().contains("Division")) {
                this.planetButtons.peek().setNewFeature(false);
            }
            if (this.planetButtons.peek().getName().contains("SolarSystem")) {
                this.planetButtons.peek().setNewFeature(false);
            }
            this.planetButtons.peek().setTransform(true);
            // The listener keeps the shared id array and the position i, which it uses to fetch
            // this button and its id later.
            this.planetButtons.peek().addListener(new PlanetButtonListener(this, i, levelIds));
            this.planetTable.add(this.planetButtons.peek()).pad(10.0f);
            // Starts a new row after every fourth button: i = 3 and i = 7 close rows, so eight
            // buttons form two rows of four.
            if ((i + 1) % 4 != 0) continue;
            this.planetTable.row();
        }
        this.rocketButton = new ImageButton(this.skinAssets.checkBoxStyle);
        // Placed from the start button's position through the helper computations.
        float rocketX = TransportContextLoader.computeRightAlignedX(this.rocketButton, 2.0f, ActorCenterX.computeCenteredX(this.startButton, 2.0f, this.startButton.getX()));
        float rocketY = ComponentFactory2.computeY(this.startButton, 2.0f, this.startButton.getY());
        ActorPlacement.place(this.rocketButton, 2.0f, rocketY, this.rocketButton, rocketX);
        // Scale 0 hides the button until the intro animation at the end of create grows it.
        this.rocketButton.setScale(0.0f);
        this.rocketButton.setTransform(true);
        this.rocketButton.setOrigin(1);
        this.scrollPane = new ScrollPane(this.planetTable, this.skinAssets.scrollStyle);
        this.scrollPane.setFlickScroll(true);
        // With false, starting a scroll does not cancel touch focus, so the level button pressed
        // under the finger still receives its touchUp.
        this.scrollPane.setCancelTouchFocus(false);
        this.scrollPane.setSmoothScrolling(true);
        this.scrollPane.setFadeScrollBars(true);
        // Horizontal bar at the bottom, vertical bar on the left side.
        this.scrollPane.setScrollBarPositions(true, false);
        this.scrollPane.setVariableSizeKnobs(false);
        this.scrollPane.getStyle().vScrollKnob = MainScreen.atlas.getDrawable("knobGameTwo");
        this.scrollPane.setWidth(this.screenWidth);
        this.scrollPane.setHeight(this.screenHeight);
        // Because the pane is exactly screen-sized, centring it puts it at (0, 0).
        this.scrollPane.setPosition(this.screenWidth / 2.0f - this.scrollPane.getWidth() / 2.0f, this.screenHeight / 2.0f - this.scrollPane.getHeight() / 2.0f);
        // Top padding is 20 for premium players and 22 otherwise.
        this.planetTable.padTop(((AndroidLauncher)this.launcher).skuConfig.isPremium(platformType) ? 20.0f : 22.0f);
        this.planetTable.setWidth(this.scrollPane.getWidth());
        // The table is 180 units shorter than the pane it scrolls in.
        this.planetTable.setHeight(this.scrollPane.getHeight() - 180.0f);
        this.particleGroup = new Group();
        this.particleGroup.setSize(this.screenWidth, this.screenHeight);
        // Disabled touch lets taps pass through this topmost group to the buttons beneath.
        this.particleGroup.setTouchable(Touchable.disabled);
        this.starTail = new ParticleEffectActor("particleffects/starTail.p");
        // (-10, -10) is the off-screen parking spot the tail returns to on every touchUp.
        this.starTail.setPosition(-10.0f, -10.0f);
        this.particleGroup.addActor(this.starTail);
        this.flashSprite = new Image(this.skinAssets.blankRegion);
        ActorSetup.apply(0.0f, 0.0f, 0.0f, 0.0f, this.flashSprite);
        // Zero size keeps the flash invisible until something resizes it.
        this.flashSprite.setSize(0.0f, 0.0f);
        this.messageLabel = new Label("Message", this.skinAssets.labelStyle);
        // Alignment 1 centres the text both within the label and on each line.
        this.messageLabel.setAlignment(1, 1);
        this.messageLabel.setColor(Color.WHITE);
        this.messageLabel.setWrap(true);
        this.messagePanel = new Table();
        this.messagePanel.setBackground(this.skinAssets.dialogBackground);
        this.messagePanel.setSize(420.0f, 280.0f);
        this.messagePanel.setTransform(true);
        // Origin 4 is Align.bottom; with scale 0 and a position 50 units above the top edge, the
        // panel starts hidden.
        this.messagePanel.setOrigin(4);
        this.messagePanel.setPosition(this.screenWidth / 2.0f - this.messagePanel.getWidth() / 2.0f, this.screenHeight + 50.0f);
        this.messagePanel.setScale(0.0f);
        this.messagePanel.padTop(10.0f);
        Cell messageCell = this.messagePanel.add(this.messageLabel);
        messageCell.height(85.0f);
        messageCell.width(300.0f);
        messageCell.padRight(5.0f);
        this.closeButton = new Image(MainScreen.atlas.getSprite("closeButton"));
        this.closeButton.setOrigin(1);
        // Its bottom-left corner sits on the top-right corner of the world, so the button starts
        // fully off screen.
        this.closeButton.setPosition(this.screenWidth, this.screenHeight);
        this.closeButton.addListener(new CloseButtonListener(this));
        // Add order is draw order: actors added later are drawn over earlier ones and receive hits
        // first.
        this.stage.addActor(this.gradientBackground);
        this.stage.addActor(this.orbitingStar);
        this.stage.addActor(this.starEffect);
        this.stage.addActor(this.mountainBackground);
        this.stage.addActor(this.desertBackground);
        this.stage.addActor(this.rocketImage);
        this.stage.addActor(this.planetImage);
        this.stage.addActor(this.ufoTrail);
        this.stage.addActor(this.ufoImage);
        this.stage.addActor(this.rocketButton);
        this.stage.addActor(this.scrollPane);
        this.stage.addActor(this.startButton);
        this.stage.addActor(this.flashSprite);
        this.stage.addActor(this.messagePanel);
        this.stage.addActor(this.closeButton);
        // Curtains are added after the menu content so they cover it; both stay zero-sized until
        // PlanetButtonExitAction sizes them.
        this.leftCurtain = new Image(this.skinAssets.blankRegion);
        this.leftCurtain.setColor(MainScreen.getBackgroundColor());
        this.leftCurtain.setSize(0.0f, 0.0f);
        this.rightCurtain = new Image(this.skinAssets.blankRegion);
        this.rightCurtain.setColor(MainScreen.getBackgroundColor());
        this.rightCurtain.setSize(0.0f, 0.0f);
        this.stage.addActor(this.leftCurtain);
        this.stage.addActor(this.rightCurtain);
        // The session panel and then the particle group go on top of the curtains.
        this.sessionState = g.getSubscriptionSkin();
        this.stage.addActor(this.sessionState);
        this.stage.addActor(this.particleGroup);
        // The star tail follows the finger while dragging and is hidden again on release.
        this.stage.addListener(new ClickListener(){

            @Override
            public final void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);
                SparklingStarMenuScreen.this.starTail.setPosition(x, y);
                SparklingStarMenuScreen.this.starTail.setTint(new float[]{Color.CYAN.r, Color.CYAN.g, Color.CYAN.b, Color.CYAN.a});
                SparklingStarMenuScreen.this.starTail.effect.start();
            }

            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                SparklingStarMenuScreen.this.starTail.setPosition(-10.0f, -10.0f);
            }
        });
        // The game's shared debug label joins the stage only when showMessage is on.
        this.sceneMessage = g.debugLabel;
        if (this.showMessage) {
            this.stage.addActor(this.sceneMessage);
        }
        this.sessionKey = g.buildAssetReport();
        // The stage gets input first; KeyBlockingInput comes after it in the multiplexer.
        Gdx.input.setInputProcessor(null);
        this.inputProcessor.addProcessor(this.stage);
        this.inputProcessor.addProcessor(this.inputAdapter);
        Gdx.input.setInputProcessor(this.inputProcessor);
        // Key code 4 is Android's BACK key; catching it keeps the system from handling back
        // presses.
        Gdx.input.setCatchKey(4, true);
        // The whole stage starts transparent and fades in over 0.4 s.
        this.stage.addAction(Actions.sequence(Actions.alpha(0.0f), Actions.fadeIn(0.4f)));
        // Needs the level buttons created above, since it only changes buttons already in
        // planetButtons.
        this.updateButtonLocks();
        // The rocket intro plays only while appOpened is 5 or less; at 6 create returns here.
        if (Integer.parseInt(g.settings.appOpened) > 5) return;
        // Two parallel tracks, each after 1.5 s: one raises the button by the start button's
        // height plus 1, then settles 5 units lower; the other pops its scale from 0.7 to 1. After
        // 14 more seconds DispatchRunnable4 runs with 6.
        this.rocketButton.addAction(Actions.parallel(Actions.sequence(Actions.delay(1.5f), Actions.moveBy(0.0f, this.startButton.getHeight() + 1.0f, 0.5f, Interpolation.swingOut), Actions.delay(0.25f), Actions.moveBy(0.0f, -5.0f, 0.25f, Interpolation.swingIn)), Actions.sequence(Actions.delay(1.5f), Actions.scaleTo(0.7f, 0.7f), Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.swingOut), Actions.delay(14.0f), Actions.run(new DispatchRunnable4(6, this)))));
    }

    // Locks or unlocks the level buttons according to the purchase state and the platform type.
    public final void updateButtonLocks() {
        AndroidLauncher launcher = (AndroidLauncher)this.launcher;
        MainScreen g = this.game;
        int platformType = g.platformType;
        Array<LevelButton> buttons = this.planetButtons;
        // Premium unlocks every button whatever the platform type.
        if (launcher.skuConfig.isPremium(platformType)) {
            for (int i = 0; i < buttons.size; ++i) {
                buttons.get(i).setLock(false);
            }
        } else {
            // Type 2 leaves only buttonGameAddition and buttonLearningNumbers open, comparing
            // names ignoring case.
            if (platformType == 2) {
                for (int i = 0; i < buttons.size; ++i) {
                    if (!buttons.get(i).getName().equalsIgnoreCase("buttonGameAddition")
                            && !buttons.get(i).getName().equalsIgnoreCase("buttonLearningNumbers")) {
                        buttons.get(i).setLock(true);
                    } else {
                        buttons.get(i).setLock(false);
                    }
                }
            }
            // Type 1 opens buttonGameAddition, buttonLearningNumbers, belajarAnatomi,
            // buttonSolarSystem and buttonGameSubtraction and locks the rest.
            if (platformType == 1) {
                for (int i = 0; i < buttons.size; ++i) {
                    if (!buttons.get(i).getName().equalsIgnoreCase("buttonGameAddition")
                            && !buttons.get(i).getName().equalsIgnoreCase("buttonLearningNumbers")
                            && !buttons.get(i).getName().equalsIgnoreCase("buttonGameAddition")
                            && !buttons.get(i).getName().equalsIgnoreCase("belajarAnatomi")
                            && !buttons.get(i).getName().equalsIgnoreCase("buttonSolarSystem")
                            && !buttons.get(i).getName().equalsIgnoreCase("buttonGameSubtraction")) {
                        buttons.get(i).setLock(true);
                    } else {
                        buttons.get(i).setLock(false);
                    }
                }
            }
            // For type 0 both branches call setLock(false), so every button ends up unlocked; any
            // other type changes no lock.
            if (platformType == 0) {
                if (Integer.parseInt(g.settings.appOpened) >= g.lockThreshold && !launcher.skuConfig.isPremium(platformType)) {
                    for (int i = 0; i < buttons.size; ++i) {
                        if (!buttons.get(i).getName().equalsIgnoreCase("buttonGameAddition")
                                && !buttons.get(i).getName().equalsIgnoreCase("buttonLearningNumbers")) {
                            buttons.get(i).setLock(false);
                        } else {
                            buttons.get(i).setLock(false);
                        }
                    }
                } else {
                    for (int i = 0; i < buttons.size; ++i) {
                        buttons.get(i).setLock(false);
                    }
                }
            }
        }
    }

    /**
     * Marks the screen as disposed and leaving, then frees the star tail, each level button's
     * font, the skin's atlas and the particle effect, and disposes the stage last.
     */
    @Override
    public final void dispose() {
        this.disposed = true;
        this.leaving = true;
        this.starTail.dispose();
        for (int i = 0; i < this.planetButtons.size; ++i) {
            this.planetButtons.get(i).font.dispose();
        }
        this.game.assets.unloadCricketSounds();
        this.game.assets.showLaserAssets();
        TextureSet skin = this.skinAssets;
        skin.atlas.dispose();
        skin.startButtonStyle = null;
        this.skinAtlas.dispose();
        this.stage.dispose();
    }

    /**
     * Called with a code from the platform side: 8014 from a non-premium player triggers
     * restorePurchases(true), and if the player is premium at this point the button locks are
     * reapplied.
     */
    @Override
    public final void fromMainActivity(int arg) {
        Gdx.app.log("IAB", "fromMainActivityfromMainActivity MyGDX");
        int resWidth = MainScreen.designWidth;
        MainScreen g = this.game;
        if (arg == 8014 && !g.launcher.skuConfig.isPremium(g.platformType)) {
            g.launcher.billingManager.restorePurchases(true);
        }
        if (!((AndroidLauncher)this.launcher).skuConfig.isPremium(g.platformType)) return;
        this.updateButtonLocks();
    }

    @Override
    public final void pause() {
    }

    /**
     * Advances every actor and action by the frame time, then draws.
     */
    @Override
    public final void render() {
        this.stage.act(Gdx.graphics.getDeltaTime());
        this.stage.draw();
    }

    /**
     * Refits the design-sized world into the new window size.
     */
    @Override
    public final void resize(int w, int h) {
        this.stage.getViewport().update(w, h);
    }

    /**
     * finishLoading blocks until every queued asset is loaded.
     */
    @Override
    public final void resume() {
        MainScreen g = this.game;
        g.assets.assetManager.update();
        g.assets.assetManager.finishLoading();
    }

    /**
     * Moves the orbiting star only after spinDelayNanos has passed since lastTime, steps the
     * sparkle actor, and refreshes the debug label when showMessage is on.
     */
    @Override
    public final void update() {
        long last = this.lastTime;
        if (System.nanoTime() - last > this.spinDelayNanos) {
            // At 60 fps t rises by 0.05 / 60 ≈ 0.00083 per frame, about 1200 frames per pass.
            this.orbitAngle += Gdx.graphics.getDeltaTime() * this.rotationSpeed;
            this.pathSpline.valueAt(this.currentPoint, this.orbitAngle);
            this.pathSpline.derivativeAt(this.tangentPoint, this.orbitAngle);
            // The rotation follows the curve's tangent direction in degrees, so the star points
            // along its path.
            this.orbitingStar.setRotation(this.tangentPoint.angle());
            this.orbitingStar.setPosition(this.currentPoint.x, this.currentPoint.y);
            // Finishing a pass keeps the leftover fraction of t, parks the star at (-100, -100)
            // and restarts the wait at 60 s; for example t = 1.0004 continues from 0.0004.
            if (this.orbitAngle >= 1.0f) {
                this.orbitAngle -= 1.0f;
                this.lastTime = System.nanoTime();
                this.orbitingStar.setPosition(-100.0f, -100.0f);
                this.spinDelayNanos = 60000000000L;
            }
        }
        this.starEffect.act(Gdx.graphics.getDeltaTime());
        if (this.showMessage == false) return;
        // The label text is rebuilt from sessionKey every frame through DebugLabelWriter.
        DebugLabelWriter.write(this.game, new StringBuilder().append(this.sessionKey), this.sceneMessage);
    }

}
