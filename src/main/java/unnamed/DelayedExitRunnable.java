package unnamed;

/**
 * Runs when MatchingGameScreen has faded out: back to the games menu, through the offline ad
 * screen or after an interstitial as the ad status says.
 */
public final class DelayedExitRunnable implements Runnable {
    public final MatchingGameScreen screen;

    public DelayedExitRunnable(MatchingGameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        final MainScreen game = screen.app;
        final AdsController ads = screen.analytics;
        final BillingInterface billing = screen.androidLauncher;
        // Statuses 0 and 1 both end in CricketMenuScreen; 3 goes to ScubaBubbleScreen with 3; any
        // other status leaves the screen as it is.
        if (game.getAdStatus() == 0) {
            game.activityHolder.switchScreen(new CricketMenuScreen(game, ads, billing), new LoadingScreen(-1, ads, billing, game));
        } else if (game.getAdStatus() == 3) {
            game.activityHolder.switchScreen(new ScubaBubbleScreen(3, ads, billing, game), new LoadingScreen(-1, ads, billing, game));
        } else if (game.getAdStatus() == 1) {
            // The switch waits for the interstitial's callback.
            ads.showInterstitial(new Runnable() {
                @Override
                public void run() {
                    game.activityHolder.switchScreen(new CricketMenuScreen(game, ads, billing), new LoadingScreen(-1, ads, billing, game));
                }
            });
        }
    }
}
