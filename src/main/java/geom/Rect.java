/*
 * An axis-parallel rectangle given by its upper-left corner and its size.
 */
package geom;

/**
 * Immutable axis-parallel rectangle.
 */
public class Rect extends Size
{
  private final double x;
  private final double y;

  public Rect(double x, double y, double width, double height)
  {
    super(width, height);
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
}
