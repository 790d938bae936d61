/*
 * Records the same-layer edges and the port sides chosen for them.
 */
package layout.hierarchic.sameLayer;

import diagram.base.Edge;
import diagram.layout.PortConstraint;

/**
 * Collects same-layer edges and their port constraints.
 */
interface EdgeCollector {
  void register(Edge edge);

  /**
   * Drops the port constraints set earlier for the edge.
   */
  void reset(Edge edge);

  void setPortConstraint(Edge edge, boolean atSource, PortConstraint constraint);
}
