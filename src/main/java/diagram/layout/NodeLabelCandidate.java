/*
 * A candidate position of a node label.
 */
package diagram.layout;

import diagram.geom.OrientedRectangle;

/**
 * A candidate owned by a NodeLabelLayout.
 */
public class NodeLabelCandidate extends LabelCandidate {
  public NodeLabelCandidate(OrientedRectangle box, Object parameter, NodeLabelLayout owner, boolean internal) {
    super(box, parameter, owner, internal);
  }
}
