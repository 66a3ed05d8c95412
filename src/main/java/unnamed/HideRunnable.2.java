package unnamed;

/**
 * Runnable whose run() does nothing.
 */
public final class HideRunnable implements Runnable {
    @Override
    public final void run() {
    }
}
