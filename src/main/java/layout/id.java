/*
 * The path of an edge: a source point, a target point (both (0, 0) until set) and the bends
 * between them in order.
 */
package layout;

import java.util.ArrayList;
import java.util.List;

import t.M.c;

public abstract class id {
  private c source = new c(0, 0);
  private c target = new c(0, 0);
  private final List<c> bends = new ArrayList<>();

  /** Sets the source point. */
  public void t(final c p) {
    source = p;
  }

  /** Sets the target point. */
  public void i(final c p) {
    target = p;
  }

  /** Appends a bend. */
  public void t(final double x, final double y) {
    bends.add(new c(x, y));
  }

  /** Returns the source point. */
  public c t_5() {
    return source;
  }

  /** Returns the target point. */
  public c i() {
    return target;
  }

  /** Returns the number of bends. */
  public int t() {
    return bends.size();
  }

  /** Returns the bend at the index. */
  public c t(final int index) {
    return bends.get(index);
  }
}
