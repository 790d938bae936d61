/*
 * Registers a new NodeGraphicsSerializer with the writer context under the node scope tV.N each
 * time t is called; NodeGraphicsRegistrar registers the edge one.
 */
package graphml.yfiles;

import t.C.i.f.Q;
import t.C.i.f.g;
import t.C.i.tV;

/**
 * Registers the node graphics serializer of this package.
 */
class EdgeGraphicsRegistrar implements Q {

  EdgeGraphicsRegistrar(final GraphmlIOHandler handler) {
  }

  public void t(final g wc) {
    wc.t(new NodeGraphicsSerializer(),
            tV.N);
  }

}
