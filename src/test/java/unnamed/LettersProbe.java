package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.obbetia.learntoread.es.android.android.GameHost;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LettersProbe {
    static void collect(Group g, List<ImageButton> out) {
        for (Actor a : g.getChildren()) {
            if (a instanceof ImageButton) out.add((ImageButton) a);
            if (a instanceof Group) collect((Group) a, out);
        }
    }

    void probe(GameHost host, BaseScreen screen, Stage stage, Actor back, String tag) {
        List<ImageButton> buttons = new ArrayList<>();
        host.run(() -> collect(stage.getRoot(), buttons));
        for (int round = 0; round < 2; round++) {
            for (ImageButton b : buttons) {
                if (b == back || b.getStage() == null) continue;
                System.out.println("probe " + tag + " tap " + b.getStyle() + " at " + b.getX() + "," + b.getY());
                host.tap(b);
                long end = System.currentTimeMillis() + 1500;
                while (System.currentTimeMillis() < end) host.waitFrames(1);
            }
        }
        host.screenshot("/tmp/probe-" + tag + ".png");
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) host.waitFrames(1);
        host.tap(back);
    }

    LevelSelectScreen toMenu(GameHost host) {
        long end = System.currentTimeMillis() + 40_000;
        while (System.currentTimeMillis() < end) {
            BaseScreen now = host.screen();
            if (now instanceof LevelSelectScreen) { host.waitFrames(20); return (LevelSelectScreen) now; }
            if (now instanceof ScubaBubbleScreen && host.call(() -> ((ScubaBubbleScreen) now).counter <= 0)) host.tap(((ScubaBubbleScreen) now).backButton);
            host.waitFrames(5);
        }
        throw new AssertionError("no menu " + host.screensShown);
    }

    @Test
    public void probe() {
        GameHost host = GameHost.start(true);
        try {
            MainMenuState menu = host.waitForScreen(MainMenuState.class, 60_000);
            host.tap(menu.readingButton);
            LevelSelectScreen levels = toMenu(host);
            host.tap(levels.classAButton);
            AlphabetScreen a = host.waitForScreen(AlphabetScreen.class, 30_000);
            probe(host, a, a.stage, a.backButton, "A");
            levels = toMenu(host);
            host.tap(levels.classBButton);
            SyllableScreen b = host.waitForScreen(SyllableScreen.class, 30_000);
            probe(host, b, b.stage, b.header, "B");
            levels = toMenu(host);
            host.tap(levels.classCButton);
            SyllableLessonScreen c = host.waitForScreen(SyllableLessonScreen.class, 30_000);
            probe(host, c, c.viewport, c.closeButton, "C");
            levels = toMenu(host);
            host.tap(levels.englishLetterButton);
            AlphabetGameScreen e = host.waitForScreen(AlphabetGameScreen.class, 30_000);
            probe(host, e, e.screenInfo, e.exitButton, "E");
            toMenu(host);
        } finally {
            host.stop();
        }
    }
}
