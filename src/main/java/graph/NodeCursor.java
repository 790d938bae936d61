/*
 * Walks over a sequence of nodes: ok tells whether the cursor is on a node, next moves on.
 */
package graph;

/**
 * Cursor over nodes.
 */
public interface NodeCursor
{
  boolean ok();

  void next();

  Node node();
}
