package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;

// Syllable practice screen: builds the stage, the controls and their listeners.
public final class SyllableScreen extends BaseScreen {
    public int wordIndex;
    public hi1 answerLabel;
    public float[] pulseTimers;
    public ld1 tapSound;
    public rb0 leftTile;
    public lw0 starEffect;
    public ParticleActor starAnimActor;
    public int leftCount;
    public lw0 donutEffect;
    public qb0 background;
    public int rightCount;
    public ParticleActor bottomTimer;
    public hi1 headerIcon_label_placeholder;
    public rb0 speedButton;
    public kg0 leftCounter;
    public rb0 navRightButton;
    public rb0 rotateButton;
    public kg0 rightCounter;
    public qb0 leftProgressBar;
    public qb0 leftProgressBar2;
    public qb0 rightProgressBar;
    public rb0 capsToggle;
    public qb0 rightProgressBar2;
    public qb0 leftArrow;
    public rb0 header_label_placeholder;
    public qb0 middleSyllableCard;
    public rb0 dismissButton;
    public qb0 rightSyllableCard;
    public Group pauseMenu;
    public rb0 restartButton;
    public ld1 celebrationSound;
    public GameSettings2 purchaseManager;
    public rb0 playButton;
    public qb0 bottomBar;
    public HudDisplay hud;
    public xa0 buttonGroup;
    public qb0 rightBox;
    public qb0 arrowFlash;
    public BuyPremiumScreen loader;
    public qb0 bottomPanel;
    public qb0 overlay;
    public Stage stage;
    public rb0 header;
    public SoundBank ceSound;
    public sc0 audioManager;
    public ld1 audioClip;
    public hi1[] letterLabels;
    public ld1 endEffect;
    public hi1[] syllableLabels;
    public qb0 headerPanel;
    public boolean uppercase;
    public kg0 debugLabel;
    public boolean hintsOn;
    public String counterText;
    public rb0 capButton;
    public qb0 headerIcon;
    public ld1[] letterSounds;
    public qb0 donutAnim2;
    public ld1[] phonicsSounds;
    public qb0 rightIcon;
    public ld1 syllableSound;
    public ld1 wordSound;
    public float screenHeight;
    public ld1 hintSound;
    public float screenWidth;
    public rh1 badge;
    public FrameAnimationSprite mascot;
    public rh1 scrollContent;
    public so1 particleEffect;
    public e71 scrollPane;
    public SkinAssets skin;
    public ld1 celebrationEffect;
    public qb0 topStrip;
    public hi1 speedLabel;
    public hi1 capLabel;
    public float[] letterProgress;
    public ld1 ringSound;
    public TweenAnimator animator;
    public rb0 letterNameButton;
    public ActorNode actor;
    public hi1 letterNameLabel;
    public final String[] consonants = {"b", "c", "ch", "d", "f", "g", "h", "j", "k", "l", "ll",
            "m", "n", "ñ", "p", "r", "s", "t", "v", "w", "x", "y", "z", "bla", "bra",
            "cla", "cra", "dra", "fla", "fra", "gla", "gra", "pla", "pra", "tra"};
    public final String[] vowels = {"a", "e", "i", "o", "u"};
    public int charCounter = 0;
    public String currentSyllable = "";
    public int playIndex;
    public String currentConsonant;
    public boolean rotated;
    public final float normalSpeed;
    public final float slowSpeed;
    public float currentScale;
    public final int firstPauseState;
    public final int lastState;
    public int state;
    public final float[] baseYs;
    public float offsetX;
    public float offsetY;
    public float offsetZ;
    public float anchorY;
    public float buttonWidth;
    public float buttonHeight;
    public float buttonSpacing;
    public boolean inputLocked;
    public long idleStartTime;
    public long idleTimeout;
    public int targetCount;
    public boolean canTap;
    public boolean debugMode;
    public boolean overlayShown;
    public final o5<cd<pn1>> letterDots;
    public final o5<pn1> firstPoints;
    public final o5<pn1> secondPoints;
    public final o5<pn1> thirdPoints;
    public final o5<pn1> fourthPoints;
    public final o5<pn1> fifthPoints;
    public final o5<pn1> sixthPoints;
    public final o5<pn1> seventhPoints;
    public final o5<pn1> eighthPoints;
    public final o5<pn1> ninthPoints;
    public final o5<pn1> tenthPoints;
    public final o5<pn1> eleventhPoints;
    public final o5<pn1> twelfthPoints;
    public final o5<pn1> thirteenthPoints;
    public final o5<pn1> fourteenthPoints;
    public final o5<pn1> fifteenthPoints;
    public final o5<pn1> sixteenthPoints;
    public final o5<pn1> seventeenthPoints;
    public final o5<pn1> eighteenthPoints;
    public final o5<pn1> nineteenthPoints;
    public final o5<pn1> twentiethPoints;
    public final o5<pn1> dotPos;
    public final o5<pn1> dotSplits;
    public int activeLetterIndex;
    public int levelCount;
    public boolean flipped2;
    public final xh labelColor;
    public boolean disposed;
    public int introStep;
    public int letterIndex;
    public int subStep;
    public int nextTileIndex;
    public final MainScreen app;
    public final PlatformServices activity;
    public final Navigator navigator;

    @Override
    public final void create() {
        MainScreen game = app;
        GameAssets assets = game.assets;
        int goal = game.syllableGoal;
        assets.loadPlayerAssets();
        game.assets.loadWaveSkin();
        game.assets.loadAbcEsSounds();
        game.assets.loadBelajarSkin();
        game.assets.loadVowelSounds();
        // Blocks until every queued asset is loaded, so the manager.get calls further down find
        // their sounds.
        game.assets.manager.finishLoading();
        // Settings are stored as strings; a non-numeric value throws NumberFormatException here
        // and aborts create().
        int timeout = Integer.parseInt(game.settings.timeoutSetting);
        idleTimeout = TextHelper.toNanos(timeout);
        levelCount = Integer.parseInt(game.settings.levelSetting);
        // only validates the stored value
        Integer.parseInt(game.settings.maxLengthSetting);
        int layoutMode = game.layoutMode;
        // Layout mode 2 restarts the intro from step 0.
        if (layoutMode == 2) {
            introStep = 0;
        }

        (starEffect = new lw0()).r(py5.z.b("starlearning.pe"), py5.z.b(""));
        starAnimActor = new ParticleActor(starEffect, 100, 100);
        (donutEffect = new lw0()).r(py5.z.b("starlearningdonut.pe"), py5.z.b(""));
        bottomTimer = new ParticleActor(donutEffect, 100, 100);
        if (game.largeScreen) {
            buttonWidth = 74.0F;
            buttonHeight = 94.0F;
            buttonSpacing = 74.0F; // spacing between buttons
        }

        new PathBuilder();
        pulseTimers = new float[20];
        letterProgress = new float[20];
        for (int i = 0; i < 20; i++) {
            letterDots.c(new cd<>());
            SceneHelpers.addPoint(dotPos);
            SceneHelpers.addPoint(dotSplits);
            ConsoleOutput.println("totalActiveWords: ", i, System.out);
            letterProgress[i] = 0.0F;
        }
        for (int i = 0; i < 20; i++) {
            // Staggers pulses by 0.04 s per index, so timer 19 starts at 0.76.
            pulseTimers[i] = i * 0.04F; // offset stagger
        }
        for (int i = 0; i < 2; i++) {
            SceneHelpers.addPoint(firstPoints);
            SceneHelpers.addPoint(secondPoints);
            SceneHelpers.addPoint(thirdPoints);
            SceneHelpers.addPoint(fourthPoints);
            SceneHelpers.addPoint(fifthPoints);
            SceneHelpers.addPoint(sixthPoints);
            SceneHelpers.addPoint(seventhPoints);
            SceneHelpers.addPoint(eighthPoints);
            SceneHelpers.addPoint(ninthPoints);
            SceneHelpers.addPoint(tenthPoints);
            SceneHelpers.addPoint(eleventhPoints);
            SceneHelpers.addPoint(twelfthPoints);
            SceneHelpers.addPoint(thirteenthPoints);
            SceneHelpers.addPoint(fourteenthPoints);
            SceneHelpers.addPoint(fifteenthPoints);
            SceneHelpers.addPoint(sixteenthPoints);
            SceneHelpers.addPoint(seventeenthPoints);
            SceneHelpers.addPoint(eighteenthPoints);
            SceneHelpers.addPoint(nineteenthPoints);
            twentiethPoints.c(new pn1());
        }

        float worldWidth = MainScreen.worldWidth;
        float worldHeight = MainScreen.worldHeight;
        stage = new Stage(new sf1(worldWidth, worldHeight));
        pauseMenu = new Group();

        counterText = game.progressText();

        targetCount = goal;
        // The progress record is '#'-separated and fields 3 and 4 hold the two counts, so a record
        // with fewer than five fields throws ArrayIndexOutOfBoundsException.
        String[] progress = game.settings.progressData().split("#");
        leftCount = Integer.parseInt(progress[3]);
        rightCount = Integer.parseInt(progress[4]);

        // Counts are capped at the goal so each fill ratio stays at or below 1 and the counter
        // never reads past the goal, e.g. 12 with goal 10 shows "10/10".
        if (leftCount > goal) {
            leftCount = goal;
        }

        if (rightCount > goal) {
            rightCount = goal;
        }

        screenHeight = stage.getWorldHeight();
        screenWidth = stage.getWorldWidth();
        // Debug is off only for "0"; any other value turns it on and later adds the debug label.
        if (game.settings.debugSetting.equalsIgnoreCase("0")) {
            debugMode = false;
        } else {
            debugMode = true;
        }
        prepareLevel();
        idleStartTime = System.nanoTime();

        skin = new SkinAssets(game);

        celebrationEffect = (ld1) game.assets.manager.get(ld1.class, GameAssets.effectSoundPath);
        tapSound = (ld1) game.assets.manager.get(ld1.class, GameAssets.tapSoundPath);

        ringSound = (ld1) game.assets.manager.get(ld1.class, GameAssets.ringSoundPath);
        celebrationSound = (ld1) game.assets.manager.get(ld1.class, GameAssets.celebrationSoundPath);
        AssetStore ninjaStore = game.assets.manager;
        String ninjaFolder = game.languagePath();
        audioClip = (ld1) AssetPaths.load(new StringBuilder(ninjaFolder), "/misc/whooshNinja", game, ninjaStore, ld1.class);
        AssetStore whooshStore = game.assets.manager;
        String whooshFolder = game.languagePath();
        endEffect = (ld1) AssetPaths.load(new StringBuilder(whooshFolder), "/misc/whoosh", game, whooshStore, ld1.class);

        // progress boxes at the top
        bottomBar = new qb0(skin.progressBox);
        // Sits 16 units below the top edge of the world.
        bottomBar.setPosition(10.0F, screenHeight - bottomBar.getHeight() - 16.0F);

        rightBox = new qb0(skin.progressBox);
        // Placed 5 units to the right of the first box, at the same height.
        rightBox.setPosition(bottomBar.getX() + bottomBar.getWidth() + 5.0F, screenHeight - rightBox.getHeight() - 16.0F);

        leftTile = new rb0(skin.leftTileStyle);
        leftTile.setPosition(
                LeftForCenter.of(leftTile, 2.0F, CenterX.of(bottomBar, 2.0F, bottomBar.getX())),
                bottomBar.getY() + 12.0F
        );
        leftTile.setScale(0.7F);
        leftTile.setTransform(true);
        leftTile.setOrigin(1);
        leftTile.setDisabled(true);

        // The tile becomes tappable only once its count has reached the goal.
        if (leftCount >= targetCount) {
            leftTile.setDisabled(false);
        }
        nextButton = new rb0(skin.rightTileStyle);
        nextButton.setPosition(
                LeftForCenter.of(nextButton, 2.0F, CenterX.of(rightBox, 2.0F, rightBox.getX())),
                rightBox.getY() + 12.0F
        );
        nextButton.setScale(0.7F);
        nextButton.setTransform(true);
        nextButton.setOrigin(1);
        nextButton.setDisabled(true);

        if (rightCount >= targetCount) {
            nextButton.setDisabled(false);
        }
        arrowFlash = new qb0(skin.flashMarker);
        arrowFlash.setPosition(leftTile.getX(), leftTile.getY());
        // Scale 0 hides the marker until it is animated in.
        arrowFlash.setScale(0.0F); // start hidden
        arrowFlash.setOrigin(1);

        Object labelDefaults = kg0.p;
        StringBuilder leftText = new StringBuilder();
        TextJoin.append(leftCount, "/", leftText);
        leftCounter = new kg0(leftText.append(targetCount).toString(), skin.counterStyle);
        leftCounter.setPosition(
                LabelLeft.of(leftCounter, 2.0F, CenterX.of(bottomBar, 2.0F, bottomBar.getX())),
                bottomBar.getY() - 15.0F
        );

        StringBuilder rightText = new StringBuilder();
        TextJoin.append(rightCount, "/", rightText);
        rightCounter = new kg0(rightText.append(targetCount).toString(), skin.counterStyle);
        rightCounter.setPosition(
                LabelLeft.of(rightCounter, 2.0F, CenterX.of(rightBox, 2.0F, rightBox.getX())),
                rightBox.getY() - 15.0F
        );

        leftProgressBar = new qb0(skin.progressTrack);
        leftProgressBar.setSize(bottomBar.getWidth() * 0.6F, 12.0F);
        leftProgressBar.setPosition(
                BarLeft.of(leftProgressBar, 2.0F, CenterX.of(bottomBar, 2.0F, bottomBar.getX())),
                bottomBar.getY() + 10.0F
        );

        leftProgressBar2 = new qb0(skin.solidFill);
        xh fillColor = xh.F;
        leftProgressBar2.setColor(fillColor);
        // Fill width is count / goal of the track width less 2, e.g. 7 of 10 on a 100-wide track
        // gives 0.7 * 98 = 68.6; a goal of 0 makes the ratio infinite or NaN.
        Sizing.fillWidth(2.0F, (float) leftCount / targetCount * (leftProgressBar.getWidth() - 2.0F), leftProgressBar, leftProgressBar2);
        // The 1-unit offset keeps the fill inside the track's border.
        leftProgressBar2.setPosition(leftProgressBar.getX() + 1.0F, leftProgressBar.getY() + 1.0F);

        rightProgressBar = new qb0(skin.progressTrack);
        rightProgressBar.setSize(rightBox.getWidth() * 0.6F, 12.0F);
        rightProgressBar.setPosition(
                BarLeft.of(rightProgressBar, 2.0F, CenterX.of(rightBox, 2.0F, rightBox.getX())),
                rightBox.getY() + 10.0F
        );

        rightProgressBar2 = new qb0(skin.solidFill);
        rightProgressBar2.setColor(fillColor);
        Sizing.fillWidth(2.0F, (float) rightCount / targetCount * (rightProgressBar.getWidth() - 2.0F), rightProgressBar, rightProgressBar2);
        rightProgressBar2.setPosition(rightProgressBar.getX() + 1.0F, rightProgressBar.getY() + 1.0F);

        // markers above the left tile
        leftArrow = new qb0(skin.leftMarker);
        leftArrow.setOrigin(1);
        float leftArrowX = BarLeft.of(leftArrow, 2.0F, MidX.of(leftTile, 2.0F, leftTile.getX()));
        SceneHelpers.placeOnTop(leftArrow, 2.0F, leftTile.getY() + leftTile.getHeight(), leftArrow, leftArrowX);
        leftArrow.setScale(0.0F);

        middleSyllableCard = new qb0(skin.middleMarker);
        middleSyllableCard.setOrigin(1);
        float middleCardX = BarLeft.of(middleSyllableCard, 2.0F, MidX.of(leftTile, 2.0F, leftTile.getX()));
        SceneHelpers.placeOnTop(middleSyllableCard, 2.0F, leftTile.getY() + leftTile.getHeight(), middleSyllableCard, middleCardX);
        middleSyllableCard.setScale(0.0F);

        rightSyllableCard = new qb0(skin.rightMarker);
        rightSyllableCard.setOrigin(1);
        float rightCardX = BarLeft.of(rightSyllableCard, 2.0F, MidX.of(leftTile, 2.0F, leftTile.getX()));
        SceneHelpers.placeOnTop(rightSyllableCard, 2.0F, leftTile.getY() + leftTile.getHeight(), rightSyllableCard, rightCardX);
        rightSyllableCard.setScale(0.0F);

        // saved options: speed, capitals, letter names
        String[] options = game.settings.optionsFor(2).split("#");
        if (options[0].equalsIgnoreCase("0")) {
            currentScale = normalSpeed;
        } else {
            currentScale = slowSpeed;
        }

        if (options[1].equalsIgnoreCase("0")) {
            uppercase = false;
        } else {
            uppercase = true;
        }
        if (options[2].equalsIgnoreCase("0")) {
            hintsOn = false;
        } else {
            hintsOn = true;
        }

        currentConsonant = consonants[0];

        stage.getWorldWidth();
        animator = new TweenAnimator(game);
        actor = new ActorNode((hj1[]) animator.frames);
        if (!game.largeScreen) {
            actor.setScale(0.8F);
        }

        actor.addListener(new ah() {
            @Override
            public final void touchUp(pc0 event, float x, float y, int pointer, int button) {
                System.out.println(syllableLabels[0].getY());
                super.touchUp(event, x, y, pointer, button);
            }
        });

        // ---------- Control Panel UI ----------
        restartButton = new rb0(skin.restartStyle);
        playButton = new rb0(skin.playStyle);

        buttonGroup = new xa0();
        buttonGroup.addActor(restartButton);
        buttonGroup.addActor(playButton);

        // Restart: stops all audio and replays the sequence from the start
        restartButton.addListener(new ah() {
            @Override
            public final void touchUp(pc0 event, float x, float y, int pointer, int button) {
                // Locked or disposed screens still pass the event to super so the listener's own
                // touch state stays consistent.
                if (inputLocked || disposed) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }

                celebrationEffect.d();
                pauseMenu.setPause(false);

                for (int i = 0; i < syllableLabels.length; i++) {
                    syllableLabels[i].clearActions();
                }
                for (int i = 0; i < letterSounds.length; i++) {
                    if (letterSounds[i] != null) {
                        letterSounds[i].stop();
                    } else {
                        System.out.println("soundSukuKata: null");
                    }

                    if (phonicsSounds[i] != null) {
                        phonicsSounds[i].stop();
                    } else {
                        System.out.println("soundSukuKataPhonics: null");
                    }
                }

                syllableLabels[0].addAction(k1.B(k1.f(0.5F), k1.w(new Runnable() {
                    @Override
                    public final void run() {
                        animateTiles();
                    }
                })));

                highlightChoice(activeLetterIndex);
                playButton.setDisabled(false);
                // Resets the state, the letter cursor and the tile index together, so the next
                // play starts from the beginning.
                SyllableScreen.this.state = 0;
                actor.play(0, 1);
                blinkLabel(false);
                letterIndex = 0;
                subStep = 0;
                // Tile playback resumes at index 2 after a restart.
                nextTileIndex = 2;
                updateButtons();
                navRightButton.setDisabled(false);
                super.touchUp(event, x, y, pointer, button);
            }
        });

        // Cycles between playing, paused and (re)starting playback
        playButton.addListener(new ah() {
            @Override
            public final void touchUp(pc0 event, float x, float y, int pointer, int button) {
                if (inputLocked || disposed) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }

                celebrationEffect.d();
                int current = state;
                // Play cycles three ways: while playing it pauses, while paused it resumes, and
                // from any other state it starts playback over from the first letter.
                if (current == lastState) {
                    pauseMenu.setPause(true);
                    SyllableScreen.this.state = firstPauseState;
                    blinkLabel(true);
                    actor.play(0, 1);
                    updateButtons();
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }
                if (current == firstPauseState) {
                    pauseMenu.setPause(false);
                    SyllableScreen.this.state = lastState;
                    blinkLabel(false);
                    // The second argument follows the speed option: 0 at normal speed, 1 at slow
                    // speed.
                    actor.play(6, currentScale == normalSpeed ? 0 : 1);
                    updateButtons();
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }

                SyllableScreen.this.state = lastState;
                blinkLabel(false);
                actor.play(6, currentScale == normalSpeed ? 0 : 1);
                for (int i = 0; i < letterLabels.length; i++) {
                    letterLabels[i].setDisabled(true);
                    int worldWidth = MainScreen.worldWidth;
                    letterLabels[i].setColor(TextHelper.colorFromHex("aef5fc", 1.0F));
                }
                letterIndex = 0;

                updateButtons();

                for (int i = 0; i < syllableLabels.length; i++) {
                    syllableLabels[i].addAction(k1.d(0.5F, 0.4F, rd0.n));
                }

                letterIndex = 0;

                actor.clearActions();
                // The menu button stays off while playback runs, matching the menu listener, which
                // ignores taps in the playing state.
                navRightButton.setDisabled(true);
                startAutoPlay();
                super.touchUp(event, x, y, pointer, button);
            }
        });

        if (uppercase) {
            capButton = new rb0(skin.capsOnStyle);
        } else {
            capButton = new rb0(skin.capsOffStyle);
        }
        capButton.setTransform(true);
        capButton.setOrigin(1);
        capButton.rotateBy(-90.0F);
        capButton.setScale(0.95F);
        capButton.addListener(new ah() {
            @Override
            public final void touchUp(pc0 event, float x, float y, int pointer, int button) {
                // Capitals cannot change during playback, so the texts being shown keep their case
                // until it stops.
                if (state == lastState || inputLocked || disposed) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }

                celebrationEffect.d();

                // Toggle uppercase flag
                if (uppercase) {
                    uppercase = false;
                } else {
                    uppercase = true;
                }

                String[] target = consonants;
                // Iterates over all 35 consonants and writes letterLabels by the same index, so
                // letterLabels must hold at least that many labels.
                for (int i = 0; i < target.length; i++) {
                    if (uppercase) {
                        capButton.setStyle(skin.capsOnStyle);
                        letterLabels[i].setText(target[i].toUpperCase());
                    } else {
                        capButton.setStyle(skin.capsOffStyle);
                        letterLabels[i].setText(target[i].toLowerCase());
                    }
                }

                // Update all syllable labels
                for (int i = 0; i < syllableLabels.length; i++) {
                    // Existing syllable texts are recased in place instead of being rebuilt from
                    // their parts.
                    if (uppercase) {
                        syllableLabels[i].setText(syllableLabels[i].getText().toString().toUpperCase());
                    } else {
                        syllableLabels[i].setText(syllableLabels[i].getText().toString().toLowerCase());
                    }
                }

                updateButtons();
                // The index passed to updateOption matches the option field order: 0 is speed, 1
                // is capitals, 2 is letter names.
                updateOption(1);
                super.touchUp(event, x, y, pointer, button);
            }
        });

        if (currentScale == normalSpeed) {
            speedButton = new rb0(skin.speedStyle(1));
        } else {
            speedButton = new rb0(skin.speedStyle(2));
        }
        speedButton.setTransform(true);
        speedButton.setOrigin(1);
        speedButton.rotateBy(-90.0F);
        speedButton.setScale(0.95F);
        speedButton.addListener(new ah() {
            @Override
            public final void touchUp(pc0 event, float x, float y, int pointer, int button) {
                if (state == lastState || inputLocked || disposed) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }

                // Speed flips between the two fixed scales and the choice is saved straight away.
                if (currentScale == normalSpeed) {
                    currentScale = slowSpeed;
                    speedButton.setStyle(skin.speedStyle(2));
                } else {
                    currentScale = normalSpeed;
                    speedButton.setStyle(skin.normalSpeedStyle);
                }
                updateOption(0);
                celebrationEffect.d();
                super.touchUp(event, x, y, pointer, button);
            }
        });

        rotateButton = new rb0(skin.rotateStyle);
        rotateButton.setTransform(true);
        rotateButton.setOrigin(1);

        // Spins the button and shows or hides the cap and speed controls
        rotateButton.addListener(new ah() {
            @Override
            public final void touchUp(pc0 event, float x, float y, int pointer, int button) {
                if (rotateButton.isDisabled() || inputLocked || disposed) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }

                // Further spins are refused while this one runs, because the guard above checks
                // isDisabled().
                rotateButton.setDisabled(true);

                celebrationEffect.d();
                // The buttons are set to -90 first so that ShowControlsTask starts from the same
                // angle the controls were created at.
                if (!rotated) {
                    rotated = true;

                    capButton.setRotation(-90.0F);
                    speedButton.setRotation(-90.0F);
                    rotateButton.addAction(k1.p(
                            k1.u(360.0F, 0.8F, rd0.m),
                            k1.w(new ShowControlsTask(SyllableScreen.this))
                    ));
                } else {
                    rotated = false;

                    rotateButton.addAction(k1.p(
                            k1.u(-360.0F, 0.8F, rd0.m),
                            k1.w(new HideControlsTask(SyllableScreen.this))
                    ));
                }

                super.touchUp(event, x, y, pointer, button);
            }
        });

        // Set position
        rotateButton.setPosition(stage.getWorldWidth() - rotateButton.getWidth() - 30.0F, 20.0F);
        capButton.setPosition(stage.getWorldWidth() - capButton.getWidth() - 30.0F, 20.0F);
        speedButton.setPosition(stage.getWorldWidth() - speedButton.getWidth() - 30.0F, 20.0F);

        mascot = new FrameAnimationSprite(skin.mascotFrames);
        mascot.setScale(4.0F);
        mascot.setPosition(screenWidth, 96.0F);

        topStrip = new qb0(skin.bottomStrip);
        topStrip.setSize(stage.getWorldWidth(), topStrip.getHeight());
        topStrip.setPosition(0.0F, 0.0F);

        particleEffect = new so1(skin.waveStyle);
        particleEffect.setSize(screenWidth, particleEffect.getHeight());
        particleEffect.setPosition(0.0F, topStrip.getY() + topStrip.getHeight());

        this.headerPanel = new qb0(skin.headerStrip);
        this.headerPanel.setSize(stage.getWorldWidth(), this.headerPanel.getHeight());
        this.headerPanel.setPosition(0.0F, particleEffect.getY() + particleEffect.getHeight());

        bottomPanel = new qb0(skin.panelBackground);
        // The panel fills the height left over after the strip and the wave.
        bottomPanel.setSize(stage.getWorldWidth(), stage.getWorldHeight() - topStrip.getHeight() - particleEffect.getHeight());
        bottomPanel.setPosition(0.0F, particleEffect.getY() + particleEffect.getHeight());

        // Centres the pair of buttons, e.g. a world width of 800 with two 100-wide buttons gives x
        // = 300.
        buttonGroup.setPosition(stage.getWorldWidth() / 2.0F - (restartButton.getWidth() + playButton.getWidth()) / 2.0F, 50.0F);

        background = new qb0(skin.highlightBackground);

        app.assets.loadVowelSounds();

        letterSounds = new ld1[20];
        phonicsSounds = new ld1[20];
        ceSound = new SoundBank();
        audioManager = new sc0();

        header = new rb0(skin.backStyle);
        header.setPosition(20.0F, 20.0F);
        header.setOrigin(1);
        header.setTransform(true);

        header.addListener(new ah() {
            @Override
            public final boolean touchDown(pc0 event, float x, float y, int pointer, int button) {
                // Only the first pointer counts, and canTap is cleared so a second tap during the
                // press animation cannot call goBack twice.
                if (inputLocked || pointer > 0 || !canTap) {
                    return super.touchDown(event, x, y, pointer, button);
                }

                canTap = false;
                celebrationEffect.d();

                header.addAction(k1.C(
                        k1.x(0.9F, 0.9F),
                        k1.y(1.0F, 1.0F, 0.7F, rd0.u),
                        k1.w(new Runnable() {
                            @Override
                            public final void run() {
                                goBack();
                            }
                        })
                ));

                return super.touchDown(event, x, y, pointer, button);
            }
        });

        header_label_placeholder = new rb0(skin.backBadgeStyle);
        float badgeX = LeftForCenter.of(header_label_placeholder, 2.0F, MidX.of(header, 2.0F, header.getX()));
        float badgeY = MidY.of(header, 2.0F, header.getY());
        CenterOn.place(header_label_placeholder, 2.0F, badgeY, header_label_placeholder, badgeX);
        header_label_placeholder.setScale(0.0F); // start hidden
        header_label_placeholder.setTransform(true);
        header_label_placeholder.setOrigin(1);

        if (game.settings.levelSetting.equalsIgnoreCase("1")) {
            header_label_placeholder.setChecked(true);
        } else {
            header_label_placeholder.setChecked(false);
        }

        header_label_placeholder.setDisabled(true);

        if (hintsOn) {
            letterNameButton = new rb0(skin.letterNameStyle(1));
        } else {
            letterNameButton = new rb0(skin.letterNameStyle(0));
        }
        letterNameButton.setOrigin(1);
        letterNameButton.setTransform(true);

        letterNameButton.addListener(new ah() {
            @Override
            public final boolean touchDown(pc0 event, float x, float y, int pointer, int button) {
                if (!inputLocked && !letterNameButton.isDisabled()) {
                    return super.touchDown(event, x, y, pointer, button);
                }
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public final void touchUp(pc0 event, float x, float y, int pointer, int button) {
                if (inputLocked || letterNameButton.isDisabled() || disposed) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }

                celebrationEffect.d();
                // The option is stored before hintsOn flips, because the flip runs only after the
                // press animation has ended.
                updateOption(2);

                letterNameButton.addAction(k1.C(
                        k1.x(0.9F, 0.9F),
                        k1.y(1.0F, 1.0F, 0.7F, rd0.u),
                        k1.w(new Runnable() {
                            @Override
                            public final void run() {
                                if (hintsOn) {
                                    hintsOn = false;
                                    letterNameButton.setStyle(skin.letterNameStyle(0));
                                    return;
                                }
                                hintsOn = true;
                                letterNameButton.setStyle(skin.letterNameStyle(1));
                            }
                        })
                ));
                super.touchUp(event, x, y, pointer, button);
            }
        });

        header.setPosition(20.0F, 20.0F);
        letterNameButton.setPosition(header.getX() + header.getWidth() + 20.0F, header.getY());
        if (hintsOn) {
            letterNameButton.setDisabled(false);
        } else {
            letterNameButton.setDisabled(true);
        }

        actor.setPosition(30.0F, header.getY() + header.getHeight() - 40.0F);

        Tint.apply(0.050980393F, 0.73333335F, 0.7411765F, 0.3F, background);

        background.setSize(457.0F, 55.0F);

        // captions next to the controls
        speedLabel = new hi1("Speed 1x", skin.captionStyle);
        float speedLabelX = Sizing.leftOf(speedLabel, 2.0F,
                MidX.of(speedButton, 2.0F, SideX.of(speedButton, 2.0F, speedButton.getX() - 20.0F)));
        Caption.placeAt(speedButton, speedButton.getY(), speedLabel, speedLabelX);
        speedLabel.setColor(new xh(TextHelper.colorFromHex("fdf064", 0.5F)));
        speedLabel.addAction(k1.l());

        capLabel = new hi1("Cap ON", skin.captionStyle);
        float capLabelX = Sizing.leftOf(capLabel, 2.0F,
                MidX.of(capButton, 2.0F, SideX.of(capButton, 1.0F, capButton.getX() - 10.0F)));
        Caption.placeAt(capButton, capButton.getY(), capLabel, capLabelX);
        capLabel.setColor(new xh(TextHelper.colorFromHex("fdf064", 0.5F)));
        capLabel.addAction(k1.l());

        letterNameLabel = new hi1("Letter Name", skin.captionStyle);
        float letterNameX = Sizing.leftOf(letterNameLabel, 2.0F, MidX.of(letterNameButton, 2.0F, letterNameButton.getX()));
        Caption.placeAt(letterNameButton, letterNameButton.getY(), letterNameLabel, letterNameX);
        letterNameLabel.setColor(new xh(TextHelper.colorFromHex("fdf064", 0.5F)));
        letterNameLabel.addAction(k1.l());

        answerLabel = new hi1(" Paused ", skin.pausedStyle);
        answerLabel.setPosition(
                Sizing.leftOf(answerLabel, 2.0F, buttonGroup.getX() + playButton.getWidth()),
                buttonGroup.getY() + answerLabel.getHeight() + 5.0F
        );
        answerLabel.setColor(new xh(TextHelper.colorFromHex("f56f6f", 0.8F)));
        answerLabel.addAction(k1.b());

        createLetterButtons();

        syllableLabels = new hi1[20];
        charCounter = 0;
        headerIcon = new qb0(skin.dividers[0]);
        donutAnim2 = new qb0(skin.dividers[1]);
        rightIcon = new qb0(skin.dividers[0]);

        SceneHelpers.placeOnTop(headerIcon, 2.0F, headerPanel.getY() + headerPanel.getHeight(), headerIcon, 0.0F);
        float donutX = BarLeft.of(donutAnim2, 2.0F, screenWidth / 2.0F);
        SceneHelpers.placeOnTop(headerIcon, 2.0F, headerPanel.getY() + headerPanel.getHeight(), donutAnim2, donutX);
        float rightIconX = screenWidth - rightIcon.getWidth();
        SceneHelpers.placeOnTop(headerIcon, 2.0F, headerPanel.getY() + headerPanel.getHeight(), rightIcon, rightIconX);

        Tint.apply(1.0F, 1.0F, 1.0F, 0.4F, headerIcon);
        Tint.apply(1.0F, 1.0F, 1.0F, 0.4F, donutAnim2);
        rightIcon.setColor(new xh(1.0F, 1.0F, 1.0F, 0.4F));

        headerIcon_label_placeholder = new hi1("I", skin.menuLabelStyle);
        headerIcon_label_placeholder.getLabelCell().p(10.0F);
        xh menuColor = labelColor;
        headerIcon_label_placeholder.getLabel().setColor(menuColor);

        navRightButton = new rb0(skin.menuStyle);
        capsToggle = new rb0(skin.toggleStyle);

        AndroidLauncher launcher = (AndroidLauncher) this.activity;
        headerIcon_label_placeholder.setSize(185.0F, 80.0F);

        if (launcher.screenInfo().supportsMode(layoutMode)) {
            headerIcon_label_placeholder.setHeight(80.0F);
        }
        headerIcon_label_placeholder.getLabelCell().s(headerIcon_label_placeholder.getHeight() - 60.0F);
        // Right edge is inset by 30 units on large screens or 20 otherwise, plus the platform's
        // right inset.
        headerIcon_label_placeholder.setPosition(stage.getWorldWidth() - headerIcon_label_placeholder.getWidth()
                        - (game.largeScreen ? 30 : 20) - MainScreen.rightInset(),
                screenHeight - headerIcon_label_placeholder.getHeight());

        badge = new rh1();
        badge.setBackground(new ft0(skin.menuBackground));
        badge.setWidth(headerIcon_label_placeholder.getWidth());
        // The menu's height spans from below the header label down to the top of the rotate
        // button.
        badge.setHeight(screenHeight - headerIcon_label_placeholder.getHeight() - rotateButton.getY()
                - rotateButton.getHeight());
        badge.top();
        badge.padTop(0.0F);
        badge.setPosition(headerIcon_label_placeholder.getX(), headerIcon_label_placeholder.getY());

        navRightButton.setPosition(headerIcon_label_placeholder.getX() + 10.0F, headerIcon_label_placeholder.getY() + 10.0F);
        navRightButton.setScale(1.0F);
        navRightButton.setTransform(true);
        navRightButton.setOrigin(1);
        navRightButton.a.setColor(menuColor);

        // Fades in the full-screen overlay
        navRightButton.addListener(new ah() {
            @Override
            public final void touchUp(pc0 event, float x, float y, int pointer, int button) {
                // The menu opens only while neither playing nor paused and while no other tap is
                // being handled.
                if (inputLocked || !canTap || state == lastState || state == SyllableScreen.this.firstPauseState || disposed) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }

                canTap = false;
                celebrationEffect.d();

                overlay.setSize(screenWidth, screenHeight);
                // The overlay is made transparent and sized, then fades to 0.8 alpha over 0.6 s,
                // and only then is it marked as shown.
                overlay.addAction(k1.D(k1.c(0.0F),
                        k1.G(screenWidth, screenWidth),
                        k1.d(0.8F, 0.6F, rd0.o),
                        k1.w(new Runnable() {
                            @Override
                            public final void run() {
                                overlayShown = true;
                            }
                        })
                ));
                super.touchUp(event, x, y, pointer, button);
            }
        });

        capsToggle.setPosition(
                Sizing.besideRight(navRightButton, headerIcon_label_placeholder.getX() + headerIcon_label_placeholder.getWidth(), 10.0F),
                headerIcon_label_placeholder.getY() + 10.0F);
        capsToggle.setScale(1.0F);
        capsToggle.setOrigin(1);
        capsToggle.setTransform(true);

        capsToggle.a.setColor(menuColor);

        capsToggle.addListener(new ah() {
            @Override
            public final void touchUp(pc0 event, float x, float y, int pointer, int button) {
                if (inputLocked || !canTap || capsToggle.isDisabled() || disposed) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }

                canTap = false;
                celebrationEffect.d();

                capsToggle.setDisabled(true);

                // flipped2 picks the direction: collapse with a -180 spin when set, expand with
                // +180 otherwise; each path waits 0.8 s before its spin.
                if (flipped2) {
                    capsToggle.addAction(k1.D(k1.w(new CollapseMenuTask(SyllableScreen.this)),
                            k1.f(0.8F),
                            k1.u(-180.0F, 0.4F, rd0.o),
                            k1.w(new MenuCollapsedTask(SyllableScreen.this))));
                } else {
                    capsToggle.addAction(k1.D(k1.w(new ExpandMenuTask(SyllableScreen.this)),
                            k1.f(0.8F),
                            k1.u(180.0F, 0.4F, rd0.o),
                            k1.w(new MenuExpandedTask(SyllableScreen.this))));
                }

                super.touchUp(event, x, y, pointer, button);
            }
        });

        dismissButton = new rb0(skin.dismissStyle);
        float dismissX = LeftForCenter.of(dismissButton, 2.0F, MidX.of(navRightButton, 2.0F, navRightButton.getX()));
        float dismissY = MidY.of(navRightButton, 2.0F, navRightButton.getY());
        CenterOn.place(dismissButton, 2.0F, dismissY, dismissButton, dismissX);
        dismissButton.setScale(0.0F); // start hidden
        dismissButton.setTransform(true);
        dismissButton.setOrigin(1);

        dismissButton.addListener(new ah() {
            @Override
            public final void touchUp(pc0 event, float x, float y, int pointer, int button) {
                // The dismiss button removes itself from its parent on any tap, whether or not it
                // is disabled.
                dismissButton.remove();
                super.touchUp(event, x, y, pointer, button);
            }
        });

        if (game.settings.levelSetting.equalsIgnoreCase("1")) {
            dismissButton.setChecked(true);
        } else {
            dismissButton.setChecked(false);
        }

        dismissButton.setDisabled(true);

        pauseMenu.addActor(bottomPanel);
        pauseMenu.addActor(headerPanel);
        pauseMenu.addActor(particleEffect);
        pauseMenu.addActor(topStrip);
        pauseMenu.addActor(mascot);
        pauseMenu.addActor(headerIcon);
        pauseMenu.addActor(donutAnim2);
        pauseMenu.addActor(rightIcon);

        // All 20 syllable labels share one anchor on the actor and start at scale 0, so only those
        // later scaled up become visible.
        for (int i = 0; i < 20; i++) {
            syllableLabels[i] = new hi1("", skin.syllableStyle);
            syllableLabels[i].setTransform(true);
            syllableLabels[i].setOrigin(1);
            syllableLabels[i].setScale(0.0F); // start hidden

            syllableLabels[i].setPosition(
                    actor.getX() + actor.getWidth() * 0.61F,
                    actor.getY() + actor.getHeight() * 0.355F
            );
            pauseMenu.addActor(syllableLabels[i]);
        }

        setupKeys(20);

        overlay = new qb0(skin.solidFill);

        stage.add(pauseMenu);
        stage.add(badge);
        stage.add(headerIcon_label_placeholder);
        stage.add(capsToggle);
        stage.add(actor);
        stage.add(starAnimActor);
        stage.add(bottomTimer);
        stage.add(header_label_placeholder);
        stage.add(header);
        stage.add(letterNameButton);
        stage.add(capButton);
        stage.add(speedButton);
        stage.add(rotateButton);
        stage.add(capLabel);
        stage.add(letterNameLabel);
        stage.add(answerLabel);
        stage.add(speedLabel);
        stage.add(buttonGroup);
        stage.add(leftProgressBar);
        stage.add(rightProgressBar);
        stage.add(leftProgressBar2);
        stage.add(rightProgressBar2);
        stage.add(bottomBar);
        stage.add(rightBox);
        stage.add(arrowFlash);
        stage.add(leftTile);
        stage.add(nextButton);
        stage.add(leftCounter);
        stage.add(rightCounter);
        stage.add(leftArrow);
        stage.add(middleSyllableCard);
        stage.add(rightSyllableCard);
        stage.add(overlay);

        hud = new HudDisplay(game);
        stage.add(hud);
        loader = game.buyPremiumScreen();
        stage.add(loader);
        purchaseManager = game.gameSettings();
        stage.add(purchaseManager);

        debugLabel = game.debugLabel;
        if (debugMode) {
            stage.add(debugLabel);
        }

        scrollContent = new rh1();
        buildScrollContent();
        scrollPane = new e71(scrollContent, skin.scrollStyle);
        scrollPane.setFlickScroll(true);
        scrollPane.setCancelTouchFocus(false);
        scrollPane.setSmoothScrolling(true);
        scrollPane.setFadeScrollBars(false);
        scrollPane.setScrollBarPositions(false, true);
        scrollPane.setVariableSizeKnobs(false);
        scrollPane.getStyle_2().d = MainScreen.uiSkin.r("knobBook");
        scrollPane.getStyle_2().c = MainScreen.uiSkin.r("blank");

        pf pf1 = badge.add(scrollPane);
        pf1.z(badge.getWidth() - 0.0F);
        // 35 units of the menu's height are left out of the scroll area.
        pf1.k(badge.getHeight() - 35.0F);
        pf1.s(20.0F);
        pf1.p(20.0F);
        pf1.q(0.0F);

        scrollToSelection();

        // The input handler is cleared first, then audioManager is filled with the stage and
        // ceSound before being installed, so no input reaches a half-built handler.
        py5.y.p(null);
        audioManager.b();
        audioManager.a(stage);
        audioManager.a(ceSound);
        py5.y.p(audioManager);
        py5.y.o(4);

        // After the fade-in, a 10 s delay runs before the screen is reported.
        stage.addStageAction(k1.D(k1.c(0.0F),
                k1.g(0.8F),
                k1.f(10.0F),
                k1.w(new Runnable() {
                    @Override
                    public final void run() {
                        navigator.reportScreen("LearningSyllables");
                    }
                })));

        updateButtons();
        actor.play(0, 1);

        fadeInTile(syllableLabels[0], 0.0F);

        counterText = game.progressText();

        // The mascot schedules progress only while at least one count is below the goal, e.g. goal
        // 10 with 10 + 10 = 20 schedules nothing.
        if (leftCount + rightCount < targetCount * 2) {
            mascot.addAction(k1.B(k1.f(3.0F),
                    k1.w(new Runnable() {
                        @Override
                        public final void run() {
                            advanceProgress(1);
                        }
                    })));
        }

        actor.play(7, 1);
        actor.setMode(0);
        navRightButton.setDisabled(true);

        // Input stays locked through the intro; every listener above checks inputLocked first.
        inputLocked = true;
        startIntro();
        // Effect anchors are fractions of the actor's size and differ between large and small
        // layouts, because the actor is scaled to 0.8 on small screens.
        if (game.largeScreen) {
            starAnimActor.effect.u(actor.getX() + actor.getWidth() * 0.51F,
                    actor.getY() + actor.getHeight() * 0.355F);

            bottomTimer.effect.u(actor.getX() + actor.getWidth() * 0.51F,
                    actor.getY() + actor.getHeight() * 0.38F);
        } else {
            starAnimActor.effect.u(actor.getX() + actor.getWidth() * 0.44F,
                    actor.getY() + actor.getHeight() * 0.255F);

            bottomTimer.effect.u(actor.getX() + actor.getWidth() * 0.44F,
                    actor.getY() + actor.getHeight() * 0.28F);
        }

        highlightChoice(0);

        // Slides the menu in, then flips the toggle button
        badge.addAction(k1.C(
                k1.f(0.5F),
                k1.m(0.0F, -(badge.getHeight() - 20.0F), 0.8F, rd0.m),
                k1.w(new Runnable() {
                    @Override
                    public final void run() {
                        // The toggle's style is swapped only after its 180-degree spin finishes,
                        // so the flipped image appears at the final angle.
                        capsToggle.addAction(k1.C(
                                k1.f(0.5F),
                                k1.u(180.0F, 0.4F, rd0.o),
                                k1.w(new Runnable() {
                                    @Override
                                    public final void run() {
                                        capsToggle.setStyle(skin.toggleFlippedStyle);
                                    }
                                })));
                        onPanelShown();
                    }
                })
        ));

        restoreSettings();
        finishSetup();
    }
}
