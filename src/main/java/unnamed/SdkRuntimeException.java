/*
 * Unchecked exception whose three constructors forward a message, a message with cause, or a cause
 * alone to RuntimeException.
 */
package unnamed;

public final class SdkRuntimeException extends RuntimeException {
    public SdkRuntimeException(String message) {
        super(message);
    }

    public SdkRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    public SdkRuntimeException(Throwable cause) {
        super(cause);
    }
}
