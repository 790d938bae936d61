/*
 * The direction in which a search escapes from a vertex.
 */
package graph.layout.penalty;

/**
 * Escape direction.
 */
enum Corner {
    NORTH, EAST, SOUTH, WEST
}
