/*
 * A named session: one component object per slot, null when absent.
 */
package app.graph;

class SessionContext {
  final String name;
  kn viaRuleSource;
  Yh boardLoader;
  Ym netLister;
  fp layoutFactory;
  YX obstacleMap;
  tk pathCalculator;
  ol costModel;
  oD gridSettings;
  g6 workQueue;
  YC routeListener;
  kq bendHandler;
  oM policyFactory;
  gZ debugSink;
  kx statusReporter;
  WE routeTimer;
  Bq routeFinder;

  SessionContext(String name) {
    this.name = name;
  }
}
