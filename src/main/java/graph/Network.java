/*
 * An undirected graph such as the conflict graph of label candidates. Its vertices keep a dense
 * index: removing a vertex gives its index to the vertex that had the last one.
 */
package graph;

import java.util.ArrayList;
import java.util.List;

/**
 * A graph of vertices with dense indices, weights and attributes.
 */
public class Network extends Graph
{
  private final List<Vertex> byIndex = new ArrayList<Vertex>();

  public Vertex createVertex()
  {
    final Vertex v = createNode();
    v.index = byIndex.size();
    byIndex.add(v);
    return v;
  }

  /**
   * Removes the vertex with its incident edges.
   */
  public void removeVertex(Vertex v)
  {
    final Vertex last = byIndex.remove(byIndex.size() - 1);
    if(last != v)
    {
      last.index = v.index;
      byIndex.set(v.index, last);
    }
    removeNode((Node)v);
  }

  public Edge connect(Vertex v, Vertex w)
  {
    return createEdge((Node)v, (Node)w);
  }

  /**
   * Returns the edge between the two vertices, in either direction, creating it if there is none.
   */
  public Edge getRoute(Vertex v, Vertex w)
  {
    for(Edge e : v.outEdges)
      if(e.target == w)
        return e;
    for(Edge e : v.inEdges)
      if(e.source == w)
        return e;
    return connect(v, w);
  }

  public Weights createWeights()
  {
    return new Weights();
  }

  public Attributes createAttributes()
  {
    return new ElementMap();
  }

  public void removeAttributes(Attributes attributes)
  {
    ((ElementMap)attributes).values.clear();
  }

  /**
   * Removes all vertices and edges once the run that used this network is over.
   */
  public void finish()
  {
    while(!byIndex.isEmpty())
      removeVertex(byIndex.get(byIndex.size() - 1));
  }
}
