package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.b;
import com.obbetia.learntoread.es.android.android.AndroidLauncher;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the word game (ResumeableScreen) rests on, without the render loop: the level follows
 * the count of right first answers (and stays 1 while unpaid), and the syllables a question draws
 * its distractors from grow with the level.
 */
@RunWith(RobolectricTestRunner.class)
public class GamesBRulesTest {

    @After
    public void noPurchaseLeft() {
        // Purchases are cleared so the next test starts unpaid.
        b.clearTestPurchases();
    }

    private static ResumeableScreen wordGame(AndroidLauncher launcher) {
        return new ResumeableScreen(launcher.settings, launcher, launcher);
    }

    private static AndroidLauncher launcher() {
        // Purchases are cleared before the activity is built, so its setup sees none.
        b.clearTestPurchases();
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        // Running the main looper's queued work finishes what setup posted.
        shadowOf(Looper.getMainLooper()).idle();
        return launcher;
    }

    private static int levelAfter(ResumeableScreen game, int rightAnswers) {
        // The counter is set directly and setLevel is called, so no answers have to be played.
        game.correctCounter = rightAnswers;
        game.setLevel();
        return game.level;
    }

    @Test
    public void wordGameLevelFollowsRightAnswersOnlyOncePaid() {
        AndroidLauncher launcher = launcher();
        ResumeableScreen game = wordGame(launcher);
        // While unpaid, even 16 right answers leave level 1.
        assertEquals(1, levelAfter(game, 16));

        b.addTestPurchase("premium", b.INAPP);
        // Restoring purchases and running the looper let the purchase reach the launcher before
        // the levels are checked.
        launcher.billingManager.restorePurchases(false);
        shadowOf(Looper.getMainLooper()).idle();
        // The expected levels: 0 to 5 right answers give 1, 6 to 10 give 2, 11 to 15 give 3, and
        // 16 or more give 4 (still 4 at 40).
        int[][] expected = {{0, 1}, {5, 1}, {6, 2}, {10, 2}, {11, 3}, {15, 3}, {16, 4}, {40, 4}};
        for (int[] row : expected) {
            assertEquals("after " + row[0] + " right answers", row[1], levelAfter(game, row[0]));
        }
    }

    @Test
    public void wordGameSyllablesGrowWithTheLevel() {
        ResumeableScreen game = wordGame(launcher());
        Set<String> levelOne = syllables(game.levelOneWords);
        game.buildSyllablePool(1);
        assertEquals(levelOne, new HashSet<>(java.util.Arrays.asList(game.syllablePool.toArray(String.class))));

        game.buildSyllablePool(2);
        Set<String> two = new HashSet<>(java.util.Arrays.asList(game.syllablePool.toArray(String.class)));
        assertTrue(two.containsAll(levelOne) && two.containsAll(syllables(game.levelTwoWords)));
        // At level 2 the pool does not yet hold every level-three syllable.
        assertFalse(two.containsAll(syllables(game.levelThreeWords)));

        game.buildSyllablePool(4);
        Set<String> all = new HashSet<>(java.util.Arrays.asList(game.syllablePool.toArray(String.class)));
        assertTrue(all.containsAll(syllables(game.levelThreeWords)) && all.containsAll(syllables(game.levelFourWords)));
    }

    private static Set<String> syllables(String[] words) {
        Set<String> set = new HashSet<>();
        for (String word : words) {
            // Words keep "^" between their syllables. It is escaped because a bare "^" is a regex
            // anchor.
            set.addAll(java.util.Arrays.asList(word.split("\\^")));
        }
        return set;
    }
}
