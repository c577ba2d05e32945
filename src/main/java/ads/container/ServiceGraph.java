/*
 * Wires a large dependency graph in its constructor. Plain factories and sources wrapped by
 * SourceCaching.cached are created in dependency order, each taking earlier ones as inputs.
 * Several of them are gathered into SetSource groups, each built from two lists. The provide
 * methods read from the finished graph, mostly by casting what a source returns, while
 * provideAccessState checks three module states and adds a lazy handle. One deferred slot is
 * created empty and bound at the end, so that sources built before its value exists can still hold
 * it.
 */
package ads.container;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import registry.DispatcherRegistry;
import wiring.HandlerFactory;
import wiring.MapFactory;

public final class ServiceGraph extends ServiceComponent {
    /**
     * Root-level graph whose sources and modules, such as timeSource, appModule and
     * executorModule, are passed into many factories below. The constructor reads it through its
     * parameter of the same name.
     */
    public final RootGraph qualifiedNames;

    /**
     * Component-level graph that supplies the context source, several modules and most of the
     * extra sources added to the groups below.
     */
    public final ScopeGraph componentConfig;

    /**
     * This one registry instance is handed to handlerRegistryProvider, pageMonitor and
     * routeFactory, so all three work on the same object.
     */
    public final DispatcherRegistry dispatcherRegistry = new DispatcherRegistry();

    /**
     * Supplies contextState to provideAccessState, and is passed to the window, dialog and page
     * registry factories.
     */
    public final ContextModule contextHolder;

    /**
     * Supplies applicationState to provideAccessState, and feeds controllerFactory,
     * sessionProvider, storageFactory and sinkFactory.
     */
    public final LifecycleModule applicationLifecycle;

    public final InstanceSource scopeProvider;

    /**
     * Built from the platform module, which is not stored. Besides this factory, that module
     * reaches only optionsFactory, settingsFactory and keyFactory.
     */
    public final LifecycleFactory lifecycleFactory;

    public final ControllerFactory controllerFactory;

    public final InstanceSource stateProvider;

    public final StateHolderFactory stateHolder;

    public final InstanceSource sessionProvider;

    public final InstanceSource lifecycleProvider;

    public final InstanceSource accessProvider;

    public final InstanceSource sessionStateProvider;

    public final InstanceSource cameraProvider;

    public final InstanceSource navigationProvider;

    public final InstanceSource eventHandlerProvider;

    public final InstanceSource handlerRegistryProvider;

    /**
     * The group read by pipelineProvider, which in turn feeds keyManager.
     */
    public final SetSource pipelineList;

    public final InstanceSource pipelineProvider;

    public final InstanceSource supplierProvider;

    public final InstanceSource inputProvider;

    public final OptionsFactory optionsFactory;

    public final SettingsFactory settingsFactory;

    public final InstanceSource gestureProvider;

    public final WindowFactory windowFactory;

    public final DialogFactory dialogFactory;

    public final InstanceSource renderProvider;

    public final AccessFactory executorFactory;

    public final SetSource listCombiner;

    public final InstanceSource mapProvider;

    public final InstanceSource storageProvider;

    public final InstanceSource mediaProvider;

    public final InstanceSource handlerProvider;

    public final InstanceSource deviceProvider;

    public final TokenFactory tokenFactory;

    public final SetSource multiList;

    public final InstanceSource dispatchProvider;

    public final InstanceSource timerProvider;

    public final InstanceSource consentProvider;

    public final InstanceSource notifyProvider;

    public final InstanceSource tabProvider;

    public final InstanceSource emptyProvider;

    public final FetchFactory fetchFactory;

    public final SetSource consumerList;

    public final InstanceSource viewProvider;

    public final PrefFactory prefFactory;

    public final PageFactory pageFactory;

    /**
     * The single page registry passed to pageProvider, serviceCore, bootFactory, bootCore, all
     * five deferred-slot factories and the metrics factory.
     */
    public final PageRegistry pageRegistry;

    public final InstanceSource pageProvider;

    public final StorageBindingFactory storageFactory;

    public final SetSource actionList;

    public final InstanceSource actionProvider;

    public final InstanceSource tickProvider;

    public final StateFactory tickFactory;

    public final SetSource pluginList;

    public final InstanceSource pluginProvider;

    public final InstanceSource debugProvider;

    public final SetSource debugList;

    public final InstanceSource debugSupplier;

    public final InstanceSource pageMonitor;

    public final BridgeFactory bridgeFactory;

    public final SetSource bridgeList;

    public final InstanceSource bridgeProvider;

    public final InstanceSource routeProvider;

    public final RouteFactory routeFactory;

    public final InstanceSource routeSupplier;

    public final SetSource routeList;

    public final InstanceSource routeRegistry;

    public final SetSource mediaList;

    public final InstanceSource mediaRegistry;

    public final InstanceSource hookProvider;

    public final SetSource hookList;

    public final InstanceSource hookRegistry;

    public final InstanceSource formatProvider;

    public final FormatFactory formatFactory;

    public final SetSource formatList;

    public final FormatHub formatHub;

    public final InstanceSource formatSupplier;

    public final SetSource formatLinks;

    public final InstanceSource formatBinder;

    public final KeyFactory keyFactory;

    public final KeyResolverFactory keyResolver;

    public final SetSource keyList;

    public final KeyHolderFactory keyHolder;

    public final KeyManagerFactory keyManager;

    public final SinkFactory sinkFactory;

    public final InstanceSource sinkProvider;

    public final InstanceSource sinkSupplier;

    public final SetSource sinkList;

    public final InstanceSource sinkRegistry;

    public final InstanceSource serviceCore;

    public final ServiceHolderFactory serviceHolder;

    public final InstanceSource serviceSupplier;

    public final InstanceSource serviceProvider;

    public final ServiceFactory serviceFactory;

    public final PrefFactory serviceLocator;

    public final BootFactory bootFactory;

    public final InstanceSource bootProvider;

    public final BootCoreFactory bootCore;

    /**
     * Created empty and bound once, at the end of the constructor, to the cached metrics source;
     * provideMetricsState reads through it.
     */
    public final DeferredSource deferredSlot;

    public final InstanceSource deferredProvider;

    public final InstanceSource deferredLoader;

    public final InstanceSource deferredSupplier;

    public final InstanceSource deferredRegistry;

    public final InstanceSource deferredFactory;

    public final DeferredHolderFactory deferredHolder;

    public final InstanceSource ratingProvider;

    public final InstanceSource clientProvider;

    public final InstanceSource hostSupplier;

    public final InstanceSource hostFactory;

    /**
     * The assignments run in dependency order. Java rejects reading a blank final field before it
     * is assigned, so moving a line above the field it needs stops the class from compiling.
     * Parameters that share a field's name are read directly.
     */
    public ServiceGraph(RootGraph qualifiedNames, ScopeGraph componentConfig, PlatformModule platform, ContextModule contextHolder, LifecycleModule applicationLifecycle) {
        this.qualifiedNames = qualifiedNames;
        this.componentConfig = componentConfig;
        this.contextHolder = contextHolder;
        this.applicationLifecycle = applicationLifecycle;
        // Sources wrapped by SourceCaching.cached are handed on as InstanceSource, while plain
        // factories such as lifecycleFactory and controllerFactory are passed on without a
        // wrapper.
        scopeProvider = SourceCaching.cached(new ScopeFactory(qualifiedNames.scopeSource, 1));
        lifecycleFactory = new LifecycleFactory(platform);
        controllerFactory = new ControllerFactory(applicationLifecycle);
        stateProvider = SourceCaching.cached(new StateFactory(lifecycleFactory, controllerFactory, 1));
        stateHolder = new StateHolderFactory(stateProvider);
        sessionProvider = SourceCaching.cached(new SessionFactory(applicationLifecycle, stateHolder, 3));
        lifecycleProvider = SourceCaching.cached(new LifecycleSourceFactory(lifecycleFactory, qualifiedNames.executorModule, sessionProvider, SharedSources.DEFAULT, 0));
        accessProvider = SourceCaching.cached(new AccessFactory(qualifiedNames.appModule, lifecycleProvider, 0));
        sessionStateProvider = SourceCaching.cached(new SessionStateFactory(lifecycleProvider, scopeProvider, BaseModel.DEFAULT, 1));
        // cameraProvider joins the scope, access, session state, time and config sources. It is
        // reused by navigationProvider, consentProvider, sinkSupplier and serviceCore.
        cameraProvider = SourceCaching.cached(new CameraFactory(scopeProvider, accessProvider, qualifiedNames.timeSource, sessionStateProvider, qualifiedNames.configSource, 0));
        navigationProvider = SourceCaching.cached(new NavigationFactory(cameraProvider, SharedModel.DEFAULT, sessionProvider, 0));
        eventHandlerProvider = SourceCaching.cached(new EventHandlerFactory(componentConfig.contextSource, lifecycleFactory, qualifiedNames.inputBinding, 2));
        handlerRegistryProvider = SourceCaching.cached(new HandlerRegistryFactory(dispatcherRegistry, eventHandlerProvider, 0));
        // Pipeline group: the first list holds one source, handlerRegistryProvider, and the second
        // holds three, the two component sources plus navigationProvider. Both initial capacities
        // match these counts; adding more entries only makes a list grow.
        List pipelineSources = new ArrayList<>(1);
        List pipelineSetSources = new ArrayList<>(3);
        pipelineSetSources.add(componentConfig.pipelineSetSource);
        pipelineSetSources.add(componentConfig.pipelineExtraSetSource);
        pipelineSetSources.add(navigationProvider);
        pipelineSources.add(handlerRegistryProvider);
        pipelineList = new SetSource(pipelineSources, pipelineSetSources);
        pipelineProvider = SourceCaching.cached(new PipelineFactory(pipelineList, 0));
        // This one cached supplier is shared by the input, device, timer, tab, debug, route
        // supplier and format providers, each paired with timeSource, and it is also passed to
        // keyManager.
        supplierProvider = SourceCaching.cached(SupplierFactory.DEFAULT);
        inputProvider = SourceCaching.cached(new InputFactory(supplierProvider, qualifiedNames.timeSource, 0));
        optionsFactory = new OptionsFactory(platform);
        settingsFactory = new SettingsFactory(platform);
        gestureProvider = SourceCaching.cached(new GestureFactory(qualifiedNames.storeSource, qualifiedNames.userSource, lifecycleFactory, settingsFactory, componentConfig.eventSource));
        windowFactory = new WindowFactory(contextHolder, 1);
        dialogFactory = new DialogFactory(contextHolder, 1);
        // renderProvider feeds executorFactory, tokenFactory, pageFactory, bridgeFactory and
        // formatFactory, each time paired with SharedModel.DEFAULT.
        renderProvider = SourceCaching.cached(new RenderFactory(qualifiedNames.appModule, qualifiedNames.timeSource, qualifiedNames.orientationSource, optionsFactory, lifecycleFactory, componentConfig.statusSource, gestureProvider, windowFactory, dialogFactory, qualifiedNames.workerSource, componentConfig.historySource, qualifiedNames.utilityBinding, componentConfig.eventSource, componentConfig.renderBinding));
        // Kept unwrapped and placed directly in the combiner group below.
        executorFactory = new AccessFactory(renderProvider, SharedModel.DEFAULT, 1);
        // Combiner group: the first list holds three sources (combinerSource, inputProvider,
        // executorFactory) and the second holds two. mapProvider is built from the group and is
        // reused by routeProvider, ratingProvider and hostFactory.
        List combinerSources = new ArrayList<>(3);
        List combinerSetSources = new ArrayList<>(2);
        combinerSources.add(componentConfig.combinerSource);
        combinerSetSources.add(componentConfig.combinerSetSource);
        combinerSetSources.add(componentConfig.combinerExtraSetSource);
        combinerSources.add(inputProvider);
        combinerSources.add(executorFactory);
        listCombiner = new SetSource(combinerSources, combinerSetSources);
        mapProvider = SourceCaching.cached(new MapFactory(listCombiner, 1));
        // storageProvider and mediaProvider always travel together with SharedModel.DEFAULT
        // between them, as the inputs to handlerProvider, notifyProvider, hookProvider and
        // formatSupplier.
        storageProvider = SourceCaching.cached(new StorageFactory(qualifiedNames.appModule, qualifiedNames.threadSource, qualifiedNames.archiveSource, optionsFactory, lifecycleFactory, qualifiedNames.storeSource));
        mediaProvider = SourceCaching.cached(new MediaFactory(qualifiedNames.appModule, qualifiedNames.threadSource, optionsFactory, lifecycleFactory, qualifiedNames.storeSource, qualifiedNames.policySource, componentConfig.jobSource));
        handlerProvider = SourceCaching.cached(new HandlerFactory(storageProvider, SharedModel.DEFAULT, mediaProvider, 2));
        deviceProvider = SourceCaching.cached(new DeviceFactory(supplierProvider, qualifiedNames.timeSource, 0));
        tokenFactory = new TokenFactory(renderProvider, SharedModel.DEFAULT, 0);
        // Multi group: the first list holds five sources and the second two. dispatchProvider is
        // built from it and is read by serviceCore, ratingProvider and hostFactory.
        List multiSources = new ArrayList<>(5);
        List multiSetSources = new ArrayList<>(2);
        multiSources.add(componentConfig.multiSource);
        multiSources.add(componentConfig.multiExtraSource);
        multiSetSources.add(componentConfig.multiSetSource);
        multiSetSources.add(componentConfig.multiExtraSetSource);
        multiSources.add(handlerProvider);
        multiSources.add(deviceProvider);
        multiSources.add(tokenFactory);
        multiList = new SetSource(multiSources, multiSetSources);
        dispatchProvider = SourceCaching.cached(new DispatchFactory(multiList, 2));
        consentProvider = SourceCaching.cached(new ConsentFactory(cameraProvider, SharedModel.DEFAULT, sessionProvider, 0));
        // SessionStateFactory is constructed again here with other inputs and 2 as its last
        // argument, so this provider is a separate object from sessionStateProvider.
        notifyProvider = SourceCaching.cached(new SessionStateFactory(storageProvider, SharedModel.DEFAULT, mediaProvider, 2));
        timerProvider = SourceCaching.cached(new TimerFactory(supplierProvider, qualifiedNames.timeSource, 2));
        tabProvider = SourceCaching.cached(new TokenFactory(supplierProvider, qualifiedNames.timeSource, 1));
        // The cached empty check object feeds fetchFactory and is also passed to the metrics
        // factory bound to the deferred slot.
        emptyProvider = SourceCaching.cached(GraphChecks.EMPTY);
        fetchFactory = new FetchFactory(emptyProvider, SharedModel.DEFAULT, 1);
        // Consumer group: tabProvider and fetchFactory go in the first list and one component set
        // in the second. viewProvider reads the group and feeds prefFactory, which then joins the
        // action group.
        List consumerSources = new ArrayList<>(2);
        List consumerSetSources = new ArrayList<>(1);
        consumerSetSources.add(componentConfig.consumerSetSource);
        consumerSources.add(tabProvider);
        consumerSources.add(fetchFactory);
        consumerList = new SetSource(consumerSources, consumerSetSources);
        viewProvider = SourceCaching.cached(new TokenFactory(consumerList, lifecycleFactory, 2));
        prefFactory = new PrefFactory(viewProvider, SharedModel.DEFAULT, 0);
        pageFactory = new PageFactory(renderProvider, SharedModel.DEFAULT, 1);
        pageRegistry = new PageRegistry(contextHolder);
        // pageProvider combines the page registry with stateHolder and feeds storageFactory.
        pageProvider = SourceCaching.cached(new TimerFactory(pageRegistry, stateHolder, 4));
        storageFactory = new StorageBindingFactory(applicationLifecycle, pageProvider, 2);
        // Action group: the first list gets seven sources and the second three, and
        // consentProvider is the only graph-built entry in the second.
        List actionSources = new ArrayList<>(7);
        List actionSetSources = new ArrayList<>(3);
        actionSources.add(componentConfig.actionSource);
        actionSources.add(componentConfig.actionExtraSource);
        actionSetSources.add(componentConfig.actionSetSource);
        actionSetSources.add(componentConfig.actionExtraSetSource);
        actionSetSources.add(consentProvider);
        actionSources.add(notifyProvider);
        actionSources.add(timerProvider);
        actionSources.add(prefFactory);
        actionSources.add(pageFactory);
        actionSources.add(storageFactory);
        actionList = new SetSource(actionSources, actionSetSources);
        // With kind 2, MultiProvider casts the group to SetSource and wraps its set in an
        // ActionSet; serviceCore consumes the result.
        actionProvider = SourceCaching.cached(new MultiProvider(actionList, 2));
        tickProvider = SourceCaching.cached(new TickFactory(lifecycleFactory, qualifiedNames.userSource, 2));
        tickFactory = new StateFactory(tickProvider, SharedModel.DEFAULT, 0);
        // Plugin group: one component set and tickFactory, read by pluginProvider.
        List pluginSources = new ArrayList<>(1);
        List pluginSetSources = new ArrayList<>(1);
        pluginSetSources.add(componentConfig.pluginSetSource);
        pluginSources.add(tickFactory);
        pluginList = new SetSource(pluginSources, pluginSetSources);
        pluginProvider = SourceCaching.cached(new PluginFactory(pluginList, 2));
        debugProvider = SourceCaching.cached(new FetchFactory(supplierProvider, qualifiedNames.timeSource, 0));
        // Debug group: one component set plus debugProvider. The resulting debugSupplier is read
        // by serviceCore and hostFactory.
        List debugSources = new ArrayList<>(1);
        List debugSetSources = new ArrayList<>(1);
        debugSetSources.add(componentConfig.debugSetSource);
        debugSources.add(debugProvider);
        debugList = new SetSource(debugSources, debugSetSources);
        debugSupplier = SourceCaching.cached(new DebugFactory(debugList, 4));
        // Takes the same registry and event handler source as handlerRegistryProvider, and then
        // joins the bridge group.
        pageMonitor = SourceCaching.cached(new PageMonitorFactory(dispatcherRegistry, eventHandlerProvider, 1));
        bridgeFactory = new BridgeFactory(renderProvider, SharedModel.DEFAULT, 1);
        // Bridge group: the first list gets six sources, four from the component graph plus
        // pageMonitor and bridgeFactory, and the second gets three sets. bridgeProvider is built
        // from it and feeds keyManager.
        List bridgeSources = new ArrayList<>(6);
        List bridgeSetSources = new ArrayList<>(3);
        bridgeSources.add(componentConfig.bridgeSource);
        bridgeSources.add(componentConfig.bridgeExtraSource);
        bridgeSources.add(componentConfig.bridgeAuxSource);
        bridgeSetSources.add(componentConfig.bridgeSetSource);
        bridgeSetSources.add(componentConfig.bridgeExtraSetSource);
        bridgeSetSources.add(componentConfig.bridgeAuxSetSource);
        bridgeSources.add(componentConfig.bridgeLateSource);
        bridgeSources.add(pageMonitor);
        bridgeSources.add(bridgeFactory);
        bridgeList = new SetSource(bridgeSources, bridgeSetSources);
        bridgeProvider = SourceCaching.cached(new BridgeSetFactory(bridgeList, 1));
        // DispatchFactory is constructed again over mapProvider with kind 1, while
        // dispatchProvider uses the multi group with 2.
        routeProvider = SourceCaching.cached(new DispatchFactory(mapProvider, 1));
        routeFactory = new RouteFactory(dispatcherRegistry, routeProvider, 1);
        routeSupplier = SourceCaching.cached(new RouteSupplierFactory(supplierProvider, qualifiedNames.timeSource, 2));
        // Route group: routeFactory and routeSupplier go in the first list and one component set
        // in the second. routeRegistry is read by ratingProvider and hostFactory.
        List routeSources = new ArrayList<>(2);
        List routeSetSources = new ArrayList<>(1);
        routeSetSources.add(componentConfig.routeSetSource);
        routeSources.add(routeFactory);
        routeSources.add(routeSupplier);
        routeList = new SetSource(routeSources, routeSetSources);
        routeRegistry = SourceCaching.cached(new RouteRegistryFactory(routeList, 1));
        // Collections.emptyList is immutable, so no single source can be added to this group
        // without replacing the list; the hook, link and sink groups use the same pattern.
        List mediaSources = Collections.emptyList();
        List mediaSetSources = new ArrayList<>(1);
        mediaSetSources.add(componentConfig.mediaSetSource);
        mediaList = new SetSource(mediaSources, mediaSetSources);
        mediaRegistry = SourceCaching.cached(new MediaRegistryFactory(mediaList));
        hookProvider = SourceCaching.cached(new EventHandlerFactory(storageProvider, SharedModel.DEFAULT, mediaProvider, 1));
        List hookSources = new ArrayList<>(1);
        List hookSetSources = Collections.emptyList();
        hookSources.add(hookProvider);
        hookList = new SetSource(hookSources, hookSetSources);
        // Kind 3 falls to MultiProvider's default branch, which wraps the hook group's set in a
        // HookSet.
        hookRegistry = SourceCaching.cached(new MultiProvider(hookList, 3));
        formatProvider = SourceCaching.cached(new PrefFactory(supplierProvider, qualifiedNames.timeSource, 1));
        formatFactory = new FormatFactory(renderProvider, SharedModel.DEFAULT, 0);
        List formatSources = new ArrayList<>(2);
        List formatSetSources = new ArrayList<>(1);
        formatSetSources.add(componentConfig.formatSetSource);
        formatSources.add(formatProvider);
        formatSources.add(formatFactory);
        formatList = new SetSource(formatSources, formatSetSources);
        // Kept uncached, and combined with formatLinks and orientationSource in formatBinder.
        formatHub = new FormatHub(formatList);
        formatSupplier = SourceCaching.cached(new FormatSupplierFactory(storageProvider, SharedModel.DEFAULT, mediaProvider, 2));
        List linkSources = new ArrayList<>(1);
        List linkSetSources = Collections.emptyList();
        linkSources.add(formatSupplier);
        formatLinks = new SetSource(linkSources, linkSetSources);
        formatBinder = SourceCaching.cached(new FormatBinderFactory(formatHub, formatLinks, qualifiedNames.orientationSource));
        keyFactory = new KeyFactory(platform);
        keyResolver = new KeyResolverFactory(lifecycleFactory, keyFactory, componentConfig.viewSource, settingsFactory, componentConfig.flagSource);
        List keySources = new ArrayList<>(1);
        List keySetSources = new ArrayList<>(1);
        keySetSources.add(componentConfig.keySetSource);
        keySources.add(componentConfig.keySource);
        keyList = new SetSource(keySources, keySetSources);
        keyHolder = new KeyHolderFactory(keyList);
        // keyManager gathers the pipeline, bridge, supplier and key sources. It stays unwrapped
        // and is passed to the metrics factory.
        keyManager = new KeyManagerFactory(optionsFactory, lifecycleFactory, pipelineProvider, bridgeProvider, componentConfig.keyBinding, keyResolver, supplierProvider, keyHolder);
        sinkFactory = new SinkFactory(applicationLifecycle);
        sinkProvider = SourceCaching.cached(new TickFactory(sinkFactory, qualifiedNames.configSource, 3));
        sinkSupplier = SourceCaching.cached(new SinkSupplierFactory(cameraProvider, sessionProvider));
        // Sink group: no single sources, and two sets, the component sink set and sinkSupplier.
        List sinkSources = Collections.emptyList();
        List sinkSetSources = new ArrayList<>(2);
        sinkSetSources.add(componentConfig.sinkSetSource);
        sinkSetSources.add(sinkSupplier);
        sinkList = new SetSource(sinkSources, sinkSetSources);
        sinkRegistry = SourceCaching.cached(new FormatSupplierFactory(componentConfig.contextSource, sinkList, lifecycleFactory, 3));
        // serviceCore pulls the action, dispatch, debug, sink and sink registry results together.
        // serviceHolder wraps it for serviceFactory and the metrics factory.
        serviceCore = SourceCaching.cached(new ServiceCoreFactory(componentConfig.contextSource, componentConfig.queueModule, controllerFactory, sinkFactory, pageRegistry, qualifiedNames.workerSource, actionProvider, dispatchProvider, debugSupplier, lifecycleFactory, qualifiedNames.executorModule, componentConfig.deviceModule, cameraProvider, sinkProvider, qualifiedNames.configSource, sinkRegistry, qualifiedNames.userSource, componentConfig.eventSource));
        serviceHolder = new ServiceHolderFactory(serviceCore);
        serviceSupplier = SourceCaching.cached(new TimerFactory(qualifiedNames.executorModule, SharedSources.DEFAULT, 3));
        serviceProvider = SourceCaching.cached(new ServiceSourceFactory(serviceSupplier, qualifiedNames.timeSource, componentConfig.contextSource, qualifiedNames.configSource, 0));
        serviceFactory = new ServiceFactory(componentConfig.sinkConfigSource, sinkFactory, serviceProvider, serviceHolder, 0);
        // serviceFactory and serviceLocator both read sinkConfigSource and sinkFactory. bootCore
        // then joins them with bootProvider, and bootCore reaches both deferredFactory and the
        // metrics factory.
        serviceLocator = new PrefFactory(componentConfig.sinkConfigSource, sinkFactory, 3);
        bootFactory = new BootFactory(pageRegistry);
        bootProvider = SourceCaching.cached(new PluginFactory(bootFactory, 3));
        bootCore = new BootCoreFactory(qualifiedNames.keyModule, componentConfig.deviceModule, stateHolder, pageRegistry, serviceFactory, serviceLocator, qualifiedNames.timeSource, bootProvider);
        // The metrics source bound later takes the five slot users below as arguments, and each of
        // them takes the slot, so the empty slot breaks this cycle.
        deferredSlot = new DeferredSource();
        deferredProvider = SourceCaching.cached(new HandlerFactory(keyFactory, deferredSlot, pageRegistry, 4));
        deferredLoader = SourceCaching.cached(new DeferredLoaderFactory(keyFactory, deferredSlot, pageRegistry));
        deferredSupplier = SourceCaching.cached(new DeferredSupplierFactory(keyFactory, deferredSlot, pageRegistry));
        deferredRegistry = SourceCaching.cached(new RouteSupplierFactory(deferredSlot, pageRegistry, 3));
        deferredFactory = SourceCaching.cached(new DeferredFactory(qualifiedNames.appModule, pageRegistry, bootCore, deferredSlot, 1));
        deferredHolder = new DeferredHolderFactory(qualifiedNames.appModule, componentConfig.deviceModule);
        // The slot is created first so that the sources above can refer to it before it is bound.
        DeferredSource.bind(deferredSlot, SourceCaching.cached(new MetricsFactory(keyManager, qualifiedNames.timeSource, pageRegistry, serviceHolder, bootCore, stateHolder, componentConfig.queueModule, deferredProvider, deferredLoader, deferredSupplier, deferredRegistry, deferredFactory, deferredHolder, qualifiedNames.workerSource, qualifiedNames.executorModule, qualifiedNames.appModule, bootProvider, emptyProvider, qualifiedNames.identitySource)));
        // ratingProvider and hostFactory share their first five inputs. Rating then adds
        // lifecycleFactory and settingsFactory, while host adds debugSupplier.
        ratingProvider = SourceCaching.cached(new RatingFactory(dispatchProvider, mapProvider, componentConfig.ratingSource, routeRegistry, componentConfig.hostSource, lifecycleFactory, settingsFactory));
        clientProvider = SourceCaching.cached(new PrefFactory(componentConfig.contextSource, lifecycleFactory, 2));
        // hostSupplier joins timeSource, serviceProvider and clientProvider, and backs
        // provideLifecycleState.
        hostSupplier = SourceCaching.cached(new FormatSupplierFactory(qualifiedNames.timeSource, serviceProvider, clientProvider, 4));
        hostFactory = SourceCaching.cached(new HostFactory(dispatchProvider, mapProvider, componentConfig.ratingSource, routeRegistry, componentConfig.hostSource, debugSupplier, 1));
    }

    @Override
    public AccessState provideAccessState() {
        // Each module state is cast and passed to GraphChecks.requireProvided before the next one
        // is read. A value of the wrong type throws ClassCastException here.
        EnvironmentState environmentState = (EnvironmentState) componentConfig.environmentModule.environmentState;
        GraphChecks.requireProvided(environmentState);
        ContextState contextState = (ContextState) contextHolder.contextState;
        GraphChecks.requireProvided(contextState);
        ApplicationState applicationState = (ApplicationState) applicationLifecycle.applicationState;
        GraphChecks.requireProvided(applicationState);
        // deferredFactory is handed to SourceCaching.lazy rather than having its get called, so
        // this method never calls deferredFactory.get itself.
        LazyHandle deferredHandle = SourceCaching.lazy(deferredFactory);
        return new AccessState(environmentState, contextState, applicationState, deferredHandle);
    }

    @Override
    public LifecycleState provideLifecycleState() {
        // The result of the cached host supplier is cast, and a differently typed result throws
        // ClassCastException.
        return (LifecycleState) hostSupplier.get();
    }

    @Override
    public SessionState provideSessionState() {
        // Reads the rating provider's result as a SessionState.
        return (SessionState) ratingProvider.get();
    }

    @Override
    public MetricsState provideMetricsState() {
        // Reads through the deferred slot, which holds the metrics source after the constructor's
        // bind.
        return (MetricsState) deferredSlot.get();
    }

    @Override
    public CameraState provideCameraState() {
        // Reads the host factory's result as a CameraState.
        return (CameraState) hostFactory.get();
    }

    @Override
    public RenderState provideRenderState() {
        throw null;
    }

    @Override
    public SignalState provideSignalState() {
        throw null;
    }

    @Override
    public QueryState provideQueryState() {
        throw null;
    }
}
