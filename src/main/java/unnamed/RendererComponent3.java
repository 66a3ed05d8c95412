/*
 * Builds a fixed graph of providers and factories for one renderer scope and exposes its roots
 * through public fields and three methods. The constructor reads bindings and providers from the
 * parent AppContext and combines them with its eleven arguments. It assembles sets and
 * string-keyed maps: signal sources feeding a signal aggregator, an ad request chain built on that
 * aggregator, observer sets, settings maps and a renderer map. These pieces meet in the service
 * locator, which getServiceLocator fetches through its provider, while getComponentState and
 * createScreenComponent hand out component state and child screen components. Each piece is built
 * from locals or fields assigned before it, so statement order is the order in which the graph
 * must be assembled.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * Every field is final and is set either by an initializer or once in the constructor, so the
 * references this component holds never change after construction; the methods only read them.
 */
public final class RendererComponent3 extends RendererComponentBase {
    /**
     * A field initializer runs before the constructor body, so this is already set when the wiring
     * below starts. It always equals this, and it is what createScreenComponent passes to each
     * child as its owning component.
     */
    public final RendererComponent3 selfComponent = this;
    /**
     * Kept so that createScreenComponent can give each child screen component the same parent. The
     * constructor also reads many bindings and providers from it, but this is the only reference
     * to the parent that it stores.
     */
    public final AppContext parentComponent;
    public final SignalsConfig signalsConfig;
    public final ClientConfig clientConfig;
    public final AdRequestSource adRequestSource;
    /**
     * Built once from clientConfig and handed to dozens of factories below. Because the field is
     * final, every consumer in the graph captures this same instance.
     */
    public final RendererFactory rendererFactory;
    /**
     * Typed as the raw Provider2, like the other provider fields. Whoever reads the values they
     * yield must cast them back to concrete types, as getComponentState and getServiceLocator do.
     */
    public final Provider2 rendererOptionsProvider;
    public final Provider2 settingsStoreProvider;
    public final Provider2 inspectorProvider;
    public final Provider2 clientTaskProvider;
    /**
     * Holds exactly one entry, PlaybackDefaults.optionsSource. It is shared by the loader factory
     * and the settings set built in the constructor.
     */
    public final ProviderSet optionsSources;
    /**
     * The component state root. getComponentState reads it, and the signal aggregator, renderer
     * request, renderer state, ad presenter, network renderer and context signal provider all
     * receive this same provider.
     */
    public final Provider2 componentStateProvider;
    public final Provider2 signalsTaskProvider;
    public final Provider2 measurementTaskProvider;
    /**
     * Unlike its neighbours this is an OptionalProvider. It reaches the graph only as the value of
     * the "setPrivacyPreservingApiConsent" entry in the request settings map.
     */
    public final OptionalProvider privacyConsentProvider;
    public final Provider2 clientOptionsProvider;
    public final Provider2 adLoaderProvider;
    public final Provider2 contextSignalProvider;
    public final ClientInfoModule clientInfoModule;
    /**
     * Wraps the six-entry renderer map. The renderer state factory and the ad presenter both take
     * this provider rather than the map itself.
     */
    public final Provider2 rendererMapProvider;
    /**
     * The last piece of the main graph to be built; getServiceLocator is its only reader in this
     * class.
     */
    public final Provider2 serviceLocatorProvider;
    /**
     * This field and every field declared after it are assigned at the end of the constructor,
     * after the service locator. No factory built in the constructor receives any of them, so they
     * are reachable only through these public fields.
     */
    public final PingJob pingJob;
    public final NoopGate noopGate;
    public final SignalProbe signalProbe;
    public final Timeout timeout;
    public final LoggerFactory loggerFactory;
    public final ConsentHolder consentHolder;
    public final ListProvider listProvider;
    public final ErrorFilter errorFilter;
    public final Provider2 errorFilterProvider;
    public final SignalProbe storeSignalProbe;
    public final Throttle throttle;
    public final PendingQueue pendingQueue;
    public final Provider2 pendingQueueProvider;
    public final PendingQueue storePendingQueue;
    public final ViewTracker viewTracker;
    public final IdGen idGen;
    public final Gesture gesture;
    public final TopicsClient topicsClient;
    public final Provider2 storeWatcherProvider;
    public final Provider2 visibilityObserverProvider;
    public final Provider2 sessionLoaderProvider;
    public final Provider2 controllerFrameProvider;
    public final Provider2 measurementObserverProvider;
    public final Provider2 requestStoreProvider;
    public final SignalCollector signalCollector;
    public final Validator validator;
    public final Provider2 throttleProvider;
    public final Locale2 locale;
    public final SandboxHost sandboxHost;
    public final MarkupCache markupCache;
    public final RequestSourceModule requestSourceModule;
    public final PrivacyCheck privacyCheck;
    public final EventSink eventSink;
    public final Gesture signalsGesture;
    public final IdleTimer idleTimer;
    public final MetricRecorder metricRecorder;
    public final FrameLoader frameLoader;
    public final TrustRegistry trustRegistry;
    public final Provider2 contextSignalsProvider;
    public final NoopGate secondaryGate;
    public final BridgeModule bridgeModule;

    /**
     * Every argument is used inside this constructor. sessionOptions and deliveryOptions go
     * through InstanceProvider.ofNullable, consentState reaches only privacyCheck, and
     * rendererConfig reaches only the renderer config switch. clientConfig, signalsConfig,
     * adRequestSource, rendererOptions and clientInfo each feed several factories.
     */
    public RendererComponent3(AppContext appContext, RendererConfig rendererConfig, AdRequestSource adRequestSource, ConsentState consentState, SignalsConfig signalsConfig,
        ClientConfig clientConfig, AdSlot adSlot, RendererOptions rendererOptions, ClientInfo clientInfo, SessionOptions sessionOptions, DeliveryOptions deliveryOptions) {
        this.parentComponent = appContext;
        this.signalsConfig = signalsConfig;
        this.clientConfig = clientConfig;
        this.adRequestSource = adRequestSource;
        // context and schedulerBinding are read from the parent once, and the same references are
        // passed to most factories below, so every piece of the graph shares one context binding.
        ContextBinding context = appContext.contextBinding;
        SchedulerBinding schedulerBinding = appContext.schedulerBinding;
        // Shared by the wrapped listener in the signals task set and by the visibility tracker
        // signal source.
        Provider2 listenerProvider = Provider2.of(new LinkedFactory(context, schedulerBinding));
        WrappingFactory wrappedListener = new WrappingFactory(listenerProvider, 4);
        ContextFactory contextFactory = new ContextFactory(context, 1);
        Provider2 defaultsProvider = Provider2.of(DefaultsFactory.instance);
        ClockBinding clock = appContext.clockBinding;
        TimeSourceFactory timeSource = ComponentUtils.timeSource;
        // Feeds the player session provider, the player component map and the HTTP request
        // factory. defaultsProvider, passed in here as well, also reaches the ad request factory.
        Provider2 playerProvider = Provider2.of(new PlayerFactory(context, contextFactory, clock, timeSource, defaultsProvider));
        // Wrapped with ofNullable, the same call that builds absentInstance from a literal null
        // further down, so a null sessionOptions follows that same path. The wrapper is used
        // twice: by the player session factory and by the session options reader among the signal
        // sources.
        InstanceProvider sessionOptionsInstance = InstanceProvider.ofNullable(sessionOptions);
        // playerSessionProvider is the base for the session probe, session cookie, session
        // watcher, error filter, pending queue and session loader providers, so all of them draw
        // on the same session provider.
        Provider2 playerSessionProvider = Provider2.of(new PlayerSessionFactory(playerProvider, sessionOptionsInstance));
        Provider2 sessionProbeProvider = Provider2.of(new SignalProbe(playerSessionProvider, 4));
        // This assignment must stay above its first use. Java rejects reading a final field
        // through this before it is definitely assigned, so moving the line down would stop the
        // constructor from compiling. The same holds for each field assignment further on.
        this.rendererFactory = new RendererFactory(clientConfig);
        this.rendererOptionsProvider = Provider2.of(new SwitchingFactory(5, this.rendererFactory));
        Provider2 requestQueue = appContext.requestQueueProvider;
        OptionsSource optionsSource = PlaybackDefaults.optionsSource;
        Provider2 executor = appContext.executorProvider;
        Provider2 deviceInfo = appContext.deviceInfoProvider;
        // The video controller provider fans out to the controller provider, listener set,
        // visibility tracker, renderer request, first party renderer and ad presenter.
        Provider2 videoControllerProvider = Provider2.of(new VideoControllerFactory(context, requestQueue, schedulerBinding, this.rendererFactory, this.rendererOptionsProvider, optionsSource, executor, deviceInfo));
        Provider2 controllerProvider = Provider2.of(new ControllerFactory(videoControllerProvider, requestQueue, context, 1));
        Provider2 controllerObserverProvider = Provider2.of(new ObserverFactory(controllerProvider, 4));
        Provider2 settingsStore = appContext.settingsStoreProvider;
        InstanceProvider applicationInstance = appContext.applicationInstance;
        // Combines the parent settings store with the application instance. The resulting provider
        // is wrapped again by the store reader, store watcher, store task, ping job, timeout,
        // store probe, store pending queue, store error filter and privacyCheck.
        this.settingsStoreProvider = Provider2.of(new StoreFactory(settingsStore, applicationInstance));
        StoreReaderFactory storeReader = new StoreReaderFactory(this.settingsStoreProvider, 3);
        SwitchingFactory signalsSwitch = new SwitchingFactory(3, signalsConfig);
        Provider2 inspector = appContext.inspectorProvider;
        this.inspectorProvider = Provider2.of(new InspectorFactory(inspector, this.rendererFactory, this.rendererOptionsProvider));
        InspectorReaderFactory inspectorReader = new InspectorReaderFactory(this.inspectorProvider, 5);
        Provider2 signalsProvider = Provider2.of(SignalDefaults.signals);
        RendererProviderFactory rendererProviderFactory = RendererDefaults.renderer;
        Provider2 rendererProvider = Provider2.of(rendererProviderFactory);
        int minimumCapacity = MapProviderFactory.minimumCapacity;
        // The size argument matches the two entries put next. As a LinkedHashMap it iterates
        // SIGNALS before RENDERER, its insertion order.
        LinkedHashMap componentMap = ComponentUtils.newLinkedHashMap(2);
        componentMap.put(ComponentType.SIGNALS, signalsProvider);
        componentMap.put(ComponentType.RENDERER, rendererProvider);
        MapProviderFactory componentMapProvider = new MapProviderFactory(componentMap);
        ComponentMapFactory playerComponents = new ComponentMapFactory(1, playerProvider, componentMapProvider);
        Provider2 componentConsumerProvider = Provider2.of(new MapConsumerFactory(2, playerComponents));
        // In each builder call in this constructor, the first argument equals the number of add
        // calls that follow and the second the number of addAll calls. Here that is two adds and
        // no addAll. Keep both counts in step when changing a set.
        SetBuilder listenerSetBuilder = ProviderSet.builder(2, 0);
        listenerSetBuilder.add(PlaybackDefaults.listener);
        listenerSetBuilder.add(LegacyDefaults.noopListener);
        ProviderSet listeners = listenerSetBuilder.build();
        Provider2 mainExecutor = appContext.mainExecutorProvider;
        Provider2 listenerSetProvider = Provider2.of(new ListenerSetFactory(videoControllerProvider, listeners, mainExecutor));
        Provider2 listenerReaderProvider = Provider2.of(new InspectorReaderFactory(listenerSetProvider, 4));
        StoreWatcherFactory storeWatcher = new StoreWatcherFactory(this.settingsStoreProvider, 5);
        Provider2 trackerProvider = Provider2.of(RendererDefaults.tracker);
        SettingReaderFactory contextSettingReader = new SettingReaderFactory(context, 1);
        PreferenceFactory preferenceFactory = new PreferenceFactory(contextSettingReader, appContext.preferencesProvider);
        SettingsBinding settings = appContext.settingsBinding;
        CombinedFactory preferenceSettings = new CombinedFactory(preferenceFactory, settings, 1);
        PairFactory trackerPair = new PairFactory(5, trackerProvider, preferenceSettings);
        Provider2 trackerCollectorProvider = Provider2.of(new SignalCollector(3, trackerPair));
        // Two addAll calls (component consumers, store watcher) and two add calls (listener
        // reader, tracker collector), matching builder(2, 2).
        SetBuilder consumerSetBuilder = ProviderSet.builder(2, 2);
        consumerSetBuilder.addAll(componentConsumerProvider);
        consumerSetBuilder.add(listenerReaderProvider);
        consumerSetBuilder.addAll(storeWatcher);
        consumerSetBuilder.add(trackerCollectorProvider);
        ProviderSet consumers = consumerSetBuilder.build();
        // The consumer set reaches the graph only through this cache, which becomes the input of
        // executorTaskProvider.
        MarkupCache consumerCache = new MarkupCache(4, consumers);
        Provider2 signalExecutor = appContext.signalExecutorProvider;
        // executorTaskProvider is shared by the combined task, ad request, RTB, third party and
        // custom renderers, ad presenter and service locator.
        Provider2 executorTaskProvider = Provider2.of(new ExecutorTaskFactory(4, signalExecutor, consumerCache));
        // Assigned before the combined task on the next line and before the loader factory, both
        // of which capture it.
        this.clientTaskProvider = Provider2.of(new ClientTaskFactory(1, clientConfig, context));
        Provider2 combinedTaskProvider = Provider2.of(new CombinedFactory(executorTaskProvider, this.clientTaskProvider, 0));
        // rendererConfig enters the graph only here. This switch is reused by the renderer config
        // factory, the loader factory and the recursive renderer.
        SwitchingFactory rendererConfigSwitch = new SwitchingFactory(0, rendererConfig);
        RendererConfigFactory rendererConfigFactory = new RendererConfigFactory(context, this.rendererFactory, rendererConfigSwitch);
        ConfigTaskFactory rendererConfigTask = new ConfigTaskFactory(rendererConfigFactory, signalExecutor, 0);
        Locale2 rendererLocale = new Locale2(4, this.rendererFactory);
        PairFactory localePair = new PairFactory(rendererLocale, signalExecutor, 1);
        SetBuilder optionsBuilder = ProviderSet.builder(1, 0);
        optionsBuilder.add(optionsSource);
        // Assigned here because the loader factory on the next line reads this.optionsSources.
        this.optionsSources = optionsBuilder.build();
        LoaderFactory loader = new LoaderFactory(rendererConfigSwitch, this.clientTaskProvider, this.optionsSources, 3);
        ClientTaskFactory loaderTask = new ClientTaskFactory(0, loader, signalExecutor);
        // From here to the consent signal, the locals build the signal sources. Most are a value
        // factory paired with signalExecutor, so nearly every source in the aggregator set shares
        // that one executor provider.
        PackageSignalFactory packageSignal = new PackageSignalFactory(appContext.packageInfoProvider, this.rendererFactory, context, appContext.appMetadataProvider);
        SignalTaskFactory packageSignalTask = new SignalTaskFactory(6, packageSignal, signalExecutor);
        SettingFlagFactory contextFlag = new SettingFlagFactory(context, 1);
        FlagTaskFactory contextFlagTask = new FlagTaskFactory(5, contextFlag, signalExecutor);
        RegistryFactory registry = new RegistryFactory(appContext.registryProvider, appContext.connectivityProvider, appContext.storageProvider, 1);
        SignalMergeFactory registrySignal = new SignalMergeFactory(registry, signalExecutor, 2);
        ContextReaderFactory contextReader = new ContextReaderFactory(context, 1);
        ContextTaskFactory contextReaderTask = new ContextTaskFactory(1, signalExecutor, contextReader);
        DeviceSignalFactory deviceSignal = new DeviceSignalFactory(appContext.telephonyProvider, appContext.audioProvider, context);
        // signalTimeout is passed to nine sources: cached device, display, battery, memory, app
        // set id, metadata, ad id, timezone and orientation. All of them read the one parent
        // provider.
        Provider2 signalTimeout = appContext.signalTimeoutProvider;
        CachedSignalFactory cachedDeviceSignal = new CachedSignalFactory(deviceSignal, appContext.signalCacheProvider, signalTimeout);
        DisplaySignalFactory displaySignal = new DisplaySignalFactory(context);
        DisplaySignalSourceFactory displaySignalSource = new DisplaySignalSourceFactory(displaySignal, appContext.displayProvider, signalTimeout, signalExecutor);
        LocaleSignalFactory localeSignal = new LocaleSignalFactory(context, clock, appContext.localeBinding);
        BatterySignalSourceFactory batterySignalSource = new BatterySignalSourceFactory(localeSignal, appContext.batteryProvider, signalTimeout, signalExecutor);
        PackageTaskFactory packageTask = new PackageTaskFactory(appContext.packageInfoProvider, signalExecutor);
        MemorySignalFactory memorySignal = new MemorySignalFactory(context);
        TimedSignalSourceFactory memorySignalSource = new TimedSignalSourceFactory(memorySignal, appContext.memoryProvider, signalTimeout, signalExecutor, 1);
        NetworkSignalFactory networkStateSignal = new NetworkSignalFactory(appContext.networkStateProvider, signalExecutor, 1);
        AppSetIdSignalFactory appSetIdSignal = new AppSetIdSignalFactory(appContext.appSetIdProvider, signalTimeout, signalExecutor);
        ValueReaderFactory attestationReader = new ValueReaderFactory(appContext.attestationProvider, 2);
        ValueTaskFactory attestationTask = new ValueTaskFactory(attestationReader, signalExecutor, 3);
        // The same device id provider is used by the device id signal source and, later, by the
        // device id factory behind the throttled observer.
        Provider2 deviceId = appContext.deviceIdProvider;
        NetworkSignalFactory deviceIdSignal = new NetworkSignalFactory(deviceId, context, 2);
        SignalMergeFactory deviceIdSignalTask = new SignalMergeFactory(deviceIdSignal, signalExecutor, 3);
        ExecutorSignalFactory executorSignal = new ExecutorSignalFactory(signalExecutor, 0);
        Provider2 browserSetting = appContext.browserSettingProvider;
        SettingValueFactory browserValue = new SettingValueFactory(browserSetting, 2);
        ClientTaskFactory browserTask = new ClientTaskFactory(5, browserValue, signalExecutor);
        MetadataSignalFactory metadataSignal = new MetadataSignalFactory(appContext.appMetadataProvider);
        TimedSignalSourceFactory metadataSignalSource = new TimedSignalSourceFactory(metadataSignal, appContext.metadataCacheProvider, signalTimeout, signalExecutor, 0);
        MeasurementFactory measurement = new MeasurementFactory(context, 1);
        ComponentMapFactory measurementTask = new ComponentMapFactory(measurement, signalExecutor, 2);
        InstanceProvider deliveryOptionsInstance = InstanceProvider.ofNullable(deliveryOptions);
        OptionsReaderFactory deliveryOptionsReader = new OptionsReaderFactory(deliveryOptionsInstance, 2);
        OptionsTaskFactory deliveryOptionsTask = new OptionsTaskFactory(2, deliveryOptionsReader, signalExecutor);
        ControllerFactory webViewController = new ControllerFactory(appContext.webViewProvider, this.rendererFactory, optionsSource, 3);
        WebViewSignalFactory webViewSignal = new WebViewSignalFactory(webViewController, signalExecutor);
        ExecutorValueFactory executorValue = new ExecutorValueFactory(signalExecutor, 3);
        ExecutorSignalFactory inspectorSignal = new ExecutorSignalFactory(inspector, 1);
        ConfigTaskFactory inspectorSignalTask = new ConfigTaskFactory(inspectorSignal, signalExecutor, 1);
        RendererSetFactory rendererSet = new RendererSetFactory(3, this.rendererFactory);
        ExecutorTaskFactory rendererSetTask = new ExecutorTaskFactory(rendererSet, signalExecutor, 3);
        VersionReaderFactory versionReader = new VersionReaderFactory(1, this.rendererFactory, appContext.sdkVersionProvider);
        VersionSignalFactory versionSignal = new VersionSignalFactory(versionReader, signalExecutor, 3);
        AdIdSignalFactory adIdSignal = new AdIdSignalFactory(context);
        ContextSignalSourceFactory adIdSignalSource = new ContextSignalSourceFactory(adIdSignal, appContext.adIdProvider, signalTimeout, 3);
        ClockSignalFactory clockSignal = new ClockSignalFactory(context, this.rendererFactory, clock, 2);
        SignalTaskFactory clockSignalTask = new SignalTaskFactory(7, clockSignal, signalExecutor);
        TimezoneSignalFactory timezoneSignal = new TimezoneSignalFactory(clock);
        TimezoneSignalSourceFactory timezoneSignalSource = new TimezoneSignalSourceFactory(timezoneSignal, appContext.timezoneProvider, signalTimeout, signalExecutor, 1);
        BrowserFactory contextBrowser = new BrowserFactory(context, 1);
        LinkedFactory browserSignals = new LinkedFactory(contextBrowser, context, 1);
        LifecycleSignalFactory lifecycleSignal = new LifecycleSignalFactory(context, appContext.lifecycleProvider);
        OrientationSignalFactory orientationSignal = new OrientationSignalFactory(2, appContext.orientationProvider, lifecycleSignal, signalTimeout, signalExecutor);
        ExecutorValueFactory contextValue = new ExecutorValueFactory(context, 2);
        PackageTaskFactory contextValueTask = new PackageTaskFactory(2, signalExecutor, contextValue);
        // The scheduler loader feeds executorLoaderProvider. That provider is then shared by the
        // loader reader, visibility tracker, executor loader task, loader cookie, and the
        // signalProbe, errorFilter, pendingQueue and storeWatcherProvider fields.
        Provider2 schedulerLoaderProvider = Provider2.of(new LoaderFactory(mainExecutor, schedulerBinding, this.rendererFactory, 0));
        Provider2 executorLoaderProvider = Provider2.of(new ExecutorLoaderFactory(mainExecutor, schedulerLoaderProvider, 0));
        StoreReaderFactory loaderReader = new StoreReaderFactory(executorLoaderProvider, 1);
        VisibilityTrackerFactory visibilityTracker = new VisibilityTrackerFactory(context, loaderReader, appContext.clockProvider, executorLoaderProvider, listenerProvider, this.rendererFactory, videoControllerProvider, appContext.visibilityProvider, appContext.impressionProvider);
        RegistryFactory impressionRegistry = new RegistryFactory(mainExecutor, this.rendererFactory, appContext.impressionProvider);
        SettingsSetFactory optionsSet = new SettingsSetFactory(this.optionsSources, 2);
        ClientConfigFactory clientConfigFactory = new ClientConfigFactory(1, clientConfig);
        Throttle clientThrottle = new Throttle(8, clientConfigFactory);
        OptionsReaderFactory sessionOptionsReader = new OptionsReaderFactory(sessionOptionsInstance, 3);
        CombinedFactory rendererScheduler = new CombinedFactory(this.rendererFactory, schedulerBinding, 2);
        // This is not a source itself. impressionSignal on the next line pairs it with
        // signalExecutor, and that pair is what the signal set receives.
        Provider2 impressionProvider = Provider2.of(new ExecutorImpressionFactory(appContext.executorProvider, context, this.rendererFactory, appContext.impressionProvider, 1));
        LinkedFactory impressionSignal = new LinkedFactory(impressionProvider, signalExecutor, 0);
        // registryReaderProvider is shared by the request signal source and by the registry task
        // given to the RTB renderer.
        Provider2 registryReaderProvider = Provider2.of(new InspectorDataFactory(appContext.registryProvider, 2));
        RequestSignalFactory requestSignal = new RequestSignalFactory(signalExecutor, optionsSource, appContext.eventBusProvider, this.clientTaskProvider, this.rendererFactory, registryReaderProvider, appContext.registryProvider, appContext.quotaProvider);
        OptionsSignalFactory optionsSignal = new OptionsSignalFactory(this.rendererOptionsProvider, 3);
        MetadataReaderFactory metadataReader = new MetadataReaderFactory(context, appContext.appMetadataProvider, signalExecutor, 0);
        InspectorDataFactory contextData = new InspectorDataFactory(context, 1);
        ConsentSignalFactory consentSignal = new ConsentSignalFactory(settings, context, signalExecutor, contextData, this.rendererFactory, clock);
        // Signal sources handed to the aggregator.
        SetBuilder signalSetBuilder = ProviderSet.builder(42, 2);
        // builder(42, 2) above matches this block: 42 add calls plus two addAll calls, for
        // executorValue and browserSignals. A source added or removed here needs both counts
        // adjusted.
        signalSetBuilder.add(rendererConfigTask);
        signalSetBuilder.add(localePair);
        signalSetBuilder.add(loaderTask);
        signalSetBuilder.add(packageSignalTask);
        signalSetBuilder.add(contextFlagTask);
        signalSetBuilder.add(registrySignal);
        signalSetBuilder.add(contextReaderTask);
        signalSetBuilder.add(cachedDeviceSignal);
        signalSetBuilder.add(displaySignalSource);
        signalSetBuilder.add(batterySignalSource);
        signalSetBuilder.add(packageTask);
        signalSetBuilder.add(memorySignalSource);
        signalSetBuilder.add(networkStateSignal);
        signalSetBuilder.add(appSetIdSignal);
        signalSetBuilder.add(attestationTask);
        signalSetBuilder.add(deviceIdSignalTask);
        signalSetBuilder.add(executorSignal);
        signalSetBuilder.add(browserTask);
        signalSetBuilder.add(metadataSignalSource);
        signalSetBuilder.add(measurementTask);
        signalSetBuilder.add(deliveryOptionsTask);
        signalSetBuilder.add(webViewSignal);
        signalSetBuilder.addAll(executorValue);
        signalSetBuilder.add(inspectorSignalTask);
        signalSetBuilder.add(rendererSetTask);
        signalSetBuilder.add(versionSignal);
        signalSetBuilder.add(adIdSignalSource);
        signalSetBuilder.add(clockSignalTask);
        signalSetBuilder.add(timezoneSignalSource);
        signalSetBuilder.addAll(browserSignals);
        signalSetBuilder.add(orientationSignal);
        signalSetBuilder.add(contextValueTask);
        signalSetBuilder.add(visibilityTracker);
        signalSetBuilder.add(impressionRegistry);
        signalSetBuilder.add(optionsSet);
        signalSetBuilder.add(clientThrottle);
        signalSetBuilder.add(sessionOptionsReader);
        signalSetBuilder.add(rendererScheduler);
        signalSetBuilder.add(impressionSignal);
        // The only entry in this set taken straight from the parent rather than built in this
        // constructor.
        signalSetBuilder.add(appContext.adapterSignalProvider);
        signalSetBuilder.add(requestSignal);
        signalSetBuilder.add(optionsSignal);
        signalSetBuilder.add(metadataReader);
        signalSetBuilder.add(consentSignal);
        ProviderSet signalSources = signalSetBuilder.build();
        // Assigned here, immediately before the aggregator, because the aggregator is the first
        // factory that captures this.componentStateProvider.
        this.componentStateProvider = Provider2.of(new ValueReaderFactory(appContext.loaderStateProvider, 3));
        // The aggregator receives the whole signal set and the component state; adRequest is its
        // only consumer.
        SignalAggregatorFactory signalAggregator = new SignalAggregatorFactory(context, signalSources, this.componentStateProvider);
        // Visibility state passes through a privacy check, a one-entry set (one addAll, hence
        // builder(0, 1)) and a renderer set before reaching adRequest. The same state provider
        // also backs visibilityObserverProvider.
        Provider2 visibilityStateProvider = Provider2.of(new VisibilityFactory(mainExecutor, appContext.visibilityProvider, this.rendererFactory, this.rendererOptionsProvider));
        Provider2 visibilityPrivacyProvider = Provider2.of(new PrivacyCheck(visibilityStateProvider, 0));
        SetBuilder visibilitySetBuilder = ProviderSet.builder(0, 1);
        visibilitySetBuilder.addAll(visibilityPrivacyProvider);
        ProviderSet visibilityChecks = visibilitySetBuilder.build();
        Provider2 visibilityRendererSetProvider = Provider2.of(new RendererSetFactory(0, visibilityChecks));
        // Joins the executor task, combined task, device providers, settings, defaults, aggregated
        // signals, renderer factory and visibility set. The result is used twice: by the request
        // executor and directly by the service locator.
        AdRequestFactory adRequest = new AdRequestFactory(executorTaskProvider, clock, appContext.telephonyProvider, contextFactory, appContext.audioProvider, combinedTaskProvider, settings, defaultsProvider, signalAggregator, this.rendererFactory, visibilityRendererSetProvider);
        RequestExecutorFactory requestExecutor = new RequestExecutorFactory(context, adRequest, trackerProvider, preferenceFactory, settings);
        // requestTaskProvider is also wrapped by requestStoreProvider, so the privacy-checked path
        // on the next line and that field share one request task provider.
        Provider2 requestTaskProvider = Provider2.of(new OptionsTaskFactory(1, requestExecutor, settings));
        Provider2 requestCheckProvider = Provider2.of(new PrivacyCheck(requestTaskProvider, 2));
        // Five add calls and two addAll calls (store reader, signals switch), matching builder(5,
        // 2).
        SetBuilder signalsTaskBuilder = ProviderSet.builder(5, 2);
        signalsTaskBuilder.add(wrappedListener);
        signalsTaskBuilder.add(sessionProbeProvider);
        signalsTaskBuilder.add(controllerObserverProvider);
        signalsTaskBuilder.addAll(storeReader);
        signalsTaskBuilder.addAll(signalsSwitch);
        signalsTaskBuilder.add(inspectorReader);
        signalsTaskBuilder.add(requestCheckProvider);
        ProviderSet signalsTasks = signalsTaskBuilder.build();
        // signalsTaskProvider carries the privacy-checked request path, with the listener,
        // session, controller, store and inspector entries, into the ad presenter.
        this.signalsTaskProvider = Provider2.of(new SignalsTaskFactory(1, signalsConfig, signalsTasks));
        LoaderTaskFactory executorLoaderTask = new LoaderTaskFactory(executorLoaderProvider, 1);
        Provider2 sessionCookieProvider = Provider2.of(new CookieFactory(playerSessionProvider, 5));
        Provider2 inspectorSessionProvider = Provider2.of(new InspectorSessionFactory(context, this.rendererFactory, clock, settings, appContext.connectivityProvider, appContext.loaderStateProvider, inspector));
        Provider2 inspectorTimeoutProvider = Provider2.of(new Timeout(inspectorSessionProvider, 1));
        Provider2 applicationContextProvider = Provider2.of(new ContextFactory(appContext.applicationProvider, 0));
        Provider2 controllerTaskProvider = Provider2.of(new ControllerTaskFactory(controllerProvider, 3));
        StoreTaskFactory storeTask = new StoreTaskFactory(this.settingsStoreProvider, 2);
        SettingBindingFactory signalsBinding = new SettingBindingFactory(2, signalsConfig);
        InspectorTaskFactory inspectorTask = new InspectorTaskFactory(this.inspectorProvider, 3);
        DeviceIdFactory deviceIdFactory = new DeviceIdFactory(context, deviceId, 1);
        Provider2 deviceIdThrottleProvider = Provider2.of(new Throttle(7, deviceIdFactory));
        Provider2 measurementProvider = appContext.measurementProvider;
        this.measurementTaskProvider = Provider2.of(new SignalTaskFactory(5, context, measurementProvider));
        Provider2 measurementFrameProvider = Provider2.of(new FrameLoader(this.measurementTaskProvider, 3));
        Provider2 clientInfoProvider = Provider2.of(new SwitchingFactory(1, clientInfo));
        // Nine add calls and two addAll calls (store task, signals binding), matching builder(9,
        // 2).
        SetBuilder observerSetBuilder = ProviderSet.builder(9, 2);
        observerSetBuilder.add(executorLoaderTask);
        observerSetBuilder.add(sessionCookieProvider);
        observerSetBuilder.add(inspectorTimeoutProvider);
        observerSetBuilder.add(applicationContextProvider);
        observerSetBuilder.add(controllerTaskProvider);
        observerSetBuilder.addAll(storeTask);
        observerSetBuilder.addAll(signalsBinding);
        observerSetBuilder.add(inspectorTask);
        observerSetBuilder.add(deviceIdThrottleProvider);
        observerSetBuilder.add(measurementFrameProvider);
        observerSetBuilder.add(clientInfoProvider);
        ProviderSet observers = observerSetBuilder.build();
        // One observer set is shared by the renderer request and the network store, and both of
        // them end up in the service locator.
        ObserverSetFactory observerSet = new ObserverSetFactory(observers, 1);
        RendererRequestFactory rendererRequest = new RendererRequestFactory(appContext.applicationInstance, context, clock, this.rendererFactory, PlaybackDefaults.optionsSource, this.componentStateProvider, videoControllerProvider, signalExecutor, appContext.requestCounterProvider, observerSet);
        SettingBindingFactory npaSetting = new SettingBindingFactory(0, appContext.measurementNpaBinding);
        InspectorDataFactory inspectorData = new InspectorDataFactory(inspector, 0);
        MetricRecorder deviceTier = new MetricRecorder(1, appContext.deviceInfoProvider);
        // The keys are plain strings, so any lookup must use exactly these spellings, including
        // the capital S of "SetDeviceTier". The size argument matches the three puts.
        MapBuilder mainSettingsBuilder = MapProviderFactory.builder(3);
        mainSettingsBuilder.put("setAppMeasurementNPA", npaSetting);
        mainSettingsBuilder.put("setInspectorServerData", inspectorData);
        mainSettingsBuilder.put("SetDeviceTier", deviceTier);
        MapProviderFactory mainSettings = mainSettingsBuilder.build();
        CookieFactory cookie = new CookieFactory(this.clientTaskProvider, 0);
        BrowserFactory renderInBrowser = new BrowserFactory(browserSetting, 0);
        Provider2 contentUrlOptOutProvider = Provider2.of(new SettingReaderFactory(settings, 0));
        SettingFlagFactory contentVerticalOptOut = new SettingFlagFactory(settings, 0);
        MeasurementFactory measurementConsent = new MeasurementFactory(context, 0);
        ValueReaderFactory inspectorGesture = new ValueReaderFactory(inspector, 0);
        TestModeFactory testMode = new TestModeFactory(3, inspector);
        this.privacyConsentProvider = OptionalProviders.of(ConsentDefaults.privacyConsent);
        TestModeFactory topicsApi = new TestModeFactory(2, contextData);
        InflightLimitFactory inflightLimit = new InflightLimitFactory(settings, 0);
        SettingValueFactory queueCapacity = new SettingValueFactory(settings, 0);
        // Eleven entries, matching builder(11). None of its keys appear in the main settings map,
        // so the merged map below holds fourteen distinct keys.
        MapBuilder requestSettingsBuilder = MapProviderFactory.builder(11);
        requestSettingsBuilder.put("setCookie", cookie);
        requestSettingsBuilder.put("setRenderInBrowser", renderInBrowser);
        requestSettingsBuilder.put("contentUrlOptedOutSetting", contentUrlOptOutProvider);
        requestSettingsBuilder.put("contentVerticalOptedOutSetting", contentVerticalOptOut);
        requestSettingsBuilder.put("setAppMeasurementConsentConfig", measurementConsent);
        requestSettingsBuilder.put("setInspectorGesture", inspectorGesture);
        requestSettingsBuilder.put("setTestMode", testMode);
        requestSettingsBuilder.put("setPrivacyPreservingApiConsent", this.privacyConsentProvider);
        requestSettingsBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsApi);
        requestSettingsBuilder.put("setZenithTotalInflightAdLimit", inflightLimit);
        requestSettingsBuilder.put("setZenithDefaultQueueCapacity", queueCapacity);
        MapProviderFactory requestSettings = requestSettingsBuilder.build();
        // mainSettings is the first input and requestSettings the second in this merge.
        SignalMergeFactory settingsMerge = new SignalMergeFactory(mainSettings, requestSettings, 0);
        CookieManagerFactory cookieManager = new CookieManagerFactory(appContext.cookieManagerProvider, appContext.sharedPrefsProvider, measurementProvider, 2);
        this.clientOptionsProvider = Provider2.of(new PairFactory(clientConfig, this.rendererOptionsProvider, 3));
        // adSlot enters the graph only here. adSlotLoaderProvider is then shared by the ad loader,
        // recursive renderer, renderer state and ad presenter.
        AdSlotLoaderFactory adSlotLoader = new AdSlotLoaderFactory(adSlot, mainExecutor, cookieManager, this.clientOptionsProvider, appContext.requestCounterProvider);
        Provider2 adSlotLoaderProvider = Provider2.of(adSlotLoader);
        EventSink clientEvents = new EventSink(3, clientConfig);
        Provider2 queueProvider = Provider2.of(ConsentDefaults.queue);
        this.adLoaderProvider = Provider2.of(new AdLoaderFactory(adSlotLoaderProvider, clock, loaderReader, appContext.clockProvider, context, clientEvents, queueProvider, mainExecutor, appContext.executorProvider));
        // Hands this component into the graph while the constructor is still running. Every field
        // assigned below this point, including rendererMapProvider and serviceLocatorProvider, is
        // null until its own assignment runs, so anything that reads them through this instance
        // before construction ends sees null.
        InstanceProvider selfInstance = InstanceProvider.of(this);
        ClientTaskFactory selfTask = new ClientTaskFactory(4, this.clientTaskProvider, selfInstance);
        RegistryTaskFactory registryTask = new RegistryTaskFactory(registryReaderProvider, appContext.registryProvider, 2);
        Provider2 bannerView = appContext.bannerViewProvider;
        RtbRendererFactory rtbRenderer = new RtbRendererFactory(executorTaskProvider, bannerView, selfTask, registryTask);
        // Assigned before the HTTP request factory, which captures both this provider and
        // clientInfoModule.
        this.contextSignalProvider = Provider2.of(new ContextSignalSourceFactory(context, signalExecutor, this.componentStateProvider, 0));
        this.clientInfoModule = new ClientInfoModule(clientInfo);
        Provider2 httpRequestProvider = Provider2.of(new HttpRequestFactory(this.clientTaskProvider, appContext.executorProvider, this.contextSignalProvider, clock, appContext.httpClientBinding, playerProvider, this.clientInfoModule, appContext.gmsVersionProvider, appContext.trackingProvider, measurementProvider, appContext.urlSignerProvider));
        Provider2 executorRendererProvider = Provider2.of(new ExecutorRendererFactory(this.clientTaskProvider, clock, this.rendererFactory, 1));
        Provider2 appId = appContext.appIdProvider;
        FirstPartyRendererFactory firstPartyRenderer = new FirstPartyRendererFactory(selfInstance, this.clientTaskProvider, appId, httpRequestProvider, this.rendererFactory, executorRendererProvider, videoControllerProvider);
        EventSink firstPartyBanner = new EventSink(2, firstPartyRenderer);
        MetricRecorder clientMetrics = new MetricRecorder(3, clientConfig);
        SettingBindingFactory rendererOptionsBinding = new SettingBindingFactory(3, rendererOptions);
        SignalsConfigFactory signalsConfigFactory = new SignalsConfigFactory(1, signalsConfig);
        MetricRecorder requestSourceMetrics = new MetricRecorder(5, adRequestSource);
        Provider2 clientInfoCacheProvider = Provider2.of(new MarkupCache(2, clientInfo));
        // This one instance is registered under "RecursiveRendererBanner" and also sits inside the
        // switcher stored under "RecursiveRendererSwitcher". thirdPartyRenderer likewise appears
        // both on its own and inside the switcher, so a change to either affects two map entries.
        RendererRequestFactory recursiveRenderer = new RendererRequestFactory(appContext.applicationInstance, clientMetrics, rendererOptionsBinding, signalsConfigFactory, requestSourceMetrics, this.clientInfoModule, rendererConfigSwitch, clientInfoCacheProvider, adSlotLoaderProvider, this.clientOptionsProvider);
        ThirdPartyRequestFactory thirdPartyRequest = new ThirdPartyRequestFactory(this.clientTaskProvider, selfInstance, appId);
        ThirdPartyRendererFactory thirdPartyRenderer = new ThirdPartyRendererFactory(executorTaskProvider, bannerView, appContext.mediationProvider, thirdPartyRequest);
        SignalTaskFactory rendererSwitcher = new SignalTaskFactory(1, recursiveRenderer, thirdPartyRenderer);
        ListProvider rendererOptionsList = new ListProvider(4, rendererOptions);
        CustomRendererFactory customRenderer = new CustomRendererFactory(this.clientTaskProvider, selfInstance, executorTaskProvider, bannerView, rendererOptionsList);
        // Six string keys, matching builder(6); lookups must use these exact names.
        MapBuilder rendererBuilder = MapProviderFactory.builder(6);
        rendererBuilder.put("RtbRendererBanner", rtbRenderer);
        rendererBuilder.put("FirstPartyRendererBanner", firstPartyBanner);
        rendererBuilder.put("RecursiveRendererSwitcher", rendererSwitcher);
        rendererBuilder.put("ThirdPartyRendererBanner", thirdPartyRenderer);
        rendererBuilder.put("CustomRenderer", customRenderer);
        rendererBuilder.put("RecursiveRendererBanner", recursiveRenderer);
        MapProviderFactory renderers = rendererBuilder.build();
        this.rendererMapProvider = Provider2.of(new ClientConfigFactory(0, renderers));
        RendererStateFactory rendererState = new RendererStateFactory(context, this.componentStateProvider, signalExecutor, this.rendererMapProvider, adSlotLoaderProvider, this.adLoaderProvider);
        // Draws on nearly every branch built so far: executor task, ad slot loader, signals task,
        // ad loader, renderer map, client options, component state, renderer state and video
        // controller.
        AdPresenterFactory adPresenter = new AdPresenterFactory(context, executorTaskProvider, adSlotLoaderProvider, this.signalsTaskProvider, this.adLoaderProvider, appContext.requestCounterProvider, this.rendererMapProvider, signalExecutor, this.clientOptionsProvider, this.componentStateProvider, rendererState, videoControllerProvider);
        CookieFactory loaderCookie = new CookieFactory(executorLoaderProvider, 2);
        Provider2 sessionWatcherProvider = Provider2.of(new StoreWatcherFactory(playerSessionProvider, 4));
        // Two add calls and no addAll, matching builder(2, 0).
        SetBuilder presenterSetBuilder = ProviderSet.builder(2, 0);
        presenterSetBuilder.add(loaderCookie);
        presenterSetBuilder.add(sessionWatcherProvider);
        ProviderSet presenterListeners = presenterSetBuilder.build();
        Provider2 presenterListProvider = Provider2.of(new ListProvider(1, presenterListeners));
        // An instance provider over a literal null, passed to the service locator as one of its
        // arguments.
        InstanceProvider absentInstance = InstanceProvider.ofNullable(null);
        ContextSignalsFactory contextSignals = new ContextSignalsFactory(4, context);
        SettingValueFactory configValue = new SettingValueFactory(appContext.configBinding, 1);
        NetworkRequestFactory networkRequest = new NetworkRequestFactory(context, appContext.sessionBinding, configValue, appContext.pingProvider, appContext.loaderStateProvider, appContext.cacheDirProvider);
        ClientTaskFactory networkTask = new ClientTaskFactory(3, contextSignals, networkRequest);
        ContextRequestFactory contextRequest = new ContextRequestFactory(this.clientTaskProvider, 4);
        PreferenceFactory networkPreferences = new PreferenceFactory(1, networkRequest, contextRequest);
        NetworkRendererFactory networkRenderer = new NetworkRendererFactory(context, this.rendererFactory, networkPreferences, signalExecutor, trackerProvider, this.componentStateProvider);
        // A single "Network" entry, matching the size argument; networkStore pairs it with the
        // shared observer set.
        LinkedHashMap networkMap = ComponentUtils.newLinkedHashMap(1);
        networkMap.put("Network", networkRenderer);
        StringMapProvider networkRenderers = new StringMapProvider(networkMap);
        StoreFactory networkStore = new StoreFactory(2, networkRenderers, observerSet);
        // Its eleven arguments come from every main branch: renderer request, renderer factory,
        // executor task, merged settings, ad presenter, presenter listeners, absent instance,
        // network task, ad request, network store and client options.
        this.serviceLocatorProvider = Provider2.of(new ServiceLocatorFactory(rendererRequest, this.rendererFactory, executorTaskProvider, settingsMerge, adPresenter, presenterListProvider, absentInstance, networkTask, adRequest, networkStore, this.clientOptionsProvider));
        // Each field from here on is built from the shared providers above, from constructor
        // arguments, or from no input at all.
        this.pingJob = new PingJob(this.settingsStoreProvider, 2);
        this.noopGate = new NoopGate(0);
        this.signalProbe = new SignalProbe(executorLoaderProvider, 1);
        this.timeout = new Timeout(this.settingsStoreProvider, 3);
        this.loggerFactory = new LoggerFactory(1, signalsConfig);
        this.consentHolder = new ConsentHolder(clientConfig);
        this.listProvider = new ListProvider(2, signalsConfig);
        this.errorFilter = new ErrorFilter(executorLoaderProvider, 0);
        this.errorFilterProvider = Provider2.of(new ErrorFilter(playerSessionProvider, 3));
        this.storeSignalProbe = new SignalProbe(this.settingsStoreProvider, 5);
        this.throttle = new Throttle(4, signalsConfig);
        this.pendingQueue = new PendingQueue(executorLoaderProvider, 0);
        this.pendingQueueProvider = Provider2.of(new PendingQueue(playerSessionProvider, 4));
        this.storePendingQueue = new PendingQueue(this.settingsStoreProvider, 5);
        this.viewTracker = new ViewTracker(1, signalsConfig);
        this.idGen = new IdGen(3);
        this.gesture = new Gesture(1);
        this.topicsClient = new TopicsClient(0, signalsConfig);
        this.storeWatcherProvider = Provider2.of(new StoreWatcherFactory(executorLoaderProvider, 0));
        this.visibilityObserverProvider = Provider2.of(new ObserverFactory(visibilityStateProvider, 1));
        this.sessionLoaderProvider = Provider2.of(new LoaderTaskFactory(playerSessionProvider, 4));
        this.controllerFrameProvider = Provider2.of(new FrameLoader(controllerProvider, 1));
        this.measurementObserverProvider = Provider2.of(new ObserverFactory(this.measurementTaskProvider, 6));
        this.requestStoreProvider = Provider2.of(new StoreTaskFactory(requestTaskProvider, 3));
        this.signalCollector = new SignalCollector(2, signalsConfig);
        this.validator = new Validator(1);
        ErrorFilter storeErrorFilter = new ErrorFilter(this.settingsStoreProvider, 4);
        RendererSetFactory signalsRendererSet = new RendererSetFactory(1, signalsConfig);
        // Two addAll calls and no add, matching builder(0, 2); the throttle provider takes only
        // this set.
        SetBuilder throttleSetBuilder = ProviderSet.builder(0, 2);
        throttleSetBuilder.addAll(storeErrorFilter);
        throttleSetBuilder.addAll(signalsRendererSet);
        ProviderSet throttleSources = throttleSetBuilder.build();
        this.throttleProvider = Provider2.of(new Throttle(3, throttleSources));
        this.locale = new Locale2(2, signalsConfig);
        this.sandboxHost = new SandboxHost();
        this.markupCache = new MarkupCache(3, signalsConfig);
        this.requestSourceModule = new RequestSourceModule(adRequestSource);
        // consentState reaches the component only through this field.
        this.privacyCheck = new PrivacyCheck(consentState, this.settingsStoreProvider);
        this.eventSink = new EventSink(4, signalsConfig);
        this.signalsGesture = new Gesture(signalsConfig);
        this.idleTimer = new IdleTimer(signalsConfig);
        this.metricRecorder = new MetricRecorder(4, signalsConfig);
        this.frameLoader = new FrameLoader(this.inspectorProvider, 2);
        this.trustRegistry = new TrustRegistry(adRequestSource);
        ContextSignalsFactory signalsContext = new ContextSignalsFactory(3, signalsConfig);
        // One addAll call and no add, matching builder(0, 1).
        SetBuilder contextSignalsBuilder = ProviderSet.builder(0, 1);
        contextSignalsBuilder.addAll(signalsContext);
        ProviderSet contextSignalSet = contextSignalsBuilder.build();
        this.contextSignalsProvider = Provider2.of(new SwitchingFactory(2, contextSignalSet));
        this.secondaryGate = new NoopGate(1);
        this.bridgeModule = new BridgeModule(1);
    }

    @Override
    public final ComponentState getComponentState() {
        // Calls get on every call. The cast throws ClassCastException if the provider yields
        // anything other than a ComponentState.
        return (ComponentState) componentStateProvider.get();
    }

    @Override
    public final ScreenComponent createScreenComponent(RenderRequest renderRequest, ViewFilterFactory viewFilterFactory) {
        // Builds a new ScreenComponent on every call, with no caching here. Each child receives
        // the same parent context and this same component.
        return new ScreenComponent(parentComponent, selfComponent, renderRequest, viewFilterFactory);
    }

    public final ServiceLocator getServiceLocator() {
        // Resolves through serviceLocatorProvider on every call. The cast throws
        // ClassCastException if the provider yields another type.
        return (ServiceLocator) serviceLocatorProvider.get();
    }
}
