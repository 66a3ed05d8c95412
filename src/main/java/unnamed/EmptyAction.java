/*
 * Runnable whose run does nothing; closeWithResult uses it as a no-op action step.
 */
package unnamed;

public final class EmptyAction implements  Runnable {
    @Override
    public final void run() {

    }
}
