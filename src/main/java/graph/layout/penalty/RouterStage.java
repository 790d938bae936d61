/*
 * Base of the cost stages of the cell-based path-search edge router. A router calls the hooks in
 * this order: reset and init once per run; prepare(RoutingContext); per batch applyGroups; per
 * edge initEdge and prepare(LayoutGraph), then the cost hooks during the search, restoreCopies
 * after it; applyLabels after the batch; finish once per prepare. The base keeps what the hooks
 * hand over and adds no cost; stages overwrite the arrays they are given.
 */
package graph.layout.penalty;

/**
 * Base class of router stages.
 */
abstract class RouterStage {

    private RoutingContext context;
    private RoutingState state;
    private LayoutContext routingData;
    private LayoutGraph layoutGraph;

    /** Forgets the batch and edge of the previous run. */
    protected void reset() {
        state = null;
        layoutGraph = null;
    }

    protected void init(LayoutContext context) {
        routingData = context;
    }

    protected void prepare(RoutingContext context) {
        this.context = context;
    }

    protected void prepare(LayoutGraph graph) {
        layoutGraph = graph;
    }

    protected void applyGroups(RoutingState state) {
        this.state = state;
    }

    protected void initEdge(RoutingState state) {
        this.state = state;
    }

    protected void finish() {
    }

    /** Adds penaltyFor of each slot to that slot; costs stay as given. */
    void addPenalties(Hop hop, Vertex target, Port port, Corner direction, double[] penalties,
            double[] costs) {
        for (int i = 0; i < penalties.length; i++) {
            penalties[i] += penaltyFor(hop, target, port, direction, penalties[i]);
        }
    }

    /** Penalty for moving by hop to target; none by default. */
    protected double penaltyFor(Hop hop, Vertex target, Port port, Corner direction,
            double penalty) {
        return 0;
    }

    protected RoutingContext getContext() {
        return context;
    }

    protected RoutingState getState() {
        return state;
    }

    protected LayoutGraph getLayoutGraph() {
        return layoutGraph;
    }

    protected LayoutContext getRoutingData() {
        return routingData;
    }

    /** Debug hook for a computed penalty; prints nothing. */
    void trace(String message, double value, boolean important) {
    }

    void reportPenalties(String message, double value, boolean important) {
        trace(message, value, important);
    }

    void reportPenalty(String message, double value, boolean important) {
        trace(message, value, important);
    }
}
