/*
 * Lets a long-running algorithm on a graph be stopped: the algorithm calls check() now and then,
 * which throws once a stop has been requested for that graph.
 */
package diagram.util;

import diagram.base.Graph;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The stop flag of one graph.
 */
public class AbortHandler {
  private static final Map<Graph, AbortHandler> HANDLERS = new WeakHashMap<Graph, AbortHandler>();

  private volatile boolean stopRequested;

  private AbortHandler() {
  }

  /**
   * Returns the graph's handler, creating it on first use.
   */
  public static synchronized AbortHandler forGraph(Graph graph) {
    AbortHandler handler = HANDLERS.get(graph);
    if (handler == null) {
      handler = new AbortHandler();
      HANDLERS.put(graph, handler);
    }
    return handler;
  }

  /**
   * Requests that the algorithms running on the graph stop at their next check.
   */
  public void stop() {
    stopRequested = true;
  }

  /**
   * Throws an IllegalStateException if a stop has been requested.
   */
  public void check() {
    if (stopRequested) {
      throw new IllegalStateException("aborted");
    }
  }
}
