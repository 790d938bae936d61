/*
 * A rectangle that may be rotated: an app.geom.Direction whose up vector is normalised. Its
 * corners are a, a + w*r, a + w*r + h*u and a + h*u with r = (-uy, ux), so the anchor a is the
 * lower-left corner seen along u, and u = (0, -1) is upright in y-down coordinates. The inherited
 * intersects(box, rect, eps) tests the box shrunk by eps, so eps 0 counts touching and a positive
 * eps tolerates overlaps smaller than eps.
 */
package diagram.geom;

import app.geom.Direction;
import app.geom.Rect;

/**
 * A rotated rectangle.
 */
public class OrientedRectangle extends Direction {
  /**
   * Creates the rectangle with anchor (ax, ay), the given size and up vector (ux, uy), which is
   * normalised.
   */
  public OrientedRectangle(double ax, double ay, double width, double height, double ux, double uy) {
    super(new app.geom.Point(ax, ay), width, height, ux / Math.hypot(ux, uy), uy / Math.hypot(ux, uy));
  }

  public OrientedRectangle(OrientedRectangle other) {
    this(other.anchor.x, other.anchor.y, other.width, other.height, other.upX, other.upY);
  }

  public Size getSize() {
    return new Size(width, height);
  }

  public Point getCenter() {
    return new Point(anchor.x + 0.5 * (-upY * width + upX * height),
        anchor.y + 0.5 * (upX * width + upY * height));
  }

  /**
   * Moves the rectangle so that its centre lies at (cx, cy); size and orientation are kept.
   */
  public void setCenter(double cx, double cy) {
    Point center = getCenter();
    anchor = new app.geom.Point(anchor.x + cx - center.x, anchor.y + cy - center.y);
  }

  /**
   * Returns the axis-parallel bounds.
   */
  public Rectangle getBoundingBox() {
    Rect bounds = bounds(this);
    return new Rectangle(bounds.x, bounds.y, bounds.width, bounds.height);
  }

  /**
   * Tells whether each corner of r1 lies within distance tol of the corresponding corner of r2.
   */
  public static boolean nearlyEqual(OrientedRectangle r1, OrientedRectangle r2, double tol) {
    app.geom.Point[] c1 = corners(r1);
    app.geom.Point[] c2 = corners(r2);
    for (int i = 0; i < c1.length; i++) {
      if (Point.distance(c1[i].x, c1[i].y, c2[i].x, c2[i].y) > tol) {
        return false;
      }
    }
    return true;
  }
}
