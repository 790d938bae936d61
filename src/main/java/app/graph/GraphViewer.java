/*
 * Something that shows a graph and can be told to update all or part of its display.
 */
package app.graph;

public interface GraphViewer {
  Graph getGraph();

  void update();

  void updateAll();
}
