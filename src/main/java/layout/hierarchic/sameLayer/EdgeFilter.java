/*
 * Selects edges whose routed flag and port sides must be kept as they are.
 */
package layout.hierarchic.sameLayer;

import diagram.base.Edge;

/**
 * A test on edges.
 */
interface EdgeFilter {
  boolean matches(Edge edge);
}
