/*
 * Queues the graphics and sounds a math quiz screen needs and tracks the spoken option clips for
 * its current question. Every request goes through the object reached as mygdxgame.s.d, so both
 * methods work against the same store. loadAssets handles a fixed list: three atlas packs of type
 * t1.o_2 and eleven sound paths. loadOptionAudios handles a list supplied on each call, clearing
 * the previous one first, and records in optionAudios only the names whose files took its load
 * branch.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz;

import com.badlogic.gdx.utils.c_2;
import com.badlogic.gdx.utils.q_2;
import com.obbetia.learntoread.es.android.states.mathQuiz.board.DrawingCanvasInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.DialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.MessageDialogFinishWithNextChapterButtonInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.MessageDialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.MessageDialogShowAdMathQuizInterface;

public class MathQuiz extends p7.a_2 implements MessageDialogMathQuizInterface, MessageDialogShowAdMathQuizInterface, DialogMathQuizInterface, DrawingCanvasInterface, MessageDialogFinishWithNextChapterButtonInterface {

    /**
     * Every asset call in this class goes through this field's s.d, and mygdxgame.I() is appended
     * to every sound path built here.
     */
    private f7.f_2 mygdxgame;

    /**
     * Holds bare option names such as "three", without the folder prefix or the I() suffix.
     * loadOptionAudios adds only names whose files went through its load branch without throwing.
     */
    public c_2<String> optionAudios = new c_2<>();

    /**
     * The three atlas checks use plain literal paths, while each sound path is built from
     * mygdxgame and gets I() appended. The same store calls apply whichever order the entries run
     * in.
     */
    public void loadAssets() {
        // ---- atlases ----
        if (!mygdxgame.s.d.C(t1.o_2.class, "skin/anaOnTable.pack")) {
            mygdxgame.s.d.E(t1.o_2.class, "skin/anaOnTable.pack");
        }
        if (!mygdxgame.s.d.C(t1.o_2.class, "skin/catEnglish.pack")) {
            mygdxgame.s.d.E(t1.o_2.class, "skin/catEnglish.pack");
        }
        if (!mygdxgame.s.d.C(t1.o_2.class, "skin/english.pack")) {
            mygdxgame.s.d.E(t1.o_2.class, "skin/english.pack");
        }

        // ---- sounds ----
        // Each entry: build the sound path, check whether it is already loaded, and queue it if not.
        k1.c_2 correctAnswerAssets = mygdxgame.s.d;
        // The check gets its own builder and the queued path gets a fresh one, so I() is appended
        // only to the string passed to E. The check builder is handed to a2.d_2.f as e_2.e left
        // it.
        StringBuilder correctAnswerCheck = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, correctAnswerCheck, "/misc/correctAnswer");
        if (!a2.d_2.f(mygdxgame, correctAnswerCheck, correctAnswerAssets, n1.b_2.class)) {
            k1.c_2 assets = mygdxgame.s.d;
            StringBuilder path = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, path, "/misc/correctAnswer");
            assets.E(n1.b_2.class, path.append(mygdxgame.I()).toString());
        }
        k1.c_2 wrongAnswerAssets = mygdxgame.s.d;
        StringBuilder wrongAnswerCheck = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, wrongAnswerCheck, "/misc/wrongAnswer");
        if (!a2.d_2.f(mygdxgame, wrongAnswerCheck, wrongAnswerAssets, n1.b_2.class)) {
            k1.c_2 assets = mygdxgame.s.d;
            StringBuilder path = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, path, "/misc/wrongAnswer");
            assets.E(n1.b_2.class, path.append(mygdxgame.I()).toString());
        }
        k1.c_2 cheersAssets = mygdxgame.s.d;
        StringBuilder cheersCheck = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, cheersCheck, "/misc/cheers");
        if (!a2.d_2.f(mygdxgame, cheersCheck, cheersAssets, n1.b_2.class)) {
            k1.c_2 assets = mygdxgame.s.d;
            StringBuilder path = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, path, "/misc/cheers");
            assets.E(n1.b_2.class, path.append(mygdxgame.I()).toString());
        }
        k1.c_2 funnyYayAssets = mygdxgame.s.d;
        StringBuilder funnyYayCheck = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, funnyYayCheck, "/misc/funnyYay");
        if (!a2.d_2.f(mygdxgame, funnyYayCheck, funnyYayAssets, n1.b_2.class)) {
            k1.c_2 assets = mygdxgame.s.d;
            StringBuilder path = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, path, "/misc/funnyYay");
            assets.E(n1.b_2.class, path.append(mygdxgame.I()).toString());
        }
        k1.c_2 highScoreAssets = mygdxgame.s.d;
        StringBuilder highScoreCheck = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, highScoreCheck, "/highScore");
        if (!a2.d_2.f(mygdxgame, highScoreCheck, highScoreAssets, n1.b_2.class)) {
            k1.c_2 assets = mygdxgame.s.d;
            StringBuilder path = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, path, "/highScore");
            assets.E(n1.b_2.class, path.append(mygdxgame.I()).toString());
        }
        k1.c_2 happyUkuleleAssets = mygdxgame.s.d;
        StringBuilder happyUkuleleCheck = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, happyUkuleleCheck, "/misc/happyUkulele");
        // This is the one sound entry using n1.a_2 instead of n1.b_2, in both the check and the E
        // call. If the type is changed, change it in both places, or the check and the queued
        // asset will no longer match.
        if (!a2.d_2.f(mygdxgame, happyUkuleleCheck, happyUkuleleAssets, n1.a_2.class)) {
            k1.c_2 assets = mygdxgame.s.d;
            StringBuilder path = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, path, "/misc/happyUkulele");
            assets.E(n1.a_2.class, path.append(mygdxgame.I()).toString());
        }
        k1.c_2 popLowAssets = mygdxgame.s.d;
        StringBuilder popLowCheck = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, popLowCheck, "/popLow");
        if (!a2.d_2.f(mygdxgame, popLowCheck, popLowAssets, n1.b_2.class)) {
            k1.c_2 assets = mygdxgame.s.d;
            StringBuilder path = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, path, "/popLow");
            assets.E(n1.b_2.class, path.append(mygdxgame.I()).toString());
        }
        k1.c_2 whooshAssets = mygdxgame.s.d;
        StringBuilder whooshCheck = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, whooshCheck, "/misc/whoosh");
        if (!a2.d_2.f(mygdxgame, whooshCheck, whooshAssets, n1.b_2.class)) {
            k1.c_2 assets = mygdxgame.s.d;
            StringBuilder path = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, path, "/misc/whoosh");
            assets.E(n1.b_2.class, path.append(mygdxgame.I()).toString());
        }
        k1.c_2 xylophoneAssets = mygdxgame.s.d;
        StringBuilder xylophoneCheck = new StringBuilder();
        // The path points at one file, c1, in a nested instruments folder rather than at misc.
        com.badlogic.gdx.utils.e_2.e(mygdxgame, xylophoneCheck, "/instruments/xylophone/c1");
        if (!a2.d_2.f(mygdxgame, xylophoneCheck, xylophoneAssets, n1.b_2.class)) {
            k1.c_2 assets = mygdxgame.s.d;
            StringBuilder path = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, path, "/instruments/xylophone/c1");
            assets.E(n1.b_2.class, path.append(mygdxgame.I()).toString());
        }
        k1.c_2 popAssets = mygdxgame.s.d;
        StringBuilder popCheck = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, popCheck, "/pop");
        if (!a2.d_2.f(mygdxgame, popCheck, popAssets, n1.b_2.class)) {
            k1.c_2 assets = mygdxgame.s.d;
            StringBuilder path = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, path, "/pop");
            assets.E(n1.b_2.class, path.append(mygdxgame.I()).toString());
        }
        k1.c_2 chimeAssets = mygdxgame.s.d;
        StringBuilder chimeCheck = new StringBuilder();
        com.badlogic.gdx.utils.e_2.e(mygdxgame, chimeCheck, "/misc/chime");
        if (!a2.d_2.f(mygdxgame, chimeCheck, chimeAssets, n1.b_2.class)) {
            k1.c_2 assets = mygdxgame.s.d;
            StringBuilder path = new StringBuilder();
            com.badlogic.gdx.utils.e_2.e(mygdxgame, path, "/misc/chime");
            assets.E(n1.b_2.class, path.append(mygdxgame.I()).toString());
        }

    }

    /**
     * An empty array still runs unloadOptionAudios and the final print loop. A null array throws
     * at audioNames.length, after unloadOptionAudios has already run.
     */
    public void loadOptionAudios(String[] audioNames) {
        // 1) purge any previously loaded option audios
        unloadOptionAudios();
        for (int i = 0; i < audioNames.length; i++) {
            // For an entry "three" the full name is "quiz/math/optionAudios/three" followed by
            // mygdxgame.I(), and the guarded calls below all use that same string.
            final String fileName = "quiz/math/optionAudios/" + audioNames[i] + mygdxgame.I();
            // A q_2 thrown by C, E or q stops the rest of the block for that name, so d is never
            // reached and the name is not recorded. The loop then moves on to the next name.
            try {
                // 2) skip if already loaded
                if (!mygdxgame.s.d.C(n1.b_2.class, fileName)) {
                    // 3) queue the asset, load it and remember its name
                    mygdxgame.s.d.E(n1.b_2.class, fileName);
                    // q runs on the same fileName right after E and inside the same guard, so it
                    // never runs for a name that passed the C check.
                    mygdxgame.s.d.q(fileName);
                    System.out.println("loaded234: " + fileName);
                    // Stores the bare name rather than fileName, so anything reading optionAudios
                    // must rebuild the full path with the same prefix and suffix.
                    optionAudios.d(audioNames[i]);
                }
            } catch (q_2 e) {
                // log instead of failing
                System.out.println("loadOptionAudios failed45: " + e.getMessage());
            }
        }
        // Prints the entries at indices 0 up to optionAudios.r, which covers only names recorded
        // by this call, because unloadOptionAudios ran first.
        for (int i = 0; i < optionAudios.r; i++) {
            System.out.println("optionAudios--: " + optionAudios.get(i));
        }
    }

}
