/*
 * Unchecked IllegalStateException subtype that takes only a message.
 */
package unnamed;

public final class InvalidStateException extends IllegalStateException {
    public InvalidStateException(String message) { super(message); }
}
