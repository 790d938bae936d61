/*
 * A candidate position of an edge label.
 */
package diagram.layout;

import diagram.geom.OrientedRectangle;

/**
 * A candidate owned by an EdgeLabelLayout.
 */
public class EdgeLabelCandidate extends LabelCandidate {
  public EdgeLabelCandidate(OrientedRectangle box, Object parameter, EdgeLabelLayout owner, boolean internal) {
    super(box, parameter, owner, internal);
  }
}
