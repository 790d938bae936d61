/*
 * A graph node; it keeps the edges leaving and entering it, which Edge maintains. Nodes are
 * compared by identity.
 */
package graph.base;

/**
 * Node of a graph.
 */
public class Node {

    final EdgeList out = new EdgeList();
    final EdgeList in = new EdgeList();

    /** Edges whose source is this node. */
    public EdgeCursor outEdges() {
        return out.edges();
    }

    /** Edges whose target is this node. */
    public EdgeCursor inEdges() {
        return in.edges();
    }
}
