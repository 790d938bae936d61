/*
 * Layout settings of a node: the clearance kept free above and below it.
 */
package diagram.layout;

/**
 * Per-node layout settings.
 */
public class NodeDescriptor {
  public double top;
  public double bottom;
}
