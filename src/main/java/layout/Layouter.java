/*
 * A layout algorithm that arranges a LayoutGraph. Stages wrap a core layouter; the core itself
 * comes from the caller.
 */
package layout;

/**
 * Computes a layout for a graph.
 */
public interface Layouter
{
  /**
   * Key of the data provider that marks the elements a layouter should handle.
   */
  Object DEFAULT_SCOPE = "Layouter.DEFAULT_SCOPE";

  boolean canLayout(LayoutGraph graph);

  void doLayout(LayoutGraph graph);
}
