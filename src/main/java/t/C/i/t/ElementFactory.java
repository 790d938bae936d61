/*
 * Factory of graph elements while reading: nodes, edges and ports.
 */
package t.C.i.t;

import t.C.i.Port;
import t.i.GraphNode;
import t.i.GraphEdge;

public interface ElementFactory {
  /** Creates a node. */
  GraphNode createNode(ReadContext ctx);

  /** Creates an edge. */
  GraphEdge createEdge(ReadContext ctx, GraphNode source, Port sourcePort, GraphNode target, Port targetPort);

  /** Creates a port of the node. */
  Port createPort(ReadContext ctx, GraphNode node);
}
