package unnamed;

/**
 * Leaves the extra-stuff screen for the reading menu it came from (LevelSelectScreen), by the
 * game's ad status: 0 at once, 3 through the bubble screen while a reward ad may show, 1 after the
 * interstitial.
 */
public final class ExitScreenCallback implements Runnable {
    public final ExtraStuffScreen owner;

    public ExitScreenCallback(ExtraStuffScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        final ExtraStuffScreen screen = this.owner;
        final MainScreen game = screen.game;
        // The ad controller is held in musicController and the billing interface in launcher.
        final AdsController ads = screen.musicController;
        final BillingInterface billing = screen.launcher;
        // Any status other than 0, 1 or 3 does nothing, so the faded screen stays.
        int status = game.getAdStatus();
        if (status == 0) {
            game.activityHolder.switchScreen(new LevelSelectScreen(game, ads, billing), new LoadingScreen(-1, ads, billing, game));
        } else if (status == 3) {
            // Without rewardAdVisible, status 3 behaves exactly like status 0.
            if (screen.rewardAdVisible) {
                game.activityHolder.switchScreen(new ScubaBubbleScreen(1, ads, billing, game), new LoadingScreen(-1, ads, billing, game));
            } else {
                game.activityHolder.switchScreen(new LevelSelectScreen(game, ads, billing), new LoadingScreen(-1, ads, billing, game));
            }
        } else if (status == 1) {
            // The switch waits for the interstitial's callback; the menu is built only then.
            ads.showInterstitial(new Runnable() {
                @Override
                public void run() {
                    game.activityHolder.switchScreen(new LevelSelectScreen(game, ads, billing), new LoadingScreen(-1, ads, billing, game));
                }
            });
        }
    }
}
