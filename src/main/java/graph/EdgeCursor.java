/*
 * Walks over a sequence of edges: ok (or hasMore) tells whether the cursor is on an edge, next (or
 * advance) moves on and edge is the current edge.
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

  default boolean hasMore()
  {
    return ok();
  }

  default void advance()
  {
    next();
  }
}
