/*
 * Builds and holds the object graph for an ad container. The constructor creates every binding in
 * one fixed order, and each binding receives the fields built before it. Shared bindings are
 * wrapped with SingletonProvider.of. Related bindings are grouped into ProviderSet lists, which
 * hold single providers and collection providers, and into ProviderMap tables keyed by string or
 * ComponentKey. The last of these, contentProcessors and mediationManagerProvider, back
 * getAdLoader and getMediationManager. createSession hands appModule and this component to a new
 * AdSessionComponent.
 */
package ads.container;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import support.LoggingBindings;
import support.MraidBindings;

public final class AdComponent extends BaseAdComponent {

    /**
     * Returns whatever the provider built from AdLoaderFactory yields, cast to AdLoader. If that
     * provider ever yielded another type, the cast would throw ClassCastException here rather than
     * at construction.
     */
    @Override
    public final AdLoader getAdLoader() {
        // contentProcessors is assigned last among the loader inputs. It depends on request
        // building, rendering, processors and state tracking, so this call reaches the largest
        // part of the graph.
        return (AdLoader) this.contentProcessors.get();
    }

    /**
     * Returns the value of the provider built from MediationBindings over formatModule and
     * mediationSet, cast to MediationManager. The same provider is also handed to
     * renderCoordinator, so both routes use one provider object.
     */
    @Override
    public final MediationManager getMediationManager() {
        return (MediationManager) this.mediationManagerProvider.get();
    }

    /**
     * Always this instance. It is kept as a field so createSession can pass it on and so
     * InstanceFactory.of can wrap it as componentReference.
     */
    public final AdComponent self;
    /**
     * Supplies the shared platform objects read throughout the constructor, such as context,
     * executor, timeSource, settings and appInfo. It is kept because createSession passes it to
     * each new session component.
     */
    public final AppComponent appModule;
    public final FormatModule formatModule;
    public final ValueProvider signalProvider;
    public final AdRequestBindings adRequestFactory;
    public final ClockBindings clockProvider;
    public final ValueProvider settingsProvider;
    public final ValueProvider configurationProvider;
    /**
     * Wraps the requestModule constructor argument via InstanceFactory.ofNullable. It is read by
     * networkProvider and requestListener.
     */
    public final InstanceFactory deferredReference;
    public final ValueProvider networkProvider;
    public final ValueProvider rendererProvider;
    /**
     * Built once from contextModule and passed to the request router, loaders, listeners,
     * inspectors and processors, so they all receive the same holder object.
     */
    public final AdsContextHolder adsContextHolder;
    public final ValueProvider clockSupplier;
    public final ValueProvider requestRouter;
    public final ValueProvider bannerProvider;
    public final ValueProvider viewProvider;
    public final ValueProvider viewTracker;
    public final ValueProvider viewabilityProvider;
    public final ValueProvider cacheProvider;
    public final ViewabilityBindings cacheWrapper;
    public final EventBusBindings eventBus;
    public final ValueProvider loaderProvider;
    public final MainBindings mainProvider;
    public final ValueProvider signalsProvider;
    public final ValueProvider landingProvider;
    /**
     * Holds two entries keyed by ComponentKey.SIGNALS and ComponentKey.RENDERER, in that insertion
     * order, and is read by rendererFactory.
     */
    public final ProviderMap rendererMap;
    public final RendererFactory rendererFactory;
    public final ValueProvider rendererSupplier;
    /**
     * Pairs the mediation and adapter default listeners, with no collection providers, as input to
     * adapterProvider.
     */
    public final ProviderSet mediationRegistry;
    public final ValueProvider adapterProvider;
    public final ProviderSet signalsRegistry;
    public final ValueProvider signalsProviderLazy;
    public final ValueProvider bidProvider;
    public final SlotCache slotCache;
    public final ValueProvider timerClockProvider;
    public final TimerFactory timerFactory;
    public final TimerHolder timerHolder;
    public final TimerController timerController;
    public final TimerRunner timerRunner;
    public final ValueProvider sessionSupplier;
    /**
     * Combines bidProvider and sessionSupplier as single providers with rendererSupplier and
     * slotCache as collection providers, and is the sole input of pipeline.
     */
    public final ProviderSet pipelineRegistry;
    public final Pipeline pipeline;
    public final ValueProvider pipelineProvider;
    public final ValueProvider renderProvider;
    public final ConnectionHolder connectionHolder;
    public final ValueProvider connectionSupplier;
    public final ValueProvider dispatcherProvider;
    public final ReporterBindings reporterFactory;
    public final CacheBindings reporter;
    public final ValueProvider reporterProvider;
    public final ValueProvider storageProvider;
    public final StorageAccess storage;
    public final AdEventReporter adEventReporter;
    public final PingBindings pingListener;
    public final SignalBindings settingsListener;
    public final ProviderSet defaultListenerSet;
    public final AdapterBindings defaultListenerAdapter;
    public final DeviceEventListener deviceEventListener;
    public final MainBindings renderListener;
    public final DefaultsListener defaultsListener;
    public final ContextListenerSource contextListenerSource;
    public final BannerBindings contextListener;
    public final SignalBindings contextEventListener;
    public final StorageBindings connectionListener;
    public final ReleaseBindings requestListener;
    public final TimingListener timingListener;
    public final DispatcherBindings backgroundListener;
    public final ValueProvider httpEventProvider;
    public final HttpEventBindings httpEventListener;
    public final ExecutorBindings executorListener;
    public final AppContextBindings appContextListener;
    public final BrowserBindings mainListener;
    public final BidBindings slotListener;
    public final EventBusBindings busListener;
    public final MainBindings browserListener;
    public final HttpEventBindings urlListener;
    public final ValueProvider userAgentProvider;
    public final VisibilityBindings visibilityListener;
    public final RendererBindings rendererListener;
    public final InstanceFactory optionsReference;
    public final OptionsBindings optionsListener;
    public final RenderBindings settingsClockListener;
    public final LocationBindings locationListener;
    public final StorageBindings webViewListener;
    public final AppInfoListener appInfoListener;
    public final ContextHolderBindings contextHolderListener;
    public final PingBindings urlHandlerListener;
    public final ViewabilityBindings gestureListener;
    public final ReleaseBindings contextReleaseListener;
    public final LoaderBindings contextClockListener;
    /**
     * Gathers the 36 listener bindings, with reporter as the only collection provider, and is
     * consumed by listenerRegistry.
     */
    public final ProviderSet listenerSet;
    public final ValueProvider inspectorProvider;
    public final ListenerRegistry listenerRegistry;
    public final AdStateTracker adStateTracker;
    public final TimerScheduler timerScheduler;
    public final ValueProvider scheduledTimerProvider;
    public final ValueProvider scheduledMainProvider;
    /**
     * Combines five single providers with cacheWrapper and eventBus as collection providers, as
     * the input for mediationManagerProvider.
     */
    public final ProviderSet mediationSet;
    public final ValueProvider mediationManagerProvider;
    public final RequestBuilder requestBuilder;
    public final SetterBindings appMeasurementNpaSetter;
    public final InspectorSetterBindings inspectorServerDataSetter;
    /**
     * Maps the two method names setAppMeasurementNPA and setInspectorServerData to their setter
     * bindings.
     */
    public final ProviderMap inspectorSetters;
    public final ViewBindings cookieSetter;
    public final BrowserBindings renderInBrowserSetter;
    public final ValueProvider contentUrlOptOutSetting;
    public final ReleaseBindings contentVerticalOptOutSetting;
    public final MeasurementBindings measurementConsentSetter;
    public final InspectorBindings inspectorGestureSetter;
    public final EventBusBindings testModeSetter;
    /**
     * Maps seven setting names to their bindings. settingHandler receives it together with
     * inspectorSetters.
     */
    public final ProviderMap settingSetters;
    public final SettingHandler settingHandler;
    public final CookieSync cookieSync;
    public final ValueProvider timestampProvider;
    public final ValueProvider rendererRegistryProvider;
    public final ContextFlags contextFlags;
    public final ValueProvider adapterNamesProvider;
    public final ValueProvider fallbackVisibilityProvider;
    /**
     * Wraps self with InstanceFactory.of, not ofNullable, because self is never null. The
     * interstitial, third-party, first-party, custom-view and custom-tabs renderers receive it.
     */
    public final InstanceFactory componentReference;
    public final InterstitialSupport interstitialSupport;
    public final UserAgentSupport userAgentSupport;
    public final LocationBindings rtbInterstitialRenderer;
    public final ThirdPartyBindings thirdPartyRenderSupport;
    public final ThirdPartyRenderer thirdPartyRenderer;
    public final ValueProvider webClientProvider;
    public final BrowserBindings debugSettingsBinding;
    public final ValueProvider firstPartyViewProvider;
    public final FirstPartyRenderer firstPartyRenderer;
    public final CustomRenderSupport customRenderSupport;
    public final CustomViewSupport customViewSupport;
    public final CustomRendererBindings customRenderer;
    public final CustomTabsRenderer customTabsRenderer;
    public final ContextRecursion contextRecursion;
    public final RecursiveRenderSupport recursiveRenderSupport;
    public final FormatRenderSupport formatRenderSupport;
    public final ConfigurationBindings recursiveRenderer;
    /**
     * Maps six renderer names to their bindings, and is read by rendererSelectorProvider.
     */
    public final ProviderMap renderers;
    public final ValueProvider rendererSelectorProvider;
    public final RenderCoordinator renderCoordinator;
    public final ListenerAdapterBindings listenerAdapter;
    public final ValueProvider networkListenerProvider;
    public final ProviderSet networkListenerSet;
    public final ValueProvider networkListenersProvider;
    public final InstanceFactory optionalView;
    public final InspectorDataFactory NetworkInspectorData;
    public final OverlayBuilder OverlayFactory;
    public final OverlayTimerFactory OverlayBrandTimerSupplier;
    public final OverlayTimerSupplier OverlaySingleTimerSupplier;
    public final CircleProgressFactory SdkCircleProgressFactory;
    public final InspectorTimer InspectorTimerDelegate;
    public final NetworkInspector networkInspector;
    /**
     * Holds the single Network entry pointing at networkInspector, and is read by
     * EventStreamVideoContentProcessor.
     */
    public final KeyedProviderMap networkInspectors;
    public final VideoProcessorBindings VastVideoExternalProcessors;
    public final ValueProvider EventStreamBannerExternalProcessors;
    public final ValueProvider eventStreamProvider;
    public final ValueProvider EventStreamExternalProcessors;
    public final ValueProvider MraidExternalProcessors;
    public final TagValidatorBindings MRAIDTagValidator;
    public final RequestBindings VideoAdIds;
    public final AppContextBindings MraidLazyParams;
    public final SlotContentFactory SlotContentProviderFactory;
    public final ValueProvider MraidLazyParams1;
    /**
     * Holds six single processor providers plus MRAIDTagValidator and VideoAdIds as collection
     * providers, and is the input of EventStreamBannerContentProcessor.
     */
    public final ProviderSet externalProcessors;
    public final ContentProcessor EventStreamBannerContentProcessor;
    public final VideoContentProcessor EventStreamVideoContentProcessor;
    public final ParseProcessor MraidParseProcessor;
    public final VastModifierProcessor MraidVastModifierProcessor;
    public final ProgressProcessor MraidProgressProcessor;
    public final EventLogBindings EventLogProcessor;
    public final CreativeInfoBuilder CreativeInfoFactory;
    public final EventLogProcessors EventLogExternalProcessors;
    public final BannerContentProcessor VastBannerContentProcessor;
    /**
     * Built from AdLoaderFactory, and this is the provider getAdLoader reads despite its name.
     */
    public final ValueProvider contentProcessors;
    public final LoaderBindings configLoader;
    public final FormatEventBindings formatEventListener;
    public final ListenerEventBindings listenerEvents;
    public final MraidBindings configProcessor;
    public final FormatStateBindings formatState;
    public final ValueProvider inspectorDefaultsProvider;
    public final ReporterBindings inspectorReporter;
    public final ContextDebugFlags contextDebugFlags;
    public final ListenerClickBindings listenerClicks;
    public final ValueProvider networkDispatcherProvider;
    public final CacheLoaderBindings configCacheLoader;
    public final FormatInfoBindings formatInfo;
    public final FormatViewBindings formatView;
    public final RenderBindings listenerRender;
    public final ValueProvider networkCacheProvider;
    public final ExecutorBindings configExecutor;
    public final FormatTagBindings formatTag;
    public final FormatSizeBindings formatSize;
    public final FormatEventBindings formatEvents;
    public final ValueProvider listenerProcessorProvider;
    public final ValueProvider networkEventProvider;
    public final ValueProvider bannerLoaderProvider;
    public final BidBindings configBids;
    public final ReleaseBindings formatRelease;
    public final FormatFlagBindings defaultFormatFlag;
    public final ValueProvider scheduledContextProvider;
    public final PreloadBindings preload;
    public final LoggingBindings formatLogging;
    public final ProviderSet preloadSet;
    public final ValueProvider preloadReporterProvider;
    public final FormatSizeBindings formatSizeDefaults;
    public final FormatDefaults formatDefaults;
    public final FormatListenerBindings formatListener;
    public final FormatAdapterBindings formatAdapter;
    public final ProviderSet formatAdapterSet;
    public final ValueProvider formatAdaptersProvider;
    public final FormatFlagBindings alternateFormatFlag;
    public final FormatOptionBindings formatOptions;

    /**
     * Creates a new AdSessionComponent on every call and caches nothing. The session receives the
     * same appModule and this component together with the caller's two modules, so every session
     * shares this component's graph.
     */
    @Override
    public final AdSession createSession(SessionModule sessionModule, SessionOptionsModule sessionOptionsModule) {
        return new AdSessionComponent(appModule, self, sessionModule, sessionOptionsModule);
    }

    /**
     * Assigns every final field exactly once, in dependency order. Java's definite-assignment rule
     * rejects reading a blank final field through this before it is set. A binding can therefore
     * only be moved below the fields it reads, never above them.
     */
    public AdComponent(AppComponent appModule, ListenerModule listenerModule, SharedModule sharedModule, ProcessorModule processorModule, ConfigModule configModule, FormatModule formatModule, ContextModule contextModule, ConfigModule secondaryConfigModule, RendererModule rendererModule, RequestModule requestModule, OptionsModule optionsModule) {
        this.self = this;
        this.appModule = appModule;
        this.formatModule = formatModule;
        // Computed once and reused as the initial capacity of both two-entry LinkedHashMaps, the
        // ComponentKey map and the inspector setter map.
        final int expectedCapacity = SharedModule.capacityFor(2);
        // signalProvider must come first among the providers, because adRequestFactory reads it
        // next and adEventReporter reads it later.
        this.signalProvider = SingletonProvider.of(new SignalFactory(appModule.context, appModule.timeSource, 2));
        this.adRequestFactory = new AdRequestBindings(sharedModule, this.signalProvider, 1);
        this.clockProvider = new ClockBindings(appModule.context);
        this.settingsProvider = SingletonProvider.of(ConfigModule.SETTINGS_FACTORY);
        // Combines clockProvider, settingsProvider, the app executor and Clocks.SYSTEM. The result
        // feeds networkProvider, rendererFactory and firstPartyViewProvider, so it must precede
        // all three.
        this.configurationProvider = SingletonProvider.of(new ConfigurationBindings(appModule.context, this.clockProvider, appModule.executor, Clocks.SYSTEM, this.settingsProvider, 1));
        // requestModule is passed through InstanceFactory.ofNullable rather than
        // InstanceFactory.of, and the result is cast back to InstanceFactory.
        this.deferredReference = (InstanceFactory) InstanceFactory.ofNullable(requestModule);
        // networkProvider reads both configurationProvider and deferredReference. Later,
        // rendererProvider, networkListenerProvider and several network-backed processors build on
        // it.
        this.networkProvider = SingletonProvider.of(new NetworkBindings(this.configurationProvider, this.deferredReference, 1));
        this.rendererProvider = SingletonProvider.of(new RendererBindings(this.networkProvider, AdExecutors.BACKGROUND, 5));
        this.adsContextHolder = new AdsContextHolder(contextModule);
        this.clockSupplier = SingletonProvider.of(CoreDefaults.CLOCK);
        // The request router collects the ad cache, time source, context holder, clockSupplier and
        // the default request listener. bannerProvider, adapterProvider, adEventReporter and
        // requestBuilder all take it, so it sits early in the order.
        this.requestRouter = SingletonProvider.of(new RequestRouterBindings(appModule.adCache, appModule.timeSource, this.adsContextHolder, this.clockSupplier, ListenerDefaults.REQUEST_LISTENER, 1));
        this.bannerProvider = SingletonProvider.of(new BannerBindings(this.requestRouter, appModule.adCache, 2));
        this.viewProvider = SingletonProvider.of(new ViewBindings(this.settingsProvider, 1));
        this.viewTracker = SingletonProvider.of(new ViewTrackerBindings(this.viewProvider, appModule.preferences, appModule.timeSource, 1));
        // Depends on bannerProvider, which depends on requestRouter, and on viewTracker, which
        // depends on viewProvider. That chain fixes the order of the four preceding assignments.
        this.viewabilityProvider = SingletonProvider.of(new ViewabilityBindings(this.bannerProvider, AdExecutors.BACKGROUND, this.viewTracker, 1));
        this.cacheProvider = SingletonProvider.of(new CacheBindings(appModule.sdkConfig, appModule.versionInfo, 6));
        // Built from configModule and cacheProvider. It later becomes a collection provider in
        // mediationSet, not a single provider.
        this.cacheWrapper = new ViewabilityBindings(configModule, this.cacheProvider);
        this.eventBus = new EventBusBindings(formatModule, 2);
        // loaderProvider is read by mainProvider right after, and later by MraidLazyParams.
        this.loaderProvider = SingletonProvider.of(new LoaderBindings(this.appModule.webViewFactory, this.adsContextHolder, this.clockSupplier, 4));
        this.mainProvider = new MainBindings(this.loaderProvider, AdExecutors.BACKGROUND, 5);
        this.signalsProvider = SingletonProvider.of(SignalDefaults.SIGNAL_SOURCE);
        this.landingProvider = SingletonProvider.of(CoreDefaults.RENDERER_SOURCE);
        int mapInitialSize = ProviderMap.INITIAL_SIZE;
        // Keys are ComponentKey constants. The LinkedHashMap keeps insertion order, so SIGNALS
        // comes before RENDERER. If the two keys were equal, the second put would replace the
        // first.
        LinkedHashMap linkedHashMap = new LinkedHashMap(expectedCapacity);
        // Each requireNonNull throws NullPointerException with the message key or provider before
        // the put, so a null entry never enters the map.
        Objects.requireNonNull(ComponentKey.SIGNALS, "key");
        Objects.requireNonNull(this.signalsProvider, "provider");
        linkedHashMap.put(ComponentKey.SIGNALS, this.signalsProvider);
        Objects.requireNonNull(ComponentKey.RENDERER, "key");
        Objects.requireNonNull(this.landingProvider, "provider");
        linkedHashMap.put(ComponentKey.RENDERER, this.landingProvider);
        this.rendererMap = new ProviderMap(linkedHashMap);
        // rendererFactory reads configurationProvider and the ComponentKey map. rendererSupplier
        // wraps it and goes into pipelineRegistry as a collection provider.
        this.rendererFactory = new RendererFactory(this.configurationProvider, this.rendererMap);
        this.rendererSupplier = SingletonProvider.of(new MainBindings(AdExecutors.BACKGROUND, this.rendererFactory, 4));
        int setInitialSize = ProviderSet.INITIAL_SIZE;
        // Sized at exactly two, the number of adds that follow. The empty second list means this
        // set has no collection providers.
        List mediationProviders = new ArrayList<>(2);
        // Collections.emptyList() is immutable, so anything added to it would throw
        // UnsupportedOperationException. The code only passes it on.
        List mediationCollections = Collections.emptyList();
        mediationProviders.add(ListenerDefaults.MEDIATION_LISTENER);
        mediationProviders.add(AdapterDefaults.ADAPTER_LISTENER);
        this.mediationRegistry = new ProviderSet(mediationProviders, mediationCollections);
        // adapterProvider needs requestRouter and mediationRegistry, and bidProvider consumes it
        // next.
        this.adapterProvider = SingletonProvider.of(new AdapterBindings(this.requestRouter, this.mediationRegistry, this.appModule.settings, 1));
        List signalProviders = new ArrayList<>(1);
        List signalCollections = Collections.emptyList();
        signalProviders.add(SignalDefaults.SIGNAL_LISTENER);
        this.signalsRegistry = new ProviderSet(signalProviders, signalCollections);
        // Takes the one-element signal set and viewProvider, and is then handed to bidProvider.
        this.signalsProviderLazy = SingletonProvider.of(new SignalBindings(this.signalsRegistry, this.viewProvider, 4));
        this.bidProvider = SingletonProvider.of(new BidBindings(this.adapterProvider, AdExecutors.BACKGROUND, this.signalsProviderLazy, 1));
        this.slotCache = new SlotCache(configModule, this.cacheProvider);
        this.timerClockProvider = SingletonProvider.of(ConfigModule.TIMER_CLOCK_FACTORY);
        // The timer chain nests each object in the next: factory, then holder, then controller,
        // then runner. timerHolder and timerClockProvider are reused by timerScheduler further
        // down, so they are kept as fields.
        this.timerFactory = new TimerFactory(this.appModule.context);
        this.timerHolder = new TimerHolder(this.timerFactory, this.appModule.renderTimer);
        this.timerController = new TimerController(this.timerHolder, this.appModule.settingsStore);
        this.timerRunner = new TimerRunner(this.timerClockProvider, this.timerController);
        this.sessionSupplier = SingletonProvider.of(new MainBindings(this.timerRunner, AdExecutors.BACKGROUND, 6));
        // Both lists are sized at two, and the adds interleave between them. The final lists are
        // single providers [bidProvider, sessionSupplier] and collections [rendererSupplier,
        // slotCache].
        List pipelineProviders = new ArrayList<>(2);
        List pipelineCollections = new ArrayList<>(2);
        pipelineCollections.add(this.rendererSupplier);
        pipelineProviders.add(this.bidProvider);
        pipelineCollections.add(this.slotCache);
        pipelineProviders.add(this.sessionSupplier);
        this.pipelineRegistry = new ProviderSet(pipelineProviders, pipelineCollections);
        this.pipeline = new Pipeline(this.pipelineRegistry);
        // pipelineProvider wraps the pipeline with the background executor and appInfo. It is read
        // by dispatcherProvider, adStateTracker, rtbInterstitialRenderer, thirdPartyRenderer,
        // customRenderer, renderCoordinator, MraidProgressProcessor, VastBannerContentProcessor
        // and AdLoaderFactory.
        this.pipelineProvider = SingletonProvider.of(new BidBindings(AdExecutors.BACKGROUND, this.appModule.appInfo, this.pipeline, 5));
        // renderProvider is built from contextModule and the app context. More bindings read it
        // than any other, covering listeners, renderers, inspectors and connection handling.
        this.renderProvider = SingletonProvider.of(new RenderBindings(contextModule, this.appModule.context, 2));
        // connectionHolder and connectionSupplier are each passed to connectionListener and to
        // adStateTracker, so both sides receive the same objects.
        this.connectionHolder = new ConnectionHolder(this.renderProvider);
        this.connectionSupplier = SingletonProvider.of(new BannerBindings(this.renderProvider, this.connectionHolder, 4));
        this.dispatcherProvider = SingletonProvider.of(new DispatcherBindings(this.pipelineProvider, this.renderProvider, 6));
        this.reporterFactory = new ReporterBindings(AdExecutors.BACKGROUND, 2);
        // reporter wraps reporterFactory with appInfo. It is the single collection provider added
        // to listenerSet.
        this.reporter = new CacheBindings(this.reporterFactory, this.appModule.appInfo, 8);
        this.reporterProvider = SingletonProvider.of(new ViewTrackerBindings(this.appModule.settings, this.appModule.timeSource, this.adsContextHolder, 0));
        // storageProvider reads reporterProvider. It is later reused by listenerAdapter,
        // VastVideoExternalProcessors and several listener bindings, and is wrapped here by
        // storage.
        this.storageProvider = SingletonProvider.of(new StorageBindings(this.appModule.settings, this.reporterProvider, 1));
        this.storage = new StorageAccess(this.storageProvider);
        // adEventReporter receives both the storage wrapper and the raw storageProvider, plus the
        // app-level storageAccess, signalProvider, context holder and requestRouter.
        this.adEventReporter = new AdEventReporter(this.storage, this.appModule.storageAccess, this.storageProvider, this.signalProvider, this.adsContextHolder, this.requestRouter);
        this.pingListener = new PingBindings(this.appModule.adEventListener, this.adsContextHolder, this.appModule.context, this.appModule.urlHandler, 1);
        this.settingsListener = new SignalBindings(this.appModule.settings, this.adsContextHolder, 5);
        // A one-element set holding only the default request listener. Both defaultListenerAdapter
        // and defaultsListener read this same set.
        List defaultProviders = new ArrayList<>(1);
        List defaultCollections = Collections.emptyList();
        defaultProviders.add(ListenerDefaults.REQUEST_LISTENER);
        this.defaultListenerSet = new ProviderSet(defaultProviders, defaultCollections);
        this.defaultListenerAdapter = new AdapterBindings(AdExecutors.BACKGROUND, this.appModule.context, this.defaultListenerSet, 3);
        this.deviceEventListener = new DeviceEventListener(this.appModule.userAgent, this.appModule.deviceInfo, this.appModule.eventTracker);
        this.renderListener = new MainBindings(this.renderProvider, AdExecutors.BACKGROUND, 7);
        this.defaultsListener = new DefaultsListener(this.defaultListenerSet, 4);
        this.contextListenerSource = new ContextListenerSource(contextModule);
        this.contextListener = new BannerBindings(AdExecutors.BACKGROUND, this.contextListenerSource, 6);
        this.contextEventListener = new SignalBindings(this.appModule.context, AdExecutors.BACKGROUND, 6);
        this.connectionListener = new StorageBindings(this.connectionHolder, this.connectionSupplier, 8);
        this.requestListener = new ReleaseBindings(this.deferredReference, 5);
        this.timingListener = new TimingListener(this.adsContextHolder, this.appModule.executor, this.appModule.timeSource);
        this.backgroundListener = new DispatcherBindings(AdExecutors.BACKGROUND, this.appModule.context, 7);
        this.httpEventProvider = SingletonProvider.of(new AdapterBindings(this.appModule.httpClient, this.appModule.context, AdExecutors.BACKGROUND, 2));
        this.httpEventListener = new HttpEventBindings(this.httpEventProvider, AdExecutors.BACKGROUND, 4);
        this.executorListener = new ExecutorBindings(AdExecutors.BACKGROUND, this.appModule.context, this.appModule.executor, 1);
        this.appContextListener = new AppContextBindings(AdExecutors.BACKGROUND, this.appModule.context, 3);
        this.mainListener = new BrowserBindings(AdExecutors.BACKGROUND, 4);
        this.slotListener = new BidBindings(this.appModule.adSlotRegistry, AdExecutors.BACKGROUND, this.appModule.context, 3);
        this.busListener = new EventBusBindings(AdExecutors.BACKGROUND, 1);
        this.browserListener = new MainBindings(AdExecutors.BACKGROUND, this.appModule.browserSettings, 8);
        this.urlListener = new HttpEventBindings(AdExecutors.BACKGROUND, this.appModule.urlHandler, 5);
        // userAgentProvider wraps the app user agent with OptOutBindings. visibilityListener reads
        // it, and so does userAgentSupport, which feeds rtbInterstitialRenderer.
        this.userAgentProvider = SingletonProvider.of(new OptOutBindings(this.appModule.userAgent, 3));
        // This listener takes ten arguments, including renderProvider, the context holder,
        // userAgentProvider and memoryInfo. It therefore has to follow all of them.
        this.visibilityListener = new VisibilityBindings(AdExecutors.BACKGROUND, this.appModule.appInfo, ListenerDefaults.REQUEST_LISTENER, this.appModule.adFormatInfo, this.renderProvider, this.adsContextHolder, this.userAgentProvider, this.appModule.userAgent, this.appModule.memoryInfo, 0);
        this.rendererListener = new RendererBindings(AdExecutors.BACKGROUND, this.appModule.context, 6);
        // optionsModule goes through InstanceFactory.ofNullable and the cast like requestModule,
        // and only optionsListener reads the result.
        this.optionsReference = (InstanceFactory) InstanceFactory.ofNullable(optionsModule);
        this.optionsListener = new OptionsBindings(this.optionsReference, 2);
        this.settingsClockListener = new RenderBindings(this.settingsProvider, this.clockSupplier);
        this.locationListener = new LocationBindings(AdExecutors.BACKGROUND, this.appModule.locationInfo, this.adsContextHolder, ListenerDefaults.REQUEST_LISTENER, 1);
        this.webViewListener = new StorageBindings(AdExecutors.BACKGROUND, this.appModule.webViewFactory, 7);
        this.appInfoListener = new AppInfoListener(this.appModule.appInfo, ListenerDefaults.REQUEST_LISTENER, this.renderProvider, this.adsContextHolder, this.appModule.versionInfo);
        this.contextHolderListener = new ContextHolderBindings(AdExecutors.BACKGROUND, this.adsContextHolder, 2);
        this.urlHandlerListener = new PingBindings(this.appModule.context, this.appModule.urlHandler, this.appModule.appInfo, AdExecutors.BACKGROUND, 2);
        this.gestureListener = new ViewabilityBindings(AdExecutors.BACKGROUND, this.adsContextHolder, this.appModule.gestureDetector, 4);
        this.contextReleaseListener = new ReleaseBindings(this.appModule.context, 4);
        this.contextClockListener = new LoaderBindings(this.appModule.context, AdExecutors.BACKGROUND, this.adsContextHolder, 6);
        // 35 single providers and one collection provider
        ProviderSetBuilder listenerSetBuilder = new ProviderSetBuilder(35, 1);
        // reporter is registered through addCollectionProvider. Every other entry uses
        // addProvider, including the two listeners taken directly from appModule, adEventListener
        // and impressionListener.
        listenerSetBuilder.addCollectionProvider(this.reporter);
        listenerSetBuilder.addProvider(this.adEventReporter);
        listenerSetBuilder.addProvider(this.pingListener);
        listenerSetBuilder.addProvider(this.settingsListener);
        listenerSetBuilder.addProvider(this.defaultListenerAdapter);
        listenerSetBuilder.addProvider(this.deviceEventListener);
        listenerSetBuilder.addProvider(this.renderListener);
        listenerSetBuilder.addProvider(this.defaultsListener);
        listenerSetBuilder.addProvider(this.contextListener);
        listenerSetBuilder.addProvider(this.contextEventListener);
        listenerSetBuilder.addProvider(this.connectionListener);
        listenerSetBuilder.addProvider(this.requestListener);
        listenerSetBuilder.addProvider(this.timingListener);
        listenerSetBuilder.addProvider(this.backgroundListener);
        listenerSetBuilder.addProvider(this.httpEventListener);
        listenerSetBuilder.addProvider(this.executorListener);
        listenerSetBuilder.addProvider(this.appModule.adEventListener);
        listenerSetBuilder.addProvider(this.appContextListener);
        listenerSetBuilder.addProvider(this.appModule.impressionListener);
        listenerSetBuilder.addProvider(this.mainListener);
        listenerSetBuilder.addProvider(this.slotListener);
        listenerSetBuilder.addProvider(this.busListener);
        listenerSetBuilder.addProvider(this.browserListener);
        listenerSetBuilder.addProvider(this.urlListener);
        listenerSetBuilder.addProvider(this.visibilityListener);
        listenerSetBuilder.addProvider(this.rendererListener);
        listenerSetBuilder.addProvider(this.optionsListener);
        listenerSetBuilder.addProvider(this.settingsClockListener);
        listenerSetBuilder.addProvider(this.locationListener);
        listenerSetBuilder.addProvider(this.webViewListener);
        listenerSetBuilder.addProvider(this.appInfoListener);
        listenerSetBuilder.addProvider(this.contextHolderListener);
        listenerSetBuilder.addProvider(this.urlHandlerListener);
        listenerSetBuilder.addProvider(this.gestureListener);
        listenerSetBuilder.addProvider(this.contextReleaseListener);
        listenerSetBuilder.addProvider(this.contextClockListener);
        // The built set is read only by listenerRegistry, which also takes the context,
        // inspectorProvider and consent state.
        this.listenerSet = listenerSetBuilder.build();
        // inspectorProvider must exist before listenerRegistry. It is also shared by
        // requestBuilder, webClientProvider, renderCoordinator, networkInspector and
        // VastBannerContentProcessor.
        this.inspectorProvider = SingletonProvider.of(new InspectorBindings(this.appModule.inspector, 5));
        this.listenerRegistry = new ListenerRegistry(this.appModule.context, this.listenerSet, this.inspectorProvider, this.appModule.consentState);
        // adStateTracker has to follow listenerRegistry, dispatcherProvider and the connection
        // objects it receives. timerScheduler and AdLoaderFactory each take this same instance.
        this.adStateTracker = new AdStateTracker(this.pipelineProvider, this.appModule.executor, this.connectionHolder, this.clockProvider, this.connectionSupplier, this.dispatcherProvider, this.appModule.settingsStore, this.settingsProvider, this.listenerRegistry, this.adsContextHolder);
        // timerScheduler reuses the timerClockProvider and timerHolder built for the session timer
        // chain, rather than creating new ones.
        this.timerScheduler = new TimerScheduler(this.appModule.context, this.adStateTracker, this.timerClockProvider, this.timerHolder, this.appModule.settingsStore);
        // scheduledTimerProvider is read twice: by scheduledMainProvider right after, and by
        // scheduledContextProvider near the end of the constructor.
        this.scheduledTimerProvider = SingletonProvider.of(new HttpEventBindings(this.timerScheduler, this.appModule.settingsStore, 2));
        this.scheduledMainProvider = SingletonProvider.of(new BannerBindings(this.scheduledTimerProvider, AdExecutors.BACKGROUND, 5));
        // Capacities match the adds exactly: five single providers (adRequestFactory,
        // rendererProvider, viewabilityProvider, mainProvider, scheduledMainProvider) and two
        // collection providers (cacheWrapper, eventBus).
        List mediationSetProviders = new ArrayList<>(5);
        List mediationSetCollections = new ArrayList<>(2);
        mediationSetProviders.add(this.adRequestFactory);
        mediationSetProviders.add(this.rendererProvider);
        mediationSetProviders.add(this.viewabilityProvider);
        mediationSetCollections.add(this.cacheWrapper);
        mediationSetCollections.add(this.eventBus);
        mediationSetProviders.add(this.mainProvider);
        mediationSetProviders.add(this.scheduledMainProvider);
        this.mediationSet = new ProviderSet(mediationSetProviders, mediationSetCollections);
        // Backs getMediationManager. It needs mediationSet, so it comes after
        // scheduledMainProvider, which is the last binding added to that set.
        this.mediationManagerProvider = SingletonProvider.of(new MediationBindings(formatModule, this.mediationSet, 2));
        // requestBuilder reads the request router, context holder and inspectorProvider, and
        // AdLoaderFactory is its only consumer in this class.
        this.requestBuilder = new RequestBuilder(this.appModule.versionInfo, this.appModule.context, this.appModule.executor, this.adsContextHolder, ListenerDefaults.REQUEST_LISTENER, this.inspectorProvider, this.requestRouter);
        this.appMeasurementNpaSetter = new SetterBindings(this.appModule.measurementSettings, 0);
        this.inspectorServerDataSetter = new InspectorSetterBindings(this.appModule.webViewFactory, 0);
        // Same capacity as the ComponentKey map because it also holds two entries. Its keys are
        // method-name strings rather than ComponentKey constants.
        LinkedHashMap linkedHashMap0 = new LinkedHashMap(expectedCapacity);
        // The key checks are on string literals and always pass. The provider checks throw
        // NullPointerException with the message provider if a setter binding is null.
        Objects.requireNonNull("setAppMeasurementNPA", "key");
        Objects.requireNonNull(this.appMeasurementNpaSetter, "provider");
        linkedHashMap0.put("setAppMeasurementNPA", this.appMeasurementNpaSetter);
        Objects.requireNonNull("setInspectorServerData", "key");
        Objects.requireNonNull(this.inspectorServerDataSetter, "provider");
        linkedHashMap0.put("setInspectorServerData", this.inspectorServerDataSetter);
        this.inspectorSetters = new ProviderMap(linkedHashMap0);
        this.cookieSetter = new ViewBindings(this.renderProvider, 0);
        this.renderInBrowserSetter = new BrowserBindings(this.appModule.browserSettings, 0);
        this.contentUrlOptOutSetting = SingletonProvider.of(new OptOutBindings(this.appModule.settingsStore, 0));
        this.contentVerticalOptOutSetting = new ReleaseBindings(this.appModule.settingsStore, 0);
        this.measurementConsentSetter = new MeasurementBindings(this.appModule.context, 0);
        this.inspectorGestureSetter = new InspectorBindings(this.appModule.webViewFactory, 1);
        this.testModeSetter = new EventBusBindings(this.appModule.webViewFactory, 0);
        // Built with capacity seven, matching the seven put calls below, one per setting name.
        ProviderMapBuilder builder = new ProviderMapBuilder(7);
        builder.put("setCookie", this.cookieSetter);
        builder.put("setRenderInBrowser", this.renderInBrowserSetter);
        builder.put("contentUrlOptedOutSetting", this.contentUrlOptOutSetting);
        builder.put("contentVerticalOptedOutSetting", this.contentVerticalOptOutSetting);
        builder.put("setAppMeasurementConsentConfig", this.measurementConsentSetter);
        builder.put("setInspectorGesture", this.inspectorGestureSetter);
        builder.put("setTestMode", this.testModeSetter);
        this.settingSetters = builder.build();
        // settingHandler combines the two-entry inspector setter map with the seven-entry setting
        // map. AdLoaderFactory receives it.
        this.settingHandler = new SettingHandler(this.inspectorSetters, this.settingSetters);
        // cookieSync takes the cookie manager, network state, consent state and preferences, and
        // rendererRegistryProvider consumes it.
        this.cookieSync = new CookieSync(this.appModule.cookieManager, this.appModule.networkState, this.appModule.consentState, this.appModule.preferences);
        // timestampProvider is built over clockSupplier. It is shared by rendererRegistryProvider,
        // renderCoordinator and AdLoaderFactory.
        this.timestampProvider = SingletonProvider.of(new MeasurementBindings(this.clockSupplier, 4));
        // rendererRegistryProvider is read by fallbackVisibilityProvider, recursiveRenderer and
        // renderCoordinator, so it must precede all three.
        this.rendererRegistryProvider = SingletonProvider.of(new RendererRegistryFactory(this.appModule.settings, this.cookieSync, this.timestampProvider, this.appModule.requestQueue));
        this.contextFlags = new ContextFlags(contextModule);
        this.adapterNamesProvider = SingletonProvider.of(AdapterDefaults.ADAPTER_SOURCE);
        this.fallbackVisibilityProvider = SingletonProvider.of(new VisibilityBindings(this.rendererRegistryProvider, this.appModule.executor, this.storage, this.appModule.storageAccess, this.renderProvider, this.contextFlags, this.adapterNamesProvider, this.appModule.settings, this.appModule.httpClient, 1));
        // this is handed out here before the constructor finishes. Anything read through
        // componentReference while the constructor is still running would see later fields, such
        // as contentProcessors, still null.
        this.componentReference = (InstanceFactory) InstanceFactory.of(this.self);
        this.interstitialSupport = new InterstitialSupport(this.renderProvider, this.componentReference);
        this.userAgentSupport = new UserAgentSupport(this.userAgentProvider);
        // Each renderer is built from pipelineProvider or renderProvider plus its own support
        // objects. Here the support objects are interstitialSupport and userAgentSupport, both
        // just created.
        this.rtbInterstitialRenderer = new LocationBindings(this.pipelineProvider, this.appModule.viewRegistry, this.interstitialSupport, this.userAgentSupport, 0);
        this.thirdPartyRenderSupport = new ThirdPartyBindings(this.renderProvider, this.appModule.executor, this.componentReference, AdExecutors.BACKGROUND, 1);
        this.thirdPartyRenderer = new ThirdPartyRenderer(this.pipelineProvider, this.appModule.viewRegistry, this.appModule.thirdPartyRenderers, this.thirdPartyRenderSupport);
        this.webClientProvider = SingletonProvider.of(new WebClientBindings(this.appModule.context, this.appModule.appInfo, this.appModule.loggingBindings, this.inspectorProvider, 0));
        this.debugSettingsBinding = new BrowserBindings(this.appModule.debugSettings, 1);
        // firstPartyViewProvider reads webClientProvider and debugSettingsBinding, which were
        // built on the two previous assignments, along with configurationProvider.
        this.firstPartyViewProvider = SingletonProvider.of(new FirstPartyViewFactory(this.renderProvider, this.appModule.httpClient, this.webClientProvider, this.appModule.executor, this.appModule.requestBindings, this.configurationProvider, this.debugSettingsBinding));
        this.firstPartyRenderer = new FirstPartyRenderer(this.renderProvider, this.appModule.executor, this.adsContextHolder, this.appModule.adIdentifiers, this.componentReference, this.firstPartyViewProvider, 1);
        this.customRenderSupport = new CustomRenderSupport(rendererModule);
        this.customViewSupport = new CustomViewSupport(this.renderProvider, this.componentReference);
        this.customRenderer = new CustomRendererBindings(this.pipelineProvider, this.appModule.viewRegistry, this.customRenderSupport, this.customViewSupport, 2);
        this.customTabsRenderer = new CustomTabsRenderer(this.renderProvider, this.appModule.adIdentifiers, this.componentReference, this.appModule.browserSettings);
        this.contextRecursion = new ContextRecursion(contextModule);
        this.recursiveRenderSupport = new RecursiveRenderSupport(rendererModule);
        this.formatRenderSupport = new FormatRenderSupport(formatModule);
        // recursiveRenderer pulls from contextModule, rendererModule and formatModule through
        // three support wrappers, plus rendererRegistryProvider.
        this.recursiveRenderer = new ConfigurationBindings(this.appModule.versionInfo, this.contextRecursion, this.recursiveRenderSupport, this.formatRenderSupport, this.rendererRegistryProvider, 2);
        // Built with capacity six for the six renderer entries below. Keys are the renderer names
        // as strings.
        ProviderMapBuilder mapBuilder = new ProviderMapBuilder(6);
        mapBuilder.put("RtbRendererInterstitial", this.rtbInterstitialRenderer);
        mapBuilder.put("ThirdPartyRenderer", this.thirdPartyRenderer);
        mapBuilder.put("FirstPartyRenderer", this.firstPartyRenderer);
        mapBuilder.put("CustomRenderer", this.customRenderer);
        mapBuilder.put("CustomTabsRenderer", this.customTabsRenderer);
        mapBuilder.put("RecursiveRenderer", this.recursiveRenderer);
        this.renderers = mapBuilder.build();
        this.rendererSelectorProvider = SingletonProvider.of(new SetterBindings(this.renderers, 1));
        // renderCoordinator needs the pipeline, renderer registry, mediation manager, fallback
        // visibility, renderer selector, timestamp and inspector providers. It therefore sits
        // after all of them.
        this.renderCoordinator = new RenderCoordinator(this.appModule.context, this.pipelineProvider, this.rendererRegistryProvider, this.mediationManagerProvider, this.fallbackVisibilityProvider, this.appModule.requestQueue, this.rendererSelectorProvider, this.appModule.appInfo, this.timestampProvider, this.inspectorProvider);
        this.listenerAdapter = new ListenerAdapterBindings(listenerModule, this.storageProvider, 1);
        this.networkListenerProvider = SingletonProvider.of(new StorageBindings(this.networkProvider, AdExecutors.BACKGROUND, 4));
        // Two single providers and no collection providers: listenerAdapter and
        // networkListenerProvider. networkListenersProvider wraps the set for AdLoaderFactory.
        List networkProviders = new ArrayList<>(2);
        List networkCollections = Collections.emptyList();
        networkProviders.add(this.listenerAdapter);
        networkProviders.add(this.networkListenerProvider);
        this.networkListenerSet = new ProviderSet(networkProviders, networkCollections);
        this.networkListenersProvider = SingletonProvider.of(new InspectorBindings(this.networkListenerSet, 3));
        // Built from an explicit null through InstanceFactory.ofNullable, and AdLoaderFactory
        // receives it as one of its arguments.
        this.optionalView = (InstanceFactory) InstanceFactory.ofNullable(null);
        this.NetworkInspectorData = new InspectorDataFactory(this.appModule.context);
        this.OverlayFactory = new OverlayBuilder(this.appModule.overlayConfig);
        // OverlayBrandTimerSupplier is built over OverlayFactory. It is read twice, by
        // OverlaySingleTimerSupplier and by InspectorTimerDelegate.
        this.OverlayBrandTimerSupplier = new OverlayTimerFactory(this.appModule.context, this.appModule.timerConfig, this.OverlayFactory, this.appModule.overlaySettings, this.appModule.inspector);
        this.OverlaySingleTimerSupplier = new OverlayTimerSupplier(this.NetworkInspectorData, this.OverlayBrandTimerSupplier, this.appModule.inspector, this.appModule.context, this.appModule.executor);
        this.SdkCircleProgressFactory = new CircleProgressFactory(this.renderProvider);
        this.InspectorTimerDelegate = new InspectorTimer(this.SdkCircleProgressFactory, this.OverlayBrandTimerSupplier);
        this.networkInspector = new NetworkInspector(this.appModule.context, this.adsContextHolder, this.InspectorTimerDelegate, this.appModule.appInfo, this.timerClockProvider, this.inspectorProvider);
        // Sized for one entry. Unlike the two earlier maps, the put here is not preceded by
        // requireNonNull checks.
        LinkedHashMap inspectorMap = new LinkedHashMap(SharedModule.capacityFor(1));
        inspectorMap.put("Network", this.networkInspector);
        this.networkInspectors = new KeyedProviderMap(inspectorMap);
        this.VastVideoExternalProcessors = new VideoProcessorBindings(listenerModule, this.storageProvider, 1);
        this.EventStreamBannerExternalProcessors = SingletonProvider.of(new SignalBindings(this.networkProvider, AdExecutors.BACKGROUND, 3));
        this.eventStreamProvider = SingletonProvider.of(new EventStreamBindings(this.appModule.context, this.adsContextHolder, this.appModule.executor, this.appModule.settingsStore, this.appModule.deviceInfo, this.appModule.inspector, 0));
        this.EventStreamExternalProcessors = SingletonProvider.of(new ProcessorBindings(processorModule, this.eventStreamProvider, 1));
        this.MraidExternalProcessors = SingletonProvider.of(new MraidBindings(this.bannerProvider, AdExecutors.BACKGROUND, this.viewTracker, 5));
        this.MRAIDTagValidator = new TagValidatorBindings(configModule, this.cacheProvider, AdExecutors.BACKGROUND, 1);
        this.VideoAdIds = new RequestBindings(formatModule, 2);
        this.MraidLazyParams = new AppContextBindings(this.loaderProvider, AdExecutors.BACKGROUND, 1);
        this.SlotContentProviderFactory = new SlotContentFactory(this.appModule.context, this.appModule.adSlotRegistry);
        this.MraidLazyParams1 = SingletonProvider.of(new StorageBindings(this.SlotContentProviderFactory, AdExecutors.BACKGROUND, 5));
        // Capacities match the adds: six single providers and two collection providers
        // (MRAIDTagValidator and VideoAdIds), even though the adds interleave between the two
        // lists.
        List processorProviders = new ArrayList<>(6);
        List processorCollections = new ArrayList<>(2);
        processorProviders.add(this.VastVideoExternalProcessors);
        processorProviders.add(this.EventStreamBannerExternalProcessors);
        processorProviders.add(this.EventStreamExternalProcessors);
        processorProviders.add(this.MraidExternalProcessors);
        processorCollections.add(this.MRAIDTagValidator);
        processorCollections.add(this.VideoAdIds);
        processorProviders.add(this.MraidLazyParams);
        processorProviders.add(this.MraidLazyParams1);
        this.externalProcessors = new ProviderSet(processorProviders, processorCollections);
        // EventStreamBannerContentProcessor wraps externalProcessors. It is passed on twice, to
        // EventStreamVideoContentProcessor and to VastBannerContentProcessor.
        this.EventStreamBannerContentProcessor = new ContentProcessor(this.externalProcessors);
        this.EventStreamVideoContentProcessor = new VideoContentProcessor(this.networkInspectors, this.EventStreamBannerContentProcessor);
        // Each processor in this chain wraps the one before it: parse, then VAST modifier, then
        // progress. The progress processor also takes pipelineProvider, and AdLoaderFactory
        // receives it.
        this.MraidParseProcessor = new ParseProcessor(this.appModule.context, this.appModule.appInfo);
        this.MraidVastModifierProcessor = new VastModifierProcessor(this.MraidParseProcessor);
        this.MraidProgressProcessor = new ProgressProcessor(this.MraidVastModifierProcessor, this.pipelineProvider);
        this.EventLogProcessor = new EventLogBindings(this.appModule.context, this.appModule.appInfo);
        this.CreativeInfoFactory = new CreativeInfoBuilder(this.appModule.context, this.appModule.creativeSource, this.appModule.creativeDetails, this.OverlayFactory);
        // EventLogExternalProcessors joins the event log binding with CreativeInfoFactory.
        // CreativeInfoFactory shares OverlayFactory with the overlay timer chain.
        this.EventLogExternalProcessors = new EventLogProcessors(this.EventLogProcessor, this.CreativeInfoFactory);
        this.VastBannerContentProcessor = new BannerContentProcessor(this.EventStreamBannerContentProcessor, this.EventLogExternalProcessors, this.pipelineProvider, this.adsContextHolder, this.appModule.executor, this.appModule.inspector, this.inspectorProvider, this.appModule.context);
        // AdLoaderFactory takes thirteen arguments, so this assignment must follow every one of
        // them. The provider it produces is the one getAdLoader casts to AdLoader.
        this.contentProcessors = SingletonProvider.of(new AdLoaderFactory(this.requestBuilder, this.adsContextHolder, this.pipelineProvider, this.settingHandler, this.renderCoordinator, this.networkListenersProvider, this.optionalView, this.OverlaySingleTimerSupplier, this.adStateTracker, this.EventStreamVideoContentProcessor, this.timestampProvider, this.MraidProgressProcessor, this.VastBannerContentProcessor));
        this.configLoader = new LoaderBindings(configModule, this.cacheProvider);
        // formatEventListener and formatEvents are both FormatEventBindings over formatModule and
        // differ only in their integer argument.
        this.formatEventListener = new FormatEventBindings(formatModule, 0);
        this.listenerEvents = new ListenerEventBindings(listenerModule, this.storageProvider, 0);
        this.configProcessor = new MraidBindings(configModule, this.cacheProvider);
        this.formatState = new FormatStateBindings(formatModule, 0);
        this.inspectorDefaultsProvider = SingletonProvider.of(InspectorDefaults.INSPECTOR_SOURCE);
        this.inspectorReporter = new ReporterBindings(this.inspectorDefaultsProvider, 1);
        this.contextDebugFlags = new ContextDebugFlags(contextModule);
        this.listenerClicks = new ListenerClickBindings(listenerModule, this.storageProvider, 1);
        this.networkDispatcherProvider = SingletonProvider.of(new DispatcherBindings(this.networkProvider, AdExecutors.BACKGROUND, 4));
        this.configCacheLoader = new CacheLoaderBindings(configModule, this.cacheProvider);
        this.formatInfo = new FormatInfoBindings(formatModule, 0);
        this.formatView = new FormatViewBindings(formatModule, 1);
        this.listenerRender = new RenderBindings(listenerModule, this.storageProvider, 0);
        this.networkCacheProvider = SingletonProvider.of(new CacheBindings(this.networkProvider, AdExecutors.BACKGROUND, 4));
        this.configExecutor = new ExecutorBindings(configModule, this.cacheProvider);
        this.formatTag = new FormatTagBindings(formatModule, 1);
        this.formatSize = new FormatSizeBindings(formatModule, 1);
        this.formatEvents = new FormatEventBindings(formatModule, 1);
        // listenerProcessorProvider wraps ProcessorBindings over listenerModule and
        // storageProvider. The same class also produced EventStreamExternalProcessors, with
        // processorModule and eventStreamProvider as inputs.
        this.listenerProcessorProvider = SingletonProvider.of(new ProcessorBindings(listenerModule, this.storageProvider, 0));
        this.networkEventProvider = SingletonProvider.of(new NetworkEventBindings(this.networkProvider, AdExecutors.BACKGROUND, 2));
        this.bannerLoaderProvider = SingletonProvider.of(new LoaderBindings(this.bannerProvider, AdExecutors.BACKGROUND, this.viewTracker, 3));
        this.configBids = new BidBindings(configModule, this.cacheProvider);
        this.formatRelease = new ReleaseBindings(formatModule, 6);
        // defaultFormatFlag and alternateFormatFlag are both FormatFlagBindings and differ only in
        // their integer argument, 0 and 1.
        this.defaultFormatFlag = new FormatFlagBindings(0);
        // scheduledContextProvider reuses scheduledTimerProvider, the same provider that feeds
        // scheduledMainProvider in mediationSet.
        this.scheduledContextProvider = SingletonProvider.of(new AppContextBindings(this.scheduledTimerProvider, AdExecutors.BACKGROUND, 2));
        this.preload = new PreloadBindings(configModule, this.cacheProvider);
        this.formatLogging = new LoggingBindings(formatModule, 2);
        // preloadSet has no single providers. preload and formatLogging are its only collection
        // providers, and preloadReporterProvider wraps the set.
        List preloadProviders = Collections.emptyList();
        List preloadCollections = new ArrayList<>(2);
        preloadCollections.add(this.preload);
        preloadCollections.add(this.formatLogging);
        this.preloadSet = new ProviderSet(preloadProviders, preloadCollections);
        this.preloadReporterProvider = SingletonProvider.of(new ReporterBindings(this.preloadSet, 0));
        this.formatSizeDefaults = new FormatSizeBindings(formatModule, 0);
        this.formatDefaults = new FormatDefaults();
        this.formatListener = new FormatListenerBindings(formatModule, 2);
        this.formatAdapter = new FormatAdapterBindings(formatModule, 1);
        // formatAdapterSet holds only formatAdapter, as a collection provider, and
        // formatAdaptersProvider wraps it through InspectorBindings.
        List adapterProviders = Collections.emptyList();
        List adapterCollections = new ArrayList<>(1);
        adapterCollections.add(this.formatAdapter);
        this.formatAdapterSet = new ProviderSet(adapterProviders, adapterCollections);
        this.formatAdaptersProvider = SingletonProvider.of(new InspectorBindings(this.formatAdapterSet, 2));
        this.alternateFormatFlag = new FormatFlagBindings(1);
        // formatOptions is the last field assigned. After this point every final field of the
        // component is set.
        this.formatOptions = new FormatOptionBindings(formatModule, 0);
    }

}
