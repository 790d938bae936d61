/*
 * A layouter that prepares the graph, runs a core layouter and then post-processes the result.
 * Stages are layouters themselves, so they nest.
 */
package layout;

/**
 * Layouter wrapping a core layouter.
 */
public interface LayoutStage extends Layouter
{
  Layouter getCoreLayouter();

  void setCoreLayouter(Layouter coreLayouter);
}
