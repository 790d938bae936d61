/*
 * An immutable point in the plane.
 */
package diagram.geom;

/**
 * A point with coordinates x and y.
 */
public class Point {
  public final double x;
  public final double y;

  public Point(double x, double y) {
    this.x = x;
    this.y = y;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public static double distance(double x1, double y1, double x2, double y2) {
    return Math.hypot(x2 - x1, y2 - y1);
  }

  public static double pointDistance(Point p1, Point p2) {
    return distance(p1.x, p1.y, p2.x, p2.y);
  }
}
