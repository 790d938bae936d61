/*
 * One item of the pair search over a layout: a node's bounds (kind 0), the same grown by its
 * insets (kind 3), an edge segment (kind 1) or a label candidate (kind 2).
 */
package app.label.placement;

import app.geom.Direction;
import app.geom.Rect;
import app.label.Edge;
import geometry.Bounded;

interface SpatialItem extends Bounded {

  byte getKind();

  /**
   * The vertex of kinds 0 and 3, the route of kind 1, and for kind 2 the vertex or route its label
   * belongs to, or null.
   */
  Object getOwner();

  /**
   * The bounds of kinds 0 and 3; for the sweep, a segment's bounds and a candidate's (its
   * alternative's when set).
   */
  Rect getBounds();

  /**
   * The segment of kind 1.
   */
  Object getShape();

  /**
   * The candidate of kind 2.
   */
  Edge getEdge();

  /**
   * The grown candidate region of kind 2 in compact mode, else null.
   */
  Direction getAlternative();
}
