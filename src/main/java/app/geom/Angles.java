/*
 * Angle unit conversion.
 */
package app.geom;

/**
 * Converts radians to degrees; for example, π/2 gives 90.
 */
public class Angles {

  public static double toDegrees(double radians) {
    return radians * 180.0 / Math.PI;
  }
}
