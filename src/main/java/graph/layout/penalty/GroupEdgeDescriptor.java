/*
 * The descriptor of a grouped edge: the router's descriptor with its ends swapped when the edge
 * was reversed, so the grouped end is always the source. There the edge keeps at least the
 * group's distance, the largest its members ask for.
 */
package graph.layout.penalty;

import graph.base.Edge;

/**
 * Descriptor of an edge in an EdgeGroup.
 */
class GroupEdgeDescriptor extends EdgeDescriptor {

    private final EdgeGroup group;

    GroupEdgeDescriptor(EdgeLabelLayouter stage, EdgeDescriptor base, Edge edge, boolean reversed) {
        super(reversed ? base.getTargetDistance() : base.getSourceDistance(),
                reversed ? base.getSourceDistance() : base.getTargetDistance());
        group = (EdgeGroup) stage.getContext().getGraph()
                .getDataProvider(LayoutConstants.EDGE_GROUP_KEY).get(edge);
    }

    double getSourceDistance() {
        return Math.max(super.getSourceDistance(), group.distance);
    }
}
