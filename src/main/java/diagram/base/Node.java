/*
 * A node of a Graph. It counts the edges at it that the graph currently shows, so hidden edges do
 * not add to its degrees. Subclasses may add their own data.
 */
package diagram.base;

/**
 * A graph node with in- and out-degree.
 */
public class Node {
  // numbers of visible edges ending and starting here, kept by Graph
  int inCount;
  int outCount;

  public int inDegree() {
    return inCount;
  }

  public int outDegree() {
    return outCount;
  }
}
