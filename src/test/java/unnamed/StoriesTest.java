package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.obbetia.learntoread.es.android.android.GameHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The stories part: the story menu, the audiobook reader it opens, the extra-stuff words and the
 * solar system, each reached from the main menu by the buttons a child taps.
 */
@RunWith(RobolectricTestRunner.class)
public class StoriesTest {
    /**
     * Clips are named by line index. 0.ogg is the title line.
     */
    private static final String HARE = "sndogg/audiobooks/la liebre y la tortuga/";

    @Test
    public void storyMenuOpensFromTheMainMenuKeepsPaidFablesLockedAndReadsTheFreeOneForwardAndBack() {
        GameHost host = GameHost.start(false);
        try {
            StoryScreen stories = openStoryMenu(host);
            // Unpaid (billing answers unpaid, platform type 1): only the hare and the tortoise is open.
            assertEquals("hareAndTurtle", stories.storyItems.get(0).getName());
            assertFalse(stories.storyItems.get(0).locked);
            // Every fable after the first must be locked when unpaid.
            for (int i = 1; i < stories.storyItems.size; i++) {
                assertTrue(stories.storyItems.get(i).getName() + " must stay locked", stories.storyItems.get(i).locked);
            }
            host.tap(stories.storyItems.get(1));
            host.waitFrames(30);
            assertTrue("a locked fable opens the store", stories.overlay.opened);
            assertSame(stories, host.screen());
            // A locked fable opens the store but leaves no pages chosen.
            assertNull("a locked fable is not chosen", host.game.fableCatalog.currentPages);
            host.tap(stories.overlay.backdrop);
            assertFalse(stories.overlay.opened);

            host.tap(stories.storyItems.get(0));
            AudiobookScreen book = host.waitForScreen(AudiobookScreen.class, 60_000);
            waitUntil(host, () -> book.canTap, 30_000);
            assertSame(host.game.fableCatalog.hareAndTortoise, book.storyLines);
            assertEquals("La liebre y la tortuga", book.lines.get(0).getText().toString());
            // A title and 18 lines, so the clips run from 0.ogg to 18.ogg.
            assertEquals(19, book.lines.size);

            // Forward: one narration clip per line, in order.
            host.tap(book.playPauseButton);
            waitUntil(host, () -> narration(host).contains(HARE + "2.ogg"), 30_000);
            // Play starts at the title, so the first three clips are 0, 1 and 2.
            assertEquals(Arrays.asList(HARE + "0.ogg", HARE + "1.ogg", HARE + "2.ogg"), narration(host));
            // Back: tapping an earlier line reads on from there.
            int before = narration(host).size();
            host.tap(book.lines.get(1));
            waitUntil(host, () -> narration(host).size() >= before + 2, 30_000);
            assertEquals(Arrays.asList(HARE + "1.ogg", HARE + "2.ogg"), narration(host).subList(before, before + 2));

            // Back leaves the reader by the game's ad rule (offline and unpaid: the bubble game).
            int adStatus = host.call(() -> host.game.getAdStatus());
            // The outcome is worked out from the same two values before the tap, and the test then
            // waits for whichever screen applies.
            boolean bubble = adStatus == 3 && book.adAllowed;
            host.tap(book.backButton);
            if (bubble) {
                host.waitForScreen(ScubaBubbleScreen.class, 60_000);
            } else {
                host.waitForScreen(StoryScreen.class, 60_000);
            }
        } finally {
            host.stop();
        }
    }

    @Test
    public void audiobookPausesResumesWhereItStoppedAndReadsItsSettingsBackAfterARestart() {
        GameHost host = GameHost.start(false);
        // Declared outside the try so the second start can check the saved value.
        boolean autoScroll;
        try {
            AudiobookScreen book = openFreeFable(host);
            host.tap(book.playPauseButton);
            waitUntil(host, () -> narration(host).contains(HARE + "1.ogg"), 30_000);
            host.tap(book.playPauseButton);
            assertEquals(book.statusPaused, book.playerStatus);
            int held = book.index;
            int told = narration(host).size();
            // Idles by wall-clock time while frames go on, so a paused reader has time to play
            // something if it wrongly would.
            idle(host, 4000);
            assertEquals("nothing is read while paused", told, narration(host).size());
            assertEquals(held, book.index);
            host.tap(book.playPauseButton);
            waitUntil(host, () -> narration(host).size() > told, 30_000);
            // Resume goes on with the line after the held index. Held at 1, the next clip is
            // 2.ogg.
            assertEquals(HARE + (held + 1) + ".ogg", narration(host).get(told));

            // The app going to the background pauses the reading too; play goes on from there.
            host.run(() -> host.game.pause());
            host.run(() -> host.game.resume());
            assertEquals(book.statusPaused, book.playerStatus);
            int heldAgain = book.index;
            int toldAgain = narration(host).size();
            idle(host, 3000);
            assertEquals(toldAgain, narration(host).size());
            host.tap(book.playPauseButton);
            waitUntil(host, () -> narration(host).size() > toldAgain, 30_000);
            assertEquals(HARE + (heldAgain + 1) + ".ogg", narration(host).get(toldAgain));

            // Feedback: its dialog, closed, gives the taps back (auto-scroll and back below).
            host.tap(book.feedbackIconButton);
            MainSkinHolder feedback = host.game.getMainSkin();
            waitUntil(host, () -> feedback.getScaleX() == 1f, 10_000);
            assertFalse(book.canTap);
            // Its message lies inside the window, laid out across it rather than letter by letter.
            host.waitFrames(5);
            float[] message = host.call(() -> boxIn(feedback.messageLabel, feedback.dialogRoot));
            float[] window = host.call(() -> boxIn(feedback.dialogWindow, feedback.dialogRoot));
            assertTrue("message " + Arrays.toString(message) + " inside window " + Arrays.toString(window),
                    message[0] >= window[0] && message[1] >= window[1] && message[2] <= window[2] && message[3] <= window[3]);
            // More than half the window's width. A label broken letter by letter would be much
            // narrower.
            assertTrue("message laid out as a line: " + Arrays.toString(message), message[2] - message[0] > (window[2] - window[0]) / 2);
            host.tap(feedback.closeButton);
            assertTrue(book.canTap);

            // The auto-scroll choice is saved when the reader is left.
            autoScroll = !book.autoScroll;
            host.tap(book.autoScrollButton);
            assertEquals(autoScroll, book.autoScroll);
            host.tap(book.backButton);
            waitUntil(host, () -> !(host.screen() instanceof AudiobookScreen), 30_000);
        } finally {
            host.stop();
        }
        // A fresh host has to read back the choice the first one saved when it left the reader.
        GameHost again = GameHost.start(false);
        try {
            AudiobookScreen book = openFreeFable(again);
            assertEquals(autoScroll, book.autoScroll);
        } finally {
            again.stop();
        }
    }

    @Test
    public void audiobookLineTapsMoveTheReadingAndTheLastLineEndsTheStory() {
        GameHost host = GameHost.start(false);
        try {
            AudiobookScreen book = openFreeFable(host);
            // Before playing, a tapped line only becomes the place to start from.
            host.tap(book.lines.get(3));
            idle(host, 1500);
            assertEquals(3, book.index);
            // The tap moves the index but does not start playing, so the status stays finished and
            // nothing is narrated.
            assertEquals(book.statusFinished, book.playerStatus);
            assertTrue(narration(host).isEmpty());
            host.tap(book.playPauseButton);
            waitUntil(host, () -> !narration(host).isEmpty(), 30_000);
            assertEquals(HARE + "3.ogg", narration(host).get(0));

            // While paused, a tapped line also waits for play.
            host.tap(book.playPauseButton);
            assertEquals(book.statusPaused, book.playerStatus);
            host.tap(book.lines.get(17));
            idle(host, 1500);
            assertEquals(17, book.index);
            assertEquals(book.statusFinished, book.playerStatus);
            // Still only 3.ogg. The tap on 17 while paused read nothing.
            assertEquals(1, narration(host).size());

            // The last line ends the story: back to the title, finished, play shown again.
            host.tap(book.playPauseButton);
            waitUntil(host, () -> book.playerStatus == book.statusFinished, 30_000);
            // Reading from 17 plays 17 and the last line, 18, and then stops.
            assertEquals(Arrays.asList(HARE + "3.ogg", HARE + "17.ogg", HARE + "18.ogg"), narration(host));
            assertEquals(0, book.index);
            assertTrue(book.playPauseButton.isChecked());
        } finally {
            host.stop();
        }
    }

    @Test
    public void extraStuffOpensFromTheReadingMenuAndSpeaksAWordSyllableBySyllable() {
        GameHost host = GameHost.start(false);
        try {
            MainMenuState menu = mainMenu(host);
            host.tap(menu.readingButton);
            LevelSelectScreen levels = host.waitForScreen(LevelSelectScreen.class, 60_000);
            host.tap(levels.fruitNameButton);
            ExtraStuffScreen fruits = host.waitForScreen(ExtraStuffScreen.class, 60_000);
            assertEquals(13, fruits.levelId);
            // "^" marks the syllables. This word gives five syllable clips, then the whole word.
            assertEquals("a^gu^a^ca^te", fruits.words[0]);

            // The arrows wrap around the word list.
            host.tap(fruits.previousButton);
            // Previous from the first word goes to the last one, and next from there returns to 0.
            waitUntil(host, () -> fruits.currentIndex == fruits.words.length - 1, 10_000);
            host.tap(fruits.nextButton);
            waitUntil(host, () -> fruits.currentIndex == 0, 10_000);

            int before = host.soundsPlayed.size();
            host.tap(fruits.playButton);
            String dir = "sndogg/extrastuff/";
            waitUntil(host, () -> host.soundsPlayed.contains(dir + "aguacate.ogg"), 30_000);
            List<String> spoken = new ArrayList<>();
            // Only clips played since the tap, and only those under the extra-stuff folder, count.
            for (String path : snapshot(host).subList(before, snapshot(host).size())) {
                if (path.startsWith(dir)) {
                    spoken.add(path);
                }
            }
            assertEquals(Arrays.asList(dir + "a.ogg", dir + "gu.ogg", dir + "a.ogg", dir + "ca.ogg", dir + "te.ogg",
                    dir + "aguacate.ogg"), spoken);
            host.tap(fruits.playButton);
            waitUntil(host, () -> fruits.canTouch && fruits.playState == 0, 10_000);

            int adStatus = host.call(() -> host.game.getAdStatus());
            boolean bubble = adStatus == 3 && fruits.rewardAdVisible;
            host.tap(fruits.speakButton);
            if (bubble) {
                host.waitForScreen(ScubaBubbleScreen.class, 60_000);
            } else {
                host.waitForScreen(LevelSelectScreen.class, 60_000);
            }
        } finally {
            host.stop();
        }
    }

    @Test
    public void solarSystemOpensFromTheMathMenuAndTellsAboutATappedPlanet() {
        GameHost host = GameHost.start(false);
        try {
            MainMenuState menu = mainMenu(host);
            host.tap(menu.mathButton);
            SparklingStarMenuScreen math = host.waitForScreen(SparklingStarMenuScreen.class, 60_000);
            LevelButton solarButton = null;
            for (LevelButton button : math.planetButtons) {
                if (button.getName().equalsIgnoreCase("buttonSolarSystem")) {
                    solarButton = button;
                }
            }
            host.tap(solarButton);
            AudioManager2 solar = host.waitForScreen(AudioManager2.class, 60_000);
            host.tap(solar.musicPlayer.mars);
            waitUntil(host, () -> host.soundsPlayed.contains("sndogg/solarsystem/mars.ogg"), 10_000);
            assertSame(solar.marsTrivia, solar.currentTrivia);
            assertEquals(solar.marsTrivia[0], solar.triviaBubble.getText().toString());
            host.tap(solar.pauseButton);
            waitUntil(host, () -> solar.musicPlayer.paused, 10_000);
        } finally {
            host.stop();
        }
    }

    @Test
    public void storyMenuShowsItsSoundToggleAndATapTurnsTheSoundOff() {
        GameHost host = GameHost.start(false);
        try {
            StoryScreen stories = openStoryMenu(host);
            // The back button must be on the menu's own stage, that is, shown.
            assertSame(stories.stage, host.call(() -> stories.backButton.getStage()));
            host.tap(stories.backButton);
            assertFalse(stories.soundOn);
        } finally {
            host.stop();
        }
    }

    private static MainMenuState mainMenu(GameHost host) {
        MainMenuState menu = host.waitForScreen(MainMenuState.class, 60_000);
        waitUntil(host, () -> menu.allowAction, 30_000);
        return menu;
    }

    private static StoryScreen openStoryMenu(GameHost host) {
        MainMenuState menu = mainMenu(host);
        // Until core creates the catalog with the game (asked in req-core.md).
        host.run(() -> {
            if (host.game.fableCatalog == null) {
                host.game.fableCatalog = new FableCatalog();
            }
        });
        host.tap(menu.storyButton);
        StoryScreen stories = host.waitForScreen(StoryScreen.class, 60_000);
        waitUntil(host, () -> stories.inputEnabled, 30_000);
        return stories;
    }

    private static AudiobookScreen openFreeFable(GameHost host) {
        StoryScreen stories = openStoryMenu(host);
        host.tap(stories.storyItems.get(0));
        AudiobookScreen book = host.waitForScreen(AudiobookScreen.class, 60_000);
        waitUntil(host, () -> book.canTap, 30_000);
        return book;
    }

    /** The actor's box (left, bottom, right, top) in the given ascendant's coordinates. */
    private static float[] boxIn(Actor actor, Actor ascendant) {
        // The two corners are mapped separately. For a rotated or flipped actor they need not be
        // the lower-left and upper-right.
        Vector2 low = actor.localToAscendantCoordinates(ascendant, new Vector2(0, 0));
        Vector2 high = actor.localToAscendantCoordinates(ascendant, new Vector2(actor.getWidth(), actor.getHeight()));
        return new float[] {low.x, low.y, high.x, high.y};
    }

    private static List<String> snapshot(GameHost host) {
        // A copy is made under the list's lock so callers can loop over it freely.
        synchronized (host.soundsPlayed) {
            return new ArrayList<>(host.soundsPlayed);
        }
    }

    /** The audiobook clips asked for so far, in order. */
    private static List<String> narration(GameHost host) {
        List<String> clips = new ArrayList<>();
        for (String path : snapshot(host)) {
            if (path.startsWith("sndogg/audiobooks/")) {
                clips.add(path);
            }
        }
        return clips;
    }

    private static void idle(GameHost host, long millis) {
        long end = System.currentTimeMillis() + millis;
        // Time is counted by the wall clock, not by frames.
        while (System.currentTimeMillis() < end) {
            host.waitFrames(1);
        }
    }

    private static void waitUntil(GameHost host, BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!host.call(condition::getAsBoolean)) {
            if (System.currentTimeMillis() > end) {
                // On timeout the message lists the screens shown and the sounds played, for
                // diagnosis.
                throw new AssertionError("timed out; shown: " + host.screensShown + "; sounds: " + snapshot(host));
            }
            // Checks every five frames.
            host.waitFrames(5);
        }
    }
}
