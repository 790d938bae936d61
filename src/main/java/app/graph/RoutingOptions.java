/*
 * A node's geometry in the view: top-left corner, size and ports. Moving or resizing the node
 * updates its ports.
 */
package app.graph;

import java.util.ArrayList;
import java.util.List;

import app.layout.NodeLayout;
import app.layout.PortModel;

public class RoutingOptions implements NodeLayout
{
    /**
     * Checked by SessionRegistry.attachSession; nothing sets it.
     */
    static boolean enabled;

    private double x, y, width, height;
    private final List<NodePort> ports = new ArrayList<>();

    RoutingOptions(double x, double y, double width, double height)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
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

    public double getCenterX()
    {
        return x + width * .5;
    }

    public double getCenterY()
    {
        return y + height * .5;
    }

    public void setSize(double w, double h)
    {
        width = w;
        height = h;
        updatePorts();
    }

    public void setLocation(double x, double y)
    {
        this.x = x;
        this.y = y;
        updatePorts();
    }

    public NodePort addPort(PortModel model, Object parameter)
    {
        NodePort port = new NodePort(this, model, parameter);
        ports.add(port);
        return port;
    }

    public int portCount()
    {
        return ports.size();
    }

    public NodePort getPort(int index)
    {
        return ports.get(index);
    }

    private void updatePorts()
    {
        for (NodePort port : ports)
        {
            port.update();
        }
    }
}
