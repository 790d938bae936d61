/*
 * Layout settings of one edge: segment lengths at its ends, the distance to other edges, its
 * minimum length and its routing style.
 */
package layout.hierarchic.sameLayer;

/**
 * Per-edge layout settings.
 */
class EdgeLayoutDescriptor {
  double firstSegmentLength = 10;
  double lastSegmentLength = 15;
  double minEdgeDistance = 10;
  double minLength = 20;
  double octilinearSegmentLength = 20;
  RoutingStyle routingStyle = new RoutingStyle((byte) 0, (byte) 0, (byte) 0);

  double getFirstSegmentLength() {
    return firstSegmentLength;
  }

  double getLastSegmentLength() {
    return lastSegmentLength;
  }

  double getMinEdgeDistance() {
    return minEdgeDistance;
  }

  double getMinLength() {
    return minLength;
  }

  double getOctilinearSegmentLength() {
    return octilinearSegmentLength;
  }

  RoutingStyle getRoutingStyle() {
    return routingStyle;
  }
}
