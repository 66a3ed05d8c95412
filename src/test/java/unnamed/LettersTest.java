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
        host.waitFrames(20);
        host.tap(button.apply(levels));
        return host.waitForScreen(type, 30_000);
    }

    /** Runs the game for the given time. */
    private static void wait(GameHost host, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            host.waitFrames(1);
        }
    }

    private static List<String> soundsSince(GameHost host, int from) {
        synchronized (host.soundsPlayed) {
            return new ArrayList<>(host.soundsPlayed.subList(from, host.soundsPlayed.size()));
        }
    }

    /** The save file as the next start reads it. */
    private static SaveManager saved(GameHost host) {
        return host.call(() -> new SaveManager(host.game));
    }

    @Test
    public void alphabetLessonSpeaksTheTappedLetterCountsTapsAndGoesBack() {
        GameHost host = GameHost.start(false);
        try {
            host.waitForScreen(MainMenuState.class, 60_000);
            host.run(() -> host.game.settings.setPoints("0", 1, "0"));
            AlphabetScreen screen = open(host, levels -> levels.classAButton, AlphabetScreen.class);
            // The opening bonus point (after 4 s) comes first.
            wait(host, 4500);
            assertEquals(1, screen.leftCount);

            int from = host.soundsPlayed.size();
            host.tap(screen.letterButtonArray[12]);
            wait(host, 1200);
            assertEquals("m", screen.letterButtons.get(1).getText().toString());
            assertTrue(soundsSince(host, from).contains("sndogg/click2.ogg"));

            from = host.soundsPlayed.size();
            for (int i = 0; i < 5; i++) {
                host.tap(screen.letterButtons.get(1));
                wait(host, 700);
            }
            List<String> spoken = soundsSince(host, from);
            assertEquals(5, spoken.stream().filter("sndogg/abc/m.ogg"::equals).count());
            assertEquals("m", screen.character.phonemeText);
            // Every fifth tap on the big letter is a point, saved at once.
            assertEquals(2, screen.leftCount);
            assertEquals("2", saved(host).point1);

            host.tap(screen.backButton);
            host.waitForScreen(LevelSelectScreen.class, 30_000);
            assertEquals("2", saved(host).point1);
        } finally {
            host.stop();
        }
    }
}
