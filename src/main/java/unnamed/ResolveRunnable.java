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
        if (mainScreen.getAdStatus() == 0) {
            mainScreen.activityHolder.b(new SparklingStarMenuScreen(mainScreen, component1, component2), new LoadingScreen(-1, component1, component2, mainScreen));
        } else if (mainScreen.getAdStatus() == 3) {
            if (clockLessonScreen.rewardReady) {
                ScreenManager screenManager = mainScreen.activityHolder;
                int i = MainScreen.designWidth;
                screenManager.b(new ScubaBubbleScreen(2, component1, component2, mainScreen), new LoadingScreen(-1, component1, component2, mainScreen));
                return;
            }
            mainScreen.activityHolder.b(new SparklingStarMenuScreen(mainScreen, component1, component2), new LoadingScreen(-1, component1, component2, mainScreen));
        } else if (mainScreen.getAdStatus() == 1) {
            component1.e(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    ClockLessonScreen clockLessonScreen2 = ResolveRunnable.this.screen;
                    MainScreen mainScreen2 = clockLessonScreen2.game;
                    mainScreen2.activityHolder.b(new SparklingStarMenuScreen(mainScreen2, clockLessonScreen2.navigator, clockLessonScreen2.activity), new LoadingScreen(-1, clockLessonScreen2.navigator, clockLessonScreen2.activity, clockLessonScreen2.game));
                }
            });
        }
    }
}
