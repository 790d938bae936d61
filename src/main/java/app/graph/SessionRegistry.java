/*
 * Keeps named sessions, each a SessionContext with one implementation object per component slot,
 * and every slot is keyed by a Class object. addSession fills the slots from a caller-supplied map
 * keyed by those Class objects, and getComponent later returns the slot whose Class matches. The
 * Class objects are loaded lazily through ContextHolder.loadClass and cached in ContextHolder's
 * static fields, which every method here shares. attachSession binds a ContextHolder to a
 * registered session and then refreshes it. The default session is built in the constructor and
 * returned only by getDefaultSession; it is never placed in the sessions map.
 */
package app.graph;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SessionRegistry {

    /**
     * Maps each session name to its SessionContext; adding a name that already exists replaces the
     * earlier context.
     */
    Map sessions;
    /**
     * A read-only live view of the sessions key set, so it follows later adds and removes but
     * callers cannot change the registry through it.
     */
    Set sessionNames;
    /**
     * Kept apart from sessions, so lookups by the name "DEFAULT" in getComponent or attachSession
     * find nothing unless a session of that name is added.
     */
    private final SessionContext defaultSession = new SessionContext("DEFAULT");

    private static final SessionRegistry INSTANCE = new SessionRegistry();

    public static SessionRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Only the bend handler and path calculator of the default session are assigned here; its
     * other slots are not set in this class.
     */
    private SessionRegistry() {
        defaultSession.bendHandler = new DefaultBendHandler();
        defaultSession.pathCalculator = new DefaultPathCalculator();
        sessions = new HashMap();
        sessionNames = Collections.unmodifiableSet(sessions.keySet());
    }

    /**
     * Builds a new map with new default instances on each call, keyed by the same Class objects
     * that addSession reads. It holds exactly the two entries that addSession requires, so passing
     * it straight to addSession gives a session with only the tk and kq slots set.
     */
    public Map defaultImplementations() {
        Map implementations = new HashMap();
        // The conditional loads the class once and stores it in ContextHolder's static field, so
        // later lookups reuse the same Class object that getComponent compares against.
        implementations.put(ContextHolder.bendHandlerClass != null ? ContextHolder.bendHandlerClass : (ContextHolder.bendHandlerClass = ContextHolder.loadClass("app.graph.kq")), new DefaultBendHandler());
        implementations.put(ContextHolder.pathCalculatorClass != null ? ContextHolder.pathCalculatorClass : (ContextHolder.pathCalculatorClass = ContextHolder.loadClass("app.graph.tk")), new DefaultPathCalculator());
        return implementations;
    }

    /**
     * Each slot is read from implementations by its Class key, so a missing key leaves that slot
     * null, and a value of the wrong type fails its cast. For example, a map holding only the tk
     * and kq entries gives a session whose other fourteen slots are null. The session is stored
     * only after both required checks pass, so a failed call leaves the registry unchanged.
     */
    public void addSession(String sessionName, Map implementations) {
        SessionContext s = new SessionContext(sessionName);
        s.viaRuleSource = (kn) implementations.get(ContextHolder.viaRuleSourceClass != null ? ContextHolder.viaRuleSourceClass : (ContextHolder.viaRuleSourceClass = ContextHolder.loadClass("app.graph.kn")));
        s.boardLoader = (Yh) implementations.get(ContextHolder.boardLoaderClass != null ? ContextHolder.boardLoaderClass : (ContextHolder.boardLoaderClass = ContextHolder.loadClass("app.graph.Yh")));
        s.netLister = (Ym) implementations.get(ContextHolder.netListerClass != null ? ContextHolder.netListerClass : (ContextHolder.netListerClass = ContextHolder.loadClass("app.graph.Ym")));
        s.layoutFactory = (fp) implementations.get(ContextHolder.layoutFactoryClass != null ? ContextHolder.layoutFactoryClass : (ContextHolder.layoutFactoryClass = ContextHolder.loadClass("app.graph.fp")));
        s.obstacleMap = (YX) implementations.get(ContextHolder.obstacleMapClass != null ? ContextHolder.obstacleMapClass : (ContextHolder.obstacleMapClass = ContextHolder.loadClass("app.graph.YX")));
        s.pathCalculator = (tk) implementations.get(ContextHolder.pathCalculatorClass != null ? ContextHolder.pathCalculatorClass : (ContextHolder.pathCalculatorClass = ContextHolder.loadClass("app.graph.tk")));
        s.costModel = (ol) implementations.get(ContextHolder.costModelClass != null ? ContextHolder.costModelClass : (ContextHolder.costModelClass = ContextHolder.loadClass("app.graph.ol")));
        s.gridSettings = (oD) implementations.get(ContextHolder.gridSettingsClass != null ? ContextHolder.gridSettingsClass : (ContextHolder.gridSettingsClass = ContextHolder.loadClass("app.graph.oD")));
        s.workQueue = (g6) implementations.get(ContextHolder.workQueueClass != null ? ContextHolder.workQueueClass : (ContextHolder.workQueueClass = ContextHolder.loadClass("app.graph.g6")));
        s.routeListener = (YC) implementations.get(ContextHolder.routeListenerClass != null ? ContextHolder.routeListenerClass : (ContextHolder.routeListenerClass = ContextHolder.loadClass("app.graph.YC")));
        s.bendHandler = (kq) implementations.get(ContextHolder.bendHandlerClass != null ? ContextHolder.bendHandlerClass : (ContextHolder.bendHandlerClass = ContextHolder.loadClass("app.graph.kq")));
        s.policyFactory = (oM) implementations.get(ContextHolder.policyFactoryClass != null ? ContextHolder.policyFactoryClass : (ContextHolder.policyFactoryClass = ContextHolder.loadClass("app.graph.oM")));
        s.debugSink = (gZ) implementations.get(ContextHolder.debugSinkClass != null ? ContextHolder.debugSinkClass : (ContextHolder.debugSinkClass = ContextHolder.loadClass("app.graph.gZ")));
        s.statusReporter = (kx) implementations.get(ContextHolder.statusReporterClass != null ? ContextHolder.statusReporterClass : (ContextHolder.statusReporterClass = ContextHolder.loadClass("app.graph.kx")));
        s.routeTimer = (WE) implementations.get(ContextHolder.routeTimerClass != null ? ContextHolder.routeTimerClass : (ContextHolder.routeTimerClass = ContextHolder.loadClass("app.graph.WE")));
        s.routeFinder = (Bq) implementations.get(ContextHolder.routeFinderClass != null ? ContextHolder.routeFinderClass : (ContextHolder.routeFinderClass = ContextHolder.loadClass("app.graph.Bq")));
        // These checks run after every cast, so a value of the wrong type raises
        // ClassCastException before a missing required entry is reported.
        if (s.pathCalculator == null) {
            throw new IllegalArgumentException("Need PathCalculator instance!");
        }
        if (s.bendHandler == null) {
            throw new IllegalArgumentException("Need BendHandler instance!");
        }
        // Replaces any session already registered under the same name.
        sessions.put(sessionName, s);
    }

    /**
     * Returns null for both an unknown session name and a Class that matches no slot. The
     * comparison uses identity (==), so passing an implementation class such as
     * DefaultBendHandler.class instead of the kq Class returns null.
     */
    public Object getComponent(String sessionName, Class componentClass) {
        SessionContext context = (SessionContext) sessions.get(sessionName);
        if (context == null) {
            return null;
        }
        if (componentClass == (ContextHolder.viaRuleSourceClass != null ? ContextHolder.viaRuleSourceClass : (ContextHolder.viaRuleSourceClass = ContextHolder.loadClass("app.graph.kn")))) {
            return context.viaRuleSource;
        }
        if (componentClass == (ContextHolder.boardLoaderClass != null ? ContextHolder.boardLoaderClass : (ContextHolder.boardLoaderClass = ContextHolder.loadClass("app.graph.Yh")))) {
            return context.boardLoader;
        }
        if (componentClass == (ContextHolder.netListerClass != null ? ContextHolder.netListerClass : (ContextHolder.netListerClass = ContextHolder.loadClass("app.graph.Ym")))) {
            return context.netLister;
        }
        if (componentClass == (ContextHolder.layoutFactoryClass != null ? ContextHolder.layoutFactoryClass : (ContextHolder.layoutFactoryClass = ContextHolder.loadClass("app.graph.fp")))) {
            return context.layoutFactory;
        }
        if (componentClass == (ContextHolder.obstacleMapClass != null ? ContextHolder.obstacleMapClass : (ContextHolder.obstacleMapClass = ContextHolder.loadClass("app.graph.YX")))) {
            return context.obstacleMap;
        }
        if (componentClass == (ContextHolder.pathCalculatorClass != null ? ContextHolder.pathCalculatorClass : (ContextHolder.pathCalculatorClass = ContextHolder.loadClass("app.graph.tk")))) {
            return context.pathCalculator;
        }
        if (componentClass == (ContextHolder.costModelClass != null ? ContextHolder.costModelClass : (ContextHolder.costModelClass = ContextHolder.loadClass("app.graph.ol")))) {
            return context.costModel;
        }
        if (componentClass == (ContextHolder.gridSettingsClass != null ? ContextHolder.gridSettingsClass : (ContextHolder.gridSettingsClass = ContextHolder.loadClass("app.graph.oD")))) {
            return context.gridSettings;
        }
        if (componentClass == (ContextHolder.workQueueClass != null ? ContextHolder.workQueueClass : (ContextHolder.workQueueClass = ContextHolder.loadClass("app.graph.g6")))) {
            return context.workQueue;
        }
        if (componentClass == (ContextHolder.routeListenerClass != null ? ContextHolder.routeListenerClass : (ContextHolder.routeListenerClass = ContextHolder.loadClass("app.graph.YC")))) {
            return context.routeListener;
        }
        if (componentClass == (ContextHolder.bendHandlerClass != null ? ContextHolder.bendHandlerClass : (ContextHolder.bendHandlerClass = ContextHolder.loadClass("app.graph.kq")))) {
            return context.bendHandler;
        }
        if (componentClass == (ContextHolder.policyFactoryClass != null ? ContextHolder.policyFactoryClass : (ContextHolder.policyFactoryClass = ContextHolder.loadClass("app.graph.oM")))) {
            return context.policyFactory;
        }
        if (componentClass == (ContextHolder.debugSinkClass != null ? ContextHolder.debugSinkClass : (ContextHolder.debugSinkClass = ContextHolder.loadClass("app.graph.gZ")))) {
            return context.debugSink;
        }
        if (componentClass == (ContextHolder.statusReporterClass != null ? ContextHolder.statusReporterClass : (ContextHolder.statusReporterClass = ContextHolder.loadClass("app.graph.kx")))) {
            return context.statusReporter;
        }
        if (componentClass == (ContextHolder.routeTimerClass != null ? ContextHolder.routeTimerClass : (ContextHolder.routeTimerClass = ContextHolder.loadClass("app.graph.WE")))) {
            return context.routeTimer;
        }
        if (componentClass == (ContextHolder.routeFinderClass != null ? ContextHolder.routeFinderClass : (ContextHolder.routeFinderClass = ContextHolder.loadClass("app.graph.Bq")))) {
            return context.routeFinder;
        }
        // Reached for any Class that is not one of the sixteen slot keys.
        return null;
    }

    /**
     * Package-private access to the default session, which cannot be reached by name.
     */
    SessionContext getDefaultSession() {
        return defaultSession;
    }

    /**
     * Throws IllegalArgumentException if the name is not registered. Work happens only when the
     * holder's current context is a different object, so attaching the same session again skips
     * the report and the refresh.
     */
    public void attachSession(ContextHolder context, String sessionName) {
        SessionContext s = (SessionContext) sessions.get(sessionName);
        if (s == null) {
            throw new IllegalArgumentException();
        }
        if (ContextHolder.getSessionContext(context) != s) {
            // The new context is set first so that the status reporter and refresh both see the
            // session that was just attached.
            ContextHolder.setSessionContext(context, s);
            // The status reporter slot is optional and may be null when the implementations map
            // lacked it, so reporting is skipped in that case.
            if (ContextHolder.getSessionContext(context).statusReporter != null) {
                ContextHolder.getSessionContext(context).statusReporter.report(context);
            }
            context.refresh();
            if (RoutingOptions.enabled) {
                throw new IllegalArgumentException();
            }
        }
    }

    /**
     * Returns the same view object on every call, so callers see sessions added or removed
     * afterwards.
     */
    public Set getSessionNames() {
        return sessionNames;
    }

    /**
     * Removing an unknown name has no effect; a removed name also drops out of the getSessionNames
     * view.
     */
    public void removeSession(String sessionName) {
        sessions.remove(sessionName);
    }
}
