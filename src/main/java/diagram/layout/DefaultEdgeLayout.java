/*
 * An EdgeLayout keeping a list of bends and the two relative port offsets (initially the centres).
 */
package diagram.layout;

import diagram.geom.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * A bend list with relative source and target ports.
 */
public class DefaultEdgeLayout implements EdgeLayout {
  private final List<Point> points = new ArrayList<Point>();
  private Point sourcePoint = new Point(0, 0);
  private Point targetPoint = new Point(0, 0);

  public int pointCount() {
    return points.size();
  }

  public Point getPoint(int index) {
    return points.get(index);
  }

  public void clearPoints() {
    points.clear();
  }

  public void addPoint(double x, double y) {
    points.add(new Point(x, y));
  }

  public void setPoint(int index, double x, double y) {
    points.set(index, new Point(x, y));
  }

  public Point getSourcePoint() {
    return sourcePoint;
  }

  public void setSourcePoint(Point p) {
    sourcePoint = p;
  }

  public Point getTargetPoint() {
    return targetPoint;
  }

  public void setTargetPoint(Point p) {
    targetPoint = p;
  }
}
