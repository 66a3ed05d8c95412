package unnamed;

public final class DefaultRequestWrapper extends MessageBuilder3 implements MessageContract {
    // Not meant to be used; always fails.
    public DefaultRequestWrapper() {
        // The super call is needed to compile; the throw then aborts construction.
        super(null);
        throw null;
    }

    public DefaultRequestWrapper(RequestMessage message) {
        super(message);
    }
}
