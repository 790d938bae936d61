/*
 * A directed edge of a Graph between a source and a target node. Both ends are fixed when the
 * graph creates the edge; as a Route it also knows that graph.
 */
package graph;

import app.graph.Route;

/**
 * A directed edge.
 */
public class Edge extends Route
{
  final Node source;
  final Node target;

  Edge(Graph graph, Node source, Node target)
  {
    super(graph, source, target);
    this.source = source;
    this.target = target;
  }

  public Node source()
  {
    return source;
  }

  public Node target()
  {
    return target;
  }

  /**
   * Returns the end opposite the source, that is the target.
   */
  public Vertex getOther()
  {
    return target;
  }
}
