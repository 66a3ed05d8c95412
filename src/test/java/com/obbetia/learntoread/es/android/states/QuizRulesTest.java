package com.obbetia.learntoread.es.android.states;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Files;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.obbetia.learntoread.es.android.states.englishQuizV2.EnglishQuizSelectorV2;
import com.obbetia.learntoread.es.android.states.englishQuizV2.EnglishQuizV2;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.EnglishLastQuizStore;
import com.obbetia.learntoread.es.android.states.mathQuizV2.MathQuizSelectorV2;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.MathLastQuizStore;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the quizzes rest on, without a running game: which answer counts as right, which
 * questions a unit holds, and which question a unit goes on at (and what a reset leaves).
 */
@RunWith(RobolectricTestRunner.class)
public class QuizRulesTest {
    private Files before;

    @Before
    public void useTheDesktopFiles() {
        before = Gdx.files;
        Gdx.files = new Lwjgl3Files();
        // Both stores are reset before and after each test, so progress saved by one test cannot
        // change another's result.
        EnglishLastQuizStore.reset();
        MathLastQuizStore.reset();
    }

    @After
    public void putThemBack() {
        EnglishLastQuizStore.reset();
        MathLastQuizStore.reset();
        Gdx.files = before;
    }

    /**
     * checkAnswer counts a tap right when the text before "#" of the button's name ("choice#index")
     * equals choices[0], ignoring case; the option audios have four slots. So in every quiz file,
     * as the quizzes parse it, a question has two to four choices, none with "#", no two alike
     * ignoring case; its code names its grade and chapter; and the math lists a screen uses side by
     * side (Spanish and English) hold the same questions in the same order with the same numbers.
     */
    @Test
    public void everyQuestionHasExactlyOneRightChoice() {
        Json json = new Json();
        for (int grade = 1; grade <= 3; grade++) {
            Array<com.obbetia.learntoread.es.android.states.englishQuizV2.entities.QuizQuestion> english =
                    json.fromJson(Array.class, com.obbetia.learntoread.es.android.states.englishQuizV2.entities.QuizQuestion.class,
                            Gdx.files.internal("quiz/english/quiz_eng_g" + grade + ".json"));
            assertTrue(english.size > 0);
            for (com.obbetia.learntoread.es.android.states.englishQuizV2.entities.QuizQuestion q : english) {
                checkChoices(q.code, q.choices);
                assertTrue(q.code, q.code.startsWith("eng_g" + grade + "_bab" + q.chapter + "_q"));
            }

            // Index 0, the quiz/math/ list, is the reference: the es and en lists must match its
            // codes and chapters at every position.
            Array<com.obbetia.learntoread.es.android.states.mathQuizV2.entities.QuizQuestion>[] math = new Array[3];
            String[] folders = {"quiz/math/", "quiz/math/es/", "quiz/math/en/"};
            for (int i = 0; i < 3; i++) {
                math[i] = json.fromJson(Array.class, com.obbetia.learntoread.es.android.states.mathQuizV2.entities.QuizQuestion.class,
                        Gdx.files.internal(folders[i] + "quiz_math_g" + grade + ".json"));
            }
            assertTrue(math[0].size > 0);
            for (int n = 0; n < math[0].size; n++) {
                com.obbetia.learntoread.es.android.states.mathQuizV2.entities.QuizQuestion latam = math[0].get(n);
                assertTrue(latam.code, latam.code.startsWith("math_g" + grade + "_bab" + latam.chapter + "_q"));
                for (int i = 0; i < 3; i++) {
                    com.obbetia.learntoread.es.android.states.mathQuizV2.entities.QuizQuestion q = math[i].get(n);
                    checkChoices(q.code, q.choices);
                    assertEquals(latam.code, q.code);
                    assertEquals(latam.chapter, q.chapter);
                    // Only purely numeric answers (digits, ";", ".", ",") must be equal across
                    // languages, since worded answers differ by language.
                    if (latam.choices.get(0).matches("[0-9;.,]+")) {
                        assertEquals(latam.code, latam.choices.get(0), q.choices.get(0));
                    }
                }
            }
            assertEquals(math[0].size, math[1].size);
            assertEquals(math[0].size, math[2].size);
        }
    }

    private static void checkChoices(String code, Array<String> choices) {
        // Fewer than two choices leave no wrong option to tap, and more than four exceed the four
        // option-audio slots.
        assertTrue(code, choices.size >= 2 && choices.size <= 4);
        Set<String> seen = new HashSet<>();
        for (String choice : choices) {
            assertFalse(code, choice.contains("#"));
            // Lowercasing with Locale.ROOT treats "A" and "a" as the same choice, because
            // checkAnswer ignores case, and keeps the result the same in every default locale.
            assertTrue(code + ": " + choice + " twice", seen.add(choice.toLowerCase(Locale.ROOT)));
        }
    }

    /**
     * A unit button named "grade<G>_bab<U>" (English) or "Unit <U>" (math) opens chapter U, and
     * the quiz keeps exactly the questions of that chapter, in file order; the next unit is the
     * next chapter.
     */
    @Test
    public void aUnitHoldsTheQuestionsOfItsChapterOnly() throws Exception {
        EnglishQuizSelectorV2 englishSelector = new EnglishQuizSelectorV2(null, null, null);
        // "grade2_bab3" gives [2, 3]: index 0 is the grade and index 1 the unit.
        assertEquals(2, englishSelector.extractGradeAndUnit("grade2_bab3")[0]);
        assertEquals(3, englishSelector.extractGradeAndUnit("grade2_bab3")[1]);
        assertEquals(4, new MathQuizSelectorV2(null, null, null).extractNumber("Unit 4"));

        EnglishQuizV2 quiz = new EnglishQuizV2(null, null, null, 3, "2", 1, 5);
        // loadQuizFromFile is private, so the test calls it through reflection.
        Method load = EnglishQuizV2.class.getDeclaredMethod("loadQuizFromFile", int.class);
        load.setAccessible(true);
        for (int chapter = 3; chapter <= 4; chapter++) {
            load.invoke(quiz, chapter);
            Array<com.obbetia.learntoread.es.android.states.englishQuizV2.entities.QuizQuestion> unit = QuizTest.get(quiz, "questionsBab");
            assertEquals(5, unit.size);
            for (int n = 0; n < unit.size; n++) {
                assertEquals(chapter, unit.get(n).chapter);
                // Codes run q1, q2, ... in file order, so the n-th question kept is the n-th of
                // its chapter.
                assertEquals("eng_g2_bab" + chapter + "_q" + (n + 1), unit.get(n).code);
            }
        }
    }

    /**
     * Progress is one line per unit ("eng_g1_bab2_q3"): a unit goes on at its saved question (1 if
     * none), saving replaces that unit's line only, a grade reset drops that grade's units only,
     * and the math reset leaves no progress behind.
     */
    @Test
    public void aUnitGoesOnAtItsSavedQuestionUntilItsGradeIsReset() {
        Array<String> english = EnglishLastQuizStore.load();
        // A unit with no saved line goes on at question 1.
        assertEquals(1, EnglishLastQuizStore.getLastQuestionIndex(english, "eng_g1_bab2"));
        EnglishLastQuizStore.updateEntry(english, "eng_g1_bab2", "eng_g1_bab2_q3");
        EnglishLastQuizStore.updateEntry(english, "eng_g2_bab1", "eng_g2_bab1_q2");
        // Saving the same unit again replaces its line, so the reload below finds two lines, not
        // three.
        EnglishLastQuizStore.updateEntry(english, "eng_g1_bab2", "eng_g1_bab2_q4");
        EnglishLastQuizStore.save(english);

        english = EnglishLastQuizStore.load();
        assertEquals(2, english.size);
        assertEquals(4, EnglishLastQuizStore.getLastQuestionIndex(english, "eng_g1_bab2"));
        assertEquals(1, EnglishLastQuizStore.getLastQuestionIndex(english, "eng_g1_bab1"));
        // The prefix "eng_g1" drops every grade-1 unit and leaves eng_g2_bab1 at question 2.
        EnglishLastQuizStore.removeGrade(english, "eng_g1");
        EnglishLastQuizStore.save(english);
        english = EnglishLastQuizStore.load();
        assertFalse(EnglishLastQuizStore.hasGrade(english, "eng_g1"));
        assertEquals(2, EnglishLastQuizStore.getLastQuestionIndex(english, "eng_g2_bab1"));

        Array<String> math = MathLastQuizStore.load();
        MathLastQuizStore.updateEntry(math, "math_g1_bab3", "math_g1_bab3_q5");
        MathLastQuizStore.save(math);
        assertEquals(5, MathLastQuizStore.getLastQuestionIndex(MathLastQuizStore.load(), "math_g1_bab3"));
        // After reset and clear the store loads empty, and any unit falls back to question 1.
        MathLastQuizStore.reset();
        MathLastQuizStore.clear();
        assertEquals(0, MathLastQuizStore.load().size);
        assertEquals(1, MathLastQuizStore.getLastQuestionIndex(MathLastQuizStore.load(), "math_g1_bab3"));
    }
}
