/*
 * Routing settings of an edge: the minimal length of its first segment at the source and of its
 * last segment at the target.
 */
package graph.layout.penalty;

/**
 * Per-edge routing settings.
 */
class EdgeDescriptor {

    private final double sourceDistance;
    private final double targetDistance;

    EdgeDescriptor(double sourceDistance, double targetDistance) {
        this.sourceDistance = sourceDistance;
        this.targetDistance = targetDistance;
    }

    double getSourceDistance() {
        return sourceDistance;
    }

    double getTargetDistance() {
        return targetDistance;
    }
}
