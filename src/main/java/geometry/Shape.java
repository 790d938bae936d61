/*
 * The path of an edge (source end, bends, target end, absolute) with cursors over its points and
 * over the segments between consecutive points.
 */
package geometry;

import java.util.List;

import app.geom.Slots;
import graph.ListCursor;

/**
 * An edge path.
 */
public class Shape extends Slots
{
  private final List<? extends Point> points;

  public Shape(List<? extends Point> points)
  {
    super(points);
    this.points = points;
  }

  public ListCursor getPoints()
  {
    return new ListCursor(points);
  }

  public SegmentCursor getSegments()
  {
    return new SegmentCursor()
    {
      private int index;

      public boolean hasMore()
      {
        return index < segmentCount();
      }

      public void advance()
      {
        index++;
      }

      public Segment getValue()
      {
        return new Segment(points.get(index), points.get(index + 1));
      }
    };
  }
}
