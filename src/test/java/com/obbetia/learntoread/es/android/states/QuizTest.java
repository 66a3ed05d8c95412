/*
 * Drives the English and math quizzes end to end. Each test seeds a progress file and starts a
 * `GameHost`, then moves through the screens only by `GameHost.tap`. It checks the screens'
 * private fields, read by reflection with `get`, along with the progress files on disk and the
 * sounds recorded. Timing rests on `waitForScreen` and on `await`, which evaluates a condition on
 * the game thread every three frames. `@Before` clears purchases and the three progress files.
 * Other Local files carry over from test to test because the tests use `start`, not `startFresh`.
 * Every host is stopped in a finally block.
 */
package com.obbetia.learntoread.es.android.states;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;
import com.obbetia.learntoread.es.android.android.GameHost;
import com.obbetia.learntoread.es.android.states.englishQuizV2.EnglishQuizSelectorV2;
import com.obbetia.learntoread.es.android.states.englishQuizV2.EnglishQuizV2;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.SkinMathQuiz;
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

import com.android.billingclient.api.b;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.MainMenuState;
import unnamed.ScubaBubbleScreen;

/**
 * The two quizzes, reached from the main menu as a child would: pick a grade and a unit, answer
 * wrong and right, remove two options, finish a chapter, go on to the next one, and keep (and
 * reset) the last question across a restart. The game runs unpaid (the free limit holds) unless a
 * test records a purchase through the billing stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * Relative paths, resolved against the test process's working directory. Each holds a code
     * line such as `eng_g1_bab1_q4`, which the tests seed for grade 1, unit 1, question 4.
     */
    private static final Path ENGLISH_PROGRESS = Paths.get("quiz/english/englishLastQuiz.txt");
    private static final Path MATH_PROGRESS = Paths.get("quiz/math/mathLastQuiz.txt");
    /**
     * A third math file the math selector may have written. It is deleted too, so it cannot carry
     * progress from one test into the next.
     */
    private static final Path MATH_SELECTOR_PROGRESS = Paths.get("quiz/math/lastQuiz.txt");

    /** Each test starts unpaid, with no quiz progress but what it seeds. */
    @Before
    public void startAfresh() throws IOException {
        // Called again in the finally block of the test that adds a purchase, so no purchase
        // outlives its test.
        b.clearTestPurchases();
        // `deleteIfExists` makes a missing file no error, as on the first test of a run.
        Files.deleteIfExists(ENGLISH_PROGRESS);
        Files.deleteIfExists(MATH_PROGRESS);
        Files.deleteIfExists(MATH_SELECTOR_PROGRESS);
    }

    @Test
    public void englishQuizUnpaidPicksGradeAndUnitTellsRightFromWrongAndHoldsTheFreeLimit() throws Exception {
        // Progress saved by an earlier session: unit 1 of grade 1 goes on at question 4 of 5.
        seed(ENGLISH_PROGRESS, "eng_g1_bab1_q4");
        // `start`, not `startFresh`: the seeded file must survive until the game reads it.
        GameHost host = GameHost.start(false);
        try {
            MainMenuState menu = host.waitForScreen(MainMenuState.class, 60_000);
            host.tap(menu.englishQuizButton);
            EnglishQuizSelectorV2 selector = host.waitForScreen(EnglishQuizSelectorV2.class, 60_000);

            // Grade 2: its units show, every one locked while unpaid; a tap opens nothing.
            Array<Button> grades = get(selector, "gradeIcons");
            Array<Table> units = get(selector, "tableButtons");
            host.tap(grades.get(1));
            // Grade 2's table being on the stage shows that the tap switched the grade.
            assertNotNull(units.get(1).getStage());
            StateTextButton lockedUnit = (StateTextButton) units.get(1).getChildren().first();
            assertEquals(StateTextButton.State.LOCKED, lockedUnit.getState());
            host.tap(lockedUnit);
            // Sixty frames are one second of game time at 60 fps. The screen being the same
            // selector afterwards shows that the locked unit opened nothing.
            host.waitFrames(60);
            assertSame(selector, host.screen());

            // Grade 1: the free version opens its first unit only, which goes on at question 4.
            awaitUnitProgress(host, selector, "4/20");
            StateTextButton unit1 = (StateTextButton) units.get(0).getChildren().get(0);
            StateTextButton unit2 = (StateTextButton) units.get(0).getChildren().get(1);
            assertEquals(StateTextButton.State.LOCKED, unit2.getState());
            host.tap(unit2);
            host.waitFrames(60);
            assertSame(selector, host.screen());

            host.tap(unit1);
            EnglishQuizV2 quiz = host.waitForScreen(EnglishQuizV2.class, 60_000);
            awaitPanelOnScreen(host, quiz);
            TextButton index = get(quiz, "labelQuestionIndex");
            // The question index shows the seeded question as "(4/5)".
            assertTrue(index.getText().toString(), index.getText().toString().endsWith("(4/5)"));
            // The question and its answers take the panel's width under its header row.
            Table panel = get(quiz, "mainTableA");
            Actor questions = get(quiz, "scrollB");
            // With a panel 1000 wide, the question area must be wider than 900.
            assertTrue(questions.getWidth() + " of " + panel.getWidth(), questions.getWidth() > panel.getWidth() * 0.9f);
            assertOptionClipsLoaded(host, quiz);

            // A wrong answer: the wrong sound, no progress; the options open again.
            answer(host, quiz, false);
            await(host, () -> played(host, "/misc/wrongAnswer.ogg"), "the wrong-answer sound");
            assertFalse(played(host, "/misc/correctAnswer.ogg"));
            // The file still holds the seeded code: a wrong answer saves nothing.
            assertEquals("eng_g1_bab1_q4", read(ENGLISH_PROGRESS));
            await(host, () -> get(quiz, "allowAction"), "the options open again");

            // The right answer: the right sound, the next question is saved and shown.
            answer(host, quiz, true);
            await(host, () -> played(host, "/misc/correctAnswer.ogg"), "the right-answer sound");
            // The progress file moves on to the next code as soon as the right answer is taken.
            assertEquals("eng_g1_bab1_q5", read(ENGLISH_PROGRESS));
            await(host, () -> index.getText().toString().endsWith("(5/5)"), "question 5");
            assertOptionClipsLoaded(host, quiz);

            // The last question of unit 1, the last free unit: the finish dialog offers premium,
            // not the next unit.
            answer(host, quiz, true);
            // Both dialogs exist the whole time; only their `showing` field tells which one is
            // open.
            Group finished = get(quiz, "dialogQuizFinishedDisposable");
            Group next = get(quiz, "dialogNextChapterButtonDisposable");
            await(host, () -> get(finished, "showing"), "the finish dialog");
            // Compared with the translated premium string for the quiz's UI language, so the test
            // holds in any language.
            assertEquals(premiumOffer(host, quiz), get(finished, "message"));
            assertFalse(get(next, "showing"));

            // All the while the quiz has faded in and stays shown.
            Stage stage = get(quiz, "stage");
            // The root's alpha is read on the game thread; a delta of 0 demands a fully opaque
            // stage.
            assertEquals(1f, host.call(() -> stage.getRoot().getColor().a), 0f);
        } finally {
            host.stop();
        }
    }

    @Test
    public void englishQuizWrongAnswerMarksOnlyThePickedOptionAndTheOptionsLookPlainAgain() throws Exception {
        seed(ENGLISH_PROGRESS, "eng_g1_bab1_q4");
        GameHost host = GameHost.start(false);
        try {
            EnglishQuizV2 quiz = openEnglishUnit1AtQuestion4(host);
            // The option skin's drawables are compared by identity with what each option draws.
            Skin skin = ((SkinMathQuiz) get(quiz, "mySkin")).getSkin();
            Array<TextButton> options = get(quiz, "options");
            await(host, () -> get(quiz, "allowAction"), "the question to take an answer");
            // Always a wrong option: if option 0 is the right one ("#0"), option 1 is taken, and
            // otherwise option 0.
            TextButton pick = options.get(options.get(0).getName().endsWith("#0") ? 1 : 0);
            host.tap(pick);
            // Checked right after the tap's two frames, on the game thread. Only the picked option
            // shows the false background, so the right answer is not revealed.
            host.run(() -> {
                for (TextButton option : options) {
                    assertEquals(option.getName(), option == pick, background(option) == skin.getDrawable("englishQuizOptionFalse"));
                }
            });
            await(host, () -> get(quiz, "allowAction"), "the options open again");
            // Once answers are taken again, every option is back to the default drawable.
            host.run(() -> {
                for (TextButton option : options) {
                    assertSame(option.getName(), skin.getDrawable("englishQuizOptionDefault"), background(option));
                }
            });
        } finally {
            host.stop();
        }
    }

    @Test
    public void englishQuizLeftByHomeReleasesItsBoardFonts() throws Exception {
        seed(ENGLISH_PROGRESS, "eng_g1_bab1_q4");
        GameHost host = GameHost.start(false);
        try {
            EnglishQuizV2 quiz = openEnglishUnit1AtQuestion4(host);
            await(host, () -> get(quiz, "allowAction"), "the home button to take a tap");
            // Tapped only when `allowAction` is true, so that the home tap is not ignored.
            host.tap(get(quiz, "buttonHome"));
            await(host, () -> host.screen() != quiz, "the quiz to be left");
            // The quiz generated its board and name-tag fonts for itself; leaving it frees their
            // textures, as it does those of its other generated fonts.
            for (String font : new String[] {"fontYouWin", "fontMiniBoard", "fontNameTaq"}) {
                // A disposed libGDX texture has its GL handle set to 0, so 0 means the font's
                // texture was freed. Reading through `call` runs each check on the game thread.
                int texture = host.call(() -> ((BitmapFont) get(quiz, font)).getRegion().getTexture().getTextureObjectHandle());
                assertEquals(font, 0, texture);
            }
        } finally {
            host.stop();
        }
    }

    @Test
    public void mathQuizUnpaidTellsRightFromWrongAndGoesOnToTheNextUnit() throws Exception {
        // Progress saved by an earlier session: unit 1 goes on at question 6 of 7.
        seed(MATH_PROGRESS, "math_g1_bab1_q6");
        GameHost host = GameHost.start(false);
        try {
            MainMenuState menu = host.waitForScreen(MainMenuState.class, 60_000);
            host.tap(menu.mathQuizButton);
            MathQuizSelectorV2 selector = host.waitForScreen(MathQuizSelectorV2.class, 60_000);

            Array<Table> units = get(selector, "tableButtons");
            // The math selector's first table; its first child is unit 1.
            host.tap(units.get(0).getChildren().get(0));
            MathQuizV2 quiz = host.waitForScreen(MathQuizV2.class, 60_000);
            awaitPanelOnScreen(host, quiz);
            TextButton index = get(quiz, "labelQuestionIndex");
            // The math index includes the unit number: "1 - (6/7)" is unit 1, question 6.
            assertTrue(index.getText().toString(), index.getText().toString().endsWith("1 - (6/7)"));
            assertOptionClipsLoaded(host, quiz);

            // A wrong answer: the wrong sound, no progress; then the right one: saved, question 7.
            answer(host, quiz, false);
            await(host, () -> played(host, "/misc/wrongAnswer.ogg"), "the wrong-answer sound");
            assertFalse(played(host, "/misc/correctAnswer.ogg"));
            // After the wrong answer the file still holds the seeded q6.
            assertEquals("math_g1_bab1_q6", read(MATH_PROGRESS));
            answer(host, quiz, true);
            await(host, () -> played(host, "/misc/correctAnswer.ogg"), "the right-answer sound");
            assertEquals("math_g1_bab1_q7", read(MATH_PROGRESS));
            await(host, () -> index.getText().toString().endsWith("1 - (7/7)"), "question 7");
            assertOptionClipsLoaded(host, quiz);

            // The last question: the finish dialog offers the next unit (unit 1 is not the last
            // free one); yes opens unit 2 at its first question.
            answer(host, quiz, true);
            Group next = get(quiz, "dialogNextChapterButtonDisposable");
            // Unit 1 is not the last free unit, so the next-unit dialog opens instead of the
            // finish dialog.
            await(host, () -> get(next, "showing"), "the next-unit dialog");
            assertFalse(get(get(quiz, "dialogQuizFinishedDisposable"), "showing"));
            host.tap(get(next, "yesButton"));
            await(host, () -> index.getText().toString().endsWith("2 - (1/7)"), "unit 2, question 1");
            // The active code moves to unit 2's first question.
            assertEquals("math_g1_bab2_q1", get(quiz, "activeQuestionCode"));
            assertOptionClipsLoaded(host, quiz);
        } finally {
            host.stop();
        }
    }

    @Test
    public void mathQuizYesTappedTwiceOnTheNextUnitDialogGoesOnOneUnitOnly() throws Exception {
        // Seeded at q7, the unit's last, so one right answer opens the next-unit dialog.
        seed(MATH_PROGRESS, "math_g1_bab1_q7");
        GameHost host = GameHost.start(false);
        try {
            MathQuizV2 quiz = openMathUnit1(host);
            answer(host, quiz, true);
            Group next = get(quiz, "dialogNextChapterButtonDisposable");
            await(host, () -> get(next, "showing"), "the next-unit dialog");
            host.tap(get(next, "yesButton"));
            // The second tap comes two frames after the first, while the dialog may still be
            // closing. It must not move on a second unit.
            host.tap(get(next, "yesButton"));
            await(host, () -> !QuizTest.<Boolean>get(next, "showing"), "the next-unit dialog to close");
            // Still unit 2, question 1, not unit 3.
            assertTrue(questionIndex(quiz), questionIndex(quiz).endsWith("2 - (1/7)"));
        } finally {
            host.stop();
        }
    }

    @Test
    public void englishQuizBoughtOpensEveryUnitRemovesTwoOptionsAndGoesOnToTheNextUnit() throws Exception {
        // Bought (the billing stand-in's test purchase); grade 2, unit 1 goes on at its question 5.
        b.addTestPurchase("premium", b.INAPP);
        seed(ENGLISH_PROGRESS, "eng_g2_bab1_q5");
        GameHost host = GameHost.start(false);
        try {
            MainMenuState menu = host.waitForScreen(MainMenuState.class, 60_000);
            host.tap(menu.englishQuizButton);
            EnglishQuizSelectorV2 selector = host.waitForScreen(EnglishQuizSelectorV2.class, 60_000);
            Array<Button> grades = get(selector, "gradeIcons");
            Array<Table> units = get(selector, "tableButtons");
            host.tap(grades.get(1));
            // With the purchase recorded, every unit of grade 2 is expected in the FINISHED state,
            // and none LOCKED.
            for (Actor unit : units.get(1).getChildren()) {
                assertEquals(StateTextButton.State.FINISHED, ((StateTextButton) unit).getState());
            }
            host.tap(units.get(1).getChildren().first());
            EnglishQuizV2 quiz = host.waitForScreen(EnglishQuizV2.class, 60_000);
            TextButton index = get(quiz, "labelQuestionIndex");
            // The seeded q5, which is also this unit's last question.
            assertTrue(index.getText().toString(), index.getText().toString().endsWith("1 - (5/5)"));
            assertEquals("eng_g2_bab1_q5", get(quiz, "activeQuestionCode"));

            // Removing two options: the button asks first, then two wrong options go.
            removeTwoOptions(host, quiz);

            // The unit's last question: the finish dialog offers the next unit; yes opens it.
            answer(host, quiz, true);
            Group next = get(quiz, "dialogNextChapterButtonDisposable");
            await(host, () -> get(next, "showing"), "the next-unit dialog");
            assertFalse(get(get(quiz, "dialogQuizFinishedDisposable"), "showing"));
            host.tap(get(next, "yesButton"));
            await(host, () -> index.getText().toString().endsWith("2 - (1/5)"), "unit 2, question 1");
            assertEquals("eng_g2_bab2_q1", get(quiz, "activeQuestionCode"));
        } finally {
            host.stop();
            // Repeats the `@Before` clearing, so that even a failed run of this test leaves later
            // tests unpaid.
            b.clearTestPurchases();
        }
    }

    @Test
    public void mathQuizUnpaidLocksUnit4AndItsLastFreeUnitOffersPremium() throws Exception {
        // Unit 3, the last free one, goes on at its last question.
        seed(MATH_PROGRESS, "math_g1_bab3_q7");
        GameHost host = GameHost.start(false);
        try {
            MainMenuState menu = host.waitForScreen(MainMenuState.class, 60_000);
            host.tap(menu.mathQuizButton);
            MathQuizSelectorV2 selector = host.waitForScreen(MathQuizSelectorV2.class, 60_000);
            Array<Table> units = get(selector, "tableButtons");
            // The math selector's own StateTextButton class, fully named because the English one
            // is imported. Index 3 is unit 4.
            com.obbetia.learntoread.es.android.states.mathQuizV2.entities.StateTextButton unit4 = (com.obbetia.learntoread.es.android.states.mathQuizV2.entities.StateTextButton) units.get(0).getChildren().get(3);
            assertEquals(com.obbetia.learntoread.es.android.states.mathQuizV2.entities.StateTextButton.State.LOCKED, unit4.getState());
            host.tap(unit4);
            host.waitFrames(60);
            assertSame(selector, host.screen());

            com.obbetia.learntoread.es.android.states.mathQuizV2.entities.StateTextButton unit3 = (com.obbetia.learntoread.es.android.states.mathQuizV2.entities.StateTextButton) units.get(0).getChildren().get(2);
            // Unit 3 (index 2) must be open while unpaid.
            assertFalse(unit3.getState() == com.obbetia.learntoread.es.android.states.mathQuizV2.entities.StateTextButton.State.LOCKED);
            host.tap(unit3);
            MathQuizV2 quiz = host.waitForScreen(MathQuizV2.class, 60_000);
            // The seed puts unit 3 at its last question, so one right answer finishes it.
            assertTrue(questionIndex(quiz).endsWith("3 - (7/7)"));
            answer(host, quiz, true);
            Group finished = get(quiz, "dialogQuizFinishedDisposable");
            await(host, () -> get(finished, "showing"), "the finish dialog");
            assertEquals(premiumOffer(host, quiz), get(finished, "message"));
            assertFalse(get(get(quiz, "dialogNextChapterButtonDisposable"), "showing"));
        } finally {
            host.stop();
        }
    }

    @Test
    public void theLastQuestionAndItsResetSurviveARestart() throws Exception {
        // This seed is for the second run's English selector, expected to show "3/20". Math
        // progress was deleted in `@Before`, so the first run starts math at question 1.
        seed(ENGLISH_PROGRESS, "eng_g1_bab1_q3");

        // First run: one right answer in math unit 1.
        GameHost host = GameHost.start(false);
        try {
            MathQuizV2 quiz = openMathUnit1(host);
            assertTrue(questionIndex(quiz).endsWith("1 - (1/7)"));
            answer(host, quiz, true);
            // The right answer has been saved, so the next run of the game reads question 2.
            await(host, () -> questionIndex(quiz).endsWith("1 - (2/7)"), "question 2");
        } finally {
            // Stopping keeps the Local files, so the next `start` reads what this run saved.
            host.stop();
        }

        // Second run: unit 1 goes on at question 2. Home (unpaid and offline: by the bubble
        // screen) leads back to the selector, whose settings reset the math progress; then the
        // English selector resets grade 1.
        host = GameHost.start(false);
        try {
            MathQuizV2 quiz = openMathUnit1(host);
            assertTrue(questionIndex(quiz).endsWith("1 - (2/7)"));
            // Takes the device off line before home is tapped, so that the tap leads through the
            // bubble screen.
            GameHost.online(false);
            host.tap(get(quiz, "buttonHome"));
            ScubaBubbleScreen bubbles = host.waitForScreen(ScubaBubbleScreen.class, 60_000);
            // The back button is tapped only once the bubble screen's counter has run out and the
            // button shows.
            await(host, () -> bubbles.counter <= 0 && bubbles.backButton.isVisible(), "the bubble screen's back button");
            host.tap(bubbles.backButton);
            MathQuizSelectorV2 mathSelector = host.waitForScreen(MathQuizSelectorV2.class, 60_000);
            reset(host, mathSelector, "buttonSettings");
            // Resetting grade 1 leaves the math progress file empty.
            await(host, () -> read(MATH_PROGRESS).isEmpty(), "the math progress reset");
            host.tap(get(mathSelector, "buttonHome"));

            MainMenuState menu = host.waitForScreen(MainMenuState.class, 60_000);
            host.tap(menu.englishQuizButton);
            EnglishQuizSelectorV2 englishSelector = host.waitForScreen(EnglishQuizSelectorV2.class, 60_000);
            awaitUnitProgress(host, englishSelector, "3/20");
            reset(host, englishSelector, "buttonSettings");
            // Only grade 1's codes must be gone from the English file.
            await(host, () -> !read(ENGLISH_PROGRESS).contains("eng_g1"), "the English grade 1 reset");
        } finally {
            host.stop();
        }

        // Third run: both start again at question 1.
        host = GameHost.start(false);
        try {
            MainMenuState menu = host.waitForScreen(MainMenuState.class, 60_000);
            host.tap(menu.englishQuizButton);
            EnglishQuizSelectorV2 englishSelector = host.waitForScreen(EnglishQuizSelectorV2.class, 60_000);
            // After the reset, English unit 1 counts to "1/20" and math unit 1 starts at question
            // 1.
            awaitUnitProgress(host, englishSelector, "1/20");
            host.tap(get(englishSelector, "buttonHome"));
            MathQuizV2 quiz = openMathUnit1(host);
            assertTrue(questionIndex(quiz).endsWith("1 - (1/7)"));
        } finally {
            host.stop();
        }
    }

    @Test
    public void savedProgressPastTheLastQuestionOpensTheLastQuestion() throws Exception {
        // Unit 1 holds 7 questions; progress saved past its end goes on at question 7.
        seed(MATH_PROGRESS, "math_g1_bab1_q8");
        GameHost host = GameHost.start(false);
        try {
            MathQuizV2 quiz = openMathUnit1(host);
            // Awaited, not asserted at once: the index label may need frames to show the clamped
            // question.
            await(host, () -> questionIndex(quiz).endsWith("1 - (7/7)"), "question 7");
        } finally {
            host.stop();
        }
    }

    // ---- helpers (reading the screens' private state; every tap goes through their listeners)

    /** From the main menu (shown now or soon) to math unit 1. */
    private static MathQuizV2 openMathUnit1(GameHost host) {
        // Each wait may take up to 60 s. The selector's first table, first child is unit 1.
        MainMenuState menu = host.waitForScreen(MainMenuState.class, 60_000);
        host.tap(menu.mathQuizButton);
        MathQuizSelectorV2 selector = host.waitForScreen(MathQuizSelectorV2.class, 60_000);
        Array<Table> units = get(selector, "tableButtons");
        host.tap(units.get(0).getChildren().first());
        return host.waitForScreen(MathQuizV2.class, 60_000);
    }

    /** From the main menu to English unit 1, seeded at question 4, with its panel on the screen. */
    private static EnglishQuizV2 openEnglishUnit1AtQuestion4(GameHost host) {
        MainMenuState menu = host.waitForScreen(MainMenuState.class, 60_000);
        host.tap(menu.englishQuizButton);
        EnglishQuizSelectorV2 selector = host.waitForScreen(EnglishQuizSelectorV2.class, 60_000);
        awaitUnitProgress(host, selector, "4/20");
        // The unchecked cast is held by the field's type; the first child is unit 1.
        host.tap(((Array<Table>) get(selector, "tableButtons")).get(0).getChildren().first());
        EnglishQuizV2 quiz = host.waitForScreen(EnglishQuizV2.class, 60_000);
        awaitPanelOnScreen(host, quiz);
        return quiz;
    }

    /** The question panel (question and options) slides in and comes to rest on the screen. */
    private static void awaitPanelOnScreen(GameHost host, Object quiz) {
        // Read by reflection; the panel is found the same way in both quiz classes.
        Actor panel = get(quiz, "mainTableA");
        await(host, () -> {
            Vector2 corner = panel.localToStageCoordinates(new Vector2());
            // At rest means neither the panel nor its parent has actions left, and it lies wholly
            // within the stage's width. With a stage 1280 wide and a panel 1000 wide, x = 140
            // passes (right edge at 1140), while x = 300 fails (1300).
            return !panel.hasActions() && !panel.getParent().hasActions() && corner.x >= 0
                    && corner.x + panel.getWidth() <= panel.getStage().getWidth();
        }, "the question panel on the screen");
    }

    /** The finish dialog's text that offers the full version. */
    private static String premiumOffer(GameHost host, Object quiz) {
        // The quiz's language field is read by reflection; translation runs on the game thread
        // through `call`.
        int language = get(quiz, "activeUILanguage");
        return host.call(() -> host.game.strings.translate(language, "englishQuizBuyPremiumDialog"));
    }

    private static String questionIndex(Object quiz) {
        return ((TextButton) get(quiz, "labelQuestionIndex")).getText().toString();
    }

    /** Picks grade 1 and waits until its unit 1 shows the given question count (it counts up). */
    private static void awaitUnitProgress(GameHost host, EnglishQuizSelectorV2 selector, String count) {
        Array<Button> grades = get(selector, "gradeIcons");
        host.tap(grades.get(0));
        Array<Table> units = get(selector, "tableButtons");
        // The unit button's own label, read by reflection. It shows the count that `count` is
        // compared with.
        Label progress = get(units.get(0).getChildren().first(), "labelLastQuestion");
        await(host, () -> progress.getText().toString().equals(count), "unit 1 showing " + count);
    }

    /** Opens a selector's settings (the reset dialog), restarts grade 1 and closes the dialog. */
    private static void reset(GameHost host, Object selector, String settings) {
        Group dialog = get(selector, "resetDialog");
        host.tap(get(selector, settings));
        // The dialog is taken as open once its x scale is exactly 1.
        await(host, () -> dialog.getScaleX() == 1f, "the reset dialog");
        // Found by actor name; a disabled button would mean grade 1 had no progress to reset.
        Button grade1 = dialog.findActor("g1");
        assertFalse("grade 1 has progress to reset", grade1.isDisabled());
        host.tap(grade1);
        host.tap(get(dialog, "closeDialogButton"));
        // The selector takes taps again once the dialog has closed.
        await(host, () -> get(selector, "allowAction"), "the reset dialog to close");
    }

    /** Every option of the shown question has its clip loaded (optionAudios lists those that did). */
    private static void assertOptionClipsLoaded(GameHost host, Object quiz) {
        // Runs on the game thread, since the asset manager and the quiz's arrays belong to it.
        host.run(() -> {
            Array<TextButton> options = get(quiz, "options");
            Array<String> clips = get(quiz, "optionAudios");
            // One clip per option: with 4 options, `optionAudios` must hold 4 names.
            assertEquals(clips.toString(), options.size, clips.size);
            String folder = quiz instanceof MathQuizV2 ? "quiz/math/optionAudios/" : "quiz/english/optionAudios/";
            for (String clip : clips) {
                // Each clip must be loaded as a Sound under the quiz's folder, as in
                // "quiz/math/optionAudios/" + name + ".ogg".
                assertTrue(clip, host.game.assets.assetManager.isLoaded(folder + clip + ".ogg", Sound.class));
            }
        });
    }

    /** Taps a right ("#0": choices[0] is the answer) or a wrong option of the shown question. */
    private static void answer(GameHost host, Object quiz, boolean right) {
        Array<TextButton> options = get(quiz, "options");
        // Options ignore taps until `allowAction` is true, so the pick waits for it.
        await(host, () -> get(quiz, "allowAction"), "the question to take an answer");
        TextButton pick = null;
        for (TextButton option : options) {
            // The first option whose "#0" suffix matches `right`; options no longer on a stage,
            // such as removed ones, are skipped.
            if (option.getName().endsWith("#0") == right && option.getStage() != null) {
                pick = option;
                break;
            }
        }
        assertNotNull("an option to tap", pick);
        host.tap(pick);
    }

    private static void removeTwoOptions(GameHost host, Object quiz) {
        Button remove = get(quiz, "buttonRemoveTwoOptions");
        // The button must be visible and enabled before the tap.
        await(host, () -> remove.isVisible() && !remove.isDisabled(), "the remove-two-options button");
        host.tap(remove);
        Group ask = get(quiz, "dialogShowAdMathQuizDisposable");
        await(host, () -> get(ask, "showing"), "the remove-two-options dialog");
        // Yes in the confirmation dialog removes the options.
        host.tap(get(ask, "yesButton"));
        Array<Table> containers = get(quiz, "optionContainer");
        // A removed option's container has no parent, so `shown` counts what is left.
        await(host, () -> shown(containers) == 2, "two options left");
        boolean rightKept = false;
        for (Table container : containers) {
            // The option button is the container's first child; its "#0" name marks the right
            // answer.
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

    /** The background an option button draws now (checked, pressed, up...). */
    private static Object background(Button button) {
        try {
            // `getBackgroundDrawable` is protected in libGDX's Button, hence the reflection.
            // Callers run it on the game thread.
            java.lang.reflect.Method m = Button.class.getDeclaredMethod("getBackgroundDrawable");
            m.setAccessible(true);
            return m.invoke(button);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean played(GameHost host, String suffix) {
        // Iterating a synchronized list requires holding its lock, since the game thread may
        // append meanwhile.
        synchronized (host.soundsPlayed) {
            for (String path : host.soundsPlayed) {
                // Matched by suffix, because the recorded paths begin with the asset folder.
                if (path.endsWith(suffix)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void await(GameHost host, Callable<Boolean> condition, String what) {
        // The condition is evaluated on the game thread through `call`, with three frames between
        // tries. Twenty seconds is the budget, though a single `call` may itself wait up to 60 s.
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
        // Lines are joined with "\n" and a final newline is added: `seed(p, "a")` writes "a\n".
        Files.write(file, (String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
    }

    private static String read(Path file) throws IOException {
        // The trim drops the trailing newline `seed` wrote, so "math_g1_bab1_q6\n" reads back
        // equal to the code. A reset file reads as "".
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
