/*
 * Writes node realizer data under the key yfiles.type=nodegraphics. getValue fetches the realizer
 * for a node key from the RealizerGraph, and writeValue passes it on to gw.writeObject only when it
 * is a tC, leaving the
 * element output to the writer that handles that object.
 */
package graphml.yfiles;

import java.util.Collection;

import t.C.i.f.OutputHandler;
import t.C.i.f.WriteContext;
import t.C.i.f.KeyAttribute;
import t.C.i.f.WriteException;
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
public class NodeGraphicsSerializer extends OutputHandler {

  /**
   * Overridden in order to add the "nodegraphics" data key.
   */
  public Collection getKeyAttributes() {
    final Collection dataKeys = super.getKeyAttributes();
    // The superclass keys are kept and this one is appended to the same collection that
    // super.getKeyAttributes() returned.
    dataKeys.add(new KeyAttribute(
            "yfiles.type",
        null,
        "nodegraphics"));
    return dataKeys;
  }

  /**
   * {@inheritDoc} This implementation writes the realizer.
   */
  protected void writeValue(final WriteContext gw,
                   final Object keyObject)
      throws WriteException {
    if (keyObject instanceof tC) {
      gw.writeObject(keyObject);
    }
  }

  /**
   * {@inheritDoc} This implementation returns a {@link tC}.
   */
  protected Object getValue(final WriteContext gw,
                        final Object keyObject) {
    // Assumes a node key and a RealizerGraph from gw.getGraph(); any other type raises
    // ClassCastException.
    final GraphNode nodeKey = (GraphNode) keyObject;
    return ((RealizerGraph) gw.getGraph()).getRealizer(nodeKey);
  }
}
