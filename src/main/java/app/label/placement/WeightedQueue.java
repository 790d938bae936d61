/*
 * Wraps a Heap of vertices whose priority is -100 minus each vertex's value in a WeightMap,
 * keeping the map and the heap in step.
 */
package app.label.placement;

import app.base.collections.Heap;
import app.graph.Graph;
import app.graph.Network;
import app.graph.Vertex;
import app.graph.VertexCursor;
import app.graph.WeightMap;

final class WeightedQueue implements VertexQueue {

  private final WeightMap weights;
  private final Heap queue;

  public WeightedQueue(Network graph, WeightMap weights) {
    this.weights = weights;
    this.queue = new Heap(graph);
  }

  public void addAll(final Graph graph) {
    Vertex element;
    VertexCursor cursor;

    cursor = graph.nodes();
    while (cursor.isValid()) {
      element = cursor.node();

      insert(element);

      cursor.next();
    }
  }

  public void insert(final Vertex node) {
    // A larger weight gives a smaller priority number; for example, a weight of 5 gives -105.
    this.queue.add(node, -100.0 - this.weights.getDouble(node));
  }

  public void remove(final Vertex node) {
    this.queue.remove(node);
  }

  public boolean isEmpty() {
    return this.queue.isEmpty();
  }

  public Vertex first() {
    return this.queue.top();
  }

  /**
   * Writes the new cost to the map first, then reorders the heap with the same formula, so inserts
   * and updates agree.
   */
  public void updateWeight(final Vertex node, double newCost) {
    this.weights.setDouble(node, newCost);

    this.queue.changePriority(node, -100.0 - newCost);
  }
}
