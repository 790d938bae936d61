/*
 * Manages edges whose two end nodes lie in the same layer. It hides these edges while the layers
 * are placed and chooses whether each one is handled in the before pass or the after pass, using
 * the routed flag in its EdgeData. It reserves EdgeBox space for each edge and then writes the
 * edge's bend points. Port sides and routed flags are set first (assignLanes, countOverlaps).
 * placeEdgeBoxes and placeEdgeSegments then read those flags, so they must run afterwards. The
 * shared state is the LayoutInfos records, the EdgeCollector, the hidden-edge list and the gap and
 * thickness settings read by configure.
 */
package layout.hierarchic.sameLayer;

import diagram.base.DataProvider;
import diagram.base.Edge;
import diagram.base.EdgeCursor;
import diagram.base.EdgeList;
import diagram.base.Graph;
import diagram.base.ListCell;
import diagram.base.Node;
import diagram.geom.Extent;
import diagram.geom.Point;
import diagram.geom.Profile;
import diagram.layout.EdgeLayout;
import diagram.layout.LayoutGraph;
import diagram.layout.NodeDescriptor;
import diagram.layout.NodeLayout;
import diagram.layout.PortConstraint;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Collects edges between nodes of the same layer, hides them from the graph
 * and computes their routes later on.
 */
class SameLayerEdgeRouter {
  /**
   * Turns an octilinear segment length into the length of its horizontal or vertical leg. For
   * example, a diagonal of 20 spans about 14.14 on each axis, and computeBounds then rounds that
   * up to the grid.
   */
  private static final double SQRT_2 = Math.sqrt(2);
  // minimum segment lengths at an edge end if the edge has no descriptor
  private static final double DEFAULT_GAP_LARGE = 15.0;
  /**
   * edgeOffset pairs this with DEFAULT_GAP_LARGE. A non-reversed edge gets the small value at its
   * top end and the large one at its bottom end; a reversed edge gets the opposite.
   */
  private static final double DEFAULT_GAP_SMALL = 10.0;

  /**
   * Holds every edge passed to routeEdge, in call order. unrouteAll drains it, and
   * getSelectedEdges hands out this same list rather than a copy.
   */
  private EdgeList selectedEdges;
  /**
   * Grid used by computeBounds to round stub lengths and the final x range. It is also passed into
   * each new EdgeBoxes.
   */
  private final Grid spacing;
  /**
   * Can be null. buildSegments and computeBounds check it and leave their bound arrays at zero,
   * but placeEdgeBoxes calls it without a check.
   */
  private final EdgeBender edgeBender;
  private LayoutInfos nodeInfos;
  private EdgeCollector edgeCollector;
  private EdgeFilter edgeFilter;
  
  // minimum edge distance for edges without a descriptor
  private double defaultGap = 10;
  /**
   * Thickness handed to every EdgeBox that this class creates. It changes only through configure.
   */
  private double edgeThickness = 0;
  /**
   * While false, collectOverlapBounds returns at once and leaves the profile untouched.
   */
  private boolean layerOverlapAllowed = false;
    
  /**
   * Instantiates a new {@link SameLayerEdgeRouter}.
   */
  public SameLayerEdgeRouter(LayoutInfos nodeInfos, EdgeCollector edgeCollector, Grid spacing, EdgeBender edgeBender, EdgeFilter edgeFilter) {
    // All collaborators are stored exactly as given; none of them is checked for null here.
    this.spacing = spacing;
    this.edgeBender = edgeBender;
    this.selectedEdges = new EdgeList();
    this.nodeInfos = nodeInfos;
    this.edgeCollector = edgeCollector;
    this.edgeFilter = edgeFilter;
  }
  
  /**
   * Each key is optional. A missing key, or a value of the wrong type, leaves the current setting
   * unchanged, so a later call overwrites only what its context supplies. The minimum distance
   * goes through setDefaultGap.
   */
  void configure(Map context) {
    Object minDist = context.get("SameLayerEdgeSupport.minimumEdgeDistance");
    if(minDist instanceof Number) {
      setDefaultGap(((Number)minDist).doubleValue());
    }
    Object thickness = context.get("SameLayerEdgeSupport.defaultThickness");
    if(thickness instanceof Number) {
      edgeThickness = ((Number)thickness).doubleValue();
    }
    Object allowed = context.get("y.layout.hierarchic.incremental.HierarchicLayouter.layerOverlapAllowed");
    if(allowed instanceof Boolean) {
      layerOverlapAllowed = ((Boolean)allowed).booleanValue();
    }
  }
  
  /**
   * Collect edges between nodes within the same layer.  
   */
  public void routeAll(LayoutGraph graph) {
    // Compares the layer numbers from the node infos of each edge's two ends. Only edges whose
    // ends match go to routeEdge; all other edges stay visible.
    final EdgeCursor cursor = graph.edges();
    
    while(cursor.ok()){
      final Edge current = cursor.edge();
      
      if (nodeInfos.getNodeInfo(current.source()).getLayer() ==
          nodeInfos.getNodeInfo(current.target()).getLayer()) {
        routeEdge(graph, current);
      }
      cursor.next();
    }
  }
      
  /**
   * The edge is hidden only while the graph still contains it, so calling this again does not hide
   * it twice. Registration and the list append happen on every call, so a repeated call puts the
   * edge into selectedEdges twice.
   */
  public void routeEdge(LayoutGraph graph, Edge edge) {
    if(graph.contains(edge)) {
      graph.hide(edge);
    }
    edgeCollector.register(edge);
    
    selectedEdges.add(edge);
  }
  
  /**
   * Reverses the hide done in routeEdge. The edge is unhidden only if the graph does not currently
   * contain it, so an edge that is already visible is left alone.
   */
  public void restoreEdge(LayoutGraph graph, Edge edge) {
    if (!graph.contains(edge)) {
      graph.unhide(edge);
    }
  }
  
 
  /**
   * Restores all removed edges recorded into {@link #selectedEdges}.
   * It will also clean up the member variable. 
   */
  public void unrouteAll(LayoutGraph graph) {
    for (ListCell it = selectedEdges.firstCell(); it != null; it = it.next()) {
      selectedEdges.removeCell(it);
      
      final Edge edge = (Edge)it.getInfo();
      
      // Each cell is removed from selectedEdges before its edge is shown again, which is how the
      // list ends up empty.
      restoreEdge(graph, edge);
    }
  }
  
  /**
   * Raises the given profile over the spans of the node's edges that are not
   * routed, if layers may overlap.
   */
  public void collectOverlapBounds(LayoutGraph graph, LayoutInfos nodeInfos, 
      final Profile ordinates, final Node node, final NodeLayout nodeBox,
      final NodeInfo nodeInfo, final double y, final boolean before) {
    // The nodeBox parameter is not read here. isRouted is given the nodeInfos parameter, not the
    // field of the same name.
    if (!layerOverlapAllowed || nodeInfo.getEdgeCount() <= 0) {
      return;
    }

    for (ListCell it = nodeInfo.firstEdgeCell(); it != null; it = it.next()) {
      final Edge edge = (Edge)it.getInfo();
      final Point edgeSourceLoc = graph.getSourcePointAbs(edge);
      final Point edgeTargetLoc = graph.getTargetPointAbs(edge);
      
      // Only the before pass raises the profile, and only for edges that are not routed. The
      // equality test picks the end with the smaller x. For example, with source x 50, target x 10
      // and node being the target, both sides are false, so the edge is raised from the target's
      // side. Each edge is therefore processed once, from its left node.
      if(before && !isRouted(nodeInfos, edge)
          && (edgeSourceLoc.x < edgeTargetLoc.x) == (edge.source() == node)) {
          // Raises the profile across the edge's full horizontal span. The level is the smaller of
          // the two end y values plus the layer offset y.
          ordinates.raise(Math.min(edgeSourceLoc.x, edgeTargetLoc.x),
                            Math.max(edgeSourceLoc.x, edgeTargetLoc.getX()),
                            Math.min(edgeSourceLoc.y, edgeTargetLoc.y)+y);
      }
    }
  }
  
  /**
   * For every same-layer edge of the layer, builds a polyline ordered from left to right. Each
   * point is shifted by lb[1] from the bender. The polyline becomes a piecewise linear Profile via
   * buildPath, and that profile is merged into bounds. Self loops (type 4) also include their
   * absolute end points and the y offset. Other edges use only their stored bends.
   */
  void buildSegments(LayoutGraph graph, Profile bounds, Layer layer,
      LayoutInfos nodeInfos, double y, Map selfLoops) {
    for (Edge edge : layer.getSameLayerEdges()) {
      EdgeData edgeInfo = nodeInfos.getEdgeInfo(edge);
      
      EdgeLayout path = graph.getEdgeLayout(edge);
      final int count = path.pointCount();
      
      // self loops
      if(edgeInfo.getType() == 4) {
        double selfLoopDeltaX = 0;
        double selfLoopDeltaY = 0;
        
        // If the selfLoops map names an owner node, every bend is shifted by how far that owner
        // moved since originalX and originalY were recorded. For example, an originalX of 100 and
        // a current x of 130 add 30 to each bend's x, and likewise for y.
        if(selfLoops.containsKey(edge)) {
          Node owner = (Node)selfLoops.get(edge);
          PlacedNodeInfo ownerInfo = (PlacedNodeInfo)nodeInfos.getNodeInfo(owner);
          NodeLayout sb = graph.getNodeLayout(owner);
          
          selfLoopDeltaX = sb.getX() - ownerInfo.originalX;
          selfLoopDeltaY = sb.getY() - ownerInfo.originalY;
        }
        
        final List coords = new ArrayList(2 + count);
        final Point sl = graph.getSourcePointAbs(edge);
        final Point tl = graph.getTargetPointAbs(edge);
        final double slx = sl.getX();
        final double tlx = tl.getX();

        double[] lb = new double[2];
        // The bender is told the edge's direction. Only lb[1] is used afterwards, as a vertical
        // offset; with no bender it stays 0.
        if(edgeBender!=null) edgeBender.fillBounds(graph, edge, (byte) 0, lb, true, slx < tlx, nodeInfos);
        double lineThickness = lb[1];
        
        
        // Points are added so that the left end comes first. For example, with source x 80 and
        // target x 20, the target, then the bends in reverse order, then the source are added.
        if (slx < tlx) {
        coords.add(new Point(sl.getX(),
                                    sl.getY()+lineThickness+y));
        // points within the layer
        for (int i = 0; i < count; i++) {
          final Point midPoint = path.getPoint(i);
          coords.add(new Point(selfLoopDeltaX + midPoint.getX(),
                                      selfLoopDeltaY + midPoint.getY()+lineThickness+y));
        }
        
        // end point
        coords.add(new Point(tl.getX(),
                                    tl.getY()+lineThickness+y));
        } else {
          coords.add(new Point(tl.getX(),
                                      tl.getY()+lineThickness+y));
          // points within the layer
          for (int i = count - 1; i >= 0; i--) {
            final Point midPoint = path.getPoint(i);
            coords.add(new Point(selfLoopDeltaX + midPoint.getX(),
                                        selfLoopDeltaY + midPoint.getY()+lineThickness+y));
          }
          
          // start point
          coords.add(new Point(sl.getX(),
                                      sl.getY()+lineThickness+y));
          
        }
        
        // coords always holds at least the two end points here, so buildPath returns a profile and
        // not null.
        bounds.merge(buildPath(coords));
        
        continue;
      }      
      
      // fewer than two points, nothing to add
      if (count < 2) {
        continue;
      }

      final List coords = new ArrayList(count);
      final Point startPoint = path.getPoint(0);
      final Point endPoint = path.getPoint(count - 1);
      
      double[] lb = new double[2];
      
      // The bender receives the direction from comparing the first and last bend x, the same test
      // that picks the point order below.
      if(edgeBender!=null) edgeBender.fillBounds(graph, edge, (byte) 0, lb, true, startPoint.getX() < endPoint.getX(), nodeInfos);
      
      double lineThickness = lb[1];
      
      if (startPoint.getX() < endPoint.getX()) {
        for (int i = 0; i < count; i ++) {
          final Point midPoint = path.getPoint(i);
          coords.add(new Point(midPoint.getX(), midPoint.getY()+lineThickness));
        }
      } else {
        for (int i = count - 1; i >= 0; i --) {
          final Point midPoint = path.getPoint(i);
          coords.add(new Point(midPoint.getX(), midPoint.getY()+lineThickness));
        }
      }
      bounds.merge(buildPath(coords));
    }
  }
  
  /**
   * Each pair of consecutive points with different x becomes one linear piece from minX to maxX.
   * The piece starts at the y of its left point and has slope dy/dx. For example, (0,10) to
   * (20,30) gives start 10 and slope 1 over [0,20]. Vertical pairs add nothing. The result starts
   * at -Double.MAX_VALUE, so a single point yields that flat profile, and an empty list yields
   * null.
   */
  private Profile buildPath(final List coords) {
    if (coords.isEmpty()) {
      return null;
    } else {
      final Profile result = 
        new Profile(-Double.MAX_VALUE);
      final Profile segment = 
        new Profile(-Double.MAX_VALUE);
      Point l0 = null;
      
      for (Iterator cit = coords.iterator(); cit.hasNext();) {
        final Point l1 = (Point)cit.next();
        
        if (l0 != null) {
          final double minX = Math.min(l0.getX(), l1.getX());
          final double maxX = Math.max(l0.getX(), l1.getX());

          if (minX == maxX) {
            l0 = l1;
            continue;
          }
          
          // The start y is always taken from the point with the smaller x. That is why the
          // direction of travel along the polyline does not matter.
          final double startY = l0.getX() < l1.getX() ? l0.getY() : l1.getY();
          final double endY = l0.getX() < l1.getX() ? l1.getY() : l0.getY();
          final double slope = endY == startY ? 0 : (endY - startY) / (maxX - minX);
          
          segment.setLinear(minX, maxX, startY, slope);
          result.merge(segment);
          // Resets the scratch profile over the whole range before it is reused. The next merge
          // then carries only the next segment.
          segment.set(-Double.MAX_VALUE,
              Double.MAX_VALUE,
              -Double.MAX_VALUE);
        }
        l0 = l1;
      }

      return result;
    }
  }

  /**
   * Walks each layer that is not type 1 from left to right. The list nodes collects the cells of
   * nodes already visited in that layer. For each edge that reaches back to such a node with free
   * ports, it counts the edge. It compares tallies over the nodes in between and sets the edge's
   * routed flag from the comparison. It returns the number of edges counted across all layers.
   */
  public int countOverlaps(LayoutGraph graph, Layers layering, 
      LayoutInfos nodeInfos, EdgeCollector edgeCollector) {
    
    int sum = 0;
    List nodes = new ArrayList(120);
    int type;
    int edgeCount;
    
    for(int i=0; i<layering.size(); ++i) {
      final Layer layer = layering.getLayer(i);
      
      type = layer.getType();
      if(type == 1) continue;
      
      nodes.clear();
      
      for (ListCell nodeIt = layer.getNodes().firstCell(); nodeIt != null; nodeIt = nodeIt.next()) {
        final Node node = (Node)nodeIt.getInfo();
        final NodeInfo nodeInfo = nodeInfos.getNodeInfo(node);
        
        edgeCount = nodeInfo.getEdgeCount();
        if(edgeCount > 0) {
          for (ListCell eIt = nodeInfo.firstEdgeCell(); eIt != null; eIt = eIt.next()) {
            final Edge edge = (Edge)eIt.getInfo();
            final EdgeData edgeInfo = nodeInfos.getEdgeInfo(edge);
            
            type = edgeInfo.getType();
            // self loops are skipped
            if(type != 4) {
              final Node mirNode = edge.opposite(node);
              final NodeInfo mirNodeInfo = nodeInfos.getNodeInfo(mirNode);
              
              // Only an opposite end of type 0, 12, 13 or 15 is considered. Self loops were
              // already excluded above.
              if((mirNodeInfo.getType() == 0) || 
                 (mirNodeInfo.getType() == 12) ||
                 (mirNodeInfo.getType() == 13) || 
                 (mirNodeInfo.getType() == 15)) {
                // nodes.get(index) below reads the opposite node's cell. This requires positions
                // within a layer to count from 0 in the order of the layer's node list.
                final int index = nodeInfos.getNodeInfo(mirNode).getPosition();
                
                // The position must be below the count of nodes already walked, so each edge is
                // handled once, from its right-hand end.
                if(index < nodes.size()) {
                  // An edge qualifies only when both of its port constraints are absent, any-side,
                  // left or right. Any other constraint at either end excludes it from the count
                  // and leaves its flag unchanged.
                  boolean sourcePortFree = (edgeInfo.getSourcePortConstraint() == null || 
                                         edgeInfo.getSourcePortConstraint().isAtAnySide() || 
                                         edgeInfo.getSourcePortConstraint().isAtRight() || 
                                         edgeInfo.getSourcePortConstraint().isAtLeft());
  
                  boolean targetPortFree = (edgeInfo.getTargetPortConstraint() == null || 
                                         edgeInfo.getTargetPortConstraint().isAtAnySide() || 
                                         edgeInfo.getTargetPortConstraint().isAtRight() || 
                                         edgeInfo.getTargetPortConstraint().isAtLeft());
  
                  if (sourcePortFree && targetPortFree) {
                    ++sum;
                    
                    // The scan range starts at the opposite node's cell and ends, exclusive, at
                    // the current node's cell. The start moves one step right unless the opposite
                    // end's port is at the left. The end moves one step right if the current end's
                    // port is at the right. For example, in A B C with an unconstrained edge A–C,
                    // only B is scanned.
                    ListCell sit = (ListCell)nodes.get(index);
                    ListCell tit = nodeIt;
                    
                    if (edge.source() == mirNode) {
                      if (edgeInfo.getSourcePortConstraint() == null ||
                          !edgeInfo.getSourcePortConstraint().isAtLeft()) {
                        sit = sit.next();
                      }
                      
                      if (edgeInfo.getTargetPortConstraint() != null &&
                          edgeInfo.getTargetPortConstraint().isAtRight()) {
                        tit = tit.next();
                      }
                    } else {                      
                      if (edgeInfo.getTargetPortConstraint() == null ||
                          !edgeInfo.getTargetPortConstraint().isAtLeft()) {
                        sit = sit.next();
                      }
                      
                      if (edgeInfo.getSourcePortConstraint() != null &&
                          edgeInfo.getSourcePortConstraint().isAtRight()) {
                        tit = tit.next();
                      }
                    }
                    
                    int leftRouted = 0;
                    int rightRouted = 0;
                    // For each node in range, its in-degree adds to leftRouted and its out-degree
                    // to rightRouted. Its edges that lead outside the scanned stretch add one to
                    // leftRouted if routed, otherwise one to rightRouted.
                    for (; sit != tit; sit = sit.next()) {
                      final Node node2 = (Node)sit.getInfo();
                      leftRouted += node2.inDegree();
                      rightRouted += node2.outDegree();
                                            
                      final NodeInfo node2Info = nodeInfos.getNodeInfo(node2);
                      type = node2Info.getEdgeCount();
                      if(type > 0) {
                        for (ListCell eit = node2Info.firstEdgeCell(); eit != null; eit = eit.next()) {
                          final Edge oEdge = (Edge)eit.getInfo();
                          final Node oNode = oEdge.opposite(node2);

                          final int oNodeIndex = nodeInfos.getNodeInfo(oNode).getPosition();

                          if(oNodeIndex < index || oNodeIndex > nodes.size()) {
                            final EdgeData oEdgeInfo = nodeInfos.getEdgeInfo(oEdge);
                            
                            if (oEdgeInfo.isRouted()) {
                              leftRouted++;
                            } else {
                              rightRouted++;
                            }
                          }
                        }
                      }                      
                    }
                    
                    // only decide if both sides differ
                    if(leftRouted!=rightRouted) {
                      // The filter is tested on the associated edge when one exists. Edges matched
                      // by the filter keep their current routed flag.
                      Edge originalEdge = edgeInfo.getAssociatedEdge() != null ? 
                               edgeInfo.getAssociatedEdge() : edge;
                      
                      if(!edgeFilter.matches(originalEdge)) {
                        // The edge is marked routed when the left tally is the smaller one. For
                        // example, 2 against 5 marks it routed, and 5 against 2 clears the flag.
                        edgeInfo.setRouted(leftRouted < rightRouted);
                      }
                    }
                  }                    
                }
              }
            }
          }
        }
        // The cell is appended only after the node's own edges are processed, so an edge never
        // finds its own node in the range of walked nodes.
        nodes.add(nodeIt);
      }      
    }
    
    return sum;
  }
  
  /**
   * The before pass handles edges marked routed and the after pass handles the rest. Each edge is
   * counted once, from its source node. Each qualifying edge that is not a self loop gets one
   * EdgeBox. In the before pass the box's upper limit is bounded, and in the after pass its lower
   * limit. The limit is combined over both ends with min or max respectively.
   */
  public void placeEdgeBoxes(LayoutGraph graph, EdgeBoxes edgeBoxes, 
      Layer layer, LayoutInfos nodeInfos, boolean before, double gap)
  {
    // Iterate over all edges starting at nodes of this layer and
    // set up upper and lower boundaries for the routing phase. 
    
    for (ListCell it = layer.getNodes().firstCell(); it != null; it = it.next()) {
      final Node node = (Node)it.getInfo();
      final NodeInfo nodeInfo = nodeInfos.getNodeInfo(node);
        
      // Don't do anything if there are no edges.
      if (nodeInfo.getEdgeCount() <= 0) {
        continue;
      }
                
      for (ListCell eit = nodeInfo.firstEdgeCell(); eit != null; eit = eit.next()) {
        final Edge edge = (Edge)eit.getInfo();

        // Only edges starting at this node and lying on the requested side.
        if (edge.source() != node || before != isRouted(nodeInfos, edge)) {
          continue;
        }
          
        // Initialize upper and lower placement boundaries.
        double upperEdgeY = Double.MAX_VALUE;
        double lowerEdgeY = -Double.MAX_VALUE;
        Point firstPoint;
        Point lastPoint;
          
          
        final EdgeData edgeInfo = nodeInfos.getEdgeInfo(edge);
        // self loops are skipped
        if(edgeInfo.getType() != 4) {
          final PortConstraint sp = edgeInfo.getSourcePortConstraint();
          // For a port on side 4 or 8, the stored first bend is used instead of the port. This
          // needs the layout to hold at least one bend.
          if (sp != null && (sp.getSide() == 4 || sp.getSide() == 8)) {
            firstPoint = graph.getEdgeLayout(edge).getPoint(0);
            if (before) {
              upperEdgeY = firstPoint.y + gap;
            } else {
              lowerEdgeY = firstPoint.y + gap;
            }
          } else {
            firstPoint = graph.getSourcePointAbs(edge);
            final NodeInfo sni = nodeInfos.getNodeInfo(edge.source());
              
            // Only ends at plain nodes restrict the limit. For example, a port y of 50, gap 5,
            // offset 10 and descriptor top 3 give 50 + 5 - 10 - 3 = 42.
            if (before && isPlainNode(sni)) {
              upperEdgeY = firstPoint.y + gap 
                - edgeOffset(nodeInfos, edge, true)
                - nodeDescriptor(sni).top;
            } else if (!before && isPlainNode(sni)) {
              lowerEdgeY = firstPoint.y
                + edgeOffset(nodeInfos, edge, true)
                + nodeDescriptor(sni).bottom;
            }
          }
            
          final PortConstraint tp = edgeInfo.getTargetPortConstraint();
          if (tp != null && (tp.getSide() == 4 || tp.getSide() == 8)) {
            final EdgeLayout bl =
              graph.getEdgeLayout(edge);
            lastPoint = bl.getPoint(bl.pointCount() - 1);
            if (before) {
              // Taking the minimum keeps the tighter of the two ends. For example, source 42 and
              // target 32 give an upper limit of 32.
              upperEdgeY = Math.min(upperEdgeY, lastPoint.y + gap);
            } else {
              lowerEdgeY = Math.max(lowerEdgeY, lastPoint.y + gap);
            }
          } else {
            lastPoint = graph.getTargetPointAbs(edge);
            final NodeInfo tni = nodeInfos.getNodeInfo(edge.target());
              
            if (before && isPlainNode(tni)) {
              upperEdgeY = Math.min(upperEdgeY, lastPoint.y + gap 
                - edgeOffset(nodeInfos, edge, false)
                - nodeDescriptor(tni).top);
            } else if (!before && isPlainNode(tni)) {
              lowerEdgeY = Math.max(lowerEdgeY, lastPoint.y 
                + edgeOffset(nodeInfos, edge, false)
                + nodeDescriptor(tni).bottom);
            }
          }
          
          // The same minimum gap is used for both ends of the box.
          final double minGap = edgeGap(graph, nodeInfos, edge);
          // Set up an edge segment.
            
          double[] lb = new double[2];
            
          // This pass requires a non-null edgeBender. Its lb[0] and lb[1] become the box's two
          // bounds.
          edgeBender.fillBounds(graph, edge, (byte) 0, lb, true, firstPoint.x < lastPoint.x, nodeInfos);
            
          // A missing descriptor gives an octilinear length of 0; such an edge counts as simple.
          EdgeLayoutDescriptor endInfo = nodeInfos.getEdgeInfo(edge).getDescriptor();
            
          EdgeBox segment = edgeBoxes.addBox(
                                    edge, edgeThickness, minGap, minGap, 
                                    lb[0], lb[1], 
                                    firstPoint.x, 
                                    !before,
                                    lastPoint.x,
                                    !before, 
                                    !isSimpleEdge(nodeInfos, edge),
                                    endInfo != null ? endInfo.getOctilinearSegmentLength() : 0.0);
            
          // Set the upper or lower bound as determined above.
          if (before) {
            // If neither end qualified, for example a non-plain node without a side port, the
            // limit stays at Double.MAX_VALUE or -Double.MAX_VALUE.
            segment.upperLimit = upperEdgeY;
          } else {
            segment.lowerLimit = lowerEdgeY;
          }
        }
      }
    }
  }

  /**
   * Returns the node descriptor from a node info instance.
   */
  private static NodeDescriptor nodeDescriptor(final NodeInfo ni) {
    // Only called for node infos that pass isPlainNode. Those must therefore be NormalNodeInfo
    // instances, or the cast fails.
    return ((NormalNodeInfo) ni).getDescriptor();
  }
  
  /**
   * Returns <tt>true</tt> if the given node info has type 0 or 5,
   * <tt>false</tt> otherwise.
   */
  private static final boolean isPlainNode(final NodeInfo ni) {
      return (ni.getType() == 0 || 
             ni.getType() == 5);
  }
  
  /**
   * Returns the minimum segment length at the upper or lower end of the given edge.
   */
  private final double edgeOffset(final LayoutInfos nodeInfos, 
      final Edge edge, final boolean top) {
    // For a non-reversed edge, the top end uses the first segment length and the bottom end the
    // last; a reversed edge swaps these. Without a descriptor the defaults apply. For example, a
    // non-reversed edge asked for its top end returns 10.
    final EdgeData edgeInfo = nodeInfos.getEdgeInfo(edge);
    final EdgeLayoutDescriptor endInfo = edgeInfo.getDescriptor();
    
    if (endInfo != null) {
      if (top) {
        return edgeInfo.isReversed() ? endInfo.getLastSegmentLength() : endInfo.getFirstSegmentLength();
      } else {
        return edgeInfo.isReversed() ? endInfo.getFirstSegmentLength() : endInfo.getLastSegmentLength();
      }
    } else {
      if (top) {
        return edgeInfo.isReversed() ?
          DEFAULT_GAP_LARGE :
          DEFAULT_GAP_SMALL;
      } else {
        return edgeInfo.isReversed() ?
          DEFAULT_GAP_SMALL :
          DEFAULT_GAP_LARGE;
      }
    }
  }

  /**
   * Reads a graph-level Extent stored under BufferKeys.MARGINS. It returns null when no such
   * provider is registered.
   */
  private Extent findMarginInfo(
      final Graph network)
  {
    final DataProvider mm =
      network.getDataProvider(BufferKeys.MARGINS);
    if (mm != null) {
      return (Extent)mm.get(network);
    }
    return null;
  }
  
  /**
   * Computes the minimum gap between the given edge and other edges at its
   * source and target respectively.
   */
  protected double edgeGap(final LayoutGraph graph, 
                           final LayoutInfos nodeInfos,
                           final Edge edge) {

    // The margin adds half its height only when either end is type 15. That amount is added to the
    // descriptor's minimum distance, or to defaultGap if there is no descriptor. For example,
    // margin height 8 and minimum 5 give 4 + 5 = 9. With no descriptor and no type-15 end, the
    // result is defaultGap.
    double result = 0.0;
    final Extent marginInfo = findMarginInfo(graph);
    if (marginInfo != null) {
      final byte sNodeType = nodeInfos.getNodeInfo(edge.source()).getType();
      final byte tNodeType = nodeInfos.getNodeInfo(edge.target()).getType();
      
      if (sNodeType == 15 ||
          tNodeType == 15) {
        result = 0.5 * marginInfo.height;
      } 
    }

    final EdgeLayoutDescriptor endInfo = nodeInfos.getEdgeInfo(edge).getDescriptor();
    final double minEdgeGap = endInfo != null ? endInfo.getMinEdgeDistance() : defaultGap;
    return result + minEdgeGap;
  }
  
  /**
   * Routes the given edges between the two nodes and returns the box they
   * occupy, or <tt>null</tt> if there are no edges.
   */
  public Rectangle2D.Double computeBounds(final LayoutGraph graph, LayoutInfos nodeInfos,
                                          final Node sNode,
                                          final Node tNode, final List edges) {
    // Works in two phases. First, each edge becomes a fixed box spanning its vertical extent, with
    // end gaps set from the bender, minimum gap and stubs. Then EdgeBoxes places the boxes in
    // compact mode from baseline 0 with no limit. In the second phase, bends are written at each
    // placed position and the x range is gathered. minY and maxY come from the first phase, and
    // xoff enforces a minimum width.
    if (edges.size() > 0) {
      final NodeLayout sNodeBox = graph.getNodeLayout(sNode);
      final NodeLayout tNodeBox = graph.getNodeLayout(tNode);
      
      final EdgeBoxes edgeBoxes = new EdgeBoxes(spacing);
      double xoff = 0.0;
      edgeBoxes.setBaseline(0d);
      edgeBoxes.setCompact(true);
      edgeBoxes.setLimit(Double.NaN);
      double minY = Double.MAX_VALUE;
      double maxY = -Double.MAX_VALUE;
      for (int i = 0; i < edges.size(); i++) {

        final Edge edge = (Edge)edges.get(i);
        final EdgeLayout edgePath = graph.getEdgeLayout(edge);
        // remove the old bends
        edgePath.clearPoints();
                
        final double minGap = edgeGap(graph, nodeInfos, edge);

        // The edgeOffset end that applies depends on orientation. When the edge starts at sNode,
        // its top offset belongs to the sNode side.
        double sOffset = (edge.source() == sNode) ?
          edgeOffset(nodeInfos, edge, true) : edgeOffset(nodeInfos, edge, false);
        double tOffset = (edge.source() == sNode) ?
          edgeOffset(nodeInfos, edge, false) : edgeOffset(nodeInfos, edge, true);
        double lThickness = edgeThickness;
        double[] sb = new double[2];
        Extent sbox = new Extent(0, 0);
        double[] tb = new double[2];
        Extent tbox = new Extent(0, 0);        

        if (edge.source() == sNode) {
          // Determine edge segment bounds.
          if(edgeBender!=null) sbox = edgeBender.fillEndBounds(graph, edge, (byte) 0, sb, true, true, (byte) 2, nodeInfos);
          if(edgeBender!=null) tbox = edgeBender.fillEndBounds(graph, edge, (byte) 0, tb, true, true, (byte) 1, nodeInfos);
          
          final double sy = sNodeBox.getY() + sNodeBox.getHeight() * .5d + edgePath.getSourcePoint().y;
          final double ty = tNodeBox.getY() + tNodeBox.getHeight() * .5d + edgePath.getTargetPoint().y;
          double yUpper;
          double yLower;
          
          // The extensions beyond each end come from the bender bounds, corrected by the height
          // difference between the ends. For example, with sy 110, ty 90, sb = {3,5} and tb =
          // {2,12}: yUpper = max(5, 12 - 20) = 5 and yLower = -max(2, 3 - 20) = -2. The box then
          // spans 115 down to 88.
          if (sy >= ty) {
            yUpper = Math.max(sb[1], tb[1] - sy + ty); 
            yLower = -Math.max(tb[0], sb[0] - sy + ty);
          } else {
            yUpper = -Math.max(sb[0], tb[0] - ty + sy);
            yLower = Math.max(tb[1], sb[1] - ty + sy);
          }
          minY = Math.min(minY, Math.min(sy + yUpper, ty + yLower));
          maxY = Math.max(maxY, Math.max(sy + yUpper, ty + yLower));

          final EdgeLayoutDescriptor endInfo = nodeInfos.getEdgeInfo(edge).getDescriptor();
          final double octilinearLength = endInfo != null ? endInfo.getOctilinearSegmentLength() / SQRT_2 : 0.0;
          // Non-simple edges add a diagonal stub, the octilinear leg rounded up to the grid, to
          // both end gaps. Simple edges add nothing.
          final double stub = !isSimpleEdge(nodeInfos, edge) ? spacing.ceil(octilinearLength) : 0.0;
          
          // Each end gap is the larger of the minimum edge gap and the bender's end width, plus
          // the stub.
          EdgeBox box = edgeBoxes.addFixedBox(edge, lThickness, Math.max(minGap, sbox.width)+stub, Math.max(minGap, tbox.width)+stub,
              sy + yUpper, true, ty + yLower,
              false, false, 0.0d);

          box.lowerLimit = sOffset;
          box.padding = 0.0;

          if (endInfo != null) {
            // xoff grows to the largest of the minimum length minus the vertical distance, and the
            // two end offsets. For example, minLength 30, a vertical distance of 20, and offsets
            // 10 and 15 give 15.
            xoff = Math.max(xoff, Math.max(Math.max(
                endInfo.getMinLength() - Math.abs(sy - ty),
                sOffset), tOffset));
          }
        } else {
          // Determine edge segment bounds.
          if(edgeBender!=null) sbox = edgeBender.fillEndBounds(graph, edge, (byte) 0, sb, true, false, (byte) 2, nodeInfos);
          if(edgeBender!=null) tbox = edgeBender.fillEndBounds(graph, edge, (byte) 0, tb, true, false, (byte) 1, nodeInfos);
          final double sy = sNodeBox.getY() + sNodeBox.getHeight() * .5d + edgePath.getTargetPoint().y;
          final double ty = tNodeBox.getY() + tNodeBox.getHeight() * .5d + edgePath.getSourcePoint().y;
          double yUpper;
          double yLower;
          if (ty < sy) {
            yLower = -Math.max(sb[0], tb[0] - sy + ty);
            yUpper = Math.max(tb[1], sb[1] - sy + ty);
          } else {
            yLower = Math.max(sb[1], tb[1] - ty + sy);
            yUpper = -Math.max(tb[0], sb[0] - ty + sy);
          }
          minY = Math.min(minY, Math.min(ty + yLower, sy + yUpper));
          maxY = Math.max(maxY, Math.max(ty + yLower, sy + yUpper));

          final EdgeLayoutDescriptor endInfo = nodeInfos.getEdgeInfo(edge).getDescriptor();
          final double octilinearLength = endInfo != null ? endInfo.getOctilinearSegmentLength() / SQRT_2 : 0.0;
          final double stub = !isSimpleEdge(nodeInfos, edge) ? spacing.ceil(octilinearLength) : 0.0;
          
          EdgeBox box = edgeBoxes.addFixedBox(edge, lThickness, Math.max(minGap, tbox.width)+stub, Math.max(minGap, sbox.width)+stub,
              sy + yUpper, true, ty + yLower,
              false, false, 0.0d);

          box.lowerLimit = sOffset;
          box.padding = 0.0;

          if (endInfo != null) {
            xoff = Math.max(xoff, Math.max(Math.max(
                endInfo.getMinLength() - Math.abs(ty - sy),
                sOffset), tOffset));
          }          
        }
      }
      edgeBoxes.place();

      double minX = Double.MAX_VALUE;
      double maxX = -Double.MAX_VALUE;
      for (int i = 0; i < edges.size(); i++) {
        final Edge edge = (Edge)edges.get(i);
        final EdgeLayout edgePath = graph.getEdgeLayout(edge);
        final EdgeBox box = edgeBoxes.getBox(edge);
        
        // Boxes without a placed position are skipped. They then add nothing to the x range and
        // get no bends.
        if (box == null || Double.isNaN(box.position)) {
                        continue;
        }
        double sOffset = (edge.source() == sNode) ?
          edgeOffset(nodeInfos, edge, true) : edgeOffset(nodeInfos, edge, false);
        double tOffset = (edge.source() == sNode) ?
          edgeOffset(nodeInfos, edge, false) : edgeOffset(nodeInfos, edge, true);
        // Each edge's x extent reaches from its position minus the larger of spaceBefore and its
        // start offset, to its position plus the larger of spaceAfter and its end offset.
        final double bOffset = Math.max(box.spaceBefore, sOffset);
        final double tboffset = Math.max(box.spaceAfter, tOffset);
        
        minX = Math.min(minX, box.position - bOffset);
        maxX = Math.max(maxX, box.position + tboffset);

        final double x = box.position;
        final Point topPoint = edgePath.getSourcePoint();
        final Point bottomPoint = edgePath.getTargetPoint();
        // A simple edge gets two bends at the box position, which makes a vertical run between the
        // two port heights.
        if(isSimpleEdge(nodeInfos, edge)) {
          if (edge.source() == sNode) {
            edgePath.addPoint(x, sNodeBox.getY() + sNodeBox.getHeight() * .5d + topPoint.y);
            edgePath.addPoint(x, tNodeBox.getY() + tNodeBox.getHeight() * .5d + bottomPoint.y);
          } else {
            edgePath.addPoint(x, tNodeBox.getY() + tNodeBox.getHeight() * .5d + topPoint.y);
            edgePath.addPoint(x, sNodeBox.getY() + sNodeBox.getHeight() * .5d + bottomPoint.y);
          }
        } else {
        if (edge.source() == sNode) {
          final double so = sNodeBox.getY() + sNodeBox.getHeight() * .5d + topPoint.y;
          final double to = tNodeBox.getY() + tNodeBox.getHeight() * .5d + bottomPoint.y;
          EdgeLayoutDescriptor endInfo = nodeInfos.getEdgeInfo(edge).getDescriptor();
          double stub = spacing.ceil(endInfo.getOctilinearSegmentLength() / SQRT_2);
          // The direction decides whether the run goes downward or upward. A short run of at most
          // twice the stub becomes a single diagonal centred on the position. For example, so 100,
          // to 115, stub 10 and position 200 give (192.5,100) and (207.5,115). A longer run to 150
          // gives (190,100), (200,110), (200,140), (210,150).
          if(box.getDirection() == 2) {
            if (to - so <= 2* stub) {
              edgePath.addPoint(box.position - (to - so) * .5d, so);
              edgePath.addPoint(box.position + (to - so) * .5d, to);
            } else {
              edgePath.addPoint(box.position-stub, so);
              edgePath.addPoint(box.position, so+stub);
              edgePath.addPoint(box.position, to-stub);
              edgePath.addPoint(box.position+stub, to);
            }            
          }else {
            if (so - to <= 2* stub) {
              edgePath.addPoint(box.position - (so - to) * .5d, so);
              edgePath.addPoint(box.position + (so - to) * .5d, to);
            } else {
              edgePath.addPoint(box.position-stub, so);
              edgePath.addPoint(box.position, so-stub);
              edgePath.addPoint(box.position, to+stub);
              edgePath.addPoint(box.position+stub, to);
            }
          }
        } else {
          // For an edge from tNode to sNode, the horizontal stub offsets are mirrored and the
          // direction test is inverted.
          final double so = tNodeBox.getY() + tNodeBox.getHeight() * .5d + topPoint.y;
          final double to = sNodeBox.getY() + sNodeBox.getHeight() * .5d + bottomPoint.y;
          EdgeLayoutDescriptor endInfo = nodeInfos.getEdgeInfo(edge).getDescriptor();
          double stub = spacing.ceil(endInfo.getOctilinearSegmentLength() / SQRT_2);
          if(2 != box.getDirection()) {
            if (to - so <= 2* stub) {
              edgePath.addPoint(box.position + (to - so) * .5d, so);
              edgePath.addPoint(box.position - (to - so) * .5d, to);
            } else {
              edgePath.addPoint(box.position+stub, so);
              edgePath.addPoint(box.position, so+stub);
              edgePath.addPoint(box.position, to-stub);
              edgePath.addPoint(box.position-stub, to);
            }            
          }else {
            if (so - to <= 2* stub) {
              edgePath.addPoint(box.position + (so - to) * .5d, so);
              edgePath.addPoint(box.position - (so - to) * .5d, to);
            } else {
              edgePath.addPoint(box.position+stub, so);
              edgePath.addPoint(box.position, so-stub);
              edgePath.addPoint(box.position, to+stub);
              edgePath.addPoint(box.position-stub, to);
            }
          }
          
        }
        }
        
      }
      
      // Snaps the x range outward to the grid. If the width is not a multiple of twice the
      // spacing, the range is widened by one spacing on the left. For example, with spacing 10: 3
      // to 47 becomes 0 to 50, and because 50 % 20 = 10, minX moves to -10.
      if (spacing.isEnabled()) {
        final double sd = spacing.getSpacing();
        minX = spacing.floor(minX);
        maxX = spacing.ceil(maxX);
        if(((maxX-minX)%(2*sd))!=0.0) {
          minX -= sd;
        }
      }
      // When minX exceeds maxX, for example because no box was placed, the rectangle starts at x 0
      // with width xoff.
      if (minX > maxX) {
        return new Rectangle2D.Double(0, minY,
                xoff,
                maxY - minY);
      } else {
        return new Rectangle2D.Double(minX, minY,
            Math.max(xoff, maxX - minX),
            maxY - minY);        
      }
    } else {
      return null;
    }
  }
  
  /** Decides from the edge's routing style whether the edge is routed
   * the simple way.
   */
  private boolean isSimpleEdge(LayoutInfos nodeInfos, 
      Edge edge){
    // Missing infos or a missing descriptor count as simple. Otherwise the first matching category
    // chooses which style value to test: needsSpacing, then same level, then regular. The edge is
    // simple when that chosen style value is 0.
    if(nodeInfos==null ||
        nodeInfos.getEdgeInfo(edge)==null ||
        nodeInfos.getEdgeInfo(edge).getDescriptor()==null) {
          return true;
    }
    
    RoutingStyle style = nodeInfos.getEdgeInfo(edge).getDescriptor().getRoutingStyle();
    if(needsSpacing(edge, nodeInfos)) {
      return style.getLabelStyle()==0;
    }else if(isOnSameLevel(edge, nodeInfos)) {
      return style.getSameLayerStyle()==0;
    }else {
      return style.getRegularStyle()==0;
    }

  }
  
  /** Checks whether the edge connects nodes of the same layer; if it has an
   *  associated edge, that one is checked instead and none of the end nodes
   *  may be of type 15.
   **/
  private static boolean isOnSameLevel(Edge edge,
      LayoutInfos nodeInfos){
    // When an associated edge exists, the edge's own end layers are ignored. Its own end node
    // infos are still checked for type 15.
    Edge other = nodeInfos.getEdgeInfo(edge).getAssociatedEdge();
    
    NodeInfo s0 = nodeInfos.getNodeInfo(edge.source());
    NodeInfo t0 = nodeInfos.getNodeInfo(edge.target());
    if(other == null) {
      return s0.getLayer()==t0.getLayer();
    } else {
      NodeInfo s1 = nodeInfos.getNodeInfo(other.source());
      NodeInfo t1 = nodeInfos.getNodeInfo(other.target());
      
      return !(isLabelType(s0) || isLabelType(t0) || isLabelType(s1) || isLabelType(t1) ) && 
             s1.getLayer()==t1.getLayer();
    }
  }
  
  
  /**
   * Accepts null because needsSpacing passes null infos when there is no associated edge.
   */
  private static boolean isLabelType(NodeInfo nI) {
    if(nI==null) return false;
    
    return nI.getType() == 15;
  }
  
  private static boolean needsSpacing(Edge edge,
      LayoutInfos nodeInfos){
    NodeInfo s0 = nodeInfos.getNodeInfo(edge.source());
    NodeInfo t0 = nodeInfos.getNodeInfo(edge.target());
    Edge other = nodeInfos.getEdgeInfo(edge).getAssociatedEdge();
    NodeInfo s1 = other==null ? null : nodeInfos.getNodeInfo(other.source());
    NodeInfo t1 = other==null ? null : nodeInfos.getNodeInfo(other.target());
    
    // True if either end of the edge has type 8 or 9, or if any end of the edge or of its
    // associated edge has type 15.
    return s0.getType() == 8 || 
           s0.getType() == 9 ||
           t0.getType() == 8 ||
           t0.getType() == 9 ||
           isLabelType(s0) || isLabelType(t0) || isLabelType(s1) || isLabelType(t1);
  }
  

  /**
   * Walks each layer that is not type 1 from left to right. nodeIndex starts at -1 and holds the
   * position of the last node that was type 0 or had an edge flipped. For a node of type 0, 12,
   * 13, 15 or 17, an edge not matched by the filter can be flipped. This applies when its opposite
   * end lies to the left, at or after nodeIndex, and its ports allow it. The collector then gets
   * side 8 at this node and side 4 at the other.
   */
  public void assignLanes(LayoutGraph graph, Layers layering, LayoutInfos nodeInfos, EdgeCollector edgeCollector) { 
    for(int i=0; i<layering.size(); ++i) {
      final Layer layer = layering.getLayer(i);
      int type;
      
      type = layer.getType();
      if(type == 1) continue;
      
      int index = 0;
      int nodeIndex = -1;
      for (ListCell nodeIt = layer.getNodes().firstCell(); nodeIt != null; nodeIt = nodeIt.next()) {
        final Node node = (Node)nodeIt.getInfo();
        final NodeInfo nodeInfo = nodeInfos.getNodeInfo(node);
        
        type = nodeInfo.getType();
        boolean nodeFlipped = false;
        if((type == 0) || 
           (type == 12) || 
           (type == 13) || 
           (type == 15) ||
           (type == 17)) {
          
          for (ListCell eIt = nodeInfo.firstEdgeCell(); eIt != null; eIt = eIt.next()) {
            final Edge edge = (Edge)eIt.getInfo();
            final EdgeData edgeInfo = nodeInfos.getEdgeInfo(edge);

            final Edge originalEdge = edgeInfo.getAssociatedEdge() != null ? edgeInfo.getAssociatedEdge() : edge;
           
            if(!edgeFilter.matches(originalEdge)) {
              final Node otherNode = edge.opposite(node);
              final NodeInfo otherNodeInfo = nodeInfos.getNodeInfo(otherNode);

              final int lowestNodeIndex = otherNodeInfo.getPosition();
              

              // The position is compared with the loop counter index, so positions must follow the
              // layer's list order. For example, with nodes at 0 (type 0), 1 and 2, nodeIndex is 0
              // when node 2 is reached, so an edge from 2 to 0 qualifies. If node 1 were also type
              // 0, nodeIndex would be 1 and that edge would be skipped.
              if (lowestNodeIndex < index && nodeIndex <= lowestNodeIndex) {
                final boolean atSource = edge.source() == node;
                // port constraint at this node and at the other node
                final PortConstraint sp;
                final PortConstraint tp;
                if (atSource) {
                  sp = edgeInfo.getSourcePortConstraint();
                  tp = edgeInfo.getTargetPortConstraint();
                } else {
                  sp = edgeInfo.getTargetPortConstraint();
                  tp = edgeInfo.getSourcePortConstraint();
                }
                
                // The edge is flipped only if this node's constraint is absent, any-side or left,
                // and the opposite node's constraint is absent, any-side or right. Any other
                // constraint leaves the edge as it is.
                if ((sp == null || sp.isAtAnySide() || sp.isAtLeft())
                    && (tp == null || tp.isAtAnySide() || tp.isAtRight())) {
                  nodeFlipped = true;
                  // The collector entry is reset before the new constraints are set. Each new
                  // constraint keeps the strong flag of the constraint it replaces, and an absent
                  // constraint counts as not strong.
                  edgeCollector.reset(edge);
                  if (atSource) {
                    edgeCollector.setPortConstraint(edge, true, PortConstraint.create((byte) 8, sp != null && sp.isStrong()));
                    edgeCollector.setPortConstraint(edge, false, PortConstraint.create((byte) 4, tp != null && tp.isStrong()));
                  } else {
                    edgeCollector.setPortConstraint(edge, false, PortConstraint.create((byte) 8, sp != null && sp.isStrong()));
                    edgeCollector.setPortConstraint(edge, true, PortConstraint.create((byte) 4, tp != null && tp.isStrong()));
                  }
                }
              }
            }
          }
        }
                    
        // Advancing nodeIndex here means later nodes cannot flip edges that reach past this node.
        if (type == 0 || nodeFlipped) {
          nodeIndex = index;
        }

        ++index;
      }
    }    
  }

  
  /**
   * Final pass. Each edge whose source is in this layer and whose routed flag equals before is
   * unhidden and gets bends from its placed EdgeBox. It is then hidden again. Self loops are only
   * hidden again. Ports on side 4 or 8 start or end with an extra bend at port height plus gap.
   * Other ends connect directly.
   */
  public void placeEdgeSegments(LayoutGraph graph, EdgeBoxes edgeBoxes, 
      Layer layer, LayoutInfos nodeInfos, boolean before, double gap)
  {    
    for (ListCell it = layer.getNodes().firstCell(); it != null; it = it.next()) {
      final Node node = (Node)it.getInfo();
      final NodeInfo nodeInfo = nodeInfos.getNodeInfo(node);
        
      // Don't do anything if there are no edges.
      if (nodeInfo.getEdgeCount() <= 0) {
        continue;
      }
                
      for (ListCell eit = nodeInfo.firstEdgeCell(); eit != null; eit = eit.next()) {
        final Edge edge = (Edge)eit.getInfo();

        // Only edges starting at this node and lying on the requested side.
        if (edge.source() != node || before != isRouted(nodeInfos, edge)) {
          continue;
        }
          
        graph.unhide(edge);
          
        final EdgeLayout path = graph.getEdgeLayout(edge);
          
        final EdgeData edgeInfo = nodeInfos.getEdgeInfo(edge);
        // self loops are only hidden again
        if(edgeInfo.getType() == 4) {
          graph.hide(edge);
          continue;
        }

        final PortConstraint sp = edgeInfo.getSourcePortConstraint();
        final boolean sflip = sp != null &&
          (sp.getSide() == 4 || sp.getSide() == 8);
        final PortConstraint tp = edgeInfo.getTargetPortConstraint();
        final boolean tflip = tp != null &&
          (tp.getSide() == 4 || tp.getSide() == 8);

        // A simple edge gets a horizontal run at the box position. For example, source x 10,
        // target x 60 and position 80 give the bends (10,80) and (60,80). A side port at the
        // target instead adds a drop from that run to the target port height plus gap.
        if (isSimpleEdge(nodeInfos, edge)) {
          double sx = 0;
          if (sflip) {
            Point bp = path.getPoint(0);
            sx = bp.x;
            path.setPoint(0, sx, graph.getSourcePointAbs(edge).y + gap);
          } else {
            Point bp = graph.getSourcePointAbs(edge);
            sx = bp.x;
          }
              
          if (tflip) {
            final EdgeLayout bl = 
              graph.getEdgeLayout(edge);
            Point bp = path.getPoint(bl.pointCount() - 1);
            double tx = bp.x;
            bl.setPoint(bl.pointCount() - 1, sx, edgeBoxes.getPosition(edge));
            bl.addPoint(tx, edgeBoxes.getPosition(edge));
            bl.addPoint(tx, graph.getTargetPointAbs(edge).y + gap);
          } else {
            Point bp = graph.getTargetPointAbs(edge);
            double tx = bp.x;
            path.addPoint(sx, edgeBoxes.getPosition(edge));
            path.addPoint(tx, edgeBoxes.getPosition(edge));
          }
        } else {
        double lowerEdgeX = graph.getSourcePointAbs(edge).x;
        double upperEdgeX = graph.getTargetPointAbs(edge).x;
        if (sflip) {
          Point bp = path.getPoint(0);
          lowerEdgeX = bp.x;
        }
        if (tflip) {
          final EdgeLayout bl = 
            graph.getEdgeLayout(edge);
          Point bp = path.getPoint(bl.pointCount() - 1);
          upperEdgeX = bp.x;
        }
          
        //routing stubs
        double stub = nodeInfos.getEdgeInfo(edge).getDescriptor().getOctilinearSegmentLength() / SQRT_2;
        EdgeBox box = edgeBoxes.getBox(edge);
        // Direction 0 flips the sign of the end corrections. For example, with position 100, from
        // 40 and fromBase 30, lowerEdgeY is 110, or 90 when direction is 0.
        boolean swapped = box.getDirection() == 0;
        int flag = swapped ? -1 : 1;
          
        double lowerEdgeY = box.position + flag *(box.from - box.fromBase);
        double upperEdgeY = box.position + flag *(box.toBase - box.to);
        final EdgeLayout bl = path;
        bl.clearPoints();
        // When the source is not left of the target, the two end heights are exchanged. The ends
        // then match the order in which the horizontal run is drawn.
        boolean leftToRight = (lowerEdgeX < upperEdgeX);
        if(!leftToRight) {
          double temp = lowerEdgeY;
          lowerEdgeY = upperEdgeY;
          upperEdgeY = temp;
        }
          
        // Side-port start. If the port level is farther than one stub from the run's end height,
        // three bends form a horizontal stub, a diagonal and a vertical. Otherwise a single
        // diagonal bend covers the distance yDiff. A corner bend is added only when leftToRight
        // differs from left.
        if (sflip) {
          final double ly = graph.getSourcePointAbs(edge).y + gap;
          final boolean left = sp.getSide() == 4;

          final double yDiff = Math.abs(ly - lowerEdgeY);
          if(yDiff > stub) {
            bl.addPoint(left ? lowerEdgeX - stub : lowerEdgeX + stub, ly);
            bl.addPoint(lowerEdgeX, swapped ? ly + stub : ly - stub);
            bl.addPoint(lowerEdgeX, lowerEdgeY);
          } else {
            bl.addPoint(left ? lowerEdgeX - yDiff : lowerEdgeX + yDiff, ly);
            if (leftToRight != left) {
              bl.addPoint(lowerEdgeX, lowerEdgeY);
            }
          }
        } else {
          bl.addPoint(lowerEdgeX, lowerEdgeY);
        }
          
        // The horizontal run along box.position goes from box.from to box.to, taken in the order
        // given by leftToRight.
        final double t0 = leftToRight ? box.from : box.to;
        final double t1 = leftToRight ? box.to : box.from;
        bl.addPoint(t0, box.position);
        bl.addPoint(t1, box.position);
          
        // The target-side handling mirrors the source side, with side 8 treated as right.
        if (tflip) {
          final double uy = graph.getTargetPointAbs(edge).y + gap;
          final boolean right = tp.getSide() == 8;
          final double yDiff = Math.abs(uy - upperEdgeY);

          if(yDiff > stub) {
            bl.addPoint(upperEdgeX, upperEdgeY);
            bl.addPoint(upperEdgeX, swapped ? uy + stub : uy - stub);
            bl.addPoint(right ?  upperEdgeX + stub : upperEdgeX - stub, uy);
          } else {
            if (leftToRight != right) {
              bl.addPoint(upperEdgeX, upperEdgeY);
            }
            bl.addPoint(right ? upperEdgeX + yDiff : upperEdgeX - yDiff, uy);
          }
        } else {
          bl.addPoint(upperEdgeX, upperEdgeY);
        }
        }
        // Hiding the edge again keeps the graph free of same-layer edges until unrouteAll shows
        // them.
        graph.hide(edge);
      }
    }
  }
  
  /**
   * Reads the flag from the LayoutInfos passed in, not from the field. countOverlaps is one of the
   * places that sets it.
   */
  public boolean isRouted(LayoutInfos nodeInfos, Edge edge) {
    return nodeInfos.getEdgeInfo(edge).isRouted();
  }
  
  public EdgeList getSelectedEdges() {
    return selectedEdges;
  }
  
  public double getDefaultGap() {
    return defaultGap;
  }
  
  /**
   * edgeGap uses this value for edges without a descriptor, and configure applies the context's
   * minimum distance through this method.
   */
  public void setDefaultGap(double dGap) {
    defaultGap = dGap;
  }
}
