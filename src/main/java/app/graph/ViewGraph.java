/*
 * The graph shown by a GraphView: each node has its RoutingOptions (bounds and ports) and each
 * edge its EdgeAppearance (route and ends).
 */
package app.graph;

import java.util.HashMap;
import java.util.Map;

import app.core.Edge;
import app.core.Graph;
import app.core.Node;

/**
 * Adds view geometry to a graph. Nodes made with explicit bounds get a RoutingOptions, and each
 * edge made here gets an EdgeAppearance built from its end nodes' options. The coordinate getters
 * read through those options.
 */
public class ViewGraph extends Graph
{
    private final Map<Node, RoutingOptions> nodeOptions = new HashMap<>();
    private final Map<Edge, EdgeAppearance> appearances = new HashMap<>();

    public Node createNode(double x, double y, double width, double height)
    {
        Node node = createNode();
        nodeOptions.put(node, new RoutingOptions(x, y, width, height));
        return node;
    }

    public Edge createEdge(Node source, Node target)
    {
        // The end nodes' options are looked up once, at creation, so both nodes should come from
        // the bounded createNode first; for any other node the appearance receives null.
        Edge edge = super.createEdge(source, target);
        appearances.put(edge, new EdgeAppearance(edge, nodeOptions.get(source), nodeOptions.get(target)));
        return edge;
    }

    public RoutingOptions getRoutingOptions(Node node)
    {
        return nodeOptions.get(node);
    }

    public EdgeAppearance getEdgeAppearance(Edge edge)
    {
        return appearances.get(edge);
    }

    /**
     * Each of these getters needs a node made by the bounded createNode; for any other node the
     * lookup yields null and the call throws NullPointerException.
     */
    public double getX(Node node)
    {
        return nodeOptions.get(node).getX();
    }

    public double getY(Node node)
    {
        return nodeOptions.get(node).getY();
    }

    public double getWidth(Node node)
    {
        return nodeOptions.get(node).getWidth();
    }

    public double getHeight(Node node)
    {
        return nodeOptions.get(node).getHeight();
    }
}
