/*
 * Stands in for the graph's source port provider while edge grouping runs (see SwapProvider).
 */
package graph.layout.penalty;

/**
 * Source port provider for possibly reversed edges.
 */
class SourcePortProvider extends SwapProvider {

    SourcePortProvider(EdgeLabelLayouter stage) {
        super(stage, EdgeLabelLayouter.getSavedSourcePorts(stage), EdgeLabelLayouter.getSavedTargetPorts(stage));
    }
}
