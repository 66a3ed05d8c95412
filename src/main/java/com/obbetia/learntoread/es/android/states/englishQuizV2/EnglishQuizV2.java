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
import unnamed.Stack;
import unnamed.JsonLoader;
import unnamed.Container;
import unnamed.SpeechBubble;
import unnamed.Console;
import unnamed.PlatformIssue;
import unnamed.BaseScreen;
import unnamed.ScrollPanel;
import unnamed.Group;
import unnamed.BitmapFont;
import unnamed.Music;
import unnamed.BuyPremiumScreen;
import unnamed.Stage;
import unnamed.GameSettings2;
import unnamed.ActionFactory;
import unnamed.PremiumBanner;
import unnamed.CustomButton;
import unnamed.ButtonGroup;
import unnamed.CatCharacterActor;
import unnamed.Actions;
import unnamed.Label;
import unnamed.ScubaBubbleScreen;
import unnamed.Scheduler;
import unnamed.BuilderSource;
import unnamed.BillingInterface;
import unnamed.AppContext;
import unnamed.AssetPack;
import unnamed.ParticleEffectActor;
import unnamed.Array;
import unnamed.InputAdapter;
import unnamed.Vector2;
import unnamed.Gdx;
import unnamed.Image;
import unnamed.ImageButton;
import unnamed.Interpolation;
import unnamed.Table;
import unnamed.InputMultiplexer;
import unnamed.AdsController;
import unnamed.SequenceAction;
import unnamed.StorageType;
import unnamed.Actor;
import unnamed.FileHandle;
import unnamed.MainScreen;
import unnamed.ParameterChecks;
import unnamed.AssetFactory;
import unnamed.ArcIndicator;
import unnamed.SunSkin;

public class EnglishQuizV2 extends BaseScreen implements MessageDialogMathQuizInterface,
		MessageDialogShowAdMathQuizInterface, DialogMathQuizInterface, DrawingCanvasInterface, MessageDialogFinishWithNextChapterButtonInterface {

	/**
	 * Maximum gap in milliseconds between two taps for them to count as a double click.
	 */
	private static final long DOUBLE_CLICK_TIME_DELTA = 400L;

	private InputAdapter backProcessor;
	private InputMultiplexer multiplexer;
	private BillingInterface iabInterface;
	private AssetPack atlas;

	private Label console;
	private String stConsole;
	private boolean showConsole = false;

	private SkinMathQuiz mySkin;

	private float width, height;
	private CustomButton.Style textButtonStyleOption;

	private BitmapFont fontRegular, fontRegular26, fontRegularLarger, fontItalicMedium, fontItalicSmall,
			fontBoldQuestion, fontBoldQuestionLarger,
			fontBoldQuestionLargerTablet, fontQuestionBig, fontOptions,
			fontOptionsLarger, fontMedium16, fontYouWin, fontYouGoodJob, fontNameTaq, fontMiniBoard;

	private CustomButton optionLabel, labelQuestionIndex;
	private Array<QuizQuestion> questions, questionsBab;
	private Array<CustomButton> options;
	private ScrollPanel scrollQuestionPreview;
	private boolean allowAction = true;
	private MainScreen mygdxgame;
	private AdsController adsController;
	public Image biggerImage;
	private Image blackBGPreviewImage, mainTableCover,
			maximaziIcon, insertImageOrSound, buttonMinimizeTable, closePreviewIcon,
			splash;
	private Container<Image> buttonMinimizeTableContainer;

	private Stack mainStack;
	private Stack stackInsertImageOrSound = new Stack();
	private Group groupStackInsertImageOrSound = new Group();
	private Array<Table> optionContainer;
	private int activeUILanguage = 0;
	private boolean disposing = false;
	Label.a labQuestionStyle = new Label.a();
	private long lastClickTime = 0L;
	private boolean twoOptionsRemoved = false;
	private boolean readyToRemoveTwoOptions = false;
	private ButtonGroup<CustomButton> buttonGroup;

	private AssetPack anaIdleAtlas, anaFunAtlas, anaSadAtlas, anaSingleFrameAtlas, catIdleAtlas, catFunAtlas,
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
	private ScrollPanel scrollB;
	private ImageButton.a imageButtonStyleHome;
	private BlackboardActor miniBoard;
	private Scheduler cluck, click;
	private ArcIndicator clickAnimationDisposable;

	private BuyPremiumScreen seabedOfflineAd;

	private GameSettings2 store;
	private SpeechBubble tooltipRemoveTwoOptions;
	private DrawingCanvas drawingCanvas;
	private PremiumBanner myToast;
	private Stage stage;

	private DialogSettingsEnglishQuiz dialogSettings;
	private MessageDialogQuizFinishedMathQuizDisposable dialogQuizFinishedDisposable;
	private MessageDialogFinishWithNextChapterButtonDisposable dialogNextChapterButtonDisposable;
	private MessageDialogShowAdMathQuizDisposable dialogShowAdMathQuizDisposable;
	private String questionType;
	private AnswerData userAnswerData;
	private Music questionMusic, soundtrack;
	private String oldSoundQuestionpath;
	private boolean questionHasDialogues;
	private String correctAnswer;
	private String babAktif;
	private Vocabulary vocabulary;
	private int notch;
	private int quizIndexFromFile;

	private Container container, containerButtonShowCanvas;

	/**
	 * Fixed when the screen is built and never changed afterwards.
	 */
	private final int totalFreeVersion;
	private final int maxChapter;
	private String englishGrade;
	private VerticalBarsActor bars;

	private boolean currentQuestionHasBeenAnsweredCorrectly = false;
	private boolean quizFinish = false;

	String largerFont = "0";
	String showInstruction = "0";
	String showAnimation = "1";
	String panelOnTheLeft = "1";
	String pencilSize = "0";

	private Group groupParticleFront, groupParticleBack, groupBiggerImage, howToGroup;
	private ParticleEffectActor particleRemoveTwoOptions, particleQuizFinished, particleQuizBallonFinished,
			particleLoveFingers;
	private Container<Image> iconContainer;
	private String[] offlineMessage = {"buyPremiumVersion", "PremiumVersionIsBetter"};
	private int lastQ;
	private LastQuiz lastQuiz;
	private Array<String> englishLastQuiz;
	private Array<Container> arrayContainerOverlayButton = new Array<Container>();
	Vector2 stagePos = new Vector2();
	Vector2 overlayButtonPos = new Vector2();
	int lastQuizIndex = 0;
	String activeQuestionCode = "";
	public int questionAsked = 0;
	boolean optionWithAudio = true;
	public Array<String> optionAudios = new Array<String>();
	public int showTooltipTwoOptions = 0;
	public int adEverySeconds = 4;
	private BuilderSource currentTexture = null;
	public float widthOfPreviewedImage = 525, heightfPreviewedImage = 300;
	/**
	 * Starts at -1 so that the first chapter loaded never matches the previous one.
	 */
	private int lastBabIndex = -1;

	private SunSkin sunSkin;
	private int activeBab;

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
	 * Fades the stage out over half a second first. The screen switch runs only once that fade has
	 * ended.
	 */
	private void backToMenu() {
		stage.p(Actions.B(Actions.i(0.5f), Actions.w(new Runnable() {
			@Override
			public void run() {
				// The screen chosen depends on the ad status. Status 0 goes straight to the
				// selector and status 3 goes to ScubaBubbleScreen. Status 1 shows an interstitial
				// and switches only from its callback. Any other value leaves the faded stage in
				// place.
				if (mygdxgame.getAdStatus() == 0) {

					mygdxgame.screenSwitcher.switchTo(new EnglishQuizSelectorV2(mygdxgame, adsController, iabInterface),
							new LoadingScreen(-1, adsController, iabInterface, mygdxgame));

				} else if (mygdxgame.getAdStatus() == 3) {

					mygdxgame.screenSwitcher.switchTo(new ScubaBubbleScreen(5, adsController, iabInterface, mygdxgame),
							new LoadingScreen(-1, adsController, iabInterface, mygdxgame));

				} else if (mygdxgame.getAdStatus() == 1) {

					// The switch sits inside the interstitial callback, so the selector opens only
					// after the ad hands control back.
					adsController.showInterstitial(new Runnable() {
						@Override
						public void run() {
							mygdxgame.screenSwitcher.switchTo(
									new EnglishQuizSelectorV2(mygdxgame, adsController, iabInterface),
									new LoadingScreen(-1, adsController, iabInterface, mygdxgame));
						}
					});

				}
			}
		})));
	}

	/**
	 * These static entry points let code that holds only a screen reference call the private
	 * completion handlers.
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
	 * Returns the chapter title for a question index. eb must hold one title per block of 20
	 * questions, in order.
	 */
	public static String getJudulBabByIndex(int index, Array<String> eb) {
		if (index < 0) {
			PlatformIssue.throwIllegalArgument("Index soal tidak boleh negatif");
			// Returns null only if throwIllegalArgument comes back without throwing. Callers must
			// then handle a null title.
			return null;
		}

		// every chapter holds 20 questions
		int babIndex = index / 20;

		if (babIndex >= eb.size) {
			PlatformIssue.throwIllegalArgument("Index soal melebihi jumlah bab");
			return null;
		}

		return eb.get(babIndex);
	}

	/**
	 * Skipped while disposing, so no new actions are queued on actors that are being torn down.
	 */
	private void hideBackButtonToolTips() {
		if (disposing)
			return;

		Actor mask = backButtonToolTips;

		// First nudges the mask up 4 units and then drops it below the home button's height. This
		// reverses the rise made in showBackButtonToolTips.
		SequenceAction slideOut = Actions.C(Actions.m(0, 4f, 0.1f, Interpolation.m),
				Actions.f(0.3f),
				Actions.m(0, -buttonHome.getHeight() - 4f, 0.3f, Interpolation.h));
		mask.addAction(ActionFactory.combine(0f, 0f, Actions.f(0.4f),
				Actions.y(0.7f, 0.7f, 0.3f, Interpolation.h),
				slideOut));

	}

	private void hideBannerAds() {
		adsController.hideBanner();
	}

	private void hideVictoryPanelFinished() {
		labYouWin.setOrigin(1);
		labYouWin.setRotation(20);
	}

	/**
	 * The animation runs before the options are removed, so the effect starts while the options
	 * are still on the table.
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
	 * Fills questionsBab from the grade's JSON file. If c is zero or more, only questions whose
	 * chapter equals c are kept. If the file is missing, questionsBab keeps its previous value.
	 */
	private void loadQuizFromFile(int c) {

		IntLog.print("loadQuizFromFile: ", c, System.out);

		AppContext context = Gdx.appContext;

		FileHandle file = new FileHandle(context.assetManager, "quiz/english/quiz_eng_g" + englishGrade + ".json",
				StorageType.FileType.Internal);
		System.out.println("34f4: " + file.l());
		if (!file.c()) {
			Gdx.logger.log("QuizLoader", "loadQuizFromFile: FILE DOES NOT EXIST");
			System.out.println("123loadQuizFromFile: FILE DOES NOT EXIST: ");
			return;
		}
		System.out.println("loadQuizFromFile54545: ");
		try {
			JsonLoader json = new JsonLoader();
			Array<QuizQuestion> allQuestions = (Array<QuizQuestion>) json.fromJson(QuizQuestion.class, file);
			// Built fresh on each load, so questions from an earlier chapter never carry over. If
			// parsing throws before this line, the old set stays.
			questionsBab = new Array<>();
			System.out.println("loadQuizFromFile545sss45: ");
			// a negative chapter loads every question
			for (QuizQuestion q : allQuestions) {
				System.out.println("loadQuizFromFiasdssdle545sss45: ");
				System.out.println("babToLoad: " +
						c);
				// Chapter 0 counts as a real chapter filter. Only negative values skip the filter.
				if (c >= 0) {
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

				// Only positive chapters are printed as numbers. Zero or negative shows as
				// untagged.
				if (q.chapter > 0) {
					System.out.println("Chapter: " + q.chapter);
				} else {
					System.out.println("Chapter: (no taq)");
				}

				for (int i = 0; i < q.choices.size; i++) {
					System.out.println((char) ('a' + i) + ". " + q.choices.get(i));
				}

				System.out.println("--------------------");
			}

			System.out.println("questionsBab15151 questionsBab.size: " + questionsBab.size);

		} catch (Exception e) {
			Gdx.logger.error("QuizLoader", "Failed to load quiz_math_g1.json", e);
			System.out.println("Exception1212:  " + e.getMessage());
		}
	}

	/**
	 * Re-enables every option button before the next set loads, so answers disabled earlier can be
	 * chosen again.
	 */
	private void reloadQuestionSet() {
		for (CustomButton b : options) {
			b.setDisabled(false);
		}
		loadQuestionSet(false);
		stopSoundtrack();
		hideVictoryPanel();

		// The confetti and balloon effects are reset so the next animateConfetti starts them from
		// the beginning.
		particleQuizFinished.effect.reset();
		particleQuizBallonFinished.effect.reset();
	}

	private void showBackButtonToolTips() {
		// The tooltip stops showing once eqshowhint is above 3. A value that is not an integer
		// makes parseInt throw here.
		if (Integer.parseInt(mygdxgame.userData.eqshowhint) > 3)
			return;

		Actor mask = backButtonToolTips;
		// Two tracks run in parallel. One slides the mask up by the home button's height and then
		// settles it 5 units lower. The other scales it up from 0.7 and waits 14 seconds before
		// hiding it.
		mask.addAction(Actions.p(
				Actions.D(Actions.f(1.5f), Actions.m(0, buttonHome.getHeight() + 1f, 0.5f, Interpolation.m),
						Actions.f(0.25f),
						Actions.m(0, -5f, 0.25f, Interpolation.h)),

				Actions.E(Actions.f(1.5f), Actions.x(0.7f, 0.7f),
						Actions.y(1f, 1f, 0.5f, Interpolation.m),
						Actions.f(14f),

						Actions.w(new Runnable() {

							@Override
							public void run() {
								hideBackButtonToolTips();
							}

						}))));
	}

	/**
	 * Buyers of the premium SKU never see the banner, and everyone else always does.
	 */
	private void showBannerAds() {
		if (((AndroidLauncher) iabInterface).skuConfig.isPurchased(mygdxgame.premiumSku)) {
			adsController.hideBanner();
		} else {
			adsController.showBanner();
		}
	}

	private void showToolTips(int index) {

	}

	/**
	 * Runs after the drawing canvas hides. The button goes back to its show icon, and the banner
	 * returns only for users who have not bought premium.
	 */
	@Override
	public void afterHide() {
		System.out.println("after Hide");
		buttonShowCanvas.b.f = MainScreen.uiSkin.getDrawable("buttonShowCanvas");
		if (!((AndroidLauncher) iabInterface).skuConfig.isPurchased(mygdxgame.premiumSku)) {
			adsController.showBanner();
		}
	}

	/**
	 * The banner is hidden while the canvas is open, whatever the purchase state.
	 */
	@Override
	public void afterShow() {
		buttonShowCanvas.b.f = MainScreen.uiSkin.getDrawable("buttonHideCanvas");
		adsController.hideBanner();
		System.out.println("after Show");
	}

	/**
	 * Both effects start at the top centre of the screen. Each sound plays only if the asset
	 * exists and loads to a non-null sound, so missing audio never stops the confetti.
	 */
	public void animateConfetti() {
		particleQuizFinished.setPosition(width / 2, height);
		particleQuizFinished.effect.start();
		particleQuizBallonFinished.setPosition(width / 2, height);
		particleQuizBallonFinished.effect.start();
		if (Console.exists(mygdxgame,
				new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/cheers"),
				mygdxgame.assetHolder.manager, Scheduler.class)) {

			if (ParameterChecks.getSound(mygdxgame,
					new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/cheers"),
					mygdxgame.assetHolder.manager) != null) {
				((Scheduler) AssetFactory.get(mygdxgame,
						new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/cheers"),
						mygdxgame.assetHolder.manager, Scheduler.class)).play(0.3f);
			}
		}
		{
			if (Console.exists(mygdxgame,
					new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/funnyYay"),
					mygdxgame.assetHolder.manager, Scheduler.class)) {

				if (ParameterChecks.getSound(mygdxgame,
						new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/funnyYay"),
						mygdxgame.assetHolder.manager) != null) {
					((Scheduler) AssetFactory.get(mygdxgame,
							new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/funnyYay"),
							mygdxgame.assetHolder.manager, Scheduler.class)).play(0.3f);
				}
			}

		}

	}

	public void animateLoveFingers() {
		anaActor.setOrigin(1);

		// Puts the effect's origin 40 units left of and below the character's centre. For an actor
		// at (100, 200) sized 160 by 240, that gives (140, 280).
		particleLoveFingers.setPosition(anaActor.getX() + (anaActor.getWidth() / 2) - 40,
				anaActor.getY() + (anaActor.getHeight() / 2) - 40);

		particleLoveFingers.effect.start();
	}
}
