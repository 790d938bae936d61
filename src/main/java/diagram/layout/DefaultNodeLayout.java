/*
 * A NodeLayout holding fixed values.
 */
package diagram.layout;

/**
 * A node box given by its top-left corner and size.
 */
public class DefaultNodeLayout implements NodeLayout {
  private final double x;
  private final double y;
  private final double width;
  private final double height;

  public DefaultNodeLayout(double x, double y, double width, double height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public double getWidth() {
    return width;
  }

  public double getHeight() {
    return height;
  }
}
