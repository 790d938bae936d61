/*
 * Tests of the nearest point on a polyline: the foot on a segment, clamping to the ends, ties,
 * zero-length segments and a path without segments.
 */
package app.label.placement;

import static org.junit.Assert.*;

import org.junit.Test;

import diagram.geom.Path;
import diagram.geom.Point;

import java.util.Arrays;

public class NearestPointFinderTest {

  static double[] nearest(double x, double y, double... xy) {
    Point[] points = new Point[xy.length / 2];
    for (int i = 0; i < points.length; i++) {
      points[i] = new Point(xy[2 * i], xy[2 * i + 1]);
    }
    return NearestPointFinder.findNearestOnPath(new Path(Arrays.asList(points)), new Point(x, y));
  }

  @Test
  public void footOnTheNearestSegment() {
    // segments of length 10 and 30, the nearest point halfway along the second
    assertArrayEquals(new double[] {10, 15, 2, 1, 0.5, 0.625}, nearest(12, 15, 0, 0, 10, 0, 10, 30), 1e-9);
  }

  @Test
  public void projectionsBeyondAnEndClampToIt() {
    assertArrayEquals(new double[] {0, 0, 5, 0, 0, 0}, nearest(-3, 4, 0, 0, 10, 0, 10, 30), 1e-9);
    assertArrayEquals(new double[] {10, 30, 10, 1, 1, 1}, nearest(10, 40, 0, 0, 10, 0, 10, 30), 1e-9);
  }

  @Test
  public void aTieKeepsTheEarlierSegment() {
    // (10, 0) ends the first segment and starts the second
    assertArrayEquals(new double[] {10, 0, Math.sqrt(8), 0, 1, 0.25},
        nearest(12, -2, 0, 0, 10, 0, 10, 30), 1e-9);
  }

  @Test
  public void zeroLengthSegmentsAreSkippedAndEmptyPathsGiveNull() {
    assertArrayEquals(new double[] {5, 0, 1, 1, 0.5, 0.5}, nearest(5, 1, 0, 0, 0, 0, 10, 0), 1e-9);
    assertArrayEquals(new double[] {3, 3, 5, 0, 0, 0}, nearest(6, 7, 3, 3, 3, 3), 1e-9);
    assertNull(nearest(1, 1, 3, 3));
  }
}
