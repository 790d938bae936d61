/*
 * An EdgeLayout built from a list of bend points and two end offsets.
 */
package app.layout;

import java.util.ArrayList;
import java.util.List;

import app.geom.Coordinate;

/**
 * An EdgeLayout whose bend points are appended in order by addPoint and whose end offsets start at
 * (0, 0); setTargetPoint replaces the target offset, and no setter here changes the source offset.
 */
public class SimpleEdgeLayout implements EdgeLayout
{
    private final List<Coordinate> points = new ArrayList<>();
    private Coordinate source = new Coordinate(0, 0), target = new Coordinate(0, 0);

    public void addPoint(double x, double y)
    {
        points.add(new Coordinate(x, y));
    }

    public void setTargetPoint(double x, double y)
    {
        target = new Coordinate(x, y);
    }

    public int pointCount()
    {
        return points.size();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to pointCount() - 1.
     */
    public Coordinate getPoint(int index)
    {
        return points.get(index);
    }

    public Coordinate getSourcePoint()
    {
        return source;
    }

    public Coordinate getTargetPoint()
    {
        return target;
    }
}
