/*
 * A list of nodes, either empty or a copy of a given collection.
 */
package t.i;

import java.util.ArrayList;
import java.util.Collection;

public class a extends ArrayList<K> {
  public a() {
  }

  public a(final Collection<K> nodes) {
    super(nodes);
  }
}
