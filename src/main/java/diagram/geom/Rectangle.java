/*
 * An axis-parallel rectangle given by its top-left corner and size; the diagram name of app.geom.Rect.
 */
package diagram.geom;

import app.geom.Rect;

/**
 * An axis-parallel rectangle.
 */
public class Rectangle extends Rect {
  public Rectangle(double x, double y, double width, double height) {
    super(x, y, width, height);
  }
}
