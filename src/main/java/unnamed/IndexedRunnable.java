package unnamed;

/**
 * Merged runnable (kind, target). Kind 2: the games menu (CricketMenuScreen) back button, after its
 * fade-out: back to the main menu through a loading screen.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kinds other than 2 do nothing.
        switch (kind) {
            case 2: {
                CricketMenuScreen screen = (CricketMenuScreen) target;
                MainScreen game = screen.game;
                // The main menu is built here from this screen's game, ads controller and
                // platform, then handed to switchScreen together with the loading screen.
                game.activityHolder.switchScreen(new MainMenuState(game, screen.adsController, screen.platform),
                        new LoadingScreen(-1, screen.adsController, screen.platform, game));
                return;
            }
            default:
                return;
        }
    }
}
