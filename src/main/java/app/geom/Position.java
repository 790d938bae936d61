/*
 * The current place handed to a port model when it locates a port.
 */
package app.geom;

public class Position extends Location
{
    public Position(double x, double y)
    {
        super(x, y);
    }
}
