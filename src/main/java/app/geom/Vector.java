/*
 * A direction in the plane, and the angle between two of them.
 */
package app.geom;

public class Vector {

  private final double x, y;

  public Vector(double x, double y) {
    this.x = x;
    this.y = y;
  }

  /**
   * The angle turning a onto b, in radians from 0 up to but excluding 2π.
   */
  public static double angle(Vector a, Vector b) {
    double angle = Math.atan2(a.x * b.y - a.y * b.x, a.x * b.x + a.y * b.y);
    return angle < 0 ? angle + 2 * Math.PI : angle;
  }
}
