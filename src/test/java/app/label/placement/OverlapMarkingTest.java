/*
 * Tests of the overlap marks: candidates against node shapes (OverlapChecker) with the group
 * exemption, candidates against edge-owned rectangles (LabelConflictFilter) with the ownership and
 * internal-label rules, eps on touching, and the boolean map view (MapMembershipFilter).
 */
package app.label.placement;

import static org.junit.Assert.*;

import org.junit.Test;

import app.geom.Rect;
import app.graph.Vertex;
import diagram.base.DataProvider;
import diagram.base.Edge;
import diagram.base.Node;
import diagram.geom.OrientedRectangle;
import diagram.layout.DefaultNodeLabelLayout;
import diagram.layout.DefaultNodeLayout;
import diagram.layout.EdgeLabelCandidate;
import diagram.layout.EdgeLabelLayout;
import diagram.layout.GroupKeys;
import diagram.layout.LabelCandidate;
import diagram.layout.LayoutGraph;
import diagram.layout.NodeLabelCandidate;
import diagram.layout.grouping.Grouping;
import diagram.util.AbortHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Each checker reports through marks::put into the marks map, and marked treats a missing entry
 * like false.
 */
public class OverlapMarkingTest {

  /**
   * JUnit creates a new instance for each test, so every test starts with an empty graph and empty
   * maps.
   */
  LayoutGraph graph = new LayoutGraph();
  Map<Object, Boolean> marks = new HashMap<Object, Boolean>();

  /** An upright box with top-left corner (x, y). */
  static OrientedRectangle box(double x, double y, double w, double h) {
    // The anchor sits at y + h and the up vector (0, -1) points toward smaller y, so the box spans
    // y to y + h.
    return new OrientedRectangle(x, y + h, w, h, 0, -1);
  }

  TaggedShape shape(double x, double y, double w, double h) {
    Vertex v = new Vertex();
    // The vertex passed as the tag also becomes a graph node with the same layout; the grouping
    // map below uses such tags as parents.
    graph.addNode(v, new DefaultNodeLayout(x, y, w, h));
    return new TaggedShape(new Rect(x, y, w, h), v);
  }

  NodeLabelCandidate nodeCandidate(Node owner, OrientedRectangle box, boolean internal) {
    DefaultNodeLabelLayout label = new DefaultNodeLabelLayout();
    // Registering the label under owner ties each candidate to a node, and the group exemption
    // test relies on that link.
    graph.addLabel(owner, label);
    return new NodeLabelCandidate(box, null, label, internal);
  }

  EdgeLabelCandidate edgeCandidate(Edge owner, OrientedRectangle box, boolean internal) {
    EdgeLabelLayout label = new EdgeLabelLayout() {};
    graph.addLabel(owner, label);
    return new EdgeLabelCandidate(box, null, label, internal);
  }

  boolean marked(LabelCandidate c) {
    return Boolean.TRUE.equals(marks.get(c));
  }

  @Test
  public void candidatesOverlappingANodeAreMarkedInEitherOrder() {
    TaggedShape node = shape(10, 10, 50, 20);
    Node owner = graph.createNode(100, 100, 10, 10);
    OverlapChecker checker = new OverlapChecker(graph, null, marks::put);
    NodeLabelCandidate first = nodeCandidate(owner, box(20, 15, 10, 10), false);
    NodeLabelCandidate second = nodeCandidate(owner, box(55, 25, 10, 10), false);
    NodeLabelCandidate internal = nodeCandidate(owner, box(20, 15, 10, 10), true);
    checker.accept(first, node);
    checker.accept(node, second);
    // The internal candidate has the same box as first but stays unmarked.
    checker.accept(node, internal);
    checker.accept(first, second);
    assertTrue(marked(first));
    assertTrue(marked(second));
    assertFalse(marked(internal));
  }

  @Test
  public void touchingIsNoOverlap() {
    TaggedShape node = shape(10, 10, 50, 20);
    OverlapChecker checker = new OverlapChecker(graph, null, marks::put);
    Node owner = graph.createNode(100, 100, 10, 10);
    // The node spans y 10 to 30. This box ends exactly at 10, and the next one reaches 0.01 into
    // the node.
    NodeLabelCandidate touching = nodeCandidate(owner, box(20, 0, 10, 10), false);
    NodeLabelCandidate overlapping = nodeCandidate(owner, box(20, 0.01, 10, 10), false);
    // a square turned by 45 degrees whose bounds reach into the node, but not the square itself
    OrientedRectangle turned = new OrientedRectangle(0, 0, 10, 10, 1, -1);
    // Centred at (5, 5), the diamond's bounds reach 5 + 5√2 ≈ 12.07, past the node's corner at
    // (10, 10). Its lower-right edge, however, lies on x + y ≈ 17.07, short of the corner's x + y
    // = 20.
    turned.setCenter(5, 5);
    NodeLabelCandidate diamond = nodeCandidate(owner, turned, false);
    checker.accept(touching, node);
    checker.accept(overlapping, node);
    checker.accept(diamond, node);
    assertFalse(marked(touching));
    assertTrue(marked(overlapping));
    assertFalse(marked(diamond));
  }

  @Test
  public void candidatesInsideAGroupEnclosingTheirOwnerAreExempt() {
    TaggedShape group = shape(0, 0, 100, 100);
    TaggedShape other = shape(200, 0, 100, 100);
    Node inner = graph.createNode(10, 10, 20, 20);
    Node outside = graph.createNode(500, 500, 20, 20);
    Map<Node, Node> parents = new HashMap<Node, Node>();
    // inner's parent is the group's node, and that node's parent is the other node.
    parents.put(inner, group.tag);
    parents.put(group.tag, other.tag);
    OverlapChecker checker = new OverlapChecker(graph, new Grouping(parents), marks::put);
    // inside (x 40 to 60) stays within the group's 0 to 100, crossing (90 to 110) leaves it, and
    // stranger belongs to a node with no parent.
    NodeLabelCandidate inside = nodeCandidate(inner, box(40, 40, 20, 10), false);
    NodeLabelCandidate crossing = nodeCandidate(inner, box(90, 40, 20, 10), false);
    NodeLabelCandidate stranger = nodeCandidate(outside, box(40, 40, 20, 10), false);
    for (LabelCandidate c : new LabelCandidate[] {inside, crossing, stranger}) {
      checker.accept(c, group);
    }
    assertFalse(marked(inside));
    assertTrue(marked(crossing));
    assertTrue(marked(stranger));

    // intoGroup ends at inner, inside the group, so its label is exempt; outer only touches
    // outside, so its label is marked.
    Edge intoGroup = graph.createEdge(outside, inner);
    Edge outer = graph.createEdge(outside, outside);
    EdgeLabelCandidate edgeInside = edgeCandidate(intoGroup, box(40, 40, 20, 10), false);
    EdgeLabelCandidate edgeStranger = edgeCandidate(outer, box(40, 40, 20, 10), false);
    checker.accept(group, edgeInside);
    checker.accept(group, edgeStranger);
    assertFalse(marked(edgeInside));
    assertTrue(marked(edgeStranger));

    // without a grouping every overlap is marked
    marks.clear();
    new OverlapChecker(graph, null, marks::put).accept(inside, group);
    assertTrue(marked(inside));
  }

  @Test
  public void everyTwentyFirstPairChecksForAStop() {
    OverlapChecker checker = new OverlapChecker(graph, null, marks::put);
    // With a stop requested, twenty calls return normally even with null shapes, and the
    // twenty-first throws IllegalStateException.
    AbortHandler.forGraph(graph).stop();
    for (int i = 0; i < 20; i++) {
      checker.accept(null, null);
    }
    try {
      checker.accept(null, null);
      fail();
    } catch (IllegalStateException expected) {
    }
  }

  /**
   * The providers read these maps through method references, so entries added after the filter is
   * built are still seen.
   */
  Map<Object, Object> sourceGroups = new HashMap<Object, Object>();
  Map<Object, Object> targetGroups = new HashMap<Object, Object>();

  LabelConflictFilter filter(boolean checkOwnership) {
    graph.addDataProvider(GroupKeys.SOURCE_GROUP_KEY, sourceGroups::get);
    graph.addDataProvider(GroupKeys.TARGET_GROUP_KEY, targetGroups::get);
    return new LabelConflictFilter(graph, checkOwnership, marks::put);
  }

  @Test
  public void edgesSharingAGroupDoNotConflict() {
    Node a = graph.createNode(0, 0, 10, 10);
    Edge e1 = graph.createEdge(a, a);
    Edge e2 = graph.createEdge(a, a);
    Edge e3 = graph.createEdge(a, a);
    sourceGroups.put(e1, "s");
    sourceGroups.put(e2, "s");
    targetGroups.put(e1, "t");
    targetGroups.put(e3, "t");
    OwnedRectangle byE2 = new OwnedRectangle(0, 0, 10, 10, e2);
    OwnedRectangle byE3 = new OwnedRectangle(0, 0, 10, 10, e3);
    // byA's edge has entries in neither map.
    OwnedRectangle byA = new OwnedRectangle(0, 0, 10, 10, graph.createEdge(a, a));
    EdgeLabelCandidate c1 = edgeCandidate(e1, box(5, 5, 10, 10), false);
    EdgeLabelCandidate c2 = edgeCandidate(e1, box(5, 5, 10, 10), false);
    EdgeLabelCandidate c3 = edgeCandidate(e2, box(5, 5, 10, 10), false);
    LabelConflictFilter filter = filter(true);
    // c1's edge e1 shares source group s with e2, and c2's edge shares target group t with e3, so
    // neither candidate is marked.
    filter.accept(c1, byE2);
    filter.accept(byE3, c2);
    // no group on the rectangle's edge: a conflict even though neither edge has one
    sourceGroups.put(e2, null);
    filter.accept(c3, byA);
    assertFalse(marked(c1));
    assertFalse(marked(c2));
    assertTrue(marked(c3));
    // With ownership checks off, the shared source group no longer prevents the mark.
    filter(false).accept(c1, byE2);
    assertTrue(marked(c1));
  }

  @Test
  public void internalLabelsIgnoreTheirOwnEdgeAndSmallOverlapsAreTolerated() {
    Node a = graph.createNode(0, 0, 10, 10);
    Edge own = graph.createEdge(a, a);
    Edge other = graph.createEdge(a, a);
    LabelConflictFilter filter = filter(false);
    EdgeLabelCandidate internal = edgeCandidate(own, box(5, 5, 10, 10), true);
    EdgeLabelCandidate external = edgeCandidate(own, box(5, 5, 10, 10), false);
    // An internal label skips the rectangle of its own edge and an external label does not; an
    // internal label still conflicts with another edge's rectangle.
    filter.accept(internal, new OwnedRectangle(0, 0, 10, 10, own));
    filter.accept(external, new OwnedRectangle(0, 0, 10, 10, own));
    assertFalse(marked(internal));
    assertTrue(marked(external));
    filter.accept(internal, new OwnedRectangle(0, 0, 10, 10, other));
    assertTrue(marked(internal));

    // slight overlaps the rectangle by 0.0005 and stays unmarked, while clear overlaps it by 0.01
    // and is marked, so the tolerance lies between those widths.
    EdgeLabelCandidate slight = edgeCandidate(own, box(9.9995, 0, 10, 10), false);
    EdgeLabelCandidate clear = edgeCandidate(own, box(9.99, 0, 10, 10), false);
    filter.accept(slight, new OwnedRectangle(0, 0, 10, 10, null));
    filter.accept(clear, new OwnedRectangle(0, 0, 10, 10, null));
    assertFalse(marked(slight));
    assertTrue(marked(clear));
  }

  @Test
  public void mapMembershipReadsTheLiveMap() {
    HashMap<Object, Object> map = new HashMap<Object, Object>();
    map.put("a", "x");
    map.put("b", null);
    // getBool is true for a key mapped to a value and false for a null value or a missing key. The
    // live map is read on each call, so later puts show up.
    DataProvider view = new MapMembershipFilter(null, map);
    assertTrue(view.getBool("a"));
    assertFalse(view.getBool("b"));
    assertFalse(view.getBool("c"));
    map.put("c", 1);
    assertTrue(view.getBool("c"));
  }
}
