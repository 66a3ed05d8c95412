/*
 * Builds a full-screen reset dialog with one row per completed-quiz entry. Each row holds a grade
 * label taken from the entry's "_gN_" token, a "(N/100)" status label taken from its "qN" token,
 * and a reset button named "g1", "g2" and so on. The constructor creates every widget once and
 * leaves the dialog at scale 0. showDialog refreshes the status labels, lays the widgets out and
 * scales them in, and closeDialog animates out, notifies the DialogResetInterface and returns to
 * scale 0. The allowAction flag is shared by every row's listener, so only one reset runs at a
 * time.
 */
package com.obbetia.learntoread.es.android.states.english.dialogs;

import a2.d_2;

import androidx.fragment.app.b0_2;

import com.badlogic.gdx.scenes.scene2d.h_2;
import com.badlogic.gdx.scenes.scene2d.i_2;
import com.badlogic.gdx.scenes.scene2d.ui.e0_2;
import com.badlogic.gdx.scenes.scene2d.ui.g_2;
import com.badlogic.gdx.scenes.scene2d.ui.j_2;
import com.badlogic.gdx.scenes.scene2d.ui.m_2;
import com.badlogic.gdx.scenes.scene2d.ui.x_2;
import com.badlogic.gdx.scenes.scene2d.ui.z_2;
import com.badlogic.gdx.utils.c_2;
import com.obbetia.learntoread.es.android.states.english.EnglishQuizSelector;
import com.obbetia.learntoread.es.android.states.english.dialogs.interfaces.DialogResetInterface;
import com.obbetia.learntoread.es.android.states.english.entities.LastQuiz;

import f7.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import l2.e_2;

import n1.b_2;

import s1.a_2;

public class EnglishSelectorResetDialog extends h_2 {
    /**
     * Pairs that setDialogSize copies into currentSize; inputs 1, 2 and 3 pick the small, medium
     * and big pair, matching the Size values.
     */
    public int[] smallDialog = new int[]{420, 220};
    public int[] mediumDialog = new int[]{460, 260};
    public int[] bigDialog = new int[]{480, 280};
    int[] currentSize;
    private final int width;
    private final int height;
    private f_2 mygdxgame;
    private String title = "";
    private int language = 0;
    private final b_2 clickCluckSND;
    private final DialogResetInterface resetInterface;
    List<n7.g_2> patternImagePropertiesList;
    private n7.h_2 tableContainer;
    private g_2 blackBG;
    private final x_2 tableContent;
    private final x_2 tableButtons;
    private final t1.c_2 font;
    private final t1.c_2 fontMini;
    private final String defaultLabel;
    private final j_2 labTitle;
    private final m_2 scrollDialog;
    private final x_2 dataTable;
    private final c_2<com.badlogic.gdx.scenes.scene2d.ui.b_2<z_2>> buttonGroups;
    private final m_2.d_2 scrollPanelStyle;
    private final h_2 groupTableContainer;
    private final c_2<j_2> labGrades = new c_2<>();
    private final c_2<j_2> labQuestionStatus = new c_2<>();
    private final c_2<z_2> textButtons = new c_2<>();
    private j_2 labMessage1, labMessage2;
    private g_2 centerImage;
    private com.badlogic.gdx.scenes.scene2d.ui.h_2 closeDialogButton;
    /**
     * Cleared when a reset starts and set again only at the end of that reset's status animation,
     * so taps on any row during the animation return early.
     */
    private boolean allowAction = true;
    private int activeUIlanguage;

    public EnglishSelectorResetDialog(f_2 mygdxgame, DialogResetInterface resetInterface, EnglishQuizSelector quizSelector, LastQuiz completedQuizzes) {


        this.mygdxgame = mygdxgame;
        width = mygdxgame.I0;
        height = mygdxgame.J0;
        language = mygdxgame.e0;
        // A value that is not an integer makes parseInt throw here; 0 selects the Spanish grade
        // texts in convertToGrade.
        activeUIlanguage = Integer.parseInt(mygdxgame.q.k0);

        clickCluckSND = (b_2) androidx.activity.g_2.c(mygdxgame, new StringBuilder(), "/clickCluck", mygdxgame.s.d, b_2.class);
        this.resetInterface = resetInterface;
        // image pattern background

        patternImagePropertiesList = new ArrayList<>();

        // showDialog overwrites the b and c values of both entries once the container's final size
        // is known, so the numbers given here only hold until the first showDialog call.
        patternImagePropertiesList.add(new n7.g_2(f_2.M0.v("footprint"), 20, 20f, a_2.i("ffb837")));
        patternImagePropertiesList.add(new n7.g_2(f_2.M0.v("flowerPattern"), 150, -20f, a_2.i("ffb837")));
        tableContainer = new n7.h_2(f_2.M0.r("dialogWhiteOrangeStripBG"), patternImagePropertiesList);


        // Sized to the whole dialog area and added before the content group, so it is drawn behind
        // the content.
        blackBG = new g_2(mygdxgame.T.v("boxWhite"));
        blackBG.setColor(a_2.i);
        blackBG.setSize(width, height);
        blackBG.addAction(k2.a_2.b(0.8f));


        // content dialog
        tableContent = new x_2();
        tableContent.setWidth(tableContainer.getWidth() - 60.0f);
        tableButtons = new x_2();


        font = f_2.K0.i(20, "ttf/Fredoka-SemiBold.ttf");
        fontMini = f_2.K0.i(18, "ttf/Fredoka-SemiBold.ttf");
        j_2.a_2 style = new j_2.a_2();
        style.a = font;
        j_2.a_2 styleMini = new j_2.a_2();
        styleMini.a = fontMini;

        z_2.a_2 buttonStyle = new z_2.a_2();
        buttonStyle.a = f_2.M0.r("solarSystemSpeedBG");
        buttonStyle.b = f_2.M0.z("solarSystemSpeedBG", a_2.i("ffb837"));
        buttonStyle.f = fontMini;
        buttonStyle.g = a_2.i;

        defaultLabel = "Settings";
        // title dialog
        labTitle = new j_2("Aprende con Jose!", style);

        labTitle.setColor(a_2.i);
        labTitle.pack();
        labTitle.b(1);

        // Dialog Message
        labMessage1 = new j_2(mygdxgame.O.a(language, "dfgdfgd"), style);
        labMessage1.setColor(a_2.h);
        labMessage1.b(1);
        labMessage1.g(true);

        labMessage2 = new j_2(mygdxgame.O.a(language, "dfgdfg"), style);
        labMessage2.c(0.33f);
        labMessage2.setColor(a_2.h);
        labMessage2.b(1);
        labMessage2.g(true);


        com.badlogic.gdx.scenes.scene2d.ui.h_2.a_2 CloseButtonStyle = new com.badlogic.gdx.scenes.scene2d.ui.h_2.a_2();
        CloseButtonStyle.f = f_2.M0.r("closeAnsweringPasscodeUp_darkmode");

        closeDialogButton = new com.badlogic.gdx.scenes.scene2d.ui.h_2(CloseButtonStyle);
        closeDialogButton.addListener(new e_2() {
            @Override
            public void touchUp(i_2 event, float x, float y, int pointer, int button) {
                StringBuilder loadedPath = new StringBuilder();
                com.badlogic.gdx.utils.e_2.e(mygdxgame, loadedPath, "/clickCluck");
                if (d_2.f(mygdxgame, loadedPath, mygdxgame.s.d, b_2.class)) {
                    StringBuilder checkPath = new StringBuilder();
                    com.badlogic.gdx.utils.e_2.e(mygdxgame, checkPath, "/clickCluck");
                    if (com.badlogic.gdx.scenes.scene2d.d_2.e(mygdxgame, checkPath, mygdxgame.s.d) != null) {
                        StringBuilder soundPath = new StringBuilder();
                        com.badlogic.gdx.utils.e_2.e(mygdxgame, soundPath, "/clickCluck");
                        ((b_2) a2.a_2.e(mygdxgame, soundPath, mygdxgame.s.d, b_2.class)).h(1.0f);
                    } else {
                        System.out.println("f4f4f4");
                    }
                }
                closeDialog();
                super.touchUp(event, x, y, pointer, button);
            }
        });

        z_2.a_2 buttonStylePA = new z_2.a_2();
        buttonStylePA.f = font;
        buttonStylePA.a = f_2.M0.r("cartoonButtonUp");
        buttonStylePA.b = f_2.M0.r("cartoonButtonDown");
        dataTable = new x_2();
        buttonGroups = new c_2<>();
        // Builds all rows once, so the row count is fixed by the data passed to the constructor;
        // showDialog only rewrites the status texts of these rows.
        for (int i = 0; i < completedQuizzes.lastQuizData.r; i++) {
            labGrades.d(new j_2(convertToGrade(completedQuizzes.lastQuizData.get(i)), style));
            labGrades.peek().setColor(a_2.i);

            labQuestionStatus.d(new j_2("(" + extractQuestionNumber(completedQuizzes.lastQuizData.get(i)) + "/100)", style));
            labQuestionStatus.peek().setColor(a_2.h);
            textButtons.d(new z_2(mygdxgame.O.a(language, "resetProgress"), buttonStyle));
            textButtons.peek().getLabelCell().o(0f, 20f, 0f, 20f);
            // The name is the key passed to resetQuestion: the row at index 0 is "g1", index 2 is
            // "g3".
            textButtons.peek().setName("g" + (i + 1));

            // Runs on every iteration and rechecks all rows built so far. An entry such as
            // "en_g2_q1_x" yields "(1/100)", so its button starts disabled.
            setButtonResetStatus();

            final int finalI = i;
            textButtons.peek().addListener(new e_2() {
                @Override
                public void touchUp(i_2 event, float x, float y, int pointer, int button) {
                    super.touchUp(event, x, y, pointer, button);

                    // Both guards run before any state changes, so a disabled button or a reset
                    // already in progress does nothing.
                    if (textButtons.get(finalI).isDisabled()) {
                        System.out.println("disabled return");
                        return;
                    }

                    if (!allowAction) {
                        System.out.println("allowAction false return");
                        return;
                    }
                    // The button is disabled and the flag cleared before the callback, so a second
                    // tap on the same frame is ignored.
                    textButtons.get(finalI).setDisabled(true);
                    allowAction = false;

                    playClickCluck();


                    // Only rows not yet at "(1/100)" call resetQuestion; the grade and status
                    // labels then pulse between two colours over 0.4 s each.
                    if (!labQuestionStatus.get(finalI).e.f("(1/100)")) {
                        resetInterface.resetQuestion(textButtons.get(finalI).getName());
                        labGrades.get(finalI).addAction(k2.a_2.B(k2.a_2.e(a_2.e, 0.4f, null), k2.a_2.e(a_2.i, 0.4f, null)));
                        // This runnable runs after both colour steps. It writes "(1/100)", which
                        // makes setButtonResetStatus keep the button disabled, and only then
                        // allows the next action.
                        labQuestionStatus.get(finalI).addAction(k2.a_2.C(k2.a_2.e(a_2.e, 0.4f, null), k2.a_2.e(a_2.i, 0.4f, null), k2.a_2.w(new Runnable() {
                            @Override
                            public void run() {
                                labQuestionStatus.get(finalI).f("(1/100)");
                                System.out.println(textButtons.get(finalI).getName());
                                setButtonResetStatus();
                                allowAction = true;
                            }
                        })));
                    }


                }
            });


            // Each iteration adds three cells in order: grade, status and button.
            dataTable.add(labGrades.peek()).l().o(10.0f, 0f, 10f, 10f);
            dataTable.add(labQuestionStatus.peek()).l().o(10.0f, 0f, 10f, 30f).g();
            dataTable.add(textButtons.peek()).l().o(10f, 0f, 10f, 0f).u();

        }

        scrollPanelStyle = new m_2.d_2();
        scrollPanelStyle.a = f_2.M0.r("blank");
        scrollPanelStyle.b = f_2.M0.r("blank");
        scrollPanelStyle.c = f_2.M0.r("default-rect");
        scrollPanelStyle.c = f_2.M0.r("blank");
        scrollPanelStyle.d = f_2.M0.r("default-rect");
        scrollDialog = new m_2(tableContent, scrollPanelStyle);
        scrollDialog.setFlickScroll(true);
        scrollDialog.setCancelTouchFocus(false);
        scrollDialog.setSmoothScrolling(true);
        scrollDialog.setFadeScrollBars(true);
        scrollDialog.setScrollBarPositions(false, true);
        scrollDialog.setVariableSizeKnobs(false);


        // The dialog is sized to the screen values taken from the game, and the stripe container
        // is centred inside it.
        setOrigin(1);
        setSize(width, height);


        tableContainer.setOrigin(1);
        tableContainer.setPosition(0, 0);
        tableContainer.setPosition(com.badlogic.gdx.scenes.scene2d.b_2.e(this.tableContainer, 2.0f, this.getWidth() / 2), this.getHeight() / 2 - this.tableContainer.getHeight() / 2);

        groupTableContainer = new h_2();
        groupTableContainer.addActor(tableContainer);
        groupTableContainer.addActor(labTitle);
        groupTableContainer.addActor(closeDialogButton);
        groupTableContainer.setScale(1f);
        groupTableContainer.setSize(width, height); // Set appropriate size for your group
        groupTableContainer.setOrigin(1); // Set the origin to center for scaling
        // Adjust position to center the group on the stage
        groupTableContainer.setPosition(width / 2 - groupTableContainer.getWidth() / 2, height / 2 - groupTableContainer.getHeight() / 2);


        // blackBG is added first, so the content group is drawn over it.
        addActor(blackBG);
        addActor(groupTableContainer);


        // The dialog starts hidden at scale 0 until showDialog sets scale 1.
        setScale(0);


    }

    /**
     * Plays the click sound only when both lookups of the "/clickCluck" path succeed. The path is
     * rebuilt into a fresh StringBuilder for each lookup, and a failed second lookup only prints a
     * message.
     */
    private void playClickCluck() {
        StringBuilder loadedPath = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, loadedPath, "/clickCluck");
        if (d_2.f(mygdxgame, loadedPath, mygdxgame.s.d, b_2.class)) {
            StringBuilder checkPath = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, checkPath, "/clickCluck");
            if (com.badlogic.gdx.scenes.scene2d.d_2.e(mygdxgame, checkPath, mygdxgame.s.d) != null) {
                StringBuilder soundPath = new StringBuilder();
                com.badlogic.gdx.utils.e_2.e(mygdxgame, soundPath, "/clickCluck");
                ((b_2) a2.a_2.e(mygdxgame, soundPath, mygdxgame.s.d, b_2.class)).h(1.0f);

            } else {
                System.out.println("f4f4f4");
            }
        }
    }

    /**
     * Only ever disables buttons; nothing in this class enables a button again. It checks each row
     * against "(1/100)" by index, so labQuestionStatus and textButtons must stay the same length.
     */
    private void setButtonResetStatus() {
        for (int i = 0; i < labQuestionStatus.r; i++) {
            if (labQuestionStatus.get(i).e.f("(1/100)")) {
                textButtons.get(i).setDisabled(true);
            }
        }
    }


    /**
     * blackBG fades out after 0.2 s. The group shrinks to 0.8 over 0.35 s, snaps to 0, then waits
     * 0.5 s before the interface is told to close and the dialog returns to scale 0.
     */
    public void closeDialog() {

        b5.b_2.r.t("IAB", "closeDialog() messageDialog.java");
        setOrigin(1);
        blackBG.addAction(k2.a_2.B(k2.a_2.f(0.2f), k2.a_2.d(0f, 0.6f, h2.g_2.j)));
        groupTableContainer.addAction(k2.a_2.D(k2.a_2.y(0.8f, 0.8f, 0.35f, h2.g_2.m), k2.a_2.y(0, 0, 00, h2.g_2.j), k2.a_2.f(0.5f), k2.a_2.w(new Runnable() {
            @Override
            public void run() {
                resetInterface.closeResetDialog();
                setScale(0);
            }
        })));


    }


    /**
     * The regex keeps only the "g" plus digits found between two underscores, e.g. "en_g3_q12"
     * becomes "g3", which gives "3.° de primaria" or "Grade 3". The greedy ".*" takes the last
     * such token. With no match the whole input is returned unchanged, so "g3" alone or "abc"
     * gives "Unknown grade".
     */
    public String convertToGrade(String input) {
        // Check if the input is null or empty
        if (input == null || input.isEmpty()) {
            return "Invalid input";
        }

        // Extract the grade identifier (e.g., g1, g2) using a regex
        String grade = input.replaceAll(".*_(g\\d+)_.*", "$1");

        switch (grade) {
            case "g1":
                return (activeUIlanguage == 0) ? "1.\u00b0 de primaria" : "Grade 1";
            case "g2":
                return (activeUIlanguage == 0) ? "2.\u00b0 de primaria" : "Grade 2";
            case "g3":
                return (activeUIlanguage == 0) ? "3.\u00b0 de primaria" : "Grade 3";
            case "g4":
                return (activeUIlanguage == 0) ? "4.\u00b0 de primaria" : "Grade 4";
            case "g5":
                return (activeUIlanguage == 0) ? "5.\u00b0 de primaria" : "Grade 5";
            case "g6":
                return (activeUIlanguage == 0) ? "6.\u00b0 de primaria" : "Grade 6";
            default:
                return "Unknown grade";
        }
    }

    public void dispose() {
        font.e();
        fontMini.e();
    }

    /**
     * Returns the digits after the first "q" that is followed by a digit, e.g. "quiz_g1_q5" gives
     * 5 because the "q" in "quiz" is skipped. Input with no such digits returns 0 and shows
     * "(0/100)" in the row. Digits too large for an int make parseInt throw.
     */
    public int extractQuestionNumber(String input) {
        // Regex to match the question number after 'q'
        Pattern pattern = Pattern.compile("q(\\d+)");
        Matcher matcher = pattern.matcher(input);

        if (matcher.find()) {
            // Convert matched group to integer
            return Integer.parseInt(matcher.group(1));
        } else {
            // Return a default value (0 in this case)
            com.badlogic.gdx.scenes.scene2d.c_2.e(b0_2.d("No question number found in: ", input));
            return 0;
        }

    }

    /**
     * Values other than 1, 2 or 3 leave currentSize as it was.
     */
    public void setDialogSize(int input) {

        if (input == 1) currentSize = smallDialog;
        if (input == 2) currentSize = mediumDialog;
        if (input == 3) currentSize = bigDialog;

    }

    /**
     * completedQuizzes is read by index for every row built in the constructor, so its
     * lastQuizData must hold at least that many entries.
     */
    public void showDialog(String message, int size, LastQuiz completedQuizzes) {

        // Rebuilds each "(N/100)" text from the new data before the disable check below runs.
        for (int i = 0; i < labQuestionStatus.r; i++) {


            labQuestionStatus.get(i).f("(" + extractQuestionNumber(completedQuizzes.lastQuizData.get(i)) + "/100)");
        }

        setButtonResetStatus();

        title = message;
        // The container is cleared before it is resized and filled again, so repeated calls do not
        // stack scroll panels.
        tableButtons.clear();
        tableButtons.pack();
        tableContainer.clear();
        setDialogSize(size);

        // E0 selects a 540x350 container, otherwise 500x300. With 500 the scroll cell is 460 wide
        // and the data cell below is 390 wide.
        if (mygdxgame.E0) {
            tableContainer.setSize(540, 350);
        } else {
            tableContainer.setSize(500, 300);
        }
        tableContainer.padTop(50f);
        tableContainer.padBottom(15f);
        tableContainer.top();
        // The scroll panel wraps tableContent, which is filled with dataTable later in this
        // method; both objects were made in the constructor and are reused on every call.
        com.badlogic.gdx.scenes.scene2d.ui.c_2<m_2> containerScroll = tableContainer.add(scrollDialog);
        containerScroll.z(tableContainer.getWidth() - 40f);
        containerScroll.j();
        containerScroll.h();
        containerScroll.m = e0_2.g_2.b(10f);
        containerScroll.u();

        // Centres the resized container using the integer halves of width and height.
        tableContainer.setPosition(com.badlogic.gdx.scenes.scene2d.b_2.e(this.tableContainer, 2.0f, width / 2), height / 2 - this.tableContainer.getHeight() / 2);
        setScale(1);

        // image pattern background
        patternImagePropertiesList.get(0).b = 30f;
        // For a 500x300 container the first pattern gets 30 and 230 and the second gets 430 and
        // 30, so the values follow the container size.
        patternImagePropertiesList.get(0).c = tableContainer.getHeight() - 70f;
        patternImagePropertiesList.get(1).b = tableContainer.getWidth() - 70f;
        patternImagePropertiesList.get(1).c = 30f;


        labTitle.f(message);
        labTitle.pack();
        // Places the title centred on the container, 15 units below the container's top edge. It
        // is packed first so that its height is current.
        labTitle.setPosition(com.badlogic.gdx.scenes.scene2d.c_2.a(this.labTitle, 2.0f, this.tableContainer.getX() + this.tableContainer.getWidth() / 2), this.tableContainer.getY() + this.tableContainer.getHeight() - this.labTitle.getHeight() - 15.0f);

        labTitle.setColor(a_2.i);


        // clearChildren(false) detaches dataTable without discarding it, so the same rows and
        // listeners are added back on each show.
        tableContent.clearChildren(false);
        com.badlogic.gdx.scenes.scene2d.ui.c_2<x_2> containerContent = tableContent.add(dataTable);
        containerContent.z(tableContainer.getWidth() - 110.0f);
        containerContent.h();
        containerContent.u();

        tableContent.padBottom(10.0f);
        tableContent.pack();


        // Aligns the close button's top with the container's top edge, at its right side.
        closeDialogButton.setPosition(com.badlogic.gdx.utils.e_2.b(this.closeDialogButton, this.tableContainer.getX() + this.tableContainer.getWidth(), 0), this.tableContainer.getY() + this.tableContainer.getHeight() - this.closeDialogButton.getHeight() - 0);


        // blackBG fades from 0.8 to 1, while the group starts at 0.7 scale and grows to 1 over 0.4
        // s.
        blackBG.addAction(k2.a_2.d(0.8f, 1f, h2.g_2.j));
        if (groupTableContainer != null)
            groupTableContainer.addAction(k2.a_2.B(k2.a_2.x(0.7f, 0.7f), k2.a_2.y(1f, 1f, 0.4f, h2.g_2.j)));


    }

    /**
     * Names the 1, 2 and 3 inputs that setDialogSize accepts; getValue gives the int to pass.
     */
    public enum Size {
        SMALL(1),
        MEDIUM(2),
        LARGE(3);

        private final int value;

        Size(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

}
