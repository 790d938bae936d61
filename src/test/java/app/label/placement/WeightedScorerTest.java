/*
 * Tests of WeightedScorer: feature scores, accumulated overlaps, and the chained blend.
 */
package app.label.placement;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import app.geom.Direction;
import app.geom.Point;
import app.geom.Rect;
import app.geom.Segment;
import app.geom.Slots;
import app.graph.EdgeList;
import app.graph.Route;
import app.graph.Vertex;
import app.label.Edge;
import app.label.Element;
import app.label.LabelConfig;
import app.label.LabelElement;
import app.label.Layout;
import app.label.Node;
import app.label.Scorer;

public class WeightedScorerTest {

  static final double EPS = 1e-9;

  static class TestLayout extends app.graph.Graph implements Layout {
    final Map<Object, Object> data = new HashMap<Object, Object>();

    public Rect getBounds(Vertex node) {
      return (Rect) data.get(node);
    }

    public Slots getSlots(Route edge) {
      return (Slots) data.get(edge);
    }

    public Route getRoute(LabelElement label) {
      return (Route) data.get(label);
    }
  }

  static Task task(Edge... candidates) {
    Task task = new Task(0) {
      public void run(Layout layout) {
      }

      public void reset() {
      }
    };
    EdgeList items = new EdgeList();
    for (Edge candidate : candidates) {
      items.add(candidate);
    }
    task.setItems(items);
    return task;
  }

  /** An upright box [x, x + w] × [y - h, y]. */
  static Edge candidate(double x, double y, double w, double h, Element element, double profit) {
    return new Edge(new Direction(new Point(x, y), w, h, 0, -1), element, profit);
  }

  @Test
  public void scoresNodeLabelCandidatesAndAccumulatedOverlaps() {
    Edge c1 = candidate(0, 0, 20, 10, new Node(), 0.5);
    Edge c2 = candidate(0, 100, 20, 10, new Node(), 1);
    Edge c3 = candidate(50, 100, 10, 10, null, 1);
    WeightedScorer ws = new WeightedScorer(new Task[] { task(c1), task(c2, c3) }, new TestLayout());

    // profit 0.5 + full overlap credits 1.5 + 3 + 3 + 1, one of one candidate 2, full area 1
    assertEquals(12 / 14.5, ws.score(c1), EPS);
    // one of two candidates, half the largest first-item area
    assertEquals(11 / 14.5, ws.score(c3), EPS);

    // half of c1 lies in the node: half the distance credit (3) is lost; past a sum of 1 all of it
    ws.accumulateLead(c1, new Vertex(), new Rect(10, -20, 30, 30));
    assertEquals(10.5 / 14.5, ws.score(c1), EPS);
    ws.accumulateLead(c1, new Vertex(), new Rect(0, -10, 20, 10));
    assertEquals(9 / 14.5, ws.score(c1), EPS);

    // a segment across the box's width covers 20 / diagonal(20, 10) of the spread credit (1.5)
    double share = 20 / Math.hypot(20, 10);
    ws.accumulateOffset(c2, new Route(null, null, null), new Segment(new Point(-5, 95), new Point(30, 95)));
    assertEquals((11.5 - 1.5 * share) / 14.5, ws.score(c2), EPS);
    // a node label counts a third in the share sum, other elements not at all
    ws.accumulateShare(c2, c2.getDirection(), new Segment(new Point(-5, 95), new Point(30, 95)));
    assertEquals((11.5 - 1.5 * share - 0.33 * share) / 14.5, ws.score(c2), EPS);
    ws.accumulateShare(c3, c3.getDirection(), new Segment(new Point(40, 95), new Point(70, 95)));
    assertEquals(11 / 14.5, ws.score(c3), EPS);

    // the pair bonus costs each 0.1 of the direction credit, only above 0.5
    ws.addPairBonus(c1, c3, 0.5);
    assertEquals(11 / 14.5, ws.score(c3), EPS);
    ws.addPairBonus(c1, c3, 0.6);
    assertEquals(10.9 / 14.5, ws.score(c3), EPS);

    // the lane term adds the slot overlap less the box overlap, and may exceed full credit
    ws.accumulateDelta(c3, new Vertex(), new Rect(50, 90, 10, 10), new Rect(50, 95, 10, 5));
    assertEquals((10.9 + 1.5) / 14.5, ws.score(c3), EPS);
  }

  @Test
  public void blendsWithChainedScorer() {
    Edge c = candidate(0, 0, 20, 10, new Node(), 0.5);
    WeightedScorer ws = new WeightedScorer(new Task[] { task(c) }, new TestLayout());
    ws.setChainedScorer(new Scorer() {
      public double score(Edge candidate) {
        return 0.4;
      }
    });
    double own = 12 / 14.5;
    assertEquals(own * 0.9 + 0.04, ws.score(c), EPS);
    ws.setBlendFactor(1.5);
    assertEquals(0.4, ws.score(c), EPS);
    ws.setBlendFactor(-0.2);
    assertEquals(own, ws.score(c), EPS);
  }

  @Test
  public void edgeLabelFeaturesFollowTheLabelConfig() {
    assertEquals(13.45 / 14.5, scoreAboveEdge(LabelConfig.LEFT), EPS);
    assertEquals(12.95 / 14.5, scoreAboveEdge(LabelConfig.RIGHT), EPS);
  }

  /**
   * A 20 × 20 candidate 10 above the middle of a route from (0, 0) to (200, 0), preferred at
   * distance 10 at the centre: route fit 1, endpoint score 1 - 10/100, coverage 1 or 0.
   */
  private static double scoreAboveEdge(int side) {
    TestLayout layout = new TestLayout();
    Vertex s = new Vertex(), t = new Vertex();
    Route route = new Route(layout, s, t);
    layout.data.put(s, new Rect(-20, -10, 20, 20));
    layout.data.put(t, new Rect(200, -10, 20, 20));
    layout.data.put(route, new Slots(Arrays.asList(new Point(0, 0), new Point(200, 0))));
    LabelElement label = new LabelElement(new LabelConfig(10, LabelConfig.AT_CENTER | side | LabelConfig.ABOVE));
    layout.data.put(label, route);
    Edge c = candidate(90, -10, 20, 20, label, 0);
    WeightedScorer ws = new WeightedScorer(new Task[] { task(c) }, layout);
    double score = ws.score(c);

    // overlap with the label's own route counts half
    Segment across = new Segment(new Point(90, -20), new Point(110, -20));
    ws.accumulateOffset(c, route, across);
    assertEquals(score - 1.5 * 0.5 * 20 / Math.hypot(20, 20) / 14.5, ws.score(c), EPS);
    ws.accumulateOffset(c, new Route(layout, t, s), new Segment(new Point(90, -20), new Point(100, -20)));
    assertEquals(score - 1.5 * (0.5 * 20 + 10) / Math.hypot(20, 20) / 14.5, ws.score(c), EPS);
    return score;
  }
}
