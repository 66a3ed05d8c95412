package unnamed;

public final class DefaultSession extends MessageBuilder3 implements SessionOrBuilder {
    public DefaultSession() {
        super(unreachableInstance());
    }

    public DefaultSession(BaseMessage message) {
        super(message);
    }

    // The no-argument constructor always fails before the base constructor runs.
    private static BaseMessage unreachableInstance() {
        throw null;
    }
}
