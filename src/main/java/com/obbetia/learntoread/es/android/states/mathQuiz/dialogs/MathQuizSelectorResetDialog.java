/*
 * Builds a pop-up actor that stacks a darkening backdrop under a framed panel. The panel holds a
 * checkbox row, a separator, and a reset row whose label shows a progress count read from the last
 * quiz. The constructor builds every actor once and ends at scale 0, so nothing shows until
 * showDialog sizes the panel, fills it and runs its entrance actions. closeDialog saves the
 * checkbox state into mygdxgame.P.G, which showDialog reads back on the next show. When the exit
 * actions end, it calls parent.showSSAds and resetInterface.closeResetDialog. The reset button's
 * state and allowAction together stop a second reset from starting while the first one's label
 * actions are still running.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz.dialogs;

import a2.d_2;

import com.badlogic.gdx.scenes.scene2d.h_2;
import com.badlogic.gdx.scenes.scene2d.i_2;
import com.badlogic.gdx.scenes.scene2d.ui.e0_2;
import com.badlogic.gdx.scenes.scene2d.ui.g_2;
import com.badlogic.gdx.scenes.scene2d.ui.j_2;
import com.badlogic.gdx.scenes.scene2d.ui.m_2;
import com.badlogic.gdx.scenes.scene2d.ui.x_2;
import com.badlogic.gdx.scenes.scene2d.ui.z_2;
import com.badlogic.gdx.utils.c_2;
import com.badlogic.gdx.utils.e_2;
import com.obbetia.learntoread.es.android.states.mathQuiz.MathQuizSelector;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.DialogResetInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.entities.LastQuiz;
import com.obbetia.learntoread.es.android.states.mathQuiz.entities.QuizQuestion;

import f7.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import n1.b_2;

import s1.a_2;

public class MathQuizSelectorResetDialog extends h_2 {
    private final t1.c_2 font;
    private final t1.c_2 fontMini;
    private final String defaultLabel;
    private final j_2 labTitle;
    private j_2 labMathInEnglish;
    private final com.badlogic.gdx.scenes.scene2d.ui.h_2 ibMathInEnglish;
    private final g_2 separator;
    private com.badlogic.gdx.scenes.scene2d.ui.h_2 closeDialogButton;
    private final x_2 dataTable;
    private final MathQuizSelector parent;
    private final c_2<com.badlogic.gdx.scenes.scene2d.ui.b_2<z_2>> buttonGroups;
    private final h_2 groupTableContainer;
    private final int width;
    private final int height;

    private final m_2.d_2 scrollPanelStyle;
    private final m_2 scrollDialog;
    private final x_2 tableContent, tableButtons;
    private n7.h_2 tableContainer;
    /**
     * Assigned only by setDialogSize; it stays null until that method is called with 1, 2 or 3.
     */
    int[] currentSize;
    public int[] smallDialog = {420, 220};
    public int[] mediumDialog = {460, 260};
    public int[] bigDialog = {480, 280};
    private String title = "";
    private final DialogResetInterface resetInterface;
    private int activeUIlanguage, activeUILanguage, language;
    private f_2 mygdxgame;
    /**
     * The constructor adds exactly one element to each of these three collections, so the
     * listeners reach it with get(0) and peek().
     */
    private c_2<z_2> textButtons = new c_2<>();
    private c_2<j_2> labGrades = new c_2<>();
    private c_2<j_2> labQuestionStatus = new c_2<>();
    /**
     * Cleared when a reset tap is accepted; set back to true only by the Runnable at the end of
     * the progress label's actions.
     */
    private boolean allowAction = true;
    private g_2 centerImage;
    //Blackboard to cover the background
    private g_2 blackBG;
    private final b_2 clickCluckSND;
    List<n7.g_2> patternImagePropertiesList;

    /**
     * Builds every actor, style and listener once and never shows the dialog; it ends with
     * setScale(0). The progress label is filled from the first entry of lastQuiz.lastQuizData, so
     * that entry must exist. questionList is used only for the size printed at the top.
     */
    public MathQuizSelectorResetDialog(f_2 gdxGame, DialogResetInterface resetInterface, MathQuizSelector parent, LastQuiz lastQuiz, c_2<QuizQuestion> questionList) {
        //get width and height
        this.mygdxgame = gdxGame;
        this.parent = parent;
        this.width = f_2.I0;
        this.height = f_2.J0;
        System.out.println("questions.siz232e: " + questionList.r);
        language = mygdxgame.e0;
        // Integer.parseInt throws NumberFormatException if this setting holds anything other than
        // an integer string.
        int uiLanguageSetting = Integer.parseInt(mygdxgame.q.k0);
        clickCluckSND = (b_2) androidx.activity.g_2.c(mygdxgame, new StringBuilder(), "/clickCluck", mygdxgame.s.d, b_2.class);
        this.resetInterface = resetInterface;
        // A setting of 0 selects index 3 and any other value selects index 0; that index is the
        // first argument of every mygdxgame.O.a text lookup here.
        if (uiLanguageSetting == 0) {
            activeUILanguage = 3;
        } else {
            activeUILanguage = 0;
        }
        //Define the default settings for the background image
        patternImagePropertiesList = new ArrayList<>();
        patternImagePropertiesList.add(new n7.g_2(f_2.M0.v("footprint"), 20f, 20f, a_2.i("ffb837")));
        patternImagePropertiesList.add(new n7.g_2(f_2.M0.v("flowerPattern"), 150f, -20f, a_2.i("ffb837")));

        //Make the background image
        tableContainer = new n7.h_2(f_2.M0.r("dialogWhiteOrangeStripBG"), patternImagePropertiesList);
        blackBG = new g_2(mygdxgame.T.v("boxWhite"));
        blackBG.setColor(a_2.i);
        blackBG.setSize(width, height);
        blackBG.addAction(k2.a_2.b(0.8f));

        tableContent = new x_2();
        // Uses the container's width at construction, before showDialog resizes the container.
        tableContent.setWidth(tableContainer.getWidth() - 60);
        tableButtons = new x_2();
        font = o7.c_2.i(18, "ttf/MilkyNice.ttf");
        fontMini = o7.c_2.i(16, "ttf/MilkyNice.ttf");
        defaultLabel = "Settings";
        j_2.a_2 labelStyle, labelStyleMini;

        //Create a title
        labelStyle = new j_2.a_2();
        labelStyle.a = font;
        labelStyleMini = new j_2.a_2();
        labelStyleMini.a = fontMini;

        z_2.a_2 buttonStyle = new z_2.a_2();
        buttonStyle.a = f_2.M0.r("solarSystemSpeedBG");
        buttonStyle.b = f_2.M0.z("solarSystemSpeedBG", a_2.i("ffb837"));
        buttonStyle.b = f_2.M0.z("solarSystemSpeedBG", a_2.i("ffb837"));
        buttonStyle.d = f_2.M0.z("solarSystemSpeedBG", a_2.f);
        buttonStyle.f = fontMini;
        buttonStyle.g = a_2.i;
        buttonStyle.h = a_2.e;
        labTitle = new j_2("Aprende con Jose!", labelStyle);
        labTitle.setColor(a_2.i);
        labTitle.pack();
        labTitle.b(1);

        labMathInEnglish = new j_2(mygdxgame.O.a(activeUILanguage, "mathInEnglish"), labelStyle);
        labMathInEnglish.setColor(a_2.i);
        labMathInEnglish.b(1);
        labMathInEnglish.pack();
        labMathInEnglish.g(true);

        com.badlogic.gdx.scenes.scene2d.ui.h_2.a_2 checkBoxStyle = new com.badlogic.gdx.scenes.scene2d.ui.h_2.a_2();
        checkBoxStyle.a = f_2.M0.r("checkFalse");
        checkBoxStyle.e = f_2.M0.r("checkTrue");
        ibMathInEnglish = new com.badlogic.gdx.scenes.scene2d.ui.h_2(checkBoxStyle);
        ibMathInEnglish.setChecked(true);
        // When the gdxGame.u.a0.c check fails, the tap is undone: the box is unchecked and the
        // "premiumOnly" text is shown through the parent. So a user who fails that check can only
        // leave it unchecked.
        ibMathInEnglish.addListener(new l2.e_2() {
            @Override
            public void touchUp(i_2 event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                playClickCluck();
                if (!gdxGame.u.a0.c(gdxGame.c0)) {
                    parent.showPremiumToast(gdxGame.O.a(activeUILanguage, "premiumOnly"));
                    ibMathInEnglish.setChecked(false);
                } else {
                    System.out.println("ibLargerFont: " + ibMathInEnglish.isChecked());
                }
            }
        });
        separator = new g_2(mygdxgame.T.v("default-rect"));
        separator.setColor(a_2.f);
        separator.setHeight(1f);
        com.badlogic.gdx.scenes.scene2d.ui.h_2.a_2 buttonClose = new com.badlogic.gdx.scenes.scene2d.ui.h_2.a_2();
        buttonClose.f = f_2.M0.r("closeAnsweringPasscodeUp");
        closeDialogButton = new com.badlogic.gdx.scenes.scene2d.ui.h_2(buttonClose);
        // Plays the click sound with the same steps as playClickCluck, then starts the close
        // sequence. The sound runs first, so it plays even though closeDialog is what hides the
        // dialog.
        closeDialogButton.addListener(new l2.e_2() {
            @Override
            public void touchUp(i_2 event, float x, float y, int pointer, int button) {
                StringBuilder soundPath = new StringBuilder();
                e_2.e(mygdxgame, soundPath, "/clickCluck");
                if (d_2.f(mygdxgame, soundPath, mygdxgame.s.d, b_2.class)) {
                    StringBuilder loadedPath = new StringBuilder();
                    e_2.e(mygdxgame, loadedPath, "/clickCluck");
                    if (com.badlogic.gdx.scenes.scene2d.d_2.e(mygdxgame, loadedPath, mygdxgame.s.d) != null) {
                        StringBuilder playPath = new StringBuilder();
                        e_2.e(mygdxgame, playPath, "/clickCluck");
                        ((b_2) a2.a_2.e(mygdxgame, playPath, mygdxgame.s.d, b_2.class)).h(1f);
                    } else {
                        System.out.println("f4f4f4");
                    }
                }
                closeDialog();
                super.touchUp(event, x, y, pointer, button);
            }
        });
        z_2.a_2 textButtonStyle = new z_2.a_2();
        textButtonStyle.f = font;
        textButtonStyle.a = f_2.M0.r("cartoonButtonUp");
        textButtonStyle.b = f_2.M0.r("cartoonButtonDown");

        dataTable = new x_2();
        c_2<z_2> buttonList = new c_2<>();
        buttonGroups = new c_2<>();
        // The data table is filled here, once, and showDialog re-attaches this same table each
        // time instead of rebuilding it.
        com.badlogic.gdx.scenes.scene2d.ui.c_2 el = dataTable.add(labMathInEnglish);
        el.z(labMathInEnglish.getWidth()).l().o(10, 0, 10, 10).g();
        el = dataTable.add(ibMathInEnglish);
        el.t().u();
        el = dataTable.add(separator);
        el.k(1).o(15f, 0, 15f, 0f).i().t = 2;
        el.t().u();

        // If the first entry were "quiz_q37", extractQuestionNumber would return 37 and this would
        // log "37/160)". An entry with no "q" followed by digits gives 0.
        System.out.println("x9x--9: " + extractQuestionNumber(lastQuiz.lastQuizData.get(0)) + "/160)");
        b5.b_2.r.t("IAB", extractQuestionNumber(lastQuiz.lastQuizData.get(0)) + "/160)");
        labGrades.d(new j_2(mygdxgame.O.a(activeUILanguage, "resetAllChapters"), labelStyle));
        labGrades.peek().setColor(a_2.i);
        // Same number as above, wrapped as "(37/160)" in that example, and shown next to the reset
        // label.
        labQuestionStatus.d(new j_2("(" + extractQuestionNumber(lastQuiz.lastQuizData.get(0)) + "/160)", labelStyle));
        labQuestionStatus.peek().setColor(a_2.h);
        textButtons.d(new z_2(mygdxgame.O.a(activeUILanguage, "resetProgress"), buttonStyle));
        textButtons.peek().getLabelCell().o(0, 20, 0, 20);
        textButtons.peek().setName("g1");
        // Handles the reset tap. Both the disabled check and allowAction must pass; otherwise the
        // tap only logs and returns.
        textButtons.peek().addListener(new l2.e_2() {
            @Override
            public void touchUp(i_2 event, float x, float y, int b, int pointer) {
                super.touchUp(event, x, y, b, pointer);
                if (textButtons.get(0).isDisabled()) {
                    System.out.println("disabled return");
                    return;
                }
                if (!allowAction) {
                    System.out.println("allowAction false return");
                    return;
                }
                // The button is disabled and allowAction is cleared before resetAllChapters runs,
                // so any taps during the following actions are ignored. The button stays disabled
                // until the next showDialog re-enables it.
                textButtons.get(0).setDisabled(true);
                allowAction = false;
                playClickCluck();
                resetInterface.resetAllChapters();
                // The grades label gets two 0.4-second steps. The status label gets the same two
                // steps followed by a Runnable, so its text becomes "(1/160)" and allowAction
                // returns only after about 0.8 seconds.
                labGrades.get(0).addAction(k2.a_2.B(k2.a_2.e(a_2.e, 0.4f, null), k2.a_2.e(a_2.i, 0.4f, null)));
                labQuestionStatus.get(0).addAction(k2.a_2.C(k2.a_2.e(a_2.e, 0.4f, null), k2.a_2.e(a_2.i, 0.4f, null),
                        k2.a_2.w(new Runnable() {
                            @Override
                            public void run() {
                                labQuestionStatus.get(0).f("(1/160)");
                                System.out.println(textButtons.get(0).getName());
                                allowAction = true;
                            }
                        })));
            }
        });
        el = dataTable.add(labGrades.peek());
        el.l().o(10, 0, 10, 10).g();
        el = dataTable.add(textButtons.peek());
        el.l().o(10, 0, 10, 0).u();

        //To make the scroll dialog work we need to add a style.
        scrollPanelStyle = new m_2.d_2();
        scrollPanelStyle.a = f_2.M0.r("blank");
        scrollPanelStyle.b = f_2.M0.r("blank");
        scrollPanelStyle.c = mygdxgame.T.r("default-rect");
        scrollPanelStyle.c = f_2.M0.r("blank");
        scrollPanelStyle.d = mygdxgame.T.r("default-rect");

        // tableContent is the scrolled actor; showDialog places dataTable inside it and places
        // this scroll pane inside tableContainer.
        scrollDialog = new m_2(tableContent, scrollPanelStyle);
        scrollDialog.setFlickScroll(true);
        scrollDialog.setCancelTouchFocus(false);
        scrollDialog.setSmoothScrolling(true);
        scrollDialog.setFadeScrollBars(true);
        scrollDialog.setScrollBarPositions(false, true);
        scrollDialog.setVariableSizeKnobs(false);

        setOrigin(1);
        setSize(width, height);
        tableContainer.setOrigin(1);
        tableContainer.setPosition(0, 0);
        // Centres the container vertically with getHeight() / 2 - tableContainer.getHeight() / 2;
        // for example a 720 height and a 280 container give y = 220.
        tableContainer.setPosition(com.badlogic.gdx.scenes.scene2d.b_2.e(tableContainer, 2, getWidth() / 2), getHeight() / 2 - tableContainer.getHeight() / 2);
        groupTableContainer = new h_2();
        groupTableContainer.addActor(tableContainer);
        groupTableContainer.addActor(labTitle);
        groupTableContainer.addActor(closeDialogButton);
        groupTableContainer.setScale(1);
        //Size of table is set in the 'showDialog' method below.
        groupTableContainer.setSize(width, height);
        groupTableContainer.setOrigin(1);
        // groupTableContainer has the same size as the dialog, so this centring puts it at 0,0.
        groupTableContainer.setPosition(width / 2 - groupTableContainer.getWidth() / 2, height / 2 - groupTableContainer.getHeight() / 2);
        addActor(blackBG);
        addActor(groupTableContainer);
        // Starts hidden; showDialog sets scale 1 and closeDialog's last step sets it back to 0.
        setScale(0);
    }

    /**
     * Builds the "/clickCluck" path three times for three lookups. If the d_2.f check fails,
     * nothing happens. If it passes but the second lookup returns null, only "f4f4f4" is printed.
     * Otherwise the looked-up b_2 gets h(1f).
     */
    private void playClickCluck() {
        StringBuilder soundPath = new StringBuilder();
        e_2.e(mygdxgame, soundPath, "/clickCluck");
        if (d_2.f(mygdxgame, soundPath, mygdxgame.s.d, b_2.class)) {
            StringBuilder loadedPath = new StringBuilder();
            e_2.e(mygdxgame, loadedPath, "/clickCluck");
            if (com.badlogic.gdx.scenes.scene2d.d_2.e(mygdxgame, loadedPath, mygdxgame.s.d) != null) {
                StringBuilder playPath = new StringBuilder();
                e_2.e(mygdxgame, playPath, "/clickCluck");
                ((b_2) a2.a_2.e(mygdxgame, playPath, mygdxgame.s.d, b_2.class)).h(1f);
            } else {
                System.out.println("f4f4f4");
            }
        }
    }

    /**
     * Saves the checkbox as "1" or "0" in mygdxgame.P.G and calls P.f(). It then queues the exit
     * actions.
     */
    public void closeDialog() {
        b5.b_2.r.t("IAB", "closeDialog() messageDialog.java");
        setOrigin(1);
        if (ibMathInEnglish.isChecked()) {
            mygdxgame.P.G = "1";
        } else {
            mygdxgame.P.G = "0";
        }
        mygdxgame.P.f();
        blackBG.addAction(k2.a_2.B(k2.a_2.f(0.2f), k2.a_2.d(0f, 0.6f, h2.g_2.j)));

        // The Runnable is the last step of the sequence, after steps taking 0.35 s, 0 s and 0.5 s.
        // So the parent and resetInterface callbacks and the return to scale 0 happen only after
        // the visible exit has finished.
        groupTableContainer.addAction(
                k2.a_2.D(
                        k2.a_2.y(0.8f, 0.8f, 0.35f, h2.g_2.m),
                        k2.a_2.y(0, 0, 0, h2.g_2.j),
                        k2.a_2.f(0.5f),
                        k2.a_2.w(new Runnable() {
                            @Override
                            public void run() {
                                parent.showSSAds();
                                resetInterface.closeResetDialog();
                                setScale(0);
                            }
                        })
                ));

    }

    /**
     * Calls e() only on the two fonts made in the constructor.
     */
    public void dispose() {
        font.e();
        fontMini.e();
    }

    /**
     * Returns the digits after the first "q" followed by a digit anywhere in the text, for example
     * "lvl_q12_b" gives 12 and "q007" gives 7. Text without such a match logs and returns 0. A
     * digit run too long for an int makes parseInt throw NumberFormatException, and a null text
     * throws when the matcher is created.
     */
    public int extractQuestionNumber(String text) {
        // Define the regex pattern to find the question number
        // The pattern looks for the digits following the 'q'
        String pattern = "q(\\d+)";

        // Compile the pattern into a Pattern object
        Pattern r = Pattern.compile(pattern);

        // Create a matcher with an input string
        Matcher m = r.matcher(text);

        // Check if a match is found
        if (m.find()) {
            // Parse the number from the first group
            return Integer.parseInt(m.group(1));
        }

        // Return 0 if no match is found
        com.badlogic.gdx.scenes.scene2d.c_2.e("No question number found in: " + text);
        return 0;
    }

    /**
     * Maps 1, 2 and 3 to the small, medium and big size pairs. Any other value leaves currentSize
     * as it was.
     */
    public void setDialogSize(int finalSelectedSize) {
        if (finalSelectedSize == 1) {
            currentSize = smallDialog;
        }
        if (finalSelectedSize == 2) {
            currentSize = mediumDialog;
        }
        if (finalSelectedSize == 3) {
            currentSize = bigDialog;
        }
    }

    /**
     * Resets and lays out the dialog on every call, so it can be shown again after a close. The
     * checkbox is unchecked only when the saved value is "0"; any other value checks it.
     */
    public void showDialog(String title, u7.a_2 size, LastQuiz lastQuiz) {
        if (mygdxgame.P.G.equalsIgnoreCase("0")) {
            ibMathInEnglish.setChecked(false);
        } else {
            ibMathInEnglish.setChecked(true);
        }
        parent.hideBannerAds();
        this.title = title;
        // tableContainer is cleared before the scroll pane is added again, so repeated shows do
        // not stack duplicate scroll panes.
        tableButtons.clear();
        tableButtons.pack();
        tableContainer.clear();
        // Size comes from size.q and size.r; every later position in this method depends on it, so
        // this must come first.
        tableContainer.setSize(size.q, size.r);
        tableContainer.padTop(50);
        tableContainer.padBottom(15);
        tableContainer.top();
        com.badlogic.gdx.scenes.scene2d.ui.c_2 contentScroller = tableContainer.add(scrollDialog);
        // The scroll pane is 40 narrower than the container; dataTable is later set 110 narrower,
        // which leaves room inside the pane.
        contentScroller.z(tableContainer.getWidth() - 40f).j().h().m = e0_2.g_2.b(10);
        contentScroller.u();

        // Re-centres vertically with the new size, using the screen height rather than the actor's
        // own height.
        tableContainer.setPosition(com.badlogic.gdx.scenes.scene2d.b_2.e(tableContainer, 2, width / 2), height / 2 - tableContainer.getHeight() / 2);

        //This is main transition to fake a pop up dialog
        setScale(1f);

        // Pattern positions follow the resized container: with a height of 280, entry 0 sits at
        // 30, 210. With a width of 480, entry 1 sits at 410, 30.
        patternImagePropertiesList.get(0).b = 30;
        patternImagePropertiesList.get(0).c = tableContainer.getHeight() - 70;

        patternImagePropertiesList.get(1).b = tableContainer.getWidth() - 70;
        patternImagePropertiesList.get(1).c = 30;
        //add the title
        labTitle.f(title);
        labTitle.pack();
        // The title is packed first so its height is known. It is then placed 15 below the
        // container's top edge, centred on the container's middle.
        labTitle.setPosition(com.badlogic.gdx.scenes.scene2d.c_2.a(labTitle, 2, tableContainer.getX() + tableContainer.getWidth() / 2), tableContainer.getY() + tableContainer.getHeight() - labTitle.getHeight() - 15f);
        labTitle.setColor(a_2.i);
        //Populate the content panel
        tableContent.padTop(20f);

        // Passing false detaches dataTable without destroying its children, so the rows built in
        // the constructor survive each show.
        tableContent.clearChildren(false); // don't destroy the children
        com.badlogic.gdx.scenes.scene2d.ui.c_2 tableContentCell = tableContent.add(dataTable);
        tableContentCell.z(tableContainer.getWidth() - 110);
        tableContentCell.y();
        tableContentCell.h();
        tableContentCell.u();
        tableContent.padBottom(10f);

        tableContent.pack();
        // Places the close button against the container's right edge at the very top.
        closeDialogButton.setPosition(e_2.b(closeDialogButton, tableContainer.getX() + tableContainer.getWidth(), 0f), tableContainer.getY() + tableContainer.getHeight() - closeDialogButton.getHeight() - 0f);
        //Fade the background
        blackBG.addAction(k2.a_2.d(0.8f, 1f, h2.g_2.j));
        if (groupTableContainer != null) {
            groupTableContainer.addAction(k2.a_2.B(k2.a_2.x(0.7F, 0.7f), k2.a_2.y(1, 1, 0.4f, h2.g_2.j)));
        }
        // Re-enables the reset button that a previous reset tap disabled. allowAction is not
        // touched here; it is restored by the reset action's Runnable.
        if (textButtons.get(0) != null) {
            textButtons.get(0).setDisabled(false);
        }
    }
}
