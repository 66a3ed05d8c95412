/*
 * Wires the object graph used to request and render ads. The constructor builds factories and
 * provider wrappers from AppContext bindings and its own arguments in dependency order, so every
 * local or field exists before the first factory that takes it. Shared roots such as scope,
 * clockValueProvider, adSettings, networkSwitch and cookieManagerProvider feed signal source
 * lists, name-keyed handler and renderer maps, and loader chains. All of these finally meet in
 * adPipelineProvider, which takes most of them. Many intermediate providers and factories stay
 * public for other code, and two methods pass this component and its context to per-request
 * subcomponents.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * Needed because the name-keyed maps below are raw LinkedHashMap instances filled with put calls,
 * which would otherwise raise rawtypes and unchecked warnings.
 */
@SuppressWarnings({"unchecked","rawtypes"})
public final class RendererComponent extends ComponentBase {
    // Field initializers run before the constructor body, so this already refers to the component
    // during construction. The subcomponent factory methods pass it as the parent.
    public final RendererComponent self = this;
    // Kept so each subcomponent gets the same context. The constructor also reads nearly every
    // external binding from it, such as executors, clients and info providers.
    public final AppContext context;
    public final AppConfig config;
    // Built once from the constructor's configProvider and passed to dozens of factories below, so
    // they all share this one ConfigSource instance.
    public final ConfigSource scope;
    public final Provider2 clockValueProvider;
    public final Provider2 configValueProvider;
    public final Provider2 executorBindingProvider;
    public final Provider2 cookieManagerProvider;
    // Exposed here and also registered under "setPrivacyPreservingApiConsent" in the setting map.
    // Outside readers and the message adapter therefore hold the same provider object.
    public final OptionalProvider2 privacyPreservingApiConsent;
    public final Provider2 adLoadConfigProvider;
    public final AppConfigFactory appConfigFactory;
    // Holds the entry derived from the AppConfig followed by the default policy, in that order.
    // The same list feeds both the config signal and the policy signal.
    public final ListProvider2 configPolicies;
    public final Provider2 adListenerProvider;
    public final Provider2 adLoaderProvider;
    // webViewFactory is built from this field, so this one must be assigned first.
    public final OptionalProvider2 webViewClientFactory;
    public final OptionalProvider2 webViewFactory;
    public final Provider2 jsBridgeProvider;
    public final Provider2 webViewHolderProvider;
    public final Provider2 adPipelineProvider;
    public final EventDispatcherFactory eventDispatcherFactory;
    public final LogFactory requestLogFactory;
    public final StatusFactory adapterStatusFactory;
    public final EventLoggerFactory eventLoggerFactory;
    public final TickerFactory tickerFactory;
    public final ConfigReaderFactory configReaderFactory;
    public final AggregateFactory clockAggregateFactory;
    public final HandlerFactory networkHandlerFactory;
    public final Provider2 signalHandlerProvider;
    public final StatusFactory eventStatusFactory;
    public final WrapperFactory clockWrapperFactory;
    public final MediatorFactory networkMediatorFactory;
    public final Provider2 signalMediatorProvider;
    public final MediatorFactory eventMediatorFactory;
    public final ObserverFactory clockObserverFactory;
    public final ConstantFactory constantFactory;
    public final TrackerFactory defaultTrackerFactory;
    public final QueueFactory clockQueueFactory;
    public final Provider2 networkRunnableProvider;
    public final Provider2 adCacheTaskProvider;
    public final Provider2 signalSourceCollectorProvider;
    public final Provider2 sdkInfoTaskProvider;
    public final EventBridgeFactory consentBridgeFactory;
    public final EventFactory clockEventFactory;
    public final TrackerFactory clockTrackerFactory;
    public final Provider2 executorTaskProvider;
    public final Provider2 renderTaskLoggerProvider;
    public final Provider2 clockListenerProvider;
    public final NotifierFactory clockNotifierFactory;
    public final StatusCheckFactory statusCheckFactory;
    public final CallbackFactory clockCallbackFactory;
    public final RecorderFactory clockRecorderFactory;
    public final BinderFactory clockBinderFactory;
    public final TaskFactory inspectorTaskFactory;
    public final LogFactory responseLogFactory;
    public final Provider2 clockContextProvider;
    public final OptionsFactory optionsFactory;

    // Each step only reads values made in earlier steps, so a line cannot move above the one that
    // creates its input. Only options and extras are wrapped with ProviderHolder.nullable.
    // configSource, consentSource and slot are each read at one point: the config signal, the
    // consent bridge and the ad load factory.
    public RendererComponent(
            AppContext context,
            ServiceSource configSource,
            AppConfig config,
            ConsentSource consentSource,
            ClockHost clock,
            ConfigProvider configProvider,
            AdSlot slot,
            OptionsSource options,
            ExtrasSource extras) {
        this.context = context;
        this.config = config;
        // Must come first, because configValueProvider, adSettings and most signal factories take
        // scope as an input.
        this.scope = new ConfigSource(configProvider);
        Provider2 timeSource = context.timeSourceProvider;
        // Shared clock binding built from the context's time source. It is reused by the ad
        // request factory, the signal collection, the JS bridge, the renderer loader, the loader
        // chain and the network selector.
        this.clockValueProvider = Provider2.cached(new ValueFactory(timeSource, 3));
        // Depends on scope, so it follows it. It feeds adSettings, the inspector binding,
        // adLoadConfigProvider, the config task signal and the ad cache.
        this.configValueProvider = Provider2.cached(new DelayedFactory(5, this.scope));

        ApplicationContextFactory applicationContext = context.applicationContext;
        Provider2 sdkSettings = context.sdkSettingsProvider;
        DeviceInfoFactory deviceInfo = context.deviceInfo;
        PolicyFactory defaultPolicy = PolicyBindings.DEFAULT_POLICY;
        Provider2 blockingExecutor = context.blockingExecutor;
        Provider2 deviceTier = context.deviceTierProvider;
        // Takes eight inputs, including scope and configValueProvider. The cached adSettings it
        // yields is reused by the request factory, view, SDK info, screen signal, web view config,
        // first-party loader and adapters, and the loader chain.
        AdSettingsFactory adSettingsFactory = new AdSettingsFactory(applicationContext, sdkSettings, deviceInfo,
                this.scope, this.configValueProvider, defaultPolicy, blockingExecutor, deviceTier);
        Provider2 adSettings = Provider2.cached(adSettingsFactory);
        Provider2 mainHandler = context.mainHandlerProvider;
        // Starts a chain: network feeds networkSwitch, and networkSwitch feeds the collector at
        // the next step. networkSwitch itself is reused later by the screen signal, the ad loader,
        // the response aggregate and several exposed factories.
        Provider2 network = Provider2.cached(new NetworkFactory(mainHandler, deviceInfo, this.scope, 0));
        Provider2 networkSwitch = Provider2.cached(new SwitchFactory(mainHandler, network, 0));
        CollectorFactory networkCollector = new CollectorFactory(networkSwitch, 1);
        GateFactory contextGate = new GateFactory(applicationContext, 1);
        Provider2 registry = Provider2.cached(RegistryBindings.REGISTRY);
        VersionInfoFactory versionInfo = context.versionInfo;
        OptionSet defaultOptions = OptionBindings.DEFAULT_OPTIONS;
        Provider2 signalCollector = Provider2.cached(
                new SignalCollectorFactory(applicationContext, contextGate, versionInfo, defaultOptions, registry));
        // The same holder feeds both signalSource here and optionsSignal in the signal list, so
        // both see the same wrapped options.
        ProviderHolder optionsHolder = ProviderHolder.nullable(options);
        Provider2 signalSource = Provider2.cached(new SignalSourceFactory(signalCollector, optionsHolder));
        // signalSource is reused after startup by status, runnable, handler, mediator and
        // collector bindings, all built further down.
        Provider2 signalSourceTask = Provider2.cached(new HandlerTaskFactory(signalSource, 5));
        SettingsStore settingsStore = context.settingsStore;
        Provider2 packageInfo = context.packageInfoProvider;
        Provider2 inspector = context.inspectorProvider;
        Provider2 adInfo = Provider2.cached(new AdInfoFactory(applicationContext, this.scope, versionInfo,
                settingsStore, packageInfo, timeSource, inspector));
        Provider2 adInfoLogger = Provider2.cached(new EventLoggerFactory(adInfo, 1));
        Provider2 session = context.sessionProvider;
        Provider2 sessionGate = Provider2.cached(new GateFactory(session, 0));
        // sdkInfo reads adSettings, so it must follow it. It is reused by sdkInfoStatus and
        // sdkInfoTaskProvider.
        Provider2 sdkInfo = Provider2.cached(new SdkInfoFactory(adSettings, sdkSettings, applicationContext, 1));
        Provider2 sdkTask = Provider2.cached(new SdkTaskFactory(sdkInfo, 3));
        Provider2 eventLogger = context.eventLoggerProvider;
        ProviderHolder application = context.applicationInstance;
        // eventLogBinding is one of the most shared bindings. It feeds startup, renderer, listener
        // and clock lists, plus the exposed dispatcher, logger, status, mediator and consent
        // bridge factories.
        Provider2 eventLogBinding = Provider2.cached(new EventLoggerBindingFactory(eventLogger, application));
        LoggerTaskFactory loggerTask = new LoggerTaskFactory(eventLogBinding, 2);
        SettingFactory clockSetting = new SettingFactory(2, clock);
        // inspectorBinding later also backs the inspector view task in the listener list and the
        // exposed inspectorTaskFactory.
        Provider2 inspectorBinding = Provider2.cached(
                new InspectorFactory(inspector, this.scope, this.configValueProvider));
        InspectorTaskFactory inspectorTask = new InspectorTaskFactory(inspectorBinding, 3);
        Provider2 storage = context.storageProvider;
        StorageFactory storageFactory = new StorageFactory(applicationContext, storage, 1);
        Provider2 storageWrapper = Provider2.cached(new WrapperFactory(7, storageFactory));
        Provider2 lightweightExecutor = context.lightweightExecutor;
        // Assigned here because executorTask reads it at the next step. executorTaskProvider at
        // the end wraps it again.
        this.executorBindingProvider = Provider2.cached(new PairFactory(5, applicationContext, lightweightExecutor));
        Provider2 executorTask = Provider2.cached(new TaskFactory(this.executorBindingProvider, 3));
        // The two builder arguments match the calls that follow: 8 add calls (network collector
        // through executor task) and 2 addAll calls (loggerTask and clockSetting). Adding or
        // removing an entry means changing the matching count.
        ListProviderBuilder startupBuilder = ListProvider2.builder(8, 2);
        startupBuilder.add(networkCollector);
        startupBuilder.add(signalSourceTask);
        startupBuilder.add(adInfoLogger);
        startupBuilder.add(sessionGate);
        startupBuilder.add(sdkTask);
        startupBuilder.addAll(loggerTask);
        startupBuilder.addAll(clockSetting);
        startupBuilder.add(inspectorTask);
        startupBuilder.add(storageWrapper);
        startupBuilder.add(executorTask);
        ListProvider2 startupTasks = startupBuilder.build();
        // Wraps the finished startup list. The ad request factory and the network listener at the
        // end share this one instance.
        ListenerSetFactory startupListeners = new ListenerSetFactory(startupTasks, 1);
        Provider2 backgroundExecutor = context.backgroundExecutor;
        Provider2 tracer = context.tracerProvider;
        // Takes startupListeners, so the startup list must be complete before this point.
        AdRequestFactory adRequestFactory = new AdRequestFactory(application, applicationContext, versionInfo,
                this.scope, defaultPolicy, this.clockValueProvider, adSettings, backgroundExecutor, tracer,
                startupListeners);

        Provider2 signalsStage = Provider2.cached(SignalBindings.SIGNALS);
        Provider2 rendererStage = Provider2.cached(RendererBindings.RENDERER);
        int defaultCapacity = ProviderMap.DEFAULT_CAPACITY;
        // Sized for its two entries. LinkedHashMap keeps them in put order, SIGNALS before
        // RENDERER.
        LinkedHashMap stageMap = CollectionHelper.newLinkedHashMap(2);
        stageMap.put(SignalKind.SIGNALS, signalsStage);
        stageMap.put(SignalKind.RENDERER, rendererStage);
        ProviderMap stageProviders = new ProviderMap(stageMap);
        // Combines the shared signalCollector with the stage map keyed by SignalKind.
        SignalMapFactory signalMap = new SignalMapFactory(1, signalCollector, stageProviders);
        Provider2 signalMapTask = Provider2.cached(new SignalTaskFactory(2, signalMap));
        // Two add calls and no addAll, matching the arguments 2 and 0.
        ListProviderBuilder viewBuilder = ListProvider2.builder(2, 0);
        viewBuilder.add(ListenerBindings.DEFAULT_LISTENER);
        viewBuilder.add(OptionBindings.EXTRA_OPTIONS);
        ListProvider2 viewListeners = viewBuilder.build();
        // The view reads adSettings, the listener list above and the main handler.
        Provider2 view = Provider2.cached(new ViewFactory(adSettings, viewListeners, mainHandler));
        Provider2 viewTask = Provider2.cached(new ViewTaskFactory(view, 4));
        RunnableFactory loggerRunnable = new RunnableFactory(eventLogBinding, 5);
        Provider2 nativeRenderer = Provider2.cached(RendererBindings.NATIVE_RENDERER);
        ContextSettingFactory contextSetting = new ContextSettingFactory(applicationContext, 1);
        Provider2 networkExecutor = context.networkExecutorProvider;
        ServiceFactory serviceFactory = new ServiceFactory(contextSetting, networkExecutor);
        ServiceBindingFactory serviceBinding = new ServiceBindingFactory(serviceFactory, settingsStore, 1);
        CompositeFactory nativeComposite = new CompositeFactory(5, nativeRenderer, serviceBinding);
        Provider2 nativeHolder = Provider2.cached(new HolderFactory(3, nativeComposite));
        // Counts match the calls: add for viewTask and nativeHolder, addAll for signalMapTask and
        // loggerRunnable.
        ListProviderBuilder rendererBuilder = ListProvider2.builder(2, 2);
        rendererBuilder.addAll(signalMapTask);
        rendererBuilder.add(viewTask);
        rendererBuilder.addAll(loggerRunnable);
        rendererBuilder.add(nativeHolder);
        ListProvider2 rendererTasks = rendererBuilder.build();
        CallbackFactory rendererCallbacks = new CallbackFactory(4, rendererTasks);
        // Runs the renderer callbacks on the background executor. The scheduled cookie binding,
        // the request builder, both third-party renderers, the loader chain and the pipeline all
        // reuse this binding.
        Provider2 scheduledRenderer = Provider2.cached(
                new ScheduledFactory(4, backgroundExecutor, rendererCallbacks));

        // Handlers looked up by message name
        MeasurementNpaFactory measurementNpa = context.measurementNpaFactory;
        SettingFactory npaSetting = new SettingFactory(0, measurementNpa);
        InspectorDataFactory inspectorData = new InspectorDataFactory(inspector, 0);
        BinderFactory deviceTierBinder = new BinderFactory(1, deviceTier);
        // Three entries keyed by exact message strings. These names are lookup keys, so renaming
        // one changes which messages find a handler.
        LinkedHashMap messageMap = CollectionHelper.newLinkedHashMap(3);
        messageMap.put("setAppMeasurementNPA", npaSetting);
        messageMap.put("setInspectorServerData", inspectorData);
        messageMap.put("SetDeviceTier", deviceTierBinder);
        ProviderMap messageHandlers = new ProviderMap(messageMap);
        // The first field assigned from configProvider in this part. The scheduled cookie binding,
        // config and app signals, all loaders, web view bindings, the first-party renderer and the
        // request converter read it, so it must precede them.
        this.cookieManagerProvider = Provider2.cached(new CookieFactory(1, configProvider, applicationContext));
        HandlerTaskFactory cookieSetting = new HandlerTaskFactory(this.cookieManagerProvider, 0);
        Provider2 renderInBrowser = context.renderInBrowserProvider;
        RenderSettingFactory renderInBrowserSetting = new RenderSettingFactory(renderInBrowser, 0);
        // The only setting handler here wrapped with Provider2.cached. The others are passed as
        // plain factories.
        Provider2 contentUrlSetting = Provider2.cached(new ContextSettingFactory(settingsStore, 0));
        VerticalSettingFactory contentVerticalSetting = new VerticalSettingFactory(settingsStore, 0);
        ConsentConfigFactory consentConfigSetting = new ConsentConfigFactory(applicationContext, 0);
        ValueFactory inspectorGesture = new ValueFactory(inspector, 0);
        TestModeFactory testMode = new TestModeFactory(3, inspector);
        this.privacyPreservingApiConsent = SingleProvider.of(ConsentBindings.PRIVACY_CONSENT);
        // topicsData is used twice: wrapped for the topics setting below and passed to
        // settingsSignal at the end of the signal list.
        InspectorDataFactory topicsData = new InspectorDataFactory(applicationContext, 1);
        TestModeFactory topicsObservation = new TestModeFactory(2, topicsData);
        InflightLimitFactory inflightLimit = new InflightLimitFactory(settingsStore, 0);
        QueueCapacityFactory queueCapacity = new QueueCapacityFactory(settingsStore, 0);
        // The capacity 11 equals the number of put calls that follow. Each key is a message name
        // used for lookup.
        ProviderMapBuilder settingBuilder = new ProviderMapBuilder(11);
        settingBuilder.put("setCookie", cookieSetting);
        settingBuilder.put("setRenderInBrowser", renderInBrowserSetting);
        settingBuilder.put("contentUrlOptedOutSetting", contentUrlSetting);
        settingBuilder.put("contentVerticalOptedOutSetting", contentVerticalSetting);
        settingBuilder.put("setAppMeasurementConsentConfig", consentConfigSetting);
        settingBuilder.put("setInspectorGesture", inspectorGesture);
        settingBuilder.put("setTestMode", testMode);
        // The field itself is registered, not a new wrapper, so lookups by this name return the
        // same provider the component exposes.
        settingBuilder.put("setPrivacyPreservingApiConsent", this.privacyPreservingApiConsent);
        settingBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsObservation);
        settingBuilder.put("setZenithTotalInflightAdLimit", inflightLimit);
        settingBuilder.put("setZenithDefaultQueueCapacity", queueCapacity);
        ProviderMap settingHandlers = settingBuilder.build();
        // Joins the three message handlers and the eleven setting handlers into one adapter, which
        // is passed only to the ad pipeline.
        AdapterFactory messageAdapter = new AdapterFactory(messageHandlers, settingHandlers, 0);

        Provider2 slotConfig = context.slotConfigProvider;
        Provider2 networkProvider = context.networkProvider;
        SlotFactory slotFactory = new SlotFactory(slotConfig, networkProvider, lightweightExecutor, 2);
        // Combines configProvider with configValueProvider. The ad load factory, the recursive
        // renderer, the loader chain and the pipeline all read it.
        this.adLoadConfigProvider = Provider2.cached(
                new CompositeFactory(configProvider, this.configValueProvider, 3));
        // The only use of the constructor's slot argument. Per-request slots arrive through the
        // subcomponent methods instead.
        AdLoadFactory adLoadFactory = new AdLoadFactory(slot, mainHandler, slotFactory, this.adLoadConfigProvider,
                tracer);
        // adLoad is shared by the ad loader, the recursive renderer, the renderer selector, the
        // renderer loader and the loader chain.
        Provider2 adLoad = Provider2.cached(adLoadFactory);
        // appState also feeds the screen signal, besides the state task used in the listener list.
        Provider2 appState = Provider2.cached(new AppStateFactory(applicationContext, deviceInfo));
        StateTaskFactory appStateTask = new StateTaskFactory(appState, 4);
        Provider2 signalSourceStatus = Provider2.cached(new StatusFactory(signalSource, 4));
        Provider2 sdkInfoStatus = Provider2.cached(new CacheTaskFactory(sdkInfo, 4));
        EventTaskFactory eventLogTask = new EventTaskFactory(eventLogBinding, 3);
        DelayedFactory clockDelay = new DelayedFactory(3, clock);
        ViewTaskFactory inspectorViewTask = new ViewTaskFactory(inspectorBinding, 5);
        // Needs both scheduledRenderer and cookieManagerProvider, so it follows both. It is passed
        // only to the ad request builder.
        Provider2 scheduledCookie = Provider2.cached(
                new ServiceBindingFactory(scheduledRenderer, this.cookieManagerProvider, 0));

        // Signal sources
        Provider2 requestId = context.requestIdProvider;
        Provider2 userAgent = context.userAgentProvider;
        RequestIdSignalFactory requestIdSignal = new RequestIdSignalFactory(requestId, this.scope,
                applicationContext, userAgent);
        // Most signal sources below pair a value factory with backgroundExecutor. The client-based
        // ones also take the shared signalTimeout.
        PairFactory requestIdSignalPair = new PairFactory(6, requestIdSignal, backgroundExecutor);
        VerticalSettingFactory contextVertical = new VerticalSettingFactory(applicationContext, 1);
        ContextSignalFactory contextSignal = new ContextSignalFactory(5, contextVertical, backgroundExecutor);
        Provider2 preferences = context.preferencesProvider;
        Provider2 topics = context.topicsProvider;
        PreferenceSignalFactory preferenceSource = new PreferenceSignalFactory(preferences, packageInfo, topics, 1);
        AdapterFactory preferenceSignal = new AdapterFactory(preferenceSource, backgroundExecutor, 2);
        ContextInfoFactory contextInfo = new ContextInfoFactory(applicationContext, 1);
        HandlerSignalFactory contextInfoSignal = new HandlerSignalFactory(1, backgroundExecutor, contextInfo);
        AppSetIdClient appSetIdClient = context.appSetIdClient;
        Provider2 appSetId = context.appSetIdProvider;
        Provider2 signalTimeout = context.signalTimeoutProvider;
        // Unlike most sources, this one gets the timeout but no background executor. consentSignal
        // follows the same pattern.
        AppSetIdSignalFactory appSetIdSignal = new AppSetIdSignalFactory(appSetIdClient, appSetId, signalTimeout);
        AdIdClient adIdClient = context.adIdClient;
        Provider2 adId = context.adIdProvider;
        AdIdSignalFactory adIdSignal = new AdIdSignalFactory(adIdClient, adId, signalTimeout, backgroundExecutor);
        AttestationClient attestationClient = context.attestationClient;
        Provider2 attestation = context.attestationProvider;
        AttestationSignalFactory attestationSignal = new AttestationSignalFactory(attestationClient, attestation,
                signalTimeout, backgroundExecutor);
        // Reuses the same requestId binding as requestIdSignal above.
        RequestSignalFactory requestSignal = new RequestSignalFactory(requestId, backgroundExecutor);
        CacheClient cacheClient = context.cacheClient;
        Provider2 cache = context.cacheProvider;
        ClientSignalFactory cacheSignal = new ClientSignalFactory(cacheClient, cache, signalTimeout,
                backgroundExecutor, 1);
        Provider2 battery = context.batteryProvider;
        PairedBindingFactory batterySignal = new PairedBindingFactory(battery, backgroundExecutor, 1);
        Provider2 networkState = context.networkStateProvider;
        NetworkSignalFactory networkStateSignal = new NetworkSignalFactory(networkState, signalTimeout,
                backgroundExecutor);
        Provider2 location = context.locationProvider;
        // The raw location binding is also passed to the web view config and the first-party
        // loader.
        ValueFactory locationValue = new ValueFactory(location, 2);
        LocationSignalFactory locationSignal = new LocationSignalFactory(locationValue, backgroundExecutor, 3);
        PairedBindingFactory storageBinding = new PairedBindingFactory(storage, applicationContext, 2);
        AdapterFactory storageSignal = new AdapterFactory(storageBinding, backgroundExecutor, 3);
        ExecutorSignalFactory executorSignal = new ExecutorSignalFactory(backgroundExecutor, 0);
        QueueCapacityFactory renderInBrowserValue = new QueueCapacityFactory(renderInBrowser, 2);
        CookieFactory renderInBrowserSignal = new CookieFactory(5, renderInBrowserValue, backgroundExecutor);
        MeasurementClient measurementClient = context.measurementClient;
        Provider2 measurement = context.measurementProvider;
        ClientSignalFactory measurementSignal = new ClientSignalFactory(measurementClient, measurement,
                signalTimeout, backgroundExecutor, 0);
        ConsentConfigFactory consentConfigValue = new ConsentConfigFactory(applicationContext, 1);
        SignalMapFactory consentConfigSignal = new SignalMapFactory(consentConfigValue, backgroundExecutor, 2);
        // extras is wrapped the same way as options. This holder is used only for the extras
        // signal.
        ProviderHolder extrasHolder = ProviderHolder.nullable(extras);
        WrappedFactory extrasValue = new WrappedFactory(extrasHolder, 2);
        KeyedFactory extrasSignal = new KeyedFactory(2, extrasValue, backgroundExecutor);
        Provider2 requestConfig = context.requestConfigProvider;
        // Mixes the context's request config with scope and the default policy before the signal
        // is scheduled on the background executor.
        SdkInfoFactory requestConfigInfo = new SdkInfoFactory(requestConfig, this.scope, defaultPolicy, 3);
        SdkSignalFactory requestConfigSignal = new SdkSignalFactory(requestConfigInfo, backgroundExecutor);
        DeviceSignalFactory executorDeviceSignal = new DeviceSignalFactory(backgroundExecutor, 3);
        ExecutorSignalFactory inspectorValue = new ExecutorSignalFactory(inspector, 1);
        InspectorSignalFactory inspectorSignal = new InspectorSignalFactory(inspectorValue, backgroundExecutor, 1);
        ConfigSignalFactory scopeValue = new ConfigSignalFactory(3, this.scope);
        ScheduledFactory scopeSignal = new ScheduledFactory(scopeValue, backgroundExecutor, 3);
        Provider2 adapter = context.adapterProvider;
        AdapterSignalFactory adapterValue = new AdapterSignalFactory(1, this.scope, adapter);
        AdapterBindingFactory adapterSignal = new AdapterBindingFactory(adapterValue, backgroundExecutor, 3);
        ConsentClient consentClient = context.consentClient;
        Provider2 consent = context.consentProvider;
        ContextBindingFactory consentSignal = new ContextBindingFactory(consentClient, consent, signalTimeout, 3);
        AppInfoFactory appInfoValue = new AppInfoFactory(applicationContext, this.scope, versionInfo, 2);
        PairFactory appInfoSignal = new PairFactory(7, appInfoValue, backgroundExecutor);
        PrivacySandboxClient privacySandboxClient = context.privacySandboxClient;
        Provider2 privacySandbox = context.privacySandboxProvider;
        PrivacySandboxSignalFactory privacySandboxSignal = new PrivacySandboxSignalFactory(privacySandboxClient,
                privacySandbox, signalTimeout, backgroundExecutor, 1);
        RenderSettingFactory contextRenderSetting = new RenderSettingFactory(applicationContext, 1);
        AppStateFactory contextRenderState = new AppStateFactory(contextRenderSetting, applicationContext, 1);
        GmsCoreClient gmsCoreClient = context.gmsCoreClient;
        Provider2 gmsCore = context.gmsCoreProvider;
        GmsCoreSignalFactory gmsCoreSignal = new GmsCoreSignalFactory(2, gmsCore, gmsCoreClient, signalTimeout,
                backgroundExecutor);
        DeviceSignalFactory contextDeviceValue = new DeviceSignalFactory(applicationContext, 2);
        RequestSignalFactory contextDeviceSignal = new RequestSignalFactory(2, backgroundExecutor,
                contextDeviceValue);
        Provider2 memoryInfo = context.memoryInfoProvider;
        // memoryInfo is also handed to the ad request builder.
        SlotFactory memorySignal = new SlotFactory(3, memoryInfo, this.scope, settingsStore);
        // The only use of the constructor's configSource argument.
        DelayedFactory configSourceValue = new DelayedFactory(0, configSource);
        // Exposed and also passed to rendererMap, so the policy list and the renderer map read the
        // same factory.
        this.appConfigFactory = new AppConfigFactory(config);
        AggregateFactory appConfigEntry = new AggregateFactory(3, this.appConfigFactory);
        // One addAll for the app config entry and one add for the default policy, matching the
        // arguments 1 and 1. The entries go in that order.
        ListProviderBuilder policyBuilder = ListProvider2.builder(1, 1);
        policyBuilder.addAll(appConfigEntry);
        policyBuilder.add(defaultPolicy);
        this.configPolicies = policyBuilder.build();
        // Needs both cookieManagerProvider and configPolicies, so it follows the policy list.
        NetworkFactory configSignal = new NetworkFactory(configSourceValue, this.cookieManagerProvider,
                this.configPolicies, 3);
        EventTaskFactory networkSwitchTask = new EventTaskFactory(networkSwitch, 1);
        Provider2 screenInfo = context.screenInfoProvider;
        Provider2 partialAdCache = context.partialAdCacheProvider;
        Provider2 offlineSignals = context.offlineSignalsProvider;
        // Takes networkSwitch twice, once directly and once through networkSwitchTask, together
        // with appState, adSettings and the offline binding.
        ScreenSignalFactory screenSignal = new ScreenSignalFactory(applicationContext, networkSwitchTask,
                screenInfo, networkSwitch, appState, this.scope, adSettings, partialAdCache, offlineSignals);
        PreferenceSignalFactory offlineSignal = new PreferenceSignalFactory(mainHandler, this.scope, offlineSignals);
        PolicySignalFactory policySignal = new PolicySignalFactory(this.configPolicies, 2);
        ConfigSettingFactory configSettingValue = new ConfigSettingFactory(1, configProvider);
        WrapperFactory configSettingSignal = new WrapperFactory(8, configSettingValue);
        WrappedFactory optionsSignal = new WrappedFactory(optionsHolder, 3);
        ServiceBindingFactory deviceInfoSignal = new ServiceBindingFactory(this.scope, deviceInfo, 2);
        // Built from the blocking executor, then wrapped for the background executor two steps
        // later.
        Provider2 offlineTask = Provider2.cached(new BlockingTaskFactory(blockingExecutor, applicationContext,
                this.scope, offlineSignals, 1));
        AppStateFactory offlineTaskSignal = new AppStateFactory(offlineTask, backgroundExecutor, 0);
        // preferenceData is also read by appSignal and by the timeout factory of the RTB renderer.
        Provider2 preferenceData = Provider2.cached(new InspectorDataFactory(preferences, 2));
        Provider2 appInfo = context.appInfoProvider;
        Provider2 buildInfo = context.buildInfoProvider;
        // PolicyBindings.DEFAULT_POLICY here is the same constant held in defaultPolicy above.
        AppSignalFactory appSignal = new AppSignalFactory(backgroundExecutor, PolicyBindings.DEFAULT_POLICY, appInfo,
                this.cookieManagerProvider, this.scope, preferenceData, preferences, buildInfo);
        ConfigTaskFactory configTask = new ConfigTaskFactory(this.configValueProvider, 3);
        UserAgentSignalFactory userAgentSignal = new UserAgentSignalFactory(applicationContext, userAgent,
                backgroundExecutor, 0);
        SettingsSignalFactory settingsSignal = new SettingsSignalFactory(settingsStore, applicationContext,
                backgroundExecutor, topicsData, this.scope, versionInfo);
        // The counts match the calls: 41 add calls and 2 addAll calls, executorDeviceSignal and
        // contextRenderState. Each new source needs the matching count raised.
        ListProviderBuilder signalBuilder = ListProvider2.builder(41, 2);
        signalBuilder.add(requestIdSignalPair);
        signalBuilder.add(contextSignal);
        signalBuilder.add(preferenceSignal);
        signalBuilder.add(contextInfoSignal);
        signalBuilder.add(appSetIdSignal);
        signalBuilder.add(adIdSignal);
        signalBuilder.add(attestationSignal);
        signalBuilder.add(requestSignal);
        signalBuilder.add(cacheSignal);
        signalBuilder.add(batterySignal);
        signalBuilder.add(networkStateSignal);
        signalBuilder.add(locationSignal);
        signalBuilder.add(storageSignal);
        signalBuilder.add(executorSignal);
        signalBuilder.add(renderInBrowserSignal);
        signalBuilder.add(measurementSignal);
        signalBuilder.add(consentConfigSignal);
        signalBuilder.add(extrasSignal);
        signalBuilder.add(requestConfigSignal);
        signalBuilder.addAll(executorDeviceSignal);
        signalBuilder.add(inspectorSignal);
        signalBuilder.add(scopeSignal);
        signalBuilder.add(adapterSignal);
        signalBuilder.add(consentSignal);
        signalBuilder.add(appInfoSignal);
        signalBuilder.add(privacySandboxSignal);
        signalBuilder.addAll(contextRenderState);
        signalBuilder.add(gmsCoreSignal);
        signalBuilder.add(contextDeviceSignal);
        signalBuilder.add(memorySignal);
        signalBuilder.add(configSignal);
        signalBuilder.add(screenSignal);
        signalBuilder.add(offlineSignal);
        signalBuilder.add(policySignal);
        signalBuilder.add(configSettingSignal);
        signalBuilder.add(optionsSignal);
        signalBuilder.add(deviceInfoSignal);
        signalBuilder.add(offlineTaskSignal);
        // The only entry taken straight from the context rather than built in this constructor.
        signalBuilder.add(context.extraSignalSource);
        signalBuilder.add(appSignal);
        signalBuilder.add(configTask);
        signalBuilder.add(userAgentSignal);
        signalBuilder.add(settingsSignal);
        ListProvider2 signalSources = signalBuilder.build();
        // Takes the full signal source list and the shared clock. It is passed into the ad request
        // builder.
        SignalCollectionFactory signalCollection = new SignalCollectionFactory(applicationContext, signalSources,
                this.clockValueProvider);

        // The ad cache goes through an event bridge and a one-element list before becoming
        // cacheSignals. adCacheTaskProvider at the end reuses adCache.
        Provider2 adCache = Provider2.cached(new CacheFactory(mainHandler, partialAdCache, this.scope,
                this.configValueProvider));
        Provider2 adCacheBridge = Provider2.cached(new EventBridgeFactory(adCache, 0));
        ListProviderBuilder cacheBuilder = ListProvider2.builder(0, 1);
        cacheBuilder.addAll(adCacheBridge);
        ListProvider2 adCacheBridges = cacheBuilder.build();
        Provider2 cacheSignals = Provider2.cached(new ConfigSignalFactory(0, adCacheBridges));
        Provider2 cpuInfo = context.cpuInfoProvider;
        // Collects eleven inputs, including the scheduled renderer, the scheduled cookie binding,
        // the signal collection and cache signals. It is used by renderTask and by the ad
        // pipeline.
        AdRequestBuilderFactory adRequestBuilder = new AdRequestBuilderFactory(scheduledRenderer, versionInfo,
                cpuInfo, contextGate, memoryInfo, scheduledCookie, settingsStore, registry, signalCollection,
                this.scope, cacheSignals);
        RenderTaskFactory renderTask = new RenderTaskFactory(applicationContext, adRequestBuilder, nativeRenderer,
                serviceFactory, settingsStore);
        // renderTaskProvider feeds the bridge in the listener list and the exposed
        // renderTaskLoggerProvider.
        Provider2 renderTaskProvider = Provider2.cached(new KeyedFactory(1, renderTask, settingsStore));
        Provider2 renderTaskBridge = Provider2.cached(new EventBridgeFactory(renderTaskProvider, 2));
        // Five add calls and two addAll calls (eventLogTask and clockDelay), matching the
        // arguments 5 and 2.
        ListProviderBuilder listenerBuilder = ListProvider2.builder(5, 2);
        listenerBuilder.add(appStateTask);
        listenerBuilder.add(signalSourceStatus);
        listenerBuilder.add(sdkInfoStatus);
        listenerBuilder.addAll(eventLogTask);
        listenerBuilder.addAll(clockDelay);
        listenerBuilder.add(inspectorViewTask);
        listenerBuilder.add(renderTaskBridge);
        ListProvider2 listenerTasks = listenerBuilder.build();
        // Combines the clock with the listener list. The loader chain reads it.
        this.adListenerProvider = Provider2.cached(new ListenerFactory(1, clock, listenerTasks));
        EventFactory configEvent = new EventFactory(3, configProvider);
        Provider2 timer = Provider2.cached(ConsentBindings.TIMER);
        // Takes adLoad, networkSwitchTask and the screen info. The renderer loader, the loader
        // chain and the pipeline path all depend on it.
        this.adLoaderProvider = Provider2.cached(new AdLoaderFactory(adLoad, versionInfo, networkSwitchTask,
                screenInfo, applicationContext, configEvent, timer, mainHandler, blockingExecutor));

        // Renderers looked up by name
        BinderFactory appConfigBinder = new BinderFactory(5, config);
        // Both binders and clockSettingValue are reused by the renderer selector, so the recursive
        // renderer and the selector see the same inputs.
        BinderFactory configProviderBinder = new BinderFactory(3, configProvider);
        ClockSettingFactory clockSettingValue = new ClockSettingFactory(1, clock);
        RecursiveRendererFactory recursiveRenderer = new RecursiveRendererFactory(application, appConfigBinder,
                configProviderBinder, clockSettingValue, adLoad, this.adLoadConfigProvider);
        // One entry, matching the builder capacity 1.
        ProviderMapBuilder recursiveBuilder = ProviderMap.builder(1);
        recursiveBuilder.put("RecursiveRendererNative", recursiveRenderer);
        ProviderMap recursiveRenderers = recursiveBuilder.build();
        // Wraps this component for the third-party loader, the RTB loader and the first-party
        // renderer.
        ProviderHolder componentHolder = ProviderHolder.of(this);
        Provider2 threadPool = context.threadPoolProvider;
        ThirdPartyLoaderFactory thirdPartyLoader = new ThirdPartyLoaderFactory(this.cookieManagerProvider,
                componentHolder, threadPool);
        Provider2 rendererExecutor = context.rendererExecutorProvider;
        Provider2 rendererTimeout = context.rendererTimeoutProvider;
        // The two third-party renderers share scheduledRenderer and rendererExecutor. They differ
        // only in their timeout source and loader.
        ThirdPartyRendererFactory thirdPartyRenderer = new ThirdPartyRendererFactory(scheduledRenderer,
                rendererExecutor, rendererTimeout, thirdPartyLoader);
        RtbAdapterFactory rtbTimeout = new RtbAdapterFactory(preferenceData, preferences, 2);
        RtbLoaderFactory rtbLoader = new RtbLoaderFactory(this.cookieManagerProvider, componentHolder, versionInfo);
        ThirdPartyRendererFactory rtbRenderer = new ThirdPartyRendererFactory(scheduledRenderer, rendererExecutor,
                rtbTimeout, rtbLoader);
        // Uses putProvider rather than put, unlike the recursive map. Two entries match the
        // capacity 2.
        ProviderMapBuilder thirdPartyBuilder = ProviderMap.builder(2);
        thirdPartyBuilder.putProvider("ThirdPartyRenderer", thirdPartyRenderer);
        thirdPartyBuilder.putProvider("RtbRendererNative", rtbRenderer);
        ProviderMap thirdPartyRenderers = thirdPartyBuilder.build();
        this.webViewClientFactory = SingleProvider.of(new WrappedFactory(applicationContext, 0));
        // Reads webViewClientFactory, so it is assigned after it.
        this.webViewFactory = SingleProvider.of(new PairedBindingFactory(this.webViewClientFactory, mainHandler, 0));
        this.jsBridgeProvider = Provider2.cached(new ContextBindingFactory(applicationContext, backgroundExecutor,
                this.clockValueProvider, 0));
        RendererRegistry rendererRegistry = context.rendererRegistry;
        ValueFactory rendererRegistryValue = new ValueFactory(rendererRegistry, 1);
        AdConfigurationParser adConfigurationParser = context.adConfigurationParser;
        Provider2 webViewSettings = context.webViewSettingsProvider;
        Provider2 webViewPool = context.webViewPoolProvider;
        Provider2 omid = context.omidProvider;
        // Takes eleven inputs, including the JS bridge and signalCollector. webViewConfig and the
        // first-party loader read this binding.
        this.webViewHolderProvider = Provider2.cached(new WebViewHolderFactory(this.cookieManagerProvider,
                blockingExecutor, this.jsBridgeProvider, versionInfo, adConfigurationParser, signalCollector,
                rendererRegistryValue, webViewSettings, webViewPool, lightweightExecutor, omid));
        // One policy provider shared by the web view config, the first-party loader and the
        // first-party renderer.
        Provider2 policyProvider = Provider2.cached(PolicyBindings.POLICY_FACTORY);
        Provider2 javascriptEngine = context.javascriptEngineProvider;
        OptionalProvider2 jsEngineSingleton = context.jsEngineSingleton;
        Provider2 webViewConfig = Provider2.cached(new WebViewConfigFactory(this.scope, threadPool,
                this.webViewHolderProvider, this.cookieManagerProvider, lightweightExecutor, tracer, javascriptEngine,
                policyProvider, adSettings, location, jsEngineSingleton));
        // firstPartyLoader is passed twice below: directly and wrapped inside firstPartyAdapter.
        FirstPartyLoaderFactory firstPartyLoader = new FirstPartyLoaderFactory(this.cookieManagerProvider,
                this.webViewFactory, blockingExecutor, versionInfo, adConfigurationParser, signalCollector, this.scope,
                webViewConfig, this.webViewHolderProvider, backgroundExecutor, lightweightExecutor, tracer,
                javascriptEngine, policyProvider, webViewSettings, webViewPool, adSettings, location,
                jsEngineSingleton);
        RtbAdapterFactory firstPartyAdapter = new RtbAdapterFactory(firstPartyLoader, adSettings, 1);
        FirstPartyAdapterFactory firstPartyBinding = new FirstPartyAdapterFactory(firstPartyLoader,
                firstPartyAdapter, adSettings);
        Provider2 firstPartyRendererSource = context.firstPartyRendererProvider;
        FirstPartyRendererFactory firstPartyRenderer = new FirstPartyRendererFactory(componentHolder,
                firstPartyBinding, firstPartyRendererSource, policyProvider, adSettings, versionInfo,
                this.cookieManagerProvider);
        ProviderMapBuilder firstPartyBuilder = ProviderMap.builder(1);
        firstPartyBuilder.putProvider("FirstPartyRenderer", firstPartyRenderer);
        ProviderMap firstPartyRenderers = firstPartyBuilder.build();
        Provider2 rendererSelector = Provider2.cached(new SelectorFactory(application, configProviderBinder,
                clockSettingValue, appConfigBinder, rendererRegistry, adLoad));
        // Merges the three name-keyed renderer maps with the selector and appConfigFactory. The
        // renderer loader and loader chain read it.
        Provider2 rendererMap = Provider2.cached(new RendererMapFactory(recursiveRenderers, thirdPartyRenderers,
                firstPartyRenderers, rendererSelector, this.appConfigFactory, 0));
        RendererLoaderFactory rendererLoader = new RendererLoaderFactory(applicationContext, this.clockValueProvider,
                backgroundExecutor, rendererMap, adLoad, this.adLoaderProvider);
        // Gathers the loader, listener, renderer map and renderer loader. It is passed only to the
        // pipeline.
        AdLoaderChainFactory adLoaderChain = new AdLoaderChainFactory(applicationContext, scheduledRenderer, adLoad,
                this.adListenerProvider, this.adLoaderProvider, tracer, rendererMap, backgroundExecutor,
                this.adLoadConfigProvider, this.clockValueProvider, rendererLoader, adSettings);
        HandlerTaskFactory networkSwitchHandler = new HandlerTaskFactory(networkSwitch, 2);
        Provider2 signalSourceRunnable = Provider2.cached(new RunnableFactory(signalSource, 4));
        ListProviderBuilder responseBuilder = ListProvider2.builder(2, 0);
        responseBuilder.add(networkSwitchHandler);
        responseBuilder.add(signalSourceRunnable);
        ListProvider2 responseTasks = responseBuilder.build();
        // Aggregates the network switch handler and the signal source runnable for the pipeline.
        Provider2 responseAggregate = Provider2.cached(new AggregateFactory(1, responseTasks));
        // Built from a literal null and passed to the pipeline as one of its inputs.
        ProviderHolder emptyHolder = ProviderHolder.nullable(null);

        // Network adapters looked up by name
        NetworkContextFactory networkContext = new NetworkContextFactory(4, applicationContext);
        NetworkClient networkClient = context.networkClient;
        QueueCapacityFactory networkClientValue = new QueueCapacityFactory(networkClient, 1);
        HttpClient httpClient = context.httpClient;
        Provider2 requestHeaders = context.requestHeadersProvider;
        Provider2 cookieStore = context.cookieStoreProvider;
        // networkRequest is used twice: bound with the network context for the pipeline and
        // combined with the request converter into the network service.
        NetworkRequestFactory networkRequest = new NetworkRequestFactory(applicationContext, httpClient,
                networkClientValue, requestHeaders, timeSource, cookieStore);
        CookieFactory networkRequestBinding = new CookieFactory(3, networkContext, networkRequest);
        RequestConverterFactory requestConverter = new RequestConverterFactory(this.cookieManagerProvider, 4);
        ServiceFactory networkService = new ServiceFactory(1, networkRequest, requestConverter);
        SelectorFactory networkSelector = new SelectorFactory(applicationContext, this.scope, networkService,
                backgroundExecutor, nativeRenderer, this.clockValueProvider);
        LinkedHashMap networkMap = CollectionHelper.newLinkedHashMap(1);
        networkMap.put("Network", networkSelector);
        // Unlike the other name-keyed maps, this one is wrapped in LazyProviderMap. Its single key
        // is "Network".
        LazyProviderMap networkAdapters = new LazyProviderMap(networkMap);
        // Combines the network adapters with startupListeners, so the request factory and the
        // network path share the startup listeners.
        EventLoggerBindingFactory networkListener = new EventLoggerBindingFactory(2, networkAdapters,
                startupListeners);
        // Takes eleven inputs built above, so it comes after all of them. adPipeline() reads it.
        this.adPipelineProvider = Provider2.cached(new AdPipelineFactory(adRequestFactory, this.scope,
                scheduledRenderer, messageAdapter, adLoaderChain, responseAggregate, emptyHolder,
                networkRequestBinding, adRequestBuilder, networkListener, this.adLoadConfigProvider));

        // The exposed factories from here on reuse bindings already built, mainly eventLogBinding,
        // clock, networkSwitch and signalSource. They are not inputs to the pipeline.
        this.eventDispatcherFactory = new EventDispatcherFactory(eventLogBinding, 2);
        this.requestLogFactory = new LogFactory(0);
        this.adapterStatusFactory = new StatusFactory(networkSwitch, 1);
        this.eventLoggerFactory = new EventLoggerFactory(eventLogBinding, 3);
        this.tickerFactory = new TickerFactory(1, clock);
        this.configReaderFactory = new ConfigReaderFactory(configProvider);
        this.clockAggregateFactory = new AggregateFactory(2, clock);
        this.networkHandlerFactory = new HandlerFactory(networkSwitch, 0);
        this.signalHandlerProvider = Provider2.cached(new HandlerFactory(signalSource, 3));
        this.eventStatusFactory = new StatusFactory(eventLogBinding, 5);
        this.clockWrapperFactory = new WrapperFactory(4, clock);
        this.networkMediatorFactory = new MediatorFactory(networkSwitch, 0);
        this.signalMediatorProvider = Provider2.cached(new MediatorFactory(signalSource, 4));
        this.eventMediatorFactory = new MediatorFactory(eventLogBinding, 5);
        this.clockObserverFactory = new ObserverFactory(1, clock);
        this.constantFactory = new ConstantFactory(3);
        this.defaultTrackerFactory = new TrackerFactory(1);
        this.clockQueueFactory = new QueueFactory(0, clock);
        this.networkRunnableProvider = Provider2.cached(new RunnableFactory(networkSwitch, 0));
        this.adCacheTaskProvider = Provider2.cached(new CacheTaskFactory(adCache, 1));
        this.signalSourceCollectorProvider = Provider2.cached(new CollectorFactory(signalSource, 4));
        this.sdkInfoTaskProvider = Provider2.cached(new TaskFactory(sdkInfo, 1));
        this.consentBridgeFactory = new EventBridgeFactory(consentSource, eventLogBinding);
        this.clockEventFactory = new EventFactory(4, clock);
        this.clockTrackerFactory = new TrackerFactory(clock);
        // Wraps executorBindingProvider again, this time with a cache task factory.
        this.executorTaskProvider = Provider2.cached(new CacheTaskFactory(this.executorBindingProvider, 6));
        this.renderTaskLoggerProvider = Provider2.cached(new LoggerTaskFactory(renderTaskProvider, 3));
        HandlerFactory eventLogHandler = new HandlerFactory(eventLogBinding, 4);
        ConfigSignalFactory clockConfig = new ConfigSignalFactory(1, clock);
        // Two addAll calls, eventLogHandler and clockConfig, matching the arguments 0 and 2.
        ListProviderBuilder clockListenerBuilder = ListProvider2.builder(0, 2);
        clockListenerBuilder.addAll(eventLogHandler);
        clockListenerBuilder.addAll(clockConfig);
        ListProvider2 clockListeners = clockListenerBuilder.build();
        this.clockListenerProvider = Provider2.cached(new WrapperFactory(3, clockListeners));
        this.clockNotifierFactory = new NotifierFactory(2, clock);
        this.statusCheckFactory = new StatusCheckFactory();
        this.clockCallbackFactory = new CallbackFactory(3, clock);
        this.clockRecorderFactory = new RecorderFactory(clock);
        this.clockBinderFactory = new BinderFactory(4, clock);
        this.inspectorTaskFactory = new TaskFactory(inspectorBinding, 2);
        this.responseLogFactory = new LogFactory(1);
        NetworkContextFactory clockContext = new NetworkContextFactory(3, clock);
        // One addAll call for the clock context, matching 0 and 1.
        ListProviderBuilder clockContextBuilder = ListProvider2.builder(0, 1);
        clockContextBuilder.addAll(clockContext);
        ListProvider2 clockContexts = clockContextBuilder.build();
        this.clockContextProvider = Provider2.cached(new DelayedFactory(2, clockContexts));
        this.optionsFactory = new OptionsFactory(1);
    }

    @Override
    public final RendererSubcomponent newRendererComponent(RenderRequest request, AdSlot slot, RenderOptions options) {
        // Creates a new subcomponent on each call with this component's context and itself as
        // parent. Only request, slot and options vary per call.
        return new RendererSubcomponent(context, self, request, slot, options);
    }

    @Override
    public final InlineSubcomponent newInlineComponent(RenderRequest request, AdSlot slot, InlineOptions options) {
        // Same pattern as newRendererComponent, but it takes InlineOptions and returns an inline
        // subcomponent.
        return new InlineSubcomponent(context, self, request, slot, options);
    }

    public final AdPipeline adPipeline() {
        // Reads the pipeline binding and casts the result. A non-AdPipeline value would throw
        // ClassCastException.
        return (AdPipeline) adPipelineProvider.get();
    }
}
