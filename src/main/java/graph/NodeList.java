/*
 * A list of nodes in insertion order, with access to both ends and a cursor over it.
 */
package graph;

import java.util.ArrayList;

/**
 * Ordered list of nodes.
 */
public class NodeList extends ArrayList<Node>
{
  public Node firstNode()
  {
    return get(0);
  }

  public Node lastNode()
  {
    return get(size() - 1);
  }

  public NodeCursor nodes()
  {
    return new ArrayCursor(this);
  }
}
