/*
 * Routing records of a whole run, by edge and by result path. put records an edge's EdgeInfo under
 * the edge and under its result path.
 */
package graph.layout.penalty;

import graph.base.Edge;
import java.util.HashMap;
import java.util.Map;

/**
 * Results of a routing run.
 */
class Results {

    private final Map<Edge, EdgeInfo> byEdge = new HashMap<>();
    private final Map<EntryPath, EdgeInfo> byPath = new HashMap<>();

    void put(Edge edge, EdgeInfo info) {
        byEdge.put(edge, info);
        byPath.put(info.result, info);
    }

    /** The record of edge, or null if it is not routed. */
    EdgeInfo getEdgeInfo(Edge edge) {
        return byEdge.get(edge);
    }

    EntryPath getResultPath(Edge edge) {
        EdgeInfo info = byEdge.get(edge);
        return info == null ? null : info.result;
    }

    EdgeInfo getPathInfo(EntryPath path) {
        return byPath.get(path);
    }
}
