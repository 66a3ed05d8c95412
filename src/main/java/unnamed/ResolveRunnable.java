/*
 * Leaves a ClockLessonScreen by choosing the next screen from the game's ad status. Status 0
 * switches straight to a SparklingStarMenuScreen. Status 3 switches to a ScubaBubbleScreen when
 * rewardReady is set and to the menu otherwise. Status 1 shows an interstitial and switches to the
 * menu inside its callback. Any other status changes nothing. Each switch pairs the new screen
 * with a LoadingScreen built with -1.
 */
package unnamed;

public final class ResolveRunnable implements Runnable {
    public final ClockLessonScreen screen;

    public ResolveRunnable(ClockLessonScreen clockLessonScreen) {
        this.screen = clockLessonScreen;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ClockLessonScreen clockLessonScreen = this.screen;
        BillingInterface component2 = clockLessonScreen.activity;
        AdsController component1 = clockLessonScreen.navigator;
        MainScreen mainScreen = clockLessonScreen.game;
        // getAdStatus() is called again in each else-if, so each branch tests the value at the
        // moment of its own call.
        if (mainScreen.getAdStatus() == 0) {
            mainScreen.activityHolder.switchScreen(new SparklingStarMenuScreen(mainScreen, component1, component2), new LoadingScreen(-1, component1, component2, mainScreen));
        } else if (mainScreen.getAdStatus() == 3) {
            // rewardReady decides between the ScubaBubbleScreen, created with 2, and the usual
            // menu.
            if (clockLessonScreen.rewardReady) {
                ScreenManager screenManager = mainScreen.activityHolder;
                int i = MainScreen.designWidth;
                screenManager.switchScreen(new ScubaBubbleScreen(2, component1, component2, mainScreen), new LoadingScreen(-1, component1, component2, mainScreen));
                return;
            }
            mainScreen.activityHolder.switchScreen(new SparklingStarMenuScreen(mainScreen, component1, component2), new LoadingScreen(-1, component1, component2, mainScreen));
        } else if (mainScreen.getAdStatus() == 1) {
            // The switch is deferred into the callback given to showInterstitial. The callback
            // reads the screen's fields again when it runs, not when it is created.
            component1.showInterstitial(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    ClockLessonScreen clockLessonScreen2 = ResolveRunnable.this.screen;
                    MainScreen mainScreen2 = clockLessonScreen2.game;
                    mainScreen2.activityHolder.switchScreen(new SparklingStarMenuScreen(mainScreen2, clockLessonScreen2.navigator, clockLessonScreen2.billing), new LoadingScreen(-1, clockLessonScreen2.navigator, clockLessonScreen2.billing, clockLessonScreen2.game));
                }
            });
        }
    }
}
