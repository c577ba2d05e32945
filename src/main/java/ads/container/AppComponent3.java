/*
 * Builds, in one constructor, a fixed graph of provider factories for an app-level component and
 * exposes a few of them through overridden getters. Apart from self, which its initializer sets,
 * every field is final and assigned once in the constructor, in dependency order. Each factory
 * receives root-component providers, constructor arguments, static constants or fields assigned
 * above it, so moving a statement above the fields it reads would pass null. Some factories are
 * wrapped by CachingProvider.of and stored as DependencyProvider. The core service, network
 * service and time source getters call get() on those wrappers and cast the result, while
 * createSession hands this component to a new AppComponent on each call.
 */
package ads.container;

import injection.EventTaskFactory;
import injection.LauncherSourceFactory;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

// Wires the providers of the app-level component.
public final class AppComponent3 extends BaseAppComponent {
   /**
    * Same reference as this. Field initializers run before the constructor body, so this is
    * already non-null when the constructor wraps it with ConstantProvider.of; createSession also
    * passes it to each new AppComponent.
    */
   public final AppComponent3 self = this;
   /**
    * Root component whose provider fields (contextProvider, clockProvider, storageProvider,
    * uiExecutorProvider and others) feed most factories below; createSession passes it on to every
    * session it creates.
    */
   public final RootComponent appContext;
   /**
    * Kept as a field because getThreadFactory reads it after construction. The constructor also
    * hands it to the context helper provider and to the activity listener, activity context,
    * activity helper, activity provider and activity state factories.
    */
   public final ActivityContextHelper activityLifecycleContextHelper;
   /**
    * Kept as a field because getAppInfo reads its appInfo field directly. The constructor also
    * passes it to the network service set, to testModeTask and to the launcher-named factories.
    */
   public final ProcessLauncher bindsProcessLauncher;
   /**
    * Wraps the activity context helper and is passed to over twenty factories in the constructor,
    * from contextValue and configLoader down to viewPipeline and coreService.
    */
   public final ContextHelperProvider contextHelper;
   public final ContextValueFactory contextValue;
   /**
    * getTimeSource returns this wrapper's get() result. It is also an argument to requestPipeline,
    * signalSet, componentBound, networkAdapter, adRequestPipeline and viewPipeline.
    */
   public final DependencyProvider timeSource;
   public final DependencyProvider sharedState;
   public final DependencyProvider configLoader;
   public final RequestPipelineFactory requestPipeline;
   public final ExecutorBoundFactory executorBound;
   public final RenderSettingFactory renderSettingHelper;
   public final DependencyProvider sessionFlag;
   public final DependencyProvider signalLoader;
   public final DependencyProvider signalsService;
   public final DependencyProvider rendererService;
   /**
    * Map factory over an insertion-ordered map with two ServiceKind keys, SIGNALS then RENDERER;
    * keyedServices combines it with signalLoader.
    */
   public final ValueMapFactory serviceMap;
   public final KeyedServiceFactory keyedServices;
   public final DependencyProvider keyedServiceProvider;
   public final ProviderSetFactory baseListenerSet;
   public final DependencyProvider listenerSetProvider;
   public final ProviderSetFactory signalListenerSet;
   public final DependencyProvider cookieSetting;
   public final DependencyProvider valueSetProvider;
   public final DependencyProvider listenerChain;
   public final DependencyProvider eventQueue;
   public final EventQueueFactory eventQueueFactory;
   /**
    * Shared report state: reportDispatcher, reporting and networkAdapter all receive this same
    * wrapper.
    */
   public final DependencyProvider reportStateProvider;
   public final ReportContextFactory reportContext;
   public final ReportRequestFactory reportRequest;
   public final ReportSchedulerFactory reportScheduler;
   public final ReportDispatcherFactory reportDispatcher;
   public final DependencyProvider reportDispatcherProvider;
   public final ProviderSetFactory adListenerSet;
   public final ListenerSetWrapper adListenerSetWrapper;
   /**
    * Wrapper combining the executor, the UI executor and the ad listener set. adListenerPair,
    * adLoader, both renderer setups, rtbRenderer, adRequestPipeline, viewRenderer, viewPipeline
    * and coreService all take it.
    */
   public final DependencyProvider adListeners;
   public final MeasurementNpaFactory npaSetting;
   public final InspectorServerDataFactory inspectorServerData;
   public final ValueMapFactory measurementSettings;
   /**
    * Built from the activity context helper and the root context; signalSource, networkSignal, the
    * request queue factories, the rtb request and the first-party factories take it, among others.
    */
   public final DependencyProvider activityListenerProvider;
   public final CookieSettingFactory cookieHandler;
   public final RenderSettingFactory renderInBrowserHandler;
   public final DependencyProvider contentUrlHandler;
   public final ContentVerticalSettingFactory contentVerticalHandler;
   public final ConsentConfigFactory consentConfigHandler;
   public final InspectorGestureFactory inspectorGestureHandler;
   public final TestModeFactory testModeHandler;
   /**
    * String-keyed map of seven setting handlers; settingHandler pairs it with the two-entry
    * measurementSettings map.
    */
   public final ValueMapFactory settingHandlers;
   public final SettingHandlerFactory settingHandler;
   public final RequestConfigFactory requestConfig;
   public final DependencyProvider sharedStateTask;
   public final DependencyProvider adRequest;
   public final DependencyProvider executorTask;
   public final ModuleBoundFactory moduleTask;
   /**
    * Constant provider over the appConfig argument, which may be null because it is created with
    * ofNullable.
    */
   public final ConstantProvider appConfigInstance;
   public final DependencyProvider appConfigProvider;
   public final DependencyProvider delayedAppConfigTask;
   public final DependencyProvider configListenerChain;
   public final DependencyProvider backgroundTask;
   public final DependencyProvider compositeConfigTask;
   public final CompositeTaskFactory eventTask;
   public final TestModeFactory testModeTask;
   public final DependencyProvider inspectorListener;
   public final ExecutorWrappedFactory inspectorExecutor;
   public final SignalSourceFactory signalSource;
   public final DependencyProvider signalListenerChain;
   public final DependencyProvider adListenerPair;
   public final SetAggregatorFactory aggregatedExecutor;
   public final QueueFactory executorQueue;
   public final DependencyProvider storageTask;
   public final DependencyProvider scheduledStorage;
   public final SchedulerBoundFactory storageScheduler;
   public final SignalCollectorFactory signalCollector;
   public final ParameterSourceFactory nativeParameters;
   public final ValueSetFactory storageValues;
   public final ProviderSetFactory contextValueSet;
   public final SetBackedFactory contextValueSetFactory;
   public final DeviceInfoFactory deviceInfo;
   public final ExecutorWrappedFactory activityExecutor;
   public final SetWrapperFactory contextValueWrapper;
   public final ActivityHelperFactory activityHelper;
   public final ListenerChainFactory activityListenerChain;
   public final ValueSetFactory contextValues;
   public final ScheduledTaskFactory signalSchedule;
   public final ContentVerticalSettingFactory appConfigSetting;
   public final HelperExecutorFactory helperExecutor;
   public final ExecutorPairFactory contextExecutor;
   public final DependencyProvider webViewSetProvider;
   public final LoggingFactory webViewLogger;
   public final EventBoundFactory clockEvents;
   public final ForwardingFactory contextForwarder;
   public final RenderSettingFactory executorSetting;
   public final UnitBoundFactory viewTreeUnit;
   public final TestModeFactory executorTestMode;
   public final ExecutorWrappedFactory renderSettingsExecutor;
   public final LoggingFactory parameterLogger;
   public final DependencyProvider deviceInfoTask;
   public final SignalCompositeFactory signalComposite;
   public final DelayedTaskFactory contextDelayedTask;
   public final ConstantProvider appOpenAdConfigInstance;
   public final ContextValueFactory appOpenAdConfigValue;
   public final ListenerBoundFactory sessionFlagListener;
   public final ContextValueBoundFactory locationValue;
   public final ScheduledTaskFactory inspectorTask;
   public final SignalAssemblerFactory signalAssembler;
   public final HelperBoundFactory helperBound;
   public final ParameterSourceFactory contextParameters;
   public final CompositeTaskFactory gestureTask;
   public final ContentVerticalSettingFactory contextSetting;
   public final CompositeListenerFactory contextListener;
   /**
    * Set factory built from 35 individual providers plus one collection provider; signalSet wraps
    * it.
    */
   public final ProviderSetFactory signalProviders;
   public final SignalSetFactory signalSet;
   public final AdLoaderFactory adLoader;
   public final ReportingFactory reporting;
   public final DependencyProvider reportingLogger;
   public final DependencyProvider reportingListenerChain;
   public final ProviderSetFactory launcherListenerSet;
   public final DependencyProvider networkService;
   public final ActivityContextFactory activityContext;
   public final DependencyProvider listenerDefaults;
   public final DependencyProvider adRequestComposite;
   /**
    * Constant provider over this component itself, created from self.
    */
   public final ConstantProvider componentInstance;
   public final CompositeTaskFactory requestQueueTask;
   public final RendererSetupFactory rendererSetup;
   public final CompositeListenerFactory requestQueueListener;
   public final RendererSetupFactory rtbRendererSetup;
   public final ThirdPartyRendererFactory thirdPartyRenderer;
   public final RtbRequestFactory rtbRequest;
   public final RtbSignalFactory rtbSignal;
   public final RtbRendererFactory rtbRenderer;
   public final DependencyProvider componentBound;
   public final RenderSettingFactory configSourceSetting;
   public final DependencyProvider firstPartyLoader;
   public final FirstPartyRendererFactory firstPartyRenderer;
   public final ActivityProviderFactory activityProvider;
   public final LauncherBoundFactory launcherBound;
   public final RecursiveRendererFactory recursiveRenderer;
   /**
    * Name-keyed map of four renderer factories; rendererHandler wraps it for adRequestPipeline.
    */
   public final ValueMapFactory renderers;
   public final DependencyProvider rendererHandler;
   public final AdRequestPipelineFactory adRequestPipeline;
   public final ListenerModuleFactory listenerModuleTask;
   public final DependencyProvider appConfigScheduled;
   public final ProviderSetFactory listenerModuleSet;
   public final DependencyProvider listenerModuleGesture;
   /**
    * Constant provider holding null, passed into coreService.
    */
   public final ConstantProvider nullInstance;
   public final NetworkClientFactory networkClient;
   public final NetworkConfigFactory networkConfigValue;
   public final NetworkRequestFactory networkRequest;
   public final NetworkSessionFactory networkSession;
   public final NetworkSignalFactory networkSignal;
   public final NetworkDispatcherFactory networkDispatcher;
   public final NetworkAdapterFactory networkAdapter;
   public final ProviderMapFactory networkAdapters;
   public final ListenerSetFactory listenerSet;
   public final DependencyProvider appConfigValues;
   public final DependencyProvider signalPipeline;
   public final DependencyProvider signalModuleValue;
   public final DependencyProvider configEventTask;
   public final EventExecutorFactory eventExecutor;
   public final LauncherValueFactory launcherValue;
   public final ForwardingFactory inspectorForwarder;
   public final ViewSignalFactory viewSignal;
   public final DependencyProvider viewSignalSchedule;
   public final ProviderSetFactory listenerAggregateSet;
   public final ListenerAggregateFactory listenerAggregate;
   public final NetworkAdapterMapFactory networkAdapterMap;
   public final ViewClientFactory viewClient;
   public final ViewWrapperFactory viewWrapper;
   public final ViewRendererFactory viewRenderer;
   public final ViewContextFactory viewContext;
   public final ViewRequestFactory viewRequest;
   public final ViewSessionFactory viewSession;
   public final ViewPipelineFactory viewPipeline;
   /**
    * getCoreService reads this wrapper. It is built last among the core objects because its
    * factory takes thirteen fields assigned earlier.
    */
   public final DependencyProvider coreService;
   public final CompositeListenerFactory eventListener;
   public final LauncherTaskFactory launcherTask;
   public final ListenerTaskFactory listenerTask;
   public final EventTaskFactory eventTaskPair;
   public final LauncherEventFactory launcherEvent;
   public final DependencyProvider defaultValue;
   public final DefaultValueFactory defaultValueFactory;
   public final ActivityStateFactory activityState;
   public final ListenerStreamFactory listenerStream;
   public final DependencyProvider appConfigPair;
   public final EventStreamFactory eventStream;
   public final LauncherResultFactory launcherResult;
   public final LauncherConfigFactory launcherConfig;
   public final ListenerBoundFactory listenerBound;
   public final DependencyProvider appConfigQueue;
   public final EventBoundFactory eventBound;
   public final LauncherFlagFactory launcherFlag;
   public final LauncherStateFactory launcherState;
   public final LauncherTaskFactory launcherSecondaryTask;
   public final DependencyProvider listenerModuleValue;
   public final DependencyProvider appConfigExecutor;
   public final DependencyProvider configListener;
   public final UnitBoundFactory eventUnit;
   public final ContentVerticalSettingFactory launcherSetting;
   public final FlagFactory defaultFlag;
   public final DependencyProvider reportingForwarder;
   public final EventPairFactory eventPair;
   public final LauncherSourceFactory launcherSource;
   public final ProviderSetFactory eventLauncherSet;
   public final DependencyProvider eventLauncherAggregate;
   public final LauncherStateFactory launcherStateDefault;
   public final NoOpFactory noOp;
   public final LauncherHandleFactory launcherHandle;
   public final LauncherOptionFactory launcherOption;
   public final ProviderSetFactory launcherOptionSet;
   public final DependencyProvider launcherOptionGesture;
   public final FlagFactory enabledFlag;
   public final LauncherInfoFactory launcherInfo;

   /**
    * Assigns every field in a single pass. Statement order is dependency order, because each
    * factory constructor takes fields that are already built, and a field read before its
    * assignment here would still be null. appConfig and appOpenAdConfig go through
    * ConstantProvider.ofNullable, so null is accepted for them.
    */
   public AppComponent3(RootComponent appContext, ListenerModule listenerModule, ConfigModule configProvider, SignalModule signalModule, EventModule eventModule, ProcessLauncher bindsProcessLauncher, ActivityContextHelper activityLifecycleContextHelper, EventModule secondaryEventModule, AppConfig appConfig, AppOpenAdConfig appOpenAdConfig) {
      this.appContext = appContext;
      this.activityLifecycleContextHelper = activityLifecycleContextHelper;
      this.bindsProcessLauncher = bindsProcessLauncher;
      // Built first because contextValue, configLoader, requestPipeline and many later factories
      // take it as an argument.
      this.contextHelper = new ContextHelperProvider(activityLifecycleContextHelper);
      this.contextValue = new ContextValueFactory(this.contextHelper, 1);
      // Wraps an InspectorGestureFactory over the root time provider. The trailing integer is
      // passed through unchanged, and other instances of the same factory class below take
      // different values.
      this.timeSource = CachingProvider.of(new InspectorGestureFactory(appContext.timeProvider, 5));
      this.sharedState = CachingProvider.of(CoreFactories.SHARED_STATE_FACTORY);
      // Needs sharedState and contextValue, which is why both are assigned just above.
      this.configLoader = CachingProvider.of(new ConfigLoaderFactory(appContext.configStoreProvider, appContext.handlerProvider, this.contextHelper, this.sharedState, this.contextValue, 1));
      // This one local is passed wherever an executor argument appears below, so all those
      // factories share ExecutorModule.EXECUTOR.
      ExecutorProvider executor = ExecutorModule.EXECUTOR;
      this.requestPipeline = new RequestPipelineFactory(appContext.applicationProvider, appContext.contextProvider, appContext.clockProvider, this.contextHelper, this.contextValue, this.timeSource, this.configLoader);
      this.executorBound = new ExecutorBoundFactory(appContext.contextProvider);
      this.renderSettingHelper = new RenderSettingFactory(this.contextHelper, 2);
      this.sessionFlag = CachingProvider.of(EventModule.SESSION_FLAG_FACTORY);
      // Takes executorBound, renderSettingHelper and sessionFlag, so those three are built
      // immediately before it.
      this.signalLoader = CachingProvider.of(new SignalLoaderFactory(appContext.contextProvider, this.executorBound, appContext.clockProvider, this.renderSettingHelper, this.sessionFlag, 1));
      this.signalsService = CachingProvider.of(SignalFactories.SIGNALS_FACTORY);
      this.rendererService = CachingProvider.of(CoreFactories.RENDERER_FACTORY);
      int mapFactoryMarker = ValueMapFactory.INIT_MARKER;
      // LinkedHashMap keeps insertion order, so the service map iterates SIGNALS first, then
      // RENDERER. Its initial capacity comes from ConfigModule.capacityFor for the two entries.
      AbstractMap serviceEntries = new LinkedHashMap<>(ConfigModule.capacityFor(2));
      ServiceKind signalsKey = ServiceKind.SIGNALS;
      // Key and provider are both checked before insertion. A null throws NullPointerException
      // with the message key or provider instead of storing a null entry.
      Objects.requireNonNull(signalsKey, "key");
      Objects.requireNonNull(this.signalsService, "provider");
      serviceEntries.put(signalsKey, this.signalsService);
      ServiceKind rendererKey = ServiceKind.RENDERER;
      Objects.requireNonNull(rendererKey, "key");
      Objects.requireNonNull(this.rendererService, "provider");
      serviceEntries.put(rendererKey, this.rendererService);
      this.serviceMap = new ValueMapFactory(serviceEntries);
      this.keyedServices = new KeyedServiceFactory(this.signalLoader, this.serviceMap);
      // Wraps keyedServices with the shared executor; it becomes one of the two group entries of
      // adListenerSet.
      this.keyedServiceProvider = CachingProvider.of(new ExecutorWrappedFactory(executor, this.keyedServices, 4));
      int setFactoryMarker = ProviderSetFactory.INIT_MARKER;
      // Capacity 2 matches the two listener factories added below. The groups list is
      // Collections.emptyList(), which is immutable, so this set gets items only.
      List baseListenerItems = new ArrayList<>(2);
      List baseListenerGroups = Collections.emptyList();
      baseListenerItems.add(ListenerFactories.BASE_LISTENER_FACTORY);
      baseListenerItems.add(DefaultListenerFactories.SECONDARY_LISTENER_FACTORY);
      this.baseListenerSet = new ProviderSetFactory(baseListenerItems, baseListenerGroups);
      // Combines configLoader, the base listener set and root storage into one wrapper that
      // listenerChain consumes.
      this.listenerSetProvider = CachingProvider.of(new SetBackedFactory(this.configLoader, this.baseListenerSet, appContext.storageProvider, 1));
      List signalListenerItems = new ArrayList<>(1);
      List signalListenerGroups = Collections.emptyList();
      signalListenerItems.add(SignalFactories.SIGNAL_LISTENER_FACTORY);
      this.signalListenerSet = new ProviderSetFactory(signalListenerItems, signalListenerGroups);
      this.cookieSetting = CachingProvider.of(new CookieSettingFactory(this.sessionFlag, 1));
      this.valueSetProvider = CachingProvider.of(new ValueSetFactory(this.signalListenerSet, this.cookieSetting, 4));
      // Needs both listenerSetProvider and valueSetProvider, so it comes after the signal listener
      // set and cookie setting are built.
      this.listenerChain = CachingProvider.of(new UnitBoundFactory(this.listenerSetProvider, executor, this.valueSetProvider, 1));
      this.eventQueue = CachingProvider.of(new QueueFactory(appContext.queueProvider, appContext.applicationProvider, 6));
      // Pairs eventModule with eventQueue. The same two arguments recur in eventTask,
      // eventExecutor, eventListener, eventTaskPair, eventStream, eventBound, eventUnit and
      // eventPair.
      this.eventQueueFactory = new EventQueueFactory(eventModule, this.eventQueue);
      this.reportStateProvider = CachingProvider.of(EventModule.REPORT_STATE_FACTORY);
      // Report chain built bottom-up: context, then request from context, scheduler from request,
      // dispatcher from state and scheduler, finally wrapped with the executor. reportRequest is
      // reused later by reporting.
      this.reportContext = new ReportContextFactory(appContext.contextProvider);
      this.reportRequest = new ReportRequestFactory(this.reportContext, appContext.reportingProvider);
      this.reportScheduler = new ReportSchedulerFactory(this.reportRequest, appContext.scheduledExecutorProvider);
      this.reportDispatcher = new ReportDispatcherFactory(this.reportStateProvider, this.reportScheduler);
      this.reportDispatcherProvider = CachingProvider.of(new ExecutorWrappedFactory(this.reportDispatcher, executor, 6));
      // Items and groups go into separate lists although the adds interleave; only the order
      // inside each list reaches ProviderSetFactory. Items are listenerChain then
      // reportDispatcherProvider, groups are keyedServiceProvider then eventQueueFactory, each
      // list ending with the 2 entries its capacity allows for.
      List adListenerItems = new ArrayList<>(2);
      List adListenerGroups = new ArrayList<>(2);
      adListenerGroups.add(this.keyedServiceProvider);
      adListenerItems.add(this.listenerChain);
      adListenerGroups.add(this.eventQueueFactory);
      adListenerItems.add(this.reportDispatcherProvider);
      this.adListenerSet = new ProviderSetFactory(adListenerItems, adListenerGroups);
      this.adListenerSetWrapper = new ListenerSetWrapper(this.adListenerSet);
      // Wraps the ad listener set with the shared executor and the root UI executor.
      this.adListeners = CachingProvider.of(new UnitBoundFactory(executor, appContext.uiExecutorProvider, this.adListenerSetWrapper, 5));
      this.npaSetting = new MeasurementNpaFactory(appContext.measurementProvider, 0);
      this.inspectorServerData = new InspectorServerDataFactory(appContext.inspectorProvider, 0);
      // Two-entry measurement map, checked like the service map. The keys are string literals and
      // can never be null, so only the provider checks can fail.
      AbstractMap measurementEntries = new LinkedHashMap<>(ConfigModule.capacityFor(2));
      Objects.requireNonNull("setAppMeasurementNPA", "key");
      Objects.requireNonNull(this.npaSetting, "provider");
      measurementEntries.put("setAppMeasurementNPA", this.npaSetting);
      Objects.requireNonNull("setInspectorServerData", "key");
      Objects.requireNonNull(this.inspectorServerData, "provider");
      measurementEntries.put("setInspectorServerData", this.inspectorServerData);
      this.measurementSettings = new ValueMapFactory(measurementEntries);
      this.activityListenerProvider = CachingProvider.of(new ListenerBoundFactory(activityLifecycleContextHelper, appContext.contextProvider, 2));
      this.cookieHandler = new CookieSettingFactory(this.activityListenerProvider, 0);
      this.renderInBrowserHandler = new RenderSettingFactory(appContext.renderSettingsProvider, 0);
      this.contentUrlHandler = CachingProvider.of(new ContentUrlSettingFactory(appContext.scheduledExecutorProvider, 0));
      this.contentVerticalHandler = new ContentVerticalSettingFactory(appContext.scheduledExecutorProvider, 0);
      this.consentConfigHandler = new ConsentConfigFactory(appContext.contextProvider, 0);
      this.inspectorGestureHandler = new InspectorGestureFactory(appContext.inspectorProvider, 1);
      this.testModeHandler = new TestModeFactory(appContext.inspectorProvider, 0);
      // Capacity 7 matches the seven puts below. The keys differ from the two measurement keys, so
      // settingHandler sees nine distinct setting names across its two maps.
      ValueMapBuilder handlerBuilder = new ValueMapBuilder(7);
      handlerBuilder.put("setCookie", this.cookieHandler);
      handlerBuilder.put("setRenderInBrowser", this.renderInBrowserHandler);
      handlerBuilder.put("contentUrlOptedOutSetting", this.contentUrlHandler);
      handlerBuilder.put("contentVerticalOptedOutSetting", this.contentVerticalHandler);
      handlerBuilder.put("setAppMeasurementConsentConfig", this.consentConfigHandler);
      handlerBuilder.put("setInspectorGesture", this.inspectorGestureHandler);
      handlerBuilder.put("setTestMode", this.testModeHandler);
      this.settingHandlers = handlerBuilder.build();
      this.settingHandler = new SettingHandlerFactory(this.measurementSettings, this.settingHandlers);
      this.requestConfig = new RequestConfigFactory(appContext.requestIdProvider, appContext.userAgentProvider, appContext.consentProvider, appContext.preferencesProvider);
      this.sharedStateTask = CachingProvider.of(new ConsentConfigFactory(this.sharedState, 4));
      // Takes sharedStateTask and requestConfig, so both are assigned first; adRequest later feeds
      // adRequestComposite, recursiveRenderer and adRequestPipeline.
      this.adRequest = CachingProvider.of(new AdRequestFactory(appContext.storageProvider, this.requestConfig, this.sharedStateTask, appContext.adRequestProvider));
      this.executorTask = CachingProvider.of(new ExecutorTaskFactory(appContext.contextProvider, appContext.handlerProvider, 2));
      this.moduleTask = new ModuleBoundFactory(configProvider, this.executorTask, 1);
      // ofNullable accepts a null appConfig. The field stores the result cast to ConstantProvider,
      // which throws ClassCastException if the factory is another type, while ConfigBoundFactory
      // receives the uncast local.
      ProviderFactory appConfigFactory = ConstantProvider.ofNullable(appConfig);
      this.appConfigInstance = (ConstantProvider) appConfigFactory;
      // appConfigProvider feeds the delayed, scheduled, value-set, pair, queue and executor
      // variants built from it below.
      this.appConfigProvider = CachingProvider.of(new ConfigBoundFactory(this.signalLoader, appConfigFactory, 1));
      this.delayedAppConfigTask = CachingProvider.of(new DelayedTaskFactory(this.appConfigProvider, executor, 5));
      this.configListenerChain = CachingProvider.of(new ListenerChainFactory(this.configLoader, appContext.configStoreProvider, 2));
      this.backgroundTask = CachingProvider.of(new BackgroundTaskFactory(this.cookieSetting, appContext.preferencesProvider, appContext.handlerProvider, 1));
      // Combines configListenerChain and backgroundTask with the executor; configEventTask and
      // configListener later take the same two wrappers.
      this.compositeConfigTask = CachingProvider.of(new CompositeTaskFactory(this.configListenerChain, executor, this.backgroundTask, 1));
      this.eventTask = new CompositeTaskFactory(eventModule, this.eventQueue);
      this.testModeTask = new TestModeFactory(bindsProcessLauncher, 2);
      this.inspectorListener = CachingProvider.of(new CompositeListenerFactory(appContext.inspectorProvider, this.contextHelper, this.sharedState, 4));
      this.inspectorExecutor = new ExecutorWrappedFactory(this.inspectorListener, executor, 5);
      // Built from the activity listener provider; signalListenerChain, signalSchedule and
      // adLoader take it.
      this.signalSource = new SignalSourceFactory(this.activityListenerProvider);
      this.signalListenerChain = CachingProvider.of(new ListenerChainFactory(this.activityListenerProvider, this.signalSource, 4));
      this.adListenerPair = CachingProvider.of(new ExecutorPairFactory(this.adListeners, this.activityListenerProvider, 6));
      this.aggregatedExecutor = new SetAggregatorFactory(executor, 2);
      // Collection-valued provider; it is the only entry added to the signal builder through
      // addCollectionProvider.
      this.executorQueue = new QueueFactory(this.aggregatedExecutor, appContext.uiExecutorProvider, 8);
      // Storage chain: storageTask feeds scheduledStorage, which feeds storageScheduler and
      // signalCollector. scheduledStorage also goes to every factory below that takes
      // listenerModule.
      this.storageTask = CachingProvider.of(new BackgroundTaskFactory(appContext.storageProvider, appContext.handlerProvider, this.contextHelper, 0));
      this.scheduledStorage = CachingProvider.of(new ScheduledTaskFactory(appContext.storageProvider, this.storageTask, 1));
      this.storageScheduler = new SchedulerBoundFactory(this.scheduledStorage);
      this.signalCollector = new SignalCollectorFactory(this.storageScheduler, appContext.sdkVersionProvider, this.scheduledStorage, this.executorTask, this.contextHelper, this.configLoader);
      this.nativeParameters = new ParameterSourceFactory(appContext.nativeSignalProvider, this.contextHelper, appContext.contextProvider, appContext.parameterProvider, 1);
      this.storageValues = new ValueSetFactory(appContext.storageProvider, this.contextHelper, 5);
      // Single-item set holding contextValue; contextValueSetFactory and contextValueWrapper both
      // take it.
      List contextValueItems = new ArrayList<>(1);
      List contextValueGroups = Collections.emptyList();
      contextValueItems.add(this.contextValue);
      this.contextValueSet = new ProviderSetFactory(contextValueItems, contextValueGroups);
      this.contextValueSetFactory = new SetBackedFactory(executor, appContext.contextProvider, this.contextValueSet, 3);
      this.deviceInfo = new DeviceInfoFactory(appContext.deviceInfoProvider, appContext.displayProvider, appContext.localeProvider);
      this.activityExecutor = new ExecutorWrappedFactory(this.activityListenerProvider, executor, 7);
      this.contextValueWrapper = new SetWrapperFactory(this.contextValueSet, 4);
      this.activityHelper = new ActivityHelperFactory(activityLifecycleContextHelper);
      this.activityListenerChain = new ListenerChainFactory(executor, this.activityHelper, 6);
      this.contextValues = new ValueSetFactory(appContext.contextProvider, executor, 6);
      this.signalSchedule = new ScheduledTaskFactory(this.signalSource, this.signalListenerChain, 8);
      this.appConfigSetting = new ContentVerticalSettingFactory(this.appConfigInstance, 5);
      this.helperExecutor = new HelperExecutorFactory(this.contextHelper, appContext.clockProvider, appContext.handlerProvider);
      this.contextExecutor = new ExecutorPairFactory(executor, appContext.contextProvider, 7);
      this.webViewSetProvider = CachingProvider.of(new SetBackedFactory(appContext.webViewProvider, appContext.contextProvider, executor, 2));
      this.webViewLogger = new LoggingFactory(this.webViewSetProvider, executor, 4);
      this.clockEvents = new EventBoundFactory(executor, appContext.contextProvider, appContext.clockProvider, 1);
      this.contextForwarder = new ForwardingFactory(executor, appContext.contextProvider, 3);
      this.executorSetting = new RenderSettingFactory(executor, 4);
      this.viewTreeUnit = new UnitBoundFactory(appContext.viewTreeProvider, executor, appContext.contextProvider, 3);
      this.executorTestMode = new TestModeFactory(executor, 1);
      this.renderSettingsExecutor = new ExecutorWrappedFactory(executor, appContext.renderSettingsProvider, 8);
      this.parameterLogger = new LoggingFactory(executor, appContext.parameterProvider, 5);
      // Shared device-info wrapper used by signalComposite and rtbSignal.
      this.deviceInfoTask = CachingProvider.of(new ContentUrlSettingFactory(appContext.deviceInfoProvider, 3));
      this.signalComposite = new SignalCompositeFactory(executor, appContext.uiExecutorProvider, this.contextValue, appContext.sessionProvider, this.activityListenerProvider, this.contextHelper, this.deviceInfoTask, appContext.deviceInfoProvider, appContext.experimentProvider, 0);
      this.contextDelayedTask = new DelayedTaskFactory(executor, appContext.contextProvider, 6);
      // Same pattern as appConfig: ofNullable accepts null, the field holds the cast result and
      // the uncast local feeds appOpenAdConfigValue.
      ProviderFactory appOpenAdConfigFactory = ConstantProvider.ofNullable(appOpenAdConfig);
      this.appOpenAdConfigInstance = (ConstantProvider) appOpenAdConfigFactory;
      this.appOpenAdConfigValue = new ContextValueFactory(appOpenAdConfigFactory, 2);
      this.sessionFlagListener = new ListenerBoundFactory(this.sessionFlag, this.sharedState);
      this.locationValue = new ContextValueBoundFactory(executor, appContext.locationProvider, this.contextHelper, this.contextValue, 1);
      this.inspectorTask = new ScheduledTaskFactory(executor, appContext.inspectorProvider, 7);
      this.signalAssembler = new SignalAssemblerFactory(appContext.uiExecutorProvider, this.contextValue, this.activityListenerProvider, this.contextHelper, appContext.applicationProvider);
      this.helperBound = new HelperBoundFactory(executor, this.contextHelper, 2);
      this.contextParameters = new ParameterSourceFactory(appContext.contextProvider, appContext.parameterProvider, appContext.uiExecutorProvider, executor, 2);
      this.gestureTask = new CompositeTaskFactory(executor, this.contextHelper, appContext.gestureProvider, 4);
      this.contextSetting = new ContentVerticalSettingFactory(appContext.contextProvider, 4);
      this.contextListener = new CompositeListenerFactory(appContext.contextProvider, executor, this.contextHelper, 6);
      // Capacities 35 and 1 equal the calls below: 35 addProvider calls and one
      // addCollectionProvider call. Two entries come straight from the root component,
      // nativeSignalProvider and querySignalProvider, rather than from this component's fields.
      ProviderSetBuilder signalBuilder = new ProviderSetBuilder(35, 1);
      signalBuilder.addCollectionProvider(this.executorQueue);
      signalBuilder.addProvider(this.signalCollector);
      signalBuilder.addProvider(this.nativeParameters);
      signalBuilder.addProvider(this.storageValues);
      signalBuilder.addProvider(this.contextValueSetFactory);
      signalBuilder.addProvider(this.deviceInfo);
      signalBuilder.addProvider(this.activityExecutor);
      signalBuilder.addProvider(this.contextValueWrapper);
      signalBuilder.addProvider(this.activityListenerChain);
      signalBuilder.addProvider(this.contextValues);
      signalBuilder.addProvider(this.signalSchedule);
      signalBuilder.addProvider(this.appConfigSetting);
      signalBuilder.addProvider(this.helperExecutor);
      signalBuilder.addProvider(this.contextExecutor);
      signalBuilder.addProvider(this.webViewLogger);
      signalBuilder.addProvider(this.clockEvents);
      signalBuilder.addProvider(this.appContext.nativeSignalProvider);
      signalBuilder.addProvider(this.contextForwarder);
      signalBuilder.addProvider(this.appContext.querySignalProvider);
      signalBuilder.addProvider(this.executorSetting);
      signalBuilder.addProvider(this.viewTreeUnit);
      signalBuilder.addProvider(this.executorTestMode);
      signalBuilder.addProvider(this.renderSettingsExecutor);
      signalBuilder.addProvider(this.parameterLogger);
      signalBuilder.addProvider(this.signalComposite);
      signalBuilder.addProvider(this.contextDelayedTask);
      signalBuilder.addProvider(this.appOpenAdConfigValue);
      signalBuilder.addProvider(this.sessionFlagListener);
      signalBuilder.addProvider(this.locationValue);
      signalBuilder.addProvider(this.inspectorTask);
      signalBuilder.addProvider(this.signalAssembler);
      signalBuilder.addProvider(this.helperBound);
      signalBuilder.addProvider(this.contextParameters);
      signalBuilder.addProvider(this.gestureTask);
      signalBuilder.addProvider(this.contextSetting);
      signalBuilder.addProvider(this.contextListener);
      this.signalProviders = signalBuilder.build();
      // Combines the assembled signal providers with the root context, timeSource and the root
      // consent provider.
      this.signalSet = new SignalSetFactory(appContext.contextProvider, this.signalProviders, this.timeSource, appContext.consentProvider);
      // Takes ten providers, including adListeners and signalSet, so it must follow both.
      // reporting and coreService consume it.
      this.adLoader = new AdLoaderFactory(this.adListeners, appContext.clockProvider, this.signalSource, this.executorBound, this.signalListenerChain, this.adListenerPair, appContext.scheduledExecutorProvider, this.sessionFlag, this.signalSet, this.contextHelper);
      this.reporting = new ReportingFactory(appContext.contextProvider, this.adLoader, this.reportStateProvider, this.reportRequest, appContext.scheduledExecutorProvider);
      this.reportingLogger = CachingProvider.of(new LoggingFactory(this.reporting, appContext.scheduledExecutorProvider, 2));
      this.reportingListenerChain = CachingProvider.of(new ListenerChainFactory(this.reportingLogger, executor, 5));
      // Capacity 5 matches the items moduleTask, delayedAppConfigTask, compositeConfigTask,
      // inspectorExecutor and reportingListenerChain. The groups list receives eventTask and
      // testModeTask.
      List launcherListenerItems = new ArrayList<>(5);
      List launcherListenerGroups = new ArrayList<>(2);
      launcherListenerItems.add(this.moduleTask);
      launcherListenerItems.add(this.delayedAppConfigTask);
      launcherListenerItems.add(this.compositeConfigTask);
      launcherListenerGroups.add(this.eventTask);
      launcherListenerGroups.add(this.testModeTask);
      launcherListenerItems.add(this.inspectorExecutor);
      launcherListenerItems.add(this.reportingListenerChain);
      this.launcherListenerSet = new ProviderSetFactory(launcherListenerItems, launcherListenerGroups);
      // getNetworkService returns this wrapper's get() result. adRequestPipeline also takes it.
      this.networkService = CachingProvider.of(new LauncherSetFactory(bindsProcessLauncher, this.launcherListenerSet, 2));
      this.activityContext = new ActivityContextFactory(activityLifecycleContextHelper);
      this.listenerDefaults = CachingProvider.of(DefaultListenerFactories.LISTENER_DEFAULTS_FACTORY);
      this.adRequestComposite = CachingProvider.of(new SignalCompositeFactory(this.adRequest, appContext.clockProvider, this.storageScheduler, appContext.sdkVersionProvider, this.activityListenerProvider, this.activityContext, this.listenerDefaults, appContext.storageProvider, appContext.webViewProvider, 1));
      // Uses of rather than ofNullable because self is set before this body runs. The uncast local
      // goes to requestQueueTask, requestQueueListener and rtbRequest, while firstPartyRenderer
      // takes the cast field.
      ProviderFactory componentFactory = ConstantProvider.of(this.self);
      this.componentInstance = (ConstantProvider) componentFactory;
      this.requestQueueTask = new CompositeTaskFactory(this.activityListenerProvider, appContext.requestQueueProvider, componentFactory, 3);
      // Two RendererSetupFactory instances differ in their third and fourth arguments:
      // eventBusProvider with requestQueueTask here, rtbProvider with requestQueueListener below.
      // thirdPartyRenderer combines both.
      this.rendererSetup = new RendererSetupFactory(this.adListeners, appContext.mediationProvider, appContext.eventBusProvider, this.requestQueueTask);
      this.requestQueueListener = new CompositeListenerFactory(this.activityListenerProvider, appContext.requestQueueProvider, componentFactory, 5);
      this.rtbRendererSetup = new RendererSetupFactory(this.adListeners, appContext.mediationProvider, appContext.rtbProvider, this.requestQueueListener);
      this.thirdPartyRenderer = new ThirdPartyRendererFactory(this.rendererSetup, this.rtbRendererSetup, this.contextHelper, 0);
      this.rtbRequest = new RtbRequestFactory(this.activityListenerProvider, componentFactory);
      this.rtbSignal = new RtbSignalFactory(this.deviceInfoTask);
      // Built from the rtb request and rtb signal factories plus adListeners and the root
      // mediation provider.
      this.rtbRenderer = new RtbRendererFactory(this.adListeners, appContext.mediationProvider, this.rtbRequest, this.rtbSignal, 1);
      this.componentBound = CachingProvider.of(new ComponentBoundFactory(appContext.contextProvider, appContext.uiExecutorProvider, appContext.launcherSource, this.timeSource, 0));
      this.configSourceSetting = new RenderSettingFactory(appContext.configSource, 1);
      // Needs componentBound and configSourceSetting, built just above; firstPartyRenderer then
      // takes it.
      this.firstPartyLoader = CachingProvider.of(new FirstPartyLoaderFactory(this.activityListenerProvider, appContext.webViewProvider, this.componentBound, appContext.clockProvider, appContext.launcherValueSource, this.signalLoader, this.configSourceSetting));
      this.firstPartyRenderer = new FirstPartyRendererFactory(this.activityListenerProvider, appContext.clockProvider, this.contextHelper, appContext.requestQueueProvider, this.componentInstance, this.firstPartyLoader);
      this.activityProvider = new ActivityProviderFactory(activityLifecycleContextHelper);
      this.launcherBound = new LauncherBoundFactory(bindsProcessLauncher);
      this.recursiveRenderer = new RecursiveRendererFactory(appContext.applicationProvider, this.activityProvider, this.launcherBound, this.activityContext, this.adRequest, 2);
      // Capacity 4 matches the four renderer names put below, and these names are the map keys.
      ValueMapBuilder rendererBuilder = new ValueMapBuilder(4);
      rendererBuilder.put("ThirdPartyRenderer", this.thirdPartyRenderer);
      rendererBuilder.put("RtbRendererRewarded", this.rtbRenderer);
      rendererBuilder.put("FirstPartyRenderer", this.firstPartyRenderer);
      rendererBuilder.put("RecursiveRenderer", this.recursiveRenderer);
      this.renderers = rendererBuilder.build();
      this.rendererHandler = CachingProvider.of(new MeasurementNpaFactory(this.renderers, 1));
      // Takes networkService, adRequestComposite and rendererHandler, so it is built after all
      // three.
      this.adRequestPipeline = new AdRequestPipelineFactory(appContext.contextProvider, this.adListeners, this.adRequest, this.networkService, this.adRequestComposite, appContext.adRequestProvider, this.rendererHandler, appContext.uiExecutorProvider, this.sharedStateTask, this.timeSource);
      this.listenerModuleTask = new ListenerModuleFactory(listenerModule, this.scheduledStorage, 1);
      this.appConfigScheduled = CachingProvider.of(new ScheduledTaskFactory(this.appConfigProvider, executor, 4));
      List listenerModuleItems = new ArrayList<>(2);
      List listenerModuleGroups = Collections.emptyList();
      listenerModuleItems.add(this.listenerModuleTask);
      listenerModuleItems.add(this.appConfigScheduled);
      this.listenerModuleSet = new ProviderSetFactory(listenerModuleItems, listenerModuleGroups);
      // Wraps the two-item listener module set, listenerModuleTask then appConfigScheduled;
      // coreService takes it.
      this.listenerModuleGesture = CachingProvider.of(new InspectorGestureFactory(this.listenerModuleSet, 3));
      this.nullInstance = (ConstantProvider) ConstantProvider.ofNullable(null);
      this.networkClient = new NetworkClientFactory(appContext.contextProvider);
      this.networkConfigValue = new NetworkConfigFactory(appContext.networkConfig);
      this.networkRequest = new NetworkRequestFactory(appContext.contextProvider, appContext.networkSettings, this.networkConfigValue, appContext.networkCacheProvider, appContext.timeProvider);
      // Network chain: networkClient and networkRequest, with networkConfigValue inside
      // networkRequest, feed networkSession, which goes to coreService. viewRequest also takes
      // networkConfigValue.
      this.networkSession = new NetworkSessionFactory(this.networkClient, this.networkRequest, appContext.timeProvider, appContext.contextProvider, appContext.clockProvider);
      this.networkSignal = new NetworkSignalFactory(this.activityListenerProvider);
      this.networkDispatcher = new NetworkDispatcherFactory(this.networkSignal, this.networkRequest);
      this.networkAdapter = new NetworkAdapterFactory(appContext.contextProvider, this.contextHelper, this.networkDispatcher, appContext.uiExecutorProvider, this.reportStateProvider, this.timeSource);
      // Single-entry map under the key Network. Unlike the service and measurement maps, nothing
      // here checks for null before the put.
      AbstractMap adapterEntries = new LinkedHashMap<>(ConfigModule.capacityFor(1));
      adapterEntries.put("Network", this.networkAdapter);
      this.networkAdapters = new ProviderMapFactory(adapterEntries);
      this.listenerSet = new ListenerSetFactory(listenerModule, this.scheduledStorage, 1);
      this.appConfigValues = CachingProvider.of(new ValueSetFactory(this.appConfigProvider, executor, 3));
      this.signalPipeline = CachingProvider.of(new SignalPipelineFactory(appContext.contextProvider, this.contextHelper, appContext.clockProvider, appContext.scheduledExecutorProvider, appContext.displayProvider, appContext.timeProvider, 0));
      this.signalModuleValue = CachingProvider.of(new ModuleValueFactory(signalModule, this.signalPipeline, 1));
      this.configEventTask = CachingProvider.of(new EventTaskFactory(this.configListenerChain, executor, this.backgroundTask, 5));
      this.eventExecutor = new EventExecutorFactory(eventModule, this.eventQueue, executor, 1);
      this.launcherValue = new LauncherValueFactory(bindsProcessLauncher, 2);
      this.inspectorForwarder = new ForwardingFactory(this.inspectorListener, executor, 1);
      this.viewSignal = new ViewSignalFactory(appContext.contextProvider, appContext.viewTreeProvider);
      this.viewSignalSchedule = CachingProvider.of(new ScheduledTaskFactory(this.viewSignal, executor, 5));
      // Capacity 6 matches the six items listenerSet, appConfigValues, signalModuleValue,
      // configEventTask, inspectorForwarder and viewSignalSchedule. The groups list receives
      // eventExecutor and launcherValue.
      List aggregateItems = new ArrayList<>(6);
      List aggregateGroups = new ArrayList<>(2);
      aggregateItems.add(this.listenerSet);
      aggregateItems.add(this.appConfigValues);
      aggregateItems.add(this.signalModuleValue);
      aggregateItems.add(this.configEventTask);
      aggregateGroups.add(this.eventExecutor);
      aggregateGroups.add(this.launcherValue);
      aggregateItems.add(this.inspectorForwarder);
      aggregateItems.add(this.viewSignalSchedule);
      this.listenerAggregateSet = new ProviderSetFactory(aggregateItems, aggregateGroups);
      this.listenerAggregate = new ListenerAggregateFactory(this.listenerAggregateSet);
      // Pairs the network adapter map with listenerAggregate; viewPipeline also takes
      // listenerAggregate.
      this.networkAdapterMap = new NetworkAdapterMapFactory(this.networkAdapters, this.listenerAggregate);
      this.viewClient = new ViewClientFactory(appContext.contextProvider, appContext.uiExecutorProvider);
      this.viewWrapper = new ViewWrapperFactory(this.viewClient);
      this.viewRenderer = new ViewRendererFactory(this.viewWrapper, this.adListeners);
      this.viewContext = new ViewContextFactory(appContext.contextProvider, appContext.uiExecutorProvider);
      this.viewRequest = new ViewRequestFactory(appContext.contextProvider, appContext.viewSettings, appContext.viewPreferences, this.networkConfigValue);
      this.viewSession = new ViewSessionFactory(this.viewContext, this.viewRequest);
      // View chain: viewClient feeds viewWrapper and viewRenderer. viewContext and viewRequest
      // feed viewSession, which viewPipeline combines with listenerAggregate and the time sources.
      this.viewPipeline = new ViewPipelineFactory(this.listenerAggregate, this.viewSession, this.adListeners, this.contextHelper, appContext.clockProvider, appContext.timeProvider, this.timeSource, appContext.contextProvider);
      // Thirteen dependencies, all assigned above, so this must stay after the network, view and
      // adapter chains. getCoreService reads it.
      this.coreService = CachingProvider.of(new AdManagerFactory(this.requestPipeline, this.contextHelper, this.adListeners, this.settingHandler, this.adRequestPipeline, this.listenerModuleGesture, this.nullInstance, this.networkSession, this.adLoader, this.networkAdapterMap, this.sharedStateTask, this.viewRenderer, this.viewPipeline));
      // From here on, factories feed only each other and no field above. The rest are reachable
      // only through their public fields.
      this.eventListener = new CompositeListenerFactory(eventModule, this.eventQueue);
      this.launcherTask = new LauncherTaskFactory(bindsProcessLauncher, 0);
      this.listenerTask = new ListenerTaskFactory(listenerModule, this.scheduledStorage, 0);
      this.eventTaskPair = new EventTaskFactory(eventModule, this.eventQueue);
      this.launcherEvent = new LauncherEventFactory(bindsProcessLauncher, 0);
      this.defaultValue = CachingProvider.of(ValueFactories.DEFAULT_VALUE_FACTORY);
      // Takes defaultValue, assigned on the previous statement.
      this.defaultValueFactory = new DefaultValueFactory(this.defaultValue, 3);
      this.activityState = new ActivityStateFactory(activityLifecycleContextHelper);
      this.listenerStream = new ListenerStreamFactory(listenerModule, this.scheduledStorage, 1);
      this.appConfigPair = CachingProvider.of(new ExecutorPairFactory(this.appConfigProvider, executor, 4));
      this.eventStream = new EventStreamFactory(eventModule, this.eventQueue);
      this.launcherResult = new LauncherResultFactory(bindsProcessLauncher, 0);
      this.launcherConfig = new LauncherConfigFactory(bindsProcessLauncher, 1);
      this.listenerBound = new ListenerBoundFactory(listenerModule, this.scheduledStorage, 0);
      this.appConfigQueue = CachingProvider.of(new QueueFactory(this.appConfigProvider, executor, 4));
      this.eventBound = new EventBoundFactory(eventModule, this.eventQueue);
      this.launcherFlag = new LauncherFlagFactory(bindsProcessLauncher, 1);
      this.launcherState = new LauncherStateFactory(bindsProcessLauncher, 1);
      this.launcherSecondaryTask = new LauncherTaskFactory(bindsProcessLauncher, 1);
      this.listenerModuleValue = CachingProvider.of(new ModuleValueFactory(listenerModule, this.scheduledStorage, 0));
      this.appConfigExecutor = CachingProvider.of(new ConfigExecutorFactory(this.appConfigProvider, executor, 2));
      this.configListener = CachingProvider.of(new CompositeListenerFactory(this.configListenerChain, executor, this.backgroundTask, 3));
      this.eventUnit = new UnitBoundFactory(eventModule, this.eventQueue);
      this.launcherSetting = new ContentVerticalSettingFactory(bindsProcessLauncher, 6);
      this.defaultFlag = new FlagFactory(0);
      this.reportingForwarder = CachingProvider.of(new ForwardingFactory(this.reportingLogger, executor, 2));
      this.eventPair = new EventPairFactory(eventModule, this.eventQueue);
      this.launcherSource = new LauncherSourceFactory(bindsProcessLauncher, 2);
      // Empty immutable items list; the set gets its two entries, eventPair then launcherSource,
      // through groups only.
      List eventLauncherItems = Collections.emptyList();
      List eventLauncherGroups = new ArrayList<>(2);
      eventLauncherGroups.add(this.eventPair);
      eventLauncherGroups.add(this.launcherSource);
      this.eventLauncherSet = new ProviderSetFactory(eventLauncherItems, eventLauncherGroups);
      this.eventLauncherAggregate = CachingProvider.of(new SetAggregatorFactory(this.eventLauncherSet, 0));
      this.launcherStateDefault = new LauncherStateFactory(bindsProcessLauncher, 0);
      this.noOp = new NoOpFactory();
      this.launcherHandle = new LauncherHandleFactory(bindsProcessLauncher, 2);
      this.launcherOption = new LauncherOptionFactory(bindsProcessLauncher, 1);
      // Same shape with one group entry, launcherOption; launcherOptionGesture wraps the resulting
      // set.
      List launcherOptionItems = Collections.emptyList();
      List launcherOptionGroups = new ArrayList<>(1);
      launcherOptionGroups.add(this.launcherOption);
      this.launcherOptionSet = new ProviderSetFactory(launcherOptionItems, launcherOptionGroups);
      this.launcherOptionGesture = CachingProvider.of(new InspectorGestureFactory(this.launcherOptionSet, 2));
      this.enabledFlag = new FlagFactory(1);
      this.launcherInfo = new LauncherInfoFactory(bindsProcessLauncher, 0);
   }

   /**
    * Calls get() on the coreService wrapper and casts the result; a value of another type throws
    * ClassCastException.
    */
   @Override
   public final CoreService getCoreService() {
      return (CoreService) this.coreService.get();
   }

   /**
    * Calls get() on the networkService wrapper and casts it to NetworkService.
    */
   @Override
   public final NetworkService getNetworkService() {
      return (NetworkService) this.networkService.get();
   }

   /**
    * Reads appInfo straight from the launcher passed to the constructor, with no provider
    * involved.
    */
   @Override
   public final AppInfo getAppInfo() {
      return this.bindsProcessLauncher.appInfo;
   }

   /**
    * Returns the timeSource wrapper's get() result cast to TimeSource, the same wrapper the
    * request, signal, network and view factories received.
    */
   @Override
   public final TimeSource getTimeSource() {
      return (TimeSource) this.timeSource.get();
   }

   /**
    * Builds a new AppComponent on every call, with no reuse. It gives the session the root
    * component, this component through self, and the caller's config and listener.
    */
   @Override
   public final SessionComponent createSession(SessionConfig sessionConfig, SessionListener sessionListener) {
      return new AppComponent(this.appContext, this.self, sessionConfig, sessionListener);
   }

   /**
    * Derives a thread factory on each call through a static helper, from the activity context
    * helper given to the constructor.
    */
   @Override
   public final AdThreadFactory getThreadFactory() {
      return ContextHelperProvider.threadFactoryFor(this.activityLifecycleContextHelper);
   }
}
