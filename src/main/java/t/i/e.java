/*
 * A node cursor: a snapshot of the nodes of a collection, in its iteration order.
 */
package t.i;

import java.util.Collection;

public class e extends a {
  public e(final Collection<K> nodes) {
    super(nodes);
  }
}
