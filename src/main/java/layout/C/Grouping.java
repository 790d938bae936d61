/*
 * Answers grouping questions for a graph from its GroupingKeys data providers: whether a node is
 * a group node, its parent (the node whose id is the node's parent id), its children, and the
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

public class Grouping {
  private final Graph graph;

  public Grouping(final Graph graph) {
    this.graph = graph;
  }

  /** Returns whether the graph has all three grouping data providers. */
  public static boolean isGrouped(final Graph graph) {
    return graph != null
        && graph.getDataProvider(GroupingKeys.NODE_ID) != null && graph.getDataProvider(GroupingKeys.PARENT_NODE_ID) != null && graph.getDataProvider(GroupingKeys.GROUP_NODE) != null;
  }

  /** Returns whether the node is a group node. */
  public boolean isGroupNode(final GraphNode node) {
    return Boolean.TRUE.equals(graph.getDataProvider(GroupingKeys.GROUP_NODE).get(node));
  }

  /** Returns the children of the node, in graph order. */
  public Collection<GraphNode> getChildren(final GraphNode node) {
    final Collection<GraphNode> children = new ArrayList<>();
    for (GraphNode other : graph.nodes()) {
      if (getParent(other) == node) {
        children.add(other);
      }
    }
    return children;
  }

  /** Returns the parent of the node, or null for a top-level node. */
  public GraphNode getParent(final GraphNode node) {
    final Object parentId = graph.getDataProvider(GroupingKeys.PARENT_NODE_ID).get(node);
    if (parentId == null) {
      return null;
    }
    final DataProvider ids = graph.getDataProvider(GroupingKeys.NODE_ID);
    for (GraphNode other : graph.nodes()) {
      if (parentId.equals(ids.get(other))) {
        return other;
      }
    }
    return null;
  }

  /** Returns the nearest group node enclosing both nodes, or null if they only share the root. */
  public GraphNode getNearestCommonAncestor(final GraphNode node, final GraphNode other) {
    final Set<GraphNode> ancestors = new HashSet<>();
    for (GraphNode p = getParent(node); p != null; p = getParent(p)) {
      ancestors.add(p);
    }
    for (GraphNode p = getParent(other); p != null; p = getParent(p)) {
      if (ancestors.contains(p)) {
        return p;
      }
    }
    return null;
  }
}
