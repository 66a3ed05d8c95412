/*
 * Builds a modal ad-offer dialog: a coloured backdrop plus a patterned panel with a description
 * label and no/yes buttons, all held at scale 0 until showDialog runs. showDialog fills in the
 * text, places the panel's pattern entries, shows the dialog and notifies the interface through
 * onShowAdDialog. Pressing yes calls closeAdDialog and showAdToRemoveTwoOptions, then closeDialog
 * animates the dialog out; pressing no only calls closeDialog. The closing Runnables re-enable
 * actions, and the backdrop's Runnable also hides the dialog, clears showing and calls
 * closeAdDialog. dispose releases the fonts and makes both button listeners ignore later touches.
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
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.MessageDialogShowAdMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.entities.SkinMathQuiz;

import f7.f_2;

import java.util.ArrayList;
import java.util.List;

import l2.e_2;

import s1.a_2;

public class MessageDialogShowAdMathQuizDisposable extends h_2 {

    /**
     * Set by dispose; once it is true, both button listeners return early.
     */
    private boolean dispose;
    private f_2 myGdxGame;
    private final MessageDialogShowAdMathQuizInterface dialogShowAdEnglishQuizInterface;
    /**
     * Cleared when yes is pressed, so repeated taps do nothing until a closeDialog Runnable sets
     * it back to true.
     */
    boolean allowAction = true;
    boolean showing = false;
    String message = "Lesson continues after ad";
    String description = "";
    StringBuilder sbuf = new StringBuilder();
    private final int activeUILanguage;


    private j_2 labAppDescription;
    private final j_2 labAppTitle;
    /**
     * Holds each font created here so dispose can release it; the constructor adds only one.
     */
    private c_2<t1.c_2> fontsToDispose;
    private final z_2 yesButton, closeButton;
    private final x_2 tableButtons;
    private final g_2 blackBG;
    private n7.h_2 table;

    private final List<n7.g_2> patternImagePropertiesList;
    private final h_2 insideGroup;
    int position = 0;

    public @interface DialogPosition {
        int bottom = 1;
        int center = 2;
    }

    public MessageDialogShowAdMathQuizDisposable(f_2 myGdxGame, SkinMathQuiz sk, MessageDialogShowAdMathQuizInterface dialogShowAdEnglishQuizInterface) {

        this.myGdxGame = myGdxGame;

        // UI language depends on the stored setting
        if (Integer.parseInt(this.myGdxGame.q.k0) == 0) {

            activeUILanguage = 3;
        } else {

            activeUILanguage = 0;
        }


        this.dialogShowAdEnglishQuizInterface = dialogShowAdEnglishQuizInterface;


        setSize(f_2.I0, f_2.J0);

        setOrigin(1);

        fontsToDispose = new c_2<>();

        t1.c_2 font = o7.c_2.i(22, "ttf/MilkyNice.ttf");
        fontsToDispose.d(font);
        z_2.a_2 textButtonStyle = new z_2.a_2();
        textButtonStyle.f = font;
        textButtonStyle.h = a_2.g;
        textButtonStyle.g = a_2.i("462e17");
        textButtonStyle.a = f_2.M0.r("buttonGreen");
        textButtonStyle.b = f_2.M0.r("buttonGreen");
        textButtonStyle.d = f_2.M0.r("buttonGreen");


        z_2.a_2 textButtonStyle2 = new z_2.a_2();
        textButtonStyle2.f = font;
        textButtonStyle2.h = a_2.g;
        textButtonStyle2.g = a_2.i("462e17");
        textButtonStyle2.a = f_2.M0.r("buttonOrange");
        textButtonStyle2.b = f_2.M0.r("buttonOrange");
        textButtonStyle2.d = f_2.M0.r("buttonOrange");

        yesButton = new z_2(myGdxGame.O.a(activeUILanguage, "yes"), textButtonStyle);
        l_2.c(yesButton, 1, true).o(-5, 30, -5, 30);
        ((z_2) yesButton).getLabel().setColor(a_2.e);
        yesButton.addListener(new e_2() {
            @Override
            public void touchUp(i_2 event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // Ignores the tap after dispose, or while an earlier press is still closing the
                // dialog.
                if (dispose || !allowAction) return;
                allowAction = false;

                // closeAdDialog is called here and again by the backdrop Runnable in closeDialog
                // once that animation ends, so the interface receives it twice on this path.
                dialogShowAdEnglishQuizInterface.closeAdDialog();

                dialogShowAdEnglishQuizInterface.showAdToRemoveTwoOptions();

                closeDialog();


            }
        });

        closeButton = new z_2(myGdxGame.O.a(activeUILanguage, "no"), textButtonStyle2);
        l_2.c(closeButton, 1, true).o(-5, 30, -5, 30);
        ((z_2) closeButton).getLabel().setColor(a_2.i);
        closeButton.addListener(new e_2() {
            @Override
            public void touchUp(i_2 event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Only dispose is tested here; allowAction is cleared but not checked.
                if (dispose) return;
                System.out.println("asds");
                allowAction = false;
                closeDialog();



            }
        });


        this.blackBG = new g_2(sk.getBlackBG());
        // The backdrop is 40 units wider and taller than the dialog, and it is centred vertically
        // at J0/2 minus half its own height.
        blackBG.setSize(getWidth() + 40, getHeight() + 40);
        blackBG.setOrigin(1);
        blackBG.setPosition(w_2.c(this.blackBG, 2f, f_2.I0 / 2), f_2.J0 / 2 - blackBG.getHeight() / 2);
        blackBG.setColor(a_2.i);

        labAppTitle = new j_2("Lector Ejemplo", sk.getLabDialogDescription());
        labAppTitle.setColor(a_2.i);
        labAppTitle.addListener(new e_2() {
            @Override
            public void touchUp(i_2 event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);


            }
        });


        // The offline text uses language index e0 when the active language is 0, and index 0
        // otherwise.
        labAppDescription = new j_2(myGdxGame.O.a(activeUILanguage == 0 ? myGdxGame.e0 : 0, "offlineAdText"), sk.getLabDialogDescription());
        labAppDescription.setColor(a_2.h);
        labAppDescription.g(true);
        labAppDescription.b(1);

        tableButtons = new x_2();

        patternImagePropertiesList = new ArrayList<>();


        patternImagePropertiesList.add(new n7.g_2(f_2.M0.v("footprint"), 20, 20, a_2.B));
        patternImagePropertiesList.add(new n7.g_2(f_2.M0.v("footprint"), 150, -20, a_2.B));

        table = new n7.h_2(sk.getSkin().r("dialog"), patternImagePropertiesList);

        table.setTransform(true);
        // The panel is 500x260 when E0 is set and 460x240 otherwise; the cell widths and centring
        // below read this size.
        if (myGdxGame.E0)
            table.setSize(500, 260);
        else
            table.setSize(460, 240);
        com.badlogic.gdx.scenes.scene2d.ui.c_2 cellDescription = table.add(labAppDescription);
        // The description width is the panel width minus 60, for example 440 for a 500-wide panel.
        cellDescription.z(table.getWidth() - 60);
        cellDescription.k = e0_2.g_2.b(20);
        cellDescription.h();
        cellDescription.u();

        // The no button is added first, so it sits to the left of yes.
        com.badlogic.gdx.scenes.scene2d.ui.c_2 cellButton = tableButtons.add(closeButton);
        cellButton.n = e0_2.g_2.b(10);
        cellButton.q(10);


        com.badlogic.gdx.scenes.scene2d.ui.c_2 cellButton2 = tableButtons.add(yesButton);
        cellButton2.n = e0_2.g_2.b(10);
        cellButton2.q(10);


        table.add(tableButtons).p(20);


        // Vertical centring: for dialog height H and a 260-high panel, y = H/2 - 130.
        table.setPosition(b_2.e(this.table, 2f, getWidth() / 2), getHeight() / 2 - this.table.getHeight() / 2);


        insideGroup = new h_2();
        insideGroup.addActor(table);
        insideGroup.setOrigin(1);
        insideGroup.setSize(getWidth(), getHeight());
        addActor(blackBG);
        addActor(insideGroup);


        // The dialog starts at scale 0, so nothing shows until showDialog sets the scale to 1.
        setScale(0);


    }


    /**
     * Queues exit actions on both the inner group and the backdrop. The inner group's Runnable
     * only re-enables actions. The backdrop's Runnable resets the scale to 0, clears showing,
     * re-enables actions and calls closeAdDialog, so showing stays true until that last step.
     */
    public void closeDialog() {

        insideGroup.setOrigin(1);


        insideGroup.addAction(k2.a_2.D(k2.a_2.y(0.8f, 0.8f, 0.35f, h2.g_2.m),
                k2.a_2.y(0, 0, 0, h2.g_2.j), k2.a_2.f(0.1f), k2.a_2.w(new Runnable() {
                    @Override
                    public void run() {
                        allowAction = true;
                    }
                })));
        blackBG.addAction(k2.a_2.C(k2.a_2.f(0.2f), k2.a_2.d(0, 0.6f, h2.g_2.j), k2.a_2.w(new Runnable() {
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
     * Releases each font and empties the list, so a second call has nothing left to release; the
     * dispose flag is never cleared.
     */
    public void dispose() {

        dispose = true;
        for (t1.c_2 f : fontsToDispose) {
            f.e();
        }
        fontsToDispose.clear();
    }


    public boolean isShowing() {
        return showing;
    }

    /**
     * The same text becomes both message and the label's description, and onShowAdDialog runs
     * before the panel is rebuilt.
     */
    public void showDialog(String description, int position) {
        this.message = description;
        showing = true;
        sbuf.setLength(0);
        this.position = position;


        dialogShowAdEnglishQuizInterface.onShowAdDialog();

        this.description = description;
        blackBG.setOrigin(1);
        // The pattern entries are placed from the panel size; for a 500x260 panel the first gets
        // 60 and 200, and the second gets 430 and 30.
        patternImagePropertiesList.get(0).b = 60;
        patternImagePropertiesList.get(0).c = table.getHeight() - 60;
        patternImagePropertiesList.get(1).b = table.getWidth() - 70;
        patternImagePropertiesList.get(1).c = 30;



        // Re-adding the panel and resetting the group and panel scales to 1 undoes the shrink that
        // closeDialog applied.
        insideGroup.clearChildren();
        labAppDescription.setColor(a_2.h);

        insideGroup.addActor(table);
        insideGroup.setOrigin(1);
        insideGroup.setSize(getWidth(), getHeight());
        labAppDescription.f(this.description);
        setScale(1);
        insideGroup.setScale(1);


        table.setScale(1);


        blackBG.addAction(k2.a_2.B(k2.a_2.b(0), k2.a_2.d(0.7f, 0.2f, null)));


    }


}
