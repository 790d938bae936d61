/*
 * Holds the box of a label and the model parameter that describes its position.
 */
package layout;

import geom.OrientedBox;

/**
 * Label box and model parameter.
 */
public class LayoutDataBase
{
  private OrientedBox bounds;
  private Object parameter;

  public OrientedBox getBounds()
  {
    return bounds;
  }

  public void setBounds(OrientedBox bounds)
  {
    this.bounds = bounds;
  }

  public Object getParameter()
  {
    return parameter;
  }

  public void setParameter(Object parameter)
  {
    this.parameter = parameter;
  }
}
