/*
 * Reads a target GraphLayout for the nodes and edges of a view graph. A node the target has no
 * layout for keeps its current bounds; edges, ports and the rest come from the target as they are.
 */
package app.graph;

import java.awt.Rectangle;

import app.core.Edge;
import app.core.Node;
import app.layout.DefaultGraphLayout;
import app.layout.EdgeLayout;
import app.layout.EdgePortLayout;
import app.layout.GraphLayout;
import app.layout.NodeLayout;
import app.layout.NodePortLayout;

class GraphLayoutAdapter implements GraphLayout
{
    private final ViewGraph graph;
    private final GraphLayout target;

    GraphLayoutAdapter(ViewGraph graph, GraphLayout target)
    {
        this.graph = graph;
        this.target = target;
    }

    public NodeLayout getNodeLayout(Node node)
    {
        NodeLayout l = target.getNodeLayout(node);
        return l != null ? l : graph.getRoutingOptions(node);
    }

    public NodePortLayout[] getNodePortLayouts(Node node)
    {
        return target.getNodePortLayouts(node);
    }

    public EdgeLayout getEdgeLayout(Edge edge)
    {
        return target.getEdgeLayout(edge);
    }

    public EdgePortLayout[] getEdgePortLayouts(Edge edge)
    {
        return target.getEdgePortLayouts(edge);
    }

    public Rectangle getBoundingBox()
    {
        return DefaultGraphLayout.getBoundingBox(this, graph);
    }
}
