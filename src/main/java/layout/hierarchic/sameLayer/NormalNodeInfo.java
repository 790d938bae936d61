/*
 * The record of a plain node, which carries its node descriptor.
 */
package layout.hierarchic.sameLayer;

import diagram.layout.NodeDescriptor;

/**
 * Node record with a descriptor.
 */
class NormalNodeInfo extends PlacedNodeInfo {
  private final NodeDescriptor descriptor;

  NormalNodeInfo(byte type, int layer, int position, NodeDescriptor descriptor) {
    super(type, layer, position);
    this.descriptor = descriptor;
  }

  NodeDescriptor getDescriptor() {
    return descriptor;
  }
}
