/*
 * Runs a delegate Runnable and hands any Exception it throws to the owner's outer handleException.
 * Errors are not caught and still propagate.
 */
package unnamed;

public final class SafeRunnable implements Runnable {
    public final AsyncOperation.Worker owner;
    public final Runnable delegate;

    public SafeRunnable(Runnable delegate, AsyncOperation.Worker owner) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        Runnable runnable = this.delegate;
        try {
            runnable.run();
        } catch (java.lang.Exception e) {
            this.owner.outer.handleException(e);
        }
    }
}
