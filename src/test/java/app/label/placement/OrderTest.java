/*
 * Tests of WeightedQueue (and its Heap), AngleComparator, DescendingScore and LabelTask.
 */
package app.label.placement;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

import app.geom.Point;
import app.graph.Network;
import app.graph.Vertex;
import app.graph.WeightMap;

public class OrderTest {

  @Test
  public void weightedQueueHandsOutHeaviestFirst() {
    Network graph = new Network();
    WeightMap weights = new WeightMap();
    Vertex[] v = new Vertex[5];
    // The weights follow insertion order, so v[1] with 5 is the heaviest and comes out first.
    double[] w = { 1, 5, 3, 2, 4 };
    for (int i = 0; i < v.length; i++) {
      v[i] = new Vertex();
      graph.add(v[i]);
      weights.setDouble(v[i], w[i]);
    }
    WeightedQueue queue = new WeightedQueue(graph, weights);
    queue.addAll(graph);
    assertSame(v[1], queue.first());

    // updateWeight writes the new weight into the map as well as reordering the queue.
    queue.updateWeight(v[0], 10);
    assertEquals(10, weights.getDouble(v[0]), 0);
    assertSame(v[0], queue.first());
    // Dropping v[0] to -1 and removing v[2], which weighs 3, leaves weights 5, 4, 2 and -1; that
    // is the order checked below.
    queue.updateWeight(v[0], -1);
    queue.remove(v[2]);

    Vertex[] order = { v[1], v[4], v[3], v[0] };
    for (int i = 0; i < order.length; i++) {
      assertSame(order[i], queue.first());
      queue.remove(queue.first());
    }
    assertTrue(queue.isEmpty());
  }

  @Test
  public void angleComparatorGoesLeftAboveRightBelow() {
    Point below = new Point(0, 10), left = new Point(-10, 0), above = new Point(0, -10), right = new Point(10, 0);
    Point[] points = { right, above, left, below };
    // The input is shuffled, and the comparator puts left first, then above, right and below.
    Arrays.sort(points, new AngleComparator(points));
    assertArrayEquals(new Point[] { left, above, right, below }, points);
  }

  @Test
  public void descendingScorePutsBestFirst() {
    Candidate a = new Candidate(1), b = new Candidate(3), c = new Candidate(2);
    Candidate[] candidates = { a, b, c };
    // A null argument is enough for these comparisons. Equal scores compare as 0 even between
    // different objects.
    DescendingScore order = new DescendingScore(null);
    Arrays.sort(candidates, order);
    assertArrayEquals(new Candidate[] { b, c, a }, candidates);
    assertEquals(0, order.compare(a, new Candidate(1)));
  }

  @Test
  public void labelTaskRunPlacesFirstCandidateUnlessDone() {
    layout.Candidate first = PlacementOptimizerTest.cand(null, 0, 0, 10, 10, 0.1);
    layout.Candidate second = PlacementOptimizerTest.cand(null, 20, 0, 10, 10, 0.9);
    LabelTask task = PlacementOptimizerTest.task(0, first, second);
    // A task that is already done places nothing. After reset clears the flag, run places only the
    // first candidate and marks the task done.
    task.setDone(true);
    task.run(null);
    assertFalse(first.isPlaced());
    task.reset();
    assertFalse(task.isDone());
    task.run(null);
    assertTrue(first.isPlaced() && task.isDone());
    assertFalse(second.isPlaced());
  }
}
