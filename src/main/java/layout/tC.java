/*
 * The geometry of a node: upper-left corner (t_7, f) and size (Y, i_6), set through i(w, h) and
 * Y(x, y).
 */
package layout;

public abstract class tC {
  private double x;
  private double y;
  private double width;
  private double height;

  /** Returns the x coordinate of the upper-left corner. */
  public double t_7() {
    return x;
  }

  /** Returns the y coordinate of the upper-left corner. */
  public double f() {
    return y;
  }

  /** Returns the width. */
  public double Y() {
    return width;
  }

  /** Returns the height. */
  public double i_6() {
    return height;
  }

  /** Sets the size. */
  public void i(final double width, final double height) {
    this.width = width;
    this.height = height;
  }

  /** Sets the upper-left corner. */
  public void Y(final double x, final double y) {
    this.x = x;
    this.y = y;
  }
}
