/*
 * Adapts a plain Runnable to SafeRunnable by running it from the onRun hook.
 */
package unnamed;

public final class ContinuationRunnable extends SafeRunnable {


    public final Runnable runnable;

    public ContinuationRunnable(final Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onRun() {
        this.runnable.run();
    }
}
