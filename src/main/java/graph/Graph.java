/*
 * Directed graph structure shared by the layout graph: creates, removes, hides and unhides nodes
 * and edges, hands out cursors over the visible ones, creates node and edge maps and keeps the data
 * providers registered by key. A hidden element leaves the cursors and the degrees of its nodes but
 * keeps every value stored for it; hiding a node hides its incident edges. As an app.graph.Graph its
 * nodes() are its vertices and its edges are Routes of it.
 */
package graph;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A directed graph with hideable elements and registered data providers.
 */
public class Graph extends app.graph.Graph
{
  private final Set<Node> nodes = new LinkedHashSet<Node>();
  private final Set<Edge> edges = new LinkedHashSet<Edge>();
  private final Map<Object, DataProvider> dataProviders = new HashMap<Object, DataProvider>();

  public Node createNode()
  {
    final Node v = new Node();
    nodes.add(v);
    return v;
  }

  public Edge createEdge(Node source, Node target)
  {
    final Edge e = new Edge(this, source, target);
    unhideEdge(e);
    return e;
  }

  /**
   * Removes the node with its incident edges. Nothing keeps a reference to them afterwards.
   */
  public void removeNode(Node v)
  {
    hideNode(v);
  }

  /**
   * Hides the node and its visible incident edges.
   */
  public void hideNode(Node v)
  {
    while(!v.inEdges.isEmpty())
      hideEdge(v.inEdges.get(0));
    while(!v.outEdges.isEmpty())
      hideEdge(v.outEdges.get(0));
    nodes.remove(v);
  }

  public void unhideNode(Node v)
  {
    nodes.add(v);
  }

  public void hideEdge(Edge e)
  {
    if(edges.remove(e))
    {
      e.source.outEdges.remove(e);
      e.target.inEdges.remove(e);
    }
  }

  /**
   * Makes the edge visible again; it becomes the last in- and out-edge of its nodes.
   */
  public void unhideEdge(Edge e)
  {
    if(edges.add(e))
    {
      e.source.outEdges.add(e);
      e.target.inEdges.add(e);
    }
  }

  public NodeCursor nodes()
  {
    return new ArrayCursor(nodes);
  }

  public EdgeCursor edges()
  {
    return new ArrayCursor(edges);
  }

  public Cursor getVertices()
  {
    return new ListCursor(nodes);
  }

  public EdgeCursor getEdges()
  {
    return edges();
  }

  public int getNodeCount()
  {
    return nodes.size();
  }

  public int getEdgeCount()
  {
    return edges.size();
  }

  public DataProvider getDataProvider(Object key)
  {
    return dataProviders.get(key);
  }

  /**
   * Registers the provider under the key, replacing an earlier one.
   */
  public void addDataProvider(Object key, DataProvider provider)
  {
    dataProviders.put(key, provider);
  }

  public void removeDataProvider(Object key)
  {
    dataProviders.remove(key);
  }

  public NodeMap createNodeMap()
  {
    return new ElementMap();
  }

  public EdgeMap createEdgeMap()
  {
    return new ElementMap();
  }

  /**
   * Releases the values of a map created by this graph.
   */
  public void disposeNodeMap(NodeMap map)
  {
    ((ElementMap)map).values.clear();
  }

  public void disposeEdgeMap(EdgeMap map)
  {
    ((ElementMap)map).values.clear();
  }

  /**
   * Hash map backing node and edge maps and attributes. Unset keys read as null, false and 0.
   */
  static class ElementMap implements NodeMap, EdgeMap, Attributes
  {
    final Map<Object, Object> values = new HashMap<Object, Object>();

    public Object get(Object key)
    {
      return values.get(key);
    }

    public boolean getBool(Object key)
    {
      return Boolean.TRUE.equals(values.get(key));
    }

    public int getInt(Object key)
    {
      final Object value = values.get(key);
      return value instanceof Number ? ((Number)value).intValue() : 0;
    }

    public void set(Object key, Object value)
    {
      values.put(key, value);
    }

    public void setInt(Object key, int value)
    {
      values.put(key, value);
    }

    public void setBool(Object key, boolean value)
    {
      values.put(key, value);
    }
  }
}
