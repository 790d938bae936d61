/*
 * The grid that coordinates are snapped to. A spacing of 0 or less disables it, and then
 * rounding leaves values unchanged.
 */
package layout.hierarchic.sameLayer;

/**
 * Rounding to multiples of a spacing.
 */
class Grid {
  private final double spacing;

  Grid(double spacing) {
    this.spacing = spacing;
  }

  boolean isEnabled() {
    return spacing > 0;
  }

  double getSpacing() {
    return spacing;
  }

  double ceil(double value) {
    return isEnabled() ? Math.ceil(value / spacing) * spacing : value;
  }

  double floor(double value) {
    return isEnabled() ? Math.floor(value / spacing) * spacing : value;
  }
}
