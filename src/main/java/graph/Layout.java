/*
 * The label assignments of a layout run, handed with the graph to a LongTimer.
 */
package graph;

/**
 * Label assignments of a graph.
 */
public interface Layout
{
}
