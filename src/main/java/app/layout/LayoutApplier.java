/*
 * Writes a GraphLayout onto a view graph: node bounds, bends (replaced by the layout's points)
 * and end offsets. Edges without a layout are skipped; edge-end models are left as they are.
 */
package app.layout;

import app.core.Edge;
import app.core.EdgeCursor;
import app.core.Node;
import app.core.NodeCursor;
import app.geom.Coordinate;
import app.graph.EdgeAppearance;
import app.graph.RoutingOptions;
import app.graph.ViewGraph;

public final class LayoutApplier
{
    private LayoutApplier()
    {
    }

    public static void apply(ViewGraph graph, GraphLayout layout)
    {
        for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next())
        {
            Node node = nc.node();
            NodeLayout n = layout.getNodeLayout(node);
            RoutingOptions options = graph.getRoutingOptions(node);
            options.setSize(n.getWidth(), n.getHeight());
            options.setLocation(n.getX(), n.getY());
        }
        for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next())
        {
            Edge edge = ec.edge();
            EdgeLayout e = layout.getEdgeLayout(edge);
            if (e == null)
            {
                continue;
            }
            EdgeAppearance data = graph.getEdgeAppearance(edge);
            data.clearBends();
            for (int i = 0; i < e.pointCount(); ++i)
            {
                data.appendBend(e.getPoint(i).getX(), e.getPoint(i).getY());
            }
            Coordinate sp = e.getSourcePoint();
            Coordinate tp = e.getTargetPoint();
            data.getSourceEnd().setLocation(sp.getX(), sp.getY());
            data.getTargetEnd().setLocation(tp.getX(), tp.getY());
        }
    }
}
