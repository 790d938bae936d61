/*
 * A located point, such as a port's place; two locations are equal when their coordinates are.
 */
package app.geom;

public class Location
{
    private final double x, y;

    public Location(double x, double y)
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

    public boolean equals(Object o)
    {
        return o instanceof Location && ((Location) o).x == x && ((Location) o).y == y;
    }

    public int hashCode()
    {
        return Double.hashCode(x) * 31 + Double.hashCode(y);
    }
}
