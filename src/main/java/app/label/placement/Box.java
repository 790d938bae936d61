/*
 * Holds an origin and an extent for each axis as four mutable doubles.
 */
package app.label.placement;

final class Box {

  double originX, originY, extentX, extentY;

  public Box(double originX, double originY, double extentX, double extentY) {
    this.originX = originX;
    this.originY = originY;
    this.extentX = extentX;
    this.extentY = extentY;
  }
}
