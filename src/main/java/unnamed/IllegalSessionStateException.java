/*
 * IllegalStateException subtype that only carries the given message.
 */
package unnamed;

public final class IllegalSessionStateException extends IllegalStateException {
    public IllegalSessionStateException(String str) {
        super(str);
    }
}
