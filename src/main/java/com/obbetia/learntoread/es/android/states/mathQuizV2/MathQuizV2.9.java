/*
 * Drives part of a math quiz screen: it sizes and slides the question panel into place, shakes
 * panels, reveals or hides the button that removes two answer options, runs a how-to overlay that
 * points at controls, and shows a toast and a tooltip. Layout choices are kept as "0"/"1" strings
 * and compared case-insensitively each time they are read. setPanelSizeAndPosition calls
 * createScene only after its move animation and a pause have finished. allowAction is cleared
 * while the overlay fades in and set again once it is shown. Every sequence is queued with
 * addAction, so its steps run later, one after another, as the actors are updated.
 */
package com.obbetia.learntoread.es.android.states.mathQuizV2;

import com.obbetia.learntoread.es.android.states.mathQuizV2.board.DrawingCanvasInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.DialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.MessageDialogFinishWithNextChapterButtonInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.MessageDialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.MessageDialogShowAdMathQuizInterface;
import java.lang.reflect.Array;

import unnamed.ActionFactory;
import unnamed.ActorAction;
import unnamed.ActorCenterX;
import unnamed.ActorGroup;
import unnamed.ActorLayout;
import unnamed.ActorSet;
import unnamed.AdsController;
import unnamed.AndroidContext;
import unnamed.ArcIndicator;
import unnamed.BaseScreen;
import unnamed.ButtonTable;
import unnamed.Easing;
import unnamed.EmptyWidget;
import unnamed.GameApp;
import unnamed.IconButton;
import unnamed.ImageActor;
import unnamed.LogHelper;
import unnamed.MathHelper;
import unnamed.PremiumBanner;
import unnamed.Scheduler;
import unnamed.ScreenPoint;
import unnamed.ShakeCallback;
import unnamed.SpeechBubble;
import unnamed.TextLabel;
import unnamed.TransportContextCollection;

public class MathQuizV2 extends BaseScreen implements MessageDialogMathQuizInterface, MessageDialogShowAdMathQuizInterface, DialogMathQuizInterface, DrawingCanvasInterface, MessageDialogFinishWithNextChapterButtonInterface {
    /**
     * Read by showButtonRemoveTwoOptionsPremium, which shows the tooltip only while this is below
     * 2.
     */
    public int questionAsked = 0;
    /**
     * Counts tooltip showings; showTooltipRemoveTwoOptions returns once this exceeds 1, so the
     * tooltip appears at most twice unless the count is reset.
     */
    public int showTooltipTwoOptions = 0;
    private GameApp mygdxgame;
    /**
     * Cleared by showHowTo until its fade-in finishes, and set true again by
     * showAdToRemoveTwoOptions.
     */
    private boolean allowAction = true;
    private EmptyWidget mainStack;
    private ButtonTable mainTableA;
    private IconButton
            buttonHome;
    private ImageActor
            buttonMinimizeTable, imArrow, imArrowBUttonMinimize;
    /**
     * showClickAnimation restarts this indicator by zeroing elapsed and clearing finished after
     * moving it.
     */
    private ArcIndicator clickAnimationDisposable;
    private String
            questionType;

    private float width, height;
    private SpeechBubble tooltipRemoveTwoOptions;
    private PremiumBanner myToast;
    private TextLabel labMinimizePanel, labShowInstruction;
    private IconButton buttonRemoveTwoOptions;

    private AdsController adsController;

    /**
     * Language index passed to every texts.get lookup in this class.
     */
    private int activeUILanguage = 0;

    /**
     * Moved out of its layout into howToGroup by showHowTo, at the stage position it had before
     * the move.
     */
    private EmptyWidget
            stackInsertImageOrSound = new EmptyWidget();
    private ImageActor imArrowButtonShowCanvas;
    private TextLabel labClickToShowCanvas;
    private boolean
            twoOptionsRemoved = false;

    private Scheduler
            click;

    /**
     * Set true by showAdToRemoveTwoOptions before the options are animated away.
     */
    private boolean readyToRemoveTwoOptions = false;
    /**
     * "0" selects the narrower panel sizes in setPanelSizeAndPosition; any other value selects the
     * wider ones.
     */
    String largerFont = "0";
    /**
     * "1" adds the instruction toggle and its label to the how-to overlay; any value other than
     * "0" also leaves that toggle checked.
     */
    String showInstruction = "0";
    /**
     * "1" slides the panel to the left edge; in showHowTo, "0" puts the arrows and hint labels to
     * the left of the controls.
     */
    String panelOnTheLeft = "1";
    private IconButton buttonShowCanvas;
    private IconButton ibInstruction;
    /**
     * Scratch points reused for stage conversions; each is reset to 0,0 first, so the conversion
     * yields the actor's own origin in stage coordinates.
     */
    ScreenPoint stagePos = new ScreenPoint();
    ScreenPoint overlayButtonPos = new ScreenPoint();
    private ActorLayout containerButtonShowCanvas;
    private ImageActor imBlackHowTo;
    private TextLabel labEnlargeImage;
    private ActorGroup howToGroup;

    /**
     * Sizes the panel table and its stack, then animates the stack to its side of the screen and
     * builds the scene once it arrives.
     */
    public void setPanelSizeAndPosition(){

        // Compact narrow case, width 1280 and height 720: the table is 1280*0.4-40 = 472 by
        // 720-200 = 520; without compactLayout both font modes use 0.47 of the width, giving 561.6
        // by 600.
        boolean useNarrowPanel = largerFont.equalsIgnoreCase("0");
        if(useNarrowPanel){
            mainStack.setOrigin(20);
            mainTableA.setSize(mygdxgame.compactLayout ? width*0.4f-40 : width*0.47f-40, mygdxgame.compactLayout ? height-200 : height-120);
        }else{

            mainStack.setOrigin(12);
            // In compact layout with larger font, the height is what lies above the home button's
            // top edge minus 80.
            mainTableA.setSize(mygdxgame.compactLayout ? width*0.43f-40 : width*0.47f-40, mygdxgame.compactLayout ? height-(buttonHome.getY() + buttonHome.getHeight())-80 : height-120);
        }

        // The stack takes the table's size, so the vertical centring below uses the table height.
        mainStack.setSize(mainTableA.getWidth(), mainTableA.getHeight());

        float belowButtonHomeY = buttonHome.getY()+buttonHome.getHeight();
        // Midpoint of the band from the home button's top edge (y plus height) up to the screen
        // height. Example: button y 20 and height 80 give 100, and with height 720 the midpoint is
        // 100+620/2 = 410, so the panel is centred on 410.
        float newMiddleY =  belowButtonHomeY + (height - (buttonHome.getY()+buttonHome.getHeight()))/2;

        boolean isPanelOnLeft = panelOnTheLeft.equalsIgnoreCase("1");
        if(isPanelOnLeft){
            mainStack.setOrigin(12);
            // Slides 30 past the side margin in 0.5 s, waits 0.4 s, then calls createScene, so the
            // scene is built about 0.9 s later, after the panel has settled.
            mainStack.addAction(ActionFactory.sequence(ActionFactory.moveTo(mygdxgame.getSideMargin()+30, newMiddleY - mainStack.getHeight()/2, 0.5f, Easing.sine), ActionFactory.delay(0.4f), ActionFactory.run(new Runnable() {
                @Override
                public void run() {
                    createScene();
                }
            })));
        }else{

            mainStack.setOrigin(20);
            // Mirrors the left case: the right edge ends 30 plus the side margin in from the
            // screen width. Example: width 1280, margin 0 and table 561.6 give x = 688.4.
            mainStack.addAction(ActionFactory.sequence(ActionFactory.moveTo(width-30-mygdxgame.getSideMargin()-mainTableA.getWidth(), newMiddleY - mainStack.getHeight()/2, 0.5f, Easing.sine), ActionFactory.delay(0.4f), ActionFactory.run(new Runnable() {
                @Override
                public void run() {
                    createScene();
                }
            })));
        }

        // The move is only queued at this point, so this prints the position from before the
        // slide.
        System.out.println("mainStack.getX(): "+mainStack.getX());

    }


    /**
     * Builds one sequence of random jitters and runs it on the table. Example: seconds 0.5 gives
     * (int)(0.5/0.03) = 16 steps of 0.03 s, then one more step back.
     */
    public void shakeImage(ButtonTable image, float velocity, float seconds) {
        System.out.printf("shakeImage");
        int frequency = (int) (seconds / 0.03f);
        TransportContextCollection sequence = ActionFactory.newSequence();
        image.setOrigin(1);
        for (int i = 0; i < frequency; i++) {
            // Each offset falls within plus or minus velocity of the table's current position, so
            // the table shakes in place.
            sequence.add(ActionFactory.moveTo(image.getX() + (MathHelper.random.nextFloat() - 0.5f) * velocity * 2, image.getY() + (MathHelper.random.nextFloat() - 0.5f) * velocity * 2, 0.03f, null));
        }
        // The offsets and this return target are all computed from the position at call time,
        // before any step has run, so the table ends where it started.
        sequence.add(ActionFactory.moveTo(image.getX(), image.getY(), 0.03f, null));
        image.addAction(sequence);
    }


    /**
     * Fixed shake of 20 moves of 0.02 s, each within plus or minus 3 of the start, then 0.05 s
     * back to the start. After these 0.45 s a ShakeCallback built with 1 and this screen runs.
     */
    public void shakeTable(ButtonTable mainTable) {
        ActorSet<ActorAction> actions = new ActorSet<>();
        float amount = 3;
        float originX = mainTable.getX();
        float originY = mainTable.getY();
        float duration = 0.02f;

        for (int i = 0; i < 20; i++) {
            actions.add(ActionFactory.moveTo(originX + MathHelper.randomRange(-amount, amount), originY + MathHelper.randomRange(-amount, amount), duration, null));
        }

        actions.add(ActionFactory.moveTo(originX, originY, 0.05f, null));
        actions.add(ActionFactory.run(new ShakeCallback(1, this)));

        // copy the collected actions into a plain array for the sequence
        ActorAction[] actionArray = (ActorAction[]) Array.newInstance(ActorAction.class, actions.size);
        // Only the first size entries of the set's backing array are copied, so the array holds
        // exactly the queued actions.
        System.arraycopy(actions.items, 0, actionArray, 0, actions.size);
        mainTable.addAction(ActionFactory.sequence(actionArray));
    }


    /**
     * The ad is requested only when the purchase check fails, but the options are animated away in
     * both cases, right after the request. The button is disabled so this path cannot start again
     * from it.
     */
    @Override
    public void showAdToRemoveTwoOptions() {
        readyToRemoveTwoOptions = true;
        if (!mygdxgame.services.purchases.isPurchased(mygdxgame.platformType)) {
            adsController.showAd(null);
        }
        LogHelper.appendAndLog(new StringBuilder("ad show buttonShowAd: twoOptionsRemoved "), twoOptionsRemoved, AndroidContext.app, "IAB");
        System.out.println("ad show buttonShowAd");
        buttonRemoveTwoOptions.setDisabled(true);
        allowAction = true;

        animateOptionsAndRemoveThem(true);
    }

    /**
     * Toggles the remove-two-options button: shrinks and hides it when it is visible, otherwise
     * plays the click sound and pops it in.
     */
    public void showButtonRemoveTwoOptions() {
        System.out.println("asdshowButtonRemoveTwoOptions");
        // With an ad loaded and the button already visible, the method returns and the button
        // stays as it is.
        if(adsController.isAdLoaded() && buttonRemoveTwoOptions.isVisible()){System.out.println("lalala"); return;}
        buttonRemoveTwoOptions.setOrigin(1);
        buttonRemoveTwoOptions.setTransform(true);
        if (buttonRemoveTwoOptions.isVisible()) {

            // Shrinks to 0.7 in 0.15 s, hides it, then snaps the scale to 0.
            buttonRemoveTwoOptions.addAction(ActionFactory.sequence(ActionFactory.scaleTo(0.7f, 0.7f, 0.15f, Easing.swingIn), ActionFactory.visible(false), ActionFactory.scaleTo(0, 0)));
            System.out.println("asd");
        } else {
            System.out.println("123");
            click.play();
            // Starts at 0.6, grows to 1.1 in 0.2 s, holds 1 s and settles to 1 in 0.1 s.
            // visible(true) comes only after those steps, about 1.3 s in, and then the click
            // animation and tooltip start at the button's centre.
            buttonRemoveTwoOptions.addAction(ActionFactory.sequence(ActionFactory.scaleTo(0.6f, 0.6f), ActionFactory.scaleTo(1.1f, 1.1f, 0.2f, Easing.sine), ActionFactory.delay(1),
                    ActionFactory.scaleTo(1, 1, 0.1f, Easing.fastSlow), ActionFactory.visible(true), ActionFactory.run(new Runnable() {
                @Override
                public void run() {
                    showClickAnimation(buttonRemoveTwoOptions.getX() + buttonRemoveTwoOptions.getWidth() / 2, buttonRemoveTwoOptions.getY() + buttonRemoveTwoOptions.getHeight() / 2);
                    showTooltipRemoveTwoOptions();
                }
            })));
        }
    }


    /**
     * Same pop-in as showButtonRemoveTwoOptions, with no ad check and no hide branch; it acts only
     * when the button is hidden.
     */
    public void showButtonRemoveTwoOptionsPremium() {
        if (!buttonRemoveTwoOptions.isVisible()) {

            buttonRemoveTwoOptions.setOrigin(1);
            buttonRemoveTwoOptions.setTransform(true);
            click.play();
            buttonRemoveTwoOptions.addAction(ActionFactory.sequence(ActionFactory.scaleTo(0.6f, 0.6f), ActionFactory.scaleTo(1.1f, 1.1f, 0.2f, Easing.sine), ActionFactory.delay(1),
                    ActionFactory.scaleTo(1,1, 0.1f, Easing.fastSlow), ActionFactory.visible(true), ActionFactory.run(new Runnable() {
                @Override
                public void run() {
                    showClickAnimation(buttonRemoveTwoOptions.getX() + buttonRemoveTwoOptions.getWidth() / 2, buttonRemoveTwoOptions.getY() + buttonRemoveTwoOptions.getHeight() / 2);
                    // The tooltip is offered only while fewer than two questions have been asked.
                    if (questionAsked < 2) {
                        showTooltipRemoveTwoOptions();


                    }
                }
            })));
        }
    }

    /**
     * Takes stage-space coordinates, as the callers pass the button's centre.
     */
    public void showClickAnimation(float x, float y) {
        clickAnimationDisposable.setPosition(x, y);
        clickAnimationDisposable.elapsed = 0;
        clickAnimationDisposable.finished = false;
    }

    public void showHowTo() {
// Image questions get the enlarge hint; every other type gets the play-sound hint.
if(questionType.equalsIgnoreCase("image")){
    labEnlargeImage.updateText(mygdxgame.texts.get(activeUILanguage, "clickImageToEnlarge"));
}else{
    labEnlargeImage.updateText(mygdxgame.texts.get(activeUILanguage, "clickToPlaySound"));
}
        labMinimizePanel.updateText(mygdxgame.texts.get(activeUILanguage, "clickToMinimizePanel"));
        howToGroup.setPosition(0, 0);
        allowAction = false;
        imBlackHowTo.clearActions();
        // The overlay is rebuilt from empty each time, starting with the dimming image alone.
        howToGroup.clear();
        howToGroup.addActor(imBlackHowTo);
        overlayButtonPos.x = 0;
        overlayButtonPos.y = 0;
        stagePos.x = 0;
        stagePos.y = 0;
        // The stage position is read before the stack is moved into howToGroup, because once it is
        // reparented its local coordinates refer to the group.
        stackInsertImageOrSound.localToStageCoordinates(stagePos);
        howToGroup.setScale(1);
        howToGroup.setPosition(0,0);
        // Fades the dimming image to 0.9 alpha over 0.2 s, and only then places the highlighted
        // controls and hints.
        imBlackHowTo.addAction(ActionFactory.sequence(ActionFactory.alpha(0.9f, 0.2f, Easing.sine), ActionFactory.run(new Runnable() {
            @Override
            public void run() {
                allowAction = true;
                // Packing first gives the labels their sizes for the new text, which the
                // placements below use.
                labEnlargeImage.pack();
                labMinimizePanel.pack();
                howToGroup.addActor(stackInsertImageOrSound);
                howToGroup.addActor(buttonShowCanvas);
                buttonShowCanvas.setPosition(containerButtonShowCanvas.getX(), containerButtonShowCanvas.getY());
                // With the group at 0,0 and scale 1, the saved stage position keeps the stack
                // where it was on screen.
                stackInsertImageOrSound.setPosition(stagePos.x, stagePos.y);

                imArrowButtonShowCanvas.setOrigin(1);
                imArrowButtonShowCanvas.setPosition(buttonShowCanvas.getX() + buttonShowCanvas.getWidth() / 2 - imArrowButtonShowCanvas.getWidth() / 2, buttonShowCanvas.getY() + buttonShowCanvas.getHeight() + 5);
                labClickToShowCanvas.setPosition(imArrowButtonShowCanvas.getX(), buttonShowCanvas.getY() + buttonShowCanvas.getHeight() + labClickToShowCanvas.getHeight() + 10);

                boolean imOnTheLeft = panelOnTheLeft.equalsIgnoreCase("0");
                if(imOnTheLeft){
                    imArrow.setPosition(stackInsertImageOrSound.getX()-imArrow.getWidth()-10, stackInsertImageOrSound.getY() + stackInsertImageOrSound.getHeight() / 2 - imArrow.getHeight() / 2);
                }else{
                    // With the panel on the left, the arrow sits to the right of the media, one
                    // arrow width plus 10 past its right edge.
                    imArrow.setPosition(stackInsertImageOrSound.getX()+stackInsertImageOrSound.getWidth()+imArrow.getWidth()+10, stackInsertImageOrSound.getY() + stackInsertImageOrSound.getHeight() / 2 - imArrow.getHeight() / 2);
                }

                boolean imOnTheLeft2 = panelOnTheLeft.equalsIgnoreCase("0");
                if(imOnTheLeft2){
                    labEnlargeImage.setPosition(stackInsertImageOrSound.getX() - labEnlargeImage.getWidth() - 60, imArrow.getY() - labEnlargeImage.getHeight() / 2);
                }else{
                    labEnlargeImage.setPosition(imArrow.getX()+imArrow.getWidth()-20, imArrow.getY() - labEnlargeImage.getHeight() / 2-10);
                }

                stagePos.x = 0;
                stagePos.y = 0;
                // Same save-then-reparent step as for the media stack, so the minimize button
                // keeps its on-screen position.
                buttonMinimizeTable.localToStageCoordinates(stagePos);
                howToGroup.addActor(buttonMinimizeTable);
                buttonMinimizeTable.setPosition(stagePos.x, stagePos.y);

                boolean imOnTheLeft3 = panelOnTheLeft.equalsIgnoreCase("0");
                if(imOnTheLeft3){
                    imArrowBUttonMinimize.setPosition(buttonMinimizeTable.getX()-imArrowBUttonMinimize.getWidth()-10, buttonMinimizeTable.getY() + 0);
                    labMinimizePanel.setPosition(imArrowBUttonMinimize.getX()- labMinimizePanel.getWidth() - 0, imArrowBUttonMinimize.getY() - labMinimizePanel.getHeight()/2);
                }else{
                    imArrowBUttonMinimize.setPosition(buttonMinimizeTable.getX()+buttonMinimizeTable.getWidth()+40, buttonMinimizeTable.getY() + 20);
                    labMinimizePanel.setPosition(imArrowBUttonMinimize.getX()+imArrowBUttonMinimize.getWidth()-20, imArrowBUttonMinimize.getY() - 10);
                }


                // Instruction toggle sits bottom right, 30 above the bottom, with its label 20 to
                // its left and centred vertically on it.
                ibInstruction.setPosition(width-30-ibInstruction.getWidth()-mygdxgame.getSideMargin(), 30);
                labShowInstruction.setPosition(ibInstruction.getX() - 20 - labShowInstruction.getWidth(), ibInstruction.getY() + ibInstruction.getHeight() / 2 - labShowInstruction.getHeight() / 2);

                ibInstruction.setChecked(!showInstruction.equalsIgnoreCase("0"));

                stackInsertImageOrSound.setOrigin(1);
                // Pulses the media stack to 1.1 and back over about 0.6 s; the arrows and hint
                // labels are added only after that pulse.
                stackInsertImageOrSound.addAction(ActionFactory.sequence(ActionFactory.scaleTo(1.1f, 1.1f, 0.1f, Easing.popCurve), ActionFactory.delay(0.2f),
                        ActionFactory.scaleTo(1, 1, 0.3f, Easing.popCurve), ActionFactory.run(new Runnable() {
                            @Override
                            public void run() {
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
                                // The label's rotation is reset before the wiggle, so it starts
                                // level.
                                labEnlargeImage.addAction(ActionFactory.wiggle(20));
                            }
                        })));

            }
        })));


    }


    /**
     * Does nothing while the toast is null.
     */
    public void showToast(String text) {
        System.out.println("asds222");
        if (myToast != null) {
            myToast.setText(text);
            myToast.animateShow(false);
        }

    }

    /**
     * clearActions makes a repeated call restart the tooltip's animation instead of stacking a
     * second one.
     */
    public void showTooltipRemoveTwoOptions() {
        if (showTooltipTwoOptions > 1) {
            return;
        }
        showTooltipTwoOptions++;
        System.out.println("showTooltipClickToRepeatQuestionss");
        tooltipRemoveTwoOptions.clearActions();
        // Centres the tooltip horizontally over the button and places it 10 above the button's top
        // edge.
        tooltipRemoveTwoOptions.setPosition(ActorCenterX.of(buttonRemoveTwoOptions, 2.0f, buttonRemoveTwoOptions.getX()) - tooltipRemoveTwoOptions.getWidth() / 2, buttonRemoveTwoOptions.getY() + buttonRemoveTwoOptions.getHeight() + 10);
        // Fades in over 0.5 s, stays 4 s, then drifts up 50 over 1 s at full alpha and is hidden,
        // about 5.5 s in all.
        tooltipRemoveTwoOptions.addAction(ActionFactory.sequence(ActionFactory.alpha(0), ActionFactory.visible(true), ActionFactory.delay(0.0f), ActionFactory.fadeIn(0.5f, Easing.linear),
                ActionFactory.delay(4), ActionFactory.parallel(ActionFactory.moveBy(0, 50, 1, null), ActionFactory.alpha(1)), ActionFactory.visible(false), ActionFactory.run(new Runnable() {
            @Override
            public void run() {
            }
        })));
    }

}
