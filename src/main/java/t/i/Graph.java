/*
 * A graph: its nodes and edges in creation order, and data providers registered under keys.
 * controlCounter is a shared counter the GraphML geometry code uses as a control flag.
 */
package t.i;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Graph {
  /** Shared control counter; starts at 0. */
  public static int controlCounter;

  private final List<GraphNode> nodes = new ArrayList<>();
  private final List<GraphEdge> edges = new ArrayList<>();
  private final Map<Object, DataProvider> providers = new HashMap<>();

  /** Creates a node and adds it to this graph. */
  public GraphNode createNode() {
    final GraphNode node = new GraphNode();
    nodes.add(node);
    return node;
  }

  /** Creates an edge between two nodes of this graph. */
  public GraphEdge createEdge(final GraphNode source, final GraphNode target) {
    final GraphEdge edge = new GraphEdge(source, target);
    edges.add(edge);
    return edge;
  }

  /** Returns the nodes in creation order. */
  public Collection<GraphNode> nodes() {
    return nodes;
  }

  /** Returns the edges in creation order. */
  public Collection<GraphEdge> edges() {
    return edges;
  }

  /** Returns the data provider registered under the key, or null. */
  public DataProvider getDataProvider(final Object key) {
    return providers.get(key);
  }

  /** Registers a data provider under the key. */
  public void addDataProvider(final Object key, final DataProvider provider) {
    providers.put(key, provider);
  }
}
