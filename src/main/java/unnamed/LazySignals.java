/*
 * Singleton supplier whose get() returns the instance held by an InstanceSupplier built around a
 * new DefaultSettings, cast to Settings.
 */
package unnamed;

public final class LazySignals implements ObjectSupplier {
    public static final LazySignals INSTANCE = new LazySignals();
    public final SupplierUtils.InstanceSupplier lazyValue = new SupplierUtils.InstanceSupplier<>(new DefaultSettings());

    @Override
    public final Object get() {
        return (Settings) lazyValue.instance;
    }
}
