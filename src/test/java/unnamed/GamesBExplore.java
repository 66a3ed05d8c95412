package unnamed;

import com.obbetia.learntoread.es.android.android.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Exploration only (to be removed). */
@RunWith(RobolectricTestRunner.class)
public class GamesBExplore {
    private static CricketMenuScreen toGamesMenu(GameHost host) {
        MainMenuState menu = host.waitForScreen(MainMenuState.class, 60_000);
        host.waitFrames(30);
        host.tap(menu.gameButton);
        return host.waitForScreen(CricketMenuScreen.class, 30_000);
    }

    private static void open(String name, java.util.function.Function<CricketMenuScreen, com.badlogic.gdx.scenes.scene2d.Actor> button, Class<? extends BaseScreen> type) {
        com.android.billingclient.api.b.clearTestPurchases();
        com.android.billingclient.api.b.addTestPurchase("premium", com.android.billingclient.api.b.INAPP);
        GameHost host = GameHost.start(true);
        try {
            CricketMenuScreen games = toGamesMenu(host);
            host.waitFrames(30);
            host.waitFrames(60);
            com.badlogic.gdx.scenes.scene2d.Actor b = button.apply(games);
            System.out.println("before tap: input=" + games.inputEnabled + " locked=" + ((LevelButton) b).locked + " sounds=" + host.soundsPlayed);
            host.tap(b);
            host.waitFrames(5);
            System.out.println("after tap: input=" + games.inputEnabled + " sounds=" + host.soundsPlayed + " actions=" + b.getActions());
            host.waitForScreen(type, 30_000);
            host.waitFrames(300);
            host.screenshot("/tmp/gamesB-" + name + ".png");
            System.out.println("sounds: " + host.soundsPlayed);
        } finally {
            host.stop();
        }
    }

    @Test public void one() { open("one", g -> g.gameOneButton, GameOneScreen.class); }
    @Test public void two() { open("two", g -> g.gameTwoButton, GameTwoScreen.class); }
    @Test public void three() { open("three", g -> g.susunKataButton, ResumeableScreen.class); }
    @Test public void matching() { open("matching", g -> g.visualMemoryButton, MatchingGameScreen.class); }
    @Test public void xylo() { open("xylo", g -> g.musicalInstrumentsButton, XylophoneScreen.class); }
}
