/*
 * A mutable NodeLayout holding plain bounds.
 */
package app.layout;

/**
 * A NodeLayout whose bounds start at zero and are set by setSize and setLocation in either order,
 * (x, y) being the top-left corner.
 */
public class SimpleNodeLayout implements NodeLayout
{
    private double x, y, width, height;

    public void setSize(double w, double h)
    {
        width = w;
        height = h;
    }

    public void setLocation(double x, double y)
    {
        this.x = x;
        this.y = y;
    }

    public double getX()
    {
        return x;
    }

    public double getY()
    {
        return y;
    }

    public double getWidth()
    {
        return width;
    }

    public double getHeight()
    {
        return height;
    }
}
