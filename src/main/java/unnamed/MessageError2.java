/*
 * Error type that passes its message straight to BaseMessageError.
 */
package unnamed;

public final class MessageError2 extends BaseMessageError {
	public MessageError2(String message) {
		super(message);
	}
}
