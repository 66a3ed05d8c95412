/*
 * Builder tied to a GeneratedMessage default instance; all behavior comes from MessageBuilder3.
 */
package unnamed;

public final class GeneratedMessageBuilder extends MessageBuilder3 implements MessageLite {
    public GeneratedMessageBuilder(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
