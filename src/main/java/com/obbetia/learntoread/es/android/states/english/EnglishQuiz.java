/*
 * Runs an English quiz screen that loads grade-specific questions, plays celebration effects and
 * returns to a menu. The constructor stores the game, ads and IAB collaborators plus the question
 * code. loadQuizFromFile uses the question code to choose a JSON file and fills questions from it.
 * animateOptionsAndRemoveThem starts a table shake, and the shake's completion reaches the private
 * handler through the static d bridge, which then animates and removes two options. backToMenu
 * queues a stage action whose runnable switches screens depending on mygdxgame.l0().
 */
package com.obbetia.learntoread.es.android.states.english;

import com.badlogic.gdx.scenes.scene2d.e_2;
import com.badlogic.gdx.scenes.scene2d.h_2;
import com.badlogic.gdx.scenes.scene2d.l_2;
import com.badlogic.gdx.scenes.scene2d.ui.g_2;
import com.badlogic.gdx.scenes.scene2d.ui.j_2;
import com.badlogic.gdx.scenes.scene2d.ui.m_2;
import com.badlogic.gdx.scenes.scene2d.ui.w_2;
import com.badlogic.gdx.scenes.scene2d.ui.x_2;
import com.badlogic.gdx.scenes.scene2d.ui.z_2;
import com.badlogic.gdx.utils.c_2;
import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.obbetia.learntoread.es.android.states.english.dialogs.DialogSettingsEnglishQuiz;
import com.obbetia.learntoread.es.android.states.english.dialogs.MessageDialogQuizFinishedEnglishQuizDisposable;
import com.obbetia.learntoread.es.android.states.english.dialogs.MessageDialogShowAdEnglishQuizDisposable;
import com.obbetia.learntoread.es.android.states.english.dialogs.interfaces.DialogEnglishQuizInterface;
import com.obbetia.learntoread.es.android.states.english.dialogs.interfaces.MessageDialogEnglishQuizInterface;
import com.obbetia.learntoread.es.android.states.english.dialogs.interfaces.MessageDialogShowAdEnglishQuizInterface;
import com.obbetia.learntoread.es.android.states.english.entities.AnswerData;
import com.obbetia.learntoread.es.android.states.english.entities.LastQuiz;
import com.obbetia.learntoread.es.android.states.english.entities.QuizQuestion;
import com.obbetia.learntoread.es.android.states.english.entities.SkinEnglishQuiz;
import com.obbetia.learntoread.es.android.states.english.entities.VerticalBarsActor;
import com.obbetia.learntoread.es.android.states.english.entities.Vocabulary;
import h2.o_2;

import j1.f_2;

import j7.b_2;
import j7.d_2;

import m7.v_2;

import p7.a_2;

import q7.p_2;

import s1.i_2;

/**
 * Implements the three dialog callback interfaces, so the settings, quiz-finished and show-ad
 * dialogs can call back into this same screen instance.
 */
public class EnglishQuiz extends a_2 implements MessageDialogEnglishQuizInterface, MessageDialogShowAdEnglishQuizInterface, DialogEnglishQuizInterface {

    private f7.f_2 mygdxgame;
    private f7.a_2 adsController;
    private f7.b_2 iabInterface;
    /**
     * Read by loadQuizFromFile, which looks for the substrings eng_g1, eng_g2 and eng_g3 in it to
     * choose the quiz file.
     */
    private final String questionCode;
    private final int lastQuestionIndex;

    private g_2 splash;
    private boolean allowAction = true;
    private boolean showConsole = false;
    private j_2 console;

    private int activeUILanguage = 0;
    private boolean disposing = false;
    private n1.b_2 cluck;
    private n1.b_2 click;

    private b_2 anaActor;
    private d_2 catActor;

    private final static long DOUBLE_CLICK_TIME_DELTA = 400;
    private long lastClickTime = 0;

    private w_2 stackInsertImageOrSound = new w_2();
    private h_2 groupStackInsertImageOrSound = new h_2();
    private o8.f_2 store;
    private boolean twoOptionsRemoved = false;
    private boolean readyToRemoveTwoOptions = false;

    private i_2 currentTexture;
    public g_2 biggerImage;
    private g_2 blackBGPreviewImage;

    private m_2 scrollB;
    private m_2 scrollQuestionPreview;
    /**
     * The default of 10 only matters until the constructor body runs, because the constructor
     * always overwrites it with its argument.
     */
    private int totalQuestiosForFreeVersion = 10;

    public int adEverySeconds = 4;
    int catno = 0;
    private x_2 tableQuestionPreview;
    private String oldSoundQuestionpath;
    private boolean currentQuestionHasBeenAnsweredCorrectly = false;
    private boolean quizFinish = false;
    private g_2 imCongratulations;
    String largerFont = "0";
    String showInstruction = "0";
    private String[] offlineMessage = {"buyPremiumVersion", "PremiumVersionIsBetter"};

    private l_2 stage;
    private n7.b_2 tooltipRemoveTwoOptions;
    private g_2 imArrow;
    private g_2 imArrowClickToPlayAudioOption;
    private j_2 labClickToPlayOptionAudio;

    public EnglishQuiz(f7.f_2 mygdxgame, f7.a_2 adsController, f7.b_2 iabInterface, String questionCode,
            int lastQuestionIndex, int totalQuestiosForFreeVersion) {
        this.mygdxgame = mygdxgame;
        this.iabInterface = iabInterface;
        this.adsController = adsController;
        this.questionCode = questionCode;
        this.lastQuestionIndex = lastQuestionIndex;
        this.totalQuestiosForFreeVersion = totalQuestiosForFreeVersion;
        // Makes the same adsController.c() call that hideBannerAds makes, so the screen starts in
        // that ad state until showBannerAds is called.
        adsController.c();
    }

    private void backToMenu() {
        // The screen switch happens only when the queued runnable runs after the 0.5f step, not
        // when backToMenu returns, so the current screen stays live during that step.
        stage.p(k2.a_2.B(k2.a_2.i(0.5f), k2.a_2.w(new Runnable() { @Override public void run() {
            // Only values 0, 3 and 1 lead to a screen change; any other value from l0() leaves
            // this screen in place.
            if (mygdxgame.l0() == 0){
                mygdxgame.K.e(new EnglishQuizSelector(mygdxgame,adsController,iabInterface),new r7.b_2(-1,adsController,iabInterface,mygdxgame));
            }else if (mygdxgame.l0() == 3){
                // Mode 3 goes to u7.j_2 with argument 5 instead of the English quiz selector, but
                // uses the same r7.b_2 object built with -1 as mode 0 does.
                mygdxgame.K.e(new u7.j_2(5,adsController,iabInterface,mygdxgame),new r7.b_2(-1,adsController,iabInterface,mygdxgame));
            }else if (mygdxgame.l0() == 1){
                // Mode 1 targets the same selector as mode 0, but the switch runs only when
                // adsController.f invokes the callback it is handed.
                adsController.f(new Runnable() {
                    @Override
                    public void run() {
                        mygdxgame.K.e(new EnglishQuizSelector(mygdxgame,adsController,iabInterface),new r7.b_2(-1,adsController,iabInterface,mygdxgame));
                    }
                });
            } }})));

    }

    // Lets the shake animation's completion callback reach the private handler.
    public static void d(EnglishQuiz quiz) {
        quiz._lambda$shakeTable$0();
    }

    private void hideBackButtonToolTips() {
        // Once disposing is set, no new action is added to the tooltip button.
        if (disposing)return;
        // The last move's offset is the home button height plus 4, negated; for a button height of
        // 60 that gives -64.
        backButtonToolTips.addAction(com.badlogic.gdx.utils.w_2.g(0,0,k2.a_2.f(0.4f),k2.a_2.y(0.7f,0.7f,0.3f,h2.g_2.h),k2.a_2.C(k2.a_2.m(0,4,0.1f, h2.g_2.m),k2.a_2.f(0.3f),k2.a_2.m(0,- buttonHome.getHeight() - 4,0.3f, h2.g_2.h))));
    }

    private void showBackButtonToolTips() {
        // The tooltip is skipped once the stored count parses above 3, for example "4". parseInt
        // throws NumberFormatException if the text is not an integer.
        if (Integer.parseInt(mygdxgame.q.i0) > 3) { return; }
        backButtonToolTips.addAction(k2.a_2.p(k2.a_2.D(k2.a_2.f(1.5f), k2.a_2.m(0,buttonHome.getHeight()+1,0.5f, h2.g_2.m),k2.a_2.f(0.25f),k2.a_2.m(0,-5,0.25f, h2.g_2.h)), k2.a_2.E(k2.a_2.f(1.5f),k2.a_2.x(0.7f,0.7f),
                k2.a_2.y(1f,1f,0.5f, h2.g_2.m), k2.a_2.f(14f), k2.a_2.w(new Runnable() { @Override public void run() {
            // Runs after the 14f step at the end of the show sequence, so each shown tooltip is
            // followed by the hide sequence.
            hideBackButtonToolTips();
        }}))));
    }


private void showToolTips(int _quizIndex) {}



    private void hideBannerAds(){
        adsController.c();
    }

    private void showBannerAds(){
        // The cast assumes iabInterface is an AndroidLauncher and throws ClassCastException
        // otherwise. When a0.c(mygdxgame.c0) is true, this path makes the same c() call as
        // hideBannerAds; otherwise it calls b().
        if (((AndroidLauncher)iabInterface).a0.c(mygdxgame.c0)){
            adsController.c();
        }else{
            adsController.b();
        }
    }

    private l7.f_2 clickAnimationDisposable;

    // Runs once the table shake animation has finished.
    private void _lambda$shakeTable$0() {
        System.out.println("Shake finished!");
        // The removal animation is started before the options are removed. The shake therefore
        // finishes first, then the animation starts, then the removal runs.
        animateRemoveTwoOptions();
        removeTwoOptions();
    }

    private h_2 groupBiggerImage;
    private g_2 imBlackHowTo;
    private com.badlogic.gdx.scenes.scene2d.ui.h_2 ibInstruction;
    private h_2 howToGroup;
    public float sizeOfPreviewedImage = 300f;
 private void loadQuizFromFile() {

        // Each of the three checks overwrites quizFile, so a code containing both eng_g1 and
        // eng_g3 ends up with the g3 file.
        o1.g_2 quizFile = null;

        // Pick the quiz file matching the grade in the question code
        if (this.questionCode.contains("eng_g1"))
            quizFile = new o1.g_2(b5.b_2.v.c, "quiz/english/quiz_eng_g1.json", j1.c_2.a_2.Internal);
        if (this.questionCode.contains("eng_g2"))
            quizFile = new o1.g_2(b5.b_2.v.c, "quiz/english/quiz_eng_g2.json", j1.c_2.a_2.Internal);
        if (this.questionCode.contains("eng_g3"))
            quizFile = new o1.g_2(b5.b_2.v.c, "quiz/english/quiz_eng_g3.json", j1.c_2.a_2.Internal);
        // The question code must contain one of the three grade tags for quizFile to be set before
        // this existence check.
        if (quizFile.c()) {

            try {
                com.badlogic.gdx.utils.v_2 json = new com.badlogic.gdx.utils.v_2();
                // questions is replaced only when parsing succeeds; the cast treats the parser's
                // result as an array of QuizQuestion.
                questions = (c_2<QuizQuestion>) json.c(QuizQuestion.class, quizFile);
                for (QuizQuestion q : questions) {
                    for (int i = 0; i < q.choices.r; i++) {
                        // Labels each choice with a letter starting at 'a' (97): i = 0 prints "a.
                        // ", and i = 2 prints "c. " followed by the third choice.
                        System.out.println((char) (97 + i) + ". " + q.choices.get(i));
                    }
                }
            } catch (Exception e) {

                // On any exception the error is logged and questions keeps whatever value it had
                // before this call.
                b5.b_2.r.u("QuizLoader", "Failed to load existing quiz_en.json", e);
            }
        } else {
            // A missing file is logged and questions is left untouched.
            b5.b_2.r.t("IAB", "loadQuizFromFile: FILE DOES NOT EXIST");
        }
    }

    private g_2 imBGFloor;
    private g_2 imBGWall;
    private g_2 imMap;
    private g_2 imTable;
    private g_2 imWallAccent;
    private g_2 imWallGraduation;
    private g_2 imVase;
    private g_2 imMatress;
    private g_2 imWindows;
    private g_2 imButterflies;
    private g_2 imBookshelf;

    private c_2<x_2> optionContainer;
    private x_2 tableHelper;
    private e_2 actorOverlayPlayButton;
    private h_2 groupParticleFront, groupParticleBack;
    private v_2 particleQuizFinished, particleQuizBallonFinished, particleRemoveTwoOptions, particleLoveFingers;

    private SkinEnglishQuiz mySkin;
    private x_2 mainTableA;
    private g_2 imBunting;
    private t1.o_2 atlas;
    private com.badlogic.gdx.scenes.scene2d.ui.e_2 container;
    private n7.e_2 myToast;
    private float width;
    private float height;


    private j_2 question;
    j_2.a_2 labQuestionStyle = new j_2.a_2();
    private z_2.a_2 textButtonStyleOption;
    private com.badlogic.gdx.scenes.scene2d.ui.h_2 buttonReset;
    private com.badlogic.gdx.scenes.scene2d.ui.h_2.a_2 imageButtonStyleHome;

    private com.badlogic.gdx.scenes.scene2d.ui.h_2 buttonHome, buttonShowAd_unused, buttonSetting, buttonStore,buttonRemoveTwoOptions;
    private z_2 labelQuestionIndex, optionLabel;
    private j_2 labGoodJob, labYouWin, labLog, labShowInstruction, labelPlayAudioSeeIamge;
    private j_2 questionBigPreview;
    private j_2 labEnlargeImage;


    int quizActiveIndex = 1;
    int lastQuizIndex = 0;

    //Quiz Settings
    String activeQuestionCode = "";
    String activeGrade = "";
    String activeSubject = "";



    private VerticalBarsActor bars;

    private f_2 backProcessor;
    private com.badlogic.gdx.scenes.scene2d.ui.h_2 backButtonToolTips;
    private DialogSettingsEnglishQuiz dialogSettings;
    private com.badlogic.gdx.scenes.scene2d.ui.b_2<z_2> buttonGroup;
    private c_2<z_2> options;
    private n1.a_2 soundtrack,questionMusic;
    private String questionType, correctAnswer, stConsole;
    private j1.g_2 multiplexer;

    private x_2 tableQuestion;
    private x_2 containScrollChildTableC;

    private g_2 insertImageOrSound;

    private boolean questionHasDialogues = false;

    private c_2<QuizQuestion> questions;
    private int quizIndexFromFile;

    public int questionAsked = 0;

    private g_2 closePreviewIcon;

    boolean optionWithAudio = true;
    public c_2<String> optionAudios = new c_2<String>();

    public int showTooltipTwoOptions = 0;

    private l7.h_2 seabedOfflineAd;
    private MessageDialogQuizFinishedEnglishQuizDisposable dialogQuizFinishedDisposable;
    private MessageDialogShowAdEnglishQuizDisposable dialogShowAdEnglishQuizDisposable;
    private Vocabulary vocabulary;
    private AnswerData userAnswerData;
    private LastQuiz lastQuiz;

    private c_2<com.badlogic.gdx.scenes.scene2d.ui.e_2> arrayContainerOverlayButton = new c_2<com.badlogic.gdx.scenes.scene2d.ui.e_2>();
    o_2 stagePos = new o_2();
    o_2 overlayButtonPos = new o_2();
    private p_2 sunSkin;
    private t1.o_2 anaIdleAtlas;
    private t1.o_2 anaSingleFrameAtlas;
    private t1.o_2 anaSadAtlas;
    private t1.o_2 anaFunAtlas;
    private t1.o_2 catIdleAtlas;
    private t1.o_2 catSingleFrameAtlas;
    private t1.o_2 catSadAtlas;

    private t1.o_2 catFunAtlas;

    private t1.c_2 fontRegular, fontBoldQuestionLarger, fontRegularLarger, fontBoldQuestion, fontQuestionBig, fontOptions, fontOptionsLarger, fontItalicSmall, fontItalicMedium, fontYouGoodJob, fontYouWin, fontMedium16, fontBoldQuestionLargerTablet, fontRegular26;

    public void animateConfetti() {
        // Both particle effects start from the horizontal centre of the stored width at the full
        // height, for example (400, 600) on an 800×600 screen.
        particleQuizFinished.setPosition(width / 2f, height);
        particleQuizFinished.a.v();
        particleQuizBallonFinished.setPosition(width / 2f, height);
        particleQuizBallonFinished.a.v();

        // Each helper call appends to its own builder, so every check gets a fresh one
        k1.c_2 assets = mygdxgame.s.d;
        StringBuilder cheersPath = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, cheersPath, "/misc/cheers");
        // The cheers sound is played only when both checks pass, and each step uses the same
        // "/misc/cheers" suffix. The sound is played with 0.3f.
        if (a2.d_2.f(mygdxgame, cheersPath, assets, n1.b_2.class)) {
            k1.c_2 cheersAssets = mygdxgame.s.d;
            StringBuilder cheersCheckPath = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, cheersCheckPath, "/misc/cheers");
            if (com.badlogic.gdx.scenes.scene2d.d_2.e(mygdxgame, cheersCheckPath, cheersAssets) != null) {
                k1.c_2 cheersSoundAssets = mygdxgame.s.d;
                StringBuilder cheersSoundPath = new StringBuilder();
                com.badlogic.gdx.utils.e_2.e(mygdxgame, cheersSoundPath, "/misc/cheers");
                ((n1.b_2) a2.a_2.e(mygdxgame, cheersSoundPath, cheersSoundAssets, n1.b_2.class)).h(0.3f);
            }
        }

        k1.c_2 yayAssets = mygdxgame.s.d;
        StringBuilder yayPath = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, yayPath, "/misc/funnyYay");
        // Same two-check pattern as the cheers block, applied to "/misc/funnyYay" and also played
        // with 0.3f. It does not depend on whether cheers played.
        if (a2.d_2.f(mygdxgame, yayPath, yayAssets, n1.b_2.class)) {
            k1.c_2 yayCheckAssets = mygdxgame.s.d;
            StringBuilder yayCheckPath = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, yayCheckPath, "/misc/funnyYay");
            if (com.badlogic.gdx.scenes.scene2d.d_2.e(mygdxgame, yayCheckPath, yayCheckAssets) != null) {
                k1.c_2 yaySoundAssets = mygdxgame.s.d;
                StringBuilder yaySoundPath = new StringBuilder();
                com.badlogic.gdx.utils.e_2.e(mygdxgame, yaySoundPath, "/misc/funnyYay");
                ((n1.b_2) a2.a_2.e(mygdxgame, yaySoundPath, yaySoundAssets, n1.b_2.class)).h(0.3f);
            }
        }
    }

    public void animateLoveFingers() {
        anaActor.setOrigin(1);
         // Places the effect 40 units left of and below the actor's centre. For example, x = 100
         // and width = 200 give 100 + 100 - 40 = 160.
         particleLoveFingers.setPosition(anaActor.getX() + anaActor.getWidth() / 2f - 40, anaActor.getY() + anaActor.getHeight() / 2f - 40);

        particleLoveFingers.a.v();
    }


    public void animateOptionsAndRemoveThem(boolean isPremium ) {
        //First simulate a shake before animating

        shakeTable(mainTableA);
        // The flags change immediately, before the shake ends. The actual removal happens later,
        // when the shake's completion reaches _lambda$shakeTable$0 through d.
        twoOptionsRemoved = true;
        readyToRemoveTwoOptions = false;

        // Premium users get the remove-two-options button hidden; everyone else gets
        // showButtonRemoveTwoOptions instead.
        if (isPremium){
            hideButtonRemoveTwoOptionsPremium();
        }else{
            showButtonRemoveTwoOptions();
        }


    }
}
