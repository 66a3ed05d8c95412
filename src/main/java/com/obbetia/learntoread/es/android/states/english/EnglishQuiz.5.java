/*
 * Supports an English quiz screen built on libGDX scene2d. It finds the stored quiz index for a
 * quiz key in the last-quiz entries and tells whether a question text contains speaker-style
 * dialog lines. It plays closing animations on the remove-two-options button and on the how-to
 * overlay. It also requests packs, feedback sounds and per-option audio files through mygdxgame's
 * asset holder. lastQuiz and mygdxgame are read here but never assigned in the shown code, so both
 * must be set before these methods run.
 */
package com.obbetia.learntoread.es.android.states.english;

import com.badlogic.gdx.scenes.scene2d.e_2;
import com.badlogic.gdx.scenes.scene2d.h_2;
import com.badlogic.gdx.scenes.scene2d.ui.g_2;
import com.badlogic.gdx.scenes.scene2d.ui.w_2;
import com.badlogic.gdx.utils.c_2;
import com.badlogic.gdx.utils.q_2;
import com.obbetia.learntoread.es.android.states.english.dialogs.interfaces.DialogEnglishQuizInterface;
import com.obbetia.learntoread.es.android.states.english.dialogs.interfaces.MessageDialogEnglishQuizInterface;
import com.obbetia.learntoread.es.android.states.english.dialogs.interfaces.MessageDialogShowAdEnglishQuizInterface;
import com.obbetia.learntoread.es.android.states.english.entities.LastQuiz;

import p7.a_2;

public class EnglishQuiz extends a_2 implements MessageDialogEnglishQuizInterface, MessageDialogShowAdEnglishQuizInterface, DialogEnglishQuizInterface {
    private w_2 stackInsertImageOrSound = new w_2();

    private h_2 howToGroup;
    private com.badlogic.gdx.scenes.scene2d.h_2 groupStackInsertImageOrSound = new com.badlogic.gdx.scenes.scene2d.h_2();
    private com.badlogic.gdx.scenes.scene2d.ui.h_2 buttonRemoveTwoOptions, ibInstruction;
    /**
     * Holds the how-to checkbox state as the string "1" or "0". hideHowTo writes it and passes it
     * to mygdxgame.P.
     */
    String showInstruction = "0";
    private com.badlogic.gdx.scenes.scene2d.ui.e_2 container;

    private LastQuiz lastQuiz;

    /**
     * Returns the index from the first entry that starts with quiz and has the form a_b_qN. For
     * quiz "abc", the entry "abc_x_q12" splits into ["abc","x","q12"] and gives 12. The entry
     * "abc_q5" has only two parts, so it is skipped and the search goes on. A non-number after q,
     * as in "abc_x_q" or "abc_x_qz", returns -1 at once without trying later entries.
     */
    public int getQuizIndexFor(String quiz) {

        b5.b_2.r.t("IAB", "getQuizIndexFor: " + quiz);
        b5.b_2.r.t("IAB", "lastQuiz: " + lastQuiz.lastQuizData.r);
        System.out.println("getQuizIndexFor: " + quiz);
        System.out.println("lastQuiz: " + lastQuiz.lastQuizData.r);

        for (String entryTY : lastQuiz.lastQuizData) {
            b5.b_2.r.t("IAB", "entryTY: " + entryTY);
            // This is a prefix match, so quiz "ab" also matches an entry that starts with "abc_".
            if (entryTY.startsWith(quiz)) {
                String[] parts = entryTY.split("_");

                if (parts.length == 3 && parts[2].startsWith("q")) {
                    try {
                        return Integer.parseInt(parts[2].substring(1));
                    } catch (NumberFormatException e) {
                        b5.b_2.r.t("IAB", "getQuizIndexFor: NumberFormatException: " + e.getMessage());
                        return -1;
                    }
                }
            }
        }
        b5.b_2.r.t("IAB", "getQuizIndexFor: return -1: ");

        return -1;
    }

    /**
     * Returns true as soon as any line has a speaker label before its first colon. "Ana: Hello"
     * gives true. "10:30" is skipped because a digit touches the colon. "[sfx]: x" and ": hi" are
     * skipped by the bracket and empty-label checks. Only the first colon on each line is
     * examined.
     */
    public boolean hasDialog(String question) {
        String[] lines = question.split("\n");

        for (String line : lines) {
            int colonIndex = line.indexOf(':');

            if (colonIndex != -1) {
                // Verifica se há dígitos antes ou depois do ':'
                char prevChar = (colonIndex > 0) ? line.charAt(colonIndex - 1) : ' ';
                char nextChar = (colonIndex < line.length() - 1) ? line.charAt(colonIndex + 1) : ' ';

                if (!Character.isDigit(prevChar) && !Character.isDigit(nextChar)) {
                    // Ignora o texto antes do ':' que começa com '[' ou está vazio
                    String beforeColon = line.substring(0, colonIndex).trim();
                    if (!beforeColon.startsWith("[") && !beforeColon.isEmpty()) {
                        return true;
                    }
                }
            }
        }

        return false;
    }


    /**
     * Attaches one composite action built from five steps. It plays over later frames, so the
     * button keeps its current state right after this call returns.
     */
    public void hideButtonRemoveTwoOptionsPremium() {

        buttonRemoveTwoOptions.addAction(k2.a_2.E(
                        k2.a_2.y(1.1f, 1.1f, 0.2f, h2.g_2.j),
                        k2.a_2.f(0.4f),
                        k2.a_2.y(0.7f, 0.7f, 0.25f, h2.g_2.j),
                        k2.a_2.I(false),
                        k2.a_2.x(0f, 0f)
                )
        );
    }


    private g_2 imBlackHowTo, insertImageOrSound;

    public void hideHowTo() {

        // The Runnable is one step of the composite action. Its body runs when the action reaches
        // it, not during hideHowTo.
        imBlackHowTo.addAction(k2.a_2.B(
                k2.a_2.d(0f, 0.2f, null),
                k2.a_2.w(
                        new Runnable() {
                            public void run() {

                                // Resets the stack's position before it is re-added to
                                // groupStackInsertImageOrSound, so it reappears at the group's
                                // origin.
                                stackInsertImageOrSound.setPosition(0f, 0f);

                                // The overlay play button is put back into container only when at
                                // least one overlay container has been recorded.
                                if (!arrayContainerOverlayButton.isEmpty()) {
                                    container.setActor(actorOverlayPlayButton);
                                }
                                groupStackInsertImageOrSound.addActor(stackInsertImageOrSound);

                                System.out.println("stackInsertImageOrSound size: " + stackInsertImageOrSound.getChildren().r);
                                System.out.println("nsertImageOrSound.getX(): " + insertImageOrSound.getX());

                                // A scale of 0 hides the how-to group without removing it from the
                                // stage.
                                howToGroup.setScale(0);
                                // Converts the checkbox state to "1"/"0", stores it on mygdxgame.P
                                // and then calls f() on that object.
                                showInstruction = ibInstruction.isChecked() ? "1" : "0";
                                o7.e_2 ge = mygdxgame.P;
                                ge.y = showInstruction;
                                ge.f();

                            }
                        })));

    }

    private e_2 actorOverlayPlayButton;
    /**
     * Recorded overlay containers. Only whether this array is empty is checked here.
     */
    private c_2<com.badlogic.gdx.scenes.scene2d.ui.e_2> arrayContainerOverlayButton = new c_2<>();

    private f7.f_2 mygdxgame;

    public void loadAssets() {
        // Each pack is passed to E only when C returns false for the same class and path.
        if (!mygdxgame.s.d.C(t1.o_2.class, "skin/anaOnTable.pack"))
            mygdxgame.s.d.E(t1.o_2.class, "skin/anaOnTable.pack");
        if (!mygdxgame.s.d.C(t1.o_2.class, "skin/catEnglish.pack"))
            mygdxgame.s.d.E(t1.o_2.class, "skin/catEnglish.pack");
        if (!mygdxgame.s.d.C(t1.o_2.class, "skin/english.pack"))
            mygdxgame.s.d.E(t1.o_2.class, "skin/english.pack");

        StringBuilder correctAnswer = new StringBuilder();
        // The sound path is built by filling a builder with e_2.e from mygdxgame and a base name,
        // then checked with a2.d_2.f. If that check fails, a fresh builder is filled the same way,
        // mygdxgame.I() is appended, and the result goes to E.
        com.badlogic.gdx.utils.e_2.e(mygdxgame, correctAnswer, "/misc/correctAnswer");
        if (!a2.d_2.f(mygdxgame, correctAnswer, mygdxgame.s.d, n1.b_2.class)) {
            StringBuilder path = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, path, "/misc/correctAnswer");
            mygdxgame.s.d.E(n1.b_2.class, path.append(mygdxgame.I()).toString());
        }
        StringBuilder wrongAnswer = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, wrongAnswer, "/misc/wrongAnswer");
        if (!a2.d_2.f(mygdxgame, wrongAnswer, mygdxgame.s.d, n1.b_2.class)) {
            StringBuilder path = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, path, "/misc/wrongAnswer");
            mygdxgame.s.d.E(n1.b_2.class, path.append(mygdxgame.I()).toString());
        }
        StringBuilder cheers = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, cheers, "/misc/cheers");
        if (!a2.d_2.f(mygdxgame, cheers, mygdxgame.s.d, n1.b_2.class)) {
            StringBuilder path = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, path, "/misc/cheers");
            mygdxgame.s.d.E(n1.b_2.class, path.append(mygdxgame.I()).toString());
        }
        StringBuilder funnyYay = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, funnyYay, "/misc/funnyYay");
        if (!a2.d_2.f(mygdxgame, funnyYay, mygdxgame.s.d, n1.b_2.class)) {
            StringBuilder path = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, path, "/misc/funnyYay");
            mygdxgame.s.d.E(n1.b_2.class, path.append(mygdxgame.I()).toString());
        }
        StringBuilder highScore = new StringBuilder();
        // Unlike the other sounds, this base name has no "/misc" prefix.
        com.badlogic.gdx.utils.e_2.e(mygdxgame, highScore, "/highScore");
        if (!a2.d_2.f(mygdxgame, highScore, mygdxgame.s.d, n1.b_2.class)) {
            StringBuilder path = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, path, "/highScore");
            mygdxgame.s.d.E(n1.b_2.class, path.append(mygdxgame.I()).toString());
        }
        StringBuilder happyUkulele = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, happyUkulele, "/misc/happyUkulele");
        // This is the only sound here requested with n1.a_2 instead of n1.b_2.
        if (!a2.d_2.f(mygdxgame, happyUkulele, mygdxgame.s.d, n1.a_2.class)) {
            StringBuilder path = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, path, "/misc/happyUkulele");
            mygdxgame.s.d.E(n1.a_2.class, path.append(mygdxgame.I()).toString());
        }
    }

    public c_2<String> optionAudios = new c_2<String>();

    /**
     * Calls unloadOptionAudios first, then requests each named file. The path is
     * "quiz/english/optionAudios/" + name + mygdxgame.I(), so "cat" becomes that prefix, then
     * "cat", then the suffix. An empty array only runs the unload step.
     */
    public void loadOptionAudios(String[] optionAudioNames) {


        unloadOptionAudios();


        for (int i = 0; i < optionAudioNames.length; i++) {
            String filePath = "quiz/english/optionAudios/" + optionAudioNames[i] + mygdxgame.I();
            try {
                // A name is added to optionAudios only when C returns false and both E and q
                // finish without throwing q_2. Files that C reports as present are not recorded.
                if (!mygdxgame.s.d.C(n1.b_2.class, filePath)) {
                    mygdxgame.s.d.E(n1.b_2.class, filePath);
                    mygdxgame.s.d.q(filePath);
                    System.out.println("loaded234: " + filePath);
                    optionAudios.d(optionAudioNames[i]);
                }
            } catch (q_2 e) {
                System.out.println("loadOptionAudios failed45: " + e.getMessage());
                showToast(e.getMessage());
            }
        }
        // Logs the recorded names after the loop.
        for (int j = 0; j < optionAudios.r; j++) {
            System.out.println("optionAudios--: " + optionAudios.get(j));
        }
    }


}
