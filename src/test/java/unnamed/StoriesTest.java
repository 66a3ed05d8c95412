package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.obbetia.learntoread.es.android.android.GameHost;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoriesTest {
    private static final String HARE = "sndogg/audiobooks/la liebre y la tortuga/";

    @Test
    public void explore() {
        GameHost host = GameHost.start(true);
        try {
            MainMenuState menu = host.waitForScreen(MainMenuState.class, 60_000);
            waitUntil(host, () -> menu.allowAction, 20_000);
            host.run(() -> { if (host.game.fableCatalog == null) host.game.fableCatalog = new FableCatalog(); });
            host.tap(menu.storyButton);
            StoryScreen stories = host.waitForScreen(StoryScreen.class, 60_000);
            for (LevelButton b : stories.storyItems) System.out.println("item " + b.getName() + " locked=" + b.locked);
            host.tap(stories.storyItems.get(1));
            System.out.println("overlay opened " + stories.overlay.opened);
            host.tap(stories.storyItems.get(0));
            AudiobookScreen book = host.waitForScreen(AudiobookScreen.class, 60_000);
            waitUntil(host, () -> book.canTap, 30_000);
            System.out.println("lines " + book.lines.size + " title " + book.lines.get(0).getText());
            host.screenshot("/tmp/stories-book.png");
            host.tap(book.playPauseButton);
            waitUntil(host, () -> host.soundsPlayed.contains(HARE + "1.ogg"), 20_000);
            System.out.println("sounds " + host.soundsPlayed);
            host.tap(book.lines.get(0));
            host.waitFrames(120);
            System.out.println("index " + book.index + " sounds " + host.soundsPlayed);
            host.tap(book.backButton);
            host.waitForScreen(StoryScreen.class, 60_000);
            System.out.println("shown " + host.screensShown);
        } finally {
            host.stop();
        }
    }

    @Test
    public void exploreExtra() {
        GameHost host = GameHost.start(true);
        try {
            MainMenuState menu = host.waitForScreen(MainMenuState.class, 60_000);
            waitUntil(host, () -> menu.allowAction, 20_000);
            host.tap(menu.readingButton);
            LevelSelectScreen levels = host.waitForScreen(LevelSelectScreen.class, 60_000);
            System.out.println("fruit locked " + levels.fruitNameButton.locked + " touch " + levels.touchEnabled);
            waitUntil(host, () -> levels.touchEnabled, 20_000);
            host.tap(levels.fruitNameButton);
            ExtraStuffScreen extra = host.waitForScreen(ExtraStuffScreen.class, 60_000);
            host.waitFrames(60);
            host.screenshot("/tmp/stories-extra.png");
            System.out.println("words " + extra.words.length + " index " + extra.currentIndex + " canTouch " + extra.canTouch);
            host.tap(extra.nextButton);
            host.waitFrames(60);
            System.out.println("after next index " + extra.currentIndex);
            host.tap(extra.previousButton);
            host.waitFrames(60);
            host.tap(extra.previousButton);
            host.waitFrames(60);
            System.out.println("after 2 prev index " + extra.currentIndex);
            host.tap(extra.playButton);
            host.waitFrames(400);
            System.out.println("sounds " + host.soundsPlayed);
            host.tap(extra.playButton);
            host.waitFrames(30);
            host.tap(extra.speakButton);
            host.waitForScreen(LevelSelectScreen.class, 60_000);
            System.out.println("shown " + host.screensShown);
        } finally {
            host.stop();
        }
    }

    @Test
    public void exploreSolar() {
        GameHost host = GameHost.start(true);
        try {
            MainMenuState menu = host.waitForScreen(MainMenuState.class, 60_000);
            waitUntil(host, () -> menu.allowAction, 20_000);
            host.tap(menu.mathButton);
            SparklingStarMenuScreen math = host.waitForScreen(SparklingStarMenuScreen.class, 60_000);
            host.waitFrames(60);
            LevelButton solar = null;
            for (LevelButton b : math.planetButtons) { System.out.println("planet button " + b.getName() + " locked " + b.locked); if (b.getName().equalsIgnoreCase("buttonSolarSystem")) solar = b; }
            host.tap(solar);
            AudioManager2 sky = host.waitForScreen(AudioManager2.class, 60_000);
            host.waitFrames(60);
            host.screenshot("/tmp/stories-solar.png");
            host.tap(sky.musicPlayer.earth);
            host.waitFrames(60);
            System.out.println("sounds " + host.soundsPlayed);
            host.tap(sky.pauseButton);
            host.waitFrames(60);
            System.out.println("paused " + sky.musicPlayer.paused);
            host.tap(sky.playButton);
            host.waitFrames(200);
            System.out.println("shown " + host.screensShown);
        } finally {
            host.stop();
        }
    }

    static void waitUntil(GameHost host, BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!host.call(condition::getAsBoolean)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; shown: " + host.screensShown + " sounds: " + host.soundsPlayed);
            }
            host.waitFrames(5);
        }
    }
}
