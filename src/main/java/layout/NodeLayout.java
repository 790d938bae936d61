/*
 * The box of a node: upper-left corner and size.
 */
package layout;

/**
 * Location and size of a node.
 */
public interface NodeLayout
{
  double getX();

  double getY();

  double getWidth();

  double getHeight();

  void setLocation(double x, double y);

  void setSize(double width, double height);
}
