/*
 * Realizer setting that initialises each realizer the configuration is assigned to.
 */
package app.graph;

public interface iu {
  void initialize(NodeRealizer realizer);
}
