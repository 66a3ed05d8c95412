package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obbetia.learntoread.es.android.android.GameHost;
import com.obbetia.learntoread.es.android.states.englishQuizV2.EnglishQuizSelectorV2;
import com.obbetia.learntoread.es.android.states.mathQuizV2.MathQuizSelectorV2;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoreMenuTest {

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

    static MainMenuState toMenu(GameHost host) {
        BaseScreen left = host.screen();
        host.run(() -> host.game.activityHolder.switchScreen(new MainMenuState(host.game, host.game.ads, host.launcher),
                new LoadingScreen(-1, host.game.ads, host.launcher, host.game)));
        return reach(host, left, MainMenuState.class);
    }

    static <S extends BaseScreen> S route(GameHost host, BaseScreen from, Actor button, Class<S> type) {
        int before = host.screensShown.size();
        host.tap(button);
        S s = reach(host, from, type);
        System.out.println("ROUTE " + type.getSimpleName() + " " + host.screensShown.subList(before, host.screensShown.size()));
        return s;
    }

    @Test
    public void explore() throws Exception {
        GameHost host = GameHost.start(true);
        try {
            MainMenuState menu = host.waitForScreen(MainMenuState.class, 60_000);
            String[] steps = System.getProperty("core.steps", "reading,games,math,story,equiz,mquiz,zoo").split(",");
            for (String step : steps) {
                try {
                    switch (step) {
                        case "reading": route(host, menu, menu.readingButton, LevelSelectScreen.class); break;
                        case "games": route(host, menu, menu.gameButton, CricketMenuScreen.class); break;
                        case "math": route(host, menu, menu.mathButton, SparklingStarMenuScreen.class); break;
                        case "story": route(host, menu, menu.storyButton, StoryScreen.class); break;
                        case "equiz": route(host, menu, menu.englishQuizButton, EnglishQuizSelectorV2.class); break;
                        case "mquiz": route(host, menu, menu.mathQuizButton, MathQuizSelectorV2.class); break;
                        case "zoo": route(host, menu, menu.toggleButton, ProgressHolder.class); break;
                        default:
                            if (step.startsWith("dlg:")) {
                                Actor b = (Actor) MainMenuState.class.getField(step.substring(4)).get(menu);
                                while (b.getStage() == null) host.waitFrames(1);
                                host.tap(b);
                                host.waitFrames(90);
                                final MainMenuState m = menu;
                                System.out.println("DLG " + step + " layer=" + m.dialogLayer.getChildren() + " allow=" + m.allowAction
                                        + " back=" + m.backHandler.isVisible() + " main=" + host.game.getMainSkin().getScaleX()
                                        + " about=" + m.aboutDialog.getScaleX() + " credits=" + m.creditsDialog.getScaleX()
                                        + " rate=" + m.rateDialog.getScaleX() + " fb=" + m.feedbackDialog.getScaleX()
                                        + " menuTable=" + m.menuTable.getChildren() + " wa=" + host.game.whatsappNumber);
                                host.screenshot("/tmp/core-" + step.substring(4) + ".png");
                            } else {
                                String[] p = step.split(">");
                                Actor b = (Actor) MainMenuState.class.getField(p[0]).get(menu);
                                host.tap(b);
                                BaseScreen sub = reach(host, menu, BaseScreen.class);
                                while (sub instanceof LoadingScreen) {
                                    host.waitFrames(1);
                                    sub = host.screen();
                                }
                                System.out.println("SUB " + sub.getClass().getSimpleName());
                                Actor c = (Actor) sub.getClass().getField(p[1]).get(sub);
                                System.out.println("BUTTON " + p[1] + " locked? " + (c instanceof LevelButton ? ((LevelButton) c).locked : false));
                                int before = host.screensShown.size();
                                host.tap(c);
                                BaseScreen next = sub;
                                long end = System.currentTimeMillis() + 20000;
                                while ((next == sub || next instanceof LoadingScreen) && System.currentTimeMillis() < end) {
                                    host.waitFrames(1);
                                    next = host.screen();
                                }
                                host.waitFrames(30);
                                System.out.println("ROUTE " + step + " " + host.screensShown.subList(before, host.screensShown.size()));
                            }
                    }
                    menu = toMenu(host);
                } catch (Throwable t) {
                    System.out.println("STEP FAILED " + step + ": " + t);
                    t.printStackTrace(System.out);
                    throw t;
                }
            }
        } finally {
            host.stop();
        }
    }
}
