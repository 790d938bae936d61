/*
 * A vertex of a Graph with its visible incoming and outgoing edges. A Network also gives each of
 * its vertices a dense index, 0 to the vertex count minus one.
 */
package graph;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertex, knowing its visible incident edges.
 */
public class Vertex extends app.graph.Vertex
{
  final List<Edge> inEdges = new ArrayList<Edge>();
  final List<Edge> outEdges = new ArrayList<Edge>();
  int index;

  /**
   * Returns the number of visible edges at this vertex; a self-loop counts twice.
   */
  public int getDegree()
  {
    return inEdges.size() + outEdges.size();
  }

  /**
   * Returns the visible incoming, then outgoing edges.
   */
  public EdgeCursor getEdges()
  {
    final List<Edge> all = new ArrayList<Edge>(inEdges);
    all.addAll(outEdges);
    return new ArrayCursor(all);
  }

  public int index()
  {
    return index;
  }
}
