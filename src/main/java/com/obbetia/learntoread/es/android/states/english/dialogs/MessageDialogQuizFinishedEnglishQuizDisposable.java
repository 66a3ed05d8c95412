/*
 * Builds a full-screen modal dialog that starts at scale 0. It shows a description label and a
 * close button over the blackBG background and a patterned table. showDialog sets the label text,
 * moves the two footprint pattern entries based on the table's size and sets scale 1. closeDialog
 * attaches action chains, and the final Runnable on blackBG hides the dialog and calls
 * closeDialogFinishCongratulation on the interface. The dispose and allowAction flags are shared
 * by the button listeners and that Runnable, so taps are dropped after dispose() or while a close
 * is still running.
 */
package com.obbetia.learntoread.es.android.states.english.dialogs;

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
import com.obbetia.learntoread.es.android.states.english.dialogs.interfaces.MessageDialogEnglishQuizInterface;
import com.obbetia.learntoread.es.android.states.english.entities.SkinEnglishQuiz;

import f7.f_2;

import java.util.ArrayList;
import java.util.List;

import l2.e_2;

import s1.a_2;

/**
 * The constructor builds every actor once, and the same instance is reused for each show/close
 * cycle; only scale and state flags change between cycles.
 */
public class MessageDialogQuizFinishedEnglishQuizDisposable extends h_2 {
    
    /**
     * Fixed in the constructor at either 3 or 0 and passed as the lookup argument for the button
     * texts.
     */
    private final int activeUILanguage;
    private f_2 myGdxGame;
    /**
     * Collects every font the constructor creates so dispose() can call e() on each one; here that
     * is only font22.
     */
    private c_2<t1.c_2> fontsToDispose;
    private final j_2 labAppDescription;
    private final j_2 labAppTitle;
    private n7.h_2 table;
    private final z_2 closeButton;
    private final z_2 quitButton;
    private final h_2 insideGroup;
    private final g_2 blackBG;
    /**
     * Holds exactly two entries, added in the constructor; showDialog rewrites them by index 0 and
     * 1, so the order of the adds matters.
     */
    private final List<n7.g_2> patternImagePropertiesList;
    private final MessageDialogEnglishQuizInterface messageDialogEnglishQuizInterface;
    String message = "Lesson continues after ad";
    boolean showing = false;
    /**
     * Set to false by a button tap and set back to true only in closeDialog's blackBG Runnable, so
     * the close button ignores taps until that Runnable has run.
     */
    boolean allowAction = true;
    /**
     * Once true, both button listeners return at their first check; it is set by dispose() and by
     * the quit button.
     */
    private boolean dispose;
    String description = "";
    StringBuilder sbuf = new StringBuilder();
    int position =0;

    public @interface DialogPosition {
        int bottom = 1;
        int center = 2;
    }

    private final x_2 tableButtons;

    public MessageDialogQuizFinishedEnglishQuizDisposable(f_2 myGdxGame,
                                                          final SkinEnglishQuiz mSkin,
                                                  final MessageDialogEnglishQuizInterface dialogEnglishQuizInterface){
        this.myGdxGame = myGdxGame;
        // Example: k0 of "0" gives 3, and any other integer such as "2" gives 0; text that is not
        // an integer makes Integer.parseInt throw NumberFormatException, and construction fails.
        this.activeUILanguage = (Integer.parseInt(myGdxGame.q.k0)==0)?3:0;
        this.messageDialogEnglishQuizInterface = dialogEnglishQuizInterface;
        setSize(f_2.I0,f_2.J0);

        setOrigin(1);

        fontsToDispose = new c_2<t1.c_2>();

        // The font is registered for disposal at once and shared by both button styles, so it must
        // stay alive as long as either button.
        t1.c_2 font22 = f_2.K0.i(22,"ttf/MilkyNice.ttf");
        fontsToDispose.d(font22);
        z_2.a_2 buttonParams = new z_2.a_2();
        buttonParams.f = font22;
        buttonParams.h = a_2.g;
        buttonParams.g = a_2.i("462e17");

        buttonParams.a = f_2.M0.r("buttonGreen");
        buttonParams.b = f_2.M0.r("buttonGreen");
        buttonParams.d = f_2.M0.r("buttonGreen");
        z_2.a_2 buttonParamsRed = new z_2.a_2();
        buttonParamsRed.f = font22;
        buttonParamsRed.h = a_2.g;
        buttonParamsRed.g = a_2.i("462e17");

        buttonParamsRed.a = f_2.M0.r("buttonOrange");
        buttonParamsRed.b = f_2.M0.r("buttonOrange");
        buttonParamsRed.d = f_2.M0.r("buttonOrange");

        quitButton = new z_2(myGdxGame.O.a(activeUILanguage,"yes"),buttonParams);
        l_2.c(quitButton,1,true).o(0,40,0,40);
        quitButton.getLabel().setColor(a_2.e);
        quitButton.addListener(new e_2(){
            @Override
            public void touchUp(i_2 event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Only dispose is checked here, not allowAction, so quit still runs while a close
                // is in progress; setting dispose then blocks every later tap on both buttons.
                if(dispose) return;
                allowAction = false;
                dispose = true;
                dialogEnglishQuizInterface.quitDialog();
            }
        });
        closeButton = new z_2(myGdxGame.O.a(activeUILanguage,"close"),buttonParamsRed);
        l_2.c(closeButton,1,true).o(0,40,0,40);
        closeButton.getLabel().setColor(a_2.i);
        closeButton.addListener(new e_2(){
            @Override
            public void touchUp(i_2 event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Returning while allowAction is false drops repeated taps between the first tap
                // and the end of the blackBG chain.
                if(dispose || !allowAction) return;
                System.out.println("asds");
                allowAction = false;
                closeDialog();
            }
        });

        blackBG = new g_2(myGdxGame.T.v("boxWhite"));
        blackBG.setSize(getWidth()+40, getHeight()+40);
        blackBG.setOrigin(1);
        // With a height of J0 + 40, the y value is J0/2 - (J0 + 40)/2 = -20, so the background
        // extends 20 beyond the dialog at the top and at the bottom.
        blackBG.setPosition(w_2.c(blackBG,2,f_2.I0/2),
                     f_2.J0/2 - blackBG.getHeight()/2);

        blackBG.setColor(a_2.i);

        labAppTitle = new j_2("Aprende con Mateo",mSkin.getLabDialogDescription());
        labAppTitle.setColor(a_2.i);
        labAppTitle.addListener(new e_2(){
            @Override
            public void touchUp(i_2 event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

            }
        });

        // The text key is looked up with myGdxGame.e0 when activeUILanguage is 0 and with 0
        // otherwise; showDialog replaces the text on every show.
        labAppDescription = new j_2(myGdxGame.O.
                a(activeUILanguage==0?myGdxGame.e0:0,
                        "offlineAdText"),mSkin.getLabDialogDescription());
        labAppDescription.setColor(a_2.h);
        labAppDescription.g(true);
        labAppDescription.b(1) ;

        tableButtons = new x_2();

        patternImagePropertiesList = new ArrayList<>();
        patternImagePropertiesList.add(new n7.g_2(f_2.M0.
                v("footprint"),20,20,a_2.B));
        patternImagePropertiesList.add(new n7.g_2(f_2.M0.
                v("footprint"),150,-20,a_2.B));


        table = new n7.h_2(mSkin.getSkin().r("dialog"),patternImagePropertiesList);
        table.setTransform(true);

        if(myGdxGame.M<=2) {
            table.setSize(500, 260);
        }else{
            table.setSize(500,260);
        }

        com.badlogic.gdx.scenes.scene2d.ui.c_2 labDialogDescriptionCell = table.add(labAppDescription);
        // With the 500-wide table, this cell receives 500 - 60 = 440.
        labDialogDescriptionCell.z(table.getWidth()-60);
        labDialogDescriptionCell.k = e0_2.g_2.b(20);
        labDialogDescriptionCell.h();
        labDialogDescriptionCell.u();
        com.badlogic.gdx.scenes.scene2d.ui.c_2 cellClose = tableButtons.add(closeButton);
        cellClose.n = e0_2.g_2.b(10);
        cellClose.q(10);
        table.add(tableButtons).p(20);

        // The y value centres the table vertically: for a height of 800 and a table height of 260,
        // y = 400 - 130 = 270.
        table.setPosition(b_2.e(table,2,getWidth()/2),getHeight()/2-table.getHeight()/2);


        insideGroup = new h_2();

        insideGroup.addActor(table);
        insideGroup.setOrigin(1);
        insideGroup.setSize(getWidth(),getHeight());
        // blackBG is added before insideGroup, so it comes first in the child order, below the
        // table.
        addActor(blackBG);
        addActor(insideGroup);

        // Starting at scale 0 keeps the newly built dialog collapsed until showDialog is called.
        setScale(0);

    }

    /**
     * Callers set allowAction to false before calling this. The insideGroup Runnable is empty, so
     * resetting the state and calling closeDialogFinishCongratulation depend on the blackBG chain.
     */
    public void closeDialog(){
        insideGroup.setOrigin(1);
        insideGroup.addAction(k2.a_2.D(k2.a_2.y(0.8f,0.8f,0.35f, h2.g_2.m),
                k2.a_2.y(0f,0f,0f, h2.g_2.j),
                k2.a_2.f(0.1f),
                k2.a_2.w(new Runnable() {
                    @Override
                    public void run()  {
                    }
                })));
        blackBG.addAction(k2.a_2.C(k2.a_2.f(0.2f),k2.a_2.d(0,0.6f, h2.g_2.j),
                k2.a_2.w(new Runnable() {
                    @Override
                    public void run()  {
                        // Returning to scale 0 and clearing showing makes isShowing report false
                        // and leaves the dialog ready for the next showDialog.
                        setScale(0);
                        showing = false;
                        allowAction = true;
                        messageDialogEnglishQuizInterface.closeDialogFinishCongratulation();
                    }
                })));

    }

    /**
     * The flag is set before the fonts are processed so the listeners stop acting; clearing the
     * list means a repeated call loops over nothing.
     */
    public void dispose(){
        dispose = true;
        for(t1.c_2 font : fontsToDispose){
            font.e();
        }
        fontsToDispose.clear();

    }


    public boolean isShowing(){
        return showing;
    }


    /**
     * Rebuilds the content and scales on every call, so it can run again after closeDialog without
     * creating a new object.
     */
    public void showDialog(String message, int position){
        this.message = message;
        showing = true;
        sbuf.setLength(0);
        this.position = position;
        description = message;

        blackBG.setOrigin(1);
        // With the fixed 500 x 260 table, the first entry gets 60 and 200 and the second gets 430
        // and 30, replacing the constructor's values.
        patternImagePropertiesList.get(0).b = 60;
        patternImagePropertiesList.get(0).c = table.getHeight() - 60;
        patternImagePropertiesList.get(1).b = table.getWidth() - 70;
        patternImagePropertiesList.get(1).c = 30;
        // Clearing and then re-adding the table keeps insideGroup at a single child, however many
        // times the dialog is shown.
        insideGroup.clearChildren();
        labAppDescription.setColor(a_2.h);
        insideGroup.addActor(table);
        insideGroup.setOrigin(1);
        insideGroup.setSize(getWidth(),getHeight());
        labAppDescription.f(description);

        // closeDialog's Runnable leaves the dialog at scale 0, so the scales are set back to 1
        // here before the background action starts.
        setScale(1);
        insideGroup.setScale(1);
        table.setScale(1);
        blackBG.addAction(k2.a_2.B(k2.a_2.b(0),k2.a_2.d(0.7f,0.2f,null)));

    }

}
