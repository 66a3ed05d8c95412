/*
 * Builds one of two objects from two providers, chosen by kind. Kind 0 yields a ConfigResult from
 * a holder's config, a reader and a flag-selected spec. Any other kind yields a DataPipeline from
 * the standard spec, a timer, a config source and the default pipeline delay.
 */
package unnamed;

public final class ProviderFactory7 implements Factory
{
    public final Provider2 first;
    public final Provider2 second;
    public final int kind;

    @Override
    public final Object create() {
        ConfigSpec configSpec;
        switch (this.kind) {
        default: {
            configSpec = ConfigDefaults.standard;
            ParcelFieldWriter.checkNonNullReturn(configSpec);
            final ResultWrapper wrapper = new ResultWrapper(configSpec);
            // Each branch casts the providers to its own types, so first and second must be built
            // for the kind passed in.
            final Timer timer = (Timer)this.first.create();
            ParcelFieldWriter.checkNonNullReturn(configSpec);
            final ConfigSource source = (ConfigSource)this.second.create();
            return new DataPipeline(wrapper, (Long)Defaults.pipelineDelay.get(), timer, configSpec, source);
        }
        case 0: {
            final ConfigHolder holder = (ConfigHolder)this.first.create();
            final ConfigReader reader = (ConfigReader)this.second.create();
            // USE_PREFERRED_SPEC wins over USE_STANDARD_SPEC; with neither flag set, the fallback
            // spec is used.
            configSpec = ((Boolean)ConfigHolder5.instance.flags.get(FeatureFlags.USE_PREFERRED_SPEC)) ? ConfigDefaults.preferred : (((Boolean)ConfigHolder5.instance.flags.get(FeatureFlags.USE_STANDARD_SPEC)) ? ConfigDefaults.standard : ConfigDefaults.fallback);
            ParcelFieldWriter.checkNonNullReturn(configSpec);
            return new ConfigResult(holder.config, reader, configSpec);
        }
        }
    }

    public ProviderFactory7(final Provider2 first, final Provider2 second, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
