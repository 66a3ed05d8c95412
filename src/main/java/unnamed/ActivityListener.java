package unnamed;

/**
 * Receives a result code from the Android side; the game hands it to the current screen.
 */
public interface ActivityListener {
    /**
     * The code arrives as given; its meanings are set by the Android side.
     */
    void fromMainActivity(int code);
}
