/*
 * Describes where an edge label may lie. A model parameter encodes one position; the model turns
 * a label box into a parameter and a parameter back into a box, and lists candidate positions.
 */
package layout;

import geom.OrientedBox;
import geom.Size;
import graph.ObjectList;

/**
 * Model of the positions of an edge label.
 */
public interface EdgeLabelModel
{
  Object getDefaultParameter();

  Object createParameter(OrientedBox labelBox, EdgeLayout edge, NodeLayout source, NodeLayout target);

  OrientedBox getPlacement(Size labelSize, EdgeLayout edge, NodeLayout source, NodeLayout target, Object parameter);

  ObjectList getCandidates(EdgeLabelLayout label, EdgeLayout edge, NodeLayout source, NodeLayout target);
}
