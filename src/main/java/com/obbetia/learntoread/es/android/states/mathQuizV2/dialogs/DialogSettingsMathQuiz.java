/*
 * Settings dialog for the math quiz, built as a scene2d Group that stays hidden at scale 0 until
 * it is shown. The constructor creates every widget once. showNeutralDialog rebuilds the table
 * layout, copies the saved settings from mygdxgame.settings into the checkboxes and pencil-size
 * buttons, and animates the panel in. closeDialog animates it out and reports the widget states to
 * DialogMathQuizInterface.updateData as "0"/"1" strings and a 1-based pencil size. The reset
 * button calls resetChapter at most once per showing, because it disables itself until
 * showNeutralDialog re-enables it.
 */
package com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs;

import com.obbetia.learntoread.es.android.states.mathQuizV2.MathQuizV2;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.DialogMathQuizInterface;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import unnamed.ActorPositioner;
import unnamed.AlignHelper;
import unnamed.AssetChecker;
import com.badlogic.gdx.assets.AssetManager;
import unnamed.AssetFactory;
import unnamed.AssetLoadUtil;
import unnamed.AssetResolver;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import unnamed.DelayedPosition;
import unnamed.DialogPanel;
import unnamed.DialogSize;
import unnamed.Footprint;
import unnamed.MainScreen;
import unnamed.SaveManager;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import unnamed.LogUtil;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.Gdx;

/**
 * A Group subclass, so scaling this actor hides or shows the overlay and the panel together; its
 * origin is set to the centre with setOrigin(1), which is Align.center.
 */
public class DialogSettingsMathQuiz extends Group {
    private MainScreen mygdxgame;
    private final int width, height;
    /**
     * Translation index passed to strings.translate: a uiLanguage of 0 maps to 3, and any other
     * number maps to 0.
     */
    private int activeUILanguage;
    private final DialogMathQuizInterface mathQuizSysemInterface;
    /**
     * Holds two decorations, the footprint at index 0 and the flower pattern at index 1. The same
     * list object is handed to tableContainer, and showNeutralDialog rewrites both entries' x and
     * y after the panel is resized.
     */
    List<Footprint> patternImagePropertiesList;
    private final String defaultLabel;
    /** table content**/
    private final Table tableContent, tableButtons;

    private DialogPanel tableContainer;

    /**
     * Full-design-size overlay behind the panel; its alpha is animated on open and close.
     */
    private Image blackBG;
    private final Label labTitle;
    private ImageButton closeDialogButton;
    private final TextButton buttonPositive;
    private final TextButton buttonNetral;
    private final TextButton buttonNegative;
    private final Array<ButtonGroup<TextButton>> buttonGroups;
    private final Label largerFont;
    private final Label labMathInEnglish;
    private final Label showInstruction;
    private final Label animation;
    private final Label pencilSize;
    private final Label resetBab;
    private final TextButton resetButton;
    private final ImageButton ibInstruction;
    private final ImageButton ibShowAnimation;
    private final ImageButton ibMathInEnglish;
    private final ImageButton ibLargerFont;
    /**
     * Radio group for the pencil-size buttons, limited to one checked button by
     * setMaxCheckCount(1).
     */
    private final ButtonGroup<Button> buttonGroup;
    private final Table tablePencilSizeBUtton;
    /**
     * Button captions; a button's index plus one is the pencil size sent to updateData and read
     * back from settings.pencilSize.
     */
    private String[] pencilSizeText = {"1", "2", "3"};
    private Array<TextButton> pencilSizeButtons = new Array();
    private Array<Image> separators = new Array();
    /**
     * Width and height pairs chosen by setDialogSize: 1 is small, 2 is medium, 3 is big.
     */
    int [] currentSize;
    public int[] smallDialog= { 420, 220 };
    public int[] mediumDialog= { 460, 260 };
    public int[] bigDialog= { 480, 280 };
    private final ScrollPane.ScrollPaneStyle scrollPanelStyle;
    private final ScrollPane scrollDialog;
    private int lastSpeedCHecked;
    /**
     * Holds the panel, the title and the close button so they scale as one unit around the centre
     * while blackBG fades on its own.
     */
    private final Group groupTableContainer;
    private Image centerImage;

    /**
     * Builds all widgets and listeners once; nothing appears until showNeutralDialog sets the
     * scale to 1. uiLanguage must be an integer string, or parseInt throws NumberFormatException.
     */
    public DialogSettingsMathQuiz(final MainScreen game, final DialogMathQuizInterface mathQuizInterface, final MathQuizV2 parent) {
        mygdxgame = game;
        width = MainScreen.designWidth;
        height = MainScreen.designHeight;
        if (Integer.parseInt(mygdxgame.settings.uiLanguage) == 0) {
            activeUILanguage = 3;
        } else {
            activeUILanguage = 0;
        }
        mathQuizSysemInterface = mathQuizInterface;
        defaultLabel = "Settings";
        List<Footprint> patterns = new ArrayList<Footprint>();
        patternImagePropertiesList = patterns;
        // These starting coordinates are only provisional, since showNeutralDialog moves both
        // patterns relative to the panel size.
        Footprint footprint = new Footprint(MainScreen.atlas.getRegion("footprint"), 20, 20, Color.valueOf("ffb837"));
        patternImagePropertiesList.add(footprint);
        Footprint footprint2 = new Footprint(MainScreen.atlas.getRegion("flowerPattern"), 150, -20, Color.valueOf("ffb837"));
        patternImagePropertiesList.add(footprint2);
        tableContainer = new DialogPanel(game.skin.getDrawable("dialogWhiteOrangeStripBG"), patternImagePropertiesList);
        blackBG = new Image(game.skin.getRegion("boxWhite"));
        blackBG.setColor(Color.WHITE);
        blackBG.setSize(width, height);
        blackBG.addAction(Actions.fadeIn(0.8f));

        tableContent = new Table();
        tableButtons = new Table();
        BitmapFont font = MainScreen.atlas.getFont("milky-nice-18");
        // Phones get the slightly smaller 17 font for labels and buttons; tablets use 18.
        BitmapFont tempFont2 = MainScreen.atlas.getFont(game.isTablet ? "milky-nice-18" : "milky-nice-17");
        final BitmapFont defaultFontNumber2 = tempFont2;
        final Label.LabelStyle labelStyle2 = new Label.LabelStyle();
        labelStyle2.font = font;
        labTitle = new Label("Impara con Luca!", labelStyle2);
        labTitle.setColor(Color.WHITE);
        labTitle.pack();
        labTitle.setAlignment(1, 1);

        ImageButton.ImageButtonStyle imageButtonStyle = new ImageButton.ImageButtonStyle();
        imageButtonStyle.imageUp = MainScreen.atlas.getDrawable("closeAnsweringPasscodeUp");
        closeDialogButton = new ImageButton(imageButtonStyle);

        // Plays the click sound, then starts the close animation, which also pushes the current
        // settings through updateData.
        closeDialogButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                game.playClickSound();
                closeDialog();
                super.touchUp(event, x, y, pointer, button);
            }
        });

        final TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();
        buttonStyle.font = font;
        buttonStyle.up = game.skin.getDrawable("cartoonButtonUp");
        buttonStyle.down = game.skin.getDrawable("cartoonButtonDown");
        buttonPositive = new TextButton("Yes", buttonStyle);
        buttonPositive.getLabel().setColor(Color.WHITE);
        // Sends the default activity code and then 8020 before closing, so the close path also
        // reports the settings.
        buttonPositive.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                game.sendDefaultActivityCode();
                int screenWidth = MainScreen.designWidth;
                game.sendActivityCode(8020);
                closeDialog();
            }
        });
        // Same pattern as the positive button, but it reports activity code 8013;
        // showNeutralDialog places this button in tableButtons and sets its caption.
        buttonNetral = new TextButton("Cancel", buttonStyle);
        buttonNetral.getLabel().setColor(Color.WHITE);
        buttonNetral.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                game.sendDefaultActivityCode();
                int screenWidth = MainScreen.designWidth;
                game.sendActivityCode(8013);
                closeDialog();
            }
        });

        buttonNegative = new TextButton("No", buttonStyle);
        buttonNegative.getLabel().setColor(Color.WHITE);
        buttonNegative.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                closeDialog();
                super.touchUp(event, x, y, pointer, button);
            }
        });
        final Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = defaultFontNumber2;
        labelStyle.fontColor = Color.WHITE;
        buttonGroups = new Array();
        largerFont = new Label(game.strings.translate(activeUILanguage,"largerFont"), labelStyle);
        labMathInEnglish = new Label(game.strings.translate(activeUILanguage,"mathInEnglishSettings"), labelStyle);
        showInstruction = new Label(game.strings.translate(activeUILanguage,"showInstruction"), labelStyle);
        animation = new Label(game.strings.translate(activeUILanguage,"mathQuizShowAnimation"), labelStyle);
        pencilSize = new Label(game.strings.translate(activeUILanguage,"pencilSize"), labelStyle);
        resetBab = new Label(game.strings.translate(activeUILanguage,"reset"), labelStyle);

        separators.add(new Image(game.skin.getRegion("default-rect")));
        separators.peek().setColor(Color.LIGHT_GRAY);
        separators.peek().setHeight(1f);
        final TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
        textButtonStyle.up = MainScreen.atlas.getDrawable("solarSystemSpeedBG");
        textButtonStyle.down = MainScreen.atlas.newDrawable("solarSystemSpeedBG", Color.valueOf("ffb837"));
        textButtonStyle.disabled = MainScreen.atlas.newDrawable("solarSystemSpeedBG", Color.LIGHT_GRAY);
        textButtonStyle.font = defaultFontNumber2;
        textButtonStyle.fontColor = Color.WHITE;
        textButtonStyle.disabledFontColor = Color.CLEAR;
        // With disabledFontColor set to CLEAR, the caption is invisible while the button is
        // disabled, which leaves only the grey background after a reset.
        resetButton = new TextButton(game.strings.translate(activeUILanguage,"reset"), textButtonStyle);
        resetButton.getLabelCell().pad(0, 20, 0, 20);
        resetButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // The Button's own disabled check does not stop an added ClickListener from
                // receiving touchUp, so this guard is what prevents a second resetChapter call.
                if (resetButton.isDisabled()) {
                    System.out.println("return!");
                    return;
                }

                playClickCluck();
                mathQuizInterface.resetChapter();
                // Stays disabled until the next showNeutralDialog call, so each showing allows one
                // reset.
                resetButton.setDisabled(true);
                System.out.println("resetButton: " + ibInstruction.isChecked());
            }
        });
        // Style shared by the four checkboxes. The Button toggles its own checked state on click,
        // and the checked drawable shows it; the listeners only add sound and logging.
        ImageButton.ImageButtonStyle checkboxStyle = new ImageButton.ImageButtonStyle();
        checkboxStyle.up = MainScreen.atlas.getDrawable("checkFalse");
        checkboxStyle.checked = MainScreen.atlas.getDrawable("checkTrue");
        ibInstruction = new ImageButton(checkboxStyle);
        // This default is overwritten by showNeutralDialog from the saved instruction setting.
        ibInstruction.setChecked(true);
        ibInstruction.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                playClickCluck();
                System.out.println("ibLargerFont: " + ibInstruction.isChecked());
            }
        });
        ibShowAnimation = new ImageButton(checkboxStyle);
        ibShowAnimation.setChecked(true);
        ibShowAnimation.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                playClickCluck();
                System.out.println("ibLargerFont: " + ibShowAnimation.isChecked());
            }
        });
        ibMathInEnglish = new ImageButton(checkboxStyle);
        ibMathInEnglish.setChecked(false);
        ibMathInEnglish.addListener(new ClickListener()
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                return super.touchDown(event, x, y, pointer, button);
            }

            // The Button's built-in listener was added first and has already toggled the state, so
            // a non-premium user has it forced back to unchecked and sees a toast. When
            // showNeutralDialog has disabled the button, it no longer toggles, but this listener
            // still runs and shows the toast.
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button)
            {
                super.touchUp(event, x, y, pointer, button);
                String mathInEnglishPremiumString = game.strings.translate(activeUILanguage,"MathEnglishOnlyPremium");
                boolean isPremium = game.launcher.skuConfig.isPremium(game.platformType);
                if (!isPremium) {
                    ibMathInEnglish.setChecked(false);
                    parent.showToast(mathInEnglishPremiumString);
                    return;
                }
                playClickCluck();
                System.out.println("ibLargerFont: " + ibMathInEnglish.isChecked());
            }
        });


        ibLargerFont = new ImageButton(checkboxStyle);
        ibLargerFont.setChecked(true);
        ibLargerFont.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                playClickCluck();
            }
        });

        // A selected size turns green, and checkedFontColor CLEAR hides its number.
        TextButton.TextButtonStyle styleNumPensill = new TextButton.TextButtonStyle();
        styleNumPensill.up = game.skin.getDrawable("rounded10");
        styleNumPensill.checked = game.skin.newDrawable("rounded10", Color.valueOf("08af00"));
        styleNumPensill.font = defaultFontNumber2;
        styleNumPensill.fontColor = Color.WHITE;
        styleNumPensill.checkedFontColor = Color.CLEAR;
        buttonGroup = new ButtonGroup();
        buttonGroup.setMaxCheckCount(1);
        tablePencilSizeBUtton = new Table();
        for (int i = 0; i < pencilSizeText.length; i++) {

            final TextButton tb = new TextButton(pencilSizeText[i], styleNumPensill);
            tb.addListener(new ClickListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    super.touchUp(event, x, y, pointer, button);

                    playClickCluck();
                }
            });
            pencilSizeButtons.add(tb);
            buttonGroup.add(tb);
            Cell cs_c2 = tablePencilSizeBUtton.add(tb);
            cs_c2.width(40);

            // Applied as right padding: buttons 0 and 1 get 10, and button 2 gets 0, so the row
            // ends flush with the cell edge.
            int bottomPadding = 0;
            if (i < 2) {
                bottomPadding = 10;
            }
            cs_c2.padRight(bottomPadding);

        }

        lastSpeedCHecked = 0;

        // The second vScroll assignment replaces the first, so the track draws "blank" and only
        // the knob uses default-rect.
        scrollPanelStyle = new ScrollPane.ScrollPaneStyle();
        scrollPanelStyle.background = MainScreen.atlas.getDrawable("blank");
        scrollPanelStyle.corner = MainScreen.atlas.getDrawable("blank");
        scrollPanelStyle.vScroll = game.skin.getDrawable("default-rect");
        scrollPanelStyle.vScroll = MainScreen.atlas.getDrawable("blank");
        scrollPanelStyle.vScrollKnob = game.skin.getDrawable("default-rect");
        scrollDialog = new ScrollPane(tableContent, scrollPanelStyle);
        scrollDialog.setFlickScroll(true);
        // Dragging the scroll pane does not cancel touch focus, so the checkboxes and buttons
        // inside still receive their touchUp.
        scrollDialog.setCancelTouchFocus(false);
        scrollDialog.setSmoothScrolling(true);
        scrollDialog.setFadeScrollBars(true);
        scrollDialog.setScrollBarPositions(false, true);
        scrollDialog.setVariableSizeKnobs(false);

        setOrigin(1);
        setSize(width,height);
        tableContainer.setOrigin(1);
        tableContainer.setPosition(0, 0);
        // Centres the panel at its current size; showNeutralDialog resizes it and centres it
        // again.
        tableContainer.setPosition(ActorPositioner.alignX(this.tableContainer, 2.0f, (this.getWidth() / 2.0f)), this.getHeight() / 2.0f - this.tableContainer.getHeight() / 2.0f);

        groupTableContainer = new Group();
        groupTableContainer.addActor(tableContainer);
        groupTableContainer.addActor(labTitle);
        groupTableContainer.addActor(closeDialogButton);

        groupTableContainer.setScale(1.0f);
        groupTableContainer.setSize(width, height);
        groupTableContainer.setOrigin(1);
        groupTableContainer.setPosition(width / 2 - groupTableContainer.getWidth() / 2f, height / 2 - groupTableContainer.getHeight() / 2f);


        addActor(blackBG);
        addActor(groupTableContainer);
        // Starts invisible; showNeutralDialog sets scale 1 and closeDialog sets it back to 0.
        this.setScale(0.0f);
    }

    /**
     * Plays clickCluck from the sound directory at volume 1, but only when AssetChecker reports it
     * loaded and AssetResolver resolves it; otherwise it only logs or does nothing.
     */
    private void playClickCluck() {
        AssetManager desc = mygdxgame.assets.assetManager;
        if (AssetChecker.isLoaded(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/clickCluck"), desc, Sound.class)) {
            if (AssetResolver.resolve(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/clickCluck"), mygdxgame.assets.assetManager) != null) {
                AssetFactory.get(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/clickCluck"), mygdxgame.assets.assetManager, Sound.class).play(1);
                return;
            }
            System.out.println("f4f4f4");
        }
    }

    /**
     * Runs the exit animation and saves the dialog state through
     * mathQuizSysemInterface.updateData; it is reached from the close, positive, neutral and
     * negative buttons.
     */
    public void closeDialog() {
        Gdx.app.log("IAB","closeDialog() messageDialog.java");

        this.setOrigin(1);
        // The overlay waits 0.2 s and then fades to alpha 0 over 0.6 s.
        blackBG.addAction(Actions.sequence(Actions.delay(0.2F), Actions.alpha(0,0.6F, Interpolation.linear)));
        // Every child of this parallel action starts on the same frame. The delay does not hold
        // back the run action, so the Runnable executes on the first frame the group acts, and the
        // zero-length scaleTo(0, 0) takes effect at once.
        groupTableContainer.addAction(Actions.parallel(Actions.scaleTo(0.8F, 0.8F, 0.35F, Interpolation.pow2Out)
                , Actions.scaleTo(0, 0, 0f, Interpolation.linear)
                , Actions.delay(0.5F)
                , Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Hides the whole dialog by scaling it to zero, the same hidden state the
                        // constructor leaves it in.
                        setScale(0);
                        mygdxgame.sendDefaultActivityCode();

                        // Each checkbox becomes "1" when checked and "0" otherwise, matching the
                        // strings showNeutralDialog reads from settings.
                        String largerFont = "0";
                        if (ibLargerFont.isChecked()) {
                            largerFont="1";
                        }
                        String instruction = "0";
                        if (ibInstruction.isChecked()) {
                            instruction="1";
                        }
                        String showAnimation = "0";
                        if (ibShowAnimation.isChecked()) {
                            showAnimation="1";
                        }
                        String mathInEnglish = "0";
                        if (ibMathInEnglish.isChecked()) {
                            mathInEnglish="1";
                        }
                        // indexOf compares by identity, so the checked button gives 0 to 2. If
                        // nothing is checked, getChecked returns null and the result is -1, which
                        // is sent as "0".
                        int pencilSize = pencilSizeButtons.indexOf((TextButton) buttonGroup.getChecked(), true);

                        AssetLoadUtil.printValue("checkedIndex: ", pencilSize, System.out);
                        // Argument order is largerFont, instruction, pencil size (1 to 3),
                        // showAnimation, then mathInEnglish.
                        mathQuizSysemInterface.updateData(largerFont, instruction, String.valueOf(pencilSize + 1),showAnimation,mathInEnglish);
                    }
                })));

    }

    public void dispose() {

    }

    /**
     * Only 1, 2 and 3 change currentSize; any other value leaves the previous array, which is null
     * until the first valid call.
     */
    public void setDialogSize(int dialogSize) {
        if (dialogSize==1){
            this.currentSize=smallDialog;
        }
        if (dialogSize==2){
            this.currentSize=mediumDialog;
        }
        if (dialogSize==3){
            this.currentSize=bigDialog;
        }

    }

    /**
     * Rebuilds the layout for the given size and chapter, loads the saved settings into the
     * widgets, and plays the open animation. buttonText must not be null, because its length is
     * read. A null title falls back to "Settings".
     */
    public void showNeutralDialog(String title, String message, String buttonText, DialogSize dialogSize, int chapterNumber) {

        if(title == null) {
            title = defaultLabel;
        }

        // Platform type 2 skips activity code 8016; every other platform reports it.
        if (mygdxgame.platformType != 2) {
            int screenWidth = MainScreen.designWidth;
            mygdxgame.sendActivityCode(8016);
        }

        // The reset label shows the translated text followed by the chapter, for example chapter 3
        // gives "<resetChapter> 3".
        resetBab.setText(mygdxgame.strings.translate(activeUILanguage, "resetChapter")+ " "+chapterNumber);
        tableButtons.clear();
        float specifiedWidth = tableButtons.getWidth();
        // Short captions get a fixed width: "Cancel" has 6 characters and gets 70. Captions of 7
        // or more characters use whatever width tableButtons currently has.
        if (buttonText.length()<7) {
            specifiedWidth = 70;
        }
        tableButtons.add(buttonNetral).width(specifiedWidth);

        tableButtons.pack();
        // Clearing first keeps repeated calls from stacking a second scroll pane into the panel.
        this.tableContainer.clear();
        this.tableContainer.setSize(dialogSize.width, dialogSize.height);

        // The 70-pixel top padding keeps the scroll area below the title, which is placed 15
        // pixels under the panel's top edge.
        tableContainer.padTop(70);
        tableContainer.padBottom(10);
        tableContainer.top();

        Cell cs_c2 = this.tableContainer.add(scrollDialog);
        // The scroll area is 40 pixels narrower than the panel; a 460-wide panel gives a 420-wide
        // scroll area.
        cs_c2.width(this.tableContainer.getWidth() - 40f);
        cs_c2.fillY();
        cs_c2.fill();
        cs_c2.padBottom(Value.Fixed.valueOf(10));
        cs_c2.row();

        // Centres the panel again now that it has its new size.
        this.tableContainer.setPosition(ActorPositioner.alignX(this.tableContainer, 2.0f, (this.width / 2)), this.height / 2 - this.tableContainer.getHeight() / 2.0f);
        buttonNetral.setText(buttonText);

        this.setScale(1);

        // Pins the footprint near the top-left and the flower near the bottom-right; for a 460 by
        // 260 panel that gives (30, 190) and (390, 30).
        patternImagePropertiesList.get(0).x=30;
        patternImagePropertiesList.get(0).y=tableContainer.getHeight()-70;
        patternImagePropertiesList.get(1).x=tableContainer.getWidth()-70;
        patternImagePropertiesList.get(1).y=30;
        labTitle.setText(title);
        labTitle.pack();
        // Centres the title horizontally over the panel, with its top 15 pixels below the panel's
        // top edge.
        labTitle.setPosition(
                AlignHelper.alignX(labTitle, 2.0f, (this.tableContainer.getX() + this.tableContainer.getWidth() / 2.0f))
                , tableContainer.getY() + tableContainer.getHeight()  -labTitle.getHeight() - 15);
        labTitle.setColor(Color.WHITE);

        // The same label and control actors are re-added on every showing, so the old cells must
        // be removed first. Each row puts a left-aligned label beside a right-aligned control.
        tableContent.clearChildren(false);
        tableContent.left();

        tableContent.padLeft(20);
        tableContent.padRight(20);
        Cell cs_c3 = tableContent.add(resetBab);
        cs_c3.left().pad(6, 10, 6, 30);
        cs_c2 =  tableContent.add(resetButton);
        cs_c2.pad(6,0,6,10).right().row();

//----------seprator
        cs_c3 = tableContent.add(separators.peek());
        // A one-pixel line stretched across the column with fillX, with 15 pixels above and below
        // to separate the reset row from the settings.
        cs_c3.height(1).pad(15, 5, 15, 5).fillX();
        cs_c3.align(2);
        cs_c3.right().row();

        cs_c3 = tableContent.add(largerFont);
        cs_c3.left().pad(6,10,6,30).expandY();
        cs_c2 =  tableContent.add(ibLargerFont);
        cs_c2.right().pad(6,0,6,10).row();



        cs_c3 = tableContent.add(showInstruction);
        cs_c3.left().pad(6,10,6,30);
        cs_c2 =  tableContent.add(ibInstruction);
        cs_c2.pad(6,0,10, 10).right().row();

        cs_c3 = tableContent.add(animation);
        cs_c3.left().pad(6,10,6,30);
        cs_c2 =  tableContent.add(ibShowAnimation);
        cs_c2.pad(6,0,6,10).right().row();

//-------------- pencil size


        cs_c3 = tableContent.add(pencilSize);
        cs_c3.left().pad(6,10,6,30);
        cs_c2 =  tableContent.add(tablePencilSizeBUtton);
        cs_c2.pad(6,0,6,10).right().row();

        // An empty filler row at the bottom of the two-column table.
        tableContent.add().fill();
        tableContent.add().fill().row();
        tableContent.padBottom(10);

        System.out.println("123c211111");


        // Places the close button at the panel's top-right corner, with its top aligned to the
        // panel's top edge.
        closeDialogButton.setPosition(DelayedPosition.alignX(this.closeDialogButton, (this.tableContainer.getX() + this.tableContainer.getWidth()), 0.0f)
                , tableContainer.getY() + tableContainer.getHeight()  -closeDialogButton.getHeight() -0);


        // The overlay rises to alpha 0.8 over one second, while the panel jumps to 0.7 scale and
        // grows to full size in 0.4 s.
        blackBG.addAction(Actions.alpha(0.8f, 1, Interpolation.linear));
        if(groupTableContainer != null)
            groupTableContainer.addAction(Actions.sequence(Actions.scaleTo(0.7f, 0.7f)
                    , Actions.scaleTo(1f, 1f, 0.4F, Interpolation.linear)));

        SaveManager settings = mygdxgame.settings;

        String largerFontSetting = settings.largerFont;
        String instruction = settings.showInstruction;
        String showAnimation = settings.showAnimation;
        String pencilSize = settings.pencilSize;

       String mathInEngligh = settings.mathLanguage;

        // Larger font and instruction are checked for any value other than "0", but animation only
        // for exactly "1"; a saved "2" checks the first two and unchecks animation.
        if (largerFontSetting.equalsIgnoreCase("0")) {
            ibLargerFont.setChecked(false);
        } else {
            ibLargerFont.setChecked(true);
        }
        if (instruction.equalsIgnoreCase("0")) {
            ibInstruction.setChecked(false);
        } else {
            ibInstruction.setChecked(true);
        }
        if (showAnimation.equalsIgnoreCase("1")) {
            ibShowAnimation.setChecked(true);
        } else {
            ibShowAnimation.setChecked(false);
        }
        // math in English is available to subscribers only
        boolean isPremiumMath = mygdxgame.launcher.skuConfig.isPremium(mygdxgame.platformType);
        // Disabling stops the Button from toggling, while its listener still shows the premium
        // toast.
        if(!isPremiumMath){
            ibMathInEnglish.setDisabled(true);
        }
        // Math in English is checked only when it is saved as "1" and the user is premium, so
        // non-premium users always see it unchecked.
        if (mathInEngligh.equalsIgnoreCase("1")&& mygdxgame.launcher.skuConfig.isPremium(mygdxgame.platformType)) {
            ibMathInEnglish.setChecked(true);
        } else {
            ibMathInEnglish.setChecked(false);
        }

//-------------- pencil size---------------


        System.out.println("pencilSizeMathQUiz From SettingsTwo ^: "+pencilSize);
        // The saved size is 1-based and is clamped into 0 to 2: "0" becomes -1 and then 0, and "5"
        // becomes 4 and then 2. Text that is not a number throws NumberFormatException.
        int i = Integer.parseInt(pencilSize)-1;

        AssetLoadUtil.printValue("the i: ", i, System.out);
        PrintStream out = System.out;
        LogUtil.printBuilderValue(new StringBuilder("pencilSizeButtons.size: "), this.pencilSizeButtons.size, out);
        if(i<0) {
            i = 0;
        }

        if (i > this.pencilSizeButtons.size - 1) {
            i= pencilSizeButtons.size - 1;
        }

        // Because the ButtonGroup allows only one checked button, checking this one unchecks the
        // previously selected size.
        pencilSizeButtons.get(i).setChecked(true);
        // Allows one more reset for this showing; see the reset listener.
        resetButton.setDisabled(false);
        System.out.println("resetButton.size: ");
    }

    /**
     * The values 1, 2 and 3 are the same codes setDialogSize accepts, so
     * setDialogSize(Size.MEDIUM.getValue()) selects mediumDialog.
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
