/*
 * Exception that carries only a message, passed to BaseMessageException.
 */
package unnamed;

public class MessageException extends BaseMessageException {
	public MessageException(String str) {
		super(str);
	}
}
