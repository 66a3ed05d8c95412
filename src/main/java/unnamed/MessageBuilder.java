/*
 * Builder for ProtoOther messages; the constructor casts its argument to ProtoOther.
 */
package unnamed;

public final class MessageBuilder extends MessageBuilder3<ProtoOther, MessageBuilder> implements MessageLite {
    public MessageBuilder(GeneratedMessage generatedMessage) {
        super((ProtoOther) generatedMessage);
    }
}
