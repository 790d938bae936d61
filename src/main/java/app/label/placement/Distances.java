/*
 * Shortest Euclidean distances between points, segments, rectangles and oriented boxes; shapes
 * that meet are 0 apart.
 */
package app.label.placement;

import app.geom.Direction;
import app.geom.Point;
import app.geom.Rect;
import app.geom.Segment;

/**
 * Computes distances between label boxes, rectangles, segments and points. Each method taking a
 * box returns 0 on contact; otherwise it compares corner lists through gap.
 */
class Distances {

  static double distance(Segment seg, Point p) {
    Point s = seg.getStart();
    double dx = seg.getDeltaX(), dy = seg.getDeltaY(), lengthSq = dx * dx + dy * dy;
    // Projects the point onto the segment's line and clamps t to [0, 1]. For (0,0)-(10,0) and the
    // point (15,3), t = 1.5 becomes 1, giving hypot(5, 3) ≈ 5.83. A zero-length segment uses its
    // start.
    double t = lengthSq == 0 ? 0 : Math.max(0, Math.min(1, ((p.x - s.x) * dx + (p.y - s.y) * dy) / lengthSq));
    return Math.hypot(p.x - (s.x + t * dx), p.y - (s.y + t * dy));
  }

  static double distance(Rect rect, Direction box) {
    if (Direction.intersects(box, rect, 0)) {
      return 0;
    }
    return gap(Direction.corners(box), new Point[] { new Point(rect.x, rect.y), new Point(rect.x + rect.width, rect.y),
        new Point(rect.x + rect.width, rect.y + rect.height), new Point(rect.x, rect.y + rect.height) });
  }

  static double distance(Direction box, Point p) {
    if (Direction.intersects(box, new Segment(p, p), 0)) {
      return 0;
    }
    return gap(Direction.corners(box), new Point[] { p });
  }

  static double distance(Direction box, Segment seg) {
    if (Direction.intersects(box, seg, 0)) {
      return 0;
    }
    return gap(Direction.corners(box), new Point[] { seg.getStart(), seg.getEnd() });
  }

  /**
   * The distance between the outlines of two disjoint convex shapes, each given by its corners.
   */
  private static double gap(Point[] a, Point[] b) {
    // Both directions are checked because the closest pair of disjoint convex shapes joins a
    // corner of one with a side of the other.
    return Math.min(edgesToPoints(a, b), edgesToPoints(b, a));
  }

  private static double edgesToPoints(Point[] outline, Point[] points) {
    double min = Double.MAX_VALUE;
    for (int i = 0; i < outline.length; i++) {
      // The modulo closes the outline; a one-point outline yields a zero-length side, so the
      // result is then a point-to-point distance.
      Segment side = new Segment(outline[i], outline[(i + 1) % outline.length]);
      for (int k = 0; k < points.length; k++) {
        min = Math.min(min, distance(side, points[k]));
      }
    }
    return min;
  }
}
