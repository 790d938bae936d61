/*
 * Tests the track packing rules of EdgeBoxes: nesting order, spacing, compact mode, grid
 * snapping, limits and octilinear ends.
 */
package layout.hierarchic.sameLayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import diagram.base.Edge;
import diagram.base.Node;
import diagram.layout.LayoutGraph;

import org.junit.Test;

public class EdgeBoxesTest {
  private final LayoutGraph graph = new LayoutGraph();
  /**
   * Every box in these tests is keyed on a self-loop of this single node, made fresh by edge().
   */
  private final Node node = graph.createNode(0, 0, 10, 10);

  private Edge edge() {
    return graph.createEdge(node, node);
  }

  @Test
  public void shorterSpansGoNearerTheStartAndSnapToTheGrid() {
    EdgeBoxes boxes = new EdgeBoxes(new Grid(5));
    boxes.setBaseline(0);
    Edge outer = edge();
    Edge inner = edge();
    // The outer edge spans 0 to 100 and the inner 20 to 40; the nested, shorter span takes the
    // track at the baseline 0.
    boxes.addBox(outer, 2, 4, 4, 0, 0, 100, false, 0, false, false, 0);
    boxes.addBox(inner, 2, 1, 1, 0, 0, 20, false, 40, false, false, 0);
    boxes.place();
    assertEquals(0, boxes.getPosition(inner), 0);
    // 4 + 2 = 6 apart, rounded up to 10
    assertEquals(10, boxes.getPosition(outer), 0);
  }

  @Test
  public void downwardPackingKeepsBoundsAndPaddingApart() {
    EdgeBoxes boxes = new EdgeBoxes(new Grid(0));
    Edge near = edge();
    Edge far = edge();
    EdgeBox a = boxes.addBox(near, 0, 3, 8, 1, 2, 0, false, 10, false, false, 0);
    EdgeBox b = boxes.addBox(far, 0, 5, 4, 6, 7, 0, false, 50, false, false, 0);
    a.upperLimit = 100;
    b.upperLimit = 200;
    a.padding = 0.5;
    boxes.place();
    // With no baseline set, a is pinned at its upper limit 100 and b is packed below it: 100 -
    // 12.5 = 87.5.
    assertEquals(100, a.position, 0);
    // far lies below near: max(4, 3) + far.bound1 7 + near.bound0 1 + padding 0.5
    assertEquals(87.5, b.position, 0);
  }

  @Test
  public void compactModeSharesPositionsOfDisjointSpans() {
    EdgeBoxes boxes = new EdgeBoxes(new Grid(0));
    boxes.setBaseline(0);
    Edge left = edge();
    Edge right = edge();
    Edge touching = edge();
    // The spans are 0-10, 20-30 and 30-45; outside compact mode each edge gets its own track, 10
    // apart.
    boxes.addBox(left, 0, 10, 10, 0, 0, 0, false, 10, false, false, 0);
    boxes.addBox(right, 0, 10, 10, 0, 0, 20, false, 30, false, false, 0);
    boxes.addBox(touching, 0, 10, 10, 0, 0, 30, false, 45, false, false, 0);
    boxes.place();
    assertEquals(10, boxes.getPosition(right), 0);
    assertEquals(20, boxes.getPosition(touching), 0);
    // place runs again on the same boxes: left and right share no x and so share track 0, while
    // touching shares the end 30 with right and still moves to 10.
    boxes.setCompact(true);
    boxes.place();
    assertEquals(0, boxes.getPosition(left), 0);
    assertEquals(0, boxes.getPosition(right), 0);
    assertEquals(10, boxes.getPosition(touching), 0);
  }

  @Test
  public void boxesOutsideTheirLimitsStayUnplaced() {
    EdgeBoxes boxes = new EdgeBoxes(new Grid(0));
    Edge first = edge();
    Edge second = edge();
    Edge third = edge();
    Edge beyondLimit = edge();
    // first, second and third all start from the lower limit 0, and second may go no higher than
    // 5.
    boxes.addBox(first, 0, 10, 10, 0, 0, 0, true, 10, true, false, 0).lowerLimit = 0;
    EdgeBox b = boxes.addBox(second, 0, 10, 10, 0, 0, 0, true, 20, true, false, 0);
    b.lowerLimit = 0;
    b.upperLimit = 5;
    boxes.addBox(third, 0, 10, 10, 0, 0, 0, true, 30, true, false, 0).lowerLimit = 0;
    boxes.addBox(beyondLimit, 0, 10, 10, 0, 0, 0, true, 40, true, false, 0);
    boxes.setLimit(15);
    boxes.place();
    // first takes 0, so second's only room, 0 to 5, is taken and it gets NaN; third takes the next
    // track at 10, and beyondLimit, which has no lower limit, stays unplaced under the limit 15.
    assertEquals(0, boxes.getPosition(first), 0);
    assertTrue(Double.isNaN(boxes.getPosition(second)));
    assertEquals(10, boxes.getPosition(third), 0);
    assertTrue(Double.isNaN(boxes.getPosition(beyondLimit)));
    // An edge that never got a box also reads NaN.
    assertTrue(Double.isNaN(boxes.getPosition(edge())));
  }

  @Test
  public void octilinearEndsShortenTheRunAndRespectTheLimits() {
    EdgeBoxes boxes = new EdgeBoxes(new Grid(0));
    Edge above = edge();
    Edge below = edge();
    Edge shortRun = edge();
    // The last argument is the diagonal length 10√2, whose horizontal part is 10, so a's span
    // 0-100 shrinks to 10-90.
    EdgeBox a = boxes.addBox(above, 0, 0, 0, 0, 0, 100, false, 0, false, true, 10 * Math.sqrt(2));
    EdgeBox b = boxes.addBox(below, 0, 0, 0, 0, 0, 0, true, 100, true, true, 10 * Math.sqrt(2));
    EdgeBox s = boxes.addBox(shortRun, 0, 0, 0, 0, 0, 0, true, 12, true, true, 10 * Math.sqrt(2));
    assertEquals(0, a.fromBase, 0);
    assertEquals(10, a.from, 1e-9);
    assertEquals(90, a.to, 1e-9);
    // shortRun spans only 0-12; shrinking by 10 at each end would make the ends cross, so both
    // ends meet in the middle at 6.
    assertEquals(6, s.from, 1e-9);
    assertEquals(6, s.to, 1e-9);
    // a and b, set up with opposite end order and flags, report directions 2 and 0.
    assertEquals(2, a.getDirection());
    assertEquals(0, b.getDirection());
    a.upperLimit = 50;
    b.lowerLimit = 50;
    boxes.place();
    // Each diagonal end takes 10 of height, so a sits 10 under its upper limit 50 and b 10 over
    // its lower limit 50.
    assertEquals(40, a.position, 1e-9);
    assertEquals(60, b.position, 1e-9);
  }
}
