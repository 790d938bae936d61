/*
 * Plane geometry helpers.
 */
package app.geom;

public final class Geometry
{
    private Geometry()
    {
    }

    /**
     * Orthogonal projection of (px, py) onto the line through (x1, y1) and (x2, y2); the first
     * point when the two coincide.
     */
    public static Coordinate closestPointOnLine(double px, double py,
                                                double x1, double y1,
                                                double x2, double y2)
    {
        double dx = x2 - x1;
        double dy = y2 - y1;
        double len2 = dx * dx + dy * dy;
        if (len2 == 0)
        {
            return new Coordinate(x1, y1);
        }
        double t = ((px - x1) * dx + (py - y1) * dy) / len2;
        return new Coordinate(x1 + t * dx, y1 + t * dy);
    }
}
