/*
 * Stands in for the graph's source port candidate provider while edge grouping runs (see SwapProvider).
 */
package graph.layout.penalty;

/**
 * Source port candidate provider for possibly reversed edges.
 */
class SourceCandidateProvider extends SwapProvider {

    SourceCandidateProvider(EdgeLabelLayouter stage) {
        super(stage, EdgeLabelLayouter.getSavedSourceCandidates(stage), EdgeLabelLayouter.getSavedTargetCandidates(stage));
    }
}
