package unnamed;

/**
 * Runs after a screen has faded out. The family tree: back to the lesson list through a loading
 * screen. The syllable table (ResumeableScreen): back to the games menu as the other games of
 * that menu leave, through the offline screen or after an interstitial as the ad status says.
 */
public final class LeaveScreenTask implements Runnable {
    public final FamilyTreeScreen screen;
    /**
     * Exactly one of the two fields is non-null, depending on the constructor used. run branches
     * on tableScreen.
     */
    public final ResumeableScreen tableScreen;

    public LeaveScreenTask(FamilyTreeScreen screen) {
        this.screen = screen;
        this.tableScreen = null;
    }

    public LeaveScreenTask(ResumeableScreen tableScreen) {
        this.screen = null;
        this.tableScreen = tableScreen;
    }

    @Override
    public final void run() {
        // The table-screen path looks at the ad status. The family tree path below never does.
        if (tableScreen != null) {
            final MainScreen game = tableScreen.game;
            final AdsController ads = tableScreen.ads;
            final BillingInterface billing = tableScreen.platformHost;
            if (game.getAdStatus() == 3) {
                game.activityHolder.switchScreen(new ScubaBubbleScreen(3, ads, billing, game), new LoadingScreen(-1, ads, billing, game));
            } else if (game.getAdStatus() == 1) {
                // The menu opens only when the interstitial calls back.
                ads.showInterstitial(new Runnable() {
                    @Override
                    public void run() {
                        game.activityHolder.switchScreen(new CricketMenuScreen(game, ads, billing), new LoadingScreen(-1, ads, billing, game));
                    }
                });
            } else {
                // Any other status, 0 included, goes straight to the games menu.
                game.activityHolder.switchScreen(new CricketMenuScreen(game, ads, billing), new LoadingScreen(-1, ads, billing, game));
            }
            return;
        }
        MainScreen game = screen.game;
        // The family tree goes to the lesson list whatever the ad status is.
        game.activityHolder.switchScreen(new LevelSelectScreen(game, screen.bridge, screen.launcher), new LoadingScreen(-1, screen.bridge, screen.launcher, game));
    }
}
