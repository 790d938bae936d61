/*
 * Wraps a GraphComponent as a GraphViewer, casting the owner's graph to Graph and running each
 * update only when updates are not suspended.
 */
package app.graph;

/**
 * Adapter that exposes the graph and the update operations of its owning component.
 */
class ComponentProxy extends t.base.GraphViewSupport implements GraphViewer {
  private final GraphComponent owner;

  ComponentProxy(GraphComponent graphPart) {
    super(graphPart);
    owner = graphPart;
  }

  public Graph getGraph() {
    return (Graph) getOwnerGraph();
  }

  public void update() {
    prepareUpdate();
    // Preparation always runs; only the actual update is skipped while suspended.
    if (!isUpdateSuspended()) {
      performUpdate();
    }
  }

  public void updateAll() {
    prepareFullUpdate();
    if (!isUpdateSuspended()) {
      performFullUpdate();
    }
  }
}
