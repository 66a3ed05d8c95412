package unnamed;

/**
 * Chooses the screen after the solar system screen based on ad status.
 */
public final class WaitDispatchRunnable implements Runnable {
    public final SolarSystemScreen owner;

    public WaitDispatchRunnable(SolarSystemScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SolarSystemScreen screen = this.owner;
        BillingInterface bi = screen.launcher;
        AdsController nav = screen.navigator;
        MainScreen game = screen.game;

        // Status 0 opens the menu, 3 the bubble screen and 1 the menu after the ad; other statuses
        // do nothing.
        if (game.getAdStatus() == 0) {
            game.activityHolder.show(new SparklingStarMenuScreen(game, nav, bi), new LoadingScreen(-1, nav, bi, game));
        } else if (game.getAdStatus() == 3) {
            game.activityHolder.show(new ScubaBubbleScreen(2, nav, bi, game), new LoadingScreen(-1, nav, bi, game));
        } else if (game.getAdStatus() == 1) {
            nav.runAfterAd(new Runnable() {
                @Override
                public final void run() {
                    // Reads the owner's fields only when the ad completes.
                    SolarSystemScreen inner = owner;
                    MainScreen innerGame = inner.game;
                    innerGame.activityHolder.show(
                            new SparklingStarMenuScreen(innerGame, inner.navigator, inner.launcher),
                            new LoadingScreen(-1, inner.navigator, inner.launcher, innerGame)
                    );
                }
            });
        }
    }
}
