/*
 * Gives the layering records of nodes and edges.
 */
package layout.hierarchic.sameLayer;

import diagram.base.Edge;
import diagram.base.Node;

/**
 * Lookup of NodeInfo and EdgeData records.
 */
interface LayoutInfos {
  NodeInfo getNodeInfo(Node node);

  EdgeData getEdgeInfo(Edge edge);
}
