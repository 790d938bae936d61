/*
 * A mutable vector in the plane. normalize() has no zero guard: a zero vector becomes NaN.
 */
package diagram.geom;

/**
 * A two-dimensional vector.
 */
public class Vector2D {
  double x;
  double y;

  private Vector2D(double x, double y) {
    this.x = x;
    this.y = y;
  }

  /**
   * Creates the vector p1 - p2.
   */
  public Vector2D(Point p1, Point p2) {
    this(p1.x - p2.x, p1.y - p2.y);
  }

  public double length() {
    return Math.hypot(x, y);
  }

  public void normalize() {
    double length = length();
    x /= length;
    y /= length;
  }

  /**
   * Returns the vector turned by 90 degrees.
   */
  public static Vector2D orthogonal(Vector2D v) {
    return new Vector2D(-v.y, v.x);
  }

  public static double scalarProduct(Vector2D v1, Vector2D v2) {
    return v1.x * v2.x + v1.y * v2.y;
  }
}
