/*
 * Stands in for the graph's target port provider while edge grouping runs (see SwapProvider).
 */
package graph.layout.penalty;

/**
 * Target port provider for possibly reversed edges.
 */
class TargetPortProvider extends SwapProvider {

    TargetPortProvider(EdgeLabelLayouter stage) {
        super(stage, EdgeLabelLayouter.getSavedTargetPorts(stage), EdgeLabelLayouter.getSavedSourcePorts(stage));
    }
}
