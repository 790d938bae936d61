/*
 * Tests of CoordinateSanitizer: elements with NaN coordinates are hidden while the core runs and
 * come back unchanged and attached.
 */
package layout;

import static layout.BendConvertingLayouterTest.edgeCount;
import static layout.BendConvertingLayouterTest.moveAll;
import static org.junit.Assert.*;

import org.junit.Test;

import graph.Edge;
import graph.Node;

public class CoordinateSanitizerTest
{
  @Test
  public void nanElementsAreHiddenDuringCoreAndRestoredUnchanged()
  {
    // The first node has a NaN x, the edge from b to c has a bend with a NaN y, and kept is the
    // only edge with no NaN anywhere.
    final LayoutGraph graph = new LayoutGraph();
    final Node nan = graph.createNode();
    final Node b = graph.createNode();
    final Node c = graph.createNode();
    graph.getNodeLayout(nan).setLocation(Double.NaN, 0);
    final Edge fromNan = graph.createEdge(nan, b);
    final Edge nanBend = graph.createEdge(b, c);
    graph.getEdgeLayout(nanBend).addPoint(0, Double.NaN);
    final Edge kept = graph.createEdge(c, b);
    final CoordinateSanitizer stage = new CoordinateSanitizer();
    stage.setCoreLayouter(new BendConvertingLayouterTest.Core()
    {
      public void doLayout(LayoutGraph g)
      {
        // The core sees only b and c and the one clean edge: the NaN node is hidden with its edge,
        // and the edge with the NaN bend is hidden on its own.
        assertEquals(2, moveAll(g));
        assertEquals(1, edgeCount(g));
        assertSame(kept, b.firstInEdge());
      }
    });
    stage.doLayout(graph);

    // All three edges are back, the NaN values are unchanged, and b shows the core's shift of 10
    // in x.
    assertEquals(3, edgeCount(graph));
    assertTrue(Double.isNaN(graph.getNodeLayout(nan).getX()));
    assertEquals(0, graph.getNodeLayout(nan).getY(), 0);
    assertTrue(Double.isNaN(graph.getEdgeLayout(nanBend).getPoint(0).y));
    assertEquals(10, graph.getNodeLayout(b).getX(), 0);
    // the edge hidden with the node comes back attached to it
    assertEquals(2, b.inDegree());
    // The hidden edge is restored as the NaN node's out-edge, and the edge with the NaN bend is
    // again b's out-edge.
    assertSame(fromNan, nan.firstOutEdge());
    assertSame(nanBend, b.firstOutEdge());
  }
}
