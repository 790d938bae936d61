/*
 * The polyline of a graph edge: its source end, its bends and its target end, in order.
 */
package app.geom;

import java.util.List;

/**
 * Wraps an ordered list of points and walks it either point by point or segment by segment, where
 * segment i joins point i and point i + 1. The list reference is stored as given.
 */
public class Slots {

  private final List<? extends Point> points;

  public Slots(List<? extends Point> points) {
    this.points = points;
  }

  public int pointCount() {
    return points.size();
  }

  public int segmentCount() {
    // With one point this is 0; with no points it is -1, and the cursor from segments still yields
    // nothing.
    return points.size() - 1;
  }

  /**
   * Builds a new Segment on each call; index must be below segmentCount.
   */
  public Segment getSegment(int index) {
    return new Segment(points.get(index), points.get(index + 1));
  }

  public Ring points() {
    return new Ring() {
      private int index;

      public Point current() {
        return points.get(index);
      }

      public void next() {
        index++;
      }

      public boolean isValid() {
        return index < points.size();
      }
    };
  }

  public Cursor segments() {
    return new Cursor() {
      private int index;

      public Segment current() {
        return getSegment(index);
      }

      public void next() {
        index++;
      }

      public boolean isValid() {
        return index < segmentCount();
      }
    };
  }
}
