/*
 * A constraint on an edge end. A fixed constraint means the end must stay where it is.
 */
package layout;

/**
 * Constraint for the port of an edge end.
 */
public class PortConstraint
{
  private final boolean fixed;

  public PortConstraint(boolean fixed)
  {
    this.fixed = fixed;
  }

  public boolean isFixed()
  {
    return fixed;
  }
}
