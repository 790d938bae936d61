/*
 * One item of the pair sweep of PlacementOptimizer: a node's bounds (kind 0), the same grown by its
 * insets (kind 3), an edge segment (kind 1) or a label candidate (kind 2), with the owner it belongs
 * to. Its box for the sweep is the shape's bounds; for a candidate, its alternative region's when
 * one is set.
 */
package app.label.placement;

import app.geom.Direction;
import app.geom.Rect;
import app.geom.Segment;
import app.label.Edge;
import geometry.Region;
import layout.Candidate;

class Constraint implements SpatialItem {

  private final Object owner;
  private final Object shape;
  private final byte kind;
  private final Region alternative;

  Constraint(Object owner, Object shape, byte kind) {
    this(owner, shape, kind, null);
  }

  Constraint(Object owner, Candidate candidate, byte kind, Region alternative) {
    this(owner, (Object) candidate, kind, alternative);
  }

  private Constraint(Object owner, Object shape, byte kind, Region alternative) {
    this.owner = owner;
    this.shape = shape;
    this.kind = kind;
    this.alternative = alternative;
  }

  public byte getKind() {
    return kind;
  }

  public Object getOwner() {
    return owner;
  }

  public Rect getBounds() {
    if (kind == 1) {
      return ((Segment) shape).getBounds();
    }
    if (kind == 2) {
      return alternative != null ? Direction.bounds(alternative) : getEdge().getBounds();
    }
    return (Rect) shape;
  }

  public Object getShape() {
    return shape;
  }

  public Edge getEdge() {
    return (Edge) shape;
  }

  public Direction getAlternative() {
    return alternative;
  }
}
