/*
 * A graph whose nodes and edges carry geometry: each node one im, each edge one u, created on
 * first request. t_40/t_10 and t_41/t_11 return the same stored objects, so what a reader fills
 * in is what a writer reads.
 */
package layout;

import java.util.HashMap;
import java.util.Map;

import t.i.GraphNode;
import t.i.GraphEdge;
import t.i.Graph;

public class l extends Graph {
  private final Map<GraphNode, tC> nodeRealizers = new HashMap<>();
  private final Map<GraphEdge, id> edgeRealizers = new HashMap<>();

  /** Returns the geometry of the node. */
  public tC t_40(final GraphNode node) {
    return nodeRealizers.computeIfAbsent(node, key -> new im());
  }

  /** Same as {@link #t_40(GraphNode)}. */
  public tC t_10(final GraphNode node) {
    return t_40(node);
  }

  /** Returns the path of the edge. */
  public id t_41(final GraphEdge edge) {
    return edgeRealizers.computeIfAbsent(edge, key -> new u());
  }

  /** Same as {@link #t_41(GraphEdge)}. */
  public id t_11(final GraphEdge edge) {
    return t_41(edge);
  }
}
