package unnamed;

/**
 * Empty runnable, used as the end step of the premium label animation.
 */
public final class NoOpRunnable implements Runnable {
    @Override
    public final void run() {

    }
}
