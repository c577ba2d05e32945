/*
 * Assembles the ad container's object graph from an app module, a network module, a platform
 * module and a dispatcher, and hands out assemblies, a view component and event sources drawn from
 * it. The constructor builds each provider once, in dependency order, mostly as Scopes.scoped
 * wrappers around factories. It also gathers related providers into sets, and each set has exactly
 * one consumer later in the constructor. The create and get methods draw on these fields: they
 * call get() on the providers they need and cast the results to the expected event types.
 * buildPageTree is shared by three of those methods and assembles its listener set anew on each
 * call.
 */
package ads.container;

import android.content.Context;
import android.view.View;

import common.BindingFactory;
import common.SourceFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import store.SessionStore;

public final class MainComponent extends ComponentBase {
   /**
    * appModule, networkModule, platformModule and dispatcher come from the caller; every other
    * field is built by the constructor from these four, from static defaults or from fields
    * assigned before it.
    */
   public final AppComponent appModule;
   public final AdsComponent2 networkModule;
   /**
    * sessionStore, cookieJar, prefs and eventBus are created by this component. sessionStore is
    * shared by cacheProvider, cacheProvider3 and cacheFactory, cookieJar feeds resourceFactory,
    * prefs feeds dialogProvider7 and eventBus feeds dialogProvider6.
    */
   public final SessionStore sessionStore;
   public final CookieHolder cookieJar;
   public final ComponentDispatcher dispatcher;
   public final PlatformModule platformModule;
   public final PrefStore prefs;
   public final AppEventBus eventBus;
   /**
    * Built from platformModule alone and passed to many factories that need platform data, from
    * serviceProvider at the start of the graph to dialogProvider5 near the end.
    */
   public final PlatformHelper platformHelper;
   public final ValueProvider serviceProvider;
   public final ValueProvider cacheProvider;
   public final ValueProvider configProvider;
   public final ValueProvider clockProvider;
   public final ValueProvider httpProvider;
   public final ValueProvider retrofitProvider;
   public final ValueProvider okHttpProvider;
   public final ValueProvider clientProvider;
   public final ValueProvider interceptorProvider;
   public final ResourceHolder resourceHolder;
   public final ResourceSource resourceProvider;
   public final RetrofitFactory resourceFactory;
   /**
    * Each SetProvider field combines two provider lists built in the constructor, and each
    * resulting set is passed to exactly one consumer; for example, multiSet goes only to
    * deviceProvider and bindingSet only to bindingProvider.
    */
   public final SetProvider multiSet;
   public final ValueProvider deviceProvider;
   public final ValueProvider executorProvider;
   public final ValueProvider userProvider;
   public final EncoderHolder encoderHolder;
   public final EncoderSource encoderProvider;
   public final ValueProvider storageProvider;
   public final DispatcherStorage storageFactory;
   public final ValueProvider requestProvider;
   public final RetrofitFactory requestFactory;
   public final SetProvider bindingSet;
   public final ValueProvider bindingProvider;
   public final ValueProvider sessionProvider;
   public final ValueProvider adapterProvider;
   public final ValueProvider sourceProvider;
   public final ValueProvider sinkProvider;
   public final HookFactory hookFactory;
   public final SetProvider hookSet;
   public final ValueProvider loaderProvider;
   public final ValueProvider factoryProvider;
   public final WrapperFactory wrapperFactory;
   public final ValueProvider authProvider;
   public final ValueProvider refreshProvider;
   public final ValueProvider tokenProvider;
   public final SetProvider tokenSet;
   public final ValueProvider tokenStore;
   public final HeaderFactory headerProvider;
   public final TrackerFactory tracker;
   public final ValueProvider cleanupProvider;
   public final SetProvider routeSet;
   public final ValueProvider routeProvider;
   public final ValueProvider schedulerProvider;
   public final SinkAdapter sinkFactory;
   public final SetProvider sinkSet;
   public final ValueProvider fetchProvider;
   public final ValueProvider fetchProvider2;
   public final SetProvider fetchSet;
   public final ValueProvider fetchProvider3;
   public final RefreshFactory retryFactory;
   public final SetProvider retrySet;
   public final ValueProvider retryProvider;
   public final ValueProvider retryProvider2;
   public final ValueProvider retryProvider3;
   public final CacheListenerFactory cacheFactory;
   public final ValueProvider cacheProvider3;
   public final ValueProvider bindingFactoryProvider;
   public final SetProvider cacheSet;
   public final ValueProvider cacheProvider4;
   public final SetProvider cacheSet2;
   public final ValueProvider cacheProvider5;
   public final ValueProvider cacheProvider6;
   public final SetProvider cacheSet3;
   public final ValueProvider cacheProvider7;
   public final ValueProvider cacheProvider8;
   public final ReceiverFactory receiverFactory;
   public final SetProvider receiverSet;
   public final ReceiverHolder receiverHolder;
   public final ValueProvider receiverProvider;
   public final SetProvider receiverSet2;
   public final ValueProvider receiverProvider2;
   public final ValueProvider receiverGroupProvider;
   public final ReceiverHelper receiverHelper;
   public final LoaderReceiverHelper receiverHelper2;
   public final DialogHelper dialogHelper;
   public final DialogFactory dialogFactory;
   public final SetProvider dialogSet;
   public final DialogHolder dialogHolder;
   public final PlatformDialogSource dialogProvider;
   public final DialogInfoFactory dialogProvider2;
   public final SetProvider dialogSet2;
   public final DialogSetHolder dialogHolder2;
   public final DialogPresenterFactory dialogFactory2;
   public final DispatcherDialogFactory dialogFactory3;
   public final DispatcherDialogSource dialogFactory4;
   /**
    * Created without a delegate. The constructor passes it to dialogLauncher and only afterwards
    * sets its delegate to a DialogRegistration holding dialogLauncher2, which wraps
    * dialogLauncher.
    */
   public final DelegateProvider dialogRegistry;
   public final DialogLauncher dialogLauncher;
   public final DialogLauncherWrapper dialogLauncher2;
   public final RetryDialogFactory dialogFactory5;
   public final PlatformDialogFactory dialogFactory6;
   public final ValueProvider dialogProvider3;
   public final DialogProviderWrapper dialogFactory7;
   public final ValueProvider dialogProvider4;
   public final SetProvider dialogSet3;
   public final ValueProvider dialogProvider5;
   public final ValueProvider dialogProvider6;
   public final ValueProvider dialogProvider7;
   public final DialogConfigFactory dialogFactory8;
   public final SetProvider dialogSet4;
   public final ValueProvider dialogProvider8;
   /**
    * Scoped AssemblyFactory with seventeen inputs gathered from across the graph, among them
    * dialogProvider5, dialogProvider7, dialogProvider8, cacheProvider5 and fetchProvider3. It is
    * assigned last, after dialogProvider8, the last of its inputs to be built, and
    * getAssemblyResult returns its value.
    */
   public final ValueProvider dialogProvider9;

   /**
    * Assignment order is dependency order. Every field is final and is read by later lines, and
    * Java rejects reading this.x before it is assigned, so a new provider must go after everything
    * it takes. Field declaration order above does not matter here.
    */
   public MainComponent(AppComponent appModule, AdsComponent2 networkModule, PlatformModule platformModule, ComponentDispatcher dispatcher) {
      this.appModule = appModule;
      this.networkModule = networkModule;
      this.sessionStore = new SessionStore();
      this.cookieJar = new CookieHolder();
      this.dispatcher = dispatcher;
      this.platformModule = platformModule;
      this.prefs = new PrefStore();
      this.eventBus = new AppEventBus();
      this.platformHelper = new PlatformHelper(platformModule);
      // Scopes.scoped is applied once per factory, and dependents receive that wrapper. Every
      // consumer of serviceProvider (cacheProvider and cacheProvider3) therefore shares one
      // provider object.
      this.serviceProvider = Scopes.scoped(new ServiceFactory(networkModule.contextProvider, this.platformHelper, appModule.serviceConfig, 2));
      this.cacheProvider = Scopes.scoped(new CacheModule(this.sessionStore, this.serviceProvider, 0));
      this.configProvider = Scopes.scoped(new ConfigFactory(appModule.configSourceProvider, 1));
      this.clockProvider = Scopes.scoped(new ClockFactory(this.platformHelper, 0));
      this.httpProvider = Scopes.scoped(new HttpFactory(this.platformHelper, appModule.appInfo, this.clockProvider, HttpModule.provider, 0));
      this.retrofitProvider = Scopes.scoped(new RetrofitFactory(appModule.appContext, this.httpProvider, 0));
      this.okHttpProvider = Scopes.scoped(new OkHttpFactory(this.httpProvider, this.configProvider, ModuleUtils.defaultOptions, 1));
      // clientProvider combines the config, Retrofit, background executor, OkHttp and client
      // config providers. It is reused by interceptorProvider, cleanupProvider, dialogProvider4,
      // dialogProvider9 and createCompactAssembly.
      this.clientProvider = Scopes.scoped(new ClientFactory(this.configProvider, this.retrofitProvider, appModule.backgroundExecutorProvider, this.okHttpProvider, appModule.clientConfigProvider, 0));
      // Read once into a local and passed as the same static provider to every factory below that
      // takes it.
      StaticProvider executorDefaults = ExecutorModule.provider;
      this.interceptorProvider = Scopes.scoped(new InterceptorFactory(this.clientProvider, executorDefaults, this.clockProvider, 0));
      // Wraps the dispatcher and is shared by resourceProvider, requestProvider, loaderProvider
      // and dialogLauncher.
      this.resourceHolder = new ResourceHolder(dispatcher);
      this.resourceProvider = new ResourceSource(this.resourceHolder);
      this.resourceFactory = new RetrofitFactory(this.cookieJar, this.resourceProvider);
      int setSizeHint = SetProvider.sizeHint;
      // Each group fills two lists presized to exactly the number of entries added: here two
      // (cacheProvider, resourceFactory) and three (two network collections plus
      // interceptorProvider). The adds interleave between the lists, but each list keeps its own
      // insertion order, and SetProvider takes the first list and then the second.
      List deviceListeners = new ArrayList(2);
      List deviceCollections = new ArrayList(3);
      deviceCollections.add(networkModule.deviceCollectionProvider);
      deviceCollections.add(networkModule.deviceSecondCollectionProvider);
      deviceListeners.add(this.cacheProvider);
      deviceCollections.add(this.interceptorProvider);
      deviceListeners.add(this.resourceFactory);
      this.multiSet = new SetProvider(deviceListeners, deviceCollections);
      this.deviceProvider = Scopes.scoped(new DeviceFactory(this.multiSet, 0));
      this.executorProvider = Scopes.scoped(ExecutorFactories.instance);
      // executorProvider and appModule's background executor provider are passed as a pair to
      // eight factories: userProvider, sinkProvider, refreshProvider, tokenProvider,
      // fetchProvider2, retryProvider, cacheProvider4 and receiverProvider.
      this.userProvider = Scopes.scoped(new UserFactory(this.executorProvider, appModule.backgroundExecutorProvider, 0));
      this.encoderHolder = new EncoderHolder(platformModule);
      this.encoderProvider = new EncoderSource(platformModule);
      this.storageProvider = Scopes.scoped(new StorageModule(appModule.storageSourceProvider, appModule.storageExtraProvider, this.platformHelper, this.encoderProvider, networkModule.storageConfigProvider));
      this.storageFactory = new DispatcherStorage(dispatcher);
      // RequestModule takes fourteen inputs. requestProvider then feeds requestFactory,
      // hookFactory, tracker, receiverFactory and dialogFactory, and buildPageTree resolves it
      // directly.
      this.requestProvider = Scopes.scoped(new RequestModule(appModule.appContext, appModule.backgroundExecutorProvider, appModule.requestContextProvider, this.encoderHolder, this.platformHelper, networkModule.requestSettingsProvider, this.storageProvider, this.storageFactory, this.resourceHolder, appModule.requestSourceProvider, networkModule.requestExtrasProvider, appModule.requestConfig, networkModule.storageConfigProvider, networkModule.requestOptions));
      this.requestFactory = new RetrofitFactory(this.requestProvider, executorDefaults, 1);
      // Binding group: the first list takes the network binding listener, userProvider and
      // requestFactory, and the second takes the two network binding collections. bindingProvider
      // then feeds bindingFactoryProvider, dialogProvider9 and the primary and secondary
      // assemblies.
      List bindingListeners = new ArrayList(3);
      List bindingCollections = new ArrayList(2);
      bindingListeners.add(this.networkModule.bindingListenerProvider);
      bindingCollections.add(this.networkModule.bindingCollectionProvider);
      bindingCollections.add(this.networkModule.bindingSecondCollectionProvider);
      bindingListeners.add(this.userProvider);
      bindingListeners.add(this.requestFactory);
      this.bindingSet = new SetProvider(bindingListeners, bindingCollections);
      this.bindingProvider = Scopes.scoped(new BindingFactory(this.bindingSet, 1));
      // sessionProvider and adapterProvider are passed as a pair, with executorDefaults between
      // them, to sourceProvider, authProvider, cacheProvider7 and receiverProvider2.
      this.sessionProvider = Scopes.scoped(new SessionFactory(this.appModule.appContext, this.appModule.sessionSourceProvider, this.appModule.sessionExtraProvider, this.encoderHolder, this.platformHelper, this.appModule.storageSourceProvider));
      this.adapterProvider = Scopes.scoped(new AdapterFactory(this.appModule.appContext, this.appModule.sessionSourceProvider, this.encoderHolder, this.platformHelper, this.appModule.storageSourceProvider, this.appModule.adapterSourceProvider, this.networkModule.adapterConfigProvider));
      this.sourceProvider = Scopes.scoped(new SourceFactory(this.sessionProvider, executorDefaults, this.adapterProvider, 2));
      this.sinkProvider = Scopes.scoped(new SinkSourceFactory(this.executorProvider, this.appModule.backgroundExecutorProvider, 0));
      this.hookFactory = new HookFactory(this.requestProvider, executorDefaults, 0);
      // Hook group: five entries in the first list (two network providers, sourceProvider,
      // sinkProvider, hookFactory) and two network collections in the second. The resulting
      // hookSet is the only input of factoryProvider.
      List hookListeners = new ArrayList(5);
      List hookCollections = new ArrayList(2);
      hookListeners.add(this.networkModule.hookListenerProvider);
      hookListeners.add(this.networkModule.hookSecondListenerProvider);
      hookCollections.add(this.networkModule.hookCollectionProvider);
      hookCollections.add(this.networkModule.hookSecondCollectionProvider);
      hookListeners.add(this.sourceProvider);
      hookListeners.add(this.sinkProvider);
      hookListeners.add(this.hookFactory);
      this.hookSet = new SetProvider(hookListeners, hookCollections);
      // factoryProvider is the LoadEvents source for all three assemblies and one of
      // dialogProvider9's inputs.
      this.factoryProvider = Scopes.scoped(new ComponentFactory(this.hookSet, 2));
      this.loaderProvider = Scopes.scoped(new LoaderFactory(this.appModule.appContext, this.resourceHolder, this.platformHelper, this.appModule.appInfo, 1));
      // wrapperFactory and receiverHelper2 both pair the dispatcher with loaderProvider;
      // buildPageTree also resolves loaderProvider directly.
      this.wrapperFactory = new WrapperFactory(dispatcher, this.loaderProvider, 0);
      this.authProvider = Scopes.scoped(new OkHttpFactory(this.sessionProvider, executorDefaults, this.adapterProvider, 2));
      this.refreshProvider = Scopes.scoped(new RefreshFactory(this.executorProvider, this.appModule.backgroundExecutorProvider, 2));
      this.tokenProvider = Scopes.scoped(new HookFactory(this.executorProvider, this.appModule.backgroundExecutorProvider, 1));
      // Token group with one entry per list. tokenStore, built from it, feeds headerProvider and
      // retryFactory, so both must come after this block.
      List tokenListeners = new ArrayList(1);
      List tokenCollections = new ArrayList(1);
      tokenCollections.add(this.networkModule.tokenCollectionProvider);
      tokenListeners.add(this.tokenProvider);
      this.tokenSet = new SetProvider(tokenListeners, tokenCollections);
      this.tokenStore = Scopes.scoped(new HookFactory(this.tokenSet, this.platformHelper, 2));
      this.headerProvider = new HeaderFactory(this.tokenStore, executorDefaults, 0);
      this.tracker = new TrackerFactory(this.requestProvider, executorDefaults, 1);
      this.cleanupProvider = Scopes.scoped(new CleanupFactory(this.clientProvider, executorDefaults, this.clockProvider, 0));
      // Route group, the largest: seven entries in the first list (two network providers,
      // wrapperFactory, authProvider, refreshProvider, headerProvider, tracker) and three in the
      // second (two network collections, cleanupProvider). routeProvider, built from it, feeds
      // retryProvider3, the three assemblies and getRouteEvents.
      List routeListeners = new ArrayList(7);
      List routeCollections = new ArrayList(3);
      routeListeners.add(this.networkModule.routeListenerProvider);
      routeListeners.add(this.networkModule.routeSecondListenerProvider);
      routeCollections.add(this.networkModule.routeCollectionProvider);
      routeCollections.add(this.networkModule.routeSecondCollectionProvider);
      routeListeners.add(this.wrapperFactory);
      routeListeners.add(this.authProvider);
      routeListeners.add(this.refreshProvider);
      routeListeners.add(this.headerProvider);
      routeListeners.add(this.tracker);
      routeCollections.add(this.cleanupProvider);
      this.routeSet = new SetProvider(routeListeners, routeCollections);
      this.routeProvider = Scopes.scoped(new RouteFactory(this.routeSet, 2));
      // schedulerProvider reaches the sink set only through sinkFactory. fetchProvider, built from
      // that set, is the SinkEvents source for createViewComponent and createCompactAssembly and
      // is also passed to dialogLauncher.
      this.schedulerProvider = Scopes.scoped(new SchedulerFactory(this.platformHelper, this.appModule.storageExtraProvider, 2));
      this.sinkFactory = new SinkAdapter(this.schedulerProvider, executorDefaults, 0);
      List sinkListeners = new ArrayList(1);
      List sinkCollections = new ArrayList(1);
      sinkCollections.add(this.networkModule.sinkCollectionProvider);
      sinkListeners.add(this.sinkFactory);
      this.sinkSet = new SetProvider(sinkListeners, sinkCollections);
      this.fetchProvider = Scopes.scoped(new ClockFactory(this.sinkSet, 2));
      this.fetchProvider2 = Scopes.scoped(new FetchSourceFactory(this.executorProvider, this.appModule.backgroundExecutorProvider, 0));
      // Fetch group. fetchProvider3, built from it, feeds the primary and secondary assemblies and
      // dialogProvider9.
      List fetchListeners = new ArrayList(1);
      List fetchCollections = new ArrayList(1);
      fetchCollections.add(this.networkModule.fetchCollectionProvider);
      fetchListeners.add(this.fetchProvider2);
      this.fetchSet = new SetProvider(fetchListeners, fetchCollections);
      this.fetchProvider3 = Scopes.scoped(new FetchFactory(this.fetchSet, 4));
      // Assigned before retryFactory even though retryFactory is declared first, because only
      // constructor order matters for these final fields.
      this.retryProvider = Scopes.scoped(new SchedulerFactory(this.executorProvider, this.appModule.backgroundExecutorProvider, 1));
      this.retryFactory = new RefreshFactory(this.tokenStore, executorDefaults, 1);
      List retryListeners = new ArrayList(2);
      List retryCollections = new ArrayList(1);
      retryCollections.add(this.networkModule.retryCollectionProvider);
      retryListeners.add(this.retryProvider);
      retryListeners.add(this.retryFactory);
      this.retrySet = new SetProvider(retryListeners, retryCollections);
      this.retryProvider2 = Scopes.scoped(new ClockFactory(this.retrySet, 1));
      // Depends on routeProvider and retryProvider2, so it must follow both. It feeds
      // receiverHelper, dialogFactory5 and buildPageTree.
      this.retryProvider3 = Scopes.scoped(new RetryModule(this.platformHelper, this.routeProvider, this.retryProvider2, 1));
      this.cacheProvider3 = Scopes.scoped(new CacheEntryFactory(this.sessionStore, this.serviceProvider, 1));
      this.bindingFactoryProvider = Scopes.scoped(new ComponentFactory(this.bindingProvider, 1));
      // cacheFactory reaches bindingProvider through bindingFactoryProvider, so the binding group
      // must be complete before the cache group.
      this.cacheFactory = new CacheListenerFactory(this.sessionStore, this.bindingFactoryProvider, 1);
      this.cacheProvider4 = Scopes.scoped(new CacheSourceFactory(this.executorProvider, this.appModule.backgroundExecutorProvider, 2));
      // Cache group. cacheProvider5, built from it, is the CacheEvents source for the primary and
      // secondary assemblies and an input of dialogProvider9.
      List cacheListeners = new ArrayList(2);
      List cacheCollections = new ArrayList(1);
      cacheCollections.add(this.networkModule.cacheCollectionProvider);
      cacheListeners.add(this.cacheFactory);
      cacheListeners.add(this.cacheProvider4);
      this.cacheSet = new SetProvider(cacheListeners, cacheCollections);
      this.cacheProvider5 = Scopes.scoped(new CacheSetFactory(this.cacheSet, 1));
      // Collections.emptyList() is immutable and throws UnsupportedOperationException on add. A
      // group that later needs entries on this side must switch it to an ArrayList first; the same
      // holds for the other empty lists below.
      List cacheSetListeners = Collections.emptyList();
      List cacheSetCollections = new ArrayList(1);
      cacheSetCollections.add(this.networkModule.cacheSetCollectionProvider);
      this.cacheSet2 = new SetProvider(cacheSetListeners, cacheSetCollections);
      this.cacheProvider6 = Scopes.scoped(new CacheCollectionFactory(this.cacheSet2));
      this.cacheProvider7 = Scopes.scoped(new ServiceFactory(this.sessionProvider, executorDefaults, this.adapterProvider, 1));
      List sessionListeners = new ArrayList(1);
      List sessionCollections = Collections.emptyList();
      sessionListeners.add(this.cacheProvider7);
      this.cacheSet3 = new SetProvider(sessionListeners, sessionCollections);
      // cacheSet3 holds only cacheProvider7 in its first list. cacheProvider8, built from it, is
      // the SessionEvents source for the primary and secondary assemblies.
      this.cacheProvider8 = Scopes.scoped(new RouteFactory(this.cacheSet3, 3));
      this.receiverProvider = Scopes.scoped(new HeaderFactory(this.executorProvider, this.appModule.backgroundExecutorProvider, 1));
      this.receiverFactory = new ReceiverFactory(this.requestProvider, executorDefaults, 0);
      List receiverListeners = new ArrayList(2);
      List receiverCollections = new ArrayList(1);
      receiverCollections.add(this.networkModule.receiverCollectionProvider);
      receiverListeners.add(this.receiverProvider);
      receiverListeners.add(this.receiverFactory);
      this.receiverSet = new SetProvider(receiverListeners, receiverCollections);
      // receiverHolder wraps receiverSet and, with receiverSet2, feeds receiverGroupProvider.
      this.receiverHolder = new ReceiverHolder(this.receiverSet);
      this.receiverProvider2 = Scopes.scoped(new RetryModule(this.sessionProvider, executorDefaults, this.adapterProvider, 2));
      List receiverGroupListeners = new ArrayList(1);
      List receiverGroupCollections = Collections.emptyList();
      receiverGroupListeners.add(this.receiverProvider2);
      this.receiverSet2 = new SetProvider(receiverGroupListeners, receiverGroupCollections);
      // receiverGroupProvider combines receiverHolder, receiverSet2 and the app's request context
      // provider. It is the ReceiverEvents source for the primary and secondary assemblies.
      this.receiverGroupProvider = Scopes.scoped(new ReceiverGroupFactory(this.receiverHolder, this.receiverSet2, this.appModule.requestContextProvider));
      // receiverHelper and dialogFactory5 both pair the dispatcher with retryProvider3.
      this.receiverHelper = new ReceiverHelper(dispatcher, this.retryProvider3, 0);
      this.receiverHelper2 = new LoaderReceiverHelper(dispatcher, this.loaderProvider, 0);
      this.dialogHelper = new DialogHelper(dispatcher, this.networkModule.contextProvider, this.appModule.appInfo, this.platformHelper, this.networkModule.networkState);
      this.dialogFactory = new DialogFactory(this.requestProvider, executorDefaults, 1);
      // The arguments 8 and 4 equal the number of addProvider and addCollectionProvider calls
      // below. The set draws on the same sources buildPageTree resolves: the network page
      // providers, retryProvider3 via receiverHelper, loaderProvider via receiverHelper2, context
      // and platform data via dialogHelper, cacheProvider3, and requestProvider via dialogFactory.
      // Here they are added as providers rather than resolved values.
      SetProviderBuilder pageSetBuilder = new SetProviderBuilder(8, 4);
      pageSetBuilder.addProvider(this.networkModule.pageListenerProvider);
      pageSetBuilder.addProvider(this.networkModule.pageSecondListenerProvider);
      pageSetBuilder.addProvider(this.networkModule.pageThirdListenerProvider);
      pageSetBuilder.addCollectionProvider(this.networkModule.pageCollectionProvider);
      pageSetBuilder.addCollectionProvider(this.networkModule.pageSecondCollectionProvider);
      pageSetBuilder.addCollectionProvider(this.networkModule.pageThirdCollectionProvider);
      pageSetBuilder.addProvider(this.networkModule.pageFourthListenerProvider);
      pageSetBuilder.addCollectionProvider(this.receiverHelper);
      pageSetBuilder.addProvider(this.receiverHelper2);
      pageSetBuilder.addProvider(this.dialogHelper);
      pageSetBuilder.addProvider(this.cacheProvider3);
      pageSetBuilder.addProvider(this.dialogFactory);
      this.dialogSet = pageSetBuilder.build();
      // dialogHolder wraps the page set with the dispatcher and is one of dialogFactory2's eight
      // inputs.
      this.dialogHolder = new DialogHolder(dispatcher, this.dialogSet, 0);
      this.dialogProvider = new PlatformDialogSource(platformModule);
      // Uses the same network client and name providers that createViewComponent resolves for
      // RequestInfo.
      this.dialogProvider2 = new DialogInfoFactory(this.platformHelper, this.dialogProvider, this.networkModule.networkClientProvider, this.encoderProvider, this.networkModule.nameProvider);
      List dialogListeners = new ArrayList(1);
      List dialogCollections = new ArrayList(1);
      dialogCollections.add(this.networkModule.dialogCollectionProvider);
      dialogListeners.add(this.networkModule.dialogListenerProvider);
      this.dialogSet2 = new SetProvider(dialogListeners, dialogCollections);
      this.dialogHolder2 = new DialogSetHolder(this.dialogSet2);
      this.dialogFactory2 = new DialogPresenterFactory(this.encoderHolder, this.platformHelper, this.deviceProvider, this.dialogHolder, this.networkModule.dialogStyle, this.dialogProvider2, this.executorProvider, this.dialogHolder2);
      this.dialogFactory3 = new DispatcherDialogFactory(dispatcher);
      this.dialogFactory4 = new DispatcherDialogSource(dispatcher);
      this.dialogRegistry = new DelegateProvider();
      // dialogLauncher receives dialogRegistry while the registry still has no delegate. It also
      // takes fetchProvider, storageFactory, resourceHolder and the background executor provider.
      this.dialogLauncher = new DialogLauncher(this.dialogFactory2, this.networkModule.contextProvider, this.dialogFactory3, this.storageFactory, this.resourceHolder, this.dialogFactory4, this.networkModule.dialogOptions, this.fetchProvider, this.dialogRegistry, this.appModule.backgroundExecutorProvider);
      // The registry's DialogRegistration holds this wrapper, not the launcher itself. This closes
      // a loop from launcher to registry to registration to wrapper and back to launcher.
      this.dialogLauncher2 = new DialogLauncherWrapper(this.dialogLauncher);
      // The registry gets its delegate only after the launcher that depends on it is built.
      DelegateProvider.setDelegate(this.dialogRegistry, new DialogRegistration(this.networkModule.contextProvider, this.networkModule.dialogTheme, this.networkModule.networkState, this.dialogLauncher2));
      this.dialogFactory5 = new RetryDialogFactory(dispatcher, this.retryProvider3, 0);
      this.dialogFactory6 = new PlatformDialogFactory(this.appModule.appContext, this.networkModule.networkState);
      // dialogFactory6 feeds dialogProvider3, which dialogFactory7 wraps as the single entry of
      // dialogSet3's first list.
      this.dialogProvider3 = Scopes.scoped(new PlatformDialogProvider(this.dialogFactory6, 0));
      this.dialogFactory7 = new DialogProviderWrapper(this.dialogProvider3);
      this.dialogProvider4 = Scopes.scoped(new ClientClockFactory(this.clientProvider, this.clockProvider));
      // dialogSet3 group: the first list holds dialogFactory7, and the second holds the network
      // collection, dialogFactory5 and dialogProvider4.
      List dialogSetListeners = new ArrayList(1);
      List dialogSetCollections = new ArrayList(3);
      dialogSetCollections.add(this.networkModule.dialogSetCollectionProvider);
      dialogSetCollections.add(this.dialogFactory5);
      dialogSetListeners.add(this.dialogFactory7);
      dialogSetCollections.add(this.dialogProvider4);
      this.dialogSet3 = new SetProvider(dialogSetListeners, dialogSetCollections);
      // dialogProvider5 is read by getDialogEvents and createCompactAssembly and is an input of
      // dialogProvider9.
      this.dialogProvider5 = Scopes.scoped(new RetryModule(this.networkModule.contextProvider, this.dialogSet3, this.platformHelper, 3));
      // dialogProvider6 feeds dialogProvider7, and both are inputs of dialogProvider9, so both
      // must precede it.
      this.dialogProvider6 = Scopes.scoped(new StorageModule(this.eventBus, this.networkModule.contextProvider, this.appModule.appInfo, this.platformHelper, this.appModule.appConfig));
      this.dialogProvider7 = Scopes.scoped(new PrefsFactory(this.prefs, this.networkModule.contextProvider, this.dialogProvider6, 0));
      // dialogSet4 group: dialogFactory8 (dispatcher plus dialogConfig) and one network collection
      // feed dialogProvider8.
      this.dialogFactory8 = new DialogConfigFactory(dispatcher, this.networkModule.dialogConfig, 1);
      List dialogConfigListeners = new ArrayList(1);
      List dialogConfigCollections = new ArrayList(1);
      dialogConfigCollections.add(this.networkModule.dialogConfigCollectionProvider);
      dialogConfigListeners.add(this.dialogFactory8);
      this.dialogSet4 = new SetProvider(dialogConfigListeners, dialogConfigCollections);
      this.dialogProvider8 = Scopes.scoped(new DialogSetFactory(this.dialogSet4, 0));
      this.dialogProvider9 = Scopes.scoped(new AssemblyFactory(this.factoryProvider, this.bindingProvider, this.networkModule.assemblyConfigProvider, this.cacheProvider5, this.networkModule.placementProvider, this.appModule.backgroundExecutorProvider, this.dialogProvider5, this.clientProvider, this.dialogProvider7, this.dialogProvider6, this.appModule.requestSourceProvider, this.dialogProvider8, this.appModule.storageSourceProvider, this.appModule.storageExtraProvider, this.appModule.sessionExtraProvider, this.appModule.adapterSourceProvider, this.fetchProvider3));
   }

   /**
    * Resolves listener entries in a fixed order and hands the built set to the dispatcher. Some
    * entries arrive ready from providers. Others are wrapped here with an executor: the display
    * and request listeners get defaultExecutor, the retry and context listeners share
    * retryExecutor, and the loader listener gets loaderExecutor.
    */
   public final PageTree buildPageTree() {
      ComponentDispatcher treeDispatcher = this.dispatcher;
      int setSizeHint = FrozenSet.sizeHint;
      SetBuilder builder = new SetBuilder(12);
      // Each page provider yields a ListenerEntry already; a provider returning any other type
      // fails this cast at call time.
      builder.add((ListenerEntry)this.networkModule.pageListenerProvider.get());
      builder.add((ListenerEntry)this.networkModule.pageSecondListenerProvider.get());
      builder.add((ListenerEntry)this.networkModule.pageThirdListenerProvider.get());
      DisplayListener displayListener = (DisplayListener)this.networkModule.displayListenerProvider.get();
      ListenerExecutor defaultExecutor = ListenerExecutors.defaultExecutor;
      Checks.notNull(defaultExecutor);
      // ModuleUtils.listenerSet pairs the display listener with defaultExecutor and yields a set,
      // which is added whole.
      Set displayListeners = ModuleUtils.listenerSet(displayListener, defaultExecutor);
      Checks.notNull(displayListeners);
      builder.addAll(displayListeners);
      // settings.listeners is a field read directly rather than a provider, so it contributes
      // whatever the network settings hold when this runs.
      builder.addAll(this.networkModule.settings.listeners);
      Set emptyListeners = Collections.emptySet();
      Checks.notNull(emptyListeners);
      builder.addAll(emptyListeners);
      builder.add((ListenerEntry)this.networkModule.pageFourthListenerProvider.get());
      RetryListener retryListener = (RetryListener)this.retryProvider3.get();
      ListenerExecutor retryExecutor = ListenerExecutors.retryExecutor;
      // The retry listener is wrapped with retryExecutor, the same executor the context listener
      // below uses.
      Set retryListeners = Collections.singleton(new ListenerEntry(retryListener, retryExecutor));
      Checks.notNull(retryListeners);
      builder.addAll(retryListeners);
      LoaderListener loaderListener = (LoaderListener)this.loaderProvider.get();
      builder.add(new ListenerEntry(loaderListener, ListenerExecutors.loaderExecutor));
      Context context = (Context)this.networkModule.contextProvider.get();
      ServiceHandle handle = (ServiceHandle)this.appModule.services.handle;
      Checks.notNull(handle);
      PlatformInfo platformInfo = (PlatformInfo)this.platformModule.platformInfo;
      Checks.notNull(platformInfo);
      // The descriptor is resolved from networkConfig on every call rather than stored in a field.
      NetworkDescriptor networkDescriptor = NetworkState.resolve(this.networkModule.networkConfig);
      builder.add(new ListenerEntry(new ContextListener(context, handle, platformInfo, networkDescriptor), retryExecutor));
      // cacheProvider3 yields a ready entry, unlike requestProvider, whose listener is wrapped
      // with defaultExecutor next.
      builder.add((ListenerEntry)this.cacheProvider3.get());
      RequestListener requestListener = (RequestListener)this.requestProvider.get();
      builder.add(new ListenerEntry(requestListener, defaultExecutor));
      // The built set goes to the dispatcher's buildTree, and its result is returned unchanged.
      return treeDispatcher.buildTree(builder.build());
   }

   /**
    * Resolves ten values left to right in argument order. buildPageTree runs fifth, so each
    * assembly gets a page tree built during its own call.
    */
   @Override
   public final PrimaryAssembly createPrimaryAssembly() {
      return new PrimaryAssembly((LoadEvents)this.factoryProvider.get(), (FetchEvents)this.fetchProvider3.get(), (RouteEvents)this.routeProvider.get(), (BindingEvents)this.bindingProvider.get(), this.buildPageTree(), (PlacementEvents)this.networkModule.placementProvider.get(), (CacheEvents)this.cacheProvider5.get(), (CollectionEvents)this.cacheProvider6.get(), (SessionEvents)this.cacheProvider8.get(), (ReceiverEvents)this.receiverGroupProvider.get());
   }

   /**
    * Takes the same ten values in the same order as createPrimaryAssembly; the two methods differ
    * only in the class they construct.
    */
   @Override
   public final SecondaryAssembly createSecondaryAssembly() {
      return new SecondaryAssembly((LoadEvents)this.factoryProvider.get(), (FetchEvents)this.fetchProvider3.get(), (RouteEvents)this.routeProvider.get(), (BindingEvents)this.bindingProvider.get(), this.buildPageTree(), (PlacementEvents)this.networkModule.placementProvider.get(), (CacheEvents)this.cacheProvider5.get(), (CollectionEvents)this.cacheProvider6.get(), (SessionEvents)this.cacheProvider8.get(), (ReceiverEvents)this.receiverGroupProvider.get());
   }

   /**
    * Builds a ViewConfig from platform settings and info, device events, a page tree built here,
    * view options, a RequestInfo, the executor handle and a listener group. It then combines that
    * config with the dispatcher's view data, client settings, sink events, a lazy registry handle
    * and the background executor.
    */
   @Override
   public final ViewComponent createViewComponent() {
      PlatformSettings settings = (PlatformSettings)this.platformModule.settings;
      Checks.notNull(settings);
      PlatformInfo platformInfo = (PlatformInfo)this.platformModule.platformInfo;
      Checks.notNull(platformInfo);
      DeviceEvents deviceEvents = (DeviceEvents)this.deviceProvider.get();
      PageTree pageTree = this.buildPageTree();
      ViewOptions viewOptions = this.networkModule.settings.viewOptions;
      // Reads the same platformModule field as the earlier platformInfo, this time for
      // RequestInfo.
      PlatformInfo requestPlatformInfo = (PlatformInfo)this.platformModule.platformInfo;
      Checks.notNull(requestPlatformInfo);
      String identifier = (String)this.platformModule.identifier;
      NetworkClient networkClient = (NetworkClient)this.networkModule.networkClientProvider.get();
      PlatformDescriptor descriptor = this.platformModule.createDescriptor();
      String name = (String)this.networkModule.nameProvider.get();
      // RequestInfo bundles platform info, the platform identifier, the resolved network client,
      // the result of platformModule.createDescriptor() and the resolved name.
      RequestInfo requestInfo = new RequestInfo(requestPlatformInfo, identifier, networkClient, descriptor, name);
      ExecutorHandle executorHandle = (ExecutorHandle)this.executorProvider.get();
      // The view listener set holds the settings' view listeners plus the network view listener on
      // defaultExecutor, and is wrapped in a ListenerGroup for ViewConfig.
      SetBuilder builder = new SetBuilder(2);
      builder.addAll(this.networkModule.settings.viewListeners);
      ViewListener viewListener = (ViewListener)this.networkModule.viewListenerProvider.get();
      ListenerExecutor defaultExecutor = ListenerExecutors.defaultExecutor;
      Checks.notNull(defaultExecutor);
      builder.add(new ListenerEntry(viewListener, defaultExecutor));
      FrozenSet viewListeners = builder.build();
      ListenerGroup listenerGroup = new ListenerGroup(viewListeners);
      ViewConfig viewConfig = new ViewConfig(settings, platformInfo, deviceEvents, pageTree, viewOptions, requestInfo, executorHandle, listenerGroup);
      Context context = (Context)this.networkModule.contextProvider.get();
      // viewInfo, view, layout and config all come from the dispatcher; viewInfo, view and config
      // pass through Checks.notNull first.
      ViewHolderInfo viewInfo = this.dispatcher.viewInfo;
      Checks.notNull(viewInfo);
      View view = this.dispatcher.view;
      Checks.notNull(view);
      ComponentDispatcher viewDispatcher = this.dispatcher;
      LayoutParamsInfo layout = viewDispatcher.layout;
      AdConfig config = viewDispatcher.config;
      Checks.notNull(config);
      ClientSettings clientSettings = (ClientSettings)this.networkModule.client.settings;
      Checks.notNull(clientSettings);
      SinkEvents sinkEvents = (SinkEvents)this.fetchProvider.get();
      // Scopes.lazy wraps dialogRegistry instead of calling get() on it, so building the view
      // component does not request the registry's value.
      LazyValue registryValue = Scopes.lazy(this.dialogRegistry);
      Executor executor = (Executor)this.appModule.backgroundExecutorProvider.get();
      return new ViewComponentImpl(viewConfig, context, viewInfo, view, layout, config, clientSettings, sinkEvents, registryValue, executor);
   }

   /**
    * Returns dialogProvider5's value, the same source createCompactAssembly uses for DialogEvents.
    */
   @Override
   public final DialogEvents getDialogEvents() {
      return (DialogEvents)this.dialogProvider5.get();
   }

   @Override
   public final AssemblyResult getAssemblyResult() {
      return (AssemblyResult)this.dialogProvider9.get();
   }

   /**
    * Resolves factoryProvider, routeProvider, fetchProvider, dialogProvider5 and clientProvider in
    * argument order. Unlike the other two assemblies, it needs no page tree.
    */
   @Override
   public final CompactAssembly createCompactAssembly() {
      LoadEvents loadEvents = (LoadEvents)this.factoryProvider.get();
      RouteEvents routeEvents = (RouteEvents)this.routeProvider.get();
      SinkEvents sinkEvents = (SinkEvents)this.fetchProvider.get();
      DialogEvents dialogEvents = (DialogEvents)this.dialogProvider5.get();
      ClientEvents clientEvents = (ClientEvents)this.clientProvider.get();
      return new CompactAssembly(loadEvents, routeEvents, sinkEvents, dialogEvents, clientEvents);
   }

   /**
    * Same routeProvider that the assemblies and retryProvider3 draw on.
    */
   @Override
   public final RouteEvents getRouteEvents() {
      return (RouteEvents)this.routeProvider.get();
   }

   /**
    * deviceProvider is built from multiSet; it is also passed to dialogFactory2 and resolved in
    * createViewComponent.
    */
   @Override
   public final DeviceEvents getDeviceEvents() {
      return (DeviceEvents)this.deviceProvider.get();
   }
}
