/*
 * Runs one chapter of an English multiple-choice quiz as a libGDX screen. create loads assets and
 * reads the grade's JSON file, keeping the questions whose chapter equals activeBab; it then calls
 * createTable, which lays out the question panel and loads the first question. loadQuestionSet
 * rebuilds that panel for the question at lastQ. An option tap reaches checkAnswer, which saves
 * progress through EnglishLastQuizStore and then loads the next question or shows the victory
 * panel and a chapter dialog. The flag allowAction is the shared input lock, and the screen is the
 * callback target of its dialogs and canvas.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.obbetia.learntoread.es.android.states.englishQuizV2.board.DrawingCanvas;
import com.obbetia.learntoread.es.android.states.englishQuizV2.board.DrawingCanvasInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.DialogSettingsEnglishQuiz;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.MessageDialogFinishWithNextChapterButtonDisposable;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.MessageDialogQuizFinishedMathQuizDisposable;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.MessageDialogShowAdMathQuizDisposable;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.DialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.MessageDialogFinishWithNextChapterButtonInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.MessageDialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.MessageDialogShowAdMathQuizInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.AnswerData;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.BlackboardActor;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.LastQuiz;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.QuizQuestion;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.SkinMathQuiz;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.VerticalBarsActor;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.Vocabulary;
import unnamed.LoadingScreen;
import unnamed.IntLog;
import unnamed.AnaCharacterActor;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import unnamed.SpeechBubble;
import unnamed.Console;
import unnamed.RolloutParameterAdapter;
import unnamed.BaseScreen;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.audio.Music;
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
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.graphics.Texture;
import unnamed.BillingInterface;
import unnamed.AppContext;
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
import unnamed.AdsController;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.files.FileHandle;
import unnamed.MainScreen;
import unnamed.ParameterChecks;
import unnamed.AssetFactory;
import unnamed.ArcIndicator;
import unnamed.SunSkin;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.EnglishLastQuizStore;
import unnamed.AnaPose;
import com.badlogic.gdx.audio.Sound;
import unnamed.CatPose;
import unnamed.PoseType;
import com.badlogic.gdx.assets.AssetManager;
import unnamed.ActorAlignX;
import unnamed.ActorOffset;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.graphics.Color;
import unnamed.ComponentFactory2;
import unnamed.DialogSize;
import com.badlogic.gdx.utils.viewport.FitViewport;
import unnamed.ErrorReporter;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import unnamed.SpanishAudioLoader;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.ObjectMap;
import unnamed.WallClockActor;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.DialogLine;
import java.io.PrintStream;
import unnamed.LogUtil;
import unnamed.SpeechBubble;
import unnamed.AssetChecker;
import unnamed.RolloutParameterAdapter;
import unnamed.VictoryPanelAction;
import unnamed.GameSettings;
import unnamed.SdkRuntimeException;
import com.badlogic.gdx.assets.AssetDescriptor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.SoundEffect;
import com.badlogic.gdx.backends.android.AndroidMusic;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.backends.android.AndroidFileHandle;
import unnamed.AlignHelper;
import com.badlogic.gdx.utils.GdxRuntimeException;
import unnamed.EnglishQuizRunnable;
import unnamed.EnglishQuizTask;
import unnamed.TransportContextLoader;
import com.badlogic.gdx.scenes.scene2d.Action;
import unnamed.ActorCenterX;
import unnamed.AssetLoadUtil;
import unnamed.DebugPrinter;
import unnamed.ParticleActor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import unnamed.SaveManager;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Quiz screen with a classroom backdrop, two characters, a drawing canvas and a row of buttons. It
 * also acts as the callback target for its own dialogs and for the canvas.
 * Game screen for the English quiz, also serving as callback target for its dialogs and the
 * drawing board.
 */
public class EnglishQuizV2 extends BaseScreen implements MessageDialogMathQuizInterface,
		MessageDialogShowAdMathQuizInterface, DialogMathQuizInterface, DrawingCanvasInterface, MessageDialogFinishWithNextChapterButtonInterface {

	private static final long DOUBLE_CLICK_TIME_DELTA = 400L;

	/**
	 * Registered in the multiplexer after the stage, so it gets key events only when the stage
	 * does not handle them; its keyDown always returns false, so the event is not consumed.
	 */
	private InputAdapter backProcessor;
	private InputMultiplexer multiplexer;
	private BillingInterface iabInterface;
	private TextureAtlas atlas;

	/**
	 * Debug label taken from mygdxgame.debugLabel; it is added to the stage only when
	 * settings.showConsole is not "0", and update refreshes it each frame from stConsole.
	 */
	private Label console;
	private String stConsole;
	private boolean showConsole = false;

	/**
	 * Skin for option drawables, panel pieces and dialog styles; it is created in create and
	 * disposed in dispose, so no skin drawable may be used after the screen is disposed.
	 */
	private SkinMathQuiz mySkin;

	/**
	 * World size of the FitViewport in design units, read from the viewport in create; every
	 * layout calculation on this screen uses these values rather than screen pixels, and both are
	 * 0 until that assignment runs.
	 */
	private float width, height;
	/**
	 * Style shared by every option button; checkAnswer copies it before recolouring one button,
	 * and loadQuestionSet swaps its font according to largerFont before building the buttons.
	 */
	private TextButton.TextButtonStyle textButtonStyleOption;

	/**
	 * Fonts read from the atlas are used as they are; the four made through fontFactory
	 * (fontYouWin, fontYouGoodJob, fontMiniBoard, fontNameTaq) are the ones dispose frees.
	 */
	private BitmapFont fontRegular, fontRegular26, fontRegularLarger, fontItalicMedium, fontItalicSmall,
			fontBoldQuestion, fontBoldQuestionLarger,
			fontBoldQuestionLargerTablet, fontQuestionBig, fontOptions,
			fontOptionsLarger, fontMedium16, fontYouWin, fontYouGoodJob, fontNameTaq, fontMiniBoard;

	/**
	 * optionLabel ends up as the last button built by the option loop in loadQuestionSet, and
	 * animatePlayer resets the background of its style; labelQuestionIndex shows the chapter and
	 * the "lastQ/size" counter.
	 */
	private TextButton optionLabel, labelQuestionIndex;
	/**
	 * questionsBab holds the active chapter's questions in file order, replaced by every
	 * loadQuizFromFile call; loadQuestionSet reads element lastQ - 1 of it.
	 */
	private Array<QuizQuestion> questions, questionsBab;
	/**
	 * Option buttons of the current question in shuffled display order, rebuilt by
	 * loadQuestionSet; answer checks, removal and audio indexing all follow this order.
	 */
	private Array<TextButton> options;
	private ScrollPane scrollQuestionPreview;
	/**
	 * Shared input lock: taps on options, the canvas button and the home button do nothing while
	 * it is false. Handlers clear it when an animation, dialog, timer or preview starts, and the
	 * code that finishes that work sets it true again.
	 */
	private boolean allowAction = true;
	private MainScreen mygdxgame;
	private AdsController adsController;
	/**
	 * Large copy of the question image, recreated by setImageTextureForPreview for each image
	 * question and animated between the thumbnail and the centre by previewImage and
	 * closeBiggerImagePreview.
	 */
	public Image biggerImage;
	private Image blackBGPreviewImage, mainTableCover,
			maximaziIcon, insertImageOrSound, buttonMinimizeTable, closePreviewIcon,
			splash;
	/**
	 * Holds the minimise button inside mainStack; showHowTo moves the button into the overlay and
	 * hideHowTo puts it back with setActor.
	 */
	private Container<Image> buttonMinimizeTableContainer;

	/**
	 * Stack holding the question panel, the minimise button, the cover and the maximise icon, in
	 * that z-order, plus the splash and win label while the victory panel is up; this is the actor
	 * that slides, shrinks and grows.
	 */
	private Stack mainStack;
	/**
	 * The thumbnail of the current media (and the sound bars for audio questions) sits in this
	 * stack, which sits inside groupStackInsertImageOrSound in the question table; showHowTo lifts
	 * the stack into the overlay and hideHowTo returns it to the group.
	 */
	private Stack stackInsertImageOrSound = new Stack();
	private Group groupStackInsertImageOrSound = new Group();
	/**
	 * One Table per option, in display order; removeTwoOptions takes tables out of the layout but
	 * leaves them in this array, so its size stays the option count.
	 */
	private Array<Table> optionContainer;
	/**
	 * Language index passed to strings.translate: create sets 3 when settings.uiLanguage is 0 and
	 * 0 otherwise.
	 */
	private int activeUILanguage = 0;
	/**
	 * Set first thing in dispose so delayed actions and listeners that check it (the tooltip hide,
	 * the store button) stop touching actors.
	 */
	private boolean disposing = false;
	Label.LabelStyle labQuestionStyle = new Label.LabelStyle();
	private long lastClickTime = 0L;
	/**
	 * twoOptionsRemoved is reset by each question load; readyToRemoveTwoOptions is set by
	 * showAdToRemoveTwoOptions and cleared by animateOptionsAndRemoveThem, and fromMainActivity
	 * reacts to code 8022 while it is set.
	 */
	private boolean twoOptionsRemoved = false;
	private boolean readyToRemoveTwoOptions = false;
	/**
	 * Rebuilt per question with a minimum check count of 0, so uncheckAll can leave every option
	 * unchecked after a wrong answer.
	 */
	private ButtonGroup<TextButton> buttonGroup;

	/**
	 * Each atlas is constructed directly from a file rather than taken from the asset manager, so
	 * this screen owns all eight and dispose frees each one.
	 */
	private TextureAtlas anaIdleAtlas, anaFunAtlas, anaSadAtlas, anaSingleFrameAtlas, catIdleAtlas, catFunAtlas,
			catSadAtlas, catSingleFrameAtlas;

	private CatCharacterActor catActor;
	private AnaCharacterActor anaActor;
	int catno = 0;

	private Image imBGWall, imBGFloor, imBookshelf, imMap, imWallGraduation, imWallAccent, imBlackHowTo,
			imVase, imBunting, imWindows, imTable, imMatress, imArrow, imButterflies, imArrowBUttonMinimize,
			imArrowButtonShowCanvas, imCongratulations;
	private Table mainTableA, tableQuestion, containScrollChildTableC, tableHelper,
			containScrollChildTableVictoryPanel, tableQuestionPreview;
	private ImageButton buttonHome, buttonSettings, buttonStore, buttonRemoveTwoOptions, buttonShowCanvas,
			backButtonToolTips, ibInstruction, buttonShowAd_unused;
	private Label question, labGoodJob, labYouWin, labClickToShowCanvas, labelPlayAudioSeeIamge, labEnlargeImage,
			labMinimizePanel, nametaq, labShowInstruction, labLog, questionBigPreview;
	private ScrollPane scrollB;
	private ImageButton.ImageButtonStyle imageButtonStyleHome;
	private BlackboardActor miniBoard;
	private Sound cluck, click;
	/**
	 * Arc animation drawn on the stage; showClickAnimation rewinds it to replay at a new point,
	 * and dispose frees it.
	 */
	private ArcIndicator clickAnimationDisposable;

	private BuyPremiumScreen seabedOfflineAd;

	/**
	 * Assigned in create only when the user is not premium, so it stays null for premium users.
	 */
	private GameSettings2 store;
	private SpeechBubble tooltipRemoveTwoOptions;
	private DrawingCanvas drawingCanvas;
	/**
	 * Toast banner, created near the end of create; showToast checks for null because a question
	 * loaded earlier in create may already want to show a message.
	 */
	private PremiumBanner myToast;
	private Stage stage;

	private DialogSettingsEnglishQuiz dialogSettings;
	private MessageDialogQuizFinishedMathQuizDisposable dialogQuizFinishedDisposable;
	private MessageDialogFinishWithNextChapterButtonDisposable dialogNextChapterButtonDisposable;
	private MessageDialogShowAdMathQuizDisposable dialogShowAdMathQuizDisposable;
	/**
	 * "0" when the question has no media tag, otherwise the type captured from the last
	 * [image:..], [sound:..] or [soundButOptionsOff:..] tag in the question text.
	 */
	private String questionType;
	private AnswerData userAnswerData;
	/**
	 * questionMusic is created per question from a file and owned here, so it is stopped and
	 * disposed on every load and in dispose; soundtrack comes from the asset manager and is only
	 * stopped, with its unloading left to unloadAssets.
	 */
	private Music questionMusic, soundtrack;
	private String oldSoundQuestionpath;
	private boolean questionHasDialogues;
	/**
	 * Always the first choice in the question's JSON list; options are shuffled afterwards, so the
	 * display order does not give it away.
	 */
	private String correctAnswer;
	private String babAktif;
	private Vocabulary vocabulary;
	private int notch;
	private int quizIndexFromFile;

	private Container container, containerButtonShowCanvas;

	/**
	 * Chapter numbers compared with activeBab when the last question of a chapter is answered, to
	 * choose between the final, premium and next-chapter dialogs.
	 */
	private final int totalFreeVersion;
	private final int maxChapter;
	private String englishGrade;
	private VerticalBarsActor bars;

	private boolean currentQuestionHasBeenAnsweredCorrectly = false;
	private boolean quizFinish = false;

	String largerFont = "0"; // 0 = regular, 1=bigger font
	/**
	 * "1" makes media questions open the how-to overlay a second after loading; hideHowTo
	 * overwrites it from the check box and saves it.
	 */
	String showInstruction = "0";
	String showAnimation = "1";
	String panelOnTheLeft = "1";// 1 = left panel, otherwise right panel
	/**
	 * Filled from settings in create, where it is raised by one before the canvas receives it.
	 */
	String pencilSize = "0";

	/**
	 * The front particle group holds the confetti, balloon and heart effects, and the back group
	 * holds the remove-options burst. groupBiggerImage is the image preview overlay. howToGroup is
	 * hidden at scale 0 and shown at scale 1, and several handlers test getScaleX() == 1 to decide
	 * whether to close it.
	 */
	private Group groupParticleFront, groupParticleBack, groupBiggerImage, howToGroup;
	private ParticleEffectActor particleRemoveTwoOptions, particleQuizFinished, particleQuizBallonFinished,
			particleLoveFingers;
	private Container<Image> iconContainer;
	/**
	 * Translation keys picked at random for the prompt a non-premium user sees when an ad is due
	 * but none can be shown.
	 */
	private String[] offlineMessage = {"buyPremiumVersion", "PremiumVersionIsBetter"};
	/**
	 * One-based position of the current question inside questionsBab; loadQuestionSet caps it at
	 * questionsBab.size and checkAnswer advances it after a right answer.
	 */
	private int lastQ;
	private LastQuiz lastQuiz;
	/**
	 * Progress entries loaded through EnglishLastQuizStore in create; checkAnswer and resetChapter
	 * update an entry and save the whole array.
	 */
	private Array<String> englishLastQuiz;
	/**
	 * Overlay containers of the current question's play buttons, cleared at the start of each
	 * load.
	 */
	private Array<Container> arrayContainerOverlayButton = new Array<Container>();
	/**
	 * Scratch vectors. localToStageCoordinates transforms the vector in place, so each use zeroes
	 * stagePos first to get the stage position of the actor's own origin.
	 */
	Vector2 stagePos = new Vector2();
	Vector2 overlayButtonPos = new Vector2();
	int lastQuizIndex = 0;
	String activeQuestionCode = "";
	/**
	 * Counts question loads that were not firstTime; the ad rhythm in loadQuestionSet and the
	 * premium tooltip in showButtonRemoveTwoOptionsPremium read it.
	 */
	public int questionAsked = 0;
	boolean optionWithAudio = true;
	/**
	 * Audio base names for the current options, in the same order as the shuffled buttons, so a
	 * play button's position indexes its sound; unloadOptionAudios empties it.
	 */
	public Array<String> optionAudios = new Array<String>();
	/**
	 * Counts how many times the remove-options tooltip has been shown; showTooltipRemoveTwoOptions
	 * stops once it exceeds 1.
	 */
	public int showTooltipTwoOptions = 0;
	public int adEverySeconds = 4;
	/**
	 * Texture of the current question image, owned by this screen: it is disposed before a new one
	 * is loaded and in dispose.
	 */
	private Texture currentTexture = null;
	/**
	 * Target size of the enlarged preview; setImageTextureForPreview replaces it with 700 x 400 on
	 * phones.
	 */
	public float widthOfPreviewedImage = 525, heightfPreviewedImage = 300;
	private int lastBabIndex = -1;

	private SunSkin sunSkin;
	/**
	 * Chapter number compared with QuizQuestion.chapter when filtering, and used in the progress
	 * keys "eng_g<grade>_bab<activeBab>"; continueNextChapter increments it.
	 */
	private int activeBab;

	/**
	 * Stores its arguments and builds nothing; every actor, asset and file read is left to create.
	 */
	public EnglishQuizV2(MainScreen mygdxgame, AdsController adsController, BillingInterface iabInterface,
			int activeBab, String englishGrade, final int totalFreeVersion, final int maxChapter) {
		this.mygdxgame = mygdxgame;
		this.iabInterface = iabInterface;
		this.adsController = adsController;
		this.activeBab = activeBab;
		this.englishGrade = englishGrade;
		this.totalFreeVersion = totalFreeVersion;
		this.maxChapter = maxChapter;
	}

	/**
	 * Fades the whole stage out over 0.5 s and then, depending on mygdxgame.getAdStatus(), leaves
	 * the screen. Status 0 switches to the quiz selector, 3 switches to ScubaBubbleScreen with 5,
	 * and 1 shows an interstitial and switches to the selector in its callback. For any other
	 * status the run action does nothing and the stage stays faded.
	 */
	private void backToMenu() {
		stage.addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.run(new Runnable() {
			@Override
			public void run() {
				if (mygdxgame.getAdStatus() == 0) {

					mygdxgame.activityHolder.switchScreen(new EnglishQuizSelectorV2(mygdxgame, adsController, iabInterface),
							new LoadingScreen(-1, adsController, iabInterface, mygdxgame));

				} else if (mygdxgame.getAdStatus() == 3) {

					mygdxgame.activityHolder.switchScreen(new ScubaBubbleScreen(5, adsController, iabInterface, mygdxgame),
							new LoadingScreen(-1, adsController, iabInterface, mygdxgame));

				} else if (mygdxgame.getAdStatus() == 1) {

					adsController.showInterstitial(new Runnable() {
						@Override
						public void run() {
							mygdxgame.activityHolder.switchScreen(
									new EnglishQuizSelectorV2(mygdxgame, adsController, iabInterface),
									new LoadingScreen(-1, adsController, iabInterface, mygdxgame));
						}
					});

				}
			}
		})));
	}

	/**
	 * Static entry points that take the screen and forward to its private finish handlers, so code
	 * outside the class can trigger them.
	 */
	public static void runShakeTableAction(EnglishQuizV2 refObj) {
		refObj.shakeTableFinished();
	}

	public static void runShowVictoryPanelAction(EnglishQuizV2 refObj) {
		refObj.showVictoryPanelFinished();
	}

	public static void runHideVictoryPanelAction(EnglishQuizV2 refObj) {
		refObj.hideVictoryPanelFinished();
	}

	/**
	 * Maps a zero-based question index to an entry of eb at 20 questions per entry: index 45 gives
	 * 45 / 20 = 2, so eb.get(2); indices 0 to 19 give entry 0. A negative index, or one whose
	 * entry is past eb.size, goes to throwIllegalArgument; the null return follows only if that
	 * call returns.
	 */
	public static String getJudulBabByIndex(int index, Array<String> eb) {
		if (index < 0) {
			RolloutParameterAdapter.throwIllegalArgument("Index soal tidak boleh negatif");
			return null;
		}

		// every chapter holds 20 questions
		int babIndex = index / 20;

		if (babIndex >= eb.size) {
			RolloutParameterAdapter.throwIllegalArgument("Index soal melebihi jumlah bab");
			return null;
		}

		return eb.get(babIndex);
	}

	/**
	 * Skipped once dispose has begun. After a 0.4 s delay the tooltip shrinks to 0.7 while it
	 * bumps up 4 units and then drops by the home button's height plus 4, a net move down of
	 * exactly one button height, which undoes the rise made in showBackButtonToolTips.
	 */
	private void hideBackButtonToolTips() {
		if (disposing)
			return;

		Actor mask = backButtonToolTips;

		SequenceAction slideOut = Actions.sequence(Actions.moveBy(0, 4f, 0.1f, Interpolation.pow5Out),
				Actions.delay(0.3f),
				Actions.moveBy(0, -buttonHome.getHeight() - 4f, 0.3f, Interpolation.pow2Out));
		mask.addAction(ActionFactory.combine(0f, 0f, Actions.delay(0.4f),
				Actions.scaleTo(0.7f, 0.7f, 0.3f, Interpolation.pow2Out),
				slideOut));

	}

	private void hideBannerAds() {
		adsController.hideBanner();
	}

	/**
	 * Both victory finish handlers only pin the win label's origin to its centre (Align 1) and
	 * tilt it 20 degrees.
	 */
	private void hideVictoryPanelFinished() {
		labYouWin.setOrigin(1);
		labYouWin.setRotation(20);
	}

	/**
	 * Called when the table shake ends: plays the burst effect and sound first, then removes the
	 * wrong options.
	 */
	private void shakeTableFinished() {
		System.out.println("Shake finished!");
		animateRemoveTwoOptions();
		removeTwoOptions();
	}

	private void showVictoryPanelFinished() {
		labYouWin.setOrigin(1);
		labYouWin.setRotation(20);
	}

	/**
	 * Reads the grade's question file and keeps the questions of chapter c in questionsBab. Most
	 * of the body is console tracing of what was loaded.
	 */
	private void loadQuizFromFile(int c) {

		IntLog.print("loadQuizFromFile: ", c, System.out);

		Files context = Gdx.files;

		// With englishGrade "2" the path is "quiz/english/quiz_eng_g2.json", read as an internal
		// asset.
		FileHandle file = Gdx.files.getFileHandle("quiz/english/quiz_eng_g" + englishGrade + ".json",
				Files.FileType.Internal);
		System.out.println("34f4: " + file.path());
		// Missing file: returns before touching questionsBab, so whatever array it held before is
		// kept.
		if (!file.exists()) {
			Gdx.app.log("QuizLoader", "loadQuizFromFile: FILE DOES NOT EXIST");
			System.out.println("123loadQuizFromFile: FILE DOES NOT EXIST: ");
			return;
		}
		System.out.println("loadQuizFromFile54545: ");
		try {
			Json json = new Json();
			// libGDX Json reads the file as an Array whose elements are QuizQuestion objects.
			Array<QuizQuestion> allQuestions = (Array<QuizQuestion>) json.fromJson(Array.class, QuizQuestion.class, file);
			// A fresh array is made for each call, so the previous chapter's questions are dropped
			// even if no question matches.
			questionsBab = new Array<>();
			System.out.println("loadQuizFromFile545sss45: ");
			// a negative chapter loads every question
			for (QuizQuestion q : allQuestions) {
				System.out.println("loadQuizFromFiasdssdle545sss45: ");
				System.out.println("babToLoad: " +
						c);
				if (c >= 0) {
					// With c = 3 only questions whose chapter field is 3 are kept, in file order.
					if (c == q.chapter) {
						questionsBab.add(q);
					}
				} else {
					questionsBab.add(q);
				}

			}

			System.out.println("questionsBab.size222: " + questionsBab.size);

			// Debug
			for (QuizQuestion q : questionsBab) {
				System.out.println("Code: " + q.code);
				System.out.println("Question: " + q.question);

				if (q.chapter > 0) {
					System.out.println("Chapter: " + q.chapter);
				} else {
					System.out.println("Chapter: (no taq)");
				}

				// Prints the choices labelled a., b., c. and so on from the choice index.
				for (int i = 0; i < q.choices.size; i++) {
					System.out.println((char) ('a' + i) + ". " + q.choices.get(i));
				}

				System.out.println("--------------------");
			}

			System.out.println("questionsBab15151 questionsBab.size: " + questionsBab.size);

		} catch (Exception e) {
			Gdx.app.error("QuizLoader", "Failed to load quiz_math_g1.json", e);
			System.out.println("Exception1212:  " + e.getMessage());
		}
	}

	/**
	 * Used when a chapter starts again: re-enables the old buttons, rebuilds the panel, stops the
	 * victory music, hides the victory panel, and resets both finish effects so update stops
	 * restarting them.
	 */
	private void reloadQuestionSet() {
		for (TextButton b : options) {
			b.setDisabled(false);
		}
		loadQuestionSet(false);
		stopSoundtrack();
		hideVictoryPanel();

		particleQuizFinished.effect.reset();
		particleQuizBallonFinished.effect.reset();
	}

	/**
	 * Shown only while settings.appOpened is at most 3; parseInt throws if that setting is not a
	 * number. After 1.5 s the tooltip rises by the home button's height plus 1 and settles 5 units
	 * lower, while it grows from 0.7 to full size; about 16 s after the start
	 * hideBackButtonToolTips runs.
	 */
	private void showBackButtonToolTips() {
		if (Integer.parseInt(mygdxgame.settings.appOpened) > 3)
			return;

		Actor mask = backButtonToolTips;
		mask.addAction(Actions.parallel(
				Actions.sequence(Actions.delay(1.5f), Actions.moveBy(0, buttonHome.getHeight() + 1f, 0.5f, Interpolation.pow5Out),
						Actions.delay(0.25f),
						Actions.moveBy(0, -5f, 0.25f, Interpolation.pow2Out)),

				Actions.sequence(Actions.delay(1.5f), Actions.scaleTo(0.7f, 0.7f),
						Actions.scaleTo(1f, 1f, 0.5f, Interpolation.pow5Out),
						Actions.delay(14f),

						Actions.run(new Runnable() {

							@Override
							public void run() {
								hideBackButtonToolTips();
							}

						}))));
	}

	/**
	 * Premium users get the banner hidden and others get it shown, judged through the launcher's
	 * skuConfig.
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
	 * Canvas callback after it hides: restores the show-canvas icon and shows the banner again for
	 * non-premium users.
	 */
	@Override
	public void afterHide() {
		System.out.println("after Hide");
		buttonShowCanvas.getStyle().imageUp = MainScreen.atlas.getDrawable("buttonShowCanvas");
		if (!((AndroidLauncher) iabInterface).skuConfig.isPremium(mygdxgame.platformType)) {
			adsController.showBanner();
		}
	}

	/**
	 * Canvas callback after it shows: swaps the icon to the hide-canvas image and hides the banner
	 * while the canvas is open.
	 */
	@Override
	public void afterShow() {
		buttonShowCanvas.getStyle().imageUp = MainScreen.atlas.getDrawable("buttonHideCanvas");
		adsController.hideBanner();
		System.out.println("after Show");
	}

	/**
	 * Starts confetti and balloons at the top centre of the world, then plays the cheers and
	 * funnyYay sounds at volume 0.3, each only if both helper checks report the sound present.
	 */
	public void animateConfetti() {
		particleQuizFinished.setPosition(width / 2, height);
		particleQuizFinished.effect.start();
		particleQuizBallonFinished.setPosition(width / 2, height);
		particleQuizBallonFinished.effect.start();
		if (Console.exists(mygdxgame,
				new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/cheers"),
				mygdxgame.assets.assetManager, Sound.class)) {

			if (ParameterChecks.getSound(mygdxgame,
					new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/cheers"),
					mygdxgame.assets.assetManager) != null) {
				AssetFactory.get(mygdxgame,
						new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/cheers"),
						mygdxgame.assets.assetManager, Sound.class).play(0.3f);
			}
		}
		{
			if (Console.exists(mygdxgame,
					new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/funnyYay"),
					mygdxgame.assets.assetManager, Sound.class)) {

				if (ParameterChecks.getSound(mygdxgame,
						new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/funnyYay"),
						mygdxgame.assets.assetManager) != null) {
					AssetFactory.get(mygdxgame,
							new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/funnyYay"),
							mygdxgame.assets.assetManager, Sound.class).play(0.3f);
				}
			}

		}

	}

	/**
	 * Centres the heart effect on Ana, shifted 40 units left and down.
	 */
	public void animateLoveFingers() {
		anaActor.setOrigin(1);

		particleLoveFingers.setPosition(anaActor.getX() + (anaActor.getWidth() / 2) - 40,
				anaActor.getY() + (anaActor.getHeight() / 2) - 40);

		particleLoveFingers.effect.start();
	}


    /**
     * Starts the shake; the actual removal is not done here but by the action shakeTable queues at
     * the end of the shake. contain = true (the ad dialog path) hides the button with the premium
     * animation, false toggles it through showButtonRemoveTwoOptions.
     */
    public void animateOptionsAndRemoveThem(boolean contain) {
        shakeTable(mainTableA);
        twoOptionsRemoved = true;
        readyToRemoveTwoOptions = false;
        if (contain)
            hideButtonRemoveTwoOptionsPremium();
        else
            showButtonRemoveTwoOptions();
    }

    /**
     * Plays the reaction of both characters after short delays, 0.45 s for Ana and 0.30 s for the
     * cat. The correct branch reads quizFinish when the delayed runnables run, so checkAnswer sets
     * it before calling here.
     */
    public void animatePlayer(final boolean correctAnswer) {
        if (correctAnswer) {
            String soundPath = mygdxgame.getSoundDirectory() + "/misc/correctAnswer" + mygdxgame.getAudioExtension();
            if (mygdxgame.assets.assetManager.isLoaded(soundPath, Sound.class)) {
                if (mygdxgame.assets.assetManager.get(soundPath) != null) {
                    Sound correctAnswerSound = mygdxgame.assets.assetManager.get(soundPath, Sound.class);
                    correctAnswerSound.play();
                }
            }
            anaActor.addAction(Actions.sequence(Actions.delay(0.45f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    if (quizFinish) {
                        animateConfetti();
                        // Chapter 8 gets a fixed medal pose, and every other finished chapter gets
                        // a pose from the SPECIAL category.
                        if (activeBab == 8) anaActor.setFinalPose(AnaPose.ANA_VICTORY_MEDAL_PEACE);
                        else anaActor.setFinalPose(AnaPose.fromCategory(PoseType.SPECIAL));
                    } else {
                        anaActor.setPose(AnaPose.fromCategory(PoseType.POSITIVE));
                    }
                }
            })));
            catActor.addAction(Actions.sequence(Actions.delay(0.30f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    if (quizFinish) {
                        // restart the cat on animation 12 for the finished quiz
                        CatCharacterActor cat = catActor;
                        // Sets the cat's animation fields directly and rewinds stateTime so
                        // animation 12 starts from its first frame.
                        cat.currentAnimation = CatCharacterActor.getAnimation(cat.animations, 12);
                        cat.stateTime = 0.0F;
                        cat.finished = false;
                    } else {
                        catActor.setPose(CatPose.fromCategory(PoseType.POSITIVE));
                    }
                }
            })));

        } else {  //wrongAnswer
            anaActor.addAction(Actions.sequence(Actions.delay(0.45f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    anaActor.setPose(AnaPose.fromCategory(PoseType.NEGATIVE));
                }
            })));
            catActor.addAction(Actions.sequence(Actions.delay(0.30f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    catActor.setPose(CatPose.fromCategory(PoseType.NEGATIVE));
                }
            })));

            // After 0.8 s the wrong-answer state is undone: input is unlocked, every button gets
            // the shared style back and the group is unchecked, so the learner can pick again on
            // the same question.
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    allowAction = true;
                    for (TextButton b : options) {
                        b.setDisabled(false);
                        b.setStyle(textButtonStyleOption);
                    }
                    // optionLabel is given the default background here whichever option was picked,
                    // clearing the red look of the wrong choice.
                    optionLabel.getStyle().up = mySkin.getSkin().getDrawable("englishQuizOptionDefault");
                    buttonGroup.uncheckAll();
                }
            }, 0.8F);
        }
    }

    /**
     * Bursts the effect at the centre of the question table and plays highScore at volume 0.8 when
     * it is loaded.
     */
    public void animateRemoveTwoOptions() {
        particleRemoveTwoOptions.setPosition(mainTableA.getX() + (mainTableA.getWidth() / 2), mainTableA.getY() + (mainTableA.getHeight() / 2));
        particleRemoveTwoOptions.effect.start();

        String soundPath = mygdxgame.getSoundDirectory() + "/highScore" + mygdxgame.getAudioExtension();
        if (mygdxgame.assets.assetManager.isLoaded(soundPath, Sound.class)) {
            if (mygdxgame.assets.assetManager.get(soundPath) != null) {
                Sound correctAnswerSound = mygdxgame.assets.assetManager.get(soundPath, Sound.class);
                correctAnswerSound.play(0.8f);
            }
        }

    }

    /**
     * Locks input and disables every option before grading, so a second tap cannot answer twice.
     * The button's name carries "choice#originalIndex", and the part before the first '#' is
     * compared case-insensitively with correctAnswer.
     */
    public void checkAnswer(final TextButton act) {
        Gdx.app.log("IAB", "checkAnswer232");
        allowAction = false;
        for (TextButton b : options) {
            b.setDisabled(true);
        }
        String selectAnswer = act.getName();
        // Limit 2 splits at the first '#' only; with choices ["cat","dog"] the button "dog#1"
        // gives parts {"dog","1"} and is graded wrong.
        String[] parts = selectAnswer.split("#", 2);
        System.out.println("parts 0: " + parts[0]);
        System.out.println("parts 1: " + parts[1]);
        System.out.println("correctAnswer: " + correctAnswer);
        System.out.println("questionsBab.size: " + questionsBab.size);
        // Gives this button its own copy of the style, because all options share
        // textButtonStyleOption and changing the shared style would recolour every option.
        act.setStyle(new TextButton.TextButtonStyle(act.getStyle()));
        if (parts[0].equalsIgnoreCase(correctAnswer)) {
            act.getStyle().up = mySkin.getSkin().getDrawable("englishQuizOptionTrue");
            act.setChecked(true);

            currentQuestionHasBeenAnsweredCorrectly = true;
            // Not yet the last question: advance and store progress. With grade "1", chapter 2 and
            // lastQ going from 5 to 6, the entry "eng_g1_bab2" is updated to "eng_g1_bab2_q6" and
            // saved, then the next question loads 1.5 s later.
            if (lastQ < questionsBab.size) {
                lastQ++;
                String page = "eng_g" + englishGrade + "_bab" + activeBab;
                String quiz = page + "_q" + lastQ;
                EnglishLastQuizStore.updateEntry(englishLastQuiz, page, quiz);
                EnglishLastQuizStore.save(englishLastQuiz);
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        allowAction = false;
                        for (TextButton b : options) {
                            b.setDisabled(false);
                        }
                        loadQuestionSet(false);
                    }
                }, 1.5F);
            } else {
                System.out.println("questionsBab.size: " + questionsBab.size);
                System.out.println("lastQ: " + lastQ);
                quizFinish = true;

                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        allowAction = false;
                        containScrollChildTableC.setVisible(false);
                        buttonRemoveTwoOptions.setVisible(false);
                        showVictoryPanel();
                        // Rechecked when the timer fires 1.5 s later; if lastQ has fallen below
                        // the size by then, the options stay enabled and no dialog opens.
                        if (lastQ >= questionsBab.size) {
                            for (TextButton b : options) {
                                b.setDisabled(true);
                            }
                            System.out.println("asdas: " + activeBab);
                            System.out.println("totalFreeVersion: " + totalFreeVersion);
                            // The last chapter gets the final congratulation; the last free
                            // chapter for a non-premium user gets the premium prompt; any other
                            // chapter gets the next-chapter dialog.
                            if (activeBab == maxChapter) {
                                dialogQuizFinishedDisposable.showDialog(mygdxgame.strings.translate(activeUILanguage, "englishQuizFinishCongratulation"), 2);
                            } else if (activeBab == totalFreeVersion && !((AndroidLauncher) iabInterface).skuConfig.isPremium(mygdxgame.platformType)) {
                                dialogQuizFinishedDisposable.showDialog(mygdxgame.strings.translate(activeUILanguage, "englishQuizBuyPremiumDialog"), 2);
                            } else {
                                String message = mygdxgame.strings.translate(activeUILanguage, "aChapterFinished");
                                // Every '*' in the translated text becomes the chapter number, so
                                // a text holding one '*' with activeBab 3 shows a 3 in its place.
                                message = message.replaceAll("\\*", String.valueOf(activeBab));
                                dialogNextChapterButtonDisposable.showDialog(message, 2);
                            }
                            playSoundtrack();
                        }
                    }
                }, 1.5F);
            }
            animatePlayer(true);
        } else {
            Gdx.app.log("IAB", "WrongAnswer324");
            // Both up and checked get the false look, so the button stays red while it is in the
            // checked state.
            act.getStyle().up = act.getStyle().checked = mySkin.getSkin().getDrawable("englishQuizOptionFalse");
            String soundPath = mygdxgame.getSoundDirectory() + "/misc/wrongAnswer" + mygdxgame.getAudioExtension();
            if (mygdxgame.assets.assetManager.isLoaded(soundPath, Sound.class)) {
                if (mygdxgame.assets.assetManager.get(soundPath) != null) {
                    Sound wrongAnswerSound = mygdxgame.assets.assetManager.get(soundPath, Sound.class);
                    wrongAnswerSound.play();
                }
            }
            animatePlayer(false);
        }
    }

    /**
     * Dialog callback: closing the ad dialog unlocks input.
     */
    @Override
    public void closeAdDialog() {
        allowAction = true;
    }

    /**
     * Reverses previewImage. It fades the close icon, caption and dark background over 0.2 s while
     * the big image shrinks back to the thumbnail's size and stage position, then hides the
     * preview group and unlocks input.
     */
    public void closeBiggerImagePreview() {
        stagePos.x = 0;
        stagePos.y = 0;
        stackInsertImageOrSound.localToStageCoordinates(stagePos);
        closePreviewIcon.addAction(Actions.sequence(Actions.alpha(0.0f, 0.2f, Interpolation.sineOut)));
        scrollQuestionPreview.addAction(Actions.sequence(Actions.alpha(0.0f, 0.2f, Interpolation.sineOut)));
        blackBGPreviewImage.addAction(Actions.sequence(Actions.alpha(0.0f, 0.2f, Interpolation.sineOut)));
        biggerImage.addAction(Actions.sequence(Actions.parallel(Actions.sizeTo(stackInsertImageOrSound.getWidth(), stackInsertImageOrSound.getHeight(), 0.2f, Interpolation.sineOut), Actions.moveTo(stagePos.x, stagePos.y, 0.2f, Interpolation.sineOut)), Actions.run(new Runnable() {
            @Override
            public void run() {
                groupBiggerImage.setVisible(false);
                allowAction = true;
            }
        })));
    }

    /**
     * True when the raw question text contains the option-audio-off tag; a null text counts as
     * false.
     */
    public boolean containsOptionsAudioOff(String name) {
        return name != null && name.contains("optionsAudioOff");
    }

    /**
     * Dialog callback: closing the congratulation dialog only unlocks input.
     */
    @Override
    public void closeDialogFinishCongratulation() {
        System.out.println("cancelDialog");
        allowAction = true;
    }

    /**
     * Dialog callback for the next chapter. It moves activeBab on, restores that chapter's saved
     * position, rewinds both characters and reloads the file for the new chapter before
     * reloadQuestionSet, which reads questionsBab; a stored position larger than the chapter is
     * capped in loadQuestionSet.
     */
    @Override
    public void continueNextChapter() {
        activeBab++;
        String page = "eng_g" + englishGrade + "_bab" + activeBab;
        lastQ = EnglishLastQuizStore.getLastQuestionIndex(englishLastQuiz, page);
        quizFinish = false;
        anaActor.reset();
        catActor.reset();
        loadQuizFromFile(activeBab);
        reloadQuestionSet();
    }

    @Override
    public void create() {
        // Progress is loaded before anything else, because createTable loads the first question
        // and needs lastQ for this chapter.
        englishLastQuiz = EnglishLastQuizStore.load();

        String engCode = "eng_g" + englishGrade + "_bab" + activeBab;
        lastQ = EnglishLastQuizStore.getLastQuestionIndex(englishLastQuiz, engCode);
        System.out.println("EngCode: " + engCode);
        System.out.println("lastQ: " + lastQ);

        largerFont = this.mygdxgame.settings.largerFont;
        showInstruction = this.mygdxgame.settings.showInstruction;
        showAnimation = this.mygdxgame.settings.showAnimation;
        pencilSize = this.mygdxgame.settings.pencilSize;
        // The stored setting is zero-based and the canvas gets it plus one: "0" becomes "1".
        pencilSize = String.valueOf(Integer.parseInt(pencilSize) + 1);

        if (Integer.parseInt(this.mygdxgame.settings.uiLanguage) == 0) {
            activeUILanguage = 3;
        } else {
            activeUILanguage = 0;
        }
        if (mygdxgame.settings.showConsole.equalsIgnoreCase("0")) {
            showConsole = false;
        } else {
            showConsole = true;
        }

        // loadAssets only queues; the blocking finishLoading makes the sounds and atlases usable
        // by the code below, which reads them with get.
        loadAssets();
        mygdxgame.assets.assetManager.finishLoading();

        // Fonts must exist before createTable, whose labels and option style read them.
        createFonts();

        clickAnimationDisposable = new ArcIndicator(1.125f, 40, 48, Interpolation.elasticOut, Color.WHITE);

        mySkin = new SkinMathQuiz(mygdxgame);
        // FitViewport keeps the world at designWidth x designHeight and letterboxes on other
        // aspect ratios, which is why layout uses width and height from the viewport.
        FitViewport minScreenRes = new FitViewport(mygdxgame.designWidth, mygdxgame.designHeight);
        stage = new Stage(minScreenRes);
        mygdxgame.assets.assetManager.finishLoading();

        // The ukulele track starts as soon as the screen is built, when the asset check reports it
        // available; playSoundtrack replays it at volume 0.3 on the victory panel.
        if (Console.isAssetAvailable(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/happyUkulele"), mygdxgame.assets.assetManager, Music.class)) {
            soundtrack = AssetFactory.get(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/happyUkulele"), mygdxgame.assets.assetManager, Music.class);
            soundtrack.play();
        }

        // The three message dialogs are built with this screen as their callback target; they are
        // added to the stage later, above the panel.
        dialogQuizFinishedDisposable = new MessageDialogQuizFinishedMathQuizDisposable(mygdxgame, mySkin, this);
        dialogNextChapterButtonDisposable = new MessageDialogFinishWithNextChapterButtonDisposable(mygdxgame, mySkin, this);
        dialogShowAdMathQuizDisposable = new MessageDialogShowAdMathQuizDisposable(mygdxgame, mySkin, this);

        // Overlay for the enlarged question image; it stays invisible until previewImage makes it
        // visible.
        groupBiggerImage = new Group();
        groupBiggerImage.setSize(width, height);
        groupBiggerImage.setVisible(false);
        groupBiggerImage.setTransform(true);

        closePreviewIcon = new Image(mygdxgame.atlas.getDrawable("closeSSAds"));
        closePreviewIcon.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                allowAction = false;

                closeBiggerImagePreview();
            }
        });

        blackBGPreviewImage = new Image(mygdxgame.skin.getDrawable("boxWhite"));
        blackBGPreviewImage.setSize(width, height);
        blackBGPreviewImage.setColor(Color.BLACK);
        blackBGPreviewImage.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // Taps on the dark background are ignored while the close icon is invisible;
                // otherwise they close the preview like the icon does.
                if (!closePreviewIcon.isVisible()) {
                    return;
                }

                allowAction = false;

                closeBiggerImagePreview();
            }
        });

        userAnswerData = new AnswerData();
        lastQuiz = new LastQuiz();
        ObjectMap<Integer, Integer> questionCounter = new ObjectMap<>();
        // Must run before createTable, because loadQuestionSet reads questionsBab.
        loadQuizFromFile(activeBab);

        width = stage.getViewport().getWorldWidth();
        height = stage.getViewport().getWorldHeight();

        // Each of these atlases is its own instance, and dispose frees each one separately.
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

        // AssetManager.get throws when the asset is not loaded, so these two clicks must already
        // be loaded by the time the screen is created.
        click = mygdxgame.assets.assetManager.get(SpanishAudioLoader.click2Path, Sound.class);
        cluck = mygdxgame.assets.assetManager.get(SpanishAudioLoader.clickClucksPath, Sound.class);

        labLog = new Label("", mySkin.getLabDialogDescription());

        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        style.imageUp = mygdxgame.atlas.getDrawable("buttonHomeSquare");
        buttonHome = new ImageButton(style);
        // 1 = centre
        buttonHome.setOrigin(1);
        buttonHome.setTransform(true);
        // Acts only when the button is enabled and input is unlocked; it locks input at once so a
        // second tap cannot start a second exit, then leaves after the 0.7 s press animation.
        buttonHome.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!buttonHome.isDisabled() && allowAction) {
                    allowAction = false;
                    if (click != null) click.play();
                    buttonHome.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleTo(1f, 1f, 0.7f, Interpolation.pow2Out), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            backToMenu();
                        }
                    })));
                    return super.touchDown(event, x, y, pointer, button);
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        NinePatch miniBoardImage = mygdxgame.atlas.getPatch("blackboard");

        // Blackboard and name-tag fonts are generated at 26 on tablets and 22 on phones, with
        // linear filtering for smooth scaling.
        int fontSizeMiniBoard = mygdxgame.isTablet ? 26 : 22;
        fontMiniBoard = this.mygdxgame.fontFactory.createFont(fontSizeMiniBoard, "ttf/Fredoka-Medium.ttf");
        fontMiniBoard.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fontMiniBoard.getData().markupEnabled = true;

        int fontSizeNameTaq = mygdxgame.isTablet ? 26 : 22;
        fontNameTaq = this.mygdxgame.fontFactory.createFont(fontSizeNameTaq, "ttf/Fredoka-SemiBold.ttf");
        fontNameTaq.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fontNameTaq.getData().markupEnabled = true;

        miniBoard = new BlackboardActor(miniBoardImage, fontMiniBoard, "Unit 1\n");
        if (mygdxgame.isTablet) {
            miniBoard.setSize(340f, 210f);
        } else {
            miniBoard.setSize(280f, 170f);
        }

        // A tap shows the blackboard's text in the toast, tinted with the given colour.
        miniBoard.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                myToast.setText(miniBoard.getText());
                myToast.showWithColor(Color.valueOf("274130"));
                super.touchUp(event, x, y, pointer, button);
            }
        });

        buttonHome.setPosition(39, 20);

        buttonHome.setDisabled(false);

        backButtonToolTips = new ImageButton(mySkin.getImageButtonStyleBackButton());

        // place the tooltip relative to the home button
        float homeAnchorX = ActorAlignX.computeCenterX(buttonHome, 2.0f, buttonHome.getX());
        float tooltipX = ActorOffset.offsetX(backButtonToolTips, 2.0f, homeAnchorX);
        float homeAnchorY = ComponentFactory2.computeY(buttonHome, 2.0f, buttonHome.getY());
        ActionFactory.alignTooltip(backButtonToolTips, 2.0f, homeAnchorY, backButtonToolTips, tooltipX);

        // Starts at scale 0 so it is invisible until showBackButtonToolTips grows it.
        backButtonToolTips.setScale(0.0f);
        backButtonToolTips.setTransform(true);
        backButtonToolTips.setOrigin(1);
        if (mygdxgame.settings.uiLanguage.equalsIgnoreCase("0")) {
            backButtonToolTips.setChecked(true);
        } else {
            backButtonToolTips.setChecked(false);
        }
        backButtonToolTips.setDisabled(true);

        ImageButton.ImageButtonStyle buttonSettingsStyle = new ImageButton.ImageButtonStyle();
        buttonSettingsStyle.imageUp = mygdxgame.atlas.getDrawable("buttonSettingsSquare");
        buttonSettings = new ImageButton(buttonSettingsStyle);
        buttonSettings.setOrigin(1);
        buttonSettings.setTransform(true);
        // The button disables itself on release; updateData re-enables it when the settings dialog
        // reports back. The dialog opens after the 0.7 s press animation.
        buttonSettings.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                buttonSettings.setDisabled(true);
                if (click != null) {
                    click.play();
                }

                buttonSettings.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleTo(1f, 1f, 0.7f, Interpolation.pow2Out), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        allowAction = true;

                        dialogSettings.showNeutralDialog(mygdxgame.strings.translate(activeUILanguage, "settings"), "", mygdxgame.strings.translate(activeUILanguage, "ok"), mygdxgame.isTablet ? DialogSize.TABLET_MEDIUM : DialogSize.MEDIUM, activeBab);
                    }
                })));
            }
        });

        buttonSettings.setPosition(buttonHome.getX() + (buttonHome.getWidth()) + 15, buttonHome.getY());

        ImageButton.ImageButtonStyle buttonCanvasStyle = new ImageButton.ImageButtonStyle();
        buttonCanvasStyle.imageUp = mygdxgame.atlas.getDrawable("buttonShowCanvas");
        buttonShowCanvas = new ImageButton(buttonCanvasStyle);
        buttonShowCanvas.setOrigin(1);
        buttonShowCanvas.setTransform(true);
        // Acts on release and only while input is unlocked. It closes an open how-to overlay,
        // locks input for the press animation, then unlocks and toggles the canvas, with a whoosh
        // at 0.3 when loaded.
        buttonShowCanvas.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (!allowAction) return;
                if (howToGroup.getScaleX() == 1.0f) {
                    hideHowTo();
                }

                allowAction = false;

                if (click != null) {
                    click.play();
                }

                showToolTips(1);
                buttonShowCanvas.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleTo(1f, 1f, 0.7f, Interpolation.pow2Out), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        allowAction = true;

                        drawingCanvas.showHide();

                        if (mygdxgame.assets.assetManager.isLoaded(new StringBuilder(mygdxgame.getSoundDirectory()).append("/whoosh").append(mygdxgame.getAudioExtension()).toString(), Sound.class)) {
                            if (mygdxgame.assets.assetManager.get(new StringBuilder(mygdxgame.getSoundDirectory()).append("/whoosh").append(mygdxgame.getAudioExtension()).toString()) != null) {
                                mygdxgame.assets.assetManager.get(new StringBuilder(mygdxgame.getSoundDirectory()).append("/whoosh").append(mygdxgame.getAudioExtension()).toString(), Sound.class).play(0.30f);
                            }
                        }
                    }
                })));
                super.touchUp(event, x, y, pointer, button);
            }
        });

        containerButtonShowCanvas = new Container<>(buttonShowCanvas);
        containerButtonShowCanvas.setSize(buttonShowCanvas.getWidth(), buttonShowCanvas.getHeight());
        containerButtonShowCanvas.setPosition(buttonSettings.getX() + buttonHome.getWidth() + 15, buttonHome.getY());

        ImageButton.ImageButtonStyle buttonStoreStyle;

        buttonStoreStyle = mySkin.getStyleStore();

        buttonStore = new ImageButton(buttonStoreStyle);
        buttonStore.setOrigin(1);
        buttonStore.setTransform(true);
        // A press is ignored when the button is disabled or the screen is disposing; otherwise it
        // clicks and opens the store after a 0.2 s press animation.
        buttonStore.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (buttonStore.isDisabled()) {
                    return super.touchDown(event, x, y, pointer, button);
                }

                if (disposing) {
                    return super.touchDown(event, x, y, pointer, button);
                }

                if (click != null) {
                    click.play();
                }

                buttonStore.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleTo(1f, 1f, 0.2f, Interpolation.pow2Out), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        store.open(0);
                    }
                })));

                return super.touchDown(event, x, y, pointer, button);
            }
        });
        if (mygdxgame.isTablet) {
            buttonStore.setPosition(buttonHome.getX() + (buttonHome.getWidth()) + 20, 20);
        } else {
            buttonStore.setPosition(buttonSettings.getX() + (buttonSettings.getWidth()) + 20, 20);
        }

        ImageButton.ImageButtonStyle showAdButtonStyle = mySkin.getImageButtonStyleReset();

        buttonRemoveTwoOptions = new ImageButton(showAdButtonStyle);

        buttonRemoveTwoOptions.setOrigin(1);
        buttonRemoveTwoOptions.setTransform(true);
        // Opens the confirmation dialog for removing options. A non-premium user needs a loaded
        // interstitial, otherwise nothing happens. The message key follows options.size - 2: 3
        // options give 1 ("removeOneOptionDialog"), 4 give 2 ("removeTwoOptionsDialog"), each with
        // a Premium variant, and any other count gives "removeSomeOptions".
        buttonRemoveTwoOptions.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                if (buttonRemoveTwoOptions.isDisabled()) {
                    Gdx.app.debug("IAB", "buttonShowAd.isDisabled()");
                    System.out.println("buttonShowAd.isDisabled() RETURN");
                    return;
                }

                if (!mygdxgame.launcher.skuConfig.isPremium(mygdxgame.platformType)) {
                    if (!adsController.isInterstitialLoaded()) {
                        System.out.println("!adsController.isInterstitialLoaded() RETURN");
                        Gdx.app.debug("IAB", "!adsController.isInterstitialLoaded(): FALSE  RETURN");
                        return;
                    }
                }

                allowAction = false;

                int numOptionsToBeRemoved = options.size - 2;

                String messageKey = null;

                if ((numOptionsToBeRemoved == 1) && !((AndroidLauncher) iabInterface).skuConfig.isPremium(mygdxgame.platformType)) {
                    messageKey = "removeOneOptionDialog";
                } else if ((numOptionsToBeRemoved == 2) && !((AndroidLauncher) iabInterface).skuConfig.isPremium(mygdxgame.platformType)) {
                    messageKey = "removeTwoOptionsDialog";
                } else if ((numOptionsToBeRemoved == 1) && ((AndroidLauncher) iabInterface).skuConfig.isPremium(mygdxgame.platformType)) {
                    messageKey = "removeOneOptionDialogPremium";
                } else if ((numOptionsToBeRemoved == 2) && ((AndroidLauncher) iabInterface).skuConfig.isPremium(mygdxgame.platformType)) {
                    messageKey = "removeTwoOptionsDialogPremium";
                } else {
                    messageKey = "removeSomeOptions";
                }

                if (click != null) {
                    click.play();
                }

                dialogShowAdMathQuizDisposable.showDialog(mygdxgame.strings.translate(activeUILanguage, messageKey), 2);
            }
        });

        buttonRemoveTwoOptions.setPosition(containerButtonShowCanvas.getX() + containerButtonShowCanvas.getWidth() + 15, containerButtonShowCanvas.getY());

        // For non-premium users the button starts hidden, and it is disabled until an interstitial
        // is loaded; loadQuestionSet and fromMainActivity bring it back.
        if (!mygdxgame.launcher.skuConfig.isPremium(mygdxgame.platformType)) {
            buttonRemoveTwoOptions.addAction(Actions.visible(false));
        }

        if (!adsController.isInterstitialLoaded()) {
            if (!mygdxgame.launcher.skuConfig.isPremium(mygdxgame.platformType)) {
                buttonRemoveTwoOptions.setDisabled(true);
            }
        }

        tooltipRemoveTwoOptions = new SpeechBubble(mygdxgame, mygdxgame.strings.translate(activeUILanguage, "removeOptionsTooltip"), 4);
        tooltipRemoveTwoOptions.setBackgroundColor(Color.GOLD);
        tooltipRemoveTwoOptions.setTextColor(Color.WHITE);
        tooltipRemoveTwoOptions.setPosition(width, height);
        tooltipRemoveTwoOptions.setPosition(anaActor.getX() + (anaActor.getWidth() / 2) - (tooltipRemoveTwoOptions.getWidth() / 2), anaActor.getY() - 50);
        tooltipRemoveTwoOptions.addAction(Actions.alpha(0.0f));

        // Animated bars shown over the thumbnail of audio questions; loadQuestionSound's
        // completion listener stops them.
        bars = new VerticalBarsActor(mygdxgame.skin.getDrawable("boxWhite"), mygdxgame.atlas.getDrawable("englishQuizAudioPlayIcon"), 7, 5.0f, 20.0f, 5.0f);

        // Full-screen dark layer of the how-to overlay; any tap on it closes the overlay.
        imBlackHowTo = new Image(mygdxgame.skin.getDrawable("boxWhite"));
        imBlackHowTo.setSize(width, height);
        imBlackHowTo.setPosition(0, 0);
        imBlackHowTo.setColor(Color.BLACK);
        imBlackHowTo.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                hideHowTo();
            }
        });

        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = fontRegular;
        labelStyle.fontColor = Color.WHITE;

        // Placeholder texts; showHowTo replaces both with translated hints before showing them.
        labEnlargeImage = new Label("Click Image\nto Enlarge", labelStyle);
        labEnlargeImage.setTouchable(Touchable.disabled);

        labMinimizePanel = new Label("Click Image\nto Enlarge", labelStyle);

        labMinimizePanel.setTouchable(Touchable.disabled);

        Label.LabelStyle labelStyleItalicSmall = new Label.LabelStyle();
        labelStyleItalicSmall.font = fontItalicSmall;
        labelStyleItalicSmall.fontColor = Color.WHITE;
        String dontShowThisMessageAgain = mygdxgame.strings.translate(activeUILanguage, "dontShowThisMessageAgain");
        labShowInstruction = new Label(dontShowThisMessageAgain, labelStyle);
        labShowInstruction.setTouchable(Touchable.disabled);

        String clickToShowCanvas = mygdxgame.strings.translate(activeUILanguage, "clickToShowCanvas");
        labClickToShowCanvas = new Label(clickToShowCanvas, labelStyle);
        // 16 is Align.right in libGDX.
        labClickToShowCanvas.setAlignment(16);
        labClickToShowCanvas.setTouchable(Touchable.disabled);

        ImageButton.ImageButtonStyle ibInstructionStyle = new ImageButton.ImageButtonStyle();
        ibInstructionStyle.up = mygdxgame.atlas.getDrawable("checkFalse");
        ibInstructionStyle.checked = mygdxgame.atlas.getDrawable("checkTrue");
        ibInstruction = new ImageButton(ibInstructionStyle);
        ibInstruction.setChecked(true);
        // Its checked state is read when the overlay closes and saved as the showInstruction
        // setting.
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

        // Scale 0 is the hidden state of the overlay; showHowTo sets it to 1 and hideHowTo back to
        // 0.
        howToGroup.setScale(0.0f);

        imArrow = new Image(mygdxgame.atlas.getRegion("howToArrow"));
        imArrow.setColor(Color.WHITE);
        imArrow.setTouchable(Touchable.disabled);
        // A scaleX of -1 mirrors the arrow horizontally; the canvas arrow is also turned 90
        // degrees.
        imArrow.setScaleX(-1.0f);

        imArrowButtonShowCanvas = new Image(mygdxgame.atlas.getRegion("howToArrow"));
        imArrowButtonShowCanvas.setColor(Color.WHITE);
        imArrowButtonShowCanvas.setTouchable(Touchable.disabled);
        imArrowButtonShowCanvas.setScaleX(-1.0f);
        imArrowButtonShowCanvas.setRotation(90);

        imArrowBUttonMinimize = new Image(mygdxgame.atlas.getRegion("howToArrow"));
        imArrowBUttonMinimize.setColor(Color.WHITE);
        imArrowBUttonMinimize.setTouchable(Touchable.disabled);
        imArrowBUttonMinimize.setScaleX(-1.0f);

        // Needs buttonHome, bars, howToGroup, buttonRemoveTwoOptions and both characters to exist,
        // since it sizes the panel from the home button and loads the first question. It must also
        // run before the stage.addActor calls below, which add the table, mattress, name tag and
        // mainStack it creates.
        createTable();

        imBGWall = new Image(mygdxgame.skin.getDrawable("boxWhite"));
        imBGWall.setSize(width, height);
        imBGWall.setPosition(0, 0);
        imBGWall.setColor(Color.valueOf("f5d6ad"));

        imBGFloor = new Image(mySkin.getFloor());
        imBGFloor.setSize(width, mygdxgame.isTablet ? 200 : 110);
        imBGFloor.setPosition(0, 0);

        imWallAccent = new Image(mygdxgame.skin.getDrawable("boxWhite"));
        imWallAccent.setSize(width, 25);
        imWallAccent.setPosition(0, imBGFloor.getHeight());
        imWallAccent.setColor(Color.valueOf("e9b879"));

        imBunting = new Image(mySkin.getSkin().getRegion("bunting"));
        imCongratulations = new Image(mySkin.getSkin().getRegion("congratulations"));

        Group groupWallStripes = new Group();
        groupWallStripes.setSize(width, height);

        // One stripe every 40 units: a width of 1280 gives 32 stripes, 4 units wide, at x = 40,
        // 80, ..., 1280.
        int columns = (int) (width / 40);
        for (int i = 0; i < columns; i++) {
            Image imWallStripes = new Image(mygdxgame.skin.getDrawable("boxWhite"));
            imWallStripes.setColor(Color.valueOf("f1cc9f"));
            imWallStripes.setSize(4, height);
            imWallStripes.setPosition(40 * (i + 1), 0);

            groupWallStripes.addActor(imWallStripes);
        }
        imWallGraduation = new Image(mygdxgame.skin.getDrawable("gradationFiftyFifty"));
        // The two-tone gradient covers the wall from the top of the accent strip to the top of the
        // world.
        imWallGraduation.setSize(width, height - (imWallAccent.getY() + imWallAccent.getHeight()));
        imWallGraduation.setColor(Color.valueOf("75baad"));
        imWallGraduation.setPosition(0, imWallAccent.getY() + imWallAccent.getHeight());

        imWindows = new Image(mySkin.getWindow());

        imBookshelf = new Image(mySkin.getBookDrawerTall());
        imBookshelf.setPosition(mygdxgame.isTablet ? 40 : 30, imBGFloor.getY() + imBGFloor.getHeight() - 30);

        imMap = new Image(mySkin.getMap());

        imButterflies = new Image(mySkin.getButterflies());

        imVase = new Image(mySkin.getVase());
        imVase.setPosition(ErrorReporter.alignCenter(imVase, width, 20), imBGFloor.getY() + imBGFloor.getHeight() - 20);

        WallClockActor wallClock = new WallClockActor(mySkin.getClockFace(), mySkin.getWallClockShortHand(), mySkin.getWallClockLongHand(), mySkin.getWallClockSecondHand());

        imMap.setScale(mygdxgame.isTablet ? 1.3f : 1.0f);
        if (mygdxgame.isTablet) {
            imMap.setPosition(imBookshelf.getX() + (imBookshelf.getWidth() / 2) - (imMap.getWidth() / 2), imBookshelf.getY() + imBookshelf.getHeight() + 100);
        } else {
            imMap.setPosition(imBookshelf.getX() + (imBookshelf.getWidth() / 2) - (imMap.getWidth() / 2), imBookshelf.getY() + imBookshelf.getHeight() + 20);
        }

        if (mygdxgame.isTablet) {
            wallClock.setPosition(imMap.getX() + imMap.getWidth() + 160, imMap.getY() + imMap.getHeight() - wallClock.getHeight());
        } else {
            wallClock.setPosition(imMap.getX() + imMap.getWidth() + 160, imMap.getY() + imMap.getHeight() - wallClock.getHeight() - 20);
        }

        if (mygdxgame.isTablet) {
            imWindows.setPosition(width * 0.66f - 30, (height - imBGFloor.getHeight()) / 2 + (imWindows.getHeight() * 0.66f));
        } else {
            imWindows.setPosition(ErrorReporter.alignCenter(imWindows, width, 40), wallClock.getY() + wallClock.getHeight() - imWindows.getHeight());
        }

        // centred in the gap between the clock and the windows
        float clockRight = wallClock.getX() + wallClock.getWidth();
        imButterflies.setPosition(clockRight + (imWindows.getX() - clockRight) / 2 - (imButterflies.getWidth() / 2), wallClock.getY() + wallClock.getHeight() - (imButterflies.getHeight() / 2));

        // Its keyDown only reads the home button's disabled state and returns false.
        backProcessor = new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                buttonHome.isDisabled();
                return false;
            }
        };

        multiplexer = new InputMultiplexer();

        groupParticleFront = new Group();
        groupParticleFront.setSize(width, height);
        groupParticleFront.setTouchable(Touchable.disabled);

        groupParticleBack = new Group();
        groupParticleBack.setSize(width, height);
        groupParticleBack.setTouchable(Touchable.disabled);

        // The particle groups must exist first, because createParticles adds the effects to them.
        createParticles();

        // Actors are drawn in the order they are added: backdrop, furniture and characters first,
        // then the front particles, canvas, panel, buttons, preview, dialogs, how-to overlay and
        // store on top.
        stage.addActor(imBGWall);
        stage.addActor(groupWallStripes);
        stage.addActor(imBGFloor);
        stage.addActor(imWallAccent);
        stage.addActor(imBookshelf);
        stage.addActor(wallClock);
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

        notch = mygdxgame.getMaxScreenDimension();
        // The screen dimension value is capped at 30.
        if (notch > 30) {
            notch = 30;
        }

        drawingCanvas = new DrawingCanvas(mygdxgame, this, this);
        Integer.parseInt(pencilSize);
        drawingCanvas.setPencilSize(pencilSize);

        stage.addActor(groupParticleFront);
        stage.addActor(drawingCanvas);

        stage.addActor(mainStack);

        stage.addActor(buttonHome);
        stage.addActor(buttonSettings);
        stage.addActor(containerButtonShowCanvas);
        stage.addActor(clickAnimationDisposable);
        if (mygdxgame.platformType != 2) {
            stage.addActor(tooltipRemoveTwoOptions);
        }
        stage.addActor(buttonRemoveTwoOptions);

        stage.addActor(groupBiggerImage);

        stage.addActor(dialogShowAdMathQuizDisposable);
        stage.addActor(dialogQuizFinishedDisposable);
        stage.addActor(dialogNextChapterButtonDisposable);
        stage.addActor(howToGroup);

        if (!mygdxgame.launcher.skuConfig.isPremium(mygdxgame.platformType)) {
            store = mygdxgame.getSubscriptionSkin();
            stage.addActor(store);
        }

        dialogSettings = new DialogSettingsEnglishQuiz(mygdxgame, this, this);
        stage.addActor(dialogSettings);

        myToast = new PremiumBanner(mygdxgame);
        stage.addActor(myToast);

        seabedOfflineAd = mygdxgame.getDialogSkin();
        stage.addActor(seabedOfflineAd);

        console = mygdxgame.debugLabel;
        if (showConsole) {
            stage.addActor(console);
        }

        // Input goes to the multiplexer with the stage first, so the stage's actors see touches
        // before the key adapter.
        Gdx.input.setInputProcessor(null);

        multiplexer.addProcessor(stage);
        multiplexer.addProcessor(backProcessor);

        Gdx.input.setInputProcessor(multiplexer);
        // 4 = back key
        Gdx.input.setCatchKey(4, true);

        // Built once; update prints it to the console label each frame when the console is on.
        stConsole = mygdxgame.buildAssetReport();

        // The stage starts transparent, fades in over 1.8 s after a 1 s delay, and logs the
        // chapter event 8 s after that.
        stage.addAction(Actions.sequence(Actions.alpha(0.0f), Actions.delay(1), Actions.fadeIn(1.8f, Interpolation.fade), Actions.delay(8), Actions.run(new Runnable() {
            @Override
            public void run() {
                adsController.logEvent("EnglishQuiz_" + activeBab);
            }
        })));

        System.out.println("width: " + width);

        System.out.println("mainTable.getX(): " + mainTableA.getX());

        imBunting.setPosition(anaActor.getX() + (anaActor.getWidth() / 2) - (imBunting.getWidth() / 2), height - imBunting.getHeight());
        imCongratulations.setPosition(imBunting.getX() + (imBunting.getWidth() / 2) - (imCongratulations.getWidth() / 2), imBunting.getY() - imCongratulations.getHeight() - 20);

        // Bunting and the congratulations banner are hidden at scale 0 until showVictoryPanel sets
        // them to 1.
        imBunting.setScale(0.0f);
        imCongratulations.setScale(0.0f);

        showBackButtonToolTips();
        hideBannerAds();
    }
	

	 /**
	  * Atlas fonts are shared and only get markup enabled; the two created from TTF files also get
	  * linear filtering, and dispose frees them.
	  */
	 public void createFonts() {

		 fontOptions = mygdxgame.atlas.getFont("fredoka-regular-18");
		 fontOptions.getData().markupEnabled = true;

		 fontOptionsLarger = mygdxgame.atlas.getFont("fredoka-regular-20");
		 fontOptionsLarger.getData().markupEnabled = true;


		 fontMedium16 = mygdxgame.atlas.getFont("fredoka-medium-16");
		 fontMedium16.getData().markupEnabled = true;


		 fontItalicSmall = mygdxgame.atlas.getFont("nunito-italic-20");
		 fontItalicSmall.getData().markupEnabled = true;

		 fontItalicMedium = mygdxgame.atlas.getFont("nunito-italic-22");
		 fontItalicMedium.getData().markupEnabled = true;


		 fontRegular = mygdxgame.atlas.getFont("fredoka-regular-22");
		 fontRegular.getData().markupEnabled = true;

		 fontRegularLarger = mygdxgame.atlas.getFont("fredoka-regular-24");
		 fontRegularLarger.getData().markupEnabled = true;

		 fontRegular26 = mygdxgame.atlas.getFont("fredoka-regular-26");
		 fontRegular26.getData().markupEnabled = true;

		 fontBoldQuestion = mygdxgame.atlas.getFont("fredoka-semibold-22");
		 fontBoldQuestion.getData().markupEnabled = true;

		 fontBoldQuestionLarger = mygdxgame.atlas.getFont("fredoka-semibold-24");
		 fontBoldQuestionLarger.getData().markupEnabled = true;

		 fontBoldQuestionLargerTablet = mygdxgame.atlas.getFont("fredoka-semibold-26");
		 fontBoldQuestionLargerTablet.getData().markupEnabled = true;


		 fontQuestionBig = mygdxgame.atlas.getFont("fredoka-regular-30");
		 fontQuestionBig.getData().markupEnabled = true;


		 fontYouWin = mygdxgame.fontFactory.createFont(50, "ttf/LuckiestGuy-Regular.ttf");
		 fontYouWin.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		 fontYouWin.getData().markupEnabled = true;

		 fontYouGoodJob = mygdxgame.fontFactory.createFont(30, "ttf/Fredoka-SemiBold.ttf");

		 fontYouGoodJob.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		 fontYouGoodJob.getData().markupEnabled = true;


	}

	/**
	 * Each effect starts just off-screen at (-10, -10) and is moved to its spot when started. The
	 * remove-options burst goes in the back group and the other three in the front group.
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



	/**
	 * Runs after the panel has slid into place. It moves the table, mattress, Ana, name tag,
	 * blackboard and cat over 0.5 s to positions centred on the table, in whichever free area lies
	 * beside mainStack.
	 */
	public void createScene() {



		imMatress.setHeight(120);

		float animationScaleGroup = 0.5f;

		float endTableX;


		// Panel on the left: the table is centred in the space between the panel's right edge and
		// the world's right edge.
		if (panelOnTheLeft.equalsIgnoreCase("1")) {


			float endX = mainStack.getX() + mainStack.getWidth();

			// centre the table in the free space right of the main stack
			float centerX = (width - endX) / 2 + endX;
			// Example: mainStack ending at x = 500 in a world 1280 wide gives centerX = (1280 -
			// 500) / 2 + 500 = 890.
			endTableX = centerX - imTable.getWidth() / 2;

			imTable.getY();
			imTable.getHeight();


			// The minimise button goes to the panel's left edge for a left panel, and near its
			// right edge otherwise.
			buttonMinimizeTableContainer.setPosition(0, buttonMinimizeTableContainer.getY());


		} else {


			// centre the table in the free space left of the main stack
			float centerX = mainStack.getX() / 2;
			// Example: mainStack at x = 760 gives centerX = 380, half way to the left edge.
			endTableX = centerX - imTable.getWidth() / 2;

			imTable.getY();
			imTable.getHeight();


			buttonMinimizeTableContainer.setPosition(mainStack.getWidth() - buttonMinimizeTable.getWidth() - 30, buttonMinimizeTableContainer.getY());


		}

		buttonMinimizeTable.clearActions();
		// centre origin
		buttonMinimizeTable.setOrigin(1);
		
		// Short pop of the minimise button: up to 1.15 in 0.08 s, hold 0.2 s, bounce back to 1.
		buttonMinimizeTable.addAction(Actions.sequence(Actions.scaleTo(1.15f, 1.15f, 0.08f, Interpolation.pow3Out), Actions.delay(0.2f), Actions.scaleTo(1.0f, 1.0f, 0.2f, Interpolation.bounceOut)));

        // The whole scene sits 50 units up on tablets and 50 units down on phones.
        float scenePosY;
        if (mygdxgame.isTablet)
            scenePosY = 50;
        else
            scenePosY = -50;


		// everything else is centred horizontally on the table
		float tableCenterX = imTable.getWidth() / 2 + endTableX;

		float endMatressX = tableCenterX - imMatress.getWidth() / 2;
		// The mattress goes 30 units below the table's base, Ana stands 22 units into the table
		// top, and the cat stands 50 units into it.
		float endMatressY = scenePosY - 30;

		float endNameTagX = tableCenterX - nametaq.getWidth() / 2;
		float endNameTagY = imTable.getHeight() + (imTable.getY() + scenePosY) - 48;

		float endAnaX = tableCenterX - anaActor.getWidth() / 2;
		float endAnaY = imTable.getHeight() + scenePosY - 22;

		float endBlackboardX = tableCenterX - miniBoard.getWidth() / 2;
		// The blackboard floats above the table top, by 140 units on tablets and 100 on phones.
		float endBlackboardY = imTable.getHeight() + scenePosY + (mygdxgame.isTablet ? 140 : 100);

		float endCatX;
		if (panelOnTheLeft.equalsIgnoreCase("1")) {
			// With a left panel the cat sits near Ana's right edge, otherwise 100 units left of
			// Ana.
			endCatX = anaActor.getWidth() + endAnaX - 100;
		} else {
			endCatX = endAnaX - 100;
		}
		float endCatY = imTable.getHeight() + scenePosY - 50;




        imTable.addAction(Actions.moveTo(endTableX, scenePosY, animationScaleGroup, Interpolation.sineOut));
		imMatress.addAction(Actions.moveTo(endMatressX, endMatressY, animationScaleGroup, Interpolation.sineOut));
		anaActor.addAction(Actions.moveTo(endAnaX, endAnaY, animationScaleGroup, Interpolation.sineOut));
		nametaq.addAction(Actions.moveTo(endNameTagX, endNameTagY, animationScaleGroup, Interpolation.sineOut));
		miniBoard.addAction(Actions.moveTo(endBlackboardX, endBlackboardY, animationScaleGroup, Interpolation.sineOut));
		catActor.addAction(Actions.moveTo(endCatX, endCatY, animationScaleGroup, Interpolation.sineOut));




	}


	/**
	 * Builds the panel's labels, styles, scroll panes and buttons, stacks them into mainStack,
	 * starts the slide-in through setPanelSizeAndPosition, and ends by loading the first question.
	 * Passing false to loadQuestionSet raises questionAsked to 1, which is not a multiple of 4, so
	 * the offline prompt created later in create is not needed yet.
	 */
	public void createTable()
	{

		Label.LabelStyle labQuestionBigPreviewStyle = new Label.LabelStyle();
		labQuestionBigPreviewStyle.font = mygdxgame.isTablet ? fontQuestionBig : fontRegularLarger;
		labQuestionBigPreviewStyle.fontColor = Color.WHITE;

		String dummyTextPreview = "question";

		questionBigPreview = new Label(dummyTextPreview,labQuestionBigPreviewStyle);
		// Caption under the enlarged image; setImageTextureForPreview copies the question text
		// into it.
		questionBigPreview.setPosition(width/2 - questionBigPreview.getWidth()/2 ,  30);

		questionBigPreview.setTouchable(Touchable.disabled);
		questionBigPreview.setWrap(true);



		Label.LabelStyle labYouWinStyle = new Label.LabelStyle();
		labYouWinStyle.font = fontYouWin;
		labYouWinStyle.fontColor = Color.WHITE;
		// Placeholder; showVictoryPanel replaces it with a translated text.
		String dummyTextYouWin = "Kamu\nPintar!";
		labYouWin = new Label(dummyTextYouWin,labYouWinStyle);
		labYouWin.setTouchable(Touchable.disabled);
		labYouWin.setWrap(true);
		// Align 1 (centre) for both the label and its text lines.
		labYouWin.setAlignment(1,1);
		labYouWin.setColor(Color.valueOf("f36c28"));
		labYouWin.setVisible(false);

		Label.LabelStyle labGoodJobStyle = new Label.LabelStyle();
		labGoodJobStyle.font = fontYouGoodJob;
		labGoodJobStyle.fontColor = Color.WHITE;

		labGoodJob = new Label("Good Job!",labGoodJobStyle);
		labGoodJob.setTouchable(Touchable.disabled);
		labGoodJob.setWrap(true);
		labGoodJob.setColor(Color.BLACK);
		labGoodJob.setAlignment(1,1);
		labGoodJob.setVisible(false);


		// option button style
		textButtonStyleOption = new TextButton.TextButtonStyle();
		textButtonStyleOption.font = fontOptions;
		textButtonStyleOption.fontColor = Color.BLACK;
		textButtonStyleOption.up = mySkin.getSkin().getDrawable("englishQuizOptionDefault");
		// The checked drawable gives an option in the checked state the correct-answer look.
		textButtonStyleOption.checked = mySkin.getSkin().getDrawable("englishQuizOptionTrue");

		TextureRegion myTextureRegionSplash = MainScreen.atlas.getRegion("englishQuizSplash");
		splash = new Image(myTextureRegionSplash);
		splash.setVisible(false);



		// Start Table Preview
		tableQuestionPreview = new Table();

		// Blank drawables keep the pane's background and bars invisible.
		ScrollPane.ScrollPaneStyle my9patch = new ScrollPane.ScrollPaneStyle();
		my9patch.background = MainScreen.atlas.getDrawable("blank");
		my9patch.corner = MainScreen.atlas.getDrawable("blank");
		my9patch.hScroll = MainScreen.atlas.getDrawable("blank");
		my9patch.hScrollKnob = MainScreen.atlas.getDrawable("blank");

		scrollQuestionPreview = new ScrollPane(tableQuestionPreview,my9patch);

		scrollQuestionPreview.setFlickScroll(true);
		scrollQuestionPreview.setCancelTouchFocus(false);
		scrollQuestionPreview.setSmoothScrolling(true);
		scrollQuestionPreview.setFadeScrollBars(true);
		// Horizontal bar at the top instead of the bottom, vertical bar on the right.
		scrollQuestionPreview.setScrollBarPositions(false,true);

		scrollQuestionPreview.setVariableSizeKnobs(false);
		boolean scrollDisabled = true;//value = false, when allow scroll
		// Only vertical scrolling is allowed; the horizontal axis stays fixed.
		scrollQuestionPreview.setScrollingDisabled(scrollDisabled,false);
		// End Table Preview


		labQuestionStyle.font = largerFont.equalsIgnoreCase("0") ? fontRegular : fontYouGoodJob;
		labQuestionStyle.fontColor = Color.BLACK;

		question = new Label("question",labQuestionStyle);
		question.setWrap(true);

		TextButton.TextButtonStyle textStyleQuestionNumbered = mySkin.getTextButtonStyle();

		labelQuestionIndex = new TextButton("1/2",textStyleQuestionNumbered);
		labelQuestionIndex.getLabel().setAlignment(1,1);
		// Negative padding lets the label spill 5 units past the sides and 20 past the bottom of
		// the button's background.
		labelQuestionIndex.getLabelCell().pad(-5,-5,-20,-5);

		TextureRegion myTextureRegionMinimize = MainScreen.atlas.getRegion("closeQuizPanel");
		buttonMinimizeTable = new Image(myTextureRegionMinimize);

		// Shrinks the panel to 0.2 of its size toward its bottom corner, 12 (left|bottom) for a
		// left panel and 20 (right|bottom) otherwise, then fades in a 75% cover and a pulsing
		// maximise icon over it.
		buttonMinimizeTable .addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				// shrink towards the side the panel is on
				if(panelOnTheLeft.equalsIgnoreCase("1"))
				{
					mainStack.setOrigin(12);
				}else
				{
					mainStack.setOrigin(20);
				}
				if(howToGroup.getScaleX() == 1) 	hideHowTo();

				if(	mygdxgame.assets.assetManager.isLoaded(new StringBuilder().append(mygdxgame.getSoundDirectory()).append("/popLow").append(mygdxgame.getAudioExtension()).toString(), Sound.class) )
				{
					if (mygdxgame.assets.assetManager.get(new StringBuilder().append(mygdxgame.getSoundDirectory()).append("/popLow").append(mygdxgame.getAudioExtension()).toString()) != null)
					{
						mygdxgame.assets.assetManager.get(new StringBuilder().append(mygdxgame.getSoundDirectory())
								.append("/popLow").append(mygdxgame.getAudioExtension()).toString(), Sound.class).play(0.3f);
					}
				}
				mainStack.addAction(Actions.sequence(Actions.scaleTo(0.2f,0.2f,0.3f,Interpolation.sineOut),Actions.run(()->
				{
					mainTableCover.setVisible(true);
					iconContainer.setVisible(true);
					mainTableCover.getColor().a = 0;
					mainTableCover.addAction(Actions.alpha(.75f,0.5f,Interpolation.smooth2));

					iconContainer.getColor().a = 0;
					iconContainer.addAction(Actions.fadeIn(0.5f,Interpolation.smooth2));

					maximaziIcon.setOrigin(1);

					// Endless 1 s pulse between 1.1 and 1; the maximise handler clears it.
					maximaziIcon.addAction(Actions.forever(Actions.sequence(
							Actions.scaleTo(1.1f, 1.1f, 1, Interpolation.pow4),
							Actions.scaleTo(1, 1, 1, Interpolation.pow4)
					)));

				})));


				super.touchUp(event, x, y, pointer, button);
			}
		});

		buttonMinimizeTableContainer = new Container<>(buttonMinimizeTable);
		buttonMinimizeTableContainer.setTransform(true);
		buttonMinimizeTableContainer.pack();
		buttonMinimizeTableContainer.size(buttonMinimizeTable.getWidth(), buttonMinimizeTable.getHeight());
		buttonMinimizeTableContainer.fill();
		buttonMinimizeTableContainer.top();
		// valueOf is static, so the call is bound at compile time and the null cast is never
		// dereferenced.
		buttonMinimizeTableContainer.padTop(((Value.Fixed) null).valueOf(10.0F));
		buttonMinimizeTableContainer.padRight(((Value.Fixed) null).valueOf(10.0F));
		buttonMinimizeTableContainer.pack();

		Label.LabelStyle labelPlayAudioSeeIamgeStyle = new Label.LabelStyle();
		labelPlayAudioSeeIamgeStyle.font = fontMedium16;
		labelPlayAudioSeeIamgeStyle.fontColor = Color.DARK_GRAY;

		labelPlayAudioSeeIamge = new Label("(Listen to Audio)", labelPlayAudioSeeIamgeStyle);


		mainTableA = new Table();
		mainTableA.setTransform(true);

		mainTableA.setBackground(mygdxgame.skin.getDrawable("panelMatthQuestion"));

		// Starting size only; setPanelSizeAndPosition resizes it from the font setting before the
		// slide.
		mainTableA.setSize(width * (mygdxgame.isTablet ? 0.45f :0.4f) - 40, height - (mygdxgame.isTablet ? 200 : 120));
		mainTableA.setPosition(MainScreen.getMaxScreenDimension() + 20, height / 2 - mainTableA.getHeight() / 2);

		mainTableA.pad(5, 5, 10, 2);

		Drawable myTextureRegionBackGround = mySkin.getEnglishQuizDialog();
		mainTableCover = new Image(myTextureRegionBackGround);
		mainTableCover.setColor(Color.CYAN);

		TextureRegion myTextureRegionMaximize = MainScreen.atlas.getRegion("maximizeQuizPanel");
		maximaziIcon = new Image(myTextureRegionMaximize);

		// Grows the panel back to full size over 0.4 s, stops the icon's pulse, fades cover and
		// icon out over 0.5 s, then hides both so they no longer take touches.
		maximaziIcon.addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				if(	mygdxgame.assets.assetManager.isLoaded(new StringBuilder().append(mygdxgame.getSoundDirectory()).append("/popLow").append(mygdxgame.getAudioExtension()).toString(), Sound.class) )
				{
					if (mygdxgame.assets.assetManager.get(new StringBuilder().append(mygdxgame.getSoundDirectory()).append("/misc/whoosh").append(mygdxgame.getAudioExtension()).toString()) != null)
					{
						mygdxgame.assets.assetManager.get(new StringBuilder().append(mygdxgame.getSoundDirectory())
								.append("/popLow").append(mygdxgame.getAudioExtension()).toString(), Sound.class).play(0.3f);
					}
				}



				mainStack.addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.4f, Interpolation.sineOut), Actions.run(() ->
				{
					maximaziIcon.clearActions();
					mainTableCover.addAction(Actions.sequence(
							Actions.parallel(
									Actions.fadeOut(0.5f, Interpolation.smooth2),
									Actions.run(() -> iconContainer.addAction(Actions.fadeOut(0.5f, Interpolation.smooth2)))
							),


							Actions.run(() ->
							{

								mainTableCover.setVisible(false);
								iconContainer.setVisible(false);

							})
					));

				})));

				super.touchUp(event, x, y, pointer, button);
			}
		});
		maximaziIcon.setOrigin(1);

		// Children in add order, each on top of the last: panel, minimise button, cover and
		// maximise icon.
		mainStack = new Stack();

		mainStack.setTransform(true);
		mainStack.setSize(mainTableA.getWidth(), mainTableA.getHeight());
		mainStack.setPosition(mainTableA.getX() , mainTableA.getY());
		mainStack.add(mainTableA);
		mainStack.add(buttonMinimizeTableContainer);
		mainStack.add(mainTableCover);
		mainTableCover.setFillParent(true);
		mainTableCover.setScaling(Scaling.stretch);

		iconContainer = new Container<>(maximaziIcon);
		iconContainer.align(1);
		iconContainer.pack();
		iconContainer.size(maximaziIcon.getWidth(), maximaziIcon.getHeight());

		mainStack.add(iconContainer);


		// Cover and icon stay hidden until the panel is minimised.
		mainTableCover.setVisible(false);
		iconContainer.setVisible(false);


		TextureRegion matressTextureRegion = mySkin.getMatress();
		imMatress = new Image(matressTextureRegion);

		TextureRegion imTableRegion = mySkin.getTableEnglishQuiz();
		imTable = new Image(imTableRegion);


		Label.LabelStyle nametaqStyle = new Label.LabelStyle(); //Label style
		nametaqStyle.background = mygdxgame.skin.getDrawable("nametaq");
		nametaqStyle.font = fontNameTaq;
		// For UI language 0 the grade gets an English ordinal ("1" -> "1st", "2" -> "2nd", "3" ->
		// "3rd"); otherwise the grade number is used as it is, followed by the translated word.
		String dummyText;
		if(activeUILanguage == 0)
		{
			String grade4th = "";
			if(englishGrade.equalsIgnoreCase("1"))
			{
				grade4th = "1st";
			}else
			if(englishGrade.equalsIgnoreCase("2"))
			{
				grade4th = "2nd";
			}else
			if(englishGrade.equalsIgnoreCase("3"))
			{
				grade4th = "3rd";
			}
			else
			{
				grade4th = "1th";
			}
			dummyText = new StringBuilder().append(grade4th).append(" ").append(mygdxgame.strings.translate(activeUILanguage, "grade")).toString();

		}else
		{
			dummyText = new StringBuilder().append(englishGrade).append(" ").append(mygdxgame.strings.translate(activeUILanguage, "grade")).toString();
		}



		dummyText = MainScreen.fontFactory.rainbowText(dummyText);
		nametaq = new Label(dummyText,nametaqStyle);
		nametaq.setAlignment(1,1);

		// Sizes the panel and slides it in; createScene follows when that slide and a short pause
		// are over.
		setPanelSizeAndPosition();



		containScrollChildTableC = new Table();
		containScrollChildTableVictoryPanel = new Table();

		containScrollChildTableC.setSize(mainTableA.getWidth() - 60,mainTableA.getHeight());
		containScrollChildTableVictoryPanel.setSize(mainTableA.getWidth() - 60,mainTableA.getHeight());


		tableQuestion = new Table();
		question.setWidth(tableQuestion.getWidth());

		ScrollPane.ScrollPaneStyle my9patch2 = new ScrollPane.ScrollPaneStyle();
		my9patch2.background = MainScreen.atlas.getDrawable("blank");
		my9patch2.corner = MainScreen.atlas.getDrawable("blank");
		my9patch2.hScroll = MainScreen.atlas.getDrawable("blank");
		my9patch2.hScrollKnob = MainScreen.atlas.getDrawable("blank");

		// The option listeners read this pane's panning, dragging and flinging state to tell a
		// scroll gesture from a tap.
		scrollB = new ScrollPane(containScrollChildTableC,my9patch2);

		scrollB.setFlickScroll(true);
		scrollB.setCancelTouchFocus(false);
		scrollB.setSmoothScrolling(true);
		scrollB.setFadeScrollBars(true);
		scrollB.setScrollBarPositions(false,true);

		scrollB.setVariableSizeKnobs(false);
		boolean scrollDisabled2 = true;//value = false, when allow scroll
		scrollB.setScrollingDisabled(scrollDisabled2,false);

		TextureRegion whatsapp = MainScreen.atlas.getRegion("whatsapp");
		Actor whatsappImage = new Image(whatsapp);
		// A tap shows an interstitial and rebuilds the panel for the same lastQ, which also counts
		// another question load.
		whatsappImage.addListener(new ClickListener()
		{
			@Override
			public void touchUp (InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchUp(event, x, y, pointer, button);

				adsController.showInterstitial(null);
				System.out.println("ad show");
				loadQuestionSet(false);

			}
		});

		ImageButton.ImageButtonStyle buttonShowAdStyle = new ImageButton.ImageButtonStyle();
		buttonShowAdStyle.up = MainScreen.atlas.getDrawable("whatsapp");
		buttonShowAdStyle.disabled = MainScreen.atlas.getDrawable("whatsapp");
		// Passes on a tap unless input is locked, the button is disabled, or no interstitial is
		// loaded. It then locks input and opens the ad dialog, with a premium message key for
		// premium users.
		buttonShowAd_unused = new ImageButton(buttonShowAdStyle);
		buttonShowAd_unused.addListener(new ClickListener()
		{
			@Override

			public void touchUp (InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchUp(event, x, y, pointer, button);
				if(!allowAction)
				{
					Gdx.app.log("IAB", new StringBuilder().append("!allowAction = ").append("FALSE").toString());

					return;
				}
				if(buttonShowAd_unused.isDisabled())
				{
					Gdx.app.log("IAB", new StringBuilder().append("buttonShowAd.isDisabled()").append("").toString());

					return;
				}
				if(!adsController.isInterstitialLoaded())
				{
					Gdx.app.log("IAB", new StringBuilder().append("!adsController.isInterstitialLoaded()").append(": FALSE ").toString());

					return;
				}
				allowAction = false;

				String keytoPremium = "englishQuizShowAd";

				if(((AndroidLauncher)iabInterface).skuConfig.isPremium(mygdxgame.platformType)) // is premium
				{
					keytoPremium = "removeTwoOptionsPremium";

				}


				dialogShowAdMathQuizDisposable.showDialog(mygdxgame.strings.translate(activeUILanguage, keytoPremium),2);

			}
		});

		if(!adsController.isInterstitialLoaded()) buttonShowAd_unused.setDisabled(true);
		tableHelper = new Table();

		tableHelper.add(whatsappImage).space(10);
		tableHelper.add(buttonShowAd_unused).space(10);


		// Panel rows: the chapter and counter on top, an empty cell as wide as the minimise
		// button, then the scrolling question area filling the width.
		Cell questionIndexCell = mainTableA.add(labelQuestionIndex);
		questionIndexCell.expandX();
		questionIndexCell.top();
		questionIndexCell.row();
		Cell minimizeSpacerCell = mainTableA.add();
		minimizeSpacerCell.width(buttonMinimizeTable.getWidth());
		minimizeSpacerCell.right();
		minimizeSpacerCell.top();
		minimizeSpacerCell.row();
		Cell scrollCell = mainTableA.add(scrollB);
		scrollCell.expandX();
		scrollCell.fill();




		loadQuestionSet(false);

	}
    /**
     * The flag goes first so pending actions stop touching actors. The screen then frees what it
     * owns: the canvas, the generated fonts, effects, dialogs, all eight character atlases, the
     * question texture and audio, and the skin. It unloads its asset-manager files last before the
     * stage.
     */
    @Override
    public void dispose() {
        this.disposing = true;
        Music soundtrack = this.soundtrack;
        if (soundtrack != null && soundtrack.isPlaying()) {
            this.soundtrack.stop();
        }
        this.drawingCanvas.dispose();
        this.fontYouWin.dispose();
        this.fontYouGoodJob.dispose();
        this.fontMiniBoard.dispose();
        this.fontNameTaq.dispose();
        this.clickAnimationDisposable.dispose();
        this.tooltipRemoveTwoOptions.dispose();
        this.particleQuizFinished.dispose();
        this.particleQuizBallonFinished.dispose();
        this.particleLoveFingers.dispose();
        this.particleRemoveTwoOptions.dispose();
        this.dialogQuizFinishedDisposable.dispose();
        this.dialogNextChapterButtonDisposable.dispose();
        this.dialogShowAdMathQuizDisposable.dispose();

        catIdleAtlas.dispose();
        catFunAtlas.dispose();
        catSadAtlas.dispose();
        catSingleFrameAtlas.dispose();
        anaIdleAtlas.dispose();
        anaFunAtlas.dispose();
        anaSadAtlas.dispose();
        anaSingleFrameAtlas.dispose();
        disposeImageTexture();
        unloadOptionAudios();
        Music soundtrack2 = this.questionMusic;
        if (soundtrack2 != null) {
            soundtrack2.stop();
            this.questionMusic.dispose();
        }
        mySkin.dispose();
        unloadAssets();
        this.stage.dispose();
    }

    /**
     * Frees the current question image and clears the reference, so a second call does nothing.
     */
    public void disposeImageTexture() {
        if (currentTexture != null) {
            currentTexture.dispose();
            currentTexture = null;
        }
    }
    // Each line of the form "speaker: text" becomes one dialog line.
    public Array<DialogLine> extractDialogs(String text) {
        Array<DialogLine> dialogLines = new Array<>();
        for (String line : text.split("\n")) {
            // Splits at the first colon only, so "Tom: see you at 10:30" gives speaker "Tom" and
            // text "see you at 10:30"; lines without a colon are skipped, and no digit check is
            // made here.
            int colonIndex = line.indexOf(":");
            if (colonIndex != -1) {
                dialogLines.add(new DialogLine(line.substring(0, colonIndex).trim(), line.substring(colonIndex + 1).trim()));
            }
        }
        return dialogLines;
    }
    // A colon counts as a dialog separator only when no digit stands next to it (so times like 10:30 are skipped).
    public boolean hasDialog(String text) {
        for (String line : text.split("\n")) {
            int colonIndex = line.indexOf(58);
            if (colonIndex != -1) {
                char after = ' ';
                // Examples: "Tom: Hi" returns true; "Start at 10:30" is passed over because of the
                // digit before the colon; "[Note]: read" and ": text" are passed over for a
                // bracket or empty speaker. Only the first colon of each line is tested.
                char before = colonIndex > 0 ? line.charAt(colonIndex - 1) : ' ';
                if (colonIndex < line.length() - 1) {
                    after = line.charAt(colonIndex + 1);
                }
                if (!Character.isDigit(before) && !Character.isDigit(after)) {
                    String speaker = line.substring(0, colonIndex).trim();
                    if (!speaker.startsWith("[") && !speaker.isEmpty()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    /**
     * Reacts to integer codes. 8023 re-enables and shows the remove-options button unless options
     * were already removed for this question. 8015 and 8016 show and hide the banner on platforms
     * not listed as disabled. 8022 performs the removal, and only while readyToRemoveTwoOptions is
     * set.
     */
    @Override
    public void fromMainActivity(int code) {
        Gdx.app.log("IAB", "fromMainActivity: " + code);
        Gdx.app.log("IAB", "fromMainActivity: readyToRemoveTwoOptions " + this.readyToRemoveTwoOptions);
        Gdx.app.log("IAB", "fromMainActivity: readyToRemoveTwoOptions " + this.readyToRemoveTwoOptions);
        System.out.println("fromMainActivity: " + code);
        System.out.println("fromMainActivity: readyToRemoveTwoOptions " + this.readyToRemoveTwoOptions);
        System.out.println("fromMainActivity: twoOptionsRemoved " + this.twoOptionsRemoved);
        if (code == 8023 && !this.twoOptionsRemoved) {
            Gdx.app.log("IAB", "fromMainActivity: twoOptionsRemoved " + this.twoOptionsRemoved);
            buttonShowAd_unused.setDisabled(false);
            buttonRemoveTwoOptions.setDisabled(false);
            showButtonRemoveTwoOptions();
        }
        if (code == 8015) {
            if (!this.mygdxgame.config.disabledPlatforms.contains(this.mygdxgame.platformType)) {
                this.mygdxgame.ads.showBanner();
            }
        }
        if (code == 8016) {
            if (!this.mygdxgame.config.disabledPlatforms.contains(this.mygdxgame.platformType)) {
                this.mygdxgame.ads.hideBanner();
            }
        }
        if (code == 8022 && this.readyToRemoveTwoOptions) {
            Gdx.app.log("IAB", "fromMainActivity: asds22222 " + this.twoOptionsRemoved);
            animateOptionsAndRemoveThem(false);
        }
    }
    /**
     * Scans lastQuiz entries in order and returns the number after 'q' in the first entry that
     * starts with prefix and splits on '_' into exactly three parts: "a_b_q7" gives 7. A matching
     * "a_b_qx" returns -1 at once without looking further, and no match returns -1.
     */
    public int getQuizIndexFor(String prefix) {
        Gdx.app.log("IAB", "getQuizIndexFor: " + prefix);
        Gdx.app.log("IAB", "lastQuiz: " + lastQuiz.lastQuizData.size);
        System.out.println("getQuizIndexFor: " + prefix);
        System.out.println("lastQuiz: " + lastQuiz.lastQuizData.size);
        Array.ArrayIterator<String> it = lastQuiz.lastQuizData.iterator();
        while (it.hasNext()) {
            String next = it.next();
            Gdx.app.log("IAB", "entryTY: " + next);
            if (next.startsWith(prefix)) {
                String[] parts = next.split("_");
                if (parts.length == 3 && parts[2].startsWith("q")) {
                    try {
                        return Integer.parseInt(parts[2].substring(1));
                    } catch (NumberFormatException e) {
                        Gdx.app.log("IAB", "getQuizIndexFor: NumberFormatException: " + e.getMessage());
                        return -1;
                    }
                }
            }
        }
        Gdx.app.log("IAB", "getQuizIndexFor: return -1: ");
        return -1;
    }
    public String getShowAnimation() {
        return showAnimation;
    }
    /**
     * Parses everything after the first character with code 81 as an int; the character missing or
     * last, or a non-numeric rest, gives -1.
     */
    public int extractQNumber(String text) {
        int indexOf = text.indexOf(81);
        if (indexOf == -1 || indexOf + 1 >= text.length()) {
            return -1;
        }
        try {
            return Integer.parseInt(text.substring(indexOf + 1));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
    // Returns {content of the [in]...[/in] block, remaining text}.
    public String[] extractInBlock(String text) {
        String[] result = new String[2];
        int startIndex = text.indexOf("[in]");
        int endIndex = text.indexOf("[/in]");
        if (startIndex == -1 || endIndex == -1 || endIndex <= startIndex) {
            // Without a complete block the text is returned whole; the first element is
            // "[instruction]" when that marker occurs anywhere, otherwise "".
            if (text.contains("[instruction]")) {
                result[0] = "[instruction]";
                result[1] = text;
            } else {
                result[0] = "";
                result[1] = text;
            }
            return result;
        }
        // The offsets 4 and 5 are the lengths of "[in]" and "[/in]". Example: "Read. [in]Tom is
        // tall.[/in] Who is tall?" gives {"Tom is tall.", "Read.\nWho is tall?"}.
        result[0] = text.substring(startIndex + 4, endIndex).trim();
        result[1] = (text.substring(0, startIndex).trim() + "\n" + text.substring(endIndex + 5).trim()).trim();
        return result;
    }
    /**
     * Pulses the button to 1.1, holds, shrinks it to 0.7, hides it and sets its scale to 0.
     */
    public void hideButtonRemoveTwoOptionsPremium() {
        this.buttonRemoveTwoOptions.addAction(Actions.sequence(
                Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.pow3Out),
                Actions.delay(0.4f),
                Actions.scaleTo(0.7f, 0.7f, 0.25f, Interpolation.pow3Out),
                Actions.visible(false),
                Actions.scaleTo(0.0f, 0.0f)
        ));
    }
    /**
     * Undoes showVictoryPanel: the question content shows again, the splash and win label leave
     * mainStack so they can be added again next time, and bunting and banner go back to scale 0.
     */
    public void hideVictoryPanel() {
        stopSoundtrack();
        this.containScrollChildTableC.setVisible(true);
        this.labYouWin.setVisible(false);
        this.labYouWin.setVisible(false);
        this.labGoodJob.setVisible(false);
        this.splash.setVisible(false);
        this.splash.setTouchable(Touchable.disabled);
        this.labYouWin.setTouchable(Touchable.disabled);
        this.labYouWin.addAction(Actions.run(new VictoryPanelAction(1, this)));
        this.splash.setSize(this.mainTableA.getWidth(), this.mainTableA.getHeight());
        this.labYouWin.remove();
        this.splash.remove();
        this.labYouWin.addAction(Actions.rotateBy(40.0f, 10.0f, null));
        this.imBunting.setScale(0.0f);
        if (this.mygdxgame.isTablet) {
            this.imCongratulations.setScale(0.0f);
        }
    }
    /**
     * Fades the dark layer out over 0.2 s, then returns every borrowed actor to its place: the
     * media stack to its group at (0, 0) and the two buttons to their containers. It collapses the
     * overlay to scale 0 and saves the check box state as showInstruction.
     */
    public void hideHowTo() {
        imBlackHowTo.addAction(Actions.sequence(Actions.alpha(0.0f, 0.2f, null), Actions.run(new Runnable() {
            @Override
            public void run() {
                EnglishQuizV2.this.stackInsertImageOrSound.setPosition(0.0f, 0.0f);
                EnglishQuizV2.this.containerButtonShowCanvas.setActor(EnglishQuizV2.this.buttonShowCanvas);
                EnglishQuizV2.this.buttonMinimizeTableContainer.setActor(EnglishQuizV2.this.buttonMinimizeTable);
                EnglishQuizV2.this.groupStackInsertImageOrSound.addActor(EnglishQuizV2.this.stackInsertImageOrSound);
                PrintStream out = System.out;
                LogUtil.appendAndPrint(new StringBuilder("stackInsertImageOrSound size: "), EnglishQuizV2.this.stackInsertImageOrSound.getChildren().size, out);
                System.out.println("nsertImageOrSound.getX(): " + EnglishQuizV2.this.insertImageOrSound.getX());
                EnglishQuizV2.this.howToGroup.setScale(0.0f);
                EnglishQuizV2 quiz = EnglishQuizV2.this;
                quiz.showInstruction = quiz.ibInstruction.isChecked() ? "1" : "0";
                SaveManager settings = EnglishQuizV2.this.mygdxgame.settings;
                settings.showInstruction = EnglishQuizV2.this.showInstruction;
                settings.save();
            }
        })));
    }
    // Increments the trailing number, keeping its zero padding (e.g. "q09" -> "q10").
    public String incrementTrailingNumber(String text) {
        if (text == null || text.isEmpty()) {
            ErrorReporter.report("Input cannot be null or empty.");
            return null;
        }
        // Walks back over the trailing digits. Examples: "q9" -> "q10", "q099" -> "q100", "9" ->
        // "10". A text with no trailing digit is reported and gives null, and a digit run beyond
        // int range makes parseInt throw.
        int length = text.length() - 1;
        while (length >= 0 && Character.isDigit(text.charAt(length))) {
            length--;
        }
        if (length == text.length() - 1) {
            ErrorReporter.report("Input must end with a number.");
            return null;
        }
        String prefix = text.substring(0, length + 1);
        String digits = text.substring(length + 1);
        int incremented = Integer.parseInt(digits) + 1;
        String number = String.valueOf(incremented);
        if (number.length() < digits.length()) {
            // Padding is applied only when the new number is shorter than the old digit run:
            // "a007" keeps three digits and becomes "a008".
            number = String.format("%0" + digits.length() + "d", Integer.valueOf(incremented));
        }
        return prefix + number;
    }

    /**
     * Queues the three atlases and the sound effects and music this screen uses, each only if the
     * asset manager does not already report it loaded. Nothing here blocks; create calls
     * finishLoading right after.
     */
    public void loadAssets() {
        if (!this.mygdxgame.assets.assetManager.isLoaded("skin/anaOnTable.pack", TextureAtlas.class)) {
            this.mygdxgame.assets.assetManager.load("skin/anaOnTable.pack", TextureAtlas.class);
        }
        if (!this.mygdxgame.assets.assetManager.isLoaded("skin/catEnglish.pack", TextureAtlas.class)) {
            this.mygdxgame.assets.assetManager.load("skin/catEnglish.pack", TextureAtlas.class);
        }
        if (!this.mygdxgame.assets.assetManager.isLoaded("skin/english.pack", TextureAtlas.class)) {
            this.mygdxgame.assets.assetManager.load("skin/english.pack", TextureAtlas.class);
        }
        MainScreen mainScreen = this.mygdxgame;
        AssetManager assetDescriptor = mainScreen.assets.assetManager;
        StringBuilder b = new StringBuilder(mainScreen.getSoundDirectory()).append("/misc/correctAnswer");
        if (!AssetChecker.isLoaded(this.mygdxgame, b, assetDescriptor, Sound.class)) {
            MainScreen mainScreen2 = this.mygdxgame;
            AssetManager assetDescriptor2 = mainScreen2.assets.assetManager;
            StringBuilder b2 = new StringBuilder(mainScreen2.getSoundDirectory()).append("/misc/correctAnswer");
            LogUtil.loadAsset(this.mygdxgame, b2, assetDescriptor2, Sound.class);
        }
        MainScreen mainScreen3 = this.mygdxgame;
        AssetManager assetDescriptor3 = mainScreen3.assets.assetManager;
        StringBuilder append = new StringBuilder(mainScreen3.getSoundDirectory()).append("/misc/wrongAnswer");
        if (!AssetChecker.isLoaded(this.mygdxgame, append, assetDescriptor3, Sound.class)) {
            MainScreen mainScreen4 = this.mygdxgame;
            AssetManager assetDescriptor4 = mainScreen4.assets.assetManager;
            StringBuilder append2 = new StringBuilder(mainScreen4.getSoundDirectory()).append("/misc/wrongAnswer");
            LogUtil.loadAsset(this.mygdxgame, append2, assetDescriptor4, Sound.class);
        }
        MainScreen mainScreen5 = this.mygdxgame;
        AssetManager assetDescriptor5 = mainScreen5.assets.assetManager;
        StringBuilder append3 = new StringBuilder(mainScreen5.getSoundDirectory()).append("/misc/cheers");
        if (!AssetChecker.isLoaded(this.mygdxgame, append3, assetDescriptor5, Sound.class)) {
            MainScreen mainScreen6 = this.mygdxgame;
            AssetManager assetDescriptor6 = mainScreen6.assets.assetManager;
            StringBuilder append4 = new StringBuilder(mainScreen6.getSoundDirectory()).append("/misc/cheers");
            LogUtil.loadAsset(this.mygdxgame, append4, assetDescriptor6, Sound.class);
        }
        MainScreen mainScreen7 = this.mygdxgame;
        AssetManager assetDescriptor7 = mainScreen7.assets.assetManager;
        StringBuilder append5 = new StringBuilder(mainScreen7.getSoundDirectory()).append("/misc/funnyYay");
        if (!AssetChecker.isLoaded(this.mygdxgame, append5, assetDescriptor7, Sound.class)) {
            MainScreen mainScreen8 = this.mygdxgame;
            AssetManager assetDescriptor8 = mainScreen8.assets.assetManager;
            StringBuilder append6 = new StringBuilder(mainScreen8.getSoundDirectory()).append("/misc/funnyYay");
            LogUtil.loadAsset(this.mygdxgame, append6, assetDescriptor8, Sound.class);
        }
        MainScreen mainScreen9 = this.mygdxgame;
        AssetManager assetDescriptor9 = mainScreen9.assets.assetManager;
        StringBuilder append7 = new StringBuilder(mainScreen9.getSoundDirectory()).append("/highScore");
        if (!AssetChecker.isLoaded(this.mygdxgame, append7, assetDescriptor9, Sound.class)) {
            MainScreen mainScreen10 = this.mygdxgame;
            AssetManager assetDescriptor10 = mainScreen10.assets.assetManager;
            StringBuilder append8 = new StringBuilder(mainScreen10.getSoundDirectory()).append("/highScore");
            LogUtil.loadAsset(this.mygdxgame, append8, assetDescriptor10, Sound.class);
        }
        MainScreen mainScreen11 = this.mygdxgame;
        AssetManager assetDescriptor11 = mainScreen11.assets.assetManager;
        StringBuilder append9 = new StringBuilder(mainScreen11.getSoundDirectory()).append("/misc/happyUkulele");
        if (!AssetChecker.isLoaded(this.mygdxgame, append9, assetDescriptor11, Music.class)) {
            MainScreen mainScreen12 = this.mygdxgame;
            AssetManager assetDescriptor12 = mainScreen12.assets.assetManager;
            StringBuilder append10 = new StringBuilder(mainScreen12.getSoundDirectory()).append("/misc/happyUkulele");
            LogUtil.loadAsset(this.mygdxgame, append10, assetDescriptor12, Music.class);
        }
        MainScreen mainScreen13 = this.mygdxgame;
        AssetManager assetDescriptor13 = mainScreen13.assets.assetManager;
        StringBuilder append11 = new StringBuilder(mainScreen13.getSoundDirectory()).append("/popLow");
        if (!AssetChecker.isLoaded(this.mygdxgame, append11, assetDescriptor13, Sound.class)) {
            MainScreen mainScreen14 = this.mygdxgame;
            AssetManager assetDescriptor14 = mainScreen14.assets.assetManager;
            StringBuilder append12 = new StringBuilder(mainScreen14.getSoundDirectory()).append("/popLow");
            LogUtil.loadAsset(this.mygdxgame, append12, assetDescriptor14, Sound.class);
        }
        MainScreen mainScreen15 = this.mygdxgame;
        AssetManager assetDescriptor15 = mainScreen15.assets.assetManager;
        StringBuilder append13 = new StringBuilder(mainScreen15.getSoundDirectory()).append("/misc/whoosh");
        if (!AssetChecker.isLoaded(this.mygdxgame, append13, assetDescriptor15, Sound.class)) {
            MainScreen mainScreen16 = this.mygdxgame;
            AssetManager assetDescriptor16 = mainScreen16.assets.assetManager;
            StringBuilder append14 = new StringBuilder(mainScreen16.getSoundDirectory()).append("/misc/whoosh");
            LogUtil.loadAsset(this.mygdxgame, append14, assetDescriptor16, Sound.class);
        }
        MainScreen mainScreen17 = this.mygdxgame;
        AssetManager assetDescriptor17 = mainScreen17.assets.assetManager;
        StringBuilder append15 = new StringBuilder(mainScreen17.getSoundDirectory()).append("/instruments/xylophone/c1");
        if (!AssetChecker.isLoaded(this.mygdxgame, append15, assetDescriptor17, Sound.class)) {
            MainScreen mainScreen18 = this.mygdxgame;
            AssetManager assetDescriptor18 = mainScreen18.assets.assetManager;
            StringBuilder append16 = new StringBuilder(mainScreen18.getSoundDirectory()).append("/instruments/xylophone/c1");
            LogUtil.loadAsset(this.mygdxgame, append16, assetDescriptor18, Sound.class);
        }
        MainScreen mainScreen19 = this.mygdxgame;
        AssetManager assetDescriptor19 = mainScreen19.assets.assetManager;
        StringBuilder append17 = new StringBuilder(mainScreen19.getSoundDirectory()).append("/pop");
        if (!AssetChecker.isLoaded(this.mygdxgame, append17, assetDescriptor19, Sound.class)) {
            MainScreen mainScreen20 = this.mygdxgame;
            AssetManager assetDescriptor20 = mainScreen20.assets.assetManager;
            StringBuilder append18 = new StringBuilder(mainScreen20.getSoundDirectory()).append("/pop");
            LogUtil.loadAsset(this.mygdxgame, append18, assetDescriptor20, Sound.class);
        }
        MainScreen mainScreen21 = this.mygdxgame;
        AssetManager assetDescriptor21 = mainScreen21.assets.assetManager;
        StringBuilder append19 = new StringBuilder(mainScreen21.getSoundDirectory()).append("/misc/chime");
        if (!AssetChecker.isLoaded(this.mygdxgame, append19, assetDescriptor21, Sound.class)) {
            MainScreen mainScreen22 = this.mygdxgame;
            AssetManager assetDescriptor22 = mainScreen22.assets.assetManager;
            StringBuilder append20 = new StringBuilder(mainScreen22.getSoundDirectory()).append("/misc/chime");
            LogUtil.loadAsset(this.mygdxgame, append20, assetDescriptor22, Sound.class);
        }
    }

    /**
     * Unloads the previous question's option sounds, then loads each new one synchronously. A name
     * is added to optionAudios even when its file fails to load, so list positions keep matching
     * the displayed options, and the play handler checks isLoaded before playing.
     */
    public void loadOptionAudios(String[] optionAudiosFromJson) {
        unloadOptionAudios();
        for (int i = 0; i < optionAudiosFromJson.length; i++) {
            String path = "quiz/english/optionAudios/" + optionAudiosFromJson[i] + this.mygdxgame.getAudioExtension();
            optionAudios.add(optionAudiosFromJson[i]);
            try {
                // check if already exists
                if (!mygdxgame.assets.assetManager.isLoaded(path, Sound.class)) {
                    this.mygdxgame.assets.assetManager.load(path, Sound.class);
                    // finishLoadingAsset blocks until this one file is ready, so the sound can be
                    // played as soon as the panel appears.
                    this.mygdxgame.assets.assetManager.finishLoadingAsset(path);
                    System.out.println("loaded234: " + path);
                }
            } catch (GdxRuntimeException e) {
                System.out.println("loadOptionAudios failed45: " + e.getMessage());
            }
        }
        for (int i = 0; i < optionAudios.size; i++) {
            System.out.println("optionAudios--: " + optionAudios.get(i));
        }
    }

    /**
     * Rebuilds the whole panel for questionsBab[lastQ - 1]: text, media, dialogue table,
     * instruction block and shuffled option buttons. firstTime = true (a font change) rebuilds
     * without counting a question or showing an ad.
     */
    public void loadQuestionSet(boolean firstTime) {
        System.out.println("--loadQuestionSet--: " + activeBab);
        // Everything from the previous question is torn down first: overlay containers, question
        // audio, media stack and bars.
        arrayContainerOverlayButton.clear();
        if (questionMusic != null) {
            questionMusic.stop();
            questionMusic.dispose();
            questionMusic = null;
        }
        containScrollChildTableC.setSize(mainTableA.getWidth() - 60, mainTableA.getHeight());
        containScrollChildTableVictoryPanel.setSize(mainTableA.getWidth() - 60, mainTableA.getHeight());
        groupStackInsertImageOrSound.clear();
        stackInsertImageOrSound.clearChildren();
        stackInsertImageOrSound.clear();
        bars.remove();

        // Font choice: regular when largerFont is "0", otherwise 26 on tablets and 24 on phones
        // for the question; options go up from 18 to 22 on tablets and 20 on phones.
        labQuestionStyle.font = largerFont.equalsIgnoreCase("0") ? fontRegular : (mygdxgame.isTablet ? fontRegular26 : fontRegularLarger);
        labQuestionStyle.fontColor = Color.WHITE;

        textButtonStyleOption.font = largerFont.equalsIgnoreCase("0") ? fontOptions : (mygdxgame.isTablet ? fontRegular : fontOptionsLarger);

        question.setStyle(labQuestionStyle);

        currentQuestionHasBeenAnsweredCorrectly = false;
        if (!firstTime) {
            questionAsked++;
        }
        if (!((AndroidLauncher) iabInterface).skuConfig.isPremium(mygdxgame.platformType)) {
            // Ads are counted per question, not per second: with adEverySeconds = 4, an ad or
            // offline prompt appears when questionAsked is 0, 4, 8 and so on. A reload with
            // firstTime (a font-size change) neither counts nor shows one again.
            if (!firstTime && questionAsked % adEverySeconds == 0) {
                if (adsController.isInterstitialLoaded() && adsController.isOnline()) {
                    adsController.showInterstitial(null);
                } else {
                    String s = offlineMessage[MainScreen.fontFactory.randomBelow(offlineMessage.length)];
                    seabedOfflineAd.showPrompt(mygdxgame.strings.translate(activeUILanguage == 3 ? 5 : 0, s));
                }
            }
        }
        allowAction = true;
        System.out.println("--loadQuestionSet--: " + lastQ);
        containScrollChildTableC.clear();
        containScrollChildTableC.padTop(10);
        tableQuestion.clear();
        twoOptionsRemoved = false;
        optionWithAudio = true;
        // Clamps lastQ to at most size, as questionsBab.get(lastQ - 1) below needs 1 <=
        // lastQ <= size; lastQ of 0 or less is not guarded here.
        lastQ = lastQ > questionsBab.size ? questionsBab.size : lastQ;
        System.out.println("lastQ434: " + lastQ);

        System.out.println("questionsBab.size: " + questionsBab.size);

        activeQuestionCode = questionsBab.get(lastQ - 1).code;
        System.out.println("activeBab: " + activeBab);
        System.out.println("activeQuestionCodeXXX: " + activeQuestionCode);


        String quesAndAudio = questionsBab.get(lastQ - 1).question;

        // optionWithAudio decides whether each option gets a play button and a 50-unit left
        // padding; it is turned off by optionsAudioOff, optionsOff or a soundButOptionsOff tag.
        optionWithAudio = !containsOptionsAudioOff(quesAndAudio);
        // Splits out the [in]...[/in] block so it is shown separately in italics.
        String[] ss = extractInBlock(quesAndAudio);
        // Strip the media and option tags from the visible question text
        String s = ss[1].replaceAll("\\[image:[^\\]]+\\]", "");
        s = s.replaceAll("\\[sound:[^\\]]+\\]", "");
        s = s.replaceAll("\\[soundButOptionsOff:[^\\]]+\\]", "");
        s = s.replaceAll("\\[optionsOff]", "");
        s = s.replaceAll("\\[optionsAudioOff\\]", "");
        // Curly double quotes become plain ones in the displayed text.
        question.setText(s.trim()
                .replaceAll("[\u201C\u201D]", "\"")
                .replaceAll("[\u201C\u201D]", "\\\\\"")
                .replace("\u201C", "\"")
                .replace("\u201D", "\""));

        // With chapter 2 and lastQ 5 of 20 the label reads the translated "chapter" word, " 2 -
        // (5/20)".
        labelQuestionIndex.setText(toTitleWordWithSpace(mygdxgame.strings.translate(activeUILanguage, "chapter") + " " + activeBab) + " - (" + lastQ + "/" + questionsBab.size + ")");

        System.out.println(labelQuestionIndex.getText() + "- - - - - -");

        correctAnswer = questionsBab.get(lastQ - 1).choices.get(0);

        // Matches media tags such as "[image: lion_1]"; spaces after the colon are allowed, and
        // the name may hold letters, digits and underscores only.
        Pattern pattern = Pattern.compile("\\[(image|sound|soundButOptionsOff):\\s*([a-zA-Z0-9_]+)]");
        if (questionsBab.get(lastQ - 1).question.contains("optionsOff")) {
            optionWithAudio = false;
        }
        Matcher matcher = pattern.matcher(questionsBab.get(lastQ - 1).question);
        // A new Image per question, so listeners and drawables from the previous question are not
        // carried over.
        insertImageOrSound = new Image();
        insertImageOrSound.clearActions();
        insertImageOrSound.setName("");
        insertImageOrSound.clearListeners();
        questionType = "0";
        // Every tag is handled in turn; with several tags the last one decides questionType, and a
        // later image replaces an earlier one.
        while (matcher.find()) {
            // Check for type and name
            questionType = matcher.group(1); // Capture the media type
            String name = matcher.group(2); // Capture the name after the colon
            System.out.println("asss:name " + name);
            System.out.println("asss:type " + questionType);
            // Handle based on the type
            if (questionType.equals("image")) {
                try {
                    setImageTextureForPreview(name);
                } catch (Exception e) {
                    System.out.println("Exception: " + e.getMessage());
                    insertImageOrSound.setDrawable(mygdxgame.atlas.getDrawable("brokenImage_wide"));
                    showToast(mygdxgame.strings.translate(activeUILanguage, "fileNotFound"));
                }
            } else if (questionType.equalsIgnoreCase("sound") || questionType.equals("soundButOptionsOff")) {
                if (questionType.equalsIgnoreCase("soundButOptionsOff")) {
                    optionWithAudio = false;
                    System.out.println("asdasdss yo");
                }
                loadQuestionSound(name);
                // Tapping the sound thumbnail closes an open how-to overlay and plays the question
                // audio.
                insertImageOrSound.addListener(new ClickListener() {
                    @Override
                    public void touchUp(InputEvent pc, float x, float y, int pointer, int button) {
                        super.touchUp(pc, x, y, pointer, button);
                        insertImageOrSound.setOrigin(1);
                        if (howToGroup.getScaleX() == 1) {
                            hideHowTo();
                        }
                        playQuestionAudio();
                    }
                });
            }
        }
        options = new Array<TextButton>();
        buttonGroup = new ButtonGroup<TextButton>();
        buttonGroup.setMinCheckCount(0);
        buttonGroup.uncheckAll();
        for (int i = 0; i < questionsBab.get(lastQ - 1).choices.size; i++) {
            String optionCaption = questionsBab.get(lastQ - 1).choices.get(i);

            optionCaption = MainScreen.fontFactory.capitalizeFirst(optionCaption);
            optionLabel = new TextButton(optionCaption, textButtonStyleOption);

            // The name keeps the choice's position in the JSON list: "#0" marks the correct
            // answer, which removeTwoOptions relies on after the shuffle.
            optionLabel.setName(questionsBab.get(lastQ - 1).choices.get(i) + "#" + i);
            final TextButton finalOptionLabel = optionLabel;
            buttonGroup.add(optionLabel);
            Label labSource = optionLabel.getLabel();
            labSource.setWrap(true);
            labSource.setSize(8, 8);
            optionLabel.setWidth(tableQuestion.getWidth());
            options.add(optionLabel);
            // With audio, the caption is pushed 50 units right to leave room for the play button
            // over the option's left edge.
            options.get(i).getLabelCell().pad(-5, optionWithAudio ? 50 : 0, -5, 0);
            optionLabel.addListener(new ClickListener() {
                @Override
                public boolean touchDown(InputEvent pc, float x, float y, int pointer, int button) {
                    if (!scrollB.isPanning() && !scrollB.isDragging() && !scrollB.isFlinging()) {
                        System.out.println("allowAction000 = " + allowAction);
                        if (allowAction) {
                            if (lastQ < questionsBab.size) {
                                if (optionWithAudio && x <= 60) {
                                    System.out.println("DOWN Tap ignored ??? x is " + x + " (must be > 50)");
                                    return super.touchDown(pc, x, y, pointer, button);
                                }
                            } else {
                                System.out.println("touchDown allowAction 345 quizActiveIndex >= questions.size " + allowAction);
                                return super.touchDown(pc, x, y, pointer, button);
                            }
                        } else {
                            System.out.println("touchDown allowAction 345 RETURN " + allowAction);
                            return super.touchDown(pc, x, y, pointer, button);
                        }
                    }
                    return super.touchDown(pc, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent pc, float x, float y, int pointer, int button) {
                    super.touchUp(pc, x, y, pointer, button);
                    // A release during a scroll gesture never answers; it unchecks the options
                    // unless the question is already answered correctly. With audio, a release at
                    // x <= 60 counts as a tap on the play button and not as an answer.
                    if (!scrollB.isPanning()) {
                        if (!scrollB.isDragging() && !scrollB.isFlinging()) {
                            if (allowAction) {
                                // Taps on the play button area of an option do not count as an answer
                                if (optionWithAudio && x <= 60) {
                                    System.out.println("DOWN Tap ignored ??? x is " + x + " (must be > 50)");
                                    if (!currentQuestionHasBeenAnsweredCorrectly) {
                                        buttonGroup.uncheckAll();
                                    }
                                } else {
                                    System.out.println("yo: " + x);
                                    System.out.println("allowAction = " + allowAction);
                                    allowAction = false;
                                    checkAnswer(finalOptionLabel);
                                }
                            } else {
                                System.out.println("touchUp allowAction TGG RETURN " + allowAction);
                                return;
                            }
                        }
                    } else {
                        if (!currentQuestionHasBeenAnsweredCorrectly) {
                            buttonGroup.uncheckAll();
                        }
                    }
                }
            });
        }
        // Shuffling happens after naming and before the audio names are built, so the audio order
        // follows the displayed order.
        options.shuffle();
        // Sized for four options; a question with more than four choices would overflow this
        // array.
        String[] optionsT = new String[4];
        for (int i = 0; i < options.size; i++) {
            String[] name = options.get(i).getText().toString().split("#");
            // The audio base name is the snake-cased caption, so the caption text must match the
            // file name under quiz/english/optionAudios.
            optionsT[i] = MainScreen.fontFactory.toSnakeCase(name[0]);
        }
        // The remove button only makes sense with more than two options: premium users always get
        // it, others need to be online; with two or fewer options it is hidden.
        if (options.size > 2) {
            System.out.println("options sizeXX: " + options);
            if (((AndroidLauncher)iabInterface).skuConfig.isPremium(mygdxgame.platformType)
            ) {
                buttonRemoveTwoOptions.setDisabled(false);
                showButtonRemoveTwoOptionsPremium();
            } else {
                if (adsController.isOnline()) {
                    buttonShowAd_unused.setDisabled(false);
                }
                if (adsController.isOnline()) {
                    buttonRemoveTwoOptions.setDisabled(false);
                }
                if (!buttonRemoveTwoOptions.isVisible()&&adsController.isOnline()) {
                    showButtonRemoveTwoOptions();
                }
            }
        } else {
            buttonRemoveTwoOptions.setVisible(false);
        }
        loadOptionAudios(optionsT);
        optionContainer = new Array<Table>();
        // Media cell sizes: audio thumbnails are 131.25 x 75 on tablets and 140 x 80 on phones;
        // images take the full panel width with a 1.75 aspect ratio, so a width of 420 gives a
        // height of 240.
        if (!questionType.equalsIgnoreCase("0")) {
            System.out.println("type55bb5b: " + questionType);
            if (mygdxgame.isTablet) {
                if ((questionType.equalsIgnoreCase("sound") || questionType.equalsIgnoreCase("soundButOptionsOff"))) {
                    stackInsertImageOrSound.add(insertImageOrSound);
                    stackInsertImageOrSound.add(bars);
                    groupStackInsertImageOrSound.addActor(stackInsertImageOrSound);
                    groupStackInsertImageOrSound.setSize(131.25f, 75.0f);
                } else {
                    stackInsertImageOrSound.add(insertImageOrSound);
                    groupStackInsertImageOrSound.addActor(stackInsertImageOrSound);
                    groupStackInsertImageOrSound.setSize(containScrollChildTableC.getWidth(), largerFont.equalsIgnoreCase("0") ? containScrollChildTableC.getWidth() / 1.75f : containScrollChildTableC.getWidth() / 1.75f);
                }
            } else {
                if (!(questionType.equalsIgnoreCase("sound") || questionType.equalsIgnoreCase("soundButOptionsOff"))) {
                    System.out.println("fdf3w");
                    stackInsertImageOrSound.add(insertImageOrSound);
                    groupStackInsertImageOrSound.addActor(stackInsertImageOrSound);
                    groupStackInsertImageOrSound.setSize(containScrollChildTableC.getWidth(), largerFont.equalsIgnoreCase("0") ? containScrollChildTableC.getWidth() / 1.75f : containScrollChildTableC.getWidth() / 1.75f);
                } else {
                    System.out.println("fdf3ssw");
                    stackInsertImageOrSound.add(insertImageOrSound);
                    stackInsertImageOrSound.add(bars);
                    groupStackInsertImageOrSound.addActor(stackInsertImageOrSound);
                    groupStackInsertImageOrSound.setSize(56.0f * 2.5f, 32.0f * 2.5f);
                }
            }
            stackInsertImageOrSound.setSize(groupStackInsertImageOrSound.getWidth(), groupStackInsertImageOrSound.getHeight());
            Cell cc = tableQuestion.add(groupStackInsertImageOrSound);
            cc.width(groupStackInsertImageOrSound.getWidth());
            cc.height(groupStackInsertImageOrSound.getHeight());
            cc.pad(10, 0, 10, 0).row();
            if (questionType.equalsIgnoreCase("sound") || questionType.equalsIgnoreCase("soundButOptionsOff")) {
                // Hint text under the media, chosen by the media type.
                labelPlayAudioSeeIamge.setText("(Listen to the audio)");
            } else if (questionType.equalsIgnoreCase("image")) {
                labelPlayAudioSeeIamge.setText("(Look at the image)");
            }
        }

        System.out.println("hasQuestion: " + hasDialog(s));
        System.out.println("containScrollChildTableC: " + containScrollChildTableC.getWidth());
        Table rh = new Table();
        rh.left();
        rh.padTop(10);
        System.out.println("yeye largerFont: " + largerFont);

        Label.LabelStyle labStyleBody = new Label.LabelStyle();
        labStyleBody.font =
                largerFont.equalsIgnoreCase("0") ? fontRegular : (mygdxgame.isTablet ? fontRegularLarger : fontRegular26);
        labStyleBody.fontColor = Color.WHITE;

        Label.LabelStyle labStyleSpeaker = new Label.LabelStyle();
        labStyleSpeaker.font = largerFont.equalsIgnoreCase("0") ? fontBoldQuestion : (mygdxgame.isTablet ? fontBoldQuestionLargerTablet : fontBoldQuestionLarger);
        labStyleSpeaker.fontColor = Color.WHITE;

        // Dialogue text is laid out as rows of speaker, colon and wrapped line instead of one
        // label.
        questionHasDialogues = hasDialog(s);
        if (questionHasDialogues) {
            Array<DialogLine> dialogs = extractDialogs(s);
            // Widest speaker label, used to size the dialog column
            float nameWidth = 0;
            for (DialogLine line : dialogs) {
                String speaker = line.speaker.isEmpty() ? "" : line.speaker + ":";
                Label spe1 = new Label(speaker, labStyleSpeaker);
                spe1.setSize(10, 10);
                if (spe1.getWidth() > nameWidth) {
                    nameWidth = spe1.getWidth();
                }
                System.out.println("nameWidth: " + nameWidth + " : " + spe1.getPrefWidth());
            }
            for (DialogLine line : dialogs) {
                String speakerName = line.speaker.isEmpty() ? "" : line.speaker;
                Label spTex = new Label(speakerName, labStyleSpeaker);
                spTex.setSize(10, 10);
                String dialogue = line.dialog;
                Label dialTex = new Label(dialogue, labStyleBody);
                dialTex.setSize(10, 10);
                dialTex.setWrap(true);

                Cell cc = rh.add(spTex);
                cc.align(10);
                cc.pad(0, 0, 10, 0);

                cc = rh.add(new Label("" + ":", labStyleSpeaker));
                cc.align(10);
                cc.pad(0, 10, 10, 10);

                cc = rh.add(dialTex);
                cc.align(10);
                // The text column is whatever is left after the widest "speaker:" label and 25
                // units: a 412-wide table and an 80-wide name give 307.
                cc.width(containScrollChildTableC.getWidth() - nameWidth - 25f);
                cc.pad(0, 0, 10, 0).row();
            }
        }
        System.out.println("questionHasDialogues: " + questionHasDialogues);
        // Without dialogue the question is one wrapped label, indented 30 units when there is no
        // media above it.
        if (questionHasDialogues) {
            tableQuestion.add(rh);
        } else {
            Cell cc;
            cc = tableQuestion.add(question);
            cc.align(8);
            cc.width(containScrollChildTableC.getWidth() - 00);
            cc.padBottom(Value.Fixed.valueOf(0f));
            cc.padLeft(Value.Fixed.valueOf(questionType.equalsIgnoreCase("0") ? 30f : 0f));
            cc.padBottom(Value.Fixed.valueOf(20f));
            cc.row();
        }
        Cell cc = containScrollChildTableC.add(tableQuestion);
        cc.padBottom(Value.Fixed.valueOf(5f));
        cc.row();

        // A non-empty [in] block, or the instruction marker, appears in italics between the
        // question and the options.
        if (!ss[0].isEmpty()) {

            Label.LabelStyle labStyleQuote = new Label.LabelStyle();
            labStyleQuote.font = largerFont.equalsIgnoreCase("0") ? fontItalicSmall : fontItalicMedium;
            labStyleQuote.fontColor = Color.WHITE;

            Label spTex = new Label(ss[0], labStyleQuote);
            spTex.setSize(10, 10);
            spTex.setWrap(true);
            cc = containScrollChildTableC.add(spTex);
            cc.fillX();
            cc.align(10);
            cc.padBottom(Value.Fixed.valueOf(20f));
            cc.row();
        }

        for (int i = 0; i < options.size; i++) {
            optionContainer.add(new Table());
            optionContainer.peek().setWidth(containScrollChildTableC.getWidth());
            Actor actorHostButton = options.get(i);
            // Each option is a Stack holding the button, plus a play button aligned left when
            // options have audio; the Stack takes the button's "choice#index" name for
            // removeTwoOptions.
            final Stack root = new Stack();
            root.add(actorHostButton);
            root.setName(actorHostButton.getName());
            if (optionWithAudio) {
                TextureRegion spe = mySkin.getSkin().getRegion("playOption");
                final ImageButton overlayButton = new ImageButton(new TextureRegionDrawable(spe));
                overlayButton.setSize(45, 45);
                overlayButton.setTransform(true);
                overlayButton.setOrigin(1);

                // Captures the display position so the play button plays the sound at the same
                // index in optionAudios.
                final int pos = i;
                overlayButton.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent pc, float x, float y) {
                        if (howToGroup.getScaleX() == 1) {
                            hideHowTo();
                        }

                        overlayButton.addAction(Actions.sequence(
                                Actions.scaleTo(0.95f, 0.95f, 0f, Interpolation.linear),
                                Actions.scaleTo(1.00f, 1.00f, 0.4f, Interpolation.exp5Out)
                        ));

                        // optionAudios holds one entry per option; a file that could not be
                        // loaded is reported instead of played.
                        if (pos < optionAudios.size) {
                            if (mygdxgame.assets.assetManager.isLoaded("quiz/english/optionAudios/" + optionAudios.get(pos) + mygdxgame.getAudioExtension(), Sound.class)) {
                                if (mygdxgame.assets.assetManager.contains("quiz/english/optionAudios/" + optionAudios
                                        .get(pos) + mygdxgame.getAudioExtension())) {
                                    mygdxgame.assets.assetManager.get("quiz/english/optionAudios/" + optionAudios.get(pos) + mygdxgame.getAudioExtension(), Sound.class).play(1.0f);
                                }
                            } else {
                                System.out.println("sound not loaded: " + optionAudios.get(pos) + mygdxgame.getAudioExtension());
                            }
                        } else {
                            showToast("No audio999");
                        }


                    }
                });
                final Container overlayContainer = new Container<>(overlayButton);
                overlayContainer.setFillParent(true);
                overlayContainer.align(8);
                overlayContainer.padLeft(Value.Fixed.valueOf(8f));
                overlayContainer.padTop(Value.Fixed.valueOf(2f));
                arrayContainerOverlayButton.add(overlayContainer);
                root.addActor(overlayContainer);
            }

            cc = optionContainer.peek().add(root);
            cc.expandX();
            cc.fillX();
            cc = containScrollChildTableC.add(optionContainer.peek());
            cc.align(8);
            cc.width(containScrollChildTableC.getWidth());
            cc.expandY();
            cc.padBottom(Value.Fixed.valueOf(2f));
            cc.row();

            // Sets the blackboard to the question's description; the call repeats once per option
            // with the same text.
            miniBoard.setText(questionsBab.get(lastQ - 1).description);
        }
        containScrollChildTableC.padBottom(20.0f);
        // Each new question starts scrolled to the top.
        scrollB.setScrollPercentY(0.0f);
        // Media questions open the how-to overlay after one second while the setting is "1".
        if ((questionType.equalsIgnoreCase("soundButOptionsOff") ||
                questionType.equalsIgnoreCase("sound") || questionType.equalsIgnoreCase("image")) &&
                showInstruction.equalsIgnoreCase("1")) {
            howToGroup.addAction(Actions.sequence(
                    Actions.delay(1),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            showHowTo();
                        }
                    })
            ));
        }
        System.out.println("----questionType: " + questionType);
    }

    /**
     * Streams the question audio as Music from the option audio folder, replacing any previous
     * one. On success the thumbnail gets a plain box and the name "audio".
     */
    public void loadQuestionSound(String filename) {
        if(questionMusic != null){
            questionMusic.stop();
            questionMusic.dispose();
            questionMusic = null;
        }

        String questionAudio = "quiz/english/optionAudios/" + filename + mygdxgame.getAudioExtension();
        try {
            questionMusic = Gdx.audio.newMusic(Gdx.files.getFileHandle(questionAudio, Files.FileType.Internal));
            // The bars animate while the clip plays and are stopped when it completes.
            questionMusic.setOnCompletionListener(new Music.OnCompletionListener() {
                @Override
                public void onCompletion (Music music) {
                    bars.stop();

                }
            });
            oldSoundQuestionpath = questionAudio;
            insertImageOrSound.setDrawable(mygdxgame.skin.getDrawable("boxWhite"));
            insertImageOrSound.setName("audio");
        } catch (GdxRuntimeException e) {
            Gdx.app.error("SoundLoader", "Failed to load sound: " + questionAudio, e);
            System.out.println("SoundLoader: " + e.getMessage());
            questionMusic = null;
            oldSoundQuestionpath = null;
            insertImageOrSound.setDrawable(new TextureRegionDrawable(mygdxgame.skin.getRegion("boxWhite")));
        }
    }

    /**
     * Dialog callback: showing the ad dialog unlocks input.
     */
    @Override
    public void onShowAdDialog() {
        allowAction = true;
    }

    /**
     * Only the soundtrack is paused, and only while it is playing; resume restarts it only on the
     * victory panel.
     */
    @Override
    public void pause() {
        if(soundtrack != null) {
            if(soundtrack.isPlaying())
                soundtrack.pause();
        }
    }

    /**
     * Presses the thumbnail with a 0.3 s bounce, then starts the clip and the bars together.
     */
    public void playQuestionAudio() {
        insertImageOrSound.addAction(Actions.sequence(
                (Actions.scaleTo(0.95f, 0.95f)),
                (Actions.scaleTo(1f, 1f, 0.3f, Interpolation.bounceOut)),
                (Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        if(questionMusic != null){
                            questionMusic.play();

                            bars.play();
                        }else {
                            showToast(mygdxgame.strings.translate(activeUILanguage, "fileNotFound"));
                        }
                    }
                }))
        ));
    }

    /**
     * repeat is passed as the pitch argument of Sound.play, at volume 0.5 and centred pan, so it
     * changes how high the xylophone note sounds.
     */
    @Override
    public void playSound(float repeat) {
        Class<Sound> soundEffecretClass = Sound.class;
        if (AssetChecker.isLoaded(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/instruments/xylophone/c1"), mygdxgame.assets.assetManager, soundEffecretClass)) {
            if (AlignHelper.get(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/instruments/xylophone/c1"), mygdxgame.assets.assetManager) != null)
                AssetFactory.get(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/instruments/xylophone/c1"), mygdxgame.assets.assetManager, soundEffecretClass).play(0.5f, repeat, 0f);
        }

    }

    public void playSoundtrack() {
        if(soundtrack != null) {
            soundtrack.setVolume(0.3f);
            soundtrack.play();
        }
    }

    /**
     * Dispatches on the enum's ordinal, so the mapping 0 = cluck, 1 = chime, 2 = pop follows the
     * declaration order of SoundEffect; reordering that enum changes which sound plays. A null
     * effect plays nothing.
     */
    @Override
    public void playSoundEffect(SoundEffect effect) {
        System.out.println("play sound effect: " + effect);
        Class<Sound> soundTrackClass = Sound.class;
        if (effect != null) {
            switch (effect.ordinal()) {
                case 0:
                    cluck.play();
                    break;
                case 1:
                    if (AssetChecker.isLoaded(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/chime"), mygdxgame.assets.assetManager, soundTrackClass)) {
                        if (AlignHelper.get(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/chime"), mygdxgame.assets.assetManager) != null)
                            AssetFactory.get(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/chime"), mygdxgame.assets.assetManager, soundTrackClass).play(1);
                    }
                    break;
                case 2:
                    if (AssetChecker.isLoaded(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/pop"), mygdxgame.assets.assetManager, soundTrackClass)) {
                        if (AlignHelper.get(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/pop"), mygdxgame.assets.assetManager) != null)
                            AssetFactory.get(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/pop"), mygdxgame.assets.assetManager, soundTrackClass).play(1);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Low pop at volume 0.3 when it is loaded.
     */
    public void playToolSound() {
        Class<Sound> soundTrackClass = Sound.class;
        if (AssetChecker.isLoaded(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/popLow"), mygdxgame.assets.assetManager, soundTrackClass)) {
            if (AlignHelper.get(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/popLow"), mygdxgame.assets.assetManager) != null)
                AssetFactory.get(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/popLow"), mygdxgame.assets.assetManager, soundTrackClass).play(0.3f);
        }

    }

    /**
     * Grows the big image from the thumbnail's stage rectangle to widthOfPreviewedImage x
     * heightfPreviewedImage, centred 30 units above the middle, while the background fades to 85%
     * black. The close icon and caption then appear and input is unlocked.
     */
    public void previewImage() {

        stagePos.x = 0;
        stagePos.y = 0;
        stackInsertImageOrSound.localToStageCoordinates(stagePos);
        biggerImage.setSize(insertImageOrSound.getWidth(), insertImageOrSound.getHeight());

        biggerImage.setPosition(stagePos.x, stagePos.y);

        blackBGPreviewImage.addAction(Actions.alpha(0));
        groupBiggerImage.addAction(Actions.parallel(
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        blackBGPreviewImage.addAction(Actions.alpha(0.85f, 0.25f, Interpolation.sineOut));
                    }
                }),
                Actions.sequence(
                        Actions.visible(true),
                        Actions.delay(0),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                biggerImage.setSize(
                                        insertImageOrSound.getWidth(),
                                        insertImageOrSound.getHeight()
                                );
                                biggerImage.setOrigin(1);
                                biggerImage.addAction(Actions.sequence(Actions.parallel(
                                        Actions.sizeTo(widthOfPreviewedImage,
                                                heightfPreviewedImage,
                                                0.25f, Interpolation.sineOut),
                                        Actions.moveTo((width / 2) - (widthOfPreviewedImage / 2), ((height / 2) -  (heightfPreviewedImage / 2)) + 30, 0.25f, Interpolation.sineOut)), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        closePreviewIcon.addAction(Actions.sequence(Actions.alpha(0.8f), Actions.alpha(1f, 0.1f, null)));
                                        scrollQuestionPreview.addAction(Actions.sequence(Actions.alpha(0.8f), Actions.alpha(1f, 0.1f, null)));
                                        allowAction = true;
                                    }
                                })));
                                System.out.println("34d");
                            }
                        })
                        )));
    }

    /**
     * Dialog callback for leaving: locks input so nothing else starts during the fade-out.
     */
    @Override
    public void quitDialog() {
        System.out.println("quitDialog");
        allowAction = false;
        if(click!=null)
        click.play();
       backToMenu();
    }

    /**
     * Removes wrong options from the layout until two remain, keeping the one whose name ends in
     * "#0". Example: four options shown as b#2, a#0, d#3, c#1 remove b and d and stop, leaving a
     * and c; with three options one wrong option goes. Fewer than three options: nothing happens.
     */
    public void removeTwoOptions(){
        if(options.size < 3){
            Gdx.app.log("IAB", "RETURN! options size is smaller than 3 " + options.size);
            return;
        }
        int removedCount = 0;
        for(int i=0;i<optionContainer.size;i++){
            Table options = optionContainer.get(i);
            // Child 0 of each option table is the Stack named "choice#index" in loadQuestionSet.
            Stack itemContainer = (Stack) options.getChild(0);
            String itemText = itemContainer.getName().split("#")[1];

            if(!itemText.equalsIgnoreCase("0")){
                System.out.println("Text: " + itemContainer.getChild(0) + " -- Name: " + itemContainer.getName() + " -- REMOVED");
                options.remove();
                removedCount++;

                if(removedCount >= optionContainer.size - 2){
                    return;
                }
            }
            System.out.println("Text: " + itemContainer.getChild(0) + " -- Name: " + itemContainer.getName());

        }
    }

    /**
     * Advances all actions and draws the stage once per frame.
     */
    @Override
    public void render() {
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    /**
     * Dialog callback for replaying the chapter: sets lastQ to 1, stores
     * "eng_g<grade>_bab<chapter>_q1", rebuilds the panel and clears the victory state.
     */
    @Override
    public void resetChapter() {
        quizFinish = false;

        anaActor.reset();
        catActor.reset();
        lastQ = 1;
        String curQuiz = "eng_g"+ englishGrade +"_bab" + activeBab;
        EnglishLastQuizStore.updateEntry(englishLastQuiz, curQuiz, curQuiz + "_q" + lastQ);
        EnglishLastQuizStore.save(englishLastQuiz);

        for ( TextButton opt:options ) {
            opt.setDisabled(false);
        }

        loadQuestionSet(false);
        stopSoundtrack();
        hideVictoryPanel();

    }

    /**
     * Updates the FitViewport to the new window size; the world size is unchanged.
     */
    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height);
    }

    /**
     * Blocks until queued assets finish loading, then resumes the soundtrack only when the chapter
     * is finished.
     */
    @Override
    public void resume() {
        mygdxgame.assets.assetManager.update();
        mygdxgame.assets.assetManager.finishLoading();

        if(soundtrack != null && quizFinish) {
            playSoundtrack();
        }

    }

    public void setImageTextureForPreview(String file) {

        disposeImageTexture();

        if(!mygdxgame.isTablet) {
            widthOfPreviewedImage = 700f;
            heightfPreviewedImage = 400f;
        }

        Texture imagePreviewTexture = new Texture(Gdx.files.getFileHandle("quiz/english/images/" + file + ".jpg", Files.FileType.Internal), null, true);
        currentTexture = imagePreviewTexture;
        currentTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        if(currentTexture == null) {
            System.out.println("null123");
        }
        insertImageOrSound.setDrawable(new TextureRegionDrawable(new TextureRegion(currentTexture)));

        insertImageOrSound.setName("image");

        biggerImage = new Image(currentTexture);
        biggerImage.setOrigin(1);
        if(!mygdxgame.isTablet){
            biggerImage.setSize(840, 480);
        }else{
            biggerImage.setSize(525, 300);
        }

        biggerImage.setPosition(ActorAlignX.centeredX(biggerImage, 2f, (width / 2)), (height / 2) - ((biggerImage.getHeight()) / 2) + 40);

        insertImageOrSound.addListener(new ClickListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                if (!scrollB.isPanning() && !scrollB.isDragging() && !scrollB.isFlinging()) {

                    if(howToGroup.getScaleX() == 1) hideHowTo();
                    previewImage();

                }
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

        // The caption pane is as wide as the image and fills the space between the image and the
        // bottom of the world, less 20-unit gaps.
        scrollQuestionPreview.setSize(biggerImage.getWidth(), biggerImage.getY() - 20);
        scrollQuestionPreview.setPosition(ActorAlignX.centeredX(biggerImage, 2f, width / 2), biggerImage.getY() - scrollQuestionPreview.getHeight() - 20);

        tableQuestionPreview.clear();


        Cell preViewQuestionTextCell = tableQuestionPreview.add(questionBigPreview);
        preViewQuestionTextCell.width(scrollQuestionPreview.getWidth());
        preViewQuestionTextCell.align(10);
        preViewQuestionTextCell.fill();

        // The preview group is rebuilt from scratch: background, close icon, image, then caption
        // on top.
        groupBiggerImage.clearChildren();
        groupBiggerImage.addActor(blackBGPreviewImage);
        groupBiggerImage.addActor(closePreviewIcon);
        groupBiggerImage.addActor(biggerImage);
        groupBiggerImage.addActor(scrollQuestionPreview);

        blackBGPreviewImage.addAction(Actions.alpha(0.9f));

        // The close icon sits 30 units in from the top-left corner.
        closePreviewIcon.setPosition(30, height - closePreviewIcon.getHeight() - 30);
    }

    /**
     * Sizes the panel from the font setting and slides it to its side, then runs createScene. With
     * regular fonts on a phone in a world 1280 wide, the panel is 0.40 * 1280 - 40 = 472 wide and
     * height - 200 tall, centred vertically in the area above the home button.
     */
    public void setPanelSizeAndPosition() {
        if(largerFont.equalsIgnoreCase("0")){
            mainStack.setOrigin(20);
            mainTableA.setSize(!mygdxgame.isTablet? width * 0.40f - 40 : width * 0.47f - 40, !mygdxgame.isTablet? height - 200 : height - 120);
        }else{
            mainStack.setOrigin(12);
            mainTableA.setSize(!mygdxgame.isTablet? width * 0.43f - 40: width * 0.47f - 40, !mygdxgame.isTablet? height - (buttonHome.getY() + buttonHome.getHeight()) - 80  : height - 120);
        }

        mainStack.setSize(mainTableA.getWidth(), mainTableA.getHeight());
        float minYRight = buttonHome.getY() + buttonHome.getHeight();
        float heightOfPanelRight = height - (buttonHome.getY() + buttonHome.getHeight())  ;
        float yPos = minYRight + ((heightOfPanelRight) / 2);
        if(panelOnTheLeft.equalsIgnoreCase("1")){
            mainStack.setOrigin(12);
            mainStack.addAction(Actions.sequence(Actions.moveTo(30 + MainScreen.getMaxScreenDimension(), yPos - (mainStack.getHeight()/2), 0.5f,Interpolation.sineOut),Actions.delay(0.4f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    createScene();
                }
            })));
        }else{
            mainStack.setOrigin(20);
            mainStack.addAction(Actions.sequence(Actions.moveTo((width - 30) - MainScreen.getMaxScreenDimension() - mainTableA.getWidth(), yPos - (mainStack.getHeight()/2), 0.5f,Interpolation.sineOut),Actions.delay(0.4f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    createScene();
                }
            })));
        }

        System.out.println("mainStack.getX(): " + mainStack.getX() );
    }

    public void shakeImage(Table _actor, float amount, float time){
        System.out.printf("shakeImage");
        // One random offset step is made for each 0.03 s of the requested time. For example, time
        // 0.3 gives 10 steps, each moving to an offset in [-amount, amount) from its position.
        int ds = (int)(time/0.03f);

        SequenceAction actions = Actions.sequence();

        _actor.setOrigin(1);
        for(int i=0;i<ds;i++){
            float w = (MathUtils.random.nextFloat() - 0.5f) * amount * 2;
            float h = (MathUtils.random.nextFloat() - 0.5f) * amount * 2;
            actions.addAction(Actions.moveTo(_actor.getX() + w, _actor.getY() + h, 0.03f,null));
        }

        actions.addAction(Actions.moveTo(_actor.getX(), _actor.getY(), 0.03f,null));

        _actor.addAction(actions);
    }

    /**
     * Jitters the table through 20 random offsets of up to 3 units, 0.02 s each, returns it over
     * 0.05 s, and then runs an EnglishQuizTask with this screen; the removal follows that final
     * action.
     */
    public void shakeTable(Table tableA) {
        Array<Action> actions = new Array<Action>();
        int num = 20;
        float startingX = tableA.getX();
        float startingY = tableA.getY();
        for (int i = 0; i < num; i++) {
            actions.add(Actions.moveTo(startingX + MathUtils.random(-3f, 3f), startingY + MathUtils.random(-3f, 3f), 0.02f, null));
        }
        actions.add(Actions.moveTo(startingX, startingY, 0.05f, null));
        actions.add(Actions.run(new EnglishQuizTask(0, this)));

        Action[] arr = new Action[actions.size];
        System.arraycopy(actions.items, 0, arr, 0, actions.size);
        tableA.addAction(Actions.sequence(arr));
    }
    /**
     * Dialog callback after the learner confirms. Non-premium users see an interstitial; then both
     * remove buttons are disabled for this question and the shake-and-remove starts at once.
     * readyToRemoveTwoOptions is cleared again within the same call, so a later 8022 code does not
     * remove twice.
     */
    @Override
    public void showAdToRemoveTwoOptions() {
        readyToRemoveTwoOptions = true;
        if(!mygdxgame.launcher.skuConfig.isPremium(mygdxgame.platformType)) {
            adsController.showInterstitial(null);
        }
        LogUtil.logWithFlag(new StringBuilder("ad show buttonShowAd: twoOptionsRemoved "), twoOptionsRemoved, Gdx.app, "IAB");
        System.out.println("ad show buttonShowAd");
        buttonShowAd_unused.setDisabled(true);
        buttonRemoveTwoOptions.setDisabled(true);
        allowAction = true;
        animateOptionsAndRemoveThem(true);
    }

    /**
     * Toggles the button. With an ad loaded and the button visible it does nothing; visible
     * without a loaded ad, it shrinks and hides. Hidden, it clicks, pops in over about 1.3 s,
     * plays the arc animation on its centre and shows the tooltip.
     */
    public void showButtonRemoveTwoOptions() {
        System.out.println("asdshowButtonRemoveTwoOptions");
        if (adsController.isInterstitialLoaded() && buttonRemoveTwoOptions.isVisible()) {
            System.out.println("lalala");
            return;
        }

        // Scale animation
        buttonRemoveTwoOptions.setOrigin(1);
        buttonRemoveTwoOptions.setTransform(true);

        if (buttonRemoveTwoOptions.isVisible()) {
            buttonRemoveTwoOptions.addAction(Actions.sequence(
                    Actions.scaleTo(0.7f, 0.7f, 0.15f, Interpolation.pow3Out),

                    Actions.visible(false),
                    Actions.scaleTo(0f, 0f)
            ));
            System.out.println("asd");
        }

        else {
            System.out.println("123");
            click.play();
            buttonRemoveTwoOptions.addAction(Actions.sequence(
                    Actions.scaleTo(0.6f, 0.6f),
                    Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.sineOut),
                    Actions.delay(1f),
                    Actions.scaleTo(1f, 1f, 0.1f, Interpolation.bounceOut),
                    Actions.visible(true),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            float x = buttonRemoveTwoOptions.getX() + buttonRemoveTwoOptions.getWidth()/2;
                            float y = buttonRemoveTwoOptions.getY() + buttonRemoveTwoOptions.getHeight()/2;
                            showClickAnimation(x, y);
                            showTooltipRemoveTwoOptions();
                        }
                    })
            ));
        }
    }

    /**
     * Pops the button in for premium users unless it is already visible; the tooltip is shown only
     * while fewer than two questions have been counted.
     */
    public void showButtonRemoveTwoOptionsPremium() {
        if (buttonRemoveTwoOptions.isVisible()) {
            return;
        }



        // Scale animation
        buttonRemoveTwoOptions.setOrigin(1);
        buttonRemoveTwoOptions.setTransform(true);

        click.play();
        buttonRemoveTwoOptions.addAction(Actions.sequence(
                Actions.scaleTo(0.6f, 0.6f),
                Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.sineOut),
                Actions.delay(1f),
                Actions.scaleTo(1f, 1f, 0.1f, Interpolation.bounceOut),
                Actions.visible(true),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        float x = buttonRemoveTwoOptions.getX() + buttonRemoveTwoOptions.getWidth()/2;
                        float y = buttonRemoveTwoOptions.getY() + buttonRemoveTwoOptions.getHeight()/2;
                        showClickAnimation(x, y);
                        if(questionAsked < 2) {
                            showTooltipRemoveTwoOptions();
                        }
                    }
                })
        ));
    }

    /**
     * Rewinds the arc indicator at the given stage point so it plays again from the start.
     */
    public void showClickAnimation(float x, float y) {
        clickAnimationDisposable.setPosition(x, y);
        clickAnimationDisposable.elapsed = 0;
        clickAnimationDisposable.finished = false;
    }

    /**
     * Darkens the screen and lifts the media thumbnail, the canvas button and the minimise button
     * into the overlay at their current stage positions, with arrows and translated hints beside
     * them. Positions are read before re-parenting, because an actor's local coordinates change
     * with its parent.
     */
    public void showHowTo() {

        if (questionType.equalsIgnoreCase("image")) {
            labEnlargeImage.setText(mygdxgame.strings.translate(activeUILanguage , "clickImageToEnlarge"));
        }
        else {
            labEnlargeImage.setText(mygdxgame.strings.translate(activeUILanguage , "clickToPlaySound"));
        }
        labMinimizePanel.setText(mygdxgame.strings.translate(activeUILanguage , "clickToMinimizePanel"));
        howToGroup.setPosition(0, 0);
        allowAction = false;

        imBlackHowTo.clearActions();

        howToGroup.clear();
        howToGroup.addActor(imBlackHowTo);
        overlayButtonPos.x = 0;
        overlayButtonPos.y = 0;
        stagePos.x = 0;
        stagePos.y = 0;

        // The stage position is captured here, before the stack is moved into howToGroup, whose
        // origin is the stage origin.
        stackInsertImageOrSound.localToStageCoordinates(stagePos);
        howToGroup.setScale(1f);
        howToGroup.setPosition(0, 0);

        imBlackHowTo.addAction(
                Actions.sequence(
                        Actions.alpha(0.9f, 0.2f, Interpolation.sineOut),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                allowAction = true;

                                labEnlargeImage.pack();
                                labMinimizePanel.pack();

                                howToGroup.addActor(stackInsertImageOrSound);
                                howToGroup.addActor(buttonShowCanvas);
buttonShowCanvas.setPosition(containerButtonShowCanvas.getX(),containerButtonShowCanvas.getY());
                                stackInsertImageOrSound.setPosition(stagePos.x, stagePos.y);
                                imArrowButtonShowCanvas.setOrigin(1);

                                imArrowButtonShowCanvas.setPosition(
                                        buttonShowCanvas.getX() + buttonShowCanvas.getWidth()/2 - imArrowButtonShowCanvas.getWidth()/2,
                                        buttonShowCanvas.getY() + buttonShowCanvas.getHeight() + 5
                                );

                                labClickToShowCanvas.setPosition(
                                        imArrowButtonShowCanvas.getX(),
                                        buttonShowCanvas.getY() + buttonShowCanvas.getHeight() + labClickToShowCanvas.getHeight() + 10
                                );
                                // Arrows and labels go on the side away from the panel: to the
                                // left of the media when the panel is on the right ("0"),
                                // otherwise to its right.
                                if (panelOnTheLeft.equalsIgnoreCase("0") == true) {

                                     imArrow.setPosition(
                                             stackInsertImageOrSound.getX() - imArrow.getWidth() - 10,
                                             stackInsertImageOrSound.getY() + stackInsertImageOrSound.getHeight() / 2 -imArrow.getHeight()/2
                                     );
                                } else {
                                    imArrow.setPosition(
                                            stackInsertImageOrSound.getX() + stackInsertImageOrSound.getWidth() + imArrow.getWidth() + 10,
                                            stackInsertImageOrSound.getY() + stackInsertImageOrSound.getHeight() / 2 -imArrow.getHeight()/2
                                    );
                                }
                                if (panelOnTheLeft.equalsIgnoreCase("0") == true) {
                                    labEnlargeImage.setPosition(
                                            stackInsertImageOrSound.getX() - labEnlargeImage.getWidth() - 60,
                                            imArrow.getY() - labEnlargeImage.getHeight() / 2
                                    );
                                } else {
                                    labEnlargeImage.setPosition(
                                            imArrow.getX() + imArrow.getWidth() - 20,
                                            imArrow.getY() - labEnlargeImage.getHeight() / 2 - 10
                                    );

                                }
                                stagePos.x = 0;
                                stagePos.y = 0;
                                buttonMinimizeTable.localToStageCoordinates(stagePos);

                                howToGroup.addActor(buttonMinimizeTable);
                                buttonMinimizeTable.setPosition(stagePos.x, stagePos.y);

                                if (panelOnTheLeft.equalsIgnoreCase("0") == true) {
                                    imArrowBUttonMinimize.setPosition(
                                          buttonMinimizeTable.getX() - imArrowBUttonMinimize.getWidth() - 10,
                                          buttonMinimizeTable.getY() + 0
                                    );
                                    labMinimizePanel.setPosition(
                                            imArrowBUttonMinimize.getX() - labMinimizePanel.getWidth() - 0,
                                            imArrowBUttonMinimize.getY() - labMinimizePanel.getHeight() / 2
                                    );

                                } else {
                                    imArrowBUttonMinimize.setPosition(
                                            buttonMinimizeTable.getX() + buttonMinimizeTable.getWidth() + 40,
                                            buttonMinimizeTable.getY() + 20
                                    );
                                    labMinimizePanel.setPosition(
                                            imArrowBUttonMinimize.getX() + imArrowBUttonMinimize.getWidth() - 20,
                                            imArrowBUttonMinimize.getY()-10
                                    );

                                }
                                // The check box sits 30 units in from the bottom-right corner, and
                                // its label sits 20 units to its left.
                                ibInstruction.setPosition((width - 30 - ibInstruction.getWidth())-MainScreen.getMaxScreenDimension(), 30);
                                labShowInstruction.setPosition(
                                        ibInstruction.getX()-20 - labShowInstruction.getWidth(),
                                        ibInstruction.getY() + ibInstruction.getHeight() / 2 -labShowInstruction.getHeight()/2
                                );
                                ibInstruction.setChecked(!showInstruction.equalsIgnoreCase("0"));


                                stackInsertImageOrSound.setOrigin(1);
                                stackInsertImageOrSound.addAction(Actions.sequence(
                                        Actions.scaleTo(1.1f, 1.1f, 0.1f, Interpolation.elasticOut),
                                        Actions.delay(0.2f),
                                        Actions.scaleTo(1f, 1f, 0.3f, Interpolation.elasticOut),
                                        Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                howToGroup.addActor(labMinimizePanel);
                                                howToGroup.addActor(labEnlargeImage);
                                                howToGroup.addActor(imArrow);
                                                howToGroup.addActor(imArrowBUttonMinimize);
                                                howToGroup.addActor(labClickToShowCanvas);
                                                howToGroup.addActor(imArrowButtonShowCanvas);

                                                // The "don't show again" check box is added only
                                                // while the setting is "1".
                                                if (showInstruction.equalsIgnoreCase("1")) {
                                                    howToGroup.addActor(ibInstruction);
                                                    howToGroup.addActor(labShowInstruction);
                                                }
                                                labEnlargeImage.setOrigin(1);
                                                labEnlargeImage.setRotation(0f);
                                                labEnlargeImage.addAction(Actions.rotateBy(20f));

                                            }
                                        })
                                ));
                            }
                        })
                )
        );
    }
    /**
     * Silently skipped while the toast does not exist yet, as during setup.
     */
    public void showToast(String message) {
        System.out.println("asds222");
        if (myToast != null) {
            myToast.setText(message);
            myToast.animateShow(false);
        }
    }

    /**
     * Runs at most twice per screen: the counter goes 0 -> 1 -> 2, and at 2 the check returns.
     * Each run places the bubble 10 units above the button, fades it in, holds 4 s, then floats it
     * up 50 units while fading out.
     */
    public void showTooltipRemoveTwoOptions() {
        if(showTooltipTwoOptions > 1)
            return;
        showTooltipTwoOptions = showTooltipTwoOptions + 1;
        System.out.println("showTooltipClickToRepeatQuestionss");
        this.tooltipRemoveTwoOptions.clearActions();
        this.tooltipRemoveTwoOptions.setPosition(
                ActorCenterX.of(buttonRemoveTwoOptions, 2.0f, buttonRemoveTwoOptions.getX()) - tooltipRemoveTwoOptions.getWidth() / 2,
                buttonRemoveTwoOptions.getY() + buttonRemoveTwoOptions.getHeight() + 10);
        this.tooltipRemoveTwoOptions.addAction(
                Actions.sequence(
                        Actions.fadeOut(0f),
                        Actions.visible(true),
                        Actions.delay(0f),
                        Actions.fadeIn(0.5f, Interpolation.exp5Out),
                        Actions.delay(4f),
                        Actions.parallel(
                                Actions.moveBy(0f, 50f, 1f, null),
                                Actions.fadeOut(1f)
                        ),
                        Actions.visible(false),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                            }
                        })
                )
        );
    }
    /**
     * Shows the win label and splash over the panel by adding them to mainStack, and sets the
     * bunting, plus on tablets the congratulations banner, to full scale.
     */
    public void showVictoryPanel() {
        labYouWin.setVisible(true);
        labYouWin.setVisible(true);
        labGoodJob.setVisible(true);
splash.setVisible(true);

        splash.setTouchable(Touchable.disabled);
        labYouWin.setTouchable(Touchable.disabled);
        labYouWin.setText(mygdxgame.strings.translate(activeUILanguage , "youAreSmart"));

        labYouWin.addAction(Actions.run(new EnglishQuizRunnable(
                0,
                this)));
        splash.setSize(mainTableA.getWidth(),mainTableA.getHeight());
        mainStack.add(splash);
        mainStack.add(labYouWin);
        labYouWin.addAction(Actions.rotateBy(40, 10,null));
        imBunting.setScale(1.0f);
        if (mygdxgame.isTablet) {
            imCongratulations.setScale(1.0f);
        }
    }

    public void stopSoundtrack() {
        if(soundtrack != null) {
            soundtrack.stop();
        }
    }
    /**
     * Splits a word made of letters followed directly by digits and passes the capitalised
     * letters, a space and the digits to joinStrings; "unit2" gives "Unit", " ", "2". Text with
     * any other character, such as a space, is returned unchanged.
     */
    public String toTitleWordWithSpace(String word) {
        Matcher matcher = Pattern.compile("(?i)^(\\p{Alpha}+)(\\d+)$").matcher(word);
        if (matcher.matches()) {
            String part1 = matcher.group(1);
            String part2 = matcher.group(2);

            String firstPart = part1.substring(0, 1).toUpperCase() + part1.substring(1).toLowerCase();
            return TransportContextLoader.joinStrings(firstPart," ", part2);
        }else{
            return word;
        }
    }

    /**
     * Counterpart of loadAssets: unloads each atlas and sound that is still reported loaded, so
     * reference counts in the shared asset manager drop again.
     */
    public void unloadAssets(){
        if (mygdxgame.assets.assetManager.isLoaded("skin/anaOnTable.pack", TextureAtlas.class)){
            mygdxgame.assets.assetManager.unload("skin/anaOnTable.pack");
        }
        if (mygdxgame.assets.assetManager.isLoaded("skin/catEnglish.pack", TextureAtlas.class)){
            mygdxgame.assets.assetManager.unload("skin/catEnglish.pack");
        }
        if (mygdxgame.assets.assetManager.isLoaded("skin/english.pack", TextureAtlas.class)){
            mygdxgame.assets.assetManager.unload("skin/english.pack");
        }

        if (AssetChecker.isLoaded(mygdxgame,new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/correctAnswer"), mygdxgame.assets.assetManager,Sound.class)) {
            AssetLoadUtil.unload(new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/correctAnswer"), mygdxgame.getAudioExtension(), mygdxgame.assets.assetManager);
        }

        if (AssetChecker.isLoaded(mygdxgame,new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/wrongAnswer"), mygdxgame.assets.assetManager,Sound.class)) {
            AssetLoadUtil.unload(new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/wrongAnswer"), mygdxgame.getAudioExtension(), mygdxgame.assets.assetManager);
        }

        if (AssetChecker.isLoaded(mygdxgame,new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/cheers"), mygdxgame.assets.assetManager,Sound.class)) {
            AssetLoadUtil.unload(new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/cheers"), mygdxgame.getAudioExtension(), mygdxgame.assets.assetManager);
        }

        if (AssetChecker.isLoaded(mygdxgame,new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/funnyYay"), mygdxgame.assets.assetManager,Sound.class)) {
            AssetLoadUtil.unload(new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/funnyYay"), mygdxgame.getAudioExtension(), mygdxgame.assets.assetManager);
        }

        if (AssetChecker.isLoaded(mygdxgame,new StringBuilder(mygdxgame.getSoundDirectory()).append("/highScore"), mygdxgame.assets.assetManager,Sound.class)) {
            AssetLoadUtil.unload(new StringBuilder(mygdxgame.getSoundDirectory()).append("/highScore"), mygdxgame.getAudioExtension(), mygdxgame.assets.assetManager);
        }
        if (AssetChecker.isLoaded(mygdxgame,new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/happyUkulele"), mygdxgame.assets.assetManager,Music.class)) {
            AssetLoadUtil.unload(new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/happyUkulele"), mygdxgame.getAudioExtension(), mygdxgame.assets.assetManager);
        }

        if (AssetChecker.isLoaded(mygdxgame,new StringBuilder(mygdxgame.getSoundDirectory()).append("/popLow"), mygdxgame.assets.assetManager,Sound.class)) {
            AssetLoadUtil.unload(new StringBuilder(mygdxgame.getSoundDirectory()).append("/popLow"), mygdxgame.getAudioExtension(), mygdxgame.assets.assetManager);
        }

        if (AssetChecker.isLoaded(mygdxgame,new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/whoosh"), mygdxgame.assets.assetManager,Sound.class)) {
            AssetLoadUtil.unload(new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/whoosh"), mygdxgame.getAudioExtension(), mygdxgame.assets.assetManager);
        }

        if (AssetChecker.isLoaded(mygdxgame,new StringBuilder(mygdxgame.getSoundDirectory()).append("/instruments/xylophone/c1"), mygdxgame.assets.assetManager,Sound.class)) {
            AssetLoadUtil.unload(new StringBuilder(mygdxgame.getSoundDirectory()).append("/instruments/xylophone/c1"), mygdxgame.getAudioExtension(), mygdxgame.assets.assetManager);
        }

        if (AssetChecker.isLoaded(mygdxgame,new StringBuilder(mygdxgame.getSoundDirectory()).append("/pop"), mygdxgame.assets.assetManager,Sound.class)) {
            AssetLoadUtil.unload(new StringBuilder(mygdxgame.getSoundDirectory()).append("/pop"), mygdxgame.getAudioExtension(), mygdxgame.assets.assetManager);
        }

        if (AssetChecker.isLoaded(mygdxgame,new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/chime"), mygdxgame.assets.assetManager,Sound.class)) {
            AssetLoadUtil.unload(new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/chime"), mygdxgame.getAudioExtension(), mygdxgame.assets.assetManager);
        }


    }

    /**
     * Unloads every option sound still loaded for the current question and empties the list, so
     * the next question starts with an empty list.
     */
    public void unloadOptionAudios() {

        for (int i = 0; i < optionAudios.size; i++) {
            String path = "quiz/english/optionAudios/" + optionAudios.get(i) + mygdxgame.getAudioExtension();
            System.out.println("loadOptionAudios: " + path);
            if (this.mygdxgame.assets.assetManager.isLoaded(path, Sound.class)) {
                this.mygdxgame.assets.assetManager.unload(path);
            }
        }
        optionAudios.clear();
    }

    /**
     * While the chapter is finished, each finish effect is restarted as soon as it completes, so
     * confetti and balloons keep going until reloadQuestionSet resets them.
     */
    @Override
    public void update() {


        if (quizFinish) {
            if (this.particleQuizFinished.effect.isComplete()) {
                this.particleQuizFinished.effect.reset();
                this.particleQuizFinished.effect.start();
                System.out.println("Effect reset and start");
            }

            if (this.particleQuizBallonFinished.effect.isComplete()) {
                this.particleQuizBallonFinished.effect.reset();
                this.particleQuizBallonFinished.effect.setPosition(0.0F, -100.0F);
                this.particleQuizBallonFinished.effect.start();
                System.out.println("Effect reset and start");
            }
        }


        if (showConsole)
            DebugPrinter.print(mygdxgame, new StringBuilder().append(stConsole), console);
    }



    /**
     * Settings dialog callback: each value that changed is stored and saved. A font change
     * rebuilds the current question with firstTime true, so it is not counted and shows no ad. The
     * settings button is enabled again and keyboard and scroll focus is released.
     */
    @Override
    public void updateData(String largerFont, String showInstruction, String pencilSize, String showAnimation) {
        buttonSettings.setDisabled(false);
        System.out.println("updateData: --- ");

        if (!this.largerFont.equalsIgnoreCase(largerFont)) {
            this.largerFont = largerFont;
            mygdxgame.settings.largerFont = largerFont;
            mygdxgame.settings.save();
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
        if (this.pencilSize.equalsIgnoreCase(pencilSize)) {
            System.out.println("this.pencilSize: " + this.pencilSize + " -- pencilSize from dialog: " + pencilSize);
        } else {
            this.pencilSize = pencilSize;
            System.out.println("setPencilSizeMathQuiz: settigTwo " + pencilSize);
            mygdxgame.settings.pencilSize = pencilSize;
            mygdxgame.settings.save();
            // the canvas uses a one-based pencil size
            int d = Integer.parseInt(pencilSize) + 1;
            drawingCanvas.setPencilSize(String.valueOf(d));
            System.out.println("pencilSize: " + pencilSize);
        }
        stage.unfocusAll();
    }
}
