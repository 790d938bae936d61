/*
 * A polyline through a list of points; its segments join consecutive points.
 */
package diagram.geom;

import java.util.ArrayList;
import java.util.List;

/**
 * A polyline.
 */
public class Path {
  private final List<Point> points;

  public Path(List<Point> points) {
    this.points = new ArrayList<Point>(points);
  }

  /**
   * Returns a cursor over the segments in order; a path of fewer than two points has none.
   */
  public SegmentCursor segments() {
    return new SegmentCursor() {
      private int index = 0;

      public boolean hasCurrent() {
        return index + 1 < points.size();
      }

      public LineSegment segment() {
        return new LineSegment(points.get(index), points.get(index + 1));
      }

      public void next() {
        index++;
      }
    };
  }
}
