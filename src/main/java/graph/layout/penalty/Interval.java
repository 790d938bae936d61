/*
 * A stretch of a cell border through which a path enters the cell, from (x1, y1) to (x2, y2).
 */
package graph.layout.penalty;

/**
 * Border interval.
 */
class Interval {

    private static final double EPSILON = 1e-6;

    final double x1;
    final double y1;
    final double x2;
    final double y2;

    Interval(double x1, double y1, double x2, double y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    /** True when both intervals have the same end points, up to a small tolerance. */
    boolean coincides(Interval other) {
        return Math.abs(x1 - other.x1) < EPSILON && Math.abs(y1 - other.y1) < EPSILON
                && Math.abs(x2 - other.x2) < EPSILON && Math.abs(y2 - other.y2) < EPSILON;
    }
}
