/*
 * Tells how much room an edge's labels or other decorations need beside its run and at its ends.
 */
package layout.hierarchic.sameLayer;

import diagram.base.Edge;
import diagram.geom.Extent;
import diagram.layout.LayoutGraph;

/**
 * Room needed around a same-layer edge.
 */
interface EdgeBender {
  /**
   * Writes into bounds[0] and bounds[1] the room needed on the run's lower and higher coordinate
   * side.
   */
  void fillBounds(LayoutGraph graph, Edge edge, byte mode, double[] bounds, boolean sameLayer,
      boolean leftToRight, LayoutInfos infos);

  /**
   * For one end (2 = source, 1 = target), writes the extension below and above the port into
   * bounds[0] and bounds[1] and returns the end's horizontal room as the width.
   */
  Extent fillEndBounds(LayoutGraph graph, Edge edge, byte mode, double[] bounds, boolean sameLayer,
      boolean startsAtSNode, byte end, LayoutInfos infos);
}
