/*
 * A width x height box rotated about its centre by an angle in radians. getBounds gives the
 * axis-parallel box around the rotated one, with the same centre; setAngle and setCenter keep the
 * size, setAngle also keeps the centre.
 */
package geom;

/**
 * A box with a size, a centre and a rotation angle.
 */
public class OrientedBox extends Size
{
  private double centerX;
  private double centerY;
  private double angle;

  /**
   * Creates an unrotated box with the given upper-left corner and size.
   */
  public OrientedBox(double x, double y, double width, double height)
  {
    super(width, height);
    this.centerX = x + width / 2.0;
    this.centerY = y + height / 2.0;
  }

  public double getAngle()
  {
    return angle;
  }

  public void setAngle(double angle)
  {
    this.angle = angle;
  }

  public void setCenter(double x, double y)
  {
    this.centerX = x;
    this.centerY = y;
  }

  public Rect getBounds()
  {
    final double cos = Math.abs(Math.cos(angle));
    final double sin = Math.abs(Math.sin(angle));
    final double w = getWidth() * cos + getHeight() * sin;
    final double h = getWidth() * sin + getHeight() * cos;
    return new Rect(centerX - w / 2.0, centerY - h / 2.0, w, h);
  }

  public String toString()
  {
    return "OrientedBox[center=(" + centerX + "," + centerY + "), size=" + getWidth() + "x" + getHeight()
      + ", angle=" + angle + "]";
  }
}
