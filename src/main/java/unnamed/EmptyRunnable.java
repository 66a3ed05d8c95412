package unnamed;

/**
 * Used as a no-op end step in action sequences.
 */
public final class EmptyRunnable implements Runnable {
    @Override
    public final void run() {}
}
