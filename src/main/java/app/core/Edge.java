/*
 * A directed edge of a Graph between a source and a target node.
 */
package app.core;

public class Edge
{
    private final Node source, target;

    public Edge(Node source, Node target)
    {
        this.source = source;
        this.target = target;
    }

    public Node source()
    {
        return source;
    }

    public Node target()
    {
        return target;
    }
}
