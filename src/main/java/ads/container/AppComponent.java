/*
 * Builds a per-session object graph. The constructor makes a few plain objects, then chains many
 * providers, each built from providers already assigned in it, from the base graph and from the
 * application graph. Most providers pass through ProviderCache.cached. Related ones are grouped
 * into SetProvider instances, which feed the factories for the larger state objects. The create
 * and get methods call get on these stored providers and cast the results, so all wiring happens
 * once, in the constructor. createAppState also assembles an AppState by hand from session owner
 * data, lifecycle listeners and several provider outputs.
 */
package ads.container;

import android.content.Context;

import common.AdapterChainFactory;
import common.AdapterFactory;
import common.IdGenerator;
import support.LockBox;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

/**
 * Overrides the create and get methods of ScopedComponent; every field is public and final and is
 * assigned exactly once in the constructor.
 */
public final class AppComponent extends ScopedComponent {
    /**
     * Shared by sessionBox, observerHolder and sinkWrap, so all three receive the same LockBox
     * instance.
     */
    public final LockBox lockBox;
    public final StateHolder stateHolder;
    /**
     * Supplies the handle, token, label and details that createAppState reads; the token is read
     * and checked three separate times there.
     */
    public final SessionOwner sessionOwner;
    /**
     * Passed to most of the wrap factories below, and read again in createAppState for options,
     * config and listener helpers.
     */
    public final LifecycleModule lifecycle;
    /**
     * Only handed to MediaWrapFactory when mediaWrap is built.
     */
    public final BindingRegistry bindings;
    /**
     * Only handed to the SchedulerFactory behind mediaHolder.
     */
    public final FeatureFlags flags;
    public final ComponentHelper helper;
    public final BaseComponent baseComponent;
    /**
     * Application graph; createAppState reads core, deviceInfoProvider, labelProvider,
     * trackerProvider, contextProvider, mediaStateProvider and policyStateProvider from it.
     */
    public final ApplicationGraph appComponent3;
    public final InstanceProvider hostHandle;
    public final InstanceProvider sessionBox;
    public final InstanceProvider cookieStore;
    public final InstanceProvider logger;
    public final InstanceProvider sessionFactory;
    public final InstanceProvider cacheHolder;
    public final InstanceProvider chainHolder;
    public final InstanceProvider stateBox;
    public final InstanceProvider accountBox;
    public final PermissionBridge permissionBridge;
    public final BridgeRelay bridgeRelay;
    public final ChainFactory ioChain;
    public final SetProvider providerList;
    public final InstanceProvider chainSource;
    public final InstanceProvider clockBox;
    public final InstanceProvider clockFactory;
    public final Resolver resolver;
    public final Gate gate;
    public final InstanceProvider scheduler;
    public final IdGenerator idGenerator;
    public final InstanceProvider dataBox;
    public final ChainFactory dataChain;
    public final InstanceProvider pageBox;
    public final InstanceProvider settingsBox;
    public final InstanceProvider pageChain;
    public final InstanceProvider dispatcherBox;
    public final InstanceProvider dispatcherChain;
    public final SetProvider dispatcherList;
    public final InstanceProvider dispatcherAdapter;
    public final RecorderFactory recorder;
    public final BannerFactory bannerHolder;
    public final InstanceProvider viewBox;
    public final InstanceProvider registryBox;
    public final RegistryWrapFactory registryWrap;
    public final SetProvider scopeList;
    public final InstanceProvider scopeBox;
    public final InstanceProvider transactionBox;
    public final TransactionWrapFactory transactionWrap;
    public final PinBox pinBox;
    public final PinHolder pinHolder;
    public final InstanceProvider pinBridge;
    public final PinWrapFactory pinWrap;
    public final SetProvider adapterList;
    public final InstanceProvider adapterBox;
    public final InstanceProvider adapterChain;
    public final InstanceProvider adapterWrap;
    public final DispatchFactory adapterHolder;
    public final SetProvider handlerList;
    public final InstanceProvider handlerBox;
    public final InstanceProvider handlerPipe;
    public final HandlerWrapFactory handlerWrap;
    public final SetProvider lifecycleList;
    public final InstanceProvider lifecycleBox;
    public final InstanceProvider lifecycleHolder;
    public final SetProvider observerList;
    public final InstanceProvider observerBox;
    public final InstanceProvider observerHolder;
    public final SignalFactory signalHolder;
    public final SignalWrapFactory signalWrap;
    public final SignalBox signalBox;
    public final SetProvider sinkList;
    public final InstanceProvider sinkBox;
    public final InstanceProvider sinkChain;
    public final SinkWrapFactory sinkWrap;
    public final InstanceProvider sinkHolder;
    public final InstanceProvider routeBox;
    public final RouteWrapFactory routeWrap;
    public final SetProvider routeList;
    public final InstanceProvider routeHolder;
    public final SetProvider queueList;
    public final InstanceProvider queueBox;
    public final InstanceProvider queueChain;
    public final SessionBoxFactory queueWrap;
    public final SetProvider queueItems;
    public final InstanceProvider queueHolder;
    public final InstanceProvider streamBox;
    public final StreamWrapFactory streamWrap;
    public final StreamHolderFactory streamHolder;
    public final InstanceProvider tokenBox;
    public final SignalFactory tokenWrap;
    public final SetProvider tokenList;
    public final TokenHolder tokenHolder;
    public final InstanceProvider authBox;
    public final SetProvider authList;
    public final InstanceProvider authHolder;
    public final InstanceProvider authBinder;
    public final AuthWrapFactory authWrap;
    public final LifecycleHolderFactory timerBox;
    public final SetProvider timerList;
    public final InstanceProvider timerHolder;
    public final InstanceProvider timerWrap;
    public final InstanceProvider netBox;
    public final NetWrapFactory netWrap;
    public final SetProvider netList;
    public final InstanceProvider netHolder;
    public final InstanceProvider netChain;
    public final NetAdapterFactory netAdapter;
    public final SetProvider mediaList;
    public final InstanceProvider mediaBox;
    public final InstanceProvider mediaHolder;
    public final InstanceProvider mediaWrap;
    public final BridgeBoxFactory bridgeBox;
    public final SetProvider bridgeList;
    public final InstanceProvider bridgeHolder;
    public final InstanceProvider appStateBox;
    public final InstanceProvider viewStateBox;

    /**
     * Statement order matters here: reading a final field before it is assigned yields null, so
     * each factory must come after every field it takes. For example, helper is built from owner,
     * hostHandle needs helper, and sessionBox needs hostHandle and lockBox, so they must appear in
     * that order.
     */
    public AppComponent(final BaseComponent baseComponent, final ApplicationGraph appComponent, final SessionOwner owner, final LifecycleModule lifecycle) {
        this.lockBox = new LockBox();
        this.stateHolder = new StateHolder();
        this.sessionOwner = owner;
        this.lifecycle = lifecycle;
        this.bindings = new BindingRegistry();
        this.flags = new FeatureFlags();
        // Built from the session owner and passed to hostHandle, logger, sessionFactory,
        // scheduler, dataBox, pageBox, settingsBox, registryBox and several later factories.
        this.helper = new ComponentHelper(owner);
        this.baseComponent = baseComponent;
        this.appComponent3 = appComponent;
        // Combines the app context, helper and the base graph's host id generator; sessionBox and
        // observerHolder both take it.
        this.hostHandle = ProviderCache.cached(new HostHandleFactory(appComponent.contextProvider, this.helper, baseComponent.hostIdGenerator, 2));
        this.sessionBox = ProviderCache.cached(new SessionBoxFactory(this.lockBox, this.hostHandle, 0));
        this.cookieStore = ProviderCache.cached(new CookieStoreFactory(baseComponent.cookieProvider, 1));
        this.logger = ProviderCache.cached(new LoggerFactory(this.helper, 0));
        // sessionFactory feeds both cacheHolder and chainHolder, which together with cookieStore
        // feed stateBox on the following lines.
        this.sessionFactory = ProviderCache.cached(new SessionFactoryProvider(this.helper, baseComponent.taskRunner, this.logger, appComponent.bridgeFactory, 0));
        this.cacheHolder = ProviderCache.cached(new ChainFactory(baseComponent.contextSource, this.sessionFactory, 0));
        this.chainHolder = ProviderCache.cached(new ChainHolderFactory(this.sessionFactory, this.cookieStore, ChainDefaults.chainDefault, 1));
        // Needs cookieStore, cacheHolder and chainHolder already built; accountBox, viewBox,
        // routeBox, netChain and appStateBox each take it.
        this.stateBox = ProviderCache.cached(new StateBoxFactory(this.cookieStore, this.cacheHolder, baseComponent.clockProvider, this.chainHolder, baseComponent.stateProvider, 0));
        // Shared option handed to most of the factories built below.
        final AccountOption accountOption = AccountDefaults.accountDefault;
        this.accountBox = ProviderCache.cached(new AccountBoxFactory(this.stateBox, accountOption, this.logger, 0));
        // permissionBridge wraps lifecycle; bridgeRelay wraps the bridge, and ioChain joins
        // stateHolder with bridgeRelay. The bridge itself is also given to dataBox and
        // registryBox.
        this.permissionBridge = new PermissionBridge(lifecycle);
        this.bridgeRelay = new BridgeRelay(this.permissionBridge);
        this.ioChain = new ChainFactory(this.stateHolder, this.bridgeRelay);
        final int sizeHint = SetProvider.sizeHint;
        // The first list, sized 2, receives sessionBox and ioChain; the second, sized 3, receives
        // the two chain-source entries from the app graph plus accountBox. Each capacity equals
        // the number of adds that follow.
        final ArrayList o = new ArrayList(2);
        final ArrayList list = new ArrayList(3);
        list.add(appComponent.chainSourceBindings);
        list.add(appComponent.chainSourceOverrides);
        o.add(this.sessionBox);
        list.add(this.accountBox);
        o.add(this.ioChain);
        // Feeds chainSource, whose value createAppState and getSyncState read and which authBinder
        // also wraps.
        this.providerList = new SetProvider(o, list);
        this.chainSource = ProviderCache.cached(new ChainSourceFactory(this.providerList, 0));
        // One clock provider reused by clockFactory, dispatcherBox, dispatcherChain, adapterWrap,
        // lifecycleHolder, sinkHolder and streamBox, and read directly by createAppState.
        this.clockBox = ProviderCache.cached(ClockProviders.clock);
        this.clockFactory = ProviderCache.cached(new ClockFactoryProvider(this.clockBox, baseComponent.clockProvider, 0));
        // Both wrap the owner; resolver goes to dataBox, pageBox and settingsBox, while gate goes
        // only to scheduler.
        this.resolver = new Resolver(owner);
        this.gate = new Gate(owner);
        this.scheduler = ProviderCache.cached(new SchedulerFactory(baseComponent.schedulerProvider, baseComponent.zoneProvider, this.helper, this.gate, appComponent.settingsProvider));
        this.idGenerator = new IdGenerator(lifecycle, 3);
        // Widest factory here, with fourteen inputs, so it must follow scheduler, idGenerator and
        // permissionBridge. Its provider then feeds dataChain, bannerHolder, adapterHolder,
        // signalHolder and streamWrap.
        this.dataBox = ProviderCache.cached(new DataBoxFactory(baseComponent.contextSource, baseComponent.clockProvider, baseComponent.dataProvider, this.resolver, this.helper, appComponent.queueProvider, this.scheduler, this.idGenerator, this.permissionBridge, baseComponent.workProvider, appComponent.accountProvider, baseComponent.sharedConfig, appComponent.settingsProvider, appComponent.dataPolicy));
        this.dataChain = new ChainFactory(this.dataBox, accountOption, 1);
        // pageBox and settingsBox are later paired, with accountOption between them, in pageChain,
        // adapterChain, queueChain and authBox.
        this.pageBox = ProviderCache.cached(new PageBoxFactory(baseComponent.contextSource, baseComponent.pageProvider, baseComponent.archiveProvider, this.resolver, this.helper, baseComponent.schedulerProvider));
        this.settingsBox = ProviderCache.cached(new SettingsBoxFactory(baseComponent.contextSource, baseComponent.pageProvider, this.resolver, this.helper, baseComponent.schedulerProvider, baseComponent.platformProvider, appComponent.metricsProvider));
        this.pageChain = ProviderCache.cached(new ChainHolderFactory(this.pageBox, accountOption, this.settingsBox, 2));
        this.dispatcherBox = ProviderCache.cached(new DispatcherFactory(this.clockBox, baseComponent.clockProvider, 2));
        this.dispatcherChain = ProviderCache.cached(new DispatchFactory(this.clockBox, baseComponent.clockProvider, 1));
        // One entry per list: dispatcherChain in the first and the app graph's dispatcher bindings
        // in the second. dispatcherAdapter wraps the result and recorder wraps dispatcherAdapter.
        final ArrayList o2 = new ArrayList(1);
        final ArrayList list2 = new ArrayList(1);
        list2.add(appComponent.dispatcherBindings);
        o2.add(this.dispatcherChain);
        this.dispatcherList = new SetProvider(o2, list2);
        this.dispatcherAdapter = ProviderCache.cached(new DispatchFactory(this.dispatcherList, this.helper, 2));
        this.recorder = new RecorderFactory(this.dispatcherAdapter, accountOption, 0);
        this.bannerHolder = new BannerFactory(this.dataBox, accountOption, 1);
        this.viewBox = ProviderCache.cached(new ViewBoxFactory(this.stateBox, accountOption, this.logger, 0));
        this.registryBox = ProviderCache.cached(new RegistryBoxFactory(baseComponent.contextSource, this.permissionBridge, this.helper, baseComponent.taskRunner, appComponent.registryConfig, 0));
        this.registryWrap = new RegistryWrapFactory(lifecycle, this.registryBox, 1);
        // Seven first-list entries and three second-list entries, matching the capacities. The
        // resulting scopeBox feeds transactionBox and is returned by getUserSession.
        final ArrayList o3 = new ArrayList(7);
        final ArrayList list3 = new ArrayList(3);
        o3.add(appComponent.scopeEntry);
        o3.add(appComponent.scopeFallbackEntry);
        list3.add(appComponent.scopeBindings);
        list3.add(appComponent.scopeOverrides);
        o3.add(this.pageChain);
        o3.add(this.dispatcherBox);
        o3.add(this.recorder);
        o3.add(this.bannerHolder);
        list3.add(this.viewBox);
        o3.add(this.registryWrap);
        this.scopeList = new SetProvider(o3, list3);
        this.scopeBox = ProviderCache.cached(new ScopeFactory(this.scopeList, 2));
        // Its provider feeds transactionWrap, queueWrap, streamHolder and netAdapter.
        // createAppState passes its value to the lifecycle to obtain transaction listeners.
        this.transactionBox = ProviderCache.cached(new TransactionFactory(this.scopeBox, this.helper, baseComponent.dataProvider));
        this.transactionWrap = new TransactionWrapFactory(lifecycle, this.transactionBox, 2);
        // pinBox and pinHolder must exist before pinBridge, whose value createAppState turns into
        // a pin listener and pinWrap wraps.
        this.pinBox = new PinBox(baseComponent.contextSource, appComponent.pinConfig);
        this.pinHolder = new PinHolder(lifecycle);
        this.pinBridge = ProviderCache.cached(new PinBridgeFactory(this.pinBox, baseComponent.contextSource, baseComponent.keyProvider, this.pinHolder, appComponent.registryConfig, 0));
        this.pinWrap = new PinWrapFactory(lifecycle, this.pinBridge);
        // Five entries in the first list and three in the second. adapterBox, built from them,
        // feeds sinkChain and netBox and is returned by getNotifications.
        final ArrayList o4 = new ArrayList(5);
        final ArrayList list4 = new ArrayList(3);
        o4.add(appComponent.adapterEntry);
        list4.add(appComponent.adapterBindings);
        list4.add(appComponent.adapterOverrides);
        o4.add(appComponent.adapterFallbackEntry);
        o4.add(this.clockFactory);
        o4.add(this.dataChain);
        list4.add(this.transactionWrap);
        o4.add(this.pinWrap);
        this.adapterList = new SetProvider(o4, list4);
        this.adapterBox = ProviderCache.cached(new AdapterFactory(this.adapterList, 1));
        this.adapterChain = ProviderCache.cached(new AdapterChainFactory(this.pageBox, accountOption, this.settingsBox, 2));
        this.adapterWrap = ProviderCache.cached(new AdapterWrapFactory(this.clockBox, baseComponent.clockProvider, 0));
        this.adapterHolder = new DispatchFactory(this.dataBox, accountOption, 0);
        // Five first-list entries and two bindings. handlerBox is returned by createSessionState
        // and is the first value createViewState reads.
        final ArrayList o5 = new ArrayList(5);
        final ArrayList list5 = new ArrayList(2);
        o5.add(appComponent.handlerEntry);
        o5.add(appComponent.handlerFallbackEntry);
        list5.add(appComponent.handlerBindings);
        list5.add(appComponent.handlerOverrides);
        o5.add(this.adapterChain);
        o5.add(this.adapterWrap);
        o5.add(this.adapterHolder);
        this.handlerList = new SetProvider(o5, list5);
        this.handlerBox = ProviderCache.cached(new HandlerFactory(this.handlerList, 2));
        this.handlerPipe = ProviderCache.cached(new HandlerPipeFactory(this.helper, baseComponent.zoneProvider, 2));
        this.handlerWrap = new HandlerWrapFactory(this.handlerPipe, accountOption, 0);
        // handlerWrap is the only first-list entry, alongside the app graph's lifecycle bindings.
        final ArrayList o6 = new ArrayList(1);
        final ArrayList list6 = new ArrayList(1);
        list6.add(appComponent.lifecycleBindings);
        o6.add(this.handlerWrap);
        this.lifecycleList = new SetProvider(o6, list6);
        this.lifecycleBox = ProviderCache.cached(new LoggerFactory(this.lifecycleList, 2));
        this.lifecycleHolder = ProviderCache.cached(new LifecycleHolderFactory(this.clockBox, baseComponent.clockProvider, 0));
        // lifecycleHolder plus the observer bindings; observerBox, built from them, goes to
        // appStateBox, viewStateBox and createViewState.
        final ArrayList o7 = new ArrayList(1);
        final ArrayList list7 = new ArrayList(1);
        list7.add(appComponent.observerBindings);
        o7.add(this.lifecycleHolder);
        this.observerList = new SetProvider(o7, list7);
        this.observerBox = ProviderCache.cached(new ObserverFactory(this.observerList, 4));
        this.observerHolder = ProviderCache.cached(new ObserverHolderFactory(this.lockBox, this.hostHandle, 1));
        this.signalHolder = new SignalFactory(this.dataBox, accountOption, 1);
        this.signalWrap = new SignalWrapFactory(lifecycle, this.registryBox, 2);
        this.signalBox = new SignalBox(lifecycle, appComponent.contextProvider, baseComponent.taskRunner, this.helper, appComponent.pinConfig);
        // Largest group: eight first-list entries, four from the app graph and four built here,
        // plus three binding sets. sinkBox supplies the gate state in createAppState and
        // createViewState.
        final ArrayList o8 = new ArrayList(8);
        final ArrayList list8 = new ArrayList(3);
        o8.add(appComponent.sinkEntry);
        o8.add(appComponent.sinkFallbackEntry);
        o8.add(appComponent.sinkDefaultEntry);
        list8.add(appComponent.sinkBindings);
        list8.add(appComponent.sinkOverrides);
        list8.add(appComponent.sinkExtraBindings);
        o8.add(appComponent.sinkExtraEntry);
        o8.add(this.observerHolder);
        o8.add(this.signalHolder);
        o8.add(this.signalWrap);
        o8.add(this.signalBox);
        this.sinkList = new SetProvider(o8, list8);
        this.sinkBox = ProviderCache.cached(new SinkFactory(this.sinkList, 1));
        // Built from adapterBox rather than sinkList; sinkWrap pairs it with lockBox, and
        // createAppState reads its value as the SinkState.
        this.sinkChain = ProviderCache.cached(new HandlerFactory(this.adapterBox, 1));
        this.sinkWrap = new SinkWrapFactory(this.lockBox, this.sinkChain, 1);
        this.sinkHolder = ProviderCache.cached(new SinkHolderFactory(this.clockBox, baseComponent.clockProvider, 2));
        this.routeBox = ProviderCache.cached(new RouteBoxFactory(this.stateBox, accountOption, this.logger, 0));
        this.routeWrap = new RouteWrapFactory(lifecycle, this.registryBox, 2);
        // Three first-list entries and two second-list entries. routeHolder feeds timerWrap,
        // appStateBox and viewStateBox and is returned by getCacheState.
        final ArrayList o9 = new ArrayList(3);
        final ArrayList list9 = new ArrayList(2);
        list9.add(appComponent.routeBindings);
        o9.add(this.sinkWrap);
        o9.add(this.sinkHolder);
        list9.add(this.routeBox);
        o9.add(this.routeWrap);
        this.routeList = new SetProvider(o9, list9);
        this.routeHolder = ProviderCache.cached(new RouteFactory(this.routeList, 1));
        // queueList has an empty first list and only the app graph's queue bindings in the second.
        final ArrayList list10 = new ArrayList(1);
        list10.add(appComponent.queueBindings);
        this.queueList = new SetProvider(Collections.emptyList(), list10);
        this.queueBox = ProviderCache.cached(new QueueFactory(this.queueList));
        this.queueChain = ProviderCache.cached(new HostHandleFactory(this.pageBox, accountOption, this.settingsBox, 1));
        this.queueWrap = new SessionBoxFactory(lifecycle, this.transactionBox, 1);
        // queueChain in the first list and queueWrap in the second; queueHolder is built from this
        // pair.
        final ArrayList o10 = new ArrayList(1);
        final ArrayList list11 = new ArrayList(1);
        o10.add(this.queueChain);
        list11.add(this.queueWrap);
        this.queueItems = new SetProvider(o10, list11);
        this.queueHolder = ProviderCache.cached(new ScopeFactory(this.queueItems, 3));
        this.streamBox = ProviderCache.cached(new RecorderFactory(this.clockBox, baseComponent.clockProvider, 1));
        this.streamWrap = new StreamWrapFactory(this.dataBox, accountOption, 0);
        this.streamHolder = new StreamHolderFactory(lifecycle, this.transactionBox, 0);
        // Built from the context source and settings provider; feeds tokenWrap and timerBox, and
        // createAppState turns its value into a token listener.
        this.tokenBox = ProviderCache.cached(new ChainFactory(baseComponent.contextSource, appComponent.settingsProvider, 7));
        this.tokenWrap = new SignalFactory(lifecycle, this.tokenBox);
        // Three first-list entries and two second-list entries. tokenHolder is constructed
        // directly rather than through ProviderCache.cached and is handed to authHolder.
        final ArrayList o11 = new ArrayList(3);
        final ArrayList list12 = new ArrayList(2);
        list12.add(appComponent.tokenBindings);
        o11.add(this.streamBox);
        o11.add(this.streamWrap);
        list12.add(this.streamHolder);
        o11.add(this.tokenWrap);
        this.tokenList = new SetProvider(o11, list12);
        this.tokenHolder = new TokenHolder(this.tokenList);
        this.authBox = ProviderCache.cached(new RouteBoxFactory(this.pageBox, accountOption, this.settingsBox, 2));
        // authBox is the only entry, with an empty second list. authHolder combines tokenHolder,
        // this set and the data provider, and both create methods and viewStateBox read it.
        final ArrayList o12 = new ArrayList(1);
        o12.add(this.authBox);
        this.authList = new SetProvider(o12, Collections.emptyList());
        this.authHolder = ProviderCache.cached(new AuthHolderFactory(this.tokenHolder, this.authList, baseComponent.dataProvider));
        this.authBinder = ProviderCache.cached(new SinkFactory(this.chainSource, 2));
        this.authWrap = new AuthWrapFactory(this.authBinder, 2);
        this.timerBox = new LifecycleHolderFactory(lifecycle, this.tokenBox);
        // timerBox in the first list and authWrap in the second. timerWrap then pairs routeHolder
        // with timerHolder and is what createAccountInfo returns.
        final ArrayList o13 = new ArrayList(1);
        final ArrayList list13 = new ArrayList(1);
        list13.add(this.authWrap);
        o13.add(this.timerBox);
        this.timerList = new SetProvider(o13, list13);
        this.timerHolder = ProviderCache.cached(new AdapterFactory(this.timerList, 2));
        this.timerWrap = ProviderCache.cached(new BannerFactory(this.routeHolder, this.timerHolder, 2));
        this.netBox = ProviderCache.cached(new RouteWrapFactory(this.adapterBox, this.helper));
        this.netWrap = new NetWrapFactory(lifecycle, this.netBox, 2);
        // netWrap alone with an empty second list; netHolder, built from it, is returned by
        // getPreferences.
        final ArrayList o14 = new ArrayList(1);
        o14.add(this.netWrap);
        this.netList = new SetProvider(o14, Collections.emptyList());
        this.netHolder = ProviderCache.cached(new AuthWrapFactory(this.netList, 1));
        this.netChain = ProviderCache.cached(new NetChainFactory(this.stateBox, this.logger));
        this.netAdapter = new NetAdapterFactory(lifecycle, this.transactionBox, 1);
        // Empty first list; the second holds the media bindings, netChain and netAdapter, in that
        // order.
        final ArrayList list14 = new ArrayList(3);
        list14.add(appComponent.mediaBindings);
        list14.add(this.netChain);
        list14.add(this.netAdapter);
        this.mediaList = new SetProvider(Collections.emptyList(), list14);
        this.mediaBox = ProviderCache.cached(new RouteBoxFactory(appComponent.contextProvider, this.mediaList, this.helper, 3));
        this.mediaHolder = ProviderCache.cached(new SchedulerFactory(this.flags, appComponent.contextProvider, baseComponent.taskRunner, this.helper, baseComponent.mediaConfig));
        this.mediaWrap = ProviderCache.cached(new MediaWrapFactory(this.bindings, appComponent.contextProvider, this.mediaHolder, 0));
        // bridgeBox is the only first-list entry next to the app graph's bridge bindings, and
        // bridgeHolder is built from this set.
        this.bridgeBox = new BridgeBoxFactory(lifecycle, baseComponent.clockProvider, 2);
        final ArrayList o15 = new ArrayList(1);
        final ArrayList list15 = new ArrayList(1);
        list15.add(appComponent.bridgeBindings);
        o15.add(this.bridgeBox);
        this.bridgeList = new SetProvider(o15, list15);
        this.bridgeHolder = ProviderCache.cached(new BridgeFactory(this.bridgeList, 0));
        // Takes seventeen inputs, including handlerBox, adapterBox, routeHolder, mediaBox,
        // stateBox, mediaWrap, mediaHolder, bridgeHolder and observerBox, so it must come after
        // all of them; createAuthState returns its value.
        this.appStateBox = ProviderCache.cached(new AuthStateFactory(this.handlerBox, this.adapterBox, appComponent.mediaStateProvider, this.routeHolder, appComponent.panelStateProvider, baseComponent.clockProvider, this.mediaBox, this.stateBox, this.mediaWrap, this.mediaHolder, baseComponent.workProvider, this.bridgeHolder, baseComponent.schedulerProvider, baseComponent.zoneProvider, baseComponent.archiveProvider, baseComponent.platformProvider, this.observerBox));
        // Its eleven inputs are the same providers, in the same order, that createViewState passes
        // to ViewState; createSettings returns its value.
        this.viewStateBox = ProviderCache.cached(new SettingsFactory(this.handlerBox, this.observerBox, this.scopeBox, this.adapterBox, this.sinkBox, this.authHolder, appComponent.panelStateProvider, this.queueBox, this.routeHolder, this.netHolder, this.queueHolder));
    }

    @Override
    public final AppState createAppState() {
        // Handle and token come straight from the session owner, and each is passed to
        // Checks.notNull before use.
        final SessionHandle handle = (SessionHandle)this.sessionOwner.handle;
        Checks.notNull(handle);
        final SessionToken token = (SessionToken)this.sessionOwner.token;
        Checks.notNull(token);
        // The chainSource and sinkBox values become the environment's sync and gate state.
        final SyncState syncState = (SyncState)this.chainSource.get();
        final GateState gateState = (GateState)this.sinkBox.get();
        final ServiceInfo serviceInfo = this.appComponent3.core.serviceInfo;
        // Token read again for the descriptor, which joins it with the owner's label and details
        // and the app graph's device info and label.
        final SessionToken descriptorToken = (SessionToken)this.sessionOwner.token;
        Checks.notNull(descriptorToken);
        final SessionDescriptor descriptor = new SessionDescriptor(descriptorToken, (String)this.sessionOwner.label, (DeviceInfo)this.appComponent3.deviceInfoProvider.get(), this.sessionOwner.details(), (String)this.appComponent3.labelProvider.get());
        final ClockState clockState = (ClockState)this.clockBox.get();
        final int defaultSize = BuiltSet.defaultSize;
        // Holds the core bindings plus one TrackerBinding built from the app tracker and the
        // default tracker option; the result is wrapped in a HandlerSet.
        final SetBuilder handlers = new SetBuilder(2);
        handlers.addAll(this.appComponent3.core.coreBindings);
        final Tracker tracker = (Tracker)this.appComponent3.trackerProvider.get();
        final TrackerOption trackerOption = TrackerOptions.defaultOption;
        Checks.notNull(trackerOption);
        handlers.add(new TrackerBinding(tracker, trackerOption));
        // Environment bundles eight values gathered above, in constructor order.
        final AppEnvironment environment = new AppEnvironment(handle, token, syncState, gateState, serviceInfo, descriptor, clockState, new HandlerSet(handlers.build()));
        final Context context = (Context)this.appComponent3.contextProvider.get();
        // Options and config are read from the lifecycle module; only config is checked.
        final LifecycleModuleBase module = this.lifecycle;
        final ModuleOptions options = module.options;
        final ModuleConfig config = module.config;
        Checks.notNull(config);
        // Transaction listeners come from the lifecycle given the current transaction state; then
        // one pin listener and one token listener are added from LifecycleModuleBase helpers.
        final SetBuilder listeners = new SetBuilder(3);
        final Set transactionListeners = this.lifecycle.transactionListeners((TransactionState)this.transactionBox.get());
        Checks.notNull(transactionListeners);
        listeners.addAll(transactionListeners);
        listeners.add(LifecycleModuleBase.pinListener((PinState)this.pinBridge.get()));
        listeners.add(LifecycleModuleBase.tokenListener((TokenState)this.tokenBox.get()));
        final ListenerSet listenerSet = new ListenerSet(listeners.build());
        // Sink state comes from sinkChain here, not sinkBox, and the token is read and checked a
        // third time before the eleven-argument AppState is built.
        final AuthSnapshot authSnapshot = (AuthSnapshot)this.authHolder.get();
        final MediaState mediaState = (MediaState)this.appComponent3.mediaStateProvider.get();
        final SinkState sinkState = (SinkState)this.sinkChain.get();
        final SessionToken stateToken = (SessionToken)this.sessionOwner.token;
        Checks.notNull(stateToken);
        final WorkerState workerState = (WorkerState)this.baseComponent.workerStateProvider.get();
        final PolicyState policyState = (PolicyState)this.appComponent3.policyStateProvider.get();
        return new AppState(environment, context, options, config, listenerSet, authSnapshot, mediaState, sinkState, stateToken, workerState, policyState);
    }

    /**
     * Same eleven providers in the same order as viewStateBox's factory, but this path calls each
     * get directly. Any provider returning another type makes its cast throw ClassCastException.
     */
    @Override
    public final ViewState createViewState() {
        return new ViewState((SessionState)this.handlerBox.get(), (ObserverState)this.observerBox.get(), (UserSession)this.scopeBox.get(), (NotificationState)this.adapterBox.get(), (GateState)this.sinkBox.get(), (AuthSnapshot)this.authHolder.get(), (PanelState)this.appComponent3.panelStateProvider.get(), (QueueState)this.queueBox.get(), (CacheState)this.routeHolder.get(), (PreferenceState)this.netHolder.get(), (QueueItemsState)this.queueHolder.get());
    }

    /**
     * Value of timerWrap, which pairs routeHolder and timerHolder.
     */
    @Override
    public final AccountInfo createAccountInfo() {
        return (AccountInfo)this.timerWrap.get();
    }

    /**
     * Value of appStateBox, the seventeen-input factory.
     */
    @Override
    public final AuthState createAuthState() {
        return (AuthState)this.appStateBox.get();
    }

    /**
     * Value of viewStateBox; compare createViewState, which builds ViewState from the same inputs.
     */
    @Override
    public final SettingsState createSettings() {
        return (SettingsState)this.viewStateBox.get();
    }

    /**
     * Same handlerBox value that createViewState and appStateBox receive.
     */
    @Override
    public final SessionState createSessionState() {
        return (SessionState)this.handlerBox.get();
    }

    /**
     * scopeBox also feeds transactionBox and createViewState.
     */
    @Override
    public final UserSession getUserSession() {
        return (UserSession)this.scopeBox.get();
    }

    /**
     * Same chainSource value that createAppState puts into its environment.
     */
    @Override
    public final SyncState getSyncState() {
        return (SyncState)this.chainSource.get();
    }

    /**
     * adapterBox also feeds sinkChain and netBox.
     */
    @Override
    public final NotificationState getNotifications() {
        return (NotificationState)this.adapterBox.get();
    }

    /**
     * routeHolder also feeds timerWrap, appStateBox and viewStateBox.
     */
    @Override
    public final CacheState getCacheState() {
        return (CacheState)this.routeHolder.get();
    }

    /**
     * netHolder is built from netList, whose only entry is netWrap.
     */
    @Override
    public final PreferenceState getPreferences() {
        return (PreferenceState)this.netHolder.get();
    }
}
