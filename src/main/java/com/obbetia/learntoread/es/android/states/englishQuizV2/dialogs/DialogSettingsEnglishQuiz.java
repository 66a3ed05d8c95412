/*
 * Builds a settings dialog for the English quiz as a scene2d Group: a dimmed full-screen backdrop
 * plus a patterned panel that holds a scrolling two-column form. The form has a chapter reset
 * button, three check toggles and a three-way pencil size choice. The constructor creates every
 * actor once and leaves the group at scale 0, so it is invisible. showNeutralDialog lays the panel
 * out for a given size, loads the toggles and pencil size from the app settings, and animates the
 * dialog in. closeDialog animates it out, and only when that sequence finishes does it read the
 * controls back and pass them as strings to the interface's updateData.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs;

import com.obbetia.learntoread.es.android.states.englishQuizV2.EnglishQuizV2;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.DialogMathQuizInterface;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.scenes.scene2d.Group;
import unnamed.ActorPositioner;
import unnamed.AlignHelper;
import com.badlogic.gdx.Gdx;
import unnamed.AssetChecker;
import unnamed.AssetChecker2;
import unnamed.AssetFactory;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import unnamed.DelayedPosition;
import unnamed.DialogPanel;
import unnamed.DialogSize;
import unnamed.Footprint;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import unnamed.MainScreen;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class DialogSettingsEnglishQuiz extends Group {

    /**
     * Numbers the three sizes 1 to 3, which are the same values setDialogSize accepts.
     */
    public static enum Size {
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
     * Captions of the pencil size buttons. The array length sets how many buttons the constructor
     * builds.
     */
    private String[] pencilSizeText = new String[]{"1", "2", "3"};

    /**
     * Pencil size buttons in creation order. closeDialog turns the checked button into a
     * zero-based position in this array, and showNeutralDialog picks a button by that position.
     */
    private Array<TextButton> pencilSizeButtons = new Array<TextButton>();


    /**
     * Width and height pairs that setDialogSize picks from. Layout in this class sizes the panel
     * from the DialogSize argument instead.
     */
    public int[] smallDialog = {420, 220};
    public int[] mediumDialog = {460, 260};
    public int[] bigDialog = {520, 320};

    /**
     * Stays null until setDialogSize is called with 1, 2 or 3.
     */
    int[] currentSize;
    private MainScreen mygdxgame;

    private final int width;
    private final int height;
    /**
     * Language index handed to every translate call. The constructor derives it from the settings.
     */
    private int activeUILanguage;

    private final DialogMathQuizInterface mathQuizSysemInterface;
    /**
     * Decoration entries shared with the panel. showNeutralDialog moves both entries to match the
     * panel size.
     */
    List<Footprint> patternImagePropertiesList;

    private DialogPanel tableContainer;
    private Image blackBG;
    private final Table tableContent;
    private final Table tableButtons;
    private final String defaultLabel ;
    private final Label labTitle;
    private Label labMessage1;
    private Label labMessage2;
    private ImageButton closeDialogButton;

    private final TextButton buttonPositive;
    private final TextButton buttonNetral;
    private final TextButton buttonNegative;
    /**
     * Created empty in the constructor.
     */
    private final Array<ButtonGroup<TextButton>> buttonGroups;

    private final Label largerFont;
    private final Label showInstruction;
    private final Label animation;
    private final Label pencilSize;
    private final Label resetBab;

    private Image separator;
    private final TextButton resetButton;
    private final ImageButton ibInstruction;
    private final ImageButton ibShowAnimation;
    private final ImageButton ibLargerFont;
    private final ButtonGroup<Button> buttonGroup;
    private final Table tablePencilSizeBUtton;
    private final ScrollPane.ScrollPaneStyle scrollPanelStyle;
    private final ScrollPane scrollDialog;
    private final Group groupTableContainer;

    /**
     * Creates every actor and style once, so later showings only re-lay them out. The mathQuiz
     * argument is not used in the shown code.
     */
    public DialogSettingsEnglishQuiz(final MainScreen mygdxgame,
                                     final DialogMathQuizInterface mathQuizInterface, EnglishQuizV2 mathQuiz) {
        this.mygdxgame = mygdxgame;
        width = MainScreen.designWidth;
        height = MainScreen.designHeight;

        // A uiLanguage of "0" maps to index 3, and any other number maps to 0. Integer.parseInt
        // throws if the setting is not numeric.
        if (Integer.parseInt(mygdxgame.settings.uiLanguage) == 0) {
            activeUILanguage = 3;
        } else {
            activeUILanguage = 0;
        }

        mathQuizSysemInterface = mathQuizInterface;

        patternImagePropertiesList = new ArrayList<>();

        patternImagePropertiesList.add(new Footprint(MainScreen.atlas.getRegion("footprint"), 20, 20,  Color.valueOf("ffb837")));
        patternImagePropertiesList.add(new Footprint(MainScreen.atlas.getRegion("flowerPattern"), 150, -20,  Color.valueOf("ffb837")));

        tableContainer = new DialogPanel(mygdxgame.skin.getDrawable("dialogWhiteOrangeStripBG"), patternImagePropertiesList);
        blackBG = new Image(mygdxgame.skin.getRegion("boxWhite"));
        blackBG.setColor(Color.BLACK);
        blackBG.setSize(width, height);
        // Sets the backdrop to 80% opacity. closeDialog fades it to 0 and showNeutralDialog fades
        // it back to 0.8.
        blackBG.addAction(Actions.alpha(0.8f));
        tableContent = new Table();
        tableButtons = new Table();

        BitmapFont tituloFontStyle = MainScreen.atlas.getFont("milky-nice-18");

        BitmapFont bookFont = MainScreen.atlas.getFont(mygdxgame.isTablet ? "milky-nice-18" : "milky-nice-17");

        Label.LabelStyle titleLabelStyle = new Label.LabelStyle();
        titleLabelStyle.font = tituloFontStyle;


        defaultLabel = "Settings";
        labTitle = new Label("Title", titleLabelStyle);
        labTitle.setColor(Color.BLACK);
        labTitle.pack();
        labTitle.setAlignment(1, 1);
        labMessage1 = new Label(mygdxgame.strings.translate(activeUILanguage, "dfgdfgd"), titleLabelStyle);
        labMessage1.setColor(Color.DARK_GRAY);
        labMessage1.setAlignment(1, 1);
        labMessage1.setWrap(true);
        labMessage2 = new Label(mygdxgame.strings.translate(activeUILanguage, "dfgdfg"), titleLabelStyle);
        labMessage2.setFontScale(0.33f, 0.33f);
        labMessage2.setColor(Color.DARK_GRAY);
        labMessage2.setAlignment(1,1);
        labMessage2.setWrap(true);

        //closeStyle
        ImageButton.ImageButtonStyle closeStyle = new ImageButton.ImageButtonStyle();
        closeStyle.imageUp = MainScreen.atlas.getDrawable("closeAnsweringPasscodeUp");

        closeDialogButton = new ImageButton(closeStyle);
        closeDialogButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Plays the app's click sound. That differs from the form controls, which use
                // playClickCluck.
                mygdxgame.playClickSound();
                closeDialog();
                super.touchUp(event, x, y, pointer, button);
            }
        });

        TextButton.TextButtonStyle cartoonButtonStyle = new TextButton.TextButtonStyle();
        cartoonButtonStyle.font = tituloFontStyle;
        cartoonButtonStyle.up = mygdxgame.skin.getDrawable("cartoonButtonUp");
        cartoonButtonStyle.down = mygdxgame.skin.getDrawable("cartoonButtonDown");

        buttonPositive = new TextButton("Yes", cartoonButtonStyle);
        buttonPositive.getLabel().setColor(Color.BLACK);
        buttonPositive.addListener(new ClickListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Yes and Cancel send 8002 and their activity code before closing.
                // closeDialog's end callback sends 8002 again.
                mygdxgame.sendDefaultActivityCode();
                mygdxgame.sendActivityCode(8020);
                closeDialog();
            }
        });


        buttonNetral = new TextButton("Cancel", cartoonButtonStyle);
        buttonNetral.getLabel().setColor(Color.BLACK);
        buttonNetral.addListener(new ClickListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                mygdxgame.sendDefaultActivityCode();
                mygdxgame.sendActivityCode(8013);
                closeDialog();
            }
        });


        // Unlike Yes and Cancel, No calls closeDialog before passing the event to the superclass.
        buttonNegative = new TextButton("No", cartoonButtonStyle);
        buttonNegative.getLabel().setColor(Color.BLACK);
        buttonNegative.addListener(new ClickListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // No sends no activity code of its own. It still sends 8002 through closeDialog's
                // callback.
                closeDialog();
                super.touchUp(event, x, y, pointer, button);

            }
        });



        Label.LabelStyle questionLabelStyle = new Label.LabelStyle();

        questionLabelStyle.font = bookFont;
        questionLabelStyle.fontColor = Color.BLACK;
        buttonGroups = new Array<ButtonGroup<TextButton>>();

        // Row captions for the form. resetBab is overwritten in showNeutralDialog with the chapter
        // number appended.
        largerFont = new Label(mygdxgame.strings.translate(activeUILanguage, "largerFont"), questionLabelStyle);

        showInstruction = new Label(mygdxgame.strings.translate(activeUILanguage, "showInstruction"), questionLabelStyle);

        animation = new Label(mygdxgame.strings.translate(activeUILanguage, "mathQuizShowAnimation"), questionLabelStyle);

        pencilSize = new Label(mygdxgame.strings.translate(activeUILanguage, "pencilSize"), questionLabelStyle);

        resetBab = new Label(mygdxgame.strings.translate(activeUILanguage, "reset"), questionLabelStyle);

        separator = new Image(mygdxgame.skin.getRegion("default-rect"));
        separator.setColor(Color.LIGHT_GRAY);
        // Draws a one-unit-high line. The separator cell in showNeutralDialog stretches it across
        // both columns.
        separator.setHeight(1f);

        TextButton.TextButtonStyle resetButtonStyle = new TextButton.TextButtonStyle();
        resetButtonStyle.up = MainScreen.atlas.getDrawable("solarSystemSpeedBG");
        resetButtonStyle.down = MainScreen.atlas.newDrawable("solarSystemSpeedBG", Color.valueOf("ffb837"));
        resetButtonStyle.over = mygdxgame.skin.newDrawable("tutupWhiteNoBorderUp", Color.LIGHT_GRAY);

        resetButtonStyle.font = bookFont;
        resetButtonStyle.fontColor = Color.BLACK;
        resetButtonStyle.downFontColor = Color.WHITE;

        resetButton = new TextButton(mygdxgame.strings.translate(activeUILanguage, "reset"), resetButtonStyle);
        // Adds 20 units of padding on each side of the label, so the button is wider than its
        // text.
        resetButton.getLabelCell().pad(0f, 20f, 0f, 20f);
        resetButton.addListener(new ClickListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // A ClickListener still receives touches after a button is disabled, so this check
                // is what limits reset to one use per showing. showNeutralDialog re-enables the
                // button.
                if(resetButton.isDisabled()) {
                    System.out.println("return!");
                    return;
                }

                playClickCluck();
                // Resets the chapter at once through the interface, without waiting for the dialog
                // to close.
                mathQuizInterface.resetChapter();
                resetButton.setDisabled(true);
                System.out.println("resetButton: " + ibInstruction.isChecked());

            }
        });

        ImageButton.ImageButtonStyle gameButtonLightStyle = new ImageButton.ImageButtonStyle();
        gameButtonLightStyle.up = MainScreen.atlas.getDrawable("checkFalse");
        gameButtonLightStyle.checked = MainScreen.atlas.getDrawable("checkTrue");

        ibInstruction = new ImageButton(gameButtonLightStyle);
        // The three toggles start checked, but showNeutralDialog sets their real state from the
        // settings before the dialog becomes visible.
        ibInstruction.setChecked(true);
        // The toggle listeners only play a sound. Their checked state is read later, in
        // closeDialog's end callback.
        ibInstruction.addListener(new ClickListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                playClickCluck();

                System.out.println("ibLargerFont: " + ibInstruction.isChecked());

            }
        });

        ibShowAnimation = new ImageButton(gameButtonLightStyle);
        ibShowAnimation.setChecked(true);
        ibShowAnimation.addListener(new ClickListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                playClickCluck();

                System.out.println("ibLargerFont: " + ibShowAnimation.isChecked());

            }
        });

        ibLargerFont = new ImageButton(gameButtonLightStyle);
        ibLargerFont.setChecked(true);
        ibLargerFont.addListener(new ClickListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                playClickCluck();

            }
        });

        TextButton.TextButtonStyle tableStyle = new TextButton.TextButtonStyle();
        tableStyle.up = mygdxgame.skin.getDrawable("rounded10");
        // Gives the pencil buttons a green drawable for the disabled state. The checked state uses
        // only a white font colour.
        tableStyle.disabled = mygdxgame.skin.newDrawable("rounded10", Color.valueOf("08af00"));
        tableStyle.font = bookFont;
        tableStyle.fontColor = Color.BLACK;
        tableStyle.checkedFontColor = Color.WHITE;

        buttonGroup = new ButtonGroup<Button>();
        // Lets at most one pencil size button be checked. Checking one in showNeutralDialog
        // unchecks the one checked before it.
        buttonGroup.setMaxCheckCount(1);
        tablePencilSizeBUtton = new Table();
        // Builds the buttons in a single row. Each is 40 wide with 10 units of space after it,
        // except the last; with three captions, i < 2 covers the first two.
        for (int i = 0; i < pencilSizeText.length; i++) {
            TextButton l = new TextButton(pencilSizeText[i], tableStyle);
            l.addListener(new ClickListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    super.touchUp(event, x, y, pointer, button);
                    playClickCluck();
                }
            });
            pencilSizeButtons.add(l);
            buttonGroup.add(l);
            Cell cs = tablePencilSizeBUtton.add(l);
            cs.width(40);
            // Puts 10 units of space after the first two buttons and none after the last.
            cs.padRight((i < 2) ? 10 : 0);
        }


        scrollPanelStyle = new ScrollPane.ScrollPaneStyle();
        scrollPanelStyle.background = MainScreen.atlas.getDrawable("blank");
        scrollPanelStyle.corner = MainScreen.atlas.getDrawable("blank");
        scrollPanelStyle.hScroll = mygdxgame.skin.getDrawable("default-rect");
        scrollPanelStyle.hScroll = MainScreen.atlas.getDrawable("blank");
        scrollPanelStyle.vScroll = mygdxgame.skin.getDrawable("default-rect");

        // Wraps the form table so a long form scrolls inside the panel. Only the vertical bar is
        // shown, on the right.
        scrollDialog = new ScrollPane(tableContent, scrollPanelStyle);
        scrollDialog.setFlickScroll(true);
        // Keeps touch focus on the form controls while the pane scrolls, so toggles inside it
        // still get their touchUp.
        scrollDialog.setCancelTouchFocus(false);
        scrollDialog.setSmoothScrolling(true);
        scrollDialog.setFadeScrollBars(true);
        scrollDialog.setScrollBarPositions(false, true);
        scrollDialog.setVariableSizeKnobs(false);

        // Align value 1 is center, so the scale animations grow and shrink around the middle of
        // the screen.
        setOrigin(1);
        setSize(width, height);
        tableContainer.setOrigin(1);
        tableContainer.setPosition(0, 0);
        tableContainer.setPosition(
                ActorPositioner.centerX(tableContainer, 2, getWidth() / 2),
                getHeight() / 2 - tableContainer.getHeight() / 2);

        groupTableContainer = new Group();
        groupTableContainer.addActor(tableContainer);
        groupTableContainer.addActor(labTitle);
        groupTableContainer.addActor(closeDialogButton);
        // The panel, title and close button share this group, so the open and close scale
        // animations move them together. The backdrop stays outside it and only fades.
        groupTableContainer.setScale(1.0f);

        groupTableContainer.setSize(width, height);

        groupTableContainer.setOrigin(1);
        groupTableContainer.setPosition(
                width / 2 - groupTableContainer.getWidth() / 2,
                height / 2 - groupTableContainer.getHeight() / 2);

        addActor(blackBG);
        addActor(groupTableContainer);
        // Hides the dialog until showNeutralDialog sets the scale to 1.
        setScale(0);
    }

    /**
     * Plays the clickCluck sound from the app's sound directory at full volume. It plays only if
     * the asset is reported loaded and the lookup also finds it; if the lookup fails it just
     * prints a marker, and if the asset is not loaded it does nothing.
     */
    private void playClickCluck() {
        if (AssetChecker.isLoaded(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/clickCluck"), mygdxgame.assets.assetManager, Sound.class)) {
            if (AlignHelper.findAsset(new StringBuilder(mygdxgame.getSoundDirectory()), "/clickCluck", mygdxgame, mygdxgame.assets.assetManager) != null) {
                AssetFactory.get(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/clickCluck"), mygdxgame.assets.assetManager,
                        Sound.class).play(1.0f);
            } else {
                System.out.println("f4f4f4");
            }
        }
    }


    /**
     * Starts the close animation: the panel eases to 0.8 scale over 0.35 s, snaps to 0, then waits
     * 0.5 s, so the callback runs about 0.85 s after the call. The backdrop waits 0.2 s and fades
     * out over 0.6 s.
     */
    public void closeDialog() {

        Gdx.app.log("IAB", "closeDialog() messageDialog.java");
        this.setOrigin(1);
        blackBG.addAction(Actions.sequence(Actions.delay(0.2f), Actions.alpha(0.0f, 0.6f, Interpolation.pow3Out)));
        groupTableContainer.addAction(
                Actions.sequence(
                        Actions.scaleTo(0.8f, 0.8f, 0.35f, Interpolation.pow5Out),
                        Actions.scaleTo(0f, 0f, 0f, Interpolation.pow3Out),
                        Actions.delay(0.5f),
                        Actions.run(new Runnable() {

                            @Override
                            public void run() {
                                // Sets scale 0 on the whole group, backdrop included, so it stays
                                // hidden and takes no input until shown again.
                                setScale(0);
                                mygdxgame.sendDefaultActivityCode();
                                // Each toggle is sent as "1" if checked and "0" if not.
                                String largerFont = ibLargerFont.isChecked() ? "1" : "0";
                                String showInstrucutions = ibInstruction.isChecked() ? "1" : "0";
                                String showAnimation = ibShowAnimation.isChecked() ? "1" : "0";
                                // Turns the checked pencil button into its zero-based position, so
                                // the third button gives "2". If no button is checked, indexOf
                                // returns -1 and "-1" is sent.
                                int pencilSize = pencilSizeButtons.indexOf((TextButton) buttonGroup.getChecked(), true);
                                mathQuizSysemInterface.updateData(largerFont, showInstrucutions, String.valueOf(pencilSize), showAnimation);
                            }
                        })
                )
        );

    }


    public void dispose() {
    }


    /**
     * Values other than 1, 2 or 3 leave currentSize unchanged.
     */
    public void setDialogSize(int mySize) {
        if (mySize == 1) {
            currentSize = smallDialog;
        }
        if (mySize == 2) {
            currentSize = mediumDialog;
        }
        if (mySize == 3) {
            currentSize = bigDialog;

        }
    }

    /**
     * Rebuilds the panel layout and form for the current showing, loads control state from the
     * settings, and animates the dialog in. The currentChapter argument only appears in the reset
     * row's caption.
     */
    public void showNeutralDialog(String title, String message, String button1, DialogSize scrollSize, int currentChapter) {
        // A null title falls back to "Settings".
        if (title == null) {
            title = defaultLabel;
        }
        // Activity code 8016 is sent on every platform type except 2.
        if (mygdxgame.platformType != 2) {
            mygdxgame.sendActivityCode(8016);
        }

        // The reset caption is the translated resetChapter text, a space and the chapter number;
        // chapter 4 gives "<text> 4".
        resetBab.setText(mygdxgame.strings.translate(activeUILanguage, "resetChapter") + " " + currentChapter);
        tableButtons.clear();

        // A label shorter than 7 characters gets a 70-unit cell. Cancel has 6 characters, so it
        // gets 70.
        tableButtons.add(buttonNetral).width(button1.length() < 7 ? 70 : tableButtons.getWidth());

        tableButtons.pack();
        // Clearing first means repeated calls replace the panel's single scroll cell instead of
        // stacking a new one each time.
        tableContainer.clear();

        tableContainer.setSize(scrollSize.width, scrollSize.height);

        // The 70-unit top padding leaves room for the title and close button, which sit over the
        // panel's top edge instead of inside the table.
        tableContainer.padTop(70);
        tableContainer.padBottom(10);
        tableContainer.top();

        Cell cellForm = tableContainer.add(scrollDialog);
        // Keeps 20 units free on each side of the scroll pane inside the panel.
        cellForm.width(tableContainer.getWidth() - 40);
        cellForm.fillY();
        cellForm.fill();
        cellForm.padBottom(((Value.Fixed) null).valueOf(10.0F));
        cellForm.row();

        // Centers the panel at its new size. For a height of 260 on a design height of 480, y is
        // 240 - 130 = 110.
        tableContainer.setPosition(
                ActorPositioner.centerX(tableContainer, 2, width / 2),
                height / 2 - tableContainer.getHeight() / 2);

        buttonNetral.setText(button1);
        setScale(1.0f);

        // Places the footprint near the top-left corner and the flower pattern near the
        // bottom-right. For a 460 x 260 panel, the footprint goes to (30, 190) and the flower to
        // (390, 30).
        patternImagePropertiesList.get(0).x = 30;
        patternImagePropertiesList.get(0).y = tableContainer.getHeight() - 70;

        patternImagePropertiesList.get(1).x = tableContainer.getWidth() - 70;
        patternImagePropertiesList.get(1).y = 30;

        labTitle.setText(title);
        labTitle.pack();
        // Centers the title on the panel and puts its top 15 units below the panel's top edge.
        // This has to follow the panel's setSize and setPosition, because it reads the panel's new
        // coordinates.
        labTitle.setPosition(
                AssetChecker2.centeredX(labTitle, 2, tableContainer.getX() + tableContainer.getWidth() / 2),
                tableContainer.getY() + tableContainer.getHeight() - labTitle.getHeight() - 15);
        labTitle.setColor(Color.BLACK);


        // Empties the form before adding rows, so rows from an earlier showing are not repeated.
        tableContent.clearChildren(false);
        tableContent.left();
        tableContent.padLeft(20);
        tableContent.padRight(20);
        labMessage1.setText(message);


        // The form is a grid with the caption on the left and its control on the right; each row()
        // call ends a pair.
        Cell cellTitle = tableContent.add(resetBab);
        cellTitle.left();
        cellTitle.pad(6, 10, 6, 30);

        Cell resetButtonCell = tableContent.add(resetButton);
        resetButtonCell.pad(6, 0, 6, 10);
        resetButtonCell.right();
        resetButtonCell.row();

        Cell separatorCell = tableContent.add(separator);
        separatorCell.height(1f);
        separatorCell.pad(15, 5, 15, 5);
        separatorCell.fillX();
        // Spans both columns so the line runs under the reset row and its button.
        separatorCell.colspan(2);
        separatorCell.right();
        separatorCell.row();

        Cell cellTitle2 = tableContent.add(largerFont);
        cellTitle2.left();
        cellTitle2.pad(6, 10, 6, 30);
        // Only the larger font row is set to expand vertically, so any spare form height goes to
        // that row.
        cellTitle2.expandY();

        Cell cellLargerFont = tableContent.add(ibLargerFont);
        cellLargerFont.right();
        cellLargerFont.pad(6, 0, 6, 10);
        cellLargerFont.row();

        Cell cellInstruction = tableContent.add(showInstruction);
        cellInstruction.left();
        cellInstruction.pad(6, 10, 6, 30);

        Cell cellInstructionButton = tableContent.add(ibInstruction);
        cellInstructionButton.pad(6, 0, 10, 10);
        cellInstructionButton.right();
        cellInstructionButton.row();

        Cell cellAnimation = tableContent.add(animation);
        cellAnimation.left();
        cellAnimation.pad(6, 10, 6, 30);

        Cell cellAnimationToggle = tableContent.add(ibShowAnimation);
        cellAnimationToggle.pad(6, 0, 6, 10);
        cellAnimationToggle.right();
        cellAnimationToggle.row();



        Cell cellPencil = tableContent.add(pencilSize);
        cellPencil.left();
        cellPencil.pad(6, 10, 6, 30);

        Cell cellPencilButton = tableContent.add(tablePencilSizeBUtton);
        cellPencilButton.pad(6, 0, 6, 10);
        cellPencilButton.right();
        cellPencilButton.row();






        // Two empty cells close the grid with a final blank row.
        Cell cellEmpty1 = tableContent.add();
        cellEmpty1.fill();

        Cell cellEmpty2 = tableContent.add();
        cellEmpty2.fill();
        cellEmpty2.row();
        tableContent.padBottom(10);


        // Lines the close button's right edge up with the panel's right edge and its top with the
        // panel's top.
        closeDialogButton.setPosition(
                DelayedPosition.alignRight(closeDialogButton, tableContainer.getX() + tableContainer.getWidth(), 0),
                tableContainer.getY() + tableContainer.getHeight() - closeDialogButton.getHeight() - 0);


        //animate table amination
        blackBG.addAction(Actions.alpha(0.8f, 1f, Interpolation.pow3Out));
        if (groupTableContainer != null) {
            // The panel jumps to 0.7 scale and eases up to full size over 0.4 s while the backdrop
            // fades back to 80% over 1 s.
            groupTableContainer.addAction(Actions.sequence(
                Actions.scaleTo(0.7f, 0.7f),
                    Actions.scaleTo(1f, 1f, 0.4f, Interpolation.pow3Out)));
        }

        // Each of these settings must be non-null, because equalsIgnoreCase is called on it below.
        String fontSize = mygdxgame.settings.largerFont;
        String intructionVisibleState = mygdxgame.settings.showInstruction;
        String animationShowState = mygdxgame.settings.showAnimation;
        String pencilSizeMathQUiz = mygdxgame.settings.pencilSize;

        // For font size and instructions, only "0" unchecks the toggle and any other value checks
        // it. For animation, only "1" checks the toggle, so an unexpected value leaves it
        // unchecked.
        if(fontSize.equalsIgnoreCase("0")) {
            ibLargerFont.setChecked(false);
        } else {
            ibLargerFont.setChecked(true);
        }

        if(intructionVisibleState.equalsIgnoreCase("0")) {
            ibInstruction.setChecked(false);
        } else {
            ibInstruction.setChecked(true);
        }

        if(animationShowState.equalsIgnoreCase("1")) {
            ibShowAnimation.setChecked(true);
        } else {
            ibShowAnimation.setChecked(false);
        }

        System.out.println("pencilSizeMathQUiz From SettingsTwo ^: " + pencilSizeMathQUiz);
        // Treats the stored pencil size as one-based: "3" selects index 2, the third button.
        // Integer.parseInt throws on non-numeric text.
        int i = Integer.parseInt(pencilSizeMathQUiz);
        i = i - 1;

        System.out.println("the i: " + i);

        System.out.println("pencilSizeButtons.size: " + pencilSizeButtons.size);

        // Clamps the index into the button range: "0" gives -1 and becomes 0, and "5" gives 4 and
        // becomes 2 with three buttons.
        if (i < 0) {
            i = 0;
        }
        if (i > pencilSizeButtons.size - 1) {
            i = pencilSizeButtons.size - 1;
        }

        // Checking this button clears the previous choice through the group's one-check limit.
        pencilSizeButtons.get(i).setChecked(true);
        // Re-enables reset for this showing after a previous showing disabled it.
        resetButton.setDisabled(false);
    }

}
