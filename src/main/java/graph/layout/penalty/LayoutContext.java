/*
 * Data of a routing run for the cost stages: the graph with its node boxes, the settings, the
 * existing route of each edge and the filter of nodes the checks leave out.
 */
package graph.layout.penalty;

import graph.base.Edge;
import graph.layout.support.NodeFilter;
import java.util.HashMap;
import java.util.Map;

/**
 * Routing data of a run.
 */
class LayoutContext {

    private final graph.layout.LayoutGraph graph;
    private final RoutingConfiguration settings;
    private final Map<Edge, Route> routes = new HashMap<>();
    private NodeFilter nodeFilter = node -> false;

    LayoutContext(graph.layout.LayoutGraph graph, RoutingConfiguration settings) {
        this.graph = graph;
        this.settings = settings;
    }

    graph.layout.LayoutGraph getGraph() {
        return graph;
    }

    RoutingConfiguration getSettings() {
        return settings;
    }

    /** Ignores no node unless set otherwise. */
    NodeFilter getNodeFilter() {
        return nodeFilter;
    }

    void setNodeFilter(NodeFilter filter) {
        nodeFilter = filter;
    }

    /** The edge's route; an empty one when the edge has none yet. */
    Route getRoute(Edge edge) {
        return routes.computeIfAbsent(edge, e -> new Route());
    }
}
