/*
 * Writes edge realizer data under the key yfiles.type=edgegraphics. getValue looks up the realizer
 * for an edge key in the RealizerGraph, and writeValue forwards it to gw.writeObject only when it
 * is an id.
 */
package graphml.yfiles;

import java.util.Collection;

import t.C.i.f.OutputHandler;
import t.C.i.f.WriteContext;
import t.C.i.f.KeyAttribute;
import t.C.i.f.WriteException;
import layout.id;
import layout.RealizerGraph;
import t.i.GraphEdge;

/**
 * The writer for the geometry of the edge data item.
 * <p>
 * The data key of this implementation is "yfiles.type" and the identifier
 * "edgegraphics".
 * </p>
 */
public class EdgeGraphicsSerializer extends OutputHandler {

  /**
   * Overridden in order to add the "edgegraphics" data key. 
   */
  public Collection getKeyAttributes() {
    final Collection dataKeys = super.getKeyAttributes();
    dataKeys.add(new KeyAttribute(
            "yfiles.type",
        null,
        "edgegraphics"));
    return dataKeys;
  }

  /**
   * {@inheritDoc}
   * This implementation writes the realizer.
   */
  protected void writeValue(final WriteContext gw,
                   final Object keyObject)
      throws WriteException {
    if (keyObject instanceof id) {
      gw.writeObject(keyObject);
    }
  }

  /**
   * {@inheritDoc} This implementation returns an {@link id}.
   */
  protected Object getValue(WriteContext gw, Object keyObject) {
    // Both casts assume an edge key and a RealizerGraph from gw.getGraph(); any other type throws
    // ClassCastException.
    final GraphEdge edgeKey = (GraphEdge) keyObject;
    return ((RealizerGraph) gw.getGraph()).getRealizer(edgeKey);
  }
}
