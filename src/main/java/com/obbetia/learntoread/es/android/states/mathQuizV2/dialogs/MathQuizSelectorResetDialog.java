/*
 * Builds a modal libGDX dialog that offers to restart the first-grade math quiz. It shows a dimmed
 * full-screen backdrop and a decorated panel that holds a scrollable table with one grade label
 * and one restart button. The constructor creates every actor once and leaves the dialog at scale
 * 0, so nothing shows until showDialog sizes the panel for tablet or phone, lays out the title,
 * scroll pane and close button, and plays the open animation. A restart press calls
 * resetAllChapters on the DialogResetInterface. The close button runs closeDialog, which animates
 * out and then hands control back through closeResetDialog.
 */
package com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs;

import com.obbetia.learntoread.es.android.states.mathQuizV2.MathQuizSelectorV2;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.DialogResetInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.MathLastQuizStore;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.QuizQuestion;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.badlogic.gdx.scenes.scene2d.Group;
import unnamed.ActorPositioner;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.Gdx;
import unnamed.AssetChecker2;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import unnamed.DelayedPosition;
import unnamed.DialogPanel;
import unnamed.ErrorReporter;
import unnamed.Footprint;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import unnamed.MainScreen;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Value;

/**
 * As a Group, it stacks the backdrop under the panel group, and its own scale of 0 or 1 hides or
 * shows both at once.
 */
public class MathQuizSelectorResetDialog extends Group {
    private Image centerImage;
    /**
     * Grade labels and restart buttons are kept at matching indexes; only index 0 is filled, and
     * the button listener flashes the label at that same index.
     */
    private Array<Label> labGrades = new Array<>();
    private Array<Label> labQuestionStatus = new Array<>();
    private Array<TextButton> textButtons = new Array<>();
    /**
     * Set to false after the first accepted reset press and never set back in this class, so each
     * dialog instance performs at most one reset.
     */
    private boolean allowAction = true;
    private String title ="";
    private MainScreen mygdxgame;
    private final int width;
    private final int height;
    private int language;
    private final DialogResetInterface resetInterface;
    /**
     * String-table language index for the reset texts: 3 when the settings UI language is 0,
     * otherwise 0; convertToGrade returns its Spanish wording only when this is 0.
     */
    private int activeUILanguage;
    /**
     * Decoration entries given to the DialogPanel; showDialog rewrites their x and y to match the
     * panel size it chooses.
     */
    List<Footprint> patternImagePropertiesList;
    private DialogPanel tableContainer;
    private Image blackBG;
    private final Table tableContent;
    private final Table tableButtons;
    private final BitmapFont font;
    private final BitmapFont fontMini;
    private final TextButton.TextButtonStyle buttonStyle;
    private final String defaultLabel;
    private final Label labTitle;
    private Label labMessage1;
    private Label labMessage2;
    private ImageButton closeDialogButton;
    private final Table dataTable;
    private final Array<ButtonGroup<TextButton>> buttonGroups;
    private final ScrollPane.ScrollPaneStyle scrollPanelStyle;
    private final ScrollPane scrollDialog;
    private final Group groupTableContainer;

    /**
     * Builds every actor once; mathQuizSelector is read only to decide whether grade 1 has a
     * stored last quiz, and questions is only logged. The dialog ends at scale 0, so adding it to
     * a stage shows nothing until showDialog runs.
     */
    public MathQuizSelectorResetDialog(final MainScreen game, final DialogResetInterface resetInterface, MathQuizSelectorV2 mathQuizSelector, Array<QuizQuestion> questions) {
        mygdxgame = game;
        width = game.designWidth;
        height = game.designHeight;

        System.out.println("questions.siz232e: " + questions.size);

        language = game.languageIndex;
        // Integer.parseInt throws NumberFormatException if the stored setting is not a whole
        // number, which would abort construction.
        int uiLanguage = Integer.parseInt(game.settings.uiLanguage);
        this.resetInterface = resetInterface;

        if (uiLanguage == 0) {
            activeUILanguage = 3;

        }
        else{
            activeUILanguage = 0;
        }

        patternImagePropertiesList = new ArrayList<Footprint>();
        // These starting offsets are overwritten in showDialog once the panel's final size is
        // known.
        patternImagePropertiesList.add(new Footprint(MainScreen.atlas.getRegion("footprint"), 20, 20, Color.valueOf("ffb837")));
        patternImagePropertiesList.add(new Footprint(MainScreen.atlas.getRegion("flowerPattern"), 150, -20, Color.valueOf("ffb837")));

        tableContainer = new DialogPanel(mygdxgame.skin.getDrawable("dialogWhiteOrangeStripBG"), patternImagePropertiesList);

        blackBG = new Image(mygdxgame.skin.getRegion("boxWhite"));
        blackBG.setColor(Color.BLACK);
        blackBG.setSize(width,height);
        // With no duration, this sets the backdrop to 80% opacity at once; closeDialog fades it to
        // 0 and showDialog fades it back to 0.8.
        blackBG.addAction(Actions.alpha(0.8f));
        tableContent = new Table();
        // Uses the panel's width at this point, before showDialog resizes the panel.
        tableContent.setWidth(tableContainer.getWidth()-60);
        tableButtons = new Table();

        font = MainScreen.atlas.getFont("fredoka-medium-20");
        fontMini = MainScreen.atlas.getFont("fredoka-medium-18");
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = font;

        Label.LabelStyle labelStyleSmall = new Label.LabelStyle();
        labelStyleSmall.font = fontMini;

        // Used by the restart button: the pressed state tints the same drawable orange with white
        // text, and the grey disabled drawable shows when no grade-1 quiz exists.
        buttonStyle = new TextButton.TextButtonStyle();
        buttonStyle.up = mygdxgame.skin.getDrawable("tutupWhiteUp");
        buttonStyle.down = mygdxgame.skin.newDrawable("tutupWhiteUp", Color.valueOf("ffb837"));
        buttonStyle.disabled = mygdxgame.skin.newDrawable("tutupWhiteNoBorderUp", Color.LIGHT_GRAY);
        buttonStyle.font = fontMini;
        buttonStyle.fontColor = Color.BLACK;
        buttonStyle.downFontColor = Color.WHITE;

        defaultLabel = "Settings";

        // Placeholder text; showDialog replaces it with the title passed in. Alignment 1 is
        // libGDX's center.
        labTitle = new Label("Pintar Yuk!", labelStyle);
        labTitle.setColor(Color.BLACK);
        labTitle.pack();
        labTitle.setAlignment(1, 1);

        labMessage1 = new Label(mygdxgame.strings.translate(language, "dfgdfgd"), labelStyle);
        labMessage1.setColor(Color.DARK_GRAY);
        labMessage1.setAlignment(1, 1); //for not moved with changing the text, respective to the middle
        labMessage1.setWrap(true);

        labMessage2 = new Label(mygdxgame.strings.translate(language, "dfgdfg"), labelStyle);
        labMessage2.setFontScale(0.33f, 0.33f);
        labMessage2.setColor(Color.DARK_GRAY);
        labMessage2.setAlignment(1, 1); //for not moved with changing the text, respective to the middle
        labMessage2.setWrap(true);

        ImageButton.ImageButtonStyle imageButtonStyle = new ImageButton.ImageButtonStyle();
        imageButtonStyle.imageUp = MainScreen.atlas.getDrawable("closeAnsweringPasscodeUp");

        closeDialogButton = new ImageButton(imageButtonStyle);
        // Plays the click sound before closeDialog starts the exit animation.
        closeDialogButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                mygdxgame.playClickSound();
                closeDialog();
                super.touchUp(event, x, y, pointer, button);
            }
        });

        TextButton.TextButtonStyle labelButtonStyle = new TextButton.TextButtonStyle();
        labelButtonStyle.font = font;
        labelButtonStyle.up = mygdxgame.skin.getDrawable("cartoonButtonUp");
        labelButtonStyle.down = mygdxgame.skin.getDrawable("cartoonButtonDown");
        dataTable = new Table();

        buttonGroups = new Array<>();


        String gradeText = game.strings.translate(activeUILanguage, "resetGradeNo");
        // replaceAll treats gradeXX as a regex, but it has no special characters, so each literal
        // gradeXX in the translated text becomes 1; text without gradeXX is left as is.
        gradeText = gradeText.replaceAll("gradeXX", String.valueOf(1));
        labGrades.add(
                new Label( gradeText, labelStyle));
        labGrades.peek().setColor(Color.BLACK);

        textButtons.add(
                new TextButton(game.strings.translate(activeUILanguage,  "restart"), buttonStyle));
        textButtons.get(0).getLabelCell().pad(0f, 20f, 0f, 20f);
        textButtons.get(0).setName("g1");

        // Disables restart when MathLastQuizStore.hasGrade reports no math_g1 entry in the
        // selector's last-quiz data.
        if(!MathLastQuizStore.hasGrade(  mathQuizSelector.getMathLastQuiz()    , "math_g1")) {
            textButtons.get(0).setDisabled(true);
        }

        textButtons.get(0).addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The base touchUp runs first, so the click state updates even when the guards
                // below return early.
                super.touchUp(event, x, y, pointer, button);

                // This check is needed because a disabled libGDX button still delivers input
                // events to added listeners.
                if(textButtons.get(0).isDisabled()) {
                    System.out.println("disabled return");
                    return;
                }
                if(allowAction == false) {
                    System.out.println("allowAction false return");
                    return;
                }

                // Disabling the button and clearing allowAction before calling the interface means
                // any further tap is stopped by both guards.
                textButtons.get(0).setDisabled(true);
                allowAction = false;

                game.playClickSound();

                resetInterface.resetAllChapters();

                // Flashes the matching grade label to white and back to black, 0.8 seconds in
                // total.
                labGrades.get(0).addAction(Actions.sequence(Actions.color(Color.WHITE, 0.4f, null),Actions.color(Color.BLACK, 0.4f, null)));
            }
        });

        System.out.println("0existsXXX textButtons.get(i) isDisabled" + textButtons.get(0).isDisabled());

        Cell constraintStyle;

        // One table row: the label cell, padded 10 on top, bottom and right and expanding
        // vertically, then the button cell, whose row() ends the row so a further grade would
        // start below.
        constraintStyle = dataTable.add(labGrades.peek());
        constraintStyle.left();
        constraintStyle.pad(10f,0,10f,10f);
        constraintStyle.expandY();

        constraintStyle = dataTable.add(textButtons.peek());
        constraintStyle.left();
        constraintStyle.pad(10f,0,10f,0f);
        constraintStyle.row();

        scrollPanelStyle = new ScrollPane.ScrollPaneStyle();
        scrollPanelStyle.background =  MainScreen.atlas.getDrawable("blank");
        scrollPanelStyle.corner = MainScreen.atlas.getDrawable("blank");
        scrollPanelStyle.vScroll = game.skin.getDrawable("default-rect");
        scrollPanelStyle.vScroll = MainScreen.atlas.getDrawable("blank");
        scrollPanelStyle.vScrollKnob = game.skin.getDrawable("default-rect");

        // The scroll pane wraps tableContent, which showDialog fills with dataTable; showDialog
        // also places the pane into the panel.
        scrollDialog = new ScrollPane(tableContent, scrollPanelStyle);
        scrollDialog.setFlickScroll(true);
        // With touch focus not cancelled, a drag that starts on the restart button still lets that
        // button receive its touchUp.
        scrollDialog.setCancelTouchFocus(false);
        scrollDialog.setSmoothScrolling(true);
        scrollDialog.setFadeScrollBars(true);
        // Horizontal bar at the top (false) and vertical bar on the right (true); only the
        // vertical knob has a visible drawable.
        scrollDialog.setScrollBarPositions(false, true);
        scrollDialog.setVariableSizeKnobs(false);

        // Origin 1 is center alignment, so the scale-based show and hide happen around the middle
        // of the screen.
        setOrigin(1);
        setSize(width, height);

        tableContainer.setOrigin(1);
        tableContainer.setPosition(0, 0);
        // Centers the panel in a group that has the design width and height; showDialog repeats
        // this after resizing.
        float x = ActorPositioner.centerX(tableContainer, 2,  getWidth() / 2);
        float y = getHeight() / 2 - tableContainer.getHeight() / 2;
        tableContainer.setPosition(x, y);

        groupTableContainer = new Group();
        groupTableContainer.addActor(tableContainer);
        groupTableContainer.addActor(labTitle);
        groupTableContainer.addActor(closeDialogButton);

        groupTableContainer.setScale(1f);
        groupTableContainer.setSize(width, height);
        groupTableContainer.setOrigin(1);
        groupTableContainer.setPosition(width / 2 - groupTableContainer.getWidth() / 2, height / 2 - groupTableContainer.getHeight() / 2);

        addActor(blackBG);
        addActor(groupTableContainer);

        // Starts hidden; showDialog sets scale 1 and closeDialog sets it back to 0 at the end of
        // its sequence.
        setScale(0f);
    }

    /**
     * Animates out in parallel: the backdrop waits 0.2 s, then fades over 0.6 s, while the panel
     * group eases to 0.8 scale in 0.35 s, snaps to 0 and waits 0.5 s. The callback runs about 0.85
     * s after the call, just after the fade ends at 0.8 s.
     */
    public void closeDialog() {
        Gdx.app.log("IAB", "closeDialog() messageDialog.java");
        setOrigin(1);

        blackBG.addAction(Actions.sequence(Actions.delay(0.2f), Actions.alpha( 0f, 0.6f, Interpolation.pow3Out)));
        groupTableContainer.addAction(Actions.sequence(
                Actions.scaleTo(0.8f, 0.8f, 0.35f, Interpolation.pow5Out),
                Actions.scaleTo(0, 0, 0, Interpolation.pow3Out),
                Actions.delay(0.5f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // The activity code is sent on every platformType except 2; the same check
                        // guards the opening code in showDialog.
                        if(mygdxgame.platformType != 2) {
                            mygdxgame.sendActivityCode(8015);
                        }
                        // The interface is told to close only after the animation, and then the
                        // whole dialog is hidden by scale 0 until showDialog sets it back to 1.
                        resetInterface.closeResetDialog();
                        setScale(0f);
                    }
                })));
    }

    /**
     * Turns a key such as math_g3_q12 into a grade name: the greedy regex keeps the last
     * g-plus-digits part between underscores, here g3, which becomes 3.° de primaria when
     * activeUILanguage is 0 and Grade 3 otherwise. Null or empty input returns Invalid input.
     */
    public String convertToGrade(String mathGXYZ) {
        if (mathGXYZ == null || mathGXYZ.isEmpty()) {
            return "Invalid input";
        }

        // Extract the "gX" part using regex
        String gradePart = mathGXYZ.replaceAll(".*_(g\\d+)_.*", "$1");

        // Match "gX" to "X.\u00B0 de primaria"
        switch (gradePart) {
            case "g1": return activeUILanguage == 0 ? "1.\u00B0 de primaria" : "Grade 1";
            case "g2": return activeUILanguage == 0 ? "2.\u00B0 de primaria" : "Grade 2";
            case "g3": return activeUILanguage == 0 ? "3.\u00B0 de primaria" : "Grade 3";
            case "g4": return activeUILanguage == 0 ? "4.\u00B0 de primaria" : "Grade 4";
            case "g5": return activeUILanguage == 0 ? "5.\u00B0 de primaria" : "Grade 5";
            case "g6": return activeUILanguage == 0 ? "6.\u00B0 de primaria" : "Grade 6";
            // Reached when the key has no _gN_ part, because replaceAll then returns the key
            // unchanged (math_g1 with no trailing underscore stays math_g1), or when N is 7 or
            // higher.
            default: return "Unknown grade";
        }
    }

    public void dispose() {
    }

    // Method to extract question number
    public int extractQuestionNumber(String input) {
        // find looks for the first q followed by digits, so math_g2_q15 gives 15, and quiz_q3
        // skips the q in quiz because a letter follows it, giving 3.
        Pattern pattern = Pattern.compile("q(\\d+)");
        Matcher matcher = pattern.matcher(input);
        if (matcher.find()) {
            // parseInt throws NumberFormatException when the digit run exceeds the int range, as
            // in q99999999999.
            return Integer.parseInt(matcher.group(1));
        }
        // A key without a q number is reported and yields 0, which callers cannot tell apart from
        // a real q0.
        ErrorReporter.report("No question number found in: " + input);
        return 0;
    }

    /**
     * Can be called again after closing: it clears the panel and tableContent, re-adds the scroll
     * pane and dataTable, and recomputes every position from the newly chosen panel size before
     * playing the open animation.
     */
    public void showDialog(final String title){
        this.title = title;
        if(mygdxgame.platformType != 2) {
            mygdxgame.sendActivityCode(8016);
        }

        tableButtons.clear();
        tableButtons.pack();

        tableContainer.clear();
        if(mygdxgame.isTablet) {
            // The tablet panel is 540 by 350 and the phone panel 500 by 300; every later offset
            // derives from these sizes.
            tableContainer.setSize(560-20, 370-20);
        }
        else{
            tableContainer.setSize(500, 300);
        }
        tableContainer.padTop(50);
        tableContainer.padBottom(15);
        tableContainer.top();

        Cell constraintStyle;
        constraintStyle = tableContainer.add(scrollDialog);
        // The scroll pane is 40 narrower than the panel, 20 per side: 460 on phone and 500 on
        // tablet.
        constraintStyle.width(tableContainer.getWidth() - 20 * 2);
        constraintStyle.fillY();
        constraintStyle.fill();
        constraintStyle.padBottom(Value.Fixed.valueOf(10f));
        constraintStyle.row();

        float x = ActorPositioner.centerX(tableContainer, 2, width / 2);
        float y = height / 2 - tableContainer.getHeight() / 2;
        tableContainer.setPosition(x,y);

        setScale(1f);

        // Decorations follow the size: on phone the footprint sits at (30, 230) and the flower at
        // (430, 30); on tablet they sit at (30, 280) and (470, 30).
        patternImagePropertiesList.get(0).x = 30;
        patternImagePropertiesList.get(0).y = tableContainer.getHeight()-70;
        patternImagePropertiesList.get(1).x = tableContainer.getWidth() - 70;
        patternImagePropertiesList.get(1).y = 30;

        labTitle.setText(title);
        labTitle.pack();
        // The title is centered on the panel's middle, and its top sits 15 below the panel's top
        // edge.
        labTitle.setPosition(AssetChecker2.centeredX(labTitle, 2, tableContainer.getX() + tableContainer.getWidth() / 2),
                tableContainer.getY() + tableContainer.getHeight() - labTitle.getHeight() - 15);
        labTitle.setColor(Color.BLACK);

        // dataTable gets the panel width minus 110: 390 on phone and 430 on tablet, narrower than
        // the 460 or 500 scroll pane.
        float scrollPanelWidth = tableContainer.getWidth() - 110;

        tableContent.padTop(20);
        // Removing the previous content first stops repeated calls from stacking copies of
        // dataTable.
        tableContent.clearChildren(false);

        constraintStyle = tableContent.add(dataTable);
        constraintStyle.width(scrollPanelWidth);
        constraintStyle.top();
        constraintStyle.fill();
        constraintStyle.row();

        tableContent.padBottom(10);
        tableContent.pack();

        // Aligns the close button's right edge with the panel's right edge and its top with the
        // panel's top.
        closeDialogButton.setPosition(DelayedPosition.rightEdgeX(closeDialogButton, tableContainer.getX() + tableContainer.getWidth(), 0),
                tableContainer.getY() + tableContainer.getHeight() - closeDialogButton.getHeight() - 0);


        // Open animation: the backdrop fades to 80% over 1 s, while the panel group jumps to 0.7
        // scale and grows to full size in 0.4 s.
        blackBG.addAction(Actions.alpha(0.8f, 1f, Interpolation.pow3Out));
        if(groupTableContainer != null) {
            groupTableContainer.addAction(Actions.sequence(Actions.scaleTo(0.7f, 0.7f), Actions.scaleTo(1, 1, 0.4f, Interpolation.pow3Out)));
        }
    }
}
