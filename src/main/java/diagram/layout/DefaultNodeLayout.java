/*
 * A NodeLayout holding fixed values.
 */
package diagram.layout;

import app.geom.Rect;

/**
 * A node box given by its top-left corner and size.
 */
public class DefaultNodeLayout extends Rect implements NodeLayout {
  public DefaultNodeLayout(double x, double y, double width, double height) {
    super(x, y, width, height);
  }
}
