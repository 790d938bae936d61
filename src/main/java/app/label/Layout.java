/*
 * A graph with its geometry and labels: the bounds of each vertex, the path of each route and the
 * route owning each edge label. A concrete layout graph supplies them.
 */
package app.label;

import app.geom.Rect;
import app.geom.Slots;
import app.graph.Graph;
import app.graph.Route;
import app.graph.Vertex;

public abstract class Layout extends Graph {

  public abstract Rect getBounds(Vertex node);

  public abstract Slots getSlots(Route edge);

  public abstract Route getRoute(LabelElement label);
}
