/*
 * Makes animations of a GraphView's zoom and centre.
 */
package app.graph;

import java.awt.geom.Point2D;

import javax.swing.ScrollPaneConstants;

import app.anim.Animation;
import app.geom.Coordinate;

class ViewAnimationFactory
{
    private final GraphView view;

    ViewAnimationFactory(GraphView view)
    {
        this.view = view;
    }

    /**
     * Blends zoom and centre from their values at start to the targets, exact at v = 1; scroll
     * bars are hidden while it runs and restoreView puts their policies back. The duration is the
     * player's business.
     */
    Animation createZoomAnimation(final double targetZoom, final Coordinate targetCenter,
                                  long durationMs)
    {
        return new Animation()
        {
            double zoom;
            Point2D center;
            int vertical, horizontal;

            public void start()
            {
                zoom = view.getZoom();
                center = view.getCenter();
                vertical = view.getVerticalScrollBarPolicy();
                horizontal = view.getHorizontalScrollBarPolicy();
                view.setScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER,
                                        ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
            }

            public void animate(double v)
            {
                if (v >= 1)
                {
                    view.setZoom(targetZoom);
                    view.setCenter(targetCenter.getX(), targetCenter.getY());
                }
                else
                {
                    view.setZoom(zoom * (1 - v) + targetZoom * v);
                    view.setCenter(center.getX() * (1 - v) + targetCenter.getX() * v,
                                   center.getY() * (1 - v) + targetCenter.getY() * v);
                }
                view.updateView();
            }

            public void restoreView()
            {
                view.setScrollBarPolicy(vertical, horizontal);
            }
        };
    }
}
