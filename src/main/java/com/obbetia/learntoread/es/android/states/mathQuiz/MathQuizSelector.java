package com.obbetia.learntoread.es.android.states.mathQuiz;

import androidx.fragment.app.b0_2;

import com.badlogic.gdx.scenes.scene2d.i_2;
import com.badlogic.gdx.scenes.scene2d.l_2;
import com.badlogic.gdx.scenes.scene2d.ui.e0_2;
import com.badlogic.gdx.scenes.scene2d.ui.g_2;
import com.badlogic.gdx.scenes.scene2d.ui.h_2;
import com.badlogic.gdx.scenes.scene2d.ui.j_2;
import com.badlogic.gdx.scenes.scene2d.ui.m_2;
import com.badlogic.gdx.scenes.scene2d.ui.t;
import com.badlogic.gdx.scenes.scene2d.ui.x_2;
import com.badlogic.gdx.scenes.scene2d.ui.z_2;
import com.badlogic.gdx.utils.c_2;
import com.badlogic.gdx.utils.q0_2;
import com.badlogic.gdx.utils.w0_2;
import com.badlogic.gdx.utils.w_2;
import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.MathQuizCountriesDialog;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.MathQuizSelectorResetDialog;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.DialogResetInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.MessageDialogResetQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.entities.GradeButton;
import com.obbetia.learntoread.es.android.states.mathQuiz.entities.LastQuiz;
import com.obbetia.learntoread.es.android.states.mathQuiz.entities.MathLastQuizStore;
import com.obbetia.learntoread.es.android.states.mathQuiz.entities.QuizQuestion;
import com.obbetia.learntoread.es.android.states.mathQuiz.entities.StateTextButton;

import h2.o_2;

import j1.f_2;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import k2.y_2;

import l7.d_2;

import m7.q_2;
import m7.u_2;
import m7.v_2;

import n7.e_2;

import q7.k_2;

import t1.d0_2;

public class MathQuizSelector extends p7.a_2 implements MessageDialogResetQuizInterface, DialogResetInterface {
    private q_2 tableDialog;

    private l_2 stage;

    private h_2 buttonHome, buttonSettings, buttonStore, buttonCountries;
    private g_2 blackBG;
    private n1.b_2 click, clickCluckSND;

    private c_2<z_2> gradeIcons;
    private c_2<QuizQuestion> questions;

    private t1.g_2 starmenuPE;
    private u_2 starmenuPEActor;

    private g_2 imageCloseUp, imageCloseBottom;
    private k_2 mySkin;
    private m_2 scrollTable;
    private x_2 tableSelector;
    private float width, height;
    private boolean houseLampOn = true;
    private g_2 closeButtonDialog;
    private boolean dialogIsShown = false;
    private j_2 labCountryCode;
    private h_2 backButtonToolTips;
    int totalQuestionPerSet = 20;
    private String quizCode;
    private int lastQuestionIndex;

    private g_2 imBG;
    private t skinFlags;
    private String stConsole;

    public int padRight = 100;
    public int padLeft = 100;

    private n7.b_2 pickYourCountry;
    c_2<x_2> horizontalTables = new c_2<>();
    private o8.f_2 store;
    private t1.c_2 styleFontChapter, fontTitle, fontRoboto, fontGrade, fontMini;
    private f_2 backProcessor;
    private j_2.a_2 labelStyle;
    private j_2 labTitle;
    private z_2.a_2 textButtonStyle;
    private z_2.a_2 newStyle;
    private j_2 labMessageDialog;

    private boolean isWiggling = false;
    c_2<x_2> tableButtons = new c_2<>();
    c_2<z_2> newButtons = new c_2<>();

    private e_2 myToast;
    o_2 gradePos = new o_2();
    private String[] unitTitlesActive;
    private v_2 particleStarsTail;
    private x_2 horiGradeTable = new x_2();
    private int activeGrade = 1;
    private int chaptersForFreeVersion = 60;

    private boolean disposing = false;
    private d_2 backgroundDisposable;

    private String [] gradeIconNames = {"iconGradeOne", "iconGradeTwo", "iconGradeThree"};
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
    private int activeBab = 1;
    private String [] unitTitlesEN = {"Math Basics","Numbers to 10","Add & Subtract to 10","Numbers to 20","Add & Subtract to 20","Numbers to 100","Add & Subtract to 100","Lines & Shapes","Telling Time"};
    private String [] unitTitlesES = {"Conceptos básicos de matemáticas","Números hasta el 10 y números ordinales","Suma y resta hasta el 10","Números hasta el 20","Suma y resta hasta el 20","Números hasta el 100","Suma y resta hasta el 100","Líneas y figuras","Leer la hora"};

    private static final String[] DEFAULT_LAST_QUIZ = {
            "math_g1_q1",
            "math_g2_q1",
            "math_g3_q1"
    };

    private f7.b_2 iabInterface;

    private final String[] buttonBG = new String[]{
            "math1_unit1", "math1_unit2", "math1_unit3", "math1_unit4",
            "math1_unit5", "math1_unit6", "math1_unit7", "math1_unit8",
            "math1_unit9"
    };

    private c_2<GradeButton> allButtonsToDispose = new c_2<>();
    private c_2<StateTextButton> stateTextButtons = new c_2<>();
    private c_2<z_2.a_2> gradeStyles = new c_2<>();
    private f7.a_2 adsController;
    private f7.f_2 mygdxgame;
    boolean editMode = false;
    private LastQuiz lastQuiz;
    private int lastQuizIndex;
    private int activeUILanguage = 0;
    private MathQuizCountriesDialog countriesDialog;
    private MathQuizSelectorResetDialog resetDialog;

    public t getSkinFlags() {
        return skinFlags;
    }

    public MathQuizSelector(f7.f_2 mygdxgame, f7.a_2 adsController, f7.b_2 iabInterface) {
        this.mygdxgame = mygdxgame;
        this.iabInterface = iabInterface;
        this.adsController = adsController;
    }

    @Override
    public void pause() {

    }

    private void backToMenu() {

        adsController.c();
        mygdxgame.s.e0();
        stage.p(k2.a_2.B(k2.a_2.i(.5f), k2.a_2.w(new Runnable() {
            @Override
            public void run() {
                mygdxgame.K.e(new r7.d_2(mygdxgame, adsController, iabInterface), new r7.b_2(-1, adsController, iabInterface, mygdxgame));

            }
        })));
    }

    private g_2 imageTitle;
    private com.badlogic.gdx.scenes.scene2d.h_2 groupParticleStars;
    private boolean showConsole = false;
    private j_2 console;

    /**
     * Two bars grow from the top and bottom edges, each covering half the height over 0.5 seconds.
     * The target screen opens 0.3 seconds after the bottom bar finishes.
     */
    private void closeStage(String s) {

        imageCloseUp.setSize(width, 0);
        imageCloseUp.setPosition(0, height);
        imageCloseBottom.setSize(width, 0);
        imageCloseBottom.setPosition(0, 0);
        imageCloseUp.addAction(k2.a_2.H(width, -height / 2, 0.5f, h2.g_2.g));
        imageCloseBottom.addAction(k2.a_2.C(k2.a_2.H(width, height / 2, 0.5f, h2.g_2.g),
                k2.a_2.f(0.3f),
                k2.a_2.w(new Runnable() {
                    @Override
                    public void run() {

                        goToScreen(s);
                    }
                })
        ));
    }

    /**
     * Compares by reference. This works because the caller passes the same constant returned by
     * getValue().
     */
    private void goToScreen(String targetScreen) {
        if (targetScreen == ButtonNames.BUTTON_ENGLISH.getValue()) {

            mygdxgame.K.e(new MathQuiz(mygdxgame, adsController, iabInterface, quizCode, lastQuestionIndex, chaptersForFreeVersion, activeBab,String.valueOf(activeGrade),chaptersForFreeVersion),
                    new r7.b_2(16, adsController, iabInterface, mygdxgame));
        }

    }


    private static w0_2 getValueForKey(w0_2 resp, String key) {
        throw null;
    }

    /**
     * Fades the dim backdrop 1.3 seconds after the dialog starts leaving, then shrinks it to zero
     * size so it stops catching touches.
     */
    private void closeDialog() {

        hideDialog();
        blackBG.addAction(k2.a_2.B(k2.a_2.f(1.3f), k2.a_2.w(new Runnable() {
            @Override
            public void run() {

                blackBG.addAction(k2.a_2.B(k2.a_2.d(0f, 0.8f, h2.g_2.o),
                        k2.a_2.G(0, 0)));
            }
        })));
    }

    /**
     * Slides the dialog above the top edge, then re-enables input and clears the shown flag once
     * the slide ends.
     */
    private void hideDialog() {
        tableDialog.addAction(k2.a_2.B(k2.a_2.o(tableDialog.getX(), height + 10, 0.8f, h2.g_2.m),
                k2.a_2.w(new Runnable() {
                    @Override
                    public void run() {
                        tableDialog.a = true;
                        dialogIsShown = false;
                        allowAction = true;
                    }
                })));
    }


    @Override
    public void create() {
        loadAssets();
        mygdxgame.s.A();
        mygdxgame.s.w();
        mygdxgame.s.d.p();
        k1.c_2 assetManager = mygdxgame.s.d;
        StringBuilder clickCluckPath = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, clickCluckPath, "/clickCluck");
        clickCluckSND = (n1.b_2) a2.a_2.e(mygdxgame, clickCluckPath, assetManager, n1.b_2.class);
        mySkin = new k_2(mygdxgame);
        skinFlags = new t();
        skinFlags.p((t1.o_2) mygdxgame.s.d.r(t1.o_2.class, "skin/flags.pack"));

        stage = new l_2(new o2.a_2(f7.f_2.I0, f7.f_2.J0));
        height = stage.r.c;
        width = stage.r.b;
        if (mygdxgame.q.g0.equalsIgnoreCase("0")) {
            showConsole = false;
        } else {
            showConsole = true;
        }
        // Non-premium users are forced back to language flag "0" and the setting is saved.
        if (!((AndroidLauncher) iabInterface).a0.c(mygdxgame.c0)) {
            mygdxgame.P.G = "0";
            mygdxgame.P.f();
        }
        // The mapped value is used only while the flag colors and ads are set up. It is then
        // overwritten with the raw preference.
        int uiLanguage = Integer.parseInt(mygdxgame.q.k0);
        if (uiLanguage == 0) {
            activeUILanguage = 3;
        } else {
            activeUILanguage = 0;
        }

        // Here "1" selects the English titles, and anything else selects Spanish.
        unitTitlesActive = mygdxgame.P.G.equalsIgnoreCase("1") ? unitTitlesEN : unitTitlesES;
        setCountryFlagColors();
        // From here on, activeUILanguage 0 means Spanish labels. Dialogs receive the lookup
        // language 3 when this is 0, and 0 otherwise.
        activeUILanguage = uiLanguage;
        showSSAds();

        activeGrade = Integer.parseInt(mygdxgame.P.A);
        starmenuPE = new t1.g_2();

        starmenuPE.r(new o1.g_2(b5.b_2.v.c, "sparklingstar.pe", j1.c_2.a_2.Internal), new o1.g_2(b5.b_2.v.c, "", j1.c_2.a_2.Internal));
        starmenuPEActor = new u_2(starmenuPE,
                (int) (this.width / 2),
                0);
        starmenuPEActor.setOrigin(1);

        click = (n1.b_2) mygdxgame.s.d.r(n1.b_2.class, o7.a_2.B);

        imBG = new g_2(mygdxgame.T.u("gradationWhiteBlue"));
        imBG.setSize(stage.r.b + 40, stage.r.c + 40);
        imBG.setPosition(-20, -20);

        if (mySkin == null) {
            b5.b_2.r.t("IAB", "mySkin == NULLL:34323 " + this.getClass().getSimpleName());
            System.out.println("mySkin == NULLL:34323 " + this.getClass().getSimpleName());
        }
        backProcessor = new f_2() {
            @Override
            public boolean keyDown(int keycode) {

               return false;
           }
        };

        multiplexer = new j1.g_2();

        h_2.a_2 g = mySkin.g;
        buttonHome = new h_2(g);
        buttonHome.setOrigin(1);
        buttonHome.setTransform(true);
        buttonHome.addListener(new l2.e_2() {
                @Override
                public boolean touchDown(i_2 event, float x, float y, int pointer, int button) {
                    if (allowAction) {
                        allowAction = false;
                        click.d();

                        buttonHome.addAction(k2.a_2.C(k2.a_2.x(0.95f, 0.95f),
                                k2.a_2.y(1f, 1f, 0.7f, h2.g_2.u),
                                k2.a_2.w(new Runnable() {
                                    @Override
                                    public void run() {


                                        backToMenu();

                                    }
                                })));
                    }

                    return super.touchDown(event, x, y, pointer, button);
                }
            });

        buttonHome.setPosition(20, 20);


        h_2.a_2 buttonStoreStyle = new h_2.a_2();
        buttonStoreStyle.f = mygdxgame.M0.r("storeIcon");
        buttonStore = new h_2(buttonStoreStyle);
        buttonStore.setOrigin(1);
        buttonStore.setTransform(true);
        buttonStore.addListener(new l2.e_2() {
                    @Override
                    public boolean touchDown(i_2 event, float x, float y, int pointer, int button) {
                        if (buttonStore.isDisabled()) {
                            return super.touchDown(event, x, y, pointer, button);
                        }
                        if (disposing) {
                            return super.touchDown(event, x, y, pointer, button);
                        }
                        if (click != null) {
                            click.d();
                        }
                        buttonStore.addAction(k2.a_2.C(k2.a_2.x(0.95F, 0.95F), k2.a_2.y(1.0F, 1.0F, 0.2F, h2.g_2.u), k2.a_2.w(new Runnable() {
                            public void run() {
                                store.e(0);
                            }
                        })));
                        return super.touchDown(event, x, y, pointer, button);
                    }
                }
        );

        h_2.a_2 buttonSettingStyle = new h_2.a_2();
        buttonSettingStyle.f = mygdxgame.M0.r("controlbuttons05");//settings
        buttonSettingStyle.h = mygdxgame.M0.r("controlbuttons05");//settings
        buttonSettings = new h_2(buttonSettingStyle);
        buttonSettings.setOrigin(1);
        buttonSettings.setTransform(true);
        buttonSettings.addListener(new l2.e_2() {

                @Override
                public void touchUp(i_2 event, float x, float y, int pointer, int button) {
                    super.touchUp(event, x, y, pointer, button);

                    if (disposing) {
                        return;
                    }
                    if (!allowAction) {
                        System.out.println("allowAction = false");

                        return;
                    }
                    if (click != null) {
                        click.d();
                    }

                    buttonSettings.addAction(k2.a_2.C(k2.a_2.x(0.95F, 0.95F), k2.a_2.y(1.0F, 1.0F, 0.2F, h2.g_2.u), k2.a_2.w(new Runnable() {
                        public void run() {
                            allowAction = false;

                            if (mygdxgame.E0) {
                                resetDialog.showDialog(mygdxgame.O.a(activeUILanguage==0 ? 3 : 0, "settings"), u7.a_2.TABLET_BIG, lastQuiz);
                            } else {
                                resetDialog.showDialog(mygdxgame.O.a(activeUILanguage==0 ? 3 : 0, "settings"), u7.a_2.BIG, lastQuiz);
                            }

                        }
                    })));
                }
            });

        buttonSettings.setPosition(width - buttonSettings.getWidth() - 20, 20);

        h_2.a_2 buttonCountriesStyle = new h_2.a_2();
        buttonCountriesStyle.f = skinFlags.r(mygdxgame.P.F);
        buttonCountries = new h_2(buttonCountriesStyle);
        buttonCountries.setOrigin(1);
        buttonCountries.setTransform(true);
        buttonCountries.setSize(buttonCountries.getWidth() * 0.8f, buttonCountries.getHeight() * 0.8f);

        buttonCountries.addListener(new l2.e_2() {

            @Override
            public void touchUp(i_2 event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                if (disposing) {
                    return;
                }
                if (!allowAction) {
                    System.out.println("allowAction = false");

                    return;
                }
                if (click != null) {
                    click.d();
                }
                allowAction = false;

                buttonCountries.addAction(k2.a_2.C(k2.a_2.x(0.95F, 0.95F), k2.a_2.y(1.0F, 1.0F, 0.2F, h2.g_2.u), k2.a_2.w(new Runnable() {
                    public void run() {
                        allowAction = false;
                        if (mygdxgame.E0) {
                            countriesDialog.showDialog(mygdxgame.O.a(activeUILanguage==0 ? 3 : 0, "countries"), u7.a_2.TABLET_BIG_TALL, lastQuiz);
                        } else {
                            countriesDialog.showDialog(mygdxgame.O.a(activeUILanguage==0 ? 3 : 0, "countries"), u7.a_2.MEDIUM, lastQuiz);
                        }

                    }
                })));
            }
        });

        // The flag button is centred horizontally between the store and settings positions, 30
        // units below the top edge.
        buttonCountries.setPosition(w_2.d(buttonStore, 2F, com.badlogic.gdx.scenes.scene2d.b_2.d(buttonSettings, 2F, buttonSettings.getX())), (height - 30) - buttonCountries.getHeight());

        fontRoboto = o7.c_2.i(14, "ttf/Fredoka-SemiBold.ttf");
        fontRoboto.c().a.q(2, 2);
        fontRoboto.q.F = true;
        j_2.a_2 ls4 = new j_2.a_2();
        ls4.a = fontRoboto;
        ls4.b = s1.a_2.i;
        String labelText = f7.f_2.K0.s(mygdxgame.P.F);
        labCountryCode = new j_2(labelText, ls4);
        labCountryCode.b(1);
        labCountryCode.setColor(ls4.b);

        labCountryCode.setPosition(com.badlogic.gdx.scenes.scene2d.c_2.a(labCountryCode, 2F, com.badlogic.gdx.scenes.scene2d.b_2.d(buttonCountries, 2F, buttonCountries.getX())), buttonCountries.getY() - 4 - labCountryCode.getHeight());

        // Tablets put the store button beside home, while phones stack it above.
        if (mygdxgame.E0) {

            buttonStore.setPosition(buttonHome.getX() + buttonHome.getWidth() + 20, buttonHome.getY());
        } else {
            buttonStore.setPosition(w_2.d(buttonStore, 2, com.badlogic.gdx.scenes.scene2d.b_2.d(buttonHome, 2, buttonHome.getX())), buttonSettings.getY() + buttonSettings.getHeight() + 20);
        }

        tableSelector = new x_2();


        tableSelector.left();
        tableSelector.top();

        loadUserData();
        generateEnglishButtons();

        backButtonToolTips = new h_2(mySkin.d);
        float toolTipX = w_2.d(backButtonToolTips, 2, com.badlogic.gdx.scenes.scene2d.b_2.d(buttonHome, 2, buttonHome.getX()));
        float toolTipY = d0.a_2.d(buttonHome, 2, buttonHome.getY());
        a7.l_2.h(backButtonToolTips, 2, toolTipY, backButtonToolTips, toolTipX);
        backButtonToolTips.setScale(0);
        backButtonToolTips.setTransform(true);
        backButtonToolTips.setOrigin(1);
        scrollTable = new m_2(tableSelector, mySkin.h);
        scrollTable.setFlickScroll(true);
        scrollTable.setCancelTouchFocus(false);
        scrollTable.setSmoothScrolling(true);
        scrollTable.setFadeScrollBars(true);
        scrollTable.setScrollBarPositions(true, false);
        scrollTable.setVariableSizeKnobs(false);

        scrollTable.setWidth(width);
        scrollTable.setHeight(height);
        scrollTable.setPosition(width / 2 - scrollTable.getWidth() / 2, height / 2 - (scrollTable.getHeight() / 2));

        tableSelector.setWidth(width);
        tableSelector.setHeight(height);

        tableSelector.padLeft(20);
        tableSelector.padRight(20);
        tableSelector.padTop(((AndroidLauncher) iabInterface).a0.c(mygdxgame.c0) ? 20 : 25);
        tableSelector.padBottom(80);


        backgroundDisposable = new d_2(mygdxgame, stage.r.b, stage.r.c, l7.e_2.BEACH);
        groupParticleStars = new com.badlogic.gdx.scenes.scene2d.h_2();
        groupParticleStars.setSize(width, height);
        groupParticleStars.setTouchable(com.badlogic.gdx.scenes.scene2d.m_2.disabled);

        createStarTail();
        createDialog();
        resetDialog = new MathQuizSelectorResetDialog(mygdxgame, this, this, lastQuiz, questions);
        countriesDialog = new MathQuizCountriesDialog(mygdxgame, this);
        String mtDialg5 = mygdxgame.O.a(3, "chooseCountry");
        pickYourCountry = new n7.b_2(mygdxgame, mtDialg5, 2);
        pickYourCountry.setPosition(com.badlogic.gdx.scenes.scene2d.b_2.d(buttonCountries, 2, buttonCountries.getX()) - (pickYourCountry.getWidth() / 2), buttonCountries.getY() - 20 - pickYourCountry.getHeight());
        String colorCountry;
        // The country name is normalised to the lowercase, underscore-separated form used as keys
        // in countryFlagColor. Unknown countries fall back to a fixed blue.
        if (countryFlagColor.containsKey(mygdxgame.P.F.toLowerCase().replace(" ", "_"))) {
            colorCountry = countryFlagColor.get(mygdxgame.P.F.toLowerCase().replace(" ", "_"));
        } else {
            colorCountry = "1e90ff";
        }
        pickYourCountry.b(s1.a_2.i(colorCountry));
        pickYourCountry.c(getReadableTextColor(colorCountry));

        // Hint banner: it waits 5 seconds, drops 250 units over 7 seconds while fading out after
        // 3, and is then hidden.
        pickYourCountry.addAction(k2.a_2.C(k2.a_2.f(5),
                k2.a_2.p(k2.a_2
                                .m(0, -250, 7f, h2.g_2.b),
                        k2.a_2.B(k2.a_2.f(3), k2.a_2.i(1f))
                ),
                k2.a_2.w(() -> {
                    hidePickYourCountry();
                })
        ));

        stage.q(backgroundDisposable);
        stage.q(scrollTable);
        stage.q(buttonHome);
        stage.q(buttonStore);
        stage.q(buttonSettings);
        stage.q(buttonCountries);
        stage.q(labCountryCode);
        stage.q(pickYourCountry);
        stage.q(backButtonToolTips);
        stage.q(blackBG);
        stage.q(tableDialog);
        stage.q(closeButtonDialog);
        stage.q(resetDialog);
        stage.q(countriesDialog);
        // Non-premium users get the store actor added. Note that store is reassigned again further
        // down.
        if (!mygdxgame.u.a0.c(mygdxgame.c0)) {
            store = mygdxgame.c0();

            stage.q(store);
        }



        imageCloseUp = new g_2(mygdxgame.T.v("boxWhite"));
        b0_2.e(0.5764706f,
                0.9529412f,
                0.654902f, 1f, imageCloseUp);
        imageCloseUp.setSize(0, 0);
        imageCloseBottom = new g_2(mygdxgame.T.v("boxWhite"));
        b0_2.e(0.5764706f,
                0.9529412f,
                0.654902f, 1f, imageCloseBottom);
        imageCloseBottom.setSize(0, 0);
        stage.q(imageCloseUp);
        stage.q(imageCloseBottom);
        myToast = new e_2(mygdxgame);
        stage.q(myToast);

        store = mygdxgame.c0();

        stage.q(groupParticleStars);
        // Stage-level listener: dragging moves the star-trail emitter under the finger, and
        // lifting the finger parks it off-screen at (-10, -10).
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
                particleStarsTail.setPosition(-10, -10);
            }
        });

        console = mygdxgame.F;
        if (showConsole) {
            stage.q(console);
        }

        stConsole = mygdxgame.O();
        // The input processor is cleared before the multiplexer is installed. The stage gets
        // events ahead of backProcessor.
        b5.b_2.u.p(null);
        multiplexer.a(stage);
        multiplexer.a(backProcessor);
        b5.b_2.u.p(multiplexer);
        // catch the back key
        b5.b_2.u.o(4);

        // The whole stage starts fully transparent and fades in over 0.4 seconds.
        stage.p(k2.a_2.B(k2.a_2.b(0f), k2.a_2.g(.4f)));
        showBackButtonToolTips();

        setPremiumPadlocks();
    }


    /**
     * Returns the number after "unit", ignoring case and allowing spaces, for example "Unit 7"
     * gives 7. It returns 0 when there is none.
     */
    public int extractNumber(String input) {
        System.out.println("ininput: " + input);

        Pattern pattern = Pattern.compile("unit\\s*(\\d+)", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(input);

        if (matcher.find()) {
            return Integer.parseInt(matcher.group(1));
        } else {
            System.out.println("No number found in input: " + input);
            return 0;
        }
    }

    private void createDialog() {

        blackBG = new g_2(mySkin.f);
        b0_2.e(0, 0, 0, 0, blackBG);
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
        tableDialog.setPosition(com.badlogic.gdx.scenes.scene2d.d_2.a(tableDialog, 2, width / 2), height + 50);
        tableDialog.setScale(0);
        tableDialog.padTop(10);
        com.badlogic.gdx.scenes.scene2d.ui.c_2 c = tableDialog.add(labMessageDialog);
        c.k(85);
        c.z(300);
        c.p(5);
        d0_2 d0 =  mygdxgame.M0.v("closeButton");

        closeButtonDialog = new g_2(d0);
        closeButtonDialog.setOrigin(1);
        closeButtonDialog.setPosition(width, height);
        closeButtonDialog.addListener(new l2.e_2() {
            @Override
            public void touchUp(i_2 event, float x, float y, int pointer, int button) {

                if (!allowAction) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }
                allowAction = false;

                click.d();
                closeButtonDialog.addAction(k2.a_2.C(
                                k2.a_2.x(0.95f, 0.95f),
                                k2.a_2.y(1.0f, 1.0f, 0.8f, h2.g_2.u),
                                k2.a_2.w(new Runnable() {
                                    @Override
                                    public void run() {

                                        closeDialog();

                                    }
                                })));
                super.touchUp(event, x, y, pointer, button);
            }
        });

    }




    /**
     * Does nothing during dispose, so the delayed hide runs no action on released actors.
     */
    private void hideBackButtonToolTips() {

        if (disposing) {
            return;
        }
        y_2 slideAway = k2.a_2.C(
                k2.a_2.m(0, 4, .1f, h2.g_2.m),
                k2.a_2.f(.3f),
                k2.a_2.m(0, -buttonHome.getHeight() - 4, 0.3f, h2.g_2.h)
        );
        backButtonToolTips.addAction(w_2.g(0, 0, k2.a_2.f(.4f), k2.a_2.y(0.7f, 0.7f, 0.3f, h2.g_2.h), slideAway));
    }

    /**
     * The back-button hint appears only while the counter preference is 5 or less. It rises,
     * bounces, scales in, and then stays for 14 seconds before hiding.
     */
    private void showBackButtonToolTips() {
        if (Integer.parseInt(mygdxgame.q.i0)>5) {
            return;
        }
        backButtonToolTips.addAction(k2.a_2.p(
                k2.a_2.D(k2.a_2.f(1.5f),
                        k2.a_2.m(0, buttonHome.getHeight() + 1, 0.5f, h2.g_2.m),
                        k2.a_2.f(0.25f),
                        k2.a_2.m(0, -5, 0.25f, h2.g_2.h)),
                k2.a_2.E(k2.a_2.f(1.5f), k2.a_2.x(0.7f, 0.7f),
                        k2.a_2.y(1f, 1f, 0.5f, h2.g_2.m),
                        k2.a_2.f(14),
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
     * Drops the dialog to the vertical centre. Input is re-enabled only when the move finishes.
     */
    public void showDialog(String title, String mess) {
        tableDialog.a = false;
        labMessageDialog.f(mess);

        tableDialog.addAction(k2.a_2.C(k2.a_2.x(1f, 1f),
                k2.a_2.o(com.badlogic.gdx.scenes.scene2d.d_2.a(tableDialog, 2, width / 2), height / 2 - (tableDialog.getHeight() / 2), 0.8f, h2.g_2.m),
                k2.a_2.w(new Runnable() {
                    @Override
                    public void run() {
                        allowAction = true;
                    }
                })));

    }

    private boolean allowAction = true;


    /**
     * Spins each child a full turn. Every next button starts 0.05 seconds later, for example the
     * fourth after 0.15 seconds.
     */
    public void rotateButtonsSmoothly(q0_2<com.badlogic.gdx.scenes.scene2d.e_2> buttons) {
        float duration = 0.4f;

        for (int i = 0; i < buttons.r; i++) {
            final com.badlogic.gdx.scenes.scene2d.e_2 btn = buttons.get(i);

            // Ensure pivot is at the center
            btn.setOrigin(btn.getWidth() / 2, btn.getHeight() / 2);

            // Stagger the actions so they don't start at the exact same millisecond.
            // i * 0.05f creates a slight "wave" effect as the buttons turn one by one.
            btn.addAction(k2.a_2.B(
                k2.a_2.f(i * 0.05f),
                k2.a_2.u(360f, duration, h2.g_2.e)
            ));
        }
    }

    /**
     * Premium unlocks every unit in every grade and removes the store button. Otherwise the
     * free-unit count depends on mygdxgame.c0: 1 for value 2, and 3 for value 1 or anything else.
     * chaptersForFreeVersion is also passed on to MathQuiz, so it must be set before a unit opens.
     */
    public void setPremiumPadlocks() {
        if (((AndroidLauncher) iabInterface).a0.c(mygdxgame.c0)) {
            // 999 acts as an unlock-all count, larger than any row's button count.
            chaptersForFreeVersion = 999;

            for (int i = 0; i < tableButtons.r; i++) {
                c_2<com.badlogic.gdx.scenes.scene2d.e_2> cells = tableButtons.get(i).getChildren();

                for (int j = 0; j < cells.r; j++) {
                    com.badlogic.gdx.scenes.scene2d.e_2 button = cells.get(j);

                    if (button instanceof StateTextButton) {
                        StateTextButton testButton = (StateTextButton) button;
                        testButton.setPadlock(false);
                        testButton.setState(StateTextButton.State.FINISHED);
                    }
                }

            }
            buttonStore.remove();

        } else if (mygdxgame.c0 == 2) {
            chaptersForFreeVersion = 1;
            if (!((AndroidLauncher) iabInterface).a0.c(mygdxgame.c0)) {
                setPadlock("1", chaptersForFreeVersion);
                setPadlock("2", chaptersForFreeVersion);
                setPadlock("3", chaptersForFreeVersion);
            }

        } else if (mygdxgame.c0 == 1) {
            chaptersForFreeVersion = 3;
            if (!((AndroidLauncher) iabInterface).a0.c(mygdxgame.c0)) {
                setPadlock("1", chaptersForFreeVersion);
                setPadlock("2", chaptersForFreeVersion);
                setPadlock("3", chaptersForFreeVersion);
            }
        } else {
            chaptersForFreeVersion = 3;
            setPadlock("1", chaptersForFreeVersion);
            setPadlock("2", chaptersForFreeVersion);
            setPadlock("3", chaptersForFreeVersion);
        }
    }

    private final HashMap<String, String> countryFlagColor = new HashMap<>();

    private void setCountryFlagColors() {
        countryFlagColor.put("mexico", "006847");
        countryFlagColor.put("guatemala", "4997D0");
        countryFlagColor.put("honduras", "0073CF");
        countryFlagColor.put("el_salvador", "0F47AF");
        countryFlagColor.put("nicaragua", "3A75C4");
        countryFlagColor.put("costa_rica", "DA121A");
        countryFlagColor.put("panama", "DA121A");
        countryFlagColor.put("cuba", "002A8F");
        countryFlagColor.put("dominican_republic", "002D62");
        countryFlagColor.put("colombia", "FCD116");
        countryFlagColor.put("venezuela", "CF142B");
        countryFlagColor.put("ecuador", "FFD100");
        countryFlagColor.put("peru", "D91023");
        countryFlagColor.put("bolivia", "D52B1E");
        countryFlagColor.put("chile", "D52B1E");
        countryFlagColor.put("argentina", "74ACDF");
        countryFlagColor.put("uruguay", "5EB6E4");
        countryFlagColor.put("usa", "D52B1E");
        countryFlagColor.put("españa", "AA151B");
        countryFlagColor.put("paraguay", "D52B1E");
        countryFlagColor.put("brazil", "009C3B");

    }

    public float[] convertColor(s1.a_2 color) {
        return new float[]{color.a, color.b, color.c, color.d};
    }


    public void createStarTail() {
        particleStarsTail = new v_2("particleffects/starTail.p");
        particleStarsTail.setPosition(-10, -10);
        groupParticleStars.addActor(particleStarsTail);
    }


    /**
     * The label is refreshed from the country stored before this call, and only afterwards is the
     * new country saved.
     */
    public void setButtonCountriesFlag(String personalData) {
        h_2.a_2 style = new h_2.a_2();
        style.f = skinFlags.r(personalData);
        buttonCountries.setStyle(style);
        labCountryCode.f(f7.f_2.K0.s(mygdxgame.P.F));
        mygdxgame.P.F = personalData;
        mygdxgame.P.f();

        allowAction = true;
    }

    private void hidePickYourCountry() {
        pickYourCountry.setVisible(false);
    }

    public void hideBannerAds() {
        adsController.c();
    }

    public void showSSAds() {
        if (((AndroidLauncher) iabInterface).a0.c(mygdxgame.c0)) {
            hideBannerAds();
        } else {
            if (adsController.l()) {
                adsController.b();
            }

        }
    }


    public void animateSettingIcon() {

        buttonSettings.addAction(k2.a_2.B(k2.a_2.x(1.2f, 1.2f), k2.a_2.y(1, 1, 1.2f, h2.g_2.r)));
    }

    /**
     * tableButtonsIndex is 1-based. Only the first CURRENT button bounces. The rubber sound plays
     * only when the asset manager has loaded it.
     */
    public void animateCurrentButton(int tableButtonsIndex) {
        com.badlogic.gdx.scenes.scene2d.h_2 table = tableButtons.get(tableButtonsIndex - 1);
        c_2<com.badlogic.gdx.scenes.scene2d.e_2> cells = table.getChildren();

        for (com.badlogic.gdx.scenes.scene2d.e_2 cell : cells) {
            if (cell instanceof StateTextButton) {
                StateTextButton button = ((StateTextButton) cell);
                if (button.getState() == StateTextButton.State.CURRENT) {
                    button.addAction(k2.a_2.B(k2.a_2.m(0, 20, .1f, h2.g_2.o), k2.a_2.m(0, -20, .3f, h2.g_2.u)));
                    k1.c_2 am = mygdxgame.s.d;
                    StringBuilder soundPath = new StringBuilder();
                    com.badlogic.gdx.utils.e_2.e(mygdxgame, soundPath, "/misc/rubber");
                    if (a2.d_2.f(mygdxgame, soundPath, am, n1.b_2.class)) {
                        k1.c_2 am1 = mygdxgame.s.d;
                        StringBuilder soundPath1 = new StringBuilder();
                        com.badlogic.gdx.utils.e_2.e(mygdxgame, soundPath1, "/misc/rubber");
                        if (com.badlogic.gdx.scenes.scene2d.d_2.e(mygdxgame, soundPath1, am1) != null) {
                            k1.c_2 am2 = mygdxgame.s.d;
                            StringBuilder soundPath2 = new StringBuilder();
                            com.badlogic.gdx.utils.e_2.e(mygdxgame, soundPath2, "/misc/rubber");
                            ((n1.b_2) a2.a_2.e(mygdxgame, soundPath2, am2, n1.b_2.class)).h(0.3f);
                        }
                    }

                    break;
                }
            }
        }
    }

    private static String extractOptionText(w0_2 value) {
        getValueForKey(value, "teks");
        getValueForKey(value, "image");
        return null;
    }

    private s1.a_2 getReadableTextColor(String colorHex) {
        s1.a_2 bgColor = s1.a_2.i(colorHex);
        // Uses the weighted luma of the RGB channels. Backgrounds brighter than 0.7 take the first
        // text color, others the second. For example, a pure red background gives about 0.299.
        float brightness = 0.299f * bgColor.a + 0.587f * bgColor.b + 0.114f * bgColor.c;
        return (brightness > 0.7f) ? s1.a_2.i : s1.a_2.e;
    }


    /**
     * Locks every StateTextButton in a grade's row from child index unlockedCount onward. For
     * example, with unlockedCount 3 the first three units stay open and the fourth onward are
     * locked. The grade is the first number in the text, defaulting to 1.
     */
    public void setPadlock(String numberToExtract, int unlockedCount) {
        Matcher matcher = Pattern.compile("\\d+").matcher(numberToExtract);
        int unit = matcher.find() ? Integer.parseInt(matcher.group()) : 1;
        c_2<com.badlogic.gdx.scenes.scene2d.e_2> cells = tableButtons.get(unit - 1).getChildren();

        for (int i = unlockedCount; i < cells.r; i++) {
            com.badlogic.gdx.scenes.scene2d.e_2 btn = cells.get(i);

            if (btn instanceof StateTextButton) {
                StateTextButton testButton = (StateTextButton) btn;
                testButton.setPadlock(true);
                testButton.setState(StateTextButton.State.LOCKED);
            }
        }
    }

    private String[] quizGrades;



    /**
     * Builds one tab and one unit row per grade from "quiz/math/quiz_math_gN.json". Each row gets
     * ceil(questions / 20) unit buttons. For example, 180 questions give 9 buttons. A missing file
     * skips that grade's tab and buttons, but its empty tableButtons entry is already added, so
     * row indices still line up with grades.
     */
    public void generateEnglishButtons() {
        quizGrades = new String[]{"g1", "g2", "g3"};
        stateTextButtons = new c_2<>();

        com.badlogic.gdx.utils.v_2 json = new com.badlogic.gdx.utils.v_2();

        gradeIcons = new c_2<>();
        int titleSize = mygdxgame.E0 ? 34:30;
        fontTitle = o7.c_2.j(titleSize);

        fontTitle.c().a.q(2, 2);
        fontTitle.q.F = true;

        int gradeSize = mygdxgame.E0 ? 20:18;
        fontGrade = o7.c_2.i(gradeSize, "ttf/Fredoka-SemiBold.ttf");
        fontGrade.c().a.q(2, 2);
        fontGrade.q.F = true;

        fontMini = o7.c_2.i(14, "ttf/MilkyNice.ttf");
        fontMini.c().a.q(2, 2);
        fontMini.q.F = true;

        int fontSizeUnit = mygdxgame.E0 ? 18 : 17;
        styleFontChapter = o7.c_2.i(fontSizeUnit, "ttf/MilkyNice.ttf");
        styleFontChapter.c().a.q(2, 2);
        styleFontChapter.q.F = true;

        labelStyle = new j_2.a_2();
        labelStyle.a = fontTitle;
        labelStyle.b = s1.a_2.e;
        labTitle = new j_2("MATH QUIZ", labelStyle);

        labTitle.b(1);
        com.badlogic.gdx.scenes.scene2d.ui.c_2 c = tableSelector.add(labTitle);
        c.k = e0_2.g_2.b(mygdxgame.E0 ? 60 : 0);
        c.m = e0_2.g_2.b(mygdxgame.E0 ? 20 : 10);
        c.l = e0_2.g_2.b(20);
        c.n = e0_2.g_2.b(20);
        c.q = 1;
        c.g();
        c.u();
        textButtonStyle = new z_2.a_2();
        textButtonStyle.f = fontTitle;
        textButtonStyle.a = mygdxgame.M0.r("cartoonButtonUp");

        newStyle = new z_2.a_2();

        newStyle.f = fontGrade;
        newStyle.a = mygdxgame.M0.z("tutupWhiteNoBorderUp", s1.a_2.F);

        int totalButtonSet = 0;

        com.badlogic.gdx.scenes.scene2d.ui.b_2<z_2> gradeButtons = new com.badlogic.gdx.scenes.scene2d.ui.b_2<>();

        for (int iGrade = 0; iGrade < quizGrades.length; iGrade++) {

            // These rows are added before the file check so that tableButtons stays index-aligned
            // with grade numbers even when a grade's file is missing.
            tableButtons.d(new x_2());
            newButtons.d(new z_2("New", newStyle));
            horizontalTables.d(new x_2());
            horizontalTables.peek().setName("g" + (iGrade + 1));
            System.out.println(" - currentActiveButton78: " + (int) Math.ceil((double) getLastQuestionIndex(quizGrades[iGrade]) / totalQuestionPerSet));

            String quizCode = quizGrades[iGrade];
            String fileName = "quiz_math_" + quizCode;
            o1.g_2 quizFile = new o1.g_2(b5.b_2.v.c, "quiz/math/" + fileName + ".json", j1.c_2.a_2.Internal);
            if (!quizFile.c()) {
                continue;
            }

            try {
                questions = (c_2<QuizQuestion>) json.c(QuizQuestion.class, quizFile);
                // totalButtonSet indexes unitTitlesActive and buttonBG, which hold 9 entries each.
                // More than 180 questions (over 9 sets) would read past them and be caught by the
                // catch below, which stops that grade's remaining buttons.
                totalButtonSet = (int) Math.ceil((double) questions.r / totalQuestionPerSet);
                System.out.println(" - questions.size: " + questions.r);
                System.out.println(" - totalButtonSet.size: " + totalButtonSet);
                gradeStyles.d(new z_2.a_2());

                gradeStyles.peek().f = fontGrade;
                gradeStyles.peek().g = s1.a_2.i("202020");
                gradeStyles.peek().i = s1.a_2.e;
                gradeStyles.peek().a = mygdxgame.M0.z("gradeEnglish", s1.a_2.e);
                gradeStyles.peek().e = mygdxgame.M0.z("gradeEnglish", new s1.a_2(1, 1, 1, 0.92f));
                String string;
                if (activeUILanguage == 0) {
                    string = (iGrade+1) + ".° de primaria";
                } else {
                    string = "Grade " + (iGrade+1);
                }
                System.out.println("questions.size3 " +questions.r);
                System.out.println("activeUILanguage " +activeUILanguage);

                z_2 grade = new z_2(f7.f_2.K0.H(string), gradeStyles.peek());

                gradeButtons.a(grade);
                grade.addListener(new l2.e_2() {


                                     @Override
                                     public void touchUp(i_2 event, float x, float y, int pointer, int button) {
                                         super.touchUp(event, x, y, pointer, button);
                                         System.out.println("englishQuizGrade clicked");
                                         clickCluckSND.d();

                                         changeGradeButtons(Integer.parseInt(grade.getName()));
                                     }


                });


                // The grade number is stored as the actor name, and the click listener parses it
                // back to choose the row.
                grade.setName(String.valueOf(iGrade+1));
                com.badlogic.gdx.scenes.scene2d.ui.c_2 labelCell = grade.getLabelCell();
                labelCell.k = e0_2.g_2.b(-2);
                labelCell.n = e0_2.g_2.b(0);
                labelCell.q(0);

                gradeIcons.d(grade);
                // Only the first grade's button is placed in horiGradeTable, so the tab row shows
                // a single tab. The check further down then forces the active grade back to 1.
                if (iGrade == 0) {
                    com.badlogic.gdx.scenes.scene2d.ui.c_2 cell = horiGradeTable.add(grade);
                    cell.z(160);
                    cell.o(0, 15, 0, 15);
                }

                for (int i = 0; i < totalButtonSet; i++) {

                    System.out.println("setIndex: " + i);
                    String buttonText = unitTitlesActive[i];

                    StateTextButton buttonQuestion = new StateTextButton(buttonText, mygdxgame, styleFontChapter, buttonBG[i]);
                    System.out.println("totalButtonSet: " + totalButtonSet);
                    buttonQuestion.setName("Unit " + (i+1));
                    buttonQuestion.setTransform(true);
                    buttonQuestion.setOrigin(1);

                    StateTextButton finalButtonQuestion = buttonQuestion;
                    int finalI1 = i;
                    buttonQuestion.addListener(new l2.e_2() {
                        @Override
                        public boolean touchDown(i_2 event, float x, float y, int pointer, int button) {
                            System.out.println("asdasd" + finalButtonQuestion.getState());
                            return super.touchDown(event, x, y, pointer, button);
                        }

                        @Override
                        public void touchUp(i_2 event, float x, float y, int pointer, int button) {
                            super.touchUp(event, x, y, pointer, button);

                            // A touch that ends a scroll gesture must not open a unit.
                            if (scrollTable.isPanning() || scrollTable.isDragging() || scrollTable.isFlinging()) {
                                return;
                            }

                            if (editMode) {
                                System.out.println("editMode999");
                                MathQuizSelector.this.animateSettingIcon();

                                return;
                            }

                            if (finalButtonQuestion.getState() == StateTextButton.State.LOCKED) {
                                System.out.println("LOCK BUT PREMIUM, FINISH THE YELLOW ENVELOP FIRST!");

                                b5.b_2.r.t("IAB", "LOCK BUT PREMIUM, FINISH THE YELLOW ENVELOP FIRST!: ");
                                MathQuizSelector.this.showPremiumToast("Premium Only");
                                return;
                            }

                            // allowAction stays false until a dialog callback, or the next screen,
                            // resets it. This blocks double taps while the press animation runs.
                            if (allowAction) {
                                allowAction = false;
                                click.d();
                                finalButtonQuestion.setOrigin(1);
                                finalButtonQuestion.addAction(
                                    k2.a_2.C(
                                        k2.a_2.x(0.95f, 0.95f),
                                        k2.a_2.y(1f, 1f, 0.4f, h2.g_2.u),
                                        k2.a_2.w(() -> openQuizChapter(fileName, quizCode, finalButtonQuestion, finalI1))
                                    )
                                );
                            }
                        }

                        private void openQuizChapter(String questionCode, String grade, StateTextButton btn, int currentActiveButton) {
                            MathQuizSelector.this.quizCode = questionCode;
                            System.out.println("getQuizIndexFor2: " + getQuizIndexFor(grade));
                            if (btn.getState().equals(StateTextButton.State.CURRENT)) {
                                lastQuestionIndex = getQuizIndexFor(grade);
                            } else if (btn.getState().equals(StateTextButton.State.FINISHED)) {
                                // FINISHED units restart at the fixed offset 10 * index + 1. For
                                // example, the third unit (index 2) starts at 21. CURRENT units
                                // resume from the saved index instead. LOCKED units never reach
                                // here.
                                lastQuestionIndex = (10 * currentActiveButton) + 1;
                            }
                            // The unit number comes from the button name "Unit N". Names without
                            // it give 0.
                            activeBab = extractNumber(btn.getName());
                            System.out.println("lastQuestionIndex46: " + lastQuestionIndex);
                            closeStage(ButtonNames.BUTTON_ENGLISH.getValue());
                        }
                    });


                    stateTextButtons.d(buttonQuestion);
                    System.out.println("buttonQuestionXXX: " + buttonQuestion.getName());
                    float buttonDown = mygdxgame.I <1.9f ? 20 : 30;



                    if (mygdxgame.E0) {
                        com.badlogic.gdx.scenes.scene2d.ui.c_2 c2 = tableButtons.get(iGrade).add(buttonQuestion);
                        c2.z(buttonQuestion.getWidth());
                        c2.k(buttonQuestion.getHeight());

                        c2.o(20, 17, 40, 17);

                    } else {
                        com.badlogic.gdx.scenes.scene2d.ui.c_2 c2 = tableButtons.get(iGrade).add(buttonQuestion);
                        c2.z(120);
                        c2.k(120);
                        c2.o(0, buttonDown, 60, buttonDown);
                    }
                    // Wraps the unit grid after every fourth button.
                    if ((i + 1) % 4 == 0) {
                        tableButtons.get(iGrade).row();
                    }
                }

            } catch (Exception e) {
                b5.b_2.r.u("QuizLoader", "Failed to load quiz for " + quizCode, e);
            }
        }

        if (mygdxgame.E0) {
            com.badlogic.gdx.scenes.scene2d.ui.c_2 gradeButtonCell = tableSelector.add(horiGradeTable);
            gradeButtonCell.o(30, 0, 30, 0);
            gradeButtonCell.u();
        } else {
            com.badlogic.gdx.scenes.scene2d.ui.c_2 gradeButtonCell = tableSelector.add(horiGradeTable);
            gradeButtonCell.o(10, 0, 20, 0);
            gradeButtonCell.u();
        }


        tableSelector.add(tableButtons.get(0));

        System.out.println( "gradeIcons size: " +gradeIcons.r);
        System.out.println( "activeGradeXX: " +activeGrade);
        System.out.println( "horiGradeTable: " +horiGradeTable.getChildren().r);
        // When only one tab exists, a saved grade of 2 or 3 would point at a missing tab, so it is
        // reset to 1.
        if (horiGradeTable.getChildren().r==1) {
            activeGrade=1;
        }
        gradeIcons.get(activeGrade-1).setChecked(true);
        changeGradeButtons(activeGrade);

        System.out.println( "juio: " +tableButtons.get(0).getChildren().r);

        System.out.println( "stateTextButtons.size: " +stateTextButtons.r);

    }

    /**
     * Rebuilds the selector from scratch: an empty spacer cell, the grade tabs, then the chosen
     * grade's unit row. The index is 1-based. The choice is persisted so the next create() reopens
     * the same grade.
     */
    public void changeGradeButtons(int index) {
        System.out.println("changeGradeButtons: " + index);

        // Clear the table (and all children)
        tableSelector.clearChildren(false);

        com.badlogic.gdx.scenes.scene2d.ui.c_2 gradeButtonCell = tableSelector.add();
        gradeButtonCell.k = e0_2.g_2.b(mygdxgame.E0 ? 20 : 0);
        gradeButtonCell.m = e0_2.g_2.b(mygdxgame.E0 ? 20 : 10);
        gradeButtonCell.l = e0_2.g_2.b(20);
        gradeButtonCell.n = e0_2.g_2.b(20);
        gradeButtonCell.q = 1;
        gradeButtonCell.g();
        gradeButtonCell.u();


        if (mygdxgame.E0) {
            com.badlogic.gdx.scenes.scene2d.ui.c_2 cell = tableSelector.add(horiGradeTable);
            cell.o(0, 0, 30, 0); // Tablet
            cell.u();
        } else {
            com.badlogic.gdx.scenes.scene2d.ui.c_2 cell = tableSelector.add(horiGradeTable);
            cell.o(10, 0, 10, 0); // Phone/small screen
            cell.u();
        }

        // index - 1 must point at an existing row. For example, grade 3 needs three rows in
        // tableButtons.
        tableSelector.add(tableButtons.get(index - 1));
        rotateButtonsSmoothly(tableButtons.get(index - 1).getChildren());
        // Update active grade
        activeGrade = index;

        // Save to user preferences
        mygdxgame.P.A = String.valueOf(activeGrade);
        mygdxgame.P.f();
    }

    @Override
    public void closeResetDialog() {
        // Titles are chosen from the saved language flag ("0" means Spanish), and the first
        // titles.length buttons are relabelled. This assumes stateTextButtons holds at least 9
        // entries.
        allowAction = true;
        if (mygdxgame.P.G.equalsIgnoreCase("0")) {
            unitTitlesActive = unitTitlesES;
        } else {
            unitTitlesActive = unitTitlesEN;
        }
        for (int i = 0; i < unitTitlesActive.length; i++) {
            stateTextButtons.get(i).setText(unitTitlesActive[i]);
        }
    }


    public void showPremiumToast(String mess) {
        System.out.println("asds222");
        if (myToast != null) {
            myToast.setText(mess);
            myToast.b(true);
        }

    }

    @Override
    public void render() {

        stage.c(b5.b_2.s.z);
        stage.u();


    }


    @Override
    public void update() {
        // The close button follows the dialog's top-right corner while it is shown, scaled by the
        // dialog's Y scale.
        if (dialogIsShown) {
            closeButtonDialog.setPosition(tableDialog.getX() + tableDialog.getWidth() - closeButtonDialog.getWidth() * 0.7f,
                    tableDialog.getY() + tableDialog.getHeight() * (tableDialog.getScaleY()) - closeButtonDialog.getHeight() * 0.9f);
        }


        starmenuPEActor.act(b5.b_2.s.z);
        if (showConsole) {
            com.badlogic.gdx.utils.b_2.e(mygdxgame, new StringBuilder().append(stConsole), console);
        }
    }



    @Override
    public void resize(int i, int i1) {
        stage.r.a(i, i1);
    }

    @Override
    public void saveData() {
        System.out.println("gradeToBeResetted: " + gradeToBeResetted);
        resetQuiz(gradeToBeResetted);
    }

    /**
     * Returns the number after the first "g", for example "math_g2_q3" gives 2. It returns -1 when
     * there is none.
     */
    public int getGrade(String entry) {
        Matcher matcher = Pattern.compile("g(\\d+)").matcher(entry);
        if (matcher.find()) {
            return Integer.parseInt(matcher.group(1));
        }
        return -1;
    }

    /**
     * Returns N from the first entry containing the grade text with the shape "<a>_<b>_qN", for
     * example "math_g1_q5" gives 5. A non-numeric N, or no matching entry, gives -1. The match
     * uses contains, so "g1" would also match an entry for a grade such as "g10".
     */
    public int getQuizIndexFor(String grade) {
        b6.a_2.d("getQuizIndexFor: ", grade, System.out);
        // Iterate through the lastQuiz list to find the entry matching the grade
        for (String entry : lastQuiz.lastQuizData) {
            if (entry.contains(grade)) {
                // Extract the quiz index from the entry (e.g., "math_g1_q5")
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
        return -1; // Grade not found
    }
    /**
     * Strips the "math_<grade>_q" prefix and parses the rest, for example "math_g3_q41" gives 41.
     * It returns 0 when no entry contains the grade. A matching entry with any other shape makes
     * parseInt throw.
     */
    public int getLastQuestionIndex(String grade) {
        b5.b_2.r.t("IAB", "grade: " + grade);
        for (String entry : lastQuiz.lastQuizData) {
            if (entry.contains(grade)) {
                String idx = entry.replaceAll("math_" + grade + "_q", "");
                return Integer.parseInt(idx);
            }
        }
        return 0;
    }
    @Override
    public void resetAllChapters() {
        MathLastQuizStore.reset();
        MathLastQuizStore.clear();
    }

    @Override
    public void resetQuestion(String grade) {
        resetQuiz(grade);
    }

    private j1.g_2 multiplexer;
    public String gradeToBeResetted = "";
    /**
     * Puts the grade's unit buttons back to the first-unit state, then rewrites only the first
     * matching entry to "_q1" and saves. If no entry contains "math_" + grade, only the buttons
     * change, but the file is still rewritten.
     */
    public void resetQuiz(String grade) {
        setButtonState(grade);
        System.out.println("grade: " + grade);
        for (int i = 0; i < lastQuiz.lastQuizData.r; i++) {
            if (lastQuiz.lastQuizData.get(i).contains("math_" + grade)) {
                lastQuiz.lastQuizData.z(i, "math_" + grade + "_q1");
                break; // stop once found
            }
        }

        saveLastQuiz();
    }

    /**
     * Takes the first number in the grade text as a 1-based row into tableButtons, and falls back
     * to row 1 when there is no digit. A number beyond the rows that were built throws.
     */
    public void setButtonState(String grade) {
        String numberGar = grade;
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(numberGar);
        int extractedNumber = matcher.find() ? Integer.parseInt(matcher.group()) : 1;

        x_2 barisTerpilih = tableButtons.get(extractedNumber-1);
        // The first button becomes current, all others locked
        c_2<com.badlogic.gdx.scenes.scene2d.e_2> cells = barisTerpilih.getChildren();

        for (int i = 0; i < cells.r; i++) {
            com.badlogic.gdx.scenes.scene2d.e_2 btn = cells.get(i);
            if (btn instanceof StateTextButton) {
                StateTextButton testButton = (StateTextButton) btn;
                // Index 0 of the row is its first child, so the first unit becomes CURRENT and
                // every later StateTextButton becomes LOCKED.
                if (i == 0) {
                    testButton.setState(StateTextButton.State.CURRENT);

                } else {
                    testButton.setState(StateTextButton.State.LOCKED);
                }
            }
        }
    }



    @Override
    public void resume() {
        mygdxgame.s.d.L();
        mygdxgame.s.d.p();
    }

    /**
     * disposing is set first so that listeners and delayed actions that fire during teardown
     * return early.
     */
    @Override
    public void dispose() {

        disposing = true;

        particleStarsTail.dispose();
        pickYourCountry.dispose();
        backgroundDisposable.dispose();
        unloadAssets();
        fontTitle.e();
        fontGrade.e();
        fontMini.e();
        styleFontChapter.e();
        fontRoboto.e();

        for(int i=0;i<allButtonsToDispose.r;i++) {
            allButtonsToDispose.get(i).dispose();
        }

        mygdxgame.s.e0();
        mygdxgame.s.a0();

        mySkin.b.e();
        mySkin.g = null;
        starmenuPE.e();


        stage.e();

    }



    /**
     * The rubber sound and the flag atlas are queued only when not already loaded, which avoids
     * loading twice on re-entry.
     */
    public void loadAssets() {
        k1.c_2 am = mygdxgame.s.d;
        StringBuilder soundPath = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, soundPath, "/misc/rubber");
        if (!a2.d_2.f(mygdxgame, soundPath, am, n1.b_2.class)) {
            k1.c_2 am1 = mygdxgame.s.d;
            StringBuilder soundPath1 = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, soundPath1, "/misc/rubber");
            am1.E(n1.b_2.class, soundPath1.append(mygdxgame.I()).toString());
        }

        if (!mygdxgame.s.d.C(t1.o_2.class, "skin/flags.pack")) {
            mygdxgame.s.d.E(t1.o_2.class, "skin/flags.pack");
        }

    }

    public void unloadAssets() {
        k1.c_2 am = mygdxgame.s.d;
        StringBuilder soundPath = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, soundPath, "/misc/rubber");
        if (a2.d_2.f(mygdxgame, soundPath, am, n1.b_2.class)) {
            k1.c_2 am1 = mygdxgame.s.d;
            StringBuilder soundPath1 = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, soundPath1, "/misc/rubber");
            am1.K(soundPath1.append(mygdxgame.I()).toString());
        }
        if (mygdxgame.s.d.C(t1.o_2.class, "skin/flags.pack")) {
            mygdxgame.s.d.K("skin/flags.pack");
        }
    }

    @Override
    public void fromMainActivity(int requestCode) {
        b5.b_2.r.t("IAB", "fromMainActivityfromMainActivity MyGDX");
        // For request 8001, padlocks are refreshed only after a purchase is confirmed, but input
        // is re-enabled either way.
        if (requestCode == 8014) {
            if (!mygdxgame.u.a0.c(mygdxgame.c0)) {
                mygdxgame.t.b();
            }
        }
        if (requestCode == 8001) {
            if (((AndroidLauncher) iabInterface).a0.c(mygdxgame.c0)) {
                setPremiumPadlocks();
            }

            allowAction = true;


        }
    }

    @Override
    public void cancelDialog() {
        allowAction = true;
    }

    /**
     * Loads per-grade progress from local storage, one entry per line. A missing file, an empty
     * file, or any read or parse exception falls back to the three defaults and writes them out. A
     * readable file is padded with missing grades and reordered, but it is saved only when padding
     * happened.
     */
    public void loadUserData() {
        o1.g_2 lastQuizFile = new o1.g_2(null, "quiz/math/lastQuiz.txt", j1.c_2.a_2.Local);

        lastQuiz = new LastQuiz();

        // If file does NOT exist → recreate everything
        if (!lastQuizFile.c()) {
            b5.b_2.r.w("QuizLoader", "lastQuiz.txt does not exist, creating defaults");

            createDefaultLastQuiz();
            saveLastQuiz();
            return;
        }

        // If file exists but is invalid → repair
        try {
            String raw = lastQuizFile.o(null).trim();
            String[] lines = raw.split("\\r?\\n");

            for (String line : lines) {
                if (!line.trim().isEmpty()) {
                    lastQuiz.lastQuizData.d(line.trim());
                }
            }

            // An all-blank file throws here on purpose so that the catch block recreates the
            // defaults.
            if (lastQuiz.lastQuizData.r == 0) {
                throw new Exception("lastQuiz.txt is empty");
            }
            boolean repaired = ensureLastQuizHasDefaults();
            sortLastQuizToCanonicalOrder();
            // Save ONLY if repaired
            if (repaired) {
                b5.b_2.r.w("QuizLoader", "lastQuiz.txt repaired, saving updated file");
                saveLastQuiz();
            }
            b5.b_2.r.w("QuizLoader", "Loaded lastQuiz.txt (" + lastQuiz.lastQuizData.r + " entries)");
            for (String line : lastQuiz.lastQuizData) {
                b5.b_2.r.w("QuizLoader", " -> " + line);
            }

        } catch (Exception e) {
            b5.b_2.r.u(
                    "QuizLoader",
                    "Failed to read lastQuiz.txt, creating defaults",
                    e
            );
            createDefaultLastQuiz();
            saveLastQuiz();
        }
    }

    /**
     * Appends the default "_q1" entry for every grade key missing from the saved data. It returns
     * true only when something was added, so the caller rewrites the file only after a repair.
     */
    private boolean ensureLastQuizHasDefaults() {
        boolean changed = false;

        for (String defaultEntry : DEFAULT_LAST_QUIZ) {
            String defaultGrade = extractGradeKey(defaultEntry);

            boolean found = false;
            for (String saved : lastQuiz.lastQuizData) {
                if (extractGradeKey(saved).equals(defaultGrade)) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                lastQuiz.lastQuizData.d(defaultEntry);
                changed = true;

                b5.b_2.r.w(
                        "QuizLoader",
                        "Added missing grade entry: " + defaultEntry
                );
            }
        }

        return changed;
    }

    /**
     * The grade key is everything before the first "_q". For example, "math_g2_q15" gives
     * "math_g2". An entry without "_q" is returned whole, so it never matches a default key.
     */
    private String extractGradeKey(String entry) {
        int idx = entry.indexOf("_q");
        if (idx == -1) return entry;
        return entry.substring(0, idx);
    }

    private void createDefaultLastQuiz() {
        b5.b_2.r.w("QuizLoader", "createDefaultLastQuiz");
        lastQuiz = new LastQuiz();
        for (String defaultQuiz : DEFAULT_LAST_QUIZ) {
            lastQuiz.lastQuizData.d(defaultQuiz);
        }

        b5.b_2.r.w(
                "QuizLoader",
                "Default LastQuiz created with " + lastQuiz.lastQuizData.r + " entries"
        );
    }


    /**
     * Rebuilds lastQuizData in DEFAULT_LAST_QUIZ order (g1, g2, g3), keeping only the first saved
     * entry per grade key. Entries whose grade key matches no default are dropped. Grade N's
     * progress is then found at index N-1, and duplicates for one grade collapse to the first one
     * seen.
     */
    private void sortLastQuizToCanonicalOrder() {
        c_2<String> sorted = new c_2<>();

        for (String defaultQuiz : DEFAULT_LAST_QUIZ) {
            String grade = extractGradeKey(defaultQuiz);

            for (String saved : lastQuiz.lastQuizData) {
                if (extractGradeKey(saved).equals(grade)) {
                    sorted.d(saved);
                    break;
                }
            }
        }

        // The list is cleared and then refilled from the backing array of sorted, copying exactly
        // sorted.r elements from index 0.
        lastQuiz.lastQuizData.clear();
        lastQuiz.lastQuizData.h(sorted.q,0, sorted.r);
    }

    /**
     * Writes one entry per line, with the final newline trimmed. A failed write is logged and
     * swallowed, so in-memory progress stays as it was.
     */
    public void saveLastQuiz() {
        if (lastQuiz == null || lastQuiz.lastQuizData == null) {
            b5.b_2.r.t("QuizLoader", "Cannot save: lastQuiz is null");
            System.out.println("Cannot save: lastQuiz is null");
            return;
        }

        r1.a_2 handle = new o1.g_2(null, "quiz/math/lastQuiz.txt", j1.c_2.a_2.Local);

        StringBuilder data = new StringBuilder();
        for (String line : lastQuiz.lastQuizData) {
            data.append(line).append("\n");
        }

        try {
            handle.r(data.toString().trim(), null);
            b5.b_2.r.w("QuizLoader", "Saved lastQuiz.txt with " + lastQuiz.lastQuizData.r + " entries");
            System.out.println("Saved lastQuiz.txt with " + lastQuiz.lastQuizData.r + " entries");
        } catch (Exception e) {
            b5.b_2.r.u("QuizLoader", "Failed to save lastQuiz.txt", e);
            System.out.println("Failed to save lastQuiz.txt " + e);
        }
    }

}
