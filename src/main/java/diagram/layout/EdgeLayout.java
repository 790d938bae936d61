/*
 * The route of an edge: its bends in absolute coordinates and its two ports, given relative to the
 * centres of the end nodes.
 */
package diagram.layout;

import diagram.geom.Point;

/**
 * Bends and port offsets of an edge.
 */
public interface EdgeLayout {
  int pointCount();

  Point getPoint(int index);

  void clearPoints();

  void addPoint(double x, double y);

  void setPoint(int index, double x, double y);

  Point getSourcePoint();

  Point getTargetPoint();
}
