/*
 * Builds a modal scene2d dialog that asks whether to watch an ad. It has a dimmed backdrop, a
 * panel with a description, and no/yes buttons. The group starts at scale 0. showDialog resets the
 * scales, moves the panel's footprints, sets the text, fades the backdrop in and calls
 * onShowAdDialog on the callback. Either button runs closeDialog, which shrinks the panel, fades
 * the backdrop, then collapses the group, clears showing and calls closeAdDialog; the yes path
 * also calls closeAdDialog and showAdToRemoveTwoOptions first, while allowAction blocks repeated
 * yes taps until the close animation ends.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs;

import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.MessageDialogShowAdMathQuizInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.SkinMathQuiz;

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
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import unnamed.DialogPanel;
import unnamed.Footprint;
import unnamed.MainScreen;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;

public class MessageDialogShowAdMathQuizDisposable extends Group {
    public @interface DialogPosition {
        int bottom = 1;
        int center = 2;
    }


    private MainScreen myGdxGame;
    private final MessageDialogShowAdMathQuizInterface dialogShowAdEnglishQuizInterface;
    /**
     * Holds the fonts this dialog creates, which are freed in dispose; the list is emptied
     * afterwards, so a second dispose frees nothing twice.
     */
    private Array<BitmapFont> fontsToDispose;
    private final TextButton yesButton;
    private final TextButton closeButton;
    private final Image blackBG;
    private final Label labAppTitle;
    private Label labAppDescription;
    private final Table tableButtons;
    private final List<Footprint> patternImagePropertiesList;
    private DialogPanel table;
    private final Group insideGroup;
    /**
     * Set by dispose; both button listeners return early once it is true.
     */
    private boolean dispose;
    String message = "Lesson continues after ad";
    /**
     * Stays true from showDialog until the backdrop fade in closeDialog finishes, so isShowing
     * still reports true while the dialog is animating closed.
     */
    boolean showing = false;
    /**
     * Cleared by a button tap and set again when the close animations end; only the yes button
     * checks it, so yes cannot fire twice during one close.
     */
    boolean allowAction = true;
    String description = "";
    private final int activeUILanguage;

    StringBuilder sbuf = new StringBuilder();
    /**
     * Holds the messageType last passed to showDialog.
     */
    int position = 0;

    public MessageDialogShowAdMathQuizDisposable(final MainScreen myGdxGame, SkinMathQuiz quiz, final MessageDialogShowAdMathQuizInterface dialogShowAdEnglishQuizInterface) {
        this.myGdxGame = myGdxGame;
        // Integer.parseInt throws NumberFormatException if the setting is not an integer; for
        // example uiLanguage "0" gives activeUILanguage 3, and any other integer gives 0.
        if (Integer.parseInt(myGdxGame.settings.uiLanguage) == 0) {
            activeUILanguage = 3;
        } else {
            activeUILanguage = 0;
        }
        this.dialogShowAdEnglishQuizInterface = dialogShowAdEnglishQuizInterface;
        this.setSize(MainScreen.designWidth, MainScreen.designHeight);
        // Alignment 1 is center in libGDX, so scale actions on this group shrink toward its
        // middle.
        this.setOrigin(1);
        fontsToDispose = new Array<>();

        // Both button styles share this one font, so it is added to fontsToDispose only once.
        BitmapFont font22 = MainScreen.fontFactory.createFont(22, "ttf/MilkyNice.ttf");
        fontsToDispose.add(font22);

        TextButton.TextButtonStyle buttonGreen = new TextButton.TextButtonStyle();
        buttonGreen.font = font22;
        buttonGreen.downFontColor = Color.valueOf("462e17");
        buttonGreen.fontColor = Color.valueOf("462e17");
        buttonGreen.up = MainScreen.atlas.getDrawable("buttonGreen");
        buttonGreen.down = MainScreen.atlas.getDrawable("buttonGreen");
        buttonGreen.checked = MainScreen.atlas.getDrawable("buttonGreen");

        TextButton.TextButtonStyle buttonOrange = new TextButton.TextButtonStyle();
        buttonOrange.font = font22;
        buttonOrange.downFontColor = Color.valueOf("462e17");
        buttonOrange.fontColor = Color.valueOf("462e17");
        buttonOrange.up = MainScreen.atlas.getDrawable("buttonOrange");
        buttonOrange.down = MainScreen.atlas.getDrawable("buttonOrange");
        buttonOrange.checked = MainScreen.atlas.getDrawable("buttonOrange");

        yesButton = new TextButton(myGdxGame.strings.translate(activeUILanguage, "yes"), buttonGreen);
        TextButton dummy3 = yesButton;
        ActorCenterX.center(dummy3, 1, true).pad(-5f, 30f, -5f, 30f);
        dummy3.getLabel().setColor(Color.WHITE);
        dummy3.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // A tap after dispose, or while an earlier close is still running, does nothing.
                if (dispose || !allowAction) return;
                allowAction = false;
                myGdxGame.playClickSound();
                // closeAdDialog is called here and again when closeDialog's backdrop fade ends, so
                // the callback receives it twice on the yes path.
                dialogShowAdEnglishQuizInterface.closeAdDialog();
                dialogShowAdEnglishQuizInterface.showAdToRemoveTwoOptions();
                closeDialog();
            }
        });

        closeButton = new TextButton(myGdxGame.strings.translate(activeUILanguage, "no"), buttonOrange);
        TextButton dummy = closeButton;
        ActorCenterX.center(dummy, 1, true).pad(-5f, 30f, -5f, 30f);
        dummy.getLabel().setColor(Color.BLACK);
        dummy.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (dispose) return;
                System.out.println("asds");
                allowAction = false;
                myGdxGame.playClickSound();
                closeDialog();
            }
        });


        blackBG = new Image(quiz.getBlackBG());
        // The backdrop is 40 larger than the group each way, and it is centred vertically, so it
        // overhangs by 20 at top and bottom: y = designHeight/2 - (designHeight+40)/2 = -20.
        blackBG.setSize(getWidth() + 40, getHeight() + 40);
        blackBG.setOrigin(1);
        blackBG.setPosition(ActorMath.alignX(blackBG, 2.0f, MainScreen.designWidth/2), MainScreen.designHeight /2 - blackBG.getHeight()/2);
        blackBG.setColor(Color.BLACK);

        labAppTitle = new Label("Aprende con Jose", quiz.getLabDialogDescription());
        labAppTitle.setColor(Color.BLACK);
        labAppTitle.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
            }
        });

        // When activeUILanguage is 0, the game's languageIndex picks the text; otherwise index 0
        // does.
        labAppDescription = new Label(myGdxGame.strings.translate(activeUILanguage == 0 ? myGdxGame.languageIndex : 0, "offlineAdText"), quiz.getLabDialogDescription());
        labAppDescription.setColor(Color.DARK_GRAY);
        labAppDescription.setWrap(true);
        labAppDescription.setAlignment(1, 1);

        tableButtons = new Table();

        patternImagePropertiesList = new ArrayList<Footprint>();
        // These are only the starting footprint positions; showDialog overwrites them from the
        // panel size each time the dialog opens.
        patternImagePropertiesList.add(new Footprint(MainScreen.atlas.getRegion("footprint"), 20, 20, Color.BROWN));
        patternImagePropertiesList.add(new Footprint(MainScreen.atlas.getRegion("footprint"), 150, -20, Color.BROWN));

        table = new DialogPanel(quiz.getSkin().getDrawable("dialog"), patternImagePropertiesList);
        table.setTransform(true);
        // The size must be set before the cells below, because the description width is computed
        // from it: 500-60 = 440 on tablets and 460-60 = 400 otherwise.
        if(myGdxGame.isTablet)
            table.setSize(500, 260);
        else
            table.setSize(460, 240);
        Cell pf4 = table.add(labAppDescription);
        pf4.width(table.getWidth() - 60);
        pf4.padTop(20);
        pf4.fill();
        // Ending the row puts the button table below the description.
        pf4.row();

        Cell pf5 = tableButtons.add(closeButton);
        pf5.padRight(10f);
        pf5.padLeft(10f);
        Cell pf6 = tableButtons.add(yesButton);
        pf6.padRight(10f);
        pf6.padLeft(10f);

        table.add(tableButtons).padBottom(20);
        // The y value centres the panel in the group; for a 240-high panel it is getHeight()/2 -
        // 120.
        table.setPosition(ActorPositioner.placeX(table, 2.0f, getWidth()/2), getHeight()/2 - table.getHeight()/2);

        insideGroup = new Group();
        insideGroup.addActor(table);
        insideGroup.setOrigin(1);
        insideGroup.setSize(getWidth(), getHeight());

        this.addActor(blackBG);
        this.addActor(insideGroup);
        // Starts collapsed at scale 0; showDialog sets the scale back to 1.
        this.setScale(0f);
    }

    /**
     * Runs two action sequences in parallel. The panel group scales to 0.8 over 0.35 s, snaps to
     * 0, waits 0.1 s and re-enables allowAction at about 0.45 s. The backdrop waits 0.2 s and
     * fades out over 0.6 s. At about 0.8 s the whole group collapses, showing becomes false and
     * closeAdDialog is called.
     */
    public void closeDialog() {


        /** Animate */
        insideGroup.setOrigin(1);
        insideGroup.addAction(
                Actions.sequence(
                        Actions.scaleTo(0.8f, 0.8f, 0.35f, Interpolation.swingOut),
                        Actions.scaleTo(0, 0, 0f, Interpolation.fade),
                        Actions.delay(0.1f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                allowAction = true;
                            }
                        })
                )
        );
        blackBG.addAction(
                Actions.sequence(
                        Actions.delay(0.2f),
                        Actions.alpha(0, 0.6f, Interpolation.fade),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                MessageDialogShowAdMathQuizDisposable.this.setScale(0);
                                showing = false;
                                allowAction = true;
                                dialogShowAdEnglishQuizInterface.closeAdDialog();
                            }
                        })
                )
        );
    }

    /**
     * The flag is set before the fonts are freed so that the button listeners stop reacting; the
     * dialog should not be drawn afterwards, since its button font is gone.
     */
    public void dispose() {
        this.dispose = true;
        Array.ArrayIterator<BitmapFont> iterator = fontsToDispose.iterator();
        while (iterator.hasNext()) {
            iterator.next().dispose();
        }
        fontsToDispose.clear();
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Show dialog on center.
     *
     * @param description message
     */
    public void showDialog(String description, int messageType) {
        // Both message and description receive the text; the label is set from description further
        // down.
        message = description;
        showing = true;
        sbuf.setLength(0);
        position = messageType;
        // The callback is told before the layout is reset and before the backdrop starts fading
        // in.
        dialogShowAdEnglishQuizInterface.onShowAdDialog();
        this.description = description;
        blackBG.setOrigin(1);

        // Footprints are placed from the current panel size: on a 460x240 panel they go to (60,
        // 180) and (390, 30), and on 500x260 to (60, 200) and (430, 30).
        patternImagePropertiesList.get(0).x = 60;
        patternImagePropertiesList.get(0).y = table.getHeight() - 60;
        patternImagePropertiesList.get(1).x = table.getWidth() - 70;
        patternImagePropertiesList.get(1).y = 30;

        // Clearing and then re-adding leaves the panel as the only child of insideGroup.
        insideGroup.clearChildren();
        labAppDescription.setColor(Color.DARK_GRAY);
        insideGroup.addActor(table);
        insideGroup.setOrigin(1);
        insideGroup.setSize(getWidth(), getHeight());
        labAppDescription.setText(this.description);
        // All three scales are reset because closeDialog leaves insideGroup and this group at
        // scale 0.
        this.setScale(1);
        insideGroup.setScale(1);
        table.setScale(1);
        /** Animate */
        blackBG.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(0.7f, 0.2f, null)));
    }
}
