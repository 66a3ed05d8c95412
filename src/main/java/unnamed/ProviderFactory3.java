/*
 * One factory class serving several products, chosen by the kind field fixed at construction. Kind
 * 0 builds a client info bundle from a context, registry entries and version info; kind 1 pairs an
 * input with an output; kind 2 builds a delayed source over a scheduled executor; any other kind,
 * including 3 from the second constructor, builds a config wrapper. Both injected fields are cast
 * to the type each kind needs, so pairing a kind with the wrong factories fails with
 * ClassCastException in get.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;

public final class ProviderFactory3 implements Factory {
    public final Factory provider;
    public final OptionalProvider supplier;
    public final int kind;

    public ProviderFactory3(int i, Factory factory, OptionalProvider optionalProvider) {
        this.kind = i;
        this.provider = factory;
        this.supplier = optionalProvider;
    }

    @Override
    public final Object get() {
        Factory factory = this.provider;
        switch (this.kind) {
            case 0: {
                Context context = ((ContextSource) factory).getContext();
                new Initializer(13);
                FlagEntry baseFlag = FeatureFlags.BASE_FLAG;
                // The bundle takes the entries currently collected from the shared config holder's
                // registry.
                ArrayList list = ConfigHolder5.instance.registry.collect();
                return new ClientInfoBundle(context, list, ((VersionInfoProvider) this.supplier).getVersionInfo());
            }
            case 1:
                return new InputOutputPair(((InputFactory) factory).get(), ((OutputFactory) this.supplier).get());
            case 2: {
                // The module comes from the factory's wrapped provider field, not from the
                // factory's own get.
                SourceModule sourceModule = (SourceModule) ((SourceModuleFactory) factory).provider.get();
                SourceAdapter sourceAdapter = new SourceAdapter(sourceModule);
                ScheduledExecutorService service = (ScheduledExecutorService) this.supplier.get();
                // The delay is read from the SOURCE_DELAY flag as an Integer and widened to long.
                long delay = ((Integer) ConfigHolder5.instance.flags.get(FeatureFlags.SOURCE_DELAY)).intValue();
                return new DelayedSource(sourceAdapter, delay, service);
            }
            default:
                return buildWrapper();
        }
    }

    public ConfigWrapper buildWrapper() {
        ConfigSource configSource = (ConfigSource) ((Provider2) this.supplier).get();
        ((ContextSource) this.provider).getContext();
        return new ConfigWrapper(configSource);
    }

    /**
     * Fixes kind to 3, which get routes through the default branch to buildWrapper.
     */
    public ProviderFactory3(ContextSource contextSource, Provider2 provider2) {
        this.kind = 3;
        this.supplier = provider2;
        this.provider = contextSource;
    }
}
