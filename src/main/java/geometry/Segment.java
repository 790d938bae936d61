/*
 * A straight piece of an edge path between two consecutive path points.
 */
package geometry;

/**
 * A line segment.
 */
public class Segment extends app.geom.Segment
{
  public Segment(Point start, Point end)
  {
    super(start, end);
  }
}
