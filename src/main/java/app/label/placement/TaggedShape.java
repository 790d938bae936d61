/*
 * A Rect copied from another rectangle, plus the vertex it belongs to.
 */
package app.label.placement;

import app.geom.Rect;
import app.graph.Vertex;

final class TaggedShape extends Rect {

  // Reference to associated vertex
  Vertex tag;

  public TaggedShape(final Rect shape, Vertex parent) {
    super(shape.x, shape.y, shape.width, shape.height);

    tag = parent;
  }
}
