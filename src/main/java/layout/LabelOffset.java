/*
 * Parameter of LabelPlacer: the distance of the label centre from the source port, its angle
 * relative to the first edge segment and the rotation of the label, both in radians.
 */
package layout;

/**
 * Distance, angle and rotation of an edge label.
 */
public class LabelOffset
{
  public final double distance;
  public final double angle;
  private final double rotation;

  public LabelOffset(double distance, double angle, double rotation)
  {
    this.distance = distance;
    this.angle = angle;
    this.rotation = rotation;
  }

  public double getRotation()
  {
    return rotation;
  }
}
