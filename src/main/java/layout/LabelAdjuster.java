/*
 * Runs the optional core layouter and then moves edge end points to the positions returned by the
 * PortLocator registered for each edge end. Ends whose PortConstraint is fixed are skipped. When a
 * new end point does not lie on the line through the old end and its neighbouring point, the old
 * end is kept as an extra bend so the edge shape is preserved. Adjustment always runs after the
 * core layout, so it sees the final node positions.
 */
package layout;

import geom.Point;
import graph.DataProvider;
import graph.Edge;
import graph.EdgeCursor;
import graph.Node;

/**
 * Moves the end points of the edges to the positions computed by the
 * {@link PortLocator}s registered for the source and target side, unless
 * the edge end has a fixed {@link PortConstraint}. If the new end point
 * does not lie on the line to the neighbouring point, the old end point
 * is kept as a bend.
 */
public class LabelAdjuster extends AbstractLayoutStage implements LayoutStage
{

  /**
   * Tolerance for the comparison of end points.
   */
  protected double tolerance = 0.2d;
    
  /**
   * Create LabelAdjuster with no core layouter.
   */
  public LabelAdjuster()
  {
    super(null);
  }

  /**
   * Create LabelAdjuster with specified core layouter.
   * @param stage2layouter to be used
   */
  public LabelAdjuster(final Layouter stage2layouter)
  {
    super(stage2layouter);
  }
    
  public boolean canLayout(final LayoutGraph graph)
  {
    // Refuses a null graph. With no core layouter, any non-null graph is accepted.
    return graph != null && (getCoreLayouter()==null?true:getCoreLayouter().canLayout(graph));    
  }

  public void doLayout(final LayoutGraph graph)
  {
    final Layouter s2l = getCoreLayouter();
    if (s2l != null) s2l.doLayout(graph);   
    adjustLabels(graph);
  }
   

  /**
   * Adjust the edge end points of the given graph
   * @param graph the graph to adjust
   */
  protected void adjustLabels(final LayoutGraph graph)
  {
    // Port locators are looked up by edge, separately for the source and target ends. The port
    // constraints decide which ends stay fixed.
    final DataProvider sourceLocators = graph.getDataProvider(PortLocator.SOURCE_KEY);
    final DataProvider targetLocators = graph.getDataProvider(PortLocator.TARGET_KEY);
    final DataProvider sourceConstraints = graph.getDataProvider(PortConstraintKeys.SOURCE_CONSTRAINT_KEY);
    final DataProvider targetConstraints = graph.getDataProvider(PortConstraintKeys.TARGET_CONSTRAINT_KEY);
    
    Point p = null;
    for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next())
    {
      final Edge e = ec.edge();
      EdgeLayout epl = graph.getEdgeLayout(e);

      PortLocator locator = null;
      if (sourceLocators != null)
      {
        // A fixed constraint at the source blocks the move. A missing provider or a non-fixed
        // constraint allows it.
        if (!isFixed(sourceConstraints, e))
        {
          // source end is not fixed
          locator = (PortLocator)sourceLocators.get(e);
        }
      }
   
      if (locator != null)
      {
        Node nodeN = e.source();//source
        // p is the neighbouring point of the source end: the first bend, or the target point when
        // the edge has no bends.
        if (epl.pointCount()>0)
        {
          p = epl.getPoint(0);//second
          if (LayoutGraph.alternateMode) p = graph.getTargetPoint(e);
        }
        else p = graph.getTargetPoint(e);
           
        Point s = graph.getSourcePoint(e);//source
        double xdelta = s.x-p.x;
        double ydelta = s.y-p.y;
        double dist = Math.sqrt(xdelta * xdelta + ydelta * ydelta);
        // The check skips ends that coincide with their neighbour, because no direction can be
        // normalized from them.
        if (dist > 0.001)
        {
          //normalize
          xdelta=xdelta/dist;
          ydelta=ydelta/dist;

          Point nodeN_centerpos = graph.getCenter(nodeN);
          // The locator receives the end point relative to the node center and the unit direction
          // toward the source. It returns a position relative to the center again, or null for no
          // change.
          Point p1 = locator.locate(graph.getNodeLayout(nodeN),
                                s.x-nodeN_centerpos.x,
                                s.y-nodeN_centerpos.y,
                                xdelta,ydelta);
          // An end closer than tolerance on both axes is left alone, so tiny shifts add no bends.
          if (p1 != null && !isNear(nodeN_centerpos.x+p1.x,nodeN_centerpos.y+p1.y,s.x,s.y))
          {
            // With the direction normalized, this expression is the distance of the new port from
            // the line through p. Above 0.001 the new end leaves the old first segment, so the old
            // source point is kept as a bend.
            if((
                  Math.abs(ydelta  * (nodeN_centerpos.x+p1.x-p.x)
                      -
                      xdelta * (nodeN_centerpos.y+p1.y-p.y))) > 0.001)
            {
              //insert the old source point as first bend
              epl.addPoint(s.x, s.y);
              // addPoint appends at the end, so every point is shifted up by one and slot 0
              // receives s. For [A,B] this gives [A,B,s], then [A,A,B], then [s,A,B].
              for (int i = epl.pointCount()-1; i > 0; i--)
              {
                Point pi = epl.getPoint(i-1);
                epl.setPoint(i,pi.x,pi.y);
              }
              epl.setPoint(0,s.x,s.y);
            }
            // The port is set relative to the node center, matching the locator's result.
            graph.setSourcePointRel(e, p1);//new position for anchor
          }
        }
           
      }
        
      locator = null;
      if (targetLocators != null)
      {
        if (!isFixed(targetConstraints, e))
          locator = (PortLocator)targetLocators.get(e);
      }

      if (locator != null)
      {
        if (epl.pointCount()>0)
        {
          // The target side mirrors the source side, using the last bend or the source point as
          // the neighbour.
          p = epl.getPoint(epl.pointCount()-1);//second last
          if (LayoutGraph.alternateMode) p = graph.getSourcePoint(e);
        }
        else p = graph.getSourcePoint(e);
           
        Point t = graph.getTargetPoint(e);//target
        double xdelta = t.x-p.x;
        double ydelta = t.y-p.y;
        double dist = Math.sqrt(xdelta * xdelta + ydelta * ydelta);
        if (dist > 0.001)
        {
          //normalize
          xdelta=xdelta/dist;
          ydelta=ydelta/dist;
          Node nodeN  = e.target();
          Point nodeN_centerpos = graph.getCenter(nodeN);
          Point p1 = locator.locate(graph.getNodeLayout(nodeN),
                                t.x-nodeN_centerpos.x,
                                t.y-nodeN_centerpos.y,
                                xdelta,ydelta);
          if (p1 != null && !isNear(nodeN_centerpos.x+p1.x,nodeN_centerpos.y+p1.y,t.x,t.y))
          {
            // Same distance test as above. Here the old target point is kept by appending it,
            // because the last position in the list already borders the target.
            if((
                  Math.abs(ydelta  * (nodeN_centerpos.x+p1.x-p.x)
                      -
                      xdelta * (nodeN_centerpos.y+p1.y-p.y))) > 0.001)
            {
              //append the old target point as last bend
              epl.addPoint(t.x, t.y);
            }
            graph.setTargetPointRel(e, p1);//new position for anchor
          }
        }
           
      }
    }
  }
    
  /**
   * Both axes must differ by less than tolerance. With the default 0.2, (10,10) and (10.1,10.15)
   * count as near.
   */
  protected boolean isNear(double x0, double y0, double x1, double y1)
  {
    return (Math.abs(x0-x1) < tolerance) && (Math.abs(y0-y1) < tolerance);
  }

  /**
   * True only when a provider exists and holds a PortConstraint for the edge that reports isFixed.
   */
  boolean isFixed(final DataProvider constraints, final Edge edge)
  {
    return constraints != null && constraints.get(edge) instanceof PortConstraint ? ((PortConstraint)constraints.get(edge)).isFixed() : false;
  }

}
