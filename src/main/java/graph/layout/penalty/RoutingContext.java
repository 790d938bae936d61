/*
 * What one routing run works on: the graph and the router whose settings it uses.
 */
package graph.layout.penalty;

/**
 * Context of a routing run.
 */
class RoutingContext {

    private final graph.layout.LayoutGraph graph;
    private final Router router;

    RoutingContext(graph.layout.LayoutGraph graph, Router router) {
        this.graph = graph;
        this.router = router;
    }

    graph.layout.LayoutGraph getGraph() {
        return graph;
    }

    Router getRouter() {
        return router;
    }
}
