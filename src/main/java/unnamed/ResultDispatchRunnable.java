/*
 * Chooses the screen that follows the audiobook screen, based on the game's ad status. Status 0
 * goes to StoryScreen. Status 3 goes to ScubaBubbleScreen(4) when adAllowed, otherwise to
 * StoryScreen. Status 1 shows an interstitial first and switches to StoryScreen in its callback.
 * Any other status leaves the screen unchanged. Each switch pairs the target with a
 * LoadingScreen(-1).
 */
package unnamed;

public final class ResultDispatchRunnable implements Runnable {
    public final AudiobookScreen owner;

    public ResultDispatchRunnable(AudiobookScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        AudiobookScreen screen = this.owner;
        BillingInterface billingInterface = screen.launcher;
        AdsController adsController = screen.tracker;
        MainScreen gameApp = screen.game;

        if (gameApp.getAdStatus() == 0) {
            gameApp.activityHolder.switchScreen(
                    new StoryScreen(gameApp, adsController, billingInterface),
                    new LoadingScreen(-1, adsController, billingInterface, gameApp)
            );
        } else if (gameApp.getAdStatus() == 3) {
            if (screen.adAllowed) {
                gameApp.activityHolder.switchScreen(
                        new ScubaBubbleScreen(4, adsController, billingInterface, gameApp),
                        new LoadingScreen(-1, adsController, billingInterface, gameApp)
                );
            } else {
                gameApp.activityHolder.switchScreen(
                        new StoryScreen(gameApp, adsController, billingInterface),
                        new LoadingScreen(-1, adsController, billingInterface, gameApp)
                );
            }
        } else if (gameApp.getAdStatus() == 1) {
            // The callback reads the owner's fields when it runs, not the values read above.
            adsController.showInterstitial(new Runnable() {
                @Override
                public final void run() {
                    AudiobookScreen inner = owner;
                    MainScreen innerGameApp = inner.game;
                    innerGameApp.activityHolder.switchScreen(
                            new StoryScreen(innerGameApp, inner.tracker, inner.launcher),
                            new LoadingScreen(-1, inner.tracker, inner.launcher, innerGameApp)
                    );
                }
            });
        }
    }
}
