package unnamed;

public final class ProtoMessageBuilder extends MessageBuilder3 implements MessageLite {
    // Not meant to be used; always fails.
    public ProtoMessageBuilder() {
        super(null);
        throw null;
    }

    public ProtoMessageBuilder(GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }
}
