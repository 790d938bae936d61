/*
 * Session component told when a holder is attached to its session.
 */
package app.graph;

public interface kx {
  void report(ContextHolder holder);
}
