/*
 * Runs a math quiz screen state. It picks one of three JSON question files from questionCode,
 * keeps the user's settings as strings that it mirrors into mygdxgame.P, and restarts two finish
 * particle effects on each update once quizFinish is set. It also releases skins, sounds and
 * option audio on request. The constructor keeps only mygdxgame and questionCode, so every later
 * asset path and settings write goes through that mygdxgame reference.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz;

import com.badlogic.gdx.scenes.scene2d.l_2;
import com.badlogic.gdx.scenes.scene2d.ui.j_2;
import com.badlogic.gdx.utils.c_2;
import com.obbetia.learntoread.es.android.states.mathQuiz.board.DrawingCanvas;
import com.obbetia.learntoread.es.android.states.mathQuiz.board.DrawingCanvasInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.DialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.MessageDialogFinishWithNextChapterButtonInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.MessageDialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.MessageDialogShowAdMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.entities.QuizQuestion;

import m7.v_2;

public class MathQuiz extends p7.a_2 implements MessageDialogMathQuizInterface, MessageDialogShowAdMathQuizInterface, DialogMathQuizInterface, DrawingCanvasInterface, MessageDialogFinishWithNextChapterButtonInterface {
    private final String questionCode;
    /**
     * Settings start as the strings "0" or "1". updateData compares incoming values against these
     * case-insensitively, so its first call writes through any value that differs from these
     * defaults.
     */
    String showInstruction = "0";
    String pencilSize = "1";
    /**
     * Names of option sounds. unloadOptionAudios turns each name into an asset path and empties
     * this list afterwards.
     */
    public c_2<String> optionAudios = new c_2<>();

    /**
     * Of the arguments, only mygdxgame and questionCode are stored in fields shown here; the
     * others are not kept.
     */
    public MathQuiz(f7.f_2 mygdxgame, f7.a_2 adsController, f7.b_2 iabInterface, String questionCode, int lastQuestionIndex, int totalQuestiosForFreeVersion, int activeBab, String mathGrade, int totalFreeVersion) {
        this.mygdxgame = mygdxgame;
        this.questionCode = questionCode;
    }

    /**
     * Every release is guarded: K is called for a path only after C (with t1.o_2 for the packs) or
     * a2.d_2.f (for the sounds) returns true, so a path that fails its check is skipped rather
     * than passed to K.
     */
    public void unloadAssets(){

        if (mygdxgame.s.d.C(t1.o_2.class, "skin/anaOnTable.pack")) {
            mygdxgame.s.d.K("skin/anaOnTable.pack");
        }

        if (mygdxgame.s.d.C(t1.o_2.class, "skin/catEnglish.pack")) {
            mygdxgame.s.d.K("skin/catEnglish.pack");
        }
        if (mygdxgame.s.d.C(t1.o_2.class, "skin/english.pack")) {
            mygdxgame.s.d.K("skin/english.pack");
        }

        // Each sound is checked and unloaded under the same key built from the game's sound prefix and extension
        StringBuilder correctAnswer = new StringBuilder();
        // The check builder and the key builder are filled by identical e_2.e calls with the same
        // path. Only the key builder gets mygdxgame.I() appended before K receives it.
        com.badlogic.gdx.utils.e_2.e(mygdxgame, correctAnswer, "/misc/correctAnswer");
        if (a2.d_2.f(mygdxgame, correctAnswer, mygdxgame.s.d, n1.b_2.class)) {
            StringBuilder correctAnswerKey = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, correctAnswerKey, "/misc/correctAnswer");
            mygdxgame.s.d.K(correctAnswerKey.append(mygdxgame.I()).toString());
        }
        StringBuilder wrongAnswer = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, wrongAnswer, "/misc/wrongAnswer");
        if (a2.d_2.f(mygdxgame, wrongAnswer, mygdxgame.s.d, n1.b_2.class)) {
            StringBuilder wrongAnswerKey = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, wrongAnswerKey, "/misc/wrongAnswer");
            mygdxgame.s.d.K(wrongAnswerKey.append(mygdxgame.I()).toString());
        }
        StringBuilder cheers = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, cheers, "/misc/cheers");
        if (a2.d_2.f(mygdxgame, cheers, mygdxgame.s.d, n1.b_2.class)) {
            StringBuilder cheersKey = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, cheersKey, "/misc/cheers");
            mygdxgame.s.d.K(cheersKey.append(mygdxgame.I()).toString());
        }
        StringBuilder funnyYay = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, funnyYay, "/misc/funnyYay");
        if (a2.d_2.f(mygdxgame, funnyYay, mygdxgame.s.d, n1.b_2.class)) {
            StringBuilder funnyYayKey = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, funnyYayKey, "/misc/funnyYay");
            mygdxgame.s.d.K(funnyYayKey.append(mygdxgame.I()).toString());
        }

        StringBuilder highScore = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, highScore, "/highScore");
        if (a2.d_2.f(mygdxgame, highScore, mygdxgame.s.d, n1.b_2.class)) {
            StringBuilder highScoreKey = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, highScoreKey, "/highScore");
            mygdxgame.s.d.K(highScoreKey.append(mygdxgame.I()).toString());
        }
        StringBuilder happyUkulele = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, happyUkulele, "/misc/happyUkulele");
        // Unlike the other sounds, this check passes n1.a_2 as the type.
        if (a2.d_2.f(mygdxgame, happyUkulele, mygdxgame.s.d, n1.a_2.class)) {
            StringBuilder happyUkuleleKey = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, happyUkuleleKey, "/misc/happyUkulele");
            mygdxgame.s.d.K(happyUkuleleKey.append(mygdxgame.I()).toString());
        }
        StringBuilder popLow = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, popLow, "/popLow");
        if (a2.d_2.f(mygdxgame, popLow, mygdxgame.s.d, n1.b_2.class)) {
            StringBuilder popLowKey = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, popLowKey, "/popLow");
            mygdxgame.s.d.K(popLowKey.append(mygdxgame.I()).toString());
        }
        StringBuilder whoosh = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, whoosh, "/misc/whoosh");
        if (a2.d_2.f(mygdxgame, whoosh, mygdxgame.s.d, n1.b_2.class)) {
            StringBuilder whooshKey = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, whooshKey, "/misc/whoosh");
            mygdxgame.s.d.K(whooshKey.append(mygdxgame.I()).toString());
        }
        StringBuilder xylophoneC1 = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, xylophoneC1, "/instruments/xylophone/c1");
        if (a2.d_2.f(mygdxgame, xylophoneC1, mygdxgame.s.d, n1.b_2.class)) {
            StringBuilder xylophoneC1Key = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, xylophoneC1Key, "/instruments/xylophone/c1");
            mygdxgame.s.d.K(xylophoneC1Key.append(mygdxgame.I()).toString());
        }
        StringBuilder pop = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, pop, "/pop");
        if (a2.d_2.f(mygdxgame, pop, mygdxgame.s.d, n1.b_2.class)) {
            StringBuilder popKey = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, popKey, "/pop");
            mygdxgame.s.d.K(popKey.append(mygdxgame.I()).toString());
        }
        StringBuilder chime = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, chime, "/misc/chime");
        if (a2.d_2.f(mygdxgame, chime, mygdxgame.s.d, n1.b_2.class)) {
            StringBuilder chimeKey = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, chimeKey, "/misc/chime");
            mygdxgame.s.d.K(chimeKey.append(mygdxgame.I()).toString());
        }
    }

    public void unloadOptionAudios(){

        // The path is fixed prefix + name + mygdxgame.I(). For example, the name "seven" gives
        // "quiz/math/optionAudios/seven" followed by that string. The loop runs x from 0 up to
        // optionAudios.r.
        for (int x = 0; x < optionAudios.r; x++) {
            String optionAudio = "quiz/math/optionAudios/" + optionAudios.get(x) + mygdxgame.I();
            System.out.println("loadOptionAudios: " + optionAudio);
            if (mygdxgame.s.d.C(n1.b_2.class, optionAudio)) {
                mygdxgame.s.d.K(optionAudio);
            }
        }
        // The list is emptied whether or not each entry passed its C check, so a second call with
        // nothing added does no work.
        optionAudios.clear();

    }

    private com.badlogic.gdx.scenes.scene2d.ui.h_2 buttonSettings;
    private j_2 question;
    private j_2 console;
    private boolean showConsole = false;
    private boolean quizFinish = false;

    private v_2 particleQuizFinished;
    private v_2 particleQuizBallonFinished;
    private String stConsole;

    /**
     * Assigned only by loadQuizFromFile; stays unset if that method returns early or the parse
     * throws.
     */
    private c_2<QuizQuestion> questions;

    private DrawingCanvas drawingCanvas;
    private l_2 stage;
    String largerFont = "0";
    String showAnimation = "1";

    private f7.f_2 mygdxgame;


    /**
     * Only when quizFinish is set, each effect whose a.q() returns true is driven through t() then
     * v(), which the printed message calls a reset and restart. The balloon effect also gets u(0f,
     * -100f) between those two calls.
     */
    @Override
    public void update() {

        if (quizFinish) {
            if (particleQuizFinished.a.q()) {
                particleQuizFinished.a.t();
                particleQuizFinished.a.v();
                System.out.println("Effect reset and start");
            }

            if (particleQuizBallonFinished.a.q()) {
                particleQuizBallonFinished.a.t();
                particleQuizBallonFinished.a.u(0f, -100f);
                particleQuizBallonFinished.a.v();
                System.out.println("Effect reset and start");
            }

        }

        // While showConsole is true, the console text is rebuilt from stConsole on every update.
        if (showConsole) {
            com.badlogic.gdx.utils.b_2.e(mygdxgame, new StringBuilder().append(stConsole), console);
        }


    }

    /**
     * Each setting is handled the same way: it is compared case-insensitively with the stored
     * string, and only on a change is the new value stored, copied into a field of mygdxgame.P and
     * followed by P.f(). For example, a stored largerFont of "0" with an incoming "1" triggers the
     * write, while "0" against "0" skips it. Several changes mean several P.f() calls.
     */
    @Override
    public void updateData(String largerFont, String showInstruction, String pencilSize, String showAnimation) {

        buttonSettings.setDisabled(false);

        System.out.println("updateData: --- ");
        if (!this.largerFont.equalsIgnoreCase(largerFont)) {
            this.largerFont = largerFont;
            mygdxgame.P.B = largerFont;
            mygdxgame.P.f();
            // A font change also calls loadQuestionSet(true), after the new value has already been
            // stored in this.largerFont and P.B.
            loadQuestionSet(true);
        }
        if (!this.showInstruction.equalsIgnoreCase(showInstruction)) {
            this.showInstruction = showInstruction;
            mygdxgame.P.C = showInstruction;
            mygdxgame.P.f();
        }
        if (!this.showAnimation.equalsIgnoreCase(showAnimation)) {
            this.showAnimation = showAnimation;
            mygdxgame.P.E = showAnimation;
            mygdxgame.P.f();
        }

        System.out.println("this.pencilSize: --- " + this.pencilSize);
        System.out.println("pencilSize: --- " + pencilSize);
        // Pencil size is the only setting also pushed to drawingCanvas, so the canvas changes only
        // when the value differs.
        if (this.pencilSize.equalsIgnoreCase(pencilSize)) {
            System.out.println("this.pencilSize SAMA: " + this.pencilSize + " -- pencilSize from dialog: " + pencilSize);
        } else {
            this.pencilSize = pencilSize;
            System.out.println("setPencilSizeMathQuiz: settigTwo " + pencilSize);
            mygdxgame.P.z = pencilSize;
            mygdxgame.P.f();
            drawingCanvas.setPencilSize(String.valueOf(pencilSize));
            System.out.println("pencilSize: " + pencilSize);
        }

        // Called at the end of every updateData, whether or not any setting changed.
        stage.s(null, null);
    }

    /**
     * The file chosen depends on substrings of questionCode. The three checks are separate ifs, so
     * a later match overrides an earlier one. For example, "math_g3_a" matches only the third
     * check and loads quiz_math_g3.json.
     */
    private void loadQuizFromFile() {
        o1.g_2 quizFile = null;
        if (questionCode.contains("math_g1")) {
            quizFile = new o1.g_2(
                    b5.b_2.v.c,
                    "quiz/math/quiz_math_g1.json",
                    j1.c_2.a_2.Internal);
        }


        if (questionCode.contains("math_g2")) {
            quizFile = new o1.g_2(
                    b5.b_2.v.c,
                    "quiz/math/quiz_math_g2.json",
                    j1.c_2.a_2.Internal);
        }

        if (questionCode.contains("math_g3")) {
            quizFile = new o1.g_2(
                    b5.b_2.v.c,
                    "quiz/math/quiz_math_g3.json",
                    j1.c_2.a_2.Internal);

        }


        // If the chosen file fails its c() check, a message is logged under the tag "IAB" and the
        // method returns, leaving questions as it was.
        if (!quizFile.c()) {
            b5.b_2.r.t("IAB", "loadQuizFromFile: FILE DOES NOT EXIST");
            return;
        }
        try {
            com.badlogic.gdx.utils.v_2 json = new com.badlogic.gdx.utils.v_2();
            // The parsed result is cast to c_2 of QuizQuestion. If this call throws, the
            // assignment does not happen and questions keeps its previous value.
            questions = (c_2) json.c(QuizQuestion.class, quizFile);
            for (QuizQuestion q : questions) {
                for (int i = 0; i < q.choices.r; i++) {
                    // Choice indexes map to letters by offset from 'a', so index 0 prints as "a."
                    // and index 2 as "c.".
                    char optionLabel = (char) ('a' + i);
                    System.out.println(optionLabel + ". " + (String) q.choices.get(i));
                }
            }
        } catch (Exception e) {
            b5.b_2.r.u("QuizLoader", "Failed to load existing quiz_en.json", e);
        }

    }
}
