/*
 * Replaces every bend of the selected edges with a small square dummy node, runs the core layouter
 * on that graph and then turns the moved dummies back into bends. doLayout calls collectBends, the
 * core layouter and restoreBends in that fixed order, and restoreBends depends on the maps
 * collectBends fills: edgeBends lists the dummy chain of each converted edge, and bendOwners maps
 * each new connecting edge back to its original. While the core layouter runs, some port and scope
 * data providers are swapped for filtering ones. The filters read the saved originals and the maps
 * back through the package-level static accessors at the end of the class.
 */
package layout;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import geom.Point;
import graph.DataProvider;
import graph.Edge;
import graph.EdgeCursor;
import graph.Node;
import graph.NodeCursor;
import graph.NodeList;
import graph.ObjectList;

/**
 * This stage layouter removes all existing bend points temporarily, lets
 * a core layout algorithm run and restores the bends at the end. The bends
 * are converted to dummy nodes to make the core algorithm aware of them.
 * After the core layouter executed the dummy nodes are converted back to bends
 * receiving the new coordinates.
 */
public class BendConvertingLayouter implements LayoutStage
{
  /**
   * Key of the data provider that marks the edges whose bends are converted.
   */
  public final static Object SCOPE_KEY = "y.layout.BendConverter#SCOPE_DPKEY";
  
  // original data providers, replaced by filtering ones during the core layout
  private DataProvider targetConstraints;
  private DataProvider sourceConstraints;
  private DataProvider sourceGroups;
  private DataProvider targetGroups;
  private DataProvider scopeMarks;
  
  /**
   * Original edges, keyed by the edges created to replace them.
   */
  private Map bendOwners;
  /**
   * Dummy nodes keyed by the edges whose bends they replace.
   */
  private Map edgeBends;
  
  /**
   * Side length of each square dummy node. The constructor rejects negative values; zero is
   * allowed and gives point-sized dummies.
   */
  private double bendSize;
  private Layouter coreLayouter;
  
  /**
   * These three flags only decide which data providers collectBends swaps for filters. All three
   * default to true.
   */
  private boolean sharedBends;
  private boolean keepBends;
  private boolean reroutable;
  
  /**
   * Key of the provider that is swapped when sharedBends is set. It is read through getScope both
   * when the provider is swapped and when it is restored.
   */
  Object scope;

  /**
   * Creates a new instance of BendConvertingLayouter with no
   * core layouter set and bendSize = 1.0.
   */
  public BendConvertingLayouter()
  {
    this(1.0);
  }

  /**
   * Creates a new instance of BendConvertingLayouter with the given
   * core layouter and bendSize = 1.0.
   */
  public BendConvertingLayouter(Layouter coreLayouter)
  {
    this(1.0);
    this.coreLayouter = coreLayouter;
  }

  /**
   * Creates a new instance of BendConvertingLayouter with the given
   * size for the dummy nodes.
   * @throws IllegalArgumentException if <code>bendSize</code> is negative
   */
  public BendConvertingLayouter(double bendSize)
  {
    // Zero passes this check, so dummies may have no extent.
    if(bendSize < 0)
      throw new IllegalArgumentException("Size must be non-negative");
    this.bendSize = bendSize;
    this.sharedBends = true;
    this.keepBends = true;
    this.reroutable = true;
    this.scope = Layouter.DEFAULT_SCOPE;
  }
  
  /**
   * A layout algorithm can be applied to the given graph iff no core
   * layouter is set or the core layouter is able to layout the given
   * graph.
   */
  public boolean canLayout(final LayoutGraph graph)
  {
    // With no core layouter, doLayout does nothing, so any graph is accepted.
    return coreLayouter == null || coreLayouter.canLayout(graph);
  }
  
  /**
   * Calculates a layout for the given graph.
   * @param graph the graph that will be layed out according to this algorithm.
   */
  public void doLayout(final LayoutGraph graph)
  {
    // The three calls must stay in this order, because restoreBends walks the maps that
    // collectBends builds. Without a core layouter the graph is left untouched: no dummies are
    // created and no providers are swapped.
    if(coreLayouter != null)
    {
      collectBends(graph);
      coreLayouter.doLayout(graph);
      restoreBends(graph);
    }
  }
  
  /**
   * Removes all bend points of the given graph and creates dummy nodes instead.
   * This method does proper bookkeeping in order to restore the bends after some core
   * layout algorithm will have been applied to the graph.
   * @param graph the graph from which all bends will be removed
   */
  protected void collectBends(LayoutGraph graph)
  {
    // Fresh maps on every run, so state from an earlier run cannot leak in. restoreBends clears
    // them again afterwards.
    edgeBends = new HashMap();
    bendOwners = new HashMap();
    
    //marks the edges to convert; without it all edges are converted
    final DataProvider edgeScope = graph.getDataProvider(SCOPE_KEY);

    // Edges with no bends, or edges the SCOPE_KEY provider marks false, are skipped. They stay
    // visible and never appear in edgeBends.
    for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next())
    {
      final Edge e = ec.edge();
      //only if the edge is marked...
      if (edgeScope != null
          && !edgeScope.getBool(e))
        continue;
      
      final EdgeLayout epl = graph.getEdgeLayout(e);

      // An edge with k bends becomes a chain of k dummy nodes and k+1 edges: source, d1, ..., dk,
      // target.
      if (epl.pointCount() > 0)
      {
        //place new dummy nodes at the former locations of the bends....
        final NodeList dummies = new NodeList();
        edgeBends.put(e, dummies);
        Node sn = e.source();

        // sn always holds the tail of the chain built so far. It starts at the source and advances
        // to each new dummy, so the points are linked in their original order.
        for (int i = 0; i < epl.pointCount(); i++)
        {
          final Point position = epl.getPoint(i);
          //create dummy node as appropriate replacement for the bend
          Node sn0 = graph.createNode();
          final NodeLayout dummyLayout = graph.getNodeLayout(sn0);
          dummies.add(sn0);

          //adjust size and bounds
          dummyLayout.setSize(this.bendSize,this.bendSize);
          // Centers the square on the bend. For a bend at (10,20) with bendSize 1.0, the node is
          // placed at (9.5,19.5) with size 1x1.
          dummyLayout.setLocation(
            position.x - this.bendSize*.5,
            position.y - this.bendSize*.5);

          //connect node with before created one
          //at this point previous node is either source node or previously created dummy node
          Edge e0 = graph.createEdge(sn, sn0);
          // Each chain edge is recorded against the edge it replaces, so the filters can map it
          // back through bendOwnersOf.
          bendOwners.put(e0, e);
          sn = sn0;
        }
        //last node was created in the loop above; now create connection between last 
        //bend node and original target node of current edge
        Edge e0 = graph.createEdge(sn, e.target());
        // This closing edge runs from the last dummy to the original target. It is also what
        // restoreBends later reads as lastDummy.firstOutEdge().
        bendOwners.put(e0, e);
        
        //the new end edges keep the end points of the original edge
        graph.getEdgeLayout(e0).setTargetPoint(epl.getTargetPoint());
        // The chain's first edge is the in-edge of the first dummy. It takes over the original
        // source point, just as the closing edge took the target point, so the end points survive
        // the conversion.
        graph.getEdgeLayout(dummies.firstNode().firstInEdge()).setSourcePoint(epl.getSourcePoint());
        // Hook for subclasses. It runs while the original edge is still visible and its dummies
        // are already in place.
        onBendsCreated(graph, e, dummies);
        
        //hide the original edge
        graph.hideEdge(e);
      }
    }
    
    //replace the data providers by filtering ones and remember the originals for restoring
    sourceConstraints = graph.getDataProvider(PortConstraintKeys.SOURCE_CONSTRAINT_KEY);
    // Each provider is swapped only if one was registered and its flag is set. The original is
    // always saved here, even when it is not swapped, so that restoreBends can put it back.
    if(sourceConstraints != null && isKeepBends())
      graph.addDataProvider(PortConstraintKeys.SOURCE_CONSTRAINT_KEY, new SourceLabelsFilter(this));

    targetConstraints = graph.getDataProvider(PortConstraintKeys.TARGET_CONSTRAINT_KEY);
    if(targetConstraints != null && isKeepBends())
      graph.addDataProvider(PortConstraintKeys.TARGET_CONSTRAINT_KEY, new TargetLabelsFilter(this));
        
    sourceGroups = graph.getDataProvider(PortConstraintKeys.SOURCE_GROUP_KEY);
    if(sourceGroups != null && isReroutable())
      graph.addDataProvider(PortConstraintKeys.SOURCE_GROUP_KEY, new PortLabelsFilter(this));
        
    targetGroups = graph.getDataProvider(PortConstraintKeys.TARGET_GROUP_KEY);
    if(targetGroups != null && isReroutable())
      graph.addDataProvider(PortConstraintKeys.TARGET_GROUP_KEY, new EdgeLabelsFilter(this));
        
    // Uses the configurable scope key, not SCOPE_KEY, which only selects the edges to convert.
    scopeMarks = graph.getDataProvider(getScope());
    if(scopeMarks != null && isSharedBends())
    {
      graph.addDataProvider(getScope(), new NodeLabelsFilter(this));
    }
  }
  
  /**
   * Restores all bend points of the given graph that are represented by dummy nodes.
   * Remaining dummy nodes and edges will be removed and thus the graph is restored
   * in the way it has been before the call of {@link #collectBends(LayoutGraph)}.
   * @param graph the graph from which dummy nodes should be replaced by bends and on which
   * the previous (bend-less) configuration will be reestablished.
   * 
   * @see #collectBends(LayoutGraph)
   */
  protected void restoreBends(LayoutGraph graph)
  {
    for (Iterator it = edgeBends.entrySet().iterator(); it.hasNext(); )
    {
      final Map.Entry curEntry = (Map.Entry)it.next();

      //reinsert the original edge
      final Edge e = (Edge)curEntry.getKey();
      // Unhides the original edge before its layout is written, so the edge is part of the graph
      // again when its new path is set.
      graph.unhideEdge(e);
      //retrieve corresponding bends
      final EdgeLayout epl = graph.getEdgeLayout(curEntry.getKey());
      final NodeList bends = (NodeList)curEntry.getValue();
      
      //create a path and add a point for each bend node's center
      final ObjectList path = new ObjectList();
      // In this chain the first dummy's first in-edge runs from the source and the last dummy's
      // first out-edge runs to the target.
      final Node firstDummy = bends.firstNode();
      final Node lastDummy = bends.lastNode();
      
      final Edge firstConnection = firstDummy.firstInEdge();
      final Edge lastConnection = lastDummy.firstOutEdge();
      
      // Both end points are read before any dummy is removed, because they live on chain edges
      // that belong to the dummies.
      Point oldTargetPort = graph.getEdgeLayout(lastConnection).getTargetPoint();
      Point oldSourcePort = graph.getEdgeLayout(firstDummy.firstInEdge()).getSourcePoint();
      
      // The path is built in order: first the points of the source-side edge, then for each dummy
      // its center followed by the points of its outgoing edge. Bends that the core layouter put
      // on chain edges are therefore kept.
      path.appendAll(graph.getPoints(firstConnection));
      for (NodeCursor nc = bends.nodes(); nc.ok(); nc.next())
      {
        //replace dummy node with a bend and remove dummy node from graph
        final Node dummy = nc.node();
        
        final NodeLayout tinfo = graph.getNodeLayout(dummy);
        // The center is the new bend position. A dummy moved to x=19.5 with width 1.0 gives a bend
        // at x=20.
        path.add(new Point(tinfo.getX() + 0.5 * tinfo.getWidth(), tinfo.getY() + 0.5 * tinfo.getHeight()));
        
        //append the points of the outgoing edge
        final Edge bendConnection = dummy.firstOutEdge();

        path.appendAll(graph.getPoints(bendConnection));
        graph.removeNode(dummy);
      }
      //restore the edge-ends
      //set bend path for edge
      
      epl.setSourcePoint(oldSourcePort);
      // The ends are set after the loop, once every dummy has been read and removed.
      epl.setTargetPoint(oldTargetPort);
      graph.setPoints(e, path);
    }
    
    //restore data providers
    graph.removeDataProvider(getScope());
    // Whatever is registered under each key is removed, and the saved original is put back if
    // there was one. A key that had no provider before is left empty, whether or not it was
    // swapped.
    if(scopeMarks != null)
      graph.addDataProvider(getScope(), scopeMarks);
    scopeMarks = null;
    
    graph.removeDataProvider(PortConstraintKeys.SOURCE_CONSTRAINT_KEY);
    if(sourceConstraints != null)
      graph.addDataProvider(PortConstraintKeys.SOURCE_CONSTRAINT_KEY, sourceConstraints);
    sourceConstraints = null;
    
    graph.removeDataProvider(PortConstraintKeys.TARGET_CONSTRAINT_KEY);
    if(targetConstraints != null)
      graph.addDataProvider(PortConstraintKeys.TARGET_CONSTRAINT_KEY, targetConstraints);
    targetConstraints = null;
    
    graph.removeDataProvider(PortConstraintKeys.SOURCE_GROUP_KEY);
    if(sourceGroups != null)
      graph.addDataProvider(PortConstraintKeys.SOURCE_GROUP_KEY, sourceGroups);
    sourceGroups = null;
    
    graph.removeDataProvider(PortConstraintKeys.TARGET_GROUP_KEY);
    if(targetGroups != null)
      graph.addDataProvider(PortConstraintKeys.TARGET_GROUP_KEY, targetGroups);
    targetGroups = null;

    //discard unused data structures
    bendOwners = null;
    // Clearing the maps means a second restoreBends without a new collectBends fails on the null
    // edgeBends.
    edgeBends = null;
  }
  
  /**
   * Returns true unless the target of e has exactly one incoming edge and its first outgoing edge
   * is a key of edgeOwners. In other words, it is false only when the target sits inside a
   * recorded chain.
   */
  private boolean isTargetUnshared(Edge e, Map edgeOwners)
  {
    return e.target().inDegree()
    != 1 || edgeOwners.get(e.target().firstOutEdge())
    == null;
  }
  
  /**
   * Returns true unless the source of e has exactly one incoming edge and that incoming edge is a
   * key of edgeOwners.
   */
  private boolean isSourceUnshared(Edge e, Map edgeOwners)
  {
    return e.source().inDegree()
    != 1 || edgeOwners.get(e.source().firstInEdge())
    == null;
  }
  
  /**
   * Returns the core layouter that will be invoked when {@link #doLayout(LayoutGraph)}
   * is called.
   * @return the core layouter that will be invoked when {@link #doLayout(LayoutGraph)}
   * is called
   */
  public Layouter getCoreLayouter()
  {
    return coreLayouter;
  }
  
  /**
   * Sets the core layouter that will be invoked when {@link #doLayout(LayoutGraph)}
   * is called.
   */
  public void setCoreLayouter(Layouter coreLayouter)
  {
    this.coreLayouter = coreLayouter;
  }
  
  /**
   * Returns whether the data providers for the source and target group keys
   * are replaced by filtering ones during the core layout.
   * Default is <code>true</code>.
   */
  public boolean isReroutable()
  {
    return reroutable;
  }
  
  /**
   * Defines whether the data providers for the source and target group keys
   * are replaced by filtering ones during the core layout.
   * 
   * @see #isReroutable()
   */
  public void setReroutable(boolean reroutable)
  {
    this.reroutable = reroutable;
  }
  
  /**
   * Returns whether the data providers for the source and target constraint keys
   * are replaced by filtering ones during the core layout.
   * Default is <code>true</code>.
   * 
   * @see #setKeepBends(boolean)
   */
  public boolean isKeepBends()
  {
    return keepBends;
  }
  
  /**
   * Defines whether the data providers for the source and target constraint keys
   * are replaced by filtering ones during the core layout.
   * 
   * @see #isKeepBends()
   */
  public void setKeepBends(boolean keepBends)
  {
    this.keepBends = keepBends;
  }
  
  /**
   * Returns whether the data provider registered under the scope key
   * is replaced by a filtering one during the core layout.
   * Default is <code>true</code>
   * 
   * @see #getScope()
   */
  public boolean isSharedBends()
  {
    return sharedBends;
  }
  
  /**
   * Defines whether the data provider registered under the scope key
   * is replaced by a filtering one during the core layout.
   * 
   * @see #isSharedBends()
   */
  public void setSharedBends(boolean sharedBends)
  {
    this.sharedBends = sharedBends;
  }
  
  /**
   * Called after the bends of an edge have been replaced by dummy nodes.
   * @param graph the graph
   * @param owner the edge whose bends were replaced
   * @param dummyNodes the dummy nodes created for the bends
   */
  protected void onBendsCreated(LayoutGraph graph, Edge owner, NodeList dummyNodes)
  {
    //intentionally left blank
  }
  
  /**
   * Returns the key of the data provider that is replaced by a filtering
   * one during the core layout.
   * Default is {@link Layouter#DEFAULT_SCOPE}.
   * 
   * @see #SCOPE_KEY
   */
  public Object getScope()
  {
    return scope;
  }
  
  /**
   * Sets the key of the data provider that is replaced by a filtering
   * one during the core layout.
   * @param scope the key to use for this algorithm
   * 
   * @throws IllegalArgumentException if <code>scope = null</code>
   */
  public void setScope(Object scope)
  {
    // The scope doubles as a data provider key, so it must not be null.
    if(scope == null)
      throw new IllegalArgumentException("null");
    this.scope = scope;
  }

  //accessors for the filtering data providers

  static Map bendOwnersOf(BendConvertingLayouter layouter)
  {
    // Package-level accessors give the filtering providers, which are built with this instance,
    // the saved originals and the replacement map during the core layout.
    return layouter.bendOwners;
  }

  static DataProvider sourceConstraintsOf(BendConvertingLayouter layouter)
  {
    return layouter.sourceConstraints;
  }

  static boolean sourceUnshared(BendConvertingLayouter layouter, Edge e, Map edgeOwners)
  {
    return layouter.isSourceUnshared(e, edgeOwners);
  }

  static DataProvider targetConstraintsOf(BendConvertingLayouter layouter)
  {
    return layouter.targetConstraints;
  }

  static boolean targetUnshared(BendConvertingLayouter layouter, Edge e, Map edgeOwners)
  {
    return layouter.isTargetUnshared(e, edgeOwners);
  }

  static DataProvider sourceGroupsOf(BendConvertingLayouter layouter)
  {
    return layouter.sourceGroups;
  }

  static DataProvider targetGroupsOf(BendConvertingLayouter layouter)
  {
    return layouter.targetGroups;
  }

  static DataProvider scopeMarksOf(BendConvertingLayouter layouter)
  {
    return layouter.scopeMarks;
  }

}
