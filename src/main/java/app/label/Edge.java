/*
 * One candidate box of one label: its oriented box, the label it belongs to, its own profit and
 * the multipliers a scorer applies to its node-overlap and edge-overlap terms.
 */
package app.label;

import app.geom.Direction;
import app.geom.Rect;

public class Edge {

  protected Direction direction;
  private final Element element;
  private final double separationScore;
  protected double distanceFactor = 1, spreadFactor = 1;

  /**
   * The element may be null for a candidate of no label; the score should lie in [0, 1].
   */
  public Edge(Direction direction, Element element, double separationScore) {
    this.direction = direction;
    this.element = element;
    this.separationScore = separationScore;
  }

  public Direction getDirection() {
    return direction;
  }

  public Element getElement() {
    return element;
  }

  public double getSeparationScore() {
    return separationScore;
  }

  public double getDistanceFactor() {
    return distanceFactor;
  }

  public double getSpreadFactor() {
    return spreadFactor;
  }

  /**
   * The axis-parallel bounds of the candidate's box.
   */
  public Rect getBounds() {
    return Direction.bounds(direction);
  }
}
