/*
 * Walks the vertices of a graph.
 */
package app.graph;

public interface VertexCursor {

  boolean isValid();

  Vertex node();

  void next();
}
