package unnamed;

/**
 * Runs when the multiplication game has faded out: back to the math menu, through the offline ad
 * screen or after an interstitial as the ad status says.
 */
public final class ExitTask implements Runnable {
    public final GameScreen screen;

    public ExitTask(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        final MainScreen game = screen.game;
        final AdsController ads = screen.adsController;
        final BillingInterface billing = screen.mainActivity;
        // getAdStatus is read up to three times; if it changes between reads, no branch may run.
        if (game.getAdStatus() == 0) {
            game.activityHolder.switchScreen(new SparklingStarMenuScreen(game, ads, billing), new LoadingScreen(-1, ads, billing, game));
        } else if (game.getAdStatus() == 3) {
            // Status 3 always goes through the bubble screen here, with no ads flag check, passing
            // 2.
            game.activityHolder.switchScreen(new ScubaBubbleScreen(2, ads, billing, game), new LoadingScreen(-1, ads, billing, game));
        } else if (game.getAdStatus() == 1) {
            // The math menu is built only inside the interstitial's callback.
            ads.showInterstitial(new Runnable() {
                @Override
                public void run() {
                    game.activityHolder.switchScreen(new SparklingStarMenuScreen(game, ads, billing), new LoadingScreen(-1, ads, billing, game));
                }
            });
        }
    }
}
