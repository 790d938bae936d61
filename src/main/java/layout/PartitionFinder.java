/*
 * Divides the nodes of a graph into partitions, writing an int partition number per node.
 */
package layout;

import graph.NodeMap;

/**
 * Assigns nodes to partitions.
 */
public interface PartitionFinder
{
  void findPartitions(LayoutGraph graph, NodeMap partitionIds);
}
