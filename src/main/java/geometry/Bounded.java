/*
 * An item with an axis-parallel box, as the pair sweep of Sorter reads it.
 */
package geometry;

import app.geom.Rect;

/**
 * Has an axis-parallel box.
 */
public interface Bounded
{
  Rect getBounds();
}
