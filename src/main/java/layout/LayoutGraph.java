/*
 * The graph with geometry that layouters work on. Each node has a NodeLayout (upper-left corner
 * and size) and each edge an EdgeLayout (ends relative to the node centres, absolute bends). Both
 * are created on first access and kept while the element is hidden. The point methods here answer
 * in absolute coordinates unless their name says Rel. As an app.label.Layout it gives the placement
 * code node bounds, edge paths and the edge of each edge label.
 */
package layout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.graph.Route;
import app.label.LabelElement;
import app.label.Layout;
import app.layout.SimpleNodeLayout;
import geom.Path;
import geom.Point;
import geometry.Rectangle;
import geometry.Shape;
import graph.Edge;
import graph.Graph;
import graph.Node;
import graph.ObjectList;
import graph.Vertex;

/**
 * A graph with node boxes and edge paths.
 */
public class LayoutGraph extends Graph implements Layout
{
  /**
   * When set, LabelAdjuster measures an end's direction from the opposite end instead of the
   * nearest bend; LabelPlacer reads the first bend only of an edge that has one, so a straight
   * edge keeps its target port. Nothing sets it; default is <code>false</code>.
   */
  public static boolean alternateMode;

  private final Map<Object, NodeData> nodeLayouts = new HashMap<Object, NodeData>();
  private final Map<Object, EdgeData> edgeLayouts = new HashMap<Object, EdgeData>();

  public NodeLayout getNodeLayout(Node v)
  {
    NodeData l = nodeLayouts.get(v);
    if(l == null)
      nodeLayouts.put(v, l = new NodeData());
    return l;
  }

  /**
   * Removes the node with its incident edges and drops their layouts.
   */
  public void removeNode(Node v)
  {
    for(Edge e = v.firstInEdge(); e != null; e = v.firstInEdge())
    {
      hideEdge(e);
      edgeLayouts.remove(e);
    }
    for(Edge e = v.firstOutEdge(); e != null; e = v.firstOutEdge())
    {
      hideEdge(e);
      edgeLayouts.remove(e);
    }
    super.removeNode(v);
    nodeLayouts.remove(v);
  }

  public EdgeLayout getEdgeLayout(Object e)
  {
    EdgeData l = edgeLayouts.get(e);
    if(l == null)
      edgeLayouts.put(e, l = new EdgeData());
    return l;
  }

  /**
   * Returns a copy of the bends of the edge.
   */
  public ObjectList getPoints(Edge e)
  {
    final ObjectList points = new ObjectList();
    points.addAll(((EdgeData)getEdgeLayout(e)).bends);
    return points;
  }

  /**
   * Replaces the bends of the edge by the given points.
   */
  public void setPoints(Edge e, ObjectList points)
  {
    final List<Point> bends = ((EdgeData)getEdgeLayout(e)).bends;
    bends.clear();
    for(Object p : points)
      bends.add((Point)p);
  }

  /**
   * Returns the source end, the bends and the target end of the edge.
   */
  public Path getPath(Edge e)
  {
    return new Path(pathPoints(e));
  }

  public Shape getShape(Edge e)
  {
    return new Shape(pathPoints(e));
  }

  public Shape getSlots(Route e)
  {
    return getShape((Edge)e);
  }

  private List<Point> pathPoints(Edge e)
  {
    final List<Point> points = new ArrayList<Point>();
    points.add(getSourcePoint(e));
    points.addAll(((EdgeData)getEdgeLayout(e)).bends);
    points.add(getTargetPoint(e));
    return points;
  }

  /**
   * Returns the box of the node.
   */
  public Rectangle getBounds(app.graph.Vertex v)
  {
    final NodeLayout l = getNodeLayout((Node)v);
    return new Rectangle(l.getX(), l.getY(), l.getWidth(), l.getHeight());
  }

  public Edge getEdgeOf(EdgeNode label)
  {
    return label.edge;
  }

  public Vertex getVertexOf(PortNode label)
  {
    return label.node;
  }

  /**
   * Returns the edge of an edge label, or <code>null</code> for another label.
   */
  public Route getRoute(LabelElement label)
  {
    return label instanceof EdgeNode ? getEdgeOf((EdgeNode)label) : null;
  }

  public Point getLocation(Node v)
  {
    final NodeLayout l = getNodeLayout(v);
    return new Point(l.getX(), l.getY());
  }

  public Point getCenter(Node v)
  {
    final NodeLayout l = getNodeLayout(v);
    return new Point(l.getX() + l.getWidth() / 2.0, l.getY() + l.getHeight() / 2.0);
  }

  public Point getSourcePoint(Edge e)
  {
    return absolute(e.source(), getEdgeLayout(e).getSourcePoint());
  }

  public Point getTargetPoint(Edge e)
  {
    return absolute(e.target(), getEdgeLayout(e).getTargetPoint());
  }

  public void setSourcePointRel(Edge e, Point p)
  {
    getEdgeLayout(e).setSourcePoint(p);
  }

  public void setTargetPointRel(Edge e, Point p)
  {
    getEdgeLayout(e).setTargetPoint(p);
  }

  private Point absolute(Node v, Point relative)
  {
    final Point c = getCenter(v);
    return new Point(c.x + relative.x, c.y + relative.y);
  }

  static class NodeData extends SimpleNodeLayout implements NodeLayout
  {
    NodeData()
    {
      setSize(30, 30);
    }
  }

  static class EdgeData implements EdgeLayout
  {
    private static final Point CENTER = new Point(0, 0);

    final List<Point> bends = new ArrayList<Point>();
    private Point source = CENTER;
    private Point target = CENTER;

    public int pointCount()
    {
      return bends.size();
    }

    public Point getPoint(int index)
    {
      return bends.get(index);
    }

    public void addPoint(double x, double y)
    {
      bends.add(new Point(x, y));
    }

    public void setPoint(int index, double x, double y)
    {
      bends.set(index, new Point(x, y));
    }

    public Point getSourcePoint()
    {
      return source;
    }

    public Point getTargetPoint()
    {
      return target;
    }

    public void setSourcePoint(Point p)
    {
      source = p;
    }

    public void setTargetPoint(Point p)
    {
      target = p;
    }
  }
}
