package unnamed;

/**
 * Abstract contract for game screens.
 */
public abstract class BaseScreen {
    /**
     * Allocates and prepares the resources of this screen.
     */
    public abstract void create();
    /**
     * Renders one frame.
     */
    public abstract void render();
    /**
     * Releases the resources of this screen.
     */
    public abstract void dispose();
    /** Updates the screen state.*/
    public abstract void update();
    /** Called when the application is paused.*/
    public abstract void pause();
    /**Called when the application is resumed.*/
    public abstract void resume();
    /**
     * Called when the window size changes.
     */
    public abstract void resize(int w, int h);
    //Handles events forwarded from the main Android activity.
    public abstract void fromMainActivity(int requestCode);
}
