/*
 * The costs the router stages charge: per label crossing, for leaving the cells of the edge's
 * group, and the node-to-edge distance below which a hop is penalized. A cost or distance of
 * zero or less switches that penalty off.
 */
package graph.layout.penalty;

/**
 * Penalty costs.
 */
class PenaltySettings {

    private final double labelCrossingCost;
    private final double groupCost;
    private final double minimalNodeToEdgeDistance;

    PenaltySettings(double labelCrossingCost, double groupCost, double minimalNodeToEdgeDistance) {
        this.labelCrossingCost = labelCrossingCost;
        this.groupCost = groupCost;
        this.minimalNodeToEdgeDistance = minimalNodeToEdgeDistance;
    }

    double getLabelCrossingCost() {
        return labelCrossingCost;
    }

    double getGroupCost() {
        return groupCost;
    }

    double getMinimalNodeToEdgeDistance() {
        return minimalNodeToEdgeDistance;
    }
}
