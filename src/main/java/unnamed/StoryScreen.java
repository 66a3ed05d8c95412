/*
 * Builds and runs the fable selection screen: create() loads assets and lays out a stage with a
 * background, a sound toggle, a scrollable grid of story buttons, start and next buttons, curtains
 * and particle layers, then installs input and refreshes locks. render() acts and draws the stage,
 * while update() moves an image along a Bezier path on a nanosecond timer and refreshes the debug
 * label. Story buttons use StoryItemClickListener, which reads inputEnabled, storyItems, the
 * curtains and the world size from this object. Lock state comes from refreshStoryLocks, which
 * needs create() to have filled storyItems first.
 */
package unnamed;


import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.android.AndroidFileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.Viewport;

public final class StoryScreen extends BaseScreen {
    /**
     * Nanosecond timestamp that update() measures rotateInterval from; it is reset at the end of
     * each path pass.
     */
    public long lastRotateTime;
    /**
     * Wait before the path image moves, in nanoseconds: 5000000000 is 5 s for the first pass,
     * after which update() sets 60 s between passes.
     */
    public long rotateInterval;
    public Label debugLabel;
    public GameSettings2 overlay;
    public Group touchOverlay;
    public ParticleEffectActor starTail;
    public Image leftCurtain, rightCurtain, titleImage, backgroundImage, bottomImage, rotatingImage;
    public ImageButton startButton, nextButton, backButton;
    public Table storyTable;
    public ParticleActor particleEmitter;
    /**
     * Placeholder until create() replaces it with a curve built from the world size.
     */
    public Bezier<Vector2> pathPoints;
    /**
     * Scratch vectors that update() reuses every frame for the curve point and tangent, so nothing
     * is allocated per frame.
     */
    public final Vector2 splinePosition, splineTangent;
    /**
     * Curve parameter for the path image, from 0 up to 1 on each pass.
     */
    public float splineProgress;
    /**
     * Progress per second of frame time; at 0.05 a full pass takes 1 / 0.05 = 20 s.
     */
    public final float rotationStep;

    public String debugText;
    /**
     * inputEnabled gates the start and story buttons and is cleared by the first accepted tap, so
     * a second tap cannot start another transition; soundOn is flipped by backButton.
     */
    public boolean inputEnabled, debugEnabled, soundOn;
    public Stage stage;
    public boolean disposed = false;
    public SkinFactory skin;
    public Array<LevelButton> storyItems;
    public ScrollPane storyScroll;

    public Sound touchSound, toggleSound, clickCluckSound;
    public SoundIcon soundToggleIcon;
    public Table scrollContainer;
    /**
     * World size of the stretch viewport, set in create() and used for layout here and by
     * ActivateStoryRunnable for the curtains.
     */
    public float screenHeight;
    public float screenWidth;
    public final MainScreen game;
    public final BillingInterface platformHost;
    public KeyBlockingInputAdapter inputBlocker;
    public InputMultiplexer inputMultiplexer;
    public ParticleEffect particleEffects;
    public final AdsController ads;

    /**
     * Only stores collaborators and default values; the stage, actors and sounds are built later
     * in create().
     */
    public StoryScreen(MainScreen game, AdsController adsController, BillingInterface iapManager) {
        super();
        rotationStep = 0.05f;
        splinePosition = new Vector2();
        splineTangent = new Vector2();
        pathPoints = new Bezier<>();
        lastRotateTime = 0L;
        rotateInterval = 5000000000L;
        inputEnabled = true;
        debugEnabled = false;
        soundOn = true;
        disposed = false;
        this.game = game;
        this.platformHost = iapManager;
        this.ads = adsController;
    }

    /**
     * Reacts to a result code from the launcher: 8014 while not premium asks the billing manager
     * to refresh purchases, 8001 while premium re-runs refreshStoryLocks, and any other code does
     * nothing.
     */
    @Override
    public final void fromMainActivity(int resultCode) {
        Gdx.app.log("IAB", "fromMainActivityfromMainActivity MyGDX");

        int designWidth = MainScreen.designWidth;
        int X_REQUEST = 8001;
        int RC_RESTORE_REQUEST = 8014;
        MainScreen ctx = this.game;

        if (resultCode == RC_RESTORE_REQUEST && !ctx.launcher.skuConfig.isPremium(ctx.platformType)) {
            ctx.launcher.billingManager.refreshPurchases(false);
        }
        if (resultCode == X_REQUEST) {
            if (((AndroidLauncher) this.platformHost).skuConfig.isPremium(ctx.platformType)) {
                // Walks storyItems, so this works only after create() has run.
                refreshStoryLocks();
            }
        }
    }

    /**
     * Sets each story button's lock from the purchase state: premium unlocks all and returns
     * early; platform type 2 or 1 leaves only the item named hareAndTurtle (any case) open; type 0
     * ends with every item unlocked, whichever of its branches runs; any other type leaves locks
     * unchanged.
     */
    public final void refreshStoryLocks() {
        MainScreen currentGame = this.game;
        int skuType = currentGame.platformType;
        int restore0 = 0;

        if (((AndroidLauncher) this.platformHost).skuConfig.isPremium(game.platformType)) {
            for (int i = restore0; i < storyItems.size; i++) {
                storyItems.get(i).setLock(false);
            }
            return;
        }
        if (skuType == 2) {
            for (int i = restore0; i < storyItems.size; i++) {
                if (storyItems.get(i).getName().equalsIgnoreCase("hareAndTurtle"))
                    storyItems.get(i).setLock(false);
                else {
                    storyItems.get(i).setLock(true);
                }
            }
        }
        if (skuType == 1) {
            for (int i = restore0; i < storyItems.size; i++) {
                if (storyItems.get(i).getName().equalsIgnoreCase("hareAndTurtle"))
                    storyItems.get(i).setLock(false);
                else {
                    storyItems.get(i).setLock(true);
                }
            }
        }
        if (skuType == 0) {
            MainScreen game1 = this.game;
            // appOpened is stored as a string; parseInt throws NumberFormatException if it is not
            // a decimal integer.
            int p = Integer.parseInt(game1.settings.appOpened);
            AndroidLauncher androidLauncher = (AndroidLauncher) this.platformHost;

            if (p >= game1.lockThreshold && !androidLauncher.skuConfig.isPremium(skuType)) {
                for (int i = restore0; i < storyItems.size; i++) {
                    if (storyItems.get(i).getName().equalsIgnoreCase("mouseAndLion"))
                        storyItems.get(i).setLock(false);
                    else {
                        storyItems.get(i).setLock(false);
                    }
                }
            } else {
                for (int i = restore0; i < storyItems.size; i++) {
                    storyItems.get(i).setLock(false);
                }
            }
        }
    }

    /**
     * Order matters: assets are loaded synchronously first because AssetManager.get throws for
     * assets that are not loaded yet, the stage must exist before the world size is read, and
     * storyItems must be filled before refreshStoryLocks runs at the end.
     */
    @Override
    public final void create() {
        MainScreen context = this.game;
        context.assets.loadSelectorAssets();
        // Blocks until every queued asset is loaded, so the get calls below succeed.
        context.assets.assetManager.finishLoading();

        toggleSound = context.assets.assetManager.get(SpanishAudioLoader.cricketPath, Sound.class);
        AssetManager assetManager = context.assets.assetManager;
        String soundPath = context.getSoundDirectory();
        clickCluckSound = AssetFactory.create(new StringBuilder(soundPath), "/clickCluck", context, assetManager, Sound.class);
        this.skin = new SkinFactory(context);

        // A StretchViewport keeps the world at the design size on any screen, so screenWidth and
        // screenHeight equal the design width and height.
        Viewport viewportsize = new StretchViewport(MainScreen.designWidth, MainScreen.designHeight);
        stage = new Stage(viewportsize);
        this.screenHeight = stage.getViewport().getWorldHeight();
        this.screenWidth = stage.getViewport().getWorldWidth();
        // Debug output is on unless the setting is exactly "0", ignoring case.
        this.debugEnabled = !context.settings.showConsole.equalsIgnoreCase("0");

        Integer.parseInt(context.settings.uiLanguage);
        particleEffects = new ParticleEffect();//make new particles
        FileHandle snowEffect = Gdx.files.getFileHandle("snow.pe", Files.FileType.Internal);
        // The second handle is the directory the effect's images are resolved against, here the
        // internal root.
        particleEffects.load(snowEffect, Gdx.files.getFileHandle("", Files.FileType.Internal));
        particleEmitter = new ParticleActor(particleEffects, (int) (screenWidth / 2), 0);
        particleEmitter.setOrigin(1);

        particleEmitter.getClass();

        AssetManager assetManager2 = context.assets.assetManager;

        touchSound = assetManager2.get(SpanishAudioLoader.click2Path, Sound.class);
        backgroundImage = new Image(skin.backgroundRegion);
        backgroundImage.setSize(stage.getViewport().getWorldWidth(), stage.getViewport().getWorldHeight());
        backgroundImage.setPosition(0, 0);
        bottomImage = new Image(skin.bottomRegion);
        // Full world width at its natural height, pinned to the bottom edge.
        bottomImage.setSize(stage.getViewport().getWorldWidth(), bottomImage.getHeight());
        bottomImage.setPosition(0, 0);

        if (this.skin == null) {
            Gdx.app.log("IAB","mySkin == NULLL:34323 "+ StoryScreen.class.getSimpleName());
            System.out.println("mySkin == NULLL:34323 " + StoryScreen.class.getSimpleName());
        }
        backButton = new ImageButton(skin.soundButtonStyle);
        // Left edge at 75% of the world width, on the bottom edge.
        backButton.setPosition(screenWidth * 75.0f / 100.0f, 0);

        // Toggles soundOn: muting disables the button and hides the icon with scale 0; unmuting
        // first plays the toggle sound at 0.8 volume, then re-enables the button and shows the
        // icon.
        backButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (soundOn) {//mute/unmute
                    backButton.setDisabled(true);
                    soundOn = false;
                    soundToggleIcon.setScale(0);//hide the indicator
                } else {
                    toggleSound.play(.8f);
                    backButton.setDisabled(false);
                    soundOn = true;
                    soundToggleIcon.setScale(1);
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });

        soundToggleIcon = new SoundIcon(skin.soundIconRegion);
        // Sits on the button's top edge, 27 units in from its right edge.
        soundToggleIcon.setPosition(
                backButton.getX() + backButton.getWidth() - 27,
                backButton.getY() + backButton.getHeight());
        soundToggleIcon.setColor(Color.LIGHT_GRAY);

        titleImage = new Image(skin.titleRegion);
        // The top of the title sits 40 units below the top of the world.
        titleImage.setPosition(ActorMath.leftOf(titleImage, this.screenWidth, 40f), this.screenHeight - titleImage.getHeight() - 40f);

        rotatingImage = new Image(skin.rotatingRegion);// image that travels along the path
        rotatingImage.setOrigin(1);
        rotatingImage.setPosition(0, 0);

        // Three points make a quadratic curve from (0, 100), pulled toward 60% width and 80%
        // height, ending at the right edge at 70% height.
        pathPoints = new Bezier<Vector2>(new Vector2[]{
                new Vector2(0, 100),
                new Vector2(this.screenWidth * 0.6f, this.screenHeight * 0.8f),
                new Vector2(this.screenWidth, this.screenHeight * 0.7f)});
        // Starting the timer here makes the first pass begin rotateInterval (5 s) after the screen
        // is built.
        lastRotateTime = System.nanoTime();

        inputBlocker = new KeyBlockingInputAdapter();
        inputMultiplexer = new InputMultiplexer();

        startButton = new ImageButton(skin.startButtonStyle);
        startButton.setOrigin(1);
        startButton.setTransform(true);

        // Touch down, not touch up, starts a story: with input enabled it disables input, plays
        // the click, pulses the button to 95% and back over 0.7 s, then hides the banner, unloads
        // the cricket sounds and fades the stage out over 0.5 s before DispatchRunnable4 runs.
        startButton.addListener(new ClickListener() {//start story zone
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (inputEnabled) {
                    inputEnabled = false;
                    touchSound.play();
                    startButton.addAction(Actions.sequence(Actions.scaleTo(.95f, .95f),//shrink slightly
                            Actions.scaleTo(1, 1, .70f, Interpolation.swing),//goes back to normal size with a transition
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    ads.hideBanner();
                                    game.assets.unloadCricketSounds();
                                    stage.addAction(Actions.sequence(Actions.fadeOut(.5f),//fade out before switching
                                            Actions.run(new DispatchRunnable4(0, StoryScreen.this))));
                                }
                            })));
                }
                // Called whether or not input was enabled, so ClickListener keeps tracking the
                // press.
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        startButton.setPosition(20, 20);
        nextButton = new ImageButton(skin.nextButtonStyle);
        // startButton must already be positioned, because nextButton is placed from its
        // coordinates.
        float startX = startButton.getX();
        float startCenterX = ActorCenterX.of(startButton, 2, startX);
        float nextX = ActorAlignX.alignX(nextButton, 2, startCenterX);
        float startY = startButton.getY();
        float startCenterY = ComponentFactory2.computeY(startButton, 2, startY);
        ActorMath.alignTo(nextButton, 2, startCenterY, nextButton, nextX);
        // Starts invisible at scale 0; nothing in create() scales it up except the intro animation
        // used for the first five openings.
        nextButton.setScale(0);
        nextButton.setTransform(true);
        nextButton.setOrigin(1);
        // Checked only when uiLanguage is "0", ignoring case.
        if (context.settings.uiLanguage.equalsIgnoreCase("0"))
            nextButton.setChecked(true);
        else {
            nextButton.setChecked(false);
        }
        nextButton.setDisabled(true);

        scrollContainer = new Table();
        scrollContainer.setWidth(this.screenWidth);
        scrollContainer.setHeight(this.screenHeight);

        storyTable = new Table();
        storyItems = new Array<LevelButton>();

        // refreshStoryLocks matches buttons by these names, and the loop indexes this array by
        // fable, so the catalog must hold no more than six fables.
        String[] names = new String[]{
                "hareAndTurtle",
                "bullsAndLion",
                "mouseAndLion",
                "crowAndJug",
                "boyAndLion",
                "peacockAndCrane"
        };
        for (int i = 0; i < context.fableCatalog.fables.size; i++) {
            System.out.println("----dss:  " + i);
            System.out.println("----mygdxgame.getStories().getTittles().size:  " + context.fableCatalog.fables.size);
            storyItems.add(new LevelButton(context, names[i]));
            storyItems.peek().setOrigin(1);
            storyItems.peek().setTransform(true);

            // i is the index that ActivateStoryRunnable maps to a fable and that
            // SwitchStoryRunnable receives as 21 + i.
            storyItems.peek().addListener(new StoryItemClickListener(this, i));
            storyTable.add(storyItems.peek()).pad(10, 15, 10, 15);
            // The row break comes after the item is added, so with six items the first row holds
            // indices 0 to 3 and the second holds 4 and 5.
            if (i % 3 == 0 && i != 0) storyTable.row();//start a new row
        }

        storyScroll = new ScrollPane(storyTable, skin.scrollPaneStyle);//(Scroll of story)
        storyScroll.setFlickScroll(true);
        // A story button keeps its touch focus when a drag turns into a scroll.
        storyScroll.setCancelTouchFocus(false);
        storyScroll.setSmoothScrolling(true);
        storyScroll.setFadeScrollBars(true);
        // Horizontal bar at the top, vertical bar on the right.
        storyScroll.setScrollBarPositions(false, true);
        storyScroll.setVariableSizeKnobs(false);
        Cell scrollCell = scrollContainer.add(storyScroll);
        scrollCell.width(scrollContainer.getWidth());
        scrollCell.padLeft(30f);
        scrollCell.row();
        scrollContainer.setPosition(0, 0);
        touchOverlay = new Group();//make new group for particle effects
        touchOverlay.setSize(screenWidth, screenHeight);
        // Touch is disabled so this top layer never swallows taps meant for the actors below it.
        touchOverlay.setTouchable(Touchable.disabled);

        starTail = new ParticleEffectActor("particleffects/starTail.p");//use this emitter particle for the touchEvent
        // (-10, -10) parks the trail just off screen while no finger is down.
        starTail.setPosition(-10, -10);
        touchOverlay.addActor(starTail);

        // Draw order follows add order: background, path image and UI first, then the curtains,
        // the overlay and the touch trail on top.
        stage.addActor(backgroundImage);
        stage.addActor(rotatingImage);
        stage.addActor(bottomImage);
        stage.addActor(titleImage);
        stage.addActor(backButton);
        stage.addActor(soundToggleIcon);
        stage.addActor(scrollContainer);
        stage.addActor(particleEmitter);
        stage.addActor(nextButton);
        stage.addActor(startButton);

        leftCurtain = new Image(skin.curtainRegion);
        // Curtains start at zero size; ActivateStoryRunnable sizes and moves them when a story is
        // opened.
        Effects.tint(0.5764706f, 0.9529412f, 0.654902f, 1, leftCurtain);//greenish tint
        leftCurtain.setSize(0, 0);

        rightCurtain = new Image(skin.curtainRegion);
        Effects.tint(0.5764706f, 0.9529412f, 0.654902f, 1, rightCurtain);
        rightCurtain.setSize(0, 0);

        stage.addActor(leftCurtain);
        stage.addActor(rightCurtain);

        overlay = context.getSubscriptionSkin();

        stage.addActor(overlay);

        stage.addActor(touchOverlay);
        // On each drag event the trail moves to the finger, is tinted yellow and its effect is
        // restarted; lifting the finger parks it off screen.
        stage.addListener(new ClickListener() {//for particle effect
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);//set particle position
                starTail.setPosition(x, y);
                Color highlight = Color.YELLOW;
                starTail.setTint(new float[]{highlight.r, highlight.g, highlight.b, highlight.a});
                starTail.effect.start();
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);//set particle position
                starTail.setPosition(-10, -10);
            }
        });
        debugLabel = context.debugLabel;//get debug textlabel
        if (debugEnabled) stage.addActor(debugLabel);//show only in debug mode
        debugText = context.buildAssetReport();
        stage.addListener(new NoOpTouchListener());

        // Drops the previous screen's processor before the multiplexer is installed.
        Gdx.input.setInputProcessor(null);//clear old inputhub
        inputMultiplexer.addProcessor(stage);//add current stage
        // The stage gets events first; the adapter sees only what the stage does not handle.
        inputMultiplexer.addProcessor(inputBlocker);
        Gdx.input.setInputProcessor(inputMultiplexer);//set multiplexer
        // Catches key code 4 so the platform does not act on it itself.
        Gdx.input.setCatchKey(4, true);//set input mode

        // Alpha 0 first so the stage starts invisible, then it fades in over 0.4 s.
        stage.addAction(Actions.sequence(Actions.alpha(0f),//make the entire screen fade in
                Actions.fadeIn(.4f)));

        // After 3 s the toggle sound plays once at 0.6 volume.
        backButton.addAction(Actions.sequence(Actions.delay(3),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        toggleSound.play(.6f);
                    }
                })));

        // Intro hint for the first five app openings: after 1.5 s the next button bounces up by
        // the start button's height plus 1 and then settles 5 units lower, while in parallel it
        // snaps to 70% scale and bounces to full size; 14 s later TaskRunnable(0, this) runs.
        if (Integer.parseInt(context.settings.appOpened) <= 5)
        {
            nextButton.addAction(Actions.parallel(
                Actions.sequence(Actions.delay(1.5f),
                Actions.moveBy(0, startButton.getHeight() + 1, 0.5f, Interpolation.bounce),
                Actions.delay(.25f),
                Actions.moveBy(0, -5, 0.25f, Interpolation.sineOut)),
                Actions.sequence(Actions.delay(1.5f),
                Actions.scaleTo(0.7f, 0.7f),
                Actions.scaleTo(1f, 1f, 0.5f, Interpolation.bounce),
                Actions.delay(14f),
                        Actions.run(new TaskRunnable(0 , this))

                )));
        }

        // Premium hides the banner; otherwise the banner is shown only when isInterstitialLoaded
        // reports true.
        if (((AndroidLauncher) this.platformHost).skuConfig.isPremium(game.platformType)) {
            ads.hideBanner();
        } else {
            if (ads.isInterstitialLoaded())
                ads.showBanner();
        }
        // Runs last because it walks the storyItems built above.
        refreshStoryLocks();
    }

    /**
     * Advances every actor's actions by the frame delta, then draws.
     */
    @Override
    public final void render() {
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    /**
     * The path image waits until rotateInterval has passed since lastRotateTime, then advances by
     * delta × 0.05 each frame; at 60 fps that is about 0.00083 per frame, or about 1200 frames per
     * pass.
     */
    @Override
    public final void update() {

        if (System.nanoTime() - lastRotateTime > rotateInterval) {
            splineProgress += Gdx.graphics.getDeltaTime() * rotationStep;
            pathPoints.valueAt(splinePosition, splineProgress);
            pathPoints.derivativeAt(splineTangent, splineProgress);
            // Rotation follows the curve's tangent direction, in degrees as returned by
            // Vector2.angle.
            rotatingImage.setRotation(splineTangent.angle());
            rotatingImage.setPosition(splinePosition.x, splinePosition.y);

            if (splineProgress >= 1) {
                // Subtracting 1 instead of zeroing carries the overshoot into the next pass.
                splineProgress -= 1;
                lastRotateTime = System.nanoTime();
                rotatingImage.setPosition(-100, -100);//move offscreen
                // After the first pass the wait grows from 5 s to 60 s.
                rotateInterval = 60000000000L;
            }
        }

        soundToggleIcon.update();
        particleEmitter.act(Gdx.graphics.getDeltaTime());
        // Rewrites the debug label each frame, only when create() turned debug on.
        if (debugEnabled) DebugTextWriter.write(game, new StringBuilder().append(debugText), debugLabel);
    }

    /**
     * The viewport keeps stretching the fixed world to the new window size.
     */
    @Override
    public final void resize(int width, int height) {
        stage.getViewport().update(width, height);
    }

    /**
     * Frees each item's font, the shared audio fonts, the cricket sounds and the skin atlas, with
     * the stage disposed last.
     */
    @Override
    public final void dispose() {
        disposed = true;
        particleEffects.dispose();
        starTail.dispose();

        for (int i = 0; i < storyItems.size; i++) {
            storyItems.get(i).font.dispose();
        }
        TextHelper fontFactory = MainScreen.fontFactory;
        for (int i = 0; i < fontFactory.audioFonts.size; i++) ((Disposable) fontFactory.audioFonts.get(i)).dispose();
        // Clearing the shared list leaves it empty for the next screen that fills it.
        fontFactory.audioFonts.clear();
        this.game.assets.unloadCricketSounds();
        SkinFactory m1 = skin;
        m1.atlasLoader.atlas.dispose();
        m1.startButtonStyle = null;
        particleEffects.dispose();
        stage.dispose();
    }

    @Override
    public final void pause() {
    }

    /**
     * update() then finishLoading() blocks until any queued assets are loaded again before
     * rendering resumes.
     */
    @Override
    public final void resume() {
        MainScreen ctx = this.game;
        ctx.assets.assetManager.update();
        ctx.assets.assetManager.finishLoading();
    }
}
