/*
 * Runs one math quiz screen. It holds the widgets, fonts, sounds, dialogs and quiz state for a
 * session, and it implements the callback interfaces of its dialogs and its drawing canvas so they
 * can call back into it. The methods here load a grade's questions from a bundled JSON file and
 * filter them by chapter, reset a question set, animate a tooltip over the home button and later
 * hide it, choose banner-ad calls by premium status, and leave the screen for a state chosen by
 * mygdxgame.l0(). Fields such as options, buttonHome, backButtonToolTips and labYouWin are used
 * without null checks, so they must be assigned before the methods that touch them run.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz;

import com.badlogic.gdx.scenes.scene2d.h_2;
import com.badlogic.gdx.scenes.scene2d.l_2;
import com.badlogic.gdx.scenes.scene2d.ui.e_2;
import com.badlogic.gdx.scenes.scene2d.ui.g_2;
import com.badlogic.gdx.scenes.scene2d.ui.j_2;
import com.badlogic.gdx.scenes.scene2d.ui.m_2;
import com.badlogic.gdx.scenes.scene2d.ui.w_2;
import com.badlogic.gdx.scenes.scene2d.ui.x_2;
import com.badlogic.gdx.scenes.scene2d.ui.z_2;
import com.badlogic.gdx.utils.c_2;
import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.obbetia.learntoread.es.android.states.mathQuiz.board.DrawingCanvas;
import com.obbetia.learntoread.es.android.states.mathQuiz.board.DrawingCanvasInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.DialogSettingsMathQuiz;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.MessageDialogFinishWithNextChapterButtonDisposable;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.MessageDialogQuizFinishedMathQuizDisposable;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.MessageDialogShowAdMathQuizDisposable;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.DialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.MessageDialogFinishWithNextChapterButtonInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.MessageDialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.MessageDialogShowAdMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.entities.AnswerData;
import com.obbetia.learntoread.es.android.states.mathQuiz.entities.BlackboardActor;
import com.obbetia.learntoread.es.android.states.mathQuiz.entities.LastQuiz;
import com.obbetia.learntoread.es.android.states.mathQuiz.entities.QuizQuestion;
import com.obbetia.learntoread.es.android.states.mathQuiz.entities.SkinMathQuiz;
import com.obbetia.learntoread.es.android.states.mathQuiz.entities.VerticalBarsActor;
import h2.o_2;

import j7.d_2;

import m7.v_2;

import q7.p_2;

import s1.i_2;

/**
 * Implements five callback interfaces, so the settings and message dialogs and the DrawingCanvas
 * can report back to this screen.
 */
public class MathQuiz extends p7.a_2 implements MessageDialogMathQuizInterface, MessageDialogShowAdMathQuizInterface,
        DialogMathQuizInterface, DrawingCanvasInterface, MessageDialogFinishWithNextChapterButtonInterface {
    private MessageDialogFinishWithNextChapterButtonDisposable dialogNextChapterButtonDisposable;
    private static final long DOUBLE_CLICK_TIME_DELTA = 400;

    private g_2 blackBGPreviewImage,closePreviewIcon;
    private BlackboardActor miniBoard;
    private int quizIndexFromFile;
    private LastQuiz lastQuiz;
    private boolean allowAction = true;

    private h_2
            groupParticleBack,
            groupBiggerImage,
            groupParticleFront;

    public g_2 biggerImage;
    private c_2<String> mathLastQuiz;
    /**
     * questionsBab holds only the questions kept by the chapter filter in loadQuizFromFile, and
     * each load replaces it.
     */
    private c_2<QuizQuestion> questions, questionsBab;
    private m_2 scrollB,scrollQuestionPreview;
    private l_2 stage;
    private p_2 sunSkin;
    private SkinMathQuiz mySkin;
    private e_2<g_2> iconContainer;
    private x_2 mainTableA, tableQuestion, tableHelper;
    private String activeLingua = "espa\u00f1a";
    private int activeUILanguage = 0;
    private w_2 mainStack;
    private e_2 container, containerButtonShowCanvas;

    /**
     * While this is true, hideBackButtonToolTips returns without queuing anything on the tooltip
     * widget.
     */
    private boolean disposing = false;
    private String cleanQuestion;
    private t1.c_2 fontRegularLarger,fontRegular, fontRegular26, fontBoldQuestion, fontBoldQuestionLarger, fontBoldQuestionLargerTablet, fontOptionsLarger, fontItalicMedium, fontItalicSmall, fontMedium16, fontNameTaq,fontMiniBoard, fontOptions,fontQuestionBig, fontYouWin,fontYouGoodJob;
    private n1.a_2 soundtrack, questionMusic;
    private n1.b_2 click, cluck;
    private j_2 labGoodJob, labYouWin, labEnlargeImage,labClickToShowCanvas,labShowInstruction,labMinimizePanel;
    private g_2 imButterflies,imArrowButtonShowCanvas, imCongratulations, imTable, imArrowBUttonMinimize, splash, imBunting, buttonMinimizeTable, imArrow, imVase,  imBGFloor, imMap, imWindows, imBGWall, imBlackHowTo, imBookshelf, imMatress, imWallAccent, imWallGraduation, insertImageOrSound, mainTableCover;
    private x_2 containScrollChildTableC;
    private e_2<g_2> buttonMinimizeTableContainer;
    private com.badlogic.gdx.scenes.scene2d.ui.h_2.a_2 imageButtonStyleHome;
    private com.badlogic.gdx.scenes.scene2d.ui.h_2 buttonSettings, buttonShowAd_unused, ibInstruction, buttonHome, buttonStore,buttonShowCanvas, buttonRemoveTwoOptions, backButtonToolTips;
    private z_2.a_2 textButtonStyleOption;
    private o8.f_2 store;
    private c_2<z_2> options;
    private String correctAnswer, questionType;
    private long lastClickTime = 0;
    private f7.f_2 mygdxgame;
    private f7.b_2 iabInterface;
    private f7.a_2 adsController;
    boolean optionWithAudio = true;
    public c_2<String> optionAudios = new c_2<>();
    private final String questionCode;
    private String babAktif;
    private String[] offlineMessage = {"buyPremiumVersion", "PremiumVersionIsBetter"};

    private w_2 stackInsertImageOrSound = new w_2();
    private boolean twoOptionsRemoved = false;
    private boolean readyToRemoveTwoOptions = false;
    private int lastBabIndex = -1;
    private j_2 labLog;
    /**
     * The initial 10 is always overwritten, because the only constructor assigns this field from
     * its argument.
     */
    private int totalQuestiosForFreeVersion = 10;
    private final int lastQuestionIndex;
    private int activeBab;
    private final int totalFreeVersion;
    private c_2<x_2> optionContainer;

    private float width, height;
    private g_2 maximaziIcon;
    private h_2 groupStackInsertImageOrSound = new h_2();
    private String mathGrade;
    private j_2 labelPlayAudioSeeIamge;
    private boolean questionHasDialogues;
    private n7.e_2 myToast;
    private v_2 particleLoveFingers, particleRemoveTwoOptions, particleQuizFinished, particleQuizBallonFinished;
    private j1.g_2 multiplexer;
    private String oldSoundQuestionpath;

    private j1.f_2 backProcessor;

    private l7.f_2 clickAnimationDisposable;
    private j_2 nametaq;

    private n7.b_2 tooltipRemoveTwoOptions;
    private int notch = 0;
    private j_2 question,  questionBigPreview;
    private x_2 tableQuestionPreview;
    private DialogSettingsMathQuiz dialogSettings;
    private DrawingCanvas drawingCanvas;

    private boolean showConsole = false;

    private MessageDialogQuizFinishedMathQuizDisposable dialogQuizFinishedDisposable;
    private MessageDialogShowAdMathQuizDisposable dialogShowAdMathQuizDisposable;

    private x_2 containScrollChildTableVictoryPanel;

    int quizActiveIndex = 1, lastQuizIndex = 0;
    private c_2<e_2> arrayContainerOverlayButton = new c_2<>();
    /**
     * When the language setting is not "1", loadQuizFromFile reads from quiz/math/ if this is true
     * and from quiz/math/es/ if it is false.
     */
    private boolean latam=true;
    private int maxChapter = 9;

    private String stConsole;
    private j_2 console;
    String largerFont = "0";
    String showInstruction = "0";
    String showAnimation = "1";
    String panelOnTheLeft = "1";
    String pencilSize = "1";
    String activeQuestionCode = "";
    private z_2 labelQuestionIndex;
    String activeSubject = "";
    int catno = 0;
    String activeGrade = "";
    public int questionAsked = 0;
    public int showTooltipTwoOptions=0;
    public int adEverySeconds = 4;
    private VerticalBarsActor bars;

    private j7.b_2 anaActor;
    private d_2 catActor;
    private t1.o_2 anaFunAtlas, anaIdleAtlas, anaSadAtlas, anaSingleFrameAtlas, atlas;
    private t1.o_2 catFunAtlas, catIdleAtlas, catSadAtlas, catSingleFrameAtlas;
    private com.badlogic.gdx.scenes.scene2d.ui.b_2<z_2> buttonGroup;
    private h_2 howToGroup;
    private int lastQ;
    private z_2 optionLabel;
    private l7.h_2 seabedOfflineAd;
    private AnswerData userAnswerData;
    private boolean currentQuestionHasBeenAnsweredCorrectly = false;
    private boolean quizFinish = false;
    o_2 stagePos = new o_2();
    o_2 overlayButtonPos = new o_2();
    j_2.a_2 labQuestionStyle = new j_2.a_2();
    private i_2 currentTexture = null;
    public float widthOfPreviewedImage = 525.0F;
    public float heightfPreviewedImage = 300.0F;

    /**
     * Hands stage.p a k2.a_2 chain that ends in a Runnable, and that Runnable picks the next
     * screen from mygdxgame.l0(). A value of 0 opens MathQuizSelector, 3 opens u7.j_2 with
     * argument 6, and 1 goes through adsController.f first. Each switch passes a new r7.b_2 built
     * with -1.
     */
    private void backToMenu() {
        stage.p(k2.a_2.B(k2.a_2.i(0.5f), k2.a_2.w(new Runnable() {
            @Override
            public void run() {
                int currentState = mygdxgame.l0();
                if (currentState == 0) {
                    mygdxgame.K.e(new MathQuizSelector(mygdxgame, adsController, iabInterface), new r7.b_2(-1, adsController, iabInterface, mygdxgame));
                } else if (mygdxgame.l0() == 3) {
                    mygdxgame.K.e(new u7.j_2(6, adsController, iabInterface, mygdxgame), new r7.b_2(-1, adsController, iabInterface, mygdxgame));
                }else {
                    // Any value other than 0, 1 or 3 reaches this branch, fails the test, and
                    // leaves the screen as it is.
                    if (mygdxgame.l0() == 1) {
                        // For value 1 the switch to MathQuizSelector happens only when
                        // adsController.f runs the Runnable it is given, not directly here.
                        adsController.f(new Runnable() {
                            @Override
                            public void run() {
                                mygdxgame.K.e(new MathQuizSelector(mygdxgame, adsController, iabInterface), new r7.b_2(-1, adsController, iabInterface, mygdxgame));
                            }
                        });
                    }
                }
            }
        })));
    }

    /**
     * Only stores its arguments. No widgets, assets or questions are created here, so every other
     * field keeps its initializer until later setup.
     */
    public MathQuiz(f7.f_2 mygdxgame, f7.a_2 adsController, f7.b_2 iabInterface, String questionCode, int lastQuestionIndex, int totalQuestiosForFreeVersion, int activeBab, String mathGrade, int totalFreeVersion) {
        this.mygdxgame = mygdxgame;
        this.iabInterface = iabInterface;
        this.adsController = adsController;
        this.questionCode = questionCode;
        this.lastQuestionIndex = lastQuestionIndex;
        this.totalQuestiosForFreeVersion = totalQuestiosForFreeVersion;
        this.activeBab = activeBab;
        this.mathGrade = mathGrade;
        this.totalFreeVersion = totalFreeVersion;
    }

    /**
     * Queues a k2.a_2 chain on backButtonToolTips that ends with two k2.a_2.m offsets: 4, then
     * minus buttonHome's height minus 4. For example, with a height of 60 the offsets are 4 and
     * -64, which add up to -60.
     */
    private void hideBackButtonToolTips() {
        if (disposing) return;

        com.badlogic.gdx.scenes.scene2d.e_2 backButtonToolTips=this.backButtonToolTips;
        backButtonToolTips.addAction(com.badlogic.gdx.utils.w_2.g(
                0.0f,0.0f,
                k2.a_2.f(0.4f),
                k2.a_2.y(0.7f, 0.7f, 0.3f, h2.g_2.h),
                k2.a_2.C(
                        k2.a_2.m(0, 4, 0.1f, h2.g_2.m),
                        k2.a_2.f(0.3f),
                        k2.a_2.m(0, - buttonHome.getHeight() - 4, 0.3f, h2.g_2.h)
                )
        ));
    }

    /**
     * Makes the same adsController.c() call that showBannerAds makes for premium users.
     */
    private void hideBannerAds() { adsController.c(); }
    private void tiltYouWinLabelOnHide() {
        labYouWin.setOrigin(1);
        labYouWin.setRotation(20f);
    }
    /**
     * Calls animateRemoveTwoOptions before removeTwoOptions, so the animation is started before
     * the options are taken away.
     */
    private void onShakeFinished() {
        System.out.println("Shake finished!");

        animateRemoveTwoOptions();
        removeTwoOptions();
    }
    private void tiltYouWinLabelOnShow() {
        labYouWin.setOrigin(1);
        labYouWin.setRotation(20f);
    }

    /**
     * Rebuilds questionsBab from the grade's JSON file. A negative selectedQuizBab keeps every
     * question, and any other value keeps only questions whose chapter equals it. If P.G equals
     * "1" (ignoring case) the file comes from quiz/math/en/; otherwise latam picks the folder. For
     * example, mathGrade "2" with latam true reads quiz/math/quiz_math_g2.json.
     */
    private void loadQuizFromFile(int selectedQuizBab) {

        o1.g_2 quizFile;
        if (mygdxgame.P.G.equalsIgnoreCase("1")) {
            quizFile = new o1.g_2(b5.b_2.v.c, "quiz/math/en/quiz_math_g"+mathGrade+".json", j1.c_2.a_2.Internal);
        }else{
            if (latam){
                quizFile = new o1.g_2(b5.b_2.v.c, "quiz/math/quiz_math_g"+mathGrade+".json", j1.c_2.a_2.Internal);
            }else{
                quizFile = new o1.g_2(b5.b_2.v.c, "quiz/math/es/quiz_math_g"+mathGrade+".json", j1.c_2.a_2.Internal);
            }
        }
        System.out.println("34f4: "+quizFile.l());
        // If the file is missing, this logs through b5.b_2.r.t and leaves questionsBab unchanged.
        if (quizFile.c()) {
            try {
                com.badlogic.gdx.utils.v_2 json = new com.badlogic.gdx.utils.v_2();
                c_2<QuizQuestion> tempQuestions = (c_2<QuizQuestion>) json.c(QuizQuestion.class, quizFile);
                // A new list replaces the old one instead of clearing it. If json.c throws before
                // this line, questionsBab keeps its previous contents.
                questionsBab = new c_2<QuizQuestion>();
                System.out.println("questionsBab questionsBab-- ");
                for (QuizQuestion q : tempQuestions) {
                    // For example, -1 keeps all questions and 3 keeps only chapter-3 questions. A
                    // chapter-0 question survives only when selectedQuizBab is 0 or negative.
                    if (selectedQuizBab < 0) {
                        questionsBab.d(q);
                    } else {
                        if(selectedQuizBab == q.chapter)
                            questionsBab.d(q);
                    }
                }

                // Debug output only. Choice letters come from adding the index to 'a', so index 2
                // prints as c.
                for (QuizQuestion q : questionsBab) {
                    System.out.println("Code: " + q.code);
                    System.out.println("Question: " + q.question);
                    // A chapter of 0 or below prints "(no taq)" instead of a number.
                    if (q.chapter > 0) {
                        System.out.println("Chapter: " + q.chapter);
                    } else {
                        System.out.println("Chapter: (no taq)");
                    }
                    for (int i = 0; i < q.choices.r; i++) {
                        char option = (char) ('a' + i);
                        System.out.println(option + ". " + q.choices.get(i));
                    }
                    System.out.println("--------------------");
                }
            } catch (Exception e) {
                b5.b_2.r.u("QuizLoader", "Failed to load quiz_math_g1.json", e);
            }
        } else {
            b5.b_2.r.t("QuizLoader", "loadQuizFromFile: FILE DOES NOT EXIST");
        }
    }
    /**
     * Maps a question index to a chapter title. A negative index, or one whose chapter number is
     * not below chapterTitles.r, is reported through com.badlogic.gdx.scenes.scene2d.c_2.e and
     * returns null, so callers must handle null.
     */
    public static String getJudulBabByIndex(int questionIndex, c_2<String> chapterTitles) {
        if (questionIndex < 0) {
            com.badlogic.gdx.scenes.scene2d.c_2.e("Index soal tidak boleh negatif");
            return null;
        }

        // every chapter holds 20 questions
        int chapterIndex = questionIndex / 20;
        // For example, with 3 titles, index 59 gives chapter 2 (59/20) and returns the third
        // title, while index 60 gives chapter 3 and returns null.
        if (chapterIndex >= chapterTitles.r) {
            com.badlogic.gdx.scenes.scene2d.c_2.e("Index soal melebihi jumlah bab");
            return null;
        }

        return chapterTitles.get(chapterIndex);
    }

    /**
     * Re-enables every option button before loadQuestionSet(false), so options disabled earlier
     * can be chosen again. It then stops the soundtrack, hides the victory panel and calls t() on
     * both finishing particle effects.
     */
    private void reloadQuestionSet() {

        for (z_2 option : options) {
            option.setDisabled(false);
        }

        loadQuestionSet(false);
        stopSoundtrack();
        hideVictoryPanel();
        particleQuizFinished.a.t();
        particleQuizBallonFinished.a.t();
    }
    /**
     * Integer.parseInt throws NumberFormatException if mygdxgame.q.i0 is not a decimal integer, so
     * that setting must hold digits. Otherwise it passes k2.a_2.p two chains. One uses offsets of
     * buttonHome's height plus 1 and then -5. The other ends in a Runnable that calls
     * hideBackButtonToolTips, so the tooltip schedules its own hiding without any other call.
     */
    private void showBackButtonToolTips() {
        // show the tooltip animation only while the stored counter is 3 or less
        if (Integer.parseInt(mygdxgame.q.i0) > 3) {
            return;
        }

        com.badlogic.gdx.scenes.scene2d.e_2 backButtonToolTips=this.backButtonToolTips;
        backButtonToolTips.addAction(k2.a_2.p(
                k2.a_2.D(
                        k2.a_2.f(1.5f),
                        k2.a_2.m(0, buttonHome.getHeight() + 1,0.5f, h2.g_2.m),
                        k2.a_2.f(0.25f),
                        k2.a_2.m(0, -5, 0.25f, h2.g_2.h)
                ),
                k2.a_2.E(
                        k2.a_2.f(1.5f),
                        k2.a_2.x(0.7f, 0.7f),
                        k2.a_2.y(1f, 1f, 0.5f, h2.g_2.m),
                        k2.a_2.f(14f),
                        k2.a_2.w(new Runnable() {
                            @Override
                            public void run() {
                                hideBackButtonToolTips();
                            }
                        })
                )
        ));

    }
    /**
     * Reads a0.c(mygdxgame.c0) as the premium flag. Premium users get adsController.c(), the same
     * call as hideBannerAds, and everyone else gets adsController.b(). The cast requires
     * iabInterface to be an AndroidLauncher, or a ClassCastException is thrown.
     */
    private void showBannerAds() {
        boolean isPremiumVersion = ((AndroidLauncher)iabInterface).a0.c(mygdxgame.c0);
        if (isPremiumVersion) {
            adsController.c();
        } else {
            adsController.b();
        }
    }
}
