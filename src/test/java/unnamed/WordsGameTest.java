package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.b;
import com.obbetia.learntoread.es.android.android.GameHost;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Games menu #2, the words game (GameTwoScreen), bought through a test purchase and opened from
 * the games menu: a round says a syllable of a word, a tap on it is right, another is wrong, no
 * tap before the timer ends is a timeout, and the pen and the answer history stay after a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class WordsGameTest {

    @After
    public void noPurchaseLeft() {
        // b keeps test purchases in static lists, so one left here would reach later tests in this
        // JVM.
        b.clearTestPurchases();
    }

    private static GameTwoScreen open(GameHost host) {
        MainMenuState menu = host.waitForScreen(MainMenuState.class, 60_000);
        waitUntil(host, () -> menu.allowAction, 20_000);
        host.tap(menu.gameButton);
        CricketMenuScreen games = host.waitForScreen(CricketMenuScreen.class, 30_000);
        host.waitFrames(30);
        host.tap(games.gameTwoButton);
        return host.waitForScreen(GameTwoScreen.class, 30_000);
    }

    /**
     * Polls through host.call every three frames; past the deadline it throws with the screens
     * shown so far.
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

    /** Plays a round: play, the asked syllable is said, then a tap on it or on another syllable. */
    private static void playRound(GameHost host, GameTwoScreen game, boolean right) {
        // Waiting for the previous round to end first keeps its sounds before the count taken
        // next, out of this round's check.
        waitUntil(host, () -> !game.playButton.isDisabled() && !game.busy && !game.roundActive, 30_000);
        int before = host.soundsPlayed.size();
        host.tap(game.playButton);
        waitUntil(host, () -> game.roundActive && game.timerRing.running, 20_000);
        String asked = host.call(() -> game.syllables[game.targetIndex]);
        assertTrue("the round says the asked syllable " + asked + ": " + host.soundsPlayed,
                host.soundsPlayed.subList(before, host.soundsPlayed.size()).contains("sndogg/sukukata/" + asked + ".ogg"));
        int tapped = host.call(() -> {
            for (int i = 0; i < game.syllables.length; i++) {
                // right picks the first copy of the asked syllable, wrong the first other one;
                // none gives -1 and the tap then throws.
                if (game.syllables[i].equals(asked) == right) {
                    return i;
                }
            }
            return -1;
        });
        host.tap(game.syllableButtons[tapped]);
    }

    @Test
    public void aRoundTellsRightFromWrongAndARestartKeepsThePenAndTheHistory() {
        b.clearTestPurchases();
        // Recorded before the host starts, so the first purchase query already answers premium.
        b.addTestPurchase("premium", b.INAPP);
        GameHost host = GameHost.startFresh();
        try {
            GameTwoScreen game = open(host);
            assertEquals(0, (int) host.call(() -> game.syllableGroup.getChildren().size));
            // Right answers in time score 2 each: the fifth fills the bar and a chick joins the pen.
            for (int round = 1; round <= 5; round++) {
                playRound(host, game, true);
                int answers = round;
                waitUntil(host, () -> game.historyLog.length() == answers, 20_000);
                assertTrue(host.soundsPlayed.contains("sndogg/yay.ogg"));
            }
            // The saved scores mirror the log, one digit per answer: 1 right, 2 wrong, 3 timeout.
            assertEquals("11111", host.game.settings.scores2);
            waitUntil(host, () -> game.syllableGroup.getChildren().size == 1, 10_000);
            assertEquals("1", host.game.settings.bonus2);
            waitUntil(host, () -> game.score == 0 && game.bonusBar.getValue() == 0, 10_000);

            int before = host.soundsPlayed.size();
            playRound(host, game, false);
            waitUntil(host, () -> game.historyLog.toString().equals("111112"), 20_000);
            assertTrue(host.soundsPlayed.subList(before, host.soundsPlayed.size()).contains("sndogg/wrong.ogg"));
            assertEquals("111112", host.game.settings.scores2);
            assertEquals(0, game.score);

            // No answer before the timer runs out: a timeout, and play is usable again.
            waitUntil(host, () -> !game.playButton.isDisabled() && !game.busy && !game.roundActive, 30_000);
            host.tap(game.playButton);
            // Passes only if the round's timer runs out within these 20 seconds.
            waitUntil(host, () -> game.historyLog.toString().equals("1111123"), 20_000);
            assertEquals("1111123", host.game.settings.scores2);
            waitUntil(host, () -> !game.playButton.isDisabled() && game.chickActor.state == 0, 10_000);
        } finally {
            host.stop();
        }
        // Pen and history below can come only from the first host's save.
        b.clearTestPurchases();
        b.addTestPurchase("premium", b.INAPP);
        host = GameHost.start(false);
        try {
            GameTwoScreen game = open(host);
            assertEquals(1, (int) host.call(() -> game.syllableGroup.getChildren().size));
            assertEquals("1111123", host.call(() -> game.historyLog.toString()));
            waitUntil(host, () -> !game.playButton.isDisabled() && !game.busy, 20_000);
            host.tap(game.backButton);
            host.waitForScreen(CricketMenuScreen.class, 30_000);
        } finally {
            host.stop();
        }
    }
}
