package com.obbetia.learntoread.es.android.android;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (not a test; it asserts nothing): builds the launcher, runs the game in a window for
 * -Dstart.seconds (default 20), prints each screen the game shows, and saves a screenshot to
 * -Dstart.screenshot if given. Run: mvn -B test -Dtest=StartGame -Dstart.seconds=20 -Dstart.screenshot=/tmp/shot.png
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    @Test
    public void start() throws Exception {
        int seconds = Integer.getInteger("start.seconds", 20);
        String screenshot = System.getProperty("start.screenshot", "");
        GameHost host = GameHost.start(true);
        // The 1000L makes the product a long, so a large seconds value cannot overflow int
        // milliseconds.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            host.waitFrames(10);
        }
        // An empty property, the default, means no screenshot is taken.
        if (!screenshot.isEmpty()) {
            host.screenshot(screenshot);
            System.out.println("screenshot: " + screenshot);
        }
        host.stop();
    }
}
