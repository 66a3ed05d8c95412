/*
 * Builds the math quiz's question panel and its surrounding widgets, then starts loading
 * questions. createTable reads fonts, skin, sizes, grade and language fields that must already be
 * set, and builds labels, styles, scroll panes, image buttons and the mainStack that layers
 * mainTableA, the minimize button, a cover image and a maximize icon. The minimize and maximize
 * listeners share mainStack, mainTableCover, iconContainer and maximaziIcon and toggle between a
 * shrunk, covered panel and the full panel. The ad buttons share allowAction and adsController.
 * The last step calls loadQuestionSet(false), after every widget it can reach exists.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz;

import com.badlogic.gdx.scenes.scene2d.h_2;
import com.badlogic.gdx.scenes.scene2d.k_2;
import com.badlogic.gdx.scenes.scene2d.ui.e_2;
import com.badlogic.gdx.scenes.scene2d.ui.g_2;
import com.badlogic.gdx.scenes.scene2d.ui.j_2;
import com.badlogic.gdx.scenes.scene2d.ui.m_2;
import com.badlogic.gdx.scenes.scene2d.ui.w_2;
import com.badlogic.gdx.scenes.scene2d.ui.x_2;
import com.badlogic.gdx.scenes.scene2d.ui.z_2;
import com.badlogic.gdx.utils.l0_2;
import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.obbetia.learntoread.es.android.states.mathQuiz.board.DrawingCanvasInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.MessageDialogShowAdMathQuizDisposable;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.DialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.MessageDialogFinishWithNextChapterButtonInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.MessageDialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.MessageDialogShowAdMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.entities.SkinMathQuiz;

import t1.d0_2;

public class MathQuiz extends p7.a_2 implements MessageDialogMathQuizInterface, MessageDialogShowAdMathQuizInterface, DialogMathQuizInterface, DrawingCanvasInterface, MessageDialogFinishWithNextChapterButtonInterface {

    private g_2 buttonMinimizeTable;
    private e_2<g_2> buttonMinimizeTableContainer;
    private com.badlogic.gdx.scenes.scene2d.ui.h_2 buttonShowAd_unused;
    private x_2 containScrollChildTableC;
    private x_2 containScrollChildTableVictoryPanel;
    private MessageDialogShowAdMathQuizDisposable dialogShowAdMathQuizDisposable;
    private t1.c_2 fontMedium16;
    private t1.c_2 fontNameTaq;
    private t1.c_2 fontOptions;
    private t1.c_2 fontQuestionBig;
    private t1.c_2 fontRegular;
    private t1.c_2 fontRegularLarger;
    private t1.c_2 fontYouGoodJob;
    private t1.c_2 fontYouWin;
    private float height;
    private h_2 howToGroup;
    private e_2<g_2> iconContainer;
    private g_2 imMatress;
    private g_2 imTable;
    private j_2 labGoodJob;
    private j_2 labYouWin;
    private j_2 labelPlayAudioSeeIamge;
    private z_2 labelQuestionIndex;
    private w_2 mainStack;
    private x_2 mainTableA;
    private g_2 mainTableCover;
    private g_2 maximaziIcon;
    private SkinMathQuiz mySkin;
    private j_2 nametaq;
    private j_2 question;
    private j_2 questionBigPreview;
    private m_2 scrollB;
    private m_2 scrollQuestionPreview;
    private g_2 splash;
    private x_2 tableHelper;
    private x_2 tableQuestion;
    private x_2 tableQuestionPreview;
    private z_2.a_2 textButtonStyleOption;
    private float width;
    /**
     * Gate for the ad button listener: it starts true, the listener sets it false before opening
     * the ad dialog, and while it is false later taps only log and return.
     */
    private boolean allowAction = true;
    private int activeUILanguage = 0;
    /**
     * String flags compared with equalsIgnoreCase: largerFont "0" selects fontRegular for the
     * question label, and any other value selects fontYouGoodJob.
     */
    String largerFont = "0";
    /**
     * When "1", the collapse animation scales mainStack toward its bottom-left corner, and
     * otherwise toward its bottom-right.
     */
    String panelOnTheLeft = "1";
    j_2.a_2 labQuestionStyle = new j_2.a_2();
    /**
     * createTable strips every non-digit from this before Integer.parseInt, so it must hold at
     * least one digit by then, or parseInt throws NumberFormatException.
     */
    String activeGrade = "";
    private f7.f_2 mygdxgame;
    private f7.b_2 iabInterface;
    private f7.a_2 adsController;
    private String mathGrade;

    public void createTable() {
        j_2.a_2 labStyle = new j_2.a_2();

        // The font for the preview label depends on mygdxgame.E0, the same flag that widens and
        // shortens mainTableA further down.
        labStyle.a =   mygdxgame.E0 ? fontQuestionBig : fontRegularLarger;
        labStyle.b = s1.a_2.e;
        questionBigPreview = new j_2("question", labStyle);

        // Centers the label horizontally from its current width: with width 1280 and a label 200
        // wide, x = 640 - 100 = 540, and y stays fixed at 30.
        questionBigPreview.setPosition(width / 2f - questionBigPreview.getWidth() / 2, 30);

        questionBigPreview.setTouchable(com.badlogic.gdx.scenes.scene2d.m_2.disabled);
        questionBigPreview.g(true);

        //victory message
        j_2.a_2 wMessLabStyle = new j_2.a_2();
        wMessLabStyle.a = fontYouWin;
        wMessLabStyle.b = s1.a_2.e;

        labYouWin = new j_2("Kamu\nPintar!", wMessLabStyle);
        labYouWin.setTouchable(com.badlogic.gdx.scenes.scene2d.m_2.disabled);
        labYouWin.g(true);
        labYouWin.b(1);//center
        labYouWin.setColor(s1.a_2.i("f36c28"));
        labYouWin.setVisible(false);

        //victory message
        j_2.a_2 goodJobwMessLabStyle = new j_2.a_2();
        goodJobwMessLabStyle.a = fontYouGoodJob;
        goodJobwMessLabStyle.b = s1.a_2.e;

        labGoodJob = new j_2("Good Job!", (goodJobwMessLabStyle));
        labGoodJob.setTouchable(com.badlogic.gdx.scenes.scene2d.m_2.disabled);
        labGoodJob.g(true);
        labGoodJob.setColor(s1.a_2.i);
        labGoodJob.b(1);//center
        labGoodJob.setVisible(false);

        //set a textButton style
        textButtonStyleOption = new z_2.a_2();
        textButtonStyleOption.f = fontOptions;//letter options (A, B, C)
        textButtonStyleOption.g = s1.a_2.i;

        textButtonStyleOption.a =  mySkin.getSkin().r("englishQuizOptionDefault");//UP normal
        textButtonStyleOption.e = mySkin.getSkin().r("englishQuizOptionTrue");//GREEN background

        splash = new g_2(f7.f_2.M0.r("englishQuizSplash"));
        splash.setVisible(false);

        tableQuestionPreview = new x_2();
        m_2.d_2 scrollStyle = new m_2.d_2();
        scrollStyle.a = f7.f_2.M0.r("blank");//if null, default bar/knobs are drawn
        scrollStyle.b = f7.f_2.M0.r("blank");
        scrollStyle.c = f7.f_2.M0.r("blank");
        scrollStyle.d = f7.f_2.M0.r("blank");
        scrollQuestionPreview = new m_2(tableQuestionPreview, scrollStyle);
        scrollQuestionPreview.setFlickScroll(true);//true allows scrolling with touch
        scrollQuestionPreview.setCancelTouchFocus(false);
        scrollQuestionPreview.setSmoothScrolling(true);
        scrollQuestionPreview.setFadeScrollBars(true);
        scrollQuestionPreview.setScrollBarPositions(false, true);
        scrollQuestionPreview.setVariableSizeKnobs(false);
        scrollQuestionPreview.setScrollingDisabled(true,false);

        // The shared labQuestionStyle field is filled here, so the question label's font follows
        // largerFont at build time only.
        labQuestionStyle.a =  largerFont.equalsIgnoreCase("0") ? fontRegular : fontYouGoodJob;
        labQuestionStyle.b = s1.a_2.i;
        question = new j_2("question", labQuestionStyle);

        question.g(true);

        z_2.a_2 textButtonStyle = mySkin.getTextButtonStyle();
        labelQuestionIndex = new z_2("1/2", textButtonStyle);
        labelQuestionIndex.getLabel().b(1);//center
        // The negative padding values let the label extend beyond the button's padded area.
        labelQuestionIndex.getLabelCell().o(-5,-5, -20,-5);

        //buttonMinimizeTable//collapse panel
        buttonMinimizeTable =  new g_2(f7.f_2.M0.r("closeQuizPanel"));
        // The listener reaches mainStack and howToGroup only when tapped, which is why mainStack
        // can be assigned later in this method.
        buttonMinimizeTable.addListener(new l2.e_2() {
            @Override
            public void touchUp(com.badlogic.gdx.scenes.scene2d.i_2 event, float x, float y, int pointer, int button) {
                //MINIMIZE/COLLAPSE tab

                if(panelOnTheLeft.equalsIgnoreCase("1"))
                    mainStack.setOrigin(12);//bottom left
                else
                    mainStack.setOrigin(20);//bottom right

                if (howToGroup.getScaleX() == 1) {//HOW TO group is shown
                    hideHowTo();
                }

                // The sound key is H() + "/popLow" + I(), and h(0.3f) on it is reached only when
                // both lookups on mygdxgame.s.d succeed, so a missing asset skips the sound
                // instead of failing the tap.
                if(mygdxgame.s.d.C(n1.b_2.class, mygdxgame.H() + "/popLow" + mygdxgame.I()) &&
                        mygdxgame.s.d.s(mygdxgame.H() + "/popLow" + mygdxgame.I()) != null
                ) {
                    ((n1.b_2)mygdxgame.s.d.r(n1.b_2.class,  mygdxgame.H() + "/popLow" + mygdxgame.I())).h(0.3f);
                }
                // mainStack gets the action built from 0.2f, 0.2f and 0.3f together with a lambda.
                // That lambda turns the cover and icon container visible and sets their color's d
                // component to 0 before adding their own actions, so those actions start from 0.
                mainStack.addAction(k2.a_2.B(
                        k2.a_2.y(0.2f, 0.2f, 0.3f, h2.g_2.o),
                        k2.a_2.w(() -> {
                            mainTableCover.setVisible(true);
                            iconContainer.setVisible(true);
                            mainTableCover.getColor().d = 0f;
                            mainTableCover.addAction(k2.a_2.d(0.75f, 0.5f, h2.g_2.c));
                            iconContainer.getColor().d = 0f;
                            iconContainer.addAction(k2.a_2.h(0.5f, h2.g_2.c));
                            maximaziIcon.setOrigin(1);//center
                            // The repeating pair of actions on maximaziIcon stays on it until the
                            // maximize listener calls clearActions.
                            maximaziIcon.addAction(k2.a_2.k(k2.a_2.B(k2.a_2.y(1.1f, 1.1f, 1.0f, h2.g_2.k),
                                    k2.a_2.y(1.0f, 1.0f, 1.0f, h2.g_2.k))));
                        }))
                );
                super.touchUp(event, x, y, pointer, button);
            }
        });
        buttonMinimizeTableContainer = new e_2<>(buttonMinimizeTable);
        buttonMinimizeTableContainer.setTransform(true);
        buttonMinimizeTableContainer.b();
        buttonMinimizeTableContainer.c(buttonMinimizeTable.getWidth(), buttonMinimizeTable.getHeight());
        //alignment bits: set top and left, clear bottom and right
        buttonMinimizeTableContainer.n = ((buttonMinimizeTableContainer.n | 2) & ~4 | 8) & ~0x10;
        buttonMinimizeTableContainer.h = com.badlogic.gdx.scenes.scene2d.ui.e0_2.g_2.b(10.0f);
        buttonMinimizeTableContainer.i = com.badlogic.gdx.scenes.scene2d.ui.e0_2.g_2.b(10.0f);
        buttonMinimizeTableContainer.b();

        j_2.a_2 styleListenLabel = new j_2.a_2();
        styleListenLabel.a = fontMedium16;
        styleListenLabel.b = s1.a_2.h;
        labelPlayAudioSeeIamge = new j_2("(Listen to Audio)", styleListenLabel);

        //mainTableA holds the question index and the scroll pane
        mainTableA = new x_2();
        mainTableA.setTransform(true);
        mainTableA.setBackground(mygdxgame.T.r("panelMatthQuestion"));
        // With width 1280, height 720 and E0 true, the size is 1280*0.45-40 = 536 by 720-200 =
        // 520. With E0 false it is 1280*0.4-40 = 472 by 600.
        mainTableA.setSize(width * ((mygdxgame.E0) ? 0.45f : 0.4f) - 40, height - ((mygdxgame.E0) ? 200 : 120));
        // The y value centers the table vertically: 720/2 - 520/2 = 100 in the example above, and
        // x is offset 20 from f7.f_2.R().
        mainTableA.setPosition(f7.f_2.R() + 20, height / 2 - mainTableA.getHeight() / 2);
        mainTableA.pad(5, 5, 10, 2);

        mainTableCover = new g_2(mySkin.getEnglishQuizDialog());
        mainTableCover.setColor(s1.a_2.q);

        maximaziIcon = new g_2(f7.f_2.M0.r("maximizeQuizPanel"));
        maximaziIcon.addListener(new l2.e_2() {
            @Override
            public void touchUp(com.badlogic.gdx.scenes.scene2d.i_2 event, float x, float y, int pointer, int button) {
                //MAXIMIZE/EXPAND tab

                if(mygdxgame.s.d.C(n1.b_2.class,  mygdxgame.H() + "/popLow" + mygdxgame.I()) &&
                        mygdxgame.s.d.s(mygdxgame.H() + "/misc/whoosh" + mygdxgame.I()) != null
                ) {
                    ((n1.b_2)mygdxgame.s.d.r(n1.b_2.class,  mygdxgame.H() + "/popLow" + mygdxgame.I())).h(0.3f);
                }
                // The action built from 1.0f, 1.0f and 0.4f runs with a Runnable that first stops
                // the pulse started on maximaziIcon during minimize, and then queues the cover and
                // icon actions.
                mainStack.addAction(k2.a_2.B(
                        k2.a_2.y(1.0f, 1.0f, 0.4f, h2.g_2.o),
                        k2.a_2.w(new Runnable() {
                            @Override
                            public void run() {
                                maximaziIcon.clearActions();
                                mainTableCover.addAction(k2.a_2.B(
                                        k2.a_2.p(k2.a_2.j(0.5f, h2.g_2.c),
                                            k2.a_2.w(() -> {
                                                iconContainer.addAction(k2.a_2.j(0.5f, h2.g_2.c));
                                            })
                                        ),
                                        k2.a_2.w(() -> {
                                            // Both actors become invisible only in the last step
                                            // of the cover's sequence, after the earlier actions.
                                            mainTableCover.setVisible(false);
                                            iconContainer.setVisible(false);
                                        })
                                    )
                                );
                            }
                        })
                ));
                super.touchUp(event, x, y, pointer, button);
            }
        });
        maximaziIcon.setOrigin(1);//center

        //add to main stack
        mainStack = new w_2();
        mainStack.setTransform(true);
        mainStack.setSize(mainTableA.getWidth(), mainTableA.getHeight());
        mainStack.setPosition(mainTableA.getX(), mainTableA.getY());
        mainStack.add(mainTableA);
        mainStack.add(buttonMinimizeTableContainer);

        mainStack.add(mainTableCover);
        mainTableCover.setFillParent(true);
        mainTableCover.setScaling(l0_2.c);

        iconContainer = new e_2<>(maximaziIcon);
        iconContainer.n = 1;//center alignment
        iconContainer.b();
        iconContainer.c(maximaziIcon.getWidth(), maximaziIcon.getHeight());
        mainStack.add(iconContainer);
        // Cover and icon start hidden. Only the minimize listener makes them visible.
        mainTableCover.setVisible(false);
        iconContainer.setVisible(false);

        //set matress
        d0_2 stylec = mySkin.getMatress();
        imMatress = new g_2(stylec);
        //set imTable
        d0_2 stylea = mySkin.getTableEnglishQuiz();
        imTable = new g_2(stylea);

        j_2.a_2 labStylew = new j_2.a_2();
        labStylew.c = mygdxgame.T.r("nametaq");
        labStylew.a =  fontNameTaq;

        System.out.println("asdas== activeUILanguage" + activeUILanguage );
        // Language index 3 is passed through as is, and every other UI language falls back to
        // index 0 for the "grade" text.
        String gradeTitle = mygdxgame.O.a(activeUILanguage == 3 ? 3 : 0, "grade") + " " + mathGrade;

        // Example: "Grade 3" becomes "3" and then 3, and "10th" becomes 10. With no digits the
        // call throws.
        int gradeNumberMathQuiz = Integer.parseInt(activeGrade.replaceAll("[^0-9]",""));
        k_2.e("activeGradeactiveGrade: ", gradeNumberMathQuiz, System.out);
        // For language 3 the title becomes, for example, "3.° de primaria". Otherwise it is the
        // localized "grade" text followed by mathGrade.
        String gradeListTitle = (activeUILanguage == 3) ? gradeNumberMathQuiz + ".\u00b0" + " de primaria" : gradeTitle;

        gradeListTitle  = f7.f_2.K0.H(gradeListTitle);

        nametaq = new j_2(gradeListTitle, labStylew);
        nametaq.b(1);//center

        // Runs only after mainTableA, imMatress, imTable and nametaq have all been created in this
        // method.
        setPanelSizeAndPosition();

        containScrollChildTableC = new x_2();
        containScrollChildTableVictoryPanel = new x_2();

        // Both scroll children are 60 narrower than mainTableA and as tall as it, so 476 by 520 in
        // the example above.
        containScrollChildTableC.setSize(mainTableA.getWidth() - 60, mainTableA.getHeight());
        containScrollChildTableVictoryPanel.setSize(mainTableA.getWidth() - 60, mainTableA.getHeight());

        //set table contain questions, checkboxes and name of correct chapter
        tableQuestion = new x_2();
        question.setWidth(tableQuestion.getWidth());

        m_2.d_2 scrollStyleB = new m_2.d_2();
        scrollStyleB.a = f7.f_2.M0.r("blank");//if null, default bar/knobs are drawn
        scrollStyleB.b = f7.f_2.M0.r("blank");
        scrollStyleB.c = f7.f_2.M0.r("blank");
        scrollStyleB.d = f7.f_2.M0.r("blank");

        scrollB = new m_2(containScrollChildTableC, scrollStyleB);
        scrollB.setFlickScroll(true);//true allows scrolling with touch
        scrollB.setCancelTouchFocus(false);
        scrollB.setSmoothScrolling(true);
        scrollB.setFadeScrollBars(true);
        scrollB.setScrollBarPositions(false, true);
        scrollB.setVariableSizeKnobs(false);
        // Scrolling is disabled on the first axis only, so this pane moves along the other axis,
        // like the preview pane.
        scrollB.setScrollingDisabled(true,false);

        //closes the ad panel and loads the questions again
        g_2 closeAdButton = new g_2(f7.f_2.M0.r("closeStoreButtonUp"));
        closeAdButton.addListener(new l2.e_2() {
            @Override
            public void touchUp(com.badlogic.gdx.scenes.scene2d.i_2 event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Calls adsController.f with null, then rebuilds the question set through the same
                // loadQuestionSet(false) call used at the end of createTable.
                adsController.f(null);
                System.out.println("ad show");
                loadQuestionSet(false);
            }
        });

        com.badlogic.gdx.scenes.scene2d.ui.h_2.a_2 showAdButtonStyle = new com.badlogic.gdx.scenes.scene2d.ui.h_2.a_2();
        showAdButtonStyle.a = f7.f_2.M0.r("closeStoreButtonUp");
        showAdButtonStyle.d = f7.f_2.M0.r("closeStoreButtonUp");
        buttonShowAd_unused = new com.badlogic.gdx.scenes.scene2d.ui.h_2(showAdButtonStyle);
        buttonShowAd_unused.addListener(new l2.e_2() {
            @Override
            public void touchUp(com.badlogic.gdx.scenes.scene2d.i_2 event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Each guard logs under the "IAB" tag and returns, so a blocked tap leaves
                // allowAction unchanged.
                if (!allowAction) {
                    b5.b_2.r.t("IAB", "!allowAction = FALSE");
                    return;
                }
                if (buttonShowAd_unused.isDisabled()) {
                    b5.b_2.r.t("IAB", "buttonShowAd.isDisabled()");
                    return;
                }
                if (!adsController.q()) {
                    b5.b_2.r.t("IAB", "!adsController.isInterstitialLoaded(): FALSE ");
                    return;
                }
                allowAction = false;
                // Requires iabInterface to be an AndroidLauncher, otherwise the cast throws at tap
                // time. The a0.c(mygdxgame.c0) result chooses between the two message keys.
                String messageKey = ((AndroidLauncher) iabInterface).a0.c(mygdxgame.c0)
                        ? "removeTwoOptionsPremium" : "englishQuizShowAd";
                // The message is looked up with the raw activeUILanguage here, unlike the grade
                // title, which maps every language other than 3 to 0.
                dialogShowAdMathQuizDisposable.showDialog(mygdxgame.O.a(activeUILanguage, messageKey), 2);
            }
        });
        // Disabled once at build time if adsController.q() is false. The listener's isDisabled
        // guard then turns away every tap until something re-enables the button.
        if (!adsController.q()) {
            buttonShowAd_unused.setDisabled(true);
        }

        tableHelper = new x_2();
        tableHelper.add(closeAdButton).n(10.0f);
        tableHelper.add(buttonShowAd_unused).n(10.0f);

        com.badlogic.gdx.scenes.scene2d.ui.c_2 indexCell = mainTableA.add(labelQuestionIndex);
        indexCell.y();
        indexCell.u();
        // The empty middle cell gets buttonMinimizeTable's width, so the gap between the index
        // label and the scroll pane changes if that image changes.
        com.badlogic.gdx.scenes.scene2d.ui.c_2 spacerCell = mainTableA.add();
        spacerCell.z(buttonMinimizeTable.getWidth());
        spacerCell.t();
        spacerCell.u();
        com.badlogic.gdx.scenes.scene2d.ui.c_2 scrollCell = mainTableA.add(scrollB);
        scrollCell.y();
        scrollCell.h();

        // Runs last, so scrollB, containScrollChildTableC and every label already exist when the
        // question set loads.
        loadQuestionSet(false);
    }



}
