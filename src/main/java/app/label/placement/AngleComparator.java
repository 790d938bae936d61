/*
 * Orders points by their angle around the centroid of a given point array.
 */
package app.label.placement;

import java.util.Comparator;

import app.geom.Point;

class AngleComparator implements Comparator {

  private Point centroid;

  /**
   * The centroid is fixed here; an empty array gives NaN coordinates from 0/0.
   */
  AngleComparator(Point traversal[]) {
    double xn, yn;

    xn = 0;
    yn = 0;

    for (int i = 0; i < traversal.length; i++) {
      xn += traversal[i].x;
      yn += traversal[i].y;
    }

    centroid = new Point(xn / traversal.length, yn / traversal.length);
  }

  public int compare(Object o1, Object o2) {
    double angle1, angle2, u, v;
    Point p1, p2;

    p1 = (Point) o1;
    p2 = (Point) o2;

    u = centroid.x - p1.x;
    v = centroid.y - p1.y;

    double un = centroid.x - p2.x;
    double vn = centroid.y - p2.y;

    // The acos term is the angle to (0, -1), between 0 and π; when Geometry.isClockwise reports
    // false, it becomes 2π minus that, so angles cover a full turn.
    angle1 = Math.acos(-v / Math.sqrt(u * u + v * v));
    angle2 = Math.acos(-vn / Math.sqrt(un * un + vn * vn));

    if (!Geometry.isClockwise(0, -1, u, v)) {
      angle1 = 2 * Math.PI - angle1;
    }

    if (!Geometry.isClockwise(0, -1, un, vn)) {
      angle2 = 2 * Math.PI - angle2;
    }

    if (angle1 < angle2) {
      return -1;
    }
    if (angle1 > angle2) {
      return 1;
    } else {
      return 0;
    }
  }
}
