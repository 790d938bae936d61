/*
 * Something that works within a session; refresh re-reads the components it uses from its
 * session. The static fields cache the slot classes shared by SessionRegistry.
 */
package app.graph;

public class ContextHolder {
  static Class viaRuleSourceClass, boardLoaderClass, netListerClass, layoutFactoryClass,
      obstacleMapClass, pathCalculatorClass, costModelClass, gridSettingsClass, workQueueClass,
      routeListenerClass, bendHandlerClass, policyFactoryClass, debugSinkClass, statusReporterClass,
      routeTimerClass, routeFinderClass;

  private SessionContext session;
  kq bendHandler;
  tk pathCalculator;

  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  static SessionContext getSessionContext(ContextHolder holder) {
    return holder.session;
  }

  static void setSessionContext(ContextHolder holder, SessionContext session) {
    holder.session = session;
  }

  public void refresh() {
    bendHandler = session.bendHandler;
    pathCalculator = session.pathCalculator;
  }
}
