/*
 * Exception type that only forwards its message to BaseException.
 */
package unnamed;

public final class MessageError extends BaseException {
    public MessageError(String message) {
        super(message);
    }
}
