package unnamed;

/**
 * The game's screen switcher (game.activityHolder). switchScreen shows the loading screen at once
 * and keeps the next screen; the loading screen creates the next screen, waits for its assets,
 * then disposes itself and makes the next screen current.
 */
public final class ScreenManager {
    public BaseScreen currentScreen;
    public BaseScreen nextScreen;

    /**
     * Disposes the screen now shown, then creates and shows the loading screen, which hands over
     * to next when next's assets have loaded.
     */
    public void switchScreen(BaseScreen next, BaseScreen loading) {
        // Set before create() so the next screen is in place when the loading screen starts.
        nextScreen = next;
        if (currentScreen != null) {
            // The old screen is disposed before loading.create(), so the two never run side by
            // side.
            currentScreen.dispose();
            currentScreen = null;
        }
        currentScreen = loading;
        loading.create();
    }
}
