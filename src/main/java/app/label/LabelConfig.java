/*
 * The preferred placement of an edge label: its distance from the edge (negative when unset), the
 * positions along the edge and the sides of it that are allowed, and how left and right are read.
 * ABOVE reads them relative to the heading of the edge segment; BELOW and SIDE read them the same
 * whatever the heading, the one the mirror image of the other.
 */
package app.label;

public class LabelConfig {

  public static final int AT_SOURCE = 1, AT_CENTER = 2, AT_TARGET = 4;
  public static final int LEFT = 8, RIGHT = 16, ON = 32;
  public static final int ABOVE = 64, BELOW = 128, SIDE = 256;

  private final double distance;
  private final int flags;

  /**
   * The flags combine the constants above, for example AT_CENTER | LEFT | ABOVE.
   */
  public LabelConfig(double distance, int flags) {
    this.distance = distance;
    this.flags = flags;
  }

  public double getDistance() {
    return distance;
  }

  public boolean isAtSource() {
    return (flags & AT_SOURCE) != 0;
  }

  public boolean isAtCenter() {
    return (flags & AT_CENTER) != 0;
  }

  public boolean isAtTarget() {
    return (flags & AT_TARGET) != 0;
  }

  public boolean isLeft() {
    return (flags & LEFT) != 0;
  }

  public boolean isRight() {
    return (flags & RIGHT) != 0;
  }

  public boolean isOn() {
    return (flags & ON) != 0;
  }

  public boolean isAbove() {
    return (flags & ABOVE) != 0;
  }

  public boolean isBelow() {
    return (flags & BELOW) != 0;
  }

  public boolean isSide() {
    return (flags & SIDE) != 0;
  }
}
