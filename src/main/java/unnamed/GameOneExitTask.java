package unnamed;

/**
 * Runs when GameOneScreen has faded out after its home button: back to the games menu, through the
 * offline ad screen or after an interstitial as the ad status says.
 */
public final class GameOneExitTask implements Runnable {
    public final GameOneScreen screen;

    public GameOneExitTask(GameOneScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        final MainScreen game = screen.app;
        final AdsController ads = screen.ads;
        final BillingInterface billing = screen.platform;
        // Statuses 0 and 3 switch screens at once; status 1 switches only in the Runnable given to
        // showInterstitial. Any other status switches nowhere.
        if (game.getAdStatus() == 0) {
            game.activityHolder.switchScreen(new CricketMenuScreen(game, ads, billing), new LoadingScreen(-1, ads, billing, game));
        } else if (game.getAdStatus() == 3) {
            game.activityHolder.switchScreen(new ScubaBubbleScreen(3, ads, billing, game), new LoadingScreen(-1, ads, billing, game));
        } else if (game.getAdStatus() == 1) {
            ads.showInterstitial(new Runnable() {
                @Override
                public void run() {
                    game.activityHolder.switchScreen(new CricketMenuScreen(game, ads, billing), new LoadingScreen(-1, ads, billing, game));
                }
            });
        }
    }
}
