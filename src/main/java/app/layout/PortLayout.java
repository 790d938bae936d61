/*
 * A port's target model and parameter, for node and edge ports alike.
 */
package app.layout;

public class PortLayout implements NodePortLayout, EdgePortLayout
{
    private final PortModel model;
    private final Object parameter;

    public PortLayout(PortModel model, Object parameter)
    {
        this.model = model;
        this.parameter = parameter;
    }

    public Object getParameter()
    {
        return parameter;
    }

    public PortModel getModel()
    {
        return model;
    }
}
