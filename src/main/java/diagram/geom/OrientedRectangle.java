/*
 * A rectangle of width w and height h that may be rotated. It is given by its anchor a and its
 * unit up vector u; with r = (-uy, ux) its corners are a, a + w*r, a + w*r + h*u and a + h*u. So
 * the anchor is the lower-left corner seen along u, and u = (0, -1) is upright in y-down
 * coordinates.
 */
package diagram.geom;

/**
 * A rotated rectangle.
 */
public class OrientedRectangle {
  private double ax;
  private double ay;
  private final double width;
  private final double height;
  private final double ux;
  private final double uy;

  /**
   * Creates the rectangle with anchor (ax, ay), the given size and up vector (ux, uy), which is
   * normalised.
   */
  public OrientedRectangle(double ax, double ay, double width, double height, double ux, double uy) {
    double length = Math.hypot(ux, uy);
    this.ax = ax;
    this.ay = ay;
    this.width = width;
    this.height = height;
    this.ux = ux / length;
    this.uy = uy / length;
  }

  public OrientedRectangle(OrientedRectangle other) {
    this(other.ax, other.ay, other.width, other.height, other.ux, other.uy);
  }

  public Size getSize() {
    return new Size(width, height);
  }

  public double getUpX() {
    return ux;
  }

  public double getUpY() {
    return uy;
  }

  public Point getCenter() {
    return new Point(ax + 0.5 * (-uy * width + ux * height), ay + 0.5 * (ux * width + uy * height));
  }

  /**
   * Moves the rectangle so that its centre lies at (cx, cy); size and orientation are kept.
   */
  public void setCenter(double cx, double cy) {
    Point center = getCenter();
    ax += cx - center.x;
    ay += cy - center.y;
  }

  /**
   * Returns the corners a, a + w*r, a + w*r + h*u, a + h*u as x0, y0, ..., x3, y3.
   */
  double[] corners() {
    double rx = -uy * width;
    double ry = ux * width;
    double hx = ux * height;
    double hy = uy * height;
    return new double[] {ax, ay, ax + rx, ay + ry, ax + rx + hx, ay + ry + hy, ax + hx, ay + hy};
  }

  /**
   * Returns the axis-parallel bounds.
   */
  public Rectangle getBoundingBox() {
    double[] c = corners();
    double minX = Math.min(Math.min(c[0], c[2]), Math.min(c[4], c[6]));
    double minY = Math.min(Math.min(c[1], c[3]), Math.min(c[5], c[7]));
    double maxX = Math.max(Math.max(c[0], c[2]), Math.max(c[4], c[6]));
    double maxY = Math.max(Math.max(c[1], c[3]), Math.max(c[5], c[7]));
    return new Rectangle(minX, minY, maxX - minX, maxY - minY);
  }

  /**
   * Tests the two shapes on the separating axes x, y, u and r: they intersect if their projections
   * overlap by at least eps on every axis. With eps 0 touching counts; a positive eps tolerates
   * overlaps smaller than eps.
   */
  public static boolean intersects(OrientedRectangle box, Rectangle rect, double eps) {
    double[] c = box.corners();
    double x2 = rect.getX() + rect.getWidth();
    double y2 = rect.getY() + rect.getHeight();
    double[] r = {rect.getX(), rect.getY(), x2, rect.getY(), x2, y2, rect.getX(), y2};
    double[][] axes = {{1, 0}, {0, 1}, {box.ux, box.uy}, {-box.uy, box.ux}};
    for (double[] axis : axes) {
      double min1 = Double.POSITIVE_INFINITY;
      double max1 = Double.NEGATIVE_INFINITY;
      double min2 = Double.POSITIVE_INFINITY;
      double max2 = Double.NEGATIVE_INFINITY;
      for (int i = 0; i < 8; i += 2) {
        double p1 = c[i] * axis[0] + c[i + 1] * axis[1];
        double p2 = r[i] * axis[0] + r[i + 1] * axis[1];
        min1 = Math.min(min1, p1);
        max1 = Math.max(max1, p1);
        min2 = Math.min(min2, p2);
        max2 = Math.max(max2, p2);
      }
      if (Math.min(max1, max2) - Math.max(min1, min2) < eps) {
        return false;
      }
    }
    return true;
  }

  /**
   * Tells whether each corner of r1 lies within distance tol of the corresponding corner of r2.
   */
  public static boolean nearlyEqual(OrientedRectangle r1, OrientedRectangle r2, double tol) {
    double[] c1 = r1.corners();
    double[] c2 = r2.corners();
    for (int i = 0; i < 8; i += 2) {
      if (Point.distance(c1[i], c1[i + 1], c2[i], c2[i + 1]) > tol) {
        return false;
      }
    }
    return true;
  }
}
