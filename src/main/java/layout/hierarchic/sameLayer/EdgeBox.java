/*
 * The track of one edge run for EdgeBoxes. The run spans [fromBase, toBase] on one axis and gets
 * a position on the other. Its legs leave the run toward lower or higher positions; octilinear
 * ends turn into the legs by a diagonal of d per axis, so the straight run covers [from, to].
 */
package layout.hierarchic.sameLayer;

/**
 * One edge run to be placed by EdgeBoxes.
 */
class EdgeBox {
  final double thickness;
  final double spaceBefore;
  final double spaceAfter;
  // room needed beside the run on its lower and higher position side
  final double bound0;
  final double bound1;
  final double fromBase;
  final double toBase;
  final double from;
  final double to;
  // length of each diagonal end along both axes, 0 for orthogonal ends
  final double diagonal;
  private final byte direction;
  double upperLimit = Double.POSITIVE_INFINITY;
  double lowerLimit = Double.NEGATIVE_INFINITY;
  double padding = 0.0;
  double position = Double.NaN;

  EdgeBox(double thickness, double spaceBefore, double spaceAfter, double bound0,
      double bound1, double fromCoord, boolean fromLegToLower, double toCoord,
      boolean toLegToLower, boolean octilinear, double octLen) {
    this.thickness = thickness;
    this.spaceBefore = spaceBefore;
    this.spaceAfter = spaceAfter;
    this.bound0 = bound0;
    this.bound1 = bound1;
    fromBase = Math.min(fromCoord, toCoord);
    toBase = Math.max(fromCoord, toCoord);
    diagonal = octilinear ? Math.min(octLen / Math.sqrt(2), (toBase - fromBase) / 2) : 0.0;
    from = fromBase + diagonal;
    to = toBase - diagonal;
    // the leg at the end with the larger span coordinate decides the direction
    boolean legToLower = fromCoord < toCoord ? toLegToLower : fromLegToLower;
    direction = (byte) (legToLower ? 0 : 2);
  }

  /**
   * Returns 2 if the legs leave the run toward higher positions, 0 if toward lower ones.
   */
  byte getDirection() {
    return direction;
  }

  /**
   * Tells whether the closed spans of the two boxes overlap.
   */
  boolean overlaps(EdgeBox other) {
    return fromBase <= other.toBase && other.fromBase <= toBase;
  }

  /**
   * Returns the least distance between the position of this box and that of a box above it.
   */
  double distanceTo(EdgeBox upper) {
    return Math.max(spaceAfter, upper.spaceBefore) + (thickness + upper.thickness) / 2
        + bound1 + upper.bound0 + padding + upper.padding;
  }
}
