/*
 * Adjusts, in place, the world bounds a view is fitted to (for example to add a margin).
 */
package app.graph;

import java.awt.geom.Rectangle2D;

import app.core.Graph;
import app.layout.GraphLayout;

public interface BoundsTransformer
{
    /**
     * Leaves the bounds as they are.
     */
    BoundsTransformer IDENTITY = (g, l, r) -> r;

    Rectangle2D transform(Graph g, GraphLayout l, Rectangle2D r);
}
