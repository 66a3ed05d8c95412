package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obbetia.learntoread.es.android.android.GameHost;
import com.obbetia.learntoread.es.android.states.englishQuizV2.EnglishQuizSelectorV2;
import com.obbetia.learntoread.es.android.states.mathQuizV2.MathQuizSelectorV2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The core part's jobs through the game's own routes: the main menu's buttons, the reading and games
 * menus and the offline screen, and the screen switcher's order on the way.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreMenuTest {
    private static final String CLICK = "sndogg/click2.ogg";
    private static final String CLUCK = "sndogg/clickCluck.ogg";

    /** Waits until the game shows a screen of the given class other than the one left. */
    static <S extends BaseScreen> S reach(GameHost host, BaseScreen left, Class<S> type) {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            BaseScreen now = host.screen();
            if (now != left && type.isInstance(now)) {
                host.waitFrames(3);
                return type.cast(now);
            }
            host.waitFrames(1);
        }
        throw new AssertionError("the game did not show " + type.getSimpleName() + "; shown: " + host.screensShown);
    }

    /**
     * Waits until the switcher shows its loading screen for a next screen of the given class, and
     * returns that next screen (not yet created: its own part tests it).
     */
    static BaseScreen loadingFor(GameHost host, BaseScreen left, Class<? extends BaseScreen> type) {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            BaseScreen now = host.screen();
            if (now != left && now instanceof LoadingScreen) {
                BaseScreen next = host.game.activityHolder.nextScreen;
                assertTrue("next screen " + next, type.isInstance(next));
                return next;
            }
            host.waitFrames(1);
        }
        throw new AssertionError("no loading screen for " + type.getSimpleName() + "; now " + host.screen());
    }

    /** Puts a new screen in place of the current one as the switcher does, without its loading pause. */
    static <S extends BaseScreen> S show(GameHost host, Supplier<S> make) {
        S screen = host.call(() -> {
            ScreenManager holder = host.game.activityHolder;
            holder.currentScreen.dispose();
            S made = make.get();
            made.create();
            holder.currentScreen = made;
            return made;
        });
        host.waitFrames(3);
        return screen;
    }

    static MainMenuState freshMenu(GameHost host) {
        return show(host, () -> new MainMenuState(host.game, host.game.ads, host.launcher));
    }

    static List<String> since(List<String> list, int from) {
        synchronized (list) {
            return new ArrayList<>(list.subList(from, list.size()));
        }
    }

    static void waitOnStage(GameHost host, Actor actor) {
        long end = System.currentTimeMillis() + 10_000;
        while (actor.getStage() == null && System.currentTimeMillis() < end) {
            host.waitFrames(1);
        }
        assertTrue(actor + " is not on the stage", actor.getStage() != null);
    }

    @Test
    public void theMainMenuButtonsOpenTheirScreensAndDialogs() throws Exception {
        GameHost host = GameHost.start(false);
        try {
            MainMenuState menu = host.waitForScreen(MainMenuState.class, 60_000);
            Object[][] routes = {
                    {"readingButton", LevelSelectScreen.class},
                    {"gameButton", CricketMenuScreen.class},
                    {"mathButton", SparklingStarMenuScreen.class},
                    {"storyButton", StoryScreen.class},
                    {"englishQuizButton", EnglishQuizSelectorV2.class},
                    {"mathQuizButton", MathQuizSelectorV2.class},
                    {"toggleButton", ProgressHolder.class}};
            for (Object[] route : routes) {
                Actor button = (Actor) MainMenuState.class.getField((String) route[0]).get(menu);
                @SuppressWarnings("unchecked")
                Class<? extends BaseScreen> type = (Class<? extends BaseScreen>) route[1];
                int shown = host.screensShown.size();
                int played = host.soundsPlayed.size();
                host.tap(button);
                LoadingScreen loading = (LoadingScreen) reach(host, menu, LoadingScreen.class);
                // The switcher disposed the menu it left (its stage is emptied) and shows the
                // loading screen until the next screen is made and its assets are in.
                assertEquals(route[0] + " left its menu", 0, menu.stage.getActors().size);
                BaseScreen screen = reach(host, loading, type);
                assertEquals(0, loading.stage.getActors().size);
                assertEquals(route[0] + " shows", Arrays.asList("LoadingScreen", type.getSimpleName()), since(host.screensShown, shown));
                assertTrue(route[0] + " clicks", since(host.soundsPlayed, played).contains(CLICK));
                assertSame(screen, host.screen());
                menu = freshMenu(host);
            }

            // About: the dialog opens on the menu's dialog layer and its close button gives the
            // menu its taps back.
            host.tap(menu.infoButton);
            host.waitFrames(60);
            assertTrue(menu.dialogLayer.getChildren().contains(menu.aboutDialog, true));
            assertEquals(1f, menu.aboutDialog.getScaleX(), 0f);
            assertFalse(menu.allowAction);
            host.tap(menu.aboutDialog.closeButton);
            assertEquals(0f, menu.aboutDialog.getScaleX(), 0f);
            assertTrue(menu.allowAction);

            // Settings (the credits button): the language dialog.
            host.tap(menu.controlButton05);
            host.waitFrames(60);
            assertTrue(menu.dialogLayer.getChildren().contains(menu.creditsDialog, true));
            assertEquals(1f, menu.creditsDialog.getScaleX(), 0f);
            assertTrue(menu.creditsDialog.panel.getChildren().size > 0);
            host.tap(menu.creditsDialog.closeButton);
            assertEquals(0f, menu.creditsDialog.getScaleX(), 0f);
            assertTrue(menu.allowAction);

            // Exit: the back panel (page 0), and the menu takes taps again at once.
            host.tap(menu.controlButton11);
            host.waitFrames(60);
            assertTrue(menu.backHandler.isVisible());
            assertTrue(menu.allowAction);

            // Rate and feedback: the buttons join the bottom row half a second after the menu
            // starts (feedback only with a WhatsApp number); each opens its dialog.
            menu = freshMenu(host);
            waitOnStage(host, menu.rateButton);
            host.tap(menu.rateButton);
            host.waitFrames(60);
            assertTrue(menu.dialogLayer.getChildren().contains(menu.rateDialog, true));
            assertEquals(1f, menu.rateDialog.getScaleX(), 0f);

            menu = freshMenu(host);
            waitOnStage(host, menu.noticeButton);
            host.tap(menu.noticeButton);
            host.waitFrames(60);
            assertTrue(menu.dialogLayer.getChildren().contains(menu.feedbackDialog, true));
            assertEquals(1f, menu.feedbackDialog.getScaleX(), 0f);
        } finally {
            host.stop();
        }
    }

    @Test
    public void aTileLetGoOffItOpensNothing() {
        GameHost host = GameHost.start(false);
        try {
            MainMenuState menu = host.waitForScreen(MainMenuState.class, 60_000);
            host.waitFrames(30);
            assertTrue(menu.allowAction);
            int played = host.soundsPlayed.size();
            Actor tile = menu.mathButton;
            // The finger goes down at the tile's centre and comes up a tile's height below it,
            // with no drag (no scroll) between.
            host.run(() -> {
                Stage stage = tile.getStage();
                Vector2 point = tile.localToStageCoordinates(new Vector2(tile.getWidth() / 2, tile.getHeight() / 2));
                InputEvent down = new InputEvent();
                down.setType(InputEvent.Type.touchDown);
                down.setStage(stage);
                down.setStageX(point.x);
                down.setStageY(point.y);
                down.setPointer(0);
                down.setButton(0);
                tile.fire(down);
                Vector2 off = tile.localToStageCoordinates(new Vector2(tile.getWidth() / 2, -tile.getHeight() / 2));
                Vector2 screen = stage.stageToScreenCoordinates(off);
                stage.touchUp(Math.round(screen.x), Math.round(screen.y), 0, 0);
            });
            host.waitFrames(90);
            assertTrue(menu.allowAction);
            assertFalse(since(host.soundsPlayed, played).contains(CLICK));
            assertSame(menu, host.screen());
        } finally {
            host.stop();
        }
    }

    @Test
    public void theColoursLessonAfterPaintingDrawsFromALiveColourPack() {
        GameHost host = GameHost.start(false);
        try {
            MainMenuState menu = host.waitForScreen(MainMenuState.class, 60_000);
            host.tap(menu.gameButton);
            CricketMenuScreen games = reach(host, menu, CricketMenuScreen.class);
            host.tap(games.funPaintButton);
            FunPaintScreen paint = reach(host, games, FunPaintScreen.class);
            // Painting left by its home button and the quit dialog's yes.
            host.tap(paint.homeButton);
            long end = System.currentTimeMillis() + 10_000;
            while (!host.call(() -> paint.quitDialog.getScaleX() == 1f) && System.currentTimeMillis() < end) {
                host.waitFrames(5);
            }
            host.tap(paint.quitDialog.yesButton);
            games = reach(host, paint, CricketMenuScreen.class);
            host.tap(games.backButton);
            menu = reach(host, games, MainMenuState.class);
            host.tap(menu.readingButton);
            LevelSelectScreen reading = reach(host, menu, LevelSelectScreen.class);
            host.tap(reading.colorButton);
            LearningColorsScreen colours = reach(host, reading, LearningColorsScreen.class);
            // The colour pack the painting screen read is the asset manager's, still loaded: the
            // lesson's colour buttons are drawn from it, so its textures must still be alive.
            for (TextureRegion button : colours.atlas.colorButtons) {
                assertNotEquals(0, button.getTexture().getTextureObjectHandle());
            }
        } finally {
            host.stop();
        }
    }

    @Test
    public void theReadingAndGamesMenusAndTheOfflineScreenOpenTheirScreens() throws Exception {
        GameHost host = GameHost.start(false);
        try {
            MainScreen game = host.game;
            MainMenuState menu = host.waitForScreen(MainMenuState.class, 60_000);

            host.tap(menu.readingButton);
            LevelSelectScreen reading = reach(host, menu, LevelSelectScreen.class);
            Object[][] lessons = {
                    {"classAButton", AlphabetScreen.class},
                    {"classBButton", SyllableScreen.class},
                    {"classCButton", SyllableLessonScreen.class},
                    {"colorButton", LearningColorsScreen.class},
                    {"englishLetterButton", AlphabetGameScreen.class},
                    {"fruitNameButton", ExtraStuffScreen.class},
                    {"animalNameButton", ExtraStuffScreen.class},
                    {"familyTreeButton", FamilyTreeScreen.class}};
            for (Object[] lesson : lessons) {
                LevelButton button = (LevelButton) LevelSelectScreen.class.getField((String) lesson[0]).get(reading);
                assertFalse(lesson[0] + " locked", button.locked);
                host.tap(button);
                @SuppressWarnings("unchecked")
                Class<? extends BaseScreen> type = (Class<? extends BaseScreen>) lesson[1];
                BaseScreen next = loadingFor(host, reading, type);
                if (next instanceof ExtraStuffScreen) {
                    int id = lesson[0].equals("fruitNameButton") ? reading.screenFruitName : reading.screenAnimalName;
                    assertEquals(id, ((ExtraStuffScreen) next).levelId);
                }
                reading = show(host, () -> new LevelSelectScreen(game, game.ads, host.launcher));
            }
            // "Frases" (id 3) has no screen: the curtains close and open again, and the menu
            // takes taps again (the start button below).
            host.tap(reading.membacaSatuButton);
            assertFalse(reading.touchEnabled);
            LevelSelectScreen frases = reading;
            long until = System.currentTimeMillis() + 10_000;
            while (!host.call(() -> frases.touchEnabled) && System.currentTimeMillis() < until) {
                host.waitFrames(5);
            }
            assertTrue(reading.touchEnabled);
            assertEquals(0f, reading.topCurtain.getHeight(), 0f);
            assertEquals(0f, reading.bottomCurtain.getHeight(), 0f);
            assertSame(reading, host.screen());
            // The start button (the house) leads back to the main menu.
            host.tap(reading.startButton);
            menu = reach(host, reading, MainMenuState.class);

            host.tap(menu.gameButton);
            CricketMenuScreen games = reach(host, menu, CricketMenuScreen.class);
            // Unpaid and past the free launches (the remote limit here is 0): the premium games
            // stay locked, and a tap opens the purchase panel instead of the game.
            assertTrue(games.gameTwoButton.locked);
            assertFalse(games.gameOneButton.locked);
            host.tap(games.gameTwoButton);
            host.waitFrames(30);
            assertTrue(games.lockDialog.isVisible());
            assertSame(games, host.screen());
            host.run(games.lockDialog::hide);

            // Within the free launches (a limit above the launch count) every game opens.
            host.run(() -> game.lockThreshold = Integer.parseInt(game.settings.appOpened) + 1);
            games = show(host, () -> new CricketMenuScreen(game, game.ads, host.launcher));
            Object[][] plays = {
                    {"gameOneButton", GameOneScreen.class},
                    {"gameTwoButton", GameTwoScreen.class},
                    {"susunKataButton", ResumeableScreen.class},
                    {"anatomyButton", AnatomyGameScreen.class},
                    {"visualMemoryButton", MatchingGameScreen.class},
                    {"funPaintButton", FunPaintScreen.class},
                    {"musicalInstrumentsButton", XylophoneScreen.class}};
            for (Object[] play : plays) {
                LevelButton button = (LevelButton) CricketMenuScreen.class.getField((String) play[0]).get(games);
                assertFalse(play[0] + " locked", button.locked);
                int played = host.soundsPlayed.size();
                host.tap(button);
                @SuppressWarnings("unchecked")
                Class<? extends BaseScreen> type = (Class<? extends BaseScreen>) play[1];
                loadingFor(host, games, type);
                assertTrue(play[0] + " clicks", since(host.soundsPlayed, played).contains(CLICK));
                games = show(host, () -> new CricketMenuScreen(game, game.ads, host.launcher));
            }

            // Back leads to the main menu.
            host.tap(games.backButton);
            menu = reach(host, games, MainMenuState.class);

            // As a lesson leaves without a connection (SyllableExitTask, status 3): the offline
            // screen, then the reading menu (target 1).
            host.run(() -> game.activityHolder.switchScreen(new ScubaBubbleScreen(1, game.ads, host.launcher, game),
                    new LoadingScreen(-1, game.ads, host.launcher, game)));
            ScubaBubbleScreen offline = reach(host, menu, ScubaBubbleScreen.class);
            assertTrue(host.soundsPlayed.contains("sndogg/misc/bubble.ogg"));
            // While the count runs, back does nothing.
            assertTrue(offline.counter > 0);
            assertFalse(offline.backButton.isVisible());
            host.tap(offline.backButton);
            host.waitFrames(10);
            assertSame(offline, host.screen());
            long end = System.currentTimeMillis() + 15_000;
            while (!offline.backButton.isVisible() && System.currentTimeMillis() < end) {
                host.waitFrames(5);
            }
            assertEquals(0, offline.counter);
            assertFalse(offline.timerLabel.isVisible());
            int played = host.soundsPlayed.size();
            host.tap(offline.backButton);
            reach(host, offline, LevelSelectScreen.class);
            assertTrue(since(host.soundsPlayed, played).contains(CLUCK));
        } finally {
            host.stop();
        }
    }

    /** A screen that writes down what the switcher asks of it. */
    static final class Recorder extends BaseScreen {
        final String name;
        final List<String> log;

        Recorder(String name, List<String> log) {
            this.name = name;
            this.log = log;
        }

        @Override public void create() { log.add(name + " create"); }
        @Override public void render() { log.add(name + " render"); }
        @Override public void dispose() { log.add(name + " dispose"); }
        @Override public void update() { log.add(name + " update"); }
        @Override public void pause() { }
        @Override public void resume() { }
        @Override public void resize(int w, int h) { }
        @Override public void fromMainActivity(int requestCode) { }
    }

    @Test
    public void theSwitcherDisposesTheOldScreenThenShowsTheLoadingScreenAndKeepsTheNext() {
        List<String> log = new ArrayList<>();
        ScreenManager switcher = new ScreenManager();
        Recorder first = new Recorder("first", log);
        Recorder loading = new Recorder("loading", log);
        // The start: nothing shown yet, the loading (intro) screen is made and shown.
        switcher.switchScreen(first, loading);
        assertEquals(Arrays.asList("loading create"), log);
        assertSame(loading, switcher.currentScreen);
        assertSame(first, switcher.nextScreen);

        // Later: the screen shown is disposed before the next loading screen is made; the next
        // screen is kept for the loading screen to make, not made here.
        log.clear();
        switcher.currentScreen = first;
        Recorder next = new Recorder("next", log);
        Recorder loading2 = new Recorder("loading2", log);
        switcher.switchScreen(next, loading2);
        assertEquals(Arrays.asList("first dispose", "loading2 create"), log);
        assertSame(loading2, switcher.currentScreen);
        assertSame(next, switcher.nextScreen);
    }
}
