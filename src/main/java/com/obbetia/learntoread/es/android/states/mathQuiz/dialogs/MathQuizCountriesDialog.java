/*
 * Builds a country picker shown over the parent selector screen, with one checkable flag button
 * for each entry of countryNames, grouped so that radioGroup.b().getName() is read as the chosen
 * country. The constructor builds every actor once and sets the dialog's scale to 0. showDialog
 * resizes the container, places the title, flag and close button against it, sets the scale to 1,
 * animates the dialog in and scrolls to the checked country. Tapping a country swaps the title
 * flag. closeDialog stores the chosen key in mygdxgame.P.F, calls P.f(), animates out, then hides
 * the dialog and passes the key to the parent.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz.dialogs;

import a2.d_2;

import androidx.fragment.app.b0_2;

import com.badlogic.gdx.scenes.scene2d.h_2;
import com.badlogic.gdx.scenes.scene2d.i_2;
import com.badlogic.gdx.scenes.scene2d.ui.a_2;
import com.badlogic.gdx.scenes.scene2d.ui.e0_2;
import com.badlogic.gdx.scenes.scene2d.ui.g_2;
import com.badlogic.gdx.scenes.scene2d.ui.j_2;
import com.badlogic.gdx.scenes.scene2d.ui.m_2;
import com.badlogic.gdx.scenes.scene2d.ui.x_2;
import com.badlogic.gdx.scenes.scene2d.ui.z_2;
import com.badlogic.gdx.utils.c_2;
import com.obbetia.learntoread.es.android.states.mathQuiz.MathQuizSelector;
import com.obbetia.learntoread.es.android.states.mathQuiz.entities.LastQuiz;

import f7.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import l2.e_2;

import n1.b_2;

public class MathQuizCountriesDialog extends h_2 {


    private c_2<j_2> labGrades = new c_2<>();
    /**
     * Paired by index with textButtons: setButtonResetStatus disables the text button whose index
     * matches a status label, and showDialog sets each label's text from lastQuiz at the same
     * index.
     */
    private c_2<j_2> labQuestionStatus = new c_2<>();
    private c_2<z_2> textButtons = new c_2<>();

    /**
     * Read only by convertToGrade: 0 selects "Kelas" wording and any other value selects "Grade".
     */
    private int activeUIlanguage;
    private g_2 centerImage;

    private boolean allowAction = true;
    /**
     * Each key does three jobs: it names the flag region looked up in parent.getSkinFlags(), it
     * becomes the button's actor name, and closeDialog stores it as the active country. Buttons
     * appear in this array's order.
     */
    String[] countryNames = {
        "argentina", "bolivia", "chile", "colombia", "costa_rica",
        "cuba", "dominican_republic", "ecuador", "el_salvador", "espa\u00f1a", "guatemala",
        "honduras", "mexico", "nicaragua", "panama",
        "paraguay", "peru", "puerto_rico", "uruguay",
        "usa", "venezuela"
    };


    // dialog sizes
    public int[] smallDialog = {420, 220};
    /**
     * Width and height pairs that setDialogSize chooses between.
     */
    public int[] mediumDialog = {460, 260};
    public int[] bigDialog = {480, 280};

    private String title = "";
    private final MathQuizSelector parent;
    private f_2 mygdxgame;
    private final int width, height;
    private int language;
    /**
     * Holds a reference to one of the three arrays above, not a copy. It stays null until
     * setDialogSize is called with 1, 2 or 3.
     */
    int[] currentSize;
    /**
     * The values 1 to 3 are the integers that setDialogSize compares its argument against.
     */
    public enum Size {
        SMALL(1), MEDIUM(2), LARGE(3);
        private final int value;

        Size(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private final b_2 clickCluckSND ;
    private int activeUILanguage;

    private g_2 blackBG;
    private final x_2 tableContent, tableButtons;
    private final t1.c_2 font, fontMini;

    private final h_2 groupTableContainer;
    private final m_2 scrollDialog;
    private final m_2.d_2 scrollPanelStyle;

    List<n7.g_2> patternImagePropertiesList;
    private n7.h_2 tableContainer;
    private final x_2 dataTable;
    private final com.badlogic.gdx.scenes.scene2d.ui.b_2<a_2> radioGroup;
    private final String activeCountry;
    private final g_2 titleFlag;
    private final String defaultLabel;
    private final j_2 labTitle;

    private com.badlogic.gdx.scenes.scene2d.ui.h_2 closeDialogButton;
    /**
     * Needs mygdxgame's screen size, active country (P.F) and flag skin to be ready, because all
     * actors are built here and only repositioned later.
     */
    public MathQuizCountriesDialog(f_2 mygdxgame, MathQuizSelector parent) {
        this.mygdxgame = mygdxgame;
        this.width = mygdxgame.I0;
        this.height = mygdxgame.J0;

        this.parent = parent;


        this.language = mygdxgame.e0;
        // This local shadows the language field. parseInt throws NumberFormatException when q.k0
        // is not a decimal integer. A parsed 0 sets activeUILanguage to 3; anything else sets it
        // to 0.
        int language = Integer.parseInt(mygdxgame.q.k0);

        activeCountry = mygdxgame.P.F;
        clickCluckSND = (b_2) androidx.activity.g_2.c(mygdxgame, new StringBuilder(), "/clickCluck", mygdxgame.s.d, b_2.class);
        if(language == 0){
            activeUILanguage = 3;
        }else{
            activeUILanguage = 0;
        }

        // background patterns: icon, x, y, tint
        patternImagePropertiesList = new ArrayList<n7.g_2>();
        // Index 0 (footprint) and index 1 (flower) are relied on by showDialog, which overwrites
        // their x and y once the container size is known. The order of these two adds must stay as
        // it is.
        patternImagePropertiesList.add(new n7.g_2(mygdxgame.M0.v("footprint"),20,20,s1.a_2.i("ffb837")));
        patternImagePropertiesList.add(new n7.g_2(mygdxgame.M0.v("flowerPattern"),150,-20,s1.a_2.i("ffb837")));

        //<<<<<<<<<<<<<<<container
        tableContainer = new n7.h_2(mygdxgame.M0.r("dialogWhiteOrangeStripBG"),patternImagePropertiesList);

        //<<<<<<<<<<<<<<<BLACK background
        blackBG = new g_2(mygdxgame.T.v("boxWhite"));
        blackBG.setColor(s1.a_2.i);
        blackBG.setSize(width,height);
        blackBG.addAction(k2.a_2.b(0.8f));
        //<<<<<<<<<<<<<<<BLACK background


        //contentTable - scroolPanel
        tableContent = new x_2();
        // Uses the container's size at construction time, 60 less than its width. showDialog later
        // resizes the container but does not update this width.
        tableContent.setWidth(tableContainer.getWidth() - 60f);

        //buttonsTable
        tableButtons = new x_2();

        // fonts
        font = mygdxgame.K0.i(18,"ttf/MilkyNice.ttf");
        fontMini = mygdxgame.K0.i(16,"ttf/MilkyNice.ttf");


        // label styles
        j_2.a_2 labelStyle = new j_2.a_2();
        labelStyle.a = font;
        j_2.a_2 labelStyleTitle = new j_2.a_2();
        labelStyleTitle.a = fontMini;

        // Placeholder title text. showDialog replaces it with the title it is given.
        defaultLabel = "Country";
        titleFlag = new g_2(parent.getSkinFlags().r(activeCountry));
        // Shrinks the flag to 30% of its drawable's natural size on both axes.
        titleFlag.setSize(titleFlag.getWidth() * 0.3f,titleFlag.getHeight() * 0.3f);
        labTitle= new j_2(defaultLabel,labelStyle);
        labTitle.setColor(s1.a_2.i);
        labTitle.pack();
        labTitle.b(1);

        // close button
        com.badlogic.gdx.scenes.scene2d.ui.h_2.a_2 styleIndo = new com.badlogic.gdx.scenes.scene2d.ui.h_2.a_2();
        styleIndo.f = mygdxgame.M0.r(new StringBuilder()
            .toString()+"closeAnsweringPasscodeUp");
        closeDialogButton = new com.badlogic.gdx.scenes.scene2d.ui.h_2(styleIndo);

        // Plays the click before closing. closeDialog reads the checked button right away, so the
        // group must hold a checked button at this point.
        closeDialogButton.addListener(new e_2(){
            @Override
            public void touchUp(i_2 event, float x, float y,int pointer, int button){
                playClickCluck();
                closeDialog();
                super.touchUp(event, x, y, pointer, button);
            }
        });
        // button style
        z_2.a_2 buttonStyleSmallZ = new z_2.a_2();
        buttonStyleSmallZ.f = font;
        buttonStyleSmallZ.a = mygdxgame.M0.r("cartoonButtonUp");
        buttonStyleSmallZ.b = mygdxgame.M0.r("cartoonButtonDown");

        dataTable = new x_2();


        // Radio group for buttons
        radioGroup = new com.badlogic.gdx.scenes.scene2d.ui.b_2<>();
        radioGroup.c = 1; // min check count
        radioGroup.d = 1; // max check count
        // With the minimum and maximum both at 1, the listeners and closeDialog treat
        // radioGroup.b().getName() as the one selected country key.
        radioGroup.e = true; // uncheck last


        for (int i = 0; i < countryNames.length; i++) {

            // Create a unique button style for each button
            com.badlogic.gdx.scenes.scene2d.ui.i_2.a_2 checkBoxStyle = new com.badlogic.gdx.scenes.scene2d.ui.i_2.a_2();
            checkBoxStyle.f = fontMini;
            checkBoxStyle.g = s1.a_2.i;
            l2.h_2 check = mygdxgame.M0.r("boxWhite");
            l2.h_2 checkOn = mygdxgame.M0.z("boxWhite", s1.a_2.z);
            checkBoxStyle.a = check;
            checkBoxStyle.b = checkOn;
            checkBoxStyle.e = checkOn;
            checkBoxStyle.c = mygdxgame.M0.z("boxWhite", s1.a_2.f);
            l2.h_2 flag = parent.getSkinFlags().r(countryNames[i]);
            checkBoxStyle.j = flag;
            checkBoxStyle.k = flag;
            checkBoxStyle.l = flag;


            // Create a button
            String countryNameTitle = mygdxgame.K0.I(countryNames[i]).replaceAll("_", " ");
            if(countryNameTitle.equalsIgnoreCase("usa")){
                countryNameTitle = "USA";
            }
            final com.badlogic.gdx.scenes.scene2d.ui.i_2 countryButton = new com.badlogic.gdx.scenes.scene2d.ui.i_2(countryNameTitle, checkBoxStyle);
            countryButton.align(8); // left
            countryButton.getCell(countryButton.a).r(10);
            countryButton.getCell(countryButton.a).w(32f,32f); // icon size

            // Lets the touchUp listener and closeDialog get the country key back from the button,
            // whatever its display text is.
            countryButton.setName(countryNames[i]);

            // Add listener to each button
            countryButton.addListener(new e_2() {
                @Override
                public boolean touchDown(i_2 event, float x, float y, int pointer, int button) {
                    // The scroll pane does not cancel its children's touch focus (see
                    // setCancelTouchFocus below). Returning false here keeps a drag that starts on
                    // a button from being handled as a tap.
                    if (MathQuizCountriesDialog.this.scrollDialog.isPanning()) {
                        return false; // Prevent button handling when panning
                    }
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(i_2 event, float x, float y, int pointer, int button) {
                    // A drag that ends on a button still reaches the superclass, but it plays no
                    // sound and does not change the title flag.
                    if (MathQuizCountriesDialog.this.scrollDialog.isPanning()) {
                        super.touchUp(event, x, y, pointer, button);
                        return; // Prevent action when panning
                    }
                    if (clickCluckSND != null) clickCluckSND.d();

                    // The title flag follows the name read from the radio group, not this button's
                    // own name directly.
                    String buttonName = radioGroup.b().getName();
                    titleFlag.setDrawable(parent.getSkinFlags().r(buttonName));
                    super.touchUp(event, x, y, pointer, button);
                }
            });

            radioGroup.a(countryButton);

            // Preselects the saved country, ignoring letter case. If no key matches activeCountry,
            // no button is checked at this point.
            if(countryNames[i].equalsIgnoreCase(activeCountry)){
                countryButton.setChecked(true);
            }

            // Add button to the dataTable
            com.badlogic.gdx.scenes.scene2d.ui.c_2 cell = dataTable.add(countryButton);
            cell.o(0, 0, 10, 0); // padding
            cell.i();
            cell.g();
            cell.l();
            cell.u();
        }

        // scrollpanel definition
        scrollPanelStyle = new m_2.d_2();
        scrollPanelStyle.a = mygdxgame.M0.r("blank");
        scrollPanelStyle.b = mygdxgame.M0.r("blank");
        scrollPanelStyle.c = mygdxgame.T.r("default-rect");
        scrollPanelStyle.c = mygdxgame.M0.r("blank");
        scrollPanelStyle.d = mygdxgame.T.r("default-rect");

        // Wraps tableContent, which showDialog fills with dataTable on every call.
        scrollDialog = new m_2(tableContent, scrollPanelStyle);
        scrollDialog.setFlickScroll(true);
        // Touch focus is kept for the buttons while the pane scrolls. This is why both button
        // listeners check isPanning themselves.
        scrollDialog.setCancelTouchFocus(false);
        scrollDialog.setSmoothScrolling( true );
        scrollDialog.setFadeScrollBars(true);
        // Bottom is false and right is true, so the vertical bar sits on the right and the
        // horizontal bar at the top.
        scrollDialog.setScrollBarPositions(false, true);
        scrollDialog.setVariableSizeKnobs(false);

        setOrigin(1);
        setSize(width,height);

        tableContainer.setOrigin(1);
        tableContainer.setPosition(0,0);
        tableContainer.setPosition(
            com.badlogic.gdx.scenes.scene2d.b_2.e(tableContainer,2.0f,getWidth() / 2.0f),
            getHeight() / 2 - tableContainer.getHeight() / 2
        );

        groupTableContainer = new h_2();
        groupTableContainer.addActor(tableContainer);
        groupTableContainer.addActor(labTitle);
        groupTableContainer.addActor(titleFlag);
        groupTableContainer.addActor(closeDialogButton);

        groupTableContainer.setScale(1f);
        groupTableContainer.setSize(width, height);
        groupTableContainer.setOrigin(1);
        groupTableContainer.setPosition( width /2 - groupTableContainer.getWidth() / 2,height / 2 - groupTableContainer.getHeight() / 2);

        addActor(blackBG);
        addActor(groupTableContainer);
        // Scale 0 keeps the dialog invisible until showDialog sets it to 1.
        setScale(0);
    }
    /**
     * Rebuilds the "/clickCluck" path for each of three calls. It plays with argument 1.0 only
     * when both checks pass. If the second check returns null, it prints a marker and plays
     * nothing.
     */
    private void playClickCluck(){
        StringBuilder loadedPath = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, loadedPath, "/clickCluck");
        if(d_2.f(mygdxgame, loadedPath, mygdxgame.s.d, b_2.class)){
            StringBuilder soundPath = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, soundPath, "/clickCluck");
            if(com.badlogic.gdx.scenes.scene2d.d_2.e(mygdxgame, soundPath, mygdxgame.s.d) != null){
                StringBuilder playPath = new StringBuilder();
                com.badlogic.gdx.utils.e_2.e(mygdxgame, playPath, "/clickCluck");
                ((b_2) a2.a_2.e(mygdxgame, playPath, mygdxgame.s.d, b_2.class)).h(1.0f);
            }else{
                System.out.println("f4f4f4");
            }
        }
    }
    /**
     * For each status label whose e.f check accepts "(1/160)", it disables the text button at the
     * same index. textButtons must have at least as many entries as labQuestionStatus.
     */
    private void setButtonResetStatus() {
        for (int i = 0; i < labQuestionStatus.r; i++) {
            if (labQuestionStatus.get(i).e.f("(1/160)")) {
                textButtons.get(i).setDisabled(true);
            }
        }
    }



    /**
     * Saves the selection before the exit animation starts. countryKey is captured at this point,
     * so the Runnable below uses the value from close time.
     */
    public void closeDialog(){
        b5.b_2.r.t("IAB","closeDialog() messageDialog.java");
        String countryKey = radioGroup.b().getName();
        System.out.println("000: "+countryKey);
        mygdxgame.P.F = countryKey;
        mygdxgame.P.f();
        setOrigin(1);
        blackBG.addAction(
            k2.a_2.B(
                k2.a_2.f(0.2f),
                k2.a_2.d(0f,0.6f,h2.g_2.j)
            )
        );

        // The Runnable is the last action passed to k2.a_2.D. After the scale actions and f(.5f),
        // it hides the dialog again and hands the key to the parent.
        groupTableContainer.addAction(
            k2.a_2.D(
                k2.a_2.y(0.8f,0.8f,0.35f, h2.g_2.m),
                k2.a_2.y(0,0,0, h2.g_2.j),
                k2.a_2.f(.5f),

                k2.a_2.w(new Runnable() {

                    @Override
                    public void run() {
                        setScale(0);
                        parent.showSSAds();
                        parent.setButtonCountriesFlag(countryKey);
                    }
                })
            )
        );

    }

    /**
     * The greedy regex keeps the last "_gN_" group. For example, "a_g1_b_g2_c" gives "g2", which
     * becomes "Grade 2", or "Kelas 2" when activeUIlanguage is 0. Input with no match comes back
     * unchanged, so a bare "g3" still maps to "Grade 3", while "abc" gives "Unknown grade". A null
     * or empty string gives "Invalid input".
     */
    public String convertToGrade(String input) {
        if (input == null || input.isEmpty()) {
            return "Invalid input"; // Return error if input is invalid
        }
        // Use regex to extract grade
        String grade = input.replaceAll(".*_(g\\d+)_.*", "$1");

        // Map grade to a more readable format
        switch (grade) {
            case "g1":
                if (activeUIlanguage == 0) {
                    return "Kelas 1";
                } else {
                    return "Grade 1";
                }
            case "g2":
                if (activeUIlanguage == 0) {
                    return "Kelas 2";
                } else {
                    return "Grade 2";
                }
            case "g3":
                if (activeUIlanguage == 0) {
                    return "Kelas 3";
                } else {
                    return "Grade 3";
                }
            case "g4":
                if (activeUIlanguage == 0) {
                    return "Kelas 4";
                } else {
                    return "Grade 4";
                }
            case "g5":
                if (activeUIlanguage == 0) {
                    return "Kelas 5";
                } else {
                    return "Grade 5";
                }
            case "g6":
                if (activeUIlanguage == 0) {
                    return "Kelas 6";
                } else {
                    return "Grade 6";
                }
            default:
                return "Unknown grade"; // Return default for unknown grades
        }
    }

    /**
     * Releases only the two fonts through e(). Other assets are left alone.
     */
    public void dispose(){
        font.e();
        fontMini.e();
    }

    /**
     * Takes the digits after the first "q" that is followed by a digit. "quiz_q7" gives 7, and
     * "math_g3_q12" gives 12. Digits beyond the int range make parseInt throw. A null input fails
     * at matcher(). No match logs the input and returns 0.
     */
    public int extractQuestionNumber(String input) {
        String regex = "q(\\d+)";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        if (matcher.find()) {
            // Extract the number from the first capturing group and parse it to an integer
            return Integer.parseInt(matcher.group(1));
        }
        // Return 0 if no match is found
        com.badlogic.gdx.scenes.scene2d.c_2.e(b0_2.d("No question number found in: ", input));
        return 0;
    }

    /**
     * A size outside 1 to 3 leaves currentSize as it was.
     */
    public void setDialogSize( int size) {

        if (size == Size.SMALL.getValue()) {

            currentSize = smallDialog;
        }
        if (size == Size.MEDIUM.getValue()) {

            currentSize = mediumDialog;
        }
        if (size == Size.LARGE.getValue()) {

            currentSize = bigDialog;
        }
    }
    /**
     * Each call rebuilds the layout. The container is resized first, because the title, flag,
     * close button and pattern positions are all computed from its final size and position.
     */
    public void showDialog(
        String title,
        u7.a_2 dialogSize,
        LastQuiz lastQuiz){
        this.title = title;
        parent.hideBannerAds();
        // Sets each status label to "(N/160)", where N is the question number from lastQuizData at
        // the same index. The list must be at least as long as labQuestionStatus.
        for (int i = 0; i < labQuestionStatus.r; i++) {
            labQuestionStatus.get(i)
                .f(
                    "("+extractQuestionNumber(lastQuiz.lastQuizData.get(i))+"/160)"
                );
        }
        setButtonResetStatus();
        tableButtons.clear();
        tableButtons.pack();

        tableContainer.clear();
        // The container takes its width and height from the q and r fields of dialogSize.
        tableContainer.setSize(dialogSize.q,dialogSize.r);
        tableContainer.padTop(50f);
        tableContainer.padBottom(15f);
        tableContainer.top();

        com.badlogic.gdx.scenes.scene2d.ui.c_2 addTable = tableContainer.add(scrollDialog);
        addTable.z(tableContainer.getWidth() - 40f);
        addTable.j();
        addTable.h();
        addTable.m = e0_2.g_2.b(10f);
        addTable.u();

        // Centres the container again after the resize, since its earlier position was based on
        // the old size.
        tableContainer.setPosition(com.badlogic.gdx.scenes.scene2d.b_2.e(tableContainer,2.0f, width / 2), height / 2 - tableContainer.getHeight() / 2);

        setScale(1);

        // Moves the footprint near the top left and the flower near the bottom right. For a
        // 480x280 container, they land at (30, 210) and (410, 30).
        patternImagePropertiesList.get(0).b = 30;
        patternImagePropertiesList.get(0).c = tableContainer.getHeight() - 70;
        patternImagePropertiesList.get(1).b = tableContainer.getWidth() - 70;
        patternImagePropertiesList.get(1).c = 30;

        labTitle.f(title);
        labTitle.pack();
        // The title is centred horizontally on the container, and its top sits 15 px below the
        // container's top edge.
        labTitle.setPosition(com.badlogic.gdx.scenes.scene2d.c_2.a(labTitle,2.0f, tableContainer.getX() + tableContainer.getWidth() / 2), tableContainer.getY() + tableContainer.getHeight() - labTitle.getHeight() - 15f);
        // place the flag to the left of the title
        com.badlogic.gdx.utils.b_2.d(titleFlag, 2.0f, labTitle.getY()+labTitle.getHeight() / 2, titleFlag, labTitle.getX() - 10f - titleFlag.getWidth());

        labTitle.setColor(s1.a_2.i);

        tableContent.padTop(20f);
        // Clears the content before adding dataTable again, so repeated calls do not stack copies.
        // dataTable keeps its buttons and their checked state across calls.
        tableContent.clearChildren(false);
        com.badlogic.gdx.scenes.scene2d.ui.c_2 addButtons = tableContent.add(dataTable);
        // The list is 110 px narrower than the container. The scroll pane's cell is 40 px narrower
        // than the container.
        addButtons.z(tableContainer.getWidth() - 110f);
        addButtons.y();
        addButtons.h();
        addButtons.u();
        tableContent.padBottom(10f);
        tableContent.pack();
        // The close button's top lines up with the container's top, and its x is derived from the
        // container's right edge.
        closeDialogButton.setPosition(com.badlogic.gdx.utils.e_2.b(closeDialogButton,tableContainer.getX() + tableContainer.getWidth(), 0f), tableContainer.getY() + tableContainer.getHeight() - closeDialogButton.getHeight() - 0f);



        blackBG.addAction(k2.a_2.d(.8f,1f,h2.g_2.j));


        if(groupTableContainer != null){
            groupTableContainer.addAction(k2.a_2.B(
                k2.a_2.x(0.7f,0.7f),
                k2.a_2.y(1f,1f,0.4f, h2.g_2.j)
            ));
        }





        // The scroll is deferred into a Runnable handed to b5.b_2.r.n rather than run inline. It
        // walks dataTable's children in order and scrolls to the first checked button, with that
        // button's y plus its height as the target y.
        b5.b_2.r.n(new Runnable() {
            @Override
            public void run() {
                // scroll the list to the checked country
                c_2.b_2<com.badlogic.gdx.scenes.scene2d.e_2> it = dataTable.getChildren().iterator();

                while (it.hasNext()) {
                    com.badlogic.gdx.scenes.scene2d.e_2 actor = it.next();
                    if (actor instanceof com.badlogic.gdx.scenes.scene2d.ui.i_2) {
                        com.badlogic.gdx.scenes.scene2d.ui.i_2 iEx = (com.badlogic.gdx.scenes.scene2d.ui.i_2) actor;
                        if (iEx.isChecked()) {
                            scrollDialog.scrollTo(iEx.getX(), iEx.getY() + iEx.getHeight(), iEx.getWidth(), iEx.getHeight());
                            break; // only the first checked button
                        }
                    }
                }
            }
        });


    }
}
