/*
 * A directed edge between two nodes. Its ends stay readable while the graph hides it.
 */
package diagram.base;

/**
 * A directed edge.
 */
public class Edge {
  private final Node source;
  private final Node target;

  protected Edge(Node source, Node target) {
    this.source = source;
    this.target = target;
  }

  public Node source() {
    return source;
  }

  public Node target() {
    return target;
  }

  public Node getSource() {
    return source;
  }

  public Node getTarget() {
    return target;
  }

  /**
   * Returns the end other than the given one; for a self loop that is the node itself.
   */
  public Node opposite(Node node) {
    return node == source ? target : source;
  }
}
