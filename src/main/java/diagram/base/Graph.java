/*
 * A directed graph of Nodes and Edges. Edges can be hidden and shown again: a hidden edge keeps its
 * ends but leaves edges(), contains() and the degrees of its ends. Data providers are registered
 * under keys.
 */
package diagram.base;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A graph whose edges may be hidden temporarily.
 */
public class Graph {
  // the visible edges in insertion order; unhide appends at the end
  private final Set<Edge> edges = new LinkedHashSet<Edge>();
  private final Set<Node> nodes = new HashSet<Node>();
  private final Map<Object, DataProvider> providers = new HashMap<Object, DataProvider>();

  /**
   * Adds the node to the graph.
   */
  public void addNode(Node node) {
    nodes.add(node);
  }

  public int nodeCount() {
    return nodes.size();
  }

  /**
   * Creates a visible edge from source to target.
   */
  public Edge createEdge(Node source, Node target) {
    Edge edge = new Edge(source, target);
    unhide(edge);
    return edge;
  }

  public boolean contains(Edge edge) {
    return edges.contains(edge);
  }

  public void hide(Edge edge) {
    if (edges.remove(edge)) {
      edge.source().outCount--;
      edge.target().inCount--;
    }
  }

  public void unhide(Edge edge) {
    if (edges.add(edge)) {
      edge.source().outCount++;
      edge.target().inCount++;
    }
  }

  /**
   * Returns a cursor over a snapshot of the visible edges, so edges may be hidden while it walks.
   */
  public EdgeCursor edges() {
    final Edge[] snapshot = edges.toArray(new Edge[edges.size()]);
    return new EdgeCursor() {
      private int index = 0;

      public boolean ok() {
        return index < snapshot.length;
      }

      public Edge edge() {
        return snapshot[index];
      }

      public void next() {
        index++;
      }
    };
  }

  public void addDataProvider(Object key, DataProvider provider) {
    providers.put(key, provider);
  }

  /**
   * Returns the provider registered under the key, or null.
   */
  public DataProvider getDataProvider(Object key) {
    return providers.get(key);
  }
}
