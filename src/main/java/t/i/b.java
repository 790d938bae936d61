/*
 * An edge of a graph n, from its source node t_6 to its target node i_4.
 */
package t.i;

public class b {
  private final K source;
  private final K target;

  b(final K source, final K target) {
    this.source = source;
    this.target = target;
  }

  /** Returns the source node. */
  public K t_6() {
    return source;
  }

  /** Returns the target node. */
  public K i_4() {
    return target;
  }
}
