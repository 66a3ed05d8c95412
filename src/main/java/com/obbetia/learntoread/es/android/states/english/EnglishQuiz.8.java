/*
 * Runs the helper visuals and cleanup of an English quiz screen. It pops the remove-two-options
 * button in or out along with its tooltip, and builds a dimmed how-to overlay that lifts the
 * question stack and the first option play button above a backdrop and labels them. It also
 * unloads the screen's packs and sounds and applies changed settings. Shared fields link these
 * steps: showHowTo records stage positions before it moves actors into howToGroup, allowAction
 * stays false while the overlay animates in, and showTooltipTwoOptions limits how often the
 * tooltip appears.
 */
package com.obbetia.learntoread.es.android.states.english;

import com.badlogic.gdx.scenes.scene2d.e_2;
import com.badlogic.gdx.scenes.scene2d.h_2;
import com.badlogic.gdx.scenes.scene2d.ui.g_2;
import com.badlogic.gdx.scenes.scene2d.ui.j_2;
import com.badlogic.gdx.scenes.scene2d.ui.w_2;
import com.badlogic.gdx.scenes.scene2d.ui.x_2;
import com.badlogic.gdx.utils.c_2;
import com.obbetia.learntoread.es.android.states.english.dialogs.interfaces.DialogEnglishQuizInterface;
import com.obbetia.learntoread.es.android.states.english.dialogs.interfaces.MessageDialogEnglishQuizInterface;
import com.obbetia.learntoread.es.android.states.english.dialogs.interfaces.MessageDialogShowAdEnglishQuizInterface;

import h2.o_2;

import m7.v_2;

import p7.a_2;

public class EnglishQuiz extends a_2 implements MessageDialogEnglishQuizInterface,MessageDialogShowAdEnglishQuizInterface, DialogEnglishQuizInterface {
    private v_2 particleQuizFinished;
    private v_2 particleQuizBallonFinished;
    private e_2 actorOverlayPlayButton;
    /**
     * Set false at the start of showHowTo and back to true only inside the callback of the
     * backdrop action chain.
     */
    private boolean allowAction = true;
    /**
     * When true, update writes stConsole into the console label on each call.
     */
    private boolean showConsole = false;
    private j_2 console;
    private String stConsole;
    private n7.e_2 myToast;
    private n1.b_2 click;
    private l7.f_2 clickAnimationDisposable;
    private String questionType;
    private float width;
    private int activeUILanguage = 0;
    /**
     * Gates the particle checks in update; while false, update only handles the console.
     */
    private boolean quizFinish = false;
    /**
     * Holds "0" or "1"; updateData compares the incoming value to this case-insensitively and acts
     * only on a change.
     */
    String largerFont = "0";
    /**
     * Used two ways in showHowTo: any value other than "0" checks ibInstruction, but only "1" (any
     * case) adds the instruction button and label to the overlay.
     */
    String showInstruction = "0";
    private f7.f_2 mygdxgame;

    private g_2 imArrow;
    private j_2 labEnlargeImage;
    private h_2 howToGroup;
    private g_2 imArrowClickToPlayAudioOption;
    private j_2 labClickToPlayOptionAudio;
    private g_2 imBlackHowTo;
    private c_2<x_2> optionContainer;
    /**
     * Created here so showHowTo can always read its stage position and move it into howToGroup,
     * even before any content is inserted.
     */
    private w_2 stackInsertImageOrSound = new w_2();
    private com.badlogic.gdx.scenes.scene2d.ui.h_2 ibInstruction;
    private j_2 labShowInstruction;
    /**
     * showHowTo uses only the first container; when the array is empty, no option play button or
     * its hint is added to the overlay.
     */
    private c_2<com.badlogic.gdx.scenes.scene2d.ui.e_2> arrayContainerOverlayButton = new c_2<>();
    private com.badlogic.gdx.scenes.scene2d.ui.e_2 container;
    /**
     * Reused scratch vector; its two components are zeroed before every localToStageCoordinates
     * call so the result is the stack's local origin in stage space.
     */
    o_2 stagePos = new o_2();
    o_2 overlayButtonPos = new o_2();
    /**
     * showButtonRemoveTwoOptionsPremium offers the tooltip only while this is below 2, so on
     * questions 0 and 1.
     */
    public int questionAsked = 0;
    private com.badlogic.gdx.scenes.scene2d.ui.h_2 buttonSetting;
    /**
     * Names of loaded option sounds; unloadOptionAudios turns each into an asset path and then
     * empties the list.
     */
    public c_2<String> optionAudios = new c_2<>();
    /**
     * Counts tooltip showings: 0 shows and becomes 1, 1 shows and becomes 2, and from 2 on
     * showTooltipRemoveTwoOptions returns at once, so the tooltip appears at most twice.
     */
    public int showTooltipTwoOptions = 0;
    private com.badlogic.gdx.scenes.scene2d.ui.h_2 buttonRemoveTwoOptions;
    private n7.b_2 tooltipRemoveTwoOptions;

    /**
     * Toggles the button. When it is visible, it queues a chain with 0.7 values and I(false).
     * Otherwise it calls click.d() and queues a chain through 0.6, 1.1 and 1 with I(true), whose
     * Runnable draws the click animation and offers the tooltip.
     */
    public void showButtonRemoveTwoOptions(){
        System.out.println("asdshowButtonRemoveTwoOptions");
        // When adsController.q() is true and the button is already visible, nothing happens, so
        // the visible branch below runs only while q() is false.
        if(adsController.q() && buttonRemoveTwoOptions.isVisible()){

        	System.out.println("lalala");
            return;
        }

        // origin 1 = center
        buttonRemoveTwoOptions.setOrigin(1);
        // Transform is switched on so the scale values in the chains apply about the center origin
        // set just above.
        buttonRemoveTwoOptions.setTransform(true);


        if(buttonRemoveTwoOptions.isVisible()){
            buttonRemoveTwoOptions.addAction(k2.a_2.C(
                k2.a_2.y(0.7f, 0.7f, 0.15f, h2.g_2.j),
                k2.a_2.I(false),
                k2.a_2.x(0, 0)
            ));
            System.out.println("asd");

        }else{
            System.out.println("123");
            click.d();
            buttonRemoveTwoOptions.addAction(k2.a_2.F(
                k2.a_2.x(0.6f, 0.6f),
                k2.a_2.y(1.1f, 1.1f, 0.2f, h2.g_2.o),

                k2.a_2.f(1),

                k2.a_2.y(1f, 1f, 0.1f, h2.g_2.u),
                k2.a_2.I(true),

                k2.a_2.w(
                    new Runnable() {
                        @Override
                        public void run() {


                                // Targets the button's center, for example x 40 and width 120 give
                                // 100.
                                showClickAnimation(
                                    buttonRemoveTwoOptions.getX() + buttonRemoveTwoOptions.getWidth()/2,
                                    buttonRemoveTwoOptions.getY() + buttonRemoveTwoOptions.getHeight()/2

                                );
                            showTooltipRemoveTwoOptions();
                        }
                    }
                )
            ));
        }




    }

    /**
     * Unlike showButtonRemoveTwoOptions, this only ever brings the button in: it returns at once
     * if the button is already visible and ignores adsController.
     */
    public void showButtonRemoveTwoOptionsPremium(){
        if(buttonRemoveTwoOptions.isVisible()){
            return;
        }
        buttonRemoveTwoOptions.setOrigin(1);
        buttonRemoveTwoOptions.setTransform(true);
        click.d();
        buttonRemoveTwoOptions.addAction(k2.a_2.F(
            k2.a_2.x(0.6f, 0.6f),
            k2.a_2.y(1.1f, 1.1f, 0.2f, h2.g_2.o),

            k2.a_2.f(1),

            k2.a_2.y(1f, 1f, 0.1f, h2.g_2.u),
            k2.a_2.I(true),

            k2.a_2.w(
                new Runnable() {
                    @Override
                    public void run() {


                        showClickAnimation(
                            buttonRemoveTwoOptions.getX() + buttonRemoveTwoOptions.getWidth()/2,
                            buttonRemoveTwoOptions.getY() + buttonRemoveTwoOptions.getHeight()/2

                        );
                        // The tooltip still passes through showTooltipRemoveTwoOptions, so its own
                        // two-showing limit applies as well.
                        if(questionAsked<2){
                            showTooltipRemoveTwoOptions();
                        }
                    }
                }
            )
        ));




    }

    /**
     * Moves the single shared clickAnimationDisposable and resets its b and g, so a later call
     * repositions the same instance instead of adding another.
     */
    public void showClickAnimation(float px, float py){
        this.clickAnimationDisposable.setPosition(
            px,
            py
        );
        clickAnimationDisposable.b = 0;
        clickAnimationDisposable.g = false;
    }

    /**
     * Builds the how-to overlay in two stages: it records positions now, then positions and
     * reparents actors in callbacks of the backdrop chain.
     */
    public void showHowTo(){
        // questionType must be non-null here; "image" in any case picks the enlarge hint, and any
        // other type picks the play-sound hint, in the activeUILanguage language.
        if(questionType.equalsIgnoreCase("image")){
            labEnlargeImage.f(this.mygdxgame.O.a(activeUILanguage,"clickImageToEnlarge"));
        }else{
            labEnlargeImage.f(this.mygdxgame.O.a(activeUILanguage,"clickToPlaySound"));
        }

        com.badlogic.gdx.utils.e_2.g(new StringBuilder("arrayContainerOverlayButton size: "),
                arrayContainerOverlayButton.r, System.out);
        allowAction = false;
        imBlackHowTo.clearActions();
        // Clearing first keeps repeated calls from stacking actors. The backdrop is then added
        // first, so everything added later comes after it in child order.
        howToGroup.clear();

        howToGroup.addActor(imBlackHowTo);
        // The play button's stage position is taken now, before the callback moves it into
        // howToGroup, so it can be placed at that same position there.
        if(!arrayContainerOverlayButton.isEmpty()){
            optionContainer.get(0);
            container = arrayContainerOverlayButton.get(0);
            actorOverlayPlayButton = container.a;
            overlayButtonPos.q = 0.0f;
            overlayButtonPos.r = 0.0f;
            actorOverlayPlayButton.localToStageCoordinates(overlayButtonPos);
        }

        stagePos.q=0.0f;
        stagePos.r=0.0f;
        stackInsertImageOrSound.localToStageCoordinates(stagePos);
        // Resets any earlier scale on the group before the overlay is shown again.
        howToGroup.setScale(1);
        imBlackHowTo.addAction(k2.a_2.B(
            k2.a_2.d(0.9f, 0.2f, h2.g_2.o),
            k2.a_2.w(
                new Runnable() {
                @Override
                public void run() {
                    // Input is released before the actors are placed, at the moment the backdrop
                    // step reaches this callback.
                    allowAction = true;
                    howToGroup.addActor(stackInsertImageOrSound);

                    stackInsertImageOrSound.setPosition(
                        stagePos.q,
                        stagePos.r
                    );
                    // Repeats the emptiness check because actorOverlayPlayButton is only assigned
                    // when the array has an element.
                    if(!arrayContainerOverlayButton.isEmpty()){
                        actorOverlayPlayButton.setPosition(
                            overlayButtonPos.q,
                            overlayButtonPos.r
                        );

                        // Places the label 60 left of the button and centers it vertically: button
                        // y 200, height 80 and label height 40 give 200 + 40 - 20 = 220.
                        labClickToPlayOptionAudio.setPosition(
                            actorOverlayPlayButton.getX() - labClickToPlayOptionAudio.getWidth() - 60,
                            actorOverlayPlayButton.getY() + actorOverlayPlayButton.getHeight()/2 - labClickToPlayOptionAudio.getHeight()/2
                        );

                        howToGroup.addActor(actorOverlayPlayButton);

                        // The arrow sits 10 left of the button, with its bottom edge at the
                        // button's mid-height.
                        imArrowClickToPlayAudioOption.setPosition(
                            actorOverlayPlayButton.getX() - imArrowClickToPlayAudioOption.getWidth() - 10,
                            actorOverlayPlayButton.getY() + actorOverlayPlayButton.getHeight()/2
                        );
                        
                    }
                    // Same layout as the option button: arrow 10 left of the stack, hint label 60
                    // left and vertically centered.
                    imArrow.setPosition(
                        stackInsertImageOrSound.getX() - imArrow.getWidth() - 10,
                        stackInsertImageOrSound.getY() + stackInsertImageOrSound.getHeight()/2
                    );
                    labEnlargeImage.setPosition(
                        stackInsertImageOrSound.getX() - labEnlargeImage.getWidth()-60,
                        stackInsertImageOrSound.getY() + stackInsertImageOrSound.getHeight()/2 - labEnlargeImage.getHeight()/2
                    );

                    // Keeps the instruction button 30 from the bottom, with its right edge 30 in
                    // from width minus f7.f_2.R(). With width 1280, button width 100 and R() 0, x
                    // is 1150.
                    ibInstruction.setPosition(
                        width - 30 - ibInstruction.getWidth() - f7.f_2.R(),
                        30
                    );

                    labShowInstruction.setPosition(
                        ibInstruction.getX() - 20 - labShowInstruction.getWidth(),
                        ibInstruction.getY() + ibInstruction.getHeight()/2 - labShowInstruction.getHeight()/2
                    );

                    // Set even when the button is not added below, so its state already matches
                    // when showInstruction changes.
                    ibInstruction.setChecked(!showInstruction.equalsIgnoreCase("0"));

                


                    // Origin 1 centers the stack so the 1.1 then 1.0 values apply about its
                    // middle. The labels and arrows are added only in the final Runnable.
                    stackInsertImageOrSound.setOrigin(1);
                    stackInsertImageOrSound.addAction(k2.a_2.D(
                        k2.a_2.y(1.1f, 1.1f, 0.1f, h2.g_2.q),
                        k2.a_2.f(0.2f),
                        k2.a_2.y(1.0f, 1.0f, 0.3f, h2.g_2.q),
                        k2.a_2.w(
                            new Runnable() {
                            @Override
                            public void run() {
                                howToGroup.addActor(labEnlargeImage);
                                howToGroup.addActor(imArrow);
                                if(!arrayContainerOverlayButton.isEmpty()) {
                                    howToGroup.addActor(labClickToPlayOptionAudio);
                                    howToGroup.addActor(imArrowClickToPlayAudioOption);
                                    
                                    
                                }
                                // Only added when showInstruction is "1", so any other non-"0"
                                // value gives a checked button that is never shown.
                                if(showInstruction.equalsIgnoreCase("1")){
                                    howToGroup.addActor(ibInstruction);
                                    howToGroup.addActor(labShowInstruction);
                                }
                                // Rotation is reset to 0 before t(20) is queued, so each showing
                                // starts from the same angle whatever earlier actions left.
                                labEnlargeImage.setOrigin(1);
                                labEnlargeImage.setRotation(0);

                                labEnlargeImage.addAction(k2.a_2.t(
                                    20
                                ));

                            }
                        }
                        )

                    ));

                }
            }
            )
        ));
    }

    /**
     * Does nothing when myToast is null; otherwise it replaces the text and calls b(false).
     */
    public void showToast(String m){
        System.out.println("asds222");
        if(myToast!=null){
            myToast.setText(m);
            myToast.b(false);
        }
    }

    /**
     * clearActions drops any chain still running, so a second trigger restarts the sequence
     * instead of overlapping it.
     */
    public void showTooltipRemoveTwoOptions(){
        if(showTooltipTwoOptions>1){
            return;
        }
        showTooltipTwoOptions++;
        System.out.println("showTooltipClickToRepeatQuestionss");
        tooltipRemoveTwoOptions.clearActions();

        // x comes from b_2.d on the button, less half the tooltip width; y is 10 above the
        // button's top edge.
        tooltipRemoveTwoOptions.setPosition(
            com.badlogic.gdx.scenes.scene2d.b_2.d(buttonRemoveTwoOptions, 2, buttonRemoveTwoOptions.getX()) - tooltipRemoveTwoOptions.getWidth()/2,
            buttonRemoveTwoOptions.getY() + buttonRemoveTwoOptions.getHeight() + 10
        );
        tooltipRemoveTwoOptions.addAction(k2.a_2.F(
            k2.a_2.i(0.0f),
            k2.a_2.I(true),
            k2.a_2.f(0.0f),
            k2.a_2.h(0.5f, h2.g_2.p),
            k2.a_2.f(4.0f),
            k2.a_2.p(
                    k2.a_2.m(0,50,1.0f,null),
                    k2.a_2.i(1.0f)
            ),
            k2.a_2.I(false),
            k2.a_2.w(
                new Runnable(){
                @Override
                public void run() {

                }
            }
            )
        ));
    }

    /**
     * Consulted only in showButtonRemoveTwoOptions, where q() returning true blocks the toggle
     * when the button is visible.
     */
    private f7.a_2 adsController;

    /**
     * Each pack is unloaded only if C reports it loaded for t1.o_2, so calling this more than once
     * or before loading does not reach K for missing packs.
     */
    public void unloadAssets(){
        if(mygdxgame.s.d.C(t1.o_2.class, "skin/anaOnTable.pack")){
            mygdxgame.s.d.K("skin/anaOnTable.pack");
        }
        if(mygdxgame.s.d.C(t1.o_2.class, "skin/catEnglish.pack")){
            mygdxgame.s.d.K("skin/catEnglish.pack");
        }
        if(mygdxgame.s.d.C(t1.o_2.class, "skin/english.pack")){
            mygdxgame.s.d.K("skin/english.pack");
        }

        // Each sound uses two builders filled with the same suffix by e_2.e. The first is checked
        // by a2.d_2.f, and the second gets mygdxgame.I() appended before it is passed to K.
        StringBuilder correctAnswerPath = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, correctAnswerPath, "/misc/correctAnswer");
        if(a2.d_2.f(
            mygdxgame,
            correctAnswerPath,
            mygdxgame.s.d,
            n1.b_2.class
        )){
            StringBuilder unloadPath = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, unloadPath, "/misc/correctAnswer");
            mygdxgame.s.d.K(unloadPath.append(mygdxgame.I()).toString());
        }
        StringBuilder wrongAnswerPath = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, wrongAnswerPath, "/misc/wrongAnswer");
        if(a2.d_2.f(
            mygdxgame,
            wrongAnswerPath,
            mygdxgame.s.d,
            n1.b_2.class
        )){
            StringBuilder unloadPath = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, unloadPath, "/misc/wrongAnswer");
            mygdxgame.s.d.K(unloadPath.append(mygdxgame.I()).toString());
        }

        StringBuilder cheersPath = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, cheersPath, "/misc/cheers");
        if(a2.d_2.f(
            mygdxgame,
            cheersPath,
            mygdxgame.s.d,
            n1.b_2.class
        )){
            StringBuilder unloadPath = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, unloadPath, "/misc/cheers");
            mygdxgame.s.d.K(unloadPath.append(mygdxgame.I()).toString());
        }

        StringBuilder funnyYayPath = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, funnyYayPath, "/misc/funnyYay");
        if(a2.d_2.f(
            mygdxgame,
            funnyYayPath,
            mygdxgame.s.d,
            n1.b_2.class
        )){
            StringBuilder unloadPath = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, unloadPath, "/misc/funnyYay");
            mygdxgame.s.d.K(unloadPath.append(mygdxgame.I()).toString());
        }

        StringBuilder highScorePath = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, highScorePath, "/highScore");
        if(a2.d_2.f(
            mygdxgame,
            highScorePath,
            mygdxgame.s.d,
            n1.b_2.class
        )){
            StringBuilder unloadPath = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, unloadPath, "/highScore");
            mygdxgame.s.d.K(unloadPath.append(mygdxgame.I()).toString());
        }

        StringBuilder happyUkulelePath = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, happyUkulelePath, "/misc/happyUkulele");
        // This check passes n1.a_2 as the type, whereas the other sounds above use n1.b_2.
        if(a2.d_2.f(
            mygdxgame,
            happyUkulelePath,
            mygdxgame.s.d,
            n1.a_2.class
        )){
            StringBuilder unloadPath = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, unloadPath, "/misc/happyUkulele");
            mygdxgame.s.d.K(unloadPath.append(mygdxgame.I()).toString());
        }




    }

    /**
     * Paths are "quiz/english/optionAudios/" + name + mygdxgame.I(), so "cat" becomes
     * "quiz/english/optionAudios/cat" followed by I(). Only loaded ones are unloaded; an empty
     * list just clears.
     */
    public void unloadOptionAudios(){
        String p;

        for(int i=0;i<optionAudios.r;i++){
            p = "quiz/english/optionAudios/" + optionAudios.get(i) + mygdxgame.I();
            System.out.println("loadOptionAudios: " + p);
            if(mygdxgame.s.d.C(n1.b_2.class, p)){
                mygdxgame.s.d.K(p);
            }
        }

        // Emptying the list keeps the next call from trying to unload names already handled.
        optionAudios.clear();

    }

    /**
     * Does nothing for the particles until quizFinish is set. Each effect is restarted only when
     * its a.q() reports true.
     */
    @Override
    public void update() {
        if(quizFinish){

            if (particleQuizFinished.a.q()) {
              particleQuizFinished.a.t();
              particleQuizFinished.a.v();
              System.out.println("Effect reset and start");
            }

            if (particleQuizBallonFinished.a.q()) {
              particleQuizBallonFinished.a.t();
              // Only the balloon effect gets u(0,-100) before v() is called.
              particleQuizBallonFinished.a.u(0,-100);
              particleQuizBallonFinished.a.v();
              System.out.println("Effect reset and start");
            }
        }
        if(showConsole){
            com.badlogic.gdx.utils.b_2.e(mygdxgame, new StringBuilder().append(stConsole), console);
        }

    }

    /**
     * Always re-enables buttonSetting. A font change is stored in P.x, saved with P.f(), and
     * followed by loadQuestionSet(true). An instruction change only updates P.y and saves, so
     * changing both calls P.f() twice.
     */
    @Override
    public void updateData(String _largerFont, String _showInstruction) {
        buttonSetting.setDisabled(false);
        if(!largerFont.equalsIgnoreCase(_largerFont)){
            largerFont = _largerFont;
            mygdxgame.P.x = _largerFont;
            mygdxgame.P.f();
            loadQuestionSet(true);
        }

        if(!showInstruction.equalsIgnoreCase(_showInstruction)){
            showInstruction = _showInstruction;
            mygdxgame.P.y = _showInstruction;
            mygdxgame.P.f();
        }

    }
}
