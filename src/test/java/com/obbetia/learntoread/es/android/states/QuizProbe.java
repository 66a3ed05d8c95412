package com.obbetia.learntoread.es.android.states;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.obbetia.learntoread.es.android.android.GameHost;
import com.obbetia.learntoread.es.android.states.englishQuizV2.EnglishQuizSelectorV2;
import com.obbetia.learntoread.es.android.states.englishQuizV2.EnglishQuizV2;
import com.obbetia.learntoread.es.android.states.mathQuizV2.MathQuizSelectorV2;
import com.obbetia.learntoread.es.android.states.mathQuizV2.MathQuizV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.MainMenuState;

@RunWith(RobolectricTestRunner.class)
public class QuizProbe {
    static Stage stage() {
        InputProcessor p = Gdx.input.getInputProcessor();
        if (p instanceof Stage) return (Stage) p;
        if (p instanceof InputMultiplexer) {
            for (InputProcessor q : ((InputMultiplexer) p).getProcessors()) if (q instanceof Stage) return (Stage) q;
        }
        throw new AssertionError("no stage: " + p);
    }

    @Test
    public void probe() throws Exception {
        GameHost host = GameHost.start(true);
        try {
            MainMenuState menu = host.waitForScreen(MainMenuState.class, 60_000);
            if (host.game.monthlyPrice == null) host.game.monthlyPrice = ""; if ("0".equals(host.game.gameSettings.savedGrade)) host.game.gameSettings.savedGrade = "1"; // TEMP until core inits it
            host.waitFrames(30);
            host.tap(menu.englishQuizButton);
            EnglishQuizSelectorV2 sel = host.waitForScreen(EnglishQuizSelectorV2.class, 60_000);
            host.waitFrames(60);
            host.screenshot("/tmp/quiz-engsel.png");
            Actor b = host.call(() -> stage().getRoot().findActor("grade1_bab1"));
            System.out.println("button: " + b);
            host.tap(b);
            EnglishQuizV2 q = host.waitForScreen(EnglishQuizV2.class, 60_000);
            host.waitFrames(120);
            host.screenshot("/tmp/quiz-eng.png");
        } finally {
            host.stop();
        }
    }

    @Test
    public void probeMath() throws Exception {
        GameHost host = GameHost.start(true);
        try {
            MainMenuState menu = host.waitForScreen(MainMenuState.class, 60_000);
            if (host.game.monthlyPrice == null) host.game.monthlyPrice = ""; if ("0".equals(host.game.gameSettings.savedGrade)) host.game.gameSettings.savedGrade = "1"; // TEMP until core inits it
            host.waitFrames(30);
            host.tap(menu.mathQuizButton);
            MathQuizSelectorV2 sel = host.waitForScreen(MathQuizSelectorV2.class, 60_000);
            host.waitFrames(60);
            host.screenshot("/tmp/quiz-mathsel.png");
            Actor b = host.call(() -> stage().getRoot().findActor("Unit 1"));
            System.out.println("button: " + b);
            if (b != null) {
                host.tap(b);
                MathQuizV2 q = host.waitForScreen(MathQuizV2.class, 60_000);
                host.waitFrames(120);
                host.screenshot("/tmp/quiz-math.png");
            }
        } finally {
            host.stop();
        }
    }
}
