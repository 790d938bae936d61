/*
 * Tests of node-label candidates: the original placement, the ring around the node and its row
 * limits, conversion through another model, a model's own candidates, and a label without a model.
 */
package app.label.placement;

import static org.junit.Assert.*;

import org.junit.Test;

import diagram.base.ItemCursor;
import diagram.base.ItemList;
import diagram.base.Node;
import diagram.geom.OrientedRectangle;
import diagram.geom.Rectangle;
import diagram.geom.Size;
import diagram.layout.DefaultNodeLabelLayout;
import diagram.layout.ExactNodeLabelModel;
import diagram.layout.LayoutGraph;
import diagram.layout.NodeLabelCandidate;
import diagram.layout.NodeLabelLayout;
import diagram.layout.NodeLabelModel;
import diagram.layout.NodeLayout;

import java.util.ArrayList;
import java.util.List;

public class PlacementCandidatesTest {

  /** A model with four positions, the parameters 0 to 3: upright boxes centred on the node's corners. */
  static class CornerModel implements NodeLabelModel {
    public Object createDefaultParameter() {
      return 0;
    }

    public OrientedRectangle getPlacement(Size size, NodeLayout node, Object parameter) {
      int p = (Integer) parameter;
      OrientedRectangle box = new OrientedRectangle(0, 0, size.width, size.height, 0, -1);
      // p % 2 picks the left or right side and p / 2 picks the top or bottom; p = 3 on the 100 by
      // 60 node centres the box at (100, 60).
      box.setCenter(node.getX() + (p % 2) * node.getWidth(), node.getY() + (p / 2) * node.getHeight());
      return box;
    }

    public Object createParameter(OrientedRectangle box, NodeLayout node) {
      // The sign of the box centre's offset from the node centre picks the corner. A centre at
      // (-14, 5) gives offsets -64 and -25, so parameter 0.
      double cx = box.getCenter().x - node.getX() - node.getWidth() / 2;
      double cy = box.getCenter().y - node.getY() - node.getHeight() / 2;
      return (cx < 0 ? 0 : 1) + (cy < 0 ? 0 : 2);
    }

    public ItemList getCandidates(NodeLabelLayout label, NodeLayout node) {
      ItemList result = new ItemList();
      for (int p = 0; p < 4; p++) {
        result.add(new NodeLabelCandidate(getPlacement(label.getSize(), node, p), p, label, false));
      }
      return result;
    }
  }

  LayoutGraph graph = new LayoutGraph();
  /**
   * Most tests use this 100 by 60 node at the origin with labels of 20 by 10.
   */
  Node node = graph.createNode(0, 0, 100, 60);

  static DefaultNodeLabelLayout label(NodeLabelModel model, Object parameter, double w, double h) {
    DefaultNodeLabelLayout label = new DefaultNodeLabelLayout();
    label.setModel(model);
    label.setParameter(parameter);
    // The label's own box covers 0 to w and 0 to h, which is what a label without a model falls
    // back to.
    label.setBox(new OrientedRectangle(0, h, w, h, 0, -1));
    return label;
  }

  static List<NodeLabelCandidate> list(ItemList items) {
    List<NodeLabelCandidate> result = new ArrayList<NodeLabelCandidate>();
    for (ItemCursor c = items.cursor(); c.hasCurrent(); c.next()) {
      result.add((NodeLabelCandidate) c.current());
    }
    return result;
  }

  static void assertBounds(double x, double y, double w, double h, NodeLabelCandidate cand) {
    Rectangle r = cand.getBoundingBox();
    assertArrayEquals(new double[] {x, y, w, h}, new double[] {r.x, r.y, r.width, r.height}, 1e-9);
  }

  @Test
  public void originalPlacementUsesTheDefaultParameter() {
    DefaultNodeLabelLayout label = label(new ExactNodeLabelModel(), null, 20, 10);
    List<NodeLabelCandidate> cands =
        list(PlacementCandidates.placeLabel(graph, node, label, null, true));
    assertEquals(1, cands.size());
    // The default parameter centres the label: (100 - 20) / 2 = 40 and (60 - 10) / 2 = 25.
    assertBounds(40, 25, 20, 10, cands.get(0));
    assertSame(label, cands.get(0).getOwner());
  }

  @Test
  public void ringAroundTheNodeBox() {
    DefaultNodeLabelLayout label = label(new ExactNodeLabelModel(), null, 20, 10);
    List<NodeLabelCandidate> cands =
        list(PlacementCandidates.placeLabel(graph, node, label, null, false));
    // 6 rows 10 apart on the left and right, 7 slots 20 apart above and below, all 4 away
    assertEquals(2 * 6 + 2 * 7, cands.size());
    // Left and right boxes alternate per row, at x = -4 - 20 = -24 and x = 100 + 4 = 104. Rows run
    // from y 0 to 50, so index 11 is the right box of the last row.
    assertBounds(-24, 0, 20, 10, cands.get(0));
    assertBounds(104, 0, 20, 10, cands.get(1));
    assertBounds(104, 50, 20, 10, cands.get(11));
    // Boxes above and below alternate per slot from x = -20 to 100, at y = -4 - 10 = -14 and y =
    // 60 + 4 = 64, ending with index 25 below at x = 100.
    assertBounds(-20, -14, 20, 10, cands.get(12));
    assertBounds(-20, 64, 20, 10, cands.get(13));
    assertBounds(100, 64, 20, 10, cands.get(25));
    // each parameter reproduces its box in the label's model
    NodeLabelCandidate c = cands.get(5);
    OrientedRectangle again =
        new ExactNodeLabelModel().getPlacement(new Size(20, 10), graph.getLayout(node), c.getParameter());
    assertTrue(OrientedRectangle.nearlyEqual(c.getBox(), again, 1e-9));
  }

  /**
   * The extra 1 by 1 nodes only raise the graph's node count.
   */
  int ringSize(int nodes, double w, double h) {
    LayoutGraph g = new LayoutGraph();
    Node n = g.createNode(0, 0, w, h);
    for (int i = 1; i < nodes; i++) {
      g.createNode(0, 0, 1, 1);
    }
    return list(PlacementCandidates.placeLabel(g, n,
        label(new ExactNodeLabelModel(), null, 20, 10), null, false)).size();
  }

  @Test
  public void rowsShrinkWithTheNodeCountAndColumnsStopAt15() {
    // a 1000 by 300 node has room for 30 rows and 52 slots
    assertEquals(2 * 15 + 2 * 15, ringSize(100, 1000, 300));
    assertEquals(2 * 10 + 2 * 15, ringSize(101, 1000, 300));
    assertEquals(2 * 10 + 2 * 15, ringSize(500, 1000, 300));
    assertEquals(2 * 5 + 2 * 15, ringSize(501, 1000, 300));
    // at least 3 of each beside a small node
    assertEquals(2 * 3 + 2 * 3, ringSize(1, 10, 10));
  }

  @Test
  public void candidatesOfAnotherModelAreConvertedToTheLabelsModel() {
    CornerModel corners = new CornerModel();
    DefaultNodeLabelLayout label = label(corners, 3, 20, 10);
    List<NodeLabelCandidate> cands =
        list(PlacementCandidates.placeLabel(graph, node, label, new ExactNodeLabelModel(), false));
    assertEquals(26, cands.size());
    // the first ring box lies left of the node's top: the top-left corner position
    assertEquals(0, cands.get(0).getParameter());
    assertBounds(-10, -5, 20, 10, cands.get(0));
    // the last lies right of the node's bottom: the bottom-right corner
    assertEquals(3, cands.get(25).getParameter());
    // The last box at (100, 64) has centre (110, 69) and offsets 60 and 39, so it gets parameter
    // 3, centred on (100, 60).
    assertBounds(90, 55, 20, 10, cands.get(25));
    for (NodeLabelCandidate c : cands) {
      assertSame(label, c.getOwner());
    }
  }

  @Test
  public void aModelMissingThePresetsGivesItsOwnCandidates() {
    DefaultNodeLabelLayout label = label(new CornerModel(), 0, 20, 10);
    List<NodeLabelCandidate> cands =
        list(PlacementCandidates.placeLabel(graph, node, label, null, false));
    assertEquals(4, cands.size());
    assertBounds(90, 55, 20, 10, cands.get(3));
  }

  @Test
  public void aLabelWithoutModelGetsTheRingAroundItsBox() {
    DefaultNodeLabelLayout label = label(null, null, 20, 10);
    List<NodeLabelCandidate> cands =
        list(PlacementCandidates.placeLabel(graph, node, label, null, false));
    // Without a model the ring has the same 26 boxes but carries no parameter, and the original
    // placement is the label's own box.
    assertEquals(26, cands.size());
    assertBounds(-24, 0, 20, 10, cands.get(0));
    assertNull(cands.get(0).getParameter());
    cands = list(PlacementCandidates.placeLabel(graph, node, label, null, true));
    assertBounds(0, 0, 20, 10, cands.get(0));
  }
}
