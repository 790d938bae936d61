/*
 * An immutable point in the plane. Instances may be shared freely between edges and layouts.
 */
package geom;

/**
 * Immutable 2D point.
 */
public class Point
{
  public final double x;
  public final double y;

  public Point(double x, double y)
  {
    this.x = x;
    this.y = y;
  }

  public double getX()
  {
    return x;
  }

  public double getY()
  {
    return y;
  }

  public String toString()
  {
    return "(" + x + "," + y + ")";
  }
}
