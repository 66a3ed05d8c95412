package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.android.billingclient.api.b;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;
import com.obbetia.learntoread.es.android.android.GameHost;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The math menu and the number games: each opens from the menu by its button, tells a right
 * answer from a wrong one as the code rules, keeps its scores and progress, and its back button
 * returns to the menu. Then the rules the answers rest on: the time read from the clock's hands,
 * the Spanish words a number is spoken by, and the wrong choices offered beside an answer.
 */
@RunWith(RobolectricTestRunner.class)
public class NumbersTest {

    /**
     * JUnit runs this after every test, including one that fails.
     */
    @After
    public void forgetPurchases() {
        b.clearTestPurchases();
    }

    @Test
    public void theMathMenuOpensItsLevelsAndKeepsPaidOnesLockedUntilBought() {
        // Starts unpaid so the paid levels can be checked locked first and then unlocked by the
        // purchase later in this test.
        GameHost host = start(false);
        try {
            SparklingStarMenuScreen math = openMathMenu(host);
            // Unpaid on this platform: the clock, multiplication and division stay locked.
            for (LevelButton button : math.planetButtons) {
                String name = button.getName();
                // These three names are the only levels expected locked when unpaid. Any other
                // level found locked, or one of these found open, fails with its name.
                boolean paid = name.equals("buttonLearningTime") || name.equals("buttonGameMultiplication")
                        || name.equals("buttonGameDivision");
                assertEquals(name, paid, button.locked);
            }
            // A locked level opens the store panel and the menu stays.
            host.tap(level(math, "buttonGameMultiplication"));
            // Thirty frames let the store panel open before its flag is read. The menu must still
            // be the screen shown and still take taps.
            host.waitFrames(30);
            assertTrue(math.sessionState.opened);
            assertSame(math, host.screen());
            assertTrue(math.touchEnabled);

            // The screens of the other parts open from their buttons.
            math = openAndReturn(host, math, "buttonSolarSystem", AudioManager2.class);
            math = openAndReturn(host, math, "belajarAnatomi", AnatomyScreen.class);
            math = openAndReturn(host, math, "buttonGameAddition", GameScreen2.class);

            // The numbers lesson (unpaid, so with its info button): settings, then info; closed,
            // the dialog gives the taps back, and exit leads to the menu again.
            LearnNumbersScreen lesson = open(host, math, "buttonLearningNumbers", LearnNumbersScreen.class);
            host.tap(lesson.settingsButton);
            waitUntil(host, () -> !lesson.settingsButton.isDisabled(), "the settings open");
            host.tap(lesson.infoButton);
            MainSkinHolder info = host.game.getMainSkin();
            waitUntil(host, () -> info.getScaleX() == 1f, "the info dialog");
            assertFalse(lesson.inputEnabled);
            host.tap(info.closeButton);
            assertTrue(lesson.inputEnabled);
            host.tap(lesson.exitButton);
            math = backToMathMenu(host);

            // Bought in the store: the restore the menu asks for (code 8014) unlocks the levels.
            b.addTestPurchase("premium", b.INAPP);
            // The purchase is added first, so the restore asked for by this code finds it.
            host.run(() -> host.game.sendActivityCode(8014));
            final SparklingStarMenuScreen menu = math;
            waitUntil(host, () -> !level(menu, "buttonGameMultiplication").locked, "the unlock after the purchase");
            assertFalse(level(menu, "buttonGameDivision").locked);
            open(host, menu, "buttonGameMultiplication", GameScreen.class);
        } finally {
            host.stop();
        }
    }

    @Test
    public void subtractionTellsRightFromWrongKeepsTheScoresAndBackReturnsToTheMenu() {
        GameHost host = start(false);
        try {
            SubtractionGameScreen game = open(host, openMathMenu(host), "buttonGameSubtraction", SubtractionGameScreen.class);
            waitUntil(host, () -> game.inputEnabled && game.roundCount == 1, "the first question");
            // All three values are read in one call, so they belong to the same question.
            int[] question = host.call(() -> new int[] {game.firstOperand, game.secondOperand, game.correctAnswer});
            assertEquals(question[0] - question[1], question[2]);
            // Subtraction answers are never negative, because the second operand is at most the
            // first.
            assertTrue(question[2] >= 0);
            assertChoices(host, game.balloons, question[2]);

            // A wrong balloon: the failed sound, the balloon leaves, one point for red.
            host.soundsPlayed.clear();
            // Picks a visible balloon whose number is not the answer.
            TextButton wrong = balloon(host, game.balloons, question[2], false);
            host.tap(wrong);
            waitUntil(host, () -> game.inputEnabled, "the end of the wrong answer");
            // A wrong tap scores red once and leaves green at 0.
            assertEquals(1, game.redCount);
            assertEquals(0, game.correctCount);
            assertTrue(host.soundsPlayed.contains("sndogg/failed.ogg"));
            assertFalse(wrong.isVisible());

            // The right one after a wrong one: the answer shows, but green gets no point.
            host.tap(balloon(host, game.balloons, question[2], true));
            // After a wrong tap the right one still shows the answer and moves on to round 2, but
            // green stays at 0.
            waitUntil(host, () -> game.answerLabel.getText().toString().equals(String.valueOf(question[2])), "the answer shown");
            waitUntil(host, () -> game.inputEnabled && game.roundCount == 2, "the second question");
            assertTrue(host.soundsPlayed.contains("sndogg/yay.ogg"));
            assertEquals(0, game.correctCount);

            // A right answer first: one point for green, red keeps its point.
            host.tap(balloon(host, game.balloons, game.correctAnswer, true));
            waitUntil(host, () -> game.correctCount == 1, "the green point");
            assertEquals("1", game.greenScoreLabel.getText().toString());
            assertEquals("1", game.redScoreLabel.getText().toString());
            // Round 3 must begin before the sideboard is used, so the toggle isn't lost in a round
            // change.
            waitUntil(host, () -> game.inputEnabled && game.roundCount == 3, "the third question");

            // Dark mode from the sideboard is kept when back is pressed.
            boolean dark = game.darkMode;
            host.tap(sideboardButton(game.sideboard, "Darkmode"));
            assertEquals(!dark, game.darkMode);
            host.tap(game.menuButton);
            backToMathMenu(host);
            // The setting is kept as the string "1" or "0", holding the value after the toggle, so
            // a screen that started light saves "1".
            assertEquals(dark ? "0" : "1", host.game.settings.darkModeSetting);
        } finally {
            host.stop();
        }
    }

    @Test
    public void divisionTellsRightFromWrongKeepsTheScoresAndBackReturnsToTheMenu() {
        // Paid, since division is locked unpaid.
        GameHost host = start(true);
        try {
            BalloonMathScreen game = open(host, openMathMenu(host), "buttonGameDivision", BalloonMathScreen.class);
            waitUntil(host, () -> game.canAnswer && game.questionCount == 1, "the first question");
            int[] question = host.call(() -> new int[] {game.numerator, game.denominator, game.answer});
            // The question always divides evenly, so the answer is a whole number (12 / 3 gives
            // 4).
            assertEquals(0, question[0] % question[1]);
            assertEquals(question[0] / question[1], question[2]);
            assertChoices(host, game.balloonList, question[2]);

            host.soundsPlayed.clear();
            TextButton wrong = balloon(host, game.balloonList, question[2], false);
            host.tap(wrong);
            waitUntil(host, () -> game.canAnswer, "the end of the wrong answer");
            // In this game rightCounter counts the wrong answers and leftCounter the right ones.
            // The two score labels show them.
            assertEquals(1, game.rightCounter);
            assertEquals(0, game.leftCounter);
            assertTrue(host.soundsPlayed.contains("sndogg/failed.ogg"));
            assertFalse(wrong.isVisible());

            host.tap(balloon(host, game.balloonList, question[2], true));
            waitUntil(host, () -> game.canAnswer && game.questionCount == 2, "the second question");
            assertTrue(host.soundsPlayed.contains("sndogg/yay.ogg"));
            assertEquals(0, game.leftCounter);

            host.tap(balloon(host, game.balloonList, game.answer, true));
            waitUntil(host, () -> game.leftCounter == 1, "the point for the right answer");
            assertEquals("1", game.scoreLabel.getText().toString());
            assertEquals("1", game.scoreLabel2.getText().toString());
            waitUntil(host, () -> game.canAnswer && game.questionCount == 3, "the third question");

            boolean dark = game.darkMode;
            host.tap(sideboardButton(game.sideboard, "Darkmode"));
            assertEquals(!dark, game.darkMode);
            host.tap(game.backButton);
            backToMathMenu(host);
            assertEquals(dark ? "0" : "1", host.game.settings.darkModeSetting);
        } finally {
            host.stop();
        }
    }

    @Test
    public void theNumbersLessonSpeaksTheNumberChosenCountsARunAndKeepsTheProgress() {
        GameHost host = start(true);
        try {
            SparklingStarMenuScreen math = openMathMenu(host);
            // No progress yet and numbers in order (earlier runs in this directory may have saved
            // other settings).
            host.run(() -> {
                host.game.settings.pointNumber1 = "0";
                host.game.settings.pointNumber2 = "0";
                host.game.settings.randomNumber = "0";
            });
            LearnNumbersScreen lesson = open(host, math, "buttonLearningNumbers", LearnNumbersScreen.class);
            int before = host.call(() -> lesson.frontCount + lesson.rearCount);
            assertEquals(0, before);
            assertEquals(99, lesson.maxNumber);

            // Number 98 from the grid comes to the front; a tap on it speaks it word by word.
            host.tap(lesson.numberButtons[97]);
            waitUntil(host, () -> !lesson.busy && front(lesson).equals("98"), "98 in front");
            host.soundsPlayed.clear();
            // The button at index 1 is the front one, the same one front() reads.
            host.tap(lesson.frontAndRearButtons.get(1));
            waitUntil(host, () -> !lesson.reading, "the reading");
            // 98 is spoken as tens, "y", unit: noventa, y, ocho.
            assertEquals(List.of("sndogg/watch/noventa.ogg", "sndogg/watch/y.ogg", "sndogg/watch/ocho.ogg"), watchSounds(host));

            // A run from 98 to the last number (99) speaks both and adds a point of progress.
            host.soundsPlayed.clear();
            host.tap(lesson.speakButton);
            waitUntil(host, () -> lesson.frontCount + lesson.rearCount == before + 1, "the point of progress");
            assertEquals(List.of("sndogg/watch/noventa.ogg", "sndogg/watch/y.ogg", "sndogg/watch/ocho.ogg",
                    "sndogg/watch/noventa.ogg", "sndogg/watch/y.ogg", "sndogg/watch/nueve.ogg"), watchSounds(host).subList(0, 6));
            waitUntil(host, () -> lesson.playState == 0, "the end of the run");

            // Back: saved and read again when the lesson opens next.
            host.tap(lesson.exitButton);
            math = backToMathMenu(host);
            // Progress is split over two settings kept as strings. Only their sum must have grown
            // by one.
            assertEquals(before + 1, Integer.parseInt(host.game.settings.pointNumber1) + Integer.parseInt(host.game.settings.pointNumber2));
            LearnNumbersScreen again = open(host, math, "buttonLearningNumbers", LearnNumbersScreen.class);
            assertEquals(before + 1, again.frontCount + again.rearCount);
        } finally {
            host.stop();
        }
    }

    @Test
    public void theClockSetsSpeaksAndShowsTheTimeAndKeepsTheDigitalSetting() {
        GameHost host = start(true);
        try {
            ClockLessonScreen clock = open(host, openMathMenu(host), "buttonLearningTime", ClockLessonScreen.class);
            waitUntil(host, () -> !clock.minuteHand.hasActions() && !clock.hourHand.hasActions(), "the hands set");
            // The lesson opens on a random time: the hands show the time it speaks.
            String[] spoken = host.call(() -> clock.words.clone());
            // The words are worked out again from the current hour and minute. If they equal the
            // words already made, the hands and the speech agree.
            host.run(clock::updateSpeech);
            assertArrayEquals(spoken, clock.words);

            // In minute mode a press on minus turns the minute hand on by a minute.
            int[] time = host.call(() -> new int[] {clock.hour, clock.minute});
            host.tap(clock.minusButton);
            // The minute wraps at 60. At 3:59 a press gives minute 0.
            assertEquals((time[1] + 1) % 60, clock.minute);
            // The hour moves on only when the minute wraps, and 12 goes to 1 (12 % 12 + 1).
            assertEquals(time[1] == 59 ? time[0] % 12 + 1 : time[0], clock.hour);

            // The digital clock shows it (or hides it) as toggled.
            boolean digital = clock.digitalMode;
            host.tap(clock.timeLabel);
            assertEquals(!digital, clock.digitalMode);
            // digital holds the mode from before the tap. If the clock was digital it is now
            // hidden and shows ":". Otherwise it shows unpadded numbers, for example "3 : 5".
            assertEquals(digital ? ":" : clock.hour + " : " + clock.minute, clock.timeLabel.getText().toString());

            // Play speaks the time word by word.
            host.soundsPlayed.clear();
            host.tap(clock.autoPlayButton);
            waitUntil(host, () -> !clock.autoPlaying, "the spoken time");
            List<String> expected = new ArrayList<>();
            for (String word : clock.words) {
                expected.add("sndogg/watch/" + word + ".ogg");
            }
            assertEquals(expected, watchSounds(host));

            host.tap(clock.submitButton);
            backToMathMenu(host);
            assertEquals(digital ? "0" : "1", host.game.settings.showDigitalClock);
        } finally {
            host.stop();
        }
    }

    @Test
    public void theClockRandomButtonSetsATimeAndTheButtonsTakeTapsAgain() {
        GameHost host = start(true);
        try {
            ClockLessonScreen clock = open(host, openMathMenu(host), "buttonLearningTime", ClockLessonScreen.class);
            waitUntil(host, () -> !clock.minuteHand.hasActions() && !clock.hourHand.hasActions(), "the hands set");
            host.tap(clock.randomButton);
            waitUntil(host, () -> !clock.minuteHand.hasActions() && !clock.hourHand.hasActions(), "the random time");
            // Once the hands stop, the random button must take taps again. The minus press below
            // checks the other buttons do too.
            assertFalse(clock.randomButton.isDisabled());
            int minute = clock.minute;
            host.tap(clock.minusButton);
            assertEquals((minute + 1) % 60, clock.minute);
        } finally {
            host.stop();
        }
    }

    @Test
    public void theClockReadsTheTimeFromTheAnglesOfItsHands() {
        // Built with no game or ads behind it. Only the angle arithmetic is used here.
        ClockLessonScreen clock = new ClockLessonScreen(null, noAds(), null);
        // Hands turn clockwise with negative rotation; a turn back (positive) counts from 60/12.
        assertEquals(0, clock.snapAngleToIndex(0f, true));
        // A minute is 6 degrees (360 / 60), so -6 is minute 1 and -90 is minute 15.
        assertEquals(1, clock.snapAngleToIndex(-6f, true));
        assertEquals(15, clock.snapAngleToIndex(-90f, true));
        assertEquals(59, clock.snapAngleToIndex(-354f, true));
        // +6 is one minute back from 60, so it reads 59.
        assertEquals(59, clock.snapAngleToIndex(6f, true));
        // The hour hand between two hours belongs to the earlier one (3:31 reads 3).
        assertEquals(0, clock.snapAngleToIndex(0f, false));
        assertEquals(3, clock.snapAngleToIndex(-90f, false));
        // An hour is 30 degrees and the hour hand moves 0.5 degrees a minute. 3:31 is -(90 + 15.5)
        // = -105.5 and still reads 3.
        assertEquals(3, clock.snapAngleToIndex(-(3 * 30 + 31 * 0.5f), false));
        // 11:59 is -359.5, just short of a full turn, and still reads 11.
        assertEquals(11, clock.snapAngleToIndex(-(11 * 30 + 59 * 0.5f), false));
        // +30 counts back from 12, so it reads 11.
        assertEquals(11, clock.snapAngleToIndex(30f, false));
    }

    @Test
    public void numbersAndTimesAreSpokenByTheirSpanishWords() {
        LearnNumbersScreen lesson = new LearnNumbersScreen(null, noAds(), null);
        // The word map is filled here from the screen's two parallel arrays, index for index,
        // before numberToWords uses it.
        lesson.numberWords = new HashMap<>();
        for (int i = 0; i < lesson.numberValues.length; i++) {
            lesson.numberWords.put(lesson.numberValues[i], lesson.spanishWords[i]);
        }
        assertArrayEquals(new String[] {"nueve"}, lesson.numberToWords(9));
        // Numbers up to 29 and round tens are one word. Others above 30 are tens, "y", unit.
        assertArrayEquals(new String[] {"veintiuno"}, lesson.numberToWords(21));
        assertArrayEquals(new String[] {"sesenta"}, lesson.numberToWords(60));
        assertArrayEquals(new String[] {"cuarenta", "y", "siete"}, lesson.numberToWords(47));
        assertArrayEquals(new String[] {"noventa", "y", "nueve"}, lesson.numberToWords(99));

        ClockLessonScreen clock = new ClockLessonScreen(null, noAds(), null);
        clock.numberNames = new HashMap<>();
        for (int i = 0; i < clock.numberValues.length; i++) {
            clock.numberNames.put(clock.numberValues[i], clock.numberWords[i]);
        }
        // Hour 1 takes "esla" and every other hour "sonlas". Minute 0 adds "enpunto"; any other
        // minute adds "y" and the minute's words.
        assertArrayEquals(new String[] {"esla", "una", "enpunto"}, speak(clock, 1, 0));
        assertArrayEquals(new String[] {"esla", "una", "y", "diez"}, speak(clock, 1, 10));
        assertArrayEquals(new String[] {"sonlas", "doce", "enpunto"}, speak(clock, 12, 0));
        assertArrayEquals(new String[] {"sonlas", "tres", "y", "cuarenta", "y", "siete"}, speak(clock, 3, 47));
        // Half past is said with the number "treinta", not a separate half-hour word.
        assertArrayEquals(new String[] {"sonlas", "siete", "y", "treinta"}, speak(clock, 7, 30));
    }

    @Test
    public void theWrongChoicesBesideAnAnswerNeverEqualIt() {
        TextHelper helper = new TextHelper(1);
        for (int i = 0; i < 500; i++) {
            // Subtraction: the second operand is at most the first, so the answer is never below 0.
            int first = helper.randomBetween(1, 10);
            int second = helper.randomBetween(1, first);
            assertTrue(second >= 1 && second <= first);
            int answer = first - second;
            // 0 is outside 1..10, so the first pick only has to avoid the answer. The second pick
            // avoids both the answer and the first. An answer of 0 (first equal to second) can
            // never collide.
            int left = TextHelper.randomExcluding(1, 10, 0, answer);
            int right = TextHelper.randomExcluding(1, 10, left, answer);
            assertTrue(left >= 1 && left <= 10 && right >= 1 && right <= 10);
            assertNotEquals(answer, left);
            assertNotEquals(answer, right);
            assertNotEquals(left, right);
            // Division: even wrong choices, apart from each other and the answer.
            int quotient = helper.randomBetween(1, 10);
            // An odd quotient can never equal an even choice. The exclusions matter only when the
            // quotient is even.
            int one = TextHelper.randomEvenNumber(2, 10, 0, quotient);
            int two = TextHelper.randomEvenNumber(2, 10, one, quotient);
            assertTrue(one % 2 == 0 && two % 2 == 0 && one >= 2 && two <= 10);
            assertNotEquals(quotient, one);
            assertNotEquals(quotient, two);
            assertNotEquals(one, two);
        }
    }

    // ---- helpers ----

    private static GameHost start(boolean paid) {
        b.clearTestPurchases();
        // The purchase is in place before the game starts. Buying later in a test goes through the
        // restore code instead.
        if (paid) {
            b.addTestPurchase("premium", b.INAPP);
        }
        return GameHost.start(false);
    }

    /** From the main menu, by its math button. */
    private static SparklingStarMenuScreen openMathMenu(GameHost host) {
        MainMenuState menu = host.waitForScreen(MainMenuState.class, 60_000);
        waitUntil(host, () -> menu.allowAction, "the main menu");
        host.tap(menu.mathButton);
        return host.waitForScreen(SparklingStarMenuScreen.class, 60_000);
    }

    private static <S extends BaseScreen> S open(GameHost host, SparklingStarMenuScreen math, String name, Class<S> type) {
        waitUntil(host, () -> math.touchEnabled, "the math menu");
        host.tap(level(math, name));
        return host.waitForScreen(type, 60_000);
    }

    /** Opens a level of another part, then goes back to the math menu the way the levels do. */
    private static SparklingStarMenuScreen openAndReturn(GameHost host, SparklingStarMenuScreen math, String name, Class<? extends BaseScreen> type) {
        open(host, math, name, type);
        MainScreen game = host.game;
        // The new menu goes through a loading screen, just as the levels go back.
        host.run(() -> game.activityHolder.switchScreen(new SparklingStarMenuScreen(game, game.ads, host.launcher),
                new LoadingScreen(-1, game.ads, host.launcher, game)));
        // Two frames let the switch take effect, so the wait below returns the new menu and not
        // the one it replaces.
        host.waitFrames(2);
        return host.waitForScreen(SparklingStarMenuScreen.class, 60_000);
    }

    /**
     * Waits for the math menu after a back press. Offline and unpaid, the way back leads through
     * the offline panel first: its back button shows when its count ends.
     */
    private static SparklingStarMenuScreen backToMathMenu(GameHost host) {
        long end = System.currentTimeMillis() + 60_000;
        // Back can land on the math menu directly or on the offline panel. Anything else for 60
        // seconds fails and lists the screens shown.
        while (!(host.screen() instanceof SparklingStarMenuScreen) && !(host.screen() instanceof ScubaBubbleScreen)) {
            if (System.currentTimeMillis() > end) {
                fail("no way back; shown: " + host.screensShown);
            }
            host.waitFrames(1);
        }
        if (host.screen() instanceof ScubaBubbleScreen) {
            ScubaBubbleScreen offline = (ScubaBubbleScreen) host.screen();
            host.waitFrames(2);
            waitUntil(host, () -> offline.counter <= 0, "the offline panel's count");
            host.tap(offline.backButton);
        }
        return host.waitForScreen(SparklingStarMenuScreen.class, 60_000);
    }

    private static LevelButton level(SparklingStarMenuScreen math, String name) {
        for (LevelButton button : math.planetButtons) {
            if (button.getName().equals(name)) {
                return button;
            }
        }
        throw new AssertionError("no level " + name);
    }

    private static ImageButton sideboardButton(Sideboard sideboard, String name) {
        for (ImageButton button : sideboard.sideboardButtons) {
            if (button.getName().equals(name)) {
                return button;
            }
        }
        throw new AssertionError("no sideboard button " + name);
    }

    /** Three different numbers on the balloons, one of them the answer. */
    private static void assertChoices(GameHost host, Array<TextButton> balloons, int answer) {
        List<String> texts = host.call(() -> {
            List<String> all = new ArrayList<>();
            for (TextButton balloon : balloons) {
                all.add(balloon.getText().toString());
            }
            return all;
        });
        assertEquals(texts.toString(), 3, new HashSet<>(texts).size());
        assertTrue(texts.toString(), texts.contains(String.valueOf(answer)));
    }

    private static TextButton balloon(GameHost host, Array<TextButton> balloons, int answer, boolean right) {
        return host.call(() -> {
            for (TextButton balloon : balloons) {
                // The test "equals answer == right" finds the answer for right and any other
                // number for wrong. Hidden balloons, such as one already popped, are skipped.
                if (balloon.isVisible() && balloon.getText().toString().equals(String.valueOf(answer)) == right) {
                    return balloon;
                }
            }
            throw new AssertionError("no " + (right ? "right" : "wrong") + " balloon");
        });
    }

    private static String front(LearnNumbersScreen lesson) {
        return lesson.frontAndRearButtons.get(1).getText().toString();
    }

    private static List<String> watchSounds(GameHost host) {
        List<String> sounds = new ArrayList<>();
        // The list is read under its own lock, as every reader of it in these tests does.
        synchronized (host.soundsPlayed) {
            for (String sound : host.soundsPlayed) {
                if (sound.contains("/watch/")) {
                    sounds.add(sound);
                }
            }
        }
        return sounds;
    }

    private static String[] speak(ClockLessonScreen clock, int hour, int minute) {
        clock.hour = hour;
        clock.minute = minute;
        clock.updateSpeech();
        return clock.words;
    }

    private static AdsController noAds() {
        // Every method answers false if it returns boolean and null otherwise. A method returning
        // another primitive, such as int, would fail on that null.
        return (AdsController) Proxy.newProxyInstance(AdsController.class.getClassLoader(), new Class<?>[] {AdsController.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null);
    }

    private static void waitUntil(GameHost host, Callable<Boolean> condition, String what) {
        // Polls once a frame for up to 30 seconds, then fails naming what was awaited.
        long end = System.currentTimeMillis() + 30_000;
        while (!host.call(condition)) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            host.waitFrames(1);
        }
    }
}
