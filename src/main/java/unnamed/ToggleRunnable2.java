package unnamed;

/** The end step of the dark-mode footer fade; it has nothing left to do. */
public final class ToggleRunnable2 implements Runnable {
    @Override
    public final void run() {
        // Each run delegates to a new EmptyRunnable.
        new EmptyRunnable().run();
    }
}
