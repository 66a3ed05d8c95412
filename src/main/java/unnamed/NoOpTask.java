/*
 * Runnable whose run method is empty, so running it has no effect.
 */
package unnamed;

public final class NoOpTask implements Runnable {

    @Override
    public final void run() {
    }

}
