/*
 * An edge of a graph, from its source node to its target node.
 */
package t.i;

public class GraphEdge {
  private final GraphNode source;
  private final GraphNode target;

  GraphEdge(final GraphNode source, final GraphNode target) {
    this.source = source;
    this.target = target;
  }

  /** Returns the source node. */
  public GraphNode getSource() {
    return source;
  }

  /** Returns the target node. */
  public GraphNode getTarget() {
    return target;
  }
}
