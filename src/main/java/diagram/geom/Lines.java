/*
 * Operations on straight lines given by a point and a direction.
 */
package diagram.geom;

/**
 * Line utilities.
 */
public final class Lines {
  private Lines() {
  }

  /**
   * Returns the intersection of the lines p1 + t*d1 and p2 + s*d2, or null if the determinant is
   * exactly 0 (parallel lines).
   */
  public static Point intersect(Point p1, Vector2D d1, Point p2, Vector2D d2) {
    double det = d2.x * d1.y - d1.x * d2.y;
    if (det == 0) {
      return null;
    }
    double t = (d2.x * (p2.y - p1.y) - d2.y * (p2.x - p1.x)) / det;
    return new Point(p1.x + t * d1.x, p1.y + t * d1.y);
  }
}
