package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obbetia.learntoread.es.android.android.GameHost;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The zoo (the main menu's toggle button): the animals and bonuses the save holds, an animal's
 * clip on a tap, and its settings (name, deletions) kept across a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class ZooTest {

    private static ProgressHolder toZoo(GameHost host) {
        MainMenuState menu = host.waitForScreen(MainMenuState.class, 60_000);
        waitUntil(host, () -> menu.allowAction, 20_000);
        host.tap(menu.toggleButton);
        ProgressHolder zoo = host.waitForScreen(ProgressHolder.class, 30_000);
        // The banner drops in, then the bonus signs are turned on.
        waitUntil(host, () -> zoo.firstMarker.active, 10_000);
        return zoo;
    }

    /**
     * Polls through host.call every three frames; past the deadline it throws with the screens
     * shown.
     */
    private static void waitUntil(GameHost host, Callable<Boolean> condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!host.call(condition)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting; screens shown: " + host.screensShown);
            }
            host.waitFrames(3);
        }
    }

    @Test
    public void theZooShowsTheStoredAnimalsPlaysThemAndKeepsItsSettings() {
        GameHost host = GameHost.startFresh();
        try {
            // What the save holds (how an animal or a bonus is earned is not the zoo's): the second
            // land slot holds animal 6, the tiger; game one holds a fish.
            SaveManager save = host.game.settings;
            // Written and saved on the game's thread before toZoo, so the zoo is built from these
            // values.
            host.run(() -> {
                save.animal2 = "6";
                save.bonus1 = "010101%";
                save.save();
            });
            ProgressHolder zoo = toZoo(host);
            // Slot 1 is the tiger from animal2.
            assertArrayEquals(new String[]{"giraffe", "tiger", "swan", "swan", "kitefish", "kitefish", "crab"}, zoo.animalNames);
            for (int slot = 0; slot < 7; slot++) {
                assertTrue("slot " + slot + " is on the stage", zoo.animalButtons[slot].getStage() != null);
            }
            assertEquals("JOSE", zoo.nameLabel.getText().toString());
            assertTrue(zoo.firstMarker.image.isVisible());
            assertFalse(zoo.secondMarker.image.isVisible());

            // Counted from here so only the tap's clip is checked.
            int played = host.soundsPlayed.size();
            host.tap(zoo.animalButtons[1]);
            assertTrue(host.soundsPlayed.subList(played, host.soundsPlayed.size()).contains("sndogg/animals/tiger.ogg"));

            // Settings: delete the tiger, reset game one's bonus, rename the zoo.
            host.tap(zoo.settingsButton);
            assertTrue(zoo.settingsTable.getStage() != null);
            host.tap(zoo.deleteToggles[1]);
            host.tap(zoo.alphabetBonusToggle);
            // Set directly rather than typed; OK applies the deletion, the bonus reset and the
            // name together.
            host.run(() -> zoo.nameField.setText("ANA"));
            host.tap(zoo.okButton);
            assertNull(zoo.settingsTable);
            assertNull(zoo.animalButtons[1]);
            assertEquals("ANA", zoo.nameLabel.getText().toString());
            assertFalse(zoo.firstMarker.image.isVisible());

            host.tap(zoo.backButton);
            host.waitForScreen(MainMenuState.class, 30_000);
        } finally {
            host.stop();
        }

        // The restart shows the deletion, the name and the reset bonus came from the save, not
        // from screen state.
        GameHost again = GameHost.start(false);
        try {
            ProgressHolder zoo = toZoo(again);
            assertArrayEquals(new String[]{"giraffe", null, "swan", "swan", "kitefish", "kitefish", "crab"}, zoo.animalNames);
            assertEquals("ANA", zoo.nameLabel.getText().toString());
            assertEquals("0", again.game.settings.bonus1);
            assertFalse(zoo.firstMarker.image.isVisible());
        } finally {
            again.stop();
        }
    }
}
