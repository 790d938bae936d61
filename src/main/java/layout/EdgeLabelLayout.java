/*
 * The layout data of an edge label: its box, its model parameter and its style flags.
 */
package layout;

import geom.OrientedBox;

/**
 * Layout of an edge label.
 */
public interface EdgeLabelLayout
{
  OrientedBox getBounds();

  Object getParameter();

  StyleFlags getStyleFlags();
}
