/*
 * Geometry of label boxes: turning sense and how much of a box a rectangle or segment covers.
 * The distances of Distances are reachable under this name as well.
 */
package app.label.placement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.geom.Direction;
import app.geom.Point;
import app.geom.Rect;
import app.geom.Segment;

class Geometry extends Distances {

  /**
   * True when turning from (ax, ay) to (bx, by) is clockwise on screen, y pointing down.
   */
  static boolean isClockwise(double ax, double ay, double bx, double by) {
    return ax * by - ay * bx > 0;
  }

  /**
   * The share of the box's area the rectangle covers, from 0 to 1; 0 for a box without area.
   */
  static double overlap(Direction box, Rect rect) {
    double area = box.getWidth() * box.getHeight();
    if (area == 0) {
      return 0;
    }
    List<Point> part = new ArrayList<Point>(Arrays.asList(Direction.corners(box)));
    part = clip(part, -1, 0, -rect.x);
    part = clip(part, 1, 0, rect.x + rect.width);
    part = clip(part, 0, -1, -rect.y);
    part = clip(part, 0, 1, rect.y + rect.height);
    return Math.min(1, Math.abs(area(part)) / area);
  }

  /**
   * The length of the segment inside the box divided by the box's diagonal, from 0 to 1.
   */
  static double overlap(Direction box, Segment seg) {
    double diagonal = Math.hypot(box.getWidth(), box.getHeight());
    if (diagonal == 0) {
      return 0;
    }
    double length = Math.hypot(box.getUpX(), box.getUpY());
    double ux = box.getUpX() / length, uy = box.getUpY() / length;
    Point a = box.getAnchor(), s = seg.getStart();
    // Box coordinates: along the width axis (-uy, ux) and along the up axis.
    double s0 = (s.x - a.x) * -uy + (s.y - a.y) * ux, t0 = (s.x - a.x) * ux + (s.y - a.y) * uy;
    double ds = seg.getDeltaX() * -uy + seg.getDeltaY() * ux, dt = seg.getDeltaX() * ux + seg.getDeltaY() * uy;

    double[] p = { -ds, ds, -dt, dt };
    double[] q = { s0, box.getWidth() - s0, t0, box.getHeight() - t0 };
    double low = 0, high = 1;
    for (int i = 0; i < 4; i++) {
      if (p[i] == 0) {
        if (q[i] < 0) {
          return 0;
        }
      } else if (p[i] < 0) {
        low = Math.max(low, q[i] / p[i]);
      } else {
        high = Math.min(high, q[i] / p[i]);
      }
    }
    return low >= high ? 0 : Math.min(1, (high - low) * seg.getLength() / diagonal);
  }

  /**
   * Keeps the part of a convex polygon where nx·x + ny·y <= d.
   */
  static List<Point> clip(List<Point> polygon, double nx, double ny, double d) {
    List<Point> result = new ArrayList<Point>();
    for (int i = 0; i < polygon.size(); i++) {
      Point p = polygon.get(i), q = polygon.get((i + 1) % polygon.size());
      double fp = nx * p.x + ny * p.y - d, fq = nx * q.x + ny * q.y - d;
      if (fp <= 0) {
        result.add(p);
      }
      if ((fp < 0 && fq > 0) || (fp > 0 && fq < 0)) {
        double t = fp / (fp - fq);
        result.add(new Point(p.x + t * (q.x - p.x), p.y + t * (q.y - p.y)));
      }
    }
    return result;
  }

  /**
   * Signed shoelace area of a polygon.
   */
  static double area(List<Point> polygon) {
    double twice = 0;
    for (int i = 0; i < polygon.size(); i++) {
      Point p = polygon.get(i), q = polygon.get((i + 1) % polygon.size());
      twice += p.x * q.y - q.x * p.y;
    }
    return twice / 2;
  }
}
