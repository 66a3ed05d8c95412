package unnamed;

/**
 * Used as a no-op end step in action sequences.
 * Action placeholder at the end of the stage's intro sequence; does nothing.
 * Action that does nothing, placed between steps of a sequence where a run step is needed.
 */
public final class EmptyRunnable implements Runnable {
    @Override
    public final void run() {}
}
