/*
 * Factory whose kind picks what get builds. Kind 0 builds a Forwarder from a context and the
 * result's identifier; any other kind builds a ServiceImpl from a registry and the whole result.
 */
package unnamed;

import android.content.Context;

public final class ServiceProvider2 implements Factory {
    public final int kind;
    public final OptionalProvider contextSource;
    public final OptionalProvider configSource;

    public ServiceProvider2(OptionalProvider contextSource, ResultSupplier configSource, int kind) {
        this.kind = kind;
        this.contextSource = contextSource;
        this.configSource = configSource;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                {
                    Context context = ((ContextSource) this.contextSource).getContext();
                    String identifier = ((ResultSupplier) this.configSource).getResult().identifier;
                    return new Forwarder(context, identifier);
                }
            default:
                // Here contextSource must be a RequestHandler rather than a ContextSource, or the
                // cast throws.
                return new ServiceImpl((ServiceRegistry) ((RequestHandler) this.contextSource).get(), ((ResultSupplier) this.configSource).getResult());
        }
    }
}
