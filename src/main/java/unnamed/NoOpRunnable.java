package unnamed;

/**
 * Used where a Runnable is required but nothing should happen.
 */
public final class NoOpRunnable implements Runnable {
    @Override
    public final void run() {
    }
}
