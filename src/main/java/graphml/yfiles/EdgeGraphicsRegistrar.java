/*
 * Registers a new EdgeGraphicsSerializer with the writer context under the edge scope KeyScope.W
 * each time register is called; NodeGraphicsRegistrar registers the node one.
 */
package graphml.yfiles;

import t.C.i.f.HandlerRegistrar;
import t.C.i.f.HandlerRegistry;
import t.C.i.KeyScope;

/**
 * Registers the edge graphics serializer of this package.
 */
class EdgeGraphicsRegistrar implements HandlerRegistrar {

  EdgeGraphicsRegistrar(final GraphmlIOHandler handler) {
  }

  public void register(final HandlerRegistry wc) {
    wc.add(new EdgeGraphicsSerializer(),
            KeyScope.W);
  }

}
