/*
 * Port model for ports being animated: the parameter is a LocationTween and the port sits at its
 * current location. Stateless, so one instance serves every port.
 */
package app.graph;

import app.geom.Location;
import app.geom.Position;
import app.layout.EdgeLayout;
import app.layout.NodeLayout;
import app.layout.PortModel;

class PathTweenModel implements PortModel
{
    /**
     * The argument is not used.
     */
    PathTweenModel(Object unused)
    {
    }

    public Location locate(Position p, NodeLayout nodeBounds, Object parameter)
    {
        return ((LocationTween) parameter).getLocation();
    }

    public Location locate(Position p, EdgeLayout edge, NodeLayout source, NodeLayout target,
                           Object parameter)
    {
        return ((LocationTween) parameter).getLocation();
    }
}
