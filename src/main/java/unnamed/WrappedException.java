/*
 * Checked exception that only wraps another Throwable as its cause.
 */
package unnamed;

public final class WrappedException extends Exception {
    public WrappedException(final Throwable throwable) {
        super(throwable);
    }
}
