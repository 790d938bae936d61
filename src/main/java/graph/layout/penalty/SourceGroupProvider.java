/*
 * Stands in for the graph's source group provider while edge grouping runs (see SwapProvider).
 */
package graph.layout.penalty;

/**
 * Source group provider for possibly reversed edges.
 */
class SourceGroupProvider extends SwapProvider {

    SourceGroupProvider(EdgeLabelLayouter stage) {
        super(stage, EdgeLabelLayouter.getSavedSourceGroups(stage), EdgeLabelLayouter.getSavedTargetGroups(stage));
    }
}
