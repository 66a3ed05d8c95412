/*
 * Builds a fresh ContextExecutor on every get call from the current values of five injected
 * providers.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ContextExecutorFactory implements ObjectFactory {
    public final ValueProvider contextProvider;
    public final OptionalProvider clockProvider;
    public final OptionalProvider configProvider;
    public final OptionalProvider executorProvider;
    public final SettingsProvider settingsProvider;

    /**
     * Parameter order differs from field order: the second argument is the executor provider, and
     * the last two feed the tracker argument and the config argument.
     */
    public ContextExecutorFactory(ValueProvider provider, OptionalProvider optionalProvider, SettingsProvider settingsProvider, OptionalProvider optionalProvider2, OptionalProvider optionalProvider3) {
        this.contextProvider = provider;
        this.executorProvider = optionalProvider;
        this.settingsProvider = settingsProvider;
        this.clockProvider = optionalProvider2;
        this.configProvider = optionalProvider3;
    }

    @Override
    public final Object get() {
        // The settings are read straight from the provider's value field, not through a get call.
        return new ContextExecutor((Context) this.contextProvider.get(), (Executor) this.executorProvider.get(), (Settings) this.settingsProvider.value, (MbsStateTracker) this.clockProvider.get(), (ConfigSource) this.configProvider.get());
    }
}
