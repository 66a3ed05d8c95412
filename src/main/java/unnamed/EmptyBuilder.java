package unnamed;

public final class EmptyBuilder extends MessageBuilder3 implements MessageLite {


    public EmptyBuilder() {
        super(unsupported());
    }


    public EmptyBuilder(final GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }

    // The no-argument constructor always fails with a NullPointerException.
    private static GeneratedMessage unsupported() {
        throw null;
    }
}
