/*
 * An immutable point in the plane. Instances may be shared freely between edges and layouts.
 */
package geom;

/**
 * Immutable 2D point.
 */
public class Point extends geometry.Point
{
  public Point(double x, double y)
  {
    super(x, y);
  }

  public double getX()
  {
    return x;
  }

  public double getY()
  {
    return y;
  }
}
