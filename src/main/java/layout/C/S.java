/*
 * Answers grouping questions for a graph from its G.B, G.f and G.Y data providers: whether a node
 * is a group node, its parent (the node whose id is the node's parent id), its children, and the
 * nearest common ancestor of two nodes.
 */
package layout.C;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import t.i.K;
import t.i.n;
import t.i.y;

public class S {
  private final n graph;

  public S(final n graph) {
    this.graph = graph;
  }

  /** Returns whether the graph has all three grouping data providers. */
  public static boolean i(final n graph) {
    return graph != null
        && graph.t_4(G.B) != null && graph.t_4(G.f) != null && graph.t_4(G.Y) != null;
  }

  /** Returns whether the node is a group node. */
  public boolean i_4(final K node) {
    return Boolean.TRUE.equals(graph.t_4(G.Y).get(node));
  }

  /** Returns the children of the node, in graph order. */
  public Collection<K> i(final K node) {
    final Collection<K> children = new ArrayList<>();
    for (K other : graph.t_21()) {
      if (t_5(other) == node) {
        children.add(other);
      }
    }
    return children;
  }

  /** Returns the parent of the node, or null for a top-level node. */
  public K t_5(final K node) {
    final Object parentId = graph.t_4(G.f).get(node);
    if (parentId == null) {
      return null;
    }
    final y ids = graph.t_4(G.B);
    for (K other : graph.t_21()) {
      if (parentId.equals(ids.get(other))) {
        return other;
      }
    }
    return null;
  }

  /** Returns the nearest group node enclosing both nodes, or null if they only share the root. */
  public K i(final K node, final K other) {
    final Set<K> ancestors = new HashSet<>();
    for (K p = t_5(node); p != null; p = t_5(p)) {
      ancestors.add(p);
    }
    for (K p = t_5(other); p != null; p = t_5(p)) {
      if (ancestors.contains(p)) {
        return p;
      }
    }
    return null;
  }
}
