/*
 * Builder type whose message-taking constructor hands the GeneratedMessage straight to
 * MessageBuilder3.
 */
package unnamed;

public final class DefaultInstance extends MessageBuilder3 implements MessageLite {
    public DefaultInstance() {
        super((GeneratedMessage)null);
        throw null;
    }

    public DefaultInstance(GeneratedMessage message) {
        super(message);
    }
}
