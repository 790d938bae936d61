/*
 * Keys of graph-level data providers read by the same-layer routing.
 */
package layout.hierarchic.sameLayer;

/**
 * Data provider keys.
 */
class BufferKeys {
  /**
   * The provider answers get(graph) with an Extent whose height is the margin kept around label
   * nodes.
   */
  static final Object MARGINS = "BufferKeys.MARGINS";

  private BufferKeys() {
  }
}
