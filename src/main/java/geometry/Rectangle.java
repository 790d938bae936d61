/*
 * An axis-parallel rectangle, such as a node's bounds, given by its upper-left corner and size.
 */
package geometry;

import app.geom.Rect;

/**
 * An axis-parallel rectangle.
 */
public class Rectangle extends Rect
{
  public Rectangle(double x, double y, double width, double height)
  {
    super(x, y, width, height);
  }
}
