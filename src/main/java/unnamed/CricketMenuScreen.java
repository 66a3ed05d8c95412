/*
 * Builds and runs a game-selection menu on a scene2d stage. create() ensures the cricket sounds
 * are loaded, lays out animated scenery, a scrolling table of level buttons and overlay layers,
 * and then routes input through a multiplexer. Every button listener shares the inputEnabled flag,
 * so the first accepted tap blocks the rest until fromMainActivity receives the re-enable code. An
 * unlocked tap plays a press animation, then startTransition closes two curtain images and hands
 * the chosen index to ScreenSwitchTask. updateGameLocks sets each button's lock, and update()
 * moves a sprite along a Bézier curve on a timed cycle.
 */
package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.audio.Sound;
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
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public final class CricketMenuScreen extends BaseScreen {
    /**
     * Indices passed to startTransition and on to ScreenSwitchTask; the first game button passes a
     * literal 0 instead of a field.
     */
    public final int gameTwoIndex = 1, susunKataIndex = 2, funFishIndex = 4, anatomyIndex = 5, visualMemoryIndex = 6, funPaintIndex = 7, musicalInstrumentsIndex = 8;
    public final MainScreen game;
    public final BillingInterface platform;
    public final AdsController adsController;
    public Stage stage;
    /**
     * World size of the fit viewport, read once in create and used for every layout position and
     * curtain size.
     */
    public float screenHeight, screenWidth;

    /**
     * Particle effect loaded from starmenu.pe and the stage actor that shows it; update() also
     * advances this actor every frame.
     */
    public ParticleEffect starMenuAtlas;
    public ParticleActor starMenuView;

    public TextureAssets assets;

    public NoKeyInputProcessor inputProcessor;
    /**
     * Multiplexer that feeds the stage first and then the key processor.
     */
    public InputMultiplexer inputHandler;

    public ImageButton backButton, musicToggle;
    public Group contentGroup;

    /**
     * Every level button in creation order; updateGameLocks and dispose both walk this array, so a
     * new button must be added here to get a lock state and to have its font released.
     */
    public final Array<LevelButton> gameButtons = new Array<>();
    public LevelButton gameOneButton, gameTwoButton, susunKataButton, anatomyButton, visualMemoryButton, musicalInstrumentsButton, funPaintButton, funFishButton;
    public Table buttonTable;
    public ScrollPane scrollPane;

    public Image skyBackground, groundSprite, islandSprite, rotatingSprite, cloudSprite;
    /**
     * Share of the curve covered per second of frame time: at 0.05 one pass takes 20 seconds,
     * about 0.00083 per frame at 60 fps.
     */
    public final float rotationStep = 0.05f;
    /**
     * Curve parameter, kept below 1 by wrapping at the end of each pass.
     */
    public float rotationProgress;

    /**
     * Reused output vectors for the curve position and its derivative, so update() allocates
     * nothing per frame.
     */
    public final Vector2 currentPosition = new Vector2();
    public final Vector2 tangentVector = new Vector2();

    public Bezier<Vector2> curvePath = new Bezier<Vector2>();
    /**
     * System.nanoTime of the last completed pass; the sprite moves only once more than
     * spinIntervalNanos has elapsed, 5 seconds before the first pass and 60 seconds between later
     * ones.
     */
    public long lastSpinTime = 0;
    public long spinIntervalNanos = 5_000_000_000L;

    public Sound clickSound;
    /**
     * inputEnabled is the single gate for all button taps; debugEnabled follows
     * settings.showConsole.
     */
    public boolean inputEnabled = true, debugEnabled = false;
    public boolean disposed = false;

    public Label debugLabel;
    public String debugText;
    public Image overlay;
    /**
     * Pixel images that startTransition grows to cover the screen; they are created at zero size
     * so they stay invisible until then.
     */
    public Image leftCurtain, rightCurtain;
    public ParticleEffectActor starTailEffect;
    public Group particleLayer;
    /**
     * Dialog from game.getSubscriptionSkin, shown when a locked button is tapped.
     */
    public GameSettings2 lockDialog;


    /**
     * Only stores its dependencies; all stage and asset work waits for create().
     */
    public CricketMenuScreen(MainScreen game, AdsController adsController, BillingInterface platform) {
        this.game = game;
        this.platform = platform;
        this.adsController = adsController;


    }

    @Override
    public void create() {
        SpanishAudioLoader audioLoader = game.assets;
        int platformType = game.platformType;
        // The cricket sound directory is queued only if it is not already loaded, so entering the
        // screen again does not queue it twice.
        if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/cricket"),
                SpanishAudioLoader.audioExt, audioLoader.assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/cricket"),
                    SpanishAudioLoader.audioExt, audioLoader.assetManager, Sound.class);
        }
        // Blocks until every queued asset is loaded; AssetManager.get for the click sound further
        // down throws for an asset that is still in the queue.
        game.assets.assetManager.finishLoading();

        int counter = Integer.parseInt(game.settings.music);
        starMenuAtlas = new ParticleEffect();
        // The second handle is the directory the effect's images are read from, here the internal
        // root.
        starMenuAtlas.load(
                Gdx.files.getFileHandle("starmenu.pe", Files.FileType.Internal),
                Gdx.files.getFileHandle("", Files.FileType.Internal)
        );
        starMenuView = new ParticleActor(starMenuAtlas, 0, 0);
        starMenuView.setOrigin(1);
        assets = new TextureAssets(game);
        // FitViewport keeps the design aspect ratio; screenWidth and screenHeight are its world
        // size, not device pixels.
        Viewport viewport = new FitViewport(MainScreen.designWidth, MainScreen.designHeight);
        stage = new Stage(viewport);

        counter = Integer.parseInt(game.settings.music);
        screenHeight = stage.getViewport().getWorldHeight();
        screenWidth = stage.getViewport().getWorldWidth();

        // Any value other than "0" turns on the debug label.
        if (game.settings.showConsole.equalsIgnoreCase("0")) {
            debugEnabled = false;
        } else {
            debugEnabled = true;
        }
        // Users without premium see an interstitial if one is ready; premium users get the banner
        // hidden. The cast requires platform to be an AndroidLauncher.
        if (!((AndroidLauncher) platform).skuConfig.isPremium(platformType)) {
            if (adsController.isInterstitialLoaded()) {
                adsController.showInterstitial(null);
            }
        } else {
            adsController.hideBanner();
        }


        clickSound = audioLoader.assetManager.get(SpanishAudioLoader.click2Path, Sound.class);
        // Pixel overlay configured by ActorHelper and then given zero size, so it sits in the
        // stage without covering anything.
        overlay = new Image(assets.pixelRegion);
        ActorHelper.configure(0f, 0f, 0f, 0f, overlay);
        overlay.setSize(0f, 0f);

        skyBackground = new Image(game.skin.getDrawable("skyGradationBlue"));

        skyBackground.setColor(Color.valueOf("d4f1ff"));
        // The sky is 40 units larger than the world in each direction; the y formula centres it,
        // so for world height H the bottom edge lands at H/2 - (H+40)/2 = -20 and the margin hides
        // the edges.
        skyBackground.setSize(stage.getViewport().getWorldWidth() + 40f, stage.getViewport().getWorldHeight() + 40f);
        skyBackground.setPosition(

                AssetChecker2.centeredX(skyBackground, 2f, screenWidth / 2f),

                screenHeight / 2f - skyBackground.getHeight() / 2f
        );

        groundSprite = new Image(MainScreen.atlas.getRegion("landMultiPurpose"));
        groundSprite.setColor(Color.valueOf("2fd1d4"));
        // Ground strip spans the full width, 64 units high, on the bottom edge.
        groundSprite.setSize(stage.getViewport().getWorldWidth(), 64f);
        groundSprite.setPosition(0f, 0f);

        cloudSprite = new Image(MainScreen.atlas.getRegion("cloudRightWhiteBlue"));
        // The cloud is drawn at half its size, flush with the right edge and resting on the ground
        // at y = 64.
        cloudSprite.setSize(cloudSprite.getWidth() * 0.5f, cloudSprite.getHeight() * 0.5f);
        cloudSprite.setPosition(
                screenWidth - cloudSprite.getWidth(),
                groundSprite.getY() + groundSprite.getHeight()
        );

        final Image boat = new Image(MainScreen.atlas.getDrawable("boat"));

        boat.setPosition(

                0,

                groundSprite.getY() + groundSprite.getHeight() - 10f
        );

        // The boat drifts from x = 0 to screenWidth + 100 over 200 seconds, then jumps to x = -500
        // and repeats forever, so every pass after the first starts 500 units off the left edge.
        boat.addAction(Actions.forever(
                Actions.sequence(
                        Actions.moveTo(screenWidth + 100, boat.getY(), 200, null),
                        Actions.moveTo(-500f, boat.getY())
                )
        ));

        final Image tree = new Image(MainScreen.atlas.getDrawable("islandPalmTree"));

        tree.setPosition(

                RightAlignedPosition.leftForRight(tree, screenWidth, 40f) - MainScreen.getMaxScreenDimension(),
                30f
        );

        final Image tent = new Image(MainScreen.atlas.getDrawable("tent"));

        tent.setPosition(

                RightAlignedPosition.leftForRight(tent, tree.getX(), 20f),
                tree.getY() + 10f
        );

        islandSprite = new Image(assets.islandRegion);

        islandSprite.setPosition(
                RightAlignedPosition.leftForRight(islandSprite, screenWidth, 40f),
                screenHeight - islandSprite.getHeight() - 40f
        );

        rotatingSprite = new Image(assets.rotatingRegion);
        // Centred origin so the tangent rotation in update() turns the sprite in place.
        rotatingSprite.setOrigin(1);
        rotatingSprite.setPosition(0f, 0f);
        Vector2 start = new Vector2(0f, 100f);
        Vector2 mid = new Vector2(screenWidth * 0.6f, screenHeight * 0.8f);
        Vector2 end = new Vector2(screenWidth, screenHeight * 0.7f);
        // Three control points give a quadratic curve rising from (0, 100), pulled towards 60%
        // width and 80% height, and ending on the right edge at 70% height.
        Vector2[] points = {start, mid, end};
        curvePath = new Bezier<Vector2>(points);

        // Starts the 5 second wait before the first pass.
        lastSpinTime = System.nanoTime();
        inputProcessor = new NoKeyInputProcessor();
        inputHandler = new InputMultiplexer();
        backButton = new ImageButton(assets.backRegion);
        // setOrigin(1) centres the origin, so the press animations scale the button around its
        // middle.
        backButton.setOrigin(1);
        backButton.setTransform(true);
        // Back reacts on touchDown, on press, while the game buttons wait for touchUp.
        backButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // A press while input is blocked just falls through to the default handling.
                if (!inputEnabled) {
                    return super.touchDown(event, x, y, pointer, button);
                }

                // Blocks every other button at once; nothing on this path sets it back, so only
                // fromMainActivity can enable input again.
                inputEnabled = false;
                clickSound.play();
                // Snap to 95%, spring back over 0.7 s, then fade the whole stage out for 0.5 s
                // before IndexedRunnable(2, ...) runs.
                backButton.addAction(Actions.sequence(
                        Actions.scaleTo(0.95f, 0.95f),
                        Actions.scaleTo(1.0f, 1.0f, 0.7f, Interpolation.swingOut),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                stage.addAction(Actions.sequence(
                                        Actions.fadeOut(0.5f),
                                        Actions.run(new IndexedRunnable(2, CricketMenuScreen.this))
                                ));
                            }
                        })
                ));
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        backButton.setPosition(
                20f,
                20f
        );
        musicToggle = new ImageButton(assets.musicRegion);

        // Centre the music toggle on the back button.
        float backCenterX = ActorCenterX.of(backButton, 2f, backButton.getX());
        float toggleX = AssetChecker2.centeredX(musicToggle, 2f, backCenterX);
        float backCenterY = ActorCenterY.get(backButton, 2f, backButton.getY());
        ButtonPlacer.placeCentered(musicToggle, 2f, backCenterY, musicToggle, toggleX);
        // The toggle starts at scale 0 and disabled; it only appears through the intro animation
        // below, when the app has been opened five times or fewer.
        musicToggle.setScale(0f);
        musicToggle.setTransform(true);
        musicToggle.setOrigin(1);
        // Checked state mirrors the stored music setting: "0" shows as checked.
        if (game.settings.music.equalsIgnoreCase("0")) {
            musicToggle.setChecked(true);
        } else {
            musicToggle.setChecked(false);
        }
        musicToggle.setDisabled(true);

        gameOneButton = new LevelButton(game, "GameOne");
        gameButtons.add(gameOneButton);
        gameOneButton.setOrigin(1);
        gameOneButton.setTransform(true);
        // Unlike the other game buttons, this listener never checks locked, so it always plays the
        // animation and transitions with index 0.
        gameOneButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The super call comes first so ClickListener clears its pressed state even when
                // the tap is ignored.
                super.touchUp(event, x, y, pointer, button);
                if (!inputEnabled) {
                    return;
                }
                inputEnabled = false;
                clickSound.play();
                gameOneButton.addAction(Actions.sequence(
                        Actions.scaleTo(0.95f, 0.95f),
                        Actions.scaleTo(1.0f, 1.0f, 0.8f, Interpolation.swingOut),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                startTransition(0);
                            }
                        })
                ));
            }
        });
        gameTwoButton = new LevelButton(game, "GameTwo");
        gameButtons.add(gameTwoButton);
        gameTwoButton.setOrigin(1);
        gameTwoButton.setTransform(true);
        gameTwoButton.setName("buttonGameTwo");
        gameTwoButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (!inputEnabled) return;
                clickSound.play();
                // A locked button still plays the click and opens the dialog, but inputEnabled is
                // left unchanged, so further taps stay accepted.
                if (gameTwoButton.locked) {
                    lockDialog.show(0);
                    return;
                }
                // Set only after the lock check; from here every tap is ignored until input is
                // enabled again.
                inputEnabled = false;
                gameTwoButton.addAction(Actions.sequence(
                        Actions.scaleTo(0.95f, 0.95f),
                        Actions.scaleTo(1, 1, 0.8f, Interpolation.swingOut),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                startTransition(gameTwoIndex);
                            }
                        })));
            }
        });
        susunKataButton = new LevelButton(game, "SusunKata");
        gameButtons.add(susunKataButton);
        susunKataButton.setOrigin(1);
        susunKataButton.setName("buttonGameThree");
        susunKataButton.setTransform(true);
        susunKataButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (!inputEnabled) {
                    return;
                }
                clickSound.play();
                if (susunKataButton.locked) {
                    {
                        lockDialog.show(0);
                        return;
                    }
                }
                inputEnabled = false;
                susunKataButton.addAction(Actions.sequence(
                        Actions.scaleTo(0.95f, 0.95f),
                        Actions.scaleTo(1.0f, 1.0f, 0.8f, Interpolation.swingOut),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                startTransition(susunKataIndex);
                            }
                        })
                ));
            }
        });

        // Actors draw in the order they are added: this scenery sits beneath the scroll pane,
        // buttons, curtains and particle layer added later.
        stage.addActor(skyBackground);
        stage.addActor(starMenuView);
        stage.addActor(rotatingSprite);
        stage.addActor(cloudSprite);
        stage.addActor(groundSprite);
        stage.addActor(boat);
        anatomyButton = new LevelButton(game, "buttonAnatomy");
        gameButtons.add(anatomyButton);
        anatomyButton.setOrigin(1);
        anatomyButton.setName("buttonAnatomy");
        anatomyButton.setNewFeature(false);
        anatomyButton.setTransform(true);
        anatomyButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (!inputEnabled) {
                    return;
                }
                clickSound.play();
                if (anatomyButton.locked) {
                    lockDialog.show(0);
                    return;
                }
                inputEnabled = false;
                anatomyButton.addAction(Actions.sequence(
                        Actions.scaleTo(0.95f, 0.95f),
                        Actions.scaleTo(1.0f, 1.0f, 0.8f, Interpolation.swingOut),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                startTransition(anatomyIndex);
                            }
                        })
                ));
            }
        });
        visualMemoryButton = new LevelButton(game, "visualMemoriGame");
        gameButtons.add(visualMemoryButton);
        visualMemoryButton.setOrigin(1);
        visualMemoryButton.setName("visualMemoriGame");
        visualMemoryButton.setNewFeature(false);
        visualMemoryButton.setTransform(true);
        visualMemoryButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (!inputEnabled) {
                    return;
                }
                clickSound.play();
                if (visualMemoryButton.locked) {
                    lockDialog.show(0);
                    return;
                }
                inputEnabled = false;
                visualMemoryButton.addAction(Actions.sequence(
                        Actions.scaleTo(0.95f, 0.95f),
                        Actions.scaleTo(1.0f, 1.0f, 0.8f, Interpolation.swingOut),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                startTransition(visualMemoryIndex);
                            }
                        })
                ));
            }
        });
        funPaintButton = new LevelButton(game, "funPaint");
        gameButtons.add(funPaintButton);
        funPaintButton.setOrigin(1);
        funPaintButton.setName("funPaint");
        funPaintButton.setNewFeature(false);
        funPaintButton.setTransform(true);
        funPaintButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (!inputEnabled) {
                    return;
                }
                clickSound.play();
                if (funPaintButton.locked) {
                    lockDialog.show(0);
                    return;
                }
                inputEnabled = false;
                funPaintButton.addAction(Actions.sequence(
                        Actions.scaleTo(0.95f, 0.95f),
                        Actions.scaleTo(1.0f, 1.0f, 0.8f, Interpolation.swingOut),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                startTransition(funPaintIndex);
                            }
                        })
                ));
            }
        });
        funFishButton = new LevelButton(game, "funFish");
        gameButtons.add(funFishButton);
        funFishButton.setOrigin(1);
        funFishButton.setName("funFish");
        funFishButton.setNewFeature(false);
        funFishButton.setTransform(true);
        funFishButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (!inputEnabled) {
                    return;
                }
                clickSound.play();
                if (funFishButton.locked) {
                    lockDialog.show(0);
                    return;
                }
                inputEnabled = false;
                funFishButton.addAction(Actions.sequence(
                        Actions.scaleTo(0.95f, 0.95f),
                        Actions.scaleTo(1.0f, 1.0f, 0.8f, Interpolation.swingOut),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                startTransition(funFishIndex);
                            }
                        })
                ));
            }
        });
        musicalInstrumentsButton = new LevelButton(game, "funMusicalInstruments");
        gameButtons.add(musicalInstrumentsButton);
        musicalInstrumentsButton.setOrigin(1);
        musicalInstrumentsButton.setName("funMusicalInstruments");
        musicalInstrumentsButton.setNewFeature(false);
        musicalInstrumentsButton.setTransform(true);
        musicalInstrumentsButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (!inputEnabled) {
                    return;
                }
                clickSound.play();
                if (musicalInstrumentsButton.locked) {
                    lockDialog.show(0);
                    return;
                }
                inputEnabled = false;
                musicalInstrumentsButton.addAction(Actions.sequence(
                        Actions.scaleTo(0.95f, 0.95f),
                        Actions.scaleTo(1.0f, 1.0f, 0.8f, Interpolation.swingOut),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                startTransition(musicalInstrumentsIndex);
                            }
                        })
                ));
            }
        });
        buttonTable = new Table();
        // The first row holds four buttons with 20 extra units of right padding; row() starts a
        // second row of three.
        buttonTable.add(gameOneButton).pad(5f).padRight(20f);
        buttonTable.add(gameTwoButton).pad(5f).padRight(20f);
        buttonTable.add(susunKataButton).pad(5f).padRight(20f);
        buttonTable.add(anatomyButton).pad(5f).padRight(20f)
                .row();
        buttonTable.add(visualMemoryButton).pad(5f);
        buttonTable.add(musicalInstrumentsButton).pad(5f);
        buttonTable.add(funPaintButton).pad(5f);
        scrollPane = new ScrollPane(buttonTable, assets.scrollStyle);
        scrollPane.setFlickScroll(true);
        // With cancelTouchFocus off, a drag that starts scrolling does not take touch focus from
        // the child button, so the button still receives its touchUp.
        scrollPane.setCancelTouchFocus(false);
        scrollPane.setSmoothScrolling(true);
        scrollPane.setFadeScrollBars(true);
        // Horizontal scroll bar at the bottom, vertical bar on the left.
        scrollPane.setScrollBarPositions(true, false);
        scrollPane.setVariableSizeKnobs(false);
        // Replaces the knob drawable on the style object the pane was built with,
        // assets.scrollStyle.
        scrollPane.getStyle().hScrollKnob = MainScreen.atlas.getDrawable("knobGameTwo");
        scrollPane.setWidth(screenWidth - 20f);
        scrollPane.setHeight(screenHeight);
        // The pane is 20 units narrower than the world and centred, leaving 10 units on each side.
        scrollPane.setPosition(screenWidth / 2f - scrollPane.getWidth() / 2f, 0f);
        // Premium gets 30 units of top padding, everyone else 60.
        buttonTable.padTop(((AndroidLauncher) platform).skuConfig.
                isPremium(platformType) ?
                30f : 60f);
        buttonTable.padBottom(30f);
        stage.addActor(scrollPane);
        stage.addActor(musicToggle);
        stage.addActor(backButton);
        stage.addActor(overlay);
        contentGroup = new Group();
        contentGroup.setTransform(true);
        contentGroup.setOrigin(1);
        stage.addActor(contentGroup);
        leftCurtain = new Image(assets.pixelRegion);
        // Both curtains get the same tint, given as 0–255 channel values divided by 255.
        Effects.tint(147f / 255f, 243f / 255f, 167f / 255f, 1f, leftCurtain);
        leftCurtain.setSize(0f, 0f);
        rightCurtain = new Image(assets.pixelRegion);
        Effects.tint(147f / 255f, 243f / 255f, 167f / 255f, 1f, rightCurtain);
        rightCurtain.setSize(0f, 0f);

        particleLayer = new Group();
        particleLayer.setSize(screenWidth, screenHeight);
        // The particle layer ignores touches, so although it draws on top it never blocks the
        // buttons beneath it.
        particleLayer.setTouchable(Touchable.disabled);

        starTailEffect = new ParticleEffectActor("particleffects/starTail.p");
        // (-10, -10) is the parked position just off-screen while no finger is down.
        starTailEffect.setPosition(-10f, -10f);
        particleLayer.addActor(starTailEffect);

        stage.addActor(leftCurtain);
        stage.addActor(rightCurtain);

        lockDialog = game.getSubscriptionSkin();
        // Added after the curtains, so the dialog draws above them.
        stage.addActor(lockDialog);

        stage.addActor(particleLayer);
        stage.addListener(new ClickListener() {
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);
                // Each drag event moves the tail to the finger, resets its tint to white and
                // restarts the effect; touchUp parks it off-screen again.
                starTailEffect.setPosition(x, y);
                Color tint = Color.WHITE;
                starTailEffect.setTint(new float[]{tint.r, tint.g, tint.b, tint.a});
                starTailEffect.effect.start();
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                starTailEffect.setPosition(-10f, -10f);
            }
        });

        debugLabel = game.debugLabel;
        if (debugEnabled) {
            stage.addActor(debugLabel);
        }
        stage.addListener(new EmptyTouchListener());

        debugText = game.buildAssetReport();

        // The old processor is cleared before the multiplexer is built; the stage goes first so UI
        // actors see events before the key processor.
        Gdx.input.setInputProcessor(null);

        inputHandler.addProcessor(stage);
        inputHandler.addProcessor(inputProcessor);
        Gdx.input.setInputProcessor(inputHandler);
        Gdx.input.setCatchKey(4, true);
        // The stage alpha starts at 0 and fades in over 0.4 s.
        stage.addAction(Actions.sequence(
                Actions.alpha(0f),
                Actions.fadeIn(0.4f)
        ));
        // Integer.parseInt throws if the stored value is not a number. With a count of 5 or less,
        // after 1.5 s the toggle bounces up by the back button's height plus 1 and then settles 5
        // units down, while it scales from 0.7 to full size; 14 s after that, LevelAction(3, this)
        // runs.
        int progress = Integer.parseInt(game.settings.appOpened);
        if (progress <= 5) {
            musicToggle.addAction(Actions.parallel(
                    Actions.sequence(
                            Actions.delay(1.5f),
                            Actions.moveBy(0f, backButton.getHeight() + 1f, 0.5f, Interpolation.bounce),
                            Actions.delay(0.25f),
                            Actions.moveBy(0f, -5f, 0.25f, Interpolation.linear)
                    ),
                    Actions.sequence(
                            Actions.delay(1.5f),
                            Actions.scaleTo(0.7f, 0.7f),
                            Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.bounce),
                            Actions.delay(14f),
                            Actions.run(new LevelAction(3, this))
                    )
            ));
        }
        // Runs last, once every button is in gameButtons.
        updateGameLocks();
    }

    /**
     * Both curtains start as zero-height strips, one on the top edge and one on the bottom. Over
     * 0.5 s the top one takes a height of minus half the screen, reaching down, and the bottom one
     * plus half, so they meet in the middle. Only the bottom curtain's sequence triggers
     * ScreenSwitchTask, after a 0.3 s pause; this lines up because both animations last 0.5 s.
     */
    public void startTransition(final int index) {
        leftCurtain.setSize(screenWidth, 0f);
        leftCurtain.setPosition(0f, screenHeight);
        rightCurtain.setSize(screenWidth, 0f);
        rightCurtain.setPosition(0f, 0f);
        leftCurtain.addAction(Actions.sizeTo(screenWidth, -screenHeight / 2f, 0.5f, Interpolation.smooth));
        rightCurtain.addAction(Actions.sequence(
                Actions.sizeTo(screenWidth, screenHeight / 2f, 0.5f, Interpolation.smooth),
                Actions.delay(0.3f),
                Actions.run(new ScreenSwitchTask(this, index))
        ));
    }


    @Override
    public void dispose() {
        this.disposed = true;
        starTailEffect.dispose();
        // This screen releases each LevelButton's font.
        for (int index = 0; index < gameButtons.size; index++) {
            LevelButton btn = gameButtons.get(index);
            btn.font.dispose();
        }
        SpanishAudioLoader audioLoader = game.assets;
        // The cricket sounds are unloaded only if they are still loaded, matching the conditional
        // load in create().
        if (AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/cricket"),
                SpanishAudioLoader.audioExt, audioLoader.assetManager, Sound.class)) {
            AssetUnloadUtil.unload(new StringBuilder(SpanishAudioLoader.soundDir).append("/cricket"),
                    SpanishAudioLoader.audioExt, audioLoader.assetManager);
        }
        starMenuAtlas.dispose();
        assets.backRegion = null;
        // Releases the three texture atlases held by TextureAssets.
        assets.starAtlas.dispose();
        assets.menuAtlas.dispose();
        assets.gameAtlas.dispose();
        stage.dispose();
    }


    @Override
    public void render() {
        // Advances all stage actions and actors by the frame delta, then draws them in the order
        // they were added.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

    }

    /**
     * Premium unlocks every button. Without premium, platform type 2 leaves only GameOne and
     * funPaint unlocked, and platform type 1 decides by the launch count. For any other platform
     * type the locks stay as they were. Names are compared case-insensitively against getName(),
     * so gameTwoButton and susunKataButton, named buttonGameTwo and buttonGameThree, end up locked
     * in every branch that locks by name.
     */
    public void updateGameLocks() {
        int platformType = game.platformType;
        if (((AndroidLauncher) platform).skuConfig.isPremium(platformType)) {
            int loop;
            for (loop = 0; loop < gameButtons.size; loop++) {
                gameButtons.get(loop).setLock(false);
            }
        } else {
            if (platformType == 2) {
                for (int loop = 0; loop < gameButtons.size; loop++) {
                    if (gameButtons.get(loop).getName().equalsIgnoreCase("GameOne")
                            || gameButtons.get(loop).getName().equalsIgnoreCase("funPaint")) {
                        gameButtons.get(loop).setLock(false);
                    } else {
                        gameButtons.get(loop).setLock(true);
                    }
                }
            }
            if (platformType == 1) {
                int progress = Integer.parseInt(game.settings.appOpened);
                // Below game.lockThreshold everything is open, so a count of 3 with a threshold of
                // 5 unlocks every button; from the threshold on, only GameOne, visualMemoriGame
                // and funPaint stay open.
                if (progress < game.lockThreshold) {
                    for (int loop = 0; loop < gameButtons.size; loop++) {
                        gameButtons.get(loop).setLock(false);
                    }
                } else {
                    for (int loop = 0; loop < gameButtons.size; loop++) {
                        if (gameButtons.get(loop).getName().equalsIgnoreCase("GameOne")
                                || gameButtons.get(loop).getName().equalsIgnoreCase("visualMemoriGame")
                                || gameButtons.get(loop).getName().equalsIgnoreCase("funPaint")) {
                            gameButtons.get(loop).setLock(false);
                        } else {
                            gameButtons.get(loop).setLock(true);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void update() {
        // Nothing moves until more than spinIntervalNanos has passed since lastSpinTime; after
        // that each frame advances the curve parameter by rotationStep times the frame delta.
        long now = System.nanoTime();
        if (now - lastSpinTime > spinIntervalNanos) {
            rotationProgress += rotationStep * Gdx.graphics.getDeltaTime();
            curvePath.valueAt(currentPosition, rotationProgress);

            curvePath.derivativeAt(tangentVector, rotationProgress);
            // Vector2.angle gives the tangent direction in degrees, so the sprite faces along the
            // curve.
            float angle = tangentVector.angle();

            rotatingSprite.setRotation(angle);

            rotatingSprite.setPosition(currentPosition.x, currentPosition.y);

            // At the end of a pass the parameter keeps its overshoot (1.002 becomes 0.002), the
            // sprite is parked off-screen at (-100, -100) and the wait restarts at 60 seconds.
            if (rotationProgress >= 1f) {
                rotationProgress -= 1f;
                lastSpinTime = System.nanoTime();
                rotatingSprite.setPosition(-100f, -100f);
                spinIntervalNanos = 60_000_000_000L;
            }
        }
        starMenuView.act(Gdx.graphics.getDeltaTime());
        if (debugEnabled) {
            // Writes the report captured once in create() to the debug label every frame.
            DebugPrinter.printTo(game, new StringBuilder().append(debugText), debugLabel);
        }
    }

    @Override
    public void resize(int width, int height) {
        // Only the viewport is updated; the layout computed in create stays valid because
        // FitViewport keeps the world size fixed.
        stage.getViewport().update(width, height);
    }

    @Override
    public void fromMainActivity(int code) {
        final int v = MainScreen.designWidth;
        // Each code is checked on its own: 8002 re-enables taps blocked by a button press, 8001
        // re-applies updateGameLocks when the user is premium, and 8014 preloads ads for users
        // without premium.
        if (code == 8002) {
            inputEnabled = true;
        }
        if (code == 8001) {
            int platformType = game.platformType;
            if (((AndroidLauncher) platform).skuConfig.isPremium(platformType)) {
                updateGameLocks();
            }
        }
        if (code == 8014) {


            // This check goes through game.launcher instead of casting platform.
            if (!game.launcher.skuConfig.isPremium(game.platformType)) {
                game.ads.preload();

            }
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
        // update() pumps the loader once, then finishLoading blocks until everything queued is
        // loaded before the screen draws again.
        game.assets.assetManager.update();
        game.assets.assetManager.finishLoading();
    }


}
