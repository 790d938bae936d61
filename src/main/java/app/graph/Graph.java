/*
 * The graph shown by a GraphComponent (also the graph type of the label-placement files).
 */
package app.graph;

public class Graph {
  public Graph() {
  }
}
