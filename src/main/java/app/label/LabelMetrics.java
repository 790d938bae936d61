/*
 * Measures of the elements labels are placed around.
 */
package app.label;

import app.geom.Rect;
import app.graph.Vertex;

public class LabelMetrics {

  public static Rect nodeBounds(Layout layout, Vertex node) {
    return layout.getBounds(node);
  }
}
