package unnamed;

public final class PlaceholderSupplier extends MessageBuilder3 implements Marker {
    public PlaceholderSupplier() {
        super(unavailableMessage());
    }

    public PlaceholderSupplier(GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }

    // The no-argument form always fails before the base constructor runs
    private static GeneratedMessage unavailableMessage() {
        throw new NullPointerException();
    }
}
