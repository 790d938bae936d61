/*
 * Stands in for the graph's target port candidate provider while edge grouping runs (see SwapProvider).
 */
package graph.layout.penalty;

/**
 * Target port candidate provider for possibly reversed edges.
 */
class TargetCandidateProvider extends SwapProvider {

    TargetCandidateProvider(EdgeLabelLayouter stage) {
        super(stage, EdgeLabelLayouter.getSavedTargetCandidates(stage), EdgeLabelLayouter.getSavedSourceCandidates(stage));
    }
}
