/*
 * The default edge-end model: a free offset from the centre of the end node. Its factory rebuilds
 * it from an end's current offset.
 */
package app.graph;

import app.geom.Coordinate;

class OffsetEndModel implements EndModel
{
    static final Factory FACTORY = (owner, parameter) -> {
        Coordinate c = (Coordinate) parameter;
        return new OffsetEndModel(c.getX(), c.getY());
    };

    private double x, y;

    OffsetEndModel(double x, double y)
    {
        this.x = x;
        this.y = y;
    }

    public Factory getFactory()
    {
        return FACTORY;
    }

    public Coordinate getOffset()
    {
        return new Coordinate(x, y);
    }

    public void setOffset(double x, double y)
    {
        this.x = x;
        this.y = y;
    }
}
