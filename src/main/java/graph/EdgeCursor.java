/*
 * Walks over a sequence of edges: ok tells whether the cursor is on an edge, next moves on.
 */
package graph;

/**
 * Cursor over edges.
 */
public interface EdgeCursor
{
  boolean ok();

  void next();

  Edge edge();
}
