package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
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
import com.badlogic.gdx.scenes.scene2d.ui.ParticleEffectActor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

/**
 * Menu screen listing the level buttons. Locks depend on the purchase state, platformType and
 * launchCount, and each unlocked button animates and then opens the screen with the matching id
 * through transitionToScreen.
 */
public final class LevelSelectScreen extends BaseScreen {
    public Stage stage;
    public Group emptyOverlay;
    public Image closeButton;
    public final MusicPlayer musicPlayer;
    public final MainScreen game;
    public Label statusLabel;
    public String statusText;
    public Label messageLabel;
    public DialogTable messageDialog;
    public float viewWidth;
    public float viewHeight;
    public KeyBlocker keyBlocker;

    public InputMultiplexer inputMultiplexer;
    public ImageButton startButton;
    public ImageButton checkBox;
    public TextureSet texSet;
    /**
     * Ids handed to transitionToScreen and on to TransitionRunnable. Values 9 to 12 are not
     * declared here.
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
    public Scheduler buttonSound;
    public Image backgroundBox;
    public Image flashSprite;
    public Image groundStrip;
    public Image houseSprite;
    public ChimneyImage chimneySprite;
    public AssetBundle assetLoader;
    public final BillingInterface activity;
    public Image topCurtain;
    public Image bottomCurtain;
    public Table buttonTable;
    public Table rootTable;

    public ScrollPanel scrollPane;
    public Image starSprite;

    public Scheduler cricketSound;
    public Scheduler clickCluckSound;

    public CurveSpline<Vector2> pathSpline = new CurveSpline<>();
    /**
     * Fraction of the star path covered per second of frame delta. At 0.05 one pass takes about 20
     * seconds.
     */
    public final float particleSpeed = 0.05f;
    public final Vector2 startPoint = new Vector2();
    public final Vector2 endPoint = new Vector2();
    public float particleProgress;
    public long lastSwitchTime = 0L;
    /**
     * Delay in nanoseconds before the star starts flying: 5 s for the first pass. update() raises
     * it to 20 s after each finished pass.
     */
    public long cycleInterval = 5000000000L;
    /**
     * Cleared by the first accepted tap so that only one navigation can start. It is never set
     * back to true in this class, so the screen stays locked out until it is replaced.
     */
    public boolean touchEnabled = true;
    public boolean showMessage = false;
    public boolean disposed = false;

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


    public LevelSelectScreen(MainScreen p_game, MusicPlayer p_musicPlayer,
                             BillingInterface p_activity) {
        super();
        this.game = p_game;
        this.activity = p_activity;
        this.musicPlayer = p_musicPlayer;
    }

    @Override
    public void create() {

        // The cricket sound is queued only if it is not already in the manager, and finishLoading
        // blocks until it is ready. The get call below would fail on an asset that was never
        // loaded.
        if (!SoundAssets.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/cricket"), SpanishAudioLoader.audioExt, game.audio.manager, Scheduler.class)) {
            SoundAssets.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/cricket"), SpanishAudioLoader.audioExt, game.audio.manager, Scheduler.class);
        }
        game.audio.manager.finishLoading();
        cricketSound = game.audio.manager.get(SpanishAudioLoader.cricketPath, Scheduler.class);
        clickCluckSound = (Scheduler) SoundLookup.get(new StringBuilder(game.getSoundDirectory()), "/clickCluck", game, game.audio.manager, Scheduler.class);
        texSet = new TextureSet(game);
        // The parsed value is discarded. The call only throws NumberFormatException if toggleState
        // is not an integer.
        Integer.parseInt(game.prefs.toggleState);
        float stageWidth =  MainScreen.designWidth;
        float stageHeight = MainScreen.designHeight;
        stage = new Stage(new Dimensions(stageWidth, stageHeight));
        viewHeight = stage.r.c;
        viewWidth = stage.r.b;

        // Any value other than "0", compared ignoring case, turns the status overlay on.
        showMessage = game.prefs.showStatus.equalsIgnoreCase("0") ? false
                : true;

        // Menu music plays only when the purchase for this platformType is owned, and is otherwise
        // stopped if already playing. The cast assumes the billing interface is the
        // AndroidLauncher.
        if (((AndroidLauncher) activity).skuConfig.isPurchased(game.platformType)) {
            musicPlayer.start();
        } else {
            if (musicPlayer.isPlaying()) {
                musicPlayer.stop();
            }
        }

        assetLoader = new AssetBundle();
        assetLoader.r(new AndroidFileHandle(Gdx.z.c, "starmenu.pe", Files.FileType.Internal), new AndroidFileHandle(Gdx.z.c, "", Files.FileType.Internal));
        starMenuActor = new ParticleActor(assetLoader, 0, 0);
        starMenuActor.setOrigin(1);

        buttonSound = game.audio.manager.get(SpanishAudioLoader.click2Path, Scheduler.class);
        backgroundBox = new Image(game.uiAtlas.v("boxWhite"));

        backgroundBox.setColor(Color.i("ead2ba"));
        backgroundBox.setSize(stage.r.b, stage.r.c);
        backgroundBox.setPosition(0, 0);
        groundStrip = new Image(MainScreen.atlas.u("landMultiPurpose"));
        groundStrip.setColor(Color.i("ffbf7d"));
        groundStrip.setSize(stage.r.b, 64);
        groundStrip.setPosition(0, 0);
        Image house = new Image(MainScreen.atlas.v("javaneseHouse"));
        // Placed from the unscaled width. The 0.8 or 0.7 scale is applied afterwards, so the
        // visible edge sits further in than 10 px.
        house.setPosition(viewWidth - house.getWidth() - 10, 40);
        house.setScale(game.largeScreen ? 0.8f : 0.7f);
        chimneySprite = new ChimneyImage((MainScreen.atlas.v("chimney")));
        chimneySprite.setPosition(house.getX() + (house.getWidth() * 0.35f), house.getY() + (house.getHeight() * 0.7f));
        chimneySprite.setColor(Color.B);
        houseSprite = new Image(texSet.houseRegion);
        houseSprite.setPosition(viewWidth - houseSprite.getWidth() - 40, viewHeight - houseSprite.getHeight() - 40);
        starSprite = new Image(texSet.starRegion);
        starSprite.setOrigin(1);
        starSprite.setPosition(0, 0);

        // Control points for the star path, from near the bottom-left corner to the right edge at
        // 70% of the height.
        Vector2[] v2Array = {
                new Vector2(0, 100),
                new Vector2(viewWidth * 0.6f, viewHeight * 0.8f),
                new Vector2(viewWidth, viewHeight * 0.7f)
        };

        pathSpline = new CurveSpline<>(v2Array);
        // Starts the 5 s wait before the first star flight.
        lastSwitchTime = System.nanoTime();

        this.keyBlocker = new KeyBlocker();

        inputMultiplexer = new InputMultiplexer();

        startButton = new ImageButton(texSet.startButtonStyle);
        startButton.setOrigin(1);
        startButton.setTransform(true);
        startButton.addListener(new ClickListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // While a navigation is running, the tap is passed to the base listener without
                // acting.
                if (!touchEnabled) {
                    return super.touchDown(event, x, y, pointer, button);
                } else {
                    touchEnabled = false;
                }

                buttonSound.d();
                // Press animation: shrink to 95%, spring back, then stop all audio and fade to
                // screen id 2 after 0.5 s.
                startButton.addAction(Actions.C(Actions.x(0.95f, 0.95f), Actions.y(1f, 1f, 0.7f, Interpolation.u), Actions.w(new Runnable() {
                    public void run() {
                        game.audio.stopAll();
                        stage.p(Actions.B(Actions.i(0.5f), Actions.w(new TaskRunnable(2, LevelSelectScreen.this))));
                    }
                })));

                return super.touchDown(event, x, y, pointer, button);
            }
        });
        startButton.setPosition(20, 20);

        checkBox = new ImageButton(texSet.checkBoxStyle);
        // place the check box relative to the start button
        float checkBoxX = HalfWidthOffset.apply(checkBox, 2, ActorCenterX.get(startButton, 2, startButton.getX()));
        float checkBoxY = ActorCenterY.get(startButton, 2, startButton.getY());
        CenteredPlacement.apply(checkBox, 2, checkBoxY, checkBox, checkBoxX);
        // Starts at scale 0, hidden until the intro animation scales it in. It is disabled so the
        // user cannot toggle it.
        checkBox.setScale(0);
        checkBox.setTransform(true);
        checkBox.setOrigin(1);
        // Mirrors the stored toggle preference: "1" means checked.
        if (game.prefs.toggleState.equalsIgnoreCase("1")) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        checkBox.setDisabled(true);


        classAButton = new LevelButton(game, "kelasa");
        levelButtons.c(classAButton);
        classAButton.setNewFeature(false);
        classAButton.setOrigin(1);
        classAButton.setTransform(true);
        // Class A starts unlocked. updateLevelLocks at the end of create() sets the final lock
        // state of every button.
        classAButton.setLock(false);
        classAButton.addListener(new ClickListener() {
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Ignores a release that ends a scroll drag, or one that comes while a transition
                // is running. The scroll pane does not cancel touch focus, so buttons still
                // receive touchUp after a pan.
                if (!touchEnabled || scrollPane.isPanning()) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }

                // Locked buttons open the subscription popup instead of navigating.
                if (classAButton.locked) {
                    popupHandler.show(0);
                } else {
                    touchEnabled = false;

                    buttonSound.d();
                    classAButton.addAction(Actions.C(Actions.x(0.95f, 0.95f), Actions.y(1f, 1f, 0.8f, Interpolation.u), Actions.w(new Runnable() {
                        public void run() {
                            transitionToScreen(screenKelasA);
                        }
                    })));
                }
            }
        });
        classBButton = new LevelButton(game, "kelasb");
        levelButtons.c(classBButton);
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

                // Unlike class A, this button plays the click even when it is locked.
                buttonSound.d();
                if (classBButton.locked) {
                    popupHandler.show(0);
                } else {
                    touchEnabled = false;
                    classBButton.addAction(Actions.C(Actions.x(0.95f, 0.95f), Actions.y(1f, 1f, 0.8f, Interpolation.u), Actions.w(new Runnable() {
                        public void run() {
                            transitionToScreen(screenKelasB);
                        }
                    })));
                }
            }
        });
        classCButton = new LevelButton(game, "kelasc");
        levelButtons.c(classCButton);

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

                buttonSound.d();
                if (classCButton.locked) {
                    popupHandler.show(0);
                } else {
                    touchEnabled = false;
                    classCButton.addAction(Actions.C(Actions.x(0.95f, 0.95f), Actions.y(1f, 1f, 0.8f, Interpolation.u), Actions.w(new Runnable() {
                        public void run() {
                            transitionToScreen(screenKelasC);
                        }
                    })));
                }
            }
        });
        membacaSatuButton = new LevelButton(game, "kelasmembacasatu");
        levelButtons.c(membacaSatuButton);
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

                buttonSound.d();
                if (membacaSatuButton.locked) {
                    popupHandler.show(0);
                } else {
                    touchEnabled = false;
                    membacaSatuButton.addAction((Actions.C(Actions.x(0.95f, 0.95f), Actions.y(1f, 1f, 0.8f, Interpolation.u), Actions.w(new Runnable() {
                        public void run() {
                            transitionToScreen(screenMembacaSatu);
                        }
                    }))));
                }
            }
        });

        colorButton = new LevelButton(game, "colorButton");
        levelButtons.c(colorButton);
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

                    buttonSound.d();
                    colorButton.addAction(Actions.C(Actions.x(0.95f, 0.95f), Actions.y(1f, 1f, 0.8f, Interpolation.u), Actions.w(new Runnable() {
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
        levelButtons.c(englishLetterButton);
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

                buttonSound.d();

                if (englishLetterButton.locked) {
                    popupHandler.show(0);
                } else {
                    touchEnabled = false;


                    englishLetterButton.addAction(Actions.C(Actions.x(0.95f, 0.95f), Actions.y(1f, 1f, 0.8f, Interpolation.u), Actions.w(new Runnable() {
                        @Override
                        public void run() {
                            // This English letter button opens screen id 7.
                            transitionToScreen(screenIdSeven);
                        }
                    })));

                    super.touchUp(event, x, y, pointer, button);
                }

            }
        });

        fruitNameButton = new LevelButton(game, "belajarNamaBuah");
        levelButtons.c(fruitNameButton);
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


                buttonSound.d();
                if (fruitNameButton.locked) {
                    popupHandler.show(0);
                } else {
                    touchEnabled = false;
                    fruitNameButton.addAction(Actions.C(Actions.x(0.95f, 0.95f), Actions.y(1f, 1f, 0.8f, Interpolation.u), Actions.w(new Runnable() {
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
        levelButtons.c(animalNameButton);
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


                buttonSound.d();
                if (animalNameButton.locked) {
                    popupHandler.show(0);
                } else {
                    touchEnabled = false;
                    animalNameButton.addAction(Actions.C(Actions.x(0.95f, 0.95f), Actions.y(1f, 1f, 0.8f, Interpolation.u), Actions.w(new Runnable() {
                        @Override
                        public void run() {
                            transitionToScreen(screenAnimalName);
                        }
                    })));
                    super.touchUp(event, x, y, pointer, button);
                }
            }
        });

        // The anatomy button gets listeners and lock updates, but it is never added to
        // buttonTable, so it is not shown.
        anatomyButton = new LevelButton(game, "belajarAnatomi");
        levelButtons.c(anatomyButton);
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

                buttonSound.d();
                if (anatomyButton.locked) {
                    popupHandler.show(0);
                } else {
                    touchEnabled = false;

                    anatomyButton.addAction(Actions.C(Actions.x(0.95f, 0.95f), Actions.y(1f, 1f, 0.8f, Interpolation.u), Actions.w(new Runnable() {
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
        levelButtons.c(familyTreeButton);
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

                buttonSound.d();

                if (familyTreeButton.locked) {
                    popupHandler.show(0);
                } else {
                    touchEnabled = false;

                    familyTreeButton.addAction(Actions.C(Actions.x(0.95f, 0.95f), Actions.y(1f, 1f, 0.8f, Interpolation.u), Actions.w(new Runnable() {
                        @Override
                        public void run() {
                            transitionToScreen(screenFamilyTree);
                        }
                    })));
                    super.touchUp(event, x, y, pointer, button);

                }
            }
        });
        rootTable = new Table();
        rootTable.setWidth(viewWidth);
        rootTable.setHeight(viewHeight);
        buttonTable = new Table();
        buttonTable.padTop(40f);
        buttonTable.padBottom(40f);
        // n(5) pads each cell and u() ends the row, so the layout is two rows of four and then the
        // family tree button alone.
        buttonTable.add(classAButton).n(5).y();
        buttonTable.add(classBButton).n(5).y();
        buttonTable.add(classCButton).n(5).y();
        buttonTable.add(membacaSatuButton).n(5).y().u();
        buttonTable.add(colorButton).n(5);
        buttonTable.add(englishLetterButton).n(5);
        buttonTable.add(fruitNameButton).n(5);
        buttonTable.add(animalNameButton).n(5).u();
        buttonTable.add(familyTreeButton).n(5);
        scrollPane = new ScrollPanel(buttonTable,texSet.scrollStyle);
        scrollPane.setFlickScroll(true);
        // Keeps touch focus on the buttons during a pan. The listeners therefore check isPanning
        // themselves.
        scrollPane.setCancelTouchFocus(false);
        scrollPane.setSmoothScrolling(true);
        scrollPane.setFadeScrollBars(true);
        scrollPane.setScrollBarPositions(false, true);
        scrollPane.setVariableSizeKnobs(false);
        // The scroll pane fills the view, inset by pads of 60, 60, 20 and 60.
        rootTable.add(scrollPane).z(rootTable.getWidth()).k(viewHeight).o(60, 60, 20, 60).u();
        rootTable.setPosition(0, 0);

        emptyOverlay = new Group();
        emptyOverlay.setSize(viewWidth, viewHeight);
        // Overlay for the drag trail. It is not touchable, so it never takes input from the
        // widgets below it.
        emptyOverlay.setTouchable(Touchable.disabled);
        particleEffect = new ParticleEffectActor("particleffects/starTail.p");
        // Parked just off-screen while no drag is in progress.
        particleEffect.setPosition(-10, -10);
        emptyOverlay.addActor(particleEffect);
        flashSprite = new Image(texSet.blankRegion);
        ActorReset.apply(0, 0, 0, 0, flashSprite);
        flashSprite.setSize(0, 0);
        messageLabel = new Label("Message", texSet.labelStyle);
        messageLabel.b(1, 1);
        messageLabel.setColor(Color.i);
        messageLabel.g(true);
        messageDialog = new DialogTable();
        messageDialog.setBackground(texSet.dialogBackground);
        messageDialog.setSize(420, 280);
        messageDialog.setTransform(true);
        messageDialog.setOrigin(4);
        // Starts 50 px above the top edge at scale 0, hidden until it is shown.
        messageDialog.setPosition(viewWidth / 2 - messageDialog.getWidth() / 2, viewHeight + 50);
        messageDialog.setScale(0);
        messageDialog.padTop(10);
        messageDialog.add(messageLabel).k(85).z(300).p(5);

        closeButton = new Image(MainScreen.atlas.v("closeButton"));
        closeButton.setOrigin(1);
        closeButton.setPosition(viewWidth, viewHeight);


        closeButton.addListener(new CloseClickListener(this));

        // Add order is draw order. Curtains, the popup and the touch overlay are added last so
        // they draw on top.
        stage.q(backgroundBox);
        stage.q(starMenuActor);
        stage.q(starSprite);
        stage.q(groundStrip);
        stage.q(houseSprite);
        stage.q(chimneySprite);
        stage.q(house);
        stage.q(checkBox);
        stage.q(rootTable);
        stage.q(startButton);
        stage.q(flashSprite);
        stage.q(messageDialog);
        stage.q(closeButton);
        // The curtains start at size 0. transitionToScreen grows them over the scene.
        topCurtain = new Image(texSet.blankRegion);
        topCurtain.setColor(MainScreen.getBackgroundColor());
        topCurtain.setSize(0, 0);
        bottomCurtain = new Image(texSet.blankRegion);
        bottomCurtain.setColor(MainScreen.getBackgroundColor());
        bottomCurtain.setSize(0, 0);
        stage.q(topCurtain);
        stage.q(bottomCurtain);

        popupHandler = game.getSubscriptionSkin();
        stage.q(popupHandler);
        stage.q(emptyOverlay);
        // Stage-wide drag handler: the star trail follows the finger and is parked off-screen
        // again on release.
        stage.r(new TouchDragListener() {
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {

                super.touchDragged(event, x, y, pointer);
                particleEffect.setPosition(x, y);
                particleEffect.setColors(new float[]{
                        Color.J.a,
                        Color.J.b,
                        Color.J.c,
                        Color.J.d
                });
                particleEffect.effect.v();
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                super.touchUp(event, x, y, pointer, button);
                particleEffect.setPosition(-10, -10);
            }
        });
        statusLabel = game.statusLabel;

        if (showMessage) {
            stage.q(statusLabel);
        }
        statusText = game.buildAssetReport();
        stage.r(new EmptyListener());
        // Clears the input processor before the multiplexer is rebuilt. The stage goes first so UI
        // widgets see events before keyBlocker does.
        Gdx.y.p(null);
        inputMultiplexer.b();
        inputMultiplexer.a(stage);
        inputMultiplexer.a(keyBlocker);
        Gdx.y.p(inputMultiplexer);
        // Keycode 4 is the Android back key, whose default handling is caught here.
        Gdx.y.o(4);
        stage.p(Actions.B(Actions.c(0), Actions.g(0.3f)));
        // Counts menu visits. On the first visit the house callback below scrolls the list 0.6 s
        // after create().
        game.menuVisits.count++;

        house.addAction(Actions.B(Actions.f(0.6f), Actions.w(new Runnable() {
            public void run() {
                if (game.menuVisits.count < 2) {
                    scrollPane.setScrollPercentY(100);
                }
            }
        })));

        // For the first five launches the check box pops up above the start button and bounces.
        // TaskRunnable6 runs 14 s after the pop.
        if (Integer.parseInt(game.prefs.launchCount) <= 5) {
            checkBox.addAction(Actions.p(Actions.D(Actions.f(1.5f), Actions.m(0, startButton.getHeight() + 1, 0.5f, Interpolation.m),
                    Actions.f(0.25f), Actions.m(0, -5, 0.25f, Interpolation.h)),
                    Actions.E(Actions.f(1.5f), Actions.x(0.70f, 0.70f), Actions.y(1.0f, 1.0f, 0.50f, Interpolation.m),
                            Actions.f(14), Actions.w(new TaskRunnable6(5, this)))));
        }

        updateLevelLocks();

    }

    /**
     * Closes two background-colored curtains from the top and bottom edges to meet in the middle
     * over 0.5 s. After a further 0.3 s, TransitionRunnable opens screenId.
     */
    public void transitionToScreen(final int screenId) {
        topCurtain.setSize(viewWidth, 0);
        topCurtain.setPosition(0, viewHeight);
        bottomCurtain.setSize(viewWidth, 0);
        bottomCurtain.setPosition(0, 0);
        topCurtain.addAction(Actions.H(viewWidth, -viewHeight / 2, 0.5f, Interpolation.g));
        bottomCurtain.addAction(Actions.C(Actions.H(viewWidth, viewHeight / 2, 0.5f, Interpolation.g), Actions.f(0.3f), Actions.w(new TransitionRunnable(this, screenId))));
    }

    @Override
    public void dispose() {
        disposed = true;
        // Frees each button's effect before the shared atlas, the asset bundle and the stage are
        // released.
        for (int i = 0; i < levelButtons.r; i++) {
            levelButtons.get(i).effect.e();
        }
        particleEffect.dispose();
        game.audio.stopAll();
        texSet.atlas.e();
        texSet.startButtonStyle = null;
        this.assetLoader.e();
        this.stage.e();
    }

    /**
     * Applies the lock rules. A purchase for platformType unlocks everything. Without one,
     * platform 2 unlocks only classes A, B, C and the color button, and platform 1 unlocks all.
     */
    public void updateLevelLocks() {
        int key = game.platformType;
        if (((AndroidLauncher) activity).skuConfig.isPurchased(key)) {

            for (int i = 0; i < levelButtons.r; i++) {
                levelButtons.get(i).setLock(false);
            }

        } else {

            if (key == 2) {
                for (int i = 0; i < levelButtons.r; i++) {
                    if (levelButtons.get(i).getName().equalsIgnoreCase("kelasa") || levelButtons.get(i).getName().equalsIgnoreCase("kelasb") || levelButtons.get(i).getName().equalsIgnoreCase("kelasc") || levelButtons.get(i).getName().equalsIgnoreCase("colorButton")
                    ) {
                        levelButtons.get(i).setLock(false);
                    } else {
                        levelButtons.get(i).setLock(true);
                    }

                }
            }
            if (key == 1) {
                for (int i = 0; i < levelButtons.r; i++) {
                    levelButtons.get(i).setLock(false);
                }
            }

            if (key == 0) {

                // Platform 0 unlocks all while launchCount is below freeLimit. It throws
                // NumberFormatException if launchCount is not an integer.
                if (Integer.parseInt(game.prefs.launchCount) < game.freeLimit
                        || ((AndroidLauncher) activity).skuConfig.isPurchased(key)) {
                    for (int i = 0; i < levelButtons.r; i++) {
                        levelButtons.get(i).setLock(false);
                    }
                } else {
                    // Both branches unlock, so after the free limit platform 0 still ends with
                    // every button unlocked.
                    for (int i = 0; i < levelButtons.r; i++) {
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
        switch (eventCode) {
            // 8014: load ads only while nothing is purchased for this platform.
            case 8014:
                if (!game.launcher.skuConfig.isPurchased(game.platformType)) {
                    game.adManager.load();
                }
                break;
        }
        switch (eventCode) {
            // 8001: recompute the locks, for example after a purchase state change.
            case 8001:
                updateLevelLocks();
        }

    }

    @Override
    public void pause() {
    }

    @Override
    public void render() {
        stage.c(Gdx.w.D);
        stage.u();
    }

    @Override
    public void resize(int width, int height) {
        // Only the viewport is updated. The layout keeps the design size chosen in create().
        stage.r.a(width, height);
    }

    @Override
    public void resume() {
        // Reloads managed audio after resume and blocks until it is ready.
        game.audio.manager.reload();
        game.audio.manager.finishLoading();
    }

    @Override
    public void update() {
        // The star moves only after the wait has passed. The progress runs from 0 to 1 along the
        // spline, and the derivative sets its heading.
        if (System.nanoTime() - lastSwitchTime > cycleInterval) {

            particleProgress += particleSpeed * Gdx.w.D;

            pathSpline.c(startPoint, particleProgress);
            pathSpline.a(endPoint, particleProgress);
            starSprite.setRotation(endPoint.f());
            starSprite.setPosition(startPoint.q, startPoint.r);

            // At the end of a pass the overshoot is kept, the star is hidden off-screen and the
            // next pass waits 20 s.
            if (particleProgress >= 1) {
                particleProgress -= 1;
                lastSwitchTime = System.nanoTime();
                starSprite.setPosition(-100, -100);
                cycleInterval = 20000000000l;
            }
        }

        chimneySprite.update();
        starMenuActor.act(Gdx.w.D);

        if (showMessage) {
            final Label label = statusLabel;
            StringBuilder sb = new StringBuilder().append(statusText);
            DebugPrinter.print(game, sb, label);
        }
    }
}
