/*
 * Stores an array of control points and a flag telling whether the path is closed. The constructor
 * keeps the given array reference rather than a copy.
 */
package layout;

import geom.Point;

/**
 * Holds the control points of a path and whether the path is closed.
 */
class PathRecord
{
  Point [] points;
  boolean closed;

  /**
   * Creates a path record.
   * @param points an array of control points
   * @param closed the closed flag for the path
   */
  public PathRecord(Point [] points, boolean closed)
  {
    this.points = points;
    this.closed = closed;
  }
}
