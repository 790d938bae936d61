/*
 * Registers a new EdgeGraphicsSerializer with the writer context under the edge scope tV.W each
 * time t is called; NodeGraphicsRegistrar registers the node one.
 */
package graphml.yfiles;

import t.C.i.f.Q;
import t.C.i.f.g;
import t.C.i.tV;

/**
 * Registers the edge graphics serializer of this package.
 */
class EdgeGraphicsRegistrar implements Q {

  EdgeGraphicsRegistrar(final GraphmlIOHandler handler) {
  }

  public void t(final g wc) {
    wc.t(new EdgeGraphicsSerializer(),
            tV.W);
  }

}
