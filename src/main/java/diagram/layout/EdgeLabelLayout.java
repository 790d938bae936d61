/*
 * The layout of an edge label. The graph knows its owning edge.
 */
package diagram.layout;

/**
 * Marks a label layout as belonging to an edge.
 */
public interface EdgeLabelLayout {
}
