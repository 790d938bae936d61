/*
 * A node's bounds: top-left corner and size.
 */
package app.layout;

public interface NodeLayout
{
    double getX();

    double getY();

    double getWidth();

    double getHeight();
}
