/*
 * Runs a letter-drilling screen on a scene2d Stage: create loads the sounds and skins, builds the
 * score panels, the setting toggles, a scrollable grid of 26 letter buttons and two stacked big
 * letter buttons, then routes input through a multiplexer. The field situation drives the flow: 0
 * means idle, situationShowHelp means letters are cycling, and situationAsk means cycling is
 * paused. knowButton moves between these states and checkButton returns to idle. letterLabels
 * always holds the back letter at index 0 and the shown letter at index 1, and shuffleLetters
 * feeds the queue behind them. Settings group 5 is read in create and written back in
 * finishLesson, while update and render animate the scenery every frame.
 */
package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;

import java.text.DecimalFormat;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.FitViewport;

public final class AlphabetGameScreen extends BaseScreen {
    public Image leftPanel;
    public Image rightPanel;
    public Image hidden;
    public Image mainBackground;
    public ImageButton checkButton;
    public ImageButton knowButton;
    public HorizontalGroup LobbyGroup;
    public Color[] colors;
    public Array<String> shuffledLetters;
    public ImageButton flipStarButton;
    public Array<TextButton> letterLabels;
    public TextButton headerLabel;
    public TextButton currentLetter;
    public TextButton nextLetter;
    public ImageButton checkToggle;
    public Image topBanner;
    /**
     * Parent of letters and effectActor, so the letter flights and the feedback sequences run
     * under it. pauseGame passes true to setPause, and the stop, resume and start paths pass
     * false.
     */
    public PausableGroup ScheduleTrigger;
    public Group letters;
    public BuyPremiumScreen premiumDialog;
    public ImageButton randomToggleButton;
    public GameSettings2 overlayPanel;
    public Label counterLabel;
    public String lessonKey;
    public Group overlayGroup;
    public Image pic1_BG;
    public Image pic2_bg;
    public Image pic3_bg;
    public Group overlayRoot;
    public float screenHeight;
    public float screenWidth;
    public String currentLetterKey;
    /**
     * Position of the shown letter in shuffledLetters, as shuffleLetters last found it. It is -1
     * when indexOf does not find the letter.
     */
    public int lastIndex;
    public FrameAnimationSprite mascotActor;
    public GroundStrip footerPanel;
    public Stage screenInfo;
    public TextButton randomLabel;
    public ImageButton exitButton;
    public TextButton speedLabel;
    public KeyIgnoringInput keyIgnoring;
    public TextButton capRatioLabel;
    public InputMultiplexer inputMultiplexer;
    public Sound correctSound;
    public TextButton[] alphabetButtons;
    public ImageButton letterNameToggle;
    public boolean capsLock;
    public ImageButton capToggleButton;
    public TextButton letterNameLabel;
    public Sound currentSound;
    public boolean pauseCountDown;
    public Table scrollTable;
    public TextButton pausedLabel;
    public Table letterTable;
    public ImageButton correctIcon;
    public ScrollPane scrollPane;
    public ImageButton wrongIcon;
    public LetterSkin skin;
    public Label correctLabel;
    public Sound clickSound;
    public Label wrongLabel;
    public Image bottomStrip;
    public Image correctBadge;
    public Image wrongBadge;
    public Image correctBar;
    public TweenAnimator characterAtlas;
    public Image correctColorBar;
    /**
     * Animated figure built from the TweenAnimator frames. playAnimation is called with 0,1 when
     * idle and with 6 plus a speed flag while playing or paused.
     */
    public ActorNode starActorGroup;
    public Image wrongBar;
    public Image wrongColorBar;
    public ImageButton speedToggle;
    /**
     * Running scores. They start at 0, or at progressTarget when that value is negative, and
     * finishLesson saves them into the settings group.
     */
    public int correct;
    public ImageButton spinButton;
    public int wrong;
    public Image progressBadge;
    public Sound wrongSound;
    /**
     * create resets this to 60 before it builds the letter buttons, so every grid cell is 60 by
     * 60.
     */
    public int buttonSize = 61;
    public boolean spun = false;
    /**
     * Used as the duration in seconds of a letter's flight to the top. The == comparisons are
     * exact because currentSpeed is only ever assigned one of these two constants.
     */
    public final float normalSpeed = 1.8F;
    public final float fastSpeed = 0.8F;
    public float currentSpeed = 1.8F;
    /**
     * 0 keeps the queue in alphabet order and 1 shuffles it. It is passed straight to
     * shuffleLetters and saved as the third settings field.
     */
    public int randomValue = 0;
    /**
     * Values of situation: 0 is idle, situationAsk is paused and situationShowHelp is playing.
     * updateButtonStates and every listener branch on them.
     */
    public final int situationAsk = 1;
    public final int situationShowHelp = 2;
    public int situation = 0;
    public final String[] alphabet = {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p",
            "q", "r", "s", "t", "u", "v", "w", "x", "y", "z"};
    /**
     * Set while a letter-button pick animates and cleared about 1.3 s later. While it is set,
     * letterNameToggle ignores taps.
     */
    public boolean letterClick = false;
    /**
     * Distance the clouds move left on each update call.
     */
    public final float scrollValue = 0.2F;
    /**
     * 0, 1 or 2. The hint label shows "Letter Name", "Phonics" or "LN + Phonics", and mode 2 also
     * lengthens the pause in animateSpin.
     */
    public int letterMode = 0;
    /**
     * Grows by 0.2 on each accepted tap of the big letter and returns to 0 once it reaches 1.0.
     */
    public float progress = 0.0F;
    public int total = 50;
    /**
     * One-shot guard shared by the exit button and flipStarButton. Whichever of the two clears it
     * first blocks the other.
     */
    public boolean exitEnabled = true;
    public boolean showCounter = false;
    public int uiLanguage = 0;
    /**
     * Selects whether flipStarButton runs the hide sequence or the show sequence. finishLesson
     * also hides scrollTable when it is set.
     */
    public boolean flipped = false;
    public final Color labelColor;
    public final Color dimLabelColor;
    /**
     * Set first thing in dispose, so that touches arriving during teardown are ignored by every
     * listener that checks it.
     */
    public boolean disposed = false;
    /**
     * Keys passed to the string table. Only the first one is looked up, for event code 8011.
     */
    public final String[] pfkeys = {"buyPremiumVersion", "PremiumVersionIsBetter"};
    public boolean adsEnabled = true;
    public int selectedAlphaIndex = 0;
    /**
     * Carries the feedback sequences built by showAnswerFeedback. Calling clearActions on it
     * cancels feedback that is still pending.
     */
    public final Actor effectActor = new Actor();
    public int nextIndex = 1;
    /**
     * Chooses between checkButton's instant reset and its animated reset, in which the current
     * letter flies off first.
     */
    public boolean animateOnStop = false;
    public final MainScreen game;
    public final BillingInterface launcher;
    public final AdsController sceneSwitcher;

    public AlphabetGameScreen(MainScreen game, AdsController sceneSwitcher, BillingInterface launcher) {
        // Each packed int is turned into a Color and copied into a fresh instance, so labelColor
        // and dimLabelColor are objects of their own.
        Color labelBase = new Color(538976511);
        Color labelCopy = new Color();
        labelCopy.set(labelBase);
        labelColor = labelCopy;
        Color dimBase = new Color(-1740279553);
        Color dimCopy = new Color();
        dimCopy.set(dimBase);
        dimLabelColor = dimCopy;
        this.game = game;
        this.launcher = launcher;
        this.sceneSwitcher = sceneSwitcher;
    }

    /**
     * Returns a one-letter string chosen from fixed letter groups, with one table when nameMode is
     * true and another when it is false. Example: vowelFor('b', true) gives "e", vowelFor('b',
     * false) gives "i", vowelFor('f', true) gives "u" and vowelFor('r', false) gives "a". 'o'
     * falls through to "o" in both modes, and any letter not listed gets "e". The comparisons are
     * case-sensitive, so uppercase letters also get "e".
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

    /**
     * Builds the whole screen in a fixed order. Assets are loaded before the sounds and skins are
     * fetched, the Stage is created before its size is read, and the skin exists before any widget
     * uses its styles. The input processor is set only after every listener is attached.
     */
    @Override
    public final void create() {
        SpanishAudioLoader audio = game.assets;
        int lessonTotal = game.progressTarget;
        // Queues the asset groups and then blocks in finishLoading. The later assetManager.get
        // calls for the sounds need this, because libGDX throws if an asset has not finished
        // loading.
        audio.loadPlayerAssets();
        game.assets.loadWaveSkin();
        game.assets.loadBelajarSkin();
        game.assets.loadAbcenSounds();
        game.assets.assetManager.finishLoading();
        Integer.parseInt(game.settings.appOpened);
        float width = MainScreen.designWidth;
        float height = MainScreen.designHeight;
        // The FitViewport keeps the design resolution as world units, so screenWidth and
        // screenHeight below are design sizes rather than device pixels.
        screenInfo = new Stage(new FitViewport(width, height));
        ScheduleTrigger = new PausableGroup();
        uiLanguage = Integer.parseInt(game.settings.uiLanguage);
        screenHeight = screenInfo.getHeight();
        screenWidth = screenInfo.getWidth();
        // Only the exact string "0", ignoring case, hides the debug counter. Any other value shows
        // it.
        if (game.settings.showConsole.equalsIgnoreCase("0")) {
            showCounter = false;
        } else {
            showCounter = true;
        }
        total = lessonTotal;
        game.settings.buildSummary().split("#");
        correct = 0;
        wrong = 0;
        // A negative progressTarget is copied into both scores. For example, -1 gives correct =
        // wrong = total = -1, and the >= total checks below then enable both icons.
        if (lessonTotal < 0) {
            correct = lessonTotal;
        }
        if (lessonTotal < 0) {
            wrong = lessonTotal;
        }
        updateAds();
        new DecimalFormat("#.#");
        System.nanoTime();

        // Palette for the big letters. Indices 4 and 5 parse the same hex string.
        colors = new Color[6];
        colors[0] = TextHelper.parseHexColor("F66262", 1.0F);
        colors[1] = TextHelper.parseHexColor("F162F6", 1.0F);
        colors[2] = TextHelper.parseHexColor("6270F6", 1.0F);
        colors[3] = TextHelper.parseHexColor("3EDD0D", 1.0F);
        colors[4] = TextHelper.parseHexColor("FEBA28", 1.0F);
        colors[5] = TextHelper.parseHexColor("FEBA28", 1.0F);

        skin = new LetterSkin(game);
        leftPanel = new Image(skin.scorePanel);
        // Both score panels sit 16 units below the top edge, with the right panel placed 5 units
        // past the left panel's right edge.
        leftPanel.setPosition(10.0F, screenHeight - leftPanel.getHeight() - 16.0F);
        rightPanel = new Image(skin.scorePanel);
        rightPanel.setPosition(leftPanel.getWidth() + leftPanel.getX() + 5.0F, screenHeight - rightPanel.getHeight() - 16.0F);

        // The score icons start disabled and are enabled only when their count has already reached
        // total.
        correctIcon = new ImageButton(skin.correctIconStyle);
        correctIcon.setPosition(Strings.computeRightAlignedX(correctIcon, 2.0F,
                LayoutMath.widthRatioPlus(leftPanel, 2.0F, leftPanel.getX())), leftPanel.getY() + 12.0F);
        correctIcon.setScale(0.7F);
        correctIcon.setTransform(true);
        correctIcon.setOrigin(1);
        correctIcon.setDisabled(true);
        if (correct >= total) {
            correctIcon.setDisabled(false);
        }

        wrongIcon = new ImageButton(skin.wrongIconStyle);
        wrongIcon.setPosition(Strings.computeRightAlignedX(wrongIcon, 2.0F,
                LayoutMath.widthRatioPlus(rightPanel, 2.0F, rightPanel.getX())), rightPanel.getY() + 12.0F);
        wrongIcon.setScale(0.7F);
        wrongIcon.setTransform(true);
        wrongIcon.setOrigin(1);
        wrongIcon.setDisabled(true);
        if (wrong >= total) {
            wrongIcon.setDisabled(false);
        }

        // Scale 0 keeps this badge invisible until an action scales it up.
        hidden = new Image(skin.hiddenBadge);
        hidden.setPosition(correctIcon.getX(), correctIcon.getY());
        hidden.setScale(0.0F);
        hidden.setOrigin(1);

        // Builds text of the form "correct/total". For example, 0 correct out of 50 gives "0/50".
        StringBuilder correctText = new StringBuilder();
        TextAppend.appendInt(correct, "/", correctText);
        correctLabel = new Label(correctText.append(total).toString(), skin.scoreLabelStyle);
        correctLabel.setPosition(AssetChecker2.centeredX(correctLabel, 2.0F,
                LayoutMath.widthRatioPlus(leftPanel, 2.0F, leftPanel.getX())), leftPanel.getY() - 15.0F);

        StringBuilder wrongText = new StringBuilder();
        TextAppend.appendInt(wrong, "/", wrongText);
        wrongLabel = new Label(wrongText.append(total).toString(), skin.scoreLabelStyle);
        wrongLabel.setPosition(AssetChecker2.centeredX(wrongLabel, 2.0F,
                LayoutMath.widthRatioPlus(rightPanel, 2.0F, rightPanel.getX())), rightPanel.getY() - 15.0F);

        // The bar track is 60% of the panel width and 12 units high. The fill is inset by 1 unit
        // and is correct/total × (track width − 2) wide. Example: a 200-wide panel gives a 120
        // track, and 25 of 50 correct gives a 59-wide fill.
        correctBar = new Image(skin.barBackground);
        correctBar.setSize(leftPanel.getWidth() * 0.6F, 12.0F);
        correctBar.setPosition(ActorMath.imageOffsetX(correctBar, 2.0F,
                LayoutMath.widthRatioPlus(leftPanel, 2.0F, leftPanel.getX())), leftPanel.getY() + 10.0F);

        Color barColor = Color.WHITE;
        correctColorBar = new Image(skin.barFill);
        correctColorBar.setColor(barColor);
        Concat.sizeFill(2.0F, (float) correct / total * (correctBar.getWidth() - 2.0F), correctBar, correctColorBar);
        correctColorBar.setPosition(correctBar.getX() + 1.0F, correctBar.getY() + 1.0F);

        wrongBar = new Image(skin.barBackground);
        wrongBar.setSize(rightPanel.getWidth() * 0.6F, 12.0F);
        wrongBar.setPosition(ActorMath.imageOffsetX(wrongBar, 2.0F,
                LayoutMath.widthRatioPlus(rightPanel, 2.0F, rightPanel.getX())), rightPanel.getY() + 10.0F);

        wrongColorBar = new Image(skin.barFill);
        wrongColorBar.setColor(barColor);
        Concat.sizeFill(2.0F, (float) wrong / total * (wrongBar.getWidth() - 2.0F), wrongBar, wrongColorBar);
        wrongColorBar.setPosition(wrongBar.getX() + 1.0F, wrongBar.getY() + 1.0F);

        // the three badges all sit centered above the correct icon
        correctBadge = new Image(skin.correctBadgeRegion);
        // All three badges start at scale 0 with a centered origin, so scaling them up pops them
        // out from their centers.
        correctBadge.setOrigin(1);
        float correctBadgeX = ActorMath.imageOffsetX(correctBadge, 2.0F,
                ActorCenterX.buttonOffsetX(correctIcon, 2.0F, correctIcon.getX()));
        ParameterChecks.placeImage(correctBadge, 2.0F, correctIcon.getHeight() + correctIcon.getY(), correctBadge, correctBadgeX);
        correctBadge.setScale(0.0F);

        wrongBadge = new Image(skin.wrongBadgeRegion);
        wrongBadge.setOrigin(1);
        float wrongBadgeX = ActorMath.imageOffsetX(wrongBadge, 2.0F,
                ActorCenterX.buttonOffsetX(correctIcon, 2.0F, correctIcon.getX()));
        ParameterChecks.placeImage(wrongBadge, 2.0F, correctIcon.getHeight() + correctIcon.getY(), wrongBadge, wrongBadgeX);
        wrongBadge.setScale(0.0F);

        progressBadge = new Image(skin.progressBadgeRegion);
        progressBadge.setOrigin(1);
        float progressBadgeX = ActorMath.imageOffsetX(progressBadge, 2.0F,
                ActorCenterX.buttonOffsetX(correctIcon, 2.0F, correctIcon.getX()));
        ParameterChecks.placeImage(progressBadge, 2.0F, correctIcon.getHeight() + correctIcon.getY(), progressBadge, progressBadgeX);
        progressBadge.setScale(0.0F);

        // These paths must have been queued by the loaders above. Otherwise get fails now that
        // loading has finished.
        clickSound = game.assets.assetManager.get(SpanishAudioLoader.click2Path, Sound.class);
        correctSound = game.assets.assetManager.get(SpanishAudioLoader.yayPath, Sound.class);
        wrongSound = game.assets.assetManager.get(SpanishAudioLoader.pointPath, Sound.class);

        // saved settings: speed, caps, random order, letter mode
        String[] settings = game.settings.buildGroup(5).split("#");
        // Each field compares against "0", so any other value selects the non-default option.
        // Example: "1#0#1#2" gives fast speed, lowercase, shuffled order and mode 2. A string with
        // fewer than four fields throws an ArrayIndexOutOfBoundsException.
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

        shuffledLetters = new Array<>();
        characterAtlas = new TweenAnimator(game);
        TextureRegion[] frames = characterAtlas.frames;
        starActorGroup = new ActorNode(frames);
        starActorGroup.addListener(new EmptyTouchListener());
        // On non-tablet devices the figure is drawn at 80% size.
        if (!game.isTablet) {
            starActorGroup.setScale(0.8F);
        }

        checkButton = new ImageButton(skin.checkButtonStyle);
        knowButton = new ImageButton(skin.playButtonStyle);
        LobbyGroup = new HorizontalGroup();
        LobbyGroup.addActor(checkButton);
        LobbyGroup.addActor(knowButton);

        // Stop handler. It plays the click sound even when it does nothing, and it acts only when
        // not idle. It disables both buttons, cancels the letter and feedback actions, unpauses
        // the group and then returns to idle, either at once or after the front letter flies away.
        checkButton.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                clickSound.play();
                if (situation != 0 && !checkButton.isDisabled() && !disposed) {
                    knowButton.setStyle(skin.pauseButtonStyle);
                    knowButton.setDisabled(true);
                    checkButton.setDisabled(true);
                    currentLetter.clearActions();
                    nextLetter.clearActions();
                    ScheduleTrigger.setPause(false);
                    starActorGroup.playAnimation(0, 1);
                    effectActor.clearActions();
                    pauseCountDown = false;
                    // Instant reset. When the shown letter is "z", the back letter wraps to "a".
                    // The loop then finds the shown letter's alphabet index so that the grid
                    // highlights it; if there is no match, selectedAlphaIndex keeps its old value.
                    if (!animateOnStop) {
                        knowButton.setStyle(skin.playButtonStyle);
                        knowButton.setDisabled(false);
                        checkButton.setDisabled(false);
                        situation = 0;
                        if (ActorPositioner.hasText(letterLabels.get(1), "z")) {
                            letterLabels.get(0).setText("a");
                        }
                        updateButtonStates();
                        setLettersDisabled(false);
                        String selectedLetter = letterLabels.get(1).getText().toString().toLowerCase();
                        for (int i = 0; i < alphabetButtons.length; i++) {
                            if (alphabet[i].equalsIgnoreCase(selectedLetter)) {
                                selectedAlphaIndex = i;
                                break;
                            }
                        }
                        highlightLetter(selectedAlphaIndex);
                    } else {
                        // Animated reset. The front letter moves to the top of the world over
                        // currentSpeed seconds. The buttons stay disabled until the final run
                        // step.
                        letters.getChildren().get(1).addAction(Actions.sequence(
                                Actions.moveTo(letters.getChildren().get(1).getX(), screenInfo.getViewport().getWorldHeight(), currentSpeed, Interpolation.smooth),
                                Actions.run(new Runnable() {
                                    @Override
                                    public final void run() {
                                        // Swaps the two letters. The back one grows to full size
                                        // and moves to the front. letterLabels is reversed so that
                                        // index 1 again names the shown letter. The letter that
                                        // flew off is recentred at scale 0.7 and becomes the new
                                        // back letter.
                                        letters.getChildren().get(0).addAction(Actions.scaleTo(1.0F, 1.0F, 0.3F, Interpolation.smooth));
                                        letters.getChildren().get(0).toFront();
                                        letterLabels.reverse();
                                        Actor front = letters.getChildren().get(0);
                                        front.setPosition(Concat.textButtonOffsetX(currentLetter, 2.0F, screenInfo.getViewport().getWorldWidth() / 2.0F),
                                                screenInfo.getViewport().getWorldHeight() / 2.0F - currentLetter.getHeight() / 2.0F + 40.0F);
                                        letters.getChildren().get(0).setScale(0.7F);
                                        // Loads the sound for the newly shown letter from the
                                        // abcen folder, keyed by its lowercase text.
                                        currentLetterKey = letterLabels.get(1).getText().toString().toLowerCase();
                                        currentSound = null;
                                        AssetManager manager = game.assets.assetManager;
                                        StringBuilder path = new StringBuilder(game.getSoundDirectory()).append("/abcen/")
                                                .append(currentLetterKey);
                                        currentSound = AssetFactory.get(game, path, manager, Sound.class);
                                        letters.getChildren().get(1).addListener(new CheckListener());
                                    }
                                }), Actions.delay(currentSpeed), Actions.run(new Runnable() {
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
                    // These run in both branches straight away, so situation is already 0 while
                    // the animated reset is still playing.
                    situation = 0;
                    nextIndex = 1;
                    options();
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });

        // Three-way toggle driven by situation: playing pauses, paused resumes, and idle starts a
        // new run. The click sound plays even when the button is disabled.
        knowButton.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                clickSound.play();
                if (!knowButton.isDisabled() && !disposed) {
                    int state = situation;
                    if (state == situationShowHelp) {
                        pauseGame();
                        super.touchUp(event, x, y, pointer, button);
                        return;
                    }
                    if (state == situationAsk) {
                        ScheduleTrigger.setPause(false);
                        situation = situationShowHelp;
                        options();
                        // The second argument is 1 in fast mode and 0 in normal mode.
                        starActorGroup.playAnimation(6, currentSpeed != normalSpeed ? 1 : 0);
                        updateButtonStates();
                        super.touchUp(event, x, y, pointer, button);
                        return;
                    }
                    effectActor.clearActions();
                    pauseCountDown = false;
                    // In ordered mode with "z" shown there is no next letter, so only the feedback
                    // for the shown letter plays and no cycle starts.
                    if (randomValue == 0 && ActorPositioner.hasText(letterLabels.get(1), "z")) {
                        showAnswerFeedback();
                    } else {
                        // Starts a run. It unpauses, marks the state as playing, locks the letter
                        // grid, rebuilds the queue with the shown letter at its head and launches
                        // the first flight.
                        ScheduleTrigger.setPause(false);
                        situation = situationShowHelp;
                        options();
                        starActorGroup.playAnimation(6, currentSpeed != normalSpeed ? 1 : 0);
                        updateButtonStates();
                        setLettersDisabled(true);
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

        // The three setting toggles start rotated by -90 and scaled to 0.95. They are stacked on
        // the spin button's spot until SpinOpenTask spreads them out.
        if (capsLock) {
            capToggleButton = new ImageButton(skin.capsOnStyle);
        } else {
            capToggleButton = new ImageButton(skin.capsOffStyle);
        }
        capToggleButton.setTransform(true);
        capToggleButton.setOrigin(1);
        capToggleButton.rotateBy(-90.0F);
        capToggleButton.setScale(0.95F);
        // The cap toggle flips capsLock and rewrites all 26 grid labels and both big letters in
        // the new case. It is ignored while letters are cycling.
        capToggleButton.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (situation != situationShowHelp && !capToggleButton.isDisabled() && !disposed) {
                    clickSound.play();
                    if (capsLock) {
                        capsLock = false;
                    } else {
                        capsLock = true;
                    }
                    for (int i = 0; i < alphabetButtons.length; i++) {
                        if (capsLock) {
                            capToggleButton.setStyle(skin.capsOnStyle);
                            alphabetButtons[i].setText(alphabet[i].toUpperCase());
                        } else {
                            capToggleButton.setStyle(skin.capsOffStyle);
                            alphabetButtons[i].setText(alphabet[i].toLowerCase());
                        }
                    }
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

        // Style index 1 means normal speed and index 2 means fast speed, matching the value loaded
        // from the settings.
        if (currentSpeed == normalSpeed) {
            speedToggle = new ImageButton(skin.speedStyle(1));
        } else {
            speedToggle = new ImageButton(skin.speedStyle(2));
        }
        speedToggle.setTransform(true);
        speedToggle.setOrigin(1);
        speedToggle.rotateBy(-90.0F);
        speedToggle.setScale(0.95F);
        speedToggle.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Switches between the two speed constants. The new value applies to the next
                // flight or delay that reads currentSpeed.
                if (situation != situationShowHelp && !speedToggle.isDisabled() && !disposed) {
                    if (currentSpeed == normalSpeed) {
                        currentSpeed = fastSpeed;
                        speedToggle.setStyle(skin.speedStyle(2));
                    } else {
                        currentSpeed = normalSpeed;
                        speedToggle.setStyle(skin.normalSpeedStyle);
                    }
                    refreshToggleLabel(1);
                    clickSound.play();
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });

        randomToggleButton = new ImageButton(skin.randomOffStyle);
        randomToggleButton.setTransform(true);
        randomToggleButton.setOrigin(1);
        randomToggleButton.rotateBy(-90.0F);
        randomToggleButton.setScale(0.95F);
        // Flips randomValue between 0 and 1 and sets the matching style. The queue is rebuilt with
        // the new order only when the next run starts.
        randomToggleButton.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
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
                    clickSound.play();
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });
        // The button was built with the off style, so the saved value is applied here.
        if (randomValue == 1) {
            randomToggleButton.setStyle(skin.randomOnStyle);
        } else {
            randomToggleButton.setStyle(skin.randomOffStyle);
        }

        spinButton = new ImageButton(skin.settingsStyle);
        spinButton.setTransform(true);
        spinButton.setOrigin(1);
        // Disables itself and flips spun. Opening first resets the three toggles to -90 degrees.
        // The task is inside a parallel with the 0.8 s rotation, so it runs as the spin begins,
        // not after it.
        spinButton.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (!spinButton.isDisabled() && !disposed) {
                    spinButton.setDisabled(true);
                    clickSound.play();
                    if (!spun) {
                        spun = true;
                        capToggleButton.setRotation(-90.0F);
                        speedToggle.setRotation(-90.0F);
                        randomToggleButton.setRotation(-90.0F);
                        spinButton.addAction(Actions.parallel(Actions.rotateBy(360.0F, 0.8F, Interpolation.pow2Out), Actions.run(new SpinOpenTask(AlphabetGameScreen.this))));
                    } else {
                        spun = false;
                        spinButton.addAction(Actions.parallel(Actions.rotateBy(-360.0F, 0.8F, Interpolation.pow2Out), Actions.run(new SpinCloseTask(AlphabetGameScreen.this))));
                    }
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });

        // All four buttons share one spot 30 units from the right edge and 20 up. The hint-label
        // placement below depends on these positions.
        spinButton.setPosition(screenInfo.getWidth() - spinButton.getWidth() - 30.0F, 20.0F);
        capToggleButton.setPosition(screenInfo.getWidth() - capToggleButton.getWidth() - 30.0F, 20.0F);
        speedToggle.setPosition(screenInfo.getWidth() - speedToggle.getWidth() - 30.0F, 20.0F);
        randomToggleButton.setPosition(screenInfo.getWidth() - randomToggleButton.getWidth() - 30.0F, 20.0F);

        // letterMode maps directly to the style index.
        if (letterMode == 0) {
            letterNameToggle = new ImageButton(skin.letterModeStyle(0));
        } else if (letterMode == 1) {
            letterNameToggle = new ImageButton(skin.letterModeStyle(1));
        } else {
            letterNameToggle = new ImageButton(skin.letterModeStyle(2));
        }
        letterNameToggle.setOrigin(1);
        letterNameToggle.setTransform(true);
        letterNameToggle.addListener(new ClickListener() {
            @Override
            public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!letterClick && !letterNameToggle.isDisabled()) {
                    return super.touchDown(event, x, y, pointer, button);
                }
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (!letterClick && !letterNameToggle.isDisabled() && !disposed) {
                    clickSound.play();
                    // The mode changes only when the run step fires, after the 0.7 s elastic
                    // bounce, cycling 0 → 1 → 2 → 0 and flashing the matching hint label.
                    letterNameToggle.addAction(Actions.sequence(Actions.scaleTo(0.85F, 0.85F), Actions.scaleTo(1.0F, 1.0F, 0.7F, Interpolation.elastic), Actions.run(new Runnable() {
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

        // Centres the pair of buttons horizontally, 50 units up. Example: width 800 and two
        // 100-wide buttons give x = 400 − 100 = 300.
        LobbyGroup.setPosition(screenInfo.getWidth() / 2.0F - (knowButton.getWidth() + checkButton.getWidth()) / 2.0F, 50.0F);

        // The label text depends on uiLanguage: 0 uses one wording and any other value uses
        // "Random". Like the other hint labels, this one starts hidden.
        String randomText = uiLanguage == 0 ? "Acak ON" : "Random ON";
        randomLabel = new TextButton(randomText, skin.hintLabelStyle);
        float randomBase = ActorPositioner.buttonWidthPart(randomToggleButton, 3.0F, randomToggleButton.getX() - 30.0F);
        float randomLabelX = Concat.textButtonOffsetX(randomLabel, 2.0F,
                ActorCenterX.buttonOffsetX(randomToggleButton, 2.0F, randomBase));
        LabelPlacement.placeAbove(randomToggleButton, randomToggleButton.getY(), randomLabel, randomLabelX);
        randomLabel.setColor(new Color(TextHelper.parseHexColor("fdf064", 0.5F)));
        randomLabel.addAction(Actions.hide());

        speedLabel = new TextButton("Speed 1x", skin.hintLabelStyle);
        float speedBase = ActorPositioner.buttonWidthPart(speedToggle, 2.0F, speedToggle.getX() - 20.0F);
        float speedLabelX = Concat.textButtonOffsetX(speedLabel, 2.0F,
                ActorCenterX.buttonOffsetX(speedToggle, 2.0F, speedBase));
        LabelPlacement.placeAbove(speedToggle, speedToggle.getY(), speedLabel, speedLabelX);
        speedLabel.setColor(new Color(TextHelper.parseHexColor("fdf064", 0.5F)));
        speedLabel.addAction(Actions.hide());

        capRatioLabel = new TextButton("Cap ON", skin.hintLabelStyle);
        float capBase = ActorPositioner.buttonWidthPart(capToggleButton, 1.0F, capToggleButton.getX() - 10.0F);
        float capLabelX = Concat.textButtonOffsetX(capRatioLabel, 2.0F,
                ActorCenterX.buttonOffsetX(capToggleButton, 2.0F, capBase));
        LabelPlacement.placeAbove(capToggleButton, capToggleButton.getY(), capRatioLabel, capLabelX);
        capRatioLabel.setColor(new Color(TextHelper.parseHexColor("fdf064", 0.5F)));
        capRatioLabel.addAction(Actions.hide());

        letterNameLabel = new TextButton("Letter Name", skin.hintLabelStyle);
        float letterNameX = Concat.textButtonOffsetX(letterNameLabel, 2.0F,
                ActorCenterX.buttonOffsetX(letterNameToggle, 2.0F, letterNameToggle.getX()));
        LabelPlacement.placeAbove(letterNameToggle, letterNameToggle.getY(), letterNameLabel, letterNameX);
        letterNameLabel.setColor(new Color(TextHelper.parseHexColor("fdf064", 0.5F)));
        letterNameLabel.addAction(Actions.hide());

        // Sits above knowButton and starts fully transparent.
        pausedLabel = new TextButton(" Paused ", skin.pausedLabelStyle);
        float pausedX = Concat.textButtonOffsetX(pausedLabel, 2.0F, knowButton.getWidth() + LobbyGroup.getX());
        pausedLabel.setPosition(pausedX, pausedLabel.getHeight() + LobbyGroup.getY());
        pausedLabel.setColor(new Color(TextHelper.parseHexColor("f56f6f", 0.8F)));
        pausedLabel.addAction(Actions.alpha(0));

        // The mascot starts at scale 4, just off the right edge. update walks it leftward.
        mascotActor = new FrameAnimationSprite(skin.mascotRegion);
        mascotActor.setScale(4.0F);
        mascotActor.setPosition(screenWidth, 96.0F);

        // The strips stack bottom-up: bottomStrip at y 0, footerPanel on top of it, and topBanner
        // on top of the footer. The background covers the height left over from the footer upward.
        bottomStrip = new Image(skin.bottomStrip);
        bottomStrip.setSize(screenInfo.getWidth(), bottomStrip.getHeight());
        bottomStrip.setPosition(0.0F, 0.0F);

        footerPanel = new GroundStrip(skin.tickerStyle);
        footerPanel.setSize(screenWidth, footerPanel.getHeight());
        footerPanel.setPosition(0.0F, bottomStrip.getHeight() + bottomStrip.getY());

        topBanner = new Image(skin.topBanner);
        topBanner.setSize(screenInfo.getWidth(), topBanner.getHeight());
        topBanner.setPosition(0.0F, footerPanel.getHeight() + footerPanel.getY());

        mainBackground = new Image(skin.background);
        mainBackground.setSize(screenInfo.getWidth(), screenInfo.getHeight() - bottomStrip.getHeight() - footerPanel.getHeight());
        mainBackground.setPosition(0.0F, footerPanel.getHeight() + footerPanel.getY());

        AssetManager manager = game.assets.assetManager;
        String soundDirectory = game.getSoundDirectory();
        // Preloads the sound for "a" because the shown letter starts as alphabet[0].
        currentSound = AssetFactory.create(new StringBuilder(soundDirectory), "/abcen/a", game, manager, Sound.class);

        keyIgnoring = new KeyIgnoringInput();
        inputMultiplexer = new InputMultiplexer();

        exitButton = new ImageButton(skin.exitStyle);
        exitButton.setOrigin(1);
        exitButton.setTransform(true);
        exitButton.addListener(new ClickListener() {
            @Override
            public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Only pointer 0 can trigger the exit. exitEnabled makes it fire once, and
                // finishLesson runs after the bounce finishes.
                if (pointer <= 0) {
                    if (exitEnabled) {
                        exitEnabled = false;
                        clickSound.play();
                        exitButton.addAction(Actions.sequence(Actions.scaleTo(0.85F, 0.85F), Actions.scaleTo(1.0F, 1.0F, 0.7F, Interpolation.elastic), Actions.run(new Runnable() {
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

        // The tip button starts at scale 0 and disabled. It is checked only when the stored
        // uiLanguage is "0", and startInstruction animates it in.
        checkToggle = new ImageButton(skin.tipStyle);
        float toggleX = Strings.computeRightAlignedX(checkToggle, 2.0F,
                ActorCenterX.buttonOffsetX(exitButton, 2.0F, exitButton.getX()));
        float toggleY = ButtonMath.buttonOffsetY(exitButton, 2.0F, exitButton.getY());
        AssetCheckerTask.placeButton(checkToggle, 2.0F, toggleY, checkToggle, toggleX);
        checkToggle.setScale(0.0F);
        checkToggle.setTransform(true);
        checkToggle.setOrigin(1);
        if (game.settings.uiLanguage.equalsIgnoreCase("0")) {
            checkToggle.setChecked(true);
        } else {
            checkToggle.setChecked(false);
        }
        checkToggle.setDisabled(true);

        starActorGroup.setPosition(30.0F, exitButton.getHeight() + exitButton.getY() - 40.0F);

        // The label cell is padded at the bottom by the header's own height.
        headerLabel = new TextButton("", skin.headerStyle);
        headerLabel.getLabelCell().padTop(10.0F);
        headerLabel.getLabel().setColor(labelColor);
        float headerWidth = game.isTablet ? 200 : 185;
        headerLabel.setSize(headerWidth, 80.0F);
        if (((AndroidLauncher) launcher).getSkuConfig().isPremium(game.platformType)) {
            headerLabel.setHeight(80.0F);
        }
        headerLabel.getLabelCell().padBottom(headerLabel.getHeight());
        // Keeps the header at the top right, kept clear of a notch.
        headerLabel.setPosition(screenInfo.getWidth() - headerLabel.getWidth() - (game.isTablet ? 30 : 20)
                - MainScreen.getMaxScreenDimension(), screenHeight - headerLabel.getHeight());

        // The panel matches the header's width and x. Its height spans from the top of the spin
        // button to the bottom of the header. Example: screenHeight 480, header 80, spin at y 20
        // and 60 high gives 320. It starts at the header's y and slides down at the end of create.
        scrollTable = new Table();
        scrollTable.setBackground(new NinePatchDrawable(skin.panelBackground));
        scrollTable.setWidth(headerLabel.getWidth());
        scrollTable.setHeight(screenHeight - headerLabel.getHeight() - spinButton.getY() - spinButton.getHeight());
        scrollTable.top();
        scrollTable.padTop(0.0F);
        scrollTable.setPosition(headerLabel.getX(), headerLabel.getY());

        flipStarButton = new ImageButton(skin.helpToggleStyle);
        flipStarButton.setPosition(Concat.rightInsetX(flipStarButton, headerLabel.getWidth() + headerLabel.getX(), 10.0F),
                headerLabel.getY() + 10.0F);
        flipStarButton.setScale(1.0F);
        flipStarButton.setOrigin(1);
        flipStarButton.setTransform(true);
        flipStarButton.getImage().setColor(labelColor);
        // Shares the exitEnabled guard with the exit button and greys its icon. It then runs the
        // show or hide task, waits 0.8 s, turns 180 degrees and restyles, with the direction
        // chosen by flipped.
        flipStarButton.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (exitEnabled && !flipStarButton.isDisabled() && !disposed) {
                    exitEnabled = false;
                    clickSound.play();
                    flipStarButton.setDisabled(true);
                    flipStarButton.getImage().setColor(dimLabelColor);
                    if (flipped) {
                        flipStarButton.addAction(Actions.sequence(Actions.run(new HelpHideTask(AlphabetGameScreen.this)), Actions.delay(0.8F),
                                Actions.rotateBy(-180.0F, 0.4F, Interpolation.pow2), Actions.run(new StyleRefreshTask(AlphabetGameScreen.this))));
                    } else {
                        flipStarButton.addAction(Actions.sequence(Actions.run(new HelpShowTask(AlphabetGameScreen.this)), Actions.delay(0.8F),
                                Actions.rotateBy(180.0F, 0.4F, Interpolation.pow2), Actions.run(new StyleApplier(AlphabetGameScreen.this))));
                    }
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });

        // The shown letter starts as "a" in the saved case, centred 40 units above the middle.
        // Only this button gets a CheckListener here.
        String showLetter = capsLock ? alphabet[0].toUpperCase() : alphabet[0].toLowerCase();
        currentLetter = new TextButton(showLetter, skin.letterStyle);
        currentLetter.setOrigin(1);
        currentLetter.setTransform(true);
        currentLetter.addListener(new CheckListener());
        currentLetter.getLabelCell().padTop(30.0F);
        currentLetter.setColor(colors[MainScreen.fontFactory.randomInt(0, colors.length)]);
        currentLetter.setPosition(Concat.textButtonOffsetX(currentLetter, 2.0F, screenInfo.getWidth() / 2.0F),
                screenInfo.getHeight() / 2.0F - currentLetter.getHeight() / 2.0F + 40.0F);

        showLetter = capsLock ? alphabet[1].toUpperCase() : alphabet[1].toLowerCase();
        // The back letter is positioned using currentLetter's size, so both share one centre, and
        // it is drawn at 70%.
        nextLetter = new TextButton(showLetter, skin.letterStyle);
        nextLetter.setOrigin(1);
        nextLetter.setTransform(true);
        nextLetter.getLabelCell().padTop(30.0F);
        nextLetter.setColor(colors[MainScreen.fontFactory.randomInt(0, colors.length)]);
        nextLetter.setPosition(Concat.textButtonOffsetX(currentLetter, 2.0F, screenInfo.getWidth() / 2.0F),
                screenInfo.getHeight() / 2.0F - currentLetter.getHeight() / 2.0F + 40.0F);
        nextLetter.setScale(0.7F);

        // Index order matches the child order in letters: nextLetter is added first and is drawn
        // behind.
        letterLabels = new Array<>();
        letterLabels.add(nextLetter);
        letterLabels.add(currentLetter);
        letters = new Group();
        letters.addActor(nextLetter);
        letters.addActor(currentLetter);
        // The initial call always shuffles, so the back letter's first text comes from a random
        // queue and replaces "b".
        shuffleLetters(1);

        // Three clouds sit on top of the banner at the left, centre and right, each at 40% alpha.
        pic1_BG = new Image(skin.cloudRegions[0]);
        pic2_bg = new Image(skin.cloudRegions[1]);
        pic3_bg = new Image(skin.cloudRegions[0]);
        ParameterChecks.placeImage(pic1_BG, 2.0F, topBanner.getHeight() + topBanner.getY(), pic1_BG, 0.0F);
        float middleX = ActorMath.imageOffsetX(pic2_bg, 2.0F, screenWidth / 2.0F);
        ParameterChecks.placeImage(pic1_BG, 2.0F, topBanner.getHeight() + topBanner.getY(), pic2_bg, middleX);
        float rightX = screenWidth - pic3_bg.getWidth();
        ParameterChecks.placeImage(pic1_BG, 2.0F, topBanner.getHeight() + topBanner.getY(), pic3_bg, rightX);
        ColorTint.tint(1.0F, 1.0F, 1.0F, 0.4F, pic1_BG);
        ColorTint.tint(1.0F, 1.0F, 1.0F, 0.4F, pic2_bg);
        pic3_bg.setColor(new Color(1.0F, 1.0F, 1.0F, 0.4F));

        overlayGroup = new Group();
        overlayRoot = new Group();
        overlayRoot.setPosition(0.0F, 0.0F);
        counterLabel = game.debugLabel;

        // The order in which actors are added is the draw order. Scenery comes first, the letters
        // are drawn over the lobby buttons, and the tutorial, premium dialog and subscription
        // panel are drawn over everything.
        screenInfo.addActor(mainBackground);
        screenInfo.addActor(topBanner);
        screenInfo.addActor(bottomStrip);
        screenInfo.addActor(footerPanel);
        screenInfo.addActor(pic1_BG);
        screenInfo.addActor(pic2_bg);
        screenInfo.addActor(pic3_bg);
        screenInfo.addActor(mascotActor);
        ScheduleTrigger.addActor(letters);
        ScheduleTrigger.addActor(effectActor);
        screenInfo.addActor(starActorGroup);
        screenInfo.addActor(checkToggle);
        screenInfo.addActor(overlayGroup);
        screenInfo.addActor(exitButton);
        screenInfo.addActor(capToggleButton);
        screenInfo.addActor(speedToggle);
        screenInfo.addActor(randomToggleButton);
        screenInfo.addActor(spinButton);
        screenInfo.addActor(scrollTable);
        screenInfo.addActor(headerLabel);
        screenInfo.addActor(flipStarButton);
        screenInfo.addActor(LobbyGroup);
        screenInfo.addActor(ScheduleTrigger);
        screenInfo.addActor(randomLabel);
        screenInfo.addActor(speedLabel);
        screenInfo.addActor(capRatioLabel);
        screenInfo.addActor(letterNameLabel);
        screenInfo.addActor(pausedLabel);
        screenInfo.addActor(overlayRoot);
        overlayRoot.addActor(game.getTutorialSkin());
        premiumDialog = game.getDialogSkin();
        screenInfo.addActor(premiumDialog);
        overlayPanel = game.getSubscriptionSkin();
        screenInfo.addActor(overlayPanel);
        if (showCounter) {
            screenInfo.addActor(counterLabel);
        }

        // The grid has two columns. An even index starts a row, and row() is called after each odd
        // index, giving 13 rows for 26 letters.
        alphabetButtons = new TextButton[alphabet.length];
        letterTable = new Table();
        alphabetButtons = new TextButton[alphabet.length];
        buttonSize = 60;
        int inRow = 0;
        for (int i = 0; i < alphabet.length; i++) {
            alphabetButtons[i] = new TextButton(alphabet[i], skin.letterButtonStyle);
            if (capsLock) {
                alphabetButtons[i].setText(alphabet[i].toUpperCase());
            } else {
                alphabetButtons[i].setText(alphabet[i].toLowerCase());
            }
            // This removes the ClickListener that a libGDX Button adds itself, so
            // LetterButtonListener is the only handler and no checked-state toggling happens.
            alphabetButtons[i].clearListeners();
            alphabetButtons[i].setTransform(true);
            alphabetButtons[i].setOrigin(1);
            float size = buttonSize;
            alphabetButtons[i].setSize(size, size);
            alphabetButtons[i].addListener(new LetterButtonListener(i));
            alphabetButtons[i].setColor(TextHelper.parseHexColor("59ecfb", 1.0F));
            if (i % 2 == 0) {
                Cell cell = letterTable.add(alphabetButtons[i]);
                cell.pad(5.0F);
                cell.width(buttonSize);
                cell.height(buttonSize);
                cell.padRight(0.0F);
            } else {
                Cell cell = letterTable.add(alphabetButtons[i]);
                cell.pad(5.0F);
                cell.width(buttonSize);
                cell.height(buttonSize);
            }
            // two letter buttons per row
            if (++inRow == 2) {
                letterTable.padRight(0.0F).row();
                inRow = 0;
            }
        }

        scrollPane = new ScrollPane(letterTable, skin.scrollStyle);
        scrollPane.setFlickScroll(true);
        scrollPane.setCancelTouchFocus(false);
        scrollPane.setSmoothScrolling(true);
        scrollPane.setFadeScrollBars(false);
        // The vertical bar sits on the right, is always shown and has a fixed knob size.
        scrollPane.setScrollBarPositions(false, true);
        scrollPane.setVariableSizeKnobs(false);
        scrollPane.getStyle().vScrollKnob = MainScreen.atlas.getDrawable("knobPinkRounded4");
        scrollPane.getStyle().vScroll = MainScreen.atlas.getDrawable("blank");
        Cell scrollCell = scrollTable.add(scrollPane);
        scrollCell.width(scrollTable.getWidth() - 0.0F);
        scrollCell.height(scrollTable.getHeight() - 35.0F);
        scrollCell.padBottom(20.0F);
        scrollCell.padTop(20.0F);
        scrollCell.padLeft(0.0F);

        // The stage gets events first, then keyIgnoring. Key code 4 is libGDX's Back key; catching
        // it stops the system from handling Back itself.
        Gdx.input.setInputProcessor(null);
        inputMultiplexer.clear();
        inputMultiplexer.addProcessor(screenInfo);
        inputMultiplexer.addProcessor(keyIgnoring);
        Gdx.input.setInputProcessor(inputMultiplexer);
        Gdx.input.setCatchKey(4, true);

        // Fades the whole stage in over 0.4 s and logs an analytics event 10 s later.
        screenInfo.addAction(Actions.sequence(Actions.alpha(0.0F), Actions.fadeIn(0.4F), Actions.delay(10.0F), Actions.run(new Runnable() {
            @Override
            public final void run() {
                sceneSwitcher.logEvent("LearningAlphabetEnglish");
            }
        })));
        letters.addAction(Actions.sequence(Actions.alpha(0.0F), Actions.fadeIn(0.8F)));

        // Starts idle with "a" highlighted in the grid.
        updateButtonStates();
        highlightLetter(0);
        starActorGroup.playAnimation(0, 1);
        lessonKey = game.buildAssetReport();
        // Adds a 3 s delayed no-op step only while correct + wrong is below twice total.
        if (correct + wrong < total * 2) {
            mascotActor.addAction(Actions.sequence(Actions.delay(3.0F), Actions.run(new EmptyRunnable())));
        }
        // Slides the grid panel down by its height minus 20 after 0.5 s. With the 320 example, it
        // ends 300 units lower.
        scrollTable.addAction(Actions.sequence(Actions.delay(0.5F), Actions.moveBy(0.0F, -(scrollTable.getHeight() - 20.0F), 0.8F, Interpolation.pow2Out)));
        startInstruction();
    }

    /** Refills the letter queue in order (0) or shuffled (1) and shows the next letter. */
    public final void shuffleLetters(int randomValue1) {
        // In order mode the queue is a..z, and the back letter becomes the entry after the shown
        // one. Example: "c" is at index 2, so nextIndex is 3 and the back shows "d". With "z" the
        // back is left unchanged, and an unknown letter gives index -1, so the back shows "a".
        shuffledLetters.clear();
        if (randomValue1 == 0) {
            for (int i = 0; i < alphabet.length; i++) {
                shuffledLetters.add(alphabet[i]);
            }
            int index = shuffledLetters.indexOf(letterLabels.get(1).getText().toString().toLowerCase(), false);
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
        // In shuffled mode the shown letter is moved to the head of the queue and the back shows
        // the second entry. Example: a queue "q, c, ..." with "c" shown becomes "c, q, ...", so
        // the back shows "q".
        int[] values = TextHelper.randomPermutation(alphabet.length - 1);
        for (int i = 0; i < alphabet.length; i++) {
            shuffledLetters.add(alphabet[values[i]]);
        }
        int index = lastIndex = shuffledLetters.indexOf(letterLabels.get(1).getText().toString().toLowerCase(), false);
        shuffledLetters.removeIndex(index);
        shuffledLetters.insert(0, letterLabels.get(1).getText().toString());
        if (capsLock) {
            letterLabels.get(0).setText(shuffledLetters.get(1).toUpperCase());
            return;
        }
        letterLabels.get(0).setText(shuffledLetters.get(1).toLowerCase());
    }

    /**
     * Sets disposed before releasing anything, so that late touch events do nothing. It then
     * disposes the current sound, unloads every abcen letter sound that is loaded (between the two
     * asset-group calls), and frees the skin, the frames, the wave skin and the stage.
     */
    @Override
    public final void dispose() {
        disposed = true;
        if (currentSound != null) {
            currentSound.dispose();
        }
        game.assets.showPlayerAssets();
        SpanishAudioLoader audio = game.assets;
        String[] files = audio.latinLetters;
        for (int i = 0; i < files.length; i++) {
            AssetManager manager = audio.assetManager;
            if (AssetChecks.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/abcen/").append(files[i]).append(""),
                    SpanishAudioLoader.audioExt, manager, Sound.class)) {
                AssetManager loadedManager = audio.assetManager;
                AssetUnloader.unload(new StringBuilder(SpanishAudioLoader.soundDir).append("/abcen/").append(files[i]).append(""),
                        SpanishAudioLoader.audioExt, loadedManager);
            }
        }
        game.assets.showLearnAssets();
        skin.dispose();
        characterAtlas.dispose();
        game.assets.unloadWaveSkin();
        screenInfo.dispose();
    }

    /**
     * Closes any open dialogs and saves the settings. It then fades the letters and the stage for
     * 0.5 s before ExitScreenTask runs. The exit button and event code 8010 call it.
     */
    public final void finishLesson() {
        if (game.mainSkinCreated) {
            game.getMainSkin().closeDialog();
        }
        if (game.isStoreSkinCreated()) {
            game.getStoreSkin().closeDialog();
        }
        sceneSwitcher.preload();
        if (flipped) {
            scrollTable.addAction(Actions.visible(false));
        }
        // Saved values: speed "0" means normal and "1" means fast, caps "1" means on, and the
        // scores follow the mode field.
        String currentSpeed1 = currentSpeed == normalSpeed ? String.valueOf(0) : String.valueOf(1);
        String uppercase1 = capsLock ? String.valueOf(1) : String.valueOf(0);
        String randomValue1 = String.valueOf(randomValue);
        String letterMode1 = letterMode == 0 ? String.valueOf(0) : letterMode == 1 ? String.valueOf(1) : String.valueOf(2);
        // Field order must match what create reads back: speed, caps, random, an empty field, then
        // mode. setGroup keeps no empty field for group 5, so letterMode is field 3, which create reads.
        game.settings.setGroup(5, currentSpeed1, uppercase1, randomValue1, "", letterMode1,
                String.valueOf(correct), String.valueOf(wrong), "0", "0", "0");
        letters.addAction(Actions.fadeOut(0.5F));
        screenInfo.addAction(Actions.sequence(Actions.fadeOut(0.5F), Actions.run(new ExitScreenTask(this))));
    }

    /**
     * Sets the toggles to match situation. While playing, every toggle is locked and knowButton
     * shows the pause style. While paused, cap and speed are unlocked, the mode toggle stays
     * locked and the resume style shows. When idle, everything is unlocked and the play style
     * shows.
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

    /**
     * Handles codes sent from the activity. Every code is tested on its own with no else, so each
     * value takes at most one branch.
     */
    @Override
    public final void fromMainActivity(int i0) {
        if (i0 == 8014 && !game.launcher.skuConfig.isPremium(game.platformType)) {
            game.ads.preload();
        }
        if (i0 == 8010) {
            finishLesson();
        }
        // Codes 8012 and 8008 both close the tutorial skin with result 8013.
        if (i0 == 8012) {
            game.getTutorialSkin().closeWithResult(8013);
        }
        if (i0 == 8011) {
            // The string table index is 3 when uiLanguage is 0 and 0 otherwise.
            premiumDialog.showPrompt(game.strings.translate(uiLanguage == 0 ? 3 : 0, pfkeys[0]));
        }
        if (i0 == 8006) {
            adsEnabled = false;
        }
        // Ads stay off after code 8006 until code 8007 turns them back on, 20 s later, through an
        // action on overlayGroup.
        if (i0 == 8007) {
            if (overlayGroup != null) {
                overlayGroup.addAction(Actions.sequence(Actions.delay(20.0F), Actions.run(new Runnable() {
                    @Override
                    public final void run() {
                        adsEnabled = true;
                    }
                })));
            }
        }
        if (i0 == 8009) {
            Gdx.app.log("IAB", "PAUSE_PLAY_ON_AD_SHOW ---?");
            // An ad shown while letters are cycling pauses the run, and nothing happens when idle
            // or already paused.
            if (situation == situationShowHelp) {
                pauseGame();
            }
        }
        if (i0 == 8008) {
            Gdx.app.log("IAB", "POST_REWARDED_AD_SHOW");
            game.getTutorialSkin().closeWithResult(8013);
        }
    }

    /**
     * true locks all 26 buttons with a paler tint, and false unlocks them with the normal tint. It
     * ignores selectedAlphaIndex.
     */
    public final void setLettersDisabled(boolean tf) {
        for (int i = 0; i < alphabetButtons.length; i++) {
            alphabetButtons[i].setDisabled(tf);
            if (tf) {
                alphabetButtons[i].setColor(TextHelper.parseHexColor("aef5fc", 1.0F));
            } else {
                alphabetButtons[i].setColor(TextHelper.parseHexColor("59ecfb", 1.0F));
            }
        }
    }

    /** Disables and whitens the selected letter button, enables and tints the others. */
    public final void highlightLetter(int selectedButton) {
        // An index outside 0..25 matches no button, so all of them end up enabled and tinted.
        for (int i = 0; i < alphabetButtons.length; i++) {
            if (i == selectedButton) {
                alphabetButtons[selectedButton].setDisabled(true);
                alphabetButtons[i].setColor(Color.WHITE);
            } else {
                alphabetButtons[i].setDisabled(false);
                alphabetButtons[i].setColor(TextHelper.parseHexColor("59ecfb", 1.0F));
            }
        }
    }

    /**
     * Pauses the group holding the letters and effects, then shows the paused state. knowButton
     * and event code 8009 call it.
     */
    public final void pauseGame() {
        ScheduleTrigger.setPause(true);
        situation = situationAsk;
        options();
        starActorGroup.playAnimation(6, currentSpeed == normalSpeed ? 0 : 1);
        updateButtonStates();
    }

    /**
     * The front letter runs a dispatch step, waits 4.5 s in mode 2 or 0.5 s otherwise, flies up
     * over currentSpeed, runs the arrival task and then, 0.8 s later, the cycle task. Example:
     * fast speed in mode 0 gives 0.5 + 0.8 + 0.8 = 2.1 s to the cycle task.
     */
    public final void animateSpin() {
        letters.getChildren().get(1).addAction(Actions.sequence(Actions.run(new DispatchRunnable2(4, this)),
                Actions.delay(letterMode == 2 ? 4.5F : 0.5F),
                Actions.moveTo(letters.getChildren().get(1).getX(), screenInfo.getViewport().getWorldHeight(), currentSpeed, Interpolation.smooth),
                Actions.run(new LetterArrivedTask(this)), Actions.delay(0.8F), Actions.run(new LetterCycleTask(this))));
    }

    public final void showAnswerFeedback() {
        Actor effect = effectActor;
        // Mode 2 plays a three-step sequence unless the shown text starts with a digit. The gaps
        // are 0.7, 1.2 and 0.5 s when fast, for 2.4 s in total, and 1.0, 1.5 and 0.5 s otherwise,
        // for 3.0 s. In mode 2 with a leading digit, nothing is queued.
        if (letterMode == 2 && !Character.isDigit(letterLabels.get(1).getText().charAt(0))) {
            RunnableAction first = Actions.run(new DispatchRunnable2(4, this));
            effect.addAction(Actions.sequence(first, Actions.delay(currentSpeed == fastSpeed ? 0.7F : 1.0F), Actions.run(new PhonicsSoundAction(5, this)),
                    Actions.delay(currentSpeed == fastSpeed ? 1.2F : 1.5F), Actions.run(new TaskRunnable6(6, this)), Actions.delay(0.5F),
                    Actions.run(new LevelAction(5, this))));
            return;
        }
        // Modes 0 and 1 each run two steps 0.5 s apart on effectActor.
        if (letterMode == 0) {
            effect.addAction(Actions.sequence(Actions.run(new TaskRunnable6(6, this)), Actions.delay(0.5F), Actions.run(new ExecuteRunnable(4, this))));
            return;
        }
        if (letterMode == 1) {
            effect.addAction(Actions.sequence(Actions.run(new DispatchRunnable4(3, this)), Actions.delay(0.5F), Actions.run(new TaskRunnable(3, this))));
        }
    }

    /** Bounces the tip button in for the first few app launches. */
    public final void startInstruction() {
        // appOpened must parse as an int, and a value above 3 skips the animation. After 1.5 s the
        // tip rises by the exit button's height plus 1, settles 5 units with a bounce and pops
        // from 0.7 to full size. About 16 s after the start, TaskRunnable9 runs.
        if (Integer.parseInt(game.settings.appOpened) > 3) {
            return;
        }
        Actor tip = checkToggle;
        DelayAction wait = Actions.delay(1.5F);
        float rise = exitButton.getHeight() + 1.0F;
        Interpolation ease = Interpolation.pow2Out;
        tip.addAction(Actions.parallel(Actions.sequence(wait, Actions.moveBy(0.0F, rise, 0.5F, ease), Actions.delay(0.25F), Actions.moveBy(0.0F, -5.0F, 0.25F, Interpolation.bounceOut)),
                Actions.sequence(Actions.delay(1.5F), Actions.scaleTo(0.7F, 0.7F), Actions.scaleTo(1.0F, 1.0F, 0.5F, ease), Actions.delay(14.0F),
                        Actions.run(new TaskRunnable9(6, this)))));
    }

    public final void updateAds() {
        // Hides the banner for premium users and shows it for everyone else.
        boolean purchased = ((AndroidLauncher) launcher).skuConfig.isPremium(game.platformType);
        if (purchased) {
            sceneSwitcher.hideBanner();
            return;
        }
        sceneSwitcher.showBanner();
    }

    /**
     * Clears any running fade first, so that only one fade drives the label to alpha 0 over 0.5 s.
     */
    public final void options() {
        pausedLabel.clearActions();
        pausedLabel.addAction(Actions.sequence(Actions.alpha(0.0F, 0.5F, Interpolation.linear)));
    }

    /**
     * which selects the label: 0 random, 1 speed, 2 caps, 3 letter mode. Each label gets its text
     * and is re-placed, then runs a 3 s flash: fade in over 1 s, hold for 1 s, rise 50 units while
     * fading out over 1 s, then hide. clearActions restarts the flash on repeated taps.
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
            randomLabel.addAction(Actions.sequence(Actions.visible(false), Actions.visible(true), Actions.fadeIn(1.0F), Actions.delay(1.0F),
                    Actions.parallel(Actions.moveBy(0.0F, 50.0F, 1.0F, null), Actions.fadeOut(1.0F)), Actions.visible(false)));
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
            speedLabel.addAction(Actions.sequence(Actions.visible(false), Actions.visible(true), Actions.fadeIn(1.0F), Actions.delay(1.0F),
                    Actions.parallel(Actions.moveBy(0.0F, 50.0F, 1.0F, null), Actions.fadeOut(1.0F)), Actions.visible(false)));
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
            capRatioLabel.addAction(Actions.sequence(Actions.visible(false), Actions.visible(true), Actions.fadeIn(1.0F), Actions.delay(1.0F),
                    Actions.parallel(Actions.moveBy(0.0F, 50.0F, 1.0F, null), Actions.fadeOut(1.0F)), Actions.visible(false)));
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
            letterNameLabel.addAction(Actions.sequence(Actions.visible(false), Actions.visible(true), Actions.fadeIn(1.0F), Actions.delay(1.0F),
                    Actions.parallel(Actions.moveBy(0.0F, 50.0F, 1.0F, null), Actions.fadeOut(1.0F)), Actions.visible(false)));
        }
    }

    @Override
    public final void pause() {}

    @Override
    public final void render() {
        screenInfo.act(Gdx.graphics.getDeltaTime());
        screenInfo.draw();
    }

    @Override
    public final void resize(int width, int height) {
        screenInfo.getViewport().update(width, height);
    }

    @Override
    public final void resume() {
        // On resume, any queued assets are loaded fully before rendering continues.
        game.assets.assetManager.update();
        game.assets.assetManager.finishLoading();
    }

    @Override
    public final void update() {
        // Writes lessonKey into the debug label each frame when the counter is shown.
        if (showCounter) {
            StringBuilder text = new StringBuilder().append(lessonKey);
            DebugText.setDebugText(game, text, counterLabel);
        }
        // scroll the clouds left and wrap them around
        pic1_BG.setPosition(pic1_BG.getX() - scrollValue, pic1_BG.getY());
        // Wrap-around example: a cloud 100 wide on an 800-wide screen returns at x 900 once it is
        // fully off the left edge. pic2_bg returns at exactly the screen width instead.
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
        // The mascot drifts 0.05 units per call and reappears 100 units past the right edge.
        mascotActor.setPosition(mascotActor.getX() - 0.05F, mascotActor.getY());
        if (mascotActor.getX() <= -mascotActor.getWidth()) {
            mascotActor.setPosition(screenWidth + 100.0F, mascotActor.getY());
        }
        footerPanel.update();
    }

    /**
     * Tap handler for the big letter. It counts one tap while idle and plays the feedback.
     */
    public final class CheckListener extends ClickListener {
        @Override
        public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Any mouse button other than the primary one is refused, so only a primary press can
            // start a click.
            if (button > 0) {
                return false;
            }
            if (situation == situationShowHelp) {
                return super.touchDown(event, x, y, pointer, button);
            }
            return super.touchDown(event, x, y, pointer, button);
        }

        @Override
        public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            int state = situation;
            // pauseCountDown blocks further taps and grid picks until checkButton or knowButton
            // clears it.
            if (state != situationShowHelp && state != situationAsk && !pauseCountDown && !disposed) {
                pauseCountDown = true;
                starActorGroup.playAnimation(6, currentSpeed == normalSpeed ? 0 : 1);
                letters.getChildren().get(1).addAction(Actions.sequence(Actions.scaleTo(0.98F, 0.98F), Actions.scaleTo(1.0F, 1.0F, 0.5F, Interpolation.elasticOut)));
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

    /**
     * Click handler for one grid button, keyed by its alphabet index.
     */
    public final class LetterButtonListener extends ClickListener {
        public final int buttonIndex;

        public LetterButtonListener(int index) {
            buttonIndex = index;
        }

        @Override
        public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            int state = situation;
            if (state != situationShowHelp && state != situationAsk && !letterClick && !pauseCountDown) {
                return super.touchDown(event, x, y, pointer, button);
            }
            return super.touchDown(event, x, y, pointer, button);
        }

        @Override
        public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            int state = situation;
            // Acts only when idle with no tap pending, and tapping the already-selected letter
            // does nothing. letterClick is held for the 0.5 s bounce plus the 0.8 s delay.
            if (state != situationShowHelp && state != situationAsk && !pauseCountDown && !disposed) {
                if (buttonIndex == selectedAlphaIndex) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }
                letterClick = true;
                clickSound.play();
                selectedAlphaIndex = buttonIndex;
                highlightLetter(buttonIndex);
                alphabetButtons[buttonIndex].addAction(Actions.sequence(Actions.scaleTo(0.9F, 0.9F), Actions.scaleTo(1.0F, 1.0F, 0.5F, Interpolation.pow2Out), Actions.run(new Runnable() {
                    @Override
                    public final void run() {
                        String selectedLetter = letterLabels.get(1).getText().toString();
                        // The shown letter is replaced and its sound reloaded only when it differs
                        // from the picked one, ignoring case.
                        if (!selectedLetter.equalsIgnoreCase(alphabet[buttonIndex])) {
                            if (capsLock) {
                                letterLabels.get(1).setText(alphabet[buttonIndex].toUpperCase());
                            } else {
                                letterLabels.get(1).setText(alphabet[buttonIndex].toLowerCase());
                            }
                            currentSound = null;
                            AssetManager manager = game.assets.assetManager;
                            StringBuilder path = new StringBuilder(game.getSoundDirectory()).append("/abcen/")
                                    .append(alphabet[buttonIndex]);
                            currentSound = AssetFactory.get(game, path, manager, Sound.class);
                        }
                    }
                }), Actions.delay(0.8F), Actions.run(new Runnable() {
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
