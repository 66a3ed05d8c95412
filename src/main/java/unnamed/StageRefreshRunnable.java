package unnamed;

/**
 * Runs when the XylophoneScreen has faded out after its back button: goes back to the games menu,
 * through the offline ad screen or after an interstitial as the ad status says.
 */
public final class StageRefreshRunnable implements Runnable {
    public final XylophoneScreen screen;

    public StageRefreshRunnable(XylophoneScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        final MainScreen game = screen.game;
        final AdsController ads = screen.audioManager;
        final BillingInterface billing = screen.billing;
        // Status 0 goes straight to the games menu, 3 to the offline ad screen, and 1 after the
        // interstitial. Any other status switches nothing.
        if (game.getAdStatus() == 0) {
            game.activityHolder.switchScreen(new CricketMenuScreen(game, ads, billing), new LoadingScreen(-1, ads, billing, game));
        } else if (game.getAdStatus() == 3) {
            game.activityHolder.switchScreen(new ScubaBubbleScreen(3, ads, billing, game), new LoadingScreen(-1, ads, billing, game));
        } else if (game.getAdStatus() == 1) {
            // The switch happens only when the ads controller runs this callback.
            ads.showInterstitial(new Runnable() {
                @Override
                public void run() {
                    game.activityHolder.switchScreen(new CricketMenuScreen(game, ads, billing), new LoadingScreen(-1, ads, billing, game));
                }
            });
        }
    }
}
