/*
 * An immutable point in the plane, with y pointing down as on screen.
 */
package app.geom;

public class Point {

  public final double x, y;

  public Point(double x, double y) {
    this.x = x;
    this.y = y;
  }

  public static Point midpoint(Point a, Point b) {
    return new Point((a.x + b.x) / 2, (a.y + b.y) / 2);
  }
}
