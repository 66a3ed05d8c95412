package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.obbetia.learntoread.es.android.android.GameHost;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The letters part: the alphabet lesson, the syllables lessons and the English alphabet, each
 * opened the way a child does (main menu, reading button, the lesson's button in the reading
 * menu), then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class LettersTest {

    /** Main menu -> reading menu -> the lesson button picked; returns the lesson screen shown. */
    private static <S extends BaseScreen> S open(GameHost host, Function<LevelSelectScreen, Actor> button, Class<S> type) {
        MainMenuState menu = host.waitForScreen(MainMenuState.class, 60_000);
        host.tap(menu.readingButton);
        LevelSelectScreen levels = host.waitForScreen(LevelSelectScreen.class, 30_000);
        // Twenty frames pass before the tap so that it lands on a reading menu that has already
        // been drawn, not on one that has only just been set.
        host.waitFrames(20);
        host.tap(button.apply(levels));
        return host.waitForScreen(type, 30_000);
    }

    /**
     * After a lesson's back button: the reading menu, at once or (offline, unpaid) after the
     * offline screen's countdown and its back button.
     */
    private static LevelSelectScreen backToReadingMenu(GameHost host) {
        // The 40 s limit has to cover the offline screen's whole countdown as well as the change
        // of screen.
        long end = System.currentTimeMillis() + 40_000;
        while (System.currentTimeMillis() < end) {
            BaseScreen now = host.screen();
            if (now instanceof LevelSelectScreen) {
                // Returns through waitForScreen, which gives the typed screen instead of the raw
                // value of the check.
                return host.waitForScreen(LevelSelectScreen.class, 1000);
            }
            // The offline screen's counter is read on the game thread, and its back button is
            // tapped only once the counter has run down to zero or below.
            if (now instanceof ScubaBubbleScreen && host.call(() -> ((ScubaBubbleScreen) now).counter <= 0)) {
                host.tap(((ScubaBubbleScreen) now).backButton);
            }
            host.waitFrames(5);
        }
        throw new AssertionError("back did not return to the reading menu; shown: " + host.screensShown);
    }

    /** Runs the game until the condition (read on the game thread) holds. */
    private static void waitUntil(GameHost host, java.util.concurrent.Callable<Boolean> condition, String what) {
        long end = System.currentTimeMillis() + 20_000;
        // The condition runs through host.call, so it reads the fields on the game thread. The
        // time limit is checked only after a false reading, so a condition that turns true at the
        // last moment still passes.
        while (!host.call(condition)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting: " + what);
            }
            host.waitFrames(3);
        }
    }

    /** Runs the game for the given time. */
    private static void wait(GameHost host, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            host.waitFrames(1);
        }
    }

    private static List<String> soundsSince(GameHost host, int from) {
        // The game thread adds to this list while the test reads it, so the copy is taken under
        // the list's lock. The copy stays fixed while later sounds are added. The from index must
        // not be past the current size.
        synchronized (host.soundsPlayed) {
            return new ArrayList<>(host.soundsPlayed.subList(from, host.soundsPlayed.size()));
        }
    }

    /** The save file as the next start reads it. */
    private static SaveManager saved(GameHost host) {
        // A new SaveManager reads the file again, so the assertions check what was written to disk
        // rather than the lesson's own fields.
        return host.call(() -> new SaveManager(host.game));
    }

    @Test
    public void alphabetLessonSpeaksTheTappedLetterCountsTapsAndGoesBack() {
        GameHost host = GameHost.start(false);
        try {
            host.waitForScreen(MainMenuState.class, 60_000);
            host.run(() -> host.game.settings.setGroup(1, "0", "0", "0", "", "0", "0", "0", "0", "0", "0"));
            AlphabetScreen screen = open(host, levels -> levels.classAButton, AlphabetScreen.class);
            // The opening bonus point (after 4 s) comes first.
            waitUntil(host, () -> screen.leftCount == 1, "the opening point");

            // Only sounds played after this index count, so sounds from the menu and the opening
            // point are left out.
            int from = host.soundsPlayed.size();
            // Index 12 is m (a = 0).
            host.tap(screen.letterButtonArray[12]);
            waitUntil(host, () -> "m".equals(screen.letterButtons.get(1).getText().toString()) && !screen.isLocked, "the big letter m");
            assertTrue(soundsSince(host, from).contains("sndogg/click2.ogg"));

            from = host.soundsPlayed.size();
            for (int i = 0; i < 5; i++) {
                host.tap(screen.letterButtons.get(1));
                // Each tap waits for its clip to end, so all five taps are made while the screen
                // is not busy.
                waitUntil(host, () -> !screen.busy, "the letter's clip");
            }
            List<String> spoken = soundsSince(host, from);
            // Exactly five clips means each tap said the letter once. Five taps on top of the
            // opening point take the count from 1 to 2.
            assertEquals(5, spoken.stream().filter("sndogg/abc/m.ogg"::equals).count());
            assertEquals("m", screen.character.phonemeText);
            // Every fifth tap on the big letter is a point, saved at once.
            assertEquals(2, screen.leftCount);
            assertEquals("2", saved(host).point1);

            // A run started on "x" shows "y", then "z", the last letter of the queue: there it
            // stops, counts a point and, unpaid, offers the premium version.
            host.tap(screen.letterButtonArray[24]);
            // Index 24 gives x, which is one place further on than in the plain a to z order,
            // where x is 23.
            waitUntil(host, () -> "x".equals(screen.letterButtons.get(1).getText().toString()) && !screen.isLocked, "the big letter x");
            from = host.soundsPlayed.size();
            host.tap(screen.pauseButton);
            // The state changes inside the tap itself, before any frame runs.
            assertEquals(screen.STATE_PLAYING, screen.state);
            waitUntil(host, () -> screen.state == 0 && screen.leftCount == 3, "the end of the run");
            spoken = soundsSince(host, from);
            // Keeps only the letter clips, in the order they were played, so clicks and other
            // sounds between them do not matter.
            spoken.retainAll(java.util.Arrays.asList("sndogg/abc/x.ogg", "sndogg/abc/y.ogg", "sndogg/abc/z.ogg"));
            assertEquals(java.util.Arrays.asList("sndogg/abc/x.ogg", "sndogg/abc/y.ogg", "sndogg/abc/z.ogg"), spoken);
            assertEquals("z", screen.letterButtons.get(1).getText().toString());
            assertTrue(screen.premiumScreen.countdownActive);

            // The counters stop at the goal: the left one fills first, and once both are full
            // nothing more is added.
            host.run(() -> {
                // Example: with maxCount 10, left 9 plus 3 gives left 10 and right 0. The extra 2
                // are dropped, not carried over to the right counter.
                screen.leftCount = screen.maxCount - 1;
                screen.addProgress(3);
            });
            assertEquals(screen.maxCount, screen.leftCount);
            assertEquals(0, screen.rightCount);
            assertFalse(screen.minusButton.isDisabled());
            assertEquals(screen.maxCount + "/" + screen.maxCount, screen.leftCountLabel.getText().toString());
            host.run(() -> {
                screen.rightCount = screen.maxCount;
                screen.addProgress(1);
            });
            assertEquals(screen.maxCount, screen.leftCount);
            assertEquals(screen.maxCount, screen.rightCount);
            host.run(() -> {
                // The counts are put back, so the values saved on the way back are known: 3 and 0.
                screen.leftCount = 3;
                screen.rightCount = 0;
            });

            host.tap(screen.backButton);
            backToReadingMenu(host);
            // Saving happens on the way back, and the forced counts above were replaced before it.
            assertEquals("3", saved(host).point1);
            assertEquals("0", saved(host).point2);
        } finally {
            host.stop();
        }
    }

    /** Waits until the syllable tiles have landed and take taps. */
    private static void waitForTiles(GameHost host, SyllableScreen screen) {
        waitUntil(host, () -> !screen.inputLocked, "the syllable tiles take taps");
    }

    @Test
    public void syllablesSpeakTheTappedSyllableLockPremiumConsonantsAndGoBack() {
        GameHost host = GameHost.start(false);
        try {
            host.waitForScreen(MainMenuState.class, 60_000);
            host.run(() -> host.game.settings.setGroup(2, "0", "0", "-1", "", "0", "0", "0", "0", "0", "0"));
            SyllableScreen screen = open(host, levels -> levels.classBButton, SyllableScreen.class);
            waitForTiles(host, screen);
            // The opening bonus point (after 3 s) comes first.
            waitUntil(host, () -> screen.leftCount == 1, "the opening point");
            // Taken after the opening point, so the five taps below must add exactly one point.
            int before = screen.leftCount;
            assertEquals("ba", screen.syllableLabels[2].getText().toString());

            int from = host.soundsPlayed.size();
            for (int i = 0; i < 5; i++) {
                host.tap(screen.syllableLabels[2]);
                waitForTiles(host, screen);
            }
            assertEquals(5, soundsSince(host, from).stream().filter("sndogg/sukukata/ba.ogg"::equals).count());
            assertEquals("ba", screen.actor.phonemeText);
            assertEquals(before + 1, screen.leftCount);
            assertEquals(String.valueOf(before + 1), saved(host).point3);

            // Unpaid, the keys after the sixth consonant show the premium banner and change nothing.
            host.tap(screen.letterLabels[6]);
            // Leaves 300 ms for any reaction to the locked key before checking that nothing
            // changed.
            wait(host, 300);
            assertEquals(1f, screen.hud.getScaleX(), 0f);
            assertEquals("b", screen.currentConsonant);

            from = host.soundsPlayed.size();
            host.tap(screen.letterLabels[3]);
            // The consonant changes within the tap. The tiles with the new syllables land
            // afterwards, so the test waits for them next.
            assertEquals("d", screen.currentConsonant);
            waitForTiles(host, screen);
            assertEquals("da", screen.syllableLabels[2].getText().toString());
            host.tap(screen.syllableLabels[2]);
            waitForTiles(host, screen);
            assertTrue(soundsSince(host, from).contains("sndogg/sukukata/da.ogg"));

            // The counters stop at the goal: the left one fills first, and once both are full
            // nothing more is added.
            host.run(() -> {
                // Same rule as the alphabet lesson: anything past targetCount is dropped, not
                // moved to the right counter.
                screen.leftCount = screen.targetCount - 1;
                screen.advanceProgress(3);
            });
            assertEquals(screen.targetCount, screen.leftCount);
            assertEquals(0, screen.rightCount);
            assertFalse(screen.leftTile.isDisabled());
            host.run(() -> {
                screen.rightCount = screen.targetCount;
                screen.advanceProgress(1);
            });
            assertEquals(screen.targetCount, screen.leftCount);
            assertEquals(screen.targetCount, screen.rightCount);
            host.run(() -> {
                // Puts back the count that was earned, so the saved point3 can be checked and
                // point4 stays "0".
                screen.leftCount = before + 1;
                screen.rightCount = 0;
            });

            // On this screen the header is the back control.
            host.tap(screen.header);
            backToReadingMenu(host);
            assertEquals(String.valueOf(before + 1), saved(host).point3);
            assertEquals("0", saved(host).point4);
        } finally {
            host.stop();
        }
    }

    @Test
    public void theChosenConsonantKeyStaysVisible() {
        GameHost host = GameHost.start(false);
        try {
            // No settings group is set here, so the screen opens with whatever the fresh start
            // holds.
            SyllableScreen screen = open(host, levels -> levels.classBButton, SyllableScreen.class);
            waitForTiles(host, screen);
            host.tap(screen.letterLabels[3]);
            assertEquals("d", screen.currentConsonant);
            // The alpha is read on the game thread. A value of 1 means the chosen key is fully
            // opaque.
            assertEquals(1f, host.call(() -> screen.letterLabels[3].getColor().a), 0f);
        } finally {
            host.stop();
        }
    }

    @Test
    public void closedSyllablesSpeakTheTappedTileLockPremiumWordsAndGoBack() {
        GameHost host = GameHost.start(false);
        try {
            host.waitForScreen(MainMenuState.class, 60_000);
            host.run(() -> host.game.settings.setGroup(3, "0", "0", "0", "", "0", "0", "0", "0", "0", "0"));
            SyllableLessonScreen screen = open(host, levels -> levels.classCButton, SyllableLessonScreen.class);
            // The first word flies in (input waits for it), and the opening point comes after 3 s.
            waitUntil(host, () -> screen.firstCount == 1 && !screen.busy, "the first word and the opening point");
            assertEquals("sol", screen.currentWord);
            assertEquals("s", screen.letterButtons[0].getText().toString());

            int from = host.soundsPlayed.size();
            for (int i = 0; i < 5; i++) {
                host.tap(screen.letterButtons[0]);
                waitUntil(host, () -> !screen.busy, "the tile's clip");
            }
            assertEquals(5, soundsSince(host, from).stream().filter("sndogg/abc/s.ogg"::equals).count());
            assertEquals("s", screen.mascot.phonemeText);
            assertEquals(2, screen.firstCount);
            assertEquals("2", saved(host).point3x);

            // Unpaid, the words after the fourth show the premium banner and change nothing.
            host.tap(screen.syllableButtons[5]);
            wait(host, 300);
            assertEquals(1f, screen.feedbackSound.getScaleX(), 0f);
            assertEquals("sol", screen.currentWord);

            from = host.soundsPlayed.size();
            host.tap(screen.syllableButtons[1]);
            // The word changes within the tap. Its tiles then fly in while the screen is busy.
            assertEquals("mar", screen.currentWord);
            waitUntil(host, () -> !screen.busy, "the new word");
            assertEquals("m", screen.letterButtons[0].getText().toString());
            host.tap(screen.letterButtons[0]);
            waitUntil(host, () -> !screen.busy, "the tile's clip");
            assertTrue(soundsSince(host, from).contains("sndogg/abc/m.ogg"));

            host.tap(screen.closeButton);
            backToReadingMenu(host);
            // No points were earned after the five taps, so the saved value is still "2".
            assertEquals("2", saved(host).point3x);
        } finally {
            host.stop();
        }
    }

    @Test
    public void englishAlphabetSpeaksTheTappedLetterSavesTheCaseAndGoesBack() {
        GameHost host = GameHost.start(false);
        try {
            host.waitForScreen(MainMenuState.class, 60_000);
            host.run(() -> host.game.settings.setGroup(5, "0", "0", "0", "", "0", "0", "0", "0", "0", "0"));
            AlphabetGameScreen screen = open(host, levels -> levels.englishLetterButton, AlphabetGameScreen.class);

            host.tap(screen.alphabetButtons[1]);
            waitUntil(host, () -> "b".equals(screen.letterLabels.get(1).getText().toString()) && !screen.letterClick, "the big letter b");
            int from = host.soundsPlayed.size();
            host.tap(screen.letterLabels.get(1));
            // pauseCountDown going false marks the end of the clip, and exactly one b clip is
            // expected.
            waitUntil(host, () -> !screen.pauseCountDown, "the letter's clip");
            assertEquals(1, soundsSince(host, from).stream().filter("sndogg/abcen/b.ogg"::equals).count());
            // The English name of b is said with the mouth of "i".
            assertEquals("i", screen.starActorGroup.phonemeText);

            host.tap(screen.capToggleButton);
            // The case toggle relabels the big letter within the tap. The choice is saved only
            // when the lesson is left.
            assertEquals("B", screen.letterLabels.get(1).getText().toString());
            host.tap(screen.exitButton);
            backToReadingMenu(host);
            assertEquals("1", saved(host).upperCaseEn);
        } finally {
            host.stop();
        }
    }

    @Test
    public void englishAlphabetRoundPausesAndResumesOnThePlayButton() {
        GameHost host = GameHost.start(false);
        try {
            host.waitForScreen(MainMenuState.class, 60_000);
            host.run(() -> host.game.settings.setGroup(5, "0", "0", "0", "", "0", "0", "0", "0", "0", "0"));
            AlphabetGameScreen screen = open(host, levels -> levels.englishLetterButton, AlphabetGameScreen.class);
            waitUntil(host, () -> !screen.knowButton.isDisabled(), "the play button");
            // The first tap only moves the play button to the help state.
            host.tap(screen.knowButton);
            assertEquals(screen.situationShowHelp, screen.situation);
            // From then on the button switches between asking, with the schedule paused, and the
            // help state, with it running again.
            host.tap(screen.knowButton);
            assertEquals(screen.situationAsk, screen.situation);
            assertTrue(screen.ScheduleTrigger.paused);
            host.tap(screen.knowButton);
            assertEquals(screen.situationShowHelp, screen.situation);
            assertFalse(screen.ScheduleTrigger.paused);
        } finally {
            host.stop();
        }
    }

    /**
     * These are static lookups, so no game is started for them.
     */
    @Test
    public void mouthShapesFollowTheLetterAndWhetherItsNameOrSoundIsSaid() {
        // Spanish lesson: the name ("be", "erre", "ene") and the sound of a letter can take
        // different shapes; unlisted letters take "e".
        assertEquals("i", AlphabetScreen.mouthFor('b', false));
        assertEquals("e", AlphabetScreen.mouthFor('b', true));
        assertEquals("a", AlphabetScreen.mouthFor('r', false));
        assertEquals("e", AlphabetScreen.mouthFor('r', true));
        assertEquals("e", AlphabetScreen.mouthFor('n', false));
        assertEquals("l", AlphabetScreen.mouthFor('n', true));
        assertEquals("a", AlphabetScreen.mouthFor('y', true));
        assertEquals("u", AlphabetScreen.mouthFor('f', true));
        assertEquals("a", AlphabetScreen.mouthFor('h', false));
        assertEquals("h", AlphabetScreen.mouthFor('h', true));
        assertEquals("m", AlphabetScreen.mouthFor('m', false));
        assertEquals("o", AlphabetScreen.mouthFor('o', true));
        // English letters: the name of h is said with "a", of i with "i", of k with "e".
        assertEquals("a", AlphabetGameScreen.vowelFor('h', true));
        assertEquals("i", AlphabetGameScreen.vowelFor('i', true));
        assertEquals("u", AlphabetGameScreen.vowelFor('f', true));
        assertEquals("e", AlphabetGameScreen.vowelFor('k', true));
        assertEquals("i", AlphabetGameScreen.vowelFor('b', false));
        assertEquals("o", AlphabetGameScreen.vowelFor('o', false));
    }
}
