/*
 * An edge label of a LayoutGraph: the edge it belongs to and its preferred placement.
 */
package layout;

import app.label.LabelConfig;
import app.label.LabelElement;
import graph.Edge;

/**
 * A label of an edge.
 */
public class EdgeNode extends LabelElement implements Element
{
  final Edge edge;

  public EdgeNode(Edge edge, LabelConfig config)
  {
    super(config);
    this.edge = edge;
  }
}
