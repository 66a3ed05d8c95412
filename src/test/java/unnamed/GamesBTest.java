/*
 * Plays the games on the games menu and three games started from the math menu, and checks scores,
 * histories and saved settings. Each test starts a host with start(premium): it clears test
 * purchases and adds the "premium" one if asked. restart does the same but keeps what the last run
 * saved, and the @After hook clears purchases after every test. The navigation helpers wait for
 * each screen and its ready flags before tapping. waitUntil polls conditions through host.call.
 * touch builds an InputEvent and fires it straight at an actor, while host.tap is used where a
 * whole tap is enough.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.b;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.math.Vector2;
import com.obbetia.learntoread.es.android.android.GameHost;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Games menu, part B: each game opened by the program's own route (games menu buttons, math menu
 * runnables), a right and a wrong move, the score or level kept, back to the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class GamesBTest {

    @After
    public void noPurchaseLeft() {
        // Runs after failed tests too, so the next test sees only what its own start buys.
        b.clearTestPurchases();
    }

    /** A fresh install, unpaid or with the premium product bought. */
    private static GameHost start(boolean premium) {
        buy(premium);
        return GameHost.startFresh();
    }

    /** Starts the game again on what the last run saved. */
    private static GameHost restart(boolean premium) {
        buy(premium);
        return GameHost.start(false);
    }

    private static void buy(boolean premium) {
        // Clearing first makes premium false mean no purchase at all, whatever an earlier call
        // added.
        b.clearTestPurchases();
        if (premium) {
            b.addTestPurchase("premium", b.INAPP);
        }
    }

    private static CricketMenuScreen toGamesMenu(GameHost host) {
        MainMenuState menu = host.waitForScreen(MainMenuState.class, 60_000);
        // The main menu's buttons are tapped only after allowAction turns true.
        waitUntil(host, () -> menu.allowAction, 20_000);
        host.tap(menu.gameButton);
        CricketMenuScreen games = host.waitForScreen(CricketMenuScreen.class, 30_000);
        host.waitFrames(30);
        return games;
    }

    private static XylophoneScreen toXylophone(GameHost host) {
        CricketMenuScreen games = toGamesMenu(host);
        host.tap(games.musicalInstrumentsButton);
        XylophoneScreen xylophone = host.waitForScreen(XylophoneScreen.class, 30_000);
        // The instrument view is waited for until it exists and has at least one key, because the
        // tests read its keys straight away.
        waitUntil(host, () -> xylophone.instrumentView != null && xylophone.instrumentView.keys.size > 0, 20_000);
        host.waitFrames(60);
        return xylophone;
    }

    private static SparklingStarMenuScreen toMathMenu(GameHost host) {
        MainMenuState menu = host.waitForScreen(MainMenuState.class, 60_000);
        waitUntil(host, () -> menu.allowAction, 20_000);
        host.tap(menu.mathButton);
        SparklingStarMenuScreen math = host.waitForScreen(SparklingStarMenuScreen.class, 30_000);
        host.waitFrames(30);
        return math;
    }

    /**
     * Polls every three frames; the timeout message lists host.screensShown, which shows where
     * navigation went instead.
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

    /** A finger event at a point of the stage, sent to the actor (as the stage's hit would). */
    private static void touch(GameHost host, Actor actor, InputEvent.Type type, float stageX, float stageY) {
        // Each call sends one phase (down, dragged or up) as its own event to the actor, with
        // pointer 0 and button 0; Gdx.input is left unchanged.
        host.run(() -> {
            Stage stage = actor.getStage();
            InputEvent event = new InputEvent();
            event.setType(type);
            event.setStage(stage);
            event.setStageX(stageX);
            event.setStageY(stageY);
            event.setPointer(0);
            event.setButton(0);
            actor.fire(event);
        });
    }

    private static Vector2 centre(GameHost host, Actor actor) {
        return host.call(() -> actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
    }

    // ---- jobs ----------------------------------------------------------------------------

    @Test
    public void gameOneAsksALetterTellsRightFromWrongAndKeepsTheHistory() {
        GameHost host = start(false);
        try {
            CricketMenuScreen games = toGamesMenu(host);
            host.tap(games.gameOneButton);
            GameOneScreen game = host.waitForScreen(GameOneScreen.class, 30_000);

            // Right: the round asks a letter (its sound), the tap on it is a "1" in the saved history.
            playGameOneRound(host, game, true);
            // The history holds one character per round: 1 for right and 2 for wrong (counts also
            // reads 3 as no answer); settings.scores1 must end the same way.
            waitUntil(host, () -> game.historyLog.toString().endsWith("1"), 20_000);
            assertTrue(host.game.settings.scores1.endsWith("1"));
            waitUntil(host, () -> game.starCount > 0, 10_000);

            // Wrong: another letter is a "2".
            playGameOneRound(host, game, false);
            waitUntil(host, () -> game.historyLog.toString().endsWith("12"), 20_000);
            assertTrue(host.game.settings.scores1.endsWith("12"));

            waitUntil(host, () -> game.inputEnabled && !game.homeButton.isDisabled(), 20_000);
            host.tap(game.homeButton);
            CricketMenuScreen menu = host.waitForScreen(CricketMenuScreen.class, 30_000);

            // Opened again, the game reads its history back; its scores count it, and reset
            // clears it.
            host.tap(menu.gameOneButton);
            GameOneScreen again = host.waitForScreen(GameOneScreen.class, 30_000);
            // Reopened, the screen reads its history back, so historyLog equals the saved scores1.
            assertEquals(host.game.settings.scores1, again.historyLog.toString());
            waitUntil(host, () -> again.inputEnabled, 20_000);
            host.tap(again.scoresButton);
            waitUntil(host, () -> again.scoresDialog.getScaleX() == 1f, 10_000);
            assertEquals(counts(again.historyLog.toString()), again.scoresDialog.scoresLabel.getText().toString());
            host.tap(again.scoresDialog.resetButton);
            // After reset the saved history is the single character "9", and input stays enabled.
            assertEquals("9", host.game.settings.scores1);
            assertTrue(again.inputEnabled);
        } finally {
            host.stop();
        }
    }

    /** A scores dialog's text: the history's right, wrong and timed-out answers counted. */
    private static String counts(String history) {
        // Counts the characters 1, 2 and 3 into n[0], n[1] and n[2] and skips any other; "1213"
        // gives Correctas: 2, Incorrectas: 1, Sin respuesta: 1.
        int[] n = new int[3];
        for (char c : history.toCharArray()) {
            if (c >= '1' && c <= '3') {
                n[c - '1']++;
            }
        }
        return "Correctas: " + n[0] + "\nIncorrectas: " + n[1] + "\nSin respuesta: " + n[2];
    }

    private static void playGameOneRound(GameHost host, GameOneScreen game, boolean right) {
        // A round can start only when checkButton is enabled, input is on, character.state is 0
        // and no round is active.
        waitUntil(host, () -> !game.checkButton.isDisabled() && game.inputEnabled && game.character.state == 0 && !game.roundActive, 30_000);
        int before = host.soundsPlayed.size();
        host.tap(game.checkButton);
        // The round is active once the asked letter, at targetIndex, is enabled; its sound
        // sndogg/abc/<loadedSounds entry>.ogg must be among the sounds recorded since the tap.
        waitUntil(host, () -> game.roundActive && !game.letters.get(game.targetIndex).isDisabled(), 20_000);
        String asked = host.call(() -> game.loadedSounds[game.targetIndex]);
        assertTrue("the round says the asked letter " + asked + ": " + host.soundsPlayed,
                host.soundsPlayed.subList(before, host.soundsPlayed.size()).contains("sndogg/abc/" + asked + ".ogg"));
        // A wrong answer taps the next letter, wrapping with modulo letterCount; with 4 letters
        // and target 3 it taps letter 0.
        int tapped = right ? game.targetIndex : (game.targetIndex + 1) % game.letterCount;
        host.tap(game.letters.get(tapped));
    }

    @Test
    public void matchingPairsAreToldFromMismatchesAndTheBestTimeIsKept() {
        GameHost host = start(false);
        try {
            CricketMenuScreen games = toGamesMenu(host);
            host.tap(games.visualMemoryButton);
            MatchingGameScreen game = host.waitForScreen(MatchingGameScreen.class, 30_000);
            waitUntil(host, () -> game.inputEnabled, 10_000);

            // Level 2 is premium only: the card does not start a game while unpaid.
            host.tap(game.levelCards.get(1).button);
            host.waitFrames(30);
            assertEquals(0, (int) host.call(() -> game.tiles.size));

            host.tap(game.levelCards.get(0).button);
            waitUntil(host, () -> game.tiles.size == 6, 10_000);
            // The countdown to remember the pictures; a tap on its ring starts the game at once.
            waitUntil(host, () -> game.progressBar.running, 10_000);
            // Tapping the countdown ring starts the timer at once instead of waiting for the
            // countdown to finish.
            host.tap(game.progressBar);
            waitUntil(host, () -> game.timerState.running, 10_000);
            host.waitFrames(30);

            // A mismatch: two tiles of different pictures turn back.
            CardActor first = game.tiles.get(0);
            // Picks the first tile whose name differs from tile 0's, so the two taps are a
            // mismatch.
            CardActor other = host.call(() -> {
                for (CardActor c : game.tiles) {
                    if (!c.getName().equals(first.getName())) {
                        return c;
                    }
                }
                return null;
            });
            host.tap(first.button);
            host.tap(other.button);
            assertTrue(host.soundsPlayed.contains("sndogg/popNotMatch.ogg"));
            // After 90 frames tile 0 must be unmatched and its button disabled.
            host.waitFrames(90);
            assertFalse(first.matched);
            assertTrue(first.button.isDisabled());

            // Every pair found: the best time of level 1 is saved.
            for (int i = 0; i < 6; i++) {
                CardActor a = game.tiles.get(i);
                if (a.matched) {
                    continue;
                }
                for (int j = i + 1; j < 6; j++) {
                    CardActor c = game.tiles.get(j);
                    if (c.getName().equals(a.getName())) {
                        waitUntil(host, () -> game.inputEnabled && game.selectedTiles.size == 0, 10_000);
                        host.tap(a.button);
                        host.tap(c.button);
                        assertTrue(a.matched && c.matched);
                        break;
                    }
                }
            }
            assertTrue(host.soundsPlayed.contains("sndogg/correct.ogg"));
            // The saved scores start with "1-" for level 1, and bestScores maps "1" to
            // elapsedSeconds as text.
            String saved = host.game.gameSettings.scores;
            assertTrue(saved, saved.startsWith("1-"));
            assertEquals(String.valueOf(game.elapsedSeconds), game.bestScores.get("1"));

            waitUntil(host, () -> game.inputEnabled, 10_000);
            host.tap(game.backButton);
            host.waitForScreen(CricketMenuScreen.class, 30_000);
        } finally {
            host.stop();
        }
    }

    @Test
    public void xylophoneKeysAskForTheirNotes() {
        GameHost host = start(true);
        try {
            XylophoneScreen xylophone = toXylophone(host);
            InstrumentScreen view = xylophone.instrumentView;
            assertTrue(view.keys.size > 1);
            for (int i = 0; i < view.keys.size; i++) {
                PianoKey key = view.keys.get(i);
                Vector2 c = centre(host, key);
                // Each key is touched at its centre, but the events go to keyboardBox, which must
                // pick the key from the point; the expected path is built from the key's
                // instrument and note.
                touch(host, view.keyboardBox, InputEvent.Type.touchDown, c.x, c.y);
                touch(host, view.keyboardBox, InputEvent.Type.touchUp, c.x, c.y);
                String note = "sndogg/instruments/" + key.instrument + "/" + key.note + ".ogg";
                assertTrue(note + " in " + host.soundsPlayed, host.soundsPlayed.contains(note));
            }
            host.tap(xylophone.playButton);
            host.waitForScreen(CricketMenuScreen.class, 30_000);
        } finally {
            host.stop();
        }
    }

    @Test
    public void xylophoneKeysStillPlayAfterTheAppIsPausedAndResumed() {
        GameHost host = start(true);
        try {
            XylophoneScreen xylophone = toXylophone(host);

            // The app going to the background and back keeps the notes the keys play.
            host.run(() -> host.game.pause());
            host.run(() -> host.game.resume());
            host.waitFrames(10);
            PianoKey key = xylophone.instrumentView.keys.get(0);
            int played = host.soundsPlayed.size();
            Vector2 c = centre(host, key);
            touch(host, xylophone.instrumentView.keyboardBox, InputEvent.Type.touchDown, c.x, c.y);
            touch(host, xylophone.instrumentView.keyboardBox, InputEvent.Type.touchUp, c.x, c.y);
            String note = "sndogg/instruments/" + key.instrument + "/" + key.note + ".ogg";
            // The note must appear at or after index played, so an earlier recording of the same
            // note does not count.
            assertTrue(note + " after " + played + " in " + host.soundsPlayed, host.soundsPlayed.lastIndexOf(note) >= played);
            host.tap(xylophone.playButton);
            host.waitForScreen(CricketMenuScreen.class, 30_000);
        } finally {
            host.stop();
        }
    }

    @Test
    public void multiplicationTellsRightFromWrongAndKeepsTheScore() {
        GameHost host = start(true);
        try {
            SparklingStarMenuScreen math = toMathMenu(host);
            // Running TaskRunner4 with the math menu, ParameterChecks.nameOf(7), 1 and false is
            // the route the test expects to open GameScreen.
            host.run(new TaskRunner4(math, ParameterChecks.nameOf(7), 1, false));
            GameScreen game = host.waitForScreen(GameScreen.class, 30_000);

            waitUntil(host, () -> game.inputEnabled, 20_000);
            host.tap(balloonWith(host, game.balloons, game.product, true));
            // The right balloon makes greenScore 1; the wrong one is tapped only once roundCount
            // reaches 2.
            waitUntil(host, () -> game.greenScore == 1, 10_000);
            assertEquals(0, game.redScore);
            waitUntil(host, () -> game.inputEnabled && game.roundCount == 2, 20_000);
            host.tap(balloonWith(host, game.balloons, game.product, false));
            waitUntil(host, () -> game.redScore == 1, 10_000);
            assertEquals(1, game.greenScore);
            assertEquals("1", host.call(() -> game.greenScoreLabel.getText().toString()));

            waitUntil(host, () -> game.inputEnabled, 10_000);
            host.tap(game.exitButton);
            host.waitForScreen(SparklingStarMenuScreen.class, 30_000);
        } finally {
            host.stop();
        }
    }

    @Test
    public void additionTellsRightFromWrongAndKeepsItsDarkMode() {
        GameHost host = start(true);
        try {
            SparklingStarMenuScreen math = toMathMenu(host);
            host.run(new TaskRunner4(math, ParameterChecks.nameOf(5), 1, false));
            GameScreen2 game = host.waitForScreen(GameScreen2.class, 30_000);

            waitUntil(host, () -> game.canTap, 20_000);
            // The wrong answer first makes redScore 1. A right answer in the same round then ends
            // the round with no green point; only the next round's right answer raises greenScore
            // to 1.
            host.tap(balloonWith(host, game.balloonList, game.answer, false));
            waitUntil(host, () -> game.redScore == 1, 10_000);
            assertEquals(0, game.greenScore);
            // A right answer after a wrong one in the same round earns no green point.
            waitUntil(host, () -> game.canTap, 10_000);
            host.tap(balloonWith(host, game.balloonList, game.answer, true));
            waitUntil(host, () -> game.canTap && game.roundCount == 2, 20_000);
            assertEquals(0, game.greenScore);
            host.tap(balloonWith(host, game.balloonList, game.answer, true));
            waitUntil(host, () -> game.greenScore == 1, 10_000);
            assertEquals(1, game.redScore);

            // The sideboard's dark mode button; the choice is saved on leaving and read back.
            ImageButton dark = host.call(() -> {
                for (ImageButton button : game.sideBoard.sideboardButtons) {
                    if (button.getName().equalsIgnoreCase("Darkmode")) {
                        return button;
                    }
                }
                throw new AssertionError("no dark mode button");
            });
            host.tap(dark);
            assertTrue(game.darkMode);
            waitUntil(host, () -> game.canTap, 20_000);
            // darkModeButton leads back to the math menu, where the choice is saved as "1" in
            // darkModeSetting; the GameScreen2 opened from there starts dark.
            host.tap(game.darkModeButton);
            SparklingStarMenuScreen again = host.waitForScreen(SparklingStarMenuScreen.class, 30_000);
            assertEquals("1", host.game.settings.darkModeSetting);
            host.waitFrames(30);
            host.run(new TaskRunner4(again, ParameterChecks.nameOf(5), 1, false));
            GameScreen2 second = host.waitForScreen(GameScreen2.class, 30_000);
            assertTrue(second.darkMode);
        } finally {
            host.stop();
        }
    }

    private static TextButton balloonWith(GameHost host, com.badlogic.gdx.utils.Array<TextButton> balloons, int answer, boolean right) {
        // Returns the first balloon whose number equals answer when right is true, or the first
        // that differs otherwise. A balloon text that is not an integer makes parseInt throw.
        return host.call(() -> {
            for (TextButton balloon : balloons) {
                boolean isAnswer = Integer.parseInt(balloon.getText().toString()) == answer;
                if (isAnswer == right) {
                    return balloon;
                }
            }
            throw new AssertionError("no balloon");
        });
    }

    @Test
    public void wordGameTellsRightFromWrongAndResumesItsScoresAfterARestart() {
        GameHost host = start(true);
        try {
            ResumeableScreen game = openWordGame(host);
            // A fresh install starts with empty scoresText.
            assertEquals(0, game.scoresText.length());
            answerWord(host, game, true);
            waitUntil(host, () -> game.correctCounter == 1, 10_000);
            // One right answer saves "1" as the first character of settings.scores.
            assertEquals("1", host.game.settings.scores.substring(0, 1));
            host.waitFrames(120);
        } finally {
            host.stop();
        }
        // The saved scores are read after stop, so the next run's history can be compared with
        // them.
        String kept = host.game.settings.scores;
        host = restart(true);
        try {
            ResumeableScreen game = openWordGame(host);
            // The history of the last run is read back and the count of questions goes on from it.
            assertTrue(game.scoresText + " continues " + kept, game.scoresText.toString().startsWith(kept));
            // totalQuestionsAsked is one more than the kept history; a kept history of "1" gives 2
            // for the question now open.
            assertEquals(kept.length() + 1, game.totalQuestionsAsked);
            // Its scores count that history.
            host.tap(game.quitButton);
            waitUntil(host, () -> game.scoresDialog.getScaleX() == 1f, 10_000);
            assertEquals(counts(kept), game.scoresDialog.scoresLabel.getText().toString());
            host.tap(game.scoresDialog.closeButton);
            assertTrue(game.canAnswer);
            answerWord(host, game, false);
            assertEquals(0, game.correctCounter);
            // A wrong answer leaves correctCounter at 0 and adds "2" at the end of the saved
            // scores.
            assertTrue(host.game.settings.scores, host.game.settings.scores.endsWith("2"));
            waitUntil(host, () -> game.canAnswer, 30_000);
            host.tap(game.backButton);
            host.waitForScreen(CricketMenuScreen.class, 30_000);
        } finally {
            host.stop();
        }
    }

    private static ResumeableScreen openWordGame(GameHost host) {
        CricketMenuScreen games = toGamesMenu(host);
        host.tap(games.susunKataButton);
        ResumeableScreen game = host.waitForScreen(ResumeableScreen.class, 30_000);
        waitUntil(host, () -> game.canAnswer, 20_000);
        // nextButton opens a question; canAnswer and questionOpen together mark it ready for
        // syllables to be dragged.
        host.tap(game.nextButton);
        waitUntil(host, () -> game.canAnswer && game.questionOpen, 30_000);
        host.waitFrames(30);
        return game;
    }

    /** Drags the word's syllables onto the table (in order, or the first one alone) and submits. */
    private static void answerWord(GameHost host, ResumeableScreen game, boolean right) {
        String[] syllables = host.call(() -> game.questionSyllables);
        System.out.println("word: " + game.currentWord + " " + java.util.Arrays.toString(syllables));
        java.util.List<String> word = java.util.Arrays.asList(syllables);
        // A right answer drags every syllable in order. A wrong one drags a single tray syllable
        // that is not in the word.
        int count = right ? syllables.length : 1;
        for (int i = 0; i < count; i++) {
            String syllable = right ? syllables[i] : null;
            SyllableButton button = host.call(() -> {
                for (Actor child : game.groupOnTop.getChildren()) {
                    // Tray children are named text#suffix and matched on the part before the #.
                    String text = child.getName().split("#")[0];
                    if (right ? text.equals(syllable) : !word.contains(text)) {
                        return (SyllableButton) child;
                    }
                }
                throw new AssertionError("no tray syllable " + syllable);
            });
            Vector2 from = centre(host, button);
            // The drop point lies past what is already on the table: answerBox x, plus the placed
            // widths, plus half the button, plus 10. Box x 100, one 80-wide syllable placed and a
            // 60-wide button give x 220.
            float[] to = host.call(() -> {
                float x = game.answerBox.getX();
                for (Actor placed : game.groupOnTable.getChildren()) {
                    x += placed.getWidth();
                }
                return new float[] {x + button.getWidth() / 2 + 10, game.answerBox.getY() + game.answerBox.getHeight() / 2};
            });
            touch(host, button, InputEvent.Type.touchDown, from.x, from.y);
            touch(host, button, InputEvent.Type.touchDragged, to[0], to[1]);
            touch(host, button, InputEvent.Type.touchUp, to[0], to[1]);
            host.waitFrames(40);
            // Each drop must add exactly one child to groupOnTable.
            assertEquals(i + 1, (int) host.call(() -> game.groupOnTable.getChildren().size));
        }
        Vector2 submit = centre(host, game.submitButton);
        touch(host, game.submitButton, InputEvent.Type.touchDown, submit.x, submit.y);
        touch(host, game.submitButton, InputEvent.Type.touchUp, submit.x, submit.y);
        // Submitting sets answerCorrect to match right, and the saved scores must not be empty.
        assertEquals(right, game.answerCorrect);
        assertTrue(host.game.settings.scores.length() > 0);
    }
}
