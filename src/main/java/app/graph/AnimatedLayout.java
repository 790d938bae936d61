/*
 * Animates a graph from its current geometry to the geometry held in a GraphLayout. start()
 * records each node's bounds and each edge's end points, works out per-bend offsets, and puts
 * tween models on changed ports and edge ends; it may insert extra bends so that old and new
 * routes line up. animate(v) blends every value from start to target while v < 1. At v >= 1 it
 * puts the target port models back, applies the layout and rebuilds the edge-end models. The view
 * is also panned to a focus node, zoomed to fit through a sub-animation, or zoomed to the new
 * bounds at once. Calls must go start, then animate with rising v, then restoreView, because
 * animate indexes the arrays built in start by cursor position.
 */
package app.graph;

import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.ScrollPaneConstants;

import app.anim.Animation;
import app.core.Edge;
import app.core.EdgeCursor;
import app.core.Graph;
import app.core.Node;
import app.core.NodeCursor;
import app.geom.Coordinate;
import app.geom.Geometry;
import app.geom.Location;
import app.geom.Position;
import app.layout.EdgeLayout;
import app.layout.EdgePortLayout;
import app.layout.GraphLayout;
import app.layout.LayoutApplier;
import app.layout.NodeLayout;
import app.layout.NodePortLayout;
import app.layout.SimpleNodeLayout;
import app.util.Conversions;
import app.util.DebugLog;

final class AnimatedLayout implements Animation
{
    /**
     * The view's graph; its nodes, bends and ports are changed in place during the animation.
     */
    final ViewGraph graph;
    /**
     * Target geometry, read through a GraphLayoutAdapter built over the graph and the layout
     * passed to the constructor.
     */
    final GraphLayout layoutData;
    /**
     * Start values per node, indexed by position in graph.nodes() order; animate walks the same
     * cursor and relies on that order.
     */
    double[] startX, startY;
    double[] startWidth, startHeight;
    /**
     * True where the target width or height differs exactly from the start size; only those nodes
     * get their size blended.
     */
    boolean[] changed;
    /**
     * Per-edge bend offsets, indexed by edge cursor position and then bend index; animate moves
     * each bend by the step delta times its offset.
     */
    double[][] offsetX;
    double[][] offsetY;
    /**
     * Matching table used only inside start: order[k][j] holds the matched point index on the
     * other route, or -1 when unmatched.
     */
    int[][] order;
    /**
     * Edge source points recorded at start, per edge index; animate blends from these toward the
     * layout's source points.
     */
    Coordinate[] startPoints;
    Coordinate[] endPoints;
    /**
     * Defaults to 300 and is handed to the zoom sub-animation as its duration.
     */
    long duration;
    /**
     * The v of the previous animate call; start resets it to 0 so that bend deltas add up to v
     * times the offset.
     */
    double progress;
    /**
     * Maps each tweened edge end to the model it had before tweening; the LinkedHashMap keeps
     * insertion order, and the stored model's factory rebuilds the end model when the animation
     * finishes.
     */
    Map tweens;
    GraphView view;
    /**
     * Scroll bar policies captured by start before they are forced to NEVER; restoreView puts them
     * back.
     */
    int savedHorizontalPolicy, savedVerticalPolicy;
    /**
     * Centre the view pans or zooms toward, computed in start from the focus node or the fitted
     * bounds.
     */
    Point2D targetCenter;
    Point2D center;
    Node focus;
    boolean fit;
    boolean centering;
    /**
     * Zoom animation created only in the fit branch of start and driven by animate with the same
     * v.
     */
    private Animation subAnimation;
    boolean animateNodes, animateEdges;
    private final BoundsTransformer transformer;
    /**
     * Stored and returned by the accessors; nothing else here reads it.
     */
    private boolean enabled;

    /**
     * Defaults: duration 300, with node and edge animation both on.
     */
    public AnimatedLayout(GraphView view,
                          GraphLayout layoutData,
                          BoundsTransformer transformer)
    {
        this.transformer = transformer;
        this.graph = view.getGraph();
        this.view = view;
        this.layoutData = new GraphLayoutAdapter(graph, layoutData);
        this.duration = 300;
        this.enabled = true;
        this.animateEdges = true;
        this.animateNodes = true;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public long getDuration()
    {
        return duration;
    }

    public void setDuration(long duration)
    {
        this.duration = duration;
    }

    public void setFocus(Node focus)
    {
        this.focus = focus;
    }

    public boolean isFit()
    {
        return fit;
    }

    public void setFit(boolean fit)
    {
        this.fit = fit;
    }

    boolean isAnimateEdges()
    {
        return animateEdges;
    }

    void setAnimateEdges(boolean animateEdges)
    {
        this.animateEdges = animateEdges;
    }

    boolean isAnimateNodes()
    {
        return animateNodes;
    }

    void setAnimateNodes(boolean animateNodes)
    {
        this.animateNodes = animateNodes;
    }

    /**
     *  start the animation from the current state of the graph and the
     *  destination state as contained in the layout data.
     */
    public void start()
    {
        // Captured so that the focus pan can blend from the current centre to targetCenter.
        center = view.getCenter();
        progress = 0;

        // Saved before any branch below changes the policies to NEVER.
        savedVerticalPolicy = view.getVerticalScrollBarPolicy();
        savedHorizontalPolicy = view.getHorizontalScrollBarPolicy();

        int nodeCount = graph.nodeCount();
        startX = new double[nodeCount];
        startY = new double[nodeCount];
        startWidth = new double[nodeCount];
        startHeight = new double[nodeCount];
        changed = new boolean[nodeCount];

        // One scratch layout reused for every node to hold its current routing bounds; one shared
        // PathTweenModel serves all port tweens.
        SimpleNodeLayout currentBounds = new SimpleNodeLayout();
        PathTweenModel tweenModel = new PathTweenModel(null);

        int i = 0;
        final boolean noAnimNodes = !isAnimateNodes();
        for (NodeCursor iter = graph.nodes(); iter.ok();)
        {
            Node node = iter.node();
            NodeLayout b = layoutData.getNodeLayout(iter.node());
            startX[i] = graph.getX(node);
            startY[i] = graph.getY(node);
            startWidth[i] = graph.getWidth(node);
            startHeight[i] = graph.getHeight(node);
            // Exact double comparison: any difference marks the node, and equal sizes leave its
            // size untouched during animation.
            changed[i] = (b.getWidth() != startWidth[i]) ||
                         (b.getHeight() != startHeight[i]);

            // compute old and new port routes

            NodePortLayout[] routes = layoutData.getNodePortLayouts(node);

            if (routes != null)
            {
                RoutingOptions ri = graph.getRoutingOptions(node);

                currentBounds.setSize(ri.getWidth(), ri.getHeight());
                currentBounds.setLocation(ri.getX(), ri.getY());

                // Ports are paired by index; extra ports on either side are ignored.
                int m = Math.min(ri.portCount(), routes.length);
                for (int j = 0; j < m; ++j)
                {
                    NodePort portInfo = ri.getPort(j);
                    if (!equalsNullSafe(portInfo.getParameter(),
                                        routes[j].getParameter()))
                    {
                        // With node animation off, the new parameter is applied at once and no
                        // tween is made.
                        if (noAnimNodes)
                        {
                            portInfo.setParameter(routes[j].getParameter());
                            continue;
                        }

                        Location location = portInfo.getLocation();
                        Position p =
                            new Position(location.getX(), location.getY());
                        // tween only if the current model reproduces the current location
                        if (portInfo.getModel().locate(p, currentBounds, portInfo.getParameter()).equals(location))
                        {
                            // The end location is computed against the node's target layout b, so
                            // the tween ends where the new model would place the port.
                            Location np = routes[j].getModel().locate(p, b, routes[j].getParameter());
                            portInfo.setModel(tweenModel, new LocationTween(location, np));
                        }
                        else
                        {
                            portInfo.setParameter(routes[j].getParameter());
                        }
                    }
                }
            }

            // The cursor advances here rather than in the for header, so every path through the
            // body must reach this point.
            iter.next();
            ++i;
        }

        // compute edge bend offsets
        int nEdges = graph.edgeCount();
        // Arrays sized by edge count and indexed by k in edge cursor order; entries of edges
        // skipped below stay null.
        offsetX = new double[nEdges][];
        offsetY = new double[nEdges][];
        order = new int[nEdges][];
        startPoints = new Coordinate[nEdges];
        endPoints = new Coordinate[nEdges];
        EndTweenFactory tweenFactory = new EndTweenFactory(null);

        // create dummy tween for "null"
        tweens = new LinkedHashMap();
        tweens.put(null, null);

        final boolean noAnimEdges = !isAnimateEdges();
        int k = 0;
        Rectangle2D.Double old = new Rectangle2D.Double();
        for (EdgeCursor iter = graph.edges(); iter.ok(); ++k)
        {
            Edge e = iter.edge();
            EdgeAppearance data = graph.getEdgeAppearance(e);
            data.calcBounds(old);

            EdgeLayout edgeLayout = layoutData.getEdgeLayout(e);

            if (edgeLayout == null)
            {
                // The for header advances only k, so the cursor must be moved here before
                // continuing.
                DebugLog.log("EdgeLayout is null! " + e);
                iter.next();
                continue;
            }

            // iN is the current bend count and iO is the target point count; the branches below
            // reconcile the two.
            int iN = data.bendCount();
            int iO = edgeLayout.pointCount();

            /* save start points of edge */
            startPoints[k] = data.getSourcePoint();
            endPoints[k] = data.getTargetPoint();
            /* setup tweens for these points */
            EdgeEnd p = EdgeEnd.atSource(data);
            // An end already in the map is not tweened twice. Its original model is saved as the
            // value so the finish step can rebuild it.
            if (!tweens.containsKey(p))
            {
                tweens.put(p, p.getModel());
                p.setModel(tweenFactory.create(startPoints[k],
                                               edgeLayout.getSourcePoint()));
            }
            p = EdgeEnd.atTarget(data);
            if (!tweens.containsKey(p))
            {
                tweens.put(p, p.getModel());
                p.setModel(tweenFactory.create(endPoints[k],
                                               edgeLayout.getTargetPoint()));
            }

            if (iO > iN)
            {
                /*****************************************************
                 * more points on the new edge: map old bends to their
                 * nearest new points
                 *****************************************************/

                offsetX[k] = new double[iO];
                offsetY[k] = new double[iO];
                order[k] = new int[iO];
                Arrays.fill(order[k], -1);
                // new_i only moves forward, so matches keep their order. The last argument, m - l
                // - 1, keeps that many target points free for the points still to match. With 2
                // old and 4 new points, the first search covers indices 0..2 and the second starts
                // after the first match.
                int new_i = 0;

                int last = -1;
                for (int l = 0, m = data.pointCount(); l < m; ++l)
                {
                    new_i = nearestPointIndex(data.getPoint(l),
                                              edgeLayout, new_i, m - l - 1);
                    order[k][new_i] = l;
                    ++new_i;
                }

                // For each matched target index, the unmatched target points since the previous
                // match become new bends; last = -1 stands for the source end.
                for (int l = 0; l < order[k].length; ++l)
                {
                    if (order[k][l] > -1) // hit an existing index
                    {
                        spaceBendPoints(data, edgeLayout, k, last, l);
                        last = l;
                    }
                }
                // Covers the target points after the final match up to the target end (i2 = iO).
                spaceBendPoints(data, edgeLayout, k, last, iO);

                // store coords offsets
                int idx = 0;
                // Bends are paired with target points by position, and each offset is target minus
                // current.
                for (BendCursor points = data.bends(); points.ok(); ++idx)
                {
                    Coordinate np = edgeLayout.getPoint(idx);
                    offsetX[k][idx] = np.x - points.bend().getX();
                    offsetY[k][idx] = np.y - points.bend().getY();
                    points.next();
                }
                // The table is not read again for this edge once offsets are stored.
                order[k] = null;
            }
            else if (iO < iN)
            {
                /********************************************************
                 * fewer points on the new edge: map new points to their
                 * nearest old bends
                 *******************************************************/
                offsetX[k] = new double[iN];
                offsetY[k] = new double[iN];
                order[k] = new int[iN];
                Arrays.fill(order[k], -1);
                // Each target point is matched to the nearest old bend at or after the previous
                // match, and its offset is set here. Unmatched bends get offsets below that pull
                // them onto the line between neighbouring matches.
                int new_i = 0;

                int last = -1;
                for (int l = 0; l < iO; ++l)
                {
                    Coordinate np = edgeLayout.getPoint(l);
                    new_i = nearestPointIndex(np, data,
                                              new_i, iO - l - 1);
                    order[k][new_i] = l;
                    Bend ed = data.getBend(new_i);
                    offsetX[k][new_i] = (np.getX() - ed.getX());
                    offsetY[k][new_i] =
                        (np.getY() - ed.getY());
                    ++new_i;
                }

                for (int l = 0; l < order[k].length; ++l)
                {
                    if (order[k][l] > -1) // hit an existing index
                    {
                        spaceBendPointsAlongEdge(edgeLayout, data, k, last, l);
                        last = l;
                    }
                }
                // The final call handles old bends after the last match, up to the target end.
                spaceBendPointsAlongEdge(edgeLayout, data, k, last, data.pointCount());
            }
            else
            {
                /****************************************************
                 * same number of points: match them in order
                 ***************************************************/
                offsetX[k] = new double[iN];
                offsetY[k] = new double[iN];

                // Equal counts: bends are paired with target points in order, with no matching
                // step.
                int m = 0;
                for (BendCursor points = data.bends(); points.ok(); ++m)
                {
                    Coordinate np = edgeLayout.getPoint(m);
                    offsetX[k][m] = np.getX() - points.bend().getX();
                    offsetY[k][m] = np.getY() - points.bend().getY();
                    points.next();
                }
            }

            // setup port tweens, if necessary
            EdgePortLayout[] routes = layoutData.getEdgePortLayouts(e);

            // Unlike node ports, edge ports are tweened without checking the current location. The
            // end point is located against the edge layout and both endpoint nodes' target
            // layouts.
            if (routes != null)
            {
                int m = Math.min(data.portCount(), routes.length);
                for (int j = 0; j < m; ++j)
                {
                    EdgePort port = data.getPort(j);
                    if (!equalsNullSafe(port.getParameter(),
                        routes[j].getParameter()))
                    {
                        // With edge animation off, the new parameter is applied at once.
                        if (noAnimEdges)
                        {
                            port.setParameter(routes[j].getParameter());
                            continue;
                        }

                        Location location = port.getLocation();
                        Location np = routes[j].getModel().locate(
                            new Position(location.getX(), location.getY()),
                            edgeLayout,
                            layoutData.getNodeLayout(e.source()),
                            layoutData.getNodeLayout(e.target()),
                            routes[j].getParameter());
                        port.setModel(tweenModel, new LocationTween(location, np));
                    }
                }
            }
            iter.next();
        }

        /* throw away dummy value */
        tweens.remove(null);

        // begin the transition:
        // configure the display, if necessary
        if (focus != null)
        {
            // Pan target is the centre of the focus node's target bounds; x = 10 and width 20 give
            // 20.
            NodeLayout b = layoutData.getNodeLayout(focus);
            targetCenter =
                new Point2D.Double(b.getX() + b.getWidth() * .5,
                                   b.getY() + b.getHeight() * .5);
        }
        else if (fit)
        {
            // Scroll bars are disabled and the view updated before any zoom is measured.
            view.setScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER,
                                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
            view.updateView();

            Rectangle r = layoutData.getBoundingBox();
            // A null bounding box, as for an empty graph, leaves the zoom as it is.
            if (r == null)
            {
                return;
            }
            transformBounds(graph, layoutData, r);

            targetCenter =
                new Point2D.Double(r.getX() + r.getWidth() * .5,
                                   r.getY() + r.getHeight() * .5);

            // determine the zoom that fits the new bounds, then restore the current view
            Rectangle visRect = view.getVisibleRect();
            // Probes the fitting zoom: zoomToRect(r) sets it, it is read, and then the old
            // rectangle and zoom are restored. The change then happens gradually through
            // subAnimation instead of all at once.
            double oldZoom = view.getZoom();
            view.zoomToRect(r);

            double targetZoom = view.getZoom();

            view.zoomToRect(visRect);
            view.setZoom(oldZoom);

            subAnimation = new ViewAnimationFactory(view).createZoomAnimation(targetZoom,
                                                              Conversions.toCoordinate(targetCenter),
                                                              duration);
            subAnimation.start();
        }
        else if (!centering)
        {
            // find out node bounds
            Rectangle r = layoutData.getBoundingBox();
            // Neither focus, fit nor centering: the view zooms to the new bounds at once; a null
            // bounding box leaves the view as it is.
            if (r != null)
            {
                transformBounds(graph, layoutData, r);

                view.setScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER,
                                        ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
                view.updateView();
                view.zoomToRect(r);
            }
        }
        else
        {
            // Centering only: scroll bars are hidden and the view refreshed, with no zoom change.
            view.setScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER,
                                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
            view.updateView();
        }
    }

    /**
     * True when both are null or a.equals(b); a null a with a non-null b gives false.
     */
    private static boolean equalsNullSafe(Object a, Object b)
    {
        return a == null ? (a == b) : a.equals(b);
    }

    // inserts bends into the old edge for the new points between the
    // matched indices i1 and i2, projected onto the line between their ends
    private void spaceBendPoints(EdgeAppearance e,
                                 EdgeLayout l,
                                 int k,
                                 int i1,
                                 int i2)
    {
        // Adjacent or equal indices (for example 2 and 3) leave no target points between them to
        // insert.
        if (i1 >= (i2 - 1))
        {
            return;
        }
        Coordinate p1;
        // i1 = -1 means the segment starts at the source end, anchored at the source point shifted
        // by the source routing options' centre.
        if (i1 == -1)
        {
            RoutingOptions source = e.getSourceOptions();
            Coordinate sp = e.getSourcePoint();
            p1 = new Coordinate(sp.getX() + source.getCenterX(),
                                sp.getY() + source.getCenterY());
        }
        else
        {
            p1 = e.getPoint(order[k][i1]);
        }
        Coordinate p2;
        // i2 equal to the target point count means the segment runs to the target end.
        if (l.pointCount() == i2)
        {
            RoutingOptions target = e.getTargetOptions();
            Coordinate tp = e.getTargetPoint();
            p2 = new Coordinate(tp.getX() + target.getCenterX(),
                                tp.getY() + target.getCenterY());
        }
        else
        {
            p2 = e.getPoint(order[k][i2]);
        }

        // With no old bends, or a segment ending at the target, the points are appended in order;
        // a null from appendBend stops further insertion.
        if (e.bendCount() == 0 || l.pointCount() == i2)
        {
            // no existing bend to insert before: append the points
            for (int j = i1 + 1; j < i2; ++j)
            {
                Coordinate p = interpolatePoint(l.getPoint(j), p1, p2);
                if (e.appendBend(p.getX(), p.getY()) == null)
                {
                    return;
                }
            }
            return;
        }

        // insert points for bends of old edge into new edge
        Bend last = e.getBend(order[k][i2]);

        int insertions = 0;
        for (int j = i1 + 1; j < i2; ++j)
        {
            Coordinate p = interpolatePoint(l.getPoint(j), p1, p2);

            Bend ed = e.insertBend(p.getX(), p.getY(), last, 1);

            if (ed == null)
            {
                break;
            }

            ++insertions;
        }

        // update indices
        if (insertions > 0)
        {
            final int offset = order[k][i2];
            for (int l1 = 0; l1 < order[k].length; ++l1)
            {
                if (order[k][l1] >= offset)
                {
                    order[k][l1] += insertions;
                }
            }
        }
    }

    // computes offsets that move the unmatched old bends between i1 and i2
    // onto the line between the matched new points
    private void spaceBendPointsAlongEdge(EdgeLayout l,
                                          EdgeAppearance e,
                                          int k,
                                          int i1,
                                          int i2)
    {
        // No unmatched old bends lie strictly between i1 and i2.
        if (i1 >= (i2 - 1))
        {
            return;
        }
        Coordinate p1;
        if (-1 == i1)
        {
            // The source anchor is the layout's source point shifted by the centre of the source
            // node's target bounds.
            NodeLayout source = this.layoutData.getNodeLayout(e.getEdge().source());
            Coordinate sp = l.getSourcePoint();
            p1 = new Coordinate(sp.getX() + source.getX() + source.getWidth() * .5,
                                sp.getY() + source.getY() + source.getHeight() * .5);
        }
        else
        {
            p1 = l.getPoint(order[k][i1]);
        }
        Coordinate p2;
        if (e.pointCount() == i2)
        {
            // The target anchor is the layout's target point shifted by the centre of the target
            // node's target bounds.
            NodeLayout target = this.layoutData.getNodeLayout(e.getEdge().target());
            Coordinate tp = l.getTargetPoint();
            p2 = new Coordinate(tp.getX() + target.getX() + target.getWidth() * .5,
                                tp.getY() + target.getY() + target.getHeight() * .5);
        }
        else
        {
            p2 = l.getPoint(order[k][i2]);
        }

        // Each unmatched bend gets an offset that moves it to its projection on the p1–p2 line.
        for (int j = i1 + 1; j < i2; ++j)
        {
            Bend b = e.getBend(j);

            Coordinate pi = interpolatePointAt(b.getX(), b.getY(), p1, p2);

            offsetX[k][j] = pi.getX() - b.getX();
            offsetY[k][j] = pi.getY() - b.getY();
        }
    }

    // return closest index of src
    private int nearestPointIndex(Coordinate to,
                                  EdgeLayout src,
                                  int i1,
                                  int i2)
    {
        // Scans src from i1 and stops so that i2 points remain after the candidate; with n = 5, i1
        // = 1 and i2 = 2, only indices 1 and 2 are tried. It returns i1 when the range is empty.
        // Squared distance is used, and ties keep the earlier index.
        int idx = i1;
        double min = Double.MAX_VALUE;
        for (int k = i1, n = src.pointCount(); k + i2 < n; ++k)
        {
            if (k >= n)
            {
                break;
            }
            Coordinate p = src.getPoint(k);
            double dx = to.getX() - p.getX();
            double dy = to.getY() - p.getY();
            double d = dx * dx + dy * dy;
            if (min > d)
            {
                min = d;
                idx = k;
            }
        }
        return idx;
    }

    Rectangle2D transformBounds(Graph g,
                                GraphLayout l,
                                Rectangle2D r)
    {
        // Delegates to the BoundsTransformer given at construction.
        return transformer.transform(g, l, r);
    }

    /**
     * compute animation step. for application to each node and edge.
     */
    public void animate(double v)
    {
        // dv is the step since the last call, and mv weights the start value. At v = 0.25, x =
        // 0.75 * startX + 0.25 * targetX.
        double dv = v - this.progress;
        double mv = 1 - v;
        this.progress = v;

        if (v < 1)
        {
            int i = 0;
            final boolean noAnimEdges = !isAnimateEdges();
            final boolean noAnimNodes = !isAnimateNodes();
            NodeCursor it = graph.nodes();
            for (; it.ok(); ++i)
            {
                Node node = it.node();
                NodeLayout bounds = layoutData.getNodeLayout(node);
                RoutingOptions ri = graph.getRoutingOptions(node);

                // Only nodes whose size changed are resized; the location is always blended.
                if (changed[i]) {
                    ri.setSize(bounds.getWidth() * v +
                               startWidth[i] * mv,
                               bounds.getHeight() * v +
                               startHeight[i] * mv);
                }
                ri.setLocation(bounds.getX() * v +
                               startX[i] * mv,
                               bounds.getY() * v +
                               startY[i] * mv);

                // With node animation off, ports were already updated in start and are skipped
                // here.
                if (noAnimNodes)
                {
                    it.next();
                    continue;
                }

                int port = 0;
                for (int pl = ri.portCount(); port < pl; ++port)
                {
                    final NodePort nodePort = ri.getPort(port);
                    Object p = nodePort.getParameter();
                    // Only ports that start gave a LocationTween parameter are advanced and then
                    // updated.
                    if ((p instanceof LocationTween))
                    {
                        ((LocationTween)p).interpolate(mv, v);
                        nodePort.update();
                    }
                }

                it.next();
            }

            i = 0;
            for (EdgeCursor ei = graph.edges(); ei.ok(); ++i)
            {
                Edge edge = ei.edge();

                EdgeLayout e = layoutData.getEdgeLayout(edge);
                EdgeAppearance data = graph.getEdgeAppearance(edge);

                // Edges that start skipped for a missing layout keep their path.
                if (e == null)
                {
                    ei.next();
                    continue;
                }

                Coordinate a = e.getSourcePoint();
                Coordinate a1 = startPoints[i];
                data.getSourceEnd().setLocation(a.getX() * v +
                                                a1.getX() * mv,
                                                a.getY() * v +
                                                a1.getY() * mv);

                a = e.getTargetPoint();
                a1 = endPoints[i];
                data.getTargetEnd().setLocation(a.getX() * v +
                                                a1.getX() * mv,
                                                a.getY() * v +
                                                a1.getY() * mv);

                int i2 = 0;
                // Bends are moved by increments rather than set outright, so the total movement
                // depends on progress starting at 0.
                for (BendCursor points = data.bends(); points.ok(); ++i2)
                {
                    points.bend().moveBy(dv * offsetX[i][i2],
                                         dv * offsetY[i][i2]);
                    points.next();
                }

                if (noAnimEdges)
                {
                    ei.next();
                    continue;
                }

                int l = 0;
                for (int bl = data.portCount(); l < bl; ++l)
                {
                    final EdgePort edgePort = data.getPort(l);
                    Object p = edgePort.getParameter();

                    if ((p instanceof LocationTween))
                    {
                        ((LocationTween)p).interpolate(mv, v);
                        edgePort.update();
                    }
                }

                ei.next();
            }

            // Each tweened edge end's model is advanced; start installed these models, so the cast
            // to Tween relies on them still being in place.
            if (!tweens.isEmpty())
            {
                Iterator alPoints = tweens.keySet().iterator();
                while (alPoints.hasNext())
                {
                    EdgeEnd tPoint = (EdgeEnd)alPoints.next();
                    ((Tween)tPoint.getModel()).interpolate(mv, v);
                }
            }
        }
        else
        {
            // reset ports.
            if (isAnimateNodes())
            {
                // At v >= 1, each port gets the target model and parameter, which replaces any
                // LocationTween parameter.
                for (NodeCursor iter = graph.nodes(); iter.ok();)
                {
                    Node node = iter.node();
                    NodePortLayout[] routes = layoutData.getNodePortLayouts(node);

                    if (routes == null)
                    {
                        iter.next();
                        continue;
                    }

                    {
                        RoutingOptions ri = graph.getRoutingOptions(node);

                        for (int i = 0, n = Math.min(ri.portCount(),
                            routes.length); i < n; ++i)
                        {
                            ri.getPort(i).setModel(routes[i].getModel(),
                                routes[i].getParameter());
                        }
                    }

                    iter.next();
                }
            }

            if (isAnimateEdges())
            {
                for (EdgeCursor iter = graph.edges(); iter.ok();)
                {
                    Edge edge = iter.edge();
                    EdgePortLayout[] routes = layoutData.getEdgePortLayouts(edge);

                    if (null == routes)
                    {
                        iter.next();
                        continue;
                    }

                    {
                        EdgeAppearance data = graph.getEdgeAppearance(edge);

                        for (int i = 0, n = Math.min(data.portCount(),
                            routes.length); i < n; ++i)
                        {
                            data.getPort(i).setModel(routes[i].getModel(),
                                                     routes[i].getParameter());
                        }
                    }

                    iter.next();
                }
            }

            // Writes the target layout onto the graph after all ports have their final models.
            LayoutApplier.apply(graph, layoutData);

            // tweens: finish model modifications
            if (!tweens.isEmpty())
            {
                // Each end tween is set to its final state, then the end gets a new model built by
                // the saved original model's factory from the end's owner and parameter.
                Iterator alPoints = tweens.entrySet().iterator();
                while (alPoints.hasNext())
                {
                    Map.Entry entry = (Map.Entry)alPoints.next();

                    final EdgeEnd tPoint = (EdgeEnd)entry.getKey();

                    ((Tween)tPoint.getModel()).interpolate(0, 1);
                    tPoint.setModel(((EndModel)entry.getValue()).getFactory().
                        create(tPoint.getOwner(), tPoint.getParameter()));
                }
            }
        }

        // pan to new focus
        if (focus != null)
        {
            // The centre is blended from the start centre to targetCenter. The early return skips
            // the zoom sub-animation, which start creates only when there is no focus.
            view.setCenter(center.getX() * mv +
                           targetCenter.getX() * v,
                           center.getY() * mv +
                           targetCenter.getY() * v);
            return;
        }

        if (fit && subAnimation != null)
        {
            // The zoom sub-animation follows the same progress value.
            subAnimation.animate(v);
        }
    }

    /**
     * restores the view settings changed for the animation.
     */
    public void restoreView()
    {
        // Drops the tween map; the sub-animation restores its own view changes before bounds,
        // scroll bars and the saved policies are reset.
        tweens = null;
        if (subAnimation != null)
        {
            subAnimation.restoreView();
        }

        view.updateBounds();
        view.adjustScrollBars();
        view.setScrollBarPolicy(
            savedVerticalPolicy, savedHorizontalPolicy);
        view.refresh();
        view.updateView();
    }

    // return the point on the line between p1 and p2 which is closest to
    // given point point.
    private static Coordinate interpolatePoint(
        Coordinate point,
        Coordinate p1, Coordinate p2)
    {
        // Projects point onto the line through p1 and p2 using Geometry.closestPointOnLine.
        return Geometry.closestPointOnLine(
            point.getX(), point.getY(),
            p1.getX(), p1.getY(), p2.getX(), p2.getY());
    }

    private static Coordinate interpolatePointAt(double x,
                                                 double y,
                                                 Coordinate p1,
                                                 Coordinate p2)
    {
        // Same projection as interpolatePoint, taking raw coordinates instead of a Coordinate.
        return Geometry.closestPointOnLine(x, y,
                                           p1.getX(), p1.getY(), p2.getX(),
                                           p2.getY());
    }

    public boolean isCentering()
    {
        // Read only by start, so it must be set before start to take effect.
        return centering;
    }

    public void setCentering(boolean centering)
    {
        this.centering = centering;
    }
}
