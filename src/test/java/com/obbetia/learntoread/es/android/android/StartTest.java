package com.obbetia.learntoread.es.android.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.IntroScreen;
import unnamed.MainMenuState;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void theStartShowsTheLoadingScreenThenTheMainMenu() {
        GameHost host = GameHost.startFresh();
        try {
            MainMenuState menu = host.waitForScreen(MainMenuState.class, 60_000);
            // The intro screen is the first one recorded, before the main menu appears.
            assertEquals(IntroScreen.class.getSimpleName(), host.screensShown.get(0));
            // Once the start is done, the game's ads object is the launcher itself, the very same
            // instance.
            assertSame(host.launcher, host.game.ads);
        } finally {
            host.stop();
        }
    }
}
