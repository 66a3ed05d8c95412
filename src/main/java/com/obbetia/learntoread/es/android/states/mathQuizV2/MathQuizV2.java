/*
 * Runs one math quiz screen. create reads the saved settings and progress, loads the grade's
 * question JSON filtered to the active chapter, and builds a room scene with two animated
 * characters, a slide-in question panel and toolbar buttons; loadQuestionSet then shows question
 * number lastQ. Tapping an option goes to checkAnswer, which saves progress through
 * MathLastQuizStore and schedules the next loadQuestionSet; after the last question it raises the
 * victory panel and a chapter dialog instead. Dialogs and the drawing canvas call back through the
 * implemented interfaces (continueNextChapter, resetChapter, updateData, showAdToRemoveTwoOptions,
 * fromMainActivity) to change chapter, apply settings or strip wrong options. Most listeners share
 * the allowAction flag, which blocks input while an animation or dialog runs, and create must run
 * before any other method because it builds the stage and every actor they touch.
 */
package com.obbetia.learntoread.es.android.states.mathQuizV2;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.obbetia.learntoread.es.android.states.mathQuizV2.board.DrawingCanvas;
import com.obbetia.learntoread.es.android.states.mathQuizV2.board.DrawingCanvasInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.DialogSettingsMathQuiz;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.MessageDialogFinishWithNextChapterButtonDisposable;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.MessageDialogQuizFinishedMathQuizDisposable;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.MessageDialogShowAdMathQuizDisposable;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.DialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.MessageDialogFinishWithNextChapterButtonInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.MessageDialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.MessageDialogShowAdMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.AnswerData;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.BlackboardActor;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.LastQuiz;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.QuizQuestion;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.SkinMathQuiz;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.VerticalBarsActor;
import java.util.regex.Pattern;
import unnamed.LoadingScreen;
import unnamed.AnaCharacterActor;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import unnamed.JsonParser;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import unnamed.SpeechBubble;
import unnamed.RolloutParameterAdapter;
import unnamed.BaseScreen;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.audio.Music;
import unnamed.TransportContextLoader;
import unnamed.BuyPremiumScreen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import unnamed.GameSettings2;
import unnamed.ActionFactory;
import unnamed.PremiumBanner;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import unnamed.CatCharacterActor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import unnamed.ScubaBubbleScreen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import unnamed.BillingInterface;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import unnamed.ParticleEffectActor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.InputMultiplexer;
import unnamed.ActorAlignY;
import unnamed.AdsController;
import com.badlogic.gdx.Files;
import unnamed.PatternHolder;
import com.badlogic.gdx.backends.android.AndroidFileHandle;
import unnamed.MainScreen;
import unnamed.SunSkin;
import unnamed.ArcIndicator;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.MathLastQuizStore;
import unnamed.AnaPose;
import unnamed.AssetChecker;
import com.badlogic.gdx.utils.Timer;
import unnamed.CatPose;
import unnamed.PoseType;
import unnamed.ParticleEffectActor;
import unnamed.AlignHelper;
import unnamed.AssetFactory;
import unnamed.SpanishAudioLoader;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import unnamed.WallClockActor;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import unnamed.DialogSize;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import unnamed.TextHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import unnamed.ActorAlignX;
import com.badlogic.gdx.utils.viewport.Viewport;
import unnamed.ComponentFactory2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import unnamed.ActorCenterX;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.DialogLine;
import com.badlogic.gdx.utils.GdxRuntimeException;
import java.util.regex.Matcher;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.SoundEffect;
import unnamed.AssetContext;
import com.badlogic.gdx.backends.android.AndroidMusic;
import com.badlogic.gdx.scenes.scene2d.Action;
import unnamed.LogHelper;
import com.badlogic.gdx.math.MathUtils;
import unnamed.ShakeCallback;
import unnamed.SpeechBubble;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import java.io.PrintStream;
import unnamed.AssetLoadUtil;
import com.badlogic.gdx.utils.Json;
import unnamed.ButtonStyleFactory;
import unnamed.DebugPrinter;
import unnamed.QuizConstants;
import unnamed.DispatchRunnable3;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import unnamed.Concat;
import unnamed.LogUtil;

/**
 * Game screen for the math quiz. It builds its own stage and routes input to it. It also
 * implements the dialog and canvas callback interfaces, so the dialogs and drawing canvas it
 * creates are handed this screen as their listener.
 * The screen gets its callbacks from the quiz dialogs and the drawing board through these
 * interfaces. The field panelOnTheLeft picks which side of the main stack the table scene goes to.
 */
public class MathQuizV2 extends BaseScreen implements MessageDialogMathQuizInterface,
        MessageDialogShowAdMathQuizInterface, DialogMathQuizInterface,
        DrawingCanvasInterface, MessageDialogFinishWithNextChapterButtonInterface {

    private static final long DOUBLE_CLICK_TIME_DELTA = 400L;
    /**
     * Animated tutor character; animatePlayer chooses her pose after each answer, and createScene
     * moves her onto the table once the panel has settled.
     */
    private AnaCharacterActor anaActor;
    /**
     * The four Ana atlases and the four cat atlases below are created with new TextureAtlas in
     * create, outside the asset manager, so this screen owns them and dispose releases each one by
     * hand.
     */
    private TextureAtlas anaFunAtlas;
    private TextureAtlas anaIdleAtlas;
    private TextureAtlas anaSadAtlas;
    private TextureAtlas anaSingleFrameAtlas;
    private TextureAtlas atlas;
    private String babAktif;
    private ImageButton backButtonToolTips;
    /**
     * Key processor added to the multiplexer after the stage, so it receives a key only when the
     * stage does not handle it.
     */
    private InputAdapter backProcessor;
    /**
     * Animated bars stacked over the sound icon for audio questions; playQuestionAudio starts
     * them, and the completion listener set in loadQuestionSound stops them when the clip ends.
     */
    private VerticalBarsActor bars;
    public Image biggerImage; //big picture for zoom image action
    private Image blackBGPreviewImage;
    /**
     * Rebuilt for every question in loadQuestionSet with a minimum check count of 0, which lets
     * animatePlayer call uncheckAll after a wrong pick.
     */
    private ButtonGroup<TextButton> buttonGroup;
    private ImageButton buttonHome;
    /**
     * Image that shrinks the question panel when tapped; showHowTo moves it into howToGroup so it
     * is drawn above the dark backdrop, and hideHowTo puts it back into
     * buttonMinimizeTableContainer.
     */
    private Image buttonMinimizeTable;
    private Container<Image> buttonMinimizeTableContainer;
    private ImageButton buttonRemoveTwoOptions;
    private ImageButton buttonSettings;
    /**
     * Toggles the drawing canvas; afterShow and afterHide swap its icon between the show and hide
     * drawables.
     */
    private ImageButton buttonShowCanvas;
    private ImageButton buttonStore;
    /**
     * Its disabled flag doubles as the math-language switch: enabled means mathInIndonesia is true
     * and shows imageUp, disabled means the other language and shows imageDisabled.
     */
    private ImageButton buttonSwitchMathLanguage;
    private CatCharacterActor catActor;
    private TextureAtlas catFunAtlas;
    private TextureAtlas catIdleAtlas;
    private TextureAtlas catSadAtlas;
    private TextureAtlas catSingleFrameAtlas;
    /**
     * Question text with the [in] block and the media tags removed and then regionalised by
     * localizeVocabularyForRegion; hasDialog and extractDialogs parse this string, not the text
     * shown in the label.
     */
    private String cleanQuestion;
    private Sound click;
    /**
     * Arc effect replayed at a point by showClickAnimation, which resets its elapsed time and
     * finished flag rather than creating a new actor.
     */
    private ArcIndicator clickAnimationDisposable;
    private Image closePreviewIcon;
    private Sound cluck;
    /**
     * Debug label taken from the game object; it is added to the stage and redrawn by update only
     * while showConsole is true.
     */
    private Label console;
    /**
     * Scrollable body of the panel holding the question, the instruction line and one row per
     * option; loadQuestionSet clears and refills it, and checkAnswer hides it while the victory
     * panel shows.
     */
    private Table containScrollChildTableC;
    private Table containScrollChildTableVictoryPanel;
    private Container container;
    private Container containerButtonShowCanvas;
    private Container containerButtonSwitchMathLanguage;
    /**
     * Text of choice 0 of the current question, read before the options are shuffled; checkAnswer
     * compares the tapped button's name prefix against it without regard to case.
     */
    private String correctAnswer;
    /**
     * The three message dialogs receive this screen as their listener and call back into
     * quitDialog, closeAdDialog, continueNextChapter and related methods.
     */
    private MessageDialogFinishWithNextChapterButtonDisposable dialogNextChapterButtonDisposable;
    private MessageDialogQuizFinishedMathQuizDisposable dialogQuizFinishedDisposable;
    private DialogSettingsMathQuiz dialogSettings;
    private MessageDialogShowAdMathQuizDisposable dialogShowAdMathQuizDisposable;
    /**
     * Created with this screen passed twice, once for each callback interface it uses; afterShow
     * and afterHide come back from it.
     */
    private DrawingCanvas drawingCanvas;
    private BitmapFont fontBoldQuestion;
    private BitmapFont fontBoldQuestionLarger;
    private BitmapFont fontBoldQuestionLargerTablet;
    private BitmapFont fontItalicMedium;
    private BitmapFont fontItalicSmall;
    private BitmapFont fontMedium16;
    private BitmapFont fontMiniBoard;
    private BitmapFont fontNameTaq;
    private BitmapFont fontOptions;
    private BitmapFont fontOptionsLarger;
    private BitmapFont fontQuestionBig;
    private BitmapFont fontRegular;
    private BitmapFont fontRegular26;
    private BitmapFont fontRegularLarger;
    private BitmapFont fontYouGoodJob;
    private BitmapFont fontYouWin;
    /**
     * Full-screen layer for the enlarged image preview, holding backdrop, close icon, enlarged
     * image and question text; setImageTextureForPreview refills it and closeBiggerImagePreview
     * hides it.
     */
    private Group groupBiggerImage;
    /**
     * Particle layers marked untouchable so their effects never intercept taps on the actors
     * beneath them.
     */
    private Group groupParticleBack;
    private Group groupParticleFront;
    /**
     * World height read from the FitViewport in create; with width, it drives the layout of most
     * actors.
     */
    private float height;
    /**
     * Tutorial overlay shown over media questions; scale 1 means it is open and scale 0 means it
     * is hidden, and listeners test getScaleX() == 1 to decide whether to call hideHowTo first.
     */
    private Group howToGroup;
    private ImageButton ibInstruction;
    /**
     * Holds the maximise icon on top of the shrunken panel; it is made visible only while the
     * panel is minimised.
     */
    private Container<Image> iconContainer;
    private Image imArrow;
    private Image imArrowBUttonMinimize;
    private Image imArrowButtonShowCanvas;
    private Image imBGFloor;
    private Image imBGWall;
    private Image imBlackHowTo;
    private Image imBookshelf;
    private Image imBunting;
    private Image imButterflies;
    private Image imCongratulations;
    private Image imMap;
    private Image imMatress;
    private Image imTable;
    private Image imVase;
    private Image imWallAccent;
    private Image imWallGraduation;
    private Image imWindows;
    private ImageButton.ImageButtonStyle imageButtonStyleHome;
    // IMAGES + SOUND
    private Image insertImageOrSound;
    private Label labClickToShowCanvas;
    private Label labEnlargeImage;
    private Label labGoodJob;
    private Label labLog;
    private Label labMinimizePanel;
    private Label labShowInstruction;
    private Label labYouWin;
    private Label labelPlayAudioSeeIamge;
    /**
     * Shows the chapter and progress text, for example "Chapter 3 - (4/10)", set in
     * loadQuestionSet.
     */
    private TextButton labelQuestionIndex;
    /**
     * One-based number of the current question within questionsBabActive; loadQuestionSet reads
     * element lastQ - 1, so it must be at least 1, and checkAnswer saves it as the "_q" suffix of
     * the progress entry.
     */
    private int lastQ;
    private LastQuiz lastQuiz;
    private Stack mainStack;
    private Table mainTableA;
    private Image mainTableCover;
    /**
     * Progress entries loaded from MathLastQuizStore, keyed by strings of the form
     * "math_g<grade>_bab<chapter>"; checkAnswer and resetChapter update and save it.
     */
    private Array<String> mathLastQuiz;
    private Image maximaziIcon;
    private BlackboardActor miniBoard;
    /**
     * Routes input to the stage first and then to backProcessor; create installs it as the global
     * input processor.
     */
    private InputMultiplexer multiplexer;
    private SkinMathQuiz mySkin;
    private PremiumBanner myToast;
    private Label nametaq;
    private int notch;
    private String oldSoundQuestionpath;
    /**
     * One Table per option in display order, built in loadQuestionSet; removeTwoOptions walks it
     * and detaches the wrong rows.
     */
    private Array<Table> optionContainer;
    /**
     * Last option button created in loadQuestionSet; animatePlayer resets the checked drawable
     * through it after a wrong answer.
     */
    private TextButton optionLabel;
    /**
     * Option buttons for the current question, shuffled after creation; each name keeps its
     * original choice index after a "#".
     */
    private Array<TextButton> options;
    //particle
    private ParticleEffectActor particleLoveFingers;
    private ParticleEffectActor particleQuizBallonFinished;
    private ParticleEffectActor particleQuizFinished;
    private ParticleEffectActor particleRemoveTwoOptions;
    /**
     * Plain question label used when the text has no dialogue lines; loadQuestionSet rewrites its
     * style and text for each question.
     */
    private Label question;
    private Label questionBigPreview;
    /**
     * Set by loadQuestionSet from hasDialog(cleanQuestion); true lays the text out as speaker rows
     * instead of a single label.
     */
    private boolean questionHasDialogues;
    /**
     * Streamed clip for a sound question, created by loadQuestionSound; it is stopped and disposed
     * before the next question loads and again in dispose.
     */
    private Music questionMusic;
    /**
     * "0" when the question has no media tag, otherwise the type of the last [image:], [sound:] or
     * [soundButOptionsOff:] tag found; it drives the media layout and the how-to overlay.
     */
    private String questionType;
    /**
     * Filled by the argument-less loadQuizFromFile from the whole grade file; the quiz flow reads
     * questionsBabActive instead.
     */
    private Array<QuizQuestion> questions;
    /**
     * The chapter's question list the quiz reads from; changeActiveQuestionBabLanguage points it
     * at questionsBabID or questionsBabEN.
     */
    private Array<QuizQuestion> questionsBabActive;
    /**
     * Questions of the active chapter from the English file; loadQuizFromFile fills it together
     * with questionsBabID.
     */
    private Array<QuizQuestion> questionsBabEN;
    private Array<QuizQuestion> questionsBabID;
    private int quizIndexFromFile;
    private ScrollPane scrollB;
    private ScrollPane scrollQuestionPreview;
    private BuyPremiumScreen seabedOfflineAd;
    /**
     * Background music played once on create and again after a chapter is finished; stopSoundtrack
     * and pause halt it.
     */
    private Music soundtrack;
    private Image splash;
    private String stConsole;
    private Stage stage;
    /**
     * Subscription panel taken from the game object and added to the stage only for non-premium
     * users, so it stays null for premium ones.
     */
    private GameSettings2 store;
    private SunSkin sunSkin;
    private Table tableHelper;
    private Table tableQuestion;
    private Table tableQuestionPreview;
    private TextButton.TextButtonStyle textButtonStyleOption;
    private SpeechBubble tooltipRemoveTwoOptions;
    private AnswerData userAnswerData;
    private float width;
    /**
     * Shared input gate: listeners return early while it is false, and it is cleared before
     * animations and dialogs and set again when they finish or when loadQuestionSet runs.
     */
    private boolean allowAction = true;
    private boolean showConsole = false;
    private int activeUILanguage = 0;
    /**
     * Set first in dispose so delayed callbacks such as hideBackButtonToolTips and the store
     * button stop touching actors being torn down.
     */
    private boolean disposing = false;
    private long lastClickTime = 0L;
    private Stack stackInsertImageOrSound = new Stack(); //for containing image/sound
    /**
     * Parent of the inline media stack inside the question table; showHowTo lifts the stack out to
     * howToGroup and hideHowTo returns it here.
     */
    private Group groupStackInsertImageOrSound = new Group();
    /**
     * True once the wrong options have been removed for the current question; loadQuestionSet
     * clears it, and fromMainActivity checks it before offering the button again.
     */
    private boolean twoOptionsRemoved = false;
    /**
     * Set by showAdToRemoveTwoOptions and cleared by animateOptionsAndRemoveThem, so request code
     * 8022 in fromMainActivity triggers removal only while a request is pending.
     */
    private boolean readyToRemoveTwoOptions = false;
    private int totalQuestiosForFreeVersion = 10;
    /**
     * Despite the name this counts questions: loadQuestionSet shows an ad when questionAsked is a
     * multiple of it, so with 4 the ad comes on the 4th, 8th, 12th question.
     */
    public int adEverySeconds = 4;
    int catno = 0;
    /**
     * Cleared for each question and set by a right answer; touchUp uses it to decide whether a pan
     * gesture should uncheck the options.
     */
    private boolean currentQuestionHasBeenAnsweredCorrectly = false;
    /**
     * Set when the last question of the chapter is answered right; it switches animatePlayer to
     * the finish poses, keeps update restarting the confetti and lets resume restart the
     * soundtrack.
     */
    private boolean quizFinish = false;

    /**
     * Settings flags stored as the strings "0" and "1" and copied from the game settings in
     * create; updateData writes changes back to the settings.
     */
    String largerFont = "0";
    String showInstruction = "0";
    String showAnimation = "1";
    /**
     * "1" puts the question panel on the left with the table scene to its right, any other value
     * mirrors the layout; createScene, showHowTo and setPanelSizeAndPosition all test it.
     */
    String panelOnTheLeft = "1";
    String pencilSize = "1";

    /**
     * Translation keys; one is picked at random when an ad is due but no interstitial can be
     * shown.
     */
    private String[] offlineMessage = {"buyPremiumVersion", "PremiumVersionIsBetter"};
    private Array<Container> arrayContainerOverlayButton = new Array<Container>();
    /**
     * Becomes false only when the country setting is "españa", which makes loadQuizFromFile read
     * the quiz/math/es folder instead of quiz/math.
     */
    private boolean latam = true;
    private String activeLingua = "españa";
    /**
     * Chooses questionsBabID when true and questionsBabEN when false; set from the mathLanguage
     * setting "0" and flipped by the language button.
     */
    private boolean mathInIndonesia = true;
    /**
     * Chapter number that ends the quiz; finishing it shows the final congratulation dialog
     * instead of the next-chapter one.
     */
    private int maxChapter = 9;
    //for zoom image action
    Vector2 stagePos = new Vector2();
    Vector2 overlayButtonPos = new Vector2();
    /**
     * Shared style object for the question label; loadQuestionSet changes its font in place and
     * reapplies it with setStyle.
     */
    Label.LabelStyle labQuestionStyle = new Label.LabelStyle();
    int quizActiveIndex = 1;
    int lastQuizIndex = 0;
    /**
     * Code of the question on screen, read from questionsBabActive at index lastQ - 1 in
     * loadQuestionSet.
     */
    String activeQuestionCode = "";
    /**
     * Parts of questionCode split on "_" in create: activeGrade is the third part and
     * activeSubject the second; activeGrade feeds the analytics event and resetQuiz.
     */
    String activeGrade = "";
    String activeSubject = "";
    /**
     * Counts questions shown in this session; loadQuestionSet increments it unless called as a
     * retry, and it drives ad timing and the first-question tooltip.
     */
    public int questionAsked = 0;
    /**
     * Reset to true for every question and set false by an [optionsAudioOff], optionsOff or
     * soundButOptionsOff marker; decides whether option rows get a play button.
     */
    boolean optionWithAudio = true;
    /**
     * Snake-case audio names in the shuffled display order, so entry i belongs to options.get(i);
     * loadOptionAudios fills it and unloadOptionAudios unloads and clears it.
     */
    public Array<String> optionAudios = new Array<String>();
    /**
     * Counts tooltip showings; showTooltipRemoveTwoOptions returns once it exceeds 1, so the
     * tooltip appears at most twice.
     */
    public int showTooltipTwoOptions = 0;
    /**
     * Textures for the current image question in the default and "_en" variants; this screen
     * creates them directly and disposeImageTexture releases both.
     */
    private Texture currentTexture = null;
    private Texture currentTextureEN = null;
    /**
     * Size the enlarged image grows to in previewImage; setImageTextureForPreview raises it to 700
     * x 400 on tablets.
     */
    public float widthOfPreviewedImage = 525;
    public float heightfPreviewedImage = 300;
    private int lastBabIndex = -1;
    private MainScreen mygdxgame;
    private BillingInterface iabInterface;
    private AdsController adsController;
    /**
     * Passed in from the selector; create splits it on "_" and needs at least three parts.
     */
    private final String questionCode;
    private final int lastQuestionIndex;
    /**
     * Current chapter number; it filters the questions, builds the progress key and is advanced by
     * continueNextChapter.
     */
    private int activeBab;
    /**
     * Grade as a string, used in file names such as quiz_math_g<grade>.json and in the progress
     * keys.
     */
    private String mathGrade;
    /**
     * Last chapter a non-premium user may finish before the buy-premium dialog replaces the
     * next-chapter dialog.
     */
    private final int totalFreeVersion;

    /**
     * Only stores the collaborators and quiz parameters; all building and loading waits for
     * create.
     */
    public MathQuizV2(MainScreen mygdxgame, AdsController adsController, BillingInterface iabInterface, String questionCode, int lastQuestionIndex, int totalQuestiosForFreeVersion, int activeBab, String mathGrade, int totalFreeVersion, int maxChapter) {
        this.mygdxgame = mygdxgame;
        this.iabInterface = iabInterface;
        this.adsController = adsController;
        this.questionCode = questionCode;
        this.lastQuestionIndex = lastQuestionIndex;
        this.totalQuestiosForFreeVersion = totalQuestiosForFreeVersion;
        this.activeBab = activeBab;
        this.mathGrade = mathGrade;
        this.totalFreeVersion = totalFreeVersion;
        this.maxChapter = maxChapter;
    }

    /**
     * Fades the whole stage out over 0.5 s and then chooses the next screen from the ad status.
     */
    private void backToMenu() {

        stage.addAction(Actions.sequence(
                Actions.fadeOut(0.5f),
                Actions.run(new Runnable() {

                    @Override
                    public void run() {

                        // Status 0 returns straight to the selector, 3 opens the
                        // ScubaBubbleScreen, and 1 shows an interstitial whose callback switches
                        // to the selector; for any other status no switch happens after the fade.
                        if (mygdxgame.getAdStatus() == 0) {

                            mygdxgame.activityHolder.switchScreen(new MathQuizSelectorV2(mygdxgame, adsController, iabInterface), new LoadingScreen(-1, adsController, iabInterface, mygdxgame));

                        } else if (mygdxgame.getAdStatus() == 3) {

                            mygdxgame.activityHolder.switchScreen(new ScubaBubbleScreen(6, adsController, iabInterface, mygdxgame), new LoadingScreen(-1, adsController, iabInterface, mygdxgame));

                        } else if (mygdxgame.getAdStatus() == 1) {

                            // The screen switch runs inside the ad's callback, so it happens only
                            // once the interstitial reports back.
                            adsController.showInterstitial(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            mygdxgame.activityHolder.switchScreen(new MathQuizSelectorV2(mygdxgame, adsController, iabInterface), new LoadingScreen(-1, adsController, iabInterface, mygdxgame));
                                        }
                                    }
                            );
                        }
                    }
                })
            )
        );
    }

    // Each chapter holds 20 questions.
    public static String getJudulBabByIndex(int questionIndex, Array<String> chapterTitles) {
        // Maps a question index to its chapter title by integer division, for example index 45 /
        // 20 = 2 gives the third title; a negative index or a chapter past the end of the list
        // logs and returns null.
        if (questionIndex >= 0) {
            int chapterIndex = questionIndex / 20;
            if (chapterIndex < chapterTitles.size) {
                return chapterTitles.get(chapterIndex);
            }
            RolloutParameterAdapter.log("Index soal melebihi jumlah bab");
            return null;
        }
        RolloutParameterAdapter.log("Index soal tidak boleh negatif");
        return null;
    }

    /**
     * Reached from the 14-second delayed run in showBackButtonToolTips, so the disposing check
     * stops it from animating a tooltip after teardown has begun.
     */
    private void hideBackButtonToolTips() {
        if(disposing){
            return;
        }
        // Shrinks the tooltip to 0.7 and hops it up by 4 before dropping it to 4 px below minus
        // the home button's height, which moves it out of view below the button.
        backButtonToolTips.addAction(ActionFactory.createAction(0, 0, Actions.delay(0.4f), Actions.scaleTo(0.7f,0.7f,0.3f, Interpolation.pow2Out),
           Actions.sequence(
               Actions.moveTo(0, 4f, 0.1f, Interpolation.pow5Out),
               Actions.delay(0.3f), Actions.moveTo(0, -buttonHome.getHeight() - 4f, 0.3f, Interpolation.pow2Out)
           )));

    }

    private void hideBannerAds() {
        adsController.hideBanner();
    }

    /**
     * Reached through onVictoryPanelHidden; it resets the banner label's origin to the centre and
     * its tilt to 20 degrees so the next showing starts from the same angle.
     */
    private void afterHideVictoryPanel() {
        labYouWin.setOrigin(1);
        labYouWin.setRotation(20.0F);
    }

    /**
     * Reached through onShakeFinished at the end of shakeTable; the burst and sound play first,
     * then the wrong option rows are detached.
     */
    private void afterShakeTable() {
        System.out.println("Shake finished!");
        animateRemoveTwoOptions();
        removeTwoOptions();
    }

    /**
     * Reached through handleDelayedStep; it applies the same centre origin and 20-degree tilt as
     * afterHideVictoryPanel.
     */
    private void afterShowVictoryPanel() {
        labYouWin.setOrigin(1);
        labYouWin.setRotation(20.0F);
    }

    /**
     * Loads the grade's question file twice, the local-language variant and the English one, keeps
     * the questions of one chapter from each and then picks the active list; a negative quizIndex
     * keeps every question.
     */
    private void loadQuizFromFile(int quizIndex) {
        FileHandle file;
        // Country "españa" reads quiz/math/es/quiz_math_g<grade>.json, and every other country
        // reads quiz/math/quiz_math_g<grade>.json.
        if (latam) {
            file = Gdx.files.getFileHandle(TransportContextLoader.joinStrings("quiz/math/quiz_math_g", mathGrade, ".json"), Files.FileType.Internal);
        } else {
            file = Gdx.files.getFileHandle(TransportContextLoader.joinStrings("quiz/math/es/quiz_math_g", mathGrade, ".json"), Files.FileType.Internal);
        }
        // The English file is read from quiz/math/en whatever the country setting is.
        FileHandle file2 = Gdx.files.getFileHandle(ActorAlignY.appendAndBuild(mathGrade, ".json", new StringBuilder("quiz/math/en/quiz_math_g")),
                Files.FileType.Internal);

        System.out.println("34f4: " + file.path());

        // When the main file is missing both chapter lists keep their previous contents, and
        // changeActiveQuestionBabLanguage still runs at the end.
        if (!file.exists()) {
            Gdx.app.log("QuizLoader", "loadQuizFromFile: FILE DOES NOT EXIST");
        } else {
            try {
                Json json = new Json();

                Pattern pattern = PatternHolder.pattern;

                // Both files are parsed before either list is replaced, so a failure on the
                // English file leaves questionsBabID and questionsBabEN as they were.
                Array<QuizQuestion> questionListID = json.fromJson(Array.class, QuizQuestion.class, file);
                Array<QuizQuestion> questionListEN = json.fromJson(Array.class, QuizQuestion.class, file2);

                questionsBabID = new Array<QuizQuestion>();
                questionsBabEN = new Array<QuizQuestion>();

                System.out.println("questionsBab questionsBab-- ");


                // Keeps a question when quizIndex is negative or when its chapter field equals
                // quizIndex; for example quizIndex 3 keeps only chapter-3 questions, in file
                // order.
                for (QuizQuestion question : questionListID) {
                    if (quizIndex < 0) {
                        questionsBabID.add(question);
                    } else if (quizIndex == question.chapter) {
                        questionsBabID.add(question);
                    }
                }
                for (QuizQuestion question : questionListEN) {
                    if (quizIndex < 0) {
                        questionsBabEN.add(question);
                    } else if (quizIndex == question.chapter) {
                        questionsBabEN.add(question);
                    }
                }

                // Debug dump of the loaded chapter; the choices print with letters a, b, c... by
                // adding the index to 'a'.
                for (QuizQuestion q : questionsBabID) {
                    System.out.println("Code: " + q.code);
                    System.out.println("Question: " + q.question);
                    if (q.chapter > 0) {
                        System.out.println("Chapter: " + q.chapter);
                    } else {
                        System.out.println("Chapter: (no taq)");
                    }

                    for (int i = 0; i < q.choices.size; i++) {
                        char label = (char) ('a' + i);
                        System.out.println(label + ". " + q.choices.get(i));
                    }

                    System.out.println("--------------------");
                }

            } catch (Exception e) {
                Gdx.app.error("QuizLoader", "Failed to load quiz_math_g1.json", e);
            }


        }
        // Runs even after a missing file or a parse failure, so questionsBabActive is pointed at
        // whatever the lists currently hold.
        changeActiveQuestionBabLanguage();
    }

    /**
     * Used after continueNextChapter has changed the chapter and reloaded the file: it re-enables
     * the options, shows question lastQ, and clears the victory state and music.
     */
    private void reloadQuestionSet() {

        for (TextButton btn : options) {
            btn.setDisabled(false);
        }
        loadQuestionSet(false);
        stopSoundtrack();
        hideVictoryPanel();
        // Restarts both finish effects; since quizFinish was reset beforehand, update no longer
        // loops them once they complete.
        particleQuizFinished.effect.start();
        particleQuizBallonFinished.effect.start();
    }

    /**
     * The tooltip is shown only while the app-open counter is 3 or less; parseInt throws if the
     * stored value is not a number.
     */
    private void showBackButtonToolTips() {
        if(Integer.parseInt(mygdxgame.settings.appOpened) > 3){
            return;
        }
        // Two timelines run in parallel: after 1.5 s the tooltip moves above the home button and
        // settles at y = -5 while it grows from 0.7 to full size; after another 14 s
        // hideBackButtonToolTips runs.
        backButtonToolTips.addAction(Actions.parallel(
            Actions.sequence(Actions.delay(1.5f), Actions.moveTo(0, buttonHome.getHeight() + 1f, 0.5f, Interpolation.pow5Out),
                Actions.delay(0.25f), Actions.moveTo(0, -5f, 0.25f, Interpolation.pow2Out)
            ),
            Actions.sequence(Actions.delay(1.5f)
                , Actions.scaleTo(0.7f, 0.7f),
                Actions.scaleTo(1f, 1f, 0.5f, Interpolation.pow5Out),
                Actions.delay(14f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        hideBackButtonToolTips();
                    }
                }))
        ));
    }

    /**
     * Premium users get the banner hidden and everyone else gets it shown.
     */
    private void showBannerAds() {
        if (((AndroidLauncher) iabInterface).skuConfig.isPremium(mygdxgame.platformType)) {
            adsController.hideBanner();
        } else {
            adsController.showBanner();
        }
    }

    private void showToolTips(int index) {
    }

    /**
     * Canvas callback after it closes: the toolbar icon returns to the show-canvas drawable, and
     * the banner comes back for non-premium users because afterShow hid it.
     */
    @Override
    public void afterHide() {
        System.out.println("after Hide");

        buttonShowCanvas.getStyle().imageUp = mygdxgame.atlas.getDrawable("buttonShowCanvas");
        if (!((AndroidLauncher) iabInterface).skuConfig.isPremium(mygdxgame.platformType)) {
            adsController.showBanner();
        }
    }

    /**
     * Canvas callback after it opens: the toolbar icon switches to the hide-canvas drawable and
     * the banner is hidden while the user draws.
     */
    @Override
    public void afterShow() {
        buttonShowCanvas.getStyle().imageUp = mygdxgame.atlas.getDrawable("buttonHideCanvas");
        adsController.hideBanner();
        System.out.println("after Show");

    }


    /**
     * Starts the confetti and balloon effects from the top centre (width / 2, height) and plays
     * the cheers and funnyYay clips at volume 0.3.
     */
    public void animateConfetti(){
        particleQuizFinished.setPosition(width/2, height);
        particleQuizFinished.effect.start();

        particleQuizBallonFinished.setPosition(width/2, height);
        particleQuizBallonFinished.effect.start();

        // Each clip is played only when the asset manager reports it loaded and a lookup returns
        // non-null, so a clip missing from loadAssets is skipped silently.
        if(AssetChecker.isLoaded(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/cheers"), mygdxgame.assets.assetManager, Sound.class)) {
            if(AlignHelper.getAsset(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/cheers"), mygdxgame.assets.assetManager) != null){
                Sound cheersS = AssetFactory.get(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/cheers"), mygdxgame.assets.assetManager, Sound.class);
                cheersS.play(0.3f);
            }
        }

        if(AssetChecker.isLoaded(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/funnyYay"), mygdxgame.assets.assetManager, Sound.class)) {
            if(AlignHelper.getAsset(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/funnyYay"), mygdxgame.assets.assetManager) != null){
                Sound funnyYayS = AssetFactory.get(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/funnyYay"), mygdxgame.assets.assetManager, Sound.class);
                funnyYayS.play(0.3f);
            }
        }
    }

    /**
     * Starts the heart effect 40 px left and below Ana's centre.
     */
    public void animateLoveFingers(){

        anaActor.setOrigin(1);
        particleLoveFingers.setPosition(anaActor.getX() + anaActor.getWidth()/2 - 40, anaActor.getY() + anaActor.getHeight()/2 - 40);
        particleLoveFingers.effect.start();

    }

    /**
     * Shakes the panel, and the shake's end callback does the actual removal; clearing
     * readyToRemoveTwoOptions here stops a later 8022 request in fromMainActivity from removing
     * options again.
     */
    public void animateOptionsAndRemoveThem(boolean isPremium){
        shakeTable(mainTableA);
        twoOptionsRemoved = true;
        readyToRemoveTwoOptions = false;

        //remove 2 options before
        if(isPremium) hideButtonRemoveTwoOptionsPremium();
        else showButtonRemoveTwoOptions();
    }

    /** Plays the sound and the reaction of Ana and the cat after the player answers a question.
     * @param correctAnswer true/false
     */
    public void animatePlayer(boolean correctAnswer){

        // A right answer plays the correct sound at once and reacts the characters 0.3 s (cat) and
        // 0.45 s (Ana) later; because checkAnswer sets quizFinish before calling here, those
        // delayed reactions already see the finish state.
        if(correctAnswer) {
            //Player sounds when answering correctly
            if (AssetChecker.isLoaded(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/correctAnswer"), mygdxgame.assets.assetManager, Sound.class)) {
                if (AlignHelper.getAsset(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/correctAnswer"), mygdxgame.assets.assetManager) != null) {
                    Sound soundEffectSound = AssetFactory.get(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/correctAnswer"), mygdxgame.assets.assetManager, Sound.class);
                    soundEffectSound.play();
                }
            }

            //correct
            anaActor.addAction(Actions.sequence(Actions.delay(0.45f), Actions.run(new Runnable(){
                @Override
                public void run() {
                    // On the chapter's last question Ana takes a special pose, with the medal pose
                    // reserved for activeBab 8, and confetti starts; otherwise she plays a random
                    // positive pose.
                    if(quizFinish){
                        animateConfetti();
                        if (activeBab == 8){
                            anaActor.setAnimation(AnaPose.ANA_VICTORY_MEDAL_PEACE);
                        } else{
                            anaActor.setAnimation(AnaPose.fromCategory(PoseType.SPECIAL));
                        }
                    }else{
                        anaActor.playAnimation(AnaPose.fromCategory(PoseType.POSITIVE));
                    }
                }
            })));

            catActor.addAction(Actions.sequence(Actions.delay(0.3f), Actions.run(new Runnable(){
                @Override
                public void run() {
                    if(quizFinish){
                        // The finish animation is set on the cat directly: the animation is looked
                        // up and stateTime and finished are reset so it plays from its first
                        // frame.
                        catActor.currentAnimation = CatCharacterActor.findAnimation(catActor.animations, 12);
                        catActor.stateTime = 0f;
                        catActor.finished = false;
                    }else{
                        catActor.playAnimation(CatPose.fromCategory(PoseType.POSITIVE));
                    }
                }
            })));
        }else{
            //wrong
            anaActor.addAction(Actions.sequence(Actions.delay(0.45f), Actions.run(new Runnable(){
                @Override
                public void run() {
                    anaActor.playAnimation(AnaPose.fromCategory(PoseType.NEGATIVE));
                }
            })));

            catActor.addAction(Actions.sequence(Actions.delay(0.3f), Actions.run(new Runnable(){
                @Override
                public void run() {
                    catActor.playAnimation(CatPose.fromCategory(PoseType.NEGATIVE));
                }
            })));

            // After a wrong answer the options unlock again after 0.8 s so the player can try
            // another one.
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    allowAction = true;
                    //give options to click again
                    for(TextButton b : options){
                        b.setDisabled(false);
                    }

                    //reverse answer option style to normal
                    optionLabel.getStyle().checked = mySkin.getSkin().getDrawable("englishQuizOptionTrue");
                    // All option buttons are built from textButtonStyleOption, so resetting the
                    // checked drawable through optionLabel undoes the red drawable that
                    // checkAnswer set through the shared style.
                    buttonGroup.uncheckAll();
                }
            },0.8f);
        }
    }

    /**
     * Starts the removal burst at the panel's centre and plays the highScore clip at volume 0.8
     * when it is loaded.
     */
    public void animateRemoveTwoOptions(){
        particleRemoveTwoOptions.setPosition(mainTableA.getX() + mainTableA.getWidth()/2, mainTableA.getY() + mainTableA.getHeight()/2);
        particleRemoveTwoOptions.effect.start();

        if(AssetChecker.isLoaded(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/highScore"), mygdxgame.assets.assetManager, Sound.class)) {
            if(AlignHelper.getAsset(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/highScore"), mygdxgame.assets.assetManager) != null){
                Sound soundEffectSound = AssetFactory.get(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/highScore"), mygdxgame.assets.assetManager, Sound.class);
                soundEffectSound.play(0.8f);
            }
        }
    }

    /**
     * The chosen language list is overridden for non-premium users, who get questionsBabID
     * whatever the language button says.
     */
    public void changeActiveQuestionBabLanguage(){
        if(mathInIndonesia)
            questionsBabActive = questionsBabID;
        else
            questionsBabActive = questionsBabEN;

        if(!((AndroidLauncher) iabInterface).skuConfig.isPremium(mygdxgame.platformType)){
            questionsBabActive = questionsBabID;
        }

        System.out.println("changeActiveQuestionBabLanguage mathInMalay: " + mathInIndonesia);
        for (int i = 0; i < questionsBabActive.size; i++) {
            // Prints at most the first three questions (indices 0 to 2) as a debug sample.
            if(i>2) break;
            QuizQuestion question = questionsBabActive.get(i);
            System.out.println("Code: " + question.code);
            System.out.println("Question: " + question.question);
            if (question.chapter > 0){
                System.out.println("Chapter: " + question.chapter);
            } else{
                System.out.println("Chapter: (no taq)");
            }

            // Print all choices with labels a, b, c, d, ...
            for (int j = 0; j < question.choices.size; j++) {
                char optionLabel = (char) ('a' + j); // 'a' + 0 = 'a', 'a' + 1 = 'b', etc.
                System.out.println(optionLabel + ". " + question.choices.get(j));
            }
            System.out.println("--------------------");
        }
    }

    /**
     * Locks input and every option first, so no second tap can count while the result animates.
     */
    public void checkAnswer(final TextButton b){
        Gdx.app.log("IAB", "checkAnswer232");
        allowAction = false;

        for(TextButton fButton : options){
            fButton.setDisabled(true);
        }

        // Option names have the form "<choice>#<index>"; the part before the first "#" is compared
        // with correctAnswer, for example "7#0" matches the correct answer "7".
        String[] parts = b.getName().split("#", 2);
        System.out.println("parts 0: " + parts[0]);
        System.out.println("parts 1: " + parts[1]);
        System.out.println("correctAnswer: " + correctAnswer);
        System.out.println("questions.size: " + questionsBabActive.size);
        if(parts[0].equalsIgnoreCase(correctAnswer)) {

            //style for true answer
            b.getStyle().checked = mySkin.getSkin().getDrawable("englishQuizOptionTrue");

            // Checking the tapped button shows the drawable just assigned as checked; the option
            // buttons share one style, so that drawable applies to all of them.
            b.setChecked(true);

            currentQuestionHasBeenAnsweredCorrectly = true;

            //answer correct
            //check if still can go to another questions
            if (lastQ < questionsBabActive.size) {
                // Continue to the next questions
                lastQ++;

                // Simpan progres ke file
                String mathChapter = "math_g"+mathGrade+"_bab"+activeBab;
                // Saves progress for the number just advanced to: grade "2", chapter 3 and
                // question 4 of 10 stores "math_g2_bab3_q5" under key "math_g2_bab3".
                MathLastQuizStore.updateEntry(mathLastQuiz, mathChapter, mathChapter + "_q" + lastQ);
                MathLastQuizStore.save(mathLastQuiz);

                // Trigger animation and other actions
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        // loadQuestionSet sets allowAction back to true, so input stays locked
                        // only until the next question has been built.
                        allowAction = false; // Prevent further interaction

                        // Reset button states for the next question
                        for (TextButton fButton : options) {
                            fButton.setDisabled(false); // Enable buttons for the next question
                        }

                        loadQuestionSet(false);
                    }
                }, 1.5f);
            } else {
                System.out.println("questionsBabActive.size: " + questionsBabActive.size);
                System.out.println("lastQ: " + lastQ);


                // Reached when lastQ equals the list size, i.e. the last question was answered
                // right; setting quizFinish before animatePlayer runs lets the delayed reactions
                // pick the finish poses.
                quizFinish = true;

                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        allowAction = false;

                        // Hides the options table and the removal button before the victory panel
                        // is added on top of the panel.
                        containScrollChildTableC.setVisible(false);
                        buttonRemoveTwoOptions.setVisible(false);
                        showVictoryPanel();

                        //victory, all questions answered correctly
                        if (lastQ >= questionsBabActive.size) {
                            for(TextButton fButton : options){
                                fButton.setDisabled(true);
                            }

                            System.out.println("asdas: "+activeBab);
                            System.out.println("totalFreeVersion: "+totalFreeVersion);

                            // The chapter dialog depends on progress: reaching maxChapter shows
                            // the final congratulation, the free-version limit shows the
                            // buy-premium dialog to non-premium users, and otherwise each "*" in
                            // the translated text becomes the chapter number.
                            if(activeBab == maxChapter){
                                dialogQuizFinishedDisposable.showDialog(mygdxgame.strings.translate(activeUILanguage, "englishQuizFinishCongratulation"), 2);
                            }else if(activeBab == totalFreeVersion && !((AndroidLauncher)iabInterface).skuConfig.isPremium(mygdxgame.platformType)){
                                dialogQuizFinishedDisposable.showDialog(mygdxgame.strings.translate(activeUILanguage, "englishQuizBuyPremiumDialog"), 2);
                            }else{
                                String s = mygdxgame.strings.translate(activeUILanguage, "aChapterFinished").replaceAll("\\*", String.valueOf(activeBab));
                                dialogNextChapterButtonDisposable.showDialog(s, 2);
                            }

                            //sound will play soundtrack category
                            playSoundtrack();
                        }

                    }
                }, 1.5f);
            }

            //play the reaction of Ana and the cat
            animatePlayer(true);
        } else{
            // A wrong answer shows the red drawable and the wrong sound; animatePlayer later
            // unlocks the options for another try.
            Gdx.app.log("IAB", "WrongAnswer324");
            //style for false answer
            b.getStyle().checked = mySkin.getSkin().getDrawable("englishQuizOptionFalse");

            //Player sounds when answering wrongly
            if(AssetChecker.isLoaded(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/wrongAnswer"), mygdxgame.assets.assetManager, Sound.class)) {
                if(AlignHelper.getAsset(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/wrongAnswer"), mygdxgame.assets.assetManager) != null){
                    Sound soundEffectSound = AssetFactory.get(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/wrongAnswer"), mygdxgame.assets.assetManager, Sound.class);
                    soundEffectSound.play();
                }
            }

            //tell player does not give up answering again
            animatePlayer(false);
        }
    }

    /**
     * Dialog callback that only lifts the input lock set when the dialog opened.
     */
    @Override
    public void closeAdDialog() {
        allowAction = true;
    }

    /**
     * Reverses previewImage: the enlarged image shrinks and moves back to the inline stack's size
     * and stage position in 0.2 s while the backdrop, close icon and question text fade out.
     */
    public void closeBiggerImagePreview(){
        stagePos.x = 0;
        stagePos.y = 0;
        stackInsertImageOrSound.localToStageCoordinates(stagePos);

        //close button fadeout
        closePreviewIcon.addAction(Actions.sequence(Actions.alpha(0f, 0.2f, Interpolation.sineOut)));
        //question label fadeout
        scrollQuestionPreview.addAction(Actions.sequence(Actions.alpha(0f, 0.2f, Interpolation.sineOut)));
        //black bg fadeout
        blackBGPreviewImage.addAction(Actions.sequence(Actions.alpha(0f, 0.2f, Interpolation.sineOut)));

        //zoom and move action
        biggerImage.addAction(
                Actions.sequence(
                        Actions.parallel(
                                Actions.sizeTo(stackInsertImageOrSound.getWidth(), stackInsertImageOrSound.getHeight(), 0.2f, Interpolation.sineOut),
                                Actions.moveTo(stagePos.x, stagePos.y, 0.2f, Interpolation.sineOut)),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // Input unlocks only after the shrink ends; the callers lock it
                                // before calling here.
                                groupBiggerImage.setVisible(false);
                                allowAction = true;
                            }
                        })
                )
        );
    }

    @Override
    public void closeDialogFinishCongratulation() {
        System.out.println("cancelDialog");
        allowAction = true;
    }

    /**
     * Returns false for null, otherwise whether the marker text appears anywhere in the string.
     */
    public boolean containsOptionsAudioOff(String options) {
        if (options == null) return false;
        return options.contains("optionsAudioOff");
    }

    /**
     * Dialog callback that moves on to the next chapter: it resumes at that chapter's saved
     * question, clears the finish state, reloads the file filtered to the new chapter, and only
     * then rebuilds the panel, because loadQuestionSet reads the reloaded list.
     */
    @Override
    public void continueNextChapter() {
        activeBab++;
        // Update lastIndex berdasarkan chapter baru
        String mathChapterBaru = "math_g" + mathGrade + "_bab" + activeBab;
        lastQ = MathLastQuizStore.getLastQuestionIndex(mathLastQuiz, mathChapterBaru);

        // Reset status quiz
        quizFinish = false;

        // Reset animasi chara agar berjalan ulang
        anaActor.resetAnimation();
        catActor.resetAnimation();
        loadQuizFromFile(activeBab);
        reloadQuestionSet();
    }

    /**
     * Builds the whole screen. The order matters: settings and progress first, then assets with a
     * blocking finishLoading, fonts, the stage, the question lists, the world size, and then
     * createTable, which needs all of them; the input wiring and fade-in come last.
     */
    @Override
    public void create() {
        System.out.println("questionCode: " + questionCode);
        System.out.println("buttonQuestion: " + lastQuestionIndex);

        // For example "x_math_g2" gives subject "math" and grade "g2"; a code with fewer than
        // three parts throws here.
        String[] SplitA = questionCode.split("_");
        activeGrade = SplitA[2];
        activeSubject = SplitA[1];


        // lastQ comes from the saved entry for "math_g<grade>_bab<chapter>", so the player resumes
        // where the chapter was left.
        mathLastQuiz = MathLastQuizStore.load();
        String mathCode = "math_g" + mathGrade + "_bab" + activeBab;

        lastQ = MathLastQuizStore.getLastQuestionIndex(mathLastQuiz, mathCode);
        System.out.println("mathCode: " + mathCode);
        System.out.println("lastQ: " + lastQ);


        System.out.println("Math V2: ");


        largerFont = mygdxgame.settings.largerFont;
        showInstruction = mygdxgame.settings.showInstruction;
        showAnimation = mygdxgame.settings.showAnimation;
        activeLingua = mygdxgame.settings.country;
        // The country comparison ignores case; every country except "españa" keeps latam true.
        if (activeLingua.equalsIgnoreCase("españa")) {
            latam = false;
        }

        // The round trip through parseInt normalises the stored value, for example "02" becomes
        // "2", and throws if it is not a number.
        pencilSize = String.valueOf(Integer.parseInt(mygdxgame.settings.pencilSize));


        int langlange = Integer.parseInt(mygdxgame.settings.uiLanguage);

        System.out.println("langlange: " + langlange);

        // UI language setting 0 maps to string-table index 3 and every other value maps to index
        // 0.
        if (langlange == 0) {
            activeUILanguage = 3;
        } else {
            activeUILanguage = 0;
        }

        if (mygdxgame.settings.showConsole.equalsIgnoreCase("0")) {
            showConsole = false;
        } else {
            showConsole = true;
        }

        // loadAssets only queues the files; finishLoading blocks until they are loaded, so the get
        // calls further down find them.
        loadAssets();
        mygdxgame.assets.assetManager.finishLoading();

        mathInIndonesia = (mygdxgame.settings.mathLanguage.equalsIgnoreCase("0")); // 0: math in indonesia

        createFonts();

        // Shared click effect that showClickAnimation moves and replays; dispose releases it.
        clickAnimationDisposable = new ArcIndicator(1.125f, 40f, 48f, Interpolation.elasticOut, Color.BLACK);

        mySkin = new SkinMathQuiz(mygdxgame);

        // Fixed design resolution with letterboxing; width and height are read back from this
        // viewport further down.
        Viewport viewport = new FitViewport(MainScreen.designWidth, MainScreen.designHeight);
        stage = new Stage(viewport);

        mygdxgame.assets.assetManager.finishLoading();


        if (AssetChecker.exists(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/happyUkulele"),
                mygdxgame.assets.assetManager, Music.class)) {
            soundtrack = AssetFactory.get(mygdxgame,
                    new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/happyUkulele"),
                    mygdxgame.assets.assetManager, Music.class);
            soundtrack.play();
        }


        // Each dialog receives this screen as its listener and is added to the stage later, above
        // the scene.
        dialogQuizFinishedDisposable = new MessageDialogQuizFinishedMathQuizDisposable(mygdxgame, mySkin, this);
        dialogNextChapterButtonDisposable = new MessageDialogFinishWithNextChapterButtonDisposable(mygdxgame, mySkin, this);

        dialogShowAdMathQuizDisposable = new MessageDialogShowAdMathQuizDisposable(mygdxgame, mySkin, this);

        groupBiggerImage = new Group();
        groupBiggerImage.setSize(width, height);
        groupBiggerImage.setVisible(false);
        groupBiggerImage.setTransform(true);


        TextureRegion trClose = MainScreen.atlas.getRegion("closeSSAds");
        closePreviewIcon = new Image(trClose);
        // Tapping the close icon locks input and starts the shrink-back animation.
        closePreviewIcon.addListener(new ClickListener() {

            @Override

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                allowAction = false;
                closeBiggerImagePreview();
            }
        });


        TextureRegion dBlackPix = mygdxgame.skin.getRegion("boxWhite");

        blackBGPreviewImage = new Image(dBlackPix);
        blackBGPreviewImage.setSize(width, height);
        blackBGPreviewImage.setColor(Color.WHITE);
        blackBGPreviewImage.addListener(new ClickListener() {

            @Override

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Backdrop taps close the preview only while the close icon is visible.
                if (!closePreviewIcon.isVisible()) return;
                allowAction = false;
                closeBiggerImagePreview();
            }
        });


        userAnswerData = new AnswerData();
        lastQuiz = new LastQuiz();
        ObjectMap<String, String> vh = new ObjectMap<>();

        loadQuizFromFile(activeBab);

        changeActiveQuestionBabLanguage();


        // Actors created after this point size themselves from width and height, so these reads
        // must stay ahead of createTable and the scene layout.
        width = stage.getViewport().getWorldWidth();
        height = stage.getViewport().getWorldHeight();

        // The same atlas file is loaded into three separate objects; each owns its own textures
        // and dispose releases each one.
        anaIdleAtlas = new TextureAtlas(Gdx.files.getFileHandle("skin/characters/anaIdle.atlas", Files.FileType.Internal));
        anaFunAtlas = new TextureAtlas(Gdx.files.getFileHandle("skin/characters/anaIdle.atlas", Files.FileType.Internal));
        anaSadAtlas = new TextureAtlas(Gdx.files.getFileHandle("skin/characters/anaIdle.atlas", Files.FileType.Internal));
        anaSingleFrameAtlas = new TextureAtlas(Gdx.files.getFileHandle("skin/characters/anaSingleFrame.atlas", Files.FileType.Internal));

        anaActor = new AnaCharacterActor(anaIdleAtlas, anaFunAtlas, anaSadAtlas, anaSingleFrameAtlas);
        anaActor.addListener(new ClickListener() {
            @Override

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("showInstruction: " + showInstruction);

                super.touchUp(event, x, y, pointer, button);
            }
        });
        // With touch disabled, Ana is skipped by hit testing, so the listener added above receives
        // no events while this setting holds.
        anaActor.setTouchable(Touchable.disabled);

        catIdleAtlas = new TextureAtlas(Gdx.files.getFileHandle("skin/characters/catIdle.atlas", Files.FileType.Internal));
        catFunAtlas = new TextureAtlas(Gdx.files.getFileHandle("skin/characters/catIdle.atlas", Files.FileType.Internal));
        catSadAtlas = new TextureAtlas(Gdx.files.getFileHandle("skin/characters/catIdle.atlas", Files.FileType.Internal));
        catSingleFrameAtlas = new TextureAtlas(Gdx.files.getFileHandle("skin/characters/catSingleFrame.atlas", Files.FileType.Internal));


        catActor = new CatCharacterActor(catIdleAtlas, catFunAtlas, catSadAtlas, catSingleFrameAtlas);
        catActor.addListener(new ClickListener() {
            @Override

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
            }
        });



        // AssetManager.get throws if a path is not loaded, so these two clips must be in the
        // manager before create reaches this line.
        click = mygdxgame.assets.assetManager.get(SpanishAudioLoader.click2Path, Sound.class);
        cluck = mygdxgame.assets.assetManager.get(SpanishAudioLoader.clickClucksPath, Sound.class);


        Object defaultStyle = new Label.LabelStyle();
        Label.LabelStyle ls = mySkin.getLabDialogDescription();
        labLog = new Label("", ls);

        ImageButton.ImageButtonStyle bStyle = new ImageButton.ImageButtonStyle();
        bStyle.imageUp = MainScreen.atlas.getDrawable("buttonHomeSquare");
        buttonHome = new ImageButton(bStyle);
        buttonHome.setOrigin(1);
        buttonHome.setTransform(true);
        // The home button acts on touch-down and locks input at once, so a second tap during the
        // bounce is ignored; backToMenu then leaves the screen, so the lock is not lifted here.
        buttonHome.addListener(new ClickListener() {
            @Override

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!buttonHome.isDisabled() && allowAction) {

                    allowAction = false;
                    if (click != null) click.play();
                    buttonHome.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleTo(1, 1, 0.7f, Interpolation.smooth),
                            Actions.run(() -> backToMenu())));
                }

                return super.touchDown(event, x, y, pointer, button);
            }
        });


        NinePatch blackboardPatch = MainScreen.atlas.getPatch("blackboard");

        // Board and name-tag fonts are 26 px on tablets and 22 px elsewhere; markup is enabled so
        // colour tags inside their text are rendered.
        fontMiniBoard = TextHelper.createFont((mygdxgame.isTablet) ? 26 : 22, "ttf/Fredoka-Medium.ttf");
        fontMiniBoard.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fontMiniBoard.getData().markupEnabled = true;


        fontNameTaq = TextHelper.createFont((mygdxgame.isTablet) ? 26 : 22, "ttf/Fredoka-SemiBold.ttf");
        fontNameTaq.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fontNameTaq.getData().markupEnabled = true;
        // The placeholder text is replaced by the question's description each time loadQuestionSet
        // runs.
        miniBoard = new BlackboardActor(blackboardPatch, fontMiniBoard, "UNIT 1\nAyo Membilang sampai dengan 10");

        if (mygdxgame.isTablet) {
            miniBoard.setSize(340, 210);
        } else {
            miniBoard.setSize(280, 170);
        }

        // Tapping the board repeats its text in the toast so long descriptions can be read.
        miniBoard.addListener(new ClickListener() {
            @Override

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                myToast.setText(miniBoard.getText());
                myToast.showWithColor(Color.valueOf("274130"));

                super.touchUp(event, x, y, pointer, button);
            }
        });


        // The home button anchors the toolbar: settings, language and canvas buttons follow it to
        // the right, 15 px apart.
        buttonHome.setPosition(39, 20);
        buttonHome.setDisabled(false);


        ImageButton.ImageButtonStyle bStyleBack = mySkin.getImageButtonStyleBackButton();

        backButtonToolTips = new ImageButton(bStyleBack);


        // centre the tooltip horizontally and vertically on the home button
        float tooltipX = TransportContextLoader.computeRightAlignedX(backButtonToolTips, 2.0F,
                ActorCenterX.computeCenterX(buttonHome, 2.0F, buttonHome.getX()));
        float tooltipY = ComponentFactory2.computeY(buttonHome, 2.0F, buttonHome.getY());
        ActionFactory.setPositionCenteredY(backButtonToolTips, 2.0F, tooltipY, backButtonToolTips, tooltipX);

        // Starts at scale 0, invisible, until showBackButtonToolTips grows it.
        backButtonToolTips.setScale(0f);
        backButtonToolTips.setTransform(true);
        backButtonToolTips.setOrigin(1);
        // The checked state, and with it the checked drawable, is chosen by whether the UI
        // language setting is "0"; setDisabled keeps taps from changing it.
        backButtonToolTips.setChecked(mygdxgame.settings.uiLanguage.equalsIgnoreCase("0") ? true : false);
        backButtonToolTips.setDisabled(true);


        bStyle = new ImageButton.ImageButtonStyle();

        bStyle.imageUp = MainScreen.atlas.getDrawable("buttonSettingsSquare");
        buttonSettings = new ImageButton(bStyle);
        buttonSettings.setOrigin(1);
        buttonSettings.setTransform(true);
        buttonSettings.addListener(new ClickListener() {
            @Override

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                super.touchUp(event, x, y, pointer, button);

                // The button stays disabled while the settings dialog is open; updateData enables
                // it again when the dialog reports back.
                buttonSettings.setDisabled(true);
                if (click != null) click.play();
                buttonSettings.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleTo(1, 1, 0.7f, Interpolation.smooth),
                        Actions.run(new Runnable() {
                            @Override

                            public void run() {
                                allowAction = true;

                                // The dialog receives the active chapter along with a size chosen
                                // for tablet or phone.
                                dialogSettings.showNeutralDialog(mygdxgame.strings.translate(activeUILanguage, "settings"),
                                        "", mygdxgame.strings.translate(activeUILanguage, "ok"), (mygdxgame.isTablet) ? DialogSize.TABLET_MEDIUM : DialogSize.MEDIUM, activeBab);


                            }
                        })));
            }
        });

        buttonSettings.setPosition(buttonHome.getX() + buttonHome.getWidth() + 15, buttonHome.getY());

        bStyle = new ImageButton.ImageButtonStyle();

        bStyle.imageUp = MainScreen.atlas.getDrawable("buttonShowCanvas");
        buttonShowCanvas = new ImageButton(bStyle);
        buttonShowCanvas.setOrigin(1);
        buttonShowCanvas.setTransform(true);
        buttonShowCanvas.addListener(new ClickListener() {
            @Override

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Ignored while input is locked; an open how-to overlay is closed first, and input
                // unlocks when the canvas toggles after the bounce.
                if (!allowAction) return;
                if (howToGroup.getScaleX() == 1) hideHowTo();
                allowAction = false;
                if (click != null) click.play();
                showToolTips(1);
                buttonShowCanvas.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleTo(1, 1, 0.7f, Interpolation.smooth),
                        Actions.run(() -> {
                            allowAction = true;

                            drawingCanvas.showHide();
                            // The whoosh clip plays only when the manager reports that exact path
                            // loaded and returns a non-null asset.
                            if (mygdxgame.assets.assetManager.isLoaded(mygdxgame.getSoundDirectory() + "/whoosh" + mygdxgame.getAudioExtension(), Sound.class)
                                    && mygdxgame.assets.assetManager.get(mygdxgame.getSoundDirectory() + "/whoosh" + mygdxgame.getAudioExtension()) != null)
                                mygdxgame.assets.assetManager.get(mygdxgame.getSoundDirectory() + "/whoosh" + mygdxgame.getAudioExtension(), Sound.class).play(0.3f);

                        })));


                super.touchUp(event, x, y, pointer, button);
            }
        });
        containerButtonShowCanvas = new Container(buttonShowCanvas);

        containerButtonShowCanvas.setSize(buttonShowCanvas.getWidth(),
                buttonShowCanvas.getHeight());


        bStyle = new ImageButton.ImageButtonStyle();

        // imageUp shows while the button is enabled and imageDisabled while it is disabled, which
        // is how the current math language is displayed.
        bStyle.imageUp = MainScreen.atlas.getDrawable("indonesianFlagForMath");
        bStyle.imageDisabled = MainScreen.atlas.getDrawable("britainFlagForMath");
        buttonSwitchMathLanguage = new ImageButton(bStyle);
        buttonSwitchMathLanguage.setOrigin(1);
        buttonSwitchMathLanguage.setTransform(true);
        buttonSwitchMathLanguage.setName("buttonSwitchMathLanguage999");
        buttonSwitchMathLanguage.addListener(new ClickListener() {
            @Override

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Non-premium users get a toast and keep the default language; the switch needs
                // premium.
                if (!allowAction) return;

                String showToastString = mygdxgame.strings.translate(activeUILanguage, "MathEnglishOnlyPremium");
                if (!mygdxgame.launcher.skuConfig.isPremium(mygdxgame.platformType)) {
                    showToast(showToastString);
                    return;
                }


                if (howToGroup.getScaleX() == 1) hideHowTo();
                allowAction = false;
                if (click != null) click.play();
                showToolTips(1);

                buttonSwitchMathLanguage.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleTo(1, 1, 0.7f, Interpolation.smooth),
                        Actions.run(new Runnable() {
                            @Override

                            public void run() {
                                allowAction = true;
                                // The toggle flips the disabled flag, saves the mathLanguage
                                // setting as "0" or "1" and updates mathInIndonesia, then reloads
                                // the current question from the other list.
                                if (buttonSwitchMathLanguage.isDisabled()) {
                                    buttonSwitchMathLanguage.setDisabled(false);
                                    mygdxgame.settings.mathLanguage = "0";
                                    mygdxgame.settings.save();
                                    mathInIndonesia = true;
                                } else {
                                    buttonSwitchMathLanguage.setDisabled(true);
                                    mygdxgame.settings.mathLanguage = "1";
                                    mygdxgame.settings.save();
                                    mathInIndonesia = false;
                                }

                                // loadQuestionSet is called as a non-retry here, so switching
                                // language counts as a question for ad timing.
                                changeActiveQuestionBabLanguage();
                                loadQuestionSet(false);

                            }
                        })));

                super.touchUp(event, x, y, pointer, button);
            }
        });
        // The saved setting picks the initial state, and non-premium users are forced back to the
        // enabled state, matching changeActiveQuestionBabLanguage.
        buttonSwitchMathLanguage.setDisabled(mygdxgame.settings.mathLanguage.equalsIgnoreCase("0") ? false : true);

        if (!mygdxgame.launcher.skuConfig.isPremium(mygdxgame.platformType)) {
            buttonSwitchMathLanguage.setDisabled(false); // por default mostrar en indonesio
        }
        containerButtonSwitchMathLanguage = new Container(buttonSwitchMathLanguage);

        // The language container takes the home button's size, and the language and canvas slots
        // are laid out at home width plus 15 px steps from the settings button.
        containerButtonSwitchMathLanguage.setSize(buttonHome.getWidth(),
                buttonHome.getHeight());

        containerButtonSwitchMathLanguage.setPosition(buttonSettings.getX() + buttonHome.getWidth() + 15, buttonHome.getY());
        containerButtonShowCanvas.setPosition(containerButtonSwitchMathLanguage.getX() + buttonHome.getWidth() + 15, buttonHome.getY());

        System.out.println("containerButtonSwitchMathLanguage: " + containerButtonSwitchMathLanguage.getActor().getName());

        bStyle = mySkin.getStyleStore();
        buttonStore = new ImageButton(bStyle);
        buttonStore.setOrigin(1);
        buttonStore.setTransform(true);
        buttonStore.addListener(new ClickListener() {
            @Override

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Disabled or disposing states pass the touch to the default handling without
                // opening the store.
                if (buttonStore.isDisabled()) return super.touchDown(event, x, y, pointer, button);
                if (disposing) return super.touchDown(event, x, y, pointer, button);


                if (click != null) click.play();
                buttonStore.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleTo(1, 1, 0.2f, Interpolation.smooth),
                        Actions.run(() -> store.openTab(0))));

                return super.touchDown(event, x, y, pointer, button);
            }
        });


        // Tablets place the store 20 px right of the home button and phones 20 px right of the
        // settings button, both at y = 20.
        if (mygdxgame.isTablet) {
            buttonStore.setPosition(buttonHome.getX() + buttonHome.getWidth() + 20, 20);
        } else {
            buttonStore.setPosition(buttonSettings.getX() + buttonSettings.getWidth() + 20, 20);
        }


        bStyle = mySkin.getImageButtonStyleReset();
        buttonRemoveTwoOptions = new ImageButton(bStyle);
        buttonRemoveTwoOptions.setOrigin(1);
        buttonRemoveTwoOptions.setTransform(true);
        buttonRemoveTwoOptions.addListener(new ClickListener() {
            @Override

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (click != null) click.play();


                // The click sound has already played, so a disabled button still clicks but does
                // nothing else.
                if (buttonRemoveTwoOptions.isDisabled()) {
                    Gdx.app.log("IAB", "buttonShowAd.isDisabled()");
                    System.out.println("buttonShowAd.isDisabled() RETURN");
                    return;
                }

                // The offer goes ahead for premium users or when an interstitial is ready;
                // otherwise an "ad not available" toast is shown.
                if (mygdxgame.launcher.skuConfig.isPremium(mygdxgame.platformType) || adsController.isInterstitialLoaded()) {

                    allowAction = false;

                    String dialogToShow = "removeOneOptionDialogPremium";

                    System.out.println("-----");
                    // Number of wrong options that removeTwoOptions would take away: 4 options
                    // give 2 and pick the two-options text, 3 give 1 and pick the one-option text;
                    // other counts fall to "removeSomeOptions".
                    int optionTwoRemove = options.size - 2;


                    // Non-premium users on platform type 2 are given the premium wording; every
                    // other non-premium platform gets the ad wording.
                    if (optionTwoRemove == 1 && !((AndroidLauncher) iabInterface).skuConfig.isPremium(mygdxgame.platformType)) {
                        if (mygdxgame.platformType != 2) {
                            dialogToShow = "removeOneOptionDialog";
                        } else {
                            dialogToShow = "removeOneOptionDialogPremium";
                        }

                    } else if (optionTwoRemove == 2 && !((AndroidLauncher) iabInterface).skuConfig.isPremium(mygdxgame.platformType)) {
                        if (mygdxgame.platformType != 2) {
                            dialogToShow = "removeTwoOptionsDialog";
                        } else {
                            dialogToShow = "removeTwoOptionsDialogPremium";
                        }
                    } else if (optionTwoRemove == 1 && ((AndroidLauncher) iabInterface).skuConfig.isPremium(mygdxgame.platformType)) {
                        dialogToShow = "removeOneOptionDialogPremium";
                    } else if (optionTwoRemove == 2 && ((AndroidLauncher) iabInterface).skuConfig.isPremium(mygdxgame.platformType)) {
                        dialogToShow = "removeTwoOptionsDialogPremium";
                    } else {
                        dialogToShow = "removeSomeOptions";
                    }

                    System.out.println("----optionTwoRemove-" + optionTwoRemove);
                    System.out.println("----iabInterface.getMyIapProducts().isPremium(mygdxgame.getOS())-" + ((AndroidLauncher) iabInterface).skuConfig.isPremium(mygdxgame.platformType));


                    // The dialog later calls showAdToRemoveTwoOptions or closeAdDialog.
                    dialogShowAdMathQuizDisposable.showDialog(mygdxgame.strings.translate(activeUILanguage, dialogToShow), 2);

                } else {
                    System.out.println("!adsController.isInterstitialLoaded() RETURN");
                    Gdx.app.log("IAB", "!adsController.isInterstitialLoaded(): FALSE  RETURN");
                    showToast(mygdxgame.strings.translate(activeUILanguage, "adNotAvailable"));
                }

            }
        });
        // Placed 15 px right of the canvas button, on the same row.
        buttonRemoveTwoOptions.setPosition(containerButtonShowCanvas.getX() + containerButtonShowCanvas.getWidth() + 15, containerButtonShowCanvas.getY());

        // Non-premium users start with the button hidden, and disabled too when no interstitial is
        // loaded; loadQuestionSet and fromMainActivity reveal it later.
        if (!mygdxgame.launcher.skuConfig.isPremium(mygdxgame.platformType)) {
            buttonRemoveTwoOptions.addAction(Actions.visible(false));
            if (!adsController.isInterstitialLoaded()) {
                buttonRemoveTwoOptions.setDisabled(true);
            }
        }


        tooltipRemoveTwoOptions = new SpeechBubble(mygdxgame, mygdxgame.strings.translate(activeUILanguage, "removeOptionsTooltip"), 4);
        tooltipRemoveTwoOptions.setBackgroundColor(Color.GOLD);
        tooltipRemoveTwoOptions.setTextColor(Color.BLACK);

        tooltipRemoveTwoOptions.setPosition(width, height);

        // This first placement under Ana is replaced when showTooltipRemoveTwoOptions positions
        // the bubble above the removal button.
        tooltipRemoveTwoOptions.setPosition(
                anaActor.getX() + (anaActor.getWidth() / 2) - (tooltipRemoveTwoOptions.getWidth() / 2),
                anaActor.getY() - 50);

        // Starts fully transparent; showTooltipRemoveTwoOptions fades it in.
        tooltipRemoveTwoOptions.addAction(Actions.alpha(0));


        TextureRegion dVerticalBars = mygdxgame.skin.getRegion("boxWhite");
        TextureRegionDrawable dVerticalBarsTinted = new TextureRegionDrawable(dVerticalBars);

        bars = new VerticalBarsActor(dVerticalBarsTinted, MainScreen.atlas.getDrawable("englishQuizAudioPlayIcon"),
                7, 5, 20, 5);

        TextureRegion dBlackPixa = mygdxgame.skin.getRegion("boxWhite");

        // Full-screen backdrop of the how-to overlay, tinted by alpha; tapping it anywhere closes
        // the overlay.
        imBlackHowTo = new Image(dBlackPixa);
        imBlackHowTo.setSize(width, height);
        imBlackHowTo.setPosition(0, 0);
        imBlackHowTo.setColor(Color.WHITE);

        imBlackHowTo.addListener(new ClickListener() {
            @Override

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                hideHowTo();
            }
        });


        Label.LabelStyle ls0 = new Label.LabelStyle();
        ls0.font = fontRegular;
        ls0.fontColor = Color.BLACK;
        // Both hint labels get their translated text in showHowTo before they are shown.
        labEnlargeImage = new Label("Click Image\nto Enlarge", ls0);
        labEnlargeImage.setTouchable(Touchable.disabled);

        labMinimizePanel = new Label("Click Image\nto Enlarge", ls0);
        labMinimizePanel.setTouchable(Touchable.disabled);

        Label.LabelStyle italicSmall = new Label.LabelStyle();
        italicSmall.font = fontItalicSmall;
        italicSmall.fontColor = Color.BLACK;

        String dontShowInstructionAgain = mygdxgame.strings.translate(activeUILanguage, "dontShowThisMessageAgain");
        labShowInstruction = new Label(dontShowInstructionAgain, ls0);
        labShowInstruction.setTouchable(Touchable.disabled);

        String clickToShowCanvas = mygdxgame.strings.translate(activeUILanguage, "clickToShowCanvas");
        labClickToShowCanvas = new Label(clickToShowCanvas, ls0);
        // Alignment 16 is Align.right, so multi-line hint text lines up toward the arrow.
        labClickToShowCanvas.setAlignment(16);
        labClickToShowCanvas.setTouchable(Touchable.disabled);


        ImageButton.ImageButtonStyle bStyle0 = new ImageButton.ImageButtonStyle();
        bStyle0.up = MainScreen.atlas.getDrawable("checkFalse");
        bStyle0.checked = MainScreen.atlas.getDrawable("checkTrue");

        ibInstruction = new ImageButton(bStyle0);
        // hideHowTo saves this checkbox as the showInstruction setting; showHowTo sets it from the
        // current setting.
        ibInstruction.setChecked(true);
        ibInstruction.addListener(new ClickListener() {

            @Override

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {


                super.touchUp(event, x, y, pointer, button);
                System.out.println("ibLargerFont: " + ibInstruction.isChecked());
            }
        });


        howToGroup = new Group();
        howToGroup.setSize(width, height);
        howToGroup.addActor(imBlackHowTo);


        // Scale 0 hides the overlay and all its children; showHowTo sets scale 1.
        howToGroup.setScale(0);

        TextureRegion trArrow = MainScreen.atlas.getRegion("howToArrow");
        imArrow = new Image(trArrow);
        imArrow.setColor(Color.BLACK);
        imArrow.setTouchable(Touchable.disabled);
        // The arrow art is mirrored horizontally; the canvas-button arrow is also turned 90
        // degrees to point down at the button.
        imArrow.setScaleX(-1);

        trArrow = MainScreen.atlas.getRegion("howToArrow");
        imArrowButtonShowCanvas = new Image(trArrow);
        imArrowButtonShowCanvas.setColor(Color.BLACK);
        imArrowButtonShowCanvas.setTouchable(Touchable.disabled);
        imArrowButtonShowCanvas.setScaleX(-1);
        imArrowButtonShowCanvas.setRotation(90);


        trArrow = MainScreen.atlas.getRegion("howToArrow");
        imArrowBUttonMinimize = new Image(trArrow);
        imArrowBUttonMinimize.setColor(Color.BLACK);
        imArrowBUttonMinimize.setTouchable(Touchable.disabled);
        imArrowBUttonMinimize.setScaleX(-1);

        // Needs the fonts from createFonts, the world size and buttonHome's position, and creates
        // the table, mattress and name tag that are added to the stage below.
        createTable();

        TextureRegion dWhite = mygdxgame.skin.getRegion("boxWhite");

        imBGWall = new Image(dWhite);
        imBGWall.setSize(width, height);
        imBGWall.setPosition(0, 0);
        imBGWall.setColor(Color.valueOf("f5d6ad"));

        TextureRegion dFloor = mySkin.getFloor();

        imBGFloor = new Image(dFloor);
        // Floor is 200 px high on tablets and 110 px elsewhere; the accent strip sits on top of
        // it.
        imBGFloor.setSize(width, mygdxgame.isTablet ? 200 : 110);
        imBGFloor.setPosition(0, 0);

        TextureRegion dbox2 = mygdxgame.skin.getRegion("boxWhite");

        imWallAccent = new Image(dbox2);
        imWallAccent.setSize(width, 25);
        imWallAccent.setPosition(0, imBGFloor.getHeight());
        imWallAccent.setColor(Color.valueOf("e9b879"));

        TextureRegion imBuntingTR = mySkin.getSkin().getRegion("bunting");
        imBunting = new Image(imBuntingTR);

        TextureRegion imCongratulationsTR = mySkin.getSkin().getRegion("congratulations");
        imCongratulations = new Image(imCongratulationsTR);


        Group groupStripeWalls = new Group();
        groupStripeWalls.setSize(width, height);
        // (int)(width / 40) stripes 4 px wide at x = 40, 80, ...; a world width of 1280 gives 32
        // stripes, the last at the right edge.
        int stripeHowMany = (int) (width / 40);
        for (int i = 0; i < stripeHowMany; i++) {
            TextureRegion dWhiteStripe = mygdxgame.skin.getRegion("boxWhite");

            Image imStripe = new Image(dWhiteStripe);
            imStripe.setColor(Color.valueOf("f1cc9f"));
            imStripe.setSize(4, height);
            imStripe.setPosition((i + 1) * 40, 0);


            groupStripeWalls.addActor(imStripe);

        }


        TextureRegion dFiftyFiftyGradaation = mygdxgame.skin.getRegion("gradationFiftyFifty");

        imWallGraduation = new Image(dFiftyFiftyGradaation);
        // The gradient fills from the top of the accent strip to the top of the screen.
        imWallGraduation.setSize(width, height - (imWallAccent.getY() + imWallAccent.getHeight()));
        imWallGraduation.setColor(Color.valueOf("75baad"));
        imWallGraduation.setPosition(0, imWallAccent.getY() + imWallAccent.getHeight());

        TextureRegion dWindow = mySkin.getWindow();
        imWindows = new Image(dWindow);

        TextureRegion dBookshelf = (mygdxgame.isTablet) ? mySkin.getBookDrawerTall() : mySkin.getBookDrawerTall();
        imBookshelf = new Image(dBookshelf);
        // The bookshelf stands 30 px below the floor's top edge so it appears to rest on the
        // floor.
        imBookshelf.setPosition((mygdxgame.isTablet) ? 40 : 30, imBGFloor.getY() + imBGFloor.getHeight() - 30);


        TextureRegion dMap = mySkin.getMap();
        imMap = new Image(dMap);


        TextureRegion dButterflies = mySkin.getButterflies();
        imButterflies = new Image(dButterflies);

        TextureRegion dVase = mySkin.getVase();
        imVase = new Image(dVase);

        imVase.setPosition(ActorAlignY.computeRightX(imVase, width, 20), imBGFloor.getY() + imBGFloor.getHeight() - 20);


        TextureRegion dClockFace = mySkin.getClockFace();
        TextureRegion dShortHand = mySkin.getWallClockShortHand();
        TextureRegion dLongHand = mySkin.getWallClockLongHand();
        TextureRegion dSecondHand = mySkin.getWallClockSecondHand();

        WallClockActor imClock = new WallClockActor(dClockFace, dShortHand, dLongHand, dSecondHand);
        imMap.setScale((mygdxgame.isTablet ? 1.3f : 1));
        // The decoration is chained: the map is centred over the bookshelf, the clock sits 160 px
        // right of the map, the window follows the clock (or a fixed fraction of the width on
        // tablets), and the butterflies are centred in the gap between clock and window.
        imMap.setPosition(ActorAlignX.computeCenteredX(imMap, 2.0F, RolloutParameterAdapter.widthRatioPlus(imBookshelf, 2.0F, imBookshelf.getX())),
                (mygdxgame.isTablet) ? imBookshelf.getY() + imBookshelf.getHeight() + 100 : imBookshelf.getY() + imBookshelf.getHeight() + 20);


        imClock.setPosition(
                imMap.getX() + imMap.getWidth() + 160,
                (mygdxgame.isTablet) ? imMap.getY() + imMap.getHeight() - imClock.getHeight() : imMap.getY() + imMap.getHeight() - imClock.getHeight() - 20);


        imWindows.setPosition((mygdxgame.isTablet) ? (width * 0.66f) - 30 : ActorAlignY.computeRightX(imWindows, width, 40), (mygdxgame.isTablet) ? (
                ((height - imBGFloor.getHeight()) / 2) + imWindows.getHeight() * 0.66f) :
                imClock.getY() + imClock.getHeight() - imWindows.getHeight());


        imButterflies.setPosition(ActorAlignX.computeCenteredX(imButterflies, 2.0F,
                (imClock.getX() + imClock.getWidth()) +
                        ((imWindows.getX() - (imClock.getX() + imClock.getWidth())) / 2)),
                imClock.getY() + imClock.getHeight() - imButterflies.getHeight() / 2);

        // back key is caught but not acted upon here
        backProcessor = new InputAdapter() {
            // Returning false reports the key as unhandled.
            @Override

            public boolean keyDown(int keycode) {
                buttonHome.isDisabled();
                return false;
            }
        };

        multiplexer = new InputMultiplexer();


        // Both particle layers span the screen and are untouchable so the effects never take taps.
        groupParticleFront = new Group();
        groupParticleFront.setSize(width, height);
        groupParticleFront.setTouchable(Touchable.disabled);

        groupParticleBack = new Group();
        groupParticleBack.setSize(width, height);
        groupParticleBack.setTouchable(Touchable.disabled);


        createParticles();

        /*  add items    */
        stage.addActor(imBGWall);
        // Stage order is draw order and reverse hit order: room background first, then characters,
        // canvas, question panel, toolbar, preview layer and dialogs, with the how-to overlay and
        // store above them.
        stage.addActor(groupStripeWalls);
        stage.addActor(imBGFloor);
        stage.addActor(imWallAccent);
        stage.addActor(imBookshelf);
        stage.addActor(imClock);
        stage.addActor(miniBoard);
        stage.addActor(imVase);
        stage.addActor(imMap);
        stage.addActor(imBunting);
        stage.addActor(imCongratulations);
        stage.addActor(imMatress);
        stage.addActor(imTable);
        stage.addActor(anaActor);
        stage.addActor(catActor);


        stage.addActor(nametaq);


        // Left safe-area inset, capped at 30 px.
        notch = Gdx.graphics.getSafeInsetLeft();
        if (notch > 30) {
            notch = 30;
        }

        // The canvas receives this screen as both of its callback interfaces and takes the saved
        // pencil size.
        drawingCanvas = new DrawingCanvas(mygdxgame, this, this);
        drawingCanvas.setPencilSize(pencilSize);


        stage.addActor(groupParticleFront);


        stage.addActor(drawingCanvas);

        stage.addActor(mainStack);

        stage.addActor(buttonHome);
        stage.addActor(buttonSettings);


        stage.addActor(containerButtonShowCanvas);
        stage.addActor(containerButtonSwitchMathLanguage);
        stage.addActor(clickAnimationDisposable);

        // The removal tooltip is left off the stage on platform type 2.
        if (mygdxgame.platformType != 2)
            stage.addActor(tooltipRemoveTwoOptions);

        stage.addActor(buttonRemoveTwoOptions);


        stage.addActor(groupBiggerImage);
        stage.addActor(dialogShowAdMathQuizDisposable);
        stage.addActor(dialogQuizFinishedDisposable);
        stage.addActor(dialogNextChapterButtonDisposable);
        stage.addActor(howToGroup);

        // The store panel is taken and added only for non-premium users.
        if (!mygdxgame.launcher.skuConfig.isPremium(mygdxgame.platformType)) {
            store = mygdxgame.getSubscriptionSkin();
            stage.addActor(store);

        }

        dialogSettings = new DialogSettingsMathQuiz(mygdxgame, this, this);
        stage.addActor(dialogSettings);

        myToast = new PremiumBanner(mygdxgame);
        stage.addActor(myToast);


        seabedOfflineAd = mygdxgame.getDialogSkin();
        stage.addActor(seabedOfflineAd);


        console = mygdxgame.debugLabel;
        if (showConsole) stage.addActor(console);

        // Clearing the processor first, then installing the multiplexer with the stage ahead of
        // backProcessor, gives the UI first claim on every event.
        Gdx.input.setInputProcessor(null);
        multiplexer.addProcessor(stage);

        multiplexer.addProcessor(backProcessor);

        Gdx.input.setInputProcessor(multiplexer);
        // Keycode 4 is the back key in libGDX, so the system back action is caught rather than
        // closing the activity.
        Gdx.input.setCatchKey(4, true);

        stConsole = mygdxgame.buildAssetReport();

        // The stage starts invisible, waits 1 s, fades in over 1.8 s and, 8 s later, logs the
        // analytics event "MathQuiz_<grade>".
        stage.addAction(
                Actions.sequence(
                        Actions.alpha(0),
                        Actions.delay(1),
                        Actions.fadeIn(1.8f, Interpolation.linear),
                        Actions.delay(8),
                        Actions.run(() -> adsController.logEvent("MathQuiz" + "_" + activeGrade))
                )
        );

        System.out.println("width: " + width);
        System.out.println("mainTable.getX(): " + mainTableA.getX());


        // The bunting is centred on Ana's horizontal centre at the top edge, and the
        // congratulations art 20 px below the bunting's centre; both start at scale 0 until
        // showVictoryPanel.
        imBunting.setPosition(ActorAlignX.computeCenteredX(imBunting, 2.0F,
                anaActor.getX() + (anaActor.getWidth() / 2)), height - (imBunting.getHeight()));


        imCongratulations.setPosition(ActorAlignX.computeCenteredX(imCongratulations, 2.0F,
                RolloutParameterAdapter.widthRatioPlus(imBunting, 2.0F, imBunting.getX())), imBunting.getY() - imCongratulations.getHeight() - 20);

        imBunting.setScale(0);
        imCongratulations.setScale(0);

        showBackButtonToolTips();

        hideBannerAds();

    }

    /**
     * Each font is generated at its pixel size, gets linear filtering for smooth scaling and has
     * markup enabled so colour tags in text render; dispose releases every one of them.
     */
    public void createFonts() {
        fontOptions = MainScreen.fontFactory.createFont(18, "ttf/Fredoka-Regular.ttf");
        fontOptions.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fontOptions.getData().markupEnabled = true;
        fontOptionsLarger = MainScreen.fontFactory.createFont(20, "ttf/Fredoka-Regular.ttf");
        fontOptionsLarger.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fontOptionsLarger.getData().markupEnabled = true;

        fontMedium16 = MainScreen.fontFactory.createFont(16, "ttf/Fredoka-Medium.ttf");
        fontMedium16.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fontMedium16.getData().markupEnabled = true;

        fontItalicSmall = MainScreen.fontFactory.createFont(20, "ttf/Nunito-Italic.ttf");
        fontItalicSmall.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fontItalicSmall.getData().markupEnabled = true;
        fontItalicMedium = MainScreen.fontFactory.createFont(22, "ttf/Nunito-Italic.ttf");
        fontItalicMedium.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fontItalicMedium.getData().markupEnabled = true;

        fontRegular = MainScreen.fontFactory.createFont(22, "ttf/Fredoka-Regular.ttf");
        fontRegular.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fontRegular.getData().markupEnabled = true;
        fontRegularLarger = MainScreen.fontFactory.createFont(24, "ttf/Fredoka-Regular.ttf");
        fontRegularLarger.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fontRegularLarger.getData().markupEnabled = true;
        fontRegular26 = MainScreen.fontFactory.createFont(26, "ttf/Fredoka-Regular.ttf");
        fontRegular26.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fontRegular26.getData().markupEnabled = true;

        fontBoldQuestion = MainScreen.fontFactory.createFont(22, "ttf/Fredoka-SemiBold.ttf");
        fontBoldQuestion.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fontBoldQuestion.getData().markupEnabled = true;
        fontBoldQuestionLarger = MainScreen.fontFactory.createFont(24, "ttf/Fredoka-SemiBold.ttf");
        fontBoldQuestionLarger.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fontBoldQuestionLarger.getData().markupEnabled = true;
        fontBoldQuestionLargerTablet = MainScreen.fontFactory.createFont(26, "ttf/Fredoka-SemiBold.ttf");
        fontBoldQuestionLargerTablet.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fontBoldQuestionLargerTablet.getData().markupEnabled = true;

        fontQuestionBig = MainScreen.fontFactory.createFont(30, "ttf/Fredoka-Regular.ttf");
        fontQuestionBig.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fontQuestionBig.getData().markupEnabled = true;

        fontYouWin = MainScreen.fontFactory.createFont(50, "ttf/LuckiestGuy-Regular.ttf");
        fontYouWin.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fontYouWin.getData().markupEnabled = true;

        fontYouGoodJob = MainScreen.fontFactory.createFont(30, "ttf/Fredoka-SemiBold.ttf");
        fontYouGoodJob.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fontYouGoodJob.getData().markupEnabled = true;
    }

    /**
     * The effects start off-screen at (-10,-10) and are moved into place before each start; the
     * finish and heart effects go in the front layer and the removal burst in the back layer.
     */
    public void createParticles() {

        particleQuizFinished = new ParticleEffectActor("particleffects/confettiEnglishQuiz.p");
        particleQuizFinished.setPosition(-10, -10);

        particleQuizBallonFinished = new ParticleEffectActor("particleffects/englisQuizFinishedBallons.p");
        particleQuizBallonFinished.setPosition(-10, -10);

        particleLoveFingers = new ParticleEffectActor("particleffects/lovefingers.p");
        particleLoveFingers.setPosition(-10, -10);

        particleRemoveTwoOptions = new ParticleEffectActor("particleffects/englishQuizRemoveTwoOption.p");
        particleRemoveTwoOptions.setPosition(-10, -10);

        groupParticleFront.addActor(particleQuizFinished);
        groupParticleFront.addActor(particleQuizBallonFinished);
        groupParticleFront.addActor(particleLoveFingers);

        groupParticleBack.addActor(particleRemoveTwoOptions);
    }

    // Moves the table and the actors placed around it into the free area beside the main stack.
    public void createScene() {
        // Runs from the end of setPanelSizeAndPosition's move, so mainStack already has its final
        // position and size when the free space is measured.
        imMatress.setHeight(120);

        float tableX;
        if (panelOnTheLeft.equalsIgnoreCase("1")) {
            // centre the table between the right edge of the main stack and the screen width
            float stackRight = mainStack.getX() + mainStack.getWidth();
            // With width 1280 and the stack's right edge at 502, the free centre is (1280 - 502) /
            // 2 + 502 = 891, and a 300 px table gets tableX 741.
            float freeCentreX = (width - stackRight) / 2 + stackRight;
            tableX = freeCentreX - imTable.getWidth() / 2;
            imTable.getY();
            imTable.getHeight();

            // The minimise button moves to the panel's left edge when the panel is on the left,
            // and 30 px in from the panel's right edge otherwise.
            buttonMinimizeTableContainer.setPosition(0, buttonMinimizeTableContainer.getY());
        } else {
            // With the panel on the right, the table is centred in the gap between the screen's
            // left edge and the stack.
            tableX = mainStack.getX() / 2 - imTable.getWidth() / 2;
            imTable.getY();
            imTable.getHeight();

            buttonMinimizeTableContainer.setPosition(mainStack.getWidth() - buttonMinimizeTable.getWidth() - 30, buttonMinimizeTableContainer.getY());
        }

        buttonMinimizeTable.clearActions();
        buttonMinimizeTable.setOrigin(1); // centred origin
        // A quick pop to 1.15 then a bounce back to 1 draws the eye to the minimise button after
        // each layout.
        buttonMinimizeTable.addAction(Actions.sequence(
                Actions.scaleTo(1.15F, 1.15F, 0.08F, Interpolation.pow3Out),
                Actions.delay(0.2F),
                Actions.scaleTo(1, 1, 0.2F, Interpolation.bounceOut)));

        // Tablets raise the table to y = 50; phones lower it to -50 so part of it sits below the
        // screen edge.
        float tableYNew = (mygdxgame.isTablet ? 50 : -50);

        // Everything else is placed relative to the table's horizontal centre: the mattress 30 px
        // below it, the name tag 48 px below its top, Ana 22 px below its top, and the board 140
        // px (tablet) or 100 px above it.
        float matressX = imTable.getWidth() / 2 + tableX - imMatress.getWidth() / 2;
        float matressY = tableYNew - 30;

        float nameTagX = imTable.getWidth() / 2 + tableX - nametaq.getWidth() / 2;
        float nameTagY = tableYNew + imTable.getHeight() - 48;

        float anaX = imTable.getWidth() / 2 + tableX - (anaActor.getWidth() / 2);
        float anaY = imTable.getHeight() + tableYNew - 22;

        float miniBlaackBoardX = imTable.getWidth() / 2 + tableX - (miniBoard.getWidth() / 2);
        float miniBlaackBoardY = imTable.getHeight() + tableYNew + (mygdxgame.isTablet ? 140 : 100);

        float catX;
        float catY;
        // The cat sits 100 px inside Ana's right edge when the panel is on the left, or 100 px
        // left of Ana's left edge otherwise, on the side away from the panel.
        if (panelOnTheLeft.equalsIgnoreCase("1")) {
            catX = anaX + anaActor.getWidth() - 100;
            catY = imTable.getHeight() + tableYNew - 50;
        } else {
            catX = anaX - 100;
            catY = imTable.getHeight() + tableYNew - 50;
        }

        // All pieces glide to their spots together over 0.5 s.
        imTable.addAction(Actions.moveTo(tableX, tableYNew, 0.5F, Interpolation.sineOut));
        imMatress.addAction(Actions.moveTo(matressX, matressY, 0.5F, Interpolation.sineOut));

        anaActor.addAction(Actions.moveTo(anaX, anaY, 0.5F, Interpolation.sineOut));

        nametaq.addAction(Actions.moveTo(nameTagX, nameTagY, 0.5F, Interpolation.sineOut));

        miniBoard.addAction(Actions.moveTo(miniBlaackBoardX, miniBlaackBoardY, 0.5F, Interpolation.sineOut));

        catActor.addAction(Actions.moveTo(catX, catY, 0.5F, Interpolation.sineOut));
    }

    /**
     * Builds the question panel and its parts, puts them in mainStack, creates the table-side
     * actors used by createScene, starts the panel's slide-in and loads the first question.
     */
    public void createTable() {
        Label.LabelStyle bigQuestionStyle = new Label.LabelStyle();
        // Tablets use the 30 px font for the preview question and phones the 24 px one.
        bigQuestionStyle.font = mygdxgame.isTablet ? fontQuestionBig : fontRegularLarger;
        bigQuestionStyle.fontColor = Color.WHITE;

        questionBigPreview = new Label("question", bigQuestionStyle);
        questionBigPreview.setPosition(width / 2 - questionBigPreview.getWidth() / 2, 30);
        questionBigPreview.setTouchable(Touchable.disabled);
        questionBigPreview.setWrap(true);

        Label.LabelStyle youWinStyle = new Label.LabelStyle();
        youWinStyle.font = fontYouWin;
        youWinStyle.fontColor = Color.WHITE;

        // Placeholder text; showVictoryPanel replaces it with the translated "youAreSmart" string.
        labYouWin = new Label("Kamu\nPintar!", youWinStyle);
        labYouWin.setTouchable(Touchable.disabled);
        labYouWin.setWrap(true);
        labYouWin.setAlignment(1, 1);
        labYouWin.setColor(Color.valueOf("f36c28"));
        labYouWin.setVisible(false);

        Label.LabelStyle goodJobStyle = new Label.LabelStyle();
        goodJobStyle.font = fontYouGoodJob;
        goodJobStyle.fontColor = Color.WHITE;

        labGoodJob = new Label("Good Job!", goodJobStyle);
        labGoodJob.setTouchable(Touchable.disabled);
        labGoodJob.setWrap(true);
        labGoodJob.setColor(Color.WHITE);
        labGoodJob.setAlignment(1, 1);
        labGoodJob.setVisible(false);

        // One style shared by every option button, so a change to its drawables or font in
        // checkAnswer or loadQuestionSet affects all the options.
        textButtonStyleOption = new TextButton.TextButtonStyle();
        textButtonStyleOption.font = fontOptions;
        textButtonStyleOption.fontColor = Color.WHITE;
        textButtonStyleOption.up = mySkin.getSkin().getDrawable("englishQuizOptionDefault");
        textButtonStyleOption.checked = mySkin.getSkin().getDrawable("englishQuizOptionTrue");

        // Victory splash, hidden until showVictoryPanel adds it to mainStack.
        splash = new Image(mygdxgame.atlas.getRegion("englishQuizSplash"));
        splash.setVisible(false);

        tableQuestionPreview = new Table();

        ScrollPane.ScrollPaneStyle previewPanelStyle = new ScrollPane.ScrollPaneStyle();
        previewPanelStyle.background = mygdxgame.atlas.getDrawable("blank");
        previewPanelStyle.hScroll = mygdxgame.atlas.getDrawable("blank");
        previewPanelStyle.vScroll = mygdxgame.atlas.getDrawable("blank");
        previewPanelStyle.vScrollKnob = mygdxgame.atlas.getDrawable("blank");

        scrollQuestionPreview = new ScrollPane(tableQuestionPreview, previewPanelStyle);
        scrollQuestionPreview.setFlickScroll(true);
        scrollQuestionPreview.setCancelTouchFocus(false);
        scrollQuestionPreview.setSmoothScrolling(true);
        scrollQuestionPreview.setFadeScrollBars(true);
        scrollQuestionPreview.setScrollBarPositions(false, true);
        scrollQuestionPreview.setVariableSizeKnobs(false);
        scrollQuestionPreview.setScrollingDisabled(true, false);

        // Initial font; loadQuestionSet reassigns this shared style's font on every question.
        labQuestionStyle.font = largerFont.equalsIgnoreCase("0") ? fontRegular : fontYouGoodJob;
        labQuestionStyle.fontColor = Color.WHITE;

        question = new Label("question", labQuestionStyle);
        question.setWrap(true);

        TextButton.TextButtonStyle textButtonStyleQuestionIndex = mySkin.getTextButtonStyle();
        labelQuestionIndex = new TextButton("1/2", textButtonStyleQuestionIndex);
        labelQuestionIndex.getLabel().setAlignment(1, 1);
        // Negative padding lets the label text spill over the button's padding.
        labelQuestionIndex.getLabelCell().pad(-5, -5, -20, -5);

        buttonMinimizeTable = new Image(mygdxgame.atlas.getRegion("closeQuizPanel"));
        buttonMinimizeTable.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // shrink the panel toward the side it is shown on
                if (panelOnTheLeft.equalsIgnoreCase("1")) {
                    // Align 12 (bottom-left) or 20 (bottom-right) makes the panel shrink toward
                    // the bottom corner on its screen side.
                    mainStack.setOrigin(12);
                } else {
                    mainStack.setOrigin(20);
                }

                if (howToGroup.getScaleX() == 1.0f) {
                    hideHowTo();
                }

                if (mygdxgame.assets.assetManager.isLoaded(mygdxgame.getSoundDirectory() + "/popLow" + mygdxgame.getAudioExtension(), Sound.class) && mygdxgame.assets.assetManager.get(mygdxgame.getSoundDirectory() + "/popLow" + mygdxgame.getAudioExtension(), false) != null) {
                    mygdxgame.assets.assetManager.get(mygdxgame.getSoundDirectory() + "/popLow" + mygdxgame.getAudioExtension(), Sound.class).play(0.30f);
                }

                // The panel shrinks to 20 % in 0.3 s, then the dark cover fades to 0.75 alpha and
                // the maximise icon appears and pulses until it is tapped.
                mainStack.addAction(Actions.sequence(
                        Actions.scaleTo(0.2f, 0.2f, 0.3f, Interpolation.pow5Out),
                        Actions.run(() -> {
                            mainTableCover.setVisible(true);
                            iconContainer.setVisible(true);

                            mainTableCover.getColor().a = 0;
                            mainTableCover.addAction(Actions.alpha(0.75f, 0.5f, Interpolation.swingOut));


                            iconContainer.getColor().a = 0;
                            iconContainer.addAction(Actions.fadeIn(0.5f, Interpolation.swingOut));

                            maximaziIcon.setOrigin(1);

                            maximaziIcon.addAction(Actions.forever(Actions.sequence(
                                    Actions.scaleTo(1.1f, 1.1f, 1, Interpolation.swingIn),
                                    Actions.scaleTo(1, 1, 1, Interpolation.swingIn)
                            )));
                        })
                ));

                super.touchUp(event, x, y, pointer, button);
            }
        });

        buttonMinimizeTableContainer = new Container<>(buttonMinimizeTable);
        buttonMinimizeTableContainer.setTransform(true);
        buttonMinimizeTableContainer.layout();
        buttonMinimizeTableContainer.size(buttonMinimizeTable.getWidth(), buttonMinimizeTable.getHeight());
        buttonMinimizeTableContainer.pack();
        buttonMinimizeTableContainer.invalidate();
        buttonMinimizeTableContainer.padTop(Value.Fixed.valueOf(10));
        buttonMinimizeTableContainer.padLeft(Value.Fixed.valueOf(10));
        buttonMinimizeTableContainer.layout();

        Label.LabelStyle labelPlayAudioStyle = new Label.LabelStyle();
        labelPlayAudioStyle.font = fontMedium16;
        labelPlayAudioStyle.fontColor = Color.DARK_GRAY;
        labelPlayAudioSeeIamge = new Label("(Listen to Audio)", labelPlayAudioStyle);

        // Main panel with its background, transform enabled so mainStack can scale it;
        // setPanelSizeAndPosition replaces this size shortly after.
        mainTableA = new Table();
        mainTableA.setTransform(true);
        mainTableA.setBackground(mygdxgame.skin.getDrawable("panelMatthQuestion"));
        mainTableA.setSize(width * (mygdxgame.isTablet ? 0.45f : 0.40f) - 40, height - (mygdxgame.isTablet ? 200 : 120));
        // Starts just past the largest screen dimension so the later move slides the panel in from
        // the right.
        mainTableA.setPosition(MainScreen.getMaxScreenDimension() + 20, height / 2 - mainTableA.getHeight() / 2);
        mainTableA.pad(5, 5, 10, 2);

        mainTableCover = new Image(mySkin.getEnglishQuizDialog());
        // Starts fully clear; the minimise animation sets its alpha when it is shown.
        mainTableCover.setColor(Color.CLEAR);

        maximaziIcon = new Image(mygdxgame.atlas.getRegion("maximizeQuizPanel"));
        maximaziIcon.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (mygdxgame.assets.assetManager.isLoaded(mygdxgame.getSoundDirectory() + "/popLow" + mygdxgame.getAudioExtension(), Sound.class) && mygdxgame.assets.assetManager.get(mygdxgame.getSoundDirectory() + "/misc/whoosh" + mygdxgame.getAudioExtension(), false) != null) {
                    mygdxgame.assets.assetManager.get(mygdxgame.getSoundDirectory() + "/popLow" + mygdxgame.getAudioExtension(), Sound.class).play(0.30f);
                }

                // The panel grows back to full size in 0.4 s, the pulse stops, and the cover and
                // icon fade out and are hidden.
                mainStack.addAction(Actions.sequence(
                        Actions.scaleTo(1, 1, 0.4f, Interpolation.pow5Out),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                maximaziIcon.clearActions();

                                mainTableCover.addAction(Actions.sequence(
                                        Actions.parallel(
                                                Actions.fadeOut(0.5f, Interpolation.swingOut),
                                                Actions.run(() -> iconContainer.addAction(Actions.fadeOut(0.5f, Interpolation.swingOut)))
                                        ),
                                        Actions.run(() -> {
                                            mainTableCover.setVisible(false);
                                            iconContainer.setVisible(false);
                                        })
                                ));
                            }
                        })
                ));

                super.touchUp(event, x, y, pointer, button);
            }
        });
        maximaziIcon.setOrigin(1);

        // Layers, bottom to top: the panel, the minimise button, the dark cover and the maximise
        // icon; showVictoryPanel later stacks the splash and banner on top.
        mainStack = new Stack();
        mainStack.setTransform(true);
        mainStack.setSize(mainTableA.getWidth(), mainTableA.getHeight());
        mainStack.setPosition(mainTableA.getX(), mainTableA.getY());
        mainStack.add(mainTableA);//this is initial togglable table
        mainStack.add(buttonMinimizeTableContainer);
        mainStack.add(mainTableCover);
        mainTableCover.setFillParent(true);
        mainTableCover.setScaling(Scaling.stretch);

        iconContainer = new Container<>(maximaziIcon);
        iconContainer.align(1);
        iconContainer.layout();
        iconContainer.size(maximaziIcon.getWidth(), maximaziIcon.getHeight());
        mainStack.add(iconContainer);

        mainTableCover.setVisible(false);
        iconContainer.setVisible(false);

        // The mattress, table and name tag must exist before setPanelSizeAndPosition because its
        // delayed createScene moves them.
        imMatress = new Image(mySkin.getMatress());
        imTable = new Image(mySkin.getTableEnglishQuiz());

        Label.LabelStyle nameTaqTextStyle = new Label.LabelStyle();
        nameTaqTextStyle.background = mygdxgame.skin.getDrawable("nametaq");
        nameTaqTextStyle.font = fontNameTaq;
        System.out.println("asdas== activeUILanguage" + activeUILanguage);

        String nameTaqString = "";
        // UI language 0 gets an English ordinal: "1" → "1st", "2" → "2nd", "3" → "3rd", anything
        // else gets "th", for example "4" → "4th", followed by the translated word.
        if (activeUILanguage == 0) {
            if (mathGrade.equalsIgnoreCase("1")) {
                nameTaqString = "1st";
            } else if (mathGrade.equalsIgnoreCase("2")) {
                nameTaqString = "2nd";
            } else if (mathGrade.equalsIgnoreCase("3")) {
                nameTaqString = "3rd";
            } else {
                nameTaqString = mathGrade + "th";
            }

            nameTaqString = nameTaqString + " " + mygdxgame.strings.translate(activeUILanguage, "grade");
        } else {
            // Other UI languages put the translated word after the plain grade number.
            nameTaqString = mathGrade + " " + mygdxgame.strings.translate(activeUILanguage, "grade");
        }
        System.out.println("nameTaqString222: " + nameTaqString);
        System.out.println("activeUILanguage: " + activeUILanguage);
        nameTaqString = MainScreen.fontFactory.rainbowText(nameTaqString);
        nametaq = new Label(nameTaqString, nameTaqTextStyle);
        nametaq.setAlignment(1, 1);

        // Sizes the panel for the font setting and starts its slide into place, with createScene
        // scheduled at the end of the move.
        setPanelSizeAndPosition();

        containScrollChildTableC = new Table();


        containScrollChildTableVictoryPanel = new Table();

        // The scroll content is 60 px narrower than the panel; loadQuestionSet sets these sizes
        // again before each build.
        containScrollChildTableC.setSize(mainTableA.getWidth() - 60, mainTableA.getHeight());
        containScrollChildTableVictoryPanel.setSize(mainTableA.getWidth() - 60, mainTableA.getHeight());

        tableQuestion = new Table();
        question.setWidth(tableQuestion.getWidth());

        ScrollPane.ScrollPaneStyle scrollB_PanelStyle = new ScrollPane.ScrollPaneStyle();
        scrollB_PanelStyle.background = mygdxgame.atlas.getDrawable("blank");
        scrollB_PanelStyle.hScroll = mygdxgame.atlas.getDrawable("blank");
        scrollB_PanelStyle.vScroll = mygdxgame.atlas.getDrawable("blank");
        scrollB_PanelStyle.vScrollKnob = mygdxgame.atlas.getDrawable("blank");

        // Vertical-only scrolling with invisible bars; option listeners check isPanning,
        // isDragging and isFlinging so a scroll is not read as a tap.
        scrollB = new ScrollPane(containScrollChildTableC, scrollB_PanelStyle);
        scrollB.setFlickScroll(true);
        scrollB.setCancelTouchFocus(false);
        scrollB.setSmoothScrolling(true);
        scrollB.setFadeScrollBars(true);
        scrollB.setScrollBarPositions(false, true);
        scrollB.setVariableSizeKnobs(false);
        scrollB.setScrollingDisabled(true, false);

        Actor im_check = new Image(mygdxgame.atlas.getRegion("check"));
        im_check.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                adsController.showInterstitial(null);
                System.out.println("ad show");
                loadQuestionSet(false);
            }
        });


        Button.ButtonStyle imageTextButtonStyle = new ImageButton.ImageButtonStyle();
        imageTextButtonStyle.up = mygdxgame.atlas.getDrawable("closeAnsweringPasscodeDown");
        imageTextButtonStyle.down = mygdxgame.atlas.getDrawable("closeAnsweringPasscodeDown");

        tableHelper = new Table();
        tableHelper.add(im_check).pad(10);

        // Panel rows: the chapter and progress button at the top, a spacer as wide as the minimise
        // button, then the scroll pane filling the rest.
        Cell questionCell = mainTableA.add(labelQuestionIndex);
        questionCell.top();
        questionCell.row();

        Cell spaceCell = mainTableA.add();
        spaceCell.width(buttonMinimizeTable.getWidth());
        spaceCell.right();
        spaceCell.row();

        Cell scrollCell = mainTableA.add(scrollB);
        scrollCell.top();
        scrollCell.fill();

        // Needs questionsBabActive, which create fills before calling createTable.
        loadQuestionSet(false);
    }

    /**
     * Frees the resources this screen created itself and unloads its managed assets; the stage
     * goes last because its actors reference the fonts and textures released above.
     */
    @Override
    public void dispose() {
        // Set first so delayed callbacks that check it stop before the actors are torn down.
        disposing = true;
        if (soundtrack != null && soundtrack.isPlaying()) {
            soundtrack.stop();
        }

        drawingCanvas.dispose();
        fontOptions.dispose();
        fontOptionsLarger.dispose();
        fontRegular.dispose();
        fontRegularLarger.dispose();
        fontRegular26.dispose();
        fontBoldQuestion.dispose();
        fontBoldQuestionLarger.dispose();
        fontBoldQuestionLargerTablet.dispose();

        fontMedium16.dispose();

        fontItalicSmall.dispose();

        fontItalicMedium.dispose();
        fontQuestionBig.dispose();
        fontYouWin.dispose();
        fontYouGoodJob.dispose();
        fontMiniBoard.dispose();

        fontNameTaq.dispose();

        clickAnimationDisposable.dispose();
        tooltipRemoveTwoOptions.dispose();

        particleQuizFinished.dispose();
        particleQuizBallonFinished.dispose();
        particleLoveFingers.dispose();
        particleRemoveTwoOptions.dispose();

        dialogQuizFinishedDisposable.dispose();
        dialogNextChapterButtonDisposable.dispose();
        dialogShowAdMathQuizDisposable.dispose();

        // These atlases were created with new TextureAtlas, not through the asset manager, so they
        // are released here one by one.
        catIdleAtlas.dispose();
        catFunAtlas.dispose();
        catSadAtlas.dispose();

        catSingleFrameAtlas.dispose();

        anaIdleAtlas.dispose();
        anaFunAtlas.dispose();
        anaSadAtlas.dispose();
        anaSingleFrameAtlas.dispose();

        // Releases the question image textures and unloads the per-question option audio from the
        // manager.
        disposeImageTexture();
        unloadOptionAudios();

        if (questionMusic != null) {
            questionMusic.stop();
            questionMusic.dispose();
        }

        mySkin.dispose();
        unloadAssets();
        stage.dispose();
    }

    /**
     * Each texture is set to null after disposal, so a second call disposes nothing more.
     */
    public void disposeImageTexture() {
        if (currentTexture != null) {
            currentTexture.dispose();
            currentTexture = null;
        }
        if (currentTextureEN != null) {
            currentTextureEN.dispose();
            currentTextureEN = null;
        }
    }


    /**
     * Fades the backdrop out over 0.2 s, then returns the actors borrowed by showHowTo to their
     * normal parents and saves the checkbox as the showInstruction setting.
     */
    public void hideHowTo() {
        imBlackHowTo.addAction(Actions.sequence(
                Actions.alpha(0, 0.2f, null),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Adding an actor to a group detaches it from its current parent, so these
                        // calls move the media stack, canvas button and minimise button back out
                        // of howToGroup.
                        stackInsertImageOrSound.setPosition(0,0);
                        containerButtonShowCanvas.setActor(buttonShowCanvas);
                        buttonMinimizeTableContainer.setActor(buttonMinimizeTable);
                        groupStackInsertImageOrSound.addActor(stackInsertImageOrSound);
                        System.out.println("stackInsertImageOrSound size: "+stackInsertImageOrSound.getChildren().size);
                        System.out.println("nsertImageOrSound.getX(): "+insertImageOrSound.getX());
                        // Scale 0 marks the overlay closed for the getScaleX() == 1 checks
                        // elsewhere.
                        howToGroup.setScale(0f);
                        showInstruction = ibInstruction.isChecked() ? "1" : "0";
                        mygdxgame.settings.showInstruction = showInstruction;
                        mygdxgame.settings.save();

                    }
                })));
    }

    public Array<DialogLine> extractDialogs(String dialogs) {
        Array<DialogLine> dialogLines = new Array<DialogLine>();
        String[] parts = dialogs.split("\n");
        for (int i = 0; i<parts.length; i++) {
            final int colon = parts[i].indexOf(":");
            if (colon != -1) {
                String character = parts[i].substring(0, colon).trim();
                String message = parts[i].substring(colon + 1).trim();
                dialogLines.add(new DialogLine(character, message));
            }
        }
        return dialogLines;
    }

    /**
     * Pulls the first "[in]...[/in]" block out as an instruction and joins the text before and
     * after it with a newline; "Count [in]Use fingers[/in] the apples" gives ["Use fingers",
     * "Count\nthe apples"].
     */
    public String[] extractInBlock(String text) {
        String[] parts = new String[2];
        String scrapped = "";
        String instruction = "";
        int inStart = text.indexOf("[in]");
        int inEnd = text.indexOf("[/in]");

        if (inStart != -1 && inEnd != -1 && inEnd > inStart) {
            // The offsets 4 and 5 are the lengths of "[in]" and "[/in]".
            instruction = text.substring(inStart + 4, inEnd).trim();
            String beforeInstruction = text.substring(0, inStart).trim();
            String afterInstruction = text.substring(inEnd + 5).trim();

            // Combine parts with a newline
            scrapped = (beforeInstruction + "\n" + afterInstruction).trim();
        } else {
            // Without a complete [in] pair, the literal "[instruction]" marker is returned as the
            // instruction if present, otherwise an empty one, and the text is returned whole.
            if (text.contains("[instruction]")) {
                instruction = "[instruction]";
                scrapped = text;
            } else {
                instruction = "";
                scrapped = text;
            }
        }
        parts[0] = instruction;
        parts[1] = scrapped;
        return parts;
    }

    /**
     * True when some line has a colon with no digit on either side and a non-empty name before it
     * that does not start with "["; "Ana: hi" counts, "Time 12:30" does not, and "[image: x]" does
     * not.
     */
    public boolean hasDialog(String questionLines) {

        String[] parts = questionLines.split("\n");

        for (int i = 0; i<parts.length; i++) {
            int colonIndex = parts[i].indexOf(':');
            if (colonIndex != -1) {
                // Check surrounding characters for digits
                char before = colonIndex > 0 ? parts[i].charAt(colonIndex - 1) : ' ';
                // Positions outside the line are treated as a space, which is not a digit.
                char after = colonIndex < parts[i].length() - 1 ? parts[i].charAt(colonIndex + 1) : ' ';

                // A digit next to the colon means it's not a dialog line (like "12:30")
                if (!Character.isDigit(before) && !Character.isDigit(after)) {
                    // Extract character name from before the colon
                    String character = parts[i].substring(0, colonIndex).trim();
                    // Exclude names starting with '['
                    if (!character.startsWith("[") && !character.isEmpty()) {
                        // Only the first colon of each line is examined.
                        return true; // Found a valid dialog line, exit early
                    }
                }
            }
        }
        return false; // No dialog lines found
    }

    /**
     * Restores the option table and removes the victory actors from mainStack; the queued run
     * calls onVictoryPanelHidden on the table's next act.
     */
    public void hideVictoryPanel() {
        stopSoundtrack();
        containScrollChildTableC.setVisible(true);
        labYouWin.setVisible(false);
        labYouWin.setVisible(false);
        labGoodJob.setVisible(false);
        splash.setVisible(false);
        splash.setTouchable(Touchable.disabled);
        labYouWin.setTouchable(Touchable.disabled);

        containScrollChildTableC.addAction(
                Actions.run(
                        new Runnable() {
                            @Override
                            public void run() {
                                onVictoryPanelHidden(MathQuizV2.this);
                            }
                        }));

        splash.setSize(mainTableA.getWidth(), mainTableA.getHeight());

        // remove() detaches the splash and banner from mainStack, which showVictoryPanel added
        // them to.
        labYouWin.remove();
        splash.remove();
        labYouWin.addAction(Actions.rotateBy(40, 10, null));
        // Bunting is hidden on every device, and the congratulations art only on tablets,
        // mirroring how showVictoryPanel reveals them.
        imBunting.setScale(0);
        if(mygdxgame.isTablet) imCongratulations.setScale(0);
    }

    public String getShowAnimation() {
        return showAnimation;
    }

    /**
     * Scans lastQuiz entries for the first one starting with the group prefix and returns its "q"
     * number, or -1 when no entry fits.
     */
    public int getQuizIndexFor(String targetQuizGroup) {
        Gdx.app.log("IAB","getQuizIndexFor: " + targetQuizGroup);
        Gdx.app.log("IAB","lastQuiz: " + lastQuiz.lastQuizData.size);
        System.out.println("getQuizIndexFor: " + targetQuizGroup);
        System.out.println("lastQuiz: " + lastQuiz.lastQuizData.size);
        for (String entryTY : lastQuiz.lastQuizData) {
            Gdx.app.log("IAB","entryTY: " + entryTY);
            // Entries are split on '_' into three parts, the last one being q<index>
            if (entryTY.startsWith(targetQuizGroup)) {
                String[] parts = entryTY.split("_");
                // Only three-part keys qualify: with target "math_g1", "math_g1_q7" returns 7,
                // while a four-part key such as "math_g1_bab2_q7" is skipped.
                if (parts.length == 3 && parts[2].startsWith("q")) {
                    try {
                        return Integer.parseInt(parts[2].substring(1));
                    } catch (NumberFormatException e) {
                        Gdx.app.log("IAB","getQuizIndexFor: NumberFormatException: " + e.getMessage());
                        return -1;
                    }
                }
            }
        }
        Gdx.app.log("IAB","getQuizIndexFor: return -1: ");
        return -1;
    }


    /**
     * Parses everything after the first uppercase 'Q': "Q12" gives 12, while "Q12a" and the
     * lowercase "q12" give -1.
     */
    public int extractQNumber(String input) {
        int qIndex = input.indexOf('Q');
        if (qIndex != -1 && qIndex + 1 < input.length()) {
            try {
                return Integer.parseInt(input.substring(qIndex + 1));
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        return -1;
    }

    /**
     * Adds one to the digits at the end of the string and keeps their width: "item09" → "item10",
     * "item007" → "item008", "item99" → "item100".
     */
    public String incrementTrailingNumber(String input) {
        if (input == null || input.isEmpty()) {
            throw new IllegalArgumentException("Input cannot be null or empty.");
        }

        // Find the index where the trailing number starts
        int i = input.length() - 1;
        // Walks left over the trailing digits; an all-digit input such as "12" ends with i = -1,
        // an empty prefix, and the result "13".
        while (i >= 0 && Character.isDigit(input.charAt(i))) {
            i--;
        }

        // An input whose last character is not a digit is rejected.
        if (i == input.length() - 1) {
            throw new IllegalArgumentException("Input must end with a number.");
        }

        // Split into non-numeric prefix and numeric suffix
        String prefix = input.substring(0, i + 1);
        String numberPart = input.substring(i + 1);

        // Increment the number
        int number = Integer.parseInt(numberPart);
        // parseInt throws NumberFormatException when the digits exceed the int range, for example
        // ten 9s.
        number += 1;

        // Get the string representation of the incremented number
        String newNumberStr = String.valueOf(number);

        // Preserve leading zeros if present
        if (newNumberStr.length() < numberPart.length()) {
            // Leading zeros are restored only when the new number is shorter than the old digit
            // run, so "009" becomes "010" through %03d.
            String leadingZeros = String.format("%0" + numberPart.length() + "d", number);
            newNumberStr = leadingZeros;
        }

        // Return the updated string
        return prefix + newNumberStr;
    }

    /**
     * Queues each sound and atlas the screen uses unless it is already loaded; the caller must
     * call finishLoading before using them.
     */
    public void loadAssets() {
        if (!mygdxgame.assets.assetManager.isLoaded("skin/anaOnTable.pack", TextureAtlas.class)) {
            mygdxgame.assets.assetManager.load("skin/anaOnTable.pack", TextureAtlas.class);
        }
        if (!mygdxgame.assets.assetManager.isLoaded("skin/catEnglish.pack", TextureAtlas.class)) {
            mygdxgame.assets.assetManager.load("skin/catEnglish.pack", TextureAtlas.class);
        }
        if (!mygdxgame.assets.assetManager.isLoaded("skin/english.pack", TextureAtlas.class)) {
            mygdxgame.assets.assetManager.load("skin/english.pack", TextureAtlas.class);
        }
        if (!mygdxgame.assets.assetManager.isLoaded(mygdxgame.getSoundDirectory() + "/misc/correctAnswer" + mygdxgame.getAudioExtension(), Sound.class)) {
            mygdxgame.assets.assetManager.load(mygdxgame.getSoundDirectory() + "/misc/correctAnswer" + mygdxgame.getAudioExtension(), Sound.class);
        }
        if (!mygdxgame.assets.assetManager.isLoaded(mygdxgame.getSoundDirectory() + "/misc/wrongAnswer" + mygdxgame.getAudioExtension(), Sound.class)) {
            mygdxgame.assets.assetManager.load(mygdxgame.getSoundDirectory() + "/misc/wrongAnswer" + mygdxgame.getAudioExtension(), Sound.class);
        }
        if (!mygdxgame.assets.assetManager.isLoaded(mygdxgame.getSoundDirectory() + "/misc/cheers" + mygdxgame.getAudioExtension(), Sound.class)) {
            mygdxgame.assets.assetManager.load(mygdxgame.getSoundDirectory() + "/misc/cheers" + mygdxgame.getAudioExtension(), Sound.class);
        }
        if (!mygdxgame.assets.assetManager.isLoaded(mygdxgame.getSoundDirectory() + "/misc/funnyYay" + mygdxgame.getAudioExtension(), Sound.class)) {
            mygdxgame.assets.assetManager.load(mygdxgame.getSoundDirectory() + "/misc/funnyYay" + mygdxgame.getAudioExtension(), Sound.class);
        }
        if (!mygdxgame.assets.assetManager.isLoaded(mygdxgame.getSoundDirectory() + "/highScore" + mygdxgame.getAudioExtension(), Sound.class)) {
            mygdxgame.assets.assetManager.load(mygdxgame.getSoundDirectory() + "/highScore" + mygdxgame.getAudioExtension(), Sound.class);
        }
        if (!mygdxgame.assets.assetManager.isLoaded(mygdxgame.getSoundDirectory() + "/misc/happyUkulele" + mygdxgame.getAudioExtension(), Music.class)) {
            mygdxgame.assets.assetManager.load(mygdxgame.getSoundDirectory() + "/misc/happyUkulele" + mygdxgame.getAudioExtension(), Music.class);
        }
        if (!mygdxgame.assets.assetManager.isLoaded(mygdxgame.getSoundDirectory() + "/popLow" + mygdxgame.getAudioExtension(), Sound.class)) {
            mygdxgame.assets.assetManager.load(mygdxgame.getSoundDirectory() + "/popLow" + mygdxgame.getAudioExtension(), Sound.class);
        }
        if (!mygdxgame.assets.assetManager.isLoaded(mygdxgame.getSoundDirectory() + "/misc/whoosh" + mygdxgame.getAudioExtension(), Sound.class)) {
            mygdxgame.assets.assetManager.load(mygdxgame.getSoundDirectory() + "/misc/whoosh" + mygdxgame.getAudioExtension(), Sound.class);
        }
        if (!mygdxgame.assets.assetManager.isLoaded(mygdxgame.getSoundDirectory() + "/instruments/xylophone/c1" + mygdxgame.getAudioExtension(), Sound.class)) {
            mygdxgame.assets.assetManager.load(mygdxgame.getSoundDirectory() + "/instruments/xylophone/c1" + mygdxgame.getAudioExtension(), Sound.class);
        }
        if (!mygdxgame.assets.assetManager.isLoaded(mygdxgame.getSoundDirectory() + "/pop" + mygdxgame.getAudioExtension(), Sound.class)) {
            mygdxgame.assets.assetManager.load(mygdxgame.getSoundDirectory() + "/pop" + mygdxgame.getAudioExtension(), Sound.class);
        }
        if (!mygdxgame.assets.assetManager.isLoaded(mygdxgame.getSoundDirectory() + "/misc/chime" + mygdxgame.getAudioExtension(), Sound.class)) {
            mygdxgame.assets.assetManager.load(mygdxgame.getSoundDirectory() + "/misc/chime" + mygdxgame.getAudioExtension(), Sound.class);
        }
    }

    /**
     * Unloads the previous question's clips, then loads one clip per name synchronously with
     * finishLoadingAsset, so each is ready when its play button is tapped.
     */
    public void loadOptionAudios(String[] optionAudioFileNames) {
        unloadOptionAudios();
        for(int i=0; i<optionAudioFileNames.length;i++){
            String filePath = "quiz/math/optionAudios/"+optionAudioFileNames[i]+mygdxgame.getAudioExtension();

            // The name is recorded even when its file fails to load, so index i in optionAudios
            // still lines up with option i.
            optionAudios.add(optionAudioFileNames[i]);
            try {
                if(!mygdxgame.assets.assetManager.isLoaded(filePath, Sound.class)){
                    mygdxgame.assets.assetManager.load(filePath, Sound.class);
                    mygdxgame.assets.assetManager.finishLoadingAsset(filePath);
                    System.out.println("loaded234: " + filePath );
                }
            } catch (GdxRuntimeException e) {
                System.out.println("loadOptionAudios failed45: " + e.getMessage());
            }
        }
        for(int i=0; i<optionAudios.size;i++){
            System.out.println("optionAudios--: "+ optionAudios.get(i) );
        }
    }

    /**
     * Pops the button to 1.1, then shrinks it to 0.7, hides it and sets scale 0 so it is ready for
     * the next pop-in.
     */
    public void hideButtonRemoveTwoOptionsPremium() {

        buttonRemoveTwoOptions.addAction(Actions.sequence(
                Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.pow3Out),
                Actions.delay(0.4f),
                Actions.scaleTo(0.7f, 0.7f, 0.25f, Interpolation.pow3Out),
                Actions.visible(false),
                Actions.scaleTo(0, 0)));
    }

    /**
     * Activity callback keyed by request code; each if is independent, and the numbers are matched
     * as given.
     */
    @Override
    public void fromMainActivity(int requestCode) {
        Gdx.app.log("IAB", "fromMainActivity: " + requestCode);
        Gdx.app.log("IAB", "fromMainActivity: readyToRemoveTwoOptions " + readyToRemoveTwoOptions);
        Gdx.app.log("IAB", "fromMainActivity: readyToRemoveTwoOptions " + readyToRemoveTwoOptions);
        System.out.println("fromMainActivity: " + requestCode);
        System.out.println("fromMainActivity: readyToRemoveTwoOptions " + readyToRemoveTwoOptions);
        System.out.println("fromMainActivity: twoOptionsRemoved " + twoOptionsRemoved);

        // 8023 re-offers the removal button unless options were already removed for this question.
        if(requestCode == 8023 && !twoOptionsRemoved){
            Gdx.app.log("IAB", "fromMainActivity: twoOptionsRemoved " + twoOptionsRemoved);
            buttonRemoveTwoOptions.setDisabled(false);
            showButtonRemoveTwoOptions();
        }

        // 8015 and 8016 show and hide the banner unless the current platform is in the disabled
        // list.
        if(requestCode == 8015){
            if (!mygdxgame.config.disabledPlatforms.contains(mygdxgame.platformType)) {
                mygdxgame.ads.showBanner();
            }
        }
        if(requestCode == 8016){
            if (!mygdxgame.config.disabledPlatforms.contains(mygdxgame.platformType)) {
                mygdxgame.ads.hideBanner();
            }
        }

        // 8022 removes options only while showAdToRemoveTwoOptions has marked a request as
        // pending.
        if(requestCode == 8022 && readyToRemoveTwoOptions){
            Gdx.app.log("IAB", "fromMainActivity: asds22222 " + twoOptionsRemoved);
            animateOptionsAndRemoveThem(false);//removes two options
        }

    }
    /**
     * Rebuilds the panel for question lastQ: it clears the previous media, clips and rows, may
     * show an ad, cleans and lays out the question text, creates and shuffles the option buttons,
     * and schedules the how-to overlay for media questions. retry is true when only the display
     * changed (a font switch from updateData), so the question is not counted again.
     */
    public void loadQuestionSet(boolean retry) {
        System.out.println("--loadQuestionSet--: "+ activeBab);
        // The previous question's clip is released before the new one is created in
        // loadQuestionSound.
        arrayContainerOverlayButton.clear();
        if(questionMusic!=null){
            questionMusic.stop();
            questionMusic.dispose();
            questionMusic = null;
        }
        containScrollChildTableC.setSize(mainTableA.getWidth()-60,mainTableA.getHeight());
        containScrollChildTableVictoryPanel.setSize(mainTableA.getWidth()-60,mainTableA.getHeight());

        // Empties the media stack and its holder group so the new question starts without the
        // previous image or sound icon.
        groupStackInsertImageOrSound.clear();
        stackInsertImageOrSound.clearChildren();
        stackInsertImageOrSound.clear();

        bars.remove();
        // Small-font setting uses the 22 px font, and the larger setting uses 26 px on tablets and
        // 24 px on phones; the option font follows the same choice.
        labQuestionStyle.font= largerFont.equalsIgnoreCase("0")? fontRegular: mygdxgame.isTablet? fontRegular26:fontRegularLarger;
        labQuestionStyle.fontColor= Color.BLACK;
        textButtonStyleOption.font= largerFont.equalsIgnoreCase("0")? fontOptions: mygdxgame.isTablet? fontRegular: fontOptionsLarger;
        question.setStyle(labQuestionStyle);
        currentQuestionHasBeenAnsweredCorrectly=false;

        if (!retry) {
            questionAsked++;
        }
        {
            ///show ad if not premium
            if (!((AndroidLauncher)iabInterface).skuConfig.isPremium(mygdxgame.platformType)
            ) {
                // Non-premium users see an ad when questionAsked is a multiple of adEverySeconds;
                // with 4 that is the 4th, 8th, 12th question, and a retry never triggers one.
                if (!retry && questionAsked % adEverySeconds == 0) {
                    if(adsController.isInterstitialLoaded() && adsController.isOnline()){
                        adsController.showInterstitial(null);
                    }else{
                        // When no ad can be shown, a random offline message is shown instead,
                        // translated into language 3 or 0.
                        String msg= offlineMessage[TextHelper.randomBelow(offlineMessage.length)];
                        seabedOfflineAd.showPrompt(mygdxgame.strings.translate(activeUILanguage==3?3:0,msg));
                    }

                }
            }
        }

        {
            // Input unlocks here for the new question, including after the 1.5 s delay in
            // checkAnswer.
            allowAction=true;
            System.out.println("--loadQuestionSet--: "+ lastQ);
            containScrollChildTableC.clear();
            containScrollChildTableC.padTop(10);
            tableQuestion.clear();
            twoOptionsRemoved=false;
            optionWithAudio=true;
        }

        // lastQ is clamped to size, because the lookups below use lastQ - 1. With 10 questions,
        // lastQ becomes at most 10, and get(9) is the last question. Only values of size
        // or less index a real question.
        if (lastQ > questionsBabActive.size) {
            // Guards the get(lastQ - 1) calls below against a saved index past the end of a
            // shorter list.
            lastQ = questionsBabActive.size;
        }


        System.out.println("lastQ : " + lastQ);
        System.out.println("asdsa .size: " + questionsBabActive.size);
        activeQuestionCode=questionsBabActive.get(lastQ-1).code;


        System.out.println("activeBab: "+activeBab);
        System.out.println("activeQuestionCodeXXX: "+activeQuestionCode);




        String question = questionsBabActive.get(lastQ-1).question;
        // The [optionsAudioOff] marker turns off the per-option play buttons.
        optionWithAudio=!containsOptionsAudioOff(question);
        String[] questionClean=extractInBlock(question);
        {
            // Removes media tags such as "[image:apple]" and the options markers from the visible
            // text; the media tags are matched again on the raw text further down.
            cleanQuestion = questionClean[1].replaceAll("\\[image:[^\\]]+\\]", "").replaceAll("\\[sound:[^\\]]+\\]", "").replaceAll("\\[soundButOptionsOff:[^\\]]+\\]", "").replaceAll("\\[optionsOff]", "").replaceAll("\\[optionsAudioOff\\]", "");

            {
                localizeVocabularyForRegion();
            }

            // Curly quotes become straight quotes and semicolons become colons in the displayed
            // label only; cleanQuestion, which the dialogue parser reads, keeps its semicolons.
            this.question.setText(cleanQuestion.trim().replaceAll("[“”]", "\"").replaceAll("[“”]", "\\\\\"").replace("“", "\"").replace("”", "\"").replace(";", ":")
            );

            // toTitleWordWithSpace reformats only letters followed directly by digits; here a
            // space is already inserted, so for example "Chapter 3" is passed through unchanged.
            labelQuestionIndex.setText(toTitleWordWithSpace(mygdxgame.strings.translate(activeUILanguage, "chapter") + " " + activeBab) + " - (" + lastQ + "/" + questionsBabActive.size + ")");
            System.out.println(labelQuestionIndex.getText() + "- - - - - -");
            // The first choice in the file is the correct one; it is read before the buttons are
            // shuffled.
            correctAnswer = questionsBabActive.get(lastQ-1).choices.get(0);


        }


        String question2 = questionsBabActive.get(lastQ-1).question;
        // Captures the tag type and a name of letters, digits and underscores, for example
        // "[sound: two_apples]" gives type "sound" and name "two_apples".
        Pattern pattern = Pattern.compile("\\[(image|sound|soundButOptionsOff):\\s*([a-zA-Z0-9_]+)]");

            // The lowercase "optionsOff" substring also turns off option audio;
            // "soundButOptionsOff" has a capital O and is handled in the loop below.
            if(questionsBabActive.get(lastQ-1).question.contains("optionsOff")){
                optionWithAudio=false;
            }



        // A fresh Image is made for every question so listeners from the previous media type do
        // not carry over.
        Matcher matcher = pattern.matcher(question2);
        insertImageOrSound=new Image();
        insertImageOrSound.clearActions();
        insertImageOrSound.setName("");
        insertImageOrSound.clearListeners();

        questionType="0";
        // Every tag is processed in turn, and questionType ends up as the type of the last one
        // matched.
        while (matcher.find()) {
            questionType = matcher.group(1); // "image" or "sound" or "soundButOptionsOff"

            final String name = matcher.group(2);
            System.out.println("asss:name "+name);
            System.out.println("asss:type "+questionType);

            if (questionType.equals("image")) {

                try {
                    // A missing or unreadable image shows the broken-image drawable and a
                    // "fileNotFound" toast instead of failing the question.
                    setImageTextureForPreview(name);
                } catch (Exception e) {
                    System.out.println("Exception: "+e.getMessage());
                    insertImageOrSound.setDrawable(MainScreen.atlas.getDrawable("brokenImage_wide"));
                    showToast(mygdxgame.strings.translate(activeUILanguage,"fileNotFound"));
                }

            }  else  if (questionType.equalsIgnoreCase("sound") || questionType.equals("soundButOptionsOff")) {

                if(questionType.equalsIgnoreCase("soundButOptionsOff")){
                    optionWithAudio = false;
                    System.out.println("asdasdss yo");
                }
                // Sound questions stream their clip as Music; tapping the icon closes an open
                // how-to overlay and plays the clip.
                loadQuestionSound(name);

                insertImageOrSound.addListener(new ClickListener() {
                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        super.touchUp(event, x, y, pointer, button);
                        insertImageOrSound.setOrigin(1);
                        if(howToGroup.getScaleX()==1f){
                            hideHowTo();
                        }
                        playQuestionAudio();
                    }
                });

            }
        }

        // Buttons are named "<choice>#<index>" with the index in file order, so after the shuffle
        // removeTwoOptions can still tell choice 0, the correct answer, from the rest.
        options = new Array<>();
        {
            buttonGroup = new ButtonGroup<>();
            // A minimum check count of 0 lets uncheckAll clear the group after a wrong pick.
            buttonGroup.setMinCheckCount(0);
            buttonGroup.uncheckAll();
            System.out.println("quizActiveIndex: "+ quizActiveIndex);

            for (int i = 0; i < questionsBabActive.get(lastQ-1).choices.size; i++) {


                String optionTxt = questionsBabActive.get(lastQ-1).choices.get(i);
                String optionTxtDisplay = TextHelper.capitalizeFirst(optionTxt);


                final TextButton finalOptionLabel = new TextButton(optionTxtDisplay, textButtonStyleOption);
                optionLabel = finalOptionLabel;
                optionLabel.setName(optionTxt+"#"+i);
                buttonGroup.add(optionLabel);
                final Label l = optionLabel.getLabel();


                l.setWrap(true);
                l.setAlignment(8, 8);
                optionLabel.setWidth(tableQuestion.getWidth());


                this.options.add(optionLabel);
                options.get(i).getLabelCell().pad(-5, 0, -5, 0);

                // touchDown returns super.touchDown on every path, so it only logs; the answer is
                // taken in touchUp.
                optionLabel.addListener(new ClickListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {


                        if (!scrollB.isPanning() && !scrollB.isDragging() && !scrollB.isFlinging()) {



                            System.out.println("allowAction000 = "+allowAction);

                            if(!allowAction){
                                System.out.println("touchDown allowAction 345 RETURN "+allowAction);
                                return super.touchDown(event, x, y, pointer, button);
                            }



                            if(lastQ >= questionsBabActive.size){
                                System.out.println("touchDown allowAction 345 quizActiveIndex >= questions.size "+allowAction);
                                return super.touchDown(event, x, y, pointer, button);
                            }


                            return super.touchDown(event, x, y, pointer, button);
                        }
                        return super.touchDown(event, x, y, pointer, button);
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        super.touchUp(event, x, y, pointer, button);
                        // A pan before the right answer unchecks every option, so a scroll gesture
                        // never leaves a pressed button looking selected.
                        if (scrollB.isPanning()) {
                            if(!currentQuestionHasBeenAnsweredCorrectly){
                                buttonGroup.uncheckAll();
                                return;
                            }
                            // Drag event detected (not a significant tap)

                        } else if (scrollB.isDragging() || scrollB.isFlinging()) {
                            // Drag event detected (not a significant tap)
                        } else {

                            // A real tap counts only while input is unlocked, and it locks input
                            // at once before checkAnswer runs.
                            if(!allowAction){
                                System.out.println("touchUp allowAction TGG RETURN "+allowAction);
                                return;
                            }
                            /// its really a tap
                            System.out.println("yo: "+x);
                            System.out.println("allowAction = "+allowAction);
                            allowAction=false;

                            checkAnswer(finalOptionLabel);
                        }
                    }
                });
            }
            // Shuffling changes only the display order; the names keep their original indices.
            options.shuffle();
        }

        // Audio names come from each button's displayed text in shuffled order, snake-cased, so
        // slot i pairs with options.get(i) and with the play button built for row i.
        String[] optionAudioNames = new String[4];

        for(int i=0; i<options.size; i++) {

            TextButton label = options.get(i);
            String text =  label.getText().toString();;
            String[] splitMe=text.split("#");
            optionAudioNames[i] = MainScreen.fontFactory.toSnakeCase(splitMe[0]);
        }




        // The removal button is offered only when there are more than two options; premium users
        // get it enabled, non-premium users only when online.
        if(options.size>2 ){
            System.out.println("options sizeXX: "+ options);

            if(((AndroidLauncher)iabInterface).skuConfig.isPremium(mygdxgame.platformType)){
                buttonRemoveTwoOptions.setDisabled(false);
                showButtonRemoveTwoOptionsPremium();
            }else{
                if(adsController.isOnline()){
                    buttonRemoveTwoOptions.setDisabled(false);
                }
                if(!buttonRemoveTwoOptions.isVisible() && adsController.isOnline() ){
                    showButtonRemoveTwoOptions();
                }
            }


        }else{
            buttonRemoveTwoOptions.setVisible(false);
        }





        loadOptionAudios(optionAudioNames);


        this.optionContainer = new Array<>();

        // Media questions get a stack above the text: sound questions a 175 x 100 box with the
        // icon and bars, and image questions the full content width with height width / 1.75, for
        // example 420 → 240.
        if(!questionType.equalsIgnoreCase("0") ){
            System.out.println("type55bb5b: " +questionType);
            if(mygdxgame.isTablet){
                if(questionType.equalsIgnoreCase("sound") || questionType.equalsIgnoreCase("soundButOptionsOff")){
                    stackInsertImageOrSound.add(insertImageOrSound);
                    stackInsertImageOrSound.add(bars);
                    groupStackInsertImageOrSound.addActor(stackInsertImageOrSound);
                    groupStackInsertImageOrSound.setSize(175,100);
                }else{
                    stackInsertImageOrSound.add(insertImageOrSound);
                    groupStackInsertImageOrSound.addActor(stackInsertImageOrSound);
                    groupStackInsertImageOrSound.setSize(containScrollChildTableC.getWidth(),containScrollChildTableC.getWidth()/1.75f);
                }
            }else{
                if(questionType.equalsIgnoreCase("sound") || questionType.equalsIgnoreCase("soundButOptionsOff")) {
                    System.out.println("fdf3ssw");
                    stackInsertImageOrSound.add(insertImageOrSound);
                    stackInsertImageOrSound.add(bars);
                    groupStackInsertImageOrSound.addActor(stackInsertImageOrSound);
                    groupStackInsertImageOrSound.setSize(175,100);
                }else{
                    System.out.println("fdf3w");
                    stackInsertImageOrSound.add(insertImageOrSound);
                    groupStackInsertImageOrSound.addActor(stackInsertImageOrSound);
                    groupStackInsertImageOrSound.setSize(containScrollChildTableC.getWidth(),containScrollChildTableC.getWidth()/1.75f);
                }

            }

            // The stack is sized from the holder group so its children fill the cell.
            stackInsertImageOrSound.setSize(groupStackInsertImageOrSound.getWidth(),groupStackInsertImageOrSound.getHeight());

            Cell cXX=tableQuestion.add(groupStackInsertImageOrSound);
            cXX.width(groupStackInsertImageOrSound.getWidth());
            cXX.height(groupStackInsertImageOrSound.getHeight());
            cXX.pad(10,0,10,0);
            cXX.row();
            if(questionType.equalsIgnoreCase("sound") || questionType.equalsIgnoreCase("soundButOptionsOff")){
                labelPlayAudioSeeIamge.setText("(Listen to the audio)");
            }else if(questionType.equalsIgnoreCase("image")){
                labelPlayAudioSeeIamge.setText("(Look at the image)");
            }
            System.out.println("optionSize: " + options.size);

        }
                    /*
                     *  Add Dialogs
                     */
        System.out.println("hasQuestion: " + hasDialog(cleanQuestion));

        // Table for dialogue lines, left-aligned, used instead of the plain label when the text
        // reads as a conversation.
        Table tx= new Table();
        System.out.println("containScrollChildTableC: " + containScrollChildTableC.getWidth());
        tx.left();
        tx.padTop(10);


        System.out.println("yeye largerFont: "+largerFont);


        // This local style shadows the labQuestionStyle field and is used only for the dialogue
        // rows.
        Label.LabelStyle labQuestionStyle = new Label.LabelStyle();
        if(largerFont.equalsIgnoreCase("0")){
            labQuestionStyle.font = fontRegular;
        }else {
            labQuestionStyle.font = mygdxgame.isTablet? fontRegularLarger: fontRegular26;
        }
        labQuestionStyle.fontColor = Color.BLACK;

        Label.LabelStyle labNameSyle= new Label.LabelStyle();
        if(largerFont.equalsIgnoreCase("0")){
            labNameSyle.font = fontBoldQuestion ;
        }else {
            labNameSyle.font = mygdxgame.isTablet? fontBoldQuestionLargerTablet: fontBoldQuestionLarger;
        }
        labNameSyle.fontColor = labQuestionStyle.fontColor;

        questionHasDialogues = hasDialog(cleanQuestion);
        final int default_padding=10;
        // Two passes: the first measures the widest "speaker:" label, the second lays out rows
        // whose message width is the content width minus that name width minus 25, so all messages
        // start in one column.
        if (questionHasDialogues) {
            float nameWidth = 0;
            Array<DialogLine> dialogs = extractDialogs(cleanQuestion);

            // First: calculate the maximum nameWidth
            for (DialogLine parsed : dialogs) {
                String nameText = new StringBuilder().append(parsed.speaker.isEmpty()? "" : parsed.speaker + ":").toString();
                Label nameCheck = new Label(nameText, labNameSyle);
                // default_padding is 10, which as an alignment value is Align.top | Align.left.
                nameCheck.setAlignment(default_padding, default_padding);
                if (nameCheck.getWidth() > nameWidth) {
                    nameWidth = nameCheck.getWidth();
                }
                System.out.println("nameWidth: " + nameWidth + " : " + nameCheck.getGlyphLayout());
            }

            // Second: add to table using the max nameWidth
            for (DialogLine parsed : dialogs) {
                String nameText = parsed.speaker.isEmpty()? "" :parsed.speaker;
                Label name = new Label(nameText, labNameSyle);
                name.setAlignment(default_padding, default_padding);

                String dialog = parsed.dialog;
                Label message = new Label(dialog, labQuestionStyle);
                message.setAlignment(default_padding, default_padding);
                message.setWrap(true);

                Cell nameCell = tx.add(name);
                nameCell.align(10);
                nameCell.pad(0,0,default_padding,0);
                Cell colonCell = tx.add(new Label(":", labNameSyle));
                colonCell.align(10);
                colonCell.pad(0, default_padding,default_padding,default_padding);
                Cell messageCell = tx.add(message);
                messageCell.align(10);
                messageCell.width(containScrollChildTableC.getWidth() - nameWidth - 25);
                messageCell.pad(0,0,default_padding,0);
                messageCell.row();
            }
        }
        System.out.println("questionHasDialogues: "+questionHasDialogues);

        // Either the dialogue table or the plain question label goes into the question table,
        // never both.
        if (questionHasDialogues) {
            tableQuestion.add(tx);
        } else {
            Cell questionCell = tableQuestion.add(this.question);
            questionCell.align(8);
            questionCell.width(containScrollChildTableC.getWidth()-0);
            questionCell.padBottom(Value.Fixed.valueOf(0f));
            // Questions without media get 30 px extra space above the text.
            questionCell.padTop(Value.Fixed.valueOf(questionType.equalsIgnoreCase("0")? 30 :0));
            questionCell.padBottom(Value.Fixed.valueOf(20f));
            questionCell.row();
        }
        Cell tableQuestionCell = containScrollChildTableC.add(tableQuestion);
        tableQuestionCell.padBottom(Value.Fixed.valueOf(5f));
        tableQuestionCell.row();

        // The [in] instruction, when present, is shown in italics below the question.
        if (!questionClean[0].isEmpty()) {
            Label.LabelStyle labOptionStyle = new Label.LabelStyle();
            labOptionStyle.font = largerFont.equalsIgnoreCase("0")? fontItalicSmall:fontItalicMedium ;
            labOptionStyle.fontColor = Color.BLACK;
            String questionClean0 = questionClean[0];
            Label optionItalicQuote=new Label(questionClean0, labOptionStyle);
            optionItalicQuote.setAlignment(default_padding, default_padding);
            optionItalicQuote.setWrap(true);
            Cell quoteCell = containScrollChildTableC.add(optionItalicQuote);
            quoteCell.fillX();
            quoteCell.align(10);
            quoteCell.padBottom(Value.Fixed.valueOf(20f));
            quoteCell.row();
        }

        // Each option row is a Table holding a Stack around the button; the stack takes the
        // button's name so removeTwoOptions can read the choice index from it.
        for (int i=0; i<options.size;i++){

            optionContainer.add(new Table());
            optionContainer.peek().setWidth(containScrollChildTableC.getWidth());
            final TextButton optionLabel=options.get(i);
            final int finalI = i;

            Stack  optionWidget=new Stack();
            optionWidget.add(optionLabel);
            optionWidget.setName(optionLabel.getName());
            Cell optionWidgetCell = optionContainer.peek().add(optionWidget);
            optionWidgetCell.expandX();
            optionWidgetCell.fillX();



                        /*
                        Add Play audio buttons here
                         */
            if(optionWithAudio){

                // Play buttons are built only when optionWithAudio is still true after the marker
                // checks; each plays the clip at the same index as its row.
                Drawable replayTex = mySkin.getSkin().getDrawable("playOption");

                final ImageButton overlayButton=new ImageButton(replayTex);
                overlayButton.setSize(45,45);
                overlayButton.setTransform(true);
                overlayButton.setOrigin(1);
                overlayButton.addListener(new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        if(howToGroup.getScaleX()==1f){
                            hideHowTo();
                        }

                                overlayButton.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0f, Interpolation.linear),
                                        Actions.scaleTo(1f,1f,0.4f, Interpolation.smooth)));

                            // Audio is looked up by display index, one entry per option; a file
                            // that could not be loaded is reported instead of played.
                            if(finalI<optionAudios.size){
                                if(mygdxgame.assets.assetManager.isLoaded("quiz/math/optionAudios/"+optionAudios.get(finalI)+mygdxgame.getAudioExtension(), Sound.class)){
                                    if (mygdxgame.assets.assetManager.isLoaded("quiz/math/optionAudios/"+optionAudios.get(finalI)+mygdxgame.getAudioExtension(), Sound.class)) {
                                        mygdxgame.assets.assetManager.get("quiz/math/optionAudios/" + optionAudios.get(finalI) + mygdxgame.getAudioExtension(), Sound.class).play(1);
                                    }
                                }else{
                                    System.out.println("spound not loaded");
                                }
                            }else{
                                showToast("No audio999");
                            }
                    }


                });
                // The play button is kept in a fill-parent container aligned left with 8 px
                // padding, and the container is collected in arrayContainerOverlayButton.
                Container<ImageButton> overlayLayout = new Container<>(overlayButton);
                overlayLayout.setFillParent(true);
                overlayLayout.align(8);
                overlayLayout.padLeft(Value.Fixed.valueOf(8f));
                overlayLayout.padTop(Value.Fixed.valueOf(2f));

                arrayContainerOverlayButton.add(overlayLayout);
            }



            Cell optionCell = containScrollChildTableC.add(optionContainer.peek());
            optionCell.align(8);
            optionCell.width(containScrollChildTableC.getWidth());
            optionCell.fillX();
            optionCell.padBottom(Value.Fixed.valueOf(2f));
            optionCell.row();

            // Sets the board to the current question's description.
            miniBoard.setText(questionsBabActive.get(lastQ-1).description);

        }
        containScrollChildTableC.padBottom(20);
        // Scrolls back to the top for the new question.
        scrollB.setScrollPercentY(0);

        // Media questions reopen the how-to overlay 1 s after loading while the showInstruction
        // setting is "1".
        if((questionType.equalsIgnoreCase("soundButOptionsOff") || questionType.equalsIgnoreCase("sound") || questionType.equalsIgnoreCase("image") ) && showInstruction.equalsIgnoreCase("1")){
            howToGroup.addAction(Actions.sequence(Actions.delay(1), Actions.run(new Runnable() {
                @Override
                public void run() {
                    showHowTo();
                }
            })));
        }

        System.out.println("----questionType: "+questionType);
    }

    /**
     * Streams the clip from quiz/math/optionAudios as Music instead of through the asset manager,
     * so this screen disposes it; on failure questionMusic stays null and playQuestionAudio shows
     * a toast instead.
     */
    public void loadQuestionSound(String option) {

        String path;

        if (questionMusic != null) {
            questionMusic.stop();
            questionMusic.dispose();
            questionMusic = null;
        }

        path = "quiz/math/optionAudios/" + option + mygdxgame.getAudioExtension();
        try {

            questionMusic = Gdx.audio.newMusic(Gdx.files.getFileHandle(path, Files.FileType.Internal));

            // When the clip ends the bars stop, keeping the animation in step with playback.
            Music.OnCompletionListener completionListener = new Music.OnCompletionListener() {
                @Override
                public void onCompletion(Music music) {
                    bars.stop();
                }
            };

            questionMusic.setOnCompletionListener(completionListener);

            oldSoundQuestionpath = path;
            // The white box becomes the sound icon's drawable and the image is named "audio".
            insertImageOrSound.setDrawable(mygdxgame.skin.getDrawable("boxWhite"));
            insertImageOrSound.setName("audio");

        } catch (GdxRuntimeException exception) {
            Gdx.app.error("SoundLoader", "Failed to load sound: " + path, exception);
            System.out.println("SoundLoader: " + exception.getMessage());
            questionMusic = null;
            oldSoundQuestionpath = null;
            insertImageOrSound.setDrawable(new TextureRegionDrawable(mygdxgame.skin.getRegion("boxWhite")));
        }

    }

    /**
     * Swaps regional words in cleanQuestion by the country setting; String.replace is
     * case-sensitive and matches inside longer words, so each capitalised and lowercase, singular
     * and plural form gets its own call, for example "venezuela" turns "3 canicas" into "3
     * metras".
     */
    public void localizeVocabularyForRegion() {

        // CANICAS --> CHIBOLAS / METRAS / BOLITAS
        // PLATANOS --> GUINEOS

        if (activeLingua.equalsIgnoreCase("el_salvador")) {
            cleanQuestion = cleanQuestion.trim().replace("Canicas", "Chibolas").replace("Canica", "Chibola").replace("canicas", "chibolas").replace("canica", "chibola").replace("Plátanos", "Guineos").replace("Plátano", "Guineo").replace("plátanos", "guineos").replace("plátano", "guineo");
        }

        if (activeLingua.equalsIgnoreCase("venezuela")) {
           cleanQuestion = cleanQuestion.trim().replace("Canicas", "Metras").replace("Canica", "Metra").replace("canicas", "metras").replace("canica", "metra");
        }

        if (activeLingua.equalsIgnoreCase("chile") || activeLingua.equalsIgnoreCase("argentina") || activeLingua.equalsIgnoreCase("uruguay")) {
            cleanQuestion = cleanQuestion.trim().replace("Canicas", "Bolitas").replace("Canica", "Bolita").replace("canicas", "bolitas").replace("canica", "bolita");
        }

        if (activeLingua.equalsIgnoreCase("cuba")) {
            cleanQuestion = cleanQuestion.trim().replace("Plátanos", "Guineos").replace("Plátano", "Guineo").replace("plátanos", "guineos").replace("plátano", "guineo");
        }

        if (activeLingua.equalsIgnoreCase("puerto_rico")) {
            cleanQuestion = cleanQuestion.trim().replace("Plátanos", "Guineos").replace("Plátano", "Guineo").replace("plátanos", "guineos").replace("plátano", "guineo");
        }

        if (activeLingua.equalsIgnoreCase("dominican_republic")) {
            cleanQuestion = cleanQuestion.trim().replace("Plátanos", "Guineos").replace("Plátano", "Guineo").replace("plátanos", "guineos").replace("plátano", "guineo");
        }

    }

    @Override
    public void onShowAdDialog() {
        // when the Watch Ad dialog is showed, allow actions again
        allowAction = true;
    }

    /**
     * Pauses only the background music; the question clip and the sounds are left alone.
     */
    @Override
    public void pause() {
        if (soundtrack != null && soundtrack.isPlaying()) {
            soundtrack.pause();
        }

    }

    /**
     * Gives the icon a press bounce, then plays the clip with the bars after the bounce ends, or
     * shows "fileNotFound" when no clip is loaded.
     */
    public void playQuestionAudio() {

        insertImageOrSound.addAction(Actions.sequence(
                Actions.scaleTo(.95f, .95f),
                Actions.scaleTo(1f, 1f, .3f, Interpolation.smooth),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        if (questionMusic != null) {
                            questionMusic.play();
                            bars.play();
                        } else
                            showToast(mygdxgame.strings.translate(activeUILanguage, "fileNotFound"));
                    }
                })));
    }

    /**
     * The argument is used as the pitch in Sound.play(volume, pitch, pan), with volume 0.5 and a
     * centred pan.
     */
    @Override
    public void playSound(float deltaTime) {

        if (AssetChecker.exists(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/instruments/xylophone/c1"), mygdxgame.assets.assetManager, Sound.class)) {
            if (AssetContext.find(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/instruments/xylophone/c1"), mygdxgame.assets.assetManager) != null) {
                Sound soundEffect2 = AssetFactory.get(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/instruments/xylophone/c1"), mygdxgame.assets.assetManager, Sound.class);
                soundEffect2.play(0.5f, deltaTime, 0);
            }
        }

    }

    /**
     * Plays a short effect asked for by the canvas; null is ignored, and POP and CHIME are played
     * only when their asset is found.
     */
    @Override
    public void playSoundEffect(SoundEffect soundEffect) {

        System.out.println("play sound effect: " + soundEffect);
        if (soundEffect == null)
            return;

        switch (soundEffect) {
            case POP:
                if (AssetChecker.exists(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/pop"), mygdxgame.assets.assetManager, Sound.class)) {
                    if (AssetContext.find(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/pop"), mygdxgame.assets.assetManager) != null) {
                        Sound soundEffect2 = AssetFactory.get(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/pop"), mygdxgame.assets.assetManager, Sound.class);
                        soundEffect2.play(1f);
                    }
                }
                break;


            case CHIME:

                if (AssetChecker.exists(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/chime"), mygdxgame.assets.assetManager, Sound.class)) {
                    if (AssetContext.find(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/chime"), mygdxgame.assets.assetManager) != null) {
                        Sound soundEffect2 = AssetFactory.get(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/chime"), mygdxgame.assets.assetManager, Sound.class);
                        soundEffect2.play(1f);
                    }
                }

                break;


            case ClICK_CLUCK:

                // The cluck clip was fetched in create and is played without a load check.
                this.cluck.play();
                break;


        }

    }

    /**
     * The music restarts at volume 0.3 from wherever it was stopped or paused.
     */
    public void playSoundtrack() {

        if (soundtrack != null) {
            soundtrack.setVolume(0.3f);
            soundtrack.play();
        }

    }

    public void playToolSound() {

        if (AssetChecker.exists(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/popLow"), mygdxgame.assets.assetManager, Sound.class)) {
            if (AssetContext.find(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/popLow"), mygdxgame.assets.assetManager) != null) {
                Sound soundEffect2 = AssetFactory.get(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/popLow"), mygdxgame.assets.assetManager, Sound.class);
                soundEffect2.play(0.3f);
            }
        }

    }

    /**
     * Zooms the inline image into the preview: the enlarged copy starts at the inline image's
     * stage position and size, the backdrop fades to 0.85, and the copy grows to the preview size
     * centred 30 px above the middle; a 525 x 300 preview in a 1280 x 720 world lands at (377.5,
     * 240).
     */
    public void previewImage() {

        stagePos.x = 0;
        stagePos.y = 0;
        stackInsertImageOrSound.localToStageCoordinates(stagePos);
        biggerImage.setSize(insertImageOrSound.getWidth(), insertImageOrSound.getHeight());
        biggerImage.setPosition(stagePos.x, stagePos.y);
        blackBGPreviewImage.addAction(Actions.alpha(0f));

        groupBiggerImage.addAction(Actions.parallel(
                Actions.run(new Runnable() {
                    public void run() {
                        blackBGPreviewImage.addAction(Actions.alpha(.85f, 0.25f, Interpolation.pow2Out));
                    }
                }),
                Actions.sequence(
                        Actions.visible(true),
                        Actions.delay(0f),


                        Actions.run(new Runnable() {
                            public void run() {
                                biggerImage.setSize(insertImageOrSound.getWidth(), insertImageOrSound.getHeight());
                                biggerImage.setOrigin(1);
                                biggerImage.addAction(
                                        Actions.sequence(
                                                Actions.parallel(
                                                        Actions.sizeTo(widthOfPreviewedImage, heightfPreviewedImage, 0.25f, Interpolation.pow2Out),
                                                        Actions.moveTo(width / 2f - widthOfPreviewedImage / 2f, height / 2f - heightfPreviewedImage / 2f + 30f, 0.25f, Interpolation.pow2Out)
                                                ),

                                                Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        closePreviewIcon.addAction(Actions.sequence(Actions.alpha(0.8f), Actions.alpha(1f, .1f, null)));
                                                        scrollQuestionPreview.addAction(Actions.sequence(Actions.alpha(0.8f), Actions.alpha(1f, .1f, null)));
                                                        // Input unlocks once the zoom finishes and the close
                                                        // icon and text are shown.
                                                        allowAction = true;
                                                    }
                                                })

                                        ));

                                System.out.println("34d");

                            }
                        })))
        );

    }

    /**
     * Dialog callback that leaves the quiz: input stays locked while backToMenu fades out.
     */
    @Override
    public void quitDialog() {
        System.out.println("quitDialog");
        allowAction = false;
        if (click != null)
            click.play();
        backToMenu();
    }

    /**
     * Detaches wrong option rows until only two rows remain, keeping the one named with index 0;
     * the rows stay in optionContainer, so its size does not change during the loop.
     */
    public void removeTwoOptions() {
        if (options.size < 3) {
            Gdx.app.log("IAB", "RETURN! options size is smaller than 3 " + options.size);
            return;
        }

        int count = 0;
        for (int i = 0; i < optionContainer.size; i++) {
            Table wrappedLabelButton = optionContainer.get(i);
            Stack stack = (Stack) wrappedLabelButton.getChild(0);
            // Example with 4 rows named "x#2", "y#0", "z#1", "w#3": "x#2" is removed (count 1),
            // "y#0" is kept, "z#1" is removed (count 2 reaches 4 - 2) and the loop stops, leaving
            // "y" and "w".
            if (!stack.getName().split("#")[1].equalsIgnoreCase("0")) {
                System.out.println("Text: " + stack.getChild(0) + " -- Name: " + stack.getName() + " -- REMOVED");
                wrappedLabelButton.remove();
                count++;
                if (count >= optionContainer.size - 2)
                    break;
            }
            System.out.println("Text: " + stack.getChild(0) + " -- Name: " + stack.getName());

        }
    }

    /**
     * Advances every actor's actions by the frame delta, then draws the stage.
     */
    @Override
    public void render() {
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

    }

    /**
     * Dialog callback that restarts the current chapter: it saves "_q1" as the progress and
     * rebuilds the panel from the first question.
     */
    @Override
    public void resetChapter() {
        quizFinish = false;
        anaActor.reset();
        catActor.reset();

        lastQ = 1;
        final String mathLastQuiz_field = "math_g" + mathGrade + "_bab" + activeBab;

        // Saving before the reload means the chapter restarts at question 1 even if the app closes
        // right after.
        MathLastQuizStore.updateEntry(mathLastQuiz, mathLastQuiz_field, mathLastQuiz_field + "_q" + lastQ);
        MathLastQuizStore.save(mathLastQuiz);

        for (TextButton but : options) {
            but.setDisabled(false);
        }

        loadQuestionSet(false);

        stopSoundtrack();
        hideVictoryPanel();

    }

    /**
     * Rewrites the first lastQuiz entry containing "math_<grade>" to "math_<grade>_q1"; it changes
     * the in-memory list and does not save it.
     */
    public void resetQuiz() {

        for (int i = 0; i < lastQuiz.lastQuizData.size; i++) {
            String s = lastQuiz.lastQuizData.get(i);
            if (s.contains("math" + "_" + activeGrade)) {
                lastQuiz.lastQuizData.set(i, "math" + "_" + activeGrade + "_q1");
                break;
            }

        }

    }

    /**
     * Passes the new window size to the FitViewport, which rescales the fixed world to fit.
     */
    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height);
    }

    /**
     * Blocks until the asset manager has reloaded anything pending, then restarts the music if the
     * chapter was finished.
     */
    @Override
    public void resume() {
        mygdxgame.assets.assetManager.update();
        mygdxgame.assets.assetManager.finishLoading();
        if (soundtrack != null && quizFinish)
            playSoundtrack();
    }


    /**
     * Loads "<name>.jpg", and "<name>_en.jpg" when that file exists, as mipmapped textures, shows
     * one of them inline, and rebuilds the preview layer around a new enlarged Image; a missing
     * base file throws to the caller.
     */
    public void setImageTextureForPreview(String filePath) {

        // The previous question's textures are released before new ones are created.
        disposeImageTexture();

        if (mygdxgame.isTablet) {
            widthOfPreviewedImage = 700;
            heightfPreviewedImage = 400;
        }

        FileHandle textureFileForImage = Gdx.files.getFileHandle(TransportContextLoader.joinStrings("quiz/math/images/", filePath, ".jpg"), Files.FileType.Internal);
        // The null format keeps the file's own pixel format, and true builds mipmaps so the image
        // stays smooth when shrunk.
        currentTexture = new Texture(textureFileForImage, null, true);
        currentTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        FileHandle textureFileForImageEN = Gdx.files.getFileHandle(TransportContextLoader.joinStrings("quiz/math/images/", filePath, "_en.jpg"), Files.FileType.Internal);

        if (textureFileForImageEN.exists()) {   // avoids exception

            System.out.println("4d4 " + textureFileForImageEN.name());

            try {

                System.out.println("34c3 " + textureFileForImageEN.name());
                if (currentTextureEN != null) {
                    System.out.println("444cc " + textureFileForImageEN.name());
                    currentTextureEN.dispose();
                }

                currentTextureEN = new Texture(textureFileForImageEN, null, true);
                currentTextureEN.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

            } catch (Exception e) {

                Gdx.app.error("MathQuiz", "Failed to load currentTextureEN", e);
                System.out.println("Failed to load currentTextureEN: " + textureFileForImageEN.name());
            }

        } else {
            System.out.println("4d433 failed does not exist currentTextureEN: " + textureFileForImageEN.name());
        }

        if (currentTexture == null) {
            System.out.println("null123");
        }

        // The English image is used only when the math language is not the default and the "_en"
        // texture loaded.
        if (!mathInIndonesia && currentTextureEN != null) {

            System.out.println("123 ENGLISH");
            insertImageOrSound.setDrawable(new TextureRegionDrawable(new TextureRegion(currentTextureEN)));
            biggerImage = new Image(currentTextureEN);

        } else {
            System.out.println("123 Indo");
            insertImageOrSound.setDrawable(new TextureRegionDrawable(new TextureRegion(currentTexture)));
            biggerImage = new Image(currentTexture);

        }

        insertImageOrSound.setName("image");

        biggerImage.setOrigin(1);
        // On a 720 px high world the phone size 525 x 300 puts the image at y = 360 - 150 + 40 =
        // 250.
        if (mygdxgame.isTablet)
            biggerImage.setSize(840, 480);
        else
            biggerImage.setSize(525, 300);

        biggerImage.setPosition(ActorAlignX.alignX(biggerImage, 2f, width / 2f), height / 2f - biggerImage.getHeight() / 2f + 40f);

        // LISTENER (PREVIEW IMAGE)
        insertImageOrSound.addListener(new ClickListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);


                // A tap that ends a scroll gesture does not open the preview.
                if (scrollB.isPanning() || scrollB.isDragging() || scrollB.isFlinging()) {
                    return;
                }

                if (howToGroup.getScaleX() == 1f)
                    hideHowTo();
                previewImage();

            }

        });

        biggerImage.addListener(new ClickListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                allowAction = false;
                closeBiggerImagePreview();

            }

        });

        blackBGPreviewImage.setSize(width, height);
        blackBGPreviewImage.setPosition(0, 0);

        questionBigPreview.setText(question.getText());
        questionBigPreview.pack();

        // The question text fills the band below the image: with the image at y = 250 the pane is
        // 230 high and sits at y = 0.
        scrollQuestionPreview.setSize(biggerImage.getWidth(), biggerImage.getY() - 20f);
        scrollQuestionPreview.setPosition(ActorAlignX.alignX(biggerImage, 2f, width / 2f), biggerImage.getY() - scrollQuestionPreview.getHeight() - 20f);

        tableQuestionPreview.clear();
        Cell c = tableQuestionPreview.add(questionBigPreview);
        c.width(scrollQuestionPreview.getWidth());
        c.align(10);
        c.fill();

        // The preview layer is rebuilt from scratch, with the backdrop at the bottom and the
        // question text on top.
        groupBiggerImage.clearChildren();
        groupBiggerImage.addActor(blackBGPreviewImage);
        groupBiggerImage.addActor(closePreviewIcon);
        groupBiggerImage.addActor(biggerImage);
        groupBiggerImage.addActor(scrollQuestionPreview);
        blackBGPreviewImage.addAction(Actions.alpha(0.9f));
        closePreviewIcon.setPosition(30f, height - closePreviewIcon.getHeight() - 30f);
    }

    /**
     * Sizes the panel for the font setting and slides it to the side chosen by panelOnTheLeft,
     * then runs createScene 0.4 s after the move.
     */
    public void setPanelSizeAndPosition(){

        boolean useNarrowPanel = largerFont.equalsIgnoreCase("0");
        if(useNarrowPanel){
            mainStack.setOrigin(20);
            // Small font: phones get width * 0.4 - 40 by height - 200, for example 472 x 520 in a
            // 1280 x 720 world; tablets get width * 0.47 - 40 by height - 120.
            mainTableA.setSize(!mygdxgame.isTablet ? width*0.4f-40 : width*0.47f-40, !mygdxgame.isTablet ? height-200 : height-120);
        }else{

            mainStack.setOrigin(12);
            // The larger font widens the phone panel to width * 0.43 - 40 and lets it reach from
            // 80 px below the top edge down to the toolbar.
            mainTableA.setSize(!mygdxgame.isTablet ? width*0.43f-40 : width*0.47f-40, !mygdxgame.isTablet ? height-(buttonHome.getY() + buttonHome.getHeight())-80 : height-120);
        }

        mainStack.setSize(mainTableA.getWidth(), mainTableA.getHeight());

        float belowButtonHomeY = buttonHome.getY()+buttonHome.getHeight();
        // Centres the panel vertically in the space above the toolbar: with the home button's top
        // at 100 and height 720, the middle is 100 + 310 = 410.
        float newMiddleY =  belowButtonHomeY + (height - (buttonHome.getY()+buttonHome.getHeight()))/2;

        boolean isPanelOnLeft = panelOnTheLeft.equalsIgnoreCase("1");
        if(isPanelOnLeft){
            mainStack.setOrigin(12);
            // On the left the panel stops 30 px inside the right inset value; the origin is set to
            // the corner it shrinks toward when minimised.
            mainStack.addAction(Actions.sequence(Actions.moveTo(MainScreen.rightInset()+30, newMiddleY - mainStack.getHeight()/2, 0.5f, Interpolation.sine), Actions.delay(0.4f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    createScene();
                }
            })));
        }else{

            mainStack.setOrigin(20);
            // On the right the panel's right edge stops 30 px plus the inset from the screen edge.
            mainStack.addAction(Actions.sequence(Actions.moveTo(width-30-MainScreen.rightInset()-mainTableA.getWidth(), newMiddleY - mainStack.getHeight()/2, 0.5f, Interpolation.sine), Actions.delay(0.4f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    createScene();
                }
            })));
        }

        System.out.println("mainStack.getX(): "+mainStack.getX());

    }


    /**
     * Queues random moves within plus or minus velocity, then a final move back to the starting
     * spot.
     */
    public void shakeImage(Table image, float velocity, float seconds) {
        System.out.printf("shakeImage");
        // The number of moves is seconds / 0.03 truncated, for example 0.3 s gives 10.
        int frequency = (int) (seconds / 0.03f);
        ParallelAction sequence = Actions.parallel();
        image.setOrigin(1);
        for (int i = 0; i < frequency; i++) {
            // Each offset falls within plus or minus velocity of the table's current position, so
            // the table shakes in place.
            sequence.addAction(Actions.moveTo(image.getX() + (MathUtils.random.nextFloat() - 0.5f) * velocity * 2, image.getY() + (MathUtils.random.nextFloat() - 0.5f) * velocity * 2, 0.03f, null));
        }
        sequence.addAction(Actions.moveTo(image.getX(), image.getY(), 0.03f, null));
        image.addAction(sequence);
    }


    /**
     * Shakes the panel by up to 3 px in 20 steps of 0.02 s (0.4 s in total), returns to the
     * starting position in 0.05 s, then runs the shake callback.
     */
    public void shakeTable(Table mainTable) {
        Array<Action> actions = new Array<>();
        float amount = 3;
        // The start position is captured once, so the panel ends exactly where it was before the
        // shake.
        float originX = mainTable.getX();
        float originY = mainTable.getY();
        float duration = 0.02f;

        for (int i = 0; i < 20; i++) {
            actions.add(Actions.moveTo(originX + MathUtils.random(-amount, amount), originY + MathUtils.random(-amount, amount), duration, null));
        }

        actions.add(Actions.moveTo(originX, originY, 0.05f, null));
        actions.add(Actions.run(new ShakeCallback(1, this)));

        // copy the collected actions into a plain array for the sequence
        Action[] actionArray = (Action[]) java.lang.reflect.Array.newInstance(Action.class, actions.size);
        // Copies the collected actions into an Action[] of the same size for Actions.sequence.
        System.arraycopy(actions.items, 0, actionArray, 0, actions.size);
        mainTable.addAction(Actions.sequence(actionArray));
    }


    /**
     * Dialog callback when the user accepts the removal offer: non-premium users see an
     * interstitial, and the options are removed at once through animateOptionsAndRemoveThem, which
     * also clears readyToRemoveTwoOptions.
     */
    @Override
    public void showAdToRemoveTwoOptions() {
        readyToRemoveTwoOptions = true;
        if (!mygdxgame.launcher.skuConfig.isPremium(mygdxgame.platformType)) {
            adsController.showInterstitial(null);
        }
        LogUtil.logWithFlag(new StringBuilder("ad show buttonShowAd: twoOptionsRemoved "), twoOptionsRemoved, Gdx.app, "IAB");
        System.out.println("ad show buttonShowAd");
        buttonRemoveTwoOptions.setDisabled(true);
        allowAction = true;

        animateOptionsAndRemoveThem(true);
    }

    /**
     * Toggles the non-premium removal button: a visible one shrinks out and hides, and a hidden
     * one pops in with a click sound, a click ring and the tooltip.
     */
    public void showButtonRemoveTwoOptions() {
        System.out.println("asdshowButtonRemoveTwoOptions");
        // When an interstitial is ready and the button is already shown, it is left as it is.
        if(adsController.isInterstitialLoaded() && buttonRemoveTwoOptions.isVisible()){System.out.println("lalala"); return;}
        buttonRemoveTwoOptions.setOrigin(1);
        buttonRemoveTwoOptions.setTransform(true);
        if (buttonRemoveTwoOptions.isVisible()) {

            buttonRemoveTwoOptions.addAction(Actions.sequence(Actions.scaleTo(0.7f, 0.7f, 0.15f, Interpolation.swingIn), Actions.visible(false), Actions.scaleTo(0, 0)));
            System.out.println("asd");
        } else {
            System.out.println("123");
            click.play();
            buttonRemoveTwoOptions.addAction(Actions.sequence(Actions.scaleTo(0.6f, 0.6f), Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.sine), Actions.delay(1),
                    Actions.scaleTo(1, 1, 0.1f, Interpolation.fastSlow), Actions.visible(true), Actions.run(new Runnable() {
                @Override
                public void run() {
                    showClickAnimation(buttonRemoveTwoOptions.getX() + buttonRemoveTwoOptions.getWidth() / 2, buttonRemoveTwoOptions.getY() + buttonRemoveTwoOptions.getHeight() / 2);
                    showTooltipRemoveTwoOptions();
                }
            })));
        }
    }


    /**
     * Premium version of the pop-in; it acts only while the button is hidden and shows the tooltip
     * only during the first question of the session.
     */
    public void showButtonRemoveTwoOptionsPremium() {
        if (!buttonRemoveTwoOptions.isVisible()) {

            buttonRemoveTwoOptions.setOrigin(1);
            buttonRemoveTwoOptions.setTransform(true);
            click.play();
            buttonRemoveTwoOptions.addAction(Actions.sequence(Actions.scaleTo(0.6f, 0.6f), Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.sine), Actions.delay(1),
                    Actions.scaleTo(1,1, 0.1f, Interpolation.fastSlow), Actions.visible(true), Actions.run(new Runnable() {
                @Override
                public void run() {
                    showClickAnimation(buttonRemoveTwoOptions.getX() + buttonRemoveTwoOptions.getWidth() / 2, buttonRemoveTwoOptions.getY() + buttonRemoveTwoOptions.getHeight() / 2);
                    if (questionAsked < 2) {
                        showTooltipRemoveTwoOptions();


                    }
                }
            })));
        }
    }

    /**
     * Moves the arc effect to the point and restarts it from zero.
     */
    public void showClickAnimation(float x, float y) {
        clickAnimationDisposable.setPosition(x, y);
        clickAnimationDisposable.elapsed = 0;
        clickAnimationDisposable.finished = false;
    }

    /**
     * Opens the tutorial overlay: input is locked, the backdrop fades to 0.9, then the media
     * stack, canvas button and minimise button are lifted into howToGroup at their stage positions
     * with arrows and hints around them.
     */
    public void showHowTo() {
if(questionType.equalsIgnoreCase("image")){
    labEnlargeImage.setText(mygdxgame.strings.translate(activeUILanguage, "clickImageToEnlarge"));
}else{
    labEnlargeImage.setText(mygdxgame.strings.translate(activeUILanguage, "clickToPlaySound"));
}
        labMinimizePanel.setText(mygdxgame.strings.translate(activeUILanguage, "clickToMinimizePanel"));
        howToGroup.setPosition(0, 0);
        allowAction = false;
        imBlackHowTo.clearActions();
        howToGroup.clear();
        howToGroup.addActor(imBlackHowTo);
        overlayButtonPos.x = 0;
        overlayButtonPos.y = 0;
        stagePos.x = 0;
        stagePos.y = 0;
        // The media stack's stage position is taken before it leaves its table, because its local
        // coordinates change once it is reparented.
        stackInsertImageOrSound.localToStageCoordinates(stagePos);
        howToGroup.setScale(1);
        howToGroup.setPosition(0,0);
        imBlackHowTo.addAction(Actions.sequence(Actions.alpha(0.9f, 0.2f, Interpolation.sine), Actions.run(new Runnable() {
            @Override
            public void run() {
                allowAction = true;
                labEnlargeImage.pack();
                labMinimizePanel.pack();
                howToGroup.addActor(stackInsertImageOrSound);
                howToGroup.addActor(buttonShowCanvas);
                buttonShowCanvas.setPosition(containerButtonShowCanvas.getX(), containerButtonShowCanvas.getY());
                stackInsertImageOrSound.setPosition(stagePos.x, stagePos.y);

                imArrowButtonShowCanvas.setOrigin(1);
                imArrowButtonShowCanvas.setPosition(buttonShowCanvas.getX() + buttonShowCanvas.getWidth() / 2 - imArrowButtonShowCanvas.getWidth() / 2, buttonShowCanvas.getY() + buttonShowCanvas.getHeight() + 5);
                labClickToShowCanvas.setPosition(imArrowButtonShowCanvas.getX(), buttonShowCanvas.getY() + buttonShowCanvas.getHeight() + labClickToShowCanvas.getHeight() + 10);

                // "0" means the panel is on the right, so the arrow and hint go to the left of the
                // media; otherwise they go to its right.
                boolean imOnTheLeft = panelOnTheLeft.equalsIgnoreCase("0");
                if(imOnTheLeft){
                    imArrow.setPosition(stackInsertImageOrSound.getX()-imArrow.getWidth()-10, stackInsertImageOrSound.getY() + stackInsertImageOrSound.getHeight() / 2 - imArrow.getHeight() / 2);
                }else{
                    imArrow.setPosition(stackInsertImageOrSound.getX()+stackInsertImageOrSound.getWidth()+imArrow.getWidth()+10, stackInsertImageOrSound.getY() + stackInsertImageOrSound.getHeight() / 2 - imArrow.getHeight() / 2);
                }

                boolean imOnTheLeft2 = panelOnTheLeft.equalsIgnoreCase("0");
                if(imOnTheLeft2){
                    labEnlargeImage.setPosition(stackInsertImageOrSound.getX() - labEnlargeImage.getWidth() - 60, imArrow.getY() - labEnlargeImage.getHeight() / 2);
                }else{
                    labEnlargeImage.setPosition(imArrow.getX()+imArrow.getWidth()-20, imArrow.getY() - labEnlargeImage.getHeight() / 2-10);
                }

                // The minimise button's stage position is read again just before it is moved into
                // the overlay.
                stagePos.x = 0;
                stagePos.y = 0;
                buttonMinimizeTable.localToStageCoordinates(stagePos);
                howToGroup.addActor(buttonMinimizeTable);
                buttonMinimizeTable.setPosition(stagePos.x, stagePos.y);

                boolean imOnTheLeft3 = panelOnTheLeft.equalsIgnoreCase("0");
                if(imOnTheLeft3){
                    imArrowBUttonMinimize.setPosition(buttonMinimizeTable.getX()-imArrowBUttonMinimize.getWidth()-10, buttonMinimizeTable.getY() + 0);
                    labMinimizePanel.setPosition(imArrowBUttonMinimize.getX()- labMinimizePanel.getWidth() - 0, imArrowBUttonMinimize.getY() - labMinimizePanel.getHeight()/2);
                }else{
                    imArrowBUttonMinimize.setPosition(buttonMinimizeTable.getX()+buttonMinimizeTable.getWidth()+40, buttonMinimizeTable.getY() + 20);
                    labMinimizePanel.setPosition(imArrowBUttonMinimize.getX()+imArrowBUttonMinimize.getWidth()-20, imArrowBUttonMinimize.getY() - 10);
                }


                // The "don't show again" checkbox sits at the bottom-right, clear of the right
                // inset, with its label 20 px to its left.
                ibInstruction.setPosition(width-30-ibInstruction.getWidth()-MainScreen.rightInset(), 30);
                labShowInstruction.setPosition(ibInstruction.getX() - 20 - labShowInstruction.getWidth(), ibInstruction.getY() + ibInstruction.getHeight() / 2 - labShowInstruction.getHeight() / 2);

                ibInstruction.setChecked(!showInstruction.equalsIgnoreCase("0"));

                stackInsertImageOrSound.setOrigin(1);
                stackInsertImageOrSound.addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.1f, Interpolation.elasticOut), Actions.delay(0.2f),
                        Actions.scaleTo(1, 1, 0.3f, Interpolation.elasticOut), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                howToGroup.addActor(labMinimizePanel);
                                howToGroup.addActor(labEnlargeImage);
                                howToGroup.addActor(imArrow);
                                howToGroup.addActor(imArrowBUttonMinimize);
                                howToGroup.addActor(labClickToShowCanvas);
                                howToGroup.addActor(imArrowButtonShowCanvas);
                                // The checkbox is offered only while the overlay is set to show
                                // automatically.
                                if(showInstruction.equalsIgnoreCase("1")){
                                    howToGroup.addActor(ibInstruction);
                                    howToGroup.addActor(labShowInstruction);
                                }
                                labEnlargeImage.setOrigin(1);
                                labEnlargeImage.setRotation(0);
                                labEnlargeImage.addAction(Actions.rotateBy(20));
                            }
                        })));

            }
        })));


    }


    /**
     * Returns quietly when called before create has built the toast.
     */
    public void showToast(String text) {
        System.out.println("asds222");
        if (myToast != null) {
            myToast.setText(text);
            myToast.animateShow(false);
        }

    }

    /**
     * Fades the tooltip in above the removal button, holds it 4 s, then moves it up 50 px and
     * hides it.
     */
    public void showTooltipRemoveTwoOptions() {
        // The counter passes at 0 and 1, so the tooltip appears at most twice per screen.
        if (showTooltipTwoOptions > 1) {
            return;
        }
        showTooltipTwoOptions++;
        System.out.println("showTooltipClickToRepeatQuestionss");
        tooltipRemoveTwoOptions.clearActions();
        tooltipRemoveTwoOptions.setPosition(ActorCenterX.of(buttonRemoveTwoOptions, 2.0f, buttonRemoveTwoOptions.getX()) - tooltipRemoveTwoOptions.getWidth() / 2, buttonRemoveTwoOptions.getY() + buttonRemoveTwoOptions.getHeight() + 10);
        tooltipRemoveTwoOptions.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.delay(0.0f), Actions.fadeIn(0.5f, Interpolation.linear),
                Actions.delay(4), Actions.parallel(Actions.moveBy(0, 50, 1, null), Actions.alpha(1)), Actions.visible(false), Actions.run(new Runnable() {
            @Override
            public void run() {
            }
        })));
    }

	/**
	 * Adds the splash and banner on top of mainStack, which hides the options under them, and
	 * shows the bunting and, on tablets, the congratulations art.
	 */
	public void showVictoryPanel() {
		labYouWin.setVisible(true);
		labYouWin.setVisible(true);
		labGoodJob.setVisible(true);
		splash.setVisible(true);
		splash.setTouchable(Touchable.disabled);
		labYouWin.setTouchable(Touchable.disabled);

		labYouWin.setText(mygdxgame.strings.translate(activeUILanguage, "youAreSmart"));
		labYouWin.addAction(Actions.run(new DispatchRunnable3(1, this)));

		splash.setSize(mainTableA.getWidth(), mainTableA.getHeight());
		mainStack.add(splash);
		mainStack.add(labYouWin);

		// The banner turns 40 degrees over 10 s.
		labYouWin.addAction(Actions.rotateBy(40, 10, null));

		imBunting.setScale(1);
		if (mygdxgame.isTablet) imCongratulations.setScale(1);
	}

	public void stopSoundtrack() {
		if (soundtrack != null){
			soundtrack.stop();
		}
	}

    /**
     * Turns letters followed directly by digits into a capitalised word, a space and the number:
     * "chapter3" → "Chapter 3", "CHAPTER12" → "Chapter 12"; anything else is returned unchanged.
     */
    public String toTitleWordWithSpace(String input) {
        Pattern pattern = Pattern.compile("(?i)^(\\p{Alpha}+)(\\d+)$");
        Matcher matcher = pattern.matcher(input);

        if (matcher.matches()) {
            String word = matcher.group(1);
            String number = matcher.group(2);

            String firstLetter = word.substring(0, 1).toUpperCase();
            String restOfWord = word.substring(1).toLowerCase();

            return TransportContextLoader.joinStrings(firstLetter + restOfWord, " ", number);
        } else {
            // Jika format tidak cocok, kembalikan string asli
            return input;
        }
    }

	/**
	 * Unloads the atlases and sounds queued by loadAssets, checking each first so an asset that
	 * never finished loading is skipped.
	 */
	public void unloadAssets() {
		if (mygdxgame.assets.assetManager.isLoaded("skin/anaOnTable.pack", TextureAtlas.class))
			mygdxgame.assets.assetManager.unload("skin/anaOnTable.pack");
		if (mygdxgame.assets.assetManager.isLoaded("skin/catEnglish.pack", TextureAtlas.class))
			mygdxgame.assets.assetManager.unload("skin/catEnglish.pack");
		if (mygdxgame.assets.assetManager.isLoaded("skin/english.pack", TextureAtlas.class))
			mygdxgame.assets.assetManager.unload("skin/english.pack");

		if (AssetChecker.isPresent(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/correctAnswer"), mygdxgame.assets.assetManager, Sound.class))
			AssetLoadUtil.unload(new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/correctAnswer"), mygdxgame.getAudioExtension(), mygdxgame.assets.assetManager);

		if (AssetChecker.isPresent(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/wrongAnswer"), mygdxgame.assets.assetManager, Sound.class))
			AssetLoadUtil.unload(new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/wrongAnswer"), mygdxgame.getAudioExtension(), mygdxgame.assets.assetManager);

        if (AssetChecker.isPresent(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/cheers"), mygdxgame.assets.assetManager, Sound.class))
			AssetLoadUtil.unload(new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/cheers"), mygdxgame.getAudioExtension(), mygdxgame.assets.assetManager);

		if (AssetChecker.isPresent(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/funnyYay"), mygdxgame.assets.assetManager, Sound.class))
			AssetLoadUtil.unload(new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/funnyYay"), mygdxgame.getAudioExtension(), mygdxgame.assets.assetManager);

		if (AssetChecker.isPresent(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/highScore"), mygdxgame.assets.assetManager, Sound.class))
			AssetLoadUtil.unload(new StringBuilder(mygdxgame.getSoundDirectory()).append("/highScore"), mygdxgame.getAudioExtension(), mygdxgame.assets.assetManager);

		if (AssetChecker.isPresent(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/happyUkulele"), mygdxgame.assets.assetManager, Music.class))
			AssetLoadUtil.unload(new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/happyUkulele"), mygdxgame.getAudioExtension(), mygdxgame.assets.assetManager);

		if (AssetChecker.isPresent(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/popLow"), mygdxgame.assets.assetManager, Sound.class))
			AssetLoadUtil.unload(new StringBuilder(mygdxgame.getSoundDirectory()).append("/popLow"), mygdxgame.getAudioExtension(), mygdxgame.assets.assetManager);

		if (AssetChecker.isPresent(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/whoosh"), mygdxgame.assets.assetManager, Sound.class))
			AssetLoadUtil.unload(new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/whoosh"), mygdxgame.getAudioExtension(), mygdxgame.assets.assetManager);

		if (AssetChecker.isPresent(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/instruments/xylophone/c1"), mygdxgame.assets.assetManager, Sound.class))
			AssetLoadUtil.unload(new StringBuilder(mygdxgame.getSoundDirectory()).append("/instruments/xylophone/c1"), mygdxgame.getAudioExtension(), mygdxgame.assets.assetManager);

		if (AssetChecker.isPresent(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/pop"), mygdxgame.assets.assetManager, Sound.class))
			AssetLoadUtil.unload(new StringBuilder(mygdxgame.getSoundDirectory()).append("/pop"), mygdxgame.getAudioExtension(), mygdxgame.assets.assetManager);

		if (AssetChecker.isPresent(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/chime"), mygdxgame.assets.assetManager, Sound.class))
			AssetLoadUtil.unload(new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/chime"), mygdxgame.getAudioExtension(), mygdxgame.assets.assetManager);
	}

	/**
	 * Unloads every clip recorded by loadOptionAudios that the manager still has loaded, then
	 * empties the list so the indices start fresh.
	 */
	public void unloadOptionAudios() {
		// Unload the option audios
		for (int i = 0; i < optionAudios.size; i++) {
			String fileName = "quiz/math/optionAudios/" + optionAudios.get(i) + mygdxgame.getAudioExtension();
			System.out.println("loadOptionAudios: " + fileName);
			if (mygdxgame.assets.assetManager.isLoaded((fileName), Sound.class))
				mygdxgame.assets.assetManager.unload(fileName);
		}
		optionAudios.clear();
	}

	/**
	 * Per-frame hook: while the chapter is finished, completed finish effects restart so the
	 * celebration keeps looping.
	 */
	@Override
	public void update() {
		if (quizFinish) {
			if (particleQuizFinished.effect.isComplete()) {
				// Reset the effect and start it again
				particleQuizFinished.effect.reset();
				particleQuizFinished.effect.start();
				System.out.println("Effect reset and start");
			}

			if (particleQuizBallonFinished.effect.isComplete()) {
				// Reset the effect and start it again
				particleQuizBallonFinished.effect.reset();
				// The balloons restart 100 px below the actor's origin.
				particleQuizBallonFinished.effect.setPosition(0, -100);
				particleQuizBallonFinished.effect.start();
				System.out.println("Effect reset and start");
			}

		}

		// The debug console is redrawn only when enabled in settings.
		if (showConsole) {
			DebugPrinter.render(mygdxgame, new StringBuilder().append(stConsole), console);
		}
	}

	/**
	 * Settings-dialog callback: it re-enables the settings button, saves each changed value,
	 * reloads the question as a retry when the font size changes, and passes a new pencil size to
	 * the canvas.
	 */
	@Override
	public void updateData(String largerFont, String showInstruction, String pencilSize, String showAnimation, String category) {
		buttonSettings.setDisabled(false);
		System.out.println("updateData: --- ");

		if (!this.largerFont.equalsIgnoreCase(largerFont)) {
			this.largerFont = largerFont;
			mygdxgame.settings.largerFont = largerFont;
			mygdxgame.settings.save();
			// A retry rebuild redraws the question in the new font without counting it toward ad
			// timing.
			loadQuestionSet(true);
		}

		if (!this.showInstruction.equalsIgnoreCase(showInstruction)) {
			this.showInstruction = showInstruction;
			mygdxgame.settings.showInstruction = showInstruction;
			mygdxgame.settings.save();
		}

		if (!this.showAnimation.equalsIgnoreCase(showAnimation)) {
			this.showAnimation = showAnimation;
			mygdxgame.settings.showAnimation = showAnimation;
			mygdxgame.settings.save();
		}

		PrintStream out = System.out;
		AssetChecker.printAppended(new StringBuilder("this.pencilSize: --- "), this.pencilSize, out);
		Concat.printJoined("pencilSize: --- ", pencilSize, System.out);
		if (this.pencilSize.equalsIgnoreCase(pencilSize)) {
			System.out.println("this.pencilSize SAMA: " + this.pencilSize + " -- pencilSize from dialog: " + pencilSize);

		} else {
			this.pencilSize = pencilSize;
			mygdxgame.settings.pencilSize = pencilSize;
			mygdxgame.settings.save();
			drawingCanvas.setPencilSize(String.valueOf(pencilSize));
			Concat.printJoined("pencilSize: ", pencilSize, System.out);
		}

		// Clears keyboard and scroll focus that the dialog's widgets may still hold.
		stage.setKeyboardFocus(null);
		stage.setScrollFocus(null);
	}

    /**
     * Loads the whole grade file chosen by the "math_g1", "math_g2" or "math_g3" part of
     * questionCode into questions, with no chapter filter.
     */
    private void loadQuizFromFile() {
        FileHandle file = null;
		if(questionCode.contains("math_g1"))file = Gdx.files.getFileHandle("quiz/math/quiz_math_g1.json", Files.FileType.Internal);
		if(questionCode.contains("math_g2"))file = Gdx.files.getFileHandle("quiz/math/quiz_math_g2.json", Files.FileType.Internal);
		if(questionCode.contains("math_g3"))file = Gdx.files.getFileHandle("quiz/math/quiz_math_g3.json", Files.FileType.Internal);

        if (file.exists()) {
            try {
                Json JsonLoader = new Json();
                Pattern QUESTION_PATTERN = QuizConstants.PATTERN;
                questions = (Array<QuizQuestion>) JsonLoader.fromJson(Array.class, QuizQuestion.class, file);

                for (QuizQuestion q : questions) {
                    for (int i = 0; i < q.choices.size; i++) {
                        System.out.println((char) ('a' + i) + ". " + q.choices.get(i));
                    }
                }

            } catch (Exception e) {
                Gdx.app.error("QuizLoader", "Failed to load existing quiz_en.json", e);
            }

        } else {
            Gdx.app.log("IAB", "loadQuizFromFile: FILE DOES NOT EXIST");
            return;
        }
    }

    /** Accessors for the runnables that end the victory panel and table shake actions. */
    public static void handleDelayedStep(MathQuizV2 screen) {
        // Static entry point that forwards to afterShowVictoryPanel on the given screen.
        screen.afterShowVictoryPanel();
    }

    public static void onVictoryPanelHidden(MathQuizV2 screen) {
        // Static entry point that forwards to afterHideVictoryPanel; hideVictoryPanel queues it on
        // the options table.
        screen.afterHideVictoryPanel();
    }

    public static void onShakeFinished(MathQuizV2 screen) {
        // Static entry point that forwards to afterShakeTable, which plays the removal burst and
        // detaches the wrong options.
        screen.afterShakeTable();
    }
}
