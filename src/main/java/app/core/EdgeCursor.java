/*
 * Forward cursor over the edges of a Graph.
 */
package app.core;

public interface EdgeCursor
{
    boolean ok();

    Edge edge();

    void next();
}
