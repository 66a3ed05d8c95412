/*
 * Builds a modal scene2d dialog over a dimmed backdrop that shows a random arithmetic question
 * with three single-choice answer buttons, a scrollable text area and a chat-style button. The
 * constructor loads fonts and drawables from the atlas and skin, lays out the panel, scroll pane
 * and button rows, and leaves the whole group at scale 0. show or showResult resizes the panel to
 * a DialogSize, calls generateQuestion and then updateChoices, rebuilds the panel rows,
 * repositions the title and close button, and animates everything in. closeDialog animates out and
 * hands control back to the menu screen. questionParts is the state shared by generateQuestion and
 * updateChoices, so generateQuestion has to run first.
 */
package unnamed;

import java.io.PrintStream;
import java.util.ArrayList;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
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

public final class MathQuizDialog extends Group {

    /**
     * languageId comes from the game's language index and is used for translations; mode is parsed
     * from the settings' uiLanguage string and only chooses which translation slot labels the chat
     * button.
     */
    public final int languageId, mode;
    public final int width, height;
    public boolean active;

    public String greeting;
    public final Sound clickSound;
    public final Label titleLabel, feedbackLabel;

    public final ScrollPane scrollPane;
    public final BitmapFont smallFont;
    public final MainMenuState screen;
    public final ImageButton closeButton;
    /**
     * Holds the two Footprint decorations handed to the panel; showResult moves them by index 0
     * and 1, so the order they are added in must be kept.
     */
    public final ArrayList questionButtons;
    public final Table answerLayout, buttonTable;
    public final ImageButton.ImageButtonStyle closeButtonStyle;
    public final PremiumBanner mascot;
    public final Label hintLabel;
    public final Image backdrop;
    public final Table choiceTable;
    public final Label questionLabel;
    public final ButtonGroup<TextButton> choiceGroup;

    public final MainScreen game;
    public final Group contentGroup;
    public final DialogPanel dialogBackground;

    /**
     * Filled by generateQuestion: index 0 is the expression, 1 the correct answer, and 2 to 4 the
     * shuffled choices. It is null until the first generateQuestion, so updateChoices throws
     * NullPointerException if it runs earlier.
     */
    public String[] questionParts;


    /**
     * Builds every widget once. The panel size set here is replaced by each showResult, and the
     * dialog stays at scale 0 until showResult sets it to 1.
     */
    public MathQuizDialog (MainScreen game, MainMenuState screen) {
        this.game = game;
        this.width = MainScreen.designWidth;
        this.height = MainScreen.designHeight;
        this.active = true;
        this.smallFont = MainScreen.atlas.getFont("roboto-18");
		BitmapFont headerFont = MainScreen.atlas.getFont("fredoka-medium-18");
		BitmapFont titleFont = MainScreen.atlas.getFont("fredoka-medium-22");

        Label.LabelStyle titleLabelStyle = new Label.LabelStyle();
        titleLabelStyle.font = MainScreen.atlas.getFont("fredoka-regular-20");
        Label.LabelStyle hintLabelStyle = new Label.LabelStyle();
        hintLabelStyle.font = MainScreen.atlas.getFont("fredoka-regular-20");


        closeButtonStyle = new ImageButton.ImageButtonStyle();
        closeButtonStyle.up = MainScreen.atlas.getDrawable("closeAnsweringPasscodeUp");
        closeButtonStyle.down = MainScreen.atlas.getDrawable("closeAnsweringPasscodeDown");

        ImageButton.ImageButtonStyle darkCloseButtonStyle = new ImageButton.ImageButtonStyle();
        darkCloseButtonStyle.up = MainScreen.atlas.getDrawable("closeAnsweringPasscodeUp_darkmode");
        darkCloseButtonStyle.down = MainScreen.atlas.getDrawable("closeAnsweringPasscodeDown_darkmode");


        ScrollPane.ScrollPaneStyle scrollPaneStyle = new ScrollPane.ScrollPaneStyle();
		scrollPaneStyle.vScroll = MainScreen.atlas.getDrawable("blank");
		scrollPaneStyle.corner = MainScreen.atlas.getDrawable("blank");
		scrollPaneStyle.background = game.skin.getDrawable("boxWhite");
		scrollPaneStyle.background = MainScreen.atlas.getDrawable("blank");
        scrollPaneStyle.vScrollKnob = game.skin.getDrawable("boxWhite");


        this.languageId = game.languageIndex;
        // Integer.parseInt throws NumberFormatException if uiLanguage is not a decimal integer,
        // which stops construction.
        this.mode = Integer.parseInt(game.settings.uiLanguage);
        this.clickSound = AssetFactory.create(new StringBuilder(game.getSoundDirectory()), "/clickCluck", game, game.assets.assetManager, Sound.class);
        this.screen = screen;

        questionButtons = new ArrayList();
        // showResult overwrites the x and y of both decorations every time it runs.
        questionButtons.add(new Footprint(MainScreen.atlas.getRegion("footprint"), 20, 20, Color.BROWN));
		questionButtons.add(new Footprint(MainScreen.atlas.getRegion("flowerPattern"), 140, -20, Color.BROWN));

        dialogBackground = new DialogPanel(MainScreen.atlas.getDrawable("dialogWhiteOrangeStripBG"), questionButtons);
        // Centres the panel horizontally through ActorPositioner.align and vertically at half the
        // height minus half the panel; the constructor repeats this placement after it resizes the
        // panel.
        dialogBackground.setPosition(
            ActorPositioner.align(dialogBackground, 2, width / 2),
            height / 2 - dialogBackground.getHeight() / 2
        );


        titleLabel = new Label("Aprende con Tomas", titleLabelStyle);
		titleLabel.setColor(Color.BLACK);
        titleLabel.pack();
        titleLabel.setAlignment(1, 1);

        feedbackLabel = new Label(game.strings.translate(languageId, ""), hintLabelStyle);
		feedbackLabel.setColor(Color.DARK_GRAY);
		feedbackLabel.setAlignment(1, 1);
        feedbackLabel.setWrap(true);

        hintLabel = new Label(game.strings.translate(languageId, ""), hintLabelStyle);
		hintLabel.setColor(Color.DARK_GRAY);
		hintLabel.setAlignment(1, 1);
        hintLabel.setWrap(true);

        backdrop = new Image(game.skin.getRegion("boxWhite"));
		backdrop.setColor(Color.BLACK);
		backdrop.setSize((float) width, (float)height);
		// Actions.alpha with no duration sets alpha 0.8 on the next act, which gives the dim
		// overlay; closeDialog fades it to 0 and showResult fades it back to 0.8.
		backdrop.addAction(Actions.alpha(0.8F));



        //----------------TOMBOL CLOSE-------------------//


        closeButton = new ImageButton(closeButtonStyle);
        closeButton.addListener(new CloseButtonListener(this, game, 1));

        answerLayout = new Table();

        answerLayout.setWidth(dialogBackground.getWidth() - 0.0F);
        buttonTable = new Table();
        buttonTable.setWidth(dialogBackground.getWidth());



        choiceTable = new Table();
        Label.LabelStyle questionLabelStyle = new Label.LabelStyle();
        questionLabelStyle.font = titleFont;
        questionLabelStyle.fontColor = Color.WHITE;

        questionLabel = new Label("(2 x 5) + 2 =", questionLabelStyle);
        choiceTable.add(questionLabel);

        ImageTextButton.ImageTextButtonStyle choiceBtnStyle = new ImageTextButton.ImageTextButtonStyle();
        choiceBtnStyle.font = titleFont;
        choiceBtnStyle.fontColor = Color.BLACK;

        choiceGroup = new ButtonGroup<>();
        // With libGDX's default minimum check count of one, adding the first button checks it and
        // a click moves the check instead of clearing it; updateChoices clears every check with
        // uncheckAll.
        choiceGroup.setMaxCheckCount(1);

        choiceTable.setBackground(MainScreen.atlas.newDrawable("tutupWhiteNoBorderUp", Color.valueOf("29a71a")));

        TextButton.TextButtonStyle choiceTextStyle = new TextButton.TextButtonStyle();
        choiceTextStyle.font = headerFont;
        choiceTextStyle.fontColor = Color.DARK_GRAY;
        choiceTextStyle.downFontColor = Color.WHITE;
        choiceTextStyle.up = MainScreen.atlas.newDrawable("tutupWhiteNoBorderUp", Color.WHITE);
        choiceTextStyle.down = MainScreen.atlas.newDrawable("tutupWhiteNoBorderUp", Color.valueOf("29a71a"));
        choiceTextStyle.disabled = MainScreen.atlas.newDrawable("tutupWhiteNoBorderUp", Color.MAGENTA);


        // Three placeholder choices labelled 12, 13 and 14 go with the placeholder question "(2 x
        // 5) + 2 =", whose answer is 12; updateChoices replaces their text. The last button (i ==
        // 2) gets no right padding, so the row ends flush.
        for (int i = 0; i < 3; i++) {
            String label = String.valueOf(12 + i);
            TextButton choiceBtn = new TextButton(label, choiceTextStyle);
            choiceBtn.getLabelCell().padTop(-4);
            choiceBtn.addListener(new ChoiceListener(game));
            choiceGroup.add(choiceBtn);
            choiceTable.add(choiceBtn).width(34).pad(0, 4, 0, i == 2 ? 0 : 4);
        }

        TextButton.TextButtonStyle closeBtnStyle = new TextButton.TextButtonStyle();
        closeBtnStyle.font = smallFont;
        closeBtnStyle.up = MainScreen.atlas.getDrawable("tutupBlackUp");
        closeBtnStyle.down = MainScreen.atlas.getDrawable("tutupBlackDown");
        closeBtnStyle.checked = MainScreen.atlas.getDrawable("tutupBlackUp");
        TextButton.TextButtonStyle btnStyle = new TextButton.TextButtonStyle();
        btnStyle.font = smallFont;
        btnStyle.up = MainScreen.atlas.getDrawable("tutupWhiteUp");
        btnStyle.down = MainScreen.atlas.getDrawable("tutupWhiteUp");
        btnStyle.checked = MainScreen.atlas.getDrawable("tutupWhiteUp");


        TextButton.TextButtonStyle closeBlackStyle = new TextButton.TextButtonStyle();
        closeBlackStyle.font = MainScreen.atlas.getFont("fredoka-regular-18");
        closeBlackStyle.up = MainScreen.atlas.getDrawable("tutupWhiteNoBorderUp");
        closeBlackStyle.down = MainScreen.atlas.getDrawable("tutupWhiteNoBorderUp");
        closeBlackStyle.checked = MainScreen.atlas.getDrawable("tutupWhiteNoBorderUp");

        ImageTextButton.ImageTextButtonStyle chatOpen = new ImageTextButton.ImageTextButtonStyle();
        chatOpen.font = MainScreen.atlas.getFont("fredoka-regular-18");
        chatOpen.fontColor = Color.BLACK;
        Drawable whiteUp = MainScreen.atlas.getDrawable("tutupWhiteUp");
        Drawable whitePressed = MainScreen.atlas.newDrawable("tutupWhiteUp", Color.BROWN);
        chatOpen.up = whiteUp;
        chatOpen.down = whitePressed;
        chatOpen.disabled = whiteUp;
        chatOpen.over = MainScreen.atlas.newDrawable("tutupWhiteUp", Color.LIGHT_GRAY);
        Drawable whatsappIcon = MainScreen.atlas.getDrawable("whatsapp");
        chatOpen.imageUp = whatsappIcon;
        chatOpen.imageDown = whatsappIcon;
        chatOpen.imageChecked = whatsappIcon;




        // Mode 0 takes translation slot 3 for the chat label and any other mode takes slot 0.
        String chatLabel = game.strings.translate(mode != 0 ? 0 : 3, "open");
        ImageTextButton chatControl = new ImageTextButton(chatLabel, chatOpen);
        // Origin align 1 is centre, and turning on transform makes any scale applied to this
        // button act about its middle.
        chatControl.setOrigin(1);
        chatControl.setTransform(true);


        chatControl.getLabelCell().pad(0, 10, 0, 20);
        chatControl.getLabel().setColor(Color.BLACK);

        chatControl.addListener(new QuizButtonListener(this, game, 1));


        Container tableContainer = new Container(choiceTable);
		// Both containers go into one row of buttonTable with no row() between them, each in a
		// right-aligned cell that expands in x.
		Cell satuch =buttonTable.add(tableContainer);
		satuch.right();
        satuch.padBottom(20);
        satuch.expandX();

        Container tableContainer2 = new Container(chatControl);
		Cell satux =buttonTable.add(tableContainer2);
        satux.align(16);
		satux.right();
        satux.padBottom(30);
        satux.expandX();


        scrollPane = new ScrollPane(answerLayout, scrollPaneStyle);
		scrollPane.setFlickScroll(true);
		// Flick scrolling with cancelTouchFocus off keeps touch events reaching widgets inside the
		// pane while it scrolls.
		scrollPane.setCancelTouchFocus(false);
		scrollPane.setSmoothScrolling(true);
		scrollPane.setFadeScrollBars(true);
		scrollPane.setScrollBarPositions(false, true);
		scrollPane.setVariableSizeKnobs(false);
		// getStyle returns the style object passed in, so these two lines replace the vScrollKnob
		// and background set on scrollPaneStyle earlier.
		scrollPane.getStyle().vScrollKnob = MainScreen.atlas.getDrawable("default-rectyello");
		scrollPane.getStyle().background = MainScreen.atlas.getDrawable("default-rectb");



        // A centred origin makes setScale and scale actions on the whole dialog shrink and grow
        // about its middle.
        setOrigin(1);
        setSize((float) this.width, (float) this.height);


        // Starting size of 400 by 260; showResult replaces it with the DialogSize width and
        // height.
        dialogBackground.setSize(400, 260);
        dialogBackground.padTop(50);
        dialogBackground.padBottom(10);
        dialogBackground.top();


        // Starting layout puts the scroll pane row above the button row; showResult clears these
        // rows and adds them again with a scroll width of the panel width minus 100.
        Cell newCell = dialogBackground.add(scrollPane);
		newCell.width(dialogBackground.getWidth() - 0.0F);
		newCell.expand();
		newCell.fill();
        newCell.padRight(10);
		newCell.row();

        Cell buttonCell = dialogBackground.add(buttonTable);
        buttonCell.width(dialogBackground.getWidth());
        buttonCell.padRight(10);
		buttonCell.row();


        dialogBackground.setOrigin(1);
        dialogBackground.setPosition(0, 0);
        dialogBackground.setPosition(
            ActorPositioner.align(dialogBackground, 2, this.getWidth() / 2.0F),
            this.getHeight() / 2.0F - dialogBackground.getHeight() / 2.0F
        );


        // Aligns the close button's top-right corner with the panel's, so this runs after the
        // panel is placed. For example, a panel at (40, 30) that is 400 by 260, with a 32-pixel
        // button, puts the button at (408, 258).
        float closeX = dialogBackground.getX() + dialogBackground.getWidth() - closeButton.getWidth();
		float closeY = dialogBackground.getY() + dialogBackground.getHeight() - closeButton.getHeight();
		closeButton.setPosition(closeX, closeY);


        // x is the panel's horizontal middle, and y sets the label's top level with the panel's
        // top.
        float titleX = dialogBackground.getX() + dialogBackground.getWidth() / 2.0F;
		float titleY = dialogBackground.getY() + dialogBackground.getHeight() - titleLabel.getHeight();
		titleLabel.setPosition(titleX, titleY);



        this.contentGroup = new Group();
        this.contentGroup.addActor(dialogBackground);
        this.contentGroup.addActor(closeButton);
        this.contentGroup.addActor(titleLabel);

        // contentGroup is as large as the dialog, so its position works out to about (0, 0); for a
        // width of 800 that is 400 - 400 = 0. Its centred origin then matches the screen centre,
        // and scale animations pivot there.
        this.contentGroup.setScale(1.0F);
        this.contentGroup.setSize((float) this.width, (float)this.height);
        this.contentGroup.setOrigin(1);
        this.contentGroup.setPosition(this.width / 2 - this.contentGroup.getWidth() / 2.0F, this.height / 2 - this.contentGroup.getHeight() / 2.0F);


        // Adding order sets drawing order: the backdrop goes underneath, then the dialog content,
        // and the mascot on top.
        this.addActor(this.backdrop);
        this.addActor(this.contentGroup);
        this.mascot = new PremiumBanner(game);
        this.addActor(this.mascot);

        // The dialog starts invisible at scale 0; showResult sets scale 1, and the last step of
        // closeDialog sets 0 again.
        setScale(0.0F);


    }

    /**
     * Picks a and b in 2..5 and c in 1..4 (inclusive bounds) and a random sign, giving a*b+c or
     * a*b-c; for example a=3, b=4, c=2 with minus gives 10. The outer loop repeats until the
     * answer is between 1 and 20, so draws such as 2*2-4=0 or 5*5+4=29 are thrown away and drawn
     * again.
     */
    public final void generateQuestion() {
        int a, b, c;
        do {
            a = MathUtils.random(2, 5);
            b = MathUtils.random(2, 5);
            c = MathUtils.random(1, 4);
            boolean isAddition = MathUtils.random.nextBoolean();
            int correctAnswer = isAddition ? (a * b + c) : (a * b - c);
            String operator = isAddition ? "+" : "-";

            int ans2, ans3;
            do {
                // Each distractor is within 3 of the answer, differs from it and is at least 1;
                // even when the answer is 0, the values 1, 2 and 3 stay open to both distractors.
                ans2 = correctAnswer + MathUtils.random(-3, 3);
            } while (ans2 == correctAnswer || ans2 < 1);

            do {
                ans3 = correctAnswer + MathUtils.random(-3, 3);
            } while (ans3 == correctAnswer || ans3 == ans2 || ans3 < 1);

            Array answers = new Array();
            answers.add(String.valueOf(correctAnswer));
            answers.add(String.valueOf(ans2));
            answers.add(String.valueOf(ans3));


            // Shuffling puts the correct answer at a random position among the buttons, while
            // questionParts[1] keeps the correct value for checking.
            answers.shuffle();


            questionParts = new String[5];
            questionParts[0] = "(" + a + " x " + b + ") " + operator + " " + c;
            questionParts[1] = String.valueOf(correctAnswer);
            questionParts[2] = (String) answers.get(0);
            questionParts[3] = (String) answers.get(1);
            questionParts[4] = (String) answers.get(2);
        } while (Integer.parseInt(questionParts[1]) < 1 || Integer.parseInt(questionParts[1]) > 20);
    }

    /**
     * Shows the expression followed by " = " and writes the three shuffled choices onto the
     * buttons in order, then unchecks them all so an earlier pick does not carry over. It needs
     * questionParts from generateQuestion and the three buttons the constructor added to
     * choiceGroup.
     */
    public final void updateChoices() {
        String questionText = questionParts[0] + " = ";
        questionLabel.setText(questionText);
        Array<TextButton> choiceBtns = choiceGroup.getButtons();
        choiceBtns.get(0).setText(questionParts[2]);
        choiceBtns.get(1).setText(questionParts[3]);
        choiceBtns.get(2).setText(questionParts[4]);
        choiceGroup.uncheckAll();
}

    /**
     * The backdrop waits 0.2 s and then fades to 0 over 0.6 s. At the same time the content swings
     * to 0.8 scale in 0.35 s, snaps to 0 and waits 0.5 s, so the teardown runs about 0.85 s after
     * the call.
     */
    public final void closeDialog() {
		Gdx.app.log("IAB", "closeDialog() messageDialog.java");
		this.setOrigin(1);
		SequenceAction fadeOut = Actions.sequence(Actions.delay(0.2F), Actions.alpha(0.0F, 0.6F, Interpolation.pow2Out));
		this.backdrop.addAction(fadeOut);
		SequenceAction closeSequence = Actions.sequence(Actions.scaleTo(0.8F, 0.8F, 0.35F, Interpolation.swingOut), Actions.scaleTo(0.0F, 0.0F, 0.0F, Interpolation.pow2Out), Actions.delay(0.5F), Actions.run(new Runnable() {
			@Override
			public final void run() {
				// Teardown hides the dialog and reports activity codes, skipping the second code
				// when platformType is 2. It then re-enables the menu's actions and clears the
				// menu's dialog layer.
				MathQuizDialog.this.setScale(0.0F);
				MainScreen game = MathQuizDialog.this.game;
				game.sendDefaultActivityCode();
				if (game.platformType != 2) {
					game.sendActivityCode(8015);
				}
				MainMenuState screen = MathQuizDialog.this.screen;
				// allowAction is set before the log line, so the logged value is always true.
				screen.allowAction = true;
				screen.dialogLayer.clearChildren();
				PrintStream out = System.out;
				StringBuilder message = new StringBuilder("onCloseWhatsappDialog: allowAction = ");
				ActorPositioner.logState(message, screen.allowAction, out);
			}
		}));
		this.contentGroup.addAction(closeSequence);
	}

    /** The menu's feedback button opens the dialog by this name (same as showResult). */
    public final void show(String text, DialogSize size) {
        showResult(text, size);
    }

    /**
     * Rebuilds and opens the dialog for the given text and size. It resizes the panel, draws a new
     * question, puts the text into the scroll pane as a wrapped label and adds the scroll and
     * button rows again. It then recentres the panel, places the close button and title against
     * the new bounds and animates in. The rows are built after setSize because their widths are
     * read from panel.getWidth().
     */
    public final void showResult(String text, DialogSize size) {
        greeting = "Hola Marta ";

        float dialogWidth = size.width;
        float dialogHeight = size.height;
        DialogPanel panel = this.dialogBackground;
        panel.setSize(dialogWidth, dialogHeight);

        panel.setBackgroundColor(Color.WHITE);

        MainScreen game = this.game;
        if (game.platformType != 2) {
            // As in closeDialog, the code is not sent when platformType is 2.
            game.sendActivityCode(8016);
        }

        choiceTable.setVisible(true);
        // generateQuestion has to come before updateChoices, which reads the questionParts it
        // fills.
        this.generateQuestion();
        this.updateChoices();

        game.settings.darkModeSetting.equalsIgnoreCase("0");
        panel.setBackgroundColor(Color.WHITE);

        ImageButton closeBtn = closeButton;
        closeBtn.setStyle( closeButtonStyle);

        titleLabel.setColor(Color.BLACK);
        feedbackLabel.setColor(Color.BLACK);
        this.hintLabel
        .setColor(Color.BLACK);


        this.setScale(1.0F);
        //CELL ANSWER
        Table answers = this.answerLayout;
        // Clearing removes the earlier feedback cell, so repeated calls do not stack text rows.
        answers.clearChildren(false);
        feedbackLabel.setText(text);
        //FEEDBACK MESSAGE
        Cell newCell = answers.add(feedbackLabel);
        // The label is the panel width minus 110, which is 290 on a 400-wide panel, 10 narrower
        // than the scroll cell's 300, so wrapped text keeps a margin inside the pane.
        newCell.width(panel.getWidth() - 110.0F);
        newCell.row();
        answers.pack();

        //CELL BACKGROUND
        panel.clearChildren();
        Cell scrollCell = panel.add(scrollPane);
        scrollCell.width(panel.getWidth() - 100.0F);
        scrollCell.expand();
        scrollCell.fill();
        scrollCell.padRight(10);
        scrollCell.row();

        //ANSWER
        Cell buttonCell = panel.add(buttonTable);
        buttonCell.width(panel.getWidth());
        buttonCell.padRight(10);
        buttonCell.row();
        panel.setPosition(
            ActorPositioner.align(panel, 2, this.getWidth() / 2.0F),
            this.getHeight() / 2.0F - panel.getHeight() / 2.0F
        );


        // Same top-right corner placement as in the constructor, worked out again for the new
        // panel bounds.
        float closeX = panel.getX() + panel.getWidth() - closeBtn.getWidth();
		float closeY = panel.getY() + panel.getHeight() - closeBtn.getHeight();
		closeBtn.setPosition(closeX, closeY);
		titleLabel.setText(TextHelper.capitalizeFirst("Feedback"));
        float titleX = AssetChecker2.centeredX(titleLabel, 2.0F, panel.getWidth() / 2.0F + panel.getX());
		// The label's top sits 20 below the panel's top edge.
		float titleY = panel.getY() + panel.getHeight() - titleLabel.getHeight() - 20.0F;
		titleLabel.setPosition(titleX, titleY);

        // Fades the backdrop back to 0.8 over 1 s, undoing closeDialog's fade to 0.
        this.backdrop.addAction(Actions.alpha(0.8F, 1.0F, Interpolation.pow2Out));
        Group group = this.contentGroup;

        if (group != null) {
            // The content pops from 0.7 to full scale over 0.4 s with pow2Out easing.
            group.addAction(Actions.sequence(Actions.scaleTo(0.7F, 0.7F), Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.pow2Out)));
        }

        // Places the decorations relative to the new panel size. The first goes 30 from the left
        // and 70 below the top, the second 90 from the right and 60 up; on a 400 by 260 panel that
        // is (30, 190) and (310, 60).
        ArrayList decorations = this.questionButtons;
        ((Footprint)decorations.get(0)).x = 30.0F;
        ((Footprint)decorations.get(0)).y = panel.getHeight() - 70.0F;
        ((Footprint)decorations.get(1)).x = panel.getWidth() - 90.0F;
        ((Footprint)decorations.get(1)).y = 60.0F;
    }

}
