/*
 * Settings of a routing run: the penalty settings and the minimal distance between nodes and
 * edges' paths.
 */
package graph.layout.penalty;

/**
 * Routing settings.
 */
class RoutingConfiguration {

    private final PenaltySettings penalties;
    private final double minimalNodeDistance;

    RoutingConfiguration(PenaltySettings penalties, double minimalNodeDistance) {
        this.penalties = penalties;
        this.minimalNodeDistance = minimalNodeDistance;
    }

    PenaltySettings getPenalties() {
        return penalties;
    }

    double getMinimalNodeDistance() {
        return minimalNodeDistance;
    }
}
