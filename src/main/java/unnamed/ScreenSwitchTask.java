/*
 * Runnable that opens the menu entry chosen by step on a CricketMenuScreen. It compares step with
 * 0 and then with each of the menu's per-game index fields in turn. For the first match, it hands
 * a new game screen and a LoadingScreen to the game's ScreenManager. Some game screens come from
 * constructors, while others are created blank and have their fields filled in here. All but the
 * paint screen of these get a preload call on the ads controller before the switch.
 */
package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;

public final class ScreenSwitchTask implements Runnable {
    public final CricketMenuScreen owner;
    public final int step;

    public ScreenSwitchTask(CricketMenuScreen owner, int step) {
        this.owner = owner;
        this.step = step;
    }


    @Override
    public void run() {

        // The owner's platform, ads controller and game are read once, so every branch passes the
        // same three objects into the new screen and its LoadingScreen.
        final BillingInterface androidLauncher = owner.platform;
        final AdsController appAnalytics = owner.adsController;
        final MainScreen game = owner.game;
        final int selected = step;
        final CricketMenuScreen menu = owner;
        final int gameTwoIndex = menu.gameTwoIndex;
        final int visualMemoryIndex = menu.visualMemoryIndex;
        final int susunKataIndex = menu.susunKataIndex;
        final int anatomyIndex = menu.anatomyIndex;
        final int funPaintIndex = menu.funPaintIndex;
        final int musicalInstrumentsIndex = menu.musicalInstrumentsIndex;
        // Index 0 is tested first, so it opens the first game even if one of the menu's index
        // fields also holds 0.
        if (selected == 0) {
            // LoadingScreen receives 1 on this path and 2 on every other path.
            game.activityHolder.switchScreen(new GameOneScreen(game, appAnalytics, androidLauncher), new LoadingScreen(1, appAnalytics, androidLauncher, game));
            return;
        }
        // The index fields are tried in a fixed order and the first match wins. A step that
        // matches none of them switches nothing.
        if (selected == gameTwoIndex) {
            game.activityHolder.switchScreen(new GameTwoScreen(game, appAnalytics, androidLauncher), new LoadingScreen(2, appAnalytics, androidLauncher, game));
            return;
        }
        if (selected == visualMemoryIndex) {
            ScreenManager screens = game.activityHolder;
            // MatchingGameScreen comes from the no-argument constructor, so every field it uses,
            // including the game, platform and ads controller, is assigned here before the switch.
            MatchingGameScreen matching = new MatchingGameScreen();
            matching.waitingForRestart = false;
            matching.rotated = false;
            matching.exiting = false;
            matching.elapsedSeconds = 0;
            matching.gameOver = false;
            matching.levelCards = new Array<>();
            matching.cardNames = new String[]{"badgeOne", "badgeTwo", "badgeThree", "badgeFour"};
            matching.tiles = new Array<>();
            matching.extraNames = new String[]{"buyPremiumVersion", "PremiumVersionIsBetter"};
            matching.tileNames = new String[]{"patternKid1", "patternKid2", "patternKid3"};
            matching.currentLevel = 1;
            matching.level1Names = new String[]{"carrot", "watermelon", "strawberry"};
            matching.level2Names = new String[]{"apple", "banana", "eggplant", "pineapple", "orange", "tomato"};
            matching.level3Names = new String[]{"bottle", "bread", "", "brocolli", "burger", "cactus", "", "cheese", "donut"};
            matching.level4Names = new String[]{"helichopter", "elephant", "giraffe", "icecream", "jacket", "lion", "friedfries",
                    "pants", "plane", "rabbit", "lolipop", "shoes"};
            matching.selectedTiles = new Array<>();
            matching.maxTiles = 5;
            matching.fonts = new Array<>();
            matching.inputEnabled = true;
            matching.debugMode = false;
            matching.scoreBuilder = new StringBuilder();
            matching.starParticles = new Array<>();
            matching.confetti1 = new Array<>();
            // The colour array has six slots, and the last two both hold LIME.
            Color[] cardColors = new Color[6];
            cardColors[0] = Color.GOLD;
            cardColors[1] = Color.ORANGE;
            cardColors[2] = Color.SKY;
            cardColors[3] = Color.PINK;
            // The chained assignment writes LIME to index 4 first and then copies it to index 5.
            cardColors[5] = cardColors[4] = Color.LIME;
            matching.confettiColors = cardColors;
            matching.app = game;
            matching.androidLauncher = androidLauncher;
            matching.analytics = appAnalytics;
            // preload is called on the ads controller only after the screen is fully filled in,
            // and before it is handed to switchScreen.
            appAnalytics.preload();
            screens.switchScreen(matching, new LoadingScreen(2, appAnalytics, androidLauncher, game));
        } else if (selected == susunKataIndex) {
            game.activityHolder.switchScreen(new ResumeableScreen(game, appAnalytics, androidLauncher), new LoadingScreen(2, appAnalytics, androidLauncher, game));
        } else if (selected == anatomyIndex) {
            ScreenManager screens = game.activityHolder;
            // The platform is stored as bodyStage and the ads controller as screenRouter.
            // SignInRunnable reads them back from those same fields to build the next screen.
            AnatomyGameScreen anatomy = new AnatomyGameScreen();
            anatomy.game = game;
            anatomy.bodyStage = androidLauncher;
            anatomy.screenRouter = appAnalytics;
            appAnalytics.preload();
            screens.switchScreen(anatomy, new LoadingScreen(2, appAnalytics, androidLauncher, game));
        } else if (selected == funPaintIndex) {
            ScreenManager screens = game.activityHolder;
            // Unlike the other screens filled in field by field, this path makes no preload call
            // before the switch.
            FunPaintScreen paint = new FunPaintScreen();
            paint.mainScreen = game;
            paint.billing = androidLauncher;
            paint.adsController = appAnalytics;
            screens.switchScreen(paint, new LoadingScreen(2, appAnalytics, androidLauncher, game));
        } else if (selected == musicalInstrumentsIndex) {
            ScreenManager screens = game.activityHolder;
            // The xylophone starts with names shown and a note ready but sound disabled, and the
            // ads controller is stored in its audioManager field.
            XylophoneScreen xylophone = new XylophoneScreen();
            xylophone.namesShown = true;
            xylophone.rotated = false;
            xylophone.noteReady = true;
            xylophone.soundEnabled = false;
            xylophone.disposed = false;
            xylophone.noteNames = new String[]{"xylophone", "piano", "drum", "reverse", "forward", "resume"};
            xylophone.game = game;
            xylophone.billing = androidLauncher;
            xylophone.audioManager = appAnalytics;
            appAnalytics.preload();
            screens.switchScreen(xylophone, new LoadingScreen(2, appAnalytics, androidLauncher, game));

        }
    }
}
