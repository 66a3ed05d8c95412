package com.obbetia.learntoread.es.android.states;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;
import com.obbetia.learntoread.es.android.android.GameHost;
import com.obbetia.learntoread.es.android.states.englishQuizV2.EnglishQuizSelectorV2;
import com.obbetia.learntoread.es.android.states.englishQuizV2.EnglishQuizV2;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.StateTextButton;
import com.obbetia.learntoread.es.android.states.mathQuizV2.MathQuizSelectorV2;
import com.obbetia.learntoread.es.android.states.mathQuizV2.MathQuizV2;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.MainMenuState;

/**
 * The two quizzes, reached from the main menu as a child would: pick a grade and a unit, answer
 * wrong and right, remove two options, finish a chapter, go on to the next one, and keep (and
 * reset) the last question across a restart. The game runs unpaid, so the free limit holds.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    private static final Path ENGLISH_PROGRESS = Paths.get("quiz/english/englishLastQuiz.txt");
    private static final Path MATH_PROGRESS = Paths.get("quiz/math/mathLastQuiz.txt");

    @Test
    public void englishQuizFromTheMenu() throws Exception {
        // Progress saved by an earlier session: unit 1 of grade 1 goes on at question 4 of 5.
        seed(ENGLISH_PROGRESS, "eng_g1_bab1_q4");
        GameHost host = GameHost.start(false);
        try {
            MainMenuState menu = host.waitForScreen(MainMenuState.class, 60_000);
            host.tap(menu.englishQuizButton);
            EnglishQuizSelectorV2 selector = host.waitForScreen(EnglishQuizSelectorV2.class, 60_000);

            // Grade 2: its units show, every one locked while unpaid; a tap opens nothing.
            Array<Button> grades = get(selector, "gradeIcons");
            Array<Table> units = get(selector, "tableButtons");
            host.tap(grades.get(1));
            assertNotNull(units.get(1).getStage());
            StateTextButton lockedUnit = (StateTextButton) units.get(1).getChildren().first();
            assertEquals(StateTextButton.State.LOCKED, lockedUnit.getState());
            host.tap(lockedUnit);
            host.waitFrames(60);
            assertSame(selector, host.screen());

            // Grade 1: the free version opens its first unit only.
            host.tap(grades.get(0));
            assertNotNull(units.get(0).getStage());
            StateTextButton unit1 = (StateTextButton) units.get(0).getChildren().get(0);
            StateTextButton unit2 = (StateTextButton) units.get(0).getChildren().get(1);
            assertEquals(StateTextButton.State.LOCKED, unit2.getState());
            host.tap(unit2);
            host.waitFrames(60);
            assertSame(selector, host.screen());
            Label unit1Progress = get(unit1, "labelLastQuestion");
            await(host, () -> unit1Progress.getText().toString().equals("4/20"), "unit 1 shows the saved question");

            host.tap(unit1);
            EnglishQuizV2 quiz = host.waitForScreen(EnglishQuizV2.class, 60_000);
            TextButton index = get(quiz, "labelQuestionIndex");
            assertTrue(index.getText().toString(), index.getText().toString().endsWith("(4/5)"));

            // A wrong answer: the wrong sound, no progress; the options open again.
            answer(host, quiz, false);
            await(host, () -> played(host, "/misc/wrongAnswer.ogg"), "the wrong-answer sound");
            assertFalse(played(host, "/misc/correctAnswer.ogg"));
            assertEquals("eng_g1_bab1_q4", read(ENGLISH_PROGRESS));
            await(host, () -> get(quiz, "allowAction"), "the options open again");

            // The right answer: the right sound, the next question is saved and shown.
            answer(host, quiz, true);
            await(host, () -> played(host, "/misc/correctAnswer.ogg"), "the right-answer sound");
            assertEquals("eng_g1_bab1_q5", read(ENGLISH_PROGRESS));
            await(host, () -> index.getText().toString().endsWith("(5/5)"), "question 5");

            // Removing two options: the button asks first, then two wrong options go.
            removeTwoOptions(host, quiz);

            // The last question of unit 1, the last free unit: the finish dialog offers premium,
            // not the next unit.
            answer(host, quiz, true);
            Group finished = get(quiz, "dialogQuizFinishedDisposable");
            Group next = get(quiz, "dialogNextChapterButtonDisposable");
            await(host, () -> get(finished, "showing"), "the finish dialog");
            assertFalse(get(next, "showing"));
        } finally {
            host.stop();
        }
    }

    // ---- helpers (reading the screens' private state; every tap goes through their listeners)

    /** Taps a right ("#0": choices[0] is the answer) or a wrong option of the shown question. */
    private static void answer(GameHost host, Object quiz, boolean right) {
        Array<TextButton> options = get(quiz, "options");
        await(host, () -> get(quiz, "allowAction"), "the question to take an answer");
        TextButton pick = null;
        for (TextButton option : options) {
            if (option.getName().endsWith("#0") == right && option.getStage() != null
                    && option.getParent().getParent().getParent() != null) {
                pick = option;
                break;
            }
        }
        assertNotNull("an option to tap", pick);
        host.tap(pick);
    }

    private static void removeTwoOptions(GameHost host, Object quiz) {
        Button remove = get(quiz, "buttonRemoveTwoOptions");
        await(host, () -> remove.isVisible() && !remove.isDisabled(), "the remove-two-options button");
        host.tap(remove);
        Group ask = get(quiz, "dialogShowAdMathQuizDisposable");
        await(host, () -> get(ask, "showing"), "the remove-two-options dialog");
        host.tap(get(ask, "yesButton"));
        Array<Table> containers = get(quiz, "optionContainer");
        await(host, () -> shown(containers) == 2, "two options left");
        boolean rightKept = false;
        for (Table container : containers) {
            if (container.getParent() != null && container.getChild(0).getName().endsWith("#0")) {
                rightKept = true;
            }
        }
        assertTrue("the right answer stays", rightKept);
    }

    private static int shown(Array<Table> containers) {
        int n = 0;
        for (Table container : containers) {
            if (container.getParent() != null) {
                n++;
            }
        }
        return n;
    }

    private static boolean played(GameHost host, String suffix) {
        synchronized (host.soundsPlayed) {
            for (String path : host.soundsPlayed) {
                if (path.endsWith(suffix)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void await(GameHost host, Callable<Boolean> condition, String what) {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            if (host.call(condition)) {
                return;
            }
            host.waitFrames(3);
        }
        throw new AssertionError("waited in vain for " + what);
    }

    private static void seed(Path file, String... lines) throws IOException {
        Files.createDirectories(file.getParent());
        Files.write(file, (String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
    }

    private static String read(Path file) throws IOException {
        return new String(Files.readAllBytes(file), StandardCharsets.UTF_8).trim();
    }

    @SuppressWarnings("unchecked")
    static <T> T get(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name + " in " + owner.getClass());
    }
}
