/*
 * The oriented box of a label candidate. Its origin is its centre: setBounds keeps the anchor
 * corner, setOrigin moves the box so that its centre lands on the given point.
 */
package geometry;

import app.geom.Direction;
import app.geom.Rect;

/**
 * An oriented rectangle.
 */
public class Region extends Direction
{
  public Region(app.geom.Point anchor, double width, double height, double upX, double upY)
  {
    super(anchor, width, height, upX, upY);
  }

  public Region(Region region)
  {
    this(region.anchor, region.width, region.height, region.upX, region.upY);
  }

  public void setBounds(double width, double height)
  {
    this.width = width;
    this.height = height;
  }

  public Point getOrigin()
  {
    final double l = Math.hypot(upX, upY), ux = upX / l, uy = upY / l;
    return new Point(anchor.x + (-uy * width + ux * height) / 2.0, anchor.y + (ux * width + uy * height) / 2.0);
  }

  public void setOrigin(Point center)
  {
    final Point c = getOrigin();
    anchor = new Point(anchor.x + center.x - c.x, anchor.y + center.y - c.y);
  }

  /**
   * Tells whether the sides of the region run parallel to those of the rectangle, that is to the
   * axes, within the tolerance.
   */
  public static boolean isAligned(Region region, Rectangle rect, double eps)
  {
    final double l = Math.hypot(region.upX, region.upY);
    return Math.abs(region.upX / l) < eps || Math.abs(region.upY / l) < eps;
  }
}
