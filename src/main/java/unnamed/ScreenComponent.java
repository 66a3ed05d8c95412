/*
 * Wires a per-screen object graph from an AppComponent and a RendererComponent3, then turns that
 * graph into a ScreenHost. The constructor builds factories in dependency order, wraps most of
 * them with Provider2.a, and keeps in final fields those needed later. The locale, markupCache and
 * throttle objects are each created once and handed to many factories. Groups of factories are
 * merged through ProviderSet, which takes a providers list and a collections list. R() pulls
 * values from the stored providers, the SortedPointList and the ViewFilterFactory to build a
 * ScreenHost, calling S() for the plugin bundle.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ScreenComponent extends AbstractConfigBase {

    /**
     * The constructor passes many of its fields into factories; R() reads its s0 and d providers,
     * and S() reads its b.a handle.
     */
    public final AppComponent parentComponent;
    /**
     * Its N, O, P, Q, R and S providers are read twice: into pluginElements in the constructor,
     * and directly again in S().
     */
    public final RendererComponent3 moduleComponent;
    /**
     * R() reads its a, b, c and d fields, and S() passes it the finished plugin list through its a
     * method.
     */
    public final ViewFilterFactory viewHolder;
    /**
     * Field a is cast to SessionHandle, field b to EventSource and field c to String, while the
     * method b() returns the SessionQuery. Field b and method b() are different members.
     */
    public final SortedPointList sessionInfo;
    /**
     * Each Provider2 field holds a wrapped factory; some are read again later in the constructor
     * or by R(), S() or N().
     */
    public final Provider2 dataSet;
    public final Provider2 listenerSet;
    public final Provider2 inputFactory;
    public final Provider2 viewState;
    public final Provider2 mainState;
    public final Provider2 actionSet;
    public final Provider2 eventSet;
    public final Provider2 loadState;
    public final Provider2 syncState;
    public final Provider2 uiSet;
    public final Provider2 menuSet;
    public final Provider2 sectionSet;
    public final Provider2 tabSet;
    public final Provider2 navigation;
    public final Provider2 cacheGate;
    public final Provider2 dialogSet;
    public final Provider2 bannerSet;
    public final Provider2 footerSet;
    public final Provider2 boxSet;
    /**
     * This is a plain Holder rather than a provider. The constructor hands it to
     * ScreenControllerFactory before setting its delegate, and R() exposes it through Provider2.c.
     */
    public final Holder holder;
    public final Provider2 scrollState;
    public final Provider2 rootSet;

    /**
     * Block order matters, because each block reads locals and fields assigned above it. For
     * example, mainState needs events and viewState, and navigation needs uiSet, boxProvider and
     * sectionFilter.
     */
    public ScreenComponent(AppComponent appComponent, RendererComponent3 moduleComponent,
                           SortedPointList appContext, ViewFilterFactory lifecycle) {
        super(26);
        this.parentComponent = appComponent;
        this.moduleComponent = moduleComponent;
        this.viewHolder = lifecycle;
        this.sessionInfo = appContext;

        // Each of these three objects is created once here, and the same reference goes to every
        // factory below that takes it.
        Locale2 locale = new Locale2(1, appContext);
        MarkupCache markupCache = new MarkupCache(1, lifecycle);
        Throttle throttle = new Throttle(1, appContext);

        // contextService is the common source for cache, contextSwitch and cacheGate.
        Provider2 contextService = Provider2.a(new ContextServiceFactory(moduleComponent.j, locale, markupCache, throttle,
                appComponent.g, appComponent.o, appComponent.T));
        Provider2 cache = Provider2.a(new CacheFactory(contextService, 1));
        Provider2 localeProvider = Provider2.a(new LocaleProvider(appComponent.L0, 0));
        Provider2 serviceProvider = Provider2.a(new ServiceFactory(1, locale));
        Provider2 channelService = Provider2.a(new PageFactory(0, serviceProvider, appComponent.j, ConfigHolder.t));
        Provider2 contextProvider = Provider2.a(new ContextProvider(appComponent.h, channelService));
        Provider2 channelProvider = Provider2.a(new ChannelProvider(channelService, localeProvider, 0));
        // This is the parent's d provider itself, not a new wrapper; R() also reads app.d for its
        // Executor.
        Provider2 executorProvider = appComponent.d;

        this.dataSet = Provider2.a(new ProviderFactory2(localeProvider, contextProvider, executorProvider, channelProvider,
                appComponent.g));

        Provider2 dataResult = Provider2.a(new TaskResultSupplier(this.dataSet, serviceProvider, 1));
        ProviderFactory3 markupFactory = new ProviderFactory3(5, markupCache);
        ReaderFactory readerFactory = new ReaderFactory(markupFactory, 0);
        // Each block like this fills a providers list and a collections list, then merges them
        // into a ProviderSet. The initial sizes match the adds: here 2 providers (cache,
        // readerFactory) and 3 collections (module v, module w, dataResult). An ArrayList grows if
        // more are added.
        List listenerProviders = new ArrayList<>(2);
        List listenerCollections = new ArrayList<>(3);
        listenerCollections.add(moduleComponent.v);
        listenerCollections.add(moduleComponent.w);
        listenerProviders.add(cache);
        listenerCollections.add(dataResult);
        listenerProviders.add(readerFactory);
        ProviderSet listenerElements = new ProviderSet(listenerProviders, listenerCollections);
        this.listenerSet = Provider2.a(new ServiceFactory(2, listenerElements));

        // inputFactory feeds inputTask, inputStub, elementProvider, queryProvider, inputContext,
        // inputRenderer, inputView and inputStart, each paired with executorProvider. It also
        // feeds screenModel, and R() reads it as InputState.
        this.inputFactory = Provider2.a(BillingFeatures.v);

        Provider2 inputTask = Provider2.a(new TaskResultSupplier(this.inputFactory, executorProvider, 3));
        PythonFactory pythonFactory = new PythonFactory(1, appContext);
        Provider2 settings = Provider2.a(new SettingsFactory(appComponent.h, 1));
        Provider2 billingProvider = Provider2.a(BillingFeatures.w);
        // storageService and billingProvider are passed again to rootSet at the end; model feeds
        // mainState.
        Provider2 storageService = Provider2.a(new ServiceFactory5(appComponent.h, appComponent.I, settings,
                billingProvider, appComponent.I0, appComponent.e));
        Provider2 model = Provider2.a(new ObjectFactory(appComponent.Q, appComponent.P, locale, pythonFactory,
                storageService, moduleComponent.l));
        LoggerFactory loggerFactory = new LoggerFactory(0, lifecycle);
        Provider2 inputStub = Provider2.a(new FactoryStub(0, executorProvider, this.inputFactory));
        List eventProviders = new ArrayList<>(1);
        List eventCollections = new ArrayList<>(1);
        eventCollections.add(moduleComponent.B);
        eventProviders.add(inputStub);
        ProviderSet eventElements = new ProviderSet(eventProviders, eventCollections);
        // events is reused by mainState, firstEvent and eventUi.
        Provider2 events = Provider2.a(new ProviderFactory4(0, eventElements, locale, throttle));

        this.viewState = Provider2.a(new SwitchProvider(0, throttle));

        // This call takes sixteen arguments, including events and this.viewState. The result then
        // feeds pendingQueue, stateProbe, stateFilter, stateHandler, stateGroup, stateResult and
        // stateHolder, and in S() the mainStateBinding.
        this.mainState = Provider2.a(new ComposedFactory(appComponent.h, executorProvider, appComponent.e, throttle, locale,
                moduleComponent.q, model, loggerFactory, markupCache, appComponent.M, moduleComponent.r,
                moduleComponent.l, moduleComponent.A, events, this.viewState, moduleComponent.k));

        // pendingQueue and startProbe enter the list as built, without Provider2.a, unlike
        // inputTask beside them.
        PendingQueue pendingQueue = new PendingQueue(this.mainState, 1);
        Provider2 startCoordinator = Provider2.a(new StartFactory(locale, appComponent.d0, 0));
        TimerHolder startProbe = new TimerHolder(startCoordinator, 0);
        List actionProviders = new ArrayList<>(4);
        List actionCollections = new ArrayList<>(2);
        actionProviders.add(moduleComponent.x);
        actionCollections.add(moduleComponent.y);
        actionCollections.add(moduleComponent.z);
        actionProviders.add(inputTask);
        actionProviders.add(pendingQueue);
        actionProviders.add(startProbe);
        ProviderSet actionElements = new ProviderSet(actionProviders, actionCollections);
        this.actionSet = Provider2.a(new SetFactory(actionElements, 0));

        // preferences has no field of its own but feeds preferenceGroup, preferenceHandler,
        // preferenceResult, preferenceHolder and preferenceEntry.
        Provider2 preferences = Provider2.a(new ValueFactory(appComponent.h, appComponent.H0, appComponent.o, throttle,
                locale, appComponent.O, ConfigHolder.t));
        Provider2 preferenceGroup = Provider2.a(new GroupFactory(preferences, 2));
        Provider2 elementProvider = Provider2.a(new ElementFactory(2, this.inputFactory, executorProvider));
        Provider2 profileService = Provider2.a(new ServiceProvider2(appComponent.D0, moduleComponent.f, 1));
        Provider2 profileFilter = Provider2.a(new FilterFactory(profileService, 3));
        SignalProbe stateProbe = new SignalProbe(this.mainState, 2);
        // Five providers (module C, module D, preferenceGroup, elementProvider, stateProbe) and
        // three collections (module E, module F, profileFilter).
        List eventSetProviders = new ArrayList<>(5);
        List eventSetCollections = new ArrayList<>(3);
        eventSetProviders.add(moduleComponent.C);
        eventSetProviders.add(moduleComponent.D);
        eventSetCollections.add(moduleComponent.E);
        eventSetCollections.add(moduleComponent.F);
        eventSetProviders.add(preferenceGroup);
        eventSetProviders.add(elementProvider);
        eventSetCollections.add(profileFilter);
        eventSetProviders.add(stateProbe);
        ProviderSet eventSetElements = new ProviderSet(eventSetProviders, eventSetCollections);
        this.eventSet = Provider2.a(new SetHolder(eventSetElements, 0));

        // syncState takes loadState, so loadState is assigned first. syncState then feeds
        // syncHolder, syncGroup and the SyncModel binding in S().
        this.loadState = Provider2.a(new LoadFactory(appComponent.h, appComponent.j, locale, markupCache, appComponent.o));

        this.syncState = Provider2.a(new SyncFactory(appComponent.h, markupCache, locale, appComponent.j, this.loadState));

        HolderFactory syncHolder = new HolderFactory(this.syncState, 1);
        MultiServiceProvider multiService = new MultiServiceProvider(markupCache, appComponent.o, locale);
        ProviderSupplier multiServiceSupplier = new ProviderSupplier(0, multiService);
        Provider2 preferenceHandler = Provider2.a(new HandlerFactory(preferences, 3));
        Provider2 contextSwitch = Provider2.a(new WrappedProviderSwitch(contextService, 0));
        Provider2 queryProvider = Provider2.a(new QueryFactory(2, this.inputFactory, executorProvider));
        Provider2 moduleSettings = Provider2.a(new SettingsFactory(moduleComponent.n, 0));
        FirstFactory firstEvent = new FirstFactory(events, 0);
        FilterFactory stateFilter = new FilterFactory(this.mainState, 2);
        Provider2 dataAction = Provider2.a(new ActionFactory2(this.dataSet, serviceProvider, 0));
        // Ten providers (module G, module H and eight local factories) and three collections
        // (module I, module J, dataAction). uiSet is later read by navigation and N().
        List uiProviders = new ArrayList<>(10);
        List uiCollections = new ArrayList<>(3);
        uiProviders.add(moduleComponent.G);
        uiProviders.add(moduleComponent.H);
        uiCollections.add(moduleComponent.I);
        uiCollections.add(moduleComponent.J);
        uiProviders.add(syncHolder);
        uiProviders.add(multiServiceSupplier);
        uiProviders.add(preferenceHandler);
        uiProviders.add(contextSwitch);
        uiProviders.add(queryProvider);
        uiProviders.add(moduleSettings);
        uiProviders.add(firstEvent);
        uiProviders.add(stateFilter);
        uiCollections.add(dataAction);
        ProviderSet uiElements = new ProviderSet(uiProviders, uiCollections);
        this.uiSet = Provider2.a(new UiSetFactory(uiElements, 0));

        HandlerFactory stateHandler = new HandlerFactory(this.mainState, 2);
        List menuProviders = new ArrayList<>(1);
        List menuCollections = new ArrayList<>(1);
        menuCollections.add(moduleComponent.K);
        menuProviders.add(stateHandler);
        ProviderSet menuElements = new ProviderSet(menuProviders, menuCollections);
        // screenModel takes menuSet, and R() reads its value as MenuModel.
        this.menuSet = Provider2.a(new TopicsClient(1, menuElements));

        Provider2 localeService = Provider2.a(new ServiceFactory4(locale, appComponent.Q, 1));
        ErrorFilter errorFilter = new ErrorFilter(localeService, 1);
        List sectionProviders = new ArrayList<>(1);
        List sectionCollections = new ArrayList<>(1);
        sectionCollections.add(moduleComponent.L);
        sectionProviders.add(errorFilter);
        ProviderSet sectionElements = new ProviderSet(sectionProviders, sectionCollections);
        // controllerFactory receives sectionSet, and R() reads it as SectionModel.
        this.sectionSet = Provider2.a(new TabFactory(sectionElements, 2));

        Provider2 inputContext = Provider2.a(new ContextProvider(this.inputFactory, executorProvider));
        List tabProviders = new ArrayList<>(1);
        List tabCollections = new ArrayList<>(1);
        tabCollections.add(moduleComponent.M);
        tabProviders.add(inputContext);
        ProviderSet tabElements = new ProviderSet(tabProviders, tabCollections);
        this.tabSet = Provider2.a(new QueueFactory(tabElements, 1));

        Provider2 inputRenderer = Provider2.a(new RenderFactory(this.inputFactory, executorProvider, 1));
        UiFactory eventUi = new UiFactory(events, 1);
        List boxProviders = new ArrayList<>(2);
        List boxCollections = new ArrayList<>(1);
        boxCollections.add(moduleComponent.T);
        boxProviders.add(inputRenderer);
        boxProviders.add(eventUi);
        ProviderSet boxElements = new ProviderSet(boxProviders, boxCollections);
        // boxProvider and sectionFilter are used only to build navigation.
        Provider2 boxProvider = Provider2.a(new BoxFactory(boxElements, 1));

        Provider2 preferenceResult = Provider2.a(new ResultFactory(preferences, 2));
        GroupFactory stateGroup = new GroupFactory(this.mainState, 1);
        List sectionFilterProviders = new ArrayList<>(2);
        List sectionFilterCollections = new ArrayList<>(1);
        sectionFilterCollections.add(moduleComponent.U);
        sectionFilterProviders.add(preferenceResult);
        sectionFilterProviders.add(stateGroup);
        ProviderSet sectionFilterElements = new ProviderSet(sectionFilterProviders, sectionFilterCollections);
        Provider2 sectionFilter = Provider2.a(new TabFactory(sectionFilterElements, 1));

        // This must come after uiSet, boxProvider and sectionFilter. navigationListener,
        // navigationFilter and navigationHandler then depend on it, and S() binds its
        // NavigationModel to ExecutorHolder.h.
        this.navigation = Provider2.a(new NavigationFactory(locale, this.uiSet, boxProvider, sectionFilter, 0));

        // Throttle is reused here with first argument 2 around contextService; the result goes
        // into pluginProviders and into S().
        this.cacheGate = Provider2.a(new Throttle(2, contextService));

        Provider2 actionView = Provider2.a(new ViewHolderFactory(this.actionSet, 0));
        SignalProbe actionProbe = new SignalProbe(actionView, 3);
        Provider2 inputView = Provider2.a(new ViewFactory(this.inputFactory, executorProvider, 1));
        List dialogProviders = new ArrayList<>(2);
        List dialogCollections = new ArrayList<>(1);
        dialogCollections.add(moduleComponent.W);
        dialogProviders.add(actionProbe);
        dialogProviders.add(inputView);
        ProviderSet dialogElements = new ProviderSet(dialogProviders, dialogCollections);
        this.dialogSet = Provider2.a(new SetFactory(dialogElements, 1));

        // Collections.EMPTY_LIST is immutable, so adding a banner provider needs an ArrayList in
        // its place. As written, this ProviderSet gets no providers and one collection.
        List bannerProviders = Collections.EMPTY_LIST;
        List bannerCollections = new ArrayList<>(1);
        bannerCollections.add(moduleComponent.X);
        ProviderSet bannerElements = new ProviderSet(bannerProviders, bannerCollections);
        this.bannerSet = Provider2.a(new BannerSetFactory(bannerElements));

        // Here the navigation listener goes into the collections list, and preferenceHolder into
        // the providers list.
        CacheListener navigationListener = new CacheListener(this.navigation, 0);
        Provider2 preferenceHolder = Provider2.a(new HolderFactory(preferences, 4));
        List footerProviders = new ArrayList<>(1);
        List footerCollections = new ArrayList<>(1);
        footerCollections.add(navigationListener);
        footerProviders.add(preferenceHolder);
        ProviderSet footerElements = new ProviderSet(footerProviders, footerCollections);
        this.footerSet = Provider2.a(new ChainFactory(1, footerElements));

        Provider2 inputStart = Provider2.a(new StartFactory(this.inputFactory, executorProvider, 1));
        ResultFactory stateResult = new ResultFactory(this.mainState, 1);
        List visibilityProviders = new ArrayList<>(2);
        List visibilityCollections = new ArrayList<>(1);
        visibilityCollections.add(moduleComponent.Y);
        visibilityProviders.add(inputStart);
        visibilityProviders.add(stateResult);
        ProviderSet visibilityElements = new ProviderSet(visibilityProviders, visibilityCollections);
        // visibilityFactory is not wrapped; it goes straight into CompositeFactory alongside app e
        // and entryElements.
        BoxFactory visibilityFactory = new BoxFactory(visibilityElements, 0);
        Provider2 preferenceEntry = Provider2.a(new EntryFactory(preferences, 0));
        List entryProviders = new ArrayList<>(1);
        // This is the same immutable empty list as in the banner block, here on the collections
        // side.
        List entryCollections = Collections.EMPTY_LIST;
        entryProviders.add(preferenceEntry);
        ProviderSet entryElements = new ProviderSet(entryProviders, entryCollections);
        this.boxSet = Provider2.a(new CompositeFactory(0, appComponent.e, visibilityFactory, entryElements));

        // FilterFactory and GroupFactory are called here with lifecycle first, unlike the
        // provider-and-int forms used above.
        FilterFactory navigationFilter = new FilterFactory(lifecycle, this.navigation);
        GroupFactory syncGroup = new GroupFactory(lifecycle, this.syncState);
        ProviderFactory5 moduleProvider = new ProviderFactory5(lifecycle, moduleComponent.j, appComponent.j, locale,
                moduleComponent.f);
        HolderFactory stateHolder = new HolderFactory(this.mainState, 3);
        // Nine providers and five collections. cacheGate and the module N, O, P, Q, R and S
        // entries are read again directly in S().
        List pluginProviders = new ArrayList<>(9);
        List pluginCollections = new ArrayList<>(5);
        pluginProviders.add(moduleComponent.N);
        pluginCollections.add(moduleComponent.O);
        pluginProviders.add(moduleComponent.P);
        pluginProviders.add(moduleComponent.Q);
        pluginCollections.add(moduleComponent.a0);
        pluginCollections.add(moduleComponent.b0);
        pluginCollections.add(moduleComponent.c0);
        pluginProviders.add(moduleComponent.R);
        pluginProviders.add(moduleComponent.S);
        pluginCollections.add(navigationFilter);
        pluginProviders.add(syncGroup);
        pluginProviders.add(moduleProvider);
        pluginProviders.add(this.cacheGate);
        pluginProviders.add(stateHolder);
        ProviderSet pluginElements = new ProviderSet(pluginProviders, pluginCollections);
        TaskResultSupplier pluginTask = new TaskResultSupplier(2, lifecycle, pluginElements);

        // sessionChain wraps the SortedPointList. Module p and g, passed to options, are also read
        // in R() as ServiceConfig and as the descriptor's String.
        ChainFactory sessionChain = new ChainFactory(0, appContext);
        OptionsFactory options = new OptionsFactory(locale, sessionChain, moduleComponent.p, pythonFactory,
                moduleComponent.g);
        List optionProviders = new ArrayList<>(1);
        List optionCollections = new ArrayList<>(1);
        optionCollections.add(moduleComponent.e0);
        optionProviders.add(moduleComponent.f0);
        ProviderSet optionElements = new ProviderSet(optionProviders, optionCollections);
        TabFactory optionTabs = new TabFactory(optionElements, 0);

        // screenModel gathers listenerSet, pluginTask, options, inputFactory, optionTabs, menuSet,
        // viewState and app s0; only controllerFactory consumes it.
        ScreenModelFactory screenModel = new ScreenModelFactory(throttle, locale, this.listenerSet, pluginTask,
                moduleComponent.d0, options, this.inputFactory, optionTabs, this.menuSet, this.viewState,
                appComponent.s0);

        EventSinkFactory eventSink = new EventSinkFactory(1, lifecycle);
        BusFactory busFactory = new BusFactory(2, lifecycle);
        // The holder exists before its delegate does. controllerFactory receives it,
        // controllerSignal wraps controllerFactory, and delegate wraps controllerSignal. Only then
        // can the delegate be stored in the holder, which closes the loop.
        this.holder = new Holder();

        ScreenControllerFactory controllerFactory = new ScreenControllerFactory(screenModel, moduleComponent.j, eventSink,
                loggerFactory, markupCache, busFactory, moduleComponent.g0, this.sectionSet, this.holder, executorProvider);
        SignalHolder controllerSignal = new SignalHolder(1, controllerFactory);

        ControllerFactory delegate = new ControllerFactory(moduleComponent.j, moduleComponent.Z, moduleComponent.f,
                controllerSignal, appComponent.o, 2);

        // the holder takes its delegate only once
        if (this.holder.b == null) {
            this.holder.b = delegate;
        } else {
            ActorPositioner.h();
            throw null;
        }

        // One provider, trackerFactory, built on viewTracker and hostService. Four collections:
        // module i0, navigationHandler, deferredMarkup and deferredData.
        HandlerFactory navigationHandler = new HandlerFactory(this.navigation, 0);
        ServiceProvider2 hostService = new ServiceProvider2(appComponent.h, moduleComponent.f, 0);
        Provider2 viewTracker = Provider2.a(new ViewTracker(0, hostService));
        TrackerFactory trackerFactory = new TrackerFactory(viewTracker, 0);
        MarkupFactory markupExecutor = new MarkupFactory(markupCache, executorProvider, 0);
        DeferredFactory deferredMarkup = new DeferredFactory(1, markupExecutor);
        Provider2 deferredData = Provider2.a(new DeferredFactory2(this.dataSet, serviceProvider, 0));
        List scrollProviders = new ArrayList<>(1);
        List scrollCollections = new ArrayList<>(4);
        scrollCollections.add(moduleComponent.i0);
        scrollCollections.add(navigationHandler);
        scrollProviders.add(trackerFactory);
        scrollCollections.add(deferredMarkup);
        scrollCollections.add(deferredData);
        ProviderSet scrollElements = new ProviderSet(scrollProviders, scrollCollections);
        this.scrollState = Provider2.a(new ScrollStateFactory(moduleComponent.j, scrollElements, locale, 1));

        // panelProvider goes both into panelService and directly into rootSet.
        Provider2 panelProvider = Provider2.a(new PanelFactory(moduleComponent.j, appComponent.j, locale, 0));
        Provider2 panelService = Provider2.a(new ServiceFactory4(0, moduleComponent.j, panelProvider));

        StateSourceFactory stateSource = new StateSourceFactory(moduleComponent.s, 0);
        List sequenceProviders = new ArrayList<>(1);
        List sequenceCollections = new ArrayList<>(1);
        sequenceCollections.add(moduleComponent.j0);
        sequenceProviders.add(stateSource);
        ProviderSet sequenceElements = new ProviderSet(sequenceProviders, sequenceCollections);
        Provider2 sequenceProvider = Provider2.a(new ProviderFactory3(4, sequenceElements));

        Provider2 componentProvider = Provider2.a(new ComponentProvider(0, appComponent.g, appComponent.e,
                appComponent.o, throttle, locale));

        // This comes last because it takes twenty-two inputs, among them eventSet, actionSet,
        // dialogSet, scrollState, dataSet, tabSet and viewState, all assigned above.
        this.rootSet = Provider2.a(new RootFactory(this.eventSet, this.actionSet, moduleComponent.h0, this.dialogSet,
                moduleComponent.V, executorProvider, this.scrollState, this.dataSet, panelService, panelProvider,
                appComponent.M, sequenceProvider, appComponent.O, appComponent.Q, appComponent.o, this.tabSet,
                storageService, billingProvider, appComponent.s0, componentProvider, this.viewState, appComponent.T));
    }

    /**
     * Each call builds a new ScreenDependencies and ScreenHost, pulling provider values at call
     * time and calling S(), which assembles its list anew each time.
     */
    @Override
    public final ScreenHost R() {
        SortedPointList appContext = this.sessionInfo;
        SessionHandle session = (SessionHandle) appContext.a;
        // Values read from plain fields (session, eventSource, defaultExecutor, overlay, view,
        // bridge) pass through checkNonNullReturn. imageWrapper, presenter and the provider values
        // do not.
        ParcelFieldWriter.checkNonNullReturn(session);
        EventSource eventSource = (EventSource) appContext.b;
        ParcelFieldWriter.checkNonNullReturn(eventSource);
        ListenerRegistry listeners = (ListenerRegistry) this.listenerSet.b();
        PluginBundle plugins = S();
        RendererComponent3 module = this.moduleComponent;
        ModuleOptions moduleOptions = module.a.o;
        String sessionKey = (String) appContext.c;
        ServiceConfig serviceConfig = (ServiceConfig) module.p.b();
        SessionQuery query = appContext.b();
        String moduleValue = (String) module.g.b();
        // eventSource goes into the descriptor and is also passed to ScreenDependencies on its
        // own.
        SessionDescriptor descriptor = new SessionDescriptor(eventSource, sessionKey, serviceConfig, query, moduleValue);
        InputState inputState = (InputState) this.inputFactory.b();
        // The 2 matches the two adds: module a.g passed to g, and one ExecutorBinding pairing the
        // PolicyHandle with ExecutorHolder.a passed to f.
        ListAccumulator bindings = ListBuilder.x(2);
        bindings.g(module.a.g);
        PolicyHandle policy = (PolicyHandle) module.i.b();
        Executor2 defaultExecutor = ExecutorHolder.a;
        ParcelFieldWriter.checkNonNullReturn(defaultExecutor);
        bindings.f(new ExecutorBinding(policy, defaultExecutor));
        ListBuilder bindingList = bindings.h();
        ExecutorBindingSet bindingSet = new ExecutorBindingSet(bindingList);
        MenuModel menu = (MenuModel) this.menuSet.b();
        ViewStateModel viewStateModel = (ViewStateModel) this.viewState.b();
        AppComponent app = this.parentComponent;
        SessionStore sessionStore = (SessionStore) app.s0.b();
        ScreenDependencies dependencies = new ScreenDependencies(session, eventSource, listeners, plugins,
                moduleOptions, descriptor, inputState, bindingSet, menu, viewStateModel, sessionStore);
        Context context = (Context) module.j.b();
        ViewFilterFactory lifecycle = this.viewHolder;
        OverlayHandle overlay = lifecycle.c;
        ParcelFieldWriter.checkNonNullReturn(overlay);
        View view = lifecycle.b;
        ParcelFieldWriter.checkNonNullReturn(view);
        ImageWrapper imageWrapper = lifecycle.d;
        PresenterHandle presenter = lifecycle.a;
        HostBridge bridge = (HostBridge) module.c.q;
        ParcelFieldWriter.checkNonNullReturn(bridge);
        SectionModel section = (SectionModel) this.sectionSet.b();
        // The holder reaches ScreenHost wrapped by Provider2.c as a Supplier, not directly.
        Supplier holderSupplier = Provider2.c(this.holder);
        Executor executor = (Executor) app.d.b();
        ScreenHost host = new ScreenHost(dependencies, context, overlay, view, imageWrapper, presenter, bridge, section,
                holderSupplier, executor);
        return host;
    }

    @Override
    public final PrimaryAction N() {
        return (PrimaryAction) this.uiSet.b();
    }

    /**
     * Builds the plugin list in a fixed order, giving f single values and g iterables. The 14
     * passed to x equals the number of f and g calls below, and viewHolder.a turns the finished
     * list into the bundle.
     */
    public final PluginBundle S() {
        ListAccumulator plugins = ListBuilder.x(14);
        RendererComponent3 module = this.moduleComponent;
        plugins.f(module.N.b());
        plugins.g((Iterable) module.O.b());
        plugins.f(module.P.b());
        plugins.f(module.Q.b());
        TaskSource taskSource = (TaskSource) module.h.b();
        Executor2 defaultExecutor = ExecutorHolder.a;
        ParcelFieldWriter.checkNonNullReturn(defaultExecutor);
        // SetHelper.h combines the module h TaskSource with ExecutorHolder.a, and the resulting
        // set is appended with g.
        Set taskSet = SetHelper.h(taskSource, defaultExecutor);
        ParcelFieldWriter.checkNonNullReturn(taskSet);
        plugins.g(taskSet);
        plugins.g(module.a.f);
        Set emptySet = Collections.EMPTY_SET;
        ParcelFieldWriter.checkNonNullReturn(emptySet);
        plugins.g(emptySet);
        plugins.f(module.R.b());
        plugins.f(module.S.b());
        NavigationModel navigationModel = (NavigationModel) this.navigation.b();
        // Three executors are used: ExecutorHolder.a for the task set and mainState, h for
        // navigation and the link handler, and f for the sync model.
        Executor2 navigationExecutor = ExecutorHolder.h;
        // The navigation binding is wrapped in a singleton set and added with g; the sync binding
        // just after is added on its own with f.
        Set navigationSet = Collections.singleton(new ExecutorBinding(navigationModel, navigationExecutor));
        ParcelFieldWriter.checkNonNullReturn(navigationSet);
        plugins.g(navigationSet);
        SyncModel syncModel = (SyncModel) this.syncState.b();
        plugins.f(new ExecutorBinding(syncModel, ExecutorHolder.f));
        AppComponent app = this.parentComponent;
        Context context = (Context) module.j.b();
        ModuleBindings moduleBindings = module.b;
        AppContextHandle appHandle = app.b.a;
        ParcelFieldWriter.checkNonNullReturn(appHandle);
        EventSource eventSource = (EventSource) this.sessionInfo.b;
        ParcelFieldWriter.checkNonNullReturn(eventSource);
        ResultClient resultClient = (ResultClient) moduleBindings.r;
        ParcelFieldWriter.checkNonNullReturn(resultClient);
        // A new LinkActionHandler is built on each call from the module context, the app handle,
        // the session's event source and the module result client.
        LinkActionHandler linkHandler = new LinkActionHandler(context, appHandle, eventSource, resultClient);
        ExecutorBinding linkBinding = new ExecutorBinding(linkHandler, navigationExecutor);
        plugins.f(linkBinding);
        // cacheGate's value is appended without an ExecutorBinding, unlike the navigation, sync,
        // link and mainState entries.
        Object gate = this.cacheGate.b();
        plugins.f(gate);
        MainStateModel mainStateModel = (MainStateModel) this.mainState.b();
        ExecutorBinding mainStateBinding = new ExecutorBinding(mainStateModel, defaultExecutor);
        plugins.f(mainStateBinding);
        ListBuilder pluginList = plugins.h();
        PluginBundle result = this.viewHolder.a(pluginList);
        return result;
    }
}
