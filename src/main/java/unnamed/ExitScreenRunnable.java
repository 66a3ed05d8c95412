package unnamed;

/**
 * Runs when the addition game has faded out: back to the math menu, through the offline ad screen
 * or after an interstitial as the ad status says.
 */
public final class ExitScreenRunnable implements Runnable {
    public final GameScreen2 screen;

    public ExitScreenRunnable(GameScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        final MainScreen game = screen.game;
        final AdsController ads = screen.adHandler;
        final BillingInterface billing = screen.activityContext;
        // getAdStatus is read up to three times; if it changes between reads, no branch may run.
        if (game.getAdStatus() == 0) {
            game.activityHolder.switchScreen(new SparklingStarMenuScreen(game, ads, billing), new LoadingScreen(-1, ads, billing, game));
        } else if (game.getAdStatus() == 3) {
            // Status 3 always goes through the bubble screen here, with no ads flag check, passing
            // 2 as the numbers lesson does.
            game.activityHolder.switchScreen(new ScubaBubbleScreen(2, ads, billing, game), new LoadingScreen(-1, ads, billing, game));
        } else if (game.getAdStatus() == 1) {
            // The menu is built only inside the interstitial's callback.
            ads.showInterstitial(new Runnable() {
                @Override
                public void run() {
                    game.activityHolder.switchScreen(new SparklingStarMenuScreen(game, ads, billing), new LoadingScreen(-1, ads, billing, game));
                }
            });
        }
    }
}
