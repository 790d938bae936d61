/*
 * Extra margin around a node on each side. The margins of a node are read from the provider the
 * graph holds under NODE_INSETS_KEY; a node without an entry has no margin.
 */
package graph.layout;

import graph.base.DataProvider;
import graph.base.Node;

/**
 * Node margins.
 */
public class Insets {

    /** Key of the node-to-Insets provider. */
    public static final Object NODE_INSETS_KEY = "Insets.NODE_INSETS_KEY";

    private static final Insets NONE = new Insets(0, 0, 0, 0);

    public final double top;
    public final double left;
    public final double bottom;
    public final double right;

    public Insets(double top, double left, double bottom, double right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }

    /** The margins recorded for node, all 0 when none are. */
    public static Insets forNode(LayoutGraph graph, Node node) {
        DataProvider provider = graph.getDataProvider(NODE_INSETS_KEY);
        Insets insets = provider == null ? null : (Insets) provider.get(node);
        return insets == null ? NONE : insets;
    }
}
