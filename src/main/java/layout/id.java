/*
 * The path of an edge: a source point, a target point (both (0, 0) until set) and the bends
 * between them in order.
 */
package layout;

import java.util.ArrayList;
import java.util.List;

import t.M.Point;

public abstract class id {
  private Point source = new Point(0, 0);
  private Point target = new Point(0, 0);
  private final List<Point> bends = new ArrayList<>();

  /** Sets the source point. */
  public void setSourcePoint(final Point p) {
    source = p;
  }

  /** Sets the target point. */
  public void setTargetPoint(final Point p) {
    target = p;
  }

  /** Appends a bend. */
  public void addBend(final double x, final double y) {
    bends.add(new Point(x, y));
  }

  /** Returns the source point. */
  public Point getSourcePoint() {
    return source;
  }

  /** Returns the target point. */
  public Point getTargetPoint() {
    return target;
  }

  /** Returns the number of bends. */
  public int bendCount() {
    return bends.size();
  }

  /** Returns the bend at the index. */
  public Point getBend(final int index) {
    return bends.get(index);
  }
}
