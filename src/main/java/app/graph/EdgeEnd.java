/*
 * The source or target end of an edge appearance: its model holds the offset from the end node's
 * centre. Each appearance owns exactly one object per end, so ends compare by identity.
 */
package app.graph;

public class EdgeEnd
{
    private final EdgeAppearance owner;
    private EndModel model;

    EdgeEnd(EdgeAppearance owner, EndModel model)
    {
        this.owner = owner;
        this.model = model;
    }

    public static EdgeEnd atSource(EdgeAppearance appearance)
    {
        return appearance.getSourceEnd();
    }

    public static EdgeEnd atTarget(EdgeAppearance appearance)
    {
        return appearance.getTargetEnd();
    }

    public EndModel getModel()
    {
        return model;
    }

    public void setModel(EndModel model)
    {
        this.model = model;
    }

    public EdgeAppearance getOwner()
    {
        return owner;
    }

    /**
     * The end's current offset, from which a model factory rebuilds the end's model.
     */
    public Object getParameter()
    {
        return model.getOffset();
    }

    public void setLocation(double x, double y)
    {
        model.setOffset(x, y);
    }
}
