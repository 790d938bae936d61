/*
 * Tests of the label-box geometry the scorer rests on: eps-shrunk intersection, overlap shares, distances.
 */
package app.label.placement;

import static org.junit.Assert.*;

import org.junit.Test;

import app.geom.Direction;
import app.geom.Point;
import app.geom.Rect;
import app.geom.Segment;

public class GeometryTest {

  static final double EPS = 1e-9;

  /** The box [0, 20] × [-10, 0]. */
  static final Direction BOX = new Direction(new Point(0, 0), 20, 10, 0, -1);

  static Segment segment(double x1, double y1, double x2, double y2) {
    return new Segment(new Point(x1, y1), new Point(x2, y2));
  }

  @Test
  public void intersectsShrinksOrGrowsTheBoxByEps() {
    Rect touching = new Rect(20, -5, 10, 10);
    assertTrue(Direction.intersects(BOX, touching, 0));
    assertFalse(Direction.intersects(BOX, touching, 0.001));
    Rect gapOfOne = new Rect(21, -5, 10, 10);
    assertFalse(Direction.intersects(BOX, gapOfOne, 0));
    assertTrue(Direction.intersects(BOX, gapOfOne, -1.02));
    assertFalse(Direction.intersects(BOX, new Rect(23, -5, 10, 10), -1.02));

    assertTrue(Direction.intersects(BOX, segment(10, -20, 10, 20), 0.001));
    assertFalse(Direction.intersects(BOX, segment(-5, 1, 30, 1), 0.001));
    assertTrue(Direction.intersects(BOX, segment(-5, 1, 30, 1), -1.02));
    // a diagonal passing by the corner: the bounding boxes overlap, the shapes do not
    assertFalse(Direction.intersects(BOX, segment(18, -14, 26, -6), 0));
  }

  @Test
  public void overlapOfRotatedBox() {
    // up (-1, 0): width runs along (0, -1), so the box is [-10, 0] × [-20, 0]
    Direction turned = new Direction(new Point(0, 0), 20, 10, -1, 0);
    assertEquals(0.25, Geometry.overlap(turned, new Rect(-5, -30, 20, 20)), EPS);
    assertEquals(1, Geometry.overlap(turned, new Rect(-50, -50, 100, 100)), EPS);
    assertEquals(0, Geometry.overlap(turned, new Rect(1, -30, 20, 20)), EPS);
    // a segment along the full height of the box is its height over its diagonal
    assertEquals(10 / Math.hypot(20, 10), Geometry.overlap(turned, segment(-15, -10, 5, -10)), EPS);
    assertEquals(0, Geometry.overlap(turned, segment(-15, 1, 5, 1)), EPS);
  }

  @Test
  public void distancesAreZeroWhenShapesMeet() {
    assertEquals(5, Geometry.distance(new Rect(23, 4, 10, 10), BOX), EPS);
    assertEquals(0, Geometry.distance(new Rect(10, -5, 10, 10), BOX), EPS);
    assertEquals(0, Distances.distance(BOX, new Point(5, -5)), EPS);
    assertEquals(3, Distances.distance(BOX, new Point(5, -13)), EPS);
    assertEquals(5, Distances.distance(segment(0, 0, 10, 0), new Point(13, 4)), EPS);
    assertEquals(2, Geometry.distance(BOX, segment(-10, 2, 30, 2)), EPS);
    assertEquals(0, Geometry.distance(BOX, segment(-10, -2, 30, -2)), EPS);
  }
}
