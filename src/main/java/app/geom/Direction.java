/*
 * An oriented rectangle such as a label box. The up vector u points from the bottom side to the
 * top side and the width runs along r = (-u.y, u.x); the corners are A, A + w·r, A + w·r + h·u and
 * A + h·u for the anchor A. With u = (0, -1) the box is [ax, ax + w] × [ay - h, ay].
 */
package app.geom;

public class Direction {

  protected Point anchor;
  protected double width, height, upX, upY;

  public Direction(Point anchor, double width, double height, double upX, double upY) {
    this.anchor = anchor;
    this.width = width;
    this.height = height;
    this.upX = upX;
    this.upY = upY;
  }

  public Point getAnchor() {
    return anchor;
  }

  public double getWidth() {
    return width;
  }

  public double getHeight() {
    return height;
  }

  public double getUpX() {
    return upX;
  }

  public double getUpY() {
    return upY;
  }

  public static Point[] corners(Direction box) {
    return corners(box, 0);
  }

  /**
   * The axis-parallel bounds of the box.
   */
  public static Rect bounds(Direction box) {
    Point[] corners = corners(box);
    double minX = corners[0].x, minY = corners[0].y, maxX = minX, maxY = minY;
    for (int i = 1; i < corners.length; i++) {
      minX = Math.min(minX, corners[i].x);
      minY = Math.min(minY, corners[i].y);
      maxX = Math.max(maxX, corners[i].x);
      maxY = Math.max(maxY, corners[i].y);
    }
    return new Rect(minX, minY, maxX - minX, maxY - minY);
  }

  /**
   * True when the rectangle meets the box shrunk by eps on every side; a negative eps grows the
   * box, so touching shapes within -eps of each other count as meeting.
   */
  public static boolean intersects(Direction box, Rect rect, double eps) {
    Point[] c = corners(box, eps);
    if (c == null) {
      return false;
    }
    Point[] r = { new Point(rect.x, rect.y), new Point(rect.x + rect.width, rect.y),
        new Point(rect.x + rect.width, rect.y + rect.height), new Point(rect.x, rect.y + rect.height) };
    return meet(c, r, 1, 0) && meet(c, r, 0, 1) && !separates(box, c, r);
  }

  /**
   * True when the segment meets the box shrunk by eps on every side, as for rectangles.
   */
  public static boolean intersects(Direction box, Segment seg, double eps) {
    Point[] c = corners(box, eps);
    if (c == null) {
      return false;
    }
    Point[] s = { seg.getStart(), seg.getEnd() };
    return meet(c, s, -seg.getDeltaY(), seg.getDeltaX()) && !separates(box, c, s);
  }

  /**
   * The corners of the box shrunk by eps on every side, or null when nothing is left of it.
   */
  private static Point[] corners(Direction box, double eps) {
    double length = Math.sqrt(box.upX * box.upX + box.upY * box.upY);
    double ux = box.upX / length, uy = box.upY / length;
    double w = box.width - 2 * eps, h = box.height - 2 * eps;
    if (w < 0 || h < 0) {
      return null;
    }
    double ax = box.anchor.x + eps * (ux - uy), ay = box.anchor.y + eps * (uy + ux);
    return new Point[] { new Point(ax, ay), new Point(ax - w * uy, ay + w * ux),
        new Point(ax - w * uy + h * ux, ay + w * ux + h * uy), new Point(ax + h * ux, ay + h * uy) };
  }

  private static boolean separates(Direction box, Point[] c, Point[] other) {
    double length = Math.sqrt(box.upX * box.upX + box.upY * box.upY);
    double ux = box.upX / length, uy = box.upY / length;
    return !meet(c, other, ux, uy) || !meet(c, other, -uy, ux);
  }

  /**
   * Whether the projections of both point sets onto the axis (dx, dy) overlap or touch.
   */
  private static boolean meet(Point[] a, Point[] b, double dx, double dy) {
    double minA = Double.MAX_VALUE, maxA = -Double.MAX_VALUE, minB = Double.MAX_VALUE, maxB = -Double.MAX_VALUE;
    for (int i = 0; i < a.length; i++) {
      double p = a[i].x * dx + a[i].y * dy;
      minA = Math.min(minA, p);
      maxA = Math.max(maxA, p);
    }
    for (int i = 0; i < b.length; i++) {
      double p = b[i].x * dx + b[i].y * dy;
      minB = Math.min(minB, p);
      maxB = Math.max(maxB, p);
    }
    return maxA >= minB && maxB >= minA;
  }
}
