/*
 * A port on an edge: its model places it from a parameter, the edge's route and both end nodes'
 * bounds; update recomputes the location.
 */
package app.graph;

import app.geom.Location;
import app.geom.Position;
import app.layout.PortModel;

public class EdgePort
{
    private final EdgeAppearance owner;
    private PortModel model;
    private Object parameter;
    private Location location;

    EdgePort(EdgeAppearance owner, PortModel model, Object parameter)
    {
        this.owner = owner;
        this.location = new Location(owner.getSourceOptions().getCenterX(),
                                     owner.getSourceOptions().getCenterY());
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

    public void setModel(PortModel model, Object parameter)
    {
        this.model = model;
        setParameter(parameter);
    }

    /**
     * Recomputed on each call, so the port follows its end nodes when they move.
     */
    public Location getLocation()
    {
        update();
        return location;
    }

    public void update()
    {
        location = model.locate(new Position(location.getX(), location.getY()), owner,
                                owner.getSourceOptions(), owner.getTargetOptions(), parameter);
    }
}
