/*
 * Target state of an edge port: its model and parameter.
 */
package app.layout;

public interface EdgePortLayout
{
    Object getParameter();

    PortModel getModel();
}
