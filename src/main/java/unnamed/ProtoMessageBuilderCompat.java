package unnamed;

public final class ProtoMessageBuilderCompat extends MessageBuilder3 implements MessageLite
{
    // Not meant to be used; always fails.
    public ProtoMessageBuilderCompat()
    {
        super(null);
        throw null;
    }

    public ProtoMessageBuilderCompat(GeneratedMessage generatedMessage)
    {
        super(generatedMessage);
    }
}
