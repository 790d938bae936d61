/*
 * An edge of a graph n, from its source node t_6 to its target node i_4.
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
