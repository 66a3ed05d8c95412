/*
 * Provider whose shared INSTANCE, created at class load, wraps a new ConfigValuesImpl in a
 * Lazy.Holder. get returns the holder's value as ConfigValues.
 */
package unnamed;

public final class LazySingleton implements Provider {
    public static final LazySingleton INSTANCE = new LazySingleton();
    public final Lazy.Holder provider;

    public LazySingleton() {
        ConfigValuesImpl configValues = new ConfigValuesImpl();
        this.provider = new Lazy.Holder<>(configValues);
    }

    @Override // unnamed.Provider
    public final Object get() {
        return (ConfigValues) this.provider.value;
    }
}
