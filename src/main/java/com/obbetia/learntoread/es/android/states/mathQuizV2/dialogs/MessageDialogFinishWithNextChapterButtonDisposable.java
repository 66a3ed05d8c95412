/*
 * Builds a modal dialog as a scene2d Group that asks whether to go on to the next chapter: a
 * dimmed full-screen backdrop behind a DialogPanel holding a wrapped message label and a row with
 * a "no" and a "yes" button. The constructor lays everything out once and leaves the group at
 * scale 0, so it stays invisible until showDialog sets the text, restores the scales and fades the
 * backdrop in. Either button ends in closeDialog, whose animations scale the panel away, fade the
 * backdrop and finally hide the group again. The showing, allowAction and dispose flags are shared
 * by the touch handlers, the animation callbacks and dispose.
 */
package com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs;

import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.MessageDialogFinishWithNextChapterButtonInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.SkinMathQuiz;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActorAlignX;
import com.badlogic.gdx.scenes.scene2d.Group;
import unnamed.ActorPositioner;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import unnamed.LabelButtonHelper;
import unnamed.MainScreen;
import com.badlogic.gdx.utils.Array;
import unnamed.Footprint;
import unnamed.DialogPanel;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Value;

public class MessageDialogFinishWithNextChapterButtonDisposable extends Group {
    public @interface DialogPosition {
        int
                bottom = 1,
                center = 2;
    }

    private MainScreen myGdxGame;


    private final MessageDialogFinishWithNextChapterButtonInterface dialogShowAdEnglishQuizInterface;
    private final Image blackBG;
    private final TextButton yesButton, closeButton;
    private Label labAppDescription;
    private final Label labAppTitle;


    private final Table tableButtons;
    private final Group insideGroup;
    boolean showing = false;
    String message = "Lesson continues after ad";
    StringBuilder sbuf = new StringBuilder();
    int position = 0;

    String description = "";

    private Array<BitmapFont> fontsToDispose;
    private DialogPanel table;
    private final List<Footprint> patternImagePropertiesList;
    /**
     * Set by dispose(); once true, both button handlers return before doing anything.
     */
    private boolean dispose;
    /**
     * Either 3 or 0, fixed in the constructor from the stored UI language setting.
     */
    private final int activeUILanguage;


    /**
     * This class create a Dynamic dialog.
     *
     * @param quiz      This is the quiz with skin need to create the Dialog.
     */
    public MessageDialogFinishWithNextChapterButtonDisposable(final MainScreen myGdxGame, SkinMathQuiz quiz, final MessageDialogFinishWithNextChapterButtonInterface dialogInterface) {

        this.myGdxGame = myGdxGame;
        // Integer.parseInt throws NumberFormatException if the stored setting is not a decimal
        // integer, so construction fails on such a value.
        int english = Integer.parseInt(myGdxGame.settings.uiLanguage);

        // a stored setting of 0 selects UI language index 3, anything else index 0
        if (english == 0) {
            english = 3;
            activeUILanguage = 3;
        } else {
            activeUILanguage = 0;
            english = 0;
        }

        this.dialogShowAdEnglishQuizInterface = dialogInterface;

        // The group spans the whole design resolution so the backdrop and panel can be centred
        // against its width and height.
        setSize(MainScreen.designWidth, MainScreen.designHeight);


        // Origin 1 is Align.center, so the scale changes in showDialog and closeDialog act around
        // the middle.
        setOrigin(1);


        fontsToDispose = new Array<BitmapFont>();
        // The 22-pixel font is created here and shared by both button styles; it is kept in
        // fontsToDispose so dispose() can free it.
        BitmapFont myFont = MainScreen.fontFactory.createFont(22,"ttf/MilkyNice.ttf");


        fontsToDispose.add(myFont);
        // create the Buttons
        TextButton.TextButtonStyle tbs = new TextButton.TextButtonStyle();

        tbs.font = myFont;
        // set the BitmapFont color
        tbs.downFontColor = Color.GRAY;
        tbs.fontColor = Color.valueOf("462e17");
        // button images
        tbs.up = MainScreen.atlas.getDrawable("buttonGreen");
        tbs.down = MainScreen.atlas.getDrawable("buttonGreen");
        tbs.disabled = MainScreen.atlas.getDrawable("buttonGreen");
        TextButton.TextButtonStyle tbs2 = new TextButton.TextButtonStyle();
        tbs2.font = myFont;
        tbs2.downFontColor = Color.GRAY;
        tbs2.fontColor = Color.valueOf("462e17");

        // button images
        tbs2.up = MainScreen.atlas.getDrawable("buttonOrange");
        tbs2.down = MainScreen.atlas.getDrawable("buttonOrange");
        tbs2.disabled = MainScreen.atlas.getDrawable("buttonOrange");

        // The green "yes" style and the orange "no" style differ only in their drawables; the
        // label colours set right after override the style colour, white on yes and black on no.
        yesButton=  new TextButton(myGdxGame.strings.translate(english, "yes"), tbs);
        LabelButtonHelper.setupLabel(yesButton, 1, true).pad(-5f,30f,-5f,30f);
        yesButton.getLabel().setColor(Color.WHITE);
        yesButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Taps after dispose, or while an earlier action is still animating, are ignored;
                // allowAction is cleared here and set back by the callbacks at the end of
                // closeDialog.
                if (dispose || !allowAction) return;
                allowAction = false;
                myGdxGame.playClickSound();
                // The interface is notified before the dialog starts closing, so
                // continueNextChapter runs while the close animation is still playing.
                dialogInterface.closeAdDialog();
                dialogInterface.continueNextChapter();
                closeDialog();
            }
        });
        closeButton = new TextButton(myGdxGame.strings.translate(english, "no"), tbs2);
        LabelButtonHelper.setupLabel(closeButton, 1, true).pad(-5f,30f,-5f,30f);
        closeButton.getLabel().setColor(Color.BLACK);
        closeButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // This handler checks only dispose, so it still reacts while allowAction is false,
                // for example during a running close animation.
                if (dispose) return;
                System.out.println("asds");
                allowAction = false;

                myGdxGame.playClickSound();
                closeDialog();
            }
        });


        blackBG = new Image(quiz.getBlackBG());
        // The backdrop is 40 larger than the group in each direction and, with the vertical
        // formula below, overhangs every edge by 20; for a 480-high design it is 520 high at y =
        // 240 - 260 = -20.
        blackBG.setSize(getWidth() + 40, getHeight() + 40);
        blackBG.setOrigin(1);

        blackBG.setPosition(
                ActorAlignX.centeredX(blackBG, 2f, (MainScreen.designWidth / 2)),
                (MainScreen.designHeight / 2) - (blackBG.getHeight() / 2)
        );

        // Black tint combined with the alpha fade in showDialog gives the 70% dimming.
        blackBG.setColor(Color.BLACK);

        // create the Title
        labAppTitle = new Label("Aprende con Lucas", quiz.getLabDialogDescription());

        labAppTitle.setColor(Color.BLACK);
        labAppTitle.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
            }
        });


        // Placeholder text: when the setting was non-zero (english became 0) it is translated with
        // the game's languageIndex, otherwise with index 0; showDialog replaces it with the
        // caller's message.
        labAppDescription = new Label(myGdxGame.strings.translate(english == 0 ? myGdxGame.languageIndex : 0, "offlineAdText"), quiz.getLabDialogDescription());
        labAppDescription.setColor(Color.DARK_GRAY);
        labAppDescription.setWrap(true);
        labAppDescription.setAlignment(1,1);


        tableButtons = new Table();

        patternImagePropertiesList = new ArrayList<Footprint>();
        patternImagePropertiesList.add(new Footprint(MainScreen.atlas.getRegion("footprint"), 20, 20, Color.BROWN));
        patternImagePropertiesList.add(new Footprint(MainScreen.atlas.getRegion("footprint"), 150, -20, Color.BROWN));

        table =  new DialogPanel( quiz.getSkin().getDrawable("dialog"), patternImagePropertiesList);
        table.setTransform(true);
        // Tablets get a 500 by 260 panel, other devices 460 by 240.
        if (myGdxGame.isTablet) {
            table.setSize(500, 260);
        } else {
            table.setSize(500 - 40, 260 - 20);
        }

        // The label column is 60 narrower than the panel, 440 on a tablet and 400 otherwise,
        // keeping 30 on each side; row() puts the button row underneath.
        Cell ps = table.add(labAppDescription);
        ps.width(table.getWidth() - 60);
        ps.padTop(Value.Fixed.valueOf(20f));
        ps.fill();
        ps.row();

        // The close button is added first so it sits left of yes; each gets 10 of padding on both
        // sides.
        ps = tableButtons.add(closeButton);
        ps.padRight(Value.Fixed.valueOf(10f));
        ps.padLeft(10);

        ps = tableButtons.add(yesButton);
        ps.padRight(Value.Fixed.valueOf(10f));
        ps.padLeft(10);

        table.add(tableButtons).padBottom(20f);

        // Half the group height minus half the panel height centres it vertically, e.g. 240 - 130
        // = 110 for a 480-high design on a tablet.
        table.setPosition(
                ActorPositioner.centeredX(
                        table,
                        2f,
                        (getWidth() / 2f)
                ),
                (getHeight() / 2f) - (table.getHeight() / 2)
        );


        // The panel sits in a full-size group with a centred origin so closeDialog can scale it
        // about the screen centre separately from the backdrop.
        insideGroup = new Group();
        insideGroup.addActor(table);
        insideGroup.setOrigin(1);
        insideGroup.setSize(getWidth(), getHeight());

        addActor(blackBG);
        addActor(insideGroup);
        setScale(0f);


    }

    /**
     * Cleared by a button tap and restored by both closeDialog callbacks, so the yes handler
     * ignores further taps until the close animation finishes.
     */
    boolean allowAction = true;

    /**
     * Runs two sequences in parallel: the panel shrinks to 0.8 over 0.35 s and then snaps to 0,
     * while the backdrop waits 0.2 s and fades out over 0.6 s. The backdrop sequence ends last,
     * after about 0.8 s, so its callback hides the whole group, clears showing and notifies the
     * interface.
     */
    public void closeDialog() {
        insideGroup.setOrigin(1);
        insideGroup.addAction(Actions.sequence(
                Actions.scaleTo(.8f, .8f, 0.35f, Interpolation.pow5Out),
                Actions.scaleTo(0f, 0f, 0f, Interpolation.pow3Out),
                Actions.delay(0.1f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        allowAction = true;
                    }
                }
        )));

        blackBG.addAction(Actions.sequence(
                Actions.delay(0.2f),
                Actions.alpha(0f, 0.6f, Interpolation.pow3Out),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        setScale(0f);
                        showing = false;
                        allowAction = true;
                        dialogShowAdEnglishQuizInterface.closeAdDialog();
                    }
                })
        ));
    }


    /**
     * Frees the constructor's font and empties the list, so a second call frees nothing more.
     */
    public void dispose() {
        dispose = true;
        for (BitmapFont font : fontsToDispose){
            font.dispose();
        }
        fontsToDispose.clear();

    }


    /**
     * This method check if the Dialog is showing.
     */
    public boolean isShowing() {
        return showing;
    }


    /**
     * This method allow show the Dialog .
     *
     * @param message          This is the main message on the Dialog.
     * @param position         The requested position of the Dialog.
     */
    public void showDialog(String message, @DialogPosition int position) {

        this.message = message;

        showing = true;
        sbuf.setLength(0);
        this.position = position;
        // The interface hears of the dialog on show, and again through closeAdDialog when the
        // close animation ends.
        dialogShowAdEnglishQuizInterface.onShowAdDialog();


        description = message;


        blackBG.setOrigin(1);


        // Footprint positions from the constructor are overwritten on every show relative to the
        // panel size: on a tablet the first lands at (60, 200) and the second at (430, 30).
        patternImagePropertiesList.get(0).x = 60;
        patternImagePropertiesList.get(0).y = table.getHeight() - 60;
        patternImagePropertiesList.get(1).x = table.getWidth() - 70;
        patternImagePropertiesList.get(1).y = 30;


        // Clearing and re-adding leaves the panel as the only child of insideGroup on every show.
        insideGroup.clearChildren();
        //REINIT
        labAppDescription.setColor(Color.DARK_GRAY);
        insideGroup.addActor(table);


        insideGroup.setOrigin(1);
        insideGroup.setSize(getWidth(), getHeight());

        labAppDescription.setText(description);
        // All three scales are restored because closeDialog leaves both the group and insideGroup
        // at scale 0.
        setScale(1f);
        insideGroup.setScale(1f);
        table.setScale(1f);
        // Alpha is reset to 0 first, since a first show starts fully opaque and later ones start
        // faded out, then rises to 0.7 over 0.2 s.
        blackBG.addAction(Actions.sequence(Actions.alpha(0f), Actions.alpha(0.7f, 0.2f, null)));


    }


}
