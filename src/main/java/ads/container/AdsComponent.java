/*
 * Builds and holds one large object graph in a single constructor, wiring a parent component
 * (appComponent2) and nine further constructor arguments into a chain of builders. Each field is
 * built only from constructor arguments, shared locals or fields assigned above it. Several
 * ordered lists and string-keyed maps are assembled along the way. Almost every branch converges
 * into appOpenManagerProvider, which a() returns. The other overrides hand out the rule provider,
 * the session provider, a field of moduleConfig, a gg0 value, or a new s80 bound to this
 * component.
 */
package ads.container;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Every field is public and final and is assigned exactly once, either at its declaration or in
 * the constructor. The overrides at the bottom only read from the graph the constructor leaves
 * behind.
 */
public final class AdsComponent extends gc0 {
    /**
     * A field initializer runs before the constructor body, so this already refers to this
     * instance when the constructor wraps it for the renderers and when b() passes it on.
     */
    public final AdsComponent getSettings = this;
    public final q80 appComponent;
    public final ag0 appContext;
    public final dj0 moduleConfig;
    public final gg0 environment;
    public final cc2 sessionProvider;
    public final cc2 schedulerProvider;
    public final cc2 getLocationProvider;
    public final uu0 signalCollector;
    public final iu0 requestBuilder;
    public final cc2 executorProvider;
    public final cc2 pipelineProvider;
    public final cc2 signalsProvider;
    public final cc2 rendererProvider;
    public final xb2 signalsAndRendererMap;
    public final pr0 pipelineFactory;
    public final cc2 cachedProvider;
    public final ac2 frameworkList;
    public final cc2 listenerProvider;
    public final ac2 listOfCallbackOverrider;
    public final cc2 hostProvider;
    public final cc2 validatorProvider;
    public final cc2 networkProvider;
    public final cc2 clientProvider;
    public final yb0 webViewBridge;
    public final cc2 timerProvider;
    public final sx0 urlBuilder;
    public final xx0 tokenProvider;
    public final by0 settingsReader;
    public final hy0 sessionStore;
    public final cc2 consentProvider;
    public final ac2 interceptorList;
    public final tf1 interceptorChain;
    public final cc2 loaderProvider;
    public final ab0 npaSetting;
    public final ua0 inspectorSetting;
    public final xb2 settingsMap;
    public final cc2 bridgeProvider;
    public final cb0 cookieHandler;
    public final ya0 renderInBrowserHandler;
    public final cc2 optOutProvider;
    public final qa0 verticalOptOutHandler;
    public final wa0 consentConfigHandler;
    public final y90 inspectorGestureHandler;
    public final eb0 testModeHandler;
    public final xb2 handlerMap;
    public final ka0 handlerRegistry;
    public final q11 configProvider;
    public final cc2 analyticsProvider;
    public final cc2 reportingProvider;
    public final cc2 keyProvider;
    public final bl0 eventLogger;
    public final ub2 adIdProvider;
    public final cc2 cacheProvider;
    public final cc2 scheduleProvider;
    public final cc2 loggerProvider;
    public final cc2 hooksProvider;
    public final cc2 retryProvider;
    public final k00 jsBridgeFactory;
    public final eb0 eventBusHandler;
    public final cc2 batchProvider;
    public final c80 batchSender;
    public final hu0 cacheStore;
    public final cc2 cookieList;
    public final cc2 loaderBridgeProvider;
    public final qi0 pingTrigger;
    public final qe0 gatewayFactory;
    public final cc2 gatewayProvider;
    public final cc2 trackerProvider;
    public final eg0 trackerFactory;
    public final q51 trackerReporter;
    public final pd0 cookieStore;
    public final ef0 userIdStore;
    public final ac2 cookieListProvider;
    public final qf0 cookieListHandler;
    public final e51 throttleList;
    public final c80 rendererMap;
    public final x90 timerFactory;
    public final cg0 schedulerFactory;
    public final qb0 adWrapper;
    public final ef0 adLoader;
    public final w70 signalProvider;
    public final qa0 bundleProvider;
    public final h51 bundleFactory;
    public final v70 requestFactory;
    public final cc2 eventFactory;
    public final lf0 eventHandler;
    public final wb0 dispatchFactory;
    public final ff0 dispatchHandler;
    public final ya0 sessionFactory;
    public final ub0 sessionHelper;
    public final eb0 auctionProvider;
    public final c80 auctionFactory;
    public final lf0 auctionHandler;
    public final cc2 bidProvider;
    public final y71 bidFactory;
    public final z90 bidHelper;
    public final ub2 bidTracker;
    public final ji0 bidRouter;
    public final ye0 bidCoordinator;
    public final il0 bidSelector;
    public final w70 adapterList;
    public final e81 fallbackFactory;
    public final if0 adapterFactory;
    public final pd0 fallbackSource;
    public final k00 adapterRouter;
    public final qa0 fallbackWrapper;
    public final m00 fallbackLoader;
    public final ac2 serviceList;
    public final s81 storageFactory;
    public final wf0 servicePolicy;
    public final fy0 storageHandler;
    public final cc2 prefsFactory;
    public final cc2 prefsReader;
    public final ac2 ruleFactory;
    public final cc2 ruleProvider;
    public final fg0 ruleWrapperProvider;
    public final cc2 ruleList;
    public final cc2 rendererSupplier;
    public final ub2 selfProvider;
    public final sz0 rtbSource;
    public final o21 rtbBidSource;
    public final hc0 rtbRenderer;
    public final cc2 requestTracker;
    public final ya0 firstPartyConfig;
    public final cc2 firstPartyProvider;
    public final mz0 firstPartyRenderer;
    public final hf0 thirdPartyFactory;
    public final t21 thirdPartyRenderer;
    public final xb2 rendererRegistry;
    public final cc2 rendererRegistryProvider;
    public final u11 appOpenLoader;
    public final ad0 activityTracker;
    public final cc2 cacheTracker;
    public final ac2 appOpenListeners;
    public final cc2 appOpenListenerProvider;
    public final ub2 emptyInstance;
    public final cv0 networkContext;
    public final kx0 networkConfig;
    public final yw0 networkAdapter;
    public final qv0 networkLoader;
    public final ju0 networkBridge;
    public final eu0 networkRequest;
    public final ru0 networkRenderer;
    public final zb2 networkRendererMap;
    public final zc0 impressionTracker;
    public final cc2 impressionCollector;
    public final cc2 impressionLoader;
    public final cc2 impressionFactory;
    public final cc2 viewabilityProvider;
    public final hf0 viewabilityFactory;
    public final r90 viewabilityHandler;
    public final ff0 viewabilityHelper;
    public final ev0 deviceInfoHelper;
    public final cc2 deviceInfoProvider;
    public final ac2 impressionListeners;
    public final bi0 impressionListenerSet;
    public final hv0 networkRendererRegistry;
    public final lw0 adapterConfig;
    public final aw0 adapterConfigWrapper;
    public final ew0 adapterConfigLoader;
    public final jw0 deviceInfoHandler;
    public final ex0 exchangeConfig;
    public final uv0 exchangeHandler;
    public final hw0 exchangeLoader;
    public final cc2 appOpenManagerProvider;
    public final m00 eventsClientListener;
    public final ej0 moduleListener;
    public final ze0 activityListener;
    public final i3.j_2 eventsClientHandler;
    public final jj0 moduleHandler;
    public final dg0 contextHandler;
    public final uc0 activityHandler;
    public final cc2 cacheHandler;
    public final xb0 eventsClientBridge;
    public final ij0 moduleBridge;
    public final vd0 moduleAdapter;
    public final ye0 activityAdapter;
    public final cc2 cacheAdapter;
    public final wb0 eventsClientAdapter;
    public final ha0 moduleCallback;
    public final gj0 moduleObserver;
    public final ej0 moduleWatcher;
    public final cc2 activityWatcher;
    public final cc2 cacheWatcher;
    public final cc2 retryWatcher;
    public final ub0 eventsClientWatcher;
    public final qa0 moduleTrigger;
    public final fj0 defaultTrigger;
    public final cc2 prefsWatcher;
    public final pp0 eventsClientTrigger;
    public final i3.g_2 moduleTriggerSource;
    public final ac2 triggerSet;
    public final cc2 triggerSetProvider;
    public final gj0 moduleMonitor;
    public final mj0 emptyMonitor;
    public final bh0 moduleReporter;
    public final q70 moduleReporterSource;
    public final ac2 reporterSet;
    public final cc2 reporterSetProvider;
    public final fj0 fallbackTrigger;
    public final hj0 moduleTracker;

    /**
     * Most inputs come from fields of appComponent2, and eventsInfo, moduleConfig, baseActivity
     * and appContext each feed several builders. requestParams, mapFactory, storedIntegration and
     * activityResultEventProvider are each read by a single call.
     */
    public AdsComponent(q80 appComponent2, pi1 baseActivity, ot1 mapFactory,
                        ns requestParams, rj eventsInfo, dj0 moduleConfig,
                        ag0 appContext, rj viewabilityTracker,
                        cc1 storedIntegration, lb1 activityResultEventProvider) {

        // Java rejects reading a blank final field by simple name before it is definitely
        // assigned. That is why the statements follow dependency order: moving a builder above an
        // input it reads will not compile.
        this.appComponent = appComponent2;
        this.appContext = appContext;
        this.moduleConfig = moduleConfig;
        // This single gg0 is shared by every builder below that takes environment. h() does not
        // reuse it and calls gg0.c on appContext instead.
        this.environment = new gg0(appContext);

        // sessionProvider is reused by signalCollector, storageFactory, requestTracker,
        // appOpenLoader, networkRenderer and exchangeLoader, and e() returns it cast to mg1.
        this.sessionProvider = sb2.c(new y90(appComponent2.I, 5));
        this.schedulerProvider = sb2.c(p42.x);
        // environmentSource, like network below, is a local rather than a field. The same object
        // reaches getLocationProvider, signalCollector, the cookie list, bidFactory, bidSelector
        // and fallbackFactory.
        fa0 environmentSource = ca0.s;
        this.getLocationProvider = sb2.c(new ml0(appComponent2.A, appComponent2.i0, environment, schedulerProvider, environmentSource, 1));
        // Read once from sj.w, so every builder below that takes network receives the same
        // reference.
        f80 network = sj.w;
        // signalCollector is not read again until it becomes the first input of
        // appOpenManagerProvider.
        this.signalCollector = new uu0(appComponent2.V, appComponent2.i, appComponent2.j, environment, environmentSource, sessionProvider, getLocationProvider);

        this.requestBuilder = new iu0(appComponent2.i);

        this.executorProvider = sb2.c(rj.t);
        // pipelineProvider combines requestBuilder with executorProvider. It later also seeds
        // pipelineFactory, cacheProvider and firstPartyProvider.
        this.pipelineProvider = sb2.c(new pl0(appComponent2.i, requestBuilder, appComponent2.j, sj.r, executorProvider, 1));
        this.signalsProvider = sb2.c(o42.u);
        this.rendererProvider = sb2.c(p42.w);
        // The int from ot1.z is the LinkedHashMap's initial capacity, and insertion order is kept,
        // so SIGNALS iterates before RENDERER. Each requireNonNull throws NullPointerException,
        // with message key or provider, before a null can enter the map.
        AbstractMap providersByType = new LinkedHashMap<>(ot1.z(2));
        Objects.requireNonNull(of1.SIGNALS, "key");
        Objects.requireNonNull(signalsProvider, "provider");
        providersByType.put(of1.SIGNALS, signalsProvider);
        Objects.requireNonNull(of1.RENDERER, "key");
        Objects.requireNonNull(rendererProvider, "provider");
        providersByType.put(of1.RENDERER, rendererProvider);
        this.signalsAndRendererMap = new xb2(providersByType);

        // pipelineFactory pairs the pipeline with the two-entry map. cachedProvider wraps it
        // together with network and is later placed in the interceptor list's second list.
        this.pipelineFactory = new pr0(pipelineProvider, signalsAndRendererMap);

        this.cachedProvider = sb2.c(new c80(network, pipelineFactory, 4));
        // ac2 receives two lists. Here the second is Collections.emptyList(), which is immutable,
        // so adding to it would throw UnsupportedOperationException. The same holds for every ac2
        // below built with an empty list.
        List frameworks = new ArrayList<>(2);
        List frameworkCollections = Collections.emptyList();
        frameworks.add(gx1.u);
        frameworks.add(m42.v);
        this.frameworkList = new ac2(frameworks, frameworkCollections);

        // listenerProvider joins getLocationProvider with the two-entry frameworkList, and
        // networkProvider consumes it.
        this.listenerProvider = sb2.c(new qf0(getLocationProvider, frameworkList, appComponent2.s, 1));

        List callbackOverriders = new ArrayList<>(1);
        List callbackOverriderCollections = Collections.emptyList();
        callbackOverriders.add(o42.w);
        this.listOfCallbackOverrider = new ac2(callbackOverriders, callbackOverriderCollections);

        // Chain: executorProvider builds hostProvider. hostProvider plus the single callback entry
        // builds validatorProvider, and that with listenerProvider and network builds
        // networkProvider. hostProvider is also reused by hooksProvider.
        this.hostProvider = sb2.c(new cb0(executorProvider, 1));
        this.validatorProvider = sb2.c(new ef0(listOfCallbackOverrider, hostProvider, 4));
        this.networkProvider = sb2.c(new ub0(listenerProvider,
                network, validatorProvider, 1));
        // The eventsInfo and clientProvider pair is passed again to many later builders, such as
        // jsBridgeFactory, viewabilityFactory and the events-client fields near the end. Each of
        // those creates its own object.
        this.clientProvider = sb2.c(new qe0(appComponent2.j0, appComponent2.V, 6));
        this.webViewBridge = new yb0(eventsInfo, clientProvider);

        // Second chain into the interceptor list: urlBuilder feeds tokenProvider, which feeds
        // settingsReader, which with timerProvider builds sessionStore, wrapped with network as
        // consentProvider. tokenProvider and timerProvider are reused by storageHandler.
        this.timerProvider = sb2.c(rj.v);
        this.urlBuilder = new sx0(appComponent2.i);
        this.tokenProvider = new xx0(urlBuilder, appComponent2.r);
        this.settingsReader = new by0(tokenProvider, appComponent2.k0);
        this.sessionStore = new hy0(timerProvider, settingsReader);
        this.consentProvider = sb2.c(new c80(sessionStore, network, 6));
        // The adds alternate between the two lists, but each list keeps its own order.
        // interceptors holds networkProvider then consentProvider, and the second list holds
        // cachedProvider then webViewBridge.
        List interceptors = new ArrayList<>(2);
        List interceptorCollections = new ArrayList<>(2);
        interceptorCollections.add(cachedProvider);
        interceptors.add(networkProvider);
        interceptorCollections.add(webViewBridge);
        interceptors.add(consentProvider);
        this.interceptorList = new ac2(interceptors, interceptorCollections);

        this.interceptorChain = new tf1(interceptorList);

        // loaderProvider is built over the interceptor chain. It is shared by
        // loaderBridgeProvider, servicePolicy, rtbRenderer, thirdPartyRenderer, appOpenLoader,
        // adapterConfigLoader, exchangeLoader and appOpenManagerProvider.
        this.loaderProvider = sb2.c(new ub0(network, appComponent2.o, interceptorChain, 5));
        this.npaSetting = new ab0(appComponent2.s0, 0);
        this.inspectorSetting = new ua0(appComponent2.R, 0);
        // Lookups in this map match the exact key text. A repeated key would replace the earlier
        // value while keeping its first position.
        AbstractMap settingHandlers = new LinkedHashMap<>(ot1.z(2));
        Objects.requireNonNull("setAppMeasurementNPA", "key");
        Objects.requireNonNull(npaSetting, "provider");
        settingHandlers.put("setAppMeasurementNPA", npaSetting);
        Objects.requireNonNull("setInspectorServerData", "key");
        Objects.requireNonNull(inspectorSetting, "provider");
        settingHandlers.put("setInspectorServerData", inspectorSetting);
        this.settingsMap = new xb2(settingHandlers);


        // bridgeProvider, built from appContext and appComponent2.i, is passed to thirteen later
        // builders, from cookieHandler and cacheStore through the three app-open renderers to
        // networkBridge.
        this.bridgeProvider = sb2.c(new ye0(appContext, appComponent2.i, 2));
        this.cookieHandler = new cb0(bridgeProvider, 0);
        this.renderInBrowserHandler = new ya0(appComponent2.r0, 0);
        this.optOutProvider = sb2.c(new oa0(appComponent2.k0, 0));
        this.verticalOptOutHandler = new qa0(appComponent2.k0, 0);
        this.consentConfigHandler = new wa0(appComponent2.i, 0);
        this.inspectorGestureHandler = new y90(appComponent2.R, 1);
        this.testModeHandler = new eb0(appComponent2.R, 0);

        // The 7 given to wb2 equals the seven a() calls that follow, and b() yields the xb2 kept
        // in handlerMap. optOutProvider is the one entry passed as a cc2 from sb2.c rather than as
        // a direct instance.
        wb2 jsHandlers = new wb2(7);
        jsHandlers.a("setCookie", cookieHandler);
        jsHandlers.a("setRenderInBrowser", renderInBrowserHandler);
        jsHandlers.a("contentUrlOptedOutSetting", optOutProvider);
        jsHandlers.a("contentVerticalOptedOutSetting", verticalOptOutHandler);
        jsHandlers.a("setAppMeasurementConsentConfig", consentConfigHandler);
        jsHandlers.a("setInspectorGesture", inspectorGestureHandler);
        jsHandlers.a("setTestMode", testModeHandler);
        this.handlerMap = jsHandlers.b();

        // handlerRegistry receives both string-keyed maps, nine names in all: two from settingsMap
        // and seven from handlerMap. It is then handed to appOpenManagerProvider.
        this.handlerRegistry = new ka0(settingsMap, handlerMap);
        this.configProvider = new q11(appComponent2.t0, appComponent2.u, appComponent2.a0, appComponent2.p);
        this.analyticsProvider = sb2.c(new wa0(schedulerProvider, 4));
        // reportingProvider depends on configProvider and analyticsProvider. Both
        // reportingProvider and analyticsProvider are later given to appOpenLoader, and
        // analyticsProvider also goes to appOpenManagerProvider.
        this.reportingProvider = sb2.c(new v11(appComponent2.s, configProvider, analyticsProvider, appComponent2.Z));
        this.keyProvider = sb2.c(new a10(appComponent2.i, appComponent2.i0, 2));
        this.eventLogger = new bl0(mapFactory, keyProvider, 1);
        // ub2.c returns a tb2, which is cast to ub2 for the field, so the cast throws
        // ClassCastException if another tb2 type comes back. The same object reaches cacheProvider
        // through the local and bundleProvider through the field.
        tb2 adIdInstance = ub2.c(storedIntegration);
        this.adIdProvider = (ub2) adIdInstance;
        // cacheProvider feeds scheduleProvider here. Paired with network, it also feeds
        // cacheTracker, impressionCollector, cacheHandler, cacheAdapter and cacheWatcher further
        // down.
        this.cacheProvider = sb2.c(new jf0(pipelineProvider, adIdInstance, 1));
        this.scheduleProvider = sb2.c(new z90(cacheProvider, network, 5));
        // loggerProvider, network and hooksProvider form the triple passed to k00 here. The same
        // triple goes later to i3.j_2 for viewabilityProvider and to m00 for retryWatcher, each
        // time building a separate object.
        this.loggerProvider = sb2.c(new qb0(getLocationProvider, appComponent2.A, 2));
        this.hooksProvider = sb2.c(new bf0(hostProvider, appComponent2.p, appComponent2.i0, 1));
        this.retryProvider = sb2.c(new k00(loggerProvider, network, hooksProvider, 1));
        this.jsBridgeFactory = new k00(eventsInfo, clientProvider);
        this.eventBusHandler = new eb0(moduleConfig, 2);
        this.batchProvider = sb2.c(new m00(appComponent2.R, environment, schedulerProvider, 4));

        this.batchSender = new c80(batchProvider, network, 5);
        this.cacheStore = new hu0(bridgeProvider);
        this.cookieList = sb2.c(new qb0(bridgeProvider, cacheStore, 4));
        this.loaderBridgeProvider = sb2.c(new v70(loaderProvider, bridgeProvider, 6));
        // pingTrigger and appComponent2.o build gatewayFactory, the only entry added to services
        // through b().
        this.pingTrigger = new qi0(network, 2);
        this.gatewayFactory = new qe0(pingTrigger, appComponent2.o, 8);
        this.gatewayProvider = sb2.c(new bf0(appComponent2.s, appComponent2.i0, environment, 0));
        // trackerProvider is used by trackerFactory and trackerReporter. It is also paired with
        // baseActivity for activityTracker, impressionTracker, activityListener, activityHandler,
        // activityAdapter and activityWatcher.
        this.trackerProvider = sb2.c(new w70(appComponent2.s, gatewayProvider, 1));
        this.trackerFactory = new eg0(trackerProvider);
        this.trackerReporter = new q51(trackerFactory, appComponent2.z, trackerProvider, keyProvider, environment, getLocationProvider);
        this.cookieStore = new pd0(appComponent2.n0, environment, appComponent2.i, appComponent2.h0, 1);
        this.userIdStore = new ef0(appComponent2.s, environment, 5);
        // A single entry, environmentSource, goes into this ac2. The result is shared by
        // cookieListHandler and timerFactory.
        List cookieLists = new ArrayList<>(1);
        List cookieListCollections = Collections.emptyList();
        cookieLists.add(environmentSource);
        this.cookieListProvider = new ac2(cookieLists, cookieListCollections);
        this.cookieListHandler = new qf0(network, appComponent2.i, cookieListProvider, 3);
        this.throttleList = new e51(appComponent2.v, appComponent2.J, appComponent2.o0);
        this.rendererMap = new c80(bridgeProvider, network, 7);
        this.timerFactory = new x90(cookieListProvider, 4);
        this.schedulerFactory = new cg0(appContext);
        this.adWrapper = new qb0(network, schedulerFactory, 6);
        this.adLoader = new ef0(appComponent2.i, network, 6);
        this.signalProvider = new w70(cacheStore, cookieList, 8);
        this.bundleProvider = new qa0(adIdProvider, 5);
        this.bundleFactory = new h51(environment, appComponent2.j, appComponent2.i0);
        this.requestFactory = new v70(network, appComponent2.i, 7);
        this.eventFactory = sb2.c(new qf0(appComponent2.W, appComponent2.i, network, 2));
        this.eventHandler = new lf0(eventFactory, network, 4);
        this.dispatchFactory = new wb0(network, appComponent2.i, appComponent2.j, 1);

        this.dispatchHandler = new ff0(network, appComponent2.i, 3);
        this.sessionFactory = new ya0(network, 4);
        this.sessionHelper = new ub0(appComponent2.K, network, appComponent2.i, 3);
        this.auctionProvider = new eb0(network, 1);
        this.auctionFactory = new c80(network, appComponent2.r0, 8);
        this.auctionHandler = new lf0(network, appComponent2.h0, 5);
        // bidProvider is shared by bidFactory and rtbBidSource.
        this.bidProvider = sb2.c(new oa0(appComponent2.v, 3));

        // bidFactory takes ten arguments ending in 0. rendererSupplier below is another y71, built
        // from different inputs and ending in 1.
        this.bidFactory = new y71(network, appComponent2.o,
                environmentSource, appComponent2.x,
                bridgeProvider, environment, bidProvider, appComponent2.v, appComponent2.E, 0);
        this.bidHelper = new z90(network, appComponent2.i, 6);
        // The same tb2-to-ub2 cast as the one for adIdProvider applies here. bidRouter reads the
        // local, which is the same object.
        tb2 bidTrackerInstance = ub2.c(activityResultEventProvider);
        this.bidTracker = (ub2) bidTrackerInstance;
        this.bidRouter = new ji0(bidTrackerInstance, 2);
        this.bidCoordinator = new ye0(executorProvider, schedulerProvider);
        this.bidSelector = new il0(network, appComponent2.L, environment, environmentSource, 1);
        this.adapterList = new w70(network, appComponent2.R, 7);
        this.fallbackFactory = new e81(appComponent2.o, environmentSource, bridgeProvider, environment, appComponent2.V);
        this.adapterFactory = new if0(network, environment, 2);
        this.fallbackSource = new pd0(appComponent2.i, appComponent2.h0, appComponent2.o, network, 2);
        this.adapterRouter = new k00(network, environment, appComponent2.g0, 4);
        this.fallbackWrapper = new qa0(appComponent2.i, 4);
        this.fallbackLoader = new m00(appComponent2.i, network, environment, 6);
        // The 35 given to ie0 matches the 35 c() calls that follow the single b() call.
        // appComponent2.n0 and appComponent2.q0 are added directly, and n0 is also an input of
        // cookieStore. e() then yields the ac2 kept in serviceList.
        ie0 services = new ie0(35, 1);
        services.b(gatewayFactory);
        services.c(trackerReporter);
        services.c(cookieStore);
        services.c(userIdStore);
        services.c(cookieListHandler);
        services.c(throttleList);
        services.c(rendererMap);
        services.c(timerFactory);
        services.c(adWrapper);
        services.c(adLoader);
        services.c(signalProvider);
        services.c(bundleProvider);
        services.c(bundleFactory);
        services.c(requestFactory);
        services.c(eventHandler);
        services.c(dispatchFactory);
        services.c(appComponent2.n0);
        services.c(dispatchHandler);
        services.c(appComponent2.q0);
        services.c(sessionFactory);
        services.c(sessionHelper);
        services.c(auctionProvider);
        services.c(auctionFactory);
        services.c(auctionHandler);
        services.c(bidFactory);
        services.c(bidHelper);
        services.c(bidRouter);
        services.c(bidCoordinator);
        services.c(bidSelector);
        services.c(adapterList);
        services.c(fallbackFactory);
        services.c(adapterFactory);
        services.c(fallbackSource);
        services.c(adapterRouter);
        services.c(fallbackWrapper);
        services.c(fallbackLoader);
        this.serviceList = services.e();
        // From serviceList the chain runs storageFactory, then servicePolicy (ten inputs, also
        // given to appOpenManagerProvider), storageHandler, prefsFactory and prefsReader, which
        // joins the rule list. prefsFactory is reused by prefsWatcher.
        this.storageFactory = new s81(appComponent2.i, serviceList, sessionProvider, appComponent2.a0);
        this.servicePolicy = new wf0(loaderProvider, appComponent2.j, cacheStore, requestBuilder, cookieList, loaderBridgeProvider, appComponent2.k0, executorProvider, storageFactory, environment);
        this.storageHandler = new fy0(appComponent2.i, servicePolicy, timerProvider, tokenProvider, appComponent2.k0);
        this.prefsFactory = sb2.c(new lf0(storageHandler, appComponent2.k0, 2));
        this.prefsReader = sb2.c(new qb0(prefsFactory, network, 5));
        // The capacities match the contents. There are five rule entries: eventLogger,
        // scheduleProvider, retryProvider, batchSender and prefsReader, in that order.
        // jsBridgeFactory and eventBusHandler go into the second list.
        List rules = new ArrayList<>(5);
        List ruleCollections = new ArrayList<>(2);
        rules.add(eventLogger);
        rules.add(scheduleProvider);
        rules.add(retryProvider);
        ruleCollections.add(jsBridgeFactory);
        ruleCollections.add(eventBusHandler);
        rules.add(batchSender);
        rules.add(prefsReader);
        this.ruleFactory = new ac2(rules, ruleCollections);
        // ruleProvider, built from moduleConfig and this rule set, is what c() returns, and it is
        // also an input of appOpenLoader.
        this.ruleProvider = sb2.c(new x70(moduleConfig, ruleFactory, 2));
        this.ruleWrapperProvider = new fg0(appContext);
        this.ruleList = sb2.c(m42.w);

        // rendererSupplier reuses reportingProvider, trackerFactory, bridgeProvider,
        // ruleWrapperProvider and ruleList. Its only consumer in this constructor is
        // appOpenLoader.
        this.rendererSupplier = sb2.c(new y71(reportingProvider, appComponent2.j,
                trackerFactory, appComponent2.z,
                bridgeProvider, ruleWrapperProvider, ruleList,
                appComponent2.s, appComponent2.W, 1));

        // This component exposed as an instance provider to its renderers
        tb2 selfInstance = ub2.b(getSettings);
        // The same cast rule applies here. selfInstance, which wraps getSettings, is the input
        // shared by rtbSource, firstPartyRenderer and thirdPartyFactory.
        this.selfProvider = (ub2) selfInstance;
        this.rtbSource = new sz0(bridgeProvider, selfInstance);
        this.rtbBidSource = new o21(bidProvider);
        // rtbRenderer and thirdPartyRenderer both start from loaderProvider and appComponent2.l0.
        // firstPartyRenderer instead depends on firstPartyProvider, which is built with
        // requestTracker and firstPartyConfig.
        this.rtbRenderer = new hc0(loaderProvider, appComponent2.l0, rtbSource, rtbBidSource, 0);
        this.requestTracker = sb2.c(new jk(appComponent2.i, appComponent2.o, appComponent2.u0, sessionProvider, 0));
        this.firstPartyConfig = new ya0(appComponent2.E0, 1);
        this.firstPartyProvider = sb2.c(new zq0(bridgeProvider, appComponent2.W, requestTracker, appComponent2.j, appComponent2.X, pipelineProvider, firstPartyConfig));
        this.firstPartyRenderer = new mz0(selfInstance, bridgeProvider, appComponent2.q, firstPartyProvider, environment, appComponent2.j, 0);
        this.thirdPartyFactory = new hf0(bridgeProvider, selfInstance);
        this.thirdPartyRenderer = new t21(loaderProvider, appComponent2.l0, appComponent2.v0, thirdPartyFactory);
        // Capacity comes from ot1.z(3), and iteration follows insertion order: RTB, first party,
        // third party. The null checks fail fast as in the two-entry map above.
        // rendererRegistryProvider wraps the resulting xb2 for appOpenLoader.
        AbstractMap appOpenRenderers = new LinkedHashMap<>(ot1.z(3));
        Objects.requireNonNull("RtbRendererAppOpenInterstitial", "key");
        Objects.requireNonNull(rtbRenderer, "provider");
        appOpenRenderers.put("RtbRendererAppOpenInterstitial", rtbRenderer);
        Objects.requireNonNull("FirstPartyRendererAppOpenInterstitial", "key");
        Objects.requireNonNull(firstPartyRenderer, "provider");
        appOpenRenderers.put("FirstPartyRendererAppOpenInterstitial", firstPartyRenderer);
        Objects.requireNonNull("ThirdPartyRendererAppOpenInterstitial", "key");
        Objects.requireNonNull(thirdPartyRenderer, "provider");
        appOpenRenderers.put("ThirdPartyRendererAppOpenInterstitial", thirdPartyRenderer);
        this.rendererRegistry = new xb2(appOpenRenderers);
        this.rendererRegistryProvider = sb2.c(new ab0(rendererRegistry, 1));
        // appOpenLoader gathers ten inputs, among them ruleProvider, rendererSupplier and
        // rendererRegistryProvider, so it has to follow all three.
        this.appOpenLoader = new u11(appComponent2.i, loaderProvider, reportingProvider, ruleProvider, rendererSupplier, appComponent2.Z, rendererRegistryProvider, appComponent2.o, analyticsProvider, sessionProvider);
        this.activityTracker = new ad0(baseActivity, trackerProvider, 1);
        this.cacheTracker = sb2.c(new w70(cacheProvider, network, 4));
        // Two entries, activityTracker then cacheTracker, wrapped by y90 with 3 into
        // appOpenListenerProvider for appOpenManagerProvider.
        List appOpenListenerEntries = new ArrayList<>(2);
        List appOpenListenerCollections = Collections.emptyList();
        appOpenListenerEntries.add(activityTracker);
        appOpenListenerEntries.add(cacheTracker);
        this.appOpenListeners = new ac2(appOpenListenerEntries, appOpenListenerCollections);
        this.appOpenListenerProvider = sb2.c(new y90(appOpenListeners, 3));
        // Built from null rather than from a constructor argument, and passed to
        // appOpenManagerProvider as its seventh input.
        this.emptyInstance = (ub2) ub2.c(null);
        // Network chain: networkConfig feeds networkAdapter, which networkLoader and
        // networkRequest both use. networkRequest then feeds networkRenderer. networkConfig is
        // reused by exchangeConfig.
        this.networkContext = new cv0(appComponent2.i);
        this.networkConfig = new kx0(appComponent2.x0);
        this.networkAdapter = new yw0(appComponent2.i, appComponent2.w0, networkConfig, appComponent2.y0, appComponent2.I);
        this.networkLoader = new qv0(networkContext, networkAdapter, appComponent2.I, appComponent2.i, appComponent2.j);
        this.networkBridge = new ju0(bridgeProvider);
        this.networkRequest = new eu0(networkBridge, networkAdapter);
        this.networkRenderer = new ru0(appComponent2.i, environment, networkRequest, appComponent2.o, timerProvider, sessionProvider);
        // A single-entry map under the key Network. Unlike the other string-keyed maps it is
        // wrapped in zb2 rather than xb2, and it is then paired with impressionListenerSet in
        // networkRendererRegistry.
        AbstractMap networkRenderers = new LinkedHashMap<>(ot1.z(1));
        networkRenderers.put("Network", networkRenderer);
        this.networkRendererMap = new zb2(networkRenderers);
        this.impressionTracker = new zc0(baseActivity, trackerProvider, 1);
        this.impressionCollector = sb2.c(new ef0(cacheProvider, network, 3));
        this.impressionLoader = sb2.c(new of0(appComponent2.i, environment, appComponent2.j, appComponent2.k0, appComponent2.J, appComponent2.I, 0));
        this.impressionFactory = sb2.c(new af0(requestParams, impressionLoader, 1));
        this.viewabilityProvider = sb2.c(new i3.j_2(loggerProvider, network, hooksProvider, 5));
        this.viewabilityFactory = new hf0(eventsInfo, clientProvider, network, 1);
        this.viewabilityHandler = new r90(moduleConfig, 2);
        this.viewabilityHelper = new ff0(batchProvider, network, 1);
        this.deviceInfoHelper = new ev0(appComponent2.i, appComponent2.K);
        this.deviceInfoProvider = sb2.c(new w70(deviceInfoHelper, network, 5));
        // Six entries in add order (impressionTracker, impressionCollector, impressionFactory,
        // viewabilityProvider, viewabilityHelper, deviceInfoProvider), and two in the second list
        // (viewabilityFactory, viewabilityHandler).
        List impressionListenerEntries = new ArrayList<>(6);
        List impressionListenerCollections = new ArrayList<>(2);
        impressionListenerEntries.add(impressionTracker);
        impressionListenerEntries.add(impressionCollector);
        impressionListenerEntries.add(impressionFactory);
        impressionListenerEntries.add(viewabilityProvider);
        impressionListenerCollections.add(viewabilityFactory);
        impressionListenerCollections.add(viewabilityHandler);
        impressionListenerEntries.add(viewabilityHelper);
        impressionListenerEntries.add(deviceInfoProvider);
        this.impressionListeners = new ac2(impressionListenerEntries, impressionListenerCollections);
        // impressionListenerSet is shared by networkRendererRegistry and exchangeLoader.
        this.impressionListenerSet = new bi0(impressionListeners);
        this.networkRendererRegistry = new hv0(networkRendererMap, impressionListenerSet);
        // adapterConfig is wrapped twice and ends in adapterConfigLoader with loaderProvider.
        // deviceInfoHandler and exchangeConfig feed exchangeHandler, which exchangeLoader takes.
        this.adapterConfig = new lw0(appComponent2.i, appComponent2.o);
        this.adapterConfigWrapper = new aw0(adapterConfig);
        this.adapterConfigLoader = new ew0(adapterConfigWrapper, loaderProvider);
        this.deviceInfoHandler = new jw0(appComponent2.i, appComponent2.o);
        this.exchangeConfig = new ex0(appComponent2.i, appComponent2.z0, appComponent2.A0, networkConfig);
        this.exchangeHandler = new uv0(deviceInfoHandler, exchangeConfig);
        this.exchangeLoader = new hw0(impressionListenerSet, exchangeHandler, loaderProvider, environment, appComponent2.j, appComponent2.I, sessionProvider, appComponent2.i);
        // This aggregate takes thirteen inputs drawn from every branch above, which is why it is
        // built only after all of them. a() reads its value.
        this.appOpenManagerProvider = sb2.c(new xe0(signalCollector, environment, loaderProvider, handlerRegistry, appOpenLoader, appOpenListenerProvider, emptyInstance, networkLoader, servicePolicy, networkRendererRegistry, analyticsProvider, adapterConfigLoader, exchangeLoader));
        // The remaining fields reuse a few inputs: eventsInfo with clientProvider, moduleConfig,
        // baseActivity with trackerProvider, and cacheProvider with network. Each line creates a
        // distinct object, and in this constructor only the trigger and reporter sets below read
        // any of them.
        this.eventsClientListener = new m00(eventsInfo, clientProvider);
        this.moduleListener = new ej0(moduleConfig, 0);
        this.activityListener = new ze0(baseActivity, trackerProvider, 0);
        this.eventsClientHandler = new i3.j_2(eventsInfo, clientProvider);
        this.moduleHandler = new jj0(moduleConfig, 0);
        this.contextHandler = new dg0(appContext);
        this.activityHandler = new uc0(baseActivity, trackerProvider, 1);
        this.cacheHandler = sb2.c(new v70(cacheProvider, network, 4));
        this.eventsClientBridge = new xb0(eventsInfo, clientProvider);
        this.moduleBridge = new ij0(moduleConfig, 0);
        this.moduleAdapter = new vd0(moduleConfig, 1);
        this.activityAdapter = new ye0(baseActivity, trackerProvider, 0);
        this.cacheAdapter = sb2.c(new qe0(cacheProvider, network, 4));
        this.eventsClientAdapter = new wb0(eventsInfo, clientProvider);
        this.moduleCallback = new ha0(moduleConfig, 1);
        this.moduleObserver = new gj0(moduleConfig, 1);
        this.moduleWatcher = new ej0(moduleConfig, 1);
        this.activityWatcher = sb2.c(new af0(baseActivity, trackerProvider, 0));
        this.cacheWatcher = sb2.c(new df0(cacheProvider, network, 2));
        this.retryWatcher = sb2.c(new m00(loggerProvider, network, hooksProvider, 3));
        this.eventsClientWatcher = new ub0(eventsInfo, clientProvider);
        this.moduleTrigger = new qa0(moduleConfig, 6);
        // defaultTrigger and fallbackTrigger are both fj0 instances and differ only in the int
        // passed, 0 or 1.
        this.defaultTrigger = new fj0(0);
        this.prefsWatcher = sb2.c(new ff0(prefsFactory, network, 2));
        this.eventsClientTrigger = new pp0(eventsInfo, clientProvider);
        this.moduleTriggerSource = new i3.g_2(moduleConfig, 2);
        // The first list is empty and immutable, so the two entries, eventsClientTrigger then
        // moduleTriggerSource, live only in the second list. qi0 with 0 wraps the result.
        List triggers = Collections.emptyList();
        List triggerCollections = new ArrayList<>(2);
        triggerCollections.add(eventsClientTrigger);
        triggerCollections.add(moduleTriggerSource);
        this.triggerSet = new ac2(triggers, triggerCollections);
        this.triggerSetProvider = sb2.c(new qi0(triggerSet, 0));
        this.moduleMonitor = new gj0(moduleConfig, 0);
        this.emptyMonitor = new mj0();
        this.moduleReporter = new bh0(moduleConfig, 2);
        this.moduleReporterSource = new q70(moduleConfig, 1);
        // The same pattern as the triggers, with moduleReporterSource as the single entry of the
        // second list and y90 with 2 as the wrapper.
        List reporters = Collections.emptyList();
        List reporterCollections = new ArrayList<>(1);
        reporterCollections.add(moduleReporterSource);
        this.reporterSet = new ac2(reporters, reporterCollections);
        this.reporterSetProvider = sb2.c(new y90(reporterSet, 2));
        this.fallbackTrigger = new fj0(1);
        this.moduleTracker = new hj0(moduleConfig, 0);
    }

    /**
     * Calls a() on appOpenManagerProvider each time and casts the result to we0. A
     * ClassCastException surfaces here if that provider yields another type.
     */
    @Override
    public final we0 a() {
        return (we0) appOpenManagerProvider.a();
    }

    /**
     * Creates a new s80 on every call, passing appComponent and this component (getSettings) ahead
     * of the three caller arguments. Separate calls share only those two components.
     */
    @Override
    public final ec0 b(n90 delegate, zk0 callerContext, fc0 logger) {
        return new s80(appComponent, getSettings, delegate, callerContext, logger);
    }

    /**
     * Returns the value of ruleProvider, which is built from moduleConfig and the rule set, cast
     * to og0.
     */
    @Override
    public final og0 c() {
        return (og0) ruleProvider.a();
    }

    /**
     * Reads field o of moduleConfig directly, with no provider in between, so it reflects that
     * field's value at call time.
     */
    @Override
    public final wb1 d() {
        return moduleConfig.o;
    }

    /**
     * Returns sessionProvider's value cast to mg1. That provider is the same one threaded through
     * signalCollector and the loaders.
     */
    @Override
    public final mg1 e() {
        return (mg1) sessionProvider.a();
    }

    /**
     * Calls gg0.c on appContext each time instead of using the environment field built from the
     * same context.
     */
    @Override
    public final kd1 h() {
        return gg0.c(appContext);
    }
}
