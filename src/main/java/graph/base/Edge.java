/*
 * A directed graph edge between two nodes. Creating an edge enters it in its nodes' edge lists;
 * reverse swaps its ends and moves it between those lists. source()/getSource() and
 * target()/getTarget() are two spellings of the same ends.
 */
package graph.base;

/**
 * Directed edge.
 */
public class Edge {

    private Node source;
    private Node target;

    public Edge(Node source, Node target) {
        this.source = source;
        this.target = target;
        source.out.add(this);
        target.in.add(this);
    }

    public Node source() {
        return source;
    }

    public Node target() {
        return target;
    }

    public Node getSource() {
        return source;
    }

    public Node getTarget() {
        return target;
    }

    /** Swaps source and target. */
    public void reverse() {
        source.out.remove(this);
        target.in.remove(this);
        Node n = source;
        source = target;
        target = n;
        source.out.add(this);
        target.in.add(this);
    }
}
