/*
 * A Graph that keeps a NodeLayout for each node and an EdgeLayout for each edge. An edge keeps its
 * layout while it is hidden.
 */
package diagram.layout;

import diagram.base.Edge;
import diagram.base.Graph;
import diagram.base.Node;
import diagram.geom.Point;

import java.util.HashMap;
import java.util.Map;

/**
 * A graph with geometry.
 */
public class LayoutGraph extends Graph {
  private final Map<Node, NodeLayout> nodeLayouts = new HashMap<Node, NodeLayout>();
  private final Map<Edge, EdgeLayout> edgeLayouts = new HashMap<Edge, EdgeLayout>();

  /**
   * Creates a node whose box has the given top-left corner and size.
   */
  public Node createNode(double x, double y, double width, double height) {
    Node node = new Node();
    nodeLayouts.put(node, new DefaultNodeLayout(x, y, width, height));
    return node;
  }

  /**
   * Creates the edge with an empty DefaultEdgeLayout.
   */
  public Edge createEdge(Node source, Node target) {
    Edge edge = super.createEdge(source, target);
    edgeLayouts.put(edge, new DefaultEdgeLayout());
    return edge;
  }

  public NodeLayout getNodeLayout(Node node) {
    return nodeLayouts.get(node);
  }

  public EdgeLayout getEdgeLayout(Edge edge) {
    return edgeLayouts.get(edge);
  }

  /**
   * Returns the source port in absolute coordinates: the source's centre plus the port offset.
   */
  public Point getSourcePointAbs(Edge edge) {
    return absolute(edge.source(), getEdgeLayout(edge).getSourcePoint());
  }

  /**
   * Returns the target port in absolute coordinates.
   */
  public Point getTargetPointAbs(Edge edge) {
    return absolute(edge.target(), getEdgeLayout(edge).getTargetPoint());
  }

  private Point absolute(Node node, Point offset) {
    NodeLayout box = getNodeLayout(node);
    return new Point(box.getX() + box.getWidth() * 0.5 + offset.x,
        box.getY() + box.getHeight() * 0.5 + offset.y);
  }
}
