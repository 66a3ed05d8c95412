/*
 * Factory that gathers one value from each of its nine providers and assembles them, together with
 * a fresh Clock, into a new ServiceBundle on every create. The providers are queried on each call,
 * so create reflects whatever they supply at that moment. This class keeps no product between
 * calls.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactoryBundle implements Factory {
    public final Provider2 contextProvider;

    /**
     * Declared as an OptionalProvider, but create casts it to AppContextProvider, so the instance
     * passed in must be one.
     */
    public final OptionalProvider voiceSource;

    public final ResultSupplier clientFactory;

    public final OptionalProvider executorProvider;

    /**
     * create reads this provider's instance field directly instead of calling get.
     */
    public final GateProvider gate;
    public final Provider2 settingsProvider;
    public final OptionalProvider timeProvider;
    public final Provider2 storeProvider;
    public final OptionalProvider listenerProvider;

    public ServiceFactoryBundle(Provider2 provider2, OptionalProvider optionalProvider, ResultSupplier resultSupplier, OptionalProvider optionalProvider2, GateProvider gateProvider, Provider2 provider22, OptionalProvider optionalProvider3, Provider2 provider23, OptionalProvider optionalProvider4) {
        this.contextProvider = provider2;
        this.voiceSource = optionalProvider;
        this.clientFactory = resultSupplier;
        this.executorProvider = optionalProvider2;
        this.gate = gateProvider;
        this.settingsProvider = provider22;
        this.timeProvider = optionalProvider3;
        this.storeProvider = provider23;
        this.listenerProvider = optionalProvider4;
    }

    @Override // unnamed.Factory
    public final Object create() {
        Context context = (Context) this.contextProvider.get();
        AppContextHolder appContext = ((AppContextProvider) this.voiceSource).getAppContext();
        AdResponse result = this.clientFactory.getResult();
        Executor executor = (Executor) this.executorProvider.get();
        Gate gate = (Gate) this.gate.instance;
        SettingsConfig settingsConfig = (SettingsConfig) this.settingsProvider.get();
        // A new Clock is made for each bundle rather than taken from a provider.
        Clock clock = new Clock();
        TimeSource timeSource = (TimeSource) this.timeProvider.get();
        // The store and the value cast to ConfigSource are fetched inside the argument list, after
        // all the values above.
        return new ServiceBundle(context, appContext, result, executor, gate, settingsConfig, clock, timeSource, (Store) this.storeProvider.get(), (ConfigSource) this.listenerProvider.get());
    }
}
