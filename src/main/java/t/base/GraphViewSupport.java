/*
 * Base of graph viewers built over a GraphComponent: reaches the component's graph and runs its
 * updates in two steps, a preparation and the repaint itself.
 */
package t.base;

import app.graph.GraphComponent;

public abstract class GraphViewSupport {
  private final GraphComponent component;

  protected GraphViewSupport(GraphComponent component) {
    this.component = component;
  }

  protected Object getOwnerGraph() {
    return component.getGraph();
  }

  protected boolean isUpdateSuspended() {
    return component.isUpdateSuspended();
  }

  /**
   * Marks the component's painted content stale.
   */
  protected void prepareUpdate() {
    component.invalidate();
  }

  protected void performUpdate() {
    component.repaint();
  }

  /**
   * Marks the component and its ancestors for a new layout.
   */
  protected void prepareFullUpdate() {
    component.revalidate();
  }

  protected void performFullUpdate() {
    component.validate();
    component.repaint();
  }
}
