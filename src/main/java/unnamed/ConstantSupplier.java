/*
 * Resolver that ignores its context and always returns the value it was constructed with.
 */
package unnamed;

public final class ConstantSupplier implements Resolver {
    public final Object value;

    public ConstantSupplier(Object value) {
        this.value = value;
    }

    @Override
    public final Object resolve(ResolveContext context) {
        return this.value;
    }
}
