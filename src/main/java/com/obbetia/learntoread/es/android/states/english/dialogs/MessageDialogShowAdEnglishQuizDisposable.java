/*
 * Builds a full-screen yes/no dialog that starts at scale 0, with a description label over a
 * background and a patterned table whose size depends on myGdxGame.E0. showDialog first calls
 * onShowAdDialog, then sets the text, moves the two footprint pattern entries and sets scale 1. A
 * yes tap calls closeAdDialog and showAdToRemoveTwoOptions and then closeDialog. A no tap only
 * runs closeDialog. Both close chains end in Runnables, and the one on blackBG hides the dialog
 * and calls closeAdDialog. The dispose and allowAction flags are shared by the listeners and those
 * Runnables.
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
import com.obbetia.learntoread.es.android.states.english.dialogs.interfaces.MessageDialogShowAdEnglishQuizInterface;
import com.obbetia.learntoread.es.android.states.english.entities.SkinEnglishQuiz;

import f7.f_2;

import java.util.ArrayList;
import java.util.List;

import l2.e_2;

import s1.a_2;

/**
 * The constructor builds every actor once, and the instance is reused for each show/close cycle.
 */
public class MessageDialogShowAdEnglishQuizDisposable extends h_2 {
    
    /**
     * 3 when myGdxGame.q.k0 parses to 0, otherwise 0; a k0 that is not an integer makes the
     * constructor throw NumberFormatException.
     */
    private final int activeUILanguage;
    private f_2 myGdxGame;
    private c_2<t1.c_2> fontsToDispose;
    private final j_2 labAppDescription;
    private final j_2 labAppTitle;
    private n7.h_2 table;
    private final z_2 yesButton;
    private final z_2 closeButton;
    private final h_2 insideGroup;
    private final g_2 blackBG;
    /**
     * Two entries in a fixed order; showDialog rewrites them by index.
     */
    private final List<n7.g_2> patternImagePropertiesList;
    private final MessageDialogShowAdEnglishQuizInterface dialogShowAdEnglishQuizInterface;
    String message = "Lesson continues after ad";
    boolean showing = false;
    /**
     * Cleared by a yes or no tap and set back to true by either Runnable in closeDialog; only the
     * yes listener checks it.
     */
    boolean allowAction = true;
    private boolean dispose;
    String description = "";
    StringBuilder sbuf = new StringBuilder();
    int position =0;

    public @interface DialogPosition {
        int bottom = 1;
        int center = 2;
    }

    private final x_2 tableButtons;

    public MessageDialogShowAdEnglishQuizDisposable(f_2 myGdxGame,
                                                          final SkinEnglishQuiz mSkin,
                                                  final MessageDialogShowAdEnglishQuizInterface dialogShowAdEnglishQuizInterface){
        this.myGdxGame = myGdxGame;
        this.activeUILanguage = (Integer.parseInt(myGdxGame.q.k0)==0)?3:0;
        this.dialogShowAdEnglishQuizInterface = dialogShowAdEnglishQuizInterface;
        setSize(f_2.I0,f_2.J0);

        setOrigin(1);

        fontsToDispose = new c_2<t1.c_2>();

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

        yesButton = new z_2(myGdxGame.O.a(activeUILanguage,"yes"),buttonParams);
        l_2.c(yesButton,1,true).o(-5,30,-5,30);
        yesButton.getLabel().setColor(a_2.e);
        yesButton.addListener(new e_2(){
            @Override
            public void touchUp(i_2 event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // The dispose flag stops callbacks after dispose(); allowAction stops a repeated
                // tap while the close animation is still running.
                if(dispose || !allowAction) return;
                // The order matters: the interface is told to close and to show the ad before the
                // close actions start, and the blackBG Runnable calls closeAdDialog a second time
                // when that chain ends.
                allowAction = false;
                dialogShowAdEnglishQuizInterface.closeAdDialog();
                dialogShowAdEnglishQuizInterface.showAdToRemoveTwoOptions();
                closeDialog();
            }
        });
        closeButton = new z_2(myGdxGame.O.a(activeUILanguage,"no"),buttonParamsRed);
        l_2.c(closeButton,1,true).o(-5,30,-5,30);
        closeButton.getLabel().setColor(a_2.i);
        closeButton.addListener(new e_2(){
            @Override
            public void touchUp(i_2 event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Only dispose is checked, so allowAction does not block a no tap.
                if(dispose) return;
                System.out.println("asds");
                allowAction = false;
                closeDialog();
            }
        });

        // The background image comes from the skin's getBlackBG and is 40 larger than the dialog
        // in each dimension.
        blackBG = new g_2(mSkin.getBlackBG());
        blackBG.setSize(getWidth()+40, getHeight()+40);
        blackBG.setOrigin(1);
        // Vertically, J0/2 - (J0 + 40)/2 gives -20, so the background extends 20 beyond the dialog
        // at the top and at the bottom.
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

        // With E0 true the table is 500 x 260, otherwise 460 x 240; showDialog derives the pattern
        // positions from whichever size was chosen.
        if(myGdxGame.E0) {
            table.setSize(500, 260);
        }else{
            table.setSize(460,240);
        }

        com.badlogic.gdx.scenes.scene2d.ui.c_2 labDialogDescriptionCell = table.add(labAppDescription);
        // The description cell receives 400 with the 460-wide table and 440 with the 500-wide one.
        labDialogDescriptionCell.z(table.getWidth()-60);
        labDialogDescriptionCell.k = e0_2.g_2.b(20);
        labDialogDescriptionCell.h();
        labDialogDescriptionCell.u();
        // The no button is added to tableButtons before the yes button, so it comes first in that
        // row.
        com.badlogic.gdx.scenes.scene2d.ui.c_2 cellClose = tableButtons.add(closeButton);
        cellClose.n = e0_2.g_2.b(10);
        cellClose.q(10);
        com.badlogic.gdx.scenes.scene2d.ui.c_2 cellOK = tableButtons.add(yesButton);
        cellOK.n = e0_2.g_2.b(10);
        cellOK.q(10);
        table.add(tableButtons).p(20);

        // Centres the table vertically: for a height of 800 and a 240-high table, y = 400 - 120 =
        // 280.
        table.setPosition(b_2.e(table,2,getWidth()/2),getHeight()/2-table.getHeight()/2);


        insideGroup = new h_2();

        insideGroup.addActor(table);
        insideGroup.setOrigin(1);
        insideGroup.setSize(getWidth(),getHeight());
        // blackBG is added first, so it comes before insideGroup in the child order.
        addActor(blackBG);
        addActor(insideGroup);

        // Scale 0 keeps the dialog collapsed until showDialog.
        setScale(0);

    }

    /**
     * Attaches one action chain to insideGroup and one to blackBG. Both end in Runnables that set
     * allowAction to true, and only the blackBG Runnable hides the dialog and calls closeAdDialog.
     */
    public void closeDialog(){
        insideGroup.setOrigin(1);
        insideGroup.addAction(k2.a_2.D(k2.a_2.y(0.8f,0.8f,0.35f, h2.g_2.m),
                k2.a_2.y(0f,0f,0f, h2.g_2.j),
                k2.a_2.f(0.1f),
                k2.a_2.w(new Runnable() {
                    @Override
                    public void run()  {
                        // Re-enables taps at the end of the insideGroup chain, without waiting for
                        // the blackBG chain.
                        allowAction = true;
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
                        dialogShowAdEnglishQuizInterface.closeAdDialog();
                    }
                })));

    }

    /**
     * The flag is set first so the listeners stop acting; clearing the list afterwards means a
     * repeated call loops over nothing.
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
     * Rebuilds the content on every call, so it can run again after closeDialog without creating a
     * new object.
     */
    public void showDialog(String message, int position){
        this.message = message;
        showing = true;
        sbuf.setLength(0);
        this.position = position;
        // onShowAdDialog runs after showing is already true but before any text or layout change.
        dialogShowAdEnglishQuizInterface.onShowAdDialog();
        description = message;

        blackBG.setOrigin(1);
        // With a 460 x 240 table, the first entry gets 60 and 180 and the second 390 and 30; with
        // 500 x 260 they are 60 and 200, and 430 and 30.
        patternImagePropertiesList.get(0).b = 60;
        patternImagePropertiesList.get(0).c = table.getHeight() - 60;
        patternImagePropertiesList.get(1).b = table.getWidth() - 70;
        patternImagePropertiesList.get(1).c = 30;
        // Clearing and re-adding the table keeps insideGroup at a single child across repeated
        // shows.
        insideGroup.clearChildren();
        labAppDescription.setColor(a_2.h);
        insideGroup.addActor(table);
        insideGroup.setOrigin(1);
        insideGroup.setSize(getWidth(),getHeight());
        labAppDescription.f(description);

        // closeDialog's blackBG Runnable leaves the dialog at scale 0, so the scales are set back
        // to 1 before the background action is attached.
        setScale(1);
        insideGroup.setScale(1);
        table.setScale(1);
        blackBG.addAction(k2.a_2.B(k2.a_2.b(0),k2.a_2.d(0.7f,0.2f,null)));

    }

}
