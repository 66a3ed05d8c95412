/*
 * Builds a modal scene2d overlay that asks yes or no about watching an ad. It shows a dimming
 * black backdrop and a panel holding wrapped text and two buttons. The group starts at scale 0.
 * showDialog fills in the text, calls onShowAdDialog, scales everything to 1 and fades the
 * backdrop in. Either button runs closeDialog, whose animations end by collapsing the group and
 * calling closeAdDialog; the yes button first calls closeAdDialog and showAdToRemoveTwoOptions.
 * After dispose frees the font, both buttons ignore taps.
 */
package com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs;

import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.MessageDialogShowAdMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.SkinMathQuiz;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActorCenterX;
import com.badlogic.gdx.scenes.scene2d.Group;
import unnamed.ActorMath;
import unnamed.ActorPositioner;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import unnamed.DialogPanel;
import unnamed.Footprint;
import unnamed.MainScreen;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class MessageDialogShowAdMathQuizDisposable extends Group {


    /**
     * True from showDialog until the backdrop fade in closeDialog completes; callers read it
     * through isShowing.
     */
    boolean showing = false;
    /**
     * Blocks repeat taps on the yes button: a tap clears it, and either end-of-animation callback
     * in closeDialog sets it back.
     */
    boolean allowAction = true;
    String description = "";
    StringBuilder sbuf = new StringBuilder();
    int position = 0;
    private MainScreen myGdxGame;
    private final MessageDialogShowAdMathQuizInterface dialogShowAdEnglishQuizInterface;

    private final TextButton yesButton;
    private final TextButton closeButton;
    private final Image blackBG;
    private final Label labAppTitle;
    private Label labAppDescription;
    private final Group insideGroup;
    private final Table tableButtons;
    private final List<Footprint> patternImagePropertiesList;
    private DialogPanel table;
    /**
     * Set to 3 when the stored UI language code is 0, otherwise 0; the constructor keeps the same
     * value in a local for looking up the button labels.
     */
    private final int activeUILanguage;
    String message = "Lesson continues after ad";
    /**
     * Set only by dispose; afterwards both button listeners return at once, so nothing draws with
     * the freed font.
     */
    private boolean dispose;

    /**
     * Fonts this dialog created and owns; dispose frees them.
     */
    private Array<BitmapFont> fontsToDispose;

    public MessageDialogShowAdMathQuizDisposable(MainScreen game, SkinMathQuiz skin, MessageDialogShowAdMathQuizInterface dialogShowAdEnglishQuizInterface) {
        this.myGdxGame = game;
        // parseInt throws NumberFormatException if the setting is not a whole number.
        int languageCode = Integer.parseInt(myGdxGame.settings.uiLanguage);
        int languageIndex = 0;
        if (languageCode == 0) {
            activeUILanguage = 3;
            languageIndex = 3;
        } else {
            activeUILanguage = 0;
        }
        this.dialogShowAdEnglishQuizInterface = dialogShowAdEnglishQuizInterface;

        // The group spans the whole design area, so scaling about its center (alignment 1) shrinks
        // the dialog toward the middle of the screen.
        setSize(MainScreen.designWidth, MainScreen.designHeight);
        setOrigin(1);
        fontsToDispose = new Array<BitmapFont>();

        // Both button styles share this one font, so disposing it affects both buttons.
        BitmapFont customFont = MainScreen.fontFactory.createFont(22, "ttf/MilkyNice.ttf");
        fontsToDispose.add(customFont);

        TextButton.TextButtonStyle styleYes = new TextButton.TextButtonStyle();
        styleYes.font = customFont;
        styleYes.fontColor = Color.GRAY;
        styleYes.downFontColor = Color.valueOf("462e17");

        styleYes.up = MainScreen.atlas.getDrawable("buttonGreen");
        styleYes.down = MainScreen.atlas.getDrawable("buttonGreen");

        styleYes.checked = MainScreen.atlas.getDrawable("buttonGreen");

        TextButton.TextButtonStyle styleClose = new TextButton.TextButtonStyle();
        styleClose.font = customFont;
        styleClose.fontColor = Color.GRAY;
        styleClose.downFontColor = Color.valueOf("462e17");

        styleClose.up = MainScreen.atlas.getDrawable("buttonOrange");
        styleClose.down = MainScreen.atlas.getDrawable("buttonOrange");

        styleClose.checked = MainScreen.atlas.getDrawable("buttonOrange");


        yesButton = new TextButton(myGdxGame.strings.translate(languageIndex, "yes"), styleYes);
        ActorCenterX.center(yesButton, 1, true).pad(-5, 30, -5, 30);
        yesButton.getLabel().setColor(Color.WHITE);
        yesButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // Ignores taps after dispose, and taps that arrive while an earlier tap is still
                // animating out; the flag is cleared before any callback runs.
                if (dispose || !allowAction)
                    return;
                allowAction = false;
                // These callbacks run before the close animation starts; closeAdDialog runs again
                // when that animation ends.
                dialogShowAdEnglishQuizInterface.closeAdDialog();
                dialogShowAdEnglishQuizInterface.showAdToRemoveTwoOptions();
                closeDialog();
            }
        });

        closeButton = new TextButton(myGdxGame.strings.translate(languageIndex, "no"), styleClose);
        ActorCenterX.center(closeButton, 1, true).pad(-5, 30, -5, 30);
        closeButton.getLabel().setColor(Color.BLACK);
        closeButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // This listener checks only dispose, not allowAction; it closes the dialog without
                // calling the ad callback.
                if (dispose)
                    return;
                System.out.println("asds");
                allowAction = false;
                closeDialog();
            }
        });


        blackBG = new Image(skin.getBlackBG());
        // The backdrop is 40 units larger than the group, so once centered it overhangs each edge
        // by 20; its y is centered on designHeight.
        blackBG.setSize(getWidth() + 40, getHeight() + 40);
        blackBG.setOrigin(1);
        blackBG.setPosition(ActorMath.centerX(blackBG, 2.0f, MainScreen.designWidth / 2), MainScreen.designHeight / 2 - blackBG.getHeight() / 2);
        blackBG.setColor(Color.BLACK);

        labAppTitle = new Label("Aprende con Nico", skin.getLabDialogDescription());
        labAppTitle.setColor(Color.BLACK);
        labAppTitle.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
            }
        });

        // When the button index is 0, the text uses the game's languageIndex; when it is 3, the
        // text is looked up at index 0.
        labAppDescription = new Label(myGdxGame.strings.translate(languageIndex == 0 ? myGdxGame.languageIndex : 0, "offlineAdText"), skin.getLabDialogDescription());
        labAppDescription.setColor(Color.DARK_GRAY);
        labAppDescription.setWrap(true);
        labAppDescription.setAlignment(1, 1);

        tableButtons = new Table();
        patternImagePropertiesList = new ArrayList<Footprint>();

        patternImagePropertiesList.add(new Footprint(MainScreen.atlas.getRegion("footprint"), 20, 20, Color.BROWN));
        patternImagePropertiesList.add(new Footprint(MainScreen.atlas.getRegion("footprint"), 150, -20, Color.BROWN));
        table = new DialogPanel(skin.getSkin().getDrawable("dialog"), patternImagePropertiesList);
        table.setTransform(true);
        // The size must be set before the next line, which takes the label width from it:
        // 500-60=440 on tablets, 460-60=400 otherwise.
        if (myGdxGame.isTablet)
            table.setSize(500, 260);
        else
            table.setSize(460, 240);
        table.add(labAppDescription).width(table.getWidth() - 60).padTop(20).fill().row();

        tableButtons.add(closeButton).padRight(10).padLeft(10);
        tableButtons.add(yesButton).padRight(10).padLeft(10);
        table.add(tableButtons).padBottom(20);
        // Subtracting half the panel height from half the group height centers the panel
        // vertically.
        table.setPosition(ActorPositioner.centerX(table, 2.0f, getWidth() / 2), getHeight() / 2 - table.getHeight() / 2);

        insideGroup = new Group();
        insideGroup.addActor(table);
        insideGroup.setOrigin(1);
        insideGroup.setSize(getWidth(), getHeight());
        addActor(blackBG);
        addActor(insideGroup);
        // The dialog stays collapsed until showDialog scales it to 1.
        setScale(0);
    }


    /**
     * The panel eases to 0.8 over 0.35 s, then snaps to 0, and 0.1 s later re-enables actions. At
     * the same time the backdrop waits 0.2 s and fades out over 0.6 s. After about 0.8 s the whole
     * group is collapsed, showing becomes false and closeAdDialog is called.
     */
    public void closeDialog() {
        myGdxGame.playClickSound();
        insideGroup.setOrigin(1);
        insideGroup.addAction(Actions.sequence(
                Actions.scaleTo(0.8f, 0.8f, 0.35f, Interpolation.pow5Out),
                Actions.scaleTo(0, 0, 0, Interpolation.pow3Out),
                Actions.delay(0.1f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        allowAction = true;
                    }
                })
        ));
        blackBG.addAction(Actions.sequence(Actions.delay(0.2f), Actions.alpha(0, 0.6f, Interpolation.pow3Out), Actions.run(new Runnable() {
            @Override
            public void run() {
                setScale(0);
                showing = false;
                allowAction = true;
                dialogShowAdEnglishQuizInterface.closeAdDialog();
            }
        })));
    }

    /**
     * Only sets the flag and frees the fonts; the actors stay attached. Clearing the array stops a
     * second call from disposing the same fonts again.
     */
    public void dispose() {
        dispose = true;
        for (BitmapFont f : fontsToDispose)
            f.dispose();
        fontsToDispose.clear();
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Re-adds the panel after clearChildren and resets every scale to 1, so a dialog left at scale
     * 0 by closeDialog reappears at full size. Footprint positions follow the panel size: a
     * 500x260 tablet panel puts them at (60, 200) and (430, 30).
     */
    public void showDialog(String message, int position) {
        this.message = message;
        showing = true;
        sbuf.setLength(0);
        this.position = position;
        // The callback fires before any layout change.
        dialogShowAdEnglishQuizInterface.onShowAdDialog();
        description = message;
        blackBG.setOrigin(1);
        patternImagePropertiesList.get(0).x = 60;
        patternImagePropertiesList.get(0).y = table.getHeight() - 60;
        patternImagePropertiesList.get(1).x = table.getWidth() - 70;
        patternImagePropertiesList.get(1).y = 30;
        insideGroup.clearChildren();
        labAppDescription.setColor(Color.DARK_GRAY);
        insideGroup.addActor(table);
        insideGroup.setOrigin(1);
        insideGroup.setSize(getWidth(), getHeight());
        labAppDescription.setText(description);

        setScale(1);
        insideGroup.setScale(1);
        table.setScale(1);
        // The backdrop snaps to transparent, then fades to 0.7 alpha over 0.2 s; a null
        // interpolation means linear.
        blackBG.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(0.7f, 0.2f, null)));
    }

    /**
     * An annotation type used only to hold two int constants.
     */
    public @interface DialogPosition {

        int bottom = 1;


        int center = 2;
    }

}
