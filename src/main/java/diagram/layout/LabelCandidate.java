/*
 * A possible box for a label, with the model parameter that describes it and the label layout
 * that owns it. An internal candidate lies inside its owner's node or on its edge.
 */
package diagram.layout;

import diagram.geom.OrientedRectangle;
import diagram.geom.Rectangle;

/**
 * A candidate position of a label.
 */
public class LabelCandidate {
  private final OrientedRectangle box;
  private final Object parameter;
  private final Object owner;
  private final boolean internal;

  protected LabelCandidate(OrientedRectangle box, Object parameter, Object owner, boolean internal) {
    this.box = box;
    this.parameter = parameter;
    this.owner = owner;
    this.internal = internal;
  }

  public OrientedRectangle getBox() {
    return box;
  }

  /**
   * Returns the axis-parallel bounds of the box.
   */
  public Rectangle getBoundingBox() {
    return box.getBoundingBox();
  }

  public Object getParameter() {
    return parameter;
  }

  /**
   * Returns the owning label layout.
   */
  public Object getOwner() {
    return owner;
  }

  public boolean isInternal() {
    return internal;
  }
}
