/*
 * Tests of PlacementOptimizer with PairListener: the sweep's findings, pruning, groups and plans of
 * solve, settings errors, and the sweep and partition they rest on.
 */
package app.label.placement;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

import app.geom.PairVisitor;
import app.geom.Point;
import app.geom.Rect;
import app.graph.EdgeList;
import app.label.LabelConfig;
import geometry.Bounded;
import geometry.Rectangle;
import geometry.Region;
import graph.Attributes;
import graph.EdgeMap;
import graph.ItemList;
import graph.Network;
import graph.Node;
import graph.Vertex;
import layout.Candidate;
import layout.EdgeNode;
import layout.Element;
import layout.Insets;
import layout.LayoutGraph;
import layout.PortNode;
import partition.Partitioner;
import util.IntSets;

public class PlacementOptimizerTest {

  /**
   * EPS is the tolerance of every floating comparison, and every expected change of a
   * WeightedScorer score below is a raw amount divided by TOTAL.
   */
  static final double EPS = 1e-9, TOTAL = 14.5;

  /**
   * JUnit builds a new instance for each test, so every test starts from this graph: node a at (0,
   * 0), node b at (200, 0), and edge joining them.
   */
  LayoutGraph graph = new LayoutGraph();
  Node a = node(0, 0), b = node(200, 0);
  graph.Edge edge = graph.createEdge(a, b);

  /**
   * The node's layout is placed at (x, y), and the candidate coordinates below are set against
   * these places.
   */
  Node node(double x, double y) {
    Node n = graph.createNode();
    graph.getNodeLayout(n).setLocation(x, y);
    return n;
  }

  /** A candidate with the box [x, x + w] × [y, y + h]. */
  static Candidate cand(Element label, double x, double y, double w, double h, double weight) {
    // The anchor is the corner at y + h, and the up vector (0, -1) makes the box grow toward
    // smaller y, so it spans y to y + h.
    return new Candidate(new Region(new Point(x, y + h), w, h, 0, -1), label, weight);
  }

  /**
   * The candidates keep the order given here, and the disabled-mode test reads that order back
   * after pruning.
   */
  static LabelTask task(int priority, Candidate... candidates) {
    EdgeList items = new EdgeList();
    for (Candidate c : candidates) {
      items.add(c);
    }
    return new LabelTask(priority, items);
  }

  @Test
  public void sweepRecordsOverlapsMarginsSegmentsAndConflicts() {
    // The 10-unit insets on each side of a widen its area, so inMargin, a label of b's at x 30 to
    // 40, is charged the same 3 as onB.
    EdgeMap insets = graph.createEdgeMap();
    insets.set(a, new Insets(10, 10, 10, 10));
    graph.addDataProvider(Insets.KEY, insets);
    Candidate onB = cand(new PortNode(a), 200, 0, 30, 10, 0.5);
    // pair1 (x 100 to 110) and pair2 (x 102 to 112) lie at the same height and share 8 of their 10
    // units of width, an 80% overlap.
    Candidate pair1 = cand(new PortNode(a), 100, -30, 10, 10, 0.5);
    Candidate inMargin = cand(new PortNode(b), 30, -10, 10, 15, 0.5);
    Candidate onEdge = cand(new PortNode(b), 100, 10, 10, 10, 0.5);
    Candidate pair2 = cand(new PortNode(b), 102, -30, 10, 10, 0.5);
    // This is a label of edge itself, so crossing its own edge is charged at half the amount
    // asserted for onEdge.
    Candidate onOwnEdge = cand(new EdgeNode(edge, new LabelConfig(-1, 0)), 150, 10, 10, 10, 0.5);
    Task[] tasks = { task(0, onB, pair1), task(0, inMargin, onEdge, pair2), task(0, onOwnEdge) };

    // nodeMap is set before initialize because the conflict lookup below reads from it the network
    // vertex the sweep gave each candidate.
    GreedyOptimizer o = new GreedyOptimizer();
    o.graph = graph;
    o.nodeMap = new HashMap();
    WeightedScorer ws = new WeightedScorer(tasks, graph);
    o.setChainedScorer(ws);
    o.initialize(tasks);
    // An untouched scorer gives the baseline, so each difference below is exactly what initialize
    // recorded in ws.
    WeightedScorer fresh = new WeightedScorer(tasks, graph);

    assertEquals(3 / TOTAL, fresh.score(onB) - ws.score(onB), EPS);
    assertEquals(3 / TOTAL, fresh.score(inMargin) - ws.score(inMargin), EPS);
    // The edge crosses onEdge's box across its full width of 10, and the box's diagonal is
    // sqrt(10² + 10²) ≈ 14.14, so about 0.707 of the 1.5 credit is lost.
    double segment = 10 / Math.sqrt(200);
    assertEquals(1.5 * segment / TOTAL, fresh.score(onEdge) - ws.score(onEdge), EPS);
    assertEquals(1.5 * segment / 2 / TOTAL, fresh.score(onOwnEdge) - ws.score(onOwnEdge), EPS);
    // The one conflict edge weighs the 80% overlap, which earns each end the 0.1 pair penalty.
    assertEquals(1, o.network.getEdgeCount());
    // The conflict edge is looked up between the network vertices that the sweep gave pair1 and
    // pair2.
    graph.Edge conflict = o.network.getRoute((Vertex) o.nodeMap.get(pair1), (Vertex) o.nodeMap.get(pair2));
    assertEquals(0.8, o.profits.getDouble(conflict), EPS);
    assertEquals(0.1 / TOTAL, fresh.score(pair1) - ws.score(pair1), EPS);
    assertEquals(0.1 / TOTAL, fresh.score(pair2) - ws.score(pair2), EPS);
  }

  @Test
  public void compactModeRecordsTheAlternativeRegion() {
    Candidate near = cand(new PortNode(b), 40, 0, 10, 10, 0.5);
    Task[] tasks = { task(0, near) };
    GreedyOptimizer o = new GreedyOptimizer();
    o.graph = graph;
    WeightedScorer ws = new WeightedScorer(tasks, graph);
    o.setChainedScorer(ws);
    Constraint nodeA = new Constraint(a, graph.getBounds(a), (byte) 0);
    // By the box rule of cand, the alternative region spans x 0 to 30 and y 0 to 30, which reaches
    // a's location at (0, 0).
    Constraint item = new Constraint(b, near, (byte) 2, new Region(new Point(0, 30), 30, 30, 0, -1));
    PairListener listener = new PairListener(o);
    double before = ws.score(near);
    // Outside compact mode, this visit leaves near's score as it was.
    listener.visit(nodeA, item);
    assertEquals(before, ws.score(near), EPS);
    o.setCompact(true);
    // With compact mode on, the same visit costs near 1/TOTAL, so the alternative region is what
    // gets weighed against a.
    listener.visit(nodeA, item);
    assertEquals(1 / TOTAL, before - ws.score(near), EPS);
  }

  @Test
  public void solvePrunesSortsAndPlacesWithoutConflicts() {
    // c1a and c2 overlap by 80%, like pair1 and pair2 above, while c1b and c3 lie far from every
    // other candidate.
    Candidate c1a = cand(new PortNode(a), 100, -30, 10, 10, 0.9);
    Candidate c1b = cand(new PortNode(a), 300, -30, 10, 10, 0.1);
    Candidate c2 = cand(new PortNode(b), 102, -30, 10, 10, 0.5);
    Candidate c3 = cand(new PortNode(a), 500, -30, 10, 10, 0.5);
    Task t1 = task(0, c1a, c1b), t2 = task(1, c2), t3 = task(0, c3);
    // Isolated candidates of one task are all weighed with its full list, so 0.8 beats 0.75.
    Candidate d1 = cand(new PortNode(b), 700, -30, 20, 10, 0.3), d2 = cand(new PortNode(b), 800, -30, 20, 10, 0.8);
    Candidate d3 = cand(new PortNode(b), 900, -30, 20, 10, 0.75);
    new GreedyOptimizer().solve(graph, new Task[] { t1, t2, t3, task(0, d1, d2, d3) });
    assertTrue(d2.isPlaced());
    assertFalse(d1.isPlaced() || d3.isPlaced());
    // t2 has the higher priority in its group, so t1 must take its conflict-free candidate.
    assertTrue(t1.isDone() && t2.isDone() && t3.isDone());
    assertTrue(c2.isPlaced() && c1b.isPlaced() && c3.isPlaced());
    assertFalse(c1a.isPlaced());
  }

  @Test
  public void disabledModeUsesOwnWeightsAndResetsBlockedTasks() {
    // c3, at x 104 to 114, overlaps both c2 and c1a, while c1b, c1c and c1d overlap nothing.
    Candidate c2 = cand(new PortNode(b), 102, -30, 10, 10, 0.5);
    Candidate c1a = cand(new PortNode(a), 100, -30, 10, 10, 0.9);
    Candidate c1b = cand(new PortNode(a), 300, -30, 10, 10, 0.2);
    Candidate c1c = cand(new PortNode(a), 400, -30, 10, 10, 0.4);
    Candidate c1d = cand(new PortNode(a), 500, -30, 10, 10, 0.3);
    Candidate c3 = cand(new PortNode(a), 104, -30, 10, 10, 1);
    LabelTask t1 = task(0, c1a, c1b, c1c, c1d), t2 = task(0, c2), t3 = task(5, c3);
    GreedyOptimizer o = new GreedyOptimizer();
    o.setStrategy(PlacementOptimizer.MODE_DISABLED);
    // In the given order, t2 places c2, t1 cannot use c1a beside c2 and takes c1c, and t3's only
    // candidate c3 meets c2, so t3 is not done despite its priority 5.
    o.solve(graph, new Task[] { t2, t1, t3 });
    // Of the isolated candidates only the best (0.4) is kept; no groups, so the order is as given.
    List<Object> left = new ArrayList<Object>();
    for (app.graph.EdgeCursor ec = t1.getItems().edges(); ec.isValid(); ec.next()) {
      left.add(ec.current());
    }
    // c1a stays because it has a conflict, and of the isolated c1b, c1c and c1d (0.2, 0.4, 0.3)
    // only c1c survives, in the original order.
    assertEquals(List.of(c1a, c1c), left);
    assertTrue(c2.isPlaced() && c1c.isPlaced() && t1.isDone() && t2.isDone());
    assertFalse(c1a.isPlaced() || c3.isPlaced() || t3.isDone());
  }

  @Test
  public void settingsRejectUnknownValues() {
    GreedyOptimizer o = new GreedyOptimizer();
    // Strategy 6 is refused, and so are a profit ratio above 1 and one below 0.
    for (Runnable r : new Runnable[] { () -> o.setStrategy((byte) 6), () -> o.setCustomProfitRatio(1.5),
        () -> o.setCustomProfitRatio(-0.1) }) {
      try {
        r.run();
        // This line is reached only when the setter accepted the value.
        fail();
      } catch (IllegalArgumentException expected) {
      }
    }
    // Both named modes are accepted, and the getter returns the last one set.
    o.setStrategy(PlacementOptimizer.MODE_DISABLED);
    o.setStrategy(PlacementOptimizer.MODE_THOROUGH);
    assertEquals(PlacementOptimizer.MODE_THOROUGH, o.getStrategy());
  }

  /**
   * One rectangle is wrapped, so the sweep sees the same box on every call.
   */
  static Bounded box(double x, double y, double w, double h) {
    final Rect r = new Rectangle(x, y, w, h);
    return new Bounded() {
      public Rect getBounds() {
        return r;
      }
    };
  }

  @Test
  public void sweepReportsEachOverlappingPairOnce() {
    // p and q touch at x = 10, and s is a zero-width line at x = 12 from y 5 to 35 that meets q
    // and r; no other pair meets, so touching edges and zero width still count.
    Bounded p = box(0, 0, 10, 10), q = box(10, 0, 10, 10), r = box(5, 20, 10, 10), s = box(12, 5, 0, 30);
    ItemList items = new ItemList();
    // The items are added out of x order, so the sweep has to sort them itself.
    for (Bounded x : new Bounded[] { r, s, p, q }) {
      items.add(x);
    }
    final List<String> pairs = new ArrayList<String>();
    final HashMap<Object, String> names = new HashMap<Object, String>();
    names.put(p, "p");
    names.put(q, "q");
    names.put(r, "r");
    names.put(s, "s");
    geometry.Sorter.sort(items, new PairVisitor() {
      public void visit(Object first, Object second) {
        String x = names.get(first), y = names.get(second);
        // Each pair's names are put in alphabetical order and the list is sorted below, so visit
        // order does not matter, but a duplicate report would still show as an extra entry.
        pairs.add(x.compareTo(y) < 0 ? x + y : y + x);
      }
    });
    java.util.Collections.sort(pairs);
    assertEquals(List.of("pq", "qs", "rs"), pairs);
  }

  @Test
  public void partitionSplitsComponentsWithDenseIndices() {
    Network n = new Network();
    // Vertices 1–2 and 3–4–5 form the two components once v[0] is removed.
    Vertex[] v = new Vertex[6];
    for (int i = 0; i < v.length; i++) {
      v[i] = n.createVertex();
    }
    n.connect(v[1], v[2]);
    n.connect(v[3], v[4]);
    n.connect(v[4], v[5]);
    n.removeVertex(v[0]);
    // The array is sized by the count after the removal, five, so reading v[5] relies on the
    // indices being renumbered densely.
    Attributes out = IntSets.wrap(new int[n.getNodeCount()]);
    assertEquals(2, Partitioner.partition(n, out));
    assertEquals(out.getInt(v[1]), out.getInt(v[2]));
    assertEquals(out.getInt(v[3]), out.getInt(v[5]));
    assertNotEquals(out.getInt(v[1]), out.getInt(v[5]));
  }
}
