/*
 * Leaves the anatomy screen according to the game's ad status. It reads the platform, ads
 * controller and game from the AnatomyGameScreen fields that ScreenSwitchTask fills. Status 0 goes
 * straight to a CricketMenuScreen, 3 opens a ScubaBubbleScreen, and 1 shows an interstitial whose
 * completion runnable opens the menu. Any other status does nothing.
 */
package unnamed;

public final class SignInRunnable implements Runnable {

    public final AnatomyGameScreen parent;
    public SignInRunnable(AnatomyGameScreen parent)
    {
        this.parent = parent;
    }

    @Override
    public void run() {
        final BillingInterface androidLauncher = parent.bodyStage;
        final AdsController appAnalytics = parent.screenRouter;
        final MainScreen game = parent.game;
        // getAdStatus is called again for each comparison, so a status that changes between calls
        // can select a later branch or none.
        if (game.getAdStatus() == 0) {

            game.activityHolder.switchScreen(new CricketMenuScreen(game, appAnalytics, androidLauncher), new LoadingScreen(-1, appAnalytics, androidLauncher, game));
        } else if (game.getAdStatus() == 3) {
            int state = game.getAdStatus();
            game.activityHolder.switchScreen(new ScubaBubbleScreen(3, appAnalytics, androidLauncher, game), new LoadingScreen(-1, appAnalytics, androidLauncher, game));
        } else if (game.getAdStatus() == 1) {
            appAnalytics.showInterstitial(new Runnable() {

                @Override
                public void run() {
                    // The inner runnable reads parent's fields at the time it runs, not the locals
                    // captured at the start of run.
                    parent.game.activityHolder.switchScreen(new CricketMenuScreen(parent.game, parent.screenRouter, parent.bodyStage), new LoadingScreen(-1, parent.screenRouter, parent.bodyStage, parent.game));
                }
            });
        }
    }
}
