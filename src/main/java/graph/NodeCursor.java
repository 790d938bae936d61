/*
 * Walks over a sequence of nodes: ok tells whether the cursor is on a node, next moves on.
 */
package graph;

import app.graph.VertexCursor;

/**
 * Cursor over nodes.
 */
public interface NodeCursor extends VertexCursor
{
  boolean ok();

  void next();

  Node node();

  default boolean isValid()
  {
    return ok();
  }
}
