/*
 * The path of an edge: its end points relative to the centres of the source and target node, and
 * its bends in absolute coordinates.
 */
package layout;

import geom.Point;

/**
 * End points and bends of an edge.
 */
public interface EdgeLayout
{
  int pointCount();

  Point getPoint(int index);

  void addPoint(double x, double y);

  void setPoint(int index, double x, double y);

  Point getSourcePoint();

  Point getTargetPoint();

  void setSourcePoint(Point p);

  void setTargetPoint(Point p);
}
