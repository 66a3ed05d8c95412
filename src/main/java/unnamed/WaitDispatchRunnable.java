/*
 * Chooses the next screen based on the game's ad status. Status 0 goes to SparklingStarMenuScreen
 * and status 3 to ScubaBubbleScreen(2). Status 1 shows an interstitial and switches to the menu in
 * its callback. Any other status does nothing. Each switch pairs the target with a
 * LoadingScreen(-1).
 */
package unnamed;

public final class WaitDispatchRunnable implements Runnable {
    public final AudioManager2 owner;

    public WaitDispatchRunnable(AudioManager2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        AudioManager2 screen = this.owner;
        BillingInterface bi = screen.launcher;
        AdsController nav = screen.navigator;
        MainScreen game = screen.game;

        if (game.getAdStatus() == 0) {
            game.activityHolder.switchScreen(new SparklingStarMenuScreen(game, nav, bi), new LoadingScreen(-1, nav, bi, game));
        } else if (game.getAdStatus() == 3) {
            game.activityHolder.switchScreen(new ScubaBubbleScreen(2, nav, bi, game), new LoadingScreen(-1, nav, bi, game));
        } else if (game.getAdStatus() == 1) {
            // The callback reads the owner's navigator, launcher and game when it runs, not the
            // locals above.
            nav.showInterstitial(new Runnable() {
                @Override
                public final void run() {
                    AudioManager2 inner = owner;
                    MainScreen innerGame = inner.game;
                    innerGame.activityHolder.switchScreen(
                            new SparklingStarMenuScreen(innerGame, inner.navigator, inner.launcher),
                            new LoadingScreen(-1, inner.navigator, inner.launcher, innerGame)
                    );
                }
            });
        }
    }
}
