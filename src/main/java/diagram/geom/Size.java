/*
 * The width and height of a box.
 */
package diagram.geom;

/**
 * A two-dimensional size.
 */
public class Size {
  public final double width;
  public final double height;

  public Size(double width, double height) {
    this.width = width;
    this.height = height;
  }

  public double getWidth() {
    return width;
  }

  public double getHeight() {
    return height;
  }
}
