/*
 * A node's geometry in the view: top-left corner, size and ports. Moving or resizing the node
 * updates its ports.
 */
package app.graph;

import java.util.ArrayList;
import java.util.List;

import app.layout.SimpleNodeLayout;
import app.layout.PortModel;

/**
 * Holds a node's bounds and the ports attached to it. The overridden setters pass each change to
 * SimpleNodeLayout, then have every port re-locate itself through its model, so the ports follow
 * the node. Ports are only added, and are reached by index in creation order.
 */
public class RoutingOptions extends SimpleNodeLayout
{
    /**
     * Checked by SessionRegistry.attachSession; nothing sets it.
     */
    static boolean enabled;

    private final List<NodePort> ports = new ArrayList<>();

    RoutingOptions(double x, double y, double width, double height)
    {
        // Calls the super setters directly: no port exists yet, so there is nothing to update.
        super.setLocation(x, y);
        super.setSize(width, height);
    }

    public double getCenterX()
    {
        return getX() + getWidth() * .5;
    }

    public double getCenterY()
    {
        return getY() + getHeight() * .5;
    }

    public void setSize(double w, double h)
    {
        super.setSize(w, h);
        updatePorts();
    }

    public void setLocation(double x, double y)
    {
        super.setLocation(x, y);
        updatePorts();
    }

    public NodePort addPort(PortModel model, Object parameter)
    {
        // The port is placed while it is constructed, starting from the node's centre: (30, 35)
        // for a node at (10, 20) sized 40 by 30.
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
