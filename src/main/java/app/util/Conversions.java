/*
 * Conversions between AWT geometry and the library's own point types.
 */
package app.util;

import java.awt.geom.Point2D;

import app.geom.Coordinate;

public final class Conversions
{
    private Conversions()
    {
    }

    public static Coordinate toCoordinate(Point2D p)
    {
        return new Coordinate(p.getX(), p.getY());
    }
}
