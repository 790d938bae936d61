/*
 * Walks over vertices: next gives the current vertex without moving, advance moves on.
 */
package graph;

/**
 * Cursor over vertices.
 */
public interface Cursor
{
  boolean hasMore();

  Vertex next();

  void advance();
}
