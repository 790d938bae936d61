/*
 * A Graph that keeps a NodeLayout for each node and an EdgeLayout for each edge. An edge keeps its
 * layout while it is hidden. It also knows the owner of each label layout added to it.
 */
package diagram.layout;

import diagram.base.Edge;
import diagram.base.Graph;
import diagram.base.Node;
import diagram.geom.Point;
import diagram.geom.Rectangle;

import java.util.HashMap;
import java.util.Map;

/**
 * A graph with geometry.
 */
public class LayoutGraph extends Graph {
  private final Map<Node, NodeLayout> nodeLayouts = new HashMap<Node, NodeLayout>();
  private final Map<Edge, EdgeLayout> edgeLayouts = new HashMap<Edge, EdgeLayout>();
  private final Map<NodeLabelLayout, Node> nodeLabelOwners = new HashMap<NodeLabelLayout, Node>();
  private final Map<EdgeLabelLayout, Edge> edgeLabelOwners = new HashMap<EdgeLabelLayout, Edge>();

  /**
   * Creates a node whose box has the given top-left corner and size.
   */
  public Node createNode(double x, double y, double width, double height) {
    Node node = new Node();
    addNode(node, new DefaultNodeLayout(x, y, width, height));
    return node;
  }

  /**
   * Adds an existing node with the given layout.
   */
  public void addNode(Node node, NodeLayout layout) {
    addNode(node);
    nodeLayouts.put(node, layout);
  }

  public void addLabel(Node owner, NodeLabelLayout label) {
    nodeLabelOwners.put(label, owner);
  }

  public void addLabel(Edge owner, EdgeLabelLayout label) {
    edgeLabelOwners.put(label, owner);
  }

  public Node getOwnerNode(NodeLabelLayout label) {
    return nodeLabelOwners.get(label);
  }

  public Edge getOwnerEdge(EdgeLabelLayout label) {
    return edgeLabelOwners.get(label);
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

  public NodeLayout getLayout(Node node) {
    return nodeLayouts.get(node);
  }

  public double getX(Node node) {
    return getLayout(node).getX();
  }

  public double getY(Node node) {
    return getLayout(node).getY();
  }

  public double getWidth(Node node) {
    return getLayout(node).getWidth();
  }

  public double getHeight(Node node) {
    return getLayout(node).getHeight();
  }

  public Rectangle getBoundingBox(Node node) {
    NodeLayout box = getLayout(node);
    return new Rectangle(box.getX(), box.getY(), box.getWidth(), box.getHeight());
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
