/*
 * Stands in for the graph's target group provider while edge grouping runs (see SwapProvider).
 */
package graph.layout.penalty;

/**
 * Target group provider for possibly reversed edges.
 */
class TargetGroupProvider extends SwapProvider {

    TargetGroupProvider(EdgeLabelLayouter stage) {
        super(stage, EdgeLabelLayouter.getSavedTargetGroups(stage), EdgeLabelLayouter.getSavedSourceGroups(stage));
    }
}
