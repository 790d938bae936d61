/*
 * The router's settings as its stages see them: the descriptor of each edge (from the graph's
 * descriptor provider, else the default), which edges a run must leave as they are, and the
 * handler that orders paths sharing cells.
 */
package graph.layout.penalty;

import graph.base.DataProvider;
import graph.base.Edge;

/**
 * Router settings used by the stages.
 */
class Router {

    /** Key of the graph's provider holding Boolean.TRUE for edges a run must not reroute. */
    static final Object EXCLUDED_KEY = "Router.EXCLUDED_KEY";

    private final graph.layout.LayoutGraph graph;
    private final EdgeDescriptor defaultDescriptor;
    private final EdgeOrderHandler orderHandler = new EdgeOrderHandler();

    Router(graph.layout.LayoutGraph graph, EdgeDescriptor defaultDescriptor) {
        this.graph = graph;
        this.defaultDescriptor = defaultDescriptor;
    }

    /** The edge's own descriptor, else the default. */
    EdgeDescriptor getDescriptor(Edge edge) {
        DataProvider descriptors = graph.getDataProvider(EdgeLabelLayouter.DESCRIPTOR_KEY);
        EdgeDescriptor descriptor = descriptors == null ? null : (EdgeDescriptor) descriptors.get(edge);
        return descriptor == null ? defaultDescriptor : descriptor;
    }

    EdgeDescriptor getDefaultDescriptor() {
        return defaultDescriptor;
    }

    boolean isExcluded(Edge edge, graph.layout.LayoutGraph graph) {
        DataProvider excluded = graph.getDataProvider(EXCLUDED_KEY);
        return excluded != null && Boolean.TRUE.equals(excluded.get(edge));
    }

    EdgeOrderHandler getOrderHandler() {
        return orderHandler;
    }
}
