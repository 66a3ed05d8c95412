/*
 * Builds a modal quiz dialog as a libGDX Group with three layers: a dark overlay, a dialog group
 * holding the panel, close button and title, and a premium banner on top. The panel stacks a
 * scroll pane with the message text above a choices table, which holds the equation, three answer
 * buttons and a store button. The constructor leaves everything at scale 0. show sizes and
 * rebuilds the panel, calls generateQuestion then fillAnswers, and animates the dialog in.
 * closeDialog animates it out, then hands control back to the parent screen. The answers array is
 * the state shared by the two question methods.
 */
package unnamed;

import java.util.ArrayList;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Array;

public final class MathQuizDialog2 extends Group {
    public final MainScreen game;
    public final ImageButton closeButton;
    public final Label titleLabel;
    public final DialogPanel dialogPanel;
    public final Group dialogGroup;
    public final PremiumBanner premiumBanner;
    public final MainMenuState parentScreen;
    public boolean enabled;
    public final ImageButton.ImageButtonStyle closeButtonStyle;
    public final BitmapFont bodyFont;
    public final int contentWidth;
    public final int contentHeight;
    public final Label questionLabel;
    public final Label resultLabel;
    public final Image dimOverlay;
    public final int level;
    /**
     * Two Footprint entries, footprint then flowerPattern, passed to dialogPanel; show moves them
     * by index to (30, height - 70) and (width - 90, 60) of the panel, e.g. (30, 190) and (310,
     * 60) for a 400 by 260 panel.
     */
    public final ArrayList decorations;
    public final Label equationLabel;
    /**
     * Filled by generateQuestion: [0] the expression, [1] the correct result, [2..4] the three
     * choices in shuffled order. It is null until the first generateQuestion call.
     */
    public String[] answers;
    public final Table answersTable;
    /**
     * Holds the three answer buttons in the order they were added, which fillAnswers relies on; at
     * most one can be checked at a time.
     */
    public final ButtonGroup<TextButton> answerGroup;
    /**
     * Parsed from settings.uiLanguage, so a non-numeric value makes the constructor throw
     * NumberFormatException. A value of 0 selects translation index 3 for the store button label,
     * and any other value selects index 0.
     */
    public final int difficulty;
    public final Table questionTable;
    public final Table choicesTable;
    public final Sound clickCluckPlayer;
    public final ScrollPane scrollPane;

    public MathQuizDialog2(MainScreen game, MainMenuState parentScreen) {
        this.game = game;
        this.contentWidth = MainScreen.designWidth;
        // Width and height of the design area; the overlay, this group and dialogGroup are all
        // sized to it.
        this.contentHeight = MainScreen.designHeight;
        this.parentScreen = parentScreen;
        this.enabled = true;
        this.bodyFont = MainScreen.atlas.getFont("roboto-18");
        BitmapFont mediumFont18 = MainScreen.atlas.getFont("fredoka-medium-18");
        BitmapFont mediumFont20 = MainScreen.atlas.getFont("fredoka-medium-20");
        BitmapFont mediumFont22 = MainScreen.atlas.getFont("fredoka-medium-22");
        Label.LabelStyle regularStyle20 = new Label.LabelStyle();
        regularStyle20.font = MainScreen.atlas.getFont("fredoka-regular-20");
        Label.LabelStyle regularStyle18 = new Label.LabelStyle();
        regularStyle18.font = MainScreen.atlas.getFont("fredoka-regular-18");
        this.closeButtonStyle = new ImageButton.ImageButtonStyle();
        this.closeButtonStyle.up = MainScreen.atlas.getDrawable("closeAnsweringPasscodeUp");
        this.closeButtonStyle.down = MainScreen.atlas.getDrawable("closeAnsweringPasscodeDown");
        ImageButton.ImageButtonStyle darkCloseButtonStyle = new ImageButton.ImageButtonStyle();
        darkCloseButtonStyle.up = MainScreen.atlas.getDrawable("closeAnsweringPasscodeUp_darkmode");
        darkCloseButtonStyle.down = MainScreen.atlas.getDrawable("closeAnsweringPasscodeDown_darkmode");
        ScrollPane.ScrollPaneStyle panelStyle = new ScrollPane.ScrollPaneStyle();
        panelStyle.vScroll = MainScreen.atlas.getDrawable("blank");
        panelStyle.corner = MainScreen.atlas.getDrawable("blank");
        panelStyle.background = game.skin.getDrawable("boxWhite");
        panelStyle.background = MainScreen.atlas.getDrawable("blank");
        panelStyle.vScrollKnob = game.skin.getDrawable("boxWhite");
        // Language index from the game, used as the first argument to strings.translate for the
        // question and result labels.
        this.level = this.game.languageIndex;
        this.difficulty = Integer.parseInt(this.game.settings.uiLanguage);
        AssetManager soundDescriptor = game.assets.assetManager;
        StringBuilder soundPath = new StringBuilder(game.getSoundDirectory());
        // The click sound is created from the game's sound directory plus "/clickCluck" through
        // the shared AssetManager.
        this.clickCluckPlayer = AssetFactory
                .create(soundPath, "/clickCluck", game, soundDescriptor, Sound.class);
        this.decorations = new ArrayList();
        this.decorations.add(new Footprint(MainScreen.atlas.getRegion("footprint"), 20.0F, 20.0F, Color.BROWN));
        this.decorations.add(new Footprint(MainScreen.atlas.getRegion("flowerPattern"), 140.0F, -20.0F, Color.BROWN));
        this.dialogPanel = new DialogPanel(MainScreen.atlas.getDrawable("dialogWhiteOrangeStripBG"), this.decorations);
        // This early placement uses the panel's default size; the panel is placed again after
        // setSize further down.
        this.dialogPanel
                .setPosition(ActorPositioner.centeredX(this.dialogPanel, 2.0F, this.contentWidth / 2),
                        this.contentHeight / 2 - this.dialogPanel.getHeight() / 2.0F);
        // The title text is replaced with "Rate" each time show runs.
        this.titleLabel = new Label("Aprende con Jose", regularStyle20);
        this.titleLabel.setColor(Color.BLACK);
        this.titleLabel.pack();
        this.titleLabel.setAlignment(1, 1);
        this.questionLabel = new Label(this.game.strings.translate(this.level, ""), regularStyle20);
        this.questionLabel.setColor(Color.DARK_GRAY);
        this.questionLabel.setAlignment(1, 1);
        this.questionLabel.setWrap(true);
        this.resultLabel = new Label(this.game.strings.translate(this.level, ""), regularStyle20);
        this.resultLabel.setColor(Color.DARK_GRAY);
        this.resultLabel.setAlignment(1, 1);
        this.resultLabel.setWrap(true);
        // A white box tinted black at 0.8 alpha covers the whole design area behind the dialog;
        // closeDialog fades it to 0 and show brings it back to 0.8.
        this.dimOverlay = new Image(game.skin.getDrawable("boxWhite"));
        this.dimOverlay.setColor(Color.BLACK);
        this.dimOverlay.setSize((float) this.contentWidth, (float) this.contentHeight);
        this.dimOverlay.addAction(Actions.alpha(0.8F));
        this.closeButton = new ImageButton(this.closeButtonStyle);
        this.closeButton.addListener(new CloseButtonListener(this, game));
        this.questionTable = new Table();
        this.questionTable.setWidth(this.dialogPanel.getWidth() - 0.0F);
        this.choicesTable = new Table();
        this.choicesTable.setWidth(this.dialogPanel.getWidth());
        this.answersTable = new Table();
        Label.LabelStyle equationStyle = new Label.LabelStyle();
        equationStyle.font = mediumFont22;
        equationStyle.fontColor = Color.WHITE;
        // Placeholder text; fillAnswers overwrites it with the generated expression plus " = ".
        this.equationLabel = new Label("(2 x 5) + 2 =", equationStyle);
        this.answersTable.add(this.equationLabel);
        TextButton.TextButtonStyle largeAnswerStyle = new ImageTextButton.ImageTextButtonStyle();
        largeAnswerStyle.font = mediumFont22;
        largeAnswerStyle.fontColor = Color.BLACK;
        this.answerGroup = new ButtonGroup<>();
        this.answerGroup.setMaxCheckCount(1);
        this.answersTable.setBackground(MainScreen.atlas.newDrawable("tutupWhiteNoBorderUp", Color.valueOf("29a71a")));
        TextButton.TextButtonStyle answerStyle = new TextButton.TextButtonStyle();
        answerStyle.font = mediumFont18;
        answerStyle.fontColor = Color.DARK_GRAY;
        // While pressed, the answer buttons use the same tinted drawable as the equation row
        // background, with white text.
        answerStyle.downFontColor = Color.WHITE;
        answerStyle
                .up = MainScreen.atlas
                        .newDrawable("tutupWhiteNoBorderUp", Color.WHITE);
        answerStyle
                .down = MainScreen.atlas
                        .newDrawable("tutupWhiteNoBorderUp", Color.valueOf("29a71a"));
        answerStyle
                .disabled = MainScreen.atlas
                        .newDrawable("tutupWhiteNoBorderUp", Color.MAGENTA);

        // Creates exactly three answer buttons, which fillAnswers addresses as indices 0 to 2; the
        // labels 12, 13 and 14 are placeholders. Each cell is 34 wide with 4 units of padding on
        // both sides, except the last, which has no right padding, so the row ends flush with the
        // table edge.
        for (int index = 0; index < 3; index++) {
            TextButton answerButton = new TextButton(String.valueOf(index + 12), answerStyle);
            answerButton.getLabelCell().padTop(-4.0F);
            answerButton.addListener(new ChoiceListener(this.game));
            this.answerGroup.add(answerButton);
            Cell answerCell = this.answersTable.add(answerButton);
            answerCell.width(34.0F);
            answerCell.pad(0.0F, 4.0F, 0.0F, index == 2 ? 0.0F : 4.0F);
        }

        TextButton.TextButtonStyle blackButtonStyle = new TextButton.TextButtonStyle();
        blackButtonStyle.font = this.bodyFont;
        blackButtonStyle.up = MainScreen.atlas.getDrawable("tutupBlackUp");
        blackButtonStyle.down = MainScreen.atlas.getDrawable("tutupBlackDown");
        blackButtonStyle.checked = MainScreen.atlas.getDrawable("tutupBlackUp");
        TextButton.TextButtonStyle whiteButtonStyle = new TextButton.TextButtonStyle();
        whiteButtonStyle.font = this.bodyFont;
        whiteButtonStyle.up = MainScreen.atlas.getDrawable("tutupWhiteUp");
        whiteButtonStyle.down = MainScreen.atlas.getDrawable("tutupWhiteUp");
        whiteButtonStyle.checked = MainScreen.atlas.getDrawable("tutupWhiteUp");
        TextButton.TextButtonStyle plainButtonStyle = new TextButton.TextButtonStyle();
        plainButtonStyle.font = MainScreen.atlas.getFont("fredoka-regular-18");
        plainButtonStyle.up = MainScreen.atlas.getDrawable("tutupWhiteNoBorderUp");
        plainButtonStyle.down = MainScreen.atlas.getDrawable("tutupWhiteNoBorderUp");
        plainButtonStyle.checked = MainScreen.atlas.getDrawable("tutupWhiteNoBorderUp");
        ImageTextButton.ImageTextButtonStyle storeStyle = new ImageTextButton.ImageTextButtonStyle();
        storeStyle.font = MainScreen.atlas.getFont("fredoka-regular-18");
        storeStyle.fontColor = Color.BLACK;
        Drawable whiteUp = MainScreen.atlas.getDrawable("tutupWhiteUp");
        storeStyle.up = whiteUp;
        storeStyle.down = MainScreen.atlas.newDrawable("tutupWhiteUp", Color.BROWN);
        storeStyle.disabled = whiteUp;
        storeStyle.over = MainScreen.atlas.newDrawable("tutupWhiteUp", Color.LIGHT_GRAY);
        // The store icon follows platformType: 2 gets the appstoreTiny region and any other value
        // gets playstoreTiny; the pressed and checked images reuse it.
        storeStyle
                .imageUp = MainScreen.atlas
                        .getDrawable(this.game.platformType == 2
                                ? "appstoreTiny"
                                : "playstoreTiny");
        storeStyle.imageDown = storeStyle.imageUp;
        storeStyle.imageChecked = storeStyle.imageUp;
        ImageTextButton
                storeButton = new ImageTextButton(this.game.strings.translate(this.difficulty != 0 ? 0 : 3, "open"), storeStyle);
        storeButton.setOrigin(1);
        // Transform is enabled so that scale actions on the button take effect when it is drawn.
        storeButton.setTransform(true);
        storeButton.getLabelCell().pad(0.0F, 10.0F, 0.0F, 20.0F);
        storeButton.getLabel().setColor(storeStyle.fontColor);
        storeButton.addListener(new DialogTouchListener(this, this.game, 1));
        // The answers and the store button share one row of the choices table, each in a Container
        // with its own bottom padding (20 and 30).
        Container answersLayout = new Container(this.answersTable);
        Cell answersCell = this.choicesTable.add(answersLayout);
        answersCell.right();
        answersCell.padBottom(20.0F);
        answersCell.expandX();
        Container storeLayout = new Container(storeButton);
        Cell storeCell = this.choicesTable.add(storeLayout);
        storeCell.align(16);
        storeCell.right();
        storeCell.padBottom(30.0F);
        storeCell.expandX();
        // The question table is wrapped in a pane so long messages scroll vertically inside the
        // panel. Flick scrolling is on, and children keep touch focus when a drag starts
        // scrolling.
        this.scrollPane = new ScrollPane(this.questionTable, panelStyle);
        this.scrollPane.setFlickScroll(true);
        this.scrollPane.setCancelTouchFocus(false);
        this.scrollPane.setSmoothScrolling(true);
        this.scrollPane.setFadeScrollBars(true);
        this.scrollPane.setScrollBarPositions(false, true);
        this.scrollPane.setVariableSizeKnobs(false);
        // These assignments change the pane's style after construction, replacing the knob and
        // background it was given.
        this.scrollPane.getStyle().vScrollKnob = MainScreen.atlas.getDrawable("default-rectyello");
        this.scrollPane.getStyle().background = MainScreen.atlas.getDrawable("default-rectb");
        this.setOrigin(1);
        this.setSize((float) this.contentWidth, (float) this.contentHeight);
        // A fixed 400 by 260 size is used for the first layout; show later resizes the panel from
        // its DialogSize argument.
        this.dialogPanel.setSize(400.0F, 260.0F);
        this.dialogPanel.padTop(50.0F);
        this.dialogPanel.padBottom(10.0F);
        this.dialogPanel.top();
        // The scroll pane goes in first, then the choices table, each ending its row, so the
        // message sits above the answers; show rebuilds the same two rows.
        Cell scrollCell = this.dialogPanel.add(this.scrollPane);
        scrollCell.width(this.dialogPanel.getWidth() - 0.0F);
        scrollCell.expand();
        scrollCell.fill();
        scrollCell.padRight(10.0F);
        scrollCell.row();
        Cell choicesCell = this.dialogPanel.add(this.choicesTable);
        choicesCell.width(this.dialogPanel.getWidth() - 0.0F);
        choicesCell.padRight(10.0F);
        choicesCell.row();
        this.dialogPanel.setOrigin(1);
        this.dialogPanel.setPosition(0.0F, 0.0F);
        // Final vertical centering: y is half the group height minus half the panel height, e.g. a
        // group 480 high and the 260-high panel give y = 110.
        this.dialogPanel
                .setPosition(ActorPositioner.centeredX(this.dialogPanel, 2.0F, this.getWidth() / 2.0F),
                        this.getHeight() / 2.0F - this.dialogPanel.getHeight() / 2.0F);
        float panelX = this.dialogPanel.getX();
        float panelWidth = this.dialogPanel.getWidth();
        float closeWidth = this.closeButton.getWidth();
        float panelY = this.dialogPanel.getY();
        // Places the button in the top-right corner inside the panel: with the panel at (200,
        // 110), 400 by 260, and a 40 by 40 button, it lands at (560, 330).
        this.closeButton
                .setPosition(panelX + panelWidth - closeWidth, panelY + this.dialogPanel.getHeight() - this.closeButton.getHeight());
        panelX = this.dialogPanel.getX();
        panelWidth = this.dialogPanel.getWidth();
        panelY = this.dialogPanel.getY();
        // The title's left edge starts at the panel's horizontal center here; show recomputes x
        // through LabelPositioner.
        this.titleLabel
                .setPosition(panelX + panelWidth / 2.0F, panelY + this.dialogPanel.getHeight() - this.titleLabel.getHeight());
        // Grouping the panel, close button and title lets the open and close animations scale them
        // together around the group's origin.
        this.dialogGroup = new Group();
        this.dialogGroup.addActor(this.dialogPanel);
        this.dialogGroup.addActor(this.closeButton);
        this.dialogGroup.addActor(this.titleLabel);
        this.dialogGroup.setScale(1.0F);
        this.dialogGroup.setSize((float) this.contentWidth, (float) this.contentHeight);
        this.dialogGroup.setOrigin(1);
        // dialogGroup has the same size as the design area, so this puts it at (0, 0); because
        // contentWidth / 2 is integer division, an odd width such as 801 gives 400 - 400.5 = -0.5.
        this.dialogGroup.setPosition(this.contentWidth / 2 - this.dialogGroup.getWidth() / 2.0F,
                this.contentHeight / 2 - this.dialogGroup.getHeight() / 2.0F);
        // The order of addActor sets the draw order: overlay at the back, then the dialog, then
        // the premium banner on top.
        this.addActor(this.dimOverlay);
        this.addActor(this.dialogGroup);
        this.premiumBanner = new PremiumBanner(this.game);
        this.addActor(this.premiumBanner);
        // Scale 0 keeps the dialog invisible until show sets it to 1.
        this.setScale(0.0F);
    }

    // Builds "(a x b) +/- c" with the correct result and two distinct positive distractors,
    // retrying until the result lies between 1 and 20.
    public final void generateQuestion() {
        String[] question;
        do {
            // MathUtils.random(int, int) includes both ends, so the product is 4 to 25. The result
            // runs from 0 (2 x 2 - 4) to 29 (5 x 5 + 4), and the outer loop rejects anything
            // outside 1 to 20.
            int factorA = MathUtils.random(2, 5);
            int factorB = MathUtils.random(2, 5);
            int operand = MathUtils.random(1, 4);
            boolean isAddition = MathUtils.random.nextBoolean();
            int product = factorA * factorB;
            int result;
            if (isAddition) {
                result = product + operand;
            } else {
                result = product - operand;
            }

            String operator = isAddition ? "+" : "-";
            int firstDistractor;
            // Distractors lie within 3 of the result. Since the result is at least 0, the offsets
            // +1 to +3 leave a valid pick for both loops, even after the first distractor takes
            // one.
            do {
                firstDistractor = MathUtils.random(-3, 3) + result;
            } while (firstDistractor == result || firstDistractor < 1);

            int secondDistractor;
            do {
                secondDistractor = MathUtils.random(-3, 3) + result;
            } while (secondDistractor == result || secondDistractor == firstDistractor || secondDistractor < 1);

            // Example: 3 x 4 - 2 gives result 10 and distractors such as 11 and 8; after
            // shuffling, answers could be ["(3 x 4) - 2", "10", "8", "10", "11"].
            question = new String[5];
            Array choices = new Array<>();
            choices.add(String.valueOf(result));
            choices.add(String.valueOf(firstDistractor));
            choices.add(String.valueOf(secondDistractor));
            choices.shuffle();
            question[0] = "(" + factorA + " x " + factorB + ") " + operator + " " + operand;
            question[1] = String.valueOf(result);
            question[2] = (String) choices.get(0);
            question[3] = (String) choices.get(1);
            question[4] = (String) choices.get(2);
            // answers is replaced on each attempt, so the loop condition reads the result of the
            // attempt just built.
            this.answers = question;
        } while (Integer.parseInt(this.answers[1]) < 1 || Integer.parseInt(this.answers[1]) > 20);
    }

    /**
     * Must run after generateQuestion, since answers starts null. Buttons 0 to 2 take
     * answers[2..4], while the correct result in answers[1] is not written to any widget here.
     */
    public final void fillAnswers() {
        String equation = this.answers[0] + " = ";
        this.equationLabel.setText(equation);
        ButtonGroup<TextButton> group = this.answerGroup;
        Array<TextButton> buttons = group.getButtons();
        buttons.get(0).setText(this.answers[2]);
        buttons.get(1).setText(this.answers[3]);
        buttons.get(2).setText(this.answers[4]);
        // Clears any selection left from the previous question.
        group.uncheckAll();
    }

    public final void closeDialog() {
        Gdx.app.log("IAB", "closeDialog() messageDialog.java");
        this.setOrigin(1);
        // The overlay waits 0.2 s, then fades to alpha 0 over 0.6 s.
        SequenceAction
                fadeOut = Actions.sequence(Actions.delay(0.2F), Actions.alpha(0.0F, 0.6F, Interpolation.pow2Out));
        this.dimOverlay.addAction(fadeOut);
        // The dialog shrinks to 0.8 over 0.35 s, snaps to 0, waits 0.5 s, then runs the cleanup;
        // the parent screen is released only after that last step.
        SequenceAction
                scaleOut = Actions.sequence(Actions.scaleTo(0.8F, 0.8F, 0.35F, Interpolation.swingOut), Actions
                        .scaleTo(0.0F, 0.0F, 0.0F, Interpolation.pow2Out), Actions
                        .delay(0.5F), Actions.run(new Runnable() {
                    @Override
                    public final void run() {
                        MathQuizDialog2.this.setScale(0.0F);
                        // The default activity code is sent first; 8015 follows only when
                        // platformType is not 2.
                        MathQuizDialog2.this.game.sendDefaultActivityCode();
                        if (MathQuizDialog2.this.game.platformType != 2) {
                            MathQuizDialog2.this.game.sendActivityCode(8015);
                        }

                        // Sets the parent screen's allowAction flag back to true and removes every
                        // child of its dialogLayer.
                        MathQuizDialog2.this.parentScreen.allowAction = true;
                        MathQuizDialog2.this.parentScreen.dialogLayer.clearChildren();
                    }
                }));
        this.dialogGroup.addAction(scaleOut);
    }

    /**
     * Opens the dialog: the size comes from the DialogSize argument, a new question is generated
     * and filled in, the panel layout is rebuilt for that size, and the overlay and dialog animate
     * in.
     */
    public final void show(String message, DialogSize size) {
        this.dialogPanel.setSize(size.width, size.height);
        this.dialogPanel.setBackgroundColor(Color.WHITE);
        if (this.game.platformType != 2) {
            // Activity code 8016 is sent only when platformType is not 2.
            this.game.sendActivityCode(8016);
        }

        this.answersTable.setVisible(true);
        // generateQuestion must come before fillAnswers, which reads the answers array it writes.
        this.generateQuestion();
        this.fillAnswers();
        this.game.settings.darkModeSetting.equalsIgnoreCase("0");
        this.dialogPanel.setBackgroundColor(Color.WHITE);
        this.closeButton.setStyle(this.closeButtonStyle);
        this.titleLabel.setColor(Color.BLACK);
        this.questionLabel.setColor(Color.BLACK);
        this.resultLabel.setColor(Color.BLACK);
        // Scale 1 makes the whole dialog visible again after the constructor or closeDialog left
        // it at 0.
        this.setScale(1.0F);
        this.questionTable.clearChildren(false);
        if (this.game.platformType == 2) {
            // On platformType 2 the store name in the message text is swapped.
            message = message.replace("Google Play", "App Store");
        }

        this.questionLabel.setText(message);
        Cell
                questionCell = this.questionTable.add(this.questionLabel);
        // The label is 10 narrower than the scroll cell (panel width minus 110 versus minus 100),
        // e.g. 290 and 300 for a 400-wide panel.
        questionCell.width(this.dialogPanel.getWidth() - 110.0F);
        questionCell.row();
        // pack sizes the table to the wrapped label so the scroll pane can measure its content.
        this.questionTable.pack();
        // Clearing first drops the cells from earlier layouts, so re-adding the scroll pane and
        // choices table does not stack duplicate rows.
        this.dialogPanel.clearChildren();
        Cell
                scrollCell = this.dialogPanel.add(this.scrollPane);
        scrollCell.width(this.dialogPanel.getWidth() - 100.0F);
        scrollCell.expand();
        scrollCell.fill();
        scrollCell.padRight(10.0F);
        scrollCell.row();
        Cell
                choicesCell = this.dialogPanel.add(this.choicesTable);
        choicesCell.width(this.dialogPanel.getWidth());
        choicesCell.padRight(10.0F);
        choicesCell.row();
        // Positions are recomputed because the panel size may differ from the previous show.
        this.dialogPanel.setPosition(ActorPositioner.centeredX(this.dialogPanel, 2.0F, this.getWidth() / 2.0F), this.getHeight() / 2.0F - this.dialogPanel.getHeight() / 2.0F);
        float panelX = this.dialogPanel.getX();
        float panelWidth = this.dialogPanel.getWidth();
        float closeWidth = this.closeButton.getWidth();
        float panelY = this.dialogPanel.getY();
        this.closeButton
                .setPosition(panelX + panelWidth - closeWidth, panelY + this.dialogPanel.getHeight() - this.closeButton.getHeight());
        this.titleLabel.setText(TextHelper.capitalizeFirst("Rate"));
        panelX = this.dialogPanel.getX();
        // The title's x comes from LabelPositioner around the panel's center, and its y puts the
        // title 20 below the panel's top edge.
        float titleX = LabelPositioner.centeredX(this.titleLabel, 2.0F, this.dialogPanel.getWidth() / 2.0F + panelX);
        panelY = this.dialogPanel.getY();
        this.titleLabel
                .setPosition(titleX, this.dialogPanel.getHeight() + panelY - this.titleLabel.getHeight() - 20.0F);
        // The overlay returns to 0.8 alpha over 1 s.
        Action fadeIn = Actions.alpha(0.8F, 1.0F, Interpolation.pow2Out);
        this.dimOverlay.addAction(fadeIn);
        if (this.dialogGroup != null) {
            ParallelAction
                    popIn = Actions.parallel(Actions.scaleTo(0.7F, 0.7F), Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.pow2Out));
            this.dialogGroup.addAction(popIn);
        }

        ((Footprint) this.decorations.get(0)).x = 30.0F;
        ((Footprint) this.decorations.get(0)).y = this.dialogPanel.getHeight() - 70.0F;
        ((Footprint) this.decorations.get(1)).x = this.dialogPanel.getWidth() - 90.0F;
        ((Footprint) this.decorations.get(1)).y = 60.0F;
    }
}
