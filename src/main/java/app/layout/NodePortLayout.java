/*
 * Target state of a node port: its model and parameter.
 */
package app.layout;

public interface NodePortLayout
{
    Object getParameter();

    PortModel getModel();
}
