package unnamed;

/**
 * Leaves a lesson once the stage has faded out: at once with no ad due (status 0), through the
 * offline screen when offline and ads are on (3), or after the interstitial (1). The English
 * letters lesson goes back to the reading menu, the numbers lesson to the math menu.
 */
public final class ExitScreenTask implements Runnable {
    /**
     * Exactly one of screen and numbersScreen is set, by the constructor used; run and menu test
     * screen for null to choose.
     */
    public final AlphabetGameScreen screen;
    public final LearnNumbersScreen numbersScreen;

    public ExitScreenTask(AlphabetGameScreen screen) {
        this.screen = screen;
        this.numbersScreen = null;
    }

    public ExitScreenTask(LearnNumbersScreen numbersScreen) {
        this.screen = null;
        this.numbersScreen = numbersScreen;
    }

    @Override
    public final void run() {
        // The two screens name the same parts differently: sceneSwitcher or adsController,
        // launcher or activityListener, adsEnabled or adReady.
        final MainScreen game = screen != null ? screen.game : numbersScreen.game;
        final AdsController ads = screen != null ? screen.sceneSwitcher : numbersScreen.adsController;
        final BillingInterface billing = screen != null ? screen.launcher : numbersScreen.activityListener;
        boolean adsOn = screen != null ? screen.adsEnabled : numbersScreen.adReady;
        // Read once, so one status decides the whole exit; any other value does nothing.
        int status = game.getAdStatus();
        if (status == 0) {
            game.activityHolder.switchScreen(menu(game, ads, billing), new LoadingScreen(-1, ads, billing, game));
        } else if (status == 3) {
            if (adsOn) {
                // The letters lesson passes 1 and the numbers lesson 2, the same values the other
                // exits pass for those menus.
                game.activityHolder.switchScreen(new ScubaBubbleScreen(screen != null ? 1 : 2, ads, billing, game), new LoadingScreen(-1, ads, billing, game));
            } else {
                game.activityHolder.switchScreen(menu(game, ads, billing), new LoadingScreen(-1, ads, billing, game));
            }
        } else if (status == 1) {
            // menu is called only inside the callback, after the interstitial.
            ads.showInterstitial(new Runnable() {
                @Override
                public final void run() {
                    game.activityHolder.switchScreen(menu(game, ads, billing), new LoadingScreen(-1, ads, billing, game));
                }
            });
        }
    }

    /** The menu the lesson came from. */
    public final BaseScreen menu(MainScreen game, AdsController ads, BillingInterface billing) {
        if (screen != null) {
            return new LevelSelectScreen(game, ads, billing);
        }
        return new SparklingStarMenuScreen(game, ads, billing);
    }
}
