/*
 * An immutable size: a width and a height.
 */
package t.M;

public class Size {
  private final double width;
  private final double height;

  public Size(final double width, final double height) {
    this.width = width;
    this.height = height;
  }

  /** Returns the width. */
  public double getWidth() {
    return width;
  }

  /** Returns the height. */
  public double getHeight() {
    return height;
  }
}
