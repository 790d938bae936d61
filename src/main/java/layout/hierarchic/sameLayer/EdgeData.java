/*
 * The layering record of an edge: its type (4 = self loop), port constraints, the original edge
 * it stands for, whether it was reversed, its descriptor and the routed flag (true = routed in the
 * before pass, on the lower-coordinate side of its layer).
 */
package layout.hierarchic.sameLayer;

import diagram.base.Edge;
import diagram.layout.PortConstraint;

/**
 * Routing data of an edge.
 */
class EdgeData {
  private final byte type;
  private final EdgeLayoutDescriptor descriptor;
  PortConstraint sourcePortConstraint;
  PortConstraint targetPortConstraint;
  Edge associatedEdge;
  boolean reversed;
  private boolean routed;

  EdgeData(byte type, EdgeLayoutDescriptor descriptor) {
    this.type = type;
    this.descriptor = descriptor;
  }

  byte getType() {
    return type;
  }

  EdgeLayoutDescriptor getDescriptor() {
    return descriptor;
  }

  PortConstraint getSourcePortConstraint() {
    return sourcePortConstraint;
  }

  PortConstraint getTargetPortConstraint() {
    return targetPortConstraint;
  }

  Edge getAssociatedEdge() {
    return associatedEdge;
  }

  boolean isReversed() {
    return reversed;
  }

  boolean isRouted() {
    return routed;
  }

  void setRouted(boolean routed) {
    this.routed = routed;
  }
}
