/*
 * A queue of graph vertices taken out by weight, the largest first.
 */
package app.label.placement;

import app.graph.Graph;
import app.graph.Vertex;

interface VertexQueue {

  void addAll(Graph graph);

  void insert(Vertex node);

  void remove(Vertex node);

  boolean isEmpty();

  Vertex first();

  void updateWeight(Vertex node, double newCost);
}
