/*
 * A point of an edge path as the placement code sees it; the layout graph's points are of this kind.
 */
package geometry;

/**
 * An immutable point.
 */
public class Point extends app.geom.Point
{
  public Point(double x, double y)
  {
    super(x, y);
  }
}
