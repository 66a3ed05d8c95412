package unnamed;

import com.obbetia.learntoread.es.android.android.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GamesAProbe {
    static void menu(GameHost host, BaseScreen s) {
        host.run(() -> host.game.activityHolder.switchScreen(s, new LoadingScreen(-1, host.game.ads, host.launcher, host.game)));
    }

    @Test
    public void probe() {
        com.android.billingclient.api.b.addTestPurchase("premium", com.android.billingclient.api.b.INAPP);
        GameHost host = GameHost.start(true);
        try {
            MainMenuState menu = host.waitForScreen(MainMenuState.class, 60_000);
            host.waitFrames(30);
            host.tap(menu.gameButton);
            CricketMenuScreen games = host.waitForScreen(CricketMenuScreen.class, 30_000);
            host.waitFrames(30);
            System.out.println("anatomy locked " + games.anatomyButton.locked + " paint locked " + games.funPaintButton.locked);
            host.tap(games.funPaintButton);
            host.waitForScreen(FunPaintScreen.class, 30_000);
            host.waitFrames(200);
            host.screenshot("/tmp/gamesA-paint.png");
            menu(host, new CricketMenuScreen(host.game, host.game.ads, host.launcher));
            games = host.waitForScreen(CricketMenuScreen.class, 30_000);
            host.waitFrames(30);
            host.tap(games.anatomyButton);
            host.waitForScreen(AnatomyGameScreen.class, 30_000);
            host.waitFrames(200);
            host.screenshot("/tmp/gamesA-anatomygame.png");
            menu(host, new LevelSelectScreen(host.game, host.game.ads, host.launcher));
            LevelSelectScreen reading = host.waitForScreen(LevelSelectScreen.class, 30_000);
            host.waitFrames(30);
            host.tap(reading.colorButton);
            host.waitForScreen(LearningColorsScreen.class, 30_000);
            host.waitFrames(200);
            host.screenshot("/tmp/gamesA-colors.png");
            menu(host, new SparklingStarMenuScreen(host.game, host.game.ads, host.launcher));
            SparklingStarMenuScreen math = host.waitForScreen(SparklingStarMenuScreen.class, 30_000);
            host.waitFrames(30);
            System.out.println("planet 3 " + math.planetButtons.get(3).getName() + " locked " + math.planetButtons.get(3).locked);
            host.tap(math.planetButtons.get(3));
            host.waitForScreen(AnatomyScreen.class, 30_000);
            host.waitFrames(200);
            host.screenshot("/tmp/gamesA-anatomy.png");
            menu(host, new LevelSelectScreen(host.game, host.game.ads, host.launcher));
            reading = host.waitForScreen(LevelSelectScreen.class, 30_000);
            host.waitFrames(30);
            host.tap(reading.familyTreeButton);
            host.waitForScreen(FamilyTreeScreen.class, 30_000);
            host.waitFrames(200);
            host.screenshot("/tmp/gamesA-tree.png");
            System.out.println("sounds " + host.soundsPlayed);
        } finally {
            com.android.billingclient.api.b.clearTestPurchases();
            host.stop();
        }
    }
}
