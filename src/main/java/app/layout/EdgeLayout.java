/*
 * An edge's route: its bend points in world coordinates and its two end points as offsets from
 * the centre of the end node.
 */
package app.layout;

import app.geom.Coordinate;

public interface EdgeLayout
{
    int pointCount();

    Coordinate getPoint(int index);

    Coordinate getSourcePoint();

    Coordinate getTargetPoint();
}
