/*
 * A graph whose nodes and edges carry geometry: each node one im, each edge one u, created on
 * first request. t_40/t_10 and t_41/t_11 return the same stored objects, so what a reader fills
 * in is what a writer reads.
 */
package layout;

import java.util.HashMap;
import java.util.Map;

import t.i.K;
import t.i.b;
import t.i.n;

public class l extends n {
  private final Map<K, tC> nodeRealizers = new HashMap<>();
  private final Map<b, id> edgeRealizers = new HashMap<>();

  /** Returns the geometry of the node. */
  public tC t_40(final K node) {
    return nodeRealizers.computeIfAbsent(node, key -> new im());
  }

  /** Same as {@link #t_40(K)}. */
  public tC t_10(final K node) {
    return t_40(node);
  }

  /** Returns the path of the edge. */
  public id t_41(final b edge) {
    return edgeRealizers.computeIfAbsent(edge, key -> new u());
  }

  /** Same as {@link #t_41(b)}. */
  public id t_11(final b edge) {
    return t_41(edge);
  }
}
