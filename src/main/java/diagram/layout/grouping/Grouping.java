/*
 * The group hierarchy of a graph: each node may have a parent group node. A node is a group node
 * if some node has it as parent.
 */
package diagram.layout.grouping;

import diagram.base.Node;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Parent and group-node queries over a node hierarchy.
 */
public class Grouping {
  private final Map<Node, Node> parentOf;
  private final Set<Node> groups;

  /**
   * Creates the hierarchy from each node's parent; nodes missing from the map are at the top level.
   */
  public Grouping(Map<Node, Node> parentOf) {
    this.parentOf = parentOf;
    this.groups = new HashSet<Node>(parentOf.values());
    groups.remove(null);
  }

  public boolean isGroupNode(Node node) {
    return groups.contains(node);
  }

  /**
   * Returns the node's parent group, or null at the top level.
   */
  public Node getParent(Node node) {
    return parentOf.get(node);
  }
}
