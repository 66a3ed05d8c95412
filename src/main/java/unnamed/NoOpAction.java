package unnamed;

/**
 * An action body that does nothing.
 */
public final class NoOpAction implements Runnable {
    @Override
    public final void run() {
    }
}
