package unnamed;

/**
 * Runs after the anatomy lesson has faded out: back to the math menu (SparklingStarMenuScreen, whose
 * "belajarAnatomi" planet opens the lesson; the reading menu's anatomy button is never laid out)
 * through a loading screen.
 */
public final class ScreenOpenAction implements Runnable {
    public final AnatomyScreen screen;

    public ScreenOpenAction(AnatomyScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        MainScreen game = screen.game;
        // Fresh menu and loading screens are built on each run. Only the loading screen is created
        // here; it creates the menu later.
        game.activityHolder.switchScreen(new SparklingStarMenuScreen(game, screen.ads, screen.billing), new LoadingScreen(-1, screen.ads, screen.billing, game));
    }
}
