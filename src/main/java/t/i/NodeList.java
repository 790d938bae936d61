/*
 * A list of nodes, either empty or a copy of a given collection.
 */
package t.i;

import java.util.ArrayList;
import java.util.Collection;

public class NodeList extends ArrayList<GraphNode> {
  public NodeList() {
  }

  public NodeList(final Collection<GraphNode> nodes) {
    super(nodes);
  }
}
