/*
 * Builds and runs a solar-system screen on a scene2d Stage. create queues the atlas and sounds,
 * sets a fixed design-size StretchViewport, lays out buttons, particle effects, planet images, a
 * trivia bubble and a mascot, routes input through a multiplexer, and starts the intro, the timer
 * and the banner. render finishes loading queued assets, then draws and advances the stage.
 * playPlanetAudio streams a planet's narration, drives the mascot and swaps the trivia text
 * through setTriviaCategory. The adShown flag, set by fromMainActivity, lets the play and dialog
 * buttons act once per grant. render, resize, dispose and playPlanetAudio use objects that create
 * builds, so create must run first.
 */
package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.android.AndroidFileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public final class AudioManager2 extends BaseScreen {

    public Stage stage;
    /**
     * Supplies the asset manager, skin, settings, strings and sound directory used throughout, so
     * it must be set before create.
     */
    public MainScreen game;

    public Image gradientOverlay;
    public Image whiteBackground;

    public float screenWidth;
    public float screenHeight;

    /**
     * Set by fromMainActivity on request code 8002 and cleared by a play or dialog press, so each
     * such result lets one of those presses act.
     */
    public boolean adShown = false;
    public boolean ready;
    public int state;
    public AdsController navigator;

    public int[] selectionFlags = new int[2];

    public InputAdapter inputHandler;
    public MascotController mascotController;

    public boolean showStatus;
    public Label statusActor;
    public String statusText;

    /**
     * When false, playPlanetAudio streams nothing and moves the mascot straight to AMAZE.
     */
    public boolean musicEnabled;
    public AssetsHolder assetsHolder;

    /**
     * Holds at most one streamed narration, because playPlanetAudio stops and disposes the
     * previous one before replacing it.
     */
    public Music backgroundMusic;
    /**
     * Scheduled by create every 10 seconds and cancelled in dispose.
     */
    public PeriodicTask timerTask;
    /**
     * Must be set before create: each entry names a sound under the solarsystem subdirectory and,
     * lowercased, an atlas region and an actor name.
     */
    public String[] planetNames;
    public Array<Image> planetActors;

    public ImageButton playButton, dialogButton, stopButton;
    public ImageButton pauseButton;
    public ImageButton.ImageButtonStyle playPauseStyle;

    /**
     * Parsed from the uiLanguage setting; 0 selects translation index 3 for the settings dialog
     * text, and any other value selects index 0.
     */
    public int levelIndex;
    public ImageButton soundToggle;

    public Group mainGroup, effectGroup;
    public SolarSystemView musicPlayer;

    public BillingInterface launcher;
    public TextButton triviaBubble;
    public BitmapFont font;

    public ParticleEffectActor starEffect, familyTreeEffect, funEffect;
    public OverlayActor overlayEffect;
    public InputMultiplexer inputMultiplexer;

    public CountryLabel undoButton;
    public int stageCompleted = 0;

    public String[] sunTrivia;
    public String[] mercuryTrivia;
    public String[] venusTrivia;
    public String[] earthTrivia;
    public String[] marsTrivia;
    public String[] jupiterTrivia;
    public String[] saturnTrivia;
    public String[] uranusTrivia;
    public String[] neptuneTrivia;

    /**
     * Compared by reference in setTriviaCategory to skip repeated updates.
     */
    public String[] currentTrivia;
    public ArcIndicator mascot;
    public PremiumBanner helpPanel;

    /**
     * Every font in here is disposed, and the array cleared, in dispose, so it must be non-null by
     * then.
     */
    public Array<BitmapFont> disposables;
    public SettingsDialog dialog;
    /**
     * Set true by a play press and by dispose.
     */
    public boolean disposed;
    public Sound clickSound;
    public Sound swooshSound;
    /**
     * True from create until render sees the asset manager's progress reach 1.
     */
    public boolean assetsLoading;

    @Override
    public final void resize(int width, int height) {
       stage.getViewport().update(width, height);
    }

    /**
     * Queues assets, builds every actor, wires input and starts animations, the timer and the
     * banner; it dereferences game, planetNames and planetActors and casts launcher to
     * AndroidLauncher, so all of these must be set first.
     */
    @Override
    public final void create() {
        ShapeRenderer shapeRenderer = new ShapeRenderer();

        // Each load below is queued only when the asset is absent, so a repeated create does not
        // queue it twice; assetsLoading then makes render block until the assets arrive.
        if (!game.assets.assetManager.contains("skin/solarSystem.pack", TextureAtlas.class)) {
            game.assets.assetManager.load("skin/solarSystem.pack", TextureAtlas.class);
        }
        if (!AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()), "/popLow", game, game.assets.assetManager, Sound.class)) {
            AssetChecker.load(new StringBuilder(game.getSoundDirectory()), "/popLow", game, game.assets.assetManager, Sound.class);
        }
        if (!AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()), "/swoosh", game, game.assets.assetManager, Sound.class)) {
            AssetChecker.load(new StringBuilder(game.getSoundDirectory()), "/swoosh", game, game.assets.assetManager, Sound.class);
        }

        // Queues one sound per planetNames entry from the solarsystem subdirectory; the sun's
        // sound is queued separately below.
        for (int i = 0; i < planetNames.length; i++) {
            if (!AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()).append("/solarsystem/"), planetNames[i], game, game.assets.assetManager, Sound.class)) {
                AssetChecker.load(new StringBuilder(game.getSoundDirectory()).append("/solarsystem/"), planetNames[i], game, game.assets.assetManager, Sound.class);
            }
        }

        if (!AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()), "/solarsystem/sun", game, game.assets.assetManager, Sound.class)) {
            AssetChecker.load(new StringBuilder(game.getSoundDirectory()), "/solarsystem/sun", game, game.assets.assetManager, Sound.class);
        }
        assetsLoading = true;

       levelIndex =  Integer.parseInt(game.settings.uiLanguage);
        if(game.settings.showConsole.equalsIgnoreCase("0")){
            showStatus = false;
        }else{
            showStatus = true;
        }

        // Zeroes every flag and then sets the second, leaving {0, 1}.
        for(int i = 0; i < selectionFlags.length; i++){
            selectionFlags[i] = 0;
        }
        selectionFlags[1] = 1;

        levelIndex = Integer.parseInt(game.settings.uiLanguage);
        // A single update() only advances loading, so the sounds queued above are not sure to be
        // ready until render calls finishLoading.
        game.assets.assetManager.update();
        this.assetsHolder = new AssetsHolder(game);

        // StretchViewport keeps the world at the design size on every screen, so screenWidth and
        // screenHeight equal MainScreen.designWidth and designHeight.
        Stage gameStage = new Stage(new StretchViewport(MainScreen.designWidth, MainScreen.designHeight));
        stage = gameStage;

        this.screenWidth = gameStage.getViewport().getWorldWidth();
        this.screenHeight = stage.getViewport().getWorldHeight();

        mainGroup = new Group();
        mainGroup.setSize(screenWidth, screenHeight);
        // Both groups hold only particle effects and ignore touches, so they never intercept
        // button presses.
        mainGroup.setTouchable(Touchable.disabled);

        effectGroup = new Group();
        effectGroup.setSize(screenWidth, screenHeight);
        effectGroup.setTouchable(Touchable.disabled);

        whiteBackground = new Image(game.skin.getRegion("boxWhite"));
        whiteBackground.setSize(screenWidth, screenHeight);
        // The white region is tinted with a hex color, giving a solid full-screen background under
        // the gradient.
        whiteBackground.setColor(Color.valueOf("5b038d"));
        whiteBackground.setPosition(0, 0);

        gradientOverlay = new Image(game.skin.getRegion("gradationOut"));
        gradientOverlay.setSize(screenWidth, screenHeight);
        gradientOverlay.setPosition(0, 0);
        gradientOverlay.setColor(Color.WHITE);

        Image particleContainer = new Image(game.skin.getRegion("gradationOut"));
        particleContainer.setSize(screenWidth, particleContainer.getHeight());

        // AssetManager.get throws if a path is not already loaded, so these two sounds must be
        // loaded before create, unlike the sounds queued above.
        clickSound = game.assets.assetManager.get(SpanishAudioLoader.click2Path, Sound.class);
        swooshSound = game.assets.assetManager.get(SpanishAudioLoader.clickClucksPath, Sound.class);

        playButton = new ImageButton(assetsHolder.playRegion);
        // Alignment 1 is Align.center, so the press pulse shrinks around the button's middle;
        // setTransform is needed for the group's scale to be drawn.
        playButton.setOrigin(1);
        playButton.setTransform(true);
        playButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // A press while disabled, or without a pending adShown grant, falls through to
                // default click handling and has no other effect.
                if (playButton.isDisabled())
                    return super.touchDown(event, x, y, pointer, button);


                if (adShown) {
                    adShown = false;
                } else {
                    return super.touchDown(event, x, y, pointer, button);
                }
                if (clickSound != null)
                    clickSound.play();

                disposed = true;
                // Snaps to 95% scale and springs back over 0.4 s, then requests an interstitial
                // and, 0.5 s later, runs WaitDispatchRunnable on the stage.
                playButton.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f),
                        Actions.scaleTo(1.0f, 1.0f, 0.4f, Interpolation.pow2Out), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                navigator.showInterstitial(null);

                                stage.addAction(Actions.sequence(Actions.delay(0.5f),
                                        Actions.run(new WaitDispatchRunnable(AudioManager2.this))));
                            }
                        })));
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        playButton.setPosition(20, 20);
        playButton.setDisabled(false);

        playPauseStyle =
                new ImageButton.ImageButtonStyle();

        // up shows the pause icon and checked shows the play icon, so the drawable follows the
        // button's checked state.
        playPauseStyle.up = MainScreen.atlas.getDrawable("audioPause");

        playPauseStyle.checked = MainScreen.atlas.getDrawable("audioPlay");


        pauseButton = new ImageButton(playPauseStyle);
        pauseButton.setDisabled(true);
        pauseButton.setOrigin(1);
        pauseButton.setTransform(true);
        pauseButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {


                if (clickSound != null)
                    clickSound.play();

                pauseButton.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f),
                        Actions.scaleTo(1.0f, 1.0f, 0.25f, Interpolation.pow2Out), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // The disabled flag doubles as the toggle state: a disabled button
                                // resumes playback and re-enables itself, and an enabled one
                                // pauses and disables itself. This listener never checks disabled
                                // first, so presses act in either state.
                                if (pauseButton.isDisabled()) {
                                    System.out.println("666");
                                    pauseButton.setDisabled(false);
                                    musicPlayer.setPause(false);
                                } else {
                                    System.out.println("1111");
                                    pauseButton.setDisabled(true);
                                    musicPlayer.setPause(true);
                                }
                            }
                        })));
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        // Anchored 20 units from the right and bottom edges, and the stop and dialog buttons are
        // placed leftward from it.
        pauseButton.setPosition(screenWidth - pauseButton.getWidth() - 20, 20);
        pauseButton.setDisabled(false);


        ImageButton.ImageButtonStyle audioStopStyle = new ImageButton.ImageButtonStyle();

        audioStopStyle.up = MainScreen.atlas.getDrawable("audioStop");
        audioStopStyle.checked = MainScreen.atlas.getDrawable("audioStop");


        stopButton = new ImageButton(audioStopStyle);
        stopButton.setOrigin(1);
        stopButton.setTransform(true);
        // AudioStopListener adds nothing to ClickListener, so presses only update the default
        // click state.
        stopButton.addListener(new AudioStopListener());


        // Placed 10 units left of the pause button.
        stopButton.setPosition(pauseButton.getX() - 10 - stopButton.getWidth(), 20 );
        stopButton.setDisabled(false);


        dialogButton = new ImageButton(assetsHolder.dialogRegion);
        dialogButton.setOrigin(1);
        dialogButton.setTransform(true);
        dialogButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (dialogButton.isDisabled())
                    return super.touchDown(event, x, y, pointer, button);


                if (adShown) {
                    adShown = false;
                } else {
                    return super.touchDown(event, x, y, pointer, button);
                }

                if (clickSound != null)
                    clickSound.play();
                dialogButton.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f),
                        Actions.scaleTo(1.0f, 1.0f, 0.4f, Interpolation.pow2Out), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // Title and button text come from translate: levelIndex 0 selects
                                // index 3, and any other value selects index 0.
                                dialog.show(game.strings.translate(
                                        levelIndex ==0?3:0,"settings"),
                                        game.strings.translate(
                                                levelIndex ==0?3:0,"ok"));
                            }
                        })));
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        // The left edge sits the pause button's width plus 20 left of the pause button, so with
        // equal widths the gap between them is 20.
        dialogButton.setPosition(pauseButton.getX() - pauseButton.getWidth() - 20,
               20);
        dialogButton.setDisabled(false);

        soundToggle = new ImageButton(assetsHolder.soundRegion);

        // Positioned from playButton's coordinates through alignment helpers, then scaled to 0, so
        // it stays invisible until the intro animation grows it.
        ActorMath.alignTo(soundToggle, 2, ComponentFactory2.computeY(playButton, 2, playButton.getY()), soundToggle, TransportContextLoader.computeRightAlignedX(soundToggle, 2, ActorCenterX.of(playButton, 2, playButton.getX())));
        soundToggle.setScale(0f);
        soundToggle.setTransform(true);
        soundToggle.setOrigin(1);

        // Checked when uiLanguage is "0", unchecked otherwise.
        if (game.settings.uiLanguage.equalsIgnoreCase("0")) {
            soundToggle.setChecked(true);
        }else{
            soundToggle.setChecked(false);
        }

        soundToggle.setDisabled(true); // Initially disabled

        // Returns false for every key, so this handler never consumes key events.
        inputHandler = new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                playButton.isDisabled();
                return false;
            }
        };

        inputMultiplexer = new InputMultiplexer();

        // Both this effect and the family-tree effect sit at (-10, -10), just past the bottom-left
        // corner.
        funEffect = new ParticleEffectActor("particleffects/starUpFunPaint.p");
        funEffect.setPosition(-10,-10);

        starEffect = new ParticleEffectActor("particleffects/solarSystemStar.p");
        starEffect.setPosition(screenWidth / 2, screenHeight / 2);

        mainGroup.addActor(funEffect);
        mainGroup.addActor(starEffect);

        familyTreeEffect = new ParticleEffectActor("particleffects/familyTree.p");
        familyTreeEffect.setPosition(-10,-10);

        effectGroup.addActor(familyTreeEffect);

        overlayEffect = new OverlayActor();
        // Placed 100 units in from the top-right corner.
        overlayEffect.setPosition(screenWidth - 100, screenHeight - 100);

        shapeRenderer = new ShapeRenderer();

        undoButton = new CountryLabel(game, game.strings.translate(3, "undo"), 4);
        undoButton.setBackgroundColor(Color.valueOf("7f97ff"));
        undoButton.setTextColor(Color.BLACK);
        // Putting the lower-left corner at the world's top-right corner places the label just
        // outside the visible area.
        undoButton.setPosition(screenWidth, screenHeight);

        musicPlayer = new SolarSystemView(game, this);
        dialog = new SettingsDialog(game, this, this);

        font = TextHelper.createFont(17,"ttf/MilkyNice.ttf");

        TextButton.TextButtonStyle bubbleStyle = new TextButton.TextButtonStyle();
        bubbleStyle.up = MainScreen.atlas.getDrawable("solarSystemBubble");
        bubbleStyle.font = font;
        bubbleStyle.fontColor = Color.valueOf("3d0a47");

        // The stage draws actors in insertion order, so the backgrounds go first and the later
        // buttons, effects, dialog and help panel appear on top.
        stage.addActor(whiteBackground);
        stage.addActor(gradientOverlay);
        stage.addActor(musicPlayer);
        stage.addActor(undoButton);
        stage.addActor(mainGroup);

        // Each planet image is 64x64, named by its lowercased entry, scaled to 0 except earth, and
        // placed at the same spot right of the play button; peek() always refers to the image just
        // added.
        for (int i = 0; i < planetNames.length; i++) {
            planetActors.add(new Image(assetsHolder.atlasHolder.findRegion(planetNames[i].toLowerCase())));

            planetActors.peek().setSize(64, 64);
            planetActors.peek().setName(planetNames[i].toLowerCase());
            planetActors.peek().setOrigin(1);
            planetActors.peek().setScale(0);

            if(planetActors.peek().getName().equalsIgnoreCase("earth")){
                planetActors.peek().setScale(1);
            }
            planetActors.peek().setPosition(playButton.getX() + playButton.getWidth() + 20, playButton.getY());
        }

        // Starts with fixed text until setTriviaCategory shows the first entry of a trivia array.
        triviaBubble = new TextButton("Bumi ialah tempat kita hidup", bubbleStyle);

        triviaBubble.getLabel().setWrap(true);
        // Negative padding pulls the wrapped label into the top and bottom margins of the bubble
        // drawable.
        triviaBubble.getLabelCell().padTop(-15).padBottom(-15);
        // The width leaves 200 units on each side, and the x below centers the bubble 20 units
        // above the bottom.
        triviaBubble.setWidth(screenWidth - 400);
        triviaBubble.setPosition(screenWidth / 2 - triviaBubble.getWidth() / 2, 20);

        stage.addActor(triviaBubble);
        mascotController = new MascotController(game,this);
        mascotController.setPosition(playButton.getX() + playButton.getWidth() + 25, playButton.getY());

        stage.addActor(mascotController);
        stage.addActor(soundToggle);

        // The stage's touch listener below resets its elapsed and finished fields, restarting it
        // at each touch.
        mascot = new ArcIndicator( 0.55f,10,40,Interpolation.smooth,Color.BLACK);

        stage.addActor(mascot);

        stage.addActor(playButton);
        stage.addActor(dialogButton);

        stage.addActor(pauseButton);

        stage.addActor(effectGroup);


        stage.addActor(dialog);

        helpPanel = new PremiumBanner(game);
        stage.addActor(helpPanel);

        // The shared debug label is added to the stage only when showStatus is true.
        statusActor = game.debugLabel;

        if(showStatus) {
            stage.addActor(statusActor);
        }

        // Clearing the processor first, then adding stage before inputHandler, gives the stage the
        // first chance at every event.
        Gdx.input.setInputProcessor(null);
        inputMultiplexer.addProcessor(stage);
        inputMultiplexer.addProcessor(inputHandler);
        Gdx.input.setInputProcessor(inputMultiplexer);
        // Key code 4 is caught so the platform does not handle it itself.
        Gdx.input.setCatchKey(4, true);

        // Built once here, so update keeps printing this snapshot rather than live figures.
        statusText = game.buildAssetReport();
        // The stage starts transparent, waits 1 s, fades in over 1.8 s and waits 8 s more, then
        // logs an event about 10.8 s after create.
        stage.addAction(Actions.sequence(
                Actions.alpha(0.0f),

                Actions.delay(1.0f),
                Actions.fadeIn(1.8f, Interpolation.fade),

                Actions.delay(8.0f),

                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        navigator.logEvent( "ScienceSolarSystem" );
                    }
                } )

        ));



        stage.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Move the mascot to the touch coordinates
                mascot.setPosition(x,  y);
                // Zeroing elapsed and clearing finished restart the indicator's animation at the
                // touched spot.
                mascot.elapsed = 0;
                mascot.finished = false;
                return super.touchDown(event, x, y, pointer, button);
            }
        });


        // Runs only while appOpened is 3 or less: after 1.5 s the toggle rises by the play
        // button's height plus 1 with an elastic ease and settles 5 units with a bounce, while in
        // parallel it jumps from scale 0 to 0.7 and springs to 1. Another 14 s later, about 16 s
        // in, ViewPostAction(6, this) runs. Otherwise the toggle stays at scale 0.
        if (Integer.parseInt(game.settings.appOpened) <= 3) {
            soundToggle.addAction(Actions.parallel(Actions.sequence(Actions.delay(1.5f),
                            Actions.moveBy(0, playButton.getHeight() + 1, 0.5f, Interpolation.elastic),
                            Actions.delay(0.25f),
                            Actions.moveBy(0, -5, 0.25f, Interpolation.bounce)),
                    Actions.sequence(Actions.delay(1.5f), Actions.scaleTo(0.7f, 0.7f),
                            Actions.scaleTo(1f, 1f, 0.5f, Interpolation.elastic), Actions.delay(14f),
                            Actions.run(new ViewPostAction(6, this)))));
        }

        // Cancelling an existing task first keeps one timer running if create is called again.
        if (this.timerTask != null) {
            this.timerTask.cancel();
        }


        this.timerTask = new PeriodicTask(this);
        // Runs first at once, then every 10 s until dispose cancels it.
        Timer.schedule(this.timerTask, 0f, 10.0F);

        musicPlayer.setZoomLevel(0);

        // launcher must be an AndroidLauncher; the banner is hidden for premium users and shown
        // for everyone else.
        if ((((AndroidLauncher) launcher).skuConfig.isPremium(game.platformType))) {
            navigator.hideBanner();
        }else {
            navigator.showBanner();
        }
   }

    /**
     * Replaces any current narration with key's sound, drives the mascot and switches the trivia.
     * Matching is case-insensitive, so "Mars" picks marsTrivia, and an unknown key leaves the
     * trivia unchanged.
     */
    public final void playPlanetAudio(final String key) {

        MainScreen game = this.game;


        // Stops and frees the previous stream so only one narration plays at a time.
        if (backgroundMusic != null) {
            backgroundMusic.stop();
            backgroundMusic.dispose();
        }

        if (this.musicEnabled) {
            // Streams from the internal path soundDirectory + "/solarsystem/" + key + the audio
            // extension; for key "venus" the path ends in "/solarsystem/venus" plus that
            // extension.
            backgroundMusic = Gdx.audio.newMusic(Gdx.files.getFileHandle(game.getSoundDirectory() + "/solarsystem/" + key + game.getAudioExtension(),
                    Files.FileType.Internal));
            backgroundMusic.setOnCompletionListener(new Music.OnCompletionListener() {
                @Override
                public void onCompletion(Music soundtrack) {

                    // After playback the mascot returns to IDLE; only mercury queues AMAZE next,
                    // and every other key queues DO_NOTHING.
                    mascotController.transition(MascotController.Animation.IDLE,
                            key.equalsIgnoreCase("mercury") ? MascotController.Animation.AMAZE : MascotController.Animation.DO_NOTHING);

                    Gdx.app.log("Music", "Music playback completed.");
                }
            });
            backgroundMusic.play();
            // The mascot points while the narration plays.
            mascotController.transition(MascotController.Animation.POINTING, MascotController.Animation.DO_NOTHING);
        } else {
            // With music disabled, the mascot goes straight to AMAZE.
            mascotController.transition(MascotController.Animation.AMAZE, MascotController.Animation.DO_NOTHING);
        }

        if (key.equalsIgnoreCase("sun")) {
            setTriviaCategory(sunTrivia);
        }else  if (key.equalsIgnoreCase("mercury")) {
            setTriviaCategory(mercuryTrivia);
        }else if (key.equalsIgnoreCase("venus")) {
            setTriviaCategory(venusTrivia);
        }else if (key.equalsIgnoreCase("earth")) {
            setTriviaCategory(earthTrivia);
        }else if (key.equalsIgnoreCase("mars")) {
            setTriviaCategory(marsTrivia);
        }else if (key.equalsIgnoreCase("jupiter")) {
            setTriviaCategory(jupiterTrivia);
        }
        else if (key.equalsIgnoreCase("saturn")) {
            setTriviaCategory(saturnTrivia);
        }
        else if (key.equalsIgnoreCase("uranus")) {
            setTriviaCategory(uranusTrivia);
        }
        else if (key.equalsIgnoreCase("neptune")) {
            setTriviaCategory(neptuneTrivia);
        }

        System.out.println("Nama: " + key);
    }


    /**
     * Cancels the timer and unloads the assets that are still loaded, then frees effects, fonts,
     * music, atlases and finally the stage; it dereferences objects built in create, so create
     * must have run.
     */
    @Override
    public final void dispose() {
        Array<BitmapFont> activeFonts = disposables;
        disposed = true;

        if (this.timerTask != null) {
            this.timerTask.cancel();
        }

        familyTreeEffect.dispose();
        undoButton.dispose();

        // Unload the screen's skin and audio assets
        String[] planetNames = this.planetNames;
        // Mirrors create's loads, and each unload is guarded by a loaded check so assets that are
        // absent are skipped.
        if(game.assets.assetManager.contains("skin/solarSystem.pack", TextureAtlas.class)){
            game.assets.assetManager.unload("skin/solarSystem.pack");
        }

        if (AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()), "/popLow", game, game.assets.assetManager, Sound.class)) {
            AlignHelper.unloadAsset(new StringBuilder(game.getSoundDirectory()), "/popLow", game, game.assets.assetManager);
        }
        if (AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()), "/swoosh", game, game.assets.assetManager, Sound.class)) {
            AlignHelper.unloadAsset(new StringBuilder(game.getSoundDirectory()), "/swoosh", game, game.assets.assetManager);
        }
        for (int i = 0; i < planetNames.length; i++) {
            if (AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()).append("/solarsystem/"), planetNames[i], game, game.assets.assetManager, Sound.class)) {
                AlignHelper.unloadAsset(new StringBuilder(game.getSoundDirectory()).append("/solarsystem/"), planetNames[i], game, game.assets.assetManager);
            }
        }

        if (AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()), "/solarsystem/sun", game, game.assets.assetManager, Sound.class)) {
            AlignHelper.unloadAsset(new StringBuilder(game.getSoundDirectory()), "/solarsystem/sun", game, game.assets.assetManager);
        }
        font.dispose();
        mascot.dispose();

        // The stream was created directly rather than through the asset manager, so it is stopped
        // and disposed here.
        if (backgroundMusic != null) {
            backgroundMusic.stop();
            backgroundMusic.dispose();
        }

        // Frees every extra font, then clears the array so the disposed fonts are no longer
        // referenced.
        for (BitmapFont currentFont : activeFonts) {
            currentFont.dispose();
        }

        activeFonts.clear();

        funEffect.dispose();

        starEffect.dispose();

        overlayEffect.emitter.dispose();

        AssetsHolder currentAssets = assetsHolder;

        currentAssets.playRegion = null;

        currentAssets.atlasHolder.dispose();
        currentAssets.atlasMain.dispose();
        // The stage is disposed after the resources its actors use.
        stage.dispose();
    }

    /**
     * Refreshes the debug label with the asset report built in create, but only while showStatus
     * is true.
     */
    @Override
    public final void update() {

        if(showStatus) {
            DebugPrinter.print(game, new StringBuilder().append(statusText),statusActor);
        }
    }


    /**
     * Compares by reference, so passing the current array returns early and the bubble keeps its
     * text; otherwise the bubble shows the first entry, or an empty string for an empty array.
     * category must be non-null.
     */
    public final void setTriviaCategory(String[] category) {
        if (currentTrivia == category) {
            System.out.println("setTriviaCategory RETURN");
            return;
        }
        currentTrivia = category;
        triviaBubble.setText(category.length > 0 ? category[0] : "");
    }



    /**
     * Request code 8014 reloads the banner ad only for non-premium users; 8002 sets adShown,
     * letting the next play or dialog press act.
     */
    @Override
    public final void fromMainActivity(int requestCode) {

            MainScreen game = this.game;

            if(requestCode == 8014 && !game.launcher.skuConfig.isPremium(game.platformType)) {
                game.ads.loadBannerAd();
            }
            if (requestCode == 8002) {
                adShown = true;
            }
    }

    /**
     * finishLoading blocks until every queued asset is loaded before the screen continues.
     */
    @Override
    public final void resume() {
        MainScreen game = this.game;

        game.assets.assetManager.finishLoading();
        game.assets.assetManager.update();


        if (backgroundMusic != null) {
            backgroundMusic.isPlaying();
        }
    }

    /**
     * Pauses only a stream that is playing, and keeps it rather than disposing it.
     */
    @Override
    public final void pause() {

        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            backgroundMusic.pause();
        }
    }

    /**
     * While assetsLoading is true, finishLoading blocks until the queue empties, so the first
     * frame after create waits for every queued sound; the flag clears once progress reaches 1.
     */
    @Override
    public final void render() {
        MainScreen game = this.game;



        if (assetsLoading) {
            game.assets.assetManager.finishLoading();
            game.assets.assetManager.update();
            System.out.println("progress: " + game.assets.assetManager.getProgress());
            if (game.assets.assetManager.getProgress() >= 1) {
                System.out.println("ASSET UPDATED: " + game.assets.assetManager.getProgress());
                assetsLoading = false;
            }
        }

        float delta = Gdx.graphics.getDeltaTime();


        // Draws the current actor state and then advances actions, so each change shows on the
        // following frame.
        stage.draw();
        stage.act();
    }

}
