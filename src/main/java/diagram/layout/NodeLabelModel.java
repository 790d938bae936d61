/*
 * Describes where a node label may go: a parameter stands for one position relative to the node.
 */
package diagram.layout;

import diagram.base.ItemList;
import diagram.geom.OrientedRectangle;
import diagram.geom.Size;

/**
 * Converts between label parameters and label boxes.
 */
public interface NodeLabelModel {
  Object createDefaultParameter();

  /**
   * Returns the box of a label of the given size at the parameter's position on the node.
   */
  OrientedRectangle getPlacement(Size size, NodeLayout node, Object parameter);

  /**
   * Returns the parameter whose placement comes closest to the box.
   */
  Object createParameter(OrientedRectangle box, NodeLayout node);

  /**
   * Returns the model's positions for the label as NodeLabelCandidates.
   */
  ItemList getCandidates(NodeLabelLayout label, NodeLayout node);
}
