package unnamed;

/**
 * Holds the receiver of result codes from the Android side (game.activityBridge.listener).
 */
public final class ActivityBridge {
    /**
     * Null until it is assigned. Whichever listener is set last receives the codes.
     */
    public ActivityListener listener;
}
