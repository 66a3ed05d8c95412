package unnamed;

/**
 * Runs once the division game has faded out: back to the math menu, through the offline panel
 * screen when there is no connection, or after an interstitial when one is due.
 */
public final class DelayedRunnable implements Runnable {
    public final BalloonMathScreen host;

    public DelayedRunnable(BalloonMathScreen host) {
        this.host = host;
    }

    @Override
    public void run() {
        BalloonMathScreen host = this.host;
        BillingInterface billing = host.launcher;
        AdsController ads = host.platformSupport;
        MainScreen game = host.game;
        // Statuses 0 and 1 both lead to SparklingStarMenuScreen; 3 passes 2 to ScubaBubbleScreen;
        // any other status leaves the screen as it is.
        if (game.getAdStatus() == 0)
            game.activityHolder.switchScreen(
                    new SparklingStarMenuScreen(game, ads, billing),
                    new LoadingScreen(-1, ads, billing, game));
        else if (game.getAdStatus() == 3)
            game.activityHolder.switchScreen(
                    new ScubaBubbleScreen(2, ads, billing, game),
                    new LoadingScreen(-1, ads, billing, game));
        else if (game.getAdStatus() == 1)
            ads.showInterstitial(new Runnable() {@Override public void run() {
                // This switch runs only from the interstitial's callback.
                game.activityHolder.switchScreen(
                        new SparklingStarMenuScreen(game, ads, billing),
                        new LoadingScreen(-1, ads, billing, game));
            }});
    }
}
