/*
 * Makes entering a cell cost more the more labels it crosses: initEdge reads the configured label
 * crossing cost for each edge, and penalize fills every slot of bidistance with the cell's summed
 * crossing values times that cost.
 */
package graph.layout.penalty;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * "Adds" penalty for edges crossing labels.
 * 
 */
class LabelCrossingPenalty extends RouterStage {

	/** the actual penalty per crossing. */
	private double labelPenalty;

	/** flag indicating whether to apply penalty or not. */
	private boolean penaltyEnabled;

	protected void initEdge(final RoutingState layoutGraph) {
		super.initEdge(layoutGraph);
		labelPenalty = getState().getConfiguration().getPenalties().getLabelCrossingCost();
		// A cost of zero or less switches the penalty off for this edge.
		penaltyEnabled = labelPenalty > 0;
	}

	void penalize(final CellEntry position, final Cell node,
			final Interval[] orientations,
			final EntryInfo[] coordinates, final double[] bidistance,
			final double[] freeAngles) {
		final double p = computeLabelPenalty(node);
		trace("punish edge label crossing", p, false);
		// A zero penalty leaves the array as the caller filled it.
		if (p > 0.0) {
			Arrays.fill(bidistance, p);
		}
	}

	private double computeLabelPenalty(final Cell node) {
		if (!penaltyEnabled) {
			return 0;
		}
		final List labelCounts = (List) node.getProperty(CellKeys.LABEL_CROSSINGS);
		if (labelCounts == null || labelCounts.size() == 0) {
			return 0.0;
		}
		double p = 0;
		// Each value is scaled by the cost and summed; values 1.0 and 2.0 at cost 5 give 15.
		for (final Iterator it = labelCounts.iterator(); it.hasNext();) {
			final Double i = (Double) it.next();
			p += i * labelPenalty;
		}
		return p;

	}
}
