/*
 * Geometry of a graph: node bounds, edge routes, port layouts (null when there are none) and the
 * bounding box of it all.
 */
package app.layout;

import java.awt.Rectangle;

import app.core.Edge;
import app.core.Node;

public interface GraphLayout
{
    NodeLayout getNodeLayout(Node node);

    NodePortLayout[] getNodePortLayouts(Node node);

    EdgeLayout getEdgeLayout(Edge edge);

    EdgePortLayout[] getEdgePortLayouts(Edge edge);

    Rectangle getBoundingBox();
}
