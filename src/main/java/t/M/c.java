/*
 * An immutable point with coordinates t (x) and i (y).
 */
package t.M;

public class c {
  private final double x;
  private final double y;

  public c(final double x, final double y) {
    this.x = x;
    this.y = y;
  }

  /** Returns the x coordinate. */
  public double t() {
    return x;
  }

  /** Returns the y coordinate. */
  public double i() {
    return y;
  }
}
