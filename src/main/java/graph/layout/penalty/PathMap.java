/*
 * The paths found for edges in one batch.
 */
package graph.layout.penalty;

import graph.base.Edge;
import java.util.HashMap;
import java.util.Map;

/**
 * Paths by edge.
 */
class PathMap {

    private final Map<Edge, EntryPath> paths = new HashMap<>();

    /** The path found for edge in this batch, or null. */
    EntryPath getPath(Edge edge) {
        return paths.get(edge);
    }

    void setPath(Edge edge, EntryPath path) {
        paths.put(edge, path);
    }
}
