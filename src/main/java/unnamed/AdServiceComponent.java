/*
 * Builds and wires this component's object graph in its constructor, then hands parts of it out
 * through public final fields and small getter methods. The constructor first makes leaf factories
 * from the shared providers of appComponent and from its own arguments. It then groups them into
 * ProviderSet and ProviderMap collections and passes those into higher-level factories, ending
 * with the ServiceLocatorFactory behind serviceLocatorProvider. Many intermediate objects, such as
 * contextFactory, paramsReaderProvider, queueConsumerProvider, databaseProvider and
 * cookieManagerProvider, are passed as the same instance to several consumers, so anything they
 * hold is shared. Statement order matters only because each object must exist before it is passed
 * on; the getters do no wiring and only read or cast what the constructor stored.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class AdServiceComponent extends BaseComponent {
    /**
     * Set by a field initializer, which Java runs before the constructor body, so it already
     * equals this when createLoader later passes it into each new ComponentGraph.
     */
    public final AdServiceComponent selfComponent = this;
    /**
     * Source of most shared providers and modules used in the constructor; createLoader also
     * passes it unchanged into each ComponentGraph.
     */
    public final AppComponent appComponent;
    /**
     * Holds the ApplicationHolder constructor argument; getWebView reads its webView field on
     * every call.
     */
    public final ApplicationHolder applicationContext;
    /**
     * Passed to many settings-based factories and read directly by getAdConfig.
     */
    public final AdSettings adSettings;
    public final ContextFactory contextFactory;
    public final ContextSetFactory contextSetFactory;
    /**
     * Built from appComponent.executorProvider, then passed as one shared wrapper to
     * AdLoaderFactory, SignalSetFactory, the web view host, the renderer selector, the ad pipeline
     * and the network adapter; getScheduler returns what it yields.
     */
    public final CachedProvider schedulerProvider;
    public final CachedProvider timerProvider;
    public final HolderFactory holderFactory;
    /**
     * Read by both the request queue watcher in the watcher set and the request queue timer task
     * in the renderer set, so both share one wrapper.
     */
    public final CachedProvider requestQueueProvider;
    /**
     * Shared by the preferences watcher in the watcher set and by preferencesNotifierProvider.
     */
    public final CachedProvider preferencesProvider;
    /**
     * The most widely shared wrapper here: the "setCookie" handler, the service filter, session
     * state, third-party and RTB renderer listeners, the web view renderer, the first-party
     * renderer and the web view client all receive this same object.
     */
    public final CachedProvider cookieManagerProvider;
    /**
     * The only field made with SingleCheckProviders.of instead of CachedProvider.of; the same
     * object is also registered under the "setPrivacyPreservingApiConsent" key in the config
     * handler map.
     */
    public final SingleCheckProvider privacyApiConsentProvider;
    /**
     * Shared by the host service, the recursive renderer, the ad pipeline and the service locator.
     */
    public final CachedProvider mediationConfigProvider;
    /**
     * A one-element set holding contextSetFactory; ContextSetSignalFactory wraps it for the signal
     * set.
     */
    public final ProviderSet contextSet;
    /**
     * Backs getRenderer; built from adSettings and the renderer set.
     */
    public final CachedProvider rendererProvider;
    /**
     * Comes from the ConsentHolders.RENDER_STATE constant and is passed to the ad loader queue
     * factory.
     */
    public final CachedProvider renderStateProvider;
    /**
     * Passed to both the renderer selector and the ad pipeline, so both see the same loader queue.
     */
    public final CachedProvider adLoaderProvider;
    public final CachedProvider webViewHostProvider;
    /**
     * Top of the graph and the last shared object the constructor builds; getJsComponent returns
     * what it yields.
     */
    public final CachedProvider serviceLocatorProvider;
    public final DatabaseReaderFactory databaseReaderFactory;
    public final OptionsFactory defaultOptionsFactory;
    public final StateFactory paramsStateFactory;
    public final DataWriterFactory databaseWriterFactory;
    public final SettingsFactory settingsFactory;
    public final TimerTaskFactory timerTaskFactory;
    public final ApplicationFactory applicationFactory;
    public final SettingsSetFactory settingsSetFactory;
    public final LoaderEventFactory paramsEventFactory;
    public final CachedProvider consumerEventProvider;
    public final LoaderEventFactory databaseEventFactory;
    public final AdSizeFactory adSizeFactory;
    public final ListenerFactory listenerFactory;
    public final ListenerSetFactory paramsListenerFactory;
    public final CachedProvider consumerListenerProvider;
    public final StateFactory databaseStateFactory;
    public final WrapperFactory settingsWrapperFactory;
    public final FlagFactory flagFactory;
    public final AdapterFactory adapterFactory;
    public final QueryFactory settingsQueryFactory;
    public final CachedProvider paramsNotifierProvider;
    public final CachedProvider configNotifierProvider;
    public final CachedProvider queueConsumerNotifierProvider;
    public final CachedProvider mediationNotifierProvider;
    public final EventSourceFactory contextEventFactory;
    public final CallbackFactory settingsCallbackFactory;
    public final AdapterFactory settingsAdapterFactory;
    public final CachedProvider preferencesNotifierProvider;
    public final CachedProvider networkRequestNotifierProvider;
    public final CachedProvider listenerSetProvider;
    public final HandlerFactory settingsHandlerFactory;
    public final SessionFactory sessionFactory;
    public final ObserverFactory settingsObserverFactory;
    public final CachedProvider requestBuilderSetProvider;
    public final OptionsFactory fallbackOptionsFactory;
    public final ConfigFactory configFactory;

    /**
     * appComponent supplies most inputs; appContext reaches only contextEventFactory, hostService
     * reaches only the host service factory, and adsAuthProvider and privacyProvider reach
     * consumers only through InstanceProvider.ofNullable wrappers.
     */
    public AdServiceComponent(
            final AppComponent appComponent,
            final ContextSource appContext,
            final AdSettings adSettings,
            final ApplicationHolder applicationHolder,
            final HostService hostService,
            final AdsAuthProvider adsAuthProvider,
            final PlacementSource privacyProvider
    ) {
        this.appComponent = appComponent;
        this.applicationContext = applicationHolder;
        this.adSettings = adSettings;
        // Built first because almost every later factory takes it as an argument, and Java
        // requires a final field to be assigned before the constructor reads it.
        this.contextFactory = new ContextFactory(applicationHolder);
        this.contextSetFactory = new ContextSetFactory(3, this.contextFactory);
        // Wrapped once here; every later use receives this same wrapper, not a new
        // SchedulerFactory.
        this.schedulerProvider = CachedProvider.of(new SchedulerFactory(appComponent.executorProvider, 3));
        // Shared by the ad request factory, the request queue, the mediation config, the config
        // loader and the timer signal.
        this.timerProvider = CachedProvider.of(new TimerFactory(5, this.contextFactory));
        // Local, but fanned out widely: mediation state, AdLoaderFactory, the reporter, the
        // first-party renderer and the ad pipeline all receive this one wrapper.
        CachedProvider adRequestProvider = CachedProvider.of(new AdRequestFactory(
                appComponent.contextModule,
                appComponent.sharedPreferencesProvider,
                appComponent.versionModule,
                contextFactory,
                timerProvider,
                contextSetFactory,
                appComponent.eventBusProvider,
                appComponent.deviceInfoProvider));
        // Its only consumer is paramsReaderProvider just below.
        CachedProvider requestParamsProvider = CachedProvider.of(new RequestParamsFactory(appComponent.clockProvider, appComponent.versionModule, contextFactory, 0));
        // Shared by the params notifier, params listener, composite signal, params consumer and
        // several public params fields, so all of them observe one reader wrapper.
        CachedProvider paramsReaderProvider = CachedProvider.of(new ParamsReaderFactory(appComponent.clockProvider, requestParamsProvider, 0));
        // Passed to the watcher set as a bare factory without CachedProvider.of, unlike most of
        // its neighbours in that set.
        NotifierFactory paramsNotifier = new NotifierFactory(paramsReaderProvider, 1);
        // Reused later by SignalLoaderFactory, so the queue manager and the signal loader share
        // it.
        ModuleFactory contextModuleFactory = new ModuleFactory(appComponent.contextModule, 1);
        this.holderFactory = new HolderFactory(contextFactory);
        // Taken from the QueueHolders.DEFAULT_QUEUE constant; the queue manager and the signal
        // loader both receive this one wrapper.
        CachedProvider queueProvider = CachedProvider.of(QueueHolders.DEFAULT_QUEUE);
        // Shared by the queue consumer factory, the service map factory and the web view renderer.
        CachedProvider queueManagerProvider = CachedProvider.of(new QueueManagerFactory(appComponent.contextModule, contextModuleFactory, appComponent.loggingModule, this.holderFactory, queueProvider));
        // The same wrapper later feeds the auth placement signal, so the adsAuthProvider argument
        // reaches two places through one object.
        InstanceProvider authInstance = InstanceProvider.ofNullable(adsAuthProvider);
        // Shared source for the consumer watcher, consumer state, consumer notifiers, consumer
        // events and consumer listeners, including several public fields.
        CachedProvider queueConsumerProvider = CachedProvider.of(new QueueConsumerFactory(queueManagerProvider, authInstance));
        CachedProvider consumerProvider = CachedProvider.of(new ConsumerFactory(queueConsumerProvider, 5));
        // Reaches the watcher set only through the DataWriterFactory wrapper on the next line.
        CachedProvider adUnitProvider = CachedProvider.of(new AdUnitFactory(
                appComponent.contextModule,
                contextFactory,
                appComponent.loggingModule,
                appComponent.flagsModule,
                appComponent.permissionsProvider,
                appComponent.executorProvider,
                appComponent.inspectorProvider));
        CachedProvider adUnitWriterProvider = CachedProvider.of(new DataWriterFactory(adUnitProvider, 1));
        CachedProvider packageModuleProvider = CachedProvider.of(new ModuleFactory(appComponent.packageInfoProvider, 0));
        // Depends on adRequestProvider, so that must be built first; the mediation watcher,
        // mediation consumer and mediationNotifierProvider all read this same wrapper.
        CachedProvider mediationStateProvider = CachedProvider.of(new MediationFactory(adRequestProvider, appComponent.sharedPreferencesProvider, appComponent.contextModule, 1));
        CachedProvider mediationWatcherProvider = CachedProvider.of(new MediationWatcherFactory(mediationStateProvider, 3));
        // Shared by the database watcher, notifier, listener, reader, writer, event, state and
        // listener-set factories and by contextEventFactory.
        CachedProvider databaseProvider = CachedProvider.of(new DatabaseFactory(appComponent.databaseProvider, appComponent.applicationInstance));
        DatabaseWatcherFactory databaseWatcher = new DatabaseWatcherFactory(databaseProvider, 2);
        // Added to the watcher set as a collection provider rather than a single one.
        SettingsWatcherFactory settingsWatcher = new SettingsWatcherFactory(2, adSettings);
        this.requestQueueProvider = CachedProvider.of(new RequestQueueFactory(appComponent.inspectorProvider, contextFactory, timerProvider));
        QueueWatcherFactory requestQueueWatcher = new QueueWatcherFactory(this.requestQueueProvider, 3);
        PackageFactory connectivityFactory = new PackageFactory(appComponent.contextModule, appComponent.connectivityProvider, 1);
        // Wraps the connectivity package factory; only the wrapper joins the watcher set.
        CachedProvider connectivityWrapperProvider = CachedProvider.of(new WrapperFactory(7, connectivityFactory));
        this.preferencesProvider = CachedProvider.of(new PreferencesFactory(5, appComponent.contextModule, appComponent.threadPoolProvider));
        CachedProvider preferencesWatcherProvider = CachedProvider.of(new PreferencesWatcherFactory(this.preferencesProvider, 3));
        // The two arguments equal the number of addProvider calls (8) and addCollectionProvider
        // calls (2) that follow; adding or removing a call leaves them out of step.
        ProviderSetBuilder watcherSetBuilder = ProviderSet.builder(8, 2);
        watcherSetBuilder.addProvider(paramsNotifier);
        watcherSetBuilder.addProvider(consumerProvider);
        watcherSetBuilder.addProvider(adUnitWriterProvider);
        watcherSetBuilder.addProvider(packageModuleProvider);
        watcherSetBuilder.addProvider(mediationWatcherProvider);
        watcherSetBuilder.addCollectionProvider(databaseWatcher);
        watcherSetBuilder.addCollectionProvider(settingsWatcher);
        watcherSetBuilder.addProvider(requestQueueWatcher);
        watcherSetBuilder.addProvider(connectivityWrapperProvider);
        watcherSetBuilder.addProvider(preferencesWatcherProvider);
        ProviderSet watcherSet = watcherSetBuilder.build();
        // The same WatcherSetFactory goes to both AdLoaderFactory and the adapter DatabaseFactory
        // near the end.
        WatcherSetFactory watcherSetFactory = new WatcherSetFactory(watcherSet, 1);
        // Left unwrapped and passed as the first argument of ServiceLocatorFactory.
        AdLoaderFactory adLoaderFactory = new AdLoaderFactory(
                appComponent.applicationInstance,
                appComponent.contextModule,
                appComponent.loggingModule,
                contextFactory,
                contextSetFactory,
                schedulerProvider,
                adRequestProvider,
                appComponent.backgroundExecutorProvider,
                appComponent.mediationProvider,
                watcherSetFactory);
        CachedProvider signalsSourceProvider = CachedProvider.of(SignalsSourceHolder.SIGNALS_SOURCE);
        CachedProvider rendererSourceProvider = CachedProvider.of(SourceHolders.RENDERER_SOURCE);
        // Reads ProviderMap.defaultCapacity into a local.
        int mapCapacity = ProviderMap.defaultCapacity;
        // LinkedHashMap keeps insertion order, so SIGNALS comes before RENDERER when iterated; the
        // size argument matches the two puts.
        LinkedHashMap serviceMap = CollectionUtils.newLinkedHashMapWithExpectedSize(2);
        serviceMap.put(ServiceKind.SIGNALS, signalsSourceProvider);
        serviceMap.put(ServiceKind.RENDERER, rendererSourceProvider);
        ProviderMap serviceProviderMap = new ProviderMap(serviceMap);
        // Combines the queue manager with the two-entry service map; only its
        // ServiceRegistryFactory wrapper enters the service set.
        ServiceMapFactory serviceMapFactory = new ServiceMapFactory(1, queueManagerProvider, serviceProviderMap);
        CachedProvider serviceRegistryProvider = CachedProvider.of(new ServiceRegistryFactory(2, serviceMapFactory));
        // Two addProvider calls and no collection ones, matching the arguments 2 and 0; both
        // members are holder constants.
        ProviderSetBuilder reporterSetBuilder = ProviderSet.builder(2, 0);
        reporterSetBuilder.addProvider(ListenerHolders.DEFAULT_LISTENER);
        reporterSetBuilder.addProvider(ReporterHolders.DEFAULT_REPORTER);
        ProviderSet reporterSet = reporterSetBuilder.build();
        CachedProvider reporterProvider = CachedProvider.of(new ReporterFactory(adRequestProvider, reporterSet, appComponent.clockProvider));
        CachedProvider reporterTaskProvider = CachedProvider.of(new TimerTaskFactory(reporterProvider, 4));
        // Added to the service set as a collection provider; the reporter task and network watcher
        // are added as single ones.
        EventNotifierFactory databaseNotifier = new EventNotifierFactory(databaseProvider, 5);
        CachedProvider networkSourceProvider = CachedProvider.of(SourceHolders.NETWORK_SOURCE);
        // Start of a chain: flag reader, then signal collector, then signal filter, then network
        // source, then network watcher; the signal collector is reused later by
        // NetworkRequestFactory.
        FlagReaderFactory contextFlagReader = new FlagReaderFactory(appComponent.contextModule, 1);
        SignalCollectorFactory signalCollector = new SignalCollectorFactory(contextFlagReader, appComponent.mainHandlerProvider);
        SignalFilterFactory signalFilter = new SignalFilterFactory(signalCollector, appComponent.flagsModule, 1);
        // networkSourceProvider is shared with NetworkRequestFactory and NetworkAdapterFactory.
        NetworkSourceFactory networkSourceFactory = new NetworkSourceFactory(5, networkSourceProvider, signalFilter);
        CachedProvider networkWatcherProvider = CachedProvider.of(new NetworkWatcherFactory(3, networkSourceFactory));
        // Counts match the calls below: 2 addProvider and 2 addCollectionProvider.
        ProviderSetBuilder serviceSetBuilder = ProviderSet.builder(2, 2);
        serviceSetBuilder.addCollectionProvider(serviceRegistryProvider);
        serviceSetBuilder.addProvider(reporterTaskProvider);
        serviceSetBuilder.addCollectionProvider(databaseNotifier);
        serviceSetBuilder.addProvider(networkWatcherProvider);
        ProviderSet serviceSet = serviceSetBuilder.build();
        ObserverFactory serviceObserver = new ObserverFactory(4, serviceSet);
        // Shared by the service filter, the signal loader, both renderer adapters, the RTB
        // rewarded renderer, the ad pipeline and the service locator.
        CachedProvider serviceListProvider = CachedProvider.of(new ServiceListFactory(4, appComponent.backgroundExecutorProvider, serviceObserver));
        // Same SettingsWatcherFactory type as the watcher-set entry, but built on
        // appComponent.measurementModule instead of adSettings.
        SettingsWatcherFactory measurementNpaHandler = new SettingsWatcherFactory(0, appComponent.measurementModule);
        InspectorFactory inspectorServerDataHandler = new InspectorFactory(appComponent.inspectorProvider, 0);
        DeviceTierFactory deviceTierHandler = new DeviceTierFactory(1, appComponent.deviceInfoProvider);
        // Handlers keyed by the message name they respond to.
        LinkedHashMap appHandlerMap = CollectionUtils.newLinkedHashMapWithExpectedSize(3);
        appHandlerMap.put("setAppMeasurementNPA", measurementNpaHandler);
        appHandlerMap.put("setInspectorServerData", inspectorServerDataHandler);
        // As a String key in a LinkedHashMap this is case-sensitive, so "SetDeviceTier" and
        // "setDeviceTier" would be different keys.
        appHandlerMap.put("SetDeviceTier", deviceTierHandler);
        ProviderMap appHandlers = new ProviderMap(appHandlerMap);
        // Built from the ApplicationHolder and the context module; assigned before the "setCookie"
        // handler that wraps it.
        this.cookieManagerProvider = CachedProvider.of(new CookieFactory(1, applicationHolder, appComponent.contextModule));
        ConsumerFactory cookieHandler = new ConsumerFactory(this.cookieManagerProvider, 0);
        BrowserFactory renderInBrowserHandler = new BrowserFactory(appComponent.browserProvider, 0);
        // Unlike the other handler values in the config map, this one is wrapped in
        // CachedProvider.of before being put.
        CachedProvider urlOptOutProvider = CachedProvider.of(new FlagReaderFactory(appComponent.flagsModule, 0));
        OptOutFactory verticalOptOutHandler = new OptOutFactory(appComponent.flagsModule, 0);
        ConsentConfigFactory consentConfigHandler = new ConsentConfigFactory(appComponent.contextModule, 0);
        SchedulerFactory inspectorGestureHandler = new SchedulerFactory(appComponent.inspectorProvider, 0);
        TestModeFactory testModeHandler = new TestModeFactory(3, appComponent.inspectorProvider);
        // Assigned before the config map builder so the same object can be stored under its key
        // there.
        this.privacyApiConsentProvider = SingleCheckProviders.of(ConsentHolders.PRIVACY_API_CONSENT);
        // Shared by the topics handler and by FlagSignalFactory in the signal set.
        InspectorFactory contextInspector = new InspectorFactory(appComponent.contextModule, 1);
        TestModeFactory topicsApiHandler = new TestModeFactory(2, contextInspector);
        InflightLimitFactory inflightLimitHandler = new InflightLimitFactory(appComponent.flagsModule, 0);
        QueueCapacityFactory queueCapacityHandler = new QueueCapacityFactory(appComponent.flagsModule, 0);
        // The argument matches the 11 entries put below.
        ProviderMapBuilder configHandlerBuilder = new ProviderMapBuilder(11);
        configHandlerBuilder.put("setCookie", cookieHandler);
        configHandlerBuilder.put("setRenderInBrowser", renderInBrowserHandler);
        configHandlerBuilder.put("contentUrlOptedOutSetting", urlOptOutProvider);
        configHandlerBuilder.put("contentVerticalOptedOutSetting", verticalOptOutHandler);
        configHandlerBuilder.put("setAppMeasurementConsentConfig", consentConfigHandler);
        configHandlerBuilder.put("setInspectorGesture", inspectorGestureHandler);
        configHandlerBuilder.put("setTestMode", testModeHandler);
        configHandlerBuilder.put("setPrivacyPreservingApiConsent", this.privacyApiConsentProvider);
        configHandlerBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsApiHandler);
        configHandlerBuilder.put("setZenithTotalInflightAdLimit", inflightLimitHandler);
        configHandlerBuilder.put("setZenithDefaultQueueCapacity", queueCapacityHandler);
        ProviderMap configHandlers = configHandlerBuilder.build();
        // Joins the three app handlers and the eleven config handlers, 14 keys in all, and is
        // passed on to ServiceLocatorFactory.
        GmsgHandlerFactory gmsgHandlerFactory = new GmsgHandlerFactory(appHandlers, configHandlers, 0);
        ClientSignalsFactory clientSignalsFactory = new ClientSignalsFactory(appComponent.clientSignalsProvider, appComponent.networkClientProvider, appComponent.threadPoolProvider, 2);
        // Assigned here because the host service factory on the next line needs it.
        this.mediationConfigProvider = CachedProvider.of(new NetworkSourceFactory(applicationHolder, timerProvider, 3));
        // Shared by the ad loader queue, the recursive renderer, the renderer selector and the ad
        // pipeline.
        CachedProvider hostServiceProvider = CachedProvider.of(new HostServiceFactory(hostService, appComponent.clockProvider, clientSignalsFactory, this.mediationConfigProvider, appComponent.mediationProvider));
        // Read by both the version signal watcher in the renderer set and the composite signal in
        // the signal set.
        CachedProvider versionSignalProvider = CachedProvider.of(new SignalSourceFactory(appComponent.contextModule, appComponent.versionModule));
        SignalWatcherFactory versionSignalWatcher = new SignalWatcherFactory(versionSignalProvider, 4);
        CachedProvider consumerStateProvider = CachedProvider.of(new StateFactory(queueConsumerProvider, 4));
        CachedProvider mediationConsumerProvider = CachedProvider.of(new ConsumerWatcherFactory(mediationStateProvider, 4));
        DatabaseListenerFactory databaseListener = new DatabaseListenerFactory(databaseProvider, 3);
        TimerFactory settingsTimer = new TimerFactory(3, adSettings);
        TimerTaskFactory requestQueueTask = new TimerTaskFactory(this.requestQueueProvider, 5);
        // Combines the service list with the cookie manager; its consumer is SignalLoaderFactory.
        CachedProvider serviceFilterProvider = CachedProvider.of(new SignalFilterFactory(serviceListProvider, this.cookieManagerProvider, 0));
        // The factories from here to the signal set builder become members of signalSet; several
        // are built in two steps, an inner factory and an outer one that adds
        // appComponent.backgroundExecutorProvider or signalExecutorProvider.
        LocationSignalFactory locationSignal = new LocationSignalFactory(appComponent.locationProvider, contextFactory, appComponent.contextModule, appComponent.adIdProvider);
        PreferencesFactory locationSignalSource = new PreferencesFactory(6, locationSignal, appComponent.backgroundExecutorProvider);
        OptOutFactory contextOptOut = new OptOutFactory(appComponent.contextModule, 1);
        DeviceSignalFactory deviceSignal = new DeviceSignalFactory(5, contextOptOut, appComponent.backgroundExecutorProvider);
        SessionSignalFactory sessionSignal = new SessionSignalFactory(appComponent.sessionProvider, appComponent.permissionsProvider, appComponent.uuidProvider, 1);
        GmsgHandlerFactory sessionSignalSource = new GmsgHandlerFactory(sessionSignal, appComponent.backgroundExecutorProvider, 2);
        ContextSignalFactory contextSignal = new ContextSignalFactory(appComponent.contextModule, 1);
        ContextSignalSourceFactory contextSignalSource = new ContextSignalSourceFactory(1, appComponent.backgroundExecutorProvider, contextSignal);
        BatterySignalFactory batterySignal = new BatterySignalFactory(appComponent.batteryModule, appComponent.batteryProvider, appComponent.signalExecutorProvider);
        AudioSignalFactory audioSignal = new AudioSignalFactory(appComponent.audioModule, appComponent.audioProvider, appComponent.signalExecutorProvider, appComponent.backgroundExecutorProvider);
        ScreenSignalFactory screenSignal = new ScreenSignalFactory(appComponent.screenModule, appComponent.screenProvider, appComponent.signalExecutorProvider, appComponent.backgroundExecutorProvider);
        LocationSourceFactory locationSource = new LocationSourceFactory(appComponent.locationProvider, appComponent.backgroundExecutorProvider);
        NetworkSignalFactory networkStateSignal = new NetworkSignalFactory(appComponent.networkStateModule, appComponent.networkStateProvider, appComponent.signalExecutorProvider, appComponent.backgroundExecutorProvider, 1);
        MemorySignalFactory memorySignal = new MemorySignalFactory(appComponent.memoryInfoProvider, appComponent.backgroundExecutorProvider, 1);
        StorageSignalFactory storageSignal = new StorageSignalFactory(appComponent.storageInfoProvider, appComponent.signalExecutorProvider, appComponent.backgroundExecutorProvider);
        SchedulerFactory localeScheduler = new SchedulerFactory(appComponent.localeProvider, 2);
        LocaleSignalFactory localeSignal = new LocaleSignalFactory(localeScheduler, appComponent.backgroundExecutorProvider, 3);
        MemorySignalFactory connectivitySignal = new MemorySignalFactory(appComponent.connectivityProvider, appComponent.contextModule, 2);
        GmsgHandlerFactory connectivitySignalSource = new GmsgHandlerFactory(connectivitySignal, appComponent.backgroundExecutorProvider, 3);
        AppSignalFactory appSignal = new AppSignalFactory(appComponent.backgroundExecutorProvider, 0);
        QueueCapacityFactory browserCapacity = new QueueCapacityFactory(appComponent.browserProvider, 2);
        CookieFactory browserSignal = new CookieFactory(5, browserCapacity, appComponent.backgroundExecutorProvider);
        NetworkSignalFactory telephonySignal = new NetworkSignalFactory(appComponent.telephonyModule, appComponent.telephonyProvider, appComponent.signalExecutorProvider, appComponent.backgroundExecutorProvider, 0);
        ConsentConfigFactory contextConsentConfig = new ConsentConfigFactory(appComponent.contextModule, 1);
        ServiceMapFactory consentConfigSignal = new ServiceMapFactory(contextConsentConfig, appComponent.backgroundExecutorProvider, 2);
        // privacyProvider reaches the signal set only through this wrapper, then PlacementFactory,
        // then PlacementSignalFactory.
        InstanceProvider privacyInstance = InstanceProvider.ofNullable(privacyProvider);
        PlacementFactory placementFactory = new PlacementFactory(privacyInstance, 2);
        PlacementSignalFactory placementSignal = new PlacementSignalFactory(2, placementFactory, appComponent.backgroundExecutorProvider);
        MediationFactory consentMediation = new MediationFactory(appComponent.consentProvider, contextFactory, contextSetFactory, 3);
        ConsentSignalFactory consentSignal = new ConsentSignalFactory(consentMediation, appComponent.backgroundExecutorProvider);
        AdUnitSignalFactory adUnitSignal = new AdUnitSignalFactory(appComponent.backgroundExecutorProvider, 3);
        AppSignalFactory inspectorAppSignal = new AppSignalFactory(appComponent.inspectorProvider, 1);
        InspectorSignalFactory inspectorSignal = new InspectorSignalFactory(inspectorAppSignal, appComponent.backgroundExecutorProvider, 1);
        SettingsSignalFactory contextSettingsSignal = new SettingsSignalFactory(3, contextFactory);
        ServiceListFactory settingsSignalList = new ServiceListFactory(contextSettingsSignal, appComponent.backgroundExecutorProvider, 3);
        NativeAdSignalFactory nativeAdSignal = new NativeAdSignalFactory(1, contextFactory, appComponent.nativeAdProvider);
        NativeSignalSourceFactory nativeSignalSource = new NativeSignalSourceFactory(nativeAdSignal, appComponent.backgroundExecutorProvider, 3);
        SensorSignalFactory sensorSignal = new SensorSignalFactory(appComponent.sensorModule, appComponent.sensorProvider, appComponent.signalExecutorProvider, 3);
        LoggingSignalFactory loggingSignal = new LoggingSignalFactory(appComponent.contextModule, contextFactory, appComponent.loggingModule, 2);
        PreferencesFactory loggingSignalSource = new PreferencesFactory(7, loggingSignal, appComponent.backgroundExecutorProvider);
        AppSetSignalFactory appSetSignal = new AppSetSignalFactory(appComponent.appSetModule, appComponent.appSetProvider, appComponent.signalExecutorProvider, appComponent.backgroundExecutorProvider, 1);
        BrowserFactory contextBrowser = new BrowserFactory(appComponent.contextModule, 1);
        SignalSourceFactory browserSignalSource = new SignalSourceFactory(contextBrowser, appComponent.contextModule, 1);
        AttestationSignalFactory attestationSignal = new AttestationSignalFactory(2, appComponent.attestationProvider, appComponent.attestationModule, appComponent.signalExecutorProvider, appComponent.backgroundExecutorProvider);
        AdUnitSignalFactory contextAdUnitSignal = new AdUnitSignalFactory(appComponent.contextModule, 2);
        LocationSourceFactory adUnitSignalSource = new LocationSourceFactory(2, appComponent.backgroundExecutorProvider, contextAdUnitSignal);
        // Built on paramsReaderProvider and passed to both the composite signal and the ad loader
        // queue factory.
        DatabaseListenerFactory paramsListener = new DatabaseListenerFactory(paramsReaderProvider, 1);
        // Joins the params listener and reader, web view, version signal, context, ad request,
        // config cache and signals providers into one signal-set member.
        CompositeSignalFactory compositeSignal = new CompositeSignalFactory(
                appComponent.contextModule,
                paramsListener,
                appComponent.webViewProvider,
                paramsReaderProvider,
                versionSignalProvider,
                contextFactory,
                adRequestProvider,
                appComponent.configCacheProvider,
                appComponent.signalsProvider);
        SessionSignalFactory clockSignal = new SessionSignalFactory(appComponent.clockProvider, contextFactory, appComponent.signalsProvider);
        // One addProvider call and no collection ones, matching 1 and 0.
        ProviderSetBuilder contextSetBuilder = ProviderSet.builder(1, 0);
        contextSetBuilder.addProvider(contextSetFactory);
        this.contextSet = contextSetBuilder.build();
        ContextSetSignalFactory contextSetSignal = new ContextSetSignalFactory(this.contextSet, 2);
        ApplicationSignalFactory applicationSignal = new ApplicationSignalFactory(1, applicationHolder);
        WrapperFactory applicationSignalWrapper = new WrapperFactory(8, applicationSignal);
        // Reuses authInstance, the same wrapper already given to the queue consumer factory.
        PlacementFactory authPlacement = new PlacementFactory(authInstance, 3);
        SignalFilterFactory versionFilter = new SignalFilterFactory(contextFactory, appComponent.versionModule, 2);
        // Its only consumer is the config cache signal source on the next line.
        CachedProvider configCacheStateProvider = CachedProvider.of(new ConfigCacheFactory(appComponent.eventBusProvider, appComponent.contextModule, contextFactory, appComponent.signalsProvider, 1));
        SignalSourceFactory configCacheSignal = new SignalSourceFactory(configCacheStateProvider, appComponent.backgroundExecutorProvider, 0);
        // Shared by SessionStateFactory here and SessionTimerFactory used by the RTB rewarded
        // renderer.
        CachedProvider sessionInspectorProvider = CachedProvider.of(new InspectorFactory(appComponent.sessionProvider, 2));
        SessionStateFactory sessionState = new SessionStateFactory(
                appComponent.backgroundExecutorProvider,
                contextSetFactory,
                appComponent.versionProvider,
                this.cookieManagerProvider,
                contextFactory,
                sessionInspectorProvider,
                appComponent.sessionProvider,
                appComponent.settingsProvider);
        TimerSignalFactory timerSignal = new TimerSignalFactory(timerProvider, 3);
        AdIdSignalFactory adIdSignal = new AdIdSignalFactory(appComponent.contextModule, appComponent.adIdProvider, appComponent.backgroundExecutorProvider, 0);
        FlagSignalFactory flagSignal = new FlagSignalFactory(appComponent.flagsModule, appComponent.contextModule, appComponent.backgroundExecutorProvider, contextInspector, contextFactory, appComponent.loggingModule);
        // Counts match the calls below: 39 addProvider and 2 addCollectionProvider, the latter for
        // adUnitSignal and browserSignalSource.
        ProviderSetBuilder signalSetBuilder = ProviderSet.builder(39, 2);
        signalSetBuilder.addProvider(locationSignalSource);
        signalSetBuilder.addProvider(deviceSignal);
        signalSetBuilder.addProvider(sessionSignalSource);
        signalSetBuilder.addProvider(contextSignalSource);
        signalSetBuilder.addProvider(batterySignal);
        signalSetBuilder.addProvider(audioSignal);
        signalSetBuilder.addProvider(screenSignal);
        signalSetBuilder.addProvider(locationSource);
        signalSetBuilder.addProvider(networkStateSignal);
        signalSetBuilder.addProvider(memorySignal);
        signalSetBuilder.addProvider(storageSignal);
        signalSetBuilder.addProvider(localeSignal);
        signalSetBuilder.addProvider(connectivitySignalSource);
        signalSetBuilder.addProvider(appSignal);
        signalSetBuilder.addProvider(browserSignal);
        signalSetBuilder.addProvider(telephonySignal);
        signalSetBuilder.addProvider(consentConfigSignal);
        signalSetBuilder.addProvider(placementSignal);
        signalSetBuilder.addProvider(consentSignal);
        signalSetBuilder.addCollectionProvider(adUnitSignal);
        signalSetBuilder.addProvider(inspectorSignal);
        signalSetBuilder.addProvider(settingsSignalList);
        signalSetBuilder.addProvider(nativeSignalSource);
        signalSetBuilder.addProvider(sensorSignal);
        signalSetBuilder.addProvider(loggingSignalSource);
        signalSetBuilder.addProvider(appSetSignal);
        signalSetBuilder.addCollectionProvider(browserSignalSource);
        signalSetBuilder.addProvider(attestationSignal);
        signalSetBuilder.addProvider(adUnitSignalSource);
        signalSetBuilder.addProvider(compositeSignal);
        signalSetBuilder.addProvider(clockSignal);
        signalSetBuilder.addProvider(contextSetSignal);
        signalSetBuilder.addProvider(applicationSignalWrapper);
        signalSetBuilder.addProvider(authPlacement);
        signalSetBuilder.addProvider(versionFilter);
        signalSetBuilder.addProvider(configCacheSignal);
        // The only member taken straight from appComponent instead of from a factory built here.
        signalSetBuilder.addProvider(appComponent.extraSignalProvider);
        signalSetBuilder.addProvider(sessionState);
        signalSetBuilder.addProvider(timerSignal);
        signalSetBuilder.addProvider(adIdSignal);
        signalSetBuilder.addProvider(flagSignal);
        ProviderSet signalSet = signalSetBuilder.build();
        // Pairs the full signal set with the context module and the shared scheduler;
        // SignalLoaderFactory receives it.
        SignalSetFactory signalSetFactory = new SignalSetFactory(appComponent.contextModule, signalSet, schedulerProvider);
        // Shared by the config event source and configNotifierProvider.
        CachedProvider configLoaderProvider = CachedProvider.of(new ConfigLoaderFactory(appComponent.clockProvider, appComponent.configCacheProvider, contextFactory, timerProvider));
        CachedProvider configEventProvider = CachedProvider.of(new EventSourceFactory(configLoaderProvider, 0));
        // Zero single members and one collection member, matching 0 and 1.
        ProviderSetBuilder configEventSetBuilder = ProviderSet.builder(0, 1);
        configEventSetBuilder.addCollectionProvider(configEventProvider);
        ProviderSet configEventSet = configEventSetBuilder.build();
        CachedProvider configSignalProvider = CachedProvider.of(new SettingsSignalFactory(0, configEventSet));
        // The same unwrapped instance goes to both NetworkRequestFactory and
        // ServiceLocatorFactory.
        SignalLoaderFactory signalLoader = new SignalLoaderFactory(
                serviceListProvider,
                appComponent.loggingModule,
                appComponent.cacheProvider,
                contextModuleFactory,
                appComponent.storageProvider,
                serviceFilterProvider,
                appComponent.flagsModule,
                queueProvider,
                signalSetFactory,
                contextFactory,
                configSignalProvider);
        NetworkRequestFactory networkRequest = new NetworkRequestFactory(appComponent.contextModule, signalLoader, networkSourceProvider, signalCollector, appComponent.flagsModule);
        // Shared by the network event source in the renderer set and
        // networkRequestNotifierProvider.
        CachedProvider networkRequestProvider = CachedProvider.of(new PlacementSignalFactory(1, networkRequest, appComponent.flagsModule));
        CachedProvider networkEventProvider = CachedProvider.of(new EventSourceFactory(networkRequestProvider, 2));
        // Counts match the calls below: 5 addProvider and 2 addCollectionProvider.
        ProviderSetBuilder rendererSetBuilder = ProviderSet.builder(5, 2);
        rendererSetBuilder.addProvider(versionSignalWatcher);
        rendererSetBuilder.addProvider(consumerStateProvider);
        rendererSetBuilder.addProvider(mediationConsumerProvider);
        rendererSetBuilder.addCollectionProvider(databaseListener);
        rendererSetBuilder.addCollectionProvider(settingsTimer);
        rendererSetBuilder.addProvider(requestQueueTask);
        rendererSetBuilder.addProvider(networkEventProvider);
        ProviderSet rendererSet = rendererSetBuilder.build();
        this.rendererProvider = CachedProvider.of(new RendererFactory(1, adSettings, rendererSet));
        // Shared by the ad loader queue and the recursive renderer.
        CallbackFactory applicationCallback = new CallbackFactory(3, applicationHolder);
        this.renderStateProvider = CachedProvider.of(ConsentHolders.RENDER_STATE);
        this.adLoaderProvider = CachedProvider.of(new AdLoaderQueueFactory(
                hostServiceProvider,
                appComponent.loggingModule,
                paramsListener,
                appComponent.webViewProvider,
                appComponent.contextModule,
                applicationCallback,
                this.renderStateProvider,
                appComponent.clockProvider,
                appComponent.eventBusProvider));
        // Passes this while the constructor is still running; fields assigned below, such as
        // serviceLocatorProvider, are still null at this point, so anything reading the component
        // through this wrapper before construction ends would see them as null.
        InstanceProvider componentInstance = InstanceProvider.of(this);
        // Third-party and RTB renderer listeners each take the cookie manager, and all but the RTB
        // listener also take the app scope, along with this component wrapper.
        MediationFactory thirdPartyMediation = new MediationFactory(this.cookieManagerProvider, appComponent.appScopeProvider, componentInstance, 2);
        RendererAdapterFactory thirdPartyAdapter = new RendererAdapterFactory(serviceListProvider, appComponent.rendererExecutorProvider, appComponent.trackingUrlProvider, thirdPartyMediation);
        RendererListenerFactory rendererListener = new RendererListenerFactory(this.cookieManagerProvider, appComponent.appScopeProvider, componentInstance, 1);
        RendererAdapterFactory rtbAdapter = new RendererAdapterFactory(serviceListProvider, appComponent.rendererExecutorProvider, appComponent.rtbRendererProvider, rendererListener);
        // Joins the third-party and RTB adapters under one renderer entry.
        ThirdPartyRendererFactory thirdPartyRenderer = new ThirdPartyRendererFactory(1, thirdPartyAdapter, rtbAdapter, contextFactory);
        RtbListenerFactory rtbListener = new RtbListenerFactory(this.cookieManagerProvider, componentInstance, 1);
        SessionTimerFactory sessionTimer = new SessionTimerFactory(sessionInspectorProvider, appComponent.sessionProvider, 2);
        RtbRendererFactory rtbRewardedRenderer = new RtbRendererFactory(serviceListProvider, appComponent.rendererExecutorProvider, rtbListener, sessionTimer);
        // Assigned here because the web view renderer below takes it.
        this.webViewHostProvider = CachedProvider.of(new SensorSignalFactory(appComponent.contextModule, appComponent.backgroundExecutorProvider, schedulerProvider, 0));
        SchedulerFactory gestureScheduler = new SchedulerFactory(appComponent.gestureModule, 1);
        CachedProvider webViewRendererProvider = CachedProvider.of(new WebViewRendererFactory(
                this.cookieManagerProvider,
                appComponent.eventBusProvider,
                this.webViewHostProvider,
                appComponent.loggingModule,
                appComponent.scriptModule,
                queueManagerProvider,
                gestureScheduler,
                appComponent.offlineStorageProvider,
                appComponent.pingProvider,
                appComponent.threadPoolProvider,
                appComponent.webViewFactoryProvider));
        // The web view renderer reaches the renderer map only through this factory.
        FirstPartyRendererFactory firstPartyRenderer = new FirstPartyRendererFactory(
                this.cookieManagerProvider,
                appComponent.loggingModule,
                contextFactory,
                appComponent.appScopeProvider,
                componentInstance,
                webViewRendererProvider,
                appComponent.offlineStorageProvider,
                adRequestProvider,
                appComponent.threadPoolProvider);
        DeviceTierFactory applicationTier = new DeviceTierFactory(3, applicationHolder);
        SettingsRendererFactory settingsRenderer = new SettingsRendererFactory(1, adSettings);
        RecursiveRendererFactory recursiveRenderer = new RecursiveRendererFactory(appComponent.applicationInstance, applicationTier, settingsRenderer, applicationCallback, hostServiceProvider, this.mediationConfigProvider);
        // Renderers keyed by their renderer type name.
        ProviderMapBuilder rendererMapBuilder = ProviderMap.builder(4);
        rendererMapBuilder.putProvider("ThirdPartyRenderer", thirdPartyRenderer);
        rendererMapBuilder.putProvider("RtbRendererRewarded", rtbRewardedRenderer);
        rendererMapBuilder.putProvider("FirstPartyRenderer", firstPartyRenderer);
        rendererMapBuilder.putProvider("RecursiveRenderer", recursiveRenderer);
        ProviderMap rendererMap = rendererMapBuilder.build();
        // Shared by the renderer selector and the ad pipeline, so both use one renderer map
        // wrapper.
        CachedProvider rendererMapProvider = CachedProvider.of(new ApplicationSignalFactory(0, rendererMap));
        RendererSelectorFactory rendererSelector = new RendererSelectorFactory(appComponent.contextModule, schedulerProvider, appComponent.backgroundExecutorProvider, rendererMapProvider, hostServiceProvider, this.adLoaderProvider);
        // Gathers the service list, host service, renderer, ad loader, mediation, renderer map,
        // schedulers, renderer selector and ad request into one factory given to
        // ServiceLocatorFactory.
        AdPipelineFactory adPipeline = new AdPipelineFactory(
                appComponent.contextModule,
                serviceListProvider,
                hostServiceProvider,
                this.rendererProvider,
                this.adLoaderProvider,
                appComponent.mediationProvider,
                rendererMapProvider,
                appComponent.backgroundExecutorProvider,
                this.mediationConfigProvider,
                schedulerProvider,
                rendererSelector,
                adRequestProvider);
        ConsumerFactory paramsConsumer = new ConsumerFactory(paramsReaderProvider, 2);
        CachedProvider consumerNotifierProvider = CachedProvider.of(new EventNotifierFactory(queueConsumerProvider, 4));
        // Two single members, matching 2 and 0: the params consumer and the queue consumer
        // notifier.
        ProviderSetBuilder consumerSetBuilder = ProviderSet.builder(2, 0);
        consumerSetBuilder.addProvider(paramsConsumer);
        consumerSetBuilder.addProvider(consumerNotifierProvider);
        ProviderSet consumerSet = consumerSetBuilder.build();
        CachedProvider consumerSetProvider = CachedProvider.of(new SettingsSetFactory(1, consumerSet));
        // Built from null and passed into the service locator as its seventh argument.
        InstanceProvider emptyInstance = InstanceProvider.ofNullable(null);
        RequestBuilderFactory requestBuilder = new RequestBuilderFactory(4, appComponent.contextModule);
        QueueCapacityFactory networkCapacity = new QueueCapacityFactory(appComponent.networkModule, 1);
        // The same NetworkClientFactory feeds both the request cookie factory and the network
        // signal collector.
        NetworkClientFactory networkClient = new NetworkClientFactory(
                appComponent.contextModule,
                appComponent.requestModule,
                networkCapacity,
                appComponent.pendingRequestsProvider,
                appComponent.executorProvider,
                appComponent.userAgentProvider);
        CookieFactory requestCookies = new CookieFactory(3, requestBuilder, networkClient);
        WebViewClientFactory webViewClient = new WebViewClientFactory(this.cookieManagerProvider, 4);
        SignalCollectorFactory networkCollector = new SignalCollectorFactory(1, networkClient, webViewClient);
        NetworkAdapterFactory networkAdapter = new NetworkAdapterFactory(appComponent.contextModule, contextFactory, networkCollector, appComponent.backgroundExecutorProvider, networkSourceProvider, schedulerProvider);
        // A single "Network" entry, matching the size argument; it is wrapped in ProviderValueMap
        // rather than ProviderMap.
        LinkedHashMap adapterMap = CollectionUtils.newLinkedHashMapWithExpectedSize(1);
        adapterMap.put("Network", networkAdapter);
        ProviderValueMap adapterProviders = new ProviderValueMap(adapterMap);
        // Reuses watcherSetFactory, shared with AdLoaderFactory.
        DatabaseFactory adapterDatabase = new DatabaseFactory(2, adapterProviders, watcherSetFactory);
        // Every argument was built above, so this must stay after all of them; getJsComponent
        // returns what this wrapper yields.
        this.serviceLocatorProvider = CachedProvider.of(new ServiceLocatorFactory(
                adLoaderFactory,
                contextFactory,
                serviceListProvider,
                gmsgHandlerFactory,
                adPipeline,
                consumerSetProvider,
                emptyInstance,
                requestCookies,
                signalLoader,
                adapterDatabase,
                this.mediationConfigProvider));
        // The remaining fields are built from objects made above or from no object at all, and no
        // earlier object takes any of them.
        this.databaseReaderFactory = new DatabaseReaderFactory(databaseProvider, 2);
        this.defaultOptionsFactory = new OptionsFactory(0);
        this.paramsStateFactory = new StateFactory(paramsReaderProvider, 1);
        this.databaseWriterFactory = new DataWriterFactory(databaseProvider, 3);
        this.settingsFactory = new SettingsFactory(1, adSettings);
        // Built from the TimerHolders.DEFAULT_TIMER constant; only timerTaskFactory wraps it.
        CachedProvider defaultTimerProvider = CachedProvider.of(TimerHolders.DEFAULT_TIMER);
        this.timerTaskFactory = new TimerTaskFactory(defaultTimerProvider, 2);
        applicationFactory = new ApplicationFactory(applicationHolder);
        settingsSetFactory = new SettingsSetFactory(2, adSettings);
        paramsEventFactory = new LoaderEventFactory(paramsReaderProvider, 0);
        // Shares the queueConsumerProvider wrapper with the other consumer-based objects.
        consumerEventProvider = CachedProvider.of(new LoaderEventFactory(queueConsumerProvider, 4));
        databaseEventFactory = new LoaderEventFactory(databaseProvider, 5);
        adSizeFactory = new AdSizeFactory(1, adSettings);
        listenerFactory = new ListenerFactory(1);
        paramsListenerFactory = new ListenerSetFactory(paramsReaderProvider, 0);
        consumerListenerProvider = CachedProvider.of(new ListenerSetFactory(queueConsumerProvider, 3));
        databaseStateFactory = new StateFactory(databaseProvider, 5);
        settingsWrapperFactory = new WrapperFactory(4, adSettings);
        flagFactory = new FlagFactory(3);
        adapterFactory = new AdapterFactory(1);
        settingsQueryFactory = new QueryFactory(0, adSettings);
        paramsNotifierProvider = CachedProvider.of(new EventNotifierFactory(paramsReaderProvider, 0));
        configNotifierProvider = CachedProvider.of(new ConsumerWatcherFactory(configLoaderProvider, 1));
        queueConsumerNotifierProvider = CachedProvider.of(new NotifierFactory(queueConsumerProvider, 4));
        mediationNotifierProvider = CachedProvider.of(new PreferencesWatcherFactory(mediationStateProvider, 1));
        // The only use of the appContext constructor argument, paired with the shared database
        // wrapper.
        contextEventFactory = new EventSourceFactory(appContext, databaseProvider);
        settingsCallbackFactory = new CallbackFactory(4, adSettings);
        settingsAdapterFactory = new AdapterFactory(adSettings);
        preferencesNotifierProvider = CachedProvider.of(new ConsumerWatcherFactory(this.preferencesProvider, 6));
        networkRequestNotifierProvider = CachedProvider.of(new DatabaseWatcherFactory(networkRequestProvider, 3));
        ListenerSetFactory databaseListenerSet = new ListenerSetFactory(databaseProvider, 4);
        SettingsSignalFactory settingsSignal = new SettingsSignalFactory(1, adSettings);
        // Zero single and two collection members, matching 0 and 2.
        ProviderSetBuilder listenerSetBuilder = ProviderSet.builder(0, 2);
        listenerSetBuilder.addCollectionProvider(databaseListenerSet);
        listenerSetBuilder.addCollectionProvider(settingsSignal);
        ProviderSet listenerSet = listenerSetBuilder.build();
        listenerSetProvider = CachedProvider.of(new WrapperFactory(3, listenerSet));
        settingsHandlerFactory = new HandlerFactory(2, adSettings);
        sessionFactory = new SessionFactory();
        this.settingsObserverFactory = new ObserverFactory(3, adSettings);
        RequestBuilderFactory settingsRequestBuilder = new RequestBuilderFactory(3, adSettings);
        // Zero single and one collection member, matching 0 and 1.
        ProviderSetBuilder requestBuilderSetBuilder = ProviderSet.builder(0, 1);
        requestBuilderSetBuilder.addCollectionProvider(settingsRequestBuilder);
        ProviderSet requestBuilderSet = requestBuilderSetBuilder.build();
        this.requestBuilderSetProvider = CachedProvider.of(new TimerFactory(2, requestBuilderSet));
        this.fallbackOptionsFactory = new OptionsFactory(1);
        this.configFactory = new ConfigFactory(1);
    }

    /**
     * Calls get on the stored service locator wrapper each time; the cast throws
     * ClassCastException if it yields anything other than a ServiceLocator.
     */
    @Override
    public final ServiceLocator getJsComponent() {
        return (ServiceLocator) serviceLocatorProvider.get();
    }

    /**
     * Reads webView from the stored ApplicationHolder on each call rather than keeping it, so a
     * later change to that field shows in the next result; a wrong type fails the cast, while null
     * passes the cast and goes on to ParcelFieldWriter.checkNonNullReturn.
     */
    @Override
    public final AdResponse getWebView() {
        AdResponse adResponse = (AdResponse) applicationContext.webView;
        ParcelFieldWriter.checkNonNullReturn(adResponse);
        return adResponse;
    }

    /**
     * Returns the object from the same renderer wrapper built from adSettings and the renderer
     * set; a non-Renderer result fails the cast.
     */
    @Override
    public final Renderer getRenderer() {
        return (Renderer) rendererProvider.get();
    }

    /**
     * Reads straight from the adSettings constructor argument on each call, with no provider
     * involved.
     */
    @Override
    public final AdConfig getAdConfig() {
        return adSettings.adConfig;
    }

    /**
     * Makes a new ComponentGraph on every call, so two calls give two separate graphs that share
     * this component and appComponent.
     */
    @Override
    public final ComponentGraph createLoader(RenderRequest renderRequest, LoaderParams loaderParams) {
        return new ComponentGraph(appComponent, selfComponent, renderRequest, loaderParams);
    }

    /**
     * Uses the same scheduler wrapper that the constructor gave to the loader, signal set,
     * renderer selector, ad pipeline and network adapter.
     */
    @Override
    public final TaskScheduler getScheduler() {
        return (TaskScheduler) schedulerProvider.get();
    }
}
