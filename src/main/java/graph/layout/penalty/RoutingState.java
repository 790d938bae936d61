/*
 * Search state of one batch of edges: the batch, the edge being routed, the configuration, the
 * paths found in this batch and the results of the whole run. A cell belongs to a node when the
 * node is in the cell's NODE_LIST.
 */
package graph.layout.penalty;

import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.EdgeList;
import graph.base.Node;
import java.util.List;

/**
 * State of routing one batch of edges.
 */
class RoutingState {

    private final EdgeList edges;
    private final RoutingConfiguration configuration;
    private final Results results;
    private final PathMap paths = new PathMap();
    private Edge currentEdge;

    RoutingState(EdgeList edges, RoutingConfiguration configuration, Results results) {
        this.edges = edges;
        this.configuration = configuration;
        this.results = results;
    }

    /** The edges of the batch. */
    EdgeCursor edges() {
        return edges.edges();
    }

    Edge getCurrentEdge() {
        return currentEdge;
    }

    void setCurrentEdge(Edge edge) {
        currentEdge = edge;
    }

    /** True when the cell belongs to the current edge's source node. */
    boolean isSourceCell(Cell cell) {
        return lists(cell, currentEdge.source());
    }

    /** True when the cell belongs to the current edge's target node. */
    boolean isTargetCell(Cell cell) {
        return lists(cell, currentEdge.target());
    }

    private static boolean lists(Cell cell, Node node) {
        List nodes = (List) cell.getProperty(CellKeys.NODE_LIST);
        return nodes != null && nodes.contains(node);
    }

    RoutingConfiguration getConfiguration() {
        return configuration;
    }

    PathMap getPaths() {
        return paths;
    }

    Results getResults() {
        return results;
    }
}
