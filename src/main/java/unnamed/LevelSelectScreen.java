/*
 * Builds and runs a scrollable menu of level buttons over an animated scene, then hands off to
 * another screen once a level is picked. create() loads sounds, builds the scene actors, attaches
 * button listeners and input, and ends by calling updateLevelLocks, which sets each LevelButton
 * lock from the premium check, platformType and the app-open count. A press on an unlocked button
 * clears the shared touchEnabled flag and, after a scale pulse, calls transitionToScreen, which
 * closes two curtains and then runs a TransitionRunnable with that screen id; a locked button
 * calls popupHandler.show(0) instead. render acts and draws the stage, while update moves a star
 * along a Bezier path on a timed cycle and refreshes the chimney, the star particles and the
 * optional debug text.
 */
package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.viewport.FitViewport;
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
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

public final class LevelSelectScreen extends BaseScreen {
    public Stage stage;
    public Group emptyOverlay;
    public Image closeButton;
    public final AdsController musicPlayer;
    public final MainScreen game;
    public Label statusLabel;
    public String statusText;
    public Label messageLabel;
    public Table messageDialog;
    public float viewWidth;
    public float viewHeight;
    public KeyBlocker keyBlocker;

    public InputMultiplexer inputMultiplexer;
    public ImageButton startButton;
    public ImageButton checkBox;
    public TextureSet texSet;
    /**
     * Screen ids handed to transitionToScreen by the level button listeners; several of them are
     * not used in this class.
     */
    public final int screenKelasA = 1;
    public final int screenKelasB = 2;
    public final int screenMembacaSatu = 3;
    public final int screenIdFour =4;
    public final int screenColor = 5;
    public final int screenKelasC = 6;
    public final int screenIdSeven =7;
    public final int screenIdEight = 8;
    public final int screenFruitName = 13;
    public final int screenAnimalName = 14;
    public final int screenIdFifteen = 15;
    public final int screenIdSixteen = 16;
    public final int screenIdSeventeen = 17;
    public final int screenIdEighteen = 18;
    public final int screenAnatomy = 19;
    public final int screenFamilyTree = 20;
    public ParticleActor starMenuActor;
    public Sound buttonSound;
    public Image backgroundBox;
    public Image flashSprite;
    public Image groundStrip;
    public Image houseSprite;
    public ChimneyImage chimneySprite;
    public ParticleEffect assetLoader;
    public final BillingInterface activity;
    public Image topCurtain;
    public Image bottomCurtain;
    public Table buttonTable;
    public Table rootTable;

    public ScrollPane scrollPane;
    public Image starSprite;

    public Sound cricketSound;
    public Sound clickCluckSound;

    /**
     * Replaced in create by a curve through three control points; update samples it with
     * particleProgress running from 0 to 1.
     */
    public Bezier<Vector2> pathSpline = new Bezier<>();
    /**
     * Path progress per second of frame time, so one full pass over the curve takes 1 / 0.05 = 20
     * seconds.
     */
    public final float particleSpeed = 0.05f;
    public final Vector2 startPoint = new Vector2();
    public final Vector2 endPoint = new Vector2();
    /**
     * Position on pathSpline in the range 0 to 1; update keeps only the fractional overshoot when
     * a pass ends.
     */
    public float particleProgress;
    public long lastSwitchTime = 0L;
    /**
     * Wait in nanoseconds before the star starts moving: 5 seconds after create, raised to 20
     * seconds once the first pass completes.
     */
    public long cycleInterval = 5000000000L;
    /**
     * Shared one-shot gate for the start button and every level button: the first accepted press
     * sets it false, and nothing in this class sets it back.
     */
    public boolean touchEnabled = true;
    /**
     * True unless settings.showConsole is "0" (any case); it decides whether statusLabel is added
     * and refreshed.
     */
    public boolean showMessage = false;
    public boolean disposed = false;

    /**
     * Every LevelButton whose font dispose() frees and whose lock updateLevelLocks sets.
     */
    public final Array<LevelButton> levelButtons = new Array<>();

    public LevelButton classAButton;
    public LevelButton classBButton;
    public LevelButton membacaSatuButton;
    public LevelButton colorButton;
    public LevelButton classCButton;
    public LevelButton fruitNameButton;
    public LevelButton animalNameButton;
    public LevelButton anatomyButton;
    public LevelButton familyTreeButton;
    public LevelButton englishLetterButton;

    public ParticleEffectActor particleEffect;

    public GameSettings2 popupHandler;


    public LevelSelectScreen(MainScreen p_game, AdsController p_musicPlayer,
                             BillingInterface p_activity) {
        super();
        this.game = p_game;
        this.activity = p_activity;
        this.musicPlayer = p_musicPlayer;
    }

    @Override
    public void create() {

        // When AssetLoadUtil.isLoaded reports the cricket sound missing, the same path is queued;
        // finishLoading then blocks until the queue is empty, so the following get can find it.
        if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/cricket"), SpanishAudioLoader.audioExt, game.assets.assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/cricket"), SpanishAudioLoader.audioExt, game.assets.assetManager, Sound.class);
        }
        game.assets.assetManager.finishLoading();
        cricketSound = game.assets.assetManager.get(SpanishAudioLoader.cricketPath, Sound.class);
        clickCluckSound = AssetFactory.create(new StringBuilder(game.getSoundDirectory()), "/clickCluck", game, game.assets.assetManager, Sound.class);
        texSet = new TextureSet(game);
        Integer.parseInt(game.settings.uiLanguage);
        float stageWidth =  MainScreen.designWidth;
        float stageHeight = MainScreen.designHeight;
        // A FitViewport keeps the design size as world size and scales it to fit the window, so
        // viewWidth and viewHeight below equal designWidth and designHeight.
        stage = new Stage(new FitViewport(stageWidth, stageHeight));
        viewHeight = stage.getViewport().getWorldHeight();
        viewWidth = stage.getViewport().getWorldWidth();

        // Any value other than "0", compared ignoring case, turns the debug overlay on.
        showMessage = game.settings.showConsole.equalsIgnoreCase("0") ? false
                : true;

        // Premium users never see the banner; others see it only when musicPlayer reports being
        // online, and otherwise nothing is shown or hidden here.
        if (((AndroidLauncher) activity).skuConfig.isPremium(game.platformType)) {
            musicPlayer.hideBanner();
        } else {
            if (musicPlayer.isOnline()) {
                musicPlayer.showBanner();
            }
        }

        assetLoader = new ParticleEffect();
        // The effect file and its images are both read from internal files, with the image
        // directory set to the root of that area.
        assetLoader.load(Gdx.files.getFileHandle("starmenu.pe", Files.FileType.Internal), Gdx.files.getFileHandle("", Files.FileType.Internal));
        starMenuActor = new ParticleActor(assetLoader, 0, 0);
        starMenuActor.setOrigin(1);

        buttonSound = game.assets.assetManager.get(SpanishAudioLoader.click2Path, Sound.class);
        backgroundBox = new Image(game.skin.getDrawable("boxWhite"));

        backgroundBox.setColor(Color.valueOf("ead2ba"));
        backgroundBox.setSize(viewWidth, viewHeight);
        backgroundBox.setPosition(0, 0);
        groundStrip = new Image(MainScreen.atlas.getRegion("landMultiPurpose"));
        groundStrip.setColor(Color.valueOf("ffbf7d"));
        groundStrip.setSize(viewWidth, 64);
        groundStrip.setPosition(0, 0);
        Image house = new Image(MainScreen.atlas.getDrawable("javaneseHouse"));
        // The house sits 10 units in from the right edge and 40 units above the bottom, on top of
        // the 64-unit ground strip.
        house.setPosition(viewWidth - house.getWidth() - 10, 40);
        house.setScale(game.isTablet ? 0.8f : 0.7f);
        chimneySprite = new ChimneyImage((MainScreen.atlas.getDrawable("chimney")));
        // The chimney is placed at 35% of the house width and 70% of its height from the house's
        // corner, using the unscaled size, so the scale set above does not move it.
        chimneySprite.setPosition(house.getX() + (house.getWidth() * 0.35f), house.getY() + (house.getHeight() * 0.7f));
        chimneySprite.setColor(Color.WHITE);
        houseSprite = new Image(texSet.houseRegion);
        // Anchors this sprite 40 units in from the top-right corner of the world.
        houseSprite.setPosition(viewWidth - houseSprite.getWidth() - 40, viewHeight - houseSprite.getHeight() - 40);
        starSprite = new Image(texSet.starRegion);
        starSprite.setOrigin(1);
        starSprite.setPosition(0, 0);

        // Three control points give a quadratic curve that starts 100 units up the left edge,
        // bends toward 60% across and 80% up, and ends at 70% height on the right edge.
        Vector2[] v2Array = {
                new Vector2(0, 100),
                new Vector2(viewWidth * 0.6f, viewHeight * 0.8f),
                new Vector2(viewWidth, viewHeight * 0.7f)
        };

        pathSpline = new Bezier<>(v2Array);
        // Starts the first wait of cycleInterval, which update measures with System.nanoTime.
        lastSwitchTime = System.nanoTime();

        this.keyBlocker = new KeyBlocker();

        inputMultiplexer = new InputMultiplexer();

        startButton = new ImageButton(texSet.startButtonStyle);
        startButton.setOrigin(1);
        startButton.setTransform(true);
        startButton.addListener(new ClickListener() {
            // Runs on touch down rather than touch up, and only the first press while touchEnabled
            // is true goes further; later presses only reach the base listener.
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!touchEnabled) {
                    return super.touchDown(event, x, y, pointer, button);
                } else {
                    touchEnabled = false;
                }

                buttonSound.play();
                // Squeezes to 95% at once, springs back over 0.7 seconds, then stops sounds, fades
                // the whole stage out over half a second and runs TaskRunnable with 2.
                startButton.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleTo(1f, 1f, 0.7f, Interpolation.elastic), Actions.run(new Runnable() {
                    public void run() {
                        game.assets.stopSounds();
                        stage.addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.run(new TaskRunnable(2, LevelSelectScreen.this))));
                    }
                })));

                return super.touchDown(event, x, y, pointer, button);
            }
        });
        startButton.setPosition(20, 20);

        checkBox = new ImageButton(texSet.checkBoxStyle);
        // place the check box relative to the start button
        float checkBoxX = AssetChecker2.centeredX(checkBox, 2, ActorCenterX.of(startButton, 2, startButton.getX()));
        float checkBoxY = ActorCenterY.get(startButton, 2, startButton.getY());
        ButtonPlacer.placeCentered(checkBox, 2, checkBoxY, checkBox, checkBoxX);
        // Scale 0 hides the check box until the first-launch animation at the end of create grows
        // it.
        checkBox.setScale(0);
        checkBox.setTransform(true);
        checkBox.setOrigin(1);
        // The check box only mirrors whether uiLanguage is "1"; setDisabled below keeps the user
        // from toggling it.
        if (game.settings.uiLanguage.equalsIgnoreCase("1")) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        checkBox.setDisabled(true);


        classAButton = new LevelButton(game, "kelasa");
        levelButtons.add(classAButton);
        classAButton.setNewFeature(false);
        classAButton.setOrigin(1);
        classAButton.setTransform(true);
        classAButton.setLock(false);
        // Every level listener reads scrollPane, which is built further down; this works because
        // touch events only arrive after create has returned.
        classAButton.addListener(new ClickListener() {
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Ignores the release while another press is already in progress or while the list
                // is being dragged, so ending a flick over a button does not open its level.
                if (!touchEnabled || scrollPane.isPanning()) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }

                // This button and colorButton play the click only when unlocked; the other level
                // buttons play it before checking the lock.
                if (classAButton.locked) {
                    popupHandler.show(0);
                } else {
                    touchEnabled = false;

                    buttonSound.play();
                    // Same pulse as the start button but springing back over 0.8 seconds; the
                    // screen switch waits until the spring has finished.
                    classAButton.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleTo(1f, 1f, 0.8f, Interpolation.elastic), Actions.run(new Runnable() {
                        public void run() {
                            transitionToScreen(screenKelasA);
                        }
                    })));
                }
            }
        });
        classBButton = new LevelButton(game, "kelasb");
        levelButtons.add(classBButton);
        classBButton.setOrigin(1);
        classBButton.setLock(false);
        classBButton.setTransform(true);
        classBButton.addListener(new ClickListener() {
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (!touchEnabled || scrollPane.isPanning()) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }

                buttonSound.play();
                if (classBButton.locked) {
                    popupHandler.show(0);
                } else {
                    touchEnabled = false;
                    classBButton.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleTo(1f, 1f, 0.8f, Interpolation.elastic), Actions.run(new Runnable() {
                        public void run() {
                            transitionToScreen(screenKelasB);
                        }
                    })));
                }
            }
        });
        classCButton = new LevelButton(game, "kelasc");
        levelButtons.add(classCButton);

        // Locks set in create are only initial values; updateLevelLocks at the end of create
        // overwrites them for the platform types it handles.
        classCButton.setLock(true);
        classCButton.setOrigin(1);
        classCButton.setTransform(true);
        classCButton.addListener(new ClickListener() {
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (!touchEnabled || scrollPane.isPanning()) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }

                buttonSound.play();
                if (classCButton.locked) {
                    popupHandler.show(0);
                } else {
                    touchEnabled = false;
                    classCButton.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleTo(1f, 1f, 0.8f, Interpolation.elastic), Actions.run(new Runnable() {
                        public void run() {
                            transitionToScreen(screenKelasC);
                        }
                    })));
                }
            }
        });
        membacaSatuButton = new LevelButton(game, "kelasmembacasatu");
        levelButtons.add(membacaSatuButton);
        membacaSatuButton.setOrigin(1);
        membacaSatuButton.setLock(true);
        membacaSatuButton.setTransform(true);
        membacaSatuButton.addListener(new ClickListener() {
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                if (!touchEnabled || scrollPane.isPanning()) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }

                buttonSound.play();
                if (membacaSatuButton.locked) {
                    popupHandler.show(0);
                } else {
                    touchEnabled = false;
                    membacaSatuButton.addAction((Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleTo(1f, 1f, 0.8f, Interpolation.elastic), Actions.run(new Runnable() {
                        public void run() {
                            transitionToScreen(screenMembacaSatu);
                        }
                    }))));
                }
            }
        });

        colorButton = new LevelButton(game, "colorButton");
        levelButtons.add(colorButton);
        colorButton.setOrigin(1);
        colorButton.setLock(true);
        colorButton.setTransform(true);
        colorButton.addListener(new ClickListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                super.touchUp(event, x, y, pointer, button);
                if (!touchEnabled || scrollPane.isPanning()) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }

                if (colorButton.locked) {
                    popupHandler.show(0);
                } else {
                    touchEnabled = false;

                    buttonSound.play();
                    colorButton.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleTo(1f, 1f, 0.8f, Interpolation.elastic), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            transitionToScreen(screenColor);
                        }
                    })));

                    super.touchUp(event, x, y, pointer, button);
                }

            }
        });

        englishLetterButton = new LevelButton(game, "belajarHurufInggris");
        levelButtons.add(englishLetterButton);
        englishLetterButton.setOrigin(1);
        englishLetterButton.setLock(true);
        englishLetterButton.setTransform(true);
        englishLetterButton.addListener(new ClickListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                super.touchUp(event, x, y, pointer, button);
                if (!touchEnabled || scrollPane.isPanning()) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }

                buttonSound.play();

                if (englishLetterButton.locked) {
                    popupHandler.show(0);
                } else {
                    touchEnabled = false;


                    englishLetterButton.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleTo(1f, 1f, 0.8f, Interpolation.elastic), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            transitionToScreen(screenIdSeven);
                        }
                    })));

                    super.touchUp(event, x, y, pointer, button);
                }

            }
        });

        fruitNameButton = new LevelButton(game, "belajarNamaBuah");
        levelButtons.add(fruitNameButton);
        fruitNameButton.setOrigin(1);
        fruitNameButton.setLock(true);
        fruitNameButton.setTransform(true);
        fruitNameButton.addListener(new ClickListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                super.touchUp(event, x, y, pointer, button);
                if (!touchEnabled || scrollPane.isPanning()) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }


                buttonSound.play();
                if (fruitNameButton.locked) {
                    popupHandler.show(0);
                } else {
                    touchEnabled = false;
                    fruitNameButton.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleTo(1f, 1f, 0.8f, Interpolation.elastic), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            transitionToScreen(screenFruitName);
                        }
                    })));

                    super.touchUp(event, x, y, pointer, button);
                }

            }
        });

        animalNameButton = new LevelButton(game, "belajarNamaBinatang");
        levelButtons.add(animalNameButton);
        animalNameButton.setOrigin(1);
        animalNameButton.setLock(true);
        animalNameButton.setTransform(true);
        animalNameButton.addListener(new ClickListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                super.touchUp(event, x, y, pointer, button);
                if (!touchEnabled || scrollPane.isPanning()) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }


                buttonSound.play();
                if (animalNameButton.locked) {
                    popupHandler.show(0);
                } else {
                    touchEnabled = false;
                    animalNameButton.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleTo(1f, 1f, 0.8f, Interpolation.elastic), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            transitionToScreen(screenAnimalName);
                        }
                    })));
                    super.touchUp(event, x, y, pointer, button);
                }
            }
        });

        anatomyButton = new LevelButton(game, "belajarAnatomi");
        levelButtons.add(anatomyButton);
        anatomyButton.setOrigin(1);
        anatomyButton.setNewFeature(false);
        anatomyButton.setLock(true);
        anatomyButton.setTransform(true);
        anatomyButton.addListener(new ClickListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                super.touchUp(event, x, y, pointer, button);
                if (!touchEnabled || scrollPane.isPanning()) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }

                buttonSound.play();
                if (anatomyButton.locked) {
                    popupHandler.show(0);
                } else {
                    touchEnabled = false;

                    anatomyButton.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleTo(1f, 1f, 0.8f, Interpolation.elastic), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            transitionToScreen(screenAnatomy);
                        }
                    })));
                    super.touchUp(event, x, y, pointer, button);
                }
            }
        });


        familyTreeButton = new LevelButton(game, "belajarFamilyTree");
        levelButtons.add(familyTreeButton);
        familyTreeButton.setOrigin(1);
        familyTreeButton.setNewFeature(false);
        familyTreeButton.setLock(true);
        familyTreeButton.setTransform(true);
        familyTreeButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                super.touchUp(event, x, y, pointer, button);
                if (!touchEnabled || scrollPane.isPanning()) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }

                buttonSound.play();

                if (familyTreeButton.locked) {
                    popupHandler.show(0);
                } else {
                    touchEnabled = false;

                    familyTreeButton.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleTo(1f, 1f, 0.8f, Interpolation.elastic), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            transitionToScreen(screenFamilyTree);
                        }
                    })));
                    super.touchUp(event, x, y, pointer, button);

                }
            }
        });
        // rootTable fills the world and holds the scroll pane; buttonTable holds the level buttons
        // in rows of four, with a new row started after every fourth cell.
        rootTable = new Table();
        rootTable.setWidth(viewWidth);
        rootTable.setHeight(viewHeight);
        buttonTable = new Table();
        buttonTable.padTop(40f);
        buttonTable.padBottom(40f);
        buttonTable.add(classAButton).pad(5).expandX();
        buttonTable.add(classBButton).pad(5).expandX();
        buttonTable.add(classCButton).pad(5).expandX();
        buttonTable.add(membacaSatuButton).pad(5).expandX().row();
        buttonTable.add(colorButton).pad(5);
        buttonTable.add(englishLetterButton).pad(5);
        buttonTable.add(fruitNameButton).pad(5);
        buttonTable.add(animalNameButton).pad(5).row();
        buttonTable.add(familyTreeButton).pad(5);
        scrollPane = new ScrollPane(buttonTable,texSet.scrollStyle);
        scrollPane.setFlickScroll(true);
        // With false, a drag does not take touch focus from the buttons, so they still get touchUp
        // after a scroll; the isPanning checks in the listeners filter those out.
        scrollPane.setCancelTouchFocus(false);
        scrollPane.setSmoothScrolling(true);
        scrollPane.setFadeScrollBars(true);
        // Puts the horizontal scroll bar at the top and the vertical one at the right.
        scrollPane.setScrollBarPositions(false, true);
        scrollPane.setVariableSizeKnobs(false);
        // The padding is top 60, left 60, bottom 20 and right 60 around the scroll pane, whose
        // height is the full world height.
        rootTable.add(scrollPane).width(rootTable.getWidth()).height(viewHeight).pad(60, 60, 20, 60).row();
        rootTable.setPosition(0, 0);

        emptyOverlay = new Group();
        emptyOverlay.setSize(viewWidth, viewHeight);
        // The overlay is added last and so is drawn above everything, while disabling touch lets
        // presses fall through to the actors beneath it.
        emptyOverlay.setTouchable(Touchable.disabled);
        particleEffect = new ParticleEffectActor("particleffects/starTail.p");
        // (-10, -10) is just outside the bottom-left corner, where the star tail sits when no
        // finger is dragging.
        particleEffect.setPosition(-10, -10);
        emptyOverlay.addActor(particleEffect);
        flashSprite = new Image(texSet.blankRegion);
        ActorHelper.configure(0, 0, 0, 0, flashSprite);
        // Zero size keeps this image invisible until something resizes it.
        flashSprite.setSize(0, 0);
        messageLabel = new Label("Message", texSet.labelStyle);
        messageLabel.setAlignment(1, 1);
        messageLabel.setColor(Color.WHITE);
        messageLabel.setWrap(true);
        messageDialog = new Table();
        messageDialog.setBackground(texSet.dialogBackground);
        messageDialog.setSize(420, 280);
        messageDialog.setTransform(true);
        messageDialog.setOrigin(4);
        // The dialog waits centred horizontally, 50 units above the top edge and at scale 0, so it
        // stays unseen until something animates it in.
        messageDialog.setPosition(viewWidth / 2 - messageDialog.getWidth() / 2, viewHeight + 50);
        messageDialog.setScale(0);
        messageDialog.padTop(10);
        messageDialog.add(messageLabel).height(85).width(300).pad(5);

        closeButton = new Image(MainScreen.atlas.getDrawable("closeButton"));
        closeButton.setOrigin(1);
        // The button's bottom-left corner sits at the top-right corner of the world, outside the
        // visible area.
        closeButton.setPosition(viewWidth, viewHeight);


        closeButton.addListener(new CloseClickListener(this));

        // Actors are drawn in the order they are added, so the background comes first and the
        // curtains, popup and overlay added later cover the menu.
        stage.addActor(backgroundBox);
        stage.addActor(starMenuActor);
        stage.addActor(starSprite);
        stage.addActor(groundStrip);
        stage.addActor(houseSprite);
        stage.addActor(chimneySprite);
        stage.addActor(house);
        stage.addActor(checkBox);
        stage.addActor(rootTable);
        stage.addActor(startButton);
        stage.addActor(flashSprite);
        stage.addActor(messageDialog);
        stage.addActor(closeButton);
        topCurtain = new Image(texSet.blankRegion);
        topCurtain.setColor(MainScreen.getBackgroundColor());
        // Both curtains start at zero size; transitionToScreen gives them a width and animates
        // their height.
        topCurtain.setSize(0, 0);
        bottomCurtain = new Image(texSet.blankRegion);
        bottomCurtain.setColor(MainScreen.getBackgroundColor());
        bottomCurtain.setSize(0, 0);
        stage.addActor(topCurtain);
        stage.addActor(bottomCurtain);

        popupHandler = game.getSubscriptionSkin();
        stage.addActor(popupHandler);
        stage.addActor(emptyOverlay);
        // While a finger drags anywhere on the stage, the star tail follows it in gold and its
        // effect restarts on each move; lifting the finger parks it off-screen again.
        stage.addListener(new ClickListener() {
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {

                super.touchDragged(event, x, y, pointer);
                particleEffect.setPosition(x, y);
                particleEffect.setTint(new float[]{
                        Color.GOLD.r,
                        Color.GOLD.g,
                        Color.GOLD.b,
                        Color.GOLD.a
                });
                particleEffect.effect.start();
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                super.touchUp(event, x, y, pointer, button);
                particleEffect.setPosition(-10, -10);
            }
        });
        statusLabel = game.debugLabel;

        if (showMessage) {
            stage.addActor(statusLabel);
        }
        statusText = game.buildAssetReport();
        stage.addListener(new EmptyListener());
        // The input processor is cleared before the multiplexer is rebuilt, then set again with
        // the stage first and keyBlocker second, so the stage sees every event before keyBlocker.
        Gdx.input.setInputProcessor(null);
        inputMultiplexer.clear();
        inputMultiplexer.addProcessor(stage);
        inputMultiplexer.addProcessor(keyBlocker);
        Gdx.input.setInputProcessor(inputMultiplexer);
        // Asks the backend to catch key code 4 instead of passing it on to the system.
        Gdx.input.setCatchKey(4, true);
        // The stage is set fully transparent, then faded in over 0.3 seconds.
        stage.addAction(Actions.sequence(Actions.alpha(0), Actions.fadeIn(0.3f)));
        // The visit counter is raised before the delayed check below reads it, so only a count of
        // 1 (the first visit it records) scrolls the list.
        game.menuVisits.count++;

        // The house's action is used only as a 0.6-second timer; setScrollPercentY(100) sends the
        // list to the far end of its vertical range.
        house.addAction(Actions.sequence(Actions.delay(0.6f), Actions.run(new Runnable() {
            public void run() {
                if (game.menuVisits.count < 2) {
                    scrollPane.setScrollPercentY(100);
                }
            }
        })));

        // For the first five app openings the check box rises by the start button's height plus 1
        // after 1.5 seconds, settles down 5 units with a bounce and grows from 0.7 to full scale,
        // then TaskRunnable6 runs with 5 about 16 seconds after create.
        if (Integer.parseInt(game.settings.appOpened) <= 5) {
            checkBox.addAction(Actions.parallel(Actions.sequence(Actions.delay(1.5f), Actions.moveBy(0, startButton.getHeight() + 1, 0.5f, Interpolation.pow2Out),
                    Actions.delay(0.25f), Actions.moveBy(0, -5, 0.25f, Interpolation.bounceOut)),
                    Actions.sequence(Actions.delay(1.5f), Actions.scaleTo(0.70f, 0.70f), Actions.scaleTo(1.0f, 1.0f, 0.50f, Interpolation.pow2Out),
                            Actions.delay(14), Actions.run(new TaskRunnable6(5, this)))));
        }

        // Called last so that the lock state it sets replaces the one each button got when it was
        // created.
        updateLevelLocks();

    }

    /**
     * Resets both curtains to zero height at the top and bottom edges, then grows them toward the
     * middle: with a world height of 480 the top one reaches height -240, covering 480 down to
     * 240, and the bottom one covers 0 to 240 after 0.5 seconds.
     */
    public void transitionToScreen(final int screenId) {
        topCurtain.setSize(viewWidth, 0);
        topCurtain.setPosition(0, viewHeight);
        bottomCurtain.setSize(viewWidth, 0);
        bottomCurtain.setPosition(0, 0);
        topCurtain.addAction(Actions.sizeTo(viewWidth, -viewHeight / 2, 0.5f, Interpolation.smooth));
        // Only the bottom curtain carries the follow-up step, which waits another 0.3 seconds
        // after the curtains meet and then runs TransitionRunnable with this screen and the chosen
        // id.
        bottomCurtain.addAction(Actions.sequence(Actions.sizeTo(viewWidth, viewHeight / 2, 0.5f, Interpolation.smooth), Actions.delay(0.3f), Actions.run(new TransitionRunnable(this, screenId))));
    }

    @Override
    public void dispose() {
        // Marks the screen as disposed before its resources are released one by one.
        disposed = true;
        for (int i = 0; i < levelButtons.size; i++) {
            levelButtons.get(i).font.dispose();
        }
        particleEffect.dispose();
        game.assets.stopSounds();
        texSet.atlas.dispose();
        texSet.startButtonStyle = null;
        this.assetLoader.dispose();
        // The stage, which holds all the actors built in create, is released last.
        this.stage.dispose();
    }

    public void updateLevelLocks() {
        int key = game.platformType;
        // A premium account unlocks every button whatever the platform type.
        if (((AndroidLauncher) activity).skuConfig.isPremium(key)) {

            for (int i = 0; i < levelButtons.size; i++) {
                levelButtons.get(i).setLock(false);
            }

        } else {

            // For platform type 2 only the buttons named kelasa, kelasb, kelasc and colorButton
            // are unlocked, matched case-insensitively against getName(); for example the
            // belajarHurufInggris button ends up locked.
            if (key == 2) {
                for (int i = 0; i < levelButtons.size; i++) {
                    if (levelButtons.get(i).getName().equalsIgnoreCase("kelasa") || levelButtons.get(i).getName().equalsIgnoreCase("kelasb") || levelButtons.get(i).getName().equalsIgnoreCase("kelasc") || levelButtons.get(i).getName().equalsIgnoreCase("colorButton")
                    ) {
                        levelButtons.get(i).setLock(false);
                    } else {
                        levelButtons.get(i).setLock(true);
                    }

                }
            }
            // Platform type 1 unlocks every button; platform types other than 0, 1 and 2 keep the
            // locks set in create.
            if (key == 1) {
                for (int i = 0; i < levelButtons.size; i++) {
                    levelButtons.get(i).setLock(false);
                }
            }

            if (key == 0) {

                // For platform type 0, an appOpened count below game.lockThreshold unlocks every
                // button; parseInt throws NumberFormatException if appOpened is not a whole
                // number.
                if (Integer.parseInt(game.settings.appOpened) < game.lockThreshold
                        || ((AndroidLauncher) activity).skuConfig.isPremium(key)) {
                    for (int i = 0; i < levelButtons.size; i++) {
                        levelButtons.get(i).setLock(false);
                    }
                } else {
                    for (int i = 0; i < levelButtons.size; i++) {
                        if (levelButtons.get(i).getName().equalsIgnoreCase("kelasa") || levelButtons.get(i).getName().equalsIgnoreCase("kelasb") || levelButtons.get(i).getName().equalsIgnoreCase("kelasc") || levelButtons.get(i).getName().equalsIgnoreCase("kelasmembacasatu") || levelButtons.get(i).getName().equalsIgnoreCase("belajarAnatomi") || levelButtons.get(i).getName().equalsIgnoreCase("colorButton")
                        ) {
                            levelButtons.get(i).setLock(false);
                        } else {
                            levelButtons.get(i).setLock(false);
                        }

                    }
                }
            }
        }

    }

    @Override
    public void fromMainActivity(int eventCode) {

        int stageWidth =  MainScreen.designWidth;
        // Two separate switches: code 8014 preloads ads for non-premium users, and code 8001
        // recomputes the button locks after a change reported by the activity.
        switch (eventCode) {
            case 8014:
                if (!game.launcher.skuConfig.isPremium(game.platformType)) {
                    game.ads.preload();
                }
                break;
        }
        switch (eventCode) {
            case 8001:
                updateLevelLocks();
        }

    }

    @Override
    public void pause() {
    }

    @Override
    public void render() {
        // Actions, including the curtain, fade and pulse sequences, advance only here using the
        // frame delta, and the stage is drawn after them.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Lets the FitViewport rescale the fixed world to the new window size.
        stage.getViewport().update(width, height);
    }

    @Override
    public void resume() {
        game.assets.assetManager.update();
        // Blocks until any assets still queued in the manager are loaded.
        game.assets.assetManager.finishLoading();
    }

    @Override
    public void update() {
        // Does nothing to the star until cycleInterval has passed since lastSwitchTime; after that
        // the check stays true, so the star keeps moving until its pass ends.
        if (System.nanoTime() - lastSwitchTime > cycleInterval) {

            particleProgress += particleSpeed * Gdx.graphics.getDeltaTime();

            pathSpline.valueAt(startPoint, particleProgress);
            // The tangent at the same point gives the heading, so the star's rotation follows the
            // curve's direction.
            pathSpline.derivativeAt(endPoint, particleProgress);
            starSprite.setRotation(endPoint.angleDeg());
            starSprite.setPosition(startPoint.x, startPoint.y);

            // Ending a pass keeps the overshoot (for example 1.0008 becomes 0.0008), restarts the
            // timer, parks the star off-screen at (-100, -100) and sets a 20-second wait before
            // the next pass.
            if (particleProgress >= 1) {
                particleProgress -= 1;
                lastSwitchTime = System.nanoTime();
                starSprite.setPosition(-100, -100);
                cycleInterval = 20000000000l;
            }
        }

        chimneySprite.update();
        starMenuActor.act(Gdx.graphics.getDeltaTime());

        // Each frame, DebugPrinter gets a new builder seeded with the asset report from create,
        // together with the game and statusLabel.
        if (showMessage) {
            final Label label = statusLabel;
            StringBuilder sb = new StringBuilder().append(statusText);
            DebugPrinter.printTo(game, sb, label);
        }
    }
}
