/*
 * An ordered list of edges with a cursor over them in insertion order; nodes also keep their
 * incoming and outgoing edges in one.
 */
package graph.base;

import java.util.ArrayList;

/**
 * List of edges.
 */
public class EdgeList extends ArrayList<Edge> {

    /** Cursor over the list as it stands while walked. */
    public EdgeCursor edges() {
        return new EdgeCursor() {
            private int index;

            public boolean ok() {
                return index < size();
            }

            public void next() {
                index++;
            }

            public Edge edge() {
                return get(index);
            }
        };
    }
}
