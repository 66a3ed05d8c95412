/*
 * Checked exception that carries a numeric error code along with its message.
 */
package unnamed;

/**
 * Exception with error code
 *
 */
public final class ErrorCodeException extends Exception {
    public ErrorCodeException(String message, int errorcode) {
        super(message);
        code = errorcode;
    }

    public final int code;
}
