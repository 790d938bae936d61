/*
 * Factory of graph elements while reading: nodes, edges and ports.
 */
package t.C.i.t;

import t.C.i.ty;
import t.i.K;
import t.i.b;

public interface N {
  /** Creates a node. */
  K t(k ctx);

  /** Creates an edge. */
  b t(k ctx, K source, ty sourcePort, K target, ty targetPort);

  /** Creates a port of the node. */
  ty t(k ctx, K node);
}
