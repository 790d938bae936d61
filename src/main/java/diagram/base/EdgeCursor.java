/*
 * Walks a sequence of edges.
 */
package diagram.base;

/**
 * A cursor over edges.
 */
public interface EdgeCursor {
  boolean ok();

  Edge edge();

  void next();
}
