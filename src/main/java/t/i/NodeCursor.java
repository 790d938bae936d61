/*
 * A node cursor: a snapshot of the nodes of a collection, in its iteration order.
 */
package t.i;

import java.util.Collection;

public class NodeCursor extends NodeList {
  public NodeCursor(final Collection<GraphNode> nodes) {
    super(nodes);
  }
}
