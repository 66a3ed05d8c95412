/*
 * Builds the English quiz selection screen. On create it loads saved per-grade progress from a
 * local text file, reads each grade's question JSON, and lays out one table of numbered set
 * buttons per grade, each button covering ten questions, showing one grade at a time under a row
 * of grade tabs. Progress entries of the form eng_gN_qM set each button's FINISHED, CURRENT or
 * LOCKED state, and padlocks are then applied from the premium check to cap the free sets.
 * Pressing an open button works out the starting question index and, after a closing animation,
 * switches to EnglishQuiz. The settings button opens a reset dialog whose callbacks rewrite a
 * grade's entry back to q1 and save the file, while the shared allowAction flag blocks overlapping
 * presses until an animation or dialog ends.
 */
package com.obbetia.learntoread.es.android.states.english;

import com.badlogic.gdx.scenes.scene2d.i_2;
import com.badlogic.gdx.scenes.scene2d.l_2;
import com.badlogic.gdx.scenes.scene2d.ui.e0_2;
import com.badlogic.gdx.scenes.scene2d.ui.g_2;
import com.badlogic.gdx.scenes.scene2d.ui.h_2;
import com.badlogic.gdx.scenes.scene2d.ui.j_2;
import com.badlogic.gdx.scenes.scene2d.ui.m_2;
import com.badlogic.gdx.scenes.scene2d.ui.x_2;
import com.badlogic.gdx.scenes.scene2d.ui.z_2;
import com.badlogic.gdx.utils.c_2;
import com.badlogic.gdx.utils.q0_2;
import com.badlogic.gdx.utils.w0_2;
import com.badlogic.gdx.utils.w_2;
import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.obbetia.learntoread.es.android.states.english.dialogs.EnglishSelectorResetDialog;
import com.obbetia.learntoread.es.android.states.english.dialogs.interfaces.DialogResetInterface;
import com.obbetia.learntoread.es.android.states.english.dialogs.interfaces.MessageDialogResetQuizInterface;
import com.obbetia.learntoread.es.android.states.english.entities.GradeButton;
import com.obbetia.learntoread.es.android.states.english.entities.LastQuiz;
import com.obbetia.learntoread.es.android.states.english.entities.QuizQuestion;
import com.obbetia.learntoread.es.android.states.english.entities.StateTextButton;

import h2.o_2;

import j1.f_2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import l7.d_2;

import m7.q_2;
import m7.u_2;
import m7.v_2;

import n1.b_2;

import n7.e_2;

import p7.a_2;

import q7.k_2;

import t1.d0_2;

/**
 * Screen state for the selector; it also receives the reset dialog's callbacks through the two
 * dialog interfaces, so resetDialog is built with this object passed in both callback slots.
 */
public class EnglishQuizSelector extends a_2 implements MessageDialogResetQuizInterface, DialogResetInterface {
    private f7.f_2 mygdxgame;
    private k_2 mySkin;
    private j1.g_2 multiplexer;

    private o8.f_2 store;
    private f7.b_2 iabInterface;
    private l_2 stage;
    /**
     * Guard against overlapping presses. The home button, question buttons, close button and
     * settings animation clear it; cancelDialog, closeResetDialog and the ends of the showDialog
     * and hideDialog animations set it back to true.
     */
    private boolean allowAction = true;
    private boolean showConsole = false;
    private boolean houseLampOn = true;
    private j_2 console;
    private d_2 backgroundDisposable;
    private float height, width;
    private g_2 blackBG;
    private j_2 labMessageDialog;
    private b_2 click, clickCluckSND;
    private String stConsole;
    private com.badlogic.gdx.scenes.scene2d.h_2 groupParticleStars;
    private v_2 particleStarsTail;
    private t1.g_2 starmenuPE;
    private u_2 starmenuPEActor;

    private g_2 closeButtonDialog;
    /**
     * While true, update keeps closeButtonDialog pinned to the top-right corner of tableDialog,
     * following its scale.
     */
    private boolean dialogIsShown = false;
    /**
     * 3 when the stored language setting parses to 0, otherwise 0; it picks the Spanish grade
     * labels and is passed to the settings text lookup.
     */
    private int activeUILanguage = 0;
    /**
     * Set first thing in dispose so the store, settings and tooltip handlers stop starting new
     * work once teardown begins.
     */
    private boolean disposing = false;
    private h_2 buttonHome;
    private h_2 buttonSettings;
    private h_2 buttonStore;
    /**
     * Each entry here has dispose called on it in dispose.
     */
    private c_2<GradeButton> allButtonsToDispose = new c_2<>();
    /**
     * Every numbered set button created by generateEnglishButtons, across all grades, in creation
     * order.
     */
    private c_2<StateTextButton> stateTextButtons = new c_2<>();
    private j_2.a_2 labelStyle;
    private h_2 backButtonToolTips;
    private g_2 imageCloseUp, imageCloseBottom, imageTitle;
    private g_2 imBG;

    private q_2 tableDialog;
    private f_2 backProcessor;

    private c_2<z_2.a_2> gradeStyles = new c_2<>();
    private z_2.a_2 textButtonStyle;
    private z_2.a_2 newStyle;

    private c_2<z_2> gradeIcons;
    private t1.c_2 fontTitle, fontGrade, fontMini, styleFont;
    /**
     * Overwritten for each grade while building buttons, so afterwards it holds only the last
     * grade whose JSON parsed.
     */
    private c_2<QuizQuestion> questions;
    private String[] gradeIconNames = {"iconGradeOne", "iconGradeTwo", "iconGradeThree"};
    o_2 gradePos = new o_2();

    private x_2 horiGradeTable = new x_2();
    /**
     * One-based grade number (1 to 3); it is used as activeGrade - 1 to index gradeIcons and
     * tableButtons.
     */
    private int activeGrade=1;
    /**
     * Question number handed to EnglishQuiz, set in onQuestionChosen just before the screen
     * switch.
     */
    private int lastQuestionIndex;
    private int lastQuizIndex;
    /**
     * JSON base name of the chosen grade, for example quiz_eng_g2, passed to EnglishQuiz.
     */
    private String quizCode;
    private String[] quizGrades;
    private x_2 tableSelector;
    private m_2 scrollTable;
    private j_2 labTitle;

    private e_2 myToast;
    private f7.a_2 adsController;
    /**
     * Limit passed to EnglishQuiz: 100 after the premium check passes, otherwise 10 or 50
     * depending on c0 (see setPremiumPadlocks).
     */
    private int totalQuestiosForFreeVersion=100;


    /**
     * When true, a valid release on a set button only animates the settings icon instead of
     * opening the quiz.
     */
    boolean editMode = false;
    c_2<z_2> newButtons = new c_2<>();
    public int padRight = 100, padLeft = 100;

    /**
     * Holds one progress entry per grade, such as eng_g1_q23, loaded by loadUserData and written
     * back by saveLastQuiz.
     */
    private LastQuiz lastQuiz;
    private EnglishSelectorResetDialog resetDialog;

    /**
     * Grade key such as g2 that saveData resets; it must be set before the dialog calls saveData.
     */
    public String gradeToBeResetted = "";

    /**
     * One table per grade in the order g1, g2, g3. Its children are only the StateTextButtons
     * added in generateEnglishButtons, so a child's index equals its set index.
     */
    c_2<x_2> tableButtons = new c_2<>();
    private boolean isWiggling = false;
    c_2<x_2> horizontalTables=new c_2<>();

    /**
     * Screen identifiers. goToScreen compares with ==, so a caller must pass the exact String
     * returned by getValue, as closeStage does with BUTTON_ENGLISH.
     */
    public enum ButtonNames {
        BUTTON_LEARNING_ANATOMY("belajarAnatomi"),
        BUTTON_ENGLISH("buttonLearningNumbers"),
        BUTTON_TELLING_TIME("buttonLearningTime"),
        BUTTON_SOLAR_SYSTEM("buttonSolarSystem"),
        BUTTON_GAME_ADDITION("buttonGameAddition"),
        BUTTON_GAME_SUBTRACTION("buttonGameSubtraction"),
        BUTTON_GAME_MULTIPLICATION("buttonGameMultiplication"),
        BUTTON_GAME_DIVISION("buttonGameDivision");
        private final String value;

        ButtonNames(String value) {
            this.value = value;

        }

        public String getValue() {
            return value;
        }
    }


    /**
     * Only stores the collaborators; every actor, asset and data load happens later in create.
     */
    public EnglishQuizSelector(f7.f_2 mygdxgame, f7.a_2 adsController, f7.b_2 iabInterface) {
        this.mygdxgame = mygdxgame;
        this.iabInterface = iabInterface;
        this.adsController = adsController;
    }


    @Override
    public void create() {

        // The rubber asset is queued before anything else so that animateCurrentButton can find it
        // once it is loaded.
        loadAssets();
        mygdxgame.s.A();
        mygdxgame.s.w();
        mygdxgame.s.d.p();

        StringBuilder clickCluckPath = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, clickCluckPath, "/clickCluck");
        // Looks up the clickCluck asset through the shared path helper; grade tab presses play it.
        clickCluckSND = (b_2) a2.a_2.e(mygdxgame, clickCluckPath, mygdxgame.s.d, b_2.class);
        mySkin = new k_2(mygdxgame);
        stage = new l_2(new o2.a_2(mygdxgame.I0, mygdxgame.J0));
        // Height and width are taken from the stage's r dimensions and drive every centred or
        // edge-anchored position below.
        height = stage.r.c;
        width = stage.r.b;
        // The console label is only shown when the stored g0 setting is anything other than "0".
        if (mygdxgame.q.g0.equalsIgnoreCase("0")) {
            showConsole = false;
        } else {
            showConsole = true;
        }
        if (Integer.parseInt(mygdxgame.q.k0) == 0)
            activeUILanguage = 3;
        else
            activeUILanguage = 0;
        showSSAds();
        // Restores the last grade tab from the stored P.w value, which changeGradeButtons writes
        // back. A non-numeric value makes parseInt throw here.
        activeGrade = Integer.parseInt(mygdxgame.P.w);

        starmenuPE = new t1.g_2();
        starmenuPE.r(new o1.g_2(b5.b_2.v.c, "sparklingstar.pe", j1.c_2.a_2.Internal)
                , new o1.g_2(b5.b_2.v.c, "", j1.c_2.a_2.Internal));
        // Starts at horizontal centre, y 0.
        starmenuPEActor = new u_2(starmenuPE, (int) (width / 2f), 0);
        starmenuPEActor.setOrigin(1);
        click = mygdxgame.s.d.r(b_2.class, o7.a_2.B);

        imBG = new g_2(mygdxgame.T.u("gradationWhiteBlue"));
        // Sized 40 larger than the stage and offset by -20, so it overhangs each edge by 20.
        imBG.setSize(stage.r.b + 40, stage.r.c + 40);
        imBG.setPosition(-20, -20);
        if (mySkin == null) {
            b5.b_2.r.t("IAB", "mySkin == NULLL:34323 " + getClass().getSimpleName());
            System.out.println("mySkin == NULLL:34323 " + getClass().getSimpleName());
        }
        // Returns false for every key, so key events handled by this processor always fall through
        // as unhandled.
        backProcessor = new f_2() {
            @Override
            public boolean keyDown(int keycode) {
                return false;
            }
        };

        multiplexer = new j1.g_2();
        buttonHome = new h_2(mySkin.g);
        buttonHome.setOrigin(1);
        buttonHome.setTransform(true);
        buttonHome.addListener(new l2.e_2() {
            @Override
            public boolean touchDown(i_2 event, float x, float y, int pointer, int button) {
                // allowAction is not restored on this path because backToMenu leaves the screen.
                if (allowAction) {
                    allowAction = false;
                    click.d();
                    buttonHome.addAction(k2.a_2.C(
                            k2.a_2.x(0.95f, 0.95f),
                            k2.a_2.y(1f, 1f, 0.7f, h2.g_2.u),
                            k2.a_2.w(new Runnable() {
                                @Override
                                public void run() {
                                    backToMenu();
                                }
                            })
                    ));
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        buttonHome.setPosition(20, 20);

        /** STORE BUTTON **/
        // style buat button store
        h_2.a_2 buttonStoreStyle = new h_2.a_2();
        buttonStoreStyle.f = mygdxgame.M0.r("storeIcon");

        // buat button store
        buttonStore = new h_2(buttonStoreStyle);
        buttonStore.setOrigin(1);
        buttonStore.setTransform(true);
        buttonStore.addListener(new l2.e_2() {
            @Override
            public boolean touchDown(i_2 event, float x, float y, int pointer, int button) {

                // Presses while the button is disabled or during dispose only pass through to the
                // superclass, so the store is never opened in those cases.
                if (buttonStore.isDisabled()) {
                    return super.touchDown(event, x, y, pointer, button);
                }
                if (disposing) {
                    return super.touchDown(event, x, y, pointer, button);
                }
                if (click != null) {
                    click.d(); // suara click
                }

                // animasi klik store
                buttonStore.addAction(k2.a_2.C(
                        k2.a_2.x(0.95f, 0.95f),
                        k2.a_2.y(1f, 1f, 0.2f, h2.g_2.u),
                        k2.a_2.w(new Runnable() {
                            @Override
                            public void run() {
                                // buka store
                                store.e(0);
                            }
                        })
                ));

                return super.touchDown(event, x, y, pointer, button);
            }
        });

        /** SETTINGS BUTTON **/
        h_2.a_2 buttonSettingsStyle = new h_2.a_2();
        buttonSettingsStyle.f = mygdxgame.M0.r("controlbuttons05");
        buttonSettingsStyle.h = mygdxgame.M0.r("controlbuttons05");

        buttonSettings = new h_2(buttonSettingsStyle);
        buttonSettings.setOrigin(1);
        buttonSettings.setTransform(true);
        buttonSettings.addListener(new l2.e_2() {
            @Override
            public void touchUp(i_2 event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // Reacts on release rather than on press, and ignores the release during dispose
                // or while another action holds allowAction.
                if (disposing) return;

                if (!allowAction) {
                    System.out.println("allowAction = false");
                    return;
                }

                if (click != null) {
                    click.d(); // play click sound
                }

                buttonSettings.addAction(k2.a_2.C(
                        k2.a_2.x(0.95f, 0.95f),
                        k2.a_2.y(1f, 1f, 0.2f, h2.g_2.u),
                        k2.a_2.w(new Runnable() {
                            @Override
                            public void run() {
                                // Cleared only once the press animation finishes, so a second tap
                                // during the animation still passes the guard above. The dialog's
                                // cancel or close callbacks re-enable it.
                                allowAction = false;

                                // Show resetDialog
                                resetDialog.showDialog(mygdxgame.O.a(
                                        activeUILanguage,
                                        "settings"),
                                        EnglishSelectorResetDialog.Size.LARGE.getValue(),lastQuiz);

                            }
                        })
                ));
            }
        });

        // Bottom-right corner with a 20 margin; the store button then sits 20 to the right of the
        // home button.
        buttonSettings.setPosition(width - buttonSettings.getWidth() - 20, 20);

        buttonStore.setPosition(buttonHome.getX() + buttonHome.getWidth() + 20, buttonHome.getY());

        tableSelector = new x_2();
        tableSelector.left();
        tableSelector.top();
        // Must run before generateEnglishButtons, because each set button's state comes from
        // lastQuiz.
        loadUserData();

        generateEnglishButtons();

        backButtonToolTips = new h_2(mySkin.d);
        backButtonToolTips.setPosition(
                buttonHome.getX() + (buttonHome.getWidth() / 2) - backButtonToolTips.getWidth() / 2,
                buttonHome.getY() + (buttonHome.getHeight() / 2) - backButtonToolTips.getHeight() / 2
        );

        backButtonToolTips.setScale(0);
        backButtonToolTips.setTransform(true);
        backButtonToolTips.setOrigin(1);

        // Wraps tableSelector so that long grade tables can scroll, using flick scrolling with
        // fading bars.
        scrollTable = new m_2(tableSelector, mySkin.h);
        scrollTable.setFlickScroll(true);

        scrollTable.setCancelTouchFocus(false);
        scrollTable.setSmoothScrolling(true);
        scrollTable.setFadeScrollBars(true);
        scrollTable.setScrollBarPositions(true, false);
        scrollTable.setVariableSizeKnobs(false);

        scrollTable.setWidth(width);
        scrollTable.setHeight(height);
        scrollTable.setPosition(
                (width / 2) - (scrollTable.getWidth() / 2),
                (height / 2) - (scrollTable.getHeight() / 2)
        );

        tableSelector.setWidth(width);
        tableSelector.setHeight(height);
        tableSelector.padLeft(20);
        tableSelector.padRight(20);

        // Top padding is 20 when the premium check passes and 25 otherwise.
        tableSelector.padTop((((AndroidLauncher) iabInterface).a0.c(mygdxgame.c0)) ? 20 : 25);
        tableSelector.padBottom(80);

        backgroundDisposable = new d_2(mygdxgame, stage.r.b, stage.r.c, l7.e_2.GREENLAND);

        groupParticleStars = new com.badlogic.gdx.scenes.scene2d.h_2();
        groupParticleStars.setSize(width, height);
        groupParticleStars.setTouchable(com.badlogic.gdx.scenes.scene2d.m_2.disabled);
        createStarTail();

        createDialog();
        // Built after loadUserData so that the dialog receives the loaded or default lastQuiz.
        resetDialog = new EnglishSelectorResetDialog(mygdxgame, this, this, lastQuiz);
        stage.q(backgroundDisposable);

        stage.q(backButtonToolTips);
        stage.q(scrollTable);
        stage.q(buttonHome);
        stage.q(buttonStore);
        stage.q(buttonSettings);

        stage.q(blackBG);
        stage.q(tableDialog);
        stage.q(closeButtonDialog);
        stage.q(resetDialog);


        if (!mygdxgame.u.a0.c(mygdxgame.c0)) {

            store = mygdxgame.c0();
            stage.q(store);

        }
        imageCloseUp = new g_2(mygdxgame.T.v("boxWhite"));
        imageCloseUp.setColor(0.5764706f, 0.9529412f, 0.654902f, 1f);
        imageCloseUp.setSize(0, 0);
        imageCloseBottom = new g_2(mygdxgame.T.v("boxWhite"));
        imageCloseBottom.setColor(0.5764706f, 0.9529412f, 0.654902f, 1f);
        imageCloseBottom.setSize(0, 0);
        stage.q(imageCloseUp);
        stage.q(imageCloseBottom);


        myToast = new e_2(mygdxgame);
        stage.q(myToast);
        store = mygdxgame.c0();
        stage.q(store);
        stage.q(groupParticleStars);
        // Stage-wide listener: dragging moves the star tail to the pointer, tints it from s1.a_2.J
        // through convertColor and calls a.v on it.
        stage.r(new l2.g_2() {
            @Override
            public void touchDragged(i_2 event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);
                particleStarsTail.setPosition(x, y);
                particleStarsTail.a(convertColor(s1.a_2.J));
                particleStarsTail.a.v();
            }

            @Override
            public void touchUp(i_2 event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // Parks the tail at (-10, -10), just off the visible area, after each release.
                particleStarsTail.setPosition(-10, -10);
            }
        });


        console = mygdxgame.F;
        if (showConsole) {
            stage.q(console);
        }
        stConsole = mygdxgame.O();


        // Clears the input processor before installing the multiplexer. The stage is added first,
        // so it sees events before backProcessor.
        b5.b_2.u.p(null);

        multiplexer.a(stage);
        multiplexer.a(backProcessor);
        b5.b_2.u.p(multiplexer);
        b5.b_2.u.o(4);

        stage.p(k2.a_2.B(k2.a_2.b(0f), k2.a_2.g(0.4f)));


        showBackButtonToolTips();
        // Needs tableButtons to be filled by generateEnglishButtons; setPadlock indexes those
        // tables directly.
        setPremiumPadlocks();


    }

    /**
     * Reads quiz/english/lastQuiz.txt from local storage into lastQuiz, one trimmed non-blank line
     * per entry. A missing, unreadable or empty file is replaced by the three defaults, which are
     * saved at once.
     */
    public void loadUserData(){
        o1.g_2 fileHandle = new o1.g_2(null, "quiz/english/lastQuiz.txt", j1.c_2.a_2.Local);
        lastQuiz = new LastQuiz();
        if (fileHandle.c()) {
            try {
                // Splits on \n or \r\n, so a file written on either line ending loads the same
                // way.
                for (String line : fileHandle.o(null).trim().split("\\r?\\n")) {
                    if (!line.trim().isEmpty()) {
                        lastQuiz.lastQuizData.d(line.trim());
                    }
                }
                b5.b_2.r.w("QuizLoader", "Loaded lastQuiz.txt with " + lastQuiz.lastQuizData.r + " entries:");
                for (String entry : lastQuiz.lastQuizData) {
                    b5.b_2.r.w("QuizLoader", " -> " + entry);
                }
                // A file made only of blank lines ends up with zero entries; throwing here sends
                // it to the same defaults path as a read failure.
                if (lastQuiz.lastQuizData.r == 0) {
                    throw new Exception("lastQuiz.txt is empty");
                }
                return;
            } catch (Exception e) {
                b5.b_2.r.u("QuizLoader", "Failed to read lastQuiz.txt, creating defaults", e);
                createDefaultLastQuiz();
                saveLastQuiz();
                return;
            }
        }
        b5.b_2.r.w("QuizLoader", "lastQuiz.txt does not exist, creating defaults");
        createDefaultLastQuiz();
        saveLastQuiz();
    }


    /**
     * Sets the free-question cap and padlocks the sets beyond it when the premium check fails;
     * when it passes, it clears every padlock and removes the store button. fromMainActivity calls
     * it again after code 8001.
     */
    public void setPremiumPadlocks() {
        if (!((AndroidLauncher) iabInterface).a0.c(mygdxgame.c0)) {
            // c0 == 2 gives 10 free questions; any other c0 gives 50.
            if (mygdxgame.c0 == 2) {
                totalQuestiosForFreeVersion = 10;
            } else if (mygdxgame.c0 == 1) {
                totalQuestiosForFreeVersion = 50;
            } else {
                totalQuestiosForFreeVersion = 50;
            }

            // The inner premium checks repeat the outer one and so always pass here. With c0 == 2
            // the limit is 10, so grade 1 locks from set index 1 (only set 1 stays open) and
            // grades 2 and 3 lock from index 0. Otherwise 50 / 10 = 5, so every grade locks from
            // index 5, which leaves sets 1 to 5 open.
            if ((mygdxgame.c0 == 2) && !((AndroidLauncher) iabInterface).a0.c(mygdxgame.c0)) {
                setPadlock("1", totalQuestiosForFreeVersion / 10);
                setPadlock("2", 0);
                setPadlock("3", 0);
            } else if ((mygdxgame.c0 == 1) && !((AndroidLauncher) iabInterface).a0.c(mygdxgame.c0)) {
                setPadlock("1", totalQuestiosForFreeVersion / 10);
                setPadlock("2", totalQuestiosForFreeVersion / 10);
                setPadlock("3", totalQuestiosForFreeVersion / 10);
            } else {
                setPadlock("1", totalQuestiosForFreeVersion / 10);
                setPadlock("2", totalQuestiosForFreeVersion / 10);
                setPadlock("3", totalQuestiosForFreeVersion / 10);
            }
        } else {
            // Clears the padlock of every set button in every grade table, whatever state the
            // button is in.
            totalQuestiosForFreeVersion = 100;

            for (int i = 0; i < tableButtons.r; i++) { // Loop til items number
                x_2 firstTable = tableButtons.get(i);

                com.badlogic.gdx.utils.c_2<com.badlogic.gdx.scenes.scene2d.e_2> children = firstTable.getChildren();

                for (int k = 0; k < children.r; k++) {
                    com.badlogic.gdx.scenes.scene2d.e_2 actor = children.get(k);
                    if (actor instanceof StateTextButton) {
                        StateTextButton premiumButton = (StateTextButton) actor;
                        premiumButton.setPadlock(false);
                    }
                }
            }

            // Taken off the stage so the store can no longer be opened once the premium check
            // passes.
            buttonStore.remove();

        }
    }

    /**
     * Padlocks every set button of one grade from the given child index onward. The grade number
     * is the first run of digits in the string, so "1" or "g1" both select tableButtons index 0; a
     * string with no digits falls back to grade 1.
     */
    public void setPadlock(String chapterSelected, int firstIndexToLock) {

        int chapterNumber;

        // Ambil angka dari chapterSelected
        Matcher matcher = Pattern.compile("\\d+").matcher(chapterSelected);
        if (matcher.find()) {
            chapterNumber = Integer.parseInt(matcher.group());
        } else {
            // fallback kalau format tidak ditemukan
            chapterNumber = 1;
        }
        // now get the chapter by 0 index

        x_2 chapterTable = tableButtons.get(chapterNumber - 1);
        // Children are the set buttons in order, so the loop from firstIndexToLock padlocks
        // exactly that set and every set after it.
        com.badlogic.gdx.utils.c_2<com.badlogic.gdx.scenes.scene2d.e_2> children = chapterTable.getChildren();


        for (int i = firstIndexToLock; i < children.r; i++) { // Loop til items number
            com.badlogic.gdx.scenes.scene2d.e_2 actor = children.get(i);
            if (actor instanceof StateTextButton) {
                StateTextButton premiumButton = (StateTextButton) actor;
                premiumButton.setPadlock(true);
            }
        }
    }


    /**
     * Pulse feedback used when a set is pressed in editMode.
     */
    public void animateSettingIcon() {

        buttonSettings.addAction(k2.a_2.B(
                k2.a_2.x(1.2f, 1.2f),
                k2.a_2.y(1f, 1f, 1.2f, h2.g_2.r)
        ));


    }


    /**
     * Builds the title, the grade tabs and one table of set buttons per grade from
     * quiz/english/quiz_eng_gN.json, then shows the stored activeGrade through changeGradeButtons.
     */
    private void generateEnglishButtons() {
        quizGrades = new String[]{"g1", "g2", "g3"};

        // Replaced each call, so only this build's buttons are listed.
        stateTextButtons = new c_2<>();
        com.badlogic.gdx.utils.v_2 json = new com.badlogic.gdx.utils.v_2();

        Pattern titlePattern = com.badlogic.gdx.utils.z_2.q;
        gradeIcons = new c_2<>();

        /// TITLE STYLE
        fontTitle = mygdxgame.K0.j(mygdxgame.E0 ? 34 : 30);
        fontTitle.c().a.q(2, 2);
        fontTitle.q.F = true;

        /// grade button font
        fontGrade = mygdxgame.K0.i(mygdxgame.E0 ? 20 : 18, "ttf/Fredoka-SemiBold.ttf");
        fontGrade.c().a.q(2, 2);
        fontGrade.q.F = true;

        fontMini = mygdxgame.K0.i(14, "ttf/MilkyNice.ttf");
        fontMini.c().a.q(2, 2);
        fontMini.q.F = true;

        /// question button font
        styleFont = mygdxgame.K0.n(22, "ttf/LuckiestGuy-Regular.ttf", 2, s1.a_2.i);
        styleFont.c().a.q(2, 2);
        styleFont.q.F = true;

        labelStyle = new j_2.a_2();
        labelStyle.a = fontTitle;
        labelStyle.b = s1.a_2.e;
        labTitle = new j_2("ENGLISH QUIZ", labelStyle);
        labTitle.b(1);

        // cell paddings (top, bottom, left, right) and alignment
        com.badlogic.gdx.scenes.scene2d.ui.c_2 titleCell = tableSelector.add(labTitle);
        titleCell.k = e0_2.g_2.b(mygdxgame.E0 ? 60 : 0);
        titleCell.m = e0_2.g_2.b(mygdxgame.E0 ? 20 : 10);
        titleCell.l = e0_2.g_2.b(20);
        titleCell.n = e0_2.g_2.b(20);
        titleCell.q = 1;
        titleCell.g();
        titleCell.u();

        textButtonStyle = new z_2.a_2();
        textButtonStyle.f = fontTitle;
        textButtonStyle.a = mygdxgame.M0.r("cartoonButtonUp");

        newStyle = new z_2.a_2();
        newStyle.f = fontGrade;
        newStyle.a = mygdxgame.M0.z("tutupWhiteNoBorderUp", s1.a_2.F);

        com.badlogic.gdx.scenes.scene2d.ui.b_2 gradeGroup = new com.badlogic.gdx.scenes.scene2d.ui.b_2<>();

        // Grouping Each quiz grade.
        for (int i = 0; i < quizGrades.length; i++) {
            String quizGrade = quizGrades[i];

            tableButtons.d(new x_2());
            newButtons.d(new z_2("New", newStyle));
            horizontalTables.d(new x_2());
            horizontalTables.peek().setName("g" + (i + 1));

            // Sets already played for this grade, rounded up. Example: saved index 23 gives
            // ceil(2.3) = 3, so sets 1 and 2 are FINISHED, set 3 is CURRENT and the rest are
            // LOCKED. No matching entry gives 0, which leaves every set LOCKED.
            int currentActiveButton = (int) Math.ceil(getLastQuestionIndex(quizGrade) / 10.0);
            System.out.println(" - currentActiveButton78: "+currentActiveButton);

            String fileName = "quiz_eng_" + quizGrade;


            // Load JSON from assets
            o1.g_2 fh = new o1.g_2(b5.b_2.v.c, "quiz/english/" + fileName + ".json", j1.c_2.a_2.Internal);

            if (fh.c()) { // Check if file exists
                try {
                    questions = json.c(QuizQuestion.class, fh);
                    // Ten questions per set, rounded up: 23 questions give 3 buttons, and the last
                    // button covers only 3 questions.
                    int currentQuizTotalButton = (int) Math.ceil(questions.r / 10.0);

                    // STYLE BUTTON
                    gradeStyles.d(new z_2.a_2());
                    gradeStyles.peek().f = fontGrade;
                    gradeStyles.peek().g = s1.a_2.i("202020");
                    gradeStyles.peek().i = s1.a_2.e;
                    gradeStyles.peek().a = mygdxgame.M0.z("gradeEnglish", s1.a_2.e);
                    gradeStyles.peek().e = mygdxgame.M0.z("gradeEnglish", s1.a_2.F);


                    // Spanish label such as 1.° de primaria when activeUILanguage is 3, otherwise
                    // Grade 1.
                    String buttonName = (activeUILanguage == 3) ? (i + 1) + ".\u00b0 de primaria" : "Grade " + (i + 1);
                    final z_2 gradeIcon = new z_2(buttonName, gradeStyles.peek());
                    gradeGroup.a(gradeIcon);
                    gradeIcon.addListener(new l2.e_2() {
                        @Override
                        public void touchUp(i_2 event, float x, float y, int pointer, int button) {
                            super.touchUp(event, x, y, pointer, button);
                            System.out.println("englishQuizGrade clicked");
                            clickCluckSND.d();
                            // The tab's name is set to its one-based grade number just below; it
                            // is read at click time to select the grade.
                            changeGradeButtons(Integer.parseInt(gradeIcon.getName()));

                        }
                    });
                    gradeIcon.setName(String.valueOf(i + 1));
                    gradeIcon.getLabelCell().o(-2, 20, 0, 20);
                    // gradeIcons only gains an entry for grades whose JSON parsed, so gradeIcons
                    // indexes match grade numbers only when every file loads.
                    gradeIcons.d(gradeIcon);


                    com.badlogic.gdx.scenes.scene2d.ui.c_2 cellGradeButton = horiGradeTable.add(gradeIcon);
                    cellGradeButton.z(170);
                    cellGradeButton.o(0, 15, 0, 15);


                    for (int j = 0; j < currentQuizTotalButton; j++) {
                        final int setIndex = j;
                        // Names such as eng_g2_q3 carry the grade, and getGrade reads it back from
                        // there.
                        String buttonQuestionName = "eng_g" + (i + 1) + "_q" + (setIndex + 1);

                        // mulai dari nol
                        System.out.println("setIndex: " + setIndex);


                        final StateTextButton buttonQuestion = new StateTextButton(String.valueOf(setIndex + 1), mygdxgame, styleFont);

                        System.out.println("totalButtonSet: " + currentQuizTotalButton);

                        // States compare the zero-based set index with currentActiveButton - 1:
                        // every set below it is FINISHED, that set is CURRENT and any later set is
                        // LOCKED.
                        if (setIndex < currentActiveButton-1) {  // finished
                            buttonQuestion.setState(StateTextButton.State.FINISHED);
                        } else if (setIndex == currentActiveButton-1) { // current
                            buttonQuestion.setState(StateTextButton.State.CURRENT);
                        } else {
                            buttonQuestion.setState(StateTextButton.State.LOCKED);
                        }

                        buttonQuestion.setName(buttonQuestionName);
                        buttonQuestion.setTransform(true);
                        buttonQuestion.setOrigin(1);
                        buttonQuestion.addListener(new l2.e_2() {
                            @Override
                            public boolean touchDown(i_2 event, float x, float y, int pointer, int button) {
                                System.out.println("asdasd"+buttonQuestion.getState());
                                return super.touchDown(event, x, y, pointer, button);
                            }

                            @Override
                            public void touchUp(i_2 event, float x, float y, int pointer, int button) {
                                super.touchUp(event, x, y, pointer, button);

                                // Ignore a release that is not over this button
                                if (x < 0 || y < 0 || x > buttonQuestion.getWidth() || y > buttonQuestion.getHeight()) {
                                    return;
                                }

                                // If editMode is true, then ignore button press
                                if (editMode) {
                                    animateSettingIcon();
                                    return;
                                }

                                // A locked set without a padlock only bounces the grade's CURRENT
                                // set as a hint. A padlocked set, whatever its state, shows the
                                // Premium Only toast while the premium check fails.
                                if (buttonQuestion.getState() == StateTextButton.State.LOCKED && !buttonQuestion.isPremium()) {
                                    int gradeChosen = getGrade(buttonQuestion.getName()); // Grade
                                    animateCurrentButton(gradeChosen);
                                    return;
                                } else if (!((AndroidLauncher) iabInterface).a0.c(mygdxgame.c0) && buttonQuestion.isPremium()) {
                                    System.out.println("LOCK BUT PREMIUM, FINISH THE YELLOW ENVELOP FIRST!");
                                    showPremiumToast("Premium Only");
                                    return;
                                }

                                // Once the premium check passes, a LOCKED set still only bounces
                                // the CURRENT one, so only CURRENT and FINISHED sets get past this
                                // point.
                                if (((AndroidLauncher) iabInterface).a0.c(mygdxgame.c0) && buttonQuestion.getState() == StateTextButton.State.LOCKED) {
                                    System.out.println("LOCK BUT PREMIUM, FINISH THE YELLOW ENVELOP FIRST!");
                                    int gradeChosen = getGrade(buttonQuestion.getName()); // Grade
                                    animateCurrentButton(gradeChosen);
                                    return;
                                }

                                // Checked after the hint paths, so hints and toasts still work
                                // while another action holds allowAction.
                                if (!allowAction) return;

                                allowAction = false;

                                click.d();

                                buttonQuestion.setOrigin(1);
                                // The quiz opens from the end of the press animation, not straight
                                // from the release.
                                buttonQuestion.addAction(k2.a_2.C(
                                        k2.a_2.x(0.95f, 0.95f),
                                        k2.a_2.y(1f, 1f, 0.4f, h2.g_2.u),
                                        k2.a_2.w(() -> onQuestionChosen(fileName, quizGrade, buttonQuestion, setIndex)))


                                );
                            }

                            // Works out where the quiz starts, then starts the closing transition
                            // toward EnglishQuiz.
                            private void onQuestionChosen(String fileName, String quizGrade, StateTextButton buttonQuestion, int setIndex) {
                                quizCode = fileName;

                                System.out.println("getQuizIndexFor2: "+getQuizIndexFor(quizGrade));

                                // CURRENT resumes at the saved question number, for example 23
                                // from eng_g1_q23. FINISHED restarts at the set's first question:
                                // setIndex 2 gives 2 * 10 + 1 = 21.
                                if (buttonQuestion.getState().equals(StateTextButton.State.CURRENT)){
                                    lastQuestionIndex = getQuizIndexFor(quizGrade);
                                }else if (buttonQuestion.getState().equals(StateTextButton.State.FINISHED)) {
                                    lastQuestionIndex = (setIndex*10)+1;

                                }

                                System.out.println("lastQuestionIndex46: "+lastQuestionIndex);

                                // Passes the value from getValue so that the identity comparison
                                // in goToScreen matches.
                                closeStage(ButtonNames.BUTTON_ENGLISH.getValue());
                            }

                        });


                        stateTextButtons.d(buttonQuestion);


                        // Both branches size the cell to the button; only the padding applied to
                        // the cell differs.
                        if (mygdxgame.E0) {
                            com.badlogic.gdx.scenes.scene2d.ui.c_2 cellLevelButton = tableButtons.get(i).add(buttonQuestion);
                            cellLevelButton.z(buttonQuestion.getWidth());
                            cellLevelButton.k(buttonQuestion.getHeight());
                            // add more spaces / padding to extend the spaces
                            cellLevelButton.n(20);

                        } else {
                            com.badlogic.gdx.scenes.scene2d.ui.c_2 cellLevelButton = tableButtons.get(i).add(buttonQuestion);
                            cellLevelButton.z(buttonQuestion.getWidth());
                            cellLevelButton.k(buttonQuestion.getHeight());
                            // add more spaces / padding to extend the spaces
                            cellLevelButton.o(20, 20, 0, 20);
                        }


                        // Starts a new row after every fifth set, giving five columns.
                        if ((setIndex + 1) % 5 == 0) {
                            tableButtons.get(i).row();
                        }


                    }


                } catch (Exception e) {
                    // A JSON parse failure for one grade is logged and that grade gets no tab or
                    // buttons; the other grades still build.
                    b5.b_2.r.u("QuizLoader", "Failed to load quiz for " + quizGrade, e);
                }
            }


        }

        if (mygdxgame.E0) {
            com.badlogic.gdx.scenes.scene2d.ui.c_2 grades = tableSelector.add(horiGradeTable);
            grades.o(30, 0, 30, 0);
            grades.u();
        } else {
            com.badlogic.gdx.scenes.scene2d.ui.c_2 grades = tableSelector.add(horiGradeTable);
            grades.o(10, 0, 20, 0);
            grades.u();
        }


        // A placeholder for grade 1; changeGradeButtons below clears tableSelector and rebuilds it
        // for activeGrade.
        tableSelector.add(tableButtons.get(0));
        System.out.println("gradeIcons size: "+gradeIcons.r);
        System.out.println("activeGradeXX: "+activeGrade);

        // activeGrade - 1 must be a valid index into gradeIcons, so the stored grade has to be
        // between 1 and the number of grades that loaded.
        gradeIcons.get(activeGrade - 1).setChecked(true);
        changeGradeButtons(activeGrade);
        System.out.println("juio: "+tableButtons.get(0).getChildren().r);

    }

    /**
     * Copies the four fields a, b, c, d in that order (the RGBA order the inline comment gives)
     * into a new array for the particle tint.
     */
    public float[] convertColor(s1.a_2 color) {
        return new float[]{color.a, color.b, color.c, color.d};  // RGBA
    }

    /**
     * Calls c on the ads controller, then e0 on the shared s object; once the stage action ends
     * its Runnable, it hands K a new r7.d_2 screen with transition code -1.
     */
    private void backToMenu() {

        adsController.c();

        mygdxgame.s.e0();

        stage.p(k2.a_2.B(
                k2.a_2.i(0.5f),
                k2.a_2.w(new Runnable() {
                    @Override
                    public void run() {
                        mygdxgame.K.e(new r7.d_2(mygdxgame, adsController, iabInterface), new r7.b_2(-1, adsController, iabInterface, mygdxgame));
                    }
                })
        ));
    }

    @Override
    public void resize(int width, int height) {
        stage.r.a(width, height);
    }

    @Override
    public void render() {
        stage.c(b5.b_2.s.z);
        stage.u();
    }

    /**
     * Skipped during dispose, because the action would be queued on a tooltip that is being torn
     * down.
     */
    private void hideBackButtonToolTips() {

        if (disposing) return;

        backButtonToolTips.addAction(w_2.g(
                0,
                0,
                k2.a_2.f(0.4f),
                k2.a_2.y(0.7f, 0.7f, 0.3f, h2.g_2.h),
                k2.a_2.C(
                        k2.a_2.m(0, 4, 0.1f, h2.g_2.m),
                        k2.a_2.f(0.3f),
                        k2.a_2.m(0, -buttonHome.getHeight() - 4, 0.3f, h2.g_2.h)
                )
        ));

    }


    private void showBackButtonToolTips() {

        // The tooltip only animates while the stored i0 value parses to 5 or less; above that it
        // stays at scale 0.
        if (Integer.parseInt(mygdxgame.q.i0) > 5)
            return;

        // Runs two action chains at once. The second one ends, after its 14f step, by calling
        // hideBackButtonToolTips.
        backButtonToolTips.addAction(k2.a_2.p(
                k2.a_2.D(
                        k2.a_2.f(1.5f),
                        k2.a_2.m(0, buttonHome.getHeight() + 1, 0.5f, h2.g_2.m),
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
     * Bounces the first CURRENT set in the grade's table and plays the rubber asset when it is
     * loaded. gradeChosen is one-based, and -1 from getGrade would index out of range.
     */
    public void animateCurrentButton(int gradeChosen) {

        q0_2<com.badlogic.gdx.scenes.scene2d.e_2> tableFilled = ((com.badlogic.gdx.scenes.scene2d.h_2) tableButtons.get(gradeChosen - 1)).getChildren();
        for (com.badlogic.gdx.scenes.scene2d.e_2 child : tableFilled) {
            if (child instanceof StateTextButton) {
                StateTextButton buttonCurrent = (StateTextButton) child;
                if (buttonCurrent.getState() == StateTextButton.State.CURRENT) {

                    buttonCurrent.addAction(k2.a_2.B(
                            k2.a_2.m(0, 20, 0.1f, h2.g_2.o), k2.a_2.m(0, -20, 0.3f, h2.g_2.u)
                    ));
                    // play the rubber sound if it is loaded
                    StringBuilder loadedPath = new StringBuilder();
                    com.badlogic.gdx.utils.e_2.e(mygdxgame, loadedPath, "/misc/rubber");
                    // The sound only plays when the asset is loaded and the lookup returns
                    // non-null; otherwise the bounce runs silently.
                    if (a2.d_2.f(mygdxgame, loadedPath, mygdxgame.s.d, b_2.class)) {
                        StringBuilder checkPath = new StringBuilder();
                        com.badlogic.gdx.utils.e_2.e(mygdxgame, checkPath, "/misc/rubber");
                        if (com.badlogic.gdx.scenes.scene2d.d_2.e(mygdxgame, checkPath, mygdxgame.s.d) != null) {
                            StringBuilder soundPath = new StringBuilder();
                            com.badlogic.gdx.utils.e_2.e(mygdxgame, soundPath, "/misc/rubber");
                            ((b_2) a2.a_2.e(mygdxgame, soundPath, mygdxgame.s.d, b_2.class)).h(0.3f);
                        }
                    }
                    // Stops after the first CURRENT button; a grade has at most one, because the
                    // states are set by comparing each index with the same value.
                    return;
                }
            }
        }
    }


    /**
     * Does nothing when myToast is null, as it is before create runs.
     */
    public void showPremiumToast(String text) {
        System.out.println("asds222");
        if (myToast != null) {
            myToast.setText(text);
            myToast.b(true);
        }
    }


    private void hideBannerAds() {

        adsController.c();

    }

    /**
     * Starts the two boxWhite images at zero height along the top and bottom edges and animates
     * them with height / 2 and -height / 2 over 0.5 seconds. Only the bottom image's chain, after
     * a further 0.3f step, calls goToScreen, so the switch waits for that chain.
     */
    private void closeStage(final String goToScreen) {
        imageCloseUp.setSize(width, 0);
        imageCloseUp.setPosition(0, height);

        imageCloseBottom.setSize(width, 0);
        imageCloseBottom.setPosition(0, 0);

        imageCloseUp.addAction(k2.a_2.H(width, -height / 2f, 0.5f, h2.g_2.g));

        imageCloseBottom.addAction(k2.a_2.C(
                k2.a_2.H(width, height / 2f, 0.5f, h2.g_2.g),
                k2.a_2.f(0.3f),
                k2.a_2.w(new Runnable() {
                    @Override
                    public void run() {
                        goToScreen(goToScreen);
                    }
                })
        ));
    }

    private void goToScreen(String screenName) {
        // Any name other than the BUTTON_ENGLISH value does nothing, and the screen stays as it
        // is.
        if (screenName == ButtonNames.BUTTON_ENGLISH.getValue()) {
            EnglishQuiz quiz = new EnglishQuiz(mygdxgame, adsController, iabInterface, quizCode, lastQuestionIndex,
                    totalQuestiosForFreeVersion);
            mygdxgame.K.e(quiz, new r7.b_2(16, adsController, iabInterface, mygdxgame));
        }
    }


    /**
     * Returns the digits after the first g that is followed by digits. For eng_g3_q2 the g in eng
     * is followed by _ and is skipped, so the result is 3.
     */
    public int getGrade(String input) {
        // Set up the regex pattern to find 'g1', 'g2', etc.
        Pattern pattern = Pattern.compile("g(\\d+)");
        Matcher matcher = pattern.matcher(input);

        // Find if there is a match and return the number after 'g'
        if (matcher.find()) {
            return Integer.parseInt(matcher.group(1));
        }
        return -1;  // Return -1 if no match is found (just in case)
    }


    /**
     * Sets the grade's buttons back to CURRENT for the first set and LOCKED for the rest, rewrites
     * the first entry containing eng_ plus the grade key to eng_gN_q1, and saves the file.
     * Example: g2 turns eng_g2_q37 into eng_g2_q1.
     */
    public void resetQuiz(String grade){

        setButtonState(grade);
        System.out.println("grade: "+grade);
        for (int i = 0; i < lastQuiz.lastQuizData.r; i++) {
            // Only the first matching entry is rewritten; when there is no entry, nothing is
            // changed but the file is still saved.
            if (lastQuiz.lastQuizData.get(i).contains("eng_" + grade)) {
                lastQuiz.lastQuizData.z(i, "eng_" + grade + "_q1");
                break;
            }
        }

        saveLastQuiz();
    }

    // Method to get the last q_ index for a specific quiz
    public int getLastQuestionIndex(String quizKey) {

        // Uses the first entry that contains quizKey anywhere in it.
        for (String quizEntry : lastQuiz.lastQuizData) {
            if (quizEntry.contains(quizKey)) {
                // Removes the prefix to leave the number: eng_g1_q23 with key g1 leaves 23. Any
                // other text left over makes parseInt throw NumberFormatException.
                String indexPart = quizEntry.replaceAll("eng_" + quizKey+ "_q", "");
                return Integer.parseInt(indexPart);
            }
        }
        // 0 when no entry matches; generateEnglishButtons then makes every set LOCKED for that
        // grade.
        return 0;
    }

    // Gets the quiz index for a specific quiz
    public int getQuizIndexFor(String quizKey) {
        System.out.println("getQuizIndexFor: "+quizKey);
        for (String entry : lastQuiz.lastQuizData) {
            if (entry.contains(quizKey)) {
                // eng_g1_q23 splits into eng, g1, q23 and yields 23. An entry that does not split
                // into exactly three parts with a q-prefixed last part is skipped, and a
                // non-numeric tail returns -1 at once.
                String[] parts = entry.split("_");
                if (parts.length == 3 && parts[2].startsWith("q")) {
                    try {
                        return Integer.parseInt(parts[2].substring(1));
                    } catch (NumberFormatException e) {
                        return -1;
                    }
                }
            }
        }
        return -1; // return -1 if not found
    }

    /**
     * Spins each actor one full turn over 0.4 seconds, each starting 0.05 seconds after the
     * previous one: the fifth actor (i = 4) starts after 0.2 seconds.
     */
    public void rotateButtonsSmoothly(q0_2<com.badlogic.gdx.scenes.scene2d.e_2> buttons) {
        for (int i = 0; i < buttons.r; i++) {
            com.badlogic.gdx.scenes.scene2d.e_2 button = buttons.get(i);

            button.setOrigin(1);
            button.addAction(k2.a_2.B(
                    k2.a_2.f(0.05f * i),
                    k2.a_2.u(360f, 0.4f, h2.g_2.e)
            ));
        }
    }

    /**
     * Rebuilds tableSelector as title, grade tab row and the chosen grade's table, spins that
     * grade's buttons, and stores the one-based grade in P.w, the value create reads back,
     * followed by a call to P.f.
     */
    public void changeGradeButtons(int currentActiveGrade) {

        System.out.println("changeGradeButtons: "+currentActiveGrade);

        // clearChildren(false) empties the layout so the shared title, tab row and grade tables
        // can be added again in their new order.
        tableSelector.clearChildren(false);

        // cell paddings (top, bottom, left, right) and alignment
        com.badlogic.gdx.scenes.scene2d.ui.c_2 titleCell = tableSelector.add(labTitle);
        titleCell.k = e0_2.g_2.b(mygdxgame.E0 ? 40 : 0);
        titleCell.m = e0_2.g_2.b(mygdxgame.E0 ? 20 : 10);
        titleCell.l = e0_2.g_2.b(20);
        titleCell.n = e0_2.g_2.b(20);
        titleCell.q = 1;
        titleCell.g();
        titleCell.u();

        if (mygdxgame.E0) {
            com.badlogic.gdx.scenes.scene2d.ui.c_2 grades = tableSelector.add(horiGradeTable);
            grades.o(30, 0, 30, 0);
            grades.u();
        } else {
            com.badlogic.gdx.scenes.scene2d.ui.c_2 grades = tableSelector.add(horiGradeTable);
            grades.o(10, 0, 10, 0);
            grades.u();
        }

        // currentActiveGrade must be between 1 and 3, matching the three tables.
        tableSelector.add(tableButtons.get(currentActiveGrade - 1));
        rotateButtonsSmoothly(tableButtons.get(currentActiveGrade - 1).getChildren());

        activeGrade = currentActiveGrade;

        mygdxgame.P.w = String.valueOf(currentActiveGrade);
        mygdxgame.P.f();
    }

    private void showSSAds() {

        // When the premium check passes, only c is called on the ads controller; otherwise b is
        // called when l returns true.
        if (((AndroidLauncher) iabInterface).a0.c(mygdxgame.c0)) {

            adsController.c();

        } else {

            if (adsController.l()) {

                adsController.b();

            }

        }

    }

    /**
     * Builds the message dialog hidden: the dim backdrop starts fully transparent at zero size,
     * and tableDialog sits 50 above the top edge at scale 0 until showDialog brings it in.
     */
    private void createDialog() {

        blackBG = new g_2(mySkin.f);
        blackBG.setColor(0, 0, 0, 0.0f);
        blackBG.setSize(0, 0);

        labMessageDialog = new j_2("Message", mySkin.c);
        labMessageDialog.b(1);
        labMessageDialog.setColor(s1.a_2.i);
        labMessageDialog.g(true);

        tableDialog = new q_2();
        tableDialog.setBackground(mySkin.a);
        tableDialog.setSize(420, 280);
        tableDialog.setTransform(true);
        tableDialog.setOrigin(4);
        // Horizontally centred but above the visible area; showDialog moves it to the centre and
        // hideDialog moves it back to height + 10.
        tableDialog.setPosition((width / 2) - (tableDialog.getWidth() / 2) , height + 50);
        tableDialog.setScale(0);
        tableDialog.padTop(100 - 90);

        com.badlogic.gdx.scenes.scene2d.ui.c_2 cellMessage = tableDialog.add(labMessageDialog);
        cellMessage.k(85);
        cellMessage.z(300);
        cellMessage.p(5);

        d0_2 closeDrawable = mygdxgame.M0.v("closeButton");
        closeButtonDialog = new g_2(closeDrawable);
        closeButtonDialog.setOrigin(1);
        closeButtonDialog.setPosition(width, height);
        closeButtonDialog.addListener(new l2.e_2() {
            @Override
            public void touchUp(i_2 event, float x, float y, int pointer, int button) {
                // While another action holds allowAction, the tap only reaches the superclass.
                if (!allowAction) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }
                allowAction = false;
                click.d();
                closeButtonDialog.addAction(k2.a_2.C(
                        k2.a_2.x(0.95f, 0.95f),
                        k2.a_2.y(1f, 1f, 0.8f, h2.g_2.u),
                        k2.a_2.w(new Runnable() {
                            @Override
                            public void run() {
                                // After hiding the dialog, the backdrop waits 1.3f before its own
                                // chain runs, which ends with G(0, 0).
                                hideDialog();

                                blackBG.addAction(k2.a_2.B(
                                        k2.a_2.f(1.3f),
                                        k2.a_2.w(new Runnable() {
                                            @Override
                                            public void run() {
                                                blackBG.addAction(k2.a_2.B(
                                                        k2.a_2.d(0f, 0.8f, h2.g_2.o), k2.a_2.G(0, 0)
                                                ));
                                            }
                                        })

                                ));

                            }
                        })
                ));
                super.touchUp(event, x, y, pointer, button);
            }
        });


    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
        // Calls L and then p on the shared asset holder; create calls p as well.
        mygdxgame.s.d.L();
        mygdxgame.s.d.p();
    }

    @Override
    public void dispose() {
        // Set before anything is released so the handlers that check it stop starting actions
        // during teardown.
        disposing = true;
        particleStarsTail.dispose();

        backgroundDisposable.dispose();

        unloadAssets();

        fontTitle.e();
        fontGrade.e();
        fontMini.e();
        styleFont.e();
        for (int i = 0; i < allButtonsToDispose.r; i++) {
            allButtonsToDispose.get(i).dispose();
        }
        mygdxgame.s.e0();
        mygdxgame.s.a0();
        mySkin.b.e();
        mySkin.g=null;

        starmenuPE.e();
        stage.e();

    }

    /**
     * Queues the rubber asset, with the suffix from mygdxgame.I() appended to the path, only when
     * the loaded check fails, so create never queues it twice.
     */
    public void loadAssets() {
        StringBuilder rubberPath = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, rubberPath, "/misc/rubber");
        if (!a2.d_2.f(mygdxgame, rubberPath, mygdxgame.s.d, b_2.class)) {
            StringBuilder loadPath = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, loadPath, "/misc/rubber");
            mygdxgame.s.d.E(b_2.class, loadPath.append(mygdxgame.I()).toString());
        }
    }

    /**
     * Mirrors loadAssets, with the same path and suffix, and only unloads the asset when it is
     * loaded.
     */
    public void unloadAssets() {
        StringBuilder rubberPath = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, rubberPath, "/misc/rubber");
        if (a2.d_2.f(mygdxgame, rubberPath, mygdxgame.s.d, b_2.class)) {
            StringBuilder unloadPath = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, unloadPath, "/misc/rubber");
            mygdxgame.s.d.K(unloadPath.append(mygdxgame.I()).toString());
        }
    }


    @Override
    public void update() {

        // Recomputed every frame so the close button follows the dialog as it moves and scales:
        // 70% of its width inside the right edge, 90% of its height below the scaled top.
        if (dialogIsShown) {
            closeButtonDialog.setPosition(tableDialog.getX() + tableDialog.getWidth() - (closeButtonDialog.getWidth() * 0.7f),
                    tableDialog.getY() + tableDialog.getHeight() * tableDialog.getScaleY() - (closeButtonDialog.getHeight() * 0.9f));
        }

        starmenuPEActor.act(b5.b_2.s.z);

        // Rebuilds the console text every frame while the console is shown.
        if (showConsole) {
            // refresh the console text
            com.badlogic.gdx.utils.b_2.e(mygdxgame, new StringBuilder().append(stConsole), console);
        }
    }


    /**
     * Creates the tail from particleffects/starTail.p and adds it to the untouchable particle
     * group, so it never takes input.
     */
    public void createStarTail() {
        particleStarsTail = new v_2("particleffects/starTail.p");
        particleStarsTail.setPosition(-10, -10); // Hide awal, biar gak langsung keluar efeknya
        groupParticleStars.addActor(particleStarsTail);
    }


    /**
     * Sets the first set of the grade to CURRENT and every later set to LOCKED. The grade number
     * comes from the first digits in the string, so g3 selects tableButtons index 2; with no
     * digits it falls back to grade 1. Padlocks are left untouched.
     */
    public void setButtonState(String gradeToBeResetted) {
        int chapterNumber;

        // Ambil angka dari gradeToBeResetted
        Matcher matcher = Pattern.compile("\\d+").matcher(gradeToBeResetted);
        if (matcher.find()) {
            chapterNumber = Integer.parseInt(matcher.group());
        } else {
            // fallback kalau format tidak ditemukan
            chapterNumber = 1;
        }
        // now get the chapter by 0 index

        x_2 chapterTable = tableButtons.get(chapterNumber - 1);
        com.badlogic.gdx.utils.c_2<com.badlogic.gdx.scenes.scene2d.e_2> children = chapterTable.getChildren();

        for (int i = 0; i < children.r; i++) { // Loop til items number
            com.badlogic.gdx.scenes.scene2d.e_2 actor = children.get(i);
            if (actor instanceof StateTextButton) {
                StateTextButton item = (StateTextButton) actor;
                // The child index stands for the set index, because a grade table holds only set
                // buttons.
                if (i==0) item.setState(StateTextButton.State.CURRENT);
                else item.setState(StateTextButton.State.LOCKED);


            }
        }
    }

    @Override
    public void resetQuestion(String gradeToBeResetted) {
        resetQuiz(gradeToBeResetted);
    }

    @Override
    public void saveData() {
        System.out.println("gradeToBeResetted: "+gradeToBeResetted);
        resetQuiz(gradeToBeResetted);
    }

    @Override

    public void cancelDialog() {
        // Re-enables input after the reset dialog is cancelled; the settings animation cleared it
        // before the dialog opened.
        allowAction = true;
    }

    @Override
    public void closeResetDialog() {

        allowAction = true;
    }

    @Override
    public void fromMainActivity(int code) {
        b5.b_2.r.t("IAB", "fromMainActivityfromMainActivity MyGDX");

        if (code == 8014) {
            if (!mygdxgame.u.a0.c(mygdxgame.c0)) {
                mygdxgame.t.b();
            }
        }

        if (code == 8001 && ((AndroidLauncher) iabInterface).a0.c(mygdxgame.c0)) {
            setPremiumPadlocks();
        }

    }


    /**
     * Sets the message text and moves the dialog to the centre over 0.8 seconds; allowAction is
     * re-enabled only when the move finishes. The title argument is not used.
     */
    public void showDialog(String title, String message) {
        tableDialog.a = false;
        labMessageDialog.f(message);

        tableDialog.addAction(k2.a_2.C(
                k2.a_2.x(1f, 1f),
                k2.a_2.o((width / 2) - (tableDialog.getWidth() / 2) , (height / 2) - (tableDialog.getHeight() / 2), 0.8f, h2.g_2.m),
                k2.a_2.w(new Runnable() {
                    @Override
                    public void run() {

                        allowAction = true;
                    }
                })
        ));

    }

    /**
     * Moves the dialog back above the top edge, then clears dialogIsShown and re-enables
     * allowAction once the move ends.
     */
    private void hideDialog() {

        tableDialog.addAction(k2.a_2.B(
                k2.a_2.o(tableDialog.getX(), height + 10, 0.8f, h2.g_2.m),
                k2.a_2.w(new Runnable() {
                    @Override
                    public void run() {
                        tableDialog.a = true;
                        dialogIsShown = false;
                        allowAction = true;

                    }
                })
        ));
    }


    private static String extractOptionText(w0_2 choiceData) {
        getValueForKey(choiceData, "teks");
        getValueForKey(choiceData, "image");
        return null;
    }

    private static w0_2 getValueForKey(w0_2 obj, String key) {
        return null;
    }

    /**
     * Prints the code, the question text and each choice of the grade 3 JSON to the console. A
     * missing code prints Unknown Code, a missing question prints an empty line, and any failure
     * only prints its stack trace.
     */
    public void loadAndPrintQuiz() {
        try {
            // Construct FileHandle to JSON asset
            o1.g_2 fileHandle = new o1.g_2(
                    b5.b_2.v.c,
                    "quiz/english/quiz_eng_g3.json",
                    j1.c_2.a_2.Internal
            );

            // Parse JSON
            com.badlogic.gdx.utils.x_2 json = new com.badlogic.gdx.utils.x_2();
            com.badlogic.gdx.utils.y_2 questionsArray = json.a(fileHandle);

            // Loop through each question object
            for (com.badlogic.gdx.utils.y_2 questionObj : questionsArray) {
                String code = questionObj.y("code", "Unknown Code");
                String question = questionObj.y("question", "");
                // A question without a choices entry gets null here, so its choice loop is
                // skipped.
                com.badlogic.gdx.utils.y_2 choicesArray = questionObj.s("choices");


                // Print question details
                System.out.println(code);
                System.out.println(" " + question);

                // Loop through choices
                if (choicesArray != null) {
                    for (com.badlogic.gdx.utils.y_2 choice : choicesArray) {
                        System.out.println("- " + choice.q());
                    }
                }
                System.out.println(); // Blank line for readability
            }
        } catch (Exception e) {
            e.printStackTrace(); // Log error to console
        }
    }

    /**
     * Writes every entry on its own line to the same local file loadUserData reads. trim removes
     * the final newline, and a write failure is logged without being thrown.
     */
    public void saveLastQuiz() {
        if (lastQuiz != null && lastQuiz.lastQuizData != null) {
            r1.a_2 fileHandle = new o1.g_2(
                    null,
                    "quiz/english/lastQuiz.txt",
                    j1.c_2.a_2.Local
            );
            StringBuilder arrayData = new StringBuilder();
            for (String data : lastQuiz.lastQuizData) {
                arrayData.append(data).append("\n");
            }
            try {
                fileHandle.r(arrayData.toString().trim(), null);
                b5.b_2.r.w("QuizLoader", "Saved lastQuiz.txt with " + lastQuiz.lastQuizData.r + " entries");
                System.out.println("Saved lastQuiz.txt with " + lastQuiz.lastQuizData.r + " entries");
            } catch (Exception e) {
                b5.b_2.r.u("QuizLoader", "Failed to save lastQuiz.txt", e);
                System.out.println("Failed to save lastQuiz.txt "+e);
            }
        } else {
            b5.b_2.r.t("QuizLoader", "Cannot save: lastQuiz is null");
            System.out.println("Cannot save: lastQuiz is null");
        }
    }

    /**
     * Replaces lastQuiz with one entry per grade at question 1. The entry order, g1 then g2 then
     * g3, matches the grade order used elsewhere.
     */
    private void createDefaultLastQuiz() {
        lastQuiz = new LastQuiz();

        // Every grade starts at its first question
        lastQuiz.lastQuizData.d("eng_g1_q1");
        lastQuiz.lastQuizData.d("eng_g2_q1");
        lastQuiz.lastQuizData.d("eng_g3_q1");
        b5.b_2.r.w("QuizLoader", "Default LastQuiz created with " + lastQuiz.lastQuizData.r + " entries");
    }

}
