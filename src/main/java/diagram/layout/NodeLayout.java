/*
 * The box of a node: its top-left corner and size.
 */
package diagram.layout;

/**
 * Position and size of a node.
 */
public interface NodeLayout {
  double getX();

  double getY();

  double getWidth();

  double getHeight();
}
