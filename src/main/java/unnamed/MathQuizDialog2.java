package unnamed;

import java.util.ArrayList;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;

/**
 * Modal quiz dialog: a dim overlay, a centered panel group and a premium banner. It is built at
 * scale 0 and stays invisible until show() sets scale 1.
 */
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
    public final ArrayList decorations;
    public final Label equationLabel;
    public String[] answers;
    public final Table answersTable;
    public final ButtonGroup<TextButton> answerGroup;
    public final int difficulty;
    public final Table questionTable;
    public final Table choicesTable;
    public final Sound clickCluckPlayer;
    public final ScrollPane scrollPane;

    public MathQuizDialog2(MainScreen game, MainMenuState parentScreen) {
        this.game = game;
        this.contentWidth = MainScreen.designWidth;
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
        BaseButton.ButtonStyle darkCloseButtonStyle = new ImageButton.ImageButtonStyle();
        darkCloseButtonStyle.up = MainScreen.atlas.getDrawable("closeAnsweringPasscodeUp_darkmode");
        darkCloseButtonStyle.down = MainScreen.atlas.getDrawable("closeAnsweringPasscodeDown_darkmode");
        ScrollPane.PanelStyle panelStyle = new ScrollPane.PanelStyle();
        panelStyle.background = MainScreen.atlas.getDrawable("blank");
        panelStyle.corner = MainScreen.atlas.getDrawable("blank");
        panelStyle.scrollBar = game.baseSkin.getDrawable("boxWhite");
        panelStyle.scrollBar = MainScreen.atlas.getDrawable("blank");
        panelStyle.scrollKnob = game.baseSkin.getDrawable("boxWhite");
        this.level = this.game.currentLevel;
        // Integer.parseInt throws NumberFormatException if difficultyValue is null or not a plain
        // integer, so construction fails on such a setting.
        this.difficulty = Integer.parseInt(this.game.settings.difficultyValue);
        AssetDescriptor soundDescriptor = game.assetConfig.soundDescriptor;
        StringBuilder soundPath = new StringBuilder(game.getSoundDirectory());
        this.clickCluckPlayer = (Sound) AssetFactory
                .load(soundPath, "/clickCluck", game, soundDescriptor, Sound.class);
        this.decorations = new ArrayList();
        this.decorations.add(new Footprint(MainScreen.atlas.getTexture("footprint"), 20.0F, 20.0F, Color.ACCENT));
        this.decorations.add(new Footprint(MainScreen.atlas.getTexture("flowerPattern"), 140.0F, -20.0F, Color.ACCENT));
        this.dialogPanel = new DialogPanel(MainScreen.atlas.getDrawable("dialogWhiteOrangeStripBG"), this.decorations);
        this.dialogPanel
                .setPosition(ActorPositioner.centeredX(this.dialogPanel, 2.0F, this.contentWidth / 2),
                        this.contentHeight / 2 - this.dialogPanel.getHeight() / 2.0F);
        this.titleLabel = new Label("Aprende con Jose", regularStyle20);
        this.titleLabel.setColor(Color.PRIMARY);
        this.titleLabel.pack();
        this.titleLabel.setAlignment(1, 1);
        this.questionLabel = new Label(this.game.texts.get(this.level, ""), regularStyle20);
        this.questionLabel.setColor(Color.SECONDARY);
        this.questionLabel.setAlignment(1, 1);
        this.questionLabel.setWrap(true);
        this.resultLabel = new Label(this.game.texts.get(this.level, ""), regularStyle20);
        this.resultLabel.setColor(Color.SECONDARY);
        this.resultLabel.setAlignment(1, 1);
        this.resultLabel.setWrap(true);
        this.dimOverlay = new Image(game.baseSkin.getDrawable("boxWhite"));
        this.dimOverlay.setColor(Color.PRIMARY);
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
        equationStyle.fontColor = Color.SURFACE;
        this.equationLabel = new Label("(2 x 5) + 2 =", equationStyle);
        this.answersTable.add(this.equationLabel);
        TextButton.TextButtonStyle largeAnswerStyle = new StoreButton.StoreButtonStyle();
        largeAnswerStyle.font = mediumFont22;
        largeAnswerStyle.fontColor = Color.PRIMARY;
        this.answerGroup = new ButtonGroup<>();
        // At most one answer button can be checked at a time. Checking another one replaces the
        // previous choice.
        this.answerGroup.maxChecked = 1;
        this.answersTable.setBackground(MainScreen.atlas.getTintedDrawable("tutupWhiteNoBorderUp", Color.fromHex("29a71a")));
        TextButton.TextButtonStyle answerStyle = new TextButton.TextButtonStyle();
        answerStyle.font = mediumFont18;
        answerStyle.fontColor = Color.SECONDARY;
        answerStyle.checkedFontColor = Color.SURFACE;
        answerStyle
                .up = MainScreen.atlas
                        .getTintedDrawable("tutupWhiteNoBorderUp", Color.SURFACE);
        answerStyle
                .down = MainScreen.atlas
                        .getTintedDrawable("tutupWhiteNoBorderUp", Color.fromHex("29a71a"));
        answerStyle
                .disabled = MainScreen.atlas
                        .getTintedDrawable("tutupWhiteNoBorderUp", Color.MUTED);

        // Exactly three answer buttons are created, in group order. fillAnswers() writes
        // answers[2..4] into buttons 0..2, so this count must match. The labels "12", "13" and
        // "14" only hold the place until fillAnswers() runs.
        for (int index = 0; index < 3; index++) {
            TextButton answerButton = new TextButton(String.valueOf(index + 12), answerStyle);
            answerButton.getLabelCell().adjustPadding(-4.0F);
            answerButton.addListener(new AnswerButtonListener(this.game));
            this.answerGroup.add(answerButton);
            ConstraintStyle answerCell = this.answersTable.add(answerButton);
            answerCell.setHorizontal(34.0F);
            // Every button gets 4 of right padding except the last, so no gap trails the row.
            answerCell.setPadding(0.0F, 4.0F, 0.0F, index == 2 ? 0.0F : 4.0F);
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
        StoreButton.StoreButtonStyle storeStyle = new StoreButton.StoreButtonStyle();
        storeStyle.font = MainScreen.atlas.getFont("fredoka-regular-18");
        storeStyle.fontColor = Color.PRIMARY;
        UiDrawable whiteUp = MainScreen.atlas.getDrawable("tutupWhiteUp");
        storeStyle.up = whiteUp;
        storeStyle.down = MainScreen.atlas.getTintedDrawable("tutupWhiteUp", Color.ACCENT);
        storeStyle.disabled = whiteUp;
        storeStyle.over = MainScreen.atlas.getTintedDrawable("tutupWhiteUp", Color.HIGHLIGHT);
        storeStyle
                .imageUp = MainScreen.atlas
                        .getDrawable(this.game.platformType == 2
                                ? "appstoreTiny"
                                : "playstoreTiny");
        storeStyle.imageDown = storeStyle.imageUp;
        storeStyle.imageChecked = storeStyle.imageUp;
        StoreButton
                storeButton = new StoreButton(this.game.texts.get(this.difficulty != 0 ? 0 : 3, "open"), storeStyle);
        storeButton.setOrigin(1);
        // Transform must be on for scale or rotation actions around the centered origin to affect
        // this button.
        storeButton.setTransform(true);
        storeButton.getCell(storeButton.label).setPadding(0.0F, 10.0F, 0.0F, 20.0F);
        storeButton.label.setColor(storeStyle.fontColor);
        storeButton.addListener(new StoreLinkListener(this, this.game, 1));
        Container answersLayout = new Container(this.answersTable);
        ConstraintStyle answersCell = this.choicesTable.add(answersLayout);
        answersCell.setModeFixed();
        answersCell.paddingBottom = Value.ValueFactory.of(20.0F);
        answersCell.setHorizontalAlign();
        Container storeLayout = new Container(storeButton);
        ConstraintStyle storeCell = this.choicesTable.add(storeLayout);
        storeCell.alignment = 16;
        storeCell.setModeFixed();
        storeCell.paddingBottom = Value.ValueFactory.of(30.0F);
        storeCell.setHorizontalAlign();
        this.scrollPane = new ScrollPane(this.questionTable, panelStyle);
        this.scrollPane.setFlickScroll(true);
        this.scrollPane.setCancelTouchFocus(false);
        this.scrollPane.setSmoothScrolling(true);
        this.scrollPane.setFadeScrollBars(true);
        this.scrollPane.setScrollBarPositions(false, true);
        this.scrollPane.setVariableSizeKnobs(false);
        this.scrollPane.getPanelStyle().scrollKnob = MainScreen.atlas.getDrawable("default-rectyello");
        this.scrollPane.getPanelStyle().scrollBar = MainScreen.atlas.getDrawable("default-rectb");
        this.setOrigin(1);
        this.setSize((float) this.contentWidth, (float) this.contentHeight);
        // The panel is resized here, so the earlier centering no longer holds. Everything that
        // depends on panel size is laid out and positioned again below.
        this.dialogPanel.setSize(400.0F, 260.0F);
        this.dialogPanel.padTop(50.0F);
        this.dialogPanel.padBottom(10.0F);
        this.dialogPanel.top();
        ConstraintStyle scrollCell = this.dialogPanel.add(this.scrollPane);
        scrollCell.setHorizontal(this.dialogPanel.getWidth() - 0.0F);
        scrollCell.setVerticalWeight();
        scrollCell.setVerticalAlign();
        scrollCell.paddingRight = Value.ValueFactory.of(10.0F);
        scrollCell.applyRow();
        ConstraintStyle choicesCell = this.dialogPanel.add(this.choicesTable);
        choicesCell.setHorizontal(this.dialogPanel.getWidth() - 0.0F);
        choicesCell.paddingRight = Value.ValueFactory.of(10.0F);
        choicesCell.applyRow();
        this.dialogPanel.setOrigin(1);
        this.dialogPanel.setPosition(0.0F, 0.0F);
        // The panel is centered again after the resize. For example, with panel height 260, the y
        // offset is half the group height minus 130.
        this.dialogPanel
                .setPosition(ActorPositioner.centeredX(this.dialogPanel, 2.0F, this.getWidth() / 2.0F),
                        this.getHeight() / 2.0F - this.dialogPanel.getHeight() / 2.0F);
        float panelX = this.dialogPanel.getX();
        float panelWidth = this.dialogPanel.getWidth();
        float closeWidth = this.closeButton.getWidth();
        float panelY = this.dialogPanel.getY();
        // The close button is pinned to the panel's top-right corner, using the button's own size.
        this.closeButton
                .setPosition(panelX + panelWidth - closeWidth, panelY + this.dialogPanel.getHeight() - this.closeButton.getHeight());
        panelX = this.dialogPanel.getX();
        panelWidth = this.dialogPanel.getWidth();
        panelY = this.dialogPanel.getY();
        this.titleLabel
                .setPosition(panelX + panelWidth / 2.0F, panelY + this.dialogPanel.getHeight() - this.titleLabel.getHeight());
        this.dialogGroup = new Group();
        this.dialogGroup.addActor(this.dialogPanel);
        this.dialogGroup.addActor(this.closeButton);
        this.dialogGroup.addActor(this.titleLabel);
        this.dialogGroup.setScale(1.0F);
        this.dialogGroup.setSize((float) this.contentWidth, (float) this.contentHeight);
        this.dialogGroup.setOrigin(1);
        this.dialogGroup.setPosition(this.contentWidth / 2 - this.dialogGroup.getWidth() / 2.0F,
                this.contentHeight / 2 - this.dialogGroup.getHeight() / 2.0F);
        this.addActor(this.dimOverlay);
        this.addActor(this.dialogGroup);
        this.premiumBanner = new PremiumBanner(this.game);
        this.addActor(this.premiumBanner);
        // The dialog starts hidden at scale 0. show() makes it visible and closeDialog() hides it
        // again.
        this.setScale(0.0F);
    }

    // Builds "(a x b) +/- c" with the correct result and two distinct positive distractors,
    // retrying until the result lies between 1 and 20.
    public final void generateQuestion() {
        String[] question;
        do {
            int factorA = RandomUtil.range(2, 5);
            int factorB = RandomUtil.range(2, 5);
            int operand = RandomUtil.range(1, 4);
            boolean isAddition = RandomUtil.random.nextBoolean();
            int product = factorA * factorB;
            int result;
            if (isAddition) {
                result = product + operand;
            } else {
                result = product - operand;
            }

            String operator = isAddition ? "+" : "-";
            int firstDistractor;
            do {
                // This retries until the value differs from the result and is positive, so a
                // choice of zero or below never appears.
                firstDistractor = RandomUtil.range(-3, 3) + result;
            } while (firstDistractor == result || firstDistractor < 1);

            int secondDistractor;
            do {
                secondDistractor = RandomUtil.range(-3, 3) + result;
            } while (secondDistractor == result || secondDistractor == firstDistractor || secondDistractor < 1);

            question = new String[5];
            Array choices = new Array<>();
            choices.add(String.valueOf(result));
            choices.add(String.valueOf(firstDistractor));
            choices.add(String.valueOf(secondDistractor));
            // Shuffling keeps the correct answer from always sitting on the first button.
            choices.shuffle();
            question[0] = "(" + factorA + " x " + factorB + ") " + operator + " " + operand;
            question[1] = String.valueOf(result);
            question[2] = (String) choices.get(0);
            question[3] = (String) choices.get(1);
            question[4] = (String) choices.get(2);
            this.answers = question;
        } while (Integer.parseInt(this.answers[1]) < 1 || Integer.parseInt(this.answers[1]) > 20);
    }

    /**
     * Requires generateQuestion() first, because answers is null until then. The group's checked
     * state is cleared so a previous pick does not carry over into the new question.
     */
    public final void fillAnswers() {
        String equation = this.answers[0] + " = ";
        this.equationLabel.updateText(equation);
        ButtonGroup<TextButton> group = this.answerGroup;
        Array<TextButton> buttons = group.buttons;
        buttons.get(0).setText(this.answers[2]);
        buttons.get(1).setText(this.answers[3]);
        buttons.get(2).setText(this.answers[4]);
        group.clearChecked();
    }

    /**
     * The group shrinks to 0.8 over 0.35s, snaps to scale 0, and waits 0.5s. Cleanup runs after
     * that, about 0.85s in total.
     */
    public final void closeDialog() {
        App.logger.log("IAB", "closeDialog() messageDialog.java");
        this.setOrigin(1);
        ParallelAction
                fadeOut = Actions.parallel(Actions.delay(0.2F), Actions.alphaTo(0.0F, 0.6F, Interpolation.standard));
        this.dimOverlay.addAction(fadeOut);
        ParallelAction
                scaleOut = Actions.sequence(Actions.scaleTo(0.8F, 0.8F, 0.35F, Interpolation.emphasized), Actions
                        .scaleTo(0.0F, 0.0F, 0.0F, Interpolation.standard), Actions
                        .delay(0.5F), Actions.run(new Runnable() {
                    @Override
                    public final void run() {
                        MathQuizDialog2.this.setScale(0.0F);
                        MathQuizDialog2.this.game.requestRestore();
                        // Activity code 8015 is sent on every platform type except 2.
                        if (MathQuizDialog2.this.game.platformType != 2) {
                            MathQuizDialog2.this.game.sendActivityCode(8015);
                        }

                        // Input on the parent screen is re-enabled before its dialog layer is
                        // emptied.
                        MathQuizDialog2.this.parentScreen.allowAction = true;
                        MathQuizDialog2.this.parentScreen.dialogLayer.clearChildren();
                    }
                }));
        this.dialogGroup.addAction(scaleOut);
    }

    /**
     * Rebuilds the panel contents on every call. The size is applied first because every width and
     * position below is derived from the panel's size. Both tables are cleared first so repeated
     * shows do not stack duplicate cells.
     */
    public final void show(String message, DialogSize size) {
        this.dialogPanel.setSize(size.width, size.height);
        this.dialogPanel.setBackgroundColor(Color.SURFACE);
        if (this.game.platformType != 2) {
            // Activity code 8016 is not sent on platform type 2, matching closeDialog().
            this.game.sendActivityCode(8016);
        }

        this.answersTable.setVisible(true);
        // A fresh question is generated and shown on each show. The order matters because
        // fillAnswers() reads answers.
        this.generateQuestion();
        this.fillAnswers();
        this.game.userSettings.displayMode.equalsIgnoreCase("0");
        this.dialogPanel.setBackgroundColor(Color.SURFACE);
        this.closeButton.setStyle(this.closeButtonStyle);
        this.titleLabel.setColor(Color.PRIMARY);
        this.questionLabel.setColor(Color.PRIMARY);
        this.resultLabel.setColor(Color.PRIMARY);
        this.setScale(1.0F);
        this.questionTable.clearChildren(false);
        // On platform type 2, store names in the message are swapped before display.
        if (this.game.platformType == 2) {
            message = message.replace("Google Play", "App Store");
        }

        this.questionLabel.updateText(message);
        ConstraintStyle
                questionCell = this.questionTable.add(this.questionLabel);
        // With a panel width of 400, the question text wraps at 290. The scroll area gets 300 and
        // the choices table gets the full 400.
        questionCell.setHorizontal(this.dialogPanel.getWidth() - 110.0F);
        questionCell.applyRow();
        this.questionTable.pack();
        this.dialogPanel.clearChildren();
        ConstraintStyle
                scrollCell = this.dialogPanel.add(this.scrollPane);
        scrollCell.setHorizontal(this.dialogPanel.getWidth() - 100.0F);
        scrollCell.setVerticalWeight();
        scrollCell.setVerticalAlign();
        scrollCell.paddingRight = Value.ValueFactory.of(10.0F);
        scrollCell.applyRow();
        ConstraintStyle
                choicesCell = this.dialogPanel.add(this.choicesTable);
        choicesCell.setHorizontal(this.dialogPanel.getWidth());
        choicesCell.paddingRight = Value.ValueFactory.of(10.0F);
        choicesCell.applyRow();
        this.dialogPanel.setPosition(ActorPositioner.centeredX(this.dialogPanel, 2.0F, this.getWidth() / 2.0F), this.getHeight() / 2.0F - this.dialogPanel.getHeight() / 2.0F);
        float panelX = this.dialogPanel.getX();
        float panelWidth = this.dialogPanel.getWidth();
        float closeWidth = this.closeButton.getWidth();
        float panelY = this.dialogPanel.getY();
        this.closeButton
                .setPosition(panelX + panelWidth - closeWidth, panelY + this.dialogPanel.getHeight() - this.closeButton.getHeight());
        this.titleLabel.updateText(TextHelper.localize("Rate"));
        panelX = this.dialogPanel.getX();
        // The title is centered on the panel's horizontal middle and placed 20 below the panel's
        // top edge.
        float titleX = LabelPositioner.centeredX(this.titleLabel, 2.0F, this.dialogPanel.getWidth() / 2.0F + panelX);
        panelY = this.dialogPanel.getY();
        this.titleLabel
                .setPosition(titleX, this.dialogPanel.getHeight() + panelY - this.titleLabel.getHeight() - 20.0F);
        Action2 fadeIn = Actions.alphaTo(0.8F, 1.0F, Interpolation.standard);
        this.dimOverlay.addAction(fadeIn);
        // Scaling starts at 0.7 and eases to 1 over 0.4s. This overrides the scale of 1 set on the
        // group earlier.
        if (this.dialogGroup != null) {
            ParallelAction
                    popIn = Actions.parallel(Actions.scaleInstantly(0.7F, 0.7F), Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.standard));
            this.dialogGroup.addAction(popIn);
        }

        ((Footprint) this.decorations.get(0)).offsetX = 30.0F;
        ((Footprint) this.decorations.get(0)).offsetY = this.dialogPanel.getHeight() - 70.0F;
        ((Footprint) this.decorations.get(1)).offsetX = this.dialogPanel.getWidth() - 90.0F;
        ((Footprint) this.decorations.get(1)).offsetY = 60.0F;
    }
}
