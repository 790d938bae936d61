/*
 * Walks over a sequence of points: ok tells whether the cursor is on a point, next moves on.
 */
package geom;

/**
 * Cursor over points.
 */
public interface PointCursor
{
  boolean ok();

  void next();

  Point point();
}
