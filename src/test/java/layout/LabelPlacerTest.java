/*
 * Tests of LabelPlacer: a parameter made from a box places the same box, the default parameter,
 * the one candidate with the label's style, and the rejection of invalid bounds.
 */
package layout;

import static org.junit.Assert.*;

import org.junit.Test;

import geom.OrientedBox;
import geom.Rect;
import graph.Edge;
import graph.Node;
import graph.ObjectList;

public class LabelPlacerTest
{
  /**
   * A fresh graph with one edge from a to b is built for each test; node b is placed by each test
   * before placing labels.
   */
  private final LayoutGraph graph = new LayoutGraph();
  private final LabelPlacer model = new LabelPlacer();
  private final Node a = graph.createNode();
  private final Node b = graph.createNode();
  private final Edge e = graph.createEdge(a, b);

  /**
   * Derives a parameter from the box and the edge and node geometry, then places a label with that
   * parameter; a faithful round trip gives back the same box.
   */
  private OrientedBox place(OrientedBox box)
  {
    final Object param = model.createParameter(box, graph.getEdgeLayout(e), graph.getNodeLayout(a),
      graph.getNodeLayout(b));
    return model.getPlacement(box, graph.getEdgeLayout(e), graph.getNodeLayout(a), graph.getNodeLayout(b), param);
  }

  /**
   * Compares x, y and width of the bounds and the angle within 1e-9; height is not compared.
   */
  private static void assertSameBox(OrientedBox expected, OrientedBox actual)
  {
    final Rect r = expected.getBounds();
    final Rect s = actual.getBounds();
    assertEquals(r.getX(), s.getX(), 1e-9);
    assertEquals(r.getY(), s.getY(), 1e-9);
    assertEquals(r.getWidth(), s.getWidth(), 1e-9);
    assertEquals(expected.getAngle(), actual.getAngle(), 1e-9);
  }

  @Test
  public void parameterFromBoxPlacesTheSameBox()
  {
    // With b at (100, 40) the straight edge runs diagonally, and the box at (40, -20), 30 by 10,
    // is tilted by 0.3.
    graph.getNodeLayout(b).setLocation(100, 40);
    final OrientedBox box = new OrientedBox(40, -20, 30, 10);
    box.setAngle(0.3);
    assertSameBox(box, place(box));
    // alternate mode measures a straight edge along its one segment too
    LayoutGraph.alternateMode = true;
    // The mode flag is static, so the finally block resets it even when the assertion fails and
    // later tests are not affected.
    try
    {
      assertSameBox(box, place(box));
    }
    finally
    {
      LayoutGraph.alternateMode = false;
    }
    // measured along the first segment: a bend changes the reference direction
    graph.getEdgeLayout(e).addPoint(15, 200);
    assertSameBox(box, place(box));
    final LabelOffset offset = (LabelOffset)model.createParameter(box, graph.getEdgeLayout(e),
      graph.getNodeLayout(a), graph.getNodeLayout(b));
    // The parameter's rotation is the box angle of 0.3.
    assertEquals(0.3, offset.getRotation(), 1e-9);
  }

  @Test
  public void defaultParameterIsUsedForNull()
  {
    // With b at (100, 0) the edge runs along +x, so the angle of 20 radians is measured from the x
    // axis; the 10 by 4 box has its centre at its bounds' x plus 5 and y plus 2.
    graph.getNodeLayout(b).setLocation(100, 0);
    final OrientedBox placed = model.getPlacement(new OrientedBox(0, 0, 10, 4), graph.getEdgeLayout(e),
      graph.getNodeLayout(a), graph.getNodeLayout(b), null);
    final Rect r = placed.getBounds();
    // 20 away from the port (15,15) at 20 radians from the edge direction
    assertEquals(15 + 20 * Math.cos(20), r.getX() + 5, 1e-9);
    assertEquals(15 + 20 * Math.sin(20), r.getY() + 2, 1e-9);
  }

  @Test
  public void candidateIsTheLabelItselfWithItsStyle()
  {
    final StyledNodeData label = new StyledNodeData();
    label.setBounds(new OrientedBox(0, 0, 10, 10));
    label.setParameter(model.getDefaultParameter());
    // The style bits read back unchanged; with 0x91 the candidate is on the line, and with 0x90,
    // which differs only in the lowest bit, it is not.
    label.setStyleBits((byte)0x91);
    assertEquals((byte)0x91, label.getStyleBits());
    final ObjectList candidates = model.getCandidates(label, graph.getEdgeLayout(e), graph.getNodeLayout(a),
      graph.getNodeLayout(b));
    // Exactly one candidate is made, and it reuses the label's own bounds, parameter and owner.
    assertEquals(1, candidates.size());
    final LabelCandidate c = (LabelCandidate)candidates.get(0);
    assertSame(label.getBounds(), c.box);
    assertSame(label.getParameter(), c.parameter);
    assertSame(label, c.owner);
    assertTrue(c.onLine);
    label.setStyleBits((byte)0x90);
    // Null edge and node geometry still yield a candidate, whose on-line flag follows the style
    // bits alone.
    assertFalse(((LabelCandidate)model.getCandidates(label, null, null, null).get(0)).onLine);
  }

  @Test
  public void invalidBoundsAreRejected()
  {
    // A NaN x or a negative width makes placement throw IllegalArgumentException.
    for(OrientedBox box : new OrientedBox[]{new OrientedBox(Double.NaN, 0, 1, 1), new OrientedBox(0, 0, -1, 1)})
    {
      try
      {
        place(box);
        fail();
      }
      catch(IllegalArgumentException expected)
      {
      }
    }
  }
}
