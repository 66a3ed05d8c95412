package unnamed;

/** Told when a ProgressRing's countdown has run out. */
public interface ProgressListener {
    /**
     * Implementations receive no arguments, so any context they need must be held by the listener
     * itself.
     */
    void onComplete();
}
