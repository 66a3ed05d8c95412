/*
 * Checked exception with no message, optionally wrapping a cause.
 */
package unnamed;

public final class FrameworkException extends Exception {

    public FrameworkException() {
        super();
    }

    public FrameworkException(Throwable cause) {
        super(cause);
    }
}
