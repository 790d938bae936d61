/*
 * A node of a graph. Vertices are compared by identity and serve as map keys.
 */
package app.graph;

public class Vertex {
}
