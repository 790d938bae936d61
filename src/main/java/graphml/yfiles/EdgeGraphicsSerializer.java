/*
 * Writes edge realizer data under the key yfiles.type=edgegraphics. t_10 looks up the realizer for
 * an edge key in the layout graph via t_11, and t forwards it to gw.t only when it is an id.
 */
package graphml.yfiles;

import java.util.Collection;

import t.C.i.f.S;
import t.C.i.f.s;
import t.C.i.f.t_2;
import t.C.i.f.y;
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
public class EdgeGraphicsSerializer extends S {

  /**
   * Overridden in order to add the "edgegraphics" data key. 
   */
  public Collection i() {
    final Collection dataKeys = super.i();
    dataKeys.add(new t_2(
            "yfiles.type",
        null,
        "edgegraphics"));
    return dataKeys;
  }

  /**
   * {@inheritDoc}
   * This implementation writes the realizer.
   */
  protected void t(final s gw,
                   final Object keyObject)
      throws y {
    if (keyObject instanceof id) {
      gw.t(keyObject);
    }
  }

  /**
   * {@inheritDoc} This implementation returns an {@link id}.
   */
  protected Object t_10(s gw, Object keyObject) {
    // Both casts assume an edge key b and a layout graph l from gw.i(); any other type throws
    // ClassCastException.
    final GraphEdge edgeKey = (GraphEdge) keyObject;
    return ((RealizerGraph) gw.i()).getRealizer(edgeKey);
  }
}
