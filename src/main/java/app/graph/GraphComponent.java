/*
 * A Swing component showing a graph; updates of its display can be suspended.
 */
package app.graph;

import javax.swing.JComponent;

public class GraphComponent extends JComponent {
  private final Graph graph;
  private boolean updateSuspended;

  public GraphComponent(Graph graph) {
    this.graph = graph;
  }

  public Graph getGraph() {
    return graph;
  }

  public boolean isUpdateSuspended() {
    return updateSuspended;
  }

  public void setUpdateSuspended(boolean updateSuspended) {
    this.updateSuspended = updateSuspended;
  }
}
