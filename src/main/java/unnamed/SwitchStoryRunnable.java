package unnamed;

/**
 * Run once the curtains of the story menu have closed: opens the audiobook reader for the fable
 * chosen in the menu (fableCatalog.currentPages), behind the loading screen whose picture code is
 * 21 plus the story index.
 */
public final class SwitchStoryRunnable implements Runnable {
    public final StoryScreen screen;
    public final int loadingCode;

    public SwitchStoryRunnable(StoryScreen screen, int loadingCode) {
        this.screen = screen;
        this.loadingCode = loadingCode;
    }

    @Override
    public final void run() {
        StoryScreen screen = this.screen;
        MainScreen game = screen.game;
        // The reader and its loading screen are both built only now, after the curtains close;
        // loadingCode picks the loading picture.
        game.activityHolder.switchScreen(new AudiobookScreen(game, screen.ads, screen.platformHost),
                new LoadingScreen(loadingCode, screen.ads, screen.platformHost, game));
    }
}
