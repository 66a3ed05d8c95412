/*
 * Provider that builds a new SessionHandle from the config's context and settings on each get()
 * call.
 */
package unnamed;

public final class SessionSupplier implements OptionalProvider {
    public final SessionConfig source;

    public SessionSupplier(SessionConfig sessionConfig) {
        this.source = sessionConfig;
    }

    @Override
    public final Object get() {
        SessionConfig source = this.source;
        return new SessionHandle(source.context, source.settings);
    }
}
