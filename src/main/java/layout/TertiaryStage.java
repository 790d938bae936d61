/*
 * A step PartitionLayouter runs after its core layouter, on the whole graph with the node
 * partitions and the marks of the edges between partitions. The maps are disposed afterwards.
 */
package layout;

import graph.EdgeMap;
import graph.NodeMap;

/**
 * Post-processing with respect to node partitions.
 */
public interface TertiaryStage
{
  void run(LayoutGraph graph, NodeMap partitions, EdgeMap crossing);
}
