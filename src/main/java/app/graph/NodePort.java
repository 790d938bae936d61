/*
 * A port on a node: its model places it from a parameter and the node's bounds, and the location
 * is recomputed by update, which the node calls whenever it moves or is resized.
 */
package app.graph;

import app.geom.Location;
import app.geom.Position;
import app.layout.PortModel;

public class NodePort
{
    private final RoutingOptions owner;
    private PortModel model;
    private Object parameter;
    private Location location;

    NodePort(RoutingOptions owner, PortModel model, Object parameter)
    {
        this.owner = owner;
        this.location = new Location(owner.getCenterX(), owner.getCenterY());
        setModel(model, parameter);
    }

    public Object getParameter()
    {
        return parameter;
    }

    public void setParameter(Object parameter)
    {
        this.parameter = parameter;
        update();
    }

    public PortModel getModel()
    {
        return model;
    }

    public void setModel(PortModel model, Object parameter)
    {
        this.model = model;
        setParameter(parameter);
    }

    public Location getLocation()
    {
        return location;
    }

    public void update()
    {
        location = model.locate(new Position(location.getX(), location.getY()), owner, parameter);
    }
}
