/*
 * The layering record of a node: its type, its layer, its position within the layer (0-based, in
 * the order of the layer's node list) and the same-layer edges at it.
 */
package layout.hierarchic.sameLayer;

import diagram.base.EdgeList;
import diagram.base.ListCell;

/**
 * Layer, position, type and same-layer edges of a node.
 */
class NodeInfo {
  private final byte type;
  private final int layer;
  private final int position;
  // the node's same-layer edges, filled by the EdgeCollector
  final EdgeList edges = new EdgeList();

  NodeInfo(byte type, int layer, int position) {
    this.type = type;
    this.layer = layer;
    this.position = position;
  }

  /**
   * Returns the node type: 0 and 5 plain nodes, 15 label nodes; 8, 9, 12, 13 and 17 are other
   * kinds of helper nodes.
   */
  byte getType() {
    return type;
  }

  int getLayer() {
    return layer;
  }

  int getPosition() {
    return position;
  }

  int getEdgeCount() {
    int count = 0;
    for (ListCell cell = edges.firstCell(); cell != null; cell = cell.next()) {
      count++;
    }
    return count;
  }

  ListCell firstEdgeCell() {
    return edges.firstCell();
  }
}
