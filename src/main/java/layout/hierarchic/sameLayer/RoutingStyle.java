/*
 * The routing style of an edge for its three kinds of segments. 0 means simple (orthogonal), any
 * other value octilinear.
 */
package layout.hierarchic.sameLayer;

/**
 * Routing styles of an edge.
 */
class RoutingStyle {
  private final byte regularStyle;
  private final byte sameLayerStyle;
  private final byte labelStyle;

  RoutingStyle(byte regularStyle, byte sameLayerStyle, byte labelStyle) {
    this.regularStyle = regularStyle;
    this.sameLayerStyle = sameLayerStyle;
    this.labelStyle = labelStyle;
  }

  byte getRegularStyle() {
    return regularStyle;
  }

  byte getSameLayerStyle() {
    return sameLayerStyle;
  }

  byte getLabelStyle() {
    return labelStyle;
  }
}
