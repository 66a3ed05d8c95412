/*
 * Builds a modal country picker: a dimmed full-screen backdrop behind a striped panel that holds a
 * scrollable list of flag buttons, one per entry in countryNames, joined in a radio group so one
 * is checked at a time. The constructor builds every actor once and leaves the dialog at scale 0,
 * so nothing shows until showDialog. showDialog sizes and lays out the panel, scales it to 1,
 * animates it in and scrolls to the checked flag. Tapping a flag swaps the header flag.
 * closeDialog writes the checked country into the settings, saves them, animates out and hands the
 * key to the parent selector.
 */
package com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs;

import com.obbetia.learntoread.es.android.states.mathQuizV2.MathQuizSelectorV2;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.Gdx;
import unnamed.AssetChecker;
import unnamed.AssetFactory;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import unnamed.DelayedPosition;
import unnamed.DialogPanel;
import unnamed.DialogSize;
import unnamed.TextHelper;
import unnamed.Footprint;
import unnamed.MainScreen;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import unnamed.ParameterChecks;
import unnamed.PrintUtil;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import unnamed.TextConcat;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Value;

/**
 * Full-screen Group whose children are the dark backdrop and groupTableContainer; visibility is
 * controlled by its own scale, 0 when hidden and 1 when shown.
 */
public class MathQuizCountriesDialogV2 extends Group {
    private int activeUIlanguage;
    private Image centerImage;
    int[] currentSize;
    private Array<Label> labGrades = new Array<>();
    private Array<TextButton> textButtons = new Array<>();
    private boolean allowAction = true;
    /**
     * Keys shared by three lookups: the flag drawable name in the parent's flag skin, each
     * button's actor name, and the value stored in settings.country, so a new entry needs a
     * matching flag drawable.
     */
    String[] countryNames = {
        "argentina", "bolivia", "chile", "colombia", "costa_rica", "cuba", "dominican_republic", "ecuador",
            "el_salvador","espa\u00f1a", "guatemala","honduras", "mexico", "nicaragua", "panama", "paraguay",
            "peru", "puerto_rico", "uruguay", "usa", "venezuela"
    };
    /**
     * Width and height pairs picked by setDialogSize through codes 1, 2 and 3.
     */
    public int[] smallDialog = {420, 220};
    public int[] mediumDialog = {460, 260};
    public int[] bigDialog = {480, 280};
    private String title = "";

    /**
     * The numeric values match the codes that setDialogSize accepts.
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
    private Image blackBG;
    //GUI Variables
    /**
     * A primary parent object
     */
    private MainScreen mygdxgame;
    /**
     * local copy of the width property of the game
     */
    private final int width;
    /**
     * local copy of the height property of the game
     */
    private final int height;

    /**
     * Supplies the flag skin and receives the ad and flag-button callbacks when the dialog closes.
     */
    private final MathQuizSelectorV2 parent;

    private int language;
    private final String activeCountry;

    /**
     * Loaded once here and played by each country button; the close button instead looks the sound
     * up again through the asset manager.
     */
    private final Sound clickCluckSND; // AssetManager

    private int activeUILanguage;

    List<Footprint> patternImagePropertiesList;
    private DialogPanel tableContainer;
    private final Table tableContent;
    private final Table tableButtons;

    private final BitmapFont font;
    private final BitmapFont fontMini;
    private final String defaultLabel;
    private final Image titleFlag;
    private final Label labTitle;
    private ImageButton closeDialogButton;
    private final Table dataTable;
    /**
     * Holds every country button with a maximum of one checked, so checking one unchecks the
     * previous one.
     */
    private final ButtonGroup<Button> radioGroup;

    private final ScrollPane.ScrollPaneStyle scrollPanelStyle;
    private final ScrollPane scrollDialog;
    private final Group groupTableContainer;

    public MathQuizCountriesDialogV2(MainScreen mygdxgame_, MathQuizSelectorV2 parent) {
        this.mygdxgame = mygdxgame_;
        width = MainScreen.designWidth;
        height = MainScreen.designHeight;

        this.parent = parent;

        language = mygdxgame_.languageIndex;
        // The settings store the UI language as text, so a non-numeric value throws
        // NumberFormatException here.
        int activeLang = Integer.parseInt(mygdxgame_.settings.uiLanguage);
        activeCountry = mygdxgame_.settings.country;
        clickCluckSND = AssetFactory.create(new StringBuilder(mygdxgame_.getSoundDirectory()), "/clickCluck", mygdxgame_, mygdxgame_.assets.assetManager
                , Sound.class); // AssetManager

        // UI language 0 maps to internal code 3; any other value maps to 0.
        if (activeLang == 0)
            activeUILanguage = 3;
        else
            activeUILanguage = 0;

        // Setup panel Footprints
        patternImagePropertiesList = new ArrayList<>();
        //Image, X, Y
        patternImagePropertiesList.add(new Footprint(MainScreen.atlas.getRegion("footprint"), 20, 20,
                Color.valueOf("ffb837")));
        // The footprint and flower decorations start at placeholder offsets; showDialog moves them
        // to the panel corners once the panel size is known.
        patternImagePropertiesList.add(new Footprint(MainScreen.atlas.getRegion("flowerPattern"), 150, -20,
                Color.valueOf("ffb837")));

        tableContainer = new DialogPanel(MainScreen.atlas.getDrawable("dialogWhiteOrangeStripBG"),
                patternImagePropertiesList);
        // A white region tinted black and stretched over the whole design area at 80% alpha,
        // dimming whatever lies behind the dialog.
        blackBG = new Image(mygdxgame_.skin.getRegion("boxWhite"));
        blackBG.setColor(Color.BLACK);
        blackBG.setSize(width, height);
        blackBG.addAction(Actions.alpha(0.8f));
        tableContent = new Table();
        tableContent.setWidth(tableContainer.getWidth()-60);

        tableButtons = new Table();

        font = TextHelper.createFont(18, "ttf/MilkyNice.ttf");
        fontMini = TextHelper.createFont(16, "ttf/MilkyNice.ttf");
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = font;
        Label.LabelStyle labelStyleMini = new Label.LabelStyle();
        labelStyleMini.font = fontMini;
        defaultLabel = "Country";
        String titleflag = activeCountry;
        // The header flag starts as the saved country, scaled to 30% of its drawable size.
        titleFlag = new Image(parent.getSkinFlags().getDrawable(
                titleflag));
        titleFlag.setSize(titleFlag.getWidth() * .3f, titleFlag.getHeight() * .3f);
        labTitle = new Label(defaultLabel, labelStyle);
        labTitle.setColor(Color.BLACK);
        labTitle.pack();
        labTitle.setAlignment(1, 1);
        ImageButton.ImageButtonStyle closeButtonStyle = new ImageButton.ImageButtonStyle();
        closeButtonStyle.up = MainScreen.atlas.getDrawable("closeAnsweringPasscodeUp");
        closeDialogButton = new ImageButton(closeButtonStyle);
        // Plays the click only when the sound is both reported loaded and found by the asset
        // manager, then always closes the dialog, so a missing sound never blocks closing.
        closeDialogButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event
                    , float x, float y, int pointer, int button) {
                if (AssetChecker.isLoaded(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/clickCluck"), mygdxgame.assets.assetManager, Sound.class)) {
                    if (ParameterChecks.findAsset(
                            mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/clickCluck"), mygdxgame.assets.assetManager) != null){
                        AssetFactory.get(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/clickCluck"),
                                mygdxgame.assets.assetManager, Sound.class).play(1);
                    }
                    else
                        System.out.println("f4f4f4");
                }
                closeDialog();
                super.touchUp(event, x, y, pointer, button);
            }
        });
        TextButton.TextButtonStyle submitButtonStyle = new TextButton.TextButtonStyle();
        submitButtonStyle.font = font;
        submitButtonStyle.up = MainScreen.atlas.getDrawable("cartoonButtonUp");
        submitButtonStyle.down = MainScreen.atlas.getDrawable("cartoonButtonDown");
        dataTable = new Table();
        radioGroup = new ButtonGroup<>();
        radioGroup.setMaxCheckCount(1);
        // Builds one button per country with its own style: white when up, goldenrod when pressed
        // or disabled, light grey when checked, and the same flag in every state.
        for (int i = 0; i < countryNames.length; i++) {
            ImageTextButton.ImageTextButtonStyle storeButtonStyle = new ImageTextButton.ImageTextButtonStyle();
            storeButtonStyle.font = fontMini;
            storeButtonStyle.fontColor = Color.BLACK;
            Drawable r = MainScreen.atlas.getDrawable("boxWhite");
            Drawable d = MainScreen.atlas.newDrawable("boxWhite",
                    Color.GOLDENROD);
            storeButtonStyle.up = r;
            storeButtonStyle.down = d;
            storeButtonStyle.disabled = d;
            storeButtonStyle.checked = MainScreen.atlas.newDrawable("boxWhite", Color.LIGHT_GRAY);
            Drawable flag = parent.getSkinFlags().getDrawable(countryNames[i]);
            storeButtonStyle.imageUp = flag;
            storeButtonStyle.imageDown = flag;
            storeButtonStyle.imageChecked = flag;
            // Underscores become spaces after title-casing, so "costa_rica" shows as two words;
            // "usa" is forced to all capitals because title-casing would leave it as "Usa".
            String output = MainScreen.fontFactory.toTitleCaseSkippingStopWords(countryNames[i]);
            output = output.replaceAll("_", " ");
            // Adjust the output
            if (output.equalsIgnoreCase("usa"))
                output = "USA";
            ImageTextButton button = new ImageTextButton(output, storeButtonStyle);
            // Alignment 8 is left in libGDX Align, so flag and text start at the left edge with a
            // 32 by 32 flag and 10 pixels of gap.
            button.align(8);
            button.getCell(button.getImage()).padRight(10);
            button.getCell(button.getImage()).size(32, 32);
            button.setName(countryNames[i]);
            button.addListener(new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button1) {
                    // Refusing the touch while the list is being dragged keeps a scroll gesture
                    // from counting as a tap on a flag.
                    if (scrollDialog.isPanning()) {
                        return false;
                    }
                    return super.touchDown(event, x, y, pointer, button1);
                }
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button1) {
                    if (scrollDialog.isPanning()) {
                        super.touchUp(event, x, y, pointer, button1);
                        return;
                    }
                    if (clickCluckSND != null)
                        clickCluckSND.play();
                    // The button's own toggle listener was added in its constructor and runs
                    // before this one, so getChecked already returns the flag just tapped.
                    String country = radioGroup.getChecked().getName();
                    titleFlag.setDrawable(parent.getSkinFlags().getDrawable(country));
                    super.touchUp(event, x, y, pointer, button1);
                }
            });
            // ButtonGroup.add checks the first button added while fewer than its minimum are
            // checked, so "argentina" starts checked; the line below then moves the check to the
            // saved country, and argentina stays selected if the saved value matches no entry.
            radioGroup.add(button);

            if (countryNames[i].equalsIgnoreCase(activeCountry)) {
                button.setChecked(true);
            }
            // One button per row, left aligned and stretched to the column width, with 10 pixels
            // of padding below.
            Cell cellScroll = dataTable.add(button);
            cellScroll.pad(0,0,10,0);
            cellScroll.fillX();
            cellScroll.expandY();
            cellScroll.left();
            cellScroll.row();
        }

        scrollPanelStyle = new ScrollPane.ScrollPaneStyle();
        scrollPanelStyle.background = MainScreen.atlas.getDrawable("blank");
        scrollPanelStyle.vScroll = MainScreen.atlas.getDrawable("blank");
        scrollPanelStyle.hScroll = mygdxgame_.skin.getDrawable("default-rect");
        scrollPanelStyle.hScroll = MainScreen.atlas.getDrawable("blank");
        scrollPanelStyle.hScrollKnob = mygdxgame_.skin.getDrawable("default-rect");

        // The scroll pane wraps tableContent, which receives dataTable on every showDialog call.
        scrollDialog = new ScrollPane(tableContent, scrollPanelStyle);
        scrollDialog.setFlickScroll(true);
        // With touch focus not cancelled on scroll, the buttons still get their touchUp after a
        // drag and can ignore it through isPanning.
        scrollDialog.setCancelTouchFocus(false);
        scrollDialog.setSmoothScrolling(true);
        scrollDialog.setFadeScrollBars(true);
        scrollDialog.setScrollBarPositions(false, true);
        scrollDialog.setVariableSizeKnobs(false);

        setOrigin(1);
        setSize(width, height);
        tableContainer.setOrigin(1);
        tableContainer.setPosition(0,0);
        tableContainer.setPosition(getWidth() / 2f - tableContainer.getWidth() / 2,
                getHeight() / 2f - tableContainer.getHeight() / 2);
        groupTableContainer = new Group();
        groupTableContainer.addActor(tableContainer);
        //Adding Dialog title
        groupTableContainer.addActor(labTitle);
        groupTableContainer.addActor(titleFlag);
        groupTableContainer.addActor(closeDialogButton);
        groupTableContainer.setScale(1);
        groupTableContainer.setSize(width, height);
        groupTableContainer.setOrigin(1);
        groupTableContainer.setPosition(width / 2 - groupTableContainer.getWidth() / 2
                , height / 2 - groupTableContainer.getHeight() / 2);
        addActor(blackBG);
        addActor(groupTableContainer);
        // Scale 0 hides the whole dialog until showDialog sets it back to 1.
        setScale(0);
    }

    /**
     * Same guarded lookup as the close button: plays at full volume only if the sound is loaded
     * and found, and otherwise prints a marker if loaded but not found.
     */
    private void playClickCluck(){
        if (AssetChecker.isLoaded(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/clickCluck"), mygdxgame.assets.assetManager, Sound.class)) {
            if (ParameterChecks.findAsset(
                    mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/clickCluck"), mygdxgame.assets.assetManager) != null){
                AssetFactory.get(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/clickCluck"),
                        mygdxgame.assets.assetManager, Sound.class).play(1);
                return;
            }
            System.out.println("f4f4f4");
        }
    }

    private void setButtonResetStatus(){
    }

    /**
     * Settings are written and saved at once, before the closing animation. Only the parent
     * callbacks wait for the animation to finish.
     */
    public void closeDialog() {
        Gdx.app.log("IAB", "closeDialog() messageDialog.java");
        // Fetch the flag
        final String countryKey = radioGroup.getChecked().getName();
        PrintUtil.printJoined("000: ", countryKey, System.out);
        mygdxgame.settings.country = countryKey;
        mygdxgame.settings.save(); //Settings
        setOrigin(1);
        blackBG.addAction(Actions.sequence(Actions.delay(.2f),
                Actions.alpha(0, .6f, Interpolation.pow3Out)));

        // The panel shrinks to 0.8 over 0.35 s, snaps to 0, then waits 0.5 s. The backdrop fades
        // from 0.2 s to 0.8 s. Around 0.85 s in, the dialog is hidden and the parent gets the
        // country key.
        groupTableContainer.addAction(
                Actions.sequence(
                        Actions.scaleTo(0.8f, 0.8f, 0.35f, Interpolation.pow2In),
                        Actions.scaleTo(0, 0, 0, Interpolation.pow3Out),
                        Actions.delay(.5f),
                        Actions.run(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        setScale(0);
                                        parent.showSSAds();
                                        parent.setButtonCountriesFlag(countryKey);
                                    }
                                }
                        )
                )
        );
    }

    /**
     * The regex replaces the whole title with its grade token: "set_g3_q5" becomes "g3", giving
     * "Kelas 3" or "Grade 3" depending on activeUIlanguage. Because the leading ".*" is greedy,
     * "a_g1_b_g2_c" yields "g2". A title without a token between underscores stays unchanged and
     * falls to "Unknown grade", as does "g7" or "g12".
     */
    public String convertToGrade(String title){
        if (title == null || title.isEmpty()) {
            return "Invalid input";
        }

        String grade = title.replaceAll(".*_(g\\d+)_.*", "$1");

        switch (grade) {
            case "g1": return activeUIlanguage == 0? "Kelas 1": "Grade 1";
            case "g2": return activeUIlanguage == 0? "Kelas 2": "Grade 2";
            case "g3": return activeUIlanguage == 0? "Kelas 3": "Grade 3";
            case "g4": return activeUIlanguage == 0? "Kelas 4": "Grade 4";
            case "g5": return activeUIlanguage == 0? "Kelas 5": "Grade 5";
            case "g6": return activeUIlanguage == 0? "Kelas 6": "Grade 6";
            default: return "Unknown grade";
        }
    }
    /**
     * Disposes the fonts of this dialog.
     */
    public void dispose() {
        font.dispose();
        fontMini.dispose();
    }

    /**
     * Takes the digits after the first "q" that is followed by a digit: "quiz_q15" skips the "q"
     * of "quiz" and returns 15. Returns 0 when there is no match. Null input throws from
     * matcher(), and more than nine digits can overflow parseInt and throw NumberFormatException.
     */
    public int extractQuestionNumber(String input) {
        String patternString = "q(\\d+)";
        java.util.regex.Pattern pattern = java.util.regex.Pattern.compile(patternString);
        java.util.regex.Matcher matcher = pattern.matcher(input);

        if (matcher.find()) {
            String digits = matcher.group(1);
            return Integer.parseInt(digits);
        }
        System.out.println(TextConcat.concat("No question number found in: ", input));
        return 0;
    }

    /**
     * Codes outside 1 to 3 leave currentSize as it was, which is null before the first valid call.
     */
    public void setDialogSize(int s) {
        if (s == 1)
            currentSize = smallDialog;
        if (s == 2)
            currentSize = mediumDialog;
        if (s == 3)
            currentSize = bigDialog;
    }

    /**
     * Rebuilds the panel layout on every call, so it can be shown again with a different size or
     * title without duplicating children.
     */
    public void showDialog(final String title, DialogSize size) {
        this.title = title;

        parent.hideBannerAds();
        this.setButtonResetStatus();
        tableButtons.clear();
        tableButtons.pack();

        // Clearing first stops repeated shows from stacking extra copies of the scroll pane cell.
        tableContainer.clear();
        tableContainer.setSize(size.width, size.height);
        tableContainer.padTop(50);
        tableContainer.padBottom(15);
        tableContainer.top(); //moves all elements to the top
        Cell cellContainer = tableContainer.add(scrollDialog);

        cellContainer.width(tableContainer.getWidth() - 40);
        cellContainer.fillY();
        cellContainer.fill();
        cellContainer.padBottom(Value.Fixed.valueOf(10));
        cellContainer.row();

        tableContainer.setPosition(width / 2 - tableContainer.getWidth() / 2,
                height / 2 - tableContainer.getHeight() / 2);
        this.setScale(1);

        // Pins the decorations to opposite corners of the resized panel. For a 460 by 260 panel,
        // the footprint lands at (30, 190) and the flower at (390, 30).
        patternImagePropertiesList.get(0).x = 30;
        patternImagePropertiesList.get(0).y = tableContainer.getHeight() - 70;
        patternImagePropertiesList.get(1).x = tableContainer.getWidth() - 70;
        patternImagePropertiesList.get(1).y = 30;

        labTitle.setText(title);
        labTitle.pack();
        // Centres the title horizontally and places it 15 pixels below the panel's top edge; the
        // flag then sits 10 pixels to the left of the title, centred on the title's height.
        labTitle.setPosition(tableContainer.getX() + tableContainer.getWidth() / 2 - labTitle.getWidth() / 2,
                tableContainer.getY() + tableContainer.getHeight() - labTitle.getHeight() - 15);

        // Flag header
        titleFlag.setPosition(labTitle.getX() - 10 - titleFlag.getWidth(), labTitle.getY() + labTitle.getHeight() / 2 - titleFlag.getHeight() / 2f);
        labTitle.setColor(Color.BLACK);
        tableContent.padTop(20);
        // Removes the dataTable left by a previous show before adding it again, so the list
        // appears only once.
        tableContent.clearChildren(false);
        Cell cellIcons = tableContent.add(dataTable);
        cellIcons.width(tableContainer.getWidth() - 110);
        cellIcons.top();
        cellIcons.fill();
        cellIcons.row();

        tableContent.padBottom(10);
        tableContent.pack();

        // Sets the close button's right edge at the panel's right edge and its top at the panel's
        // top.
        closeDialogButton.setPosition(DelayedPosition.alignRight(closeDialogButton,
                tableContainer.getX() + tableContainer.getWidth(), 0)
                , tableContainer.getY() + tableContainer.getHeight() - closeDialogButton.getHeight() - 0);
        // Fades the backdrop back to 80% over one second, undoing the fade-out from closeDialog.
        blackBG.addAction(Actions.alpha(.8f, 1, Interpolation.pow3Out));
        if (groupTableContainer!=null)
            groupTableContainer.addAction(Actions.sequence(Actions.scaleTo(0.7f, 0.7f)
                    , Actions.scaleTo(1, 1, 0.4f, Interpolation.pow3Out)));
        // Then scroll to the current checked
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                Array<Actor> buttons = dataTable.getChildren();
                for (Actor act :buttons){
                    if (act instanceof ImageTextButton){
                        ImageTextButton button = (ImageTextButton)act;
                        if (button.isChecked()){
                            scrollDialog.scrollTo(button.getX(), button.getY() + button.getHeight()
                                , button.getWidth(), button.getHeight());
                            break;
                        }
                    }
                }
            }
        });
    }
}
