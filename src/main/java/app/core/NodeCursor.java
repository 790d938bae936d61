/*
 * Forward cursor over the nodes of a Graph.
 */
package app.core;

public interface NodeCursor
{
    boolean ok();

    Node node();

    void next();
}
