/*
 * Places an edge end on a node. The graph holds one locator per edge for each side, under
 * SOURCE_KEY and TARGET_KEY.
 */
package layout;

import geom.Point;

/**
 * Computes the port position of an edge end on its node.
 */
public interface PortLocator
{
  Object SOURCE_KEY = "PortLocator.SOURCE_KEY";
  Object TARGET_KEY = "PortLocator.TARGET_KEY";

  /**
   * Returns the new end relative to the node centre, or <code>null</code> to keep the end.
   * @param node the node the end lies on
   * @param relX the current end, relative to the node centre
   * @param relY the current end, relative to the node centre
   * @param dirX the unit direction from the neighbouring path point to the end
   * @param dirY the unit direction from the neighbouring path point to the end
   */
  Point locate(NodeLayout node, double relX, double relY, double dirX, double dirY);
}
