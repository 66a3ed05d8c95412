/*
 * Singleton provider whose get returns the SuppliedValue held in a lazy memo, which is built
 * around a SuppliedValueFactory and read through its value field.
 */
package unnamed;

public final class CachedSupplier implements LazyProvider {
    public static final CachedSupplier INSTANCE = new CachedSupplier();

    public final LazyHolder2.Instance memo;

    public CachedSupplier() {
        SuppliedValueFactory factory = new SuppliedValueFactory();
        this.memo = new LazyHolder2.Instance<>(factory);
    }

    @Override
    public final SuppliedValue get() {
        return (SuppliedValue) memo.value;
    }
}
