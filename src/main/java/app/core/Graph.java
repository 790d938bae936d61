/*
 * A directed graph holding its nodes and edges in creation order; the cursors walk that order.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the nodes and edges of a directed graph in two lists, in the order createNode and
 * createEdge add them. Subclasses make elements only through those protected methods. The cursors
 * from nodes and edges walk the lists by index.
 */
public class Graph
{
    private final List<Node> nodeList = new ArrayList<>();
    private final List<Edge> edgeList = new ArrayList<>();

    protected Node createNode()
    {
        Node n = new Node();
        nodeList.add(n);
        return n;
    }

    protected Edge createEdge(Node source, Node target)
    {
        Edge e = new Edge(source, target);
        edgeList.add(e);
        return e;
    }

    public int nodeCount()
    {
        return nodeList.size();
    }

    public int edgeCount()
    {
        return edgeList.size();
    }

    /**
     * The cursor rereads the list on each call, so a node created during the walk is still
     * visited. Calling node() after ok() turns false throws IndexOutOfBoundsException.
     */
    public NodeCursor nodes()
    {
        return new NodeCursor()
        {
            int i;

            public boolean ok()
            {
                return i < nodeList.size();
            }

            public Node node()
            {
                return nodeList.get(i);
            }

            public void next()
            {
                ++i;
            }
        };
    }

    public EdgeCursor edges()
    {
        return new EdgeCursor()
        {
            int i;

            public boolean ok()
            {
                return i < edgeList.size();
            }

            public Edge edge()
            {
                return edgeList.get(i);
            }

            public void next()
            {
                ++i;
            }
        };
    }
}
