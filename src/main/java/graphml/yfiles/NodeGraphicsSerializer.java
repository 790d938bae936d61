/*
 * Writes node realizer data under the key yfiles.type=nodegraphics. t_10 fetches the realizer for
 * a node key from the layout graph, and t passes it on to gw.t only when it is a tC, leaving the
 * element output to the writer that handles that object.
 */
package graphml.yfiles;

import java.util.Collection;

import t.C.i.f.S;
import t.C.i.f.s;
import t.C.i.f.t_2;
import t.C.i.f.y;
import layout.RealizerGraph;
import layout.tC;
import t.i.GraphNode;

/**
 * The writer for the geometry of the node data item.
 * <p>
 * The data key of this implementation is "yfiles.type" and the identifier
 * "nodegraphics".
 * </p>
 */
public class NodeGraphicsSerializer extends S {

  /**
   * Overridden in order to add the "nodegraphics" data key.
   */
  public Collection i() {
    final Collection dataKeys = super.i();
    // The superclass keys are kept and this one is appended to the same collection that super.i()
    // returned.
    dataKeys.add(new t_2(
            "yfiles.type",
        null,
        "nodegraphics"));
    return dataKeys;
  }

  /**
   * {@inheritDoc} This implementation writes the realizer.
   */
  protected void t(final s gw,
                   final Object keyObject)
      throws y {
    if (keyObject instanceof tC) {
      gw.t(keyObject);
    }
  }

  /**
   * {@inheritDoc} This implementation returns a {@link tC}.
   */
  protected Object t_10(final s gw,
                        final Object keyObject) {
    // Assumes a node key K and a layout graph l from gw.i(); any other type raises
    // ClassCastException.
    final GraphNode nodeKey = (GraphNode) keyObject;
    return ((RealizerGraph) gw.i()).getRealizer(nodeKey);
  }
}
