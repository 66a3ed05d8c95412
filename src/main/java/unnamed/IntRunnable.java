/*
 * Stores an int; run only reads it into a local, and both private methods have empty bodies.
 */
package unnamed;

public final class IntRunnable implements Runnable {
    public final int value;

    private final void reset() {
    }

    private final void prepare() {
    }

    public IntRunnable(int value) {
        this.value = value;
    }

    @Override
    public final void run() {
        int value = this.value;
    }
}
