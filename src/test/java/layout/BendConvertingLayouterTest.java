/*
 * Tests of BendConvertingLayouter: bends become dummy nodes for the core and come back with
 * core-added bends in order, the filters answer for chain ends and dummies, SCOPE_KEY selects the
 * converted edges, and the constructor and setScope reject bad values.
 */
package layout;

import static org.junit.Assert.*;

import org.junit.Test;

import geom.Point;
import graph.DataProvider;
import graph.Edge;
import graph.EdgeCursor;
import graph.EdgeMap;
import graph.Node;
import graph.NodeCursor;

public class BendConvertingLayouterTest
{
  /**
   * JUnit makes a new test instance per test, so each test starts from an empty graph.
   */
  private final LayoutGraph graph = new LayoutGraph();

  /** Counts the visible nodes and moves each by (10, 5). */
  static int moveAll(LayoutGraph g)
  {
    // The count is raised in the loop's update part, once for each node the cursor visits.
    int count = 0;
    for(NodeCursor nc = g.nodes(); nc.ok(); nc.next(), count++)
    {
      final NodeLayout l = g.getNodeLayout(nc.node());
      l.setLocation(l.getX() + 10, l.getY() + 5);
    }
    return count;
  }

  static int edgeCount(LayoutGraph g)
  {
    int count = 0;
    for(EdgeCursor ec = g.edges(); ec.ok(); ec.next())
      count++;
    return count;
  }

  /**
   * Base for the test cores: accepts every graph, and each test supplies doLayout with the checks
   * to run while the converted graph is in place.
   */
  abstract static class Core implements Layouter
  {
    public boolean canLayout(LayoutGraph g)
    {
      return true;
    }
  }

  /**
   * Adds an edge with two bends at (50, 50) and (80, 50), which conversion turns into two dummy
   * nodes.
   */
  private Edge bentEdge(Node a, Node b)
  {
    final Edge e = graph.createEdge(a, b);
    graph.getEdgeLayout(e).addPoint(50, 50);
    graph.getEdgeLayout(e).addPoint(80, 50);
    return e;
  }

  @Test
  public void coreMovesDummiesAndTheyBecomeBendsAgain()
  {
    final Node a = graph.createNode();
    final Node b = graph.createNode();
    graph.getNodeLayout(b).setLocation(100, 0);
    final Edge e = bentEdge(a, b);
    graph.getEdgeLayout(e).setSourcePoint(new Point(5, 0));
    graph.getEdgeLayout(e).setTargetPoint(new Point(0, 5));
    final EdgeMap constraints = graph.createEdgeMap();
    final PortConstraint fixed = new PortConstraint(true);
    constraints.set(e, fixed);
    graph.addDataProvider(PortConstraintKeys.SOURCE_CONSTRAINT_KEY, constraints);

    new BendConvertingLayouter(new Core()
    {
      public void doLayout(LayoutGraph g)
      {
        // Inside the core the two bends are dummy nodes: 2 real plus 2 dummies is 4 nodes, joined
        // by a chain of 3 edges, and moveAll shifts the dummies by (10, 5) too.
        assertEquals(4, moveAll(g));
        assertEquals(3, edgeCount(g));
        final DataProvider filter = g.getDataProvider(PortConstraintKeys.SOURCE_CONSTRAINT_KEY);
        // While the core runs, the source constraint key answers through a different provider: the
        // first chain edge, which leaves the real source, gets the original fixed constraint and
        // the middle edge gets null.
        assertNotSame(constraints, filter);
        final Edge first = a.firstOutEdge();
        final Edge middle = first.target().firstOutEdge();
        assertSame(fixed, filter.get(first));
        assertNull(filter.get(middle));
        // A bend added by the core on the middle edge must come back between the two converted
        // bends.
        g.getEdgeLayout(middle).addPoint(70, 70);
      }
    }).doLayout(graph);

    // After layout the dummies are gone: bends (50, 50) and (80, 50) moved by (10, 5) give (60,
    // 55) and (90, 55), with the core's (70, 70) between them, the ends are unchanged and the
    // original constraint map is back.
    assertEquals(2, moveAll(graph));
    assertEquals(1, edgeCount(graph));
    assertSame(constraints, graph.getDataProvider(PortConstraintKeys.SOURCE_CONSTRAINT_KEY));
    final EdgeLayout l = graph.getEdgeLayout(e);
    assertEquals(3, l.pointCount());
    assertPoint(60, 55, l.getPoint(0));
    assertPoint(70, 70, l.getPoint(1));
    assertPoint(90, 55, l.getPoint(2));
    assertPoint(5, 0, l.getSourcePoint());
    assertPoint(0, 5, l.getTargetPoint());
  }

  @Test
  public void filtersAnswerForChainEndsAndDummies()
  {
    final Node a = graph.createNode();
    final Node b = graph.createNode();
    final Edge e = bentEdge(a, b);
    final Edge straight = graph.createEdge(b, a);
    // Each key maps the bent edge to the key itself and the straight edge to "straight", while the
    // source constraint gets an empty map, so each answer below shows which chain part the filter
    // forwards to.
    final Object[] keys = {PortConstraintKeys.TARGET_CONSTRAINT_KEY, PortConstraintKeys.SOURCE_GROUP_KEY,
      PortConstraintKeys.TARGET_GROUP_KEY, Layouter.DEFAULT_SCOPE};
    for(Object key : keys)
    {
      final EdgeMap map = graph.createEdgeMap();
      map.set(e, key);
      map.set(straight, "straight");
      graph.addDataProvider(key, map);
    }
    graph.addDataProvider(PortConstraintKeys.SOURCE_CONSTRAINT_KEY, graph.createEdgeMap());
    new BendConvertingLayouter(new Core()
    {
      public void doLayout(LayoutGraph g)
      {
        final Edge first = a.firstOutEdge();
        final Node dummy = first.target();
        final Edge last = b.firstInEdge();
        // The source group answers only on the chain's first edge and the target group and target
        // constraint only on its last; middle edges get null, the scope answers for the dummy and
        // its edges but not for node b, and the unconverted edge answers directly.
        assertSame(keys[1], g.getDataProvider(keys[1]).get(first));
        assertNull(g.getDataProvider(keys[2]).get(first));
        assertNull(g.getDataProvider(keys[1]).get(last));
        assertSame(keys[2], g.getDataProvider(keys[2]).get(last));
        assertSame(keys[0], g.getDataProvider(keys[0]).get(last));
        assertNull(g.getDataProvider(keys[0]).get(dummy.firstOutEdge()));
        assertSame(keys[3], g.getDataProvider(keys[3]).get(dummy));
        assertSame(keys[3], g.getDataProvider(keys[3]).get(dummy.firstOutEdge()));
        assertNull(g.getDataProvider(keys[3]).get(b));
        assertEquals("straight", g.getDataProvider(keys[0]).get(straight));
        assertFalse(g.getDataProvider(PortConstraintKeys.SOURCE_CONSTRAINT_KEY).getBool(first));
      }
    }).doLayout(graph);
    // After layout the original maps are installed again and still answer for the bent edge.
    for(Object key : keys)
      assertEquals(key, graph.getDataProvider(key).get(e));
  }

  @Test
  public void onlyEdgesMarkedUnderScopeKeyAreConverted()
  {
    final Node a = graph.createNode();
    final Node b = graph.createNode();
    final Edge marked = bentEdge(a, b);
    bentEdge(b, a);
    final EdgeMap scope = graph.createEdgeMap();
    // Only the edge marked under SCOPE_KEY is converted: 2 dummies give 4 nodes, and its 3 chain
    // edges plus the unconverted edge give 4 edges.
    scope.setBool(marked, true);
    graph.addDataProvider(BendConvertingLayouter.SCOPE_KEY, scope);
    new BendConvertingLayouter(new Core()
    {
      public void doLayout(LayoutGraph g)
      {
        assertEquals(4, moveAll(g));
        assertEquals(4, edgeCount(g));
      }
    }).doLayout(graph);
    assertEquals(2, edgeCount(graph));
  }

  @Test
  public void rejectsNegativeSizeAndNullScope()
  {
    try
    {
      // A negative value for the constructor's int and a null scope are both rejected with
      // IllegalArgumentException.
      new BendConvertingLayouter(-1);
      fail();
    }
    catch(IllegalArgumentException expected)
    {
    }
    try
    {
      new BendConvertingLayouter().setScope(null);
      fail();
    }
    catch(IllegalArgumentException expected)
    {
    }
  }

  /**
   * Compares both coordinates within 1e-9 so small floating-point error from the layout arithmetic
   * is tolerated; other test classes reuse it.
   */
  static void assertPoint(double x, double y, Point p)
  {
    assertEquals(x, p.x, 1e-9);
    assertEquals(y, p.y, 1e-9);
  }
}
