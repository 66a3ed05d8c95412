package unnamed;

/**
 * Action placeholder at the end of the stage's intro sequence; does nothing.
 */
public final class EmptyRunnable implements Runnable {
    @Override
    public final void run() {
    }
}
