/*
 * A node of a Graph. Its visible incoming and outgoing edges are kept by Vertex in creation order;
 * the owning graph updates both lists when edges are created, hidden or unhidden.
 */
package graph;

/**
 * A node, knowing its visible incident edges.
 */
public class Node extends Vertex
{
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
