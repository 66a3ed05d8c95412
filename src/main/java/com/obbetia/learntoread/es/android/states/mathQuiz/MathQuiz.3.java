/*
 * Sets up an interactive math quiz scene. The constructor only stores the launch arguments, and
 * create() does the rest in a fixed order: it reads the user's settings from mygdxgame and parses
 * questionCode, then loads saved progress, fonts and sounds. After that it builds buttons,
 * characters, dialogs, the drawing canvas and a drawn room background, and passes them to stage.q
 * from background to overlays. Last, it installs the input multiplexer and queues a delayed ad
 * call. The button handlers share the allowAction flag so that one tap cannot set off a second
 * action while the first is still running.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz;

import com.badlogic.gdx.scenes.scene2d.h_2;
import com.badlogic.gdx.scenes.scene2d.l_2;
import com.badlogic.gdx.scenes.scene2d.ui.e_2;
import com.badlogic.gdx.scenes.scene2d.ui.g_2;
import com.badlogic.gdx.scenes.scene2d.ui.j_2;
import com.badlogic.gdx.scenes.scene2d.ui.w_2;
import com.badlogic.gdx.scenes.scene2d.ui.x_2;
import com.badlogic.gdx.utils.c_2;
import com.badlogic.gdx.utils.e0_2;
import com.google.android.gms.internal.ads.sg;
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
import com.obbetia.learntoread.es.android.states.mathQuiz.entities.MathLastQuizStore;
import com.obbetia.learntoread.es.android.states.mathQuiz.entities.SkinMathQuiz;
import com.obbetia.learntoread.es.android.states.mathQuiz.entities.VerticalBarsActor;

import j1.f_2;

import j7.d_2;

import l2.n_2;

import t1.d0_2;

/**
 * MathQuiz implements the dialog, canvas and next-chapter callback interfaces so that it can pass
 * itself as the listener. It does this for the three message dialogs, for DrawingCanvas (twice in
 * one constructor call) and for DialogSettingsMathQuiz.
 */
public class MathQuiz extends p7.a_2 implements MessageDialogMathQuizInterface, MessageDialogShowAdMathQuizInterface,
        DialogMathQuizInterface, DrawingCanvasInterface, MessageDialogFinishWithNextChapterButtonInterface {
    /**
     * create() splits this on "_" and reads index 1 as the subject and index 2 as the grade. For
     * example, "quiz_sum_2" gives activeSubject "sum" and activeGrade "2". A code with fewer than
     * three parts throws ArrayIndexOutOfBoundsException.
     */
    private final String questionCode;
    /**
     * In create() this value is only printed. The question index that is resumed comes from lastQ
     * instead.
     */
    private final int lastQuestionIndex;
    /**
     * These four string flags hold "0"/"1"-style values. Their defaults here are replaced in
     * create() by the values stored in mygdxgame.P before any of them is used.
     */
    String largerFont = "0";
    String showInstruction = "0";
    String showAnimation = "1";
    String pencilSize = "1";
    /**
     * Combined with activeBab to build the progress key. For example, grade "2" with bab 3 gives
     * "math_g2_bab3".
     */
    private String mathGrade;
    private l_2 stage;
    private SkinMathQuiz mySkin;
    private j_2 labLog;
    /**
     * This flag is shared by the button handlers. Home and show-canvas ignore taps while it is
     * false and clear it when they start. Remove-two-options and the preview close paths clear it
     * as well. The settings and show-canvas animation callbacks set it back to true.
     */
    private boolean allowAction = true;
    /**
     * Set in create() from the string mygdxgame.q.g0. Exactly "0" (ignoring case) gives false, and
     * any other value gives true. When it is true, the console actor is passed to stage.q.
     */
    private boolean showConsole = false;
    /**
     * Passed together with a text key to every mygdxgame.O.a lookup. It becomes 3 when
     * mygdxgame.q.k0 parses to 0 and becomes 0 otherwise.
     */
    private int activeUILanguage = 0;
    /**
     * width and height are copied from stage.r after the stage exists. Full-screen actors use
     * them, such as the preview backdrop, the how-to layer, the particle groups and the wall, and
     * the stripe count is derived from width.
     */
    private float height;
    private float width;
    private w_2 mainStack;
    private x_2 mainTableA;
    private int activeBab;
    /**
     * While this is true, the store button lets taps through without acting on them. create()
     * never sets it.
     */
    private boolean disposing = false;
    private j_2 labMinimizePanel;
    private t1.c_2 fontMiniBoard;
    private t1.c_2 fontNameTaq;
    private l7.h_2 seabedOfflineAd;
    private DrawingCanvas drawingCanvas;
    private g_2 blackBGPreviewImage;
    private l7.f_2 clickAnimationDisposable;
    private g_2 closePreviewIcon;
    private h_2 groupBiggerImage;
    private g_2 imButterflies;
    private g_2 imWindows;
    private g_2 imBookshelf;
    private g_2 imMap;
    private BlackboardActor miniBoard;
    private com.badlogic.gdx.scenes.scene2d.ui.h_2 buttonHome;
    private com.badlogic.gdx.scenes.scene2d.ui.h_2 buttonSettings;
    private g_2 imArrow;
    private g_2 imArrowBUttonMinimize;
    private j_2 nametaq;
    private com.badlogic.gdx.scenes.scene2d.ui.h_2 buttonShowCanvas;
    private com.badlogic.gdx.scenes.scene2d.ui.h_2 buttonRemoveTwoOptions;
    private j1.g_2 multiplexer;
    private j_2 labShowInstruction;
    private g_2 imVase;
    private n1.a_2 soundtrack;
    private com.badlogic.gdx.scenes.scene2d.ui.h_2 ibInstruction;
    private g_2 imArrowButtonShowCanvas;
    private String activeLingua = "espa\u00f1a";
    String activeGrade = "";
    String activeSubject = "";
    private g_2 imBlackHowTo;
    private h_2 howToGroup;
    private com.badlogic.gdx.scenes.scene2d.ui.h_2 buttonStore;
    private n7.e_2 myToast;
    private e_2 containerButtonShowCanvas;
    private g_2 imBGWall;
    private g_2 imBGFloor;
    private g_2 imWallAccent;
    private g_2 imWallGraduation;
    /**
     * Read from f7.f_2.R() and capped at 30. For example, 44 becomes 30 and 12 stays 12.
     */
    private int notch;
    private MessageDialogFinishWithNextChapterButtonDisposable dialogNextChapterButtonDisposable;
    private MessageDialogQuizFinishedMathQuizDisposable dialogQuizFinishedDisposable;
    private com.badlogic.gdx.scenes.scene2d.ui.h_2 backButtonToolTips;
    private MessageDialogShowAdMathQuizDisposable dialogShowAdMathQuizDisposable;
    private f7.f_2 mygdxgame;
    private f7.b_2 iabInterface;
    private f7.a_2 adsController;
    /**
     * Defaults to true and becomes false only when activeLingua equals "españa", ignoring case.
     */
    private boolean latam = true;
    private o8.f_2 store;
    private t1.c_2 fontRegular;
    private LastQuiz lastQuiz;
    private AnswerData userAnswerData;
    private t1.c_2 fontItalicSmall;
    /**
     * Loaded from MathLastQuizStore and searched with the "math_g<grade>_bab<bab>" key to produce
     * lastQ.
     */
    private c_2<String> mathLastQuiz;
    private int lastQ;
    private t1.o_2 anaIdleAtlas;
    private t1.o_2 anaFunAtlas;
    private t1.o_2 anaSadAtlas;
    private t1.o_2 anaSingleFrameAtlas;
    private d_2 catActor;
    private t1.o_2 catIdleAtlas;
    private t1.o_2 catFunAtlas;
    private t1.o_2 catSadAtlas;
    private t1.o_2 catSingleFrameAtlas;
    private h_2 groupParticleBack;
    private h_2 groupParticleFront;
    private n1.b_2 click;
    private n1.b_2 cluck;
    private j7.b_2 anaActor;
    private j_2 labClickToShowCanvas;
    private n7.b_2 tooltipRemoveTwoOptions;
    private VerticalBarsActor bars;
    private DialogSettingsMathQuiz dialogSettings;
    private g_2 imBunting;
    private g_2 imCongratulations;
    private String stConsole;
    private j_2 labEnlargeImage;
    private g_2 imTable;
    private f_2 backProcessor;
    private g_2 imMatress;
    private j_2 console;

    /**
     * Only assigns fields. totalQuestiosForFreeVersion and totalFreeVersion are not stored, and
     * all actor building waits until create().
     */
    public MathQuiz(f7.f_2 mygdxgame, f7.a_2 adsController, f7.b_2 iabInterface, String questionCode, int lastQuestionIndex, int totalQuestiosForFreeVersion, int activeBab, String mathGrade, int totalFreeVersion) {
        this.mygdxgame = mygdxgame;
        this.iabInterface = iabInterface;
        this.adsController = adsController;
        this.questionCode = questionCode;
        this.lastQuestionIndex = lastQuestionIndex;
        this.activeBab = activeBab;
        this.mathGrade = mathGrade;
    }

    @Override
    public void create() {
        System.out.println("questionCode: " + questionCode);
        System.out.println("buttonQuestion: " + lastQuestionIndex);

        // An underscore-separated code is expected. The subject comes from index 1 and the grade
        // from index 2.
        String[] splited = questionCode.split("_");

        activeGrade = splited[2];
        activeSubject = splited[1];


        // The saved progress has to be loaded before the lookup below. lastQ is the index stored
        // for this grade and bab pair.
        mathLastQuiz = MathLastQuizStore.load();
        String mathCode = "math_" + "g"+ mathGrade + "_bab" + activeBab;
        lastQ = MathLastQuizStore.getLastQuestionIndex(mathLastQuiz, mathCode);
        System.out.println("mathCode: " + mathCode);
        System.out.println("lastQ: " + lastQ);

        // Copies the persisted preferences into the instance fields so that the rest of create()
        // and the handlers read plain fields.
        largerFont = mygdxgame.P.B;
        showInstruction = mygdxgame.P.C;
        showAnimation = mygdxgame.P.E;
        activeLingua = mygdxgame.P.F;
        if (activeLingua.equalsIgnoreCase("espa\u00f1a"))
            latam = false;

        // The round trip through Integer.parseInt checks and normalises the stored pencil size.
        // "03" becomes "3", and a non-numeric value throws NumberFormatException here rather than
        // inside the canvas.
        pencilSize = String.valueOf(Integer.parseInt(mygdxgame.P.z));


        // k0 is parsed as an integer here but compared as a string at the tooltip button below.
        // Both readings treat "0" as the same case: language 3 and a checked tooltip button.
        int langlange = Integer.parseInt(mygdxgame.q.k0);
        System.out.println("langlange: " + langlange);
        if (langlange == 0)
            activeUILanguage = 3;
        else
            activeUILanguage = 0;

        if (mygdxgame.q.g0.equalsIgnoreCase("0"))
            showConsole = false;
        else
            showConsole = true;


        // Runs before the label styles further down, which read fontRegular and fontItalicSmall.
        // create() itself assigns neither of those fields.
        loadAssets();
        mygdxgame.s.d.p();
        createFonts();


        k1.c_2 assets = mygdxgame.s.d;
        // The soundtrack path is assembled in a StringBuilder before the lookup. The result is
        // cast to n1.a_2, so an asset of another type would fail with ClassCastException.
        StringBuilder soundtrackPath = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, soundtrackPath, "/misc/happyUkulele");
        soundtrack = (n1.a_2) a2.a_2.e(mygdxgame, soundtrackPath, assets, n1.a_2.class);
        soundtrack.m();


        clickAnimationDisposable = new l7.f_2(1.125f, 40, 48, h2.g_2.q, s1.a_2.e);
        mySkin = new SkinMathQuiz(mygdxgame);
        // The viewport is built from the fixed f7.f_2.I0/J0 values. width and height are later
        // read back from the stage rather than from these constants.
        o2.a_2 viewport = new o2.a_2(f7.f_2.I0, f7.f_2.J0);
        stage = new l_2(viewport);


//Assets//
        mygdxgame.s.d.p();


//dialogs//
        dialogQuizFinishedDisposable = new MessageDialogQuizFinishedMathQuizDisposable(mygdxgame, mySkin, this);
        dialogNextChapterButtonDisposable = new MessageDialogFinishWithNextChapterButtonDisposable(mygdxgame, mySkin, this);
        dialogShowAdMathQuizDisposable = new MessageDialogShowAdMathQuizDisposable(mygdxgame, mySkin, this);

        width = stage.r.b;
        height = stage.r.c;

        // The enlarged-image group starts hidden and covers the whole stage, so it can sit over
        // everything once it is shown.
        groupBiggerImage = new h_2();
        groupBiggerImage.setSize(width, height);
        groupBiggerImage.setVisible(false);
        groupBiggerImage.setTransform(true);

        closePreviewIcon = new g_2(mygdxgame.M0.v("closeSSAds"));
        // Clears allowAction before closing the preview, so other handlers ignore taps until
        // something sets the flag back to true.
        closePreviewIcon.addListener(new l2.e_2() {
                                         @Override
                                         public void touchUp(com.badlogic.gdx.scenes.scene2d.i_2 event, float x, float y, int pointer, int button) {
                                             super.touchUp(event, x, y, pointer, button);
                                             allowAction = false;
                                             closeBiggerImagePreview();
                                         }
                                     }
        );


        // The same white drawable is reused here and tinted with s1.a_2.i to act as a full-screen
        // backdrop.
        blackBGPreviewImage = new g_2(mygdxgame.T.v("boxWhite"));
        blackBGPreviewImage.setSize(width, height);
        blackBGPreviewImage.setColor(s1.a_2.i);

        blackBGPreviewImage.addListener(new l2.e_2() {
                                            @Override
                                            public void touchUp(com.badlogic.gdx.scenes.scene2d.i_2 event, float x, float y, int pointer, int button) {
                                                super.touchUp(event, x, y, pointer, button);
                                                // A tap on the backdrop closes the preview only
                                                // while the close icon is visible. Otherwise the tap
                                                // is dropped and allowAction is left unchanged.
                                                if (!closePreviewIcon.isVisible())
                                                    return;
                                                allowAction = false;
                                                closeBiggerImagePreview();
                                            }
                                        }
        );

        // Fresh AnswerData and LastQuiz objects exist before loadUserAnswer() and
        // loadQuizFromFile(activeBab) run.
        userAnswerData = new AnswerData();
        lastQuiz = new LastQuiz();
        new e0_2<>();
        loadUserAnswer();
        loadQuizFromFile(activeBab);

        width = stage.r.b;
        height = stage.r.c;


        // The four atlases go to the character constructor in the order that the field names give
        // as idle, fun, sad and single-frame. They are loaded from internal files through
        // b5.b_2.v.c.
        anaIdleAtlas = new t1.o_2(new o1.g_2(b5.b_2.v.c, "skin/characters/anaIdle.atlas", j1.c_2.a_2.Internal));
        anaFunAtlas = new t1.o_2(new o1.g_2(b5.b_2.v.c, "skin/characters/anaIdle.atlas", j1.c_2.a_2.Internal));
        anaSadAtlas = new t1.o_2(new o1.g_2(b5.b_2.v.c, "skin/characters/anaIdle.atlas", j1.c_2.a_2.Internal));
        anaSingleFrameAtlas = new t1.o_2(new o1.g_2(b5.b_2.v.c, "skin/characters/anaSingleFrame.atlas", j1.c_2.a_2.Internal));
        anaActor = new j7.b_2(anaIdleAtlas, anaFunAtlas, anaSadAtlas, anaSingleFrameAtlas);

        anaActor.addListener(new l2.e_2() {


                                 @Override
                                 public void touchUp(com.badlogic.gdx.scenes.scene2d.i_2 event, float x, float y, int pointer, int button) {
                                     System.out.println("showInstruction: " + showInstruction);
                                     super.touchUp(event, x, y, pointer, button);
                                 }
                             }
        );


        // The character is made non-touchable right after its listener is attached.
        anaActor.setTouchable(com.badlogic.gdx.scenes.scene2d.m_2.disabled);

        // The cat character is built in the same way as anaActor, from four atlases in the same
        // argument order.
        catIdleAtlas = new t1.o_2(new o1.g_2(b5.b_2.v.c, "skin/characters/idle.atlas", j1.c_2.a_2.Internal));
        catFunAtlas = new t1.o_2(new o1.g_2(b5.b_2.v.c, "skin/characters/idle.atlas", j1.c_2.a_2.Internal));
        catSadAtlas = new t1.o_2(new o1.g_2(b5.b_2.v.c, "skin/characters/idle.atlas", j1.c_2.a_2.Internal));
        catSingleFrameAtlas = new t1.o_2(new o1.g_2(b5.b_2.v.c, "skin/characters/singleFrame.atlas", j1.c_2.a_2.Internal));
        catActor = new d_2(catIdleAtlas, catFunAtlas, catSadAtlas, catSingleFrameAtlas);

        catActor.addListener(new l2.e_2() {

                                 @Override
                                 public void touchUp(com.badlogic.gdx.scenes.scene2d.i_2 event, float x, float y, int pointer, int button) {

                                     super.touchUp(event, x, y, pointer, button);
                                 }
                             }
        );
//audio//
        click = (n1.b_2) mygdxgame.s.d.r(n1.b_2.class, o7.a_2.B);
        cluck = (n1.b_2) mygdxgame.s.d.r(n1.b_2.class, o7.a_2.G);

        labLog = new j_2("", mySkin.getLabDialogDescription());

        com.badlogic.gdx.scenes.scene2d.ui.h_2.a_2 imageButtonStyle = new com.badlogic.gdx.scenes.scene2d.ui.h_2.a_2();
        imageButtonStyle.f = mygdxgame.M0.r("buttonHomeSquare");
        buttonHome = new com.badlogic.gdx.scenes.scene2d.ui.h_2(imageButtonStyle);
        buttonHome.setOrigin(1);  //Need to setOrigin for animation//
        buttonHome.setTransform(true);


        // Taps while the button is disabled or allowAction is false still pass through to
        // super.touchDown but do nothing else.
        buttonHome.addListener(new l2.e_2() {
                                   @Override
                                   public boolean touchDown(com.badlogic.gdx.scenes.scene2d.i_2 event, float x, float y, int pointer, int button) {
                                       if (buttonHome.isDisabled() || !allowAction)
                                           return super.touchDown(event, x, y, pointer, button);
                                       // Clearing the flag before the animation starts means that
                                       // repeated taps cannot queue a second backToMenu() call.
                                       allowAction = false;
                                       if (click != null)
                                           click.d();
                                       // backToMenu() is not called directly. It sits in a
                                       // Runnable that is handed to the action built on
                                       // buttonHome.
                                       buttonHome.addAction(k2.a_2.C(k2.a_2.x(0.95f, 0.95f), k2.a_2.y(1f, 1f, 0.7f, h2.g_2.u), k2.a_2.w(new Runnable() {
                                           @Override
                                           public void run() {

                                               backToMenu();
                                           }

                                       })));

                                       return super.touchDown(event, x, y, pointer, button);
                                   }
                               }
        );

        t1.f_2 blackTxt = mygdxgame.M0.u("blackboard");
        // mygdxgame.E0 chooses between the larger and smaller sizes throughout create(). Fonts are
        // 26 or 22, the board is 340x210 or 280x170, and the floor is 200 or 110.
        fontMiniBoard = f7.f_2.K0.i(mygdxgame.E0 ? 26 : 22, "ttf/Fredoka-Medium.ttf");
        fontMiniBoard.c().a.q(2, 2);
        fontMiniBoard.q.F = true;

        fontNameTaq = f7.f_2.K0.i(mygdxgame.E0 ? 26 : 22, "ttf/Fredoka-SemiBold.ttf");
        fontNameTaq.c().a.q(2, 2);
        fontNameTaq.q.F = true;


        miniBoard = new BlackboardActor(blackTxt, fontMiniBoard, "UNIT 1\nAyo Membilang sampai dengan 10");
        if (mygdxgame.E0) {
            miniBoard.setSize(340, 210);
        } else
            miniBoard.setSize(280, 170);

        miniBoard.addListener(new l2.e_2() {
                                  @Override
                                  public void touchUp(com.badlogic.gdx.scenes.scene2d.i_2 event, float x, float y, int pointer, int button) {

                                      // myToast is assigned only near the end of create(). This
                                      // listener works because it reacts to touches, which are
                                      // routed in only once the multiplexer is installed after
                                      // that assignment.
                                      myToast.setText(miniBoard.getText());
                                      n7.e_2 toast = myToast;
                                      com.badlogic.gdx.scenes.scene2d.e_2 toastBody = toast.b;
                                      // The toast is recoloured with the hex colour "274130" and
                                      // reset to scale 1 on every tap, and its earlier actions are
                                      // cleared, so a second tap restarts the animation instead of
                                      // stacking it.
                                      toastBody.setColor(s1.a_2.i("274130"));
                                      toast.setScale(1.0f);
                                      toastBody.clearActions();
                                      // slide the toast in from below, hold it, then slide it out again
                                      toastBody.addAction(k2.a_2.F(k2.a_2.n(toastBody.getX(), -toastBody.getHeight()), k2.a_2.f(0.2f),
                                              k2.a_2.o(toastBody.getX(), 30, 0.2f, h2.g_2.o), k2.a_2.f(1.5f),
                                              k2.a_2.o(toastBody.getX(), -toastBody.getHeight(), 0.2f, h2.g_2.o),
                                              k2.a_2.w(new n7.f_2(toast))));
                                      super.touchUp(event, x, y, pointer, button);
                                  }
                              }
        );


        // The home button is the anchor for the other buttons. Settings, the canvas container and
        // the store are all placed relative to its position and size.
        buttonHome.setPosition(39, 20);
        buttonHome.setDisabled(false);


        imageButtonStyle = mySkin.getImageButtonStyleBackButton();
        backButtonToolTips = new com.badlogic.gdx.scenes.scene2d.ui.h_2(imageButtonStyle);
        // centred on the home button
        float homeCenterX = com.badlogic.gdx.scenes.scene2d.b_2.d(buttonHome, 2.0f, buttonHome.getX());
        float toolTipsX = com.badlogic.gdx.utils.w_2.d(backButtonToolTips, 2.0f, homeCenterX);
        float homeCenterY = d0.a_2.d(buttonHome, 2.0f, buttonHome.getY());
        a7.l_2.h(backButtonToolTips, 2.0f, homeCenterY, backButtonToolTips, toolTipsX);


        // Starts at scale 0. showBackButtonToolTips() is called at the very end of create().
        backButtonToolTips.setScale(0);
        backButtonToolTips.setTransform(true);
        backButtonToolTips.setOrigin(1);

        // The checked state follows the same k0 setting that chooses activeUILanguage. The button
        // is then disabled, so taps do not change it.
        if (mygdxgame.q.k0.equalsIgnoreCase("0"))
            backButtonToolTips.setChecked(true);
        else
            backButtonToolTips.setChecked(false);
        backButtonToolTips.setDisabled(true);

        imageButtonStyle = new com.badlogic.gdx.scenes.scene2d.ui.h_2.a_2();
        imageButtonStyle.f = mygdxgame.M0.r("buttonSettingsSquare");
        buttonSettings = new com.badlogic.gdx.scenes.scene2d.ui.h_2(imageButtonStyle);
        buttonSettings.setOrigin(1);  //Need to setOrigin for animation//
        buttonSettings.setTransform(true);
        // Unlike home, this handler acts on touchUp and does not check allowAction. It disables
        // the button at once, and its Runnable sets allowAction to true before it opens the
        // settings dialog.
        buttonSettings.addListener(new l2.e_2() {
                                       @Override
                                       public boolean touchDown(com.badlogic.gdx.scenes.scene2d.i_2 event, float x, float y, int pointer, int button) {


                                           return super.touchDown(event, x, y, pointer, button);
                                       }

                                       @Override
                                       public void touchUp(com.badlogic.gdx.scenes.scene2d.i_2 event, float x, float y, int pointer, int button) {
                                           super.touchUp(event, x, y, pointer, button);
                                           buttonSettings.setDisabled(true);

                                           if (click != null)
                                               click.d();
                                           buttonSettings.addAction(k2.a_2.C(k2.a_2.x(0.95f, 0.95f), k2.a_2.y(1f, 1f, 0.7f, h2.g_2.u), k2.a_2.w(new Runnable() {
                                               @Override
                                               public void run() {

                                                   allowAction = true;
                                                   // dialogSettings is assigned further down in
                                                   // create(). This code reads the field only when the
                                                   // Runnable runs, after create() has returned. The
                                                   // last two arguments are 1 or 3 depending on E0, and
                                                   // activeBab.
                                                   dialogSettings.showNeutralDialog(mygdxgame.O.a(activeUILanguage, "settings"), "", mygdxgame.O.a(activeUILanguage, "ok"), mygdxgame.E0 ? 1 : 3, activeBab);
                                               }

                                           })));
                                       }

                                   }
        );

        // Placed 15 units to the right of the home button, at the same height.
        buttonSettings.setPosition(buttonHome.getX() + buttonHome.getWidth() + 15, buttonHome.getY());

        imageButtonStyle = new com.badlogic.gdx.scenes.scene2d.ui.h_2.a_2();
        imageButtonStyle.f = mygdxgame.M0.r("buttonShowCanvas");
        buttonShowCanvas = new com.badlogic.gdx.scenes.scene2d.ui.h_2(imageButtonStyle);
        buttonShowCanvas.setOrigin(1);  //Need to setOrigin for animation//
        buttonShowCanvas.setTransform(true);

        buttonShowCanvas.addListener(new l2.e_2() {


                                         @Override
                                         public void touchUp(com.badlogic.gdx.scenes.scene2d.i_2 event, float x, float y, int pointer, int button) {
                                             super.touchUp(event, x, y, pointer, button);

                                             // Taps are ignored while another action is in
                                             // progress. If the how-to layer is fully shown,
                                             // meaning a scaleX of 1, it is hidden before the
                                             // canvas toggles.
                                             if (!allowAction)
                                                 return;
                                             if (howToGroup.getScaleX() == 1) {
                                                 hideHowTo();
                                             }


                                             allowAction = false;
                                             if (click != null)
                                                 click.d();
                                             showToolTips(1);

                                             buttonShowCanvas.addAction(k2.a_2.C(k2.a_2.x(0.95f, 0.95f), k2.a_2.y(1f, 1f, 0.7f, h2.g_2.u), k2.a_2.w(new Runnable() {
                                                 @Override
                                                 public void run() {

                                                     allowAction = true;

                                                     // The canvas is toggled inside the Runnable, after
                                                     // allowAction has been set back to true.
                                                     drawingCanvas.showHide();

                                                     // The whoosh sound is played only if the asset
                                                     // manager reports the path as loaded and the lookup
                                                     // is non-null, so a missing sound is skipped rather
                                                     // than thrown.
                                                     if (mygdxgame.s.d.C(n1.b_2.class, mygdxgame.H() + "/whoosh" + mygdxgame.I()) && mygdxgame.s.d.s(mygdxgame.H() + "/whoosh" + mygdxgame.I()) != null) {
                                                         ((n1.b_2) mygdxgame.s.d.r(n1.b_2.class, mygdxgame.H() + "/whoosh" + mygdxgame.I())).h(0.3f);
                                                     }
                                                 }

                                             })));


                                             super.touchUp(event, x, y, pointer, button);
                                         }
                                     }
        );


        // The show-canvas button is wrapped in a container. The container is sized to the button
        // and is what gets positioned and passed to stage.q, and its x offset uses the home
        // button's width.
        containerButtonShowCanvas = new e_2(buttonShowCanvas);
        containerButtonShowCanvas.setSize(buttonShowCanvas.getWidth(), buttonShowCanvas.getHeight());
        containerButtonShowCanvas.setPosition(buttonSettings.getX() + buttonHome.getWidth() + 15, buttonHome.getY());


        com.badlogic.gdx.scenes.scene2d.ui.h_2.a_2 imageButtonStyleStore = mySkin.getStyleStore();
        buttonStore = new com.badlogic.gdx.scenes.scene2d.ui.h_2(imageButtonStyleStore);
        buttonStore.setOrigin(1);  //Need to setOrigin for animation//
        buttonStore.setTransform(true);
        buttonStore.addListener(new l2.e_2() {
                                    @Override
                                    public boolean touchDown(com.badlogic.gdx.scenes.scene2d.i_2 event, float x, float y, int pointer, int button) {
                                        // The store handler has its own guards, the disabled state
                                        // and disposing, and it ignores allowAction.
                                        if (buttonStore.isDisabled())
                                            return super.touchDown(event, x, y, pointer, button);
                                        if (disposing)
                                            return super.touchDown(event, x, y, pointer, button);


                                        if (click != null)
                                            click.d();
                                        buttonStore.addAction(k2.a_2.C(k2.a_2.x(0.95f, 0.95f), k2.a_2.y(1f, 1f, 0.2f, h2.g_2.u), k2.a_2.w(new Runnable() {
                                            @Override
                                            public void run() {
                                                // store is assigned only when
                                                // mygdxgame.u.a0.c(mygdxgame.c0) is false, at the
                                                // store block near the end of create().
                                                store.e(0);
                                            }

                                        })));


                                        return super.touchDown(event, x, y, pointer, button);
                                    }
                                }
        );

        // With E0 set, the store sits just right of home. Otherwise it sits right of settings.
        if (mygdxgame.E0)
            buttonStore.setPosition(buttonHome.getX() + buttonHome.getWidth() + 20, 20);
        else
            buttonStore.setPosition(buttonSettings.getX() + buttonSettings.getWidth() + 20, 20);

        imageButtonStyle = mySkin.getImageButtonStyleReset();
        buttonRemoveTwoOptions = new com.badlogic.gdx.scenes.scene2d.ui.h_2(imageButtonStyle);
        buttonRemoveTwoOptions.setOrigin(1);  //Need to setOrigin for animation//
        buttonRemoveTwoOptions.setTransform(true);
        buttonRemoveTwoOptions.addListener(new l2.e_2() {
                                               @Override
                                               public void touchUp(com.badlogic.gdx.scenes.scene2d.i_2 event, float x, float y, int pointer, int button) {
                                                   super.touchUp(event, x, y, pointer, button);


                                                   // A disabled button logs the reason under the "IAB"
                                                   // tag and returns before any state changes.
                                                   if (buttonRemoveTwoOptions.isDisabled()) {
                                                       b5.b_2.r.t("IAB", "buttonShowAd.isDisabled()");
                                                       System.out.println("buttonShowAd.isDisabled() RETURN");
                                                       return;
                                                   }

                                                   // The handler continues only when
                                                   // mygdxgame.u.a0.c(mygdxgame.c0) is true or
                                                   // adsController.q() is true. If both are false, it
                                                   // logs and returns.
                                                   if (!mygdxgame.u.a0.c(mygdxgame.c0) && !adsController.q()) {
                                                       System.out.println("!adsController.isInterstitialLoaded() RETURN");
                                                       b5.b_2.r.t("IAB", "!adsController.isInterstitialLoaded(): FALSE  RETURN");
                                                       return;
                                                   }

                                                   allowAction = false;


                                                   if (click != null)
                                                       click.d();

                                                   // The message key depends on a second check made
                                                   // through iabInterface, which must be an
                                                   // AndroidLauncher for this cast to succeed. A true
                                                   // result selects "removeTwoOptionsPremium", and a
                                                   // false result selects "englishQuizShowAd".
                                                   dialogShowAdMathQuizDisposable.showDialog(mygdxgame.O.a(activeUILanguage, ((AndroidLauncher) iabInterface).a0.c(mygdxgame.c0) ? "removeTwoOptionsPremium" : "englishQuizShowAd"), 2);


                                               }
                                           }
        );


        // Placed 15 units right of the canvas container, in the same row.
        buttonRemoveTwoOptions.setPosition(containerButtonShowCanvas.getX() + containerButtonShowCanvas.getWidth() + 15, containerButtonShowCanvas.getY());

        // When a0.c(c0) is false, the button gets the I(false) action. It is also disabled if
        // adsController.q() is false at creation time, and create() does not re-enable it later.
        if (!mygdxgame.u.a0.c(mygdxgame.c0)) {
            buttonRemoveTwoOptions.addAction(k2.a_2.I(false));
            if (!adsController.q())
                buttonRemoveTwoOptions.setDisabled(true);
        }



        tooltipRemoveTwoOptions = new n7.b_2(mygdxgame, mygdxgame.O.a(activeUILanguage, "removeTwoOptions"), 4);
        tooltipRemoveTwoOptions.b(s1.a_2.J);
        tooltipRemoveTwoOptions.c(s1.a_2.e);
        tooltipRemoveTwoOptions.setPosition(width, height);
        // This second setPosition replaces the first. The tooltip is centred horizontally on
        // anaActor and sits 50 units below it.
        tooltipRemoveTwoOptions.setPosition(anaActor.getX() + anaActor.getWidth() / 2 - tooltipRemoveTwoOptions.getWidth() / 2,
                anaActor.getY() - 50);
        tooltipRemoveTwoOptions.addAction(k2.a_2.i(0.0f));
        n_2 barsDrawable = new n_2(mygdxgame.T.v("boxWhite"));
        bars = new VerticalBarsActor(barsDrawable, mygdxgame.M0.r("englishQuizAudioPlayIcon"), 7, 5, 20, 5);

        // A tinted full-screen layer sits inside howToGroup. Any touchUp on it hides the how-to.
        imBlackHowTo = new g_2(mygdxgame.T.v("boxWhite"));
        imBlackHowTo.setSize(width, height);
        imBlackHowTo.setPosition(0, 0);
        imBlackHowTo.setColor(s1.a_2.i);


        imBlackHowTo.addListener(
                new l2.e_2() {
                    public void touchUp(com.badlogic.gdx.scenes.scene2d.i_2 event, float x, float y, int pointer, int button) {
                        super.touchUp(event, x, y, pointer, button);
                        hideHowTo();

                    }


                }
        );


        j_2.a_2 labStyleRegular = new j_2.a_2();
        labStyleRegular.a = fontRegular;
        labStyleRegular.b = s1.a_2.e;

        // labEnlargeImage and labMinimizePanel start with the same text, and neither accepts
        // touches.
        labEnlargeImage = new j_2("Click Image\nto Enlarge", labStyleRegular);
        labEnlargeImage.setTouchable(com.badlogic.gdx.scenes.scene2d.m_2.disabled);

        labMinimizePanel = new j_2("Click Image\nto Enlarge", labStyleRegular);
        labMinimizePanel.setTouchable(com.badlogic.gdx.scenes.scene2d.m_2.disabled);


        j_2.a_2 labstyleItalic = new j_2.a_2();
        labstyleItalic.a = fontItalicSmall;
        labstyleItalic.b = s1.a_2.e;

        labShowInstruction = new j_2(mygdxgame.O.a(activeUILanguage, "dontShowThisMessageAgain"), labStyleRegular);
        labShowInstruction.setTouchable(com.badlogic.gdx.scenes.scene2d.m_2.disabled);

        labClickToShowCanvas = new j_2(mygdxgame.O.a(activeUILanguage, "clickToShowCanvas"), labStyleRegular);
        labClickToShowCanvas.b(16);
        labClickToShowCanvas.setTouchable(com.badlogic.gdx.scenes.scene2d.m_2.disabled);


        // Fields a and e of the style get the unchecked and checked images. The instruction
        // checkbox starts checked, and its listener only prints the new state.
        com.badlogic.gdx.scenes.scene2d.ui.h_2.a_2 checkBoxStyle = new com.badlogic.gdx.scenes.scene2d.ui.h_2.a_2();
        checkBoxStyle.a = mygdxgame.M0.r("checkFalse");
        checkBoxStyle.e = mygdxgame.M0.r("checkTrue");


        ibInstruction = new com.badlogic.gdx.scenes.scene2d.ui.h_2(checkBoxStyle);
        ibInstruction.setChecked(true);

        ibInstruction.addListener(new l2.e_2() {
            @Override
            public void touchUp(com.badlogic.gdx.scenes.scene2d.i_2 event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                System.out.println("ibLargerFont: " + ibInstruction.isChecked());
            }


        });
        // howToGroup starts at scale 0. The show-canvas handler treats a scaleX of exactly 1 as
        // the open state.
        howToGroup = new h_2();
        howToGroup.setSize(width, height);
        howToGroup.addActor(imBlackHowTo);
        howToGroup.setScale(0);

        imArrow = new g_2(mygdxgame.M0.r("howToArrow"));
        imArrow.setColor(s1.a_2.e);
        imArrow.setTouchable(com.badlogic.gdx.scenes.scene2d.m_2.disabled);


        imArrowButtonShowCanvas = new g_2(mygdxgame.M0.r("howToArrow"));
        imArrowButtonShowCanvas.setColor(s1.a_2.e);
        imArrowButtonShowCanvas.setTouchable(com.badlogic.gdx.scenes.scene2d.m_2.disabled);

        imArrowBUttonMinimize = new g_2(mygdxgame.M0.r("howToArrow"));
        imArrowBUttonMinimize.setColor(s1.a_2.e);
        imArrowBUttonMinimize.setTouchable(com.badlogic.gdx.scenes.scene2d.m_2.disabled);


//Ui//
        createTable();


//Background//
        imBGWall = new g_2(mygdxgame.T.v("boxWhite"));
        imBGWall.setSize(width, height);
        imBGWall.setPosition(0, 0);
        imBGWall.setColor(s1.a_2.i("f5d6ad"));

        // The floor is 200 or 110 tall. The 25-unit accent strip starts at the floor's top. With
        // E0 false, the accent sits at y 110 and the gradation starts at 135, with a height of
        // height − 135.
        imBGFloor = new g_2(mySkin.getFloor());
        imBGFloor.setSize(width, mygdxgame.E0 ? 200 : 110);
        imBGFloor.setPosition(0, 0);

        imWallAccent = new g_2(mygdxgame.T.v("boxWhite"));
        imWallAccent.setSize(width, 25);
        imWallAccent.setPosition(0, imBGFloor.getHeight());
        imWallAccent.setColor(s1.a_2.i("e9b879"));


        /********************Instantiate items here****************************/
        imBunting = new g_2(mySkin.getSkin().r("bunting"));

        imCongratulations = new g_2(mySkin.getSkin().r("congratulations"));

        h_2 stripesGroup = new h_2();
        stripesGroup.setSize(width, height);
        // One 4-unit stripe is drawn every 40 units, and (int)(width / 40) stripes are made. For a
        // width of 1280 that is 32 stripes at x 40, 80 … 1280.
        for (int i = 0; i < (int) (width / 40); i++) {
            com.badlogic.gdx.scenes.scene2d.e_2 wallStripe = new g_2(mygdxgame.T.v("boxWhite"));
            wallStripe.setColor(s1.a_2.i("f1cc9f"));
            wallStripe.setSize(4, height);
            wallStripe.setPosition((i + 1) * 40, 0);
            stripesGroup.addActor(wallStripe);
        }

        imWallGraduation = new g_2(mygdxgame.T.v("gradationFiftyFifty"));
        imWallGraduation.setSize(width, height - (imWallAccent.getY() + imWallAccent.getHeight()));
        imWallGraduation.setColor(s1.a_2.i("75baad"));
        imWallGraduation.setPosition(0, imWallAccent.getY() + imWallAccent.getHeight());


        imWindows = new g_2(mySkin.getWindow());


        boolean largerFont = mygdxgame.E0;
        imBookshelf = new g_2(mySkin.getBookDrawerTall());
        // The bookshelf's y is 30 below the floor's top, so its base overlaps the floor.
        imBookshelf.setPosition(mygdxgame.E0 ? 40 : 30, imBGFloor.getY() + imBGFloor.getHeight() - 30);


        imMap = new g_2(mySkin.getMap());
        imButterflies = new g_2(mySkin.getButterflies());

        imVase = new g_2(mySkin.getVase());
        // The vase is 20 below the floor's top.
        imVase.setPosition(sg.a(imVase, width, 20.0f), imBGFloor.getY() + imBGFloor.getHeight() - 20);

        d0_2 longClock = mySkin.getClockFace();
        d0_2 shortHand = mySkin.getWallClockShortHand();
        d0_2 longHand = mySkin.getWallClockLongHand();
        d0_2 secondHand = mySkin.getWallClockSecondHand();

        // The wall clock is built from four skin parts: the face and three hands.
        l7.a_2 wallAnalogClock = new l7.a_2(longClock, shortHand, longHand, secondHand);

        //map
        imMap.setScale(mygdxgame.E0 ? 1.3f : 1.0f);
        float bookshelfCenterX = com.badlogic.gdx.scenes.scene2d.b_2.c(imBookshelf, 2.0f, imBookshelf.getX());
        // The map is centred over the bookshelf's centre and placed 100 (E0) or 20 units above the
        // bookshelf's top.
        imMap.setPosition(com.badlogic.gdx.utils.w_2.c(imMap, 2.0f, bookshelfCenterX), mygdxgame.E0 ? imBookshelf.getY() + imBookshelf.getHeight() + 100 : imBookshelf.getY() + imBookshelf.getHeight() + 20);

        //clock
        wallAnalogClock.setPosition(imMap.getX() + imMap.getWidth() + 160, mygdxgame.E0 ? imMap.getY() + imMap.getHeight() - wallAnalogClock.getHeight() : imMap.getY() + imMap.getHeight() - wallAnalogClock.getHeight() - 20);

        //window
        imWindows.setPosition(mygdxgame.E0 ? width * 0.66f - 30 : sg.a(imWindows, width, 40.0f), mygdxgame.E0 ? (height - imBGFloor.getHeight()) / 2 + imWindows.getHeight() * 0.66f : wallAnalogClock.getY() + wallAnalogClock.getHeight() - imWindows.getHeight());

        //butterflies, centred between the clock and the window
        float clockRight = wallAnalogClock.getX() + wallAnalogClock.getWidth();
        // For example, with the clock's right edge at 600 and the window at x 1000, the
        // butterflies are centred on x 800.
        imButterflies.setPosition(com.badlogic.gdx.utils.w_2.c(imButterflies, 2.0f, clockRight + (imWindows.getX() - clockRight) / 2), mygdxgame.E0 ? wallAnalogClock.getY() + wallAnalogClock.getHeight() - imButterflies.getHeight() / 2 : wallAnalogClock.getY() + wallAnalogClock.getHeight() - imButterflies.getHeight() / 2);


        // keyDown returns false for every key, so this processor never reports a key as handled.
        backProcessor = new f_2() {
            @Override
            public boolean keyDown(int keycode) {
                buttonHome.isDisabled();
                return false;
            }
        };

        multiplexer = new j1.g_2();


        // Both particle groups cover the screen and are non-touchable. createParticles() runs
        // after both exist.
        groupParticleFront = new h_2();
        groupParticleFront.setSize(width, height);
        groupParticleFront.setTouchable(com.badlogic.gdx.scenes.scene2d.m_2.disabled);

        groupParticleBack = new h_2();
        groupParticleBack.setSize(width, height);
        groupParticleBack.setTouchable(com.badlogic.gdx.scenes.scene2d.m_2.disabled);

        createParticles();
        // The stage.q calls pass the background pieces first, then furniture, characters, the
        // canvas, buttons, dialogs and overlays. A new actor should be added at the matching point
        // in this sequence.
        stage.q(imBGWall);
        stage.q(stripesGroup);
        stage.q(imBGFloor);
        stage.q(imWallAccent);


        stage.q(imBookshelf);
        stage.q(wallAnalogClock);
        stage.q(miniBoard);
        stage.q(imVase);

        stage.q(imMap);



        stage.q(imBunting);
        stage.q(imCongratulations);

        stage.q(imMatress);
        stage.q(imTable);
        stage.q(anaActor);
        stage.q(catActor);
        stage.q(nametaq);

        // The clamped notch value is fixed here, before the canvas and the UI buttons are passed
        // to stage.q.
        notch = f7.f_2.R();
        if (notch > 30)
            notch = 30;


        // The canvas receives this for both callback parameters. The pencil size parsed earlier is
        // applied right after construction.
        drawingCanvas = new DrawingCanvas(mygdxgame, this, this);
        drawingCanvas.setPencilSize(pencilSize);


        stage.q(groupParticleFront);
        stage.q(drawingCanvas);


        stage.q(mainStack);

        stage.q(backButtonToolTips);
        stage.q(buttonHome);
        stage.q(buttonSettings);
        stage.q(containerButtonShowCanvas);
        stage.q(clickAnimationDisposable);

        // The remove-two-options tooltip is skipped when mygdxgame.c0 is 2. The button itself is
        // always passed.
        if (mygdxgame.c0 != 2)
            stage.q(tooltipRemoveTwoOptions);
        stage.q(buttonRemoveTwoOptions);
        stage.q(groupBiggerImage);

        stage.q(dialogShowAdMathQuizDisposable);

        stage.q(dialogQuizFinishedDisposable);
        stage.q(dialogNextChapterButtonDisposable);


        stage.q(howToGroup);
        // The store exists only when a0.c(c0) is false. The same check decides the
        // remove-two-options button setup.
        if (!mygdxgame.u.a0.c(mygdxgame.c0)) {
            store = mygdxgame.c0();
            stage.q(store);
        }


        dialogSettings = new DialogSettingsMathQuiz(mygdxgame, this, this);
        stage.q(dialogSettings);


        myToast = new n7.e_2(mygdxgame);
        stage.q(myToast);


        seabedOfflineAd = mygdxgame.X();
        stage.q(seabedOfflineAd);


        console = mygdxgame.F;
        if (showConsole)
            stage.q(console);


        // The input processor is cleared first, then the multiplexer is set with stage registered
        // ahead of backProcessor.
        b5.b_2.u.p(null);

        multiplexer.a(stage);
        multiplexer.a(backProcessor);
        b5.b_2.u.p(multiplexer);
        b5.b_2.u.o(4);

        stConsole = mygdxgame.O();

        // adsController.p is not called immediately. It sits in a Runnable at the end of the stage
        // action and receives "MathQuiz_" plus the grade, for example "MathQuiz_2".
        stage.p(k2.a_2.E(k2.a_2.i(0), k2.a_2.f(1), k2.a_2.h(1.8f, h2.g_2.a), k2.a_2.f(8), k2.a_2.w(new Runnable() {
            @Override
            public void run() {

                adsController.p("MathQuiz_" + activeGrade);
            }
        })));


        System.out.println("width: " + width);
        // mainTableA is read here, so it must be non-null by this point. create() gets it only
        // through the earlier helper calls.
        System.out.println("mainTable.getX(): " + mainTableA.getX());

        // The bunting is centred on anaActor and placed at the top edge of the stage. The
        // congratulations image is centred under it with a 20-unit gap.
        imBunting.setPosition(com.badlogic.gdx.utils.w_2.c(imBunting, 2.0f, anaActor.getX() + anaActor.getWidth() / 2),
                height - imBunting.getHeight());

        float buntingCenterX = com.badlogic.gdx.scenes.scene2d.b_2.c(imBunting, 2.0f, imBunting.getX());
        imCongratulations.setPosition(com.badlogic.gdx.utils.w_2.c(imCongratulations, 2.0f, buntingCenterX),
                imBunting.getY() - imCongratulations.getHeight() - 20);
        // Both are shrunk to scale 0 only after their positions are computed, so their positions
        // use full-size measurements.
        imBunting.setScale(0);
        imCongratulations.setScale(0);
        showBackButtonToolTips();
        hideBannerAds();
    }



}
