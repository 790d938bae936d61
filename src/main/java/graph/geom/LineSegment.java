/*
 * A straight line segment between two points, as handed from a route to Rectangle.intersectsLine.
 */
package graph.geom;

/**
 * Segment from (x1, y1) to (x2, y2).
 */
public class LineSegment {

    final double x1;
    final double y1;
    final double x2;
    final double y2;

    public LineSegment(double x1, double y1, double x2, double y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }
}
