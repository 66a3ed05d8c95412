/*
 * Builds a settings panel as a scene2d Group. A dimmed full-screen box sits beneath a content
 * group holding a decorated DialogPanel, a title label, a close button and a two-column table of
 * two checkboxes and three speed buttons. The constructor lays everything out at design size and
 * leaves the dialog at scale 0. show scales it in. closeDialog fades and shrinks it, then writes
 * the checkbox states and the checked speed index into solarSystemScreen. The speed buttons share
 * one ButtonGroup, so the checked button's group index is the speed passed on.
 */
package unnamed;

import java.util.ArrayList;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;

public final class SettingsDialog extends Group {

    /**
     * Shared context that supplies the skin, translated strings, settings, sound directory and
     * asset manager; its sendDefaultActivityCode runs on close.
     */
    public final MainScreen game;
    /**
     * Screen whose musicEnabled flag and musicPlayer settings closeDialog overwrites.
     */
    public final AudioManager2 solarSystemScreen;

    /**
     * Design size from MainScreen. The dim box, the dialog and the content group all take this
     * size.
     */
    public final int width, height;
    /**
     * Sound at the sound directory plus "/clickCluck", fetched through AssetFactory.create while
     * the dialog is built. playClickCluck looks it up again rather than reading this field.
     */
    public final Sound clickCluck;

    public final DialogPanel background;
    public final Image  dialogBox;


    public final TextButton cancelButton;

    public final ImageButton  closeButton;


    public final ImageButton orbitCheckbox, trailCheckbox;
    public final Array<TextButton> speedButtons;


    /**
     * Two Footprint decorations tinted ffb837, which DialogPanel receives along with the striped
     * background drawable.
     */
    public final ArrayList items;
    public final Group     contentGroup;

    /**
     * Starts at 0. closeDialog takes the speed from speedGroup, not from this field.
     */
    public int selectedSpeed;

    public final String title;
    public final Label   titleLabel, subtitleLabel;
    public final ScrollPane scrollPane;

    public final Table scrollContent, settingsColumn, optionsTable;

    public final ButtonGroup<TextButton> speedGroup;

    // The speed buttons and their group under the names the speed listeners read, and the index
    // each of them keeps from touch down to touch up.
    public final Array<TextButton> buttons;
    public final ButtonGroup<TextButton> selector, buttonGroup;
    public int selectedIndex, checkedIndex;



    public SettingsDialog(final MainScreen sharedContext, final AudioManager2 screen, AudioManager2 listenerScreen) {
        game = sharedContext;
        width = MainScreen.designWidth;
        height = MainScreen.designHeight;
        int languageIndex = sharedContext.languageIndex;
        // settings.uiLanguage holds a number as text; Integer.parseInt throws
        // NumberFormatException if it holds anything else.
        int languageSetting = Integer.parseInt(sharedContext.settings.uiLanguage);
        clickCluck = AssetFactory.create(
            new StringBuilder(sharedContext.getSoundDirectory()),
            "/clickCluck",
            sharedContext,
            sharedContext.assets.assetManager,
            Sound.class
        );
        solarSystemScreen = screen;



        items = new ArrayList();

        items.add(new Footprint(MainScreen.atlas.getRegion("footprint"), 20, 20, Color.valueOf("ffb837")));
        items.add(new Footprint(MainScreen.atlas.getRegion("flowerPattern"), 150, -20, Color.valueOf("ffb837")));


        background = new DialogPanel(MainScreen.atlas.getDrawable("dialogWhiteOrangeStripBG"), items);





        dialogBox = new Image(sharedContext.skin.getRegion("boxWhite"));
        dialogBox.setColor(Color.BLACK);
        dialogBox.setSize(width, height);
        dialogBox.addAction(Actions.alpha(0.8f));




        // Side padding: scrollContent is as wide as the panel minus 30 on each side, so a 500-wide
        // panel gives 440.
        float pp = 30f;

        scrollContent = new Table();
        scrollContent.setWidth(background.getWidth() - 2 * pp);




        settingsColumn = new Table();


        BitmapFont fnt1 = TextHelper.createFont(18, "ttf/MilkyNice.ttf");

        Label.LabelStyle style1 = new Label.LabelStyle();
        style1.font = fnt1;

        title = "Settings";
        // Placeholder text that show replaces with the title passed in.
        titleLabel = new Label("Pintar Yuk!", style1);
        titleLabel.setColor(Color.BLACK);
        titleLabel.pack();
        titleLabel.setAlignment(1, 1);


        subtitleLabel = new Label(sharedContext.strings.translate(languageIndex, "dfgdfgd"), style1);
        subtitleLabel.setColor(Color.DARK_GRAY);
        subtitleLabel.setAlignment(1, 1);
        subtitleLabel.setWrap(true);

        Label textLabel0 = new Label(sharedContext.strings.translate(languageIndex, "dfgdfg"), style1);
        textLabel0.setFontScale(0.33f, 0.33f);
        textLabel0.setColor(Color.DARK_GRAY);
        textLabel0.setAlignment(1, 1);
        textLabel0.setWrap(true);


        ImageButton.ImageButtonStyle closeButtonStyle = new ImageButton.ImageButtonStyle();
        closeButtonStyle.imageUp = MainScreen.atlas.getDrawable("closeAnsweringPasscodeUp_darkmode");
        closeButton = new ImageButton(closeButtonStyle);
        closeButton.addListener(new DialogTouchListener(this, sharedContext, 0));


        TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
        textButtonStyle.font = fnt1;
        textButtonStyle.up = MainScreen.atlas.getDrawable("cartoonButtonUp");
        textButtonStyle.down = MainScreen.atlas.getDrawable("cartoonButtonDown");


        TextButton approveButton = new TextButton("Yes", textButtonStyle);
        approveButton.getLabel().setColor(Color.BLACK);


        approveButton.addListener(new ApproveListener(this, sharedContext));
        int i = 1;


        cancelButton = new TextButton("Cancel", textButtonStyle);
        cancelButton.getLabel().setColor(Color.BLACK);
        cancelButton.addListener(new CancelListener(this, sharedContext));


        TextButton cancelButton2 = new TextButton("No", textButtonStyle);
        cancelButton2.getLabel().setColor(Color.BLACK);
        cancelButton2.addListener(new TouchUpHandler(this, i));


        optionsTable = new Table();

        BitmapFont fntbintang = sharedContext.isTablet ? TextHelper.createFont(20, "ttf/MilkyNice.ttf") : TextHelper.createFont(18, "ttf/MilkyNice.ttf");


        Label.LabelStyle prefStyle = new Label.LabelStyle();
        prefStyle.font = fntbintang;
        prefStyle.fontColor = Color.BLACK;


        Array<Image> ff2 = new Array();
        Array<TextButton> labelButtonArray = new Array();

        // Strings are looked up with index 3 when uiLanguage is 0 and with index 0 for any other
        // value. The labels below repeat this choice inline.
        int textLanguage = languageSetting == 0 ? 3 : 0;

        Label preferencesSectionLabel = new Label(sharedContext.strings.translate(textLanguage, "soundSolarSystem"), prefStyle);

        Cell optionsCellConstraint1;
        Cell optionsCellConstraint2;

        ImageButton imgBtn1 = closeButton;

        Label sectionLabel1 = new Label(sharedContext.strings.translate(languageSetting == 0 ? 3 : 0, "showOrbit"), prefStyle);


        DialogPanel rect = background;

        Label isFreshInstall = new Label(sharedContext.strings.translate(languageSetting == 0 ? 3 : 0, "planetSpeed"), prefStyle);


        new Label(sharedContext.strings.translate(languageSetting == 0 ? 3 : 0, "changeBackgroundColor"), prefStyle);



        // One style serves both checkboxes: checkFalse is drawn when unchecked and checkTrue when
        // checked.
        ImageButton.ImageButtonStyle styleCheck = new ImageButton.ImageButtonStyle();
        styleCheck.up = MainScreen.atlas.getDrawable("checkFalse");
        styleCheck.checked = MainScreen.atlas.getDrawable("checkTrue");



        orbitCheckbox = new ImageButton(styleCheck);
        // Both checkboxes start checked, so closing without touching them writes true for both
        // settings.
        orbitCheckbox.setChecked(true);
        orbitCheckbox.addListener(new OrbitToggleListener(this, sharedContext, listenerScreen));


        trailCheckbox = new ImageButton(styleCheck);
        trailCheckbox.setChecked(true);
        // trailCheckbox sits beside the soundSolarSystem label in the table, and on close its
        // state becomes solarSystemScreen.musicEnabled.
        trailCheckbox.addListener(new SettingToggleListener(this, sharedContext, listenerScreen, 1));




        Table row1 = new Table();

        BitmapFont fnt2 = TextHelper.createFont(16, "ttf/MilkyNice.ttf");

        Table buttonTable = scrollContent;
        Cell cell;

        // Each speed button gets its own style object, built the same way: black text on
        // solarSystemSpeedBG, switching to white text on a 7f97ff tint when checked.
        TextButton.TextButtonStyle s1 = new TextButton.TextButtonStyle();
        s1.font = fnt2;
        s1.up = MainScreen.atlas.getDrawable("solarSystemSpeedBG");


            s1.checked = MainScreen.atlas.newDrawable("solarSystemSpeedBG", Color.valueOf("7f97ff"));



        s1.fontColor = Color.BLACK;
        s1.checkedFontColor = Color.WHITE;


        // tinted background when the button is checked
        TextButton.TextButtonStyle s2 = new TextButton.TextButtonStyle();
        s2.font = fnt2;
        s2.up = MainScreen.atlas.getDrawable("solarSystemSpeedBG");


            s2.checked = MainScreen.atlas.newDrawable("solarSystemSpeedBG", Color.valueOf("7f97ff"));


        s2.fontColor = Color.BLACK;
        s2.checkedFontColor = Color.WHITE;

        TextButton.TextButtonStyle s22 = new TextButton.TextButtonStyle();
        s22.font = fnt2;
        s22.up = MainScreen.atlas.getDrawable("solarSystemSpeedBG");

            s22.checked = MainScreen.atlas.newDrawable("solarSystemSpeedBG", Color.valueOf("7f97ff"));


        s22.fontColor = Color.BLACK;
        s22.checkedFontColor = Color.WHITE;


        speedButtons = new Array();
        selectedSpeed = 0;

        TextButton x05 = new TextButton("0.5x", s1);
        x05.getLabel().setAlignment(1, 1);
        // Each speed button has a different listener class, and each listener receives this
        // dialog, the context and listenerScreen.
        x05.addListener(new ButtonTouchListener3(this, sharedContext, listenerScreen));
        TextButton x10 = new TextButton("1x", s2);
        x10.addListener(new MenuInputListener(this,  sharedContext, listenerScreen));
        TextButton x20 = new TextButton("2x", s22);
        x20.addListener(new MenuItemTouchListener(this, sharedContext, listenerScreen));

        speedButtons.add(x05);
        speedButtons.add(x10);
        speedButtons.add(x20);

        // 0.5x starts checked. ButtonGroup.add keeps an already checked button checked, and the
        // group allows one checked button by default, so 0.5x stays the checked one until another
        // is picked.
        x05.setChecked(true);

        // Adding in the order 0.5x, 1x, 2x fixes the indices 0, 1 and 2 that getCheckedIndex
        // reports.
        speedGroup = new ButtonGroup();
        speedGroup.add(x05);
        speedGroup.add(x10);
        speedGroup.add(x20);
        buttons = speedButtons;
        selector = speedGroup;
        buttonGroup = speedGroup;



        // Three 50-wide cells in one row, with 10 of right padding after the first two and none
        // after the last.
        cell = row1.add(x05);
        cell.width(50);
        cell.pad(0.0F, 0.0F, 0.0F, 10.0F);
        cell = row1.add(x10);
        cell.width(50);
        cell.pad(0.0F, 0.0F, 0.0F, 10.0F);
        cell = row1.add(x20);
        cell.width(50);




        // optionsTable has two columns, a label and then its control, and row() after each control
        // starts the next line. pad takes top, left, bottom, right.
        optionsCellConstraint1 = optionsTable.add(preferencesSectionLabel);
        optionsCellConstraint1.top();
        optionsCellConstraint1.pad(10.0F, 0.0F, 10.0F, 30.0F);






        optionsCellConstraint2 = optionsTable.add(trailCheckbox);
        optionsCellConstraint2.top();
        optionsCellConstraint2.pad(10.0F, 0.0F, 10.0F, 30.0F);
        optionsCellConstraint2.row();



        optionsCellConstraint1 = optionsTable.add(sectionLabel1);
        optionsCellConstraint1.top();
        optionsCellConstraint1.pad(10.0F, 0.0F, 10.0F, 30.0F);

        optionsCellConstraint2 = optionsTable.add(orbitCheckbox);
        optionsCellConstraint2.pad(10.0F, 0.0F, 10.0F, 10.0F);
        optionsCellConstraint2.top();
        optionsCellConstraint2.row();

        optionsCellConstraint1 = optionsTable.add(isFreshInstall);
        optionsCellConstraint1.pad(10.0F, 0.0F, 10.0F, 30.0F);
        optionsCellConstraint1.top();
        // The third line pairs the planetSpeed label with the row of speed buttons.
        optionsCellConstraint2 = optionsTable.add(row1);
        optionsCellConstraint2.pad(10.0F, 0.0F, 10.0F, 10.0F);
        optionsCellConstraint2.top();
        optionsCellConstraint2.row();

        ScrollPane.ScrollPaneStyle Spinner = new ScrollPane.ScrollPaneStyle();
        Spinner.background = MainScreen.atlas.getDrawable("blank");
        Spinner.corner = MainScreen.atlas.getDrawable("blank");
        Spinner.hScroll = MainScreen.atlas.getDrawable("default-rect");
        Spinner.hScroll = MainScreen.atlas.getDrawable("blank");
        Spinner.hScrollKnob = MainScreen.atlas.getDrawable("default-rect");

        scrollPane = new ScrollPane(buttonTable, Spinner);
        scrollPane.setFlickScroll(true); //bisa di scroll
        scrollPane.setCancelTouchFocus(false);
        scrollPane.setSmoothScrolling(true);


        scrollPane.setFadeScrollBars(true);
        // The horizontal bar goes at the top, since bottom is false, and the vertical bar goes at
        // the right.
        scrollPane.setScrollBarPositions(false, true);
        scrollPane.setVariableSizeKnobs(false);


        // Align.center (1) as origin, so the scale actions in show and closeDialog grow and shrink
        // the dialog about its middle.
        setOrigin(1);


        setSize(width, height);


        rect.setOrigin(1);
        rect.setPosition(0, 0);
        // The y term centers the panel vertically: with height 800 and panel height 400, y is 400
        // - 200 = 200.
        rect.setPosition(ActorPositioner.centerX(rect, 2.0F, this.getWidth() / 2f), this.getHeight() / 2f - rect.getHeight() / 2f);


        contentGroup = new Group();


        contentGroup.addActor(rect);
        contentGroup.addActor(titleLabel);
        // pack gives the table its preferred size before it is centered on the panel.
        optionsTable.pack();
        optionsTable.setPosition(rect.getX() + rect.getWidth() / 2f - optionsTable.getWidth() / 2f, rect.getY() + rect.getHeight() / 2f - optionsTable.getHeight() / 2f);
        contentGroup.addActor(optionsTable);


        contentGroup.addActor(imgBtn1);

        float scale = 1.0f;
        contentGroup.setScale(scale);
        contentGroup.setSize(width, height);
        contentGroup.setOrigin(1);

        int screenWidth = width;

        int screenHeight = height;

        // Integer halves of the screen size minus float halves of the group size. Both sizes are
        // equal, so this is 0 for even sizes (800 gives 400 - 400) and -0.5 for odd ones.
        contentGroup.setPosition(screenWidth / 2 - contentGroup.getWidth() / 2f, screenHeight / 2 - contentGroup.getHeight() / 2f);


        // The dim box is added first so that it draws beneath the content.
        addActor(dialogBox);
        addActor(contentGroup);


        // The dialog stays invisible at scale 0 until show is called.
        setScale(0f);


    }


    /**
     * Opens the dialog (AudioManager2's settings button): shows `title` in the title label and
     * scales the dialog in from 0; the dialog has no OK text button (closing is the close button,
     * which ends in closeDialog), so `okText` labels the cancel button.
     */
    public final void show(String title, String okText) {
        titleLabel.setText(title);
        cancelButton.setText(okText);
        // closeDialog fades the dim box to alpha 0, so the alpha is reset here before reopening.
        dialogBox.getColor().a = 1f;
        setOrigin(1);
        setScale(0f);
        // closeDialog leaves the content at scale 0, so the scale is restored here before the
        // dialog scales in.
        contentGroup.setScale(1f);
        // swingOut overshoots past scale 1 slightly before settling, over 0.4 s.
        addAction(Actions.scaleTo(1f, 1f, 0.4f, Interpolation.swingOut));
    }

    /**
     * The dim box starts fading at 0.2 s and takes 0.6 s. Meanwhile the content swings down to 0.8
     * in 0.35 s, snaps to 0, waits 0.5 s, and then, about 0.85 s in, the runnable applies the
     * settings.
     */
    public final void closeDialog() {
        Gdx.app.log("IAB", "closeDialog() messageDialog.java");


        setOrigin(1);


        float durationQ = 0.6f;
        SequenceAction sa1 = Actions.sequence(
            Actions.delay(0.2f),
            Actions.alpha(0, durationQ, Interpolation.pow2Out)
        );


        dialogBox.addAction(sa1);

        SequenceAction sa2 = Actions.sequence(
            Actions.scaleTo(0.8f, 0.8f, 0.35f, Interpolation.swingOut),
            Actions.scaleTo(0, 0, 0f, Interpolation.pow2Out),
            Actions.delay(0.5f),

            Actions.run(new Runnable() {
                public void run() {

                    // the last value read is the index of the checked speed button
                    int speed = 0;
                    for (int index = 0; index < speedGroup.getButtons().size; index++) {
                        speed = speedGroup.getCheckedIndex();
                        System.out.println(index + ": " + speedGroup.getCheckedIndex());
                    }

                    // The whole dialog returns to scale 0, the state show expects to start from.
                    setScale(0f);

                    game.sendDefaultActivityCode();

                    boolean orbitChecked = orbitCheckbox.isChecked();
                    boolean trailChecked = trailCheckbox.isChecked();
                    System.out.println("orbit: " + orbitChecked);
                    AssetLoadUtil.printValue("speed: ", speed, System.out);
                    // trailCheckbox sets musicEnabled and orbitCheckbox sets orbitsVisible.
                    // setZoomLevel receives the checked speed index: 0 for 0.5x, 1 for 1x, 2 for
                    // 2x, or -1 if none is checked.
                    solarSystemScreen.musicEnabled = trailChecked;
                    solarSystemScreen.musicPlayer.orbitsVisible = orbitChecked;
                    solarSystemScreen.musicPlayer.setZoomLevel(speed);
                }
            })
        );

        contentGroup.addAction(sa2);


    }


    /**
     * Plays the click sound at volume 1 only when AssetChecker.isLoaded reports it loaded and
     * AlignHelper.findAsset also finds it. If it is loaded but not found, a marker is printed; if
     * it is not loaded, nothing happens.
     */
    public final void playClickCluck() {

        if (AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()), "/clickCluck", game, game.assets.assetManager, Sound.class)) {
            if (AlignHelper.findAsset(new StringBuilder(game.getSoundDirectory()), "/clickCluck", game, game.assets.assetManager) != null) {
                AssetFactory.create(
                    new StringBuilder(game.getSoundDirectory()),
                    "/clickCluck",
                    game,
                    game.assets.assetManager,
                    Sound.class
                ).play(1);
            } else {
                System.out.println("f4f4f4");
            }
        }
    }


}
