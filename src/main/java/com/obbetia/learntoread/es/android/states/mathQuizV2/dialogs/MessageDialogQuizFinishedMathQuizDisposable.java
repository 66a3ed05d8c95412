/*
 * Builds an end-of-quiz message dialog as a scene2d Group: a dimmed full-screen backdrop behind a
 * DialogPanel holding a wrapped message and a row with a "close" button. It is created hidden at
 * scale 0; showDialog fills in the message, restores the scales and fades the backdrop in, and
 * closeDialog animates it away and calls closeDialogFinishCongratulation once the backdrop fade
 * ends. The dispose and allowAction flags, shared by the touch handlers, the animation callback
 * and dispose, drop taps that come after disposal or during the close animation.
 */
package com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs;

import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.MessageDialogMathQuizInterface;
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

public class MessageDialogQuizFinishedMathQuizDisposable extends Group {
    public @interface DialogPosition {
        int
                bottom = 1,
                center = 2;
    }

    private MainScreen myGdxGame;


    private final MessageDialogMathQuizInterface messageDialogEnglishQuizInterface;
    private final Image blackBG;
    private final TextButton quitButton, closeButton;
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
     * Set by dispose() and by the quit handler; once true, both handlers return at once.
     */
    private boolean dispose;
    private final int activeUILanguage;


    /**
     * This class create a Dynamic dialog.
     *
     * @param quiz      This is the quiz with skin need to create the Dialog.
     */
    public MessageDialogQuizFinishedMathQuizDisposable(final MainScreen myGdxGame, SkinMathQuiz quiz, final MessageDialogMathQuizInterface dialogEnglishQuizInterface) {


        this.myGdxGame = myGdxGame;
        // Integer.parseInt throws NumberFormatException on a non-numeric setting, so construction
        // fails then.
        int english = Integer.parseInt(myGdxGame.settings.uiLanguage);

        // a stored setting of 0 selects UI language index 3, anything else index 0
        if (english == 0) {
            english = 3;
            activeUILanguage = 3;
        } else {
            activeUILanguage = 0;
            english = 0;
        }

        this.messageDialogEnglishQuizInterface = dialogEnglishQuizInterface;

        setSize(MainScreen.designWidth, MainScreen.designHeight);


        // Origin 1 is Align.center, so scaling the group shrinks and grows it about its middle.
        setOrigin(1);


        fontsToDispose = new Array<BitmapFont>();
        // The font is owned by this dialog and freed in dispose(); both button styles share it.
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

        // The quit handler sets dispose itself, so after one quit tap every later touch on either
        // button is ignored and what follows is left to quitDialog.
        quitButton=  new TextButton(myGdxGame.strings.translate(english, "yes"), tbs);
        LabelButtonHelper.setupLabel(quitButton, 1, true).pad(0f,40f,0f,40f);
        quitButton.getLabel().setColor(Color.WHITE);
        quitButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (dispose) return;
                allowAction = false;
                dispose=true;
                myGdxGame.playClickSound();
                dialogEnglishQuizInterface.quitDialog();
            }
        });
        closeButton = new TextButton(myGdxGame.strings.translate(english, "close"), tbs2);
        LabelButtonHelper.setupLabel(closeButton, 1, true).pad(0f,40f,0f,40f);
        closeButton.getLabel().setColor(Color.BLACK);
        closeButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Close taps need allowAction, which the tap clears and only the final backdrop
                // callback of closeDialog restores, so repeated taps during the roughly 0.8 s
                // close animation do nothing.
                if (dispose || !allowAction) return;
                System.out.println("asds");
                allowAction = false;
                myGdxGame.playClickSound();
                closeDialog();
            }
        });


        blackBG = new Image(quiz.getBlackBG());
        // The backdrop is 40 larger than the group and offset by 20 on each side, e.g. 520 high at
        // y = 240 - 260 = -20 for a 480-high design.
        blackBG.setSize(getWidth() + 40, getHeight() + 40);
        blackBG.setOrigin(1);

        blackBG.setPosition(
                ActorAlignX.centeredX(blackBG, 2f, (MainScreen.designWidth / 2)),
                (MainScreen.designHeight / 2) - (blackBG.getHeight() / 2)
        );

        // Black tint plus the alpha fade in showDialog yields the 70% dimming.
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


        // Placeholder text, translated with languageIndex when the setting was non-zero and with
        // index 0 otherwise; showDialog replaces it.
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
        // Both branches give 500 by 260, so the panel size does not depend on sizeClass.
        if (myGdxGame.sizeClass <= 2) {
            table.setSize(500, 260);
        } else {
            table.setSize(500, 260);
        }

        // With a 500-wide panel the message column is 440, leaving 30 on each side; row() starts
        // the button row below it.
        Cell ps = table.add(labAppDescription);
        ps.width(table.getWidth() - 60);
        ps.padTop(Value.Fixed.valueOf(20f));
        ps.fill();
        ps.row();

        // Only the close button goes into the button row, padded by 10 on both sides.
        ps = tableButtons.add(closeButton);
        ps.padRight(Value.Fixed.valueOf(10f));
        ps.padLeft(10);

        table.add(tableButtons).padBottom(20f);

        // Vertical centring: half the group height minus half the panel height, e.g. 240 - 130 =
        // 110 for a 480-high design.
        table.setPosition(
                ActorPositioner.centeredX(
                        table,
                        2f,
                        (getWidth() / 2f)
                ),
                (getHeight() / 2f) - (table.getHeight() / 2)
        );


        // A full-size wrapper with a centred origin lets closeDialog scale the panel about the
        // screen centre independently of the backdrop.
        insideGroup = new Group();
        insideGroup.addActor(table);
        insideGroup.setOrigin(1);
        insideGroup.setSize(getWidth(), getHeight());

        addActor(blackBG);
        addActor(insideGroup);
        setScale(0f);


    }

    /**
     * Cleared by a tap and set again only by the backdrop callback at the end of closeDialog.
     */
    boolean allowAction = true;

    /**
     * The panel shrinks to 0.8 over 0.35 s, then snaps to 0; its final callback is empty, so this
     * sequence changes no flags.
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
                    }
                }
                )));

        // The backdrop waits 0.2 s and fades out over 0.6 s, so this callback runs last, about 0.8
        // s after the call, and is the one that hides the group and notifies the interface.
        blackBG.addAction(Actions.sequence(
                Actions.delay(0.2f),
                Actions.alpha(0f, 0.6f, Interpolation.pow3Out),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        setScale(0f);
                        showing = false;
                        allowAction = true;
                        messageDialogEnglishQuizInterface.closeDialogFinishCongratulation();
                    }
                })
        ));
    }


    /**
     * Frees the font and empties the list, so a repeated call frees nothing more.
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

        // No interface method is called on show; showing stays true until the close callback,
        // which isShowing reports.
        showing = true;
        sbuf.setLength(0);
        this.position = position;


        description = message;


        blackBG.setOrigin(1);


        // Footprint positions are recomputed from the panel size each show: (60, 200) and (430,
        // 30) for the 500 by 260 panel.
        patternImagePropertiesList.get(0).x = 60;
        patternImagePropertiesList.get(0).y = table.getHeight() - 60;
        patternImagePropertiesList.get(1).x = table.getWidth() - 70;
        patternImagePropertiesList.get(1).y = 30;


        // Clearing and re-adding keeps the panel the only child of insideGroup.
        insideGroup.clearChildren();
        //REINIT
        labAppDescription.setColor(Color.DARK_GRAY);
        insideGroup.addActor(table);


        insideGroup.setOrigin(1);
        insideGroup.setSize(getWidth(), getHeight());

        labAppDescription.setText(description);
        // Scales are restored because closeDialog leaves the group and insideGroup at 0.
        setScale(1f);
        insideGroup.setScale(1f);
        table.setScale(1f);
        // Alpha starts from 0, since the first show begins fully opaque and later ones begin faded
        // out, then rises to 0.7 over 0.2 s.
        blackBG.addAction(Actions.sequence(Actions.alpha(0f), Actions.alpha(0.7f, 0.2f, null)));


    }


}
