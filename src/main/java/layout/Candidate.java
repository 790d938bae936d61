/*
 * A candidate box of a label for the placement optimizer: its region, its label and its own weight
 * (the separation score of the Edge it is). The optimizer marks the chosen one placed.
 */
package layout;

import app.label.Edge;
import geometry.Region;

/**
 * A label candidate.
 */
public class Candidate extends Edge
{
  private boolean placed;

  /**
   * The element may be null for a candidate of no label; the weight should lie in [0, 1].
   */
  public Candidate(Region region, Element element, double weight)
  {
    super(region, element, weight);
  }

  public Element getElement()
  {
    return (Element)super.getElement();
  }

  public Region getRegion()
  {
    return (Region)direction;
  }

  public double getWidth()
  {
    return direction.getWidth();
  }

  public double getHeight()
  {
    return direction.getHeight();
  }

  public double getWeight()
  {
    return getSeparationScore();
  }

  public void markPlaced()
  {
    placed = true;
  }

  public boolean isPlaced()
  {
    return placed;
  }
}
