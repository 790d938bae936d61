/*
 * A straight line segment from a start point to an end point.
 */
package app.geom;

public class Segment {

  private final Point start, end;

  public Segment(Point start, Point end) {
    this.start = start;
    this.end = end;
  }

  public Point getStart() {
    return start;
  }

  public Point getEnd() {
    return end;
  }

  public double getDeltaX() {
    return end.x - start.x;
  }

  public double getDeltaY() {
    return end.y - start.y;
  }

  public double getLength() {
    return Math.sqrt(getDeltaX() * getDeltaX() + getDeltaY() * getDeltaY());
  }

  /**
   * An axis-parallel segment gives a rectangle of width or height 0.
   */
  public Rect getBounds() {
    return new Rect(Math.min(start.x, end.x), Math.min(start.y, end.y), Math.abs(getDeltaX()), Math.abs(getDeltaY()));
  }

  public Vector getVector() {
    return new Vector(getDeltaX(), getDeltaY());
  }
}
