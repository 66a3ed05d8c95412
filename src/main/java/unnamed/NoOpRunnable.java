package unnamed;

/**
 * Used where a Runnable is required but nothing should happen.
 * Runnable that does nothing when run.
 * Empty runnable, used as the end step of the premium label animation.
 */
public final class NoOpRunnable implements Runnable {
    @Override
    public final void run() {
    }
}
