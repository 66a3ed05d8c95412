/*
 * Runs one chapter of a math quiz. When an option is picked, checkAnswer locks all options and
 * compares the part of the option's name before the first '#' with correctAnswer. On a correct
 * answer before the end, it advances lastQ, saves it under a key built from mathGrade and
 * activeBab, and reloads the question set after 1.5 s. On the last question it sets quizFinish
 * and, after 1.5 s, shows one of three end dialogs. animatePlayer schedules the two characters'
 * reactions, which read quizFinish when they run. allowAction and the options' disabled flags are
 * cleared while an answer or preview is in progress and restored by timers, dialog callbacks and
 * closeBiggerImagePreview.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz;

import com.badlogic.gdx.scenes.scene2d.h_2;
import com.badlogic.gdx.scenes.scene2d.ui.g_2;
import com.badlogic.gdx.scenes.scene2d.ui.m_2;
import com.badlogic.gdx.scenes.scene2d.ui.w_2;
import com.badlogic.gdx.scenes.scene2d.ui.x_2;
import com.badlogic.gdx.scenes.scene2d.ui.z_2;
import com.badlogic.gdx.utils.c_2;
import com.badlogic.gdx.utils.u0_2;
import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.obbetia.learntoread.es.android.states.mathQuiz.board.DrawingCanvasInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.MessageDialogFinishWithNextChapterButtonDisposable;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.MessageDialogQuizFinishedMathQuizDisposable;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.DialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.MessageDialogFinishWithNextChapterButtonInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.MessageDialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.MessageDialogShowAdMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.entities.MathLastQuizStore;
import com.obbetia.learntoread.es.android.states.mathQuiz.entities.QuizQuestion;
import com.obbetia.learntoread.es.android.states.mathQuiz.entities.SkinMathQuiz;
import h2.o_2;

import j7.d_2;

import m7.v_2;

public class MathQuiz extends p7.a_2 implements
        MessageDialogMathQuizInterface, MessageDialogShowAdMathQuizInterface, DialogMathQuizInterface,
        DrawingCanvasInterface, MessageDialogFinishWithNextChapterButtonInterface {

    /**
     * Reacts to every answer; continueNextChapter resets its fields c, d and f when a new chapter
     * starts.
     */
    private j7.b_2 anaActor;
    public g_2 biggerImage;
    private g_2 blackBGPreviewImage;
    private com.badlogic.gdx.scenes.scene2d.ui.b_2<z_2> buttonGroup;
    private com.badlogic.gdx.scenes.scene2d.ui.h_2 buttonRemoveTwoOptions;
    private com.badlogic.gdx.scenes.scene2d.ui.h_2 buttonShowCanvas;
    private d_2 catActor;
    private g_2 closePreviewIcon;
    private x_2 containScrollChildTableC;
    /**
     * Compared case-insensitively with the text before the first '#' in the chosen option's name.
     */
    private String correctAnswer;
    private MessageDialogFinishWithNextChapterButtonDisposable dialogNextChapterButtonDisposable;
    private MessageDialogQuizFinishedMathQuizDisposable dialogQuizFinishedDisposable;
    private h_2 groupBiggerImage;
    private float height;
    /**
     * Position within the active chapter; compared with questionsBab.r to pick between the next
     * question and the end of the chapter, and saved through MathLastQuizStore.
     */
    private int lastQ;
    private x_2 mainTableA;
    /**
     * Saved progress, keyed "math_g<grade>_bab<chapter>" with the value "<key>_q<lastQ>".
     */
    private c_2<String> mathLastQuiz;
    private SkinMathQuiz mySkin;
    private z_2 optionLabel;
    private c_2<z_2> options;
    private v_2 particleLoveFingers;
    private v_2 particleQuizBallonFinished;
    private v_2 particleQuizFinished;
    private v_2 particleRemoveTwoOptions;
    private c_2<QuizQuestion> questionsBab;
    private m_2 scrollQuestionPreview;
    private float width;
    /**
     * Cleared while an answer, dialog or preview is in progress; only timers, dialog callbacks and
     * the preview close set it back to true.
     */
    private boolean allowAction = true;
    private int activeUILanguage = 0;
    private w_2 stackInsertImageOrSound = new w_2();
    private boolean twoOptionsRemoved = false;
    private boolean readyToRemoveTwoOptions = false;
    private boolean currentQuestionHasBeenAnsweredCorrectly = false;
    private boolean quizFinish = false;
    /**
     * A finished chapter with this number gets the congratulation dialog instead of a next-chapter
     * dialog.
     */
    private int maxChapter = 9;
    o_2 stagePos = new o_2();
    private f7.f_2 mygdxgame;
    private f7.b_2 iabInterface;
    private f7.a_2 adsController;
    private int activeBab;
    private String mathGrade;
    /**
     * A finished chapter with this number shows the buy-premium dialog when the a0 check on
     * iabInterface fails.
     */
    private final int totalFreeVersion;

    private void showToolTips(int index) {
    }

    /**
     * Undoes afterShow: it restores the show-canvas drawable and calls adsController.b() only when
     * the a0 check fails. The cast means iabInterface must be an AndroidLauncher, or a
     * ClassCastException is thrown.
     */
    @Override
    public void afterHide() {
        System.out.println("after Hide");
        buttonShowCanvas.b.f = f7.f_2.M0.r("buttonShowCanvas");
        if (!((AndroidLauncher) iabInterface).a0.c(mygdxgame.c0)) {
            adsController.b();
        }
    }

    /**
     * Pairs with afterHide: it swaps in the hide-canvas drawable and calls adsController.c().
     */
    @Override
    public void afterShow() {
        buttonShowCanvas.b.f = f7.f_2.M0.r("buttonHideCanvas");
        adsController.c();
        System.out.println("after Show");
    }

    /**
     * Both finish effects start at the horizontal centre of the top edge. For example, width 1280
     * and height 720 give (640, 720).
     */
    public void animateConfetti() {
        particleQuizFinished.setPosition(width / 2, height);
        particleQuizFinished.a.v();
        particleQuizBallonFinished.setPosition(width / 2, height);
        particleQuizBallonFinished.a.v();
        // Each sound path is built into a fresh builder from the sound's name
        StringBuilder cheersPath = new StringBuilder();
        // The cheers sound is fetched and triggered only when both lookups succeed; otherwise it
        // is skipped without error.
        com.badlogic.gdx.utils.e_2.e(mygdxgame, cheersPath, "/misc/cheers");
        if (a2.d_2.f(mygdxgame, cheersPath, mygdxgame.s.d, n1.b_2.class)) {
            StringBuilder cheersPath1 = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, cheersPath1, "/misc/cheers");
            if (com.badlogic.gdx.scenes.scene2d.d_2.e(mygdxgame, cheersPath1, mygdxgame.s.d) != null) {
                StringBuilder cheersPath2 = new StringBuilder();
                com.badlogic.gdx.utils.e_2.e(mygdxgame, cheersPath2, "/misc/cheers");
                ((n1.b_2) a2.a_2.e(mygdxgame, cheersPath2, mygdxgame.s.d, n1.b_2.class)).h(0.3f);
            }
        }
        StringBuilder yayPath = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, yayPath, "/misc/funnyYay");
        if (a2.d_2.f(mygdxgame, yayPath, mygdxgame.s.d, n1.b_2.class)) {
            StringBuilder yayPath1 = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, yayPath1, "/misc/funnyYay");
            if (com.badlogic.gdx.scenes.scene2d.d_2.e(mygdxgame, yayPath1, mygdxgame.s.d) != null) {
                StringBuilder yayPath2 = new StringBuilder();
                com.badlogic.gdx.utils.e_2.e(mygdxgame, yayPath2, "/misc/funnyYay");
                ((n1.b_2) a2.a_2.e(mygdxgame, yayPath2, mygdxgame.s.d, n1.b_2.class)).h(0.3f);
            }
        }
    }

    public void animateLoveFingers() {
        anaActor.setOrigin(1);
        v_2 particleLoveFingers = this.particleLoveFingers;
        float anaX = anaActor.getX();
        float anaY = anaActor.getY();
        float anaW = anaActor.getWidth();
        float anaH = anaActor.getHeight();
        // Centres the effect on the character, offset by 40 on each axis. For example, an actor at
        // (100, 200) sized 180x300 gives (100+90-40, 200+150-40) = (150, 310).
        particleLoveFingers.setPosition(anaX + anaW / 2 - 40, anaY + anaH / 2 - 40);
        this.particleLoveFingers.a.v();
    }

    /**
     * Marks the two options as removed and clears the ready flag, so removal cannot be triggered
     * again for this question. premium chooses which button method follows.
     */
    public void animateOptionsAndRemoveThem(boolean premium) {
        shakeTable(mainTableA);
        twoOptionsRemoved = true;
        readyToRemoveTwoOptions = false;
        if (premium) {
            hideButtonRemoveTwoOptionsPremium();
        } else {
            showButtonRemoveTwoOptions();
        }
    }

    public void animatePlayer(boolean answerTrue) {
        // The correct branch plays a sound and queues character poses. The wrong branch queues
        // negative poses and an unlock task.
        if (answerTrue) {
            StringBuilder correctPath = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, correctPath, "/misc/correctAnswer");
            if (a2.d_2.f(mygdxgame, correctPath, mygdxgame.s.d, n1.b_2.class)) {
                StringBuilder correctPath1 = new StringBuilder();
                com.badlogic.gdx.utils.e_2.e(mygdxgame, correctPath1, "/misc/correctAnswer");
                if (com.badlogic.gdx.scenes.scene2d.d_2.e(mygdxgame, correctPath1, mygdxgame.s.d) != null) {
                    StringBuilder correctPath2 = new StringBuilder();
                    com.badlogic.gdx.utils.e_2.e(mygdxgame, correctPath2, "/misc/correctAnswer");
                    ((n1.b_2) a2.a_2.e(mygdxgame, correctPath2, mygdxgame.s.d, n1.b_2.class)).d();
                }
            }
            // The runnable reads quizFinish when it fires, not when it is queued, so checkAnswer
            // sets the flag before calling this method.
            anaActor.addAction(k2.a_2.B(k2.a_2.f(0.45f), k2.a_2.w(new Runnable() {
                @Override
                public void run() {
                    if (quizFinish) {
                        animateConfetti();
                        // Chapter 8 gets the medal pose at the finish; every other chapter gets a
                        // pose from the SPECIAL group.
                        if (activeBab == 8) {
                            anaActor.d(k7.a_2.ANA_VICTORY_MEDAL_PEACE);
                        } else {
                            anaActor.d(k7.a_2.a(k7.c_2.SPECIAL));
                        }
                    } else {
                        anaActor.c(k7.a_2.a(k7.c_2.POSITIVE));
                    }
                }
            })));

            catActor.addAction(k2.a_2.B(k2.a_2.f(0.30f), k2.a_2.w(new Runnable() {
                @Override
                public void run() {
                    if (quizFinish) {
                        d_2 cat = catActor;
                        cat.c = d_2.b(cat.b, 12);
                        cat.d = 0;
                        cat.f = false;
                    } else {
                        catActor.c(k7.b_2.a(k7.c_2.POSITIVE));
                    }
                }
            })));

        } else {
            anaActor.addAction(k2.a_2.B(k2.a_2.f(0.45f), k2.a_2.w(new Runnable() {
                @Override
                public void run() {
                    anaActor.c(k7.a_2.a(k7.c_2.NEGATIVE));
                }
            })));

            catActor.addAction(k2.a_2.B(k2.a_2.f(0.30f), k2.a_2.w(new Runnable() {
                @Override
                public void run() {
                    catActor.c(k7.b_2.a(k7.c_2.NEGATIVE));
                }
            })));

            // Only wrong answers unlock here, 0.8 s later: all options are re-enabled, optionLabel
            // gets the "true" drawable, and buttonGroup.d() is called.
            u0_2.c(new u0_2.a_2() {
                @Override
                public void run() {
                    allowAction = true;
                    for (z_2 option : options) {
                        option.setDisabled(false);
                    }
                    optionLabel.getStyle_2().e = mySkin.getSkin().r("englishQuizOptionTrue");
                    buttonGroup.d();
                }
            }, 0.8f);
        }
    }

    public void animateRemoveTwoOptions() {
        v_2 particleRemoveTwoOptions = this.particleRemoveTwoOptions;
        float tableX = mainTableA.getX();
        float tableY = mainTableA.getY();
        float tableW = mainTableA.getWidth();
        float tableH = mainTableA.getHeight();
        // Centres the effect on mainTableA. For example, a table at (40, 60) sized 600x400 gives
        // (340, 260).
        particleRemoveTwoOptions.setPosition(tableX + tableW / 2, tableY + tableH / 2);
        this.particleRemoveTwoOptions.a.v();

        StringBuilder highScorePath = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, highScorePath, "/highScore");
        if (a2.d_2.f(mygdxgame, highScorePath, mygdxgame.s.d, n1.b_2.class)) {
            StringBuilder highScorePath1 = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, highScorePath1, "/highScore");
            if (com.badlogic.gdx.scenes.scene2d.d_2.e(mygdxgame, highScorePath1, mygdxgame.s.d) != null) {
                StringBuilder highScorePath2 = new StringBuilder();
                com.badlogic.gdx.utils.e_2.e(mygdxgame, highScorePath2, "/highScore");
                ((n1.b_2) a2.a_2.e(mygdxgame, highScorePath2, mygdxgame.s.d, n1.b_2.class)).h(0.8f);
            }
        }
    }

    public void checkAnswer(final z_2 option) {
        b5.b_2.r.t("IAB", "checkAnswer232");
        allowAction = false;
        for (z_2 option1 : options) {
            option1.setDisabled(true);
        }
        // Precondition: every option name must be non-null and contain '#', because parts[1] is
        // read below. The limit of 2 keeps any later '#' inside parts[1].
        String[] parts = option.getName().split("#", 2);
        com.badlogic.gdx.utils.w_2.j(new StringBuilder("parts 0: "), parts[0], System.out);
        com.badlogic.gdx.utils.w_2.j(new StringBuilder("parts 1: "), parts[1], System.out);
        com.badlogic.gdx.utils.w_2.j(new StringBuilder("correctAnswer: "), correctAnswer, System.out);
        com.badlogic.gdx.utils.e_2.g(new StringBuilder("questions.size: "), questionsBab.r, System.out);
        // For example, the name "12#b" against correctAnswer "12" takes the correct branch; "12#b"
        // against "13" takes the wrong one.
        if (parts[0].equalsIgnoreCase(correctAnswer)) {
            option.getStyle_2().e = mySkin.getSkin().r("englishQuizOptionTrue");
            option.setChecked(true);
            currentQuestionHasBeenAnsweredCorrectly = true;
            // For example, with questionsBab.r at 10 and lastQ at 9, lastQ becomes 10 and is
            // saved, and the next question loads. The next correct answer, with lastQ at 10, goes
            // to the finish branch.
            if (lastQ < questionsBab.r) {
                lastQ++;
                // For example, grade "1", chapter 3 and lastQ 4 store the key "math_g1_bab3" with
                // the value "math_g1_bab3_q4".
                String preLastIndex = "math_g" + mathGrade + "_bab" + activeBab;
                MathLastQuizStore.updateEntry(mathLastQuiz, preLastIndex, preLastIndex + "_q" + lastQ);
                MathLastQuizStore.save(mathLastQuiz);

                // The options stay disabled for 1.5 s so the correct style and the reactions show
                // before loadQuestionSet(false) replaces the question.
                u0_2.c(new u0_2.a_2() {
                    @Override
                    public void run() {
                        allowAction = true;
                        for (z_2 option1 : options) {
                            option1.setDisabled(false);
                        }
                        loadQuestionSet(false);
                    }
                }, 1.5f);
            } else {
                com.badlogic.gdx.utils.e_2.g(new StringBuilder("questionsBab.size: "), questionsBab.r, System.out);
                com.badlogic.gdx.utils.e_2.g(new StringBuilder("lastQ: "), lastQ, System.out);

                // Set here, before animatePlayer(true) below, so the queued poses choose the
                // finish variants.
                quizFinish = true;
                u0_2.c(new u0_2.a_2() {
                    @Override
                    public void run() {
                        // Input stays blocked after the chapter ends;
                        // closeDialogFinishCongratulation or closeAdDialog restore it.
                        allowAction = false;
                        containScrollChildTableC.setVisible(false);
                        buttonRemoveTwoOptions.setVisible(false);
                        showVictoryPanel();

                        if (lastQ >= questionsBab.r) {
                            for (z_2 option1 : options) {
                                option1.setDisabled(true);
                            }

                            System.out.println("asdas: " + activeBab);
                            System.out.println("totalFreeVersion: " + totalFreeVersion);
                            // The last chapter is tested first. With maxChapter at 9, chapter 9
                            // always gets the congratulation dialog, even if it also equals
                            // totalFreeVersion. Only then is the free-limit chapter tested, and
                            // any other chapter gets the next-chapter dialog.
                            if (activeBab == maxChapter) {
                                dialogQuizFinishedDisposable.showDialog(mygdxgame.O.a(activeUILanguage,
                                        "englishQuizFinishCongratulation"), 2);
                            } else if ((activeBab == totalFreeVersion)
                                    && !((AndroidLauncher) iabInterface).a0.c(mygdxgame.c0)) {
                                dialogQuizFinishedDisposable.showDialog(mygdxgame.O.a(activeUILanguage,
                                        "englishQuizBuyPremiumDialog"), 2);
                            } else {
                                String dialogQuizNextChapterFinished = mygdxgame.O.a(activeUILanguage, "aChapterFinished");
                                // Each literal '*' in the localized text becomes the chapter
                                // number. For example, "Chapter * done" with activeBab 3 becomes
                                // "Chapter 3 done".
                                dialogQuizNextChapterFinished = dialogQuizNextChapterFinished
                                        .replaceAll("\\*", String.valueOf(activeBab));
                                dialogNextChapterButtonDisposable.showDialog(dialogQuizNextChapterFinished, 2);
                            }
                            playSoundtrack();
                        }
                    }
                }, 1.5f);
            }
            animatePlayer(true);
        } else {
            b5.b_2.r.t("IAB", "WrongAnswer324");
            // A wrong answer keeps every option disabled until the 0.8 s task in
            // animatePlayer(false) unlocks them.
            option.getStyle_2().e = mySkin.getSkin().r("englishQuizOptionFalse");

            StringBuilder wrongPath = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, wrongPath, "/misc/wrongAnswer");
            if (a2.d_2.f(mygdxgame, wrongPath, mygdxgame.s.d, n1.b_2.class)) {
                StringBuilder wrongPath1 = new StringBuilder();
                com.badlogic.gdx.utils.e_2.e(mygdxgame, wrongPath1, "/misc/wrongAnswer");
                if (com.badlogic.gdx.scenes.scene2d.d_2.e(mygdxgame, wrongPath1, mygdxgame.s.d) != null) {
                    StringBuilder wrongPath2 = new StringBuilder();
                    com.badlogic.gdx.utils.e_2.e(mygdxgame, wrongPath2, "/misc/wrongAnswer");
                    ((n1.b_2) a2.a_2.e(mygdxgame, wrongPath2, mygdxgame.s.d, n1.b_2.class)).d();
                }
            }
            animatePlayer(false);
        }
    }

    @Override
    public void closeAdDialog() {
        allowAction = true;
    }

    public void closeBiggerImagePreview() {
        // stagePos is zeroed first so the conversion starts from the stack's local origin and not
        // from the previous result.
        stagePos.q = 0;
        stagePos.r = 0;
        stackInsertImageOrSound.localToStageCoordinates(stagePos);
        closePreviewIcon.addAction(k2.a_2.A(k2.a_2.d(0, .2f, h2.g_2.o)));
        scrollQuestionPreview.addAction(k2.a_2.A(k2.a_2.d(0, .2f, h2.g_2.o)));
        blackBGPreviewImage.addAction(k2.a_2.A(k2.a_2.d(0, .2f, h2.g_2.o)));

        // Shrinks the enlarged image back to the stack's size and stage position in 0.2 s,
        // matching the fades above. Only after that does the group hide and input unlock.
        biggerImage.addAction(k2.a_2.B((k2.a_2.p(k2.a_2.H(stackInsertImageOrSound.getWidth(),
                stackInsertImageOrSound.getHeight(), .2f, h2.g_2.o), k2.a_2.o(stagePos.q, stagePos.r, .2f, h2.g_2.o))),
                k2.a_2.w(new Runnable() {
                    @Override
                    public void run() {
                        groupBiggerImage.setVisible(false);
                        allowAction = true;
                    }
                })));
    }

    @Override
    public void closeDialogFinishCongratulation() {
        System.out.println("cancelDialog");
        allowAction = true;
    }

    /**
     * Returns false for null and otherwise matches the substring anywhere. For example,
     * "btn_optionsAudioOff_2" gives true.
     */
    public boolean containsOptionsAudioOff(String string) {
        if (string == null) {
            return false;
        }

        return string.contains("optionsAudioOff");
    }

    @Override
    public void continueNextChapter() {
        // Moving to the next chapter changes the progress key. For example, grade "1" going from
        // chapter 3 to 4 reads lastQ from "math_g1_bab4", so a chapter played earlier resumes
        // where it stopped.
        activeBab++;
        String preLastIndex = "math_g" + mathGrade + "_bab" + activeBab;
        lastQ = MathLastQuizStore.getLastQuestionIndex(mathLastQuiz, preLastIndex);
        // Cleared so that answers in the new chapter get the normal poses again instead of the
        // finish ones.
        quizFinish = false;
        // Both characters go back to their start values, so a finish pose from the last chapter
        // does not carry over.
        anaActor.c = anaActor.a;
        anaActor.d = 0;
        anaActor.f = false;

        catActor.c = catActor.a;
        catActor.d = 0;
        catActor.f = false;
        loadQuizFromFile(activeBab);
        reloadQuestionSet();
    }
}
