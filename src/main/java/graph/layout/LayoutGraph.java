/*
 * The graph being laid out: nodes with their boxes, edges with their point paths, and data
 * providers registered under key objects. Reversing an edge swaps its ends only; its path is
 * reversed separately by LayoutUtil.reversePath.
 */
package graph.layout;

import graph.base.DataProvider;
import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.EdgeList;
import graph.base.Node;
import graph.geom.Rectangle;
import java.util.HashMap;
import java.util.Map;

/**
 * Graph with geometry and data providers.
 */
public class LayoutGraph {

    private final EdgeList edges = new EdgeList();
    private final Map<Node, Rectangle> nodeBounds = new HashMap<>();
    private final Map<Edge, EdgeLayout> edgeLayouts = new HashMap<>();
    private final Map<Object, DataProvider> providers = new HashMap<>();

    /** Creates a node with the given box. */
    public Node createNode(double x, double y, double width, double height) {
        Node node = new Node();
        nodeBounds.put(node, new Rectangle(x, y, width, height));
        return node;
    }

    /** Creates an edge whose path runs straight from the source's center to the target's. */
    public Edge createEdge(Node source, Node target) {
        Edge edge = new Edge(source, target);
        edges.add(edge);
        EdgeLayout layout = new EdgeLayout();
        for (Node n : new Node[] {source, target}) {
            Rectangle r = nodeBounds.get(n);
            layout.getPoints().add(new double[] {r.getX() + r.getWidth() / 2, r.getY() + r.getHeight() / 2});
        }
        edgeLayouts.put(edge, layout);
        return edge;
    }

    /** All edges in creation order; reversing edges does not change it. */
    public EdgeCursor edges() {
        return edges.edges();
    }

    public void reverseEdge(Edge edge) {
        edge.reverse();
    }

    public EdgeLayout getEdgeLayout(Edge edge) {
        return edgeLayouts.get(edge);
    }

    public Rectangle getNodeBounds(Node node) {
        return nodeBounds.get(node);
    }

    /** The provider registered under key, or null. */
    public DataProvider getDataProvider(Object key) {
        return providers.get(key);
    }

    /** Registers provider under key, replacing any earlier one. */
    public void addDataProvider(Object key, DataProvider provider) {
        providers.put(key, provider);
    }

    public void removeDataProvider(Object key) {
        providers.remove(key);
    }
}
