/*
 * A graph as the set of its vertices, handed out in the order they were added.
 */
package app.graph;

import java.util.ArrayList;
import java.util.List;

public class Graph {

  private final List<Vertex> vertices = new ArrayList<Vertex>();

  public Graph() {
  }

  public void add(Vertex vertex) {
    vertices.add(vertex);
  }

  /**
   * Walks a snapshot, so vertices added meanwhile are not visited.
   */
  public VertexCursor nodes() {
    final Vertex[] snapshot = vertices.toArray(new Vertex[vertices.size()]);
    return new VertexCursor() {
      private int index;

      public boolean isValid() {
        return index < snapshot.length;
      }

      public Vertex node() {
        return snapshot[index];
      }

      public void next() {
        index++;
      }
    };
  }
}
