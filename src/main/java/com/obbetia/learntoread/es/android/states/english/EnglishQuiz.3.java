/*
 * Builds the English quiz screen. The constructor only stores the game object, ad controller,
 * purchase interface, question code and question index, and create does all the setup. create
 * takes the grade and subject from the question code and reads display and language flags from the
 * game object. It then loads sounds and character atlases and builds the buttons, dialogs, how-to
 * overlay and a furnished room background whose pieces are placed relative to each other.
 * Everything is attached to the stage in a fixed order, a multiplexer holds the stage and a key
 * processor, and a timed stage action ends by calling the ad controller with a key built from the
 * grade. The shared allowAction flag keeps a home or reset press from starting while another
 * action is pending.
 */
package com.obbetia.learntoread.es.android.states.english;

import com.badlogic.gdx.scenes.scene2d.h_2;
import com.badlogic.gdx.scenes.scene2d.i_2;
import com.badlogic.gdx.scenes.scene2d.l_2;
import com.badlogic.gdx.scenes.scene2d.m_2;
import com.badlogic.gdx.scenes.scene2d.ui.g_2;
import com.badlogic.gdx.scenes.scene2d.ui.j_2;
import com.badlogic.gdx.scenes.scene2d.ui.x_2;
import com.badlogic.gdx.utils.e0_2;
import com.google.android.gms.internal.ads.sg;
import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.obbetia.learntoread.es.android.states.english.dialogs.DialogSettingsEnglishQuiz;
import com.obbetia.learntoread.es.android.states.english.dialogs.MessageDialogQuizFinishedEnglishQuizDisposable;
import com.obbetia.learntoread.es.android.states.english.dialogs.MessageDialogShowAdEnglishQuizDisposable;
import com.obbetia.learntoread.es.android.states.english.dialogs.interfaces.DialogEnglishQuizInterface;
import com.obbetia.learntoread.es.android.states.english.dialogs.interfaces.MessageDialogEnglishQuizInterface;
import com.obbetia.learntoread.es.android.states.english.dialogs.interfaces.MessageDialogShowAdEnglishQuizInterface;
import com.obbetia.learntoread.es.android.states.english.entities.AnswerData;
import com.obbetia.learntoread.es.android.states.english.entities.LastQuiz;
import com.obbetia.learntoread.es.android.states.english.entities.SkinEnglishQuiz;
import com.obbetia.learntoread.es.android.states.english.entities.VerticalBarsActor;

import j1.f_2;

import j7.b_2;
import j7.d_2;

import l2.n_2;

import p7.a_2;

import t1.d0_2;

/**
 * Estado de Quiz en ingles
 *
 */


public class EnglishQuiz extends a_2
        implements MessageDialogEnglishQuizInterface,
        MessageDialogShowAdEnglishQuizInterface,
        DialogEnglishQuizInterface {
    private f7.f_2 mygdxgame;
    private d_2 catActor;
    private b_2 anaActor;
    private h_2 groupParticleBack, groupParticleFront;
    private l_2 stage;

    private g_2 imBlackHowTo;
    private g_2 imArrow, imArrowClickToPlayAudioOption;
    private x_2 mainTableA;
    private t1.c_2 fontRegular, fontItalicSmall;

    private g_2 splash, closePreviewIcon;

    private j_2 labLog;
    private j_2 labGoodJob, labShowInstruction, labYouWin, console, labEnlargeImage, labClickToPlayOptionAudio;
    private com.badlogic.gdx.scenes.scene2d.ui.h_2 buttonHome, buttonSetting, buttonReset, ibInstruction, buttonStore, buttonRemoveTwoOptions;
    private com.badlogic.gdx.scenes.scene2d.ui.h_2 backButtonToolTips;
    private SkinEnglishQuiz mySkin;

    private String stConsole;
    private DialogSettingsEnglishQuiz dialogSettings;
    private MessageDialogQuizFinishedEnglishQuizDisposable dialogQuizFinishedDisposable;
    private MessageDialogShowAdEnglishQuizDisposable dialogShowAdEnglishQuizDisposable;
    private n7.e_2 myToast;


    private o8.f_2 store;
    private l7.f_2 clickAnimationDisposable;
    private n7.b_2 tooltipRemoveTwoOptions;
    private l7.h_2 seabedOfflineAd;

    private h_2 groupBiggerImage;
    private g_2 blackBGPreviewImage;

    /**
     * Underscore-separated code; create takes the subject from its second part and the grade from
     * its third.
     */
    private final String questionCode;
    private final int lastQuestionIndex;
    private j1.g_2 multiplexer;
    private j1.f_2 backProcessor;
    /**
     * Copied from the stage partway through create; the room layout and the character placement
     * after that point are derived from these two values.
     */
    private float width, height;

    /**
     * Shared action gate: the home, reset, preview-close and remove-two-options handlers set it
     * false, and only the reset handler's closing Runnable sets it back to true; home and reset
     * presses are ignored while it is false.
     */
    private boolean allowAction = true;

    private f7.b_2 iabInterface;
    private boolean showConsole = false;
    /**
     * Set to 3 when the game's language value parses to 0, otherwise 0; it is passed with every
     * text key to mygdxgame.O.a to fetch the label and dialog strings.
     */
    private int activeUILanguage = 0;
    /**
     * While this is true, store button presses start nothing beyond the default listener behavior.
     */
    private boolean disposing = false;
    private n1.a_2 soundtrack;
    private n1.b_2 click, cluck;

    private h_2 howToGroup;
    private g_2 imButterflies, imVase, imMap, imBookshelf, imTable, imMatress, imWindows, imBunting, imCongratulations
            , imWallAccent, imWallGraduation, imBGWall, imBGFloor;

    private f7.a_2 adsController;

    private VerticalBarsActor bars;
    private AnswerData userAnswerData;
    private LastQuiz lastQuiz;

    //Atlas
    private t1.o_2 anaSingleFrameAtlas, anaIdleAtlas, anaFunAtlas, anaSadAtlas;
    private t1.o_2 catSingleFrameAtlas, catIdleAtlas, catFunAtlas, catSadAtlas;

    //Flags
    String largerFont = "0";
    /**
     * Set from mygdxgame.P.y in create; the two character listeners only print it.
     */
    String showInstruction = "0";
    String activeGrade = "";
    String activeSubject = "";

    /**
     * Only stores references and the question data; nothing is loaded or built until create runs.
     */
    public EnglishQuiz(f7.f_2 mygdxgame, f7.a_2 adsController, f7.b_2 iabInterface, String questionCode,
            int lastQuestionIndex, int totalQuestiosForFreeVersion) {
        this.mygdxgame = mygdxgame;
        this.iabInterface = iabInterface;
        this.adsController = adsController;
        this.questionCode = questionCode;
        this.lastQuestionIndex = lastQuestionIndex;
    }

    @Override
    public void create() {

        System.out.println("questionCode: " + questionCode);


        System.out.println("buttonQuestion: " + lastQuestionIndex);

        // With a code like "a_b_c", the subject becomes "b" and the grade "c"; a code with fewer
        // than three parts makes the index 2 read throw ArrayIndexOutOfBoundsException.
        String[] rawQuestionCode = questionCode.split("_");
        activeGrade = rawQuestionCode[2];
        activeSubject = rawQuestionCode[1];


        largerFont = mygdxgame.P.x;
        showInstruction = mygdxgame.P.y;

        // parseInt throws NumberFormatException if the value is not a decimal integer; the value 0
        // selects UI language 3, and any other number selects language 0.
        if (Integer.parseInt(mygdxgame.q.k0) == 0) {
            activeUILanguage = 3;
        } else {
            activeUILanguage = 0;
        }

        // Any value other than "0" turns the console on; it is added to the stage near the end of
        // create only in that case.
        if (mygdxgame.q.g0.equalsIgnoreCase("0")) {
            showConsole = false;
        } else {
            showConsole = true;
        }


        loadAssets();


        mygdxgame.s.d.p();

        createFonts();

        StringBuilder soundtrackPath = new StringBuilder();
        // The path is built into a StringBuilder by a helper that also receives the game object,
        // and the soundtrack is then fetched through mygdxgame.s.d and cast to n1.a_2.
        com.badlogic.gdx.utils.e_2.e(mygdxgame, soundtrackPath, "/misc/happyUkulele");
        soundtrack = (n1.a_2) a2.a_2.e(mygdxgame, soundtrackPath, mygdxgame.s.d, n1.a_2.class);

        soundtrack.m();


        clickAnimationDisposable = new l7.f_2(1.125F, 40f, 48f, h2.g_2.q, s1.a_2.e);


        //STAGE

        mySkin = new SkinEnglishQuiz(mygdxgame);

        // The viewport is sized from mygdxgame.I0 and J0, and the stage built on it later supplies
        // width and height.
        o2.a_2 viewport = new o2.a_2(mygdxgame.I0, mygdxgame.J0);
        stage = new l_2(viewport);
        mygdxgame.s.d.p();

        //DIALOGS======================================================================================
        dialogQuizFinishedDisposable = new MessageDialogQuizFinishedEnglishQuizDisposable(mygdxgame, mySkin, this);
        dialogShowAdEnglishQuizDisposable = new MessageDialogShowAdEnglishQuizDisposable(mygdxgame, mySkin, this);


        /**
         * Preview Bigger Image  Group
         */
        groupBiggerImage = new h_2();
        groupBiggerImage.setSize(width, height);
        groupBiggerImage.setVisible(false);
        groupBiggerImage.setTransform(true);


        d0_2 closeIconRegion = mygdxgame.M0.v("closeSSAds");
        closePreviewIcon = new g_2(closeIconRegion);
        // Tapping the close icon clears allowAction before the preview is closed.
        closePreviewIcon.addListener(new l2.e_2() {
            @Override
            public void touchUp(i_2 event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                allowAction = false;
                closeBiggerImagePreview();
            }
        });

        d0_2 boxWhiteRegion = mygdxgame.T.v("boxWhite");
        blackBGPreviewImage = new g_2(boxWhiteRegion);
        blackBGPreviewImage.setSize(width, height);
        blackBGPreviewImage.setColor(s1.a_2.i);
        blackBGPreviewImage.addListener(new l2.e_2() {
            @Override
            public void touchUp(i_2 event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // A tap on the dark backdrop closes the preview only while the close icon is
                // visible, so the backdrop cannot dismiss a preview whose close icon is hidden.
                if (!closePreviewIcon.isVisible()) {
                    return;
                }

                allowAction = false;
                closeBiggerImagePreview();
            }
        });

        userAnswerData = new AnswerData();
        lastQuiz = new LastQuiz();
        new e0_2<>();

        // Both loaders run only after userAnswerData and lastQuiz have been created just above.
        loadUserAnswer();
        loadQuizFromFile();

        width = stage.r.b;
        height = stage.r.c;


        /**
         * 'ana' ACTOR
         */
        anaIdleAtlas = new t1.o_2(new o1.g_2(b5.b_2.v.c, "skin/characters/anaIdle.atlas", j1.c_2.a_2.Internal));
        anaFunAtlas = new t1.o_2(new o1.g_2(b5.b_2.v.c, "skin/characters/anaIdle.atlas", j1.c_2.a_2.Internal));
        anaSadAtlas = new t1.o_2(new o1.g_2(b5.b_2.v.c, "skin/characters/anaIdle.atlas", j1.c_2.a_2.Internal));
        anaSingleFrameAtlas = new t1.o_2(new o1.g_2(b5.b_2.v.c, "skin/characters/anaSingleFrame.atlas", j1.c_2.a_2.Internal));

        anaActor = new b_2(anaIdleAtlas, anaFunAtlas, anaSadAtlas, anaSingleFrameAtlas);
        // The listener only logs showInstruction before passing the event on, and the actor is
        // then set to m_2.disabled.
        anaActor.addListener(new l2.e_2() {
            @Override
            public void touchUp(i_2 event, float x, float y, int pointer, int button) {
                System.out.println("showInstruction: " + showInstruction);
                super.touchUp(event, x, y, pointer, button);
            }
        });
        anaActor.setTouchable(m_2.disabled);


        // The cat follows the same pattern as ana: idle.atlas for three of the sets and
        // singleFrame.atlas for the fourth.
        catIdleAtlas = new t1.o_2(new o1.g_2(b5.b_2.v.c, "skin/characters/idle.atlas", j1.c_2.a_2.Internal));
        catFunAtlas = new t1.o_2(new o1.g_2(b5.b_2.v.c, "skin/characters/idle.atlas", j1.c_2.a_2.Internal));
        catSadAtlas = new t1.o_2(new o1.g_2(b5.b_2.v.c, "skin/characters/idle.atlas", j1.c_2.a_2.Internal));
        catSingleFrameAtlas = new t1.o_2(new o1.g_2(b5.b_2.v.c, "skin/characters/singleFrame.atlas", j1.c_2.a_2.Internal));

        catActor = new d_2(catIdleAtlas, catFunAtlas, catSadAtlas, catSingleFrameAtlas);
        catActor.addListener(new l2.e_2() {
            @Override
            public void touchUp(i_2 event, float x, float y, int pointer, int button) {
                System.out.println("showInstruction: " + showInstruction);
                super.touchUp(event, x, y, pointer, button);
            }
        });
        // A negative X scale mirrors the cat horizontally, so it faces the other way from its art.
        catActor.setScaleX(-1);

        // Each use of click below is wrapped in a null check before it is called.
        click = mygdxgame.s.d.r(n1.b_2.class, o7.a_2.B);
        cluck = mygdxgame.s.d.r(n1.b_2.class, o7.a_2.G);

        labLog = new j_2("", mySkin.getLabDialogDescription());


        /**
         * BUTTON HOME
         */
        buttonHome = new com.badlogic.gdx.scenes.scene2d.ui.h_2(mySkin.getImageButtonHome());
        buttonHome.setOrigin(1);
        buttonHome.setTransform(true);
        buttonHome.addListener(new l2.e_2() {
            @Override
            public boolean touchDown(i_2 event, float x, float y, int pointer, int button) {

                // If the button is disabled or an action is pending, the press still reaches the
                // default listener but starts nothing.
                if (buttonHome.isDisabled() || !allowAction) {
                    return super.touchDown(event, x, y, pointer, button);
                }

                // Cleared before the action starts, so a second tap during the animation cannot
                // queue another backToMenu; nothing in this handler sets it back.
                allowAction = false;

                if (click != null) {
                    click.d();
                }
                // backToMenu runs from the Runnable that closes this action sequence, after the
                // two steps before it, not directly on touch.
                buttonHome.addAction(k2.a_2.C(k2.a_2.x(0.85f, 0.85f),
                        k2.a_2.y(1f, 1f, 0.7f, h2.g_2.u),
                        k2.a_2.w(new Runnable() {
                            @Override
                            public void run() {
                                backToMenu();
                            }
                        })
                ));
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        buttonHome.setPosition(20, 20);
        buttonHome.setDisabled(false);
        buttonHome.setPosition(20, 20);


        /**
         * BUTTON BACK
         */
        backButtonToolTips = new com.badlogic.gdx.scenes.scene2d.ui.h_2(mySkin.getImageButtonStyleBackButton());
        float backTooltipX = com.badlogic.gdx.utils.w_2.d(backButtonToolTips, 2.0F,
                com.badlogic.gdx.scenes.scene2d.b_2.d(buttonHome, 2.0F, buttonHome.getX()));
        float backTooltipY = d0.a_2.d(buttonHome, 2.0F, buttonHome.getY());
        a7.l_2.h(backButtonToolTips, 2.0F, backTooltipY, backButtonToolTips, backTooltipX);

        // Starts at scale zero and disabled; showBackButtonToolTips is called on the screen at the
        // end of create, after everything is placed.
        backButtonToolTips.setScale(0);
        backButtonToolTips.setTransform(true);
        backButtonToolTips.setOrigin(1);
        // Checked when the language value is the text "0", which is also a value that makes create
        // choose UI language 3.
        if (mygdxgame.q.k0.equalsIgnoreCase("0")) {
            backButtonToolTips.setChecked(true);
        } else {
            backButtonToolTips.setChecked(false);
        }
        backButtonToolTips.setDisabled(true);

        /**
         * BUTTON SETTING
         */
        buttonSetting = new com.badlogic.gdx.scenes.scene2d.ui.h_2(mySkin.getImageButtonStyleSetting());
        buttonSetting.setOrigin(1);
        buttonSetting.setTransform(true);
        buttonSetting.addListener(new l2.e_2() {
            @Override
            public boolean touchDown(i_2 event, float x, float y, int pointer, int button) {
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(i_2 event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // The button is disabled before the dialog opens, and this handler does not
                // re-enable it.
                buttonSetting.setDisabled(true);
                if (click != null) {
                    click.d();
                }
                // dialogSettings is assigned near the end of create, so this handler depends on
                // create having finished; the last argument is 1 when mygdxgame.E0 is set and 3
                // otherwise.
                dialogSettings.showNeutralDialog
                        (mygdxgame.O.a(activeUILanguage, "settings"), "",
                                mygdxgame.O.a(activeUILanguage, "ok"),
                                mygdxgame.E0 ? 1 : 3);


            }
        });

        // Without E0, the setting button sits 20 units right of home, so a home button at x 20
        // with width 100 gives setting x 140; with E0, its x comes from a helper given the stage
        // width and a 20 margin.
        if (mygdxgame.E0) {
            buttonSetting.setPosition(com.badlogic.gdx.utils.e_2.b(buttonSetting, width, 20), buttonHome.getY());
        } else {
            buttonSetting.setPosition(buttonHome.getX() + buttonHome.getWidth() + 20,
                    buttonHome.getY());
        }


        /**
         * BUTTON RESET
         */
        buttonReset = new com.badlogic.gdx.scenes.scene2d.ui.h_2(mySkin.getImageButtonStyleReset());
        buttonReset.setOrigin(1);
        buttonReset.setTransform(true);
        buttonReset.addListener(new l2.e_2() {

            @Override
            public void touchUp(i_2 event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Ignored while another action is pending; otherwise the press blocks further
                // actions, plays the click and shows tooltip 1.
                if (!allowAction) {
                    return;
                }

                allowAction = false;

                if (click != null) {
                    click.d();
                }

                showToolTips(1);

                // allowAction returns to true only from the Runnable at the end of this sequence,
                // so reset presses stay blocked until it finishes.
                buttonReset.addAction(k2.a_2.C(k2.a_2.x(0.85f, 0.85f),
                        k2.a_2.y(1f, 1f, 0.7f, h2.g_2.u),
                        k2.a_2.w(new Runnable() {
                            @Override
                            public void run() {
                                allowAction = true;
                            }
                        })
                ));
                super.touchUp(event, x, y, pointer, button);
            }
        });
        buttonReset.setPosition(buttonSetting.getX(), 20);


        /**
         * STORE BUTTON
         */
        buttonStore = new com.badlogic.gdx.scenes.scene2d.ui.h_2(mySkin.getStyleStore());
        buttonStore.setOrigin(1);
        buttonStore.setTransform(true);
        buttonStore.addListener(new l2.e_2() {
            @Override
            public boolean touchDown(i_2 event, float x, float y, int pointer, int button) {

                // This handler checks the disabled and disposing states but not allowAction, so it
                // can fire while a home or reset action is pending.
                if (buttonStore.isDisabled()) {
                    return super.touchDown(event, x, y, pointer, button);
                }

                if (disposing) {
                    return super.touchDown(event, x, y, pointer, button);
                }

                if (click != null) {
                    click.d();
                }

                buttonStore.addAction(k2.a_2.C(k2.a_2.x(0.95f, 0.95f),
                        k2.a_2.y(1f, 1f, 0.2f, h2.g_2.u),
                        k2.a_2.w(new Runnable() {
                            @Override
                            public void run() {
                                // store is assigned only in the branch near the end of create that
                                // also adds it to the stage.
                                store.e(0);
                            }
                        })
                ));


                return super.touchDown(event, x, y, pointer, button);
            }
        });
        // With E0 the store sits 20 units right of home; otherwise it sits 20 units right of
        // setting, both at y 20.
        if (mygdxgame.E0) {
            buttonStore.setPosition(buttonHome.getX() + buttonHome.getWidth() + 20, 20);
        } else {
            buttonStore.setPosition(buttonSetting.getX() + buttonSetting.getWidth() + 20, 20);
        }


        /**
         * REMOVE TWO OPTIONS BUTTON
         */
        buttonRemoveTwoOptions = new com.badlogic.gdx.scenes.scene2d.ui.h_2(mySkin.getImageButtonStyleReset());
        buttonRemoveTwoOptions.setOrigin(1);
        buttonRemoveTwoOptions.setTransform(true);
        buttonRemoveTwoOptions.addListener(new l2.e_2() {
            @Override
            public void touchUp(i_2 event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // A disabled button only logs and returns, leaving allowAction untouched.
                if (buttonRemoveTwoOptions.isDisabled()) {
                    b5.b_2.r.t("IAB", "buttonShowAd.isDisabled()");
                    System.out.println("buttonShowAd.isDisabled() RETURN");
                    return;
                }

                /**
                 * Check Ad
                 */
                if (!mygdxgame.u.a0.c(mygdxgame.c0)) {
                    if (!adsController.q()) {
                        System.out.println("!adsController.isInterstitialLoaded() RETURN");
                        b5.b_2.r.t("IAB", "!adsController.isInterstitialLoaded(): FALSE  RETURN");
                        return;
                    }
                }

                // Unlike home and reset, this handler does not test allowAction first; it only
                // clears it.
                allowAction = false;

                if (click != null) {
                    click.d();
                }
                // The message key depends on a separate check made on iabInterface cast to
                // AndroidLauncher, so iabInterface has to be an AndroidLauncher here or the cast
                // throws ClassCastException; 2 is passed to the dialog as its second argument.
                dialogShowAdEnglishQuizDisposable.showDialog(
                        mygdxgame.O.a(activeUILanguage,
                                (((AndroidLauncher) iabInterface).a0.c(mygdxgame.c0))
                                        ? "removeTwoOptionsPremium"
                                        : "englishQuizShowAd"), 2);


            }
        });

        // With E0, the x comes from a helper applied to the setting button's x with a 20 margin,
        // and the y is derived from the home button; otherwise the button sits 20 units right of
        // setting at setting's y.
        if (mygdxgame.E0) {
            float removeTwoOptionsX = com.badlogic.gdx.utils.e_2.b(buttonRemoveTwoOptions, buttonSetting.getX(), 20);
            float homeCenterY = d0.a_2.d(buttonHome, 2.0F, buttonHome.getY());
            a7.l_2.h(buttonRemoveTwoOptions, 2.0F, homeCenterY, buttonRemoveTwoOptions, removeTwoOptionsX);
        } else {
            buttonRemoveTwoOptions.setPosition(buttonSetting.getX() + buttonSetting.getWidth() + 20, buttonSetting.getY());

        }

        // This check runs once during create: the button receives the action k2.a_2.I(false) and
        // is disabled if adsController.q() is false at that moment; the touch handler repeats the
        // ad check on every press.
        if (!mygdxgame.u.a0.c(mygdxgame.c0)) {
            buttonRemoveTwoOptions.addAction(k2.a_2.I(false));
            if (!adsController.q()) {
                buttonRemoveTwoOptions.setDisabled(true);
            }

        }

        /**
         *buttonRemoveTwoOptions TOOLTIP
         */

        tooltipRemoveTwoOptions =
                new n7.b_2(mygdxgame, mygdxgame.O.a(activeUILanguage, "removeTwoOptions"), 4);
        tooltipRemoveTwoOptions.b(s1.a_2.J);
        tooltipRemoveTwoOptions.c(s1.a_2.e);
        tooltipRemoveTwoOptions.setPosition(width, height);

        // This second setPosition replaces the first one, lining the tooltip's horizontal midpoint
        // up with anaActor's and placing it 50 units below ana's y.
        tooltipRemoveTwoOptions.setPosition(anaActor.getX() + anaActor.getWidth() / 2.0f - tooltipRemoveTwoOptions.getWidth() / 2.0f, anaActor.getY() - 50);


        tooltipRemoveTwoOptions.addAction(k2.a_2.i(0.0f));

        d0_2 tooltipBox = mygdxgame.T.v("boxWhite");

        bars = new VerticalBarsActor(new n_2(tooltipBox), mygdxgame.M0.r("englishQuizAudioPlayIcon"), 7, 5F, 20F, 5F);


        /**
         * 'how to' VIEW
         */
        d0_2 howToBox = mygdxgame.T.v("boxWhite");
        // A full-stage tinted box that closes the how-to overlay through hideHowTo on any tap.
        imBlackHowTo = new g_2(howToBox);
        imBlackHowTo.setSize(width, height);
        imBlackHowTo.setPosition(0, 0);
        imBlackHowTo.setColor(s1.a_2.i);


        imBlackHowTo.addListener(new l2.e_2() {
            @Override
            public void touchUp(i_2 event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                hideHowTo();

            }
        });


        // The regular style pairs fontRegular with color s1.a_2.e and is shared by the
        // enlarge-image, instruction and audio-option labels.
        j_2.a_2 regularLabelStyle = new j_2.a_2();
        regularLabelStyle.a = fontRegular;
        regularLabelStyle.b = s1.a_2.e;
        labEnlargeImage = new j_2("Click Image\nto Enlarge", regularLabelStyle);
        labEnlargeImage.setTouchable(m_2.disabled);
        labEnlargeImage.b(16);

        j_2.a_2 italicSmallLabelStyle = new j_2.a_2();
        italicSmallLabelStyle.a = fontItalicSmall;
        italicSmallLabelStyle.b = s1.a_2.e;

        labShowInstruction = new j_2(mygdxgame.O.a(activeUILanguage, "dontShowThisMessageAgain"), regularLabelStyle);
        labShowInstruction.setTouchable(m_2.disabled);

        labClickToPlayOptionAudio = new j_2(mygdxgame.O.a(activeUILanguage, "clickToPlayOptionAudio"), regularLabelStyle);
        labClickToPlayOptionAudio.b(16);
        labClickToPlayOptionAudio.setTouchable(m_2.disabled);

        com.badlogic.gdx.scenes.scene2d.ui.h_2.a_2 checkButtonStyle = new com.badlogic.gdx.scenes.scene2d.ui.h_2.a_2();

        // The unchecked and checked states draw the checkFalse and checkTrue regions; the box
        // starts checked, and its listener only logs the state.
        checkButtonStyle.a = mygdxgame.M0.r("checkFalse");
        checkButtonStyle.e = mygdxgame.M0.r("checkTrue");
        ibInstruction = new com.badlogic.gdx.scenes.scene2d.ui.h_2(checkButtonStyle);
        ibInstruction.setChecked(true);


        ibInstruction.addListener(new l2.e_2() {
            @Override
            public void touchUp(i_2 event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                System.out.println("ibLargerFont: " + ibInstruction.isChecked());
            }
        });

        howToGroup = new h_2();
        howToGroup.setSize(width, height);

        howToGroup.addActor(imBlackHowTo);
        // The overlay group starts at scale zero and holds only the backdrop when it is created
        // here.
        howToGroup.setScale(0);


        imArrow = new g_2(mygdxgame.M0.r("howToArrowFlipX"));
        imArrow.setColor(s1.a_2.e);
        imArrow.setTouchable(m_2.disabled);
        imArrow.setRotation(-90);


        imArrowClickToPlayAudioOption = new g_2(mygdxgame.M0.r("howToArrowFlipX"));
        imArrowClickToPlayAudioOption.setColor(s1.a_2.e);
        imArrowClickToPlayAudioOption.setTouchable(m_2.disabled);
        imArrowClickToPlayAudioOption.setRotation(-90);


        // imTable, the characters and the bunting are positioned from mainTableA's x further down,
        // so this call has to stay ahead of that layout.
        createTable();


    /*
      TABLE BACKGROUND
     */
        d0_2 wallBox = mygdxgame.T.v("boxWhite");
        // The wall layers stack bottom-up: the floor from y 0, a 25-unit accent strip on the
        // floor's top, and the gradient wall from the accent's top to the top of the stage.
        imBGWall = new g_2(wallBox);
        imBGWall.setSize(width, height);
        imBGWall.setPosition(0, 0);
        imBGWall.setColor(s1.a_2.i("f5d6ad"));



        /*
      Floor
     */
        d0_2 floor = mySkin.getFloor();

        imBGFloor = new g_2(floor);
        // The floor is 200 units tall with E0 and 110 without; the accent, bookshelf and vase all
        // take their y from its top edge.
        imBGFloor.setSize(width, mygdxgame.E0 ? 200 : 110);
        imBGFloor.setPosition(0, 0);





    /*
      Matress
     */
        d0_2 matress = mySkin.getMatress();
        imMatress = new g_2(matress);
        imMatress.setHeight(120);

    /*
      WALL Accent
     */

        d0_2 accentBox = mygdxgame.T.v("boxWhite");
        imWallAccent = new g_2(accentBox);
        imWallAccent.setSize(width, 25);
        imWallAccent.setPosition(0, imBGFloor.getHeight());
        imWallAccent.setColor(s1.a_2.i("e9b879"));


    /*
      bunting
     */

        imBunting = new g_2(mySkin.getSkin().r("bunting"));


        /*
      congratulations
     */

        imCongratulations = new g_2(mySkin.getSkin().r("congratulations"));


    /*
      Stripes
     */

        h_2 wallStripes = new h_2();
        wallStripes.setSize(width, height);

        // The stripe count truncates width/40: a width of 1000 gives 25 stripes at x 40, 80, up to
        // 1000, each 4 wide and as tall as the stage, so the last one starts at the right edge.
        int numberOfStrips = (int) (width / 40);
        for (int i = 0; i < numberOfStrips; i++) {
            d0_2 stripeRegion = mygdxgame.T.v("boxWhite");
            g_2 tileImage = new g_2(stripeRegion);
            tileImage.setColor(s1.a_2.i("f1cc9f"));
            tileImage.setSize(4, height);
            tileImage.setPosition((i + 1) * 40, 0);
            wallStripes.addActor(tileImage);
        }


        /*
     Gradiation Wall
     */

        d0_2 gradationRegion = mygdxgame.T.v("gradationFiftyFifty");


        imWallGraduation = new g_2(gradationRegion);
        // The height is whatever remains above the accent: with height 720, a 110 floor and a 25
        // accent, the accent ends at 135, and this layer is 585 tall starting at y 135.
        imWallGraduation.setSize(width, height - (imWallAccent.getY() + imWallAccent.getHeight()));
        imWallGraduation.setColor(s1.a_2.i("75baad"));
        imWallGraduation.setPosition(0, imWallAccent.getY() + imWallAccent.getHeight());

    /*
      Window
     */

        imWindows = new g_2(mySkin.getWindow());


        /*
      BookShelf
     */

        d0_2 bookDrawerTall = mySkin.getBookDrawerTall();
        imBookshelf = new g_2(bookDrawerTall);
        // The bookshelf x is 40 with E0 and 30 otherwise; its base sits 30 units below the floor's
        // top edge, just as the vase's base sits 20 below it.
        imBookshelf.setPosition(mygdxgame.E0 ? 40 : 30, imBGFloor.getY() + imBGFloor.getHeight() - 30);


        /*
      MAP
     */

        imMap = new g_2(mySkin.getMap());

        /*
      Butterflies
     */

        imButterflies = new g_2(mySkin.getButterflies());

        /*
      vase
     */

        imVase = new g_2(mySkin.getVase());
        imVase.setPosition(sg.a(imVase, width, 20), imBGFloor.getY() + imBGFloor.getHeight() - 20);


        /*
      Table
     */

        imTable = new g_2(mySkin.getTableEnglishQuiz());
        // The table y is 50 with E0 and -50 otherwise, so without E0 the table's bottom extends
        // below the stage.
        imTable.setPosition(com.badlogic.gdx.utils.w_2.c(imTable, 2.0F, mainTableA.getX() / 2f), mygdxgame.E0 ? 50 : -50);


        // The mattress is set 30 units below the table's y, with its x computed from the table's x
        // by helpers.
        imMatress.setPosition(com.badlogic.gdx.utils.w_2.c(imMatress, 2.0F,
                com.badlogic.gdx.scenes.scene2d.b_2.c(imTable, 2.0F, imTable.getX())), imTable.getY() - 30);


// Clock
        d0_2 clockFace = mySkin.getClockFace();
        d0_2 wallClockShortHand = mySkin.getWallClockShortHand();
        d0_2 wallClockLongHand = mySkin.getWallClockLongHand();
        d0_2 wallClockSecondHand = mySkin.getWallClockSecondHand();

        l7.a_2 clockActor = new l7.a_2(clockFace, wallClockShortHand, wallClockLongHand, wallClockSecondHand);


   /*
      Place Objects
     */

        imMap.setScale(mygdxgame.E0 ? 1.3f : 1);
        // With E0, the map is scaled 1.3 and placed 100 units above the bookshelf's top instead of
        // 20.
        imMap.setPosition(com.badlogic.gdx.utils.w_2.c(imMap, 2.0F,
                        com.badlogic.gdx.scenes.scene2d.b_2.c(imBookshelf, 2.0F, imBookshelf.getX())),
                !mygdxgame.E0
                        ?
                        imBookshelf.getY() + imBookshelf.getHeight() + 20
                        :
                        imBookshelf.getY() + imBookshelf.getHeight() + 100);


        // The clock starts 160 units right of the map's right edge and lines its top up with the
        // map's top, 20 units lower without E0; a map top of 500 and a clock height of 100 give y
        // 380 without E0 and 400 with it.
        clockActor.setPosition(
                imMap.getX() + imMap.getWidth() + 160,
                !mygdxgame.E0
                        ?
                        imMap.getY() + imMap.getHeight() - clockActor.getHeight() - 20
                        :
                        imMap.getY() + imMap.getHeight() - clockActor.getHeight());


        // Without E0, the window's x comes from a helper with the stage width and a 40 margin, and
        // its top lines up with the clock's top; with E0, a 1280 by 720 stage, 200-unit floor and
        // 200-unit window give x 814.8 and y (720-200)/2 + 132 = 392.
        imWindows.setPosition(
                !mygdxgame.E0
                        ?
                        sg.a(imWindows, width, 40)
                        :
                        width * 0.66f - 30,
                !mygdxgame.E0
                        ?
                        clockActor.getY() + clockActor.getHeight() - imWindows.getHeight()
                        :
                        (height - imBGFloor.getHeight()) / 2f + imWindows.getHeight() * 0.66f);

        // The butterflies are placed from the midpoint of the gap between the clock's right edge
        // and the window's left edge; both y branches are the same and put their vertical center
        // on the clock's top.
        imButterflies.setPosition(
                com.badlogic.gdx.utils.w_2.c(imButterflies, 2.0F,
                        clockActor.getX() + clockActor.getWidth() + (imWindows.getX() - (clockActor.getX() + clockActor.getWidth())) / 2.0f)
                , !mygdxgame.E0
                        ?
                        clockActor.getY() + clockActor.getHeight() - imButterflies.getHeight() / 2.0f
                        :
                        clockActor.getY() + clockActor.getHeight() - imButterflies.getHeight() / 2.0f);


        // The key processor reads buttonHome's disabled state but returns false for every key, so
        // it never reports a key as handled.
        backProcessor = new f_2() {

            @Override
            public boolean keyDown(int keycode) {
                buttonHome.isDisabled();
                return false;
            }
        };

        multiplexer = new j1.g_2();


        // Both particle layers cover the whole stage and are set to m_2.disabled; createParticles
        // runs only after both exist.
        groupParticleFront = new h_2();
        groupParticleFront.setSize(width, height);
        groupParticleFront.setTouchable(m_2.disabled);

        groupParticleBack = new h_2();
        groupParticleBack.setSize(width, height);
        groupParticleBack.setTouchable(m_2.disabled);

        createParticles();

        /**
         * Root Stage Element
         */
        stage.q(imBGWall);
        stage.q(wallStripes);
        stage.q(imBGFloor);
        stage.q(imWallAccent);
        stage.q(imWindows);
        stage.q(imBookshelf);
        stage.q(clockActor);
        stage.q(imButterflies);
        stage.q(imVase);
        stage.q(imMap);
        stage.q(imBunting);
        stage.q(imCongratulations);

        stage.q(imMatress);
        stage.q(imTable);

        stage.q(anaActor);
        stage.q(catActor);
        stage.q(mainTableA);


        stage.q(splash);
        stage.q(labYouWin);
        stage.q(labGoodJob);

        stage.q(backButtonToolTips);//Push this before home

        stage.q(buttonHome);
        stage.q(buttonSetting);

        stage.q(clickAnimationDisposable);


        if (mygdxgame.c0 != 2) {

            stage.q(tooltipRemoveTwoOptions);
        }

        stage.q(buttonRemoveTwoOptions);


        stage.q(groupParticleFront);

        stage.q(groupBiggerImage);

        stage.q(dialogShowAdEnglishQuizDisposable);
        stage.q(dialogQuizFinishedDisposable);

        stage.q(howToGroup);

        // store exists only when mygdxgame.u.a0.c(mygdxgame.c0) is false, the same test that gates
        // the ad check on the remove-two-options button.
        if (!mygdxgame.u.a0.c(mygdxgame.c0)) {
            store = this.mygdxgame.c0();
            stage.q(store);
        }


        // this is passed twice, once for each interface the dialog takes.
        dialogSettings = new DialogSettingsEnglishQuiz(mygdxgame, this, this);
        stage.q(dialogSettings);

        myToast = new n7.e_2(mygdxgame);
        stage.q(myToast);
        seabedOfflineAd = mygdxgame.X();
        stage.q(seabedOfflineAd);
        console = mygdxgame.F;
        if (showConsole) {
            stage.q(console);
        }

        // b5.b_2.u.p is first called with null, then with the multiplexer once it holds the stage
        // followed by backProcessor.
        b5.b_2.u.p(null);

        multiplexer.a(stage);
        multiplexer.a(backProcessor);
        b5.b_2.u.p(multiplexer);
        b5.b_2.u.o(4);


        stConsole = mygdxgame.O();

        // The Runnable ends the sequence handed to the stage; with activeGrade "3", it calls
        // adsController.p("englishQuiz_3").
        stage.p(
                k2.a_2.E(
                        k2.a_2.i(0.0f)
                        , k2.a_2.f(1.0f)
                        , k2.a_2.h(1.8f, h2.g_2.a)
                        , k2.a_2.f(8.0f)
                        , k2.a_2.w(new Runnable() {
                            @Override
                            public void run() {
                                adsController.p("englishQuiz_" + activeGrade);
                            }

                        })));


        System.out.println("width: " + width);
        System.out.println("mainTable.getX(): " + mainTableA.getX());


        // Ana is centered at half of mainTableA's x, so a table x of 600 and an ana width of 120
        // give x 240; her y is 22 units below the table's top edge.
        anaActor.setPosition((mainTableA.getX() / 2f) - anaActor.getWidth() / 2f, imTable.getY() + imTable.getHeight() - 22);
        // The cat stands 80 units left of ana and 28 units lower, at 50 below the table's top.
        catActor.setPosition(anaActor.getX() - 80, imTable.getY() + imTable.getHeight() - 50);

        // The bunting's top meets the top of the stage, and the congratulations image sits 20
        // units under it; both are positioned at full size before being scaled to zero.
        imBunting.setPosition(com.badlogic.gdx.utils.w_2.c(imBunting, 2.0F, anaActor.getX() + anaActor.getWidth() / 2.0f), (height - imBunting.getHeight()));
        imCongratulations.setPosition(com.badlogic.gdx.utils.w_2.c(imCongratulations, 2.0F,
                        com.badlogic.gdx.scenes.scene2d.b_2.c(imBunting, 2.0F, imBunting.getX())),
                imBunting.getY() - imCongratulations.getHeight() - 20);

        imBunting.setScale(0);
        imCongratulations.setScale(0);


        // These two calls run last, after every actor has been placed and added to the stage.
        showBackButtonToolTips();


        showBannerAds();

    }
}
