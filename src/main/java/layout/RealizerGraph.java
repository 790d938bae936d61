/*
 * A graph whose nodes and edges carry geometry: each node one DefaultNodeRealizer, each edge one
 * DefaultEdgeRealizer, created on first request and kept, so what a reader fills in is what a
 * writer reads.
 */
package layout;

import java.util.HashMap;
import java.util.Map;

import t.i.GraphNode;
import t.i.GraphEdge;
import t.i.Graph;

public class RealizerGraph extends Graph {
  private final Map<GraphNode, tC> nodeRealizers = new HashMap<>();
  private final Map<GraphEdge, id> edgeRealizers = new HashMap<>();

  /** Returns the geometry of the node. */
  public tC getRealizer(final GraphNode node) {
    return nodeRealizers.computeIfAbsent(node, key -> new DefaultNodeRealizer());
  }

  /** Returns the path of the edge. */
  public id getRealizer(final GraphEdge edge) {
    return edgeRealizers.computeIfAbsent(edge, key -> new DefaultEdgeRealizer());
  }
}
