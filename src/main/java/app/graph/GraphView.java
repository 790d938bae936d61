/*
 * A view onto a ViewGraph drawn on a canvas: zoom, world centre and the two scroll-bar policies
 * (JScrollPane's constants). The viewport is the canvas's pixel size; the visible rectangle is in
 * world coordinates.
 */
package app.graph;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import javax.swing.BoundedRangeModel;
import javax.swing.DefaultBoundedRangeModel;
import javax.swing.ScrollPaneConstants;

import app.core.EdgeCursor;
import app.core.NodeCursor;

/**
 * Keeps the view state of a ViewGraph on a canvas: zoom, world centre and scroll-bar policies. The
 * visible world rectangle is the canvas size divided by zoom, centred on the world centre.
 * updateBounds gathers world bounds from each node's routing options and each edge's route.
 * adjustScrollBars then turns those bounds and the visible rectangle into pixel scroll ranges, so
 * it reads whatever updateBounds last stored.
 */
public class GraphView
{
    private final ViewGraph graph;
    private final Component canvas;
    private double zoom = 1, centerX, centerY;
    private int verticalPolicy = ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED;
    private int horizontalPolicy = ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED;
    /**
     * World bounds of the graph, recomputed by updateBounds.
     */
    final Rectangle2D.Double worldBounds = new Rectangle2D.Double();
    /**
     * Scroll ranges in pixels, fitted by adjustScrollBars.
     */
    final BoundedRangeModel horizontalScroll = new DefaultBoundedRangeModel();
    final BoundedRangeModel verticalScroll = new DefaultBoundedRangeModel();

    public GraphView(ViewGraph graph, Component canvas)
    {
        this.graph = graph;
        this.canvas = canvas;
    }

    public ViewGraph getGraph()
    {
        return graph;
    }

    public Point2D getCenter()
    {
        return new Point2D.Double(centerX, centerY);
    }

    public void setCenter(double x, double y)
    {
        centerX = x;
        centerY = y;
    }

    public int getVerticalScrollBarPolicy()
    {
        return verticalPolicy;
    }

    public int getHorizontalScrollBarPolicy()
    {
        return horizontalPolicy;
    }

    public void setScrollBarPolicy(int vertical, int horizontal)
    {
        verticalPolicy = vertical;
        horizontalPolicy = horizontal;
    }

    public double getZoom()
    {
        return zoom;
    }

    public void setZoom(double zoom)
    {
        this.zoom = zoom;
    }

    /**
     * Sets zoom and centre so that the world rectangle r just fits the viewport.
     */
    public void zoomToRect(Rectangle2D r)
    {
        // The smaller ratio wins so both sides fit; for example, an 800×600 canvas and a 400×100
        // rectangle give min(2, 6) = 2. A rectangle side of 0 gives an infinite ratio for that
        // side.
        zoom = Math.min(canvas.getWidth() / r.getWidth(), canvas.getHeight() / r.getHeight());
        centerX = r.getCenterX();
        centerY = r.getCenterY();
    }

    public Rectangle getVisibleRect()
    {
        double w = canvas.getWidth() / zoom;
        double h = canvas.getHeight() / zoom;
        // getBounds rounds outward to whole world units, so the result can be slightly larger than
        // the exact visible area.
        return new Rectangle2D.Double(centerX - w * .5, centerY - h * .5, w, h).getBounds();
    }

    public void updateView()
    {
        canvas.repaint();
    }

    public void updateBounds()
    {
        worldBounds.setRect(0, 0, -1, -1);
        for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next())
        {
            RoutingOptions n = graph.getRoutingOptions(nc.node());
            Rectangle2D.union(worldBounds,
                              new Rectangle2D.Double(n.getX(), n.getY(), n.getWidth(), n.getHeight()),
                              worldBounds);
        }
        // One rectangle is reused for every edge; calcBounds overwrites it each time before the
        // union.
        Rectangle2D.Double route = new Rectangle2D.Double();
        for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next())
        {
            graph.getEdgeAppearance(ec.edge()).calcBounds(route);
            Rectangle2D.union(worldBounds, route, worldBounds);
        }
    }

    /**
     * Fits the scroll ranges to the world bounds and the visible area, in pixels.
     */
    public void adjustScrollBars()
    {
        Rectangle visible = getVisibleRect();
        // While the world bounds are empty, for example with no nodes, the range is just the
        // visible area. Otherwise it covers both, so the visible part lies inside the range.
        Rectangle2D all = worldBounds.isEmpty() ? visible : worldBounds.createUnion(visible);
        // All values are world coordinates times zoom, with the bounds rounded outward; for
        // example, zoom 2 and world x from 10.3 to 50 give a range of 20 to 100.
        horizontalScroll.setRangeProperties((int) (visible.x * zoom), canvas.getWidth(),
                                            (int) Math.floor(all.getMinX() * zoom),
                                            (int) Math.ceil(all.getMaxX() * zoom), false);
        verticalScroll.setRangeProperties((int) (visible.y * zoom), canvas.getHeight(),
                                          (int) Math.floor(all.getMinY() * zoom),
                                          (int) Math.ceil(all.getMaxY() * zoom), false);
    }

    public void refresh()
    {
        // invalidate marks the canvas layout as stale before repainting, whereas updateView only
        // repaints.
        canvas.invalidate();
        canvas.repaint();
    }
}
