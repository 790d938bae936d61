/*
 * A graph: its nodes and edges in creation order, and data providers registered under keys.
 * d_2 is a shared counter the GraphML geometry code uses as a control flag.
 */
package t.i;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class n {
  /** Shared control counter; starts at 0. */
  public static int d_2;

  private final List<K> nodes = new ArrayList<>();
  private final List<b> edges = new ArrayList<>();
  private final Map<Object, y> providers = new HashMap<>();

  /** Creates a node and adds it to this graph. */
  public K createNode() {
    final K node = new K();
    nodes.add(node);
    return node;
  }

  /** Creates an edge between two nodes of this graph. */
  public b createEdge(final K source, final K target) {
    final b edge = new b(source, target);
    edges.add(edge);
    return edge;
  }

  /** Returns the nodes in creation order. */
  public Collection<K> t_21() {
    return nodes;
  }

  /** Returns the edges in creation order. */
  public Collection<b> edges() {
    return edges;
  }

  /** Returns the data provider registered under the key, or null. */
  public y t_4(final Object key) {
    return providers.get(key);
  }

  /** Registers a data provider under the key. */
  public void addDataProvider(final Object key, final y provider) {
    providers.put(key, provider);
  }
}
