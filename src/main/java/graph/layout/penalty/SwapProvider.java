/*
 * Base of the providers edge grouping puts in place of the graph's port, port candidate and group
 * providers: for an edge that grouping reversed it answers from the saved provider of the other
 * end, for any other edge from the saved provider of its own end.
 */
package graph.layout.penalty;

import graph.base.DataMap;
import graph.base.DataProvider;

/**
 * Provider for possibly reversed edges.
 */
abstract class SwapProvider implements DataProvider {

    private final EdgeLabelLayouter stage;
    private final DataProvider own;
    private final DataProvider other;

    SwapProvider(EdgeLabelLayouter stage, DataProvider own, DataProvider other) {
        this.stage = stage;
        this.own = own;
        this.other = other;
    }

    public Object get(Object edge) {
        DataMap reversed = EdgeLabelLayouter.getReversedEdges(stage);
        DataProvider saved = reversed != null && reversed.getBool(edge) ? other : own;
        return saved == null ? null : saved.get(edge);
    }
}
