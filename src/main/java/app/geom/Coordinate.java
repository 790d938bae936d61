/*
 * An immutable point in world coordinates.
 */
package app.geom;

/**
 * An immutable world point whose final fields can be read directly or through getX and getY.
 */
public final class Coordinate
{
    public final double x, y;

    public Coordinate(double x, double y)
    {
        this.x = x;
        this.y = y;
    }

    public double getX()
    {
        return x;
    }

    public double getY()
    {
        return y;
    }
}
