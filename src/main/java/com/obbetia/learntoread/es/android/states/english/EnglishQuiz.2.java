/*
 * Runs one screen of an English quiz: checkAnswer compares the tapped option's name with
 * correctAnswer, plays a sound, drives the two character reactions through animatePlayer, advances
 * quizActiveIndex and writes progress into lastQuiz. A delayed callback then loads the next
 * question, shows a dialog, or builds the finish screen. While these delayed steps run,
 * allowAction is false and every option is disabled. The callbacks closeAdDialog,
 * closeDialogFinishCongratulation and closeBiggerImagePreview, and the wrong-answer reset, set
 * allowAction back to true. animatePlayer(false) depends on checkAnswer having stored the tapped
 * option in the optionLabel field first.
 */
package com.obbetia.learntoread.es.android.states.english;

import com.badlogic.gdx.scenes.scene2d.h_2;
import com.badlogic.gdx.scenes.scene2d.ui.g_2;
import com.badlogic.gdx.scenes.scene2d.ui.j_2;
import com.badlogic.gdx.scenes.scene2d.ui.m_2;
import com.badlogic.gdx.scenes.scene2d.ui.w_2;
import com.badlogic.gdx.scenes.scene2d.ui.x_2;
import com.badlogic.gdx.utils.c_2;
import com.badlogic.gdx.utils.u0_2;
import com.obbetia.learntoread.es.android.states.english.dialogs.MessageDialogQuizFinishedEnglishQuizDisposable;
import com.obbetia.learntoread.es.android.states.english.dialogs.interfaces.DialogEnglishQuizInterface;
import com.obbetia.learntoread.es.android.states.english.dialogs.interfaces.MessageDialogEnglishQuizInterface;
import com.obbetia.learntoread.es.android.states.english.dialogs.interfaces.MessageDialogShowAdEnglishQuizInterface;
import com.obbetia.learntoread.es.android.states.english.entities.LastQuiz;
import com.obbetia.learntoread.es.android.states.english.entities.QuizQuestion;
import com.obbetia.learntoread.es.android.states.english.entities.SkinEnglishQuiz;
import h2.o_2;

import j7.b_2;
import j7.d_2;

import m7.v_2;

import p7.a_2;

public class EnglishQuiz extends a_2 implements MessageDialogEnglishQuizInterface, MessageDialogShowAdEnglishQuizInterface, DialogEnglishQuizInterface {

    /**
     * Input gate: checkAnswer clears it, and only the delayed wrong-answer reset, the dialog-close
     * callbacks and the end of the preview close animation set it again.
     */
    private boolean allowAction = true;
    private SkinEnglishQuiz mySkin;

    private w_2 stackInsertImageOrSound = new w_2();
    private m_2 scrollQuestionPreview;
    public g_2 biggerImage;
    private g_2 closePreviewIcon, imCongratulations, imBunting;
    private g_2 blackBGPreviewImage;
    private h_2 groupBiggerImage;

    private x_2 mainTableA, containScrollChildTableC;
    private b_2 anaActor;
    private d_2 catActor;
    private v_2 particleRemoveTwoOptions;

    private c_2<com.badlogic.gdx.scenes.scene2d.ui.z_2> options;
    private c_2<QuizQuestion> questions;
    private com.badlogic.gdx.scenes.scene2d.ui.z_2 optionLabel;
    private com.badlogic.gdx.scenes.scene2d.ui.b_2<com.badlogic.gdx.scenes.scene2d.ui.z_2> buttonGroup;
    private String correctAnswer;
    /**
     * totalQuestiosForFreeVersion caps how far progress is saved and how far play continues when
     * the mygdxgame.u.a0.c(mygdxgame.c0) check is false.
     */
    private int quizIndexFromFile, activeUILanguage = 0, totalQuestiosForFreeVersion = 10;

    private LastQuiz lastQuiz;

    private f7.f_2 mygdxgame;
    private boolean currentQuestionHasBeenAnsweredCorrectly = false, quizFinish = false;
    private j_2 labYouWin;
    private j_2 labGoodJob;
    private MessageDialogQuizFinishedEnglishQuizDisposable dialogQuizFinishedDisposable;
    private g_2 splash;

    o_2 stagePos = new o_2();
    /**
     * One-based position in questions; checkAnswer finishes the quiz once it reaches questions.r.
     */
    int quizActiveIndex = 1;
    /**
     * Used to build the progress key "eng_" + activeGrade + "_q" + n stored in lastQuiz.
     */
    String activeGrade = "";

    private com.badlogic.gdx.scenes.scene2d.ui.h_2 buttonRemoveTwoOptions;

    /**
     * For a correct answer, the sound asset is looked up three times with a fresh StringBuilder
     * for the same key, and it is played only if both lookups succeed. Both characters then react
     * on their own actions: anaActor's action uses 0.35f and catActor's uses 0.2f.
     */
    public void animatePlayer(boolean correctAnswer) {
        if (correctAnswer) {
            k1.c_2 assets = mygdxgame.s.d;
            StringBuilder path = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, path, "/misc/correctAnswer");
            if (a2.d_2.f(mygdxgame, path, assets, n1.b_2.class)) {
                StringBuilder path1 = new StringBuilder();
                com.badlogic.gdx.utils.e_2.e(mygdxgame, path1, "/misc/correctAnswer");
                if (com.badlogic.gdx.scenes.scene2d.d_2.e(mygdxgame, path1, mygdxgame.s.d) != null) {
                    StringBuilder path2 = new StringBuilder();
                    com.badlogic.gdx.utils.e_2.e(mygdxgame, path2, "/misc/correctAnswer");
                    n1.b_2 soundComponent = (n1.b_2) a2.a_2.e(mygdxgame, path2, mygdxgame.s.d, n1.b_2.class);
                    soundComponent.d();
                }
            }

            anaActor.addAction(k2.a_2.B(k2.a_2.f(0.35f), k2.a_2.w(new Runnable() {
                @Override
                public void run() {
                    // quizFinish is already set by checkAnswer before it calls this method, so the
                    // runnables here see the finished state on the last question.
                    if (quizFinish) {
                        animateConfetti();
                        if (quizActiveIndex == 100) {
                            //peace victory medal - last medal
                            anaActor.d(k7.a_2.ANA_VICTORY_MEDAL_PEACE);
                        } else {
                            // the special animation is looked up but not applied
                            k7.a_2.a(k7.c_2.SPECIAL);
                        }
                    } else {
                        anaActor.c(k7.a_2.a(k7.c_2.POSITIVE));
                    }
                }
            })));

            // On finish, the cat's fields are written directly instead of going through c(...) as
            // in the other branches.
            catActor.addAction(k2.a_2.B(k2.a_2.f(0.2f), k2.a_2.w(new Runnable() {
                @Override
                public void run() {
                    if (quizFinish) {
                        // restart the cat's animation with index 12
                        d_2 cat = catActor;
                        cat.c = d_2.b(cat.b, 12);
                        cat.d = 0.0f;
                        cat.f = false;
                    } else {
                        catActor.c(k7.b_2.a(k7.c_2.POSITIVE));
                    }
                }
            })));
        } else {
            // A wrong answer gives both characters the NEGATIVE reaction. It does not advance the
            // quiz.
            anaActor.addAction(k2.a_2.B(k2.a_2.f(0.35f), k2.a_2.w(new Runnable() {
                @Override
                public void run() {
                    anaActor.c(k7.a_2.a(k7.c_2.NEGATIVE));
                }
            })));

            catActor.addAction(k2.a_2.B(k2.a_2.f(0.2f), k2.a_2.w(new Runnable() {
                @Override
                public void run() {
                    catActor.c(k7.b_2.a(k7.c_2.NEGATIVE));
                }
            })));

            // After the 0.8f callback, input is enabled again and the tapped option's style is set
            // back. This relies on optionLabel having been assigned in checkAnswer just before the
            // call.
            u0_2.c(new u0_2.a_2() {
                @Override
                public void run() {
                    allowAction = true;
                    for (com.badlogic.gdx.scenes.scene2d.ui.z_2 option : options) {
                        option.setDisabled(false);
                    }
                    // The optionLabel field holds the option that was tapped.
                    optionLabel.getStyle_2().e = mySkin.getSkin().r("englishQuizOptionTrue");

                    buttonGroup.d();
                }
            }, 0.8f);
        }
    }

    /**
     * Centers the particle effect on mainTableA. For example, x 100 and width 400 give a center x
     * of 300. It then plays the "/highScore" sound through h(0.8f) only if the asset lookups
     * succeed.
     */
    public void animateRemoveTwoOptions() {
        particleRemoveTwoOptions.setPosition(mainTableA.getX() + mainTableA.getWidth() / 2, mainTableA.getY() + mainTableA.getHeight() / 2);
        particleRemoveTwoOptions.a.v();

        k1.c_2 assets = mygdxgame.s.d;
        StringBuilder path = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, path, "/highScore");
        if (a2.d_2.f(mygdxgame, path, assets, n1.b_2.class)) {
            StringBuilder path1 = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, path1, "/highScore");
            if (com.badlogic.gdx.scenes.scene2d.d_2.e(mygdxgame, path1, mygdxgame.s.d) != null) {
                StringBuilder path2 = new StringBuilder();
                com.badlogic.gdx.utils.e_2.e(mygdxgame, path2, "/highScore");
                n1.b_2 soundComponent = (n1.b_2) a2.a_2.e(mygdxgame, path2, mygdxgame.s.d, n1.b_2.class);
                soundComponent.h(0.8f);
            }
        }
    }

    /**
     * Locks input and disables all options first, so a second tap cannot be scored while the
     * delayed follow-up for this one is pending.
     */
    public void checkAnswer(final com.badlogic.gdx.scenes.scene2d.ui.z_2 optionLabel) {
        b5.b_2.r.t("IAB", "checkAnswer232");
        allowAction = false;
        for (com.badlogic.gdx.scenes.scene2d.ui.z_2 option : options) {
            option.setDisabled(true);
        }

        // Option names must contain '#', because parts[1] is read below. For example, "Cat#2"
        // gives ["Cat", "2"], and only "Cat" is compared with correctAnswer, ignoring case.
        String[] parts = optionLabel.getName().split("#", 2);
        System.out.println("parts 0: " + parts[0]);
        System.out.println("parts 1: " + parts[1]);
        System.out.println("correctAnswer: " + correctAnswer);
        System.out.println("questions.size: " + questions.r);

        if (parts[0].equalsIgnoreCase(correctAnswer)) {
            optionLabel.getStyle_2().e = mySkin.getSkin().r("englishQuizOptionTrue");


            optionLabel.setChecked(true);
            System.out.println("TRUE - Correct answer clicked: " + parts[0]);
            currentQuestionHasBeenAnsweredCorrectly = true;

            System.out.println("quizActiveIndex before ++ " + quizActiveIndex);
            // The quiz advances only while the index is below the question count. With questions.r
            // = 10, index 9 becomes 10 and loads the next question, while index 10 takes the
            // finish branch instead.
            if (quizActiveIndex < questions.r) {
                quizActiveIndex++;
                System.out.println("quizActiveIndex hju " + quizActiveIndex);
                System.out.println("quizIndexFromFile " + quizIndexFromFile);
                System.out.println("questions.size " + questions.r);

                // Progress is written only when it moves past the value read from file. With
                // quizIndexFromFile 4, reaching 5 saves, while replaying question 3 leaves the
                // stored progress untouched.
                if (quizActiveIndex > quizIndexFromFile) {
                    System.out.println("YES SAVE TO DISK");
                    System.out.println("5679quizActiveIndex + 1: " + (quizActiveIndex + 1));
                    System.out.println("quizIndexFromFile + 1: " + quizIndexFromFile);
                    System.out.println("questions + 1: " + questions);

                    // Clamps the stored question number to questions.r. Because the index was
                    // below questions.r before the increment, it can at most equal questions.r
                    // here.
                    int quizIndexSubQ = quizActiveIndex >= questions.r ? questions.r : quizActiveIndex;

                    // Only the first entry containing "eng_" + activeGrade is replaced. For grade
                    // "3" and question 5, it becomes "eng_3_q5".
                    for (int i = 0; i < lastQuiz.lastQuizData.r; i++) {
                        if (lastQuiz.lastQuizData.get(i).contains("eng_" + activeGrade)) {
                            lastQuiz.lastQuizData.z(i, "eng_" + activeGrade + "_q" + quizIndexSubQ);
                            break;
                        }
                    }

                    // The save limit depends on the mygdxgame.u.a0.c(mygdxgame.c0) result: up to
                    // 100 when it is true, and up to totalQuestiosForFreeVersion (10) when it is
                    // false. Past the limit, lastQuiz is changed in memory but saveLastQuiz is not
                    // called.
                    if (mygdxgame.u.a0.c(mygdxgame.c0) == true && quizActiveIndex <= 100) {
                        System.out.println("11quizActiveIndex: " + quizActiveIndex);
                        System.out.println("11totalQuestiosForFreeVersion: " + totalQuestiosForFreeVersion);
                        saveLastQuiz(lastQuiz);
                    } else if (mygdxgame.u.a0.c(mygdxgame.c0) == false && quizActiveIndex <= totalQuestiosForFreeVersion) {
                        System.out.println("22quizActiveIndex: " + quizActiveIndex);
                        System.out.println("22totalQuestiosForFreeVersion: " + totalQuestiosForFreeVersion);
                        saveLastQuiz(lastQuiz);
                    } else {
                        System.out.println("CHECK ANSWER ELSE NO ACTION");
                    }
                } else {
                    b5.b_2.r.t("IAB", "NO SAVE TO DISK");
                    System.out.println("NO SAVE TO DISK");
                    System.out.println("5679quizActiveIndex + 1: " + (quizActiveIndex + 1));
                    System.out.println("quizIndexFromFile + 1: " + quizIndexFromFile);
                }

                // Runs after 1.5f. When the check is false and the index has passed
                // totalQuestiosForFreeVersion, it shows the englishQuizBuyPremiumDialog text
                // instead of re-enabling the options. In that case allowAction stays false until a
                // dialog callback restores it.
                u0_2.c(new u0_2.a_2() {
                    @Override
                    public void run() {
                        allowAction = false;
                        if (mygdxgame.u.a0.c(mygdxgame.c0) == false && quizActiveIndex > totalQuestiosForFreeVersion) {
                            System.out.println("Erequestions.size " + quizActiveIndex);
                            System.out.println("totalQuestiosForFreeVersion " + totalQuestiosForFreeVersion);

                            dialogQuizFinishedDisposable.showDialog(mygdxgame.O.a(activeUILanguage, "englishQuizBuyPremiumDialog"), 2);
                        } else {
                            System.out.println("questions.size " + questions.r);
                            System.out.println("quizActiveIndex " + quizActiveIndex);
                            for (com.badlogic.gdx.scenes.scene2d.ui.z_2 option : options) {
                                option.setDisabled(false);
                            }
                            // Re-enabling the options must come before loadQuestionSet(false),
                            // which runs with the already advanced quizActiveIndex.
                            loadQuestionSet(false);
                        }
                    }
                }, 1.5f);
            } else {
                // Set immediately rather than in the delayed callback, so the animatePlayer(true)
                // call below already reacts with the finish animations.
                quizFinish = true;
                u0_2.c(new u0_2.a_2() {
                    @Override
                    public void run() {
                        allowAction = false;
                        containScrollChildTableC.clearChildren();
                        labYouWin.setVisible(true);
                        labGoodJob.setVisible(true);
                        splash.setVisible(true);

                        // Splash, title and subtitle are centered on mainTableA. For example, x
                        // 100, width 400 and label width 100 give x = 100 + 200 - 50 = 250.
                        // labYouWin sits 30 above center, and labGoodJob is placed just below it,
                        // overlapping by 10.
                        splash.setSize(mainTableA.getWidth(), mainTableA.getHeight());
                        splash.setPosition(mainTableA.getX() +
                                        (mainTableA.getWidth() / 2) - (splash.getWidth() / 2),
                                mainTableA.getY() +
                                        (mainTableA.getHeight() / 2) - (splash.getHeight() / 2));
                        labYouWin.setPosition(mainTableA.getX() +
                                        (mainTableA.getWidth() / 2) - (labYouWin.getWidth() / 2),
                                mainTableA.getY() +
                                        (mainTableA.getHeight() / 2) - (labYouWin.getHeight() / 2) + 30);
                        labGoodJob.setPosition(mainTableA.getX() +
                                        (mainTableA.getWidth() / 2) - (labGoodJob.getWidth() / 2),
                                labYouWin.getY() - labGoodJob.getHeight() + 10);
                        labYouWin.addAction(k2.a_2.u(40f, 10f, null));

                        imBunting.setScale(1f);
                        // imCongratulations is shown only when mygdxgame.E0 is true, while
                        // imBunting is always scaled up.
                        if (mygdxgame.E0 == true) {
                            imCongratulations.setScale(1f);
                        }
                        // The button scales to 1.1 over 0.1, holds for 0.3, shrinks to 0.4 over
                        // 0.3, and then runs k2.a_2.I(false).
                        buttonRemoveTwoOptions.addAction(k2.a_2.D(k2.a_2.y(1.1f, 1.1f, 0.1f, h2.g_2.o), k2.a_2.f(0.3f), k2.a_2.y(0.4f, 0.4f, 0.3f, h2.g_2.o), k2.a_2.I(false)));

                        // show the quiz finished dialog after the last question
                        if (quizActiveIndex >= questions.r) {
                            // The options are disabled again so the finish dialog cannot be
                            // bypassed by tapping an option. allowAction stays false until
                            // closeDialogFinishCongratulation.
                            for (com.badlogic.gdx.scenes.scene2d.ui.z_2 option : options) {
                                option.setDisabled(true);
                            }

                            dialogQuizFinishedDisposable.showDialog(mygdxgame.O.a(activeUILanguage, "englishQuizFinishCongratulation"), 2);
                            playSoundtrack();
                        }
                    }
                }, 1.5f);
            }
            // Called after the index and quizFinish updates, so the reaction matches the new
            // state, while the delayed callbacks above are still pending.
            animatePlayer(true);
        } else {
            b5.b_2.r.t("IAB", "WrongAnswer324");
            optionLabel.getStyle_2().e = mySkin.getSkin().r("englishQuizOptionFalse");
            // Stored only on a wrong answer, so the delayed reset inside animatePlayer(false)
            // knows which option to restyle.
            this.optionLabel = optionLabel;
            k1.c_2 assets = mygdxgame.s.d;
            StringBuilder path = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, path, "/misc/wrongAnswer");
            if (a2.d_2.f(mygdxgame, path, assets, n1.b_2.class)) {
                StringBuilder path1 = new StringBuilder();
                com.badlogic.gdx.utils.e_2.e(mygdxgame, path1, "/misc/wrongAnswer");
                if (com.badlogic.gdx.scenes.scene2d.d_2.e(mygdxgame, path1, mygdxgame.s.d) != null) {
                    StringBuilder path2 = new StringBuilder();
                    com.badlogic.gdx.utils.e_2.e(mygdxgame, path2, "/misc/wrongAnswer");
                    n1.b_2 soundComponent = (n1.b_2) a2.a_2.e(mygdxgame, path2, mygdxgame.s.d, n1.b_2.class);
                    soundComponent.d();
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
     * stagePos is reset to (0,0) before conversion because localToStageCoordinates writes into the
     * vector it is given. The result is the stack's bottom-left corner on the stage. The close
     * icon, scroll preview and backdrop use the same 0.2f actions. biggerImage is sized to the
     * stack's width and height and moved to that corner, and the runnable attached to it hides the
     * group and reopens input.
     */
    public void closeBiggerImagePreview() {
        stagePos.q = 0;
        stagePos.r = 0;

        stackInsertImageOrSound.localToStageCoordinates(stagePos);
        closePreviewIcon.addAction(k2.a_2.A(k2.a_2.d(0, 0.2f, h2.g_2.o)));
        scrollQuestionPreview.addAction(k2.a_2.A(k2.a_2.d(0, 0.2f, h2.g_2.o)));
        blackBGPreviewImage.addAction(k2.a_2.A(k2.a_2.d(0, 0.2f, h2.g_2.o)));
        biggerImage.addAction(k2.a_2.B(k2.a_2.p(k2.a_2.H(stackInsertImageOrSound.getWidth(), stackInsertImageOrSound.getHeight(), 0.2f, h2.g_2.o), k2.a_2.o(stagePos.q, stagePos.r, 0.2f, h2.g_2.o)), k2.a_2.w(new Runnable() {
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
     * Returns false for null. Otherwise it does a plain substring test, so "img_optionsAudioOff_2"
     * gives true and "optionsaudiooff" gives false, since the match is case-sensitive.
     */
    public boolean containsOptionsAudioOff(String indexOfImage) {
        if (indexOfImage != null) {
            return indexOfImage.contains("optionsAudioOff");
        } else {
            return false;
        }
    }

}
