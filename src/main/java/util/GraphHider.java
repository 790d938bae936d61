/*
 * Hides nodes and edges of a graph and remembers them, so that unhideAll can bring them back in
 * reverse order: a node always returns before the edges that were hidden with it.
 */
package util;

import java.util.ArrayList;
import java.util.List;

import graph.Edge;
import graph.EdgeCursor;
import graph.Graph;
import graph.Node;

/**
 * Records hidden elements of a graph for restoring them.
 */
public class GraphHider
{
  private final Graph graph;
  private final List<Object> hidden = new ArrayList<Object>();

  public GraphHider(Graph graph)
  {
    this.graph = graph;
  }

  /**
   * Hides the node and its visible incident edges.
   */
  public void hideNode(Node v)
  {
    for(Edge e = v.firstInEdge(); e != null; e = v.firstInEdge())
      hideEdge(e);
    for(Edge e = v.firstOutEdge(); e != null; e = v.firstOutEdge())
      hideEdge(e);
    graph.hideNode(v);
    hidden.add(v);
  }

  public void hideEdge(Edge e)
  {
    graph.hideEdge(e);
    hidden.add(e);
  }

  /**
   * Hides the edges of the cursor; they are collected first, so the cursor never sees a change.
   */
  public void hideEdges(EdgeCursor ec)
  {
    final List<Edge> edges = new ArrayList<Edge>();
    for(; ec.ok(); ec.next())
      edges.add(ec.edge());
    for(Edge e : edges)
      hideEdge(e);
  }

  /**
   * Unhides everything hidden through this hider, last hidden first, and forgets it.
   */
  public void unhideAll()
  {
    for(int i = hidden.size() - 1; i >= 0; i--)
    {
      final Object o = hidden.get(i);
      if(o instanceof Node)
        graph.unhideNode((Node)o);
      else
        graph.unhideEdge((Edge)o);
    }
    hidden.clear();
  }
}
