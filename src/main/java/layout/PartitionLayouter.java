/*
 * Assigns each node a partition number through the PartitionFinder, marks every edge whose ends
 * lie in different partitions, and hides the marked edges while the core layouter runs. Afterwards
 * all edges are visible again. The optional secondary and tertiary stages then run in that order,
 * both receiving the partition map and the edge marks. Both maps are disposed at the end, so the
 * stages must not keep them beyond run.
 */
package layout;

import graph.Edge;
import graph.EdgeCursor;
import graph.EdgeMap;
import graph.FilteredEdgeCursor;
import graph.NodeMap;
import util.GraphHider;

/**
 * Layout stage that divides the nodes into partitions using a
 * {@link PartitionFinder}, hides the edges between different partitions
 * while the core layouter runs and then hands the partitions to an
 * optional <em>secondary</em> and <em>tertiary</em> stage.
 */
public class PartitionLayouter extends AbstractLayoutStage
{
  PartitionFinder partitionFinder;
  SecondaryStage secondaryStage;
  TertiaryStage tertiaryStage;

  /**
   * A layout algorithm can be applied to the given graph iff
   * the core layouter is able to layout the given graph.
   */
  public boolean canLayout(final LayoutGraph graph)
  {
    return canLayoutCore(graph);
  }

  /**
   * Calculates a layout for the given graph.
   * @param graph the graph that will be layed out according to this algorithm.
   */
  public void doLayout(final LayoutGraph graph)
  {
    // A partition finder is required, while the core layouter and both stages are optional.
    if(partitionFinder == null)
      throw new IllegalStateException("PartitionFinder must not be null");

    // The finder fills this map with an int for each node, which the loop below compares.
    final NodeMap partitions
      = graph.createNodeMap();
    partitionFinder.findPartitions(graph, partitions);
    
    //mark the edges that connect different partitions
    final EdgeMap crossing
      = graph.createEdgeMap();
    {
      for(EdgeCursor ec = graph.edges(); ec.ok(); ec.next())
      {
        final Edge e = ec.edge();
        final int nodePartIndex
          = partitions.getInt(e.source());
        final int tnodePartIndex
          = partitions.getInt(e.target());
        // The mark is true only for edges that cross partitions. An edge from partition 0 to
        // partition 1 is marked, and a self-loop never is.
        crossing.setBool(e, nodePartIndex != tnodePartIndex);
      }
    }
    
    //hide the marked edges while the core layouter runs
    if(getCoreLayouter() != null)
    {
      // Without a core layouter nothing is hidden, but the edge marks are still computed for the
      // stages.
      final GraphHider recorder = new GraphHider(graph);
      final FilteredEdgeCursor sndStageScope
        = new FilteredEdgeCursor(graph.edges(), crossing);

      // Only the marked edges are hidden, so the core layouter sees each partition with its
      // internal edges.
      recorder.hideEdges(sndStageScope);
      getCoreLayouter().doLayout(graph);
      // The crossing edges come back before the stages run, so the stages work on the complete
      // graph.
      recorder.unhideAll();
    }
    
    if(secondaryStage != null)
      secondaryStage.run(graph, partitions, crossing);
    if(tertiaryStage != null)
      tertiaryStage.run(graph, partitions, crossing);

    // The maps are created on the graph, so they are disposed on it too, after both stages have
    // finished.
    graph.disposeEdgeMap(crossing);
    graph.disposeNodeMap(partitions);
  }

  /**
   * Returns the {@link PartitionFinder} that assigns the nodes to partitions.
   * @return the partition finder to use.
   */
  public PartitionFinder getPartitionFinder()
  {
    return this.partitionFinder;
  }

  /**
   * Defines the {@link PartitionFinder} that assigns the nodes to partitions.
   * @param partitionFinder the instance to use.
   */
  public void setPartitionFinder(PartitionFinder partitionFinder)
  {
    this.partitionFinder = partitionFinder;
  }

  /**
   * Returns the {@link SecondaryStage} that is applied to the whole 
   * graph with respect to the node partitions.
   * @return the secondary stage, or <code>null</code>.
   */
  public SecondaryStage getSecondaryStage()
  {
    return secondaryStage;
  }

  /**
   * Defines the {@link SecondaryStage} that is applied to the whole 
   * graph with respect to the node partitions.
   * @param secondaryStage the secondary stage, or <code>null</code>.
   */
  public void setSecondaryStage(SecondaryStage secondaryStage)
  {
    this.secondaryStage = secondaryStage;
  }

  /**
   * Returns the {@link TertiaryStage} that is applied after the secondary
   * stage with respect to the node partitions.
   * @return the tertiary stage, or <code>null</code>.
   */
  public TertiaryStage getTertiaryStage()
  {
    return tertiaryStage;
  }

  /**
   * Defines the {@link TertiaryStage} that is applied after the secondary
   * stage with respect to the node partitions.
   * @param tertiaryStage the tertiary stage, or <code>null</code>.
   */
  public void setTertiaryStage(TertiaryStage tertiaryStage)
  {
    this.tertiaryStage = tertiaryStage;
  }
}
