/*
 * Factory of graph elements while reading: nodes, edges and ports.
 */
package t.C.i.t;

import t.C.i.ty;
import t.i.GraphNode;
import t.i.GraphEdge;

public interface N {
  /** Creates a node. */
  GraphNode t(k ctx);

  /** Creates an edge. */
  GraphEdge t(k ctx, GraphNode source, ty sourcePort, GraphNode target, ty targetPort);

  /** Creates a port of the node. */
  ty t(k ctx, GraphNode node);
}
