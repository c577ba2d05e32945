/*
 * Wires a large graph of objects from the parent q80's fields and this constructor's arguments,
 * and stores each one in a public field. Later objects take earlier fields as arguments, so the
 * order of assignments follows their dependencies and cannot be freely rearranged. Groups of
 * objects are gathered into ac2 instances from paired lists, into xb2 instances from keyed maps,
 * or through ie0 and wb2 builders. The four overridden methods expose the results: a and b build
 * new v80 and z80 objects from the parent and this instance, and c and d call a() on the B2 and Z0
 * fields and cast the result.
 */
package b4;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Component that builds and holds the providers created on top of the parent component {@code q80}.
 */
public final class x80 extends hd0 {
    /**
     * Holds a reference to this same instance. It is passed to ub2.b while the constructor is
     * still running, and it is the second argument to every v80 and z80 built by a and b.
     */
    public final x80 e = this;
    /**
     * Holds the parent component given to the constructor. Its fields feed most of the wiring
     * below, and a and b pass it on as their first argument.
     */
    public final q80 d;
    /**
     * Holds the scopes argument. Many objects below are also built straight from that argument
     * rather than from this field.
     */
    public final dj0 a;
    public final ag0 b;
    public final sl0 c;
    /**
     * Fields from here through a1 are non-final, and fields from b1 onward are final. In the shown
     * code, each field in either group is assigned exactly once, inside the constructor.
     */
    public cc2 f;
    public bl0 g;
    public iu0 h;
    public cc2 i;
    public cc2 j;
    public ub2 k;
    public cc2 l;
    public cc2 m;
    public gg0 n;
    public cc2 o;
    public cc2 p;
    public cc2 q;
    public cc2 r;
    public cc2 s;
    public cc2 t;
    public cc2 u;
    public k00 v;
    public eb0 w;
    public cc2 x;
    public c80 y;
    public cc2 z;
    public cc2 A;
    public xb2 B;
    public pr0 C;
    public cc2 D;
    public ac2 E;
    public cc2 F;
    public ac2 G;
    public cc2 H;
    public cc2 I;
    public yb0 J;
    public cc2 K;
    public sx0 L;
    public xx0 M;
    public by0 N;
    public hy0 O;
    public cc2 P;
    public ac2 Q;
    public tf1 R;
    public cc2 S;
    public cc2 T;
    public hu0 U;
    public cc2 V;
    public cc2 W;
    public qi0 X;
    public qe0 Y;
    public lc0 Z;
    public n41 a0;
    public ac2 b0;
    public v61 c0;
    public cc2 d0;
    public cc2 e0;
    public eg0 f0;
    public q51 g0;
    public pd0 h0;
    public ef0 i0;
    public qf0 j0;
    public e51 k0;
    public c80 l0;
    public x90 m0;
    public cg0 n0;
    public qb0 o0;
    public ef0 p0;
    public w70 q0;
    public qa0 r0;
    public h51 s0;
    public v70 t0;
    public cc2 u0;
    public lf0 v0;
    public wb0 w0;
    public ff0 x0;
    public ya0 y0;
    public ub0 z0;
    public eb0 A0;
    public c80 B0;
    public lf0 C0;
    public cc2 D0;
    public y71 E0;
    public z90 F0;
    public ub2 G0;
    public ji0 H0;
    public ye0 I0;
    public il0 J0;
    public w70 K0;
    public e81 L0;
    public if0 M0;
    public pd0 N0;
    public k00 O0;
    public qa0 P0;
    public m00 Q0;
    public ac2 R0;
    public cc2 S0;
    public s81 T0;
    public wf0 U0;
    public fy0 V0;
    public cc2 W0;
    public cc2 X0;
    public ac2 Y0;
    public cc2 Z0;
    public uu0 a1;
    public final ab0 b1;
    public final ua0 c1;
    public final xb2 d1;
    public final cb0 e1;
    public final ya0 f1;
    public final cc2 g1;
    public final qa0 h1;
    public final wa0 i1;
    public final y90 j1;
    public final eb0 k1;
    public final xb2 l1;
    public final ka0 m1;
    public final q11 n1;
    public final cc2 o1;
    public final cc2 p1;
    public final fg0 q1;
    public final cc2 r1;
    public final cc2 s1;
    public final ub2 t1;
    public final c01 u1;
    public final o21 v1;
    public final jd0 w1;
    public final cc2 x1;
    public final wd0 y1;
    public final cc2 z1;
    public final cc2 A1;
    public final wz0 B1;
    public final h01 C1;
    public final id0 D1;
    public final kd0 E1;
    public final hg0 F1;
    public final d31 G1;
    public final kj0 H1;
    public final ul0 I1;
    public final cc2 J1;
    public final l11 K1;
    public final k00 L1;
    public final t21 M1;
    public final i3.j_2 N1;
    public final c31 O1;
    public final b11 P1;
    public final xb2 Q1;
    public final cc2 R1;
    public final u11 S1;
    public final ad0 T1;
    public final cc2 U1;
    public final ac2 V1;
    public final cc2 W1;
    public final ub2 X1;
    public final cv0 Y1;
    public final kx0 Z1;
    public final yw0 a2;
    public final qv0 b2;
    public final ju0 c2;
    public final eu0 d2;
    public final ru0 e2;
    public final zb2 f2;
    public final zc0 g2;
    public final cc2 h2;
    public final cc2 i2;
    public final cc2 j2;
    public final cc2 k2;
    public final hf0 l2;
    public final r90 m2;
    public final ff0 n2;
    public final ev0 o2;
    public final cc2 p2;
    public final cc2 q2;
    public final ac2 r2;
    public final bi0 s2;
    public final hv0 t2;
    public final lw0 u2;
    public final aw0 v2;
    public final ew0 w2;
    public final jw0 x2;
    public final ex0 y2;
    public final uv0 z2;
    public final hw0 A2;
    public final cc2 B2;
    public final m00 C2;
    public final ej0 D2;
    public final ze0 E2;
    public final i3.j_2 F2;
    public final jj0 G2;
    public final dg0 H2;
    public final ye0 I2;
    public final cc2 J2;
    public final wb0 K2;
    public final ha0 L2;
    public final uc0 M2;
    public final cc2 N2;
    public final xb0 O2;
    public final ij0 P2;
    public final vd0 Q2;
    public final gj0 R2;
    public final ej0 S2;
    public final cc2 T2;
    public final cc2 U2;
    public final cc2 V2;
    public final cc2 W2;
    public final u70 X2;
    public final pp0 Y2;
    public final i3.g_2 Z2;
    public final ac2 a3;
    public final cc2 b3;
    public final gj0 c3;
    public final mj0 d3;
    public final bh0 e3;
    public final tl0 f3;
    public final ub0 g3;
    public final qa0 h3;
    public final fj0 i3;
    public final lj0 j3;
    public final x90 k3;
    public final qb0 l3;
    public final vl0 m3;
    public final q70 n3;
    public final ac2 o3;
    public final cc2 p3;
    public final fj0 q3;
    public final hj0 r3;

    /**
     * Each argument is either stored, wrapped into one object, or handed to several objects. For
     * example, scope is paired with u in every k00, yb0, hf0, m00, i3.j_2, wb0, xb0, pp0 and ub0
     * built from the two of them.
     */
    public x80(
        q80 parent,
        kc0 installerStore,
        sl0 environment,
        pi1 platformInfo,
        ot1 handler,
        ns executor,
        rj scope,
        dj0 scopes,
        ag0 configuration,
        rj publisherSettings,
        b31 log,
        ud0 factory,
        cc1 executors,
        lb1 appScope) {
        this.d = parent;
        this.a = scopes;
        this.b = configuration;
        this.c = environment;
        // This one value is the initial capacity of both LinkedHashMaps below, at the renderer-key
        // map and the setting map, and each of those maps receives exactly two entries.
        int mapCapacity = ot1.z(2);
        // f is passed as an argument to g right below and later to q51 at g0.
        this.f = sb2.c(new a10(parent.i, parent.i0, 2));
        this.g = new bl0(handler, this.f, 1);
        this.h = new iu0(parent.i);
        this.i = sb2.c(rj.t);
        this.j = sb2.c(new pl0(parent.i, this.h, parent.j, sj.s_2, this.i, 1));
        // The same ub2.c result is kept twice: the local tb2 goes into jf0 for l, and the field k,
        // cast to ub2, goes into qa0 for r0. The cast throws ClassCastException if ub2.c returns
        // any other tb2.
        tb2 executorsFactory = ub2.c(executors);
        this.k = (ub2) executorsFactory;
        this.l = sb2.c(new jf0(this.j, executorsFactory, 1));
        // This single f80 instance is shared as an argument by dozens of objects built below, so
        // they all receive the same object rather than separate ones.
        f80 pendingRenderer = sj.w;
        this.m = sb2.c(new z90(this.l, pendingRenderer, 5));
        this.n = new gg0(configuration);
        this.o = sb2.c(p42.x);
        // This f80 instance is reused as an argument to ml0, the slot provider list, y71, il0, e81
        // and uu0.
        f80 slotCache = ca0.t;
        this.p = sb2.c(new ml0(parent.A, parent.i0, this.n, this.o, slotCache, 1));
        this.q = sb2.c(new qb0(this.p, parent.A, 2));
        this.r = sb2.c(new cb0(this.i, 1));
        this.s = sb2.c(new bf0(this.r, parent.p, parent.i0, 1));
        this.t = sb2.c(new k00(this.q, pendingRenderer, this.s, 1));
        // u is always paired with the scope argument in each later object built from both,
        // starting with v on the next lines.
        this.u = sb2.c(new qe0(parent.j0, parent.V, 6));
        this.v = new k00(scope, this.u);
        this.w = new eb0(scopes, 2);
        this.x = sb2.c(new m00(parent.R, this.n, this.o, 4));
        this.y = new c80(this.x, pendingRenderer, 5);
        this.z = sb2.c(o42.u);
        this.A = sb2.c(p42.w);
        int mapFactoryState = xb2.b;
        // LinkedHashMap keeps insertion order, so the map iterates SIGNALS first and then
        // RENDERER. Each requireNonNull throws NullPointerException with the message "key" or
        // "provider" before put, so a null entry fails here rather than inside xb2.
        AbstractMap rendererKeyMap = new LinkedHashMap<>(mapCapacity);
        of1 signalsKey = of1.SIGNALS;
        Objects.requireNonNull(signalsKey, "key");
        Objects.requireNonNull(this.z, "provider");
        rendererKeyMap.put(signalsKey, this.z);
        of1 rendererKey = of1.RENDERER;
        Objects.requireNonNull(rendererKey, "key");
        Objects.requireNonNull(this.A, "provider");
        rendererKeyMap.put(rendererKey, this.A);
        this.B = new xb2(rendererKeyMap);
        // C combines the j provider with the keyed map B, and D then wraps C.
        this.C = new pr0(this.j, this.B);
        this.D = sb2.c(new c80(pendingRenderer, this.C, 4));
        int setFactoryState = ac2.c;
        // Every ac2 in this constructor is built from two lists in the order (providers,
        // collections). Here the second list is empty and the first list holds gx1.u and m42.v.
        List signalProviders = new ArrayList<>(2);
        List signalCollections = Collections.emptyList();
        signalProviders.add(gx1.u);
        signalProviders.add(m42.v);
        this.E = new ac2(signalProviders, signalCollections);
        this.F = sb2.c(new qf0(this.p, this.E, parent.s, 1));
        List listenerProviders = new ArrayList<>(1);
        List listenerCollections = Collections.emptyList();
        listenerProviders.add(o42.w);
        this.G = new ac2(listenerProviders, listenerCollections);
        this.H = sb2.c(new ef0(this.G, this.r, 4));
        this.I = sb2.c(new ub0(this.F, pendingRenderer, this.H, 1));
        this.J = new yb0(scope, this.u);
        this.K = sb2.c(rj.v);
        // Forms a chain where L feeds M, M feeds N, N feeds O, and O is wrapped into P. M is also
        // reused later by fy0 at V0.
        this.L = new sx0(parent.i);
        this.M = new xx0(this.L, parent.r);
        this.N = new by0(this.M, parent.k0);
        this.O = new hy0(this.K, this.N);
        this.P = sb2.c(new c80(this.O, pendingRenderer, 6));
        // The adds are interleaved, but each list keeps only its own order: monitorProviders ends
        // as [I, P] and monitorCollections as [D, J]. Q holds both lists, and R wraps Q.
        List monitorProviders = new ArrayList<>(2);
        List monitorCollections = new ArrayList<>(2);
        monitorCollections.add(this.D);
        monitorProviders.add(this.I);
        monitorCollections.add(this.J);
        monitorProviders.add(this.P);
        this.Q = new ac2(monitorProviders, monitorCollections);
        this.R = new tf1(this.Q);
        this.S = sb2.c(new ub0(pendingRenderer, parent.o, this.R, 5));
        // T is built from configuration and parent.i, and it is one of the most shared arguments
        // below, used by U, V, W, c0, l0, E0, L0, U0, e1 and others.
        this.T = sb2.c(new ye0(configuration, parent.i, 2));
        this.U = new hu0(this.T);
        this.V = sb2.c(new qb0(this.T, this.U, 4));
        this.W = sb2.c(new v70(this.S, this.T, 6));
        this.X = new qi0(pendingRenderer, 2);
        this.Y = new qe0(this.X, parent.o, 8);
        // Z wraps installerStore and is shared by n41 at a0, v61 at c0 and l11 at K1.
        this.Z = new lc0(installerStore);
        this.a0 = new n41(parent.l0, parent.i, this.n, this.Z);
        List slotProviders = new ArrayList<>(1);
        List slotCollections = Collections.emptyList();
        slotProviders.add(slotCache);
        this.b0 = new ac2(slotProviders, slotCollections);
        this.c0 = new v61(this.Z, this.T, this.b0);
        this.d0 = sb2.c(new bf0(parent.s, parent.i0, this.n, 0));
        this.e0 = sb2.c(new w70(parent.s, this.d0, 1));
        this.f0 = new eg0(this.e0);
        this.g0 = new q51(this.f0, parent.z, this.e0, this.f, this.n, this.p);
        this.h0 = new pd0(parent.n0, this.n, parent.i, parent.h0, 1);
        this.i0 = new ef0(parent.s, this.n, 5);
        this.j0 = new qf0(pendingRenderer, parent.i, this.b0, 3);
        this.k0 = new e51(parent.v, parent.J, parent.o0);
        this.l0 = new c80(this.T, pendingRenderer, 7);
        this.m0 = new x90(this.b0, 4);
        this.n0 = new cg0(configuration);
        this.o0 = new qb0(pendingRenderer, this.n0, 6);
        this.p0 = new ef0(parent.i, pendingRenderer, 6);
        this.q0 = new w70(this.U, this.V, 8);
        this.r0 = new qa0(this.k, 5);
        this.s0 = new h51(this.n, parent.j, parent.i0);
        this.t0 = new v70(pendingRenderer, parent.i, 7);
        this.u0 = sb2.c(new qf0(parent.W, parent.i, pendingRenderer, 2));
        this.v0 = new lf0(this.u0, pendingRenderer, 4);
        this.w0 = new wb0(pendingRenderer, parent.i, parent.j, 1);
        this.x0 = new ff0(pendingRenderer, parent.i, 3);
        this.y0 = new ya0(pendingRenderer, 4);
        this.z0 = new ub0(parent.K, pendingRenderer, parent.i, 3);
        this.A0 = new eb0(pendingRenderer, 1);
        this.B0 = new c80(pendingRenderer, parent.r0, 8);
        this.C0 = new lf0(pendingRenderer, parent.h0, 5);
        this.D0 = sb2.c(new oa0(parent.v, 3));
        this.E0 = new y71(pendingRenderer, parent.o, slotCache, parent.x, this.T, this.n, this.D0, parent.v,
                parent.E, 0);
        this.F0 = new z90(pendingRenderer, parent.i, 6);
        tb2 appScopeFactory = ub2.c(appScope);
        this.G0 = (ub2) appScopeFactory;
        this.H0 = new ji0(appScopeFactory, 2);
        this.I0 = new ye0(this.i, this.o);
        this.J0 = new il0(pendingRenderer, parent.L, this.n, slotCache, 1);
        this.K0 = new w70(pendingRenderer, parent.R, 7);
        this.L0 = new e81(parent.o, slotCache, this.T, this.n, parent.V);
        this.M0 = new if0(pendingRenderer, this.n, 2);
        this.N0 = new pd0(parent.i, parent.h0, parent.o, pendingRenderer, 2);
        this.O0 = new k00(pendingRenderer, this.n, parent.g0, 4);
        this.P0 = new qa0(parent.i, 4);
        this.Q0 = new m00(parent.i, pendingRenderer, this.n, 6);
        // In every ie0 in this constructor, the two numbers equal the counts of the c and b calls
        // that follow. Here there are 37 calls to c and one to b, holding Y. Keep these numbers in
        // step when adding or removing an entry.
        ie0 builder1 = new ie0(37, 1);
        builder1.b(this.Y);
        builder1.c(this.a0);
        builder1.c(this.c0);
        builder1.c(this.g0);
        builder1.c(this.h0);
        builder1.c(this.i0);
        builder1.c(this.j0);
        builder1.c(this.k0);
        builder1.c(this.l0);
        builder1.c(this.m0);
        builder1.c(this.o0);
        builder1.c(this.p0);
        builder1.c(this.q0);
        builder1.c(this.r0);
        builder1.c(this.s0);
        builder1.c(this.t0);
        builder1.c(this.v0);
        builder1.c(this.w0);
        // Two of the entries come straight from the parent, parent.n0 here and parent.q0 below,
        // rather than from this component's own fields.
        builder1.c(parent.n0);
        builder1.c(this.x0);
        builder1.c(parent.q0);
        builder1.c(this.y0);
        builder1.c(this.z0);
        builder1.c(this.A0);
        builder1.c(this.B0);
        builder1.c(this.C0);
        builder1.c(this.E0);
        builder1.c(this.F0);
        builder1.c(this.H0);
        builder1.c(this.I0);
        builder1.c(this.J0);
        builder1.c(this.K0);
        builder1.c(this.L0);
        builder1.c(this.M0);
        builder1.c(this.N0);
        builder1.c(this.O0);
        builder1.c(this.P0);
        builder1.c(this.Q0);
        // R0 starts a chain: R0 feeds T0, then U0, V0, W0 and X0. X0 joins the loader lists, which
        // become Y0 and finally Z0, the value that d returns.
        this.R0 = builder1.e();
        this.S0 = sb2.c(new y90(parent.I, 5));
        this.T0 = new s81(parent.i, this.R0, this.S0, parent.a0);
        this.U0 = new wf0(this.S, parent.j, this.U, this.h, this.V, this.W, parent.k0, this.i, this.T0, this.n);
        this.V0 = new fy0(parent.i, this.U0, this.K, this.M, parent.k0);
        this.W0 = sb2.c(new lf0(this.V0, parent.k0, 2));
        this.X0 = sb2.c(new qb0(this.W0, pendingRenderer, 5));
        // loaderProviders ends as [g, m, t, y, X0], matching its capacity of 5, and
        // loaderCollections ends as [v, w].
        List loaderProviders = new ArrayList<>(5);
        List loaderCollections = new ArrayList<>(2);
        loaderProviders.add(this.g);
        loaderProviders.add(this.m);
        loaderProviders.add(this.t);
        loaderCollections.add(this.v);
        loaderCollections.add(this.w);
        loaderProviders.add(this.y);
        loaderProviders.add(this.X0);
        this.Y0 = new ac2(loaderProviders, loaderCollections);
        // Z0 is shared by h01 at C1 and u11 at S1, and d returns the result of calling a() on it.
        this.Z0 = sb2.c(new x70(scopes, this.Y0, 2));
        this.a1 = new uu0(parent.V, parent.i, parent.j, this.n, slotCache, this.S0, this.p);
        this.b1 = new ab0(parent.s0, 0);
        this.c1 = new ua0(parent.R, 0);
        // This map gets the same null checks as the renderer-key map. Its two string-keyed entries
        // are kept in insertion order and wrapped into d1.
        AbstractMap settingMap = new LinkedHashMap<>(mapCapacity);
        Objects.requireNonNull("setAppMeasurementNPA", "key");
        Objects.requireNonNull(this.b1, "provider");
        settingMap.put("setAppMeasurementNPA", this.b1);
        Objects.requireNonNull("setInspectorServerData", "key");
        Objects.requireNonNull(this.c1, "provider");
        settingMap.put("setInspectorServerData", this.c1);
        this.d1 = new xb2(settingMap);
        this.e1 = new cb0(this.T, 0);
        this.f1 = new ya0(parent.r0, 0);
        this.g1 = sb2.c(new oa0(parent.k0, 0));
        this.h1 = new qa0(parent.k0, 0);
        this.i1 = new wa0(parent.i, 0);
        this.j1 = new y90(parent.R, 1);
        this.k1 = new eb0(parent.R, 0);
        // The 7 passed to wb2 matches the seven a calls that follow. m1 then combines this
        // seven-entry map l1 with the two-entry map d1.
        wb2 settingMapBuilder = new wb2(7);
        settingMapBuilder.a("setCookie", this.e1);
        settingMapBuilder.a("setRenderInBrowser", this.f1);
        settingMapBuilder.a("contentUrlOptedOutSetting", this.g1);
        settingMapBuilder.a("contentVerticalOptedOutSetting", this.h1);
        settingMapBuilder.a("setAppMeasurementConsentConfig", this.i1);
        settingMapBuilder.a("setInspectorGesture", this.j1);
        settingMapBuilder.a("setTestMode", this.k1);
        this.l1 = settingMapBuilder.b();
        this.m1 = new ka0(this.d1, this.l1);
        this.n1 = new q11(parent.t0, parent.u, parent.a0, parent.p);
        this.o1 = sb2.c(new wa0(this.o, 4));
        this.p1 = sb2.c(new v11(parent.s, this.n1, this.o1, parent.Z));
        this.q1 = new fg0(configuration);
        this.r1 = sb2.c(m42.w);
        this.s1 = sb2.c(new y71(this.p1, parent.j, this.f0, parent.z, this.T, this.q1, this.r1, parent.s,
                parent.W, 1));
        // Hands this component to ub2.b before the constructor has finished. Any field assigned
        // after this line is still null until its own assignment runs, and that includes B2, which
        // c later reads. So u1, B1, C1, L1 and P1 receive a component that is only partly built at
        // that point.
        tb2 selfFactory = ub2.b(this.e);
        this.t1 = (ub2) selfFactory;
        this.u1 = new c01(this.T, selfFactory);
        this.v1 = new o21(this.D0);
        this.w1 = new jd0(this.S, parent.l0, this.u1, this.v1, 0);
        this.x1 = sb2.c(new jk(parent.i, parent.o, parent.u0, this.S0, 0));
        this.y1 = new wd0(factory);
        // z1 combines T, x1, j and the factory wrapper y1 with two parent fields. It feeds wz0 at
        // B1, which in turn is used twice: by C1 and again, next to C1, by D1.
        this.z1 = sb2.c(new zq0(this.T, parent.W, this.x1, parent.j, parent.X, this.j, this.y1));
        this.A1 = sb2.c(new qf0(this.T, parent.j, this.n, 0));
        this.B1 = new wz0(selfFactory, this.T, parent.q, this.z1, this.n, this.A1);
        this.C1 = new h01(selfFactory, this.B1, this.Z0, parent.o);
        this.D1 = new id0(this.n, this.C1, this.B1, 0);
        this.E1 = new kd0(this.n);
        this.F1 = new hg0(configuration);
        this.G1 = new d31(log);
        this.H1 = new kj0(scopes);
        this.I1 = new ul0(environment);
        this.J1 = sb2.c(new r90(factory, 1));
        this.K1 = new l11(parent.V, this.F1, this.G1, this.H1, this.I1, this.y1, this.Z, this.J1, this.p1);
        this.L1 = new k00(this.T, this.t1, parent.q, 2);
        this.M1 = new t21(this.S, parent.l0, parent.v0, this.L1);
        // N1 joins three renderers built just before it: E1, K1 and M1. M1 also appears on its own
        // in the renderer map below.
        this.N1 = new i3.j_2(this.E1, this.K1, this.M1, 1);
        this.O1 = new c31(log);
        this.P1 = new b11(this.T, this.t1, this.S, parent.l0, this.O1, 1);
        // Seven string keys map to w1, D1, N1, M1, C1, P1 and K1. The map Q1 is wrapped into R1,
        // which u11 receives at S1.
        wb2 rendererMapBuilder = new wb2(7);
        rendererMapBuilder.a("RtbRendererBanner", this.w1);
        rendererMapBuilder.a("FirstPartyRendererBanner", this.D1);
        rendererMapBuilder.a("RecursiveRendererSwitcher", this.N1);
        rendererMapBuilder.a("ThirdPartyRendererBanner", this.M1);
        rendererMapBuilder.a("FirstPartyDelayBannerRenderer", this.C1);
        rendererMapBuilder.a("CustomRenderer", this.P1);
        rendererMapBuilder.a("RecursiveRendererBanner", this.K1);
        this.Q1 = rendererMapBuilder.b();
        this.R1 = sb2.c(new ab0(this.Q1, 1));
        this.S1 = new u11(parent.i, this.S, this.p1, this.Z0, this.s1, parent.Z, this.R1, parent.o, this.o1,
                this.S0);
        this.T1 = new ad0(platformInfo, this.e0, 1);
        this.U1 = sb2.c(new w70(this.l, pendingRenderer, 4));
        // V1 holds T1 and U1 with an empty second list, and W1 wraps V1.
        List strategies = new ArrayList<>(2);
        List initializers = Collections.emptyList();
        strategies.add(this.T1);
        strategies.add(this.U1);
        this.V1 = new ac2(strategies, initializers);
        this.W1 = sb2.c(new y90(this.V1, 3));
        this.X1 = (ub2) ub2.c(null);
        this.Y1 = new cv0(parent.i);
        this.Z1 = new kx0(parent.x0);
        this.a2 = new yw0(parent.i, parent.w0, this.Z1, parent.y0, parent.I);
        this.b2 = new qv0(this.Y1, this.a2, parent.I, parent.i, parent.j);
        this.c2 = new ju0(this.T);
        this.d2 = new eu0(this.c2, this.a2);
        this.e2 = new ru0(parent.i, this.n, this.d2, parent.o, this.K, this.S0);
        // The list built here holds a single element, e2, and hv0 combines it with s2 to make t2.
        yb2 listBuilder = zb2.b();
        listBuilder.a(this.e2);
        this.f2 = listBuilder.b();
        this.g2 = new zc0(platformInfo, this.e0, 1);
        this.h2 = sb2.c(new ef0(this.l, pendingRenderer, 3));
        this.i2 = sb2.c(new of0(parent.i, this.n, parent.j, parent.k0, parent.J, parent.I, 0));
        this.j2 = sb2.c(new af0(executor, this.i2, 1));
        this.k2 = sb2.c(new i3.j_2(this.q, pendingRenderer, this.s, 5));
        this.l2 = new hf0(scope, this.u, pendingRenderer, 1);
        this.m2 = new r90(scopes, 2);
        this.n2 = new ff0(this.x, pendingRenderer, 1);
        this.o2 = new ev0(parent.i, parent.K);
        this.p2 = sb2.c(new w70(this.o2, pendingRenderer, 5));
        this.q2 = sb2.c(new vd0(factory, 0));
        // Holds seven c calls and two b calls, matching the arguments (7, 2). The finished r2 is
        // wrapped by bi0 into s2, which both hv0 and hw0 receive.
        ie0 builder2 = ac2.b(7, 2);
        builder2.c(this.g2);
        builder2.c(this.h2);
        builder2.c(this.j2);
        builder2.c(this.k2);
        builder2.b(this.l2);
        builder2.b(this.m2);
        builder2.c(this.n2);
        builder2.c(this.p2);
        builder2.c(this.q2);
        this.r2 = builder2.e();
        this.s2 = new bi0(this.r2);
        this.t2 = new hv0(this.f2, this.s2);
        this.u2 = new lw0(parent.i, parent.o);
        this.v2 = new aw0(this.u2);
        this.w2 = new ew0(this.v2, this.S);
        this.x2 = new jw0(parent.i, parent.o);
        this.y2 = new ex0(parent.i, parent.z0, parent.A0, this.Z1);
        this.z2 = new uv0(this.x2, this.y2);
        this.A2 = new hw0(this.s2, this.z2, this.S, this.n, parent.j, parent.I, this.S0, parent.i);
        // B2 takes thirteen arguments gathered from the sections above: a1, n, S, m1, S1, W1, X1,
        // b2, U0, t2, o1, w2 and A2. c reads from B2 through a().
        this.B2 = sb2.c(new xe0(this.a1, this.n, this.S, this.m1, this.S1, this.W1, this.X1, this.b2, this.U0,
                this.t2, this.o1, this.w2, this.A2));
        this.C2 = new m00(scope, this.u);
        this.D2 = new ej0(scopes, 0);
        this.E2 = new ze0(platformInfo, this.e0, 0);
        this.F2 = new i3.j_2(scope, this.u);
        this.G2 = new jj0(scopes, 0);
        this.H2 = new dg0(configuration);
        this.I2 = new ye0(platformInfo, this.e0, 0);
        this.J2 = sb2.c(new qe0(this.l, pendingRenderer, 4));
        this.K2 = new wb0(scope, this.u);
        this.L2 = new ha0(scopes, 1);
        this.M2 = new uc0(platformInfo, this.e0, 1);
        this.N2 = sb2.c(new v70(this.l, pendingRenderer, 4));
        this.O2 = new xb0(scope, this.u);
        this.P2 = new ij0(scopes, 0);
        this.Q2 = new vd0(scopes, 1);
        this.R2 = new gj0(scopes, 1);
        this.S2 = new ej0(scopes, 1);
        this.T2 = sb2.c(new af0(platformInfo, this.e0, 0));
        this.U2 = sb2.c(new df0(this.l, pendingRenderer, 2));
        this.V2 = sb2.c(new m00(this.q, pendingRenderer, this.s, 3));
        this.W2 = sb2.c(new ff0(this.W0, pendingRenderer, 2));
        this.X2 = new u70(scopes, 1);
        this.Y2 = new pp0(scope, this.u);
        this.Z2 = new i3.g_2(scopes, 2);
        // As in the other builders, the arguments (0, 2) match the two b calls and the absence of
        // c calls. The result a3 is wrapped into b3.
        ie0 builder3 = ac2.b(0, 2);
        builder3.b(this.Y2);
        builder3.b(this.Z2);
        this.a3 = builder3.e();
        this.b3 = sb2.c(new qi0(this.a3, 0));
        this.c3 = new gj0(scopes, 0);
        this.d3 = new mj0();
        this.e3 = new bh0(scopes, 2);
        this.f3 = new tl0(environment);
        this.g3 = new ub0(scope, this.u);
        this.h3 = new qa0(scopes, 6);
        this.i3 = new fj0(0);
        this.j3 = new lj0(scopes);
        this.k3 = new x90(scopes, 6);
        this.l3 = new qb0(this.x, pendingRenderer, 3);
        this.m3 = new vl0(environment);
        this.n3 = new q70(scopes, 1);
        // One b call matches the arguments (0, 1). The result o3 is wrapped into p3.
        ie0 builder4 = ac2.b(0, 1);
        builder4.b(this.n3);
        this.o3 = builder4.e();
        this.p3 = sb2.c(new y90(this.o3, 2));
        this.q3 = new fj0(1);
        this.r3 = new hj0(scopes, 0);
    }

    /**
     * Builds a new v80 on every call from the parent, this component and both arguments. Nothing
     * in this method keeps or reuses an earlier instance.
     */
    @Override
    public final oc0 a(n90 request, tc0 delegate) {
        return new v80(this.d, this.e, request, delegate);
    }

    /**
     * Builds a new z80 on every call from the same parent and component, plus the request and
     * fetcher.
     */
    @Override
    public final z80 b(n90 request, hv1 fetcher) {
        return new z80(this.d, this.e, request, fetcher);
    }

    /**
     * Calls a() on the object built at B2 and casts the result to we0. The cast throws
     * ClassCastException if a() returns any other type.
     */
    @Override
    public final we0 c() {
        return (we0) this.B2.a();
    }

    /**
     * Calls a() on Z0, which was built from scopes and the loader set Y0, and casts the result to
     * og0.
     */
    @Override
    public final og0 d() {
        return (og0) this.Z0.a();
    }
}
