/*
 * A queue of graph vertices taken out by weight, the largest first.
 */
package app.label.placement;

interface VertexQueue {
}
