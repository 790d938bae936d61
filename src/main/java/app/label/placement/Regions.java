/*
 * The conflict weight of two candidate regions: the share of the smaller one that the other
 * covers, from 0 (apart or touching) to 1 (one inside the other).
 */
package app.label.placement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.geom.Direction;
import app.geom.Point;
import geometry.Region;

class Regions {

  static double overlap(Region a, Region b) {
    double smaller = Math.min(a.getWidth() * a.getHeight(), b.getWidth() * b.getHeight());
    if (smaller == 0) {
      return 0;
    }
    List<Point> part = new ArrayList<Point>(Arrays.asList(Direction.corners(a)));
    Point[] c = Direction.corners(b);
    double sense = Math.signum(Geometry.area(Arrays.asList(c)));
    for (int i = 0; i < c.length; i++) {
      Point p = c[i], q = c[(i + 1) % c.length];
      // Outward normal of side p-q.
      double nx = sense * (q.y - p.y), ny = sense * (p.x - q.x);
      part = Geometry.clip(part, nx, ny, nx * p.x + ny * p.y);
    }
    return Math.min(1, Math.abs(Geometry.area(part)) / smaller);
  }
}
