/*
 * Builds, in a single constructor pass, the provider graph for one scope out of a root component,
 * a scope component, the scope arguments and the scope module, and then serves registries and a
 * screen environment from that graph. Each provider is built from providers made earlier in the
 * constructor, so the constructor runs strictly in dependency order. The contributions to each
 * registry are gathered into two lists and combined by ProviderSetFactory. The result is wrapped
 * by a registry factory and by Provider2.scoped. The accessors only call get() on stored
 * providers. screenEnvironment also assembles new model, action and observer objects on every
 * call.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Wires the scoped providers of one scope on top of the root and scope components.
 */
public final class ComponentGraph extends ComponentGraphBase {
    /**
     * The four inputs are kept in fields because screenEnvironment reads arguments, scope, root
     * and module directly at call time, not only through providers.
     */
    public final RootComponent root;
    public final ScopeComponent scope;
    public final ScopeArguments arguments;
    public final ScopeModule module;
    /**
     * Each provider field is final and is assigned exactly once, partway through the constructor.
     * Later constructor steps read several of these fields by simple name. An assignment therefore
     * cannot be moved below its first such read without a definite-assignment compile error.
     */
    public final Provider2 handlerRegistryProvider;
    public final Provider2 requestContextProvider;
    public final Provider2 updateSourceProvider;
    public final Provider2 sessionTrackerProvider;
    public final Provider2 eventRegistryProvider;
    public final Provider2 routeTableProvider;
    public final Provider2 commandQueueProvider;
    public final Provider2 listenerSetProvider;
    public final Provider2 stateRegistryProvider;
    public final Provider2 dispatcherProvider;
    public final Provider2 auxiliaryRegistryProvider;
    public final Provider2 actionRegistryProvider;
    public final Provider2 listenerHubProvider;
    public final Provider2 pluginSetProvider;
    public final Provider2 extensionSetProvider;
    public final Provider2 linkSetProvider;
    public final Provider2 renderEngineProvider;
    public final Provider2 actionBusProvider;
    public final Provider2 commandRegistryProvider;
    public final Provider2 routeRegistryProvider;
    public final Provider2 screenControllerProvider;
    public final Provider2 coordinatorProvider;

    /**
     * Factories receive providers rather than values, so building the graph only captures
     * references, and nothing in this constructor calls get(). Many locals are plain aliases of a
     * field read earlier, such as handlers, requestContext, listeners or the repeated reads of
     * root.backgroundExecutorProvider. Passing either name hands over the same provider object.
     */
    public ComponentGraph(RootComponent root, ScopeComponent scope, ScopeArguments arguments, ScopeModule module) {
        this.root = root;
        this.scope = scope;
        this.arguments = arguments;
        this.module = module;
        // scopeBinding and stateBinding are created once and are not wrapped by Provider2.scoped.
        // Every factory below that takes them therefore shares these same two binding objects.
        ScopeBinding scopeBinding = new ScopeBinding(1, arguments);
        // moduleUpdates is shared in the same way by the renderer, the module mapping, the
        // presenter and both session factories.
        UpdateSourceFactory moduleUpdates = new UpdateSourceFactory(2, module);
        StateBinding stateBinding = new StateBinding(1, arguments);
        Provider2 contextProvider = scope.contextProvider;
        RootBinding rootBinding = root.rootBinding;
        Provider2 clockProvider = root.clockProvider;
        Provider2 connectionMonitorProvider = root.connectionMonitorProvider;
        FixedProvider applicationInstance = root.applicationInstance;
        // rendererProvider is adapted three ways later in the constructor: as a handler entry
        // through AdapterFactory, as an event entry through rendererEventProvider, and as an
        // action entry through rendererStateProvider.
        Provider2 rendererProvider = Provider2.scoped(new RendererFactory(contextProvider, scopeBinding, moduleUpdates, stateBinding, clockProvider, connectionMonitorProvider, applicationInstance));
        Provider2 rendererHandlerProvider = Provider2.scoped(new AdapterFactory(rendererProvider, 1));
        Provider2 storageProvider = root.storageProvider;
        Provider2 storageCacheProvider = Provider2.scoped(new StorageFactory(storageProvider, 0));
        // This provider is built from scopeBinding alone. It differs from handlerRegistryProvider,
        // which uses the same HandlerRegistryFactory class over the collected handler set.
        Provider2 scopeHandlerProvider = Provider2.scoped(new HandlerRegistryFactory(1, scopeBinding));
        LoggerBinding loggerBinding = root.loggerBinding;
        SourceBinding sourceBinding = scope.sourceBinding;
        Provider2 logSourceProvider = Provider2.scoped(new LogSourceFactory(0, scopeHandlerProvider, loggerBinding, sourceBinding));
        ApplicationBinding applicationBinding = root.applicationBinding;
        Provider2 applicationLogProvider = Provider2.scoped(new PairFactory(applicationBinding, logSourceProvider));
        Provider2 cacheLogProvider = Provider2.scoped(new CacheLogFactory(logSourceProvider, storageCacheProvider, 0));
        Provider2 backgroundExecutorProvider = root.backgroundExecutorProvider;
        // storageCacheProvider reaches the repository twice: directly, and through
        // cacheLogProvider. logSourceProvider also reaches it twice, through
        // applicationLogProvider and through cacheLogProvider.
        Provider2 repositoryProvider = Provider2.scoped(new RepositoryFactory(storageCacheProvider, applicationLogProvider, backgroundExecutorProvider, cacheLogProvider, clockProvider));
        // repositoryProvider is always paired with scopeHandlerProvider: here for handlers, and
        // later for events, plugins and filters. Each of those four results goes into a
        // collections list, never an entries list.
        Provider2 repositoryHandlersProvider = Provider2.scoped(new BridgeFactory(repositoryProvider, scopeHandlerProvider, 1));
        MappingFactory moduleMapping = new MappingFactory(5, moduleUpdates);
        MappingHandlerFactory mappingHandler = new MappingHandlerFactory(moduleMapping, 0);
        // The value is not used.
        int setMarker = ProviderSetFactory.marker;
        // Every registry is assembled the same way: one list is passed to ProviderSetFactory as
        // its first argument (entries) and another as its second (collections). Scope-supplied
        // *Entry and *Collection values show which list a contributor belongs in. The capacities
        // equal the number of adds that follow. ArrayList grows past them, so the numbers are
        // hints to keep in step with the adds.
        List handlerEntries = new ArrayList<>(2);
        List handlerCollections = new ArrayList<>(3);
        handlerCollections.add(scope.handlerCollection);
        handlerCollections.add(scope.moduleHandlerCollection);
        handlerEntries.add(rendererHandlerProvider);
        handlerCollections.add(repositoryHandlersProvider);
        handlerEntries.add(mappingHandler);
        ProviderSetFactory handlerSet = new ProviderSetFactory(handlerEntries, handlerCollections);
        // The handler registry is stored because screenEnvironment and handlerRegistry() read it.
        // handlerHubProvider also adapts it into the command set further down.
        this.handlerRegistryProvider = Provider2.scoped(new HandlerRegistryFactory(2, handlerSet));
        // requestContextProvider comes from a static factory field and is combined with an
        // executor into seven sets: listener, event, validator, state, auxiliary, plugin and
        // adapter.
        this.requestContextProvider = Provider2.scoped(StaticFactories.requestContextFactory);
        Provider2 executorProvider = root.backgroundExecutorProvider;
        Provider2 requestBridgeProvider = Provider2.scoped(new BridgeFactory(this.requestContextProvider, executorProvider, 3));
        SourceBinding argumentSource = new SourceBinding(1, arguments);
        ApplicationBinding application = root.applicationBinding;
        Provider2 handlers = this.handlerRegistryProvider;
        Provider2 applicationResourceProvider = Provider2.scoped(new ResourceFactory(application, 1));
        Provider2 optionsProvider = Provider2.scoped(StaticFactories.optionsFactory);
        ResourcesBinding resourcesBinding = root.resourcesBinding;
        Provider2 accountProvider = root.accountProvider;
        Provider2 mainExecutorProvider = root.mainExecutorProvider;
        // accountManagerProvider is reused by analyticsSessionProvider and, at the end, by
        // screenControllerProvider. optionsProvider also reaches the screen controller.
        Provider2 accountManagerProvider = Provider2.scoped(new AccountManagerFactory(application, resourcesBinding, applicationResourceProvider, optionsProvider, accountProvider, mainExecutorProvider));
        Provider2 analyticsProvider = root.analyticsProvider;
        Provider2 trackerProvider = root.trackerProvider;
        Provider2 schedulerProvider = scope.schedulerProvider;
        Provider2 requestContext = this.requestContextProvider;
        Provider2 analyticsSessionProvider = Provider2.scoped(new AnalyticsSessionFactory(analyticsProvider, trackerProvider, scopeBinding, argumentSource, accountManagerProvider, schedulerProvider));
        ModuleBinding moduleOptions = new ModuleBinding(1, module);
        // This pairing of the background executor with the request context is the only single
        // entry of the validator set. Without it, that set would hold just the scope's validator
        // collection.
        Provider2 executorContextProvider = Provider2.scoped(new ExecutorContextFactory(0, executorProvider, requestContext));
        List validatorEntries = new ArrayList<>(1);
        List validatorCollections = new ArrayList<>(1);
        validatorCollections.add(scope.validatorCollection);
        validatorEntries.add(executorContextProvider);
        ProviderSetFactory validatorSet = new ProviderSetFactory(validatorEntries, validatorCollections);
        // The validator feeds the presenter directly and the event set through validatorEvent, so
        // it must exist before both.
        Provider2 validatorProvider = Provider2.scoped(new ValidatorFactory(0, validatorSet, scopeBinding, stateBinding));
        // The update source is built ahead of the presenter because the presenter, the screen
        // controller and screenEnvironment all use it.
        updateSourceProvider = Provider2.scoped(new UpdateSourceFactory(0, stateBinding));
        ApplicationBinding app = root.applicationBinding;
        Provider2 workExecutorProvider = root.backgroundExecutorProvider;
        Provider2 updateSource = updateSourceProvider;
        Provider2 uiExecutorProvider = root.mainExecutorProvider;
        Provider2 routerProvider = scope.routerProvider;
        Provider2 configProvider = root.configProvider;
        Provider2 storeProvider = scope.storeProvider;
        Provider2 scopeSchedulerProvider = scope.schedulerProvider;
        LayoutBinding layoutBinding = scope.layoutBinding;
        ProviderSetFactory optionsSet = scope.optionsSet;
        // The presenter takes sixteen inputs, matched by position. It is the most widely shared
        // provider: it is adapted into the listener, event, route, state, dispatch, action and
        // adapter sets. Each of those seven adaptations uses a different class, and none of the
        // adapters is wrapped in Provider2.scoped.
        Provider2 presenterProvider = Provider2.scoped(new PresenterFactory(app, workExecutorProvider, uiExecutorProvider, stateBinding, scopeBinding, routerProvider, analyticsSessionProvider, moduleOptions, moduleUpdates, configProvider, storeProvider, scopeSchedulerProvider, layoutBinding, validatorProvider, updateSource, optionsSet));
        ListenerFactory presenterListener = new ListenerFactory(presenterProvider, 1);
        FlagsBinding flagsBinding = root.flagsBinding;
        Provider2 scopeFlagsProvider = Provider2.scoped(new FlagFactory(scopeBinding, flagsBinding, 0));
        ListenerAdapter flagsListener = new ListenerAdapter(scopeFlagsProvider, 0);
        Provider2 cacheProvider = root.cacheProvider;
        Provider2 connectionMonitor = root.connectionMonitorProvider;
        Provider2 httpProvider = root.httpProvider;
        SourceBinding scopeSource = scope.sourceBinding;
        // The content loader is fanned out like the presenter, into the event, route, state, link
        // and bus sets. Unlike the presenter adapters, every content loader adapter is wrapped in
        // Provider2.scoped.
        Provider2 contentLoaderProvider = Provider2.scoped(new ContentLoaderFactory(app, cacheProvider, connectionMonitor, stateBinding, scopeBinding, httpProvider, scopeSource));
        Provider2 contentEventProvider = Provider2.scoped(new EventSourceFactory(contentLoaderProvider, 3));
        Provider2 rendererEventProvider = Provider2.scoped(new RenderEventFactory(rendererProvider, 0));
        Provider2 requestEventProvider = Provider2.scoped(new ContextEventFactory(2, requestContext, workExecutorProvider));
        Provider2 themeProvider = scope.themeProvider;
        Provider2 themeResourceProvider = Provider2.scoped(new ResourceFactory(themeProvider, 0));
        ValidatorEventFactory validatorEvent = new ValidatorEventFactory(validatorProvider, 0);
        EventAdapter presenterEvent = new EventAdapter(presenterProvider, 2);
        Provider2 repositoryEventsProvider = Provider2.scoped(new RepositoryEventFactory(repositoryProvider, scopeHandlerProvider, 0));
        LoggerBinding logger = root.loggerBinding;
        // sessionTrackerProvider must be assigned before the session controller is built, because
        // the controller takes it as its last argument. The controller is then adapted into the
        // event, action and plugin sets.
        sessionTrackerProvider = Provider2.scoped(new SessionTrackerFactory(app, logger, scopeBinding, moduleUpdates, connectionMonitor));
        Provider2 sessionControllerProvider = Provider2.scoped(new SessionControllerFactory(app, moduleUpdates, scopeBinding, logger, sessionTrackerProvider));
        HubAdapter sessionEvent = new HubAdapter(sessionControllerProvider, 2);
        // The event set gathers nine entries and three collections, including the repository
        // events pairing and the session controller hub.
        List eventEntries = new ArrayList<>(9);
        List eventCollections = new ArrayList<>(3);
        eventEntries.add(scope.eventEntry);
        eventEntries.add(scope.moduleEventEntry);
        eventCollections.add(scope.eventCollection);
        eventCollections.add(scope.moduleEventCollection);
        eventEntries.add(contentEventProvider);
        eventEntries.add(rendererEventProvider);
        eventEntries.add(requestEventProvider);
        eventEntries.add(themeResourceProvider);
        eventEntries.add(validatorEvent);
        eventEntries.add(presenterEvent);
        eventCollections.add(repositoryEventsProvider);
        eventEntries.add(sessionEvent);
        ProviderSetFactory eventSet = new ProviderSetFactory(eventEntries, eventCollections);
        // The event registry has to be complete before the route table is built, because
        // RouteTableFactory takes eventRegistryProvider.
        eventRegistryProvider = Provider2.scoped(new EventRegistryFactory(eventSet, 0));
        ArgumentsAdapter argumentsAdapter = new ArgumentsAdapter(0, arguments);
        Provider2 contentRouteProvider = Provider2.scoped(new RouteAdapter(contentLoaderProvider, 2));
        StateAdapter presenterRoute = new StateAdapter(presenterProvider, 1);
        List routeEntries = new ArrayList<>(2);
        List routeCollections = new ArrayList<>(1);
        routeCollections.add(scope.routeCollection);
        routeEntries.add(contentRouteProvider);
        routeEntries.add(presenterRoute);
        ProviderSetFactory routeSet = new ProviderSetFactory(routeEntries, routeCollections);
        Provider2 routeSetProvider = Provider2.scoped(new RouteSetFactory(routeSet, 1));
        Provider2 callbackExecutorProvider = root.mainExecutorProvider;
        // The route table depends on the event registry and on routeSetProvider, which carries the
        // content loader and presenter routes. screenEnvironment reads the route table again after
        // construction.
        RouteTableFactory routeTableFactory = new RouteTableFactory(eventRegistryProvider, scopeBinding, callbackExecutorProvider, argumentsAdapter, routeSetProvider);
        Provider2 eventRegistry = eventRegistryProvider;
        routeTableProvider = Provider2.scoped(routeTableFactory);
        // moduleRoutes pairs the module with the route table and becomes a listener collection, so
        // routeTableProvider has to be assigned first. The route table also reaches the link,
        // adapter and filter sets through routeHub, routeLink and routeFilter.
        ContextEventFactory moduleRoutes = new ContextEventFactory(3, module, routeTableProvider);
        ApplicationBinding appBinding = root.applicationBinding;
        MetricsBinding metricsBinding = scope.metricsBinding;
        MetricsFactory metrics = new MetricsFactory(appBinding, metricsBinding, 0);
        StateBinding moduleState = new StateBinding(5, module);
        Provider2 databaseProvider = root.databaseProvider;
        InputBinding inputBinding = scope.inputBinding;
        // The command queue is stored in a field because screenEnvironment puts it among the
        // overlay observers. Inside the graph, its only contribution is commandListener.
        commandQueueProvider = Provider2.scoped(new CommandQueueFactory(metrics, appBinding, databaseProvider, moduleState, inputBinding, scopeBinding));
        ListenerFactory commandListener = new ListenerFactory(commandQueueProvider, 2);
        // Everything that needs the listener set comes after this point: the listener hub, the
        // listener route, the screen controller and the coordinator.
        List listenerEntries = new ArrayList<>(6);
        List listenerCollections = new ArrayList<>(3);
        listenerEntries.add(scope.listenerEntry);
        listenerCollections.add(scope.listenerCollection);
        listenerCollections.add(scope.moduleListenerCollection);
        listenerEntries.add(scope.moduleListenerEntry);
        listenerEntries.add(requestBridgeProvider);
        listenerEntries.add(presenterListener);
        listenerEntries.add(flagsListener);
        listenerCollections.add(moduleRoutes);
        listenerEntries.add(commandListener);
        ProviderSetFactory listenerSet = new ProviderSetFactory(listenerEntries, listenerCollections);
        listenerSetProvider = Provider2.scoped(new ListenerSetFactory(listenerSet, 0));
        Provider2 contentStateProvider = Provider2.scoped(new StateAdapter(contentLoaderProvider, 2));
        Provider2 requestStateProvider = Provider2.scoped(new ContextStateFactory(2, requestContext, executorProvider));
        Provider2 imageLoaderProvider = root.imageLoaderProvider;
        Provider2 routeTable = routeTableProvider;
        // Image metrics combine the root image loader with the scope metrics binding. The
        // event-adapted result is added to the state collections.
        Provider2 imageMetricsProvider = Provider2.scoped(new ImageMetricsFactory(imageLoaderProvider, metricsBinding, 1));
        Provider2 imageStatesProvider = Provider2.scoped(new EventAdapter(imageMetricsProvider, 3));
        ObserverAdapter presenterState = new ObserverAdapter(presenterProvider, 2);
        Provider2 sessionProvider = root.sessionProvider;
        Provider2 listeners = listenerSetProvider;
        // sessionSourceProvider joins the argument source with the root session. It is adapted
        // twice: as a state entry and later as a plugin entry.
        Provider2 sessionSourceProvider = Provider2.scoped(new SessionSourceFactory(0, argumentSource, sessionProvider));
        SessionStateAdapter sessionState = new SessionStateAdapter(sessionSourceProvider, 2);
        List stateEntries = new ArrayList<>(6);
        List stateCollections = new ArrayList<>(3);
        stateEntries.add(scope.stateEntry);
        stateEntries.add(scope.moduleStateEntry);
        stateCollections.add(scope.stateCollection);
        stateCollections.add(scope.moduleStateCollection);
        stateEntries.add(contentStateProvider);
        stateEntries.add(requestStateProvider);
        stateCollections.add(imageStatesProvider);
        stateEntries.add(presenterState);
        stateEntries.add(sessionState);
        ProviderSetFactory stateSet = new ProviderSetFactory(stateEntries, stateCollections);
        // stateRegistryProvider is read by stateRegistry() and is passed to both the screen
        // controller and the coordinator.
        stateRegistryProvider = Provider2.scoped(new StateRegistryFactory(stateSet, 0));
        EventSourceFactory presenterDispatch = new EventSourceFactory(presenterProvider, 2);
        List dispatchEntries = new ArrayList<>(1);
        List dispatchCollections = new ArrayList<>(1);
        dispatchCollections.add(scope.dispatchCollection);
        dispatchEntries.add(presenterDispatch);
        ProviderSetFactory dispatchSet = new ProviderSetFactory(dispatchEntries, dispatchCollections);
        // The dispatcher set holds the presenter dispatch entry and the scope dispatch collection.
        // screenEnvironment reads the resulting provider.
        dispatcherProvider = Provider2.scoped(new DispatcherFactory(1, dispatchSet));
        Provider2 analyticsSource = root.analyticsProvider;
        Provider2 scopeTrackingProvider = Provider2.scoped(new TrackingFactory(scopeBinding, analyticsSource, 1));
        TrackingAdapter trackingEntry = new TrackingAdapter(scopeTrackingProvider, 1);
        // These lists are filled but never turned into a set.
        List discardedEntries = new ArrayList<>(1);
        new ArrayList<>(1).add(scope.discardedCollection);
        discardedEntries.add(trackingEntry);
        int secondSetMarker = ProviderSetFactory.marker;
        Provider2 requestPairProvider = Provider2.scoped(new PairFactory(requestContext, executorProvider));
        List auxiliaryEntries = new ArrayList<>(1);
        List auxiliaryCollections = new ArrayList<>(1);
        auxiliaryCollections.add(scope.auxiliaryCollection);
        auxiliaryEntries.add(requestPairProvider);
        ProviderSetFactory auxiliarySet = new ProviderSetFactory(auxiliaryEntries, auxiliaryCollections);
        // The auxiliary registry uses the same ActionRegistryFactory class as
        // actionRegistryProvider, with a different int argument and a set made of the request pair
        // and the scope auxiliary collection.
        auxiliaryRegistryProvider = Provider2.scoped(new ActionRegistryFactory(auxiliarySet, 1));
        // StateBinding is used here over rendererProvider, whereas the earlier StateBinding
        // instances were built over arguments and module. This result becomes an action entry.
        Provider2 rendererStateProvider = Provider2.scoped(new StateBinding(2, rendererProvider));
        ActionAdapter presenterAction = new ActionAdapter(presenterProvider, 3);
        ListenerAdapter sessionListener = new ListenerAdapter(sessionControllerProvider, 1);
        Provider2 scopeContext = scope.contextProvider;
        Provider2 stateRegistry = stateRegistryProvider;
        ContextActionFactory contextAction = new ContextActionFactory(scopeContext, loggerBinding, scopeBinding, metricsBinding);
        // The action set takes five scope entries and four scope collections, plus the renderer
        // state, presenter action, session listener and the unwrapped contextAction. Its registry
        // is read by screenEnvironment and by the coordinator.
        List actionEntries = new ArrayList<>(9);
        Provider2 auxiliaryRegistry = auxiliaryRegistryProvider;
        List actionCollections = new ArrayList<>(4);
        actionEntries.add(scope.actionEntry);
        actionCollections.add(scope.actionCollection);
        actionEntries.add(scope.coreActionEntry);
        actionEntries.add(scope.moduleActionEntry);
        actionCollections.add(scope.coreActionCollection);
        actionCollections.add(scope.moduleActionCollection);
        actionCollections.add(scope.defaultActionCollection);
        actionEntries.add(scope.defaultActionEntry);
        actionEntries.add(scope.fallbackActionEntry);
        actionEntries.add(rendererStateProvider);
        actionEntries.add(presenterAction);
        actionEntries.add(sessionListener);
        actionEntries.add(contextAction);
        ProviderSetFactory actionSet = new ProviderSetFactory(actionEntries, actionCollections);
        actionRegistryProvider = Provider2.scoped(new ActionRegistryFactory(actionSet, 0));
        // The listener hub sits between the listener set and the plugin set. It is built from
        // listeners, adapted by hubObserver into the plugin entries, and read directly by
        // screenEnvironment.
        listenerHubProvider = Provider2.scoped(new ListenerHubFactory(listeners, 0));
        ObserverAdapter hubObserver = new ObserverAdapter(listenerHubProvider, 3);
        Provider2 requestPluginProvider = Provider2.scoped(new ContextPluginFactory(requestContext, executorProvider, 1));
        Provider2 repositoryPluginsProvider = Provider2.scoped(new RepositoryPluginFactory(repositoryProvider, scopeHandlerProvider, 1));
        PluginAdapter sessionPlugin = new PluginAdapter(sessionControllerProvider, 2);
        Provider2 actionRegistry = actionRegistryProvider;
        SessionPluginAdapter sessionSourcePlugin = new SessionPluginAdapter(sessionSourceProvider, 2);
        Provider2 clock = root.clockProvider;
        Provider2 monitor = root.connectionMonitorProvider;
        Provider2 mainThreadExecutor = root.mainExecutorProvider;
        // connectivityProvider is shared by the plugin set, through connectivityPlugin, and by the
        // screen controller.
        Provider2 connectivityProvider = Provider2.scoped(new ConnectivityFactory(0, clock, mainThreadExecutor, monitor, stateBinding, scopeBinding));
        TrackingAdapter connectivityPlugin = new TrackingAdapter(connectivityProvider, 2);
        List pluginEntries = new ArrayList<>(5);
        List pluginCollections = new ArrayList<>(2);
        pluginCollections.add(scope.pluginCollection);
        pluginEntries.add(hubObserver);
        pluginEntries.add(requestPluginProvider);
        pluginCollections.add(repositoryPluginsProvider);
        pluginEntries.add(sessionPlugin);
        pluginEntries.add(sessionSourcePlugin);
        pluginEntries.add(connectivityPlugin);
        ProviderSetFactory pluginSet = new ProviderSetFactory(pluginEntries, pluginCollections);
        // The plugin set reuses ListenerSetFactory with 1, where the listener set used 0.
        // pluginSetProvider feeds the command registry, the screen controller and the coordinator,
        // so it must be assigned before all three.
        pluginSetProvider = Provider2.scoped(new ListenerSetFactory(pluginSet, 1));
        // Collections.EMPTY_LIST is immutable, so adding a contributor to it throws
        // UnsupportedOperationException. A new extension entry needs a fresh ArrayList. The same
        // holds for the empty bus, route registry and filter lists further down.
        List noExtensionEntries = Collections.EMPTY_LIST;
        List extensionCollections = new ArrayList<>(1);
        extensionCollections.add(scope.extensionCollection);
        ProviderSetFactory extensionSet = new ProviderSetFactory(noExtensionEntries, extensionCollections);
        extensionSetProvider = Provider2.scoped(new ExtensionSetFactory(extensionSet));
        Provider2 contentActionProvider = Provider2.scoped(new ActionAdapter(contentLoaderProvider, 4));
        ListenerHubFactory routeHub = new ListenerHubFactory(routeTable, 1);
        List linkEntries = new ArrayList<>(1);
        List linkCollections = new ArrayList<>(1);
        linkEntries.add(contentActionProvider);
        linkCollections.add(routeHub);
        ProviderSetFactory linkSet = new ProviderSetFactory(linkEntries, linkCollections);
        // The link set pairs the content loader action entry with the route table hub. The set is
        // wrapped by ArgumentsAdapter with 1.
        linkSetProvider = Provider2.scoped(new ArgumentsAdapter(1, linkSet));
        Provider2 requestFlagsProvider = Provider2.scoped(new FlagFactory(requestContext, executorProvider, 1));
        RouteAdapter presenterLink = new RouteAdapter(presenterProvider, 1);
        RouteLinkFactory routeLink = new RouteLinkFactory(routeTable, 1);
        Provider2 engineSchedulerProvider = scope.schedulerProvider;
        Provider2 extensions = extensionSetProvider;
        // The render engine is built only from the application binding and the scope scheduler. It
        // is reached three ways: the adapter set through engineEvent, the command set through
        // engineAdapter, and the overlay observers in screenEnvironment.
        renderEngineProvider = Provider2.scoped(new RenderEngineFactory(applicationBinding, engineSchedulerProvider, 1));
        RenderEventFactory engineEvent = new RenderEventFactory(renderEngineProvider, 1);
        List adapterEntries = new ArrayList<>(3);
        Provider2 links = linkSetProvider;
        List adapterCollections = new ArrayList<>(2);
        adapterCollections.add(scope.adapterCollection);
        adapterEntries.add(requestFlagsProvider);
        adapterEntries.add(presenterLink);
        adapterCollections.add(routeLink);
        adapterEntries.add(engineEvent);
        ProviderSetFactory adapterSet = new ProviderSetFactory(adapterEntries, adapterCollections);
        // adapterSetFactory stays unwrapped and goes straight into ActionBusFactory, together with
        // busSet, whose only entry is the scoped content plugin.
        AdapterSetFactory adapterSetFactory = new AdapterSetFactory(adapterSet, 0);
        Provider2 contentPluginProvider = Provider2.scoped(new PluginAdapter(contentLoaderProvider, 0));
        List busEntries = new ArrayList<>(1);
        List noBusCollections = Collections.EMPTY_LIST;
        busEntries.add(contentPluginProvider);
        ProviderSetFactory busSet = new ProviderSetFactory(busEntries, noBusCollections);
        Provider2 busExecutorProvider = root.mainExecutorProvider;
        actionBusProvider = Provider2.scoped(new ActionBusFactory(0, busExecutorProvider, adapterSetFactory, busSet));
        // handlerHubProvider brings the handler registry into the command set as its only
        // collection, and the render engine adapter is its only entry. The resulting state
        // provider, combined with the plugin set, forms the command registry.
        Provider2 handlerHubProvider = Provider2.scoped(new HubAdapter(handlers, 3));
        RouteAdapter handlerRoute = new RouteAdapter(handlerHubProvider, 3);
        AdapterFactory engineAdapter = new AdapterFactory(renderEngineProvider, 2);
        List commandEntries = new ArrayList<>(1);
        List commandCollections = new ArrayList<>(1);
        commandCollections.add(handlerRoute);
        commandEntries.add(engineAdapter);
        ProviderSetFactory commandSet = new ProviderSetFactory(commandEntries, commandCollections);
        Provider2 commandStateProvider = Provider2.scoped(new StateRegistryFactory(commandSet, 1));
        commandRegistryProvider = Provider2.scoped(new CommandRegistryFactory(0, commandStateProvider, pluginSetProvider));
        // The route registry has one entry, the listener route built from the listener set and
        // scopeBinding, and no collections. Only the coordinator consumes it.
        Provider2 listenerRouteProvider = Provider2.scoped(new ListenerRouteFactory(2, listeners, scopeBinding));
        RouteEntryAdapter listenerRouteEntry = new RouteEntryAdapter(listenerRouteProvider, 0);
        List routeRegistryEntries = new ArrayList<>(1);
        List noRouteRegistryCollections = Collections.EMPTY_LIST;
        routeRegistryEntries.add(listenerRouteEntry);
        ProviderSetFactory routeRegistrySet = new ProviderSetFactory(routeRegistryEntries, noRouteRegistryCollections);
        routeRegistryProvider = Provider2.scoped(new RouteRegistryFactory(routeRegistrySet, 1));
        Provider2 repositoryFiltersProvider = Provider2.scoped(new RepositoryFilterFactory(repositoryProvider, scopeHandlerProvider, 0));
        RouteFilterAdapter routeFilter = new RouteFilterAdapter(routeTable, 1);
        List noFilterEntries = Collections.EMPTY_LIST;
        List filterCollections = new ArrayList<>(3);
        filterCollections.add(scope.filterCollection);
        filterCollections.add(repositoryFiltersProvider);
        filterCollections.add(routeFilter);
        // The filter set has no single entries. Its three collections come from the scope, the
        // repository pairing and the route table, and FilterChainFactory binds them to the scope
        // context and scopeBinding.
        ProviderSetFactory filterSet = new ProviderSetFactory(noFilterEntries, filterCollections);
        Provider2 filterChainProvider = Provider2.scoped(new FilterChainFactory(scopeContext, filterSet, scopeBinding, 1));
        // contextLoggerProvider is used twice: by contextTrackingProvider and by the screen
        // controller.
        Provider2 contextLoggerProvider = Provider2.scoped(new ContextLoggerFactory(scopeContext, loggerBinding, scopeBinding, 0));
        Provider2 contextTrackingProvider = Provider2.scoped(new TrackingFactory(0, scopeContext, contextLoggerProvider));
        // moduleMapper combines the module with the background executor and is the only entry of
        // the mapper set. The resulting mapperProvider goes only to the screen controller.
        ModuleMapperFactory moduleMapper = new ModuleMapperFactory(0, module, executorProvider);
        List mapperEntries = new ArrayList<>(1);
        List mapperCollections = new ArrayList<>(1);
        mapperCollections.add(scope.mapperCollection);
        mapperEntries.add(moduleMapper);
        ProviderSetFactory mapperSet = new ProviderSetFactory(mapperEntries, mapperCollections);
        Provider2 mapperProvider = Provider2.scoped(new MappingFactory(4, mapperSet));
        Provider2 viewStateProvider = scope.viewStateProvider;
        Provider2 navigatorProvider = scope.navigatorProvider;
        Provider2 ioExecutorProvider = root.backgroundExecutorProvider;
        Provider2 rootConfigProvider = root.configProvider;
        Provider2 rootHttpProvider = root.httpProvider;
        Provider2 rootAnalyticsProvider = root.analyticsProvider;
        Provider2 rootMonitorProvider = root.connectionMonitorProvider;
        Provider2 plugins = pluginSetProvider;
        Provider2 localStoreProvider = root.localStoreProvider;
        FixedProvider rootApplicationInstance = root.applicationInstance;
        // The screen controller takes twenty-two arguments, matched by position only. All but the
        // last are Provider2 locals, several of them fresh reads of root fields, so their order
        // must follow the factory's parameter order exactly.
        screenControllerProvider = Provider2.scoped(new ScreenControllerFactory(stateRegistry, listeners, viewStateProvider, plugins, navigatorProvider, ioExecutorProvider, filterChainProvider, repositoryProvider, contextTrackingProvider, contextLoggerProvider, rootConfigProvider, mapperProvider, rootHttpProvider, rootAnalyticsProvider,
                rootMonitorProvider, auxiliaryRegistry, accountManagerProvider, optionsProvider, localStoreProvider, connectivityProvider, updateSource, rootApplicationInstance));
        // The coordinator comes last because it needs the route registry, the action bus and the
        // link set, all of which are built just above.
        coordinatorProvider = Provider2.scoped(new CoordinatorFactory(stateRegistry, auxiliaryRegistry, eventRegistry, listeners, actionRegistry, actionBusProvider, navigatorProvider, extensions, plugins, routeRegistryProvider, links));
    }

    @Override
    public final StateRegistry stateRegistry() {
        // Each accessor only casts what its stored provider returns. A provider yielding another
        // type fails here with ClassCastException, not during construction.
        return (StateRegistry) stateRegistryProvider.get();
    }

    @Override
    public final EventRegistry eventRegistry() {
        return (EventRegistry) eventRegistryProvider.get();
    }

    /**
     * Unlike the accessors, this method builds a new ScreenDescriptor, ScreenModel, ActionSet,
     * ObserverSet and ScreenEnvironment on every call. Only the parts pulled from providers come
     * from the graph.
     */
    @Override
    public final ScreenEnvironment screenEnvironment() {
        ScopeArguments arguments = this.arguments;
        ViewHost host = (ViewHost) arguments.host;
        // host and bundle are checked with NullChecks.checkNotNull before any provider is read.
        // bundle is used twice: in the ScreenModel and again as an argument of the
        // ScreenEnvironment itself.
        NullChecks.checkNotNull(host);
        NavigationBundle bundle = (NavigationBundle) arguments.bundle;
        NullChecks.checkNotNull(bundle);
        HandlerRegistry handlerRegistry = (HandlerRegistry) handlerRegistryProvider.get();
        ActionRegistry actionRegistry = (ActionRegistry) actionRegistryProvider.get();
        ScopeComponent scope = this.scope;
        DisplaySpec displaySpec = scope.scopeConfig.displaySpec;
        String label = (String) arguments.label;
        GestureTracker gestureTracker = (GestureTracker) scope.gestureTrackerProvider.get();
        ViewParams params = arguments.params();
        String tag = (String) scope.tagProvider.get();
        ScreenDescriptor descriptor = new ScreenDescriptor(bundle, label, gestureTracker, params, tag);
        RequestContext requestContext = (RequestContext) requestContextProvider.get();
        ScopeConfig scopeConfig = scope.scopeConfig;
        // The actions are the scope config's base actions plus one navigation policy entry bound
        // to the primary slot. For example, two base actions give a builder holding three items
        // before build().
        FrozenSetBuilder actionsBuilder = FrozenSet.builderWithCapacity(2);
        actionsBuilder.addAll(scopeConfig.baseActions);
        NavigationPolicy navigationPolicy = (NavigationPolicy) scope.navigationPolicyProvider.get();
        Slot primary = Slots.primary;
        NullChecks.checkNotNull(primary);
        actionsBuilder.add(new SlottedEntry(navigationPolicy, primary));
        FrozenSet actions = actionsBuilder.build();
        ActionSet actionSet = new ActionSet(actions);
        Dispatcher dispatcher = (Dispatcher) dispatcherProvider.get();
        UpdateSource updateSource = (UpdateSource) updateSourceProvider.get();
        RootComponent root = this.root;
        LocalStore localStore = (LocalStore) root.localStoreProvider.get();
        ScreenModel screenModel = new ScreenModel(host, bundle, handlerRegistry, actionRegistry, displaySpec, descriptor, requestContext, actionSet, dispatcher, updateSource, localStore);
        Context context = (Context) scope.contextProvider.get();
        ScopeModuleBase moduleBase = this.module;
        EventBridge bridge = moduleBase.bridge;
        ModuleManager manager = moduleBase.manager;
        // The observers start with the module's route entries for the current route table, then
        // add the command queue and the render engine, both under the overlay slot.
        FrozenSetBuilder observersBuilder = FrozenSet.builderWithCapacity(3);
        Set routes = moduleBase.routeEntries((RouteTable) routeTableProvider.get());
        NullChecks.checkNotNull(routes);
        observersBuilder.addAll(routes);
        CommandQueue commandQueue = (CommandQueue) commandQueueProvider.get();
        Slot overlay = Slots.overlay;
        observersBuilder.add(new SlottedEntry(commandQueue, overlay));
        RenderEngine renderEngine = (RenderEngine) renderEngineProvider.get();
        observersBuilder.add(new SlottedEntry(renderEngine, overlay));
        FrozenSet observers = observersBuilder.build();
        ObserverSet observerSet = new ObserverSet(observers);
        ActionBus actionBus = (ActionBus) actionBusProvider.get();
        ViewState viewState = (ViewState) scope.viewStateProvider.get();
        ListenerHub listenerHub = (ListenerHub) listenerHubProvider.get();
        PreferenceStore preferenceStore = (PreferenceStore) root.preferenceStoreProvider.get();
        ViewInflater viewInflater = (ViewInflater) scope.viewInflaterProvider.get();
        ConnectionMonitor connectionMonitor = (ConnectionMonitor) root.connectionMonitorProvider.get();
        return new ScreenEnvironment(screenModel, context, bridge, manager, observerSet, actionBus, viewState, listenerHub, bundle, preferenceStore, viewInflater, connectionMonitor);
    }

    @Override
    public final CommandRegistry commandRegistry() {
        return (CommandRegistry) commandRegistryProvider.get();
    }

    @Override
    public final RouteRegistry routeRegistry() {
        return (RouteRegistry) routeRegistryProvider.get();
    }

    @Override
    public final ScreenController screenController() {
        return (ScreenController) screenControllerProvider.get();
    }

    /**
     * This is the same cast-only lookup for the handler registry that screenEnvironment also puts
     * into the ScreenModel.
     */
    public final HandlerRegistry handlerRegistry() {
        return (HandlerRegistry) handlerRegistryProvider.get();
    }
}
