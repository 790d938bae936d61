/*
 * An edge of a graph from a source vertex to a target vertex. Routes are compared by identity.
 */
package app.graph;

public class Route {

  private final Graph graph;
  private final Vertex source, target;

  public Route(Graph graph, Vertex source, Vertex target) {
    this.graph = graph;
    this.source = source;
    this.target = target;
  }

  public Vertex getSource() {
    return source;
  }

  public Vertex getTarget() {
    return target;
  }

  /**
   * The graph owning this route, which may be a Layout; null for a route of no graph.
   */
  public Graph getGraph() {
    return graph;
  }
}
