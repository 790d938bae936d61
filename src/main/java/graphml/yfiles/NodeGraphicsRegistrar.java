/*
 * Registers a new NodeGraphicsSerializer with the writer context under the node scope KeyScope.N
 * each time register is called.
 */
package graphml.yfiles;

import t.C.i.f.HandlerRegistrar;
import t.C.i.f.HandlerRegistry;
import t.C.i.KeyScope;

/**
 * Registers the node graphics serializer of this package.
 */
class NodeGraphicsRegistrar implements HandlerRegistrar {

  // reference to the outer handler...
  private final GraphmlIOHandler handler;

  @SuppressWarnings("unused")
  NodeGraphicsRegistrar(final GraphmlIOHandler handler) {
    this.handler = handler;
  }

  public void register(final HandlerRegistry wc) {
    wc.add(new NodeGraphicsSerializer(),
            KeyScope.N);
  }

}
