/*
 * Places a port from a parameter: on a node from the node's bounds, or on an edge from its route
 * and both end nodes' bounds. p is the port's current place.
 */
package app.layout;

import app.geom.Location;
import app.geom.Position;

public interface PortModel
{
    Location locate(Position p, NodeLayout nodeBounds, Object parameter);

    Location locate(Position p, EdgeLayout edge, NodeLayout source, NodeLayout target,
                    Object parameter);
}
