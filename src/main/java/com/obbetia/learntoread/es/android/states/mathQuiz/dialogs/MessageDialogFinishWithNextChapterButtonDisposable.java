/*
 * Shows a dialog that offers to continue to the next chapter. The constructor builds a dimmed
 * background and a patterned table holding a description label and two buttons, then hides the
 * whole actor by scaling it to zero. showDialog rebuilds the inner group, places the pattern
 * images, sets the text, restores the scale and starts the background action. closeDialog animates
 * the content out; when the background's action finishes, it scales the dialog back to zero and
 * notifies the interface. The dispose, showing and allowAction flags are shared between the button
 * listeners and these methods to stop repeated or late taps.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz.dialogs;

import a5.l_2;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.h_2;
import com.badlogic.gdx.scenes.scene2d.i_2;
import com.badlogic.gdx.scenes.scene2d.ui.e0_2;
import com.badlogic.gdx.scenes.scene2d.ui.g_2;
import com.badlogic.gdx.scenes.scene2d.ui.j_2;
import com.badlogic.gdx.scenes.scene2d.ui.x_2;
import com.badlogic.gdx.scenes.scene2d.ui.z_2;
import com.badlogic.gdx.utils.c_2;
import com.badlogic.gdx.utils.w_2;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.MessageDialogFinishWithNextChapterButtonInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.entities.SkinMathQuiz;

import f7.f_2;

import java.util.ArrayList;
import java.util.List;

import l2.e_2;

import s1.a_2;

public class MessageDialogFinishWithNextChapterButtonDisposable extends h_2 {


    private f_2 myGdxGame;

    private final int activeUILanguage;
    /**
     * Set by dispose(); once it is true, both button listeners return without doing anything.
     */
    private boolean dispose;
    /**
     * True from showDialog until the background's closing callback in closeDialog runs; isShowing
     * reports it.
     */
    boolean showing = false;
    /**
     * Cleared by either button tap and set back to true by both Runnables in closeDialog. Only the
     * yes button checks it, so yes cannot fire twice during one close.
     */
    boolean allowAction = true;

    String message = "Lesson continues after ad";
    String description = "";
    StringBuilder sbuf = new StringBuilder();
    int position = 0;


    private final g_2 blackBG;
    private final j_2 labAppTitle;
    private j_2 labAppDescription;

    private final z_2 yesButton;
    private final z_2 closeButton;
    private final x_2 tableButtons;

    private final List<n7.g_2> patternImagePropertiesList;
    private n7.h_2 table;
    private final h_2 insideGroup;
    private final MessageDialogFinishWithNextChapterButtonInterface dialogShowAdEnglishQuizInterface;

    /**
     * Fonts created by this dialog; dispose() frees each one and empties the list.
     */
    private c_2<t1.c_2> fontsToDispose;

    public @interface DialogPosition {
        int bottom = 1;
        int center = 2;
    }

    public MessageDialogFinishWithNextChapterButtonDisposable(final f_2 myGdxGame, SkinMathQuiz skinMathQuiz, final MessageDialogFinishWithNextChapterButtonInterface dialogInterface) {

        this.myGdxGame = myGdxGame;
        // The parsed setting chooses the language index for the button text: 0 gives index 3 and
        // any other number gives 0. A non-numeric value makes parseInt throw
        // NumberFormatException.
        if (Integer.parseInt(myGdxGame.q.k0) == 0) {
            activeUILanguage = 3;
        } else {
            activeUILanguage = 0;
        }
        this.dialogShowAdEnglishQuizInterface = dialogInterface;

        // The dialog covers the I0 by J0 area, and the background and table are centred against
        // this size.
        setSize(f_2.I0,f_2.J0);
        setOrigin(1);

        fontsToDispose = new c_2<>();

        f_2.K0.getClass();
        // A size-22 font shared by both button styles, recorded so that dispose() can free it.
        t1.c_2 labTextFont = o7.c_2.i(22, "ttf/MilkyNice.ttf");
        fontsToDispose.d(labTextFont);

        z_2.a_2 textButtonStyle = new z_2.a_2();
        textButtonStyle.f = labTextFont;
        textButtonStyle.h = a_2.g;
        textButtonStyle.g = a_2.i("462e17");
        textButtonStyle.a = f_2.M0.r("buttonGreen");
        textButtonStyle.b = f_2.M0.r("buttonGreen");
        textButtonStyle.d = f_2.M0.r("buttonGreen");

        // The same as the first style except for the "buttonOrange" drawables.
        z_2.a_2 textButtonStyleClose = new z_2.a_2();
        textButtonStyleClose.f = labTextFont;
        textButtonStyleClose.h = a_2.g;
        textButtonStyleClose.g = a_2.i("462e17");
        textButtonStyleClose.a = f_2.M0.r("buttonOrange");
        textButtonStyleClose.b = f_2.M0.r("buttonOrange");
        textButtonStyleClose.d = f_2.M0.r("buttonOrange");

        //BUTTONS
        String message = myGdxGame.O.a(activeUILanguage, "yes");
        yesButton = new z_2(message, textButtonStyle);
        l_2.c(yesButton, 1, true).o(-5,30,-5,30);
        yesButton.getLabel().setColor(a_2.e);
        yesButton.addListener(new e_2() {
            @Override
            public void touchUp(i_2 event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // Once allowAction has been cleared, further taps return here until a closeDialog
                // Runnable restores it.
                if (dispose || !allowAction) {
                    return;
                }

                allowAction = false;
                // The order is closeAdDialog, then continueNextChapter, then the close animation.
                // The background's closing callback calls closeAdDialog again when it finishes.
                dialogInterface.closeAdDialog();
                dialogInterface.continueNextChapter();
                closeDialog();
            }
        });

        message = myGdxGame.O.a(activeUILanguage, "no");
        closeButton = new z_2(message, textButtonStyleClose);
        l_2.c(closeButton, 1, true).o(-5,30,-5,30);
        closeButton.getLabel().setColor(a_2.i);
        closeButton.addListener(new e_2() {
            @Override
            public void touchUp(i_2 event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Only disposal blocks this button; it does not check allowAction.
                if (dispose) {
                    return;
                }

                System.out.println("asds");
                allowAction = false;
                closeDialog();
            }
        });

        //----------------------------------------- IMAGES ----------------------------------------

        blackBG = new g_2(skinMathQuiz.getBlackBG());
        // The background is 40 larger than the dialog in each dimension, so an 800x480 dialog gets
        // an 840x520 background. It is centred vertically at J0/2 minus half its height.
        blackBG.setSize(getWidth()+40, getHeight()+40);
        blackBG.setOrigin(1);
        blackBG.setPosition(w_2.c(blackBG, 2, f_2.I0/ 2), f_2.J0 / 2 - blackBG.getHeight() / 2);

        blackBG.setColor(a_2.i);

        //----------------------------------------- DESCRIPTIONS -----------------------------------------
        labAppTitle = new j_2("Sample App", skinMathQuiz.getLabDialogDescription());
        labAppTitle.setColor(a_2.i);

        labAppTitle.addListener(new e_2() {
            @Override
            public void touchUp(i_2 event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
            }
        });

        // When activeUILanguage is 0, the description uses the game's e0 field as the language
        // index; otherwise it uses index 0. showDialog replaces this text later.
        labAppDescription = new j_2(myGdxGame.O.a(activeUILanguage==0 ? myGdxGame.e0:0, "offlineAdText"), skinMathQuiz.getLabDialogDescription());
        labAppDescription.setColor(a_2.h);
        labAppDescription.g(true);
        labAppDescription.b(1);


        tableButtons = new x_2();
        com.badlogic.gdx.scenes.scene2d.ui.c_2 cell = tableButtons.add(closeButton);
        cell.n = e0_2.g_2.b(10);
        cell.q(10);
        cell = tableButtons.add(yesButton);
        cell.n = e0_2.g_2.b(10);
        cell.q(10);


        patternImagePropertiesList = new ArrayList<>();
        patternImagePropertiesList.add(new n7.g_2(f_2.M0.v("footprint"), 20, 20, a_2.B));
        patternImagePropertiesList.add(new n7.g_2(f_2.M0.v("footprint"), 150, -20, a_2.B));

        table = new n7.h_2(skinMathQuiz.getSkin().r("dialog"),  patternImagePropertiesList );
        table.setTransform(true);

        // The table size depends on the game's E0 flag: 500x260 when it is set, 460x240 otherwise.
        if (myGdxGame.E0) {
            table.setSize(500,260);
        } else {
            table.setSize(460, 240);
        }

        cell = table.add(labAppDescription);
        // The label width is the table width minus 60: 440 for the 500-wide table, 400 for the
        // 460-wide one.
        cell.z(table.getWidth() - 60);
        cell.k = e0_2.g_2.b(20);
        cell.h();
        cell.u();

        table.add(tableButtons).p(20f);

        // The vertical position is half the dialog height minus half the table height, so a
        // 260-high table in a 480-high dialog sits at y = 110.
        table.setPosition(b_2.e(table, 2, getWidth() / 2), getHeight() / 2 - table.getHeight() / 2);


        insideGroup = new h_2();
        insideGroup.addActor(table);
        insideGroup.setOrigin(1);
        insideGroup.setSize(getWidth(), getHeight());

        addActor(blackBG);
        addActor(insideGroup);

        // The dialog starts invisible at scale zero; showDialog sets the scale to 1.
        setScale(0);
    }

    /**
     * Closes the dialog with a shrink and fade-out animation
     */
    public void closeDialog() {

        // Two actions run, one on each actor. The inner group's final Runnable re-enables
        // allowAction. The background's final Runnable hides the dialog and reports the close.
        insideGroup.setOrigin(1);
        insideGroup.addAction(k2.a_2.D(k2.a_2.y(.8f, .8f, .35f, h2.g_2.m), k2.a_2.y(0, 0, 0, h2.g_2.j), k2.a_2.f(0.1f), k2.a_2.w(new Runnable() {
            @Override
            public void run() {
                allowAction = true;
            }
        })));
        blackBG.addAction(k2.a_2.C(k2.a_2.f(0.2f), k2.a_2.d(0, 0.6f, h2.g_2.j), k2.a_2.w(new Runnable() {
            @Override
            public void run() {
                // Scaling back to zero hides the dialog until the next showDialog call.
                setScale(0);
                showing = false;
                allowAction = true;
                dialogShowAdEnglishQuizInterface.closeAdDialog();
            }
        })));
    }

    public void dispose() {

        // Setting the flag first makes both buttons inert. Clearing the list means a second call
        // frees no font twice.
        dispose = true;
        for (t1.c_2 font : fontsToDispose) {
            font.e();
        }

        fontsToDispose.clear();
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Shows the dialog with the given message
     *
     * @param message the message to show
     */
    public void showDialog(final String message, final int position) {

        this.message = message;
        showing = true;
        sbuf.setLength(0);
        this.position = position;

        // The interface is notified before the layout is rebuilt.
        dialogShowAdEnglishQuizInterface.onShowAdDialog();


        description = message;

        blackBG.setOrigin(1);

        // The pattern images are placed relative to the table size. For a 500x260 table, the first
        // goes to (60, 200) and the second to (430, 30).
        patternImagePropertiesList.get(0).b = 60;
        patternImagePropertiesList.get(0).c = table.getHeight() - 60;
        patternImagePropertiesList.get(1).b = table.getWidth() - 70;
        patternImagePropertiesList.get(1).c = 30;

        // The group is emptied and the table re-added and resized. The scales that the close
        // animation changed are reset to 1 below.
        insideGroup.clearChildren();
        labAppDescription.setColor(a_2.h);
        insideGroup.addActor(table);
        insideGroup.setOrigin(1);
        insideGroup.setSize(getWidth(), getHeight());



        labAppDescription.f(description);

        setScale(1);
        insideGroup.setScale(1);
        table.setScale(1);

        // The background action starts only after the dialog has been made visible at scale 1.
        blackBG.addAction(k2.a_2.B(k2.a_2.b(0f), k2.a_2.d(0.7f, .2f, null)));

    }

}
