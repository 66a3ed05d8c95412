/*
 * Shows a modal panel in which the user restarts saved English quiz progress for grades 1 to 3.
 * The constructor builds every actor once: a translucent white backdrop, a decorated panel, a
 * title, a close button and a table with one label and one restart button per grade. A grade's
 * button starts disabled when the last-quiz store has no "eng_gN" entry. The group stays at scale
 * 0 until showDialog lays the panel out and animates it in. A restart click hands the button name
 * to DialogResetInterface.resetAChapter, and closeDialog animates out before calling
 * closeResetDialog.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs;

import com.obbetia.learntoread.es.android.states.englishQuizV2.EnglishQuizSelectorV2;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.DialogResetInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.EnglishLastQuizStore;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.LastQuiz;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.QuizQuestion;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.badlogic.gdx.scenes.scene2d.Group;
import unnamed.AssetChecker2;
import unnamed.ActorPositioner;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import unnamed.DelayedPosition;
import unnamed.DialogPanel;
import unnamed.Footprint;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import unnamed.LogUtil;
import unnamed.MainScreen;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class EnglishQuizSelectorResetDialog extends Group {
    private Image centerImage;
    private Array<Label> labGrades = new Array<>();
    private Array<TextButton> textButtons = new Array<>();

    /**
     * Gate shared by all three restart buttons: a click clears it, and the repeating action queued
     * on the clicked button sets it back on a later frame.
     */
    private boolean allowAction = true;
    /**
     * Width and height pairs that setDialogSize copies into currentSize for Size values 1, 2 and
     * 3.
     */
    public int[] smallDialog = new int[]{ 420, 220 };
    public int[] mediumDialog = new int[]{ 460, 260 };
    public int[] bigDialog = new int[]{ 480, 280 };
    int[] currentSize;
    private String title = "";
    private MainScreen mygdxgame;
    private final int width;
    private final int height;
    private final Sound clickCluckSND;
    private final DialogResetInterface resetInterface;
    private int activeUILanguage;
    /**
     * Decorations drawn by the DialogPanel; showDialog later moves entry 0 and entry 1 by index,
     * so the order they are added in matters.
     */
    List<Footprint> patternImagePropertiesList;
    private DialogPanel tableContainer;
    private Image blackBG;
    private final Table tableContent;
    private final Table tableButtons;
    private final BitmapFont font;
    private final BitmapFont fontMini;
    private final String defaultLabel;
    private final Label labTitle;
    private Label labMessage1;
    private ImageButton closeDialogButton;
    private final Table dataTable;
    private final Array<ButtonGroup<TextButton>> buttonGroups;
    private final ScrollPane.ScrollPaneStyle scrollPanelStyle;
    private final ScrollPane scrollDialog;
    private final Group groupTableContainer;

    /**
     * The uiLanguage setting must be an integer string, since parseInt throws
     * NumberFormatException otherwise.
     */
    public EnglishQuizSelectorResetDialog(final MainScreen mygdxgame, DialogResetInterface dri, EnglishQuizSelectorV2 eng, Array<QuizQuestion> quizQuestionObjectArray) {
        this.mygdxgame = mygdxgame;
        this.width = mygdxgame.designWidth;
        this.height = mygdxgame.designHeight;
        System.out.println("questions.siz232e: "+quizQuestionObjectArray.items);
        int languageCode = Integer.parseInt(mygdxgame.settings.uiLanguage);

        this.clickCluckSND = mygdxgame.assets.assetManager.get(mygdxgame.getSoundDirectory() + "/clickCluck" + mygdxgame.getAudioExtension(), Sound.class);
        this.resetInterface = dri;
        // Language code 0 selects string set 3 and any other code selects set 0; convertToGrade
        // treats set 0 as Spanish.
        if(languageCode == 0) activeUILanguage = 3; else activeUILanguage = 0;
        patternImagePropertiesList = new ArrayList<>();
        patternImagePropertiesList.add(new Footprint(MainScreen.atlas.getRegion("footprint"), 20f, 20f, Color.valueOf("ffb837")));
        patternImagePropertiesList.add(new Footprint(MainScreen.atlas.getRegion("flowerPattern"), 150f, -20f, Color.valueOf("ffb837")));
        tableContainer = new DialogPanel(mygdxgame.skin.getDrawable("dialogWhiteOrangeStripBG"),patternImagePropertiesList);
        blackBG = new Image(mygdxgame.skin.getRegion("boxWhite"));
        blackBG.setColor(Color.WHITE);
        blackBG.setSize(width,height);
        // An alpha action with no duration sets the backdrop to 0.8 opacity on its first act.
        blackBG.addAction(Actions.alpha(0.8f));

        tableContent = new Table();
        // This uses the panel's width before showDialog resizes it, so the content width follows
        // the panel's initial size.
        tableContent.setWidth(tableContainer.getWidth() - 60f);
        tableButtons = new Table();
        font = MainScreen.atlas.getFont("fredoka-medium-20");
        fontMini = MainScreen.atlas.getFont("fredoka-medium-18");

        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = font;
        Label.LabelStyle labelStyleMini = new Label.LabelStyle();
        labelStyleMini.font = fontMini;
        TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
        textButtonStyle.up = mygdxgame.skin.getDrawable("tutupWhiteUp");
        // The pressed state tints the same drawable orange, while the checked state uses a gray
        // drawable without a border.
        textButtonStyle.down = mygdxgame.skin.newDrawable("tutupWhiteUp", Color.valueOf("ffb837"));
        textButtonStyle.checked = mygdxgame.skin.newDrawable("tutupWhiteNoBorderUp", Color.GRAY);
        textButtonStyle.font = fontMini;
        textButtonStyle.fontColor = Color.WHITE;
        textButtonStyle.downFontColor = Color.BLACK;
        defaultLabel = "Settings";
        labTitle = new Label("Pintar Yuk!", labelStyle);
        labTitle.setColor(Color.WHITE);
        labTitle.pack();
        // Align value 1 is center, so the title text is centered both in its cell and on its line.
        labTitle.setAlignment(1, 1);

        labMessage1 = new Label(mygdxgame.strings.translate(activeUILanguage, "resetQuizzes"), labelStyle);

        labMessage1.setColor(Color.WHITE);
        labMessage1.setWrap(true);

        ImageButton.ImageButtonStyle closeStyle = new ImageButton.ImageButtonStyle();
        closeStyle.up = MainScreen.atlas.getDrawable("closeAnsweringPasscodeUp");

        closeDialogButton = new ImageButton(closeStyle);
        // Handling touchUp rather than clicked runs the close on release of a press that began on
        // the button.
        closeDialogButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                mygdxgame.playClickSound();
                closeDialog();
                super.touchUp(event, x, y, pointer, button);
            }
        });
        TextButton.TextButtonStyle btnStyle = new TextButton.TextButtonStyle();

        btnStyle.font = font;
        btnStyle.up = mygdxgame.skin.getDrawable("cartoonButtonUp");
        btnStyle.down = mygdxgame.skin.getDrawable("cartoonButtonDown");
        dataTable = new Table();

        buttonGroups = new Array<>();

        // Builds one row per grade. The label comes from the "resetGradeNo" string with "gradeXX"
        // replaced, so index 0 gives "1" in place of the marker.
        for (int index = 0; index < 3; index++) {
            String labelTemp;
            labelTemp = mygdxgame.strings.translate(activeUILanguage,"resetGradeNo");
            String labelUpdated = labelTemp.replaceAll("gradeXX",String.valueOf(index + 1));
            System.out.println("st23423: "+labelTemp);
            System.out.println("gradeXX: "+labelUpdated);
            labGrades.add(new Label(labelUpdated,labelStyle));
            labGrades.peek().setColor(Color.WHITE);
            textButtons.add(new TextButton(mygdxgame.strings.translate(activeUILanguage,"restart"),textButtonStyle));
            textButtons.get(index).getLabelCell().pad(0,20f,0,20f);
            textButtons.get(index).setName("g" + (index + 1));// Name of the button is the grade: g1, g2, g3
            setButtonResetStatus();

            // Grade keys are "eng_g" plus the one-based index, for example index 2 checks
            // "eng_g3".
            boolean exists = EnglishLastQuizStore.hasGrade(eng.getEnglishLastQuiz(), "eng_g" + (index +1));
           System.out.println(index + "existsXXX "+exists);
           if(!exists) textButtons.get(index).setDisabled(true);
            // Copied into a final local so the anonymous listener can use this row's index.
            final int finalIndex = index;
            textButtons.get(index).addListener(new ClickListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // The super call comes first so the ClickListener's pressed state is updated
                    // even when the handler returns early below.
                    super.touchUp(event, x, y, pointer, button);

                    // Listeners added to a button still receive touches while it is disabled, so
                    // the handler checks the disabled flag itself.
                    if(textButtons.get(finalIndex).isDisabled()) {
                        System.out.println("disabled return");
                        return;
                    }
                    if(!allowAction){
                        System.out.println("allowAction false return");
                        return;
                    }
                    // The button is disabled and the gate closed before the reset call, so
                    // repeated taps in the same frame cannot trigger a second reset.
                    textButtons.get(finalIndex).setDisabled(true);
                    allowAction = false;

                    mygdxgame.playClickSound();
                    // The button name, "g1" to "g3", tells the interface which grade to reset.
                    resetInterface.resetAChapter(textButtons.get(finalIndex).getName());
                    // Flashes the grade label to black and back to white over 0.8 seconds to
                    // confirm the tap.
                    labGrades.get(finalIndex).addAction(Actions.sequence(Actions.color(Color.BLACK, 0.4f, null),
                            Actions.color(Color.WHITE,0.4f, null)));
                    // Starting with the next act, this runnable runs on every frame while the
                    // button is on stage: it keeps the button disabled and reopens the gate so
                    // other grades can still be reset.
                    textButtons.get(finalIndex).addAction(Actions.forever(Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            setButtonResetStatus();
                            textButtons.get(finalIndex).setDisabled(true);  // Disable the clicked button
                            allowAction = true;
                        }
                    }) ));

                }
            });
            // Label cell: left-aligned, 5 px above and below and 10 px to the right, which
            // separates it from its button.
            Cell cell = dataTable.add(labGrades.peek());
            cell.left(); // spread to fill..
            cell.pad(5f, 0f, 5f, 10f);
            cell.expandY();

            Cell cell2 = dataTable.add(textButtons.peek());
            cell2.left();
            cell2.pad(5f, 0f, 5f, 0f);
            // Ending the row after the button puts each grade on its own line.
            cell2.row();

        }

        //for listview dialog
        scrollPanelStyle = new ScrollPane.ScrollPaneStyle();
        scrollPanelStyle.hScroll = MainScreen.atlas.getDrawable("blank");
        scrollPanelStyle.hScrollKnob = MainScreen.atlas.getDrawable("blank");
        scrollPanelStyle.vScroll = mygdxgame.skin.getDrawable("default-rect");
        scrollPanelStyle.vScroll = MainScreen.atlas.getDrawable("blank");
        scrollPanelStyle.vScrollKnob = mygdxgame.skin.getDrawable("default-rect");

        // Wraps tableContent, which showDialog fills with the message and the grade table on each
        // show.
        scrollDialog = new ScrollPane(tableContent, scrollPanelStyle);

        scrollDialog.setFlickScroll(true);
        scrollDialog.setCancelTouchFocus(false);
        scrollDialog.setSmoothScrolling(true);
        scrollDialog.setFadeScrollBars(true);
        // Places the horizontal bar at the top and the vertical bar on the right.
        scrollDialog.setScrollBarPositions(false, true);
        scrollDialog.setVariableSizeKnobs(false);

        // The integer overload takes an alignment, so 1 centers the origin and scaling grows from
        // the middle.
        setOrigin(1);
        setSize(width, height);
        tableContainer.setOrigin(1);
        tableContainer.setPosition(0, 0);
        tableContainer.setPosition(
                ActorPositioner.computeX(tableContainer, 2f,  getWidth() / 2),
                getHeight() / 2 - tableContainer.getHeight() / 2
        );
        groupTableContainer = new Group();
        groupTableContainer.addActor(tableContainer);
        groupTableContainer.addActor(labTitle);
        groupTableContainer.addActor(closeDialogButton);
        groupTableContainer.setScale(1f);
        groupTableContainer.setSize(width,height);
        groupTableContainer.setOrigin(1);
        groupTableContainer.setPosition(width/2 - groupTableContainer.getWidth()/2,height/2 - groupTableContainer.getHeight()/2);
        addActor(blackBG);
        addActor(groupTableContainer);
        // Starting at scale 0 keeps the dialog invisible until showDialog sets the scale to 1.
        this.setScale(0f);
    }
    private void setButtonResetStatus(){
    }

    /**
     * Plays the exit animation. The backdrop waits 0.2 s and then fades out over 0.6 s. The panel
     * shrinks to 0.8 over 0.35 s, snaps to 0 and waits 0.5 s. Only then does the interface hear
     * closeResetDialog and the whole group return to scale 0.
     */
    public void closeDialog() {

        Gdx.app.log("IAB","closeDialog() messageDialog.java");
        if (mygdxgame.platformType != 2){
            mygdxgame.sendActivityCode(8015);
        }

        setOrigin(1);
        blackBG.addAction(Actions.sequence(Actions.delay(0.2f), Actions.alpha(0f, 0.6f, Interpolation.smooth)));
        groupTableContainer.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.35f, Interpolation.pow2In), Actions.scaleTo(0f, 0f, 0f, Interpolation.smooth),
                Actions.delay(0.5f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        resetInterface.closeResetDialog();
                        setScale(0f);
                    }
                })
        ));
    }

    /**
     * Maps an id to a readable grade name. For example, "eng_g2_q5" reduces to "g2", which gives
     * "2.° de primaria" for string set 0 and "Grade 2" otherwise. Null or empty input gives
     * "Invalid input".
     */
    public String convertToGrade(String input) {
        if (input == null || input.isEmpty()) {
            return "Invalid input";
        }
        // Extract the grade part (e.g. "g1") found between underscores
        String gradeInfo = input.replaceAll(".*_(g\\d+)_.*", "$1");

        switch (gradeInfo) {
            case "g1": return activeUILanguage == 0? "1.° de primaria":"Grade 1";
            case "g2": return activeUILanguage == 0? "2.° de primaria":"Grade 2";
            case "g3": return activeUILanguage == 0? "3.° de primaria":"Grade 3";
            case "g4": return activeUILanguage == 0? "4.° de primaria":"Grade 4";
            case "g5": return activeUILanguage == 0? "5.° de primaria":"Grade 5";
            case "g6": return activeUILanguage == 0? "6.° de primaria":"Grade 6";
            default: return "Unknown grade";
        }
    }


    public void dispose() {

    }

    /**
     * Returns the digits after the first "q" that is followed by a digit, so "eng_g1_q12" gives
     * 12. With no such match it logs and returns 0. A digit run too large for an int makes
     * parseInt throw.
     */
    public int extractQuestionNumber(String id) {
        // Need a regex pattern to match the question number
        Pattern pattern = Pattern.compile("q(\\d+)");
        Matcher matcher = pattern.matcher(id);

        if (matcher.find()) {
            String numberStr = matcher.group(1);
            return Integer.parseInt(numberStr);
        }

        LogUtil.log("No question number found in: " + id);
        return 0;
    }


    /**
     * The int values match the argSize codes that setDialogSize accepts.
     */
    public enum Size
    {
        SMALL(1), MEDIUM(2), LARGE(3);
        private final int value;
        Size(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
    }

    /**
     * A value other than 1, 2 or 3 leaves currentSize as it was, which is null if no size was ever
     * set.
     */
    public void setDialogSize(int argSize) {

        if(argSize == Size.SMALL.getValue()) {
            currentSize = smallDialog;
        }
        if(argSize == Size.MEDIUM.getValue()) {
            currentSize = mediumDialog;
        }
        if(argSize == Size.LARGE.getValue()) {
            currentSize = bigDialog;
        }

    }

    /**
     * Rebuilds the layout on each show and then animates in. The panel is sized and positioned
     * first because the title, the close button and the decorations are all placed from its final
     * coordinates.
     */
    public void showDialog(final String title, int dialogSize, LastQuiz lastQuiz ) {
        this.title = title;
        if (mygdxgame.platformType != 2){
            mygdxgame.sendActivityCode(8016);
        }
        setButtonResetStatus();
        tableButtons.clear();
        tableButtons.pack();
        // Clearing removes the scroll pane added by the previous show so the cells do not stack
        // up.
        tableContainer.clear();
        setDialogSize(dialogSize);
        if(mygdxgame.isTablet) {
            tableContainer.setSize(540, 350);
        } else {
            tableContainer.setSize(500, 300);
        }
        tableContainer.padTop(50f);
        tableContainer.padBottom(15f);
        tableContainer.top();

        // The scroll area is 40 px narrower than the panel, so 460 px on a 500 px phone panel.
        Cell cell8 = tableContainer.add(scrollDialog);
        cell8.width(tableContainer.getWidth() - 40f);
        cell8.fillY(); // spread to fill..
        cell8.fill();
        cell8.padBottom(10f);
        cell8.row();

        tableContainer.setPosition(
                ActorPositioner.computeX(tableContainer, 2f, width / 2),//left to right
                (height / 2 - tableContainer.getHeight() / 2)//bottom to top
        );
        setScale(1f);
        // On a 500 by 300 panel, the first decoration sits at (30, 230) near the top left and the
        // second at (430, 30) near the bottom right.
        patternImagePropertiesList.get(0).x = 30;
        patternImagePropertiesList.get(0).y = tableContainer.getHeight() - 70f;
        patternImagePropertiesList.get(1).x = tableContainer.getWidth() - 70f;
        patternImagePropertiesList.get(1).y = 30f;
        labTitle.setText(title);
        labTitle.pack();
        labTitle.setPosition(
                AssetChecker2.centeredX(labTitle, 2f, tableContainer.getX() + tableContainer.getWidth() / 2f),
                tableContainer.getY() + tableContainer.getHeight() - labTitle.getHeight() - 15f
        );
        labTitle.setColor(Color.WHITE);
        tableContent.padTop(5f);
        // Emptied so that the message and the grade table are added exactly once per show. Each is
        // 110 px narrower than the panel, so 390 px on a phone.
        tableContent.clearChildren(false);
        Cell cell2 = tableContent.add(labMessage1);
        cell2.width(tableContainer.getWidth() - 110f);
        cell2.padBottom(10f);
        cell2.left(); // spread to fill..
        cell2.row();

        Cell cell3 = tableContent.add(dataTable);
        cell3.width(tableContainer.getWidth() - 110f);
        cell3.padLeft(15f);
        cell3.top();
        cell3.fill();
        cell3.row();


        tableContent.padBottom(10f);
        tableContent.pack();
        // Aligns the close button's right edge with the panel's right edge and its top with the
        // panel's top.
        closeDialogButton.setPosition(
                DelayedPosition.alignRight(closeDialogButton, tableContainer.getX() + tableContainer.getWidth(), 0f),
                tableContainer.getY() + tableContainer.getHeight() - closeDialogButton.getHeight() - 00f
        );
        // Fades the backdrop back to 0.8 over one second, which undoes the fade to 0 done by
        // closeDialog.
        blackBG.addAction(Actions.alpha(0.8f, 1f, Interpolation.smooth));

        if (groupTableContainer != null) {

            // The panel pops in, jumping to 0.7 and easing up to full size over 0.4 s.
            groupTableContainer.addAction(Actions.sequence(Actions.scaleTo(0.7f, 0.7f), Actions.scaleTo(1f, 1f, 0.4f, Interpolation.smooth)));
        }


    }
}
