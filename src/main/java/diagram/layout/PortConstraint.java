/*
 * Restricts the side of a node at which an edge end connects. Sides: 0 any, 1 top, 2 bottom,
 * 4 right, 8 left. A strong constraint also fixes the exact port.
 */
package diagram.layout;

/**
 * The side an edge end must use.
 */
public class PortConstraint {
  private final byte side;
  private final boolean strong;

  private PortConstraint(byte side, boolean strong) {
    this.side = side;
    this.strong = strong;
  }

  public static PortConstraint create(byte side, boolean strong) {
    return new PortConstraint(side, strong);
  }

  public byte getSide() {
    return side;
  }

  public boolean isAtAnySide() {
    return side == 0;
  }

  public boolean isAtRight() {
    return side == 4;
  }

  public boolean isAtLeft() {
    return side == 8;
  }

  public boolean isStrong() {
    return strong;
  }
}
