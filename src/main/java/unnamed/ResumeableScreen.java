/*
 * Runs a syllable word-building game on a libGDX Stage with a FitViewport. create() loads assets,
 * builds every actor and listener and installs an InputMultiplexer. nextQuestion() and
 * createQuestion() pick a word for the current level and turn its syllables, plus distractors,
 * into twelve buttons in groupOnTop; SlotTouchListener moves a dragged button through
 * groupOnFinger into groupOnTable. The submit listener joins the table syllables, compares them
 * with the word and hands them to playSyllables, whose chained actions speak each syllable and
 * then set canAnswer again. Results are appended to scoresText and stored by saveScores, and
 * correctCounter feeds setLevel.
 */
package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;

import java.io.PrintStream;
import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.FitViewport;

/**
 * Implements the screen lifecycle through create, render, update, resize, pause, resume and
 * dispose, plus fromMainActivity for codes from the platform side and resetScores. Most state is
 * held in public fields because listeners and task objects reach back into the screen to read and
 * change it.
 */
public final class ResumeableScreen extends BaseScreen implements ScreenLifecycle {
    /**
     * Starts the next question through nextQuestion() on touch-up, but only while canAnswer is
     * true. It is centred horizontally 20 px above the bottom, and the rewind button, the arrow
     * and the next caption are all positioned relative to it.
     */
    public ImageButton nextButton;
    /**
     * A sleeping moon face that swings ±15° forever. It starts with moonFaces[0] and is not
     * touchable, so taps pass through to actors beneath it.
     */
    public Image moonImage;
    /**
     * The twelve buttons of the current question, in the order of questionSyllableList. Index i
     * here matches letterKeys[i] and targetPositions[i]. The list is cleared and refilled by each
     * createQuestion. trayItems refers to the same Array.
     */
    public Array<SyllableButton> syllableButtons;
    /**
     * Five drawables, filled in create from the atlas regions moonSleep, moonSmile, moonShock,
     * moonSad and moonCry, in that order (indices 0 to 4).
     */
    public TextureRegionDrawable[] moonFaces;
    /**
     * Wraps sparkleParticles, anchored at half the screen width and y 0, with origin 1 (centre).
     */
    public ParticleActor sparkleEffect;
    /**
     * Two cloud ropes hung from the top edge at x 100 and x screenWidth − 100. Two seconds after
     * create, each drops by its scaled height.
     */
    public Array<Image> cloudRopes;
    /**
     * Star ropes with random heights and x positions. There are 9 when aspectRatio ≤ 1.8 and 14
     * otherwise, and they drop like the cloud ropes.
     */
    public Array<Image> starRopes;
    /**
     * An empty group covering the whole screen at the origin.
     */
    public Group fullScreenGroup;
    /**
     * The confetti particle actor made by createConfetti at the top-left corner (0, screenHeight).
     * dispose() frees it.
     */
    public ParticleEffectActor confettiEffect;
    /**
     * The resting spot of each syllable button after its drop, one entry per button index.
     * createQuestion fills it, and homePositions refers to the same Array.
     */
    public Array<Vector2> targetPositions;
    /**
     * The menu button in the top-left corner. Its listener plays a bounce and then shows
     * scoresDialog. scoreIcon refers to the same object.
     */
    public MenuButton quitButton;
    /**
     * An empty group placed in the stage right after the star ropes and before the table shadow.
     * Anything added to it draws between those two layers.
     */
    public Group effectsGroup;
    /**
     * Despite its name, this is the 4-px-wide insertion cursor inside the answer box, sized to the
     * box's 62-px height. insertMarker refers to the same object. updateCursor moves it, and
     * dropSyllableAt fades it to alpha 0.
     */
    public VerticalBar progressBar;
    /**
     * The scores dialog, built with the translated title and the value 3. The quit button's
     * listener shows it.
     */
    public ScoresDialog scoresDialog;
    /**
     * A layer that holds the confetti actor. It sits above the cursor and the sound toggle in draw
     * order.
     */
    public Group confettiGroup;
    /**
     * A full-screen gradient tinted with a helper call. It starts at alpha 0 and scale 0, so it is
     * invisible until something scales it up.
     */
    public Image gradientBackground;
    /**
     * Three star-spread particle actors tinted scarlet, gold and chartreuse, all centred on
     * levelBadge. particleEffects refers to the same Array.
     */
    public Array<ParticleEffectActor> starSpreads;
    public ImageButton caseButton;
    /**
     * A layer for the star-spread effects, placed above the mouth and below the arc indicator.
     */
    public Group starGroup;
    /**
     * Three seconds after create, this is moved to the centre of nextButton and restarted by
     * resetting its elapsed and finished fields.
     */
    public ArcIndicator arcIndicator;
    /**
     * The spoken prompt. Its completion listener calls replayQuestion(), so each time the prompt
     * finishes the word is played syllable by syllable.
     */
    public Music questionVoice;
    public ParticleEffectActor floatingStars;
    /**
     * The alternative prompt, played when askQuestion(true) is called. It has the same completion
     * behaviour as questionVoice.
     */
    public Music questionVoiceAlt;
    /**
     * A box drawn behind submitButton with the same bounds. It darkens on touch-down and returns
     * to its first colour on touch-up, but only while canAnswer is true.
     */
    public Image submitBackground;
    /**
     * The current word split on '^', for example {"ga", "to"} for "ga^to". replayQuestion plays
     * from it.
     */
    public String[] questionSyllables;
    /**
     * Set true only by the submit listener. While it is true, playSyllables scales the table child
     * at playbackIndex up to 1.2, so the table must hold at least as many children as the syllable
     * list being played. It is cleared when playback ends.
     */
    public boolean highlightPlayback;
    /**
     * A tooltip under the mouth that invites a tap to replay. It starts faded out, and
     * playSyllables fades it in after the first plain playback.
     */
    public TooltipBubble popupGroup;
    /**
     * Fetched from the asset manager in create using winPath.
     */
    public Sound introSound;
    /**
     * The caption above autoPlayButton. showHint rewrites its text to match autoPlay at the moment
     * showHint runs.
     */
    public TextButton autoPlayLabel;
    public Image tableShadow;
    /**
     * Provides the regions for the mouth actor.
     */
    public MouthAtlas mouthAtlas;
    /**
     * The character actor whose frames update() selects from its state. A double tap on it asks
     * the question again. setState is called with values 0 to 3 here, and changeMouth is called
     * with a syllable and a duration.
     */
    public ActorNode mouth;
    /**
     * Holds the delayed action that sets promptAllowed back to true 20 s after code 8007.
     */
    public Group tutorialGroupActor;
    /**
     * The placeholder text in the answer box. It fades to alpha 0 over one second right after it
     * is created. hintLabel refers to the same object.
     */
    public Label dropHereLabel;
    /**
     * Holds the tutorial skin. It is added to the stage after scoresDialog, so it draws above it.
     */
    public Group ratingGroup;
    /**
     * Played when a checked answer is correct. The whole correct-answer reaction in playSyllables
     * runs only if this is not null.
     */
    public Sound cheerSound;
    /**
     * The caption above rewindButton, hidden until showHint(hintRepeat) is called.
     */
    public TextButton repeatButton;
    /**
     * The caption above nextButton, shown by showHint(0) during the first two questions of a
     * session.
     */
    public TextButton nextQuestionButton;
    /**
     * Opens the link dialog. It ends at the bottom-right corner because its last setPosition in
     * create overrides the earlier ones.
     */
    public ImageButton youtubeButton;
    /**
     * An empty top-level layer added after the main and link dialogs.
     */
    public Group overlayGroup;
    /**
     * Built over FitViewport(designWidth, designHeight), so its width and height are world units,
     * not device pixels.
     */
    public Stage stage;
    /**
     * A table-top image sized to the background and drawn just above it.
     */
    public Image tableBackground;
    /**
     * Leaves the screen through leaveScreen() after a bounce, but only while canAnswer is true and
     * the button is enabled.
     */
    public ImageButton backButton;
    /**
     * The second processor in the multiplexer. keyDown always returns false, so key events are
     * never consumed here.
     */
    public InputAdapter inputProcessor;
    public InputMultiplexer multiplexer;
    /**
     * The syllable button currently being dragged. isTableFull and dropSyllableAt read its width
     * or add it to the table, so it must be set before either runs.
     */
    public SyllableButton draggedActor;
    /**
     * Holds button, label and caption styles plus the fonts. dispose() nulls several styles and
     * disposes every font listed there.
     */
    public SkinResources skinResources;
    public Sound clickSound;
    /**
     * A corner badge in the top-right corner, set to alpha 0.3. dispose() clears the actions on
     * its icon.
     */
    public CornerBadge backButtonGroup;
    public Sound chimeSound;
    /**
     * The level badge next to the menu button, showing "1". Star spreads are centred on it.
     * scoreLabel refers to the same object.
     */
    public TextButton levelBadge;
    /**
     * A dark strip at the origin with height 0. The background's y is taken from its height, which
     * is 0.
     */
    public Image floorStrip;
    /**
     * The level word in lower case, with '^' between syllables, for example "ga^to". The submit
     * listener removes the carets and lower-cases the result before comparing.
     */
    public String currentWord;
    public Image background;
    /**
     * The stage's world width, read after the viewport is built. All x layout in create is derived
     * from it.
     */
    public float screenWidth;
    /**
     * Turns the icons by running RotateOpenTask or RotateCloseTask. It is not gated by canAnswer;
     * instead it disables itself on each tap.
     */
    public ImageButton rotateButton;
    /**
     * The stage's world height. Rows of syllables start 150 units above it and then drop.
     */
    public float screenHeight;
    /**
     * An icon rotated −90° that opens the info dialog. It is added to the stage only when the
     * product is not premium.
     */
    public ImageButton infoButton2;
    /**
     * Taken from the app. It is added to the stage only in debug mode.
     */
    public Label debugLabel;
    /**
     * The "Info" caption above infoButton2, shown by showHint(hintInfo).
     */
    public TextButton infoButton;
    /**
     * The caption above youtubeButton, shown by showHint(hintYoutube).
     */
    public TextButton youtubeLabel;
    /**
     * The two-line caption above caseButton, shown by showHint(hintCase).
     */
    public TextButton toggleCaseButton;
    /**
     * Shows counts of the three syllable groups and correctCounter on each mouth touch-up, only
     * when debugMode is set.
     */
    public Label debugInfoLabel;
    /**
     * The subscription panel taken from the app. Code 8011 sets its state to 0.
     */
    public GameSettings2 overlayPanel;
    /**
     * Starts at scale 0. animateSoundToggle grows it only during the first few app openings. It is
     * checked when the uiLanguage setting equals "0".
     */
    public ImageButton soundToggle;
    public Skin skin;
    /**
     * The raw syllable of each of the twelve buttons, in button order. It is used to load the
     * syllable sounds and is passed to loadSukukataSounds. createQuestion allocates a new array
     * each time, so it is null until the first question.
     */
    public String[] letterKeys;
    /**
     * The bottom panel that holds the answer box, 250 units tall on tablets and 200 otherwise. The
     * mouth, the answer box, the submit button and dropOffset are all positioned from its bounds.
     */
    public Image questionPanel;
    /**
     * The gold ring that pulseRing places around a target. It starts at scale 0 and is not
     * touchable.
     */
    public Image dashedRing;
    /**
     * Disabled at start and after each new question. dropSyllableAt enables it once the table has
     * at least one syllable and disables it again when the table is empty.
     */
    public ImageButton submitButton;
    public Sound clickCluckSound;
    /**
     * The 62-unit-tall strip that syllables are dropped into. overlapsAnswerBox, isTableFull and
     * dropSyllableAt measure against its bounds. dropZone refers to the same object.
     */
    public Image answerBox;
    /** The answer box under the name the drag listener (SlotTouchListener) uses. */
    public Image dropZone;
    /** The drop label under the name the drag listener uses. */
    public Label hintLabel;
    /** Where the current drag started (the drag listener's name for sparePoint). */
    public final Vector2 touchStart;
    /** Tint of a syllable while it is dragged and once it is placed on the table. */
    public Color dragColor;
    /** Scratch rectangle for the drag listener's overlap tests. */
    public final Rectangle intersection = new Rectangle();
    /**
     * A speech bubble attached to the mouth. playSyllables shows it for 1.5 s the first time a
     * syllable step finishes.
     */
    public HintBubble dialogTitle;
    /**
     * Rotated −90° and placed to the right of nextButton. It starts bobbing 10 units left and
     * right two seconds after create. Tapping it fades it out, and nextQuestion hides it by
     * scaling it to 0.
     */
    public Image arrowImage;
    /**
     * Its disabled flag is used as the "off" look, because imageDisabled holds the off icon.
     * create starts it disabled to match autoPlay being false.
     */
    public ImageButton autoPlayButton;
    /**
     * On touch-up with an open question, it spins once and then asks the question again. The
     * repeat caption sits above it.
     */
    public ImageButton rewindButton;
    public ParticleEffect sparkleParticles;
    /**
     * The main input gate. It is cleared whenever sound or an animation sequence starts and set
     * again at the end of playback, two seconds after create, or by code 8002. Listeners check it
     * before acting.
     */
    public boolean canAnswer = false;
    /**
     * True unless the showConsole setting equals "0", ignoring case. It adds the debug labels and
     * fills debugInfoLabel on mouth touch-up.
     */
    public boolean debugMode = false;
    /**
     * Flipped on each rotate-button tap. It selects whether RotateOpenTask or RotateCloseTask
     * runs.
     */
    public boolean rotated = false;
    /**
     * Parsed from the uiLanguage setting. When it is 0, translate receives index 3 for the tooltip
     * and scores title; for the info dialog it receives languageIndex instead.
     */
    public int langMode = 0;
    /**
     * Set first in dispose(). The case-toggle and rotate listeners check it before touching
     * styles.
     */
    public boolean disposed = false;
    /**
     * Holds the button being dragged. It is added to the stage after groupOnTop and groupOnTable,
     * so a dragged syllable draws above both.
     */
    public final Group groupOnFinger = new Group();
    /**
     * Holds the syllables placed in the answer box, in answer order. Child names are
     * "syllable#index" and are renumbered on each drop; the submit listener reads the part before
     * '#'.
     */
    public final Group groupOnTable = new Group();
    /**
     * Holds the syllable buttons still waiting above the answer box. An empty top group blocks the
     * mouth double tap and the rewind button.
     */
    public final Group groupOnTop = new Group();
    /**
     * Rebuilt on each submit by concatenating the table syllables. It is compared with the word
     * after trimming and ignoring case.
     */
    public final StringBuilder currentAnswer = new StringBuilder();
    /**
     * The drag listener's (SlotTouchListener) names for the three syllable groups and for the pieces
     * it moves: the syllables, their places above the box, the cursor and the drag start.
     */
    public final Group trayGroup = groupOnTop, dragLayer = groupOnFinger, dropGroup = groupOnTable;
    /**
     * Refers to the same Array as syllableButtons, assigned in create.
     */
    public Array<SyllableButton> trayItems;
    public Array<Vector2> homePositions;
    /**
     * Refers to the same cursor as progressBar.
     */
    public VerticalBar insertMarker;
    /**
     * Refers to the same Vector2 object as sparePosition, so writing through either name changes
     * both.
     */
    public Vector2 dragStart;
    /** TaskRunnable10 case 3's and TaskDispatcher2 case 4's names for the level badge, its pieces and the level thresholds. */
    public TextButton scoreLabel;
    /**
     * Refers to the same Array as starSpreads once createStarSpreads runs.
     */
    public Array<ParticleEffectActor> particleEffects;
    public MenuButton scoreIcon;
    /**
     * A copy of screenHeight taken in create.
     */
    public float viewportHeight;
    /**
     * Copies of the three level limits: 5, 10 and 15.
     */
    public final int levelTwoThreshold, levelThreeThreshold, levelFourThreshold;
    /**
     * Decides whether new buttons show upper- or lower-case text. The case button flips it. Only
     * button text changes; button names keep the form createQuestion gave them.
     */
    public boolean upperCase = false;
    /**
     * Counts correct first answers, one per question at most because firstAttempt is cleared after
     * the first increment. setLevel maps it to a level. It starts at 0 and is not read from the
     * saved scores here.
     */
    public int correctCounter = 0;
    /**
     * Cycled by animateMouth from mouthIndex. The index resets to 0 once it reaches length − 1.
     */
    public final String[] mouthPhonemes = {"ha", "lah", "ta"};
    /**
     * Level-one words. These are also the base of every syllable pool.
     */
    public final String[] levelOneWords;
    /**
     * Level-two words. They are added to the distractor pool from level 2 upward.
     */
    public final String[] levelTwoWords;
    /**
     * Level-three words. They are added to the pool from level 3 upward.
     */
    public final String[] levelThreeWords;
    /**
     * Level-four words, used for every level value other than 1, 2 and 3.
     */
    public final String[] levelFourWords;
    /**
     * The score history as one character per event. The submit listener appends "1" or "2", and
     * nextQuestion appends "3". For example, a first correct submit followed by a next press adds
     * "13", while a wrong first submit followed by a next press adds only "2".
     */
    public final StringBuilder scoresText;
    /**
     * Set at the end of a wrong-answer playback. While it is true, further submits record nothing
     * and the next press records no "3". nextQuestion clears it.
     */
    public boolean wrongAnswerGiven;
    /**
     * Starts as the length of the saved score string and is incremented on each next press.
     */
    public int totalQuestionsAsked;
    /**
     * Incremented by createQuestion. While it is at most 1, the next caption and the submit pulse
     * ring are shown as hints.
     */
    public int sessionQuestionCount;
    /**
     * When set, finishing a wrong-answer playback calls nextQuestion() automatically.
     */
    public boolean autoPlay;
    /**
     * Ensures dialogTitle is shown only once per screen.
     */
    public boolean hintBubbleShown;
    /**
     * The time of the last accepted mouth tap, in milliseconds, used to detect a double tap.
     */
    public long lastTapTime;
    /**
     * Caption tints: index 0 for the case caption, 1 for autoplay, 2 for next and 3 for info.
     */
    public final Color[] captionColors;
    /**
     * Correct-answer counts at or below 5 give level 1.
     */
    public final int levelOneLimit;
    /**
     * Counts from 6 to 10 give level 2.
     */
    public final int levelTwoLimit;
    /**
     * Counts from 11 to 15 give level 3; anything higher gives level 4.
     */
    public final int levelThreeLimit;
    /**
     * Cleared by code 8006 and set again 20 s after code 8007.
     */
    public boolean promptAllowed;
    /**
     * Set by the submit listener from the comparison. playSyllables reads it at the end and then
     * clears it.
     */
    public boolean answerCorrect;
    /**
     * Index of the next syllable to play. It is shared across the recursive playSyllables steps
     * and reset to 0 when the list is exhausted.
     */
    public int playbackIndex;
    /**
     * The list that playSyllables walks when it recurses. The submit listener fills it from the
     * table, and replayQuestion fills it from questionSyllables.
     */
    public final Array<String> tableSyllables;
    /**
     * Marks playback that follows a submit, so the end of playback branches into the correct or
     * wrong reaction instead of the plain idle reaction.
     */
    public boolean checkingAnswer;
    /**
     * The syllable at playbackIndex after game.fixAccents. It is used as the asset name under the
     * syllable sound folder.
     */
    public String currentSound;
    /**
     * Distractor source built by buildSyllablePool. Entries repeat when syllables repeat across
     * words, which makes common syllables more likely.
     */
    public final Array<String> syllablePool;
    public final WordState wordState;
    /**
     * Initialised to 0.
     */
    public int insertIndex;
    /**
     * Initialised to false.
     */
    public boolean dragging;
    /**
     * A scratch vector that dragStart also points to.
     */
    public final Vector2 sparePosition;
    /**
     * Position in mouthPhonemes for the next animateMouth step.
     */
    public int mouthIndex;
    /**
     * Starts empty. The first createQuestion sets it to "initialPreviousQuestion"; later calls set
     * it from currentWord.
     */
    public String lastAnswer;
    /**
     * Set true by each createQuestion so the first correct submit of that question raises
     * correctCounter.
     */
    public boolean firstAttempt;
    /**
     * The word's syllables followed by distractors, shuffled, twelve in total.
     */
    public final Array<String> questionSyllableList;
    /**
     * The current level, from 1 to 4. Only setLevel changes it, and it is forced to 1 when the
     * product is not premium.
     */
    public int level;
    /**
     * False until the first createQuestion. While it is false, the mouth double tap and rewind do
     * nothing, and nextQuestion builds the first question directly.
     */
    public boolean questionOpen;
    /**
     * Ensures the non-premium level-four event is logged only once per screen.
     */
    public boolean levelFourLogged;
    /**
     * Variants of the word's syllables with 'e' and 'ë' swapped. pickDistractorSyllable never
     * returns a syllable equal to one of them.
     */
    public final Array<String> avoidedSyllables;
    /**
     * Scratch total that isTableFull uses for the right edge of the row.
     */
    public float rowWidth;
    /**
     * Anchor of the left half of the syllable rows. Its x is screenWidth/2 − 80.
     */
    public final Vector2 leftCurtainPos;
    /**
     * Anchor of the right half. Its x is screenWidth/2 + 80, which leaves a 160-unit gap between
     * the two halves.
     */
    public final Vector2 rightCurtainPos;
    /**
     * Drag scratch point that touchStart also points to.
     */
    public final Vector2 sparePoint;
    /**
     * The tint of waiting syllables when inactive.
     */
    public final Color topColor;
    /**
     * The tint of waiting syllables while input is active.
     */
    public final Color activeTopColor;
    /**
     * The tint for placed syllables. dragColor points to this same Color object.
     */
    public final Color tableColor;
    /**
     * Recorded by dropSyllableAt from isTableFull.
     */
    public boolean tableFull;
    /**
     * How far each syllable falls from its start row. It is recomputed for every button in
     * createQuestion.
     */
    public float dropOffset;
    /**
     * Hint ids for showHint, from 1 to 5. Id 0 is the next caption.
     */
    public final int hintRepeat;
    public final int hintCase;
    public final int hintInfo;
    public final int hintYoutube;
    public final int hintAutoPlay;
    /**
     * Allows the replay tooltip in playSyllables while it is true.
     */
    public boolean showRepeatTooltip;
    public final MainScreen game;
    /**
     * Cast to AndroidLauncher in several places to reach skuConfig, so it must be that type.
     */
    public final BillingInterface platformHost;
    public final AdsController ads;

    /**
     * Only fills fields; actors and assets are built later in create(). The banner is hidden here
     * and shown again in create through updateBanner when the product is not premium.
     */
    public ResumeableScreen(MainScreen game, AdsController ads, BillingInterface platformHost) {
        // Each '^' marks a syllable boundary; createQuestion and buildSyllablePool split on it.
        // Unicode escapes stand for accented letters. A word listed twice is twice as likely to be
        // picked.
        levelOneWords = new String[]{"a^jo", "a^la", "a^\u00f1o", "a^ve", "e^ra", "e^sa", "e^se", "e^so", "o^jo", "o^la", "o^lla",
                "o^so", "u^no", "u^va", "u^\u00f1a", "ni^\u00f1a", "ni^\u00f1o"};
        levelTwoWords = new String[]{"bo^ta", "ba^\u00f1o", "ca^ja", "ca^sa", "ce^ra", "che^lo", "chi^co", "chi^vo", "ci^ma",
                "ci^ne", "co^co", "co^mo", "da^do", "da^ma", "de^do", "fa^ro", "fo^ca", "fo^to", "ga^to", "ha^da",
                "hi^jo", "jo^ya", "ju^go", "ki^lo", "ki^wi", "la^go", "la^zo", "le^\u00f1a", "lo^ro", "ma^go", "ma^no",
                "ma^pa", "ma^yo", "me^sa", "mi^co", "mo^no", "mo^ra", "mu^cho", "ne^n\u00e9", "ni^do", "no^che",
                "nu^be", "pa^ra", "pa^\u00f1o", "pe^ro", "pa^to", "pi^\u00f1a", "ra^ma", "ra^na", "ro^sa", "sa^co",
                "sa^po", "so^f\u00e1", "so^ga", "ta^za", "va^ca", "va^go", "ve^la", "yo^yo", "yu^do", "zo^na", "bu^rro",
                "ca^lle", "cho^rro", "ga^llo", "lla^ve", "lle^no", "o^lla", "pe^rro", "que^so", "si^lla", "to^rre",
                "chi^na", "chi^ca", "chi^co", "chu^lo", "chi^le", "te^cho", "cha^pa"};
        levelThreeWords = new String[]{"a^be^ja", "a^mi^go", "a^ni^llo", "a^ra^\u00f1a", "a^ho^ra", "ba^na^no", "ba^\u00f1e^ra",
                "bi^go^te", "ca^be^za", "ca^me^llo", "ca^mi^no", "ce^re^za", "cha^que^ta", "cho^ri^zo", "co^ci^na",
                "cu^cha^ra", "di^ne^ro", "e^na^no", "ga^lle^ta", "ga^lli^na", "go^ri^la", "gue^rre^ro", "gui^ta^rra",
                "he^la^do", "h\u00e9^li^ce", "ji^ra^fa", "ki^mo^no", "lla^ve^ro", "ma^\u00f1a^na", "me^du^sa",
                "mu^\u00f1e^ca", "m\u00fa^si^ca", "n\u00fa^me^ro", "o^ve^ja", "pa^lo^ma", "pa^ta^ta", "pa^ya^so",
                "pe^lo^ta", "pe^pi^no", "pe^que^\u00f1o", "po^lli^to", "re^ca^do", "ro^di^lla", "so^ni^do", "te^te^ro",
                "to^ma^te", "ve^na^do", "za^pa^to", "lla^ve^ro", "cli^ni^ca", "pla^ne^ta", "gra^na^da"};
        levelFourWords = new String[]{"ce^bra", "bro^cha", "cre^ma", "blu^sa", "don^de", "fle^cha", "fre^sa", "fru^ta", "li^bro",
                "plu^ma", "pra^do", "glo^bo", "ti^gre", "gri^llo", "ne^gro", "co^mer", "en^ci^ma", "es^ta", "es^tan",
                "es^ta^ba", "es^toy", "fe^liz", "ha^bla", "has^ta", "ju^gar", "mis^mo", "no^so^tros", "nun^ca",
                "es^cri^bir", "re^ci^bir", "co^no^cer", "pa^re^cer", "a^yu^dar", "re^cor^dar", "sa^lu^dar",
                "tra^ba^jar", "es^cu^char", "es^tre^lla", "es^pa^\u00f1ol", "em^pe^zar", "co^men^zar", "es^pe^rar",
                "pre^pa^rar", "co^ci^nar", "men^sa^je", "vo^lu^men", "mo^men^to", "ca^li^dad", "u^ni^dad", "pro^gra^ma",
                "pro^ce^so", "her^ma^na", "her^ma^no", "her^mo^so", "en^tra^da", "en^can^tar", "son^ri^sa",
                "por^fa^vor", "es^ca^las", "no^ve^las", "es^ti^los", "re^ga^los", "ti^tu^los", "hom^bre"};
        scoresText = new StringBuilder();
        wrongAnswerGiven = false;
        totalQuestionsAsked = 0;
        sessionQuestionCount = 0;
        autoPlay = false;
        hintBubbleShown = false;
        lastTapTime = 0L;
        // Parsed from hex once and indexed by the caption setup in create.
        captionColors = new Color[]{Color.valueOf("ff89b9"), Color.valueOf("4fabee"), Color.valueOf("6cb46b"), Color.valueOf("ff966c")};
        levelOneLimit = 5;
        levelTwoLimit = 10;
        levelThreeLimit = 15;
        // The thresholds simply copy the limits, so changing a limit moves its threshold too.
        levelTwoThreshold = levelOneLimit;
        levelThreeThreshold = levelTwoLimit;
        levelFourThreshold = levelThreeLimit;
        promptAllowed = true;
        answerCorrect = false;
        playbackIndex = 0;
        tableSyllables = new Array<>();
        checkingAnswer = false;
        currentSound = "ba";
        syllablePool = new Array<>();
        wordState = new WordState();
        insertIndex = 0;
        dragging = false;
        sparePosition = new Vector2();
        // dragStart and sparePosition become the same object, not two copies.
        dragStart = sparePosition;
        mouthIndex = 0;
        lastAnswer = "";
        firstAttempt = false;
        this.questionSyllableList = new Array<>();
        level = 1;
        questionOpen = false;
        levelFourLogged = false;
        avoidedSyllables = new Array<>();
        rowWidth = 0.0F;
        leftCurtainPos = new Vector2();
        rightCurtainPos = new Vector2();
        sparePoint = new Vector2();
        // touchStart and sparePoint become the same object.
        touchStart = sparePoint;
        topColor = Color.valueOf("a3a199");
        activeTopColor = Color.valueOf("977150");
        tableColor = Color.MAGENTA;
        // dragColor shares the MAGENTA instance with tableColor.
        dragColor = tableColor;
        tableFull = false;
        dropOffset = 0.0F;
        hintRepeat = 1;
        hintCase = 2;
        hintInfo = 3;
        hintYoutube = 4;
        hintAutoPlay = 5;
        showRepeatTooltip = true;
        this.game = game;
        this.platformHost = platformHost;
        this.ads = ads;
        // Hides the banner before create() decides whether to show it.
        ads.hideBanner();
    }

    @Override
    public final void resetScores() {
        StringBuilder scores = this.scoresText;
        // Clearing the buffer and saving means the stored history becomes "9", as saveScores
        // writes for an empty buffer.
        scores.setLength(0);
        scores.append("");
        saveScores();
    }

    @Override
    public final void create() {

        // Reads the settings once. A non-numeric appOpened setting throws NumberFormatException
        // here, before any actor is built.
        TextHelper utils = MainScreen.fontFactory;
        MainScreen app = game;
        SaveManager settings = app.settings;
        int languageIndex = app.languageIndex;
        int productId = app.platformType;
        Integer.parseInt(settings.appOpened);
        utils.getClass();
        // A non-numeric uiLanguage setting throws here.
        langMode = Integer.parseInt(app.settings.uiLanguage);
        System.nanoTime();
        // Queues the screen's assets. finishLoading below blocks until they are ready, which the
        // assetManager.get calls further down need.
        this.skin = app.assets.loadSkinNeo();
        app.assets.loadPlayerOnTableAssets();
        app.assets.loadGameAssets();
        app.assets.loadCheerSounds();
        if (app.settings.showConsole.equalsIgnoreCase("0")) {
            debugMode = false;
        } else {
            debugMode = true;
        }
        // Blocks until every queued asset is loaded, so the sound lookups below can find their
        // assets.
        app.assets.assetManager.finishLoading();
        // The listener makes the prompt lead straight into replayQuestion when it ends, so the
        // word is heard syllable by syllable after the prompt.
        Music voice = questionVoice = Gdx.audio.newMusic(Gdx.files.internal(SpanishAudioLoader.buatLahKataPath));
        Music.OnCompletionListener voiceListener = new Music.OnCompletionListener() {
            @Override
            public final void onCompletion(Music music) {
                ResumeableScreen.this.replayQuestion();
            }
        };
        voice.setOnCompletionListener(voiceListener);
        Music altVoice = questionVoiceAlt = Gdx.audio.newMusic(Gdx.files.internal(SpanishAudioLoader.haiBuatLahKataPath));
        Music.OnCompletionListener altVoiceListener = new Music.OnCompletionListener() {
            @Override
            public final void onCompletion(Music music) {
                ResumeableScreen.this.replayQuestion();
            }
        };
        altVoice.setOnCompletionListener(altVoiceListener);
        Interpolation arcInterpolation = Interpolation.sineOut;
        Color arcColor = Color.WHITE;
        arcIndicator = new ArcIndicator(1.25F, 45.0F, 55.0F, arcInterpolation, arcColor);
        floatingStars = new ParticleEffectActor("particleffects/gameWordMakerStarsFloat.p");
        // Both sounds must already be loaded, which the finishLoading call above ensures.
        introSound = app.assets.assetManager.get(SpanishAudioLoader.winPath, Sound.class);
        cheerSound = app.assets.assetManager.get(SpanishAudioLoader.yayPath, Sound.class);
        skinResources = new SkinResources(app);
        float worldWidth = MainScreen.designWidth;
        float worldHeight = MainScreen.designHeight;
        // Layout below uses world units from this viewport, so it is the same on every device
        // resolution.
        FitViewport viewport = new FitViewport(worldWidth, worldHeight);
        stage = new Stage(viewport);
        app.assets.assetManager.finishLoading();
        screenWidth = stage.getWidth();
        screenHeight = stage.getHeight();
        viewportHeight = screenHeight;
        // Shows the banner for non-premium products and hides it otherwise.
        updateBanner();
        Integer.parseInt(app.settings.appOpened);
        // Counts app openings. Non-premium products add one, but the value is stored back only
        // when platformType is 2. For example, "3" becomes "4" there; it is not saved in this
        // method.
        int playCount = Integer.parseInt(app.settings.appOpened);
        AndroidLauncher launcher = (AndroidLauncher) platformHost;
        if (!launcher.skuConfig.isPremium(productId)) {
            playCount++;
        }
        if (productId == 2) {
            app.settings.appOpened = String.valueOf(playCount);
        }
        // The saved game data must contain a '#', or index 1 throws
        // ArrayIndexOutOfBoundsException. For example, "x#1213" restores "1213" into scoresText
        // and sets totalQuestionsAsked to 4.
        String[] scoreParts = app.settings.getGameData(3).split("#");
        String savedScores = scoreParts[1].equalsIgnoreCase("9") ? "" : scoreParts[1];
        StringBuilder scoresBuilder = this.scoresText.append(savedScores);
        totalQuestionsAsked = scoreParts[1].length();
        String rawScores = scoreParts[1];
        PrintStream out = System.out;
        PrintLoadedCalls.printString(new StringBuilder("tempString[1]: "), scoreParts[1], out);
        System.out.println("scoresArray array: ".concat(scoresBuilder.toString()));
        PrintStream questionsOut = System.out;
        PrintUnloadCalls.printInt(new StringBuilder("total_questions_have_been_asked: "), totalQuestionsAsked, questionsOut);
        PrintStream counterOut = System.out;
        PrintUnloadCalls.printInt(new StringBuilder("correctAnswerCounter: "), correctCounter, counterOut);
        app.settings.scores.replaceAll("#", "");
        System.nanoTime();
        // The floor strip has zero height, so the background placed on top of it starts at y 0.
        Sprite floorSprite = skinResources.plainSprite;
        (floorStrip = new Image(floorSprite)).setSize(screenWidth, 0.0F);
        floorStrip.setPosition(0.0F, 0.0F);
        floorStrip.setColor(Color.DARK_GRAY);
        Sprite backgroundSprite = skinResources.plainSprite;
        (background = new Image(backgroundSprite)).setSize(screenWidth, screenHeight);
        background.setPosition(0.0F, floorStrip.getHeight());
        Actor backgroundActor = background;
        MainScreen.fontFactory.getClass();
        // Parses the hex string into a Color with full alpha.
        backgroundActor.setColor(FontGenerator.toColor("e7e4d6", 1.0F));
        TextureRegion gradientRegion = app.skin.getRegion("gradationFiftyFifty");
        (gradientBackground = new Image(gradientRegion)).setSize(screenWidth, screenHeight);
        // The gradient covers the whole screen at the origin.
        gradientBackground.setPosition(0.0F, 0.0F);
        Image gradient = gradientBackground;
        TintCalls.tint(MainScreen.fontFactory, "000000", 1.0F, gradient);
        // Starting at scale 0 and alpha 0 keeps the gradient invisible.
        gradientBackground.setScale(0.0F);
        gradientBackground.addAction(Actions.sequence(Actions.alpha(0.0F), Actions.scaleTo(0.0F, 0.0F)));
        Sprite tableSprite = skinResources.tableSprite;
        (this.tableBackground = new Image(tableSprite)).setSize(background.getWidth(), background.getHeight());
        // The table image shares the background's size and origin.
        this.tableBackground.setPosition(0.0F, 0.0F);
        Actor tableActor = this.tableBackground;
        MainScreen.fontFactory.getClass();
        tableActor.setColor(FontGenerator.toColor("dfdccb", 1.0F));
        Sprite panelSprite = skinResources.panelSprite;
        this.questionPanel = new Image(panelSprite);
        Label.LabelStyle dropLabelStyle = skinResources.labelStyle;
        (dropHereLabel = new Label("D R O P  H E R E", dropLabelStyle)).addAction(Actions.alpha(0.0F, 1.0F, Interpolation.smooth));
        // hintLabel refers to the same Label.
        hintLabel = dropHereLabel;
        Label.LabelStyle debugLabelStyle = skinResources.labelStyle;

        debugInfoLabel = new Label("", debugLabelStyle);
        (this.sparkleParticles = new ParticleEffect()).load(Gdx.files.internal("sparklingstar.pe"), Gdx.files.internal(""));
        // The particle effect is loaded with an internal images folder at the root, wrapped in an
        // actor and centred at half the screen width, y 0.
        ParticleEffect particles = this.sparkleParticles;
        int halfWidth = (int) (screenWidth / 2.0F);
        (sparkleEffect = new ParticleActor(particles, halfWidth, 0)).setOrigin(1);
        sparkleEffect.getClass();
        // Face indices 0 to 4 correspond to sleep, smile, shock, sad and cry.
        TextureRegionDrawable[] faces = moonFaces = new TextureRegionDrawable[5];
        TextureRegion sleepRegion = MainScreen.atlas.getRegion("moonSleep");
        faces[0] = new TextureRegionDrawable(sleepRegion);
        TextureRegionDrawable[] smileFaces = moonFaces;
        TextureRegion smileRegion = MainScreen.atlas.getRegion("moonSmile");
        smileFaces[1] = new TextureRegionDrawable(smileRegion);
        TextureRegionDrawable[] shockFaces = moonFaces;
        TextureRegion shockRegion = MainScreen.atlas.getRegion("moonShock");
        shockFaces[2] = new TextureRegionDrawable(shockRegion);
        TextureRegionDrawable[] sadFaces = moonFaces;
        TextureRegion sadRegion = MainScreen.atlas.getRegion("moonSad");
        sadFaces[3] = new TextureRegionDrawable(sadRegion);
        TextureRegionDrawable[] cryFaces = moonFaces;
        TextureRegion cryRegion = MainScreen.atlas.getRegion("moonCry");
        cryFaces[4] = new TextureRegionDrawable(cryRegion);
        TextureRegionDrawable sleepFace = moonFaces[0];
        (moonImage = new Image(sleepFace)).setOrigin(1);
        // At 0.7 scale, rotating about its centre, the moon hangs near the top-right edge.
        moonImage.setScale(0.7F);
        Actor moonActor = moonImage;
        Touchable disabled = Touchable.disabled;
        moonActor.setTouchable(disabled);
        Image moon = moonImage;
        moon.setPosition(RightAlignCalls.rightOf(moon, screenWidth, 20.0F), screenHeight - moonImage.getHeight() + 0.0F);
        moonImage.rotateBy(-15.0F);
        Actor swingingMoon = moonImage;
        Interpolation swing = Interpolation.fade;
        // Swings 15° each way in 3-second halves, forever.
        swingingMoon.addAction(Actions.forever(Actions.sequence(Actions.rotateBy(15.0F, 3.0F, swing), Actions.rotateBy(-15.0F, 3.0F, swing))));
        // The panel spans the screen width at the bottom edge, and is 50 units taller on tablets.
        this.questionPanel.setSize(screenWidth, app.isTablet ? 250.0F : 200.0F);
        Actor panel = this.questionPanel;
        panel.setPosition(screenWidth / 2.0F - panel.getWidth() / 2.0F, 0.0F);
        cloudRopes = new Array<>();
        // Builds exactly two cloud ropes. sideMargin is assigned inside the loop so it holds 150
        // after the break, for the answer box width below.
        int cloudIndex = 0;
        int sideMargin;
        while (true) {
            float cloudX = 100.0F;
            sideMargin = 150;
            if (cloudIndex >= 2) {
                break;
            }
            Array<Image> clouds = cloudRopes;
            Sprite cloudSprite = this.skin.getSprite("cloudRope");
            clouds.add(new Image(cloudSprite));
            cloudRopes.peek().setOrigin(1);
            // Random height between 150 and 500 on tablets, or 150 and 300 on other devices,
            // before the 0.6 scale.
            cloudRopes.peek().setHeight(MainScreen.fontFactory.randomInt(150, app.isTablet ? 500 : 300));
            cloudRopes.peek().setScale(0.6F);
            Actor cloud = cloudRopes.peek();
            if (cloudIndex != 0) {
                cloudX = screenWidth - 100.0F;
            }
            // The rope starts with its bottom at the top edge of the screen, out of view, until
            // the drop below.
            cloud.setPosition(cloudX, screenHeight);
            cloudIndex++;
        }
        starRopes = new Array<>();
        // Wider screens (aspect ratio above 1.8) get 14 star ropes instead of 9.
        for (int starIndex = 0; starIndex < (app.aspectRatio <= 1.8 ? 9 : 14); starIndex++) {
            Array<Image> stars = starRopes;
            Sprite starSprite = this.skin.getSprite("starRope");
            stars.add(new Image(starSprite));
            starRopes.peek().setOrigin(1);
            // Random heights between 90 and 500 on tablets or 90 and 300 otherwise, at random x
            // positions from 10 to screenWidth.
            starRopes.peek().setHeight(MainScreen.fontFactory.randomInt(90, app.isTablet ? 500 : 300));
            starRopes.peek().setScale(0.6F);
            starRopes.peek().setPosition(MainScreen.fontFactory.randomInt(10, (int) screenWidth), screenHeight);
        }
        skinResources.uiSkin.getClass();
        Sprite shadowSprite = MainScreen.atlas.getSprite("recNoCorner");
        (tableShadow = new Image(shadowSprite)).setSize(this.questionPanel.getWidth() - 100.0F, this.questionPanel.getY() + 15.0F);
        Actor shadow = tableShadow;
        // The shadow is 100 units narrower than the panel, centred, and 15 units tall because the
        // panel sits at y 0.
        shadow.setPosition(screenWidth / 2.0F - shadow.getWidth() / 2.0F, 0.0F);
        Actor shadowActor = tableShadow;
        Color darkColor = Color.BLACK;
        shadowActor.setColor(darkColor);
        skinResources.uiSkin.getClass();
        Sprite boxSprite = MainScreen.atlas.getSprite("recNoCorner");
        (answerBox = new Image(boxSprite)).setScale(1.0F);
        // The box is 62 units tall; its width follows the panel, less 160 on tablets or 150
        // otherwise.
        answerBox.setHeight(62.0F);
        dropZone = answerBox;

        answerBox.setWidth(this.questionPanel.getWidth() - (app.isTablet ? 160 : sideMargin));
        Actor boxActor = answerBox;
        MainScreen.fontFactory.getClass();
        boxActor.setColor(FontGenerator.toColor("4f392a", 1.0F));
        TextureRegion arrowRegion = skinResources.arrowRegion;
        arrowImage = new Image(arrowRegion);
        (this.backButtonGroup = new CornerBadge(app)).addAction(Actions.alpha(0.3F));
        MainScreen.fontFactory.getClass();
        // The level font is registered in app.disposables so the app frees it, not this screen.
        BitmapFont levelFont = FontGenerator.generateFont(18, "ttf/MilkyNice.ttf");
        app.disposables.add(levelFont);
        // Every button state uses the same penguin sprite, so the badge looks the same whether
        // pressed or not.
        TextButton.TextButtonStyle levelStyle = new TextButton.TextButtonStyle();
        levelStyle.font = levelFont;
        levelStyle.fontColor = darkColor;
        Sprite penguinUp = MainScreen.atlas.getSprite("penguinLevel");
        levelStyle.up = new SpriteDrawable(penguinUp);
        Sprite penguinDown = MainScreen.atlas.getSprite("penguinLevel");
        levelStyle.down = new SpriteDrawable(penguinDown);
        Sprite penguinChecked = MainScreen.atlas.getSprite("penguinLevel");
        levelStyle.checked = new SpriteDrawable(penguinChecked);
        Sprite penguinDisabled = MainScreen.atlas.getSprite("penguinLevel");
        levelStyle.disabled = new SpriteDrawable(penguinDisabled);
        (this.levelBadge = new TextButton("1", levelStyle)).getLabelCell().padTop(12.0F);
        // Label padding moves the level number onto the badge artwork.
        this.levelBadge.getLabelCell().padRight(1.0F);
        scoreLabel = levelBadge;
        this.levelBadge.setTransform(true);
        this.levelBadge.setOrigin(1);
        // Sets level from correctCounter before buildSyllablePool(level) below uses it. With
        // correctCounter still 0 this gives level 1.
        setLevel();
        Actor box = answerBox;
        // The box is inset 50 units from the panel's left edge on tablets and 40 units otherwise,
        // and raised 30 units from the vertical position the helper computes.
        float boxX = this.questionPanel.getX() + (app.isTablet ? 50 : 40);
        float panelY = this.questionPanel.getY();
        box.setPosition(boxX, CenterPrintCalls.centerY(this.questionPanel, 2.0F, panelY) - answerBox.getHeight() / 2.0F + 30.0F);
        Actor dropLabel = dropHereLabel;
        float answerBoxX = answerBox.getX();
        float answerBoxCenterX = CenterXCalls.centerX(answerBox, 2.0F, answerBoxX);
        float dropLabelX = OffsetLoadedCalls.minusHalfWidth(dropHereLabel, 2.0F, answerBoxCenterX);
        float answerBoxY = answerBox.getY();
        dropLabel.setPosition(dropLabelX, CenterPrintCalls.centerY(answerBox, 2.0F, answerBoxY) - dropHereLabel.getHeight() / 2.0F);
        // The box fades to alpha 0.3 over five seconds.
        answerBox.addAction(Actions.alpha(0.3F, 5.0F, Interpolation.smooth));
        TextureRegion cursorRegion = skinResources.cursorRegion;

        (progressBar = new VerticalBar(cursorRegion)).setSize(4.0F, 50.0F);
        // insertMarker refers to the same cursor.
        insertMarker = progressBar;
        Actor bar = progressBar;
        Color cursorColor = Color.WHITE;
        bar.setColor(cursorColor);
        // The cursor height follows the answer box height, 62 units.
        progressBar.setHeight(answerBox.getHeight());
        Actor barActor = progressBar;
        barActor.setBounds(barActor.getX(), progressBar.getY(), progressBar.getWidth(), progressBar.getHeight());
        syllableButtons = new Array<>();
        // These aliases must be assigned here because the drag listener reads them under the other
        // names.
        trayItems = syllableButtons;
        targetPositions = new Array<>();
        homePositions = targetPositions;

        (fullScreenGroup = new Group()).setSize(screenWidth, screenHeight);
        fullScreenGroup.setPosition(0.0F, 0.0F);
        // Builds the level-1 pool at start.
        buildSyllablePool(level);
        mouthAtlas = new MouthAtlas(app);
        TextureRegion[] mouthRegions = mouthAtlas.regions;
        (mouth = new ActorNode(mouthRegions)).addListener(new ClickListener() {
            @Override
            public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                ResumeableScreen screen = ResumeableScreen.this;
                Group top = screen.groupOnTop;
                // Ignores taps before the first question, while input is blocked, or when every
                // syllable has left the top row.
                if (!screen.questionOpen) {
                    return super.touchDown(event, x, y, pointer, button);
                }
                if (!screen.canAnswer) {
                    return super.touchDown(event, x, y, pointer, button);
                }
                if (top.getChildren().isEmpty()) {
                    return super.touchDown(event, x, y, pointer, button);
                }
                long currentTimeMillis = System.currentTimeMillis();
                // a second tap within 400 ms replays the question
                if (currentTimeMillis - screen.lastTapTime < 400L) {
                    screen.clickSound.play();
                    System.out.println("hello");
                    if (screen.questionOpen && screen.canAnswer && !top.getChildren().isEmpty()) {
                        screen.changeButtonColors(false);
                        // askQuestion plays the prompt; its completion listener then replays the
                        // syllables, and playSyllables sets canAnswer again at the end.
                        screen.askQuestion(false);
                    }
                }
                // Only taps that pass the three guards update lastTapTime, so a blocked tap never
                // counts as the first of a pair.
                screen.lastTapTime = currentTimeMillis;
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                PrintStream levelOut = System.out;
                StringBuilder builder = new StringBuilder("level: ");
                ResumeableScreen screen = ResumeableScreen.this;
                PrintUnloadCalls.printInt(builder, screen.level, levelOut);
                PrintStream counterOut = System.out;
                PrintUnloadCalls.printInt(new StringBuilder("correctAnswerCounter: "), screen.correctCounter, counterOut);
                // In debug mode, shows live counts of the three syllable groups in red at
                // mid-height.
                if (screen.debugMode) {
                    screen.debugInfoLabel.setFontScale(0.6F, 0.6F);
                    screen.debugInfoLabel.setColor(Color.RED);
                    screen.debugInfoLabel.setPosition(20.0F, screen.screenHeight / 2.0F);
                    String info = "groupSyllablesOnTop: " + screen.groupOnTop.getChildren().size + "\ngroupSyllablesOnTable: "
                            + screen.groupOnTable.getChildren().size + "\ngroupActorOnFinger: " + screen.groupOnFinger.getChildren().size
                            + "\ncorrectAnswerCounter: " + screen.correctCounter;
                    screen.debugInfoLabel.setText(info);
                }
            }
        });
        Actor mouthActor = mouth;
        float panelX = this.questionPanel.getX();
        float mouthX = CenterXCalls.centerX(this.questionPanel, 2.0F, panelX) - mouth.getWidth() / 2.0F;
        float panelBottom = this.questionPanel.getY();
        // The mouth sits on the panel's top edge, lowered 45 units so it overlaps the panel.
        mouthActor.setPosition(mouthX, this.questionPanel.getHeight() + panelBottom - 45.0F);
        String tooltipText = app.strings.translate(langMode == 0 ? 3 : 0, "tapPlayerToReplyQuestion");
        (popupGroup = new TooltipBubble(app, tooltipText, 2)).setBackgroundColor(Color.valueOf("7f97ff"));
        popupGroup.setTextColor(cursorColor);
        popupGroup.setPosition(screenWidth, screenHeight);
        Actor tooltip = popupGroup;
        float mouthLeft = mouth.getX();
        // Centred under the mouth, 50 units below its bottom, then faded out until playSyllables
        // shows it.
        tooltip.setPosition(mouth.getWidth() / 2.0F + mouthLeft - popupGroup.getWidth() / 2.0F, mouth.getY() - 50.0F);
        popupGroup.addAction(Actions.fadeOut(0.0F));
        String hintText = app.strings.translate(langMode == 0 ? 3 : 0, "tapPlayerToReplyQuestion");
        Skin hintSkin = this.skin;
        (dialogTitle = new HintBubble(hintText, hintSkin)).pack();
        // The bubble is attached to the mouth using the value 20 and packed to fit its text.
        dialogTitle.attachTo(20, mouth);
        Drawable ringDrawable = this.skin.getDrawable("dashedRing");
        (dashedRing = new Image(ringDrawable)).setColor(Color.CHARTREUSE);
        // The ring rotates and scales about its centre and ignores touches.
        dashedRing.setOrigin(1);
        dashedRing.setTouchable(disabled);
        dashedRing.setScale(0.0F);
        // The click sound must already be loaded; the earlier finishLoading calls make sure of
        // that.
        clickSound = app.assets.assetManager.get(SpanishAudioLoader.clickPath, Sound.class);
        AssetManager cluckManager = app.assets.assetManager;
        String cluckPath = app.getSoundDirectory();
        // Built from the app's sound directory plus a file name.
        clickCluckSound = (Sound) AssetCalls.getAudio(new StringBuilder(cluckPath), "/clickCluck", app, cluckManager, Sound.class);
        AssetManager chimeManager = app.assets.assetManager;
        String chimePath = app.getSoundDirectory();
        chimeSound = (Sound) AssetCalls.getAudio(new StringBuilder(chimePath), "/chime", app, chimeManager, Sound.class);
        ImageButton.ImageButtonStyle submitStyle = skinResources.submitStyle;
        (submitButton = new ImageButton(submitStyle)).setDisabled(true);
        // Scaling about the centre needs both the centre origin and transform enabled.
        submitButton.setOrigin(1);
        submitButton.setTransform(true);
        submitButton.setColor(Color.RED);
        submitButton.addListener(new ClickListener() {
            @Override
            public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                ResumeableScreen screen = ResumeableScreen.this;
                // The darkening feedback appears only while input is allowed.
                if (!screen.canAnswer) {
                    return super.touchDown(event, x, y, pointer, button);
                }
                screen.submitBackground.addAction(Actions.sequence(Actions.color(Color.valueOf("755b4a"), 0.4F, Interpolation.sineOut)));
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                ResumeableScreen screen = ResumeableScreen.this;
                StringBuilder scores = screen.scoresText;
                Array<String> syllables = screen.tableSyllables;
                StringBuilder answer = screen.currentAnswer;
                Group table = screen.groupOnTable;
                // Grading needs canAnswer, an enabled button and at least one placed syllable.
                // Otherwise only the colour is restored.
                if (screen.canAnswer) {
                    screen.submitBackground.addAction(Actions.sequence(Actions.color(Color.valueOf("94715b"), 0.2F, Interpolation.sineOut)));
                    if (!screen.submitButton.isDisabled() && !table.getChildren().isEmpty()) {
                        // The word is compared without its carets, for example "ga^to" becomes
                        // "gato". Placed names "ga#0" and "to#1" give the answer "gato", which
                        // matches. The comparison uses text, so any button with the right letters
                        // counts, including a distractor with the same syllable.
                        String question = screen.currentWord.replaceAll("\\^", "").toLowerCase();
                        answer.setLength(0);
                        syllables.clear();
                        for (int index = 0; index < table.getChildren().size; index++) {
                            SyllableButton syllableButton = (SyllableButton) table.getChildren().get(index);
                            syllables.add(table.getChildren().get(index).getName().split("#")[0]);
                            answer.append(table.getChildren().get(index).getName().split("#")[0]);
                        }
                        // Playback after a submit enlarges each placed syllable as it sounds.
                        screen.highlightPlayback = true;
                        CenterPrintCalls.printConcat("qquetion: ", question, System.out);
                        System.out.println("sbuil.toString(): ".concat(answer.toString()));
                        // Makes the end of playback take the correct or wrong branch.
                        screen.checkingAnswer = true;
                        if (answer.toString().trim().equalsIgnoreCase(question)) {
                            System.out.println("yay the same");
                            screen.answerCorrect = true;
                            // Only the first correct submit of a question raises correctCounter.
                            if (screen.firstAttempt) {
                                screen.correctCounter++;
                                screen.firstAttempt = false;
                            }
                            System.out.println("correctAnswerCounter: " + screen.correctCounter + " | level: " + screen.level);
                            screen.playSyllables(syllables);
                        } else {
                            screen.answerCorrect = false;
                            System.out.println("NO different");
                            screen.playSyllables(syllables);
                        }
                        // The waiting syllables turn grey while the playback runs.
                        screen.changeButtonColors(false);
                        // Nothing is recorded after a wrong playback has finished for this
                        // question. Before that, a correct submit starts the celebration and
                        // records "1", and a wrong one records "2".
                        if (!screen.wrongAnswerGiven) {
                            if (screen.answerCorrect) {
                                System.out.println("----letsHaveAConfettiParty");
                                Actor backgroundActor = screen.background;
                                RunnableAction confetti = Actions.run(new TaskRunner5(5, screen));
                                DelayAction pause = Actions.delay(2.0F);
                                RunnableAction starBurst = Actions.run(new TaskDispatcher2(4, screen));
                                int currentLevel = screen.level;
                                // The celebration runs on the background actor: the first task, a
                                // 2-second pause, the second task, then 2.5 s (or 3.5 s on levels
                                // 3 and 4) before the final task.
                                backgroundActor.addAction(Actions.sequence(confetti, pause, starBurst,
                                        Actions.delay(currentLevel != 4 && currentLevel != 3 ? 2.5F : 3.5F),
                                        Actions.run(new TaskRunnable10(3, screen))));
                                scores.append("1");
                            } else {
                                scores.append("2");
                            }
                            // The history is written on every recorded result, not only when
                            // leaving.
                            screen.saveScores();
                        }
                    }
                }
            }
        });
        Actor submitActor = submitButton;
        float questionPanelX = this.questionPanel.getX();
        float panelRight = this.questionPanel.getWidth() + questionPanelX;
        // The submit button is placed from the panel's right edge with a 40-unit margin and
        // centred on the answer box vertically.
        float submitX = OffsetCalls.leftOf(submitButton, panelRight, 40.0F);
        float boxBottom = answerBox.getY();
        submitActor.setPosition(submitX, CenterPrintCalls.centerY(answerBox, 2.0F, boxBottom) - submitButton.getHeight() / 2.0F);
        Drawable boxWhite = app.skin.getDrawable("boxWhite");
        (submitBackground = new Image(boxWhite)).setColor(Color.valueOf("94715b"));
        submitBackground.setTouchable(disabled);
        // The backing box copies the submit button's size and position.
        submitBackground.setSize(submitButton.getWidth(), submitButton.getHeight());
        submitBackground.setPosition(submitButton.getX(), submitButton.getY());
        ImageButton.ImageButtonStyle nextStyle = skinResources.nextStyle;
        (nextButton = new ImageButton(nextStyle)).setOrigin(1);
        nextButton.setTransform(true);
        nextButton.addListener(new ClickListener() {
            @Override
            public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Touch-down only logs the two flags; both paths return the same result.
                PrintStream actionOut = System.out;
                StringBuilder builder = new StringBuilder("allowAction: ");
                ResumeableScreen screen = ResumeableScreen.this;
                BoolPrintCalls.printBool(builder, screen.canAnswer, actionOut);
                PrintStream questionOut = System.out;
                BoolPrintCalls.printBool(new StringBuilder("openQuestion: "), screen.questionOpen, questionOut);
                if (!screen.canAnswer) {
                    return super.touchDown(event, x, y, pointer, button);
                }
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Ignored while input is blocked; otherwise the next question starts.
                if (!ResumeableScreen.this.canAnswer) {
                    return;
                }
                ResumeableScreen.this.nextQuestion();
            }
        });
        Actor nextActor = nextButton;
        // Centred horizontally, 20 units above the bottom edge.
        nextActor.setPosition(screenWidth / 2.0F - nextActor.getWidth() / 2.0F, 20.0F);
        ImageButton.ImageButtonStyle repeatStyle = skinResources.repeatStyle;
        (this.rewindButton = new ImageButton(repeatStyle)).setOrigin(1);
        this.rewindButton.setTransform(true);
        this.rewindButton.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                ResumeableScreen screen = ResumeableScreen.this;
                // Needs an open question, input allowed, and at least one syllable still waiting
                // on top.
                if (!screen.questionOpen || !screen.canAnswer || screen.groupOnTop.getChildren().isEmpty()) {
                    return;
                }
                Sound click = screen.clickSound;
                if (click != null) {
                    click.play();
                }
                screen.showHint(screen.hintRepeat);
                // canAnswer is cleared only when the 0.8-second spin ends, so the prompt starts
                // after the animation.
                screen.rewindButton.addAction(Actions.sequence(Actions.rotateBy(-360.0F, 0.8F, Interpolation.swing), Actions.run(new Runnable() {
                    @Override
                    public final void run() {
                        ResumeableScreen current = ResumeableScreen.this;
                        current.canAnswer = false;
                        current.changeButtonColors(false);
                        current.askQuestion(false);
                    }
                })));
            }
        });
        // Placed 20 units to the left of the next button.
        this.rewindButton.setPosition(nextButton.getX() - this.rewindButton.getWidth() - 20.0F, 20.0F);
        ImageButton.ImageButtonStyle backStyle = skinResources.backStyle;
        (backButton = new ImageButton(backStyle)).setOrigin(1);
        backButton.setTransform(true);
        backButton.addListener(new ClickListener() {
            @Override
            public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                ResumeableScreen screen = ResumeableScreen.this;
                // Clearing canAnswer at once blocks a second tap during the 0.7-second bounce that
                // comes before leaveScreen.
                if (!screen.backButton.isDisabled() && screen.canAnswer) {
                    screen.canAnswer = false;
                    Sound click = screen.clickSound;
                    if (click != null) {
                        click.play();
                    }
                    screen.backButton.addAction(Actions.sequence(Actions.scaleTo(0.9F, 0.9F), Actions.scaleTo(1.0F, 1.0F, 0.7F, Interpolation.bounceOut), Actions.run(new Runnable() {
                        @Override
                        public final void run() {
                            ResumeableScreen.this.leaveScreen();
                        }
                    })));
                    return super.touchDown(event, x, y, pointer, button);
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        backButton.setPosition(20.0F, 20.0F);
        backButton.setDisabled(false);
        String scoresTitle = app.strings.translate(langMode == 0 ? 3 : 0, "titleGameThreeScores");
        scoresDialog = new ScoresDialog(app, scoresTitle, 3, this);
        // Up shows the on icon and disabled shows the off icon, so toggling the disabled flag
        // switches the icon.
        ImageButton.ImageButtonStyle autoPlayStyle = new ImageButton.ImageButtonStyle();
        autoPlayStyle.imageUp = this.skin.getDrawable("autoPlayOn");
        autoPlayStyle.imageDisabled = this.skin.getDrawable("autoPlayOff");
        (autoPlayButton = new ImageButton(autoPlayStyle)).setOrigin(1);
        autoPlayButton.setTransform(true);
        autoPlayButton.setDisabled(true);
        autoPlayButton.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                ResumeableScreen screen = ResumeableScreen.this;
                if (!screen.canAnswer) {
                    return;
                }
                Sound cluck = screen.clickCluckSound;
                if (cluck != null) {
                    cluck.play();
                }
                // The caption is shown before autoPlay flips, and its text follows the value at
                // that moment.
                screen.showHint(screen.hintAutoPlay);
                if (screen.autoPlay) {
                    screen.autoPlay = false;
                    screen.autoPlayButton.setDisabled(true);
                    return;
                }
                screen.autoPlay = true;
                screen.autoPlayButton.setDisabled(false);
            }
        });
        // Placed at the bottom-right corner, 30 units from the right edge.
        autoPlayButton.setPosition(stage.getWidth() - autoPlayButton.getWidth() - 30.0F, 20.0F);
        ImageButton.ImageButtonStyle rotateStyle = skinResources.rotateStyle;
        (rotateButton = new ImageButton(rotateStyle)).setTransform(true);
        rotateButton.setOrigin(1);
        rotateButton.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                ResumeableScreen screen = ResumeableScreen.this;
                // Ignores taps while the button is already disabled, and after dispose.
                if (!screen.rotateButton.isDisabled() && !screen.disposed) {
                    screen.rotateButton.setDisabled(true);
                    screen.clickSound.play();
                    if (!screen.rotated) {
                        screen.rotated = true;
                        screen.autoPlayButton.setRotation(-90.0F);
                        screen.youtubeButton.setRotation(-90.0F);
                        screen.youtubeButton.setRotation(-90.0F);
                        screen.rotateButton.addAction(Actions.parallel(Actions.rotateBy(360.0F, 0.8F, Interpolation.swingOut), Actions.run(new RotateOpenTask(screen))));
                    } else {
                        screen.rotated = false;
                        screen.rotateButton.addAction(Actions.parallel(Actions.rotateBy(-360.0F, 0.8F, Interpolation.swingOut), Actions.run(new RotateCloseTask(screen))));
                    }
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });
        // Uses the same bottom-right position as autoPlayButton.
        rotateButton.setPosition(stage.getWidth() - rotateButton.getWidth() - 30.0F, 20.0F);
        ImageButton.ImageButtonStyle upperCaseStyle = skinResources.upperCaseStyle;
        (caseButton = new ImageButton(upperCaseStyle)).setTransform(true);
        caseButton.setOrigin(1);
        caseButton.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                ResumeableScreen screen = ResumeableScreen.this;
                // The caption appears even when input is blocked; the case switch itself needs
                // canAnswer.
                screen.showHint(screen.hintCase);
                if (screen.canAnswer) {
                    Sound click = screen.clickSound;
                    if (click != null) {
                        click.play();
                    }
                    Group top = screen.groupOnTop;
                    Group table = screen.groupOnTable;
                    Group finger = screen.groupOnFinger;
                    PrintStream caseOut = System.out;
                    BoolPrintCalls.printBool(new StringBuilder("upperCase: "), screen.upperCase, caseOut);
                    // Nothing changes before the first question, when there are no buttons.
                    // Otherwise the button text in all three groups is converted, and the icon
                    // changes unless the screen is disposed.
                    if (screen.syllableButtons.size != 0) {
                        // Only the visible text changes; the names used for grading keep their
                        // case.
                        boolean wasUpperCase = screen.upperCase;
                        int topIndex = 0;
                        if (wasUpperCase) {
                            screen.upperCase = false;
                            for (int index = 0; index < finger.getChildren().size; index++) {
                                TextButton syllable = (SyllableButton) finger.getChildren().get(index);
                                syllable.setText(syllable.getText().toString().toLowerCase());
                            }
                            for (int index = 0; index < table.getChildren().size; index++) {
                                TextButton syllable = (SyllableButton) table.getChildren().get(index);
                                syllable.setText(syllable.getText().toString().toLowerCase());
                            }
                            for (; topIndex < top.getChildren().size; topIndex++) {
                                TextButton syllable = (SyllableButton) top.getChildren().get(topIndex);
                                syllable.setText(syllable.getText().toString().toLowerCase());
                            }
                            if (!screen.disposed) {
                                screen.caseButton.setStyle(screen.skinResources.lowerCaseStyle);
                                return;
                            }
                        } else {
                            screen.upperCase = true;
                            for (int index = 0; index < finger.getChildren().size; index++) {
                                TextButton syllable = (SyllableButton) finger.getChildren().get(index);
                                syllable.setText(syllable.getText().toString().toUpperCase());
                            }
                            for (int index = 0; index < table.getChildren().size; index++) {
                                TextButton syllable = (SyllableButton) table.getChildren().get(index);
                                syllable.setText(syllable.getText().toString().toUpperCase());
                            }
                            for (; topIndex < top.getChildren().size; topIndex++) {
                                TextButton syllable = (SyllableButton) top.getChildren().get(topIndex);
                                syllable.setText(syllable.getText().toString().toUpperCase());
                            }
                            if (!screen.disposed) {
                                screen.caseButton.setStyle(screen.skinResources.upperCaseStyle);
                            }
                        }
                    }
                }
            }
        });
        // Sets the case icon to match upperCase, which starts false, so the lower-case style is
        // shown at first.
        if (!disposed) {
            boolean isUpperCase = upperCase;
            ImageButton toggle = caseButton;
            SkinResources resources = skinResources;
            if (isUpperCase) {
                toggle.setStyle(resources.upperCaseStyle);
            } else {
                toggle.setStyle(resources.lowerCaseStyle);
            }
        }
        Actor caseActor = caseButton;
        float backX = backButton.getX();
        // Placed to the right of the back button with a 20-unit gap.
        caseActor.setPosition(backButton.getWidth() + backX + 20.0F, 20.0F);
        ImageButton.ImageButtonStyle youtubeStyle = skinResources.youtubeStyle;
        (youtubeButton = new ImageButton(youtubeStyle)).setOrigin(1);
        youtubeButton.setTransform(true);
        youtubeButton.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                ResumeableScreen screen = ResumeableScreen.this;
                int youtubeHint = screen.hintYoutube;
                if (!screen.canAnswer) {
                    return;
                }
                // canAnswer stays false after this; fromMainActivity code 8002 is the path here
                // that sets it true again.
                screen.canAnswer = false;
                screen.showHint(youtubeHint);
                screen.showHint(youtubeHint);
                Sound click = screen.clickSound;
                if (click != null) {
                    click.play();
                }
                screen.youtubeButton.addAction(Actions.sequence(Actions.scaleTo(0.9F, 0.9F), Actions.scaleTo(1.0F, 1.0F, 0.7F, Interpolation.bounceOut), Actions.run(new Runnable() {
                    @Override
                    public final void run() {
                        ResumeableScreen current = ResumeableScreen.this;
                        LinkDialog linkDialog = current.game.getLinkDialog();
                        current.game.settings.getClass();
                        // Opens the link dialog with a tutorial link after the bounce, then hides
                        // the banner.
                        linkDialog.open("toYouTube", "https://youtu.be/EXAMPLE0000");
                        boolean premium = ((AndroidLauncher) current.platformHost).skuConfig.isPremium(current.game.platformType);
                        AdsController adsController = current.ads;
                        if (premium) {
                            adsController.hideBanner();
                            return;
                        }
                        adsController.hideBanner();
                    }
                })));
            }
        });
        Actor youtubeActor = youtubeButton;
        float caseX = caseButton.getX();
        youtubeActor.setPosition(caseButton.getWidth() + caseX + 20.0F, 20.0F);
        ImageButton.ImageButtonStyle infoStyle = skinResources.infoStyle;
        (infoButton2 = new ImageButton(infoStyle)).setOrigin(1);
        infoButton2.rotateBy(-90.0F);
        infoButton2.setTransform(true);
        infoButton2.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                ResumeableScreen screen = ResumeableScreen.this;
                if (!screen.canAnswer) {
                    return;
                }
                // Blocks input while the info dialog opens; as with the link dialog, code 8002
                // re-enables it.
                screen.canAnswer = false;
                Sound click = screen.clickSound;
                if (click != null) {
                    click.play();
                }
                screen.showHint(screen.hintInfo);
                screen.infoButton2.addAction(Actions.sequence(Actions.scaleTo(0.9F, 0.9F), Actions.scaleTo(1.0F, 1.0F, 0.7F, Interpolation.bounceOut), Actions.run(new Runnable() {
                    @Override
                    public final void run() {
                        ResumeableScreen current = ResumeableScreen.this;
                        MainSkinHolder infoDialog = current.game.getMainSkin();
                        MainScreen titleApp = current.game;
                        titleApp.strings.translate(current.langMode == 0 ? titleApp.languageIndex : 0, "gameWordMakerInfoTitle");
                        MainScreen textApp = current.game;
                        // The dialog body is translated using languageIndex when langMode is 0,
                        // and index 0 otherwise.
                        infoDialog.showDialog(textApp.strings.translate(current.langMode == 0 ? textApp.languageIndex : 0, "gameWordMakerInfo"), MainSkinHolder.DIALOG_SIZE);
                        boolean premium = ((AndroidLauncher) current.platformHost).skuConfig.isPremium(current.game.platformType);
                        AdsController adsController = current.ads;
                        if (premium) {
                            adsController.hideBanner();
                            return;
                        }
                        adsController.hideBanner();
                    }
                })));
            }
        });
        Actor youtubeButtonActor = youtubeButton;
        float caseButtonX = caseButton.getX();
        youtubeButtonActor.setPosition(caseButton.getWidth() + caseButtonX + 20.0F, 20.0F);
        // This final position puts the link button at the bottom-right corner. The info icon takes
        // the same x, computed from the link button's width.
        youtubeButton.setPosition(stage.getWidth() - youtubeButton.getWidth() - 30.0F, 20.0F);
        infoButton2.setPosition(stage.getWidth() - youtubeButton.getWidth() - 30.0F, 20.0F);
        arrowImage.setOrigin(1);
        arrowImage.rotateBy(-90.0F);
        Actor arrow = arrowImage;
        float nextX = nextButton.getX();
        // Placed 10 units right of the next button and 6 units above its bottom edge.
        arrow.setPosition(nextButton.getWidth() + nextX + 10.0F, nextButton.getY() + 6.0F);
        arrowImage.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                ResumeableScreen screen = ResumeableScreen.this;
                // Clearing first stops the bobbing action so the fade-out is not fighting it.
                screen.arrowImage.clearActions();
                screen.arrowImage.addAction(Actions.sequence(Actions.fadeOut(1.0F, Interpolation.smooth), Actions.scaleTo(0.0F, 0.0F)));
            }
        });
        ImageButton.ImageButtonStyle soundStyle = skinResources.soundStyle;
        ImageButton toggleButton = soundToggle = new ImageButton(soundStyle);
        float backButtonX = backButton.getX();
        float backCenterX = MidXCalls.midX(backButton, 2.0F, backButtonX);
        float toggleX = AlignXCalls.minusHalfWidth(soundToggle, 2.0F, backCenterX);
        float backButtonY = backButton.getY();
        float backCenterY = MidYCalls.midY(backButton, 2.0F, backButtonY);
        PlaceCalls.placeCentered(soundToggle, 2.0F, backCenterY, toggleButton, toggleX);
        // Hidden at scale 0 until animateSoundToggle runs.
        soundToggle.setScale(0.0F);
        soundToggle.setTransform(true);
        soundToggle.setOrigin(1);
        // Each caption is placed 7 units above its button, tinted and hidden. showHint places it
        // again before showing it.
        String repeatText = app.strings.translate(languageIndex, "repeat");
        TextButton.TextButtonStyle repeatCaptionStyle = skinResources.captionStyle;
        TextButton repeatCaption = repeatButton = new TextButton(repeatText, repeatCaptionStyle);
        float rewindX = this.rewindButton.getX();
        float rewindCenterX = MidXCalls.midX(this.rewindButton, 2.0F, rewindX);
        float repeatX = OffsetCalls.minusHalfWidth(repeatButton, 2.0F, rewindCenterX);
        float rewindY = this.rewindButton.getY();
        repeatCaption.setPosition(repeatX, this.rewindButton.getHeight() + rewindY + 7.0F);
        Actor repeatActor = repeatButton;
        Color repeatColor = FontGenerator.parseColor("fdf064", 0.5F);
        repeatActor.setColor(new Color(repeatColor));
        repeatButton.addAction(Actions.hide());
        String nextText = app.strings.translate(languageIndex, "nextQuestion");
        TextButton.TextButtonStyle nextCaptionStyle = skinResources.captionStyle;
        TextButton nextCaption = nextQuestionButton = new TextButton(nextText, nextCaptionStyle);
        float nextButtonX = nextButton.getX();
        float nextCenterX = MidXCalls.midX(nextButton, 2.0F, nextButtonX);
        float nextCaptionX = OffsetCalls.minusHalfWidth(nextQuestionButton, 2.0F, nextCenterX);
        float nextButtonY = nextButton.getY();
        nextCaption.setPosition(nextCaptionX, nextButton.getHeight() + nextButtonY + 7.0F);
        Actor nextCaptionActor = nextQuestionButton;
        Color[] colors = captionColors;
        nextCaptionActor.setColor(colors[2]);
        nextQuestionButton.addAction(Actions.hide());
        TextButton.TextButtonStyle infoCaptionStyle = skinResources.captionStyle;
        TextButton infoCaption = infoButton = new TextButton("Info", infoCaptionStyle);
        float infoX = infoButton2.getX();
        float infoCenterX = MidXCalls.midX(infoButton2, 2.0F, infoX);
        float infoCaptionX = OffsetCalls.minusHalfWidth(infoButton, 2.0F, infoCenterX);
        float infoY = infoButton2.getY();
        infoCaption.setPosition(infoCaptionX, infoButton2.getHeight() + infoY + 7.0F);
        infoButton.setColor(colors[3]);
        infoButton.addAction(Actions.hide());
        TextButton.TextButtonStyle caseCaptionStyle = skinResources.captionStyle;
        TextButton caseCaption = toggleCaseButton = new TextButton("Cambiar may\u00fasculas\no min\u00fasculas", caseCaptionStyle);
        float caseButtonLeft = caseButton.getX();
        float caseCenterX = MidXCalls.midX(caseButton, 2.0F, caseButtonLeft);
        float caseCaptionX = OffsetCalls.minusHalfWidth(toggleCaseButton, 2.0F, caseCenterX);
        float caseY = caseButton.getY();
        caseCaption.setPosition(caseCaptionX, caseButton.getHeight() + caseY + 7.0F);
        toggleCaseButton.setColor(colors[0]);
        toggleCaseButton.addAction(Actions.hide());
        TextButton.TextButtonStyle autoPlayCaptionStyle = skinResources.captionStyle;
        TextButton autoPlayCaption = autoPlayLabel = new TextButton("AutoPlay ON", autoPlayCaptionStyle);
        float autoPlayX = autoPlayButton.getX();
        float autoPlayCenterX = MidXCalls.midX(autoPlayButton, 2.0F, autoPlayX);
        float autoPlayCaptionX = OffsetCalls.minusHalfWidth(autoPlayLabel, 2.0F, autoPlayCenterX);
        float autoPlayY = autoPlayButton.getY();
        autoPlayCaption.setPosition(autoPlayCaptionX, autoPlayButton.getHeight() + autoPlayY + 7.0F);
        autoPlayLabel.setColor(colors[1]);
        autoPlayLabel.addAction(Actions.hide());
        TextButton.TextButtonStyle youtubeCaptionStyle = skinResources.captionStyle;
        TextButton youtubeCaption = this.youtubeLabel = new TextButton("Mira el tutorial\nen YouTube", youtubeCaptionStyle);
        float youtubeX = youtubeButton.getX();
        float youtubeCenterX = MidXCalls.midX(youtubeButton, 2.0F, youtubeX);
        float youtubeCaptionX = OffsetCalls.minusHalfWidth(this.youtubeLabel, 2.0F, youtubeCenterX);
        float youtubeY = youtubeButton.getY();
        youtubeCaption.setPosition(youtubeCaptionX, youtubeButton.getHeight() + youtubeY + 7.0F);
        Actor youtubeLabelActor = this.youtubeLabel;
        Color youtubeColor = FontGenerator.parseColor("fdf064", 0.5F);
        youtubeLabelActor.setColor(new Color(youtubeColor));
        this.youtubeLabel.addAction(Actions.hide());
        // The sound toggle's checked state follows whether the uiLanguage setting equals "0".
        boolean soundModeOff = app.settings.uiLanguage.equalsIgnoreCase("0");
        Button soundButton = soundToggle;
        if (soundModeOff) {
            soundButton.setChecked(true);
        } else {
            soundButton.setChecked(false);
        }
        (quitButton = new MenuButton(app)).setLabelColor(darkColor);
        quitButton.setOrigin(1);
        scoreIcon = quitButton;
        Actor quitActor = quitButton;
        // Top-left, 20 units below the top. It is moved again below to 25 units.
        quitActor.setPosition(30.0F, screenHeight - quitActor.getHeight() - 20.0F);
        quitButton.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                ResumeableScreen screen = ResumeableScreen.this;
                if (!screen.canAnswer) {
                    return;
                }
                screen.canAnswer = false;
                Sound click = screen.clickSound;
                if (click != null) {
                    click.play();
                }
                screen.quitButton.addAction(Actions.sequence(Actions.scaleTo(0.95F, 0.95F), Actions.scaleTo(1.0F, 1.0F, 0.7F, Interpolation.bounceOut), Actions.run(new Runnable() {
                    @Override
                    public final void run() {
                        ResumeableScreen.this.scoresDialog.show();
                    }
                })));
            }
        });
        // Keys fall through because keyDown always returns false.
        inputProcessor = new InputAdapter() {
            @Override
            public final boolean keyDown(int keycode) {
                ResumeableScreen.this.backButton.isDisabled();
                return false;
            }
        };
        multiplexer = new InputMultiplexer();
        effectsGroup = new Group();
        starGroup = new Group();
        tutorialGroupActor = new Group();
        (ratingGroup = new Group()).setPosition(0.0F, 0.0F);
        // Actors added first draw first, so this order sets the layers from the floor strip up to
        // the dialogs added at the end.
        stage.addActor(floorStrip);
        stage.addActor(background);
        stage.addActor(this.tableBackground);
        stage.addActor(gradientBackground);
        stage.addActor(floatingStars);
        Actor badge = this.backButtonGroup;
        // The badge sits 25 units in from the top-right corner.
        badge.setPosition(screenWidth - 25.0F - badge.getWidth(), screenHeight - 25.0F - this.backButtonGroup.getHeight());
        Actor quitButtonActor = quitButton;
        quitButtonActor.setPosition(30.0F, screenHeight - 25.0F - quitButtonActor.getHeight());
        Actor levelActor = this.levelBadge;
        float quitX = quitButton.getX();
        // The level badge sits right of the menu button and 20 units above its bottom. Star
        // spreads are centred here later.
        levelActor.setPosition(quitButton.getWidth() + quitX + 10.0F, quitButton.getY() + 20.0F);
        PrintStream positionOut = System.out;
        float quitLeft = quitButton.getX();
        positionOut.println("9s9s9: " + (quitButton.getWidth() + quitLeft + 10.0F));
        int cloudRopeIndex = 0;
        while (true) {
            Array<Image> clouds = cloudRopes;
            if (cloudRopeIndex >= clouds.size) {
                break;
            }
            stage.addActor(clouds.get(cloudRopeIndex));
            cloudRopeIndex++;
        }
        int starRopeIndex = 0;
        Stage mainStage;
        while (true) {
            Array<Image> stars = starRopes;
            int starCount = stars.size;
            mainStage = stage;
            if (starRopeIndex >= starCount) {
                break;
            }
            mainStage.addActor(stars.get(starRopeIndex));
            starRopeIndex++;
        }
        mainStage.addActor(effectsGroup);
        stage.addActor(tableShadow);
        stage.addActor(this.questionPanel);
        stage.addActor(dropHereLabel);
        stage.addActor(mouth);
        stage.addActor(starGroup);
        stage.addActor(arcIndicator);
        stage.addActor(this.levelBadge);
        stage.addActor(quitButton);
        stage.addActor(submitBackground);
        stage.addActor(submitButton);
        stage.addActor(answerBox);
        stage.addActor(groupOnTop);
        stage.addActor(groupOnTable);
        // Added after the top and table groups so a dragged syllable draws over both.
        stage.addActor(groupOnFinger);
        // After two seconds, input opens but no question exists yet. The first next press then
        // calls createQuestion directly, and the arrow starts bobbing.
        mouth.addAction(Actions.sequence(Actions.delay(2.0F), Actions.run(new Runnable() {
            @Override
            public final void run() {
                ResumeableScreen screen = ResumeableScreen.this;
                screen.canAnswer = true;
                screen.questionOpen = false;
                screen.arrowImage.addAction(Actions.forever(Actions.sequence(Actions.moveBy(-10.0F, 0.0F, 0.5F, null), Actions.moveBy(10.0F, 0.0F, 0.5F, null))));
            }
        })));
        overlayGroup = new Group();
        confettiGroup = new Group();
        stage.addActor(progressBar);
        stage.addActor(soundToggle);
        stage.addActor(confettiGroup);
        stage.addActor(tutorialGroupActor);
        stage.addActor(caseButton);
        // The info icon is added only for non-premium products.
        if (!launcher.skuConfig.isPremium(productId)) {
            stage.addActor(infoButton2);
        }
        stage.addActor(autoPlayButton);
        stage.addActor(popupGroup);
        stage.addActor(rotateButton);
        stage.addActor(backButton);
        stage.addActor(nextButton);
        stage.addActor(repeatButton);
        stage.addActor(nextQuestionButton);
        stage.addActor(infoButton);
        stage.addActor(autoPlayLabel);
        stage.addActor(this.youtubeLabel);
        stage.addActor(app.getLinkDialog());
        stage.addActor(app.getMainSkin());
        stage.addActor(overlayGroup);
        stage.addActor(scoresDialog);
        stage.addActor(ratingGroup);
        ratingGroup.addActor(app.getTutorialSkin());
        GameSettings2 panelOverlay = overlayPanel = app.getSubscriptionSkin();
        stage.addActor(panelOverlay);
        launcher.skuConfig.getClass();
        debugLabel = app.debugLabel;
        // The cursor starts at the box's lower-left corner.
        progressBar.setPosition(answerBox.getX(), answerBox.getY());
        if (debugMode) {
            stage.addActor(debugInfoLabel);
            stage.addActor(debugLabel);
        }
        // The stage goes first in the multiplexer, so UI actors get events before the key adapter.
        Gdx.input.setInputProcessor(null);
        multiplexer.addProcessor(stage);
        multiplexer.addProcessor(inputProcessor);
        Gdx.input.setInputProcessor(multiplexer);
        // Keycode 4 is Input.Keys.BACK in libGDX; catching it stops the platform from handling it.
        Gdx.input.setCatchKey(4, true);
        app.buildAssetReport();
        // The stage fades in after one second over 1.8 s, and the game event is logged about eight
        // seconds later.
        stage.addAction(Actions.sequence(Actions.fadeOut(0.0F), Actions.delay(1.0F), Actions.fadeIn(1.8F, Interpolation.fade), Actions.delay(8.0F), Actions.run(new Runnable() {
            @Override
            public final void run() {
                ResumeableScreen.this.ads.logEvent("GameWordMaker");
            }
        })));
        animateSoundToggle();
        // createConfetti needs confettiGroup, and createStarSpreads needs levelBadge at its final
        // position, both set above.
        createConfetti();
        createStarSpreads();
        // Rings the next button at scale 1.05 to 1 for four seconds, then fades the ring.
        pulseRing(nextButton, 1.05F, 1.0F, 4.0F, Color.GOLD);
        int starDropIndex = 0;
        while (true) {
            Array<Image> stars = starRopes;
            if (starDropIndex >= stars.size) {
                break;
            }
            float height = stars.get(starDropIndex).getHeight();
            // Each rope drops by its scaled height. For example, height 300 at scale 0.6 moves it
            // 180 units down with a bounce.
            float dropDistance = starRopes.get(starDropIndex).getScaleY() * height;
            starRopes.get(starDropIndex).addAction(Actions.sequence(Actions.delay(2.0F), Actions.moveBy(0.0F, -dropDistance, 1.0F, Interpolation.bounceOut)));
            starDropIndex++;
        }
        int cloudDropIndex = 0;
        while (true) {
            Array<Image> clouds = cloudRopes;
            if (cloudDropIndex >= clouds.size) {
                break;
            }
            float height = clouds.get(cloudDropIndex).getHeight();
            float dropDistance = cloudRopes.get(cloudDropIndex).getScaleY() * height;
            cloudRopes.get(cloudDropIndex).addAction(Actions.sequence(Actions.delay(2.0F), Actions.moveBy(0.0F, -dropDistance, 1.0F, Interpolation.bounceOut)));
            cloudDropIndex++;
        }
        arcIndicator.addAction(Actions.sequence(Actions.delay(3.0F), Actions.run(new Runnable() {
            @Override
            public final void run() {
                ResumeableScreen screen = ResumeableScreen.this;
                float nextLeft = screen.nextButton.getX();
                float centerX = MidXCalls.midX(screen.nextButton, 2.0F, nextLeft);
                float nextBottom = screen.nextButton.getY();
                float centerY = MidYCalls.midY(screen.nextButton, 2.0F, nextBottom);
                // Re-centring and resetting elapsed and finished restarts the arc around the next
                // button.
                screen.arcIndicator.setPosition(centerX, centerY);
                ArcIndicator indicator = screen.arcIndicator;
                indicator.elapsed = 0.0F;
                indicator.finished = false;
            }
        })));
    }

    /**
     * Centres the ring on target, cancels any earlier ring actions, and starts three actions. The
     * first spins the ring 0.6° every frame, because the rotation has no duration inside forever.
     * The second holds alpha 1 for duration, fades over one second, then clears every action and
     * sets scale 0, which also stops the spin and the pulse. The third pulses the scale between
     * scaleUp and scaleDown each second. For example, pulseRing(nextButton, 1.05F, 1.0F, 4.0F,
     * GOLD) shows the ring for about five seconds.
     */
    public final void pulseRing(Actor target, float scaleUp, float scaleDown, float duration, Color color) {
        this.dashedRing.setColor(color);
        this.dashedRing.setOrigin(1);
        Image ring = this.dashedRing;
        float targetX = target.getX();
        float targetCenterX = target.getWidth() / 2.0F + targetX;
        float ringX = OffsetXCalls.minusHalfWidth(this.dashedRing, 2.0F, targetCenterX);
        float targetY = target.getY();
        float targetCenterY = target.getHeight() / 2.0F + targetY;
        PlaceSoundCalls.placeCentered(this.dashedRing, 2.0F, targetCenterY, ring, ringX);
        // Clearing first lets a new call replace a ring that is still running.
        this.dashedRing.clearActions();
        this.dashedRing.addAction(Actions.forever(Actions.rotateBy(0.6F)));
        this.dashedRing.addAction(Actions.sequence(Actions.alpha(1.0F), Actions.delay(duration), Actions.alpha(0.0F, 1.0F, Interpolation.swing), Actions.run(new Runnable() {
            @Override
            public final void run() {
                ResumeableScreen screen = ResumeableScreen.this;
                screen.dashedRing.clearActions();
                screen.dashedRing.setScale(0.0F);
            }
        })));
        this.dashedRing.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(scaleUp, scaleUp, 1.0F, null), Actions.scaleTo(scaleDown, scaleDown, 1.0F, null))));
    }

    @Override
    public final void dispose() {
        // Set first so the case and rotate listeners stop touching styles during teardown.
        disposed = true;
        Actor badgeIcon = backButtonGroup.icon;
        badgeIcon.clearActions();
        badgeIcon.clearActions();
        quitButton.font.dispose();
        scoresDialog.getClass();
        confettiEffect.dispose();
        MainScreen app = game;
        // Runs the app's own disposal, including fonts registered in app.disposables.
        app.disposeAll();
        SkinResources resources = skinResources;
        resources.backStyle = null;
        resources.upperCaseStyle = null;
        resources.lowerCaseStyle = null;
        resources.labelStyle = null;
        resources.spareStyle = null;
        resources.smallFont.dispose();
        resources.mediumFont.dispose();
        resources.largeFont.dispose();
        resources.titleFont.dispose();
        resources.captionFont.dispose();
        resources.syllableFont.dispose();
        resources.buttonFont.dispose();
        resources.labelFont.dispose();
        resources.scoreFont.dispose();
        app.assets.showGameAssets();
        SpanishAudioLoader audio = app.assets;
        AssetManager wordPromptManager = audio.assetManager;
        // Each sound is unloaded only if it is loaded, so a missing asset is skipped rather than
        // unloaded.
        if (OffsetLoadedCalls.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/buatlahkata"), SpanishAudioLoader.audioExt, wordPromptManager)) {
            AssetManager unloadManager = audio.assetManager;
            PrintUnloadCalls.unload(new StringBuilder(SpanishAudioLoader.soundDir).append("/buatlahkata"), SpanishAudioLoader.audioExt, unloadManager);
        }
        AssetManager greetingManager = audio.assetManager;
        if (OffsetLoadedCalls.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/haibuatlahkata"), SpanishAudioLoader.audioExt, greetingManager)) {
            AssetManager unloadManager = audio.assetManager;
            PrintUnloadCalls.unload(new StringBuilder(SpanishAudioLoader.soundDir).append("/haibuatlahkata"), SpanishAudioLoader.audioExt, unloadManager);
        }
        AssetManager winManager = audio.assetManager;
        if (OffsetLoadedCalls.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/win"), SpanishAudioLoader.audioExt, winManager)) {
            AssetManager unloadManager = audio.assetManager;
            PrintUnloadCalls.unload(new StringBuilder(SpanishAudioLoader.soundDir).append("/win"), SpanishAudioLoader.audioExt, unloadManager);
        }
        AssetManager yayManager = audio.assetManager;
        if (OffsetLoadedCalls.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/yay"), SpanishAudioLoader.audioExt, yayManager)) {
            AssetManager unloadManager = audio.assetManager;
            PrintUnloadCalls.unload(new StringBuilder(SpanishAudioLoader.soundDir).append("/yay"), SpanishAudioLoader.audioExt, unloadManager);
        }
        AssetManager cheersManager = audio.assetManager;
        if (OffsetLoadedCalls.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/misc/cheers"), SpanishAudioLoader.audioExt, cheersManager)) {
            AssetManager unloadManager = audio.assetManager;
            PrintUnloadCalls.unload(new StringBuilder(SpanishAudioLoader.soundDir).append("/misc/cheers"), SpanishAudioLoader.audioExt, unloadManager);
        }
        AssetManager popLowManager = audio.assetManager;
        if (LoadedPrintCalls.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/popLow"), SpanishAudioLoader.audioExt, popLowManager, Sound.class)) {
            AssetManager unloadManager = audio.assetManager;
            PrintUnloadCalls.unload(new StringBuilder(SpanishAudioLoader.soundDir).append("/popLow"), SpanishAudioLoader.audioExt, unloadManager);
        }
        AssetManager swooshManager = audio.assetManager;
        if (LoadedPrintCalls.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/swoosh"), SpanishAudioLoader.audioExt, swooshManager, Sound.class)) {
            AssetManager unloadManager = audio.assetManager;
            PrintUnloadCalls.unload(new StringBuilder(SpanishAudioLoader.soundDir).append("/swoosh"), SpanishAudioLoader.audioExt, unloadManager);
        }
        AssetManager whooshManager = audio.assetManager;
        if (LoadedPrintCalls.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/misc/whoosh"), SpanishAudioLoader.audioExt, whooshManager, Sound.class)) {
            AssetManager unloadManager = audio.assetManager;
            PrintUnloadCalls.unload(new StringBuilder(SpanishAudioLoader.soundDir).append("/misc/whoosh"), SpanishAudioLoader.audioExt, unloadManager);
        }
        AssetManager incorrectManager = audio.assetManager;
        if (LoadedPrintCalls.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/misc/incorrect"), SpanishAudioLoader.audioExt, incorrectManager, Sound.class)) {
            AssetManager unloadManager = audio.assetManager;
            PrintUnloadCalls.unload(new StringBuilder(SpanishAudioLoader.soundDir).append("/misc/incorrect"), SpanishAudioLoader.audioExt, unloadManager);
        }
        SpanishAudioLoader packAudio = app.assets;
        // Unloads the table atlas only if it is loaded.
        if (packAudio.assetManager.isLoaded("skin/playerOnTable.pack", TextureAtlas.class)) {
            packAudio.assetManager.unload("skin/playerOnTable.pack");
        }
        AssetManager yaySoundManager = packAudio.assetManager;
        if (LoadedPrintCalls.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/yay"), SpanishAudioLoader.audioExt, yaySoundManager, Sound.class)) {
            AssetManager unloadManager = packAudio.assetManager;
            PrintUnloadCalls.unload(new StringBuilder(SpanishAudioLoader.soundDir).append("/yay"), SpanishAudioLoader.audioExt, unloadManager);
        }
        app.assets.loadSukukataSounds(letterKeys);
        dialogTitle.font.dispose();
        popupGroup.dispose();
        skin.dispose();
        arcIndicator.dispose();
        floatingStars.dispose();
        questionVoice.dispose();
        questionVoiceAlt.dispose();
        // The stage is disposed last, after the resources its actors use have been freed.
        stage.dispose();
    }

    /**
     * Blocks input, then plays a prompt while the mouth animates. Input returns when
     * replayQuestion's playback ends, started by the prompt's completion listener.
     */
    public final void askQuestion(boolean useAlternative) {
        System.out.println("askTheQuestion");
        canAnswer = false;
        if (useAlternative) {
            questionVoiceAlt.play();
        } else {
            questionVoice.play();
        }
        animateMouth();
    }

    /**
     * Closes any open dialogs, preloads ads and saves scores, then fades the stage out over 0.5 s
     * before LeaveScreenTask runs.
     */
    public final void leaveScreen() {
        MainScreen app = game;
        if (app.mainSkinCreated) {
            app.getMainSkin().closeDialog();
        }
        if (app.isLinkDialogOpen()) {
            app.getLinkDialog().closeDialog();
        }
        ads.preload();
        saveScores();
        stage.addAction(Actions.sequence(Actions.fadeOut(0.5F), Actions.run(new LeaveScreenTask(this))));
    }

    /**
     * Each code is tested on its own rather than in an else-if chain, so every matching block runs
     * in order. Codes 8002 and 8006 toggle input and prompt flags, 8010 leaves, 8011 resets the
     * overlay panel, 8012 and 8008 close the tutorial, and the rest show or hide the banner.
     */
    @Override
    public final void fromMainActivity(int code) {
        int worldWidth = MainScreen.designWidth;
        if (code == 8002) {
            canAnswer = true;
        }
        MainScreen app = game;
        if (code == 8015 && !app.launcher.skuConfig.isPremium(app.platformType)) {
            app.ads.showBanner();
        }
        if (code == 8016) {
            app.ads.hideBanner();
        }
        if (code == 8014 && !app.launcher.skuConfig.isPremium(app.platformType)) {
            app.ads.hideBanner();
        }
        if (code == 8010) {
            leaveScreen();
        }
        if (code == 8012) {
            app.getTutorialSkin().closeWithResult(8013);
        }
        if (code == 8011) {
            overlayPanel.setState(0);
        }
        if (code == 8002) {
            canAnswer = true;
        }
        if (code == 8006) {
            promptAllowed = false;
        }
        // promptAllowed is set true again 20 seconds later through an action on the tutorial
        // group, and only if that group exists.
        if (code == 8007) {
            Actor tutorialActor = tutorialGroupActor;
            if (tutorialActor != null) {
                tutorialActor.addAction(Actions.sequence(Actions.delay(20.0F), Actions.run(new Runnable() {
                    @Override
                    public final void run() {
                        ResumeableScreen.this.promptAllowed = true;
                    }
                })));
            }
        }
        if (code == 8008) {
            app.getTutorialSkin().closeWithResult(8013);
        }
        if (code == 8015 && !app.launcher.skuConfig.isPremium(app.platformType)) {
            app.ads.showBanner();
        }
        if (code == 8016) {
            app.ads.showBanner();
        }
    }

    /**
     * Top-row syllables get activeTopColor when active is true and topColor otherwise. Table
     * syllables always get tableColor.
     */
    public final void changeButtonColors(boolean active) {
        System.out.println("---- changeButtonColors ----" + active);
        int tableIndex = 0;
        int topIndex = 0;
        while (true) {
            Group top = groupOnTop;
            if (topIndex >= top.getChildren().size) {
                break;
            }
            if (active) {
                top.getChildren().get(topIndex).setColor(activeTopColor);
            } else {
                top.getChildren().get(topIndex).setColor(topColor);
            }
            topIndex++;
        }
        while (true) {
            Group table = groupOnTable;
            if (tableIndex >= table.getChildren().size) {
                return;
            }
            Color color = tableColor;
            if (active) {
                table.getChildren().get(tableIndex).setColor(color);
            } else {
                table.getChildren().get(tableIndex).setColor(color);
            }
            tableIndex++;
        }
    }

    /**
     * Plays one mouth step per call: mouth state 3, then the phoneme at mouthIndex, then 0.5 s
     * later another call, until mouthIndex reaches length − 1 and resets to 0. The steps chain
     * through actions on the mouth, not a loop.
     */
    public final void animateMouth() {
        mouth.addAction(Actions.sequence(Actions.run(new Runnable() {
            @Override
            public final void run() {
                ResumeableScreen screen = ResumeableScreen.this;
                screen.mouth.setState(3, 1);
                screen.mouth.changeMouth(screen.mouthPhonemes[screen.mouthIndex].toLowerCase(), MainScreen.fontFactory.mouthDuration());
                screen.mouthIndex++;
            }
        }), Actions.delay(0.5F), Actions.run(new Runnable() {
            @Override
            public final void run() {
                ResumeableScreen screen = ResumeableScreen.this;
                if (screen.mouthIndex >= screen.mouthPhonemes.length - 1) {
                    screen.mouthIndex = 0;
                    return;
                }
                screen.animateMouth();
            }
        })));
    }

    /**
     * Blocks input, records a "3" when a question was shown and no wrong answer was given, saves,
     * and clears the wrong flag. After the 0.7-second button bounce it stops syllable actions and
     * greys the row. It then builds the first question directly, or, if a question is open, runs
     * the three tasks 0.2 s and 1 s apart.
     */
    public final void nextQuestion() {
        canAnswer = false;
        Sound click = this.clickSound;
        if (click != null) {
            click.play();
        }
        arrowImage.setScale(0.0F);
        // The first press of a session records nothing because sessionQuestionCount is still 0.
        if (sessionQuestionCount > 0 && !wrongAnswerGiven) {
            scoresText.append("3");
        }
        if (sessionQuestionCount > 0) {
            saveScores();
        }
        wrongAnswerGiven = false;
        totalQuestionsAsked++;
        // The next caption shows only for the first two questions of a session.
        if (sessionQuestionCount <= 1) {
            showHint(0);
        }
        nextButton.addAction(Actions.sequence(Actions.scaleTo(0.9F, 0.9F), Actions.scaleTo(1.0F, 1.0F, 0.7F, Interpolation.bounceOut), Actions.run(new Runnable() {
            @Override
            public final void run() {
                ResumeableScreen screen = ResumeableScreen.this;
                screen.getClass();
                Group top = screen.groupOnTop;
                Group table = screen.groupOnTable;
                for (int index = 0; index < table.getChildren().size; index++) {
                    table.getChildren().get(index).clearActions();
                }
                for (int index = 0; index < top.getChildren().size; index++) {
                    top.getChildren().get(index).clearActions();
                }
                screen.changeButtonColors(false);
                MainScreen app = screen.game;
                screen.canAnswer = false;
                // Sets the row anchors 80 units either side of centre and 70 units below the top.
                Vector2 left = screen.leftCurtainPos;
                int centerX = (int) screen.screenWidth / 2;
                left.x = centerX - 80;
                float rowY = left.y = (int) screen.screenHeight - 70;
                Vector2 right = screen.rightCurtainPos;
                right.x = centerX + 80;
                right.y = rowY;
                if (screen.questionOpen) {
                    // Loads the current syllable sounds and waits for them before the task
                    // sequence starts.
                    app.assets.loadSukukataSounds(screen.letterKeys);
                    app.assets.assetManager.finishLoading();
                    screen.questionPanel.addAction(Actions.sequence(Actions.run(new QuestionResetTask(screen)), Actions.delay(0.2F),
                            Actions.run(new QuestionClearTask(3, screen)), Actions.delay(1.0F),
                            Actions.run(new TaskRunnable7(2, screen))));
                    return;
                }
                screen.createQuestion();
            }
        })));
    }

    /**
     * Places the confetti emitter at the top-left corner inside confettiGroup.
     */
    public final void createConfetti() {
        (confettiEffect = new ParticleEffectActor("particleffects/convettiGameWordMaker.p")).setPosition(0.0F, screenHeight);
        confettiGroup.addActor(confettiEffect);
    }

    /**
     * Builds three star bursts centred on levelBadge, one per colour, and puts them in starGroup.
     * Call it after the badge has its final position.
     */
    public final void createStarSpreads() {
        starSpreads = new Array<>();
        particleEffects = starSpreads;

        Color[] colors = {Color.SCARLET, Color.GOLD, Color.CHARTREUSE};
        for (int index = 0; index < 3; index++) {
            starSpreads.add(new ParticleEffectActor("particleffects/starSpread.p"));
            ParticleEffectActor spread = starSpreads.peek();
            Color color = colors[index];
            spread.setTint(new float[]{color.r, color.g, color.b, color.a});
            ParticleEffectActor placedSpread = starSpreads.peek();
            float badgeX = levelBadge.getX();
            float centerX = levelBadge.getWidth() / 2.0F + badgeX + 0.0F;
            float badgeY = levelBadge.getY();
            placedSpread.setPosition(centerX, levelBadge.getHeight() / 2.0F + badgeY);
            starGroup.addActor(starSpreads.peek());
        }
    }

    /**
     * Builds a question. It rebuilds the pool for the level, picks a random word, and collects
     * 'e'/'ë' swaps of its syllables to avoid. It pads the list to twelve with distractors and
     * shuffles, then lays out twelve buttons in two rows per side starting 150 units above the
     * top, each falling dropOffset units to its target. Finally it loads the twelve syllable
     * sounds, blocking until they are ready.
     */
    public final void createQuestion() {
        System.out.println("createQuestion");
        buildSyllablePool(this.level);
        int centerX = (int) screenWidth / 2;
        Vector2 left = this.leftCurtainPos;
        left.x = centerX - 80;
        float rowY = left.y = (int) screenHeight - 70;
        Vector2 right = this.rightCurtainPos;
        right.x = centerX + 80;
        right.y = rowY;
        // Increments before the next hints check the count, so the first question makes it 1.
        sessionQuestionCount++;
        Array syllableList = this.questionSyllableList;
        syllableList.clear();
        if (lastAnswer.isEmpty()) {
            lastAnswer = "initialPreviousQuestion";
        } else {
            lastAnswer = this.currentWord.replace("\\^", "");
        }
        // A new question allows one more correctCounter increment.
        firstAttempt = true;
        int currentLevel = this.level;
        MainScreen app = game;
        String word;
        if (currentLevel == 1) {
            TextHelper utils = MainScreen.fontFactory;
            String[] words = this.levelOneWords;
            word = words[utils.randomInt(0, words.length - 1)].toLowerCase();
            this.currentWord = word;
        } else if (currentLevel == 2) {
            TextHelper utils = MainScreen.fontFactory;
            String[] words = this.levelTwoWords;
            word = words[utils.randomInt(0, words.length - 1)].toLowerCase();
            this.currentWord = word;
        } else if (currentLevel == 3) {
            TextHelper utils = MainScreen.fontFactory;
            String[] words = this.levelThreeWords;
            word = words[utils.randomInt(0, words.length - 1)].toLowerCase();
            this.currentWord = word;
        } else {
            // Any level outside 1 to 3 picks from level four. For a non-premium product this logs
            // one event per screen.
            if (!((AndroidLauncher) platformHost).skuConfig.isPremium(app.platformType) && !this.levelFourLogged) {
                ads.logEvent("GameWordMakerNotPremiumButLevelFour");
            }
            this.levelFourLogged = true;
            TextHelper utils = MainScreen.fontFactory;
            String[] words = this.levelFourWords;
            word = words[utils.randomInt(0, words.length - 1)].toLowerCase();
            this.currentWord = word;
        }
        // Splitting on '^' gives the real syllables first; distractors are appended after them.
        syllableList.addAll(questionSyllables = word.split("\\^"));
        Array<String> avoided = this.avoidedSyllables;
        avoided.clear();
        for (int index = 0; index < syllableList.size; index++) {
            // For example, "se" adds "së" to avoid. A syllable with 'ë' adds its 'e' form.
            if (((String) syllableList.get(index)).contains("e")) {
                String variant = ((String) syllableList.get(index)).replace("e", "\u00eb");
                System.out.println("generateAvoidanceSyllable: " + variant);
                avoided.add(variant);
            }
            if (((String) syllableList.get(index)).contains("\u00eb")) {
                String variant = ((String) syllableList.get(index)).replace("\u00eb", "e");
                System.out.println("generateAvoidanceSyllable: " + variant);
                avoided.add(variant);
            }
        }
        syllablePool.shuffle();
        // fill up to 12 syllables with distractors
        for (int index = 0; index < 12 - questionSyllables.length; index++) {
            int fillLevel = this.level;
            if (fillLevel == 1) {
                syllableList.add(pickDistractorSyllable());
            } else if (fillLevel == 2) {
                syllableList.add(pickDistractorSyllable());
            } else if (fillLevel == 3) {
                syllableList.add(pickDistractorSyllable());
            } else {
                syllableList.add(pickDistractorSyllable());
            }
        }
        // Shuffling after padding mixes the real syllables among the distractors.
        syllableList.shuffle();
        PrintStream questionOut = System.out;
        PrintLoadedCalls.printString(new StringBuilder("---createQuestion---: "), this.currentWord, questionOut);
        this.questionOpen = true;
        // letterKeys gets a new array, and the three groups and position list are emptied, so
        // nothing from the last question is left.
        letterKeys = new String[12];
        canAnswer = false;
        syllableButtons.clear();
        Group top = groupOnTop;
        top.clear();
        groupOnTable.clear();
        groupOnFinger.clear();
        targetPositions.clear();
        // Both rows start 150 units above the top edge, above what the viewport shows.
        right.y = left.y = (int) screenHeight + 150;
        for (int index = 0; index < 12; index++) {
            boolean tablet = app.isTablet;
            Array<SyllableButton> buttons = syllableButtons;
            if (tablet) {
                TextHelper utils;
                String syllable;
                if (upperCase) {
                    utils = MainScreen.fontFactory;
                    syllable = ((String) syllableList.get(index)).toUpperCase();
                } else {
                    utils = MainScreen.fontFactory;
                    syllable = ((String) syllableList.get(index)).toLowerCase();
                }
                utils.getClass();
                String formatted = FontGenerator.formatSyllable(syllable)
;
                // Tablets always use the compact style; on other devices the compact style is used
                // only for words of 18 or more characters, carets included.
                TextButton.TextButtonStyle style = skinResources.compactSyllableStyle;
                buttons.add(new SyllableButton(formatted, style));
            } else {
                TextHelper utils;
                String syllable;
                if (upperCase) {
                    utils = MainScreen.fontFactory;
                    syllable = ((String) syllableList.get(index)).toUpperCase();
                } else {
                    utils = MainScreen.fontFactory;
                    syllable = ((String) syllableList.get(index)).toLowerCase();
                }
                utils.getClass();
                String formatted = FontGenerator.formatSyllable(syllable)
;
                SkinResources resources = skinResources;
                TextButton.TextButtonStyle style = this.currentWord.length() < 18 ? resources.syllableStyle : resources.compactSyllableStyle;
                buttons.add(new SyllableButton(formatted, style));
            }
            letterKeys[index] = (String) syllableList.get(index);
            syllableButtons.get(index).getClass();
            syllableButtons.get(index).setPosition(0.0F, screenHeight);
            // The get(index) call below assumes this helper has appended one vector per button.
            PlaceSoundCalls.addVector(targetPositions);
            syllableButtons.get(index).setTransform(true);
            // Names take the form "syllable#index", for example "ga#3". The submit listener splits
            // on '#' to get the syllable back.
            syllableButtons.get(index).setName((String) syllableList.get(index) + "#" + String.valueOf(index));
            Cell labelCell = syllableButtons.get(index).getLabelCell();
            labelCell.getClass();
            labelCell.padLeft(5.0F);
            labelCell.padRight(5.0F);
            syllableButtons.get(index).setOrigin(1);
            syllableButtons.get(index).pack();
            // Buttons start disabled and take topColor.
            syllableButtons.get(index).setDisabled(true);
            syllableButtons.get(index).setColor(topColor);
            top.addActor(syllableButtons.get(index));
            top.getChildren().get(index).setName((String) syllableList.get(index) + "#" + String.valueOf(index));
            // Each button gets its own drag listener, bound to the screen and its index.
            syllableButtons.get(index).addListener(new SlotTouchListener(this, index));
            Array<SyllableButton> placed = syllableButtons;
            // first six syllables grow leftwards from the left anchor, the rest rightwards from the right anchor
            if (index < 6) {
                if (index < 3) {
                    placed.get(index)
                            .setPosition((index == 0 ? left.x : syllableButtons.get(index - 1).getX()) - syllableButtons.get(index).getWidth(),
                            left.y - syllableButtons.peek().getHeight() - 0.0F);
                } else {
                    placed.get(index)
                            .setPosition((index == 3 ? left.x : syllableButtons.get(index - 1).getX()) - syllableButtons.get(index).getWidth(),
                            syllableButtons.get(0).getY() - syllableButtons.get(index).getHeight() - 0.0F);
                }
            } else if (index < 9) {
                Actor syllableActor = placed.get(index);
                float startX;
                if (index == 6) {
                    startX = right.x;
                } else {
                    Array<SyllableButton> previousButtons = syllableButtons;
                    int previous = index - 1;
                    startX = previousButtons.get(previous).getX() + syllableButtons.get(previous).getWidth();
                }
                // Row-one buttons on the right start at right.x, and each next button starts at
                // the right edge of the one before it.
                syllableActor.setPosition(startX, right.y - syllableButtons.peek().getHeight() - 0.0F);
            } else {
                Actor syllableActor = placed.get(index);
                float startX;
                if (index == 9) {
                    startX = right.x;
                } else {
                    Array<SyllableButton> previousButtons = syllableButtons;
                    int previous = index - 1;
                    startX = previousButtons.get(previous).getX() + syllableButtons.get(previous).getWidth();
                }
                // The second right row sits under button 0, stepping right the same way.
                syllableActor.setPosition(startX, syllableButtons.get(0).getY() - syllableButtons.get(index).getHeight() + 0.0F);
            }
            int sizeClass = app.sizeClass;
            float height = screenHeight;
            Actor panel = this.questionPanel;
            // dropOffset is the distance from the screen top to the panel top, less 25 on size
            // classes up to 1 and 10 otherwise. For example, height 720 with the panel top at 200
            // gives 495.
            if (sizeClass <= 1) {
                dropOffset = height - panel.getY() - this.questionPanel.getHeight() - 25.0F;
            } else {
                dropOffset = height - panel.getY() - this.questionPanel.getHeight() - 10.0F;
            }
            syllableButtons.get(index).setBounds(syllableButtons.get(index).getX(), syllableButtons.get(index).getY(), syllableButtons.get(index).getWidth(), syllableButtons.get(index).getHeight());
            Vector2 target = targetPositions.get(index);
            float targetX = (int) syllableButtons.get(index).getX();
            float targetY = (int) syllableButtons.get(index).getY() - dropOffset;
            target.x = targetX;
            target.y = targetY;
            // Each button waits 0.6 s, slides to its target over 0.5 s, and then runs
            // SyllableLandTask.
            syllableButtons.get(index)
                    .addAction(Actions.sequence(Actions.delay(0.6F), Actions.moveTo(targetPositions.get(index).x, syllableButtons.get(index).getY() - dropOffset, 0.5F, Interpolation.exp5Out),
                    Actions.run(new SyllableLandTask(index, 0, this))));
        }
        // Blocks until the twelve syllable sounds are loaded, so playback can find them.
        app.assets.loadSyllableAssets(letterKeys);
        app.assets.assetManager.finishLoading();
        // Submit stays off until a syllable is dropped on the table.
        submitButton.setDisabled(true);
        PrintStream wordOut = System.out;
        PrintLoadedCalls.printString(new StringBuilder("Question: "), this.currentWord, wordOut);
        PrintStream listOut = System.out;
        PrintUnloadCalls.printInt(new StringBuilder("masterSyllablesString: "), syllableList.size, listOut);
        PrintStream buttonsOut = System.out;
        PrintUnloadCalls.printInt(new StringBuilder("masterSyllables: "), syllableButtons.size, buttonsOut);
    }

    /**
     * Fills syllablePool with the syllables of every word up to poolLevel. Level 1 uses level-one
     * words only, 2 adds level two, 3 adds level three, and any other value adds level four too.
     * For example, level 1 gives 34 entries (17 two-syllable words). Duplicates are kept.
     */
    public final void buildSyllablePool(int poolLevel) {
        Array<String> pool = this.syllablePool;
        pool.clear();
        int wordIndex = 0;
        while (true) {
            String[] words = this.levelOneWords;
            if (wordIndex >= words.length) {
                break;
            }
            String[] parts = words[wordIndex].split("\\^");
            for (int partIndex = 0; partIndex < parts.length; partIndex++) {
                pool.add(parts[partIndex]);
            }
            wordIndex++;
        }
        if (poolLevel != 1) {
            int levelTwoIndex = 0;
            while (true) {
                String[] words = this.levelTwoWords;
                if (levelTwoIndex >= words.length) {
                    break;
                }
                String[] parts = words[levelTwoIndex].split("\\^");
                for (int partIndex = 0; partIndex < parts.length; partIndex++) {
                    pool.add(parts[partIndex]);
                }
                levelTwoIndex++;
            }
            if (poolLevel == 2) {
                return;
            }
            int levelThreeIndex = 0;
            while (true) {
                String[] words = this.levelThreeWords;
                if (levelThreeIndex >= words.length) {
                    break;
                }
                String[] parts = words[levelThreeIndex].split("\\^");
                for (int partIndex = 0; partIndex < parts.length; partIndex++) {
                    pool.add(parts[partIndex]);
                }
                levelThreeIndex++;
            }
            if (poolLevel == 3) {
                return;
            }
            int levelFourIndex = 0;
            while (true) {
                String[] words = this.levelFourWords;
                if (levelFourIndex >= words.length) {
                    return;
                }
                String[] parts = words[levelFourIndex].split("\\^");
                for (int partIndex = 0; partIndex < parts.length; partIndex++) {
                    pool.add(parts[partIndex]);
                }
                levelFourIndex++;
            }
        }
    }

    /**
     * Shuffles the pool and returns the first lower-case syllable that has no 'ë' and does not
     * match an avoided variant, ignoring case. If every entry is rejected, it returns pool.get(0)
     * as stored, and an empty pool throws.
     */
    public final String pickDistractorSyllable() {
        Array<String> pool = this.syllablePool;
        pool.shuffle();
        for (int index = 0; index < pool.size; index++) {
            String candidate = pool.get(index).toLowerCase();
            if (!candidate.contains("\u00eb")) {
                int avoidIndex = 0;
                while (true) {
                    Array<String> avoided = this.avoidedSyllables;
                    if (avoidIndex >= avoided.size) {
                        return candidate;
                    }
                    if (candidate.equalsIgnoreCase(avoided.get(avoidIndex))) {
                        System.out.println("isThisSyllableEligible NOT Eligible:".concat(candidate));
                        break;
                    }
                    avoidIndex++;
                }
            } else {
                System.out.println("contains \u00eb not eligible:".concat(candidate));
            }
        }
        return pool.get(0);
    }

    /**
     * Returns true only for a strict overlap with the answer box; touching edges do not count. A
     * null actor returns false. The actor's x and y are its local position, which matches the
     * stage because the groups sit at the origin.
     */
    public final boolean overlapsAnswerBox(Actor actor) {
        if (actor == null) {
            return false;
        }
        float actorX = actor.getX();
        if (actor.getWidth() + actorX > answerBox.getX()) {
            float actorLeft = actor.getX();
            float boxX = answerBox.getX();
            if (actorLeft < answerBox.getWidth() + boxX) {
                float actorY = actor.getY();
                float boxY = answerBox.getY();
                if (actorY < answerBox.getHeight() + boxY) {
                    float actorBottom = actor.getY();
                    if (actor.getHeight() + actorBottom > answerBox.getY()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Adds the widths of the placed syllables to the first one's x, plus draggedActor's width, and
     * reports full when the total passes the box's right edge. For example, a box at x 40 with
     * width 1130 ends at 1170; a first x of 40 plus widths 300 and a dragged width of 100 reaches
     * 440, which is not full. An empty table returns false.
     */
    public final boolean isTableFull() {
        Group table = groupOnTable;
        if (table.getChildren().isEmpty()) {
            return false;
        }
        this.rowWidth = table.getChildren().get(0).getX();
        int index = 0;
        float width;
        while (true) {
            int count = table.getChildren().size;
            width = this.rowWidth;
            if (index >= count) {
                break;
            }
            this.rowWidth = table.getChildren().get(index).getWidth() + width;
            index++;
        }
        float withDragged = this.rowWidth = draggedActor.getWidth() + width;
        float boxX = answerBox.getX();
        if (withDragged > answerBox.getWidth() + boxX) {
            System.out.println("PENUH");
            return true;
        }
        return false;
    }

    @Override
    public final void pause() {}

    /**
     * Loads the word's own syllables into tableSyllables and plays them with no highlight, so no
     * table child is scaled.
     */
    public final void replayQuestion() {
        Array<String> syllables = tableSyllables;
        syllables.clear();
        int index = 0;
        while (true) {
            String[] parts = questionSyllables;
            if (index >= parts.length) {
                break;
            }
            syllables.add(parts[index]);
            index++;
        }
        highlightPlayback = false;
        playSyllables(syllables);
    }

    /**
     * Inserts draggedActor at insertIndex when that index is not negative, then renumbers every
     * table name to its new index, empties the finger group, and slides each syllable to the box
     * left edge plus the widths of the ones before it. For example, widths 80 and 100 place the
     * second at box x + 80. It then updates the full flag, the colours and the submit button.
     */
    public final void dropSyllableAt(int insertIndex) {
        LoadedPrintCalls.printInt("onTouchUp, i: ", insertIndex, System.out);
        Group table = groupOnTable;
        if (insertIndex >= 0) {
            table.addActorAt(insertIndex, draggedActor);
        }
        for (int index = 0; index < table.getChildren().size; index++) {
            Actor child = table.getChildren().get(index);
            table.getChildren().get(index).setName(child.getName().split("#")[0] + "#" + String.valueOf(index));
        }
        groupOnFinger.clearChildren();
        float offset = 0.0F;
        for (int index = 0; index < table.getChildren().size; index++) {
            // Always true inside this loop.
            if (index >= 0) {
                offset += table.getChildren().get(index).getWidth();
                table.getChildren().get(index)
                        .addAction(Actions.moveTo(answerBox.getX() + offset - table.getChildren().get(index).getWidth(), answerBox.getY(), 0.45F,
                        Interpolation.exp5Out));
            }
        }
        // Fades the cursor over one second after a drop.
        progressBar.addAction(Actions.alpha(0.0F, 1.0F, null));
        if (isTableFull()) {
            tableFull = true;
        } else {
            tableFull = false;
        }
        changeButtonColors(true);
        if (table.getChildren().isEmpty()) {
            submitButton.setDisabled(true);
            return;
        }
        PrintStream sessionOut = System.out;
        PrintUnloadCalls.printInt(new StringBuilder("current_seesion_total_question: "), sessionQuestionCount, sessionOut);
        // The first question of a session pulses a ring on submit for six seconds.
        if (sessionQuestionCount <= 1) {
            pulseRing(submitButton, 0.95F, 0.85F, 6.0F, Color.GOLD);
        }
        submitButton.setDisabled(false);
    }

    @Override
    public final void render() {
        // Advances actions by the frame delta, then draws.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    @Override
    public final void resize(int width, int height) {
        // Recomputes the FitViewport scaling for the new window size.
        stage.getViewport().update(width, height);
    }

    @Override
    public final void resume() {
        MainScreen app = game;
        app.assets.assetManager.update();
        app.assets.assetManager.finishLoading();
    }

    /**
     * Plays one syllable per call and then calls itself through actions on submitButton, 0.8 s per
     * step, reading playbackIndex. Three syllables take about 2.4 s. When the list ends, it resets
     * the index and reacts: a checked correct answer cheers and reopens input after 3.5 s, a
     * checked wrong answer shows a sad state and may auto-advance, and a plain replay reopens
     * input at once and may show the tooltip.
     */
    public final void playSyllables(final Array<String> syllables) {
        canAnswer = false;
        // Clearing cancels any pending step, so a new playback does not run alongside an old one.
        submitButton.clearActions();
        mouth.setState(3, 1);
        String syllable = syllables.get(playbackIndex);
        currentSound = game.fixAccents(syllable);
        submitButton.addAction(Actions.sequence(Actions.run(new Runnable() {
            @Override
            public final void run() {
                ResumeableScreen screen = ResumeableScreen.this;
                MainScreen app = screen.game;
                AssetManager checkManager = app.assets.assetManager;
                // A syllable without a loaded sound is skipped silently, but the step still
                // advances.
                if (PrintLoadedCalls.isAudioLoaded(new StringBuilder(app.getSoundDirectory()).append("/sukukata/"), screen.currentSound, app, checkManager, Sound.class)) {
                    AssetManager getManager = app.assets.assetManager;
                    if (AssetCalls.getAudio(new StringBuilder(app.getSoundDirectory()).append("/sukukata/"), screen.currentSound, app, getManager, Sound.class) != null) {
                        AssetManager playManager = app.assets.assetManager;
                        ((Sound) AssetCalls.getAudio(new StringBuilder(app.getSoundDirectory()).append("/sukukata/"), screen.currentSound, app, playManager, Sound.class)).play();
                        screen.mouth.changeMouth(syllables.get(screen.playbackIndex).toLowerCase(), MainScreen.fontFactory.mouthDuration());
                    }
                }
                if (screen.highlightPlayback) {
                    screen.groupOnTable.getChildren().get(screen.playbackIndex).addAction(Actions.sequence(Actions.scaleTo(1.2F, 1.2F, 0.2F, Interpolation.smooth), Actions.delay(0.5F)));
                }
                screen.playbackIndex++;
            }
        }), Actions.delay(0.8F), Actions.run(new Runnable() {
            @Override
            public final void run() {
                ResumeableScreen screen = ResumeableScreen.this;
                Group table = screen.groupOnTable;
                if (!screen.hintBubbleShown) {
                    screen.dialogTitle.show(1.5F);
                    screen.hintBubbleShown = true;
                }
                // Later steps recurse with tableSyllables, so callers must put the list there
                // before starting.
                if (screen.playbackIndex >= syllables.size) {
                    screen.playbackIndex = 0;
                    if (screen.highlightPlayback) {
                        for (int index = 0; index < table.getChildren().size; index++) {
                            table.getChildren().get(index).addAction(Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.smooth));
                        }
                    }
                    screen.highlightPlayback = false;
                    if (screen.checkingAnswer) {
                        // The cheer branch runs only when cheerSound is present. It shows mouth
                        // state 1, plays the cheer, returns to state 0 after three seconds and
                        // reopens input 0.5 s later.
                        if (screen.answerCorrect) {
                            if (screen.cheerSound != null) {
                                screen.mouth.addAction(Actions.sequence(Actions.run(new Runnable() {
                                    @Override
                                    public final void run() {
                                        ResumeableScreen current = ResumeableScreen.this;
                                        current.mouth.setState(1, 1);
                                        current.cheerSound.play();
                                        MainScreen app = current.game;
                                        AssetManager checkManager = app.assets.assetManager;
                                        StringBuilder cheersPath = new StringBuilder(app.getSoundDirectory()).append("/misc/cheers");
                                        if (PrintLoadedCalls.isLoaded(current.game, cheersPath, checkManager, Sound.class)) {
                                            MainScreen soundApp = current.game;
                                            AssetManager soundManager = soundApp.assets.assetManager;
                                            StringBuilder soundPath = new StringBuilder(soundApp.getSoundDirectory()).append("/misc/cheers");
                                            if (PlaceSoundCalls.getSound(current.game, soundPath, soundManager) != null) {
                                                MainScreen playApp = current.game;
                                                AssetManager playManager = playApp.assets.assetManager;
                                                StringBuilder playPath = new StringBuilder(playApp.getSoundDirectory())
                                                        .append("/misc/cheers");
                                                ((Sound) AssetCalls.get(current.game, playPath, playManager, Sound.class)).play(1.0F);
                                            }
                                        }
                                    }
                                }), Actions.delay(3.0F), Actions.run(new Runnable() {
                                    @Override
                                    public final void run() {
                                        ResumeableScreen.this.mouth.setState(0, 1);
                                    }
                                }), Actions.delay(0.5F), Actions.run(new Runnable() {
                                    @Override
                                    public final void run() {
                                        System.out.println("end of syllables_________IDLE_________");
                                        ResumeableScreen current = ResumeableScreen.this;
                                        current.canAnswer = true;
                                        current.changeButtonColors(true);
                                    }
                                })));
                            }
                        } else {
                            // A wrong answer shows state 2 for 1.3 s, then idle. It then reopens
                            // input, marks the question as missed, and starts the next question if
                            // autoplay is on.
                            screen.mouth.addAction(Actions.sequence(Actions.run(new Runnable() {
                                @Override
                                public final void run() {
                                    ResumeableScreen.this.mouth.setState(2, 1);
                                }
                            }), Actions.delay(1.3F), Actions.run(new Runnable() {
                                @Override
                                public final void run() {
                                    ResumeableScreen.this.mouth.setState(0, 1);
                                }
                            }), Actions.delay(0.5F), Actions.run(new Runnable() {
                                @Override
                                public final void run() {
                                    System.out.println("end of syllables_________IDLE_________");
                                    ResumeableScreen current = ResumeableScreen.this;
                                    current.canAnswer = true;
                                    current.changeButtonColors(true);
                                    current.wrongAnswerGiven = true;
                                    if (current.autoPlay) {
                                        current.nextQuestion();
                                    }
                                }
                            })));
                        }
                    } else {
                        screen.mouth.setState(0, 1);
                        System.out.println("end of syllables__________________");
                        screen.canAnswer = true;
                        screen.changeButtonColors(true);
                        // Cleared once this tooltip has faded (DispatchTask2 case 5), so it shows once.
                        if (screen.showRepeatTooltip) {
                            System.out.println("showTooltipClickToRepeatQuestionss");
                            screen.popupGroup.clearActions();
                            Actor tooltip = screen.popupGroup;
                            float mouthX = screen.mouth.getX();
                            // The tooltip is placed 60 units under the mouth, fades in, stays four
                            // seconds, drifts up 50 while fading, and is hidden again.
                            tooltip.setPosition(screen.mouth.getWidth() / 2.0F + mouthX - screen.popupGroup.getWidth() / 2.0F, screen.mouth.getY() - 60.0F);
                            screen.popupGroup.addAction(Actions.sequence(Actions.fadeOut(0.0F), Actions.visible(true), Actions.delay(0.0F), Actions.fadeIn(0.5F, Interpolation.sine), Actions.delay(4.0F),
                                    Actions.parallel(Actions.moveBy(0.0F, 50.0F, 1.0F, null), Actions.fadeOut(1.0F)), Actions.visible(false), Actions.run(new DispatchTask2(5, screen))));
                        }
                    }
                    // Both flags are reset so the next playback starts as a plain replay.
                    screen.answerCorrect = false;
                    screen.checkingAnswer = false;
                    System.out.println("end of syllables");
                    return;
                }
                System.out.println("playSyllablesOnTable RECURSIV");
                screen.playSyllables(screen.tableSyllables);
            }
        })));
    }

    /**
     * An empty history is stored as "9". The buffer in memory stays empty.
     */
    public final void saveScores() {
        PrintStream out = System.out;
        StringBuilder scores = this.scoresText;
        out.println("scoresArray.toString(): ".concat(scores.toString()));
        SaveManager store = game.settings;
        String scoreData = scores.toString().length() == 0 ? "9" : scores.toString();
        // The slot is set to "0" on every save.
        store.scoreSlot = "0";
        store.scores = scoreData;
        store.save();
    }

    /**
     * Moves the cursor to the right edge of the last placed syllable. When the table is empty,
     * nothing moves.
     */
    public final void updateCursor() {
        Group table = groupOnTable;
        if (table.getChildren().size > 0) {
            Actor cursor = progressBar;
            float lastX = table.getChildren().get(table.getChildren().size - 1).getX();
            cursor.setPosition(table.getChildren().get(table.getChildren().size - 1).getWidth() + lastX,
                    table.getChildren().get(table.getChildren().size - 1).getY());
        }
    }

    /**
     * Chooses the mouth frame each frame from its state. State 0 uses the jaw animation, 1 the eye
     * animation and 2 the brow animation, all keyed by phase. State 3 uses
     * tongueFrames[mouthOffset] and 4 uses lipFrames[mouthOffset]. Other values change nothing.
     */
    @Override
    public final void update() {
        ActorNode mouthView = mouth;
        TextureRegion[] restFrames = mouthView.lipFrames;
        TextureRegionDrawable drawable = mouthView.drawable;
        int state = mouthView.state;
        // Phase grows with frame time in every state except 3.
        if (state != 3) {
            mouthView.phase += Gdx.graphics.getDeltaTime();
        } else if (state == 3 && mouthView.mouthChanging && mouthView.previousState != 3) {
            long blinkStart = mouthView.lastUpdateNanos;
            // In state 3, once 0.5 s (500,000,000 ns) has passed since the last change, the offset
            // goes to the last lipFrames index and the change ends.
            if (System.nanoTime() - blinkStart > 500000000L) {
                mouthView.mouthOffset = restFrames.length - 1;
                mouthView.lastUpdateNanos = System.nanoTime();
                mouthView.mouthChanging = false;
            }
        }
        int currentState = mouthView.state;
        if (currentState != 0 && currentState != 0) {
            if (currentState == 1) {
                drawable.setRegion(mouthView.eyeAnimation.getKeyFrame(mouthView.phase, true));
                mouthView.setDrawable(drawable);
                return;
            }
            if (currentState == 2) {
                drawable.setRegion(mouthView.browAnimation.getKeyFrame(mouthView.phase, true));
                mouthView.setDrawable(drawable);
                return;
            }
            if (currentState == 3) {
                drawable.setRegion(mouthView.tongueFrames[mouthView.mouthOffset]);
                mouthView.setDrawable(drawable);
                return;
            }
            if (currentState == 4) {
                drawable.setRegion(restFrames[mouthView.mouthOffset]);
                mouthView.setDrawable(drawable);
            }
            return;
        }
        drawable.setRegion(mouthView.jawAnimation.getKeyFrame(mouthView.phase, true));
        mouthView.setDrawable(drawable);
    }

    /**
     * Maps correctCounter to a level: 5 or fewer gives 1, 6 to 10 gives 2, 11 to 15 gives 3, and
     * more gives 4. For example, 7 correct gives level 2. A non-premium product is then forced
     * back to level 1.
     */
    public final void setLevel() {
        PrintStream levelOut = System.out;
        PrintUnloadCalls.printInt(new StringBuilder("setLevel: "), level, levelOut);
        PrintStream counterOut = System.out;
        PrintUnloadCalls.printInt(new StringBuilder("correctAnswerCounter: "), correctCounter, counterOut);
        int correct = correctCounter;
        int firstLimit = levelOneLimit;
        if (correct <= firstLimit) {
            level = 1;
        } else {
            int secondLimit = levelTwoLimit;
            if (correct > firstLimit && correct <= secondLimit) {
                level = 2;
                PrintStream changedOut = System.out;
                PrintUnloadCalls.printInt(new StringBuilder("level changed: "), level, changedOut);
            } else if (correct > secondLimit && correct <= levelThreeLimit) {
                level = 3;
            } else {
                level = 4;
            }
        }
        MainScreen app = game;
        if (!app.launcher.skuConfig.isPremium(app.platformType)) {
            level = 1;
        }
    }

    /**
     * Runs only during the first three app openings. After 1.5 s the toggle rises by the back
     * button's height plus 1, settles 5 units, and grows from 0.7 to full size. Fourteen seconds
     * later SoundToggleHideTask runs.
     */
    public final void animateSoundToggle() {
        if (Integer.parseInt(game.settings.appOpened) > 3) {
            return;
        }
        Actor toggle = soundToggle;
        DelayAction startDelay = Actions.delay(1.5F);
        float rise = backButton.getHeight() + 1.0F;
        Interpolation bounce = Interpolation.swingOut;
        toggle.addAction(Actions.parallel(Actions.sequence(startDelay, Actions.moveBy(0.0F, rise, 0.5F, bounce), Actions.delay(0.25F), Actions.moveBy(0.0F, -5.0F, 0.25F, Interpolation.swingIn)),
                Actions.sequence(Actions.delay(1.5F), Actions.scaleTo(0.7F, 0.7F), Actions.scaleTo(1.0F, 1.0F, 0.5F, bounce), Actions.delay(14.0F), Actions.run(new SoundToggleHideTask(4, this)))));
    }

    /**
     * Shows the banner only when the product is not premium.
     */
    public final void updateBanner() {
        boolean premium = ((AndroidLauncher) platformHost).skuConfig.isPremium(game.platformType);
        AdsController adsController = ads;
        if (premium) {
            adsController.hideBanner();
            return;
        }
        adsController.showBanner();
    }

    /**
     * Shows the caption for hint id hint over its button. Each caption is cleared, re-placed 7
     * units above its button (8 for autoplay), faded in for a second, held for a second, then
     * drifted up 50 units while fading and hidden, about three seconds in all. An unknown id shows
     * nothing.
     */
    public final void showHint(int hint) {
        if (hint == 0) {
            nextQuestionButton.clearActions();
            Actor caption = nextQuestionButton;
            float nextX = nextButton.getX();
            float centerX = MidXCalls.midX(nextButton, 2.0F, nextX);
            float captionX = OffsetCalls.minusHalfWidth(nextQuestionButton, 2.0F, centerX);
            float nextY = nextButton.getY();
            caption.setPosition(captionX, nextButton.getHeight() + nextY + 7.0F);
            nextQuestionButton.addAction(Actions.sequence(Actions.visible(false), Actions.visible(true), Actions.fadeIn(1.0F), Actions.delay(1.0F),
                    Actions.parallel(Actions.moveBy(0.0F, 50.0F, 1.0F, null), Actions.fadeOut(1.0F)), Actions.visible(false)));
        }
        if (hint == hintRepeat) {
            repeatButton.clearActions();
            Actor caption = repeatButton;
            float rewindX = rewindButton.getX();
            float centerX = MidXCalls.midX(rewindButton, 2.0F, rewindX);
            float captionX = OffsetCalls.minusHalfWidth(repeatButton, 2.0F, centerX);
            float rewindY = rewindButton.getY();
            caption.setPosition(captionX, rewindButton.getHeight() + rewindY + 7.0F);
            repeatButton.addAction(Actions.sequence(Actions.visible(false), Actions.visible(true), Actions.fadeIn(1.0F), Actions.delay(1.0F),
                    Actions.parallel(Actions.moveBy(0.0F, 50.0F, 1.0F, null), Actions.fadeOut(1.0F)), Actions.visible(false)));
        }
        if (hint == hintCase) {
            this.toggleCaseButton.clearActions();
            Actor caption = this.toggleCaseButton;
            float caseX = caseButton.getX();
            float centerX = MidXCalls.midX(caseButton, 2.0F, caseX);
            float captionX = OffsetCalls.minusHalfWidth(this.toggleCaseButton, 2.0F, centerX);
            float caseY = caseButton.getY();
            caption.setPosition(captionX, caseButton.getHeight() + caseY + 7.0F);
            this.toggleCaseButton.addAction(Actions.sequence(Actions.visible(false), Actions.visible(true), Actions.fadeIn(1.0F), Actions.delay(1.0F),
                    Actions.parallel(Actions.moveBy(0.0F, 50.0F, 1.0F, null), Actions.fadeOut(1.0F)), Actions.visible(false)));
        }
        if (hint == hintInfo) {
            this.infoButton.clearActions();
            Actor caption = this.infoButton;
            float infoX = infoButton2.getX();
            float centerX = MidXCalls.midX(infoButton2, 2.0F, infoX);
            float captionX = OffsetCalls.minusHalfWidth(this.infoButton, 2.0F, centerX);
            float infoY = infoButton2.getY();
            caption.setPosition(captionX, infoButton2.getHeight() + infoY + 7.0F);
            this.infoButton.addAction(Actions.sequence(Actions.visible(false), Actions.visible(true), Actions.fadeIn(1.0F), Actions.delay(1.0F),
                    Actions.parallel(Actions.moveBy(0.0F, 50.0F, 1.0F, null), Actions.fadeOut(1.0F)), Actions.visible(false)));
        }
        if (hint == hintAutoPlay) {
            autoPlayLabel.clearActions();
            boolean autoPlayOn = this.autoPlay;
            TextButton label = autoPlayLabel;
            if (autoPlayOn) {
                label.setText("Autoplay ON");
            } else {
                label.setText("Autoplay OFF");
            }
            Actor caption = autoPlayLabel;
            float autoPlayX = autoPlayButton.getX();
            float centerX = MidXCalls.midX(autoPlayButton, 2.0F, autoPlayX);
            float captionX = OffsetCalls.minusHalfWidth(autoPlayLabel, 2.0F, centerX);
            float autoPlayY = autoPlayButton.getY();
            caption.setPosition(captionX, autoPlayButton.getHeight() + autoPlayY + 8.0F);
            autoPlayLabel.addAction(Actions.sequence(Actions.visible(false), Actions.visible(true), Actions.fadeIn(1.0F), Actions.delay(1.0F),
                    Actions.parallel(Actions.moveBy(0.0F, 50.0F, 1.0F, null), Actions.fadeOut(1.0F)), Actions.visible(false)));
        }
        if (hint == hintYoutube) {
            this.youtubeLabel.clearActions();
            Actor caption = this.youtubeLabel;
            float youtubeX = youtubeButton.getX();
            float centerX = MidXCalls.midX(youtubeButton, 2.0F, youtubeX);
            float captionX = OffsetCalls.minusHalfWidth(this.youtubeLabel, 2.0F, centerX);
            float youtubeY = youtubeButton.getY();
            caption.setPosition(captionX, youtubeButton.getHeight() + youtubeY + 7.0F);
            this.youtubeLabel.addAction(Actions.sequence(Actions.visible(false), Actions.visible(true), Actions.fadeIn(1.0F), Actions.delay(1.0F),
                    Actions.parallel(Actions.moveBy(0.0F, 50.0F, 1.0F, null), Actions.fadeOut(1.0F)), Actions.visible(false)));
        }
    }

    // The drag listener's (SlotTouchListener) names for four of the methods above.
    public final boolean isOverDropZone(Actor actor) {
        // Returns overlapsAnswerBox(actor), which is false for null.
        return overlapsAnswerBox(actor);
    }

    public final void commitDrop(int insertIndex) {
        // Needs draggedActor to be set, as dropSyllableAt and isTableFull both use it.
        dropSyllableAt(insertIndex);
    }

    public final void updateInsertMarker() {
        // Places the cursor after the last table syllable; nothing moves while the table is empty.
        updateCursor();
    }

    public final boolean isFull() {
        // Needs draggedActor to be set whenever the table has children.
        return isTableFull();
    }
}
