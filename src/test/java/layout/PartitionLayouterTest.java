/*
 * Tests of PartitionLayouter: crossing edges are hidden for the core, the maps reach the secondary
 * and tertiary stages in order, and a missing finder is an error.
 */
package layout;

import static layout.BendConvertingLayouterTest.edgeCount;
import static org.junit.Assert.*;

import org.junit.Test;

import graph.Edge;
import graph.EdgeMap;
import graph.Node;
import graph.NodeMap;

public class PartitionLayouterTest
{
  @Test
  public void crossingEdgesAreHiddenForCoreAndMapsGoToStages()
  {
    final LayoutGraph graph = new LayoutGraph();
    final Node a = graph.createNode();
    final Node b = graph.createNode();
    final Node c = graph.createNode();
    final Edge inner = graph.createEdge(a, b);
    final Edge crossing = graph.createEdge(b, c);
    final StringBuilder order = new StringBuilder();
    final PartitionLayouter stage = new PartitionLayouter();
    // The finder sets only c to 1; a and b keep the map's default 0, as the secondary stage's
    // check on a shows, so b-c crosses partitions and a-b does not.
    stage.setPartitionFinder(new PartitionFinder()
    {
      public void findPartitions(LayoutGraph g, NodeMap ids)
      {
        ids.setInt(c, 1);
      }
    });
    // One edge in the graph and no in-edges on c show that the crossing edge b-c is hidden while
    // the core runs.
    stage.setCoreLayouter(new BendConvertingLayouterTest.Core()
    {
      public void doLayout(LayoutGraph g)
      {
        order.append("core ");
        assertEquals(1, edgeCount(g));
        assertEquals(0, c.inDegree());
      }
    });
    // By this stage both edges are back, and the edge map marks b-c as crossing and a-b as not.
    stage.setSecondaryStage(new SecondaryStage()
    {
      public void run(LayoutGraph g, NodeMap partitions, EdgeMap marks)
      {
        order.append("secondary ");
        assertEquals(2, edgeCount(g));
        assertEquals(1, partitions.getInt(c));
        assertEquals(0, partitions.getInt(a));
        assertTrue(marks.getBool(crossing));
        assertFalse(marks.getBool(inner));
      }
    });
    stage.setTertiaryStage(new TertiaryStage()
    {
      public void run(LayoutGraph g, NodeMap partitions, EdgeMap marks)
      {
        order.append("tertiary");
        assertTrue(marks.getBool(crossing));
      }
    });
    stage.doLayout(graph);
    // The recorded order proves the three stages run one after another, and the graph ends with
    // both edges in place.
    assertEquals("core secondary tertiary", order.toString());
    assertEquals(2, edgeCount(graph));
  }

  /**
   * doLayout on a layouter with no partition finder set fails with IllegalStateException, even on
   * an empty graph.
   */
  @Test(expected = IllegalStateException.class)
  public void missingFinderIsAnError()
  {
    new PartitionLayouter().doLayout(new LayoutGraph());
  }
}
