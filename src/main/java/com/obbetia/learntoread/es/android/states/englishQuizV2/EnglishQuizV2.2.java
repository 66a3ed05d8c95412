/*
 * Runs a chapter-based English quiz screen with two animated characters. checkAnswer takes the
 * text before the first '#' in the chosen option's name and compares it with correctAnswer, then
 * recolours the button, plays a sound and calls animatePlayer for the character reactions. A
 * correct answer advances lastQ, saves progress through EnglishLastQuizStore, and after a delay
 * loads the next question or shows the end-of-chapter panel and dialog. allowAction is a shared
 * input gate: checkAnswer clears it, and the wrong-answer reset, the preview close and the dialog
 * callbacks set it again. continueNextChapter moves activeBab on and reloads the quiz from saved
 * progress.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.obbetia.learntoread.es.android.states.englishQuizV2.board.DrawingCanvasInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.MessageDialogFinishWithNextChapterButtonDisposable;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.MessageDialogQuizFinishedMathQuizDisposable;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.DialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.MessageDialogFinishWithNextChapterButtonInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.MessageDialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.MessageDialogShowAdMathQuizInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.EnglishLastQuizStore;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.QuizQuestion;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.SkinMathQuiz;

import unnamed.AnaCharacterActor;
import unnamed.AnaPose;
import unnamed.EmptyWidget;
import unnamed.BaseScreen;
import unnamed.PanelStyles;
import unnamed.ActorGroup;
import unnamed.LabelButton;
import unnamed.ButtonGroup;
import unnamed.CatCharacterActor;
import unnamed.Scheduler;
import unnamed.Actions;
import unnamed.SoundEffect2;
import unnamed.BillingInterface;
import unnamed.CatPose;
import unnamed.PoseCategory;
import unnamed.ParticleEffectActor;
import unnamed.ObjectArray;
import unnamed.Vector2;
import unnamed.App;
import unnamed.ImageActor;
import unnamed.ImageButton;
import unnamed.Interpolation;
import unnamed.ButtonTable;
import unnamed.MainScreen;

/**
 * The dialog and canvas interfaces make this screen the callback target for closeAdDialog,
 * closeDialogFinishCongratulation and continueNextChapter.
 */
public class EnglishQuizV2 extends BaseScreen implements MessageDialogMathQuizInterface, MessageDialogShowAdMathQuizInterface, DialogMathQuizInterface, DrawingCanvasInterface, MessageDialogFinishWithNextChapterButtonInterface {

    /**
     * Chapter at which a player without a purchase gets the buy-premium dialog instead of the
     * next-chapter dialog.
     */
    private final int totalFreeVersion;
    /**
     * When activeBab equals this, finishing the chapter shows the final congratulation dialog.
     */
    private final int maxChapter;
    private MainScreen mygdxgame;
    private BillingInterface iabInterface;
    private ParticleEffectActor particleRemoveTwoOptions;
    private ObjectArray<LabelButton> options;
    private ButtonGroup<LabelButton> buttonGroup;
    /**
     * Holds the last wrongly chosen button so the delayed reset in animatePlayer can restore its
     * default background.
     */
    private LabelButton optionLabel;
    private String correctAnswer;
    private ObjectArray<QuizQuestion> questionsBab;
    private ObjectArray<String> englishLastQuiz;
    /**
     * Cleared by checkAnswer at the start of each answer and set again by the wrong-answer reset,
     * closeBiggerImagePreview, closeAdDialog and closeDialogFinishCongratulation.
     */
    private boolean allowAction = true;
    private int activeUILanguage = 0;
    private EmptyWidget stackInsertImageOrSound = new EmptyWidget();
    private boolean twoOptionsRemoved = false;
    private boolean readyToRemoveTwoOptions = false;
    private boolean currentQuestionHasBeenAnsweredCorrectly = false;
    /**
     * Set once the last question is answered, read later by the delayed character runnables, and
     * cleared by continueNextChapter.
     */
    private boolean quizFinish = false;
    private ButtonTable containScrollChildTableC;
    private PanelStyles scrollQuestionPreview;
    private ImageActor blackBGPreviewImage;
    private ImageActor closePreviewIcon;
    private int activeBab;
    /**
     * Progress counter for the active chapter, used as the number in the saved "_q" key and
     * compared against questionsBab.size to detect the end.
     */
    private int lastQ;
    private String englishGrade;
    private ButtonTable mainTableA;
    /**
     * Scratch vector reused by closeBiggerImagePreview, which resets it to zero before each
     * conversion to stage coordinates.
     */
    Vector2 stagePos = new Vector2();
    private CatCharacterActor catActor;
    private AnaCharacterActor anaActor;
    private ImageButton buttonRemoveTwoOptions;
    private SkinMathQuiz mySkin;
    private MessageDialogFinishWithNextChapterButtonDisposable dialogNextChapterButtonDisposable;
    private MessageDialogQuizFinishedMathQuizDisposable dialogQuizFinishedDisposable;

    public ImageActor biggerImage;
    private ActorGroup groupBiggerImage;

    /**
     * contain picks the button follow-up: true hides the premium remove-two-options button, false
     * shows the normal one.
     */
    public void animateOptionsAndRemoveThem(boolean contain) {
        shakeTable(mainTableA);
        twoOptionsRemoved = true;
        readyToRemoveTwoOptions = false;
        if (contain)
            hideButtonRemoveTwoOptionsPremium();
        else
            showButtonRemoveTwoOptions();
    }

    /**
     * The cat reacts after 0.30 s and Ana after 0.45 s, so the two poses are staggered rather than
     * simultaneous.
     */
    public void animatePlayer(final boolean correctAnswer) {
        if (correctAnswer) {
            String soundPath = mygdxgame.getSoundDirectory() + "/misc/correctAnswer";
            // The sound plays only when the asset manager reports it loaded and non-null, so a
            // missing asset just means silence.
            if (mygdxgame.assets.manager.isLoaded(soundPath, SoundEffect2.class)) {
                if (mygdxgame.assets.manager.get(soundPath) != null) {
                    SoundEffect2 correctAnswerSound = mygdxgame.assets.manager.get(soundPath, SoundEffect2.class);
                    correctAnswerSound.play();
                }
            }
            anaActor.addAction(Actions.sequence(Actions.delay(0.45f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    // quizFinish is read when the runnable fires, not when it is queued;
                    // checkAnswer sets it before calling animatePlayer, so the finishing answer
                    // gets the final pose and confetti.
                    if (quizFinish) {
                        animateConfetti();
                        // Chapter 8 gets a fixed medal pose; every other finished chapter gets a
                        // pose from the SPECIAL category.
                        if (activeBab == 8) anaActor.setFinalPose(AnaPose.ANA_VICTORY_MEDAL_PEACE);
                        else anaActor.setFinalPose(AnaPose.fromCategory(PoseCategory.SPECIAL));
                    } else {
                        anaActor.setPose(AnaPose.fromCategory(PoseCategory.POSITIVE));
                    }
                }
            })));
            catActor.addAction(Actions.sequence(Actions.delay(0.30f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    if (quizFinish) {
                        // restart the cat on animation 12 for the finished quiz
                        CatCharacterActor cat = catActor;
                        // Resetting stateTime to 0 and finished to false restarts animation 12
                        // from its first frame even if the cat was mid-animation.
                        cat.currentAnimation = CatCharacterActor.getAnimation(cat.animations, 12);
                        cat.stateTime = 0.0F;
                        cat.finished = false;
                    } else {
                        catActor.setPose(CatPose.fromCategory(PoseCategory.POSITIVE));
                    }
                }
            })));

        } else {  //wrongAnswer
            anaActor.addAction(Actions.sequence(Actions.delay(0.45f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    anaActor.setPose(AnaPose.fromCategory(PoseCategory.NEGATIVE));
                }
            })));
            catActor.addAction(Actions.sequence(Actions.delay(0.30f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    catActor.setPose(CatPose.fromCategory(PoseCategory.NEGATIVE));
                }
            })));

            // After 0.8 s the wrong answer is undone: input is allowed again, every option is
            // re-enabled and the wrong button's colour is reset.
            Scheduler.schedule(new Scheduler.RunnableTask() {
                @Override
                public void run() {
                    allowAction = true;
                    for (LabelButton b : options) {
                        b.setDisabled(false);
                    }
                    // optionLabel is given the default background here whichever option was picked,
                    // clearing the red look of the wrong choice.
                    optionLabel.getButtonStyle().background = mySkin.getSkin().getDrawable("englishQuizOptionDefault");
                    buttonGroup.d();
                }
            }, 0.8F);
        }
    }

    public void animateRemoveTwoOptions() {
        // Centres the particle effect on mainTableA using its position plus half its width and
        // height.
        particleRemoveTwoOptions.setPosition(mainTableA.getX() + (mainTableA.getWidth() / 2), mainTableA.getY() + (mainTableA.getHeight() / 2));
        particleRemoveTwoOptions.particleEffect.start();

        String soundPath = mygdxgame.getSoundDirectory() + "/highScore";
        if (mygdxgame.assets.manager.isLoaded(soundPath, SoundEffect2.class)) {
            if (mygdxgame.assets.manager.get(soundPath) != null) {
                SoundEffect2 correctAnswerSound = mygdxgame.assets.manager.get(soundPath, SoundEffect2.class);
                correctAnswerSound.play(0.8f);
            }
        }

    }

    /**
     * Option names must contain '#', because parts[1] is read after the split; the limit of 2
     * splits only at the first '#', so "cat#a#b" gives "cat" and "a#b".
     */
    public void checkAnswer(final LabelButton act) {
        App.current.log("IAB", "checkAnswer232");
        // Every option is disabled at once so a second tap cannot be judged while this answer's
        // animations and delayed tasks run.
        allowAction = false;
        for (LabelButton b : options) {
            b.setDisabled(true);
        }
        String selectAnswer = act.getName();
        String[] parts = selectAnswer.split("#", 2);
        System.out.println("parts 0: " + parts[0]);
        System.out.println("parts 1: " + parts[1]);
        System.out.println("correctAnswer: " + correctAnswer);
        System.out.println("questionsBab.size: " + questionsBab.size);
        // Case is ignored, so "Cat" matches a correctAnswer of "cat".
        if (parts[0].equalsIgnoreCase(correctAnswer)) {
            act.getButtonStyle().background = mySkin.getSkin().getDrawable("englishQuizOptionTrue");
            act.setChecked(true);

            currentQuestionHasBeenAnsweredCorrectly = true;
            // With 10 questions and lastQ 9, lastQ becomes 10, is saved and another set is loaded;
            // only an answer given while lastQ is already 10 takes the finish branch.
            if (lastQ < questionsBab.size) {
                lastQ++;
                // With englishGrade "2", activeBab 3 and lastQ 5, this saves page "eng_g2_bab3"
                // with quiz "eng_g2_bab3_q5".
                String page = "eng_g" + englishGrade + "_bab" + activeBab;
                String quiz = page + "_q" + lastQ;
                EnglishLastQuizStore.updateEntry(englishLastQuiz, page, quiz);
                // Progress is saved right away, before the 1.5 s delay, so leaving during the
                // delay keeps the new position.
                EnglishLastQuizStore.save(englishLastQuiz);
                Scheduler.schedule(new Scheduler.RunnableTask() {
                    @Override
                    public void run() {
                        // The options are re-enabled here, but allowAction stays false when
                        // loadQuestionSet(false) runs.
                        allowAction = false;
                        for (LabelButton b : options) {
                            b.setDisabled(false);
                        }
                        loadQuestionSet(false);
                    }
                }, 1.5F);
            } else {
                System.out.println("questionsBab.size: " + questionsBab.size);
                System.out.println("lastQ: " + lastQ);
                // Set before animatePlayer(true) runs below, so both delayed character runnables
                // see the finished state.
                quizFinish = true;

                Scheduler.schedule(new Scheduler.RunnableTask() {
                    @Override
                    public void run() {
                        allowAction = false;
                        containScrollChildTableC.setVisible(false);
                        buttonRemoveTwoOptions.setVisible(false);
                        showVictoryPanel();
                        if (lastQ >= questionsBab.size) {
                            for (LabelButton b : options) {
                                b.setDisabled(true);
                            }
                            System.out.println("asdas: " + activeBab);
                            System.out.println("totalFreeVersion: " + totalFreeVersion);
                            // Dialog choice runs in order: the last chapter gets the
                            // congratulation, the free-limit chapter without a purchase gets the
                            // buy prompt, and any other chapter gets the next-chapter dialog.
                            if (activeBab == maxChapter) {
                                dialogQuizFinishedDisposable.showDialog(mygdxgame.localization.getString(activeUILanguage, "englishQuizFinishCongratulation"), 2);
                            } else if (activeBab == totalFreeVersion && !((AndroidLauncher) iabInterface).skuConfig.isPurchased(mygdxgame.platformType)) {
                                dialogQuizFinishedDisposable.showDialog(mygdxgame.localization.getString(activeUILanguage, "englishQuizBuyPremiumDialog"), 2);
                            } else {
                                String message = mygdxgame.localization.getString(activeUILanguage, "aChapterFinished");
                                // Every asterisk in the localized text becomes the chapter number,
                                // so "Chapter * done" with activeBab 4 reads "Chapter 4 done".
                                message = message.replaceAll("\\*", String.valueOf(activeBab));
                                dialogNextChapterButtonDisposable.showDialog(message, 2);
                            }
                            playSoundtrack();
                        }
                    }
                }, 1.5F);
            }
            // Called after the delayed tasks are queued; its character reactions start within 0.45
            // s, well before the 1.5 s follow-up.
            animatePlayer(true);
        } else {
            App.current.log("IAB", "WrongAnswer324");
            act.getButtonStyle().background = mySkin.getSkin().getDrawable("englishQuizOptionFalse");
            // Remembered here because the reset in animatePlayer reads optionLabel rather than the
            // button passed in.
            optionLabel = act;
            String soundPath = mygdxgame.getSoundDirectory() + "/misc/wrongAnswer";
            if (mygdxgame.assets.manager.isLoaded(soundPath, SoundEffect2.class)) {
                if (mygdxgame.assets.manager.get(soundPath) != null) {
                    SoundEffect2 wrongAnswerSound = mygdxgame.assets.manager.get(soundPath, SoundEffect2.class);
                    wrongAnswerSound.play();
                }
            }
            animatePlayer(false);
        }
    }

    @Override
    public void closeAdDialog() {
        allowAction = true;
    }

    /**
     * Converts the origin of stackInsertImageOrSound to stage coordinates, then over 0.2 s shrinks
     * biggerImage back to that slot while the overlay fades out; the group is hidden and input
     * reopened only once the move ends.
     */
    public void closeBiggerImagePreview() {
        stagePos.x = 0;
        stagePos.y = 0;
        stackInsertImageOrSound.localToStageCoordinates(stagePos);
        closePreviewIcon.addAction(Actions.sequence(Actions.alpha(0.0f, 0.2f, Interpolation.o)));
        scrollQuestionPreview.addAction(Actions.sequence(Actions.alpha(0.0f, 0.2f, Interpolation.o)));
        blackBGPreviewImage.addAction(Actions.sequence(Actions.alpha(0.0f, 0.2f, Interpolation.o)));
        biggerImage.addAction(Actions.sequence(Actions.parallel(Actions.sizeTo(stackInsertImageOrSound.getWidth(), stackInsertImageOrSound.getHeight(), 0.2f, Interpolation.o), Actions.moveTo(stagePos.x, stagePos.y, 0.2f, Interpolation.o)), Actions.run(new Runnable() {
            @Override
            public void run() {
                groupBiggerImage.setVisible(false);
                allowAction = true;
            }
        })));
    }

    public boolean containsOptionsAudioOff(String name) {
        // A null name gives false rather than throwing.
        return name != null && name.contains("optionsAudioOff");
    }

    @Override
    public void closeDialogFinishCongratulation() {
        System.out.println("cancelDialog");
        allowAction = true;
    }

    @Override
    public void continueNextChapter() {
        // activeBab must be advanced first, because the page key, the saved question index and
        // loadQuizFromFile all depend on it.
        activeBab++;
        String page = "eng_g" + englishGrade + "_bab" + activeBab;
        // Resumes the new chapter at whatever question index was stored for its page key.
        lastQ = EnglishLastQuizStore.getLastQuestionIndex(englishLastQuiz, page);
        // Cleared so the next correct answers use the normal positive poses instead of the finish
        // animation.
        quizFinish = false;
        anaActor.reset();
        catActor.reset();
        loadQuizFromFile(activeBab);
        reloadQuestionSet();
    }
}
