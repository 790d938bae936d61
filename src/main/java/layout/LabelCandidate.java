/*
 * One position an edge label may take: the box, the model parameter giving it, the label and
 * whether the position lies on the edge.
 */
package layout;

import geom.OrientedBox;

/**
 * A candidate position of an edge label.
 */
public class LabelCandidate
{
  final OrientedBox box;
  final Object parameter;
  final EdgeLabelLayout owner;
  final boolean onLine;

  public LabelCandidate(OrientedBox box, Object parameter, EdgeLabelLayout owner, boolean onLine)
  {
    this.box = box;
    this.parameter = parameter;
    this.owner = owner;
    this.onLine = onLine;
  }
}
