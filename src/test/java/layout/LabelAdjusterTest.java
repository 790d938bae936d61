/*
 * Tests of LabelAdjuster: edge ends move to the located ports, the old end is kept as a bend when
 * the new one leaves the line, and fixed constraints and near ends are left alone.
 */
package layout;

import static layout.BendConvertingLayouterTest.assertPoint;
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import geom.Point;
import graph.Edge;
import graph.EdgeMap;
import graph.Node;

public class LabelAdjusterTest
{
  private final LayoutGraph graph = new LayoutGraph();
  private Edge e;
  private EdgeLayout l;
  private EdgeMap sources;
  private EdgeMap targets;

  /** Two 30x30 nodes with centres (15,15) and (115,15), joined centre to centre. */
  @Before
  public void setUp()
  {
    final Node a = graph.createNode();
    final Node b = graph.createNode();
    graph.getNodeLayout(b).setLocation(100, 0);
    e = graph.createEdge(a, b);
    l = graph.getEdgeLayout(e);
    sources = graph.createEdgeMap();
    targets = graph.createEdgeMap();
    graph.addDataProvider(PortLocator.SOURCE_KEY, sources);
    graph.addDataProvider(PortLocator.TARGET_KEY, targets);
  }

  static PortLocator at(final double x, final double y)
  {
    return new PortLocator()
    {
      public Point locate(NodeLayout node, double relX, double relY, double dirX, double dirY)
      {
        return new Point(x, y);
      }
    };
  }

  @Test
  public void endsMoveToLocatedPortsKeepingOldEndWhenLeavingTheLine()
  {
    final int[] coreRuns = {0};
    sources.set(e, new PortLocator()
    {
      public Point locate(NodeLayout node, double relX, double relY, double dirX, double dirY)
      {
        assertEquals(1, coreRuns[0]);
        assertPoint(0, 0, new Point(relX, relY));
        assertPoint(-1, 0, new Point(dirX, dirY));
        return new Point(15, 0);
      }
    });
    targets.set(e, at(0, -15));
    new LabelAdjuster(new BendConvertingLayouterTest.Core()
    {
      public void doLayout(LayoutGraph g)
      {
        coreRuns[0]++;
      }
    }).doLayout(graph);

    // the source end stays on the line: no bend; the target end leaves it: old end kept
    assertPoint(15, 0, l.getSourcePoint());
    assertPoint(0, -15, l.getTargetPoint());
    assertEquals(1, l.pointCount());
    assertPoint(115, 15, l.getPoint(0));
  }

  @Test
  public void oldSourceEndBecomesFirstBend()
  {
    l.addPoint(60, 15);
    l.addPoint(60, 80);
    sources.set(e, at(0, -15));
    new LabelAdjuster().doLayout(graph);
    assertEquals(3, l.pointCount());
    assertPoint(15, 15, l.getPoint(0));
    assertPoint(60, 15, l.getPoint(1));
    assertPoint(60, 80, l.getPoint(2));
    assertPoint(0, -15, l.getSourcePoint());
  }

  @Test
  public void fixedConstraintsAndNearEndsAreLeftAlone()
  {
    final EdgeMap constraints = graph.createEdgeMap();
    constraints.set(e, new PortConstraint(true));
    graph.addDataProvider(PortConstraintKeys.SOURCE_CONSTRAINT_KEY, constraints);
    sources.set(e, at(0, -15));
    targets.set(e, at(0.1, -0.15));
    new LabelAdjuster().doLayout(graph);
    assertPoint(0, 0, l.getSourcePoint());
    assertPoint(0, 0, l.getTargetPoint());
    assertEquals(0, l.pointCount());

    constraints.set(e, new PortConstraint(false));
    new LabelAdjuster().doLayout(graph);
    assertPoint(0, -15, l.getSourcePoint());
  }
}
