/*
 * The layout of a node label: its box and the model and parameter that describe the box relative
 * to the node.
 */
package diagram.layout;

import diagram.geom.OrientedRectangle;
import diagram.geom.Size;

/**
 * A node label's box, model and parameter.
 */
public interface NodeLabelLayout {
  NodeLabelModel getModel();

  Object getParameter();

  OrientedRectangle getBox();

  /**
   * Returns the size of the box.
   */
  Size getSize();
}
