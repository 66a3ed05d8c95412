package unnamed;

/** Runs after the family tree has faded out: back to the lesson list through a loading screen. */
public final class LeaveScreenTask implements Runnable {
    public final FamilyTreeScreen screen;

    public LeaveScreenTask(FamilyTreeScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        MainScreen game = screen.game;
        game.activityHolder.switchScreen(new LevelSelectScreen(game, screen.bridge, screen.launcher), new LoadingScreen(-1, screen.bridge, screen.launcher, game));
    }
}
