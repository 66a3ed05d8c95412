/*
 * Shows a quiz-finished dialog. The constructor builds a dimmed background and a patterned table
 * whose button row holds only the close button, then hides the dialog at scale zero. showDialog
 * rebuilds the inner group, places the pattern images, sets the text, restores the scale and
 * starts the background action. closeDialog animates the content out; the background's closing
 * callback hides the dialog, resets the flags and calls closeDialogFinishCongratulation. The
 * dispose, showing and allowAction flags are shared between the listeners and these methods. A
 * quit listener sets dispose and calls quitDialog on the interface.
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
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.MessageDialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.entities.SkinMathQuiz;

import f7.f_2;

import java.util.ArrayList;
import java.util.List;

import l2.e_2;

import s1.a_2;

public class MessageDialogQuizFinishedMathQuizDisposable extends h_2 {


    private f_2 myGdxGame;

    private final int activeUILanguage;
    /**
     * Set by dispose() and by the quit listener; once it is true, both listeners return
     * immediately.
     */
    private boolean dispose;
    boolean showing = false;
    /**
     * Cleared by a close tap and restored only in the background's closing callback, so close
     * cannot restart the animation while it runs.
     */
    boolean allowAction = true;

    String message = "Lesson continues after ad";
    String description = "";
    StringBuilder sbuf = new StringBuilder();
    int position = 0;


    private final g_2 blackBG;
    private final j_2 labAppTitle;
    private j_2 labAppDescription;

    private final z_2 quitButton;
    private final z_2 closeButton;
    private final x_2 tableButtons;

    private final List<n7.g_2> patternImagePropertiesList;
    private n7.h_2 table;
    private final h_2 insideGroup;
    private final MessageDialogMathQuizInterface messageDialogEnglishQuizInterface;

    /**
     * Fonts created by this dialog; dispose() frees them and empties the list.
     */
    private c_2<t1.c_2> fontsToDispose;

    public @interface DialogPosition {
        int bottom = 1;
        int center = 2;
    }

    public MessageDialogQuizFinishedMathQuizDisposable(final f_2 myGdxGame, SkinMathQuiz skinMathQuiz, final MessageDialogMathQuizInterface dialogEnglishQuizInterface) {

        this.myGdxGame = myGdxGame;
        // A parsed value of 0 selects language index 3 and any other number selects 0. A
        // non-numeric value throws NumberFormatException.
        if (Integer.parseInt(myGdxGame.q.k0) == 0) {
            activeUILanguage = 3;
        } else {
            activeUILanguage = 0;
        }
        this.messageDialogEnglishQuizInterface = dialogEnglishQuizInterface;

        setSize(f_2.I0,f_2.J0);
        setOrigin(1);

        fontsToDispose = new c_2<>();

        f_2.K0.getClass();
        // A size-22 font used by both button styles, recorded for dispose().
        t1.c_2 labTextFont = o7.c_2.i(22, "ttf/MilkyNice.ttf");
        fontsToDispose.d(labTextFont);

        z_2.a_2 textButtonStyle = new z_2.a_2();
        textButtonStyle.f = labTextFont;
        textButtonStyle.h = a_2.g;
        textButtonStyle.g = a_2.i("462e17");
        textButtonStyle.a = f_2.M0.r("buttonGreen");
        textButtonStyle.b = f_2.M0.r("buttonGreen");
        textButtonStyle.d = f_2.M0.r("buttonGreen");

        z_2.a_2 textButtonStyleClose = new z_2.a_2();
        textButtonStyleClose.f = labTextFont;
        textButtonStyleClose.h = a_2.g;
        textButtonStyleClose.g = a_2.i("462e17");
        textButtonStyleClose.a = f_2.M0.r("buttonOrange");
        textButtonStyleClose.b = f_2.M0.r("buttonOrange");
        textButtonStyleClose.d = f_2.M0.r("buttonOrange");

        //BUTTONS
        String message = myGdxGame.O.a(activeUILanguage, "yes");
        quitButton = new z_2(message, textButtonStyle);
        l_2.c(quitButton, 1, true).o(0,40,0,40);
        quitButton.getLabel().setColor(a_2.e);
        quitButton.addListener(new e_2() {
            @Override
            public void touchUp(i_2 event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // Marks the dialog as disposed before calling quitDialog, so neither button reacts
                // afterwards. The fonts are freed only by dispose().
                if (dispose) {
                    return;
                }

                allowAction = false;
                dispose = true;
                dialogEnglishQuizInterface.quitDialog();

            }
        });

        message = myGdxGame.O.a(activeUILanguage, "close");
        closeButton = new z_2(message, textButtonStyleClose);
        l_2.c(closeButton, 1, true).o(0,40,0,40);
        closeButton.getLabel().setColor(a_2.i);
        closeButton.addListener(new e_2() {
            @Override
            public void touchUp(i_2 event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Taps are ignored after disposal and while a previous close is still animating.
                if (dispose || !allowAction) {
                    return;
                }

                System.out.println("asds");
                allowAction = false;
                closeDialog();
            }
        });

        //----------------------------------------- IMAGES ----------------------------------------

        blackBG = new g_2(skinMathQuiz.getBlackBG());
        // The background is 40 larger than the dialog each way, for example 840x520 for an 800x480
        // dialog, and is centred vertically at J0/2 minus half its height.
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

        // With activeUILanguage 0, the game's e0 field is the language index; otherwise it is 0.
        // showDialog overwrites this text.
        labAppDescription = new j_2(myGdxGame.O.a(activeUILanguage==0 ? myGdxGame.e0:0, "offlineAdText"), skinMathQuiz.getLabDialogDescription());
        labAppDescription.setColor(a_2.h);
        labAppDescription.g(true);
        labAppDescription.b(1);


        // Only the close button is placed in the dialog
        tableButtons = new x_2();
        com.badlogic.gdx.scenes.scene2d.ui.c_2 cell = tableButtons.add(closeButton);
        cell.n = e0_2.g_2.b(10);
        cell.q(10);



        patternImagePropertiesList = new ArrayList<>();
        patternImagePropertiesList.add(new n7.g_2(f_2.M0.v("footprint"), 20, 20, a_2.B));
        patternImagePropertiesList.add(new n7.g_2(f_2.M0.v("footprint"), 150, -20, a_2.B));

        table = new n7.h_2(skinMathQuiz.getSkin().r("dialog"),  patternImagePropertiesList );
        table.setTransform(true);

        if (myGdxGame.M<=2) {
            table.setSize(500,260);
        } else {
            table.setSize(500, 260);
        }

        cell = table.add(labAppDescription);
        // The label width is the table width minus 60, which is 440 for the 500-wide table.
        cell.z(table.getWidth() - 60);
        cell.k = e0_2.g_2.b(20);
        cell.h();
        cell.u();

        table.add(tableButtons).p(20f);

        // The table is centred vertically: for a 480-high dialog, 240 - 130 = 110.
        table.setPosition(b_2.e(table, 2, getWidth() / 2), getHeight() / 2 - table.getHeight() / 2);


        insideGroup = new h_2();
        insideGroup.addActor(table);
        insideGroup.setOrigin(1);
        insideGroup.setSize(getWidth(), getHeight());

        addActor(blackBG);
        addActor(insideGroup);

        // The dialog stays invisible until showDialog sets the scale to 1.
        setScale(0);
    }

    /**
     * Closes the dialog with a shrink and fade-out animation
     */
    public void closeDialog() {

        // The inner group's final Runnable does nothing. allowAction is restored only in the
        // background's callback.
        insideGroup.setOrigin(1);
        insideGroup.addAction(k2.a_2.D(k2.a_2.y(.8f, .8f, .35f, h2.g_2.m), k2.a_2.y(0, 0, 0, h2.g_2.j), k2.a_2.f(0.1f), k2.a_2.w(new Runnable() {
            @Override
            public void run() {
            }
        })));
        blackBG.addAction(k2.a_2.C(k2.a_2.f(0.2f), k2.a_2.d(0, 0.6f, h2.g_2.j), k2.a_2.w(new Runnable() {
            @Override
            public void run() {
                setScale(0);
                showing = false;
                allowAction = true;
                // The interface hears about the close only after the background's action has
                // finished.
                messageDialogEnglishQuizInterface.closeDialogFinishCongratulation();
            }
        })));
    }

    public void dispose() {

        // Setting the flag first disables both listeners. Clearing the list makes a repeated call
        // free nothing again.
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

        // No interface method is called when the dialog appears; only closing and quitting report
        // to the interface.
        this.message = message;
        showing = true;
        sbuf.setLength(0);
        this.position = position;


        description = message;

        blackBG.setOrigin(1);

        // The pattern images follow the table size: for 500x260 they go to (60, 200) and (430,
        // 30).
        patternImagePropertiesList.get(0).b = 60;
        patternImagePropertiesList.get(0).c = table.getHeight() - 60;
        patternImagePropertiesList.get(1).b = table.getWidth() - 70;
        patternImagePropertiesList.get(1).c = 30;

        // The inner group is rebuilt and resized, and the scales changed by the close animation
        // are reset to 1 below.
        insideGroup.clearChildren();
        labAppDescription.setColor(a_2.h);
        insideGroup.addActor(table);
        insideGroup.setOrigin(1);
        insideGroup.setSize(getWidth(), getHeight());

        labAppDescription.f(description);

        setScale(1);
        insideGroup.setScale(1);
        table.setScale(1);

        // The background action starts only after the dialog is visible again.
        blackBG.addAction(k2.a_2.B(k2.a_2.b(0f), k2.a_2.d(0.7f, .2f, null)));
    }

}
