package unnamed;

/** Leaves the syllable lesson for the reading menu once the stage has faded out: at once with no ad due (0), through the offline screen (3), or after the interstitial (1). */
public final class SyllableExitTask implements Runnable {
    public final SyllableScreen screen;

    public SyllableExitTask(SyllableScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        final MainScreen game = screen.app;
        final AdsController ads = screen.navigator;
        final BillingInterface billing = screen.activity;
        // Statuses other than 0, 1 and 3 switch no screen and leave the faded-out lesson as it is.
        int status = game.getAdStatus();
        if (status == 0) {
            game.activityHolder.switchScreen(new LevelSelectScreen(game, ads, billing), new LoadingScreen(-1, ads, billing, game));
        } else if (status == 3) {
            game.activityHolder.switchScreen(new ScubaBubbleScreen(1, ads, billing, game), new LoadingScreen(-1, ads, billing, game));
        } else if (status == 1) {
            // The switch waits for the ads controller to run this callback.
            ads.showInterstitial(new Runnable() {
                @Override
                public final void run() {
                    game.activityHolder.switchScreen(new LevelSelectScreen(game, ads, billing), new LoadingScreen(-1, ads, billing, game));
                }
            });
        }
    }
}
