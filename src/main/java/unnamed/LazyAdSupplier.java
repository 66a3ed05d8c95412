/*
 * Serves one shared instance whose constructor wraps a new DefaultValidatable in an
 * InstanceSupplier, and get returns that stored value, cast to Validatable, on every call.
 */
package unnamed;

public final class LazyAdSupplier implements ObjectSupplier {
    public static final LazyAdSupplier INSTANCE = new LazyAdSupplier();
    public final SupplierUtil.InstanceSupplier supplier;

    public LazyAdSupplier() {
        DefaultValidatable validatable = new DefaultValidatable();
        supplier = new SupplierUtil.InstanceSupplier<>(validatable);
    }

    @Override
    public final Object get() {
        return (Validatable) supplier.value;
    }
}
