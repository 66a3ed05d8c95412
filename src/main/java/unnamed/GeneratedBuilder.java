/*
 * Message builder that only passes its LiteMessage to the MessageBuilder3 constructor.
 */
package unnamed;

public final class GeneratedBuilder extends MessageBuilder3 implements MessageView {
    public GeneratedBuilder(LiteMessage aggregatedHashCodeStrategy) {
        super(aggregatedHashCodeStrategy);
    }
}
