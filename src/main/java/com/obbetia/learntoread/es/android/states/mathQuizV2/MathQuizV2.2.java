/*
 * Runs one chapter of a math multiple-choice quiz screen. It picks the Indonesian or English
 * question set, checks a tapped option against correctAnswer, saves progress per grade and
 * chapter, and drives Ana and cat reactions, particles and sounds. Input is gated by allowAction
 * and by the enabled state of every option. checkAnswer turns both off, and later callbacks (the
 * wrong-answer timer, dialog closes, the preview close) turn allowAction back on. quizFinish is
 * shared with the Runnables that animatePlayer queues, and continueNextChapter clears it before
 * loading the next chapter's questions.
 */
package com.obbetia.learntoread.es.android.states.mathQuizV2;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.obbetia.learntoread.es.android.states.mathQuizV2.board.DrawingCanvasInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.MessageDialogFinishWithNextChapterButtonDisposable;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.MessageDialogQuizFinishedMathQuizDisposable;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.DialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.MessageDialogFinishWithNextChapterButtonInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.MessageDialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.MessageDialogShowAdMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.MathLastQuizStore;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.QuizQuestion;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.SkinMathQuiz;

import unnamed.AnaCharacterActor;
import unnamed.be1;
import unnamed.AnaAnimation;
import unnamed.AssetChecker;
import unnamed.BaseScreen;
import unnamed.e71;
import unnamed.ea0;
import unnamed.hi1;
import unnamed.ie;
import unnamed.CatCharacterActor;
import unnamed.jk1;
import unnamed.k1;
import unnamed.kg0;
import unnamed.ld1;
import unnamed.BillingInterface;
import unnamed.CatPose;
import unnamed.AnimationCategory;
import unnamed.nw0;
import unnamed.o5;
import unnamed.pn1;
import unnamed.py5;
import unnamed.qb0;
import unnamed.rb0;
import unnamed.rd0;
import unnamed.rh1;
import unnamed.MainScreen;
import unnamed.AlignHelper;
import unnamed.AssetFactory;

public class MathQuizV2 extends BaseScreen implements MessageDialogMathQuizInterface,
        MessageDialogShowAdMathQuizInterface, DialogMathQuizInterface, DrawingCanvasInterface, MessageDialogFinishWithNextChapterButtonInterface {

    /**
     * Chapter number in play; it forms the progress key and decides which end-of-chapter dialog
     * appears.
     */
    private int activeBab;
    /**
     * Highest chapter; finishing it shows the congratulation dialog instead of a next-chapter
     * dialog.
     */
    private int maxChapter = 9;
    /**
     * Chapter after which a player without a purchase gets the buy-premium dialog instead of the
     * next chapter.
     */
    private final int totalFreeVersion;
    /**
     * False while an answer is being resolved or a preview is animating; set back to true by the
     * wrong-answer timer and the dialog and preview close callbacks.
     */
    private boolean allowAction = true;
    /**
     * Grade text placed in the progress key, e.g. grade "2" and chapter 3 give "math_g2_bab3".
     */
    private String mathGrade;

    private AnaCharacterActor anaActor;
    private CatCharacterActor catActor;

    private ie<hi1> buttonGroup;
    private rb0 buttonRemoveTwoOptions;

    private MessageDialogQuizFinishedMathQuizDisposable dialogQuizFinishedDisposable;
    private MessageDialogFinishWithNextChapterButtonDisposable dialogNextChapterButtonDisposable;

    /**
     * Index of the current question within questionsBabActive; it is raised on each correct answer
     * and stored, and continueNextChapter reloads it from the store.
     */
    private int lastQ;
    private o5<String> mathLastQuiz;
    private SkinMathQuiz mySkin;
    private ea0 groupBiggerImage;

    private e71 scrollQuestionPreview;
    private qb0 blackBGPreviewImage;
    private qb0 closePreviewIcon;
    private rh1 mainTableA;
    private rh1 containScrollChildTableC;
    private kg0 question;
    /**
     * questionsBabActive always refers to one of the other two sets, chosen in
     * changeActiveQuestionBabLanguage.
     */
    private o5<QuizQuestion> questionsBabActive, questionsBabID, questionsBabEN;
    /**
     * Compared case-insensitively with the part of a button name before its first '#'.
     */
    private String correctAnswer;
    private o5<hi1> options;
    private hi1 optionLabel;

    /**
     * Language index passed to every localization.getText call here.
     */
    private int activeUILanguage = 0;

    private be1 stackInsertImageOrSound = new be1(); //for containing image/sound

    /**
     * Set together with readyToRemoveTwoOptions in animateOptionsAndRemoveThem: removed becomes
     * true and ready becomes false.
     */
    private boolean twoOptionsRemoved = false;
    private boolean readyToRemoveTwoOptions = false;

    private MainScreen mygdxgame;
    private BillingInterface iabInterface;
    /**
     * Set to true in checkAnswer on a correct pick.
     */
    private boolean currentQuestionHasBeenAnsweredCorrectly = false;
    /**
     * Read by the Runnables that animatePlayer queues, so it must be set before
     * animatePlayer(true) is called for the last question.
     */
    private boolean quizFinish = false;

    //particle
    private nw0 particleQuizFinished, particleQuizBallonFinished, particleRemoveTwoOptions;
    private nw0 particleLoveFingers;

    /**
     * The confetti emitters are placed at (width/2, height).
     */
    private float width, height;

    //for zoom image action
    pn1 stagePos = new pn1();
    public qb0 biggerImage; //big picture for zoom image action
    /**
     * Selects questionsBabID when true, but only a purchased platform can switch to
     * questionsBabEN.
     */
    private boolean mathInIndonesia = true;

    /**
     * Places both confetti emitters at the horizontal center and y = height and starts them. Each
     * sound plays only if AssetChecker reports it loaded and the AlignHelper lookup of the same
     * path is not null. This is the same guard used for every sound in this screen.
     */
    public void animateConfetti(){
        particleQuizFinished.setPosition(width/2, height);
        particleQuizFinished.a_4.v();

        particleQuizBallonFinished.setPosition(width/2, height);
        particleQuizBallonFinished.a_4.v();

        if(AssetChecker.isLoaded(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/cheers"), mygdxgame.assets.assetManager, ld1.class)) {
            if(AlignHelper.getAsset(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/cheers"), mygdxgame.assets.assetManager) != null){
                ld1 cheersS = (ld1) AssetFactory.getAsset(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/cheers"), mygdxgame.assets.assetManager, ld1.class);
                cheersS.h(0.3f);
            }
        }

        if(AssetChecker.isLoaded(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/funnyYay"), mygdxgame.assets.assetManager, ld1.class)) {
            if(AlignHelper.getAsset(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/funnyYay"), mygdxgame.assets.assetManager) != null){
                ld1 funnyYayS = (ld1) AssetFactory.getAsset(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/funnyYay"), mygdxgame.assets.assetManager, ld1.class);
                funnyYayS.h(0.3f);
            }
        }
    }

    /**
     * Centers the particle 40 units left of and below Ana's center. For example, x=100 and
     * width=200 give 100 + 100 - 40 = 160.
     */
    public void animateLoveFingers(){

        anaActor.setOrigin(1);
        particleLoveFingers.setPosition(anaActor.getX() + anaActor.getWidth()/2 - 40, anaActor.getY() + anaActor.getHeight()/2 - 40);
        particleLoveFingers.a_4.v();

    }

    /**
     * Shakes the option table, marks the two options as removed and clears the ready flag. Premium
     * players get the remove button hidden, and others have it shown again.
     */
    public void animateOptionsAndRemoveThem(boolean isPremium){
        shakeTable(mainTableA);
        twoOptionsRemoved = true;
        readyToRemoveTwoOptions = false;

        //remove 2 options before
        if(isPremium) hideButtonRemoveTwoOptionsPremium();
        else showButtonRemoveTwoOptions();
    }

    /** Plays the sound and the reaction of Ana and the cat after the player answers a question.
     * @param correctAnswer true/false
     */
    public void animatePlayer(boolean correctAnswer){

        // The correct branch never touches allowAction or the option buttons; checkAnswer's
        // scheduled step handles what comes next.
        if(correctAnswer) {
            //Player sounds when answering correctly
            if (AssetChecker.isLoaded(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/correctAnswer"), mygdxgame.assets.assetManager, ld1.class)) {
                if (AlignHelper.getAsset(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/correctAnswer"), mygdxgame.assets.assetManager) != null) {
                    ld1 soundEffectSound = (ld1) AssetFactory.getAsset(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/correctAnswer"), mygdxgame.assets.assetManager, ld1.class);
                    soundEffectSound.d();
                }
            }

            //correct
            anaActor.addAction(k1.B(k1.f(0.45f), k1.w(new Runnable(){
                @Override
                public void run() {
                    // Chapter 8 (activeBab == 8) gets the fixed medal pose, while any other
                    // finished chapter uses a SPECIAL-category animation.
                    if(quizFinish){
                        animateConfetti();
                        if (activeBab == 8){
                            anaActor.setAnimation(AnaAnimation.ANA_VICTORY_MEDAL_PEACE);
                        } else{
                            anaActor.setAnimation(AnaAnimation.fromCategory(AnimationCategory.SPECIAL));
                        }
                    }else{
                        anaActor.playAnimation(AnaAnimation.fromCategory(AnimationCategory.POSITIVE));
                    }
                }
            })));

            catActor.addAction(k1.B(k1.f(0.3f), k1.w(new Runnable(){
                @Override
                public void run() {
                    if(quizFinish){
                        // Instead of playAnimation, the finish reaction looks up animation 12 and
                        // resets stateTime and finished by hand, so it starts from its beginning.
                        catActor.currentAnimation = CatCharacterActor.findAnimation(catActor.animations, 12);
                        catActor.stateTime = 0f;
                        catActor.finished = false;
                    }else{
                        catActor.playAnimation(CatPose.fromCategory(AnimationCategory.POSITIVE));
                    }
                }
            })));
        }else{
            //wrong
            anaActor.addAction(k1.B(k1.f(0.45f), k1.w(new Runnable(){
                @Override
                public void run() {
                    anaActor.playAnimation(AnaAnimation.fromCategory(AnimationCategory.NEGATIVE));
                }
            })));

            catActor.addAction(k1.B(k1.f(0.3f), k1.w(new Runnable(){
                @Override
                public void run() {
                    catActor.playAnimation(CatPose.fromCategory(AnimationCategory.NEGATIVE));
                }
            })));

            // Only the wrong branch restores input, by passing this Runnable to jk1.c with 0.8f.
            // It reopens every option, sets allowAction back to true and calls buttonGroup.d().
            jk1.c(new jk1.a() {
                @Override
                public void run() {
                    allowAction = true;
                    //give options to click again
                    for(hi1 b : options){
                        b.setDisabled(false);
                    }

                    //reverse answer option style to normal
                    optionLabel.getStyle_2().e = mySkin.getSkin().r("englishQuizOptionTrue");
                    buttonGroup.d();
                }
            },0.8f);
        }
    }

    public void animateRemoveTwoOptions(){
        // The particle is centered on mainTableA by adding half its width and height to its
        // position.
        particleRemoveTwoOptions.setPosition(mainTableA.getX() + mainTableA.getWidth()/2, mainTableA.getY() + mainTableA.getHeight()/2);
        particleRemoveTwoOptions.a_4.v();

        if(AssetChecker.isLoaded(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/highScore"), mygdxgame.assets.assetManager, ld1.class)) {
            if(AlignHelper.getAsset(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/highScore"), mygdxgame.assets.assetManager) != null){
                ld1 soundEffectSound = (ld1) AssetFactory.getAsset(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/highScore"), mygdxgame.assets.assetManager, ld1.class);
                soundEffectSound.h(0.8f);
            }
        }
    }

    /**
     * When the platform is not purchased, the Indonesian set overrides the mathInIndonesia choice.
     * The loop then prints at most three questions (indices 0, 1 and 2) with their code, chapter
     * and lettered choices. A chapter of 0 or less prints "(no taq)".
     */
    public void changeActiveQuestionBabLanguage(){
        if(mathInIndonesia)
            questionsBabActive = questionsBabID;
        else
            questionsBabActive = questionsBabEN;

        if(!((AndroidLauncher) iabInterface).skuConfig.isPurchased(mygdxgame.platformType)){
            questionsBabActive = questionsBabID;
        }

        System.out.println("changeActiveQuestionBabLanguage mathInMalay: " + mathInIndonesia);
        for (int i = 0; i < questionsBabActive.r; i++) {
            if(i>2) break;
            QuizQuestion question = questionsBabActive.get(i);
            System.out.println("Code: " + question.code);
            System.out.println("Question: " + question.question);
            if (question.chapter > 0){
                System.out.println("Chapter: " + question.chapter);
            } else{
                System.out.println("Chapter: (no taq)");
            }

            // Print all choices with labels a, b, c, d, ...
            for (int j = 0; j < question.choices.r; j++) {
                char optionLabel = (char) ('a' + j); // 'a' + 0 = 'a', 'a' + 1 = 'b', etc.
                System.out.println(optionLabel + ". " + (String) question.choices.get(j));
            }
            System.out.println("--------------------");
        }
    }

    /**
     * Disables every option and clears allowAction first, so a second tap cannot be checked while
     * this answer is being resolved.
     */
    public void checkAnswer(final hi1 b){
        py5.v.s("IAB", "checkAnswer232");
        allowAction = false;

        for(hi1 fButton : options){
            fButton.setDisabled(true);
        }

        // The limit of 2 splits only at the first '#'. A name like "12#b" gives parts "12" and
        // "b", and only "12" is compared.
        String[] parts = b.getName().split("#", 2);
        System.out.println("parts 0: " + parts[0]);
        System.out.println("parts 1: " + parts[1]);
        System.out.println("correctAnswer: " + correctAnswer);
        System.out.println("questions.size: " + questionsBabActive.r);
        if(parts[0].equalsIgnoreCase(correctAnswer)) {

            //style for true answer
            b.getStyle_2().e = mySkin.getSkin().r("englishQuizOptionTrue");

            b.setChecked(true);

            currentQuestionHasBeenAnsweredCorrectly = true;

            //answer correct
            //check if still can go to another questions
            if (lastQ < questionsBabActive.r) {
                // Continue to the next questions
                lastQ++;

                // Simpan progres ke file
                String mathChapter = "math_g"+mathGrade+"_bab"+activeBab;
                // Stores the next question under the chapter key. For example, with grade "2",
                // chapter 3 and lastQ now 5, the key "math_g2_bab3" maps to "math_g2_bab3_q5".
                MathLastQuizStore.updateEntry(mathLastQuiz, mathChapter, mathChapter + "_q" + lastQ);
                MathLastQuizStore.save(mathLastQuiz);

                // Trigger animation and other actions
                jk1.c(new jk1.a() {
                    @Override
                    public void run() {
                        allowAction = false; // Prevent further interaction

                        // Reset button states for the next question
                        for (hi1 fButton : options) {
                            fButton.setDisabled(false); // Enable buttons for the next question
                        }

                        // The buttons are enabled just before loadQuestionSet(false) builds the
                        // next question, while allowAction stays false here.
                        loadQuestionSet(false);
                    }
                }, 1.5f);
            } else {
                System.out.println("questionsBabActive.size: " + questionsBabActive.r);
                System.out.println("lastQ: " + lastQ);


                // This is set at once, before the scheduled step and before animatePlayer(true)
                // below, so Ana and the cat pick the finish reactions.
                quizFinish = true;

                jk1.c(new jk1.a() {
                    @Override
                    public void run() {
                        allowAction = false;

                        // Hides the question area and the remove-two-options button before the
                        // victory panel and dialog appear.
                        containScrollChildTableC.setVisible(false);
                        buttonRemoveTwoOptions.setVisible(false);
                        showVictoryPanel();

                        //victory, all questions answered correctly
                        if (lastQ >= questionsBabActive.r) {
                            for(hi1 fButton : options){
                                fButton.setDisabled(true);
                            }

                            System.out.println("asdas: "+activeBab);
                            System.out.println("totalFreeVersion: "+totalFreeVersion);

                            // The order of checks matters. Reaching maxChapter always wins, so the
                            // buy-premium dialog is shown only on an earlier chapter equal to
                            // totalFreeVersion and only when nothing is purchased.
                            if(activeBab == maxChapter){
                                dialogQuizFinishedDisposable.showDialog(mygdxgame.localization.getText(activeUILanguage, "englishQuizFinishCongratulation"), 2);
                            }else if(activeBab == totalFreeVersion && !((AndroidLauncher)iabInterface).skuConfig.isPurchased(mygdxgame.platformType)){
                                dialogQuizFinishedDisposable.showDialog(mygdxgame.localization.getText(activeUILanguage, "englishQuizBuyPremiumDialog"), 2);
                            }else{
                                // Every '*' in the localized text is replaced by the chapter
                                // number; for chapter 3, "Chapter * done" becomes "Chapter 3
                                // done".
                                String s = mygdxgame.localization.getText(activeUILanguage, "aChapterFinished").replaceAll("\\*", String.valueOf(activeBab));
                                dialogNextChapterButtonDisposable.showDialog(s, 2);
                            }

                            //sound will play soundtrack category
                            playSoundtrack();
                        }

                    }
                }, 1.5f);
            }

            //play the reaction of Ana and the cat
            animatePlayer(true);
        } else{
            // On a wrong pick, only the tapped button gets the false style. animatePlayer(false)
            // later re-enables the options.
            py5.v.s("IAB", "WrongAnswer324");
            //style for false answer
            b.getStyle_2().e = mySkin.getSkin().r("englishQuizOptionFalse");

            //Player sounds when answering wrongly
            if(AssetChecker.isLoaded(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/wrongAnswer"), mygdxgame.assets.assetManager, ld1.class)) {
                if(AlignHelper.getAsset(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/wrongAnswer"), mygdxgame.assets.assetManager) != null){
                    ld1 soundEffectSound = (ld1) AssetFactory.getAsset(mygdxgame, new StringBuilder(mygdxgame.getSoundDirectory()).append("/misc/wrongAnswer"), mygdxgame.assets.assetManager, ld1.class);
                    soundEffectSound.d();
                }
            }

            //tell player does not give up answering again
            animatePlayer(false);
        }
    }

    @Override
    public void closeAdDialog() {
        // Gives input back once the ad dialog is dismissed.
        allowAction = true;
    }

    /**
     * Sends the enlarged image back over stackInsertImageOrSound. allowAction is restored only
     * when the last Runnable in the sequence runs, not when the close starts.
     */
    public void closeBiggerImagePreview(){
        // stagePos is reused between calls, so it is reset to the stack's local origin (0,0)
        // before it is converted in place to stage coordinates.
        stagePos.q = 0;
        stagePos.r = 0;
        stackInsertImageOrSound.localToStageCoordinates(stagePos);

        //close button fadeout
        closePreviewIcon.addAction(k1.A(k1.d(0f, 0.2f, rd0.o)));
        //question label fadeout
        scrollQuestionPreview.addAction(k1.A(k1.d(0f, 0.2f, rd0.o)));
        //black bg fadeout
        blackBGPreviewImage.addAction(k1.A(k1.d(0f, 0.2f, rd0.o)));

        //zoom and move action
        biggerImage.addAction(
                k1.B(
                        k1.p(
                                k1.H(stackInsertImageOrSound.getWidth(), stackInsertImageOrSound.getHeight(), 0.2f, rd0.o),
                                k1.o(stagePos.q, stagePos.r, 0.2f, rd0.o)),
                        k1.w(new Runnable() {
                            @Override
                            public void run() {
                                groupBiggerImage.setVisible(false);
                                allowAction = true;
                            }
                        })
                )
        );
    }

    @Override
    public void closeDialogFinishCongratulation() {
        System.out.println("cancelDialog");
        allowAction = true;
    }

    /**
     * Null returns false; otherwise any substring match counts. For example, "a_optionsAudioOff_b"
     * returns true.
     */
    public boolean containsOptionsAudioOff(String options) {
        if (options == null) return false;
        return options.contains("optionsAudioOff");
    }

    @Override
    public void continueNextChapter() {
        // Moves to the next chapter number, with no check against maxChapter here.
        activeBab++;
        // Update lastIndex berdasarkan chapter baru
        String mathChapterBaru = "math_g" + mathGrade + "_bab" + activeBab;
        // The question index is read from the store under the new chapter's key before any
        // question is loaded.
        lastQ = MathLastQuizStore.getLastQuestionIndex(mathLastQuiz, mathChapterBaru);

        // Reset status quiz
        quizFinish = false;

        // Reset animasi chara agar berjalan ulang
        anaActor.resetAnimation();
        // Both actors are reset so the finish poses from the previous chapter do not carry over.
        catActor.resetAnimation();
        // The chapter file must be loaded before reloadQuestionSet so the question set is built
        // from the new chapter.
        loadQuizFromFile(activeBab);
        reloadQuestionSet();
    }

}
