/*
 * An axis-parallel rectangle given by its upper left corner, width and height. Rectangles are
 * closed: boxes or segments that only touch the border count as intersecting.
 */
package graph.geom;

import app.geom.Rect;

/**
 * Axis-parallel rectangle.
 */
public class Rectangle extends Rect {

    public Rectangle(double x, double y, double width, double height) {
        super(x, y, width, height);
    }

    /** The rectangle itself, for callers that ask a region for its bounding box. */
    public Rectangle getBounds() {
        return this;
    }

    /** True when the two rectangles share at least one point. */
    public boolean intersects(Rectangle other) {
        return other.x <= x + width && x <= other.x + other.width
                && other.y <= y + height && y <= other.y + other.height;
    }

    /** True when the segment has at least one point in this rectangle (clipping by parameter). */
    public boolean intersectsLine(LineSegment line) {
        double dx = line.x2 - line.x1;
        double dy = line.y2 - line.y1;
        double[] t = {0, 1};
        return clip(-dx, line.x1 - x, t) && clip(dx, x + width - line.x1, t)
                && clip(-dy, line.y1 - y, t) && clip(dy, y + height - line.y1, t);
    }

    /** Narrows the parameter range t to the side p * t <= q; false when nothing is left. */
    private static boolean clip(double p, double q, double[] t) {
        if (p == 0) {
            return q >= 0;
        }
        double r = q / p;
        if (p < 0) {
            t[0] = Math.max(t[0], r);
        } else {
            t[1] = Math.min(t[1], r);
        }
        return t[0] <= t[1];
    }
}
