/*
 * Builds one renderer-scoped object graph in a single constructor, from the parent AppComponent
 * plus the privacy state, environment, scope, ad slot and option objects passed in, then exposes a
 * few results through overridden accessors. Most steps follow one pattern: read a provider from
 * the parent, wrap a new factory around it (often through Provider2.of), and keep the result
 * either as a local that feeds later factories or in a final field. Related factories are grouped
 * into ProviderSet builders and into LinkedHashMap-backed MapProviders keyed by strings or
 * SlotKind values. The accessor methods only read fields the constructor has already assigned, so
 * construction must finish before they are used.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * Renderer-scoped component that wires its providers from the parent app component.
 */
public final class RendererComponent2 extends ComponentBase {

    /**
     * Holds the same reference as this; newSession passes it, together with parent, to every
     * Session it creates.
     */
    public final RendererComponent2 self = this;
    /**
     * Kept only so newSession can hand the app-level component to each Session; the constructor
     * reads the parent's providers directly through the appComponent argument.
     */
    public final AppComponent parent;
    /**
     * Scope object whose response field adResponse casts and checks; the constructor also passes
     * it to ResultSupplier, ScopedSlot, ProviderHub and several other factories.
     */
    public final AppScope context;
    /**
     * Environment whose observable field observable() returns directly; the constructor also feeds
     * it to many of the factories stored in the later fields.
     */
    public final Environment config;
    /**
     * Built once from the scope and shared across the graph; inside the constructor it is mostly
     * reached through the local alias resultSupplier, which is the same object.
     */
    public final ResultSupplier helper;
    /**
     * Wraps a ValueProvider over the parent's clock provider; loader() casts its get() result to
     * Loader, and the constructor passes it to the pipeline, request builder, renderer factories,
     * locator and Network dispatch.
     */
    public final Provider2 contextProvider;
    public final Provider2 configProvider;
    public final Provider2 loaderProvider;
    /**
     * SessionProvider over the context source and the parent's session source; frameLoader reads
     * it in the init set and settingsProvider wraps it at the end.
     */
    public final Provider2 pool;
    public final Provider2 trackerProvider;
    /**
     * Holder over ValidatorHolder.TOKEN; besides being a field it is registered in the flag map
     * under setPrivacyPreservingApiConsent.
     */
    public final LazyProvider providerSet;
    /**
     * ProviderHub over the scope and configProvider; it is shared by the slot loader, the
     * recursive renderer, the ad renderer and the AdPipeline.
     */
    public final Provider2 lifecycle;
    /**
     * A ProviderSet with exactly one member, the shared ClockSource.ID_GEN source; markupMetrics
     * reads it when the request set is built.
     */
    public final ProviderSet markupProvider;
    /**
     * Built from the environment and the logger set; cacheEntry() casts whatever its get() returns
     * to CacheEntry.
     */
    public final Provider2 loggerProvider;
    public final Provider2 cacheProvider;
    public final Provider2 locatorProvider;
    /**
     * Despite its name, this field holds the provider wrapped around the AdPipeline;
     * serviceLocator() casts its get() result to ServiceLocator.
     */
    public final Provider2 consentProvider;
    /**
     * Fields from here to the end are assigned in the constructor's last block and are not read by
     * this class's own methods or by any other line of the constructor.
     */
    public final SignalProbe signalProbe;
    public final NoopGate pendingQueue;
    public final IntValue registry;
    public final Timeout eventProvider;
    public final LoggerFactory bidFactory;
    public final ListProvider settingsProviderList;
    public final ListProvider2 adSlotProvider;
    public final ErrorFilter validator;
    public final Provider2 bannerProvider;
    public final ErrorFilter signalsProvider;
    public final ViewTracker adLoaderProvider;
    public final Validator throttle;
    public final ExecutorFactory touchGesture;
    public final Provider2 gesture;
    public final IntValue topicsClient;
    public final Throttle signalProbe2;
    public final IdGen idGen;
    public final PrivacyCheck dispatcher;
    public final LocaleSetting locale;
    public final Provider2 slotProvider;
    public final Provider2 adapterProvider;
    public final Provider2 bidderProvider;
    public final Provider2 localeProvider;
    public final SignalBinding privacyBinding;
    public final ProviderFactory7 environmentProvider;
    public final PrivacyCheck privacyCheck;
    public final Provider2 settingsProvider;
    public final Provider2 errorProvider;
    public final Provider2 optionsProvider;
    public final GateFactory gateFactory;
    public final SandboxHost sandboxHost;
    public final MarkupCache markupCache;
    public final Provider2 setProvider;
    public final NoopGate stateHolder;
    public final SetSupplier setSupplier;

    /**
     * Wires the whole graph in one pass, so order matters: each final field must be assigned
     * before any later line reads it, and Java rejects a read of this.field before that point at
     * compile time. No argument is checked for null here; each is passed on to factories as given.
     */
    public RendererComponent2(
            AppComponent appComponent,
            PrivacyState privacyState,
            Environment environment,
            AppScope appScope,
            AdSlot adSlot,
            AdOptions adOptions,
            ExtraOptions extraOptions) {
        this.parent = appComponent;
        this.context = appScope;
        this.config = environment;
        // One ResultSupplier per component, built from the scope; the local resultSupplier
        // declared a few lines below is the same object, not a second instance.
        this.helper = new ResultSupplier(appScope);
        Provider2 clock = appComponent.clockProvider;
        this.contextProvider = Provider2.of(new ValueProvider(clock, 3));
        this.configProvider = Provider2.of(new ScopedProvider(5, this.helper));
        ContextSource contextSource = appComponent.contextSource;
        ResultSupplier resultSupplier = this.helper;
        Provider2 network = appComponent.networkProvider;
        DeviceInfo deviceInfo = appComponent.deviceInfo;
        IdGen idGenSource = ClockSource.ID_GEN;
        Provider2 executor = appComponent.executorProvider;
        Provider2 deviceTier = appComponent.deviceTierProvider;
        // ListenerFactory takes eight inputs, including configProvider, so configProvider must
        // already exist; its wrapped form listenerProvider is reused by the task factory,
        // pipeline, consent source, AdSlotHolder, first-party renderer and ad renderer.
        ListenerFactory listenerFactory = new ListenerFactory(contextSource, network, deviceInfo, resultSupplier, this.configProvider, idGenSource, executor, deviceTier);
        // Local copies such as this one, and later contextProvider, loaderProvider, pool,
        // trackerProvider, lifecycle, cacheProvider and loggerProvider, share a field's name and
        // reference, so the rest of the constructor reads the local and gets the same object as
        // the field.
        Provider2 configProvider = this.configProvider;
        Provider2 listenerProvider = Provider2.of(listenerFactory);
        Provider2 backgroundExecutor = appComponent.backgroundExecutor;
        // delegateProvider and transformProvider both sit on the parent's background executor, and
        // transformProvider wraps delegateProvider, so this line must come first.
        Provider2 delegateProvider = Provider2.of(new DelegateProvider(backgroundExecutor, deviceInfo, resultSupplier, 0));
        // transformProvider is widely shared: the filter in the init set, transformBinding,
        // AdSlotHolder, transformRetry, and the registry, validator, touchGesture and slotProvider
        // fields all wrap it.
        Provider2 transformProvider = Provider2.of(new TransformProvider(backgroundExecutor, delegateProvider, 0));
        FilterProvider filterProvider = new FilterProvider(transformProvider, 1);
        ConstProvider contextConst = new ConstProvider(contextSource, 1);
        Provider2 timerProvider = Provider2.of(TimerSource.INSTANCE);
        SettingsHost settingsHost = appComponent.settingsHost;
        DefaultFlagSource defaultFlags = MultiTypeDelegate.DEFAULT_FLAGS;
        // Combines the context source, its ConstProvider, the settings host, the default flags and
        // the timer provider; the result is reused by serviceHolder, slotRouter and
        // taggedProvider.
        Provider2 dispatcherProvider = Provider2.of(new Dispatcher3(contextSource, contextConst, settingsHost, defaultFlags, timerProvider));
        // The adOptions argument enters the graph only through this wrapper, which serviceHolder
        // uses here and optionsSwitch uses in the request set.
        ProviderWrapper adOptionsProvider = ProviderWrapper.of(adOptions);
        // serviceHolder pairs the dispatcher with the ad options and feeds retryProvider,
        // serviceValue, serviceTwo and the bannerProvider, gesture and bidderProvider fields.
        Provider2 serviceHolder = Provider2.of(new ServiceHolder(dispatcherProvider, adOptionsProvider));
        Provider2 retryProvider = Provider2.of(new RetryProvider(serviceHolder, 5));
        ConfigHolder configHolder = appComponent.configHolder;
        Provider2 json = appComponent.jsonProvider;
        Provider2 inspector = appComponent.inspectorProvider;
        Provider2 contextProvider = this.contextProvider;
        Provider2 serviceFactoryProvider = Provider2.of(new ServiceFactory2(contextSource, resultSupplier, settingsHost, configHolder, json, clock, inspector));
        Provider2 timeoutProvider = Provider2.of(new Timeout(serviceFactoryProvider, 1));
        Provider2 parser = appComponent.parserProvider;
        Provider2 parserConst = Provider2.of(new ConstProvider(parser, 0));
        Provider2 taskProvider = Provider2.of(new TaskFactory(listenerProvider, network, contextSource, 1));
        Provider2 wrapProvider = Provider2.of(new WrapProvider(taskProvider, 3));
        Provider2 bindingSource = appComponent.bindingSource;
        ProviderWrapper appInfo = appComponent.appInfo;
        // bindingProvider combines the parent's binding source and app info; requestWrap,
        // bindingTwo, eventBinding, bindingExecutor and several end fields such as signalProbe and
        // privacyBinding wrap it.
        Provider2 bindingProvider = Provider2.of(new BindingProvider(bindingSource, appInfo));
        RequestWrap requestWrap = new RequestWrap(bindingProvider, 2);
        CountProvider countProvider = new CountProvider(2, environment);
        // this.loaderProvider must be assigned here because proxyProvider reads it on the next
        // line and the local alias loaderProvider copies it after that.
        this.loaderProvider = Provider2.of(new EventProvider(inspector, resultSupplier, configProvider));
        ProxyProvider proxyProvider = new ProxyProvider(this.loaderProvider, 3);
        Provider2 factorySource = appComponent.factorySource;
        Provider2 loaderProvider = this.loaderProvider;
        AdFactory adFactory = new AdFactory(contextSource, factorySource, 1);
        Provider2 throttleProvider = Provider2.of(new Throttle(7, adFactory));
        Provider2 sessionSource = appComponent.sessionSource;
        // this.pool must be set before frameLoader reads it on the next line; the local alias pool
        // taken later is what settingsProvider wraps at the end.
        this.pool = Provider2.of(new SessionProvider(5, contextSource, sessionSource));
        Provider2 frameLoader = Provider2.of(new FrameLoader(this.pool, 3));
        // The two builder arguments equal the numbers of add and addOptional calls that follow, 8
        // and 2 here; every ProviderSet builder in this constructor keeps that match, so update
        // both numbers together when a member is added or removed.
        ProviderSetBuilder setBuilder = ProviderSet.builder(8, 2);
        setBuilder.add(filterProvider);
        setBuilder.add(retryProvider);
        setBuilder.add(timeoutProvider);
        setBuilder.add(parserConst);
        setBuilder.add(wrapProvider);
        // requestWrap and countProvider are the two members added as optional; the other eight go
        // in through add.
        setBuilder.addOptional(requestWrap);
        setBuilder.addOptional(countProvider);
        setBuilder.add(proxyProvider);
        setBuilder.add(throttleProvider);
        setBuilder.add(frameLoader);
        ProviderSet initSet = setBuilder.build();
        // providerFactory is built over the finished init set and is shared by the pipeline
        // provider and the Network binding near the end.
        ProviderFactory providerFactory = new ProviderFactory(initSet, 1);
        Provider2 eventSource = appComponent.eventSource;
        Provider2 queue = appComponent.queueProvider;
        Provider2 pool = this.pool;
        // Ten inputs, including the listener and context providers and providerFactory; this
        // pipeline later becomes the first argument of the AdPipeline.
        PipelineProvider pipelineProvider = new PipelineProvider(appInfo, contextSource, settingsHost, resultSupplier, idGenSource, contextProvider,
                listenerProvider, eventSource, queue, providerFactory);
        Provider2 signalsFactory = Provider2.of(SignalsSource.FACTORY);
        Provider2 rendererFactory = Provider2.of(RendererSource.RENDERER_FACTORY);
        int defaultCapacity = MapProvider.DEFAULT_CAPACITY;
        // The map keeps insertion order, so SIGNALS is stored before RENDERER; the capacity
        // argument 2 equals the two entries put into it.
        LinkedHashMap slotMap = Strings.newLinkedMap(2);
        slotMap.put(SlotKind.SIGNALS, signalsFactory);
        slotMap.put(SlotKind.RENDERER, rendererFactory);
        MapProvider slotProviders = new MapProvider(slotMap);
        // slotRouter pairs the dispatcher provider with the SlotKind map, and slotCore wraps it as
        // an optional member of the markup set.
        ServiceRouter slotRouter = new ServiceRouter(1, dispatcherProvider, slotProviders);
        Provider2 slotCore = Provider2.of(new ProviderCore(2, slotRouter));
        ProviderSetBuilder configSetBuilder = ProviderSet.builder(2, 0);
        configSetBuilder.add(NativeConfig.FACTORY);
        configSetBuilder.add(AdConfig.FACTORY);
        ProviderSet configSet = configSetBuilder.build();
        // The consent source joins the listener provider, the two-member config set and the
        // background executor, and is then wrapped again before entering the markup set.
        Provider2 consentSource = Provider2.of(new ConsentProvider2(listenerProvider, configSet, backgroundExecutor));
        Provider2 consentWrapper = Provider2.of(new WrapProvider2(consentSource, 4));
        ProviderTwo bindingTwo = new ProviderTwo(bindingProvider, 5);
        Provider2 settingsFactory = Provider2.of(RendererSource.SETTINGS_FACTORY);
        SettingsSource settingsReader = new SettingsSource(contextSource, 1);
        Provider2 settingsSource = appComponent.settingsSource;
        // settingsProvider2 is used twice: here inside the settings combiner and later as an input
        // of rendererFactory2.
        SettingsProvider2 settingsProvider2 = new SettingsProvider2(settingsReader, settingsSource);
        ProviderCombiner settingsCombiner = new ProviderCombiner(settingsProvider2, configHolder, 1);
        ProviderHub settingsHub = new ProviderHub(5, settingsFactory, settingsCombiner);
        Provider2 settingsMetrics = Provider2.of(new MetricRecorder(3, settingsHub));
        // Two add and two addOptional calls follow, matching the arguments; slotCore and
        // bindingTwo are the optional members.
        ProviderSetBuilder markupSetBuilder = ProviderSet.builder(2, 2);
        markupSetBuilder.addOptional(slotCore);
        markupSetBuilder.add(consentWrapper);
        markupSetBuilder.addOptional(bindingTwo);
        markupSetBuilder.add(settingsMetrics);
        ProviderSet markupSet = markupSetBuilder.build();
        MarkupCache markupSetCache = new MarkupCache(4, markupSet);
        // markupSlot joins the event source and the cached markup set; it is shared by
        // combinedProvider, rendererFactoryImpl, rtbRenderer, thirdPartyRenderer, adRenderer and
        // the AdPipeline.
        Provider2 markupSlot = Provider2.of(new ProviderSlot(4, eventSource, markupSetCache));
        NpaSetting npaSetting = appComponent.npaSetting;
        CountProvider npaProvider = new CountProvider(0, npaSetting);
        SettingReader inspectorReader = new SettingReader(inspector, 0);
        TierSetting tierSetting = new TierSetting(1, deviceTier);
        // Three entries for three puts; the keys are literal strings handed on inside
        // settingsHolder, so they must stay exactly as written, including the capital S of
        // SetDeviceTier.
        LinkedHashMap nativeSettingsMap = Strings.newLinkedMap(3);
        nativeSettingsMap.put("setAppMeasurementNPA", npaProvider);
        nativeSettingsMap.put("setInspectorServerData", inspectorReader);
        nativeSettingsMap.put("SetDeviceTier", tierSetting);
        MapProvider nativeSettings = new MapProvider(nativeSettingsMap);
        // this.trackerProvider must be set before cookieProvider reads it on the next line;
        // through its local alias it later reaches combinedProvider, serviceConfig, selfSwitch,
        // taggedProvider, firstPartyRenderer, selfHolder and trackerUpdate.
        this.trackerProvider = Provider2.of(new ScopedSlot(1, appScope, contextSource));
        RetryProvider cookieProvider = new RetryProvider(this.trackerProvider, 0);
        Provider2 renderInBrowser = appComponent.renderInBrowserProvider;
        BoolProvider renderInBrowserProvider = new BoolProvider(renderInBrowser, 0);
        Provider2 contentUrlProvider = Provider2.of(new SettingsSource(configHolder, 0));
        FlagReader contentVerticalProvider = new FlagReader(configHolder, 0);
        Provider2 trackerProvider = this.trackerProvider;
        ConfigProvider4 consentConfigProvider = new ConfigProvider4(contextSource, 0);
        ValueProvider inspectorGesture = new ValueProvider(inspector, 0);
        BoolProvider2 testModeProvider = new BoolProvider2(3, inspector);
        this.providerSet = ProviderHolder.of(ValidatorHolder.TOKEN);
        SettingReader topicsReader = new SettingReader(contextSource, 1);
        BoolProvider2 topicsProvider = new BoolProvider2(2, topicsReader);
        LimitSetting inflightLimit = new LimitSetting(configHolder, 0);
        CapacitySetting queueCapacity = new CapacitySetting(configHolder, 0);
        // The size argument 11 equals the eleven put calls below; build() then yields the
        // MapProvider that settingsHolder pairs with the native settings map.
        Callback3 flagsBuilder = new Callback3(11);
        flagsBuilder.put("setCookie", cookieProvider);
        flagsBuilder.put("setRenderInBrowser", renderInBrowserProvider);
        flagsBuilder.put("contentUrlOptedOutSetting", contentUrlProvider);
        flagsBuilder.put("contentVerticalOptedOutSetting", contentVerticalProvider);
        flagsBuilder.put("setAppMeasurementConsentConfig", consentConfigProvider);
        flagsBuilder.put("setInspectorGesture", inspectorGesture);
        flagsBuilder.put("setTestMode", testModeProvider);
        flagsBuilder.put("setPrivacyPreservingApiConsent", this.providerSet);
        flagsBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsProvider);
        flagsBuilder.put("setZenithTotalInflightAdLimit", inflightLimit);
        flagsBuilder.put("setZenithDefaultQueueCapacity", queueCapacity);
        MapProvider flagSettings = flagsBuilder.build();
        // Joins the three native settings and the eleven flag settings into one holder, which the
        // AdPipeline receives as its fourth argument.
        ProviderSlotHolder settingsHolder = new ProviderSlotHolder(nativeSettings, flagSettings, 0);
        Provider2 pingSource = appComponent.pingProvider;
        Provider2 requestSource = appComponent.requestProvider;
        // pingJob combines the parent's ping, request and session sources and is consumed only by
        // the slot loader below.
        PingJob pingJob = new PingJob(pingSource, requestSource, sessionSource, 2);
        // this.lifecycle must be assigned before the next line, because SlotLoader reads the field
        // directly rather than a local.
        this.lifecycle = Provider2.of(new ProviderHub(appScope, configProvider, 3));
        // The adSlot argument is used only here; slotLoader also takes the background executor,
        // pingJob, the lifecycle hub and the parent's queue provider.
        SlotLoader slotLoader = new SlotLoader(adSlot, backgroundExecutor, pingJob, this.lifecycle, queue);
        Provider2 lifecycle = this.lifecycle;
        // slotLoaderProvider is shared by cacheProvider, recursiveRenderer, rendererFactory8 and
        // adRenderer, so they all reach the same wrapper.
        Provider2 slotLoaderProvider = Provider2.of(slotLoader);
        Provider2 deviceProfile = Provider2.of(new DeviceProfile(contextSource, deviceInfo));
        ProviderSlot2 profileSlot = new ProviderSlot2(deviceProfile, 4);
        Provider2 serviceValue = Provider2.of(new IntValue(serviceHolder, 4));
        Provider2 taskConsumer = Provider2.of(new ConsumerProvider(taskProvider, 4));
        EventBinding eventBinding = new EventBinding(bindingProvider, 3);
        ScopedProvider environmentScope = new ScopedProvider(3, environment);
        WrapProvider2 loaderWrapper = new WrapProvider2(loaderProvider, 5);
        // Pairs the markup slot with the tracker provider; rendererFactoryImpl receives this
        // combined provider.
        Provider2 combinedProvider = Provider2.of(new ProviderCombiner(markupSlot, trackerProvider, 0));
        Provider2 slotSource = appComponent.slotSource;
        Provider2 headers = appComponent.headerProvider;
        // Built from the parent's slot source and header provider plus the shared result supplier
        // and context source, then paired with the event source as the first member of the request
        // set.
        AdSlotProvider adSlotSource = new AdSlotProvider(slotSource, resultSupplier, contextSource, headers);
        SessionProvider adSlotSession = new SessionProvider(6, adSlotSource, eventSource);
        FlagReader contextFlags = new FlagReader(contextSource, 1);
        ServiceFactory4 serviceFactory4 = new ServiceFactory4(5, contextFlags, eventSource);
        Provider2 service = appComponent.serviceProvider;
        Provider2 constSource = appComponent.constProvider;
        ServiceFactory5 serviceFactory5 = new ServiceFactory5(service, json, constSource, 1);
        ProviderSlotHolder serviceHolder5 = new ProviderSlotHolder(serviceFactory5, eventSource, 2);
        ProviderListener providerListener = new ProviderListener(contextSource, 1);
        SetSupplier1 listenerSet = new SetSupplier1(1, eventSource, providerListener);
        SwitchConfig switchConfig = appComponent.switchSource;
        Provider2 switchStore = appComponent.switchStore;
        Provider2 sharedStore = appComponent.sharedStore;
        // Most switches in this stretch pair a parent config with its store, the parent's
        // sharedStore and the event source; this first one takes no event source, and all of them
        // go into the request set.
        SwitchSource switchSource = new SwitchSource(switchConfig, switchStore, sharedStore);
        SignalConfig signalConfig = appComponent.signalSource;
        Provider2 signalStore = appComponent.signalStore;
        SwitchSource2 signalSwitch = new SwitchSource2(signalConfig, signalStore, sharedStore, eventSource);
        MetricConfig metricConfig = appComponent.metricSource;
        Provider2 metricStore = appComponent.metricStore;
        SwitchSource3 metricSwitch = new SwitchSource3(metricConfig, metricStore, sharedStore, eventSource);
        SwitchSource4 slotSwitch = new SwitchSource4(slotSource, eventSource);
        OfferConfig offerConfig = appComponent.offerSource;
        Provider2 offerStore = appComponent.offerStore;
        SwitchSource5 offerSwitch = new SwitchSource5(offerConfig, offerStore, sharedStore, eventSource, 1);
        Provider2 queueSource = appComponent.queueSource;
        SwitchProvider queueSwitch = new SwitchProvider(queueSource, eventSource, 1);
        Provider2 reportSource = appComponent.reportSource;
        ReportBinding reportBinding = new ReportBinding(reportSource, sharedStore, eventSource);
        Provider2 sdkSource = appComponent.sdkSource;
        ValueProvider sdkValue = new ValueProvider(sdkSource, 2);
        DelegateProvider2 sdkDelegate = new DelegateProvider2(sdkValue, eventSource, 3);
        SwitchProvider factorySwitch = new SwitchProvider(factorySource, contextSource, 2);
        ProviderSlotHolder factoryHolder = new ProviderSlotHolder(factorySwitch, eventSource, 3);
        ConfigProvider6 eventConfig = new ConfigProvider6(eventSource, 0);
        CapacitySetting renderCapacity = new CapacitySetting(renderInBrowser, 2);
        ScopedSlot renderSlot = new ScopedSlot(5, renderCapacity, eventSource);
        UpdateConfig updateConfig = appComponent.updateSource;
        Provider2 updateStore = appComponent.updateStore;
        SwitchSource5 updateSwitch = new SwitchSource5(updateConfig, updateStore, sharedStore, eventSource, 0);
        ConfigProvider4 contextConfig = new ConfigProvider4(contextSource, 1);
        ServiceRouter contextRouter = new ServiceRouter(contextConfig, eventSource, 2);
        // The extraOptions argument enters the graph only here, through extraSwitch and then
        // extraRouter in the request set.
        ProviderWrapper extraOptionsProvider = ProviderWrapper.of(extraOptions);
        ProviderSwitch3 extraSwitch = new ProviderSwitch3(extraOptionsProvider, 2);
        ProviderSwitch4 extraRouter = new ProviderSwitch4(2, extraSwitch, eventSource);
        Provider2 extConfig = appComponent.extConfigProvider;
        TaskFactory extTask = new TaskFactory(extConfig, resultSupplier, idGenSource, 3);
        ConfigProvider8 extProvider = new ConfigProvider8(extTask, eventSource);
        ConfigProvider9 eventOptions = new ConfigProvider9(eventSource, 3);
        ConfigProvider6 inspectorConfig = new ConfigProvider6(inspector, 1);
        ConfigBinding inspectorBinding = new ConfigBinding(inspectorConfig, eventSource, 1);
        ScopeBinding scopeBinding = new ScopeBinding(3, resultSupplier);
        ProviderSlot scopeSlot = new ProviderSlot(scopeBinding, eventSource, 3);
        Provider2 frameProvider = appComponent.frameProvider;
        FrameBinder frameBinder = new FrameBinder(1, resultSupplier, frameProvider);
        FrameBinding frameBinding = new FrameBinding(frameBinder, eventSource, 3);
        FrameConfig frameConfig = appComponent.frameSource;
        Provider2 frameStore = appComponent.frameStore;
        FrameBinder2 frameSwitch = new FrameBinder2(frameConfig, frameStore, sharedStore, 3);
        ContextBinding contextBinding = new ContextBinding(contextSource, resultSupplier, settingsHost, 2);
        SessionProvider contextSession = new SessionProvider(7, contextBinding, eventSource);
        RewardConfig rewardConfig = appComponent.rewardSource;
        Provider2 rewardStore = appComponent.rewardStore;
        ConfigProvider15 rewardSwitch = new ConfigProvider15(rewardConfig, rewardStore, sharedStore, eventSource, 1);
        BoolProvider contextBool = new BoolProvider(contextSource, 1);
        // contextProfile is one of the two optional members of the request set; the other is
        // eventOptions.
        DeviceProfile contextProfile = new DeviceProfile(contextBool, contextSource, 1);
        ProviderMap downloadConfig = appComponent.downloadConfig;
        Provider2 requestHub = appComponent.requestHub;
        ConfigProvider18 downloadProvider = new ConfigProvider18(2, requestHub, downloadConfig, sharedStore, eventSource);
        ConfigProvider9 contextOptions = new ConfigProvider9(contextSource, 2);
        SwitchSource4 contextSwitch = new SwitchSource4(2, eventSource, contextOptions);
        EventBinding transformBinding = new EventBinding(transformProvider, 1);
        Provider2 definitions = appComponent.definitionProvider;
        Provider2 diff = appComponent.diffProvider;
        Provider2 userData = appComponent.userDataProvider;
        // AdSlotHolder takes nine inputs, among them transformBinding, definitions,
        // transformProvider, deviceProfile and the diff and user-data providers, and is added to
        // the request set.
        AdSlotHolder adSlotHolder = new AdSlotHolder(contextSource, transformBinding, definitions, transformProvider, deviceProfile, resultSupplier, listenerProvider, diff, userData);
        ServiceFactory5 userDataFactory = new ServiceFactory5(backgroundExecutor, resultSupplier, userData);
        ProviderSetBuilder idGenBuilder = ProviderSet.builder(1, 0);
        idGenBuilder.add(idGenSource);
        // Assigned here, just before markupMetrics reads it on the next line.
        this.markupProvider = idGenBuilder.build();
        MetricRecorder2 markupMetrics = new MetricRecorder2(this.markupProvider, 2);
        ConfigProvider22 scopeReader = new ConfigProvider22(1, appScope);
        Throttle scopeThrottle = new Throttle(8, scopeReader);
        ProviderSwitch3 optionsSwitch = new ProviderSwitch3(adOptionsProvider, 3);
        ProviderCombiner deviceCombiner = new ProviderCombiner(resultSupplier, deviceInfo, 2);
        Provider2 executorConfig = Provider2.of(new ConfigProvider24(executor, contextSource, resultSupplier, userData, 1));
        DeviceProfile executorProfile = new DeviceProfile(executorConfig, eventSource, 0);
        Provider2 serviceReader = Provider2.of(new SettingReader(service, 2));
        Provider2 version = appComponent.versionProvider;
        Provider2 extras = appComponent.extrasProvider;
        ConfigProvider27 serviceConfig = new ConfigProvider27(eventSource, idGenSource, version, trackerProvider, resultSupplier, serviceReader, service, extras);
        ConfigProvider28 configScope = new ConfigProvider28(configProvider, 3);
        ConfigProvider29 headerConfig = new ConfigProvider29(contextSource, headers, eventSource, 0);
        ConfigProvider30 topicsConfig = new ConfigProvider30(configHolder, contextSource, eventSource, topicsReader, resultSupplier, settingsHost);
        // 39 add calls and 2 addOptional calls follow, matching the arguments; counting lines
        // below confirms both numbers, so keep them in step on any change.
        ProviderSetBuilder requestSetBuilder = ProviderSet.builder(39, 2);
        requestSetBuilder.add(adSlotSession);
        requestSetBuilder.add(serviceFactory4);
        requestSetBuilder.add(serviceHolder5);
        requestSetBuilder.add(listenerSet);
        requestSetBuilder.add(switchSource);
        requestSetBuilder.add(signalSwitch);
        requestSetBuilder.add(metricSwitch);
        requestSetBuilder.add(slotSwitch);
        requestSetBuilder.add(offerSwitch);
        requestSetBuilder.add(queueSwitch);
        requestSetBuilder.add(reportBinding);
        requestSetBuilder.add(sdkDelegate);
        requestSetBuilder.add(factoryHolder);
        requestSetBuilder.add(eventConfig);
        requestSetBuilder.add(renderSlot);
        requestSetBuilder.add(updateSwitch);
        requestSetBuilder.add(contextRouter);
        requestSetBuilder.add(extraRouter);
        requestSetBuilder.add(extProvider);
        requestSetBuilder.addOptional(eventOptions);
        requestSetBuilder.add(inspectorBinding);
        requestSetBuilder.add(scopeSlot);
        requestSetBuilder.add(frameBinding);
        requestSetBuilder.add(frameSwitch);
        requestSetBuilder.add(contextSession);
        requestSetBuilder.add(rewardSwitch);
        requestSetBuilder.addOptional(contextProfile);
        requestSetBuilder.add(downloadProvider);
        requestSetBuilder.add(contextSwitch);
        requestSetBuilder.add(adSlotHolder);
        requestSetBuilder.add(userDataFactory);
        requestSetBuilder.add(markupMetrics);
        requestSetBuilder.add(scopeThrottle);
        requestSetBuilder.add(optionsSwitch);
        requestSetBuilder.add(deviceCombiner);
        requestSetBuilder.add(executorProfile);
        // This member comes straight from the parent's renderingBinding field without a local
        // variable.
        requestSetBuilder.add(appComponent.renderingBinding);
        requestSetBuilder.add(serviceConfig);
        requestSetBuilder.add(configScope);
        requestSetBuilder.add(headerConfig);
        requestSetBuilder.add(topicsConfig);
        ProviderSet requestSet = requestSetBuilder.build();
        // The request builder joins the context source, the 41-member request set and
        // contextProvider; it reaches the graph only through rendererFactoryImpl.
        RequestBuilder requestBuilder = new RequestBuilder(contextSource, requestSet, contextProvider);
        // signalsLoader is used twice: through signalsBinding in the signals set, and again in the
        // adapterProvider field at the end.
        Provider2 signalsLoader = Provider2.of(new SignalsLoader(backgroundExecutor, diff, resultSupplier, configProvider));
        Provider2 signalsBinding = Provider2.of(new SignalBinding(signalsLoader, 0));
        ProviderSetBuilder signalsSetBuilder = ProviderSet.builder(0, 1);
        signalsSetBuilder.addOptional(signalsBinding);
        ProviderSet signalsSet = signalsSetBuilder.build();
        Provider2 signalsScope = Provider2.of(new ScopeBinding(0, signalsSet));
        Provider2 keys = appComponent.keyProvider;
        Provider2 lists = appComponent.listProvider;
        // rendererFactoryImpl takes eleven inputs, including markupSlot, combinedProvider,
        // requestBuilder and signalsScope; it feeds rendererFactory2 and is also passed straight
        // to the AdPipeline.
        RendererFactory rendererFactoryImpl = new RendererFactory(markupSlot, settingsHost, keys, contextConst, lists, combinedProvider, configHolder, timerProvider, requestBuilder, resultSupplier, signalsScope);
        RendererFactory2 rendererFactory2 = new RendererFactory2(contextSource, rendererFactoryImpl, settingsFactory, settingsProvider2, configHolder);
        // rendererSwitch selects over rendererFactory2 with the config holder; it feeds
        // rendererBinding in the logger set and the errorProvider field.
        Provider2 rendererSwitch = Provider2.of(new ProviderSwitch4(1, rendererFactory2, configHolder));
        Provider2 rendererBinding = Provider2.of(new SignalBinding(rendererSwitch, 2));
        // Five add and two addOptional calls follow; eventBinding and environmentScope are the
        // optional members, and rendererBinding is the last member added.
        ProviderSetBuilder loggerSetBuilder = ProviderSet.builder(5, 2);
        loggerSetBuilder.add(profileSlot);
        loggerSetBuilder.add(serviceValue);
        loggerSetBuilder.add(taskConsumer);
        loggerSetBuilder.addOptional(eventBinding);
        loggerSetBuilder.addOptional(environmentScope);
        loggerSetBuilder.add(loaderWrapper);
        loggerSetBuilder.add(rendererBinding);
        ProviderSet loggerSet = loggerSetBuilder.build();
        // Assigned here so that the local alias below and adRenderer can read it; cacheEntry()
        // returns the cast result of this provider.
        this.loggerProvider = Provider2.of(new ProviderTagged(1, environment, loggerSet));
        ProviderFactory7 scopeFactory = new ProviderFactory7(3, appScope);
        Provider2 defaultValidator = Provider2.of(ValidatorHolder.DEFAULT);
        // cacheProvider joins the slot loader, settings host, transformBinding, definitions,
        // context source, a scope factory, the default validator and both executors;
        // rendererFactory8 and adRenderer read it.
        this.cacheProvider = Provider2.of(new ProviderCacheHolder(
                slotLoaderProvider, settingsHost, transformBinding, definitions, contextSource, scopeFactory,
                defaultValidator, backgroundExecutor, executor));
        // Wraps this component itself while the constructor is still running, so fields assigned
        // after this line, such as locatorProvider and consentProvider, still hold null at this
        // point; selfSwitch, firstPartyRenderer and selfHolder receive the wrapper.
        ProviderWrapper selfInstance = ProviderWrapper.create(this);
        SwitchSource4 selfSwitch = new SwitchSource4(1, selfInstance, trackerProvider);
        ConfigProvider31 serviceBinding = new ConfigProvider31(serviceReader, service, 2);
        Provider2 interstitial = appComponent.interstitialProvider;
        ProviderLazy rtbRenderer = new ProviderLazy(markupSlot, interstitial, selfSwitch, serviceBinding);
        Provider2 cacheProvider = this.cacheProvider;
        // this.locatorProvider must be assigned before taggedProvider reads it a few lines below.
        this.locatorProvider = Provider2.of(new FrameBinder2(contextSource, eventSource, contextProvider, 0));
        EventSinkConfig eventSink = appComponent.eventSink;
        ValueProvider eventSinkValue = new ValueProvider(eventSink, 1);
        Connection connection = appComponent.connection;
        Provider2 reader = appComponent.readerProvider;
        Provider2 store = appComponent.storeProvider;
        Provider2 prefetch = appComponent.prefetchProvider;
        // taggedProvider takes eleven inputs, among them the tracker, locator, connection,
        // dispatcher and event-sink value; only firstPartyRenderer consumes it.
        Provider2 taggedProvider = Provider2.of(new ProviderTagged2(trackerProvider, executor,
                this.locatorProvider, settingsHost, connection, dispatcherProvider, eventSinkValue,
                reader, store, sessionSource, prefetch));
        Provider2 display = appComponent.displayProvider;
        Provider2 loggerProvider = this.loggerProvider;
        ProviderPair firstPartyRenderer = new ProviderPair(settingsHost, resultSupplier, trackerProvider, display,
                taggedProvider, reader, listenerProvider, sessionSource, selfInstance);
        TierSetting scopeTier = new TierSetting(3, appScope);
        ServiceFactory7 environmentFactory = new ServiceFactory7(1, environment);
        ServiceFactory8 recursiveRenderer = new ServiceFactory8(appInfo, scopeTier, environmentFactory,
                slotLoaderProvider, lifecycle);
        ProviderSlotHolder selfHolder = new ProviderSlotHolder(trackerProvider, selfInstance, 1);
        Provider2 clicks = appComponent.clickProvider;
        ProviderBox thirdPartyRenderer = new ProviderBox(markupSlot, interstitial, clicks, selfHolder);
        // Four entries for four puts, in insertion order: the RTB, first-party, recursive and
        // third-party renderer keys, each mapped to its own wiring.
        LinkedHashMap rendererMap = Strings.newLinkedMap(4);
        rendererMap.put("RtbRendererAppOpenInterstitial", rtbRenderer);
        rendererMap.put("FirstPartyRendererAppOpenInterstitial", firstPartyRenderer);
        rendererMap.put("RecursiveRendererAppOpenInterstitial", recursiveRenderer);
        rendererMap.put("ThirdPartyRendererAppOpenInterstitial", thirdPartyRenderer);
        MapProvider renderers = new MapProvider(rendererMap);
        // rendererScope wraps the renderer map and is shared by rendererFactory8 and adRenderer.
        Provider2 rendererScope = Provider2.of(new ConfigProvider22(0, renderers));
        ProviderFactory8 rendererFactory8 = new ProviderFactory8(contextSource, contextProvider,
                eventSource, rendererScope, slotLoaderProvider, cacheProvider);
        // adRenderer takes twelve inputs, including rendererFactory8 built on the previous
        // statement, so that statement must come first; the AdPipeline receives it as its fifth
        // argument.
        ProviderFactory9 adRenderer = new ProviderFactory9(contextSource, markupSlot, slotLoaderProvider,
                loggerProvider, cacheProvider, queue, rendererScope, eventSource,
                lifecycle, contextProvider, rendererFactory8, listenerProvider);
        RetryProvider transformRetry = new RetryProvider(transformProvider, 2);
        Provider2 serviceTwo = Provider2.of(new ProviderTwo(serviceHolder, 4));
        ProviderSetBuilder listSetBuilder = ProviderSet.builder(2, 0);
        listSetBuilder.add(transformRetry);
        listSetBuilder.add(serviceTwo);
        ProviderSet listSet = listSetBuilder.build();
        // Wraps the two-member list set of transformRetry and serviceTwo; the AdPipeline receives
        // it as its sixth argument.
        Provider2 listProvider = Provider2.of(new ListProvider2(1, listSet));
        ProviderCounter contextCounter = new ProviderCounter(4, contextSource);
        InstallReferrerSource installReferrer = appComponent.installReferrer;
        CapacitySetting referrerSetting = new CapacitySetting(installReferrer, 1);
        ServiceSource serviceSource = appComponent.serviceSource;
        Provider2 referrerStore = appComponent.referrerStore;
        Provider2 pingConfigStore = appComponent.pingConfigStore;
        // systemSource is shared by systemSlot and by systemSettings, which pairs it with a
        // tracker update.
        SystemSource systemSource = new SystemSource(contextSource, serviceSource,
                referrerSetting, referrerStore, clock, pingConfigStore);
        ScopedSlot systemSlot = new ScopedSlot(3, contextCounter, systemSource);
        UpdateProvider trackerUpdate = new UpdateProvider(trackerProvider, 4);
        SettingsProvider2 systemSettings = new SettingsProvider2(1, systemSource, trackerUpdate);
        DispatchProvider networkProvider = new DispatchProvider(contextSource, resultSupplier, systemSettings,
                eventSource, settingsFactory, contextProvider);
        // A single Network entry, matching the capacity 1; networkBinding pairs this map with the
        // same providerFactory the pipeline uses.
        LinkedHashMap networkMap = Strings.newLinkedMap(1);
        networkMap.put("Network", networkProvider);
        MapProvider4 networkProviders = new MapProvider4(networkMap);
        BindingProvider networkBinding = new BindingProvider(2, networkProviders, providerFactory);
        // The AdPipeline gathers eleven pieces built above, with ProviderWrapper.ABSENT in the
        // seventh position; serviceLocator() returns the cast result of this provider.
        this.consentProvider = Provider2.of(new AdPipeline(pipelineProvider, resultSupplier, markupSlot,
                settingsHolder, adRenderer, listProvider, ProviderWrapper.ABSENT, systemSlot,
                rendererFactoryImpl, networkBinding, lifecycle));
        // The remaining fields are built from locals already wired (bindingProvider,
        // transformProvider, serviceHolder, signalsLoader, taskProvider, pool, rendererSwitch) or
        // from constructor arguments.
        this.signalProbe = new SignalProbe(bindingProvider, 2);
        this.pendingQueue = new NoopGate(0);
        this.registry = new IntValue(transformProvider, 1);
        this.eventProvider = new Timeout(bindingProvider, 3);
        this.bidFactory = new LoggerFactory(1, environment);
        this.settingsProviderList = new ListProvider(appScope);
        this.adSlotProvider = new ListProvider2(2, environment);
        this.validator = new ErrorFilter(transformProvider, 0);
        this.bannerProvider = Provider2.of(new ErrorFilter(serviceHolder, 4));
        this.signalsProvider = new ErrorFilter(bindingProvider, 5);
        this.adLoaderProvider = new ViewTracker(1, environment);
        this.throttle = new Validator(1);
        this.touchGesture = new ExecutorFactory(transformProvider, 0);
        this.gesture = Provider2.of(new ExecutorFactory(serviceHolder, 3));
        this.topicsClient = new IntValue(bindingProvider, 5);
        this.signalProbe2 = new Throttle(4, environment);
        this.idGen = new IdGen(3);
        this.dispatcher = new PrivacyCheck(1);
        this.locale = new LocaleSetting(0, environment);
        this.slotProvider = Provider2.of(new ProviderTwo(transformProvider, 0));
        this.adapterProvider = Provider2.of(new ConsumerProvider(signalsLoader, 1));
        this.bidderProvider = Provider2.of(new FilterProvider(serviceHolder, 4));
        this.localeProvider = Provider2.of(new FrameLoader(taskProvider, 1));
        // The privacyState argument enters the graph only here.
        this.privacyBinding = new SignalBinding(privacyState, bindingProvider);
        this.environmentProvider = new ProviderFactory7(4, environment);
        this.privacyCheck = new PrivacyCheck(environment);
        this.settingsProvider = Provider2.of(new ConsumerProvider(pool, 6));
        this.errorProvider = Provider2.of(new RequestWrap(rendererSwitch, 3));
        ExecutorFactory bindingExecutor = new ExecutorFactory(bindingProvider, 4);
        ScopeBinding environmentBinding = new ScopeBinding(1, environment);
        // Zero add and two addOptional calls follow, so both members of the options set are
        // optional.
        ProviderSetBuilder optionsSetBuilder = ProviderSet.builder(0, 2);
        optionsSetBuilder.addOptional(bindingExecutor);
        optionsSetBuilder.addOptional(environmentBinding);
        ProviderSet optionsSet = optionsSetBuilder.build();
        this.optionsProvider = Provider2.of(new Throttle(3, optionsSet));
        this.gateFactory = new GateFactory(2, environment);
        this.sandboxHost = new SandboxHost();
        this.markupCache = new MarkupCache(3, environment);
        ProviderCounter environmentCounter = new ProviderCounter(3, environment);
        // A set with one optional member, environmentCounter, which setProvider then wraps.
        ProviderSetBuilder counterSetBuilder = ProviderSet.builder(0, 1);
        counterSetBuilder.addOptional(environmentCounter);
        ProviderSet counterSet = counterSetBuilder.build();
        this.setProvider = Provider2.of(new ScopedProvider(2, counterSet));
        this.stateHolder = new NoopGate(1);
        this.setSupplier = new SetSupplier(1);
    }

    @Override
    public final ServiceLocator serviceLocator() {
        // Calls get() on the provider wrapped around the AdPipeline and casts the result; a result
        // of another type would raise ClassCastException here.
        return (ServiceLocator) this.consentProvider.get();
    }

    @Override
    public final AdResponse adResponse() {
        // The cast runs before the check, and casting null succeeds in Java, so a missing response
        // reaches Checks.checkNotNull instead of failing at the cast.
        AdResponse value = (AdResponse) this.context.response;
        Checks.checkNotNull(value);
        return value;
    }

    @Override
    public final CacheEntry cacheEntry() {
        // Calls get() on the provider built from the environment and the logger set and casts the
        // result to CacheEntry.
        return (CacheEntry) this.loggerProvider.get();
    }

    @Override
    public final Observable observable() {
        // Reads the environment's observable field directly, with no provider involved.
        return this.config.observable;
    }

    @Override
    public final Session newSession(SortedPointList points, SetProvider setProvider, SessionOptions options) {
        // Each call creates a new Session from the parent component, this component and the three
        // caller-supplied arguments.
        return new Session(this.parent, this.self, points, setProvider, options);
    }

    @Override
    public final Loader loader() {
        // Calls get() on contextProvider, the wrapper around the clock-based ValueProvider, and
        // casts the result to Loader.
        return (Loader) this.contextProvider.get();
    }

}
