/*
 * Unchecked IllegalStateException subtype carrying only a message.
 */
package unnamed;

public final class SignerStateException extends IllegalStateException {
    public SignerStateException(String str) {
        super(str);
    }
}
