/*
 * The MathQuiz screen builds and animates its overlays: a how-to layer with arrows and labels
 * pointing at the image or sound holder, the show-canvas button and the minimize button, plus a
 * tooltip, a toast and a victory panel. It also stops the soundtrack and formats words such as
 * "chapter3" as "Chapter 3". The string flags panelOnTheLeft and showInstruction choose the layout
 * side and whether the instruction toggle is added. stagePos is a shared scratch point for
 * coordinate conversion. showHowTo needs questionType, the labels, arrows, buttons and mygdxgame
 * assigned before it is called, and it places actors inside nested action callbacks.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz;

import com.badlogic.gdx.scenes.scene2d.h_2;
import com.badlogic.gdx.scenes.scene2d.ui.e_2;
import com.badlogic.gdx.scenes.scene2d.ui.g_2;
import com.badlogic.gdx.scenes.scene2d.ui.j_2;
import com.badlogic.gdx.scenes.scene2d.ui.w_2;
import com.badlogic.gdx.scenes.scene2d.ui.x_2;
import com.obbetia.learntoread.es.android.states.mathQuiz.board.DrawingCanvasInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.DialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.MessageDialogFinishWithNextChapterButtonInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.MessageDialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.MessageDialogShowAdMathQuizInterface;

import h2.o_2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements several dialog and drawing-canvas interfaces, so the screen itself can be passed to
 * those components as their callback target.
 */
public class MathQuiz extends p7.a_2 implements MessageDialogMathQuizInterface, MessageDialogShowAdMathQuizInterface, DialogMathQuizInterface, DrawingCanvasInterface, MessageDialogFinishWithNextChapterButtonInterface {

    private n1.a_2 soundtrack;

    private g_2 imBlackHowTo, imArrow, imArrowBUttonMinimize, imArrowButtonShowCanvas;

    //HOW TO USE
    private h_2 howToGroup;

    private j_2 labEnlargeImage, labClickToShowCanvas, labShowInstruction, labMinimizePanel;

    /**
     * Set false when showHowTo starts and true again once the first step of its action chain runs.
     */
    private boolean allowAction = true;

    /**
     * Built at field initialization, so showHowTo can convert its position and move it into
     * howToGroup without a null check.
     */
    private w_2 stackInsertImageOrSound = new w_2();

    private String questionType;

    /**
     * Compared case-insensitively. "1" adds the instruction toggle and its label to the overlay,
     * and any value other than "0" shows the toggle checked.
     */
    String showInstruction = "0";
    /**
     * "0" puts the arrows and labels on the left of their targets, mirrored, and any other value
     * puts them on the right.
     */
    String panelOnTheLeft = "1";
    /**
     * Reset to 0,0 before each localToStageCoordinates call, so the converted q and r are the
     * actor's own origin in stage terms.
     */
    o_2 stagePos = new o_2();
    o_2 overlayButtonPos = new o_2();

    private com.badlogic.gdx.scenes.scene2d.ui.h_2 ibInstruction;

    public void showHowTo(){
        //Show an overlay informing that the user can touch the small image to enlarge it
        if (questionType.equalsIgnoreCase("image")) {
            labEnlargeImage.f(mygdxgame.O.a(activeUILanguage, "clickImageToEnlarge"));
        } else {
            labEnlargeImage.f(mygdxgame.O.a(activeUILanguage, "clickToPlaySound"));
        }
        labMinimizePanel.f(mygdxgame.O.a(activeUILanguage, "clickToMinimizePanel"));
        howToGroup.setPosition(0, 0);

        allowAction = false;

        // Clearing the backdrop's actions and the whole group lets a repeated call start from a
        // group holding only the backdrop, without arrows left over from the last run.
        imBlackHowTo.clearActions();
        howToGroup.clear();
        howToGroup.addActor(imBlackHowTo);

        overlayButtonPos.q = 0;
        overlayButtonPos.r = 0;
        stagePos.q = 0;
        stagePos.r = 0;
        // The holder is converted while it is still under its old parent. howToGroup is then set
        // to scale 1 at 0,0, so those stage coordinates also work as its local coordinates after
        // the move.
        stackInsertImageOrSound.localToStageCoordinates(stagePos);

        howToGroup.setScale(1.0f);
        howToGroup.setPosition(0, 0);
        // Everything inside the runnable below depends on stagePos, which was captured before it
        // runs.
        imBlackHowTo.addAction(k2.a_2.B(k2.a_2.d(0.9f, 0.2f, h2.g_2.o),
                k2.a_2.w(new Runnable() {
            public void run() {
                allowAction = true;

                //Set up rotations and scales
                imArrowButtonShowCanvas.setRotation(0);
                imArrow.setRotation(0);
                imArrow.setScaleX(1);
                imArrowBUttonMinimize.setRotation(0);
                imArrowBUttonMinimize.setScaleX(1);
                // Packing refreshes the label sizes for the new text before their widths are used
                // in the placement below.
                labEnlargeImage.pack();
                labMinimizePanel.pack();
                //Insert image or sound
                howToGroup.addActor(stackInsertImageOrSound);

                //Insert button to show Canvas
                howToGroup.addActor(buttonShowCanvas);
                // The button takes the container's x and y directly, with no stage conversion.
                buttonShowCanvas.setPosition(containerButtonShowCanvas.getX(), containerButtonShowCanvas.getY());
                stackInsertImageOrSound.setPosition(stagePos.q, stagePos.r);
                // 1 = center alignment
                imArrowButtonShowCanvas.setOrigin(1);
                imArrowButtonShowCanvas.rotateBy(180);
                // This centers the arrow 5 above the button. With button x 100 and width 80 and
                // arrow width 40, x is 100 + 40 - 20 = 120.
                imArrowButtonShowCanvas.setPosition(buttonShowCanvas.getX() + buttonShowCanvas.getWidth() / 2f - imArrowButtonShowCanvas.getWidth() / 2f, buttonShowCanvas.getY() + buttonShowCanvas.getHeight() + 5);
                labClickToShowCanvas.setPosition(imArrowButtonShowCanvas.getX(), buttonShowCanvas.getY() + buttonShowCanvas.getHeight() + labClickToShowCanvas.getHeight() + 10);

                    // For the left layout the arrow is mirrored and turned -80, with its right
                    // edge 10 left of the holder and its middle at the holder's middle. With
                    // holder x 300 and arrow width 50, x is 240.
                    if (panelOnTheLeft.equalsIgnoreCase("0")) {
                        imArrow.rotateBy(-80);
                        imArrow.setScaleX(-1);
                        imArrow.setPosition(stackInsertImageOrSound.getX() - imArrow.getWidth() - 10, stackInsertImageOrSound.getY() + stackInsertImageOrSound.getHeight() / 2f - imArrow.getHeight() / 2f);
                    } else {
                        imArrow.rotateBy(80);
                        imArrow.setPosition(stackInsertImageOrSound.getX() + stackInsertImageOrSound.getWidth() + imArrow.getWidth() + 10, stackInsertImageOrSound.getY() + stackInsertImageOrSound.getHeight() / 2f - imArrow.getHeight() / 2f);
                    }

                // The label sits 60 beyond the holder on the left, or overlaps the arrow by 20 on
                // the right, in both cases centered on the arrow's y.
                if (panelOnTheLeft.equalsIgnoreCase("0")) {
                    labEnlargeImage.setPosition(stackInsertImageOrSound.getX() - labEnlargeImage.getWidth() - 60, imArrow.getY() - labEnlargeImage.getHeight() / 2f);
                } else {
                    labEnlargeImage.setPosition(imArrow.getX() + imArrow.getWidth() - 20, imArrow.getY() - labEnlargeImage.getHeight() / 2f - 10);
                }

                // The scratch point is zeroed again before reuse. Otherwise the holder's
                // coordinates would be added to the minimize button's conversion.
                stagePos.q = 0;
                stagePos.r = 0;
                buttonMinimizeTable.localToStageCoordinates(stagePos);
                // As with the holder, the conversion happens before reparenting into the group at
                // 0,0.
                howToGroup.addActor(buttonMinimizeTable);
                buttonMinimizeTable.setPosition(stagePos.q, stagePos.r);

                    if (panelOnTheLeft.equalsIgnoreCase("0")) {
                        imArrowBUttonMinimize.setScaleX(-1);
                        imArrowBUttonMinimize.rotateBy(-100);
                        imArrowBUttonMinimize.setPosition(buttonMinimizeTable.getX() - imArrowBUttonMinimize.getWidth() - 10, buttonMinimizeTable.getY() + 0);
                        labMinimizePanel.setPosition(imArrowBUttonMinimize.getX() - labMinimizePanel.getWidth() - 0, imArrowBUttonMinimize.getY() - labMinimizePanel.getHeight() / 2f);
                    } else {
                        imArrowBUttonMinimize.rotateBy(100);
                        imArrowBUttonMinimize.setPosition(buttonMinimizeTable.getX() + buttonMinimizeTable.getWidth() + 40, buttonMinimizeTable.getY() + 20);
                        labMinimizePanel.setPosition(imArrowBUttonMinimize.getX() + imArrowBUttonMinimize.getWidth() - 20, imArrowBUttonMinimize.getY() - 10);
                    }

                //Set position for ibInstruction and labShowIstruction
                ibInstruction.setPosition(width - 30 - ibInstruction.getWidth() - mygdxgame.R(), 30);
                labShowInstruction.setPosition(ibInstruction.getX() - 20 - labShowInstruction.getWidth(), ibInstruction.getY() + ibInstruction.getHeight() / 2f - labShowInstruction.getHeight() / 2f);
                ibInstruction.setChecked(!showInstruction.equalsIgnoreCase("0"));


                //Pulse animation for stackInsertImageOrSound
                stackInsertImageOrSound.setOrigin(1);
                stackInsertImageOrSound.addAction(k2.a_2.D(
                        k2.a_2.y(1.1f, 1.1f, 0.1f, h2.g_2.q),
                        k2.a_2.f(0.2f),
                        k2.a_2.y(1.0f, 1.0f, 0.3f, h2.g_2.q),
                        k2.a_2.w(new Runnable() {
                            public void run() {
                                //Insert instruction buttons
                                howToGroup.addActor(labMinimizePanel);
                                howToGroup.addActor(labEnlargeImage);
                                howToGroup.addActor(imArrow);
                                howToGroup.addActor(imArrowBUttonMinimize);
                                howToGroup.addActor(labClickToShowCanvas);
                                howToGroup.addActor(imArrowButtonShowCanvas);
                                if(showInstruction.equalsIgnoreCase("1")){
                                    howToGroup.addActor(ibInstruction);
                                    howToGroup.addActor(labShowInstruction);
                                }

                                labEnlargeImage.setOrigin(1);
                                labEnlargeImage.setRotation(0);
                                labEnlargeImage.addAction(k2.a_2.t(20f));

                            }
                        })
                ));

            }
        })

        ));
    }

    private j_2 labGoodJob, labYouWin;

    private g_2 splash;

    private g_2 imCongratulations, imBunting;

    private g_2 buttonMinimizeTable;

    /**
     * Counts tooltip showings. Calls with 0 and 1 pass the guard, and from the third call on the
     * counter is 2 and the method returns at once.
     */
    public int showTooltipTwoOptions = 0;

    private com.badlogic.gdx.scenes.scene2d.ui.h_2 buttonRemoveTwoOptions;

    private com.badlogic.gdx.scenes.scene2d.ui.h_2 buttonShowCanvas;
    private e_2 containerButtonShowCanvas;

    private n7.b_2 tooltipRemoveTwoOptions;

    private n7.e_2 myToast;

    /**
     * Does nothing when myToast has not been assigned.
     */
    public void showToast(String text){
        System.out.println("asds222");
        if(myToast!=null){
            myToast.setText(text);
            myToast.b(false);
        }
    }

    private float width;

    /**
     * Passed as the first argument of every mygdxgame.O.a text lookup in this class. It starts at
     * 0.
     */
    private int activeUILanguage = 0;

    public void showTooltipRemoveTwoOptions(){
        if(showTooltipTwoOptions>1)return;

        showTooltipTwoOptions++;
        System.out.println("showTooltipClickToRepeatQuestionss");

        // Clearing actions first means a new call restarts the sequence instead of overlapping one
        // still running.
        tooltipRemoveTwoOptions.clearActions();
        // x comes from b_2.d(...) for the button, less half the tooltip width, and y is 10 above
        // the button's top edge.
        tooltipRemoveTwoOptions.setPosition(com.badlogic.gdx.scenes.scene2d.b_2.d(buttonRemoveTwoOptions, 2f, buttonRemoveTwoOptions.getX()) - tooltipRemoveTwoOptions.getWidth() / 2f, buttonRemoveTwoOptions.getY() + buttonRemoveTwoOptions.getHeight() + 10);
        tooltipRemoveTwoOptions.addAction(k2.a_2.F(
                k2.a_2.i(0f),
                k2.a_2.I(true),
                k2.a_2.f(0f),
                k2.a_2.h(0.5f, h2.g_2.p),
                k2.a_2.f(4f),
                k2.a_2.p(
                        k2.a_2.m(0f, 50f, 1f, null),
                        k2.a_2.i(1f)),
                k2.a_2.I(false),
                k2.a_2.w(new Runnable() {

                    @Override
                    public void run() {
                    }
                })
        ));

    }

    public void showVictoryPanel(){

        //Show a victory animation

        labYouWin.setVisible(true);

        labGoodJob.setVisible(true);
        splash.setVisible(true);

        splash.setTouchable(com.badlogic.gdx.scenes.scene2d.m_2.disabled);
        labYouWin.setTouchable(com.badlogic.gdx.scenes.scene2d.m_2.disabled);
        labYouWin.f(mygdxgame.O.a(activeUILanguage, "youAreSmart"));
        labYouWin.addAction(k2.a_2.w(new androidx.activity.k_2(1, this)));
        // The splash is sized to mainTableA before it is added to mainStack, followed by
        // labYouWin.
        splash.setSize(mainTableA.getWidth(), mainTableA.getHeight());
        mainStack.add(splash);
        mainStack.add(labYouWin);

        labYouWin.addAction(k2.a_2.u(40f, 10f, null));

        imBunting.setScale(1);
        // imCongratulations is rescaled only when mygdxgame.E0 is true, while imBunting always is.
        if(mygdxgame.E0)
            imCongratulations.setScale(1);

    }

    /**
     * Safe to call before a soundtrack is assigned or more than once; a null soundtrack is
     * skipped.
     */
    public void stopSoundtrack() {
        if (soundtrack != null) {
            soundtrack.stop();
        }
    }

    /**
     * "chapter12" gives "Chapter 12" and "ABC3" gives "Abc 3". "chapter" or "12" fail the match
     * and come back unchanged. \p{Alpha} matches only ASCII letters here, so accented words are
     * returned as given, and a null str throws.
     */
    public String toTitleWordWithSpace(String str) {
        // Regex to split alphabetic part and number part
        Pattern pattern = Pattern.compile("(?i)^(\\p{Alpha}+)(\\d+)$");
        Matcher matcher = pattern.matcher(str);

        if (!matcher.matches()) {
            return str; // Return original if no match
        }

        String alphaPart = matcher.group(1);
        String numberPart = matcher.group(2);

        // Capitalize first letter of alphaPart, lowercase rest
        String capitalizedAlphaPart = alphaPart.substring(0, 1).toUpperCase() + alphaPart.substring(1).toLowerCase();

        return capitalizedAlphaPart + " " + numberPart;
    }

    private x_2 mainTableA;

    private w_2 mainStack;

    private f7.f_2 mygdxgame;
}
