package unnamed;

/**
 * Leaves the lesson for the reading menu once the stage has faded out: at once with no ad due
 * (status 0), through the offline screen when offline and ads are on (3), or after the interstitial
 * (1).
 */
public final class ExitScreenAction implements Runnable {
    public final AlphabetScreen screen;

    public ExitScreenAction(AlphabetScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        // Copied to finals so the interstitial callback below can capture them.
        final MainScreen game = screen.app;
        final AdsController ads = screen.ads;
        final BillingInterface billing = screen.billing;
        // Any status other than 0, 1 or 3 does nothing and leaves the faded-out screen in place.
        int status = game.getAdStatus();
        if (status == 0) {
            game.activityHolder.switchScreen(new LevelSelectScreen(game, ads, billing), new LoadingScreen(-1, ads, billing, game));
        } else if (status == 3) {
            // With status 3 the bubble screen shows only when premiumFlag is set; otherwise this
            // goes to the menu as with 0.
            if (screen.premiumFlag) {
                game.activityHolder.switchScreen(new ScubaBubbleScreen(1, ads, billing, game), new LoadingScreen(-1, ads, billing, game));
            } else {
                game.activityHolder.switchScreen(new LevelSelectScreen(game, ads, billing), new LoadingScreen(-1, ads, billing, game));
            }
        } else if (status == 1) {
            // The menu is built only inside the interstitial's callback.
            ads.showInterstitial(new Runnable() {
                @Override
                public final void run() {
                    game.activityHolder.switchScreen(new LevelSelectScreen(game, ads, billing), new LoadingScreen(-1, ads, billing, game));
                }
            });
        }
    }
}
