/*
 * Provider that builds a SettingsHolder. On each get it takes the settings context from
 * module.dependency and asks the store, source and policy providers for their values.
 */
package unnamed;

public final class ProviderFactory4 implements InstanceProvider {
    public final ComponentModule module;
    public final InstanceProvider<SettingsStore> storeProvider;
    public final InstanceProvider<SettingsSource> sourceProvider;
    public final InstanceProvider<SettingsPolicy> policyProvider;

    public ProviderFactory4(ComponentModule module, InstanceProvider storeProvider, InstanceProvider sourceProvider, InstanceProvider policyProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
        this.sourceProvider = sourceProvider;
        this.policyProvider = policyProvider;
    }

    @Override
    public final Object get() {
        SettingsContext context = (SettingsContext) module.dependency;
        SettingsStore store = storeProvider.get();
        SettingsSource source = sourceProvider.get();
        SettingsPolicy policy = policyProvider.get();
        // Each call builds a new holder and queries all three providers again, so whether parts
        // are shared depends on those providers.
        return new SettingsHolder(context, store, source, policy);
    }
}
