/*
 * A NodeLabelLayout holding settable values.
 */
package diagram.layout;

import diagram.geom.OrientedRectangle;
import diagram.geom.Size;

/**
 * A node label layout with setters.
 */
public class DefaultNodeLabelLayout implements NodeLabelLayout {
  /**
   * Stores a node label's model, parameter and box as independent settable fields; setting one
   * never recomputes another, so a caller that changes the box must also set the matching
   * parameter itself.
   */
  private NodeLabelModel model;
  private Object parameter;
  private OrientedRectangle box;

  public NodeLabelModel getModel() {
    return model;
  }

  public void setModel(NodeLabelModel model) {
    this.model = model;
  }

  public Object getParameter() {
    return parameter;
  }

  public void setParameter(Object parameter) {
    this.parameter = parameter;
  }

  public OrientedRectangle getBox() {
    return box;
  }

  public void setBox(OrientedRectangle box) {
    this.box = box;
  }

  /**
   * Derived from the box, so setBox must have been given a non-null box first.
   */
  public Size getSize() {
    return box.getSize();
  }
}
