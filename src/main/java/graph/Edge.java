/*
 * A directed edge of a Graph between a source and a target node. Both ends are fixed when the
 * graph creates the edge.
 */
package graph;

/**
 * A directed edge.
 */
public class Edge
{
  final Node source;
  final Node target;

  Edge(Node source, Node target)
  {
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
}
