/*
 * The points of an edge path in order: source end, bends, target end. The list given to the
 * constructor is kept, not copied.
 */
package geom;

import java.util.List;

/**
 * A sequence of points.
 */
public class Path
{
  private final List<Point> points;

  public Path(List<Point> points)
  {
    this.points = points;
  }

  public PointCursor points()
  {
    return new PointCursor()
    {
      private int index;

      public boolean ok()
      {
        return index < points.size();
      }

      public void next()
      {
        index++;
      }

      public Point point()
      {
        return points.get(index);
      }
    };
  }
}
