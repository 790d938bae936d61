/*
 * Registers a new NodeGraphicsSerializer with the writer context under the constant tV.N each time
 * t is called.
 */
package graphml.yfiles;

import t.C.i.f.Q;
import t.C.i.f.g;
import t.C.i.tV;

/**
 * Registers the node graphics serializer of this package.
 */
class NodeGraphicsRegistrar implements Q {

  // reference to the outer handler...
  private final GraphmlIOHandler handler;

  @SuppressWarnings("unused")
  NodeGraphicsRegistrar(final GraphmlIOHandler handler) {
    this.handler = handler;
  }

  public void t(final g wc) {
    wc.t(new NodeGraphicsSerializer(),
            tV.N);
  }

}
