/*
 * The routing state seen while routing one edge: besides the batch state it knows the area the
 * search covers and the start and goal vertices of the current edge.
 */
package graph.layout.penalty;

import graph.base.EdgeList;
import graph.geom.Rectangle;

/**
 * Per-edge routing view.
 */
class LayoutGraph extends RoutingState {

    private final Rectangle area;
    private Vertex sourceVertex;
    private Vertex targetVertex;

    LayoutGraph(EdgeList edges, RoutingConfiguration configuration, Results results,
            Rectangle area) {
        super(edges, configuration, results);
        this.area = area;
    }

    RoutingConfiguration getRoutingOptions() {
        return getConfiguration();
    }

    Rectangle getArea() {
        return area;
    }

    void setEndVertices(Vertex source, Vertex target) {
        sourceVertex = source;
        targetVertex = target;
    }

    boolean isSourceVertex(Vertex vertex) {
        return vertex == sourceVertex;
    }

    boolean isTargetVertex(Vertex vertex) {
        return vertex == targetVertex;
    }
}
