/*
 * Provider that assembles a new ServiceComponent from twenty-five dependencies each time create is
 * called. Most values come from plain get calls with a cast. A few are reached through concrete
 * types: the network config through the TrustRegistry's component, the JSON options and render
 * model through RenderOptions fields, and the token, client, app context holder and scheduler
 * through dedicated methods. The network config, JSON options and render model are each passed to
 * checkNonNullReturn before use. The class keeps no state between calls, so every call asks every
 * provider again.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class ServiceComponentFactory implements Provider3 {
    public final OptionalProvider contextProvider;
    /**
     * Stored under the wider OptionalProvider type; create casts it back to TrustRegistry, the
     * type the constructor parameter demands.
     */
    public final OptionalProvider configProvider;
    public final JsonOptionsProvider sessionStore;
    public final ModelOptionsProvider stateHolder;
    public final TokenProvider tokenProvider;
    public final OptionalProvider userProvider;
    public final Provider2 deviceProvider;
    public final Provider2 locationProvider;
    public final Provider2 sensorProvider;
    public final Locale2 networkClient;
    /**
     * Held as OptionalProvider, but create casts it back to AnalyticsModule, the constructor's
     * parameter type.
     */
    public final OptionalProvider analyticsProvider;
    /**
     * Held as OptionalProvider, but create casts it back to ConfigSource, the constructor's
     * parameter type.
     */
    public final OptionalProvider schedulerProvider;
    public final Provider2 storageProvider;
    public final Provider2 loggerProvider;
    public final OptionalProvider eventBus;
    public final Provider2 timerProvider;
    public final OptionalProvider threadProvider;
    public final OptionalProvider adapterProvider;
    public final OptionalProvider memoryProvider;
    public final Provider2 pathProvider;
    public final OptionalProvider sharedPrefsProvider;
    public final Provider2 resourceProvider;
    public final Provider2 networkProvider;
    public final Provider2 cryptoProvider;
    public final Provider2 fileProvider;

    /**
     * Only stores references; no provider is invoked until create runs.
     */
    public ServiceComponentFactory(Provider2 contextProvider, TrustRegistry configProvider,
                                   JsonOptionsProvider sessionStore, ModelOptionsProvider stateHolder,
                                   TokenProvider tokenProvider,
                                   Provider2 userProvider, Provider2 deviceProvider,
                                   Provider2 locationProvider, Provider2 sensorProvider,
                                   Locale2 networkClient, AnalyticsModule analyticsProvider,
                                   ConfigSource schedulerProvider, Provider2 storageProvider,
                                   Provider2 loggerProvider, Provider2 eventBus,
                                   Provider2 timerProvider, Provider2 threadProvider,
                                   Provider2 adapterProvider, Provider2 memoryProvider,
                                   Provider2 pathProvider, Provider2 sharedPrefsProvider,
                                   Provider2 resourceProvider,
                                   Provider2 networkProvider, Provider2 cryptoProvider,
                                   Provider2 fileProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.sessionStore = sessionStore;
        this.stateHolder = stateHolder;
        this.tokenProvider = tokenProvider;
        this.userProvider = userProvider;
        this.deviceProvider = deviceProvider;
        this.locationProvider = locationProvider;
        this.sensorProvider = sensorProvider;
        this.networkClient = networkClient;
        this.analyticsProvider = analyticsProvider;
        this.schedulerProvider = schedulerProvider;
        this.storageProvider = storageProvider;
        this.loggerProvider = loggerProvider;
        this.eventBus = eventBus;
        this.timerProvider = timerProvider;
        this.threadProvider = threadProvider;
        this.adapterProvider = adapterProvider;
        this.memoryProvider = memoryProvider;
        this.pathProvider = pathProvider;
        this.sharedPrefsProvider = sharedPrefsProvider;
        this.resourceProvider = resourceProvider;
        this.networkProvider = networkProvider;
        this.cryptoProvider = cryptoProvider;
        this.fileProvider = fileProvider;
    }

    @Override
    public final Object create() {
        Context context = (Context) this.contextProvider.get();
        // Read straight from the registry's component field rather than through get.
        NetworkConfig networkConfig = (NetworkConfig) ((TrustRegistry) this.configProvider).component.networkConfig;
        RendererPlaceholder.checkNonNullReturn(networkConfig);
        // The JSON options and the render model are fields of the RenderOptions held by the two
        // options providers.
        JSONObject json = (JSONObject) ((RenderOptions) sessionStore.options).json;
        RendererPlaceholder.checkNonNullReturn(json);
        RenderModel model = (RenderModel) ((RenderOptions) stateHolder.options).model;
        RendererPlaceholder.checkNonNullReturn(model);
        // A provider that returns a different type than the cast expects makes create fail with
        // ClassCastException.
        AuthToken token = tokenProvider.token();
        UserProfile user = (UserProfile) userProvider.get();
        PrimaryAction primaryAction = (PrimaryAction) deviceProvider.get();
        LocationState location = (LocationState) locationProvider.get();
        SessionListenerSet sessionListeners = (SessionListenerSet) sensorProvider.get();
        NetworkClient client = networkClient.client();
        AppContextHolder appContextHolder = ((AnalyticsModule) analyticsProvider).appContextHolder();
        TaskScheduler scheduler = ((ConfigSource) schedulerProvider).scheduler();
        StorageService storage = (StorageService) storageProvider.get();
        LogService logger = (LogService) loggerProvider.get();
        EventChannel events = (EventChannel) eventBus.get();
        TimerService timer = (TimerService) timerProvider.get();
        WorkerPool workers = (WorkerPool) threadProvider.get();
        TraceRecorder traceRecorder = (TraceRecorder) adapterProvider.get();
        MemoryMonitor memory = (MemoryMonitor) memoryProvider.get();
        PathResolver paths = (PathResolver) pathProvider.get();
        PreferenceStore preferences = (PreferenceStore) sharedPrefsProvider.get();
        EventSender eventSender = (EventSender) resourceProvider.get();
        NetworkMonitor networkMonitor = (NetworkMonitor) networkProvider.get();
        CryptoService crypto = (CryptoService) cryptoProvider.get();
        FileService files = (FileService) fileProvider.get();
        // Arguments follow the retrieval order above, which must match the ServiceComponent
        // constructor's parameter order.
        return new ServiceComponent(context, networkConfig, json, model, token, user, primaryAction, location,
                sessionListeners, client, appContextHolder, scheduler, storage, logger, events, timer, workers,
                traceRecorder, memory, paths, preferences, eventSender, networkMonitor, crypto, files);
    }
}
