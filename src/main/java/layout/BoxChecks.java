/*
 * Validity test for label boxes: a box with a NaN or infinite coordinate, size or angle, or with a
 * negative size, cannot be placed.
 */
package layout;

import geom.OrientedBox;
import geom.Rect;

/**
 * Checks on label boxes.
 */
public class BoxChecks
{
  public static boolean isInvalid(OrientedBox box)
  {
    final Rect r = box.getBounds();
    return box.getWidth() < 0 || box.getHeight() < 0
      || !Double.isFinite(r.getX() + r.getY() + r.getWidth() + r.getHeight() + box.getAngle());
  }
}
