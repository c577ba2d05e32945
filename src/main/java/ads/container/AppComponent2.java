/*
 * Wires one container's object graph. The constructor builds every binding once, in an order where
 * each object is created only after the fields it takes have been set. It draws the shared
 * contextFactory, clock, store, thread pool and configs from the parent AppGraph, and static
 * constants from the module classes. Most bindings are wrapped with CachingProvider.of (two use
 * LazyProvider.of) and grouped into keyed ProviderMaps, ProviderSets or a ProviderGroup that
 * consumers receive whole. loader() and signalCollector() call get() at the end of two long
 * chains. displayComponent and nativeComponent create a fresh child per call, passing the parent
 * graph and this component.
 */
package ads.container;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import support.GuardFactory;
import support.SignalHandler;

/**
 * Every field is public and set in the constructor; those declared before messageHandler are
 * non-final, the rest are final, so only the latter are fixed by the compiler once the constructor
 * ends.
 */
public final class AppComponent2 extends AdComponent {
   /**
    * Holds this same instance, set as the constructor's first step; it is bound as a constant for
    * themeHandler, recursiveRendererMap and adapterConfig2, and handed to each subcomponent as its
    * parent.
    */
   public final AppComponent2 createRenderer;
   /**
    * Parent graph supplying the contextFactory, clock, store, threadPool, analytics and the many
    * *Config values read below; it is also passed unchanged to both subcomponents and to the
    * static AppGraph source helpers.
    */
   public final AppGraph getSignalsSource;
   public final AdEnvironment environment;
   /**
    * Built from requestModule and passed to request, render, network, reporting, capture and
    * loader bindings below, so it has to exist before any of them is constructed.
    */
   public RequestInfoFactory createThirdPartyRenderer;
   public InstanceProvider signalsProvider;
   public InstanceProvider renderConfigProvider;
   public InstanceProvider requestProvider;
   public RenderCoordinator renderCoordinator;
   public ViewFactory viewFactory;
   public InstanceProvider clockProvider;
   public InstanceProvider rendererProvider;
   public InstanceProvider rendererFactoryProvider;
   public InstanceProvider sessionProvider;
   /**
    * RendererKind-keyed map with exactly two entries, SIGNALS and RENDERER; rendererRegistry pairs
    * it with rendererProvider.
    */
   public ProviderMap rendererMap;
   public RendererRegistry rendererRegistry;
   public InstanceProvider adapterProvider;
   public ProviderSet rendererList;
   public InstanceProvider dispatcherProvider;
   public ProviderSet listenerList;
   public InstanceProvider scheduleProvider;
   public InstanceProvider delayProvider;
   public InstanceProvider cacheProvider;
   public InstanceProvider configProvider;
   public LoaderBridge loaderBridge;
   public InstanceProvider settingsProvider;
   public LookupResolver lookupResolver;
   public DispatchChain dispatchChain;
   public StorageBridge storageBridge;
   public BindingAdapter bindingAdapter;
   public InstanceProvider elementProvider;
   /**
    * Holds two single providers (cacheProvider, elementProvider) and two collection contributions
    * (adapterProvider, loaderBridge); providerRegistry wraps it and in turn backs routerProvider.
    */
   public ProviderSet providerList;
   public ProviderRegistry providerRegistry;
   public InstanceProvider routerProvider;
   public MeasurementHandler measurementHandler;
   public InspectorHandler inspectorHandler;
   /**
    * Maps the setting names setAppMeasurementNPA and setInspectorServerData to their handlers.
    */
   public ProviderMap serviceMap;
   public InstanceProvider contextProvider;
   public ScheduleFactory cookieHandler;
   public RenderInBrowserHandler renderInBrowserHandler;
   public InstanceProvider optOutProvider;
   public VerticalOptOutHandler verticalOptOutHandler;
   public ConsentConfigHandler consentConfigHandler;
   public SignalsFactory gestureHandler;
   public TestModeHandler testModeHandler;
   /**
    * Seven more setting names, from setCookie to setTestMode, each mapped to the handler built for
    * it just before the map.
    */
   public ProviderMap handlerMap;
   /**
    * Receives serviceMap (two names) and handlerMap (seven names); none of the nine names repeat,
    * so no key from one map shadows the other, and the result goes to the loader factory.
    */
   public HandlerRegistry combinedHandlers;
   public SettingsReader settingsReader;
   public InstanceProvider fetcherProvider;
   public InstanceProvider bannerProvider;
   public InstanceProvider timerProvider;
   public EventBus eventBus;
   /**
    * Built from loaderModule through ConstantBinding.ofNullable, so it may wrap a null module;
    * scriptProvider and pointerHandler read it.
    */
   public ConstantBinding classLoaderRef;
   public InstanceProvider scriptProvider;
   public InstanceProvider tokenProvider;
   public InstanceProvider storageProvider;
   public InstanceProvider fileProvider;
   public InstanceProvider urlProvider;
   public UrlFactory pathResolver;
   public TestModeHandler permissionHandler;
   public InstanceProvider networkProvider;
   public AdapterFactory sessionHandler;
   public TabHandler tabHandler;
   public InstanceProvider viewProvider;
   public InstanceProvider layoutProvider;
   public MediaHandler mediaHandler;
   public ConfigFactory trackingHandler;
   public ReportHandler reportHandler;
   public LogProvider logProvider;
   public PingHandler pingHandler;
   public ConsentConfigHandler adHandler;
   public ProviderSet listenerRegistry;
   public HostBridge hostBridge;
   public InstanceProvider cookieProvider;
   public InstanceProvider sessionStoreProvider;
   public ClientProvider clientProvider;
   public LayoutResolver layoutResolver;
   public ImageFactory imageProvider;
   public DelayFactory frameHandler;
   public DispatcherFactory windowHandler;
   public DialogProvider dialogProvider;
   public AdapterFactory scrollHandler;
   public ResizeHandler resizeHandler;
   public PixelProvider pixelProvider;
   public StorageHandlerFactory focusHandler;
   public DelayFactory keyHandler;
   public SessionStoreFactory touchHandler;
   public VerticalOptOutHandler pointerHandler;
   public DragHandler dragHandler;
   public LayoutFactory wheelHandler;
   public InstanceProvider zoomProvider;
   public TimeoutHandler timeoutHandler;
   public IdleHandler idleHandler;
   public VisibilityHandler visibilityHandler;
   public RenderInBrowserHandler orientationHandler;
   public CacheFactory batteryHandler;
   public TestModeHandler connectionHandler;
   public AdapterFactory geoHandler;
   public TimeoutHandler clipboardHandler;
   public InstanceProvider historyProvider;
   public PrintHandler printHandler;
   public TokenFactory downloadHandler;
   public ConstantBinding uploadHandler;
   public StorageEventHandler storageEventHandler;
   public final ContextHandlerFactory messageHandler;
   public final WorkerHandler workerHandler;
   public final SessionStoreFactory channelHandler;
   public final SocketHandler socketHandler;
   public final RtcHandler rtcHandler;
   public final ImageFactory mediaStreamHandler;
   public final UrlFactory audioHandler;
   public final VerticalOptOutHandler fileProviderHandler;
   public final NetworkFactory videoHandler;
   /**
    * Holds thirty-seven single contributions plus the collection from trackingHandler; its only
    * reader here is networkHandler.
    */
   public final ProviderSet captureHandler;
   public final NetworkHandler networkHandler;
   public final SessionHandler sessionHandlerImpl;
   public final PluginHandler pluginHandler;
   public final InstanceProvider tabHandlerImpl;
   public final InstanceProvider sandboxHandler;
   public final ProviderSet frameProvider;
   /**
    * The wrapped factory whose get() result signalCollector() returns; it is built over
    * frameProvider.
    */
   public final InstanceProvider signalCollectorProvider;
   public final ContentInfoProvider contentProvider;
   public final InstanceProvider layoutHandler;
   public final InstanceProvider bundleProvider;
   public final AssetProvider assetProvider;
   public final MediaSupport mediaHandlerImpl;
   public final FeatureProvider featureProvider;
   public final FlagProvider flagProvider;
   /**
    * Single entry RecursiveRendererNative mapped to flagProvider; one of three keyed maps that the
    * renderer selector receives.
    */
   public final ProviderMap experimentProvider;
   public final ConstantBinding localeHandler;
   public final ThemeHandler themeHandler;
   public final FontHandler fontHandler;
   public final RecursiveRenderer recursiveRenderer;
   public final CacheFactory recursiveRendererMap;
   public final FontHandler recursiveBridge;
   /**
    * Maps ThirdPartyRenderer and RtbRendererNative to two FontHandler instances that share
    * routerProvider and fontConfig but differ in their last two inputs.
    */
   public final ProviderMap recursiveContext;
   public final InstanceProvider adapterFilter;
   public final InstanceProvider adapterGuard;
   public final InstanceProvider adapterTimer;
   public final RenderInBrowserHandler adapterMonitor;
   public final InstanceProvider adapterWatcher;
   public final InstanceProvider adapterTracker;
   public final InstanceProvider adapterRoute;
   public final AdapterHub adapterHub;
   public final AdapterGroup adapterGroup;
   public final AdapterConfig adapterConfig;
   public final FirstPartyRendererFactory adapterConfig2;
   /**
    * Single entry FirstPartyRenderer mapped to adapterConfig2.
    */
   public final ProviderMap adapterSpec;
   public final InstanceProvider adapterOption;
   public final InstanceProvider adapterSignal;
   public final AdapterState adapterState;
   public final SinkFactory adapterSink;
   public final InstanceProvider adapterPool;
   public final ProviderSet adapterStore;
   public final InstanceProvider adapterQueue;
   /**
    * Binding made from an explicit null through ofNullable and given as is to the loader factory.
    */
   public final ConstantBinding adapterList;
   public final AdapterCache adapterCache;
   public final Relay adapterRelay;
   public final AdapterBridge adapterBridge;
   public final CompositeAdapterFactory adapterFactory;
   public final ContextAdapterFactory adapterFactory2;
   public final BridgedAdapter adapterAdapter;
   public final AdapterSetFactory adapterSet;
   public final ProviderGroup adapterCoordinator;
   public final LoaderFactory adapterLoader;
   public final InstanceProvider adapterResolver;
   public final InstanceProvider adapterHolder;
   public final InstanceProvider feedProvider;
   public final InstanceProvider guardProvider;
   public final SourceFactory adapterSource;
   public final ClassReferenceFactory adapterClassRef;
   public final VisibilityHandler adapterFeed;
   public final EvaluatorFactory adapterProviderFactory;
   public final InstanceProvider adapterRegistry;
   public final ProviderSet adapterAdapterList;
   public final SpecList adapterSpecList;
   public final TimerList adapterTimerList;
   public final CacheList adapterCacheList;
   public final SourceList adapterSourceList;
   public final HandlerList adapterHandlerList;
   public final FilterList adapterFilterList;
   public final GuardList adapterGuardList;
   public final MonitorList adapterMonitorList;
   public final TrackerList adapterTrackerList;
   /**
    * The wrapped LoaderComponentFactory whose get() result loader() returns.
    */
   public final InstanceProvider adapterRouteList;
   public final NetworkFactory adapterWatcherList;
   public final ExtensionHandler adapterTimerList2;
   public final GuardHandler adapterGuardList2;
   public final GuardFactory adapterFilterList2;
   public final MonitorHandler adapterMonitorList2;
   public final TrackerProvider adapterTrackerList2;
   public final ContextHandlerFactory adapterRouteList2;
   public final InstanceProvider adapterWatcherList2;
   public final IdleHandler batchHandler;
   public final BatchProvider batchProvider;
   public final BatchBridge batchBridge;
   public final InstanceProvider batchFactory;
   public final BatchQueue batchQueue;
   public final BatchSink batchSink;
   public final BatchCoordinator batchCoordinator;
   public final BatchRegistry batchRegistry;
   public final ExtensionHandler batchLoader;
   public final InstanceProvider batchFilter;
   public final InstanceProvider batchMonitor;
   public final InstanceProvider batchTimer;
   public final CacheFactory batchGuard;
   public final VerticalOptOutHandler batchRelay;
   public final BatchSet batchRoute;
   public final InstanceProvider batchTracker;
   public final BatchHub batchHub;
   public final SignalHandler batchSignal;
   public final ProviderSet batchPool;
   public final InstanceProvider batchStore;
   public final BatchRegistry batchSource;
   public final BatchConfig batchConfig;
   public final BatchFeed batchFeed;
   public final BatchAdapter batchAdapter;
   public final ResizeHandler batchResolver;
   public final StorageHandlerFactory batchHolder;
   public final BatchSet batchSet;
   public final BatchCache batchCache;
   public final ProviderSet batchList;
   public final InstanceProvider batchState;

   /**
    * Builds the whole graph in one pass. Each statement reads only fields assigned above it:
    * moving a construction above one of its inputs would hand that input's null to the consumer
    * for a non-final field, or fail to compile for a final one. Some modules arrive as instances
    * and go into factories, while others are read only through static constants such as
    * PlatformModule.PLATFORM or ClockModule.CLOCK. loaderModule and uploadModule pass through
    * ofNullable, so they may be null.
    */
   public AppComponent2(AppGraph getSignalsSource, ReportingConfig reportingConfig, AdEnvironment environment, PlatformModule platformModule, CapacityModule capacityModule, TrackingModule trackingModule, ClockModule clockModule, FormatModule formatModule, RequestModule requestModule, ClockModule secondaryClockModule, LoaderModule loaderModule, UploadModule uploadModule) {
      // Assigned first so that selfBinding, adapterConfig2 and both subcomponent methods always
      // see this instance.
      this.createRenderer = this;
      this.getSignalsSource = getSignalsSource;
      this.environment = environment;
      // Created before the signals and request bindings because requestProvider and
      // renderCoordinator both take it.
      this.createThirdPartyRenderer = new RequestInfoFactory(requestModule);
      // The same wrapped provider is later given to renderCoordinator, networkHandler,
      // adapterTimer, adapterState, adapterSet and adapterTrackerList, so all of them share it.
      this.signalsProvider = CachingProvider.of(new SignalsFactory(getSignalsSource.signalsConfig, 5));
      this.renderConfigProvider = CachingProvider.of(ConfigProviders.RENDER_CONFIG);
      // Needs createThirdPartyRenderer and renderConfigProvider, hence their placement above;
      // renderCoordinator, dispatcherProvider, storageProvider and layoutResolver later take this
      // provider.
      this.requestProvider = CachingProvider.of(
         new RequestFactory(
            getSignalsSource.requestConfig,
            getSignalsSource.threadPool,
            this.createThirdPartyRenderer,
            this.renderConfigProvider,
            PlatformModule.PLATFORM,
            1
         )
      );
      // Not wrapped in a provider; the plain object goes straight to the loader factory as its
      // first input.
      this.renderCoordinator = new RenderCoordinator(
         getSignalsSource.applicationBinding,
         getSignalsSource.contextFactory,
         getSignalsSource.clock,
         this.createThirdPartyRenderer,
         PlatformModule.PLATFORM,
         this.signalsProvider,
         this.requestProvider
      );
      this.viewFactory = new ViewFactory(getSignalsSource.contextFactory);
      this.clockProvider = CachingProvider.of(ClockModule.CLOCK);
      // Needs viewFactory and clockProvider, which is why both are created just before it;
      // rendererRegistry, scriptProvider, adapterWatcher and adapterHub later take it.
      this.rendererProvider = CachingProvider.of(
         new RendererFactory(getSignalsSource.contextFactory, this.viewFactory, getSignalsSource.clock, ParamProviders.DEFAULT, this.clockProvider, 1)
      );
      this.rendererFactoryProvider = CachingProvider.of(RendererProviders.RENDERER_FACTORY);
      this.sessionProvider = CachingProvider.of(ConfigProviders.SESSION);
      // LinkedHashMap keeps insertion order, so SIGNALS precedes RENDERER; the value from
      // CapacityModule.expectedSize(2) is only the map's initial capacity for the two entries put
      // below.
      AbstractMap rendererEntries = new LinkedHashMap<>(CapacityModule.expectedSize(2));
      // Each key and provider is checked with requireNonNull before the put, so a null throws
      // NullPointerException with the message key or provider instead of being stored; the other
      // hand-built maps follow the same pattern.
      Objects.requireNonNull(RendererKind.SIGNALS, "key");
      Objects.requireNonNull(this.rendererFactoryProvider, "provider");
      rendererEntries.put(RendererKind.SIGNALS, this.rendererFactoryProvider);
      Objects.requireNonNull(RendererKind.RENDERER, "key");
      Objects.requireNonNull(this.sessionProvider, "provider");
      rendererEntries.put(RendererKind.RENDERER, this.sessionProvider);
      this.rendererMap = new ProviderMap(rendererEntries);
      this.rendererRegistry = new RendererRegistry(this.rendererProvider, this.rendererMap);
      // Pairs the background executor with rendererRegistry; this provider later enters
      // providerList as a collection contribution rather than a single entry.
      this.adapterProvider = CachingProvider.of(new AdapterFactory(BackgroundModule.EXECUTOR, this.rendererRegistry, 4));
      // Both entries are static constants, and the empty second list means this set has no
      // collection contributions.
      List rendererEntryList = new ArrayList<>(2);
      rendererEntryList.add(RendererEntryProviders.PRIMARY);
      rendererEntryList.add(EntryProviders.SECONDARY_RENDERER);
      this.rendererList = new ProviderSet(rendererEntryList, Collections.emptyList());
      this.dispatcherProvider = CachingProvider.of(
         new DispatcherFactory(this.requestProvider, this.rendererList, getSignalsSource.dispatchConfig, 1)
      );
      // One static listener entry and no collections; delayProvider is its only reader.
      List listenerEntries = new ArrayList<>(1);
      listenerEntries.add(RendererProviders.LISTENER);
      this.listenerList = new ProviderSet(listenerEntries, Collections.emptyList());
      this.scheduleProvider = CachingProvider.of(new ScheduleFactory(this.clockProvider, 1));
      // Reads listenerList and scheduleProvider, so both are built just above; cacheProvider then
      // chains dispatcherProvider with this provider.
      this.delayProvider = CachingProvider.of(new DelayFactory(this.listenerList, this.scheduleProvider, 4));
      this.cacheProvider = CachingProvider.of(
         new CacheFactory(this.dispatcherProvider, BackgroundModule.EXECUTOR, this.delayProvider, 1)
      );
      this.configProvider = CachingProvider.of(
         new ConfigFactory(getSignalsSource.configSource, getSignalsSource.applicationBinding, 6)
      );
      // First of several bindings built from the pair clockModule and configProvider;
      // pathResolver, adapterSource, adapterWatcherList, adapterFilterList2, batchHandler,
      // batchQueue, batchGuard and batchHub use the same pair.
      this.loaderBridge = new LoaderBridge(clockModule, this.configProvider);
      this.settingsProvider = CachingProvider.of(ClockModule.SETTINGS);
      // Starts the chain lookupResolver, dispatchChain, storageBridge, bindingAdapter, where each
      // wraps the previous one; pluginHandler later reuses dispatchChain directly.
      this.lookupResolver = new LookupResolver(getSignalsSource.contextFactory);
      this.dispatchChain = new DispatchChain(this.lookupResolver, getSignalsSource.dispatchSettings);
      this.storageBridge = new StorageBridge(this.dispatchChain, getSignalsSource.store);
      this.bindingAdapter = new BindingAdapter(this.settingsProvider, this.storageBridge);
      this.elementProvider = CachingProvider.of(new AdapterFactory(this.bindingAdapter, BackgroundModule.EXECUTOR, 6));
      // Single providers go to providerEntries and collection contributions to
      // providerCollections; the interleaved add calls never mix the two lists, and order within
      // each list is kept.
      List providerEntries = new ArrayList<>(2);
      List providerCollections = new ArrayList<>(2);
      providerCollections.add(this.adapterProvider);
      providerEntries.add(this.cacheProvider);
      providerCollections.add(this.loaderBridge);
      providerEntries.add(this.elementProvider);
      this.providerList = new ProviderSet(providerEntries, providerCollections);
      this.providerRegistry = new ProviderRegistry(this.providerList);
      // One of the most shared bindings: layoutProvider, sessionHandlerImpl, fontHandler,
      // recursiveBridge, adapterState, adapterHandlerList, adapterTrackerList and the loader
      // factory all take it.
      this.routerProvider = CachingProvider.of(
         new CacheFactory(BackgroundModule.EXECUTOR, getSignalsSource.adConfig, this.providerRegistry, 5)
      );
      // Both handlers take a value from the parent graph and are registered by setting name in the
      // map below.
      this.measurementHandler = new MeasurementHandler(getSignalsSource.measurement, 0);
      this.inspectorHandler = new InspectorHandler(getSignalsSource.inspectorConfig, 0);
      // Handlers looked up by the name of the setting they serve
      AbstractMap serviceEntries = new LinkedHashMap<>(CapacityModule.expectedSize(2));
      Objects.requireNonNull("setAppMeasurementNPA", "key");
      Objects.requireNonNull(this.measurementHandler, "provider");
      serviceEntries.put("setAppMeasurementNPA", this.measurementHandler);
      Objects.requireNonNull("setInspectorServerData", "key");
      Objects.requireNonNull(this.inspectorHandler, "provider");
      serviceEntries.put("setInspectorServerData", this.inspectorHandler);
      this.serviceMap = new ProviderMap(serviceEntries);
      // Created before the seven named handlers because cookieHandler wraps it; tabHandler,
      // hostBridge, printHandler, socketHandler, themeHandler, adapterWatcher and others take it
      // later.
      this.contextProvider = CachingProvider.of(new ContextHandlerFactory(requestModule, getSignalsSource.contextFactory, 2));
      this.cookieHandler = new ScheduleFactory(this.contextProvider, 0);
      this.renderInBrowserHandler = new RenderInBrowserHandler(getSignalsSource.browserConfig, 0);
      this.optOutProvider = CachingProvider.of(new OptOutFactory(getSignalsSource.store, 0));
      this.verticalOptOutHandler = new VerticalOptOutHandler(getSignalsSource.store, 0);
      this.consentConfigHandler = new ConsentConfigHandler(getSignalsSource.contextFactory, 0);
      this.gestureHandler = new SignalsFactory(getSignalsSource.inspectorConfig, 1);
      this.testModeHandler = new TestModeHandler(getSignalsSource.inspectorConfig, 0);
      // Unlike the other maps, these entries go through ProviderMapBuilder; its size of 7 matches
      // the seven puts that follow, so both change together.
      ProviderMapBuilder handlerEntries = new ProviderMapBuilder(7);
      handlerEntries.put("setCookie", this.cookieHandler);
      handlerEntries.put("setRenderInBrowser", this.renderInBrowserHandler);
      handlerEntries.put("contentUrlOptedOutSetting", this.optOutProvider);
      handlerEntries.put("contentVerticalOptedOutSetting", this.verticalOptOutHandler);
      handlerEntries.put("setAppMeasurementConsentConfig", this.consentConfigHandler);
      handlerEntries.put("setInspectorGesture", this.gestureHandler);
      handlerEntries.put("setTestMode", this.testModeHandler);
      this.handlerMap = handlerEntries.build();
      this.combinedHandlers = new HandlerRegistry(this.serviceMap, this.handlerMap);
      // Reads four values straight from the parent graph; bannerProvider is its only reader.
      this.settingsReader = new SettingsReader(
         getSignalsSource.settingsSource, getSignalsSource.preferences, getSignalsSource.analytics, getSignalsSource.persistence
      );
      // Wraps a ConsentConfigHandler over renderConfigProvider; bannerProvider, adapterState and
      // the loader factory all take this provider.
      this.fetcherProvider = CachingProvider.of(new ConsentConfigHandler(this.renderConfigProvider, 4));
      this.bannerProvider = CachingProvider.of(
         new BannerFactory(
            getSignalsSource.dispatchConfig, this.settingsReader, this.fetcherProvider, getSignalsSource.bannerConfig
         )
      );
      this.timerProvider = CachingProvider.of(new TimerFactory(getSignalsSource.contextFactory, getSignalsSource.threadPool, 2));
      // The only place the capacityModule instance is used; map sizing elsewhere goes through the
      // static CapacityModule.expectedSize.
      this.eventBus = new EventBus(capacityModule, this.timerProvider, 1);
      // ofNullable lets loaderModule be null; the result is cast to ConstantBinding to fit the
      // field's declared type.
      this.classLoaderRef = (ConstantBinding) ConstantBinding.ofNullable(loaderModule);
      // Combines rendererProvider with classLoaderRef; tokenProvider, adapterPool,
      // adapterResolver, adapterWatcherList2, batchFactory and batchMonitor all build on it.
      this.scriptProvider = CachingProvider.of(new ScriptFactory(this.rendererProvider, this.classLoaderRef, 1));
      this.tokenProvider = CachingProvider.of(new TokenFactory(this.scriptProvider, BackgroundModule.EXECUTOR, 5));
      // storageProvider and fileProvider feed urlProvider together; the same pair with the
      // executor is used again for guardProvider and batchTimer.
      this.storageProvider = CachingProvider.of(new StorageHandlerFactory(this.requestProvider, getSignalsSource.requestConfig, 2));
      this.fileProvider = CachingProvider.of(
         new FileFactory(
            this.scheduleProvider, getSignalsSource.persistence, getSignalsSource.threadPool, 1
         )
      );
      this.urlProvider = CachingProvider.of(
         new UrlFactory(this.storageProvider, BackgroundModule.EXECUTOR, this.fileProvider, 1)
      );
      this.pathResolver = new UrlFactory(clockModule, this.configProvider);
      this.permissionHandler = new TestModeHandler(formatModule, 2);
      // Later wrapped by sessionHandler, adapterFeed and batchHolder, each together with the
      // background executor.
      this.networkProvider = CachingProvider.of(
         new NetworkFactory(
            getSignalsSource.inspectorConfig, this.createThirdPartyRenderer, this.renderConfigProvider, 4
         )
      );
      this.sessionHandler = new AdapterFactory(this.networkProvider, BackgroundModule.EXECUTOR, 5);
      // tabHandler wraps contextProvider, and viewProvider combines the two; touchHandler and
      // sessionHandlerImpl read both.
      this.tabHandler = new TabHandler(this.contextProvider);
      this.viewProvider = CachingProvider.of(
         new StorageHandlerFactory(this.contextProvider, this.tabHandler, 4)
      );
      this.layoutProvider = CachingProvider.of(
         new LayoutFactory(
            this.routerProvider,
            this.contextProvider,
            6
         )
      );
      this.mediaHandler = new MediaHandler(BackgroundModule.EXECUTOR, 2);
      // Added to the capture set with addAll, so it supplies a collection there rather than a
      // single element.
      this.trackingHandler = new ConfigFactory(this.mediaHandler, getSignalsSource.adConfig, 8);
      this.reportHandler = new ReportHandler(
         BackgroundModule.EXECUTOR,
         this.createThirdPartyRenderer,
         this.viewProvider,
         getSignalsSource.store,
         2
      );
      // logProvider takes reportingConfig and pingHandler takes environment; adHandler wraps
      // pingHandler, and the renderer selector reads pingHandler directly.
      this.logProvider = new LogProvider(reportingConfig);
      this.pingHandler = new PingHandler(environment);
      this.adHandler = new ConsentConfigHandler(this.pingHandler, 2);
      // One single entry (the platform constant) and one collection (adHandler); hostBridge,
      // windowHandler and resizeHandler read this set.
      List registryEntries = new ArrayList<>(1);
      List registryCollections = new ArrayList<>(1);
      registryCollections.add(this.adHandler);
      registryEntries.add(PlatformModule.PLATFORM);
      this.listenerRegistry = new ProviderSet(registryEntries, registryCollections);
      this.hostBridge = new HostBridge(
         this.logProvider, this.contextProvider, this.listenerRegistry
      );
      // cookieProvider feeds sessionStoreProvider, which feeds clientProvider;
      // sessionStoreProvider is also reused by adapterSink, adapterLoader, adapterGuardList2,
      // adapterRouteList2, batchBridge and batchFilter.
      this.cookieProvider = CachingProvider.of(
         new FileFactory(
            getSignalsSource.dispatchConfig,
            getSignalsSource.threadPool,
            this.createThirdPartyRenderer,
            0
         )
      );
      this.sessionStoreProvider = CachingProvider.of(
         new SessionStoreFactory(getSignalsSource.dispatchConfig, this.cookieProvider, 1)
      );
      this.clientProvider = new ClientProvider(this.sessionStoreProvider);
      // Joins client, session, timer, renderer and request bindings; it is one of the capture
      // set's single entries.
      this.layoutResolver = new LayoutResolver(
         this.clientProvider,
         getSignalsSource.clientConfig,
         this.sessionStoreProvider,
         this.timerProvider,
         this.createThirdPartyRenderer,
         this.requestProvider
      );
      // From here to videoHandler each object is built for the capture set; most pair the
      // background executor or contextFactory with one graph value.
      this.imageProvider = new ImageFactory(
         getSignalsSource.imageConfig,
         this.createThirdPartyRenderer,
         getSignalsSource.contextFactory,
         getSignalsSource.mediaConfig,
         1
      );
      this.frameHandler = new DelayFactory(
         getSignalsSource.dispatchConfig, this.createThirdPartyRenderer, 5
      );
      this.windowHandler = new DispatcherFactory(BackgroundModule.EXECUTOR, getSignalsSource.contextFactory, this.listenerRegistry, 3);
      this.dialogProvider = new DialogProvider(
         getSignalsSource.viewConfig, getSignalsSource.windowConfig, getSignalsSource.overlayConfig
      );
      this.scrollHandler = new AdapterFactory(this.contextProvider, BackgroundModule.EXECUTOR, 7);
      this.resizeHandler = new ResizeHandler(this.listenerRegistry, 4);
      this.pixelProvider = new PixelProvider(requestModule);
      this.focusHandler = new StorageHandlerFactory(BackgroundModule.EXECUTOR, this.pixelProvider, 6);
      this.keyHandler = new DelayFactory(getSignalsSource.contextFactory, BackgroundModule.EXECUTOR, 6);
      this.touchHandler = new SessionStoreFactory(this.tabHandler, this.viewProvider, 8);
      // Reads classLoaderRef, so it receives whatever loaderModule held, null included.
      this.pointerHandler = new VerticalOptOutHandler(this.classLoaderRef, 5);
      this.dragHandler = new DragHandler(
         this.createThirdPartyRenderer,
         getSignalsSource.clock,
         getSignalsSource.threadPool
      );
      this.wheelHandler = new LayoutFactory(BackgroundModule.EXECUTOR, getSignalsSource.contextFactory, 7);
      // Wrapped so that timeoutHandler, built next, takes the provider rather than the factory
      // itself.
      this.zoomProvider = CachingProvider.of(
         new DispatcherFactory(
            getSignalsSource.webConfig, getSignalsSource.contextFactory, BackgroundModule.EXECUTOR, 2
         )
      );
      this.timeoutHandler = new TimeoutHandler(this.zoomProvider, BackgroundModule.EXECUTOR, 4);
      this.idleHandler = new IdleHandler(
         BackgroundModule.EXECUTOR, getSignalsSource.contextFactory, getSignalsSource.clock, 1
      );
      this.visibilityHandler = new VisibilityHandler(BackgroundModule.EXECUTOR, getSignalsSource.contextFactory, 3);
      this.orientationHandler = new RenderInBrowserHandler(BackgroundModule.EXECUTOR, 4);
      this.batteryHandler = new CacheFactory(
         getSignalsSource.deviceConfig, BackgroundModule.EXECUTOR, getSignalsSource.contextFactory, 3
      );
      this.connectionHandler = new TestModeHandler(BackgroundModule.EXECUTOR, 1);
      this.geoHandler = new AdapterFactory(BackgroundModule.EXECUTOR, getSignalsSource.browserConfig, 8);
      this.clipboardHandler = new TimeoutHandler(BackgroundModule.EXECUTOR, getSignalsSource.mediaConfig, 5);
      // historyProvider is used by printHandler here and later by recursiveRenderer.
      this.historyProvider = CachingProvider.of(
         new OptOutFactory(getSignalsSource.viewConfig, 3)
      );
      this.printHandler = new PrintHandler(
         BackgroundModule.EXECUTOR,
         getSignalsSource.adConfig,
         PlatformModule.PLATFORM,
         getSignalsSource.extrasConfig,
         this.contextProvider,
         this.createThirdPartyRenderer,
         this.historyProvider,
         getSignalsSource.viewConfig,
         getSignalsSource.eventConfig,
         0
      );
      this.downloadHandler = new TokenFactory(BackgroundModule.EXECUTOR, getSignalsSource.contextFactory, 6);
      // uploadBinding keeps the BindingFactory type for StorageEventHandler, while the field
      // stores the same object cast to ConstantBinding.
      BindingFactory uploadBinding = ConstantBinding.ofNullable(uploadModule);
      this.uploadHandler = (ConstantBinding) uploadBinding;
      this.storageEventHandler = new StorageEventHandler(uploadBinding, 2);
      this.messageHandler = new ContextHandlerFactory(this.clockProvider, this.renderConfigProvider);
      this.workerHandler = new WorkerHandler(BackgroundModule.EXECUTOR, getSignalsSource.workerConfig, this.createThirdPartyRenderer, PlatformModule.PLATFORM, 1);
      this.channelHandler = new SessionStoreFactory(BackgroundModule.EXECUTOR, getSignalsSource.inspectorConfig, 7);
      this.socketHandler = new SocketHandler(
         getSignalsSource.adConfig,
         PlatformModule.PLATFORM,
         this.contextProvider,
         this.createThirdPartyRenderer,
         getSignalsSource.applicationBinding
      );
      this.rtcHandler = new RtcHandler(BackgroundModule.EXECUTOR, this.createThirdPartyRenderer, 2);
      this.mediaStreamHandler = new ImageFactory(
         getSignalsSource.contextFactory, getSignalsSource.mediaConfig, getSignalsSource.adConfig, BackgroundModule.EXECUTOR, 2
      );
      this.audioHandler = new UrlFactory(BackgroundModule.EXECUTOR, this.createThirdPartyRenderer, getSignalsSource.audioConfig, 4);
      this.fileProviderHandler = new VerticalOptOutHandler(getSignalsSource.contextFactory, 4);
      this.videoHandler = new NetworkFactory(getSignalsSource.contextFactory, BackgroundModule.EXECUTOR, this.createThirdPartyRenderer, 6);
      // The sizes 37 and 1 match the thirty-seven add calls and the single addAll below; when
      // adding or removing a contribution, update them together.
      ProviderSetBuilder captureEntries = new ProviderSetBuilder(37, 1);
      captureEntries.addAll(this.trackingHandler);
      captureEntries.add(this.reportHandler);
      captureEntries.add(this.hostBridge);
      captureEntries.add(this.layoutResolver);
      captureEntries.add(this.imageProvider);
      captureEntries.add(this.frameHandler);
      captureEntries.add(this.windowHandler);
      captureEntries.add(this.dialogProvider);
      captureEntries.add(this.scrollHandler);
      captureEntries.add(this.resizeHandler);
      captureEntries.add(this.focusHandler);
      captureEntries.add(this.keyHandler);
      captureEntries.add(this.touchHandler);
      captureEntries.add(this.pointerHandler);
      captureEntries.add(this.dragHandler);
      captureEntries.add(this.wheelHandler);
      captureEntries.add(this.timeoutHandler);
      captureEntries.add(this.idleHandler);
      // Parent graph values can join the set directly, as imageConfig does here and displayConfig
      // two lines down.
      captureEntries.add(getSignalsSource.imageConfig);
      captureEntries.add(this.visibilityHandler);
      captureEntries.add(getSignalsSource.displayConfig);
      captureEntries.add(this.orientationHandler);
      captureEntries.add(this.batteryHandler);
      captureEntries.add(this.connectionHandler);
      captureEntries.add(this.geoHandler);
      captureEntries.add(this.clipboardHandler);
      captureEntries.add(this.printHandler);
      captureEntries.add(this.downloadHandler);
      captureEntries.add(this.storageEventHandler);
      captureEntries.add(this.messageHandler);
      captureEntries.add(this.workerHandler);
      captureEntries.add(this.channelHandler);
      captureEntries.add(this.socketHandler);
      captureEntries.add(this.rtcHandler);
      captureEntries.add(this.mediaStreamHandler);
      captureEntries.add(this.audioHandler);
      captureEntries.add(this.fileProviderHandler);
      captureEntries.add(this.videoHandler);
      this.captureHandler = captureEntries.build();
      // Brings the capture set together with signalsProvider and the graph's analytics;
      // sessionHandlerImpl is its only reader.
      this.networkHandler = new NetworkHandler(
         getSignalsSource.contextFactory, this.captureHandler, this.signalsProvider, getSignalsSource.analytics
      );
      // Joins routing, views, layout, store and the capture-backed networkHandler; pluginHandler
      // and the loader factory receive this same object, so loader() and signalCollector() share
      // it.
      this.sessionHandlerImpl = new SessionHandler(
         this.routerProvider,
         getSignalsSource.clock,
         this.tabHandler,
         this.viewFactory,
         this.viewProvider,
         this.layoutProvider,
         getSignalsSource.store,
         this.clockProvider,
         this.networkHandler,
         this.createThirdPartyRenderer
      );
      this.pluginHandler = new PluginHandler(
         getSignalsSource.contextFactory,
         this.sessionHandlerImpl,
         this.settingsProvider,
         this.dispatchChain,
         getSignalsSource.store
      );
      // Extends the chain from pluginHandler: tabHandlerImpl wraps it, sandboxHandler wraps
      // tabHandlerImpl, and batchTracker later reads tabHandlerImpl as well.
      this.tabHandlerImpl = CachingProvider.of(new TimeoutHandler(this.pluginHandler, getSignalsSource.store, 2));
      this.sandboxHandler = CachingProvider.of(new StorageHandlerFactory(this.tabHandlerImpl, BackgroundModule.EXECUTOR, 5));
      // Capacities 5 and 2 match the five single entries and two collections added below; the
      // interleaved adds keep each list in its own order.
      List frameEntries = new ArrayList<>(5);
      List frameCollections = new ArrayList<>(2);
      frameEntries.add(this.eventBus);
      frameEntries.add(this.tokenProvider);
      frameEntries.add(this.urlProvider);
      frameCollections.add(this.pathResolver);
      frameCollections.add(this.permissionHandler);
      frameEntries.add(this.sessionHandler);
      frameEntries.add(this.sandboxHandler);
      this.frameProvider = new ProviderSet(frameEntries, frameCollections);
      // End of the signal-collection chain, formatModule plus frameProvider; signalCollector()
      // calls get() on this provider.
      this.signalCollectorProvider = CachingProvider.of(new SignalCollectorFactory(formatModule, this.frameProvider, 2));
      this.contentProvider = new ContentInfoProvider(requestModule);
      this.layoutHandler = CachingProvider.of(EntryProviders.LAYOUT);
      // Reuses the PrintHandler type with a different input list from printHandler, so the two
      // objects are separate bindings; adapterState reads this one.
      this.bundleProvider = CachingProvider.of(
         new PrintHandler(
            this.bannerProvider,
            getSignalsSource.clock,
            this.clientProvider,
            getSignalsSource.clientConfig,
            this.contextProvider,
            this.contentProvider,
            this.layoutHandler,
            getSignalsSource.dispatchConfig,
            getSignalsSource.webConfig,
            1
         )
      );
      this.assetProvider = new AssetProvider(environment);
      this.mediaHandlerImpl = new MediaSupport(requestModule);
      this.featureProvider = new FeatureProvider(formatModule);
      // assetProvider, mediaHandlerImpl and featureProvider are built just above because
      // flagProvider takes all three, together with bannerProvider.
      this.flagProvider = new FlagProvider(
         getSignalsSource.applicationBinding,
         this.assetProvider,
         this.mediaHandlerImpl,
         this.featureProvider,
         this.bannerProvider,
         0
      );
      AbstractMap experimentEntries = new LinkedHashMap<>(CapacityModule.expectedSize(1));
      Objects.requireNonNull("RecursiveRendererNative", "key");
      Objects.requireNonNull(this.flagProvider, "provider");
      experimentEntries.put("RecursiveRendererNative", this.flagProvider);
      this.experimentProvider = new ProviderMap(experimentEntries);
      // Wraps this component with ConstantBinding.of rather than ofNullable, since this is never
      // null; the same object is stored, cast, as localeHandler and given to themeHandler and
      // recursiveRendererMap.
      BindingFactory selfBinding = ConstantBinding.of(this.createRenderer);
      this.localeHandler = (ConstantBinding) selfBinding;
      this.themeHandler = new ThemeHandler(
         this.contextProvider, selfBinding, getSignalsSource.themeConfig, 3
      );
      // Takes themeHandler as its last input, unlike recursiveBridge below, which takes
      // recursiveRenderer and recursiveRendererMap instead.
      this.fontHandler = new FontHandler(
         this.routerProvider,
         getSignalsSource.fontConfig,
         getSignalsSource.styleConfig,
         this.themeHandler
      );
      this.recursiveRenderer = new RecursiveRenderer(this.historyProvider);
      this.recursiveRendererMap = new CacheFactory(
         this.contextProvider,
         selfBinding,
         getSignalsSource.clock,
         2
      );
      this.recursiveBridge = new FontHandler(
         this.routerProvider,
         getSignalsSource.fontConfig,
         this.recursiveRenderer,
         this.recursiveRendererMap
      );
      // Inserted in the order ThirdPartyRenderer, RtbRendererNative, with the same non-null checks
      // as the other hand-built maps.
      AbstractMap rendererTypeEntries = new LinkedHashMap<>(CapacityModule.expectedSize(2));
      Objects.requireNonNull("ThirdPartyRenderer", "key");
      Objects.requireNonNull(this.fontHandler, "provider");
      rendererTypeEntries.put("ThirdPartyRenderer", this.fontHandler);
      Objects.requireNonNull("RtbRendererNative", "key");
      Objects.requireNonNull(this.recursiveBridge, "provider");
      rendererTypeEntries.put("RtbRendererNative", this.recursiveBridge);
      this.recursiveContext = new ProviderMap(rendererTypeEntries);
      // adapterFilter and adapterGuard are wrapped with LazyProvider.of instead of
      // CachingProvider.of; adapterGuard takes adapterFilter, and adapterHub is its only reader.
      this.adapterFilter = LazyProvider.of(new SignalsFactory(getSignalsSource.contextFactory, 0));
      this.adapterGuard = LazyProvider.of(
         new GuardFactory(this.adapterFilter, getSignalsSource.dispatchConfig, BackgroundModule.EXECUTOR, 3)
      );
      // adapterTimer reads the graph's signalHandler and signalsProvider, and adapterWatcher takes
      // it along with adapterMonitor, so both come first.
      this.adapterTimer = CachingProvider.of(
         new TimerTaskFactory(getSignalsSource.contextFactory, getSignalsSource.adConfig, getSignalsSource.signalHandler, this.signalsProvider, 0)
      );
      this.adapterMonitor = new RenderInBrowserHandler(getSignalsSource.monitor, 1);
      this.adapterWatcher = CachingProvider.of(
         new WatcherFactory(
            this.contextProvider,
            getSignalsSource.webConfig,
            this.adapterTimer,
            getSignalsSource.clock,
            getSignalsSource.classReference,
            this.rendererProvider,
            this.adapterMonitor
         )
      );
      this.adapterTracker = CachingProvider.of(TrackingModule.TRACKER);
      // Takes adapterWatcher and adapterTracker, so it follows both; adapterHub then takes this
      // provider too.
      this.adapterRoute = CachingProvider.of(
         new RouteFactory(
            this.createThirdPartyRenderer,
            getSignalsSource.themeConfig,
            this.adapterWatcher,
            this.contextProvider,
            getSignalsSource.analytics,
            getSignalsSource.persistence,
            getSignalsSource.bannerConfig,
            getSignalsSource.routeConfig,
            this.adapterTracker
         )
      );
      // Repeats most inputs of adapterRoute and adapterWatcher and also takes both, so it has to
      // follow them; adapterGroup and adapterConfig each hold it.
      this.adapterHub = new AdapterHub(
         this.contextProvider,
         this.adapterGuard,
         getSignalsSource.webConfig,
         getSignalsSource.clock,
         getSignalsSource.classReference,
         this.rendererProvider,
         this.createThirdPartyRenderer,
         this.adapterRoute,
         this.adapterWatcher,
         getSignalsSource.adConfig,
         getSignalsSource.analytics,
         getSignalsSource.persistence,
         getSignalsSource.bannerConfig,
         getSignalsSource.routeConfig,
         this.adapterTracker
      );
      this.adapterGroup = new AdapterGroup(this.adapterHub);
      this.adapterConfig = new AdapterConfig(this.adapterHub, this.adapterGroup);
      // Receives localeHandler, the constant binding of this component, together with
      // adapterConfig and adapterTracker.
      this.adapterConfig2 = new FirstPartyRendererFactory(this.localeHandler, BackgroundModule.EXECUTOR, this.adapterConfig, getSignalsSource.firstPartyConfig, this.adapterTracker, 0);
      AbstractMap firstPartyEntries = new LinkedHashMap<>(CapacityModule.expectedSize(1));
      Objects.requireNonNull("FirstPartyRenderer", "key");
      Objects.requireNonNull(this.adapterConfig2, "provider");
      firstPartyEntries.put("FirstPartyRenderer", this.adapterConfig2);
      this.adapterSpec = new ProviderMap(firstPartyEntries);
      this.adapterOption = CachingProvider.of(
         new OptionFactory(
            getSignalsSource.applicationBinding,
            this.mediaHandlerImpl,
            this.featureProvider,
            this.assetProvider,
            getSignalsSource.monitor
         )
      );
      // The selector receives three keyed maps holding four renderer names in all
      // (RecursiveRendererNative, ThirdPartyRenderer, RtbRendererNative, FirstPartyRenderer), plus
      // adapterOption and pingHandler; adapterState takes its provider.
      this.adapterSignal = CachingProvider.of(
         new RendererSelector(
            this.experimentProvider,
            this.recursiveContext,
            this.adapterSpec,
            this.adapterOption,
            this.pingHandler,
            0
         )
      );
      // Gathers routing, banner, signal collection, bundle, selector and fetcher bindings; the
      // loader factory receives it.
      this.adapterState = new AdapterState(
         getSignalsSource.contextFactory,
         this.routerProvider,
         this.bannerProvider,
         this.signalCollectorProvider,
         this.bundleProvider,
         getSignalsSource.bannerConfig,
         this.adapterSignal,
         getSignalsSource.adConfig,
         this.fetcherProvider,
         this.signalsProvider
      );
      this.adapterSink = new SinkFactory(platformModule, this.sessionStoreProvider, 1);
      this.adapterPool = CachingProvider.of(new SessionStoreFactory(this.scriptProvider, BackgroundModule.EXECUTOR, 4));
      // Two single providers and no collections; adapterQueue wraps the set for the loader
      // factory.
      List storeEntries = new ArrayList<>(2);
      storeEntries.add(this.adapterSink);
      storeEntries.add(this.adapterPool);
      this.adapterStore = new ProviderSet(storeEntries, Collections.emptyList());
      this.adapterQueue = CachingProvider.of(new SignalsFactory(this.adapterStore, 3));
      // ofNullable with a literal null gives a binding with no module value; its cast mirrors
      // classLoaderRef.
      this.adapterList = (ConstantBinding) ConstantBinding.ofNullable(null);
      this.adapterCache = new AdapterCache(getSignalsSource.contextFactory);
      // adapterRelay wraps the graph's relay; adapterBridge and adapterGuardList both take it, and
      // adapterBridge is then shared by adapterFactory and adapterAdapter.
      this.adapterRelay = new Relay(getSignalsSource.relay);
      this.adapterBridge = new AdapterBridge(getSignalsSource.contextFactory, getSignalsSource.bridgeFactory, this.adapterRelay, getSignalsSource.bridgeConfig, getSignalsSource.signalsConfig);
      this.adapterFactory = new CompositeAdapterFactory(
         this.adapterCache,
         this.adapterBridge,
         getSignalsSource.signalsConfig,
         getSignalsSource.contextFactory,
         getSignalsSource.clock
      );
      this.adapterFactory2 = new ContextAdapterFactory(this.contextProvider);
      this.adapterAdapter = new BridgedAdapter(this.adapterFactory2, this.adapterBridge);
      // linkedSettings is a static AppGraph helper applied to the parent graph; adapterCacheList
      // and adapterFilterList use it too.
      this.adapterSet = new AdapterSetFactory(
         getSignalsSource.contextFactory,
         this.createThirdPartyRenderer,
         this.adapterAdapter,
         AppGraph.linkedSettings(getSignalsSource),
         this.settingsProvider,
         this.signalsProvider
      );
      // A group with one member, adapterSet; adapterTimerList receives it together with
      // adapterSpecList.
      ProviderGroupBuilder coordinatorEntries = ProviderGroup.builder();
      coordinatorEntries.add(this.adapterSet);
      this.adapterCoordinator = coordinatorEntries.build();
      this.adapterLoader = new LoaderFactory(platformModule, this.sessionStoreProvider, 1);
      this.adapterResolver = CachingProvider.of(
         new DelayFactory(this.scriptProvider, BackgroundModule.EXECUTOR, 3)
      );
      // Feeds five static AppGraph source helpers to the factory; feedProvider then wraps this
      // provider with trackingModule.
      this.adapterHolder = CachingProvider.of(
         new HolderFactory(
            AppGraph.coreSource(getSignalsSource),
            this.createThirdPartyRenderer,
            AppGraph.secondarySource(getSignalsSource),
            AppGraph.holderSource(getSignalsSource),
            AppGraph.feedSource(getSignalsSource),
            AppGraph.trackerSource(getSignalsSource),
            0
         )
      );
      this.feedProvider = CachingProvider.of(
         new FeedFactory(trackingModule, this.adapterHolder, 1)
      );
      this.guardProvider = CachingProvider.of(
         new GuardFactory(this.storageProvider, BackgroundModule.EXECUTOR, this.fileProvider, 5)
      );
      this.adapterSource = new SourceFactory(
         clockModule, this.configProvider, BackgroundModule.EXECUTOR, 1
      );
      this.adapterClassRef = new ClassReferenceFactory(formatModule, 2);
      this.adapterFeed = new VisibilityHandler(
         this.networkProvider, BackgroundModule.EXECUTOR, 1
      );
      this.adapterProviderFactory = new EvaluatorFactory(
         AppGraph.coreSource(getSignalsSource),
         AppGraph.evaluatorSource(getSignalsSource)
      );
      this.adapterRegistry = CachingProvider.of(
         new SessionStoreFactory(this.adapterProviderFactory, BackgroundModule.EXECUTOR, 5)
      );
      // Sizes 6 and 2 match the six single adds and the two addAll calls below, for adapterSource
      // and adapterClassRef.
      ProviderSetBuilder adapterEntries = ProviderSet.builder(6, 2);
      adapterEntries.add(this.adapterLoader);
      adapterEntries.add(this.adapterResolver);
      adapterEntries.add(this.feedProvider);
      adapterEntries.add(this.guardProvider);
      adapterEntries.addAll(this.adapterSource);
      adapterEntries.addAll(this.adapterClassRef);
      adapterEntries.add(this.adapterFeed);
      adapterEntries.add(this.adapterRegistry);
      this.adapterAdapterList = adapterEntries.build();
      this.adapterSpecList = new SpecList(this.adapterAdapterList);
      this.adapterTimerList = new TimerList(this.adapterCoordinator, this.adapterSpecList);
      // The cache, source and handler lists form one chain ending in adapterHandlerList, which
      // also takes routerProvider.
      this.adapterCacheList = new CacheList(
         AppGraph.coreSource(getSignalsSource),
         AppGraph.linkedSettings(getSignalsSource)
      );
      this.adapterSourceList = new SourceList(this.adapterCacheList);
      this.adapterHandlerList = new HandlerList(this.adapterSourceList, this.routerProvider);
      // filterList and guardList are combined in adapterMonitorList, which adapterTrackerList then
      // takes together with adapterSpecList.
      this.adapterFilterList = new FilterList(
         AppGraph.coreSource(getSignalsSource),
         AppGraph.linkedSettings(getSignalsSource)
      );
      this.adapterGuardList = new GuardList(
         AppGraph.coreSource(getSignalsSource),
         AppGraph.guardSource(getSignalsSource),
         AppGraph.monitorSource(getSignalsSource),
         this.adapterRelay
      );
      this.adapterMonitorList = new MonitorList(this.adapterFilterList, this.adapterGuardList);
      this.adapterTrackerList = new TrackerList(
         this.adapterSpecList,
         this.adapterMonitorList,
         this.routerProvider,
         this.createThirdPartyRenderer,
         AppGraph.secondarySource(getSignalsSource),
         AppGraph.trackerSource(getSignalsSource),
         this.signalsProvider,
         AppGraph.coreSource(getSignalsSource)
      );
      // Takes thirteen inputs gathered from every chain above, so it can only be built after all
      // of them; loader() casts its get() result to AdLoader.
      this.adapterRouteList = CachingProvider.of(
         new LoaderComponentFactory(
            this.renderCoordinator,
            this.createThirdPartyRenderer,
            this.routerProvider,
            this.combinedHandlers,
            this.adapterState,
            this.adapterQueue,
            this.adapterList,
            this.adapterFactory,
            this.sessionHandlerImpl,
            this.adapterTimerList,
            this.fetcherProvider,
            this.adapterHandlerList,
            this.adapterTrackerList
         )
      );
      // The remaining bindings reuse the construction patterns above: clockModule with
      // configProvider, formatModule with a number, platformModule with sessionStoreProvider, and
      // scriptProvider or storage providers with the executor.
      this.adapterWatcherList = new NetworkFactory(clockModule, this.configProvider);
      this.adapterTimerList2 = new ExtensionHandler(formatModule, 0);
      this.adapterGuardList2 = new GuardHandler(platformModule, this.sessionStoreProvider, 0);
      this.adapterFilterList2 = new GuardFactory(clockModule, this.configProvider);
      this.adapterMonitorList2 = new MonitorHandler(formatModule, 0);
      this.adapterTrackerList2 = new TrackerProvider(requestModule);
      this.adapterRouteList2 = new ContextHandlerFactory(platformModule, this.sessionStoreProvider, 0);
      this.adapterWatcherList2 = CachingProvider.of(new ConfigFactory(this.scriptProvider, BackgroundModule.EXECUTOR, 4));
      this.batchHandler = new IdleHandler(clockModule, this.configProvider);
      this.batchProvider = new BatchProvider(formatModule, 1);
      this.batchBridge = new BatchBridge(platformModule, this.sessionStoreProvider, 1);
      this.batchFactory = CachingProvider.of(
         new LayoutFactory(this.scriptProvider, BackgroundModule.EXECUTOR, 4)
      );
      this.batchQueue = new BatchQueue(clockModule, this.configProvider);
      this.batchSink = new BatchSink(formatModule, 0);
      this.batchCoordinator = new BatchCoordinator(formatModule, 1);
      this.batchRegistry = new BatchRegistry(formatModule, 1);
      this.batchLoader = new ExtensionHandler(formatModule, 1);
      this.batchFilter = CachingProvider.of(new FeedFactory(platformModule, this.sessionStoreProvider, 0));
      this.batchMonitor = CachingProvider.of(new BatchMonitorFactory(this.scriptProvider, BackgroundModule.EXECUTOR, 2));
      this.batchTimer = CachingProvider.of(
         new NetworkFactory(this.storageProvider, BackgroundModule.EXECUTOR, this.fileProvider, 3)
      );
      this.batchGuard = new CacheFactory(clockModule, this.configProvider);
      this.batchRelay = new VerticalOptOutHandler(formatModule, 6);
      this.batchRoute = new BatchSet(0);
      this.batchTracker = CachingProvider.of(
         new VisibilityHandler(this.tabHandlerImpl, BackgroundModule.EXECUTOR, 2)
      );
      this.batchHub = new BatchHub(clockModule, this.configProvider);
      this.batchSignal = new SignalHandler(formatModule, 2);
      // Zero single entries and two collections, batchHub and batchSignal; batchStore wraps the
      // built set.
      ProviderSetBuilder batchEntries = ProviderSet.builder(0, 2);
      batchEntries.addAll(this.batchHub);
      batchEntries.addAll(this.batchSignal);
      this.batchPool = batchEntries.build();
      this.batchStore = CachingProvider.of(new MediaHandler(this.batchPool, 0));
      this.batchSource = new BatchRegistry(formatModule, 0);
      this.batchConfig = new BatchConfig();
      this.batchFeed = new BatchFeed(formatModule, 2);
      this.batchAdapter = new BatchAdapter(formatModule);
      this.batchResolver = new ResizeHandler(formatModule, 6);
      this.batchHolder = new StorageHandlerFactory(this.networkProvider, BackgroundModule.EXECUTOR, 3);
      this.batchSet = new BatchSet(1);
      this.batchCache = new BatchCache(formatModule, 1);
      // One collection, batchCache, and no single entries; batchState wraps the set through
      // SignalsFactory.
      ProviderSetBuilder listEntries = ProviderSet.builder(0, 1);
      listEntries.addAll(this.batchCache);
      this.batchList = listEntries.build();
      this.batchState = CachingProvider.of(new SignalsFactory(this.batchList, 2));
   }

   /**
    * Each call asks the wrapped loader factory for its value through get() and casts it to
    * AdLoader; a value of any other type would throw ClassCastException here.
    */
   @Override
   public final AdLoader loader() {
      return (AdLoader)this.adapterRouteList.get();
   }

   /**
    * Same pattern as loader(): get() on signalCollectorProvider, then a cast to SignalCollector.
    */
   @Override
   public final SignalCollector signalCollector() {
      return (SignalCollector)this.signalCollectorProvider.get();
   }

   /**
    * Builds a new DisplaySubcomponent on every call and keeps no reference, so callers hold the
    * returned instance; the frame params, view container and module pass through unchanged with
    * the parent graph and this component.
    */
   @Override
   public final SubComponent displayComponent(FrameParams adSessionFrameParams, ViewContainer inAppMessageWebView, DisplayModule displayModule) {
      return new DisplaySubcomponent(this.getSignalsSource, this.createRenderer, adSessionFrameParams, inAppMessageWebView, displayModule);
   }

   /**
    * Mirrors displayComponent with NativeSubcomponent and a NativeModule, again creating a fresh
    * child per call.
    */
   @Override
   public final SubComponent nativeComponent(FrameParams adSessionFrameParams, ViewContainer inAppMessageWebView, NativeModule nativeModule) {
      return new NativeSubcomponent(this.getSignalsSource, this.createRenderer, adSessionFrameParams, inAppMessageWebView, nativeModule);
   }
}
