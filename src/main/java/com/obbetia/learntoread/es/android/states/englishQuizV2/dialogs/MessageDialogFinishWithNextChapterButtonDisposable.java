/*
 * Builds a full-screen scene2d pop-up with a dimmed backdrop and a footprint-decorated panel that
 * holds a description label above a no/yes button row. The constructor creates everything and
 * leaves the group at scale 0, so nothing is visible until showDialog sets the text, scales the
 * group to 1, fades the backdrop in and calls onShowAdDialog. Either button leads to closeDialog,
 * whose animations end by scaling the group back to 0, clearing showing and calling closeAdDialog.
 * The click listeners and the animation callbacks share the dispose and allowAction flags to drop
 * taps that come in while closing or after dispose.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs;

import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.MessageDialogFinishWithNextChapterButtonInterface;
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

public class MessageDialogFinishWithNextChapterButtonDisposable extends Group {
    private MainScreen myGdxGame;
    /**
     * Set by dispose(); once true, both button listeners return without acting, but the method
     * does not remove or hide the actors.
     */
    private boolean dispose;

    // Is the dialog showing or not
    boolean showing = false;

    /**
     * Cleared by a button tap and set back to true only in closeDialog's animation callbacks, so
     * the yes button ignores repeat taps while the dialog closes.
     */
    boolean allowAction = true;

    String description = "";

    StringBuilder sbuf = new StringBuilder();

    String message = "Lesson continues after ad";

    /**
     * Fonts created by this dialog, released together in dispose().
     */
    private Array<BitmapFont> fontsToDispose;

    private final Image blackBG;
    private final Group insideGroup;
    private final TextButton yesButton, closeButton;
    private DialogPanel table;
    /**
     * Index used for the button captions: 3 when the settings value parses to 0, otherwise 0.
     */
    private final int activeUILanguage;
    private final MessageDialogFinishWithNextChapterButtonInterface dialogShowAdEnglishQuizInterface;
    int position = 0;
    private final List<Footprint> patternImagePropertiesList;
    private final Table tableButtons;
    private Label labAppDescription;
    private final Label labAppTitle;

    public MessageDialogFinishWithNextChapterButtonDisposable(final MainScreen myGdxGame, SkinMathQuiz skin,
                                                              final MessageDialogFinishWithNextChapterButtonInterface dialogInterface) {
        this.myGdxGame = myGdxGame;
        // Integer.parseInt throws NumberFormatException if uiLanguage is not a decimal integer, so
        // the setting must hold a number before this dialog is built.
        if(Integer.parseInt(myGdxGame.settings.uiLanguage) == 0){
            activeUILanguage = 3;
        }
        else{
            activeUILanguage = 0;
        }
        this.dialogShowAdEnglishQuizInterface = dialogInterface;
        setSize(MainScreen.designWidth, MainScreen.designHeight);
        // 1 = center alignment
        setOrigin(1);
        fontsToDispose = new Array<>();

        // This one font serves both button styles, so disposing it affects both buttons.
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

        yesButton = new TextButton(myGdxGame.strings.translate(activeUILanguage, "yes"), buttonTextNext);
        ActorCenterX.labelCell(yesButton, 1, true).pad(-5, 30, -5, 30);
        yesButton.getLabel().setColor(Color.WHITE);
        yesButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent pc, float x, float y, int button, int pointer) {
                super.touchUp(pc, x, y, button, pointer);
                // Unlike the no button, this also checks allowAction, so a second tap before
                // closeDialog's callbacks restore the flag does nothing.
                if (dispose || !allowAction)
                    return;

                allowAction = false;
                // closeAdDialog is called here and again when closeDialog's backdrop fade ends, so
                // on this path the interface receives it twice.
                dialogInterface.closeAdDialog();
                dialogInterface.continueNextChapter();
                closeDialog();
            }
        });

        closeButton = new TextButton(myGdxGame.strings.translate(activeUILanguage, "no"), buttonTextHide);
        ActorCenterX.labelCell(closeButton, 1, true).pad(-5, 30, -5, 30);
        closeButton.getLabel().setColor(Color.BLACK);

        closeButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent pc, float x, float y, int button, int pointer) {
                super.touchUp(pc, x, y, button, pointer);
                if (dispose)
                    return;

                System.out.println("asds");
                // This listener does not check allowAction, but clearing it still blocks the yes
                // button until the close animation restores the flag.
                allowAction = false;
                closeDialog();
            }
        });

        // The background screen and its color
        blackBG = new Image(skin.getBlackBG());
        // The backdrop is 40 larger in each dimension and its y centres it on designHeight/2; with
        // a designHeight of 480 it is 520 high at y = 240 - 260 = -20, overhanging each edge by
        // 20.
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
        // These starting positions are overwritten by showDialog before the dialog first appears.
        patternImagePropertiesList.add(new Footprint(MainScreen.atlas.getRegion("footprint"), 20, 20,
                Color.BROWN));
        patternImagePropertiesList.add(new Footprint(MainScreen.atlas.getRegion("footprint"), 150, -20,
                Color.BROWN));

        table = new DialogPanel(skin.getSkin().getDrawable("dialog"),
                patternImagePropertiesList);

        table.setTransform(true);
        // The description cell width below is read from this size, so it must be set first: 500 -
        // 60 = 440 on tablets, 460 - 60 = 400 otherwise.
        if (myGdxGame.isTablet) {
            table.setSize(500, 260);
        } else {
            table.setSize(460, 240);
        }

        Cell tableDescriptionConstrain = table.add(labAppDescription);
        tableDescriptionConstrain.width(table.getWidth() - 60);
        tableDescriptionConstrain.padTop( Value.Fixed.valueOf(20));
        tableDescriptionConstrain.fill();
        tableDescriptionConstrain.row();

        Cell closeButtonCons = tableButtons.add(closeButton);
        closeButtonCons.padRight( Value.Fixed.valueOf(10));
        closeButtonCons.padLeft(10);

        Cell yesBtnCons = tableButtons.add(yesButton);
        yesBtnCons.padRight( Value.Fixed.valueOf(10));
        yesBtnCons.padLeft(10);

        table.add(tableButtons).padBottom(20);
        // Half the group height minus half the table height centres the panel vertically; a group
        // 480 high with a 240-high table gives y = 240 - 120 = 120.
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
        // The panel shrinks to 0.8 over 0.35 s, snaps to 0, waits 0.1 s and then re-enables
        // actions, about 0.45 s in all.
        insideGroup.addAction(Actions.sequence(Actions.scaleTo(.8f, .8f, .35f,
                        Interpolation.pow5Out), Actions.scaleTo(0, 0, 0,
                        Interpolation.pow3Out), Actions.delay(.1f),
                Actions.run(new Runnable() {

                    @Override
                    public void run() {
                        allowAction = true;
                    }
                })));

        // The backdrop waits 0.2 s and fades out over 0.6 s, so this callback runs about 0.8 s
        // after the call, after the panel has vanished; only then is the whole group hidden and
        // showing cleared.
        blackBG.addAction(Actions.sequence(Actions.delay(.2f), Actions.alpha(0, .6f, Interpolation.pow3Out),
                Actions.run(new Runnable() {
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
     * Disposable is used to free all the resources that has been used by the Message dialog
     */
    public void dispose() {
        // The flag is raised first so taps landing during or after disposal return early; clearing
        // the array keeps a second call from disposing the same fonts again.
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
        // showing is cleared only in closeDialog's backdrop callback, so isShowing stays true
        // during the close animation.
        showing = true;
        sbuf.setLength(0);
        position = dialogPosition;
        // The interface is notified before any layout or animation changes are made.
        dialogShowAdEnglishQuizInterface.onShowAdDialog();
        description = s;
        blackBG.setOrigin(1);
        // Moves the first footprint 60 in from the left and 60 below the panel top, the second 70
        // in from the right and 30 up; for a 500 x 260 panel that is (60, 200) and (430, 30).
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
        // All three scales are reset because closeDialog leaves insideGroup and this group at 0
        // and nothing else restores them.
        setScale(1);
        insideGroup.setScale(1);
        table.setScale(1);
        // Alpha jumps to 0 and then rises to 0.7 over 0.2 s; with a null interpolation the fade is
        // linear.
        blackBG.addAction(Actions
                .sequence(Actions.alpha(0),
                        Actions.alpha(.7f, .2f, null)));
    }


}
