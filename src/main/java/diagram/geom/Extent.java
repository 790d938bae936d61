/*
 * A width and a height, such as the room an element needs.
 */
package diagram.geom;

/**
 * A two-dimensional extent.
 */
public class Extent {
  public double width;
  public double height;

  public Extent(double width, double height) {
    this.width = width;
    this.height = height;
  }
}
