/*
 * A NodeInfo that also remembers where the node was when its routes were recorded, so they can
 * be moved with the node.
 */
package layout.hierarchic.sameLayer;

/**
 * Node record with the node's original top-left corner.
 */
class PlacedNodeInfo extends NodeInfo {
  double originalX;
  double originalY;

  PlacedNodeInfo(byte type, int layer, int position) {
    super(type, layer, position);
  }
}
