/*
 * A GraphLayout for one graph, filled through setters and kept in maps.
 */
package app.layout;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.HashMap;
import java.util.Map;

import app.core.Edge;
import app.core.EdgeCursor;
import app.core.Graph;
import app.core.Node;
import app.core.NodeCursor;
import app.geom.Coordinate;

/**
 * Keeps the layouts of one graph in two hash maps keyed by node or edge, filled by the setters and
 * read back by the getters with a cast, so an element never set reads as null. The bounding box is
 * computed on demand from the stored layouts.
 */
public class DefaultGraphLayout implements GraphLayout
{
    private final Graph graph;
    /**
     * Node and edge layouts share this map, each under its own element as key.
     */
    private final Map<Object, Object> layouts = new HashMap<>();
    /**
     * Holds the PortLayout arrays given to setPortLayouts; PortLayout implements both port
     * interfaces, so the array cast in either getter fits such an array.
     */
    private final Map<Object, Object> ports = new HashMap<>();

    public DefaultGraphLayout(Graph graph)
    {
        this.graph = graph;
    }

    public void setNodeLayout(Node node, NodeLayout layout)
    {
        layouts.put(node, layout);
    }

    public void setEdgeLayout(Edge edge, EdgeLayout layout)
    {
        layouts.put(edge, layout);
    }

    public void setPortLayouts(Object nodeOrEdge, PortLayout[] portLayouts)
    {
        ports.put(nodeOrEdge, portLayouts);
    }

    public NodeLayout getNodeLayout(Node node)
    {
        return (NodeLayout) layouts.get(node);
    }

    public NodePortLayout[] getNodePortLayouts(Node node)
    {
        return (NodePortLayout[]) ports.get(node);
    }

    public EdgeLayout getEdgeLayout(Edge edge)
    {
        return (EdgeLayout) layouts.get(edge);
    }

    public EdgePortLayout[] getEdgePortLayouts(Edge edge)
    {
        return (EdgePortLayout[]) ports.get(edge);
    }

    public Rectangle getBoundingBox()
    {
        return getBoundingBox(this, graph);
    }

    /**
     * Union of the node bounds, bends and end points that layout gives for the graph's elements;
     * null when it gives none.
     */
    public static Rectangle getBoundingBox(GraphLayout layout, Graph graph)
    {
        // Stays null until the first point, so a graph with no laid-out node or edge yields null.
        Rectangle2D box = null;
        for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next())
        {
            NodeLayout n = layout.getNodeLayout(nc.node());
            if (n != null)
            {
                box = add(box, n.getX(), n.getY());
                box.add(n.getX() + n.getWidth(), n.getY() + n.getHeight());
            }
        }
        for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next())
        {
            EdgeLayout e = layout.getEdgeLayout(ec.edge());
            NodeLayout s = layout.getNodeLayout(ec.edge().source());
            NodeLayout t = layout.getNodeLayout(ec.edge().target());
            // End points are offsets from the end nodes' centres, so an edge counts only when it
            // and both end nodes have layouts.
            if (e == null || s == null || t == null)
            {
                continue;
            }
            for (int i = 0; i < e.pointCount(); ++i)
            {
                box = add(box, e.getPoint(i).getX(), e.getPoint(i).getY());
            }
            Coordinate sp = e.getSourcePoint();
            Coordinate tp = e.getTargetPoint();
            // For a source node at (10, 20) of size 40 by 30 and offset (5, -5), the centre is
            // (30, 35) and the point (35, 30).
            box = add(box, sp.getX() + s.getX() + s.getWidth() * .5, sp.getY() + s.getY() + s.getHeight() * .5);
            box = add(box, tp.getX() + t.getX() + t.getWidth() * .5, tp.getY() + t.getY() + t.getHeight() * .5);
        }
        // getBounds gives the smallest integer Rectangle enclosing the double box.
        return box == null ? null : box.getBounds();
    }

    private static Rectangle2D add(Rectangle2D box, double x, double y)
    {
        if (box == null)
        {
            // The first point starts a zero-size box that later points grow.
            return new Rectangle2D.Double(x, y, 0, 0);
        }
        box.add(x, y);
        return box;
    }
}
