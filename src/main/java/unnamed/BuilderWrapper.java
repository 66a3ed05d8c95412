/*
 * Wraps a LiteMessage in MessageBuilder3 and exposes it as a MessageView.
 */
package unnamed;

public final class BuilderWrapper extends MessageBuilder3 implements MessageView
{
    public BuilderWrapper(final LiteMessage message) {
        super(message);
    }
}
