/*
 * Exception carrying only a message, passed unchanged to BaseException.
 */
package unnamed;

public final class MessageException2 extends BaseException
{
	public MessageException2(String message)
	{
		super(message);
	}
}
