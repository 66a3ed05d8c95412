/*
 * Runs the quiz screen's effects, hints and rewards. These include a shake of the answer table,
 * the reward flow that removes two answer options, and the pop-in and hide animations for the
 * remove-two-options button with its tooltip and click ring. It also builds a how-to overlay that
 * moves the question widget and panel buttons onto a dimmed group with arrows and hint labels, and
 * it shows the victory panel. Most work is queued as actor action sequences, so later steps run
 * inside run callbacks over the next frames rather than at once. Shared state ties the methods
 * together: tooltip counters, the "0"/"1" strings panelOnTheLeft and showInstruction, and the
 * reused scratch vector stagePos.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2;
import com.obbetia.learntoread.es.android.states.englishQuizV2.board.DrawingCanvasInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.DialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.MessageDialogFinishWithNextChapterButtonInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.MessageDialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.MessageDialogShowAdMathQuizInterface;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.LogUtil;
import unnamed.EmptyWidget;
import unnamed.ActorLayout;
import unnamed.CountryLabel;
import unnamed.EnglishQuizRunnable;
import unnamed.BaseScreen;
import unnamed.EnglishQuizTask;
import unnamed.ActorGroup;
import unnamed.Soundtrack;
import unnamed.TransportContextLoader;
import unnamed.PremiumBanner;
import unnamed.Actions;
import unnamed.TextLabel;
import unnamed.SoundEffect2;
import unnamed.ObjectArray;
import unnamed.Vector2;
import unnamed.App;
import unnamed.ImageActor;
import unnamed.ImageButton;
import unnamed.Interpolation;
import unnamed.ButtonTable;
import unnamed.SceneAction;
import unnamed.AdsController;
import unnamed.Touchable;
import unnamed.RandomUtil;
import unnamed.ActorCenterX;
import unnamed.MainScreen;
import unnamed.ArcIndicator;

public class EnglishQuizV2 extends BaseScreen implements MessageDialogMathQuizInterface, MessageDialogShowAdMathQuizInterface, DialogMathQuizInterface, DrawingCanvasInterface, MessageDialogFinishWithNextChapterButtonInterface {
    /**
     * Cleared by showHowTo until its dim layer has faded in, and set to true again there and in
     * showAdToRemoveTwoOptions.
     */
    private boolean allowAction = true;
    private MainScreen mygdxgame;
    private float width;
    private ImageButton ibInstruction,buttonShowCanvas;
    private TextLabel labGoodJob;
    private ImageActor imArrow, imArrowButtonShowCanvas;
    private PremiumBanner myToast;
    private TextLabel labEnlargeImage,labClickToShowCanvas;
    private ImageActor imBunting, splash;
    private ImageActor imCongratulations;
    private ActorGroup howToGroup;
    private ImageActor imBlackHowTo;
    private TextLabel labYouWin;
    private TextLabel labShowInstruction;
    private Soundtrack soundtrack;
    private AdsController adsController;

    /**
     * Index passed with every localization key lookup on this screen.
     */
    private int activeUILanguage = 0;
    /**
     * The widget that the how-to overlay lifts into howToGroup and labels with the enlarge-image
     * or play-sound hint.
     */
    private EmptyWidget stackInsertImageOrSound = new EmptyWidget();
    private boolean twoOptionsRemoved = false;
    private boolean readyToRemoveTwoOptions = false;
    private ImageButton buttonRemoveTwoOptions;
    /**
     * Set to "1" to add the instruction button and its label to the overlay; any value other than
     * "0" also leaves the button checked.
     */
    String showInstruction = "0";
    private CountryLabel tooltipRemoveTwoOptions;
    private EmptyWidget mainStack;
    /**
     * Restarted by showClickAnimation, which resets its elapsed time and finished flag.
     */
    private ArcIndicator clickAnimationDisposable;
    private ImageButton buttonShowAd_unused;
    private ActorLayout containerButtonShowCanvas;
    /**
     * "0" puts the hint arrows and labels to the left of the widgets they point at; any other
     * value puts them to the right.
     */
    String panelOnTheLeft = "1";
    /**
     * Scratch vector for stage conversions; it is zeroed before each use so the converted result
     * is the actor's origin in stage coordinates.
     */
    Vector2 stagePos = new Vector2();
    private TextLabel labMinimizePanel;
    private ImageActor imArrowBUttonMinimize;
private ButtonTable mainTableA;
    private ImageActor buttonMinimizeTable;
    Vector2 overlayButtonPos = new Vector2();
    /**
     * Below 2, the premium pop-in of the remove button also shows the tooltip.
     */
    public int questionAsked =0;
    /**
     * Counts tooltip shows; with the check above 1, calls at 0 and 1 show it and the third call
     * returns, so it appears at most twice.
     */
    public int showTooltipTwoOptions = 0;
    private String questionType;
    private SoundEffect2 click;

    /**
     * Jitters the table with 20 random moves of up to 3 units on each axis at 0.02 s each (0.4 s
     * in all), returns it to its start over 0.05 s, then runs EnglishQuizTask with code 0 and this
     * screen. The start is read when called, so a table already moving returns to wherever it was
     * at that moment.
     */
    public void shakeTable(ButtonTable tableA) {
        ObjectArray<SceneAction> actions = new ObjectArray<SceneAction>();
        int num = 20;
        float startingX = tableA.getX();
        float startingY = tableA.getY();
        for (int i = 0; i < num; i++) {
            actions.add(Actions.moveTo(startingX + RandomUtil.range(-3f, 3f), startingY + RandomUtil.range(-3f, 3f), 0.02f, null));
        }
        actions.add(Actions.moveTo(startingX, startingY, 0.05f, null));
        actions.add(Actions.run(new EnglishQuizTask(0, this)));

        // The backing items array can be longer than size, so only the first size actions are
        // copied into the array given to sequence.
        SceneAction[] arr = new SceneAction[actions.size];
        System.arraycopy(actions.items, 0, arr, 0, actions.size);
        tableA.addAction(Actions.sequence(arr));
    }
    @Override
    public void showAdToRemoveTwoOptions() {
        readyToRemoveTwoOptions = true;
        if(!mygdxgame.launcher.purchases.isPurchased(mygdxgame.platformType)) {
            adsController.showAd(null);
        }
        LogUtil.logWithFlag(new StringBuilder("ad show buttonShowAd: twoOptionsRemoved "), twoOptionsRemoved, App.logger, "IAB");
        System.out.println("ad show buttonShowAd");
        buttonShowAd_unused.setDisabled(true);
        buttonRemoveTwoOptions.setDisabled(true);
        allowAction = true;
        animateOptionsAndRemoveThem(true);
    }

    public void showButtonRemoveTwoOptions() {
        System.out.println("asdshowButtonRemoveTwoOptions");
        // When an ad is ready and the button is already shown, it is left as it is.
        if (adsController.isAdReady() && buttonRemoveTwoOptions.isVisible()) {
            System.out.println("lalala");
            return;
        }

        // Scale animation
        buttonRemoveTwoOptions.setOrigin(1);
        buttonRemoveTwoOptions.setTransform(true);

        // A shown button shrinks to 0.7 over 0.15 s, is hidden and collapses to scale 0. A hidden
        // one plays the click sound, pops from 0.6 to 1.1 over 0.2 s, waits 1 s, settles to 1 over
        // 0.1 s and is made visible.
        if (buttonRemoveTwoOptions.isVisible()) {
            buttonRemoveTwoOptions.addAction(Actions.sequence(
                    Actions.scaleTo(0.7f, 0.7f, 0.15f, Interpolation.j),

                    Actions.visible(false),
                    Actions.scaleTo(0f, 0f)
            ));
            System.out.println("asd");
        }

        else {
            System.out.println("123");
            click.play();
            buttonRemoveTwoOptions.addAction(Actions.sequence(
                    Actions.scaleTo(0.6f, 0.6f),
                    Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.o),
                    Actions.delay(1f),
                    Actions.scaleTo(1f, 1f, 0.1f, Interpolation.u),
                    Actions.visible(true),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            // The button's centre in its parent's coordinates, where the click
                            // ring is drawn.
                            float x = buttonRemoveTwoOptions.getX() + buttonRemoveTwoOptions.getWidth()/2;
                            float y = buttonRemoveTwoOptions.getY() + buttonRemoveTwoOptions.getHeight()/2;
                            showClickAnimation(x, y);
                            showTooltipRemoveTwoOptions();
                        }
                    })
            ));
        }
    }

    /**
     * Has the same pop-in as the non-premium reveal, but it returns at once if the button is
     * already visible, has no hide branch and does not check ad readiness. The tooltip follows
     * only while questionAsked is 0 or 1.
     */
    public void showButtonRemoveTwoOptionsPremium() {
        if (buttonRemoveTwoOptions.isVisible()) {
            return;
        }



        // Scale animation
        buttonRemoveTwoOptions.setOrigin(1);
        buttonRemoveTwoOptions.setTransform(true);

        click.play();
        buttonRemoveTwoOptions.addAction(Actions.sequence(
                Actions.scaleTo(0.6f, 0.6f),
                Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.o),
                Actions.delay(1f),
                Actions.scaleTo(1f, 1f, 0.1f, Interpolation.u),
                Actions.visible(true),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        float x = buttonRemoveTwoOptions.getX() + buttonRemoveTwoOptions.getWidth()/2;
                        float y = buttonRemoveTwoOptions.getY() + buttonRemoveTwoOptions.getHeight()/2;
                        showClickAnimation(x, y);
                        if(questionAsked < 2) {
                            showTooltipRemoveTwoOptions();
                        }
                    }
                })
        ));
    }

    /**
     * Moves the ring indicator to the given point and restarts it from the beginning; x and y
     * should be in the same space as the indicator's parent.
     */
    public void showClickAnimation(float x, float y) {
        clickAnimationDisposable.setPosition(x, y);
        clickAnimationDisposable.elapsed = 0;
        clickAnimationDisposable.finished = false;
    }

    /**
     * Builds the overlay in stages. The hint text depends on questionType: "image", in any case,
     * gives the enlarge hint and anything else the play-sound hint; a null questionType throws
     * here. Only the dim image is shown first, fading to 0.9 alpha over 0.2 s. After that, widgets
     * are moved in and placed, the question widget pulses, and the arrows and labels are added
     * last.
     */
    public void showHowTo() {

        if (questionType.equalsIgnoreCase("image")) {
            labEnlargeImage.updateText(mygdxgame.localization.getString(activeUILanguage , "clickImageToEnlarge"));
        }
        else {
            labEnlargeImage.updateText(mygdxgame.localization.getString(activeUILanguage , "clickToPlaySound"));
        }
        labMinimizePanel.updateText(mygdxgame.localization.getString(activeUILanguage , "clickToMinimizePanel"));
        howToGroup.setPosition(0, 0);
        allowAction = false;

        imBlackHowTo.clearActions();

        // Clearing removes actors left from an earlier call, so repeated calls do not stack
        // overlays.
        howToGroup.clear();
        howToGroup.addActor(imBlackHowTo);
        overlayButtonPos.x = 0;
        overlayButtonPos.y = 0;
        stagePos.x = 0;
        stagePos.y = 0;

        // The stage position is taken while the widget is still in its own parent. howToGroup is
        // reset to (0,0) at scale 1 so this position can be used as the widget's place inside it.
        stackInsertImageOrSound.localToStageCoordinates(stagePos);
        howToGroup.setScale(1f);
        howToGroup.setPosition(0, 0);

        imBlackHowTo.addAction(
                Actions.sequence(
                        Actions.alpha(0.9f, 0.2f, Interpolation.o),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                allowAction = true;

                                // Packing after the text updates makes the widths and heights read
                                // below match the new strings.
                                labEnlargeImage.pack();
                                labMinimizePanel.pack();

                                howToGroup.addActor(stackInsertImageOrSound);
                                howToGroup.addActor(buttonShowCanvas);
buttonShowCanvas.setPosition(containerButtonShowCanvas.getX(),containerButtonShowCanvas.getY());
                                stackInsertImageOrSound.setPosition(stagePos.x, stagePos.y);
                                imArrowButtonShowCanvas.setOrigin(1);

                                // The arrow is centred over the canvas button, 5 units above its
                                // top edge, and its label sits higher at the arrow's x.
                                imArrowButtonShowCanvas.setPosition(
                                        buttonShowCanvas.getX() + buttonShowCanvas.getWidth()/2 - imArrowButtonShowCanvas.getWidth()/2,
                                        buttonShowCanvas.getY() + buttonShowCanvas.getHeight() + 5
                                );

                                labClickToShowCanvas.setPosition(
                                        imArrowButtonShowCanvas.getX(),
                                        buttonShowCanvas.getY() + buttonShowCanvas.getHeight() + labClickToShowCanvas.getHeight() + 10
                                );
                                // For example, with the widget at x 100 and width 200 and an arrow
                                // 40 wide, "0" puts the arrow at 100-40-10=50, and anything else
                                // at 100+200+40+10=350. In both cases it is centred vertically on
                                // the widget.
                                if (panelOnTheLeft.equalsIgnoreCase("0") == true) {

                                     imArrow.setPosition(
                                             stackInsertImageOrSound.getX() - imArrow.getWidth() - 10,
                                             stackInsertImageOrSound.getY() + stackInsertImageOrSound.getHeight() / 2 -imArrow.getHeight()/2
                                     );
                                } else {
                                    imArrow.setPosition(
                                            stackInsertImageOrSound.getX() + stackInsertImageOrSound.getWidth() + imArrow.getWidth() + 10,
                                            stackInsertImageOrSound.getY() + stackInsertImageOrSound.getHeight() / 2 -imArrow.getHeight()/2
                                    );
                                }
                                // On the left the label ends 60 units before the widget; on the
                                // right it starts 20 units inside the arrow's right edge and 10
                                // units lower.
                                if (panelOnTheLeft.equalsIgnoreCase("0") == true) {
                                    labEnlargeImage.setPosition(
                                            stackInsertImageOrSound.getX() - labEnlargeImage.getWidth() - 60,
                                            imArrow.getY() - labEnlargeImage.getHeight() / 2
                                    );
                                } else {
                                    labEnlargeImage.setPosition(
                                            imArrow.getX() + imArrow.getWidth() - 20,
                                            imArrow.getY() - labEnlargeImage.getHeight() / 2 - 10
                                    );

                                }
                                // The vector still holds the first result, and a stage conversion
                                // offsets whatever the vector holds, so it must be zeroed again.
                                stagePos.x = 0;
                                stagePos.y = 0;
                                // The conversion happens before the button is moved into
                                // howToGroup, while its old parent still gives its on-screen
                                // position.
                                buttonMinimizeTable.localToStageCoordinates(stagePos);

                                howToGroup.addActor(buttonMinimizeTable);
                                buttonMinimizeTable.setPosition(stagePos.x, stagePos.y);

                                if (panelOnTheLeft.equalsIgnoreCase("0") == true) {
                                    imArrowBUttonMinimize.setPosition(
                                          buttonMinimizeTable.getX() - imArrowBUttonMinimize.getWidth() - 10,
                                          buttonMinimizeTable.getY() + 0
                                    );
                                    labMinimizePanel.setPosition(
                                            imArrowBUttonMinimize.getX() - labMinimizePanel.getWidth() - 0,
                                            imArrowBUttonMinimize.getY() - labMinimizePanel.getHeight() / 2
                                    );

                                } else {
                                    imArrowBUttonMinimize.setPosition(
                                            buttonMinimizeTable.getX() + buttonMinimizeTable.getWidth() + 40,
                                            buttonMinimizeTable.getY() + 20
                                    );
                                    labMinimizePanel.setPosition(
                                            imArrowBUttonMinimize.getX() + imArrowBUttonMinimize.getWidth() - 20,
                                            imArrowBUttonMinimize.getY()-10
                                    );

                                }
                                // The instruction button sits 30 units up, with its right edge 30
                                // units short of width minus the maximum screen dimension, and its
                                // label is placed 20 units to its left, centred vertically.
                                ibInstruction.setPosition((width - 30 - ibInstruction.getWidth())-MainScreen.getMaxScreenDimension(), 30);
                                labShowInstruction.setPosition(
                                        ibInstruction.getX()-20 - labShowInstruction.getWidth(),
                                        ibInstruction.getY() + ibInstruction.getHeight() / 2 -labShowInstruction.getHeight()/2
                                );
                                // The button is checked for any value but "0", yet it is added to
                                // the group only when the value is "1".
                                ibInstruction.setChecked(!showInstruction.equalsIgnoreCase("0"));


                                // The pulse goes up to 1.1 in 0.1 s, holds for 0.2 s and returns
                                // in 0.3 s, so the hints appear about 0.6 s after the widget.
                                stackInsertImageOrSound.setOrigin(1);
                                stackInsertImageOrSound.addAction(Actions.sequence(
                                        Actions.scaleTo(1.1f, 1.1f, 0.1f, Interpolation.q),
                                        Actions.delay(0.2f),
                                        Actions.scaleTo(1f, 1f, 0.3f, Interpolation.q),
                                        Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                howToGroup.addActor(labMinimizePanel);
                                                howToGroup.addActor(labEnlargeImage);
                                                howToGroup.addActor(imArrow);
                                                howToGroup.addActor(imArrowBUttonMinimize);
                                                howToGroup.addActor(labClickToShowCanvas);
                                                howToGroup.addActor(imArrowButtonShowCanvas);

                                                if (showInstruction.equalsIgnoreCase("1")) {
                                                    howToGroup.addActor(ibInstruction);
                                                    howToGroup.addActor(labShowInstruction);
                                                }
                                                // The rotation is reset first so each call's action
                                                // starts from upright.
                                                labEnlargeImage.setOrigin(1);
                                                labEnlargeImage.setRotation(0f);
                                                labEnlargeImage.addAction(Actions.t(20f));

                                            }
                                        })
                                ));
                            }
                        })
                )
        );
    }
    public void showToast(String message) {
        System.out.println("asds222");
        // Nothing happens when no banner is set; otherwise the text is replaced before the show
        // animation starts.
        if (myToast != null) {
            myToast.setText(message);
            myToast.animateShow(false);
        }
    }

    /**
     * The tooltip is re-centred 10 units above the button on every call, because its last run
     * moved it up by 50. Clearing actions cancels an earlier fade, so a new show starts over: fade
     * in over 0.5 s, hold for 4 s, drift up 50 units over 1 s, then hide.
     */
    public void showTooltipRemoveTwoOptions() {
        if(showTooltipTwoOptions > 1)
            return;
        showTooltipTwoOptions = showTooltipTwoOptions + 1;
        System.out.println("showTooltipClickToRepeatQuestionss");
        this.tooltipRemoveTwoOptions.clearActions();
        this.tooltipRemoveTwoOptions.setPosition(
                ActorCenterX.of(buttonRemoveTwoOptions, 2.0f, buttonRemoveTwoOptions.getX()) - tooltipRemoveTwoOptions.getWidth() / 2,
                buttonRemoveTwoOptions.getY() + buttonRemoveTwoOptions.getHeight() + 10);
        this.tooltipRemoveTwoOptions.addAction(
                Actions.sequence(
                        Actions.i(0f),
                        Actions.visible(true),
                        Actions.delay(0f),
                        Actions.fadeIn(0.5f, Interpolation.p),
                        Actions.delay(4f),
                        Actions.parallel(
                                Actions.moveBy(0f, 50f, 1f, null),
                                Actions.i(1f)
                        ),
                        Actions.visible(false),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                            }
                        })
                )
        );
    }
    /**
     * Shows the splash and the win labels and makes the splash and the win label not touchable.
     * The splash is sized to the main table and added to mainStack before the label, so the label
     * is stacked over it. EnglishQuizRunnable with code 0 runs through the label's action queue,
     * not at once, and the congratulations image is scaled only when the game flag allows it.
     */
    public void showVictoryPanel() {
        labYouWin.setVisible(true);
        labYouWin.setVisible(true);
        labGoodJob.setVisible(true);
splash.setVisible(true);

        splash.setTouchable(Touchable.disabled);
        labYouWin.setTouchable(Touchable.disabled);
        labYouWin.updateText(mygdxgame.localization.getString(activeUILanguage , "youAreSmart"));

        labYouWin.addAction(Actions.run(new EnglishQuizRunnable(
                0,
                this)));
        splash.setSize(mainTableA.getWidth(),mainTableA.getHeight());
        mainStack.add(splash);
        mainStack.add(labYouWin);
        labYouWin.addAction(Actions.u(40, 10,null));
        imBunting.setScale(1.0f);
        if (mygdxgame.showCongratulations) {
            imCongratulations.setScale(1.0f);
        }
    }

    public void stopSoundtrack() {
        // Safe to call before a soundtrack exists.
        if(soundtrack != null) {
            soundtrack.stop();
        }
    }
    /**
     * Splits a word made of letters followed by digits, capitalises the letters and passes them
     * with a space and the digits to joinStrings. For example, "cAT3" gives "Cat" and "3". Input
     * that does not fully match, such as "cat", "3cat" or "ca t3", is returned unchanged.
     */
    public String toTitleWordWithSpace(String word) {
        // Alpha matches only ASCII letters here, so a word such as "niño2" fails the match and is
        // returned unchanged.
        Matcher matcher = Pattern.compile("(?i)^(\\p{Alpha}+)(\\d+)$").matcher(word);
        if (matcher.matches()) {
            String part1 = matcher.group(1);
            String part2 = matcher.group(2);

            // The letter group holds at least one character, so both substrings are always in
            // range.
            String firstPart = part1.substring(0, 1).toUpperCase() + part1.substring(1).toLowerCase();
            return TransportContextLoader.joinStrings(firstPart," ", part2);
        }else{
            return word;
        }
    }
}
