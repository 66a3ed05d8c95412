/*
 * Builds a full-screen scene2d pop-up shown when a quiz is finished, with a dimmed backdrop and a
 * footprint-decorated panel holding a description label above a button row. The constructor
 * creates everything and leaves the group at scale 0; showDialog sets the text, repositions the
 * footprints, scales the group to 1 and fades the backdrop in. The close button runs closeDialog,
 * whose backdrop fade ends by hiding the group and calling closeDialogFinishCongratulation. The
 * quit button instead marks the dialog disposed and calls quitDialog. The listeners and the
 * animation callbacks share the dispose and allowAction flags.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs;

import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.MessageDialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.SkinMathQuiz;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActorAlignX;
import unnamed.ActorCenterX;
import com.badlogic.gdx.scenes.scene2d.Group;
import unnamed.ActorPositioner;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import unnamed.DialogPanel;
import unnamed.Footprint;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import unnamed.MainScreen;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Value;

public class MessageDialogQuizFinishedMathQuizDisposable extends Group {
    private MainScreen myGdxGame;
    /**
     * Set by dispose() or by the quit button; once true, both button listeners return at once, so
     * the dialog can no longer be closed through its own buttons.
     */
    private boolean dispose;

    // Is the dialog showing or not
    boolean showing = false;

    /**
     * Cleared by either button and set back to true only in closeDialog's backdrop callback;
     * neither listener here checks it.
     */
    boolean allowAction = true;

    String description = "";

    StringBuilder sbuf = new StringBuilder();

    String message = "Lesson continues after ad";

    private Array<BitmapFont> fontsToDispose;

    private final Image blackBG;
    private final Group insideGroup;
    private final TextButton quitButton, closeButton;
    private DialogPanel table;
    /**
     * Index used for the button captions: 3 when settings.uiLanguage parses to 0, otherwise 0; a
     * non-numeric setting makes Integer.parseInt throw in the constructor.
     */
    private final int activeUILanguage;
    private final MessageDialogMathQuizInterface messageDialogEnglishQuizInterface;
    int position = 0;
    private final List<Footprint> patternImagePropertiesList;
    private final Table tableButtons;
    private Label labAppDescription;
    private final Label labAppTitle;

    public MessageDialogQuizFinishedMathQuizDisposable(final MainScreen myGdxGame, SkinMathQuiz skin,
                                                       final MessageDialogMathQuizInterface messageDialogEnglishQuizInterface) {
        this.myGdxGame = myGdxGame;
        if(Integer.parseInt(myGdxGame.settings.uiLanguage) == 0){
            activeUILanguage = 3;
        }
        else{
            activeUILanguage = 0;
        }
        this.messageDialogEnglishQuizInterface = messageDialogEnglishQuizInterface;
        setSize(MainScreen.designWidth, MainScreen.designHeight);
        // 1 = center alignment
        setOrigin(1);
        fontsToDispose = new Array<>();

        // One font serves both button styles and is released in dispose().
        BitmapFont fontMilkyNice = MainScreen.fontFactory.createFont(22, "ttf/MilkyNice.ttf");
        fontsToDispose.add(fontMilkyNice);
        TextButton.TextButtonStyle buttonTextNext = new TextButton.TextButtonStyle();
        buttonTextNext.font = fontMilkyNice;
        buttonTextNext.downFontColor = Color.GRAY;
        buttonTextNext.fontColor = Color.valueOf("462e17");
        buttonTextNext.up = MainScreen.atlas.getDrawable("buttonGreen");
        buttonTextNext.down = MainScreen.atlas.getDrawable("buttonGreen");
        buttonTextNext.checked = MainScreen.atlas.getDrawable("buttonGreen");

        TextButton.TextButtonStyle buttonTextHide = new TextButton.TextButtonStyle();
        buttonTextHide.font = fontMilkyNice;
        buttonTextHide.downFontColor = Color.GRAY;
        buttonTextHide.fontColor = Color.valueOf("462e17");
        buttonTextHide.up = MainScreen.atlas.getDrawable("buttonOrange");
        buttonTextHide.down = MainScreen.atlas.getDrawable("buttonOrange");
        buttonTextHide.checked = MainScreen.atlas.getDrawable("buttonOrange");

        quitButton = new TextButton(myGdxGame.strings.translate(activeUILanguage, "yes"), buttonTextNext);
        ActorCenterX.labelCell(quitButton, 1, true).pad(0, 40, 0, 40);
        quitButton.getLabel().setColor(Color.WHITE);
        quitButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent pc, float x, float y, int button, int pointer) {
                super.touchUp(pc, x, y, button, pointer);
                if (dispose)
                    return;

                allowAction = false;
                // Raising dispose here makes later taps on either button return early, so this
                // path reaches quitDialog at most once per instance; no close animation is
                // started.
                dispose = true;
                messageDialogEnglishQuizInterface.quitDialog();
            }
        });

        closeButton = new TextButton(myGdxGame.strings.translate(activeUILanguage, "close"), buttonTextHide);
        ActorCenterX.labelCell(closeButton, 1, true).pad(0, 40, 0, 40);
        closeButton.getLabel().setColor(Color.BLACK);

        closeButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent pc, float x, float y, int button, int pointer) {
                super.touchUp(pc, x, y, button, pointer);
                if (dispose)
                    return;

                System.out.println("asds");
                // Only dispose is checked, so each further tap adds another set of close actions
                // alongside the ones already running.
                allowAction = false;
                closeDialog();
            }
        });

        // The background screen and its color
        blackBG = new Image(skin.getBlackBG());
        // The backdrop is 40 wider and 40 taller than the group and its y centres it on
        // designHeight/2, so it overhangs each edge by 20.
        blackBG.setSize(getWidth() + 40, getHeight() + 40);
        blackBG.setOrigin(1);
        blackBG.setPosition(ActorAlignX.centerX(blackBG, 2, MainScreen.designWidth / 2), MainScreen.designHeight
                / 2 - blackBG.getHeight() / 2);
        blackBG.setColor(Color.BLACK);

        labAppTitle = new Label("Aprende con Lucas",  skin.getLabDialogDescription());
        labAppTitle.setColor(Color.BLACK);
        labAppTitle.addListener(new ClickListener(){
            @Override
            public void touchUp(InputEvent pc, float x, float y, int button, int pointer) {
                super.touchUp(pc, x, y, button, pointer);
            }
        });

        // Label in the dialog box
        labAppDescription = new Label(myGdxGame.strings.translate(activeUILanguage == 0 ? myGdxGame.languageIndex : 0, "offlineAdText"), skin.getLabDialogDescription());
        // The text above uses languageIndex when activeUILanguage is 0 and index 0 when it is 3;
        // showDialog replaces it before the dialog is seen.
        labAppDescription.setColor(Color.DARK_GRAY);
        labAppDescription.setWrap(true);
        labAppDescription.setAlignment(1, 1);

        tableButtons = new Table();

        patternImagePropertiesList = new ArrayList<Footprint>();
        patternImagePropertiesList.add(new Footprint(MainScreen.atlas.getRegion("footprint"), 20, 20,
                Color.BROWN));
        patternImagePropertiesList.add(new Footprint(MainScreen.atlas.getRegion("footprint"), 150, -20,
                Color.BROWN));

        table = new DialogPanel(skin.getSkin().getDrawable("dialog"),
                patternImagePropertiesList);

        table.setTransform(true);
        // Both branches give 500 x 260, so the description cell below is 500 - 60 = 440 wide; that
        // width is read at this point, so the size must be set first.
        if (myGdxGame.sizeClass <= 2) {
            table.setSize(500, 260);
        } else {
            table.setSize(500, 260);
        }

        Cell tableDescriptionConstrain = table.add(labAppDescription);
        tableDescriptionConstrain.width(table.getWidth() - 60);
        tableDescriptionConstrain.padTop( Value.Fixed.valueOf(20));
        tableDescriptionConstrain.fill();
        tableDescriptionConstrain.row();

        Cell closeButtonCons = tableButtons.add(closeButton);
        closeButtonCons.padRight( Value.Fixed.valueOf(10));
        closeButtonCons.padLeft(10);

        table.add(tableButtons).padBottom(20);
        // Centres the panel vertically: half the group height minus half of 260, for example 240 -
        // 130 = 110 for a group 480 high.
        table.setPosition(
                ActorPositioner.centerX(table, 2, getWidth() / 2),
                getHeight() / 2 - table.getHeight() / 2);

        // Group that contains the table
        insideGroup = new Group();
        insideGroup.addActor(table);
        insideGroup.setOrigin(1);
        insideGroup.setSize(getWidth(), getHeight());

        addActor(blackBG);
        addActor(insideGroup);
        // Scale 0 keeps the dialog invisible until showDialog sets it back to 1.
        setScale(0);
    }

    /**
     * Closes the dialog box with an animation
     */
    public void closeDialog() {

        insideGroup.setOrigin(1);
        // The panel shrinks to 0.8 over 0.35 s, snaps to 0 and after 0.1 s runs an empty callback,
        // so allowAction stays false until the backdrop callback.
        insideGroup.addAction(Actions.sequence(Actions.scaleTo(.8f, .8f, .35f,
                        Interpolation.pow5Out), Actions.scaleTo(0, 0, 0,
                        Interpolation.pow3Out), Actions.delay(.1f),
                Actions.run(new Runnable() {

                    @Override
                    public void run() {

                    }
                })));

        // After a 0.2 s delay and a 0.6 s fade, about 0.8 s after the call, the group is hidden,
        // showing is cleared, actions are re-enabled and closeDialogFinishCongratulation is
        // called.
        blackBG.addAction(Actions.sequence(Actions.delay(.2f), Actions.alpha(0, .6f, Interpolation.pow3Out),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        setScale(0);
                        showing = false;
                        allowAction = true;
                        messageDialogEnglishQuizInterface.closeDialogFinishCongratulation();
                    }
                })));
    }

    /**
     * Disposable is used to free all the resources that has been used by the Message dialog
     */
    public void dispose() {
        // The flag is raised before the fonts are released so later taps return early; clearing
        // the array means a second call disposes nothing.
        dispose = true;
        for (BitmapFont bitmapFont : fontsToDispose) {
            bitmapFont.dispose();
        }
        fontsToDispose.clear();
    }

    /**
     * Returns showing whether the dialog box is showing already
     * @return boolean
     */
    public boolean isShowing() {
        return showing;
    }

    /**
     * This type savely lists location ids as integers.
     */
    public static @interface DialogPosition{
        /**
         * Interface fields are implicitly public static final, so these are int constants;
         * showDialog stores its dialogPosition argument in position without checking it against
         * them.
         */
        public static final int bottom = 1;
        public static final int center = 2;
    }

    /**
     * Shows the dialog with the given message and position of box
     * @param s
     * @param dialogPosition
     */
    public void showDialog(String s, int dialogPosition) {

        message = s;
        // showing is cleared only in closeDialog's backdrop callback, so isShowing stays true for
        // the whole close animation.
        showing = true;
        sbuf.setLength(0);
        position = dialogPosition;
        description = s;
        blackBG.setOrigin(1);
        // Moves the first footprint 60 in from the left and 60 below the panel top, the second 70
        // in from the right and 30 up; for the 500 x 260 panel that is (60, 200) and (430, 30).
        patternImagePropertiesList.get(0).x = 60;
        patternImagePropertiesList.get(0).y = table.getHeight() - 60;
        patternImagePropertiesList.get(1).x = table.getWidth() - 70;
        patternImagePropertiesList.get(1).y = 30;
        // Clearing and then re-adding leaves the table as the only child of insideGroup for this
        // showing.
        insideGroup.clearChildren();

        labAppDescription.setColor(Color.DARK_GRAY);
        insideGroup.addActor(table);
        insideGroup.setOrigin(1);
        insideGroup.setSize(getWidth(), getHeight());
        labAppDescription.setText(description);
        // The scales are reset because closeDialog leaves insideGroup and this group at 0 and
        // nothing else restores them.
        setScale(1);
        insideGroup.setScale(1);
        table.setScale(1);
        // Alpha jumps to 0 and then rises linearly to 0.7 over 0.2 s, since a null interpolation
        // means no easing.
        blackBG.addAction(Actions
                .sequence(Actions.alpha(0),
                        Actions.alpha(.7f, .2f, null)));
    }


}
