/*
 * Walks a sequence of edges: ok tells whether the cursor stands on an edge, next moves on.
 */
package graph.base;

/**
 * Forward cursor over edges.
 */
public interface EdgeCursor {

    boolean ok();

    void next();

    Edge edge();
}
