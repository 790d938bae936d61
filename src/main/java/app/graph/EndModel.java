/*
 * How an edge end is placed: it holds the end's offset from the centre of the end node, and its
 * factory builds a model of the same kind for an end from that end's parameter.
 */
package app.graph;

import app.geom.Coordinate;

public interface EndModel
{
    Factory getFactory();

    Coordinate getOffset();

    void setOffset(double x, double y);

    interface Factory
    {
        EndModel create(EdgeAppearance owner, Object parameter);
    }
}
