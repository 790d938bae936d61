/*
 * A bend point of an edge in world coordinates.
 */
package app.graph;

public class Bend
{
    private double x, y;

    Bend(double x, double y)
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

    public void moveBy(double dx, double dy)
    {
        x += dx;
        y += dy;
    }
}
