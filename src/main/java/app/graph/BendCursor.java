/*
 * Forward cursor over an edge's bends, source side first.
 */
package app.graph;

import java.util.List;

public class BendCursor
{
    private final List<Bend> bends;
    private int index;

    BendCursor(List<Bend> bends)
    {
        this.bends = bends;
    }

    public boolean ok()
    {
        return index < bends.size();
    }

    public Bend bend()
    {
        return bends.get(index);
    }

    public void next()
    {
        ++index;
    }
}
