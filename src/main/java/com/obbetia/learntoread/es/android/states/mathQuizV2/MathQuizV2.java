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
import unnamed.Stack;
import unnamed.JsonParser;
import unnamed.Container;
import unnamed.CountryLabel;
import unnamed.RolloutParameterAdapter;
import unnamed.BaseScreen;
import unnamed.ScrollPane;
import unnamed.Group;
import unnamed.BitmapFont;
import unnamed.Music;
import unnamed.TransportContextLoader;
import unnamed.BuyPremiumScreen;
import unnamed.Stage;
import unnamed.GameSettings2;
import unnamed.ActionFactory;
import unnamed.PremiumBanner;
import unnamed.TextButton;
import unnamed.ButtonGroup;
import unnamed.CatCharacterActor;
import unnamed.Actions;
import unnamed.Label;
import unnamed.ScubaBubbleScreen;
import unnamed.Sound;
import unnamed.BuilderSource;
import unnamed.BillingInterface;
import unnamed.TextureAtlas;
import unnamed.ParticleEffectActor;
import unnamed.Array;
import unnamed.InputAdapter;
import unnamed.Vector2;
import unnamed.App;
import unnamed.Image;
import unnamed.ImageButton;
import unnamed.Interpolation;
import unnamed.Table;
import unnamed.InputMultiplexer;
import unnamed.ActorAlignY;
import unnamed.AdsController;
import unnamed.AssetLocation;
import unnamed.PatternHolder;
import unnamed.AndroidFileHandle;
import unnamed.MainScreen;
import unnamed.SunSkin;
import unnamed.ArcIndicator;

public class MathQuizV2 extends BaseScreen implements MessageDialogMathQuizInterface,
        MessageDialogShowAdMathQuizInterface, DialogMathQuizInterface,
        DrawingCanvasInterface, MessageDialogFinishWithNextChapterButtonInterface {

    /**
     * Two clicks count as a double click when they fall within 400 milliseconds, measured from
     * lastClickTime.
     */
    private static final long DOUBLE_CLICK_TIME_DELTA = 400L;
    private AnaCharacterActor anaActor;
    private TextureAtlas anaFunAtlas;
    private TextureAtlas anaIdleAtlas;
    private TextureAtlas anaSadAtlas;
    private TextureAtlas anaSingleFrameAtlas;
    private TextureAtlas atlas;
    private String babAktif;
    private ImageButton backButtonToolTips;
    private InputAdapter backProcessor;
    private VerticalBarsActor bars;
    public Image biggerImage;
    private Image blackBGPreviewImage;
    private ButtonGroup<TextButton> buttonGroup;
    private ImageButton buttonHome;
    private Image buttonMinimizeTable;
    private Container<Image> buttonMinimizeTableContainer;
    private ImageButton buttonRemoveTwoOptions;
    private ImageButton buttonSettings;
    private ImageButton buttonShowCanvas;
    private ImageButton buttonStore;
    private ImageButton buttonSwitchMathLanguage;
    private CatCharacterActor catActor;
    private TextureAtlas catFunAtlas;
    private TextureAtlas catIdleAtlas;
    private TextureAtlas catSadAtlas;
    private TextureAtlas catSingleFrameAtlas;
    private String cleanQuestion;
    private Sound click;
    private ArcIndicator clickAnimationDisposable;
    private Image closePreviewIcon;
    private Sound cluck;
    private Label console;
    private Table containScrollChildTableC;
    private Table containScrollChildTableVictoryPanel;
    private Container container;
    private Container containerButtonShowCanvas;
    private Container containerButtonSwitchMathLanguage;
    private String correctAnswer;
    private MessageDialogFinishWithNextChapterButtonDisposable dialogNextChapterButtonDisposable;
    private MessageDialogQuizFinishedMathQuizDisposable dialogQuizFinishedDisposable;
    private DialogSettingsMathQuiz dialogSettings;
    private MessageDialogShowAdMathQuizDisposable dialogShowAdMathQuizDisposable;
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
    private Group groupBiggerImage;
    private Group groupParticleBack;
    private Group groupParticleFront;
    private float height;
    private Group howToGroup;
    private ImageButton ibInstruction;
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
    private Image insertImageOrSound;
    private Label labClickToShowCanvas;
    private Label labEnlargeImage;
    private Label labGoodJob;
    private Label labLog;
    private Label labMinimizePanel;
    private Label labShowInstruction;
    private Label labYouWin;
    private Label labelPlayAudioSeeIamge;
    private TextButton labelQuestionIndex;
    private int lastQ;
    private LastQuiz lastQuiz;
    private Stack mainStack;
    private Table mainTableA;
    private Image mainTableCover;
    private Array<String> mathLastQuiz;
    private Image maximaziIcon;
    private BlackboardActor miniBoard;
    private InputMultiplexer multiplexer;
    private SkinMathQuiz mySkin;
    private PremiumBanner myToast;
    private Label nametaq;
    private int notch;
    private String oldSoundQuestionpath;
    private Array<Table> optionContainer;
    private TextButton optionLabel;
    private Array<TextButton> options;
    private ParticleEffectActor particleLoveFingers;
    private ParticleEffectActor particleQuizBallonFinished;
    private ParticleEffectActor particleQuizFinished;
    private ParticleEffectActor particleRemoveTwoOptions;
    private Label question;
    private Label questionBigPreview;
    private boolean questionHasDialogues;
    private Music questionMusic;
    private String questionType;
    private Array<QuizQuestion> questions;
    private Array<QuizQuestion> questionsBabActive;
    private Array<QuizQuestion> questionsBabEN;
    private Array<QuizQuestion> questionsBabID;
    private int quizIndexFromFile;
    private ScrollPane scrollB;
    private ScrollPane scrollQuestionPreview;
    private BuyPremiumScreen seabedOfflineAd;
    private Music soundtrack;
    private Image splash;
    private String stConsole;
    private Stage stage;
    private GameSettings2 store;
    private SunSkin sunSkin;
    private Table tableHelper;
    private Table tableQuestion;
    private Table tableQuestionPreview;
    private TextButton.TextButtonStyle textButtonStyleOption;
    private CountryLabel tooltipRemoveTwoOptions;
    private AnswerData userAnswerData;
    private float width;
    private boolean allowAction = true;
    private boolean showConsole = false;
    private int activeUILanguage = 0;
    private boolean disposing = false;
    private long lastClickTime = 0L;
    private Stack stackInsertImageOrSound = new Stack();
    private Group groupStackInsertImageOrSound = new Group();
    private boolean twoOptionsRemoved = false;
    private boolean readyToRemoveTwoOptions = false;
    /**
     * Holds the default of 10 until the constructor overwrites it with the value passed in.
     */
    private int totalQuestiosForFreeVersion = 10;
    public int adEverySeconds = 4;
    int catno = 0;
    private boolean currentQuestionHasBeenAnsweredCorrectly = false;
    private boolean quizFinish = false;

    String largerFont = "0";
    String showInstruction = "0";
    String showAnimation = "1";
    String panelOnTheLeft = "1";
    String pencilSize = "1";

    private String[] offlineMessage = {"buyPremiumVersion", "PremiumVersionIsBetter"};
    private Array<Container> arrayContainerOverlayButton = new Array<Container>();
    private boolean latam = true;
    private String activeLingua = "españa";
    private boolean mathInIndonesia = true;
    /**
     * Defaults to 9 and is overwritten by the constructor.
     */
    private int maxChapter = 9;
    Vector2 stagePos = new Vector2();
    Vector2 overlayButtonPos = new Vector2();
    Label.LabelStyle labQuestionStyle = new Label.LabelStyle();
    int quizActiveIndex = 1;
    int lastQuizIndex = 0;
    String activeQuestionCode = "";
    String activeGrade = "";
    String activeSubject = "";
    public int questionAsked = 0;
    boolean optionWithAudio = true;
    public Array<String> optionAudios = new Array<String>();
    public int showTooltipTwoOptions = 0;
    private BuilderSource currentTexture = null;
    private BuilderSource currentTextureEN = null;
    public float widthOfPreviewedImage = 525;
    public float heightfPreviewedImage = 300;
    private int lastBabIndex = -1;
    private MainScreen mygdxgame;
    private BillingInterface iabInterface;
    private AdsController adsController;
    private final String questionCode;
    private final int lastQuestionIndex;
    private int activeBab;
    private String mathGrade;
    private final int totalFreeVersion;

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

    private void backToMenu() {

        // The half-second step runs before the switch, so the screen change happens only after
        // that action has played out on the stage.
        stage.addAction(Actions.sequence(
                Actions.i(0.5f),
                Actions.run(new Runnable() {

                    @Override
                    public void run() {

                        // Ad status 0 goes straight back to the selector, 3 goes to the bubble
                        // screen, and 1 shows an interstitial first and switches only from its
                        // callback. Any other status leaves the screen unchanged.
                        if (mygdxgame.getAdStatus() == 0) {

                            mygdxgame.activityHolder.switchTo(new MathQuizSelectorV2(mygdxgame, adsController, iabInterface), new LoadingScreen(-1, adsController, iabInterface, mygdxgame));

                        } else if (mygdxgame.getAdStatus() == 3) {

                            mygdxgame.activityHolder.switchTo(new ScubaBubbleScreen(6, adsController, iabInterface, mygdxgame), new LoadingScreen(-1, adsController, iabInterface, mygdxgame));

                        } else if (mygdxgame.getAdStatus() == 1) {

                            // The switch sits inside the callback, so the selector appears only
                            // once the interstitial hands control back.
                            adsController.showInterstitial(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            mygdxgame.activityHolder.switchTo(new MathQuizSelectorV2(mygdxgame, adsController, iabInterface), new LoadingScreen(-1, adsController, iabInterface, mygdxgame));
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
        // Returns null for a negative index and for an index past the last chapter, logging each
        // case. Callers must handle null rather than expect a title.
        if (questionIndex >= 0) {
            // Integer division maps 20 consecutive question indexes to one chapter, e.g. 0..19
            // give chapter 0 and 45 gives chapter 2.
            int chapterIndex = questionIndex / 20;
            // The title list may hold fewer chapters than the questions reach, so the bound check
            // comes before get.
            if (chapterIndex < chapterTitles.size) {
                return chapterTitles.get(chapterIndex);
            }
            RolloutParameterAdapter.log("Index soal melebihi jumlah bab");
            return null;
        }
        RolloutParameterAdapter.log("Index soal tidak boleh negatif");
        return null;
    }

    private void hideBackButtonToolTips() {
        // Returns early while disposing so no action is queued on an actor that is being torn
        // down.
        if(disposing){
            return;
        }
        backButtonToolTips.addAction(ActionFactory.createAction(0, 0, Actions.delay(0.4f), Actions.scaleTo(0.7f,0.7f,0.3f, Interpolation.h),
           Actions.sequence(
               Actions.moveTo(0, 4f, 0.1f, Interpolation.m),
               Actions.delay(0.3f), Actions.moveTo(0, -buttonHome.getHeight() - 4f, 0.3f, Interpolation.h)
           )));

    }

    private void hideBannerAds() {
        adsController.hideBanner();
    }

    private void afterHideVictoryPanel() {
        labYouWin.setOrigin(1);
        labYouWin.setRotation(20.0F);
    }

    /**
     * The removal animation runs before the two options are taken away, so the effect plays over
     * buttons that are still there.
     */
    private void afterShakeTable() {
        System.out.println("Shake finished!");
        animateRemoveTwoOptions();
        removeTwoOptions();
    }

    private void afterShowVictoryPanel() {
        labYouWin.setOrigin(1);
        labYouWin.setRotation(20.0F);
    }

    private void loadQuizFromFile(int quizIndex) {
        AndroidFileHandle file;
        // The latam flag picks the base quiz path and otherwise the es subfolder. The English file
        // for the same grade is always loaded as the second list.
        if (latam) {
            file = new AndroidFileHandle(App.fileRoot.path,
                TransportContextLoader.joinStrings("quiz/math/quiz_math_g", mathGrade, ".json"), AssetLocation.FileType.Internal);
        } else {
            file = new AndroidFileHandle(App.fileRoot.path,
                TransportContextLoader.joinStrings("quiz/math/es/quiz_math_g", mathGrade, ".json"), AssetLocation.FileType.Internal);
        }
        AndroidFileHandle file2 = new AndroidFileHandle(App.fileRoot.path,
            ActorAlignY.appendAndBuild(mathGrade, ".json", new StringBuilder("quiz/math/en/quiz_math_g")),
                AssetLocation.FileType.Internal);

        System.out.println("34f4: " + file.getPath());

        // A missing main file only logs a warning. The question lists keep whatever they held
        // before, and changeActiveQuestionBabLanguage still runs.
        if (!file.exists()) {
            App.logger.warn("QuizLoader", "loadQuizFromFile: FILE DOES NOT EXIST");
        } else {
            try {
                JsonParser json = new JsonParser();

                Pattern pattern = PatternHolder.pattern;

                Array<QuizQuestion> questionListID = (Array) json.fromJson(QuizQuestion.class, file);
                // The English file is parsed in the same try, so if either file fails to parse,
                // both chapter lists stay as they were before.
                Array<QuizQuestion> questionListEN = (Array) json.fromJson(QuizQuestion.class, file2);

                // Both lists are recreated on each load, so questions from an earlier chapter
                // never mix into the new set.
                questionsBabID = new Array<QuizQuestion>();
                questionsBabEN = new Array<QuizQuestion>();

                System.out.println("questionsBab questionsBab-- ");


                for (QuizQuestion question : questionListID) {
                    // A negative quizIndex keeps every question, and any other value keeps only
                    // questions whose chapter equals it. The two filters must stay the same so the
                    // ID and EN lists stay parallel.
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

                for (QuizQuestion q : questionsBabID) {
                    System.out.println("Code: " + q.code);
                    System.out.println("Question: " + q.question);
                    if (q.chapter > 0) {
                        System.out.println("Chapter: " + q.chapter);
                    } else {
                        System.out.println("Chapter: (no taq)");
                    }

                    for (int i = 0; i < q.choices.size; i++) {
                        // Choice labels count up from 'a', so choice 0 prints as "a." and choice 2
                        // as "c."
                        char label = (char) ('a' + i);
                        System.out.println(label + ". " + q.choices.get(i));
                    }

                    System.out.println("--------------------");
                }

            } catch (Exception e) {
                // Any parse failure ends up here whatever the grade, and the log text names a
                // fixed file.
                App.logger.error("QuizLoader", "Failed to load quiz_math_g1.json", e);
            }


        }
        // Runs even after a missing file or a failed parse, so the active list is rebuilt from
        // whatever the two chapter lists hold.
        changeActiveQuestionBabLanguage();
    }

    private void reloadQuestionSet() {

        // Options are enabled again before the new set loads, so answers locked on the last
        // question do not carry over.
        for (TextButton btn : options) {
            btn.setDisabled(false);
        }
        loadQuestionSet(false);
        stopSoundtrack();
        hideVictoryPanel();
        // The finish particles start again after the victory panel hides, so each quiz completion
        // starts its effects from the beginning.
        particleQuizFinished.effect.start();
        particleQuizBallonFinished.effect.start();
    }

    private void showBackButtonToolTips() {
        // The back-button tooltip is shown only up to level 3. The level is kept as a string, so a
        // value that is not a number makes parseInt throw.
        if(Integer.parseInt(mygdxgame.gameConfig.levelNumber) > 3){
            return;
        }
        backButtonToolTips.addAction(Actions.parallel(
            Actions.sequence(Actions.delay(1.5f), Actions.moveTo(0, buttonHome.getHeight() + 1f, 0.5f, Interpolation.m),
                Actions.delay(0.25f), Actions.moveTo(0, -5f, 0.25f, Interpolation.h)
            ),
            Actions.sequence(Actions.delay(1.5f)
                , Actions.scaleTo(0.7f, 0.7f),
                Actions.scaleTo(1f, 1f, 0.5f, Interpolation.m),
                Actions.delay(14f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        hideBackButtonToolTips();
                    }
                }))
        ));
    }

    private void showBannerAds() {
        // A supported sku config hides the banner and anything else shows it. afterHide uses the
        // same test, so the two places must stay in step.
        if (((AndroidLauncher) iabInterface).skuConfig.isSupported(mygdxgame.platformType)) {
            adsController.hideBanner();
        } else {
            adsController.showBanner();
        }
    }

    private void showToolTips(int index) {
    }

    @Override
    public void afterHide() {
        System.out.println("after Hide");

        // Hiding the canvas brings back the show icon. The banner returns only when the sku config
        // is not supported, the same rule showBannerAds uses.
        buttonShowCanvas.style.imageUp = mygdxgame.atlas.getDrawable("buttonShowCanvas");
        if (!((AndroidLauncher) iabInterface).skuConfig.isSupported(mygdxgame.platformType)) {
            adsController.showBanner();
        }
    }

    @Override
    public void afterShow() {
        // While the canvas is shown, the button shows the hide icon and the banner stays hidden so
        // it does not cover the drawing area.
        buttonShowCanvas.style.imageUp = mygdxgame.atlas.getDrawable("buttonHideCanvas");
        adsController.hideBanner();
        System.out.println("after Show");

    }
}
