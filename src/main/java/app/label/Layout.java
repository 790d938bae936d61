/*
 * A graph with its geometry and labels: the bounds of each vertex, the path of each route and the
 * route owning each edge label. A concrete layout graph (a Graph) supplies them.
 */
package app.label;

import app.geom.Rect;
import app.geom.Slots;
import app.graph.Route;
import app.graph.Vertex;

public interface Layout {

  Rect getBounds(Vertex node);

  Slots getSlots(Route edge);

  Route getRoute(LabelElement label);
}
