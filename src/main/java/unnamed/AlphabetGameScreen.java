package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;

import java.text.DecimalFormat;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Screen that steps through the alphabet one letter at a time, with a scrollable grid of letter
 * buttons, toggles for speed, caps, random order and letter mode, and score panels along the top.
 */
public final class AlphabetGameScreen extends BaseScreen {
    public qb0 leftPanel;
    public qb0 rightPanel;
    public qb0 hidden;
    public qb0 mainBackground;
    public rb0 checkButton;
    public rb0 knowButton;
    public xa0 LobbyGroup;
    public xh[] colors;
    /**
     * Queue of lowercase letters that fixes the play order; shuffleLetters refills it and keeps
     * the shown letter first in random mode.
     */
    public o5<String> shuffledLetters;
    public rb0 flipStarButton;
    /**
     * Holds the two big letter labels: index 0 is nextLetter (the one waiting behind) and index 1
     * is currentLetter (the one on show). Most code reads the shown letter through get(1).
     */
    public o5<hi1> letterLabels;
    public hi1 headerLabel;
    public hi1 currentLetter;
    public hi1 nextLetter;
    public rb0 checkToggle;
    public qb0 topBanner;
    public Group ScheduleTrigger;
    public ea0 letters;
    public BuyPremiumScreen premiumDialog;
    public rb0 randomToggleButton;
    public OverlayPanel overlayPanel;
    public kg0 counterLabel;
    public String lessonKey;
    public ea0 overlayGroup;
    public qb0 pic1_BG;
    public qb0 pic2_bg;
    public qb0 pic3_bg;
    public ea0 overlayRoot;
    public float screenHeight;
    public float screenWidth;
    public String currentLetterKey;
    /**
     * Position of the shown letter in shuffledLetters at the last refill.
     */
    public int lastIndex;
    public FrameAnimationSprite mascotActor;
    public TickerActor footerPanel;
    public fe1 screenInfo;
    public hi1 randomLabel;
    public rb0 exitButton;
    public hi1 speedLabel;
    public KeyIgnoringInput keyIgnoring;
    public hi1 capRatioLabel;
    public sc0 inputMultiplexer;
    public ld1 correctSound;
    public hi1[] alphabetButtons;
    public rb0 letterNameToggle;
    public boolean capsLock;
    public rb0 capToggleButton;
    public hi1 letterNameLabel;
    public ld1 currentSound;
    /**
     * Set while an answer feedback sequence is running, so a second tap on the letter cannot start
     * another one on top of it.
     */
    public boolean pauseCountDown;
    public rh1 scrollTable;
    public hi1 pausedLabel;
    public rh1 letterTable;
    public rb0 correctIcon;
    public e71 scrollPane;
    public rb0 wrongIcon;
    public SkinAssets skin;
    public kg0 correctLabel;
    public ld1 clickSound;
    public kg0 wrongLabel;
    public qb0 bottomStrip;
    public qb0 correctBadge;
    public qb0 wrongBadge;
    public qb0 correctBar;
    public CharacterAtlas characterAtlas;
    public qb0 correctColorBar;
    public StateAnimationActor starActorGroup;
    public qb0 wrongBar;
    public qb0 wrongColorBar;
    public rb0 speedToggle;
    public int correct;
    public rb0 spinButton;
    public int wrong;
    public qb0 progressBadge;
    public ld1 wrongSound;
    public int buttonSize = 61;
    public boolean spun = false;
    /**
     * currentSpeed is compared with these two with ==, so it must only ever be set to exactly one
     * of them.
     */
    public final float normalSpeed = 1.8F;
    public final float fastSpeed = 0.8F;
    public float currentSpeed = 1.8F;
    public int randomValue = 0;
    /**
     * situation is 0 while idle, situationAsk or situationShowHelp; anything other than these two
     * counts as idle.
     */
    public final int situationAsk = 1;
    public final int situationShowHelp = 2;
    public int situation = 0;
    /**
     * Order matters: button index i, selectedAlphaIndex and the sound file name all map straight
     * onto this array.
     */
    public final String[] alphabet = {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p",
            "q", "r", "s", "t", "u", "v", "w", "x", "y", "z"};
    public boolean letterClick = false;
    /**
     * Pixels the clouds drift left each update call.
     */
    public final float scrollValue = 0.2F;
    /**
     * 0 plays the letter name, 1 the phonic sound, 2 both plus a word; also saved to prefs as "0",
     * "1" or "2".
     */
    public int letterMode = 0;
    public float progress = 0.0F;
    public int total = 50;
    public boolean exitEnabled = true;
    public boolean showCounter = false;
    public int uiLanguage = 0;
    public boolean flipped = false;
    public final xh labelColor;
    public final xh dimLabelColor;
    public boolean disposed = false;
    public final String[] pfkeys = {"buyPremiumVersion", "PremiumVersionIsBetter"};
    public boolean adsEnabled = true;
    public int selectedAlphaIndex = 0;
    public final x1 effectActor = new x1();
    /**
     * Index of the letter after the shown one in the ordered queue; reset to 1 when the round
     * stops.
     */
    public int nextIndex = 1;
    /**
     * Chooses how the stop button ends a round: false resets at once, true first slides the shown
     * letter off and reloads.
     */
    public boolean animateOnStop = false;
    public final MainScreen game;
    public final BillingInterface launcher;
    public final AdsController sceneSwitcher;

    /**
     * Both label colours are copied into fresh instances, so later changes to the shared originals
     * cannot reach them.
     */
    public AlphabetGameScreen(MainScreen game, AdsController sceneSwitcher, BillingInterface launcher) {
        xh labelBase = new xh(538976511);
        xh labelCopy = new xh(0, 0);
        labelCopy.f(labelBase);
        labelColor = labelCopy;
        xh dimBase = new xh(-1740279553);
        xh dimCopy = new xh(0, 0);
        dimCopy.f(dimBase);
        dimLabelColor = dimCopy;
        this.game = game;
        this.launcher = launcher;
        this.sceneSwitcher = sceneSwitcher;
    }

    /**
     * Maps a letter to a single vowel or letter, using one table when nameMode is true and another
     * when false. Letters not listed fall through to "e", and 'o' gives "o" in both modes.
     */
    public static String vowelFor(char letter, boolean nameMode) {
        if (nameMode) {
            if (letter == 'b' || letter == 'c' || letter == 'd' || letter == 'e' || letter == 'g' || letter == 'p'
                    || letter == 't' || letter == 'v' || letter == 'z') {
                return "e";
            }
            if (letter == 'a' || letter == 'h' || letter == 'y') {
                return "a";
            }
            if (letter == 'l' || letter == 'n') {
                return "l";
            }
            // The inner 'o' test can never match, because 'o' was already handled here.
            if (letter != 'o') {
                if (letter != 'u' && letter != 'f') {
                    if (letter != 'i' && letter != 'o') {
                        if (letter == 'm') {
                            return "m";
                        }
                        return "e";
                    }
                    return "i";
                }
                return "u";
            }
        } else {
            if (letter == 'b' || letter == 'c' || letter == 'd' || letter == 'e' || letter == 'g' || letter == 'p'
                    || letter == 't' || letter == 'v' || letter == 'z') {
                return "i";
            }
            if (letter == 'r' || letter == 'x' || letter == 'h') {
                return "a";
            }
            if (letter != 'o') {
                if (letter == 'u') {
                    return "u";
                }
                if (letter == 'm') {
                    return "m";
                }
                return "e";
            }
        }
        return "o";
    }

    @Override
    public final void create() {
        SpanishAudioLoader audio = game.audioLoader;
        int lessonTotal = game.numberOfWords;
        audio.loadPlayerAssets();
        game.audioLoader.loadWaveSkin();
        game.audioLoader.loadBelajarSkin();
        game.audioLoader.loadAbcenSounds();
        // Blocks until the queued assets are loaded, so the r(...) lookups further down find them.
        game.audioLoader.assetManager.p();
        Integer.parseInt(game.prefs.appOpened);
        float width = MainScreen.designWidth;
        float height = MainScreen.designHeight;
        screenInfo = new fe1(new sf1(width, height));
        ScheduleTrigger = new Group();
        uiLanguage = Integer.parseInt(game.prefs.uiLanguage);
        // screenHeight comes from x() and screenWidth from y(); the later layout uses the same
        // pairing throughout.
        screenHeight = screenInfo.x();
        screenWidth = screenInfo.y();
        if (game.prefs.showConsole.equalsIgnoreCase("0")) {
            showCounter = false;
        } else {
            showCounter = true;
        }
        total = lessonTotal;
        game.prefs.buildSummary().split("#");
        correct = 0;
        wrong = 0;
        // Both counts are only copied from lessonTotal when it is negative; otherwise they start
        // at zero.
        if (lessonTotal < 0) {
            correct = lessonTotal;
        }
        if (lessonTotal < 0) {
            wrong = lessonTotal;
        }
        updateAds();
        new DecimalFormat("#.#");
        System.nanoTime();

        // Entries 4 and 5 are the same colour, so that colour is picked twice as often by
        // randomInRange.
        colors = new xh[6];
        colors[0] = FontGenerator.parseHexColor("F66262", 1.0F);
        colors[1] = FontGenerator.parseHexColor("F162F6", 1.0F);
        colors[2] = FontGenerator.parseHexColor("6270F6", 1.0F);
        colors[3] = FontGenerator.parseHexColor("3EDD0D", 1.0F);
        colors[4] = FontGenerator.parseHexColor("FEBA28", 1.0F);
        colors[5] = FontGenerator.parseHexColor("FEBA28", 1.0F);

        skin = new SkinAssets(game);
        leftPanel = new qb0(skin.scorePanel);
        leftPanel.setPosition(10.0F, screenHeight - leftPanel.getHeight() - 16.0F);
        rightPanel = new qb0(skin.scorePanel);
        rightPanel.setPosition(leftPanel.getWidth() + leftPanel.getX() + 5.0F, screenHeight - rightPanel.getHeight() - 16.0F);

        correctIcon = new rb0(skin.correctIconStyle);
        correctIcon.setPosition(Strings.computeRightAlignedX(correctIcon, 2.0F,
                FontFactory.widthRatioPlus(leftPanel, 2.0F, leftPanel.getX())), leftPanel.getY() + 12.0F);
        correctIcon.setScale(0.7F);
        correctIcon.setTransform(true);
        correctIcon.setOrigin(1);
        correctIcon.setDisabled(true);
        // The icons stay disabled until their count reaches total, which is how they mark a
        // completed score.
        if (correct >= total) {
            correctIcon.setDisabled(false);
        }

        wrongIcon = new rb0(skin.wrongIconStyle);
        wrongIcon.setPosition(Strings.computeRightAlignedX(wrongIcon, 2.0F,
                FontFactory.widthRatioPlus(rightPanel, 2.0F, rightPanel.getX())), rightPanel.getY() + 12.0F);
        wrongIcon.setScale(0.7F);
        wrongIcon.setTransform(true);
        wrongIcon.setOrigin(1);
        wrongIcon.setDisabled(true);
        if (wrong >= total) {
            wrongIcon.setDisabled(false);
        }

        hidden = new qb0(skin.hiddenBadge);
        hidden.setPosition(correctIcon.getX(), correctIcon.getY());
        hidden.setScale(0.0F);
        hidden.setOrigin(1);

        // Label text is "count/total", for example "0/50".
        StringBuilder correctText = new StringBuilder();
        TextAppend.appendInt(correct, "/", correctText);
        correctLabel = new kg0(correctText.append(total).toString(), skin.scoreLabelStyle);
        correctLabel.setPosition(AssetChecker2.labelOffsetX(correctLabel, 2.0F,
                FontFactory.widthRatioPlus(leftPanel, 2.0F, leftPanel.getX())), leftPanel.getY() - 15.0F);

        StringBuilder wrongText = new StringBuilder();
        TextAppend.appendInt(wrong, "/", wrongText);
        wrongLabel = new kg0(wrongText.append(total).toString(), skin.scoreLabelStyle);
        wrongLabel.setPosition(AssetChecker2.labelOffsetX(wrongLabel, 2.0F,
                FontFactory.widthRatioPlus(rightPanel, 2.0F, rightPanel.getX())), rightPanel.getY() - 15.0F);

        correctBar = new qb0(skin.barBackground);
        correctBar.setSize(leftPanel.getWidth() * 0.6F, 12.0F);
        correctBar.setPosition(ActorMath.imageOffsetX(correctBar, 2.0F,
                FontFactory.widthRatioPlus(leftPanel, 2.0F, leftPanel.getX())), leftPanel.getY() + 10.0F);

        xh barColor = xh.F;
        correctColorBar = new qb0(skin.barFill);
        correctColorBar.setColor(barColor);
        // Fill width is count/total of the bar's inner width. Example: 10 of 50 on a 100px bar
        // gives 0.2 * 98 = 19.6px. A total of 0 gives a NaN or infinite width.
        Concat.sizeFill(2.0F, (float) correct / total * (correctBar.getWidth() - 2.0F), correctBar, correctColorBar);
        correctColorBar.setPosition(correctBar.getX() + 1.0F, correctBar.getY() + 1.0F);

        wrongBar = new qb0(skin.barBackground);
        wrongBar.setSize(rightPanel.getWidth() * 0.6F, 12.0F);
        wrongBar.setPosition(ActorMath.imageOffsetX(wrongBar, 2.0F,
                FontFactory.widthRatioPlus(rightPanel, 2.0F, rightPanel.getX())), rightPanel.getY() + 10.0F);

        wrongColorBar = new qb0(skin.barFill);
        wrongColorBar.setColor(barColor);
        Concat.sizeFill(2.0F, (float) wrong / total * (wrongBar.getWidth() - 2.0F), wrongBar, wrongColorBar);
        wrongColorBar.setPosition(wrongBar.getX() + 1.0F, wrongBar.getY() + 1.0F);

        // the three badges all sit centered above the correct icon
        correctBadge = new qb0(skin.correctBadgeRegion);
        correctBadge.setOrigin(1);
        float correctBadgeX = ActorMath.imageOffsetX(correctBadge, 2.0F,
                ActorCenterX.buttonOffsetX(correctIcon, 2.0F, correctIcon.getX()));
        ParameterChecks.placeImage(correctBadge, 2.0F, correctIcon.getHeight() + correctIcon.getY(), correctBadge, correctBadgeX);
        correctBadge.setScale(0.0F);

        wrongBadge = new qb0(skin.wrongBadgeRegion);
        wrongBadge.setOrigin(1);
        float wrongBadgeX = ActorMath.imageOffsetX(wrongBadge, 2.0F,
                ActorCenterX.buttonOffsetX(correctIcon, 2.0F, correctIcon.getX()));
        ParameterChecks.placeImage(wrongBadge, 2.0F, correctIcon.getHeight() + correctIcon.getY(), wrongBadge, wrongBadgeX);
        wrongBadge.setScale(0.0F);

        progressBadge = new qb0(skin.progressBadgeRegion);
        progressBadge.setOrigin(1);
        float progressBadgeX = ActorMath.imageOffsetX(progressBadge, 2.0F,
                ActorCenterX.buttonOffsetX(correctIcon, 2.0F, correctIcon.getX()));
        ParameterChecks.placeImage(progressBadge, 2.0F, correctIcon.getHeight() + correctIcon.getY(), progressBadge, progressBadgeX);
        progressBadge.setScale(0.0F);

        clickSound = (ld1) game.audioLoader.assetManager.r(ld1.class, SpanishAudioLoader.click2Path);
        correctSound = (ld1) game.audioLoader.assetManager.r(ld1.class, SpanishAudioLoader.yayPath);
        wrongSound = (ld1) game.audioLoader.assetManager.r(ld1.class, SpanishAudioLoader.pointPath);

        // saved settings: speed, caps, random order, letter mode
        String[] settings = game.prefs.buildGroup(5).split("#");
        if (settings[0].equalsIgnoreCase("0")) {
            currentSpeed = normalSpeed;
        } else {
            currentSpeed = fastSpeed;
        }
        if (settings[1].equalsIgnoreCase("0")) {
            capsLock = false;
        } else {
            capsLock = true;
        }
        if (settings[2].equalsIgnoreCase("0")) {
            randomValue = 0;
        } else {
            randomValue = 1;
        }
        if (settings[3].equalsIgnoreCase("0")) {
            letterMode = 0;
        } else if (settings[3].equalsIgnoreCase("1")) {
            letterMode = 1;
        } else {
            letterMode = 2;
        }

        shuffledLetters = new o5<>();
        characterAtlas = new CharacterAtlas(game);
        hj1[] frames = (hj1[]) characterAtlas.frames;
        starActorGroup = new StateAnimationActor(frames);
        starActorGroup.addListener(new EmptyTouchListener());
        if (!game.largeScreen) {
            starActorGroup.setScale(0.8F);
        }

        checkButton = new rb0(skin.checkButtonStyle);
        knowButton = new rb0(skin.playButtonStyle);
        LobbyGroup = new xa0();
        LobbyGroup.addActor(checkButton);
        LobbyGroup.addActor(knowButton);

        // Stop button. It only acts during a running or paused round, cancels every pending
        // letter, star and effect action, and puts the screen back to idle.
        checkButton.addListener(new ah() {
            @Override
            public final void touchUp(pc0 event, float x, float y, int pointer, int button) {
                clickSound.d();
                if (situation != 0 && !checkButton.isDisabled() && !disposed) {
                    knowButton.setStyle(skin.pauseButtonStyle);
                    knowButton.setDisabled(true);
                    checkButton.setDisabled(true);
                    currentLetter.clearActions();
                    nextLetter.clearActions();
                    ScheduleTrigger.setPause(false);
                    starActorGroup.play(0, 1);
                    effectActor.clearActions();
                    pauseCountDown = false;
                    if (!animateOnStop) {
                        knowButton.setStyle(skin.playButtonStyle);
                        knowButton.setDisabled(false);
                        checkButton.setDisabled(false);
                        situation = 0;
                        // After "z" the next slot wraps round to "a".
                        if (ActorPositioner.hasText(letterLabels.get(1), "z")) {
                            letterLabels.get(0).setText("a");
                        }
                        updateButtonStates();
                        setLettersDisabled(false);
                        // Moves the grid highlight onto the button whose letter matches the one
                        // now on show.
                        String selectedLetter = letterLabels.get(1).getText().toString().toLowerCase();
                        for (int i = 0; i < alphabetButtons.length; i++) {
                            if (alphabet[i].equalsIgnoreCase(selectedLetter)) {
                                selectedAlphaIndex = i;
                                break;
                            }
                        }
                        highlightLetter(selectedAlphaIndex);
                    } else {
                        ((x1) letters.getChildren().get(1)).addAction(k1.D(
                                k1.o(((x1) letters.getChildren().get(1)).getX(), screenInfo.r.c, currentSpeed, rd0.g),
                                k1.w(new Runnable() {
                                    @Override
                                    public final void run() {
                                        ((x1) letters.getChildren().get(0)).addAction(k1.y(1.0F, 1.0F, 0.3F, rd0.g));
                                        ((x1) letters.getChildren().get(0)).toFront();
                                        // Swaps the two entries so that get(1) again refers to the
                                        // label now in front.
                                        letterLabels.y();
                                        x1 front = (x1) letters.getChildren().get(0);
                                        front.setPosition(Concat.textButtonOffsetX(currentLetter, 2.0F, screenInfo.r.b / 2.0F),
                                                screenInfo.r.c / 2.0F - currentLetter.getHeight() / 2.0F + 40.0F);
                                        ((x1) letters.getChildren().get(0)).setScale(0.7F);
                                        currentLetterKey = letterLabels.get(1).getText().toString().toLowerCase();
                                        currentSound = null;
                                        z5 manager = game.audioLoader.assetManager;
                                        StringBuilder path = new StringBuilder(game.getSoundDirectory()).append("/abcen/")
                                                .append(currentLetterKey);
                                        currentSound = (ld1) AssetFactory.loadSound(game, path, manager, ld1.class);
                                        ((x1) letters.getChildren().get(1)).addListener(new CheckListener());
                                    }
                                }), k1.f(currentSpeed), k1.w(new Runnable() {
                                    @Override
                                    public final void run() {
                                        knowButton.setStyle(skin.playButtonStyle);
                                        knowButton.setDisabled(false);
                                        checkButton.setDisabled(false);
                                        if (ActorPositioner.hasText(letterLabels.get(1), "z")) {
                                            letterLabels.get(0).setText("a");
                                        }
                                        updateButtonStates();
                                        String selectedLetter = letterLabels.get(1).getText().toString().toLowerCase();
                                        for (int i = 0; i < alphabetButtons.length; i++) {
                                            if (alphabet[i].equalsIgnoreCase(selectedLetter)) {
                                                selectedAlphaIndex = i;
                                                break;
                                            }
                                        }
                                        highlightLetter(selectedAlphaIndex);
                                    }
                                })));
                    }
                    // Runs straight away, even on the animated branch, so the state is idle before
                    // the slide has finished.
                    situation = 0;
                    nextIndex = 1;
                    options();
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });

        // Play or pause button. During a round it pauses; when idle it either plays feedback for
        // the final letter or starts an auto-advancing round.
        knowButton.addListener(new ah() {
            @Override
            public final void touchUp(pc0 event, float x, float y, int pointer, int button) {
                clickSound.d();
                if (!knowButton.isDisabled() && !disposed) {
                    int state = situation;
                    if (state == situationShowHelp) {
                        pauseGame();
                        super.touchUp(event, x, y, pointer, button);
                        return;
                    }
                    if (state == situationAsk) {
                        pauseGame();
                        super.touchUp(event, x, y, pointer, button);
                        return;
                    }
                    effectActor.clearActions();
                    pauseCountDown = false;
                    // In ordered mode with "z" on show there is nothing left to advance to, so
                    // only the feedback for "z" plays.
                    if (randomValue == 0 && ActorPositioner.hasText(letterLabels.get(1), "z")) {
                        showAnswerFeedback();
                    } else {
                        ScheduleTrigger.setPause(false);
                        situation = situationShowHelp;
                        options();
                        starActorGroup.play(6, currentSpeed != normalSpeed ? 1 : 0);
                        updateButtonStates();
                        setLettersDisabled(true);
                        // Refilling the queue before the spin makes the waiting label show the
                        // right next letter.
                        shuffleLetters(randomValue);
                        starActorGroup.clearActions();
                        animateSpin();
                    }
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });

        if (capsLock) {
            capToggleButton = new rb0(skin.capsOnStyle);
        } else {
            capToggleButton = new rb0(skin.capsOffStyle);
        }
        capToggleButton.setTransform(true);
        capToggleButton.setOrigin(1);
        // The toggles start rotated -90 degrees; the spin button's open task rotates them into
        // view.
        capToggleButton.rotateBy(-90.0F);
        capToggleButton.setScale(0.95F);
        capToggleButton.addListener(new ah() {
            @Override
            public final void touchUp(pc0 event, float x, float y, int pointer, int button) {
                if (situation != situationShowHelp && !capToggleButton.isDisabled() && !disposed) {
                    clickSound.d();
                    if (capsLock) {
                        capsLock = false;
                    } else {
                        capsLock = true;
                    }
                    // The cap toggle's style is set again on every pass of this loop, but only the
                    // last value counts.
                    for (int i = 0; i < alphabetButtons.length; i++) {
                        if (capsLock) {
                            capToggleButton.setStyle(skin.capsOnStyle);
                            alphabetButtons[i].setText(alphabet[i].toUpperCase());
                        } else {
                            capToggleButton.setStyle(skin.capsOffStyle);
                            alphabetButtons[i].setText(alphabet[i].toLowerCase());
                        }
                    }
                    // Changes the case of both big labels in place, so the letters themselves stay
                    // the same.
                    if (capsLock) {
                        currentLetter.setText(currentLetter.getText().toString().toUpperCase());
                        nextLetter.setText(nextLetter.getText().toString().toUpperCase());
                    } else {
                        currentLetter.setText(currentLetter.getText().toString().toLowerCase());
                        nextLetter.setText(nextLetter.getText().toString().toLowerCase());
                    }
                    updateButtonStates();
                    refreshToggleLabel(2);
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });

        if (currentSpeed == normalSpeed) {
            speedToggle = new rb0(skin.speedStyle(1));
        } else {
            speedToggle = new rb0(skin.speedStyle(2));
        }
        speedToggle.setTransform(true);
        speedToggle.setOrigin(1);
        speedToggle.rotateBy(-90.0F);
        speedToggle.setScale(0.95F);
        speedToggle.addListener(new ah() {
            @Override
            public final void touchUp(pc0 event, float x, float y, int pointer, int button) {
                // Speed changes only take effect on animations started afterwards, because running
                // actions keep the duration they were built with.
                if (situation != situationShowHelp && !speedToggle.isDisabled() && !disposed) {
                    if (currentSpeed == normalSpeed) {
                        currentSpeed = fastSpeed;
                        speedToggle.setStyle(skin.speedStyle(2));
                    } else {
                        currentSpeed = normalSpeed;
                        // Uses normalSpeedStyle here, while create uses speedStyle(1) for the same
                        // state.
                        speedToggle.setStyle(skin.normalSpeedStyle);
                    }
                    refreshToggleLabel(1);
                    clickSound.d();
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });

        randomToggleButton = new rb0(skin.randomOffStyle);
        randomToggleButton.setTransform(true);
        randomToggleButton.setOrigin(1);
        randomToggleButton.rotateBy(-90.0F);
        randomToggleButton.setScale(0.95F);
        randomToggleButton.addListener(new ah() {
            @Override
            public final void touchUp(pc0 event, float x, float y, int pointer, int button) {
                if (situation != situationShowHelp && !randomToggleButton.isDisabled() && !disposed) {
                    if (randomValue == 0) {
                        randomValue = 1;
                    } else {
                        randomValue = 0;
                    }
                    if (randomValue == 1) {
                        randomToggleButton.setStyle(skin.randomOnStyle);
                    } else {
                        randomToggleButton.setStyle(skin.randomOffStyle);
                    }
                    refreshToggleLabel(0);
                    clickSound.d();
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });
        // Applies the saved random setting to the button after the listener has been added.
        if (randomValue == 1) {
            randomToggleButton.setStyle(skin.randomOnStyle);
        } else {
            randomToggleButton.setStyle(skin.randomOffStyle);
        }

        spinButton = new rb0(skin.settingsStyle);
        spinButton.setTransform(true);
        spinButton.setOrigin(1);
        spinButton.addListener(new ah() {
            @Override
            public final void touchUp(pc0 event, float x, float y, int pointer, int button) {
                // The button is disabled at once so repeated taps cannot queue spins; it is
                // re-enabled by the open or close task.
                if (!spinButton.isDisabled() && !disposed) {
                    spinButton.setDisabled(true);
                    clickSound.d();
                    if (!spun) {
                        spun = true;
                        // Resets the toggle rotations before opening so they always animate from
                        // the same starting angle.
                        capToggleButton.setRotation(-90.0F);
                        speedToggle.setRotation(-90.0F);
                        randomToggleButton.setRotation(-90.0F);
                        spinButton.addAction(k1.p(k1.u(360.0F, 0.8F, rd0.m), k1.w(new SpinOpenTask(AlphabetGameScreen.this))));
                    } else {
                        spun = false;
                        spinButton.addAction(k1.p(k1.u(-360.0F, 0.8F, rd0.m), k1.w(new SpinCloseTask(AlphabetGameScreen.this))));
                    }
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });

        // All four buttons start on the same spot; the open task fans them out from there.
        spinButton.setPosition(screenInfo.y() - spinButton.getWidth() - 30.0F, 20.0F);
        capToggleButton.setPosition(screenInfo.y() - capToggleButton.getWidth() - 30.0F, 20.0F);
        speedToggle.setPosition(screenInfo.y() - speedToggle.getWidth() - 30.0F, 20.0F);
        randomToggleButton.setPosition(screenInfo.y() - randomToggleButton.getWidth() - 30.0F, 20.0F);

        if (letterMode == 0) {
            letterNameToggle = new rb0(skin.letterModeStyle(0));
        } else if (letterMode == 1) {
            letterNameToggle = new rb0(skin.letterModeStyle(1));
        } else {
            letterNameToggle = new rb0(skin.letterModeStyle(2));
        }
        letterNameToggle.setOrigin(1);
        letterNameToggle.setTransform(true);
        letterNameToggle.addListener(new ah() {
            @Override
            public final boolean touchDown(pc0 event, float x, float y, int pointer, int button) {
                // Both branches do the same thing, so press handling is the same in every state.
                if (!letterClick && !letterNameToggle.isDisabled()) {
                    return super.touchDown(event, x, y, pointer, button);
                }
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public final void touchUp(pc0 event, float x, float y, int pointer, int button) {
                if (!letterClick && !letterNameToggle.isDisabled() && !disposed) {
                    clickSound.d();
                    // The mode only changes once the press bounce has finished, and cycles 0 to 1
                    // to 2 and back to 0.
                    letterNameToggle.addAction(k1.C(k1.x(0.85F, 0.85F), k1.y(1.0F, 1.0F, 0.7F, rd0.u), k1.w(new Runnable() {
                        @Override
                        public final void run() {
                            if (letterMode == 0) {
                                letterMode = 1;
                                refreshToggleLabel(3);
                                letterNameToggle.setStyle(skin.letterModeStyle(1));
                                return;
                            }
                            if (letterMode == 1) {
                                letterMode = 2;
                                refreshToggleLabel(3);
                                letterNameToggle.setStyle(skin.letterModeStyle(2));
                                return;
                            }
                            letterMode = 0;
                            refreshToggleLabel(3);
                            letterNameToggle.setStyle(skin.letterModeStyle(0));
                        }
                    })));
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });

        LobbyGroup.setPosition(screenInfo.y() / 2.0F - (knowButton.getWidth() + checkButton.getWidth()) / 2.0F, 50.0F);

        // uiLanguage 0 selects the other label wording; every other value selects "Random".
        String randomText = uiLanguage == 0 ? "Acak ON" : "Random ON";
        randomLabel = new hi1(randomText, skin.hintLabelStyle);
        // This label is placed from the button's own x, but refreshToggleLabel uses spinButton's
        // x. They agree only while the toggles sit on the spin button's spot.
        float randomBase = ActorPositioner.buttonWidthPart(randomToggleButton, 3.0F, randomToggleButton.getX() - 30.0F);
        float randomLabelX = Concat.textButtonOffsetX(randomLabel, 2.0F,
                ActorCenterX.buttonOffsetX(randomToggleButton, 2.0F, randomBase));
        LabelPlacement.placeAbove(randomToggleButton, randomToggleButton.getY(), randomLabel, randomLabelX);
        randomLabel.setColor(new xh(FontGenerator.parseHexColor("fdf064", 0.5F)));
        randomLabel.addAction(k1.l());

        speedLabel = new hi1("Speed 1x", skin.hintLabelStyle);
        float speedBase = ActorPositioner.buttonWidthPart(speedToggle, 2.0F, speedToggle.getX() - 20.0F);
        float speedLabelX = Concat.textButtonOffsetX(speedLabel, 2.0F,
                ActorCenterX.buttonOffsetX(speedToggle, 2.0F, speedBase));
        LabelPlacement.placeAbove(speedToggle, speedToggle.getY(), speedLabel, speedLabelX);
        speedLabel.setColor(new xh(FontGenerator.parseHexColor("fdf064", 0.5F)));
        speedLabel.addAction(k1.l());

        capRatioLabel = new hi1("Cap ON", skin.hintLabelStyle);
        float capBase = ActorPositioner.buttonWidthPart(capToggleButton, 1.0F, capToggleButton.getX() - 10.0F);
        float capLabelX = Concat.textButtonOffsetX(capRatioLabel, 2.0F,
                ActorCenterX.buttonOffsetX(capToggleButton, 2.0F, capBase));
        LabelPlacement.placeAbove(capToggleButton, capToggleButton.getY(), capRatioLabel, capLabelX);
        capRatioLabel.setColor(new xh(FontGenerator.parseHexColor("fdf064", 0.5F)));
        capRatioLabel.addAction(k1.l());

        letterNameLabel = new hi1("Letter Name", skin.hintLabelStyle);
        float letterNameX = Concat.textButtonOffsetX(letterNameLabel, 2.0F,
                ActorCenterX.buttonOffsetX(letterNameToggle, 2.0F, letterNameToggle.getX()));
        LabelPlacement.placeAbove(letterNameToggle, letterNameToggle.getY(), letterNameLabel, letterNameX);
        letterNameLabel.setColor(new xh(FontGenerator.parseHexColor("fdf064", 0.5F)));
        letterNameLabel.addAction(k1.l());

        // Starts hidden; options() fades it in whenever the round stops or pauses.
        pausedLabel = new hi1(" Paused ", skin.pausedLabelStyle);
        float pausedX = Concat.textButtonOffsetX(pausedLabel, 2.0F, knowButton.getWidth() + LobbyGroup.getX());
        pausedLabel.setPosition(pausedX, pausedLabel.getHeight() + LobbyGroup.getY());
        pausedLabel.setColor(new xh(FontGenerator.parseHexColor("f56f6f", 0.8F)));
        pausedLabel.addAction(k1.b());

        mascotActor = new FrameAnimationSprite(skin.mascotRegion);
        mascotActor.setScale(4.0F);
        mascotActor.setPosition(screenWidth, 96.0F);

        bottomStrip = new qb0(skin.bottomStrip);
        bottomStrip.setSize(screenInfo.y(), bottomStrip.getHeight());
        bottomStrip.setPosition(0.0F, 0.0F);

        footerPanel = new TickerActor(skin.tickerStyle);
        footerPanel.setSize(screenWidth, footerPanel.getHeight());
        footerPanel.setPosition(0.0F, bottomStrip.getHeight() + bottomStrip.getY());

        topBanner = new qb0(skin.topBanner);
        topBanner.setSize(screenInfo.y(), topBanner.getHeight());
        topBanner.setPosition(0.0F, footerPanel.getHeight() + footerPanel.getY());

        mainBackground = new qb0(skin.background);
        mainBackground.setSize(screenInfo.y(), screenInfo.x() - bottomStrip.getHeight() - footerPanel.getHeight());
        mainBackground.setPosition(0.0F, footerPanel.getHeight() + footerPanel.getY());

        z5 manager = game.audioLoader.assetManager;
        String soundDirectory = game.getSoundDirectory();
        // Preloads the sound for "a", the first letter shown.
        currentSound = (ld1) AssetFactory.loadSoundWithSuffix(new StringBuilder(soundDirectory), "/abcen/a", game, manager, ld1.class);

        keyIgnoring = new KeyIgnoringInput();
        inputMultiplexer = new sc0();

        exitButton = new rb0(skin.exitStyle);
        exitButton.setOrigin(1);
        exitButton.setTransform(true);
        exitButton.addListener(new ah() {
            @Override
            public final boolean touchDown(pc0 event, float x, float y, int pointer, int button) {
                // Only the first pointer counts, and exitEnabled lets exit run just once. The flip
                // button also clears exitEnabled, which blocks exit until that flip is done.
                if (pointer <= 0) {
                    if (exitEnabled) {
                        exitEnabled = false;
                        clickSound.d();
                        exitButton.addAction(k1.C(k1.x(0.85F, 0.85F), k1.y(1.0F, 1.0F, 0.7F, rd0.u), k1.w(new Runnable() {
                            @Override
                            public final void run() {
                                finishLesson();
                            }
                        })));
                        return super.touchDown(event, x, y, pointer, button);
                    }
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        exitButton.setPosition(20.0F, 20.0F);
        letterNameToggle.setPosition(exitButton.getWidth() + exitButton.getX() + 20.0F, exitButton.getY());

        checkToggle = new rb0(skin.tipStyle);
        float toggleX = Strings.computeRightAlignedX(checkToggle, 2.0F,
                ActorCenterX.buttonOffsetX(exitButton, 2.0F, exitButton.getX()));
        float toggleY = ButtonMath.buttonOffsetY(exitButton, 2.0F, exitButton.getY());
        AssetCheckerTask.placeButton(checkToggle, 2.0F, toggleY, checkToggle, toggleX);
        checkToggle.setScale(0.0F);
        checkToggle.setTransform(true);
        checkToggle.setOrigin(1);
        // Pre-checks the tip button when uiLanguage is "0".
        if (game.prefs.uiLanguage.equalsIgnoreCase("0")) {
            checkToggle.setChecked(true);
        } else {
            checkToggle.setChecked(false);
        }
        checkToggle.setDisabled(true);

        starActorGroup.setPosition(30.0F, exitButton.getHeight() + exitButton.getY() - 40.0F);

        headerLabel = new hi1("", skin.headerStyle);
        headerLabel.getLabelCell().p(10.0F);
        headerLabel.getLabel().setColor(labelColor);
        float headerWidth = game.largeScreen ? 200 : 185;
        headerLabel.setSize(headerWidth, 80.0F);
        if (((AndroidLauncher) launcher).getSkuConfig().isPurchased(game.platformType)) {
            headerLabel.setHeight(80.0F);
        }
        headerLabel.getLabelCell().s(headerLabel.getHeight());
        // Keeps the header at the top right, inset by the screen-size margin.
        headerLabel.setPosition(screenInfo.y() - headerLabel.getWidth() - (game.largeScreen ? 30 : 20)
                - MainScreen.getMaxScreenDimension(), screenHeight - headerLabel.getHeight());

        scrollTable = new rh1();
        scrollTable.setBackground(new ft0(skin.panelBackground));
        scrollTable.setWidth(headerLabel.getWidth());
        // The panel fills the height between the header and the top of the spin button.
        scrollTable.setHeight(screenHeight - headerLabel.getHeight() - spinButton.getY() - spinButton.getHeight());
        scrollTable.top();
        scrollTable.padTop(0.0F);
        scrollTable.setPosition(headerLabel.getX(), headerLabel.getY());

        flipStarButton = new rb0(skin.helpToggleStyle);
        flipStarButton.setPosition(Concat.rightInsetX(flipStarButton, headerLabel.getWidth() + headerLabel.getX(), 10.0F),
                headerLabel.getY() + 10.0F);
        flipStarButton.setScale(1.0F);
        flipStarButton.setOrigin(1);
        flipStarButton.setTransform(true);
        flipStarButton.a.setColor(labelColor);
        flipStarButton.addListener(new ah() {
            @Override
            public final void touchUp(pc0 event, float x, float y, int pointer, int button) {
                if (exitEnabled && !flipStarButton.isDisabled() && !disposed) {
                    exitEnabled = false;
                    clickSound.d();
                    flipStarButton.setDisabled(true);
                    flipStarButton.a.setColor(dimLabelColor);
                    if (flipped) {
                        flipStarButton.addAction(k1.D(k1.w(new HelpHideTask(AlphabetGameScreen.this)), k1.f(0.8F),
                                k1.u(-180.0F, 0.4F, rd0.o), k1.w(new HelpHiddenTask(AlphabetGameScreen.this))));
                    } else {
                        flipStarButton.addAction(k1.D(k1.w(new HelpShowTask(AlphabetGameScreen.this)), k1.f(0.8F),
                                k1.u(180.0F, 0.4F, rd0.o), k1.w(new HelpShownTask(AlphabetGameScreen.this))));
                    }
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });

        // Uses the first two letters of the alphabet as the starting current and next pair.
        String showLetter = capsLock ? alphabet[0].toUpperCase() : alphabet[0].toLowerCase();
        currentLetter = new hi1(showLetter, skin.letterStyle);
        currentLetter.setOrigin(1);
        currentLetter.setTransform(true);
        currentLetter.addListener(new CheckListener());
        currentLetter.getLabelCell().p(30.0F);
        currentLetter.setColor(colors[MainScreen.fontFactory.randomInRange(0, colors.length)]);
        currentLetter.setPosition(Concat.textButtonOffsetX(currentLetter, 2.0F, screenInfo.y() / 2.0F),
                screenInfo.x() / 2.0F - currentLetter.getHeight() / 2.0F + 40.0F);

        showLetter = capsLock ? alphabet[1].toUpperCase() : alphabet[1].toLowerCase();
        nextLetter = new hi1(showLetter, skin.letterStyle);
        nextLetter.setOrigin(1);
        nextLetter.setTransform(true);
        nextLetter.getLabelCell().p(30.0F);
        nextLetter.setColor(colors[MainScreen.fontFactory.randomInRange(0, colors.length)]);
        // Centred using currentLetter's size; this matches only while both labels share the same
        // style and text width.
        nextLetter.setPosition(Concat.textButtonOffsetX(currentLetter, 2.0F, screenInfo.y() / 2.0F),
                screenInfo.x() / 2.0F - currentLetter.getHeight() / 2.0F + 40.0F);
        nextLetter.setScale(0.7F);

        letterLabels = new o5<>();
        // Insertion order sets up index 0 as next and index 1 as current. Adding currentLetter to
        // letters last draws it on top.
        letterLabels.c(nextLetter);
        letterLabels.c(currentLetter);
        letters = new ea0();
        letters.addActor(nextLetter);
        letters.addActor(currentLetter);
        // Starts with a shuffled queue whatever the saved random setting is.
        shuffleLetters(1);

        pic1_BG = new qb0(skin.cloudRegions[0]);
        pic2_bg = new qb0(skin.cloudRegions[1]);
        pic3_bg = new qb0(skin.cloudRegions[0]);
        ParameterChecks.placeImage(pic1_BG, 2.0F, topBanner.getHeight() + topBanner.getY(), pic1_BG, 0.0F);
        float middleX = ActorMath.imageOffsetX(pic2_bg, 2.0F, screenWidth / 2.0F);
        ParameterChecks.placeImage(pic1_BG, 2.0F, topBanner.getHeight() + topBanner.getY(), pic2_bg, middleX);
        float rightX = screenWidth - pic3_bg.getWidth();
        ParameterChecks.placeImage(pic1_BG, 2.0F, topBanner.getHeight() + topBanner.getY(), pic3_bg, rightX);
        ColorTint.tint(1.0F, 1.0F, 1.0F, 0.4F, pic1_BG);
        ColorTint.tint(1.0F, 1.0F, 1.0F, 0.4F, pic2_bg);
        pic3_bg.setColor(new xh(1.0F, 1.0F, 1.0F, 0.4F));

        overlayGroup = new ea0();
        overlayRoot = new ea0();
        overlayRoot.setPosition(0.0F, 0.0F);
        counterLabel = game.debugLabel;

        // Add order is draw order: backgrounds first, then gameplay actors, then the dialogs and
        // overlays on top.
        screenInfo.q(mainBackground);
        screenInfo.q(topBanner);
        screenInfo.q(bottomStrip);
        screenInfo.q(footerPanel);
        screenInfo.q(pic1_BG);
        screenInfo.q(pic2_bg);
        screenInfo.q(pic3_bg);
        screenInfo.q(mascotActor);
        ScheduleTrigger.addActor(letters);
        ScheduleTrigger.addActor(effectActor);
        screenInfo.q(starActorGroup);
        screenInfo.q(checkToggle);
        screenInfo.q(overlayGroup);
        screenInfo.q(exitButton);
        screenInfo.q(capToggleButton);
        screenInfo.q(speedToggle);
        screenInfo.q(randomToggleButton);
        screenInfo.q(spinButton);
        screenInfo.q(scrollTable);
        screenInfo.q(headerLabel);
        screenInfo.q(flipStarButton);
        screenInfo.q(LobbyGroup);
        screenInfo.q(ScheduleTrigger);
        screenInfo.q(randomLabel);
        screenInfo.q(speedLabel);
        screenInfo.q(capRatioLabel);
        screenInfo.q(letterNameLabel);
        screenInfo.q(pausedLabel);
        screenInfo.q(overlayRoot);
        overlayRoot.addActor(game.getTutorialSkin());
        premiumDialog = game.getDialogSkin();
        screenInfo.q(premiumDialog);
        overlayPanel = game.getOverlayPanel();
        screenInfo.q(overlayPanel);
        if (showCounter) {
            screenInfo.q(counterLabel);
        }

        alphabetButtons = new hi1[alphabet.length];
        letterTable = new rh1();
        alphabetButtons = new hi1[alphabet.length];
        buttonSize = 60;
        int inRow = 0;
        for (int i = 0; i < alphabet.length; i++) {
            alphabetButtons[i] = new hi1(alphabet[i], skin.letterButtonStyle);
            if (capsLock) {
                alphabetButtons[i].setText(alphabet[i].toUpperCase());
            } else {
                alphabetButtons[i].setText(alphabet[i].toLowerCase());
            }
            // Removes the style's default listeners so only LetterButtonListener handles taps.
            alphabetButtons[i].clearListeners();
            alphabetButtons[i].setTransform(true);
            alphabetButtons[i].setOrigin(1);
            float size = buttonSize;
            alphabetButtons[i].setSize(size, size);
            alphabetButtons[i].addListener(new LetterButtonListener(i));
            alphabetButtons[i].setColor(FontGenerator.parseHexColor("59ecfb", 1.0F));
            // Even-index cells get an extra call, r(0), that odd-index cells do not.
            if (i % 2 == 0) {
                pf cell = letterTable.add(alphabetButtons[i]);
                cell.x(5.0F);
                cell.z(buttonSize);
                cell.k(buttonSize);
                cell.r(0.0F);
            } else {
                pf cell = letterTable.add(alphabetButtons[i]);
                cell.x(5.0F);
                cell.z(buttonSize);
                cell.k(buttonSize);
            }
            // two letter buttons per row
            if (++inRow == 2) {
                letterTable.padRight(0.0F).row();
                inRow = 0;
            }
        }

        scrollPane = new e71(letterTable, skin.scrollStyle);
        scrollPane.setFlickScroll(true);
        scrollPane.setCancelTouchFocus(false);
        scrollPane.setSmoothScrolling(true);
        scrollPane.setFadeScrollBars(false);
        scrollPane.setScrollBarPositions(false, true);
        scrollPane.setVariableSizeKnobs(false);
        // Changes the shared scroll style's knob and background, which affects every pane that
        // uses this style.
        scrollPane.getStyle_2().d = MainScreen.atlas.r("knobPinkRounded4");
        scrollPane.getStyle_2().c = MainScreen.atlas.r("blank");
        pf scrollCell = scrollTable.add(scrollPane);
        scrollCell.z(scrollTable.getWidth() - 0.0F);
        scrollCell.k(scrollTable.getHeight() - 35.0F);
        scrollCell.s(20.0F);
        scrollCell.p(20.0F);
        scrollCell.q(0.0F);

        // Clears the input processor before installing the multiplexer; the stage is checked
        // before the key-swallowing processor.
        py5.y.p(null);
        inputMultiplexer.b();
        inputMultiplexer.a(screenInfo);
        inputMultiplexer.a(keyIgnoring);
        py5.y.p(inputMultiplexer);
        py5.y.o(4);

        // Fades the whole screen in and reports that the screen is shown ten seconds later.
        screenInfo.p(k1.D(k1.c(0.0F), k1.g(0.4F), k1.f(10.0F), k1.w(new Runnable() {
            @Override
            public final void run() {
                sceneSwitcher.onScreenShown("LearningAlphabetEnglish");
            }
        })));
        letters.addAction(k1.B(k1.c(0.0F), k1.g(0.8F)));

        updateButtonStates();
        highlightLetter(0);
        starActorGroup.play(0, 1);
        lessonKey = game.buildAssetReport();
        // The mascot action is added only while the combined score is below 2 * total.
        if (correct + wrong < total * 2) {
            mascotActor.addAction(k1.B(k1.f(3.0F), k1.w(new EmptyRunnable())));
        }
        // Slides the letter panel down into place after a short delay.
        scrollTable.addAction(k1.B(k1.f(0.5F), k1.m(0.0F, -(scrollTable.getHeight() - 20.0F), 0.8F, rd0.m)));
        startInstruction();
    }

    /** Refills the letter queue in order (0) or shuffled (1) and shows the next letter. */
    public final void shuffleLetters(int randomValue1) {
        shuffledLetters.clear();
        if (randomValue1 == 0) {
            for (int i = 0; i < alphabet.length; i++) {
                shuffledLetters.c(alphabet[i]);
            }
            int index = shuffledLetters.r(letterLabels.get(1).getText().toString().toLowerCase(), false);
            lastIndex = index;
            if (index < alphabet.length - 1) {
                nextIndex = index + 1;
                if (capsLock) {
                    letterLabels.get(0).setText(shuffledLetters.get(lastIndex + 1).toUpperCase());
                    return;
                }
                letterLabels.get(0).setText(shuffledLetters.get(lastIndex + 1).toLowerCase());
            }
            return;
        }
        // The indexing here assumes the permutation returns at least alphabet.length entries.
        int[] values = FontGenerator.randomPermutation(alphabet.length - 1);
        for (int i = 0; i < alphabet.length; i++) {
            shuffledLetters.c(alphabet[values[i]]);
        }
        int index = lastIndex = shuffledLetters.r(letterLabels.get(1).getText().toString().toLowerCase(), false);
        // Moves the shown letter to the front of the queue, so position 1 becomes the next letter.
        // The text is stored in its current case, which may be uppercase.
        shuffledLetters.v(index);
        shuffledLetters.s(0, letterLabels.get(1).getText().toString());
        if (capsLock) {
            letterLabels.get(0).setText(shuffledLetters.get(1).toUpperCase());
            return;
        }
        letterLabels.get(0).setText(shuffledLetters.get(1).toLowerCase());
    }

    @Override
    public final void dispose() {
        disposed = true;
        if (currentSound != null) {
            currentSound.e();
        }
        game.audioLoader.unloadPlayerAssets();
        SpanishAudioLoader audio = game.audioLoader;
        String[] files = audio.alphabetFiles;
        for (int i = 0; i < files.length; i++) {
            z5 manager = audio.assetManager;
            if (AssetChecks.isLoaded(new StringBuilder(SpanishAudioLoader.soundRoot).append("/abcen/").append(files[i]).append(""),
                    SpanishAudioLoader.audioExt, manager, ld1.class)) {
                z5 loadedManager = audio.assetManager;
                AssetUnloader.unload(new StringBuilder(SpanishAudioLoader.soundRoot).append("/abcen/").append(files[i]).append(""),
                        SpanishAudioLoader.audioExt, loadedManager);
            }
        }
        game.audioLoader.showLearnAssets();
        skin.dispose();
        characterAtlas.release();
        game.audioLoader.unloadBelajarSkin();
        screenInfo.e();
    }

    /**
     * Closes any open dialogs, saves the settings together with correct and wrong, then fades out
     * and switches screen.
     */
    public final void finishLesson() {
        if (game.isMainDialogOpen()) {
            game.getMainDialog().closeDialog();
        }
        if (game.isExtraDialogOpen()) {
            game.getExtraDialog().closeDialog();
        }
        sceneSwitcher.onScreenExit();
        if (flipped) {
            scrollTable.addAction(k1.I(false));
        }
        String currentSpeed1 = currentSpeed == normalSpeed ? String.valueOf(0) : String.valueOf(1);
        String uppercase1 = capsLock ? String.valueOf(1) : String.valueOf(0);
        String randomValue1 = String.valueOf(randomValue);
        String letterMode1 = letterMode == 0 ? String.valueOf(0) : letterMode == 1 ? String.valueOf(1) : String.valueOf(2);
        // Field order must match what create reads back: speed, caps, random, an empty field, then
        // mode. This puts letterMode in field 4 while create reads field 3, which on the next load
        // holds the empty field.
        game.prefs.saveGroup(5, currentSpeed1, uppercase1, randomValue1, "", letterMode1,
                String.valueOf(correct), String.valueOf(wrong), "0", "0", "0");
        letters.addAction(k1.i(0.5F));
        screenInfo.p(k1.B(k1.i(0.5F), k1.w(new ExitScreenTask(this))));
    }

    /**
     * Sets which toggles accept taps and which play button style shows for the current state. In
     * the ask state the random toggle is left as it was.
     */
    public final void updateButtonStates() {
        int state = situation;
        if (state == situationShowHelp) {
            capToggleButton.setDisabled(true);
            speedToggle.setDisabled(true);
            randomToggleButton.setDisabled(true);
            letterNameToggle.setDisabled(true);
            knowButton.setStyle(skin.pauseButtonStyle);
            return;
        }
        if (state == situationAsk) {
            capToggleButton.setDisabled(false);
            speedToggle.setDisabled(false);
            letterNameToggle.setDisabled(true);
            knowButton.setStyle(skin.resumeButtonStyle);
            return;
        }
        capToggleButton.setDisabled(false);
        speedToggle.setDisabled(false);
        randomToggleButton.setDisabled(false);
        letterNameToggle.setDisabled(false);
        knowButton.setStyle(skin.playButtonStyle);
    }

    @Override
    public final void fromMainActivity(int i0) {
        if (i0 == 8014 && !game.launcher.skuConfig.isPurchased(game.platformType)) {
            game.interstitial.prepare();
        }
        if (i0 == 8010) {
            finishLesson();
        }
        if (i0 == 8012) {
            game.getTutorialSkin().onEvent(8013);
        }
        if (i0 == 8011) {
            premiumDialog.display(0);
        }
        if (i0 == 8006) {
            adsEnabled = false;
        }
        // Ads are switched back on 20 seconds after this event.
        if (i0 == 8007) {
            if (overlayGroup != null) {
                overlayGroup.addAction(k1.B(k1.f(20.0F), k1.w(new Runnable() {
                    @Override
                    public final void run() {
                        adsEnabled = true;
                    }
                })));
            }
        }
        if (i0 == 8009) {
            py5.v.v("IAB", "PAUSE_PLAY_ON_AD_SHOW ---?");
            // If the round is running when an ad shows, it is paused.
            if (situation == situationShowHelp) {
                pauseGame();
            }
        }
        if (i0 == 8008) {
            py5.v.v("IAB", "POST_REWARDED_AD_SHOW");
            game.getTutorialSkin().onEvent(8013);
        }
    }

    /**
     * Turns the whole grid on or off together, with a paler colour while off.
     */
    public final void setLettersDisabled(boolean tf) {
        for (int i = 0; i < alphabetButtons.length; i++) {
            alphabetButtons[i].setDisabled(tf);
            if (tf) {
                alphabetButtons[i].setColor(FontGenerator.parseHexColor("aef5fc", 1.0F));
            } else {
                alphabetButtons[i].setColor(FontGenerator.parseHexColor("59ecfb", 1.0F));
            }
        }
    }

    /** Disables and whitens the selected letter button, enables and tints the others. */
    public final void highlightLetter(int selectedButton) {
        for (int i = 0; i < alphabetButtons.length; i++) {
            if (i == selectedButton) {
                alphabetButtons[selectedButton].setDisabled(true);
                alphabetButtons[i].setColor(xh.e);
            } else {
                alphabetButtons[i].setDisabled(false);
                alphabetButtons[i].setColor(FontGenerator.parseHexColor("59ecfb", 1.0F));
            }
        }
    }

    /**
     * Freezes the letter actions and shows the paused state.
     */
    public final void pauseGame() {
        ScheduleTrigger.setPause(true);
        situation = situationShowHelp;
        options();
        starActorGroup.play(6, currentSpeed == normalSpeed ? 0 : 1);
        updateButtonStates();
    }

    /**
     * One step of the auto round. The delay is longer in mode 2 to leave room for the phonics
     * sequence; then the letter slides off the top and the next letter cycles in.
     */
    public final void animateSpin() {
        ((x1) letters.getChildren().get(1)).addAction(k1.F(k1.w(new SpinStartAction(4, this)),
                k1.f(letterMode == 2 ? 4.5F : 0.5F),
                k1.o(((x1) letters.getChildren().get(1)).getX(), screenInfo.r.c, currentSpeed, rd0.g),
                k1.w(new LetterArrivedTask(this)), k1.f(0.8F), k1.w(new LetterCycleTask(this))));
    }

    public final void showAnswerFeedback() {
        x1 effect = effectActor;
        // Mode 2 skips a digit label and then falls through to the mode checks below, so it plays
        // nothing.
        if (letterMode == 2 && !Character.isDigit(letterLabels.get(1).getText().charAt(0))) {
            c51 first = k1.w(new PhonicsNameAction(4, this));
            effect.addAction(k1.F(first, k1.f(currentSpeed == fastSpeed ? 0.7F : 1.0F), k1.w(new PhonicsSoundAction(5, this)),
                    k1.f(currentSpeed == fastSpeed ? 1.2F : 1.5F), k1.w(new PhonicsWordAction(6, this)), k1.f(0.5F),
                    k1.w(new PhonicsEndAction(5, this))));
            return;
        }
        if (letterMode == 0) {
            effect.addAction(k1.C(k1.w(new NameSoundAction(6, this)), k1.f(0.5F), k1.w(new NameEndAction(4, this))));
            return;
        }
        if (letterMode == 1) {
            effect.addAction(k1.C(k1.w(new PhonicSoundAction(3, this)), k1.f(0.5F), k1.w(new PhonicEndAction(3, this))));
        }
    }

    /** Bounces the tip button in for the first few app launches. */
    public final void startInstruction() {
        // Runs only while the saved launch count is 3 or less; parseInt throws if the count is not
        // a number.
        if (Integer.parseInt(game.prefs.appOpened) > 3) {
            return;
        }
        x1 tip = checkToggle;
        ms wait = k1.f(1.5F);
        float rise = exitButton.getHeight() + 1.0F;
        rd0.o ease = rd0.m;
        tip.addAction(k1.p(k1.D(wait, k1.m(0.0F, rise, 0.5F, ease), k1.f(0.25F), k1.m(0.0F, -5.0F, 0.25F, rd0.h)),
                k1.E(k1.f(1.5F), k1.x(0.7F, 0.7F), k1.y(1.0F, 1.0F, 0.5F, ease), k1.f(14.0F),
                        k1.w(new TipEndAction(6, this)))));
    }

    public final void updateAds() {
        boolean purchased = ((AndroidLauncher) launcher).skuConfig.isPurchased(game.platformType);
        if (purchased) {
            sceneSwitcher.hideAds();
            return;
        }
        sceneSwitcher.showAds();
    }

    /**
     * Restarts the fade-in of the "Paused" label.
     */
    public final void options() {
        pausedLabel.clearActions();
        pausedLabel.addAction(k1.A(k1.d(0.0F, 0.5F, rd0.a)));
    }

    /**
     * which selects the label to refresh: 0 random, 1 speed, 2 caps, 3 letter mode. Each one shows
     * briefly, drifts up 50px and hides again.
     */
    public final void refreshToggleLabel(int which) {
        if (which == 0) {
            if (randomValue == 1) {
                randomLabel.setText(uiLanguage != 0 ? "Random ON" : "Acak ON");
            } else {
                randomLabel.setText(uiLanguage != 0 ? "Random OFF" : "Acak OFF");
            }
            randomLabel.clearActions();
            float base = ActorPositioner.buttonWidthPart(randomToggleButton, 3.0F, spinButton.getX() - 30.0F);
            float labelX = Concat.textButtonOffsetX(randomLabel, 2.0F,
                    ActorCenterX.buttonOffsetX(randomToggleButton, 2.0F, base));
            LabelPlacement.placeAbove(randomToggleButton, randomToggleButton.getY(), randomLabel, labelX);
            randomLabel.addAction(k1.F(k1.I(false), k1.I(true), k1.g(1.0F), k1.f(1.0F),
                    k1.p(k1.m(0.0F, 50.0F, 1.0F, null), k1.i(1.0F)), k1.I(false)));
        }
        if (which == 1) {
            if (currentSpeed == normalSpeed) {
                speedLabel.setText("Speed 1x");
            } else {
                speedLabel.setText("Speed 2x");
            }
            speedLabel.clearActions();
            float base = ActorPositioner.buttonWidthPart(speedToggle, 2.0F, spinButton.getX() - 20.0F);
            float labelX = Concat.textButtonOffsetX(speedLabel, 2.0F,
                    ActorCenterX.buttonOffsetX(speedToggle, 2.0F, base));
            LabelPlacement.placeAbove(speedToggle, speedToggle.getY(), speedLabel, labelX);
            speedLabel.addAction(k1.F(k1.I(false), k1.I(true), k1.g(1.0F), k1.f(1.0F),
                    k1.p(k1.m(0.0F, 50.0F, 1.0F, null), k1.i(1.0F)), k1.I(false)));
        }
        if (which == 2) {
            if (capsLock) {
                capRatioLabel.setText("Cap ON");
            } else {
                capRatioLabel.setText("Cap OFF");
            }
            capRatioLabel.clearActions();
            float base = ActorPositioner.buttonWidthPart(capToggleButton, 1.0F, spinButton.getX() - 10.0F);
            float labelX = Concat.textButtonOffsetX(capRatioLabel, 2.0F,
                    ActorCenterX.buttonOffsetX(capToggleButton, 2.0F, base));
            LabelPlacement.placeAbove(capToggleButton, capToggleButton.getY(), capRatioLabel, labelX);
            capRatioLabel.addAction(k1.F(k1.I(false), k1.I(true), k1.g(1.0F), k1.f(1.0F),
                    k1.p(k1.m(0.0F, 50.0F, 1.0F, null), k1.i(1.0F)), k1.I(false)));
        }
        if (which == 3) {
            if (letterMode == 0) {
                letterNameLabel.setText("Letter Name");
            } else if (letterMode == 1) {
                letterNameLabel.setText("Phonics");
            } else {
                letterNameLabel.setText("LN + Phonics");
            }
            letterNameLabel.clearActions();
            float labelX = Concat.textButtonOffsetX(letterNameLabel, 2.0F,
                    ActorCenterX.buttonOffsetX(letterNameToggle, 2.0F, letterNameToggle.getX()));
            LabelPlacement.placeAbove(letterNameToggle, letterNameToggle.getY(), letterNameLabel, labelX);
            letterNameLabel.addAction(k1.F(k1.I(false), k1.I(true), k1.g(1.0F), k1.f(1.0F),
                    k1.p(k1.m(0.0F, 50.0F, 1.0F, null), k1.i(1.0F)), k1.I(false)));
        }
    }

    @Override
    public final void pause() {}

    @Override
    public final void render() {
        screenInfo.c(py5.w.D);
        screenInfo.u();
    }

    @Override
    public final void resize(int width, int height) {
        screenInfo.r.a(width, height);
    }

    @Override
    public final void resume() {
        game.audioLoader.assetManager.L();
        game.audioLoader.assetManager.p();
    }

    @Override
    public final void update() {
        if (showCounter) {
            StringBuilder text = new StringBuilder().append(lessonKey);
            DebugText.setDebugText(game, text, counterLabel);
        }
        // scroll the clouds left and wrap them around
        pic1_BG.setPosition(pic1_BG.getX() - scrollValue, pic1_BG.getY());
        // Clouds 1 and 3 wrap to a point one width past the right edge, while cloud 2 wraps to the
        // edge itself.
        if (pic1_BG.getX() <= -pic1_BG.getWidth()) {
            pic1_BG.setPosition(pic1_BG.getWidth() + screenWidth, pic1_BG.getY());
        }
        pic2_bg.setPosition(pic2_bg.getX() - scrollValue, pic2_bg.getY());
        if (pic2_bg.getX() <= -pic2_bg.getWidth()) {
            pic2_bg.setPosition(screenWidth, pic2_bg.getY());
        }
        pic3_bg.setPosition(pic3_bg.getX() - scrollValue, pic3_bg.getY());
        if (pic3_bg.getX() <= -pic3_bg.getWidth()) {
            pic3_bg.setPosition(pic3_bg.getWidth() + screenWidth, pic3_bg.getY());
        }
        starActorGroup.update();
        mascotActor.update();
        mascotActor.setPosition(mascotActor.getX() - 0.05F, mascotActor.getY());
        if (mascotActor.getX() <= -mascotActor.getWidth()) {
            mascotActor.setPosition(screenWidth + 100.0F, mascotActor.getY());
        }
        footerPanel.update();
    }

    public final class CheckListener extends ah {
        @Override
        public final boolean touchDown(pc0 event, float x, float y, int pointer, int button) {
            // Ignores any mouse button other than the primary one.
            if (button > 0) {
                return false;
            }
            if (situation == situationShowHelp) {
                return super.touchDown(event, x, y, pointer, button);
            }
            return super.touchDown(event, x, y, pointer, button);
        }

        @Override
        public final void touchUp(pc0 event, float x, float y, int pointer, int button) {
            int state = situation;
            if (state != situationShowHelp && state != situationAsk && !pauseCountDown && !disposed) {
                pauseCountDown = true;
                starActorGroup.play(6, currentSpeed == normalSpeed ? 0 : 1);
                ((x1) letters.getChildren().get(1)).addAction(k1.B(k1.x(0.98F, 0.98F), k1.y(1.0F, 1.0F, 0.5F, rd0.t)));
                // progress goes up by 0.2 each tap and wraps to 0 when it reaches 1; with float
                // error the wrap can come on the sixth step.
                if ((progress += 0.2F) >= 1.0F) {
                    progress = 0.0F;
                }
                showAnswerFeedback();
                super.touchUp(event, x, y, pointer, button);
                return;
            }
            super.touchUp(event, x, y, pointer, button);
        }
    }

    public final class LetterButtonListener extends ah {
        public final int buttonIndex;

        public LetterButtonListener(int index) {
            buttonIndex = index;
        }

        @Override
        public final boolean touchDown(pc0 event, float x, float y, int pointer, int button) {
            int state = situation;
            if (state != situationShowHelp && state != situationAsk && !letterClick && !pauseCountDown) {
                return super.touchDown(event, x, y, pointer, button);
            }
            return super.touchDown(event, x, y, pointer, button);
        }

        @Override
        public final void touchUp(pc0 event, float x, float y, int pointer, int button) {
            int state = situation;
            if (state != situationShowHelp && state != situationAsk && !pauseCountDown && !disposed) {
                // Tapping the button that is already selected does nothing.
                if (buttonIndex == selectedAlphaIndex) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }
                // letterClick blocks the letter-mode toggle until 0.8s after the bounce finishes.
                letterClick = true;
                clickSound.d();
                selectedAlphaIndex = buttonIndex;
                highlightLetter(buttonIndex);
                alphabetButtons[buttonIndex].addAction(k1.E(k1.x(0.9F, 0.9F), k1.y(1.0F, 1.0F, 0.5F, rd0.m), k1.w(new Runnable() {
                    @Override
                    public final void run() {
                        String selectedLetter = letterLabels.get(1).getText().toString();
                        if (!selectedLetter.equalsIgnoreCase(alphabet[buttonIndex])) {
                            if (capsLock) {
                                letterLabels.get(1).setText(alphabet[buttonIndex].toUpperCase());
                            } else {
                                letterLabels.get(1).setText(alphabet[buttonIndex].toLowerCase());
                            }
                            currentSound = null;
                            z5 manager = game.audioLoader.assetManager;
                            StringBuilder path = new StringBuilder(game.getSoundDirectory()).append("/abcen/")
                                    .append(alphabet[buttonIndex]);
                            currentSound = (ld1) AssetFactory.loadSound(game, path, manager, ld1.class);
                        }
                    }
                }), k1.f(0.8F), k1.w(new Runnable() {
                    @Override
                    public final void run() {
                        letterClick = false;
                    }
                })));
                super.touchUp(event, x, y, pointer, button);
                return;
            }
            super.touchUp(event, x, y, pointer, button);
        }
    }
}
