/*
 * Port model whose parameter is a Location offset from the centre of the node (for an edge port,
 * of its source node).
 */
package app.layout;

import app.geom.Location;
import app.geom.Position;

public class OffsetPortModel implements PortModel
{
    public Location locate(Position p, NodeLayout nodeBounds, Object parameter)
    {
        Location offset = (Location) parameter;
        return new Location(nodeBounds.getX() + nodeBounds.getWidth() * .5 + offset.getX(),
                            nodeBounds.getY() + nodeBounds.getHeight() * .5 + offset.getY());
    }

    public Location locate(Position p, EdgeLayout edge, NodeLayout source, NodeLayout target,
                           Object parameter)
    {
        return locate(p, source, parameter);
    }
}
