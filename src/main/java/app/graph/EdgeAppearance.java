/*
 * An edge's route in the view: its bends in world coordinates, its two ends (offsets from the end
 * nodes' centres, held by their end models) and its ports. As an EdgeLayout its points are the
 * bends.
 */
package app.graph;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import app.core.Edge;
import app.geom.Coordinate;
import app.layout.EdgeLayout;
import app.layout.PortModel;

public class EdgeAppearance implements EdgeLayout
{
    private final Edge edge;
    private final RoutingOptions source, target;
    private final List<Bend> bendList = new ArrayList<>();
    private final List<EdgePort> ports = new ArrayList<>();
    private final EdgeEnd sourceEnd = new EdgeEnd(this, new OffsetEndModel(0, 0));
    private final EdgeEnd targetEnd = new EdgeEnd(this, new OffsetEndModel(0, 0));

    EdgeAppearance(Edge edge, RoutingOptions source, RoutingOptions target)
    {
        this.edge = edge;
        this.source = source;
        this.target = target;
    }

    public Edge getEdge()
    {
        return edge;
    }

    public RoutingOptions getSourceOptions()
    {
        return source;
    }

    public RoutingOptions getTargetOptions()
    {
        return target;
    }

    public EdgeEnd getSourceEnd()
    {
        return sourceEnd;
    }

    public EdgeEnd getTargetEnd()
    {
        return targetEnd;
    }

    public Coordinate getSourcePoint()
    {
        return sourceEnd.getModel().getOffset();
    }

    public Coordinate getTargetPoint()
    {
        return targetEnd.getModel().getOffset();
    }

    /**
     * Sets out to the bounds of the route: both absolute end points and every bend.
     */
    public void calcBounds(Rectangle2D.Double out)
    {
        Coordinate sp = getSourcePoint();
        Coordinate tp = getTargetPoint();
        out.setFrameFromDiagonal(sp.getX() + source.getCenterX(), sp.getY() + source.getCenterY(),
                                 tp.getX() + target.getCenterX(), tp.getY() + target.getCenterY());
        for (Bend b : bendList)
        {
            out.add(b.getX(), b.getY());
        }
    }

    public int bendCount()
    {
        return bendList.size();
    }

    public BendCursor bends()
    {
        return new BendCursor(bendList);
    }

    public Bend getBend(int index)
    {
        return bendList.get(index);
    }

    public int pointCount()
    {
        return bendList.size();
    }

    public Coordinate getPoint(int index)
    {
        Bend b = bendList.get(index);
        return new Coordinate(b.getX(), b.getY());
    }

    public Bend appendBend(double x, double y)
    {
        Bend b = new Bend(x, y);
        bendList.add(b);
        return b;
    }

    /**
     * Inserts a bend before ref (mode 1) or after it (any other mode); null when ref is not a
     * bend of this edge.
     */
    public Bend insertBend(double x, double y, Bend ref, int mode)
    {
        int index = bendList.indexOf(ref);
        if (index < 0)
        {
            return null;
        }
        Bend b = new Bend(x, y);
        bendList.add(mode == 1 ? index : index + 1, b);
        return b;
    }

    public void clearBends()
    {
        bendList.clear();
    }

    public EdgePort addPort(PortModel model, Object parameter)
    {
        EdgePort port = new EdgePort(this, model, parameter);
        ports.add(port);
        return port;
    }

    public int portCount()
    {
        return ports.size();
    }

    public EdgePort getPort(int index)
    {
        return ports.get(index);
    }
}
