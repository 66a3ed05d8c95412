package unnamed;

import com.android.billingclient.api.b;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.obbetia.learntoread.es.android.android.GameHost;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NumbersMonkey {
    static void collect(Actor a, List<Actor> out) {
        if (a.getListeners().size > 0 || a.getCaptureListeners().size > 0) out.add(a);
        if (a instanceof Group) for (Actor c : ((Group) a).getChildren()) collect(c, out);
    }

    void monkey(String level, Class<? extends BaseScreen> type, java.util.function.Function<BaseScreen, Stage> stageOf, List<String> skip) {
        b.clearTestPurchases();
        b.addTestPurchase("premium", b.INAPP);
        GameHost host = GameHost.start(false);
        try {
            MainMenuState menu = host.waitForScreen(MainMenuState.class, 60_000);
            host.waitFrames(60);
            host.tap(menu.mathButton);
            SparklingStarMenuScreen math = host.waitForScreen(SparklingStarMenuScreen.class, 60_000);
            host.waitFrames(60);
            BaseScreen s = math;
            if (level != null) {
                for (LevelButton lb : math.planetButtons) if (lb.getName().equals(level)) host.tap(lb);
                s = host.waitForScreen(type, 60_000);
                host.waitFrames(200);
            }
            final BaseScreen screen = s;
            List<Actor> actors = host.call(() -> { List<Actor> l = new ArrayList<>(); for (Actor a : stageOf.apply(screen).getActors()) collect(a, l); return l; });
            for (int round = 0; round < 2; round++) {
                for (Actor a : actors) {
                    String id = a.getClass().getSimpleName() + ":" + a.getName() + "@" + (int) a.getX() + "," + (int) a.getY() + " stage=" + (a.getStage() != null);
                    boolean skipIt = false;
                    for (String k : skip) if (id.contains(k)) skipIt = true;
                    if (skipIt || a.getStage() == null) { System.out.println("MONKEY skip " + id); continue; }
                    System.out.println("MONKEY tap " + id);
                    host.tap(a);
                    host.waitFrames(90);
                    if (host.screen() != screen) { System.out.println("MONKEY left to " + host.screen()); return; }
                }
            }
            System.out.println("MONKEY done " + type.getSimpleName());
        } finally {
            host.stop();
            b.clearTestPurchases();
        }
    }

    @Test public void clock() { monkey("buttonLearningTime", ClockLessonScreen.class, s -> ((ClockLessonScreen) s).stage, List.of("@20,20")); }
    @Test public void lesson() { monkey("buttonLearningNumbers", LearnNumbersScreen.class, s -> ((LearnNumbersScreen) s).stage, List.of("@20,20")); }
    @Test public void subtraction() { monkey("buttonGameSubtraction", SubtractionGameScreen.class, s -> ((SubtractionGameScreen) s).stage, List.of("@20,20")); }
    @Test public void division() { monkey("buttonGameDivision", BalloonMathScreen.class, s -> ((BalloonMathScreen) s).stage, List.of("@20,20")); }
    @Test public void menu() { monkey(null, SparklingStarMenuScreen.class, s -> ((SparklingStarMenuScreen) s).stage, List.of("@20,20", "LevelButton")); }
}
