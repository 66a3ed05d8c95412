package unnamed;

/**
 * Leaves the lesson for the reading menu once the stage has faded out: at once with no ad due
 * (status 0), through the offline screen when offline and ads are on (3), or after the interstitial
 * (1).
 */
public final class LaunchCallback implements Runnable {
    public final SyllableLessonScreen screen;

    public LaunchCallback(SyllableLessonScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        final MainScreen game = screen.game;
        final AdsController ads = screen.tracker;
        final BillingInterface billing = screen.launcher;
        // A status other than 0, 1 or 3 switches no screen.
        int status = game.getAdStatus();
        if (status == 0) {
            game.activityHolder.switchScreen(new LevelSelectScreen(game, ads, billing), new LoadingScreen(-1, ads, billing, game));
        } else if (status == 3) {
            // Under status 3, the offline screen comes only when adShown is set. Otherwise the
            // lesson goes straight to the menu.
            if (screen.adShown) {
                game.activityHolder.switchScreen(new ScubaBubbleScreen(1, ads, billing, game), new LoadingScreen(-1, ads, billing, game));
            } else {
                game.activityHolder.switchScreen(new LevelSelectScreen(game, ads, billing), new LoadingScreen(-1, ads, billing, game));
            }
        } else if (status == 1) {
            // The menu opens only when the interstitial calls this runnable back.
            ads.showInterstitial(new Runnable() {
                @Override
                public final void run() {
                    game.activityHolder.switchScreen(new LevelSelectScreen(game, ads, billing), new LoadingScreen(-1, ads, billing, game));
                }
            });
        }
    }
}
