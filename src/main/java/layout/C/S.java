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

import t.i.GraphNode;
import t.i.Graph;
import t.i.DataProvider;

public class S {
  private final Graph graph;

  public S(final Graph graph) {
    this.graph = graph;
  }

  /** Returns whether the graph has all three grouping data providers. */
  public static boolean i(final Graph graph) {
    return graph != null
        && graph.getDataProvider(G.B) != null && graph.getDataProvider(G.f) != null && graph.getDataProvider(G.Y) != null;
  }

  /** Returns whether the node is a group node. */
  public boolean i_4(final GraphNode node) {
    return Boolean.TRUE.equals(graph.getDataProvider(G.Y).get(node));
  }

  /** Returns the children of the node, in graph order. */
  public Collection<GraphNode> i(final GraphNode node) {
    final Collection<GraphNode> children = new ArrayList<>();
    for (GraphNode other : graph.nodes()) {
      if (t_5(other) == node) {
        children.add(other);
      }
    }
    return children;
  }

  /** Returns the parent of the node, or null for a top-level node. */
  public GraphNode t_5(final GraphNode node) {
    final Object parentId = graph.getDataProvider(G.f).get(node);
    if (parentId == null) {
      return null;
    }
    final DataProvider ids = graph.getDataProvider(G.B);
    for (GraphNode other : graph.nodes()) {
      if (parentId.equals(ids.get(other))) {
        return other;
      }
    }
    return null;
  }

  /** Returns the nearest group node enclosing both nodes, or null if they only share the root. */
  public GraphNode i(final GraphNode node, final GraphNode other) {
    final Set<GraphNode> ancestors = new HashSet<>();
    for (GraphNode p = t_5(node); p != null; p = t_5(p)) {
      ancestors.add(p);
    }
    for (GraphNode p = t_5(other); p != null; p = t_5(p)) {
      if (ancestors.contains(p)) {
        return p;
      }
    }
    return null;
  }
}
