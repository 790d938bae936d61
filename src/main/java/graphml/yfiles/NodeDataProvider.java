/*
 * Answers the GraphML writer's group-hierarchy questions for one graph. Node queries are forwarded
 * to a layout.C.S helper built from that graph, and edge endpoint queries go to the edge itself.
 * createProvider builds an instance only when S.i accepts the graph, so callers must handle null.
 */
package graphml.yfiles;

import t.C.i.f.M;
import t.C.i.f.s;
import layout.C.S;
import t.i.K;
import t.i.a;
import t.i.b;
import t.i.e;
import t.i.n;

/**
 * Node hierarchy provider for writing graph data structures.
 * It delegates to the methods of a {@code layout.C.S}.
 */
public class NodeDataProvider implements M {
  /**
   * The helper supporting the hierarchy handling methods for node
   * items managed by this key provider.
   */
  private final S realizerFactory;

  /**
   * Initializes a new instance of this class for a special data structure.
   */
  public NodeDataProvider(final S realizerFactory) {
    this.realizerFactory = realizerFactory;
  }

  /**
   * {@inheritDoc}
   */
  public boolean t_4(final s gw, final K key) {
    // This inverts S.i_4, returning true when i_4 is false. FolderTypeWriter writes the group tag
    // in the opposite case.
    return realizerFactory.i_4(key) == false;
  }

  /**
   * {@inheritDoc}
   */
  public e t_5(final s gw,
               final K key) {
    return new e(realizerFactory.i(key));
  }

  /**
   * {@inheritDoc}
   * This implementation returns <code>null</code>.
   */
  public K t(final s gw) {
    return null;
  }

  /**
   * {@inheritDoc}
   */
  public K t_6(final s gw, final K key) {
    return realizerFactory.t_5(key);
  }

  /**
   * {@inheritDoc}
   */
  public K t(final s gw,
             final K key,
             final K parentKey) {
    return realizerFactory.i(key, parentKey);
  }

  /**
   * {@inheritDoc}
   */
  public a t(final s gw, final n data) {
    // Example: with two entries in gw.i_4() the result is built from data.t_21(); with three or
    // more entries it is an empty a.
    if (gw.i_4().size() < 3) {
        return new a(data.t_21());
    } else {
      return new a();
    }
  }

  /**
   * {@inheritDoc}
   */
  public n t(final s gw, final K key) {
    // Every node is reported as belonging to the graph currently returned by gw.i(), whatever the
    // key.
    return gw.i();
  }

  /**
   * {@inheritDoc}
   */
  public K t(final s gw, final b edge) {
    // Returns the edge's t_6 end; the next method returns its i_4 end.
    return edge.t_6();
  }

  /**
   * {@inheritDoc}
   */
  public K i(final s gw, final b edge) {
    return edge.i_4();
  }

  public static NodeDataProvider createProvider(final n base) {
    if (S.i(base)) {
      return new NodeDataProvider(new S(base));
    }

    return null;
  }
}
