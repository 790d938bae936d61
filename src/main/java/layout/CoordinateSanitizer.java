/*
 * Hides nodes whose location has a NaN coordinate and edges with any NaN path point, runs the core
 * layouter on the rest of the graph, then unhides everything. A single GraphHider records all
 * hidden elements, so one unhideAll call undoes the whole step.
 */
package layout;

import geom.Point;
import geom.PointCursor;
import graph.Edge;
import graph.EdgeCursor;
import graph.Node;
import graph.NodeCursor;
import util.GraphHider;

/**
 * Hides nodes and edges whose coordinates are Double.NaN while the
 * core layouter runs.
 */
public class CoordinateSanitizer extends AbstractLayoutStage
{

  public boolean canLayout(LayoutGraph graph)
  {
    return canLayoutCore(graph);
  }
  
  public void doLayout(LayoutGraph mainGraph)
  {
    final GraphHider hider = new GraphHider(mainGraph);

    //hide nodes with NaN coordinates
    for (NodeCursor nc = mainGraph.nodes();
         nc.ok(); nc.next())
    {
      final Node cNode = nc.node();

      final Point lCoord = mainGraph.getLocation(cNode);
      if(Double.isNaN(lCoord.getX()) || Double.isNaN(lCoord.getY()))
      {
        // A node is hidden if either its x or its y is NaN.
        hider.hideNode(cNode);
      }
    }
    //hide edges with NaN path points
    for (EdgeCursor ec = mainGraph.edges(); ec.ok(); ec.next())
    {
      final Edge cEdge = ec.edge();
      for(PointCursor pc = mainGraph.getPath(cEdge).points();
        pc.ok(); pc.next())
      {
        final Point lCoord = pc.point();
        if(Double.isNaN(lCoord.getX()) ||  Double.isNaN(lCoord.getY()))
        {
          // One NaN point is enough to hide the edge. The break stops the scan so the same edge is
          // not hidden twice.
          hider.hideEdge(cEdge);
          break;
        }
      }
    }

    //let the core layouter run on the remaining graph
    doLayoutCore(mainGraph);
    // Brings back every node and edge hidden above. The hidden elements keep the coordinates they
    // had, because the core layouter never saw them.
    hider.unhideAll();

  }
}
