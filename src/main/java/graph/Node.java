/*
 * A node of a Graph. It keeps its visible incoming and outgoing edges in creation order; the
 * owning graph updates both lists when edges are created, hidden or unhidden.
 */
package graph;

import java.util.ArrayList;
import java.util.List;

/**
 * A node, knowing its visible incident edges.
 */
public class Node
{
  final List<Edge> inEdges = new ArrayList<Edge>();
  final List<Edge> outEdges = new ArrayList<Edge>();

  /**
   * Returns the number of visible edges that end at this node.
   */
  public int inDegree()
  {
    return inEdges.size();
  }

  /**
   * Returns the first visible incoming edge, or <code>null</code>.
   */
  public Edge firstInEdge()
  {
    return inEdges.isEmpty() ? null : inEdges.get(0);
  }

  /**
   * Returns the first visible outgoing edge, or <code>null</code>.
   */
  public Edge firstOutEdge()
  {
    return outEdges.isEmpty() ? null : outEdges.get(0);
  }
}
