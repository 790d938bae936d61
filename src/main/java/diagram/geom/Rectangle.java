/*
 * An axis-parallel rectangle given by its top-left corner and size.
 */
package diagram.geom;

/**
 * An axis-parallel rectangle.
 */
public class Rectangle {
  private final double x;
  private final double y;
  public final double width;
  public final double height;

  public Rectangle(double x, double y, double width, double height) {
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
