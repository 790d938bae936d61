/*
 * Runs the jobs of SameLayerEdgeRouter in the order the layered layouter would call them: a layer
 * of 30x30 nodes at y 0, x 0, 100, 200, ... and a second layer at y 100.
 */
package layout.hierarchic.sameLayer;

import static diagram.geom.ProfileProbe.valueAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import diagram.base.Edge;
import diagram.base.ListCell;
import diagram.base.Node;
import diagram.geom.Extent;
import diagram.geom.Point;
import diagram.geom.Profile;
import diagram.layout.DefaultEdgeLayout;
import diagram.layout.EdgeLayout;
import diagram.layout.LayoutGraph;
import diagram.layout.NodeDescriptor;
import diagram.layout.PortConstraint;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class SameLayerEdgeRouterTest {
  // needs room 2 below and 3 above each run
  static final EdgeBender BENDER = new EdgeBender() {
    // Writes the same two bounds for every edge and ignores all other arguments.
    public void fillBounds(LayoutGraph g, Edge e, byte m, double[] b, boolean s, boolean l, LayoutInfos i) {
      b[0] = 2;
      b[1] = 3;
    }

    public Extent fillEndBounds(LayoutGraph g, Edge e, byte m, double[] b, boolean s, boolean st, byte end, LayoutInfos i) {
      // Ends need no extra room: every end extent is zero.
      return new Extent(0, 0);
    }
  };

  private final LayoutGraph graph = new LayoutGraph();
  /**
   * One InfoMap is passed to the router and its jobs as both the node info and the edge info
   * source.
   */
  private final InfoMap infos = new InfoMap();
  private final Layer layer = new Layer(0);
  private final Layers layers = new Layers();
  private final NodeDescriptor nodeDescriptor = new NodeDescriptor();
  /**
   * Counts the nodes made by node(); each new node takes 100 times the count as its x and the
   * count as its index in the layer.
   */
  private int position = 0;

  public SameLayerEdgeRouterTest() {
    layers.add(layer);
    // Every node made by node() shares this one descriptor, so changing it changes all of them.
    nodeDescriptor.top = 3;
  }

  private Node node(int type) {
    Node n = graph.createNode(100 * position, 0, 30, 30);
    // Type 0 is the plain node the tests rely on; 12 and 15 are used as other kinds.
    infos.setNodeInfo(n, new NormalNodeInfo((byte) type, 0, position++, nodeDescriptor));
    // Only upper-layer nodes join the layer's node list; nodes from lower() stay outside it.
    layer.getNodes().add(n);
    return n;
  }

  private Node lower() {
    // Every lower node sits at (0, 100) in layer 1, right below the first upper node.
    Node n = graph.createNode(0, 100, 30, 30);
    infos.setNodeInfo(n, new NodeInfo((byte) 0, 1, 0));
    return n;
  }

  private Edge edge(Node s, Node t, EdgeLayoutDescriptor d) {
    Edge e = graph.createEdge(s, t);
    // A null descriptor leaves the edge to the router's defaults, which the edgeGap and
    // computeBounds tests rely on.
    infos.setEdgeInfo(e, new EdgeData((byte) 0, d));
    return e;
  }

  private SameLayerEdgeRouter router(EdgeBender bender, final Edge kept) {
    // Grid 0 turns snapping off. The filter matches only the kept edge, so when kept is null no
    // real edge matches.
    return new SameLayerEdgeRouter(infos, infos, new Grid(0), bender, new EdgeFilter() {
      public boolean matches(Edge e) {
        return e == kept;
      }
    });
  }

  private static int size(ListCell cell) {
    int n = 0;
    // Follows next() until null, so an empty list, whose first cell is null, counts 0.
    for (; cell != null; cell = cell.next()) {
      n++;
    }
    return n;
  }

  private static void assertBends(EdgeLayout path, double... xy) {
    // The xy values are expected points in order, as pairs; the point count must match exactly and
    // each coordinate within 1e-9.
    assertEquals(xy.length / 2, path.pointCount());
    for (int i = 0; i < xy.length; i += 2) {
      assertEquals(xy[i], path.getPoint(i / 2).x, 1e-9);
      assertEquals(xy[i + 1], path.getPoint(i / 2).y, 1e-9);
    }
  }

  @Test
  public void hidesSameLayerEdgesAndRestoresThem() {
    Node a = node(0);
    Node b = node(0);
    Node d = lower();
    Edge ab = edge(a, b, null);
    Edge ad = edge(a, d, null);
    Edge ba = edge(b, a, null);
    SameLayerEdgeRouter r = router(null, null);
    // routeAll hides ab and ba, which join a and b in the same layer, and keeps ad, which leads
    // down to the lower layer.
    r.routeAll(graph);
    assertFalse(graph.contains(ab));
    assertFalse(graph.contains(ba));
    assertTrue(graph.contains(ad));
    assertEquals(1, a.outDegree());
    assertEquals(0, a.inDegree());
    // a's node info still counts the two hidden edges, while its graph degrees see only ad.
    assertEquals(2, infos.getNodeInfo(a).getEdgeCount());
    assertEquals(ab, r.getSelectedEdges().firstCell().getInfo());

    // After routeEdge on the hidden ab, the selected list holds three cells.
    r.routeEdge(graph, ab);
    assertEquals(3, size(r.getSelectedEdges().firstCell()));
    // ad was never hidden, so restoring it leaves a's out-degree at 1.
    r.restoreEdge(graph, ad);
    assertEquals(1, a.outDegree());

    // unrouteAll empties the selection and reinserts both hidden edges: a then has ab and ad going
    // out and ba coming in.
    r.unrouteAll(graph);
    assertNull(r.getSelectedEdges().firstCell());
    assertTrue(graph.contains(ab) && graph.contains(ba));
    assertEquals(2, a.outDegree());
    assertEquals(1, a.inDegree());
  }

  @Test
  public void configureAndEdgeGap() {
    SameLayerEdgeRouter r = router(null, null);
    assertEquals(10, r.getDefaultGap(), 0);
    Map<String, Object> context = new HashMap<String, Object>();
    context.put("SameLayerEdgeSupport.minimumEdgeDistance", 7);
    // An Integer value becomes the new default gap.
    r.configure(context);
    assertEquals(7, r.getDefaultGap(), 0);
    // A String value is ignored and the gap stays 7.
    context.put("SameLayerEdgeSupport.minimumEdgeDistance", "3");
    r.configure(context);
    assertEquals(7, r.getDefaultGap(), 0);

    Node a = node(0);
    Node b = node(0);
    Node label = node(15);
    EdgeLayoutDescriptor d = new EdgeLayoutDescriptor();
    d.minEdgeDistance = 5;
    Edge plain = edge(a, b, null);
    Edge toLabel = edge(a, label, d);
    // plain has no descriptor and gets the configured 7; toLabel's descriptor sets 5.
    assertEquals(7, r.edgeGap(graph, infos, plain), 0);
    assertEquals(5, r.edgeGap(graph, infos, toLabel), 0);
    // With margins (0, 8) supplied for the graph key, toLabel's gap grows to 9, while plain, whose
    // ends are both type 0, keeps 7.
    graph.addDataProvider(BufferKeys.MARGINS, key -> key == graph ? new Extent(0, 8) : null);
    assertEquals(9, r.edgeGap(graph, infos, toLabel), 0);
    assertEquals(7, r.edgeGap(graph, infos, plain), 0);
  }

  @Test
  public void assignLanesPutsLeftwardEdgesOnSidePorts() {
    // n0 at index 0, a type-12 node at 1, then plain n2 and n3; every edge runs leftward to n0.
    Node n0 = node(0);
    node(12);
    Node n2 = node(0);
    Node n3 = node(0);
    Edge flipped = edge(n2, n0, null);
    Edge fixed = edge(n2, n0, null);
    Edge kept = edge(n2, n0, null);
    Edge blocked = edge(n3, n0, null);
    SameLayerEdgeRouter r = router(null, kept);
    r.routeAll(graph);
    // flipped starts with a preset side-0 constraint on one end, fixed with a side-1 constraint on
    // its source end.
    infos.setPortConstraint(flipped, false, PortConstraint.create((byte) 0, true));
    infos.setPortConstraint(fixed, true, PortConstraint.create((byte) 1, false));
    // assignLanes gives flipped a weak side 8 at its source and a strong side 4 at its target in
    // place of the preset side 0; fixed keeps its side 1.
    r.assignLanes(graph, layers, infos, infos);

    EdgeData data = infos.getEdgeInfo(flipped);
    assertEquals(8, data.getSourcePortConstraint().getSide());
    assertFalse(data.getSourcePortConstraint().isStrong());
    assertEquals(4, data.getTargetPortConstraint().getSide());
    assertTrue(data.getTargetPortConstraint().isStrong());
    assertEquals(1, infos.getEdgeInfo(fixed).getSourcePortConstraint().getSide());
    // kept is matched by the router's filter and gets no constraint.
    assertNull(infos.getEdgeInfo(kept).getSourcePortConstraint());
    // n2 is plain, so edges from n3 may not reach past it
    assertNull(infos.getEdgeInfo(blocked).getSourcePortConstraint());
  }

  @Test
  public void countOverlapsRoutesAboveWhenTheNodesBetweenLeadDown() {
    Node a = node(0);
    Node b = node(0);
    Node c = node(0);
    Node d = lower();
    // a-c passes over b, which has an edge down to d: countOverlaps finds one overlap and marks
    // a-c as routed.
    Edge ac = edge(a, c, null);
    edge(b, d, null);
    SameLayerEdgeRouter r = router(null, null);
    r.routeAll(graph);
    assertEquals(1, r.countOverlaps(graph, layers, infos, infos));
    assertTrue(infos.getEdgeInfo(ac).isRouted());

    // With two edges from d into b, the count stays 1, but a-c is no longer marked routed.
    edge(d, b, null);
    edge(d, b, null);
    assertEquals(1, r.countOverlaps(graph, layers, infos, infos));
    assertFalse(infos.getEdgeInfo(ac).isRouted());
  }

  /**
   * Two before-pass edges from A with ports on top: A-B is nested inside A-C.
   */
  private Edge[] topEdges(EdgeLayoutDescriptor d) {
    Node a = node(0);
    Node b = node(0);
    Node c = node(0);
    Edge[] edges = {edge(a, b, d), edge(a, c, d)};
    // An offset of -15 from the centre of a 30x30 node at y 0 puts both ports on the top side, at
    // y 0.
    for (Edge e : edges) {
      ((DefaultEdgeLayout) graph.getEdgeLayout(e)).setSourcePoint(new Point(0, -15));
      ((DefaultEdgeLayout) graph.getEdgeLayout(e)).setTargetPoint(new Point(0, -15));
    }
    // routeLayer iterates this list to set each edge's routed flag.
    layer.getSameLayerEdges().addAll(Arrays.asList(edges));
    return edges;
  }

  private void routeLayer(SameLayerEdgeRouter r, boolean before) {
    // Edges are hidden first, then each gets the pass flag before; boxes are filled, placed and
    // only then turned into segments, since placeEdgeSegments needs the track positions that place
    // computes.
    r.routeAll(graph);
    for (Edge e : layer.getSameLayerEdges()) {
      infos.getEdgeInfo(e).setRouted(before);
    }
    EdgeBoxes boxes = new EdgeBoxes(new Grid(0));
    r.placeEdgeBoxes(graph, boxes, layer, infos, before, 0);
    boxes.place();
    r.placeEdgeSegments(graph, boxes, layer, infos, before, 0);
  }

  @Test
  public void routesTheEdgesOfALayerInNestedTracks() {
    // e[0] is reset to a null descriptor below, while e[1] keeps the default one.
    Edge[] e = topEdges(new EdgeLayoutDescriptor());
    // without a descriptor A-B gets the defaults, which match the default descriptor's
    infos.setEdgeInfo(e[0], new EdgeData((byte) 0, null));
    SameLayerEdgeRouter r = router(BENDER, null);
    routeLayer(r, true);
    // limit: port y 0 - last segment 15 (target end) - clearance 3; the outer track adds gap 10
    // and bounds 3 + 2
    assertBends(graph.getEdgeLayout(e[0]), 15, -18, 115, -18);
    // e[1] takes the outer track: -18 - 10 - 3 - 2 = -33. Each run's x ends are the centres of its
    // nodes: 15, 115 and 215.
    assertBends(graph.getEdgeLayout(e[1]), 15, -33, 215, -33);
    // After routing, both edges stay hidden from the graph.
    assertFalse(graph.contains(e[0]) || graph.contains(e[1]));
  }

  @Test
  public void octilinearEdgesGetDiagonalEnds() {
    EdgeLayoutDescriptor d = new EdgeLayoutDescriptor();
    // A diagonal of length 20√2 covers 20 across and 20 in height.
    d.octilinearSegmentLength = 20 * Math.sqrt(2);
    d.routingStyle = new RoutingStyle((byte) 0, (byte) 1, (byte) 0);
    Edge[] e = topEdges(d);
    SameLayerEdgeRouter r = router(BENDER, null);
    // e[0] leaves its port at (15, -18), goes diagonally to (35, -38), straight to (95, -38) and
    // back down to (115, -18), so the run lies 20 above the limit.
    routeLayer(r, true);
    // the diagonal end, 20 below the run, must stay at the limit -18
    assertBends(graph.getEdgeLayout(e[0]), 15, -18, 35, -38, 95, -38, 115, -18);
  }

  @Test
  public void computeBoundsRoutesABundleBetweenTwoNodes() {
    Node s = node(0);
    // s is the first upper node at x 0 and t the lower node right below it; e3 runs back from t to
    // s.
    Node t = lower();
    // e1 has no descriptor: it gets the default gap and no octilinear stub
    Edge e1 = edge(s, t, null);
    Edge e2 = edge(s, t, new EdgeLayoutDescriptor());
    Edge e3 = edge(t, s, new EdgeLayoutDescriptor());
    // Ports leave the bottom of the source at y 30 and enter the top of the target at y 100; e3's
    // offsets are mirrored because it runs upward.
    for (Edge e : new Edge[] {e1, e2, e3}) {
      ((DefaultEdgeLayout) graph.getEdgeLayout(e)).setSourcePoint(new Point(0, e == e3 ? -15 : 15));
      ((DefaultEdgeLayout) graph.getEdgeLayout(e)).setTargetPoint(new Point(0, e == e3 ? 15 : -15));
    }
    SameLayerEdgeRouter r = router(null, null);
    Map<String, Object> context = new HashMap<String, Object>();
    context.put("SameLayerEdgeSupport.defaultThickness", 4);
    context.put("SameLayerEdgeSupport.minimumEdgeDistance", 20);
    r.configure(context);
    // An empty list of edges yields null.
    assertNull(r.computeBounds(graph, infos, s, t, new ArrayList()));

    Rectangle2D.Double bounds = r.computeBounds(graph, infos, s, t, Arrays.asList(e1, e2, e3));
    // tracks from the top offset 10, apart by thickness 4 plus the larger gap: e1's default 20,
    // then 10; e1's gap reaches 20 left of its track, the others' 10 right of theirs
    assertBends(graph.getEdgeLayout(e1), 10, 30, 10, 100);
    // Track x values: 10, then 10 + 4 + 20 = 34, then 34 + 4 + 10 = 48.
    assertBends(graph.getEdgeLayout(e2), 34, 30, 34, 100);
    assertBends(graph.getEdgeLayout(e3), 48, 100, 48, 30);
    // x runs from 10 - 20 = -10 to 48 + 10 = 58, width 68; y from the bottom of s at 30 to the top
    // of t at 100, height 70.
    assertEquals(new Rectangle2D.Double(-10, 30, 68, 70), bounds);

    // the first segment lies at the source end: e4's track keeps its 30 from s
    EdgeLayoutDescriptor d = new EdgeLayoutDescriptor();
    d.firstSegmentLength = 30;
    Edge e4 = edge(s, t, d);
    r.computeBounds(graph, infos, s, t, Arrays.asList(e4));
    assertEquals(30, graph.getEdgeLayout(e4).getPoint(0).x, 1e-9);
  }

  @Test
  public void contoursOfRoutedEdgesRaiseTheProfile() {
    Node a = node(0);
    Node b = node(0);
    Edge ab = edge(a, b, null);
    ((DefaultEdgeLayout) graph.getEdgeLayout(ab)).setSourcePoint(new Point(0, 5));
    SameLayerEdgeRouter r = router(null, null);
    r.routeAll(graph);
    Profile profile = new Profile(0);
    // Before layer overlap is allowed, a's routed edge leaves the profile at 0.
    r.collectOverlapBounds(graph, infos, profile, a, null, infos.getNodeInfo(a), 100, true);
    assertEquals(0, valueAt(profile, 50), 0);

    r.configure(Collections.singletonMap(
        "y.layout.hierarchic.incremental.HierarchicLayouter.layerOverlapAllowed", Boolean.TRUE));
    // With overlap allowed, collecting for b, the target of ab, still adds nothing; collecting for
    // its source a raises x 50 to 115, while x 120 stays 0.
    r.collectOverlapBounds(graph, infos, profile, b, null, infos.getNodeInfo(b), 100, true);
    assertEquals(0, valueAt(profile, 50), 0);
    r.collectOverlapBounds(graph, infos, profile, a, null, infos.getNodeInfo(a), 100, true);
    assertEquals(115, valueAt(profile, 50), 0);
    assertEquals(0, valueAt(profile, 120), 0);

    // The path peaks at (20, 30), between (0, 10) and (40, 10).
    EdgeLayout path = graph.getEdgeLayout(ab);
    path.addPoint(40, 10);
    path.addPoint(20, 30);
    path.addPoint(0, 10);
    layer.getSameLayerEdges().add(ab);
    Profile bounds = new Profile(0);
    r.buildSegments(graph, bounds, layer, infos, 0, new HashMap());
    // buildSegments follows the bends linearly: halfway from (0, 10) to (20, 30), x 10 gives 20; a
    // quarter of the way down to (40, 10), x 25 gives 25; past the path, x 50 stays 0.
    assertEquals(20, valueAt(bounds, 10), 1e-9);
    assertEquals(30, valueAt(bounds, 20), 1e-9);
    assertEquals(25, valueAt(bounds, 25), 1e-9);
    assertEquals(0, valueAt(bounds, 50), 0);
  }
}
