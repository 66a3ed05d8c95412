/*
 * Builds the object graph for one ad request, entirely inside the constructor, from the app-wide
 * sources on an AppComponent plus the per-request arguments (consent info, module, config input,
 * slot, request info, executor source and loader source). The constructor wraps each collaborator
 * in a provider and groups providers into ProviderSets and into maps keyed by strings or
 * RequestKind constants. It feeds those groups into a few top-level loaders, and keeps a subset as
 * public final fields. The three methods only read those fields: two fetch a stored provider's
 * value and cast it, and one builds an AdSession from the app component and this instance.
 * Statement order matters: each field must be assigned before any later line copies it into a
 * local or hands it to a constructor.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class AdComponent extends AbstractComponent {

  /**
   * A field initializer runs before the constructor body, so this reference is already set when
   * the constructor passes the component to other objects part-way through. createSession hands it
   * to every AdSession it creates.
   */
  public final AdComponent self = this;
  /**
   * Kept so that createSession can pass the app-level component on. The constructor also reads
   * nearly all of its sources from this object.
   */
  public final AppComponent component;
  public final AdModule module;
  /**
   * ResultSupplier over the config input. It is one of the most widely shared objects here: the
   * router, session factory, loaders, hint, network and primary-renderer objects all receive it.
   * It must therefore be assigned before the first provider that uses it.
   */
  public final ResultSupplier contextModule;
  public final Provider2 contextProvider;
  public final Provider2 sessionProvider;
  public final Provider2 stateProvider;
  public final ProviderSet rendererSet;
  public final Provider2 signalsProvider;
  public final Provider2 mainProvider;
  public final Provider2 adProvider;
  /**
   * Holds Optionals.of(Constants.DEFAULT), and this same instance is also registered as the
   * handler for "setPrivacyPreservingApiConsent" in the command map.
   */
  public final OptionalProvider settingsMap;
  public final Provider2 durationProvider;
  public final Provider2 adRendererProvider;
  public final Provider2 multiServiceProvider;
  public final Provider2 primaryRendererProvider;
  public final PingJob tokenSource;
  public final NoopGate idGenerator;
  public final SignalProbe clockSource;
  public final Timeout timerProvider;
  public final LoggerFactory executorFactory;
  public final CountedProvider cacheProvider;
  public final ObjectSupplier clientConfig;
  public final ProviderSupplier eventBus;
  public final PendingQueue lifecycleObserver;
  public final Provider2 inputProvider;
  public final PendingQueue pendingQueue;
  public final ViewTracker viewTracker;
  public final Validator validator;
  public final ErrorFilter errorFilter;
  public final Provider2 errorFilterProvider;
  public final SignalProbe signalProbe;
  public final Throttle throttle;
  public final IdGen idGen;
  public final ExecutorFactory defaultExecutorFactory;
  public final TopicsClient topicsClient;
  public final Provider2 configNodeProvider;
  public final Provider2 scheduledProvider;
  public final Provider2 historyGuardProvider;
  public final Provider2 frameLoaderProvider;
  public final PrivacyCheck privacyCheck;
  public final EventSink eventSink;
  public final ExecutorFactory moduleExecutorFactory;
  public final Provider2 adScheduledProvider;
  public final Provider2 configWrapperProvider;
  public final Provider2 throttleProvider;
  public final Locale2 locale;
  public final SandboxHost sandboxHost;
  public final MarkupCache markupCache;
  public final Provider2 moduleRefProvider;
  public final NoopGate noopGate;
  public final SetSupplier setSupplier;

  /**
   * Each per-request argument has one or a few destinations. consentInfo is used only by
   * privacyCheck. slot goes only to the ad request loader. executorSource and loaderSource are
   * each wrapped once as instance providers. requestInfo feeds the custom and recursive renderers.
   * configInput reaches the context module and several factories. module is stored and reused by
   * many of the trailing fields.
   */
  public AdComponent(
      AppComponent component,
      ConsentInfo consentInfo,
      AdModule module,
      ConfigInput configInput,
      AdSlot slot,
      RequestInfo requestInfo,
      ExecutorSource executorSource,
      LoaderSource loaderSource) {
    this.component = component;
    this.module = module;
    ContextSource context = component.contextSource;
    ServiceSource serviceSource = component.serviceSource;
    // This scoped provider over context and service source is reused twice: through the counted
    // provider that joins the main set, and directly by HintFactory.
    Provider2 scopedProvider = Provider2.of(new ScopedProvider(context, serviceSource));
    CountedProvider countedProvider = new CountedProvider(scopedProvider, 4);
    FlagProvider flagProvider = new FlagProvider(context, 1);
    Provider2 fallbackProvider = Provider2.of(Fallbacks.DEFAULT);
    EventSource eventSource = component.eventSource;
    ContextHolder appContext = App.context;
    // The orchestrator is shared by three consumers: the executor-bound wrapper on the next lines,
    // the ServiceFactory keyed by request kind, and the first-party ServiceLoader. flagProvider
    // and fallbackProvider are shared as well, since AdsRoot receives them again later.
    Provider2 orchestrator = Provider2.of(new AdsOrchestrator(context, flagProvider, eventSource, appContext, fallbackProvider));
    Providers executorInstance = Providers.wrap(executorSource);
    // adsOnExecutor combines the orchestrator with the wrapped executor source. The signal probe,
    // chain provider, inputProvider, errorFilterProvider, historyGuardProvider and executor config
    // node are all built on top of it.
    Provider2 adsOnExecutor = Provider2.of(new AdsOnExecutor(orchestrator, executorInstance));
    Provider2 signalProbeProvider = Provider2.of(new SignalProbe(adsOnExecutor, 4));
    // Assigned here, ahead of its first use on the next line. A blank final field can't be read
    // before assignment, so it can't move below any line that reads it.
    this.contextModule = new ResultSupplier(configInput);
    this.contextProvider = Provider2.of(new ModuleRef(5, this.contextModule));
    Provider2 settingsSource = component.settingsProvider;
    DefaultSettings defaultSettings = Defaults.settings;
    Provider2 contextRef = this.contextProvider;
    Provider2 networkProvider = component.networkProvider;
    Provider2 cacheSource = component.cacheSource;
    // This single router instance is passed on to the router loader, AdsHistory, HintFactory,
    // PlaybackLoader, FirstPartyLoader and AdFactory. Replacing it here changes routing for all of
    // them at once.
    Provider2 router = Provider2.of(new AdRouter(context, settingsSource, serviceSource, this.contextModule, contextRef, defaultSettings, networkProvider, cacheSource));
    // The router loader is reused by Scheduled in the main set, by RouterWrapper3 in the loader
    // set, and by frameLoaderProvider at the end of the constructor.
    Provider2 routerLoader = Provider2.of(new RouterLoader(router, settingsSource, context, 1));
    Provider2 scheduled = Provider2.of(new Scheduled(routerLoader, 4));
    Provider2 configSource = component.configProvider;
    Providers fileProvider = component.fileProvider;
    // This config loader is shared by many consumers: ConfigHolder, ConfigNode, ConfigWrapper2,
    // tokenSource, timerProvider, pendingQueue, signalProbe, privacyCheck and the throttle's error
    // filter all wrap this same provider.
    Provider2 configLoader = Provider2.of(new ConfigLoader(configSource, fileProvider));
    ConfigHolder configHolder = new ConfigHolder(configLoader, 3);
    ModuleRef moduleRef = new ModuleRef(3, module);
    Provider2 sessionSource = component.sessionSource;
    // Must be assigned before sessionRef copies it and before SessionHolder and SessionWrapper
    // receive it. The session factory combines the app session source with the context module and
    // context provider.
    this.sessionProvider = Provider2.of(new SessionFactory(sessionSource, this.contextModule, contextRef));
    SessionHolder sessionHolder = new SessionHolder(this.sessionProvider, 5);
    Provider2 signalsFactory = Provider2.of(SignalsFactory.DEFAULT);
    RendererSource rendererSource = RendererFactory.DEFAULT;
    Provider2 sessionRef = this.sessionProvider;
    Provider2 rendererFactory = Provider2.of(rendererSource);
    int mapSize = ProviderMap.SIZE;
    // A LinkedHashMap sized for its two entries. Being a LinkedHashMap, it keeps insertion order,
    // and a second put with the same RequestKind would replace the earlier provider. The resulting
    // ProviderMap lets ServiceFactory pick a provider by request kind.
    LinkedHashMap kindMap = Maps.newMap(2);
    kindMap.put(RequestKind.SIGNALS, signalsFactory);
    kindMap.put(RequestKind.RENDERER, rendererFactory);
    ProviderMap kindProviders = new ProviderMap(kindMap);
    ServiceFactory serviceFactory = new ServiceFactory(1, orchestrator, kindProviders);
    Provider2 serviceProvider = Provider2.of(new ServiceProvider(2, serviceFactory));
    // The two counts given to the builder equal the number of add and addDeferred calls that
    // follow: here two plain adds and no deferred ones. Every builder in this constructor follows
    // that pattern, so keep the counts in step whenever entries change.
    ProviderSetBuilder metricsBuilder = ProviderSet.builder(2, 0);
    metricsBuilder.add(Metrics.DEFAULT);
    metricsBuilder.add(Timers.DEFAULT);
    ProviderSet metricsSet = metricsBuilder.build();
    Provider2 historyProvider = component.historyProvider;
    Provider2 adsHistory = Provider2.of(new AdsHistory(router, metricsSet, historyProvider));
    Provider2 historyHolder = Provider2.of(new SessionHolder(adsHistory, 4));
    ConfigNode configNode = new ConfigNode(configLoader, 5);
    Provider2 rendererLoaderProvider = Provider2.of(RendererFactory.loader);
    ContextSource contextSource = component.contextSource;
    SignalsLoader signalsLoader = new SignalsLoader(contextSource, 1);
    Provider2 poolProvider = component.poolProvider;
    SetLoader setLoader = new SetLoader(signalsLoader, poolProvider);
    IdentitySource identitySource = component.identityProvider;
    ProviderFactory8 identityFactory = new ProviderFactory8(setLoader, identitySource, 1);
    RendererLoader rendererLoader = new RendererLoader(5, rendererLoaderProvider, identityFactory);
    Provider2 loaderWrapper = Provider2.of(new LoaderWrapper(3, rendererLoader));
    // Two deferred entries (the service provider and config node) and two plain entries (the
    // history holder and loader wrapper), matching the counts 2 and 2. The built set goes into a
    // MarkupCache, which in turn feeds engineServiceProvider.
    ProviderSetBuilder rendererBuilder = ProviderSet.builder(2, 2);
    rendererBuilder.addDeferred(serviceProvider);
    rendererBuilder.add(historyHolder);
    rendererBuilder.addDeferred(configNode);
    rendererBuilder.add(loaderWrapper);
    ProviderSet rendererProviders = rendererBuilder.build();
    MarkupCache groupCache = new MarkupCache(4, rendererProviders);
    Provider2 engineProvider = component.engineProvider;
    // engineServiceProvider is handed to engineState, AdsRoot, the interstitial, third-party and
    // custom renderers, AdFactory and the primary renderer loader, so all of them draw from this
    // one provider.
    Provider2 engineServiceProvider = Provider2.of(new ServiceFactory4(4, engineProvider, groupCache));
    ContextSource stateContext = component.contextSource;
    // Assigned before stateRef copies it. stateProvider reaches engineState, SettingsLoader, the
    // command map's "setCookie" entry, the view wrapper and several renderer loaders.
    this.stateProvider = Provider2.of(new StateFactory(1, configInput, stateContext));
    Provider2 engineState = Provider2.of(new ProviderFactory8(engineServiceProvider, this.stateProvider, 0));
    Provider2 loggerSource = component.loggerSource;
    Provider2 hostProvider = component.hostProvider;
    Provider2 stateRef = this.stateProvider;
    InitFactory initFactory = new InitFactory(loggerSource, this.contextModule, stateContext, hostProvider);
    // From here down to the component set, each object is a member of the 39-entry set built at
    // the builder below. Many of them receive the app engine provider together with one or more
    // other sources.
    GroupFactory initGroup = new GroupFactory(6, initFactory, engineProvider);
    SessionLoader sessionLoader = new SessionLoader(stateContext, 1);
    TaskResultSupplier taskResult = new TaskResultSupplier(5, sessionLoader, engineProvider);
    Provider2 timeProvider = component.timeProvider;
    Provider2 adUnitProvider = component.adUnitProvider;
    Provider2 cacheOptionsProvider = component.cacheOptionsProvider;
    EffectLoader effectLoader = new EffectLoader(timeProvider, adUnitProvider, cacheOptionsProvider, 1);
    EffectWrapper effectWrapper = new EffectWrapper(effectLoader, engineProvider, 2);
    ClickFactory clickFactory = new ClickFactory(stateContext, 1);
    ServiceSupplier clickSupplier = new ServiceSupplier(1, engineProvider, clickFactory);
    AppInfoSource appInfoSource = component.appInfoProvider;
    Provider2 packageInfoProvider = component.packageInfoProvider;
    Provider2 clockProvider = component.clockProvider;
    ConditionalSupplier conditionalSupplier = new ConditionalSupplier(appInfoSource, packageInfoProvider, clockProvider);
    TimerSource timerSource = component.timerSource;
    Provider2 schedulerProvider = component.schedulerProvider;
    TimerFactory timerFactory = new TimerFactory(timerSource, schedulerProvider, clockProvider, engineProvider);
    MessageEncoderSource encoderSource = component.messageEncoderSource;
    Provider2 stringProvider = component.stringProvider;
    ServiceFactory5 encoderFactory = new ServiceFactory5(encoderSource, stringProvider, clockProvider, engineProvider);
    TrackerFactory loggerTracker = new TrackerFactory(loggerSource, engineProvider);
    PendingSource pendingSource = component.pendingSource;
    Provider2 signalSource = component.signalSource;
    PendingFactory pendingFactory = new PendingFactory(pendingSource, signalSource, clockProvider, engineProvider, 1);
    Provider2 keyProvider = component.keyProvider;
    KeyFactory keyFactory = new KeyFactory(keyProvider, engineProvider, 1);
    Provider2 configReader = component.configReader;
    ReaderFactory readerFactory = new ReaderFactory(configReader, clockProvider, engineProvider);
    Provider2 fileHandleProvider = component.fileHandleProvider;
    FileHandleWrapper fileHandleWrapper = new FileHandleWrapper(fileHandleProvider, 2);
    WrapperFactory wrapperFactory = new WrapperFactory(fileHandleWrapper, engineProvider, 3);
    Provider2 bidProvider = component.bidProvider;
    KeyFactory bidKeyFactory = new KeyFactory(bidProvider, stateContext, 2);
    EffectWrapper bidWrapper = new EffectWrapper(bidKeyFactory, engineProvider, 3);
    EngineFactory engineFactory = new EngineFactory(engineProvider, 0);
    Provider2 stateStore = component.stateStore;
    SwitchingProvider2 stateSwitch = new SwitchingProvider2(stateStore, 2);
    StateFactory stateFactory = new StateFactory(5, stateSwitch, engineProvider);
    BundleSource bundleSource = component.bundleSource;
    Provider2 bundleProvider = component.bundleProvider;
    PendingFactory bundleFactory = new PendingFactory(bundleSource, bundleProvider, clockProvider, engineProvider, 0);
    ContextFactory contextFactory = new ContextFactory(stateContext, 1);
    ServiceFactory contextService = new ServiceFactory(contextFactory, engineProvider, 2);
    Providers loaderInstance = Providers.wrap(loaderSource);
    LoaderFactory loaderFactory = new LoaderFactory(loaderInstance, 2);
    ProviderFactory3 loaderProviderFactory = new ProviderFactory3(2, loaderFactory, engineProvider);
    Provider2 cookieProvider = component.cookieProvider;
    RouterLoader cookieLoader = new RouterLoader(cookieProvider, this.contextModule, defaultSettings, 3);
    RouterWrapper routerWrapper = new RouterWrapper(cookieLoader, engineProvider);
    SignalsWrapper engineSignals = new SignalsWrapper(engineProvider, 3);
    EngineFactory sessionEngine = new EngineFactory(sessionSource, 1);
    EngineWrapper engineWrapper = new EngineWrapper(sessionEngine, engineProvider, 1);
    DelegatingProvider delegatingProvider = new DelegatingProvider(3, this.contextModule);
    ServiceFactory4 delegatingFactory = new ServiceFactory4(delegatingProvider, engineProvider, 3);
    Provider2 taskProvider = component.taskProvider;
    ContextRouter contextRouter = new ContextRouter(1, this.contextModule, taskProvider);
    RouterWrapper2 routerWrapper2 = new RouterWrapper2(contextRouter, engineProvider, 3);
    CallbackSource callbackSource = component.callbackSource;
    Provider2 callbackProvider = component.callbackProvider;
    MultiServiceProvider callbackService = new MultiServiceProvider(callbackSource, callbackProvider, clockProvider, 3);
    EventSource adsEventSource = component.eventSource;
    AdsLoader adsLoader = new AdsLoader(stateContext, this.contextModule, adsEventSource, 2);
    GroupFactory adsGroup = new GroupFactory(7, adsLoader, engineProvider);
    PingSource pingSource = component.pingSource;
    Provider2 pingProvider = component.pingProvider;
    PingFactory pingFactory = new PingFactory(pingSource, pingProvider, clockProvider, engineProvider, 1);
    // This holder-backed scoped provider is one of the two members added with addDeferred to the
    // component set, rather than with add.
    Holder contextHolder = new Holder(stateContext, 1);
    ScopedProvider scopedHolder = new ScopedProvider(contextHolder, stateContext, 1);
    ConsentSource consentSource = component.consentSource;
    Provider2 consentProvider = component.consentProvider;
    ConsentFactory consentFactory = new ConsentFactory(2, consentProvider, consentSource, clockProvider, engineProvider);
    SignalsWrapper contextSignals = new SignalsWrapper(stateContext, 2);
    TrackerFactory signalsTracker = new TrackerFactory(2, engineProvider, contextSignals);
    ServiceSource historySource = component.serviceSource;
    // The history loader and its wrapper on the next line both read the app history provider.
    // historyWrapper is then reused by historyConfig, historyGuard, historyChain, clockSource,
    // lifecycleObserver, errorFilter and configNodeProvider.
    Provider2 historyLoader = Provider2.of(new HistoryLoader(historyProvider, historySource, this.contextModule, 0));
    Provider2 historyWrapper = Provider2.of(new HistoryWrapper(historyProvider, historyLoader, 0));
    ConfigHolder historyConfig = new ConfigHolder(historyWrapper, 1);
    Provider2 windowProvider = component.windowProvider;
    Provider2 hintProvider = component.hintProvider;
    Provider2 hintSource = component.hintSource;
    // HintFactory is the widest consumer in the component set. It combines state context, history
    // config, window, history wrapper, the shared scoped provider, the context module, the router
    // and two hint sources.
    HintFactory hintFactory = new HintFactory(stateContext, historyConfig, windowProvider, historyWrapper, scopedProvider, this.contextModule, router, hintProvider, hintSource);
    EffectLoader hintEffect = new EffectLoader(historyProvider, this.contextModule, hintSource);
    ProviderSetBuilder settingsBuilder = ProviderSet.builder(1, 0);
    settingsBuilder.add(defaultSettings);
    // The renderer set holds only the default settings: one plain entry and no deferred entries,
    // matching builder(1, 0). It is kept as a field and also wrapped for the component set.
    this.rendererSet = settingsBuilder.build();
    RendererSetWrapper rendererSetWrapper = new RendererSetWrapper(this.rendererSet, 2);
    RegistryHolder registryHolder = new RegistryHolder(1, configInput);
    Throttle registryThrottle = new Throttle(8, registryHolder);
    LoaderFactory executorLoader = new LoaderFactory(executorInstance, 3);
    ProviderFactory8 serviceKeys = new ProviderFactory8(this.contextModule, historySource, 2);
    Provider2 networkSource = component.networkProvider;
    ContextSource loaderContext = component.contextSource;
    Provider2 hintSource2 = component.hintSource;
    Provider2 configLoader2 = Provider2.of(new ConfigLoader2(networkSource, loaderContext, this.contextModule, hintSource2, 1));
    Provider2 engineSource = component.engineProvider;
    // Pairs the second config loader with the engine source, so that the network, context, context
    // module and hint source can reach the component set as a single entry.
    ScopedProvider scopedConfig = new ScopedProvider(configLoader2, engineSource, 0);
    Provider2 timeSource = component.timeProvider;
    Provider2 timeWrapper = Provider2.of(new TimeWrapper(timeSource, 2));
    Provider2 versionProvider = component.versionProvider;
    Provider2 displayProvider = component.displayProvider;
    SettingsLoader settingsLoader = new SettingsLoader(engineSource, defaultSettings, versionProvider, stateRef, this.contextModule, timeWrapper, timeSource, displayProvider);
    ContextFactory2 contextFactory2 = new ContextFactory2(contextRef, 3);
    HostFactory hostFactory = new HostFactory(loaderContext, hostProvider, engineSource, 0);
    TimeWrapper contextTime = new TimeWrapper(loaderContext, 1);
    IdentitySource sessionIdentity = component.identityProvider;
    EventSource sessionEvents = component.eventSource;
    AdsSessionFactory adsSessionFactory = new AdsSessionFactory(sessionIdentity, loaderContext, engineSource, contextTime, this.contextModule, sessionEvents);
    // Thirty-nine plain adds and two addDeferred calls (engineSignals and scopedHolder) follow,
    // matching builder(39, 2).
    ProviderSetBuilder componentBuilder = ProviderSet.builder(39, 2);
    componentBuilder.add(initGroup);
    componentBuilder.add(taskResult);
    componentBuilder.add(effectWrapper);
    componentBuilder.add(clickSupplier);
    componentBuilder.add(conditionalSupplier);
    componentBuilder.add(timerFactory);
    componentBuilder.add(encoderFactory);
    componentBuilder.add(loggerTracker);
    componentBuilder.add(pendingFactory);
    componentBuilder.add(keyFactory);
    componentBuilder.add(readerFactory);
    componentBuilder.add(wrapperFactory);
    componentBuilder.add(bidWrapper);
    componentBuilder.add(engineFactory);
    componentBuilder.add(stateFactory);
    componentBuilder.add(bundleFactory);
    componentBuilder.add(contextService);
    componentBuilder.add(loaderProviderFactory);
    componentBuilder.add(routerWrapper);
    componentBuilder.addDeferred(engineSignals);
    componentBuilder.add(engineWrapper);
    componentBuilder.add(delegatingFactory);
    componentBuilder.add(routerWrapper2);
    componentBuilder.add(callbackService);
    componentBuilder.add(adsGroup);
    componentBuilder.add(pingFactory);
    componentBuilder.addDeferred(scopedHolder);
    componentBuilder.add(consentFactory);
    componentBuilder.add(signalsTracker);
    componentBuilder.add(hintFactory);
    componentBuilder.add(hintEffect);
    componentBuilder.add(rendererSetWrapper);
    componentBuilder.add(registryThrottle);
    componentBuilder.add(executorLoader);
    componentBuilder.add(serviceKeys);
    componentBuilder.add(scopedConfig);
    // The only member taken directly from the app component rather than wrapped in a local
    // factory.
    componentBuilder.add(component.extraProvider);
    componentBuilder.add(settingsLoader);
    componentBuilder.add(contextFactory2);
    componentBuilder.add(hostFactory);
    componentBuilder.add(adsSessionFactory);
    ProviderSet componentSet = componentBuilder.build();
    Provider2 signalsSource = component.signalsSource;
    // signalsProvider must be assigned before SignalsHolder receives it and before signalsRef
    // copies it. getSignals later reads this same provider.
    this.signalsProvider = Provider2.of(new FileHandleWrapper(signalsSource, 3));
    // SignalsHolder joins the 41-member component set to the context source and signals provider.
    // AdsRoot then receives it.
    SignalsHolder signalsHolder = new SignalsHolder(contextSource, componentSet, this.signalsProvider);
    Provider2 hintProvider2 = component.hintProvider;
    Provider2 viewability = Provider2.of(new ViewabilityLoader(historyProvider, hintProvider2, this.contextModule, contextRef));
    Provider2 viewabilityCheck = Provider2.of(new PrivacyCheck(viewability, 0));
    // A set with one deferred entry and no plain ones, holding the privacy-checked viewability
    // provider. A DelegatingProvider wraps it for AdsRoot.
    ProviderSetBuilder viewabilityBuilder = ProviderSet.builder(0, 1);
    viewabilityBuilder.addDeferred(viewabilityCheck);
    ProviderSet viewabilitySet = viewabilityBuilder.build();
    Provider2 viewabilityProvider = Provider2.of(new DelegatingProvider(0, viewabilitySet));
    EventSource rootEvents = component.eventSource;
    Provider2 keySource = component.keySource;
    Provider2 labelProvider = component.labelProvider;
    IdentitySource rootIdentity = component.identityProvider;
    // AdsRoot gathers the engine service, event, key, flag, label, engine state, identity,
    // fallback, signals holder, context module and viewability providers. This same instance is
    // later passed straight to the primary renderer loader.
    AdsRoot adsRoot = new AdsRoot(engineServiceProvider, rootEvents, keySource, flagProvider, labelProvider, engineState, rootIdentity, fallbackProvider, signalsHolder, this.contextModule, viewabilityProvider);
    ContextSource rootContext = component.contextSource;
    RootLoader rootLoader = new RootLoader(rootContext, adsRoot, rendererLoaderProvider, setLoader, rootIdentity);
    // rootProvider passes through a PrivacyCheck into the main set. configWrapperProvider near the
    // end of the constructor also wraps it, so both share the root loader.
    Provider2 rootProvider = Provider2.of(new ProviderFactory3(1, rootLoader, rootIdentity));
    Provider2 rootCheck = Provider2.of(new PrivacyCheck(rootProvider, 2));
    // Five plain adds and two deferred ones (configHolder and moduleRef), matching builder(5, 2).
    // Together with the module, this set becomes mainProvider.
    ProviderSetBuilder mainBuilder = ProviderSet.builder(5, 2);
    mainBuilder.add(countedProvider);
    mainBuilder.add(signalProbeProvider);
    mainBuilder.add(scheduled);
    mainBuilder.addDeferred(configHolder);
    mainBuilder.addDeferred(moduleRef);
    mainBuilder.add(sessionHolder);
    mainBuilder.add(rootCheck);
    ProviderSet mainSet = mainBuilder.build();
    // Must be assigned before mainRef copies it for AdFactory.
    this.mainProvider = Provider2.of(new ProviderFactory5(1, module, mainSet));
    HistoryGuard historyGuard = new HistoryGuard(historyWrapper, 1);
    Provider2 chainProvider = Provider2.of(new ChainProvider(adsOnExecutor, 5));
    ContextSource loaderContext2 = component.contextSource;
    EventSource loaderEvents = component.eventSource;
    Provider2 signalsRef = this.signalsProvider;
    IdentitySource loaderIdentity = component.identityProvider;
    Provider2 loaderAdUnit = component.adUnitProvider;
    Provider2 loaderSignals = component.signalsSource;
    Provider2 loaderSession = component.sessionSource;
    Provider2 contextLoader = Provider2.of(new ContextLoader(loaderContext2, this.contextModule, loaderEvents, loaderIdentity, loaderAdUnit, loaderSignals, loaderSession));
    Provider2 timeoutProvider = Provider2.of(new Timeout(contextLoader, 1));
    Provider2 flagSource = component.flagProvider;
    Provider2 mainRef = this.mainProvider;
    Provider2 flagProviderRef = Provider2.of(new FlagProvider(flagSource, 0));
    Provider2 routerWrapper3 = Provider2.of(new RouterWrapper3(routerLoader, 3));
    ConfigWrapper2 configWrapper = new ConfigWrapper2(configLoader, 2);
    ModuleWrapper moduleWrapper = new ModuleWrapper(2, module);
    SessionWrapper sessionWrapper = new SessionWrapper(sessionRef, 3);
    BidFactory bidFactory = new BidFactory(loaderContext2, bidProvider, 1);
    Provider2 bidThrottle = Provider2.of(new Throttle(7, bidFactory));
    Provider2 outputProvider = component.outputProvider;
    // adProvider must be assigned before the frame loader on the next line wraps it and before
    // adRef copies it for adScheduledProvider.
    this.adProvider = Provider2.of(new GroupFactory(5, loaderContext2, outputProvider));
    Provider2 adFrameLoader = Provider2.of(new FrameLoader(this.adProvider, 3));
    Provider2 adRef = this.adProvider;
    // Eight plain adds and two deferred ones (configWrapper and moduleWrapper), matching
    // builder(8, 2).
    ProviderSetBuilder loaderBuilder = ProviderSet.builder(8, 2);
    loaderBuilder.add(historyGuard);
    loaderBuilder.add(chainProvider);
    loaderBuilder.add(timeoutProvider);
    loaderBuilder.add(flagProviderRef);
    loaderBuilder.add(routerWrapper3);
    loaderBuilder.addDeferred(configWrapper);
    loaderBuilder.addDeferred(moduleWrapper);
    loaderBuilder.add(sessionWrapper);
    loaderBuilder.add(bidThrottle);
    loaderBuilder.add(adFrameLoader);
    ProviderSet loaderSet = loaderBuilder.build();
    // adsLoaderWrapper is shared by two consumers: PlaybackLoader receives it, and so does the
    // network ConfigLoader built further down.
    AdsLoaderWrapper adsLoaderWrapper = new AdsLoaderWrapper(loaderSet, 1);
    Providers playbackFiles = component.fileProvider;
    ContextSource playbackContext = component.contextSource;
    EventSource playbackEvents = component.eventSource;
    Provider2 playbackEngine = component.engineProvider;
    Provider2 bufferSource = component.bufferSource;
    // PlaybackLoader combines file, context, event, buffer and engine sources with the context
    // module, default settings, signals provider, router and the loader-set wrapper. It is the
    // first argument of the primary renderer loader.
    PlaybackLoader playbackLoader = new PlaybackLoader(playbackFiles, playbackContext, playbackEvents, this.contextModule, defaultSettings, signalsRef, router, playbackEngine, bufferSource, adsLoaderWrapper);
    DeliverySource deliverySource = component.deliverySource;
    ModuleWrapper deliveryWrapper = new ModuleWrapper(0, deliverySource);
    TimeWrapper sessionTime = new TimeWrapper(sessionSource, 0);
    Provider2 cacheRef = component.cacheSource;
    MetricRecorder cacheRecorder = new MetricRecorder(1, cacheRef);
    // Three string-keyed flag providers in a LinkedHashMap sized to match. A repeated key would
    // replace the earlier provider. These flag providers are combined with the command map below
    // into commandWrapper.
    LinkedHashMap flagMap = Maps.newMap(3);
    flagMap.put("setAppMeasurementNPA", deliveryWrapper);
    flagMap.put("setInspectorServerData", sessionTime);
    flagMap.put("SetDeviceTier", cacheRecorder);
    ProviderMap flagProviders = new ProviderMap(flagMap);
    ChainProvider stateChain = new ChainProvider(stateRef, 0);
    Holder stateStoreHolder = new Holder(stateStore, 0);
    Provider2 identitySignals = Provider2.of(new SignalsLoader(identitySource, 0));
    SessionLoader identitySession = new SessionLoader(identitySource, 0);
    ContextFactory contextConsent = new ContextFactory(contextSource, 0);
    FileHandleWrapper sessionHandle = new FileHandleWrapper(sessionSource, 0);
    BoolProvider sessionBool = new BoolProvider(3, sessionSource);
    // Assigned here, two lines before it is read, so that the command map below can register the
    // field's value under its key.
    this.settingsMap = Optionals.of(Constants.DEFAULT);
    BoolProvider timeBool = new BoolProvider(2, contextTime);
    IdentityWrapper identityWrapper = new IdentityWrapper(identitySource, 0);
    SwitchingProvider2 identitySwitch = new SwitchingProvider2(identitySource, 0);
    // Command handlers, looked up by their command name.
    MapBuilder commandBuilder = new MapBuilder(11);
    commandBuilder.put("setCookie", stateChain);
    commandBuilder.put("setRenderInBrowser", stateStoreHolder);
    commandBuilder.put("contentUrlOptedOutSetting", identitySignals);
    commandBuilder.put("contentVerticalOptedOutSetting", identitySession);
    commandBuilder.put("setAppMeasurementConsentConfig", contextConsent);
    commandBuilder.put("setInspectorGesture", sessionHandle);
    commandBuilder.put("setTestMode", sessionBool);
    commandBuilder.put("setPrivacyPreservingApiConsent", this.settingsMap);
    commandBuilder.put("invokeGetTopicsApiWithRecordObservation", timeBool);
    commandBuilder.put("setZenithTotalInflightAdLimit", identityWrapper);
    commandBuilder.put("setZenithDefaultQueueCapacity", identitySwitch);
    ProviderMap commandProviders = commandBuilder.build();
    // Joins the three flag providers and the eleven command providers into one wrapper, which the
    // primary renderer loader receives.
    EffectWrapper commandWrapper = new EffectWrapper(flagProviders, commandProviders, 0);
    Provider2 hostSource = component.hostSource;
    Provider2 secondSource = component.secondSource;
    // Merges the host source, the second source and the output provider. The result feeds only the
    // ad request loader.
    ProviderMerge providerMerge = new ProviderMerge(hostSource, secondSource, outputProvider, 2);
    // durationProvider must be assigned before the request provider, AdFactory, RecursiveLoader
    // and the primary renderer loader read it.
    this.durationProvider = Provider2.of(new RendererLoader(configInput, contextRef, 3));
    Provider2 requestHistory = component.historyProvider;
    Provider2 requestBuffer = component.bufferSource;
    // The request provider is the only consumer of slot. It is shared by AdRenderLoader,
    // RecursiveLoader, AdLoader and AdFactory.
    Provider2 requestProvider = Provider2.of(new AdRequestLoader(slot, requestHistory, providerMerge, this.durationProvider, requestBuffer));
    EventSink configSink = new EventSink(3, configInput);
    Provider2 defaultConfig = Provider2.of(Constants.DEFAULT_CONFIG);
    EventSource renderEvents = component.eventSource;
    Provider2 renderWindow = component.windowProvider;
    ContextSource renderContext = component.contextSource;
    Provider2 renderNetwork = component.networkProvider;
    // adRendererProvider must be assigned before AdLoader and AdFactory receive it.
    this.adRendererProvider = Provider2.of(new AdRenderLoader(requestProvider, renderEvents, historyConfig, renderWindow, renderContext, configSink, defaultConfig, requestHistory, renderNetwork));
    // Hands this component out while construction is still under way. Fields assigned after this
    // line, such as primaryRendererProvider and the trailing block, still hold null until the
    // constructor returns. Any consumer of selfInstance that reads them during construction would
    // see null.
    Providers selfInstance = Providers.create(this);
    ViewWrapper stateView = new ViewWrapper(stateRef, selfInstance, 0);
    TimeSupplier timeSupplier = new TimeSupplier(timeWrapper, timeProvider, 2);
    Provider2 inputSource = component.inputSource;
    InterstitialFactory interstitialFactory = new InterstitialFactory(engineServiceProvider, inputSource, stateView, timeSupplier, 0);
    EventSource thirdPartyEvents = component.eventSource;
    ServiceProviderFactory thirdPartyServices = new ServiceProviderFactory(stateRef, thirdPartyEvents, selfInstance, 0);
    Provider2 jsonProvider = component.jsonProvider;
    ThirdPartyLoader thirdPartyLoader = new ThirdPartyLoader(engineServiceProvider, inputSource, jsonProvider, thirdPartyServices);
    this.multiServiceProvider = Provider2.of(new MultiServiceProvider(contextSource, engineProvider, signalsRef, 0));
    MetricsSource metricsSource = component.metricsProvider;
    FileHandleWrapper metricsHandle = new FileHandleWrapper(metricsSource, 1);
    Provider2 firstPartyNetwork = component.networkProvider;
    NativeSource nativeSource = component.nativeProvider;
    Provider2 reportProvider = component.reportProvider;
    Provider2 sharedSource = component.sharedSource;
    Provider2 firstPartyOutput = component.outputProvider;
    Provider2 pixelSource = component.pixelSource;
    // ServiceLoader needs multiServiceProvider, so the line that assigns that field must stay
    // above it. Its result goes only to FirstPartyLoader.
    Provider2 serviceLoader = Provider2.of(new ServiceLoader(stateRef, firstPartyNetwork, this.multiServiceProvider, thirdPartyEvents, nativeSource, orchestrator, metricsHandle, reportProvider, sharedSource, firstPartyOutput, pixelSource));
    Provider2 deviceProvider = component.deviceProvider;
    FirstPartyLoader firstPartyLoader = new FirstPartyLoader(thirdPartyEvents, this.contextModule, stateRef, deviceProvider, serviceLoader, reportProvider, router, firstPartyOutput, selfInstance);
    ProviderSupplier requestSupplier = new ProviderSupplier(4, requestInfo);
    BindingLoader bindingLoader = new BindingLoader(selfInstance, 1);
    CustomLoader customLoader = new CustomLoader(1, engineServiceProvider, inputSource, requestSupplier, bindingLoader);
    CustomTabsLoader customTabsLoader = new CustomTabsLoader(stateRef, deviceProvider, selfInstance, stateStore, firstPartyOutput);
    MetricRecorder configRecorder = new MetricRecorder(3, configInput);
    ModuleWrapper requestWrapper = new ModuleWrapper(3, requestInfo);
    SwitchProvider switchProvider = new SwitchProvider(1, module);
    Providers recursiveFiles = component.fileProvider;
    RecursiveLoader recursiveLoader = new RecursiveLoader(recursiveFiles, configRecorder, requestWrapper, switchProvider, requestProvider, this.durationProvider);
    // Renderers, looked up by their renderer name.
    MapBuilder rendererMapBuilder = ProviderMap.builder(6);
    rendererMapBuilder.putProvider("RtbRendererInterstitial", interstitialFactory);
    rendererMapBuilder.putProvider("ThirdPartyRenderer", thirdPartyLoader);
    rendererMapBuilder.putProvider("FirstPartyRenderer", firstPartyLoader);
    rendererMapBuilder.putProvider("CustomRenderer", customLoader);
    rendererMapBuilder.putProvider("CustomTabsRenderer", customTabsLoader);
    rendererMapBuilder.putProvider("RecursiveRenderer", recursiveLoader);
    ProviderMap rendererMap = rendererMapBuilder.build();
    // Both AdLoader and AdFactory receive this registry, so they look up renderer names in the
    // same map.
    Provider2 rendererRegistry = Provider2.of(new RegistryHolder(0, rendererMap));
    ContextSource adContext = component.contextSource;
    Provider2 adEngine = component.engineProvider;
    AdLoader adLoader = new AdLoader(adContext, signalsRef, adEngine, rendererRegistry, requestProvider, this.adRendererProvider);
    Provider2 adBuffer = component.bufferSource;
    // AdFactory wraps AdLoader and also receives many of AdLoader's own inputs directly: context,
    // engine, registry, request and ad renderer providers, plus the main provider, durations,
    // signals and router.
    AdFactory adFactory = new AdFactory(adContext, engineServiceProvider, requestProvider, mainRef, this.adRendererProvider, adBuffer, rendererRegistry, adEngine, this.durationProvider, signalsRef, adLoader, router);
    ChainProvider historyChain = new ChainProvider(historyWrapper, 2);
    Provider2 executorConfig = Provider2.of(new ConfigNode(adsOnExecutor, 4));
    ProviderSetBuilder executorBuilder = ProviderSet.builder(2, 0);
    executorBuilder.add(historyChain);
    executorBuilder.add(executorConfig);
    ProviderSet executorSet = executorBuilder.build();
    Provider2 executorSupplier = Provider2.of(new ProviderSupplier(1, executorSet));
    // Wraps a null reference as an instance provider. Its only use is as one argument of the
    // primary renderer loader.
    Providers nullInstance = Providers.wrap(null);
    ContextSource networkContext = component.contextSource;
    ServiceSourceFactory contextServices = new ServiceSourceFactory(4, networkContext);
    BoundSource boundSource = component.boundSource;
    SwitchingProvider2 boundSwitch = new SwitchingProvider2(boundSource, 1);
    AlertSource alertSource = component.alertSource;
    Provider2 cursorProvider = component.cursorProvider;
    Provider2 networkSignals = component.signalsSource;
    Provider2 layoutSource = component.layoutSource;
    // This single InitHost instance is shared by initState and initSetLoader. Both reach the
    // primary renderer loader, initState directly and initSetLoader through NetworkLoader and the
    // network config.
    InitHost initHost = new InitHost(networkContext, alertSource, boundSwitch, cursorProvider, networkSignals, layoutSource);
    StateFactory initState = new StateFactory(3, contextServices, initHost);
    ServiceFactory3 stateServices = new ServiceFactory3(stateRef, 4);
    SetLoader initSetLoader = new SetLoader(1, initHost, stateServices);
    Provider2 networkEngine = component.engineProvider;
    NetworkLoader networkLoader = new NetworkLoader(networkContext, this.contextModule, initSetLoader, networkEngine, rendererLoaderProvider, signalsRef);
    LinkedHashMap networkMap = Maps.newMap(1);
    // A one-entry map under the name "Network". Its ProviderMapHolder is paired with the shared
    // loader-set wrapper in networkConfig.
    networkMap.put("Network", networkLoader);
    ProviderMapHolder networkProviders = new ProviderMapHolder(networkMap);
    ConfigLoader networkConfig = new ConfigLoader(2, networkProviders, adsLoaderWrapper);
    // The widest aggregate in this class. It ties together playback, the context module, engine
    // service, the command wrapper, AdFactory, executor supplier, the null instance, init state,
    // AdsRoot, network config and durations. getPrimaryRenderer reads it, so
    // primaryRendererProvider must be assigned before any call to that method.
    this.primaryRendererProvider = Provider2.of(new PrimaryRendererLoader(playbackLoader, this.contextModule, engineServiceProvider, commandWrapper, adFactory, executorSupplier, nullInstance, initState, adsRoot, networkConfig, this.durationProvider));
    // From here to the end, the constructor fills the remaining public fields. Most wrap providers
    // built above (configLoader, historyWrapper, adsOnExecutor, routerLoader, viewability, adRef,
    // rootProvider) or the module. The rest are constructed from constants.
    this.tokenSource = new PingJob(configLoader, 2);
    this.idGenerator = new NoopGate(0);
    this.clockSource = new SignalProbe(historyWrapper, 1);
    this.timerProvider = new Timeout(configLoader, 3);
    this.executorFactory = new LoggerFactory(1, module);
    Provider2 cacheDefaults = Provider2.of(CacheDefaults.INSTANCE);
    this.cacheProvider = new CountedProvider(cacheDefaults, 3);
    this.clientConfig = new ObjectSupplier(configInput);
    this.eventBus = new ProviderSupplier(2, module);
    this.lifecycleObserver = new PendingQueue(historyWrapper, 0);
    this.inputProvider = Provider2.of(new PendingQueue(adsOnExecutor, 4));
    // This line and the assignments below use bare field names where earlier ones used this.; both
    // forms assign the same final fields.
    pendingQueue = new PendingQueue(configLoader, 5);
    viewTracker = new ViewTracker(1, module);
    validator = new Validator(1);
    errorFilter = new ErrorFilter(historyWrapper, 0);
    errorFilterProvider = Provider2.of(new ErrorFilter(adsOnExecutor, 3));
    signalProbe = new SignalProbe(configLoader, 5);
    throttle = new Throttle(4, module);
    idGen = new IdGen(3);
    defaultExecutorFactory = new ExecutorFactory(1);
    topicsClient = new TopicsClient(0, module);
    configNodeProvider = Provider2.of(new ConfigNode(historyWrapper, 0));
    scheduledProvider = Provider2.of(new Scheduled(viewability, 1));
    historyGuardProvider = Provider2.of(new HistoryGuard(adsOnExecutor, 4));
    frameLoaderProvider = Provider2.of(new FrameLoader(routerLoader, 1));
    // The only use of consentInfo in the constructor. It is paired with the shared config loader.
    privacyCheck = new PrivacyCheck(consentInfo, configLoader);
    eventSink = new EventSink(4, module);
    moduleExecutorFactory = new ExecutorFactory(module);
    adScheduledProvider = Provider2.of(new Scheduled(adRef, 6));
    configWrapperProvider = Provider2.of(new ConfigWrapper2(rootProvider, 3));
    ErrorFilter configFilter = new ErrorFilter(configLoader, 4);
    DelegatingProvider moduleDelegate = new DelegatingProvider(1, module);
    // A set with two deferred entries and no plain ones: an error filter over configLoader and a
    // module delegate. throttleProvider wraps it.
    ProviderSetBuilder throttleBuilder = ProviderSet.builder(0, 2);
    throttleBuilder.addDeferred(configFilter);
    throttleBuilder.addDeferred(moduleDelegate);
    ProviderSet throttleSet = throttleBuilder.build();
    throttleProvider = Provider2.of(new Throttle(3, throttleSet));
    locale = new Locale2(2, module);
    sandboxHost = new SandboxHost();
    markupCache = new MarkupCache(3, module);
    ServiceSourceFactory moduleServices = new ServiceSourceFactory(3, module);
    // A set with a single deferred entry holding the module's service source factory.
    // moduleRefProvider wraps it.
    ProviderSetBuilder moduleBuilder = ProviderSet.builder(0, 1);
    moduleBuilder.addDeferred(moduleServices);
    ProviderSet moduleSet = moduleBuilder.build();
    moduleRefProvider = Provider2.of(new ModuleRef(2, moduleSet));
    noopGate = new NoopGate(1);
    setSupplier = new SetSupplier(1);
  }

  @Override
  public final AdSignals getSignals() {
    // Reads signalsProvider, which wraps the app signals source. The cast throws
    // ClassCastException if that provider yields anything other than an AdSignals.
    return (AdSignals) signalsProvider.get();
  }

  @Override
  public final AdSession createSession(RenderRequest request, SetProvider module) {
    // Creates a new AdSession on every call and caches nothing. Each session receives the app
    // component, this component via self, and the caller's request and set provider.
    return new AdSession(component, self, request, module);
  }

  public final ServiceLocator getPrimaryRenderer() {
    // Fetches from the aggregate provider built at the end of the constructor. The cast throws
    // ClassCastException if the value isn't a ServiceLocator.
    return (ServiceLocator) primaryRendererProvider.get();
  }
}
