/*
 * The geometry of a node: upper-left corner and size.
 */
package layout;

public abstract class tC {
  private double x;
  private double y;
  private double width;
  private double height;

  /** Returns the x coordinate of the upper-left corner. */
  public double getX() {
    return x;
  }

  /** Returns the y coordinate of the upper-left corner. */
  public double getY() {
    return y;
  }

  /** Returns the width. */
  public double getWidth() {
    return width;
  }

  /** Returns the height. */
  public double getHeight() {
    return height;
  }

  /** Sets the size. */
  public void setSize(final double width, final double height) {
    this.width = width;
    this.height = height;
  }

  /** Sets the upper-left corner. */
  public void setLocation(final double x, final double y) {
    this.x = x;
    this.y = y;
  }
}
