/*
 * An immutable size with width t_4 and height i.
 */
package t.M;

public class M {
  private final double width;
  private final double height;

  public M(final double width, final double height) {
    this.width = width;
    this.height = height;
  }

  /** Returns the width. */
  public double t_4() {
    return width;
  }

  /** Returns the height. */
  public double i() {
    return height;
  }
}
